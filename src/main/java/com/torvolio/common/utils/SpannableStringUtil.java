/*
 * Turns chosen keywords inside a text into colored, underlined, clickable spans on a TextView, and
 * reports a click by the keyword's index in the keys array.
 */
package com.torvolio.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvolio.common.R;

/**
 * 文字中的关键字加下划线并可点击（如：用户协议、隐私政策）
 */
public class SpannableStringUtil {

    public interface EventCallback {
        /**
         * @param position 点击的关键字下标
         */
        void itemClick(int position);
    }

    public static void dealUnderText(TextView textView, String text, EventCallback callback, String... keys) {
        SpannableString spannable = new SpannableString(text);
        // Read once from the view's context and captured by every span, so all keywords share the
        // main color.
        int color = ContextCompat.getColor(textView.getContext(), R.color.common_main);
        for (int i = 0; i < keys.length; i++) {
            // Only the first occurrence of each key gets a span; a key that is missing is skipped,
            // but the indices of the other keys stay unchanged.
            int start = text.indexOf(keys[i]);
            if (start < 0) {
                continue;
            }
            // Copied into a final local so each anonymous span reports its own index rather than
            // the loop's final value.
            final int position = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (callback != null) {
                        callback.itemClick(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, start, start + keys[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Removes the press highlight that would otherwise flash behind a tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, ClickableSpan onClick is never delivered from a plain
        // TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
