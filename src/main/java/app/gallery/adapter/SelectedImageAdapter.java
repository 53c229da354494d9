/*
 * Shows the currently selected images as a strip of thumbnails, each with a close button. Every
 * bind sizes the item, an inner square and the button from the screen width. It then loads the
 * image with Glide and attaches a RemoveClickListener holding that position, which removes the
 * entry and asks GalleryActivity to refresh.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder> {
    public Context context;
    public int screenWidth;
    /**
     * Close buttons remove by index from GalleryActivity.selectedPaths, so a position here matches
     * an entry there only when both lists have the same order.
     */
    public ArrayList<String> selectedPaths;

    public SelectedImageAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.selectedPaths = arrayList;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int i = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getItemCount() {
        return this.selectedPaths.size();
    }

    @Override
    public SelectedImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectedImageViewHolder(((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.selimage_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectedImageViewHolder selectedImageViewHolder, int i) {
        // The item is 225 by 240 out of 1080, with a 7 left and a 22 top margin; at 720 wide that
        // gives 150 by 160, with margins of 4 and 14.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.screenWidth * 225) / 1080, (this.screenWidth * 240) / 1080);
        layoutParams.setMargins((this.screenWidth * 7) / 1080, (this.screenWidth * 22) / 1080, (this.screenWidth * 0) / 1080, (this.screenWidth * 5) / 1080);
        selectedImageViewHolder.itemLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((this.screenWidth * 213) / 1080, (this.screenWidth * 213) / 1080);
        // Rule 13 centres the 213-unit image square inside the item, leaving a border around it.
        layoutParams2.addRule(13);
        selectedImageViewHolder.innerLayout.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((this.screenWidth * 50) / 1080, (this.screenWidth * 50) / 1080);
        // Rule 11 is ALIGN_PARENT_RIGHT, which pins the 50-unit close button (33 pixels at 720
        // wide) to the item's right edge.
        layoutParams3.addRule(11);
        selectedImageViewHolder.closeButton.setLayoutParams(layoutParams3);
        Glide.with(this.context).load(selectedPaths.get(i)).into(selectedImageViewHolder.selectedImageView);
        // A new listener is set on every bind, so a recycled holder never keeps the position of
        // the item it showed before.
        selectedImageViewHolder.closeButton.setOnClickListener(new RemoveClickListener(this, i));
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeButton;
        public RelativeLayout innerLayout;
        public RelativeLayout itemLayout;
        public ImageView selectedImageView;

        public SelectedImageViewHolder(View view) {
            super(view);
            this.selectedImageView = (ImageView) view.findViewById(R.id.ivsel);
            this.closeButton = (ImageView) view.findViewById(R.id.ivclose);
            this.innerLayout = (RelativeLayout) view.findViewById(R.id.relsin);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.relsitem);
        }
    }
}
