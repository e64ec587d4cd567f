/*
 * Drives the order screens against the test back end and checks both what the app shows and what
 * the server holds. unpaidOrder puts an unpaid order row into the server's data for one phone and
 * returns that same map. The tests read it, and one also changes it, to see or steer the server's
 * state. openOrder walks from the My page through the order list to the order's detail, and pay
 * picks a pay type in the pay dialog and confirms it. Each test logs in first, because unpaidOrder
 * reads the current profile id, and every test ends with all screens closed.
 */
package com.torvolio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.view.PayDialog;
import com.torvolio.imui.activity.ChatActivity;
import com.torvolio.main.MyPagesTest;
import com.torvolio.service.activity.OrderActivity;
import com.torvolio.service.activity.OrderDetailActivity;
import com.torvolio.service.activity.PaySuccessActivity;
import com.torvolio.service.activity.ServiceShopActivity;
import com.torvolio.service.provider.ServiceProvider;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Consults;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.testing.WeChatApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/** Orders that the server made, their details and payment (Alipay and WeChat Pay answer unpaid unless a test pays). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends BackendTestBase {
    @After
    public void closeScreens() {
        // Runs after every test, so the next test never finds screens left open by this one.
        Steps.closeAll();
    }

    /** An unpaid order of the current profile for a consult with the doctor, as the server makes it when the doctor accepts. */
    private static Map<String, Object> unpaidOrder(String phone) {
        Consults.doctor(server);
        long now = System.currentTimeMillis();
        // endTime is createdOn plus 86,400,000 ms, one day. orderNo holds the phone, for example
        // "NO13800001321", so each test's order is told apart. Status 1 is the unpaid state the
        // tests expect to stay put, 2 is paid and 3 is cancelled. Order id 81 is the id later
        // passed to notifyPaid and getPayOrderSignature.
        Map<String, Object> order = Consults.row("orderId", 81, "orderNo", "NO" + phone, "createdOn", now, "endTime", now + 86400_000L,
                "amount", 99.0, "orderContent", "图文咨询", "status", 1, "doctorId", Consults.DOCTOR, "profileId", ProfileDB.getCurrentProfileId(),
                "doctorName", "王医生", "serviceType", 2);
        // The map itself goes into the server's list, so the server's later changes show through
        // the returned map, and puts on it change what the server sees.
        server.data(phone, "orders").add(order);
        return order;
    }

    /** My, its orders, and the first order's details. */
    private static OrderDetailActivity openOrder() {
        // Screens.open performs the click and returns the activity it starts.
        OrderActivity orders = Screens.open(MyPagesTest.myPage().findViewById(com.torvolio.main.R.id.id_service_order)::performClick);
        RecyclerView list = orders.binding.idRecyclerview;
        // Waits until the list shows just the one order that unpaidOrder put in.
        Await.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(Screens.text(list).contains("待支付|"));
        // The detail of that single row is what each test pays or cancels.
        return Screens.open(list.getChildAt(0)::performClick);
    }

    /** Pays now with the pay type whose row has this id. */
    private static void pay(OrderDetailActivity detail, int payType) {
        detail.binding.idPayNow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog);
        // Cleared before the choice, so Screens.toast and shownToastCount see only what this
        // payment answers.
        ShadowToast.reset();
        dialog.findViewById(payType).performClick();
        // The pay-type row is clicked before the confirm button, so the dialog pays with that
        // type.
        dialog.findViewById(R.id.id_pay).performClick();
    }

    @Test
    public void unpaidOrderStaysUnpaidOnServerAndInApp() {
        Accounts.logIn(server, "13800001321");
        Map<String, Object> order = unpaidOrder("13800001321");
        OrderDetailActivity detail = openOrder();
        assertEquals("医生已通过申请，请尽快支付", detail.binding.idOrderStatus.getText().toString());

        // No answer is set up for PayTask, so Alipay answers as cancelled.
        pay(detail, R.id.id_alipay_layout);
        assertEquals("您取消了支付", Screens.toast());
        // WeChatApp.install is not called in this test, so WeChat Pay answers that WeChat is
        // missing or too old.
        pay(detail, R.id.id_wechat_layout);
        assertEquals("未安装微信或微信版本过低", Screens.toast());
        // Lets pending work run first, so a refresh of the order that came late would already show
        // in the asserts below.
        Screens.idle();
        assertEquals(1, order.get("status"));
        assertEquals("医生已通过申请，请尽快支付", detail.binding.idOrderStatus.getText().toString());
        assertTrue(Screens.text(detail.binding.getRoot()).contains("立即支付|"));
    }

    @Test
    public void paidOrderLeadsThroughPaySuccessToItsConsult() {
        Accounts.logIn(server, "13800001322");
        unpaidOrder("13800001322");
        OrderDetailActivity detail = openOrder();
        // A one-element array, because the lambda below may not assign a local variable but may
        // fill an array slot.
        long[] session = new long[1];
        // the person pays in the Alipay app, whose server tells the back end
        PayTask.answerNext("9000", () -> session[0] = server.notifyPaid("13800001322", 81));
        pay(detail, R.id.id_alipay_layout);
        assertEquals("支付成功", Screens.toast());
        // Screens.follow returns the pay-success screen the detail starts; the detail finishes as
        // it goes.
        PaySuccessActivity success = Screens.follow();
        assertTrue(detail.isFinishing());
        Screens.idle();
        // After idling, the success screen has started the chat with the session from notifyPaid
        // and finished itself.
        Intent chat = Screens.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(session[0], chat.getLongExtra("sessionId", 0));
        assertTrue(success.isFinishing());
        assertEquals(2, server.data("13800001322", "orders").get(0).get("status"));
    }

    @Test
    public void wechatPayLeadsToPaySuccessWhenPaidInWeChat() throws Exception {
        Accounts.logIn(server, "13800001325");
        Map<String, Object> order = unpaidOrder("13800001325");
        OrderDetailActivity detail = openOrder();
        // With WeChat installed, the pay reaches WeChat instead of failing with the not-installed
        // message.
        WeChatApp.install();
        pay(detail, R.id.id_wechat_layout);
        // A cancel answer from WeChat gives the same cancel toast as Alipay and leaves the order
        // unpaid.
        WeChatApp.answerPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您取消了支付", Screens.toast());
        assertEquals(1, order.get("status"));

        pay(detail, R.id.id_wechat_layout);
        // the person pays in WeChat, whose pay server tells the back end
        long session = server.notifyPaid("13800001325", 81);
        WeChatApp.answerPay(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", Screens.toast());
        PaySuccessActivity success = Screens.follow();
        Screens.idle();
        assertEquals(session, Screens.started().getLongExtra("sessionId", 0));
        assertTrue(success.isFinishing());
    }

    @Test
    public void payChosenAgainAfterNoSignaturePaysOnce() {
        Accounts.logIn(server, "13800001326");
        Map<String, Object> order = unpaidOrder("13800001326");
        OrderDetailActivity detail = openOrder();
        // With status 2 the server refuses to sign the order, so the first Alipay attempt ends in
        // the pay-failed toast.
        order.put("status", 2); // meanwhile the server takes no payment of it: no signature
        pay(detail, R.id.id_alipay_layout);
        Steps.awaitToast("支付失败");
        // Unpaid again, so the second attempt gets a signature and Alipay answers it as cancelled.
        order.put("status", 1);
        pay(detail, R.id.id_alipay_layout);
        assertEquals("您取消了支付", Screens.toast());
        // Idles for one real second, so any further answer still on its way has time to show.
        long end = System.currentTimeMillis() + 1000;
        Await.idleUntil(() -> System.currentTimeMillis() > end);
        // Since pay reset the toasts, a count of one means the second choice got just one answer.
        assertEquals(1, ShadowToast.shownToastCount()); // one payment, one answer
    }

    @Test
    public void cancelledOrderOffersNoPayment() {
        Accounts.logIn(server, "13800001323");
        Map<String, Object> order = unpaidOrder("13800001323");
        OrderDetailActivity detail = openOrder();
        // Cancelling opens a confirm dialog; its button is found by its text and clicked.
        detail.binding.idCancelOrderNotPay.performClick();
        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "马上取消", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // Waits until the detail shows the expired-order status; the server's cancel is
        // asynchronous.
        Await.idleUntil(() -> "订单已失效".equals(detail.binding.idOrderStatus.getText().toString()));
        // Read as a Number, so the check holds whether the server stored 3 as an Integer or a
        // Long.
        assertEquals(3L, ((Number) order.get("status")).longValue());
        // The pay-now button's parent row is hidden, so a cancelled order offers no way to pay.
        assertEquals(View.GONE, ((View) detail.binding.idPayNow.getParent()).getVisibility());
    }

    /** Calls a method of the shop page's "proton" JS bridge with one argument, as the page's script does. */
    private static void callJs(WebView page, String method, String arg) throws Exception {
        // The object the page registered under the name "proton", as the shop's web page would see
        // it.
        Object bridge = shadowOf(page).getJavascriptInterface("proton");
        Method m = bridge.getClass().getMethod(method, String.class);
        // Lets the call go through even when the bridge class is not public.
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    @Test
    public void shopPagesPayBridgeAnswersUnpaid() throws Exception {
        Accounts.logIn(server, "13800001324");
        Map<String, Object> order = unpaidOrder("13800001324");
        Steps.startLater();
        ServiceShopActivity shop = Screens.open(IntentUtils::goToServiceShop);
        Await.idleUntil(() -> Screens.fragment(shop, WebFragment.class) != null);
        // The WebView is the first child of the fragment's root view, where AgentWeb adds it
        // before any error view.
        WebView page = (WebView) ((ViewGroup) Screens.fragment(shop, WebFragment.class).getView().findViewById(R.id.id_rootview)).getChildAt(0);
        // Await serves as the callback that collects the signature for order 81 with pay type 2.
        Await<String> sign = new Await<>(); // the page gets the order's signature from the server
        new ServiceProvider().getPayOrderSignature(81, 2, sign);

        callJs(page, "alipay", sign.get());
        // No Alipay answer is set up, so the bridge reports a cancel to the page through
        // quickCallJs. That call is posted to the WebView, so the test idles until it runs.
        Await.idleUntil(() -> "javascript:payCancel()".equals(shadowOf(page).getLastEvaluatedJavascript()));
        callJs(page, "wechatPay", "{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"sign\":\"s1\"}");
        // The message reaches the page as one JSON-quoted string argument.
        Await.idleUntil(() -> "javascript:payFail(\"未安装微信或微信版本过低\")".equals(shadowOf(page).getLastEvaluatedJavascript()));
        // Neither bridge call changed the order on the server.
        assertEquals(1, order.get("status"));
    }
}
