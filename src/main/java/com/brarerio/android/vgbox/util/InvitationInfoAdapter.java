/*
 * Shows a list of invitations: each row gets the organization logo and name, an inviter line with
 * name and phone, and a two-color sentence describing the invitation. The adapter only supplies
 * the row layout and holder; the base adapter passes the data list and position into refresh.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

class InvitationInfoAdapter extends BaseRecyclerviewAdapter<InviteListBean.DataBean, BaseViewHolder<InviteListBean.DataBean>> {

    public InvitationInfoAdapter(Context mContext, List<InviteListBean.DataBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected BaseViewHolder<InviteListBean.DataBean> createViewHolder2(View v, int viewType) {
        // Each holder keeps a reference to this adapter through the base holder constructor.
        return new InvitationInfoViewHolder(v, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_accept_invitation;
    }

    class InvitationInfoViewHolder extends BaseViewHolder<InviteListBean.DataBean> {
        @BindView(R.id.iv_logo)
        RoundCornerImageView mIvLogo;
        @BindView(R.id.tv_stu_name)
        TextView mTvStuName;

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_invite_name)
        TextView mTvInviteName;
        /**
         * The grey and blue colors are injected by ButterKnife together with the views, so they
         * are set before refresh uses them.
         */
        @BindColor(R.color.weilai_color_101)
        int colorGrey;
        @BindColor(R.color.weilai_color_003)
        int colorBlue;
        InvitationInfoViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // Binding follows super so the annotated fields are filled before any refresh.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void refresh(List<InviteListBean.DataBean> list, int position) {
            super.refresh(list, position);
            InviteListBean.DataBean dataBean = list.get(position);
            PicassoUtil.showImage(itemView.getContext(),dataBean.getOlogo(),mIvLogo);
            mTvOrgName.setText(dataBean.getOname());

            // Builds the inviter line as 邀请人：name（phone） with full-width parentheses; a null name
            // or phone is printed as the text "null".
            mTvInviteName.setText("邀请人：" + dataBean.getJname() + "（" + dataBean.getHphone() + "）");
            // Switching on a String throws NullPointerException if getType() returns null. Types
            // other than "00" and "01" leave mTvStuName with whatever text it held before.
            switch (dataBean.getType()) {
                case "00":
                    // Type "00" with totype "02" is a role invitation whose role name comes from
                    // CommonUtil.getManagerRoleName(roleid, roleidchildren); any other totype
                    // falls back to the student-join sentence also used for "01".
                    if ("02".equals(dataBean.getTotype())) {
                        // Segment and color arrays have matching lengths: grey text around the
                        // blue quoted value.
                        TextViewUtil.setSpanColorText(new String[]{"邀请您成为", "\""+CommonUtil.getManagerRoleName(dataBean.getRoleid(), dataBean.getRoleidchildren())+"\""},
                                new int[]{colorGrey, colorBlue}, mTvStuName);
                    } else {
                        TextViewUtil.setSpanColorText(new String[]{"邀请学员", "\""+dataBean.getStnames()+"\"", "加入"},
                                new int[]{colorGrey,colorBlue,colorGrey}, mTvStuName);
                    }
                    break;
                case "01":
                    TextViewUtil.setSpanColorText(new String[]{"邀请学员", "\""+dataBean.getStnames()+"\"", "加入"},
                            new int[]{colorGrey,colorBlue,colorGrey}, mTvStuName);
                    break;
                default:
                    break;
            }
        }
    }
}
