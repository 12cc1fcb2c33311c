/*
 * Offers five preset renewal or payment reminder messages; tapping one returns the chosen text and
 * a notice type code to the caller. onCreate binds the views and hides the confirm button in
 * initView. getIntentData then reads the earlier reason, the course title and the only-renewal
 * flag. Finally, initOptions fills the option labels and marks the row matching the earlier
 * reason. Labels come from renewalHint, with colored spans on the first three, while the returned
 * text comes from renewalReasons at the same index. Any row tap selects it and saves at once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.renewal_reason;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class SetRenewalReasonActivity extends BaseActivity {
    public static final String RENEWAL_REASON = "renewal_reason";
    public static final String COURSE_TITLE = "course_title";
    public static final String NOTICE_TYPE = "notice_type";
    public static final String IS_ONLY_RENEWAL = "is_only_renewal";//仅仅显示续费理由选项

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_reason_1)
    TextView tvReason1;
    @BindView(R.id.iv_reason_1)
    ImageView ivReason1;

    @BindView(R.id.tv_reason_2)
    TextView tvReason2;
    @BindView(R.id.iv_reason_2)
    ImageView ivReason2;

    @BindView(R.id.tv_reason_3)
    TextView tvReason3;
    @BindView(R.id.iv_reason_3)
    ImageView ivReason3;

    @BindView(R.id.tv_reason_4)
    TextView tvReason4;
    @BindView(R.id.iv_reason_4)
    ImageView ivReason4;

    @BindView(R.id.tv_reason_5)
    TextView tvReason5;
    @BindView(R.id.iv_reason_5)
    ImageView ivReason5;

    @BindView(R.id.tv_buy_course_hint)
    TextView mTvBuyCourseHint;
    @BindView(R.id.rl_reason_4)
    RelativeLayout mRlReason4;
    @BindView(R.id.rl_reason_5)
    RelativeLayout mRlReason5;

    /**
     * Plain-text values returned to the caller. Index i matches option row i+1 and the label at
     * renewalHint[i]. getIntentData prefixes the course title to entry 4 once per activity
     * instance.
     */
    private String[] renewalReasons = {"由于您剩余课时不多，请及时续费，以免耽误您的课程~"
                , "由于您当前余额不足，请及时续费，以免耽误您的课程~"
                , "由于您课时即将过期，请及时续费，以免耽误您的课程~"
                , "为避免影响您的学习进度，请及时缴费，祝您学习愉快~"
        , "即将开课，名额有限，请及时报名缴费，祝您学习愉快~"};

    /**
     * Display versions of the same messages. The font tags only take effect through Html.fromHtml,
     * which initOptions uses for the first three entries.
     */
    private String[] renewalHint = {"由于您<font color='#ff4443'>剩余课时不多</font>，请及时续费，以免耽误您的课程~"
                , "由于您<font color='#ff4443'>当前余额不足</font>，请及时续费，以免耽误您的课程~"
                , "由于您<font color='#ff4443'>课时即将过期</font>，请及时续费，以免耽误您的课程~"
                , "为避免影响您的学习进度，请及时缴费，祝您学习愉快~"
                , "即将开课，名额有限，请及时报名缴费，祝您学习愉快~"};

    private String renewalReason;
    private String noticeType;
    private String courseTitle;
    private boolean onlyShowRenewal;//仅仅显示续费理由选项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_renewal_reason);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        // getIntentData runs before initOptions, which needs the course-title prefix and the
        // earlier reason that it loads.
        getIntentData();
        initOptions();
    }

    private void initView() {
        tvTitle.setText("简要描述");
        tvSave.setText("确定");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_102));
        tvSave.setClickable(false);
        // Hidden, because each row tap already saves on its own.
        tvSave.setVisibility(View.GONE);
    }

    private void getIntentData() {
        renewalReason = getIntent().getStringExtra(RENEWAL_REASON);
        courseTitle = getIntent().getStringExtra(COURSE_TITLE);
        onlyShowRenewal = getIntent().getBooleanExtra(IS_ONLY_RENEWAL, false);
        if (!TextUtils.isEmpty(courseTitle)) {
            // For example, a course title "C" turns entry 4 into "C" followed by the base text;
            // rows 5 returns this string and initOptions compares against it.
            renewalReasons[4] = courseTitle + renewalReasons[4];
        }
    }

    private void initOptions() {
        // In only-renewal mode, rows 4 and 5 and their section hint are hidden, leaving the three
        // renewal options.
        if (onlyShowRenewal) {
            mTvBuyCourseHint.setVisibility(View.GONE);
            mRlReason4.setVisibility(View.GONE);
            mRlReason5.setVisibility(View.GONE);
        }
            tvReason1.setText(Html.fromHtml(renewalHint[0]));
            tvReason2.setText(Html.fromHtml(renewalHint[1]));
            tvReason3.setText(Html.fromHtml(renewalHint[2]));
            tvReason4.setText(renewalHint[3]);
            // Without a course title the label shows a placeholder prefix, while the returned text
            // then has no prefix at all.
            tvReason5.setText(TextUtils.isEmpty(courseTitle) ? "xxxxx" + renewalHint[4] : courseTitle + renewalHint[4]);

        // The first four entries need an exact match. Entry 4 uses contains, so an earlier reason
        // that includes the prefixed text still selects row 5. With no match, every row stays
        // unselected.
        if(!TextUtils.isEmpty(renewalReason)&& TextUtils.equals(renewalReason,renewalReasons[0])){
            selectedReason(0);
        }else if(!TextUtils.isEmpty(renewalReason)&& TextUtils.equals(renewalReason,renewalReasons[1])){
            selectedReason(1);
        }else if(!TextUtils.isEmpty(renewalReason)&& TextUtils.equals(renewalReason,renewalReasons[2])){
            selectedReason(2);
        }else if(!TextUtils.isEmpty(renewalReason)&& TextUtils.equals(renewalReason,renewalReasons[3])){
            selectedReason(3);
        }else if(!TextUtils.isEmpty(renewalReason)&& renewalReason.contains(renewalReasons[4])){
            selectedReason(4);
        }
    }

    @OnClick({R.id.img_back, R.id.rl_reason_1, R.id.rl_reason_2, R.id.rl_reason_3, R.id.rl_reason_4, R.id.rl_reason_5, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.rl_reason_1:
                // Each row sets noticeType before saving, so the result carries the reason
                // together with its type: "01" for rows 1–3, "05" for rows 4–5.
                noticeType = "01";
                selectedReason(0);
                save();
                break;
            case R.id.rl_reason_2:
                noticeType = "01";
                selectedReason(1);
                save();
                break;
            case R.id.rl_reason_3:
                noticeType = "01";
                selectedReason(2);
                save();
                break;
            case R.id.rl_reason_4:
                noticeType = "05";
                selectedReason(3);
                save();
                break;
            case R.id.rl_reason_5:
                noticeType = "05";
                selectedReason(4);
                save();
                break;


        }
    }

    private void checkSave() {
        if (TextUtils.isEmpty(renewalReason)) {
            tvSave.setClickable(false);
            tvSave.setTextColor(getResources().getColor(R.color.weilai_color_102));
        } else {
            tvSave.setClickable(true);
            tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
        }
    }

    /**
     * Returns whatever renewalReason and noticeType hold at that moment; either is null if nothing
     * set it.
     */
    private void save() {
        Intent okIntent = new Intent();
        okIntent.putExtra(RENEWAL_REASON, renewalReason);
        okIntent.putExtra(NOTICE_TYPE, noticeType);
        setResult(RESULT_OK, okIntent);
        finish();
    }

    /**
     * For example, selectedReason(2) stores renewalReasons[2] and checks only ivReason3. A
     * negative position keeps renewalReason and clears every check mark, and a position above 4
     * throws on the array access.
     */
    private void selectedReason(int position) {
        if (position >= 0) {
            renewalReason = renewalReasons[position];
        }
        ivReason1.setSelected(position == 0);
        ivReason2.setSelected(position == 1);
        ivReason3.setSelected(position == 2);
        ivReason4.setSelected(position == 3);
        ivReason5.setSelected(position == 4);
    }

}
