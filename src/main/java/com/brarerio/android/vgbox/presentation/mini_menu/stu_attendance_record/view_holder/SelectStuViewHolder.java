/*
 * Binds one student name cell in a selection strip, sizing it from the screen width and list size
 * and taking selection from the adapter's selected positions.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.List;

public class SelectStuViewHolder extends BaseViewHolder<OrgRelationStuInfo.StdInfoBean> {

    private final int screenWidth;
    private final int dp20;

    TextView mTvInviteName;

    public SelectStuViewHolder(View view, BaseRecyclerviewAdapter adapter) {
        super(view, adapter);

        mTvInviteName = (TextView) view.findViewById(R.id.tv_invite_name);

        screenWidth = SizeUtil.getPhoneWidth(mTvInviteName.getContext());
        dp20 = SizeUtil.dip2px(mTvInviteName.getContext(),20);

    }

    @Override
    public void refresh(List<OrgRelationStuInfo.StdInfoBean> dataBeans, int pos) {
        ViewGroup.LayoutParams linearParams = mTvInviteName.getLayoutParams();
        // Cell width is (screenWidth - dp20) / num, with num 3.5 unless there are three or fewer
        // entries; e.g. 1080px screen, dp20 = 60: five students give 1020 / 3.5 = 291px, two give
        // 510px.
        double num=3.5;
        if (dataBeans.size()<=3){
            num=dataBeans.size();
        }
        linearParams.width = (int)((screenWidth-dp20)/num);
        mTvInviteName.setLayoutParams(linearParams);

        // Positions past the data get blank text but still read their selected state, since
        // selection is stored by position.
        if (pos >= dataBeans.size()) {
            mTvInviteName.setText("");
            mTvInviteName.setSelected(adapter.getSelectData().contains(pos));

        } else {

            OrgRelationStuInfo.StdInfoBean stuInfoBean = dataBeans.get(pos);
            mTvInviteName.setText(stuInfoBean.getStname());
            mTvInviteName.setSelected(adapter.getSelectData().contains(pos));
        }
    }
}
