/*
 * Shows a list of the student's organisation entries, one fixed row layout per item. The base
 * adapter asks getLayoutId for the layout and createViewHolder2 for a holder. It then calls the
 * holder's refresh with the list and position to fill the row. refresh fills the logo, name,
 * rating image, fan count, address with distance, the names of students studying there and the big
 * category, reading the current user's state from UserRepository.
 */
package com.brarerio.android.vgbox.activity.main.stu_org_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

/**
 * 机构推荐列表Adapter
 */

public class StuOrgListAdapter extends BaseRecyclerviewAdapter<MyOrgsBean.DataBean,StuOrgListAdapter.StuRecommendOrgViewHolder> {

    public StuOrgListAdapter(Context context, List<MyOrgsBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected StuRecommendOrgViewHolder createViewHolder2(View v, int viewType) {
        // The adapter passes itself so the base holder keeps a link back to it.
        return new StuRecommendOrgViewHolder(v,this);
    }

    @Override
    protected int getLayoutId(int position) {
        // Every position gets the same layout, so only one kind of holder is ever created.
        return R.layout.list_item_org_recommend;
    }

   static class StuRecommendOrgViewHolder extends BaseViewHolder<MyOrgsBean.DataBean>{
       @BindView(R.id.iv_org_logo)
       RoundCornerImageView mIvOrgLogo;
       @BindView(R.id.tv_org_name)
       TextView mTvOrgName;
       @BindView(R.id.tv_studying)
       TextView mTvStudying;
       @BindView(R.id.tv_classify_big)
       TextView mTvClassifyBig;
       @BindView(R.id.tv_address)
       TextView mTvAddress;
       @BindView(R.id.tv_classify_small)
       TextView mTvClassifySmall;
       @BindView(R.id.img_comment)
       ImageView mImgComment;
       @BindView(R.id.tv_fan_num)
       TextView mTvFanNum;

       public StuRecommendOrgViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
           super(itemView, mAdapter);
           // This fills the @BindView fields, which refresh relies on, so it must run in the
           // constructor before any refresh.
           ButterKnife.bind(this,itemView);
       }

       @Override
       protected void refresh(List<MyOrgsBean.DataBean> mList, int postion) {
           super.refresh(mList, postion);
           MyOrgsBean.DataBean data = mList.get(postion);
           // With no logo URL the drawable is cleared, so a recycled row never keeps the previous
           // item's logo.
           if (!TextUtils.isEmpty(data.getLogosurl())){
               PicassoUtil.showImage(itemView.getContext(), data.getLogosurl(),mIvOrgLogo);
           } else {
               mIvOrgLogo.setImageDrawable(null);
           }
           mTvOrgName.setText(data.getOname());
           mImgComment.setImageResource(CommonUtil.findDrawableByLevel(data.getRemarklev()));
           // The fan count is shown as the number followed by the suffix 粉丝, for example 12
           // becomes "12粉丝".
           mTvFanNum.setText(String.valueOf(data.getAdconcnt())+"粉丝");
           String locationAndDisnaceStr = "";
           // Only a normal user sees an address; for any other user the address text is set to the
           // empty string.
           if(UserRepository.getInstance().isNormal()) {
               if(UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(data.getJuli())){
                   // juli is read as metres: "850" shows as "name 850m", while "1500" goes through
                   // mToKm and shows with a km suffix. A non-numeric juli makes parseDouble throw.
                   if(Double.parseDouble(data.getJuli())>1000){
                       locationAndDisnaceStr = data.getLocationname()+" "+CommonUtil.mToKm(Double.parseDouble(data.getJuli()))+"km";
                   }else{
                       locationAndDisnaceStr = data.getLocationname()+" "+data.getJuli()+"m";
                   }

               }else {
                   locationAndDisnaceStr = data.getLocationname();
               }
           }
           mTvAddress.setText(locationAndDisnaceStr);
           String mStunameHint="在读";
           String stname;
           if (!TextUtils.isEmpty(data.getStname())){
               stname = data.getStname();
               // With more than two comma-separated names, only the first two are shown but the
               // full count goes into the hint: "A,B,C" shows "A,B" and "等3人在读". "A,B" stays
               // unchanged with the hint 在读.
               if(stname.contains(",")) {//取前两个名字，人数显示全部在读人数
                   String [] s = stname.split(",");
                   if(s.length>2){
                       stname = s[0]+","+s[1];

                       mStunameHint = "等"+s.length+"人在读";
                   }
               }
           }else {
               // If the item has no student names, the current user's nickname is shown in their
               // place.
               stname= UserRepository.getInstance().getNickName();
           }
           if (StringUtil.isEmpty(stname)) {
               mTvStudying.setText("");
           } else {
               // Each string is paired with the colour at the same index: the name takes the first
               // colour and the hint takes the second.
               TextViewUtil.setSpanColorText(new String[]{stname, mStunameHint}, new int[]{-15229234, -14013910}, mTvStudying);
           }
           mTvClassifyBig.setText(CategoryUtil.findCategoryByOtype(data.getOtype()));
           // The small category view is hidden on every bind.
           mTvClassifySmall.setVisibility(View.GONE);
       }
   }

}
