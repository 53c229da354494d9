package app.listeners;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

/**
 * Subclass tied to one create-video activity, fixed at construction.
 */
public class CreateVideoActivityCallback extends i.d.b.a.a.c
{
    public final CreateVideoActivity activity;

    public CreateVideoActivityCallback(CreateVideoActivity createVideoActivity)
    {
        activity=createVideoActivity;

    }

    @Override
    public void b(int i)
    {
    }
}
