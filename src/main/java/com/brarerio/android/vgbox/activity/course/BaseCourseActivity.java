/*
 * Shows one student's course cards for a class. Student data, class name, lid and class id come
 * from the launching Intent. The activity builds its views and a CourseAdapter over the shared
 * courseList, then asks CoursePressenter for data on every onResume. Presenter callbacks refill
 * courseList and notify the adapter, and refund clicks raised by the adapter open
 * CourseRefundActivity. A successful refund reloads the list and posts a ClassManageEvent on
 * EventBus.
 */
package com.brarerio.android.vgbox.activity.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.adapter.CourseAdapter;
import com.brarerio.android.vgbox.activity.course.refund.CourseRefundActivity;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseCourseActivity extends BaseActivity implements View.OnClickListener, CourseContact.CourseIView {
    private RelativeLayout mRlPreview;
    private ImageView mImgBack;
    private TextView mTvTitle;
    private RoundImageViewEdge mImgHead;
    private TextView mTvName;
    private TextView mTvMoney;
    private TextView mTvLession;
    private TextView mTvBuy;
    private RecyclerView mRvCardCourse;

    private CourseAdapter couresAdapter;

    /**
     * The adapter is given this list object itself. Every callback clears and refills this same
     * instance before calling notifyDataSetChanged, so assigning a new list here would leave the
     * adapter showing stale rows.
     */
    List<CourseListBean.DataBean> courseList = new ArrayList<CourseListBean.DataBean>();
    private ManageStudentBean.DataBean dataBean;
    private String claname;
    private String lid;
    private String classid;
    private String allMonkey;
    private CoursePressenter coursePressenter;
    /**
     * True while the list holds only a placeholder row, false once the server has returned real
     * courses.
     */
    private boolean isEmptyData = true;

    private RelativeLayout progressBar;
    private int REQUEST_CODE_REFUND = 200;

    String className;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base_cuuresactivity);
        // initData must run before initView, because initView passes dataBean and coursePressenter
        // into the CourseAdapter constructor.
        initData();
        initView();
        loadView();
    }


    private void initData() {
        dataBean =(ManageStudentBean.DataBean) getIntent().getSerializableExtra("data");
        claname = getIntent().getStringExtra("claname");
        lid = getIntent().getStringExtra("lid");
        classid = getIntent().getStringExtra("classid");

        coursePressenter = new CoursePressenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so coming back from the refund or purchase screens
        // reloads the list. If the "data" extra is missing, dataBean is null and getStid throws
        // NullPointerException.
        coursePressenter.requestData(dataBean.getStid(),claname);
    }

    private void initView() {
        mImgBack = findViewById(R.id.img_back);
        mImgBack .setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvLession = findViewById(R.id.tv_lession);
        mImgHead = findViewById(R.id.img_head);
        mTvName = findViewById(R.id.tv_name);
        mTvMoney = findViewById(R.id.tv_money);
        mTvBuy = findViewById(R.id.tv_teach_information);
        mRvCardCourse = findViewById(R.id.rv_card_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCardCourse.setLayoutManager(layoutManager);
        mRvCardCourse.setNestedScrollingEnabled(false);
        // The adapter gets the presenter and the student and class identifiers, so it can start
        // its own requests, such as a refund, whose results come back through this activity's
        // CourseIView callbacks.
        couresAdapter = new CourseAdapter(courseList, this,lid,dataBean,claname,classid,coursePressenter);
        couresAdapter.SetRefundClickListener(new CourseAdapter.onClickListener() {
            @Override
            public void onClickRefund(CourseListBean.DataBean courseBeans) {
                // A null row is ignored. Otherwise the refund screen receives that course's
                // details and the student's name, run through StringUtils.handleString.
                if (courseBeans != null) {
                    Intent intent = new Intent(BaseCourseActivity.this, CourseRefundActivity.class);
                    //course传递过去的是 该课时的详细信息
                    intent.putExtra("arg_refund_data", courseBeans);
                    //退款学员的名字
                    intent.putExtra("arg_student_name", StringUtils.handleString(dataBean.getStname()));
                    startActivityForResult(intent, REQUEST_CODE_REFUND);
                }
            }
        });
        mRvCardCourse.setAdapter(couresAdapter);
        mRlPreview = findViewById(R.id.rl_preview);
        mRlPreview .setOnClickListener(this);
        // Reads the same "claname" extra as claname in initData, so both fields hold the same
        // value.
        className = getIntent().getStringExtra("claname");
        progressBar = findViewById(R.id.rl_pb);
        // The spinner stays visible until loadDataSucessed or loadFailed hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void loadView() {
        if (dataBean != null) {
            // The image and name are set only when present. Picasso shows the students placeholder
            // until the head image has loaded.
            if (!StringUtils.isEmptyString(dataBean.getPicurl()))
                Picasso.get().load(dataBean.getPicurl()).placeholder(R.mipmap.students).into(mImgHead);
            if (!StringUtils.isEmptyString(dataBean.getStname()))
                mTvName.setText(dataBean.getStname());
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Clears the rows and drops the adapter reference before leaving. Callbacks that
                // arrive afterwards skip notifyDataSetChanged because of their null checks.
                if (couresAdapter != null) {
                    courseList.clear();
                    couresAdapter = null;
                }
                onBackPressed();
                break;
            case R.id.rl_preview:
                Intent intent = new Intent(this, BuyCourseActivity.class);
                intent.putExtra("stid", dataBean.getStid());
                intent.putExtra("claname",className);
                intent.putExtra("lid",lid);
                intent.putExtra("orgid", "" + UserRepository.getInstance().getUserBean().getUser().getOrgid());
                intent.putExtra("claid", classid);
                // Each level of the nested pay chain is null-checked. mBuyType is added only when
                // the first pay record carries a type sign; otherwise the purchase screen gets no
                // mBuyType extra.
                if(dataBean.getListpay()!= null && dataBean.getListpay().size()>0 && dataBean.getListpay().get(0).getStdpay()!= null && dataBean.getListpay().get(0).getStdpay().getStdpay()!= null){
                    intent.putExtra("mBuyType",dataBean.getListpay().get(0).getStdpay().getStdpay().getTypesign());
                }
                intent.setFlags(4);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadDataSucessed(CourseListBean bean) {
        progressBar.setVisibility(View.GONE);
        // A non-empty result replaces the rows and hides the buy entry. The total paid is shown
        // only when allmoney is non-empty.
        if (bean.getData() != null && bean.getData().size() > 0) {
            if (isEmptyData) {
                isEmptyData = false;
            }
            allMonkey = bean.getAllmoney();
            if (!StringUtils.isEmptyString(allMonkey))
                mTvMoney.setText("累计缴费：¥" + allMonkey);

            mRlPreview.setVisibility(View.GONE);
            courseList.clear();
            courseList.addAll(bean.getData());
        } else {
            mRlPreview.setVisibility(View.VISIBLE);
            isEmptyData = true;
            courseList.clear();
            CourseListBean.DataBean bean1 = new CourseListBean.DataBean();
            bean1.setClaname(className);
            List<CourseListBean.DataBean> beanList = new ArrayList<>();
            beanList.add(bean1);
            mTvBuy.setText("缴费/购买课程");
            courseList.addAll(beanList);
        }
        if (couresAdapter != null) {
            couresAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFailed(String msg) {
        // Skipped while the activity is finishing. Otherwise one placeholder row carrying the
        // class name keeps the card visible, but here the buy entry is hidden, unlike the
        // empty-result case.
        if (!isFinishing()) {
            //获取数据失败插入一条数据以保证正常显示
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mRlPreview .setVisibility(View.GONE);
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            isEmptyData = true;
            CourseListBean.DataBean bean = new CourseListBean.DataBean();
            bean.setClaname(className);
            courseList.clear();
            courseList.add(bean);
            if (couresAdapter != null) {
                couresAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refundSucessed(ResponseData bean) {
        // Status "0" counts as success; a null status throws NullPointerException. On success the
        // list is requested again and other EventBus subscribers receive a
        // ClassManageEvent("afund").
        if (bean.status.equals("0")) {
            ToastUtil.toastCenter(this, "退费成功");
            coursePressenter.requestData(dataBean.getStid(), claname);//退费成功后刷新数据
            EventBus.getDefault().post(new ClassManageEvent("afund"));
        } else {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void refundFailed(String msg) {
        ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
    }

    @Override
    public void checkLackHour(LackHourBean bean) {
        // Lack-hour data is attached only to the first row. The update is dropped when the list is
        // empty, for example if it arrives before any load has filled the list.
        if (courseList != null && courseList.size() > 0) {
            courseList.get(0).setLackHourBean(bean);
            if(couresAdapter!=null ){
                couresAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void checkLackFailed(String msg) {
        Debug.log(TAG,msg);
    }
}
