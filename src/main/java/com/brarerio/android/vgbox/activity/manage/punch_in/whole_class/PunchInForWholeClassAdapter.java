/*
 * Binds a list of students to a RecyclerView for whole-class punch-in. Each row shows the
 * student's photo and name, a package summary, an attendance label, the hour deduction, the
 * teacher name and the lesson date. Selection is a set of adapter positions. The checkbox
 * listeners, setAllSelect, clearAllSelect and getSelectData all share that set, and every change
 * reports the new count through ItemClickCallBack.onNumChange. Row taps go to
 * ItemClickCallBack.onClick with the position. setOnItemClickCallBack must be called before any
 * checkbox tap, row tap, select-all or clear, because those paths call the callback directly.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.whole_class;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PunchInForWholeClassAdapter extends RecyclerView.Adapter {


    /**
     * The list is held by reference, and getItemCount reads its size on every call.
     */
    private List<PunchInDataResponse.StuListBean> beans;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The logged-in user's teacher name, read once in the constructor. It is shown when a row has
     * no package or its package has an empty teacher name.
     */
    private String defaultTname;


    private ItemClickCallBack onItemClickCallBack;
    /**
     * Holds adapter positions, not student identities. If the list is reordered or changed, the
     * stored indices keep pointing at whatever rows now sit there.
     */
    private Set<Integer> checkedData;

    public PunchInForWholeClassAdapter(List<PunchInDataResponse.StuListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        defaultTname = UserRepository.getInstance().getUserBean().getTeacher().getName();
        checkedData = new HashSet<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_whole_class_stu_list, null);
        return new ViewHolder(view);
    }

    /**
     * Passing -1 removes any compound drawable. Any other id puts that drawable in the end slot of
     * the text.
     */
    private void setDrawable(TextView tvName, @DrawableRes int resId) {
        if (tvName == null) {
            return;
        }
        Drawable coupleLesson;
        if (resId != -1) {
            coupleLesson = ContextCompat.getDrawable(context, resId);
            // setCompoundDrawables draws with the drawable's existing bounds, so without this call
            // the icon would have zero size.
            coupleLesson.setBounds(0, 0, coupleLesson.getMinimumWidth(), coupleLesson.getMinimumHeight());
            //字体后
            tvName.setCompoundDrawables(null, null, coupleLesson, null);
        } else {
            tvName.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // On an empty list the holder keeps whatever it showed before.
        if (beans == null || beans.size() <= 0) {
            return;
        }

        final PunchInDataResponse.StuListBean bean = beans.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        int pkgSize = bean.getPkgSize();
        // The listener is set again on every bind, so a recycled holder toggles the position it
        // currently shows rather than an earlier one.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The ImageView's selected state acts as the check mark. The set is updated to
                // match it, and the new count is reported.
                viewHolder.checkbox.setSelected(!viewHolder.checkbox.isSelected());
                if (viewHolder.checkbox.isSelected()) {
                    checkedData.add(position);
                } else {
                    checkedData.remove(position);
                }
                onItemClickCallBack.onNumChange(checkedData.size());
            }
        });
        // Restores the check mark from the set, because recycled holders carry the previous row's
        // state.
        viewHolder.checkbox.setSelected(checkedData.contains(position));
        // An empty picture URL falls back to a fixed default image.
        if (StringUtils.isEmptyString(bean.getPicurl())) {
            Glide.with(context).load("http://static.app-assets.example/matter/students.png").into(viewHolder.ivHead);
        } else {
            Glide.with(context).load(bean.getPicurl()).into(viewHolder.ivHead);
        }
        viewHolder.tvName.setText(bean.getStname());
        // Rows that cannot punch in get the exclamation icon. Other rows clear it, so a recycled
        // holder does not keep the icon.
        if (bean.canPunchIn()) {
            setDrawable(viewHolder.tvName, -1);
        } else {
            setDrawable(viewHolder.tvName, R.mipmap.icon_exclamatory_mark);
        }
        //包数为1
        if (pkgSize == 1) {
            // pkgSize decides the layout: exactly 1, more than 1, or anything else (0 or
            // negative), which is shown as unpaid.
            viewHolder.tvNum.setVisibility(View.GONE);
            if (bean.getPunchInPkg() != null) {
                // With a single package and an empty stdid, the bean itself is marked attend-only.
                // This change stays on the data object after binding.
                if (StringUtils.isEmptyString(bean.getPunchInPkg().getStdid())) {
                    bean.getPunchInPkg().setAttendOnly(true);
                    viewHolder.tvInfo.setText("仅记录考勤信息,不扣减课时");
                    viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_109));
                    viewHolder.ivIcon.setImageResource(R.mipmap.icon_book);
                } else {
                    String pkgName = bean.getPunchInPkg().getPkgTextInfo();
                    // The course name is added in parentheses only when cilid is empty and a
                    // course name exists. For example, package text "A" with course "B" gives
                    // "A(B)".
                    if (StringUtils.isEmptyString(bean.getPunchInPkg().getCilid()) &&
                            !StringUtils.isEmptyString(bean.getPunchInPkg().getSelectCourseName())) {
                        pkgName = pkgName.concat("(" + bean.getPunchInPkg().getSelectCourseName() + ")");
                    }
                    viewHolder.tvInfo.setText(pkgName);
                    // Remaining hours of zero or less use color 106. A null value, or any positive
                    // value, uses color 104. When lasthour is present it must be numeric for
                    // parseDouble.
                    if (bean.getPunchInPkg().getLasthour() != null &&
                            Double.parseDouble(bean.getPunchInPkg().getLasthour()) <= 0) {
                        viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_106));
                    } else {
                        viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                    }

                    viewHolder.ivIcon.setImageResource(R.mipmap.icon_book);
                }
            } else {
                viewHolder.tvInfo.setText("未缴费");
                viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_106));
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_unpaid);
            }

        } else if (pkgSize > 1) {
            // With several packages and one chosen (stdid set), the course name is appended
            // without parentheses, and tvNum shows the count. For example, pkgSize 3 shows "3".
            if (bean.getPunchInPkg() != null && !StringUtils.isEmptyString(bean.getPunchInPkg().getStdid())) {
                String pkgName = bean.getPunchInPkg().getPkgTextInfo() + StringUtils.handleString(bean.getPunchInPkg().getSelectCourseName());
                viewHolder.tvInfo.setText(pkgName);

                if (bean.getPunchInPkg().getLasthour() != null &&
                        Double.parseDouble(bean.getPunchInPkg().getLasthour()) <= 0) {
                    viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_106));
                } else {
                    viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                }

                viewHolder.ivIcon.setImageResource(R.mipmap.icon_book);
                viewHolder.tvNum.setVisibility(View.VISIBLE);
                viewHolder.tvNum.setText(pkgSize + "");
            } else {
                viewHolder.tvNum.setVisibility(View.GONE);
                // With several packages and none chosen, the attend-only flag shows the
                // attendance-only text. Otherwise the text is the count plus "个已缴费课程", e.g.
                // "2个已缴费课程".
                if (bean.getPunchInPkg() != null && bean.getPunchInPkg().isAttendOnlyFlg()) {
                    viewHolder.tvInfo.setText("仅记录考勤信息,不扣减课时");
                    viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_109));
                    viewHolder.ivIcon.setImageResource(R.mipmap.icon_book);
                } else {
                    viewHolder.tvInfo.setText(pkgSize + "个已缴费课程");
                    viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_106));
                    viewHolder.ivIcon.setImageResource(R.mipmap.icon_book);
                }
            }
        } else {
            viewHolder.tvInfo.setText("未缴费");
            viewHolder.tvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_106));
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_unpaid);
            viewHolder.tvNum.setVisibility(View.GONE);
        }

        // Every field below is either set or reset in both branches, so recycled holders never
        // show another row's attendance data.
        if (bean.getPunchInPkg() != null) {
            PunchInRequestBean pkg = bean.getPunchInPkg();
            String attendType = pkg.getAttendType();
            // attendType "02" shows label_leave and "03" shows label_absence. Any other value,
            // including null, shows label_attendance.
            if ("02".equals(attendType)) {
                viewHolder.ivAttendStatus.setImageResource(R.mipmap.label_leave);
            } else if ("03".equals(attendType)) {
                viewHolder.ivAttendStatus.setImageResource(R.mipmap.label_absence);
            } else {
                viewHolder.ivAttendStatus.setImageResource(R.mipmap.label_attendance);
            }
            // The deduction text appears only when pkgSize > 0 and typesign is "00" or "01". For
            // example, expendcnt 1.5 gives "课时扣减:1.5". In every other case the text is cleared.
            if (pkgSize > 0) {
                if ("00".equals(pkg.getTypesign()) || "01".equals(pkg.getTypesign())) {
                    double expendcnt = pkg.getExpendcnt();
                    String decs = "课时扣减:" + expendcnt;
                    viewHolder.tvConsumeStatus.setText(decs);
                } else {
                    viewHolder.tvConsumeStatus.setText("");
                }
            } else {
                viewHolder.tvConsumeStatus.setText("");
            }
            if (StringUtils.isEmptyString(pkg.gettName())) {
                viewHolder.tvTname.setText(defaultTname);
            } else {
                viewHolder.tvTname.setText(StringUtils.handleString(pkg.gettName()));
            }
            viewHolder.tvPunchInDate.setVisibility(View.VISIBLE);
            viewHolder.tvPunchInDate.setText(pkg.getLesdate());
        } else {
            // Without a package, the attendance label and deduction text are reset, so a recycled
            // holder shows none of another row's state.
            viewHolder.ivAttendStatus.setImageResource(R.mipmap.label_attendance);
            viewHolder.tvConsumeStatus.setText("");
            viewHolder.tvTname.setText(defaultTname);
            viewHolder.tvPunchInDate.setVisibility(View.GONE);
        }

        // Rebound on each bind so the callback receives this row's position.
        viewHolder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCallBack.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickCallBack(ItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Adds every index from 0 to size-1, redraws all rows so their check marks follow the set,
     * then reports the full size. An empty or null list returns before the callback runs.
     */
    public void setAllSelect() {
        if (beans == null || beans.size() == 0) {
            return;
        }
        for (int i = 0; i < beans.size(); i++) {
            checkedData.add(i);
        }
        notifyDataSetChanged();
        onItemClickCallBack.onNumChange(beans.size());
    }

    /**
     * Runs even when the list is empty, and always reports 0.
     */
    public void clearAllSelect() {
        checkedData.clear();
        notifyDataSetChanged();
        onItemClickCallBack.onNumChange(0);
    }

    /**
     * Returns the live set, so changes made by the caller also change the adapter's selection.
     */
    public Set<Integer> getSelectData() {
        return checkedData;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        RelativeLayout rlMain;
        ImageView checkbox;
        RoundCornerImageView ivHead;
        TextView tvName;
        TextView tvInfo;
        TextView tvNum;
        ImageView ivAttendStatus;
        TextView tvConsumeStatus;
        ImageView ivArrow;
        TextView tvTname;//老师名字
        TextView tvPunchInDate;//考勤时间
        ImageView ivIcon;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            checkbox = itemView.findViewById(R.id.checkbox);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivAttendStatus = itemView.findViewById(R.id.iv_attend_status);
            tvConsumeStatus = itemView.findViewById(R.id.tv_consume_status);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            rlMain = itemView.findViewById(R.id.rl_main);
            tvPunchInDate = itemView.findViewById(R.id.tv_punch_in_date);
            tvTname = itemView.findViewById(R.id.tv_tname);

        }
    }

    /**
     * The host implements this to receive row taps and selection counts.
     */
    public interface ItemClickCallBack {

        void onClick(int position);

        void onNumChange(int num);
    }
}
