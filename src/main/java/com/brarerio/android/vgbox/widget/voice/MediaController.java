/*
 * Wraps one MediaPlayer that holds a single source path at a time and can feed an audio
 * Visualizer's FFT output to a listener as band levels scaled by maxValue. The constructor loads
 * the first path, and setCurrentSong swaps sources, restarting playback only when the play flag is
 * set. play and stop drive the player and, when enabled, the visualizer, keeping mPlayState in
 * step. setupVisualizer must run before the visualizer is enabled or the player starts with the
 * enable flag on, because those paths use mVisualizer directly.
 */
package com.brarerio.android.vgbox.widget.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;

public class MediaController implements PlayControl {

    private final MediaPlayer mPlayer;
    private Visualizer mVisualizer;
    private Context mContext;
    private volatile String mCurrentSong;
    /**
     * Requested play state. changeSong reads it to decide whether to stop and restart, and the FFT
     * callback reads it to choose between live levels and the fixed pattern.
     */
    private volatile boolean mPlayState = false;
    private boolean mVisualizerEnable = false;

    /**
     * A failed initial load is only printed, so the controller is then built with mCurrentSong
     * null.
     */
    public MediaController(Context context, String path, MediaPlayer.OnCompletionListener mOnCompletionListener) {
        mContext = context.getApplicationContext();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mOnCompletionListener);
        try {
            setCurrentSong(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * reset returns the player to its idle state, which setDataSource requires. prepare blocks
     * until the new source is ready, and playback restarts only if the flag says it was playing.
     */
    private synchronized void changeSong(String song) throws IOException {
        if (mPlayState) {
            mPlayer.stop();
        }
        mPlayer.reset();
        mPlayer.setDataSource(song);
        mPlayer.prepare();
        if (mPlayState)
            mPlayer.start();
    }

    public String getCurrentSong() {
        return mCurrentSong;
    }

    public int getDuration() {
        return mPlayer.getDuration();
    }

    public boolean getPlayState() {
        return mPlayState;
    }

    @Override
    public synchronized boolean play() {
        // Returns false when already playing and leaves mPlayState untouched.
        if (mPlayer.isPlaying()) return false;
        mPlayer.start();
        if (mVisualizerEnable)
            mVisualizer.setEnabled(true);
        mPlayState = true;
        return true;
    }

    public boolean playing() {
        return mPlayer.isPlaying();
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) mPlayer.release();
        if (mVisualizer != null) mVisualizer.release();
    }

    public String setCurrentSong(String path) throws IOException {
        // TextUtils.equals treats two nulls as equal, so repeating the current path does nothing.
        // On failure the path is cleared so that a later call with the same path retries.
        if (!TextUtils.equals(mCurrentSong, path)) {
            mCurrentSong = path;
            try {
                changeSong(mCurrentSong);
            } catch (IOException e) {
                mCurrentSong = null;
                throw e;
            }
        }
        return mCurrentSong;
    }

    /**
     * Only changes the flag and may disable the visualizer; it neither starts nor pauses the
     * player.
     */
    public void setPlayState(boolean playState) {
        mPlayState = playState;
        if (!mPlayState && mVisualizerEnable) {
            mVisualizer.setEnabled(false);
        }
    }

    public void setupVisualizer(final int bandCount, final int maxValue, final onFftDataCaptureListener listener) {
        mVisualizer = new Visualizer(mPlayer.getAudioSessionId());
        // Uses the smallest capture size the device supports.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
        Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                              int samplingRate) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft,
                                         int samplingRate) {
                // model[0] takes fft[1], and each later entry is the magnitude of one real and
                // imaginary pair. For example, with bandCount 4, i runs 2, 4, 6 and fills
                // model[1..3]. The fft array must hold at least bandCount*2 bytes.
                byte[] model = new byte[fft.length / 2 + 1];
                model[0] = (byte) Math.abs(fft[1]);
                int j = 1;
                for (int i = 2; i < bandCount * 2; ) {
                    model[j] = (byte) Math.hypot(fft[i], fft[i + 1]);
                    i = i + 2;
                    j++;
                }
                float[] mPoints = new float[bandCount];
                // A zero maxValue would divide by zero, so every band reads 0 instead.
                if (maxValue != 0) {
                    for (int i = 0; i < bandCount; i++) {
                        // For example, a model value of 64 with maxValue 128 gives 0.5, and the
                        // clamp below sets any negative byte value to 0.
                        mPoints[i] = (float) model[i] / maxValue;
                        mPoints[i] = mPoints[i] < 0 ? 0 : mPoints[i];
                    }
                } else {
                    Arrays.fill(mPoints, 0f);
                }
                // The pattern always has 11 entries, whatever bandCount is.
                if (!mPlayState) {
                    // fixed pattern shown while not playing
                    listener.onFftCapture(new float[]{1f, 0.33f, 0.67f, 1f, 0.33f, 0.67f, 0.33f, 1f, 0.33f, 1f, 0.33f});
                } else {
                    listener.onFftCapture(mPoints);
                }
            }
        };
        // Only FFT data is captured (waveform false, fft true), at the highest rate allowed.
        mVisualizer.setDataCaptureListener(captureListener,
                Visualizer.getMaxCaptureRate(), false, true);
        // Capture starts off and is switched on by play.
        mVisualizer.setEnabled(false);
    }

    @Override
    public synchronized boolean stop() {
        // Acts as a pause plus rewind to the start and returns false when nothing is playing.
        if (!mPlayer.isPlaying()) return false;
        mPlayer.pause();
        mPlayer.seekTo(0);
        if (mVisualizerEnable)
            mVisualizer.setEnabled(false);
        mPlayState = false;
        return true;
    }

    public void setVisualizerEnable(boolean visualizerEnable) {
        mVisualizerEnable = visualizerEnable;
        // While the player is idle, the new flag takes effect only at the next play or stop.
        if (mPlayer.isPlaying()) {
            mVisualizer.setEnabled(mVisualizerEnable);
        }
    }

    public interface onFftDataCaptureListener {
        void onFftCapture(float[] fft);
    }

}
