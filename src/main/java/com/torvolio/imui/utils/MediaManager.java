/*
 * Plays one audio file at a time through a shared MediaPlayer and reports playback progress and
 * completion to one listener. playSound stops any earlier playback, reuses or creates the player,
 * prepares it synchronously and starts it. It then starts a background thread that ticks once per
 * second while isPlaying holds and posts the elapsed seconds to the main thread. pause, resume and
 * stop flip isPlaying and isPause. release frees the player, so the next playSound builds a fresh
 * one.
 */
package com.torvolio.imui.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class MediaManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static MediaManager mInstance = new MediaManager();
    private static MediaPlayer mMediaPlayer;
    /**
     * resume restarts the player only while this is set, which pause and stop do.
     */
    private static boolean isPause;
    /**
     * Loop condition of the progress thread, so clearing it ends ticking within about a second.
     */
    private boolean isPlaying;
    /**
     * Whole seconds since the last playSound; pause and resume keep counting from where it
     * stopped.
     */
    private int playTime;
    private Thread timeThread;
    private OnRecordPlayListener onRecordPlayListener;
    private Handler mainHandler =new Handler(Looper.getMainLooper());

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return mInstance;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 播放音频
     */
    public void playSound(String path) {
        stop();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            //设置一个error监听器
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Reset returns the player to idle so a later playSound can set a new source;
                    // returning false also makes MediaPlayer call the completion listener.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // A reused player must be back in idle before setDataSource accepts a new path.
            mMediaPlayer.reset();
        }
        try {
            isPlaying = true;
            playTime = 0;
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(path);
            // prepare blocks until the file is ready; an exception here skips start and the
            // progress thread.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (onRecordPlayListener != null) {
                        isPlaying = false;
                        onRecordPlayListener.onPlayComplete();
                    }
                }
            });
            timeThread = new Thread(mProgressRunnable);
            timeThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            while (isPlaying) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Rechecked after the sleep so a pause during it adds no second: playing 3.5
                // seconds then pausing leaves playTime at 3.
                if (isPlaying) {
                    playTime++;
                    // Reads playTime when the post runs, on the main thread where the listener is
                    // called.
                    mainHandler.post(() -> {
                        if (onRecordPlayListener != null) {
                            onRecordPlayListener.onPlayProgress(playTime);
                        }
                    });
                }
            }
        }
    };

    public void stop() {
        isPlaying = false;
        if (timeThread != null) {
            // Interrupt cuts the sleep short so the loop sees isPlaying false at once.
            timeThread.interrupt();
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            isPause = true;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        isPlaying = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        isPlaying = true;
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
            // A new thread starts only if the old one has exited; after a short pause the
            // still-sleeping thread simply resumes counting.
            if (timeThread == null || !timeThread.isAlive()) {
                timeThread = new Thread(mProgressRunnable);
                timeThread.start();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 录音播放监听
     */
    public interface OnRecordPlayListener {
        /**
         * 录音播放完成
         */
        void onPlayComplete();

        /**
         * 录音播放中
         */
        void onPlayProgress(int time);
    }

    public void setOnRecordPlayListener(OnRecordPlayListener listener) {
        // The outgoing listener is told playback completed so its UI can reset before the new one
        // takes over.
        if (onRecordPlayListener != null) {
            onRecordPlayListener.onPlayComplete();
        }
        onRecordPlayListener = listener;
    }
}
