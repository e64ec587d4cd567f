/*
 * Shows a dialog that lists the devices passed in through its arguments, one row per device, and
 * reports the user's choice to a registered listener. newInstance stores the device list and bind
 * type in the arguments bundle, and initView reads them back to build the RecyclerView adapter, so
 * the fragment relies on being created through newInstance. Each row either starts a firmware
 * upgrade or asks the listener to connect. Every row tap and close tap dismisses the dialog,
 * whether or not a listener was set.
 */
package com.torvolio.device.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.DeviceBean;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.R;
import com.torvolio.device.databinding.FragmentDeviceListBinding;
import com.torvolio.ecgcard.connector.utils.BleUtils;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeviceListDialogFragment extends BaseDialogFragment<FragmentDeviceListBinding> {
    /**
     * Set through setOnDeviceListListener and may stay null, in which case taps only dismiss the
     * dialog.
     */
    private OnDeviceListListener onDeviceListListener;

    public static DeviceListDialogFragment newInstance(ArrayList<DeviceBean> bean, BindType type) {
        Bundle args = new Bundle();
        DeviceListDialogFragment fragment = new DeviceListDialogFragment();
        // These keys, "device" and "fragmentBindType", must match the ones read back in initView.
        args.putSerializable("device", bean);
        args.putSerializable("fragmentBindType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getWidth() {
        // Fixed dialog width of 350 dp, converted to pixels for the current screen density.
        return DensityUtils.dip2px(350);
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The list was stored as a Serializable ArrayList, so it is read back with an unchecked
        // cast to List.
        List<DeviceBean> deviceList = (List<DeviceBean>) getArguments().getSerializable("device");
        final BindType fragmentBindType = (BindType) getArguments().getSerializable("fragmentBindType");
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.idRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.idRecyclerview.setAdapter(new CommonAdapter<DeviceBean>(getContext(), deviceList, R.layout.item_device_list) {
            @Override
            public void convert(CommonViewHolder holder, DeviceBean deviceBean) {
                // A device advertising as "OAD ECG" is waiting for a firmware upgrade
                final boolean isUpgrade = "OAD ECG".equals(deviceBean.getName());
                // The bind type only picks the name string and the image, and every row in one
                // dialog shares it.
                final boolean isCard = fragmentBindType == BindType.ECG_CARD;

                holder.setText(R.id.id_mac, "mac: " + deviceBean.getMacAddress())
                        .setText(R.id.id_name, getString(isCard ? R.string.string_card_name : R.string.string_patch_name))
                        .setText(R.id.id_connect, isUpgrade ? "去升级" : "点击连接")
                        .setImageResource(R.id.id_type_img, isCard ? R.drawable.img_ecg_card : R.drawable.img_ecg_patch);
                // Both branches run only when a listener is present; upgrade rows open the
                // updating screen and close instead of connecting.
                holder.getView(R.id.id_connect).setOnClickListener(v -> {
                    if (onDeviceListListener != null) {
                        if (isUpgrade) {
                            Logger.w("update deviceType:", deviceBean.getDeviceType());
                            // The first argument is one of two fixed address strings, picked by
                            // whether BleUtils treats the device type as a new card; the device
                            // type and the card flag follow it.
                            IntentUtils.goToUpdating(BleUtils.isNewCard(deviceBean.getDeviceType())?"0B:D0:AD:0A:D0:AD": "0A:D0:AD:0A:D0:AD", deviceBean.getDeviceType(), isCard);
                            onDeviceListListener.onClose();
                        } else {
                            onDeviceListListener.onConnect(deviceBean.getMacAddress(), deviceBean.getDeviceType());
                        }
                    }
                    // Runs outside the listener check, so the dialog closes on every connect tap.
                    dismiss();
                });
            }
        });
        binding.idClose.setOnClickListener(v -> {
            if (onDeviceListListener != null) onDeviceListListener.onClose();
            dismiss();
        });
    }

    public void setOnDeviceListListener(OnDeviceListListener onDeviceListListener) {
        this.onDeviceListListener = onDeviceListListener;
    }

    public interface OnDeviceListListener {
        void onConnect(String mac, int deviceType);

        void onClose();
    }
}
