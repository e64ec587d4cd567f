/*
 * Drives the health-profile screens reached from Home under Robolectric: the list opened from My,
 * the add and edit screen, and the first-time profile screen after registering. Results are
 * checked against the server's profiles data and the local ProfileDB. Helpers work widgets the way
 * a finger does. turn drags a WheelView with touch events, and pickBirthday works the date picker
 * dialog through its view tree. typeName and choose fill the add screen's rows. Saving and
 * switching finish asynchronously, so tests wait with Await.idleUntil on the server data, the
 * database or the screen finishing before they assert.
 */
package com.torvolio.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.widget.WheelView;

import com.ixlevia.baseapp.ui.view.CountEditText;
import com.torvolio.common.activity.common.SplashActivity;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.main.HomeTest;
import com.torvolio.main.activity.HomeActivity;
import com.torvolio.main.activity.MessageCenterActivity;
import com.torvolio.main.fragment.HomeFragment;
import com.torvolio.main.fragment.MyFragment;
import com.torvolio.profile.activity.FirstTimeAddProfileActivity;
import com.torvolio.profile.activity.ProfileAddActivity;
import com.torvolio.profile.activity.ProfileListActivity;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Health profiles: the list, adding, editing, deleting, switching and the first-time profile, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTestBase {
    /**
     * Runs after every test, so screens a test left open are closed before the next one starts.
     */
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    /**
     * Returns local midnight of the given day in epoch milliseconds, read in the JVM's default
     * time zone. Saved birthdays are compared with it exactly.
     */
    private static long day(String yyyyMMdd) {
        try {
            return new SimpleDateFormat("yyyyMMdd").parse(yyyyMMdd).getTime();
        } catch (java.text.ParseException e) {
            // A bad literal fails the test as an AssertionError instead of making callers handle
            // ParseException.
            throw new AssertionError(e);
        }
    }

    /** My, the tab of Home. */
    public static MyFragment my(HomeActivity home) {
        // Clicking the tab and idling attaches the fragment before it is looked up.
        home.binding.mainTab.idTabMe.performClick();
        Screens.idle();
        return Screens.fragment(home, MyFragment.class);
    }

    /** The profile list that My's profile manager opens. */
    private static ProfileListActivity openList(HomeActivity home) {
        return Screens.open(my(home).getView().findViewById(com.torvolio.main.R.id.id_profile_manager)::performClick);
    }

    /** The rows that the list shows, once it shows this many. */
    private static RecyclerView rows(ProfileListActivity list, int count) {
        RecyclerView rows = list.binding.idRecyclerview;
        // Each check idles first so the list is laid out. Both the adapter's count and the
        // laid-out children must match, since callers reach rows through getChildAt.
        Await.idleUntil(() -> {
            Screens.idle();
            return rows.getAdapter().getItemCount() == count && rows.getChildCount() == count;
        });
        return rows;
    }

    private static Map<String, Object> serverProfile(String phone, String name) {
        // Returns the first profile with that name in the server's data, or null. The map returned
        // is the server's own, so a change to it is seen by the app, as
        // homeStartTakesTheProfilesFromTheServer relies on.
        for (Map<String, Object> pr : server.data(phone, "profiles")) if (name.equals(pr.get("name"))) return pr;
        return null;
    }

    /** Turns a wheel by dragging it, as a finger does, until it shows the item at this index. */
    public static void turn(WheelView wheel, int index) {
        // All events share the down time t. Each move is timed t + i so the moves arrive in order,
        // and the release comes after every move.
        long t = SystemClock.uptimeMillis();
        float y = 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Moving the finger up by 4 px turns to higher indexes, and moving it down turns to lower
        // ones. The index is checked before every move, and 100_000 moves bound the loop if the
        // index is never reached.
        for (int i = 0; wheel.getSelectedIndex() != index && i < 100_000; i++) {
            y += wheel.getSelectedIndex() < index ? -4 : 4;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100_000, MotionEvent.ACTION_UP, 50, y, 0));
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // Depth-first, parents before children and children in order, so the first match in layout
        // order is returned, or null if there is none.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The choice "no"/"yes" (0/1) of the row with this title. */
    private static void choose(Activity screen, String title, int item) {
        ((ViewGroup) Steps.withText(screen, title).getParent()).getChildAt(item + 1).performClick();
    }

    /**
     * The name row's text field is found by the base library's id_right_text inside it.
     */
    private static void typeName(ProfileAddActivity add, String name) {
        ((EditText) add.binding.idName.findViewById(com.ixlevia.baseapp.R.id.id_right_text)).setText(name);
    }

    /** Picks the birthday in the date picker that the birthday row opens. */
    private static void pickBirthday(ProfileAddActivity add, int year, int month, int day) {
        add.binding.idChooseBirthday.performClick();
        // The picker is the last dialog shown. Its first WheelView in layout order is the year
        // wheel, and that wheel's parent holds year, month and day as children 0, 1 and 2.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        WheelView years = first(root, WheelView.class);
        ViewGroup wheels = (ViewGroup) years.getParent();
        // Indexes count from the first item. The year wheel starts at 1900, so 1960 is index 60.
        // Months and days start at 1, so their index is the value minus 1.
        turn(years, year - 1900);
        turn((WheelView) wheels.getChildAt(1), month - 1);
        // The day is turned last, after the month has set how many days there are.
        turn((WheelView) wheels.getChildAt(2), day - 1);
        ((ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0)).getChildAt(2).performClick(); // OK
    }

    @Test
    public void listShowsProfilesAndSwitchesTheCurrentOne() {
        Accounts.logIn(server, "13800000801");
        // Besides the main profile, a second profile with gender 2 is added on the server.
        Accounts.addProfile("妈妈", 2);
        HomeActivity home = HomeTest.startApp();
        ProfileListActivity list = openList(home);
        RecyclerView rows = rows(list, 2);
        // Screens.text joins a row's texts with |, so the row begins with the profile's name. The
        // main profile is named by the phone number.
        assertTrue(Screens.text(rows.getChildAt(0)).startsWith("13800000801|"));
        assertTrue(Screens.text(rows.getChildAt(0)).contains("主档案"));
        // The check mark shows on the current profile, which at first is the main one.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.id_check).getVisibility());
        assertTrue(Screens.text(rows.getChildAt(1)).startsWith("妈妈|(女，"));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.id_check).getVisibility());

        // Choosing a row makes that profile current, closes the list and moves isCurrent on the
        // server.
        rows.getChildAt(1).performClick();
        Await.idleUntil(() -> "妈妈".equals(ProfileDB.getCurrent().getName()));
        assertTrue(list.isFinishing());
        assertEquals(true, serverProfile("13800000801", "妈妈").get("isCurrent"));
        assertEquals(false, serverProfile("13800000801", "13800000801").get("isCurrent"));
        // My shows the new current profile's name.
        assertTrue(Screens.text(my(home).getView()).contains("妈妈"));
    }

    @Test
    public void addFromTheListSavesEveryFieldToServerAndDatabase() {
        Accounts.logIn(server, "13800000802");
        ProfileListActivity list = openList(HomeTest.startApp());
        rows(list, 1);
        ProfileAddActivity add = Screens.open(list.binding.idAddProfile::performClick);
        Steps.withText(add, "添加档案");
        typeName(add, "爸爸");
        add.binding.idChooseSex.getChildAt(2).performClick(); // 男
        pickBirthday(add, 1960, 3, 15);
        assertTrue(Screens.text(add.binding.idChooseBirthday).contains("1960"));
        // The medical history box is the first CountEditText on the add screen.
        first(add.getWindow().getDecorView(), CountEditText.class).getEditText().setText("高血压");
        // The three yes/no rows are saved as isCigarette 1, isAlcohol 0 and isLate 1. The server's
        // numbers are Longs, hence 1L and 0L.
        choose(add, "是否吸烟", 1);
        choose(add, "是否饮酒", 0);
        choose(add, "是否熬夜", 1);
        add.findViewById(com.torvolio.common.R.id.id_right_btn).performClick();
        Await.idleUntil(add::isFinishing);

        Map<String, Object> saved = serverProfile("13800000802", "爸爸");
        // The third child of the sex choice is saved as gender 1.
        assertEquals(1L, saved.get("gender"));
        assertEquals(day("19600315"), saved.get("birthday"));
        assertEquals("高血压", saved.get("medicalHistory"));
        assertEquals(1L, saved.get("isCigarette"));
        assertEquals(0L, saved.get("isAlcohol"));
        assertEquals(1L, saved.get("isLate"));
        // An added profile is not the main one.
        assertEquals(false, saved.get("isMain"));
        // The local copy is found by the server's profileId, so both stores hold the same profile.
        ProfileBean local = ProfileDB.getByProfileId((Long) saved.get("profileId"));
        assertEquals("爸爸", local.getName());
        assertEquals(day("19600315"), local.getBirthday());
        assertEquals("高血压", local.getMedicalHistory());
        // Once the list refreshes, it shows the new profile as its second row.
        assertTrue(Screens.text(rows(list, 2).getChildAt(1)).startsWith("爸爸|(男，"));
    }

    @Test
    public void birthdayDaysFollowTheChosenMonth() {
        Accounts.register(server, "13800000806");
        // A newly registered account opens the first-time profile screen once the app starts.
        Steps.startLater();
        FirstTimeAddProfileActivity first = Screens.follow();
        turn(first.binding.idDatePicker.findViewById(R.id.id_wheel_year), 1961 - 1900);
        // The day is turned before the month, so index 29 is chosen when the month changes.
        turn(first.binding.idDatePicker.findViewById(R.id.id_wheel_day), 29); // the 30th
        turn(first.binding.idDatePicker.findViewById(R.id.id_wheel_month), 1); // then February
        // 1961 is not a leap year, so moving from the 30th to February clamps the day to the 28th.
        assertEquals(day("19610228"), first.viewModel.profile.get().getBirthday());
    }

    @Test
    public void addChecksNameSexAndBirthdayInTurn() {
        Accounts.logIn(server, "13800000803");
        ProfileListActivity list = openList(HomeTest.startApp());
        rows(list, 1);
        ProfileAddActivity add = Screens.open(list.binding.idAddProfile::performClick);
        View save = add.findViewById(com.torvolio.common.R.id.id_right_btn);
        save.performClick();
        // Saving checks the name first, then the sex, then the birthday, with one toast at a time.
        Steps.awaitToast("请填写姓名");
        typeName(add, "小明");
        save.performClick();
        Steps.awaitToast("请选择性别");
        add.binding.idChooseSex.getChildAt(1).performClick(); // 女
        save.performClick();
        Steps.awaitToast("请选择出生日期");
        assertFalse(add.isFinishing());
        // None of the refused saves reached the server: only the main profile is there.
        assertEquals(1, server.data("13800000803", "profiles").size());
        pickBirthday(add, 2015, 6, 1);
        save.performClick();
        Await.idleUntil(add::isFinishing);
        // The second child of the sex choice is saved as gender 2.
        assertEquals(2L, serverProfile("13800000803", "小明").get("gender"));
    }

    @Test
    public void editFromMyChangesServerDatabaseAndMy() {
        Accounts.logIn(server, "13800000804");
        HomeActivity home = HomeTest.startApp();
        ProfileAddActivity edit = Screens.open(my(home).getView().findViewById(com.torvolio.main.R.id.id_profile_layout)::performClick);
        Steps.withText(edit, "编辑档案");
        // Edit mode starts with the current profile's data, and the main profile's name is the
        // phone number.
        assertEquals("13800000804", edit.binding.idName.getRightText());
        typeName(edit, "张三");
        edit.binding.idChooseSex.getChildAt(2).performClick();
        pickBirthday(edit, 1985, 12, 31);
        edit.findViewById(com.torvolio.common.R.id.id_right_btn).performClick();
        Await.idleUntil(edit::isFinishing);

        List<Map<String, Object>> onServer = server.data("13800000804", "profiles");
        // The server still has one profile, because editing changed the main profile in place.
        assertEquals(1, onServer.size());
        assertEquals("张三", onServer.get(0).get("name"));
        assertEquals(day("19851231"), onServer.get(0).get("birthday"));
        assertEquals("张三", ProfileDB.getCurrent().getName());
        // It stays main after the edit.
        assertTrue(ProfileDB.getCurrent().isMain());
        assertTrue(Screens.text(my(home).getView()).contains("张三"));
    }

    @Test
    public void deleteAsksFirstAndKeepsTheMainAndTheCurrentProfile() {
        Accounts.logIn(server, "13800000805");
        Accounts.addProfile("妈妈", 2);
        Accounts.addProfile("爸爸", 1);
        HomeActivity home = HomeTest.startApp();
        ProfileListActivity list = openList(home);
        RecyclerView rows = rows(list, 3);
        assertEquals(View.GONE, list.binding.idAddProfile.getVisibility()); // three at most

        rows.getChildAt(0).findViewById(R.id.id_delete).performClick();
        // Row 0 is the main profile, and deleting it is refused with a toast.
        Steps.awaitToast("主档案不能删除");
        rows.getChildAt(1).findViewById(R.id.id_delete).performClick();
        // Other rows ask first in a SweetAlert dialog, and its confirm button deletes the profile.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(ask.getWindow().getDecorView()).contains("确定删除该档案吗？"));
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        rows(list, 2);
        assertNull(serverProfile("13800000805", "妈妈"));
        // Two profiles also remain locally. With fewer than three, the add button is back.
        assertEquals(2, ProfileDB.count());
        assertEquals(View.VISIBLE, list.binding.idAddProfile.getVisibility());

        rows.getChildAt(1).performClick(); // 爸爸 becomes the current profile
        Await.idleUntil(() -> "爸爸".equals(ProfileDB.getCurrent().getName()));
        // Switching closed the list, so it is opened again.
        list = openList(home);
        rows = rows(list, 2);
        rows.getChildAt(1).findViewById(R.id.id_delete).performClick();
        // Row 1 is now current, so deleting it is refused.
        Steps.awaitToast("当前正在使用的档案不能删除");
        // Neither refusal removed anything on the server.
        assertEquals(2, server.data("13800000805", "profiles").size());
    }

    @Test
    public void leavingTheFirstTimeProfileLogsOut() {
        Accounts.register(server, "13800000807");
        Steps.startLater();
        FirstTimeAddProfileActivity first = Screens.follow();
        // Leaving this screen without saving logs out and returns to the splash screen.
        first.binding.idBack.performClick();
        assertEquals(SplashActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertFalse(App.get().isLogined());
        // No profile is kept locally after logging out.
        assertEquals(0, ProfileDB.count());
    }

    @Test
    public void homeStartTakesTheProfilesFromTheServer() {
        Accounts.logIn(server, "13800000808");
        Accounts.addProfile("妈妈", 2);
        Map<String, Object> mom = serverProfile("13800000808", "妈妈");
        mom.put("name", "外婆"); // renamed on another phone
        HomeActivity home = HomeTest.startApp();
        // Starting Home fetches the profiles, so the local row with the same profileId takes the
        // new name.
        Await.idleUntil(() -> "外婆".equals(ProfileDB.getByProfileId((Long) mom.get("profileId")).getName()));
        assertTrue(Screens.text(rows(openList(home), 2).getChildAt(1)).startsWith("外婆|"));
    }

    @Test
    public void messagesFollowTheSwitchedProfile() {
        Accounts.logIn(server, "13800000809");
        Accounts.addProfile("妈妈", 2);
        List<Map<String, Object>> messages = server.data("13800000809", "messages");
        // Map.of is immutable, so each message is copied into a HashMap the server can change. One
        // message belongs to the main profile and one to the second.
        messages.add(new HashMap<>(Map.of("messageId", 1, "profileId", ProfileDB.getMain().getId(), "title", "我的消息", "time", 1000L)));
        messages.add(new HashMap<>(Map.of("messageId", 2, "profileId", serverProfile("13800000809", "妈妈").get("profileId"), "title", "妈妈的消息", "time", 2000L)));
        HomeActivity home = HomeTest.startApp();
        // Switches to the second profile before the message center is opened.
        rows(openList(home), 2).getChildAt(1).performClick();
        Await.idleUntil(() -> "妈妈".equals(ProfileDB.getCurrent().getName()));
        MessageCenterActivity center = Screens.open(my(home).getView().findViewById(com.torvolio.main.R.id.id_msg)::performClick);
        // Only the current profile's message is listed.
        Await.idleUntil(() -> center.binding.idRecyclerview.getAdapter().getItemCount() == 1);
        Screens.idle();
        assertTrue(Screens.text(center.binding.idRecyclerview).startsWith("妈妈的消息|"));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        Accounts.logIn(server, "13800000810");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = HomeTest.startApp();
        ProfileAddActivity edit = Screens.open(my(home).getView().findViewById(com.torvolio.main.R.id.id_profile_layout)::performClick);
        edit.binding.idAvatar.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 选择本地照片
        Intent pick = Screens.started();
        // Choosing the local photo starts a gallery pick.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "me.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A 400 by 300 JPEG is written into the media store Robolectric provides. Its Uri is then
        // returned as the pick's result.
        Uri inGallery = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = app.getContentResolver().openOutputStream(inGallery)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(inGallery));
        // The edit screen then starts uCrop with the picked image. Whatever result the cropper
        // holds after setup is handed back to the edit screen.
        Intent crop = Screens.started();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the profile in the edit screen's view model has an avatar.
        Await.idleUntil(() -> edit.binding.getViewModel().profile.get().getAvatar() != null);
        edit.binding.idChooseSex.getChildAt(1).performClick(); // the stand-in's first profile has neither sex nor birthday
        pickBirthday(edit, 1990, 1, 1);
        edit.findViewById(com.torvolio.common.R.id.id_right_btn).performClick();
        Await.idleUntil(edit::isFinishing);
        String saved = (String) server.data("13800000810", "profiles").get(0).get("avatar");
        // The saved avatar must be a full image URL whose path holds a four-digit and a two-digit
        // folder and two numeric parts, ending in .jpg. The failure message shows the value.
        assertTrue(saved, saved.matches("https://vdpics\\.oss-cn-hangzhou\\.aliyuncs\\.com/avatar/\\d{4}/\\d\\d/\\d+/\\d+\\.jpg"));
        // The current local profile holds the same URL.
        assertEquals(saved, ProfileDB.getCurrent().getAvatar());
    }

    @Test
    public void homeOfACardOwnerOpensTheListFromItsSwitcher() {
        Accounts.logIn(server, "13800000811");
        // A device of type 2 is bound to the account, and the second login returns it.
        Accounts.addDevice("13800000811", "C0:00:00:00:08:11", "BLE_ECG", "1.0", 2);
        Accounts.logInAgain("13800000811");
        HomeActivity home = HomeTest.startApp();
        Button switcher = Screens.fragment(home, HomeFragment.class).getView().findViewById(com.torvolio.main.R.id.id_switch_profile);
        // For this account, Home's own fragment shows the profile switcher, which opens the list
        // with its one profile.
        assertEquals(View.VISIBLE, switcher.getVisibility());
        rows(Screens.open(switcher::performClick), 1);
    }

    @Test
    public void savingAProfileDeletedElsewhereShowsTheServersAnswerAndStays() {
        Accounts.logIn(server, "13800000812");
        Accounts.addProfile("妈妈", 2);
        HomeActivity home = HomeTest.startApp();
        rows(openList(home), 2).getChildAt(1).performClick();
        Await.idleUntil(() -> "妈妈".equals(ProfileDB.getCurrent().getName()));
        Map<String, Object> mom = serverProfile("13800000812", "妈妈");
        server.data("13800000812", "profiles").remove(mom); // deleted on another phone
        ProfileAddActivity edit = Screens.open(my(home).getView().findViewById(com.torvolio.main.R.id.id_profile_layout)::performClick);
        typeName(edit, "外婆");
        edit.findViewById(com.torvolio.common.R.id.id_right_btn).performClick();
        // The save fails with the server's message naming the missing profileId, and the edit
        // screen stays open.
        Steps.awaitToast("记录不存在: profileId=" + mom.get("profileId"));
        assertFalse(edit.isFinishing());
    }
}
