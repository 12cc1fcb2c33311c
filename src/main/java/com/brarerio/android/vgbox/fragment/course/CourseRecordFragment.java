/*
 * Shows two child pages in a ViewPager, a check-record page at index 0 and a pay-record page at
 * index 1, both built from the arguments set by newInstance. onCreateView registers with EventBus
 * and finds the views; onViewCreated then reads the arguments, fills the header text, builds the
 * pages and sets up the pager. A PositionEvent moves the pager to a given page, and each page
 * selection is reported to the host through PositionCallBack, which the host must implement.
 * tvName, tvMoneyOutput and tvMoneyInput are static, so every instance shares them and the last
 * view created wins.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.paymentdetail.CoursePayRecordtwoFragment;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.event.PositionEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 记录 主页
 */

public class CourseRecordFragment extends FragmentBase {
    /**
     * Static and assigned in onCreateView; each new view overwrites it and nothing here clears it.
     */
    public static TextView tvName;
    private TextView mTvHintTop;
    private LinearLayout llPayHintTop;
    private ViewPager mVpRecord;
    /**
     * Page order matters: index 0 is the check-record page and index 1 the pay-record page, which
     * onPageSelected relies on.
     */
    private List<FragmentBase> fragmentBases = new ArrayList<>();
    public static TextView tvMoneyOutput, tvMoneyInput;
    private CourseCheckRecordFragment courseCheckRecordFragment;
    private CoursePayRecordFragment coursePayRecordFragment;
    private CoursePayRecordtwoFragment coursePayRecordtwoFragment;
    private String hint;
    /**
     * Page to show, read from the arguments and later replaced by PositionEvent.
     */
    private int position = 0;
    CourseListBean.DataBean courseBean;
    private String claid;
    private String typesign;
    private String className;
    /**
     * Set in onAttach from the attaching context.
     */
    private PositionCallBack callback;

    /**
     * A null hint is left out of the bundle, but initPageData calls split on it, so callers must pass
     * one.
     */
    public static final CourseRecordFragment newInstance(String hint, int position,
                                                         CourseListBean.DataBean courseBean, String cla_id, String typesign, String className) {
        CourseRecordFragment fragment = new CourseRecordFragment();
        // The 2 is only an initial capacity; the bundle grows to hold all six entries.
        Bundle args = new Bundle(2);
        if (hint != null) {
            args.putString("titleHint", hint);
        }
        args.putString("claid", cla_id);
        args.putSerializable("courseCheckListBean", courseBean);
        args.putInt("position", position);
        args.putString("className", className);
        // typesign is stored under this key and read back from the arguments in initPageFragment;
        // initPageData does not copy it into the typesign field.
        args.putString("arg_details_payment_stu_info", typesign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_record;
    }

    /**
     * Runs on the posting thread, since no thread mode is given, and uses mVpRecord, which exists
     * only while this fragment is registered, between onCreateView and onDestroyView.
     */
    @Subscribe
    public void onReceive(PositionEvent positionEvent) {
        position = positionEvent.podition;
        mVpRecord.setCurrentItem(position);//跳转到指定位置
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so registration follows the view's
        // lifetime; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        // Inflated with no parent, so layout params declared on the XML root are not applied.
        rootView = inflater.inflate(getLayoutId(), null);

        mTvHintTop = rootView.findViewById(R.id.tv_hint_top);
        mVpRecord = rootView.findViewById(R.id.vp_record);
        llPayHintTop = rootView.findViewById(R.id.ll_pay_hint_top);
        tvName = rootView.findViewById(R.id.tv_name);
        tvMoneyOutput = rootView.findViewById(R.id.tv_money_output);
        tvMoneyInput = rootView.findViewById(R.id.tv_money_input);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. initPageData fills hint, courseBean, claid and className, which loadPageData
        // and initPageFragment read. initViewPager needs fragmentBases filled and position set.
        initPageData();
        loadPageData();
        initPageFragment();
        initViewPager();
    }

    private void initPageFragment() {
        // Cleared so that building the pages again when the view is recreated does not add a
        // second pair.
        fragmentBases.clear();
        coursePayRecordtwoFragment = CoursePayRecordtwoFragment.
                newInstance(courseBean, getArguments().getString("arg_details_payment_stu_info"), className);
        // Passes the part of hint before the first ':' as the second argument; a null courseBean
        // or hint throws here.
        courseCheckRecordFragment = CourseCheckRecordFragment.newInstance(courseBean.getStid(), hint.split(":")[0]);
        fragmentBases.add(courseCheckRecordFragment);
        fragmentBases.add(coursePayRecordtwoFragment);
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both pages alive while either is shown.
        mVpRecord.setOffscreenPageLimit(2);
        // getItem is called only when the child manager has no fragment for that slot, so after a
        // restore the child fragments already held by the manager are used instead of the new ones
        // in fragmentBases.
        mVpRecord.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentBases.get(position);
            }

            @Override
            public int getCount() {
                return fragmentBases.size();
            }

        });

        mVpRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The host is told of every selection before the headers are toggled.
                callback.setPosition(position);
                // Page 0 shows the plain hint line and page 1 the pay header; no other index
                // exists with two pages.
                if (position == 0) {
                    mTvHintTop.setVisibility(View.VISIBLE);
                    llPayHintTop.setVisibility(View.GONE);
                } else if (position == 1) {
                    mTvHintTop.setVisibility(View.GONE);
                    llPayHintTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the page already current, 0 by default, fires no onPageSelected, so the
        // headers keep their layout visibility and the host is not told.
        mVpRecord.setCurrentItem(position);//跳转到指定位置
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPageData() {
        // Required: if no hint was passed this is null and the split below throws
        // NullPointerException.
        hint = getArguments().getString("titleHint");
        // Defaults to the first page when absent.
        position = getArguments().getInt("position", 0);
        courseBean = (CourseListBean.DataBean) getArguments().getSerializable("courseCheckListBean");
        claid = getArguments().getString("claid");
        className = getArguments().getString("className");
        // Only the part before the first ':' goes to tvName, e.g. hint "abc:12" gives "abc"; a
        // hint without ':' is shown whole. mTvHintTop later shows the full hint.
        String[] split = hint.split(":");
        tvName.setText(split[0]);
    }

    private void loadPageData() {
        // Concatenation would turn null into "null", but a null hint has already thrown in
        // initPageData.
        mTvHintTop.setText("" + hint);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreateView, so no PositionEvent reaches a
        // fragment without a pager.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host; receives the index of each newly selected page.
     */
    public interface PositionCallBack {
        void setPosition(int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the attaching context does not implement PositionCallBack.
        callback = (PositionCallBack) context;
    }
}
