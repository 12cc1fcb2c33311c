/*
 * Shows students in a RecyclerView for picking who to punch in. Each row shows the student's
 * avatar and name, their paid-package state with lessons left, and the attendance label, lesson
 * deduction, teacher and date of the pending punch-in. Selection is kept as a set of row indexes
 * into the student list. Checkbox taps, setAllSelect and clearAllSelect change that set and then
 * report the new count through ItemClickCallBack.onNumChange, while taps on a row's main layout
 * report its position through onClick. The callback must be set before any selection change or row
 * tap, since it is called without a null check.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.select_students;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PunchInForSelectStuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on each bind and by getItemCount; row positions index straight into this list.
     */
    private List<PunchInDataResponse.StuListBean> beans;
    private ItemClickCallBack onItemClickCallBack;
    private Context context;
    private LayoutInflater inflater;
    private String defaultTname;
    /**
     * Holds indexes into beans, not student objects; getSelectData hands out this same set
     * instance, so callers see later changes.
     */
    private Set<Integer> checkedData;//选中的数据

    public PunchInForSelectStuAdapter(List<PunchInDataResponse.StuListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Teacher name shown on rows whose punch-in package has no teacher name of its own.
        defaultTname = UserRepository.getInstance().getUserBean().getTeacher().getName();
        checkedData = new HashSet<>();
    }

    /**
     * A resId of -1 clears the compound drawables; any other id is placed on the right, with
     * bounds set from its minimum size because setCompoundDrawables draws nothing without bounds.
     */
    private void setDrawable(TextView numText, @DrawableRes int resId) {
        if (numText == null) {
            return;
        }
        if (resId == -1) {//-1 清除右侧图标
            numText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable img = ContextCompat.getDrawable(context, resId);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            numText.setCompoundDrawables(null, null, img, null);
        }

    }

    /**
     * 清除所有的选择
     */
    public void clearAllSelect() {
        checkedData.clear();
        notifyDataSetChanged();
        // Reports zero directly, since the set has just been emptied.
        onItemClickCallBack.onNumChange(0);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 获取选择的结果
     */
    public Set<Integer> getSelectData() {
        return checkedData;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list binds nothing, so the holder keeps whatever it showed before.
        if (beans != null && beans.size() > 0) {
            final PunchInDataResponse.StuListBean bean = beans.get(position);
            final ViewHolder vh = (ViewHolder) holder;
            // A new listener is set on every bind and captures this bind's position, which is the
            // index added to or removed from checkedData.
            vh.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the checkbox's selected state first and then mirrors it into the set,
                    // so the view and the set agree before the count is reported.
                    vh.checkbox.setSelected(!vh.checkbox.isSelected());
                    if (vh.checkbox.isSelected()) {
                        checkedData.add(position);

                    } else {
                        checkedData.remove(position);
                    }
                    onItemClickCallBack.onNumChange(checkedData.size());
                }
            });
            // Holders are recycled, so the checked state is restored from the set on every bind
            // instead of kept on the view.
            vh.checkbox.setSelected(checkedData.contains(position));
            //设置头像
            if (StringUtils.isEmptyString(bean.getPicurl())) {
                // With no picture URL, a fixed default image URL is loaded instead.
                Glide.with(context).load("http://static.example/matter/students.png").asBitmap().into(vh.headImage);
            } else {
                Glide.with(context).load(bean.getPicurl()).asBitmap().into(vh.headImage);
            }

            vh.nameText.setText(bean.getStname());
            // Students who cannot punch in get an icon to the right of their name; the rest get it
            // cleared, which also resets recycled rows.
            if (bean.canPunchIn()) {
                setDrawable(vh.nameText, -1);
            } else {
                setDrawable(vh.nameText, R.mipmap.icon_exclamatory_mark);
            }

            //缴费情况
            int size = bean.getPkgSize();
            // Three cases: no packages shows the unpaid text; packages without a chosen punch-in
            // package show only a count; otherwise the chosen package's details are shown.
            if (size >= 1) {
                if (bean.getPunchInPkg() != null) {
                    // Attend-only packages hide both the package count and the remaining amount.
                    if (bean.getPunchInPkg().isAttendOnlyFlg()) {//仅记录考勤
                        vh.infoText.setText("仅记录考勤信息,不扣减课时");
                        vh.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_1115));
                        vh.numText.setVisibility(View.GONE);
                        vh.lastHourText.setVisibility(View.GONE);
                    } else {
                        vh.lastHourText.setVisibility(View.VISIBLE);
                        String courseName = bean.getPunchInPkg().getSelectCourseName();
                        // The course name is appended in parentheses only when it is non-empty,
                        // e.g. info text plus "(Math)".
                        vh.infoText.setText(bean.getPunchInPkg().getPkgTextInfo() + (!TextUtils.isEmpty(courseName) ? "(" + courseName + ")" : ""));
                        try {
                            // A lasthour of "-1.5" or "0" picks color 112 and "3" picks color 104;
                            // if the text does not parse, the exception is caught and the color is
                            // left as it was before this bind.
                            if (bean.getPunchInPkg().getLasthour() != null && Double.parseDouble(bean.getPunchInPkg().getLasthour()) <= 0) {
                                vh.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                            } else {
                                vh.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Shows how many packages the student has, e.g. "2".
                        if (size > 0) {
                            vh.numText.setVisibility(View.VISIBLE);
                            vh.numText.setText(size + "");
                        } else {
                            vh.numText.setVisibility(View.GONE);
                        }

                        //处理剩余课时
                        PunchInRequestBean punchInRequestBean = bean.getPunchInPkg();
                        String lastHourString = punchInRequestBean.getLasthour();
                        // getTypesign must be non-null here, because equals is called on it; its
                        // value only picks the unit word after the number: 00 lesson hours, 01
                        // times, 04 hours (times), anything else days.
                        if (punchInRequestBean.getTypesign().equals("00")) {
                            // Normalises the value: empty and "0.0" both become "0". Zero or any
                            // value containing "-" is then wrapped in a font tag, so "-2" keeps
                            // its sign and is highlighted.
                            lastHourString = StringUtils.isEmptyString(lastHourString) ? "0" :
                                    (lastHourString.equals("0.0")) ? "0" : lastHourString;

                            if (lastHourString.contains("-") || lastHourString.equals("0")) {
                                lastHourString = "<font color='#FF4443'>" + lastHourString + "</font>";
                            }

                            String remains = "(剩余" + lastHourString + "课时)";
                            // Html.fromHtml is needed so the font tag is rendered as color rather
                            // than shown as text.
                            vh.lastHourText.setText(Html.fromHtml(remains));
                        } else if (punchInRequestBean.getTypesign().equals("01")) {
                            lastHourString = StringUtils.isEmptyString(lastHourString) ? "0" :
                                    (lastHourString.equals("0.0")) ? "0" : lastHourString;

                            if (lastHourString.contains("-") || lastHourString.equals("0")) {
                                lastHourString = "<font color='#FF4443'>" + lastHourString + "</font>";
                            }

                            String remains = "(剩余" + lastHourString + "次)";
                            vh.lastHourText.setText(Html.fromHtml(remains));
                        } else if (punchInRequestBean.getTypesign().equals("04")) {
                            lastHourString = StringUtils.isEmptyString(lastHourString) ? "0" :
                                    (lastHourString.equals("0.0")) ? "0" : lastHourString;

                            if (lastHourString.contains("-") || lastHourString.equals("0")) {
                                lastHourString = "<font color='#FF4443'>" + lastHourString + "</font>";
                            }

                            String remains = "(剩余" + lastHourString + "课时（次）)";
                            vh.lastHourText.setText(Html.fromHtml(remains));
                        } else {
                            // Unlike the other branches, a negative value is clamped to "0" here,
                            // so "-3" is shown as a highlighted 0 days.
                            lastHourString = StringUtils.isEmptyString(lastHourString) ? "0" :
                                    (lastHourString.equals("0.0") || lastHourString.contains("-")) ? "0" : lastHourString;

                            if (lastHourString.equals("0")) {
                                lastHourString = "<font color='#FFFF4443'>" + lastHourString + "</font>";
                            }

                            String remains = "(剩余" + lastHourString + "天)";
                            vh.lastHourText.setText(Html.fromHtml(remains));
                        }
                    }
                } else {
                    vh.numText.setVisibility(View.GONE);
                    // The package count is shown only inside the info text, e.g. "3个已缴费课程".
                    vh.infoText.setText(size + "个已缴费课程");
                    vh.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                    vh.lastHourText.setVisibility(View.GONE);
                }
            } else {
                vh.infoText.setText("未缴费");
                vh.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                vh.numText.setVisibility(View.GONE);
                vh.lastHourText.setVisibility(View.GONE);
            }

            // Independent of the payment block above; it depends only on whether a punch-in
            // package has been chosen.
            if (bean.getPunchInPkg() != null) {
                PunchInRequestBean pe = bean.getPunchInPkg();
                String statusType = pe.getAttendType();//考勤状态
                // The constant is compared against the value, so a null attendance type simply
                // falls through to the attendance label.
                if ("02".equals(statusType)) {//请假
                    vh.attendStatusImage.setImageResource(R.mipmap.label_leave);
                } else if ("03".equals(statusType)) {
                    vh.attendStatusImage.setImageResource(R.mipmap.label_absence);
                } else {
                    vh.attendStatusImage.setImageResource(R.mipmap.label_attendance);
                }

                // The deduction shows expendcnt formatted by CommonUtil, except for attend-only
                // packages or students with no packages, where it is fixed at 0.
                if (size > 0) {
                    double expendcnt = pe.getExpendcnt();
                    if (pe.isAttendOnlyFlg()) {
                        vh.consumeStatusText.setText("课时扣减:0");
                    } else {
                        vh.consumeStatusText.setText("课时扣减:" + CommonUtil.getDoubleString(expendcnt));
                    }
                } else {
                    vh.consumeStatusText.setText("课时扣减:0");
                }
                // Falls back to the logged-in teacher's name from the constructor when the package
                // has no teacher name.
                if (StringUtils.isEmptyString(pe.gettName())) {
                    vh.teacherNameText.setText(defaultTname);
                } else {
                    vh.teacherNameText.setText(StringUtils.handleString(pe.gettName()));
                }
                vh.punchInDateText.setVisibility(View.VISIBLE);
                vh.punchInDateText.setText(pe.getLesdate());
            } else {
                // Without a package the row shows defaults: the attendance label, zero deduction,
                // the default teacher, and no date.
                vh.attendStatusImage.setImageResource(R.mipmap.label_attendance);
                vh.consumeStatusText.setText("课时扣减:0");
                vh.punchInDateText.setVisibility(View.GONE);
                vh.teacherNameText.setText(defaultTname);
            }

            // Row taps pass the bound position to the callback and leave the selection set
            // unchanged.
            vh.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickCallBack.onClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_stu_list, null);
        return new ViewHolder(view);
    }

    /**
     * 全选
     */
    public void setAllSelect() {
        // A null or empty list returns early without notifying the callback.
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Adds every index from 0 to size minus 1; the set ignores duplicates, so calling this
        // again adds nothing new.
        for (int i = 0; i < beans.size(); i++) {
            checkedData.add(i);
        }
        notifyDataSetChanged();
        // The count reported is the list size, not the size of the set.
        onItemClickCallBack.onNumChange(beans.size());
    }

    public void setOnItemClickCallBack(ItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Looks up each row's child views once when the item is inflated, so binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CircleImageView headImage;
        TextView nameText, infoText, numText, lastHourText;//缴费信息显示
        TextView punchInDateText;
        TextView consumeStatusText;
        ImageView attendStatusImage;
        ImageView checkbox;
        RelativeLayout mainLayout;
        ImageView arrowImage;
        TextView teacherNameText;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            headImage = view.findViewById(R.id.iv_head);
            checkbox = view.findViewById(R.id.checkbox);
            nameText = view.findViewById(R.id.tv_name);
            infoText = view.findViewById(R.id.tv_info);
            lastHourText = view.findViewById(R.id.tv_last_hour);
            numText = view.findViewById(R.id.tv_num);
            attendStatusImage = view.findViewById(R.id.iv_attend_status);
            consumeStatusText = view.findViewById(R.id.tv_consume_status);
            arrowImage = view.findViewById(R.id.iv_arrow);
            mainLayout = view.findViewById(R.id.rl_main);
            punchInDateText = view.findViewById(R.id.tv_punch_in_date);
            teacherNameText = view.findViewById(R.id.tv_tname);
        }
    }


    /**
     * onClick receives the tapped row's position; onNumChange receives the number of selected rows
     * after each selection change.
     */
    public interface ItemClickCallBack {
        void onClick(int pos);

        void onNumChange(int num);
    }


}
