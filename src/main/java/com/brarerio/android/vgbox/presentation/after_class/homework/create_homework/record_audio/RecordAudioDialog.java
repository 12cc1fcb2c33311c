/*
 * Shows a bottom-anchored dialog that records a voice clip while a button is held. A long press
 * starts the recorder; once the recorder reports it is prepared, a timer adds 10 ms to the elapsed
 * time every 10 ms and posts the formatted time to the hint text on the UI thread. Releasing or
 * cancelling the touch stops the recorder and, for clips longer than one second, hands the file
 * path and length to the registered listener and closes the dialog. isRecording and mRecordTime
 * are shared by the touch handlers, the prepare callback and the timer thread.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.record_audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.voice.AudioManager;

import java.util.Timer;
import java.util.TimerTask;

public class RecordAudioDialog extends Dialog {

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_record_audio)
    ImageView mIvRecordAudio;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private Timer mTimer;
    /**
     * Elapsed recording time in milliseconds; written on the timer thread and read on the UI
     * thread, hence volatile.
     */
    private volatile long mRecordTime;
    private AudioManager mAudioManager;
    /**
     * True from the long press until the touch ends or the five-minute cap is hit; the prepare
     * callback checks it so a preparation that finishes after release starts no timer.
     */
    private boolean isRecording;
    private RecordListener listener;
    private Context context;

    /**
     * The context must be an Activity, because each timer tick casts it to post the time display
     * onto the UI thread.
     */
    public RecordAudioDialog(@NonNull Context context) {
        super(context, R.style.transdialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_record_audio_homework, null, false);
        // Views are bound before initListener runs, since it registers listeners on them.
        ButterKnife.bind(this, view);
        initData();
        initListener();
        setContentView(view);

        // Makes the dialog span the screen width at the bottom, with the decor padding removed so
        // it sits edge to edge.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    /**
     * A cancelled Timer cannot be rescheduled, so it is dropped and the next preparation creates a
     * new one; with no timer running this does nothing.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    private void initData() {
        mAudioManager = AudioManager.getInstance(Constants.TMP_VOICE_DIR);
    }

    private void initListener() {
        mAudioManager.setAudioState(new AudioManager.OnAudioPrepare() {
            @Override
            public void hadPrepare() {
                if (isRecording) {
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mRecordTime += 10;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: at 75000 ms, minutes = 75000 / 60000 = 1 and
                                    // seconds = (75000 - 60000) / 1000 = 15.
                                    int minutes = (int) mRecordTime / (1000 * 60);
                                    int seconds = (int) (mRecordTime - minutes * (1000 * 60)) / 1000;
                                    mTvHint.setText(CommonUtil.handleZero(String.valueOf(minutes)) + (minutes == 0 ? "0" : "") + ":" + CommonUtil
                                            .handleZero(String.valueOf(seconds)) + (seconds == 0 ? "0" : ""));
                                }
                            });
                        }
                    }, 0, 10);
                }
            }
        });
        mIvRecordAudio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Marks recording before preparing so the prepare callback starts the timer; the
                // cancel button stays disabled until the touch ends.
                isRecording = true;
                mRecordTime = 0;
                //准备录音
                mAudioManager.prepareAudio();
                mTvCancel.setEnabled(false);
                // Returning true consumes the long click so no ordinary click follows on release.
                return true;
            }

        });

        mIvRecordAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Stop automatically once the recording reaches five minutes
                        if (mRecordTime >= 300000L) {

                            // The limit is tested only when a move event arrives, and the listener
                            // receives the path before the recorder is released and the timer
                            // stopped.
                            listener.recordComplete(mAudioManager.getFilePath(), mRecordTime);
                            dismiss();
                            isRecording = false;
                            mAudioManager.release();
                            cancelTimer();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mTvCancel.setEnabled(true);
                        // Clips of one second or less are not reported and the dialog stays open;
                        // the recorder is still released below.
                        if (mRecordTime > 1000 && listener != null) {
                            listener.recordComplete(mAudioManager.getFilePath(), mRecordTime);
                            dismiss();
                        }
                        // Guarded so a touch that ended without a long press does not release a
                        // recorder that was never started.
                        if (isRecording) {
                            isRecording = false;
                            mAudioManager.release();
                            cancelTimer();
                        }
                        // Restores the idle prompt after every release or cancel.
                        mTvHint.setText("按住开始说话");
                        break;
                }
                // Let the view keep handling the touch so the long click still fires
                return false;
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordAudioDialog.this.dismiss();
            }
        });
    }

    public RecordAudioDialog setRecordListener(RecordListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RecordListener {
        void recordComplete(String filePath, long recordTime);
    }
}
