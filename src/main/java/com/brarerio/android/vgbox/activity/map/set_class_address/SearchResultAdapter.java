/*
 * A ListView adapter over AMap PoiItem results that shows a check mark on one selected row. It
 * holds the item list and selectedPosition. getView reuses rows through a ViewHolder kept in the
 * row's tag, and bindView fills the title and a joined detail line and shows ivSelect only on the
 * selected row. Callers replace the list with setData and move the mark with setSelectedPosition,
 * and they must refresh the list view themselves.
 */
package com.brarerio.android.vgbox.activity.map.set_class_address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private List<PoiItem> data;
    /**
     * Starts at 0, so the first row shows the check mark until a caller changes it.
     */
    private int selectedPosition = 0;
    private Context context;

    public SearchResultAdapter(Context context){
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled one. The holder is stored as its
        // tag so that later binds skip findViewById.
        if(convertView == null){
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_address_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindView(position);
        return convertView;
    }


    public void setData(List<PoiItem> list){
        // Keeps the caller's list itself and does not call notifyDataSetChanged, so the caller
        // must do that to redraw.
        this.data = list;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
    }

    public PoiItem getSelectedData() {
        // Position 0 and any position out of range both fall back to the first item, and on an
        // empty list data.get(0) throws IndexOutOfBoundsException.
        if(selectedPosition > 0 && selectedPosition < data.size()){
            return data.get(selectedPosition);
        }
        return data.get(0);
    }

    class ViewHolder {
        TextView tvAddressName;
        TextView tvAddressDetail;
        ImageView ivSelect;

        public ViewHolder(View itemView){
            tvAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressDetail = (TextView) itemView.findViewById(R.id.tv_address_detail);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);

        }

        public void bindView(int position){
            // For a position past the end, or a null item, the row is left showing whatever it
            // held before.
            if(position >= data.size()){
                return;
            }
            PoiItem item = data.get(position);
            if(item == null){
                return;
            }
            tvAddressName.setText(item.getTitle());
            // The province, city, district and snippet are joined with no separators between them.
            tvAddressDetail.setText(item.getProvinceName() + item.getCityName() + item.getAdName()+item.getSnippet());

            if(position == selectedPosition){
                ivSelect.setVisibility(View.VISIBLE);
            }else {
                ivSelect.setVisibility(View.GONE);
            }



        }
    }
}
