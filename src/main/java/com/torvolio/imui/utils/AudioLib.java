/*
 * Records microphone audio to AMR-NB files through one shared MediaRecorder and reports a loudness
 * level every 100 ms on the main thread. A caller gets a file path from generatePath and calls
 * start. It then ends with complete or cancel. complete returns whole seconds, or -1 and deletes
 * the file when the recording is too short or failed. cancel always deletes the file. Both pass
 * through release, which stops the polling before it frees the recorder.
 */
package com.torvolio.imui.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.logger.Logger;

import java.io.File;

/**
 * 语音消息录音(AMR)
 */
public class AudioLib {
    /**
     * Created eagerly, so every caller shares one recorder, path and listener, and a new start
     * ends any earlier recording.
     */
    private static final AudioLib mInstance = new AudioLib();
    /**
     * 最短录音时间(ms)
     */
    private static final int MIN_DURATION = 1000;
    /**
     * Bound to the main looper, so the volume task and its listener calls run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private String mPath;
    private long mStartTime;
    private OnVolumeListener mListener;

    public interface OnVolumeListener {
        void onVolume(double db);
    }

    private AudioLib() {
    }

    public static AudioLib getInstance() {
        return mInstance;
    }

    public String generatePath(Context context) {
        // Uses the internal cache directory when the external cache directory is null.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "voice");
        dir.mkdirs();
        // The name is the current millisecond, so two calls within the same millisecond return the
        // same path.
        return new File(dir, System.currentTimeMillis() + ".amr").getPath();
    }

    public boolean isPlaying(String path) {
        return path != null && MediaManager.getInstance().isPlaying();
    }

    public void stopPlay() {
        MediaManager.getInstance().stop();
    }

    public void start(String path, OnVolumeListener listener) {
        // Stops and frees any recording still running before the fields are reused. That earlier
        // file is not deleted.
        release();
        mPath = path;
        mListener = listener;
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, start. A different order throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            // Set only after start succeeds. complete measures the duration from this moment.
            mStartTime = System.currentTimeMillis();
            mHandler.post(mVolumeTask);
        } catch (Exception e) {
            Logger.w("录音失败:", e.getMessage());
            // Leaves mRecorder null, so a later complete returns -1.
            release();
        }
    }

    private final Runnable mVolumeTask = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            // getMaxAmplitude returns the peak since the previous call, and 20·log10 turns it into
            // a level. For example, 1000 gives 60 and 32767 gives about 90.3. Values of 0 or 1
            // report 0, which avoids log10(0).
            int amplitude = mRecorder.getMaxAmplitude();
            if (mListener != null) {
                mListener.onVolume(amplitude > 1 ? 20 * Math.log10(amplitude) : 0);
            }
            // Repeats every 100 ms until release removes it or mRecorder becomes null.
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * 取消录音，删除文件
     */
    public void cancel() {
        release();
        if (mPath != null) {
            new File(mPath).delete();
        }
    }

    /**
     * 结束录音
     *
     * @return 录音时长(秒)，时间过短或录音失败时返回-1
     */
    public int complete() {
        // Read before release sets mRecorder to null. This is what tells a failed start apart from
        // a short recording.
        boolean recorded = mRecorder != null;
        long duration = System.currentTimeMillis() - mStartTime;
        release();
        if (!recorded || duration < MIN_DURATION) {
            if (mPath != null) {
                new File(mPath).delete();
            }
            return -1;
        }
        // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2. The 1000 ms floor
        // keeps the result at least 1.
        return (int) Math.round(duration / 1000.0);
    }

    private void release() {
        mHandler.removeCallbacks(mVolumeTask);
        if (mRecorder != null) {
            try {
                // stop can throw, for example when almost no audio was captured. The exception is
                // ignored so the recorder is still released.
                mRecorder.stop();
            } catch (Exception ignored) {
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
