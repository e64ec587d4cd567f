/*
 * Shows the dialog_hz_picker_layout inside the base dialog frame; initView is empty, so no views
 * are wired when it shows.
 */
package com.torvolio.common.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.torvolio.common.R;

public class HzPickerDialog extends BaseDialog {

    public HzPickerDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public int getInflateLayout() {
        return R.layout.dialog_hz_picker_layout;
    }

    @Override
    public void initView() {

    }

}
