/*
 * Hosts a two-page screen for adding either students or teachers to a class, chosen by the
 * Intent's type (TYPE_STUDENT or TYPE_TEACHER). onCreate binds the views, reads the Intent extras
 * and asks for contacts permissions. It then puts two fragments into a ViewPager: a manual add
 * form at page 0 and a contacts import list at page 1. Radio button taps and page swipes both go
 * through onCurPageSelected, which keeps currentPage, the checked button, the save button and the
 * count label in step. The save button only acts on page 0, and the import fragment reports its
 * selection count back through onItemSelect.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherFromListActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.manage.AddStudentFragment;
import com.brarerio.android.vgbox.fragment.manage.AddTeacherFragment;
import com.brarerio.android.vgbox.fragment.manage.ImportContactsFragment;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the import fragment's selection callback so the count label follows the contacts the
 * user ticks.
 */
public class ImportMsgFromContactsActivity extends BaseActivity implements ImportContactsFragment.onContactSelectCallBack {
    /**
     * Expected values of the Intent type; any other value builds no fragments and leaves the pager
     * empty.
     */
    public static final String TYPE_STUDENT = "type_student";
    public static final String TYPE_TEACHER = "type_teacher";

    /**
     * Index of the shown page, 0 for the add form and 1 for import; initViewPager replaces the
     * initial 1 with 0 before the pager reads it, so the screen opens on the add form.
     */
    int currentPage = 1;

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_contacts_count)
    TextView mContactsCountSave;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.rb_import)
    RadioButton mRbImport;
    @BindView(R.id.rb_add)
    RadioButton mRbAdd;
    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;

    /**
     * Students passed in by the caller; the same list reference goes to both student fragments,
     * and initFragments replaces null with an empty list.
     */
    public List<ManageStudentBean.DataBean> studentsBeans;
    private ArrayList<String> teaBeans;
    private String groupId;
    private String claid;
    private String className;
    private String type;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_import_student);

        // Views must be bound before initView touches them, and initData runs before initView
        // because initView branches on type.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        type = getIntent().getType();
        // finish() does not return from onCreate; initView still runs and, with type null, matches
        // neither branch.
        if (type == null) {
            ToastUtil.toastCenter(this, "数据异常");
            Debug.log(TAG, "type==null");
            this.finish();
        }
        // These keys must match the ones the calling screen puts into the Intent.
        studentsBeans = (List<ManageStudentBean.DataBean>) getIntent().getSerializableExtra("arg_import_contacts_student_list_bean");
        teaBeans = getIntent().getStringArrayListExtra("arg_import_contacts_teacher_list_bean");
        claid = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        groupId = getIntent().getStringExtra("groupid");

        toGetPermission();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        if (studentsBeans == null) {
            studentsBeans = new ArrayList<>();
        }
        // Order matters: the add form must be index 0 and the contacts list index 1, because
        // onCurPageSelected and the save handler treat page 0 as the form.
        if (TYPE_STUDENT.equals(type)) {
            fragments.add(AddStudentFragment.newInstance(studentsBeans, claid, className, groupId));
            fragments.add(ImportContactsFragment.newStuInstance(studentsBeans, claid, groupId));
        }
        if (TYPE_TEACHER.equals(type)) {
            fragments.add(AddTeacherFragment.newInstance(claid, className, groupId));
            fragments.add(ImportContactsFragment.newTeaInstance(teaBeans, claid, groupId));
        }
    }

    private void initView() {
        initFragments();
        //根据不同类型进行不同的初始化操作
        if (TYPE_STUDENT.equals(type)) {
            mTvTitle.setText("添加学员");
            mRbImport.setText("通讯录批量导入");
            // Starts the label at 0 selected; for teachers the label is hidden instead.
            setStuNum(0);
        }
        if (TYPE_TEACHER.equals(type)) {
            mTvTitle.setText("新建教师");
            mRbImport.setText("通讯录导入");
            mContactsCountSave.setVisibility(View.GONE);
        }
        initViewPager();

        // These replace the click listeners ButterKnife attached in onCreate, so taps on the two
        // radio buttons run here and not in onClick.
        mRbAdd.setOnClickListener(v -> {
            currentPage = 0;
            mVpContent.setCurrentItem(currentPage);
        });
        mRbImport.setOnClickListener(v -> {
            currentPage = 1;
            mVpContent.setCurrentItem(currentPage);
        });
    }

    private void initViewPager() {
        // The adapter serves pages from the fragments list, which initFragments must fill before
        // the adapter is set.
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and setCurrentItem both land here, so the radio buttons follow the page
                // however it changed.
                onCurPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the starting page, so the page-0 state is applied by
        // hand; this also sets currentPage to 0, so the next line keeps the pager on the form.
        onCurPageSelected(0);
        mVpContent.setCurrentItem(currentPage);
    }

    private void onAddSelect() {
        mRbAdd.setChecked(true);
        mRbImport.setChecked(false);
        mTvSave.setVisibility(View.VISIBLE);
        mContactsCountSave.setVisibility(View.GONE);
    }

    private void onCurPageSelected(int position) {
        currentPage = position;
        if (position == 0) {
            onAddSelect();
        } else {
            onImportSelect();
        }
    }

    private void onImportSelect() {
        mRbImport.setChecked(true);
        mRbAdd.setChecked(false);
        // Only students show a count; for teachers the label stays hidden.
        if (TYPE_STUDENT.equals(type)) {
            mContactsCountSave.setVisibility(View.VISIBLE);
        }
        mTvSave.setVisibility(View.GONE);
        // Skips hiding the keyboard when the activity is already closing.
        if (!isFinishing()) {
            // 隐藏软键盘
            KeyBoardUtils.hideInputForce(this);
        }
    }

    /**
     * Bound to four views, but only back and save reach this switch once initView has replaced the
     * radio button listeners.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.rb_import, R.id.rb_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Network is checked first; a save tap on the import page (currentPage 1) passes
                // through without any action.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else if (currentPage == 0) {   //在添加界面点击保存，
                    if (TYPE_STUDENT.equals(type)) {
                        // Posts the request for event subscribers and sets RESULT_OK; the activity
                        // stays open.
                        EventBus.getDefault().post(new ClassManageEvent("doAddstudent"));
                        setResult(Activity.RESULT_OK);
                    }
                    if (TYPE_TEACHER.equals(type)) {
                        EventBus.getDefault().post(new ClassManageEvent("doAddteacher"));
                        // The teacher result carries an Intent aimed at
                        // AddTeacherFromListActivity.
                        setResult(Activity.RESULT_OK, new Intent(this, AddTeacherFromListActivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelect(int count) {
        setStuNum(count);
    }

    /**
     * Builds text such as 已选12人 and colours only the number: the span runs from index 2, after the
     * two leading characters, to length - 1, before the last one, so for 12 (length 5) it covers
     * indices 2 and 3.
     */
    private void setStuNum(int size) {
        SpannableString span = new SpannableString("已选" + size + "人");
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.holo_red_light)), 2, span.toString().length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mContactsCountSave.setText(span);
    }

    private void toGetPermission() {
        // Requests both read and write contacts permissions whenever either is missing, using
        // request code 1; the request is asynchronous, and the fragments are built without waiting
        // for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);
        }
    }
}
