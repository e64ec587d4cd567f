/*
 * Gives dialogs a shared frame. The constructor sets up the window first and then inflates the
 * layout the subclass names. Each show runs the subclass initView and applies gravity and
 * full-width styling. Subclasses supply getInflateLayout and initView and may override getGravity
 * and isFullWidth.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

public abstract class BaseDialog extends Dialog {

    public Activity mActivity;

    public BaseDialog(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
        // Must run before setContentView, because requestWindowFeature fails once content has been
        // added.
        initDialog();
        setContentView(getInflateLayout());
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show on every show, so subclasses find their views here and wire them
        // again each time.
        initView();
        getWindow().setGravity(getGravity());
        if (isFullWidth()) {
            View decorView = getWindow().getDecorView();
            // A fully transparent background and zero padding let the layout reach the window
            // edges.
            decorView.setBackgroundColor(Color.parseColor("#00000000"));
            decorView.setPadding(0, 0, 0, 0);
        }
    }

    private void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();

        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        if (window != null) {
            // Called from the constructor, so an override runs before the subclass's own fields
            // are set and must not depend on them.
            int gravity = getGravity();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen, e.g. a 1080-pixel-wide display gives 864 pixels.
            lp.width = (int) (width * 0.8);
            lp.dimAmount = 0.3f;
            lp.gravity = gravity;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.style_warm_animation);
        }
        // The back key still closes the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    abstract public int getInflateLayout();

    public boolean isFullWidth() {
        return false;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    abstract public void initView();

    public interface ConfirmClickListener {
        void confirmClick();
    }

    public interface CancelClickListener {
        void cancelClick();
    }

}
