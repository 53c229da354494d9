/*
 * Turns touches on a RecyclerView into row clicks and long presses by feeding them to a
 * GestureDetector. It only watches events as they pass through interception and never takes them
 * over.
 */
package app.media.picker;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row as onItemClick and a long press as onItemLongPress, with the row's view
 * and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // The detector sees every intercepted event, and its long-press callback finds the row
        // under the finger by itself.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true when a tap is
                // lifted, and that is the moment onItemClick fires.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press over empty space between rows reports nothing.
                if (child != null)
                    RecyclerItemClickListener.this.listener.onItemLongPress(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e))
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        // Returning false leaves every event to the RecyclerView, so scrolling and the rows' own
        // touch handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
