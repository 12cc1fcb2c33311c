/*
 * Shows a student's payment records for one course in a list and totals its recharges and refunds.
 * The course, student info and class name arrive as fragment arguments. onViewCreated reads them,
 * asks CoursePressenter for the records and attaches the list adapter, and the presenter answers
 * through loadPayDataSucessed or loadPayFailed. Successful results are appended to one list shared
 * by two adapters, and the totals are written into text views held statically by
 * CourseRecordFragment. Tapping a row opens the refund or payment details screen, chosen by the
 * sign of the amount.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.CourseContact;
import com.brarerio.android.vgbox.activity.course.CoursePressenter;
import com.brarerio.android.vgbox.activity.course.adapter.NewCoursePayAdapter;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.event.CheckSelectEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.fragment.course.CourseRecordFragment;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoursePayRecordtwoFragment extends FragmentBase implements CourseContact.CoursePayRecordIView {
    private LinearLayout emptyView;
    private CourseListBean.DataBean courseListBean;
    private CoursePaytwoAdapter coursePaytwoAdapter;
    private NewCoursePayAdapter newCoursePayAdapter;
    private List<CoursePayListBean.DataBean> dataBeanList;
    private CoursePressenter coursePressenter;
    private RecyclerView mRvPayRecord;
    private RelativeLayout pb;
    private String className;
    private TextView toastView;

    /**
     * Packs the arguments read later: stu_info is forwarded to the details screens, courseListBean
     * drives the request, and className is passed along with a tapped record.
     */
    public static final CoursePayRecordtwoFragment newInstance(
            CourseListBean.DataBean courseListBean,String stu_info,String  className) {
        CoursePayRecordtwoFragment fragment = new CoursePayRecordtwoFragment();
        Bundle args = new Bundle(2);
        args.putString("arg_details_payment_stu_info", stu_info);
        args.putSerializable("courseListBean", courseListBean);
        args.putString("className",className);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_pay_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The check keeps a recreated view from registering the same instance twice, which
        // EventBus refuses; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = inflater.inflate(getLayoutResId(), null);
        mRvPayRecord = rootView.findViewById(R.id.rv_pay_fragment);
        pb = rootView.findViewById(R.id.rl_pb);
        emptyView = rootView.findViewById(R.id.ll_empty_view);
        toastView = rootView.findViewById(R.id.tv_toast);
        // The shared empty-state layout gets the text for having no renewal records.
        toastView.setText("暂无续费记录");
        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initPageData sets courseListBean and the list, loadPageData builds the adapters
        // from them, and initPageListener needs those adapters.
        initPageData();
        loadPageData();
        initPageListener();
    }

    //条目点击事件
    private void initPageListener() {
        //老版本
        coursePaytwoAdapter.setOnItemClickListener(new CoursePaytwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes dataBeanList directly, the list both adapters were built on.
                CoursePayListBean.DataBean data = dataBeanList.get(position);
                // Rows without an amount do nothing. A leading minus sign marks a refund and opens
                // RefundDetailsActivity; any other amount opens PaymentDetailsActivity.
                if (data != null && data.getActualmoney() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_details_payment_data", data);
                    intent.putExtra("arg_details_payment_class_name",className);
                    intent.putExtra("arg_details_payment_stu_info",getArguments().getString("arg_details_payment_stu_info"));
                    if (data.getActualmoney().startsWith("-")) {
                        intent.setClass(getActivity(), RefundDetailsActivity.class);
                    }else
                        intent.setClass(getActivity(), PaymentDetailsActivity.class);

                    startActivity(intent);
                }
            }

            public void onItemLongClick(View view, int position) {

            }
        });
        //新版本事件监听
        newCoursePayAdapter.setOnItemClickListener(new NewCoursePayAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
               // Uses the same lookup and routing as the older adapter's listener above.
               CoursePayListBean.DataBean data = dataBeanList.get(postion);
                 if (data!=null&&data.getActualmoney()!=null){
                     Intent intent = new Intent();
                     intent.putExtra("arg_details_payment_data", data);
                     intent.putExtra("arg_details_payment_class_name",className);
                     intent.putExtra("arg_details_payment_stu_info",getArguments().getString("arg_details_payment_stu_info"));
                     if (data.getActualmoney().startsWith("-")) {
                         intent.setClass(getActivity(), RefundDetailsActivity.class);
                     }else
                         intent.setClass(getActivity(), PaymentDetailsActivity.class);
                     startActivity(intent);
                 }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPageData() {
        coursePressenter = new CoursePressenter(this);
        // courseListBean may be null, in which case loadPageData sends no request and builds no
        // adapters.
        courseListBean = (CourseListBean.DataBean) getArguments().get("courseListBean");
        className = getArguments().getString("className");
        // This one list object is handed to both adapters, so filling it and notifying them
        // updates either view.
        dataBeanList = new ArrayList<>();
    }

    //加载数据api
    private void loadPageData() {
        if (courseListBean != null) {
            // The presenter reports back through loadPayDataSucessed or loadPayFailed, and both of
            // those hide the progress layout shown below.
            coursePressenter.requestPayRecord(courseListBean.getStid(),
                    courseListBean.getStdid(), "1", courseListBean.getClaname());
            coursePaytwoAdapter = new CoursePaytwoAdapter(dataBeanList,
                    getActivity());
            newCoursePayAdapter = new NewCoursePayAdapter(dataBeanList);
            mRvPayRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Only the new adapter is attached to the RecyclerView; the older one is kept in step
            // with the same data and notified alongside it.
            mRvPayRecord.setAdapter(newCoursePayAdapter);
            coursePaytwoAdapter.notifyDataSetChanged();
            newCoursePayAdapter.notifyDataSetChanged();
            pb.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onReceive(CheckSelectEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void loadPayDataSucessed(CoursePayListBean data) {
        pb.setVisibility(View.GONE);
        // A status other than "0" shows the empty view, while status "0" with no records leaves it
        // as the layout set it. Records are appended, so each successful callback adds to what is
        // already listed, and the totals are recomputed over the whole list.
        if ("0".equals(data.getStatus())) {
            if(data.getData()!=null&&data.getData().size()>0) {
                emptyView.setVisibility(View.GONE);
            dataBeanList.addAll(data.getData());
            coursePaytwoAdapter.notifyDataSetChanged();
                newCoursePayAdapter.notifyDataSetChanged();
                loadPayHintTop();
            }

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
    //加载充值数据、退费数据、
    private void loadPayHintTop(){
        // Running totals for recharges (input) and refunds (output), summed over every listed
        // amount and starting at zero, so an empty list shows zero for both.
        double lesdatestringinput = 0;
        double lesdatestringoutput = 0;
        if (dataBeanList!=null){
            for (int i = 0; i < dataBeanList.size(); i++) {
                CoursePayListBean.DataBean bean = dataBeanList.get(i);
                if (bean == null || bean.getActualmoney() == null) {
                    continue;
                }
                // Example: "-1,200.50" loses its comma to become "-1200.50". It contains a minus,
                // so the text after its first character, 1200.5, goes to the refund total, while
                // "300" adds 300 to the recharge total. Text that Double cannot parse throws
                // NumberFormatException.
                String cost = bean.getActualmoney().replaceAll(",", "");
                //退费加负号，充值无
                if (cost.contains("-")) {
                    lesdatestringoutput += Double.valueOf(cost.substring(1, cost.length()));
                } else {
                    lesdatestringinput += Double.valueOf(cost);
                }
            }
        }

        // Totals are written as "￥" followed by Double's text, for example "￥1200.5", into
        // CourseRecordFragment's static views.
        CourseRecordFragment.tvMoneyOutput.setText("￥" + lesdatestringoutput);//退费金额
        CourseRecordFragment.tvMoneyInput.setText("￥" + lesdatestringinput);//充值金额
    }
    @Override
    public void loadPayFailed(String err) {
        // Every failure shows the same network message and the empty view and hides the progress
        // layout, whatever the err text says.
        ToastUtil.toastCenter(getActivity(),"当前网络不可用，请检查网络设置");
        pb.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
