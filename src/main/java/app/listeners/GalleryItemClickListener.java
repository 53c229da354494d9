/*
 * Folder-list click handler for GalleryActivity. It records the tapped folder index in the static
 * selectedCount and refreshes the folder list so it can redraw. It then loads that folder's images
 * by bucket id and gives the photo grid a new ImageAdapter over them.
 */
package app.listeners;

import android.view.View;

import app.gallery.adapter.ImageAdapter;
import app.media.picker.RecyclerItemClickListener;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class GalleryItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        GalleryActivity.selectedCount = position;
        this.activity.folderAdapter.notifyDataSetChanged();
        // folderImages is replaced rather than updated in place, and item clicks index into it by
        // position, so the grid adapter is rebuilt right after.
        this.activity.folderImages = AppHelper.getBucketImages(this.activity.context, this.activity.folders.get(position).bucketId);
        GalleryActivity.photoGridAdapter = new ImageAdapter(this.activity.context, this.activity.folderImages);
        GalleryActivity.photosRecycler.setAdapter(GalleryActivity.photoGridAdapter);
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
