/*
 * Provides static data binding adapters that map layout attributes onto views: images through
 * ImageLoader, visibility, margins, padding, size limits, RecyclerView setup and numeric text.
 * With requireAll = false, any attribute left out of a layout arrives as its type's default (0,
 * false or null), and each adapter handles that case as noted below. The double and int attributes
 * are two-way, pairing a setter with an InverseBindingAdapter that reads the text back on
 * textChanged.
 */
package com.ixlevia.baseapp.binding;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.common.adapter.recyclerview.DividerItemDecoration;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;

import java.text.SimpleDateFormat;

public class BindingAdapter {
    /**
     * Shares the setImageUrl attribute with setImageUrl below; data binding picks this overload
     * when the bound value is an int drawable resource, and it always applies a circle crop.
     */
    @androidx.databinding.BindingAdapter(value = "setImageUrl", requireAll = false)
    public static void setImageRes(@NonNull ImageView target, @DrawableRes int imageRes) {
        ImageLoader.load(imageRes).isCircle(true).into(target);
    }

    /**
     * Picked for String values; omitted attributes pass 0 for the placeholder and error resources
     * and false for isCircle and showOriginSize.
     */
    @androidx.databinding.BindingAdapter(value = {"setImageUrl", "placeHolder", "error", "isCircle", "showOriginSize"}, requireAll = false)
    public static void setImageUrl(@NonNull ImageView target, String url, @DrawableRes int placeHolder,
                                   @DrawableRes int error, boolean isCircle, boolean showOriginSize) {
        ImageLoader.load(url)
                .placeHolder(placeHolder)
                .error(error)
                .showOriginSize(showOriginSize)
                .isCircle(isCircle)
                .into(target);
    }

    @androidx.databinding.BindingAdapter("gif")
    public static void showGif(@NonNull ImageView target, @DrawableRes int imageRes) {
        ImageLoader.load(imageRes).isGif(true).into(target);
    }

    @androidx.databinding.BindingAdapter(value = {"birthDay"}, requireAll = false)
    public static void showBirthDay(@NonNull LeftTextRightArrowView target, long birthDay) {
        // 0 counts as no birthday and leaves the current right text unchanged; other values are
        // millisecond timestamps formatted as yyyy-MM-dd in the default time zone.
        if (birthDay == 0) {
            return;
        }
        target.setRightText(new SimpleDateFormat("yyyy-MM-dd").format(birthDay));
    }

    @androidx.databinding.BindingAdapter("isVisible")
    public static void setVisible(@NonNull View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * view被隐藏时占位视图不被释放
     * @param view
     * @param isInvisible
     */
    @androidx.databinding.BindingAdapter("isInvisible")
    public static void setInVisible(@NonNull View view, boolean isInvisible) {
        view.setVisibility(isInvisible ? View.VISIBLE : View.INVISIBLE);
    }

    @androidx.databinding.BindingAdapter(value = {"marginTop", "marginBottom", "marginLeft", "marginRight"}, requireAll = false)
    public static void setMargin(@NonNull View view, float top, float bottom, float left, float right) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins are written only when the params support them, and fractional values are
        // truncated, e.g. 12.7 becomes 12; a margin left out of the layout becomes 0.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            layoutParams.topMargin = (int) top;
            layoutParams.bottomMargin = (int) bottom;
            layoutParams.leftMargin = (int) left;
            layoutParams.rightMargin = (int) right;
        }
        view.setLayoutParams(params);
    }

    @androidx.databinding.BindingAdapter(value = {"paddingTop", "paddingBottom", "paddingLeft", "paddingRight"}, requireAll = false)
    public static void setPadding(@NonNull View view, int top, int bottom, int left, int right) {
        // Reorders the attribute values into Android's left, top, right, bottom order; omitted
        // sides become 0.
        view.setPadding(left, top, right, bottom);
    }

    @androidx.databinding.BindingAdapter("tcolor")
    public static void setTextColorStr(@NonNull TextView view, String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for strings it does not recognize.
        view.setTextColor(Color.parseColor(color));
    }

    @androidx.databinding.BindingAdapter(value = {"maxWidth", "maxHeight"}, requireAll = false)
    public static void setMaxWidthAndHeight(@NonNull View view, float maxWidth, float maxHeight) {
        // Waits for a layout pass because measured sizes are still 0 when binding runs.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = view.getLayoutParams();

                int maxW = DensityUtils.dip2px(maxWidth);
                int maxH = DensityUtils.dip2px(maxHeight);
                // A limit of 0 means no limit. For example, a measured width of 500 px with maxW
                // 300 sets the width to 300, while a measured width of 200 px is left unchanged.
                if (maxW != 0 && maxW < view.getMeasuredWidth()) {
                    params.width = maxW;
                }
                // Height is capped only when params.height is MATCH_PARENT or WRAP_CONTENT (both
                // negative), so an explicit fixed height is never reduced.
                if (maxH != 0 && params.height < 0 && maxH < view.getMeasuredHeight()) {
                    params.height = maxH;
                }
                view.setLayoutParams(params);

                Logger.w("view的高度:" + view.getMeasuredHeight());
                // Removing the listener means the cap is applied once, after the first layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @androidx.databinding.BindingAdapter(value = {"width", "height", "widthIsDp"}, requireAll = false)
    public static void setWidthAndHeight(@NonNull View view, float width, float height, boolean widthIsDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // widthIsDp governs both dimensions: true converts from dp to px, while false truncates
        // the raw value, e.g. 120.9 becomes 120.
        int w = widthIsDp ? DensityUtils.dip2px(width) : (int) width;
        int h = widthIsDp ? DensityUtils.dip2px(height) : (int) height;

        // 0 leaves that dimension untouched, which is also what an omitted attribute produces.
        if (w != 0) {
            params.width = w;
        }
        if (h != 0) {
            params.height = h;
        }
        view.setLayoutParams(params);
    }

    /**
     * recycleView 设置
     * @param view
     * @param orientation 0 线性垂直 1线性水平 2网格布局
     * @param hasDivider 是否需要分隔线
     * @param spanCount 行/列 数
     * @param animFlag 修改item动画
     * @param supportsItemAnimator 是否保留原动画
     */
    @androidx.databinding.BindingAdapter(value = {"recycleView_orientation", "recycleView_divider", "recycleView_spanCount", "recycleView_animFlag",
            "recycleView_supportsItemAnimator"}, requireAll = false)
    public static void setRecyclerView(RecyclerView view, int orientation, boolean hasDivider, int spanCount, boolean animFlag,
                                       boolean supportsItemAnimator) {
        // Values other than 0, 1 and 2 keep the current layout manager; the grid needs a spanCount
        // of at least 1, which an omitted attribute (0) does not provide.
        switch (orientation) {
            case 0:
                view.setLayoutManager(new LinearLayoutManager(view.getContext()));
                break;
            case 1:
                view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                break;
            case 2:
                view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount));
                break;
        }
        if (hasDivider) {
            // Passes 1 for a vertical list and 0 for every other layout; each call adds one more
            // decoration on top of any already present.
            view.addItemDecoration(new DividerItemDecoration(view.getContext(),
                    orientation == 0 ? 1 : 0));
        }
        // animFlag false turns off the change animation that plays when an existing item is
        // updated.
        if (view.getItemAnimator() != null && view.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(animFlag);
        }
        // Because this attribute defaults to false when omitted, the item animator is removed
        // unless recycleView_supportsItemAnimator is set to true.
        if (!supportsItemAnimator) {
            view.setItemAnimator(null);
        }
    }

    @androidx.databinding.BindingAdapter(value = {"underLiner"}, requireAll = false)
    public static void setUnderLiner(@NonNull TextView view, boolean underLiner) {
        if (underLiner) {
            // setFlags replaces all of the paint's flags with the underline flag alone; false
            // leaves the paint as it is.
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @androidx.databinding.BindingAdapter("double")
    public static void setDouble(@NonNull TextView view, double d) {
        String value = String.valueOf(d);
        // 0 is shown as empty text, and a blank field reads back as 0 through getDouble.
        if (d == 0) {
            view.setText("");
            return;
        }
        String text = CommonUtils.subZeroAndDot(value);
        view.setText(text);
        // Moves the cursor to the end after the text is rewritten, so typing in a two-way bound
        // field continues after the last character.
        if (view instanceof EditText) {
            ((EditText)view).setSelection(text.length());
        }
    }

    @InverseBindingAdapter(attribute = "double", event = "textChanged")
    public static double getDouble(@NonNull TextView view) {
        String result = view.getText().toString();
        try {
            return Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @androidx.databinding.BindingAdapter("int")
    public static void setInt(@NonNull TextView view, int i) {
        view.setText(String.valueOf(i));
    }

    @InverseBindingAdapter(attribute = "int", event = "textChanged")
    public static int getInt(@NonNull TextView view) {
        String result = view.getText().toString();
        if (result.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
