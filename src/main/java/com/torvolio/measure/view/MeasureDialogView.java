/*
 * Draws the in-measurement popup: it inflates its layout, reads flags and texts from XML
 * attributes, and initView applies them to the child views. Confirm, cancel and close clicks all
 * go to one OnMeasureListener, which may be set at any time because each click lambda reads the
 * field only when clicked. Changing a button flag re-runs the whole of initView, while the content
 * text can be changed on its own.
 */
package com.torvolio.measure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.measure.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.DensityUtils;

/**
 * description： 测量中弹出框
 */
public class MeasureDialogView extends FrameLayout {

    private TextView contentText;
    private boolean showConfirm;
    private boolean showCancel;
    private OnMeasureListener onMeasureListener;
    //关闭按钮
    private boolean showClose;
    //内容
    private String content;
    private ImageView titleImg;
    private TextView titleText;

    //确认按钮文字 取消按钮
    private final String confirm;  //确认按钮文字
    private final String cancel;//取消按钮文字
    private final boolean contentGravityCenter;

    public MeasureDialogView(@NonNull Context context) {
        this(context, null);
    }

    public MeasureDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_measure_dialog, this);
        // Defaults are no confirm or cancel button, a visible close button and centered content;
        // confirm and cancel texts stay null when absent, and the buttons then keep the layout's
        // own texts.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeasureDialogView, defStyleAttr, 0);
        //是否显示确认按钮
        showConfirm = a.getBoolean(R.styleable.MeasureDialogView_showConfirm, false);
        //是否显示取消按钮
        showCancel = a.getBoolean(R.styleable.MeasureDialogView_showCancel, false);
        //是否显示关闭按钮
        showClose = a.getBoolean(R.styleable.MeasureDialogView_showClose, true);
        //内容消息
        content = a.getString(R.styleable.MeasureDialogView_content1);
        //确认按钮文字
        confirm = a.getString(R.styleable.MeasureDialogView_confirmText);
        //取消按钮文字
        cancel = a.getString(R.styleable.MeasureDialogView_cancelText);
        //内容居中显示
        contentGravityCenter = a.getBoolean(R.styleable.MeasureDialogView_contentGravityCenter, true);
        // Returns the TypedArray for reuse, so it must come after the last attribute read.
        a.recycle();

        // initView looks up the inflated children, so it can only run after the inflate above.
        initView();
    }


    /**
     * 初始化显示
     */
    private void initView() {
        // Views are looked up on every call, which lets the setters run this again to re-apply the
        // flags to the same children.
        contentText = findViewById(R.id.id_content);
        LinearLayout root_layout = findViewById(R.id.id_root);
        LinearLayout btn_layout = findViewById(R.id.id_btn_layout);
        TextView confirm_btn = findViewById(R.id.id_confirm);
        TextView cancel_btn = findViewById(R.id.id_cancel);
        View divider = findViewById(R.id.id_divider);
        View middleDivider = findViewById(R.id.id_middle_divider);
        View close_btn = findViewById(R.id.id_close);
        titleText = findViewById(R.id.id_title_text);
        titleImg = findViewById(R.id.id_title_img);

        contentText.setText(content);
        contentText.setGravity(contentGravityCenter ? Gravity.CENTER : Gravity.LEFT);
        if (!TextUtils.isEmpty(confirm)) {
            confirm_btn.setText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancel_btn.setText(cancel);
        }

        BindingAdapter.setVisible(close_btn, showClose);
        middleDivider.setVisibility(GONE);
        // With any button shown the root loses its top padding; with none it gets 60 dp of top
        // padding instead.
        if (showConfirm || showCancel) {
            btn_layout.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            BindingAdapter.setPadding(root_layout, 0, 0, 0, 0);

        } else {
            BindingAdapter.setPadding(root_layout, 0, DensityUtils.dip2px(60), 0, 0);

        }


        confirm_btn.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onConfirmClick();
            }
        });

        cancel_btn.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onCancelClick();
            }
        });

        close_btn.setOnClickListener(v -> {
            if (onMeasureListener != null) {
                onMeasureListener.onClose();
            }
        });

        // These four checks cover every combination of the two flags: only confirm, only cancel,
        // neither (the button row and its divider are hidden), and both, where the middle divider
        // set GONE above becomes visible between the buttons.
        if (showConfirm && !showCancel) {
            confirm_btn.setVisibility(VISIBLE);
            cancel_btn.setVisibility(GONE);
        }
        if (!showConfirm && showCancel) {
            cancel_btn.setVisibility(VISIBLE);
            confirm_btn.setVisibility(GONE);
        }
        if (!showConfirm && !showCancel) {
            divider.setVisibility(GONE);
            btn_layout.setVisibility(GONE);
        }

        if (showConfirm && showCancel) {
            confirm_btn.setVisibility(VISIBLE);
            cancel_btn.setVisibility(VISIBLE);

            middleDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Each setter re-runs initView, which re-applies the stored content, texts and listeners along
     * with the new flag.
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        initView();
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        initView();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        initView();
    }

    /**
     * Stores the text as well as showing it, so a later initView from one of the setters keeps the
     * same content.
     */
    public void setContent(String content) {
        this.content = content;
        contentText.setText(content);
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }


    /**
     * 显示标题
     */
    public void showTitleText(boolean isConnect) {
        // true shows the text title and hides the image; false shows the image and hides the text.
        if (isConnect) {
            titleImg.setVisibility(GONE);
            titleText.setVisibility(VISIBLE);
        } else {
            titleImg.setVisibility(VISIBLE);
            titleText.setVisibility(GONE);
        }
    }

    public interface OnMeasureListener {
        void onConfirmClick();

        void onCancelClick();

        void onClose();
    }
}
