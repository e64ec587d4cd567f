/*
 * Creates the card-binding fragment, storing the showSwitch flag that BindBaseFragment reads to
 * show the switch button.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

public class BindCardFragment extends BindBaseFragment {

    public static BindCardFragment newInstance(boolean showSwitch) {
        Bundle args = new Bundle();
        BindCardFragment fragment = new BindCardFragment();
        args.putBoolean("showSwitch", showSwitch);
        fragment.setArguments(args);
        return fragment;
    }
}
