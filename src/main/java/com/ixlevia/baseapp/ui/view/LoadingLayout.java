/*
 * Puts this FrameLayout in a content view's place in its parent and switches between that content
 * and three state pages: loading, empty and error. State pages are inflated the first time they
 * are shown, cached by layout id and added as children, and show makes one child visible and hides
 * the rest. Empty-page text and image and the retry button are wired when a page is inflated;
 * empty settings made later are applied to a page that already exists.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.baseapp.R;

/**
 * 包裹内容View，切换显示 加载中/空数据/加载失败/内容 页面
 */
public class LoadingLayout extends FrameLayout {

    public interface OnInflateListener {
        void onInflate(View inflated);
    }

    /**
     * Layout ids are also the cache keys. If an id is changed after its page was shown, the new
     * layout is inflated as an extra child, and the old page stays behind, hidden.
     */
    private int mEmptyResId = R.layout.wms_loading_empty;
    private int mLoadingResId = R.layout.wms_loading_loading;
    private int mErrorResId = R.layout.wms_loading_error;
    private String mEmptyText;
    private int mEmptyImage;
    private View mContentView;
    private final SparseArray<View> mLayouts = new SparseArray<>();
    private OnInflateListener mOnEmptyInflateListener;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    /**
     * 用LoadingLayout替换view在父布局中的位置，并把view作为内容页面
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        // Without a parent the view is only wrapped, and the caller must add the returned layout
        // itself.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(layout, index, lp);
        }
        layout.mContentView = view;
        // The content view is added first, so it is child 0 and is visible until another page is
        // shown.
        layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public LoadingLayout setEmpty(int layoutId) {
        mEmptyResId = layoutId;
        return this;
    }

    public LoadingLayout setLoading(int layoutId) {
        mLoadingResId = layoutId;
        return this;
    }

    public LoadingLayout setError(int layoutId) {
        mErrorResId = layoutId;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        mEmptyText = text;
        // Before the empty page is inflated, get returns null and bindEmpty does nothing; the text
        // is applied when the page is inflated.
        bindEmpty(mLayouts.get(mEmptyResId));
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        mEmptyImage = resId;
        bindEmpty(mLayouts.get(mEmptyResId));
        return this;
    }

    public LoadingLayout setOnEmptyInflateListener(OnInflateListener listener) {
        mOnEmptyInflateListener = listener;
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
        return this;
    }

    public void showLoading() {
        show(layout(mLoadingResId));
    }

    public void showEmpty() {
        show(layout(mEmptyResId));
    }

    public void showError() {
        show(layout(mErrorResId));
    }

    public void showContent() {
        // If wrap was not used, mContentView is null and every child is hidden.
        show(mContentView);
    }

    private void show(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : GONE);
        }
    }

    // 首次显示时才加载布局
    private View layout(int layoutId) {
        View view = mLayouts.get(layoutId);
        if (view != null) {
            return view;
        }
        // Inflating with attachToRoot false keeps the layout's own params, and the addView that
        // follows appends the page as the newest child.
        view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        mLayouts.put(layoutId, view);
        addView(view);
        // Compared with the current ids, so a page inflated for the empty id gets the empty
        // binding and the listener once per inflation.
        if (layoutId == mEmptyResId) {
            bindEmpty(view);
            if (mOnEmptyInflateListener != null) {
                mOnEmptyInflateListener.onInflate(view);
            }
        } else if (layoutId == mErrorResId) {
            View retry = view.findViewById(R.id.retry_button);
            if (retry != null) {
                // mRetryListener is read at click time, so a listener set after the error page
                // appeared is still used.
                retry.setOnClickListener(v -> {
                    if (mRetryListener != null) {
                        mRetryListener.onClick(v);
                    }
                });
            }
        }
        return view;
    }

    private void bindEmpty(View view) {
        if (view == null) {
            return;
        }
        TextView text = view.findViewById(R.id.empty_text);
        if (text != null && mEmptyText != null) {
            text.setText(mEmptyText);
        }
        ImageView image = view.findViewById(R.id.empty_image);
        if (image != null && mEmptyImage != 0) {
            image.setImageResource(mEmptyImage);
        }
    }
}
