/*
 * Shows past shared items in a RecyclerView, one item_history row per InformationBean.DataBean.
 * onCreateViewHolder inflates a row and caches its views in a ViewHolder, and if a listener is
 * already set, it routes taps on the edit area to that listener. onBindViewHolder then copies the
 * name, title, organization name and formatted creation time into the row. The list is kept as
 * passed in, so getItemCount always reflects the caller's list.
 */
package com.brarerio.android.vgbox.activity.createshare.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 历史分享记录adapter
 */
public class HisAdapter extends RecyclerView.Adapter<HisAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller changes it directly and must notify the adapter afterwards.
     */
    private List<InformationBean.DataBean> list;

    public HisAdapter(Context context,
                      List<InformationBean.DataBean> informationBeanList) {
        this.context = context;
        this.list = informationBeanList;
    }


    @Override
    public HisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final HisAdapter.ViewHolder holder = new HisAdapter.ViewHolder((LayoutInflater.from(context).inflate(R.layout.item_history, parent, false)));
        // The listener is checked only when a row is created, so it must be set before rows exist;
        // rows made while it is null never get a click handler.
        if (mOnItemClickListener != null) {
            holder.editLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured here, because the
                    // holder is reused for other items as the list scrolls.
                    int layoutPosition = holder.getLayoutPosition();
                    // The edit icon view is passed to the listener, not the tapped layout.
                    mOnItemClickListener.onItemClick(holder.editImageView, layoutPosition);
                }
            });
        }
        return holder;
    }

    /**
     * class  ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView,
                orgNameView,
                teacherNameView,
                timeView,
                editTextView;
        ImageView editImageView;
        LinearLayout editLayoutView;

        /**
         * Looks up each child view once per row, so binding does not search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.info_title);
            orgNameView = (TextView) itemView.findViewById(R.id.tv_org_name);
            teacherNameView = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            editTextView = (TextView) itemView.findViewById(R.id.tv_edit);
            editImageView = (ImageView) itemView.findViewById(R.id.img_edit);
            editLayoutView = (LinearLayout) itemView.findViewById(R.id.ll_edit);
        }
    }

    @Override
    public void onBindViewHolder(HisAdapter.ViewHolder holder, final int position) {
        InformationBean.DataBean dataBean = list.get(position);

        // Empty values clear the text, so a recycled row does not keep the text of the item it
        // showed before.
        if (!StringUtils.isEmptyString(dataBean.getName()))
            holder.teacherNameView.setText(dataBean.getName());
        else
            holder.teacherNameView.setText("");
        if (!StringUtils.isEmptyString(dataBean.getTitle()))
            holder.titleView.setText(dataBean.getTitle());
        else
            holder.titleView.setText("");
        if (!StringUtils.isEmptyString(dataBean.getOname()))
            holder.orgNameView.setText(dataBean.getOname());
        else
            holder.orgNameView.setText("");
        // The raw creation time is converted for display by TimeUtil.InformationTime; only
        // non-empty values reach it.
        if (!StringUtils.isEmptyString(dataBean.getCreatetime()))
            holder.timeView.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
        else
            holder.timeView.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null until setOnItemClickListener is called; onCreateViewHolder reads it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
