/* Stand-in for the lib_zxing QR scanning library (com.uuzuche.lib_zxing, not served by any registry):
   the scanner screen. There is no camera here: the preview pictures are handed in through
   onPreviewFrame, decoded with zxing core like camera frames; after a code is read, decoding pauses
   until restartPreviewAndDecode. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean decoding = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * A picture of the camera preview. Pictures without a code are dropped, as camera frames are.
     *
     * @return true when a code was found in it
     */
    public boolean onPreviewFrame(Bitmap frame) {
        if (!decoding || frame == null) {
            return false;
        }
        Result result = CodeUtils.decode(frame);
        if (result == null) {
            return false;
        }
        handleDecode(result, frame);
        return true;
    }

    private void handleDecode(Result result, Bitmap barcode) {
        decoding = false;
        if (getArguments() != null && getArguments().getBoolean(CodeUtils.PLAY_BEEP)) {
            new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (analyzeCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(result.getText())) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
        }
    }

    /**
     * Starts reading codes again after a result.
     */
    public void restartPreviewAndDecode() {
        decoding = true;
    }
}
