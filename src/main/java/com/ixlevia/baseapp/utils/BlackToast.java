/*
 * Shows a short toast with a custom black layout, built and shown on the main looper so callers on
 * any thread can use it. Each call inflates a fresh view and places the toast slightly above the
 * vertical centre of the screen.
 */
package com.ixlevia.baseapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.WmsBaseApp;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.UIUtils;

/**
 * 黑色toast，短时显示
 *
 */
public class BlackToast {
    private static Toast toastStart;
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());

    // can be called by any thread
    public static void show(final String message) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The empty check runs after posting, so an empty message is only a queued no-op.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                Context context = WmsBaseApp.get();
                View view = LayoutInflater.from(context).inflate(R.layout.layout_black_toast, null);
                TextView content = view.findViewById(R.id.id_message);
                content.setText(message);

                toastStart = new Toast(context);
                // 获取屏幕高度
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // The top offset is half the screen height minus 50dp. For a 1920-pixel display
                // with dip2px(50) returning 150, y = 960 - 150 = 810. Without a WindowManager the
                // default gravity stays.
                int height = 0;
                if (wm != null) {
                    height = wm.getDefaultDisplay().getHeight();
                    // 使toast显示在中间位置稍偏上
                    toastStart.setGravity(Gravity.TOP, 0, height / 2 - DensityUtils.dip2px(50));
                }

                toastStart.setDuration(Toast.LENGTH_SHORT);
                toastStart.setView(view);
                toastStart.show();
            }
        });
    }

    // can be called by any thread
    public static void show(int message) {
        show(UIUtils.getString(message));
    }
}
