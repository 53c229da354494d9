// Stand-in for the ffmpeg runner: runs <files folder>/ffmpeg off the main thread, reports to the handler on the main thread.
package nl.bravobit.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike the library, whose execute returns a task that can be stopped and honours a timeout, this
 * execute returns nothing and sets no timeout. A missing binary only shows up as onFailure with
 * the exception text.
 */
public class FFmpeg {
    public static FFmpeg instance;
    public final FFbinaryContextProvider context;

    public FFmpeg(FFbinaryContextProvider context) { this.context = context; }

    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        Executor main = r -> new Handler(Looper.getMainLooper()).post(r);
        new Thread(() -> {
            main.execute(handler::onStart);
            StringBuilder output = new StringBuilder();
            int code;
            try {
                List<String> args = new ArrayList<>();
                args.add(new File(context.provide().getFilesDir(), "ffmpeg").getPath());
                Collections.addAll(args, cmd);
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                    String progress = line;
                    main.execute(() -> handler.onProgress(progress));
                }
                code = process.waitFor();
            } catch (Exception ex) {
                output.append(ex);
                code = -1;
            }
            String result = output.toString();
            boolean ok = code == 0;
            main.execute(() -> {
                if (ok) handler.onSuccess(result); else handler.onFailure(result);
                handler.onFinish();
            });
        }, "ffmpeg").start();
    }
}
