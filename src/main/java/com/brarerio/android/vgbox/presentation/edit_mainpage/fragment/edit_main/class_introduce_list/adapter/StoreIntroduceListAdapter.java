/*
 * Builds the rows of the product list. Each row inflates recyclerview_store_item_layout and
 * becomes a StoreIntroduceListViewHolder. The holder receives the adapter's current delete and
 * long-press callbacks together with the product total.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;

public class StoreIntroduceListAdapter extends SimpleRecyclerAdapter<CourseListBean.MapBean> {
    private StoreIntroduceListViewHolder.DelClickCallBack mDelClickCallBack;
    private StoreIntroduceListViewHolder.LongClickCallBack mLongClickCallBack;

    /**
     * Forwarded as the holder's count and shown in the header text of the first row.
     */
    private int nowStoreSum;

    public void setDelClickCallBack(StoreIntroduceListViewHolder.DelClickCallBack delClickCallBack) {
        mDelClickCallBack = delClickCallBack;
    }

    public void setLongClickCallBack(StoreIntroduceListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    public void setNowStoreSum(int nowStoreSum) {
        this.nowStoreSum = nowStoreSum;
    }

    @Override
    public SimpleViewHolder<CourseListBean.MapBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_store_item_layout,parent,false);
        // The callbacks and the count are copied when the holder is created. The setters above
        // must therefore run before rows are created, since holders made earlier keep the old
        // values.
        return new StoreIntroduceListViewHolder(view,this,mDelClickCallBack,mLongClickCallBack,nowStoreSum);
    }
}
