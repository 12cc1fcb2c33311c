/*
 * Runs the teacher centre screen, which shows the signed-in teacher's own card (avatar, name,
 * role, punch-in status) above a pull-to-refresh list of nearby colleagues. onCreate binds views,
 * creates the presenter and starts the first load. The presenter answers through getTeacherInfo,
 * getListDataSuccess and getListDataFail, which fill teInfoBean and mListData and then finish the
 * refresh state in noData. The presenter reads the chosen sort through getOrderFlg. Child screens
 * started for a result (punch-in, punch rules, add teacher, teacher details) report back in
 * onActivityResult, which reloads the list.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.activity.photo_browser.AvatarBrowserActivity;
import com.brarerio.android.vgbox.bean.NearByTeaBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.add.AddTeacherActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.brarerio.android.vgbox.presentation.tea_center.detail.course_class.TeaCourseAndClassInfoActivity;
import com.brarerio.android.vgbox.presentation.tea_center.punch_in_rlue.TeaPunchInRuleActivity;
import com.brarerio.android.vgbox.presentation.tea_center.statistic.TeaPunchInStatisticActivity;
import com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in.TeaPunchInActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 老师中心
 */
public class TeacherCenterActivity extends TakeFacePhotoActivity implements TeaCenterContact.TeaCenterMainView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    //主体
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.card_tea_info)
    CardView mCardTeaInfo;
    @BindView(R.id.fl_statistic_bar)
    FrameLayout mFlStatisticBar;
    @BindView(R.id.rl_punch_info)
    RelativeLayout mRlPunchInfo;
    @BindView(R.id.img_head)
    RoundCornerImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.tv_role_name)
    TextView mTvRoleName;
    @BindView(R.id.tv_punch_card_time)
    TextView mTvPunchCardTime;
    @BindView(R.id.iv_arrow_work_status)
    ImageView mIvArrowWorkStatus;
    @BindView(R.id.tv_work_status)
    TextView mTvWorkStatus;

    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.ll_click_hint)
    LinearLayout mLlClickHint;
    @BindView(R.id.sort_bar)
    FrameLayout mSortBar;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rv_tea_list)
    RecyclerView mRvTeaList;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.tv_tea_count)
    TextView mTvTeaCount;

    //弹窗
    private KProgressHUD mHud;

    //条件
    private int selectPosition;

    /**
     * Assigned only in setPresenter. onCreate calls presenter.getListData right after initData, so
     * the presenter built there must already have called setPresenter, or that call throws a
     * NullPointerException.
     */
    private TeaCenterContact.TeaCenterMainPresenter presenter;
    /**
     * Stays null until getTeacherInfo delivers it, so loadTeaView and the card, avatar and punch
     * clicks check it before use.
     */
    private NearByTeaBean.TeInfoBean teInfoBean;
    private NearByTeaAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<NearByTeaBean.DataBean> mListData;

    /**
     * These bound colours style the work-status text in loadTeaView: blue for working, grey for
     * off duty and red for not punched in.
     */
    @BindColor(R.color.weilai_color_003)
    int color_bule;
    @BindColor(R.color.weilai_color_1aac19)
    int color_green;
    @BindColor(R.color.weilai_color_104)
    int color_grey;
    @BindColor(R.color.weilai_color_112)
    int color_red;
    @BindColor(R.color.holo_orange)
    int color_orange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_teacher_center);
        // Binding must come before initView and the visibility calls below, because every
        // @BindView field is null until this runs.
        ButterKnife.bind(this);
        initData();
        initView();

        // Only managers see the add and settings icons, and only in that case is the refresh
        // layout's bottom margin set to 45dp. Other users keep the margin from the layout.
        if (UserRepository.getInstance().isManager()) {
            mIvAdd.setVisibility(View.VISIBLE);
            mIvSetting.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams()).bottomMargin = SizeUtil.dip2px(this, 45);
        } else {
            mIvAdd.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
        }

        // The statistics bar is shown only to users for whom isOverClassHeaderTeacher is true.
        mFlStatisticBar.setVisibility(UserRepository.getInstance().isOverClassHeaderTeacher() ? View.VISIBLE : View.GONE);
        initRecyclerView();

        // The first load shows the blocking HUD. noData hides it again, and noData runs after both
        // success and failure.
        showLoading(true);
        // Every list load in this class passes false. getListDataSuccess clears mListData whenever
        // isLoadMore is false, so each load replaces the list.
        presenter.getListData(false);
    }

    /**
     * 头像更新成功后刷新列表
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        // Only face-photo updates act here. autoRefresh fires the refresh listener set in
        // initRecyclerView, which reloads the list.
        if (event instanceof UpdateFacePhotoSuccessEvent) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 点击头像
     */
    private void clickAvatar(String id, String imgUrl) {
        // A default avatar starts the face-photo capture with the TEACHER_CHECK_UPDATE flag for
        // this id. Only success and failure show a toast; cancel and check-only results do
        // nothing.
        if (CommonUtil.isDefaultAvatar(imgUrl)) {
            takePhoto(TakeFacePhotoActivity.Flag.TEACHER_CHECK_UPDATE, id, new TakeFacePhotoActivity.ResultListener() {
                @Override
                public void onCheckAndUpdateSuccess(String eventArgs) {
                    ToastUtil.toastCenter(TeacherCenterActivity.this, "修改成功");
                }

                @Override
                public void onFail(String errorMsg) {
                    ToastUtil.toastCenter(TeacherCenterActivity.this, "修改失败：\n" + errorMsg);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onCheckSuccess(String eventArgs) {
                }
            });
        } else {
            // A real photo is opened in the avatar browser with the "TEACHER" type instead.
            AvatarBrowserActivity.start(this, "TEACHER", id, imgUrl);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Created before initRecyclerView, which hands this same list to the adapter.
        mListData = new ArrayList<>();

        // No reference is kept here; the field is filled through the setPresenter callback.
        new TeaCenterMainPresenterImpl(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Sets the list up vertically with a left padding value of 12.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRvTeaList, 12);
        mAdapter = new NearByTeaAdapter(this, mListData);
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<NearByTeaBean.DataBean>() {
            @Override
            public void onItemClick(NearByTeaBean.DataBean data, int position) {
                // Opens the colleague's details with EDIT_TEA, so an OK result on return triggers
                // autoRefresh in onActivityResult.
                TeacherDetailsActivity.startTeaDetailActivity(data.uid, data.accid, data.name, TeacherCenterActivity.this, data.inviteflg, RequestCode.EDIT_TEA);
            }
        });
        // The adapter passes the row's id and image URL, and these go through the same
        // default-avatar check as the header image.
        mAdapter.setOnAvatarClickListener(this::clickAvatar);
        mRvTeaList.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads without the HUD, because the refresh header already
                // shows progress.
                presenter.getListData(false);
            }
        });
    }

    private void initView() {
        // Shows the user's nickname and login name from the repository until loadTeaView replaces
        // them with server data. mTvPhone is bound to the tv_last_login view.
        mTvName.setText(UserRepository.getInstance().getNickName());
        mTvPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
    }

    private void loadTeaView() {
        if (teInfoBean == null) return;
        if (UserRepository.getInstance().isManager()) {
            // The stored value counts how many times the hint was dismissed, and the hint is
            // hidden only when that count is exactly 3. For example, counts 0, 1 and 2 still show
            // it.
            int hintType = (int) PreferenceUtil.get(Constants.TEA_GENTER_HINT, 0);
            mLlClickHint.setVisibility(hintType == 3 ? View.GONE : View.VISIBLE);
        }
        // Picasso shows pre_default_image while the image loads and the teachers image if loading
        // fails.
        Picasso.get().load(teInfoBean.picurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.teachers).into(mImgHead);
        // A notes name is appended in full-width parentheses. For example, name "A" with notes
        // name "B" shows "A（B）", and an empty notes name shows just "A".
        mTvName.setText(teInfoBean.name + (TextUtils.isEmpty(teInfoBean.notesname) ? "" : "（" + teInfoBean.notesname + "）"));
        mTvPhone.setText(teInfoBean.tecphone);

        if (TextUtils.isEmpty(teInfoBean.label)) {
            mTvTeaLabel.setVisibility(View.GONE);
        } else {
            mTvTeaLabel.setVisibility(View.VISIBLE);
            mTvTeaLabel.setText(teInfoBean.label);
        }

        //角色
        mTvRoleName.setVisibility(View.VISIBLE);
        // An empty ridchildren gives "教师/教练" and "03" gives "班主任". Any other code is looked up
        // through CommonUtil.getManagerRoleName with "05".
        String roleName = TextUtils.isEmpty(teInfoBean.ridchildren) ? "教师/教练" : teInfoBean.ridchildren.equals("03") ? "班主任" : CommonUtil.getManagerRoleName("05", teInfoBean.ridchildren);
        mTvRoleName.setText(roleName);


        if (TextUtils.isEmpty(teInfoBean.punchtime)) {
            mTvPunchCardTime.setVisibility(View.GONE);
        } else {
            mTvPunchCardTime.setVisibility(View.VISIBLE);
            // punchtime is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown in TimeUtil's
            // today-or-date form.
            mTvPunchCardTime.setText(TimeUtil.getTodayOrDate(teInfoBean.punchtime, "yyyy-MM-dd HH:mm:ss"));
        }

        //打卡
        if (TextUtils.equals(teInfoBean.teapunch, "01")) {
            // The punch panel is shown only when teapunch equals "01".
            mRlPunchInfo.setVisibility(View.VISIBLE);
            // Concatenating with "" turns a null punchtype into "null" instead of throwing, so it
            // falls to the default "未打卡" case.
            switch (teInfoBean.punchtype + "") {
                case "00":
                    mTvWorkStatus.setText("工作中");
                    mTvWorkStatus.setTextColor(color_bule);
                    break;
                case "01":
                    mTvWorkStatus.setText("已下班");
                    mTvWorkStatus.setTextColor(color_grey);
                    break;
                default:
                    mTvWorkStatus.setText("未打卡");
                    mTvWorkStatus.setTextColor(color_red);
                    break;
            }
        } else {
            mRlPunchInfo.setVisibility(View.GONE);
        }
        // The adapter's punch feature is marked closed whenever teapunch is not "01", and the
        // redraw applies that to every row.
        mAdapter.setFuncClosed(!TextUtils.equals(teInfoBean.teapunch, "01"));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Nothing is done once the activity is finishing. The HUD is created on first use and
        // reused afterwards.
        if (isViewFinished()) return;
        if (mHud == null) {
            mHud = HUDUtils.create(this);
        }
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Cancelled child screens leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.PUNCH_IN) {
                String punchType = data.getStringExtra("arg_punch_in_type");
                String time = data.getStringExtra("arg_update_time");
                // A returned punch type updates the header at once from the extras, and the list
                // is reloaded regardless.
                if (!TextUtils.isEmpty(punchType)) {
                    teInfoBean.punchtype = punchType;
                    teInfoBean.punchtime = time;
                    loadTeaView();
                }
                presenter.getListData(false);
            }
            if (requestCode == RequestCode.SET_PUNCH_IN_INFO) {
                // The punch panel follows the returned arg_is_open flag, which is false when the
                // extra is absent.
                mRlPunchInfo.setVisibility(data.getBooleanExtra("arg_is_open", false) ? View.VISIBLE : View.GONE);
                presenter.getListData(false);
            }

            if (requestCode == RequestCode.ADD_TEA) {
                presenter.getListData(false);
                // The add screen may return no extras, so the follow-up prompt depends on data
                // being present and a uid being returned.
                if (data != null) {
                    final String teacherName = data.getStringExtra("teacher_name");
                    final String teacherPhone = data.getStringExtra("teacher_phone");
                    final String uid = data.getStringExtra("arg_uid");
                    if (!TextUtils.isEmpty(uid)) {
                        // The prompt offers to set the new teacher's courses and classes.
                        // Confirming opens that screen with EDIT_TEA, passing "00" and 0 as they
                        // stand, so its OK result refreshes this list.
                        DialogUtil.showCommitWithCloseDialog(this, "设置课程/班级",
                                "该导师已经添加成功，赶快设置“所教课程”和“所在班级”吧~", "去设置", null, new DialogUtil.CommitCallBack() {
                                    @Override
                                    public void onClickCommit() {
                                        TeaCourseAndClassInfoActivity.startTeaCourseAndClassActivity(TeacherCenterActivity.this, teacherName, "00", uid, 0, teacherPhone, RequestCode.EDIT_TEA);
                                        DialogUtil.dissmiss();
                                    }
                                });
                    }
                }
            }

            if (requestCode == RequestCode.EDIT_TEA) {
                // autoRefresh reloads through the refresh listener and shows the pull-down
                // animation instead of the HUD.
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.iv_setting, R.id.rl_punch_info,
            R.id.iv_add, R.id.card_tea_info, R.id.fl_statistic_bar, R.id.sort_bar, R.id.img_head, R.id.ll_click_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            // The order of these three options matches the index mapping in getOrderFlg.
            case R.id.sort_bar:
                List<String> dataList = new ArrayList<>();
                dataList.add("按姓名首字母排序");
                dataList.add("按最近打卡排序");
                dataList.add("按最近上课排序");

                // selectPosition preselects the label of the current sort in the popup.
                DialogUtil.showFloatPopwindow(this, mSortBar, dataList, dataList.get(selectPosition), false, 0, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String value) {
                        // The chosen label is mapped back to its index. Picking the sort already
                        // in use does nothing.
                        int position = dataList.indexOf(value);
                        if (position != selectPosition) {
                            selectPosition = position;
                            mTvSort.setText(dataList.get(selectPosition));
                            if (mListData.size() > 0) {
                                // The list scrolls to the top only when rows exist, then reloads
                                // under the HUD with the new order.
                                mRvTeaList.smoothScrollToPosition(0);
                            }
                            showLoading(true);
                            presenter.getListData(false);
                        }
                    }
                });
                break;
            case R.id.card_tea_info:
                if (teInfoBean != null) {
                    TeacherDetailsActivity.startTeaDetailActivity(UserRepository.getInstance().getUid(), teInfoBean.name, this, "01", RequestCode.EDIT_TEA);
                }
                break;
            case R.id.img_head:
                if (teInfoBean != null) {
                    clickAvatar(teInfoBean.uid, teInfoBean.picurl);
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_click_hint:
                mLlClickHint.setVisibility(View.GONE);
                // Each dismissal increments the stored count that loadTeaView compares with 3.
                int hintTimes = (int) PreferenceUtil.get(Constants.TEA_GENTER_HINT, 0);
                PreferenceUtil.put(Constants.TEA_GENTER_HINT, ++hintTimes);
                break;
            case R.id.rl_punch_info:
                // Punching in opens only when the punch feature is on. It passes the displayed
                // role text and the current punch type, with PUNCH_IN for the result.
                if (teInfoBean != null && TextUtils.equals(teInfoBean.teapunch, "01")) {
                    TeaPunchInActivity.startTeaPunchInActivity(this, teInfoBean.name, teInfoBean.picurl, mTvRoleName.getText().toString(), teInfoBean.punchtype, RequestCode.PUNCH_IN);
                }
                break;
            case R.id.iv_setting:
                // Opening the settings while the hint is visible also counts as a dismissal.
                if (mLlClickHint.getVisibility() == View.VISIBLE) {
                    mLlClickHint.setVisibility(View.GONE);
                    int times = (int) PreferenceUtil.get(Constants.TEA_GENTER_HINT, 0);
                    PreferenceUtil.put(Constants.TEA_GENTER_HINT, ++times);
                }
                // The rules screen returns arg_is_open, which onActivityResult uses to show or
                // hide the punch panel.
                startActivityForResult(new Intent(this, TeaPunchInRuleActivity.class), RequestCode.SET_PUNCH_IN_INFO);
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(this, AddTeacherActivity.class), RequestCode.ADD_TEA);
                break;
            case R.id.fl_statistic_bar:
                startActivity(new Intent(this, TeaPunchInStatisticActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void noData() {
        // Serves as the shared end step of every load: it stops refresh and load-more animations,
        // shows the empty view when mListData is empty, and hides the HUD.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        mEmptyView.setVisibility(CommonUtil.isListEmpty(mListData) ? View.VISIBLE : View.GONE);
        showLoading(false);
    }

    @Override
    public void noMoreData() {
        // After this call the refresh layout treats the list as fully loaded.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaCenterMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTeacherInfo(NearByTeaBean.TeInfoBean infoBean) {
        this.teInfoBean = infoBean;
        loadTeaView();
    }

    @Override
    public String getOrderFlg() {
        String order;
        // Maps the sort index to the server flag: 0 gives "02", 1 gives "00" and 2 gives "01". Any
        // other value also gives "02".
        switch (selectPosition) {
            case 2:
                order = "01";
                break;
            case 1:
                order = "00";
                break;
            default:
                order = "02";
                break;
        }
        return order;
    }

    @Override
    public void getListDataSuccess(List<NearByTeaBean.DataBean> data, boolean isLoadMore) {
        // A fresh load clears old rows first, and a load-more appends to them.
        if (!isLoadMore) {
            mListData.clear();
        }
        // The count shows the size of the batch just received, not of mListData.
        mTvTeaCount.setText("周边同事·" + data.size());
        if (!CommonUtil.isListEmpty(data)) {
            mListData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        noData();
    }

    @Override
    public void getListDataFail(String msg) {
        // noData runs first so the HUD and refresh animation stop before the error toast appears.
        noData();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // showLoading uses this to skip HUD work once the activity is finishing.
        return isFinishing();
    }
}
