/*
 * A ListView-style adapter that shows one row per organisation with its name and count, and
 * highlights the row at selectedPosition. getView reuses recycled rows through a ViewHolder stored
 * as the view's tag. The selection only changes through setSelectedPosition.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;
import com.brarerio.android.vgbox.bean.ExamSelectBean;

import java.util.List;

public class OrgListAdapter extends BaseUpdateAdapter{

    private List<ExamSelectBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public OrgListAdapter(Context context,List<ExamSelectBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.context=context;
    }


    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, or this throws.
        return dataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled row reads its holder
        // back from the tag.
        if(convertView==null){
             convertView= LayoutInflater.from(context).inflate(R.layout.item_select_exam,parent,false);
             viewHolder=new ViewHolder(convertView);
             convertView.setTag(viewHolder);
        }else{

            viewHolder=(ViewHolder)convertView.getTag();
        }

        viewHolder.tvName.setText(dataBeanList.get(position).getOname());
        viewHolder.tvCount.setText(String.valueOf(dataBeanList.get(position).getCount()));
        // Colours are set in both branches because a recycled row keeps the colours of whatever
        // row it showed before.
        if(selectedPosition==position){
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            viewHolder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        }else{
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            viewHolder.tvCount.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        }


        return convertView;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index and does not redraw the list.
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder{
        @BindView(R.id.tv_org_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
