/*
 * Lists the locally stored course drafts and lets the user delete, copy, preview, publish or
 * reopen one. Drafts are read from the local database, highest id first, into draftsList, which
 * the adapter shows. Each change to the table is followed by a reload and a matching adapter
 * notification. Preview and publish both go through handleData, which copies one draft into the
 * scalar fields and into a fresh commit bean. Preview passes that bean to the preview screen,
 * while publish hands control to the presenter, which can reach the bean through getCommitBean.
 */
package com.brarerio.android.vgbox.presentation.collage_course.draft;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseContract;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCoursePresenter;
import com.brarerio.android.vgbox.presentation.collage_course.CreateCoursePreviewActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：拼课班草稿箱
 *
 */

public class CollageCourseDraftsActivity extends BaseActivity implements CollageCourseContract.CommitCourseView {

    private TextView mTxtTitle;
    private TextView mBtnTopBarRight;
    private ImageButton mBtnTopBarLeft;
    private RecyclerView mRvDraftsList;
    private TextView mTvSize;

    /**
     * Created once in initData and afterwards only cleared and refilled, so the object handed to
     * the adapter in initView is the one that changes.
     */
    private List<EventsCollageCourseDrafts> draftsList;
    private CollageCourseDraftsAdapter adapter;

    /**
     * Replaced by handleData before each preview or publish; getCommitBean returns whichever bean
     * was built last.
     */
    private CollageCourseCommitBean mCommitBean;
    private KProgressHUD mHud;

    /**
     * Working copies of the selected draft's values, filled by handleData and read by the
     * completeness check in previewDraft and postDraft.
     */
    private String bgUrl;
    private String title;
    private String autoOffline;
    private String startTime;
    private String endTime;
    private String signedNumber;
    private String groupSize;//开班人数
    private String originPrice;//原价
    private String benefitPrice;//优惠价格
    private String ifSendMsg;//是否发送短信
    private String effectiveTime;//班级有效时间
    private String courseIntro;//课程简介
    private String suitableCrowd;//适用人群
    private String courseTeachers;//授课老师
    private String syllabus;//课程大纲
    private String registrationNotice;//报名须知
    private String classTime;//上课时间
    private String classAddress;//上课地点
    private String contacts;//联系人
    private String contactPhone;//联系方式
    private String orgLogo;
    private String orgName;//发布人名称
    private String orgLabel;//发布人头衔
    private String orgAddress;//机构地址
    private String orgPhone;//机构电话
    private String orgInfo;//机构简介
    private String showRange;
    private String ifShowAuthor;
    private String syncOrg;

    private CollageCourseContract.CommitCoursePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_drafts);
        // Order matters here. initData creates the list and the presenter, and initView builds the
        // adapter on that list. initListener and initDraftData both use the adapter, which would
        // still be null if they ran earlier. The first load passes flag 0, so position -1 is never
        // used.
        initData();
        initView();
        initListener();
        initDraftData(-1,0);
    }

    private void initData() {
        draftsList = new ArrayList<>();
        mCommitBean = new CollageCourseCommitBean();
        mPresenter = new CollageCoursePresenter(this);
    }

    /**
     * Reloads every draft and tells the adapter how the list changed. Flag 0 redraws all rows.
     * Flag 1 animates the removal at position and rebinds the rows from there. Flag 2 animates an
     * insert at the top and scrolls to it. Any other flag only refreshes the counts in the title
     * and footer.
     */
    private void initDraftData(int position, int flag) {
        // No condition is given, so every draft is read, with the highest id first.
        List<EventsCollageCourseDrafts> list = SQLite.select().from(EventsCollageCourseDrafts.class).where().orderBy(EventsCollageCourseDrafts_Table.id, false).queryList();
        draftsList.clear();
        draftsList.addAll(list);
        switch (flag){
            case 0:
                adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, draftsList.size());
                break;
            case 2:
                adapter.notifyItemInserted(0);
                adapter.notifyItemRangeChanged(0,draftsList.size());
                mRvDraftsList.scrollToPosition(0);
                break;
        }



        // Both labels are rewritten after every reload; for example, 3 drafts give 草稿箱(3) and 共3篇.
        mTxtTitle.setText("草稿箱(" + draftsList.size() + ")");
        mTvSize.setText("共" + draftsList.size() + "篇");
    }

    private void initView() {
        mTxtTitle = (TextView) findViewById(R.id.txt_title);
        mBtnTopBarRight = (TextView) findViewById(R.id.btn_top_bar_right);
        mBtnTopBarRight.setVisibility(View.GONE);
        mBtnTopBarLeft = (ImageButton) findViewById(R.id.btn_top_bar_left);
        mRvDraftsList = (RecyclerView) findViewById(R.id.rv_drafts_list);
        mTvSize = (TextView) findViewById(R.id.tv_size);


        mTxtTitle.setText("草稿箱");

        adapter = new CollageCourseDraftsAdapter(draftsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvDraftsList.setLayoutManager(layoutManager);
        mRvDraftsList.setAdapter(adapter);
        mRvDraftsList.setItemAnimator(new DefaultItemAnimator());

        // Created here, but shown and dismissed only through showLoading.
        mHud = KProgressHUD.create(this);
    }

    private void initListener() {
        mBtnTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Click and long click on a row do nothing; only the action callbacks below are handled.
        adapter.setOnClickListener(new CollageCourseDraftsAdapter.onClickListener() {
            @Override
            public void itemOnClick(View v, int position) {

            }

            @Override
            public void itemOnLongClick(View v, int position) {

            }

            @Override
            public void deleteOnClick(View v, int position) {
                deleteDraft(position);
            }

            @Override
            public void previewOnClick(View v, int position) {
                previewDraft(position);
            }

            @Override
            public void postOnClick(View v, int position) {
                postDraft(position);
            }

            @Override
            public void editOnClick(View v, int position) {
                editDraft(position);
            }

            @Override
            public void copyOnClick(View v, int position) {
                copyDraft(position);
                // The copy is saved before the reload, and flag 2 then treats index 0 as the
                // inserted row; the position passed in is not used for that flag.
                initDraftData(position,2);
            }
        });
    }

    /**
     * 删除草稿
     * @param position 子项position
     */
    private void deleteDraft(final int position) {
        // Nothing is deleted until the right-hand button of the confirmation dialog is pressed;
        // the left-hand callback does nothing here.
        DialogUtil.showConcernDialog(this, "请确认是否删除？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // The draft is fetched again by the id of the row at position only once the dialog
                // is confirmed. The same position is then reused for the removal animation after
                // the reload.
                long id = draftsList.get(position).getId();
                EventsCollageCourseDrafts drafts = SQLite.select()
                        .from(EventsCollageCourseDrafts.class)
                        .where(EventsCollageCourseDrafts_Table.id.eq(id))
                        .querySingle();
                drafts.delete();
                initDraftData(position, 1);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 预览草稿
     * @param position 子项position
     */
    private void previewDraft(int position) {
        // handleData runs first so the checks below see the selected draft's values. Any required
        // field left empty blocks the preview with a toast. courseIntro alone is compared with the
        // literal text "null" instead, so a null or empty intro still passes.
        handleData(position);
        if(TextUtils.isEmpty(bgUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(signedNumber) || TextUtils.isEmpty(groupSize) ||
                TextUtils.isEmpty(originPrice) || TextUtils.isEmpty(benefitPrice) || TextUtils.isEmpty(effectiveTime) ||
                TextUtils.equals(courseIntro,"null") || TextUtils.isEmpty(contacts) || TextUtils.isEmpty(contactPhone) || TextUtils.isEmpty(showRange) || TextUtils.isEmpty(ifShowAuthor)){
            ToastUtil.toastCenter(this,"信息不完整，无法预览，请继续完善信息");
        }else{
            Intent intent = new Intent(this, CreateCoursePreviewActivity.class);
            // The whole bean built by handleData travels to the preview screen as an intent extra
            // under this key.
            intent.putExtra("arg_normal_news_data_bean",mCommitBean);
            startActivity(intent);
        }
    }

    /**
     * 发布草稿
     * @param position 子项position
     */
    private void postDraft(int position) {
        // Uses the same completeness rule as previewDraft, with a different toast.
        handleData(position);
        if(TextUtils.isEmpty(bgUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(signedNumber) || TextUtils.isEmpty(groupSize) ||
                TextUtils.isEmpty(originPrice) || TextUtils.isEmpty(benefitPrice) || TextUtils.isEmpty(effectiveTime) ||
                TextUtils.equals(courseIntro,"null") || TextUtils.isEmpty(contacts) || TextUtils.isEmpty(contactPhone) || TextUtils.isEmpty(showRange) || TextUtils.isEmpty(ifShowAuthor)){
            ToastUtil.toastCenter(this,"信息不完整，无法上线，请继续完善信息");
        }else{
            // The presenter was given this activity as its view and can read the bean through
            // getCommitBean. The outcome comes back through commitSuccess or commitFail.
            mPresenter.commitCourse();
        }
    }

    private void handleData(int position) {
        // A fresh bean is made each time, so no value from a previously chosen draft carries over
        // into this one.
        mCommitBean = new CollageCourseCommitBean();

        EventsCollageCourseDrafts drafts = draftsList.get(position);

        bgUrl = drafts.getBgUrl();
        title = drafts.getTitle();
        endTime  = drafts.getEndTime();
        startTime = drafts.getStartTime();
        autoOffline = drafts.getAutoOffline();
        signedNumber = drafts.getSignedNumber();
        groupSize = drafts.getGroupSize();
        originPrice = drafts.getOriginPrice();
        benefitPrice = drafts.getBenefitPrice();
        ifSendMsg = drafts.getIfSendMsg();
        effectiveTime = drafts.getEffectiveTime();
        courseIntro = drafts.getCourseIntro();
        suitableCrowd = drafts.getSuitableCrowd();
        courseTeachers  = drafts.getCourseTeachers();
        syllabus = drafts.getSyllabus();
        registrationNotice = drafts.getRegistrationNotice();
        classTime  = drafts.getClassTime();
        classAddress  = drafts.getClassAddress();
        contacts = drafts.getContacts();
        contactPhone = drafts.getContactPhone();
        orgLogo  = drafts.getOrgLogo();
        orgName   = drafts.getOrgName();
        orgLabel = drafts.getOrgLabel();
        orgAddress  = drafts.getOrgAddress();
        orgPhone  = drafts.getOrgPhone();
        orgInfo  = drafts.getOrgInfo();

        //设置权限
        showRange = drafts.getShowRange();
        ifShowAuthor = drafts.getIfShowAuthor();
        syncOrg = drafts.getSyncOrgs();

        mCommitBean.setBgUrl(bgUrl);
        mCommitBean.setTitle(title);
        mCommitBean.setStartTime(startTime);
        mCommitBean.setEndTime(endTime);
        mCommitBean.setAutoOffline(autoOffline);
        mCommitBean.setSignedNumber(signedNumber);
        mCommitBean.setGroupSize(groupSize);
        mCommitBean.setOriginPrice(originPrice);
        mCommitBean.setBenefitPrice(benefitPrice);
        mCommitBean.setIfSendMsg(ifSendMsg);
        mCommitBean.setEffectiveTime(effectiveTime);
        mCommitBean.setCourseIntro(courseIntro);
        mCommitBean.setSuitableCrowd(suitableCrowd);
        mCommitBean.setCourseTeachers(courseTeachers);
        mCommitBean.setSyllabus(syllabus);
        mCommitBean.setRegistrationNotice(registrationNotice);
        mCommitBean.setClassTime(classTime);
        mCommitBean.setClassAddress(classAddress);
        mCommitBean.setOrgInfo(orgInfo);
        mCommitBean.setContacts(contacts);
        mCommitBean.setContactPhone(contactPhone);
        mCommitBean.setOrgLogo(orgLogo);
        mCommitBean.setOrgName(orgName);
        mCommitBean.setOrgLabel(orgLabel);
        mCommitBean.setOrgAddress(orgAddress);
        mCommitBean.setOrgPhone(orgPhone);
        mCommitBean.setShowRange(showRange);
        mCommitBean.setIfShowAuthor(ifShowAuthor);
        mCommitBean.setSyncOrg(syncOrg);

    }

    /**
     * Opens no editor itself: the draft id and a from_drafts flag go back to the calling activity
     * as an OK result, and this screen closes.
     */
    private void editDraft(int position) {
        Intent intent = new Intent();
        intent.putExtra("collage_course_draft",draftsList.get(position).id);
        intent.putExtra("from_drafts",true);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Every content and permission field is copied from the chosen draft, but the id is not. The
     * last-edit time is set to the current time in yyyy-MM-dd HH:mm form.
     */
    private void copyDraft(int position) {
        EventsCollageCourseDrafts editDrafts = new EventsCollageCourseDrafts();
        EventsCollageCourseDrafts drafts = draftsList.get(position);
        editDrafts.setLastEditTime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"));
        editDrafts.setBgUrl(drafts.getBgUrl());
        editDrafts.setTitle(drafts.getTitle());
        editDrafts.setEndTime(drafts.getEndTime());
        editDrafts.setStartTime(drafts.getStartTime());
        editDrafts.setAutoOffline(drafts.getAutoOffline());
        editDrafts.setSignedNumber(drafts.getSignedNumber());
        editDrafts.setGroupSize(drafts.getGroupSize());
        editDrafts.setOriginPrice(drafts.getOriginPrice());
        editDrafts.setBenefitPrice(drafts.getBenefitPrice());
        editDrafts.setIfSendMsg(drafts.getIfSendMsg());
        editDrafts.setEffectiveTime(drafts.getEffectiveTime());
        editDrafts.setCourseIntro(drafts.getCourseIntro());
        editDrafts.setSuitableCrowd(drafts.getSuitableCrowd());
        editDrafts.setCourseTeachers(drafts.getCourseTeachers());
        editDrafts.setSyllabus(drafts.getSyllabus());
        editDrafts.setRegistrationNotice(drafts.getRegistrationNotice());
        editDrafts.setClassTime(drafts.getClassTime());
        editDrafts.setClassAddress(drafts.getClassAddress());
        editDrafts.setContacts(drafts.getContacts());
        editDrafts.setContactPhone(drafts.getContactPhone());
        editDrafts.setOrgLogo(drafts.getOrgLogo());
        editDrafts.setOrgName(drafts.getOrgName());
        editDrafts.setOrgLabel(drafts.getOrgLabel());
        editDrafts.setOrgAddress(drafts.getOrgAddress());
        editDrafts.setOrgPhone(drafts.getOrgPhone());
        editDrafts.setOrgInfo(drafts.getOrgInfo());

        //设置权限
        editDrafts.setShowRange(drafts.getShowRange());
        editDrafts.setIfShowAuthor(drafts.getIfShowAuthor());
        editDrafts.setSyncOrgs(drafts.getSyncOrgs());
        editDrafts.setSyncOrgListPosition(drafts.getSyncOrgListPosition());

        // Writing the copy to the table is what lets the reload in copyOnClick pick it up.
        editDrafts.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(CollageCourseContract.CommitCoursePresenter presenter) {
        // Replaces the presenter created in initData.
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if(show){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        // Reports true once the activity is finishing, so callers can skip updating a screen that
        // is closing.
        return isFinishing();
    }

    @Override
    public void commitSuccess() {
        // Only shows a toast; the draft list is neither changed nor reloaded after publishing.
        ToastUtil.toastCenter(this,"发布成功");
    }

    @Override
    public void commitFail(String errormsg) {
        ToastUtil.toastCenter(this,errormsg);
    }

    @Override
    public CollageCourseCommitBean getCommitBean() {
        return mCommitBean;
    }
}
