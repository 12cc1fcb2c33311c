/*
 * Shows a RecyclerView list of an organisation's face-record entries and opens a follow-up screen
 * when a row is tapped. An entry counts as punched when its frid is non-empty. isPunch() drives
 * most branches of onBindViewHolder and openItemDetail: avatar defaults, which texts show, and
 * which screen to launch. Optional group headers appear wherever punch status changes between
 * neighbouring rows. The adapter stores the caller's list itself, so later changes to that list
 * appear once the adapter is notified.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordHelper;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details.DayFaceRecordDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction.HourDeductionActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordOrgAdapter extends RecyclerView.Adapter<FaceRecordOrgAdapter.ItemViewHolder>{
    private List<FaceRecordOrgResponse.FaceRecordOrgBean> list;
    private Context context;
    /**
     * When false, no row ever shows a header.
     */
    private boolean isShowHeader;

    public FaceRecordOrgAdapter(Context context, boolean showHead, List<FaceRecordOrgResponse.FaceRecordOrgBean> list){
        this.context = context;
        isShowHeader = showHead;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_face_record_org, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Recycled holders keep the previous row's state, so each branch below sets visibility
        // explicitly rather than relying on layout defaults.
        FaceRecordOrgResponse.FaceRecordOrgBean itemData = list.get(position);
        // A header goes on the first row and on any row whose punch status differs from the row
        // before. For example, punched, punched, unpunched gives headers at positions 0 and 2,
        // which is one header per group only when the list is ordered by status.
        if (isShowHeader && (position == 0 || isPunch(list.get(position - 1)) != isPunch(itemData))) {
            holder.tvHeader.setText(isPunch(itemData) ? "已刷脸" : "未刷脸");
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setOnClickListener(v -> {
            });
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
        // The default avatar for a punched entry is picked from utype, and for an unpunched entry
        // from type.
        PicassoUtil.showImageWithDefault(context, itemData.picurl, holder.ivAvatar,
                isPunch(itemData) ?
                        FaceRecordHelper.getDefaultAvatarByUtype(itemData.utype) :
                        FaceRecordHelper.getDefaultAvatarByType(itemData.type));
        holder.tvName.setText(itemData.stname);
        // utype "03" and "04" get a coloured label. "02" and every other value hide it.
        if ("02".equals(itemData.utype)) {
            holder.tvUserType.setVisibility(View.GONE);
        } else if ("03".equals(itemData.utype)) {
            holder.tvUserType.setVisibility(View.VISIBLE);
            holder.tvUserType.setText("家人");
            holder.tvUserType.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.tvUserType.setBackgroundResource(R.drawable.bg_stroke_corners_1797ce);
        } else if ("04".equals(itemData.utype)) {
            holder.tvUserType.setVisibility(View.VISIBLE);
            holder.tvUserType.setText("导师");
            holder.tvUserType.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_1115));
            holder.tvUserType.setBackgroundResource(R.drawable.bg_stroke_corners_ff9700);
        } else {
            holder.tvUserType.setVisibility(View.GONE);
        }
        holder.tvClass.setText(itemData.oname);
        // 显示刷脸记录的开始和结束时间
        String stTime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss",
                "HH:mm", itemData.starttime);
        String endTime = TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss",
                "HH:mm", itemData.endtime);
        // The text becomes "start 至 end" when both ends format and differ, just "start" when end
        // is empty or equal to start, and empty when the formatted start is empty.
        if (!TextUtils.isEmpty(stTime)){
            if (!TextUtils.isEmpty(endTime)
                    && !stTime.equals(endTime)){
                stTime = stTime + " 至 "+endTime;
            }
        }else {
            stTime = "";
        }
        holder.tvTime.setText(stTime);
        String duration = "";
        if (TimeUtil.isLegalDate(itemData.starttime, "yyyy-MM-dd HH:mm:ss")
                && TimeUtil.isLegalDate(itemData.endtime, "yyyy-MM-dd HH:mm:ss")) {
            // The last two characters of each end are replaced with "00" so seconds are dropped
            // before the distance is computed. For example, "…08:15:42" becomes "…08:15:00".
            duration = TimeUtil.convertDistanceTimeToStyle1(itemData.starttime.substring(0, itemData.starttime.length() - 2) + "00", itemData.endtime.substring(0, itemData.endtime.length() - 2) + "00");
        }
        holder.tvDuration.setText(duration);

        // The consumption line is filled only for utype "02": a positive expendcnt shows the
        // amount, and zero or less shows the not-deducted text. Other utypes use INVISIBLE rather
        // than GONE, so the slot keeps its space.
        if ("02".equals(itemData.utype)) {// 仅 02 类型显示扣减课时
            if (itemData.expendcnt > 0){
                TextViewUtil.setSpanColorText(new String[]{"扣减课时：", CommonUtil.getDoubleString(itemData.expendcnt)}, new int[]{0xFF333333, 0xFF1696CD}, holder.tvConsume);
            }else {
                CommonUtil.getDoubleString(itemData.expendcnt);
                TextViewUtil.setSpanColorText(new String[]{"未扣减课时"}, new int[]{0xFF999999}, holder.tvConsume);
            }
            holder.tvConsume.setVisibility(View.VISIBLE);
        } else {
            holder.tvConsume.setVisibility(View.INVISIBLE);
        }
        // For unpunched entries the values set above are overridden: duration and consumption are
        // hidden, the arrow is removed, and the time becomes the scheduled date plus the raw
        // starttime and endtime.
        if (isPunch(itemData)) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvDuration.setVisibility(View.INVISIBLE);
            holder.tvConsume.setVisibility(View.INVISIBLE);
            holder.ivArrow.setVisibility(View.GONE);
            holder.tvTime.setText("课程安排：" + TimeUtil.convertDateToStyle2(itemData.exactdate) + " " + itemData.starttime + "-" + itemData.endtime);
            // For unpunched rows the name and label follow type instead of utype. Type "01" shows
            // name and the same label style as utype "04".
            if ("00".equals(itemData.type)) {
                holder.tvName.setText(itemData.stname);
                holder.tvUserType.setVisibility(View.GONE);
            } else if ("01".equals(itemData.type)) {
                holder.tvName.setText(itemData.name);
                holder.tvUserType.setVisibility(View.VISIBLE);
                holder.tvUserType.setText("导师");
                holder.tvUserType.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_1115));
                holder.tvUserType.setBackgroundResource(R.drawable.bg_stroke_corners_ff9700);
            } else {
                holder.tvName.setText(itemData.stname);
                holder.tvUserType.setVisibility(View.GONE);
            }
            // A non-empty class name gets two trailing spaces, while a null or empty claname
            // becomes empty text.
            holder.tvClass.setText(TextUtils.isEmpty(itemData.claname) ? "" : itemData.claname + "  ");
        }
        // The lambda captures this row's item and holder, so a click reads the holder's tvTime and
        // tvDuration text as shown at that moment.
        holder.itemView.setOnClickListener(v -> openItemDetail(itemData, holder, v));
    }

    /**
     * 是否已刷脸（frid 不为空）
     */
    private boolean isPunch(FaceRecordOrgResponse.FaceRecordOrgBean item) {
        // A null entry counts as not punched.
        if (item == null) {
            return false;
        }
        return !TextUtils.isEmpty(item.frid);
    }

    private void openItemDetail(FaceRecordOrgResponse.FaceRecordOrgBean item, ItemViewHolder holder, View v) {
        // Punched entries need a non-empty starttime. Its first ten characters are passed as the
        // day, so starttime must be at least ten characters long.
        if (isPunch(item) && !TextUtils.isEmpty(item.starttime)) {
            if ("02".equals(item.utype)) {
                // Only utype "02" goes to the hour-deduction screen, which also receives the time
                // and duration texts currently shown in the row.
                HourDeductionActivity.start(context, item.starttime.substring(0, 10), item.uid, item.systid,
                        item.stname, item.picurl, item.utype, holder.tvTime.getText().toString(), holder.tvDuration.getText().toString());
            } else {
                // Other punched entries open the day details screen with the current organisation
                // id taken from UserRepository.
                String orgId = UserRepository.getInstance().currentOrgid();
                DayFaceRecordDetailsActivity.start(context, item.starttime.substring(0, 10), item.uid, orgId, item.systid,
                        item.stname, item.picurl, item.utype);
            }
        } else if (!isPunch(item)) {
            if ("00".equals(item.type)) {
                // The single stid is wrapped in a list and serialised as a JSON array; for
                // example, stid "s1" gives ["s1"]. initSignDay joins exactdate and starttime with
                // a space, and status "04" sets the final flag.
                List<String> stidList = new ArrayList<>();
                stidList.add(item.stid);
                String stids = new Gson().toJson(stidList);
                String initSignDay = item.exactdate + " " + item.starttime;
                boolean isSelColse = "04".equals(item.status);
                SinglePunchInActivity.startSinglePunchInActivity(context, stids, initSignDay,
                        item.teaId, item.tname, item.teaPhone, item.ctid, item.courseid, null, isSelColse);
            } else if ("01".equals(item.type)) {
                // This cast requires context to be an Activity. Unpunched entries with any type
                // other than "00" or "01" do nothing on tap.
                FaceRecordHelper.toTeacherDetails((Activity) context, item.tuid, item.name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static inner class whose fields ButterKnife fills when the holder is constructed.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_face_record_org_header)
        TextView tvHeader;
        @BindView(R.id.iv_item_face_record_org_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_item_face_record_org_name)
        TextView tvName;
        @BindView(R.id.tv_item_face_record_org_user_type)
        TextView tvUserType;
        @BindView(R.id.iv_item_face_record_org_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_item_face_record_org_class)
        TextView tvClass;
        @BindView(R.id.tv_item_face_record_org_time)
        TextView tvTime;
        @BindView(R.id.tv_item_face_record_org_duration)
        TextView tvDuration;
        @BindView(R.id.tv_item_face_record_org_consume)
        TextView tvConsume;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
