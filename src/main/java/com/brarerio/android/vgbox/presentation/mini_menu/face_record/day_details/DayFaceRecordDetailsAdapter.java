/*
 * Binds the face scan list held by the activity to rows that show the scan picture, time,
 * temperature and place. The list is the same instance the activity fills, so the adapter only
 * reads it and relies on the activity to report changes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DayFaceRecordDetailsResponse;

import java.util.List;

/**
 * One row per face scan of the day: the scan picture, the time, the temperature and the place.
 */
public class DayFaceRecordDetailsAdapter extends RecyclerView.Adapter<DayFaceRecordDetailsAdapter.ItemViewHolder> {
    private Context context;
    private List<DayFaceRecordDetailsResponse.Data> list;

    public DayFaceRecordDetailsAdapter(Context context, List<DayFaceRecordDetailsResponse.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root view gets no layout params from the
        // RecyclerView when it is inflated.
        return new ItemViewHolder(View.inflate(context, R.layout.item_day_face_record_details, null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DayFaceRecordDetailsResponse.Data data = list.get(position);
        // The picture URL is passed together with a default image resource for the picture cell.
        PicassoUtil.showImageWithDefault(context, data.picture_url, holder.ivPicture, R.mipmap.pre_default_image);
        // Keeps only hour and minute, so a punch time of 08:30:15 shows as 08:30.
        String time = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", data.punchtime);
        // If the conversion gives empty text, the raw punchtime is shown instead.
        holder.tvTime.setText(TextUtils.isEmpty(time) ? data.punchtime : time);
        // The degree sign is added only when a value is present; an empty or null temperature
        // leaves the cell blank.
        holder.tvTemperature.setText(TextUtils.isEmpty(data.temperature) ? "" : data.temperature + "℃");
        // A null or empty address becomes empty text.
        holder.tvAddress.setText(TextUtils.isEmpty(data.address) ? "" : data.address);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTime;
        TextView tvTemperature;
        TextView tvAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_item_day_face_record_picture);
            tvTime = itemView.findViewById(R.id.tv_item_day_face_record_time);
            tvTemperature = itemView.findViewById(R.id.tv_item_day_face_record_temperature);
            tvAddress = itemView.findViewById(R.id.tv_item_day_face_record_address);
        }
    }
}
