/*
 * Holder for a list item whose layout has fourteen bound views, though bindData writes to only
 * three of them: the organization name, the user name and the title. Unlike the sibling holders,
 * it sets raw strings without shortening them or substituting empty text.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class OrgAssembleViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    @BindView(R.id.img_assemble)
    ImageView mImgAssemble;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rel_toptitle)
    RelativeLayout mRelToptitle;
    @BindView(R.id.img_jiage)
    ImageView mImgJiage;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pricebefore)
    TextView mTvPricebefore;
    @BindView(R.id.tv_groupcount)
    TextView mTvGroupcount;
    @BindView(R.id.tv_gotoAssemble)
    TextView mTvGotoAssemble;
    @BindView(R.id.tv_oname)
    TextView mTvOname;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.img_shield_org)
    ImageView mImgShieldOrg;

    @BindView(R.id.view_bottom)
    View mViewBottom;

    public OrgAssembleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgEntryOrConsultBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean data) {
        super.bindData(data);

        // rbioname is set as-is, with no length trimming and no empty-string fallback.
        mTvOname.setText(data.rbioname);
        // A hidden name is removed from layout with GONE, whereas the other holders blank the text
        // and keep its space.
        if (data.isHideFlg()) {
            mTvName.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again explicitly because a recycled holder may still be GONE from an
            // earlier hidden item.
            mTvName.setVisibility(View.VISIBLE);
            mTvName.setText(data.uname);
        }
        // A run of leading spaces moves the start of the title text. Because Java concatenation
        // turns null into "null", a null title shows as the spaces followed by the word null.
        mTvTitle.setText( "           "+ data.title);

    }
}
