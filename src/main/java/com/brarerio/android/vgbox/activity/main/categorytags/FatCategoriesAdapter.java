/*
 * Adapter for the left-hand list of category groups that shows each group's lname in a reused row
 * and colors one selected row differently. The presenter moves the highlight by calling
 * notifyDataSetChanged(int), which stores the index and redraws all rows.
 */
package com.brarerio.android.vgbox.activity.main.categorytags;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.util.List;

public class FatCategoriesAdapter extends BaseAdapter {

	private List<CateV2Bean.DescBean> fatDataList;
	private Context context;
	/**
	 * Defaults to 0, so the first row is highlighted before any tap.
	 */
	private int selectedPosition;

	public FatCategoriesAdapter(List<CateV2Bean.DescBean> fatDataList, Context context) {
		this.fatDataList = fatDataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fatDataList.size();
	}

	@Override
	public Object getItem(int i) {
		return fatDataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {

		FatHolder holder = null;

		// A row is inflated only when no recycled view is passed in; the holder stored in the tag
		// saves repeated findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_categories_left, viewGroup, false);
			holder = new FatHolder();

			holder.leftLabel = (TextView) convertView.findViewById(R.id.tv_left);

			convertView.setTag(holder);
		} else {
			holder = (FatHolder) convertView.getTag();
		}

		TextView tvLeft = holder.leftLabel;

		tvLeft.setText(fatDataList.get(i).lname);

		// Colors are set in both branches because a recycled row may still carry the highlight
		// from another position.
		if (selectedPosition == i) {

			tvLeft.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
			tvLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.weilai_color_107));
		} else {

			tvLeft.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_005));
			tvLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.weilai_color_001));
		}

		return convertView;
	}

	/**
	 * Stores the index before the base refresh so getView reads it; for example, position 3
	 * recolors row 3 and resets the row highlighted before.
	 */
	public void notifyDataSetChanged(int position) {

		selectedPosition = position;
		super.notifyDataSetChanged();
	}

	class FatHolder{
		TextView leftLabel;
	}
}
