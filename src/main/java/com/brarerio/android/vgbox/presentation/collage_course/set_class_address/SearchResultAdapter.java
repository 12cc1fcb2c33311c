/*
 * Lists AMap POI results for picking a map point, with each item's title and a location line built
 * from city, district and snippet. The list starts empty and is replaced whole through setData.
 * getView recycles row views through a ViewHolder stored in the tag and leaves all drawing to
 * bindView. Row 0 is always drawn as the highlighted choice, with a tick and the accent color;
 * other rows get plain colors and no tick.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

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

	private Context context;
	private List<PoiItem> data;
	private int selectedPosition = 0;

	public SearchResultAdapter(Context context) {
		this.context = context;
		this.data = new ArrayList<>();
	}

	/**
	 * Only replaces the reference and does not notify, so callers must call notifyDataSetChanged
	 * afterwards. A null list would make getCount throw.
	 */
	public void setData(List<PoiItem> data) {
		this.data = data;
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
		return position;
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against the parent with attachToRoot false keeps the list's layout params
			// without adding the row to the parent.
			convertView = inflater.inflate(R.layout.list_item_amap_select_point, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bindView(position);
		return convertView;
	}

	class ViewHolder  {

		final TextView titleText; 
		final TextView subtitleText; 
		final ImageView tickIcon; 
		
		public ViewHolder(View convertView) {
			titleText = (TextView) convertView.findViewById(R.id.text_title);
			subtitleText = (TextView) convertView.findViewById(R.id.text_title_sub);
			tickIcon = (ImageView) convertView.findViewById(R.id.iv_tick);
		} 

		public void bindView(int index) {
			 // An index past the end leaves the row showing its previous contents.
			 if( index >= data.size() ) return ;
			 PoiItem item = data.get(index);
			 titleText.setText(item.getTitle());
			 // The three parts are joined with no separator, so city "A", district "B" and snippet
			 // "C" give "ABC".
			 subtitleText.setText(item.getCityName() + item.getAdName() + item.getSnippet());
			 // The location line is hidden only for a first item whose POI id is "regeo".
			 subtitleText.setVisibility((index == 0 && item.getPoiId().equals("regeo")) ? View.GONE : View.VISIBLE);
			 
			 // Every branch sets both colors and the tick, since a recycled row must drop the look
			 // of the row it last showed.
			 if(index==0){
				 titleText.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
				 subtitleText.setTextColor(context.getResources().getColor(R.color.weilai_color_003)); 
				 tickIcon.setVisibility(View.VISIBLE);
			 } else {
				 titleText.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
				 subtitleText.setTextColor(context.getResources().getColor(R.color.weilai_color_1011));
				 tickIcon.setVisibility(View.GONE);
			 }
		}
	}
	
	

}
