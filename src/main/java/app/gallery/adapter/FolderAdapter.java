/*
 * Lists picker folders as tiles, each showing a cover image and a label taken from an ImageItem.
 * Tile sizes come from the screen width recorded at construction. The highlighted tile is the one
 * whose position equals the static GalleryActivity.selectedCount, so the activity must update that
 * value and refresh the adapter when another folder is picked.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.media.picker.ImageItem;
import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    public Context context;
    public ArrayList<ImageItem> folders;
    /**
     * Screen width and height in pixels, read once; the width drives tile sizes and the height
     * drives the inner padding.
     */
    public int screenW;
    public int screenHeight;

    public FolderAdapter(Context context, ArrayList<ImageItem> arrayList) {
        this.context = context;
        this.folders = arrayList;
        this.screenW = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false lets RecyclerView attach the row
        // itself while the layout params still suit the parent.
        return new FolderViewHolder(((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.folder_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder folderViewHolder, int i) {
        RelativeLayout relativeLayout;
        int i2;
        // Both branches set a background because a recycled holder may still carry the selected
        // drawable from another position; only the position equal to selectedCount gets
        // folder_selected.
        if (GalleryActivity.selectedCount == i) {
            relativeLayout = folderViewHolder.itemLayout;
            i2 = R.drawable.folder_selected;
        } else {
            relativeLayout = folderViewHolder.itemLayout;
            i2 = R.drawable.transimg;
        }
        relativeLayout.setBackgroundResource(i2);
        // A tile is 262 by 304 on a 1080-wide screen; at 720 wide it becomes 174 by 202, because
        // 720*262/1080 = 174.67 truncates.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((this.screenW * 262) / 1080, (this.screenW * 304) / 1080);
        layoutParams.setMargins((this.screenW * 7) / 1080, (this.screenW * 18) / 1080, (this.screenW * 7) / 1080, (this.screenW * 5) / 1080);
        folderViewHolder.itemLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((this.screenW * 262) / 1080, (this.screenW * 262) / 1080);
        layoutParams2.setMargins((this.screenHeight * 0) / 1920, (this.screenHeight * 0) / 1920, (this.screenHeight * 0) / 1920, (this.screenHeight * 0) / 1920);
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, which centres the square image area across
        // the tile.
        layoutParams2.addRule(14);
        folderViewHolder.linearItem.setLayoutParams(layoutParams2);
        LinearLayout linearLayout = folderViewHolder.linearItem;
        // Padding scales with screen height against a 1920 base: 10 pixels at 1920, and 6 at 1280
        // because 12800/1920 truncates.
        int i3 = (this.screenHeight * 10) / 1920;
        int i4 = (this.screenHeight * 10) / 1920;
        linearLayout.setPadding(i3, i4, i4, (this.screenHeight * 5) / 1920);
        Glide.with(this.context).load(folders.get(i).detail).into(folderViewHolder.thumbView);
        folderViewHolder.nameView.setText(folders.get(i).label);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearItem;
        public RelativeLayout itemLayout;
        public TextView nameView;
        public ImageView thumbView;

        public FolderViewHolder(View view) {
            super(view);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.relfitem);
            this.linearItem = (LinearLayout) view.findViewById(R.id.linear_fitem);
            this.thumbView = (ImageView) view.findViewById(R.id.ivfolder);
            this.nameView = (TextView) view.findViewById(R.id.tvfname);
        }
    }
}
