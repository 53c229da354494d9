/*
 * Click listener for items of the photo-arranging grid; a plain tap on an item is received and
 * nothing changes.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;

public class ArrangePhotoItemClickListener implements AdapterView.OnItemClickListener {

    public final ArrangePhotoActivity activity;
    public ArrangePhotoItemClickListener(ArrangePhotoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j)
    {

    }
}
