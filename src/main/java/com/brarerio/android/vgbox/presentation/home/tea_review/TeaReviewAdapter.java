/*
 * Shows tutor review entries as cards, each with avatar, author, organisation, time, recipients,
 * text, first picture and a video marker. Tapping the picture opens a photo and video browser. The
 * adapter supplies the single item layout and creates one ViewHolder per item view.
 * ViewHolder.refresh reads the bean at a position and sets every view from it. toPhotoBrowser
 * parses the same comma-separated picurl and JSON contentvideo fields again to build the browser's
 * extras.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.TeaReviewListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class TeaReviewAdapter extends BaseRecyclerviewAdapter<TeaReviewListResponse.TeaReviewBean, BaseViewHolder<TeaReviewListResponse.TeaReviewBean>> {

    public TeaReviewAdapter(Context context, List<TeaReviewListResponse.TeaReviewBean> listData) {
        super(context, listData);
    }

    @Override
    protected BaseViewHolder<TeaReviewListResponse.TeaReviewBean> createViewHolder2(View item, int viewType) {
        // Every view type gets the same holder, matching the single layout that getLayoutId
        // returns.
        return new ViewHolder(item,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // viewType is ignored, so all rows share this one layout.
        return R.layout.list_item_tea_review;
    }

    /**
     * An inner, non-static class, so its click listener can call the adapter's private
     * toPhotoBrowser.
     */
    class ViewHolder extends BaseViewHolder<TeaReviewListResponse.TeaReviewBean> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_to_object)
        TextView mTvObject;
        @BindView(R.id.tv_content)
        CBAlignTextView mTvContent;
        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.cardview_pic)
        CardView mCardViewPic;
        @BindView(R.id.fl_video)
        FrameLayout mFlVideo;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through TeaReviewAdapter$ViewHolder_ViewBinding; this
            // must happen before refresh touches any field.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaReviewListResponse.TeaReviewBean> listData, int position) {
            super.refresh(listData, position);

            // Holders are reused across rows, so each branch below sets visibility both ways;
            // otherwise a row would keep views shown for an earlier bean.
            TeaReviewListResponse.TeaReviewBean bean = listData.get(position);

            PicassoUtil.showImageWithDefault(itemView.getContext(), bean.userpicurl, mIvHead, R.mipmap.pre_default_image);

            // An empty or null name falls back to the fixed administrator label.
            if (TextUtils.isEmpty(bean.name)) {
                mTvName.setText("机构管理员");
            } else {
                mTvName.setText(bean.name);
            }
            mTvOrgName.setText(bean.oname);
            mTvTime.setText(TimeUtil.InformationTime(bean.createtime));

            StringBuilder toString = new StringBuilder();
            // Example: stname "X" with stucnt 3 gives "To：X等3人"; with stucnt 1 or 0 the count
            // suffix is left out; an empty stname hides the line.
            if (!TextUtils.isEmpty(bean.stname)) {
                toString.append("To：" + bean.stname);
                if (bean.stucnt > 1) {
                    toString.append("等" + bean.stucnt + "人");
                }

                mTvObject.setVisibility(View.VISIBLE);
                mTvObject.setText(toString.toString());
            } else {
                mTvObject.setVisibility(View.GONE);
            }



            // picurl is comma-separated, e.g. "a.jpg,b.jpg,c.jpg" shows a.jpg and the label "3图";
            // a single URL shows the picture with no label.
            if (!TextUtils.isEmpty(bean.picurl)) {
                ArrayList<String> arrayList = new ArrayList<>();
                CommonUtil.arraytolist(bean.picurl.split(","), arrayList);
                // A picurl made only of commas splits into an empty array, so this check is what
                // keeps arrayList.get(0) below from running on an empty list.
                if (!CommonUtil.isListEmpty(arrayList)) {
                    mCardViewPic.setVisibility(View.VISIBLE);

                    List<String> arrList = new ArrayList<>();

                    // contentvideo is a JSON array of strings; it is read only when a picture
                    // exists, so the video marker never shows without the picture card.
                    if (!StringUtil.isEmpty(bean.contentvideo)){
                        arrList  = new Gson().fromJson(bean.contentvideo,new TypeToken<ArrayList<String>>() {}.getType());
                    }

                    if (!CommonUtil.isListEmpty(arrList)){
                        // Only the first entry decides: e.g. ["", "v.mp4"] hides the marker.
                        mFlVideo.setVisibility(StringUtil.isEmpty(arrList.get(0))? View.GONE:View.VISIBLE);
                    }else {
                        mFlVideo.setVisibility(View.GONE);
                    }

                    //显示第一张图片
                    PicassoUtil.showImageWithDefault(itemView.getContext(),arrayList.get(0),mIvPic,R.mipmap.pre_default_image);

                    if (arrayList.size() > 1) {
                        mTvPosition.setVisibility(View.VISIBLE);
                        mTvPosition.setText(arrayList.size() + "图");

                    } else {
                       mTvPosition.setVisibility(View.GONE);
                    }
                } else {
                    mCardViewPic.setVisibility(View.GONE);
                    mFlVideo.setVisibility(View.GONE);
                }
            }else {
                mCardViewPic.setVisibility(View.GONE);
                mFlVideo.setVisibility(View.GONE);
            }


            // The listener is set again on every refresh and captures the current bean, so a
            // reused holder opens the bean it now shows, always starting at index 0.
            mCardViewPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPhotoBrowser(itemView.getContext(),bean,0);
                }
            });

            // Empty or null content hides the text view instead of leaving a blank block.
            if (TextUtils.isEmpty(bean.content)){
                mTvContent.setVisibility(View.GONE);
            }else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(bean.content);
            }

        }

    }

    /**
     * Builds the browser's input from the bean alone: all pictures under "list", the parsed video
     * array under "video", and the start index under "position".
     */
    private void toPhotoBrowser(Context context, TeaReviewListResponse.TeaReviewBean bean, int position) {
        ArrayList<String> photoList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.picurl)) {
            CommonUtil.arraytolist(bean.picurl.split(","), photoList);
        }

        ArrayList<String> videoList = new ArrayList<>();
        // When contentvideo is empty, videoList stays an empty list rather than null, so the
        // "video" extra is always a list.
        if (!TextUtils.isEmpty(bean.contentvideo) && !StringUtil.isEmpty(bean.contentvideo)) {
            videoList = new Gson().fromJson(bean.contentvideo, new TypeToken<ArrayList<String>>() {
            }.getType());
        }

        Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
        intent.putStringArrayListExtra("list", photoList);
        intent.putStringArrayListExtra("video", videoList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
