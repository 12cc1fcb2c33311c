/*
 * Grid adapter for the selected students, built on BaseRecyclerviewAdapter, which supplies the
 * list, layout inflation and holder creation through createViewHolder2 and getLayoutId. Each cell
 * shows a head image with a default and the student name. Tapping the cell's remove frame reports
 * the cell's bound position and bean to an ItemRemoveListener. The adapter does not change its own
 * data; the listener removes the item from the shared list and refreshes.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class HasSelectedStuAdapter extends BaseRecyclerviewAdapter<RemindPostBean.StuListBean, HasSelectedStuAdapter.ViewHolder> {

    /**
     * May be unset; a tap then does nothing.
     */
    ItemRemoveListener itemRemoveListener;

    public HasSelectedStuAdapter(Context context, List<RemindPostBean.StuListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        // Passes this adapter so the holder base class can reach it.
        return new ViewHolder(itemView, this);
    }

    public ItemRemoveListener getOnItemRemoveListener() {
        return itemRemoveListener;
    }

    public void setOnItemRemoveListener(ItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type uses the same cell layout.
        return R.layout.item_remind_has_select_stu;
    }

    public class ViewHolder extends BaseViewHolder<RemindPostBean.StuListBean> {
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

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<RemindPostBean.StuListBean> list, final int position) {
            // The bean is read from the list passed in at bind time, so its position in the grid
            // is fixed until the next rebind.
            final RemindPostBean.StuListBean bean = list.get(position);
            // A null entry leaves the cell showing whatever it last displayed.
            if (bean == null) return;

            final String stname = bean.getStname();

            // Shows the students placeholder image when the picture URL cannot be shown.
            PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead, R.mipmap.students);
            mTvStname.setText(stname);

            // The listener is replaced on every bind so it always carries this bind's position and
            // bean; a full refresh is needed after a removal to renew them.
            mFlRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemRemoveListener != null) {
                        itemRemoveListener.onRemoved(position, bean);
                    }
                }
            });
        }
    }

    public interface ItemRemoveListener {
        /**
         * removePos is the position at bind time and bean is the item bound there.
         */
        void onRemoved(int removePos, RemindPostBean.StuListBean bean);
    }
}
