/*
 * Shows a list of class-image records as RecyclerView rows, each with a date header, an uploader
 * line, a class name, text that can be collapsed, an optional swipeable picture/video banner,
 * praise and share counts, and a comment list. A full bind derives every view's state from the
 * record. A bind with a payload updates only the praise, share or comment views and also changes
 * the record object itself, so the adapter and the caller share mutable state through the list.
 * The controls on each row report back through OnItemClickListener and OnCommentLongClickListener.
 * Tapping a banner page opens PhotoVideoBrowserActivity with every picture URL, every video URL
 * and the page index.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.BigImageModuleReplyAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewLinesUtil;
import com.brarerio.android.vgbox.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class OrgClassImageBigImageModuleAdapter
        extends RecyclerView.Adapter<OrgClassImageBigImageModuleAdapter.OrgClassImageListModuleAdapterHolder> {

    private LayoutInflater mInflater;
    /**
     * The list passed in is kept as is. getItemCount and both bind paths read it directly, and
     * payload binds change its beans in place, so the caller must not swap it out without
     * notifying the adapter.
     */
    private List<ClassImageBigImageModuleBean.DataBean> mDataList;
    private OnLinkClickListener mOnLinkClickListener;
    private OnReplyClickListener mOnReplyClickListener;
    private OnShareClickListener mOnShareClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, a full bind hides the praise/share bar. It defaults to false.
     */
    private boolean mPreviewFlag=false;

    private Context mContext;
    private OnCommentLongClickListener mOnCommentLongClickListener;

    /**
     * dataList must not be null, because getItemCount calls size on it. The context is kept for
     * layout measuring and for the reply adapters built during binding.
     */
    public OrgClassImageBigImageModuleAdapter(Context context, List<ClassImageBigImageModuleBean.DataBean> dataList) {
        super();
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
    }

    /**
     * Builds one PicVideoData per picture, pairing index i of each array. A video or description
     * is set only when its array reaches index i and the entry is non-empty, so a shorter array
     * leaves later entries without that field. For example, 3 pictures, 1 video and no
     * descriptions give 3 items, and only the first has a videoPath.
     */
    private List<PicVideoData> mockData(String[] strings, String[] v, String[] d) {
        List<PicVideoData> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            PicVideoData mid = new PicVideoData();

            if (!StringUtils.isEmptyString(strings[i])) {
                mid.imgPath = strings[i];
            }

            // The video and description arrays may be shorter than the picture array, so each
            // index is checked before it is read.
            if (i < v.length) {
                if (!StringUtils.isEmptyString(v[i])) {
                    mid.videoPath = v[i];
                }
            }

            if (i < d.length) {
                if (!StringUtils.isEmptyString(d[i])) {
                    mid.description = d[i];
                }
            }

            list.add(mid);
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener){
        this.mOnCommentLongClickListener=onCommentLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.mOnLinkClickListener = onLinkClickListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.mOnReplyClickListener = onReplyClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
    }

    /**
     * Read only during a full bind, so rows already on screen change only when they are bound
     * again.
     */
    public void setPreviewFlag(boolean previewFlag) {
        this.mPreviewFlag = previewFlag;
    }

    @Override
    public OrgClassImageListModuleAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgClassImageListModuleAdapterHolder(mInflater
                .inflate(R.layout.item_org_class_image_big_image_module, parent, false));
    }

    /**
     * Partial bind. It updates one part of the row according to the first payload and changes the
     * data bean so that a later full bind shows the same state.
     */
    @Override
    public void onBindViewHolder(@NonNull OrgClassImageListModuleAdapterHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // With no payload this falls back to binding the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ClassImageBigImageModuleBean.DataBean beforeBean = mDataList.get(position);
            // Only the first payload is examined; any others in the list are ignored.
            if (payloads.get(0) instanceof String) {
                String payloadStr = (String) payloads.get(0);
                if (TextUtils.equals(payloadStr, "payloads_class_image_praise")) {
                    // A callstatus of "00" means praised. The toggle flips both the status and the
                    // count: status "00" with hitcnt 5 becomes "01" with 4 and an unselected icon,
                    // and the reverse adds 1.
                    if (TextUtils.equals("00", beforeBean.getCallstatus())) {
                        beforeBean.setCallstatus("01");
                        beforeBean.setHitcnt(beforeBean.getHitcnt() - 1);
                        holder.mIvPraise.setSelected(false);
                    } else {
                        beforeBean.setCallstatus("00");
                        beforeBean.setHitcnt(beforeBean.getHitcnt() + 1);
                        holder.mIvPraise.setSelected(true);
                    }
                    holder.mTvPraiseNumber.setText(
                            String.valueOf(beforeBean.getHitcnt()));
                } else if (TextUtils.equals(payloadStr, "payloads_class_image_share")) {
                    beforeBean.setSharecnt(beforeBean.getSharecnt() + 1);
                    holder.mTvDoShare.setText(String.valueOf(beforeBean.getSharecnt()));
                }
            } else if (payloads.get(0) instanceof GrowthRecDetailListBean.ListcommentBean) {
                GrowthRecDetailListBean.ListcommentBean newReply =
                        (GrowthRecDetailListBean.ListcommentBean) payloads.get(0);
                // The new reply takes the current user's avatar URL before it is stored, so the
                // reply list can draw it.
                newReply.setNapicurl(UserRepository.getInstance().getNormalPicUrl());
                // 添加评论
                if (beforeBean.getListcomment() == null || beforeBean.getListcomment().size() < 1) {
                    beforeBean.getListcomment().add(newReply);
                    holder.mRvCommentList.setVisibility(View.VISIBLE);
                    holder.mTvShowAllComment.setText(String.valueOf(beforeBean.getListcomment().size()));
                    BigImageModuleReplyAdapter replyAdapter =
                            new BigImageModuleReplyAdapter(mContext, beforeBean.getListcomment());
                    CommonUtil.initVerticalRecycleView(mContext, holder.mRvCommentList, R.drawable.recycler_view_divider_bg_height_0);
                    holder.mRvCommentList.setAdapter(replyAdapter);
                    if (mOnItemClickListener != null) {
                        replyAdapter.setOnItemClickListener(new BigImageModuleReplyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemLongClick(View v, int postion) {
                                // A long press reports the pressed comment's newid and lid to the
                                // long-click listener.
                                mOnCommentLongClickListener.onCommentLongClick(beforeBean.getListcomment()
                                        .get(postion).getNewid(),beforeBean.getListcomment().get(postion)
                                        .getLid());
                            }
                        });
                    }
                } else {
                    // An adapter already exists over this same list object, so appending to the
                    // list and notifying it is enough to show the new reply.
                    beforeBean.getListcomment().add(newReply);
                    holder.mRvCommentList.getAdapter().notifyDataSetChanged();
                    holder.mTvShowAllComment.setText(String.valueOf(beforeBean.getListcomment().size()));
                }
            }
        }
    }

    /**
     * Full bind. Every view's visibility and text is set on each call, because a recycled holder
     * still shows the previous record's state.
     */
    @Override
    public void onBindViewHolder(OrgClassImageListModuleAdapterHolder holder, int position) {
        ClassImageBigImageModuleBean.DataBean bean = mDataList.get(position);
        // A normal user sees delete only on records of type "09". Any other user sees it on
        // records whose createuid equals their own uid, or on every record when
        // isOverClassHeaderTeacher is true.
        if (UserRepository.getInstance().isNormal()) {
            if (bean.getType() != null && "09".equals(bean.getType())) {
                holder.mTvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDelete.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.equals(UserRepository.getInstance().getUid(), bean.getCreateuid())
                    || UserRepository.getInstance().isOverClassHeaderTeacher()) {
                holder.mTvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDelete.setVisibility(View.GONE);
            }
        }
        // 发布日期
        if (!StringUtils.isEmptyString(bean.getPubdate())) {
            holder.mTvDateDay.setText(
                    TimeUtil.getDayStringByDate(bean.getPubdate(), "yyyy-MM-dd"));
            // The stored time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as year
            // and month with the 年/月 pattern.
            holder.mTvDateYearMonth.setText(
                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy年M月",
                            bean.getPubdate()));
            holder.mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(bean.getPubdate()));

            holder.mTvDateTextDay.setText(
                    TimeUtil.getDayStringByDate(bean.getPubdate(), "yyyy-MM-dd"));
            holder.mTvDateTextYearMonth.setText(
                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy年M月",
                            bean.getPubdate()));
            holder.mTvDateTextWeekDay.setText(
                    TimeUtil.getWeekStringByDate(bean.getPubdate()));
        } else if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            holder.mTvDateDay.setText(
                    TimeUtil.getDayStringByDate(bean.getCreatetime(), "yyyy-MM-dd"));
            holder.mTvDateYearMonth.setText(
                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy年M月",
                            bean.getCreatetime()));
            holder.mTvDateWeekDay.setText(TimeUtil.getWeekStringByDate(bean.getCreatetime()));

            holder.mTvDateTextDay.setText(
                    TimeUtil.getDayStringByDate(bean.getCreatetime(), "yyyy-MM-dd"));
            holder.mTvDateTextYearMonth.setText(
                    TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy年M月",
                            bean.getCreatetime()));
            holder.mTvDateTextWeekDay.setText(
                    TimeUtil.getWeekStringByDate(bean.getCreatetime()));
        } else {
            holder.mTvDateDay.setText("暂无日期");
            holder.mTvDateYearMonth.setText("暂无年月");
            holder.mTvDateWeekDay.setText("暂无星期");
            holder.mTvDateTextDay.setText("暂无日期");
            holder.mTvDateTextYearMonth.setText("暂无年月");
            holder.mTvDateTextWeekDay.setText("暂无星期");
        }
        // 上传人
        if ("09".equals(bean.getType())) {
            if (!StringUtils.isEmptyString(bean.getName())) {
                holder.mTvTeaName.setText(bean.getName() + "上传");
                holder.mTvTextTeaName.setText(bean.getName() + "上传");
            } else {
                holder.mTvTeaName.setText("暂无发布人");
                holder.mTvTextTeaName.setText("暂无发布人");
            }
        } else {
            if (!StringUtils.isEmptyString(bean.getName())) {
                holder.mTvTeaName.setText(bean.getName() + "发布");
                holder.mTvTextTeaName.setText(bean.getName() + "发布");
            } else {
                holder.mTvTeaName.setText("暂无发布人");
                holder.mTvTextTeaName.setText("暂无发布人");
            }
        }
        // 发表班级
        if (!StringUtils.isEmptyString(bean.getClaname())) {
            holder.mTvClassName.setText(bean.getClaname());
            holder.mTvTextClassName.setText(bean.getClaname());
        } else {
            holder.mTvClassName.setText("暂无班级信息");
            holder.mTvTextClassName.setText("暂无班级信息");
        }

        // The raw description string is handed unchanged to every banner page and passed on to the
        // browser screen.
        final String picDescribe = bean.getPicdescribe();
        String[] pictureStringArray = null;
        // Picture URLs come from contentpicurl, or from contentpicsurl when that is empty, split
        // on commas; for example "a.jpg,b.jpg" gives two entries.
        if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
            pictureStringArray = bean.getContentpicurl().split(",");
        } else {
            if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
                pictureStringArray = bean.getContentpicsurl().split(",");
            } else {
                pictureStringArray = new String[]{};
            }
        }

        //没有视频内容时，创建与图片数量等长的数组
        String[] videoStringArray = null;
        // contentvideo holds a JSON string array. Without it, a null-filled array as long as the
        // picture array keeps video index i aligned with picture i for the browser.
        if (!StringUtils.isEmptyString(bean.getContentvideo())) {
            videoStringArray = new Gson().fromJson(bean.getContentvideo(), String[].class);
        } else {
            if (pictureStringArray != null) {
                videoStringArray = new String[pictureStringArray.length];
            } else {
                videoStringArray = new String[]{};
            }
        }
        final String[] url = pictureStringArray;
        final String[] videoUrl = videoStringArray;
        // 内容图片
        if (!StringUtils.isEmptyString(bean.getContentpicurl()) || !StringUtils
                .isEmptyString(bean.getContentpicsurl())) {
            // 内容
            if (!StringUtils.isEmptyString(bean.getContent())) {
                holder.mFlTextContent.setVisibility(View.VISIBLE);
                holder.mTvRecordContent.setText(bean.getContent());
                // The line count is measured at the screen width minus 22dp. If text measuring 4
                // lines has not been expanded, it is cut to 2 lines and the 全文 control is shown.
                int line = TextViewLinesUtil.getTextViewLines(holder.mTvRecordContent,
                        SizeUtil.getScreenWidth(mContext) - SizeUtil.dip2px(mContext, 22));
                if (line > 2 && !bean.isShowAllTextFlag()) {
                    holder.mTvShowAllText.setVisibility(View.VISIBLE);
                    holder.mTvRecordContent.setMaxLines(2);
                } else {
                    holder.mTvShowAllText.setVisibility(View.GONE);
                    holder.mTvRecordContent.setMaxLines(Integer.MAX_VALUE);
                }
            } else {
                holder.mFlTextContent.setVisibility(View.GONE);
            }
            holder.mFlMultiContent.setVisibility(View.VISIBLE);
            holder.mRlTopInfoText.setVisibility(View.GONE);
            // These arrays are rebuilt by the same rules as url and videoUrl and feed the per-page
            // data. The only difference is that videoArray stays empty when no pictures were
            // found.
            String[] pictureArray = null;
            if (!StringUtils.isEmptyString(bean.getContentpicurl())) {
                pictureArray = bean.getContentpicurl().split(",");
            } else {
                if (!StringUtils.isEmptyString(bean.getContentpicsurl())) {
                    pictureArray = bean.getContentpicsurl().split(",");
                } else {
                    pictureArray = new String[]{};
                }
            }

            String[] videoArray = null;
            if (!StringUtils.isEmptyString(bean.getContentvideo())) {
                videoArray = new Gson().fromJson(bean.getContentvideo(), String[].class);
            } else {
                if (pictureArray != null && pictureArray.length > 0) {
                    videoArray = new String[pictureArray.length];
                } else {
                    videoArray = new String[]{};
                }
            }
            //图片描述,可能是json数组,也可能以逗号分隔
            String[] pictureDescribes = null;
            // A value wrapped in [ and ] is parsed as a JSON string array; anything else is split
            // on commas. For example, both ["x","y"] as JSON and x,y yield two descriptions.
            if (!TextUtils.isEmpty(bean.getPicdescribe()) &&
                    bean.getPicdescribe().startsWith("[") && bean.getPicdescribe().endsWith("]")) {
                pictureDescribes = new Gson().fromJson(bean.getPicdescribe(), String[].class);
            } else if (!TextUtils.isEmpty(bean.getPicdescribe())) {
                try {
                    pictureDescribes = bean.getPicdescribe().split(",");
                } catch (Exception e) {
                    pictureDescribes = new String[]{};
                }
            } else {
                pictureDescribes = new String[]{};
            }
            // The counter starts at the first page, for example "1/3" for three pictures.
            holder.mTvPosition.setText("1/" + pictureArray.length + "");
            holder.mMzbvImageList.setIndicatorVisible(false);
            final String[] finalPictureArray = pictureArray;
            // Page data comes from mockData, while every page holder gets the full URL arrays and
            // the raw description so a tap can open the browser at any index.
            holder.mMzbvImageList.setPages(mockData(pictureArray, videoArray, pictureDescribes), new MZHolderCreator<ViewPagerHolder>() {
                @Override
                public ViewPagerHolder createViewHolder() {
                    return new ViewPagerHolder(url, videoUrl, picDescribe);
                }
            });
            holder.mMzbvImageList.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The ViewPager position is 0-based, so selecting index 2 of 3 pictures shows
                    // "3/3".
                    holder.mTvPosition.setText(position + 1 + "/" + finalPictureArray.length + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Text-only mode: the banner is hidden, the text header is shown, and long text
            // collapses to 3 lines instead of 2.
            holder.mFlMultiContent.setVisibility(View.GONE);
            holder.mRlTopInfoText.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(bean.getContent())) {
                holder.mFlTextContent.setVisibility(View.VISIBLE);
                holder.mTvRecordContent.setText(bean.getContent());
                int line = TextViewLinesUtil.getTextViewLines(holder.mTvRecordContent,
                        SizeUtil.getScreenWidth(mContext) - SizeUtil.dip2px(mContext, 22));
                if (line > 3 && !bean.isShowAllTextFlag()) {
                    holder.mTvShowAllText.setVisibility(View.VISIBLE);
                    holder.mTvRecordContent.setMaxLines(3);
                } else {
                    holder.mTvShowAllText.setVisibility(View.GONE);
                    holder.mTvRecordContent.setMaxLines(Integer.MAX_VALUE);
                }
            } else {
                holder.mFlTextContent.setVisibility(View.GONE);
            }
        }
        //预览页面不显示赞分享
        if(mPreviewFlag){
            holder.mRlPraiseShareLayout.setVisibility(View.GONE);
        }else {
            holder.mRlPraiseShareLayout.setVisibility(View.VISIBLE);
        }
        // 点赞数量
        if (TextUtils.equals("00", bean.getCallstatus())) {
            holder.mIvPraise.setSelected(true);
        } else {
            holder.mIvPraise.setSelected(false);
        }
        holder.mTvPraiseNumber.setText(String.valueOf(bean.getHitcnt()));
        // 分享数量
        holder.mTvDoShare.setText(String.valueOf(bean.getSharecnt()));
        // 评论数量
        if (bean.getListcomment() != null && bean.getListcomment().size() > 0) {
            holder.mVDivider.setVisibility(View.VISIBLE);
            holder.mRvCommentList.setVisibility(View.VISIBLE);
            holder.mTvShowAllComment.setText(String.valueOf(bean.getListcomment().size()));
            BigImageModuleReplyAdapter replyAdapter =
                    new BigImageModuleReplyAdapter(mContext, bean.getListcomment());
            CommonUtil.initVerticalRecycleView(mContext, holder.mRvCommentList, R.drawable.recycler_view_divider_bg_height_0);
            holder.mRvCommentList.setAdapter(replyAdapter);
            if (mOnItemClickListener != null) {
                replyAdapter.setOnItemClickListener(new BigImageModuleReplyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        GrowthRecDetailListBean.ListcommentBean listcomment = bean.getListcomment().get(position);
                        // A tap on a comment reports type "01" and the commenter's uid in place of
                        // the record id.
                        mOnItemClickListener.onCommentClick("01", listcomment.getUid(), position);
                    }

                    @Override
                    public void onItemLongClick(View v, int postion) {
                        mOnCommentLongClickListener.onCommentLongClick(bean.getListcomment()
                                .get(postion).getNewid(),bean.getListcomment().get(postion)
                                .getLid());
                    }
                });
            }
        } else {
            // No comments: the count is set to "0" and the list and divider are hidden, which
            // clears any state left from the previous record.
            holder.mTvShowAllComment.setText("0");
            holder.mVDivider.setVisibility(View.GONE);
            holder.mRvCommentList.setVisibility(View.GONE);
        }
        // 全文
        holder.mTvShowAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setShowAllTextFlag(true);
                holder.mTvShowAllText.setVisibility(View.GONE);
                holder.mTvRecordContent.setMaxLines(Integer.MAX_VALUE);
                holder.mTvRecordContent.setText(bean.getContent());
            }
        });

        // These controls get click handlers only when an item listener has been set. The position
        // they report is the one given to this bind.
        if (mOnItemClickListener != null) {
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除时
                    mOnItemClickListener.onDeleteClick(bean.getType(),bean.getRecid(), position);
                }
            });
            //给赞添加一个点击事件
            holder.mIvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击赞时
                    mOnItemClickListener.onPraiseClick(holder.mIvPraise.isSelected() ? "02" : "00", bean.getRecid(), position);
                }
            });
            holder.mTvDoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击分享时
                    mOnItemClickListener.onShareClick(bean.getRecid(),position);
                }
            });
            holder.mTvShowAllComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论时
                    mOnItemClickListener.onCommentClick(bean.getType(), bean.getRecid(), position);
                }
            });
        }
    }

    /**
     * Row holder. Its package-private fields are filled by the matching _ViewBinding class and
     * read directly by the bind methods.
     */
    class OrgClassImageListModuleAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_multi_content)
        FrameLayout mFlMultiContent;
        @BindView(R.id.mzbv_image_list)
        com.zhouwei.mzbanner.MZBannerView mMzbvImageList;
        @BindView(R.id.tv_date_day)
        TextView mTvDateDay;
        @BindView(R.id.tv_date_year_month)
        TextView mTvDateYearMonth;
        @BindView(R.id.tv_date_week_day)
        TextView mTvDateWeekDay;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(R.id.tv_date_text_day)
        TextView mTvDateTextDay;
        @BindView(R.id.tv_date_text_year_month)
        TextView mTvDateTextYearMonth;
        @BindView(R.id.tv_date_text_week_day)
        TextView mTvDateTextWeekDay;
        @BindView(R.id.tv_text_tea_name)
        TextView mTvTextTeaName;
        @BindView(R.id.tv_text_class_name)
        TextView mTvTextClassName;
        @BindView(R.id.fl_text_content)
        FrameLayout mFlTextContent;
        @BindView(R.id.tv_show_all_text)
        TextView mTvShowAllText;
        @BindView(R.id.rl_top_info_text)
        RelativeLayout mRlTopInfoText;
        @BindView(R.id.tv_record_content)
        TextView mTvRecordContent;
        @BindView(R.id.iv_praise)
        ImageView mIvPraise;
        @BindView(R.id.tv_praise_number)
        TextView mTvPraiseNumber;
        @BindView(R.id.tv_show_all_comment)
        TextView mTvShowAllComment;
        @BindView(R.id.tv_do_share)
        TextView mTvDoShare;
        @BindView(R.id.rv_comment_list)
        RecyclerView mRvCommentList;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.rl_praise_share_layout)
        RelativeLayout mRlPraiseShareLayout;

        /**
         * ButterKnife.bind finds the binding class paired with this holder and runs it, so every
         * field is set before the adapter binds.
         */
        public OrgClassImageListModuleAdapterHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one banner page. It keeps the whole record's picture and video URL arrays and its
     * raw description so a tap can open the browser on any page.
     */
    public static class ViewPagerHolder implements MZViewHolder<PicVideoData> {
        ImageView ivBannerImg;
        RelativeLayout rlCover;
        private String[] mUrl;
        private String[] mVideoUrl;
        private String mPicDescribe;
        TextView tvPicDesc;

        /**
         * The arrays are stored as given and read only when a page is tapped.
         */
        public ViewPagerHolder(String[] strings, String[] v, String d) {
            this.mUrl = strings;
            this.mVideoUrl = v;
            this.mPicDescribe = d;
        }

        /**
         * Inflates the page layout without a parent and keeps its image, cover and description
         * views for onBind.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.big_image_module_banner_item, null);
            ivBannerImg = (ImageView) view.findViewById(R.id.iv_banner_img);
            rlCover = (RelativeLayout) view.findViewById(R.id.rl_cover);
            tvPicDesc = (TextView) view.findViewById(R.id.tv_pic_desc);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, PicVideoData data) {
            // 数据绑定
            Glide.with(context).load(data.imgPath).asBitmap()
                    .transform(new CenterCrop(context), new GlideCircleTransform(context, data.imgPath))
                    .thumbnail(0.5f).into(ivBannerImg);

            // The cover is shown only when the page has both a picture and a video path.
            if (StringUtils.isEmptyString(data.imgPath) || StringUtils.isEmptyString(data.videoPath)) {
                rlCover.setVisibility(View.GONE);
            } else {
                rlCover.setVisibility(View.VISIBLE);
            }
            tvPicDesc.setText(data.description);
            // The tap sends the full lists and this page's index under "list", "video" and
            // "position", and the raw description string under "describe".
            ivBannerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                    intent.putStringArrayListExtra("list", CommonUtil.arraytolist(mUrl, list));
                    intent.putExtra("position", position);
                    intent.putExtra("describe", mPicDescribe);
                    ArrayList<String> list1 = new ArrayList<>();
                    intent.putStringArrayListExtra("video", CommonUtil.arraytolist(mVideoUrl, list1));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Callbacks for the row controls. msgId is the record's recid, except for comment taps, where
     * it is the commenter's uid.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int position);

        void onDeleteClick(String puttype,String msgId, int position);

        void onPraiseClick(String type, String msgId, int position);

        void onShareClick(String msgId, int position);

        void onCommentClick(String type, String msgId, int position);
    }

    public interface OnLinkClickListener {
        void onLinkClick(View view, int type, ClassImageBigImageModuleBean.DataBean classImageBean);
    }
    public interface OnCommentLongClickListener{
        /**
         * Receives the long-pressed comment's newid and lid.
         */
        void onCommentLongClick(String recId,int lid);
    }
    public interface OnReplyClickListener {
        void onReplyClick(View view, int position);
    }
    public interface OnShareClickListener{
        void onShareClick(View view,int position);
    }

}
