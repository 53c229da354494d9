package app.listeners;

import i.d.b.a.a.w.b;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

/**
 * Callback bound to a single trim-song activity, set once at construction.
 */
public class TrimSongCallback implements i.d.b.a.a.w.c
{
    public final TrimSongActivity activity;

    public TrimSongCallback(TrimSongActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void a(b result) {
    }
}
