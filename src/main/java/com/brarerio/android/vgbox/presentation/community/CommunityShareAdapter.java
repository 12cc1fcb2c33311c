/*
 * Shows community share items in a RecyclerView, one list_item_nearby_share row per item, through
 * NearbyShareViewHolder. A full bind fills the title, name, place, distance, cover image and video
 * badge from the item. A bind that carries payloads also redraws the praise label. Praise taps are
 * not handled here: the row reports its position and the requested state to the
 * OnMoreClickListener set by the owner.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class CommunityShareAdapter extends BaseRecyclerviewAdapter<ShareListBean.DataBean, ViewHolder<ShareListBean.DataBean>> {
    /**
     * Null until setMoreClickListener is called. Clicks are ignored while it is null.
     */
    OnMoreClickListener moreClickListener;

    public CommunityShareAdapter(Context context, List<ShareListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected ViewHolder<ShareListBean.DataBean> createViewHolder2(View view, int viewType) {
        return new NearbyShareViewHolder(view,this);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.list_item_nearby_share;
    }

    @Override
    protected void bindViewHolderPartial(ViewHolder<ShareListBean.DataBean> holder, int position, List<Object> payloads) {
        super.bindViewHolderPartial(holder, position, payloads);
        // The full bind is done by the adapter without payloads. A non-empty payload means only the
        // praise count or state changed.
        if (payloads == null || payloads.size() <= 0)return;
        // The cast holds because createViewHolder2 only ever creates NearbyShareViewHolder.
        NearbyShareViewHolder viewHolder = (NearbyShareViewHolder) holder;
        viewHolder.showPraise(items.get(position));
    }



    /**
     * Holder for one row. ButterKnife.bind in the constructor fills its fields, and refresh
     * rewrites them on every full bind.
     */
    class NearbyShareViewHolder extends BaseViewHolder<ShareListBean.DataBean> {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.iv_video_play)
        ImageView mIvVideoPlay;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_place)
        ShowAllTextView mTvPlace;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;

        NearbyShareViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<ShareListBean.DataBean> items, final int position) {
            super.refresh(items, position);
            final ShareListBean.DataBean itemData = items.get(position);
            String content = "";
            // The title wins over the summary. If both are empty, the title view is hidden instead
            // of keeping text from a recycled row.
            if (TextUtils.isEmpty(itemData.getTitle())) {
                content = itemData.getSummary();
            } else {
                content = itemData.getTitle();
            }

            if (TextUtils.isEmpty(content))
                mTvTitle.setVisibility(View.GONE);
            else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(content);
            }

            PicassoUtil.showImageWithDefault(itemView.getContext(),itemData.getNapicsurl(),mIvAvatar,R.mipmap.default_avatar);
            mTvName.setText(itemData.getUname());
            // juli is read as kilometres. Values above 1 are formatted as km and the rest are
            // rounded to whole metres: "0.4567" gives round(456.7) = 457 and "457m", and exactly 1
            // gives "1000m". A null value shows "0m", and any other text must parse as a double.
            String mJuli = itemData.juli;
            String mDistanceStr;
            if (mJuli != null) {
                double aDouble = Double.parseDouble(mJuli);

                if (aDouble > 1) {
                    mDistanceStr = CommonUtil.getDoubleString(CommonUtil.formartDouble(aDouble)) + "km";

                } else {
                    long round = Math.round(aDouble * 1000.0);
                    mDistanceStr = new Double(round).intValue() + "m";
                }
            } else {
                mDistanceStr = "0m";
            }

            mTvDistance.setText(mDistanceStr);
            mTvPlace.setTextContent(itemData.getOname(), 1);

            showPraise(itemData);

            mTvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks. The second argument is the opposite of the current selection, which
                    // is the state the user is asking for.
                    OnMoreClickListener clickListener = CommunityShareAdapter.this.moreClickListener;
                    if (clickListener != null) {
                        clickListener.onPraiseClick(position, !mTvPraise.isSelected());
                    }
                }
            });

            // Cover source: the first comma-separated entry of contentpicurl, with everything from
            // "!@" on dropped, so "a.jpg!@x,b.jpg" gives "a.jpg". It falls back to picurl, and
            // then to an empty string.
            String[] picurls = new String[]{};
            if(!StringUtils.isEmptyString(itemData.getContentpicurl())){
                picurls = itemData.getContentpicurl().split(",");
            }
            String[] videoUrls = new String[]{};

            if(!StringUtils.isEmptyString(itemData.getContentvideourl())){
                videoUrls = new Gson().fromJson(itemData.getContentvideourl(),String[].class);
            }else if(picurls != null&&picurls.length>0){
                // Without video JSON but with pictures, this array holds only nulls, so the check
                // at the end hides the play badge.
                videoUrls = new String[picurls.length];
            }

            String pic = null;
            if (picurls.length > 0) {
                pic = picurls[0];
                if (pic.contains("!@")) {
                    pic = pic.substring(0, pic.indexOf("!@"));
                }
            }

            if (TextUtils.isEmpty(pic)) {
                if (!TextUtils.isEmpty(itemData.getPicurl())) {
                    pic = itemData.getPicurl();
                }else {
                    pic = "";
                }
            }

            // Assumes the image sits in a ConstraintLayout; the ratio is written into its existing
            // layout params.
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPic.getLayoutParams();

            // A ratio already stored on the item is applied before loading, so rows seen before
            // keep their size without measuring the bitmap again.
            if (itemData.dimensionRatio != null){
                layoutParams.dimensionRatio = itemData.dimensionRatio;
                Glide.with(itemView.getContext())
                        .load(pic)
                        .asBitmap()
                        .error(R.mipmap.pre_default_image)
                        .into(mIvPic);
            }else {
                Glide.with(itemView.getContext())
                        .load(pic)
                        .asBitmap()
                        .error(R.mipmap.pre_default_image)
                        .into(new BitmapImageViewTarget(mIvPic){

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // A failed load still stores "1:1" on the item, so the next bind
                                // takes the branch above.
                                itemData.dimensionRatio = "1:1";
                                layoutParams.dimensionRatio = "1:1";
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Landscape and square images get "1:1" and portrait images get
                                // "3:4". The result is saved on the item for later binds.
                                if (resource != null){
                                    if (resource.getWidth() > resource.getHeight()){
                                        itemData.dimensionRatio = "1:1";
                                    }else if (resource.getWidth() < resource.getHeight()){
                                        itemData.dimensionRatio = "3:4";
                                    }else {
                                        itemData.dimensionRatio = "1:1";
                                    }

                                    layoutParams.dimensionRatio = itemData.dimensionRatio;
                                }
                                super.onResourceReady(resource, glideAnimation);
                            }
                        });
            }


            // The play badge is shown only when the first video URL is non-empty.
            if (videoUrls.length > 0 && !TextUtils.isEmpty(videoUrls[0])) {
                mIvVideoPlay.setVisibility(View.VISIBLE);
            } else {
                mIvVideoPlay.setVisibility(View.GONE);
            }
        }

        /**
         * Called by both the full and the payload bind. It shows the count when above zero and
         * otherwise the word 赞, and selects the view only when the flag is "01".
         */
        public void showPraise(final ShareListBean.DataBean itemData) {
            mTvPraise.setText(itemData.getPracnt() > 0 ? "" + itemData.getPracnt() : "赞");
            mTvPraise.setSelected(TextUtils.equals("01", itemData.getPraiseflg()));
        }
    }

    public void setMoreClickListener(OnMoreClickListener clickListener){
        this.moreClickListener = clickListener;
    }

    /**
     * Callback for praise taps. isLike is the state the row asks to switch to, not its current
     * state.
     */
    public interface OnMoreClickListener {
        void onPraiseClick(int position,boolean isLike);
    }
}
