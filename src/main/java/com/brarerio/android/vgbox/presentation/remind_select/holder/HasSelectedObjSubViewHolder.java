/*
 * Binds one student cell in the grid of chosen recipients: an avatar loaded with PicassoUtil from
 * the student's picture URL, with a student mipmap as default, the student's name, and a remove
 * button. A remove click passes the cell position and the parent row position to the sub-adapter's
 * remove listener. That listener is the one HasSelectObjViewHolder copied from its parent adapter.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.HasSelectedObjSubAdapter;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class HasSelectedObjSubViewHolder extends BaseViewHolder<RemindPostBean.StuListBean> {


    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;
    @BindView(R.id.fl_remove)
    FrameLayout mFlRemove;
    @BindView(R.id.fl_head)
    FrameLayout mFlHead;
    @BindView(R.id.tv_stname)
    TextView mTvStname;


    public HasSelectedObjSubViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }


    @Override
    protected void refresh(List<RemindPostBean.StuListBean> list, final int position) {


        RemindPostBean.StuListBean item = list.get(position);

        if (item == null) {
            return;
        }

        String name = item.getStname();

        PicassoUtil.showImageWithDefault(getConvertView().getContext(), item.getPicurl(), mIvHead, R.mipmap.students);

        mTvStname.setText(name);

        // The position is fixed when the cell is bound, so the callback reports the index this
        // cell had at that bind.
        mFlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no remove listener set, the click does nothing; the parent position comes
                // from the sub-adapter, which was built with its class row's position.
                if (((HasSelectedObjSubAdapter) adapter).getOnItemRemoveListener() != null) {
                    ((HasSelectedObjSubAdapter) adapter).getOnItemRemoveListener().onRemoved(position,((HasSelectedObjSubAdapter) adapter).getParentPos());
                }
            }
        });
    }
}
