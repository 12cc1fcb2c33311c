/*
 * Feeds a RecyclerView of editable address rows backed by a shared list of AddressGpsBean.
 * onBindViewHolder fills each row from list[position]. Two TextWatchers per holder write edits
 * back into that same entry, and each watcher keeps the row position that binding and icon clicks
 * refresh. Row 0 shows the add icon unless the list holds exactly 10 entries, and every other row
 * shows remove. Add/remove taps and GPS picking go to the listeners from the two setters. These
 * must be set before rows are bound, because binding attaches a click handler only when its
 * listener is present.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class AddAddressAdapter extends RecyclerView.Adapter {

    private static final int TYPE_REMOVE = 0;
    private static final int TYPE_ADD = 1;

    private Context context;
    private List<TimeAddressInfoBean.AddressGpsBean> list;
    private String courseFlag;
    private onAddOrRemoveListener mAddOrRemoveListener;
    private OnSelectGpsListener mOnSelectGpsListener;

    public AddAddressAdapter(Context context, List<TimeAddressInfoBean.AddressGpsBean> list, String courseFlag) {
        this.context = context;
        this.list = list;
        this.courseFlag = courseFlag;
    }

    /**
     * Caps the row count at 10 and shows 3 blank rows for an empty list. For example, 12 entries
     * give 10 rows, 0 entries give 3 and 4 entries give 4. A null list gives 0 rows.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else if (list.size() >= 10) {
            return 10;
        } else if (list.size() == 0) {
            return 3;
        } else {
            return list.size();
        }
    }

    /**
     * Only position 0 is the add row, and only while the list size is not exactly 10. Both types
     * inflate the same layout. The type only sets the icon state and the isAdd flag passed to the
     * listener.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 && list.size() != 10 ? TYPE_ADD : TYPE_REMOVE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tag_address, parent, false);
        // Every holder gets its own fresh pair of watchers. A recycled holder therefore keeps
        // writing into whichever position it was last bound to.
        return new ViewHolder(v, new AddressWatcher(), new GpsWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;


        // The selected state shows the remove icon, so only the add row stays unselected.
        viewHolder.mImgAddOrRemove.setSelected(getItemViewType(position) != TYPE_ADD);

        // Positions are updated before the setText calls below. Otherwise the text-change
        // callbacks fired by filling the fields would write into the entry of the row this holder
        // showed before.
        viewHolder.gpsWatcher.updatePosition(position);
        viewHolder.addressWatcher.updatePosition(position);

        //地址
        if (list.size() > 0) {
            // With entries present, the row count never exceeds the list size, so position indexes
            // list directly.
            viewHolder.mEtAddress.setText(StringUtils.handleString(list.get(position).address));
            // GPS text precedence is as follows. Non-empty showGps is shown first. Otherwise gps
            // is shown as-is when it contains "E" or "N", and is passed through
            // CommonUtil.handleLatLon when it does not. An empty gps goes through handleString.
            if (!StringUtils.isEmptyString(list.get(position).showGps)) {   //有显示使用的位置
                viewHolder.mTvGps.setText(list.get(position).showGps);
            } else {
                if (!StringUtils.isEmptyString(list.get(position).gps)) {
                    if (list.get(position).gps.contains("E") || list.get(position).gps.contains("N")) {
                        viewHolder.mTvGps.setText(StringUtils.handleString(list.get(position).gps));
                    } else {
                        viewHolder.mTvGps.setText(CommonUtil.handleLatLon(list.get(position).gps));
                    }
                } else {
                    viewHolder.mTvGps.setText(StringUtils.handleString(list.get(position).gps));
                }

            }

        } else {
            // Clearing these fields fires both watchers, but they return early because an empty
            // list leaves every position out of range.
            viewHolder.mEtAddress.setText("");
            viewHolder.mTvGps.setText("");
        }

        //光标移到末尾，触摸输入框时禁止父布局拦截事件
        viewHolder.mEtAddress.setSelection(viewHolder.mEtAddress.getText().length());
        viewHolder.mEtAddress.setOnTouchListener(onTouchListener);

        //点击删除或添加上课地址
        if (mAddOrRemoveListener != null) {
            viewHolder.mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed when the row is bound. The listener gets it together
                    // with whether this row is the add row, and the watchers are then reset to
                    // that same position.
                    mAddOrRemoveListener.onCallBack(position, getItemViewType(position) == TYPE_ADD);

                    viewHolder.addressWatcher.updatePosition(position);
                    viewHolder.gpsWatcher.updatePosition(position);
                }
            });
        }

        //点击选择定位
        if (mOnSelectGpsListener != null) {
            viewHolder.mLlGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the trimmed text currently in the field, not the stored address, along
                    // with the entry's stored gps. This requires the list to hold an entry at this
                    // position.
                    mOnSelectGpsListener.onSelectGps(
                            position,
                            viewHolder.mEtAddress.getText().toString().trim(),
                            list.get(position).getGps()
                    );
                }
            });
        }
    }

    /**
     * One listener is shared by every address field. On press it stops the parent from
     * intercepting touches, so the gesture stays with the field. On release it lets the parent
     * intercept again. Returning false leaves the EditText's normal touch handling in place.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };


    /**
     * Bound views are filled first, and then the holder's own watchers are attached once for its
     * lifetime. On later rebinds only their position changes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_address)
        EditText mEtAddress;
        @BindView(R.id.tv_gps)
        TextView mTvGps;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;
        @BindView(R.id.ll_gps)
        LinearLayout mLlGps;

        AddressWatcher addressWatcher;
        GpsWatcher gpsWatcher;

        ViewHolder(View v, AddressWatcher addressWatcher, GpsWatcher gpsWatcher) {
            super(v);
            ButterKnife.bind(this, v);
            this.addressWatcher = addressWatcher;
            this.gpsWatcher = gpsWatcher;

            mEtAddress.addTextChangedListener(this.addressWatcher);
            mTvGps.addTextChangedListener(this.gpsWatcher);
        }
    }

    //设置点击添加或者删除的回调
    public void setAddOrRemoveListener(onAddOrRemoveListener addOrRemoveListener) {
        mAddOrRemoveListener = addOrRemoveListener;
    }

    /**
     * 点击添加或者删除时回调
     */
    public interface onAddOrRemoveListener {
        /**
         * isAdd is true when the tapped icon belongs to row 0 while it is the add row.
         */
        void onCallBack(int position, boolean isAdd);
    }

    public interface OnSelectGpsListener {
        void onSelectGps(int position, String address, String gps);
    }

    /**
     * 点击定位后回调
     */
    public void setOnSelectGpsListener(OnSelectGpsListener onSelectGpsListener) {
        mOnSelectGpsListener = onSelectGpsListener;
    }

    /**
     * Only clears the entry's gps when the GPS text becomes empty. Non-empty GPS text is never
     * copied back into gps.
     */
    private class GpsWatcher implements TextWatcher {
        private int position;

        public void updatePosition(int pos) {
            this.position = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips positions the list does not cover, such as the 3 placeholder rows shown for an
            // empty list.
            if (position >= list.size()) {
                return;
            }
            if (s.toString() == null || s.toString().equals("")) {
                list.get(position).gps = "";
            }
        }
    }

    /**
     * Mirrors the address field into the entry, storing the trimmed text, or an empty string when
     * the field is cleared. For example, " Room 5 " is stored as "Room 5". Positions beyond the
     * list size are ignored.
     */
    private class AddressWatcher implements TextWatcher {
        private int position;

        public void updatePosition(int pos) {
            this.position = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position >= list.size()) {
                return;
            }
            if (s.toString() == null || s.toString().equals("")) {
                list.get(position).address = "";
            } else {
                list.get(position).address = s.toString().trim();
            }
        }
    }

}
