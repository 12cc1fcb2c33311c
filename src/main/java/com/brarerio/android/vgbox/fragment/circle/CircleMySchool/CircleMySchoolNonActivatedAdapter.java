/*
 * Declares a RecyclerView adapter for non-activated list rows, where each holder carries an
 * avatar, four text views and a check box from list_item_circle_school_nonactivated. The context
 * is taken from the first parent and reused for later inflation.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class CircleMySchoolNonActivatedAdapter extends RecyclerView.Adapter<CircleMySchoolNonActivatedAdapter.ViewHolder>{

    private List<CircleListBean.DataBean> dataBeanList;
    private Context context;
    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows an empty list instead of
        // throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public CircleMySchoolNonActivatedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured only once, and every later row is inflated with it.
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_circle_school_nonactivated,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CircleMySchoolNonActivatedAdapter.ViewHolder holder, int position) {
        
    }
    
    class ViewHolder extends RecyclerView.ViewHolder{
        RadiusEdgeImageView imgHead;
        TextView tvName;
        TextView tvJob;
        TextView tvRelation;
        TextView tvIntro;
        CheckBox checkBox;
        
        /**
         * Each child view is found once per holder here, so binding can set values without
         * repeated findViewById calls.
         */
        ViewHolder(View view){
            super(view);
            imgHead = (RadiusEdgeImageView) view.findViewById(R.id.img_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvJob = (TextView) view.findViewById(R.id.tv_job);
            tvRelation = (TextView) view.findViewById(R.id.tv_relation);
            tvIntro = (TextView) view.findViewById(R.id.tv_intro);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
        }
    }
}
