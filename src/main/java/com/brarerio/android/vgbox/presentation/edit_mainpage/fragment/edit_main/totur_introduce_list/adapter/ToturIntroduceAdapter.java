/*
 * Supplies teacher rows for a RecyclerView, inflating one item layout per holder and handing each
 * holder the delete and long-press callbacks held at that moment.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceViewHolder.DeletClickCallBack;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceViewHolder.LongClickCallBack;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;

public class ToturIntroduceAdapter extends SimpleRecyclerAdapter<EditTeacherListBean.ListBean> {
    /**
     * Passed to each holder when it is created, so setCallBack must run before rows are created.
     * Holders made earlier keep the old value.
     */
    private DeletClickCallBack callBack;
    /**
     * Same rule as the delete callback: set it before the list creates its rows.
     */
    private LongClickCallBack longClickCallBack;

    public void setCallBack(DeletClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLongClickCallBack(LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<EditTeacherListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself. The
        // adapter reference lets the holder read the item count.
        return new ToturIntroduceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_totur_introduce_item, parent, false), this, callBack, longClickCallBack);
    }
}
