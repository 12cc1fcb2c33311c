/*
 * Adapts the nearby-organisation list to RecyclerView rows using one layout. The base adapter
 * creates rows through createViewHolder2 and getLayoutId, and each holder's refresh fills its
 * views from the item at its position. The address line depends on the user's type, on whether the
 * user has an address and on the distance field.
 */
package com.brarerio.android.vgbox.activity.around_org;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class AroundOrgAdapter extends BaseRecyclerviewAdapter<AroundOrgListResponse.OrgListBean,AroundOrgAdapter.AroundOrgViewHolder>{

    public AroundOrgAdapter(Context context, List<AroundOrgListResponse.OrgListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected AroundOrgViewHolder createViewHolder2(View view, int viewType) {
        // The holder receives the adapter so the base holder can reach it, for example for item
        // clicks.
        return new AroundOrgViewHolder(view,this);
    }

    public void setListData(List<AroundOrgListResponse.OrgListBean> listData) {
        // Only the list reference is swapped; callers must notify the adapter themselves for the
        // change to show.
        this.items = listData;
    }

    static class AroundOrgViewHolder extends BaseViewHolder<AroundOrgListResponse.OrgListBean> {

        @BindView(R.id.iv_org_logo)
        RoundCornerImageView mIvOrgLogo;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_tea_count)
        TextView mTvTeaCount;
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

        public AroundOrgViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this,view);
        }

        @Override
        protected void refresh(List<AroundOrgListResponse.OrgListBean> data, int position) {
            super.refresh(data, position);
            // data is the adapter's list, so position must be inside it.
            AroundOrgListResponse.OrgListBean item = data.get(position);

            // A missing logo URL clears the image, so a recycled row does not keep the previous
            // organisation's logo.
            if(!TextUtils.isEmpty(item.logosurl)){
                PicassoUtil.showImage(itemView.getContext(),item.logosurl,mIvOrgLogo);
            }else{
                mIvOrgLogo.setImageDrawable(null);
            }
            mTvOrgName.setText(item.oname);
            mImgComment.setImageResource(CommonUtil.findDrawableByLevel(item.remarklev));
            // A null fan count shows nothing, and 12 shows "12粉丝".
            mTvFanNum.setText(item.adconcnt == null ? "" : item.adconcnt+"粉丝");

            String addr;
            // Users for whom isNormal is false see no address at all.
            if(UserRepository.getInstance().isNormal()) {
                // The distance is shown only when the user has an address and juli is not empty.
                // Otherwise only the location name appears.
                if (UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(item.juli)) {
                    // juli is taken as metres and must parse as a number here. A value of 1500 is
                    // shown through mToKm with "km", while 800 or exactly 1000 is shown as "800m"
                    // or "1000m".
                    if(Double.parseDouble(item.juli)>1000){
                        addr = item.locationname + " "+ CommonUtil.mToKm(Double.parseDouble(item.juli)) + "km";
                    }else{
                        addr = item.locationname + " "+ item.juli + "m";
                    }
                } else {
                    addr = item.locationname;
                }
            }else {
                addr = "";
            }
            mTvAddress.setText(addr);
            // The teacher count is always set to blank text.
            String teacherCount = "";
            mTvTeaCount.setText(teacherCount);
            mTvClassifyBig.setText(CategoryUtil.findCategoryByOtype(item.otype));
            // The small classification view is always hidden.
            mTvClassifySmall.setVisibility(View.GONE);
        }
    }
    /**
     * Every view type uses the same row layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_around_org;
    }
}
