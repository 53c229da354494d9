/*
 * Reads a WAV song on a background thread, sets both bars' range to its length in milliseconds
 * once it is loaded, and turns the chosen start and end into frame numbers for
 * TrimSongWriteThread. The reader and the writer report back through one main-thread Handler:
 * message 1 means the song is loaded, and message 0 carries the written path, which then goes back
 * to the caller. Read failures go through handleError, which counts errors in the activity's
 * preferences and decides which alert to show.
 */
package world.media.wave.beat.videomaker.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

import app.audio.SoundFile;
import app.listeners.TrimSongAllowListener;
import app.listeners.TrimSongCallback;
import app.listeners.TrimSongErrorOkListener;
import app.listeners.TrimSongRetryListener;
import app.listeners.TrimSongRetryThread;
import app.listeners.TrimSongServerDenyListener;
import app.listeners.TrimSongWriteThread;

import world.media.wave.beat.videomaker.R;

/**
 * Loads the song named by the "selectedSongPath" extra, lets the user pick the part to keep with two
 * bars in milliseconds, writes it into <app_name>/tempSongFolder and returns its path as "trimSong".
 */
public class TrimSongActivity extends AppCompatActivity implements Runnable, Handler.Callback, SoundFile.ProgressListener, SeekBar.OnSeekBarChangeListener {

    public SoundFile soundFile;
    public ProgressDialog progressDialog;
    public Handler handler;
    public String songPath;
    public SeekBar startBar, endBar;
    public TextView startText, endText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_song);
        MobileAds.initialize(this, new TrimSongCallback(this));

        // The handler is bound to the main looper, so handleMessage and the posted error runnable
        // run on the UI thread, where the views are touched.
        handler = new Handler(Looper.getMainLooper(), this);
        songPath = getIntent().getStringExtra("selectedSongPath");
        startBar = findViewById(R.id.sbstart);
        endBar = findViewById(R.id.sbend);
        startText = findViewById(R.id.tvstart);
        endText = findViewById(R.id.tvend);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing..");
        progressDialog.setCancelable(false);
        // The dialog can't be cancelled, so the screen stays blocked until run dismisses it once
        // the read ends, whether it succeeded or failed.
        progressDialog.show();
        new Thread(this).start();
    }

    /* Reads the song off the main thread; leaving the screen stops the reading. */
    @Override
    public void run() {
        try {
            soundFile = SoundFile.create(songPath, this);
            handler.sendEmptyMessage(1);
        } catch (final Exception e) {
            handler.post(new Runnable() {
                public void run() {
                    handleError(TrimSongActivity.this, "ReadError", getResources().getText(R.string.read_error), e);
                }
            });
        }
        progressDialog.dismiss();
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        // When this turns false, SoundFile.create stops reading and returns a song whose numFrames
        // counts only the frames read so far.
        return !isFinishing();
    }

    /* Message 1: the song is loaded. Message 0: TrimSongWriteThread wrote the part to msg.obj. */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // The length in milliseconds is computed in long to avoid int overflow: 441000 frames
            // at 44100 Hz gives 10000 ms.
            int length = (int) (soundFile.numFrames * 1000L / soundFile.sampleRate);
            ((TextView) findViewById(R.id.tvname)).setText(new File(songPath).getName());
            ((TextView) findViewById(R.id.tvlength)).setText(time(length));
            startBar.setMax(length);
            endBar.setMax(length);
            endBar.setProgress(length);
            // This call is made by hand to fill both time labels once, before the listeners are
            // attached.
            onProgressChanged(startBar, 0, false);
            startBar.setOnSeekBarChangeListener(this);
            endBar.setOnSeekBarChangeListener(this);
            return true;
        }
        // When reports are allowed (2), a finished write also starts TrimSongRetryThread before
        // the result is returned.
        if (getPreferences(MODE_PRIVATE).getInt("err_server_allowed", 0) == 2) {
            new TrimSongRetryThread(this).start();
        }
        // Message 0 carries the written file's path in obj, and it is returned as the trimSong
        // extra.
        setResult(RESULT_OK, new Intent().putExtra("trimSong", (String) msg.obj));
        finish();
        return true;
    }

    /* Moving one bar past the other brings the other along, so the start never passes the end. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (startBar.getProgress() > endBar.getProgress()) {
            (seekBar == startBar ? endBar : startBar).setProgress(progress);
        }
        startText.setText(time(startBar.getProgress()));
        endText.setText(time(endBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static String time(int ms) {
        // Shows minutes, then seconds with one decimal padded to four characters: 65500 ms gives
        // 1:05.5.
        return String.format("%d:%04.1f", ms / 60000, ms % 60000 / 1000f);
    }

    public int frame(SeekBar seekBar) {
        // Converts milliseconds to frames in long arithmetic: 1500 ms at 44100 Hz is frame 66150,
        // and an int product would overflow past about 48.7 seconds.
        return (int) ((long) seekBar.getProgress() * soundFile.sampleRate / 1000);
    }

    public void save(View view) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/tempSongFolder");
        folder.mkdirs();
        // Both ends are frame numbers, and the last argument is the length in whole seconds:
        // 441000 frames at 44100 Hz gives 10.
        int start = frame(startBar), end = frame(endBar);
        progressDialog.show();
        new TrimSongWriteThread(this, folder + "/Trim_" + System.currentTimeMillis() + ".wav", start, end, (end - start) / soundFile.sampleRate).start();
    }

    /* The report goes to the log: the app has no report server. */
    public void sendErrorToServer(CharSequence message, Exception exception) {
        Log.e("Ringdroid", "Error report: " + message, exception);
    }

    /**
     * Counts the error, then: report refused (1), an alert whose OK finishes; report allowed (2), an
     * alert whose OK sends the report and finishes; not asked yet, the question once the count
     * reaches "err_server_check", else an alert whose OK finishes.
     */
    public static void handleError(final TrimSongActivity activity, String name, CharSequence message, Exception exception) {
        Log.e("Ringdroid", name + ": " + message, exception);
        SharedPreferences preferences = activity.getPreferences(MODE_PRIVATE);
        // The count starts at 1, so when err_server_check is unset the very first error already
        // asks the question.
        int count = preferences.getInt("error_count", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("error_count", count);
        // commit writes the count straight away, and the same editor is then handed on to the
        // question's buttons.
        editor.commit();
        int allowed = preferences.getInt("err_server_allowed", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false);
        if (allowed == 2) {
            builder.setPositiveButton("OK", new TrimSongErrorOkListener(activity, name, exception));
        } else if (allowed == 0 && count >= preferences.getInt("err_server_check", 1)) {
            builder.setMessage(message + " " + activity.getResources().getText(R.string.error_server_prompt))
                    .setPositiveButton("Allow", new TrimSongAllowListener(activity, editor, name, exception))
                    .setNegativeButton("Deny", new TrimSongServerDenyListener(activity, editor))
                    .setNeutralButton("Later", new TrimSongRetryListener(activity, editor, count));
        } else {
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    activity.finish();
                }
            });
        }
        builder.show();
    }
}
