/*
 * Lets the user pick one of three filter options for measurements. Each row's checkbox is ticked
 * when its position equals the stored FILTER_TYPE preference, which defaults to 0. Tapping a row
 * sends that position to the server through the view model. Only after success is the position
 * saved locally and the screen closed. With no network a toast is shown and nothing is stored.
 */
package com.torvolio.main.activity;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.main.R;
import com.torvolio.main.databinding.ActivityFilterSettingBinding;
import com.torvolio.main.viewmodel.MeasureSettingViewModel;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.network.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤波设置界面
 */
@Route(path = "/main/activity/filtersetting")
public class FilterSettingActivity extends BaseViewModelActivity<ActivityFilterSettingBinding, MeasureSettingViewModel> {

    /**
     * The list index is the filter value that is sent and stored: first label 0, second 1, third
     * 2, so the order of the adds matters.
     */
    private List<String> mItemList = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_filter_setting;
    }

    @Override
    public void init() {
        super.init();
        mItemList.add(getString(R.string.main_filter_1));
        mItemList.add(getString(R.string.main_filter_2));
        mItemList.add(getString(R.string.main_filter_3));

        CommonAdapter commonAdapter = new CommonAdapter<String>(mContext, mItemList, R.layout.item_ecg_wave) {
            @Override
            public void convert(CommonViewHolder holder, String data) {
                holder.setText(R.id.id_title, data);

                // Re-read on every bind. For example, a stored 2 ticks only the third row, and a
                // missing key ticks the first.
                final int DEFAULT_FILTER_POSITION = PreferenceUtils.getInt("FILTER_TYPE", 0);
                holder.setChecked(R.id.id_checkbox, holder.getItemPosition() == DEFAULT_FILTER_POSITION);
                holder.getConvertView().setOnClickListener(v -> {
                    // The position is read when the row is clicked, not captured at bind time, so
                    // it matches the row the holder currently shows.
                    viewModel.modifyMeasureSettingFilter(holder.getItemPosition(), new NetCallback<Object>() {
                        @Override
                        public void onNoNet() {
                            super.onNoNet();
                            BlackToast.show(R.string.wms_network_please_check_your_net_work);
                        }

                        @Override
                        public void onSucceed(Object o) {
                            super.onSucceed(o);
                            // Written only after the server accepts the change, keeping the local
                            // choice in step with the server.
                            PreferenceUtils.setInt("FILTER_TYPE", holder.getItemPosition());
                            finish();
                        }
                    });
                });
            }
        };

        binding.idRecyclerview.setAdapter(commonAdapter);
    }

    @Override
    public MeasureSettingViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MeasureSettingViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public String getTopCenterText() {
        return getString(R.string.main_filter_setting);
    }
}
