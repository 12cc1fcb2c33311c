/*
 * Screen for creating a class, either blank or prefilled from an existing class through
 * startCopyClassActivity. Each field is edited in a child screen started for a result, and
 * onActivityResult copies the returned value into both the visible view and the shared
 * mCommitBean. save() finishes that bean by folding in the consume amount and the serialized
 * schedule list, then hands off to the presenter, which reports back through onSuccess or onError.
 * onCreate must run initData, initView and initListener in that order, because initView may
 * replace the bean that initData built and initListener attaches to the adapter that initView
 * creates.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.CourseScheduleCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateClassActivity extends BaseActivity implements CreateClassContract.View{
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.rl_bind_course)
    RelativeLayout mRlBindCourse;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.rl_course_info)
    RelativeLayout mRlCourseInfo;
    @BindView(R.id.tv_course_label)
    TextView mTvCourseLabel;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_class_num_hint)
    TextView mTvClassNumHint;
    @BindView(R.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R.id.ll_class_placeholder)
    LinearLayout mLlClassPlaceholder;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.ll_teacher_placeholder)
    LinearLayout mLlTeacherPlaceholder;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_address_num)
    TextView mTvAddressNum;
    @BindView(R.id.ll_address_placeholder)
    LinearLayout mLlAddressPlaceholder;
    @BindView(R.id.ll_class_teacher_address)
    LinearLayout mLlClassTeacherAddress;
    @BindView(R.id.ll_on_class_hour)
    LinearLayout mLlOnClassHour;
    @BindView(R.id.tv_on_class_hour)
    TextView mTvOnClassHour;
    @BindView(R.id.ll_on_schedule)
    LinearLayout mLlOnSchedule;
    @BindView(R.id.tv_on_schedule)
    TextView mTvOnSchedule;
    @BindView(R.id.ll_on_time)
    LinearLayout mLlOnTime;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime;
    @BindView(R.id.ll_charge_standard)
    LinearLayout mLlChargeStandard;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.et_consume)
    EditText mEtConsume;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_brief_intro)
    TextView mTvBriefIntro;
    @BindView(R.id.rl_brief_intro)
    RelativeLayout mRlBriefIntro;
    @BindView(R.id.tv_more_class_info)
    TextView mTvMoreClassInfo;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout mRlRemark;
    @BindView(R.id.rv_course_scheduling)
    RecyclerView mRvCourseScheduling;
    @BindView(R.id.tv_add_course_schedule)
    TextView mTvAddCourseSchedule;


    /**
     * Request codes passed to startActivityForResult. Each one is distinct so that
     * onActivityResult can tell which child screen is returning and which field to update.
     */
    private static final int BIND_COURSE_CODE = 0x01;
    private static final int CLASS_NAME_CODE = 0x02;
    private static final int BRIEF_INTRO_CODE = 0x03;
    private static final int REMARK_CODE = 0x04;
    private static final int TEACHER_CODE = 0x05;
    private static final int ADD_COURSE_SCHEDULE = 0x06;
    private static final int EDIT_COURSE_SCHEDULE = 0x07;
    /**
     * The presenter is built with this activity as its view in initData. mCommitBean is the single
     * bean that every edit writes into and that getCommitBean exposes. mBindCourseBean stays null
     * until a course is bound. mTeaHashMap maps teacher id to teacher name. selectPosition holds
     * the index of the schedule that was opened for editing.
     */
    private CreateClassContract.Presenter presenter;
    private CreateClassCommitBean mCommitBean;
    private NewCourseBean.DataBean mBindCourseBean;
    private KProgressHUD mHud;
    private HashMap<String,String> mTeaHashMap;
    private List<CourseScheduleCommitBean> mCourseScheduleList;
    private CourseScheduleAdapter adapter;
    private int selectPosition;

    /**
     * check if save button is available
     */
    private void checkSave(){
        // The save button is both highlighted and enabled only when a course id is set and the
        // class name is non-blank. For example, binding a course while the name is still empty
        // leaves the button disabled.
        mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mCommitBean.courseId) && !TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
        mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mCommitBean.courseId) && !TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
    }

    /**
     * when the adapter data changed , the button text must be changed
     */
    private void courseScheduleChange(){
           // The add-schedule label switches between two texts depending on whether at least one
           // schedule exists. It has to be called after every add or remove so that the label
           // stays in step with the list.
           mTvAddCourseSchedule.setText(mCourseScheduleList!=null && mCourseScheduleList.size()>0?"新增排课":"为该班排课");
     }

    /**
     * Creates the empty commit bean, the presenter and the saving HUD. This has to run before
     * initView, which may overwrite mCommitBean with copied data.
     */
    private void initData(){
        mCommitBean = new CreateClassCommitBean();
        presenter = new CreateClassPresenetr(this,this);
        mHud = HUDUtils.create(this,"正在保存");
        mTeaHashMap = new HashMap<>();
    }

    /**
     * Wires the consume field's filter and watcher and the schedule adapter's item clicks. It
     * depends on initView having already created the adapter.
     */
    private void initListener(){
        //editText listener
        mEtConsume.setFilters(new InputFilter[]{new EditInputFilter(999,1)});
        mEtConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher detaches itself before it rewrites the text. Otherwise each setText
                // below would fire the watcher again and recurse.
                mEtConsume.removeTextChangedListener(this);

                if (!TextUtils.isEmpty(editable.toString())) {
                    // A value that ends in "." is left untouched, so the user can finish typing a
                    // decimal such as "2." before it is normalized.
                    if(!TextUtils.equals(String.valueOf(editable.charAt(editable.length()-1)),".")){
                        String et = MoneyUtil.handleStartZero(mEtConsume.getText().toString());
                        // If the text fails to parse, num keeps its default of 1, so a bad entry
                        // becomes "1".
                        double num= 1;
                        try{
                            num = Double.parseDouble(et);
                        }catch(NumberFormatException E){
                        }
                        // Rounds down to a multiple of 0.5. For example, 2.7 gives floor(5.4)=5,
                        // which is 2.5, and 3 stays 3.0.
                        num = Math.floor(num / 0.5) * 0.5;
                        // Drops a ".0" so that whole numbers show without a decimal: 3.0 displays
                        // as "3", while 2.5 stays "2.5".
                        mEtConsume.setText(String.valueOf(num).replace(".0",""));
                        mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
                    }
                }else {
                    // A cleared field is refilled with "0", which keeps it from ever being empty.
                    // save() depends on that when it reads the last character.
                    mEtConsume.setText("0");
                    mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
                }
                // Re-attaches the watcher only after all edits are done, so that later user typing
                // is seen again.
                mEtConsume.addTextChangedListener(this);
            }
        });
        //course scheduling listener
        adapter.setOnClickListener(new CourseScheduleAdapter.OnClickListener() {
            @Override
            public void onItemClick(int posiotion) {
                // Remembers which row was tapped, so the EDIT_COURSE_SCHEDULE result can replace
                // or remove that same index.
                selectPosition =posiotion;
                // Opens the schedule editor in edit mode with the current class name and the
                // tapped schedule bean.
                Intent it = new Intent(CreateClassActivity.this,AddOrEditCourseScheduleActivity.class);
                it.putExtra("arg_edit_flag",true);
                it.putExtra("class_name",mTvClassName.getText().toString());
                it.putExtra("course_schedule_bean",mCourseScheduleList.get(posiotion));
                startActivityForResult(it,EDIT_COURSE_SCHEDULE);
            }
        });

    }

    private void initView(){
        mTvTitle.setText("新建班级");
        // An "arg_data" extra marks the copy flow. It changes the title and prefills the fields
        // from the passed bean through loadData.
        if(getIntent().hasExtra("arg_data")){
            mTvTitle.setText("复制建班");
            loadData();
        }
        mBtnTopBarRight.setText("保存");

        // The save button starts disabled. checkSave turns it on later, once a course is bound and
        // a name is present.
        mBtnTopBarRight.setEnabled(false);

        // The schedule list is owned here and shared by reference with the adapter. Later add, set
        // and remove calls on the list plus a notify are what update the RecyclerView.
        mCourseScheduleList = new ArrayList<>();
        adapter = new CourseScheduleAdapter(mCourseScheduleList);
        mRvCourseScheduling.setLayoutManager(new LinearLayoutManager(this));
        mRvCourseScheduling.setAdapter(adapter);
        courseScheduleChange();
    }

    /**
     * Gives the presenter the same bean instance that the edits and save() fill in.
     */
    @Override
    public CreateClassCommitBean getCommitBean() {
        return mCommitBean;
    }

    /**
     * load data by intent (clone)
     */
    private void loadData(){
        // Replaces the bean made in initData with the copied one and shows its values. The consume
        // text is only set when it is non-empty, so otherwise the layout's default stays.
        if(getIntent().getSerializableExtra("arg_data")!=null){
            mCommitBean = (CreateClassCommitBean) getIntent().getSerializableExtra("arg_data");
            mTvClassName.setText(mCommitBean.className);
            mTvTeacher.setText(mCommitBean.teaName);
            if(!TextUtils.isEmpty(mCommitBean.consume)){
                mEtConsume.setText(mCommitBean.consume);
                mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
            }
            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
            mTvBriefIntro.setText(mCommitBean.briefInfo);
            mTvRemark.setText(mCommitBean.remark);
            // Rebuilds the id-to-name teacher map by pairing the comma-split names and ids by
            // position. For example, names "A,B" with ids "1,2" give {1:A, 2:B}.
            mTeaHashMap = new HashMap<>();
            String[] nameSplit = mCommitBean.teaName.split(",");
            String[] idSplit = mCommitBean.teacherId.split(",");
            // If the name count and id count differ, the map is left empty rather than pairing
            // entries wrongly.
            if(nameSplit==null || idSplit==null || nameSplit.length != idSplit.length){return;}
            for(int i=0;i<nameSplit.length;i++){
                mTeaHashMap.put(idSplit[i],nameSplit[i]);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled child screen leaves every field
        // unchanged.
        if(resultCode == RESULT_OK){
            String str;
            switch (requestCode){
                case BIND_COURSE_CODE://bind course
                    // Binding a course refreshes the course panel, which also sets or clears
                    // courseId, and then re-checks whether saving is possible.
                    mBindCourseBean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    setBindCourse();
                    checkSave();
                    break;
                case CLASS_NAME_CODE://class name
                    str = data.getStringExtra("text_content");
                    mTvClassName.setText(str);
                    mCommitBean.className = str;
                    checkSave();
                    break;
                case TEACHER_CODE://teachers
                    // The teacher screen returns the whole id-to-name map. An empty or null map
                    // clears the teacher id and the displayed names.
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if(mTeaHashMap == null ||mTeaHashMap.size()<=0){
                        mCommitBean.teacherId = "";
                        mTvTeacher.setText("");
                    }else{
                        // Joins ids with "," and names with "、", then removes the trailing
                        // separator. For example, {7:A, 9:B} gives ids "7,9" and text "A、B", in
                        // HashMap iteration order.
                        StringBuffer sbName = new StringBuffer();
                        StringBuffer sbId = new StringBuffer();
                        for (Map.Entry<String ,String> entry : mTeaHashMap.entrySet()){
                            sbName.append(entry.getValue()+"、");
                            sbId.append(entry.getKey()+",");
                        }
                        mCommitBean.teacherId =sbId.deleteCharAt(sbId.length()-1).toString();
                        mTvTeacher.setText(sbName.deleteCharAt(sbName.length()-1).toString());
                    }
                    break;
                case BRIEF_INTRO_CODE://brief introduction
                    str = data.getStringExtra("text_content");
                    mTvBriefIntro.setText(str);
                    mCommitBean.briefInfo = str;
                    break;
                case REMARK_CODE://remark
                    str = data.getStringExtra("text_content");
                    mTvRemark.setText(str);
                    mCommitBean.remark = str;
                    break;
                case ADD_COURSE_SCHEDULE://new course scheduling
                    // The new schedule is appended to the shared list. The adapter is then
                    // notified and the button label refreshed.
                    CourseScheduleCommitBean bean = (CourseScheduleCommitBean) data.getSerializableExtra("course_schedule_bean");
                    mCourseScheduleList.add(bean);
                    adapter.notifyDataSetChanged();
                    courseScheduleChange();
                    break;
                case EDIT_COURSE_SCHEDULE://edit course scheduling
                     // A RESULT_OK edit that comes back with data replaces the schedule at
                     // selectPosition. One that comes back without data deletes that schedule.
                     if(data!=null){
                         CourseScheduleCommitBean  e_bean = (CourseScheduleCommitBean) data.getSerializableExtra("course_schedule_bean");
                         mCourseScheduleList.set(selectPosition,e_bean);
                         adapter.notifyDataSetChanged();
                     }else{
                         // Removing shifts the later rows up by one. selectPosition is only
                         // meaningful until the next row tap sets it again.
                         mCourseScheduleList.remove(selectPosition);
                         adapter.notifyItemRemoved(selectPosition);
                         adapter.notifyDataSetChanged();
                     }

                    courseScheduleChange();
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when every field is still at its starting state: no course,
        // blank texts, consume exactly "1" and no schedules. Any edit, including consume being
        // normalized to "0", brings up the confirmation dialog.
        if(TextUtils.isEmpty(mCommitBean.courseId) &&
                TextUtils.isEmpty(mTvClassName.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvTeacher.getText().toString().trim()) &&
                TextUtils.equals("1",mEtConsume.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvStartTime.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvEndTime.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvBriefIntro.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvRemark.getText().toString().trim()) &&
                 CommonUtil.isListEmpty(mCourseScheduleList)){
            super.onBackPressed();
        }else{
            // Only the right-hand button finishes the activity. The left-hand callback does
            // nothing itself.
            DialogUtil.showConcernDialog(this, "确认放弃新建班级？", "确认放弃", "我再看看", new DialogUtil
                    .CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    CreateClassActivity.this.finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class);
        unbinder = ButterKnife.bind(this);
        // The order matters: the data objects come first, then the views and adapter, then the
        // listeners that use them.
        initData();
        initView();
        initListener();
    }

    /**
     * set bind course data
     */
    private void setBindCourse(){
        // With no bound course, the bind prompt is shown, the info panel is hidden and courseId is
        // cleared, so checkSave will disable saving. Otherwise the panel is filled and courseId is
        // set from the bound course as the last step.
        if(mBindCourseBean == null){
            mRlBindCourse.setVisibility(View.VISIBLE);
            mRlCourseInfo.setVisibility(View.GONE);
            mCommitBean.courseId="";
        }else{
            mRlBindCourse.setVisibility(View.GONE);
            mRlCourseInfo.setVisibility(View.VISIBLE);
            //courseType
            mTvCourseType.setText(TextUtils.equals(mBindCourseBean.type,"02")?"一对一":"班课");
            // The type label's text and its selected state are both driven by whether type equals
            // "02".
            mTvCourseType.setSelected(TextUtils.equals(mBindCourseBean.type,"02"));
            //course name
            mTvCourseName.setText(mBindCourseBean.cilname);
            //label
            mTvCourseLabel.setVisibility(TextUtils.isEmpty(mBindCourseBean.coursename)?View.GONE:View.VISIBLE);
            mTvCourseLabel.setText(mBindCourseBean.coursename);
            //subject
            mLlSubject.setVisibility(TextUtils.isEmpty(mBindCourseBean.sname)?View.GONE:View.VISIBLE);
            mTvSubject.setText(mBindCourseBean.sname);
            //charge standard
            StringBuffer onClassHour = new StringBuffer();
            // Each courseInfo entry goes into exactly one of three buckets. typesign "03" or "05"
            // goes to schedule-based charging, an entry accepted by CommonUtil.isOnHour goes to
            // class-hour charging, and anything else goes to time-based charging. Each entry is
            // appended with a trailing "/".
            StringBuffer onSchedule = new StringBuffer();
            StringBuffer onTime = new StringBuffer();
            for (int i = 0;i<mBindCourseBean.courseInfo.size();i++){
                String typeSign = mBindCourseBean.courseInfo.get(i).typesign;
                if(TextUtils.equals(typeSign,"03")|| TextUtils.equals(typeSign,"05")){
                    onSchedule.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money)+"/");
                }else if(CommonUtil.isOnHour(typeSign)){
                    onClassHour.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money)+"/");

                }else{
                    onTime.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money)+"/");
                }
            }
            //delete last '/' from each stringbuffer
            if(onClassHour.length()>0){
                // Trims the last "/" from each bucket, so two class-hour entries become "X/Y". An
                // empty bucket is skipped, which avoids deleting at index -1.
                onClassHour.deleteCharAt(onClassHour.length()-1);
            }
            if(onSchedule.length()>0){
                onSchedule.deleteCharAt(onSchedule.length()-1);
            }
            if(onTime.length()>0){
                onTime.deleteCharAt(onTime.length()-1);
            }
            //class
            mLlClass.setVisibility(mBindCourseBean.classCnt>0?View.VISIBLE:View.GONE);
            // Each count row and its placeholder are mutually exclusive: the row shows when its
            // count is above zero, and the placeholder shows otherwise. The row that holds all
            // three counts is hidden only when the class, teacher and classroom counts are all
            // zero.
            mLlClassPlaceholder.setVisibility(mLlClass.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            mTvClassNumHint.setText(TextUtils.equals(mBindCourseBean.type,"02")?"在读学员":"开课班级");
            mTvClassNum.setText(String.valueOf(mBindCourseBean.classCnt));
            //teacher
            mLlTeacher.setVisibility(mBindCourseBean.teaCnt>0?View.VISIBLE:View.GONE);
            mLlTeacherPlaceholder.setVisibility(mLlTeacher.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            mTvTeacherNum.setText(String.valueOf(mBindCourseBean.teaCnt));
            //address
            mLlAddress.setVisibility(mBindCourseBean.classroomCnt>0?View.VISIBLE:View.GONE);
            mLlAddressPlaceholder.setVisibility(mLlAddress.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            mTvAddressNum.setText(String.valueOf(mBindCourseBean.classroomCnt));
            //LinearLayout contain "class" "teacher" or "address"
            mLlClassTeacherAddress.setVisibility(mBindCourseBean.classCnt==0 && mBindCourseBean.teaCnt==0 && mBindCourseBean.classroomCnt==0?View.GONE:View.VISIBLE);
            //charge standard
            mLlOnClassHour.setVisibility(onClassHour.length()>0?View.VISIBLE:View.GONE);
            // Each charge row is shown only when its bucket produced text, so a course with only
            // time-based entries shows just the time row.
            mTvOnClassHour.setText(onClassHour.toString());
            //charge standard
            mLlOnSchedule.setVisibility(onSchedule.length()>0?View.VISIBLE:View.GONE);
            mTvOnSchedule.setText(onSchedule.toString());
            //charge standard
            mLlOnTime.setVisibility(onTime.length()>0?View.VISIBLE:View.GONE);
            mTvOnTime.setText(onTime.toString());
            //courseId
            mCommitBean.courseId = mBindCourseBean.courseid;
        }
    }

    /**
     * save the class
     */
    private void save(){
        // The HUD stays up until the presenter calls onSuccess or onError, and both of those
        // dismiss it.
        mHud.show();
        // Strips a trailing "." left in the field. The delete edits the field's own text, which
        // fires the watcher. It assumes the field is non-empty, which the layout's starting 1 and
        // the watcher keep true.
        if(TextUtils.equals(String.valueOf(mEtConsume.getText().charAt(mEtConsume.getText().length()-1)),".")){
            mCommitBean.consume = String.valueOf(mEtConsume.getText().delete(mEtConsume.getText().length()-1,mEtConsume.getText().length()));
        }else {
            mCommitBean.consume = mEtConsume.getText().toString().trim();
        }
        // Every schedule receives the current class name, because the name may have changed after
        // the schedule was added. With no schedules, courseScheduleJson is reset to its default.
        if(mCourseScheduleList !=null && mCourseScheduleList.size()>0){
            for(int i=0;i<mCourseScheduleList.size();i++){
                mCourseScheduleList.get(i).classText = mCommitBean.className;
            }
            // The schedules are serialized with Gson after the class name has been stamped onto
            // each one, so the JSON carries that current name.
            mCommitBean.courseScheduleJson = new Gson().toJson(mCourseScheduleList);
        }else{
            mCommitBean.courseScheduleJson = new CreateClassCommitBean().courseScheduleJson;
        }
        // All inputs now sit in mCommitBean. The presenter is expected to read them through
        // getCommitBean, which is how its request is built.
        presenter.createClass();
    }

    /**
     * A single click handler routes every tappable row by view id. Rows that edit text or pick a
     * course or teacher open child screens, and their results come back through onActivityResult.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_bind_course,R.id.rl_course_info, R.id.rl_class_name, R.id.rl_teacher, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_brief_intro, R.id.tv_more_class_info, R.id.rl_remark,R.id.ll_course_scheduling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_bind_course:
            case R.id.rl_course_info:
                // The bind row and the filled course panel open the same picker. The current
                // course id is passed only when a course has already been bound.
                Intent it = new Intent(this, BindCourseActivity.class);
                it.putExtra("course_type","00");
                if(mBindCourseBean!=null){
                    it.putExtra("course_id",mBindCourseBean.courseid);
                }
                startActivityForResult(it,BIND_COURSE_CODE);
                break;
            case R.id.rl_class_name:
                // The class name, brief intro and remark each reuse SetCommonTextActivity with
                // their own title, current text and request code. The returned "text_content" is
                // read back in onActivityResult.
                SetCommonTextActivity.startActivity(this,"班级名称",mTvClassName.getText().toString(),30,"00",1,CLASS_NAME_CODE);
                break;
            case R.id.rl_teacher:
                // The teacher picker receives the current id-to-name map and the bound course id.
                // That id is empty before any course has been bound.
                NewCourseSelectTeachersActivity.startActivity(this,mTeaHashMap,mCommitBean.courseId,TEACHER_CODE);
                break;
            case R.id.rl_start_time:
                showStartYMDDialog();
                break;
            case R.id.rl_end_time:
                showEndYMDDialog();
                break;
            case R.id.rl_brief_intro:
                SetCommonTextActivity.startActivity(this,"说明简介",mTvBriefIntro.getText().toString(),100,"01",5,BRIEF_INTRO_CODE);
                break;
            case R.id.tv_more_class_info:
                // This reveals the intro and remark rows and hides the "more" link itself, so the
                // rows cannot be hidden again from this screen.
                mRlBriefIntro.setVisibility(View.VISIBLE);
                mRlRemark.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;
            case R.id.rl_remark:
                SetCommonTextActivity.startActivity(this,"内部备注",mTvRemark.getText().toString(),100,"01",5,REMARK_CODE);
                break;
            case R.id.ll_course_scheduling:
                // Opens the schedule editor in add mode with only the class name. The
                // ADD_COURSE_SCHEDULE result appends whatever bean comes back.
                Intent it2 = new Intent(this,AddOrEditCourseScheduleActivity.class);
                it2.putExtra("arg_edit_flag",false);
                it2.putExtra("class_name",mTvClassName.getText().toString());
                startActivityForResult(it2,ADD_COURSE_SCHEDULE);
                break;
            default:
                break;
        }
    }

    /**
     *show start time pick view
     */
    private void showStartYMDDialog() {
        // Today's date is read as "yyyy-MM-dd" and split into year, month and day integers. These
        // form the earliest date the picker allows.
        String[] curDates = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int curYear = Integer.parseInt(curDates[0]);
        int curMonth = Integer.parseInt(curDates[1]);
        int curDay = Integer.parseInt(curDates[2]);
        int selectYear = 0, selectMonth = 0, selectDay = 0;

        // The picker preselects the field's existing date if there is one, and today otherwise.
        // The field text must be in the same dash-separated form that onDateSelected writes, or
        // parsing it fails.
        if (TextUtils.isEmpty(mTvStartTime.getText())) {
            selectYear = curYear;
            selectMonth = curMonth;
            selectDay = curDay;
        } else {
            String[] dates = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dates[0]);
            selectMonth = Integer.parseInt(dates[1]);
            selectDay = Integer.parseInt(dates[2]);
        }

        // The latest allowed date is 12-31 of the year three after the current one. For example, a
        // current year Y allows dates up to Y+3-12-31.
        int maxYear = curYear + 3;
        int maxMonth = 12;
        int maxDay = 31;

        new DatePickerDialog.Builder(this).setSelectYear(selectYear).setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(maxYear).setMaxMonth(maxMonth).setMaxDay(maxDay).setMinYear(curYear).setMinMonth(curMonth).setMinDay(curDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // The chosen month and day go through CommonUtil.handleZero before being
                        // joined with "-". The same string is stored in startTime, so the view and
                        // the bean match.
                        mTvStartTime.setText(dates[0] + "-" + CommonUtil.handleZero(dates[1] + "") + "-" + CommonUtil.handleZero(dates[2] + ""));
                        mCommitBean.startTime = mTvStartTime.getText().toString();


                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     *show end time pick view
     */
    private void showEndYMDDialog() {
        // Uses the same today-to-three-years bounds and the same preselect rule as the start
        // picker. It does not read the chosen start date.
        String[] curDates = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int curYear = Integer.parseInt(curDates[0]);
        int curMonth = Integer.parseInt(curDates[1]);
        int curDay = Integer.parseInt(curDates[2]);
        int selectYear = 0, selectMonth = 0, selectDay = 0;

        if (TextUtils.isEmpty(mTvEndTime.getText())) {
            selectYear = curYear;
            selectMonth = curMonth;
            selectDay = curDay;
        } else {
            String[] dates = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dates[0]);
            selectMonth = Integer.parseInt(dates[1]);
            selectDay = Integer.parseInt(dates[2]);
        }
        //max
        int maxYear = curYear + 3;
        int maxMonth = 12;
        int maxDay = 31;

        new DatePickerDialog.Builder(this).setSelectYear(selectYear).setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(maxYear).setMaxMonth(maxMonth).setMaxDay(maxDay).setMinYear(curYear).setMinMonth(curMonth).setMinDay(curDay).setOnDateSelectedListener(new DatePickerDialog
                .OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // The picked end date is written to both the text view and endTime in the same
                // dash-separated format that the preselect step parses.
                mTvEndTime.setText(dates[0] + "-" + CommonUtil.handleZero(dates[1] + "") + "-" + CommonUtil.handleZero(dates[2] + ""));
                mCommitBean.endTime = mTvEndTime.getText().toString();
            }

            @Override
            public void onCancel() {

            }
        }).create().show();
    }

    /**
     * On success the HUD is closed and RESULT_OK is set for a caller that started this screen for
     * a result, and the screen finishes.
     */
    @Override
    public void onSuccess(String str) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,"新建成功");
        setResult(RESULT_OK);
        CreateClassActivity.this.finish();
    }

    /**
     * On failure the HUD is closed and the message is shown, but the screen stays open with every
     * input kept, so saving can be retried.
     */
    @Override
    public void onError(String text) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this,text);
    }

    /**
     * Part of the view contract. This screen does not react to the class-detail callback.
     */
    @Override
    public void onGetClassDetailSuccess(ClassDetailBean.DataBean data) {
    }
    /**
     * Clears focus from the consume field whenever the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mEtConsume.clearFocus();
    }

    /**
     * Builds a commit bean from an existing class's detail, copying its name, teachers, dates,
     * remark, intro and claid. It does not copy a course id, consume value or schedules, so a
     * course must still be bound before saving.
     */
    public static void startCopyClassActivity(Activity activity, ClassDetailBean.DataBean bean){
        Intent it = new Intent(activity, CreateClassActivity.class);
        CreateClassCommitBean commitBean = new CreateClassCommitBean();
        commitBean.className = bean.claname;
        commitBean.teacherId = bean.tuids;
        commitBean.teaName = bean.tnames;
        commitBean.startTime = bean.opentime;
        commitBean.endTime = bean.classendtime;
        commitBean.remark = bean.claforname;
        commitBean.briefInfo = bean.clabackname;
        commitBean.claid = bean.claid;
        it.putExtra("arg_data",commitBean);
        // Started with startActivity rather than for a result, so the calling activity gets no
        // onActivityResult when this screen's setResult runs.
        activity.startActivity(it);
    }
}
