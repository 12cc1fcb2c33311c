/*
 * Shows a list of strings in a RecyclerView, one text row for each string. Every row comes from a
 * single layout, and its text view is looked up once per holder and then reused on every bind.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 描述：适用人群
 *
 */

public class SuitableCrowdAdapter extends RecyclerView.Adapter<SuitableCrowdAdapter.SuitableCrowdAdapterHolder> {

    private Context mContext;
    private List<String> mDataList;
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference and read for both the count and the text, so it must not be
     * null.
     */
    public SuitableCrowdAdapter(Context context, List<String> list){
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = list;
    }


    @Override
    public SuitableCrowdAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new SuitableCrowdAdapterHolder(mInflater.inflate(R.layout.item_suitable_crowd,parent,false));
    }

    @Override
    public void onBindViewHolder(SuitableCrowdAdapterHolder holder, int position) {
        // A null or empty entry clears the text, so a reused row does not keep the text it showed before.
        if(!StringUtils.isEmptyString(mDataList.get(position))){
            holder.tvSuitableCrowd.setText(mDataList.get(position));
        } else {
            holder.tvSuitableCrowd.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    class SuitableCrowdAdapterHolder extends RecyclerView.ViewHolder{
        TextView tvSuitableCrowd;
        public SuitableCrowdAdapterHolder(View itemView) {
            super(itemView);
            // The view is found once, when the holder is built, so binding does not search the
            // view tree again.
            tvSuitableCrowd = (TextView)itemView.findViewById(R.id.tv_suitable_crowd);
        }
    }
}
