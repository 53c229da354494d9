/*
 * Shows the photos of one folder as square cells and marks those whose path is in the static
 * GalleryActivity.selectedPaths list. Each bind sizes the cell and its centred check mark from the
 * screen width, starts a Glide load for the path, then sets the overlay from the shared list. The
 * activity must therefore refresh the adapter after it changes that list.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    /**
     * Image paths in display order, passed to Glide as strings and compared with selectedPaths by
     * equals.
     */
    public ArrayList<String> paths;
    public int screenWidth;

    public ImageAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.paths = arrayList;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int i = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.image_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Cells are square at 261/1080 of the screen width, which gives 174 pixels on a 720-wide
        // screen.
        imageViewHolder.frameLayout.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth * 261) / 1080, (this.screenWidth * 261) / 1080));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.screenWidth * 102) / 1080, (this.screenWidth * 102) / 1080);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the 102-unit mark sits in the middle of
        // the cell.
        layoutParams.addRule(13);
        imageViewHolder.selectedMarkView.setLayoutParams(layoutParams);
        String str = this.paths.get(i);
        // Any exception from starting the load is discarded, so the selection state below is still
        // applied.
        try {
            Glide.with(this.context).load(str).into(imageViewHolder.pictureView);
        } catch (Exception unused) {
        }
        // Membership is tested by string equality; GONE has to be set explicitly because the
        // holder may have been recycled from a selected cell.
        if (GalleryActivity.selectedPaths.contains(str)) {
            imageViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.selectedOverlay.setVisibility(View.GONE);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public FrameLayout frameLayout;
        public ImageView pictureView;
        public ImageView selectedMarkView;
        public RelativeLayout selectedOverlay;

        public ImageViewHolder(View view) {
            super(view);
            this.frameLayout = (FrameLayout) view.findViewById(R.id.frame_pitem);
            this.cardView = (CardView) view.findViewById(R.id.card_pitem);
            this.pictureView = (ImageView) view.findViewById(R.id.ivpic);
            this.selectedMarkView = (ImageView) view.findViewById(R.id.ivseldone);
            this.selectedOverlay = (RelativeLayout) view.findViewById(R.id.relselected);
        }
    }
}
