/*
 * Binds a list of course purchase records to RecyclerView rows: each row shows the class name,
 * balance, remaining hours or days, payment details and status labels, with count-based or
 * period-based fields chosen by the record's typesign. Row actions open a record screen, confirm a
 * refund through the presenter passed in, or start a new payment. For a payment, the click stores
 * the row position and cilid in fields, blocks further clicks, and asks an adapter-owned presenter
 * to check lacking hours. That presenter answers through checkLackHour or checkLackFailed, which
 * read the stored position to build the BuyCuurseActivity intent and allow clicks again.
 */
package com.brarerio.android.vgbox.activity.cuurse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.cuurse.BuyCuurseActivity;
import com.brarerio.android.vgbox.activity.cuurse.CouresActivityBase;
import com.brarerio.android.vgbox.activity.cuurse.CourseContact;
import com.brarerio.android.vgbox.activity.cuurse.CoursePressenter;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the list adapter and the view callback of its own CoursePressenter, so lack-hour
 * results come back into this class rather than the hosting screen.
 */
public class CouresAdapter extends RecyclerView.Adapter implements CourseContact.CourseAcapterView{
    /**
     * Row of the last payment click; the lack-hour callbacks read it later to fill the payment
     * intent, so it must be set before AdapterPresenter.Lack is called.
     */
    private int mHandonPosion;
   /**
    * View types returned by getItemViewType; viewHolder shows the profile block only for
    * typeFirst.
    */
   final int typeFirst = 0;
   final int typeOther = 1;
 private List<CourseListBean.DataBean> list=new ArrayList<>();
    private Context context;
    private ManageStudentBean.DataBean bean;
    private  final String claname;
    /**
     * Written during each bind from that row's all-end-time, then read later in the same bind to
     * show remaining days.
     */
    long daysLeft= 0;
    /**
     * cilid holds the course item id of the row last clicked for payment and is passed on to
     * BuyCuurseActivity; lid comes from the constructor.
     */
    private String  cilid="",lid;
    /**
     * Supplied by the caller and used only for refunds; lack-hour checks go through
     * AdapterPresenter instead.
     */
    private CoursePressenter coursePressenter;
    private String claid;
    /**
     * Stops repeated lack-hour requests: cleared on a payment click and set back by either
     * presenter callback.
     */
    private boolean canClickHandon = true;
    private CoursePressenter AdapterPresenter;

    /**
     * The list is kept as given, not copied, so getItemCount and the click handlers see later
     * changes the caller makes to it. bean and className supply the student name and fallback
     * class title.
     */
    public CouresAdapter(List list, Context context,String lid,ManageStudentBean.DataBean bean,
                         String className,String claid,CoursePressenter coursePressenter){
        this.list=list;
        this.context=context;
        this.bean=bean;
        this.claname=className;
        this.claid=claid;
        this.coursePressenter = coursePressenter;
        this.lid = lid;
        AdapterPresenter=new CoursePressenter(this);
    }
    /**
     * Passes the view type to viewHolder so the first row is built with its profile block visible.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_course,null);
        return new viewHolder(view,i);
    }

    /**
     * Sets every field of the row on each bind, because recycled holders keep text and visibility
     * from earlier rows; listeners capture this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final  viewHolder vh = (viewHolder)holder;
        String clanames=list.get(position).getClaname();
        final String alllasthour=list.get(position).getAlllasthour();
        String alllastmoney=list.get(position).getAlllastmoney();
        String createtime=list.get(position).getCreatetime();
        String name = list.get(position).getName();
        String actualMomey = list.get(position).getActualmoney();
        String alltime=list.get(position).getAllhour();
        String endtime=list.get(position).getEndtime();
        String payway=list.get(position).getPmethod();
        String fail=list.get(position).getCause();
        String relative=list.get(position).getBackup();
        String payWayText=null;
        String paytime = list.get(position).getPaytime();
        String typesign = list.get(position).getTypesign();
        // Concatenation turns the end-time into a String whatever its type, so the empty check
        // below sees that string.
        String allEndTime = list.get(position).getAllendtime()+"";
        // Codes "01" to "03" map to fixed labels; any other non-empty code falls through to the
        // last label, and an empty code leaves payWayText null so the row shows the placeholder.
        if (!StringUtils.isEmptyString(payway)){
            if (payway.equals("01")){
                payWayText="现金";
            }else if (payway.equals("02")){
                payWayText="刷卡";
            }else if (payway.equals("03")){
                payWayText="微信";
            }else {
                payWayText="支付宝";
            }
        }
        if (!StringUtils.isEmptyString(paytime)){
            vh.payTime.setText(paytime);
        }else {
            vh.payTime.setText("");
        }
        // The status label is picked in order: status "03" always shows the return label;
        // otherwise fewer than 10 days left shows due, or expired when negative. For example
        // daysLeft 9 shows due, -1 shows expired, and 10 hides the label.
        if (StringUtils.isEmptyString(allEndTime)){
            vh.nearbyImage.setVisibility(View.GONE);
        }else {
            // Days between the all-end-time and today's date formatted as yyyy-MM-dd.
            daysLeft = TimeUtil.getCompareDays(allEndTime, TimeUtil.getDateWithFormater("yyyy-MM-dd"));
           if (!StringUtils.isEmptyString(list.get(position).getStatus())){
               if ("03".equals(list.get(position).getStatus())){
                   vh.nearbyImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.lable_returns));
                   vh.nearbyImage.setVisibility(View.VISIBLE);
               }else if (daysLeft < 10) {
                   vh.nearbyImage.setVisibility(View.VISIBLE);
                   if (daysLeft<0){
                       vh.nearbyImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.lable_expired));
                   }else {
                       vh.nearbyImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.lable_due));
                   }
               } else {
                   vh.nearbyImage.setVisibility(View.GONE);
               }
               // The refund area is hidden for status "03" or usestatus "01", and the click
               // handler below checks the same two fields again.
               if ("03".equals(list.get(position).getStatus()) || "01".equals(list.get(position).getUsestatus())){
                   vh.handoffLayout.setVisibility(View.GONE);
               }else {
                   vh.handoffLayout.setVisibility(View.VISIBLE);
               }

               // The listener reads the list at click time using the captured position, so it
               // checks the entry there when tapped, not the one present at bind time.
               vh.handoffLayout.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (!"03".equals(list.get(position).getStatus())&& !"01".equals(list.get(position).getUsestatus())){
                           handoffMonkey(position);
                       }
                   }
               });
           }else {
               vh.nearbyImage.setVisibility(View.GONE);
               vh.handoffLayout.setVisibility(View.GONE);
           }


        }
        // typesign "00" or "01" is count-based (hours or times) and shows extra lessons, balance
        // and remaining hours; any other non-empty code is period-based and shows the date range,
        // remaining days and the valid-until date.
        if (!StringUtils.isEmptyString(typesign)){
            if ("00".equals(typesign) || "01".equals(typesign)){
                vh.extraLessonLayout.setVisibility(View.VISIBLE);
                vh.fromToLayout.setVisibility(View.GONE);
                String largess = list.get(position).getLargess();
                if (!StringUtils.isEmptyString(largess)){
                    // The largess amount gets the unit from handleTypesign, e.g. "5" with "01"
                    // becomes "5次".
                    vh.extraTime.setText(largess+handleTypesign(typesign));
                }
                if (!StringUtils.isEmptyString(endtime)){
                    vh.fromTo.setText(endtime);
                }
                vh.currentMonkey.setText("当前余额");
                    if (!StringUtils.isEmptyString(alllastmoney)){
                        vh.moneyLeft.setText("¥"+alllastmoney);
                    }else {
                        vh.moneyLeft.setText("");
                    }
                vh.hourLeft.setText("剩余课时");
                if (!StringUtils.isEmptyString(alllasthour)){
                    vh.lessonLeft.setText(alllasthour+handleTypesign(typesign));
                }
            }else {
                vh.extraLessonLayout.setVisibility(View.GONE);
                vh.fromToLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(endtime)) {
                    vh.endTime.setText(endtime);
                }else {
                    vh.endTime.setText("");
                }
               if (!StringUtils.isEmptyString(list.get(position).getStarttime())){
                   vh.startTime.setText(list.get(position).getStarttime());
               }
                vh.currentMonkey.setText("剩余天数");
                    if (!StringUtils.isEmptyString(endtime)){
                        // Remaining days count today as a day: daysLeft 0 shows "1天", 29 shows
                        // "30天", and any negative value shows "0天". This reuses daysLeft from the
                        // end-time branch above.
                        if (daysLeft<0){
                            vh.moneyLeft.setVisibility(View.VISIBLE);
                            vh.moneyLeft.setText("0天");
                        }else {
                            vh.moneyLeft.setVisibility(View.VISIBLE);
                            vh.moneyLeft.setText((int)daysLeft+1+"天");
                        }
                    }
                vh.hourLeft.setText("有效期至");
                if (!StringUtils.isEmptyString(endtime)){
                    vh.lessonLeft.setText(endtime);
                }
            }

        }

        // A non-empty record class name is used only when typesign is non-null; otherwise the
        // constructor's className is shown when a student bean exists, or a placeholder when it
        // does not. An empty record name falls back to className, or to the placeholder if that is
        // null.
        if (!StringUtils.isEmptyString(clanames)){
          if (typesign != null){
              vh.className.setText(clanames);
          }else if (bean != null){
              vh.className.setText(claname);
          }else {
              vh.className.setText("暂无");
          }
        } else if (claname != null){
            vh.className.setText(claname);
        }else {
            vh.className.setText("暂无");
        }

        // Rows without a create time get refund, check-record, payment and payout-record disabled;
        // the others enable them again, since holders are recycled.
        if (!StringUtils.isEmptyString(createtime)) {
            vh.moneyRecent.setText(createtime);
            vh.handoffLayout.setEnabled(true);
            vh.checkRecord.setEnabled(true);
            vh.handon.setEnabled(true);
            vh.handoutRecord.setEnabled(true);
        } else {
            vh.handoffLayout.setEnabled(false);
            vh.checkRecord.setEnabled(false);
            vh.handon.setEnabled(false);
            vh.handoutRecord.setEnabled(false);
        }

        if (!StringUtils.isEmptyString(name)){
            vh.agent.setText(name);
        }else {
            vh.agent.setText("暂无");
        }


        if (!StringUtils.isEmptyString(actualMomey)) {
            vh.handoutMonkey.setText("¥"+actualMomey);
        } else {
            vh.handoutMonkey.setText("暂无");
        }

        if (!StringUtils.isEmptyString(alltime)) {
            // Total hours get the unit for typesign, or no suffix when handleTypesign finds no
            // match.
            vh.lessionTime.setText(alltime+handleTypesign(typesign));
        } else {
            vh.lessionTime.setText("暂无");
        }

        if (!StringUtils.isEmptyString(payWayText)) {
            vh.payWay.setText(payWayText);
        } else {
            vh.payWay.setText("暂无");
        }
        if (!StringUtils.isEmptyString(fail)) {
            vh.cause.setText(fail);
        } else {
            vh.cause.setText("暂无");
        }

        if (!StringUtils.isEmptyString(relative)) {
            vh.relative.setText(relative);
        } else {
            vh.relative.setText("暂无");
        }

       // Both record buttons open the same screen; type 0 or 1 selects which record list it shows,
       // and the title uses the class name text already bound to this row.
       vh.checkRecord.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               go2RecordActivity(position, 0,vh.className.getText().toString());
           }
       });
        vh.handoutRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2RecordActivity(position, 1,vh.className.getText().toString());
            }
        });

        // Saves the position and cilid before the request, because checkLackHour and
        // checkLackFailed read them from fields rather than receiving them.
        RxBindingClick.clicks(vh.handon, new RxAction.OnActionListener() {
            @Override
            public void onAction(View view) {
                mHandonPosion = position;
                if (list!=null&&list.size()>0){
                    cilid=(list.get(position)).getCilid();
                    // The flag is cleared before the request, and the request is skipped while it
                    // is false, until a presenter callback sets it back.
                    if (canClickHandon){
                        canClickHandon = false;
                        AdapterPresenter.Lack(list.get(position).getClaname(),list.get(position).getStid());
                    }
                }
            }
        });
    }

    /**
     * Title rewriting is skipped for count-based typesigns. Otherwise any text from the first "("
     * on is replaced with the detail, e.g. "Art(old)" with "new" becomes "Art(new)"; a title
     * without "(" gets "(detail)" appended, or becomes empty when detail is null.
     */
    private String handType2Title(String title,String typesign,String detail){
        if ("00".equals(typesign) || "01".equals(typesign)){

        }else {
            if (title.contains("(")){
                String[] split = title.split("\\(");
                title = split[0]+"("+detail+")";
            }else {
                if (detail!=null){
                    title = title+"("+detail+")";
                }else {
                    title = "";
                }
            }
        }
        return title;
    }

    /**
     * Maps a typesign code to its unit suffix; null and unknown codes give an empty string, so
     * callers can always append the result.
     */
    private String handleTypesign(String typesign){
        String str="";
        switch (typesign == null ? "" : typesign){
            case "00":
                str="课时";
                break;
            case "01":
                str="次";
                break;
            case "21":
                str="天";
                break;
            case "22":
                str="月";
                break;
            case "23":
                str="季度";
                break;
            case "24":
                str="年";
                break;
            case "03":
                str="学期";
                break;
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Only position 0 gets typeFirst, so only the top row shows the profile block.
     */
    @Override
    public int getItemViewType(int position) {
            return position == 0? typeFirst:typeOther;
    }


    /**
     * Looks up every row view once when the holder is created; type decides whether the profile
     * block is shown.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView className, lessonLeft, moneyLeft, checkRecord, agent, handon,
                extraTime, moneyRecent, handoutMonkey, handoutRecord, lessionTime, payWay, cause
                , relative, handoff,startTime,endTime,currentMonkey,hourLeft,payTime;
        ImageView nearbyImage;
        LinearLayout classLeftLayout, monkeyLeftLayout, recordLayout, handoffLayout,extraLessonLayout,fromToLayout;
        RelativeLayout profile;
        TextView fromTo;
        public viewHolder(View view,int type) {
            super(view);
            this.rootView = view;
            className = rootView.findViewById(R.id.tv_clname);
            lessonLeft = rootView.findViewById(R.id.tv_lesson_left);
            classLeftLayout = rootView.findViewById(R.id.ll_class_left);
            moneyLeft = rootView.findViewById(R.id.tv_money_left);
            nearbyImage = rootView.findViewById(R.id.img_nearbyimg);
            monkeyLeftLayout = rootView.findViewById(R.id.ll_monkey_left);
            checkRecord = rootView.findViewById(R.id.tv_checkrecord);
            moneyRecent = rootView.findViewById(R.id.tv_money_recent);
            agent = rootView.findViewById(R.id.tv_agent);
            handoutMonkey = rootView.findViewById(R.id.tv_handout_monkey);
            recordLayout = rootView.findViewById(R.id.ll_record);
            handoutRecord = rootView.findViewById(R.id.tv_handout_record);
            extraTime = rootView.findViewById(R.id.tv_extra_time);
            lessionTime = rootView.findViewById(R.id.tv_lession_time);
            fromTo = rootView.findViewById(R.id.tv_fromto);
            payWay = rootView.findViewById(R.id.tv_pay_way);
            cause = rootView.findViewById(R.id.tv_fale);
            relative = rootView.findViewById(R.id.tv_relative);
            handoff = rootView.findViewById(R.id.tv_handoff);
            handoffLayout = rootView.findViewById(R.id.ll_handoff);
            handon = rootView.findViewById(R.id.tv_handon);
            profile = rootView.findViewById(R.id.rl_profile);
            extraLessonLayout = rootView.findViewById(R.id.ll_extra_lesson);
            fromToLayout = rootView.findViewById(R.id.ll_from_to);
            startTime = rootView.findViewById(R.id.tv_start_time);
            endTime = rootView.findViewById(R.id.tv_end_time);
            currentMonkey = rootView.findViewById(R.id.current_monkey);
            hourLeft = rootView.findViewById(R.id.tv_hour_left);
            payTime = rootView.findViewById(R.id.tv_pay_time);

            // Types other than 0 and 1 leave the profile visibility as the layout defines it.
            switch (type){
                case 0:
                    profile.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    profile.setVisibility(View.GONE);
                    break;
            }


        }
    }

    /**
     * Nothing happens when the remaining balance is empty. Otherwise a dialog shows the amount,
     * and only the right button sends the student id and that balance to the caller's presenter
     * for a refund; the left button just closes it.
     */
    private void handoffMonkey(final int position) {
       if (!StringUtils.isEmptyString(list.get(position).getAlllastmoney())){
           DialogUtil.showConcernDialog(context, "退费金额 ¥" + list.get(position).getAlllastmoney() + ",您确认要退费吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
               @Override
               public void onRightClick() {
                   coursePressenter.refund(list.get(position).getStid(), list.get(position).getAlllastmoney());
               }

               @Override
               public void onLeftClick() {

               }
           });
       }
    }


    /**
     * The title hint is "studentName:className" when a student bean was given, or the class name
     * alone; the whole record object goes along as an extra.
     */
    @SuppressLint("WrongConstant")
    private void go2RecordActivity(int position, int type,String name) {
        Intent intent = new Intent(context, CouresActivityBase.class);
        intent.setFlags(2);
        intent.putExtra("titleHint", bean != null ? bean.getStname()+":"+name : name);
        intent.putExtra("type", type);
        intent.putExtra("claname",list.get(position).getClaname());
        intent.putExtra("courseCheckListBean",list.get(position));
        context.startActivity(intent);

    }

    /**
     * Lack-hour result for the row stored in mHandonPosion. A value of exactly "0" opens the
     * payment screen at once; anything else, including null, which TextUtils.equals handles, first
     * shows a notice and opens the screen only after it is confirmed.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void checkLackHour(final LackHourBean lackHour) {
        if (TextUtils.equals(lackHour.getLackhour(),"0")){
            try {
                String s = "";
                if (TextUtils.isEmpty(s)){

                    Intent intent=new Intent();

                    intent.setClass(context, BuyCuurseActivity.class);

                    intent.putExtra("stid", bean.getStid());

                    intent.putExtra("lid",lid);

                    intent.putExtra("cilid",cilid);

                    // The org id, class name and typesign come from the row last clicked for
                    // payment, not from the current bind.
                    intent.putExtra("orgid",list.get(mHandonPosion).getOrgid());

                    intent.putExtra("claid",claid);

                    intent.putExtra("lackhour",lackHour.getLackhour());

                    intent.putExtra("claname",list.get(mHandonPosion).getClaname());

                    if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())){
                        intent.putExtra("mBuyType",list.get(mHandonPosion).getTypesign());
                    }
                    intent.setFlags(3);
                    context.startActivity(intent);

                }

            } catch (Exception e) {
                // Any exception while building or starting the intent is caught and reported with
                // a short toast, so the callback does not throw.
                Toast.makeText(context, "打开缴费页面失败", Toast.LENGTH_SHORT).show();
            }
        }else {
            // The notice tells the user the student has attendance with negative hours, so
            // check-ins may need to be added after paying; the payment screen opens from
            // onClickCommit.
            DialogUtil.showCommitDialog(context, "友情提示!", "该学员有负数课时出勤记录，添加缴费之后可能需要您补充打卡操作", "我知道了", new int[]{0,0,0,R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClickCommit() {
                    try {
                        Intent intent=new Intent();
                        intent.setClass(context, BuyCuurseActivity.class);
                        intent.putExtra("stid", bean.getStid());
                        intent.putExtra("lid",lid);
                        intent.putExtra("cilid",cilid);
                        intent.putExtra("cilid",cilid);
                        intent.putExtra("orgid",list.get(mHandonPosion).getOrgid());
                        intent.putExtra("claid",claid);
                        intent.putExtra("lackhour",lackHour.getLackhour());
                        intent.putExtra("claname",list.get(mHandonPosion).getClaname());

                        if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())){
                            intent.putExtra("mBuyType",list.get(mHandonPosion).getTypesign());
                        }
                        intent.setFlags(3);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        Toast.makeText(context, "打开缴费页面失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Clicks are allowed again as soon as the result arrives, even while the notice dialog is
        // still open.
        canClickHandon = true;
    }

    /**
     * When the lack-hour check fails, the payment screen still opens without a lackhour extra; msg
     * is not shown, and clicks are allowed again before the activity starts.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void checkLackFailed(String msg) {
        Intent intent=new Intent();
        intent.setClass(context, BuyCuurseActivity.class);
        intent.putExtra("stid", bean.getStid());
        intent.putExtra("lid",lid);
        intent.putExtra("claname",list.get(mHandonPosion).getClaname());
        intent.putExtra("cilid",cilid);
        intent.putExtra("orgid",list.get(mHandonPosion).getOrgid());
        intent.putExtra("claid",claid);
        if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())){
            intent.putExtra("mBuyType",list.get(mHandonPosion).getTypesign());
        }
        intent.setFlags(3);
        canClickHandon = true;
        context.startActivity(intent);
    }

}
