/*
 * Privacy consent dialog that shows each collected item as a numbered line and reports whether the
 * user agreed or refused. setCancelable(false) blocks back-key and outside-touch dismissal, so one
 * of the two buttons must be pressed.
 */
package com.torvolio.common.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

import java.util.List;

/**
 * 隐私政策弹框：逐条显示收集的信息及用途，同意/不同意
 */
public class PrivacyDialog extends BaseDialog {

    /**
     * Must not be null. Its order decides the numbering shown.
     */
    private final List<String> privacyList;
    private CallBack callBack;

    public PrivacyDialog(@NonNull Activity context, List<String> privacyList) {
        super(context);
        this.privacyList = privacyList;
        setCancelable(false);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getInflateLayout() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void initView() {
        LinearLayout container = findViewById(R.id.id_privacy_container);
        // Old rows are cleared first, so running initView again does not duplicate the list.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < privacyList.size(); i++) {
            TextView item = (TextView) inflater.inflate(R.layout.item_privacy, container, false);
            // Numbering starts at 1. For example, the first entry "Location" shows as
            // "1、Location".
            item.setText((i + 1) + "、" + privacyList.get(i));
            container.addView(item);
        }
        // Both buttons dismiss before calling back. With no callback set, they only close the
        // dialog.
        findViewById(R.id.id_agree).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.agreeCallback();
            }
        });
        findViewById(R.id.id_refuse).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.refuseCallback();
            }
        });
    }

    public interface CallBack {
        void agreeCallback();

        void refuseCallback();
    }
}
