/*
 * Feeds a popup list of record types, one row per TypeBean, with an icon, a name and a count. With
 * exactly two or three types, the total count is hidden and a drafts badge appears only when the
 * count is positive. Any other list size shows the count in parentheses instead. The row at
 * selectedPosition gets the highlight colour, and the divider is hidden on the last row.
 * setSelectedPosition only stores the index, so the new colour appears on the next bind.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;

import java.util.List;

public class RecordTypeAdapter extends BaseUpdateAdapter {

    private Context context;
    private List<TypeBean> typeBeanList;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public RecordTypeAdapter(Context context, List<TypeBean> beanList) {
        this.context = context;
        this.typeBeanList = beanList;
    }

    @Override
    public int getCount() {
        return typeBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed index, not the TypeBean at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_record_type_pop, viewGroup, false);
            holder = new ViewHolder();
            holder.typeIcon = (ImageView) view.findViewById(R.id.iv_record_type);
            holder.typeName = (TextView) view.findViewById(R.id.tv_item_record_type);
            holder.totalCountView = (TextView) view.findViewById(R.id.tv_item_record_count);
            holder.draftsCountView = (TextView) view.findViewById(R.id.tv_drafts_count);
            holder.divider=view.findViewById(R.id.v_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The two-type and three-type branches do the same thing: hide the total count and show
        // the drafts badge only for a count above zero. For example, a count of 3 shows "3 " and a
        // count of 0 hides the badge.
        if(typeBeanList.size()==2){
            holder.typeIcon.setImageResource(typeBeanList.get(i).getTypeRes());
            holder.typeName.setText(typeBeanList.get(i).getType());
            holder.totalCountView.setVisibility(View.GONE);
            if (typeBeanList.get(i).getCount() > 0) {
                holder.draftsCountView.setVisibility(View.VISIBLE);
                holder.draftsCountView.setText(typeBeanList.get(i).getCount() + " ");
            } else {
                holder.draftsCountView.setVisibility(View.GONE);
            }
        }else if(typeBeanList.size()==3) {
            holder.typeIcon.setImageResource(typeBeanList.get(i).getTypeRes());
            holder.typeName.setText(typeBeanList.get(i).getType());
            holder.totalCountView.setVisibility(View.GONE);
            if (typeBeanList.get(i).getCount() > 0) {
                holder.draftsCountView.setVisibility(View.VISIBLE);
                holder.draftsCountView.setText(typeBeanList.get(i).getCount() + " ");
            } else {
                holder.draftsCountView.setVisibility(View.GONE);
            }
        }else{
            holder.typeIcon.setImageResource(typeBeanList.get(i).getTypeRes());
            holder.typeName.setText(typeBeanList.get(i).getType());
            // For other list sizes a count of 7 shows "(7)". The visibility of both count views is
            // not changed in this branch.
            holder.totalCountView.setText("(" + typeBeanList.get(i).getCount() + ")");
        }
        // The name and the total count share the same colour pair. The drafts badge keeps its
        // layout colour.
        if(selectedPosition==i){
            holder.typeName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.totalCountView.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else{
            holder.typeName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            holder.totalCountView.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
        // Hides the divider only under the last row. Recycled views are reset to visible
        // everywhere else.
        if(i==typeBeanList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class ViewHolder {
        ImageView typeIcon;
        TextView typeName;
        TextView totalCountView;
        TextView draftsCountView;
        View divider;
    }
}
