/*
 * Fills a RecyclerView of class rows from a list of ClassListBean.DataBean, inflating
 * list_item_class_new2 for each row and binding one entry to it. On every bind, onBindViewHolder
 * reads the shared UserRepository singleton to decide which parts of the row show, what the title
 * and comment say, and which clicks are wired. The role checks run one after another, so a later
 * matching block overrides an earlier one. Clicks are not handled here. They are forwarded to the
 * OnClickListener set by the host, together with the row position and a flag that tells the host
 * which mode or tab is meant.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.ClassManagePresenter;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.List;

public class TeacherClassManageAdapter extends RecyclerView.Adapter {

    private String TAG="TeacherClassManageNewAdapter";
    private Context context;
    /**
     * Held by reference, not copied, so the host's changes appear once it notifies the adapter. A
     * null list counts as empty.
     */
    private List<ClassListBean.DataBean> dataList;

    /**
     * Receives every row action. It stays null until setOnClickListener is called.
     */
    private OnClickListener onClickListener;
    private ClassManagePresenter presenter;

    /**
     * Created once per adapter and reused for every row to fill ltNormal.
     */
    private TeacherClassMangerListAgent teacherClassMangerListAgent;

    public TeacherClassManageAdapter(Activity context, List<ClassListBean.DataBean> dataList) {
        this.context=context;
        this.dataList=dataList;
        teacherClassMangerListAgent=new TeacherClassMangerListAgent(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it yet.
        View v= LayoutInflater.from(context)
                .inflate(R.layout.list_item_class_new2,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ClassListBean.DataBean data=dataList.get(position);


        final ViewHolder viewHolder= (ViewHolder)holder;

        // Only the last row shows the footer. With 3 items, position 2 shows it while positions 0
        // and 1 hide it. Both branches are needed because recycled holders keep their old
        // visibility.
        if(position== getItemCount()-1){
            viewHolder.viewFooter.setVisibility(View.VISIBLE);
        }else{
            viewHolder.viewFooter.setVisibility(View.GONE);
        }

        // The status is read here but applied only after the role blocks, so it can override their
        // visibility choices.
        String ststatus = data.getStstatus();
        //进入班级
        viewHolder.mRlClass .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normal users get no class detail from the row or from the comment. Other users
                // open it with flag 0.
                if(!UserRepository.getInstance().isNormal()) {
                    if (onClickListener != null) {
                        onClickListener.toClassDetail(position, 0);
                    }
                }
            }
        });
        //进入班级
        viewHolder.tvComment .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!UserRepository.getInstance().isNormal()) {
                    if (onClickListener != null) {
                        onClickListener.toClassDetail(position, 0);
                    }
                }
            }
        });

        //点击成员列表
        if(!UserRepository.getInstance().isNormal()) {
            // These member-row listeners are attached only for non-normal users. A normal user's
            // holder gets none here.
            viewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.toClassDetail(position, 1);
                    }
                }
            });

            viewHolder.rlStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.toClassDetail(position, 0);
                    }
                }
            });

            viewHolder.rlTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.toClassDetail(position, 2);
                    }
                }
            });
        }

        //判断是不是机构id
        if(UserRepository.getInstance().isOrgIdenty()){
            //获取机构名称
            User.OrgMapBean orgBean= UserRepository.getInstance().getUserBean()
                    .getOrgmap();
            // With no org map, neither title view is written, so the row keeps whatever text it
            // last showed.
            if(orgBean!=null){
                //机构名称
                viewHolder.tvShopName.setText(orgBean.getOname());
                viewHolder.tvClassName.setText(data.getClaname());
            }

        }else{
            // Outside org identity, the title joins the class name and the stname with a middle
            // dot: "Math" and "Grade 3" give "Math · Grade 3".
            viewHolder.tvShopName.setText(data.getOname());
            viewHolder.tvClassName.setText(data.getClaname()
                    + " · "
                    + data.getStname());
        }
        // Concatenating with an empty string makes the argument a String, so setText shows the
        // count as text.
        viewHolder.tvStuNum.setText(""+data.getCountstu());             //学生
        viewHolder.tvTeacherNum.setText(""+data.getCounttec());         //老师
        viewHolder.tvParentNum.setText(""+ data.getCountfam());          //家长

        //如果创建时间不为空  则显示创建时间
        if(!StringUtils.isEmptyString(data.getCreatetime())){
            //显示年月日
            viewHolder.tvTime.setText(TimeUtil.getDateWithString(data.getCreatetime(),"yyyy-MM-dd"));
        }else{
            // Clearing the text stops a date from a recycled row appearing on a row that has no
            // creation time.
            viewHolder.tvTime.setText("");
        }

        //管理员和创建者身份
        if(UserRepository.getInstance().isCreater()
                || UserRepository.getInstance().isManager()){

            // Creators and managers see no logo. Their comment is the claforname text, which is
            // hidden together with its divider when absent.
            viewHolder.imgLogo.setVisibility(View.GONE);

            if(data.getClaforname()==null||data.getClaforname().isEmpty()){
                viewHolder.lineXuxian.setVisibility(View.GONE);
                viewHolder.tvComment.setVisibility(View.GONE);
            }else{
                viewHolder.lineXuxian.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setText(data.getClaforname());
            }

        }
        //老师身份
        if(UserRepository.getInstance().isTeacher()){

            // Teachers get the same comment rule as managers and also force ltOrg visible. A user
            // who matches both blocks ends up with this result.
            viewHolder.imgLogo.setVisibility(View.GONE);
            viewHolder.ltOrg.setVisibility(View.VISIBLE);

            if(data.getClaforname()==null||data.getClaforname().isEmpty()){
                viewHolder.lineXuxian.setVisibility(View.GONE);
                viewHolder.tvComment.setVisibility(View.GONE);
            }else{
                viewHolder.lineXuxian.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setText(data.getClaforname());
            }

        }

        //普通用户
        if(UserRepository.getInstance().isNormal()){

            // For normal users the comment comes from clabackname instead, and ltOrg is hidden.
            viewHolder.imgLogo.setVisibility(View.VISIBLE);
            viewHolder.ltOrg.setVisibility(View.GONE);

            if(data.getClabackname()==null||data.getClabackname().isEmpty()){
                viewHolder.lineXuxian.setVisibility(View.GONE);
                viewHolder.tvComment.setVisibility(View.GONE);
            }else{
                viewHolder.lineXuxian.setVisibility(View.VISIBLE);
                viewHolder.tvComment.setVisibility(View.VISIBLE);
                // The replacement works on the literal text slash-n, not on a newline character,
                // so "a/n/n/nb" becomes "a/nb".
                viewHolder.tvComment.setText(data.getClabackname().replace("/n/n/n","/n"));
            }

            //学生 logo
            if(data.getLogosurl()!=null&&!data.getLogosurl().isEmpty()){
                PicassoUtil.showImage(context,data.getLogosurl(),viewHolder.imgLogo);
            }else{
                // An absent or empty logo url loads a fixed fallback image address instead.
                PicassoUtil.showImage(context,"http://wx4.sinaimg.cn/thumb150/937de065ly1fgdor6prsxj2042042dgw.jpg",viewHolder.imgLogo);
            }

            //没设置收费标准 隐藏提醒
            if(data.getStdPay()==null){
                // The fee warning shows only when getStdPay returns non-null, and the status block
                // below can still hide it.
                viewHolder.flclasswarn.setVisibility(View.GONE);
            }else{
                viewHolder.flclasswarn.setVisibility(View.VISIBLE);
            }
        }

        //普通用户设置背景
        if(UserRepository.getInstance().isNormal()){
            // Only the normal-user background is set here; other roles keep the layout's own
            // background.
            viewHolder.ltNormal.setBackgroundResource(R.color.weilai_color_001);
        }

        // Visible "01" shows the visibility icon, which the status block may hide again.
        if("01".equals(data.getVisible())){
            viewHolder.imgCanSee.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgCanSee.setVisibility(View.GONE);
        }


        // Status "02" shows the quit label and "01" the graduated label, and both hide the warning
        // and visibility icon. A null or empty status hides flCompletcation.
        if(!StringUtils.isEmptyString(ststatus)){
            if("02".equals(ststatus)){
                viewHolder.flCompletcation.setVisibility(View.VISIBLE);
                viewHolder.flclasswarn.setVisibility(View.GONE);
                viewHolder.imgCanSee.setVisibility(View.GONE);
                viewHolder.tvQuitClass.setText("已退班");
            }else if("01".equals(ststatus)){
                viewHolder.flCompletcation.setVisibility(View.VISIBLE);
                viewHolder.imgCanSee.setVisibility(View.GONE);
                viewHolder.flclasswarn.setVisibility(View.GONE);
                viewHolder.tvQuitClass.setText("已结业");
            }else{
                // Any other non-empty status also hides the completion frame, leaving the warning
                // and the icon as set above.
                viewHolder.flCompletcation.setVisibility(View.GONE);
            }
        }else{
            viewHolder.flCompletcation.setVisibility(View.GONE);
        }




        // The first argument is 1 for normal users and 0 otherwise. The agent also receives
        // ltNormal and the row's data.
        teacherClassMangerListAgent.loadBannerView(UserRepository.getInstance().isNormal()
                ?1:0,
                viewHolder.ltNormal,data
                );

        RxBindingClick.clicks(viewHolder.imgEdit, new RxAction.OnActionListener() {
            @Override
            public void onAction(View v) {

                // The edit title starts from the displayed shop text rather than the bean, so org
                // identities get the org name here. Each part goes through getLongNameString with
                // a limit of 15 and a "..." suffix, and the two parts are joined with a hyphen.
                String className1 = StringUtils.getLongNameString(viewHolder.tvShopName.getText()
                        .toString(), 15, "...");
                String className2 = StringUtils.getLongNameString(data.getClaname(), 15, "...");

                String className = className1+"-"+ className2;

                if(UserRepository.getInstance().isNormal()){

                    // Normal users get a tighter limit of 10 per part and the stname appended:
                    // shop "A", class "B" and stname "C" give "A-B · C".
                    String className3 = StringUtils.getLongNameString(viewHolder.tvShopName.getText()
                            .toString(), 10, "...");
                    String className4 = StringUtils.getLongNameString(data.getClaname(), 10, "...");
                    String className5 = StringUtils.getLongNameString(data.getStname(), 10, "...");

                    className = className3+"-"+className4+" · "+ className5;
                    // The flag is 0 for normal users, 3 for teachers and 2 for everyone else. The
                    // row's imgCanSee view is handed to the listener along with the title and
                    // position.
                    onClickListener.showEditDialog(0,className,position,viewHolder.imgCanSee);
                }else if(UserRepository.getInstance().isTeacher()){
                    onClickListener.showEditDialog(3,className,position,viewHolder.imgCanSee);
                }else{
                    onClickListener.showEditDialog(2,className,position,viewHolder.imgCanSee);
                }


            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding, so
     * every listed id must exist in list_item_class_new2.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_class) RelativeLayout mRlClass;         //班级点击
        @BindView(R.id.tv_shop_name) TextView tvShopName;
        @BindView(R.id.tv_class_name) TextView tvClassName;
        @BindView(R.id.img_edit) ImageView imgEdit;
        @BindView(R.id.img_logo) ImageView imgLogo;
        @BindView(R.id.img_classmanger_cansee) ImageView imgCanSee;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.fl_class_completeion) FrameLayout flCompletcation;
        @BindView(R.id.img_studentlist_quitclass) TextView tvQuitClass;
        @BindView(R.id.fl_class_warn) FrameLayout flclasswarn;
        @BindView(R.id.tv_stu_num) TextView tvStuNum;             //学生
        @BindView(R.id.rl_student) RelativeLayout rlStudent;
        @BindView(R.id.tv_parent_num) TextView tvParentNum;             //家长
        @BindView(R.id.rl_parent) RelativeLayout rlParent;
        @BindView(R.id.tv_teacher_num) TextView tvTeacherNum;             //老师
        @BindView(R.id.rl_teacher) RelativeLayout rlTeacher;
        @BindView(R.id.line_xuxian) View lineXuxian;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.lt_org) LinearLayout ltOrg;
        @BindView(R.id.lt_normal) LinearLayout ltNormal;
        @BindView(R.id.view_footer)View viewFooter;

        ViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    //取消进度
    private KProgressHUD hud;
    private DropUpShowDialog dropUpShowDialog;
    //进度条消失
    public void onProgressDismiss(){
        // Dismisses only when a HUD exists and is still showing, so calling this repeatedly has no
        // further effect.
        if(hud!=null&&hud.isShowing()){
            hud.dismiss();
        }
    }

    public interface OnClickListener{
        /**
         * className is the truncated title built in the edit click, and position is the row index
         * captured when the row was bound.
         */
        void showEditDialog(int flag,String className,int position, ImageView v);
        //flag0 0学生 1家长 2老师
        void toClassDetail(int position, int flag0);
    }
    /**
     * Replaces any previous listener. Row clicks read the field at click time, so a listener set
     * after binding still takes effect.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
}
