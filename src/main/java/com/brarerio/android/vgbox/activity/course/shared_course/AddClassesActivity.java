/*
 * Lets the user pick one or more classes from a list passed in by the caller and submits them in
 * one add request through the shared-classes presenter. The caller's class list, stid and payment
 * id arrive as intent extras. onCreate builds the list and adapter, then fills them and creates
 * the presenter, which reaches this activity's field only through setPresenter. On save, the
 * adapter's selected positions become comma-joined claid and stid strings held in fields, and the
 * presenter reads them back through the view getters. A successful request sets RESULT_OK and
 * closes the screen, while a failure only shows the message.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.shared_course.adapter.SelectClassesListAdapter;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AddClassesActivity extends BaseActivity implements SharedCourseContact.AddOrDeleteSharedClassesView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private SelectClassesListAdapter adapter;
    /**
     * Backing list shared with the adapter. It is created once in initRecyclerView and only
     * appended to, so the adapter always holds the same instance.
     */
    List<SharedCourseClassesResponse.DataBean.ClassInfoBean> classInfoList;
    /**
     * Comma-joined claids built in saveSelectData and read by the presenter through getClaids. It
     * stays null until a save with a non-empty selection.
     */
    private String mClassIds;
    private String mPaymentid;
    private String mStid;
    KProgressHUD progressHud;
    /**
     * Comma-joined stids built alongside mClassIds and read by the presenter through getStids.
     */
    private String mStids;
    private SharedCourseContact.AddOrRemoveSharedClassesPresenter addOrRemoveSharedClassesPresenter;

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveSelectData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shared_course_classes);
        ButterKnife.bind(this);
        mTvSave.setText("确定");
        mTitle.setText("添加班级");
        progressHud = HUDUtils.create(this, "正在添加");
        // Must run before initData, which appends to the list created here and notifies the
        // adapter built here.
        initRecyclerView(mRv);
        initData();
    }

    private void initData() {

        if (getIntent().hasExtra(ARG_CLASS_INFO)) {
            List<SharedCourseClassesResponse.DataBean.ClassInfoBean> list = (List<SharedCourseClassesResponse.DataBean.ClassInfoBean>) getIntent().getSerializableExtra(ARG_CLASS_INFO);
            if (list != null) {
                classInfoList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
        mStid = getIntent().getStringExtra(ARG_STID);
        mPaymentid = getIntent().getStringExtra(ARG_PAYMENT_ID);
        // The instance is not kept here. addOrRemoveSharedClassesPresenter is filled only when
        // setPresenter is called with it, and saveSelectData relies on that field.
        new AddOrRemoveSharedClassesPresenterImpl(this);
    }

    private void initRecyclerView(RecyclerView rv) {
        classInfoList = new ArrayList<>();
        adapter = new SelectClassesListAdapter(this, classInfoList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        DividerDecoration dividerDecoration = new DividerDecoration(this);
        rv.addItemDecoration(dividerDecoration);

        rv.setAdapter(adapter);
    }

    private void saveSelectData() {
        // The set holds positions into classInfoList, iterated in the order the LinkedHashSet
        // received them.
        LinkedHashSet<Integer> selectData = adapter.getSelectData();
        if (selectData == null || selectData.size() == 0) {
            ToastUtil.toastCenter(this, "请选择班级");
        } else {
            StringBuilder builderClaids = new StringBuilder();
            StringBuilder builderStids = new StringBuilder();
            for (Integer integer : selectData) {
                // Positions at or past the list size are skipped. Example: list [A(claid 5, stid
                // 9), B(claid 7, stid 9)] with selection {1, 0} gives mClassIds "7,5," and mStids
                // "9,9,", each ending in a comma.
                if (classInfoList != null && classInfoList.size() > integer) {
                    builderClaids.append(classInfoList.get(integer).getClaid()).append(",");
                    builderStids.append(classInfoList.get(integer).getStid()).append(",");
                }
                // The fields are rewritten after each position, so once the loop ends they hold
                // the full joined strings.
                mClassIds = builderClaids.toString();
                mStids = builderStids.toString();
            }
            // The presenter reads the fields through getClaids and getStids, and reports its own
            // validation errors through onOperateFailed.
            addOrRemoveSharedClassesPresenter.addToSharedClasses();
        }
    }

    @Override
    public void onProgressShow(boolean isShow) {

        // Skips both showing and dismissing the HUD once the activity is finishing.
        if (isFinishing()) return;

        if (isShow) {
            progressHud.show();
        } else {
            progressHud.dismiss();
        }
    }

    @Override
    public void onOperateSuccess() {
        // SharedCourseActivity reloads its class data when it receives RESULT_OK.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onOperateFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getClaids() {
        return mClassIds;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    public String getPaymentId() {
        return mPaymentid;
    }

    @Override
    public String getStid() {
        return mStid;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        addOrRemoveSharedClassesPresenter = (SharedCourseContact.AddOrRemoveSharedClassesPresenter) presenter;
    }

    /**
     * Extra keys. ARG_STID and ARG_PAYMENT_ID use the same strings as in SharedCourseActivity.
     */
    private static final String ARG_CLASS_INFO = "arg_classinfobean";
    private static final String ARG_STID = "arg_stid";
    private static final String ARG_PAYMENT_ID = "arg_paymentid";

    /**
     * The list is cast to Serializable before being put in the intent, so a list type that is not
     * Serializable throws ClassCastException here.
     */
    public static void startAddClassesActivity(Activity activity, List<SharedCourseClassesResponse.DataBean.ClassInfoBean> classInfoList, String stid, String paymentId, int requestCode) {
        Intent intent = new Intent(activity, AddClassesActivity.class);
        intent.putExtra(ARG_CLASS_INFO, (Serializable) classInfoList);
        intent.putExtra(ARG_PAYMENT_ID, paymentId);
        intent.putExtra(ARG_STID, stid);
        activity.startActivityForResult(intent, requestCode);
    }
}
