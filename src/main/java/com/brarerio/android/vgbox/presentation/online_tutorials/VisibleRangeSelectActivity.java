/*
 * Lets the user choose who can see an online lesson: either everyone, or a chosen group built from
 * individually picked students, classes and one-to-one lists. The previous choice is read from a
 * file cache under the key "notice_send_object_bean". The presenter is then asked for headcounts,
 * and its callbacks fill the lists. Picker screens started with startActivityForResult return
 * lists that are merged into mAllStuList, which drives the summary text and whether confirm is
 * enabled. Saving writes a new SendObjectBean back under the same key and finishes with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.OnStuListActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectContract;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisibleRangeSelectActivity extends BaseActivity implements SendObjectContract.SendObjectView {

    /**
     * Request codes that onActivityResult uses to tell which picker screen returned.
     */
    private static final int ON_TEACHER_LIST_CODE = 0x0001;
    private static final int ON_STUDENT_LIST_CODE = 0x0002;
    private static final int ON_CLASS_LIST_CODE = 0x0003;
    private static final int ON_OTO_LIST_CODE = 0x0004;
    private static final int ON_POTENTIAL_CODE = 0x0005;

    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.iv_ck_all)
    ImageView mIvCkAll;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    @BindView(R.id.tv_all_all_hint)
    TextView mTvAllAllHint;
    @BindView(R.id.tv_all_num)
    TextView mTvAllNum;
    @BindView(R.id.iv_tick_all)
    ImageView mIvTickAll;
    @BindView(R.id.ll_all_num)
    LinearLayout mLlAllNum;

    @BindView(R.id.rl_part)
    RelativeLayout mRlPart;
    @BindView(R.id.iv_ck_part_student)
    ImageView mIvCkPartStudent;
    @BindView(R.id.tv_all_student_hint)
    TextView mTvAllStudentHint;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R.id.ll_student_num)
    LinearLayout mLlStudentNum;

    @BindView(R.id.ll_select_stu)
    LinearLayout mLlSelectStu;

    @BindView(R.id.ll_on_stu_list_num)
    LinearLayout mLlOnStuListNum;
    @BindView(R.id.tv_on_stu_list_num)
    TextView mTvOnStuListNum;
    @BindView(R.id.tv_all_on_stu_list_hint)
    TextView mTvAllOnStuListHint;
    @BindView(R.id.iv_tick_on_stu_list)
    ImageView mIvTickOnStuList;
    @BindView(R.id.rl_on_stu_list)
    RelativeLayout mRlOnStuList;

    @BindView(R.id.rl_on_class_list)
    RelativeLayout mRlOnClassList;
    @BindView(R.id.iv_tick_on_class_list)
    ImageView mIvTickOnClassList;
    @BindView(R.id.tv_all_on_class_list_hint)
    TextView mTvAllOnClassListHint;
    @BindView(R.id.ll_on_class_list_num)
    LinearLayout mLlOnClassListNum;
    @BindView(R.id.tv_on_class_list_num)
    TextView mTvOnClassListNum;

    @BindView(R.id.tv_all_on_oto_list_hint)
    TextView mTvAllOnOtoListHint;
    @BindView(R.id.iv_tick_on_oto_list)
    ImageView mIvTickOnOtoList;
    @BindView(R.id.rl_on_oto_list)
    RelativeLayout mRlOnOtoList;
    @BindView(R.id.ll_on_oto_list_num)
    LinearLayout mLlOnOtoListNum;
    @BindView(R.id.tv_on_oto_list_num)
    TextView mTvOnOtoListNum;

    /**
     * The merged set of selected entries, rebuilt by mergeStuList from mStuList, class members,
     * mOTOList and mPotentialList. Its size decides whether confirm is enabled.
     */
    private List<ResultBean> mAllStuList;
    private List<ResultBean> mTeacherList;
    private List<ResultBean> mStuList;

    private List<ResultBean> mClassList;
    private List<ResultBean> mOTOList;
    private List<ResultBean> mPotentialList;
    /**
     * Taken from the launching intent and passed unchanged to the student picker under
     * NO_CANCEL_STU_LIST.
     */
    private List<HomeworkBean.SendBean> mReplyStuList;

    private SendObjectBean mSendObjectBean;
    private SendObjectContract.Presenter presenter;
    private int mTeaTotalNum;
    private int mStuTotalNum;
    private int mPotentialStuNum;
    private KProgressHUD mHud;
    /**
     * Set by the presenter's setXxxFinished callbacks. onStuSelectAllSuccess merges only when all
     * three are true, so each flag must be set before its list callback fires for the merge to
     * run.
     */
    private boolean classListIsFinished;
    private boolean OTOListIsFinished;
    private boolean stuListIsFinished;

    /**
     * Intent extra keys shared with the picker screens.
     */
    public static final String ALL_STU_LIST = "all_stu_list";
    private String mFromType;
    public static final String SEND_OBJECT_FROM_TYPE = "send_object_from_type";
    public static final String TEACHER_LIST_BEAN = "teacher_list_bean";
    public static final String STU_LIST_BEAN = "stu_list_bean";
    public static final String NO_CANCEL_STU_LIST = "no_cancel_stu_list";
    public static final String CLASS_LIST_BEAN = "class_list_bean";
    public static final String OTO_LIST_BEAN = "oto_list_bean";
    public static final String POTENTIAL_LIST_BEAN = "potential_list_bean";

    /**
     * Source-type codes. This screen always sets mFromType to ONLINE_LESSION, so the HOMEWORK_TYPE
     * branch in onStuListSuccess is not taken here.
     */
    public static final String NOTICE_TYPE = "01";
    public static final String SMS_CENTER_TYPE = "02";
    public static final String HOMEWORK_TYPE = "03";
    public static final String ONLINE_LESSION = "04";

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_on_stu_list, R.id.rl_all, R.id.rl_part, R.id.rl_on_oto_list, R.id.rl_on_class_list})
    public void onViewClicked(View view) {
        // Tapping the all or part row acts only when that row is not already selected, so a second
        // tap does not clear the lists again.
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_all:
                if(!mIvCkAll.isSelected()){
                    selectAll();
                }
                break;
            case R.id.rl_part:
                if(!mIvCkPartStudent.isSelected()){
                    selectPart();
                }
                break;
            case R.id.rl_on_stu_list:
                Intent intent = new Intent(VisibleRangeSelectActivity.this,OnStuListActivity.class);
                // Each picker receives the current list so it can show what is already selected.
                // Its answer comes back through onActivityResult under the matching request code.
                intent.putExtra(STU_LIST_BEAN, (Serializable) mStuList);
                intent.putExtra(SEND_OBJECT_FROM_TYPE,ONLINE_LESSION);
                intent.putExtra(NO_CANCEL_STU_LIST, (Serializable) mReplyStuList);
                startActivityForResult(intent,ON_STUDENT_LIST_CODE);
                break;
            case R.id.rl_on_class_list:
                Intent classIntent = new Intent(VisibleRangeSelectActivity.this,OnClassListActivity.class);
                classIntent.putExtra(CLASS_LIST_BEAN, (Serializable) mClassList);
                classIntent.putExtra(SEND_OBJECT_FROM_TYPE,ONLINE_LESSION);
                startActivityForResult(classIntent,ON_CLASS_LIST_CODE);
                break;
            case R.id.rl_on_oto_list:
                Intent otoIntent = new Intent(VisibleRangeSelectActivity.this,OnOneToOneListActivity.class);
                otoIntent.putExtra(OTO_LIST_BEAN, (Serializable) mOTOList);
                otoIntent.putExtra(SEND_OBJECT_FROM_TYPE,ONLINE_LESSION);
                startActivityForResult(otoIntent,ON_OTO_LIST_CODE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. getIntentData must run first, because initData replaces any null
        // lists it read. initView needs those lists to be non-null, since selectAll clears them.
        // The HUD shown before getObjectNum is dismissed in setObjectNum, onFail or the list
        // callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_range);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        mHud.show();
        presenter.getObjectNum(mFromType);
    }

    /**
     * mFromType is fixed to the online-lesson type whatever the intent holds. All selection lists
     * come from the cached bean, so a selection survives reopening the screen.
     */
    private void getIntentData() {
        mFromType = ONLINE_LESSION;
        mReplyStuList = (List<HomeworkBean.SendBean>) getIntent().getSerializableExtra(NO_CANCEL_STU_LIST);
        mSendObjectBean = FileCacheManager.getInstance(VisibleRangeSelectActivity.this).getCache("notice_send_object_bean", SendObjectBean.class);
        mTeacherList = mSendObjectBean.mTeacherList;
        mStuList = mSendObjectBean.mStuList;
        mClassList = mSendObjectBean.mClassList;
        mOTOList = mSendObjectBean.mOTOList;
        mPotentialList = mSendObjectBean.mPotentialList;
        mAllStuList = mSendObjectBean.mAllStuList;
    }

    private void save() {
        // Builds a fresh bean from the current fields. selectAll comes from the state of the all
        // checkbox. It is stored under the same key getIntentData reads, so the next opening
        // restores exactly this state.
        SendObjectBean sendObjectBean = new SendObjectBean();
        sendObjectBean.mTeacherList = mTeacherList;
        sendObjectBean.mAllStuList = mAllStuList;
        sendObjectBean.mStuList = mStuList;
        sendObjectBean.mClassList = mClassList;
        sendObjectBean.mOTOList = mOTOList;
        sendObjectBean.mPotentialList = mPotentialList;
        sendObjectBean.selectAll = mIvCkAll.isSelected();
        FileCacheManager.getInstance(VisibleRangeSelectActivity.this).cacheFile("notice_send_object_bean", sendObjectBean);
        setResult(RESULT_OK);
        finish();
    }



    /**
     * Sets the title ("visible range") and the confirm label. The part-selection panel starts
     * hidden and is shown by selectPart or setObjectNum. A cached all-selection is applied again
     * here.
     */
    private void initView() {
        mTxtTitle.setText("可见范围");
        mBtnTopBarRight.setText("确认");
        mLlSelectStu.setVisibility(View.GONE);
        if(mSendObjectBean.selectAll){
            selectAll();
        }
    }

    /**
     * Clears the merged and individual student lists but keeps the class and one-to-one lists.
     * Confirm stays enabled because the all checkbox is now selected.
     */
    private void selectAll() {
        mIvCkAll.setSelected(true);
        mIvCkPartStudent.setSelected(false);
        mAllStuList.clear();
        mStuList.clear();
        mLlSelectStu.setVisibility(View.GONE);
        mLlStudentNum.setVisibility(View.GONE);
        checkSave();
    }

    /**
     * Clears every source except mPotentialList before merging. The merged list therefore holds
     * only potential entries, and the shown selected count becomes 0.
     */
    private void selectPart() {
        mIvCkPartStudent.setSelected(true);
        mIvCkAll.setSelected(false);
        mAllStuList.clear();
        mStuList.clear();
        mClassList.clear();
        mOTOList.clear();
        mergeStuList();
        mLlSelectStu.setVisibility(View.VISIBLE);
        setStuNum();
    }

    /**
     * Rebuilds mAllStuList from scratch on each call. Duplicates are caught with List.contains, so
     * they depend on how ResultBean defines equality.
     */
    private void mergeStuList(){

        mAllStuList.clear();

        if(mStuList != null && mStuList.size() > 0){
            for(int i = 0 ; i < mStuList.size() ; i++){
                if(!mAllStuList.contains(mStuList.get(i))){
                    mAllStuList.add(mStuList.get(i));
                }
            }
        }

        if(mClassList != null && mClassList.size() > 0){
            for(int i = 0 ; i < mClassList.size() ; i++){

                // A class with no member list adds nothing. Otherwise each member is copied into a
                // new ResultBean, with systid used as the id, before the duplicate check.
                if(mClassList.get(i).classStuList == null || mClassList.get(i).classStuList.size() == 0){

                }else{
                    for(int j = 0; j < mClassList.get(i).classStuList.size() ; j++){
                        ResultBean bean = new ResultBean();
                        bean.id = mClassList.get(i).classStuList.get(j).systid;
                        bean.uid = mClassList.get(i).classStuList.get(j).uid;
                        bean.name = mClassList.get(i).classStuList.get(j).stname;
                        bean.phone = mClassList.get(i).classStuList.get(j).phone;
                        bean.stid = mClassList.get(i).classStuList.get(j).stid;
                        if(!mAllStuList.contains(bean)){
                            mAllStuList.add(bean);
                        }
                    }
                }
            }
        }

        if(mOTOList!= null && mOTOList.size() > 0){
            for(int i = 0 ; i < mOTOList.size() ; i++){
                if(!mAllStuList.contains(mOTOList.get(i))){
                    mAllStuList.add(mOTOList.get(i));
                }
            }
        }

        // Potential entries are appended without the duplicate check. setStuNum subtracts
        // mPotentialList.size() so they are not counted as selected students.
        if(mPotentialList!= null && mPotentialList.size() > 0){
            mAllStuList.addAll(mPotentialList);
        }
    }

    private void checkSave() {
        // Confirm is enabled when "all" is chosen or at least one merged entry exists. The
        // selected state mirrors this for styling.
        mBtnTopBarRight.setSelected(mIvCkAll.isSelected() || mAllStuList.size() > 0);
        mBtnTopBarRight.setEnabled(mIvCkAll.isSelected() || mAllStuList.size() > 0);
    }
    private void setStuNum() {
        mLlStudentNum.setVisibility(View.VISIBLE);
        // Example: mStuTotalNum 40, and mAllStuList holds 7 entries of which 2 are potential. The
        // text then reads "total 40, selected 5", with the 5 shown in blue through Html.fromHtml.
        String payerManName = "共"+ mStuTotalNum+"人，已选<font color='#1797ce'>"+(mAllStuList.size() - mPotentialList.size()) +"</font>人";
        mTvStudentNum.setText(Html.fromHtml(payerManName));
        // The summary row for each source is shown only when its list is non-empty, and lists that
        // source's names.
        mLlOnStuListNum.setVisibility(mStuList != null && mStuList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnStuListNum.setText(getNameFromList(mStuList));
        mLlOnClassListNum.setVisibility(mClassList != null && mClassList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnClassListNum.setText(getNameFromList(mClassList));
        mLlOnOtoListNum.setVisibility(mOTOList != null && mOTOList.size() > 0 ? View.VISIBLE : View.GONE);
        mTvOnOtoListNum.setText(getNameFromList(mOTOList));
        checkSave();
    }
    /**
     * Joins the names with "、" and then drops the final separator. Example: [A, B] gives "A、B". A
     * null or empty list gives "".
     */
    private String getNameFromList(List<ResultBean> list) {
        if(list != null && list.size() > 0){
            StringBuffer sb = new StringBuffer();
            for(ResultBean resultBean : list){
                sb.append(resultBean.name + "、");
            }

            if(sb.length() > 0){
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }else{
            return "";
        }
    }

    private void initData() {
        // The presenter is created and given this view. The HUD is created here so that any later
        // callback can dismiss it.
        presenter = new SendObjectPresenter(this);
        ((SendObjectPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
        // Null lists from the cache are replaced with empty ones, so later clear, size and
        // contains calls do not need null checks.
        if(mAllStuList == null){
            mAllStuList = new ArrayList<>();
        }
        if(mTeacherList == null){
            mTeacherList = new ArrayList<>();
        }
        if(mStuList == null){
            mStuList = new ArrayList<>();
        }
        if(mClassList == null){
            mClassList = new ArrayList<>();
        }
        if(mOTOList == null){
            mOTOList = new ArrayList<>();
        }
        if(mPotentialList == null){
            mPotentialList = new ArrayList<>();
        }
        mLlOnStuListNum.setVisibility(View.GONE);
        mLlOnClassListNum.setVisibility(View.GONE);
    }

    @Override
    public void onTeaListSuccess(List<TeacherListSendObjectBean.DataBean> teaList) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // Replaces the teacher list with uid and name pairs. This list is only written out by
        // save.
        mTeacherList.clear();
        for(int i = 0 ; i < teaList.size() ; i++){
            ResultBean bean = new ResultBean();
            bean.id = teaList.get(i).uid;
            bean.name = teaList.get(i).name;
            mTeacherList.add(bean);
        }
    }

    @Override
    public void setObjectNum(int teaTotalNum, int stuTotalNum, int potentialStuTotalNum) {
        // Stores the totals; of these, setStuNum uses only mStuTotalNum. If the restored selection
        // is a non-empty part selection, the part checkbox, panel and counts are restored.
        mTeaTotalNum = teaTotalNum;
        mStuTotalNum = stuTotalNum;
        mPotentialStuNum = potentialStuTotalNum;
        if(!CommonUtil.isListEmpty(mAllStuList) && !mSendObjectBean.selectAll){
            mIvCkPartStudent.setSelected(true);
            mLlSelectStu.setVisibility(View.VISIBLE);
            setStuNum();
        }
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    @Override
    public void setStuListFinished(boolean isFinished) {
        // Marks whether the student list is ready; checked by onStuSelectAllSuccess.
        stuListIsFinished = isFinished;
    }

    @Override
    public void setClassListFinished(boolean isFinished) {
        classListIsFinished = isFinished;
    }

    @Override
    public void setOTOListFinished(boolean isFinished) {
        OTOListIsFinished = isFinished;
    }

    @Override
    public void onStuListSuccess(List<StudentListSendOjectBean.DataBean> stuList) {
        // Replaces both the student list and the merged list with every returned student, then
        // tries the combined merge.
        mStuList.clear();
        mAllStuList.clear();
        for(int i = 0 ; i < stuList.size() ; i++){
            ResultBean bean = new ResultBean();
            // Homework sources identify students by stid; other sources use systid.
            if(!TextUtils.equals(mFromType,HOMEWORK_TYPE)){
                bean.id = stuList.get(i).systid;
            }else{
                bean.id = stuList.get(i).stid;
            }
            bean.uid = stuList.get(i).uid;
            bean.name = stuList.get(i).stname;
            mStuList.add(bean);
            mAllStuList.add(bean);
        }
        onStuSelectAllSuccess();
    }

    /**
     * Runs only when all three list flags are true. Otherwise it returns without doing anything
     * and waits for the remaining callbacks.
     */
    private void onStuSelectAllSuccess() {
        if(stuListIsFinished && classListIsFinished && OTOListIsFinished ){
            mergeStuList();
            checkSave();
            setStuNum();
            if(mHud.isShowing()){
                mHud.dismiss();
            }
        }
    }

    @Override
    public void onClassListSuccess(List<ClassListSendObjectBean.DataBean> classList) {
        mClassList.clear();
        for(int i = 0 ; i < classList.size() ; i++){
            // Classes with no students are skipped. Kept classes carry their member list so that
            // mergeStuList can expand it.
            if(classList.get(i).num <= 0){
                continue;
            }
            if(classList.get(i).num > 0){
                ResultBean bean = new ResultBean();
                bean.id = classList.get(i).claid;
                bean.name = classList.get(i).claname;
                bean.classStuList = classList.get(i).stdList;
                mClassList.add(bean);
            }
        }
        onStuSelectAllSuccess();
    }

    @Override
    public void onOTOListSuccess(List<OTOListSendObjectBean.DataBean> otoList) {
        mOTOList.clear();
        // One-to-one entries take systid as id and the class name as the display name.
        for(int i = 0 ; i < otoList.size() ; i++){
            ResultBean bean = new ResultBean();
            bean.id = otoList.get(i).systid;
            bean.uid = otoList.get(i).uid;
            bean.name = otoList.get(i).claname;
            mOTOList.add(bean);
        }
        onStuSelectAllSuccess();
    }


    @Override
    public void onFail(String msg) {
        // Dismisses the HUD if it is open and shows the presenter's message as a centered toast.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(VisibleRangeSelectActivity.this,msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker leaves the current lists unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case ON_STUDENT_LIST_CODE:
                    // The returned list replaces the field itself, and the merged list and summary
                    // are rebuilt from it.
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
            }
        }
    }
}
