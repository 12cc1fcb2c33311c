/*
 * Shows one student's course cards and total payments, with an entry to pay for or buy a course.
 * onCreate reads the student record and class ids from the intent, builds the views and adapter,
 * then fills the header. Every onResume asks CoursePressenter, which was built with this activity
 * as its view, for the student's courses. The CourseIView callbacks below rewrite the shared
 * courseList in place and notify the adapter, which holds that same list object, so the list must
 * be refilled and never reassigned. A successful refund starts a fresh fetch and posts a
 * ClassManageEvent.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.cuurse.adapter.CouresAdapter;
import com.brarerio.android.vgbox.bean.CourseListBean;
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

public class BaseCouresActivity extends BaseActivity implements View.OnClickListener, CourseContact.CourseIView {


    private ImageView mImgBack ;
    private TextView mTvTitle ;
    private TextView mTvLession ;
    private RoundImageViewEdge mImgHead ;
    private TextView mTvName ;
    private TextView mTvMoney ;
    private TextView mTvBuy ;
    private RecyclerView mRvCardCourse ;
    private String claname;
    private String lid;
    private String classid;
    /**
     * Student record from the "data" extra. Its stid keys every course request, and its picture,
     * name and payment list feed the header and the purchase screen.
     */
    private ManageStudentBean.DataBean dataBean;
    private CoursePressenter coursePressenter;
    private CouresAdapter cuuresAdapter;
    /**
     * Backing list shared with cuuresAdapter. The callbacks clear and refill this instance because
     * the adapter keeps a reference to it.
     */
    List<CourseListBean.DataBean> courseList = new ArrayList<>();
    private RelativeLayout mRlPreview;
    private RelativeLayout progressBar;
    /**
     * Read from the same "claname" extra as claname, in initView. Used for placeholder rows and
     * the purchase intent.
     */
    String className;
    private String allMonkey;
    /**
     * Starts true, becomes false once a non-empty list arrives, and is set back to true on empty
     * or failed loads.
     */
    private boolean isEmptyData = true;
    @Override
    protected void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        setContentView(R.layout.layout_base_cuuresactivity);
        // initData must run first: initView passes lid, dataBean, claname, classid and the
        // presenter to the adapter, and loadView reads dataBean.
        initData();
        initView();
        loadView();
    }

    private void initData() {
        dataBean = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("data");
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
        // Refetches on every resume, so the cards are reloaded whenever the user comes back to
        // this screen. The "data" extra must be present because dataBean is read here without a
        // null check.
        coursePressenter.requestData(dataBean.getStid());
    }

    private void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTvTitle  = (TextView) findViewById(R.id.tv_title);

        mTvLession = (TextView) findViewById(R.id.tv_lession);
        mImgHead = (RoundImageViewEdge) findViewById(R.id.img_head);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvBuy = (TextView) findViewById(R.id.tv_teach_information);
        mRvCardCourse = (RecyclerView) findViewById(R.id.rv_card_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvCardCourse.setLayoutManager(layoutManager);
        // Turned off so the list does not take part in nested scrolling with an enclosing scroll
        // container.
        mRvCardCourse.setNestedScrollingEnabled(false);
        cuuresAdapter = new CouresAdapter(courseList,this,lid,dataBean,claname,classid, coursePressenter);
        mRvCardCourse.setAdapter(cuuresAdapter);
        mRlPreview = (RelativeLayout) findViewById(R.id.rl_preview);
        mRlPreview.setOnClickListener(this);
        className = getIntent().getStringExtra("claname");
        progressBar = (RelativeLayout) findViewById(R.id.rl_pb);
        // The loading overlay stays visible until one of the load callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void loadView() {
        // Each header field is set only when its value is non-empty; otherwise the layout defaults
        // stay. Picasso shows the students placeholder while the picture loads.
        if (dataBean != null){
            if (!StringUtils.isEmptyString(dataBean.getPicurl())){
                Picasso.get()
                        .load(dataBean.getPicurl())
                        .placeholder(R.mipmap.students)
                        .into(mImgHead);
            }
            if (!StringUtils.isEmptyString(dataBean.getStname())){
                mTvName.setText(dataBean.getStname());
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Clears the rows and notifies the adapter before leaving.
                if (cuuresAdapter != null){
                    courseList.clear();
                    cuuresAdapter.notifyDataSetChanged();
                }
                onBackPressed();
                break;
            case R.id.rl_preview:
                Intent intent = new Intent(this, BuyCuurseActivity.class);
                intent.putExtra("stid", dataBean.getStid());
                intent.putExtra("claname", className);
                intent.putExtra("lid", lid);
                // Appending an empty string turns the org id into a String extra.
                intent.putExtra("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid() + "");
                intent.putExtra("claid",classid);
                // mBuyType is sent only when the payment list has at least one entry. It is taken
                // from the first entry's nested stdpay typesign; otherwise the extra is absent.
                if(dataBean.getListpay() !=null &&dataBean.getListpay().size()>0)
                    intent.putExtra("mBuyType",dataBean.getListpay().get(0).getStdpay().getStdpay().getTypesign());
                // setFlags replaces every existing flag with the literal 4 rather than adding to
                // them.
                intent.setFlags(4);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDataSucessed(CourseListBean cuuresBean) {
        progressBar.setVisibility(View.GONE);
        // A non-null, non-empty list replaces the rows and hides the preview entry. For example,
        // allmoney "350" shows 累计缴费：¥350, while an empty allmoney leaves the money text as it was.
        if(cuuresBean.getData()!= null&& cuuresBean.getData().size()>0){

            if (isEmptyData){
                isEmptyData = false;
            }
            allMonkey = cuuresBean.getAllmoney();
            if (!StringUtils.isEmptyString(allMonkey)){
                mTvMoney.setText("累计缴费：¥" + allMonkey);
            }
            mRlPreview.setVisibility(View.GONE);
            courseList.clear();
            courseList.addAll(cuuresBean.getData());
        }
        else{
            isEmptyData = true;
            courseList.clear();
            // This local shadows the dataBean field, which stays unchanged.
            CourseListBean.DataBean dataBean = new CourseListBean.DataBean();
            dataBean.setClaname(className);
            List<CourseListBean.DataBean> emptyDatas = new ArrayList<>();
            emptyDatas.add(dataBean);
            mTvBuy.setText("缴费/购买课程");
            courseList.addAll(emptyDatas);
        }
        cuuresAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFailed(String msg) {
        progressBar.setVisibility(View.GONE);
        ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
        isEmptyData = true;
        CourseListBean.DataBean bean = new CourseListBean.DataBean();
        bean.setClaname(className);
        courseList.clear();
        courseList.add(bean);
        cuuresAdapter.notifyDataSetChanged();
    }

    @Override
    public void refundSucessed(ResponseData responseData) {
        // Status "0" counts as success: the list is refetched and ClassManageEvent("afund") is
        // posted to EventBus subscribers. Any other status shows the same network toast as a
        // failure.
        if(responseData.status.equals("0")){
            ToastUtil.toastCenter(this, "退费成功");
            coursePressenter.requestData(dataBean.getStid());
            EventBus.getDefault().post(new ClassManageEvent("afund"));
        }else{
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void refundFailed(String msg) {
        ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
    }
}
