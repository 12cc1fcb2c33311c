/*
 * Shows one class's details and its teacher list, and lets the user edit or delete the class and
 * add or remove teachers. It is the view side of ClassDetailContact: initData builds
 * ClassDetailPresenterImpl, which hands itself back through setPresenter, and every load or delete
 * goes through that presenter, which reports back through the callback methods. The class id comes
 * from the launching intent, and the organisation id comes from UserRepository. Removing a teacher
 * passes the tapped row's phone, uid and rid through fields that the presenter reads back with
 * getRid, getTecphone and getUid. Each successful change sets RESULT_OK so the caller knows to
 * refresh.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.TopBarMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassDataActivity extends BaseActivity implements ClassDetailContact.ClassDetailView {

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_bind_course)
    TextView mTvBindCourse;
    @BindView(R.id.tv_deduct_unit)
    TextView mTvDeductUnit;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_explanation)
    TextView mTvExplanation;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_creater)
    TextView mTvCreater;
    @BindView(R.id.tv_teacher_count)
    TextView mTvTeacherCount;
    @BindView(R.id.rv_teacher_list)
    RecyclerView mRvTeacherList;

    @BindView(R.id.top_bar)
    TopBarMap mTopBar;
    @BindView(R.id.ll_deduct)
    LinearLayout mLlDeduct;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.ll_explanation)
    LinearLayout mLlExplanation;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_add_teacher)
    TextView mTvAddTeacher;

    private ClassDetailBean.DataBean mClassDetailBean;//班级详情信息
    ClassDetailContact.ClassDetailPresenter presenter;
    private TeaListAdapter adapter;
    private List<TeacherMsgBean.DataBean> teacherLists;
    /**
     * mPhone, mUid and mRid are filled from the tapped row just before deleteFromClass and read
     * back by the presenter through the getters below. mTid is taken from the loaded details and
     * used to dismiss the IM team when the class is deleted.
     */
    private String mPhone, mUid, mRid, mTid;
    private DialogMultiSelect dialogMultiSelect;

    private void initData() {
        // When this check is false, the top-bar menu icon and the add-teacher entry are hidden, so
        // edit, delete and add cannot be reached from this screen.
        boolean isOver = UserRepository.getInstance().isOverClassHeaderTeacher();
        if(!isOver){
            mTopBar.getRightImage().setVisibility(View.GONE);
            mTvAddTeacher.setVisibility(View.GONE);
        }
        teacherLists = new ArrayList<>();
        //presenter通过setPresenter回传
        new ClassDetailPresenterImpl(this);
    }

    /**
     * Each tap on a teacher row opens a confirm dialog, and only the right-hand button starts a
     * removal. The adapter is bound to the same list instance that getTeaListSuccess later clears
     * and refills in place.
     */
    private void initRecyclerView(){
        teacherLists = new ArrayList<>();
        adapter = new TeaListAdapter(this,teacherLists);
        adapter.setOnClickListener(new TeaListAdapter.OnClickListener() {
            @Override
            public void onItemClick(final int position) {
                DialogUtil.showCommonHintDialog(ClassDataActivity.this, "移除教师",
                        "确定将该导师从班级内移除吗？", "取消", "确定移除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                TeacherMsgBean.DataBean dataBean = teacherLists.get(position);
                                mPhone = dataBean.getTecphone();
                                mUid = dataBean.getUid();
                                mRid = dataBean.getRid();
                                // An empty rid falls back to the literal "03", so this path never
                                // hands the presenter an empty rid.
                                if(TextUtils.isEmpty(mRid)){
                                    mRid = "03";
                                }
                                // The position is passed through so that deleteSuccess can remove
                                // the same row locally.
                                presenter.deleteFromClass(position);
                            }
                        });
            }
        });
        mRvTeacherList.setAdapter(adapter);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRvTeacherList, 62);
    }

    /**
     * Does nothing until details have arrived. Required text fields keep their previous text when
     * the new value is empty. Optional rows (start, end, backup, explanation) are shown or hidden
     * to match whether their value is present.
     */
    private void loadClassInfo(){
        if(mClassDetailBean != null){
            mTid = mClassDetailBean.tid;
            if (!TextUtils.isEmpty(mClassDetailBean.claname)) {
                mTvClassName.setText(mClassDetailBean.claname);
            }
            if(!TextUtils.isEmpty(mClassDetailBean.cilname)){
                mTvBindCourse.setText(mClassDetailBean.cilname);
            }
            mTvDeductUnit.setText(CommonUtil.getDoubleString(mClassDetailBean.expendcnt) + "课时（次）");
            if(!TextUtils.isEmpty(mClassDetailBean.opentime)){
                mTvStartTime.setText(mClassDetailBean.opentime);
                mLlStartTime.setVisibility(View.VISIBLE);
            }else {
                mLlStartTime.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mClassDetailBean.classendtime)){
                mTvEndTime.setText(mClassDetailBean.classendtime);
                mLlEndTime.setVisibility(View.VISIBLE);
            }else {
                mLlEndTime.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mClassDetailBean.claforname)){
                mTvBackup.setText(mClassDetailBean.claforname);
                mLlBackup.setVisibility(View.VISIBLE);
            }else {
                mLlBackup.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mClassDetailBean.clabackname)){
                mTvExplanation.setText(mClassDetailBean.clabackname);
                mLlExplanation.setVisibility(View.VISIBLE);
            }else {
                mLlExplanation.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(mClassDetailBean.createtime)){
                mTvCreateTime.setText(mClassDetailBean.createtime);
            }

            // With a name "A" and phone "138", this shows "A（138）". With no phone, it shows just
            // "A".
            if(!TextUtils.isEmpty(mClassDetailBean.name)){
                mTvCreater.setText(mClassDetailBean.name
                        + (TextUtils.isEmpty(mClassDetailBean.tecphone) ? "" : "（" + mClassDetailBean.tecphone + "）"));
            }
        }
    }

    private void showDeleteDialog(){
        DialogUtil.showCommonHintDialog(this, "提示",
                "您确定要删除该班级吗？", "取消", "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Only the dialog label is changed here. The presenter is expected to show
                        // and hide the dialog through showLoading.
                        loadingDialog.setLabel("正在删除");
                        presenter.deleteClass();
                    }
                });
    }
    /**
     * Option 0 opens the editor and option 1 starts deletion. Both do nothing until details have
     * loaded, and the sheet is dismissed after any choice.
     */
    private void showMoreDialog(){
        String[] items = new String[]{"编辑", "删除班级"};
        int[] colors = new int[]{R.color.weilai_color_101, R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(this, items, colors, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        //编辑
                        if (mClassDetailBean == null) {
                            break;
                        }
                        EditClassActivity.startEditClassActivity(ClassDataActivity.this, mClassDetailBean, RequestCode.EDIT_CLASS);
                        break;
                    case 1:
                        //删除班级
                        if (mClassDetailBean == null) {
                            break;
                        }
                        // A class that still has students cannot be deleted, so a toast is shown
                        // instead of the confirm dialog.
                        if (mClassDetailBean.stdNum > 0) {
                            ToastUtil.toastCenter(ClassDataActivity.this, "班级内还有学员，无法删除");
                        } else {
                            showDeleteDialog();
                        }
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @Override
    public String getOrgid() {
        return UserRepository.getInstance().getCurrentOId();
    }

    /**
     * This stays null until a teacher removal is confirmed.
     */
    @Override
    public String getRid() {
        return mRid;
    }


    /**
     * Reads the extra set by startClassInfoActivity, so it is null if the activity was started any
     * other way.
     */
    @Override
    public String getClaid() {
        return getIntent().getStringExtra("arg_claid");
    }

    @Override
    public String getTecphone() {
        return mPhone;
    }

    @Override
    public String getUid() {
        return mUid;
    }

    public static void startClassInfoActivity(Activity activity, String claid, int requestCode){
        Intent intent = new Intent(activity, ClassDataActivity.class);
        intent.putExtra("arg_claid", claid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful child result is passed up as RESULT_OK and the details are reloaded. The
        // teacher list is reloaded only after editing teachers or editing the class.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            presenter.getClassDetailInfo();
            if(RequestCode.EDIT_TEA == requestCode || RequestCode.EDIT_CLASS == requestCode){
                presenter.getTeacherList();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_data);
        ButterKnife.bind(this);

        // initData must run first, because it is what sets presenter. The two load calls below
        // would hit a null presenter otherwise.
        initData();
        initRecyclerView();
        presenter.getTeacherList();
        presenter.getClassDetailInfo();

    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_add_teacher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                showMoreDialog();
                break;
            case R.id.tv_add_teacher:
                //添加教师
                HashMap<String, String> teacherLists = new HashMap<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (TeacherMsgBean.DataBean data : this.teacherLists) {
                    teacherLists.put(data.getUid(), data.getName());
                    stringBuilder.append(data.getUid() + ",");
                }
                // For uids a and b the builder holds "a,b,", and removing the last comma gives
                // "a,b". An empty list skips this step and passes "".
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
                }
                NewCourseSelectTeachersActivity.startActivityUpdateClassTea(ClassDataActivity.this, teacherLists, true,
                        getClaid(), stringBuilder.toString(), RequestCode.EDIT_TEA);
                break;
        }
    }

    @Override
    public void getClassDetailSuccess(ClassDetailBean classDetailBean) {
        // A null response or null data keeps the previous details, but the screen is still
        // re-rendered from them.
        if (classDetailBean != null && classDetailBean.data != null) {
            mClassDetailBean = classDetailBean.data;
        }
        loadClassInfo();
    }

    @Override
    public void getTeaListSuccess(List<TeacherMsgBean.DataBean> list) {
        // A null or empty list leaves the list empty, so the count reads 0.
        teacherLists.clear();
        if(!CommonUtil.isListEmpty(list )){
            teacherLists.addAll(list);
        }
        mTvTeacherCount.setText("教师教练\u00b7" + teacherLists.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClassSuccess() {
        //解散班级群
        IMClient.getInstance().dismissTeam(mTid);
        ToastUtil.toastCenter(this, "删除成功");
        // arg_delete_flg lets the caller tell a deletion apart from an ordinary edit result.
        Intent data = new Intent();
        data.putExtra("arg_delete_flg", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void deleteSuccess(int position) {
        // The row is dropped locally for an immediate animation, and the full list is then fetched
        // again to resync the data and the count.
        teacherLists.remove(position);
        adapter.notifyItemRemoved(position);
        presenter.getTeacherList();
        setResult(RESULT_OK);
    }

    @Override
    public void setPresenter(ClassDetailContact.ClassDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean flg) {
        // Skips showing or dismissing the loading dialog once the activity is finishing.
        if (isViewFinished()) {
            return;
        }
        if (flg) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
