/*
 * Supplies the measure module's tip dialogs through the IMeasureProvider interface, registered
 * with ARouter under the "/measure/service" path so other modules can look it up by that path.
 * Both connection-failure entry points end in the string-based overload, which builds a
 * MeasureTipsDialogFragment of type CONNECT_FAIL; the plain tip uses type SIMPLE_TIP instead.
 * Every dialog then goes through showDialogFragment, which wires the close callback and puts the
 * fragment on screen, and the dialog is returned so the caller can dismiss it later.
 */
package com.torvolio.measure.provider;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.component.App;
import com.torvolio.common.provider.IMeasureProvider;
import com.torvolio.measure.R;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;

@Route(path = "/measure/service")
public class MeasureProvider implements IMeasureProvider {
    /**
     * Left empty because the provider keeps no state of its own, so there is nothing to prepare
     * when it is initialised.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, boolean isOpenCard, View.OnClickListener closeListener) {
        // Joins one troubleshooting step per line from string resources: four lines for the card
        // case and five for the patch case, both starting with the Bluetooth-enable step.
        String tips;
        if (isOpenCard) {
            tips = App.get().getResources().getString(R.string.measure_bluetooth_enable) + "\n" +
                    App.get().getResources().getString(R.string.measure_check_card_open) + "\n" +
                    App.get().getResources().getString(R.string.measure_keep_phone_close_card) + "\n" +
                    App.get().getResources().getString(R.string.measure_restart_app_or_phone);
        } else {
            tips = App.get().getResources().getString(R.string.measure_bluetooth_enable) + "\n" +
                    App.get().getResources().getString(R.string.measure_check_patch_open) + "\n" +
                    App.get().getResources().getString(R.string.measure_patch_bluetooth_enable) + "\n" +
                    App.get().getResources().getString(R.string.measure_keep_patch_close_phone) + "\n" +
                    App.get().getResources().getString(R.string.measure_restart_app_or_phone5);
        }
        return showConnectFailDialog(fragmentManager, tips, closeListener);
    }

    @Override
    public BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, String tips, View.OnClickListener closeListener) {
        MeasureTipsDialogFragment dialog = MeasureTipsDialogFragment.newInstance();
        dialog.setContent(tips);
        dialog.setType(MeasureTipsDialogFragment.Type.CONNECT_FAIL);
        showDialogFragment(fragmentManager,dialog,closeListener);
        return dialog;
    }


    @Override
    public BaseDialogFragment showSimpleTextTipFragment(FragmentManager fragmentManager,String txt,View.OnClickListener closeListener) {
        MeasureTipsDialogFragment dialog = MeasureTipsDialogFragment.newInstance();
        dialog.setContent(txt);
        dialog.setType(MeasureTipsDialogFragment.Type.SIMPLE_TIP);
        showDialogFragment(fragmentManager,dialog,closeListener);
        return dialog;
    }

    /**
     * A dialog fresh from newInstance is not yet added, so it is committed in a new transaction;
     * the hidden and already-visible branches only matter if an added fragment is passed in.
     * commitAllowingStateLoss lets the commit go through after the host has saved its state
     * instead of throwing.
     */
    private void showDialogFragment(FragmentManager fragmentManager,MeasureTipsDialogFragment dialog,View.OnClickListener closeListener){
        dialog.setOnTipListener(new MeasureTipsDialogFragment.OnTipListener() {
            @Override
            public void onClose(MeasureTipsDialogFragment.Type type) {
                // The caller's listener runs before dismiss, while dialog.getView() still returns
                // the dialog's view; with a null listener the dialog simply closes.
                if (closeListener != null){
                    closeListener.onClick(dialog.getView());
                }
                dialog.dismiss();
            }
        });
        if (!dialog.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        } else {
            if (dialog.isHidden()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(dialog);
                transaction.commitAllowingStateLoss();
            } else {
                dialog.show();
            }
        }
    }
}
