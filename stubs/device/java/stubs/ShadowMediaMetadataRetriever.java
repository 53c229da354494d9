// Stand-in for the device's MediaMetadataRetriever (Robolectric shadow): duration, width and height of a real file by ffprobe.
package stubs;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int key) {
        // Only keys 9, 18 and 19 (duration, video width and height) are answered; every other key
        // gives null here, unlike the real retriever.
        String entry = key == 9 ? "format=duration" : key == 18 ? "stream=width" : key == 19 ? "stream=height" : null;
        if (entry == null || path == null) return null;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", entry, "-of", "default=nw=1:nk=1", path).start();
            String value = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            if (value == null || value.equals("N/A")) return null;
            return key == 9 ? String.valueOf(Math.round(Double.parseDouble(value) * 1000)) : value;
        } catch (Exception e) {
            return null;
        }
    }

    @Implementation
    protected void release() {
    }
}
