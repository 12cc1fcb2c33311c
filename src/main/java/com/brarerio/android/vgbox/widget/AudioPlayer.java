/*
 * Binds a play/pause image, a seek bar and a time label to one MediaPlayer for a single audio
 * path. Construction finds the three controls, prepares the player synchronously, resets the
 * controls and attaches listeners, in that order, because initView reads the prepared duration.
 * While playing, a Timer posts to the UI thread every 10 ms to move the seek bar and refresh the
 * label. A shared preference holds the path most recently started, so a player pauses itself when
 * another one starts or when the value is cleared.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer{
    private ImageView mIvAudioPlay;
    private SeekBar mSeekBar;
    private TextView mTvTime;
    private MediaPlayer mMediaPlayer;
    private Context context;
    private String audioPath;
    private Timer mTimer;//定时器
    /**
     * Total length in milliseconds as passed by the caller. The label uses this value, while the
     * seek bar range uses the player's duration.
     */
    private long audioTime;


    public AudioPlayer() {
    }

    public AudioPlayer(Context context, String audioPath,long audioTime) {
        this.context = context;
        // The context must be an Activity whose layout holds the three controls, or the cast
        // throws.
        Activity mActivity = (Activity) context;
        mIvAudioPlay = (ImageView) mActivity.findViewById(R.id.iv_audio_play);
        mSeekBar = (SeekBar) mActivity.findViewById(R.id.sb_audio_play);
        mTvTime = (TextView) mActivity.findViewById(R.id.tv_time_audio_play);
        this.audioPath = audioPath;
        this.audioTime = audioTime;

        initData();
        initView();
        initListener();
    }

    /**
     * Looks the controls up inside the given view, so several players can coexist. startTimer
     * still casts the context to Activity.
     */
    public AudioPlayer(Context context,View view, String audioPath,long audioTime) {
        this.context = context;
        mIvAudioPlay = (ImageView) view.findViewById(R.id.iv_audio_play);
        mSeekBar = (SeekBar) view.findViewById(R.id.sb_audio_play);
        mTvTime = (TextView) view.findViewById(R.id.tv_time_audio_play);
        this.audioPath = audioPath;
        this.audioTime = audioTime;

        initData();
        initView();
        initListener();
    }
    /**
     * 初始化
     */
    private void initData() {
        mMediaPlayer = new MediaPlayer();
        // A failure while setting the source or preparing is only printed, and construction
        // carries on.
        try {
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // On a playback error the player is reset. Returning false makes MediaPlayer
                    // also call the completion listener.
                    mMediaPlayer.reset();
                    return false;
                }
            });
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(audioPath);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件状态
     */
    private void initView() {
        mIvAudioPlay.setSelected(false);
        mSeekBar.setProgress(0);
        // The range is the player's duration in milliseconds, so progress values are positions
        // that seekTo accepts directly.
        mSeekBar.setMax(mMediaPlayer.getDuration());
        setTimeText();
    }

    /**
     * seekbar滑动时更改文字显示内容
     */
    private void setTimeText() {
        // Avoids dividing by zero when the duration is 0.
        if(mSeekBar.getMax()==0) return;
        // Scales the bar position to audioTime using long arithmetic. For example, max 60000,
        // progress 15000 and audioTime 58000 give 14500 ms.
        long muPos = (audioTime * mSeekBar.getProgress() / mSeekBar.getMax());
        mTvTime.setText(changeTimePattern(muPos) + "/" + changeTimePattern(audioTime));
    }

    /**
     * 把毫秒转换成“分:秒”方式
     *
     * @param ms
     * @return
     */
    private String changeTimePattern(long ms) {
        // Splits the milliseconds into whole minutes and leftover seconds; for example, 125000
        // gives 2 and 5. The int cast binds to ms before the division.
        int mm = (int) ms / (1000 * 60);
        int ss = (int) (ms - mm * 60 * 1000) / 1000;
        return CommonUtil.handleZero(String.valueOf(mm)) + (mm == 0 ? "0" : "") + ":" + CommonUtil.handleZero(String.valueOf(ss)) + (ss != 0 ? "" : "0");
    }

    /**
     * 对各个监听事件在代码里绑定
     */
    private void initListener() {
        mIvAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换播放状态
                mIvAudioPlay.setSelected(!mMediaPlayer.isPlaying());
                // The icon was just set to the opposite of the current state, so selected means
                // playing. Pausing also stops the progress timer.
                if(mMediaPlayer.isPlaying()){
                    mMediaPlayer.pause();
                    cancelTimer();
                }else{
                    //记录当前播放地址
                    PreferenceUtil.put("homework_audio_player_voice_url", audioPath);
                    // The path stored just above differs from any other player's own path, so
                    // another running player's timer pauses it on its next tick.
                    mMediaPlayer.start();
                    startTimer();
                }

            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs on every progress change, whether from a drag or from the timer.
                setTimeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends. The progress value is already in player
                // milliseconds.
                mMediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the icon returns to paused, the bar jumps to its end and the timer
                // stops.
                mIvAudioPlay.setSelected(false);
                mSeekBar.setProgress(mSeekBar.getMax());
                cancelTimer();
            }
        });
        mSeekBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        mTimer = new Timer();
        // Delay 0 and period 10 ms, so the first tick runs at once and later ticks follow every 10
        // ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks already queued on the UI thread can still run after cancelTimer.
                        // The null field makes them return early.
                        if (mTimer == null) return;
                        // If the stored path is empty (after stopAllPlayer or release) or belongs
                        // to another player, this player pauses. The lines below still copy the
                        // position once more on this tick.
                        if (TextUtils.isEmpty((String) PreferenceUtil.get("homework_audio_player_voice_url", "")) || !TextUtils.equals(audioPath, (String) PreferenceUtil.get("homework_audio_player_voice_url", ""))) {
                            stopPlayer();
                        }
                        mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                        setTimeText();
                    }
                });
            }
        }, 0, 10);
    }

    /**
     * 停止播放界面更改
     */
    private void stopPlayer() {
        mIvAudioPlay.setSelected(false);
        mMediaPlayer.pause();
        cancelTimer();
    }

    /**
     * 关闭定时器
     */
    private void cancelTimer() {
        // Does nothing when no timer exists. Setting the field to null is what the tick's early
        // return checks.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * 清空保存的播放地址，停止全部播放
     */
    public void stopAllPlayer(){
        // Only clears the shared path. Each player whose timer is running sees the empty value on
        // its next tick and pauses.
        PreferenceUtil.put("homework_audio_player_voice_url", "");
    }

    /**
     * 退出页面，调用
     */
    public void release(){
        // Call when leaving the screen. It frees this player, clears the shared path so other
        // running players pause on their next tick, and stops this player's timer.
        if(mMediaPlayer!=null){
            mMediaPlayer.release();
        }
        PreferenceUtil.put("homework_audio_player_voice_url", "");
        cancelTimer();
    }
}
