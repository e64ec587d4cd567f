/*
 * Checks the feedback screen of a logged-in user, opened directly through IntentUtils. The first
 * test enters text, adds a picture and sends, then reads the stored feedback back from the stub
 * server. addPicture walks the permission dialog, grants the permissions, answers the gallery pick
 * with an image inserted into the media store, and idles so the list shows it. The second test
 * checks that the send button follows the text.
 */
package com.torvolio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.torvolio.common.utils.IntentUtils;
import com.torvolio.testing.Accounts;
import com.torvolio.testing.Await;
import com.torvolio.testing.BackendTestBase;
import com.torvolio.testing.Screens;
import com.torvolio.testing.Steps;
import com.torvolio.user.activity.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.Map;

/** Feedback, opened from "My": text, pictures from the gallery, submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends BackendTestBase {
    @Before
    @After
    public void closeScreens() {
        Steps.closeAll();
    }

    @Test
    public void feedbackWithTextAndAPictureIsSent() throws Exception {
        String phone = "13900000061";
        FeedbackActivity feedback = open(phone);
        // idContent wraps the input field, so the text is set on its EditText.
        feedback.binding.idContent.getEditText().setText("报告页面打不开");
        addPicture(feedback);
        // Two items: the "+" tile that addPicture clicks and the picture it added.
        assertEquals(2, feedback.binding.idPhotoRecyclerview.getAdapter().getItemCount());
        feedback.binding.idSend.performClick();
        Steps.awaitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The server stores the feedback after the toast, so the test waits until the record is
        // there.
        Await.idleUntil(() -> !server.data(phone, "feedback").isEmpty());
        Map<String, Object> sent = server.data(phone, "feedback").get(0);
        assertEquals("报告页面打不开", sent.get("content"));
        // screenshot1 holds the address of the uploaded picture under the release path, not the
        // local content Uri.
        assertTrue(String.valueOf(sent.get("screenshot1")).startsWith("https://vdpics.oss-cn-hangzhou.aliyuncs.com/release/"));
    }

    @Test
    public void sendIsOffWhileTheTextIsEmptyOrBlank() {
        FeedbackActivity feedback = open("13900000062");
        // Empty at first and blank with spaces only: send stays off until there is a non-blank
        // character.
        assertFalse(feedback.binding.idSend.isEnabled());
        feedback.binding.idContent.getEditText().setText("   ");
        assertFalse(feedback.binding.idSend.isEnabled());
        feedback.binding.idContent.getEditText().setText("好");
        assertTrue(feedback.binding.idSend.isEnabled());
        feedback.binding.idContent.getEditText().setText("");
        assertFalse(feedback.binding.idSend.isEnabled());
    }

    /**
     * Logs in and starts the app, so the feedback screen opens above Home.
     */
    private static FeedbackActivity open(String phone) {
        Accounts.logIn(server, phone);
        Steps.startLater();
        return Screens.open(IntentUtils::goToFeedback);
    }

    /** "+": the app asks for the permissions first, then the gallery gives back a picture. */
    private static void addPicture(FeedbackActivity feedback) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Child 0 of the photo list is the "+" tile.
        View add = feedback.binding.idPhotoRecyclerview.getChildAt(0).findViewById(R.id.id_imageview);
        add.performClick();
        // The first click only shows the dialog; its confirm makes the activity request
        // permissions, the first being CAMERA.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);
        // With both permissions granted, the second click goes straight to the gallery pick.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        add.performClick();
        // The pick intent is only recorded, so the test answers it itself.
        Intent pick = Screens.started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "screen.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts an image row into the media store and writes a few bytes to it, so the Uri has
        // content to read.
        Uri inGallery = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = app.getContentResolver().openOutputStream(inGallery)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        // Returns the pick result to the activity as the gallery would, with the inserted image as
        // data.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(inGallery));
        Screens.idle();
    }
}
