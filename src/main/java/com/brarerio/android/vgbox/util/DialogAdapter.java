/*
 * List adapter for dialog options. It shows each DialogBean's content text and uses its checked
 * flag both to select the text and to show or hide a check icon. Rows are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

public class DialogAdapter extends BaseAdapter {
    private Context context;
    private List<DialogBean> dialogBeen = new ArrayList<>();

    public DialogAdapter(Context context, List<DialogBean> dialogBeen){
        this.context = context;
        // The beans are copied into the adapter's own list, so later adds or removes on the
        // caller's list have no effect. The bean objects themselves are shared.
        this.dialogBeen.addAll(dialogBeen);
    }

    @Override
    public int getCount() {
        return dialogBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return dialogBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rootView = convertView;
        ViewHolder holder;
        if(rootView == null){
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_top_item,null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        }else{
            holder = (ViewHolder) rootView.getTag();
        }

        holder.contentText.setText(dialogBeen.get(i).getContent());
        holder.contentText.setSelected(dialogBeen.get(i).isChecked());
        // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned across checked
        // and unchecked rows.
        holder.checkImage.setVisibility(dialogBeen.get(i).isChecked() ?View.VISIBLE:View.INVISIBLE);
        return rootView;
    }

    class ViewHolder{
        View rootView;

        LinearLayout container;
        ImageView checkImage;
        TextView contentText;

        ViewHolder(View view){
            rootView = view;
            contentText = (TextView) view.findViewById(R.id.tv_single);
            checkImage = (ImageView) view.findViewById(R.id.img_single);
            container = (LinearLayout) view.findViewById(R.id.lt_single);
        }
    }
}
