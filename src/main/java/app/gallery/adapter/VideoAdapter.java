/*
 * Shows video entries as thumbnail cells, using the same item layout and sizing as
 * FileThumbAdapter. The image comes from each VideoItem's getSongthumb value instead of a path
 * built from a file. Screen size is read once at construction, and getItemCount follows the list
 * passed in.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.ui.bean.wave.VideoItem;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoItemViewHolder> {
    public Context context;
    public int screenWidth;
    /**
     * Pixel size of the screen at construction, used as the basis for the 1080 by 1920 scaling.
     */
    public int screenHeight;
    public List<VideoItem> videos;

    public static class VideoItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout videoList;
        public ImageView thumbView;

        public VideoItemViewHolder(View view) {
            super(view);
            this.videoList = (LinearLayout) view.findViewById(R.id.linearvideolist);
            this.thumbView = (ImageView) view.findViewById(R.id.ivthumb);
        }
    }

    public VideoAdapter(Context context, List<VideoItem> list) {
        this.context = context;
        this.videos = list;
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        return new VideoItemViewHolder(from.inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoItemViewHolder videoItemViewHolder, int i) {
        // The existing layout params are changed in place to half the screen width and 820/1920 of
        // its height, for example 540 by 820 on a 1080 by 1920 screen.
        videoItemViewHolder.videoList.getLayoutParams().width = (this.screenWidth * 540) / 1080;
        videoItemViewHolder.videoList.getLayoutParams().height = (this.screenHeight * 820) / 1920;
        // The placeholder covers the cell until Glide finishes; skipping the memory cache means
        // each bind loads the thumbnail again instead of reusing an in-memory bitmap.
        Glide.with(this.context).load(videos.get(i).getSongthumb()).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(videoItemViewHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }
}
