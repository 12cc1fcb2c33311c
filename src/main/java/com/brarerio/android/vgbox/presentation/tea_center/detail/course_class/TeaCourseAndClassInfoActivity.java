/*
 * Shows one teacher's taught courses and classes in two lists. Users with permission can remove an
 * entry after confirming, or add one chosen in CourseSelectActivity or ClassSelectActivity. The
 * presenter pulls its inputs back through this view's getters: mCourseIds and mClaids form the
 * pending add or remove request, and exactly one of them is non-null before each presenter call.
 * List results arrive in getCourseListResult and getClassListResult. Each successful add or remove
 * triggers a pull-to-refresh, which reloads both lists.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TeaCourseAndClassInfoActivity extends BaseActivity implements TeaCenterContact.TeaCourseAndClassView {

    /**
     * Request codes used by onActivityResult to tell a course pick from a class pick.
     */
    private static final int SET_COURSE_CODE = 0;
    private static final int SET_CLASS_CODE = 1;
    @BindView(R.id.tv_add_course)
    TextView mTvAddCourse;
    @BindView(R.id.empty_course)
    TextView mEmptyCourse;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.tv_add_class)
    TextView mTvAddClass;
    @BindView(R.id.empty_class)
    TextView mEmptyClass;
    @BindView(R.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_class)
    FrameLayout mFlClass;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Created lazily on the first showLoading call.
     */
    private KProgressHUD mHud;
    private String mUid;
    private String mInviteFlg;

    /**
     * courseList is the same list object given to courseAdapter, so results are copied into it in
     * place, never replaced.
     */
    CourseAdapter courseAdapter;
    List<NewCourseBean.DataBean> courseList;

    /**
     * These two fields are the parameters of the next add or remove; the handlers set one and null
     * the other, so the presenter acts on a single kind of item.
     */
    private String mCourseIds;
    private String mClaids;
    private String mPhone;

    private List<ClassOneToOneBean.DataBean> mClassList;
    ClassAdapter classAdapter;

    TeaCenterContact.TeaCourseAndClassPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_course_class_info);
        ButterKnife.bind(this);
        // initData must come before initView, which compares mUid in the permission check;
        // initListener needs the adapters that initView creates.
        initData();
        initView();
        initListener();
        // presenter is only assigned in setPresenter, so the next line depends on this constructor
        // calling setPresenter with itself.
        new TeaCourseAndClassPresenterImpl(this);
        presenter.getCourseAndClassData();
    }

    private void initData() {
        mUid = getIntent().getStringExtra("arg_uid");
        mInviteFlg = getIntent().getStringExtra("arg_edit_flag");
        mPhone = getIntent().getStringExtra("teacher_phone");
    }

    private void initView() {
        mTvTitle.setText(getIntent().getStringExtra("teacher_name"));

        courseList = new ArrayList<>();
        courseAdapter = new CourseAdapter(courseList);
        mRvCourse.setLayoutManager(new LinearLayoutManager(this));
        mRvCourse.setAdapter(courseAdapter);

        mClassList = new ArrayList<>();
        classAdapter = new ClassAdapter(mClassList);
        mRvClass.setLayoutManager(new LinearLayoutManager(this));
        mRvClass.setAdapter(classAdapter);
        mRvClass.addItemDecoration(new DividerDecoration(this,12,0));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getCourseAndClassData();
            }
        });

        // Sets edit rights from role levels. A current level below 3 makes the screen read-only
        // and hides both add buttons. A level above the shown teacher's level (intent extra,
        // default 0) allows editing; for example, 4 over 3. Otherwise only the teacher's own
        // account may edit. In the two editing branches the add buttons keep their layout
        // visibility.
        if(UserRepository.getInstance().getCurrentRoleLevel()<3){
            mTvAddClass.setVisibility(View.GONE);
            mTvAddCourse.setVisibility(View.GONE);
            courseAdapter.setEditFlg(false);
            classAdapter.setEditFlg(false);
        }else if(UserRepository.getInstance().getCurrentRoleLevel()>getIntent().getIntExtra("rolelevel",0)){
            courseAdapter.setEditFlg(true);
            classAdapter.setEditFlg(true);
        }else if(UserRepository.getInstance().getUid().equals(mUid)){
            courseAdapter.setEditFlg(true);
            classAdapter.setEditFlg(true);
        }else{
            courseAdapter.setEditFlg(false);
            classAdapter.setEditFlg(false);
            mTvAddClass.setVisibility(View.GONE);
            mTvAddCourse.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        courseAdapter.setOnClickListener(new CourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                DialogUtil.showCommonHintDialog(TeaCourseAndClassInfoActivity.this,
                        "提示", "确定移除该“所教课程”？",
                        "取消", "移除",
                        new int[]{0, 0, 0, R.color.weilai_color_112},
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // position is read when the user confirms, so it indexes the list
                                // as it stands at that moment.
                                mCourseIds = courseList.get(position).courseid;
                                mClaids = null;
                                presenter.deleteCourseOrClass();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
            }
        });

        classAdapter.setOnClickListener(new ClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // A class whose teacher count is below 2 cannot lose this teacher; for example,
                // teaCnt 1 shows the toast and no dialog.
                if(mClassList.get(position).teaCnt<2){
                    ToastUtil.toastCenter(TeaCourseAndClassInfoActivity.this,"该班教师不可少于1人");
                    return;
                }
                DialogUtil.showCommonHintDialog(TeaCourseAndClassInfoActivity.this,
                        "提示", "确定移除该“所在班级”？",
                        "取消", "移除",
                        new int[]{0, 0, 0, R.color.weilai_color_112},
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                mCourseIds = null;
                                mClaids =mClassList.get(position).claid;
                                presenter.deleteCourseOrClass();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });

            }
        });
    }

    /**
     * @param act      上下文页面
     * @param name     教师姓名
     * @param inviteFlg  编辑权限
     * @param uid      教师uid
     * @param roleLevel   教师角色级别
     * @param phone    教师手机号
     * @param requeCode 跳转编码
     */
    public static void startTeaCourseAndClassActivity(Activity act, String name,String inviteFlg,String uid, int roleLevel,String phone,int requeCode) {
        // These extra keys must match those read in initData and initView; roleLevel is used only
        // in the permission comparison there.
        Intent intent = new Intent(act, TeaCourseAndClassInfoActivity.class);
        intent.putExtra("teacher_name", name);
        intent.putExtra("arg_uid", uid);
        intent.putExtra("rolelevel", roleLevel);
        intent.putExtra("teacher_phone", phone);
        intent.putExtra("arg_edit_flag", inviteFlg);

        act.startActivityForResult(intent, requeCode);
    }

    @Override
    public void showLoading(boolean show) {
        if (mHud == null) {
            mHud = HUDUtils.create(this);
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(TeaCenterContact.TeaCourseAndClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getCourseListResult(List<NewCourseBean.DataBean> courseList) {
        // Late responses after the activity starts finishing are ignored.
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        // Clearing even when the result is null or empty makes an empty response empty the shown
        // list.
        this.courseList.clear();
        if (!CommonUtil.isListEmpty(courseList)) {
            this.courseList.addAll(courseList);
        }
        courseAdapter.notifyDataSetChanged();
        //课程数量
        mTvCourseNum.setText("所教课程·"+this.courseList.size());

        // The empty hint shows only when the list is empty and the add button is visible, so
        // read-only viewers see just the count 0.
        if(CommonUtil.isListEmpty(this.courseList)&&mTvAddCourse.getVisibility()== View.VISIBLE){
            mEmptyCourse.setVisibility(View.VISIBLE);
        }else{
            mEmptyCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void getClassListResult(List<ClassOneToOneBean.DataBean> classList) {
        if (isViewFinished()) return;
        mLlRefresh.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        this.mClassList.clear();
        if (!CommonUtil.isListEmpty(classList)) {
            this.mClassList.addAll(classList);
        }
        classAdapter.notifyDataSetChanged();
        //班级数量
        mTvClassNum.setText("所在班级·"+this.mClassList.size());

        if(CommonUtil.isListEmpty(this.mClassList)&&mTvAddClass.getVisibility()== View.VISIBLE){
            mEmptyClass.setVisibility(View.VISIBLE);
        }else{
            mEmptyClass.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String e) {
        if (isViewFinished()) return;
        // Ends the pull-to-refresh in its failed state.
        mRefreshLayout.finishRefresh(false);
        mLlRefresh.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, e);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @OnClick({R.id.iv_finish, R.id.tv_add_class,
            R.id.tv_add_course})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_finish://关闭界面
                onBackPressed();
                break;
            case R.id.tv_add_class://选择班级
                intent = new Intent(this, ClassSelectActivity.class);
                intent.putExtra("arg_uid", mUid);
                // The selected classes come back in onActivityResult under SET_CLASS_CODE.
                startActivityForResult(intent, SET_CLASS_CODE);

                break;
            case R.id.tv_add_course://选择课程

                intent = new Intent(this, CourseSelectActivity.class);
                intent.putExtra("arg_uid", mUid);
                startActivityForResult(intent, SET_COURSE_CODE);

                break;
        }
    }


    @Override
    public String getUid() {
        return mUid;
    }

    //课程id
    @Override
    public String getCourseIds() {
        return mCourseIds;
    }

    //班级id
    @Override
    public String getClaids() {
        return mClaids;
    }

    //教师手机号
    @Override
    public String getPhone() {
        return mPhone;
    }

    //编辑开关
    @Override
    public String getInviteFlg() {
        return mInviteFlg;
    }

    //添加成功
    @Override
    public void addSuccess() {
        ToastUtil.toastCenter(this, "添加成功");
        // autoRefresh starts the refresh whose listener, set in initView, reloads both lists.
        mRefreshLayout.autoRefresh();
    }

    //移除成功
    @Override
    public void removeSuccess() {
        ToastUtil.toastCenter(this, "移除成功");
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored; with RESULT_OK the data intent is assumed present.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SET_COURSE_CODE://从课程设置界面返回
                NewCourseBean.DataBean item = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                if (item != null) {
                    //课程id
                    mCourseIds = item.courseid;
                    // Clearing mClaids makes the presenter treat this as a course add.
                    mClaids = null;
                    presenter.addCourseOrClass();
                }

                break;
            case SET_CLASS_CODE:        //从班级设置界面返回

                // The selected class ids are joined with commas, then the trailing comma is
                // dropped; for example, ids a and b become "a,b".
                List<ClassStuPayBean.DataBean> classList = (List<ClassStuPayBean.DataBean>) data.getSerializableExtra("class_data");
                if (classList != null &&classList.size()>0) {
                    StringBuffer classBuffer = new StringBuffer();
                    StringBuffer classNameBuffer = new StringBuffer();
                    for(int i=0;i<classList.size();i++){
                        classBuffer.append(classList.get(i).claid+",");
                        classNameBuffer.append(classList.get(i).claname+"、");
                    }

                    if(classBuffer.length()>0){
                        classBuffer.deleteCharAt(classBuffer.length()-1);
                    }
                    if(classNameBuffer.length()>0){
                        classNameBuffer.deleteCharAt(classNameBuffer.length()-1);
                    }
                    //班级id
                    mClaids = classBuffer.toString();
                    // Clearing mCourseIds makes the presenter treat this as a class add with the
                    // joined ids.
                    mCourseIds =null;
                    presenter.addCourseOrClass();
                }
                break;
        }
    }
}
