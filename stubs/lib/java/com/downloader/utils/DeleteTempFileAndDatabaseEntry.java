// Stand-in for the download library's clean-up task (an unnamed task there): deletes the temp file of a download.
package com.downloader.utils;

import java.io.File;

public class DeleteTempFileAndDatabaseEntry implements Runnable {
    private final String path;

    public DeleteTempFileAndDatabaseEntry(int downloadId, String path) { this.path = path; }

    @Override
    public void run() { new File(path).delete(); }
}
