/*
 * Shows one thumbnail per entry of a list of files in a RecyclerView, treating each file as a
 * folder that holds a thumb.png image. The constructor records the screen size once,
 * onBindViewHolder scales each cell from it and asks Glide for the thumbnail, and getItemCount
 * follows the list, so changes to the list need an adapter notification.
 */
package app.gallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;

public class FileThumbAdapter extends RecyclerView.Adapter<FileThumbAdapter.FileThumbViewHolder> {
    public Context context;
    /**
     * Screen sizes in pixels are read once at construction, so cells are not resized if the
     * display changes later.
     */
    public int screenWidth;
    public int screenHeight;
    public ArrayList<File> files;

    public static class FileThumbViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout videoList;
        public ImageView thumbView;

        public FileThumbViewHolder(View view) {
            super(view);
            this.videoList = (LinearLayout) view.findViewById(R.id.linearvideolist);
            this.thumbView = (ImageView) view.findViewById(R.id.ivthumb);
        }
    }

    public FileThumbAdapter(Context context, ArrayList<File> arrayList) {
        this.context = context;
        this.files = arrayList;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public FileThumbViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        return new FileThumbViewHolder(from.inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FileThumbViewHolder fileThumbViewHolder, int i) {
        // Scales from a 1080 by 1920 design: on a 720 by 1280 screen the cell is 720*540/1080 =
        // 360 wide and 1280*820/1920 = 546 high, since the division truncates.
        fileThumbViewHolder.videoList.getLayoutParams().width = (this.screenWidth * 540) / 1080;
        fileThumbViewHolder.videoList.getLayoutParams().height = (this.screenHeight * 820) / 1920;
        // The built string is not used.
        new StringBuilder("file://").append(this.files.get(i)).append(File.separator).append("thumb.png");
        Uri fromFile = Uri.fromFile(new File(this.files.get(i) + File.separator + "thumb.png"));
        // The decoded bitmap is kept out of Glide's memory cache, and the placeholder shows until
        // the load finishes or if it fails.
        Glide.with(this.context).load(fromFile).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(fileThumbViewHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
