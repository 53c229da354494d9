// Stand-in for EZFilter's media player and its prepared listener.
package cn.ezandroid.ezfilter.video.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }
}
