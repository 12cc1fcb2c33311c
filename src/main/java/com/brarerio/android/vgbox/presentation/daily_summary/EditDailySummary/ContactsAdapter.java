/*
 * Shows teacher contacts as rows, each with a name and a selection checkbox, and keeps each row's
 * checked state in a map keyed by list position so that recycled rows redraw correctly.
 * onBindViewHolder fills in the name and installs a checked-change listener that writes both the
 * map and the bean. It then sets the checkbox from the map while the onBind flag holds back a full
 * refresh. The host callback and a row update are posted to a Handler, so they run after the
 * current event. A data observer rebuilds the separate isSelected map on each full data change.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecAdapter;
import com.brarerio.android.vgbox.bean.TeacherContactBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsAdapterHolder> {

    private static final String TAG = TeaGrowthRecAdapter.class.getName();
    private LayoutInflater mInflater;
    private Context context;
    private List<TeacherContactBean> mDatas;
    private OnCheckBoxClickListener mOnCheckBoxClickListener;
    /**
     * Rebuilt by initSelected on every full data change: positions listed in hasSelected become
     * true and all other positions below the item count become false.
     */
    public Map<Integer, Boolean> isSelected;
    public List<Integer> hasSelected = new ArrayList<>();
    /**
     * Checked state by position, read back each time a row binds. selectAll and the row listener
     * write it, and getSelectedState returns this same instance, so a caller sees later changes to
     * it.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while onBindViewHolder sets the checkbox itself, so the listener it has just
     * installed skips notifyDataSetChanged during binding.
     */
    private boolean onBind;

    public interface OnCheckBoxClickListener {
        void onCheckBoxClick(View view, int position, boolean isChecked);
    }

    public ContactsAdapter(Context context, List<TeacherContactBean> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
        // Because the observer is registered here, every notifyDataSetChanged, including the ones
        // the host calls after refilling the list, runs initSelected again.
        registerAdapterDataObserver(dataObserver);
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = onCheckBoxClickListener;
    }

    /**
     * Only swaps the list reference and sends no notification; the caller must notify before the
     * rows change.
     */
    public ContactsAdapter setDatas(List<TeacherContactBean> list) {
        this.mDatas = list;
        return this;
    }

    /**
     * Selecting writes true for every index from 0 to size-1. Deselecting sets only existing keys
     * to false, so a position never touched stays absent, and binding treats absent as unchecked.
     * Example: size 3 with map {1=true} and bl false gives {1=false}.
     */
    public void selectAll(boolean bl) {

        for (int i = 0; i < mDatas.size(); i++) {
            if (bl) {
                map.put(i, true);
            } else {
                if (map.containsKey(i)) {
                    map.put(i, false);
                }
            }

        }
    }

    public Map<Integer, Boolean> getSelectedState() {
        return map;
    }

    @Override
    public ContactsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactsAdapterHolder holder = new ContactsAdapterHolder(mInflater.inflate(R.layout.item_wechat_contacts, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactsAdapterHolder holder, final int position) {
        final TeacherContactBean bean = mDatas.get(position);
        if (!StringUtils.isEmptyString(bean.getName())) {
            holder.mTvTeaName.setText(bean.getName());
        } else {
            // Fixed placeholder text, shown when StringUtils reports the name as empty.
            holder.mTvTeaName.setText("暂无");
        }

        // The touch area is widened only when a host listener has been set.
        if (mOnCheckBoxClickListener != null) {
            expandClickArea(holder.mCbSelectTeacher);
        }

        final ContactsAdapterHolder finalHolder = holder;
        // setOnCheckedChangeListener keeps a single listener, so this one replaces the listener
        // from the row's previous binding. The position it records is the one captured at this
        // bind.
        holder.mCbSelectTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (finalHolder.mCbSelectTeacher.isChecked()) {
                    map.put(position, true);
                } else {
                    map.put(position, false);
                }

                // During binding only the map and the bean are updated. A tap by the user also
                // triggers a full refresh.
                if (!onBind) {
                    notifyDataSetChanged();
                }
                mDatas.get(position).setIfSelected(isChecked);
                // The Handler is created on the calling (main) thread, so the host callback and
                // the partial update with payload 1 run as a later main-thread message, not inside
                // the check-change dispatch.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCheckBoxClickListener != null) {
                            mOnCheckBoxClickListener.onCheckBoxClick(buttonView, position, isChecked);
                        }
                        notifyItemChanged(position, 1);
                    }
                });
            }
        });

        // setChecked below fires the new listener whenever the state actually flips. Example: a
        // recycled row left checked for position 2 now binds unchecked position 5. The flag keeps
        // that change from causing a refresh.
        onBind = true;
        if (map != null && map.containsKey(position) && map.get(position)) {
            //之前选中的还是选中状态
            holder.mCbSelectTeacher.setChecked(true);
        } else {
            holder.mCbSelectTeacher.setChecked(false);
        }
        onBind = false;

    }

    /**
     * Posting waits until the checkbox is laid out, so getHitRect returns real bounds. The rect
     * then grows by 50 px on each side, so (10,10,60,60) becomes (-40,-40,110,110). The delegate
     * replaces any delegate the direct parent already had.
     */
    private void expandClickArea(final CheckBox view) {
        final CheckBox checkBox = view;
        checkBox.post(new Runnable() {
            @Override
            public void run() {
                Rect bound = new Rect();
                checkBox.getHitRect(bound);
                int p = 50;
                bound.right += p;
                bound.bottom += p;
                bound.left -= p;
                bound.top -= p;
                TouchDelegate touchDelegate = new TouchDelegate(bound, checkBox);//将此部位的触屏事件代理给checkBox
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ContactsAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.cb_select_teacher)
        CheckBox mCbSelectTeacher;

        public ContactsAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * onChanged fires only on whole-set notifications such as notifyDataSetChanged, not on
     * item-level calls like notifyItemChanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initSelected(mDatas.size());
        }
    };

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the registration in the constructor; after detach, data changes no longer
        // rebuild isSelected.
        unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * The first call fills false for 0..count-1. Later calls reset each index to false and then
     * set it true if the index appears in hasSelected. Keys at or above count from earlier calls
     * stay in place. Example: count 3 with hasSelected [2,5] gives {0=false,1=false,2=true}.
     */
    private void initSelected(int count) {
        if (isSelected == null) {

            isSelected = new HashMap<>();
            for (int i = 0; i < count; i++) {
                // 初始化数据
                isSelected.put(i, false);
            }
        } else {

            for (int i = 0; i < count; i++) {
                // 初始化数据
                isSelected.put(i, false);
                int size = hasSelected.size();
                for (int j = 0; j < size; j++) {
                    Integer positon = hasSelected.get(j);
                    // positon is unboxed to an int for this comparison.
                    if (i == positon)
                        isSelected.put(i, true);
                }
            }
        }
    }

}
