// Stand-in for the download library's Progress: bytes so far and total bytes.
package com.downloader;

public class Progress {
    public final long currentBytes, totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
