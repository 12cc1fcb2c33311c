/*
 * Edits the teacher list and module title of a course module, then returns both to the caller as
 * an activity result. Teachers come from the launching intent, from AddCourseTeacherActivity (add
 * or edit) or from ImportCourseTeacherActivity, and are kept in mDataList, which the adapter
 * shows. mUidList mirrors mDataList's uids index by index. mSelectedTea and mSelectedUid hold the
 * imported teachers, also index by index, and the edit paths update these lists together. Teachers
 * whose uid starts with "add" count as manually added: they are left out of the import selection
 * and survive a re-import.
 */
package com.brarerio.android.vgbox.activity.createcampaign.settea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.AddCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignBasicSettingActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.TeacherInfoAdapter;
import com.brarerio.android.vgbox.activity.createcampaign.teamanage.ImportCourseTeacherActivity;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;

public class SetCourseTeacherActivity extends BaseActivity{
    private String TAG = CampaignBasicSettingActivity.class.getSimpleName();
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_module_name)
    LinearLayout mLlModuleTitle;
    @BindView(R.id.et_set_module_name)
    EditText mEtModuleName;
    @BindView(R.id.rv_tea_info)
    RecyclerView mRvTeaInfo;
    @BindView(R.id.tv_add_tea)
    TextView mTvAddTea;
    @BindView(R.id.tv_import_tea)
    TextView mTvImportTea;

//     传递老师详细信息的键
    public static final String CAMPAIGN_COURSE_TEACHER = "campaign_course_teacher";
//    传递模块名
    public static final String CAMPAIGN_COURSE_TEACHER_TITLE
            = "campaign_course_teacher_title";
    /**
     * Request codes that let onActivityResult tell results from the add/edit screen apart from
     * those of the import screen.
     */
    public static final int SET_COURSE_TEACHER_ADD = 1801;
    public static final int SET_COURSE_TEACHER_IMPORT = 1802;

    private Unbinder unbinder;
    private TeacherInfoAdapter adapter;

    //    数据  老师对象
    private ArrayList<TeacherMsgBean.DataBean> mDataList;

    //    从接口拿到的uid
    private ArrayList<String> mUidList;
    //    从导入的页面 拿到的已选老师bean
    private ArrayList<TeacherMsgBean.DataBean> mSelectedTea;

    //    导入时，已经选择的老师id   用来判断是删除数据还是添加数据
    private ArrayList<String> mSelectedUid;


    /**
     * Binding must come first because initView touches bound views; initView creates the lists and
     * the adapter that initData fills and initListener attaches to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_course_teacher);
        unbinder = ButterKnife.bind(this);

        initView();

        initData();

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView() {
        mTitle.setText("授课教师");
        mDataList = new ArrayList<>();
        mUidList = new ArrayList<>();
        mSelectedTea = new ArrayList<>();
        mSelectedUid = new ArrayList<>();

        adapter = new TeacherInfoAdapter(this,mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvTeaInfo, R.drawable.recycler_view_divider_bg_height_5);
        mRvTeaInfo.setAdapter(adapter);
    }

    private void initData() {
        // Items passed in keep their order, and mUidList gets their uids at the same indices. Only
        // teachers whose uid does not start with "add" go into the import selection, so a later
        // import can add to it or drop from it.
        if (getIntent().getSerializableExtra(CAMPAIGN_COURSE_TEACHER) != null){
            mDataList.addAll((Collection<TeacherMsgBean.DataBean>) getIntent().
                    getSerializableExtra(CAMPAIGN_COURSE_TEACHER));
            adapter.notifyDataSetChanged();

//            存放从接口拿到的uid
            for (int i = 0; i < mDataList.size(); i++) {
                mUidList .add(mDataList.get(i).getUid());
            }


//            拿到从接口导入的数据，即uid不是以add开头的
            for (int i = 0; i < mDataList.size(); i++) {
                if (!mDataList.get(i).getUid().startsWith("add")){
                    mSelectedTea.add(mDataList.get(i));
                }
            }

//            获取导入的老师的id，保存这些id，当设置模块界面的编辑时，点击导入可以在已有的基础上新增/删除老师信息
            for (int i = 0; i < mSelectedTea.size(); i++) {
                mSelectedUid.add(mSelectedTea.get(i).getUid());
            }

        }

//        给模块名设置默认值
        if (!StringUtils.isEmptyString(getIntent()
                .getStringExtra(CAMPAIGN_COURSE_TEACHER_TITLE))){
            mEtModuleName.setText(getIntent()
                    .getStringExtra(CAMPAIGN_COURSE_TEACHER_TITLE));
        }


//        当flag为02的时候，模块名称不允许编辑，并隐藏模块名一栏。
        if (TextUtils.equals("02",getIntent().getStringExtra("arg_cam_or_course_flag"))){
            mEtModuleName.setEnabled(false);
            mEtModuleName.clearFocus();
            mLlModuleTitle.setVisibility(View.GONE);
        }else {
//            让输入框获取焦点
            mEtModuleName.setFocusableInTouchMode(true);
            mEtModuleName.requestFocus();
//            让光标指向末尾
            mEtModuleName.setSelection(mEtModuleName.getText().length());
        }
    }

    private void initListener() {
        adapter.setOnEditClickListener(new TeacherInfoAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                // Sends the tapped teacher with edit_flg set. The result comes back under
                // SET_COURSE_TEACHER_ADD, and because its uid is already in mUidList, it replaces
                // the entry in place.
                Intent intent = new Intent(SetCourseTeacherActivity.this,AddCourseTeacherActivity.class);
                intent.putExtra("campaign_add_course_teacher",mDataList.get(position));
                intent.putExtra("edit_flg",true);
                startActivityForResult(intent,SET_COURSE_TEACHER_ADD);
            }

            @Override
            public void onDeleteClick(int position,String uid) {
                // Imported teachers are also dropped from the import selection; mSelectedUid and
                // mSelectedTea share indices, so the same i is removed from both.
                if (!uid.startsWith("add")){
                    for (int i = 0; i < mSelectedUid.size(); i++) {
                        if (TextUtils.equals(uid,mSelectedUid.get(i))){
                            mSelectedUid.remove(i);
                            mSelectedTea.remove(i);
                            break;
                        }
                    }
                }
                // mUidList is cleared by value and mDataList by position, which keeps the two
                // aligned. notifyItemRangeChanged rebinds the rows after the gap so their
                // positions stay correct: removing position 1 of four items refreshes positions 1
                // to 2 of the three left.
                mUidList.remove(uid);
                mDataList.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position,mDataList.size() - position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied only on RESULT_OK; a cancelled child screen leaves the lists
        // unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case SET_COURSE_TEACHER_ADD:
                    TeacherMsgBean.DataBean bean = (TeacherMsgBean.DataBean) data
                            .getSerializableExtra("campaign_add_course_teacher");
//                    如果要新增的老师uid不在uidlist里面，就是新增
                    if (!mUidList.contains(bean.getUid())){
                        mUidList.add(bean.getUid());
                        mDataList.add(bean);
                    }else {
//                        找到要编辑老师的位置
                        int adapPosition = mUidList.indexOf(bean.getUid());
//                      删除一位
                        mDataList.remove(adapPosition);
//                      在原来索引的位置插入一位
                        mDataList.add(adapPosition,bean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case SET_COURSE_TEACHER_IMPORT:
                    // The import screen returns the whole new selection, so the old selection is
                    // replaced rather than merged.
                    mSelectedTea.clear();
                    mSelectedUid.clear();
                    mSelectedTea.addAll((Collection<TeacherMsgBean.DataBean>) data
                            .getSerializableExtra("campaign_import_course_teacher"));
//                    将导入的老师数据id保存到mSelectedUid里面，以便在点击导入可以追加数据
                    for (int i = 0; i < mSelectedTea.size(); i++) {
                        mSelectedUid.add(mSelectedTea.get(i).getUid());
                    }
//                    避免创建重复数据的
                    for (int i = 0; i < mSelectedUid.size(); i++) {
                        if (!mUidList.contains(mSelectedUid.get(i))){
                            mDataList.add(mSelectedTea.get(i));
                            mUidList.add(mSelectedUid.get(i));
                        }
                    }
//                    避免删除新增的方法
                    if (mUidList.size() > 0){
                        int index = 0;
                        for (int i = 0; i < mUidList.size(); i++) {
                            if (mSelectedUid.contains(mUidList.get(i))){

                            }else if (mUidList.get(i).startsWith("add")){

                            }else {
                                mDataList.remove(i - index);
                                index++;
                            }

                        }
                    }else {
                        mDataList.addAll(mSelectedTea);
                    }

                    // mUidList is rebuilt from mDataList, so the two are aligned again after the
                    // removals.
                    mUidList.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        mUidList.add(mDataList.get(i).getUid());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_add_tea, R.id.tv_import_tea,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_tea:
                Intent intent = new Intent(this,AddCourseTeacherActivity.class);
                startActivityForResult(intent,SET_COURSE_TEACHER_ADD);
                break;
            case R.id.tv_import_tea:
                Intent intent1 = new Intent(this,ImportCourseTeacherActivity.class);
                // The current selection is handed over so the import screen can start from it.
                intent1.putExtra("selected_tea",mSelectedTea);
                startActivityForResult(intent1,SET_COURSE_TEACHER_IMPORT);
                break;
            case R.id.tv_save:
                // Save is refused while the trimmed module title is empty; otherwise the result is
                // set before the screen finishes.
                if (StringUtils.isEmptyString(mEtModuleName.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请输入模块标题");
                    return;
                }
                deliveryData();
                finish();
                break;
        }
    }

    /**
     * Returns the whole teacher list and the title, trimmed and with line breaks removed: "
     * Math\nA " becomes "MathA". The back button finishes without calling this, so no result is
     * set on that path.
     */
    private void deliveryData() {
        Intent intent = new Intent();
        intent.putExtra(CAMPAIGN_COURSE_TEACHER, mDataList);
        intent.putExtra(CAMPAIGN_COURSE_TEACHER_TITLE,
                mEtModuleName.getText().toString().trim().replace("\n",""));
        setResult(RESULT_OK, intent);
    }
}
