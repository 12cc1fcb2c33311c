/*
 * Fills the invitation list, one row per InviteListBean.DataBean, using recycled views held in a
 * ViewHolder. getView picks labels, names and pictures from the invite type, then shows the accept
 * and refuse buttons or a final state from invitestatus. Taps on accept and refuse are passed with
 * the row position to the callback set through setRejectOrAgreeCallback, which must be set before
 * any row button is tapped. Tapping the org area opens the organization page through
 * OrgMainPageBiz.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;

import java.util.List;

public class InviteFamilyAdapter extends BaseAdapter{

    private List<InviteListBean.DataBean> dataList;
    private Activity context;
    InviteFamilAgent inviteAgent;
    private onRejectOrAgreeCallback onRejectOrAgreeCallback;
    private boolean isFirst=false;
    private OrgMainPageBiz orgMainPageBiz;
    public InviteFamilyAdapter(List<InviteListBean.DataBean> data, Activity activity,boolean isFirst) {
        dataList=data;
        context=activity;
        inviteAgent = new InviteFamilAgent(activity);
        this.isFirst=isFirst;
        orgMainPageBiz=new OrgMainPageBiz(activity);
    }

    /**
     * An id of -1 clears the compound drawables, and a null view is ignored. Otherwise the
     * drawable's bounds are set to its minimum size, because setCompoundDrawables draws only with
     * bounds set. It is then placed on the right with 6 px padding.
     */
    private void setDrawable(TextView textView,@DrawableRes int id){
        if (textView == null) return;

        if (id == -1){
            textView.setCompoundDrawables(null,null,null,null);
        } else {
            Drawable invite_icon = ContextCompat.getDrawable(context,id);
            invite_icon.setBounds(0,0,invite_icon.getMinimumWidth(),invite_icon.getMinimumHeight());
            textView.setCompoundDrawablePadding(6);
            textView.setCompoundDrawables(null,null,invite_icon,null);
        }
    }

    @Override
    public int getCount() {
        // The count reads the list directly, so the list passed to the constructor must not be
        // null.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Rows are recycled, so any view a branch leaves untouched keeps what the previous item
        // set. Item types other than "00" and "01" change no text.
        final InviteListBean.DataBean item= (InviteListBean.DataBean)getItem(position);
        ViewHolder holder=null;
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.list_item_invite_family,parent,false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }
        //00 老师邀请，01 家长邀请
        switch (item.getType()) {
            case "00":
                // A non-empty jname is used as the name; otherwise the org name is shown with the
                // teacher suffix.
                if (item.getJname() != null && !item.getJname().isEmpty()) {
                    holder.tvName.setText(item.getJname());
                } else {
                    holder.tvName.setText(item.getOname() + "的老师");
                }
                PicassoUtil.showImageWithDefault(context, item.getOlogo(), holder.imgHead, R.mipmap.teachers);

                // totype "02" shows a manager role name built from roleid and roleidchildren. "00"
                // shows the student label, or "<stnames>的<relation>", for example “A的妈妈” for
                // stnames "A" and relation "妈妈". "01" shows the student label.
                if("02".equals(item.getTotype())){
                    holder.mTvInviteToBe.setText(CommonUtil.getManagerRoleName(item.getRoleid(),item.getRoleidchildren()));
                }

                if("00".equals(item.getTotype())) {
                    if ("本人".equals(item.getRelation())) {
                        holder.mTvInviteToBe.setText("“学员”");
                    } else {
                        holder.mTvInviteToBe.setText("“" + item.getStnames() + "的" + item.getRelation() + "”");
                    }
                } else if("01".equals(item.getTotype())){
                    holder.mTvInviteToBe.setText("“学员”");
                }

                // oneforone "01" shows the course label and cilname; any other value shows the
                // class label and oclaname. Each falls back to a placeholder when the name is
                // empty.
                if(TextUtils.equals(item.getOneforone(),"01")){
                    holder.tvDetail2.setText("课程");
                    if (!StringUtils.isEmptyString(item.getCilname())) {
                        holder.mTvClassName.setText(item.getCilname());
                    } else {
                        holder.mTvClassName.setText("暂无课程信息");
                    }
                }else{
                    holder.tvDetail2.setText("班级");
                    if (!StringUtils.isEmptyString(item.getOclaname())) {
                        holder.mTvClassName.setText(item.getOclaname());
                    } else {
                        holder.mTvClassName.setText("暂无班级信息");
                    }
                }
                holder.tvDetail1.setText("机构");
                // The org icon appears only beside a non-empty org name and is cleared otherwise,
                // so a recycled row does not keep it.
                if (!StringUtils.isEmptyString(item.getOname())) {
                    holder.tvOrgName.setText(item.getOname());
                    setDrawable(holder.tvOrgName,R.mipmap.agency_icon_invite);
                } else {
                    holder.tvOrgName.setText("");
                    setDrawable(holder.tvOrgName,-1);
                }
                break;
            case "01":
                // Without a jname, the first comma-separated student name gets the parent suffix.
                // For example, "A,B" becomes "A的家长". A null stnames shows an empty name.
                if(item.getJname() != null && !item.getJname().isEmpty()){
                    holder.tvName.setText(item.getJname());
                }else{
                    if(item.getStnames() != null){
                        holder.tvName.setText(item.getStnames().split(",")[0]+"的家长");
                    }else{
                        holder.tvName.setText("");
                    }
                }
                PicassoUtil.showImageWithDefault(context, item.getJpicurl(), holder.imgHead, R.mipmap.parents);
                holder.mTvInviteToBe.setText("“家长”");
                // In parent invites the org-name view holds the parent's phone, and its icon is
                // cleared.
                holder.tvDetail1.setText("手机");
                holder.mTvClassName.setText(item.getStnames());
                holder.tvDetail2.setText("学员");
                holder.tvOrgName.setText(item.getHphone());
                setDrawable(holder.tvOrgName,-1);
                break;
            default:
                break;
        }

        // Any status other than "00", "01" or "02" leaves button visibility as the recycled row
        // had it.
        switch (item.getInvitestatus()){
            case "00":
                holder.showPendingState();
                break;
            case "01":
                holder.showAcceptedState();
                break;
            case "02":
                holder.showRefusedState();
                break;
        }
        // These listeners are set after showPendingState, so they replace the empty listeners it
        // installs. The callback gets the position, not the item.
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectOrAgreeCallback.onAgreeCallbanc(position);
            }
        });
        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectOrAgreeCallback.onRejectClick(position);
            }
        });

        RxBindingClick.clicks(holder.mLlOrg, new RxAction.OnActionListener() {
            @Override
            public void onAction(View v) {
                // The org page opens with only the org id; the other two arguments are empty
                // strings.
                orgMainPageBiz.go2OrgMainPage(item.getOrgid(), "", "");
            }
        });

        return view;
    }



    /**
     * Looks up the row's child views once per inflated row, so recycled rows reuse them.
     */
    class ViewHolder{
        private TextView tvRefuse;
        private TextView tvAccept;
        private TextView tvAcceptAlready;
        private TextView tvRefuseAlready;
        private ImageView imgHead;
        private TextView tvName;
        private TextView tvDetail1;
        private TextView tvDetail2;
        private TextView tvOrgName;
        private LinearLayout mLlOrg;
        private TextView mTvClassName;
        /**
         * 邀请成为什么
         */
        private TextView mTvInviteToBe;
        private LinearLayout lt_class;
        public ViewHolder(View view){
            tvRefuse = (TextView)view.findViewById(R.id.btn_refuse);
            tvAccept = (TextView)view.findViewById(R.id.btn_accept);
            tvAcceptAlready = (TextView)view.findViewById(R.id.btn_accept_already);
            tvRefuseAlready = (TextView)view.findViewById(R.id.btn_refuse_already);
            imgHead = (ImageView)view.findViewById(R.id.img_head_icon);
            tvName = (TextView)view.findViewById(R.id.tv_name);
            tvDetail1 = (TextView)view.findViewById(R.id.tv_detail_1);
            tvDetail2 = (TextView)view.findViewById(R.id.tv_detail_2);
            tvOrgName = (TextView)view.findViewById(R.id.tv_item_org_name);
            mLlOrg = (LinearLayout) view.findViewById(R.id.ll_item_invite_org);
            mTvClassName = (TextView) view.findViewById(R.id.tv_item_invite_class_name);
            mTvInviteToBe = (TextView) view.findViewById(R.id.tv_invite_to_be);
            lt_class = (LinearLayout)view. findViewById(R.id.lt_class);

        }

        void showAcceptedState(){
            tvRefuseAlready.setVisibility(View.GONE);
            tvAcceptAlready.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
        }

        /**
         * The no-op listeners set here are replaced by getView right after this call.
         */
        void showPendingState(){
            tvAccept.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.VISIBLE);
            tvRefuseAlready.setVisibility(View.GONE);
            tvAcceptAlready.setVisibility(View.GONE);
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }

        void showRefusedState(){
            tvRefuseAlready.setVisibility(View.VISIBLE);
            tvAcceptAlready.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
        }
    }
    /**
     * The adapter only reports which position was tapped; answering the invite is left to the
     * implementer.
     */
    public interface onRejectOrAgreeCallback{
        void onRejectClick(int postion);

        void onAgreeCallbanc(int position);
    }

    /**
     * Only one callback is held, and a later call replaces the earlier one.
     */
    public void setRejectOrAgreeCallback(onRejectOrAgreeCallback callback ){
        onRejectOrAgreeCallback = callback;
    }
}
