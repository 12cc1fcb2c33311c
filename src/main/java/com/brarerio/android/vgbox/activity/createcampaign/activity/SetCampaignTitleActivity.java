/*
 * Lets the user edit a campaign title and hands it back to the calling activity. onCreate binds
 * the views, fills them from intent extras and schedules the soft keyboard. Tapping save returns
 * the trimmed title under CAMPAIGN_TITLE with RESULT_OK. Tapping back, or saving a blank title,
 * leaves without setting a result. onDestroy cancels the keyboard timer.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description : 设置活动标题页
 */
public class SetCampaignTitleActivity extends BaseActivity {

    /**
     * Extra key used both to read the starting title and to return the edited one.
     */
    public static final String CAMPAIGN_TITLE = "campaign_title";

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_events_title)
    EditText mEtEventsTitle;
    @BindView(R.id.tv_events_title_count)
    TextView mTvEventsTitleCount;

    private Timer timer;

    /**
     * 初始化view
     */
    private void initView() {
        // The heading comes from the arg_campaign_course_title extra when it is non-empty;
        // otherwise a fixed default heading is shown.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_campaign_course_title"))) {
            mTitle.setText(getIntent().getStringExtra("arg_campaign_course_title"));
        } else {
            mTitle.setText("报名活动标题");
        }

        mEtEventsTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length against 26, so "  abc " displays 3/26. This code only
                // shows the count and does not shorten the text.
                mTvEventsTitleCount.setText(mEtEventsTitle.getText().toString().trim().length() + "/26");
            }
        });

        // The watcher is registered before this setText, so a prefilled title updates the counter
        // at once.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(CAMPAIGN_TITLE))) {
            mEtEventsTitle.setText(getIntent().getStringExtra(CAMPAIGN_TITLE));
        }

        mEtEventsTitle.setFocusable(true);
        mEtEventsTitle.setFocusableInTouchMode(true);
        mEtEventsTitle.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_campaign_title);

        ButterKnife.bind(this);

        initView();
        // The task runs once, after 300 ms, on the Timer's own thread rather than the main thread.
        timer = new Timer();                            //弹出软键盘
        timer.schedule(new TimerTask() {
            public void run() {
                KeyBoardUtils.showInput(SetCampaignTitleActivity.this,mEtEventsTitle);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling drops the pending keyboard task if the activity closes within 300 ms of
            // opening.
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // A blank or whitespace-only title finishes without calling setResult, so the
                // caller receives RESULT_CANCELED and no title extra.
                if (!StringUtils.isEmptyString(mEtEventsTitle.getText().toString().trim())) {
                    Intent intent = new Intent();
                    // Trimming happens before newlines are removed, so " a\nb " becomes "a\nb" and
                    // then "ab"; spaces inside the text stay.
                    intent.putExtra(CAMPAIGN_TITLE, mEtEventsTitle.getText().toString().trim().replace("\n", ""));
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
