// Stand-in for the ffmpeg runner: runs <files folder>/ffmpeg off the main thread, reports to the handler on the main thread.
package k.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class h_2 {
    public static h_2 c;
    public final g_2 a;

    public h_2(g_2 context) { a = context; }

    public void a(String[] cmd, c handler) {
        Executor main = r -> new Handler(Looper.getMainLooper()).post(r);
        new Thread(() -> {
            main.execute(handler::E);
            StringBuilder output = new StringBuilder();
            int code;
            try {
                List<String> args = new ArrayList<>();
                args.add(new File(a.a.getFilesDir(), "ffmpeg").getPath());
                Collections.addAll(args, cmd);
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                    String progress = line;
                    main.execute(() -> handler.a(progress));
                }
                code = process.waitFor();
            } catch (Exception ex) {
                output.append(ex);
                code = -1;
            }
            String result = output.toString();
            boolean ok = code == 0;
            main.execute(() -> {
                if (ok) handler.c(result); else handler.b(result);
                handler.a();
            });
        }, "ffmpeg").start();
    }
}
