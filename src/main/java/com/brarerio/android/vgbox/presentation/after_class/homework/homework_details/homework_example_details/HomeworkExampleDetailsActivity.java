/*
 * Shows one homework example passed in through the launching Intent, reusing the homework details
 * layout in a read-only form. onCreate inflates the layout, binds the view fields, reads the
 * example into dataBean, then fills the screen from it. initView hides the controls this screen
 * has no data for: reply status, link bar, audio player, images and bottom bar. It fills the
 * title, author, time, send counts and content, and stretches the reply section to fill the page.
 * The only action is the close button, which finishes the activity.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class HomeworkExampleDetailsActivity extends BaseActivity {
    /**
     * Intent extra key; callers must put a Serializable AfterClassListBean.DataBean under it,
     * since initView reads its fields with no null check.
     */
    public static final String EXAMPLE_BEAN = "example_bean";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Bound to the tv_last_login view despite the field name; this screen only hides it.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_reply_status)
    TextView mTvReplyStatus;
    @BindView(R.id.tv_time_stu)
    TextView mTvTimeStu;
    @BindView(R.id.tv_time_tea)
    TextView mTvTimeTea;
    @BindView(R.id.tv_send_object_num)
    TextView mTvSendObjectNum;
    @BindView(R.id.tv_send_object_details)
    TextView mTvSendObjectDetails;
    @BindView(R.id.rl_send_object)
    RelativeLayout mRlSendObject;
    @BindView(R.id.tv_homework_title)
    TextView mTvHomeworkTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @BindView(R.id.rl_link_bar)
    RelativeLayout mRlLinkBar;
    @BindView(R.id.rl_audio_player)
    RelativeLayout mRlAudioPlayer;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tv_reply_count)
    TextView mTvReplyCount;
    @BindView(R.id.tv_no_reply_count)
    TextView mTvNoReplyCount;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R.id.tv_empty_view_reply)
    TextView mTvEmptyViewReply;
    @BindView(R.id.ll_stu_reply)
    LinearLayout mLlStuReply;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    /**
     * Set once in getIntentData and read by initView for every text shown.
     */
    private AfterClassListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_details);
        // Binding must follow setContentView because the view lookups search the inflated layout;
        // getIntentData must precede initView, which dereferences dataBean.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // The cast succeeds only for a DataBean or a missing extra (null); any other Serializable
        // under the key throws ClassCastException.
        dataBean = (AfterClassListBean.DataBean) getIntent().getSerializableExtra(EXAMPLE_BEAN);
    }

    private void initView() {
        mIvMore.setVisibility(View.GONE);
        mTvPhone.setVisibility(View.GONE);
        mTvReplyStatus.setVisibility(View.GONE);
        mTvTimeStu.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the details view's space, so the send count row keeps
        // its layout.
        mTvSendObjectDetails.setVisibility(View.INVISIBLE);
        mRlBottomBar.setVisibility(View.GONE);
        mRlLinkBar.setVisibility(View.GONE);
        mRlAudioPlayer.setVisibility(View.GONE);
        mRlImg.setVisibility(View.GONE);
        mTvReplyCount.setText("学员回复");
        // No reply list is loaded here, so the count is blanked and the empty view is shown
        // instead.
        mTvNoReplyCount.setText("");
        mTvEmptyViewReply.setVisibility(View.VISIBLE);
        mTvTitle.setText(dataBean.title);
        PicassoUtil.showImage(this,"http://static.example/matter/teachers.png",mIvHead);
        mTvName.setText(dataBean.name);
        mTvTimeTea.setText(TimeUtil.InformationTime(dataBean.createtime));
        // Unread is derived as tonum minus readnum; for example tonum 30 and readnum 12 give 30
        // sent, 12 read and 18 unread.
        mTvSendObjectNum.setText("共发送"+dataBean.tonum+"人("+dataBean.readnum+"人已读，"+(dataBean.tonum-dataBean.readnum)+"人未读)");
        mTvHomeworkTitle.setText(dataBean.title);
        mTvContent.setText(dataBean.content);
        // The cast assumes the reply section sits in a LinearLayout; the changed params only take
        // effect once passed back through setLayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStuReply.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.bottomMargin = 0;
        mLlStuReply.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }
}
