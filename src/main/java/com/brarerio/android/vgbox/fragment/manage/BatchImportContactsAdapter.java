/*
 * Shows contacts for batch import, marking each row as already added or selectable, and tracks
 * which selectable rows the user has ticked. Rows whose bean has isAdded set use a plain layout.
 * Other rows show a tick image whose selected state follows checkedData, which is keyed by adapter
 * position. Ticking or unticking reports the position and new state to IAddClickListener, and
 * ticking is refused once checkedData holds maxSize entries. setMaxSize sets the limit, replaces
 * the ticked set with the keys of a given map and refreshes the whole list.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ContactsComparedBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BatchImportContactsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every call. The constructor stores the caller's list object itself, not
     * a copy.
     */
    private List<ContactsComparedBean> beans;
    private LayoutInflater inflater;
    private Context context;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_ADDED = 1;
    private IAddClickListener iAddClickListener;
    /**
     * Keys are the positions of ticked rows and the value "" is only a marker. A row counts as
     * ticked when get returns "" rather than null.
     */
    private Map<Integer, Object> checkedData; //所勾选的数据
    /**
     * Upper bound on the number of ticked rows: 30 unless setMaxSize changes it.
     */
    private int maxSize = 30; //当前班级容量默认30个学员
    public BatchImportContactsAdapter(List<ContactsComparedBean> beans, Context context){
        this.beans = beans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        checkedData = new HashMap<>();
    }

    /**
     * 处理默认勾选人员的数据
     */
    private void handleSelectData(Map<Integer, ContactsComparedBean> selectContacts){
        // A null map leaves both the current ticks and the shown rows unchanged.
        if(selectContacts == null){
            return;
        }

        if(this.checkedData == null){
            this.checkedData = new HashMap<>();
        }else{
            checkedData.clear();
        }

        // Only the keys are used. With keys {2, 5}, rows 2 and 5 become ticked and every earlier
        // tick is dropped.
        Set<Integer> integers = selectContacts.keySet();
        for(Integer i : integers){
            checkedData.put(i, "");
        }

        // A full refresh, so rows already on screen redraw their tick from the new set.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContactsComparedBean contactsComparedBean = beans.get(position);
        if(contactsComparedBean.isAdded){
            return TYPE_ADDED;
        }else{
            return TYPE_NORMAL;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the bean, so the cast below holds only while the bean's
        // isAdded flag matches the one used when the holder was created.
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case TYPE_NORMAL:
                final NormalViewHolder normalHolder = (NormalViewHolder) holder;
                normalHolder.mTvName.setText(beans.get(position).getName());
                // The tick state is restored from checkedData on every bind because holders are
                // recycled across positions.
                if("".equals(checkedData.get(position))){
                    normalHolder.mCkAdd.setSelected(true);
                }else{
                    normalHolder.mCkAdd.setSelected(false);
                }
                // Each bind sets a new listener that captures this position, replacing the
                // listener left from the holder's previous row.
                normalHolder.mCkAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener registered, taps change nothing: neither the tick nor
                        // checkedData.
                        if(iAddClickListener != null){
                            if(normalHolder.mCkAdd.isSelected()){
                                checkedData.remove(position);
                                iAddClickListener.onClick(position, false);
                            }else{

                                // With maxSize 30 and 30 rows ticked, tapping an unticked row
                                // shows the toast and returns before the set, the callback or the
                                // tick changes.
                                if(checkedData.size() == maxSize){
                                    ToastUtil.toastCenter(context, "当前班级学员容量已达上限");
                                    return ;
                                }

                                checkedData.put(position, "");
                                iAddClickListener.onClick(position, true);
                            }
                            // Flipped only after checkedData and the callback are updated, so the
                            // image matches the set.
                            normalHolder.mCkAdd.setSelected(!normalHolder.mCkAdd.isSelected());

                        }
                    }
                });
                break;
            case TYPE_ADDED:
                final AddedViewHolder addedViewHolder = (AddedViewHolder) holder;
                addedViewHolder.mTvName.setText(beans.get(position).getName());
                break;
            default:
                break;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_ADDED){
            // Only rows with isAdded get the layout without a tick. Every other view type falls
            // through to the tick layout.
            View view = inflater.inflate(R.layout.item_import_contacts_added, null);
            return new AddedViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_import_contacts_checked, null);
            return new NormalViewHolder(view);
        }

    }

    /**
     * Sets the limit first, then replaces the ticked set. A null map changes only the limit.
     */
    public void setMaxSize(int maxSize, Map<Integer, ContactsComparedBean> selectContacts){
        this.maxSize = maxSize;
        handleSelectData(selectContacts);
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ck_add)
        ImageView mCkAdd;
        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddedViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_add)
        TextView mTvAdd;

        AddedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped position and whether that row is now ticked.
     */
    public interface IAddClickListener{
        void onClick(int position, boolean isChecked);
    }

    public void setOnAddClickListener(IAddClickListener listener){

        this.iAddClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // An empty payload list leads to a full rebind through the two-argument method. A
        // non-empty list gets no extra handling here.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }
    }
}
