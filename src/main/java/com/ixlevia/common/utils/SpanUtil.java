/*
 * Collects text through appendText and keyword rules through setClickByKey, then build marks the
 * first occurrence of each keyword in the full text. Each marked keyword gets a span that sets its
 * color, underline and click handler. Keys are only matched when build runs, so text appended
 * after a key was added is still searched.
 */
package com.ixlevia.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字中的关键字设置颜色、下划线和点击事件
 * SpanUtil.newInstance().appendText("...").setClickByKey("key", false, color, listener).build(textView);
 */
public class SpanUtil {

    public interface OnSpanClickListener {
        /**
         * @param index 关键字的序号(按setClickByKey的调用顺序)
         */
        void onClick(int index, View v);
    }

    /**
     * Holds all appended text; build sets spans on it and then hands it to the TextView.
     */
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<KeySpan> keySpans = new ArrayList<>();

    public static SpanUtil newInstance() {
        return new SpanUtil();
    }

    public SpanUtil appendText(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * 关键字使用TextView的链接颜色
     */
    public SpanUtil setClickByKey(String key, boolean underline, OnSpanClickListener listener) {
        return addKey(key, underline, null, listener);
    }

    public SpanUtil setClickByKey(String key, boolean underline, int color, OnSpanClickListener listener) {
        return addKey(key, underline, color, listener);
    }

    private SpanUtil addKey(String key, boolean underline, Integer color, OnSpanClickListener listener) {
        // The list size before adding becomes the index passed to the listener, so the first key
        // gets 0.
        keySpans.add(new KeySpan(keySpans.size(), key, underline, color, listener));
        return this;
    }

    public void build(TextView textView) {
        String text = builder.toString();
        boolean clickable = false;
        for (KeySpan span : keySpans) {
            // Null or empty keys, and keys not found in the text, are skipped but keep their
            // index.
            if (span.key == null || span.key.isEmpty()) {
                continue;
            }
            // Only the first occurrence is styled: for key "ab" in "ab ab", the span covers 0 to
            // 2.
            int start = text.indexOf(span.key);
            if (start < 0) {
                continue;
            }
            builder.setSpan(span, start, start + span.key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A key with no listener is still styled, but on its own it does not turn on link
            // movement.
            clickable |= span.listener != null;
        }
        textView.setText(builder);
        if (clickable) {
            // LinkMovementMethod sends touches to the ClickableSpans, and the transparent
            // highlight hides the selection color while a key is pressed.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private static class KeySpan extends ClickableSpan {
        private final int index;
        private final String key;
        private final boolean underline;
        private final Integer color;
        private final OnSpanClickListener listener;

        KeySpan(int index, String key, boolean underline, Integer color, OnSpanClickListener listener) {
            this.index = index;
            this.key = key;
            this.underline = underline;
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onClick(index, widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // A null color falls back to the paint's linkColor, which comes from the TextView's
            // link text color.
            ds.setColor(color != null ? color : ds.linkColor);
            ds.setUnderlineText(underline);
        }
    }
}
