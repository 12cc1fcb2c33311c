/*
 * Shows a list of strings in a RecyclerView, one item_collage_suitable_crowd row per entry,
 * writing each string into the row's tv_suitable_crowd text view.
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

public class CollageCourseSuitableCrowdAdapter extends RecyclerView.Adapter<CollageCourseSuitableCrowdAdapter.CollageCourseSuitableCrowdAdapterHolder>{

    private LayoutInflater mInflater;

    private Context mContext;

    private List<String> mDataList;

    /**
     * Keeps the given list itself rather than a copy of it. getItemCount and binding read it live,
     * so later changes appear once the adapter is notified. The list must not be null, since
     * getItemCount calls size() on it.
     */
    public CollageCourseSuitableCrowdAdapter(Context context, List<String> list){
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDataList = list;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(CollageCourseSuitableCrowdAdapterHolder holder, int position) {

        // An empty entry clears the text, so a recycled holder does not keep the previous row's text.
        if(!StringUtils.isEmptyString(mDataList.get(position))){
            holder.crowdText.setText(mDataList.get(position));
        } else {
            holder.crowdText.setText("");
        }
    }

    @Override
    public CollageCourseSuitableCrowdAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollageCourseSuitableCrowdAdapterHolder(mInflater.inflate(R.layout.item_collage_suitable_crowd, parent, false));
    }

    class CollageCourseSuitableCrowdAdapterHolder extends RecyclerView.ViewHolder {

        TextView crowdText;

        public CollageCourseSuitableCrowdAdapterHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text on the cached view.
            crowdText = (TextView) itemView.findViewById(R.id.tv_suitable_crowd);
        }
    }

}
