/*
 * Drives the service screens end to end under Robolectric against the test server. Each test logs
 * in a fresh account and seeds consults, hospitals, doctors or reports into the server's data. It
 * then opens screens by clicks or IntentUtils calls, with Screens.open building whatever activity
 * the app started. Await.idleUntil pumps the main looper until the server's asynchronous answers
 * are drawn, and the tests assert on rendered text, loaded URLs, toasts and the server's stored
 * rows. The server is shared by the whole class, so each test uses its own phone number to keep
 * its rows apart.
 */
package com.torvolio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.common.component.App;
import com.torvolio.common.fragment.common.WebFragment;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.imui.ChatTest;
import com.torvolio.imui.activity.ChatActivity;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.fragment.ServiceFragment;
import com.torvolio.service.activity.ApplyPhoneCallActivity;
import com.torvolio.service.activity.ApplyPhoneCallSuccessActivity;
import com.torvolio.service.activity.DoctorListActivity;
import com.torvolio.service.activity.HistoryConsultActivity;
import com.torvolio.service.activity.HospitalDetailsActivity;
import com.torvolio.service.activity.LongRangeReportResultActivity;
import com.torvolio.service.activity.ServiceShopActivity;
import com.torvolio.service.fragment.RecentConsultFragment;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Consults;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service tab: recent consults, hospitals and their doctors, consult history, the service shop; phone call-back and results. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest extends BackendTestBase {
    /**
     * JUnit calls this after every test, including failed ones, so Steps.closeAll runs before the
     * next test starts.
     */
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /**
     * Pumps the main looper until the list has laid out at least one child, so callers can read
     * its text or click its rows at once. Await.idleUntil throws "timed out" after 10 s if the
     * list stays empty.
     */
    private static RecyclerView shownList(View root, int id) {
        RecyclerView list = root.findViewById(id);
        Await.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * WebFragment puts its WebView as the first child of its id_rootview container. This assumes
     * the fragment exists and has a view, so callers wait for the fragment before calling it.
     */
    private static WebView webView(FragmentActivity page) {
        WebFragment web = Screens.fragment(page, WebFragment.class);
        return (WebView) ((ViewGroup) web.getView().findViewById(R.id.id_rootview)).getChildAt(0);
    }

    @Test
    public void serviceTabShowsConsultsHospitalsDoctorsAndHistory() {
        Accounts.logIn(server, "13800001311");
        // Two consults for the current profile, one with status 1 (consulting) and one with status
        // 2 (finished). Their ids are the phone's last four digits times ten plus the row count,
        // here 1311*10+0 = 13110 and 13111.
        Consults.session(server, "13800001311", 1);
        Consults.session(server, "13800001311", 2);
        HomeActivity home = HomeTest.startApp();
        home.binding.mainTab.idTabService.performClick();
        View recent = Screens.fragment(home, RecentConsultFragment.class).getView();
        RecyclerView consults = shownList(recent, R.id.id_recyclerview);
        // The recent list shows only the consulting session; the finished one is expected on the
        // history page below.
        assertEquals(1, consults.getAdapter().getItemCount());
        assertTrue(Screens.text(consults).contains("王医生"));
        assertTrue(Screens.text(consults).contains("咨询中，"));

        RecyclerView hospitals = shownList(recent, R.id.id_hospital_list);
        assertTrue(Screens.text(hospitals).contains("市第一医院"));
        // The details button on the first hospital row opens the hospital page, which shows the
        // introduction that Consults.doctor seeded.
        HospitalDetailsActivity details = Screens.open(hospitals.getChildAt(0).findViewById(R.id.id_details)::performClick);
        assertEquals("三级甲等综合医院", details.binding.idName.getText().toString());
        // Clicking the row itself, rather than its details button, opens that hospital's doctor
        // list.
        DoctorListActivity doctors = Screens.open(hospitals.getChildAt(0)::performClick);
        RecyclerView doctorList = shownList(doctors.binding.getRoot(), R.id.id_recyclerview);
        // Screens.text puts "|" after each visible TextView's text, so these checks pin adjacent
        // fields: the name followed by the title, the specialty label, and the formatted price.
        assertTrue(Screens.text(doctorList), Screens.text(doctorList).contains("王医生|主任医师|"));
        assertTrue(Screens.text(doctorList).contains("擅长:心律失常|"));
        assertTrue(Screens.text(doctorList).contains("¥ 99.00|"));

        // The history page reuses RecentConsultFragment and shows only the finished consult.
        HistoryConsultActivity history = Screens.open(recent.findViewById(R.id.id_history)::performClick);
        RecyclerView finished = shownList(Screens.fragment(history, RecentConsultFragment.class).getView(), R.id.id_recyclerview);
        assertEquals(1, finished.getAdapter().getItemCount());
        assertTrue(Screens.text(finished).contains("已结束|"));
    }

    @Test
    public void serviceShopLoadsTheServersShopPage() {
        Accounts.logIn(server, "13800001312");
        HomeActivity home = HomeTest.startApp();
        home.binding.mainTab.idTabService.performClick();
        // Scrolling the service pager to page 2 brings in a WebFragment. The test waits for both
        // the fragment and its WebView before it reads the loaded URL.
        Screens.fragment(home, ServiceFragment.class).scollToPage(2);
        Await.idleUntil(() -> Screens.fragment(home, WebFragment.class) != null && webView(home) != null);
        // The tab's page carries deviceType=-1 and the logged-in uid. The shop opened below with
        // goToServiceShop(1) loads the same page with deviceType=1.
        String url = "http://www.vendor.example/ecg-help/serviceShop.html?deviceType=-1&uid=" + App.get().getApiUid();
        Await.idleUntil(() -> url.equals(shadowOf(webView(home)).getLastLoadedUrl()));

        ServiceShopActivity shop = Screens.open(() -> IntentUtils.goToServiceShop(1));
        Await.idleUntil(() -> Screens.fragment(shop, WebFragment.class) != null);
        assertEquals("http://www.vendor.example/ecg-help/serviceShop.html?deviceType=1&uid=" + App.get().getApiUid(),
                shadowOf(webView(shop)).getLastLoadedUrl());
    }

    @Test
    public void phoneCallBackFromTheChatNeedsCallsLeftAndANumber() {
        Accounts.logIn(server, "13800001313");
        // phoneLeft 1 gives the consult a single call-back, so the first apply succeeds and the
        // second is refused.
        Consults.session(server, "13800001313", 1, "phoneLeft", 1);
        ChatActivity chat = ChatTest.openConsult(HomeTest.startApp());
        ApplyPhoneCallActivity apply = Screens.open(chat.findViewById(R.id.id_phone_consult)::performClick);
        // The call info reaches the view model asynchronously, so the test waits for it before
        // reading the pre-filled phone, which is the account's own number.
        Await.idleUntil(() -> apply.viewModel.phoneCallInfo.get() != null);
        assertEquals("13800001313", apply.binding.idPhone.getText().toString());
        assertEquals("王医生", apply.binding.idDoctorName.getText().toString());

        // An empty number gets a toast naming the missing mobile parameter, and no success screen
        // opens.
        apply.binding.idPhone.setText("");
        apply.binding.idApply.performClick();
        assertEquals("缺少参数: mobile", Screens.toast());
        apply.binding.idPhone.setText("13900001313");
        ApplyPhoneCallSuccessActivity done = Screens.open(apply.binding.idApply::performClick);
        assertTrue(done.binding.idTips.getText().toString().contains("请注意接收 13900001313 的来电"));
        // The server's session row stores the edited number, not the account's number.
        assertEquals("13900001313", server.data("13800001313", "sessions").get(0).get("phoneMobile"));

        // A second apply from the same chat, after the only call has been used, gets the used-up
        // string resource as a toast.
        ApplyPhoneCallActivity again = Screens.open(chat.findViewById(R.id.id_phone_consult)::performClick);
        Await.idleUntil(() -> again.viewModel.phoneCallInfo.get() != null);
        again.binding.idApply.performClick();
        Steps.awaitToast(again.getString(R.string.service_phone_call_use_up));
        // The value is read through Number because the stored count may be an Integer or a Long.
        assertEquals(0L, ((Number) server.data("13800001313", "sessions").get(0).get("phoneLeft")).longValue());
    }

    @Test
    public void longRangeReportResultShowsTheServersConclusion() {
        Accounts.logIn(server, "13800001314");
        Consults.doctor(server);
        // A long-range report row with id 66 for this account. It embeds the seeded doctor's row
        // as its doctor.
        server.data("13800001314", "longReports").add(Consults.row("reportId", 66, "time", 1700000000000L, "result", "未见明显异常",
                "reportFilePath", "http://ecg.example/long/66", "doctor", server.data(null, "doctors").get(0)));
        Steps.startLater();
        LongRangeReportResultActivity page = Screens.open(() -> IntentUtils.goToLongRangeReportConsult(false, 66));
        // The test waits until the server's result text is drawn, then checks for the doctor's
        // name, which comes from the embedded doctor row.
        Await.idleUntil(() -> Screens.text(page.binding.getRoot()).contains("未见明显异常"));
        assertTrue(Screens.text(page.binding.getRoot()).contains("王医生"));
    }
}
