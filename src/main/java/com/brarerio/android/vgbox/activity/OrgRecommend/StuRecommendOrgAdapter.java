/*
 * Supplies the row layout and view holder for the recommended-organisation list, leaving list
 * storage and item clicks to BaseRecyclerviewAdapter. On refresh, each holder fills one row from a
 * DataBean. That row shows the logo, name, rating icon, follower count, an address with distance,
 * a two-colour line naming who studies at or recommended the organisation, and a category label.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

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
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class StuRecommendOrgAdapter extends BaseRecyclerviewAdapter<StuOrgRecommendListResponse.DataBean,StuRecommendOrgAdapter.StuRecommendOrgViewHolder> {

    public StuRecommendOrgAdapter(Context context, List<StuOrgRecommendListResponse.DataBean> items) {
        super(context, items);
    }

    @Override
    protected StuRecommendOrgViewHolder createViewHolder2(View itemView, int viewType) {
        return new StuRecommendOrgViewHolder(itemView,this);
    }

    public void setListData(List<StuOrgRecommendListResponse.DataBean> listData) {
        // Only swaps the list reference: nothing is redrawn until the caller notifies the adapter,
        // and the new list is no longer the one the activity shares with its ViewModel.
        this.items = listData;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.list_item_org_recommend;
    }

    static class StuRecommendOrgViewHolder extends BaseViewHolder<StuOrgRecommendListResponse.DataBean> {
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

        public StuRecommendOrgViewHolder(View itemView, BaseRecyclerviewAdapter tAdapter) {
            super(itemView,tAdapter);
            // Binds the annotated fields to this row's views before refresh can use them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<StuOrgRecommendListResponse.DataBean> items, int position) {
            super.refresh(items, position);
            StuOrgRecommendListResponse.DataBean data = items.get(position);
            // When there is no logo URL, the image view is cleared.
            if (!TextUtils.isEmpty(data.logosurl)){
                PicassoUtil.showImage(itemView.getContext(),data.logosurl,mIvOrgLogo);
            }else{
                mIvOrgLogo.setImageDrawable(null);
            }
            mTvOrgName.setText(data.oname);
            mImgComment.setImageResource(CommonUtil.findDrawableByLevel(data.remarklev));
            mTvFanNum.setText(String.valueOf(data.adconcnt)+"粉丝");
            String locationName = "";
            // Users for whom isNormal is false get an empty address line.
            if (UserRepository.getInstance().isNormal()) {
                if (UserRepository.getInstance().isHaveAddress()&&!StringUtils.isEmptyString(data.juli)){
                    // juli is a distance in metres held as text and must parse as a number, or
                    // parseDouble throws.
                    double juli = Double.parseDouble(data.juli);
                    // Above 1000 it is shown in km via CommonUtil.mToKm, e.g. 1500 gives the name,
                    // a space, the converted value and km, while 800 gives the name followed by
                    // 800m.
                    if (juli>1000){
                        locationName =  data.locationname+" "+ CommonUtil.mToKm(Double.parseDouble(data.juli))+"km";
                    }else{
                        locationName =  data.locationname+" "+data.juli+"m";
                    }
                }else{
                    // Without a stored address or a distance, only the location name is shown.
                    locationName =  data.locationname;
                }
            }
            mTvAddress.setText(locationName);
            String stname="";
            String orgSubText="";
            if (!TextUtils.isEmpty(data.stname)){
                String[] names = data.stname.split(",");
                // More than two names shows the first two and the total, e.g. "A,B,C" gives A,B
                // and 等3人在读; one or two names are shown whole with 在读.
                if (names!=null&&names.length>2){
                    stname = names[0]+","+names[1];
                    orgSubText="等"+names.length+"人在读";
                }else{
                    stname=data.stname;
                    orgSubText="在读";
                }
            }else if (!TextUtils.isEmpty(data.sfname)){
                // Without stname, sfname is used with 在读, then creOrgName with 推荐; if all three
                // are empty the line is blanked.
                stname = data.sfname;
                orgSubText = "在读";
            }else if (!TextUtils.isEmpty(data.creOrgName)){
                stname = data.creOrgName;
                orgSubText = "推荐";
            }
            if (StringUtil.isEmpty(stname)) {
                mTvStudying.setText("");
            }else{
                // The name part and the label get two different colours.
                TextViewUtil.setSpanColorText(new String[]{stname, orgSubText},
                        new int[]{0xff179ECE, 0xff2A2A2A}, mTvStudying);
            }
            String classifyName = CategoryUtil.findCategoryByOtype(data.otype);
            mTvClassifyBig.setText(classifyName);
            // The small category label is always hidden for these rows.
            mTvClassifySmall.setVisibility(View.GONE);
        }
    }
}
