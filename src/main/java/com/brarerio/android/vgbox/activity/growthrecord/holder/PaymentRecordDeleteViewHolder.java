/*
 * Binds one payment record from a growth-record detail list into a recycled list row, and offers
 * the row's reply area and delete label to the adapter. setUpView looks up the row's views and
 * picks a send date and a title from fallback fields. It maps the record's typesign code to a unit
 * label and shows one of two layouts: one by class count or sessions, one by time span. Each
 * layout gets the amount, pay method, expiry date and remaining days. It then sets the read
 * markers, refills the holder's reply list and shows or hides the deletion remark.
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
 * Each holder keeps its own reply adapter and list across binds, so one instance shows replies for
 * whichever record it was last bound to.
 */
public class PaymentRecordDeleteViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean>{

    private Context context;
    private ReplyListAdapter mReplyAdapter;
    /**
     * This list object is passed to mReplyAdapter once and never replaced; binds clear and refill
     * it in place so the adapter keeps seeing the same list.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;

    /**
     * Looked up and given its adapter only on the first bind, then reused for every later bind of
     * this holder.
     */
    RecyclerView replyRecyclerView;

    /**
     * Assigned in setUpView, so getDeleteView returns null until the holder has been bound once.
     */
    TextView deleteView;

    /**
     * Assigned in setUpView like deleteView, so getClickView also returns null before the first
     * bind.
     */
    RelativeLayout clickLayout;

    /**
     * Holds the layout's original texts for the give, pay-type and effective-date labels. The
     * branch without gifted hours overwrites those labels, and the branch with gifted hours puts
     * them back from here.
     */
    private CharSequence[] periodTips;
    /**
     * Original text colours of tv_period_give_period. The branch without gifted hours recolours
     * that view, and the branch with gifted hours restores these colours.
     */
    private ColorStateList giveColors;

    public PaymentRecordDeleteViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        mReplyDatas = new ArrayList<>();
        mReplyAdapter = new ReplyListAdapter(context,mReplyDatas);
    }

    @Override
    public View getClickView() {
        return clickLayout;
    }

    @Override
    public View getImproveView() {
        return null;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    @Override
    public void setUpView(GrowthRecDetailListBean.GrowthRecDetailBean data, int position, int itemCount, MultiTypeAdapter adapter) {

        ImageView ivNewRecord;
        TextView tvReadFlg;//消息阅读状态
        View v_vertical_line;

        TextView tv_record_detail_course;//课程名称
        TextView tv_record_detail_time;//发表时间
        TextView tv_detail_recorder;//发表人

        LinearLayout rl_pay_by_period; //分级收费按课时的容器
        TextView tv_period_payment_sum; //金额
        TextView tv_period_buy_period;   //购买课时
        TextView tv_period_give_period;  //赠送课时
        TextView tv_period_pay_type;     //付款方式
        TextView tv_period_effective_date;//有效日期
        TextView tv_period_end_date;//到期天数

        TextView tv_period_give_period_tip;  //赠送课时提示
        TextView tv_period_pay_type_tip;     //付款方式提示
        TextView tv_period_effective_date_tip;//有效日期提示
        TextView tv_period_end_date_tip;//到期天数提示

        LinearLayout rl_pay_by_time;//按时段收费的容器
        TextView tv_time_payment_sum;//金额
        TextView tv_time_buy_period;//购买课时
        TextView tv_time_begin_date;//起始时间
        TextView tv_time_end_date;//结束时间
        TextView tv_time_pay_type;//付款方式
        TextView tv_time_end_dates;//剩余天数

        TextView tv_pay_time;//付费时间

        TextView tv_period_agent;//代理

        TextView tv_payment_record_select_time;//显示动态时间的标签


        LinearLayout ll_backup; //删除备注容器布局
        TextView tv_backup; //删除备注内容

        RelativeLayout rl_info;//整个界面布局

        LinearLayout ll_reply_hint;
        TextView tv_new_reply;
        TextView tv_all_reply;

        ivNewRecord = (ImageView)getView(R.id.iv_new_record);
        tvReadFlg = (TextView) getView(R.id.tv_read_flg);
        v_vertical_line = getView(R.id.v_vertical_line);

        tv_record_detail_time = (TextView) getView(R.id.tv_record_detail_time);
        tv_record_detail_course = (TextView) getView(R.id.tv_record_detail_course);
        tv_detail_recorder = (TextView) getView(R.id.tv_detail_recorder);
        rl_pay_by_period = (LinearLayout) getView(R.id.rl_pay_by_period);
        tv_period_payment_sum = (TextView) getView(R.id.tv_period_payment_sum);
        tv_period_buy_period = (TextView) getView(R.id.tv_period_buy_period);
        tv_period_give_period = (TextView) getView(R.id.tv_period_give_period);
        tv_period_pay_type = (TextView) getView(R.id.tv_period_pay_type);
        tv_period_effective_date = (TextView) getView(R.id.tv_period_effective_date);
        tv_period_end_date = (TextView) getView(R.id.tv_period_end_date);

        tv_period_give_period_tip = (TextView) getView(R.id.tv_period_give_period_tip);
        tv_period_pay_type_tip = (TextView) getView(R.id.tv_period_pay_type_tip);
        tv_period_effective_date_tip = (TextView) getView(R.id.tv_period_effective_date_tip);
        tv_period_end_date_tip = (TextView) getView(R.id.tv_period_end_date_tip);
        // This runs only on the first bind, before any label text is changed, so the stored texts
        // and colours are the layout defaults and not values left by an earlier record.
        if (periodTips == null) {
            periodTips = new CharSequence[]{tv_period_give_period_tip.getText(), tv_period_pay_type_tip.getText(), tv_period_effective_date_tip.getText()};
            giveColors = tv_period_give_period.getTextColors();
        }

        rl_pay_by_time = (LinearLayout) getView(R.id.rl_pay_by_time);
        tv_time_payment_sum = (TextView) getView(R.id.tv_time_payment_sum);
        tv_time_buy_period = (TextView) getView(R.id.tv_time_buy_period);
        tv_time_begin_date = (TextView) getView(R.id.tv_time_begin_date);
        tv_time_end_date = (TextView) getView(R.id.tv_time_end_date);
        tv_time_pay_type = (TextView) getView(R.id.tv_time_pay_type);
        tv_time_end_dates = (TextView) getView(R.id.tv_time_end_dates);
        tv_pay_time = (TextView) getView(R.id.tv_pay_time);

        tv_period_agent = (TextView) getView(R.id.tv_period_agent);
        deleteView = (TextView) getView(R.id.tv_delete);

        tv_payment_record_select_time = (TextView) getView(R.id.tv_payment_record_select_time);
        ll_backup = (LinearLayout) getView(R.id.ll_backup);
        tv_backup = (TextView) getView(R.id.tv_backup);

        rl_info = (RelativeLayout) getView(R.id.rl_info);
        clickLayout = (RelativeLayout) getView(R.id.rl_reply);
        ll_reply_hint = (LinearLayout) getView(R.id.ll_reply_hint);
        tv_new_reply = (TextView) getView(R.id.tv_new_reply);
        tv_all_reply = (TextView) getView(R.id.tv_all_reply);

        String sendTime;//发送日期
        String consumption;//页面显示的课程名称
        // A non-empty type picks the send time from lesdate, then createtime, using a field only
        // if it contains a space (date plus time). The title comes from package name, then class
        // name, then course name. With no type, sendTime stays empty and the title is the course
        // name, else the class name, else empty.
        if (!StringUtils.isEmptyString(data.getType())) {
            if (!StringUtils.isEmptyString(data.getLesdate()) && data.getLesdate().contains(" ")) {
                sendTime = data.getLesdate();
            } else if (!StringUtils.isEmptyString(data.getCreatetime()) && data.getCreatetime().contains(" ")) {
                sendTime = data.getCreatetime();
            } else {
                sendTime = "";
            }
            if (!StringUtils.isEmptyString(data.getPaymentpackagename())) {
                consumption = data.getPaymentpackagename();
            } else if (!StringUtils.isEmptyString(data.getClaname())) {
                consumption = data.getClaname();
            } else if (!StringUtils.isEmptyString(data.getCoursename())) {
                consumption = data.getCoursename();
            } else {
                consumption = "";
            }
        } else if (!StringUtils.isEmptyString(data.getCoursename())) {
            consumption = data.getCoursename();
            sendTime = "";
        } else if (StringUtils.isEmptyString(data.getClaname())) {
            sendTime = "";
            consumption = "";
        } else {
            consumption = data.getClaname();
            sendTime = "";
        }

        // Appending "" turns a null typesign into the text "null", which reaches the default case,
        // so the switch never gets a null and the unit falls back to class hours.
        String timeFormatter = data.getTypesign()+"";
        switch (timeFormatter) {
            // The unit label is appended to counts below. For example, typesign "22" with allhour
            // "3" shows "3月", and an unknown code "99" with allhour "3" shows "3课时".
            case "00":
                timeFormatter = "课时";
                //按课时
                break;
            case "01":
                timeFormatter = "次";
                //按次
                break;
            case "03":
                timeFormatter = "学期";
                //按学期
                break;
            case "21":
                timeFormatter = "天";
                //按天
                break;
            case "22":
                timeFormatter = "月";
                //按月
                break;
            case "23":
                timeFormatter = "季度";
                //按季度
                break;
            case "24":
                timeFormatter = "年";
                //按年
                break;
            default:
                timeFormatter = "课时";
                break;
        }


        //获取付费时间
        if(!StringUtils.isEmptyString(data.getPaytime())){
            // Other fields below left empty keep whatever text the recycled view last showed.
            tv_pay_time.setText(data.getPaytime());//付费时间
        } else {
            // Cleared here, unlike most fields below, so a recycled row never shows the pay time
            // of a previous record.
            tv_pay_time.setText("");
        }

        //获取代理名称
        if(!StringUtils.isEmptyString(data.getTtname())){
            // The agent label prefers ttname and falls back to cname, which is also shown as the
            // recorder further down.
            tv_period_agent.setText(data.getTtname());
        } else if(!StringUtils.isEmptyString(data.getCname())){
            tv_period_agent.setText(data.getCname());
        } else {
            tv_period_agent.setText("");
        }

        // Codes "00" and "01" use the count layout and the time-span codes use the other one. Any
        // other typesign, including null, changes neither container's visibility, so whatever a
        // recycled row showed before stays.
        if ("00".equals(data.getTypesign()) || "01".equals(data.getTypesign())) {
            rl_pay_by_period.setVisibility(View.VISIBLE);
            rl_pay_by_time.setVisibility(View.GONE);

            //设置为分级收费按课时
            if (!StringUtils.isEmptyString(data.getActualmoney()))
                tv_period_payment_sum.setText("¥" + data.getActualmoney());//金额

            if (!StringUtils.isEmptyString(data.getAllhour()))
                tv_period_buy_period.setText(data.getAllhour() + timeFormatter);//购买课时

            //有赠送课时
            if (!StringUtils.isEmptyString(data.getAlllargess())) {

                // With gifted hours present, the four label rows keep their layout meanings (gift,
                // pay type, valid-until, days left). This block first undoes any relabelling and
                // recolouring left by an earlier bind of the other branch.
                tv_period_end_date_tip.setVisibility(View.VISIBLE);
                tv_period_end_date.setVisibility(View.VISIBLE);
                tv_period_give_period_tip.setText(periodTips[0]);
                tv_period_pay_type_tip.setText(periodTips[1]);
                tv_period_effective_date_tip.setText(periodTips[2]);
                tv_period_give_period.setTextColor(giveColors);

                tv_period_give_period.setText(data.getAlllargess() + timeFormatter);//赠送课时

                // Pay method codes are checked in order "01", "02", "03"; any other non-empty code
                // gets the last label, and an empty code shows the placeholder in a different
                // colour.
                if (!StringUtils.isEmptyString(data.getPmethod())) {
                    tv_period_pay_type.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                    //类型 01:现金 02：刷卡 03：微信 其他：支付宝
                    String paymethod = data.getPmethod();

                    if (paymethod.equals("01")) {
                        tv_period_pay_type.setText("现金");
                    } else if (paymethod.equals("02")) {
                        tv_period_pay_type.setText("刷卡");
                    } else if (paymethod.equals("03")) {
                        tv_period_pay_type.setText("微信");
                    } else {
                        tv_period_pay_type.setText("支付宝");
                    }

                } else {
                    tv_period_pay_type.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_103));
                    tv_period_pay_type.setText("暂无");
                }

                //有效日期  到期天数
                if (!StringUtils.isEmptyString(data.getEndtime()))
                    tv_period_effective_date.setText(data.getEndtime());

                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    // Compares the end time with today formatted as yyyy-MM-dd. The result is
                    // clamped: -3 becomes 0, 0 becomes 1, and 5 stays 5, so an expired record
                    // shows 0 and a record ending today shows 1.
                    long daysBetween = TimeUtil.getCompareDays(data.getEndtime(),
                            TimeUtil.getDateWithFormater("yyyy-MM-dd"));
                    if(daysBetween<0) {
                        daysBetween=0;
                    }else if (daysBetween==0){
                        daysBetween =1;
                    }

                    tv_period_end_date.setText("" + daysBetween);
                }
            } else {

                // Without gifted hours the rows shift up one place. The give row shows the pay
                // method, the pay-type row shows the expiry date, the effective-date row shows
                // days left, and the fourth row is hidden. The texts set here are why periodTips
                // and giveColors are cached.
                tv_period_give_period_tip.setText("付款方式：");
                if (!StringUtils.isEmptyString(data.getPmethod())) {
                    tv_period_give_period.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_003));
                    //类型 01:现金 02：刷卡 03：微信 其他：支付宝
                    String paymethod = data.getPmethod();
                    if (paymethod.equals("01")) {
                        tv_period_give_period.setText("现金");
                    } else if (paymethod.equals("02")) {
                        tv_period_give_period.setText("刷卡");
                    } else if (paymethod.equals("03")) {
                        tv_period_give_period.setText("微信");
                    } else {
                        tv_period_give_period.setText("支付宝");
                    }
                } else {
                    tv_period_give_period.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_103));
                    tv_period_give_period.setText("暂无");
                }

                tv_period_pay_type_tip.setText("有效期至：");
                //有效日期
                if (!StringUtils.isEmptyString(data.getEndtime()))
                    tv_period_pay_type.setText(data.getEndtime());

                tv_period_effective_date_tip.setText("到期天数：");
                if (!StringUtils.isEmptyString(data.getEndtime())) {
                    // Same clamping as in the gifted branch, but the count lands in
                    // tv_period_effective_date because of the shifted labels.
                    long daysBetween = TimeUtil.getCompareDays(data.getEndtime(),
                            TimeUtil.getDateWithFormater("yyyy-MM-dd"));

                    if(daysBetween<0) {
                        daysBetween=0;
                    }else if (daysBetween==0){
                        daysBetween =1;
                    }

                    tv_period_effective_date.setText(daysBetween + "");

                }
                // Hidden here and made visible again only by the gifted-hours branch, so this pair
                // must be reset whenever a row switches branch.
                tv_period_end_date_tip.setVisibility(View.GONE);
                tv_period_end_date.setVisibility(View.GONE);
            }

        } else if ("03".equals(data.getTypesign()) || "21".equals(data.getTypesign())
                || "22".equals(data.getTypesign())
                || "23".equals(data.getTypesign())
                || "24".equals(data.getTypesign())) {
            // The time-span layout has no gifted-hours split, so its labels are never rewritten
            // and need no restoring.
            rl_pay_by_period.setVisibility(View.GONE);
            rl_pay_by_time.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmptyString(data.getActualmoney()))//金额
                tv_time_payment_sum.setText("¥" + data.getActualmoney());

            if (!StringUtils.isEmptyString(data.getAllhour()))//购买次数
                tv_time_buy_period.setText(data.getAllhour() + timeFormatter);

            //起始日期
            if (!StringUtils.isEmptyString(data.getStarttime()))
                tv_time_begin_date.setText(data.getStarttime());

            //到期日期
            if (!StringUtils.isEmptyString(data.getEndtime()))
                tv_time_end_date.setText(data.getEndtime());

            // Same code-to-label mapping as the count layout, but the text colour of
            // tv_time_pay_type is never changed.
            if (!StringUtils.isEmptyString(data.getPmethod())) {
                String paymethod = data.getPmethod();
                if (paymethod.equals("01")) {
                    tv_time_pay_type.setText("现金");
                } else if (paymethod.equals("02")) {
                    tv_time_pay_type.setText("刷卡");
                } else if (paymethod.equals("03")) {
                    tv_time_pay_type.setText("微信");
                } else {
                    tv_time_pay_type.setText("支付宝");
                }
            } else {
                tv_time_pay_type.setText("暂无");
            }

            //到期天数
            if (!StringUtils.isEmptyString(data.getEndtime())) {
                // Remaining days use the same clamp: negative shows 0 and zero shows 1.
                long daysBetween = TimeUtil.getCompareDays(data.getEndtime(),
                        TimeUtil.getDateWithFormater("yyyy-MM-dd"));

                if(daysBetween<0) {
                    daysBetween=0;
                }else if (daysBetween==0){
                    daysBetween =1;
                }
                tv_time_end_dates.setText(daysBetween+"");
            }
        }

        // The null check makes the divider decoration and adapter setup happen only once per
        // holder, so rebinding does not add another divider.
        if(replyRecyclerView==null) {
            replyRecyclerView = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context,replyRecyclerView, R.drawable.recycler_view_divider_bg_height_5);
            replyRecyclerView.setAdapter(mReplyAdapter);
        }

        // "00" gets the new-record icon and background, and "01" or null gets the read ones. Any
        // other non-null value changes neither view, so a recycled row keeps its previous look.
        if (data.getIfread() != null) {
            if ("00".equals(data.getIfread())) {  //  未读
                ivNewRecord.setImageResource(R.mipmap.tip_newrecords);
                rl_info.setBackgroundColor(Color.parseColor("#fff7eb"));
            } else if ("01".equals(data.getIfread())) {
                ivNewRecord.setImageResource(R.mipmap.tip_oldrecords);    //   已读
                rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            ivNewRecord.setImageResource(R.mipmap.tip_oldrecords);    //   已读
            rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        // The read label appears only when readflg is "01" and the current user is not a normal
        // parent, as UserRepository reports.
        if ("01".equals(data.getReadflg())) { //  已读
            if (UserRepository.getInstance().isNormal()) {  //  如果是普通家长
                tvReadFlg.setVisibility(View.GONE);
            } else {    //  如果不是普通家长
                tvReadFlg.setVisibility(View.VISIBLE);
            }
        } else {
            tvReadFlg.setVisibility(View.GONE);
        }

        // The delete label is hidden on every bind, so it shows only if the adapter makes it
        // visible through getDeleteView after binding.
        deleteView.setVisibility(View.GONE);
        replyRecyclerView.setAdapter(mReplyAdapter);

        // Hides the vertical line on the last row. With itemCount 5, position 4 gives 4 + 1 == 5,
        // so only the fifth row loses it.
        if (position + 1 == itemCount) {
            v_vertical_line.setVisibility(View.GONE);
        } else {
            v_vertical_line.setVisibility(View.VISIBLE);
        }

        // Left unchanged when createtime is empty, so a recycled row can keep an earlier record's
        // time.
        if (!StringUtils.isEmptyString(data.getCreatetime())) {
            tv_record_detail_time.setText(TimeUtil.InformationTime(data.getCreatetime()));
        }
        //设置动态的日期，缺秒时补全
        if (!StringUtils.isEmptyString(sendTime)) {
            // A 16-character time (date, space, hours:minutes) gets ":00" appended. The string is
            // then split at the first space and only the date part is passed on, to be formatted
            // as yyyy-MM-dd and wrapped in brackets with the send suffix.
            tv_payment_record_select_time.setText("(" + TimeUtil.getDateWithString((sendTime.length() == 16 ? sendTime + ":00" : sendTime).split(" ")[0],"yyyy-MM-dd") + "发送)");
        }

        if (!StringUtils.isEmptyString(consumption)) {
            tv_record_detail_course.setText(consumption);
        }
        if (!StringUtils.isEmptyString(data.getCname())) {
            // The recorder name is wrapped in Chinese quotation marks; an empty cname leaves the
            // previous text in place.
            tv_detail_recorder.setText("“" +data.getCname() + "”");
        }

        // The reply hint and list show only when there is at least one comment. The total is the
        // list size, and the new-reply text appears only when newcount is positive. For example, 4
        // comments with newcount 1 show both "共4条" and "有1条新回复，".
        if (data.getListcomment() != null && data.getListcomment().size() > 0) {
            ll_reply_hint.setVisibility(View.VISIBLE);
            replyRecyclerView.setVisibility(View.VISIBLE);
            tv_all_reply.setText("共"+data.getListcomment().size()+"条");
            if(data.getNewcount() > 0) {
                tv_new_reply.setVisibility(View.VISIBLE);
                tv_new_reply.setText("有"+data.getNewcount()+"条新回复，");
            }else{
                tv_new_reply.setVisibility(View.GONE);
            }

            // The shared list is cleared before adding so replies from the record this row showed
            // before are dropped, and notifyDataSetChanged makes the adapter redraw from the
            // refilled list.
            mReplyDatas.clear();
            mReplyDatas.addAll(data.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        } else {
            // With no comments both views are hidden, but the old reply data stays in mReplyDatas
            // until the next record with comments is bound.
            ll_reply_hint.setVisibility(View.GONE);
            replyRecyclerView.setVisibility(View.GONE);
        }

        // A non-empty deletion remark shows its container with the text, and an empty one hides
        // the whole container.
        if(StringUtils.isEmptyString(data.getDelremark())){//不显示备注
            ll_backup.setVisibility(View.GONE);
        } else {
            ll_backup.setVisibility(View.VISIBLE);
            tv_backup.setText(data.getDelremark());
        }


    }


}
