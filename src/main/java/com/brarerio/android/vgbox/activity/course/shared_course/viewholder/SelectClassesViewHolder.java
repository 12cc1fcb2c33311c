/*
 * Shows one selectable class row and toggles its selection in the owning adapter when tapped.
 * Selection lives in the adapter as a collection of row positions, not in the row. Refresh reads
 * that collection back to set the checkbox image. Each tap adds or removes the position and
 * redraws only that row, which calls refresh again.
 */
package com.brarerio.android.vgbox.activity.course.shared_course.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SharedCourseClassesResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class SelectClassesViewHolder extends BaseViewHolder<SharedCourseClassesResponse.DataBean.ClassInfoBean> {

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;

    public SelectClassesViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void refresh(List<SharedCourseClassesResponse.DataBean.ClassInfoBean> datas, final int position) {
        SharedCourseClassesResponse.DataBean.ClassInfoBean data = datas.get(position);
        if(data == null){
            return;
        }

        mTvClassName.setText(data.getClassName());

        // The image's selected state is the only checked indicator, so a reused row always shows
        // the adapter's current choice for this position.
        mCheckbox.setSelected(adapter.getSelectData().contains(position));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter.getSelectData().contains(position)){
                    adapter.removeSelect(position);
                }else{
                    adapter.setSelceted(position);
                }

                // Redrawing this row reruns refresh, so the image matches the selection just
                // changed.
                adapter.notifyItemChanged(position);
            }
        });

        mTvTea.setText(data.getTeaName());
    }
}
