/*
 * Shows a read-only notice example: onCreate inflates the notice details layout, binds its views
 * with ButterKnife, reads a serialized AfterClassListBean.DataBean from the launching intent and
 * fills the views from it. The bean's content field is JSON parsed into a ContentBean; its text
 * fills the body and its comma-separated image URLs feed the image list. The layout is shared with
 * other notice screens, so the parts an example does not use are hidden: the student/teacher bar,
 * the more icon, the recipient details link, the bottom bar and the refresh area. The finish
 * button is the only interaction, and it closes the screen.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.notice_example_details;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;

/**
 * 公告案例页面
 */
public class NoticeExampleDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which a caller must put the Serializable DataBean; getIntentData
     * reads it back with this same key.
     */
    public static final String NOTICE_EXAMPLE_BEAN="notice_example_bean";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_teacher_org)
    TextView mTvTeacherOrg;
    @BindView(R.id.tv_stu_publish_time)
    TextView mTvStuPublishTime;
    @BindView(R.id.rl_stu_teacher_bar)
    RelativeLayout mRlStuTeacherBar;
    @BindView(R.id.tv_teacher_time)
    TextView mTvTeacherTime;
    @BindView(R.id.tv_send_object_num)
    TextView mTvSendObjectNum;
    @BindView(R.id.tv_send_object_details)
    TextView mTvSendObjectDetails;
    @BindView(R.id.rl_send_object)
    RelativeLayout mRlSendObject;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.share)
    ImageButton mShare;
    @BindView(R.id.collect)
    ImageButton mCollect;
    @BindView(R.id.finger)
    ImageButton mFinger;
    @BindView(R.id.report)
    ImageButton mReport;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * Set once by getIntentData and then read by initView, which dereferences it without a check,
     * so the extra must be present.
     */
    private AfterClassListBean.DataBean dataBean;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // The layout must be set before binding, and binding must finish before initView touches
        // any view; the returned Unbinder goes into the unbinder field, which this class does not
        // declare.
        setContentView(R.layout.activity_notice_details);
        unbinder=ButterKnife.bind(this);
        // Intent data is read before initView because initView reads dataBean.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        dataBean= (AfterClassListBean.DataBean) getIntent().getSerializableExtra(NOTICE_EXAMPLE_BEAN);
    }

    private void initView() {

        mRlStuTeacherBar.setVisibility(View.GONE);
        mIvMore.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the details link but keeps its space in the layout.
        mTvSendObjectDetails.setVisibility(View.INVISIBLE);
        mTvNoticeTitle.setText(dataBean.title);
        mTvTeacherTime.setText(dataBean.name+"·"+ TimeUtil.InformationTime(dataBean.createtime)+"发布");
        // The unread count is tonum minus readnum, so tonum 30 and readnum 12 show 18 unread.
        mTvSendObjectNum.setText("共发送："
                +dataBean.tonum+"人（"+dataBean.readnum+"人已读，"+(dataBean.tonum-dataBean.readnum)+"人未读）");

        // content must hold JSON for a ContentBean; the TypeToken gives Gson the target type.
        ContentBean contentBean=new Gson().fromJson(dataBean.content,new TypeToken<ContentBean>(){}.getType());


        // A null or empty textContent hides the body and sets it to an empty string.
        mTvContent.setVisibility(TextUtils.isEmpty(contentBean.textContent)?View.GONE:View.VISIBLE);
        mTvContent.setText(TextUtils.isEmpty(contentBean.textContent)?"":contentBean.textContent);
        ArrayList<String> imgUrlList=new ArrayList<>();
        PreviewSingleImageAdapter occurrenceGvAdapter;
        // imageUrl is a comma-separated list, so "a.jpg,b.jpg" becomes two entries, and the single
        // imageDescription goes to the adapter with them; with no URLs the adapter gets an empty
        // list and an empty description.
        if (!TextUtils.isEmpty(contentBean.imageUrl)){
            String img=contentBean.imageUrl;
            String[] imgs = img.split(",");
            CommonUtil.arraytolist(imgs,imgUrlList);
            occurrenceGvAdapter=new PreviewSingleImageAdapter(imgUrlList,contentBean.imageDescription);
        }else {
            occurrenceGvAdapter=new PreviewSingleImageAdapter(imgUrlList,"");
        }
        CommonUtil.initVerticalRecycleView(this,mRvImg,R.drawable.recycler_view_divider_bg_height_10);
        mRvImg.setAdapter(occurrenceGvAdapter);

        mLlBottomBar.setVisibility(View.GONE);
        mLlRefresh.setVisibility(View.GONE);
    }


    /**
     * Bound only to iv_finish, which has no field in this class; the id check closes the activity.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked( View view) {
        int id = view.getId();
        if (id== R.id.iv_finish){
            finish();
        }
    }
}
