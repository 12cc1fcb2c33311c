/*
 * Binds a list of community share entries to ListView rows. For each entry it picks one of seven
 * row layouts from the entry's ntype and picture list, then fills a shared header and footer plus
 * content specific to that layout. getView asks getItemViewType for the layout and hands off to
 * one builder per layout; every builder calls setCommonView, which looks up the shared widgets,
 * attaches MyClickListener instances and calls setCommonData. Long summaries are collapsed by
 * initQuanWen, and the collapse state for each position is kept in mTextStateList so it survives
 * row recycling; notifyData clears that state, while notifyDataSetChanged keeps it. The
 * constructor registers the adapter on the default EventBus, refresh updates like and favorite
 * flags from posted events, and unRegister detaches it.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AddPriseEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.presentation.news.CommunityDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityListAdapter extends BaseAdapter {

    /**
     * View type codes returned by getItemViewType. They must stay within 0..6 because
     * getViewTypeCount reports 7 and ListView keeps one recycle bin per value. getView compares
     * against the raw numbers, so renumbering a constant here needs the same change there.
     */
    private static final int NEW_NO_LINK = 0;
    private static final int NEW_NO_LINK_ALL_PICS = 1;
    private static final int NEW_NO_LINK_FOUR_PICS = 3;
    private static final int NEW_WITH_LINK_NO_WORD = 5;
    private static final int NEW_WITH_LINK_NO_PICS = 2;
    private static final int NEW_WITH_LINK_WITH_ALL = 4;
    private static final int NEW_WITH_LINK_WITH_ONE = 6;

    /**
     * Picture count at which setGridViewWidth switches the grid to a 2-column square of
     * FOUR_IMGS_WIDTH instead of 3 columns of NO_FOUR_IMGS_WIDTH.
     */
    private static final int FOURT_IMAGS_COUNT = 4;

    private List<ShareListBean.DataBean> shares;
    private Context context;
    private CommunityListAgent agent;
    private CommunityListAgent.IScroolListView scrollListener;

    /**
     * Static grid sizes, measured from the context in every constructor call. Each new adapter
     * overwrites them, so all instances use the values from the most recent construction.
     */
    private static int FOUR_IMGS_WIDTH;
    private static int NO_FOUR_IMGS_WIDTH;

    /**
     * Collapsed summaries show at most this many lines; longer text gets the 全文 toggle.
     */
    private final int MAX_LINE_COUNT = 6;
    /**
     * Per-position states stored in mTextStateList. UNKNOW means the text has not been measured
     * yet. COLLAPSED_30 marks text of 30 or more lines, whose toggle opens the detail page instead
     * of expanding in place.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;//合并
    private final int STATE_COLLAPSED_30 = 4;//合并超过多少行30
    private final int STATE_EXPANDED = 3;//展开
    /**
     * Opens an organization main page, both for ntype "06" rows and for head taps when teadelflg
     * is "01".
     */
    private OrgMainPageBiz orgMainPageBiz;

    /**
     * The context is cast to Activity for CommunityListAgent, so a non-Activity context throws
     * ClassCastException here. The list is stored by reference, not copied, so later changes by
     * the caller show up after a notify call.
     */
    public CommunityListAdapter(Context context, List<ShareListBean.DataBean> shares, CommunityListAgent.IScroolListView scrollListener) {
        this.context = context;
        this.scrollListener = scrollListener;
        this.shares = shares;
        // Makes refresh(BaseEvent) receive events. The owner must pair this with unRegister,
        // otherwise the bus keeps a reference to the adapter.
        EventBus.getDefault().register(this);
        FOUR_IMGS_WIDTH = SizeUtil.messureFourImgWidth(context);
        NO_FOUR_IMGS_WIDTH = SizeUtil.messureNoFourImgWidth(context);
        agent = new CommunityListAgent((Activity) context, this);

        // Keys are list positions. notifyData clears every entry so that changed content is
        // measured again.
        mTextStateList = new SparseArray<>();
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        // The row count follows the shared list directly.
        return shares.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, boxed as an Integer, rather than the data bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct codes getItemViewType can return, which is 0 through
        // 6.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is chosen from ntype and the comma-separated contentpicurl. Example: ntype
        // "02" with "a,b" splits into two parts, giving NEW_NO_LINK_FOUR_PICS (3); "a" or an empty
        // value gives NEW_WITH_LINK_NO_WORD (5). Any ntype other than 01, 02, 04, 05, 06 or 07
        // reaches the last branch: "a,b,c" gives NEW_NO_LINK_ALL_PICS (1), and zero or one picture
        // gives NEW_WITH_LINK_WITH_ONE (6).
        ShareListBean.DataBean shareBean = shares.get(position);
        String type = shareBean.getNtype();
        String pics = shareBean.getContentpicurl();

        // Null becomes "" so split is never called on null. "".split(",") yields one empty
        // element, so it counts as the single-picture case.
        if (null==pics){
            pics="";
        }
        //图片、视频
        if ("02".equals(type)) {
            String[] picArray = pics.split(",");
            if (picArray.length > 1) {
                return NEW_NO_LINK_FOUR_PICS;
            } else {
                return NEW_WITH_LINK_NO_WORD;
            }
            //链接
        } else if ("05".equals(type)||"07".equals(type)||"06".equals(type)) {
            // ntypes 05, 06 and 07 always use the text-and-link layout, whether or not a summary
            // is present.
            return NEW_WITH_LINK_WITH_ALL;

            //链接，可带文字
        } else if ("04".equals(type)) {
            // ntype 04 uses the text-and-link layout only when the summary is non-empty; otherwise
            // it uses the link-only layout.
            if (!StringUtils.isEmptyString(shareBean.getSummary())) {
                return NEW_WITH_LINK_WITH_ALL;
            } else {
                return NEW_WITH_LINK_NO_PICS;
            }
            //纯文字
        } else if ("01".equals(type)) {
            return NEW_NO_LINK;
        } else {
            //文字加图
            String[] picArray = pics.split(",");
            if (picArray.length > 1) {
                return NEW_NO_LINK_ALL_PICS;
            } else {
                return NEW_WITH_LINK_WITH_ONE;
            }
        }
    }

    private SparseArray<Integer> mTextStateList;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Dispatch uses the numeric codes: 2 is link only, 4 text and link, 3 picture grid, 6 text
        // with one picture, 1 text with grid, 0 text, 5 one picture. The final else falls back to
        // the text layout.
        int itemViewType = getItemViewType(position);
        //链接
        if (itemViewType == 2) {
            convertView = getOnlyLinkView(position, convertView, parent);

            //文字加链接
        } else if (itemViewType == 4) {
            convertView = getLinkWithWordView(position, convertView, parent);

            //多张图
        } else if (itemViewType == 3) {
            convertView = getWhilePicView(position, convertView, parent);
            //文字加单张图
        } else if (itemViewType == 6) {
            convertView = getSinglePicAndWordView(position, convertView, parent);
            //文字加多张图
        } else if (itemViewType == 1) {
            convertView = getAllPicView(position, convertView, parent);
            //文字
        } else if (itemViewType == 0) {
            convertView = getWordView(position, convertView, parent);
            //单张
        } else if (itemViewType == 5) {
            convertView = getSinglePic(position, convertView, parent);
        } else {
            convertView = getWordView(position, convertView, parent);
        }

        return convertView;
    }

    /**
     * Sets the summary and the 全文/收起 toggle for a row from its stored state. On the first showing
     * (UNKNOW), the text is set and a one-shot pre-draw listener reads the laid-out line count.
     * More than six lines collapses the text to six and records COLLAPSED (under 30 lines) or
     * COLLAPSED_30; otherwise the toggle is hidden and NOT_OVERFLOW is stored. Later binds apply
     * the stored state without measuring again. Example: 12 lines shows six and 全文 with COLLAPSED;
     * 40 lines gives COLLAPSED_30.
     */
    private void initQuanWen(ViewHolder holder, int position, String string) {

        final int state = mTextStateList.get(position, STATE_UNKNOW);

        if (state == STATE_UNKNOW) {
            //初始化ViewTreeObserver
            holder.expandText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    //onPreDraw()会回调多次，所以获取完行数后移除监听
                    holder.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                    //获取行数
                    int lineCount = holder.contentText.getLineCount();
                    //控制合并和显示“全文”以及对状态的控制
                    if (lineCount > MAX_LINE_COUNT) {
                        holder.contentText.setMaxLines(MAX_LINE_COUNT);//合并
                        holder.expandText.setVisibility(View.VISIBLE);
                        holder.expandText.setText("全文");//展开的处理放在点击事件中
                        // Example: a lineCount of 29 stores COLLAPSED, while 30 stores
                        // COLLAPSED_30, which later sends toggle taps to the detail page.
                        mTextStateList.put(position, lineCount < 30 ? STATE_COLLAPSED : STATE_COLLAPSED_30);
                    } else {
                        holder.expandText.setVisibility(View.GONE);
                        mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
            // The text is set after the listener is attached, so the measurement sees this row's
            // summary.
            holder.contentText.setText(string);
        } else {//已经确定状态，直接填充数据
            switch (state) {
                // Both collapsed states look identical on screen; they differ only in what a
                // toggle tap does in MyClickListener.
                case STATE_COLLAPSED_30://合并超过30行显示全文，点击进入详情
                    //合并
                    holder.contentText.setMaxLines(MAX_LINE_COUNT);
                    holder.expandText.setVisibility(View.VISIBLE);
                    holder.expandText.setText("全文");
                    break;
                case STATE_COLLAPSED://合并
                    //合并
                    holder.contentText.setMaxLines(MAX_LINE_COUNT);
                    holder.expandText.setVisibility(View.VISIBLE);
                    holder.expandText.setText("全文");
                    break;
                case STATE_EXPANDED://展开
                    //展开
                    holder.contentText.setMaxLines(Integer.MAX_VALUE);
                    holder.expandText.setVisibility(View.VISIBLE);
                    holder.expandText.setText("收起");
                    break;
                case STATE_NOT_OVERFLOW://无法超出6行，隐藏
                    // The text already fits within six lines, so only the toggle is hidden.
                    holder.expandText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            holder.contentText.setText(string);
        }
    }

    /**
     * 只有文字和时间等通用信息
     */
    private View getWordView(final int position, View convertView, ViewGroup parent) {
        // Text-only row. The view is inflated once and its holder cached in the tag; the common
        // parts and the summary are rebound on every call, including for recycled views.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_word, null);
            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.contentText.setMaxLines(MAX_LINE_COUNT);
            holder.expandText = convertView.findViewById(R.id.tv_quanwen);

            convertView.setTag(holder);
        }
        // This works for fresh and recycled views alike because the tag is set at inflation.
        // ListView only hands back views of the same type, so the tag holds the holder shape this
        // builder filled.
        holder = (ViewHolder) convertView.getTag();
        setCommonView(position, holder, convertView);
        ShareListBean.DataBean shareBean = shares.get(position);
        holder.contentText.setText(shareBean.getSummary());
        initQuanWen(holder, position, shareBean.getSummary());

        // A new listener is created on every bind and captures the current position and holder, so
        // a recycled toggle acts on the row now shown.
        holder.expandText.setOnClickListener(new MyClickListener(position, holder));

        return convertView;
    }

    /**
     * 只有一个链接
     */
    private View getOnlyLinkView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with a null parent, so layout params on the XML root are not applied here.
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_link, null);
            holder.linkImage = convertView.findViewById(R.id.img_link);
            holder.linkTitleText = convertView.findViewById(R.id.tv_link_title);
            holder.linkLayout = convertView.findViewById(R.id.layout_link);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        setCommonView(position, holder, convertView);

        // A tap on the link card goes to toDetailActivity, which picks the target screen by ntype.
        holder.linkLayout.setOnClickListener(new MyClickListener(position, holder));
        ShareListBean.DataBean shareBean = shares.get(position);
        holder.linkTitleText.setText(shareBean.getTitle());
        // Loads picurl into the link thumbnail, with piclink as the default image.
        PicassoUtil.showImageWithDefault(context, shareBean.getPicurl(), holder.linkImage, R.mipmap.piclink);

        return convertView;
    }

    /**
     * 文字、图片链接
     */
    private View getLinkWithWordView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem, null);
            holder.linkImage = convertView.findViewById(R.id.img_link);
            holder.contentText = convertView.findViewById(R.id.tv_content);

            holder.expandText = convertView.findViewById(R.id.tv_quanwen);
            holder.linkTitleText = convertView.findViewById(R.id.tv_link_title);
            holder.linkLayout = convertView.findViewById(R.id.layout_link);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        setCommonView(position, holder, convertView);

        // The link card and the toggle each get their own listener; handleClick tells them apart
        // by comparing the clicked view with the holder's fields.
        holder.linkLayout.setOnClickListener(new MyClickListener(position, holder));
        ShareListBean.DataBean shareBean = shares.get(position);
        if (StringUtils.isEmptyString(shareBean.getUrl())) {
            holder.contentText.setText(shareBean.getSummary());
            initQuanWen(holder, position, shareBean.getSummary());
        } else {
            holder.contentText.setText(shareBean.getSummary());
            initQuanWen(holder, position, shareBean.getSummary());
        }
        holder.expandText.setOnClickListener(new MyClickListener(position, holder));

        // Title and thumbnail are rebound on every call, so a recycled view never keeps another
        // entry's link.
        holder.linkTitleText.setText(shareBean.getTitle());
        PicassoUtil.showImageWithDefault(context, shareBean.getPicurl(), holder.linkImage, R.mipmap.piclink);

        return convertView;
    }

    /**
     * 文字和多张图
     */
    private View getAllPicView(final int position, View convertView, ViewGroup parent) {
        ShareListBean.DataBean data = shares.get(position);
        // Thumbnails come from contentpicsurl split on commas. The length of that array decides
        // the grid shape in setGridViewWidth.
        String[] pics = data.getContentpicsurl().split(",");
        String[] originPics;
        if (!StringUtils.isEmptyString(data.getContentpicurl())) {
            originPics = data.getContentpicurl().split(",");
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_pic_word, null);
            holder = new ViewHolder();

            holder.gridView = convertView.findViewById(R.id.gv_img);

            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.expandText = convertView.findViewById(R.id.tv_quanwen);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        setCommonView(position, holder, convertView);
        // A new ShareFragmentPicAdapter is built on every bind from the bean and the row position.
        ShareFragmentPicAdapter adapter = new ShareFragmentPicAdapter(context, data, position);
        holder.gridView.setAdapter(adapter);
        holder.contentText.setText(data.getSummary());
        initQuanWen(holder, position, data.getSummary());
        holder.expandText.setOnClickListener(new MyClickListener(position, holder));

        // Example: four thumbnails give 2 columns in a FOUR_IMGS_WIDTH square; two or five give 3
        // columns at NO_FOUR_IMGS_WIDTH.
        setGridViewWidth(pics, holder);
        return convertView;
    }

    /**
     * 多张图
     */
    private View getWhilePicView(final int position, View convertView, ViewGroup parent) {
        ShareListBean.DataBean data = shares.get(position);
        // Same grid binding as getAllPicView, but without the summary or toggle.
        String[] pics = data.getContentpicsurl().split(",");
        String[] originPics;
        if (!StringUtils.isEmptyString(data.getContentpicurl())) {
            originPics = data.getContentpicurl().split(",");
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_pic, null);
            holder = new ViewHolder();

            holder.gridView = convertView.findViewById(R.id.gv_img);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        setCommonView(position, holder, convertView);
        ShareFragmentPicAdapter adapter = new ShareFragmentPicAdapter(context, data, position);
        holder.gridView.setAdapter(adapter);

        setGridViewWidth(pics, holder);
        return convertView;
    }

    /**
     * 文字和单张图
     */
    private View getSinglePicAndWordView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout params on the XML root
            // are kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_simplepic_and_word, parent, false);
            holder = new ViewHolder();

            holder.playImage = convertView.findViewById(R.id.im_play);
            holder.contentText = convertView.findViewById(R.id.tv_content);
            holder.expandText = convertView.findViewById(R.id.tv_quanwen);
            holder.singlePicImage = convertView.findViewById(R.id.img_single);

            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        ShareListBean.DataBean bean = shares.get(position);
        setCommonView(position, holder, convertView);
        String[]pics;
        // pics comes from contentpicurl, or is an empty array when that field is blank.
        if(!StringUtils.isEmptyString(bean.getContentpicurl())) {
            pics = bean.getContentpicurl().split(",");
        }else {
            pics = new String[0];
        }
        String[]videos;
        // contentvideourl is parsed with Gson as a JSON array of strings. Without it, videos gets
        // one null slot per picture, matching the length of pics; with no pictures, both arrays
        // are empty. Example: pictures "a,b" and no video give videos = [null, null].
        if(!StringUtils.isEmptyString(bean.getContentvideourl())) {
            videos = new Gson().fromJson(bean.getContentvideourl(), String[].class);
        }else if(pics != null && pics.length > 0) {
            videos = new String[pics.length];
        }else{
            videos = new String[0];
        }
        // Both arrays are captured by the listener. The browser opens at index 0 with the full
        // picture list, the video list and picdescribe.
        holder.singlePicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<String>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putStringArrayListExtra("list", CommonUtil.arraytolist(pics, arrayList));
                intent.putExtra("describe", bean.getPicdescribe());
                intent.putExtra("position", 0);
                ArrayList<String> arrayVideo = new ArrayList<String>();
                intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videos, arrayVideo));
                context.startActivity(intent);
            }
        });

        holder.contentText.setText(bean.getSummary());
        initQuanWen(holder, position, bean.getSummary());

        holder.expandText.setOnClickListener(new MyClickListener(position, holder));
        // The image shown comes from contentpicsurl, while the browser receives the contentpicurl
        // list.
        SizeUtil.showSingleImage(context, bean.getContentpicsurl(), holder.singlePicImage);
        // The play icon shows only when the first video entry is non-empty; the null slots filled
        // above count as empty.
        if (videos.length > 0 && !TextUtils.isEmpty(videos[0])) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 一张图
     */
    private View getSinglePic(int position, View convertView, ViewGroup parent) {
        // Picture-only single row. It uses the same picture and video handling as
        // getSinglePicAndWordView, but the image sits in simplePicImage instead of singlePicImage.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_simplepic, null);
            holder = new ViewHolder();

            holder.simplePicImage = convertView.findViewById(R.id.img_single);
            holder.playImage = convertView.findViewById(R.id.im_play);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        ShareListBean.DataBean bean = shares.get(position);
        setCommonView(position, holder, convertView);
        String[]pics;
        if(!StringUtils.isEmptyString(bean.getContentpicurl())) {
            pics = bean.getContentpicurl().split(",");
        }else {
            pics = new String[0];
        }
        String[]videos;
        if(!StringUtils.isEmptyString(bean.getContentvideourl())) {
            videos = new Gson().fromJson(bean.getContentvideourl(), String[].class);
        }else if(pics != null && pics.length > 0) {
            videos = new String[pics.length];
        }else{
            videos = new String[0];
        }
        holder.simplePicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<String>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putStringArrayListExtra("list", CommonUtil.arraytolist(pics, arrayList));
                intent.putExtra("describe", bean.getPicdescribe());
                intent.putExtra("position", 0);
                ArrayList<String> arrayVideo = new ArrayList<String>();
                intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videos, arrayVideo));
                context.startActivity(intent);
            }
        });

        SizeUtil.showSingleImage(context, bean.getContentpicsurl(), holder.simplePicImage);
        if (videos.length > 0 && !TextUtils.isEmpty(videos[0])) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void setOnTouchListener(MyGridView gridView, final int position) {
        // Sends taps on blank grid space to toDetailActivity for the position captured here.
        gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                toDetailActivity(position);
            }
        });
    }

    /**
     * Fills the shared header and footer for a row. The like and comment lists, and the comment
     * click handler, are set only when a user bean is present. The handler compares the tapped
     * comment's uname with the current user's name to choose between a new-comment dialog and a
     * reply dialog.
     */
    private void setCommonData(int position, ViewHolder holder) {
        ShareListBean.DataBean data = shares.get(position);
        PicassoUtil.showImage(context, data.getNapicsurl(), holder.headImage);
        holder.relationText.setText(data.getUname());
        holder.timeText.setText(TimeUtil.InformationTime(data.getCreatetime()));
        final User user = UserRepository.getInstance().getUserBean();
        if (user != null) {
            final String uname = user.getUser().getUname();
            //点赞和评论数据填充
            agent.showPriseAndCommentList(shares, position, holder);


            // The callback gets the index of the tapped comment as priseCount. When that comment's
            // author is the current user, a new-comment dialog opens; otherwise a reply dialog for
            // that comment opens. Both dialogs receive scrollListener.
            agent.setOnCommentClickListener(new CommunityListAgent.onCommentClick() {
                @Override
                public void onCommentClick(View v, ShareListBean.DataBean dataBean, int priseCount, int position) {
                    if (dataBean.getListcomment().get(priseCount).getUname().equals(uname)) {
                        agent.toShowCommentDialog(v, shares, position, scrollListener);
                    } else {
                        agent.toShowReolayCommentDialog(v, shares, position, priseCount, scrollListener);
                    }
                }
            });
        }

        if (data.getOname() != null) {
            // Names longer than 16 characters are cut to their first 15 plus "..."; a name of
            // exactly 16 is kept whole. Example: 20 characters become 15 plus "...", 18 in total.
            if (data.getOname().length() > 16) {
                holder.rightOneText.setText(data.getOname().substring(0, 15) + "...");
            } else {
                holder.rightOneText.setText(data.getOname());
            }
        } else {
            holder.rightOneText.setText("");
        }
        holder.rightTwoText.setText(data.getSname());
        // praiseflg "01" shows the filled like icon; any other value shows the plain one.
        if ("01".equals(data.getPraiseflg())) {
            holder.priseImage.setImageResource(R.mipmap.ico_zan_y);
        } else {
            holder.priseImage.setImageResource(R.mipmap.ico_zan);
        }
        // When the current uid equals createuid, the delete text shows; for other posters, the
        // shield icon shows instead. With no uid, both are hidden.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUid())) {
            if (UserRepository.getInstance().getUid().equals(data.getCreateuid())) {
                holder.deleteText.setVisibility(View.VISIBLE);
                holder.deleteImage.setVisibility(View.GONE);
            } else {
                holder.deleteText.setVisibility(View.GONE);
                holder.deleteImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.deleteText.setVisibility(View.GONE);
            holder.deleteImage.setVisibility(View.GONE);
        }
        // colour "01" picks one color resource for the name; any other value picks the other.
        if ("01".equals(data.getColour())) {
            holder.relationText.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
        } else {
            holder.relationText.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
        }
    }

    /**
     * Looks up the common widgets on every bind, not only at inflation, attaches fresh
     * MyClickListener objects bound to this position, and finishes with setCommonData. Listeners
     * are set without null checks, so every row layout must contain all of these ids.
     */
    private void setCommonView(int position, ViewHolder holder, View view) {
        holder.headLayout = view.findViewById(R.id.share_fragment_adapter_head_rl);
        holder.middleLayout = view.findViewById(R.id.middle_layout);
        holder.headImage = view.findViewById(R.id.img_head);
        holder.relationText = view.findViewById(R.id.tv_relation);
        holder.timeText = view.findViewById(R.id.tv_time);
        holder.rightOneText = view.findViewById(R.id.tv_right_one);
        holder.rightTwoText = view.findViewById(R.id.tv_right_two);
        holder.commentNumText = view.findViewById(R.id.tv_comment_num);
        holder.commentImage = view.findViewById(R.id.img_comment);
        holder.priseNumText = view.findViewById(R.id.tv_prise_num);
        holder.priseImage = view.findViewById(R.id.img_prise);
        holder.writeCommentImage = view.findViewById(R.id.img_write_comment);
        holder.deleteText = view.findViewById(R.id.tv_delete);
        holder.deleteImage = view.findViewById(R.id.img_delete);
        holder.commentShareLayout = view.findViewById(R.id.lt_commemt_share);

        holder.arrowImage = view.findViewById(R.id.img_arrow);
        holder.priseImage.setOnClickListener(new MyClickListener(position, holder));
        holder.priseNumText.setOnClickListener(new MyClickListener(position, holder));
        holder.writeCommentImage.setOnClickListener(new MyClickListener(position, holder));
        holder.headLayout.setOnClickListener(new MyClickListener(position, holder));
        holder.deleteText.setOnClickListener(new MyClickListener(position, holder));
        holder.deleteImage.setOnClickListener(new MyClickListener(position, holder));

        holder.commentImage.setOnClickListener(new MyClickListener(position, holder));
        holder.commentShareLayout.setOnClickListener(new MyClickListener(position, holder));

        setCommonData(position, holder);
    }

    private void setGridViewWidth(String[] pics, ViewHolder holder) {
        // A null array leaves the grid unchanged.
        if (pics == null) {
            return;
        }
        // The cast requires the grid to sit directly inside a RelativeLayout in both picture
        // layouts.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.gridView.getLayoutParams();
        if (pics.length == FOURT_IMAGS_COUNT) {
            holder.gridView.setNumColumns(2);
            lp.height = FOUR_IMGS_WIDTH;
            lp.width = FOUR_IMGS_WIDTH;
        } else {
            holder.gridView.setNumColumns(3);
            lp.height = NO_FOUR_IMGS_WIDTH;
            lp.width = NO_FOUR_IMGS_WIDTH;
        }
        holder.gridView.setLayoutParams(lp);
    }

    private void toDetailActivity(int position) {
        // Picks the target by ntype. For "07", a linkurl of exactly 64 characters is split into
        // orgid (first 32) and uid (last 32) for the teacher home page; any other length does
        // nothing. For "06", linkurl and oname go to the organization main page. Every other type
        // opens the community detail page with the position and the bean.
        ShareListBean.DataBean shareBean = this.shares.get(position);
        if("07".equals(shareBean.getNtype())) {
            if(!StringUtils.isEmptyString(shareBean.getLinkurl()) && shareBean.getLinkurl().length() == 64) {
                String orgid = shareBean.getLinkurl().substring(0, 32);
                String uid = shareBean.getLinkurl().substring(32, 64);
                Intent intent = new Intent(context, TeacherInformationHomePageActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("orgid", orgid);
                context.startActivity(intent);
            }
        }else if ("06".equals(shareBean.getNtype())){
            //前往机构主页
            orgMainPageBiz.go2OrgMainPage(shareBean.getLinkurl(), shareBean.getOname(), "");

        }else{
            Intent intent = new Intent(context, CommunityDetailActivity.class);
            intent.putExtra("arg_normal_news_position", position);
            // The bean is put as an extra, so DataBean must be Serializable or Parcelable for this
            // to compile.
            intent.putExtra("arg_normal_news_data_bean", shareBean);
            context.startActivity(intent);
        }
    }

    private void toShowDeleteDialog(final int position) {
        // Confirmation dialog. The right button asks the agent to delete by sid and dyid, passing
        // the list and the position; the left button has an empty handler.
        DialogUtil.showConcernDialog(context, "确定删除此条分享？", "确认", "取消", new DialogUtil.CommonHintCallBack() {

            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                agent.deleteShare(shares.get(position).getSid(), shares.get(position).getDyid(), shares, position);
            }
        });
    }

    private void toShowShieldDialog(final int position) {
        // The left button dismisses the dialog; the right button hands the whole bean to
        // agent.shieldTheShare.
        DialogUtil.showConcernDialog(context, "确认屏蔽此人的分享？", "确认", "取消", new DialogUtil.CommonHintCallBack() {

            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                agent.shieldTheShare(shares.get(position));
            }
        });
    }

    private void toCommentView(int position) {
        // Opens the comment screen with the share's sid, its author's uid and newstype "03".
        ShareListBean.DataBean share = shares.get(position);
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("newid", share.getSid());
        intent.putExtra("touid", share.getCreateuid());
        intent.putExtra("newstype", "03");
        context.startActivity(intent);
    }

    /**
     * Clears every stored collapse state before refreshing, so each summary is measured again when
     * its row is next bound.
     */
    public void notifyData() {
        if (mTextStateList != null) {
            mTextStateList.clear();
        }
        if (shares != null) {
            int size = shares.size();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        if (shares != null) {
            int size = shares.size();
        }
        super.notifyDataSetChanged();
    }

    /**
     * One instance is created per widget per bind. It holds the holder and position from that bind
     * and picks the action by comparing the clicked view with the holder's fields, in the order
     * below.
     */
    class MyClickListener implements View.OnClickListener {
        ViewHolder holder;
        int position;

        MyClickListener(int position, ViewHolder holder) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            handleClick(v);
        }

        void handleClick(View v) {
            if (v == holder.priseImage || v == holder.priseNumText) {
                // Likes go through the agent, with the bean and the icon it should update.
                agent.addPrise(shares.get(position), holder.priseImage);
            } else if (v == holder.writeCommentImage) {
                agent.toShowCommentDialog(holder.writeCommentImage, shares, position, scrollListener);
            } else if (v == holder.headLayout) {
                //公共区不可点击
                if(!Constants.VG_PUBLIC_NUM_RID.equals(shares.get(position).getRid())) {
                    // Only reached when rid is not Constants.VG_PUBLIC_NUM_RID. teadelflg "01"
                    // opens the organization main page by orgid. Any other value opens the
                    // poster's space, passing "02" when orgid is non-empty and "01" when it is
                    // empty.
                    if("01".equals(shares.get(position).getTeadelflg())) {
                        orgMainPageBiz.go2OrgMainPage(shares.get(position).getOrgid(), "", "");
                    }else{
                        Go2SpaceUtil.goToSapce(context, shares.get(position).getCreateuid(), !StringUtils.isEmptyString(shares.get(position).getOrgid()) ? "02" : "01", shares.get(position).getOrgid(), shares.get(position).getSsorgid());
                    }
                }
            } else if (v == holder.linkLayout) {
                toDetailActivity(position);
            } else if (v == holder.deleteText) {
                toShowDeleteDialog(position);
            } else if (v == holder.deleteImage) {//屏蔽
                toShowShieldDialog(position);
            } else if (v == holder.commentShareLayout) {
                //不做处理
            } else if (v == holder.commentImage) {
                toDetailActivity(position);
            } else if(v == holder.expandText) {
                // Toggle taps work by state. COLLAPSED expands in place and stores EXPANDED.
                // COLLAPSED_30 opens the detail page instead. EXPANDED collapses the text and
                // works out the collapsed state again from the current line count. UNKNOW and
                // NOT_OVERFLOW do nothing.
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {//合并
                    mTextStateList.put(position, STATE_EXPANDED);//展开全部(更改mTextStateList[position]的值)
                    holder.contentText.setMaxLines(Integer.MAX_VALUE);
                    holder.expandText.setText("收起");
                } else if(state == STATE_COLLAPSED_30) {//合并超过多少行30
                    toDetailActivity(position);
                } else if (state == STATE_EXPANDED) {//展开
                    // Expanded text shows every line, so getLineCount gives the full count here.
                    // Example: 25 lines store COLLAPSED; 30 lines store COLLAPSED_30.
                    if(holder.contentText.getLineCount() < 30) {
                        mTextStateList.put(position, STATE_COLLAPSED);//合并(更改mTextStateList[position]的值)
                    }else{
                        mTextStateList.put(position, STATE_COLLAPSED_30);//合并超过多少行30
                    }
                    holder.contentText.setMaxLines(MAX_LINE_COUNT);
                    holder.expandText.setText("全文");
                }
            }
        }
    }

    /**
     * Caches the widgets of one row. Each builder fills only the fields its layout has, and
     * setCommonView fills the shared ones on every bind.
     */
    static class ViewHolder {
        TextView contentText;
        CircleImageView headImage;
        TextView relationText;
        TextView timeText;
        LinearLayout footerLayout;
        RelativeLayout tailLayout;
        RelativeLayout blankLayout;
        RelativeLayout extraLayout;
        ImageView spareImage;
        TextView deleteText;
        ImageView deleteImage;
        TextView commentNumText;
        ImageView commentImage;
        TextView priseNumText;
        ImageView priseImage;
        TextView rightOneText;
        TextView rightTwoText;
        TextView expandText;
        ImageView writeCommentImage;
        ImageView linkImage;
        TextView linkTitleText;
        MyGridView gridView;
        RelativeLayout headLayout;
        RelativeLayout linkLayout;
        LinearLayout middleLayout;
        ImageView simplePicImage;
        ImageView playImage;
        ImageView singlePicImage;
        RelativeLayout spareLayout;
        LinearLayout commentShareLayout;
        ImageView arrowImage;
    }

    /**
     * Detaches from the EventBus. Call it when the list's host is destroyed, because the
     * constructor registered this instance.
     */
    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every BaseEvent posted on the default bus, on the posting thread (the EventBus
     * default). Only events with info type "03" are handled, and the event's position indexes
     * directly into shares.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof AddPriseEvent) {
            AddPriseEvent apEvent = (AddPriseEvent) event;
            if ("03".equals(apEvent.getInfoType())) {
                // A new like entry is the current user's picture URL and uid joined by "!@". This
                // needs a logged-in user bean.
                String newPrise = UserRepository.getInstance().getUserBean().getUser().getPicurl() + "!@" + UserRepository.getInstance().getUid();
                ShareListBean.DataBean shareBean = shares.get(apEvent.position);
                List<String> priseList = shareBean.getNipicurllist();
                // A missing list is replaced by an empty one, then stored back with
                // setNipicurllist.
                if (priseList == null) {
                    priseList = new ArrayList<>();
                }
                if (!apEvent.isPrise) {
                    shareBean.setPraiseflg("00");
                    // Unliking removes only the first entry whose text contains the current uid.
                    for (int i = 0; i < priseList.size(); i++) {
                        if (priseList.get(i).contains(UserRepository.getInstance().getUid())) {
                            priseList.remove(i);
                            break;
                        }
                    }
                } else {
                    shareBean.setPraiseflg("01");
                    priseList.add(newPrise);
                }
                shareBean.setNipicurllist(priseList);
                // Calls notifyDataSetChanged, not notifyData, so collapse states are kept.
                notifyDataSetChanged();
            }
        }

        if(event instanceof CollectEvent) {
            CollectEvent collectEvent = (CollectEvent)event;
            if("03".equals(collectEvent.getInfoType())) {
                ShareListBean.DataBean dataBean = shares.get(collectEvent.position);
                // Only favoriteflg changes: "01" when collected, "00" otherwise, followed by a
                // refresh that keeps the collapse states.
                if(collectEvent.isCollected) {
                    dataBean.setFavoriteflg("01");
                }else{
                    dataBean.setFavoriteflg("00");
                }
                notifyDataSetChanged();
            }
        }
    }
}
