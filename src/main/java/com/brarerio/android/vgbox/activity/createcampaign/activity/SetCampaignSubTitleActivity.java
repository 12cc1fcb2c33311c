/*
 * Edits a campaign subtitle or slogan and returns it under CAMPAIGN_SUB_TITLE with RESULT_OK.
 * initView attaches a character counter, prefills the text from the same intent key, and focuses
 * the field. onCreate then schedules a one-time request to show the keyboard 300 ms later. Saving
 * trims the text and removes newlines; back leaves without setting a result.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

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

public class SetCampaignSubTitleActivity extends BaseActivity {

    /**
     * Intent key for both the incoming text and the returned result.
     */
    public static final String CAMPAIGN_SUB_TITLE = "campaign_sub_title";
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_events_sub_title)
    EditText mEtEventsSubTitle;
    @BindView(R.id.tv_events_sub_title_count)
    TextView mTvEventsSubTitleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_campaign_sub_title);
        ButterKnife.bind(this);
        initView();
        // Runs the keyboard request once, 300 ms after onCreate, on the Timer's own thread; the
        // task then cancels the timer so its thread ends.
        final Timer timer1 = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(SetCampaignSubTitleActivity.this,mEtEventsSubTitle);
                timer1.cancel();
            }
        };
        timer1.schedule(timerTask, 300);
    }

    private void initView() {
        mTitle.setText("副标题/宣传口号");
        // The watcher is added before the prefill below, so prefilled text updates the counter as
        // well.
        mEtEventsSubTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed length, so "  ab " shows "2/18"; the 18 is only shown here
                // and nothing in this code enforces it.
                mTvEventsSubTitleCount.setText(mEtEventsSubTitle.getText().toString().trim().length() + "/18");
            }
        });
        // A missing or empty extra leaves the field blank, and the counter keeps its layout text
        // until the first edit.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(CAMPAIGN_SUB_TITLE))){
            mEtEventsSubTitle.setText(getIntent().getStringExtra(CAMPAIGN_SUB_TITLE));
        }
        mEtEventsSubTitle.setFocusable(true);
        mEtEventsSubTitle.setFocusableInTouchMode(true);
        mEtEventsSubTitle.requestFocus();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                Intent intent=new Intent();
                // Trims first and then removes every newline, including interior ones, so "a\nb "
                // returns "ab".
                intent.putExtra(CAMPAIGN_SUB_TITLE,mEtEventsSubTitle.getText().toString().trim().replace("\n",""));
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
