/*
 * Starts drag-and-drop reordering in the activity's grid when an item is long-pressed, but only
 * while the grid has edit mode enabled.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;
import world.media.wave.beat.videomaker.dynamicGrid.DynamicGridView;

public class ArrangePhotoLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ArrangePhotoActivity activity;


    public ArrangePhotoLongClickListener(ArrangePhotoActivity arrangePhotoActivity) {
        this.activity=arrangePhotoActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        DynamicGridView dynamicGridView = activity.gridView;
        // With edit mode disabled the press is still consumed, since true is returned either way.
        if (dynamicGridView.editModeEnabled) {
            // Keeps parent views from intercepting the following touch events while the drag runs.
            dynamicGridView.requestDisallowInterceptTouchEvent(true);
            if (dynamicGridView.wobbleInEditMode) {
                dynamicGridView.startWobbleAnimation();
            }
            // Position -1 means no item lies under the press; the wobble and edit mode still
            // start, but no drag begins.
            if (position != -1) {
                dynamicGridView.startDragAtPosition(position);
            }
            dynamicGridView.editMode = true;
        }
        return true;
    }
}
