package app.grid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;

/**
 * Cells of the chosen photos. The grid reorders the very list given here, so the order shown is
 * the order its other readers see.
 */
public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> paths;
    public int columnCount;

    public ImageGridAdapter(Context context, ArrayList<String> paths, int columnCount) {
        this.context = context;
        this.paths = paths;
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    // Moves one photo to another place in the same list.
    public void reorderItems(int from, int to) {
        this.paths.add(to, this.paths.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int i) {
        return this.paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_grid_image, viewGroup, false);
        }
        Glide.with(this.context).load(this.paths.get(i)).into((ImageView) view);
        return view;
    }
}
