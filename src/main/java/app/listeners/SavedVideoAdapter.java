/*
 * Grid adapter for MySavedVideoActivity that shows a thumbnail for each saved video path and opens
 * VideoShareActivity on tap. Screen width and height are read once in the constructor, and each
 * cell's frame and two images are scaled from them, so cell size follows the device rather than
 * the layout XML. Glide loads each path into the front image, with the theme thumbnail as
 * placeholder.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;
import world.media.wave.beat.videomaker.activities.VideoShareActivity;

public class SavedVideoAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater = null;
    public ArrayList<String> items;
    public DisplayMetrics metrics;
    public int screenHeight;
    public int screenWidth;

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public SavedVideoAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        // The layout_inflater service key yields the LayoutInflater that getView uses to build new
        // cells.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = items;
        this.metrics = context.getResources().getDisplayMetrics();
        this.screenHeight = this.metrics.heightPixels;
        this.screenWidth = this.metrics.widthPixels;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the path, so callers needing the path must index
        // items directly.
        return Integer.valueOf(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Recycled views skip inflation but still get sizes, image and click listener set again
        // below, since all of these depend on position.
        if (view == null) {
            view = this.inflater.inflate(R.layout.mycreation_adapter, null);
        }
        // mainLay's params are cast to LinearLayout.LayoutParams, so its parent in
        // mycreation_adapter has to be a LinearLayout.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.mainLay);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageBack);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Sizes are scaled from a 1080x1920 reference layout
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // On a 720x1280 screen the frame becomes 720*540/1080 = 360 wide and 1280*868/1920 = 578
        // high after integer division.
        layoutParams.width = (this.screenWidth * 540) / 1080;
        layoutParams.height = (this.screenHeight * 868) / 1920;
        relativeLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
        // Both images get the same 508/1080 by 858/1920 share, a little inside the frame's 540 by
        // 868.
        layoutParams2.width = (this.screenWidth * 508) / 1080;
        layoutParams2.height = (this.screenHeight * 858) / 1920;
        imageView2.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams3.width = (this.screenWidth * 508) / 1080;
        layoutParams3.height = (this.screenHeight * 858) / 1920;
        imageView.setLayoutParams(layoutParams3);

        Glide.with(this.context).load(this.items.get(position)).placeholder(R.drawable.theme_thumb).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be a MySavedVideoActivity; any other
                // context throws ClassCastException on tap.
                MySavedVideoActivity savedVideoActivity = (MySavedVideoActivity) SavedVideoAdapter.this.context;
                Intent intent = new Intent(savedVideoActivity.getApplicationContext(), VideoShareActivity.class);
                // The path is taken from the static MySavedVideoActivity.videoPaths, not from this
                // adapter's items, so both lists must share the same order.
                intent.putExtra("videopath", MySavedVideoActivity.videoPaths.get(position));
                intent.putExtra("isDelete", true);
                savedVideoActivity.startActivity(intent);
            }
        });
        return view;
    }
}
