/*
 * Renders one already-chosen student as an avatar, a name and a remove control. Tapping remove
 * deletes that student from the list the adapter displays, reports the vacated index to the
 * adapter, and hands the student's pos value, wrapped in a one-element list, to the
 * ItemRemoveListener. The constructor binds the views before refresh can use them.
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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

public class HasSelectedStuViewHolder extends BaseViewHolder<RemindPostBean.StuListBean> {

    /**
     * Set once in the constructor and may be null, which turns the remove control into a no-op.
     */
    ItemRemoveListener itemRemoveListener;

    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_stname)
    TextView mTvStname;
    @BindView(R.id.fl_head)
    FrameLayout mFlHead;
    @BindView(R.id.iv_remove)
    ImageView mIvRemove;
    @BindView(R.id.fl_remove)
    FrameLayout mFlRemove;

    public HasSelectedStuViewHolder(View convertView, BaseRecyclerviewAdapter adapter, ItemRemoveListener removeListener) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
        this.itemRemoveListener = removeListener;
    }

    @Override
    protected void refresh(List<RemindPostBean.StuListBean> list, int position) {
        // A null entry returns early, so the row keeps whatever a previous bind put into its
        // views.
        final RemindPostBean.StuListBean bean = list.get(position);
        if (bean == null) {
            return;
        }

        String stname = bean.getStname();
        PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead,
                R.mipmap.students);
        mTvStname.setText(stname);

        // Without a listener the tap does nothing, not even the removal. The row's current index is
        // looked up at tap time, since earlier removals may have shifted it; taps on a student no
        // longer in the list are skipped.
        mFlRemove.setOnClickListener((v) -> {
            if (itemRemoveListener != null) {
                int index = list.indexOf(bean);
                if (index < 0) {
                    return;
                }
                // The list shrinks before the adapter is told, so its item count already matches
                // when it handles the removal.
                list.remove(index);
                adapter.notifyItemRemoved(index);
                // The callback takes a list, so the single pos value is wrapped in a fresh
                // one-element list.
                List<String> strings = new ArrayList<>();
                strings.add(bean.getPos());
                itemRemoveListener.onItemRemoved(strings);
            }
        });
    }

    public interface ItemRemoveListener {
        void onItemRemoved(List<String> removePositionList);
    }
}
