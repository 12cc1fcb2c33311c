/*
 * Feeds the class introduction list, where each item carries an rvType that getItemViewType maps
 * to one of five view type constants. onCreateViewHolder ignores the view type and builds the same
 * ClassIntroduceListViewHolder for all of them. It passes in the delete and long-press callbacks
 * and the mNowClassSum value held by the adapter.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;

public class ClassIntroduceListAdapter extends SimpleRecyclerAdapter<CourseListBean.ListBean>{


    public static final int CLASS_SUM = 1;
    public static final int CLASS_RV = 2;
    public static final int STORE_SUM = 3;
    public static final int STORE_RV = 4;
    public static final int ALL_NONE = 5;

    private ClassIntroduceListViewHolder.DelClickCallBack callBack;
    private ClassIntroduceListViewHolder.LongClickCallBack longClickCallBack;
    private int mNowClassSum;

    @Override
    public int getItemViewType(int position) {
        // rvType values 1 to 5 map to the constant of the same value. Any other value, such as 0
        // or 7, falls back to CLASS_RV (2).
        if (items.get(position).rvType == 1){
            return CLASS_SUM;
        }else if(items.get(position).rvType == 2){
            return CLASS_RV;
        }else if(items.get(position).rvType == 3){
            return STORE_SUM;
        }else if (items.get(position).rvType == 4){
            return STORE_RV;
        }else if (items.get(position).rvType == 5){
            return ALL_NONE;
        }else{
            return CLASS_RV;
        }
    }

    public void setCallBack(ClassIntroduceListViewHolder.DelClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLongClickCallBack(ClassIntroduceListViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    /**
     * The value is copied into each holder at creation, so holders built before this call keep the
     * older value, which is 0 if it was never set.
     */
    public void setNowClassSum(int mNowClassSum){
        this.mNowClassSum = mNowClassSum;
    }

    @Override
    public SimpleViewHolder<CourseListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Distinct view types still keep separate recycle pools, even though every type gets the
        // same holder class and layout.
        return new ClassIntroduceListViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclerview_class_introduce_list_item, parent, false),
                this,
                callBack,
                longClickCallBack,
                mNowClassSum);
    }
}
