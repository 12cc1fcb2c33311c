/*
 * Lists classes with a checkmark each and keeps the chosen ones in selectData, a map from the
 * class id as text to the class name. Binding a row checks its mark when its id is in the map.
 * Tapping a row flips that membership, passes the same map object to the listener and redraws
 * every row. setSelectData seeds the map from saved choices and reports it the same way. The
 * listener holds the live map, so later taps keep changing what it sees.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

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
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.List;
import java.util.TreeMap;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ViewHolder> {

    /**
     * This is the caller's list, held by reference; the activity fills it in place and then
     * refreshes.
     */
    private List<OrgClassSimpleData.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnSelectChangeListener onSelectChangeListener;
    private TreeMap<String,String> selectData;

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener){
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public SelectClassAdapter(List<OrgClassSimpleData.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectData = new TreeMap<>();
    }

    public void setSelectData(TreeMap<String,String> selectData){
        // A null or empty argument is ignored, so this method never clears an existing selection.
        if (null != selectData && selectData.size() > 0){
            this.selectData.clear();
            this.selectData.putAll(selectData);
            if (null != onSelectChangeListener){
                onSelectChangeListener.onSelectValue(this.selectData);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OrgClassSimpleData.DataBean dataBean = this.data.get(position);
        if (null == dataBean) return;
        // Concatenation turns the numeric id into text to match the map's String keys; for
        // example, id 7 becomes "7".
        final String claid = dataBean.getClaid()+"";
        final String claname = dataBean.getClaname();

        holder.mTvClassName.setText(claname);

        //选中
        boolean isContain = selectData.containsKey(claid);
        holder.mIvSelectedClass.setSelected(isContain);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle follows the checkmark's current state, which binding set from
                // selectData for this row.
                if (holder.mIvSelectedClass.isSelected()){
                    selectData.remove(claid);
                }else {
                    selectData.put(claid,claname);
                }
                if (null != onSelectChangeListener){
                    onSelectChangeListener.onSelectValue(selectData);
                }
                // A full refresh rebinds every row, so all checkmarks follow the map.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public SelectClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_class_visiable, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_selected_class)
        ImageView mIvSelectedClass;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * SelectClassActivity implements this. It is called after every change and receives the
     * adapter's own map.
     */
    public interface OnSelectChangeListener{
        void onSelectValue(TreeMap<String,String> selectValue);
    }
}
