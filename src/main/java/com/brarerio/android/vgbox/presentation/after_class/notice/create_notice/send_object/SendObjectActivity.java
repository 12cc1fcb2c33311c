/*
 * Lets the user pick who receives a notice, SMS or homework message: teachers, students picked
 * singly, by class or by one-to-one group, and potential students. The previous picks are restored
 * from a file cache under one key and saved back under the same key. On start the cached lists are
 * loaded, empty lists stand in for missing ones, and the presenter is asked for totals; its
 * setObjectNum callback then draws each row. Tapping a row opens a child picker whose returned
 * list replaces the stored one, while the check icons either fetch every entry through the
 * presenter or clear the selection. Every change rebuilds the merged student list, redraws the
 * counts and re-evaluates whether confirm is enabled.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_class_list.OnClassListActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_oto_list.OnOneToOneListActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_potential_student.OnPotentialStudentActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.OnStuListActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_teacher_list.OnTeacherListActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendObjectActivity extends BaseActivity implements SendObjectContract.SendObjectView{
    /**
     * Request codes for the child pickers; onActivityResult uses them to tell which list a
     * returned result replaces.
     */
    private static final int ON_TEACHER_LIST_CODE = 1;
    private static final int ON_STUDENT_LIST_CODE = 2;
    private static final int ON_CLASS_LIST_CODE = 3;
    private static final int ON_OTO_LIST_CODE = 4;
    private static final int ON_POTENTIAL_CODE = 5;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.ll_teacher_num)
    LinearLayout mLlTeacherNum;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.iv_ck_teacher)
    ImageView mIvCkTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.iv_tick_teacher)
    ImageView mIvTickTeacher;
    @BindView(R.id.tv_on_stu_list_num)
    TextView mTvOnStuListNum;
    @BindView(R.id.ll_on_stu_list_num)
    LinearLayout mLlOnStuListNum;
    @BindView(R.id.tv_on_class_list_num)
    TextView mTvOnClassListNum;
    @BindView(R.id.ll_on_class_list_num)
    LinearLayout mLlOnClassListNum;
    @BindView(R.id.tv_on_oto_list_num)
    TextView mTvOnOtoListNum;
    @BindView(R.id.ll_on_oto_list_num)
    LinearLayout mLlOnOTOListNum;
    @BindView(R.id.iv_ck_student)
    ImageView mIvCkStudent;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R.id.ll_student_num)
    LinearLayout mLlStudentNum;
    @BindView(R.id.iv_arrow_student)
    ImageView mIvArrowStudent;
    @BindView(R.id.iv_tick_on_stu_list)
    ImageView mIvTickOnStuList;
    @BindView(R.id.iv_tick_on_class_list)
    ImageView mIvTickOnClassList;
    @BindView(R.id.iv_tick_on_oto_list)
    ImageView mIvTickOnOtoList;
    @BindView(R.id.ll_select_stu)
    LinearLayout mLlSelectStu;
    @BindView(R.id.ll_potential_student_num)
    LinearLayout mLlOnPotentialNum;
    @BindView(R.id.rl_potential_student_list)
    RelativeLayout mRlPotentialStudentList;
    @BindView(R.id.tv_potential_student_num)
    TextView mTvPotentialStudentNum;
    @BindView(R.id.iv_tick_potential_student)
    ImageView mIvTickPotentialStudent;
    /**
     * Selected teachers, each held as a ResultBean whose id is the teacher's uid when filled by
     * select-all.
     */
    private List<ResultBean> mTeacherList;
    private List<ResultBean> mStuList;
    /**
     * Union of single students, members of selected classes, one-to-one entries and potential
     * students, rebuilt by mergeStuList; the student count shown subtracts mPotentialList's size
     * from it.
     */
    private List<ResultBean> mAllStuList;
    private List<ResultBean> mClassList;
    private List<ResultBean> mOTOList;
    private List<ResultBean> mPotentialList;
    private SendObjectContract.Presenter presenter;
    /**
     * Totals reported through setObjectNum; a zero total blocks the matching select-all icon, and
     * the teacher and student totals decide whether a selection counts as all or partial.
     */
    private int mTeaTotalNum;
    private int mStuTotalNum;
    private int mPotentialStuNum;
    private KProgressHUD mHud;
    //列表是否全部加载完毕
    private boolean stuListIsFinished;
    /**
     * Set through the view contract together with stuListIsFinished; onStuSelectAllSuccess merges
     * only once all three flags are true.
     */
    private boolean classListIsFinished;
    private boolean OTOListIsFinished;
    /**
     * Send type passed in by the caller, one of the type codes below; it chooses which rows are
     * shown and which student id field is stored.
     */
    private String mFromType;
    public static final String SEND_OBJECT_FROM_TYPE = "send_object_from_type";
    //通知发送类型，01公告发送，02短信通知发送，03作业通知发送，针对于不同发送类型，展示不同的界面。
    public static final String NOTICE_TYPE = "01";
    public static final String SMS_CENTER_TYPE = "02";
    public static final String HOMEWORK_TYPE = "03";
    public static final String ONLINE_LESSION = "04";
    /**
     * Homework recipients who have already replied; they are put back whenever the student
     * selection is cleared and are passed on to the single-student picker.
     */
    private List<HomeworkBean.SendBean> mReplyStuList;

    /**
     * Extra keys used both to send the current list to a child picker and to read the edited list
     * back from its result.
     */
    public static final String TEACHER_LIST_BEAN = "teacher_list_bean";
    public static final String STU_LIST_BEAN = "stu_list_bean";
    public static final String CLASS_LIST_BEAN = "class_list_bean";
    public static final String OTO_LIST_BEAN = "oto_list_bean";
    public static final String POTENTIAL_LIST_BEAN = "potential_list_bean";
    public static final String ALL_STU_LIST = "all_stu_list";
    public static final String NO_CANCEL_STU_LIST = "no_cancel_stu_list";//不可取消的学员

    /**
     * Reads the send type and the non-removable students from the intent, and the previous
     * selection from the file cache under the key that save writes; any list the cached bean lacks
     * stays null until initData replaces it.
     */
    private void getIntentData() {
        mFromType = getIntent().getStringExtra(SEND_OBJECT_FROM_TYPE);
        //不可取消的学员
        mReplyStuList = (List<HomeworkBean.SendBean>) getIntent().getSerializableExtra(NO_CANCEL_STU_LIST);

        //获取保存在文件中被选择的发送对象
        SendObjectBean sendObjectBean = FileCacheManager.getInstance(this).getCache("notice_send_object_bean", SendObjectBean.class);
        mTeacherList = sendObjectBean.mTeacherList;
        mStuList = sendObjectBean.mStuList;
        mClassList = sendObjectBean.mClassList;
        mOTOList = sendObjectBean.mOTOList;
        mPotentialList = sendObjectBean.mPotentialList;
        mAllStuList = sendObjectBean.mAllStuList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound and the cached lists loaded before initData fills in
        // empty lists, and the HUD created there stays shown until setObjectNum or onFail
        // dismisses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_object);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        mHud.show();
        presenter.getObjectNum(mFromType);
    }

    private void initView() {
        mTvTitle.setText("发送对象");
        mBtnTopBarRight.setText("确认");
        mLlSelectStu.setVisibility(View.GONE);
        // Teacher row is hidden for homework; both select-all check icons are hidden for SMS,
        // leaving only the child pickers for choosing.
        mRlTeacher.setVisibility(TextUtils.equals(mFromType, HOMEWORK_TYPE)?View.GONE:View.VISIBLE);
        mIvCkTeacher.setVisibility(TextUtils.equals(mFromType, SMS_CENTER_TYPE)?View.GONE:View.VISIBLE);
        mIvCkStudent.setVisibility(TextUtils.equals(mFromType, SMS_CENTER_TYPE)?View.GONE:View.VISIBLE);
        //公告和作业隐藏潜在学员展示界面
        mRlPotentialStudentList.setVisibility(TextUtils.equals(mFromType,NOTICE_TYPE)
          || TextUtils.equals(mFromType,HOMEWORK_TYPE)?
          View.GONE:View.VISIBLE);
    }

    /**
     * Creates the presenter and HUD and replaces each null list with an empty one, so later clear,
     * add and size calls need no null checks; the per-source detail rows start hidden until
     * setStuNum shows those with picks.
     */
    private void initData() {
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        mHud = HUDUtils.createLight(this);
        if(mAllStuList==null){
            mAllStuList = new ArrayList<ResultBean>();
        }
        if (mTeacherList == null) {
            mTeacherList = new ArrayList<ResultBean>();
        }
        if (mStuList == null) {
            mStuList = new ArrayList<ResultBean>();
        }
        if (mClassList == null) {
            mClassList = new ArrayList<ResultBean>();
        }
        if (mOTOList == null) {
            mOTOList = new ArrayList<ResultBean>();
        }
        if (mPotentialList == null) {
            mPotentialList = new ArrayList<ResultBean>();
        }
        mLlOnStuListNum.setVisibility(View.GONE);
        mLlOnClassListNum.setVisibility(View.GONE);
        mLlOnOTOListNum.setVisibility(View.GONE);
    }

    /**
     * Routes taps: back leaves without saving, confirm saves, row taps open child pickers with the
     * current list, and the check icons toggle select-all.
     */
    @OnClick({R.id.btn_top_bar_left,R.id.btn_top_bar_right,R.id.rl_teacher, R.id.iv_ck_teacher, R.id.rl_student,
      R.id.iv_ck_student, R.id.rl_on_stu_list, R.id.rl_on_class_list, R.id.rl_on_oto_list,R.id.rl_potential_student_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_teacher:
                //选择教员列表
                Intent intent = new Intent(SendObjectActivity.this, OnTeacherListActivity.class);
                intent.putExtra(TEACHER_LIST_BEAN, (Serializable) mTeacherList);
                startActivityForResult(intent, ON_TEACHER_LIST_CODE);
                break;
            case R.id.iv_ck_teacher:
                // Icon level encodes the state drawn by setTeacherNum: 1 none, 2 all, 3 some. At
                // level 1 or lower (also before the first draw) the presenter fetches all teachers
                // and onTeaListSuccess fills the list; at level 2 or 3 the list is cleared, so a
                // partial pick is emptied rather than completed.
                if (mTeaTotalNum == 0) {
                    ToastUtil.toastCenter(this,"暂无导师，不可选择");
                    return;
                }
                Drawable drawable1 = mIvCkTeacher.getDrawable();
                if (drawable1.getLevel() <= 1) {
                    mHud.show();
                    presenter.getAllTeacherList(mTeaTotalNum);
                } else if (drawable1.getLevel() == 2) {
                    mTeacherList.clear();
                    setTeacherNum();
                } else if (drawable1.getLevel() == 3) {
                    mTeacherList.clear();
                    setTeacherNum();
                }
                break;
            case R.id.rl_student:
                //展示学员小列表
                mLlSelectStu.setVisibility(mLlSelectStu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mIvArrowStudent.setImageResource(mLlSelectStu.getVisibility() == View.VISIBLE ? R.mipmap.arrow_down_tixing : R.mipmap.arrow_up_tixing);
                break;
            case R.id.iv_ck_student:
                if (mStuTotalNum == 0) {
                    ToastUtil.toastCenter(this,"暂无学员，不可选择");
                    return;
                }
                Drawable drawable2 = mIvCkStudent.getDrawable();
                // Same levels as the teacher icon, set by setStuNum. Selecting all sends three
                // requests whose answers arrive separately; each success handler ends in
                // onStuSelectAllSuccess, which merges only when all three finished flags are set.
                if (drawable2.getLevel() <= 1) {
                    mHud.show();
                    //全选
                    presenter.getAllStudentList(mStuTotalNum,mFromType);
                    presenter.getAllClassList(mStuTotalNum,mFromType);
                    presenter.getAllOTOList(mStuTotalNum);
                } else if (drawable2.getLevel() == 2) {
                    // Clearing every source empties the selection, except that for homework the
                    // students who already replied are re-added to both the single list and the
                    // merged list, with stid as id, and a toast tells the user they cannot be
                    // removed.
                    mAllStuList.clear();
                    mStuList.clear();
                    mClassList.clear();
                    mOTOList.clear();
                    //只有作业才有回复学员
                    if(TextUtils.equals(mFromType,HOMEWORK_TYPE)){
                        //如果是不可取消学员，再添加上
                        if (mReplyStuList!=null&&mReplyStuList.size()>0){
                            ToastUtil.toastCenter(this,"已有回复学员不可取消");
                            for (int i = 0; i < mReplyStuList.size(); i++) {
                                ResultBean replyStuBean = new ResultBean();
                                replyStuBean.id = mReplyStuList.get(i).stid;
                                replyStuBean.name = mReplyStuList.get(i).stname;
                                mStuList.add(replyStuBean);
                                mAllStuList.add(replyStuBean);
                            }
                        }
                    }
                    // mergeStuList rebuilds mAllStuList from mStuList, so the re-added reply
                    // students survive the rebuild.
                    mergeStuList();
                    setStuNum();
                } else if (drawable2.getLevel() == 3) {
                    // Handled the same way as the all-selected case: a partial student selection
                    // is cleared rather than completed.
                    mAllStuList.clear();
                    mStuList.clear();
                    mClassList.clear();
                    mOTOList.clear();
                    //只有作业才有回复学员
                    if(TextUtils.equals(mFromType,HOMEWORK_TYPE)){
                        //如果是不可取消学员，再添加上
                        if (mReplyStuList!=null&&mReplyStuList.size()>0){
                            ToastUtil.toastCenter(this,"已有回复学员不可取消");
                            for (int i = 0; i < mReplyStuList.size(); i++) {
                                ResultBean replyStuBean = new ResultBean();
                                replyStuBean.id = mReplyStuList.get(i).stid;
                                replyStuBean.name = mReplyStuList.get(i).stname;
                                mStuList.add(replyStuBean);
                                mAllStuList.add(replyStuBean);
                            }
                        }
                    }
                    mergeStuList();
                    setStuNum();
                }
                break;
            case R.id.rl_on_stu_list:
                //选择学员列表
                Intent intent1 = new Intent(SendObjectActivity.this, OnStuListActivity.class);
                intent1.putExtra(STU_LIST_BEAN, (Serializable) mStuList);
                intent1.putExtra(SEND_OBJECT_FROM_TYPE,mFromType);
                intent1.putExtra(NO_CANCEL_STU_LIST,(Serializable)mReplyStuList);
                startActivityForResult(intent1, ON_STUDENT_LIST_CODE);
                break;
            case R.id.rl_on_class_list:
                //选择班级列表
                Intent intent2 = new Intent(SendObjectActivity.this, OnClassListActivity.class);
                intent2.putExtra(CLASS_LIST_BEAN, (Serializable) mClassList);
                intent2.putExtra(SEND_OBJECT_FROM_TYPE,mFromType);
                startActivityForResult(intent2, ON_CLASS_LIST_CODE);
                break;
            case R.id.rl_on_oto_list:
                //选择一对一列表
                Intent intent3 = new Intent(SendObjectActivity.this, OnOneToOneListActivity.class);
                intent3.putExtra(OTO_LIST_BEAN, (Serializable) mOTOList);
                intent3.putExtra(SEND_OBJECT_FROM_TYPE,mFromType);
                startActivityForResult(intent3, ON_OTO_LIST_CODE);
                break;
            case R.id.rl_potential_student_list:
                //选择潜在学员列表
                Intent intent4 = new Intent(SendObjectActivity.this, OnPotentialStudentActivity.class);
                // The potential-student picker gets a fixed from_type extra instead of mFromType.
                intent4.putExtra("from_type","00");
                intent4.putExtra(POTENTIAL_LIST_BEAN, (Serializable) mPotentialList);
                startActivityForResult(intent4, ON_POTENTIAL_CODE);
                break;
        }
    }

    /**
     * Stores all six lists in one bean under the cache key getIntentData reads, so reopening the
     * screen restores this selection; the caller learns of it only through RESULT_OK, as no data
     * is attached.
     */
    private void save() {
        //保存被选择的发送对象
        SendObjectBean sendObjectBean = new SendObjectBean();
        sendObjectBean.mTeacherList = mTeacherList;
        sendObjectBean.mAllStuList = mAllStuList;
        sendObjectBean.mStuList = mStuList;
        sendObjectBean.mClassList = mClassList;
        sendObjectBean.mOTOList = mOTOList;
        sendObjectBean.mPotentialList = mPotentialList;
        FileCacheManager.getInstance(this).cacheFile("notice_send_object_bean", sendObjectBean);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a picker, leave the lists
        // unchanged. Each returned list replaces the field outright, after which the merged list
        // and the matching row are redrawn.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ON_TEACHER_LIST_CODE:
                    mTeacherList = (List<ResultBean>) data.getSerializableExtra(TEACHER_LIST_BEAN);
                    setTeacherNum();
                    break;
                case ON_STUDENT_LIST_CODE:
                    mStuList = (List<ResultBean>) data.getSerializableExtra(STU_LIST_BEAN);
                    mergeStuList();
                    setStuNum();
                    break;
                case ON_CLASS_LIST_CODE:
                    mClassList = (List<ResultBean>) data.getSerializableExtra(CLASS_LIST_BEAN);
                    mergeStuList();
                    setStuNum();
                    break;
                case ON_OTO_LIST_CODE:
                    mOTOList = (List<ResultBean>) data.getSerializableExtra(OTO_LIST_BEAN);
                    mergeStuList();
                    setStuNum();
                    break;
                case ON_POTENTIAL_CODE:
                    // Potential students are part of mAllStuList, so the merge runs here too, but
                    // only the potential row is redrawn.
                    mPotentialList = (List<ResultBean>) data.getSerializableExtra(POTENTIAL_LIST_BEAN);
                    mergeStuList();
                    setPotentialStuNum();
                    break;
            }
        }
    }

    /**
     * 合并学员列表
     */
    private void mergeStuList() {
        // Rebuilds from scratch each time so removals in any source take effect. Single students
        // are copied as they are; class members become new beans whose id is systid, or stid for
        // homework, matching onStuListSuccess; one-to-one entries are copied as they are.
        mAllStuList.clear();
        if (mStuList != null && mStuList.size() > 0) {
            mAllStuList.addAll(mStuList);
        }
        if (mClassList != null && mClassList.size() > 0) {
            for (ResultBean classBean : mClassList) {
                if(classBean.classStuList==null||classBean.classStuList.size()==0){
                    continue;
                }
                for (int i = 0; i < classBean.classStuList.size(); i++) {
                    ResultBean resultBean = new ResultBean();
                    if (!TextUtils.equals(mFromType,HOMEWORK_TYPE)){
                        resultBean.id = classBean.classStuList.get(i).systid;
                    }else {
                        resultBean.id = classBean.classStuList.get(i).stid;
                    }
                    resultBean.uid = classBean.classStuList.get(i).uid;
                    resultBean.name = classBean.classStuList.get(i).stname;
                    resultBean.phone = classBean.classStuList.get(i).phone;
                    resultBean.stid = classBean.classStuList.get(i).stid;
                    // Class and one-to-one entries are skipped when contains finds an equal bean,
                    // which relies on ResultBean's equality. For example, 3 single students plus a
                    // class of 2 where one member equals a single student adds only 1, giving 4.
                    if (!mAllStuList.contains(resultBean)) {
                        mAllStuList.add(resultBean);
                    }
                }
            }
        }
        if (mOTOList != null && mOTOList.size() > 0) {
            for (ResultBean otoBean : mOTOList) {
                if (!mAllStuList.contains(otoBean)) {
                    mAllStuList.add(otoBean);
                }
            }
        }

        //潜在学员不过滤
        if (mPotentialList != null && mPotentialList.size() > 0) {
            // Appended without the duplicate check, which is why counts differ: setStuNum
            // subtracts this list's size, checkSave does not.
            mAllStuList.addAll(mPotentialList);
        }

    }

    /**
     * Draws the teacher row and sets the icon level read by onViewClicked. None selected gives
     * level 1 and a count of 0; a list at least as large as the total gives level 2 and the count;
     * anything between gives level 3, a tick and the names instead. With 10 teachers, 4 picks
     * shows four names, while 10 picks shows 10 selected of 10.
     */
    private void setTeacherNum() {
        mLlTeacherNum.setVisibility(View.VISIBLE);
        Drawable drawable = mIvCkTeacher.getDrawable();
        if (mTeacherList == null || mTeacherList.size() == 0) {
            drawable.setLevel(1);
            mIvTickTeacher.setVisibility(View.GONE);
            mTvTeacherNum.setSelected(false);
            String showNum = "共" + mTeaTotalNum + "人，"
              + "已选"
              + "<font color='#1797ce'>" + 0 + "</font>" + "人";
            mTvTeacherNum.setText(Html.fromHtml(showNum));
        } else if (mTeacherList.size() >= mTeaTotalNum) {
            drawable.setLevel(2);
            mIvTickTeacher.setVisibility(View.GONE);
            mTvTeacherNum.setSelected(false);
            String showNum = "共" + mTeaTotalNum + "人，"
              + "已选"
              + "<font color='#1797ce'>" + mTeacherList.size() + "</font>" + "人";
            mTvTeacherNum.setText(Html.fromHtml(showNum));
        } else {
            drawable.setLevel(3);
            mIvTickTeacher.setVisibility(View.VISIBLE);
            mTvTeacherNum.setSelected(true);
            mTvTeacherNum.setText(getNameFromList(mTeacherList));
        }
        checkSave();
    }

    /**
     * Student count excludes potential students: with 6 merged entries of which 2 are potential
     * and a total of 4, the count shown is 4 and the level is 2; 0 after subtraction gives level
     * 1, anything between gives level 3. Each sub-row is shown only when its source list has
     * picks.
     */
    private void setStuNum() {
        mLlStudentNum.setVisibility(View.VISIBLE);
        Drawable drawable = mIvCkStudent.getDrawable();
        if (mAllStuList == null || mAllStuList.size() - mPotentialList.size() <= 0) {
            drawable.setLevel(1);
        } else if (mAllStuList.size() - mPotentialList.size() >= mStuTotalNum) {
            drawable.setLevel(2);
        } else {
            drawable.setLevel(3);
        }

        String showNum = "共" + mStuTotalNum + "人，"
          + "已选"
          + "<font color='#1797ce'>" + (mAllStuList.size() - mPotentialList.size()) + "</font>" + "人";
        mTvStudentNum.setText(Html.fromHtml(showNum));
        //小列表学员
        mLlOnStuListNum.setVisibility(mStuList != null && mStuList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnStuListNum.setText(getNameFromList(mStuList));
        //班级
        mLlOnClassListNum.setVisibility(mClassList != null && mClassList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnClassListNum.setText(getNameFromList(mClassList));
        //一对一
        mLlOnOTOListNum.setVisibility(mOTOList != null && mOTOList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnOtoListNum.setText(getNameFromList(mOTOList));
        checkSave();
    }

    /**
     * This row has no check icon: an empty list shows the total and zero selected, while any picks
     * show their names with a tick.
     */
    private void setPotentialStuNum() {
        mLlOnPotentialNum.setVisibility(View.VISIBLE);
        if (mPotentialList == null || mPotentialList.size() == 0) {
            mIvTickPotentialStudent.setVisibility(View.GONE);
            mTvPotentialStudentNum.setSelected(false);
            String showNum = "共" + mPotentialStuNum + "人，"
              + "已选"
              + "<font color='#1797ce'>" + mPotentialList.size() + "</font>" + "人";
            mTvPotentialStudentNum.setText(Html.fromHtml(showNum));
        } else {
            mIvTickPotentialStudent.setVisibility(View.VISIBLE);
            mTvPotentialStudentNum.setSelected(true);
            mTvPotentialStudentNum.setText(getNameFromList(mPotentialList));
        }
        checkSave();
    }

    /**
     * Joins the names with the 、 separator and drops the trailing one, so names A and B give
     * "A、B"; an empty or null list gives an empty string.
     */
    private String getNameFromList(List<ResultBean> list) {
        StringBuffer nameBuffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (ResultBean beanClass : list) {
                nameBuffer.append(beanClass.name + "、");
            }
            if (nameBuffer.length() > 0) {
                nameBuffer.deleteCharAt(nameBuffer.length() - 1);
            }
        }
        return nameBuffer.toString();
    }

    /**
     * Callback for getObjectNum: the totals are stored before the three rows are drawn, since the
     * icon levels compare selections against them.
     */
    @Override
    public void setObjectNum(int teaTotalNum, int stuTotalNum,int potentialStuNum) {
        mTeaTotalNum = teaTotalNum;
        mStuTotalNum = stuTotalNum;
        mPotentialStuNum = potentialStuNum;
        setTeacherNum();
        setStuNum();
        setPotentialStuNum();
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    /**
     * Replaces any teacher selection with the full list returned for select-all, using each
     * teacher's uid as id; setTeacherNum then draws level 2 once the count reaches the total.
     */
    @Override
    public void onTeaListSuccess(List<TeacherListSendObjectBean.DataBean> list) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mTeacherList.clear();
        for (int i = 0; i < list.size(); i++) {
            ResultBean resultBean = new ResultBean();
            resultBean.id = list.get(i).uid;
            resultBean.name = list.get(i).name;
            mTeacherList.add(resultBean);
        }
        setTeacherNum();
    }

    /**
     * 全选时处理学员列表
     */
    @Override
    public void onStuListSuccess(List<StudentListSendOjectBean.DataBean> list) {
        mStuList.clear();
        mAllStuList.clear();
        for (int i = 0; i < list.size(); i++) {
            ResultBean resultBean = new ResultBean();
            if(!TextUtils.equals(mFromType,HOMEWORK_TYPE)) {
                resultBean.id = list.get(i).systid;
            }else {
                resultBean.id = list.get(i).stid;
                resultBean.stid = list.get(i).stid;
            }
            resultBean.uid = list.get(i).uid;
            resultBean.name = list.get(i).stname;
            mStuList.add(resultBean);
            mAllStuList.add(resultBean);
        }
        onStuSelectAllSuccess();
    }

    /**
     * Keeps only classes with at least one student and stores each class's member list in
     * classStuList, which mergeStuList expands into individual students.
     */
    @Override
    public void onClassListSuccess(List<ClassListSendObjectBean.DataBean> list) {
        mClassList.clear();
        for (int i = 0; i < list.size(); i++) {
            //学员人数为0就过滤掉
            if(list.get(i).num<=0) {
                continue;
            }
            if (list.get(i).num > 0) {
                ResultBean resultBean = new ResultBean();
                resultBean.id = list.get(i).claid;
                resultBean.name = list.get(i).claname;
                resultBean.classStuList = list.get(i).stdList;
                mClassList.add(resultBean);
            }
        }
        onStuSelectAllSuccess();
    }

    /**
     * One-to-one entries use systid as id and the group's class name as their label.
     */
    @Override
    public void onOTOListSuccess(List<OTOListSendObjectBean.DataBean> list) {
        mOTOList.clear();
        for (int i = 0; i < list.size(); i++) {
            ResultBean resultBean = new ResultBean();
            resultBean.id = list.get(i).systid;
            resultBean.uid = list.get(i).uid;
            resultBean.name = list.get(i).claname;
            mOTOList.add(resultBean);
        }
        onStuSelectAllSuccess();
    }

    /**
     * 小列表学员名单获取完毕
     */
    private void onStuSelectAllSuccess() {
        // Called after each of the three select-all responses; the merge, redraw and HUD dismissal
        // happen only on the call where all three finished flags are true.
        if (stuListIsFinished && classListIsFinished && OTOListIsFinished) {
            mergeStuList();
            setStuNum();
            if (mHud.isShowing()) {
                mHud.dismiss();
            }
        }
    }

    /**
     * These three setters are how the presenter reports which select-all lists are complete.
     */
    @Override
    public void setStuListFinished(boolean stuListFinished) {
        stuListIsFinished = stuListFinished;
    }

    @Override
    public void setClassListFinished(boolean classListFinished) {
        classListIsFinished = classListFinished;
    }

    @Override
    public void setOTOListFinished(boolean OTOListFinished) {
        this.OTOListIsFinished = OTOListFinished;
    }

    /**
     * Any presenter failure hides the HUD if it is visible and shows the message; the selection
     * lists are left as they were.
     */
    @Override
    public void onFail(String msg) {
        if(mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 有选中的教员或学员时才可保存
     */
    private void checkSave(){
        // Merged students include potential ones, so picking only potential students is enough to
        // enable confirm.
        mBtnTopBarRight.setSelected(mTeacherList.size()>0||mAllStuList.size()>0);
        mBtnTopBarRight.setEnabled(mTeacherList.size()>0||mAllStuList.size()>0);
    }
}
