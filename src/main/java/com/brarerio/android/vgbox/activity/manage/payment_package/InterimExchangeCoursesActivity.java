/*
 * Shows one student course package passed in through the launching intent and lets the user pick a
 * substitute course from the organisation's package list, then hands the pick back to the caller
 * as the activity result. onCreate runs initData, initView and loadData in that order: the intent
 * extras and the shared list must exist before the adapter and text views use them, and the views
 * must exist before loadData fills them. The presenter gets this activity as its view, and
 * getOrgPkgList gets it as its callback. onOrgPkgSuccess refills the one list the adapter holds,
 * and onBackPressed reads the adapter's selection into the result intent.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the presenter's view, which supplies cilid and the progress HUD, and as the callback
 * for the organisation package list.
 */
public class InterimExchangeCoursesActivity extends BaseActivity implements View.OnClickListener,
PaymentPackageContact.IPaymentPackageView,PaymentPackageContact.GetOrgPkgCallback {

    private KProgressHUD progressHud;
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private TextView mTvCourseName;
    private TextView mTvExpiryDate;
    private TextView mTvRemainingHours;
    private ListView lv;
    private SelectExchangeCourseNameAdapter courseNameAdapter;
    private StuCoursePkgResponse.CoursePkgBean coursePkgBean;
    private PaymentPkgPresenter paymentPkgPresenter;
    private TextView mTvChooseOtherCourse;
    /**
     * The adapter keeps this same list instance, so it is changed only in place with clear, addAll
     * and add; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<OrgPkgResponse.PackageDetailsBean> orgCourseList;
    private String selectId;
    /**
     * Package type code copied from the intent bean; "00" and "01" are the only codes that show a
     * remaining-amount line.
     */
    private String typesign;
    int warningColor;
    int normalColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interim_exchange_courses);
        initData();
        initView();
        loadData();
    }

    private void initData() {
        orgCourseList = new ArrayList<>();
        // May be null when the extra is absent, which leaves typesign null.
        coursePkgBean = (StuCoursePkgResponse.CoursePkgBean) getIntent().getSerializableExtra("arg_course_pkgbean");
        selectId = getIntent().getStringExtra("arg_select_exchange_course");
        getIntent().getStringArrayListExtra("arg_exchange_course_list");
        if (coursePkgBean != null) {
            typesign = coursePkgBean.getTypesign();
        }
        warningColor = ContextCompat.getColor(this, R.color.weilai_color_106);
        normalColor = ContextCompat.getColor(this, R.color.weilai_color_103);
        paymentPkgPresenter = new PaymentPkgPresenter(this);
    }

    private void initView() {
        progressHud = HUDUtils.create(this);
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCourseName = (TextView) findViewById(R.id.tv_info);
        mTvExpiryDate = (TextView) findViewById(R.id.tv_expiry_date);;
        mTvRemainingHours = (TextView) findViewById(R.id.tv_remaining_hours);;
        lv = (ListView) findViewById(R.id.lv);
        mTvTitle.setText("临时调换课程");
        mTvCourseName.setText(coursePkgBean.getPkgTextInfo());
        // Gets the shared list while it is still empty, plus the id chosen earlier, so that choice
        // can show as selected once the rows arrive.
        courseNameAdapter = new SelectExchangeCourseNameAdapter(this, orgCourseList,selectId);
        lv.setAdapter(courseNameAdapter);
        courseNameAdapter.setOnClickListener(new SelectExchangeCourseNameAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(String cilid) {
                onBackPressed();
            }
        });
        courseNameAdapter.notifyDataSetChanged();
        mTvChooseOtherCourse = (TextView) findViewById(R.id.tv_choose_other_course);
    }

    private void loadData() {
        // Rows do not come from this call; they arrive through onOrgPkgSuccess, and a failure goes
        // to onOrgPkgFailure.
        paymentPkgPresenter.getOrgPkgList(InterimExchangeCoursesActivity.this);
        if ("00".equals(typesign) || "01".equals(typesign)) {
            mTvRemainingHours.setVisibility(View.VISIBLE);
        } else {
            mTvRemainingHours.setVisibility(View.GONE);
        }
        showExpiry(coursePkgBean);
    }

    private void showExpiry(StuCoursePkgResponse.CoursePkgBean coursePkgBean) {
        if (coursePkgBean == null) {
            return;
        }
        if ("00".equals(typesign)) {
            mTvRemainingHours.setText("剩余课时：" + coursePkgBean.getLasthour());
        } else if ("01".equals(typesign)) {
            mTvRemainingHours.setText("剩余次数：" + coursePkgBean.getLasthour());
        }
        // Stays 0 when the value will not parse; a null value concatenates to "null", which throws
        // and also gives 0. For example "2.5" gives 2.5, while "" gives 0 and takes the warning
        // colour.
        float lastHours = 0;
        try {
            lastHours = Float.parseFloat(coursePkgBean.getLasthour() + "");
        } catch (NumberFormatException ignored) {
        }
        // With no end date only the remaining amount decides the colours; when some is left, the
        // expiry text keeps its layout colour.
        if (StringUtils.isEmptyString(coursePkgBean.getEndtime())) {
            mTvExpiryDate.setText("有效期至：暂无");
            if (lastHours <= 0) {
                mTvExpiryDate.setTextColor(warningColor);
                mTvRemainingHours.setTextColor(warningColor);
            } else {
                mTvRemainingHours.setTextColor(normalColor);

            }
        } else {
            mTvExpiryDate.setText("有效期至：" + coursePkgBean.getEndtime());
            // Both dates go through the same yyyy-MM-dd pattern, so the comparison is by day.
            // parse(String) stops after the date and ignores any trailing time text.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
            String str = TimeUtil.getBuryPointTime();
            try {
                final Date date = formatter.parse(str);
                Date endDate = formatter.parse(coursePkgBean.getEndtime());

                // Uses >=, so a package whose end date is today still counts as valid.
                if (endDate.getTime() >= date.getTime()) {//未过期
                    if (lastHours <= 0) {
                        mTvExpiryDate.setTextColor(warningColor);
                        mTvRemainingHours.setTextColor(warningColor);
                    } else {
                        mTvRemainingHours.setTextColor(normalColor);

                    }
                } else {// 过期
                    mTvExpiryDate.setTextColor(warningColor);
                    mTvRemainingHours.setTextColor(warningColor);

                }

            } catch (ParseException e) {
                e.printStackTrace();
                mTvExpiryDate.setText("有效期至：暂无");
                if (lastHours <= 0) {
                    mTvRemainingHours.setTextColor(warningColor);
                    mTvExpiryDate.setTextColor(warningColor);
                } else {
                    mTvRemainingHours.setTextColor(normalColor);

                }
            }
        }
    }

    @Override
    public String getcilid() {
        // Returns "" with no package bean, so the presenter never gets null straight from this
        // method.
        if (coursePkgBean != null) {
            return   StringUtils.handleString(coursePkgBean.getCilid());
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the caller gets
        // no data. The "pos" extra is echoed back unchanged (default 0) so the caller knows which
        // of its rows to update.
        Intent intent = new Intent();
        intent.putExtra("selectCourseName",courseNameAdapter.getSelectName());
        intent.putExtra("selectId",courseNameAdapter.getSelectId());
        intent.putExtra("pos",getIntent().getIntExtra("pos",0));
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onProgressShow() {
        // Skips a finishing activity and an HUD already showing, so repeated calls never stack
        // dialogs.
        if (!isFinishing() && progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    @Override
    public void onProgressDismiss() {
        if (!isFinishing() && progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    @Override
    public void onOrgPkgFailure(String msg) {
        // Hides the other-course label, since no list was loaded.
        mTvChooseOtherCourse.setVisibility(View.GONE);
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void onOrgPkgSuccess(ArrayList<OrgPkgResponse.PackageDetailsBean> timesList,ArrayList<OrgPkgResponse.PackageDetailsBean> hoursList
            ,ArrayList<OrgPkgResponse.PackageDetailsBean> termList,ArrayList<OrgPkgResponse.PackageDetailsBean> otherList) {
        orgCourseList.clear();

        // Reads the code again from the bean into a local that shadows the field. "04" merges the
        // times and hours lists; for example 2 times rows and 3 hours rows make 5, and the
        // placeholder makes 6.
        String typesign = coursePkgBean.getTypesign();
         if ("01".equals(typesign)){
            orgCourseList.addAll(timesList);
        }else if ("00".equals(typesign)){
            orgCourseList.addAll(hoursList);
        }else if ("05".equals(typesign) || "03".equals(typesign)){
            orgCourseList.addAll(termList);
        }else if ("04".equals(typesign)){
             orgCourseList.addAll(timesList);
             orgCourseList.addAll(hoursList);
         }else {
            orgCourseList.addAll(otherList);
        }
        if (!CommonUtil.isListEmpty(orgCourseList) ) {
            // A placeholder with only a name set goes to index 0, but only when there are real
            // rows, so an empty result stays empty and the label stays hidden.
            OrgPkgResponse.PackageDetailsBean course = new OrgPkgResponse.PackageDetailsBean();
            course.setCilname("不选择");
            orgCourseList.add(0,course);
            mTvChooseOtherCourse.setVisibility(View.VISIBLE);
        } else {
            mTvChooseOtherCourse.setVisibility(View.GONE);
        }
        courseNameAdapter.notifyDataSetChanged();
    }

}
