/*
 * Shares one recorder across the app. prepareAudio opens a new file in mDir and starts recording,
 * and it calls the registered OnAudioPrepare only once start has succeeded. Both release and
 * cancel go through releaseRecorder, which stops the recorder, frees it and nulls it, so calling
 * either a second time, or after a failed prepare, does nothing more. Only cancel also deletes the
 * file and clears mCurrentFilePath.
 */
package com.brarerio.android.vgbox.widget.voice;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * Records voice clips with MediaRecorder (AMR-NB) into files under one folder. prepareAudio
 * starts a new clip and tells OnAudioPrepare once recording runs; release stops it and keeps the
 * file; cancel stops it and deletes the file.
 */
public class AudioManager {

    private static AudioManager mInstance;

    private final String mDir;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;
    private boolean isPrepared;
    /**
     * Each setAudioState call replaces this, so only the listener registered last hears about the
     * next successful start.
     */
    private OnAudioPrepare mOnAudioPrepare;

    private AudioManager(String dir) {
        this.mDir = dir;
    }

    /**
     * One recorder for the whole app; the folder given first is kept.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    public void setAudioState(OnAudioPrepare onAudioPrepare) {
        this.mOnAudioPrepare = onAudioPrepare;
    }

    public void prepareAudio() {
        try {
            isPrepared = false;
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The random UUID name gives each clip its own file, so a clip kept earlier by release
            // is not overwritten.
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
            if (mOnAudioPrepare != null) {
                mOnAudioPrepare.hadPrepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure anywhere in setup frees the half-built recorder before hadPrepare is
            // reached, so the caller never sees recording begin.
            releaseRecorder();
        }
    }

    public void release() {
        releaseRecorder();
    }

    public void cancel() {
        releaseRecorder();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    private void releaseRecorder() {
        isPrepared = false;
        if (mMediaRecorder != null) {
            // stop throws a RuntimeException when no usable audio was captured, for example when
            // it is called right after start. Catching it lets the recorder still be released.
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public String getFilePath() {
        return mCurrentFilePath;
    }

    public interface OnAudioPrepare {
        void hadPrepare();
    }
}
