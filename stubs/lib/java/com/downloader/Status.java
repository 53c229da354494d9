// Stand-in for the download library's Status.
package com.downloader;

public enum Status {
    CANCELLED
}
