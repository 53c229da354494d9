/*
 * Drag-end listener for the photo grid that only keeps a reference to the arranging activity; its
 * body holds the constructor alone.
 */
package app.listeners;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;
import world.media.wave.beat.videomaker.dynamicGrid.DynamicGridView;

public class ArrangePhotoDragEndListener implements DynamicGridView.OnDragEndListener
{

    public final ArrangePhotoActivity activity;
    public ArrangePhotoDragEndListener(ArrangePhotoActivity activity)
    {
        this.activity=activity;
    }

}
