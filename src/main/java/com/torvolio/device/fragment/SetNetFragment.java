/*
 * Plain screen whose single set-net button opens the first step of docker network setup;
 * newInstance passes no arguments.
 */
package com.torvolio.device.fragment;

import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentSetNetBinding;

public class SetNetFragment extends BaseFragment<FragmentSetNetBinding> {
    public static SetNetFragment newInstance() {
        SetNetFragment fragment = new SetNetFragment();
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_set_net;
    }

    @Override
    public void initView() {
        super.initView();

        // The click calls IntentUtils navigation directly, so the fragment keeps no state of its
        // own.
        binding.idSetNet.setOnClickListener(view-> IntentUtils.goToDockerSetNetFirstStep());
    }

}
