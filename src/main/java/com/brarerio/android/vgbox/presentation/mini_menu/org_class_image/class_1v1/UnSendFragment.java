/*
 * Shows a selectable list of students built from fragment arguments, and reports selection counts
 * to the host activity. newInstance packs the student list and a page number into arguments;
 * initView reads them back, builds the adapter and counts the selected rows of this list on every
 * selection change. The host receives those counts by implementing
 * ClassImageByCourseArrangeDataChangeCallback. getSelectStuIds and getClassId join the adapter's
 * selection into comma-separated strings, which getIntentData puts into an Intent.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Description：按课程选择发送对象 -- 未评语/未点赞
 */
public class UnSendFragment extends Fragment {

    /**
     * Argument key for the serialized student list; the page number goes under "arg_common_flag".
     */
    public static final String SELECT_STU_DATA = "select_stu_data";
    @BindView(R.id.ll_real_stu_layout)
    LinearLayout mLlRealStuLayout;
    @BindView(R.id.rv_stu_list)
    RecyclerView mRv;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    protected Unbinder unbinder;
    private ArrayList<ClassDetailStuListBean.DataBean> mDataList;
    private ClassImageSelectStuListAdapter mAdapter;
    /**
     * Number of rows in this fragment's list whose stid is in the adapter's selected set; it is
     * recomputed on each selection change.
     */
    private int selectSize;
    private ClassImageByCourseArrangeDataChangeCallback mClassImageDataChangeCallback;
    /**
     * Page number from the arguments, sent back with every count update.
     */
    private int mPageNo;

    private void initView() {
        mDataList = (ArrayList<ClassDetailStuListBean.DataBean>) getArguments().getSerializable(SELECT_STU_DATA);
        // The cast unboxes the Integer that newInstance stored, so the fragment has to be created
        // through newInstance.
        mPageNo = (Integer) getArguments().getSerializable("arg_common_flag");

        mAdapter = new ClassImageSelectStuListAdapter(getActivity(), mDataList);

        mAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int num) {
                // The count starts at 0 and is left there when num is 0. Otherwise only rows
                // present in mDataList count: rows A, B, C with selected ids {B, X} give 1.
                selectSize = 0;
                int size = mDataList.size();
                if (num > 0) {
                    // 统计当前列表中被选中的学员数
                    LinkedHashSet<String> selectIds = mAdapter.getSelectIds();
                    for (ClassDetailStuListBean.DataBean dataBean : mDataList) {
                        if (selectIds.contains(dataBean.stid)) {
                            selectSize++;
                        }
                    }
                }
                // Reports the page number, the count of this list's selected rows, and the
                // adapter's own num.
                mClassImageDataChangeCallback.onRawNumChange(mPageNo, selectSize, num);
            }
        });

        CommonUtil.initVerticalRecycleView(getActivity(), mRv, R.drawable.recycler_view_divider_bg_height_10);
        mRv.addItemDecoration(new DividerDecoration(getActivity(), 42, 0));
        mRv.setAdapter(mAdapter);
        // Nested scrolling is turned off, so an enclosing scrolling parent handles the scroll.
        mRv.setNestedScrollingEnabled(false);
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when the list has no rows.
        mEmptyView.setVisibility(mDataList.size() > 0 ? View.GONE:View.VISIBLE);
    }

    /**
     * 为 fragment 创建参数
     */
    public static UnSendFragment newInstance(ArrayList<ClassDetailStuListBean.DataBean> dataList, int pageNo) {
        Bundle args = new Bundle();
        args.putSerializable(SELECT_STU_DATA, dataList);
        // The int is boxed to an Integer so it can be stored as Serializable; initView casts it
        // back.
        args.putSerializable("arg_common_flag", pageNo);
        UnSendFragment fragment = new UnSendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void cancelAll() {
        mAdapter.removeAllSelectId();
    }

    /**
     * 获取classId
     */
    public String getClassId() {
        // Joins the claid of each selected row in list order, with commas. Duplicate class ids are
        // kept: rows (s1, c1) and (s2, c1), both selected, give "c1,c1". The result is empty when
        // no row is selected.
        StringBuilder sb = new StringBuilder();
        LinkedHashSet<String> selectIds = mAdapter.getSelectIds();
        for (int i = 0; i < mDataList.size(); i++) {
            ClassDetailStuListBean.DataBean dataBean = mDataList.get(i);
            if (selectIds.contains(dataBean.stid)) {
                sb.append(StringUtils.handleString(dataBean.claid)).append(",");
            }
        }

        String claIds = sb.toString();
        if (!StringUtils.isEmptyString(claIds)) {
            // Cuts off the trailing comma after the last id.
            claIds = claIds.substring(0, claIds.lastIndexOf(","));
        }
        return claIds;
    }

    public Intent getIntentData() {
        Intent intent = new Intent();
        intent.putExtra("comment_type", "05");
        // The same joined student ids go in under both student_id and arg_stids.
        intent.putExtra("student_id", getSelectStuIds());
        intent.putExtra("arg_stids", getSelectStuIds());
        intent.putExtra("class_id", getClassId());
        intent.putExtra("page_title", "添加影像·评语");
        return intent;
    }

    public String getSelectStuIds() {
        final StringBuilder sb = new StringBuilder();
        LinkedHashSet<String> selectIds = mAdapter.getSelectIds();
        // Walks the whole selected set in insertion order, so it includes selected ids that are
        // not rows of this list; {a, b} gives "a,b".
        for (String selectId : selectIds) {
            sb.append(selectId).append(",");
        }

        String stids = sb.toString();
        if (!StringUtils.isEmptyString(stids)) {
            stids = stids.substring(0, stids.lastIndexOf(","));
        }
        return stids;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // instanceof is already false for null, so the callback is set only when the host
        // implements the interface.
        if (context != null && context instanceof ClassImageByCourseArrangeDataChangeCallback) {
            mClassImageDataChangeCallback = (ClassImageByCourseArrangeDataChangeCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_image_select_stu, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView runs after binding because it uses the bound mRv and mEmptyView.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases the bound view references once the fragment's view is destroyed.
            unbinder.unbind();
        }
    }

    public void selectAll() {
        mAdapter.selectAll();
    }

    public void setSelectId(String[] strings) {
        List<String> list = Arrays.asList(strings);
        // Only ids that match a row here are marked; ["s1", "s9"] with rows s1 and s2 selects s1
        // alone. The list then refreshes once at the end.
        for (int i = 0; i < mDataList.size(); i++) {
            ClassDetailStuListBean.DataBean dataBean = mDataList.get(i);
            if (list.contains(dataBean.stid)) {
                mAdapter.setSelcetedId(dataBean.stid);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
