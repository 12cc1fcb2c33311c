/*
 * Plays one audio path at a time through a single MediaPlayer. Repeated requests for the same path
 * become pause and resume toggles, and each change is reported to an optional VoicePlayListener.
 * playSound is the entry point: it compares the path with curPath and either toggles through pause
 * and resume or loads the new path through play, which reuses the existing player via reset. An
 * optional Visualizer, bound to the player's audio session by setupVisualizer, is switched on
 * while audio plays and off on pause, completion and release. While it is on, it turns FFT
 * captures into barCount scaled magnitudes for a callback.
 */
package com.brarerio.android.vgbox.widget.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;

import java.io.IOException;
import java.util.Arrays;

public class MediaManager {
    private String TAG = MediaManager.class.getSimpleName();

    private MediaPlayer mMediaPlayer;
    /**
     * True after pause or completion; resume only restarts the player while it is true, and
     * playSound uses it to choose resume over pause for the current path.
     */
    private boolean isPause;
    private Visualizer mVisualizer;//可视化
    /**
     * Path most recently handed to play; null before the first call and "" after completion or
     * release. Because playSound compares with TextUtils.equals, a null path on a new manager
     * matches and goes to pause.
     */
    private String curPath;
    private VoicePlayListener mVoicePlayListener;

    /**
     * Notifies the listener if one is registered and clears state. Clearing curPath makes the next playSound
     * of the same path start over instead of resuming.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            //播放完成，通知监听并重置状态
            if (mVoicePlayListener != null) {
                mVoicePlayListener.onCompletion(mp);
            }
            isPause = true;
            curPath = "";
            if(mVisualizer != null) {
                mVisualizer.setEnabled(false);
            }
        }
    };

    public MediaManager() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
    }

    /**
     * The visualizer is enabled after the try block, only when setDataSource and prepare
     * succeed.
     */
    private void play(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        Debug.log(TAG, "play path:" + path);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset returns the existing player to idle so a new data source can be set on the
            // same player object the visualizer was created for.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    //出错时重置播放器
                    mMediaPlayer.reset();
                    // Returning false marks the error as unhandled, which under the MediaPlayer
                    // contract leads to the completion listener being called.
                    return false;
                }
            });

            //使用音乐音频流
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();


        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be opened or prepared is treated like a finished track: the
            // listener hears onCompletion, isPause becomes true and curPath is cleared, and the
            // early return keeps the visualizer off.
            onCompletionListener.onCompletion(mMediaPlayer);
            return;
        }
        if(mVisualizer != null) {
            mVisualizer.setEnabled(true);
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
            if (mVoicePlayListener != null) {
                mVoicePlayListener.onPauseCurVoice();
            }
        }
        // The visualizer is disabled even when nothing was playing.
        if(mVisualizer != null) {
            mVisualizer.setEnabled(false);
        }
    }

    public void playSound(String path) {
        //判断当前播放的音频和要播放的是否相同，相同，则为暂停或者播放的操作
        if (TextUtils.equals(curPath, path)) {
            if (isPause) {
                Debug.log(TAG, "执行恢复操作");
                resume();
            } else {
                Debug.log(TAG, "执行暂停操作");
                pause();
            }
            return;
        }

        //不相同，则切换播放音频
        isPause = false;
        // onChangeVoice fires before the new source is loaded, also when loading then fails.
        if (mVoicePlayListener != null) {
            mVoicePlayListener.onChangeVoice();
        }
        Debug.log(TAG, "执行播放操作");
        // curPath is set before play; play clears it again if preparing the path fails.
        curPath = path;
        play(path, onCompletionListener);
    }


    /**
     * After release, play creates a fresh player, but no visualizer exists again until
     * setupVisualizer is called.
     */
    public void release() {
        if(mVisualizer != null){
            mVisualizer.setEnabled(false);
            mVisualizer.release();
            mVisualizer = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        curPath = "";
        isPause = false;
    }

    public void resume() {
        // Only acts after pause or completion; after completion, start replays the finished source
        // from its beginning.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
            if (mVoicePlayListener != null) {
                mVoicePlayListener.onResumeCurVoice();
            }
        }
        if(mVisualizer != null){
            mVisualizer.setEnabled(true);
        }
    }

    /**
     * 设置Voice播放监听
     *
     * @param voicePlayListener 播放监听
     */
    public void setVoicePlayListener(VoicePlayListener voicePlayListener) {
        this.mVoicePlayListener = voicePlayListener;
    }

    /**
     * 播放音频回调的观察者
     */
    public interface VoicePlayListener {

        /**
         * 暂停播放当前音频
         */
        void onPauseCurVoice();

        /**
         * 恢复播放音频
         */
        void onResumeCurVoice();

        /**
         * 改变播放音频
         */
        void onChangeVoice();

        /**
         * 播放完成
         *
         * @param mp MediaPlayer
         */
        void onCompletion(MediaPlayer mp);
    }


    /**
     * 设置频谱可视化，计算多少个频段的振幅
     *
     * @param barCount 频段数量
     * @param mScale 振幅缩放除数，为0时输出全0
     * @param listener 频谱数据回调
     */
    public void setupVisualizer(final int barCount, final int mScale, final onFftDataCaptureListener listener){
        // Creates the player if release cleared it, so the visualizer has a session to bind to.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        //关联当前播放器的音频会话
        mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
        //禁用
        mVisualizer.setEnabled(false);
        // Uses the smallest capture size the device supports, which bounds how many bars the FFT
        // callback can fill.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
        // Requests captures at the highest supported rate with FFT data only; the visualizer stays
        // disabled until play or resume enables it.
        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                //根据傅里叶变换知识，得到 (N/2) + 1 个振幅的分组
                byte[] modelBytes = new byte[bytes.length / 2 + 1];
                // The first bar takes the absolute value of bytes[1]; later bars are magnitudes of
                // successive (real, imaginary) pairs starting at index 2.
                modelBytes[0] = (byte) Math.abs(bytes[1]);
                int n=1;
                // Each pass consumes two bytes, so barCount 4 reads indices 2 to 7 and fills
                // modelBytes[1] to [3]; barCount * 2 must not exceed the capture length.
                for (int i = 2; i < barCount * 2;) {
                    // hypot can exceed 127 and the byte cast then wraps, e.g. hypot(100, 100) ≈
                    // 141 becomes -115, which the clamp below turns into 0.
                    modelBytes[n] = (byte) Math.hypot(bytes[i++], bytes[i++]);
                    n++;
                }
                float[] model = new float[barCount];
                if(mScale!=0){
                    for (int i=0;i<barCount;i++) {
                        // A magnitude of 64 with mScale 16 gives 4.0.
                        model[i] = (float) modelBytes[i]/mScale;
                        model[i] = model[i]<0?0:model[i];
                    }
                }else{
                    Arrays.fill(model, 0);
                }
                listener.onFftCapture(model);
            }
        }, Visualizer.getMaxCaptureRate() , false, true);
    }


    /**
     * 频谱数据监听
     *
     */
    public interface  onFftDataCaptureListener {
        void onFftCapture(float[] fftData);
    }

}
