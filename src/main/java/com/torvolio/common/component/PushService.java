/*
 * Receives push messages from the Umeng SDK and, for a logged-in user, turns each into a system
 * notification whose tap opens SchemeFilterActivity with a deep-link URI picked by the payload's
 * extra.subType. The body JSON supplies the notification text through UMessage, while subType and
 * its id or url fields come from the nested extra object. After the notification, a
 * home-message-changed event goes out on the shared event bus; any exception while parsing or
 * routing is printed and the message is dropped.
 */
package com.torvolio.common.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvolio.common.R;
import com.torvolio.common.activity.common.SchemeFilterActivity;
import com.torvolio.common.bean.MessageEvent;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.common.utils.JSONUtils;
import com.ixlevia.common.utils.NotificationUtils;
import com.ixlevia.logger.Logger;

import java.net.URLEncoder;

import org.json.JSONObject;

public class PushService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        // Messages arriving while no user is logged in are discarded with no notification and no
        // event.
        if (!App.get().isLogined()) {
            return;
        }
        String msgBody = intent.getStringExtra("body");
        Logger.w("收到友盟推送了:",msgBody);
        try {
            JSONObject jsonObject = new JSONObject(msgBody);
            UMessage msg = new UMessage(jsonObject);
            String extra = JSONUtils.getString(msgBody, "extra", "");
            // With the default 0, an absent subType falls through to the final branch and opens
            // the main screen.
            int subType = JSONUtils.getInt(extra, "subType", 0);
            Intent route = new Intent(context, SchemeFilterActivity.class);
            if (subType == 20002) {
                String url = JSONUtils.getString(extra, "url", "");
                // The url is percent-encoded so that its own slashes, question mark and ampersands
                // stay inside the single url parameter of the deep link.
                route.setData(Uri.parse("ecg://www.ecgapp.example/common/web?url=" + URLEncoder.encode(url, "utf-8")));
            } else if (subType == 20007 || subType == 20003) {
                String orderId = JSONUtils.getString(extra, "subjectId", "");
                route.setData(Uri.parse("ecg://www.ecgapp.example/consult/activity/order_detail?orderId=" + orderId));
            } else if (subType == 20014) { //会诊结果查看
                String consultId = JSONUtils.getString(extra, "subjectId", "");
                route.setData(Uri.parse("ecg://www.ecgapp.example/consult/activity/consult_result?consultId=" + consultId));
            } else if (subType == 10009) {
                // The route gets no data URI in this branch, yet the notification below is still
                // built with it.
                EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.DOCKER_UPLOADING_DATA));
            } else {
                route.setData(Uri.parse("ecg://www.ecgapp.example/main/activity/main"));
            }
            // Truncating the current millisecond time to int gives each notification an id that
            // normally differs from the last one, so pushes stack instead of replacing each other.
            NotificationUtils.createNotification(R.mipmap.ic_launcher,
                    context.getString(R.string.app_name), msg.text, route, (int) System.currentTimeMillis());
            EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.HOME_MSG_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
