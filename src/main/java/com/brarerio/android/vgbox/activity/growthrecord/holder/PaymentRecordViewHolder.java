/*
 * Binds one payment entry of a growth-record detail list into a reused row view, looking up each
 * child view by id through getView. setUpView first derives a course title, a send-date label and
 * a delete flag from the bean, then picks a unit word from typesign and fills one of two layouts:
 * the period layout for typesign "00" and "01", or the time layout for "03" and "21" to "24". It
 * also sets the new/old marker, the read flag, the divider and a nested reply list whose adapter
 * shares the holder's mReplyDatas list. Because the row views are reused for other entries, the
 * largess branch restores the labels, colour and row visibility that the other period branch
 * changes.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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

/**
 * Row holder for a payment record; the click and delete views it hands to the base class are only
 * assigned once setUpView has run.
 */
public class PaymentRecordViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {

    /**
     * Looked up and configured on the first setUpView only (vertical layout, divider drawable,
     * mReplyAdapter); it stays null until then.
     */
    RecyclerView replyList;
    /**
     * Reassigned on every bind and returned by getClickView, so that method returns null before
     * the first bind.
     */
    RelativeLayout replyLayout;
    /**
     * Reassigned on every bind and returned by getDeleteView, with the same null-before-bind rule
     * as replyLayout.
     */
    TextView deleteView;
    /**
     * Used for ContextCompat colour lookups and for setting up the reply list.
     */
    private Context context;
    private ReplyListAdapter mReplyAdapter;
    /**
     * The same list instance passed to mReplyAdapter in the constructor; setUpView refills it in
     * place so the adapter sees the new comments.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;

    /**
     * Set to "00" when the entry's creator uid equals the current user's uid and "01" otherwise,
     * but only for entries with a non-empty type; other entries leave the value from the previous
     * bind.
     */
    private String deleteFlg = "00";

    // Labels and colour of the period rows as inflated, taken on the first bind.
    private CharSequence mGiveTip, mPayTypeTip, mEffectiveTip;
    private ColorStateList mGiveColors;

    /**
     * Builds the reply adapter over the still empty mReplyDatas; all view lookups wait until
     * setUpView.
     */
    public PaymentRecordViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        mReplyDatas = new ArrayList<>();
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);
    }

    /**
     * Payment rows offer no improve action, so no view is returned.
     */
    @Override
    public View getImproveView() {
        return null;
    }

    @Override
    public View getClickView() {
        return replyLayout;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    /**
     * Fills every view of the row from data; pos and sum only decide whether the divider shows,
     * and adapter is not used here.
     */
    @Override
    public void setUpView(GrowthRecDetailListBean.GrowthRecDetailBean data, int pos, int sum, MultiTypeAdapter adapter) {
        // An empty string means "not derived"; each view below is only overwritten when its source
        // value is non-empty.
        String course = "";
        String selectTimeStr = "";
        String createTime = "";
        // With a type, the send date comes from lesdate, else createtime, and only if the value
        // contains a space (date plus time); the title prefers paymentpackagename, then claname,
        // then coursename.
        if (!StringUtils.isEmptyString(data.getType())) {
            if (!StringUtils.isEmptyString(data.getLesdate()) && data.getLesdate().contains(" ")) {
                createTime = data.getLesdate();
            } else {
                if (!StringUtils.isEmptyString(data.getCreatetime()) && data.getCreatetime().contains(" ")) {
                    createTime = data.getCreatetime();
                }
            }
            if (!StringUtils.isEmptyString(data.getPaymentpackagename())) {
                course = data.getPaymentpackagename();
            } else {
                if (!StringUtils.isEmptyString(data.getClaname())) {
                    course = data.getClaname();
                } else if (!StringUtils.isEmptyString(data.getCoursename())) {
                    course = data.getCoursename();
                }
            }
            if (data.getCreateuid().equals(UserRepository.getInstance().getUid())) {
                deleteFlg = "00";
            } else {
                deleteFlg = "01";
            }
        } else {
            // Without a type no send date is derived and the title prefers coursename over
            // claname.
            if (!StringUtils.isEmptyString(data.getCoursename())) {
                course = data.getCoursename();
            } else {
                if (!StringUtils.isEmptyString(data.getClaname())) {
                    course = data.getClaname();
                }
            }
        }

        // Unit word appended to the bought and given amounts; always replaced by the switch below.
        String plainSubjectUnit = null;

        ImageView newRecordIcon = (ImageView) getView(R.id.iv_new_record);
        TextView readFlg = (TextView) getView(R.id.tv_read_flg);
        View vvDivider = getView(R.id.v_vertical_line);
        TextView recordTime = (TextView) getView(R.id.tv_record_detail_time);
        TextView recordCourse = (TextView) getView(R.id.tv_record_detail_course);
        TextView detailRecorder = (TextView) getView(R.id.tv_detail_recorder);
        LinearLayout ll_pay_by_period = (LinearLayout) getView(R.id.rl_pay_by_period);
        TextView tv_period_payment_sum = (TextView) getView(R.id.tv_period_payment_sum);
        TextView tv_period_buy_period = (TextView) getView(R.id.tv_period_buy_period);
        TextView tv_period_give_period = (TextView) getView(R.id.tv_period_give_period);
        TextView tv_period_pay_type = (TextView) getView(R.id.tv_period_pay_type);
        TextView tv_period_effective_date = (TextView) getView(R.id.tv_period_effective_date);
        TextView tv_period_end_date = (TextView) getView(R.id.tv_period_end_date);
        TextView tv_period_give_period_tip = (TextView) getView(R.id.tv_period_give_period_tip);
        TextView tv_period_pay_type_tip = (TextView) getView(R.id.tv_period_pay_type_tip);
        TextView tv_period_effective_date_tip = (TextView) getView(R.id.tv_period_effective_date_tip);
        TextView tv_period_end_date_tip = (TextView) getView(R.id.tv_period_end_date_tip);
        // mGiveTip doubles as the "already captured" marker, so the inflated tip texts and
        // give-period colours are read once, before the no-largess branch can overwrite them,
        // letting the largess branch put them back.
        if (mGiveTip == null) {
            mGiveTip = tv_period_give_period_tip.getText();
            mPayTypeTip = tv_period_pay_type_tip.getText();
            mEffectiveTip = tv_period_effective_date_tip.getText();
            mGiveColors = tv_period_give_period.getTextColors();
        }

        LinearLayout ll_pay_by_time = (LinearLayout) getView(R.id.rl_pay_by_time);
        TextView tv_time_payment_sum = (TextView) getView(R.id.tv_time_payment_sum);
        TextView tv_time_buy_period = (TextView) getView(R.id.tv_time_buy_period);
        TextView tv_time_begin_date = (TextView) getView(R.id.tv_time_begin_date);
        TextView tv_time_end_date = (TextView) getView(R.id.tv_time_end_date);
        TextView tv_time_pay_type = (TextView) getView(R.id.tv_time_pay_type);
        TextView tv_time_end_dates = (TextView) getView(R.id.tv_time_end_dates);
        TextView tv_pay_time = (TextView) getView(R.id.tv_pay_time);
        TextView tv_period_agent = (TextView) getView(R.id.tv_period_agent);

        TextView recordTime2 = (TextView) getView(R.id.tv_payment_record_select_time);

        RelativeLayout recordInfo = (RelativeLayout) getView(R.id.rl_info);
        deleteView = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
        LinearLayout llReplyHint = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView tvNewReply = (TextView) getView(R.id.tv_new_reply);
        TextView tvAllReply = (TextView) getView(R.id.tv_all_reply);

        // typesign is concatenated with "" so a null value becomes "null" and, like any unlisted
        // code, takes the default, which uses the same unit as "00".
        switch (data.getTypesign() + "") {
            case "00":
                plainSubjectUnit = "课时";
                break;
            case "01":
                plainSubjectUnit = "次";
                break;
            case "03":
                plainSubjectUnit = "学期";
                break;
            case "21":
                plainSubjectUnit = "天";
                break;
            case "22":
                plainSubjectUnit = "月";
                break;
            case "23":
                plainSubjectUnit = "季度";
                break;
            case "24":
                plainSubjectUnit = "年";
                break;
            default:
                plainSubjectUnit = "课时";
                break;
        }
        // Left untouched when paytime is empty, so a reused row can keep the previous entry's
        // text.
        if (!StringUtils.isEmptyString(data.getPaytime())) {
            tv_pay_time.setText(data.getPaytime());
        }

        // The agent name prefers cname and falls back to ttname; with both empty the old text
        // stays.
        if (!StringUtils.isEmptyString(data.getCname())) {
            tv_period_agent.setText(data.getCname());
        } else {
            if (!StringUtils.isEmptyString(data.getTtname())) {
                tv_period_agent.setText(data.getTtname());
            }
        }
        // Codes "00" and "01" use the period layout and hide the time layout.
        if ("00".equals(data.getTypesign()) || "01".equals(data.getTypesign())) {
            ll_pay_by_period.setVisibility(View.VISIBLE);
            ll_pay_by_time.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(data.getActualmoney())) {
                tv_period_payment_sum.setText("¥" + data.getActualmoney());
            }
            if (!StringUtils.isEmptyString(data.getAllhour())) {
                tv_period_buy_period.setText(data.getAllhour() + plainSubjectUnit);
            }
            // With a largess value the four tip/value rows keep their inflated meaning: the
            // captured tips and colour are restored and the end-date row is shown again, undoing
            // the relabelling of the other branch on a reused row.
            if (!StringUtils.isEmptyString(data.getAlllargess())) {
                tv_period_end_date_tip.setVisibility(View.VISIBLE);
                tv_period_end_date.setVisibility(View.VISIBLE);
                tv_period_give_period_tip.setText(mGiveTip);
                tv_period_pay_type_tip.setText(mPayTypeTip);
                tv_period_effective_date_tip.setText(mEffectiveTip);
                tv_period_give_period.setTextColor(mGiveColors);

                tv_period_give_period.setText(data.getAlllargess() + plainSubjectUnit);
                // Codes "01", "02" and "03" map to their own labels; any other non-empty code
                // shows the fourth label, and an empty code shows the placeholder in a second
                // colour.
                if (!StringUtils.isEmptyString(data.getPmethod())) {
                    tv_period_pay_type.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                    String method = data.getPmethod();
                    String payType = "";
                    if (method.equals("01")) {
                        payType = "现金";
                    } else if (method.equals("02")) {
                        payType = "刷卡";
                    } else if (method.equals("03")) {
                        payType = "微信";
                    } else {
                        payType = "支付宝";
                    }
                    tv_period_pay_type.setText(payType);
                } else {
                    tv_period_pay_type.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_103));
                    tv_period_pay_type.setText("暂无");
                }
                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    tv_period_effective_date.setText(data.getEndtime());
                } else {
                    tv_period_effective_date.setText("暂无");
                }
                // The day count is the value TimeUtil.getCompareDays returns for endtime against
                // today's yyyy-MM-dd string, clamped: -3 shows 0, 0 shows 1, 5 shows 5; here a
                // unit word follows the number.
                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    long endTimeDate = TimeUtil.getCompareDays(data.getEndtime(),
                            TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                    if (endTimeDate < 0) {
                        endTimeDate = 0;
                    } else if (endTimeDate == 0) {
                        endTimeDate = 1;
                    }
                    tv_period_end_date.setText(endTimeDate + "天");
                } else {
                    tv_period_end_date.setText("暂无");
                }
            } else {
                // Without largess the same rows are relabelled: the give row shows the payment
                // method, the pay-type row the end date, the effective-date row the day count, and
                // the end-date row is hidden.
                tv_period_give_period_tip.setText("付款方式：");

                if (!StringUtils.isEmptyString(data.getPmethod())) {
                    tv_period_give_period.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                    String method = data.getPmethod();
                    String payType = "";
                    if (method.equals("01")) {
                        payType = "现金";
                    } else if (method.equals("02")) {
                        payType = "刷卡";
                    } else if (method.equals("03")) {
                        payType = "微信";
                    } else {
                        payType = "支付宝";
                    }
                    tv_period_give_period.setText(payType);
                } else {
                    tv_period_give_period.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_103));
                    tv_period_give_period.setText("暂无");
                }
                tv_period_pay_type_tip.setText("有效期至：");
                // If endtime is empty, tv_period_pay_type keeps the text it had before.
                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    tv_period_pay_type.setText(data.getEndtime());
                }

                tv_period_effective_date_tip.setText("到期天数：");
                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    long endTimeDate = TimeUtil.getCompareDays(data.getEndtime(),
                            TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                    if (endTimeDate < 0) {
                        endTimeDate = 0;
                    } else if (endTimeDate == 0) {
                        endTimeDate = 1;
                    }
                    // Same clamp as above (negative to 0, zero to 1), but the count is shown
                    // without a unit suffix.
                    tv_period_effective_date.setText(endTimeDate + "");
                } else {
                    tv_period_effective_date.setText("暂无");
                }
                tv_period_end_date_tip.setVisibility(View.GONE);
                tv_period_end_date.setVisibility(View.GONE);
            }

        } else if ("03".equals(data.getTypesign())) {
            // Code "03" uses the time layout with the period layout hidden; amount, bought amount
            // and dates are only set when present.
            ll_pay_by_period.setVisibility(View.GONE);
            ll_pay_by_time.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmptyString(data.getActualmoney())) {
                tv_time_payment_sum.setText("¥" + data.getActualmoney());
            }
            if (!StringUtils.isEmptyString(data.getAllhour())) {
                tv_time_buy_period.setText(data.getAllhour() + plainSubjectUnit);
            }
            if (!StringUtils.isEmptyString(data.getStarttime())) {
                tv_time_begin_date.setText(data.getStarttime());
            }
            if (!StringUtils.isEmptyString(data.getEndtime())) {
                tv_time_end_date.setText(data.getEndtime());
            }
            // Same mapping as in the period layout: "01"/"02"/"03" get their labels, any other
            // non-empty code the fourth, empty the placeholder.
            if (!StringUtils.isEmptyString(data.getPmethod())) {
                String method = data.getPmethod();
                String payType = "";
                if (method.equals("01")) {
                    payType = "现金";
                } else if (method.equals("02")) {
                    payType = "刷卡";
                } else if (method.equals("03")) {
                    payType = "微信";
                } else {
                    payType = "支付宝";
                }
                tv_time_pay_type.setText(payType);
            } else {
                tv_time_pay_type.setText("暂无");
            }
            // Day count clamped as elsewhere (negative to 0, zero to 1); with no endtime the
            // previous text stays.
            if (!StringUtils.isEmptyString(data.getEndtime())) {
                long endTimeDate = TimeUtil.getCompareDays(data.getEndtime(),
                        TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                if (endTimeDate < 0) {
                    endTimeDate = 0;
                } else if(endTimeDate == 0) {
                    endTimeDate = 1;
                }
                tv_time_end_dates.setText(endTimeDate + "");
            }
        } else if ("21".equals(data.getTypesign()) ||
                "22".equals(data.getTypesign()) ||
                "23".equals(data.getTypesign()) ||
                "24".equals(data.getTypesign())) {
            // Fills the time layout exactly as the "03" branch; only plainSubjectUnit differs. A
            // typesign outside all listed codes leaves both layouts with their previous visibility
            // and contents.
            ll_pay_by_period.setVisibility(View.GONE);
            ll_pay_by_time.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmptyString(data.getActualmoney())) {
                tv_time_payment_sum.setText("¥" + data.getActualmoney());
            }
            if (!StringUtils.isEmptyString(data.getAllhour())) {
                tv_time_buy_period.setText(data.getAllhour() + plainSubjectUnit);
            }
            if (!StringUtils.isEmptyString(data.getStarttime())) {
                tv_time_begin_date.setText(data.getStarttime());
            }
            if (!StringUtils.isEmptyString(data.getEndtime())) {
                tv_time_end_date.setText(data.getEndtime());
            }
            if (!StringUtils.isEmptyString(data.getPmethod())) {
                String method = data.getPmethod();
                String payType = "";
                if (method.equals("01")) {
                    payType = "现金";
                } else if (method.equals("02")) {
                    payType = "刷卡";
                } else if (method.equals("03")) {
                    payType = "微信";
                } else {
                    payType = "支付宝";
                }
                tv_time_pay_type.setText(payType);
            } else {
                tv_time_pay_type.setText("暂无");
            }
            if (!StringUtils.isEmptyString(data.getEndtime())) {
                long endTimeDate = TimeUtil.getCompareDays(data.getEndtime(),
                        TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                if (endTimeDate < 0) {
                    endTimeDate = 0;
                } else if(endTimeDate == 0) {
                    endTimeDate = 1;
                }
                tv_time_end_dates.setText(endTimeDate + "");
            }
        }

        // The reply list is found and set up once per holder; the null check keeps later binds
        // from adding the divider decoration again.
        if (replyList == null) {
            replyList = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context, replyList, R.drawable.recycler_view_divider_bg_height_5);
            replyList.setAdapter(mReplyAdapter);
        }
        // "00" shows the new-record icon on a warm background; "01" or null shows the old-record
        // icon on grey; any other value leaves the previous icon and background.
        if (data.getIfread() != null) {
            if ("00".equals(data.getIfread())) {
                newRecordIcon.setImageResource(R.mipmap.tip_newrecords);
                recordInfo.setBackgroundColor(Color.parseColor("#fff7eb"));
            } else if ("01".equals(data.getIfread())) {
                newRecordIcon.setImageResource(R.mipmap.tip_oldrecords);
                recordInfo.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            newRecordIcon.setImageResource(R.mipmap.tip_oldrecords);
            recordInfo.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        // The read flag shows only for "01" entries and only when the current user is not a normal
        // user.
        if ("01".equals(data.getReadflg()) && !UserRepository.getInstance().isNormal()) {
            readFlg.setVisibility(View.VISIBLE);
        } else {
            readFlg.setVisibility(View.GONE);
        }
        // Sets the same adapter again on every bind, including the first one where the block above
        // already set it.
        replyList.setAdapter(mReplyAdapter);
        // The last row hides its vertical divider: with sum 5, pos 4 hides it and pos 0 to 3 show
        // it.
        if (pos + 1 == sum) {
            vvDivider.setVisibility(View.GONE);
        } else {
            vvDivider.setVisibility(View.VISIBLE);
        }
        // The first time label always uses createtime, formatted by TimeUtil.InformationTime,
        // whatever source fed createTime.
        if (!StringUtils.isEmptyString(data.getCreatetime())) {

            recordTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        }

        // A 16-character value such as yyyy-MM-dd HH:mm gets ":00" appended, then only the text
        // before the first space is kept and reformatted as yyyy-MM-dd before being wrapped in the
        // send label.
        if (!StringUtils.isEmptyString(createTime)) {
            String selectTime = createTime;
            if (selectTime.length() == 16) {
                selectTime += ":00";
            }
            selectTime = selectTime.split(" ")[0];
            selectTime = TimeUtil.getDateWithString(selectTime, "yyyy-MM-dd");
            selectTimeStr = "(" + selectTime + "发送)";
        }
        if (!StringUtils.isEmptyString(selectTimeStr)) {
            recordTime2.setText(selectTimeStr);
        }
        if (!StringUtils.isEmptyString(course)) {
            recordCourse.setText(course);
        }
        // The recorder name is wrapped in curly quotation marks; an empty ttname leaves the old
        // text.
        if (!StringUtils.isEmptyString(data.getTtname())) {
            detailRecorder.setText("“" + data.getTtname() + "”");
        }

        //回复列表为空时，隐藏回复列表
        if (data.getListcomment() != null && data.getListcomment().size() > 0) {
            llReplyHint.setVisibility(View.VISIBLE);
            replyList.setVisibility(View.VISIBLE);

            // The total is the full size of listcomment, while the new-reply text depends only on
            // newcount.
            tvAllReply.setText("共" + data.getListcomment().size() + "条");
            int count = data.getNewcount();
            if (count > 0) {
                tvNewReply.setVisibility(View.VISIBLE);
                // With newcount 3 the hint reads as three new replies; a count of zero or less
                // hides the hint.
                tvNewReply.setText("有" + count + "条新回复，");
            } else {
                tvNewReply.setVisibility(View.GONE);
            }

            // Clearing and refilling the shared list, then notifying, updates the adapter without
            // creating a new list or adapter.
            mReplyDatas.clear();
            mReplyDatas.addAll(data.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        } else {
            // mReplyDatas still holds the previous entry's comments, but the list view is hidden
            // so they are not shown.
            llReplyHint.setVisibility(View.GONE);
            replyList.setVisibility(View.GONE);
        }
    }
}
