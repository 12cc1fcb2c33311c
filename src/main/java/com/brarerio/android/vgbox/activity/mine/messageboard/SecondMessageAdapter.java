/*
 * Fills the nested list inside each message board row. It inflates a layout with two text fields
 * and reuses recycled rows through a holder kept in the view's tag.
 */
package com.brarerio.android.vgbox.activity.mine.messageboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.List;

public class SecondMessageAdapter extends BaseAdapter{

    private Context mContext;
    private List<String> beans;

    public SecondMessageAdapter(Context mContext, List<String> beans) {
        this.mContext = mContext;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the name and content text views of one nested row.
     */
    class ViewHolder{
        TextView name,content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The layout is inflated and its children looked up only for a fresh row; a recycled row
        // already carries its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_second_message_board, null);
            holder.name = (TextView)convertView.findViewById(R.id.second_message_name);
            holder.content = (TextView)convertView.findViewById(R.id.second_message_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       // strings and colors are parallel arrays paired by index, three entries each, and are
       // handed together with the name view to TextViewUtil.setSpanColorText.
       String[] strings = {"张老师","：","好的我私聊您"};
       int[] colors = {0xff576b95,0xff444444,0xff444444};
       TextViewUtil.setSpanColorText(strings,colors,holder.name);

        return convertView;
    }
}
