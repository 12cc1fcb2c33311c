/*
 * Lists course types where at most one is chosen, held as the cid string mSelectId. When a row is
 * bound it compares its cid with that string to show the tick and highlight the title. Taps go
 * only to the OnClickListener set on the adapter. The selection changes through setSelectId, which
 * does not redraw rows.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseTypeBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SelectCourseTypeAdapter extends BaseRecyclerviewAdapter<CourseTypeBean.DataBean, SelectCourseTypeAdapter.ViewHolder > {

    /**
     * Null or empty means nothing is selected.
     */
    private String mSelectId;
    public SelectCourseTypeAdapter(Context context, List<CourseTypeBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_course_type;
    }

    @Override
    protected ViewHolder createViewHolder2(View v, int viewType) {
        return new ViewHolder(v,this);
    }

    //获取选中的课程类型名称 和 id  存在 hashMap
    public HashMap<String,String> getSelectCourseTypeData(){
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mSelectId)){
            //在所有返回的数据内循环 和 返回的唯一 id比较 ， 如果相等 返回
            for (CourseTypeBean.DataBean subject : items) {
                if ( TextUtils.equals(subject.cid, mSelectId)){
                    map.put(mSelectId, subject.coursename);
                }
            }
        }

        return map;
    }

    public String getSelectId() {
        return mSelectId;
    }

    public void setSelectId(String selectId) {
        // Picking the current id again clears it. Example: with "c1", setSelectId("c1") gives "",
        // and then setSelectId("c2") gives "c2".
        if (TextUtils.equals(selectId,mSelectId)) {
            mSelectId = "";
        } else {
            mSelectId = selectId;
        }
    }

    /**
     * Static, so it reaches the adapter only through the reference passed in.
     */
    static class ViewHolder extends BaseViewHolder<CourseTypeBean.DataBean> {
        @BindView(R.id.tv_course_title)
        TextView textView;

        OnClickListener listener;

        @BindView(R.id.iv_tick)
        ImageView ivTick;
        public ViewHolder(View inflate, BaseRecyclerviewAdapter adapter) {
            super(inflate, adapter);
            ButterKnife.bind(this,inflate);
            // The listener is copied once when the holder is created, so setOnClickListener must
            // run before rows exist; a later call does not reach existing holders.
            listener = ((SelectCourseTypeAdapter)adapter).listener;
        }

        @Override
        protected void refresh(List<CourseTypeBean.DataBean> list, int position) {
            CourseTypeBean.DataBean item = list.get(position);
            textView.setText(item.coursename);

            boolean isSelected = TextUtils.equals(((SelectCourseTypeAdapter)adapter).getSelectId(),item.cid);
            textView.setSelected(isSelected);
            ivTick.setVisibility(isSelected?View.VISIBLE:View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v,position);
                    }
                }
            });

            // The title has its own handler, so taps on the text go to onEditClick and taps
            // elsewhere in the row go to onItemClick.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(v,position);
                    }
                }
            });

        }
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onEditClick(View view,int position);
        void onItemClick(View view,int position);
    }
}
