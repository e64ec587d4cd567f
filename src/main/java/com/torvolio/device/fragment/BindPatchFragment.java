/*
 * Patch variant of the bind scan screen. It supplies only the patch bind type and a showSwitch
 * launch argument, and everything else is inherited from BindBaseFragment.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.common.bean.BindType;

public class BindPatchFragment extends BindBaseFragment {

    public static BindPatchFragment newInstance(boolean showSwitch) {
        Bundle args = new Bundle();
        BindPatchFragment fragment = new BindPatchFragment();
        args.putBoolean("showSwitch", showSwitch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BindType getFragmentBindType() {
        return BindType.ECG_PATCH;
    }
}
