/*
 * Binds a RecyclerView list of collected items; each row shows a publisher name, avatar, title,
 * cover image, time and type label, and has a swipe-revealed delete button. onBindViewHolder
 * chooses a path from the item's ftype: "03" for shares, "12" for online tutorials, "14" for
 * organisation feeds, and "02" or any other value for the news and activity path. Each path
 * decides whether the publisher is shown or anonymised, where the cover image comes from, and
 * which label is set. The adapter reads and removes items directly in the list the caller passed
 * in. The single sliding menu recorded by holdOpenMenu is closed by closeOpenMenu before a delete
 * is reported.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are typed by InfoShareBean.DataBean from mDataList, while the SlidingMenuAdapter and
 * SlidingHolder type parameter is InfoShareBean.
 */
public class InfoShareAdapter extends SlidingMenuAdapter<InfoShareBean,InfoShareAdapter.InfoShareAdapterHolder> {

    /**
     * The constructor stores this reference as given. Later additions by the caller and removals
     * by the delete button both act on the same list that getItemCount reads.
     */
    private List<InfoShareBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private OnMenuClickListener mOnMenuClickListener;
    /**
     * Holds at most one menu, whichever was passed to holdOpenMenu most recently. It may still
     * refer to a menu that has since closed, which is why closeOpenMenu checks isOpen first.
     */
    private SlidingMenu mOpenMenu;
    private Context context;
    private LayoutInflater mInflater;

    public InfoShareAdapter(Context context, List<InfoShareBean.DataBean> mDataList){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public void closeOpenMenu() {
        // Closing is skipped when no menu has been recorded yet or when the recorded one is
        // already shut.
        if(mOpenMenu != null && mOpenMenu.isOpen()) {
            mOpenMenu.closeMenu();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Turns an activity flag into a row label by comparing it with three codes. For example, "02"
     * gives the group-buy activity label, and null, an empty string or "04" all fall through to
     * the generic news label. The empty checks come before TextUtils.equals, so a null flag safely
     * takes the default.
     */
    public String getNewsType(String type){
        if (!StringUtils.isEmptyString(type) && TextUtils.equals("03",type)){
            return "e点题库";
        }else if (!StringUtils.isEmptyString(type) && TextUtils.equals("02",type)){
            return "拼团活动";
        }else if (!StringUtils.isEmptyString(type) && TextUtils.equals("01",type)){
            return "报名活动";
        }else {
            return "资讯";
        }
    }


    @Override
    public void holdOpenMenu(SlidingMenu sm) {
        this.mOpenMenu = sm;
    }

    /**
     * Reads a JSON array of video URLs. For example, the text ["a.mp4"] yields a one-element
     * array. Malformed text is caught and gives null instead of an exception, and Gson also
     * returns null for null input. Callers therefore check the result for null and emptiness
     * before they use element 0.
     */
    private String[] parseVideoUrls(Gson gson, String json) {
        try {
            return gson.fromJson(json, String[].class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener){
        mOnMenuClickListener = onMenuClickListener;
    }

    @Override
    public InfoShareAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        View view = mInflater.inflate(R.layout.list_item_collect_info_share, parent,false);
        return new InfoShareAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final InfoShareAdapterHolder holder, int position) {
        // Row views are recycled. These three resets clear the image click handler and play icon
        // left over from an earlier binding, because only some share rows set them again below.
        final InfoShareBean.DataBean data = mDataList.get(position);
        holder.mIvImg.setOnClickListener(null);
        holder.mIvImg.setClickable(false);
        holder.mIvPlay.setVisibility(View.GONE);
        // News branch. A publisher counts as hidden unless hideflg is exactly "00".
        if ("02".equals(data.getFtype())) {//资讯
            // When the name is empty or hidden, the real name is shown only if the publisher's
            // nuid equals the signed-in uid. For example, with hideflg "01", nuid "7" and uid "9"
            // the anonymous label is shown, but with uid "7" the user sees their own name.
            if (StringUtils.isEmptyString(data.getNewsuname()) || !TextUtils.equals("00", data.getHideflg())) {
                if (TextUtils.equals(data.getNuid(), UserRepository.getInstance().getUid())) {
                    holder.mTvUserName.setText(data.getNewsuname());
                } else {
                    holder.mTvUserName.setText("发布人匿名");
                }
            } else {
                holder.mTvUserName.setText(data.getNewsuname());
            }
            // The avatar follows the same rule. A hidden publisher seen by someone else gets an
            // empty URL, so the default avatar is shown.
            if (!TextUtils.equals("00", data.getHideflg()) && !TextUtils.equals(data.getNuid(), UserRepository.getInstance().getUid())) {
                PicassoUtil.showImageWithDefault(context, "", holder.mIvUserAvatar,
                        R.mipmap.default_avatar);
            } else {
                PicassoUtil.showImageWithDefault(context, data.getNewspicsurl(), holder.mIvUserAvatar,
                        R.mipmap.default_avatar);
            }
            if(!StringUtils.isEmptyString(data.getNtitle())){
                holder.mTvContent.setText(data.getNtitle());
            }
            // Cover image priority: first the comma-separated npicurl list, then the first entry
            // of ncontentpicsurl, then the local placeholder. For example, "a.jpg,b.jpg" loads
            // a.jpg.
            if (!StringUtils.isEmptyString(data.getNpicurl())) {
                if (data.getNpicurl().split(",").length > 0) {
                    // An ntype of "03" ignores the picture list and shows a campaign background
                    // instead.
                    if(data.getNtype().equals("03")){
                        // Default background. It is replaced only when the item names the shared
                        // system background and its settings ask for a random one, or when the
                        // item names a background of its own.
                        String bgUrl = "http://static.campaign-assets.example/sys/baoming_bg1.png";
                        if (!StringUtils.isEmptyString(data.getNbackground())) {
                            if (TextUtils.equals("http://static.campaign-assets.example/sys/background.png", data.getNbackground())) {
                                Gson gson = new Gson();
                                // nbscisettings is parsed only for the shared system background.
                                // Its randomBg value picks the second stock image for anything
                                // other than "00".
                                CampaignBasicInfoBean campaignBasicInfoBean = gson.fromJson(data.getNbscisettings(), new TypeToken<CampaignBasicInfoBean>() {
                                }.getType());
                                if (!TextUtils.equals(campaignBasicInfoBean.getRandomBg(), "00")) {
                                    bgUrl = "http://static.campaign-assets.example/sys/baoming_bg2.png";
                                }
                            } else {
                                bgUrl = data.getNbackground();
                            }
                            // The background is loaded without resizing, unlike every other cover
                            // in this method.
                            Picasso.get().load(bgUrl).placeholder(R.mipmap.img_text).into(holder.mIvImg);
                        } else {
                            Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2)
                                    .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                        }
                    }else{
                        Picasso.get().load(data.getNpicurl().split(",")[0]).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                                .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                    }
                } else {
                    Picasso.get().load(data.getNpicurl()).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                            .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                }
            }else if (!StringUtils.isEmptyString(data.getNcontentpicsurl()) && data.getNcontentpicsurl().split(",").length > 0){
                Picasso.get().load(data.getNcontentpicsurl().split(",")[0]).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                        .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }else {
                Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                        .placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }
            // The label comes from activityflg, not from ftype, so one news row can read as news,
            // an enrolment activity or a group-buy activity.
            holder.mTvType.setText(getNewsType(data.getActivityflg()));
//以下为分享
        }else if ("03".equals(data.getFtype())) {
            if (!StringUtils.isEmptyString(data.getShareuname())) {
                holder.mTvUserName.setText(data.getShareuname());
            }
            PicassoUtil.showImageWithDefault(context, data.getSharepicsurl(), holder.mIvUserAvatar,
                    R.mipmap.default_avatar);
            // Title first, then summary. Otherwise the text is cleared so a recycled row does not
            // show another item's text.
            if (!StringUtils.isEmptyString(data.getStitle())) {
                holder.mTvContent.setText(data.getStitle());
            } else if (!StringUtils.isEmptyString(data.getSsummary())) {
                holder.mTvContent.setText(data.getSsummary());
            } else {
                holder.mTvContent.setText("");
            }
            // Pictures are shown only when linkurl is non-empty and appears inside the
            // clipboard-prompt sentence. Every other share, including one with an empty linkurl,
            // gets the link icon in the final else.
            if (!StringUtils.isEmptyString(data.getLinkurl()) && "剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(data.getLinkurl())) {
                //无有效链接，显示图片
                if (!StringUtils.isEmptyString(data.getScontentpicurl()) && data.getScontentpicurl().split(",").length > 1) {
                    Picasso.get().load(data.getScontentpicurl().split(",")[0]).placeholder(R.mipmap.img_text).into(holder.mIvImg);
                    Gson gson = new Gson();
                    // The video list is parsed once here and captured by the click handler, so a
                    // click needs no further parsing.
                    final String[] split = parseVideoUrls(gson, data.getScontentvideourl());
                    // The play badge appears only when the video JSON parses to an array whose
                    // first entry is non-empty.
                    if (!StringUtils.isEmptyString(data.getScontentvideourl()) && split != null && split.length > 0 && !StringUtils.isEmptyString(split[0])) {
                        holder.mIvPlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.mIvPlay.setVisibility(View.GONE);
                    }
                    // Tapping the cover opens the photo/video browser with all comma-split
                    // pictures, the picture description and the parsed video list. These are
                    // passed as the "list", "describe" and "video" extras.
                    holder.mIvImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> listImages = new ArrayList<>();
                            Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                            intent.putStringArrayListExtra("list", CommonUtil.arraytolist(data.getScontentpicurl().split(","), listImages));
                            intent.putExtra("describe", data.getSpicdescribe());
                            ArrayList<String> listVideo = new ArrayList<>();
                            intent.putStringArrayListExtra("video", CommonUtil.arraytolist(split, listVideo));
                            context.startActivity(intent);
                        }
                    });
                } else {
                    // No pictures at all gives the resized local placeholder, and the play badge
                    // stays hidden from the reset above.
                    if (StringUtils.isEmptyString(data.getScontentpicurl())) {
                        Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                                .placeholder(R.mipmap.img_text).into(holder.mIvImg);
                    } else {
                        // Here the picture string is split on "!@" instead of commas. For example,
                        // "a.jpg!@b.jpg" loads a.jpg as the cover and gives both entries to the
                        // browser.
                        final String[] split = data.getScontentpicurl().split("!@");
                        if (split != null && split.length >= 1) {
                            // An empty first entry, as when the string starts with "!@", gives the
                            // placeholder and no click handler.
                            if (!StringUtils.isEmptyString(split[0])) {
                                Picasso.get().load(split[0]).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                                Gson gson = new Gson();
                                final String[] split1 = parseVideoUrls(gson, data.getScontentvideourl());
                                if (!StringUtils.isEmptyString(data.getScontentvideourl()) && split1 != null && split1.length > 0 && !StringUtils.isEmptyString(split1[0])) {
                                    holder.mIvPlay.setVisibility(View.VISIBLE);
                                } else {
                                    holder.mIvPlay.setVisibility(View.GONE);
                                }
                                // Same browser launch as the comma case, but the picture list
                                // comes from the "!@" split.
                                holder.mIvImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArrayList<String> listImages = new ArrayList<>();
                                        Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(split, listImages));
                                        intent.putExtra("describe", data.getSpicdescribe());
                                        ArrayList<String> listVideo = new ArrayList<>();
                                        intent.putStringArrayListExtra("video", CommonUtil.arraytolist(split1, listVideo));
                                        context.startActivity(intent);
                                    }
                                });
                            } else {
                                Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                                        .placeholder(R.mipmap.img_text).into(holder.mIvImg);
                                holder.mIvPlay.setVisibility(View.GONE);
                            }
                        } else {
                            Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                                    .placeholder(R.mipmap.img_text).into(holder.mIvImg);
                            holder.mIvPlay.setVisibility(View.GONE);
                        }
                    }
                }
            }else{
                // Shares treated as links always show the local link icon instead of any content
                // picture.
                Picasso.get().load(R.mipmap.img_link).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2)
                        .centerCrop().placeholder(R.mipmap.img_link).into(holder.mIvImg);
            }
            holder.mTvType.setText("分享");
        //以下为在线教程
        } else if ("12".equals(data.getFtype())) {
            // Tutorial branch. If gloname is empty the name is blank; otherwise it is gloname, a
            // space, then gluname. For example, "A" and "B" give "A B".
            holder.mTvUserName.setText(TextUtils.isEmpty(data.gloname)?"":data.gloname + " " + data.gluname);
            // The tutorial fields are read directly, not through getters.
            PicassoUtil.showImageWithDefault(context, data.glpicsurl,holder.mIvUserAvatar,R.mipmap.default_avatar);

            // Type "01" is a video, so its cover image is shown. Any other type is a
            // picture-and-text tutorial whose pictures are stored as JSON in glpicjson.
            if(TextUtils.equals(data.type,"01")){
                //视频
                PicassoUtil.showImage(context,data.videocover,holder.mIvImg);
            }else {
                //图文
                //返回的是数组
                if(data.glpicjson!=null &&data.glpicjson.contains("[")&&data.glpicjson.contains("]")){
                    // Text containing both brackets is treated as an array, and only the first
                    // item's picUrl is used as the cover.
                    List<ImageVideoJsonItem> mImageList = new Gson().fromJson(data.glpicjson,
                            new TypeToken<List<ImageVideoJsonItem>>(){}.getType());
                    if (!CommonUtil.isListEmpty(mImageList)){
                        PicassoUtil.showImage(context,""+mImageList.get(0).picUrl,holder.mIvImg);
                    }
                }else {
                    //返回的是对象
                    ImageVideoJsonItem mImageList = new Gson().fromJson(data.glpicjson,
                            new TypeToken<ImageVideoJsonItem>(){}.getType());
                    if (mImageList!=null){
                        PicassoUtil.showImage(context,mImageList.picUrl,holder.mIvImg);
                    }
                }
            }

            // Unlike the news and share paths, title and label are set unconditionally here.
            holder.mTvContent.setText(data.title);
            holder.mTvType.setText("在线教程");

        }else if (TextUtils.equals("14",data.getFtype())){
            //机构动态
            holder.mTvUserName.setText(!StringUtils.isEmptyString(data.getNewsuname())?data.getNewsuname():"暂无发布人");
            // Organisation feed. It uses the napicurl avatar and a fixed fallback name instead of
            // the anonymity rules.
            PicassoUtil.showImageWithDefault(context, data.getNapicurl(), holder.mIvUserAvatar,R.mipmap.default_avatar);

            // The cover from picurl or the placeholder is requested first. The video cover or
            // glpicjson picture below then targets the same image view.
            if(!StringUtils.isEmptyString(data.getPicurl())){
                Picasso.get().load(data.getPicurl()).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                        .placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }else {
                Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                        .placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }

            if(TextUtils.equals(data.type,"01")){
                //视频
                PicassoUtil.showImage(context,data.videocover,holder.mIvImg);
            }else {
                //图文
                //返回的是数组
                if(data.glpicjson!=null &&data.glpicjson.contains("[")&&data.glpicjson.contains("]")){
                    List<ImageVideoJsonItem> mImageList = new Gson().fromJson(data.glpicjson,
                            new TypeToken<List<ImageVideoJsonItem>>(){}.getType());
                    if (!CommonUtil.isListEmpty(mImageList)){
                        PicassoUtil.showImage(context,""+mImageList.get(0).picUrl,holder.mIvImg);
                    }
                }else {
                    //返回的是对象
                    ImageVideoJsonItem mImageList = new Gson().fromJson(data.glpicjson,
                            new TypeToken<ImageVideoJsonItem>(){}.getType());
                    if (mImageList!=null){
                        PicassoUtil.showImage(context,mImageList.picUrl,holder.mIvImg);
                    }
                }
            }

            // The title is set unconditionally and the label is fixed to the organisation-feed
            // text.
            holder.mTvContent.setText(data.title);
            holder.mTvType.setText("机构动态");

        }else {
            // Any ftype not matched above, including null, is bound exactly like "02": same
            // anonymity, avatar, cover and label rules.
            if (StringUtils.isEmptyString(data.getNewsuname()) || !TextUtils.equals("00", data.getHideflg())) {
                if (TextUtils.equals(data.getNuid(), UserRepository.getInstance().getUid())) {
                    holder.mTvUserName.setText(data.getNewsuname());
                } else {
                    holder.mTvUserName.setText("发布人匿名");
                }
            } else {
                holder.mTvUserName.setText(data.getNewsuname());
            }
            if (!TextUtils.equals("00", data.getHideflg()) && !TextUtils.equals(data.getNuid(), UserRepository.getInstance().getUid())) {
                PicassoUtil.showImageWithDefault(context, "", holder.mIvUserAvatar,
                        R.mipmap.default_avatar);
            } else {
                PicassoUtil.showImageWithDefault(context, data.getNewspicsurl(), holder.mIvUserAvatar,
                        R.mipmap.default_avatar);
            }
            if(!StringUtils.isEmptyString(data.getNtitle())){
                holder.mTvContent.setText(data.getNtitle());
            }
            if (!StringUtils.isEmptyString(data.getNpicurl())) {
                if (data.getNpicurl().split(",").length > 0) {
                    if(data.getNtype().equals("03")){
                        String bgUrl = "http://static.campaign-assets.example/sys/baoming_bg1.png";
                        if (!StringUtils.isEmptyString(data.getNbackground())) {
                            if (TextUtils.equals("http://static.campaign-assets.example/sys/background.png", data.getNbackground())) {
                                Gson gson = new Gson();
                                CampaignBasicInfoBean campaignBasicInfoBean = gson.fromJson(data.getNbscisettings(), new TypeToken<CampaignBasicInfoBean>() {
                                }.getType());
                                if (!TextUtils.equals(campaignBasicInfoBean.getRandomBg(), "00")) {
                                    bgUrl = "http://static.campaign-assets.example/sys/baoming_bg2.png";
                                }
                            } else {
                                bgUrl = data.getNbackground();
                            }
                            Picasso.get().load(bgUrl).placeholder(R.mipmap.img_text).into(holder.mIvImg);
                        } else {
                            Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2)
                                    .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                        }
                    }else{
                        Picasso.get().load(data.getNpicurl().split(",")[0]).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                                .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                    }
                } else {
                    Picasso.get().load(data.getNpicurl()).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                            .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
                }
            }else if (!StringUtils.isEmptyString(data.getNcontentpicsurl()) && data.getNcontentpicsurl().split(",").length > 0){
                Picasso.get().load(data.getNcontentpicsurl().split(",")[0]).resizeDimen(R.dimen.teacher_share_create_w, R.dimen.teacher_share_create_h)
                        .centerCrop().placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }else {
                Picasso.get().load(R.mipmap.img_text).resizeDimen(R.dimen.fragment_my_info_h_2, R.dimen.fragment_my_info_h_2).centerCrop()
                        .placeholder(R.mipmap.img_text).into(holder.mIvImg);
            }
            holder.mTvType.setText(getNewsType(data.getActivityflg()));
        }
        // The time is set only when a creation time exists, and TimeUtil converts it to display
        // text.
        if(!StringUtils.isEmptyString(data.getCreatetime())){
            holder.mTvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        }
        // Click handlers are attached only if a listener was set before this binding. A listener
        // set later takes effect for rows bound after that.
        if (mOnItemClickListener != null) {
            holder.mLlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after rows above have been deleted.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the layout position, while the tap handler above uses the adapter
                    // position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
        // Delete always closes the recorded menu, even when no menu listener is set. In that case
        // nothing is removed.
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOpenMenu();
                if (mOnMenuClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    // A negative position means the holder no longer maps to an item, for example
                    // while its removal is still animating. Returning here avoids removing the
                    // wrong index.
                    if (adapterPosition < 0) {
                        return;
                    }
                    // The listener is called before the removal, so the position still refers to
                    // the item being deleted.
                    mOnMenuClickListener.onClick(adapterPosition);
                    mDataList.remove(adapterPosition);
                    // Removal animates the row out. The range refresh then rebinds the rows after
                    // it so their handlers match the shortened list; its count is the new list
                    // size, which covers every following row.
                    notifyItemRemoved(adapterPosition);
                    notifyItemRangeChanged(adapterPosition, mDataList.size());
                }
            }
        });
    }

    /**
     * Holds the row views. ButterKnife fills the annotated fields after the base constructor runs,
     * so they are usable once construction finishes.
     */
    class InfoShareAdapterHolder extends SlidingHolder<InfoShareBean>{
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.iv_user_avatar)
        CircleImageView mIvUserAvatar;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_collect_delete)
        TextView mTvDelete;
        @BindView(R.id.tv_type)
        TextView mTvType;

        InfoShareAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Told which adapter position is being deleted, just before the adapter removes that item from
     * the shared list.
     */
    public interface OnMenuClickListener{
        void onClick(int position);
    }

    /**
     * Gets tap and long-press events for a row together with the row's root view, since
     * onItemClick receives itemView even though the tap lands on the content layout.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
