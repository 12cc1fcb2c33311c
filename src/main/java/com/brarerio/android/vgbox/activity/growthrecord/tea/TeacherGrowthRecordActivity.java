/*
 * Drives the teacher's growth-record screen: it lists one record row per student for a chosen
 * class, lets the teacher select students and send them a comment, notice, reminder or attendance
 * punch-in, and refreshes the list when those screens return. The presenter is built in initData
 * and receives every request for classes, pages and read flags, while results come back through
 * the view callbacks at the bottom of the class. mDataList and selectedStid are the same objects
 * that are handed to the record adapter, so they are only cleared and refilled, never replaced.
 * Selection state lives in selectedStid, the adapter and selectFlg, and each select or clear path
 * updates all three together.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.NorPopupWindowAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.TeaGrowthRecPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.select_students.PunchInSelectedStuActivity;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Class description:老师端成长记录页
 */

public class TeacherGrowthRecordActivity extends BaseActivity implements TeaGrowthRecContact.ITeaGrowthRecView {

    /**
     * These four codes serve as request codes for the screens started from here, and NOTICE and
     * REMIND are also passed as the growth_record_type extra, so one value names both the record
     * kind and the result that onActivityResult reacts to.
     */
    public static final int HOME_WORK = 1;
    public static final int COMMENT = 2;
    public static final int NOTICE = 3;
    public static final int REMIND = 4;

    /**
     * The ButterKnife bindings are filled by the bind call in onCreate, which must run before
     * initView or any other method touches these views.
     */
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.rv_growth_record)
    RecyclerView mRvGrowthRecord;
    @BindView(R.id.ll_no_record)
    LinearLayout mLlNoRecord;
    @BindView(R.id.ck_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout mLlSelection;
    @BindView(R.id.iv_search)
    ImageView mIvsSearch;
    @BindView(R.id.iv_func)
    ImageView mIvFund;

    /**
     * Held so onDestroy can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_divider1)
    View lineTop;


    private KProgressHUD mProgressHUD;
    private NorPopupWindowAdapter mClassAdapter;
    private TeaGrowthRecAdapter mTeaGrowthRecAdapter;

    /**
     * Set to this activity in onCreate before initData, because both adapters are built with it.
     */
    private Context mContext;
    /**
     * Total count of new items reported with the latest page; it is passed to the detail screen
     * and zeroed when read flags are cleared.
     */
    private int mSumCnt;


    private List<String> courseNames;
    /**
     * Backs the class popup adapter, so it is rebuilt in place; index 0 is always the added "全部学员"
     * entry once class info has loaded.
     */
    List<ClassInfoBean.DataBean> classInfoList;
    private TeaGrowthRecordListBean mGrowthBean;
    /**
     * Shared with TeaGrowthRecAdapter, which renders straight from this list, so it must keep its
     * identity.
     */
    private List<TeaGrowthRecordListBean.DataBean> mDataList;

    /**
     * Id of the class whose records are shown; it starts empty, which matches the claid given to
     * the added first popup entry.
     */
    private String claId = "";

    /**
     * Ids of the checked students, also held by the adapter; its size is the count shown on the
     * send bar.
     */
    private List<String> selectedStid;
    private ArrayList<TeaGrowthRecordListBean.DataBean> selectStuList;
    /**
     * claids and stidStr are comma-joined ids built by getSelectData from the checked rows and
     * read by the send dialog when it opens the next screen.
     */
    private StringBuffer claids;
    private StringBuffer stidStr;
    private String stdid;
    private String cilids;
    private boolean hasCourse;
    private boolean hasEndClass;
    private int stuCount;
    /**
     * True while select-all is in effect; getSendAble uses it to keep rows from newly loaded pages
     * selected too.
     */
    private boolean selectFlg;
    private String typesign;
    private boolean hasQuitClass;
    private String createtimes;
    Dialog sendDialog;
    private boolean hasMulCourese;
    private boolean hasChecked;
    private TeaGrowthRecPresenter presenter;

    /**
     * Static, so it is shared by every instance of this screen and is read by onResume to decide
     * whether to reload; it starts true, so the first onResume reloads as well.
     */
    public static boolean ifRefresh = true;

    /**
     * Handles the bottom send dialog opened from the send bar; every branch dismisses the dialog
     * after starting its screen, and each screen is started for a result so onActivityResult can
     * refresh the list.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_attend:
                    // Splits the joined ids back apart, for example "a,b" gives two ids, and Gson
                    // turns them into the JSON array ["a","b"]; one id goes to the single-student
                    // punch-in, two or more to the multi-student one.
                    List<String> stidlist = Arrays.asList(stidStr.toString().split(","));
                    if(stidlist != null && stidlist.size() > 0){
                        if(stidlist.size() == 1){
                            doSinglePunchIn(new Gson().toJson(stidlist));
                        }else{
                            doPunchIn(new Gson().toJson(stidlist));
                        }

                    }
                    sendDialog.dismiss();
                    break;
                case R.id.tv_comment:
                    Intent intent2 = new Intent(TeacherGrowthRecordActivity.this, CreateCommentRecordActivity.class);
                    // The comment screen gets the same comma-joined student and class ids as the
                    // notice and reminder screens below.
                    intent2.putExtra("comment_type", "00");
                    intent2.putExtra("student_id", stidStr.toString());
                    intent2.putExtra("class_id", claids.toString());
                    startActivityForResult(intent2, COMMENT);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_notice:
                    Intent intent3 = new Intent(TeacherGrowthRecordActivity.this, CreateWorkOrNoticeActivity.class);
                    intent3.putExtra("growth_record_type", NOTICE);
                    intent3.putExtra("student_id", stidStr.toString());
                    intent3.putExtra("class_id", claids.toString());
                    startActivityForResult(intent3, NOTICE);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_remind:
                    Intent intent4 = new Intent(TeacherGrowthRecordActivity.this, CreateWorkOrNoticeActivity.class);
                    intent4.putExtra("growth_record_type", REMIND);
                    intent4.putExtra("student_id", stidStr.toString());
                    intent4.putExtra("class_id", claids.toString());
                    startActivityForResult(intent4, REMIND);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    sendDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tells the teacher that one selected student has graduated; it is chosen by the send bar when
     * exactly one student is selected and hasEndClass is set.
     */
    public void showEndClassDialog() {

        DialogUtil.showCommitDialog(this, "提示", "该学员已结业，无法进行此操作。您可以选择重新创建该学员", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void showQuitClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "该学员已退班，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    public void showMutiQuitClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已退班学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Plural form of the graduated-student dialog, used when more than one student is selected.
     */
    public void showMutiEndClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已结业学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    /**
     * Adds or removes one row's stid in selectedStid, ignoring positions past the end of
     * mDataList; the contains check keeps each id in the list at most once, so the size stays a
     * true count.
     */
    private void saveSelectedStid(int position, boolean checked) {
        if (mDataList != null && position < mDataList.size()) {
            if (checked) {
                if (!selectedStid.contains(mDataList.get(position).getStid())) {
                    selectedStid.add(mDataList.get(position).getStid());
                }
            } else {
                if (selectedStid.contains(mDataList.get(position).getStid()))
                    selectedStid.remove(mDataList.get(position).getStid());
            }
        }
    }

    /**
     * Reacts only to RESULT_OK; cancelled screens leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HOME_WORK:
                    // After a record is created, autoRefresh shows the refresh header and
                    // pullToRefresh reloads the first page for the current class.
                    refreshLayout.autoRefresh();
                    presenter.pullToRefresh(claId);
                    break;
                case COMMENT:

                    refreshLayout.autoRefresh();
                    presenter.pullToRefresh(claId);
                    break;
                case NOTICE:

                    refreshLayout.autoRefresh();
                    presenter.pullToRefresh(claId);
                    break;
                case REMIND:

                    refreshLayout.autoRefresh();
                    presenter.pullToRefresh(claId);
                    break;
                // Request code 100 reloads only the class list, not the records.
                case 100:
                    presenter.loadClassInfoData(claId);

                    break;
                // After a punch-in the selection is cleared first, so rows are not left checked
                // against the reloaded list.
                case RequestCode.REQUEST_CODE_PUNCH_IN_COURSE:
                    selectOrCancel(false);
                    refreshLayout.autoRefresh();
                    presenter.pullToRefresh(claId);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_growth_record);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Order matters: initView sets the layout manager, initData builds the presenter and
        // adapters, and initListener needs both, so loadClassInfoData can only be called after
        // them.
        initView();
        initData();
        initListener();
        presenter.loadClassInfoData(claId);
        Log.i(d, "onCreate: 更新");
        // The progress HUD stays up until a record callback dismisses it.
        if (mProgressHUD != null) mProgressHUD.show();
    }

    private void initListener() {

        // A pull-down resets the no-more-data state so load more works again on the fresh list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.setNoMoreData(false);
                presenter.pullToRefresh(claId);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMore(claId);
            }
        });

        // Opening a record's detail requires RECORD_AUDIO; when it is not granted the permission
        // is requested with code 1 and the detail is not opened, so it opens only on a tap made
        // while the permission is held.
        mTeaGrowthRecAdapter.setOnItemClickListener(new TeaGrowthRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ContextCompat.checkSelfPermission(TeacherGrowthRecordActivity.this,
                        Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TeacherGrowthRecordActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            1);
                } else {
                    Bundle bundle = new Bundle();
                    // The row itself is passed as a Serializable inside a bundle, together with
                    // the current new-item total.
                    bundle.putSerializable("recordDetail", (Serializable) mDataList.get(position));
                    Intent intent = new Intent();
                    intent.putExtra("recordBundle", bundle);
                    intent.putExtra("sumNewcnt", mSumCnt);
                    intent.setClass(mContext, TeaRecordDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // After one checkbox changes, select-all is checked only when every loaded row is
        // selected; for example with 5 rows and 5 ids it turns on and selectFlg becomes true, and
        // with 4 ids it turns off.
        mTeaGrowthRecAdapter.setOnCheckBoxClickListener(new TeaGrowthRecAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean isSelected) {
                saveSelectedStid(position, isSelected);
                int size = getSendAbleCount();
                if (size != mDataList.size()) {
                    mCbSelectAll.setChecked(false);
                    selectFlg = false;
                } else {
                    mCbSelectAll.setChecked(true);
                    selectFlg = true;
                }
                if (size > 0) {
                    mTvNum.setVisibility(View.VISIBLE);
                    // Builds HTML so only the number is colored; with 3 selected the text reads
                    // 共3名学员, and the send bar gets its active background.
                    String numText = "共<font color='#1797ce'>" + size + "</font>名学员";
                    mTvNum.setText(Html.fromHtml(numText));
                    mLlSend.setBackgroundResource(R.color.weilai_color_003);
                } else {
                    mTvNum.setVisibility(View.GONE);
                    mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
                }
            }
        });
        expandClickArea(mCbSelectAll);
    }

    /**
     * Takes over clicks on the select-all checkbox and widens its touch area through the parent's
     * TouchDelegate.
     */
    private void expandClickArea(final CheckBox checkBox) {
        View parent = (View) checkBox.getParent();
        // Posted to the parent so the work runs after layout, when getHitRect returns the
        // checkbox's real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                checkBox.setEnabled(true);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between selecting every loaded row and clearing them, then
                        // getSendAble refreshes the checkbox and count.
                        if (!selectFlg) {
                            selectOrCancel(true);
                            selectFlg = true;
                        } else {
                            selectOrCancel(false);
                            selectFlg = false;
                        }
                        getSendAble();
                    }
                });
                Rect rect = new Rect();
                checkBox.getHitRect(rect);
                // Grows the hit box by 50 pixels on every side; a 60 by 60 box at 0,0 becomes
                // -50,-50 to 110,110.
                rect.right += 50;
                rect.bottom += 50;
                rect.left -= 50;
                rect.top -= 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, checkBox);
                if (View.class.isInstance(checkBox.getParent())) {
                    ((View) checkBox.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Creates the shared lists before the adapters so both adapters hold the same list objects
     * that the callbacks later fill.
     */
    private void initData() {
        presenter = new TeaGrowthRecPresenter(this);
        courseNames = new ArrayList<>();
        classInfoList = new ArrayList<>();
        mDataList = new ArrayList<>();
        selectedStid = new ArrayList<>();
        mTeaGrowthRecAdapter = new TeaGrowthRecAdapter(mContext, mDataList, selectedStid);
        mClassAdapter = new NorPopupWindowAdapter(this, classInfoList);
        mRvGrowthRecord.setAdapter(mTeaGrowthRecAdapter);
    }

    /**
     * Sets up the list and refresh behaviour; load more is only offered once the content fills the
     * screen.
     */
    private void initView() {
        mProgressHUD = HUDUtils.create(this);
        mTvClass.setText("全部学员");
        mRvGrowthRecord.setLayoutManager(new LinearLayoutManager(this));
        LayoutInflater.from(mContext).inflate(R.layout.header_view_growth, mRvGrowthRecord, false);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);


    }

    @OnClick({R.id.img_back, R.id.tv_class, R.id.ll_right, R.id.ll_send, R.id.iv_search, R.id
            .iv_func, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.ll_right:
                showPopupWindow();
                break;
            case R.id.tv_class:
                showPopupWindow();
                break;
            case R.id.iv_func:
                showFuncWindow();
                break;
            // Sending needs at least one selected id; getSelectData must run before
            // preHandleSendRecord because the latter scans the rows it collects, and if any
            // selected student has graduated a dialog is shown instead of the send menu.
            case R.id.ll_send:
                if (getSendAbleCount() > 0) {
                    getSelectData();
                    preHandleSendRecord();
                    if (hasEndClass) {
                        if (getSendAbleCount() > 1) {
                            showMutiEndClassDialog();
                        } else {
                            showEndClassDialog();
                        }
                    } else {
                        showDialog();
                    }
                } else {
                    ToastUtil.commonTip(this, "您还没有选择学生");
                }
                break;
            case R.id.iv_search:
                // Sets the static flag so this screen reloads in onResume when the search screen
                // returns.
                ifRefresh = true;
                startActivity(new Intent(this, TeacherGrowthSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Collects the checked rows from the adapter's position map, skipping positions beyond the
     * loaded list, then joins their claid and stid values with commas; two rows with stid a and b
     * give "a,b" after the trailing comma is removed. If nothing is checked, selectStuList is left
     * empty and the joined strings are not rebuilt.
     */
    private void getSelectData() {
        selectStuList = new ArrayList<>();
        Map<Integer, Boolean> map = mTeaGrowthRecAdapter.getMap();
        if (map == null || map.size() <= 0 || mDataList == null || mDataList.size() <= 0) return;
        int size = mDataList.size();
        for (Map.Entry<Integer, Boolean> m : map.entrySet()) {
            if (m.getKey() < size && m.getValue()) {
                selectStuList.add(mDataList.get(m.getKey()));
            }
        }
        if (selectStuList.size() > 0) {
            claids = new StringBuffer();
            stidStr = new StringBuffer();
            for (int i = 0; i < selectStuList.size(); i++) {
                claids.append(selectStuList.get(i).getClaid() + ",");
                stidStr.append(selectStuList.get(i).getStid() + ",");
            }
            claids.deleteCharAt(claids.length() - 1);
            stidStr.deleteCharAt(stidStr.length() - 1);
        }
    }

    /**
     * Dismisses any dialog still showing before the field points to a new one, then shows the send
     * menu as a full-width panel at the bottom.
     */
    private void showDialog() {
        if (sendDialog != null && sendDialog.isShowing()) sendDialog.dismiss();
        sendDialog = new Dialog(this, R.style.transdialog);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View view = mInflater.inflate(R.layout.dialog_send_growth, null, false);
        TextView attend = (TextView) view.findViewById(R.id.tv_attend);
        TextView comment = (TextView) view.findViewById(R.id.tv_comment);
        TextView notice = (TextView) view.findViewById(R.id.tv_notice);
        TextView remind = (TextView) view.findViewById(R.id.tv_remind);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        attend.setOnClickListener(dialogClickListener);
        comment.setOnClickListener(dialogClickListener);
        notice.setOnClickListener(dialogClickListener);
        remind.setOnClickListener(dialogClickListener);
        cancel.setOnClickListener(dialogClickListener);
        sendDialog.setCancelable(true);
        sendDialog.setContentView(view);
        sendDialog.show();
        // The window attributes are set after show, on the dialog's own window.
        Window dialogWindow = sendDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Syncs the select-all checkbox and the send bar with the current selection; while selectFlg
     * is true it reapplies select-all, so rows added by load more join the selection, and the
     * checkbox also turns on when every loaded row happens to be selected.
     */
    private void getSendAble() {
        int size = getSendAbleCount();
        if (selectFlg) {
            mCbSelectAll.setChecked(true);
            selectOrCancel(true);
        } else if (size == mDataList.size()) {
            mCbSelectAll.setChecked(true);
            selectOrCancel(true);
        } else {
            mCbSelectAll.setChecked(false);
        }
        if (size > 0) {
            mTvNum.setVisibility(View.VISIBLE);
            String numText = "共<font color='#1797ce'>" + size + "</font>名学员";
            mTvNum.setText(Html.fromHtml(numText));
            mLlSend.setBackgroundResource(R.color.weilai_color_003);
        } else {
            mTvNum.setVisibility(View.GONE);
            mLlSend.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
        }
    }

    /**
     * The count of selected students is the size of selectedStid, not the adapter's map.
     */
    private int getSendAbleCount() {
        return selectedStid.size();
    }

    // 全选或取消全选
    private void selectOrCancel(boolean type) {
        selectedStid.clear();
        if(type){
            for (int i = 0; i < mDataList.size(); i++) {
                selectedStid.add(mDataList.get(i).getStid());
            }
        }
        mTeaGrowthRecAdapter.selectAll(type);
        mTeaGrowthRecAdapter.notifyDataSetChanged();
    }

    /**
     * Reads one record's status flags; a status of "01" sets hasEndClass, "02" sets hasQuitClass,
     * and a counttoday of "01" sets hasChecked, while a null record only clears hasCourse.
     */
    private void preHandleCheckWorkData(TeaGrowthRecordListBean.DataBean data) {
        if (data == null) {
            hasCourse = false;
            return;
        }
        hasEndClass = "01".equals(data.getStstatus());
        hasQuitClass = "02".equals(data.getStstatus());
        hasChecked = "01".equals(data.getCounttoday());
    }


    /**
     * Resets both flags, then sets hasEndClass as soon as one selected row has status "01"; the
     * loop stops at the first match.
     */
    private void preHandleSendRecord() {
        hasEndClass = false;//默认无学员结业
        hasQuitClass = false;//默认无学员退班
        for (TeaGrowthRecordListBean.DataBean bean : selectStuList) {
            if ("01".equals(bean.getStstatus())) {
                hasEndClass = true;
                break;
            }
        }
    }

    /**
     * 显示切换班级选择框
     */
    private void showPopupWindow() {
        // Works as a toggle: when closed it opens the class list under the arrow, and when open it
        // closes it.
        if (!PopUtils.isPopupWindowShowing()) {
            CommonUtil.startModeSelectAnimation(mIvArrow, true);
            PopUtils.showPopupWindow(this, mIvArrow, lineTop, mClassAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking another class switches claId, loads that class's records and clears
                    // the selection, because selected ids belong to the previous class's rows.
                    if (!claId.equals(classInfoList.get(position).getClaid())) {
                        PopUtils.updatePopupWindow(position);
                        CommonUtil.startModeSelectAnimation(mIvArrow, false);

                        PopUtils.popupWindowDismiss();
                        claId = classInfoList.get(position).getClaid();
                        presenter.loadRecordData(claId);

                        String newName = classInfoList.get(position).getClaname();
                        // Names longer than 6 characters are cut to 6 plus "...": an 8-character
                        // name shows its first 6 characters followed by the dots.
                        if (newName != null && newName.length() > 6)
                            newName = newName.substring(0, 6) + "...";
                        mTvClass.setText(newName);
                        if (mProgressHUD != null) mProgressHUD.show();
                        selectOrCancel(false);
                        mCbSelectAll.setChecked(false);
                        selectFlg = false;
                    } else {
                        // Picking the class already shown only closes the popup, without
                        // reloading.
                        PopUtils.updatePopupWindow(position);
                        CommonUtil.startModeSelectAnimation(mIvArrow, false);
                        PopUtils.popupWindowDismiss();

                        claId = classInfoList.get(position).getClaid();

                    }
                }
            });
        } else {
            CommonUtil.startModeSelectAnimation(mIvArrow, false);
            PopUtils.popupWindowDismiss();
        }
        //更新popwindow选中位置
        PopUtils.updatePopupWindow(getTypePosition(claId));
    }

    /**
     * Returns the index of the class with this id, or 0 when none matches, which is the added
     * first entry.
     */
    private int getTypePosition(String type) {
        for (int i = 0; i < classInfoList.size(); i++) {
            if (type.equals(classInfoList.get(i).getClaid()))
                return i;
        }
        return 0;
    }

    /**
     * 展示功能菜单
     */
    private void showFuncWindow() {
        // The chosen menu item's type is not checked; any choice clears the read flags on screen
        // first, then asks the server, and reloads the first page on success while errors are
        // ignored.
        DialogUtil.showGrowRecordFuncPopupWindows(this, mIvFund, new DialogUtil.OnGrowRecordFuncListener() {
            @Override
            public void onClickItem(int type) {
                //清已读
                clearAllReadFlg(mDataList);
                presenter.clearReadFlagReq(new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        //修改界面数据
                        presenter.pullToRefresh(claId);
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            }
        });
    }


    /**
     * 清除已读
     */
    private void clearAllReadFlg(List<TeaGrowthRecordListBean.DataBean> mList) {
        // Zeroes both new counters on every row that has any; for example rows with counts (2,0),
        // (0,0) and (0,1) give a cleanNum of 2, and mSumCnt becomes 0 once any row is cleared.
        if (mList == null || mList.size() == 0) {
            return;
        }
        //界面清除消息
        int cleanNum = 0;
        for (TeaGrowthRecordListBean.DataBean dataBean : mList) {
            if (dataBean.getNewcnt() + dataBean.getNewcomcnt() > 0) {
                dataBean.setNewcnt(0);
                dataBean.setNewcomcnt(0);
                mSumCnt = 0;
                cleanNum += 1;
            }
        }

        // Only when something changed is the list redrawn and written to preferences as JSON,
        // under a key built from the same user suffix used for request tags.
        if (cleanNum > 0) {
            mTeaGrowthRecAdapter.notifyDataSetChanged();
            //缓存
            TeaGrowthRecordListBean teaGrowthBean = new TeaGrowthRecordListBean();
            teaGrowthBean.setData(mList);
            PreferenceUtil.put("appFindOrgGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix(), new Gson().toJson
                    (teaGrowthBean));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The popup is dismissed here so it does not stay open after this screen is gone.
        if (PopUtils.isPopupWindowShowing()) PopUtils.popupWindowDismiss();
        // Cancels the three in-flight requests by tag, each tag built with the user's cache key
        // suffix.
        RxApiManager.get().cancel("appFindOrgTeaClaListByUid" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appFindOrgGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix());
        RxApiManager.get().cancel("appStudentListpay" + UserRepository.getInstance().getCacheKeySuffix());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the static flag is set, then clears it so later resumes keep the
        // current list; the count and checkbox are resynced too.
        if (ifRefresh) {
            if (mProgressHUD != null) mProgressHUD.show();
            presenter.loadClassInfoData(claId);
            mRvGrowthRecord.scrollToPosition(0);
            if (mRvGrowthRecord.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    || !mRvGrowthRecord.isComputingLayout()) {
                mTeaGrowthRecAdapter.notifyDataSetChanged();
            }
            getSendAble();
            ifRefresh = false;
        }


        Log.i(d, "onResume: ");
    }

    @Override
    public void getClassInfoSuccess(List<ClassInfoBean.DataBean> data) {
        // Rebuilds the list in place with the added "全部学员" entry first, so popup positions are one
        // higher than in the server data.
        classInfoList.clear();
        ClassInfoBean.DataBean dataBean0 = new ClassInfoBean.DataBean();
        dataBean0.setClaid("");
        dataBean0.setClaname("全部学员");
        classInfoList.add(dataBean0);
        classInfoList.addAll(data);

        mClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeaGrowthRecSuccess(int newCount, List<TeaGrowthRecordListBean.DataBean> data, boolean isRefresh) {
        mRvGrowthRecord.setVisibility(View.VISIBLE);
        mLlNoRecord.setVisibility(View.GONE);
        // A refresh replaces the list and restores load more; a load-more page is appended, and an
        // empty page marks that there is no more data.
        if (isRefresh) {
            mDataList.clear();
            mRvGrowthRecord.scrollToPosition(0);
            refreshLayout.setNoMoreData(false);//恢复上拉状态
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.setNoMoreData(data.size() == 0);
            refreshLayout.finishLoadMore(true);
        }
        mDataList.addAll(data);
        if (mDataList.size() > 0) {
            mLlSelection.setVisibility(View.GONE);
        } else {
            mLlSelection.setVisibility(View.GONE);
        }
        mTeaGrowthRecAdapter.notifyDataSetChanged();
        // Keeps the new-item total from this response for the detail screen.
        mSumCnt = newCount;

        if (mProgressHUD != null) mProgressHUD.dismiss();

        // Runs after the rows are in place, so select-all can extend to the new rows and the count
        // matches.
        getSendAble();
    }

    @Override
    public void noData() {
        // Only the refresh is finished here, and the list is swapped for the empty view.
        refreshLayout.finishRefresh(true);
        mLlSelection.setVisibility(View.GONE);
        mRvGrowthRecord.setVisibility(View.GONE);
        mLlNoRecord.setVisibility(View.VISIBLE);

        if (mProgressHUD != null) mProgressHUD.dismiss();
    }

    @Override
    public void setNoMore(boolean isNoMore) {
        refreshLayout.setNoMoreData(isNoMore);
    }

    @Override
    public void getTeaGrowthRecFail(String error) {
        // Skips UI work while the screen is closing, then ends both the refresh and load more as
        // failed so neither stays spinning.
        if (isFinishing()) return;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        Debug.log(d, "getTeaGrowthRecFail:" + error);
        if (mProgressHUD != null) mProgressHUD.dismiss();
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void loadComplete() {

    }


    /**
     * 单个学员答到
     */
    private void doSinglePunchIn(String studentIds) {
        // Opens the single-student punch-in with the JSON id array, under the same request code as
        // the multi-student path, so both return to the same result branch.
        SinglePunchInActivity.startSinglePunchInActivity(this, studentIds, "04", "", false, 0, null, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

    /**
     * 多个学员答到
     */
    private void doPunchIn(String studentIds) {
        // Returns without opening anything when the id string is empty.
        if(StringUtils.isEmptyString(studentIds)) return;
        Intent intent2 = new Intent(this, PunchInSelectedStuActivity.class);
        intent2.putExtra("arg_stid", studentIds);
        intent2.putExtra("arg_punch_in_entrant", "05");
        startActivityForResult(intent2, RequestCode.REQUEST_CODE_PUNCH_IN_COURSE);
    }

}
