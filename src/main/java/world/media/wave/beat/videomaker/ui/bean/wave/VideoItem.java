package world.media.wave.beat.videomaker.ui.bean.wave;

/**
 * One template: its number (the name of its folder) and the URLs of its preview, main video and
 * thumbnail.
 */
public class VideoItem {
    public int songnumber;
    public String songpreviewvideofile;
    public String songvideofile;
    public String songthumb;

    public int getSongnumber() {
        return songnumber;
    }

    public String getSongpreviewvideofile() {
        return songpreviewvideofile;
    }

    public String getSongvideofile() {
        return songvideofile;
    }

    public String getSongthumb() {
        return songthumb;
    }
}
