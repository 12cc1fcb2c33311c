/*
 * Renders face-scan records as rows grouped under date headers, and opens a day-detail screen when
 * a row is tapped. It reads the list it was given without copying it, so the owner's edits appear
 * after a notify call. Each bind sets the header's visibility from the previous record, formats
 * the start and end as a clock-time range, and computes a duration with seconds dropped.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.ResultCallback;
import com.brarerio.android.vgbox.bean.FaceRecordStuResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details.DayFaceRecordDetailsActivity;

import java.util.List;

public class FaceRecordStuAdapter extends RecyclerView.Adapter<FaceRecordStuAdapter.ItemViewHolder> {
    private Context context;
    /**
     * The same instance as the owner's list; getItemCount treats null as empty.
     */
    private List<FaceRecordStuResponse.FaceRecordStuBean> list;
    private ResultCallback<String> callback;

    public FaceRecordStuAdapter(Context context, List<FaceRecordStuResponse.FaceRecordStuBean> list, ResultCallback<String> callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    private void openDayDetails(FaceRecordStuResponse.FaceRecordStuBean data, View view) {
        // substring(0, 10) takes the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss start time; a
        // shorter string throws.
        DayFaceRecordDetailsActivity.start(context, data.starttime.substring(0, 10),
                data.uid, data.orgid, data.systid, data.stname, data.picurl, "02");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        FaceRecordStuResponse.FaceRecordStuBean data = list.get(position);
        // A header shows only on the first row of a run of equal punchdate values: dates A, A, B
        // show headers at positions 0 and 2. Records for one day must therefore be adjacent.
        if (position != 0 && list.get(position - 1).punchdate.equals(list.get(position).punchdate)) {
            holder.llDate.setVisibility(View.GONE);
        } else {
            holder.llDate.setVisibility(View.VISIBLE);
        }
        holder.tvDate.setText(TimeUtil.convertDateToStyle1(data.punchdate));
        holder.tvWeek.setText(TimeUtil.getWeekString(data.punchdate, "yyyy-MM-dd"));
        PicassoUtil.showImageWithDefault(context, data.picurl, holder.ivAvatar, R.mipmap.pre_default_image);
        holder.tvStuName.setText(data.stname);
        holder.tvOrgName.setText(data.oname);
        // Both times are reformatted to HH:mm, and an empty result marks a value that could not be
        // converted.
        String stime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", data.starttime);
        String etime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "HH:mm", data.endtime);
        // A start that cannot be converted blanks the cell. An end is appended only when present
        // and different, so 08:00 and 09:30 become a range while 08:00 and 08:00 show once.
        if (TextUtils.isEmpty(stime)) {
            stime = "";
        } else if (!TextUtils.isEmpty(etime) && !stime.equals(etime)) {
            stime += " 至 " + etime;
        }
        holder.tvTime.setText(stime);
        // The duration stays blank unless both strings parse with the full pattern.
        boolean isLegalDate = TimeUtil.isLegalDate(data.starttime, "yyyy-MM-dd HH:mm:ss")
                && TimeUtil.isLegalDate(data.endtime, "yyyy-MM-dd HH:mm:ss");
        String duration = "";
        if (isLegalDate) {
            // Replacing the last two characters with 00 zeroes the seconds, so 08:15:42 to
            // 09:20:05 is measured as 08:15 to 09:20.
            String startclip = data.starttime.substring(0, data.starttime.length() - 2) + "00";
            String endclip = data.endtime.substring(0, data.endtime.length() - 2) + "00";
            duration = TimeUtil.convertDistanceTimeToStyle1(startclip, endclip);
        }
        holder.tvDuration.setText(duration);
        // A new listener is set on every bind to capture this position's record, since holders are
        // reused for other rows.
        holder.itemView.setOnClickListener(v -> openDayDetails(data, v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.item_face_record_stu, null);
        return new ItemViewHolder(inflate);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_face_record_stu_date)
        LinearLayout llDate;
        @BindView(R.id.tv_item_face_record_stu_day)
        TextView tvDate;
        @BindView(R.id.tv_item_face_record_stu_week)
        TextView tvWeek;
        @BindView(R.id.iv_item_face_record_stu_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_item_face_record_stu_stu_name)
        TextView tvStuName;
        @BindView(R.id.tv_item_face_record_stu_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_item_face_record_stu_time)
        TextView tvTime;
        @BindView(R.id.tv_item_face_record_stu_duration)
        TextView tvDuration;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and the name click handler for this row view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_item_face_record_stu_stu_name)
        public void onClick(View view) {
        }
    }
}
