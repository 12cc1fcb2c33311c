/*
 * Feeds an array of label strings to a grid, one label text per cell. Cell views are reused
 * through a tag-stored ViewHolder, so each lookup by id happens only when a cell is first
 * inflated.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class GridViewOrgLabelAdapter extends BaseAdapter {

    private Context context;
    private String [] strLabel;

    public GridViewOrgLabelAdapter(Context context, String[] strLabel) {
        this.context = context;
        this.strLabel = strLabel;
    }

    @Override
    public int getCount() {
        // The count is the array length. The array is stored as passed, so later changes to it
        // appear after the grid refreshes.
        return strLabel.length;
    }

    @Override
    public Object getItem(int position) {
        return strLabel[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids can't tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its holder is stored in the view's tag. A recycled cell gets
        // its holder back from that tag.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.gridview_item_org_label,parent,false);
            holder=new ViewHolder();
            holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
            holder.labelLayout = (RelativeLayout) convertView.findViewById(R.id.rl_label);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        holder.labelText.setText(strLabel[position]);

        return convertView;
    }

    public final class ViewHolder{
        TextView labelText;
        RelativeLayout labelLayout;
    }

}
