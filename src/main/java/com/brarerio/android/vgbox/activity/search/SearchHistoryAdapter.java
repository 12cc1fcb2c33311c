/*
 * Shows the saved search queries as rows, each with a delete area and a clickable body. The list
 * it shows is the one the search view passed in. A delete removes the entry from that shared list,
 * calls removeHistory so the view saves the change, and then redraws. A row click hands the query
 * to toGetSearch.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录显示
 */
public class SearchHistoryAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, so edits made here are seen by the owner of that list.
	 */
	List<String> history = new ArrayList<>();
	Context context;
	ISearchContact.ISearchView searchView;

	public SearchHistoryAdapter(Context context, List<String> history, ISearchContact.ISearchView searchView) {
		this.history = history;
		this.context = context;
		this.searchView = searchView;
	}

	@Override
	public int getCount() {
		return history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hot_search_item, null);
			holder = new Holder();
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Views are looked up and listeners reassigned on every bind, so a recycled row always
		// acts on its current position.
		holder.content = (TextView) convertView.findViewById(R.id.hot_content);
		holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.lay_del);

		holder.content.setText(history.get(position) + "");

		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// toHideFooter runs here only if the list is already empty when the delete is
				// clicked.
				if(history.size() == 0){
					searchView.toHideFooter();
				}
				Debug.log("SearchHistoryAdapter", "tracer---"+"执行点击删除" + history.get(position) + "大小为：" + history.size());
				history.remove(position);
				Debug.log("SearchHistoryAdapter", "tracer---"+"执行点击删除后大小" + history.size());
				// The view is told after the removal so that it saves the shortened list; the
				// redraw then rebinds each row with its new position.
				searchView.removeHistory(history);

				notifyDataSetChanged();
			}
		});
		holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_rel);
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchView.toGetSearch(history.get(position));
			}
		});
		return convertView;
	}

	class Holder {
		RelativeLayout itemLayout;
		TextView content;
		RelativeLayout deleteLayout;
		ImageView icon;
	}
}
