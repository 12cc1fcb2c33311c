/*
 * Shows the chosen classes as a list with a remove button on each row. The constructor copies the
 * map's keys into claids in the TreeMap's sorted order, and each row shows the name stored under
 * its key. Tapping remove deletes the key from both claids and the map, so getSelectData returns
 * the map as the user has trimmed it. claids and data must stay in step, because row positions
 * index claids.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConfirmClassAdapter extends RecyclerView.Adapter<ConfirmClassAdapter.ViewHolder> {

    /**
     * Maps class id to class name. This is the caller's own map object, so removals here change
     * the caller's map.
     */
    private TreeMap<String,String> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the keys of data in ascending key order, and position i shows claids.get(i). For
     * example, the keys "12" and "3" compare as strings, so "12" comes first.
     */
    private List<String> claids;

    public ConfirmClassAdapter(TreeMap<String, String> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        claids = new ArrayList<>();

        // A null map leaves claids empty, so getItemCount reports zero rows.
        if (null != data){
            Set<Map.Entry<String, String>> entries = data.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                claids.add(entry.getKey());
            }
        }
    }


    @Override
    public int getItemCount() {
        return null == claids ? 0 : claids.size();
    }

    public TreeMap<String,String> getSelectData(){
        return data;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (null == claids || claids.size() <= 0){
            return;
        }
        // The id is captured for the click handler, which removes the entry from data by key
        // rather than by position.
        final String claid = claids.get(position);

        holder.mTvClassName.setText(data.get(claid));
        holder.mTvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the bound position goes stale once earlier rows are removed
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                claids.remove(currentPosition);
                data.remove(claid);
                // notifyItemRemoved shifts the rows below up and keeps their holders. That is why
                // the handler reads the live adapter position.
                notifyItemRemoved(currentPosition);
            }
        });
    }

    @Override
    public ConfirmClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_class_name, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_remove)
        TextView mTvRemove;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
