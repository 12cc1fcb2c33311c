/*
 * Binds one growth-record detail entry into its row views and exposes three of those views to
 * callers. setUpView first derives text and flags from the bean: lesson-hour strings with HTML
 * colour markup, a course label, and whether deletion is allowed, based on the bean and the
 * signed-in user from UserRepository. It then looks up each row view and sets its text and
 * visibility from those results. The reply, delete and improve views are only stored during
 * setUpView, so their getters return null until the first bind. Replies appear in a nested list
 * whose adapter shares the holder's own reply list, which is refilled on each bind.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {


    /**
     * Looked up lazily on the first bind and kept afterwards, so its divider and adapter are
     * configured once per holder rather than on every bind.
     */
    RecyclerView replyRecycler;

    RelativeLayout replyLayout;

    TextView deleteView;

    RelativeLayout improveLayout;

    /**
     * "00" lets the delete view show, subject to the checks made when the row is bound; any other
     * value hides it.
     */
    private String deleteFlg = "00";
    /**
     * This same list instance is handed to mReplyAdapter in the constructor, so it must be cleared
     * and refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private String hideFlg = "00";
    private ReplyListAdapter mReplyAdapter;
    private Context context;

    public AttendanceViewHolder(Context context, View layoutView) {
        super(layoutView);
        this.context = context;
        mReplyDatas = new ArrayList<>();
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);
    }

    /**
     * Like getDeleteView and getImproveView, this returns null until setUpView has run once,
     * because the field is only assigned there.
     */
    @Override
    public View getClickView() {
        return replyLayout;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    @Override
    public View getImproveView() {
        return improveLayout;
    }

    @Override
    public void setUpView(GrowthRecDetailListBean.GrowthRecDetailBean listBean, int position, int totalSize, MultiTypeAdapter adapter) {
        String expendcnt;
        String remhour;
        StringBuffer attendBuffer = new StringBuffer();
        StringBuffer hourBuffer = new StringBuffer();
        String courseName = "";
        // Reset at the start of every bind so a recycled holder never carries the previous entry's
        // delete permission into this one.
        deleteFlg = "01";
        if(!StringUtils.isEmptyString(listBean.getType())) {
            expendcnt = listBean.getExpendcnt() + "";
            remhour = listBean.getRemhour() + "";
            // Whole numbers lose their decimal part through the int cast: 2.0 becomes "2", while
            // 1.5 fails the %1 test and stays "1.5".
            if(listBean.getExpendcnt()%1 ==0) {
                expendcnt = Integer.toString((int) listBean.getExpendcnt());
            }
            if(listBean.getRemhour()%1 == 0) {
                remhour = Integer.toString((int) listBean.getRemhour());
            }

            // Sign type "01" labels both amounts with the 次 unit and "00" with the 课时 unit; any
            // other value leaves both buffers empty. A remaining count whose text contains "-",
            // such as "-3", gets the second colour instead of the first.
            if (!StringUtils.isEmptyString(listBean.getAttendtypesign())) {
                switch (listBean.getAttendtypesign()) {
                    case "01":
                        attendBuffer.append("扣减课时：" + "<font color='#1797ce'>" + expendcnt + "次</font>");
                        if (remhour.contains("-")) {
                            hourBuffer.append("剩余课时：" + "<font color='#ff2443'>" + remhour + "次</font>");
                        } else {
                            hourBuffer.append("剩余课时：" + "<font color='#1797ce'>" + remhour + "次</font>");
                        }
                        break;
                    case "00":
                        attendBuffer.append("扣减课时：" + "<font color='#1797ce'>" + expendcnt + "课时</font>");
                        if (remhour.contains("-")) {
                            hourBuffer.append("剩余课时：" + "<font color='#ff2443'>" + remhour + "课时</font>");
                        } else {
                            hourBuffer.append("剩余课时：" + "<font color='#1797ce'>" + remhour + "课时</font>");
                        }
                        break;
                    default:
                        break;
                }
            }
            hideFlg = "01";
            // Course label priority: attendtype "04" uses classname. Otherwise a payment package
            // name wins, except the "未缴费" package with no claname, which falls back to classname.
            // Otherwise claname is used. A package name or claname gets the course name appended,
            // so package "A" with course "B" gives "A(B)".
            if ("04".equals(listBean.getAttendtype())) {
                courseName = listBean.getClassname();
            } else if (!StringUtils.isEmptyString(listBean.getPaymentpackagename())) {
                if ("未缴费".equals(listBean.getPaymentpackagename()) && StringUtils.isEmptyString(listBean.getClaname())) {
                    courseName = StringUtils.handleString(listBean.getClassname());
                } else {
                    courseName = listBean.getPaymentpackagename();
                    if (!StringUtils.isEmptyString(listBean.getCoursename())) {
                        courseName += "(" + listBean.getCoursename() + ")";
                    }
                }

            } else {
                if (!StringUtils.isEmptyString(listBean.getClaname())) {
                    courseName = listBean.getClaname();
                    if (!StringUtils.isEmptyString(listBean.getCoursename())) {
                        courseName += "(" + listBean.getCoursename() + ")";
                    }
                }
            }

            // Delete becomes possible ("00") only for an org-identity user who created the entry
            // and whose usestatus is not "03". For sign types "00" and "01" the statusflg must
            // also be "00"; any other sign type is allowed outright. Everyone else keeps "01".
            if (UserRepository.getInstance().isOrgIdenty()) {
                if (!StringUtils.isEmptyString(listBean.getCreauid()) && listBean.getCreauid().equals(UserRepository.getInstance().getUid())) {
                    if ("03".equals(listBean.getUsestatus())) {
                        deleteFlg = "01";
                    } else if ("00".equals(listBean.getAttendtypesign()) || "01".equals(listBean.getAttendtypesign())) {
                        if ("00".equals(listBean.getStatusflg())) {
                            deleteFlg = "00";
                        } else {
                            deleteFlg = "01";
                        }
                    } else {
                        deleteFlg = "00";
                    }
                } else {
                    deleteFlg = "01";
                }
            } else {
                deleteFlg = "01";
            }
        }else if (!StringUtils.isEmptyString(listBean.getPaymentpackagename())) {
            courseName = listBean.getPaymentpackagename();
        } else {
                courseName = StringUtils.handleString(listBean.getClaname());
            }

        ImageView iv_new_record = (ImageView) getView(R.id.iv_new_record);
        TextView tv_read_flg = (TextView) getView(R.id.tv_read_flg);
        View v_vertical_line = getView(R.id.v_vertical_line);
        TextView tv_record_detail_time = (TextView) getView(R.id.tv_record_detail_time);
        TextView tv_record_detail_course = (TextView) getView(R.id.tv_record_detail_course);
        TextView tv_course_name = (TextView) getView(R.id.tv_course_name);
        LinearLayout ll_course_name = (LinearLayout) getView(R.id.ll_course_name);
        TextView tv_detail_recorder = (TextView) getView(R.id.tv_detail_recorder);
        RelativeLayout rl_attend_info = (RelativeLayout) getView(R.id.rl_attend_info);
        TextView tv_attend_status = (TextView) getView(R.id.tv_attend_status);
        TextView tv_remove_flg = (TextView) getView(R.id.tv_remove_flg);
        TextView tv_attend_time = (TextView) getView(R.id.tv_attend_time);
        TextView tv_record_time_tip = (TextView) getView(R.id.tv_record_time_tip);
        TextView tv_attend_type = (TextView) getView(R.id.tv_attend_type);
        TextView tv_residue = (TextView) getView(R.id.tv_residue);
        TextView tv_course_name1 = (TextView) getView(R.id.tv_ttname);
        LinearLayout ll_course_use = (LinearLayout) getView(R.id.ll_course_use);
        LinearLayout ll_record_detail = (LinearLayout) getView(R.id.ll_record_detail);
        TextView tv_record_detail = (TextView) getView(R.id.tv_record_detail);
        TextView tv_postscript = (TextView) getView(R.id.tv_postscript);
        LinearLayout ll_invital_msg = (LinearLayout) getView(R.id.ll_invital_msg);
        TextView tv_out_of_data_tip = (TextView) getView(R.id.tv_out_of_data_tip);
        TextView tv_out_of_data_hour = (TextView) getView(R.id.tv_out_of_data_hour);
        RelativeLayout rl_info = (RelativeLayout) getView(R.id.rl_info);
        // Storing these three views in fields here is what makes the click, delete and improve
        // getters non-null.
        deleteView = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
         improveLayout = (RelativeLayout) getView(R.id.rl_improve);
        LinearLayout ll_reply_hint = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView tv_new_reply = (TextView) getView(R.id.tv_new_reply);
        TextView tv_all_reply = (TextView) getView(R.id.tv_all_reply);

        // The text is set even when the label is empty, so a recycled row never shows the previous
        // entry's course.
        if (!StringUtils.isEmptyString(courseName)) {
            tv_record_detail_course.setText(courseName);
        } else {
            tv_record_detail_course.setText("");
        }

        // Any attendtype other than "02" and "03", null included, shows the third status text.
        String attendtypeTemp = listBean.getAttendtype();
        if ("02".equals(attendtypeTemp)) {
            tv_attend_status.setText("请假");
        } else if ("03".equals(attendtypeTemp)) {
            tv_attend_status.setText("未到");
        } else {
            tv_attend_status.setText("出勤");
        }
        boolean isOverdueFlg = false;
        // The entry counts as overdue only when the compare result is exactly -1. Both dates must
        // be non-empty, or the check is skipped and the entry is not overdue.
        if (!StringUtils.isEmptyString(listBean.getOverdueendtime()) && !StringUtils.isEmptyString(listBean.getLesdate())) {
            int nowTimeBerfore = TimeUtil.getCompareDays(listBean.getOverdueendtime(), listBean.getLesdate());
            if (nowTimeBerfore == -1) {
                isOverdueFlg = true;
            }
        }

        boolean isOrg = UserRepository.getInstance().isOrgIdenty();
        boolean isTeacher = UserRepository.getInstance().isTeacher();

        // The improve action appears only on type "07" entries, and only for users who are org
        // identity or teacher.
        if ("07".equals(listBean.getType())
                && (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isTeacher())) {
            improveLayout.setVisibility(View.VISIBLE);
        } else {
            improveLayout.setVisibility(View.GONE);
        }

        // Done once per holder; later binds reuse the configured recycler.
        if (replyRecycler == null) {
            replyRecycler = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context, replyRecycler, R.drawable.recycler_view_divider_bg_height_5);
            replyRecycler.setAdapter(mReplyAdapter);
        }

        // A null ifread shows the old-record icon and the second background. Any value other than
        // "00" or "01" changes neither, leaving whatever the recycled views last showed.
        if (listBean.getIfread() != null) {
            if ("00".equals(listBean.getIfread())) {//未读
                iv_new_record.setImageResource(R.mipmap.tip_newrecords);
                rl_info.setBackgroundColor(Color.parseColor("#f8f5ff"));
            } else if ("01".equals(listBean.getIfread())) {
                iv_new_record.setImageResource(R.mipmap.tip_oldrecords);
                rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            iv_new_record.setImageResource(R.mipmap.tip_oldrecords);
            rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
        // The read marker needs readflg "01" and a user for whom isNormal is false.
        if ("01".equals(listBean.getReadflg())) {
            if (!UserRepository.getInstance().isNormal()) {
                tv_read_flg.setVisibility(View.VISIBLE);
            } else {
                tv_read_flg.setVisibility(View.GONE);
            }
        } else {
            tv_read_flg.setVisibility(View.GONE);
        }
        // Delete shows only when the permission check above ended at "00", the entry is not
        // revoked (removeflg "00"), and its type is not "07".
        if ("00".equals(deleteFlg) && "00".equals(listBean.getRemoveflg()) && !"07".equals(listBean.getType())) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        replyRecycler.setAdapter(mReplyAdapter);
        // Hides the connector line under the last row: with totalSize 5, only position 4 matches.
        if (position + 1 == totalSize) {
            v_vertical_line.setVisibility(View.GONE);
        } else {
            v_vertical_line.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyString(listBean.getCreatetime())) {
            tv_record_detail_time.setText(TimeUtil.InformationTime(listBean.getCreatetime()));
        }
        // A lesson date without a space is treated like a missing one and hides the time rows. The
        // remaining-hours view is hidden here too, and later code may show it again.
        if (StringUtils.isEmptyString(listBean.getLesdate()) || !listBean.getLesdate().contains(" ")) {
            tv_residue.setVisibility(View.GONE);
            tv_attend_type.setVisibility(View.GONE);
            tv_attend_time.setVisibility(View.GONE);
            tv_record_time_tip.setVisibility(View.GONE);
        } else {
            tv_attend_type.setVisibility(View.VISIBLE);
            tv_attend_time.setVisibility(View.VISIBLE);
            tv_record_time_tip.setVisibility(View.VISIBLE);
            tv_attend_time.setText(listBean.getLesdate());
        }
        // The recorder name falls back from cname to sfsname. The type "07" check only decides
        // which branch supplies that sfsname.
        String sfsname = "";
        if(!StringUtils.isEmptyString(listBean.getType())) {
            if ("07".equals(listBean.getType())&& !StringUtils.isEmptyString(listBean.getSfsname())) {
                sfsname = listBean.getSfsname();
            }
        }
        if (!StringUtils.isEmptyString(listBean.getCname())) {
            tv_detail_recorder.setText("“" + listBean.getCname() + "”");
        }else if(!StringUtils.isEmptyString(sfsname)){
            tv_detail_recorder.setText("“" +sfsname + "”");
        }else if(!StringUtils.isEmptyString(listBean.getSfsname())){
            tv_detail_recorder.setText("“" +listBean.getSfsname() + "”");
        } else {
            tv_detail_recorder.setText("");
        }
        // This visibility is set to GONE again below when the entry turns out to be revoked, so
        // that order must be kept.
        if (!StringUtils.isEmptyString(listBean.getClaname())) {
            ll_course_name.setVisibility(View.VISIBLE);
            tv_course_name.setText(StringUtils.handleString(listBean.getClaname()));
        } else {
            ll_course_name.setVisibility(View.GONE);
        }
        // Any removeflg other than "00", null included, is treated as revoked. The revoke text
        // uses the formatted uptime when present, and the usage container is shown with it while
        // the attendance, status, remaining, invalid-tip and class-name views are hidden.
        if(!"00".equals(listBean.getRemoveflg())) {
            if (!StringUtils.isEmptyString(listBean.getUptime())) {
                tv_remove_flg.setText(TimeUtil.InformationTime(listBean.getUptime()) + "：当前操作已撤销");
            } else {
                tv_remove_flg.setText( "撤销时间：当前操作已撤销");
            }
            tv_course_name1.setVisibility(View.GONE);
            ll_course_use.setVisibility(View.VISIBLE);
            tv_attend_type.setVisibility(View.GONE);
            tv_remove_flg.setVisibility(View.VISIBLE);
            rl_attend_info.setVisibility(View.GONE);
            tv_attend_status.setVisibility(View.GONE);
            tv_residue.setVisibility(View.GONE);
            ll_invital_msg.setVisibility(View.GONE);
            ll_course_name.setVisibility(View.GONE);
        } else{
        // Only sign types "00" and "01" show the usage rows built earlier from attendBuffer and
        // hourBuffer; for other types the buffers are empty anyway.
        if ("00".equals(listBean.getAttendtypesign()) || "01".equals(listBean.getAttendtypesign())) {
            ll_course_use.setVisibility(View.VISIBLE);
            rl_attend_info.setVisibility(View.VISIBLE);
            tv_attend_type.setVisibility(View.VISIBLE);
            tv_attend_type.setText(Html.fromHtml(attendBuffer.toString()));
            // The remaining-hours line is hidden only on an exact double match with 9.9; any other
            // value, negatives included, is shown with its colour markup.
            if (9.9 == listBean.getRemhour()) {
                tv_residue.setVisibility(View.GONE);
            } else {
                tv_residue.setVisibility(View.VISIBLE);
                tv_residue.setText(Html.fromHtml(hourBuffer.toString()));
            }
            tv_remove_flg.setVisibility(View.GONE);
        } else {
            ll_course_use.setVisibility(View.GONE);
        }
            tv_course_name1.setVisibility(View.VISIBLE);
        // The teacher name prefers name over cname; with neither present, the fixed text without
        // markup is shown.
        String name = null;
        if (!StringUtils.isEmptyString(listBean.getName())) {
            name = listBean.getName();
        } else if (!StringUtils.isEmptyString(listBean.getCname())) {
            name = listBean.getCname();
        }
        if (name != null) {
            tv_course_name1.setText(Html.fromHtml("教师教练：" + "<font color='#1797ce'>" + name + "</font>"));
        } else {
            tv_course_name1.setText("教师教练：暂无");
        }
        tv_attend_status.setVisibility(View.VISIBLE);
        if (isOverdueFlg) {//使用日期大于过期时间
            ll_invital_msg.setVisibility(View.VISIBLE);
            // The overdue end time is shown in parentheses. Expired hours appear only for a sign
            // type that CommonUtil.isOnHour accepts and a positive expirehour, labelled 课时 for
            // sign type "00" and 次 otherwise.
            tv_out_of_data_tip.setText("课程已过有效期"
                    + (StringUtils.isEmptyString(listBean.getOverdueendtime()) ? "" : "(" + listBean.getOverdueendtime() + ")") + "，请及时续费");
            String hours = null;
            if (CommonUtil.isOnHour(listBean.getTypesign()) && listBean.getExpirehour() > 0) {
                hours = "过期课时：" + listBean.getExpirehour() + ("00".equals(listBean.getAttendtypesign()) ? "课时" : "次");
            }
            if (hours != null) {
                tv_out_of_data_hour.setText(hours);
                tv_out_of_data_hour.setVisibility(View.VISIBLE);
            } else {
                tv_out_of_data_hour.setVisibility(View.GONE);
            }
        } else if (listBean.getRemhour() <= 0 && CommonUtil.isOnHour(listBean.getTypesign())) {//剩余课时小于等于0
            ll_invital_msg.setVisibility(View.VISIBLE);
            tv_out_of_data_tip.setText("课程已用完或已欠费，请及时续费");
            tv_out_of_data_hour.setVisibility(View.GONE);
        } else {
            ll_invital_msg.setVisibility(View.GONE);
        }

        }

        // Content is shown as plain text, not through Html.fromHtml like the hour lines.
        if (!StringUtils.isEmptyString(listBean.getContent())) {
            ll_record_detail.setVisibility(View.VISIBLE);
            tv_record_detail.setText(listBean.getContent());
        } else {
            ll_record_detail.setVisibility(View.GONE);
        }
        // Three comments with newcount 1 show the total "共3条" together with the new-reply line; a
        // newcount of 0 or less hides only the new-reply line.
        if (listBean.getListcomment() != null && listBean.getListcomment().size() > 0) {//回复
            ll_reply_hint.setVisibility(View.VISIBLE);
            replyRecycler.setVisibility(View.VISIBLE);
            tv_all_reply.setText("共" + listBean.getListcomment().size() + "条");
            if (listBean.getNewcount() > 0) {
                tv_new_reply.setVisibility(View.VISIBLE);
                tv_new_reply.setText("有" + listBean.getNewcount() + "条新回复，");
            } else {
                tv_new_reply.setVisibility(View.GONE);
            }

            // Refilling the shared list in place and then notifying is what lets the nested
            // adapter, created once in the constructor, show this entry's replies.
            mReplyDatas.clear();
            mReplyDatas.addAll(listBean.getListcomment());
            mReplyAdapter.notifyDataSetChanged();

        } else {
            ll_reply_hint.setVisibility(View.GONE);
            replyRecycler.setVisibility(View.GONE);
        }
    }
}
