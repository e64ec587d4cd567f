/*
 * Lets the user pick the ECG gain or the paper speed from three fixed values; the boolean extra
 * isSpeed chooses which. Each row is labelled from the matching array and is checked when its
 * value equals the locally stored one. Tapping a row sends the value to the server through the
 * view model. Only on success is the value stored locally and the screen closed.
 */
package com.torvolio.main.activity;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityEcgWaveBinding;
import com.torvolio.main.viewmodel.MeasureSettingViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电图波形设置界面（增益 / 走纸速度）
 */
@Route(path = "/main/activity/ecgwave")
public class EcgWaveActivity extends BaseViewModelActivity<ActivityEcgWaveBinding, MeasureSettingViewModel> {
    /**
     * Gain options in mm/mV. The index order matches the list rows, and the same holds for SPEEDS.
     */
    private static final float[] SCALES = {5f, 10f, 20f};//mm/mV
    private static final float[] SPEEDS = {12.5f, 25f, 50f};//mm/s

    @Override
    public int inflateContentView() {
        return R.layout.activity_ecg_wave;
    }

    /**
     * true：走纸速度；false：增益
     */
    private boolean isSpeed() {
        // Read again on every call. A missing extra means the gain screen.
        return getIntent().getBooleanExtra("isSpeed", false);
    }

    @Override
    public void init() {
        super.init();
        final boolean isSpeed = isSpeed();
        final float[] values = isSpeed ? SPEEDS : SCALES;
        final String key = isSpeed ? "ecg_wave_speed" : "ecg_wave_yscale";
        // Used when nothing is stored yet. Both defaults are in their arrays, so one row is
        // checked on the first open.
        final float defaultValue = isSpeed ? 25f : 10f;
        List<String> itemList = new ArrayList<>();
        for (float value : values) {
            // Labels are added in array order, so a row's position also indexes values.
            itemList.add(CommonUtils.subZeroAndDot(String.valueOf(value)) + (isSpeed ? "mm/s" : "mm/mV"));
        }

        CommonAdapter commonAdapter = new CommonAdapter<String>(mContext, itemList, R.layout.item_ecg_wave) {
            @Override
            public void convert(CommonViewHolder holder, String data) {
                holder.setText(R.id.id_title, data);
                // For example, on the speed screen position 0 maps to 12.5.
                final float value = values[holder.getItemPosition()];
                // Exact float equality works because the stored value is always written from these
                // same array constants.
                holder.setChecked(R.id.id_checkbox, value == PreferenceUtils.getFloat(key, defaultValue));
                holder.getConvertView().setOnClickListener(v -> {
                    // Each tap creates a new callback that captures that row's value.
                    NetCallback<Object> callback = new NetCallback<Object>() {
                        @Override
                        public void onNoNet() {
                            super.onNoNet();
                            // With no network only a toast appears; the stored value and the
                            // screen stay as they were.
                            BlackToast.show(R.string.wms_network_please_check_your_net_work);
                        }

                        @Override
                        public void onSucceed(Object o) {
                            super.onSucceed(o);
                            // Saved only after the server accepts the change, so a failed request
                            // leaves the old row checked.
                            PreferenceUtils.setFloat(key, value);
                            finish();
                        }
                    };
                    if (isSpeed) {
                        viewModel.modifyMeasureSettingSpeed(value, callback);
                    } else {
                        viewModel.modifyMeasureSettingScale(value, callback);
                    }
                });
            }
        };

        binding.idRecyclerview.setAdapter(commonAdapter);
    }

    @Override
    public MeasureSettingViewModel getViewModel() {
        // The view model is scoped to this activity.
        return ViewModelProviders.of(this).get(MeasureSettingViewModel.class);
    }

    @Override
    public String getTopCenterText() {
        // The title depends on the same extra that init reads.
        return getString(isSpeed() ? R.string.main_ecg_wave_speed : R.string.main_ecg_wave_scale);
    }
}
