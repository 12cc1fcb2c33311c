/*
 * Binds a list of student growth-record entries to rows showing a head picture, the student name
 * with the first match of the search key coloured, the class, a time, either an unread badge or a
 * total, and a checkbox. Selection is held in two places kept in step: each bean's ifSelected
 * flag, and a position-to-boolean map that the caller may pass in and can read back through
 * getMap. Binding copies the bean's flag into the map. A checkbox change writes both and then
 * notifies the checkbox listener. selectAll fills the map up to totalCnt, so setTotalCnt must run
 * before it for rows not yet loaded to be covered.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.bean.KeyWord;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search results of the teacher's growth records: like TeaGrowthRecAdapter, with the search key
 * shown in colour in the student's name. A row is checked when its bean is selected.
 */
public class TeaGrowthRecSearchAdapter extends RecyclerView.Adapter<TeaGrowthRecSearchAdapter.Holder> {

    private Context context;
    private List<TeaGrowthRecordListBean.DataBean> dataList;
    private KeyWord keyWord;
    /**
     * Position to checked state. After selectAll its keys can run past the loaded rows.
     */
    private Map<Integer, Boolean> map;
    /**
     * Number of matching entries overall, as set by setTotalCnt. Only selectAll reads it, and it
     * stays 0 until set.
     */
    private int totalCnt;
    /**
     * Both listeners may be null; every use checks before calling.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnCheckBoxClickListener mOnCheckBoxClickListener;

    public TeaGrowthRecSearchAdapter(Context context, List<TeaGrowthRecordListBean.DataBean> dataList, KeyWord keyWord, Map<Integer, Boolean> storeSelectMap) {
        this.context = context;
        this.dataList = dataList;
        this.keyWord = keyWord;
        // A null map is replaced by a new empty HashMap. Otherwise the caller's own map object is
        // kept, so the caller sees every change made here.
        this.map = storeSelectMap != null ? storeSelectMap : new HashMap<Integer, Boolean>();
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener) {
        this.mOnCheckBoxClickListener = listener;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Rebuilds the map from scratch for max(totalCnt, loaded size) positions but marks only loaded
     * beans. For example, with totalCnt 50 and 20 loaded entries, keys 0 to 49 get the value and
     * beans 0 to 19 get the flag.
     */
    public void selectAll(boolean select) {
        map.clear();
        for (int i = 0; i < Math.max(totalCnt, dataList.size()); i++) {
            map.put(i, select);
            if (i < dataList.size()) {
                dataList.get(i).setIfSelected(select);
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tea_growth_reocrd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Fills one row from the bean at this position and wires the checkbox, the area around it
        // and the row itself to that same position.
        TeaGrowthRecordListBean.DataBean dataBean = dataList.get(position);
        PicassoUtil.showImageWithDefault(context, dataBean.getPicurl(), holder.mIvHead, R.mipmap.students);
        holder.mTvStuName.setText(highlight(dataBean.getStname()));
        holder.mTvClaName.setText(dataBean.getClaname());
        // An empty showtime clears the text, so a recycled row does not keep an earlier row's
        // time.
        if (!StringUtils.isEmptyString(dataBean.getShowtime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getShowtime()));
        } else {
            holder.mTvTime.setText("");
        }
        // The unread badge shows newcnt plus newcomcnt. When that sum is 0 or less, the total
        // count is shown instead.
        int count = dataBean.getNewcnt() + dataBean.getNewcomcnt();
        if (count > 0) {
            holder.mTvTotalCnt.setVisibility(View.GONE);
            holder.mTvUnReadCnt.setVisibility(View.VISIBLE);
            holder.mTvUnReadCnt.setText(String.valueOf(count));
            // A two-digit count takes the oval background; for example, 12 uses oval_nums and 7
            // uses nums.
            holder.mTvUnReadCnt.setBackgroundResource(count > 9 ? R.drawable.oval_nums : R.drawable.nums);
        } else {
            holder.mTvUnReadCnt.setVisibility(View.GONE);
            holder.mTvTotalCnt.setVisibility(View.VISIBLE);
            // A negative allcnt is shown as 0.
            holder.mTvTotalCnt.setText("共" + Math.max(dataBean.getAllcnt(), 0) + "条");
        }
        // Only the last loaded row hides its divider; with 5 rows, position 4 hides it.
        holder.vDivider.setVisibility(position + 1 == dataList.size() ? View.GONE : View.VISIBLE);

        boolean checked = dataBean.isIfSelected();
        // The bean is the source of truth on bind; its flag overwrites whatever the map held for
        // this position.
        map.put(position, checked);
        // The old listener is removed first, because setChecked fires it. Without this, the
        // listener left from this holder's previous position would write the new row's state into
        // the old position and report a change that never happened.
        holder.mCbSendMsg.setOnCheckedChangeListener(null);
        holder.mCbSendMsg.setChecked(checked);
        holder.mCbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put(position, isChecked);
                dataList.get(position).setIfSelected(isChecked);
                if (mOnCheckBoxClickListener != null) {
                    mOnCheckBoxClickListener.onCheckBoxClick(buttonView, position, isChecked);
                }
            }
        });
        // Toggling here goes through the checkbox listener below, so a tap on this area updates
        // the map, the bean and the callback just like a tap on the box.
        holder.view_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mCbSendMsg.toggle();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                }
                // The long press is reported as not consumed.
                return false;
            }
        });
    }

    /**
     * Returns the name with the first occurrence of the key coloured, or the name itself when the
     * key word is null, either string is empty, or the name lacks the key.
     */
    private CharSequence highlight(String name) {
        String key = keyWord == null ? null : keyWord.getKey();
        if (StringUtils.isEmptyString(name) || StringUtils.isEmptyString(key) || !name.contains(key)) {
            return name;
        }
        SpannableString span = new SpannableString(name);
        // The match is case-sensitive (String.contains and indexOf), and only the first occurrence
        // is coloured. For name "Zhang Ming" and key "Ming", start is 6 and the span covers 6 to
        // 10.
        int start = name.indexOf(key);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.weilai_color_003)),
                start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so binding does no view searches.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvStuName;
        TextView mTvClaName;
        TextView mTvTime;
        TextView mTvUnReadCnt;
        TextView mTvTotalCnt;
        CheckBox mCbSendMsg;
        View vDivider;
        View view_12;

        Holder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvStuName = itemView.findViewById(R.id.tv_stu_name);
            mTvClaName = itemView.findViewById(R.id.tv_cla_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvUnReadCnt = itemView.findViewById(R.id.tv_unread_count);
            mTvTotalCnt = itemView.findViewById(R.id.tv_total_count);
            mCbSendMsg = itemView.findViewById(R.id.cb_check_to_send);
            vDivider = itemView.findViewById(R.id.v_divider);
            view_12 = itemView.findViewById(R.id.view_12);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public interface OnCheckBoxClickListener {
        void onCheckBoxClick(View view, int position, boolean isChecked);
    }
}
