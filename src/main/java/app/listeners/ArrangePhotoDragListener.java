/*
 * Drag listener for the photo grid holding the arranging activity; its body consists of the
 * constructor only.
 */
package app.listeners;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;
import world.media.wave.beat.videomaker.dynamicGrid.DynamicGridView;

public class ArrangePhotoDragListener implements DynamicGridView.OnDragListener {
    public final ArrangePhotoActivity activity;
    public ArrangePhotoDragListener(ArrangePhotoActivity activity) {

        this.activity=activity;
    }

}
