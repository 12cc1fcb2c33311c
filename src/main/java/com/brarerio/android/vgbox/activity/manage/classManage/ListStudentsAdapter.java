/*
 * Backs a student list for one class: each row shows a student's photo, nickname, name, sex, age,
 * phone, status tag and punch-card badge, plus a checkbox and an action arrow whose look depends
 * on the signed-in user's role. Row checkboxes read and write checkStates, keyed by row position,
 * and every change is pushed to the ClickCheckCallBack. Unless the student has ended or quit the
 * class, tapping the arrow either opens BaseCourseActivity for creators and managers or shows a
 * bottom sheet. That sheet's buttons, handled by MyClickListener, launch attendance, work,
 * comment, notice or reminder screens. The attendance path first runs preHandleCheckWorkData,
 * whose flags choose between blocking dialogs, a payment hint, a repeat-punch confirmation and
 * CheckWorkActivity.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.BaseCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CheckWorkActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleCreateShareActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListStudentsAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept, so getCount and getView follow later changes to it, while
     * checkStates only catches up when initMap runs again.
     */
    List<ManageStudentBean.DataBean> students;
    Context context;
    ManageAgent manageAgent;
    /**
     * Fixed at construction from the user's role; when true, other students' phone numbers are
     * partly starred in getView.
     */
    boolean maskPhone;

    /**
     * Maps row position to checked flag. initMap puts a false entry per row, and getView unboxes
     * the entry for its position, so every shown position needs a key.
     */
    Map<Integer,Boolean> checkStates = new HashMap<>();
    /**
     * initMap runs here so every initial row has an unchecked entry before the first getView.
     */
    public ListStudentsAdapter(List<ManageStudentBean.DataBean> students, Context context, String lessonId, String classId, String className, ClickCheckCallBack checkCallBack) {
        this.students = students;
        this.context = context;
        manageAgent = new ManageAgent(context);
        initMap(students);
        this.classId=classId;
        this.className=className;
        this.lessonId = lessonId;
        this.checkCallBack = checkCallBack;
        maskPhone = UserRepository.getInstance().isNormal()||UserRepository.getInstance().isTeacher();
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the student.
        return position;
    }

    /**
     * Set once by the constructor; classId, className and lessonId are copied into the intents
     * this adapter starts.
     */
    ClickCheckCallBack checkCallBack;
    String classId;
    String className;
    String lessonId;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ManageStudentBean.DataBean data = students.get(position);
        // A new row is inflated and bound on every call, so the listeners and visibilities below
        // are applied to a freshly laid-out view each time.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_student, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);

        // Only org-identity users see the checkbox, and for them tapping view_12 toggles it, which
        // in turn runs the change listener set below.
        if(UserRepository.getInstance().isOrgIdenty()){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.view_12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkBox.toggle();
                }
            });
        }
        boolean checkState = checkStates.get(position);
        // State is applied before the listener is attached, so restoring a row neither writes back
        // into checkStates nor fires the callback.
        holder.checkBox.setChecked(checkState);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                checkStates.put(position,isChecked);
                //每次修改 回调接口 返回map
                checkCallBack.clcikCheck(checkStates);
            }
        });



        // Sex and age count as missing when null or empty. Phone counts as missing only when both
        // phone and stphone are empty, and stphone is shown whenever phone is empty.
        boolean hasNoSex = data.getSex() == null || "".equals(data.getSex());
        boolean hasNoAge = data.getAge() == null || "".equals(data.getAge());
        boolean hasNoPhone = StringUtils.isEmptyString(data.getPhone()) && StringUtils.isEmptyString(data.getStphone());

        PicassoUtil.showImage(context, data.getPicurl(), holder.imgHead);
        if (hasNoSex) {
            holder.tvStuSex.setVisibility(View.GONE);
        } else {
            holder.tvStuSex.setVisibility(View.VISIBLE);
            // Any value other than SEX_MAN is shown as female.
            holder.tvStuSex.setText(data.getSex().equals(Constants.SEX_MAN) ? "男" : "女");
        }
        if (hasNoAge) {
            holder.tvStuAge.setVisibility(View.GONE);
        } else {
            holder.tvStuAge.setVisibility(View.VISIBLE);
            holder.tvStuAge.setText(StringUtils.handleString(data.getAge()));
        }

        if (hasNoPhone) {
            holder.tvStuPhone.setVisibility(View.GONE);
        } else {
            holder.tvStuPhone.setVisibility(View.VISIBLE);

            String myUname = "";//我的名字
            String stuNickname = "";//学员昵称 为显示在APP中的名字
            myUname += UserRepository.getInstance().getUserBean().getUser().getUname();
            // The nickname, or the phone when there is no nickname, is compared with the user's
            // own name to decide whether this number is the viewer's own.
            if(!TextUtils.isEmpty(data.getNickname())){
                stuNickname = data.getNickname();
            }else {
                stuNickname = !TextUtils.isEmpty(data.getPhone())?data.getPhone():"";
            }
            // Masking stars the 7th and 8th digits of the first run of eleven digits, so
            // 12345678901 becomes 123456**901; shorter numbers are left as they are.
            if(maskPhone&&!stuNickname.equals(myUname)){
                holder.tvStuPhone.setText((StringUtils.isEmptyString(data.getPhone()) ? data.getStphone() : data.getPhone()).replaceAll("(\\d{6})\\d{2}(\\d{3})","$1**$2"));
            }else{
                holder.tvStuPhone.setText(StringUtils.isEmptyString(data.getPhone()) ? data.getStphone() : data.getPhone());
            }

        }
        // 处理分割线
        if ((hasNoSex || hasNoAge) && (hasNoSex || hasNoPhone)) {
            // line1 is hidden whenever sex is missing or both age and phone are missing, so it
            // only shows when sex is followed by at least one other field.
            holder.line1.setVisibility(View.GONE );
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }
        // line2 separates age from phone, so both must be present.
        if (hasNoAge || hasNoPhone) {
            holder.line2.setVisibility(View.GONE);
        } else {
            holder.line2.setVisibility(View.VISIBLE);
        }
        // Only null hides the nickname; an empty string still shows an empty view.
        if (data.getNickname() == null) {
            holder.tvStuNickname.setVisibility(View.GONE);
        } else {
            holder.tvStuNickname.setVisibility(View.VISIBLE);
            holder.tvStuNickname.setText(data.getNickname());
        }


        holder.tvStuComment.setText(data.getStname());
        // When both statuses are 01, the class-status text set second is what remains; with
        // neither, the tag is hidden below.
        if ("01".equals(data.getSfstatus())) {
            holder.imgQuitClass.setText("已退班");
            holder.imgQuitClass.setVisibility(View.VISIBLE);
        }
        if ("01".equals(data.getClastatus())) {
            holder.imgQuitClass.setText("已结业");
            holder.imgQuitClass.setVisibility(View.VISIBLE);
        }
        if (!"01".equals(data.getClastatus()) && !"01".equals(data.getSfstatus())) {
            holder.imgQuitClass.setVisibility(View.GONE);
        }
        // 处理蒙版
        int punchCardNum = data.getPunchCardNum();

        // The badge appears only when counttoday is 01, and both its text and background come from
        // the punch-card count.
        boolean hasCheckedToday = "01".equals(data.getCounttoday());
        if (hasCheckedToday) {
            holder.tvPunchcardNum.setVisibility(View.VISIBLE);
            holder.tvPunchcardNum.setText(CommonUtil.getPunchCardStr(punchCardNum));
            holder.tvPunchcardNum.setBackgroundResource(CommonUtil.getPunchCardBg(punchCardNum));
        } else {
            holder.tvPunchcardNum.setVisibility(View.GONE);
        }

        // Normal users get no arrow and org users get the class-detail arrow. Creators or managers
        // get a selector drawable instead, selected when the student has at least one listpay
        // entry.
        if (UserRepository.getInstance().isNormal()) {
            holder.imgArrow.setVisibility(View.GONE);
        } else {
            holder.imgArrow.setVisibility(View.VISIBLE);
            if(UserRepository.getInstance().isOrgIdenty())
                holder.imgArrow.setImageResource(R.mipmap.arrow_classdetail);
            if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                holder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_ico_course));

                if (data.getListpay() == null || data.getListpay().size() <= 0) {
                    holder.imgArrow.setSelected(false);
                } else {
                    holder.imgArrow.setSelected(true);
                }
            }
        }
        holder.imgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read again at click time, so the action uses whichever student sits
                // at this position when tapped; ended status is checked before quit status.
                ManageStudentBean.DataBean data = students.get(position);
                if ("01".equals(data.getClastatus())) {
                    showEndClassDialog();
                    return ;
                }
                if("01".equals(data.getSfstatus())){
                    showQuitClassDialog();
                    return ;
                }

                // Creators and managers go straight to BaseCourseActivity with the row's student;
                // any other role gets the send sheet.
                if(UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()|| UserRepository.getInstance().isManager()){
                    Intent intent = new Intent(context, BaseCourseActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("stid",data.getStid());
                    intent.putExtra("claname",className);
                    intent.putExtra("lid",lessonId);
                    intent.putExtra("classid",classId);
                    context.startActivity(intent);
                }else {
                    showDialog(data);
                }
            }
        });
        return convertView;
    }

    /**
     * Shared by showDialog and MyClickListener; each showDialog call replaces it, and the buttons
     * dismiss whichever sheet is current.
     */
    Dialog sendDialog;

    /**
     * Builds a bottom sheet whose six buttons each get their own MyClickListener holding the same
     * student, then stretches the window to full width at the bottom of the screen.
     */
    private void showDialog(ManageStudentBean.DataBean data) {
        sendDialog = new Dialog(context, R.style.transdialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_growth, null, false);
        TextView tvAttend = dialogView.findViewById(R.id.tv_attend);
        TextView tvWork = dialogView.findViewById(R.id.tv_work);
        TextView tvComment = dialogView.findViewById(R.id.tv_comment);
        TextView tvNotice = dialogView.findViewById(R.id.tv_notice);
        TextView tvRemind = dialogView.findViewById(R.id.tv_remind);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvAttend.setOnClickListener(new MyClickListener(data));
        tvComment.setOnClickListener(new MyClickListener(data));
        tvNotice.setOnClickListener(new MyClickListener(data));
        tvRemind.setOnClickListener(new MyClickListener(data));
        tvWork.setOnClickListener(new MyClickListener(data));
        tvCancel.setOnClickListener(new MyClickListener(data));
        sendDialog.setCancelable(true);
        sendDialog.setContentView(dialogView);
        sendDialog.show();

        Window window = sendDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Scratch flags written by preHandleCheckWorkData and read right after it in the attendance
     * branch; all rows share them, so they only describe the most recently handled student.
     */
    boolean hasEndClass;
    boolean hasCourse;
    boolean hasChecked;
    boolean hasQuitClass;


    /**
     * Confirming starts CheckWorkActivity with type 1, buyflg false and the literal 无 as stdid;
     * cancelling does nothing.
     */
    private void showBuyCourseHint(ManageStudentBean.DataBean data) {
        DialogUtil.showCommonHintDialog(context, "友情提示!", "该学员尚未缴费充值或购买课程，确认打卡将只记录出勤时间。",
                "取消", "确认",new int[]{0,0,0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(context, CheckWorkActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("stids", data.getStid());
                        intent.putExtra("claid", classId);
                        intent.putExtra("stdid","无");
                        intent.putExtra("buyflg",false);
                        intent.putExtra("punchtype","00");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }


    /**
     * 全选或全不选
     */
    public void setCheckAll(boolean ischeck){
        // Overwrites only keys already present, so rows added since the last initMap stay without
        // entries. The rebind below sets each box before its listener, so the callback does not
        // fire.
        for (Integer integer : checkStates.keySet()) {
            checkStates.put(integer, ischeck);
        }
        notifyDataSetChanged();
    }
    public void initMap(List<ManageStudentBean.DataBean> list){
        // Clearing first drops keys for rows that no longer exist; each position from 0 to size-1
        // then starts unchecked, e.g. three students give {0:false, 1:false, 2:false}.
        checkStates.clear();
        for(int i = 0;i< list.size();i++){
            checkStates.put(i,false);
        }
    }

    //接口回调 把map传出去
    interface ClickCheckCallBack{
        /**
         * Receives the adapter's own map instance, not a copy, after each single checkbox change.
         */
        void clcikCheck(Map<Integer,Boolean> checkStates);
    }


    /**
     * 预处理 考勤数据
     */
    private void preHandleCheckWorkData(ManageStudentBean.DataBean data) {
        // For a null student only hasCourse is reset; the other flags keep their previous values.
        if (data == null) {
            hasCourse=false;
            return ;
        }
        this.hasEndClass = "01".equals(data.getClastatus());
        if ("01".equals(data.getCounttoday()))
            this.hasChecked = true;
        else hasChecked = false;
        this.hasQuitClass = "01".equals(data.getSfstatus());/*已退班*/
        // A student has a course when listpay holds at least one entry, with null counting as
        // empty.
        this.hasCourse = !(data.getListpay() == null || data.getListpay().size() <= 0);/*是否拥有课程*/
    }


    /**
     * 是否已经结业
     */
    public void showEndClassDialog() {
        // The commit button only dismisses the dialog through DialogUtil.
        DialogUtil.showCommitDialog(context, "提示", "该学员已结业，无法进行此操作。您可以选择重新创建该学员", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }
    /**
     * 是否已经退班
     */
    private void showQuitClassDialog() {
        // Same single-button dialog as above, with the quit-class message.
        DialogUtil.showCommitDialog(context, "提示", "该学员已退班，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }
    /**
     * 是否已经打卡
     */
    private void showAlreadyDialog(ManageStudentBean.DataBean data) {
        // Continuing goes to toCheckWorkAty with the same student; exiting does nothing.
        DialogUtil.showCommonHintDialogWithIcon(context, "打卡提醒", "该学员今日已有打卡记录，您确定要继续打卡吗？",
                "退出", "继续打卡",new int[]{0,0,0,R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        toCheckWorkAty(data);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * 跳转到签到页面
     */
    private void toCheckWorkAty(ManageStudentBean.DataBean data) {
        // Pay details come from the first listpay entry's nested stdpay only when every link in
        // that chain is non-null; otherwise cilid, typesign and the class name fall back to 无.
        Intent intent = new Intent(context, CheckWorkActivity.class);

        intent.putExtra("stids",data.getStid());
        intent.putExtra("claid",classId);

        intent.putExtra("stdbean",data);
        intent.putExtra("stdid",data.getStid());
        intent.putExtra("claname",className);
        List<String> clalist=new ArrayList<>();

        if(data.getListpay() != null && data.getListpay().size()>0
                && data.getListpay().get(0) != null
                && data.getListpay().get(0).getStdpay() != null
                && data.getListpay().get(0).getStdpay().getStdpay() != null){
            ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean stdpayBean = data.getListpay().get(0).getStdpay().getStdpay();
            intent.putExtra("cilid",stdpayBean.getCilid());
            intent.putExtra("typesign",stdpayBean.getTypesign());
            clalist.add(stdpayBean.getClaname());
            // The class name travels as a one-element JSON array string, e.g. ["无"] in the
            // fallback case.
            intent.putExtra("classname", new Gson().toJson(clalist));
        }else {
            intent.putExtra("cilid","无");
            intent.putExtra("typesign","无");
            clalist.add("无");
            intent.putExtra("classname",new Gson().toJson(clalist));
        }
        intent.putExtra("punchtype","00");
        context.startActivity(intent);
    }

    /**
     * One instance is created per sheet button, each holding the same student; onClick dispatches
     * on the tapped view's id.
     */
    class MyClickListener implements View.OnClickListener {

        ManageStudentBean.DataBean bean;

        MyClickListener(ManageStudentBean.DataBean data) {
            this.bean = data;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_attend:
                    // The sheet closes before the checks, so a blocking dialog or the next screen
                    // takes its place.
                    sendDialog.dismiss();
                    /**
                     预处理 考勤数据
                     * */
                    preHandleCheckWorkData(bean);
                    // Checks run in a fixed order: ended, quit, no course, already punched today.
                    // The first match shows its dialog and stops, and only a student passing all
                    // four goes straight to CheckWorkActivity.
                    if (hasEndClass) {
                        showEndClassDialog();
                        return ;
                    }

                    if (hasQuitClass) {
                        showQuitClassDialog();
                        return ;
                    }

                    if (!hasCourse) {
                        showBuyCourseHint(bean);
                        return ;
                    }

                    if (hasChecked) {
                        showAlreadyDialog(bean);
                        return ;
                    }

                    toCheckWorkAty(bean);
                    break;
                case R.id.tv_work:
                    // Work and comment both open MultipleCreateShareActivity, told apart by type 5
                    // and 2; notice and reminder below open CreateWorkOrNoticeActivity with type 3
                    // and 4.
                    Intent intent1 = new Intent(context, MultipleCreateShareActivity.class);
                    intent1.putExtra("stids",bean.getStid());
                    intent1.putExtra("claid",classId);
                    intent1.putExtra("type",5);
                    context.startActivity(intent1);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_comment:
                    Intent intent = new Intent(context, MultipleCreateShareActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("stids",bean.getStid());
                    intent.putExtra("claid",classId);
                    context.startActivity(intent);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_notice:
                    Intent noticeintent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    noticeintent.putExtra("type", 3);
                    noticeintent.putExtra("stids", bean.getStid());
                    noticeintent.putExtra("claid", classId);
                    context.startActivity(noticeintent);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_remind:
                    Intent remindintent = new Intent(context, CreateWorkOrNoticeActivity.class);
                    remindintent.putExtra("type",4);
                    remindintent.putExtra("stids",bean.getStid());
                    remindintent.putExtra("claid",classId);
                    context.startActivity(remindintent);
                    sendDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    sendDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Field ids must exist in list_item_class_detail_student, because the binding class fills
     * these fields and throws if a view is missing.
     */
    class ViewHolder {
        @BindView(R.id.img_head)
        RoundCornerImageView imgHead;
        @BindView(R.id.tv_stu_nickname)
        TextView tvStuNickname;
        @BindView(R.id.tv_stu_comment)
        TextView tvStuComment;
        @BindView(R.id.tv_stu_sex)
        TextView tvStuSex;
        @BindView(R.id.tv_stu_age)
        TextView tvStuAge;
        @BindView(R.id.tv_stu_phone)
        TextView tvStuPhone;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.img_studentlist_quitclass)
        TextView imgQuitClass;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.body)
        RelativeLayout body;
        @BindView(R.id.view_12)
        View view_12;
        @BindView(R.id.tv_punch_card)
        TextView tvPunchcardNum;

        ViewHolder(View view) {
            // ButterKnife looks up ListStudentsAdapter$ViewHolder_ViewBinding for this class and
            // runs its constructor on the row view.
            ButterKnife.bind(this, view);
        }
    }
}
