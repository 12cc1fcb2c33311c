/*
 * Turns a list of InformationBean.DataBean items into the rows of the home news and dynamics feed,
 * plus one head row holding an upload progress panel and a feed filter. setViewType maps an item's
 * showtype and activityflg to an integer code; createViewHolder2 and getLayoutId turn that code
 * into a holder and its outer layout. Most holders extend ViewHolderBase, which binds a shared
 * frame, inflates a type-specific body into its content container and fills the publish row,
 * relation text and counters before the subclass fills its own views. Row clicks go to an
 * onItemClickListener and head clicks to a HeaderViewClickListener, while bindViewHolderPartial
 * refreshes only read state, counts or campaign status for three payload strings.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UploadDynamicEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseHeadViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;
import com.brarerio.android.vgbox.widget.ShowAllTextView;
import com.brarerio.android.vgbox.widget.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The holders are inner classes, so they read context, items, the image size fields and the
 * listener of the adapter that created them.
 */
public class DynamicNewsAdapter extends BaseRecyclerviewAdapter<InformationBean.DataBean, ViewHolder<InformationBean.DataBean>> {

    private static final String TAG = "HomeNewsRecyclerAdapter";
    /**
     * These sizes are static yet recomputed by every adapter constructor, so the most recently
     * built adapter sets them for all instances; holders read them at bind time.
     */
    static int BIG_IMG_WIDTH;
    private static int SMALL_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    private static int SMALL_IMG_HEIGHT;
    private static int SCREEN_WIDTH;
    private final int dp_8;
    private final int dp_3;

    private Context context;

    private String uid;

    /**
     * uid is read from UserRepository once, at construction. context must be assigned before
     * initImgSize runs because every size call there reads it.
     */
    public DynamicNewsAdapter(Context context, List<InformationBean.DataBean> items) {
        super(context, items);
        this.context = context;
        uid = UserRepository.getInstance().getUid();
        initImgSize();
        dp_8 = SizeUtil.dip2px(context, 8);
        dp_3 = SizeUtil.dip2px(context, 3);
    }

    private void initImgSize() {
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(context);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(context);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(context);
        SCREEN_WIDTH = SizeUtil.getScreenWidth(context);
    }

    /**
     * Shortens a comma-separated name list. A string without a comma comes back unchanged;
     * otherwise the first two names are kept when the first is shorter than six characters, else
     * only the first. "Tom,Ann,Bob" gives "Tom,Ann", "Alexander,Ann" gives "Alexander", and "Tom,"
     * gives "Tom" because split drops the trailing empty part. The argument must not be null.
     */
    private String getFormatString(String formatString) {
        if (formatString.contains(",")) {
            String[] str = formatString.split(",");
            if (str.length > 1 && str[0].length() < 6) {
                formatString = str[0] + "," + str[1];
            } else {
                formatString = str[0];
            }
        }
        return formatString;
    }

    /**
     * Handles updates that carry a payload, after the base class has done its part. Only the first
     * payload is read and it is cast to String, so callers must pass a non-empty list whose first
     * entry is a String; a string other than the three tested below changes nothing here.
     */
    @Override
    protected void bindViewHolderPartial(ViewHolder<InformationBean.DataBean> holder, int position, List<Object> payloads) {
        super.bindViewHolderPartial(holder, position, payloads);
        String payload = (String) payloads.get(0);
        // Closing a campaign or group course swaps only the status badge, and for a course also
        // makes the badge visible and gives the join button the background used for closed states,
        // without rebinding the rest of the row.
        if (TextUtils.equals("payloads_close_campaign_or_course", payload)) {
            if (holder instanceof CampaignTemplateHolder) {
                ((CampaignTemplateHolder) holder).statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
            } else if (holder instanceof CollageCourseHolder) {
                CollageCourseHolder cHolder = (CollageCourseHolder) holder;
                cHolder.statusImage.setVisibility(View.VISIBLE);
                cHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                cHolder.goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            }
        } else if (TextUtils.equals("payloads_praise_comment_cnt_update", payload)) {
            // Only the praise, comment and read counters, the divider and the praise icon are
            // updated, read from items at the same position, so the list must already hold the new
            // counts when this payload is sent.
            if (holder instanceof ViewHolderBase) {
                ((ViewHolderBase) holder).setPraiseAndCommentCnt(items.get(position));
            }
        } else if (TextUtils.equals("payloads_news_read_flg", payload)) {
            // Only the change to read is handled: readflg "01" sets the title back to normal
            // weight, and any other value leaves the current typeface. NoticeViewHolder is not
            // among the types below, so its title keeps its weight until a full bind.
            if ("01".equals(items.get(position).getReadflg())) {
                // 已读
                if (holder instanceof NewsWithBigPicHolder) {
                    ((NewsWithBigPicHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (holder instanceof NewsWithThreePicHolder) {
                    ((NewsWithThreePicHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (holder instanceof DynamicsWithPicsHolder) {
                    ((DynamicsWithPicsHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (holder instanceof DynamicsWithNoPicHolder) {
                    ((DynamicsWithNoPicHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (holder instanceof CollageCourseHolder) {
                    ((CollageCourseHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (holder instanceof CampaignTemplateHolder) {
                    ((CampaignTemplateHolder) holder).titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    /**
     * Maps a view-type code to a holder: head types first, then 3 for the org card, 2 and 4 both
     * for the big-picture row, 0 for three pictures, 5 for a group course, 8 for a campaign, 9 and
     * 11 for dynamics with and without pictures, 10 for the file row. Every other code, including
     * 1, gets NoticeViewHolder, so the codes must stay in step with setViewType and getLayoutId.
     */
    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        if (isHeadView(viewType)) {
            return new HeadViewHolder(itemView, this);
        } else if (viewType == 3) {
            return new OrgInfoViewHolder(itemView, this);
        } else if (viewType == 4) {
            return new NewsWithBigPicHolder(itemView, this);
        } else if (viewType == 2) {
            return new NewsWithBigPicHolder(itemView, this);
        } else if (viewType == 0) {// 3图
            return new NewsWithThreePicHolder(itemView, this);
        } else if (viewType == 5) {// 合课
            return new CollageCourseHolder(itemView, this);
        } else if (viewType == 8) {
            return new CampaignTemplateHolder(itemView, this);
        } else if (viewType == 9) {
            return new DynamicsWithPicsHolder(itemView, this);
        } else if (viewType == 11) {
            return new DynamicsWithNoPicHolder(itemView, this);
        } else if (viewType == 10) {
            return new DynamicsWithNoFileHolder(itemView, this);
        } else {
            return new NoticeViewHolder(itemView, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Only code 3 gets its own complete layout; every other code shares the base frame whose
     * content container each ViewHolderBase subclass fills from getLayoutRes.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (3 == viewType) {
            return R.layout.item_shop;
        } else {
            return R.layout.item_news_layout_base;
        }
    }

    /**
     * showtype decides first, and activityflg is consulted only when showtype matches none of
     * "00", "04", "02", "01" or "06"; a null showtype counts as "00" and yields 4. Example:
     * showtype "03", activityflg "04" and an empty contentpicsurl fall through to 11, the same
     * item with pictures gives 9, activityflg "01" gives 8, and anything left over is 1.
     */
    @Override
    public int setViewType(int position) {
        String isAdd = items.get(position).getShowtype();
        String activityflg = items.get(position).getActivityflg();
        String templetflg = items.get(position).getTempletflg();
        if (isAdd == null) isAdd = "00";
        if (isAdd.equals("00")) {
            return 4;
        } else if (isAdd.equals("04")) {
            return 3;
        } else if (isAdd.equals("02")) {
            return 2;
        } else if (isAdd.equals("01")) {
            return 0;
        } else if (isAdd.equals("06")) {
            return 5;
        }
        if (TextUtils.equals(activityflg, "01")) {
            return 8;
        } else if (TextUtils.equals(activityflg, "04")) {
            if (TextUtils.isEmpty(items.get(position).getContentpicsurl())) {
                return 11;
            } else {
                return 9;
            }
        }
        return 1;
    }

    /**
     * 显示大图的新闻item
     */
    class NewsWithBigPicHolder extends ViewHolderBase {
        TextView titleText;
        ImageView bigPic;

        public NewsWithBigPicHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_big_img;
        }

        @Override
        protected void initViews() {
            bigPic = findView(R.id.iv_big_pic);
            titleText = findView(R.id.tv_title);
        }

        /**
         * The base refresh runs first for the shared frame. The title weight comes from the read
         * flag in items, not data, at the same position. The cast needs the picture's parent in
         * item_news_with_big_img to be a LinearLayout, and the static big size is applied on each
         * bind so a recycled row picks up the current values.
         */
        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            titleText.setText(dataBean.getTitle());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bigPic.getLayoutParams();
            layoutParams.width = BIG_IMG_WIDTH;
            layoutParams.height = BIG_IMG_HEIGHT;
            bigPic.setLayoutParams(layoutParams);
            PicassoUtil.showImage(context, dataBean.getPicurl(), bigPic);
        }
    }

    /**
     * 显示单张小图的新闻item
     */
    class NewsWithSmallPicViewHolder extends ViewHolderBase {
        TextView titleText;
        ImageView pic;

        public NewsWithSmallPicViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_single_img;
        }

        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            pic = findView(R.id.iv_pic);
        }

        /**
         * Same steps as the big-picture row with the small size, except that the picture's parent
         * must be a RelativeLayout for this cast and the title weight is not touched.
         */
        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            titleText.setText(dataBean.getTitle());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
            layoutParams.width = SMALL_IMG_WIDTH;
            layoutParams.height = SMALL_IMG_HEIGHT;
            pic.setLayoutParams(layoutParams);
            PicassoUtil.showImage(context, dataBean.getPicurl(), pic);
        }
    }

    /**
     * 通知
     */
    class NoticeViewHolder extends ViewHolderBase {
        TextView titleText;
        TextView contentText;

        public NoticeViewHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_notice;
        }

        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            contentText = findView(R.id.tv_content);
        }

        /**
         * Shows the fixed heading "通知" and puts the item's title in the content line; the heading
         * is bold until readflg is "01".
         */
        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            titleText.setText("通知");
            contentText.setText(dataBean.getTitle());
        }
    }

    /**
     * 显示三张图片的item
     */
    class NewsWithThreePicHolder extends ViewHolderBase {
        ImageView picOne;
        ImageView picTwo;
        ImageView picThree;
        TextView titleText;

        public NewsWithThreePicHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_three_img;
        }

        @Override
        protected void initViews() {
            picOne = findView(R.id.iv_pic_one);
            picTwo = findView(R.id.iv_pic_two);
            picThree = findView(R.id.iv_pic_three);
            titleText = findView(R.id.tv_title);

        }


        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            titleText.setText(dataBean.getTitle());

            // One LayoutParams object is shared by all three pictures, so each gets the same small
            // size; this works only while all three sit in LinearLayout parents.
            LinearLayout.LayoutParams onePicLayout = (LinearLayout.LayoutParams) picOne.getLayoutParams();
            onePicLayout.width = SMALL_IMG_WIDTH;
            onePicLayout.height = SMALL_IMG_HEIGHT;
            picOne.setLayoutParams(onePicLayout);
            picTwo.setLayoutParams(onePicLayout);
            picThree.setLayoutParams(onePicLayout);
            // picurl must not be null here. Missing or empty entries clear their slot, so "a,,c"
            // loads only the first and third slots.
            String[] urls = dataBean.getPicurl().split(",");

            if (urls.length > 0 && !TextUtils.isEmpty(urls[0])) {
                PicassoUtil.showImage(context, urls[0], picOne);
            } else {
                // Clearing the slot matters for recycled rows: without it a missing picture would
                // keep the image of the item this holder showed before.
                picOne.setImageDrawable(null);
            }
            if (urls.length > 1 && !TextUtils.isEmpty(urls[1])) {
                PicassoUtil.showImage(context, urls[1], picTwo);
            } else {
                picTwo.setImageDrawable(null);
            }

            if (urls.length > 2 && !TextUtils.isEmpty(urls[2])) {
                PicassoUtil.showImage(context, urls[2], picThree);
            } else {
                picThree.setImageDrawable(null);
            }
        }
    }

    /**
     * Group-course row: a big cover, the title prefixed with a tag showing the group size, the
     * current and original prices, and a status badge next to a join button whose background
     * follows the course state.
     */
    class CollageCourseHolder extends ViewHolderBase {
        ImageView coverImage;
        TextView titleText;
        TextView benefitPrice;
        TextView originPrice;
        TextView goSignGroup;
        ImageView statusImage;

        public CollageCourseHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_collage_course;
        }

        @Override
        protected void initViews() {
            coverImage = findView(R.id.iv_bg);
            titleText = findView(R.id.tv_title);
            statusImage = findView(R.id.iv_collage_course_status);
            benefitPrice = findView(R.id.tv_benefit_price);
            originPrice = findView(R.id.tv_origin_price);
            goSignGroup = findView(R.id.tv_go_sign_group);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);

            FrameLayout.LayoutParams onePicLayout = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
            onePicLayout.width = BIG_IMG_WIDTH;
            onePicLayout.height = BIG_IMG_HEIGHT;
            coverImage.setLayoutParams(onePicLayout);
            PicassoUtil.showImage(context, dataBean.getPicurl(), coverImage);

            // For a studentnum of 5 the text is "5人团 Title", and the spans below cover indices 0
            // to 3, that is "5人团" without the following space.
            String str = dataBean.getStudentnum() + "人团 " + dataBean.getTitle();
            SpannableString span = new SpannableString(str);
            int fontDefaultColor = Color.parseColor("#FFFFFF");
            int backgroundColor = Color.parseColor("#FFFFFF");
            RoundBackgroundColorSpan bgSpan = new RoundBackgroundColorSpan(fontDefaultColor, backgroundColor, 2);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
            // The end offset follows the digit count of studentnum, so 12 gives an end of 4; the
            // size span is 12 in dp units because its second argument is true.
            span.setSpan(absoluteSizeSpan, 0, (dataBean.getStudentnum() + "").length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(bgSpan, 0, (dataBean.getStudentnum() + "").length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            titleText.setText(span);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);

            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            benefitPrice.setText("¥" + dataBean.getMoney());
            // The original price is shown struck through only when orig is positive, and zero or
            // negative hides it; setMaxEms(8) with an end ellipsis caps its width at about eight
            // ems.
            if (dataBean.getOrig() > 0) {
                originPrice.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString("原价:¥" + dataBean.getOrig());
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                originPrice.setText(spannableString);
                originPrice.setMaxEms(8);
                originPrice.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                originPrice.setVisibility(View.GONE);
            }

            // 设置 status
            if (TextUtils.equals("02", dataBean.getDelflg())) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getDelflg()) && TextUtils.equals("01", dataBean.getDelflg())) {// 是否已删除
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getStarttime()) && TimeUtil.getCompareDays(dataBean.getStarttime(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {// 是否未开始
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.wks_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {// 是否已结束
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (dataBean.getActivitynum() >= dataBean.getGroupnum()) {// 是否已满团
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ymt_lable));
                // A full group still gets the open-state button background when alwaysgroup is
                // "00"; any other value, null included, gets the closed-state background.
                if (TextUtils.equals(dataBean.getAlwaysgroup(), "00")) {
                    goSignGroup.setBackgroundResource(R.drawable.shape_ff4443_radius_2);
                } else {
                    goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
                }
            } else {
                statusImage.setVisibility(View.GONE);
                goSignGroup.setBackgroundResource(R.drawable.shape_ff4443_radius_2);
            }
        }
    }

    /**
     * Campaign row: cover, status badge, title and a sign-up line whose wording depends on the
     * viewer's account and org.
     */
    class CampaignTemplateHolder extends ViewHolderBase {
        ImageView coverImage;
        TextView titleText;
        ImageView statusImage;
        TextView signUpCount;
        TextView newSignUpCount;

        public CampaignTemplateHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_campaign_template;
        }

        @Override
        protected void initViews() {
            coverImage = findView(R.id.iv_campaign_bg);
            titleText = findView(R.id.tv_campaign_title);
            statusImage = findView(R.id.iv_campaign_status);
            signUpCount = findView(R.id.tv_sign_up_count);
            newSignUpCount = findView(R.id.tv_new_sign_up_count);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);

            FrameLayout.LayoutParams coverLayoutParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
            coverLayoutParams.width = BIG_IMG_WIDTH;
            coverLayoutParams.height = BIG_IMG_HEIGHT;
            coverImage.setLayoutParams(coverLayoutParams);

            // An empty background falls back to the bundled baoming_bg1 picture, and so does one
            // fixed default address, which is mapped to that local picture instead of being
            // downloaded; any other address loads with pre_default_image as the default.
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                if (TextUtils.equals("http://static.example/sys/background.png", dataBean.getBackground())) {
                    coverImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.baoming_bg1));
                } else {
                    PicassoUtil.showImageWithDefault(context, dataBean.getBackground(), coverImage, R.mipmap.pre_default_image);
                }
            } else {
                coverImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.baoming_bg1));
            }

            // 设置状态
            if (TextUtils.equals("02", dataBean.getDelflg())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
            } else if (!StringUtils.isEmptyString(dataBean.getDelflg()) && TextUtils.equals("01", dataBean.getDelflg())) {// 是否已删除
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
            } else if (!StringUtils.isEmptyString(dataBean.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {// 是否已结束
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable_campaign));
            } else if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {// 是否报名已满
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ybm_lable_campaign));
            } else {// 报名中
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.bmz_lable));
            }
            // An empty title shows the placeholder "暂无" rather than a blank line.
            if (!StringUtils.isEmptyString(dataBean.getTitle())) {
                titleText.setText(dataBean.getTitle());
            } else {
                titleText.setText("暂无");
            }
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            signUpCount.setVisibility(View.VISIBLE);
            // When isNormal() is true the line shows the number of places, with a studentnum equal
            // to 99999999 shown as "名额不限". Otherwise the viewer's current org sees groupingnum
            // with "人已报名" on its own items and the places text on any other org's items.
            if (UserRepository.getInstance().isNormal()) {
                // 家长端显示名额限制
                if (dataBean.getStudentnum() == 99999999) {
                    signUpCount.setText("名额不限");
                } else {
                    signUpCount.setText("名额：" + dataBean.getStudentnum() + "人");
                }
            } else {
                // 机构端显示已报名人数
                if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), dataBean.getOrgid())) {
                    signUpCount.setText(dataBean.getGroupingnum() + "人已报名");
                } else {
                    // 其他机构显示名额
                    if (dataBean.getStudentnum() == 99999999) {
                        signUpCount.setText("名额不限");
                    } else {
                        signUpCount.setText("名额:" + dataBean.getStudentnum() + "人");
                    }
                }

            }
        }
    }

    /**
     * File row on item_dynamic_with_file; its four views are looked up in initViews.
     */
    class DynamicsWithNoFileHolder extends ViewHolderBase {
        TextView contentText;
        ImageView fileIcon;
        TextView fileName;
        TextView fileType;

        public DynamicsWithNoFileHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);

        }

        @Override
        protected void initViews() {
            contentText = findView(R.id.tv_content);
            fileIcon = findView(R.id.iv_file);
            fileName = findView(R.id.tv_file_name);
            fileType = findView(R.id.tv_file_type);
            contentText = findView(R.id.tv_content);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamic_with_file;
        }

    }

    /**
     * Text-only dynamics row for view type 11: title and summary are each hidden when empty, and
     * the title weight follows the read flag only while the title is shown.
     */
    class DynamicsWithNoPicHolder extends ViewHolderBase {

        TextView titleText;
        ShowAllTextView contentText;


        public DynamicsWithNoPicHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }


        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            contentText = findView(R.id.tv_content);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            if (TextUtils.isEmpty(dataBean.getTitle())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(dataBean.getTitle());
                if ("01".equals(items.get(position).getReadflg())) {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
            if (TextUtils.isEmpty(dataBean.getSummary())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setTextContent(dataBean.getSummary());
            }
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamics_no_pic;
        }

    }

    /**
     * Dynamics row for view type 9: title, an expandable summary, a paged MZBannerView of pictures
     * and videos, and a text position counter.
     */
    class DynamicsWithPicsHolder extends ViewHolderBase {
        MZBannerView<PicVideoData> bannerView;
        ExpandableTextView contentText;
        TextView titleText;
        TextView positionText;
        RelativeLayout contentLayout;

        FrameLayout multiContent;
        RadioGroup indicatorGroup;
        private SparseArray<RadioButton> rbIds;


        public DynamicsWithPicsHolder(View itemView, BaseRecyclerviewAdapter baseRecyclerviewAdapter) {
            super(itemView, baseRecyclerviewAdapter);
        }


        /**
         * Builds one PicVideoData per image URL, pairing it with the video and description at the
         * same index when those arrays are long enough and the entry is non-empty; empty entries
         * leave the field unset. Images [a, b, c] with videos [v] give three pages, and only the
         * first carries a video path. The list length always equals imageUrls.length.
         */
        private List<PicVideoData> mockData(String[] imageUrls, String[] videoUrls, String[] picDescribes) {
            List<PicVideoData> videoDatas = new ArrayList<>();
            for (int i = 0; i < imageUrls.length; i++) {
                PicVideoData videoData = new PicVideoData();
                if (!StringUtils.isEmptyString(imageUrls[i])) {
                    videoData.imgPath = imageUrls[i];
                }
                if (i < videoUrls.length && !StringUtils.isEmptyString(videoUrls[i])) {
                    videoData.videoPath = videoUrls[i];
                }
                if (i < picDescribes.length && !StringUtils.isEmptyString(picDescribes[i])) {
                    videoData.description = picDescribes[i];
                }

                videoDatas.add(videoData);
            }

            return videoDatas;
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamic_with_pics;
        }

        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            contentText = findView(R.id.tv_content);
            bannerView = findView(R.id.mzbv_image_list);
            positionText = findView(R.id.tv_position);
            indicatorGroup = findView(R.id.rg_indictor);
            multiContent = findView(R.id.fl_multi_content);
            contentLayout = findView(R.id.rl_content);
            // The media frame is made square, BIG_IMG_WIDTH on each side, once when the holder is
            // created; the cast requires a LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) multiContent.getLayoutParams();
            layoutParams.width = BIG_IMG_WIDTH;
            layoutParams.height = BIG_IMG_WIDTH;
            multiContent.setLayoutParams(layoutParams);
        }


        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);

            //标题
            if (TextUtils.isEmpty(dataBean.getTitle())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(dataBean.getTitle());
                if ("01".equals(items.get(position).getReadflg())) {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            //动态内容
            if (TextUtils.isEmpty(dataBean.getSummary())) {
                contentText.setVisibility(View.GONE);
            } else {
                // The summary collapses beyond ten lines, and its expand and collapse labels are
                // set to bold black on every bind before the content is applied.
                contentText.setLimitLines(10);
                contentText.setContractTextBold(true);
                contentText.setExpandTextBold(true);
                contentText.setExpandTextColor(Color.BLACK);
                contentText.setContractTextColor(Color.BLACK);
                contentText.setVisibility(View.VISIBLE);
                contentText.setContent(dataBean.getSummary());
            }

            //图片视频
            if (TextUtils.isEmpty(dataBean.getContentpicsurl())) {
                multiContent.setVisibility(View.GONE);
            } else {
                multiContent.setVisibility(View.VISIBLE);
                String[] picUrls = null;
                if (!StringUtils.isEmptyString(dataBean.getContentpicurl())) {
                    picUrls = dataBean.getContentpicurl().split(",");
                } else if (!StringUtils.isEmptyString(dataBean.getContentpicsurl())) {
                    picUrls = dataBean.getContentpicsurl().split(",");
                } else {
                    picUrls = new String[0];
                }

                String[] videoUrls = null;

                // contentvideo is parsed with Gson as a JSON array of strings, and a parse failure
                // leaves the pages with no videos. When it is absent, an array of nulls as long as
                // the picture list keeps the index pairing in mockData without any videos.
                if (!StringUtils.isEmptyString(dataBean.getContentvideo())) {
                    String contentvideo = dataBean.getContentvideo();
                    try {
                        videoUrls = new Gson().fromJson(contentvideo, String[].class);
                    } catch (JsonParseException e) {
                        videoUrls = new String[0];
                    }
                } else {
                    if (picUrls != null && picUrls.length > 0) {
                        videoUrls = new String[picUrls.length];
                    } else {
                        videoUrls = new String[0];
                    }
                }

                String[] picDescribes = null;

                // picdescribe is parsed the same way, but a parse failure falls back to an
                // all-null array sized to the pictures rather than an empty array.
                if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                    String picdescribe = dataBean.getPicdescribe();
                    try {
                        picDescribes = new Gson().fromJson(picdescribe, String[].class);
                    } catch (JsonParseException e) {
                        if (picUrls != null && picUrls.length > 0) {
                            picDescribes = new String[picUrls.length];
                        } else {
                            picDescribes = new String[0];
                        }
                    }

                } else {
                    if (picUrls != null && picUrls.length > 0) {
                        picDescribes = new String[picUrls.length];
                    } else {
                        picDescribes = new String[0];
                    }
                }

                // Shows "1/N" for the first page when there are 1 to 15 pictures; the visibility
                // set here is replaced further down by the single-picture check.
                ininIndictor(picUrls.length, 0);
                // The banner's own indicator is switched off and the text counter is used instead.
                bannerView.setIndicatorVisible(false);
                // picUrls is assigned more than once above, so it is not effectively final and
                // cannot be captured by the anonymous listener; this copy can.
                String[] finalPicUrls = picUrls;
                bannerView.setPages(mockData(picUrls, videoUrls, picDescribes), new MZHolderCreator<MZViewHolder<PicVideoData>>() {
                    @Override
                    public MZViewHolder<PicVideoData> createViewHolder() {
                        return new MZViewHolder<PicVideoData>() {
                            ImageView bannerImage;
                            RelativeLayout coverLayout;

                            @Override
                            public View createView(Context context) {
                                View view = LayoutInflater.from(context).inflate(R.layout.item_home_dynamics_pics, null);
                                bannerImage = (ImageView) view.findViewById(R.id.iv_banner_img);
                                coverLayout = (RelativeLayout) view.findViewById(R.id.rl_cover);
                                return view;
                            }

                            @Override
                            public void onBind(Context context, int pagePosition, PicVideoData data) {
                                // Each page image is centre-cropped to a BIG_IMG_WIDTH square,
                                // matching the media frame size set in initViews.
                                Glide.with(context)
                                        .load(data.imgPath)
                                        .asBitmap()
                                        .transform(new CenterCrop(context))
                                        .override(BIG_IMG_WIDTH, BIG_IMG_WIDTH)
                                        .into(bannerImage);
                                // The video cover overlay shows only when a page has both a
                                // picture path and a video path.
                                if (!StringUtils.isEmptyString(data.imgPath) && !StringUtils.isEmptyString(data.videoPath)) {
                                    coverLayout.setVisibility(View.VISIBLE);
                                } else {
                                    coverLayout.setVisibility(View.GONE);
                                }
                                // 点击图片进入该条动态的详情
                                bannerImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (((DynamicNewsAdapter) adapter).getOnItemClickListener() != null) {
                                            ((DynamicNewsAdapter) adapter).getOnItemClickListener().toDetail(position);
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                // The counter follows the selected page: selecting index 2 of five pictures shows
                // "3/5".
                bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        positionText.setText((i + 1) + "/" + finalPicUrls.length);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                // This runs after ininIndictor and decides the final visibility: one picture makes
                // the counter INVISIBLE, so it still takes its space, and any other count makes it
                // visible.
                if (finalPicUrls.length == 1) {
                    positionText.setVisibility(View.INVISIBLE);
                } else {
                    positionText.setVisibility(View.VISIBLE);
                }
            }

        }

        /**
         * Page holder that draws a page the same way as the anonymous holder in refresh but, on
         * tap, opens PhotoVideoBrowserWithIndicatorActivity with all picture and video URLs it was
         * given, the tapped page index and one description string.
         */
        public class ViewPagerHolder implements MZViewHolder<PicVideoData> {
            private String[] mUrl;
            private String[] mVideoUrl;
            private String mPicDescribe;
            ImageView bannerImage;
            RelativeLayout coverLayout;

            public ViewPagerHolder(String[] url, String[] videoUrl, String picDescribe) {
                mUrl = url;
                mVideoUrl = videoUrl;
                mPicDescribe = picDescribe;
            }

            @Override
            public View createView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_dynamics_pics, null);
                bannerImage = (ImageView) view.findViewById(R.id.iv_banner_img);
                coverLayout = (RelativeLayout) view.findViewById(R.id.rl_cover);
                return view;
            }

            @Override
            public void onBind(Context context, int position, PicVideoData data) {
                Glide.with(context)
                        .load(data.imgPath)
                        .asBitmap()
                        .transform(new CenterCrop(context))
                        .override(BIG_IMG_WIDTH, BIG_IMG_WIDTH)
                        .into(bannerImage);
                // Same overlay rule as the anonymous holder written as its inverse: hidden when
                // either path is empty.
                if (StringUtils.isEmptyString(data.imgPath) || StringUtils.isEmptyString(data.videoPath)) {
                    coverLayout.setVisibility(View.GONE);
                } else {
                    coverLayout.setVisibility(View.VISIBLE);
                }
                bannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extras are the lists CommonUtil.arraytolist returns for mUrl and
                        // mVideoUrl under "list" and "video", onBind's page index under "position"
                        // and mPicDescribe under "describe".
                        ArrayList list = new ArrayList<>();
                        Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(mUrl, list));
                        ArrayList video = new ArrayList<>();
                        intent.putStringArrayListExtra("video", CommonUtil.arraytolist(mVideoUrl, video));
                        intent.putExtra("position", position);
                        intent.putExtra("describe", mPicDescribe);
                        context.startActivity(intent);
                    }
                });
            }
        }


        /**
         * Sets the counter to current plus one over num, so num 4 with current 0 shows "1/4";
         * zero, negative or more than 15 hides it.
         */
        private void ininIndictor(int num, int current) {
            if (num <= 0 || num > 15) {
                positionText.setVisibility(View.GONE);
            } else {
                positionText.setVisibility(View.VISIBLE);
                positionText.setText((current + 1) + "/" + num);
            }
        }


    }


    /**
     * Shared frame for every news and dynamics row except the org card and the head. Subclasses
     * supply a body layout through getLayoutRes and look up its views in initViews, both called
     * from this constructor, so subclass fields must not have initializers: those run after the
     * super constructor returns and would overwrite what initViews assigned.
     */
    abstract class ViewHolderBase extends BaseViewHolder<InformationBean.DataBean> {


        @BindView(R.id.ll_title_dynamic)
        LinearLayout mLlTitleDynamic;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_relation_info)
        TextView mTvRelationInfo;
        @BindView(R.id.content_container)
        FrameLayout contentContainer;
        @BindView(R.id.tv_org_name_simple)
        TextView mTvOrgNameSimple;
        @BindView(R.id.tv_relation_info_simple)
        TextView mTvRelationInfoSimple;
        @BindView(R.id.tv_time_publish)
        TextView mTvTimePublish;
        @BindView(R.id.rl_publish_info)
        RelativeLayout mRlPublishInfo;
        @BindView(R.id.tv_praise_number)
        TextView mTvPraiseNumber;
        @BindView(R.id.tv_comment_number)
        TextView mTvCommentNumber;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.fl_praise)
        FrameLayout mFlPraise;
        @BindView(R.id.fl_comment)
        FrameLayout mFlComment;
        @BindView(R.id.fl_more)
        FrameLayout mFlMore;
        @BindView(R.id.iv_praise)
        ImageView mIvPraise;
        @BindView(R.id.view_news_padding)
        View mViewNewsPadding;
        @BindView(R.id.view_divider)
        View mViewDivider;


        public ViewHolderBase(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // The frame fields must be bound before contentContainer is read on the next line.
            ButterKnife.bind(this, itemView);
            // The body is inflated only into an empty container, so a frame whose container
            // already has children does not receive a second copy.
            if (contentContainer.getChildCount() == 0) {
                View.inflate(itemView.getContext(), getLayoutRes(), contentContainer);
            }
            // initViews runs after the inflation so findView can reach the body views; at this
            // point the subclass constructor body has not yet run.
            initViews();
        }

        abstract int getLayoutRes();

        protected abstract void initViews();


        /**
         * Unchecked cast: the caller's target type must match the view found or a
         * ClassCastException surfaces at the assignment, and an id that is not under itemView
         * gives null.
         */
        protected <T extends View> T findView(int idRes) {
            return (T) itemView.findViewById(idRes);
        }


        /**
         * Fills the shared frame, then wires the click handlers. Types 9 and 11, the codes
         * setViewType gives dynamics items, show the author row with avatar, nickname, org name,
         * time and relation text; every other type shows the compact publish row instead. The
         * handlers are replaced on every bind and capture this bind's dataBean and position.
         */
        @Override
        protected void refresh(List<InformationBean.DataBean> data, final int position) {
            final InformationBean.DataBean dataBean = data.get(position);
            if (getItemViewType() == 9 || getItemViewType() == 11) {
                mLlTitleDynamic.setVisibility(View.VISIBLE);
                mRlPublishInfo.setVisibility(View.GONE);

                // The avatar uses napicurl when set and logosurl otherwise; when both are empty
                // the empty napicurl is passed with pre_default_image as the default.
                String url = dataBean.getNapicurl();
                if (!TextUtils.isEmpty(dataBean.getNapicurl())) {
                    url = dataBean.getNapicurl();
                } else if (!TextUtils.isEmpty(dataBean.getLogosurl())) {
                    url = dataBean.getLogosurl();
                }
                PicassoUtil.showImageWithDefault(itemView.getContext(), url, mIvHead, R.mipmap.pre_default_image);
                mTvName.setText(dataBean.getNickname());
                mTvOrgName.setText(dataBean.getOname());
                mTvTime.setText(TimeUtil.homeNewsInformationTime(dataBean.getPublishtime()));
                setDynamicRelationInfo(dataBean, mTvRelationInfo);
            } else {
                mLlTitleDynamic.setVisibility(View.GONE);
                mRlPublishInfo.setVisibility(View.VISIBLE);
                // The org name is limited by getLongNameString to 12 with a "..." suffix.
                mTvOrgNameSimple.setText(StringUtils.getLongNameString(dataBean.getOname(), 12, "..."));
                mTvTimePublish.setText(TimeUtil.homeNewsInformationTime(dataBean.getPublishtime()));

                // setIndexNewsRelationInfo writes into the view, and whatever text the view then
                // holds is wrapped in full-width parentheses when non-empty, so "关注机构" becomes
                // "（关注机构）".
                setIndexNewsRelationInfo(dataBean, mTvRelationInfoSimple);
                String s = mTvRelationInfoSimple.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    mTvRelationInfoSimple.setText("（" + s + "）");
                }
            }

            // The counters go through the same method the praise-count payload uses, so a full
            // bind and a partial update show the same values.
            setPraiseAndCommentCnt(dataBean);
            mFlPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvPraise.isSelected();
                    // clickPraise receives praiseflg as it was at this bind, along with the
                    // adapter position.
                    if (((DynamicNewsAdapter) adapter).getOnItemClickListener() != null) {
                        ((DynamicNewsAdapter) adapter).getOnItemClickListener().clickPraise(dataBean.getPraiseflg(), position);
                    }

                }
            });

            mFlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((DynamicNewsAdapter) adapter).getOnItemClickListener() != null) {
                        ((DynamicNewsAdapter) adapter).getOnItemClickListener().clickMore(position);
                    }
                }
            });

            // A tap elsewhere on the row opens the detail for this position, as a tap on a pager
            // image does through its own handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((DynamicNewsAdapter) adapter).getOnItemClickListener() != null) {
                        ((DynamicNewsAdapter) adapter).getOnItemClickListener().toDetail(position);
                    }
                }
            });
        }

        /**
         * Null data leaves the row unchanged. Each counter hides at zero and otherwise shows the
         * count with its suffix, so 3 comments read "3条评论"; praise also hides for negative counts.
         * The praise icon's selected state follows praiseflg "01".
         */
        private void setPraiseAndCommentCnt(InformationBean.DataBean dataBean) {
            if (dataBean == null) {
                return;
            }
            if (dataBean.getEvacnt() == 0) {
                mTvCommentNumber.setVisibility(View.GONE);
            } else {
                mTvCommentNumber.setVisibility(View.VISIBLE);
                mTvCommentNumber.setText(dataBean.getEvacnt() + "条评论");
            }

            if (dataBean.getPracnt() <= 0) {
                mTvPraiseNumber.setVisibility(View.GONE);
            } else {
                mTvPraiseNumber.setVisibility(View.VISIBLE);
                mTvPraiseNumber.setText(dataBean.getPracnt() + "个赞");
            }

            if (dataBean.getBrowsecnt() == 0) {
                mTvReadCount.setVisibility(View.GONE);
            } else {
                mTvReadCount.setVisibility(View.VISIBLE);
                mTvReadCount.setText(dataBean.getBrowsecnt() + "次浏览");
            }

            // The divider and bottom padding disappear only for a dynamics item (activityflg "04")
            // with no praise, no comments, no title and no summary; the read count plays no part.
            if (dataBean.getPracnt() == 0 && dataBean.getEvacnt() == 0
                    && TextUtils.equals("04", dataBean.getActivityflg())
                    && TextUtils.isEmpty(dataBean.getTitle())
                    && TextUtils.isEmpty(dataBean.getSummary())) {
                mViewDivider.setVisibility(View.GONE);
                mViewNewsPadding.setVisibility(View.GONE);
            } else {
                mViewDivider.setVisibility(View.VISIBLE);
                mViewNewsPadding.setVisibility(View.VISIBLE);
            }
            mIvPraise.setSelected(TextUtils.equals(dataBean.getPraiseflg(), "01"));
        }
    }


    /**
     * Org card for view type 3 on the item_shop layout: category, verification icon, name with a
     * relation line, distance or location, logo, delete icon and comment level.
     */
    public class OrgInfoViewHolder extends BaseViewHolder<InformationBean.DataBean> {

        @BindView(R.id.img_diagram)
        ImageView mImgDiagram;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_classmate)
        TextView mTvClassmate;
        @BindView(R.id.img_comment)
        ImageView mImgComment;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView mTvClassifyBig;
        @BindView(R.id.tv_classify_small)
        TextView mTvClassifySmall;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.img_del)
        ImageView mImgDel;

        public OrgInfoViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            InformationBean.DataBean dataBean = data.get(position);
            // A non-empty otype is shown as its category name and hides the small classification
            // view; without otype the big one is blanked and the small one shown.
            if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
                mTvClassifyBig.setText(CategoryUtil.findCategoryByOtype(dataBean.getOtype()));
                mTvClassifySmall.setVisibility(View.GONE);
            } else {
                mTvClassifyBig.setText("");
                mTvClassifySmall.setVisibility(View.VISIBLE);
            }
            Drawable drawable = null;
            // ostatus "00" picks identify_normal and any other value identify_no; the chosen icon
            // is placed to the right of the title further down.
            if (dataBean != null && "00".equals(dataBean.getOstatus())) {
                drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.identify_no);
            }
            // 如果是创建者机构时
            if (("1").equals(dataBean.getCreorgflg())) {
                mTvTitle.setText(dataBean.getOname());
                setCreorgTextView(dataBean, mTvClassmate);

            } else {  //如果不是创建者机构时，就显示登录角色相关信息
                mTvTitle.setText(dataBean.getOname());
                if (!StringUtils.isEmptyString(dataBean.getMyname())) { // 如果有在读的用户名，就显示在读用户名
                    if (UserRepository.getInstance().isNormal()) {
                        // "Tom,Ann" becomes a coloured "Tom、Ann" followed by "在读".
                        String orderTips = "<font color='#1797ce'>" + dataBean.getMyname().replace(",", "、") + "</font>在读";
                        mTvClassmate.setText(Html.fromHtml(orderTips));
                    } else {
                        mTvClassmate.setText(dataBean.getMyname());
                    }
                } else {  //如果当前身份为机构身份时，且没有创建者信息，就显示相关状态
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                            mTvClassmate.setText(UserRepository.getInstance().getUserBean().getMyname() + "：管理员");
                        } else if (!StringUtils.isEmptyString(dataBean.getRealname())) {
                            mTvClassmate.setText(dataBean.getRealname() + "：管理员");
                        } else {
                            mTvClassmate.setText("");
                        }
                    } else {  // 如果以上均不符合就显示暂无在读
                        mTvClassmate.setText("暂无在读");
                    }
                }
            }
            // setCompoundDrawables draws nothing sensible unless the drawable has bounds, so they
            // are set to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
            String locationname = dataBean.getLocationname();
            // A distance is added only when isNormal() is true, the user has an address and the
            // item has juli. juli is compared with 1000 as a double: above it, CommonUtil.mToKm's
            // result gets "km"; otherwise the raw string gets "m", so "Park" with juli "800" gives
            // "Park 800m". A juli that is not a number makes parseDouble throw
            // NumberFormatException; without a distance an empty location shows "暂无位置信息".
            if (UserRepository.getInstance().isNormal()) {// 是否是家长身份
                if (!StringUtils.isEmptyString(dataBean.getJuli()) && UserRepository.getInstance().isHaveAddress()) {
                    if (!StringUtils.isEmptyString(locationname)) {
                        if (Double.parseDouble(dataBean.getJuli()) > 1000) {
                            locationname = locationname + " " + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
                        } else {
                            locationname = locationname + " " + dataBean.getJuli() + "m";
                        }
                    } else {
                        if (Double.parseDouble(dataBean.getJuli()) > 1000) {
                            locationname = CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
                        } else {
                            locationname = dataBean.getJuli() + "m";
                        }
                    }
                } else {
                    if (StringUtils.isEmptyString(locationname)) {
                        locationname = "暂无位置信息";
                    }
                }
            } else {
                if (StringUtils.isEmptyString(locationname)) {
                    locationname = "暂无位置信息";
                }
            }
            // Locations longer than 13 characters are cut to 12 plus "...", so 14 characters
            // become 15, while exactly 13 stay as they are.
            String temp = locationname;
            if (temp != null && temp.length() > 13) {
                locationname = temp.substring(0, 12) + "...";
            }
            mTvAddress.setText(locationname);
            // A missing logo loads a fixed fallback image address instead.
            if (dataBean.getLogo() != null && !dataBean.getLogo().isEmpty()) {
                PicassoUtil.showImage(context, dataBean.getLogo(), mImgDiagram);
            } else {
                PicassoUtil.showImage(context, "http://wx4.sinaimg.cn/thumb150/937de065ly1fgdor6prsxj2042042dgw.jpg", mImgDiagram);
            }
            // The delete icon is hidden for the org matching currentOrgid(); getOrgid must not be
            // null because equals is called on it.
            if (dataBean.getOrgid().equals(UserRepository.getInstance().currentOrgid())) {
                mImgDel.setVisibility(View.GONE);
            } else {
                mImgDel.setVisibility(View.VISIBLE);
            }

            //评论等级
            mImgComment.setImageResource(CommonUtil.findDrawableByLevel(dataBean.getRemarklev()));
        }
    }

    /**
     * Decides whether orgId is one of the viewer's orgs. For isNormal() accounts it scans the
     * user's orguserKey entries for a matching orgid and gives false when no user is loaded;
     * otherwise it compares with the current org id. A null orgId is never the viewer's.
     */
    private boolean isMyOrg(String orgId){
        if(orgId == null){
            return false;
        }
        if(UserRepository.getInstance().isNormal()){
            User user = UserRepository.getInstance().getUserBean();
            if(user != null){
                List<User.OrguserKeyBean> list = user.getOrguserKey();
                for (User.OrguserKeyBean orguserKeyBean : list) {
                    String myOrgId = orguserKeyBean.getOrgid();
                    if(orgId.equals(myOrgId)){
                        return true;
                    }
                }
            }
            return false;
        } else {
            return orgId.equals(UserRepository.getInstance().getCurrentOId());
        }
    }

    /**
     * Relation text for non-dynamics rows. When isNormal() is true the first match wins: own org
     * with a myname shows the getFormatString names plus "在读", then host (zbflg "1") uses
     * setCreorgTextView, creator (creorgflg "1") shows creoname plus "推荐", a followed org
     * (myconflg "01") shows "关注机构", and otherwise the view is hidden. Hidden branches leave the
     * previous text in place.
     */
    private void setIndexNewsRelationInfo(InformationBean.DataBean dataBean, TextView textView){
        if(dataBean == null){
            return;
        }

        boolean isHost = "1".equals(dataBean.getZbflg());
        boolean isCreator = "1".equals(dataBean.getCreorgflg());
        boolean isAttention = "01".equals(dataBean.getMyconflg());

        if(UserRepository.getInstance().isNormal()){
            // 家长
            if(isMyOrg(dataBean.getOrgid()) && !StringUtils.isEmptyString(dataBean.getMyname())){
                textView.setVisibility(View.VISIBLE);
                textView.setText(getFormatString(dataBean.getMyname()) + "在读");
            }else if(isHost){
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean,textView);
            }else if(isCreator){
                textView.setVisibility(View.VISIBLE);
                textView.setText(dataBean.getCreoname() + "推荐");
            }else if(isAttention){
                textView.setVisibility(View.VISIBLE);
                textView.setText("关注机构");
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            // 老师/机构
            if(isCreator){
                textView.setVisibility(View.VISIBLE);
                textView.setText("您担保的机构");
                if(UserRepository.getInstance().isTeacher()){
                    textView.setText(dataBean.getCreoname() + "推荐");
                }
            } else if(isHost){
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            }else{
                if("00".equals(dataBean.getHideflg())){
                    textView.setVisibility(View.VISIBLE);
                    if(!StringUtils.isEmptyString(dataBean.getNickname())){
                        textView.setText(dataBean.getNickname());
                    }else if(!StringUtils.isEmptyString(dataBean.getTname())){
                        textView.setText(dataBean.getTname());
                    }else if(!StringUtils.isEmptyString(dataBean.getRealname())){
                        textView.setText(dataBean.getRealname());
                    }else {
                        textView.setText("暂无姓名");
                    }
                }else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Relation text for dynamics rows. The isNormal() chain matches setIndexNewsRelationInfo; for
     * other accounts only the creator text, without the teacher variant, and the host text exist,
     * and anything else hides the view.
     */
    private void setDynamicRelationInfo(InformationBean.DataBean dataBean, TextView textView){
        if(dataBean == null){
            return;
        }

        boolean isHost = "1".equals(dataBean.getZbflg());
        boolean isCreator = "1".equals(dataBean.getCreorgflg());
        boolean isAttention = "01".equals(dataBean.getMyconflg());

        if(UserRepository.getInstance().isNormal()){
            // 家长
            if(isMyOrg(dataBean.getOrgid()) && !StringUtils.isEmptyString(dataBean.getMyname())){
                textView.setVisibility(View.VISIBLE);
                textView.setText(getFormatString(dataBean.getMyname()) + "在读");
            }else if(isHost){
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            }else if(isCreator){
                textView.setVisibility(View.VISIBLE);
                textView.setText(dataBean.getCreoname() + "推荐");
            }else if(isAttention){
                textView.setVisibility(View.VISIBLE);
                textView.setText("关注机构");
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            // 老师/机构
            if(isCreator){
                textView.setVisibility(View.VISIBLE);
                textView.setText("您担保的机构");
            } else if(isHost){
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean,textView);
            }else{
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the first non-empty of stname, sfname, cretname and creuname: the first two put "在读"
     * after the name, the last two put "推荐教师:" before it. Each name is first reduced by
     * getFormatString, so "Tom,Ann,Bob" becomes "Tom,Ann", then limited by getLongNameString to 8
     * with "..."; with none set the text is cleared.
     */
    private void setCreorgTextView(InformationBean.DataBean dataBean, TextView creorgTextView){
        if(!StringUtils.isEmptyString(dataBean.getStname())){//如果是学生
            creorgTextView.setText(StringUtils.getLongNameString(getFormatString(dataBean.getStname()),8,"...") + "在读");
        }else if(!StringUtils.isEmptyString((dataBean.getSfname()))){//如果是爸爸
            creorgTextView.setText(StringUtils.getLongNameString(getFormatString(dataBean.getSfname()),8,"...") + "在读");
        }else if(!StringUtils.isEmptyString(dataBean.getCretname())){// 如果是推荐教师
            creorgTextView.setText("推荐教师:" + StringUtils.getLongNameString(getFormatString(dataBean.getCretname()),8,"..."));
        }else if(!StringUtils.isEmptyString(dataBean.getCreuname())){//如果是推荐管理员
            creorgTextView.setText("推荐教师:" + StringUtils.getLongNameString(getFormatString(dataBean.getCreuname()),8,"..."));
        }else{
            creorgTextView.setText("");
        }
    }

    ///////////////////首页头部筛选/////////////////////////////

    /**
     * 头部监听事件
     */
    public interface HeaderViewClickListener {
        /**
         * Receives the show-type label view, the same view setCurrentNewsType writes to.
         */
        void onSortClick(TextView tvHint);

        void onNewNewsClick();
    }

    /**
     * 头部
     */
    public class HeadViewHolder extends BaseHeadViewHolder<InformationBean.DataBean> {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_video_icon)
        ImageView mIvVideo;
        @BindView(R.id.fl_cover)
        FrameLayout mFlCover;
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.tv_hide)
        TextView mTvHide;
        @BindView(R.id.pb)
        ProgressBar mPb;
        @BindView(R.id.rl_upload_status)
        RelativeLayout mRlUploadStatus;
        @BindView(R.id.rl_new_news_bar)
        RelativeLayout mRlNewNewsBar;
        @BindView(R.id.tv_notice_count)
        TextView mTvNoticeCount;
        @BindView(R.id.tv_show_type)
        TextView mTvShowType;
        @BindView(R.id.fl_select_show_type)
        FrameLayout mFlShowType;

        private String curShowNid;

        /**
         * nid of the upload whose panel the user hid; later events carrying that nid are dropped
         * until another upload is hidden.
         */
        private String hidedProgressId;
        HeaderViewClickListener listener;

        /**
         * Binds the header fields and installs both click handlers once; setListener may come
         * later because the handlers read listener only at click time.
         */
        public HeadViewHolder(View view, DynamicNewsAdapter adapter) {
            super(view, adapter);

            ButterKnife.bind(this, view);
            initListener();
        }

        private void initListener() {
            // The bar hides itself before the listener check, so it disappears even when no
            // listener is set.
            mRlNewNewsBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRlNewNewsBar.setVisibility(View.GONE);
                    if (listener == null) {
                        return;
                    }
                    listener.onNewNewsClick();
                }
            });
            mFlShowType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    listener.onSortClick(mTvShowType);
                }
            });
        }

        public void setListener(HeaderViewClickListener listener) {
            this.listener = listener;
        }

        /**
         * true shows the narrower filter label, "在读机构" when isNormal() is true and "当前机构"
         * otherwise; false shows "全部机构" for both.
         */
        public void setCurrentNewsType(boolean isFocusOrg) {
            if (UserRepository.getInstance().isNormal()) {
                if (isFocusOrg) {
                    mTvShowType.setText("在读机构");
                } else {
                    mTvShowType.setText("全部机构");
                }
            } else {
                if (isFocusOrg) {
                    mTvShowType.setText("当前机构");
                } else {
                    mTvShowType.setText("全部机构");
                }
            }
        }

        /**
         * A positive count shows the bar with the number as text, for example 3 as "3"; zero or a
         * negative count hides it.
         */
        public void setNewsDynamicNum(int num) {
            if (num > 0) {
                mRlNewNewsBar.setVisibility(View.VISIBLE);
                mTvNoticeCount.setText(num + "");
            } else {
                mRlNewNewsBar.setVisibility(View.GONE);
            }
        }

        /**
         * Drives the upload panel from the event's status: 0 opens the panel, 1 reports progress
         * and a tip, 2 completes and hides it, 3 shows the tip and leaves the panel as it is, and
         * other codes do nothing. Null events and events for a hidden nid are dropped first.
         */
        public void setUploadDynamicProgress(final UploadDynamicEvent event) {
            if (event == null) {
                return;
            }
            if (TextUtils.equals(hidedProgressId, event.nid)) {
                return;//已经点击隐藏了进度条
            }
            if (curShowNid != null) {
                curShowNid.equals(event);
            }
            switch (event.status) {
                case 0:
                    // While an upload is shown the filter selector is disabled; the hide button
                    // and status 2 enable it again, and status 3 leaves it disabled.
                    mFlShowType.setEnabled(false);
                    mRlUploadStatus.setVisibility(View.VISIBLE);
                    mTvHint.setText("正在发送");
                    // Hiding records this nid, so the progress events still arriving for the same
                    // upload are dropped by the check at the top.
                    mTvHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hidedProgressId = event.nid;
                            HeadViewHolder.this.hidedProgressId = event.nid;
                            curShowNid = null;
                            mRlUploadStatus.setVisibility(View.GONE);
                            mFlShowType.setEnabled(true);
                        }
                    });

                    if (!TextUtils.isEmpty(event.videoLocalUrl)) {
                        if (!event.videoLocalUrl.startsWith("file://")) {
                            event.videoLocalUrl = "file://" + event.videoLocalUrl;
                        }
                    }
                    // event.nid must not be null here; a "##" prefix turns the video icon on.
                    if (event.nid.startsWith("##")) {
                        mIvVideo.setVisibility(View.VISIBLE);
                    } else {
                        mIvVideo.setVisibility(View.GONE);
                    }
                    String videoLocalUrl = event.videoLocalUrl;
                    // The cover preview is loaded as a centre-cropped 30 dp square, with
                    // pre_default_image on error.
                    Picasso.get().load(videoLocalUrl)
                            .centerCrop().error(R.mipmap.pre_default_image)
                            .transform(new PicassoUtil.resizeTransformation(mIvCover))
                            .resize(SizeUtil.dip2px(context, 30), SizeUtil.dip2px(context, 30))
                            .into(mIvCover);
                    break;
                case 1:
                    // progress goes to the ProgressBar unchanged, so it must already be on the
                    // bar's scale.
                    mPb.setProgress(event.progress);
                    mTvHint.setText(event.tip);
                    break;
                case 2:
                    mPb.setProgress(100);
                    mTvHint.setText("发布成功");
                    curShowNid = null;
                    mRlUploadStatus.setVisibility(View.GONE);
                    mFlShowType.setEnabled(true);
                    break;
                case 3:
                    mTvHint.setText(event.tip);
                    curShowNid = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The holders read this at click time, and a null listener means their clicks are ignored.
     */
    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    /**
     * Of these callbacks, the rows in this adapter call toDetail, clickPraise and clickMore.
     */
    public interface onItemClickListener {
        void toDetail(int position);

        void clickPraise(String flag, int position);

        void toCommentList(int position, boolean isEdit);

        void toPraiseList(int position);

        void clickMore(int position);
    }

    /**
     * Supplies a single head layout, which createViewHolder2 pairs with HeadViewHolder.
     */
    @Override
    protected List<Integer> getHeadViewLayoutIds() {
        List<Integer> list = new ArrayList<>();
        list.add(R.layout.layout_home_list_head);
        return list;
    }
}
