/*
 * Binds a list of circle member beans into RecyclerView rows, each showing an avatar, a display
 * name, an optional label, the relation text and an intro line built from oname and claname. The
 * list given to the constructor is read on every count and bind. The Context comes from the first
 * parent in onCreateViewHolder and is reused for inflating rows and for loading images in
 * onBindViewHolder.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class CircleMySchoolActivatedAdapter extends RecyclerView.Adapter<CircleMySchoolActivatedAdapter.ViewHolder>{

    private List<CircleListBean.DataBean> dataBeanList;
    private Context context;

    /**
     * The list is kept by reference and not copied, so later changes to it show once the owner
     * notifies the adapter.
     */
    public CircleMySchoolActivatedAdapter(List<CircleListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PicassoUtil.showImage(context,dataBeanList.get(position).getPicurl(),holder.imgHead);
        // Falls back to the relation text when uname is null or empty, so the name slot always
        // gets new text and never keeps text from a recycled row.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getUname())){
            holder.tvName.setText(dataBeanList.get(position).getUname());
        }else {
            holder.tvName.setText(dataBeanList.get(position).getRelation());

        }

        // Visibility is set in both branches because holders are recycled, so a row without a
        // label must hide a tv_job that an earlier bean made visible.
        if (!TextUtils.isEmpty(dataBeanList.get(position).getLabel())){
            holder.tvJob.setVisibility(View.VISIBLE);
            holder.tvJob.setText(dataBeanList.get(position).getLabel());
        }else {
            holder.tvJob.setVisibility(View.GONE);
        }

        holder.tvRelation.setText(dataBeanList.get(position).getRelation());

        // Only a stdflg of exactly "01" appends the class name: oname "X" with claname "Y" gives
        // "X·Y", while any other value, null included, shows just "X".
        if (TextUtils.equals(dataBeanList.get(position).getStdflg(),"01")){
            holder.tvIntro.setText(dataBeanList.get(position).getOname() + "·" +dataBeanList.get(position).getClaname());
        }else {
            holder.tvIntro.setText(dataBeanList.get(position).getOname());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured once from the first parent, and onBindViewHolder relies on it
        // because RecyclerView always creates a holder before it binds one.
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_circle_school_activated,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RadiusEdgeImageView imgHead;
        TextView tvName;
        TextView tvJob;
        TextView tvRelation;
        TextView tvIntro;

        ViewHolder(View itemView) {
            super(itemView);
            imgHead = (RadiusEdgeImageView) itemView.findViewById(R.id.img_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJob = (TextView) itemView.findViewById(R.id.tv_job);
            tvRelation = (TextView) itemView.findViewById(R.id.tv_relation);
            tvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
        }
    }
}
