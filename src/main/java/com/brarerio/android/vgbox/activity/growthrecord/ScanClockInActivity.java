/*
 * Runs the clock-in page for the children in the family list. Each child from the launching intent
 * becomes a card in a horizontal carousel, and a name strip above it is shifted whenever the
 * current card changes. Tapping a card's clock-in control settles a class id and a student id for
 * that child, taken from its comma-separated lists or from the class dialog, and asks the
 * presenter for student data for that card's organisation. When exactly one punch-in record comes
 * back, it is stored and punchIn is requested, and the getters below expose the selection and a
 * request body built from that record. Success opens the confirmation screen and closes this one.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.CardAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.cardview.CardScaleHelper;
import com.brarerio.android.vgbox.activity.growthrecord.model.ScanClockInBean;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.ScanClockInContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.ScanClockInPresenter;
import com.brarerio.android.vgbox.activity.manage.punch_in.PunchInContact;
import com.brarerio.android.vgbox.bean.CourseArrangePunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.HorizontalSelectedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
扫码打卡页面
 */
public class ScanClockInActivity extends BaseActivity implements ScanClockInContact.IScanClockInView, PunchInContact.IDoPunchInView {
    private RecyclerView mRecyclerView;
    private CardAdapter mAdapter;
    /**
     * Single punch-in record stored by onGetPunchInDataSuccess; generatePunchInInfo returns null
     * while it is unset.
     */
    private PunchInDataResponse.StuListBean stuListBean;
    private HorizontalSelectedView mHSVSelectStu;
    private List<String> stuList;
    private String className;//需要打卡的扫码学生班级
    private String stuName;//扫码的学生姓名
    /**
     * orgid comes from the last tapped card and is copied into every request body; claid and stid
     * hold the chosen class and student ids, are set by the card click or the class dialog, and
     * are read by getClaid and getStids.
     */
    private String orgid;
    private String claid;
    private String stid;

    private ImageView mIvExit;
    /**
     * Backing list shared with CardAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<User.FamilyListBean.StdListBean> mFamilyStdList = new ArrayList<>();

    private Runnable mBlurRunnable;
    private CardScaleHelper mCardScaleHelper = null;

    private KProgressHUD kProgressHUD, punchInHUD;
    private ScanClockInPresenter presenter;
    private ScanClockInBean scanClockInBean;

    /**
     * Card index last mirrored in the name strip; it starts at -1 so that it differs from the
     * helper's starting index 0.
     */
    private int mLastPos = -1;

    /**
     * 生成扣除信息
     *
     * @return
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        // With no record there is nothing to build, and the caller gets null rather than an empty
        // list.
        if (null == stuListBean) {
            return null;
        }
        String pkgTextInfo = "";
        //根据购买课程包不同状态，生成不同请求体
        List<PunchInRequestBean> list = new ArrayList<>();
        PunchInRequestBean bean = stuListBean.getPunchInPkg();    //获取购买开班信息信息
        PunchInRequestBean punchInRequestBean = new PunchInRequestBean();
        // A package count of 0 yields a request with zero deduction that uses the record's own
        // class and student ids; otherwise the record's package data fills the body.
        if (stuListBean.getPkgSize() == 0) {
            //未缴费或无课程包
            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setTypesign("21");
            punchInRequestBean.setStids(stuListBean.getStid());
            punchInRequestBean.setExpendcnt(0.0);
            punchInRequestBean.setAttendType("01");
            punchInRequestBean.setPaymentpackagename("未缴费");
        } else {
            //课程包状态 参数数据准备
            //传值有误，直接return，不显示在列表中
            if (null == bean) {
                // A record that reports packages but carries no package data produces null, so
                // there is no body to send.
                return null;
            }
            //传stdid为空，不显示在列表中
            if (StringUtils.isEmptyString(bean.getStdid())) {
                // An empty stdid is accepted only when the package is flagged attend-only; in
                // every other case the method returns null.
                if (!bean.isAttendOnlyFlg()) {
                    return null;
                }
            }
            //课程包剩余可用，扣除相关课程包
            punchInRequestBean.setClaid(stuListBean.getClaid());
            punchInRequestBean.setAttendType("01");
            // Each punch-in against a package deducts one unit.
            punchInRequestBean.setExpendcnt(1.0);
            punchInRequestBean.setStids(bean.getStids());
            punchInRequestBean.setAttendOnlyFlg(bean.getAttendOnlyFlg());
            punchInRequestBean.setClaname(bean.getCilname());
            pkgTextInfo = bean.getPkgTextInfo();
            // Attend-only packages replace the label text and leave stdid, payment id, cilid and
            // end time unset; regular packages copy all four from the package.
            if (bean.isAttendOnlyFlg()) {
                pkgTextInfo = "仅记录出勤";
            } else {
                punchInRequestBean.setStdid(bean.getStdid());
                punchInRequestBean.setClaname(bean.getCilname());
                punchInRequestBean.setPaymentid(bean.getPaymentid());
                punchInRequestBean.setCilid(bean.getCilid());
                punchInRequestBean.setEndtime(bean.getEndtime());
            }
            punchInRequestBean.setPaymentpackagename(pkgTextInfo);
            punchInRequestBean.setTypesign(bean.getTypesign());
        }
        // Both branches share the punch type and the organisation of the last tapped card, and the
        // result always holds exactly one entry.
        punchInRequestBean.setPunchtype("01");
        punchInRequestBean.setOrgid(orgid);
        list.add(punchInRequestBean);
        return list;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Either extra may be absent; each block is skipped on null, and the adapter is refreshed
        // in both cases.
        scanClockInBean = (ScanClockInBean) intent.getSerializableExtra("scanClockInBean");
        stuList = intent.getStringArrayListExtra("stuList");
        if (null != stuList) {
            mHSVSelectStu.setData(stuList);
            // One right shift is applied after the names load; the first scroll that lands on card
            // 0, starting from mLastPos -1, later applies one left shift.
            mHSVSelectStu.setAnRightOffset();
        }
        if (null != scanClockInBean && null != scanClockInBean.getFamilyStdList()) {
            mFamilyStdList.clear();
            mFamilyStdList.addAll(scanClockInBean.getFamilyStdList());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化布局控件监听
     */
    private void initListener() {
        mIvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAdapter.setOnClockInListener(new CardAdapter.OnClockInListener() {
            @Override
            public void onClick(View view, int position) {
                User.FamilyListBean.StdListBean dataBean = mFamilyStdList.get(position);
                stuName = dataBean.getName();
                orgid = dataBean.getOrgid();
                // The class picked in the dialog is kept only while it belongs to this card.
                if (StringUtils.isEmptyString(stid) || !Arrays.asList(dataBean.getStid().split(",")).contains(stid)) {
                    // Worked case: with card stid "a,b" and "b" picked in the dialog, claid, stid
                    // and className are kept; tapping a card whose list lacks "b" clears them and
                    // takes the text before the first comma of its class names.
                    claid = null;
                    stid = null;
                    className = dataBean.getClaname();
                    if (!StringUtils.isEmptyString(className) && className.contains(",")) {
                        className = className.split(",")[0];
                    }
                }
                // Only ids that are still empty get filled, and each takes its first
                // comma-separated entry, e.g. claid "c1,c2" gives "c1".
                if (StringUtils.isEmptyString(claid)) {
                    if (dataBean.getClaid().contains(",")) {
                        claid = dataBean.getClaid().split(",")[0];
                    } else {
                        claid = dataBean.getClaid();
                    }
                }
                if (StringUtils.isEmptyString(stid)) {
                    if (dataBean.getStid().contains(",")) {
                        stid = dataBean.getStid().split(",")[0];
                    } else {
                        stid = dataBean.getStid();
                    }
                }
                // Only the data fetch starts here; the punch-in itself is requested from
                // onGetPunchInDataSuccess.
                presenter.getStuInfo(dataBean.getOrgid());
            }
        });

        mAdapter.setOnClassClickListener(new CardAdapter.OnClassClickListener() {
            @Override
            public void onClassClick(View view, int position) {
                User.FamilyListBean.StdListBean dataBean = mFamilyStdList.get(position);
                List<String> classes = new ArrayList<>();
                List<String> claids = new ArrayList<>();
                List<String> stids = new ArrayList<>();
                // The three comma lists are later read at the same index, so claname, claid and
                // stid must hold the same number of entries in the same order.
                if (dataBean.getClaname().contains(",")) {
                    classes.addAll(Arrays.asList(dataBean.getClaname().split(",")));
                } else {
                    classes.add(dataBean.getClaname());
                }
                if (dataBean.getClaid().contains(",")) {
                    claids.addAll(Arrays.asList(dataBean.getClaid().split(",")));
                } else {
                    claids.add(dataBean.getClaid());
                }
                if (dataBean.getStid().contains(",")) {
                    stids.addAll(Arrays.asList(dataBean.getStid().split(",")));
                } else {
                    stids.add(dataBean.getStid());
                }
                // A single class needs no choice, so the dialog opens only for two or more names.
                if (classes.size() > 1) {
                    showSelectDialog((TextView) view, classes, claids, stids);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on every scroll state change; notifyStudentInfoChange ignores the call
                // when the card index has not moved.
                notifyStudentInfoChange();
            }
        });
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        mIvExit = (ImageView) findViewById(R.id.img_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mHSVSelectStu = (HorizontalSelectedView) findViewById(R.id.hsv_select_student);
        // The adapter reads mFamilyStdList directly, so later changes to that list need only a
        // notify call.
        mAdapter = new CardAdapter(this, mFamilyStdList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mCardScaleHelper = new CardScaleHelper();

        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        presenter = new ScanClockInPresenter(this, this);

        kProgressHUD = HUDUtils.create(this);
        // Separate HUD for punch-in progress, toggled by onPunchInProgress, while kProgressHUD
        // follows onProgressShow and onProgressDismiss.
        punchInHUD =  HUDUtils.create(this,"正在打卡");

    }

    /**
     * 滑动卡片后，刷新下方控件信息
     */
    private void notifyStudentInfoChange() {
        Debug.log(TAG, "mLastPos ： " + mLastPos + "\ncardPos: " + mCardScaleHelper.getCurrentItemPos());
        if (mLastPos == mCardScaleHelper.getCurrentItemPos()) {
            return;
        }
        // The strip moves one step per card passed: going from card 1 to card 3 makes two left
        // shifts, and going from 3 back to 1 makes two right shifts.
        if (mLastPos < mCardScaleHelper.getCurrentItemPos()) {
            //最左方为下标 0 ，并且向左为增加方向
            for (int i = 0; i < mCardScaleHelper.getCurrentItemPos() - mLastPos; i++) {
                Debug.log(TAG, "向左");
                mHSVSelectStu.setAnLeftOffset();
            }
        } else {
            for (int i = 0; i < mLastPos - mCardScaleHelper.getCurrentItemPos(); i++) {
                Debug.log(TAG, "向右");
                mHSVSelectStu.setAnRightOffset();
            }
        }
        //记录上一次的位置
        mLastPos = mCardScaleHelper.getCurrentItemPos();
    }

    /**
     * Kept so that a tap while the dialog is already showing is ignored instead of opening a
     * second dialog.
     */
    DropUpListDialog dropUpListDialog;

    /**
     * 在家长的一个宝贝多个班级的时候，选择班级
     */
    private void showSelectDialog(final TextView textView, final List<String> classes, final List<String> claids, final List<String> stids) {
        if (dropUpListDialog != null && dropUpListDialog.isShowing()) {
            return;
        }
        dropUpListDialog = new DropUpListDialog(this, R.style.transdialog);
        final List<String> filteredNames = new ArrayList<>();
        final List<String> filteredClassIds = new ArrayList<>();
        final List<String> filteredStuIds = new ArrayList<>();
        //过滤掉默认的空班级名
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (!StringUtils.isEmptyString(classes.get(i))) {
                filteredNames.add(classes.get(i));
                filteredClassIds.add(claids.get(i));
                filteredStuIds.add(stids.get(i));
            }
        }
        dropUpListDialog.addViews(filteredNames);
        dropUpListDialog.setTvTitle("班级选择");
        dropUpListDialog.setDialogItemClickListener(new DropUpListDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position, String className) {
                // The choice is only stored in fields; it takes effect on the next clock-in tap,
                // and only while this stid still belongs to the tapped card.
                claid = filteredClassIds.get(position);
                stid = filteredStuIds.get(position);
                textView.setText(className);
                ScanClockInActivity.this.className = filteredNames.get(position);
                dropUpListDialog.dismiss();
            }
        });
        dropUpListDialog.show();
    }

    @Override
    public void onGetHasPunchInDataSuccess(CourseArrangePunchInDataResponse response) {
    }

    @Override
    public void onGetPunchInDataSuccess(List<PunchInDataResponse.StuListBean> stuListBeans) {
        // Any result other than exactly one record, including null or an empty list, is reported
        // and no punch-in is requested.
        if (null == stuListBeans || stuListBeans.size() != 1) {
            ToastUtil.toastCenter(this, "打卡数据获取异常");
        } else {
            stuListBean = stuListBeans.get(0);
            // stuListBean must be set before punchIn, because getSelectStuDatas builds its body
            // from it.
            presenter.punchIn();
        }
    }

    @Override
    public void onGetPunchInDataFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onPunchInSuccess() {
        //跳转扫码打卡成功界面
        Intent intent = new Intent();
        // Passes the name and class from the last card click or dialog choice to the success
        // screen, then closes this page.
        intent.putExtra("stuName", stuName);
        intent.putExtra("className", className);
        intent.setClass(this, ScanClockInSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPunchInFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //将布局扩展至全屏，且状态栏不遮挡布局
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //将状态栏设置为透明色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_scan_clock_in);
        // initView must run first, because initData and initListener use the strip, the adapter
        // and the recycler it creates.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onProgressShow() {
        // Skipped once the activity is finishing, so the HUD is neither shown nor dismissed on a
        // closing page.
        if (isFinishing()) {
            return;
        }
        kProgressHUD.show();
    }


    @Override
    public void onProgressDismiss() {
        if (isFinishing()) {
            return;
        }
        kProgressHUD.dismiss();
    }

    @Override
    public void scanClockInFail(String msg) {
        ToastUtil.toastCenter(this, "扫码打卡失败！ " + msg);
    }

    @Override
    public void scanClockInSuccess(String stuName, String className) {
        // Same hand-off as onPunchInSuccess, but the names come from the caller rather than from
        // the fields.
        Intent intent = new Intent();
        intent.putExtra("stuName", stuName);
        intent.putExtra("className", className);
        intent.setClass(this, ScanClockInSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPunchInEntrant() {
        return "06";
    }

    @Override
    public String getStids() {
        // Wraps the single selected stid in a JSON array, e.g. stid "s1" gives ["s1"].
        List<String> names = new ArrayList<>();
        names.add(stid);
        return new Gson().toJson(names);
    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public String getSingleId() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getGeneratePunchInData() {
        return null;
    }

    @Override
    public List<PunchInRequestBean> getSelectStuDatas() {
        // Rebuilt on every call from stuListBean, so the result is null before a record is stored
        // or when the package checks reject the record.
        return generatePunchInInfo();
    }

    @Override
    public void onPunchInProgress(boolean isShow) {
        if (isFinishing()) {
            return;
        }
        if(isShow){
            punchInHUD.show();
        }else{
            punchInHUD.dismiss();
        }
    }
}
