/*
 * Shows class records as a list. For each row the holder fills in the class name, a publisher
 * line, the time, the text, the praise and comment counts, and a grid of images in which some
 * items may be marked as video. Picture URLs come from the comma-separated picurl string. Video
 * paths come from a JSON string array in contentvideo and are paired with pictures by index.
 * Tapping an image opens a photo/video browser at the tapped index. Tapping praise or more passes
 * the row position to the single Listener set on the adapter.
 */
package com.brarerio.android.vgbox.presentation.home.class_record;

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

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.ClassRecordListResponse;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.SixGridImageView;

import java.util.ArrayList;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class ClassRecordAdapter extends BaseRecyclerviewAdapter<ClassRecordListResponse.ClassRecordBean, BaseViewHolder<ClassRecordListResponse.ClassRecordBean>> {

    /**
     * All holders share this field through the inner class. While it is null, taps on praise and
     * more do nothing.
     */
    private  Listener listener;

    public ClassRecordAdapter(Context context, List<ClassRecordListResponse.ClassRecordBean> datas) {
        super(context, datas);
    }

    @Override
    protected BaseViewHolder<ClassRecordListResponse.ClassRecordBean> createViewHolder2(View itemView, int viewType) {
        return new ViewHolder(itemView, this);
    }

    /**
     * This is a non-static inner class so that its click handlers can read the adapter's current
     * listener.
     */
    class ViewHolder extends BaseViewHolder<ClassRecordListResponse.ClassRecordBean> {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        CBAlignTextView mTvContent;
        @BindView(R.id.cardview_pic)
        CardView mCardViewPic;
        @BindView(R.id.sixgridimageview)
        SixGridImageView mSixGridImageView;
        @BindView(R.id.tv_praise_number)
        TextView mTvPraiseNumber;
        @BindView(R.id.tv_comment_number)
        TextView mTvCommentNumber;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.fl_praise)
        FrameLayout mFlPraise;
        @BindView(R.id.iv_praise)
        ImageView mIvPraise;
        @BindView(R.id.fl_comment)
        FrameLayout mFlComment;
        @BindView(R.id.fl_more)
        FrameLayout mFlMore;
        @BindView(R.id.view_news_padding)
        View mViewNewsPadding;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // This fills the @BindView fields through ClassRecordAdapter$ViewHolder_ViewBinding.
            // It must run before refresh touches any view.
            ButterKnife.bind(this, itemView);
        }

        private void praiseClicked(int position, View view){
            if(listener!=null){
                listener.onPraiseClick(position);
            }
        }
        private  void moreClicked(int position, View view){
            if(listener!=null){
                listener.onMoreClick(position);
            }
        }

        private void onImageClick(ClassRecordListResponse.ClassRecordBean classRecordBean, int i){
            toPhotoBrowser(itemView.getContext(), classRecordBean, i);
        }

        /**
         * The grid is hidden when the bean is null or picurl is empty, even if contentvideo lists
         * videos. For example, picurl "a.jpg,b.jpg" with contentvideo ["v.mp4"] gives two items:
         * the first is flagged as video and the second is not.
         */
        private void showImage(ClassRecordListResponse.ClassRecordBean mBean){

            if (mBean == null||TextUtils.isEmpty(mBean.picurl)) {
                mSixGridImageView.setVisibility(View.GONE);
                return;
            }

            mSixGridImageView.setVisibility(View.VISIBLE);
            List<String> vl = new ArrayList<>();
            if (!TextUtils.isEmpty(mBean.contentvideo)) {
                try {
                    // If the JSON is malformed, vl stays the empty list, so every item shows as a
                    // plain picture.
                    vl = new Gson().fromJson(mBean.contentvideo, new TypeToken<ArrayList<String>>() {}.getType());
                }
                catch (JsonSyntaxException e) {}
            }

            // No descriptions are passed, so each PicVideoData carries only an image path and
            // possibly a video path.
            List<PicVideoData> mData = transData(mBean.picurl.split(","), vl, null);
            List<SixGridImageView.ItemBean> itemBeans = new ArrayList<>();
            for(int i =0;i<mData.size();i++){
                PicVideoData data = mData.get(i);
                itemBeans.add(new SixGridImageView.ItemBean(!TextUtils.isEmpty(data.videoPath), data.getImgPath()));
            }
            // The grid reports the tapped position, and that value is used directly as the
            // browser's start index.
            mSixGridImageView.setImages(itemBeans, position -> {
                onImageClick(mBean, position);
            });
        }

        //预览图片
        private void toPhotoBrowser(Context mContext, ClassRecordListResponse.ClassRecordBean mBean, int pos) {
            // The lists are rebuilt from the bean on each tap rather than taken from the grid
            // items, so the browser gets the raw URL and video strings.
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> videoList = new ArrayList<>();
            if (!TextUtils.isEmpty(mBean.picurl))
                CommonUtil.arraytolist(mBean.picurl.split(","), list);

            // If parsing fails, videoList keeps the empty list created above, so the video extra
            // is still an empty list.
            if (!TextUtils.isEmpty(mBean.contentvideo) && !StringUtil.isEmpty(mBean.contentvideo)) {
                try {
                    videoList = new Gson().fromJson(mBean.contentvideo, new TypeToken<ArrayList<String>>() {}.getType());
                }
                catch (JsonSyntaxException e) {}
            }

            Intent intent = new Intent(mContext, PhotoVideoBrowserWithIndicatorActivity.class);
            intent.putStringArrayListExtra("list", list);
            intent.putStringArrayListExtra("video", videoList);
            intent.putExtra("position", pos);
            // The activity is started from the row's own context, which is taken from itemView in
            // onImageClick.
            mContext.startActivity(intent);
        }


        //PicVideoData 封装视频、图片以及描述的类。视频和图片成对添加
        private List<PicVideoData> transData(String[] imgs, List<String> vidios, String[] description){
            List<PicVideoData> list = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                PicVideoData picVideoData = new PicVideoData();
                if (imgs != null && !StringUtils.isEmptyString(imgs[i])) {
                    picVideoData.imgPath = imgs[i];
                }
                if (vidios != null && i < vidios.size() && !StringUtils.isEmptyString(vidios.get(i))) {
                    picVideoData.videoPath = vidios.get(i);
                }
                if (description != null && i < description.length && !StringUtils.isEmptyString(description[i])) {
                    picVideoData.description = description[i];
                }
                list.add(picVideoData);
            }
            return list;
        }
        @Override
        protected void refresh(List<ClassRecordListResponse.ClassRecordBean> datas, final int position) {
            super.refresh(datas, position);
            final ClassRecordListResponse.ClassRecordBean recordBean= datas.get(position);
            if(TextUtils.isEmpty(recordBean.claname)){
                mTvName.setText("暂无发送班级");
            }
            else{
                mTvName.setText(recordBean.claname);
            }
            // Produces "oname·name" when both are present, either one alone when only one is
            // present, and the fallback text when both are empty. For example, oname "X" with name
            // "Y" gives "X·Y".
            StringBuilder orgNameStr = new StringBuilder();
            if(!StringUtil.isEmpty(recordBean.oname)){
                orgNameStr.append(recordBean.oname);
                if(!StringUtil.isEmpty(recordBean.name)){
                    orgNameStr.append("·");
                }
            }
            if(!TextUtils.isEmpty(recordBean.name)){
                orgNameStr.append(recordBean.name);
            }
            else if(StringUtil.isEmpty(recordBean.oname)){
                orgNameStr.append("暂无发布人");
            }

            mTvOrgName.setText(orgNameStr.toString());

            mTvTime.setText(TimeUtil.InformationTime(recordBean.createtime));
            // GONE removes the text view's space from the row when there is no content.
            if(TextUtils.isEmpty(recordBean.content)){
                mTvContent.setVisibility(View.GONE);
            }
            else{
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(recordBean.content);
            }
            // Each count is shown only when it is above zero. pracnt 3 shows "3个赞", and 0 hides
            // the label.
            mTvPraiseNumber.setText(recordBean.pracnt + "个赞");
            mTvPraiseNumber.setVisibility(recordBean.pracnt > 0 ? View.VISIBLE : View.GONE);
            mTvCommentNumber.setText(recordBean.evacnt + "条评论");
            mTvCommentNumber.setVisibility(recordBean.evacnt > 0 ? View.VISIBLE : View.GONE);
            // The praise icon is selected only when praiseflg is exactly "01". Any other value,
            // including null, leaves it unselected.
            mIvPraise.setSelected("01".equals(recordBean.praiseflg));
            // Listeners are set again on every bind, so a recycled row reports its new position
            // rather than the old one.
            mFlPraise.setOnClickListener(v -> {
                praiseClicked(position, v);
            });
            mFlMore.setOnClickListener(v -> {
                moreClicked(position, v);
            });

            showImage(recordBean);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes praise and more taps do nothing.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the row position from the last refresh of that row.
     */
    public interface Listener {
        void onPraiseClick(int position);
        void onCommentClick(int position);
        void onMoreClick(int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_class_record;
    }
}
