/*
 * Feeds a ListView with AMap input-tip suggestions, one row per Tip with its name and, when it has
 * one, its address. The list is given at construction and read on every call. A null list acts as
 * empty, so getCount returns 0 and no row gets bound. Row views are recycled through a Holder kept
 * in each view's tag, so inflation and view lookups happen once per row view.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

    private Context mContext;
    private List<Tip> mListTips;

    public InputTipsAdapter(Context context, List<Tip> listTips){
        mContext = context;
        mListTips = listTips;
        
    }
    @Override
    public int getCount() {
        if(null!=mListTips){
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != mListTips) {
            return mListTips.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's two text views so a recycled view skips findViewById.
     */
    class Holder {
        TextView nameText;
        TextView addressText;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {

        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_inputtips, null);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.addressText = (TextView) view.findViewById(R.id.adress);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (null == mListTips) {
            return view;
        }
        holder.nameText.setText(mListTips.get(position).getName());
        String adress = mListTips.get(position).getAddress();
        // Visibility is set in both branches because a recycled view may still carry another tip's
        // state. A null address and "" both hide the line.
        if (null == adress || adress.equals("")) {
            holder.addressText.setVisibility(View.GONE);
        } else {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressText.setText(adress);
        }
        return view;
    }
}
