/*
 * Shows a student's course purchase records as RecyclerView cards and sends the card buttons on to
 * other screens. onBindViewHolder reads each CourseListBean.DataBean and turns its coded fields
 * (payment method, expiry code, typesign unit) into labels. It then picks a lesson-count layout or
 * a date-range layout, and getItemViewType shows the profile block on the first card only. The
 * record buttons open CourseActivityBase through go2RecordActivity, the refund row reports to the
 * listener given to SetRefundClickListener, and the add-payment button runs checkLackHour, which
 * opens BuyCourseActivity. The add-payment click must store the row in mHandonPosion and cilid
 * before checkLackHour reads them, and canClickHandon blocks repeat clicks until a purchase screen
 * is started.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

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

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.BuyCourseActivity;
import com.brarerio.android.vgbox.activity.course.CourseActivityBase;
import com.brarerio.android.vgbox.activity.course.CoursePressenter;
import com.brarerio.android.vgbox.bean.CourseListBean;
import com.brarerio.android.vgbox.bean.LackHourBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;

import java.util.List;

/**
 * Raw adapter type: every holder it creates is its own viewHolder, which is why the cast in
 * onBindViewHolder holds.
 */
public class CourseAdapter extends RecyclerView.Adapter {

    private List<CourseListBean.DataBean> list;
    private Context context;
    final int TYPE_FIRST = 0;
    final int TYPE_OTHER = 1;
    /**
     * Compared with zero in the date-range branch: below zero the days cell shows "0天", otherwise
     * it shows the row's alllasthour followed by "天".
     */
    long remainingTime = 0;
    private final String claname;
    private onClickListener onClickListener;
    private String lid;
    private String claid;
    /**
     * Student that the whole list belongs to; its stid goes into the cache key and purchase
     * intents, and its name, sex and age build the record screen titles.
     */
    private ManageStudentBean.DataBean bean;
    /**
     * Row whose add-payment button was clicked last; checkLackHour and its dialog callback read
     * orgid, claname, endtime and typesign from this row, so it is set before checkLackHour runs.
     */
    private int mHandonPosion;
    /**
     * Course-instance id of the clicked row, copied in the click handler and forwarded to
     * BuyCourseActivity.
     */
    private String cilid = "";
    private CoursePressenter coursePressenter;
    /**
     * Preference key made of the IM user name, "_handon_" and the student id, so the
     * negative-hours warning is confirmed once per logged-in user and student.
     */
    private String USER_HANDON_CACHE_KEY;
    /**
     * Cleared on an add-payment click and set back to true only just before a purchase screen is
     * started; while false, further clicks do nothing.
     */
    private boolean canClickHandon = true;

    public CourseAdapter(List list, Context context,String lid, ManageStudentBean.DataBean bean, String claname,String claid, CoursePressenter coursePressenter) {
        this.list = list;
        this.context = context;
        this.bean = bean;
        this.claname = claname;
        this.claid = claid;
        this.coursePressenter = coursePressenter;
        this.lid = lid;
        // Calls bean.getStid() here, so the adapter needs a non-null student bean from the start.
        USER_HANDON_CACHE_KEY = UserRepository.getInstance().getIMUserName()+"_handon_"+bean.getStid();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is passed on so the holder fixes profile visibility once, when it is created;
        // rebinding a recycled holder does not change it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, null);
        return new viewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any value left in a recycled view stays unless a branch below overwrites it, which is
        // why most fields set an empty or "暂无" text in their else branch.
        final viewHolder vh = (viewHolder) holder;
        final String clname = list.get(position).getClaname();
        final String alllasthour = list.get(position).getAlllasthour();
        final String alllastmoney = list.get(position).getAlllastmoney();
        final String createtime = list.get(position).getCreatetime();
        final String name = list.get(position).getName();
        final String actualmoney = list.get(position).getActualmoney();
        final String allhour = list.get(position).getAllhour();
        final String endtime = list.get(position).getEndtime();
        String pmethod = list.get(position).getPmethod();
        final String cause = list.get(position).getCause();
        final String backup = list.get(position).getBackup();
        final String typesign = list.get(position).getTypesign();
        final String paytime = list.get(position).getPaytime();
        final String hour = list.get(position).getHour();

        // Codes "01", "02" and "03" map to their own labels, any other non-empty code falls to the
        // fourth label, and an empty code leaves type empty so the pay-way cell shows "暂无".
        String type = "";
        if (!StringUtils.isEmptyString(pmethod)) {
            if (pmethod.equals("01")) {
                type = "现金";
            } else if (pmethod.equals("02")) {
                type = "刷卡";
            } else if (pmethod.equals("03")) {
                type = "微信";
            } else {
                type = "支付宝";
            }
        }

        if (!StringUtils.isEmptyString(paytime)) {
            vh.payTime.setText(paytime);
        } else {
            vh.payTime.setText("");
        }


        // Expiry code "00" shows the expired badge and "01" the due-soon badge; any other value,
        // null included, hides the badge.
        if ("00".equals(hour)){
            vh.nearbyImage.setVisibility(View.VISIBLE);
            vh.nearbyImage.setImageDrawable(context.getResources().getDrawable( R.mipmap.lable_expired));
        } else if("01".equals(hour)){
            vh.nearbyImage.setVisibility(View.VISIBLE);
            vh.nearbyImage.setImageDrawable(context.getResources().getDrawable( R.mipmap.lable_due));
        }else {
            vh.nearbyImage.setVisibility(View.GONE);

        }

        // Prefixing "" turns a null balance into "null", which fails to parse and ends as 0.0, so
        // a missing balance hides the refund row just like a zero balance.
        double lastMoney = 0.0;
        try {
            lastMoney = Double.parseDouble("" + alllastmoney);
        } catch (NumberFormatException e) {
            lastMoney = 0.0;
        }

        // A non-empty status marks an active record: its buttons are enabled, and the refund row
        // shows only when the balance is above zero (for example "120.5" shows it, "0" hides it).
        // An empty status disables the buttons and hides both the badge and the refund row.
        if (!StringUtils.isEmptyString(list.get(position).getStatus())) {
            vh.moneyRecent.setText(createtime);
            vh.handoffLayout.setEnabled(true);
            vh.checkRecord.setEnabled(true);
            vh.handon.setEnabled(true);
            vh.handoutRecord.setEnabled(true);
            if (lastMoney > 0) {
                vh.handoffLayout.setVisibility(View.VISIBLE);
            } else {
                vh.handoffLayout.setVisibility(View.GONE);
            }
            // The listener keeps the position from bind time, so it reports the row that was at
            // that index when the card was last bound.
            vh.handoffLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onClickRefund(list.get(position));
                    }
                }
            });
        }else {
            vh.checkRecord.setEnabled(false);
            vh.handon.setEnabled(false);
            vh.handoutRecord.setEnabled(false);
            vh.nearbyImage.setVisibility(View.GONE);
            vh.handoffLayout.setVisibility(View.GONE);
        }
        // Typesign "00" or "01" is a count-based course and shows balance and remaining lessons.
        // Every other non-empty typesign is time-based and shows start/end dates, remaining days
        // and the valid-until date. An empty typesign leaves both layouts as the recycled view had
        // them.
        if (!StringUtils.isEmptyString(typesign)) {
            if ("00".equals(typesign) || "01".equals(typesign)) {
                vh.extraLessonLayout.setVisibility(View.VISIBLE);
                vh.fromToLayout.setVisibility(View.GONE);
                String largess = list.get(position).getLargess();
                if (!StringUtils.isEmptyString(largess)) {
                    // Largess gets the unit suffix, e.g. largess "2" with typesign "01" shows
                    // "2次".
                    vh.extraTime.setText(largess + handleTypesign(typesign));
                } else {
                    vh.extraTime.setText("");
                }
                if (!StringUtils.isEmptyString(endtime)) {
                    vh.fromTo.setText(endtime);
                } else {
                    vh.fromTo.setText("");
                }
                vh.currentMonkey.setText("当前余额");
                if (!StringUtils.isEmptyString(alllastmoney)) {
                    vh.moneyLeft.setText("¥" + alllastmoney);
                } else {
                    vh.moneyLeft.setText("");
                }
                vh.hourLeft.setText("剩余课时");
                if (!StringUtils.isEmptyString(alllasthour)) {
                    // Only set when alllasthour is non-empty; otherwise the previous text in this
                    // recycled view remains.
                    vh.lessonLeft.setText(alllasthour + handleTypesign(typesign));
                }
            } else {
                vh.extraLessonLayout.setVisibility(View.GONE);
                vh.fromToLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyString(endtime)) {
                    vh.endTime.setText(endtime);
                }
                if (!StringUtils.isEmptyString(list.get(position).getStarttime())) {
                    vh.startTime.setText(list.get(position).getStarttime());
                }

                vh.currentMonkey.setText("剩余天数");
                if (!StringUtils.isEmptyString(endtime)) {
                    if (remainingTime < 0) {
                        vh.moneyLeft.setVisibility(View.VISIBLE);
                        vh.moneyLeft.setText("0天");
                    } else {
                        vh.moneyLeft.setVisibility(View.VISIBLE);
                        vh.moneyLeft.setText(alllasthour + "天");
                    }
                }
                vh.hourLeft.setText("有效期至");
                if (!StringUtils.isEmptyString(endtime)) {
                    vh.lessonLeft.setText(endtime);
                }
            }
        }

        // With a row class name, the row's own name is used when typesign is present, otherwise
        // the adapter-level claname. Without one, the adapter-level claname is used, or "暂无" if
        // that is null.
        if (!StringUtils.isEmptyString(clname)) {
            if (null != typesign) {
                vh.className.setText(clname);
            } else if (null != bean) {
                vh.className.setText(claname);
            } else {
                vh.className.setText("暂无");
            }

        } else {
            if (null != claname) {
                vh.className.setText(claname);
            } else {
                vh.className.setText("暂无");
            }
        }
        if (!StringUtils.isEmptyString(name)) {
            vh.agent.setText(name);
        } else {
            vh.agent.setText("暂无");
        }
        if (!StringUtils.isEmptyString(actualmoney)) {
            // Refunds come as negative amounts and are shown without the sign: "-150.00" becomes
            // "¥150.00", since everything after the first "-" is kept.
            if (actualmoney.startsWith("-")) {
                String money = actualmoney.substring(actualmoney.indexOf("-") + 1);
                vh.handoutMonkey.setText("¥" + money);
            } else {
                vh.handoutMonkey.setText("¥" + actualmoney);
            }

        } else {
            vh.handoutMonkey.setText("暂无");
        }
        if (!StringUtils.isEmptyString(allhour)) {
            // Total hours get the typesign unit, e.g. allhour "20" with typesign "00" shows
            // "20课时"; an unknown typesign adds no suffix.
            vh.lessonTime.setText(allhour + handleTypesign(typesign));
        } else {
            vh.lessonTime.setText("暂无");
        }
        if (!StringUtils.isEmptyString(type)) {
            vh.payWay.setText(type);
        } else {
            vh.payWay.setText("暂无");
        }
        if (!StringUtils.isEmptyString(cause)) {
            vh.cause.setText(cause);
        } else {
            vh.cause.setText("暂无");
        }
        if (!StringUtils.isEmptyString(backup)) {
            vh.backup.setText(backup);
        } else {
            vh.backup.setText("暂无");
        }


        // Both record buttons open the same screen; the second argument, 0 here and 1 for the
        // hand-out record, tells it which record type to show, and the card's class name becomes
        // part of its title.
        vh.checkRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2RecordActivity(position, 0,vh.className.getText().toString());
            }
        });
        vh.handoutRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2RecordActivity(position, 1,vh.className.getText().toString());
            }
        });

        // Goes through RxBindingClick rather than a plain listener, and canClickHandon adds a
        // guard so a second tap cannot start a second purchase screen while the first is pending.
        RxBindingClick.clicks(vh.handon, new RxAction.OnActionListener() {
                    @Override
                    public void onAction(View view) {
                        mHandonPosion = position;
                        if (list != null && list.size() > 0) {
                            cilid = list.get(position).getCilid();
                            if (canClickHandon) {
                                canClickHandon = false;
                                // The lack-hour data is always read from the first row,
                                // list.get(0), whichever row was clicked; the clicked row only
                                // supplies cilid and the fields read through mHandonPosion.
                                checkLackHour(list.get(0).getLackHourBean());
                            }
                        }

                    }
                }
        );

    }

    /**
     * For typesign other than "00"/"01", replaces or appends a parenthesised value: "课程(3)" with
     * value "5" splits at "(" and gives "课程(5)", "课程" with "5" gives "课程(5)", and "课程" with a null
     * value gives "". For "00"/"01" the title is returned unchanged.
     */
    private String handType2Title(String title, String typesign, String value) {
        String retun = title;
        if (!"00".equals(typesign) && !"01".equals(typesign)) {
            if (title.contains("(")) {
                String[] titleArr = title.split("\\(");
                retun = titleArr[0] + "(" + value + ")";
            } else {
                if (value != null) {
                    retun = title + "(" + value + ")";
                } else {
                    retun = "";
                }
            }
        }
        return retun;

    }


    private String handleTypesign(String typesign) {
        String type = "";
        // Concatenating with "" turns a null typesign into "null", which matches no case, so the
        // switch does not throw and the result is the empty suffix.
        switch ("" + typesign) {
            case "00":
                type = "课时";
                break;
            case "01":
                type = "次";
                break;
            case "21":
                type = "天";
                break;
            case "22":
                type = "月";
                break;
            case "23":
                type = "季度";
                break;
            case "24":
                type = "年";
                break;
            case "03":
                type = "学期";
                break;
        }
        return type;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per holder so binding only sets text, visibility and
     * listeners.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView className;
        TextView lessonLeft;
        LinearLayout classLeftLayout;
        TextView moneyLeft;
        ImageView nearbyImage;
        LinearLayout monkeyLeftLayout;
        TextView checkRecord;
        TextView moneyRecent;
        TextView agent;
        TextView handoutMonkey;
        LinearLayout recordLayout;
        TextView handoutRecord;
        TextView extraTime;
        TextView lessonTime;
        TextView fromTo;
        TextView payWay;
        TextView cause;
        TextView backup;
        TextView handoff;
        LinearLayout handoffLayout;
        TextView handon;
        RelativeLayout profileLayout;
        LinearLayout extraLessonLayout;
        LinearLayout fromToLayout;
        TextView startTime;
        TextView endTime;
        TextView currentMonkey;
        TextView hourLeft;
        TextView payTime;

        public viewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            className = (TextView) rootView.findViewById(R.id.tv_clname);
            lessonLeft = (TextView) rootView.findViewById(R.id.tv_lesson_left);
            classLeftLayout = (LinearLayout) rootView.findViewById(R.id.ll_class_left);
            moneyLeft = (TextView) rootView.findViewById(R.id.tv_money_left);
            nearbyImage = (ImageView) rootView.findViewById(R.id.img_nearbyimg);
            monkeyLeftLayout = (LinearLayout) rootView.findViewById(R.id.ll_monkey_left);
            checkRecord = (TextView) rootView.findViewById(R.id.tv_checkrecord);
            moneyRecent = (TextView) rootView.findViewById(R.id.tv_money_recent);
            agent = (TextView) rootView.findViewById(R.id.tv_agent);
            handoutMonkey = (TextView) rootView.findViewById(R.id.tv_handout_monkey);
            recordLayout = (LinearLayout) rootView.findViewById(R.id.ll_record);
            handoutRecord = (TextView) rootView.findViewById(R.id.tv_handout_record);
            extraTime = (TextView) rootView.findViewById(R.id.tv_extra_time);
            lessonTime = (TextView) rootView.findViewById(R.id.tv_lession_time);
            fromTo = (TextView) rootView.findViewById(R.id.tv_fromto);
            payWay = (TextView) rootView.findViewById(R.id.tv_pay_way);
            cause = (TextView) rootView.findViewById(R.id.tv_fale);
            backup = (TextView) rootView.findViewById(R.id.tv_relative);
            handoff = (TextView) rootView.findViewById(R.id.tv_handoff);
            handoffLayout = (LinearLayout) rootView.findViewById(R.id.ll_handoff);
            handon = (TextView) rootView.findViewById(R.id.tv_handon);
            profileLayout = (RelativeLayout) rootView.findViewById(R.id.rl_profile);
            extraLessonLayout = (LinearLayout) rootView.findViewById(R.id.ll_extra_lesson);
            fromToLayout = (LinearLayout) rootView.findViewById(R.id.ll_from_to);
            startTime = (TextView) rootView.findViewById(R.id.tv_start_time);
            endTime = (TextView) rootView.findViewById(R.id.tv_end_time);
            currentMonkey = (TextView) rootView.findViewById(R.id.current_monkey);
            hourLeft = (TextView) rootView.findViewById(R.id.tv_hour_left);
            payTime = (TextView) rootView.findViewById(R.id.tv_pay_time);
            // Type 0 comes only from position 0 (see getItemViewType), so only the first card
            // shows the student profile block; type 1 hides it.
            switch (viewType) {
                case 0:
                    profileLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    profileLayout.setVisibility(View.GONE);
                    break;
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep first-row holders apart from the others, so a recycled holder never
        // carries the wrong profile visibility.
        return position == 0 ? TYPE_FIRST : TYPE_OTHER;
    }

    /**
     * 余额不为空时弹出退费确认对话框
     *
     * @param position
     */
    private void handoffMonkey(final int position) {
        // Asks for confirmation only when the row's remaining balance is non-empty; on the
        // right-hand "确认" button the presenter is asked to refund that full balance for the row's
        // stdid, and the left-hand button only closes the dialog.
        if (!StringUtils.isEmptyString(list.get(position).getAlllastmoney())) {
            DialogUtil.showConcernDialog(context, "退费金额 ¥" + list.get(position).getAlllastmoney() + ",您确认要退费吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    coursePressenter.refund(list.get(position).getStdid(), list.get(position).getAlllastmoney());
                }

                @Override
                public void onLeftClick() {


                }
            });
        }


    }


    /**
     * Implemented by the host screen, which receives the whole row bean when its refund row is
     * tapped.
     */
    public interface onClickListener {
        void onClickRefund(CourseListBean.DataBean dataBean);
    }

    @SuppressLint("WrongConstant")
    private void go2RecordActivity(int pos, int titleIndex,String className) {
        // Sends the row bean plus the class and student data the record screen needs; titleHint
        // joins the student name and the card's class name with ":".
        Intent intent = new Intent(context, CourseActivityBase.class);
        intent.setFlags(2);
        intent.putExtra("titleHint", bean.getStname()+":"+className);  //名称头
        intent.putExtra("type", titleIndex);
        intent.putExtra("claname", claname);
        intent.putExtra("claid",claid);
        intent.putExtra("courseCheckListBean", list.get(pos));
        // Builds the student summary line: with sex and age it is "<stname> ( <sex>| <age> )",
        // with age only "<stname> ( 8 )" for age "8", and the closing " )" is always appended.
        StringBuilder sb = new StringBuilder();
        sb.append(bean.getStname());
        if (!StringUtils.isEmptyString(bean.getSex())) {
            sb.append(" ( ").append(CommonUtil.findSexByValue(bean.getSex()));
            if (!StringUtils.isEmptyString(bean.getAge())) {
                sb.append("| " + bean.getAge());
            }
        } else {
            if (!StringUtils.isEmptyString(bean.getAge())) {
                sb.append(" ( " + bean.getAge());
            }
        }
        sb.append(" )");
        intent.putExtra("stuInfo", sb.toString());
        context.startActivity(intent);

    }

    /**
     * Picks one of three ways into BuyCourseActivity, depending on the first row's lack-hour value
     * and whether this user has already confirmed the negative-hours warning for this student.
     */
    public void checkLackHour(final LackHourBean lackHour) {

        Debug.log("CourseAdapter","LackHourBean是否为空："+(lackHour == null));
        // No lack-hour data, or a value of exactly "0.0" or "0", counts as no missing hours and
        // opens the purchase screen at once; a null bean sends "0" as lackhour. Text comparison is
        // used, so a value such as "0.00" is not treated as zero.
        if (lackHour == null || TextUtils.equals(lackHour.getLackhour(), "0.0") || TextUtils.equals(lackHour.getLackhour(), "0")) { //为0
            try{
                String hasDone = "";
                if (TextUtils.isEmpty(hasDone)) {
                    Intent intent = new Intent();
                    intent.setClass(context, BuyCourseActivity.class);
                    intent.putExtra("stid", bean.getStid());
                    intent.putExtra("lid", lid);
                    intent.putExtra("cilid", cilid);
                    intent.putExtra("orgid", list.get(mHandonPosion).getOrgid());
                    intent.putExtra("claid", claid);
                    if (lackHour != null) {
                        intent.putExtra("lackhour", lackHour.getLackhour());

                    } else {
                        intent.putExtra("lackhour", "0");

                    }
                    intent.putExtra("claname", list.get(mHandonPosion).getClaname());
                    if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())) {
                        intent.putExtra("mBuyType", list.get(mHandonPosion).getTypesign());
                    }
                    intent.setFlags(3);
                    canClickHandon = true;
                    context.startActivity(intent);
                }
            }catch(Exception e){

            }
        } else {
            // A stored key means the warning was already confirmed earlier, so the purchase screen
            // opens directly and also gets the row's end time.
            if (PreferenceUtil.contains(USER_HANDON_CACHE_KEY)) {
                Intent intent = new Intent();
                intent.setClass(context, BuyCourseActivity.class);
                intent.putExtra("stid", bean.getStid());
                intent.putExtra("lid", lid);
                intent.putExtra("cilid", cilid);
                intent.putExtra("cilid", cilid);
                intent.putExtra("orgid", list.get(mHandonPosion).getOrgid());
                intent.putExtra("claid", claid);
                intent.putExtra("endTime",list.get(mHandonPosion).getEndtime());
                intent.putExtra("lackhour", lackHour.getLackhour());
                intent.putExtra("claname", list.get(mHandonPosion).getClaname());
                if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())) {
                    intent.putExtra("mBuyType", list.get(mHandonPosion).getTypesign());
                }
                intent.setFlags(3);
                canClickHandon = true;
                context.startActivity(intent);
            } else {
                // First time for this user and student: the warning is shown, and canClickHandon
                // stays false until the confirm button runs the callback below.
                DialogUtil.showComfirmDialog(context, "友情提示!", "该学员有负数课时出勤记录，添加缴费之后可能需要您补充打卡操作", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClickCommit() {
                        try{
                            Intent intent = new Intent();
                            intent.setClass(context, BuyCourseActivity.class);
                            intent.putExtra("stid", bean.getStid());
                            intent.putExtra("lid", lid);
                            intent.putExtra("cilid", cilid);
                            intent.putExtra("cilid", cilid);
                            intent.putExtra("orgid", list.get(mHandonPosion).getOrgid());
                            intent.putExtra("claid", claid);
                            intent.putExtra("endTime",list.get(mHandonPosion).getEndtime());
                            intent.putExtra("lackhour", lackHour.getLackhour());
                            intent.putExtra("claname", list.get(mHandonPosion).getClaname());
                            if (!StringUtils.isEmptyString(list.get(mHandonPosion).getTypesign())) {
                                intent.putExtra("mBuyType", list.get(mHandonPosion).getTypesign());
                            }
                            intent.setFlags(3);
                            // Records the confirmation under the per-user, per-student key before
                            // launching, so the next add-payment click takes the direct branch
                            // above.
                            PreferenceUtil.put(USER_HANDON_CACHE_KEY, "");
                            context.startActivity(intent);
                            canClickHandon = true;
                        }catch(Exception e){

                        }

                    }
                });
            }
        }

    }

    /**
     * Only one refund listener is held; a new call replaces the previous one, and with none set,
     * refund taps are ignored.
     */
    public void SetRefundClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
