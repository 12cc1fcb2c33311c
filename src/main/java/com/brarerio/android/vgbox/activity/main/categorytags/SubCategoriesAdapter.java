/*
 * Lists one set of hobbies and keeps the choice in three parallel lists: ids, names, and the tag
 * views the presenter added for them. Tapping a row toggles its hobby, and tapping a tag drops its
 * entry. Both paths go through addTag or removeTag, which keep the three lists aligned, and then
 * call notifyDataSetChanged so the row colours follow the choice. The presenter owns the tag
 * layout; the adapter only asks it to add or remove views. getSelectedIds and getSelectedNames
 * return the live lists, not copies.
 */
package com.brarerio.android.vgbox.activity.main.categorytags;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the right hobby list. A tap chooses or drops a hobby, up to maxSelectNum of them;
 * each chosen hobby is shown as a tag in the presenter's layout, and a tap on a tag drops it.
 */
public class SubCategoriesAdapter extends BaseAdapter {

	private List<CateV2Bean.DescBean.HobbiesBean> subDataList;
	private Context context;
	private CategoryTagsContract.IPresenter presenter;
	/**
	 * Upper bound on selectedIds.size(), enforced both when restoring tags and on each row tap.
	 */
	private int maxSelectNum;

	/**
	 * Index-aligned: tagViews.get(i) is the tag shown for selectedIds.get(i).
	 */
	private List<String> selectedIds = new ArrayList<>();
	private List<String> selectedNames = new ArrayList<>();
	private List<View> tagViews = new ArrayList<>();

	public SubCategoriesAdapter(List<CateV2Bean.DescBean.HobbiesBean> subDataList, Context context,
								CategoryTagsContract.IPresenter presenter, int maxSelectNum) {
		this.subDataList = subDataList;
		this.context = context;
		this.presenter = presenter;
		this.maxSelectNum = maxSelectNum;
	}

	/**
	 * Restores an earlier choice from comma-separated ids. Ids that name no known hobby are left
	 * out.
	 */
	public void initTags(String ids) {
		// ids must not be null. Example with a cap of 3, input "3,7,3,9", and a CategoryUtil name
		// lookup that gives an empty name for 9: tags are added for 3 and 7, the second 3 is
		// skipped as a duplicate, and 9 is skipped as unnamed, leaving two tags.
		for (String id : ids.split(",")) {
			String name = CategoryUtil.getCategoryName(id);
			if (TextUtils.isEmpty(name) || selectedIds.contains(id) || selectedIds.size() >= maxSelectNum) {
				continue;
			}
			addTag(id, name);
		}
		// Rows are redrawn once, after all tags are restored, so the restored hobbies show as
		// chosen.
		notifyDataSetChanged();
	}

	public List<String> getSelectedIds() {
		return selectedIds;
	}

	public List<String> getSelectedNames() {
		return selectedNames;
	}

	@Override
	public int getCount() {
		return subDataList.size();
	}

	@Override
	public Object getItem(int i) {
		return subDataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id; the adapter keeps no stable ids.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		// Rows are recycled, so the text, colour and click listener below are set again on every
		// bind; otherwise a reused row would keep another hobby's state.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_categories_right, viewGroup, false);
		}
		TextView tvRight = (TextView) convertView.findViewById(R.id.tv_right);
		final CateV2Bean.DescBean.HobbiesBean hobby = subDataList.get(i);
		tvRight.setText(hobby.lname);
		// Chosen hobbies get the same colour the tags use, and all other rows get the second
		// colour.
		tvRight.setTextColor(ContextCompat.getColor(context,
				selectedIds.contains(hobby.lid) ? R.color.weilai_color_003 : R.color.weilai_color_005));
		// The listener is set on each bind so that it captures the hobby now shown in this row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onHobbyClick(hobby);
			}
		});
		return convertView;
	}

	private void onHobbyClick(CateV2Bean.DescBean.HobbiesBean hobby) {
		// The hobby is matched by id, so a tap on a chosen row removes its entry wherever it sits
		// in the lists.
		int index = selectedIds.indexOf(hobby.lid);
		if (index != -1) {
			removeTag(index);
		} else if (selectedIds.size() >= maxSelectNum) {
			ToastUtil.toastCenter(context, "最多选择" + maxSelectNum + "个分类");
		} else {
			addTag(hobby.lid, hobby.lname);
		}
		notifyDataSetChanged();
	}

	private void addTag(String id, String name) {
		TextView tag = new TextView(context);
		tag.setText(name);
		tag.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
		int padding = SizeUtil.dip2px(context, 8);
		tag.setPadding(padding, padding / 2, padding, padding / 2);
		// The id and name are appended in the same step as the tag view, so index i refers to the
		// same hobby in all three lists.
		selectedIds.add(id);
		selectedNames.add(name);
		// The view returned by the presenter is the one stored and later removed, since it can
		// differ from the TextView passed in.
		final View added = presenter.addAView(tag);
		tagViews.add(added);
		tag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The index is looked up at tap time because earlier removals shift positions:
				// with tags A, B, C, removing A leaves C at index 1.
				int index = tagViews.indexOf(added);
				// -1 means this tag has already been removed, so a repeated tap does nothing.
				if (index != -1) {
					removeTag(index);
					notifyDataSetChanged();
				}
			}
		});
	}

	private void removeTag(int index) {
		// The same index is removed from all three lists, which keeps them aligned.
		presenter.removeAView(tagViews.remove(index));
		selectedIds.remove(index);
		selectedNames.remove(index);
	}
}
