/*
 * Renders a student's course cards in a RecyclerView, one row per DataBean, each with a summary
 * (code, remaining amount, balance, validity, classes, status badge) and an expandable detail
 * section. Which rows are expanded is kept in openIndex, a set of adapter positions shared by the
 * toggle click handler, setOpenIndex and onBindViewHolder; a click adds the position and asks for
 * a rebind, and no code here ever removes one. User actions go out through an optional
 * OnClickListener set with setClickListener, and every call site checks it for null first. A
 * typesign of "00" or "01" makes a card count lessons or uses, while other codes make it
 * day-based, which changes labels and which detail rows appear.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StuCourseAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference as given; getItemCount reads its size live, so callers that change it must
     * notify the adapter themselves.
     */
    private List<StuCourseListBean.DataBean> list;
    private Context context;
    /**
     * Positions of expanded rows. Because they are positions and not bean identities, inserting or
     * removing items shifts which cards appear open.
     */
    private Set<Integer> openIndex;
    private OnClickListener onClickListener;
    /**
     * The badge drawables are loaded once in the constructor and shared by all rows; mIvOutOfData
     * swaps among them depending on status and hour.
     */
    private Drawable outOfDataDrawable;
    private Drawable refundDrawable;
    private Drawable oweDrawable;
    private LayoutInflater inflater;
    /**
     * Shown as the class name when a bean has no class list; when this is empty too, the row shows
     * "暂无".
     */
    private String mDefaultClassName;

    /**
     * The list is raw, so its elements must be DataBean instances or the typed read in
     * onBindViewHolder fails with a cast error.
     */
    public StuCourseAdapter(List list, Context context, String defaultClassName) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        openIndex = new HashSet<>();
        outOfDataDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_overtime);
        refundDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_course_card_refund);
        oweDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_label_owe);
        mDefaultClassName = defaultClassName;
    }

    @Override
    public int getItemCount() {
        // list must be non-null; a null list makes this throw.
        return list.size();
    }


    public void getTypeName(String typesign) {
        if (("00".equals(typesign) || "01".equals(typesign) || "05".equals(typesign)) && !"00".equals(typesign)) {
            "05".equals(typesign);
        }
    }

    /**
     * Maps a typesign code to its unit word, e.g. "22" gives "月" and "03" gives "学期". Prefixing ""
     * turns a null code into the text "null", so the switch never throws and falls to the empty
     * default.
     */
    private String handleTypesign(String typesign) {
        switch ("" + typesign) {
            case "00":
                return "课时";
            case "22":
                return "月";
            case "23":
                return "季度";
            case "24":
                return "年";
            case "21":
                return "天";
            case "03":
                return "学期";
            case "01":
                return "次";
            default:
                return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final StuCourseListBean.DataBean bean = list.get(position);
        String typesign = bean.getTypesign();


        // The listener captures position as of this bind. It acts only while the arrow is visible
        // (the row is collapsed): it hides the arrow, records the position, rebinds the row so the
        // details show, then reports onClickItem. Clicking an open row does nothing.
        viewHolder.mFlToggle.setVisibility(View.VISIBLE);
        viewHolder.mFlToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mIvToggle.getVisibility() == View.VISIBLE) {
                    viewHolder.mIvToggle.setVisibility(View.INVISIBLE);
                    openIndex.add(position);
                    notifyItemChanged(position);
                    if (onClickListener != null) {
                        onClickListener.onClickItem(position);
                    }
                }
            }
        });

        String backupCode = bean.getBackupCode();
        if (!TextUtils.isEmpty(backupCode)) {
            viewHolder.mTvCourse.setText(backupCode);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous card's code.
            viewHolder.mTvCourse.setText("");
        }

        // A null typesign counts as a lesson card here, whereas the unit suffix below gives null
        // the day unit.
        boolean isHour = typesign == null || "00".equals(typesign) || "01".equals(typesign) ? true : false;

        // lastHour prefers alllasthour, but when it parses to zero falls back to remhour unparsed.
        // For example, "0.0" shows remhour and "12.5" shows 12.5. Text that is not a number leaves
        // lastHour null, so "暂无" is shown.
        String lastHour = null;
        if (!StringUtil.isEmpty(bean.getAlllasthour())) {
            try {
                double hour = Double.parseDouble(bean.getAlllasthour());
                if (hour == 0) {
                    lastHour = bean.getRemhour();
                } else {
                    lastHour = bean.getAlllasthour();
                }
            } catch (NumberFormatException e) {

            }
        }

        if (!TextUtils.isEmpty(lastHour)) {
            // A negative value is detected by a "-" anywhere in the text. Tracing: "-3" with
            // typesign "22" becomes "0天", and "-3" with "00" stays "-3课时". A null typesign gets
            // "天".
            if (lastHour.contains("-")) {
                // 非课时/次数类型的负数显示为0
                if (!"00".equals(typesign) && !"01".equals(typesign)) {
                    lastHour = "0";
                }
            }
            lastHour += "00".equals(typesign) ? "课时" :
                    "01".equals(typesign) ? "次" : "天";
            viewHolder.mTvLastHour.setText(lastHour);
        } else {
            viewHolder.mTvLastHour.setText("暂无");
        }

        String alllastmoney = bean.getAlllastmoney();
        // Lesson cards show the balance row and the label 剩余课时; day cards hide that row and use
        // 剩余天数. The balance text is written in both branches, so the hidden view still holds this
        // card's value.
        if (isHour) {
            viewHolder.mLlCurrentBalance.setVisibility(View.VISIBLE);
            viewHolder.mTvLastTip.setText("剩余课时");
            if (!TextUtils.isEmpty(alllastmoney)) {
                viewHolder.mTvCurrentBalance.setText("¥ " + alllastmoney);
            } else {
                viewHolder.mTvCurrentBalance.setText("暂无");
            }
        } else {
            viewHolder.mLlCurrentBalance.setVisibility(View.GONE);
            viewHolder.mTvLastTip.setText("剩余天数");
            if (!TextUtils.isEmpty(alllastmoney)) {
                viewHolder.mTvCurrentBalance.setText("¥ " + alllastmoney);
            } else {
                viewHolder.mTvCurrentBalance.setText("暂无");
            }
        }

        String allendtime = bean.getAllendtime();
        if (!TextUtils.isEmpty(allendtime)) {
            viewHolder.mTvEffectiveTime.setText(allendtime);
        } else {
            viewHolder.mTvEffectiveTime.setText("暂无");
        }

        // Names are joined with "、", e.g. ["A","B","C"] becomes "A、B、C" with the count badge "3";
        // the badge shows only for more than one class.
        final List<String> classNames = bean.getClassname();
        if (classNames != null && classNames.size() > 0) {

            // 已结束不能点击
            if ("03".equals(bean.getStatus())) {
                // INVISIBLE keeps the arrow's space so the name does not shift; the click handler
                // below separately refuses status "03".
                viewHolder.mIvClassArrow.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mIvClassArrow.setVisibility(View.VISIBLE);
            }

            StringBuilder sb = new StringBuilder();
            sb.append(classNames.get(0));

            for (int i = 1; i < classNames.size(); i++) {
                sb.append("、").append(classNames.get(i));
            }

            if (classNames.size() > 1) {
                viewHolder.mTvClassNum.setVisibility(View.VISIBLE);
                viewHolder.mTvClassNum.setText("" + classNames.size());
            } else {
                viewHolder.mTvClassNum.setVisibility(View.GONE);
            }
            viewHolder.mTvClassName.setText(sb);

            viewHolder.mLLClasses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read from the bean at click time, alongside the listener check.
                    if (onClickListener != null && !"03".equals(bean.getStatus())) {
                        onClickListener.onClickClassName(position);
                    }
                }
            });
        } else if (!StringUtil.isEmpty(mDefaultClassName)) {
            viewHolder.mIvClassArrow.setVisibility(View.GONE);
            viewHolder.mTvClassName.setText(mDefaultClassName);
            // Both non-list branches remove the click handler so a recycled row cannot keep one
            // bound to an earlier card.
            viewHolder.mLLClasses.setOnClickListener(null);
            viewHolder.mTvClassNum.setVisibility(View.GONE);
        } else {
            // 没有班级不能点击
            viewHolder.mIvClassArrow.setVisibility(View.GONE);
            viewHolder.mTvClassName.setText("暂无");
            viewHolder.mLLClasses.setOnClickListener(null);
            viewHolder.mTvClassNum.setVisibility(View.GONE);
        }


        String status = bean.getStatus();
        String hour = bean.getHour();


        // Badge precedence: refund status "03" wins, then an owing hour or count card, then hour
        // "01" (about to expire), then hour "00" (expired). The refund, about-to-expire and last
        // branches turn the summary text back on.
        if ("03".equals(status)) {
            //已退款
            viewHolder.mIvOutOfData.setVisibility(View.VISIBLE);
            viewHolder.mIvOutOfData.setImageDrawable(refundDrawable);
            setTextGrey(viewHolder, true);
            viewHolder.mIvAboutToExpire.setVisibility(View.GONE);
        } else if ("01".equals(status) && (TextUtils.equals("00", typesign) || TextUtils.equals("01", typesign))) {
            //欠费卡
            viewHolder.mIvOutOfData.setVisibility(View.VISIBLE);
            viewHolder.mIvOutOfData.setImageDrawable(oweDrawable);
            viewHolder.mIvAboutToExpire.setVisibility(View.GONE);
            setTextGrey(viewHolder, false);
        } else if ("01".equals(hour)) {
            //即将过期
            viewHolder.mIvAboutToExpire.setVisibility(View.VISIBLE);
            setTextGrey(viewHolder, true);
            viewHolder.mIvOutOfData.setVisibility(View.GONE);
        } else if ("00".equals(hour)) {
            //过期显示过期，灰化
            viewHolder.mIvAboutToExpire.setVisibility(View.GONE);
            viewHolder.mIvOutOfData.setVisibility(View.VISIBLE);
            viewHolder.mIvOutOfData.setImageDrawable(outOfDataDrawable);
            setTextGrey(viewHolder, false);
        } else {
            viewHolder.mIvAboutToExpire.setVisibility(View.GONE);
            viewHolder.mIvOutOfData.setVisibility(View.GONE);
            setTextGrey(viewHolder, true);
        }

        // Status decides the detail actions: any non-empty status shows the hand-on text and the
        // handoff row, while an empty status shows only the buy button.
        if (openIndex.contains(position)) {
            viewHolder.mIvToggle.setVisibility(View.INVISIBLE);
            viewHolder.mLlDetail.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(bean.getStatus())) {
                //课程卡交接
                viewHolder.mTvBuyCourse.setVisibility(View.GONE);
                viewHolder.mTvHandon.setVisibility(View.VISIBLE);
                viewHolder.mLlHandoff.setVisibility(View.VISIBLE);


                viewHolder.mLlHandoff.setEnabled(true);

                // alllastmoney is parsed after prefixing "", so null becomes "null"; that and any
                // other non-number stay 0. The handoff row is then shown only for a positive
                // amount on a card whose hour is not "00"; e.g. "120.5" with hour "01" shows it,
                // "0" hides it. This overrides the VISIBLE set just above.
                double allmoney = 0;
                try {
                    allmoney = Double.parseDouble("" + alllastmoney);
                } catch (NumberFormatException e) {

                }
                if (allmoney > 0) {
                    if ("00".equals(hour)) {
                        //过期不显示
                        viewHolder.mLlHandoff.setVisibility(View.GONE);
                    } else {
                        viewHolder.mLlHandoff.setVisibility(View.VISIBLE);
                    }
                } else {
                    //剩余金额为0不显示退款
                    viewHolder.mLlHandoff.setVisibility(View.GONE);
                }

                // Both handlers capture this bean, so the listener receives the card itself rather
                // than a position.
                viewHolder.mLlHandoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClickRefund(bean);
                        }
                    }
                });

                viewHolder.mTvHandon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClickHandOn(bean);
                        }
                    }
                });
            } else {
                viewHolder.mTvBuyCourse.setVisibility(View.VISIBLE);
                viewHolder.mTvHandon.setVisibility(View.GONE);
                viewHolder.mLlHandoff.setVisibility(View.GONE);

                viewHolder.mTvBuyCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClickBuyCourse();
                        }
                    }
                });
            }

            // Reads the visibilities decided just above, so it must stay after both branches; the
            // spacer shows only when both actions are visible.
            if (viewHolder.mTvHandon.getVisibility() == View.VISIBLE && viewHolder.mLlHandoff.getVisibility() == View.VISIBLE) {
                viewHolder.marginview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.marginview.setVisibility(View.GONE);
            }

            // Beans without a stdid stop here. The action buttons are already set up, but the
            // payment detail fields below are blanked instead of filled.
            if (bean.getStdid() == null) {
                viewHolder.mTvPayTime.setText("暂无");
                viewHolder.mTvPayMoney.setText("暂无");
                viewHolder.mTvHour.setText("暂无");
                viewHolder.mTvGiveHour.setText("暂无");
                viewHolder.mLlStartTime.setVisibility(View.GONE);
                viewHolder.mLlEndtime.setVisibility(View.GONE);
                viewHolder.mLlPayway.setVisibility(View.GONE);
                viewHolder.mLlDiscount.setVisibility(View.GONE);
                viewHolder.mLlBackup.setVisibility(View.GONE);
                viewHolder.mLlAgent.setVisibility(View.GONE);
                return;
            }
            // From here the fields are filled only for beans with a stdid.
            String paytime = bean.getPaytime();
            if (!TextUtils.isEmpty(paytime)) {
                viewHolder.mTvPayTime.setText(paytime);
            }

            String actualmoney = bean.getActualmoney();
            if (!TextUtils.isEmpty(actualmoney)) {
                viewHolder.mTvPayMoney.setText("¥ " + actualmoney);
            }

            // Lesson cards show total and gift hours, hide the start date and label the end
            // "有效期至". Day cards show a start date when one is present and label the end "结束日期".
            if (isHour) {
                String allhour = bean.getAllhour();
                if (!TextUtils.isEmpty(allhour)) {
                    viewHolder.mTvHour.setText(allhour);
                }
                String curlargess = bean.getCurlargess();
                if (!TextUtils.isEmpty(curlargess)) {
                    viewHolder.mTvGiveHour.setText(curlargess);
                }

                viewHolder.mLlStartTime.setVisibility(View.GONE);
                viewHolder.mTvEndTimeTip.setText("有效期至");
            } else {
                //开始日期
                viewHolder.mLlStartTime.setVisibility(View.VISIBLE);
                String starttime = bean.getStarttime();
                if (!TextUtils.isEmpty(starttime)) {
                    viewHolder.mTvStartTime.setText(starttime);
                    viewHolder.mLlStartTime.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mLlStartTime.setVisibility(View.GONE);
                    viewHolder.mTvStartTime.setText("暂无");
                }

                viewHolder.mTvEndTimeTip.setText("结束日期");
            }

            //结束日期
            String endtime = bean.getEndtime();
            // The end row shows only when endtime is non-empty; otherwise it is hidden and its
            // text reset.
            if (!TextUtils.isEmpty(endtime)) {
                viewHolder.mTvEndTime.setText(endtime);
                viewHolder.mLlEndtime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLlEndtime.setVisibility(View.GONE);
                viewHolder.mTvEndTime.setText("暂无");
            }


            String pmethod = bean.getPmethod();
            if (!TextUtils.isEmpty(pmethod)) {
                viewHolder.mLlPayway.setVisibility(View.VISIBLE);
                // Codes "01", "02" and "03" get their own labels; any other non-empty code gets
                // the last label.
                String paymethodName = pmethod.equals("01") ? "现金" :
                        pmethod.equals("02") ? "刷卡" :
                                pmethod.equals("03") ? "微信" : "支付宝";
                viewHolder.mTvPayMethod.setText(paymethodName);
            } else {
                viewHolder.mLlPayway.setVisibility(View.GONE);
                viewHolder.mTvPayMethod.setText("暂无");
            }

            // The discount row takes its text from the bean's cause field.
            String discount = bean.getCause();
            if (!TextUtils.isEmpty(discount)) {
                viewHolder.mLlDiscount.setVisibility(View.VISIBLE);
                viewHolder.mTvDiscount.setText(discount);
            } else {
                viewHolder.mLlDiscount.setVisibility(View.GONE);
                viewHolder.mTvDiscount.setText("暂无");
            }

            String backup = bean.getBackup();
            if (!TextUtils.isEmpty(backup)) {
                viewHolder.mLlBackup.setVisibility(View.VISIBLE);
                viewHolder.mTvBackup.setText(backup);
            } else {
                viewHolder.mLlBackup.setVisibility(View.GONE);
                viewHolder.mTvBackup.setText("暂无");
            }

            // The agent row takes its text from the bean's name field.
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {
                viewHolder.mLlAgent.setVisibility(View.VISIBLE);
                viewHolder.mTvAgent.setText(name);
            } else {
                viewHolder.mLlAgent.setVisibility(View.GONE);
                viewHolder.mTvAgent.setText("暂无");
            }
        } else {
            // A collapsed row only hides the detail container; its contents are refreshed when the
            // row is next opened.
            viewHolder.mIvToggle.setVisibility(View.VISIBLE);
            viewHolder.mLlDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled state of the three summary texts: true enables them, false disables them,
     * so any colour change depends on the views' disabled-state styling.
     */
    private void setTextGrey(ViewHolder holder, boolean isAbleacle) {
        holder.mTvLastHour.setEnabled(isAbleacle);
        holder.mTvCurrentBalance.setEnabled(isAbleacle);
        holder.mTvEffectiveTime.setEnabled(isAbleacle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_stu_course, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Handlers read this field when clicked, so a listener set after binding still receives later
     * clicks, and null silences them.
     */
    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The constructor binds every annotated field through ButterKnife; the fields are
     * package-private so that binding can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        //课程
        @BindView(R.id.tv_course)
        TextView mTvCourse;
        //剩余课时
        @BindView(R.id.tv_last_hour)
        TextView mTvLastHour;
        @BindView(R.id.ll_hour_left)
        LinearLayout mLlHourLeft;
        //剩余课时或天数
        @BindView(R.id.tv_last_tip)
        TextView mTvLastTip;
        //当前结余金额
        @BindView(R.id.tv_current_balance)
        TextView mTvCurrentBalance;
        //有效期
        @BindView(R.id.tv_effective_time)
        TextView mTvEffectiveTime;
        @BindView(R.id.ll_head)
        LinearLayout mLlHead;
        @BindView(R.id.iv_toggle)
        ImageView mIvToggle;
        @BindView(R.id.fl_toggle)
        FrameLayout mFlToggle;
        @BindView(R.id.tv_pay_time)
        TextView mTvPayTime;
        @BindView(R.id.tv_pay_money)
        TextView mTvPayMoney;
        @BindView(R.id.tv_hour)
        TextView mTvHour;
        @BindView(R.id.tv_give_hour)
        TextView mTvGiveHour;
        @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
        @BindView(R.id.tv_end_time_tip)
        TextView mTvEndTimeTip;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.tv_pay_method)
        TextView mTvPayMethod;
        @BindView(R.id.tv_discount)
        TextView mTvDiscount;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindView(R.id.tv_agent)
        TextView mTvAgent;
        @BindView(R.id.ll_handoff)
        LinearLayout mLlHandoff;
        @BindView(R.id.tv_handon)
        TextView mTvHandon;
        @BindView(R.id.margin_view)
        View marginview;
        @BindView(R.id.ll_detail)
        LinearLayout mLlDetail;
        @BindView(R.id.ll_current_balance)
        LinearLayout mLlCurrentBalance;
        @BindView(R.id.ll_lesson_or_time)
        LinearLayout mLlLessonOrTime;
        @BindView(R.id.iv_out_of_date)
        ImageView mIvOutOfData;
        @BindView(R.id.tv_buy_course)
        TextView mTvBuyCourse;
        @BindView(R.id.iv_about_to_expire)
        ImageView mIvAboutToExpire;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.iv_class_arrow)
        ImageView mIvClassArrow;
        @BindView(R.id.ll_classes)
        RelativeLayout mLLClasses;
        @BindView(R.id.tv_class_num)
        TextView mTvClassNum;
        @BindView(R.id.ll_start_time)
        LinearLayout mLlStartTime;
        @BindView(R.id.ll_end_time)
        LinearLayout mLlEndtime;
        @BindView(R.id.ll_pay_way)
        LinearLayout mLlPayway;
        @BindView(R.id.ll_agent)
        LinearLayout mLlAgent;
        @BindView(R.id.ll_discount)
        LinearLayout mLlDiscount;
        @BindView(R.id.ll_backup)
        LinearLayout mLlBackup;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Adds to the open positions without clearing earlier ones, then refreshes every row; a null
     * or empty list is ignored and triggers no refresh.
     */
    public void setOpenIndex(List<Integer> index) {
        if (index != null && index.size() > 0) {
            openIndex.addAll(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Row and class clicks report a position, refund and hand-on report the bean, and buying a
     * course reports nothing.
     */
    public interface OnClickListener {
        void onClickItem(int position);

        void onClickRefund(StuCourseListBean.DataBean bean);

        void onClickHandOn(StuCourseListBean.DataBean bean);

        void onClickBuyCourse();

        void onClickClassName(int position);
    }
}
