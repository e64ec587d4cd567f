/*
 * Binds a powered-on new-type card through BindDeviceTest's binding flow, then opens My device
 * from the Me tab and checks the card's details fragment for its version, address and serial text.
 * The card is then unbound through the confirm dialog. The unbinding is checked in the app's
 * state, on the server, where getDeviceInfo gives null, and on Home, which shows the device
 * chooser again.
 */
package com.torvolio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvolio.common.component.App;
import com.torvolio.common.provider.IDeviceProvider;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.fragment.CardDetailFragment;
import com.torvolio.device.fragment.ChooseDeviceFragment;
import com.torvolio.ecgcard.connector.utils.CardType;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.stub.device.EcgCardDevice;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My device: what the server knows of the bound card, and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceTest extends BackendTestBase {
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void myDeviceShowsTheBoundCardAndUnbindsIt() {
        BindDeviceTest.phoneReady();
        EcgCardDevice card = new EcgCardDevice("C0:00:00:00:09:21", CardType.ECG_CARD_NEW);
        card.setVersion("V2.0.1");
        card.powerOn();
        HomeActivity home = BindDeviceTest.chooseCard(server, "13800000921");
        // Waits until the app marks a device as bound, so My device has a card to show.
        BindDeviceTest.passUntil(() -> App.get().isBindDevice());

        home.binding.mainTab.idTabMe.performClick();
        Screens.idle();
        MyDeviceActivity mine = Screens.open(Screens.fragment(home, MyFragment.class).getView().findViewById(R.id.id_my_device)::performClick);
        // The details fragment attaches only after My device has loaded the device info.
        Await.idleUntil(() -> Screens.fragment(mine, CardDetailFragment.class) != null);
        View detail = Screens.fragment(mine, CardDetailFragment.class).getView();
        // The version appears after the address does, so the test waits for it before reading the
        // rest.
        Await.idleUntil(() -> Screens.text(detail).contains("V2.0.1"));
        assertTrue(Screens.text(detail).contains("C0:00:00:00:09:21"));
        assertTrue(Screens.text(detail).contains("EC0000000921"));

        detail.findViewById(R.id.id_unbind).performClick();
        // The confirm button's id comes from the SweetAlert library's dialog layout.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Await.idleUntil(() -> !App.get().isBindDevice());
        // Unbinding clears the card flag as well as the bound flag.
        assertFalse(App.get().isCard());
        Await<com.torvolio.common.bean.DeviceInfoBean> info = new Await<>();
        RouterUtils.getProvider(IDeviceProvider.class).getDeviceInfo(info);
        // The server no longer has any device info for the account.
        assertNull(info.get());
        Screens.idle();
        // With nothing bound, Home shows the device chooser again.
        assertTrue(BindDeviceTest.shown(Screens.fragment(home, ChooseDeviceFragment.class)));
    }
}
