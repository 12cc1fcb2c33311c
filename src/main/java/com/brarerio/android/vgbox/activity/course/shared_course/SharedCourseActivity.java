/*
 * Shows which classes a student's course package is used in, and lets the user remove shared
 * classes or open AddClassesActivity to add more. One fetch through SharedCoursePresenterImpl
 * returns the current, shared and unshared classes. The current and shared classes are merged into
 * the list the adapter shows, and the unshared ones are kept to pass to AddClassesActivity.
 * Removal goes through AddOrRemoveSharedClassesPresenterImpl, which reads the chosen ids back from
 * this activity's getters. Each add or remove outcome, and any RESULT_OK returned to
 * onActivityResult, triggers a fresh fetch so the screen follows the server's data.
 */
package com.brarerio.android.vgbox.activity.course.shared_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.im.base.BasePresenter;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.shared_course.adapter.SharedCourseClassesListAdapter;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class SharedCourseActivity extends BaseActivity implements SharedCourseContact.SharedCourseView, SharedCourseContact.AddOrDeleteSharedClassesView {


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.fl_cur_class)
    FrameLayout mFlCurClass;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_hint_2)
    TextView mTvHint2;
    @BindView(R.id.tv_shared_class)
    TextView mTvSharedClass;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_add_class)
    LinearLayout mLlAddClass;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    private SharedCourseContact.SharedCoursePresenter presenter;

    private SharedCourseClassesListAdapter adapter;
    /**
     * List the adapter displays. It is created in initData, then cleared and refilled on each
     * fetch.
     */
    private List<SharedCourseClassesResponse.DataBean.ClassInfoBean> list;
    /**
     * Unshared classes from the latest non-empty response, passed on to AddClassesActivity.
     */
    private List<SharedCourseClassesResponse.DataBean.ClassInfoBean> unsharedClassList;
    KProgressHUD progressHud;
    private String mClaid;
    private SharedCourseContact.AddOrRemoveSharedClassesPresenter addOrRemoveSharedClassesPresenter;
    /**
     * Set by handleCurClass by comparing mClaid with the current class's claid. It starts true and
     * keeps its previous value when a response has no current class.
     */
    private boolean isBuyCourseClass = true;
    /**
     * Ids of the single class being removed, read by the presenter through getClaids and getStids.
     */
    private String mClaids;
    private String mStids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shared_course_classes);

        ButterKnife.bind(this);
        mTvTitle.setText("所属班级");
        progressHud = HUDUtils.create(this);

        // Order matters. initData creates list and both presenters, initRecyclerView needs list
        // for the adapter, initListener needs the adapter, and the fetch needs presenter to have
        // been set through setPresenter.
        initData();
        initRecyclerView(mRv);
        initListener();
        presenter.getStuSharedCourseClassInfo();
    }

    private void initData() {
        mClaid = getIntent().getStringExtra(ARG_CLAID);
        new SharedCoursePresenterImpl(this);
        new AddOrRemoveSharedClassesPresenterImpl(this);
        list = new ArrayList<>();
    }

    private void initListener() {
        adapter.setRemoveClickListener(new SharedCourseClassesListAdapter.RemoveClickListener() {
            @Override
            public void onClick(final int position) {
                DialogUtil.showRefuseNoCheckBoxDialog(SharedCourseActivity.this, "移除班级后，学员将无法继续在该班级使用此课程包！", "确认", "取消", new DialogUtil.RefuseCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick(boolean isChecked) {
                        // Ids are captured before the row is removed, because the presenter reads
                        // them afterwards and position would by then point at another row.
                        mClaids = list.get(position).getClaid();
                        mStids = list.get(position).getStid();
                        // The row disappears at once. The fetch triggered by onOperateSuccess or
                        // onOperateFailed then replaces the list with the server's data, which
                        // restores the row if removal failed.
                        list.remove(position);
                        adapter.notifyItemRemoved(position);
                        if (list == null || list.size() == 0)
                            mTvSharedClass.setVisibility(View.GONE);
                        addOrRemoveSharedClassesPresenter.removeFromSharedClasses();
                    }
                });
            }
        });
    }

    private void initRecyclerView(RecyclerView rv) {
        adapter = new SharedCourseClassesListAdapter(SharedCourseActivity.this, list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        DividerDecoration dividerDecoration = new DividerDecoration(this);
        rv.addItemDecoration(dividerDecoration);

        rv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_finish, R.id.ll_add_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_add_class:
                // Nothing happens when there are no unshared classes; handleUnSharedClasses also
                // hides this row in that case.
                if (unsharedClassList != null && unsharedClassList.size() > 0) {
                    AddClassesActivity.startAddClassesActivity(SharedCourseActivity.this, unsharedClassList, getStid(), getPaymentId(), RequestCode.SELECT_CLASS);
                }
                break;
        }
    }

    @Override
    public void onProgressShow(boolean isShow) {
        if (isFinishing()) return;
        if (null != progressHud) {
            if (isShow) {
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void onGetSharedClassesSuccess(SharedCourseClassesResponse response) {
        if (isFinishing()) return;
        if (response != null) {
            // Cleared first because handleCurClass and handleSharedClass only append.
            // handleCurClass must run before handleSharedClass, which reads the isBuyCourseClass
            // value it sets. response.getData() must not be null.
            list.clear();
            handleCurClass(response.getData().getCurClass());
            handleSharedClass(response.getData().getSharedClasses());
            handleUnSharedClasses(response.getData().getUnsharedClasses());
            // When the current class is not mClaid's class, the shared header, hint and add row
            // are hidden, so no classes can be added from here.
            if (!isBuyCourseClass){
                mTvSharedClass.setVisibility(View.GONE);
                mTvHint2.setVisibility(View.GONE);
                mLlAddClass.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSharedClassesFailed(String msg) {
        if (isFinishing()) return;
        ToastUtil.toastCenter(this, msg);
    }

    private void handleCurClass(List<SharedCourseClassesResponse.DataBean.ClassInfoBean> cur) {
        if (cur == null) {
            mFlCurClass.setVisibility(View.GONE);
            mTvHint2.setVisibility(View.GONE);
            mTvSharedClass.setVisibility(View.GONE);
        } else {
            // A non-null list must hold at least one element, and only the first is used.
            SharedCourseClassesResponse.DataBean.ClassInfoBean curClass = cur.get(0);
            // String concatenation turns a null mClaid into the text "null", so equals never
            // throws. Example: mClaid "12" with claid "12" sets true and shows the class in the
            // header, while claid "15" sets false.
            isBuyCourseClass = (""+mClaid).equals(curClass.getClaid());
            if (isBuyCourseClass) {
                mTvClassName.setText(curClass.getClassName());
                mTvRemove.setVisibility(View.GONE);
                mTvTea.setText("授课教师：" + (curClass.getTeaName()==null?"暂无":curClass.getTeaName()));
                mFlCurClass.setVisibility(View.VISIBLE);
                mTvHint2.setVisibility(View.VISIBLE);
            } else {
                mFlCurClass.setVisibility(View.GONE);
                mTvHint2.setVisibility(View.GONE);
                // Otherwise the current class goes first in the list, marked as the original class
                // and not removable.
                curClass.setCanRemove(false);
                curClass.setOrginalClass(true);
                list.add(curClass);
            }

        }
    }

    private void handleSharedClass(List<SharedCourseClassesResponse.DataBean.ClassInfoBean> share) {
        if (share == null || share.size() == 0) mTvSharedClass.setVisibility(View.GONE);
        else {
            mTvSharedClass.setVisibility(View.VISIBLE);
            // Shared classes can be removed only when the current class is mClaid's class.
            if (!isBuyCourseClass){
                for (SharedCourseClassesResponse.DataBean.ClassInfoBean infoBean : share) {
                    infoBean.setCanRemove(false);
                }
            }
            list.addAll(share);
        }
    }

    private void handleUnSharedClasses(List<SharedCourseClassesResponse.DataBean.ClassInfoBean> un) {
        if (un == null || un.size() == 0) mLlAddClass.setVisibility(View.GONE);
        else {
            mLlAddClass.setVisibility(View.VISIBLE);
            // A null or empty response leaves the previous unsharedClassList in place but hides
            // the add row.
            unsharedClassList = un;
        }
    }

    @Override
    public void onOperateSuccess() {
        presenter.getStuSharedCourseClassInfo();
    }

    @Override
    public void onOperateFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
        presenter.getStuSharedCourseClassInfo();
    }

    @Override
    public String getClaids() {
        return mClaids;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    public String getPaymentId() {
        // Read from the intent on every call rather than cached.
        return getIntent().getStringExtra(ARG_PAYMENT_ID);
    }

    @Override
    public String getStid() {
        return getIntent().getStringExtra(ARG_STID);
    }

    @Override
    public String getSystid() {
        return getIntent().getStringExtra(ARG_SYSTID);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Both presenters call back through this method, and each is recognised by its interface.
        // The checks are independent, so one object implementing both interfaces would fill both
        // fields.
        if (presenter instanceof SharedCourseContact.SharedCoursePresenter) {
            this.presenter = (SharedCourseContact.SharedCoursePresenter) presenter;
        }
        if (presenter instanceof SharedCourseContact.AddOrRemoveSharedClassesPresenter) {
            addOrRemoveSharedClassesPresenter = (SharedCourseContact.AddOrRemoveSharedClassesPresenter) presenter;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on RESULT_OK for any request code, including the result AddClassesActivity sets
        // after a successful add.
        if (resultCode == RESULT_OK) {
            presenter.getStuSharedCourseClassInfo();
        }
    }

    /**
     * ARG_STID and ARG_PAYMENT_ID match the keys AddClassesActivity uses, and ARG_SYSTID feeds
     * getSystid.
     */
    private static final String ARG_STID = "arg_stid";
    private static final String ARG_PAYMENT_ID = "arg_paymentid";
    private static final String ARG_SYSTID = "systid";
    private static final String ARG_CLAID = "arg_claid";

    /**
     * Launches for result with RequestCode.SELECT_CLASS. mClaid is the id compared with the
     * current class in handleCurClass.
     */
    public static void startSharedCourseActivity(Activity activity, String stid, String payMentId, String systid, String mClaid) {
        Intent intent = new Intent(activity, SharedCourseActivity.class);
        intent.putExtra(ARG_STID, stid);
        intent.putExtra(ARG_PAYMENT_ID, payMentId);
        intent.putExtra(ARG_SYSTID, systid);
        intent.putExtra(ARG_CLAID, mClaid);
        activity.startActivityForResult(intent, RequestCode.SELECT_CLASS);
    }
}
