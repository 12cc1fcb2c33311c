/*
 * Lists organisations as rows with a name and a check box. The checked state per position lives in
 * map, which onBindViewHolder reads to colour the name and set the box, and which the box listener
 * updates before calling the registered OnCheckBoxClickListener through a Handler post. A second
 * pair, hasSelected and isSelected, is rebuilt by a data observer each time notifyDataSetChanged
 * runs, marking positions listed in hasSelected as true. The observer is registered in the
 * constructor and removed when the adapter is detached from its RecyclerView.
 */
package com.brarerio.android.vgbox.activity.createshare.newactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetVisOrgAdapter extends RecyclerView.Adapter<SetVisOrgAdapter.MyViewHolder> {
    /**
     * Rows get the enlarged touch area only while a listener is set.
     */
    OnCheckBoxClickListener mOnCheckBoxClickListener;

    /**
     * Position to checked state; a missing key counts as unchecked. Written only by select,
     * selectAll and the box listener.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    //已选中项的位置
    public List<Integer> hasSelected = new ArrayList<>();
    /**
     * Null until the observer first runs; then keyed 0 to size - 1.
     */
    public Map<Integer, Boolean> isSelected;
    /**
     * Set true at the end of the first bind and never reset, so from then on the box listener
     * skips notifyDataSetChanged.
     */
    boolean onBind;
    private Context context;
    List<MyOrgsBean.DataBean> datalist;
    /**
     * RecyclerView calls onChanged only for notifyDataSetChanged, not for item-range notifications
     * such as notifyItemChanged.
     */
    final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initSelected(datalist.size());
        }
    };

    public SetVisOrgAdapter(Context context, List<MyOrgsBean.DataBean> datalist) {
        this.context = context;
        this.datalist = datalist;
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Widens the box's hit rect by 50 px on every side and installs it as the parent's
     * TouchDelegate. Example: a hit rect of (10,10,60,60) becomes (-40,-40,110,110). A parent
     * holds one delegate, so each bind replaces the last one.
     */
    private void expandClickArea(CheckBox v, int position) {
        int delta = 50; // 这里定义展开的区域大小，单位像素
        Rect bounds = new Rect();
        v.getHitRect(bounds);
        bounds.right += delta;
        bounds.bottom += delta;
        bounds.left -= delta;
        bounds.top -= delta;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, v);
        if (View.class.isInstance(v.getParent())) {
            ((View) v.getParent()).setTouchDelegate(touchDelegate);
        }

    }

    /**
     * The first call marks every index false and ignores hasSelected; later calls reset each
     * index, then mark it true if hasSelected lists it. Example: size 3 and hasSelected [2] give
     * {0:false, 1:false, 2:true}.
     */
    private void initSelected(int size) {
        if (isSelected == null) {
            isSelected = new HashMap<>();
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);
            }
        } else {
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);
                int count = hasSelected.size();
                for (int j = 0; j < count; j++) {
                    if (i == hasSelected.get(j)) {
                        isSelected.put(i, true);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the registration in the constructor.
        unregisterAdapterDataObserver(dataObserver);
    }

    public void select(int pos) {
        map.put(pos, true);
    }

    /**
     * True marks every current position; false clears only positions already in map. Neither path
     * refreshes rows, so the caller must notify afterwards.
     */
    public void selectAll(boolean allSelect) {
        for (int i = 0; i < datalist.size(); i++) {
            if (allSelect) {
                map.put(i, true);
            } else {
                if (map.containsKey(i)) {
                    map.put(i, false);
                }
            }
        }
    }


    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener) {
        this.mOnCheckBoxClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MyOrgsBean.DataBean mApiClaBean = datalist.get(position);

        if (!StringUtils.isEmptyString(mApiClaBean.getOname())) {
            holder.orgName.setText(mApiClaBean.getOname());
        }
        if (mOnCheckBoxClickListener != null) {
            expandClickArea(holder.checkBox, position);
        }

        if (map != null) {
            for (int i = 0; i < map.size(); i++) {
                if (Boolean.TRUE.equals(map.get(position))) {
                    holder.orgName.setTextColor(Color.parseColor("#1797ce"));
                    holder.checkBox.setChecked(true);
                } else {
                    holder.orgName.setTextColor(Color.parseColor("#363636"));
                    holder.checkBox.setChecked(false);
                }
            }
        }
        // Installed before the check state is applied below, so a recycled box whose state changes
        // there fires this listener during binding.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                if (holder.checkBox.isChecked()) {
                    holder.orgName.setTextColor(Color.parseColor("#1797ce"));
                    map.put(position, true);
                } else {
                    holder.orgName.setTextColor(Color.parseColor("#363636"));
                    map.put(position, false);
                }
                // Skipped once onBind is true, which holds after the first bind.
                if (!onBind) {
                    notifyDataSetChanged();
                }
                datalist.get(position).setSelected(isChecked);
                // Posting defers the callback and refresh until the current pass ends, since
                // RecyclerView rejects notify calls while it lays out. The refresh targets
                // position + 1 with payload 1.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mOnCheckBoxClickListener.onCheckBoxClick(button, position, isChecked);
                        notifyItemChanged(position + 1, 1);
                    }
                });
            }
        });
        onBind = true;
        // The containsKey check keeps a missing key from unboxing a null Boolean.
        if (map != null && map.containsKey(position) && map.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    public interface OnCheckBoxClickListener {
        void onCheckBoxClick(View v, int position, boolean isChecked);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; false leaves attaching to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_org_visible_reocrd, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView orgName;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            orgName = (TextView) itemView.findViewById(R.id.tv_org_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_select);
        }
    }
}
