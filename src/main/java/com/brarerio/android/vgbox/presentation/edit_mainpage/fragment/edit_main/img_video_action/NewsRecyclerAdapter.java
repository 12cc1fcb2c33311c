/*
 * Turns a list of InformationBean.DataBean into RecyclerView rows for news, org cards, group
 * courses, campaigns, dynamics and notices. setViewType maps each item's showtype and activityflg
 * to a numeric type, getLayoutId picks the outer layout, and createViewHolder2 builds the matching
 * holder. All holders except OrgInfoViewHolder extend ViewHolderBase. That base inflates each
 * type's own layout into a shared frame, fills the publisher, relation and counter views, and
 * forwards taps with the item position to onItemClickListener. bindViewHolderPartial applies
 * payload-driven updates without a full rebind, and the image sizes live in static fields shared
 * by all holders.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class NewsRecyclerAdapter extends BaseRecyclerviewAdapter<InformationBean.DataBean, ViewHolder<InformationBean.DataBean>> {
    /**
     * Pixel values of 8dp and 3dp, computed once per adapter. They set the size and side margins
     * of the indicator dots in DynamicsWithPicsHolder.
     */
    private final int dp_8;
    private final int dp_3;
    private Context context;
    /**
     * Shared by every holder. While it is null, the praise, comment, more and praise-count taps do
     * nothing.
     */
    private onItemClickListener onItemClickListener;
    private String uid;
    private static final String TAG = "HomeNewsRecyclerAdapter";

    /**
     * These sizes are static, so each new adapter overwrites them in initImgSize, and holders of
     * every adapter read the latest values.
     */
    private static int BIG_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    private static int SMALL_IMG_HEIGHT;
    private static int SMALL_IMG_WIDTH;


    public NewsRecyclerAdapter(Context context, List<InformationBean.DataBean> items) {
        super(context, items);
        this.context = context;
        uid = UserRepository.getInstance().getUid();

        // Must run before any holder binds, because the holders size their images from these
        // static fields.
        initImgSize();
        dp_8 = SizeUtil.dip2px(context, 8);
        dp_3 = SizeUtil.dip2px(context, 3);
    }

    /**
     * Shortens a comma-separated name list. If the first entry is under 6 characters, the first
     * two entries are kept; otherwise only the first is kept. For example, "Tom,Anna,Li" becomes
     * "Tom,Anna" and "Alexander,Bo" becomes "Alexander". A string without a comma comes back
     * unchanged. str must be non-null because contains is called on it.
     */
    private String getFormatString(String str) {
        if (str.contains(",")) {
            String[] strs = str.split(",");

            // strs can have a single entry even though the string contains a comma, because split
            // drops trailing empty entries. "Tom," therefore yields just "Tom".
            if (strs.length > 1 && strs[0].length() < 6) {
                //第一个字符串小于6个字符，显示两个字符串
                str = strs[0] + "," + strs[1];
            } else {
                str = strs[0];
            }
        }
        return str;
    }


    private void initImgSize() {

        // Both the width and the height come from SizeUtil for this context and are stored in the
        // shared statics.
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(context);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(context);

        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(context);
    }

    /**
     * For a normal user this is true when orgId matches any org in the user's org-user keys, and
     * false when there is no user bean. For other roles it is true only when orgId equals the
     * current org id. A null orgId is always false.
     */
    private boolean isMyOrg(String orgId) {
        if (orgId == null) return false;
        if (UserRepository.getInstance().isNormal()){
            User user=UserRepository.getInstance().getUserBean();
            if (user==null)return false;
            List<User.OrguserKeyBean>list=user.getOrguserKey();
            // The loop expects getOrguserKey to return a list for a normal user.
            for (User.OrguserKeyBean b:list) {
                if(orgId.equals(b.getOrgid()))return true;
            }
            return false;
        }
        return orgId.equals(UserRepository.getInstance().getCurrentOId());
    }

    /**
     * Takes the first non-empty value among stname, sfname, cretname and creuname. The first two
     * render as name plus 在读, the last two as 推荐教师: plus name. Each name is trimmed by
     * getFormatString and then by getLongNameString to 8 characters with "...". When all four are
     * empty the text is cleared. Visibility is left to the caller.
     */
    private void setCreorgTextView(InformationBean.DataBean dataBean, TextView textView) {
        //推荐关系
        if (!StringUtils.isEmptyString(dataBean.getStname())) {
            textView.setText(StringUtils.getLongNameString(getFormatString(dataBean.getStname()), 8, "...") + "在读");
        } else if (!StringUtils.isEmptyString(dataBean.getSfname())) {
            textView.setText(StringUtils.getLongNameString(getFormatString(dataBean.getSfname()), 8, "...") + "在读");
        } else if (!StringUtils.isEmptyString(dataBean.getCretname())) {
            textView.setText("推荐教师:" + StringUtils.getLongNameString(getFormatString(dataBean.getCretname()), 8, "..."));

        } else if (!StringUtils.isEmptyString(dataBean.getCreuname())) {
            textView.setText("推荐教师:" + StringUtils.getLongNameString(getFormatString(dataBean.getCreuname()), 8, "..."));

        } else {
            textView.setText("");

        }
    }


    /**
     * 动态-信息关系
     */
    private void setDynamicRelationInfo(InformationBean.DataBean dataBean, TextView textView) {
        if (dataBean == null) return;

        // The flags compare exact strings, so null or any other value counts as false. myconflg is
        // matched against "01", while the other two are matched against "1".
        boolean isZbflg = "1".equals(dataBean.getZbflg());
        boolean isCreorgflg = "1".equals(dataBean.getCreorgflg());
        boolean isMyconflg = "01".equals(dataBean.getMyconflg());

        // For normal users the order is own-org reading status, then zbflg, then creorgflg, then
        // the followed-org label, and the first match wins. Other roles test creorgflg before
        // zbflg and never see the followed-org label.
        if (UserRepository.getInstance().isNormal()) {
            if (isMyOrg(dataBean.getOrgid()) && !StringUtils.isEmptyString(dataBean.getMyname())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(getFormatString(dataBean.getMyname()) + "在读");
            } else if (isZbflg) {
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            } else if (isCreorgflg) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(dataBean.getCreoname() + "推荐");
            } else if(isMyconflg){
                textView.setVisibility(View.VISIBLE);
                textView.setText("关注机构");
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (isCreorgflg) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("您担保的机构");
            } else if (isZbflg) {
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 首页-资讯信息关系
     */
    private void setIndexNewsRelationInfo(InformationBean.DataBean dataBean, TextView textView) {
        // Shares the normal-user branch of setDynamicRelationInfo. It differs for other roles:
        // teachers see the recommending org's name, and items with no flag can show a person's
        // name, depending on hideflg.
        if (dataBean == null) return;

        boolean isZbflg = "1".equals(dataBean.getZbflg());
        boolean isCreorgflg = "1".equals(dataBean.getCreorgflg());
        boolean isMyconflg = "01".equals(dataBean.getMyconflg());

        if (UserRepository.getInstance().isNormal()) {
            if (isMyOrg(dataBean.getOrgid()) && !StringUtils.isEmptyString(dataBean.getMyname())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(getFormatString(dataBean.getMyname()) + "在读");
            } else if (isZbflg) {
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            } else if (isCreorgflg) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(dataBean.getCreoname() + "推荐");
            } else if(isMyconflg){
                textView.setVisibility(View.VISIBLE);
                textView.setText("关注机构");
            }else {
                textView.setVisibility(View.GONE);
            }
        } else {
            if (isCreorgflg) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("您担保的机构");
                // Teachers overwrite the default text with creoname plus 推荐, so 您担保的机构 remains
                // only for the other non-normal roles.
                if(UserRepository.getInstance().isTeacher()){
                    textView.setText( dataBean.getCreoname() + "推荐");
                }
            } else if (isZbflg) {
                textView.setVisibility(View.VISIBLE);
                setCreorgTextView(dataBean, textView);
            } else {
                // With neither flag set, a hideflg of "00" shows the first non-empty of nickname,
                // tname and realname, falling back to 暂无姓名. Any other hideflg hides the view.
                if ("00".equals(dataBean.getHideflg())) {
                    textView.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmptyString(dataBean.getNickname())) {
                        textView.setText(dataBean.getNickname());
                    } else if (!StringUtils.isEmptyString(dataBean.getTname())) {
                        textView.setText(dataBean.getTname());
                    } else if (!StringUtils.isEmptyString(dataBean.getRealname())) {
                        textView.setText(dataBean.getRealname());
                    } else {
                        textView.setText("暂无姓名");
                    }
                } else {
                    textView.setVisibility(View.GONE);

                }


            }
        }
    }


    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        // The numbers must match those returned by setViewType. Types 4 and 2 both get
        // NewsWithBigPicHolder. Any type not listed here, including 1, falls through to
        // NoticeViewHolder.
        if (viewType == 3) {
            return new OrgInfoViewHolder(view, this);
        } else if (viewType == 4) {
            return new NewsWithBigPicHolder(view, this);
        } else if (viewType == 2) {
            return new NewsWithBigPicHolder(view, this);
        } else if (viewType == 0) {
            return new NewsWithThreePicHolder(view, this);
        }  else if (viewType == 5) {
            return new CollageCourseHolder(view, this);
        } else if (viewType == 8) {
            return new CampaignTemplateHolder(view, this);
        } else if (viewType == 9) {
            return new DynamicsWithPicsHolder(view, this);
        } else if (viewType == 11) {
            return new DynamicsWithNoPicHolder(view, this);
        } else if (viewType == 10) {
            return new DynamicsWithNoFileHolder(view, this);
        } else {
            return new NoticeViewHolder(view, this);
        }
    }

    @Override
    protected void bindViewHolderPartial(ViewHolder<InformationBean.DataBean> holder, int position, List<Object> payloads) {
        super.bindViewHolderPartial(holder, position, payloads);
        // Only the first payload is read, and it is cast to String. An empty payload list throws
        // IndexOutOfBoundsException, and a non-String payload throws ClassCastException.
        String action = (String) payloads.get(0);
        // When a campaign or course is closed, only the status badge is switched to the closed
        // image. Course rows also make the badge visible and switch the sign-up button to
        // shape_007_radius_2, the background CollageCourseHolder uses for every non-active state.
        if (TextUtils.equals("payloads_close_campaign_or_course", action)) {
            if (holder instanceof CampaignTemplateHolder) {
                ((CampaignTemplateHolder) holder).statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));

            } else if (holder instanceof CollageCourseHolder) {
                ((CollageCourseHolder) holder).statusImage.setVisibility(View.VISIBLE);
                ((CollageCourseHolder) holder).statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.ygb_lable));
                ((CollageCourseHolder) holder).goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);
            }
        } else if (TextUtils.equals("payloads_praise_comment_cnt_update", action)) {
            // This touches only the shared counters. OrgInfoViewHolder is skipped because it does
            // not extend ViewHolderBase.
            if (holder instanceof ViewHolderBase) {
                ((ViewHolderBase) holder).setPraiseAndCommentCnt(items.get(position));
            }
        } else if (TextUtils.equals("payloads_news_read_flg", action)) {
            //是否阅读
            if ("01".equals(items.get(position).getReadflg())) {
                // Only a readflg of "01" changes anything, and only to a normal typeface. This
                // payload never turns a title bold again, and NoticeViewHolder titles are not
                // updated here.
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

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        return type;
    }

    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int setViewType(int position) {
        String showtype = items.get(position).getShowtype();
        String activityflg = items.get(position).getActivityflg();
        items.get(position).getTempletflg();

        if (showtype == null) {
            showtype = "00";
        }

        if (showtype.equals("00")) {
            return 4;
        } else if (showtype.equals("04")) {//机构推荐
            return 3;
        } else if (showtype.equals("02")) {
            return 2;
        } else if (showtype.equals("01")) {//三图
            return 0;
        } else if (showtype.equals("06")) {//拼课
            return 5;
        } else if (TextUtils.equals(activityflg, "01")) {
            return 8;
        } else {//动态
            if (TextUtils.equals(activityflg, "04")) {
                if (TextUtils.isEmpty(items.get(position).getContentpicsurl())) {
                    return 11;
                }
                return 9;
            }
            return 1;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {

        // Org cards (type 3) use item_shop. Every other type shares item_news_layout_base, whose
        // content_container ViewHolderBase fills per type.
        if (3 == viewType)
            return R.layout.item_shop;
        return R.layout.item_news_layout_base;
    }

    /**
     * Each callback receives the adapter position captured when the row was last bound.
     */
    public interface onItemClickListener {
        /**
         * flag is the item's praiseflg at bind time, so the listener can tell whether the item was
         * praised.
         */
        void clickPraise(String flag, int position);

        void toCommentList(int position, boolean isShowKeyboard);

        void clickMore(int position);

        void toPraiseList(int position);
    }

    /**
     * Binds its fields directly with ButterKnife and does not share the ViewHolderBase frame, so
     * it has no praise, comment or more buttons.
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
            final InformationBean.DataBean dataBean = data.get(position);
            // A non-empty otype puts the category name in the big label and hides the small one.
            // Otherwise the big label is blanked and the small one is shown.
            if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
                mTvClassifyBig.setText(CategoryUtil.findCategoryByOtype(dataBean.getOtype()));
                mTvClassifySmall.setVisibility(View.GONE);
            } else {
                mTvClassifyBig.setText("");
                mTvClassifySmall.setVisibility(View.VISIBLE);
            }
            Drawable drawable = null;
            // An ostatus of "00" selects identify_normal, and any other value selects identify_no.
            // The drawable is attached to the title's right side further down.
            if (dataBean != null && "00".equals(dataBean.getOstatus())) {
                drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.identify_no);

            }
            // When creorgflg is "1", the classmate line comes from setCreorgTextView. Otherwise it
            // comes from myname, then from an org-identity fallback, and finally from 暂无在读.
            if ("1".equals(dataBean.getCreorgflg())) {
                mTvTitle.setText(dataBean.getOname());
                setCreorgTextView(dataBean, mTvClassmate);
            } else {
                mTvTitle.setText(dataBean.getOname());
                if (!StringUtils.isEmptyString(dataBean.getMyname())){
                    if(UserRepository.getInstance().isNormal()){
                        // Normal users see myname with commas replaced by 、, colored through an
                        // HTML font tag and followed by 在读. Other roles get the raw myname.
                        String content="<font color='#1797ce'>"+dataBean.getMyname().replace(",","、")+"</font>在读";

                        mTvClassmate.setText(Html.fromHtml(content));
                    }else {
                        mTvClassmate.setText(dataBean.getMyname());
                    }
                } else if (UserRepository.getInstance().isOrgIdenty()) {
                    // For an org identity this uses the logged-in user's own myname first, then
                    // the item's realname, each followed by ：管理员. With neither, the line is
                    // cleared.
                    if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                        mTvClassmate.setText(UserRepository.getInstance().getUserBean().getMyname()+"：管理员");
                    } else if (!StringUtils.isEmptyString(dataBean.getRealname())) {
                        mTvClassmate.setText(dataBean.getRealname()+"：管理员");
                    } else {
                        mTvClassmate.setText("");

                    }
                } else {
                    mTvClassmate.setText("暂无在读");

                }
            }
            // setCompoundDrawables draws with the bounds already on the drawable, so the bounds
            // are set to its minimum size before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);

            String address = dataBean.getLocationname();

            //普通用户距离起作用
            if (UserRepository.getInstance().isNormal()) {
                // Distance is added only when juli is present and the user has an address.
                // Otherwise a missing location becomes 暂无位置信息.
                if (StringUtils.isEmptyString(dataBean.getJuli()) || !UserRepository.getInstance().isHaveAddress()) {
                    address = StringUtils.isEmptyString(address) ? "暂无位置信息" : address;
                } else {
                    if (StringUtils.isEmptyString(address)) {
                        // juli is parsed as a double. Values above 1000 go through
                        // CommonUtil.mToKm with "km"; smaller ones are shown as is with "m", so
                        // "850" gives "850m". A non-numeric juli throws NumberFormatException.
                        address = Double.parseDouble(dataBean.getJuli()) > 1000 ? CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km" : dataBean.getJuli() + "m";
                    } else {
                        address = Double.parseDouble(dataBean.getJuli()) > 1000 ? address + " " + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km" : address + " " + dataBean.getJuli() + "m";
                    }
                }
            } else {
                address = StringUtils.isEmptyString(address) ? "暂无位置信息" : address;
            }

            // Addresses longer than 13 characters are cut to their first 12 characters (16 - 4)
            // plus "...". A 20-character address therefore becomes 15 characters, while a
            // 13-character one is kept whole.
            address = address != null && address.length() > 13 ? address.substring(0, 16 - 4) + "..." : address;

            mTvAddress.setText(address);
            // A null or empty logo loads a fixed placeholder image URL instead.
            if (dataBean.getLogo() == null || dataBean.getLogo().isEmpty()) {
                PicassoUtil.showImage(context, "http://wx4.sinaimg.cn/thumb150/937de065ly1fgdor6prsxj2042042dgw.jpg", mImgDiagram);
            } else {
                PicassoUtil.showImage(context, dataBean.getLogo(), mImgDiagram);
            }
            //如果是当前机构，不显示删除按钮
            if (dataBean.getOrgid().equals(UserRepository.getInstance().currentOrgid())) {
                mImgDel.setVisibility(View.GONE);
            } else {
                mImgDel.setVisibility(View.VISIBLE);
            }
            // The comment icon is chosen from the item's remark level by
            // CommonUtil.findDrawableByLevel.
            mImgComment.setImageResource(CommonUtil.findDrawableByLevel(dataBean.getRemarklev()));

        }


    }

    /**
     * Row with one small picture sized to the shared small dimensions, using
     * item_news_with_single_img as its content.
     */
    class NewsWithSmallPicViewHolder extends ViewHolderBase {

        TextView titleText;
        ImageView picImage;

        public NewsWithSmallPicViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            picImage = findView(R.id.iv_pic);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            titleText.setText(dataBean.getTitle());
            // The cast requires the picture's parent in the content layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) picImage.getLayoutParams();
            params.width = SMALL_IMG_WIDTH;
            params.height = SMALL_IMG_HEIGHT;
            picImage.setLayoutParams(params);
            PicassoUtil.showImage(context, dataBean.getPicurl(), picImage);

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_single_img;
        }
    }

    /**
     * Row with one big picture. It serves view types 2 and 4.
     */
    class NewsWithBigPicHolder extends ViewHolderBase {

        TextView titleText;
        ImageView bigPicImage;

        public NewsWithBigPicHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            bigPicImage = findView(R.id.iv_big_pic);
            titleText = findView(R.id.tv_title);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            //是否阅读

            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            titleText.setText(dataBean.getTitle());
            // The cast requires a LinearLayout parent. The picture is then forced to the shared
            // big size.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) bigPicImage.getLayoutParams();
            params.width = BIG_IMG_WIDTH;
            params.height = BIG_IMG_HEIGHT;
            bigPicImage.setLayoutParams(params);
            PicassoUtil.showImage(context, dataBean.getPicurl(), bigPicImage);

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_big_img;
        }
    }

    class NewsWithThreePicHolder extends ViewHolderBase {

        ImageView picOne;
        ImageView picTwo;
        ImageView picThree;
        TextView titleText;

        public NewsWithThreePicHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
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
            // A single params object is applied to all three images, so they all take the same
            // small size.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) picOne.getLayoutParams();
            params.width = SMALL_IMG_WIDTH;
            params.height = SMALL_IMG_HEIGHT;
            picOne.setLayoutParams(params);
            picTwo.setLayoutParams(params);
            picThree.setLayoutParams(params);
            // picurl must not be null. With fewer than three entries, or empty ones, the matching
            // image views are cleared.
            String[] urls = dataBean.getPicurl().split(",");
            // split drops trailing empty entries, so "a,b," yields two URLs and the third image is
            // cleared. An empty middle entry such as "a,,c" clears only the second image.
            if (urls.length > 0 && !TextUtils.isEmpty(urls[0]))
                PicassoUtil.showImage(context, urls[0], picOne);
            else
                picOne.setImageDrawable(null);
            if (urls.length > 1 && !TextUtils.isEmpty(urls[1]))
                PicassoUtil.showImage(context, urls[1], picTwo);
            else
                picTwo.setImageDrawable(null);
            if (urls.length > 2 && !TextUtils.isEmpty(urls[2]))
                PicassoUtil.showImage(context, urls[2], picThree);
            else
                picThree.setImageDrawable(null);

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_with_three_img;
        }
    }

    /**
     * 拼课
     */
    class CollageCourseHolder extends ViewHolderBase {

        ImageView backgroundImage;
        TextView titleText;
        TextView benefitPriceText;
        TextView originPriceText;
        TextView goSignGroupText;
        ImageView statusImage;

        /**
         * Group-course row: a background picture, a title prefixed with the group size, prices, a
         * status badge and a sign-up button.
         */
        public CollageCourseHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            backgroundImage = findView(R.id.iv_bg);
            titleText = findView(R.id.tv_title);
            statusImage = findView(R.id.iv_collage_course_status);
            benefitPriceText = findView(R.id.tv_benefit_price);
            originPriceText = findView(R.id.tv_origin_price);
            goSignGroupText = findView(R.id.tv_go_sign_group);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();
            params.width = BIG_IMG_WIDTH;
            params.height = BIG_IMG_HEIGHT;
            backgroundImage.setLayoutParams(params);
            PicassoUtil.showImage(context, dataBean.getPicurl(), backgroundImage);

            // The title gets studentnum plus 人团 as a prefix. The first length(studentnum)+2
            // characters get a 12sp size and a rounded white background span. With studentnum 5
            // the span covers "5人团", three characters, and leaves the following space out.
            String body = dataBean.getStudentnum() + "人团 " + dataBean.getTitle();

            SpannableString ss = new SpannableString(body);
            int bgColor = Color.parseColor("#FFFFFF");
            int textColor = Color.parseColor("#FFFFFF");
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(bgColor, textColor, 2);

            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ("" + dataBean.getStudentnum()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(span, 0, ("" + dataBean.getStudentnum()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleText.setText(ss);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);

            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            benefitPriceText.setText("¥" + dataBean.getMoney());
            // The original price is shown, struck through over its whole text, only when orig is
            // positive. Otherwise the view is hidden.
            if (dataBean.getOrig() > 0) {
                originPriceText.setVisibility(View.VISIBLE);
                String groupPrice = "原价:¥" + dataBean.getOrig();
                SpannableString spannableString = new SpannableString(groupPrice);
                StrikethroughSpan span2 = new StrikethroughSpan();

                spannableString.setSpan(span2, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                originPriceText.setText(spannableString);
                originPriceText.setMaxEms(8);
                originPriceText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                originPriceText.setVisibility(View.GONE);
            }

            // Status checks run in order, and the first match wins: delflg "02", delflg "01", not
            // yet started, past endtime, full (activitynum >= groupnum), and otherwise no badge.
            // The sign-up button gets shape_ff4443_radius_2 only in the last case, or when full
            // with alwaysgroup "00". Every other case uses shape_007_radius_2.
            if (TextUtils.equals("02", dataBean.getDelflg())) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getDelflg()) &&
                    TextUtils.equals("01", dataBean.getDelflg())) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
                goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getStarttime()) &&
                    TimeUtil.getCompareDays(dataBean.getStarttime(),
                            TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {
                // 未开始
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.wks_lable));
                goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (!StringUtils.isEmptyString(dataBean.getEndtime()) &&
                    TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable));
                goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if (dataBean.getActivitynum() >= dataBean.getGroupnum()) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.ymt_lable));

                // A full group with alwaysgroup "00" keeps the active button background. Any other
                // alwaysgroup value uses the inactive one.
                if(TextUtils.equals(dataBean.getAlwaysgroup(),"00")){
                    goSignGroupText.setBackgroundResource(R.drawable.shape_ff4443_radius_2);
                }else
                    goSignGroupText.setBackgroundResource(R.drawable.shape_007_radius_2);

            } else {
                statusImage.setVisibility(View.GONE);
                goSignGroupText.setBackgroundResource(R.drawable.shape_ff4443_radius_2);

            }
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_collage_course;
        }
    }


    /**
     * 活动报名
     */
    class CampaignTemplateHolder extends ViewHolderBase {

        ImageView backgroundImage;
        TextView titleText;
        ImageView statusImage;
        TextView signUpCountText;
        TextView newSignUpCountText;

        /**
         * Campaign sign-up row: a background picture, a status badge, a title and a quota or
         * sign-up count.
         */
        public CampaignTemplateHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            backgroundImage = findView(R.id.iv_campaign_bg);
            titleText = findView(R.id.tv_campaign_title);
            statusImage = findView(R.id.iv_campaign_status);
            signUpCountText = findView(R.id.tv_sign_up_count);
            newSignUpCountText = findView(R.id.tv_new_sign_up_count);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            InformationBean.DataBean dataBean = data.get(position);
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) backgroundImage.getLayoutParams();
            params.width = BIG_IMG_WIDTH;
            params.height = BIG_IMG_HEIGHT;
            backgroundImage.setLayoutParams(params);

            // An empty background, or the one fixed default background URL, uses the bundled
            // baoming_bg1. Any other URL is loaded with pre_default_image as its fallback.
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                if (TextUtils.equals("http://static.media.example/sys/background.png", dataBean.getBackground())) {
                    backgroundImage.setImageDrawable(
                            context.getResources().getDrawable(R.mipmap.baoming_bg1));
                } else {
                    PicassoUtil.showImageWithDefault(context, dataBean.getBackground(), backgroundImage, R.mipmap.pre_default_image);
                }
            } else {
                backgroundImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.baoming_bg1));
            }

            // Checks run in order, and the first match wins: delflg "02", delflg "01", past
            // endtime, full when activitynum >= studentnum, otherwise bmz_lable. Unlike course
            // rows there is no start-time check, and the badge's visibility is never changed.
            if (TextUtils.equals("02", dataBean.getDelflg())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
            } else if (!StringUtils.isEmptyString(dataBean.getDelflg()) &&
                    TextUtils.equals("01", dataBean.getDelflg())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
            } else if (!StringUtils.isEmptyString(dataBean.getEndtime()) &&
                    TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"),
                            dataBean.getEndtime()) > 0) {
                statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.ygq_lable_campaign));
            } else if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {

                statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.ybm_lable_campaign));

            } else {
                statusImage.setImageDrawable(
                        context.getResources().getDrawable(R.mipmap.bmz_lable));

            }
            if (!StringUtils.isEmptyString(dataBean.getTitle())) {
                titleText.setText(dataBean.getTitle());
            } else {
                titleText.setText("暂无");

            }
            //是否阅读
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            signUpCountText.setVisibility(View.VISIBLE);

            // A studentnum of 99999999 shows 名额不限 instead of a count. Non-normal users viewing an
            // item of their current org see groupingnum plus 人已报名 instead of the quota.
            if (UserRepository.getInstance().isNormal()) {
                if (dataBean.getStudentnum() == 99999999) {

                    signUpCountText.setText("名额不限");
                } else {
                    signUpCountText.setText("名额：" + dataBean.getStudentnum() + "人");
                }
            } else {
                if (TextUtils.equals(UserRepository.getInstance().getCurrentOId(), dataBean.getOrgid())) {
                    signUpCountText.setText(dataBean.getGroupingnum() + "人已报名");
                } else {
                    if (dataBean.getStudentnum() == 99999999) {
                        signUpCountText.setText("名额不限");
                    } else {
                        signUpCountText.setText("名额:" + dataBean.getStudentnum() + "人");
                    }
                }
            }
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_campaign_template;
        }
    }

    /**
     * Fallback holder for every view type not matched in createViewHolder2, including type 1. It
     * shows a fixed 通知 title with the item's title as content.
     */
    class NoticeViewHolder extends ViewHolderBase {

        TextView titleText;
        TextView contentText;

        public NoticeViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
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
            if ("01".equals(items.get(position).getReadflg())) {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            titleText.setText("通知");
            contentText.setText(dataBean.getTitle());
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_news_notice;
        }
    }


    /**
     * Common frame for all rows except org cards. It binds the shared header and counter views,
     * inflates the subclass's content layout, and wires the tap callbacks on each refresh.
     * Subclasses call super.refresh first and then fill their own views.
     */
    abstract class ViewHolderBase extends BaseViewHolder<InformationBean.DataBean> {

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
        @BindView(R.id.ll_title_dynamic)
        LinearLayout mLlTitleDynamic;
        @BindView(R.id.iv_praise)
        ImageView mIvPraise;
        @BindView(R.id.view_news_padding)
        View mViewNewsPadding;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public ViewHolderBase(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            // Order matters here. bind must come first so that contentContainer is set. The
            // content layout must be inflated before initViews, because the subclass's inner views
            // exist only after inflation.
            ButterKnife.bind(this, view);
            // 子类内容布局填充到公共容器中
            if (contentContainer.getChildCount() == 0) {
                View.inflate(view.getContext(), getLayoutRes(), contentContainer);
            }
            // initViews runs inside the super constructor, before subclass field initializers.
            // Subclass fields are declared without initializers, so the values assigned here are
            // not overwritten afterwards.
            initViews();

        }

        /**
         * Comment and browse counts hide only at exactly 0, while praise hides at 0 or below. For
         * example, evacnt 3 shows "3条评论" and pracnt -1 hides the praise count.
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

            //仅仅只有浏览量的时候，隐藏掉分隔条，序文间隔区域
            if (dataBean.getPracnt() == 0 && dataBean.getEvacnt() == 0
                    && "04".equals(dataBean.getActivityflg())
                    && TextUtils.isEmpty(dataBean.getTitle())
                    && TextUtils.isEmpty(dataBean.getSummary())) {
                // The divider and padding hide only for an activityflg "04" item with no praises,
                // no comments, no title and no summary. Any one of these keeps both visible.
                mViewDivider.setVisibility(View.GONE);
                mViewNewsPadding.setVisibility(View.GONE);
            } else {
                mViewDivider.setVisibility(View.VISIBLE);
                mViewNewsPadding.setVisibility(View.VISIBLE);
            }
            // The praise icon is selected when praiseflg is "01".
            mIvPraise.setSelected(TextUtils.equals(dataBean.getPraiseflg(), "01"));

        }


        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            final InformationBean.DataBean dataBean = data.get(position);

            // Types 9 and 11 (dynamics with and without pictures) show the avatar header. Every
            // other type shows the compact org name, time and relation line.
            if (getItemViewType() == 9 || getItemViewType() == 11) {
                mLlTitleDynamic.setVisibility(View.VISIBLE);
                mRlPublishInfo.setVisibility(View.GONE);

                String avatar = dataBean.getNapicurl();
                // The avatar is napicurl when non-empty, else logosurl. If both are empty, the
                // default image is what appears.
                if (!TextUtils.isEmpty(dataBean.getNapicurl())) {
                    avatar = dataBean.getNapicurl();
                } else if (!TextUtils.isEmpty(dataBean.getLogosurl())) {
                    avatar = dataBean.getLogosurl();
                }

                PicassoUtil.showImageWithDefault(itemView.getContext(), avatar, mIvHead, R.mipmap.pre_default_image);

                mTvName.setText(dataBean.getNickname());
                mTvOrgName.setText(dataBean.getOname());
                mTvTime.setText(TimeUtil.homeNewsInformationTime(dataBean.getPublishtime()));
                setDynamicRelationInfo(dataBean, mTvRelationInfo);

            } else {
                mLlTitleDynamic.setVisibility(View.GONE);
                mRlPublishInfo.setVisibility(View.VISIBLE);

                // The org name is shortened to 12 characters plus "..." in the compact line.
                mTvOrgNameSimple.setText(StringUtils.getLongNameString(dataBean.getOname(), 12, "..."));
                mTvTimePublish.setText(TimeUtil.homeNewsInformationTime(dataBean.getPublishtime()));

                //首页资讯信息关系
                setIndexNewsRelationInfo(dataBean, mTvRelationInfoSimple);
                // The relation text is read back after setIndexNewsRelationInfo and wrapped in
                // full-width parentheses only when non-empty, so 关注机构 becomes （关注机构）.
                String s = mTvRelationInfoSimple.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    mTvRelationInfoSimple.setText("（" + s + "）");
                }
            }

            setPraiseAndCommentCnt(dataBean);

            // 点赞
            mFlPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIvPraise.isSelected();

                    if (onItemClickListener != null) {
                        onItemClickListener.clickPraise(dataBean.getPraiseflg(), position);
                    }
                }
            });

            // 评论
            mTvCommentNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.toCommentList(position, false);
                    }
                }
            });

            // 评论
            mFlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.toCommentList(position, true);
                    }
                }
            });

            // 更多
            mFlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.clickMore(position);
                    }
                }
            });

            mTvPraiseNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.toPraiseList(position);
                    }
                }
            });
        }

        /**
         * The search covers the whole item view, shared frame included. The result is cast to
         * whatever type the caller assigns it to, so a mismatch throws ClassCastException there.
         */
        protected <T extends View> T findView(int resId) {
            return itemView.findViewById(resId);
        }

        /**
         * Called from the constructor after the content layout has been inflated. It must only
         * look up views.
         */
        protected abstract void initViews();

        /**
         * Content layout inflated into contentContainer. Because it is called from the
         * constructor, it must not depend on subclass state.
         */
        abstract int getLayoutRes();
    }

    /**
     * Dynamic with pictures or videos, shown in a square banner with dot indicators and a
     * "page/total" counter.
     */
    class DynamicsWithPicsHolder extends ViewHolderBase {
        TextView titleText;
        TextView contentText;
        MZBannerView bannerView;
        TextView positionText;
        RadioGroup indicatorGroup;
        FrameLayout multiContent;
        RelativeLayout contentLayout;

        /**
         * Maps page index to indicator dot. It is rebuilt on each ininIndictor call with 1 to 15
         * items and stays null until the first such call.
         */
        private SparseArray<RadioButton> rbIds;

        public DynamicsWithPicsHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        /**
         * For 1 to 15 items this builds size disabled dots, each dp_8 square with dp_3 side
         * margins. It checks the dot at indicator and shows "(indicator+1)/size", so size 4 with
         * indicator 0 shows "1/4". For 0 or more than 15 items both the dots and the counter are
         * hidden.
         */
        private void ininIndictor(int size, int indicator) {
            if (size > 0 && size <= 15) {
                indicatorGroup.setVisibility(View.VISIBLE);

                rbIds = new SparseArray<>();
                indicatorGroup.removeAllViews();
                for (int i = 0; i < size; i++) {
                    RadioButton rb = new RadioButton(context);
                    rb.setButtonDrawable(null);
                    rb.setEnabled(false);
                    rb.setBackgroundResource(R.drawable.selector_home_dynamics_indicator);

                    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(dp_8, dp_8);
                    lp.setMargins(dp_3, 0, dp_3, 0);
                    rb.setLayoutParams(lp);
                    indicatorGroup.setGravity(Gravity.CENTER);
                    rbIds.put(i, rb);
                    indicatorGroup.addView(rbIds.get(i));
                }
                // check(-1) clears any earlier selection before one dot is marked. The dots are
                // disabled, so taps do not move the selection.
                indicatorGroup.check(-1);
                if (indicator < rbIds.size())
                    rbIds.get(indicator).setChecked(true);

                positionText.setVisibility(View.VISIBLE);
                positionText.setText((indicator + 1) + "/" + size);


            } else {//0 || >15
                positionText.setVisibility(View.GONE);
                indicatorGroup.setVisibility(View.GONE);
            }

        }


        /**
         * Builds one PicVideoData per photo entry. video and describe are matched by index, and
         * shorter arrays leave the later fields unset. Three photos with one video give three
         * items, and only the first has a videoPath. Empty entries stay unset.
         */
        private List<PicVideoData> mockData(String[] photo, String[] video, String[] describe) {
            final List<PicVideoData> result = new ArrayList<>();
            for (int i = 0; i < photo.length; i++) {
                PicVideoData picVideoData = new PicVideoData();
                if (!StringUtils.isEmptyString(photo[i])) {
                    picVideoData.imgPath = photo[i];
                }
                if (i < video.length && !StringUtils.isEmptyString(video[i])) {
                    picVideoData.videoPath = video[i];
                }
                if (i < describe.length && !StringUtils.isEmptyString(describe[i])) {
                    picVideoData.description = describe[i];
                }
                result.add(picVideoData);
            }
            return result;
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

            // The media frame is square, with both sides set to BIG_IMG_WIDTH. The cast requires a
            // LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) multiContent.getLayoutParams();
            layoutParams.width = BIG_IMG_WIDTH;
            layoutParams.height = BIG_IMG_WIDTH;
            multiContent.setLayoutParams(layoutParams);

        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            final InformationBean.DataBean dataBean = data.get(position);


            if (TextUtils.isEmpty(dataBean.getTitle())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(dataBean.getTitle());
                //是否阅读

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
                contentText.setText(dataBean.getSummary());
            }

            // The whole media block is hidden when contentpicsurl is empty. When shown,
            // contentpicurl is still preferred as the picture source if it is set.
            if (TextUtils.isEmpty(dataBean.getContentpicsurl())) {
                multiContent.setVisibility(View.GONE);
            } else {
                multiContent.setVisibility(View.VISIBLE);

                String[] picsUrl = null;
                String[] videoUrl = null;
                String[] picDescribe = null;

                if (!StringUtils.isEmptyString(dataBean.getContentpicurl())) {
                    picsUrl = dataBean.getContentpicurl().split(",");
                } else if(!StringUtils.isEmptyString(dataBean.getContentpicsurl())){
                    picsUrl= dataBean.getContentpicsurl().split(",");
                } else {
                    picsUrl = new String[0];
                }
                // contentvideo and picdescribe are parsed as JSON string arrays. A parse failure
                // makes videoUrl an empty array and picDescribe an array of nulls sized to the
                // picture count. Without contentvideo, videoUrl is an array of nulls with one slot
                // per picture.
                if(!StringUtils.isEmptyString(dataBean.getContentvideo())) {
                    try {
                        Gson g = new Gson();
                        videoUrl = g.fromJson(dataBean.getContentvideo(), String[].class);
                    }catch (JsonParseException e){
                        videoUrl = new String[0];
                    }
                } else {
                    if(picsUrl!=null&& 0 < picsUrl.length){
                        videoUrl = new String[picsUrl.length];
                    } else {
                        videoUrl = new String[0];
                    }
                }
                if (!StringUtils.isEmptyString(dataBean.getPicdescribe())) {
                    try{
                        Gson g = new Gson();
                        picDescribe = g.fromJson(dataBean.getPicdescribe(), String[].class);
                    } catch (JsonParseException e) {
                        if(picsUrl!=null&& 0 < picsUrl.length){
                            picDescribe = new String[picsUrl.length];
                        } else {
                            picDescribe = new String[0];
                        }
                    }
                } else {
                    if(picsUrl!=null&& 0 < picsUrl.length){
                        picDescribe = new String[picsUrl.length];
                    } else {
                        picDescribe = new String[0];
                    }
                }

                // Indicators start at page 0. The banner's own indicator is turned off in favour
                // of these dots.
                ininIndictor(picsUrl.length, 0);
                bannerView.setIndicatorVisible(false);
                // Final copies are needed so the anonymous holder creator and page listener can
                // read them.
                final String[] url = picsUrl;
                final String[] urlVideo = videoUrl;
                bannerView.setPages(mockData(picsUrl, videoUrl, picDescribe), new MZHolderCreator<ViewPagerHolder>() {
                    @Override
                    public ViewPagerHolder createViewHolder() {
                        // Each page holder gets the full URL and video arrays plus the raw
                        // picdescribe string, so a tap on any page can open the browser with the
                        // whole set.
                        return new ViewPagerHolder(url, urlVideo, dataBean.getPicdescribe());
                    }
                });
                bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {

                        indicatorGroup.check(-1);
                        // rbIds may be null, or may have no dot for this position when there are
                        // more than 15 pictures, in which case no dot is checked. The counter
                        // still uses url.length.
                        RadioButton rb = rbIds == null ? null : rbIds.get(position);
                        if (rb != null) rb.setChecked(true);
                        positionText.setText((position + 1) + "/" + url.length);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // This runs after ininIndictor. A single picture hides the dots and counter with
                // INVISIBLE, which keeps their space. Two to 15 pictures are shown, and more than
                // 15 stay GONE from ininIndictor.
                if (picsUrl.length == 1) {
                    indicatorGroup.setVisibility(View.INVISIBLE);
                    positionText.setVisibility(View.INVISIBLE);
                } else if (picsUrl.length <= 15) {
                    indicatorGroup.setVisibility(View.VISIBLE);
                    positionText.setVisibility(View.VISIBLE);
                }

            }

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamic_with_pics;
        }

        /**
         * One banner page. It loads its picture, shows the rl_cover layer when the page also has a
         * video, and opens the photo-video browser on tap.
         */
        public class ViewPagerHolder implements MZViewHolder<PicVideoData> {
            private String[] mUrl;
            private String[] mVideoUrl;
            private String mPicDescribe;
            ImageView imageView;
            RelativeLayout coverLayout;

            public ViewPagerHolder(String[] url, String[] videoUrl, String picDescribe) {
                this.mUrl = url;
                this.mVideoUrl = videoUrl;
                this.mPicDescribe = picDescribe;
            }

            @Override
            public View createView(Context context) {
                // 返回页面布局
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_dynamics_pics, null);
                // The page layout is inflated without a parent, so the banner attaches it.
                imageView = view.findViewById(R.id.iv_banner_img);
                coverLayout = view.findViewById(R.id.rl_cover);
                return view;
            }

            @Override
            public void onBind(final Context context, final int position, PicVideoData data) {

                // 数据绑定
                Glide.with(context).load(data.imgPath).asBitmap().
                        transform(new CenterCrop(context)).override(BIG_IMG_WIDTH, BIG_IMG_WIDTH).
                        into(imageView);
                // rl_cover is shown only when the page has both an image path and a video path.
                if (!StringUtils.isEmptyString(data.imgPath) && !StringUtils.isEmptyString(data.videoPath)) {
                    coverLayout.setVisibility(View.VISIBLE);
                } else {
                    coverLayout.setVisibility(View.GONE);
                }
                //设置控件的点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The browser receives every picture URL, the tapped page index, the raw
                        // describe string and every video URL. arraytolist is given a fresh list
                        // each time.
                        ArrayList arrUrl = new ArrayList();
                        Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(mUrl, arrUrl));
                        intent.putExtra("position", position);
                        intent.putExtra("describe", mPicDescribe);
                        ArrayList arrVideoUrl = new ArrayList();
                        intent.putStringArrayListExtra("video", CommonUtil.arraytolist(mVideoUrl, arrVideoUrl));
                        context.startActivity(intent);
                    }
                });
            }


        }


    }

    /**
     * Type 11 dynamic with no pictures. The title and summary are each hidden when empty, and the
     * title's weight follows readflg.
     */
    class DynamicsWithNoPicHolder extends ViewHolderBase {
        TextView titleText;
        TextView contentText;

        public DynamicsWithNoPicHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            titleText = findView(R.id.tv_title);
            contentText = findView(R.id.tv_content);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            final InformationBean.DataBean dataBean = data.get(position);

            if (TextUtils.isEmpty(dataBean.getTitle())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(dataBean.getTitle());
                //是否阅读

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
                contentText.setText(dataBean.getSummary());
            }
        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamics_no_pic;
        }
    }

    /**
     * Type 10 dynamic with a file, using item_dynamic_with_file as its content layout.
     */
    class DynamicsWithNoFileHolder extends ViewHolderBase {
        TextView contentText;
        ImageView fileIcon;
        TextView fileNameText;
        TextView fileTypeText;

        public DynamicsWithNoFileHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void initViews() {
            contentText = findView(R.id.tv_content);
            fileIcon = findView(R.id.iv_file);
            fileNameText = findView(R.id.tv_file_name);
            fileTypeText = findView(R.id.tv_file_type);
            contentText = findView(R.id.tv_content);
        }

        @Override
        protected void refresh(List<InformationBean.DataBean> data, int position) {
            super.refresh(data, position);
            final InformationBean.DataBean dataBean = data.get(position);

        }

        @Override
        int getLayoutRes() {
            return R.layout.item_dynamic_with_file;
        }
    }
}
