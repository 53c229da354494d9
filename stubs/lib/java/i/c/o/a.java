// Stand-in for the download library's DownloadRequest: downloads into the temp path, renamed to dirPath/fileName when complete.
package i.c.o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class a {
    private static final AtomicInteger IDS = new AtomicInteger();
    public final String b, c, d;
    public final int q = IDS.incrementAndGet();
    public i.c.f_2 n;
    public i.c.d o;
    public i.c.b p;
    public i.c.e l;
    public volatile i.c.i_2 s;
    public Future<?> f;

    public a(e builder) {
        b = builder.url;
        c = builder.dirPath;
        d = builder.fileName;
    }

    public void a(i.c.c listener) {
        i.c.n.b.a().a.put(q, this);
        f = i.c.j.a.a().a.b.submit(() -> run(listener));
    }

    private void run(i.c.c listener) {
        Executor main = i.c.j.a.a().a.c;
        File temp = new File(g.b.k.k_2.i_2.b(c, d));
        try {
            main.execute(() -> { if (n != null) n.a(); });
            HttpURLConnection connection = i.c.n.a.f.d.a(b);
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            long total = connection.getContentLengthLong(), done = 0;
            temp.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int len; s != i.c.i_2.CANCELLED && (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    i.c.h_2 progress = new i.c.h_2(done += len, total);
                    main.execute(() -> { if (l != null) l.a(progress); });
                }
            }
            if (s == i.c.i_2.CANCELLED) throw new IOException("cancelled");
            if (!temp.renameTo(new File(c, d))) throw new IOException("rename failed");
            i.c.n.b.a().a.remove(q);
            main.execute(() -> listener.a());
        } catch (Exception ex) {
            i.c.n.b.a().a.remove(q);
            temp.delete();
            if (s != i.c.i_2.CANCELLED) main.execute(() -> listener.a(new i.c.a()));
        }
    }
}
