/*
 * Fills the rows of a circle member list, with an optional checkbox column used to pick members
 * for a group SMS invitation. getView reuses a row's ViewHolder through the view tag and sets
 * avatar, name, relation, job, organization line and either an invite label or a last-login time
 * from one CircleListBean.DataBean. It chooses branches by the teacher flag, the fragment flag and
 * the invite flag. Selection lives in two public collections, the index list hasSelected and the
 * index-to-flag map isSelected, which the owner edits. Each notifyDataSetChanged in selectable
 * mode rebuilds isSelected from hasSelected for the current list size. Checkbox changes are passed
 * out through OnCheckBoxClickListener rather than stored here.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.circle.CirclePresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolCircleSelectAdapter extends BaseAdapter{

    /**
     * Held by reference: SendGroupMessageActivity adds to and clears this same list, and getCount
     * and getView read it directly, so it must not be null.
     */
    private List<CircleListBean.DataBean> list;

    private OnCheckBoxClickListener mOnCheckBoxClickListener;
    private boolean isSelectable=false;//是否选择用户
    private Context context;
    public List<Integer> hasSelected=new ArrayList<Integer>();//存储被选中的ITEM的下标
    /**
     * Keyed by row index 0..size-1. It stays null until the first notifyDataSetChanged in
     * selectable mode, and getView treats null as unchecked.
     */
    public Map<Integer, Boolean> isSelected;//存储用户状态是否被选中
    /**
     * Used only by the SMS invite label click, to send a one-item invitation.
     */
    private CirclePresenter circlePresenter;
    //0：全部 1：我的班级
    private int fragmentFlg;
    /**
     * Used by the organization line click in the "my class" layout to open that organization's
     * page.
     */
    private OrgMainPageBiz orgMainPageBiz;

    /**
     * flag is stored as fragmentFlg: 0 and 1 select the two layouts handled in getView, and other
     * values skip those branches.
     */
    public SchoolCircleSelectAdapter(Context context, List<CircleListBean.DataBean> list, boolean isSelectable, int flag, CirclePresenter circlePresenter) {

        this.context=context;
        this.list=list;
        this.isSelectable=isSelectable;
        this.fragmentFlg=flag;
        this.circlePresenter=circlePresenter;

        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers needing data must read the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if(convertView==null){
            // Inflated without a parent. The holder is stored as the tag so recycled rows skip the
            // view lookups.
            viewHolder= new ViewHolder(convertView = LayoutInflater.from(context).inflate(R.layout.list_item_community_select, null));
            convertView.setTag(viewHolder);
        } else  {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        final CircleListBean.DataBean data= list.get(position);

        //群发时CheckBox初始化
        if(isSelectable){
            // The listener is attached only if one was set before this row was drawn. Each row's
            // closure reports its own position, and it is replaced when the view is reused.
            if(mOnCheckBoxClickListener!=null){
                viewHolder.mCbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mOnCheckBoxClickListener.onCheckBoxClick(buttonView,position,isChecked);
                    }
                });
            }
            // Only invite flag "02" rows can be ticked; every other value shows the gray box and
            // ignores taps.
            if (!"02".equals(data.getInvflg())){
                viewHolder.mCbSendMsg.setButtonDrawable(R.mipmap.select_gray);
                viewHolder.mCbSendMsg.setClickable(false);
            }else{
                viewHolder.mCbSendMsg.setButtonDrawable(R.drawable.ck_common);
                viewHolder.mCbSendMsg.setClickable(true);
            }
            viewHolder.mCbSendMsg.setVisibility(View.VISIBLE);
            // Restores the tick from isSelected by index; a null map shows the box unchecked.
            viewHolder.mCbSendMsg.setChecked(isSelected != null && isSelected.get(position));
        }else{
            viewHolder.mCbSendMsg.setVisibility(View.GONE);
            viewHolder.mCbSendMsg.setChecked(false);
        }

        //设置图标
        if (StringUtils.isEmptyString(data.getPicsurl())){
            // With no avatar address, teacher flag "1" gets a fixed teacher default image and any
            // other value gets the student one.
            if ("1".equals(data.getTeaflg())){
                PicassoUtil.showImage(context, "http://static.cdn.example/matter/teachers.png", viewHolder.mImgHead);
            } else {
                PicassoUtil.showImage(context, "http://static.cdn.example/matter/students.png", viewHolder.mImgHead);
            }
        } else {
            PicassoUtil.showImage(context,data.getPicsurl(), viewHolder.mImgHead);
        }

        //名字
        if (!StringUtils.isEmptyString(data.getUname())){
            viewHolder.mTvName.setText(data.getUname());
        } else {
            // Falls back to the relation text when there is no user name.
            viewHolder.mTvName.setText(data.getRelation());
        }

        //关系
        if (!StringUtils.isEmptyString(data.getRelation())){
            viewHolder.mTvRelation.setText(data.getRelation());
        } else {
            viewHolder.mTvRelation.setText("");
        }

        //获取老师数据 老师
        if ("1".equals(data.getTeaflg())){
            viewHolder.mIvRelation.setImageResource(R.mipmap.person_quanzi);
            // The job label is hidden when empty, so it takes no space.
            if (!StringUtils.isEmptyString(data.getLabel())){
                viewHolder.mTvJob.setVisibility(View.VISIBLE);
                viewHolder.mTvJob.setText(data.getLabel());
            } else {
                viewHolder.mTvJob.setVisibility(View.GONE);
            }
            //机构
            viewHolder.mIvIntro.setImageResource(R.mipmap.jigou_quanzi);
            if (!StringUtils.isEmptyString(data.getOname())){
                viewHolder.mTvIntro.setText(data.getOname());
            } else {
                viewHolder.mTvIntro.setText("暂无机构");
            }

            // In the "all" view the organization is plain colored text; in "my class" it gets
            // another color and opens that organization's page.
            if (0 == fragmentFlg){ //全部
                viewHolder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
            } else if (1 == fragmentFlg){ //我的班级
                viewHolder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
                viewHolder.mTvIntro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       orgMainPageBiz.go2OrgMainPage(data.getOrgid(), data.getOname(), "");
                    }
                });
            }

        } else {
            //家长
            viewHolder.mTvName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            //关系
            viewHolder.mIvRelation.setImageResource(R.mipmap.person_quanzi);
            // Parents never show a job label.
            viewHolder.mTvJob.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(data.getRelation())){
                // Several relations arrive joined by commas and are shown joined by "、", e.g.
                // "a,b" becomes "a、b".
                viewHolder.mTvRelation.setText(data.getRelation().replace(",", "、"));
            }
            //机构
            viewHolder.mIvIntro.setImageResource(R.mipmap.jigou_quanzi);
            if (0 == fragmentFlg){ //全部
                // Shows "org·class" only when both parts are present, else an empty line.
                if (!StringUtils.isEmptyString(data.getOname()) && !StringUtils.isEmptyString(data.getClaname())){
                    viewHolder.mTvIntro.setText(data.getOname()+"·"+data.getClaname());
                } else {
                    viewHolder.mTvIntro.setText("");
                }
            } else if (1 == fragmentFlg){ //我的班级
                viewHolder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
                // Clears any org-page click left by a teacher row that used this recycled view.
                viewHolder.mTvIntro.setOnClickListener(null);
                // Html.fromHtml renders the org name in the given color after the fixed prefix; an
                // empty org name leaves only the prefix.
                String titleStr = "他们都在：<font color='#1797ce'>" + (StringUtils.isEmptyString(data.getOname()) ? "" : data.getOname()) + "</font>";
                viewHolder.mTvIntro.setText(Html.fromHtml(titleStr));
            }
        }

        //邀请状态 或 最近登录时间
        if (0 == fragmentFlg && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager())) { //全部 且是创建者、管理员时
            // flag is true when sfstatus is "0", and in that case every invite-flag branch below
            // hides the last-login time.
            boolean flag = "0".equals(data.getSfstatus());
            // Invite flag "00" shows no invite label, only the time unless flag hides it.
            if ("00".equals(data.getInvflg())) {
                viewHolder.mTvInviteState.setVisibility(View.GONE);
                if (flag){
                    viewHolder.mTvTime.setVisibility(View.GONE);
                } else {
                    viewHolder.mTvTime.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime.setText(TimeUtil.InformationTime(data.getLastlogintime()));
                }
            } else if ("01".equals(data.getInvflg())){
                // A null last-login time means the row shows the invited label instead of a time.
                if (data.getLastlogintime()==null){
                    viewHolder.mTvInviteState.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime.setVisibility(View.GONE);
                    viewHolder.mTvInviteState.setText("已邀请");
                    viewHolder.mTvInviteState.setTextColor(context.getResources().getColor(R.color.weilai_color_102));
                } else {
                    viewHolder.mTvInviteState.setVisibility(View.GONE);
                    if (flag){
                        viewHolder.mTvTime.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvTime.setVisibility(View.VISIBLE);
                        viewHolder.mTvTime.setText(TimeUtil.InformationTime(data.getLastlogintime()));
                    }
                }
            }else if ("02".equals(data.getInvflg())){ //短信
                // For flag "02" with no last-login time, the label becomes a tappable SMS invite.
                if (data.getLastlogintime()==null){
                    viewHolder.mTvInviteState.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime.setVisibility(View.GONE);
                    viewHolder.mTvInviteState.setText("短信邀请");
                    viewHolder.mTvInviteState.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
                    viewHolder.mTvInviteState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The network is checked first, so an offline tap only shows a toast.
                            if (!NetworkUtil.isNetworkConnected()) {
                                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                                return;
                            }

                            // Guard on the label text: a row already showing "已邀请" does nothing.
                            if ("已邀请".equals(viewHolder.mTvInviteState.getText().toString())){
                                return;
                            }

                            // The dialog names the user by name, else by relation, else by the
                            // fixed fallback "该用户".
                            String realName = "该用户";
                            if (!StringUtils.isEmptyString(data.getUname())){
                                realName = data.getUname();
                            } else if (!StringUtils.isEmptyString(data.getRelation())){
                                realName = data.getRelation();
                            }
                            DialogUtil.showConcernDialog(context, "您确定要给" + realName + "发送短信邀请吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                                @Override
                                public void onLeftClick() {
                                    DialogUtil.dissmiss();
                                }

                                @Override
                                public void onRightClick() {

                                    // Sends a one-item list holding the bean at this row's
                                    // position, with "00" as the second argument.
                                    List<CircleListBean.DataBean> inviteList = new ArrayList<CircleListBean.DataBean>();
                                    inviteList.add(list.get(position));
                                    //短信邀请
                                    circlePresenter.intentMsg(inviteList, "00");
                                }
                            });
                        }
                    });
                } else {
                    viewHolder.mTvInviteState.setVisibility(View.GONE);
                    if (flag){
                        viewHolder.mTvTime.setVisibility(View.GONE);
                    } else {
                        viewHolder.mTvTime.setVisibility(View.VISIBLE);
                        viewHolder.mTvTime.setText(TimeUtil.InformationTime(data.getLastlogintime()));
                    }
                }
            }
        } else {
            // Outside the admin "all" view, the invite label is always hidden and the time always
            // shown.
            viewHolder.mTvInviteState.setVisibility(View.GONE);
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setText(TimeUtil.InformationTime(data.getLastlogintime()));
        }

        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinding
     * class, and each id must exist in the row layout.
     */
    class ViewHolder {
        @BindView(R.id.img_head)
        RadiusEdgeImageView mImgHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.img_relation)
        ImageView mIvRelation;
        @BindView(R.id.tv_relation)
        TextView mTvRelation;
        @BindView(R.id.img_intro)
        ImageView mIvIntro;
        @BindView(R.id.tv_intro)
        TextView mTvIntro;
        @BindView(R.id.cb_check_to_send)
        CheckBox mCbSendMsg;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_quit_class)
        TextView mTvQuitClass;
        @BindView(R.id.tv_invite_state)
        TextView mTvInviteState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Calls the base notification first, then in selectable mode resizes isSelected to the
        // current list length.
        super.notifyDataSetChanged();

        if(isSelectable){//选择联系人时
            initSelected(list.size());
        }
    }

    //初始化isSelected的数据
    private void initSelected(int len){
        if (isSelected==null){ // 第一次初始化
            isSelected= new HashMap<Integer, Boolean>();
            for(int i=0; i<len; i++) {
                isSelected.put(i, false);
            }
        } else { // 刷新列表时初始化
            for(int i=0; i<len; i++) {
                isSelected.put(i, false);
                // All of hasSelected is scanned for each index, so the cost grows with len times
                // the selection size.
                int len_has=hasSelected.size();
                for (int i_has = 0; i_has < len_has; i_has++) {
                    if (i==hasSelected.get(i_has)){
                        isSelected.put(i, true);
                    }
                }
            }
        }
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = onCheckBoxClickListener;
    }

    /**
     * Reports the position and new checked state of a tapped row checkbox.
     * SendGroupMessageActivity uses it to update hasSelected and isSelected.
     */
    public interface OnCheckBoxClickListener {
        void onCheckBoxClick(View view, int position, boolean isCheck);
    }
}
