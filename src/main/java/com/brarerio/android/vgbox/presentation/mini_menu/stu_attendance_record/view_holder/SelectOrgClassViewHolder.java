package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectClassSubAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectOrgClassAdapter;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.List;

/**
 * One organization row with its own nested list of classes.
 */
public class SelectOrgClassViewHolder extends BaseViewHolder<AllOrgClassInfo.DataBean> {

    @BindView(R.id.tv_oname)
    TextView mTvOname;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_select)
    TextView mTvSelect;

    @BindView(R.id.fl_select)
    FrameLayout mFlSelect;

    public SelectOrgClassViewHolder(View view, BaseRecyclerviewAdapter adapter) {
        super(view, adapter);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 初始化二级菜单数据
     */
    public void initRecyclerView(AllOrgClassInfo.DataBean dataBean){

        List<AttendanceRecStuInfo.DataBean.ClassesListBean> classList = dataBean.getClassList();

        String claid = ((SelectOrgClassAdapter)adapter).claid;

        // A new sub-adapter is built on every refresh. It receives the current selected claid so
        // the nested rows mark the same class as the outer adapter.
        SelectClassSubAdapter subAdapter = new SelectClassSubAdapter(itemView.getContext(), classList, claid);
        subAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<AttendanceRecStuInfo.DataBean.ClassesListBean>() {
            @Override
            public void onItemClick(AttendanceRecStuInfo.DataBean.ClassesListBean data, int position) {
                
                //单选被选中
                SelectOrgClassAdapter.OnItemSelectListener listener = ((SelectOrgClassAdapter) adapter).getListener();
                if (listener != null) {
                    // Choosing a class reports the parent organization's name and id together with
                    // the class.
                    listener.onItemClassSelect(dataBean.getOrgName(),dataBean.getOrgid(),data);
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mRv.addItemDecoration(new DividerDecoration(itemView.getContext(), 12, 0));
        mRv.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh(List<AllOrgClassInfo.DataBean> dataBeans, int pos) {

        AllOrgClassInfo.DataBean dataBean = dataBeans.get(pos);

        mTvOname.setText(dataBean.getOrgName());

        // The listener is set again on each refresh so that it captures the data for the current
        // position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一级菜单被选中
                SelectOrgClassAdapter.OnItemSelectListener listener = ((SelectOrgClassAdapter) adapter).getListener();
                if (listener != null) {
                    listener.onItemOrgSelect(dataBean.getOrgName(),dataBean.getOrgid(),dataBean);
                }
            }
        });

        //设置一级菜单是否展示未读数
        if (dataBean.getUnReadNews() > 0) {
            // Joining with "" turns the count into a String. setText(int) would treat the number
            // as a resource id.
            mTvSelect.setText("" + dataBean.getUnReadNews());
            mTvSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the badge's space so the name does not shift.
            mTvSelect.setVisibility(View.INVISIBLE);
        }


        //被选中机构id
        String orgid = ((SelectOrgClassAdapter) adapter).orgid;
        //被选中班级id
        String claid = ((SelectOrgClassAdapter) adapter).claid;

        // A claid that contains a comma holds more than one id. Only then is the selection marker
        // shown, and only on the row whose orgid matches. The row's orgid must not be null.
        if (claid != null && claid.contains(",")) {
            mFlSelect.setVisibility(dataBean.getOrgid().equals(orgid) ? View.VISIBLE : View.GONE);
            mTvOname.setSelected(dataBean.getOrgid().equals(orgid));
        } else {
            mFlSelect.setVisibility(View.GONE);
        }

        //设置并显示二级菜单
        initRecyclerView(dataBean);
    }
}
