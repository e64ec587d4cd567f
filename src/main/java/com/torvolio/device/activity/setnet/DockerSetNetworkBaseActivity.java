/*
 * Shared base for the dock network-setup screens. Each subclass gets the same title and the HEIGHT
 * screen-adaptation orientation, and supplies its own layout and behaviour.
 */
package com.torvolio.device.activity.setnet;

import androidx.databinding.ViewDataBinding;

import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.device.R;
import com.ixlevia.common.utils.ScreenAdaptationUtils;

public abstract class DockerSetNetworkBaseActivity<DB extends ViewDataBinding> extends BaseActivity<DB> {

    @Override
    public String getTopCenterText() {
        return getString(R.string.device_docker_set_net);
    }

    @Override
    public ScreenAdaptationUtils.Orientation getOrientation() {
        return ScreenAdaptationUtils.Orientation.HEIGHT;
    }
}
