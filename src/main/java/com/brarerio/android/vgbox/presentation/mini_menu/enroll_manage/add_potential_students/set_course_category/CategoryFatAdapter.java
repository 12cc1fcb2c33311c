/*
 * Feeds the left-hand category list. Each row shows one DescBean's lname and is coloured by
 * whether its position equals selectPosition. A click is passed to the OnClickListener as the row
 * position. The caller decides what that selection means by calling setSelectPosition and then
 * refreshing the list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.util.List;

public class CategoryFatAdapter extends RecyclerView.Adapter<CategoryFatAdapter.ViewHolder> {

    private Context context;
    private List<CateV2Bean.DescBean> dataBeanList;
    /**
     * Defaults to 0, so the first row is highlighted until it is changed. setSelectPosition only
     * stores the index, and rows are recoloured only when the caller makes them bind again.
     */
    private int selectPosition;
    private OnClickListener listener;

    public CategoryFatAdapter(List<CateV2Bean.DescBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for inflation and for the colour
        // lookups in onBindViewHolder.
        if (context == null){
            context = parent.getContext();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_categories_left,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return dataBeanList==null?0:dataBeanList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvLeft.setText(dataBeanList.get(position).lname);
        // The selected row gets weilai_color_002 and every other row gets weilai_color_001.
        holder.mTvLeft.setBackgroundColor(context.getResources().getColor(selectPosition==position?R.color.weilai_color_002:R.color.weilai_color_001));
        if (listener!=null){
            // The handler reports the position captured at bind time. Only rows bound after
            // setOnClickListener receive one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }
    public interface OnClickListener {
        void onItemClick(int position);
    }

}
