/*
 * Lists a student's classes in a RecyclerView, one text row per ClaidBean showing the class name,
 * and reports taps to a listener by position. setSelectedStid chooses which row is drawn in the
 * highlight color. A row matches when its stid equals the selected value under TextUtils.equals,
 * so two nulls also match. The Context used for inflating rows and looking up colors comes from
 * the first parent passed to onCreateViewHolder.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {
    private List<StudentBean.ClaidBean> dataBeanList;
    private Context context;
    private onItemClickListener onItemClickListener;
    private String selectedStid;

    public ClassListAdapter(List<StudentBean.ClaidBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void setOnItemClickListener(ClassListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedStid(String selectedStid) {
        this.selectedStid = selectedStid;
        // Every row is rebound because the highlighted row may move anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ClassListAdapter.ViewHolder holder, final int position) {
        holder.tvClassName.setText(dataBeanList.get(position).getClaname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row can be tapped.
                onItemClickListener.onClick(view, position);
            }
        });
        if(TextUtils.equals(selectedStid,dataBeanList.get(position).getStid())){
            // Both branches set a color because holders are reused; without the else branch, a
            // recycled row would keep an old highlight.
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else{
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
    }

    @Override
    public ClassListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class, parent, false);
        return new ClassListAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }

}
