package app.listeners;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

/**
 * Subclass tied to one create-video activity, fixed at construction.
 */
public class CreateVideoTaskListener extends i.d.b.a.a.q.a
{
    public final CreateVideoActivity activity;

    public CreateVideoTaskListener(CreateVideoActivity createVideoActivity)
    {

        activity=createVideoActivity;
    }

    @Override // i.d.b.a.a.q.a
    public void a()
    {

    }

}
