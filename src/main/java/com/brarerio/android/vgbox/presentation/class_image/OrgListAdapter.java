/*
 * Lists organizations from User.OrguserKeyBean entries, one row per entry showing its name, and
 * reports taps to a listener by position. setSelectedOrgid picks the row drawn in the highlight
 * color by comparing org ids with TextUtils.equals, where two nulls count as equal. The Context
 * for inflating item_select_exam and resolving colors comes from the first parent seen in
 * onCreateViewHolder.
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
import com.brarerio.android.vgbox.bean.User;

import java.util.List;

public class OrgListAdapter extends RecyclerView.Adapter<OrgListAdapter.ViewHolder> {
    private List<User.OrguserKeyBean> dataBeanList;
    private Context context;
    private OrgListAdapter.onItemClickListener onItemClickListener;
    private String selectedOrgid;

    public OrgListAdapter(List<User.OrguserKeyBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void setOnItemClickListener(OrgListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedOrgid(String selectedOrgid) {
        this.selectedOrgid = selectedOrgid;
        // All rows are rebound because the old and new highlighted rows can be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrgListAdapter.ViewHolder holder, final int position) {
        holder.tvOrgName.setText(dataBeanList.get(position).getOname());
        // tvCount is hidden on each bind, so the layout's count text never shows in this list.
        holder.tvCount.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // row is tapped.
                onItemClickListener.onClick(view, position);
            }
        });
        // Each branch sets a color so a reused holder never keeps another row's highlight; for
        // example, with selectedOrgid "7", only the row whose getOrgid is "7" gets
        // weilai_color_003.
        if(TextUtils.equals(selectedOrgid,dataBeanList.get(position).getOrgid())){
            holder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else{
            holder.tvOrgName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
    }

    @Override
    public OrgListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // context stays null until the first holder is created; onBindViewHolder relies on it, and
        // RecyclerView creates a holder before it binds one.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_exam, parent, false);
        return new OrgListAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    public interface onItemClickListener {
        void onClick(View view, int position);
    }

}
