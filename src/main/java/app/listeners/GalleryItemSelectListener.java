/*
 * Photo-grid click handler for GalleryActivity that toggles an image in the static selectedPaths
 * list. The visibility of the cell's relselected overlay serves as the record of whether that
 * image is selected. Adding is refused with a toast once the list holds
 * GalleryUtils.maxSelectionCount paths, and a real change calls updateSelectedView.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import app.media.picker.GalleryUtils;
import app.media.picker.RecyclerItemClickListener;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class GalleryItemSelectListener implements RecyclerItemClickListener.OnItemClickListener {
    public final GalleryActivity galleryActivity;

    public GalleryItemSelectListener(GalleryActivity activity) {
        this.galleryActivity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        boolean selectionChanged = false;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relselected);
        // The branch is chosen from the overlay's visibility, not from a lookup in selectedPaths,
        // so the two must be kept in step.
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            GalleryActivity.selectedPaths.remove(this.galleryActivity.folderImages.get(position));
            relativeLayout.setVisibility(View.GONE);
            selectionChanged = true;
        } else {
            // If the limit is 5 and 5 paths are already chosen, the tap only shows the toast and
            // neither the list nor the overlay changes.
            if (GalleryActivity.selectedPaths.size() >= GalleryUtils.maxSelectionCount) {
                AppHelper.showToast(this.galleryActivity.context, "Select total " + GalleryUtils.maxSelectionCount + " images to make a video");
            } else {
                GalleryActivity.selectedPaths.add(this.galleryActivity.folderImages.get(position));
                relativeLayout.setVisibility(View.VISIBLE);
                selectionChanged = true;
            }
        }
        // Only an actual add or remove refreshes the selected view; the refused case skips it.
        if (selectionChanged) {
            GalleryActivity.updateSelectedView(this.galleryActivity.context);
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
