/*
 * Lists the existing group-buy groups for one course and lets the user join one or share it.
 * onCreate binds the views, creates the presenter, reads the launching intent's bean and flags in
 * initData, and asks for the first page. The presenter answers through the FindExistingCourseView
 * callbacks, which fill mDataList and refresh the adapter and the title. Tapping a row opens
 * AttendCollageCourseDialog, whose listener callbacks either start the sign-up screen or open a
 * share dialog. A successful sign-up result is passed back to the caller and closes this screen.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollageExistActivity extends BaseActivity implements CollageCourseStuContract.FindExistingCourseView, AttendCollageCourseDialog.OnViewClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_exist_course)
    RecyclerView mRvExistCourse;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.rl_exist_course)
    RelativeLayout mRlExistCourse;
    private Unbinder unbinder;

    /**
     * Backs the adapter; each callback changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<InformationBean.DataBean.CollageBean> mDataList;

    private CollageExistAdapter mAdapter;

    private CollageCourseStuContract.FindExistingCoursePresenter mPresenter;
    private KProgressHUD mHud;

    /**
     * These four flags come from the launching intent in initData; they are passed both to the
     * adapter and to every AttendCollageCourseDialog.
     */
    private boolean groupFullFlag;
    private boolean groupOutTimeFlag;
    private boolean adminFlag;
    private boolean mCloseFlag;

    private NewsShareDialog newsShareDialog;

    private AttendCollageCourseDialog attendCollageCourseDialog;

    private InformationBean.DataBean dataBean;

    /**
     * Set by the row click handlers just before showJoinClass, which passes it to the dialog as
     * the group id.
     */
    private String mGroupId;

    private String mK12;

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_exist_class);
        unbinder = ButterKnife.bind(this);
        // initData calls mPresenter, and setPresenter is its only assignment, so this construction
        // has to have delivered the presenter by then.
        new CollageCourseStuPresenter(this);
        initData();
        initListener();


    }

    @Override
    protected void onDestroy() {
        // The progress window is dismissed before the activity goes away, so it is not left
        // showing on a finished screen.
        if (mHud != null) {
            mHud.dismiss();
        }
        super.onDestroy();
        // Unbinding nulls the bound view fields, so nothing may touch the views after this.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(CollageCourseStuContract.FindExistingCoursePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean b) {
        // Presenter callbacks can arrive after finish(); showing the HUD on a closing activity is
        // skipped.
        if (isViewFinished()) {
            return;
        }
        if (b) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CollageExistBean.DataBean> list, boolean b) {
        // b false means a refresh or first load: the list is replaced. b true means a further
        // page: the rows are appended. Load more is disabled in initData, so in practice this
        // screen replaces the list.
        if (!b) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();

        setDataStatus();
    }

    @Override
    public void getListDataFail(String s) {
        // The list is left as it was; finishing both refresh and load more stops whichever spinner
        // is running.
        setDataStatus();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        ToastUtil.toastCenter(this, s);
    }

    /**
     * Clears the rows. setDataStatus then shows the empty view and resets the title.
     */
    @Override
    public void noData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();

        setDataStatus();

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    /**
     * Starts the sign-up screen with the course bean, the chosen group's id and end time, and the
     * k12 value. It uses SIGN_UP_CODE so that onActivityResult can close this screen on success.
     */
    @Override
    public void onAttendGroupClick(String endTime, String groupId) {

        Intent intent = new Intent(this, StartOrAttendCollageCourseActivity.class);
        intent.putExtra("collage_course_data", dataBean);
        intent.putExtra("arg_initiator", "01");
        intent.putExtra("arg_update_time", endTime);
        intent.putExtra("arg_collage_course_group_id", groupId);
        intent.putExtra("arg_if_org_k12", mK12);
        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
    }

    @Override
    public void onCloseClick() {
        attendCollageCourseDialog.dismiss();
    }

    /**
     * Both share callbacks lead to the same doShare.
     */
    @Override
    public void onSingleShareClick(String title, boolean isFull, String imageUrl, String updateDate, String groupId) {
        doShare(title, isFull, imageUrl, updateDate, groupId);
    }

    @Override
    public void onShareClick(String title, boolean isFull, String imageUrl, String updateDate, String groupId) {
        doShare(title, isFull, imageUrl, updateDate, groupId);
    }

    private void doShare(String title, boolean isFull, String imageUrl, String updateTime, String groupId) {
        ShareBean bean = new ShareBean();
        // updateTime holds the number of people still needed. If it is 0 or below, or the group is
        // full, a generic text is used. Otherwise, for example with "2" and not full, the text
        // becomes "再邀2人,超值课程立马到手！". Integer.parseInt throws NumberFormatException if the string is
        // not a decimal integer.
        if (Integer.parseInt(updateTime) <= 0 || isFull) {
            bean.setContentText("点击查看详情");
        } else {
            bean.setContentText("再邀" + updateTime + "人,超值课程立马到手！");
        }
        bean.setImageUrl(imageUrl);
        // The share title is the current user's name followed by the course title.
        bean.setTitle(UserRepository.getInstance().getUserBean().getUser().getUname() + "邀请您参与拼团：" + title);
        // The share link carries the group id and the current user's id as query parameters; it
        // serves as both the URL and the title URL.
        String url = "https://www.share.example/jsp/webh5/joinCompet.jsp?tradplattype=yqxds&gid=" + groupId +
                "&uid=" + UserRepository.getInstance().getUid();
        bean.setUrl(url);
        bean.setTitleUrl(url);

        // The dialog is kept in a field so that onResume can reach it.
        newsShareDialog = NewsShareDialog.newInstance(bean);
        newsShareDialog.show(getSupportFragmentManager(), "CollageCourseShareDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a share dialog has been created, every resume tells it to drop its loading state.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful sign-up is acted on. RESULT_OK is forwarded to the caller, and this
        // screen closes.
        if (resultCode == RESULT_OK && requestCode == RequestCode.SIGN_UP_CODE) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        title.setText("已有拼团");
        mHud = KProgressHUD.create(this);
        tvSave.setVisibility(View.GONE);

        mDataList = new ArrayList<>();

        // The bean is a precondition: it is dereferenced a few lines below and in every dialog, so
        // a launch without it fails here.
        dataBean = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_normal_news_data_bean");

        groupFullFlag = getIntent().getBooleanExtra("arg_group_full_flag", false);

        mCloseFlag = getIntent().getBooleanExtra("arg_attend_course_close_flag", false);

        groupOutTimeFlag = getIntent().getBooleanExtra("arg_group_time_out_flag", false);

        adminFlag = getIntent().getBooleanExtra("arg_group_admin_flag", false);

        mK12 = getIntent().getStringExtra("arg_if_org_k12");

        // The third adapter argument is true when the course is full, timed out or closed, for
        // example full=false, timedOut=true, closed=false gives true.
        mAdapter = new CollageExistAdapter(CollageExistActivity.this
                , mDataList
                , groupFullFlag || groupOutTimeFlag || mCloseFlag
                , false);
        mAdapter.setGroupSize(dataBean.getStudentnum());
        mAdapter.setOrgId(dataBean.getOrgid());

        CommonUtil.initVerticalRecycleView(this, mRvExistCourse, R.drawable.recycler_view_divider_bg_height_15);
        mRvExistCourse.setAdapter(mAdapter);

        // Only pull-to-refresh is enabled here; paging is not used on this screen.
        mRefreshLayout.setEnableLoadMore(false);

        // mHud was created above, so showLoading can use it here.
        showLoading(true);
        mPresenter.findExistingCourseOnly(false);
    }

    private void initListener() {

        mAdapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
            @Override
            public void onShowDetailClick(View v, int position) {
                // mGroupId must be set before showJoinClass, because the dialog reads it from the
                // field.
                mGroupId = mDataList.get(position).getGid();
                showJoinClass(String.valueOf(mDataList.get(position).getOverplus()), mDataList.get(position).getUpdatetime());
            }

            @Override
            public void onAttendClick(View v, final int position) {
                mGroupId = mDataList.get(position).getGid();
                // Admins go straight to the join dialog without the new-student check.
                if(adminFlag){
                    showJoinClass(String.valueOf(mDataList.get(position).getOverplus()), mDataList.get(position).getUpdatetime());
                }else {
                    // When the course's fornew value is "00", a notice is shown first, and the
                    // join dialog opens only after the user confirms it. Any other value opens the
                    // dialog directly.
                    if(TextUtils.equals("00",dataBean.getFornew())){
                        DialogUtil.showCommitDialog(CollageExistActivity.this,
                                "温馨提示",
                                "仅限新学员参团，机构现有学员只允许开团",
                                "我知道了",
                                new int[]{
                                        0,
                                        0,
                                        0,
                                        R.color.weilai_color_003
                                },
                                new DialogUtil.CommitCallBack() {
                                    @Override
                                    public void onClickCommit() {
                                        DialogUtil.dissmiss();
                                        showJoinClass(String.valueOf(mDataList.get(position).getOverplus()), mDataList.get(position).getUpdatetime());
                                    }
                                });
                    }else{
                        showJoinClass(String.valueOf(mDataList.get(position).getOverplus()), mDataList.get(position).getUpdatetime());
                    }
                }
            }

            @Override
            public void onCallPhoneClick(View view, final String phoneNum) {
                // The dialog is given an empty onCallPhone callback, so nothing extra runs from
                // this screen when a call is chosen.
                DialogUtil.showCallDialog(CollageExistActivity.this, CollageExistActivity.this, phoneNum, new DialogUtil.onCallPhoneClick() {
                    @Override
                    public void onCallPhone() {
                    }
                });
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the no-more-data mark before asking for the first page again.
                mRefreshLayout.setNoMoreData(false);
                mPresenter.findExistingCourseOnly(false);
            }
        });
    }

    /**
     * Shows the list or the empty view. With 3 rows, the title becomes "已有拼团·3".
     */
    private void setDataStatus() {
        if (mDataList.size() > 0) {
            mRlExistCourse.setVisibility(View.VISIBLE);
            mTvEmptyView.setVisibility(View.GONE);
            title.setText("已有拼团·" + mDataList.size());
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
            title.setText("已有拼团");
        }
    }

    private void showJoinClass(String overplus, String time) {

        //图片：相册》logo》默认
        String picUrl;
        // StringUtils.isEmptyString decides each step, so the course picture wins over the logo,
        // and the fixed default image is used only if both are empty.
        if(!StringUtils.isEmptyString(dataBean.getPicurl())) {
            picUrl = dataBean.getPicurl();
        } else if(!StringUtils.isEmptyString(dataBean.getLogo())) {
            picUrl = dataBean.getLogo();
        } else {
            picUrl = "http://static.media.example/matter/logoWE17.jpg";
        }

        // The remaining-seat count and the time come from the tapped row; everything else comes
        // from the course bean and the launch flags. groupprescription must parse as an integer,
        // or Integer.parseInt throws.
        attendCollageCourseDialog = AttendCollageCourseDialog.newInstance(
                dataBean.getTitle()
                , overplus
                , dataBean.getStudentnum()
                , picUrl
                , time
                , Integer.parseInt(dataBean.getGroupprescription())
                , dataBean.getEndtime()
                , mGroupId
                , groupOutTimeFlag
                , adminFlag
                , false
                , groupFullFlag
                , mCloseFlag
                , dataBean.getOrgid());

        // A dialog is shown only if it is not already added and no fragment tagged "dialog"
        // exists, so quick repeated taps do not stack dialogs.
        if(attendCollageCourseDialog != null
                && !attendCollageCourseDialog.isAdded()
                && getSupportFragmentManager().findFragmentByTag("dialog") == null) {
            attendCollageCourseDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Returns the nid of the bean received by intent, as the view contract requires.
     */
    @Override
    public String getNid() {
        return dataBean.getNid();
    }

}
