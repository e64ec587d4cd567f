/* Stand-in for DragPhotoView (com.wingsofts.dragphotoview, not served by any registry): an ImageView that
   follows a drag and reports an exit when dragged down far enough, and a tap when touched without moving. */
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the library's view, this one is a plain image view and does not build on PhotoView, so it
 * cannot zoom. It also does not shrink the picture or fade the background while dragging. Its
 * onExit passes the touch's start and end points instead of the library's offsets and sizes.
 */
public class DragPhotoView extends AppCompatImageView {
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;
    private OnExitListener exitListener;
    private OnTapListener tapListener;

    public DragPhotoView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setTranslationX(dx);
                    setTranslationY(Math.max(dy, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (dy > getHeight() / 5f && exitListener != null) {
                        exitListener.onExit(this, downX, downY, event.getRawX(), event.getRawY());
                    } else {
                        setTranslationX(0);
                        setTranslationY(0);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && tapListener != null
                        && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    tapListener.onTap(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float fromX, float fromY, float toX, float toY);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }
}
