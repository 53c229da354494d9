/*
 * Click handler for a selected-image close button: it removes the entry at the position captured
 * at bind time from GalleryActivity.selectedPaths, then asks the activity to refresh its selected
 * views.
 */
package app.gallery.adapter;

import android.view.View;

import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class RemoveClickListener implements View.OnClickListener {
    public final int position;
    public final SelectedImageAdapter selImAd;

    public RemoveClickListener(SelectedImageAdapter selectedImageAdapter, int i) {
        this.selImAd = selectedImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity.selectedPaths.remove(this.position);
        GalleryActivity.updateSelectedView(this.selImAd.context);
    }
}
