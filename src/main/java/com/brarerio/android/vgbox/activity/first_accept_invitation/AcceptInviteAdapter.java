/*
 * Shows a list of invitations, one row per InviteListBean.DataBean. Type 00 and type 01 entries
 * fill the row differently, and the row's buttons switch by invite status. The adapter holds the
 * list it is given, so changes to that list appear once the owner notifies the adapter. Accept and
 * refuse taps go out as positions through onRejectOrAgreeCallback, and a tap on the organization
 * block opens that organization's page through OrgMainPageBiz.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AcceptInviteAdapter extends RecyclerView.Adapter {

    /**
     * The list is not copied. A null list counts as empty in getItemCount.
     */
    private List<InviteListBean.DataBean> dataList;
    private Context context;
    private OrgMainPageBiz orgMainPageBiz;

    public AcceptInviteAdapter(List<InviteListBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.orgMainPageBiz = new OrgMainPageBiz(this.context);
    }

    /**
     * A res of -1 is a sentinel that clears all compound drawables. Otherwise the drawable is
     * placed at the right end with 6 px padding. setCompoundDrawables needs bounds set first, so
     * the drawable's minimum width and height are used as its bounds.
     */
    private void setDrawable(TextView view, @DrawableRes int res) {
        if (view == null) {
            return;
        }
        if (res == -1) {
            view.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawablePadding(6);
            view.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final InviteListBean.DataBean bean = dataList.get(position);
        // Rows are recycled, so any view a branch does not set keeps the text of a previously
        // bound row. A type other than 00 or 01 leaves the whole row as it was last bound.
        switch (bean.getType()) {
            case "00":
                // When jname is null or empty, the display name falls back to the organization
                // name plus a teacher suffix.
                if (bean.getJname() != null && !bean.getJname().isEmpty()) {
                    viewHolder.tvName.setText(bean.getJname());
                } else {
                    viewHolder.tvName.setText(bean.getOname() + "的老师");
                }
                PicassoUtil.showImageWithDefault(context, bean.getOlogo(), viewHolder.imgHead, R.mipmap.teachers);
                // For totype 02 the role label comes from CommonUtil.getManagerRoleName. Totypes
                // 00 and 01 are handled by the chain below, so the two checks never both apply.
                if ("02".equals(bean.getTotype())) {
                    viewHolder.mTvInviteToBe.setText(CommonUtil.getManagerRoleName(bean.getRoleid(), bean.getRoleidchildren()));
                }
                if ("00".equals(bean.getTotype())) {
                    // When relation is the self marker, the row shows the student label. Otherwise
                    // it shows the student names, a possessive and the relation, so stnames X with
                    // relation Y gives “X的Y”.
                    if ("本人".equals(bean.getRelation())) {
                        viewHolder.mTvInviteToBe.setText("“学员”");
                    } else {
                        viewHolder.mTvInviteToBe.setText("“" + bean.getStnames() + "的" + bean.getRelation() + "”");
                    }
                } else if ("01".equals(bean.getTotype())) {
                    viewHolder.mTvInviteToBe.setText("“学员”");
                }
                // An oneforone value of 01 shows a course heading and cilname. Any other value,
                // including null, shows a class heading and oclaname. Each uses a placeholder text
                // when its name is empty.
                if (TextUtils.equals(bean.getOneforone(), "01")) {
                    viewHolder.tvDetail2.setText("课程");

                    if (!StringUtils.isEmptyString(bean.getCilname())) {
                        viewHolder.mTvClassName.setText(bean.getCilname());
                    } else {
                        viewHolder.mTvClassName.setText("暂无课程信息");
                    }
                } else {
                    viewHolder.tvDetail2.setText("班级");

                    if (!StringUtils.isEmptyString(bean.getOclaname())) {
                        viewHolder.mTvClassName.setText(bean.getOclaname());
                    } else {
                        viewHolder.mTvClassName.setText("暂无班级信息");
                    }
                }

                if (!StringUtils.isEmptyString(bean.getOname())) {
                    viewHolder.tvOrgName.setText(bean.getOname());
                    setDrawable(viewHolder.tvOrgName, R.mipmap.agency_icon_invite);
                } else {
                    // With no org name the text is cleared and the icon is cleared.
                    viewHolder.tvOrgName.setText("");
                    setDrawable(viewHolder.tvOrgName, -1);
                }
                viewHolder.tvDetail1.setText("机构");
                break;
            case "01":
                // Without jname, the name is the first comma-separated student name plus a parent
                // suffix, so stnames A,B shows A的家长. If stnames is also null, tvName is left
                // unchanged.
                if ((bean.getJname() != null && !bean.getJname().isEmpty())) {
                    viewHolder.tvName.setText(bean.getJname());
                } else {
                    if (bean.getStnames() != null)
                        viewHolder.tvName.setText(bean.getStnames().split(",")[0] + "的家长");
                }
                PicassoUtil.showImageWithDefault(context, bean.getJpicurl(), viewHolder.imgHead, R.mipmap.parents);
                viewHolder.mTvInviteToBe.setText("“家长”");
                viewHolder.tvDetail1.setText("手机");
                viewHolder.tvDetail2.setText("学员");
                // For this type the organization row holds the phone number, so its icon is
                // cleared with the -1 sentinel.
                viewHolder.tvOrgName.setText(bean.getHphone());
                setDrawable(viewHolder.tvOrgName, -1);
                viewHolder.mTvClassName.setText(bean.getStnames());
                break;
        }
        // Status 01 shows the accepted label, 02 the refused label, and 00 the accept and refuse
        // buttons. Any other status keeps the visibilities from the row's last binding.
        switch (bean.getInvitestatus()) {
            case "01":
                viewHolder.showAcceptedState();
                break;
            case "02":
                viewHolder.showRefusedState();
                break;
            case "00":
                viewHolder.showPendingState();
                break;
        }
        // These listeners are set after the status switch, so they replace the empty listeners
        // that showPendingState installs. They capture the position from this bind. A click calls
        // the callback directly, so setRejectOrAgreeCallback must be called before the first tap.
        viewHolder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectOrAgreeCallback.onAgreeClick(position);
            }
        });
        viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectOrAgreeCallback.onRejectClick(position);
            }
        });

        // Clicks on the organization block go through RxBindingClick and open this row's
        // organization page by orgid, with the other two arguments empty.
        RxBindingClick.clicks(viewHolder.mLlOrg, new RxAction.OnActionListener() {
            @Override
            public void onAction(View view) {
                orgMainPageBiz.go2OrgMainPage(bean.getOrgid(), "", "");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself, while
        // the parent still supplies the layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_invite_family, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Finds each row view once, so binding does not repeat findViewById. The three show methods
     * switch between the pending pair of buttons and the two final-state labels.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRefuse, tvAccept;
        private TextView tvAcceptAlready, tvRefuseAlready;
        private ImageView imgHead;
        private TextView tvName, tvDetail1, tvDetail2;
        private TextView tvOrgName;
        private LinearLayout mLlOrg;
        private TextView mTvClassName;
        private TextView mTvInviteToBe;
        private LinearLayout lt_class;

        public ViewHolder(View view) {
            super(view);
            tvRefuse = view.findViewById(R.id.btn_refuse);
            tvAccept = view.findViewById(R.id.btn_accept);
            tvAcceptAlready = view.findViewById(R.id.btn_accept_already);
            tvRefuseAlready = view.findViewById(R.id.btn_refuse_already);
            imgHead = view.findViewById(R.id.img_head_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvDetail1 = view.findViewById(R.id.tv_detail_1);
            tvDetail2 = view.findViewById(R.id.tv_detail_2);
            tvOrgName = view.findViewById(R.id.tv_item_org_name);
            mLlOrg = view.findViewById(R.id.ll_item_invite_org);
            mTvClassName = view.findViewById(R.id.tv_item_invite_class_name);
            mTvInviteToBe = view.findViewById(R.id.tv_invite_to_be);
            lt_class = view.findViewById(R.id.lt_class);
        }

        /**
         * Only the accepted label stays visible, and both action buttons are hidden.
         */
        void showAcceptedState() {
            tvRefuseAlready.setVisibility(View.GONE);
            tvAcceptAlready.setVisibility(View.VISIBLE);

            tvRefuse.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
        }

        void showPendingState() {
            tvAccept.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.VISIBLE);
            tvRefuseAlready.setVisibility(View.GONE);
            tvAcceptAlready.setVisibility(View.GONE);
            // onBindViewHolder overwrites these no-op listeners after the status switch returns.
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        void showRefusedState() {
            tvRefuseAlready.setVisibility(View.VISIBLE);
            tvAcceptAlready.setVisibility(View.GONE);

            tvRefuse.setVisibility(View.GONE);
            tvAccept.setVisibility(View.GONE);
        }
    }


    /**
     * Receives accept and refuse taps. Only one callback is kept, and a later set replaces it.
     */
    private onRejectOrAgreeCallback onRejectOrAgreeCallback;

    public void setRejectOrAgreeCallback(onRejectOrAgreeCallback callback) {
        this.onRejectOrAgreeCallback = callback;
    }

    public interface onRejectOrAgreeCallback {
        void onRejectClick(int pos);

        void onAgreeClick(int pos);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when rows move.
        return position;
    }
}
