/*
 * Lists a student's course packages as effective and invalid, lets the user pick one package or
 * the attendance-only choice, and returns that choice to the caller through setResult.
 * PaymentPkgPresenter loads the packages and answers through onGetPaymentPkgSuccess or
 * onGetPaymentPkgFailure, and the confirm button stays disabled until a success. Tapping a course
 * name opens InterimExchangeCoursesActivity for a result; the row position and the isEffective
 * flag carry across that round trip, so onActivityResult writes the chosen exchange course into
 * the right bean. With query type "01" every package goes into the effective list.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择缴费套餐
 */
public class PaymentPackageListActivity extends BaseActivity implements View.OnClickListener, PaymentPackageContact.IPaymentPackageView, PaymentPackageContact.GetPaymentPkgCallback {
    KProgressHUD progressHud;
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private RecyclerView mRvEffectiveList;
    private RecyclerView mRvInvalid;
    private PaymentPackageAdapter effectiveAdapter;
    private PaymentPackageAdapter invalidAdapter;
    private List<StuCoursePkgResponse.CoursePkgBean> mEffectiveList;
    private List<StuCoursePkgResponse.CoursePkgBean> mInvalidList;
    private TextView mTvHint1;
    private TextView mTvHint2;
    private ImageView mIvSelected;
    private LinearLayout mFlCk;
    private LinearLayout mLlComfirm;
    private LinearLayout emptyView;

    /**
     * Row and list of the last course-name tap, copied into isEffective when the exchange page is
     * opened.
     */
    private int positionTemp;
    private boolean isEffectiveTemp;
    // 选择模式，取值见 SelectMode
    private int selectMode;
    private PaymentPkgPresenter paymentPkgPresenter;
    private String stid;
    private String stName;
    /**
     * Tells onActivityResult which list the open exchange request belongs to; it is saved in
     * onSaveInstanceState so it survives a recreation.
     */
    private boolean isEffective;
    /**
     * Package id of the caller's previous choice; null makes initView start in attendance-only
     * mode.
     */
    private String paymentid;
    private String selectOrgCourse;
    private String selectId;
    /**
     * When "01", all packages are merged into the effective list, and the title and hint change.
     */
    private String queryType = null;
    private ArrayList<String> orgSemesterTypeList;
    private ArrayList<String> orgDateTypeList;
    private ArrayList<String> orgLessonTypeList;
    private ArrayList<String> orgTimesTypeList;
    /**
     * An exchange result that arrived before the package lists, as after a recreation. It is
     * applied once onGetPaymentPkgSuccess has filled them.
     */
    private Intent pendingExchangeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only isEffective is restored here; the lists start empty and are fetched again, so an
        // early exchange result is deferred.
        if (savedInstanceState != null) {
            isEffective = savedInstanceState.getBoolean("isEffective", isEffective);
        }
        setContentView(R.layout.activity_payment_package_list);
        // initData creates the lists and the presenter before initView builds the adapters on
        // those lists, and initListener needs the adapters.
        initData();
        initView();
        initListener();
        // This activity also serves as the GetPaymentPkgCallback that receives the result.
        paymentPkgPresenter.getStuPaymentPackagesList(stid, queryType, this);
    }

    private void initListener() {
        // One listener serves both adapters; the flag arguments tell the two lists apart.
        PaymentPackageAdapter.OnClickListener clickListener = new PaymentPackageAdapter.OnClickListener() {
            @Override
            public void onClickCourseName(boolean isEffective, int pos) {
                positionTemp = pos;
                isEffectiveTemp = isEffective;
                go2InterimExchangeCourseActivity();
            }

            @Override
            public void onClickDetail(StuCoursePkgResponse.CoursePkgBean coursePkgBean) {
                Intent intent = new Intent(PaymentPackageListActivity.this, PaymentPackageDetailActivity.class);
                // Nothing opens when the bean or its stids is null; the detail page reads the bean
                // back with getSerializableExtra under the same key.
                if (coursePkgBean != null && coursePkgBean.getStids() != null) {
                    // 添加序列化数据
                    intent.putExtra("arg_course_pkgbean", coursePkgBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onSelectCourse(boolean isEffectivePkg) {
                //修改选择模式
                changeCurMode(isEffectivePkg ? SelectMode.EFFECTIVE_MODE : SelectMode.INVALID_MODE);
            }
        };
        effectiveAdapter.setClickListener(clickListener);
        invalidAdapter.setClickListener(clickListener);
    }

    /**
     * Sets selectMode and clears the selection of the list not chosen, but only while that list's
     * hint header is visible; attendance-only mode clears both lists and is the only mode that
     * marks mIvSelected.
     */
    private void changeCurMode(int mode) {
        selectMode = mode;
        switch (selectMode) {
            case SelectMode.EFFECTIVE_MODE:
                mIvSelected.setSelected(false);
                if (mTvHint2.getVisibility() == View.VISIBLE) {
                    invalidAdapter.clearSelect();
                }
                break;
            case SelectMode.INVALID_MODE:
                mIvSelected.setSelected(false);
                if (mTvHint1.getVisibility() == View.VISIBLE) {
                    effectiveAdapter.clearSelect();
                }
                break;
            default:
                mIvSelected.setSelected(true);
                if (mTvHint2.getVisibility() == View.VISIBLE) {
                    invalidAdapter.clearSelect();
                }
                if (mTvHint1.getVisibility() == View.VISIBLE) {
                    effectiveAdapter.clearSelect();
                }
                break;
        }
    }

    private void go2InterimExchangeCourseActivity() {
        // onActivityResult relies on isEffective to pick the list, and pos goes out with the
        // intent so it comes back with the result.
        isEffective = isEffectiveTemp;
        int pos = positionTemp;
        StuCoursePkgResponse.CoursePkgBean coursePkgBean = null;
        if (isEffective) {
            // Opens nothing when the chosen list is empty.
            if (mEffectiveList == null || mEffectiveList.size() < pos || mEffectiveList.size() == 0) {
                return;
            }
            coursePkgBean = mEffectiveList.get(pos);
        } else {
            if (mInvalidList == null || mInvalidList.size() < pos || mInvalidList.size() == 0) {
                return;
            }
            coursePkgBean = mInvalidList.get(pos);
        }
        Intent intent = new Intent(this, InterimExchangeCoursesActivity.class);
        intent.putExtra("arg_course_pkgbean", coursePkgBean);
        //如果有选择的课程，回显
        intent.putExtra("arg_select_exchange_course", coursePkgBean.getAltercilid());
        intent.putExtra("pos", pos);
        startActivityForResult(intent, RequestCode.SELECT_EXCHANGE_COURSE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests and cancelled results are ignored.
        if (requestCode == RequestCode.SELECT_EXCHANGE_COURSE && resultCode == RESULT_OK) {
            String selectCourse = data.getStringExtra("selectCourseName");
            String selectId = data.getStringExtra("selectId");
            // pos falls back to 0 when the extra is missing.
            int pos = data.getIntExtra("pos", 0);
            // If the target list is not long enough yet, as when the lists are still being
            // refetched after a recreation, the whole result is kept for
            // applyPendingExchangeResult. Example: pos 2 with an empty effective list is stored,
            // not applied.
            if (pos >= (isEffective ? mEffectiveList : mInvalidList).size()) {
                pendingExchangeResult = data;
                return;
            }
            // A null selectId clears the row's course name to an empty string, so the row shows no
            // exchange course.
            if (selectId == null) {
                selectCourse = "";
            }
            // Updates the bean and the adapter's remembered selection, keyed by the package's
            // paymentid, then redraws only that row.
            if (isEffective) {
                mEffectiveList.get(pos).setSelectCourseName(selectCourse);
                mEffectiveList.get(pos).setAltercilid(selectId);
                effectiveAdapter.setSelect(mEffectiveList.get(pos).getPaymentid(), selectCourse, selectId);
                effectiveAdapter.notifyItemChanged(pos);
            } else {
                mInvalidList.get(pos).setSelectCourseName(selectCourse);
                mInvalidList.get(pos).setAltercilid(selectId);
                invalidAdapter.setSelect(mInvalidList.get(pos).getPaymentid(), selectCourse, selectId);
                invalidAdapter.notifyItemChanged(pos);
            }

        }
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this));
    }

    private void initData() {
        // All inputs come from intent extras; any missing extra stays null.
        stid = getIntent().getStringExtra("arg_stid");
        stName = getIntent().getStringExtra("arg_stname");
        paymentid = getIntent().getStringExtra("arg_paymentid");
        selectOrgCourse = getIntent().getStringExtra("arg_select_org_course");
        selectId = getIntent().getStringExtra("arg_select_org_course_id");
        queryType = getIntent().getStringExtra("ARG_PAYMENT_PACKAGE_QUERY_TYPE");
        mEffectiveList = new ArrayList<>();
        mInvalidList = new ArrayList<>();
        paymentPkgPresenter = new PaymentPkgPresenter(this);
    }

    private void initView() {

        progressHud = HUDUtils.create(this);
        mIvFinish = findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRvEffectiveList = (RecyclerView) findViewById(R.id.rv_effective_list);
        mRvInvalid = (RecyclerView) findViewById(R.id.rv_invalid);

        mTvTitle.setText(stName);

        initRecyclerView(mRvEffectiveList);
        effectiveAdapter = new PaymentPackageAdapter(this, mEffectiveList, true);
        mRvEffectiveList.setAdapter(effectiveAdapter);

        initRecyclerView(mRvInvalid);
        invalidAdapter = new PaymentPackageAdapter(this, mInvalidList, false);
        mRvInvalid.setAdapter(invalidAdapter);

        mTvHint1 = (TextView) findViewById(R.id.tv_hint_1);
        mTvHint2 = (TextView) findViewById(R.id.tv_hint_2);
        mIvSelected = (ImageView) findViewById(R.id.iv_selected);
        emptyView = (LinearLayout) findViewById(R.id.rl_empty_effective_course);
        mFlCk = (LinearLayout) findViewById(R.id.fl_ck);
        mFlCk.setOnClickListener(this);
        mLlComfirm = (LinearLayout) findViewById(R.id.ll_comfirm);
        mLlComfirm.setOnClickListener(this);
        // Stays disabled until onGetPaymentPkgSuccess, so confirm cannot return a choice before
        // packages load.
        mLlComfirm.setEnabled(false);
        // With no previous package id the page starts in attendance-only mode; otherwise both
        // adapters get the previous choice and its course, keyed by paymentid.
        if (paymentid == null) {
            changeCurMode(SelectMode.ATTENDANCE_ONLY_MODE);
        } else {
            effectiveAdapter.setSelect(paymentid, selectOrgCourse, selectId);
            invalidAdapter.setSelect(paymentid, selectOrgCourse, selectId);
        }
        // 是已购课程
        if ("01".equals(queryType)) {
            mTvHint1.setText("请选择");
            mTvTitle.setText(stName+"·已购课程");
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_finish) {
            onBackPressed();
        } else if (i == R.id.fl_ck) {
            // The attendance-only row clears both lists' selections.
            changeCurMode(SelectMode.ATTENDANCE_ONLY_MODE);
        } else if (i == R.id.ll_comfirm) {
            // The result always carries selectMode under arg_select_course_pkg_type. A package is
            // added only in effective or invalid mode, and only when that adapter reports a
            // position of 0 or more, so the attendance-only mode returns the mode alone.
            Intent intent = new Intent();
            PunchInRequestBean requestBean = null;
            switch (selectMode) {
                case SelectMode.INVALID_MODE:
                    if (invalidAdapter != null) {
                        int pos = invalidAdapter.getSelectPos();
                        if (pos >= 0 && mInvalidList != null && mInvalidList.size() > 0) {
                            // The package bean is assigned to a PunchInRequestBean, so it goes
                            // into the result as that type.
                            requestBean = mInvalidList.get(pos);
                            intent.putExtra("arg_stu_course_pkg", requestBean);
                        }
                    }
                    break;
                case SelectMode.EFFECTIVE_MODE:
                    if (effectiveAdapter != null) {
                        int pos = effectiveAdapter.getSelectPos();
                        if (pos >= 0 && mEffectiveList != null && mEffectiveList.size() > 0) {
                            requestBean = mEffectiveList.get(pos);
                            intent.putExtra("arg_stu_course_pkg", requestBean);
                        }
                    }
                    break;
                default:
                    break;
            }
            intent.putExtra("arg_select_course_pkg_type", selectMode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns true only for "00" and "01"; null or any other value gives false.
     */
    private boolean isTypeByLesson(String paymentType) {
        if ("00".equals(paymentType)
                || "01".equals(paymentType)) {
            return true;
        }

        return false;
    }

    @Override
    public void onGetPaymentPkgSuccess(List<StuCoursePkgResponse.CoursePkgBean> effectiveList, List<StuCoursePkgResponse.CoursePkgBean> invalidList) {
        // 如果是已购课程，那么放到有效套餐
        if ("01".equals(queryType)) {
            // 清除有效套餐
            mEffectiveList.clear();
            // 添加有效套餐和失效套餐，为空则不添加
            if (!CommonUtil.isListEmpty(effectiveList)) {
                mEffectiveList.addAll(effectiveList);
            }
            if (!CommonUtil.isListEmpty(invalidList)) {
                // Invalid packages follow the effective ones. Example: with 2 effective and 3
                // invalid, the invalid ones sit at positions 2 to 4 of this one list.
                mEffectiveList.addAll(invalidList);
            }
            // 通知适配器更新
            effectiveAdapter.notifyDataSetChanged();
            // 将确定按钮解开
            mLlComfirm.setEnabled(true);
            // This branch leaves the invalid list, its hint and the empty view unchanged, and
            // replays a deferred result only now that the rows exist.
            applyPendingExchangeResult();
            return;
        }
        // 有效套餐
        if (effectiveList != null && effectiveList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mEffectiveList.clear();
            //将有效套餐放入mEffectiveList
            mEffectiveList.addAll(effectiveList);
            //通知适配器套餐已经变更,更新有效套餐
            effectiveAdapter.notifyDataSetChanged();
        } else {
            // An empty or null effective list shows the empty view but keeps any earlier rows in
            // mEffectiveList.
            emptyView.setVisibility(View.VISIBLE);
        }

        //设置失效套餐提示栏
        if (invalidList != null && invalidList.size() > 0) {
            mTvHint2.setVisibility(View.VISIBLE);
            //将失效套餐放入mInvalidList
            mInvalidList.clear();
            mInvalidList.addAll(invalidList);
            //通知适配器套餐已经变更
            invalidAdapter.notifyDataSetChanged();
        } else {
            // The invalid list keeps any earlier rows; only its hint is hidden.
            mTvHint2.setVisibility(View.GONE);
        }
        //将确定按钮解开
        mLlComfirm.setEnabled(true);
        // Runs last so a deferred result sees both lists filled.
        applyPendingExchangeResult();
    }

    private void applyPendingExchangeResult() {
        if (pendingExchangeResult != null) {
            Intent data = pendingExchangeResult;
            // The field is cleared before the replay, so a pos that is still out of range is
            // stored again by onActivityResult and does not loop.
            pendingExchangeResult = null;
            onActivityResult(RequestCode.SELECT_EXCHANGE_COURSE, RESULT_OK, data);
        }
    }

    @Override
    public void onGetPaymentPkgFailure(String err) {
        ToastUtil.toastCenter(this, err);
    }

    @Override
    public void onProgressShow() {
        // Both progress methods do nothing once finishing, and they skip a show or dismiss that
        // would not change the HUD's state.
        if (!isFinishing()) {
            if (progressHud == null || progressHud.isShowing()) {
                return;
            }
            progressHud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing()) {
            if (progressHud == null || !progressHud.isShowing()) {
                return;
            }
            progressHud.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only isEffective is kept; the lists are fetched again after recreation, which is why
        // pendingExchangeResult exists.
        outState.putBoolean("isEffective", isEffective);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing HUD before super.onDestroy so it is not left on a window that is
        // going away.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String getcilid() {
        return null;
    }

    /**
     * Source-retained int constants for selectMode; ATTENDANCE_ONLY_MODE is 0, the field's
     * default, and confirming in it returns no package.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
        int ATTENDANCE_ONLY_MODE = 0, EFFECTIVE_MODE = 1, INVALID_MODE = 2;
    }
}
