/*
 * A TextView that stays hidden except while a recording runs, when it shows the cancel hint. The
 * caller drives it through onPressToSpeakBtnTouch. Pressing starts recording into a new AMR file
 * in the cache directory. Moving updates the hint according to whether the finger is above the
 * button. Lifting either discards the recording, or stops it and hands the file path and its
 * length in whole seconds to the callback. recorder, voiceFile and startTime are shared across
 * calls, and recorder is null whenever no recording is running.
 */
package com.brarerio.android.vgbox.im.widgets;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message while the press-to-speak button is held, showing that it records; on
 * release the recording is handed to the callback, a slide off the button cancels it.
 */
public class ImVoiceRecorderView extends TextView {

    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so changes to the wall clock don't affect the length.
     */
    private long startTime;

    public interface ImVoiceRecorderCallback {
        /**
         * @param voiceTimeLength the length in seconds
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public ImVoiceRecorderView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public ImVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public ImVoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    /**
     * Handles the touches of the press-to-speak button.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, ImVoiceRecorderCallback callback) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the button, so a negative y means the finger
                // is above its top edge.
                setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    // The length is truncated to whole seconds; for example 1.8 s gives 1.
                    // Anything under one second gives 0, so it is never sent.
                    int length = stopRecording();
                    if (length > 0 && callback != null) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                    } else if (voiceFile != null) {
                        voiceFile.delete();
                    }
                }
                return true;
            // Extra fingers are consumed and ignored, so the gesture carries on.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                return true;
            // Covers ACTION_CANCEL among others: the recording is dropped and the event is not
            // consumed.
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        setVisibility(VISIBLE);
        setText("手指上滑，取消发送");
        // Named from the current milliseconds, so each press gets a fresh file.
        voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            setVisibility(GONE);
        }
    }

    /**
     * @return the length in seconds, 0 when nothing was recorded
     */
    private int stopRecording() {
        // Hidden first, so the view goes away even when nothing was recording.
        setVisibility(GONE);
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            voiceFile.delete();
            return 0;
        } finally {
            // Runs on both paths, so the recorder is always released and nulled before returning.
            recorder.release();
            recorder = null;
        }
        // For example, 3 500 ms between start and stop gives 3.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void discardRecording() {
        // Deletes the file whether or not stop succeeded; deleting a file that was never created
        // simply returns false.
        stopRecording();
        if (voiceFile != null) {
            voiceFile.delete();
        }
    }
}
