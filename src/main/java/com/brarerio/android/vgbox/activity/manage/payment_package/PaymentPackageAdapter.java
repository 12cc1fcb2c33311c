/*
 * Binds a student's course packages into a RecyclerView and keeps one checked row. Each row shows
 * the package text, remaining amount with its unit, and expiry date, coloured by whether this
 * adapter holds valid packages. The checked row is checkPos. setSelect can seed it with a payment
 * id that is matched while rows bind, or a tap on a row can move it. Each change, and each rebind
 * of the checked row, calls the listener's onSelectCourse with this adapter's isEffective flag.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * 课程包列表适配器
 */
public class PaymentPackageAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list reference, so getItemCount follows any changes the caller makes
     * before notifying.
     */
    private List<StuCoursePkgResponse.CoursePkgBean> dataBeans;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 means nothing is checked; the constructor and clearSelect set this value.
     */
    private int checkPos;
    private boolean isEffective;
    private OnClickListener clickListener;
    /**
     * Set by setSelect; while non-null, binding the row with this payment id makes that row the
     * checked one.
     */
    private String paymentid;
    private String selectId;
    private String selectOrgCourse;

    public PaymentPackageAdapter(Context context, List<StuCoursePkgResponse.CoursePkgBean> dataBeans, boolean isEffective) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.isEffective = isEffective;
        inflater = LayoutInflater.from(context);
        checkPos = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_payment_package, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Null or unlisted codes fall to the final else label, so the first value assigned is always
     * replaced.
     */
    private String chargeMode(StuCoursePkgResponse.CoursePkgBean cplDetail) {
        String s = "按次数";
        String typeSign = cplDetail.getTypesign();
        if ("00".equals(typeSign)) {
            s = "按课时";
        } else if ("01".equals(typeSign)) {
            s = "按次数";
        } else if ("03".equals(typeSign)) {
            s = "按学期";
        } else if ("05".equals(typeSign)) {
            s = "按期";
        }else if ("04".equals(typeSign)) {
            s = "按课时（次）";
        }else if ("22".equals(typeSign)) {
            s = "按月";
        }else if ("23".equals(typeSign)) {
            s = "按季度";
        }else if ("24".equals(typeSign)) {
            s = "按年";
        } else {
            s = "按天";
        }
        return s;
    }

    /**
     * Joins the charge mode, course name and pay time with "/", skipping empty parts, so an empty
     * course name gives just mode and pay time.
     */
    private String getTextInfo(StuCoursePkgResponse.CoursePkgBean cplDetail) {
        StringBuffer sb = new StringBuffer();
        sb.append(chargeMode(cplDetail));
        String cilName = cplDetail.getCilname();
        if (!StringUtils.isEmptyString(cilName)) {
            sb.append("/" + cilName);
        }
        String tel = cplDetail.getPaytime();
        cplDetail.getBackupCode();
        if (!StringUtils.isEmptyString(tel)) {
            sb.append("/" + tel);
        }
        return sb.toString();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StuCoursePkgResponse.CoursePkgBean bean = dataBeans.get(position);
        if (bean == null) {
            return;
        }
        // The match happens only during binding, so a payment id set by setSelect takes effect on
        // the next refresh.
        if (bean != null && paymentid != null && paymentid.equals(bean.getPaymentid())) {
            checkPos = position;
        }

        viewHolder.infoText.setText(bean.getPkgTextInfo());
        if (isEffective) {
            viewHolder.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
        } else {
            viewHolder.infoText.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));

        }
        // Shows "0" when the value is null or empty, followed by the unit for the package's type.
        String lasthour = TextUtils.isEmpty(bean.getLasthour())?"0":bean.getLasthour();
        viewHolder.remainingHours.setVisibility(View.VISIBLE);
        viewHolder.remainingHours.setText("剩余课时：" + lasthour+bean.getTypeSignUnit());

        if (!StringUtils.isEmptyString(bean.getEndtime())) {
            viewHolder.expiryDate.setText("有效期至:" + bean.getEndtime());
        } else {
            viewHolder.expiryDate.setText("有效期至：暂无");
        }

        viewHolder.coursePkgName.setVisibility(View.GONE);

        // Fires every time the checked row binds, for example on each notifyDataSetChanged, not
        // only when the check first moves.
        if (position == checkPos) {
            viewHolder.selectedIcon.setSelected(true);
            clickListener.onSelectCourse(isEffective);
        } else {
            viewHolder.selectedIcon.setSelected(false);
        }

        // Tapping the checked row does nothing, so a row cannot be unchecked by tapping.
        viewHolder.checkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPos != position) {
                    checkPos = position;
                    // Must be cleared: otherwise the next bind of the preselected row would set
                    // checkPos back to it and undo the tap.
                    paymentid = null;
                    selectOrgCourse = null;
                    clickListener.onSelectCourse(isEffective);
                    notifyDataSetChanged();
                }
            }
        });

        // Same selection steps as the check box area, but only when a listener is set.
        viewHolder.payInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if (checkPos != position) {
                        checkPos = position;
                        paymentid = null;
                        selectOrgCourse = null;
                        clickListener.onSelectCourse(isEffective);
                        notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * setCompoundDrawables draws only with bounds set, so the bounds take the drawable's minimum
     * size. A resId of -1 removes all four drawables.
     */
    private void setDrawable(TextView textView, @DrawableRes int resId) {
        if (textView == null) {
            return;
        }
        if (resId == -1) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView selectedIcon;
        FrameLayout checkContainer;
        TextView infoText;
        LinearLayout payInfoLayout;
        TextView coursePkgName;
        TextView remainingHours;
        TextView expiryDate;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            checkContainer = (FrameLayout) itemView.findViewById(R.id.fl_ck);
            infoText = (TextView) itemView.findViewById(R.id.tv_info);
            payInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_pay_pkg_info);
            coursePkgName = (TextView) itemView.findViewById(R.id.tv_course_pkg_name);
            remainingHours = (TextView) itemView.findViewById(R.id.tv_remaining_hours);
            expiryDate = (TextView) itemView.findViewById(R.id.tv_expiry_date);
        }
    }

    /**
     * Must be set before any checked row binds, since that bind calls the listener directly.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        /**
         * Receives this adapter's isEffective flag so the listener knows which list's row is now
         * checked.
         */
        void onSelectCourse(boolean isEffective);

        void onClickCourseName(boolean isEffective, int pos);

        void onClickDetail(StuCoursePkgResponse.CoursePkgBean coursePkg);
    }

    /**
     * Stores the values without refreshing; call notifyDataSetChanged afterwards for the payment
     * id match to apply.
     */
    public void setSelect(String paymentid,String selectOrgCourse,String selectId) {
        this.paymentid = paymentid;
        this.selectOrgCourse = selectOrgCourse;
        this.selectId = selectId;
    }

    /**
     * Resets the check and refreshes at once, so no row stays selected after this call.
     */
    public void clearSelect(){
        checkPos = -1;
        paymentid = null;
        selectId = null;
        notifyDataSetChanged();
    }
    public int getSelectPos(){
        return checkPos;
    }
}
