/*
 * Card device detail screen. It supplies only its layout and the canUnbind argument, leaving the
 * unbind dialog and view model wiring to DeviceDetailBaseFragment.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentCardDetailBinding;

/**
 * 卡设备详情Fragment
 */
public class CardDetailFragment extends DeviceDetailBaseFragment<FragmentCardDetailBinding> {
    /**
     * The no-argument form allows unbinding.
     */
    public static CardDetailFragment newInstance() {
        return newInstance(true);
    }

    public static CardDetailFragment newInstance(boolean canUnbind) {

        Bundle args = new Bundle();

        CardDetailFragment fragment = new CardDetailFragment();
        args.putBoolean("canUnbind", canUnbind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_card_detail;
    }
}
