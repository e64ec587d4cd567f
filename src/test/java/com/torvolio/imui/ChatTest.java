package com.torvolio.imui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.common.utils.PreferenceUtils;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.imui.activity.ChatActivity;
import com.torvolio.imui.im.IMManager;
import com.torvolio.imui.im.IMType;
import com.torvolio.imui.im.message.EndSessionMessage;
import com.torvolio.imui.im.message.LongRangeReportMessage;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.report.ReportTest;
import com.torvolio.report.activity.NormalReportDetailsActivity;
import com.torvolio.service.activity.ConsultResultActivity;
import com.torvolio.service.activity.HistoryConsultActivity;
import com.torvolio.service.fragment.RecentConsultFragment;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Consults;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Chat with a doctor: opened from a consult, messages through the IM stand-in, history and session state from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends BackendTestBase {
    @After
    public void closeScreens() {
        Steps.closeAll();
        IMManager.getInstance().logout(); // as the account's logout does: the next test's account connects anew
        IMManager.getInstance().setAppbackground(false);
    }

    /** Home's service tab, then the consult that the recent list shows first; its chat once its history is read. */
    public static ChatActivity openConsult(HomeActivity home) {
        home.binding.mainTab.idTabService.performClick();
        RecyclerView list = Screens.fragment(home, RecentConsultFragment.class).getView().findViewById(R.id.id_recyclerview);
        Await.idleUntil(() -> list.getChildCount() > 0);
        ChatActivity chat = Screens.open(list.getChildAt(0)::performClick);
        Await.idleUntil(() -> chat.viewModel.hasGetHistoryMessage.get());
        return chat;
    }

    /** The list's item at this position as the chat's adapter binds it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) ((ViewGroup) chat.binding.idChatKeyboardLayout.getChildAt(0)).getChildAt(1)).setText(text);
        Steps.withText(chat, "发送").performClick();
    }

    /** What the connected user sent to this user, as the IM server keeps it, newest first. */
    static List<Message> conversation(String target) {
        List<Message> out = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message m : messages) {
                    if (m.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) out.add(m);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        return out;
    }

    static boolean sentToDoctor(int count) {
        List<Message> all = conversation(Consults.DOCTOR_IM);
        return all.size() == count && all.get(0).getSentStatus() == Message.SentStatus.SENT;
    }

    /** A text that the doctor sends in this consult. */
    static TextMessage doctorText(String text, long session) {
        TextMessage message = TextMessage.obtain(text);
        message.setExtra(String.valueOf(session));
        return message;
    }

    @Test
    public void messageSentInChatReachesDoctorAndHisReplyShows() {
        Accounts.logIn(server, "13800001301");
        long session = Consults.session(server, "13800001301", 0);
        // no IM token kept on the phone: the service tab gets the one the back end issues and connects with it
        IMManager.getInstance().logout();
        PreferenceUtils.setString("imtoken", "");
        ChatActivity chat = openConsult(HomeTest.startApp());
        assertEquals("请尽快发送您的问题和报告!", chat.binding.idTopTip.getText().toString());
        Await.idleUntil(() -> IMManager.getInstance().isConnected());
        assertFalse(PreferenceUtils.getString("imtoken").isEmpty());
        assertEquals(PreferenceUtils.getString("imtoken"), RongIMClient.getInstance().getCurrentUserId());

        send(chat, "医生您好，我最近心慌");
        Await.idleUntil(() -> sentToDoctor(1));
        TextMessage sent = (TextMessage) conversation(Consults.DOCTOR_IM).get(0).getContent();
        assertEquals("医生您好，我最近心慌", sent.getContent());
        assertEquals(String.valueOf(session), sent.getExtra());
        // the first message starts the consult on the server
        Await.idleUntil(() -> Long.valueOf(1).equals(((Number) server.data("13800001301", "sessions").get(0).get("status")).longValue()));

        assertTrue(RongIMClient.getInstance().receiveFrom(Consults.DOCTOR_IM, doctorText("请发一份心电报告", session)));
        RecyclerView list = chat.binding.idRecyclerview;
        Await.idleUntil(() -> Screens.text(list).contains("医生您好，我最近心慌|") && Screens.text(list).contains("请发一份心电报告|"));
        assertEquals(IMType.TEXT_SEND.ordinal(), list.getAdapter().getItemViewType(0));
        assertEquals(IMType.TEXT_RECEIVE.ordinal(), list.getAdapter().getItemViewType(1));
        list.performLongClick(); // on the list, not on a message: no copy menu
    }

    private static Map<String, Object> history(long id, String objectName, boolean fromDoctor, String content) {
        return Consults.row("messageId", id, "objectName", objectName, "fromUserId", fromDoctor ? Consults.DOCTOR_IM : "me",
                "toUserId", fromDoctor ? "me" : Consults.DOCTOR_IM, "createdTime", 1700000000000L + id * 1000, "content", content);
    }

    @Test
    public void historyShowsEachMessageTypeInItsLayout() {
        Accounts.logIn(server, "13800001302");
        Consults.session(server, "13800001302", 1, "summaryId", 55, "summary", "窦性心律，注意休息");
        server.data("13800001302", "sessions").get(0).put("history", new ArrayList<>(Arrays.asList(
                history(1, "RC:TxtMsg", false, "{\"content\":\"我的报告\"}"),
                history(2, "RC:ImgMsg", false, "{\"imageUri\":\"http://ecg-im.oss-cn-hangzhou.aliyuncs.com/chat/1.png\"}"),
                history(3, "RC:VcMsg", true, "{\"content\":\"\",\"duration\":5}"),
                history(4, "RC:FileMsg", false, "{\"name\":\"r.pdf\",\"size\":2000,\"fileUrl\":\"http://ecg.example/r.pdf\"}"),
                history(5, "CUSTOM:ConsultResultMsg", true, "{\"id\":\"55\"}"),
                history(6, "CUSTOM:LongTermReportResultMsg", true, "{\"reportId\":\"66\"}"),
                history(7, "CUSTOM:SystemNotification", true, "{\"content\":\"医生已接诊\"}"),
                history(8, "RC:TxtMsg", true, "{\"content\":\"好的\"}"))));
        ChatActivity chat = openConsult(HomeTest.startApp());
        RecyclerView list = chat.binding.idRecyclerview;
        Await.idleUntil(() -> list.getAdapter().getItemCount() == 8);
        IMType[] types = {IMType.TEXT_SEND, IMType.IMAGE_SEND, IMType.VOICE_RECEIVE, IMType.FILE_SEND, IMType.CONSULT_RESULT_RECEIVE,
                IMType.CONSULT_RESULT_RECEIVE, IMType.SYSTEM_MSG, IMType.TEXT_RECEIVE};
        for (int i = 0; i < types.length; i++) {
            assertEquals("item " + i, types[i].ordinal(), list.getAdapter().getItemViewType(i));
        }
        assertTrue(Screens.text(item(list, 0)).contains("我的报告|"));
        assertTrue(Screens.text(item(list, 2)).contains("5″|"));
        assertTrue(Screens.text(item(list, 3)).contains("2.0KB|"));
        assertTrue(Screens.text(item(list, 4)).contains("处理意见"));
        assertTrue(Screens.text(item(list, 5)).contains("报告结论"));
        assertTrue(Screens.text(item(list, 6)).contains("医生已接诊|"));

        View result = item(list, 4).findViewById(R.id.id_consult_layout);
        ConsultResultActivity page = Screens.open(result::performClick);
        Await.idleUntil(() -> Screens.text(page.binding.getRoot()).contains("窦性心律，注意休息"));
        assertTrue(Screens.text(page.binding.getRoot()).contains("王医生"));
    }

    @Test
    public void pullingDownLoadsOlderHistory() {
        Accounts.logIn(server, "13800001309");
        Consults.session(server, "13800001309", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= 25; i++) rows.add(history(i, "RC:TxtMsg", i % 2 == 0, "{\"content\":\"第" + i + "条\"}"));
        server.data("13800001309", "sessions").get(0).put("history", rows);
        ChatActivity chat = openConsult(HomeTest.startApp());
        RecyclerView list = chat.binding.idRecyclerview;
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(Screens.text(item(list, 0)).contains("第6条|"));

        list.scrollToPosition(0);
        Screens.idle();
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 120, 400, 700};
        for (int i = 0; i < ys.length; i++) {
            chat.binding.idRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        chat.binding.idRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 700, 0));
        Await.idleUntil(() -> list.getAdapter().getItemCount() == 25);
        assertTrue(Screens.text(item(list, 0)).contains("第1条|"));
        assertTrue(Screens.text(item(list, 5)).contains("第6条|"));
        assertFalse(chat.binding.idRefreshLayout.isRefreshing());
    }

    @Test
    public void failedSendOffersResendThatReachesDoctor() {
        Accounts.logIn(server, "13800001303");
        Consults.session(server, "13800001303", 1);
        ChatActivity chat = openConsult(HomeTest.startApp());
        RongIMClient.getInstance().disconnect();
        send(chat, "在吗");
        RecyclerView list = chat.binding.idRecyclerview;
        Await.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.id_send_fail).getVisibility() == View.VISIBLE);
        assertEquals(Message.SentStatus.FAILED, conversation(Consults.DOCTOR_IM).get(0).getSentStatus());

        App.get().connectIM();
        Await.idleUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        list.getChildAt(0).findViewById(R.id.id_send_fail).performClick();
        Await.idleUntil(() -> sentToDoctor(1));
        Await.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.id_send_fail).getVisibility() == View.GONE);
        assertEquals("在吗", ((TextMessage) conversation(Consults.DOCTOR_IM).get(0).getContent()).getContent());
    }

    @Test
    public void finishedConsultTakesNoMoreMessages() {
        Accounts.logIn(server, "13800001304");
        Consults.session(server, "13800001304", 2);
        HomeActivity home = HomeTest.startApp();
        home.binding.mainTab.idTabService.performClick();
        HistoryConsultActivity history = Screens.open(Screens.fragment(home, RecentConsultFragment.class).getView().findViewById(R.id.id_history)::performClick);
        RecyclerView list = Screens.fragment(history, RecentConsultFragment.class).getView().findViewById(R.id.id_recyclerview);
        Await.idleUntil(() -> list.getChildCount() > 0);
        ChatActivity finished = Screens.open(list.getChildAt(0)::performClick);
        Await.idleUntil(() -> finished.viewModel.hasGetHistoryMessage.get());
        assertEquals("本次咨询已结束!", finished.binding.idTopTip.getText().toString());
        assertEquals(View.GONE, finished.binding.idChatKeyboardLayout.getVisibility());
        assertEquals(View.VISIBLE, finished.binding.idConsultFinish.idConsultFinishLayout.getVisibility());
        closeScreens();

        Accounts.logIn(server, "13800001305");
        long session = Consults.session(server, "13800001305", 1);
        ChatActivity chat = openConsult(HomeTest.startApp());
        assertEquals(View.VISIBLE, chat.binding.idEndTimeLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.idChatKeyboardLayout.getVisibility());
        String json = "{\"profileId\":\"" + chat.viewModel.getChatInfoBean().getProfileId() + "\",\"extra\":\"" + session + "\"}";
        RongIMClient.getInstance().receiveFrom(Consults.DOCTOR_IM, new EndSessionMessage(json.getBytes(StandardCharsets.UTF_8)));
        Await.idleUntil(() -> chat.binding.idChatKeyboardLayout.getVisibility() == View.GONE);
        assertEquals("本次咨询已结束!", chat.binding.idTopTip.getText().toString());
        assertEquals(View.VISIBLE, chat.binding.idConsultFinish.idConsultFinishLayout.getVisibility());
    }

    /** The phone's media store, as the gallery hands a chosen picture back: one picture, its file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");
        private static File file;

        static void holds(File picture) {
            file = picture;
            ShadowContentResolver.registerProviderInternal("media", new Gallery());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (PICTURE.equals(uri)) cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pictureAndVoiceReachTheDoctor() throws Exception {
        Accounts.logIn(server, "13800001306");
        Consults.session(server, "13800001306", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openConsult(HomeTest.startApp());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo-1306.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.holds(photo);
        Steps.withText(chat, "+").performClick();
        Steps.withText(chat, "相册").performClick();
        Intent pick = Screens.started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // a picture that the media store no longer lists: nothing to send
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/2")));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.PICTURE));
        Await.idleUntil(() -> sentToDoctor(1));
        ImageMessage image = (ImageMessage) conversation(Consults.DOCTOR_IM).get(0).getContent();
        assertTrue(String.valueOf(image.getRemoteUri()), String.valueOf(image.getRemoteUri()).contains(".aliyuncs.com/"));

        Steps.withText(chat, "语音").performClick();
        View talk = Steps.withText(chat, "按住 说话");
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1600); // the recorder times the talk by the wall clock
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        Await.idleUntil(() -> sentToDoctor(2));
        assertTrue(((VoiceMessage) conversation(Consults.DOCTOR_IM).get(0).getContent()).getDuration() >= 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportSentFromItsDetailReachesTheDoctorWithItsSymptoms() throws Exception {
        Accounts.logIn(server, "13800001307");
        HomeTest.bindPatch("13800001307", 80, 50); // the report is of the bound device
        long session = Consults.session(server, "13800001307", 1);
        ReportTest.startLoggedIn();
        long id = ReportTest.measure(1700000000000L, 30, 75, 0);
        for (Map<String, Object> r : server.data("13800001307", "reports")) {
            if (((Number) r.get("reportId")).longValue() == id) r.putAll(Consults.row("label", "心慌;胸闷", "memo", "运动后"));
        }
        NormalReportDetailsActivity detail = Screens.open(() -> IntentUtils.goToNormalReportDetail(id));
        Await.idleUntil(() -> "一键发送给我的医生".equals(detail.binding.idConsultDoctor.getText().toString()));
        ChatActivity chat = Screens.open(detail.binding.idConsultDoctor::performClick); // the report's PDF is made, then its consult opens
        assertTrue(detail.isFinishing());
        assertEquals(session, chat.viewModel.sessionId);
        Await.idleUntil(() -> sentToDoctor(2));
        List<Message> sent = conversation(Consults.DOCTOR_IM);
        FileMessage file = (FileMessage) sent.get(1).getContent();
        assertTrue(String.valueOf(file.getMediaUrl()).endsWith(".pdf"));
        PdfReader reader = new PdfReader(file.getLocalPath().getPath());
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("75bpm"));
        reader.close();
        assertEquals("#心慌#，#胸闷#\n运动后", ((TextMessage) sent.get(0).getContent()).getContent());
        Await.idleUntil(() -> ((Number) server.data("13800001307", "sessions").get(0).getOrDefault("reportCount", 0)).longValue() == 1);
        Await.idleUntil(() -> Screens.text(chat.binding.idRecyclerview).contains(".pdf|"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doctorsLongRangeReportIsMadeIntoAPdfAndSentBack() throws Exception {
        String phone = "13800001310", data = "https://ecg-patch-private.oss-cn-shanghai.aliyuncs.com/release/long/2101.json";
        Accounts.logIn(server, phone);
        long session = Consults.session(server, phone, 1);
        // the long-range report that the back end's analysis left, its data file in storage
        server.putObject(data, ReportTest.longRangeData(2101, 2, 5).getBytes(StandardCharsets.UTF_8));
        server.data(phone, "longReports").add(ReportTest.row("reportId", 2101, "profileId", ProfileDB.getCurrentProfileId(), "time", 1700000000000L,
                "startTime", 1700000000000L, "duration", 86_400_000L, "status", 1, "filePath", data, "reportFilePath", data));
        ChatActivity first = openConsult(ReportTest.startLoggedIn());
        first.recreate(); // the phone is turned: a new screen on the same chat
        Screens.idle();
        ChatActivity chat = (ChatActivity) ActivityManager.currentActivity();
        Await.idleUntil(() -> chat != first && chat.binding.idRecyclerview.getAdapter() != null);

        String request = "{\"filePath\":\"" + data + "\",\"extra\":\"" + session + "\"}";
        assertTrue(RongIMClient.getInstance().receiveFrom(Consults.DOCTOR_IM, new LongRangeReportMessage(request.getBytes(StandardCharsets.UTF_8))));
        Await.idleUntil(() -> sentToDoctor(1));
        FileMessage file = (FileMessage) conversation(Consults.DOCTOR_IM).get(0).getContent();
        assertEquals(String.valueOf(session), file.getExtra());
        assertTrue(String.valueOf(file.getMediaUrl()).endsWith(".pdf"));
        PdfReader reader = new PdfReader(file.getLocalPath().getPath());
        assertEquals(1 + 2 + 1, reader.getNumberOfPages()); // the long-range PDF: summary, charts and events, tables
        reader.close();
        Await.idleUntil(() -> ((Number) server.data(phone, "sessions").get(0).getOrDefault("reportCount", 0)).longValue() == 1);
        RecyclerView list = chat.binding.idRecyclerview;
        Await.idleUntil(() -> list.getAdapter().getItemCount() == 1); // the request itself is not shown, the PDF sent is
        assertEquals(IMType.FILE_SEND.ordinal(), list.getAdapter().getItemViewType(0));
        long end = System.currentTimeMillis() + 2000;
        Await.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, conversation(Consults.DOCTOR_IM).size()); // once: the turned screen's callbacks went with it
    }

    @Test
    public void replyMarksHomeAndItsPushOpensTheChatItNames() throws Exception {
        Accounts.logIn(server, "13800001308");
        long session = Consults.session(server, "13800001308", 1);
        HomeActivity home = HomeTest.startApp();
        Await.idleUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // while Home is seen, a reply marks the service tab; no notification
        assertTrue(RongIMClient.getInstance().receiveFrom(Consults.DOCTOR_IM, doctorText("收到", session)));
        Await.idleUntil(() -> home.binding.mainTab.idBadgeView.getVisibility() == View.VISIBLE);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // the person leaves the app: what ActivityManager reports when no screen is seen (its static count of
        // started screens outlives a test, so the test hands the app the report)
        App.get().doAppStatusSwith(true);
        assertTrue(RongIMClient.getInstance().receiveFrom(Consults.DOCTOR_IM, doctorText("报告已看过", session)));
        Await.idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("报告已看过", shadowOf(shown).getContentText().toString());
        shown.contentIntent.send();
        ChatActivity chat = Screens.follow();
        Await.idleUntil(() -> chat.viewModel.hasGetHistoryMessage.get());
        assertEquals(session, chat.viewModel.sessionId);
        assertEquals("王医生", chat.viewModel.getChatInfoBean().getReceiveName());
    }
}
