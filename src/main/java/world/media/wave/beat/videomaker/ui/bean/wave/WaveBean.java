package world.media.wave.beat.videomaker.ui.bean.wave;

import java.util.List;

/**
 * The template list as the server sends it: {"video":[...]}.
 */
public class WaveBean {
    public List<VideoItem> video;

    public List<VideoItem> getVideo() {
        return video;
    }
}
