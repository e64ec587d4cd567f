/* Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework:WheelPicker, not served by any registry):
   a vertical wheel that draws its items around the selected one, moves by dragging and reports the selected index. */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int ITEM_COUNT = 5;
    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private boolean cycleDisable;
    private String label;
    private int textColorNormal = 0xFFBBBBBB, textColorFocus = 0xFF0288CE, dividerColor = 0xFF83CDE6;
    private float offset, lastY;
    private int downIndex;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (itemHeight() * ITEM_COUNT);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight(), cy = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = -ITEM_COUNT / 2 - 1; i <= ITEM_COUNT / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (!cycleDisable) {
                index = (index % items.size() + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            String text = String.valueOf(items.get(index));
            if (i == 0 && label != null) {
                text += label;
            }
            paint.setColor(i == 0 ? textColorFocus : textColorNormal);
            canvas.drawText(text, getWidth() / 2f, cy + i * h + offset - baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downIndex = selectedIndex;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset >= h / 2 && step(-1)) {
                    offset -= h;
                }
                while (offset <= -h / 2 && step(1)) {
                    offset += h;
                }
                invalidate();
                return true;
            // Motion stops when the finger lifts in this stub, with no fling, unlike
            // AndroidPicker's wheel, which keeps scrolling after a swipe.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (selectedIndex != downIndex && onItemSelectListener != null) {
                    onItemSelectListener.onSelected(selectedIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 移动一格，到头时返回false
    private boolean step(int delta) {
        if (items.isEmpty()) {
            offset = 0;
            return false;
        }
        int index = selectedIndex + delta;
        if (!cycleDisable) {
            index = (index % items.size() + items.size()) % items.size();
        } else if (index < 0 || index >= items.size()) {
            offset = 0;
            return false;
        }
        selectedIndex = index;
        return true;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
