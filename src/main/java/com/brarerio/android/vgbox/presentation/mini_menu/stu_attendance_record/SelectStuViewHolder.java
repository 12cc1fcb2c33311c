/*
 * Binds one student row: it shows the student's name and marks the row selected when the adapter's
 * selection contains the row's position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.List;

public class SelectStuViewHolder extends BaseViewHolder<StuAttendanceResponse.DataBean> {
    TextView nameText;

    public SelectStuViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        nameText = (TextView) itemView.findViewById(R.id.tv_invite_name);
    }

    @Override
    public void refresh(List<StuAttendanceResponse.DataBean> datas, int index) {
        // index is the adapter position and must lie within datas.
        StuAttendanceResponse.DataBean dataBean = datas.get(index);
        nameText.setText(dataBean.getStname());
        // Selection is kept in the adapter as positions, not here. The row's selected state
        // follows that set each time the row is refreshed.
        nameText.setSelected(adapter.getSelectData().contains(index));
    }
}
