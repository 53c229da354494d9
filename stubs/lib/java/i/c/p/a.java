// Stand-in for the download library's clean-up task: deletes the temp file of download id.
package i.c.p;

import java.io.File;

public class a implements Runnable {
    private final String path;

    public a(int id, String path) { this.path = path; }

    @Override
    public void run() { new File(path).delete(); }
}
