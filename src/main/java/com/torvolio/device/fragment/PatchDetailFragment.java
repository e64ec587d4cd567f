/*
 * Patch detail screen that takes its shared detail behaviour from DeviceDetailBaseFragment,
 * reports ECG_PATCH as its bind type, and wires two buttons that both open the first step of
 * docker network setup.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentPatchDetailBinding;

public class PatchDetailFragment extends DeviceDetailBaseFragment<FragmentPatchDetailBinding> {
    public static PatchDetailFragment newInstance() {
        // Defaults canUnbind to true; the flag is stored in the arguments under "canUnbind", and
        // this class itself never reads it.
        return newInstance(true);
    }

    public static PatchDetailFragment newInstance(boolean canUnbind) {
        Bundle args = new Bundle();
        PatchDetailFragment fragment = new PatchDetailFragment();
        args.putBoolean("canUnbind", canUnbind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_patch_detail;
    }

    @Override
    public void initView() {
        super.initView();

        binding.idResetNet.setOnClickListener(v -> IntentUtils.goToDockerSetNetFirstStep());
        binding.idDockerUpgrade.setOnClickListener(v -> IntentUtils.goToDockerSetNetFirstStep());
    }

    @Override
    protected BindType getBindType() {
        return BindType.ECG_PATCH;
    }
}
