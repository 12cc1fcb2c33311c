/*
 * Binds a list of information-feed entries to RecyclerView rows and picks one of several row
 * layouts from each entry's showtype and activity flag. Each holder's onRefresh fills the title,
 * pictures, publish time, the organization and relation line and the unread dot. It also wires a
 * close/delete text or a shield icon through expanClickArea, which sends taps to delete or shield.
 * Those ask for confirmation in a dialog, call the backend, then edit the shared list and notify
 * the adapter; a close uses a payload so that only the status badge and button change. The
 * constructor registers the adapter on the default EventBus, so unRegister must be called when it
 * is no longer used; favourite and praise events then edit entries in place by position.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.collage_course.CloseCampaignOrCourseModelImpl;
import com.brarerio.android.vgbox.event.AddPriseEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * The constructor stores the caller's list reference, so removals and flag changes made here are
 * seen by the caller's list, and edits made by the caller need a notify call on this adapter to
 * show up.
 */
public class IndexNewsRecyclerAdapter extends RecyclerView.Adapter<BaseHolder<InformationBean.DataBean>> {

    /**
     * Needs a non-null context: it is used right away for the progress HUD and the static image
     * sizes, and later for inflation, resources and toasts.
     */
    public IndexNewsRecyclerAdapter(Context context, List<InformationBean.DataBean> list, boolean indexFlag) {
        this.context = context;
        this.indexFlag = indexFlag;
        this.list = list;
        // From here until unRegister the bus holds this adapter, so refresh can receive praise and
        // favourite events for the rows.
        EventBus.getDefault().register(this);
        // Read only once, so the ownership and shield checks that use this field compare against
        // the user logged in when the adapter was built; the blue-dot checks call getUid() again
        // on every bind.
        uid = UserRepository.getInstance().getUid();
        shareDataSource = new CreateShareDataSource();
        // One HUD serves close, shield and delete; each request shows it first and dismisses it in
        // both its success and its error callback.
        kProgress = HUDUtils.create(context);
        // Must run after context is assigned, because the size helpers read it.
        initImgSize();
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; each must
     * stay distinct or two layouts would share recycled holders.
     */
    private static final int THREE_PIC_IMG = 0;
    private static final int MASSAGE = 1;
    private static final int SMALL = 4;
    private static final int THREEIMG = 3;
    private static final int BIG = 2;
    private static final int NEW_TEACHER = 5;
    private static final int TYPE_CAMPAIGN_NEW = 7;
    private static final int TYPE_CAMPAIGN_TEMPLATE = 8;
    /**
     * Static, so every adapter instance shares these sizes; initImgSize overwrites them each time
     * an adapter is built, and every holder reads them on every bind.
     */
    private static int SMALL_IMG_WIDTH;
    private static int SMALL_IMG_HEIGHT;
    private static int BIG_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    /**
     * Each holder gets the value of this field when it is constructed, so a listener set later
     * reaches only holders created after that.
     */
    private BaseHolder.OnItemClickListener onItemClickListener;
    /**
     * Added to a list index to get an adapter position, but only in closeCampaignOrCourse's
     * notifyItemChanged; the other updates use notifyDataSetChanged, so they do not depend on it.
     */
    private int headerCount = 0;
    private Context context;
    private List<InformationBean.DataBean> list;
    private String uid;
    private KProgressHUD kProgress;
    private boolean indexFlag;
    /**
     * Sends the shield and delete requests; both report back through an rx Subscriber.
     */
    CreateShareDataSource shareDataSource;

    @Override
    public int getItemViewType(int position) {
        // Only showtype and activityflg choose the layout, for example "02" gives BIG, "06" gives
        // NEW_TEACHER, "03" with activityflg "01" gives TYPE_CAMPAIGN_TEMPLATE, while "03" with
        // any other flag, or an unknown code such as "05", falls through to MASSAGE.
        String showtype = list.get(position).getShowtype();
        String activityflg = list.get(position).getActivityflg();
        String templetflg = list.get(position).getTempletflg();//新活动样式;
        // A missing showtype is treated like "00", so the entry gets the small-picture row and the
        // equals calls below never run on null.
        if(showtype == null) {
            showtype = "00";
        }
        if(showtype.equals("00")) {
            return SMALL;
        } else if(showtype.equals("04")) {
            return THREEIMG;
        } else if(showtype.equals("02")) {
            return BIG;
        } else if(showtype.equals("01")) {
            return THREE_PIC_IMG;
        } else if(showtype.equals("06")) {
            return NEW_TEACHER;
        } else if(showtype.equals("03") && TextUtils.equals(activityflg, "01")) {
            return TYPE_CAMPAIGN_TEMPLATE;
        }
        // Every code not matched above, including "03" without the campaign flag, uses the
        // text-only notice row.
        return MASSAGE;
    }

    @Override
    public BaseHolder<InformationBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated with attachToRoot false, as RecyclerView needs, so the row is
        // added to the list by the RecyclerView itself.
        switch(viewType) {
            case THREE_PIC_IMG:
                return new ThreePicHolder(LayoutInflater.from(context).inflate(R.layout.list_item_information_three_img, parent, false));
            case MASSAGE:
                return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.list_item_notice, parent, false));
            case NEW_TEACHER:
                return new CollageCourseHolder(LayoutInflater.from(context).inflate(R.layout.list_item_news_collage_course, parent, false));
            case THREEIMG:
                return new SmallPicOrganizeHolder(LayoutInflater.from(context).inflate(R.layout.list_item_shaop_with_img, parent, false));
            case SMALL:
                return new SmallPicHolder(LayoutInflater.from(context).inflate(R.layout.list_item_news_with_img, parent, false));
            case BIG:
                return new BigPicHolder(LayoutInflater.from(context).inflate(R.layout.list_item_news_with_big_img, parent, false));
            case TYPE_CAMPAIGN_NEW:
                return new CampaignNewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_campaign_new, parent, false));
            case TYPE_CAMPAIGN_TEMPLATE:
                return new CampaignTemplateHolder(LayoutInflater.from(context).inflate(R.layout.list_item_campaign_template, parent, false));
        }
        // getItemViewType only returns values that have a case above, so rows built from this list
        // never take this path.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder<InformationBean.DataBean> holder, int position) {
        // Full bind: the entry at the same list index goes to the holder's refresh together with
        // its position.
        holder.refresh(list.get(position), position);
    }

    @Override
    public void onBindViewHolder(BaseHolder<InformationBean.DataBean> holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a String or the cast throws ClassCastException; any further payloads in the
        // same batch are ignored.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            // Partial update for a read entry: the stored flag changes and the dot hides without
            // rebinding the row, so pictures are not reloaded.
            if(TextUtils.equals("news_read_flg", payload)) {
                // The flag is written to the list first, so a later full bind of this row computes
                // the dot as hidden too.
                setLatestDataStatus(position);
                // Each row type keeps its own bluePoint field, so the holder has to be cast per
                // class; SmallPicOrganizeHolder has no dot and matches no branch.
                if(holder instanceof SmallPicHolder) {
                    ((SmallPicHolder) holder).bluePoint.setVisibility(View.INVISIBLE);//蓝点消失
                } else if(holder instanceof BigPicHolder) {
                    ((BigPicHolder) holder).bluePoint.setVisibility(View.INVISIBLE);//蓝点消失
                } else if(holder instanceof ThreePicHolder) {
                    ((ThreePicHolder) holder).bluePoint.setVisibility(View.INVISIBLE);//蓝点消失
                } else if(holder instanceof NoticeHolder) {
                    ((NoticeHolder) holder).bluePoint.setVisibility(View.INVISIBLE);//蓝点消失
                } else if(holder instanceof CampaignNewHolder) {
                    ((CampaignNewHolder) holder).bluePoint.setVisibility(View.INVISIBLE);
                } else if(holder instanceof CampaignTemplateHolder) {
                    ((CampaignTemplateHolder) holder).bluePoint.setVisibility(View.INVISIBLE);
                } else if(holder instanceof CollageCourseHolder) {
                    ((CollageCourseHolder) holder).bluePoint.setVisibility(View.INVISIBLE);//蓝点消失
                }
            } else if(TextUtils.equals("payloads_close_campaign_or_course", payload)) {
                // Sent by closeCampaignOrCourse after it set delflg to "02". The changes here
                // match what a full bind does for "02": the text button hidden and the closed
                // badge shown.
                if(holder instanceof CampaignTemplateHolder) {//关闭活动失效
                    CampaignTemplateHolder holder1 = (CampaignTemplateHolder) holder;
                    holder1.delText.setVisibility(View.GONE);
                    holder1.statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
                } else if(holder instanceof CollageCourseHolder) {//关闭拼团 ====失效
                    // Beyond the badge, the group-course row also makes the badge visible and
                    // switches the sign-up button to the 007 shape, as its full bind does for a
                    // closed entry.
                    CollageCourseHolder holder1 = (CollageCourseHolder) holder;
                    holder1.delText.setVisibility(View.GONE);
                    holder1.statusImg.setVisibility(View.VISIBLE);
                    holder1.statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                    holder1.goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the number of entries in the shared list whatever indexFlag is, so any
        // header rows counted by headerCount are not included here.
        return indexFlag ? list.size() : list.size();
    }

    /**
     * Text-only row for the MASSAGE type: a label image or events marker, then title, time,
     * relation line, an action button and the unread dot.
     */
    class NoticeHolder extends BaseHolder<InformationBean.DataBean> {

        ImageView labelImg;
        TextView eventsText;
        TextView titleText;
        TextView shopName;
        TextView timeText;
        TextView relation;
        LinearLayout body;
        ImageView delImg;
        TextView delText;
        TextView bluePoint;//新资讯蓝色小标志

        public NoticeHolder(View view) {
            super(view, onItemClickListener);
            labelImg = (ImageView) view.findViewById(R.id.img_label);
            eventsText = (TextView) view.findViewById(R.id.tv_events);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            body = (LinearLayout) view.findViewById(R.id.body);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            bluePoint = view.findViewById(R.id.blue_point);//新资讯蓝色小标志
        }

        @Override
        public void onRefresh(InformationBean.DataBean data) {
            // Campaign entries (activityflg "01") show the events text in place of the label
            // image; anything else, null included, shows the image.
            if("01".equals(data.getActivityflg())) {//活动
                labelImg.setVisibility(View.GONE);
                eventsText.setVisibility(View.VISIBLE);
            } else {
                labelImg.setVisibility(View.VISIBLE);
                eventsText.setVisibility(View.GONE);
            }
            titleText.setText(data.getTitle());
            // The publish time is formatted by TimeUtil.informationTimeWithoutYear, as in all the
            // rows that show a time.
            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            setIndexNewsRelationInfo(data, shopName, relation);//title 设置
            //关闭按钮展示
            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) &&
                    (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())){
                // Reached when the entry belongs to the viewer's current organization and the
                // viewer either created it or manages that organization: the text button is shown
                // and wired to delete, and the shield icon is hidden.
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                expanClickArea(delText, data, true);
            } else {
                // Otherwise the icon is wired to shield, but it is hidden on the viewer's own
                // entries, so shield is never offered for them.
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                delText.setVisibility(View.GONE);
                expanClickArea(delImg, data, false);
            }
            // The dot shows only for entries that are unread ("01" means read) and were not
            // created by the viewer; INVISIBLE, not GONE, keeps the dot's space in the layout.
            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row with one picture and two copies of the bottom bar; which copy shows depends on how many
     * lines the title takes after layout, so both copies are filled on every bind.
     */
    class SmallPicHolder extends BaseHolder<InformationBean.DataBean> {

        ImageView diagramImg;
        TextView titleText;
        TextView relation;
        TextView timeText;
        TextView shopName;
        LinearLayout body;
        ImageView delImg;
        TextView delText;
        TextView bluePoint;
        RelativeLayout bottomLayout;
        RelativeLayout bottomLayoutSimple;
        TextView shopNameSimple;
        ImageView delImgSimple;
        TextView delTextSimple;
        TextView relationSimple;
        TextView timeTextSimple;
        public SmallPicHolder(View view) {
            super(view, onItemClickListener);
            diagramImg = (ImageView) view.findViewById(R.id.img_diagram);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            body = (LinearLayout) view.findViewById(R.id.body);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            bluePoint = view.findViewById(R.id.blue_point);
            bottomLayout = view.findViewById(R.id.rl_bottom_layout);
            bottomLayoutSimple = view.findViewById(R.id.rl_bottom_layout_simple);
            shopNameSimple = view.findViewById(R.id.tv_shop_name_simple);
            delImgSimple = view.findViewById(R.id.img_del_simple);
            delTextSimple = view.findViewById(R.id.tv_del_simple);
            relationSimple = view.findViewById(R.id.tv_relation_simple);
            timeTextSimple = view.findViewById(R.id.tv_time_simple);
        }

        @Override
        public void onRefresh(final InformationBean.DataBean data) {
            // The layout params are reset on every bind because a recycled view keeps whatever was
            // set before; the cast needs the picture's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) diagramImg.getLayoutParams();
            params.width = SMALL_IMG_WIDTH;
            params.height = SMALL_IMG_HEIGHT;
            diagramImg.setLayoutParams(params);
            PicassoUtil.showImage(context, data.getPicurl(), diagramImg);
            titleText.setText(data.getTitle());

            // Posted because getLineCount is only valid after the TextView has been laid out. For
            // example, a title that wraps to three lines gets three lines and the full bottom bar;
            // a one- or two-line title, or an empty one, is capped at two lines with the simple
            // bar.
            titleText.post(new Runnable() {
                @Override
                public void run() {
                    if(!StringUtils.isEmptyString(data.getTitle()) && titleText.getLineCount() > 2) {
                        titleText.setMaxLines(3);
                        bottomLayout.setVisibility(View.VISIBLE);
                        bottomLayoutSimple.setVisibility(View.GONE);
                    } else {
                        titleText.setMaxLines(2);
                        bottomLayout.setVisibility(View.GONE);
                        bottomLayoutSimple.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Both bars get the same time and relation text because the choice between them is
            // only made later, inside the posted runnable.
            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            timeTextSimple.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            setIndexNewsRelationInfo(data, shopName, relation);
            // The same relation rules are applied to the simple bar's own pair of views.
            setIndexNewsRelationInfo(data, shopNameSimple, relationSimple);
            //关闭按钮
            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) &&
                    (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())){
                // Same ownership rule as the other rows; the text button in each bar gets its own
                // delete handler.
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                expanClickArea(delText, data, true);

                delImgSimple.setVisibility(View.GONE);
                delTextSimple.setVisibility(View.VISIBLE);
                expanClickArea(delTextSimple, data, true);
            } else {
                // A creator never sees the shield icon in either bar.
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                    delImgSimple.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                    delImgSimple.setVisibility(View.VISIBLE);
                }
                // Both icons get shield handlers even when hidden, so whichever bar shows is
                // already wired.
                expanClickArea(delImg, data, false);
                delText.setVisibility(View.GONE);
                delTextSimple.setVisibility(View.GONE);
                expanClickArea(delImgSimple, data, false);
            }
            // Same unread rule as the other rows; this row has one dot, shared by both bars.
            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Row with a title and up to three thumbnails taken from a comma-separated picurl.
     */
    class ThreePicHolder extends BaseHolder<InformationBean.DataBean> {

        TextView titleText;
        TextView shopName;
        TextView timeText;
        TextView relation;
        ImageView imgOne;
        ImageView imgTwo;
        ImageView imgThree;
        LinearLayout body;
        ImageView delImg;
        TextView delText;
        TextView bluePoint;//蓝色小圆点标志新资讯

        public ThreePicHolder(View view) {
            super(view, onItemClickListener);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            imgOne = (ImageView) view.findViewById(R.id.img_one);
            imgTwo = (ImageView) view.findViewById(R.id.img_two);
            imgThree = (ImageView) view.findViewById(R.id.img_three);
            body = (LinearLayout) view.findViewById(R.id.body);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            bluePoint = view.findViewById(R.id.blue_point);//蓝色小标志 新资讯
        }

        @Override
        public void onRefresh(InformationBean.DataBean data) {
            titleText.setText(data.getTitle());
            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            // Ownership decides between the delete text and the shield icon, as in the notice row.
            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) && (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())){
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                expanClickArea(delText, data, true);
            } else {
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                expanClickArea(delImg, data, false);
                delText.setVisibility(View.GONE);
            }
            setIndexNewsRelationInfo(data, shopName, relation);
            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }
            // One LayoutParams object is applied to all three images, so they share the same size
            // values.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
            params.width = SMALL_IMG_WIDTH;
            params.height = SMALL_IMG_HEIGHT;
            imgOne.setLayoutParams(params);
            imgTwo.setLayoutParams(params);
            imgThree.setLayoutParams(params);
            // getPicurl must not be null here. split drops trailing empty parts: "a.jpg,b.jpg,"
            // gives two parts, so only imgThree is cleared, and "a.jpg,,c.jpg" clears only imgTwo
            // because its part is empty.
            String[] picUrl = data.getPicurl().split(",");
            // An image with no URL is set to null so that a recycled row does not keep a picture
            // from its previous entry.
            if(picUrl.length > 0 && !TextUtils.isEmpty(picUrl[0]))
                PicassoUtil.showImage(context, picUrl[0], imgOne);
            else
                imgOne.setImageDrawable(null);
            if(picUrl.length > 1 && !TextUtils.isEmpty(picUrl[1]))
                PicassoUtil.showImage(context, picUrl[1], imgTwo);
            else
                imgTwo.setImageDrawable(null);
            if(picUrl.length > 2 && !TextUtils.isEmpty(picUrl[2]))
                PicassoUtil.showImage(context, picUrl[2], imgThree);
            else
                imgThree.setImageDrawable(null);
        }

    }

    /**
     * Organization card for showtype "04": logo, name with a verification icon, enrollment line,
     * rating image and address with distance; its icon always offers shield, never delete.
     */
    class SmallPicOrganizeHolder extends BaseHolder<InformationBean.DataBean> {

        TextView spareText;
        ImageView diagramImg;
        TextView shopName;
        TextView classmateText;
        ImageView commentImg;
        TextView commentNum;
        TextView addressText;
        TextView classifyBig;
        TextView classifySmall;
        LinearLayout rightLayout;
        LinearLayout body;
        ImageView identifyImg;
        ImageView delImg;

        public SmallPicOrganizeHolder(View view) {
            super(view, onItemClickListener);
            diagramImg = (ImageView) view.findViewById(R.id.img_diagram);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            classmateText = (TextView) view.findViewById(R.id.tv_classmate);
            commentImg = (ImageView) view.findViewById(R.id.img_comment);
            commentNum = (TextView) view.findViewById(R.id.tv_comment_num);
            addressText = (TextView) view.findViewById(R.id.tv_address);
            classifyBig = (TextView) view.findViewById(R.id.tv_classify_big);
            classifySmall = (TextView) view.findViewById(R.id.tv_classify_small);
            rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
            body = (LinearLayout) view.findViewById(R.id.body);
            identifyImg = (ImageView) view.findViewById(R.id.img_identify);
            delImg = (ImageView) view.findViewById(R.id.img_del);
        }

        /**
         * @tag 为机构资讯;
         */
        @Override
        public void onRefresh(InformationBean.DataBean data) {
            // The shield handler is attached before visibility is decided; the icon is hidden
            // further down when the card is the viewer's own organization.
            expanClickArea(delImg, data, false);
            // With a non-empty otype the category text comes from CategoryUtil and the small
            // category view is hidden.
            if(data.getOtype() != null && data.getOtype().length() > 0) {
                classifyBig.setText(CategoryUtil.findCategoryByOtype(data.getOtype()));
                classifySmall.setVisibility(View.GONE);
            }

            Drawable img;

            // ostatus "00" picks the identify_normal icon; any other value, or none, picks
            // identify_no.
            if(data != null && "00".equals(data.getOstatus())) {
                img = context.getResources().getDrawable(R.mipmap.identify_normal);
            } else {
                img = context.getResources().getDrawable(R.mipmap.identify_no);
            }

            //机构认证情况 ----title设置开始;
            if("1".equals(data.getCreorgflg())) {//主办机构
                // Entries flagged creorgflg "1" take their second line from setCreorgTextView, the
                // same helper the relation line uses.
                shopName.setText(data.getOname());
                setCreorgTextView(data, classmateText);
            } else {
                shopName.setText(data.getOname());
                // myname is a comma list. For a normal user it becomes HTML with the commas turned
                // into "、" and the names coloured, then the enrolled suffix; for example "A,B"
                // shows as coloured "A、B" followed by that suffix. Other users get the raw string.
                if(!StringUtils.isEmptyString(data.getMyname())) {
                    if(UserRepository.getInstance().isNormal()) {
                        String text = "<font color='#1797ce'>" + data.getMyname().replace(",", "、") + "</font>在读";
                        classmateText.setText(Html.fromHtml(text));
                    } else {
                        classmateText.setText(data.getMyname());
                    }
                } else {
                    // With no names on the entry, organization users see the logged-in user's
                    // name, else the entry's realname, with an admin suffix, or nothing if both
                    // are empty; everyone else sees a none-enrolled text.
                    if(UserRepository.getInstance().isOrgIdenty()) {
                        if(!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getMyname())) {
                            classmateText.setText(UserRepository.getInstance().getUserBean().getMyname() + "：管理员");
                        } else if(!StringUtils.isEmptyString(data.getRealname())) {
                            classmateText.setText(data.getRealname() + "：管理员");
                        } else {
                            classmateText.setText("");
                        }
                    } else {
                        classmateText.setText("暂无在读");
                    }
                }
            }
            //机构认证情况 ----title设置结束;

            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            // setCompoundDrawables uses the drawable's bounds as they are, which is why the bounds
            // were set to its minimum size just above.
            shopName.setCompoundDrawables(null, null, img, null);

            // The comment count is hidden on every bind but keeps its space.
            commentNum.setVisibility(View.INVISIBLE);

            //地址
            String addressStr = data.getLocationname();
            // Only normal users with a known distance and a saved address of their own get the
            // distance appended. For example juli "800" gives "name 800m", while "2500" is over
            // 1000 and goes through CommonUtil.mToKm with a "km" suffix. juli must parse as a
            // double, or parseDouble throws.
            if(UserRepository.getInstance().isNormal()) {
                if(!StringUtils.isEmptyString(data.getJuli()) && UserRepository.getInstance().isHaveAddress()) {
                    if(!StringUtils.isEmptyString(addressStr)) {
                        if(Double.parseDouble(data.getJuli()) > 1000) {
                            addressStr = addressStr + " " + CommonUtil.mToKm(Double.parseDouble(data.getJuli())) + "km";
                        } else {
                            addressStr = addressStr + " " + data.getJuli() + "m";
                        }
                    } else {
                        if(Double.parseDouble(data.getJuli()) > 1000) {
                            addressStr = CommonUtil.mToKm(Double.parseDouble(data.getJuli())) + "km";
                        } else {
                            addressStr = data.getJuli() + "m";
                        }
                    }
                } else {
                    // An empty location without a distance shows a no-location placeholder;
                    // non-normal users never see a distance.
                    if(StringUtils.isEmptyString(addressStr)) {
                        addressStr = "暂无位置信息";
                    }
                }
            } else {
                if(StringUtils.isEmptyString(addressStr)) {
                    addressStr = "暂无位置信息";
                }
            }
            // Texts longer than 13 characters keep their first 12 plus "...": a 20-character
            // address shows as 15 characters, while one of exactly 13 is left whole.
            if(addressStr != null && addressStr.length() > 13) {
                addressStr = addressStr.substring(0, 12) + "...";
            }
            addressText.setText(addressStr);

            // An entry without a logo gets a fixed fallback picture URL in its place.
            if(data.getLogo() != null && !data.getLogo().isEmpty()) {
                PicassoUtil.showImage(context, data.getLogo(), diagramImg);
            } else {
                PicassoUtil.showImage(context, "http://wx4.sinaimg.cn/thumb150/937de065ly1fgdor6prsxj2042042dgw.jpg", diagramImg);
            }

            // Compared with currentOrgid(), the icon is hidden on the viewer's own organization
            // card; getOrgid must not be null here.
            if(data.getOrgid().equals(UserRepository.getInstance().currentOrgid())) {
                delImg.setVisibility(View.GONE);
            } else {
                delImg.setVisibility(View.VISIBLE);
            }

            // The rating picture comes from the entry's remark level through
            // CommonUtil.findDrawableByLevel.
            commentImg.setImageResource(CommonUtil.findDrawableByLevel(data.getRemarklev()));
            // The logo is made square by using SMALL_IMG_HEIGHT for both sides, and the right
            // column gets the same height so the two line up.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) diagramImg.getLayoutParams();
            params.width = SMALL_IMG_HEIGHT;
            params.height = SMALL_IMG_HEIGHT;
            diagramImg.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
            params2.height = SMALL_IMG_HEIGHT;
            rightLayout.setLayoutParams(params2);
        }
    }

    /**
     * Row with one large picture at the static big size, title, relation line, time, action button
     * and unread dot.
     */
    class BigPicHolder extends BaseHolder<InformationBean.DataBean> {

        TextView titleText;
        TextView relation;
        ImageView bigImg;
        TextView timeText;
        TextView shopName;
        LinearLayout body;
        ImageView delImg;
        RelativeLayout deleteLayout;
        TextView delText;
        TextView bluePoint;// 蓝色标志符号


        public BigPicHolder(View view) {
            super(view, onItemClickListener);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            bigImg = (ImageView) view.findViewById(R.id.img_big);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            body = (LinearLayout) view.findViewById(R.id.body);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.lt_delete);
            delText = (TextView) view.findViewById(R.id.tv_del);
            bluePoint = view.findViewById(R.id.blue_point);// 蓝色标志符号
        }

        @Override
        public void onRefresh(InformationBean.DataBean data) {
            titleText.setText(data.getTitle());
            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            // The cast needs bigImg's parent to be a LinearLayout; the size is reset on every bind
            // because views are recycled.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bigImg.getLayoutParams();
            params.width = BIG_IMG_WIDTH;
            params.height = BIG_IMG_HEIGHT;
            bigImg.setLayoutParams(params);
            PicassoUtil.showImage(context, data.getPicurl(), bigImg);

            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }
            setIndexNewsRelationInfo(data, shopName, relation);
            // Same ownership rule as the other rows: the delete text for the organization's own
            // entries when the viewer created them or manages it, otherwise a shield icon hidden
            // on the viewer's own entries.
            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) && (TextUtils.equals(uid, data.getCreateuid()) ||UserRepository.getInstance().isOrgManager())){
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                expanClickArea(delText, data, true);
            } else {
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                expanClickArea(delImg, data, false);
                delText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Campaign row with quota and expiry lines; onCreateViewHolder builds it for
     * TYPE_CAMPAIGN_NEW.
     */
    class CampaignNewHolder extends BaseHolder<InformationBean.DataBean> {

        TextView campaignTitle;
        TextView shopName;
        TextView relation;
        ImageView delImg;
        TextView delText;
        TextView timeText;
        TextView signUpCount;
        TextView effectiveTime;
        TextView bluePoint;//蓝色小标点

        public CampaignNewHolder(View view) {
            super(view, onItemClickListener);

            campaignTitle = (TextView) view.findViewById(R.id.tv_campaign_title);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            signUpCount = (TextView) view.findViewById(R.id.tv_sign_up_count);
            effectiveTime = (TextView) view.findViewById(R.id.tv_sign_up_effective_time);
            bluePoint = view.findViewById(R.id.blue_point);//新资讯蓝色小点
        }

        @Override
        protected void onRefresh(InformationBean.DataBean data) {

            // An empty or missing title shows a "none" placeholder.
            if(!StringUtils.isEmptyString(data.getTitle())) {
                campaignTitle.setText(data.getTitle());
            } else {
                campaignTitle.setText("暂无");
            }

            setIndexNewsRelationInfo(data, shopName, relation);
            //关闭按钮

            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) &&
                    (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())) {
                // The label reads close when activitynum is above zero and delete otherwise; the
                // action itself is decided again inside delete from the entry's fields.
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                if(data.getActivitynum() > 0) {
                    delText.setText("关闭");
                } else {
                    delText.setText("删除");
                }
                expanClickArea(delText, data, true);
            } else {
                // Unlike the other rows, the shield icon stays visible here even on the viewer's
                // own entries.
                delImg.setVisibility(View.VISIBLE);
                delText.setVisibility(View.GONE);
                expanClickArea(delImg, data, false);
            }
            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }
            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));
            // A studentnum of 99999999 is shown as an unlimited-quota text and any other value as
            // "quota: N". Organization viewers of their own organization's campaign see the
            // signed-up count from groupingnum instead.
            if(UserRepository.getInstance().isNormal()) {
                if(data.getStudentnum() == 99999999) {
                    signUpCount.setText("名额不限");
                } else {
                    signUpCount.setText("名额：" + data.getStudentnum() + "人");
                }
            } else {//是机构;
                if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid())) {
                    signUpCount.setText(data.getGroupingnum() + "人已报名");
                } else {
                    if(data.getStudentnum() == 99999999) {
                        signUpCount.setText("名额不限");
                    } else {
                        signUpCount.setText("名额：" + data.getStudentnum() + "人");
                    }
                }
            }
            // An empty end time is shown as an unlimited validity text.
            if(!StringUtils.isEmptyString(data.getEndtime())) {
                effectiveTime.setText("有效期至：" + data.getEndtime());
            } else {
                effectiveTime.setText("有效期至：不限时");
            }
        }
    }

    /**
     * Holder with nothing to bind; it can hide or show its whole row through setVisibility.
     */
    class DailyExaminationHolder extends BaseHolder<InformationBean.DataBean> {
        public DailyExaminationHolder(View view) {
            super(view, onItemClickListener);
        }

        /**
         * To hide, the row is set to GONE and also shrunk to 0 by 0, so it takes no space in the
         * list; showing it again restores WRAP_CONTENT height and MATCH_PARENT width.
         */
        public void setVisibility(boolean visibility) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if(visibility) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

        @Override
        public void onRefresh(InformationBean.DataBean data) {
        }
    }

    /**
     * Group-course row (showtype "06"): a background picture, a title with a size badge, prices,
     * and a status badge plus sign-up button colour that follow delflg, dates and fill level.
     */
    class CollageCourseHolder extends BaseHolder<InformationBean.DataBean> {

        ImageView bgImg;
        TextView titleText;
        TextView relation;
        TextView timeText;
        TextView shopName;
        RelativeLayout body;
        ImageView delImg;
        TextView delText;
        TextView bluePoint;
        TextView benefitPrice;//拼团优惠价
        TextView originPrice;//原价
        TextView goSignGroup;//去报名
        ImageView statusImg;

        public CollageCourseHolder(View view) {
            super(view, onItemClickListener);
            bgImg = view.findViewById(R.id.iv_bg);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            body = (RelativeLayout) view.findViewById(R.id.body);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            bluePoint = view.findViewById(R.id.blue_point);
            benefitPrice = view.findViewById(R.id.tv_benefit_price);
            originPrice = view.findViewById(R.id.tv_origin_price);
            goSignGroup = view.findViewById(R.id.tv_go_sign_group);
            statusImg = view.findViewById(R.id.iv_collage_course_status);
        }

        @Override
        public void onRefresh(InformationBean.DataBean data) {
            PicassoUtil.showImage(context, data.getPicurl(), bgImg);

            // The badge covers the digits of studentnum plus the two characters after them. For
            // studentnum 5 the text is "5人团 title" and the span end is 1 + 2 = 3, which stops
            // before the space; for 12 it is 4.
            String s = data.getStudentnum() + "人团 " + data.getTitle();
            SpannableString ss = new SpannableString(s);
            int mBackgroundColor = Color.parseColor("#FF9700");//背景颜色
            int mRadius = Color.parseColor("#FF9700");
            int padding = 2;
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(mBackgroundColor, mRadius, padding);
            // AbsoluteSizeSpan(12, true) means 12 dip. The differing span flags change nothing
            // here, because a SpannableString's text cannot be edited afterwards.
            ss.setSpan(new AbsoluteSizeSpan(12, true), 0, ("" + data.getStudentnum()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(span, 0, ("" + data.getStudentnum()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titleText.setText(ss);
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            benefitPrice.setText("¥" + data.getMoney());
            // The original price is shown, struck through over its whole length, only when it is
            // above zero; for orig 199 the text is "原价:¥199".
            if(data.getOrig() > 0) {
                originPrice.setVisibility(View.VISIBLE);
                SpannableString ss2 = new SpannableString("原价:¥" + data.getOrig());
                StrikethroughSpan span2 = new StrikethroughSpan();
                ss2.setSpan(span2, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originPrice.setText(ss2);
                originPrice.setMaxEms(8);
                originPrice.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                originPrice.setVisibility(View.GONE);
            }

            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));

            setIndexNewsRelationInfo(data, shopName, relation);

            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) &&
                    (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())) {
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                // The label is close when someone has already joined (groupingnum above zero) and
                // delete otherwise, which matches delete's own rule for showtype "06".
                if(data.getGroupingnum() > 0) {
                    delText.setText("关闭");
                } else {
                    delText.setText("删除");
                }
                // An entry already closed ("02") hides the text button, the same state the close
                // payload produces.
                if(TextUtils.equals("02", data.getDelflg())) {
                    delText.setVisibility(View.GONE);
                } else {
                    delText.setVisibility(View.VISIBLE);
                }
                expanClickArea(delText, data, true);
            } else {
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                expanClickArea(delImg, data, false);
                delText.setVisibility(View.GONE);
            }

            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }

            // The checks run in order and the first match wins: closed ("02"), deleted ("01"), not
            // started, expired, full, otherwise open. Every state before "full" greys the sign-up
            // button with the 007 shape.
            if(TextUtils.equals("02", data.getDelflg())) {//该拼团已失效
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if(!StringUtils.isEmptyString(data.getDelflg()) && TextUtils.equals("01", data.getDelflg())) {//已删除
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if(!StringUtils.isEmptyString(data.getStarttime()) && TimeUtil.getCompareDays(data.getStarttime(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {//未开始
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.wks_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else if(!StringUtils.isEmptyString(data.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), data.getEndtime()) > 0) {//已过期
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable));
                goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
            } else {
                // Full means activitynum has reached groupnum; the button keeps the active ff4443
                // shape only when alwaysgroup is "00". An open course hides the badge and uses the
                // active shape.
                if(data.getActivitynum() >= data.getGroupnum()) {//已满团
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ymt_lable));
                    if(TextUtils.equals(data.getAlwaysgroup(), "00")){
                        goSignGroup.setBackgroundResource(R.drawable.shape_ff4443_radius_2);
                    } else {
                        goSignGroup.setBackgroundResource(R.drawable.shape_007_radius_2);
                    }
                } else {
                    statusImg.setVisibility(View.GONE);
                    goSignGroup.setBackgroundResource(R.drawable.shape_ff4443_radius_2);
                }
            }
        }
    }

    /**
     * Campaign row for showtype "03" with activityflg "01": a background image at the big size, a
     * status badge, title, relation line, action button, time and quota.
     */
    class CampaignTemplateHolder extends BaseHolder<InformationBean.DataBean> {

        ImageView bgImg;
        ImageView statusImg;
        TextView campaignTitle;
        TextView shopName;
        TextView relation;
        ImageView delImg;
        TextView delText;
        TextView timeText;
        TextView signUpCount;
        TextView bluePoint;//蓝色小标点

        public CampaignTemplateHolder(View view) {
            super(view, onItemClickListener);
            bgImg = view.findViewById(R.id.iv_campaign_bg);
            statusImg = view.findViewById(R.id.iv_campaign_status);
            campaignTitle = (TextView) view.findViewById(R.id.tv_campaign_title);
            shopName = (TextView) view.findViewById(R.id.tv_shop_name);
            relation = (TextView) view.findViewById(R.id.tv_relation);
            delImg = (ImageView) view.findViewById(R.id.img_del);
            delText = (TextView) view.findViewById(R.id.tv_del);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            signUpCount = (TextView) view.findViewById(R.id.tv_sign_up_count);
            bluePoint = view.findViewById(R.id.blue_point);//新资讯蓝色小点
        }

        @Override
        protected void onRefresh(InformationBean.DataBean data) {

            // The cast needs bgImg's parent to be a FrameLayout; the size is the same static big
            // size used by BigPicHolder.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgImg.getLayoutParams();
            params.width = BIG_IMG_WIDTH;
            params.height = BIG_IMG_HEIGHT;
            bgImg.setLayoutParams(params);
            // An empty background, or the one built-in background address, shows the bundled
            // baoming_bg1 image; any other URL is loaded with pre_default_image as its
            // placeholder.
            if(!StringUtils.isEmptyString(data.getBackground())) {
                if(TextUtils.equals("http://static.app.example/sys/background.png", data.getBackground())) {
                    bgImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.baoming_bg1));
                } else {
                    PicassoUtil.showImageWithDefault(context, data.getBackground(), bgImg, R.mipmap.pre_default_image);
                }
            } else {
                bgImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.baoming_bg1));
            }

            // Badge order: closed, deleted, expired, then full when activitynum has reached
            // studentnum, otherwise signing up. Unlike the group-course row there is no
            // not-started state.
            if(TextUtils.equals("02", data.getDelflg())) {
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
            } else if(!StringUtils.isEmptyString(data.getDelflg()) && TextUtils.equals("01", data.getDelflg())) {
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
            } else if(!StringUtils.isEmptyString(data.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), data.getEndtime()) > 0) {
                statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable_campaign));
            } else {
                if(data.getActivitynum() >= data.getStudentnum()) {
                    statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.ybm_lable_campaign));
                } else {
                    statusImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.bmz_lable));
                }
            }

            if(!StringUtils.isEmptyString(data.getTitle())) {
                campaignTitle.setText(data.getTitle());
            } else {
                campaignTitle.setText("暂无");
            }

            setIndexNewsRelationInfo(data, shopName, relation);

            if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid()) &&
                    (TextUtils.equals(uid, data.getCreateuid()) || UserRepository.getInstance().isOrgManager())) {
                delImg.setVisibility(View.GONE);
                delText.setVisibility(View.VISIBLE);
                // The label follows groupingnum only, while delete decides close or delete for
                // campaigns from groupingnum or activitynum.
                if(data.getGroupingnum() > 0) {
                    delText.setText("关闭");
                } else {
                    delText.setText("删除");
                }
                // A closed campaign hides the text button, the same state the close payload
                // produces.
                if(TextUtils.equals("02", data.getDelflg())) {
                    delText.setVisibility(View.GONE);
                } else {
                    delText.setVisibility(View.VISIBLE);
                }
                expanClickArea(delText, data, true);
            } else {
                if(TextUtils.equals(uid, data.getCreateuid())) {
                    delImg.setVisibility(View.GONE);
                } else {
                    delImg.setVisibility(View.VISIBLE);
                }
                delText.setVisibility(View.GONE);
                expanClickArea(delImg, data, false);
            }

            if("01".equals(data.getReadflg()) || UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                bluePoint.setVisibility(View.INVISIBLE);
            } else {
                bluePoint.setVisibility(View.VISIBLE);
            }

            timeText.setText(TimeUtil.informationTimeWithoutYear(data.getPublishtime()));

            // Same quota rules as CampaignNewHolder: 99999999 shows the unlimited text, and an
            // organization viewing its own campaign sees the signed-up count.
            if(UserRepository.getInstance().isNormal()) {
                if(data.getStudentnum() == 99999999) {
                    signUpCount.setText("名额不限");
                } else {
                    signUpCount.setText("名额：" + data.getStudentnum() + "人");
                }
            } else {//是机构;
                if(TextUtils.equals(UserRepository.getInstance().getCurrentOId(), data.getOrgid())) {
                    signUpCount.setText(data.getGroupingnum() + "人已报名");
                } else {
                    if(data.getStudentnum() == 99999999) {
                        signUpCount.setText("名额不限");
                    } else {
                        signUpCount.setText("名额:" + data.getStudentnum() + "人");
                    }
                }
            }
        }
    }

    /**
     * 增大view关闭区域
     */
    private void expanClickArea(final View view, final InformationBean.DataBean data, final boolean isDelete) {
        // The work is posted to the parent so it runs after layout; before layout getHitRect
        // returns an empty rect. The click listener is replaced on every bind, so a recycled row
        // always acts on its current entry.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isDelete) {
                            delete(data);
                        } else {
                            shield(data);
                        }
                    }
                });
                // The hit area grows by 50 pixels, not dp, on each side. For example a rect of
                // (100, 20, 140, 60) becomes (50, -30, 190, 110).
                Rect r = new Rect();
                view.getHitRect(r);
                r.right += 50;
                r.bottom += 50;
                r.left -= 50;
                r.top -= 50;
                TouchDelegate touchDelegate = new TouchDelegate(r, view);
                // The parent is looked up again when the runnable runs; if the view has been
                // detached by then, no delegate is installed. A view holds only one TouchDelegate,
                // so when two buttons share a parent the last one posted wins.
                if(view.getParent() instanceof View) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    final void delete(final InformationBean.DataBean data) {
        String uid = UserRepository.getInstance().getUid();
        final String message;
        // "06" is a group course and activityflg "01" is a campaign. A group course is closed
        // rather than deleted once groupingnum is above zero, a campaign once groupingnum or
        // activitynum is.
        if("06".equals(data.getShowtype())) {
            if(data.getGroupingnum() > 0) {
                message = "关闭后该拼团将不再对外展示，确认关闭？";
            } else {
                message = "确认删除这个拼团？";
            }
        } else if(TextUtils.equals("01", data.getActivityflg())) {
            if(data.getGroupingnum() > 0 || data.getActivitynum() > 0) {
                message = "关闭后该活动将不再对外展示，确认关闭？";
            } else {
                message = "确认删除这个活动？";
            }
        } else {
            message = "确认删除这条资讯？";
        }
        // Only the right-hand "确认" (confirm) button acts; the left one does nothing.
        DialogUtil.showConcernDialog(context, message, "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                // Close versus delete is decided by whether the chosen message contains "关闭"
                // (close), so changing those messages changes which request is sent.
                if(message.contains("关闭")) {
                    // An entry already closed only gets a toast saying it is closed, and no
                    // request is sent.
                    if(TextUtils.equals("02", data.getDelflg())) {
                        ToastUtil.toastCenter(context, "已关闭");
                    } else {
                        closeCampaignOrCourse(data);
                    }
                } else {
                    deleteInfo(data);
                }
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    /**
     * Sends the close request for the entry's nid under the current authId; on success it marks
     * the entry closed and updates only that row through a payload.
     */
    private void closeCampaignOrCourse(final InformationBean.DataBean data) {
        kProgress.show();
        String cid = UserRepository.getInstance().getAuthId();
        new CloseCampaignOrCourseModelImpl().closeCampaignOrCourse(cid, data.getNid(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                kProgress.dismiss();
                ToastUtil.toastCenter(context, message);
            }

            @Override
            public void onSuccess(final ResponseData data2) {
                kProgress.dismiss();
                if(data2.isSucceed()) {
                    ToastUtil.toastCenter(context, "关闭成功");
                    // The row is found with indexOf when the response arrives rather than captured
                    // earlier, because the list can change while the request runs; headerCount
                    // then turns the list index into an adapter position.
                    int postion = list.indexOf(data);
                    list.get(postion).setDelflg("02");//02：关闭状态
                    // The payload sends the bind to the partial branch of onBindViewHolder, which
                    // changes only the badge and button.
                    notifyItemChanged(postion + headerCount, "payloads_close_campaign_or_course");
                } else {
                    ToastUtil.toastCenter(context, data2.errmsg);
                }
            }
        });
    }

    final void shield(final InformationBean.DataBean data) {
        String message;
        // Organization cards ("04") shield the organization; every other row shields the user who
        // created the entry.
        if("04".equals(data.getShowtype())) {
            message = "确认屏蔽此机构?";
        } else {
            message = "确认屏蔽此用户发布的资讯？";
        }

        DialogUtil.showConcernDialog(context, message, "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                // Cancel closes the dialog through DialogUtil's static dismiss and sends no
                // request.
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                kProgress.show();
                String cid = UserRepository.getInstance().getAuthId();
                Map<String, String> params = new HashMap<>();
                params.put("authId", cid);
                // The request differs only in newid and flg: orgid with "03" for an organization,
                // createuid with "01" for a user.
                if("04".equals(data.getShowtype())) {
                    params.put("newid", data.getOrgid());
                    params.put("flg", "03");//机构
                } else {
                    params.put("newid", data.getCreateuid());
                    params.put("flg", "01");//用户
                }
                // onCompleted does nothing; the HUD is dismissed in onError and onNext, which
                // covers both the failure and the reply.
                shareDataSource.shieldNewsOrShare(params, new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        kProgress.dismiss();
                        ToastUtil.toastCenter(context, e.toString());
                    }

                    @Override
                    public void onNext(StringResponseData objectResponseData) {
                        kProgress.dismiss();
                        if(objectResponseData.isSucceed()) {
                            ToastUtil.toastCenter(context, "屏蔽成功");
                            // Other subscribers learn of the new shield through
                            // UpdateUserUnLikeEvent. This list itself is not edited here; the
                            // adapter only rebinds every row.
                            EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.toastCenter(context, objectResponseData.errmsg);
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends authId and the entry's nid; on success the entry is removed from the shared list.
     */
    private void deleteInfo(final InformationBean.DataBean data) {
        kProgress.show();
        String cid = UserRepository.getInstance().getAuthId();
        Map<String, String> params = new HashMap<>();
        params.put("authId", cid);
        params.put("nid", data.getNid());
        shareDataSource.deleteInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kProgress.dismiss();
                ToastUtil.toastCenter(context, "删除失败：" + e.toString());
            }

            @Override
            public void onNext(StringResponseData o) {
                kProgress.dismiss();
                if(o.isSucceed()) {
                    ToastUtil.toastCenter(context, "删除成功");
                    // List.remove(Object) removes the first element equal to data, and the full
                    // rebind then refreshes every row and its position.
                    list.remove(data);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, o.errmsg);
                }
            }
        });
    }

    /**
     * Fills the organization name and the relation line under a row's title. For normal users the
     * first match wins: the viewer's own organization with names, zbflg, creorgflg, followed
     * organization, otherwise the name alone with no relation line. Other users get the
     * guaranteed-organization text, the zbflg names, or a person name.
     */
    private void setIndexNewsRelationInfo(InformationBean.DataBean data, TextView shopName, TextView relation) {
        if(data == null) {
            return;
        }
        final boolean zbflg = "1".equals(data.getZbflg());
        final boolean creOrgFlg = "1".equals(data.getCreorgflg());
        final boolean isConnect = "01".equals(data.getMyconflg());

        if(UserRepository.getInstance().isNormal()) {
            // isMyOrg and a non-empty myname must both hold; the names are shortened by
            // getFormatString before the enrolled suffix is added.
            if(isMyOrg(data.getOrgid()) && !StringUtils.isEmptyString(data.getMyname())) {
                shopName.setVisibility(View.VISIBLE);
                relation.setVisibility(View.VISIBLE);
                shopName.setText(data.getOname());
                relation.setText(getFormatString(data.getMyname()) + " 在读");
            } else if(zbflg) {
                shopName.setVisibility(View.VISIBLE);
                relation.setVisibility(View.VISIBLE);
                shopName.setText(data.getOname());
                setCreorgTextView(data, relation);
            } else if(creOrgFlg) {
                shopName.setVisibility(View.VISIBLE);
                relation.setVisibility(View.VISIBLE);
                shopName.setText(data.getOname());
                // Shows the recommending organization's name with a recommended suffix.
                relation.setText(data.getCreoname() + " 推荐");
            } else if(isConnect) {
                shopName.setVisibility(View.VISIBLE);
                relation.setVisibility(View.VISIBLE);
                relation.setText("关注机构");
                shopName.setText(data.getOname());
            } else {
                shopName.setVisibility(View.VISIBLE);
                relation.setVisibility(View.GONE);
            }
        } else {
            // For non-normal users creorgflg takes precedence over zbflg, the opposite order from
            // the normal-user branch.
            if(creOrgFlg) {
                shopName.setText(data.getOname());
                relation.setText("您担保的机构");
            } else {
                if(zbflg) {
                    shopName.setText(data.getOname());
                    setCreorgTextView(data, relation);
                } else {
                    shopName.setVisibility(View.VISIBLE);
                    shopName.setText(data.getOname());
                    // A person name shows only when hideflg is "00". The fallback order is
                    // nickname, tname, realname, then a no-name placeholder; any other hideflg
                    // hides the relation line.
                    if("00".equals(data.getHideflg())) {//0-未屏蔽
                        relation.setVisibility(View.VISIBLE);
                        if(!StringUtils.isEmptyString(data.getNickname()))
                            relation.setText(data.getNickname());
                        else if(!StringUtils.isEmptyString(data.getTname()))
                            relation.setText(data.getTname());
                        else if(!StringUtils.isEmptyString(data.getRealname()))
                            relation.setText(data.getRealname());
                        else
                            relation.setText("暂无姓名");
                    } else {
                        relation.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * desc must not be null. "Tom,Ann,Lee" has a first part shorter than six characters and
     * becomes "Tom,Ann"; "Alexandra,Ann" keeps only "Alexandra"; "Tom," splits to one part and
     * gives "Tom"; text without a comma comes back unchanged.
     */
    private String getFormatString(String desc) {
        if(desc.contains(",")) {
            String[] arr = desc.split(",");
            if(arr.length > 1 && arr[0].length() < 6) {
                desc = arr[0] + "," + arr[1];
            } else {
                desc = arr[0];
            }
        }
        return desc;
    }

    /**
     * Normal users match orgId against every orgid in their orguserKey list and get false when no
     * user bean is loaded; other users match only the current organization id.
     */
    private boolean isMyOrg(String orgId) {
        if(orgId == null)
            return false;
        if(UserRepository.getInstance().isNormal()) {
            User user = UserRepository.getInstance().getUserBean();
            if(user != null) {
                for(User.OrguserKeyBean item : user.getOrguserKey()) {
                    if(orgId.equals(item.getOrgid())) {
                        return true;
                    }
                }
            }
        } else {
            return orgId.equals(UserRepository.getInstance().getCurrentOId());
        }
        return false;
    }

    /**
     * The first non-empty field wins: stname, then sfname, both with the enrolled suffix, then
     * cretname and creuname, both with the recommended-teacher prefix. When all are empty the text
     * is cleared, so a recycled row never shows an old name.
     */
    private void setCreorgTextView(InformationBean.DataBean data, TextView creOrgName) {
        if(!StringUtils.isEmptyString(data.getStname())) {
            creOrgName.setText(getFormatString(data.getStname()) + " 在读");
        } else if(!StringUtils.isEmptyString(data.getSfname())) {
            creOrgName.setText(getFormatString(data.getSfname()) + " 在读");
        } else if(!StringUtils.isEmptyString(data.getCretname())) {
            creOrgName.setText("推荐教师:" + getFormatString(data.getCretname()));
        } else if(!StringUtils.isEmptyString(data.getCreuname())) {
            creOrgName.setText("推荐教师:" + getFormatString(data.getCreuname()));
        } else {
            creOrgName.setText("");
        }
    }

    /**
     * Set this to the number of rows shown before this list's first entry; it defaults to 0.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Call this before the RecyclerView creates holders: each holder copies the listener in its
     * constructor, so existing holders keep the one they were built with.
     */
    public void setOnItemClickListener(BaseHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without this call the default EventBus keeps this adapter, and through it the context,
     * reachable.
     */
    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Each event's position
     * must be a valid index into this list, or get throws IndexOutOfBoundsException.
     */
    @Subscribe()
    public void refresh(BaseEvent e) {
        // Only praise events of info type "02" update praiseflg here ("01" for praised, "00" for
        // not); other types are ignored.
        if(e instanceof AddPriseEvent && "02".equals(((AddPriseEvent) e).getInfoType())) {
            AddPriseEvent t = (AddPriseEvent) e;
            InformationBean.DataBean data = list.get(t.position);
            if(t.isPrise) {
                data.setPraiseflg("01");
            } else {
                data.setPraiseflg("00");
            }
            notifyDataSetChanged();
        }
        if(e instanceof CollectEvent) {
            if("02".equals(((CollectEvent) e).getInfoType())) {
                CollectEvent t = (CollectEvent) e;
                // Removing and re-adding at the same index leaves the order unchanged. For example
                // position 3 is read, removed, flagged and put back at 3; the only real change is
                // favoriteflg.
                InformationBean.DataBean data = list.get(t.position);
                if(t.isCollected) {
                    list.remove(t.position);
                    data.setFavoriteflg("01");
                    list.add(t.position, data);
                } else {
                    list.remove(t.position);
                    data.setFavoriteflg("00");
                    list.add(t.position, data);
                }
                notifyDataSetChanged();
            }
        }
        // Favourite events of info type "01" get the same treatment as "02" above; any other type
        // is ignored.
        if(e instanceof CollectEvent) {
            if("01".equals(((CollectEvent) e).getInfoType())) {
                CollectEvent t = (CollectEvent) e;
                InformationBean.DataBean data = list.get(t.position);
                if(t.isCollected) {
                    list.remove(t.position);
                    data.setFavoriteflg("01");
                    list.add(t.position, data);
                } else {
                    list.remove(t.position);
                    data.setFavoriteflg("00");
                    list.add(t.position, data);
                }
                notifyDataSetChanged();
            }
        }
    }


    /**
     * The sizes come from SizeUtil with this adapter's context and go into static fields, so they
     * hold for every instance until the next adapter is built.
     */
    private void initImgSize() {
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(context);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(context);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(context);
    }

    //标记为已读
    private void setLatestDataStatus(int pos) {
        // Changes only the in-memory entry; nothing is sent to the backend here, and pos must be a
        // valid index into the list.
        InformationBean.DataBean data = list.get(pos);
        data.setReadflg("01");
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the slot rather than the entry: after
        // deleteInfo removes an entry, each later entry takes the id of the one before it.
        return position;
    }
}
