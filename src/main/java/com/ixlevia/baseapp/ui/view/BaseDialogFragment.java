/*
 * Base for data-bound dialog fragments. onCreateView inflates the subclass layout into binding,
 * styles the dialog window, then runs the init and initView hooks before returning the binding
 * root. Subclasses choose the layout, cancelability, dimming and window size by overriding the
 * matching methods, which the window setup reads. show and dismiss use fragment commits that
 * tolerate state loss, and a registered listener is told of each dismissal after the fragment's
 * own handling.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevia.baseapp.R;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment {

    /**
     * Assigned in onCreateView before any hook runs, so init and initView can use it; it is null
     * before that.
     */
    protected DB binding;

    private OnDialogFragmentDismissListener onDialogFragmentDismissListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, inflateContentView(), container, false);
        initWindow();
        init();
        initView();
        return binding.getRoot();
    }


    /**
     * With no dialog, only cancelability is applied. With a dialog but no window, the title
     * feature is still requested, but no styling or sizing happens.
     */
    protected void initWindow() {
        setCancelable(isCanceable());
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        // These are raw pixels, so the side gap shrinks in dp on denser screens: 64px is about
        // 21dp at density 3.
        dialogWindow.getDecorView().setPadding(64, 0, 64, 0);
        initSize(getWidth(), getHeight());
    }


    /**
     * Width is applied only when positive. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative,
     * so the default getWidth leaves the window's current width in place. Height is always
     * assigned, constants included.
     */
    protected void initSize(int w, int h) {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(metric);
        }

        if (w > 0) {
            lp.width = w;
        }
        lp.height = h;
        // A dimAmount of 0 leaves the screen behind the dialog undimmed; otherwise the window
        // keeps its existing dim amount.
        if (!isBackgroundDark()) {
            lp.dimAmount = 0f;
        }

        window.setAttributes(lp);
    }


    public boolean isBackgroundDark() {
        return true;
    }


    public boolean isCanceable() {
        return false;
    }


    @LayoutRes
    protected abstract int inflateContentView();


    protected void init() {
    }


    protected void initView() {
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets DialogFragment's private shown flags so the fragment can be added by a plain
        // transaction below. Two getSuperclass steps from the runtime class reach DialogFragment
        // only when the concrete dialog extends this class directly. If the lookup throws, the
        // stack trace is printed and the fragment is still added.
        try {
            Field dismissed = getClass().getSuperclass().getSuperclass().
                    getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field showByMe = getClass().getSuperclass().getSuperclass().
                    getDeclaredField("mShownByMe");
            showByMe.setAccessible(true);
            showByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit, this does not throw when the activity has already saved its state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-tolerant variant, so dismissing after state is
        // saved does not throw.
        dismissAllowingStateLoss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the superclass has handled the dismissal; with no listener set,
        // nothing else happens.
        if (onDialogFragmentDismissListener != null) {
            onDialogFragmentDismissListener.onDiologDismiss();
        }
    }


    public interface OnDialogFragmentDismissListener {
        void onDiologDismiss();
    }


    public void setOnDialogFragmentDismissListener(OnDialogFragmentDismissListener onDialogFragmentDismissListener) {
        this.onDialogFragmentDismissListener = onDialogFragmentDismissListener;
    }


    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
