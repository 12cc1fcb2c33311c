/*
 * Shows a fixed list of twelve interests in a grid and ticks those in selectList. The constructor
 * seeds selectList from the saved string, and each row's click toggles its item, rebuilds the list
 * in fixed order and redraws the grid.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The grid of interests on SelectInterestActivity. The interests already chosen ("、"-joined) come
 * in checked; a tap checks or unchecks one, and selectList holds the checked ones in the order of
 * the grid.
 */
public class SelectInterestAdapter extends BaseAdapter {
    /**
     * The order of this list sets both the grid order and the order kept in selectList.
     */
    private static final List<String> INTERESTS = Arrays.asList("阅读", "运动", "音乐", "舞蹈", "美术",
            "书法", "摄影", "旅行", "美食", "棋类", "手工", "电影");

    private Context context;
    public List<String> selectList = new ArrayList<>();

    public SelectInterestAdapter(Context context, String interest) {
        this.context = context;
        // Null or empty input leaves nothing checked. Names not in INTERESTS are dropped and a
        // repeated name is added once; for example, "音乐、阅读" yields [阅读, 音乐].
        if (!TextUtils.isEmpty(interest)) {
            List<String> chosen = Arrays.asList(interest.split("、"));
            for (String item : INTERESTS) {
                if (chosen.contains(item)) {
                    selectList.add(item);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return INTERESTS.size();
    }

    @Override
    public Object getItem(int position) {
        return INTERESTS.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so the text, tick and click listener are all set again on every
            // call.
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_selector_small_item, parent, false);
        }
        final String item = INTERESTS.get(position);
        ((TextView) convertView.findViewById(R.id.show_text)).setText(item);
        ImageView check = convertView.findViewById(R.id.img_gou);
        // INVISIBLE rather than GONE keeps the row's layout the same whether it is ticked or not.
        check.setVisibility(selectList.contains(item) ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList.contains(item)) {
                    selectList.remove(item);
                } else {
                    // Rebuilding from INTERESTS instead of appending keeps grid order: checking 阅读
                    // after 音乐 gives [阅读, 音乐].
                    List<String> checked = new ArrayList<>();
                    for (String each : INTERESTS) {
                        if (each.equals(item) || selectList.contains(each)) {
                            checked.add(each);
                        }
                    }
                    selectList.clear();
                    selectList.addAll(checked);
                }
                // Redraws every row so that the ticks follow selectList.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
