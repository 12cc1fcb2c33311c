/*
 * Ties a long-click listener and onTouchEvent to the shared AudioManager. The long press registers
 * a callback and starts recording, and isRecording and mStartTime are set only when that callback
 * reports a successful start. ACTION_MOVE updates isWantCancel while recording. ACTION_UP or
 * ACTION_CANCEL after a long press calls finishRecord, which picks cancel or release and then
 * resets the flags and the text for the next press.
 */
package com.brarerio.android.vgbox.widget.voice;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * Hold-to-talk button. A long press starts recording through AudioManager; letting go ends the
 * clip and reports its length in seconds and its file path to the OnAudioRecordFinishListener.
 * Sliding the finger up out of the button and letting go discards the clip, and so does a clip
 * shorter than MIN_SECONDS.
 */
public class RecorderButton extends Button {

    private static final float MIN_SECONDS = 1f;
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";

    private final AudioManager mAudioManager;
    private OnAudioRecordFinishListener mAudioRecordFinishListener;
    private boolean isPressedLong;
    private boolean isRecording;
    private boolean isWantCancel;
    private long mStartTime;
    /**
     * This is how far in pixels the finger may move above or below the button before the move
     * counts as cancelling. It is 50 dp, so 100 px at density 2.
     */
    private final int mCancelDistance;

    public RecorderButton(Context context) {
        this(context, null);
    }

    public RecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCancelDistance = (int) (50 * getResources().getDisplayMetrics().density);
        mAudioManager = AudioManager.getInstance(Constants.TMP_VOICE_DIR);
        setText(TEXT_NORMAL);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isPressedLong = true;
                // The callback is registered on every long press because AudioManager is one
                // instance for the app and keeps only the last listener.
                mAudioManager.setAudioState(new AudioManager.OnAudioPrepare() {
                    @Override
                    public void hadPrepare() {
                        isRecording = true;
                        mStartTime = SystemClock.elapsedRealtime();
                    }
                });
                mAudioManager.prepareAudio();
                setText(TEXT_RECORDING);
                return true;
            }
        });
    }

    public void setAudioRecordFinishListener(OnAudioRecordFinishListener listener) {
        this.mAudioRecordFinishListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    float x = event.getX();
                    float y = event.getY();
                    // Cancel is wanted as soon as the finger is left or right of the button, or
                    // more than mCancelDistance above or below it. With mCancelDistance 100, y =
                    // -120 cancels and y = -80 does not.
                    isWantCancel = x < 0 || x > getWidth() || y < -mCancelDistance || y > getHeight() + mCancelDistance;
                    setText(isWantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap never started a recording, so it must not reach finishRecord.
                if (isPressedLong) {
                    finishRecord(event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        // Passing every event on to Button keeps its press handling, and that handling is what
        // fires the long click.
        return super.onTouchEvent(event);
    }

    private void finishRecord(boolean cancelled) {
        // Elapsed realtime in ms is turned into seconds. For example, a start at 10000 and a
        // release at 10800 give 0.8, which is below MIN_SECONDS, so the clip is dropped with a
        // toast.
        float seconds = isRecording ? (SystemClock.elapsedRealtime() - mStartTime) / 1000f : 0;
        // A recording that never started, a gesture cancelled by the system, and a cancel slide
        // all drop the clip without telling the listener.
        if (!isRecording || cancelled || isWantCancel) {
            mAudioManager.cancel();
        } else if (seconds < MIN_SECONDS) {
            mAudioManager.cancel();
            ToastUtil.toastCenter(getContext(), "录音时间过短");
        } else {
            // release must come first so the file is complete before its path is handed to the
            // listener.
            mAudioManager.release();
            if (mAudioRecordFinishListener != null) {
                mAudioRecordFinishListener.finish(seconds, mAudioManager.getFilePath());
            }
        }
        isPressedLong = false;
        isRecording = false;
        isWantCancel = false;
        setText(TEXT_NORMAL);
    }

    public interface OnAudioRecordFinishListener {
        void finish(float seconds, String filePath);
    }
}
