/*
 * Fills one list row with a class's name, teacher and two flags from a ClassInfoBean, and passes
 * taps on the remove label to a listener along with the row position. The constructor binds the
 * four labels before any refresh runs. The adapter calls refresh whenever a row is shown or
 * reused, so each visibility choice is set on both branches to clear state left by an earlier
 * item.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.shared_course.adapter.SharedCourseClassesListAdapter;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class ClassesInfoViewHolder extends BaseViewHolder<SharedCourseClassesResponse.DataBean.ClassInfoBean> {

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.tv_buy_class_flag)
    TextView mTvBuyClassFlag;
    /**
     * Supplied by the adapter and may be null, in which case remove taps do nothing.
     */
    SharedCourseClassesListAdapter.RemoveClickListener removeClickListener;

    public ClassesInfoViewHolder(View itemView, BaseRecyclerviewAdapter adapter,SharedCourseClassesListAdapter.RemoveClickListener removeClickListener) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
        this.removeClickListener = removeClickListener;
    }

    @Override
    public void refresh(List<SharedCourseClassesResponse.DataBean.ClassInfoBean> datas, final int position) {
        SharedCourseClassesResponse.DataBean.ClassInfoBean data = datas.get(position);
        if(data == null){
            return;
        }

        mTvClassName.setText(data.getClassName());

        if(data.isOrginalClass()){
            mTvBuyClassFlag.setVisibility(View.VISIBLE);
        }else{
            mTvBuyClassFlag.setVisibility(View.GONE);
        }

        if(data.isCanRemove()){
            mTvRemove.setVisibility(View.VISIBLE);
            // The listener is set again on each refresh so that it captures this row's current
            // position rather than the position the view was first bound to.
            mTvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(removeClickListener!=null){
                        removeClickListener.onClick(position);
                    }

                }
            });
        }else{
            mTvRemove.setVisibility(View.GONE);
        }

        // A null teacher name shows a fixed fallback after the label instead of the text null.
        mTvTea.setText("授课教师："+(data.getTeaName() == null ? "暂无" : data.getTeaName()));
    }
}
