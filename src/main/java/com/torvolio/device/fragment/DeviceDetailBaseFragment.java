/*
 * Shared base for device detail screens. It binds the activity-scoped DeviceViewModel to the
 * layout's viewModel variable. Unless canUnbind is false, it also wires id_unbind to a
 * confirmation dialog whose confirm calls unBind.
 */
package com.torvolio.device.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.fragment.base.BaseViewModelFragment;
import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.torvolio.device.viewmodel.DeviceViewModel;
import com.ixlevia.dialog.alert.WmsAlertDialog;

public abstract class DeviceDetailBaseFragment<DB extends ViewDataBinding> extends BaseViewModelFragment<DB, DeviceViewModel> {

    @Override
    public void init() {
        super.init();
        binding.setVariable(BR.viewModel,viewModel) ;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing key defaults to true, so only an explicit false hides the unbind action. When
        // unbinding is allowed, the subclass layout must contain id_unbind.
        boolean canUnbind = getArguments().getBoolean("canUnbind", true);
        if (canUnbind) {
            getRootView().findViewById(R.id.id_unbind).setOnClickListener(view -> {
                WmsAlertDialog.get(mContext)
                        .setTitle(R.string.common_warm_tips)
                        .setContent(getString(getBindType() == BindType.ECG_CARD ? R.string.device_sure_unbind : R.string.device_unbind_tips))
                        .setConfirmText(R.string.common_confirm)
                        .setCancelText(getString(R.string.common_cancel))
                        .setConfirmClickListener(dialog -> {
                            viewModel.unBind();
                        }).show();
            });
        }

    }

    /**
     * Chooses the dialog text. A subclass returning any type other than ECG_CARD gets the
     * alternative message.
     */
    protected BindType getBindType() {
        return BindType.ECG_CARD;
    }


    @Override
    public DeviceViewModel getViewModel() {
        // Scoped to the activity, so detail fragments in the same activity share one view model
        // instance.
        return ViewModelProviders.of(getActivity()).get(DeviceViewModel.class);
    }
}
