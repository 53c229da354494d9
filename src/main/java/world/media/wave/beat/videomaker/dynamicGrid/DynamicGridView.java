/*
 * Lets the user drag grid cells to new places. startDragAtPosition copies a visible cell into
 * hoverCell and hides the cell. While hoverCell is set, onTouchEvent moves that copy with the
 * finger and has ImageGridAdapter reorder its list each time the finger enters another cell,
 * layoutChildren keeps the dragged slot hidden, and dispatchDraw paints the copy over the
 * children. Lifting or cancelling the touch ends the drag, and a separate wobble animation rocks
 * the visible cells.
 */
package world.media.wave.beat.videomaker.dynamicGrid;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

import app.grid.adapter.ImageGridAdapter;

/**
 * Grid whose cells are moved by a long press and a drag. The dragged cell is drawn under the
 * finger; over another cell the adapter moves it there, and lifting the finger drops it.
 */
public class DynamicGridView extends GridView {
    public boolean editMode;
    public boolean editModeEnabled = true;
    public boolean wobbleInEditMode = true;
    public OnDragListener dragListener;
    public OnDragEndListener dropListener;
    public ArrayList<ObjectAnimator> wobbleAnimators = new ArrayList<>();
    public BitmapDrawable hoverCell;
    /**
     * These are the cell's bounds when the drag began; each move offsets a copy of them.
     */
    public Rect hoverBounds;
    public int dragPosition = INVALID_POSITION;
    /**
     * The last touch seen before the drag began, used as the base for the finger's offset.
     */
    public int touchX;
    public int touchY;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnDragListener {
    }

    public interface OnDragEndListener {
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    public void setOnDropListener(OnDragEndListener listener) {
        this.dropListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Only an ImageGridAdapter works here: the cast throws for any other adapter, and its
        // column count sets the grid's column count.
        setNumColumns(((ImageGridAdapter) adapter).getColumnCount());
    }

    public void startWobbleAnimation() {
        // Clearing first stops repeated calls from stacking animators; only the cells present at
        // this moment wobble.
        stopAnimation(true);
        for (int i = 0; i < getChildCount(); i++) {
            // Each cell rocks between -2 and 2 degrees, taking 180 ms each way and reversing until
            // stopAnimation cancels it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(getChildAt(i), View.ROTATION, -2f, 2f);
            animator.setDuration(180);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            this.wobbleAnimators.add(animator);
        }
    }

    public void stopAnimation(boolean resetRotation) {
        for (ObjectAnimator animator : this.wobbleAnimators) {
            animator.cancel();
            if (resetRotation) {
                ((View) animator.getTarget()).setRotation(0);
            }
        }
        this.wobbleAnimators.clear();
    }

    public void startDragAtPosition(int position) {
        // position is an adapter position, so the cell must be on screen, because the child index
        // is taken relative to the first visible one.
        View cell = getChildAt(position - getFirstVisiblePosition());
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        this.hoverCell = new BitmapDrawable(getResources(), bitmap);
        this.hoverBounds = new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
        this.hoverCell.setBounds(this.hoverBounds);
        this.dragPosition = position;
        // The cell is hidden so that only the copy under the finger shows.
        cell.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.hoverCell == null) {
            this.touchX = (int) event.getX();
            this.touchY = (int) event.getY();
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            Rect bounds = new Rect(this.hoverBounds);
            // Example: a touch at (100, 200) followed by a move to (130, 180) shifts the copy 30
            // pixels right and 20 pixels up.
            bounds.offset(x - this.touchX, y - this.touchY);
            this.hoverCell.setBounds(bounds);
            int target = pointToPosition(x, y);
            if (target != INVALID_POSITION && target != this.dragPosition) {
                ((ImageGridAdapter) getAdapter()).reorderItems(this.dragPosition, target);
                // The hidden slot follows the item, so after the adapter's change layoutChildren
                // hides the cell at its new place.
                this.dragPosition = target;
            }
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.hoverCell = null;
            this.dragPosition = INVALID_POSITION;
            // With dragPosition cleared, the next layout shows every cell again.
            requestLayout();
            invalidate();
        }
        // Every event is consumed during a drag and super is skipped, so the grid doesn't scroll
        // under the finger.
        return true;
    }

    // The cell being dragged stays hidden wherever the reorder puts it; the others show.
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getFirstVisiblePosition() + i == this.dragPosition ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.hoverCell != null) {
            // The copy is drawn after the children so it sits on top of them.
            this.hoverCell.draw(canvas);
        }
    }
}
