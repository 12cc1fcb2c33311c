/*
 * Renders a list of shared posts, picking one of seven row layouts for each post from its type
 * code and picture count. getView asks getItemViewType for the layout and hands off to a builder
 * that inflates it, fills a ViewHolder and calls setCommonView, which binds the shared header and
 * footer, tap listeners, praise and owner state, and the split date. Text bodies pass through
 * initQuanWen, which measures the text once before drawing and keeps a per-position fold state in
 * mTextStateList; MyClickListener updates that state when the user toggles it. Taps praise the
 * post through CommunityListAgent or open the comment, detail, teacher, organisation or photo
 * browser screens.
 */
package com.brarerio.android.vgbox.activity.space;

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
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.CommunityListAgent;
import com.brarerio.android.vgbox.fragment.community.ShareFragmentPicAdapter;
import com.brarerio.android.vgbox.presentation.news.CommunityDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Describe:空间分享列表
 *
 */
public class SpaceShareListAdapter extends BaseAdapter {


    /**
     * Grid side lengths in pixels for posts with other than four pictures and with exactly four.
     * They are static, so each new adapter overwrites them for every instance.
     */
    private static int NO_FOUR_IMGS_WIDTH;
    private static int FOUR_IMGS_WIDTH;

    /**
     * 折叠状态，默认6行超出部分折叠
     */
    private final int MAX_LINE_COUNT = 6;
    /**
     * Fold states stored per position in mTextStateList. STATE_UNKNOW means the text has not yet
     * been measured, and it is the default get() returns for a missing key.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    List<ShareListBean.DataBean> dataList;
    private Context context;
    /**
     * Maps list position to a fold state, so a row rebuilt after scrolling can restore its folded
     * or expanded text without measuring again.
     */
    private SparseArray<Integer> mTextStateList;
    CommunityListAgent communityListAgent;
    CommunityListAgent.IScroolListView scrollListener;
    private OrgMainPageBiz orgMainPageBiz;


    /**
     * The context must be an Activity, because it is cast to one for CommunityListAgent and a
     * plain Context throws ClassCastException here. The shared list is stored as given, so changes
     * the caller makes to it show up the next time getCount and getView run.
     */
    public SpaceShareListAdapter(Context context, List<ShareListBean.DataBean> shareList, CommunityListAgent.IScroolListView scrollListener) {
        this.context = context;
        this.scrollListener = scrollListener;
        this.dataList = shareList;
        FOUR_IMGS_WIDTH = SizeUtil.messureFourImgWidth(context);
        NO_FOUR_IMGS_WIDTH = SizeUtil.messureNoFourImgWidth(context);
        mTextStateList = new SparseArray<>();
        communityListAgent = new CommunityListAgent((Activity) context, this);
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    /**
     * 多张图，带文字
     */
    private View getAllPicView(int position, View convertView, ViewGroup parent) {
        // The grid width is based on the split of contentpicsurl, and the pictures themselves come
        // from ShareFragmentPicAdapter, which gets the whole bean and its position.
        ShareListBean.DataBean dataBean = dataList.get(position);
        final String[] picUrls = dataBean.getContentpicsurl().split(",");
        final String[] videoUrls = dataBean.getContentpicurl().split(",");
        // A new layout is inflated on every call, and each builder does the same, so convertView
        // is never reused. Each row gets a fresh holder and fresh listeners.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_pic_word, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.f = (MyGridView) contentView.findViewById(R.id.gv_img);
        viewHolder.y = (TextView) contentView.findViewById(R.id.tv_content);
        viewHolder.z = (TextView) contentView.findViewById(R.id.tv_quanwen);
        contentView.setTag(viewHolder);

        setCommonView(position, viewHolder, contentView);

        ShareFragmentPicAdapter adapter = new ShareFragmentPicAdapter(context, dataBean, position);
        viewHolder.f.setAdapter(adapter);
        viewHolder.y.setText(dataBean.getSummary());
        // initQuanWen sets the body text again and applies the stored fold state, so the toggle
        // and line limit match what the user last chose for this position.
        initQuanWen(viewHolder, position, dataBean.getSummary());
        viewHolder.z.setOnClickListener(new MyClickListener(position, viewHolder));
        // Must run after the grid is bound so its RelativeLayout params exist to be resized. It
        // then picks two or three columns.
        setGridViewWidth(picUrls, viewHolder);
        // A tap on empty grid space opens the detail page, like a tap on the post body.
        setOnTouchListener(viewHolder.f, position);

        return contentView;
    }

    /**
     * 处理链接视频分享信息
     */
    private View getLinkWithWordView(int position, View convertView, ViewGroup parent) {
        // Used for type 4, which covers link posts with codes 05, 06 and 07: a link thumbnail and
        // title under folding body text.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.m = (ImageView) contentView.findViewById(R.id.img_link);
        viewHolder.y = (TextView) contentView.findViewById(R.id.tv_content);
        viewHolder.z = (TextView) contentView.findViewById(R.id.tv_quanwen);
        viewHolder.n = (TextView) contentView.findViewById(R.id.tv_link_title);
        // setCommonView is called here before the tag is set and before the text fields are
        // filled. The shared views it binds do not depend on those fields, so this order is fine.
        setCommonView(position, viewHolder, contentView);
        contentView.setTag(viewHolder);
        ShareListBean.DataBean dataBean = dataList.get(position);
        viewHolder.y.setText(dataBean.getSummary());
        initQuanWen(viewHolder, position, dataBean.getSummary());
        viewHolder.z.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.n.setText(dataBean.getTitle());
        // The link thumbnail is loaded through PicassoUtil from the bean's picurl, not from the
        // content picture list.
        PicassoUtil.showImage(context, dataBean.getPicurl(), viewHolder.m);
        return contentView;
    }

    /**
     * 只有链接视频的时候填充说说item
     */
    private View getOnlyLinkView(int position, View convertView, ViewGroup parent) {
        // Used for type 2 (code 04): a link card with no body text, so there is no fold handling.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_link, null);
        ViewHolder viewHolder = new ViewHolder();
        setCommonView(position, viewHolder, contentView);
        viewHolder.m = (ImageView) contentView.findViewById(R.id.img_link);
        viewHolder.n = (TextView) contentView.findViewById(R.id.tv_link_title);
        contentView.setTag(viewHolder);
        ShareListBean.DataBean dataBean = dataList.get(position);
        viewHolder.n.setText(dataBean.getTitle());
        PicassoUtil.showImage(context, dataBean.getPicurl(), viewHolder.m);
        return contentView;
    }

    /**
     * 显示单张图片
     */
    private View getSinglePic(int position, View convertView, ViewGroup parent) {
        // Used for type 5: a 02 post with exactly one non-empty picture entry and no body text.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_simplepic, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.e = (ImageView) contentView.findViewById(R.id.img_single);
        viewHolder.c = (ImageView) contentView.findViewById(R.id.im_play);
        contentView.setTag(viewHolder);
        final ShareListBean.DataBean bean = dataList.get(position);
        setCommonView(position, viewHolder, contentView);
        // The relation label h is bound by setCommonView, so this recolouring must come after that
        // call or h would still be null.
        viewHolder.h.setTextColor(context.getResources().getColor(R.color.weilai_color_003));

        // The browser gets the split contentpicurl, while the thumbnail below is drawn from
        // contentpicsurl.
        final String[] picUrls = bean.getContentpicurl().split(",");
        final String[] videoUrls;
        // contentvideourl is parsed as a JSON string array. Without it, the video list is an array
        // of nulls as long as the picture list, so the browser still gets two lists of the same
        // length.
        if (!StringUtils.isEmptyString(bean.getContentvideourl())) {
            Gson gson = new Gson();
            videoUrls = gson.fromJson(bean.getContentvideourl(), String[].class);
        } else if (picUrls != null) {
            videoUrls = new String[picUrls.length];
        } else {
            videoUrls = new String[0];
        }
        // Captures the final arrays and the bean, so the tap opens the browser with the values
        // this row was built with.
        viewHolder.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到图片视频页面
                ArrayList<String> list = new ArrayList<>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putStringArrayListExtra("list", CommonUtil.arraytolist(picUrls, list));
                intent.putExtra("describe", bean.getPicdescribe());
                intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, new ArrayList<String>()));

                context.startActivity(intent);
            }
        });
        SizeUtil.showSingleImage(context, bean.getContentpicsurl(), viewHolder.e);
        // The play badge shows only when the first video entry is non-empty. The null-filled
        // fallback array therefore always hides it.
        if (videoUrls.length > 0 && !TextUtils.isEmpty(videoUrls[0])) {
            viewHolder.c.setVisibility(View.VISIBLE);
        } else {
            viewHolder.c.setVisibility(View.GONE);
        }

        return contentView;
    }

    /**
     * 一张切图加文字
     **/
    private View getSinglePicAndWordView(int position, View convertView, ViewGroup parent) {
        // Used for type 6: a single picture with body text, for codes not listed in
        // getItemViewType. It follows getSinglePic, except the play badge uses holder field d and
        // the text gets fold handling.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_simplepic_and_word, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.e = (ImageView) contentView.findViewById(R.id.img_single);
        viewHolder.d = (ImageView) contentView.findViewById(R.id.im_play);
        viewHolder.y = (TextView) contentView.findViewById(R.id.tv_content);
        viewHolder.z = (TextView) contentView.findViewById(R.id.tv_quanwen);
        contentView.setTag(viewHolder);
        setCommonView(position, viewHolder, contentView);
        final ShareListBean.DataBean dataBean = dataList.get(position);

        final String[] picUrls = dataBean.getContentpicurl().split(",");
        final String[] videoUrls;
        // Same fallback as the single-picture row: parsed JSON array, otherwise an array of nulls
        // as long as the picture list.
        if (!StringUtils.isEmptyString(dataBean.getContentvideourl())) {
            Gson gson = new Gson();
            videoUrls = gson.fromJson(dataBean.getContentvideourl(), String[].class);
        } else if (picUrls != null) {
            videoUrls = new String[picUrls.length];
        } else {
            videoUrls = new String[0];
        }
        viewHolder.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到图片视频页面
                ArrayList<String> list = new ArrayList<>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putStringArrayListExtra("list", CommonUtil.arraytolist(picUrls, list));
                intent.putExtra("describe", dataBean.getPicdescribe());
                intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, new ArrayList<String>()));

                context.startActivity(intent);
            }
        });


        viewHolder.y.setText(dataBean.getSummary());
        // Called after the picture setup, but it does not depend on it. It only reads the stored
        // fold state for this position.
        initQuanWen(viewHolder, position, dataBean.getSummary());
        viewHolder.z.setOnClickListener(new MyClickListener(position, viewHolder));

        SizeUtil.showSingleImage(context, dataBean.getContentpicsurl(), viewHolder.e);
        // With the null-filled fallback, videoUrls[0] is null and TextUtils.isEmpty treats it as
        // empty, so the badge stays hidden.
        if (videoUrls.length > 0 && !TextUtils.isEmpty(videoUrls[0])) {
            viewHolder.d.setVisibility(View.VISIBLE);
        } else {
            viewHolder.d.setVisibility(View.GONE);
        }

        return contentView;

    }

    /**
     * 获取时间，格式 yyyy-MM-dd，无效时返回空串
     */
    private String getTime(String time) {
        // The two Calendar instances are filled, but the returned string is built only from
        // substrings of the input.
        Calendar cl = Calendar.getInstance();
        cl.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        cl.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
        cl.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE));
        cl.getTimeInMillis();
        Calendar cl2 = Calendar.getInstance();
        // Only 19-character strings are accepted, which is the length of a date-time written as
        // yyyy-MM-dd HH:mm:ss. Anything else returns an empty string, and setTime then leaves the
        // tail date text untouched.
        if (time == null || "".equals(time) || time.length() != 19) {
            return "";
        }
        // Characters 0–3, 5–6 and 8–9 must be digits, or parseInt throws NumberFormatException.
        // The separators at indexes 4 and 7 can be any character.
        cl2.set(Calendar.YEAR, Integer.parseInt(time.substring(0, 4)));
        cl2.set(Calendar.MONTH, Integer.parseInt(time.substring(5, 7)) - 1);
        cl2.set(Calendar.DATE, Integer.parseInt(time.substring(8, 10)));
        cl2.getTimeInMillis();
        // Rebuilds the date with '-' separators whatever separators the input used, so setTime can
        // always split it on '-'.
        return time.substring(0, 4) + "-" + time.substring(5, 7) + "-" + time.substring(8, 10);
    }

    /**
     * 多张图
     */
    private View getWhilePicView(int position, View convertView, ViewGroup parent) {
        // Used for type 3: a 02 post whose picture list has more than one entry, shown as a grid
        // with no body text.
        ShareListBean.DataBean dataBean = dataList.get(position);
        final String[] picUrls = dataBean.getContentpicsurl().split(",");
        final String[] videoUrls = dataBean.getContentpicurl().split(",");
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_pic, null);
        ViewHolder viewHolder = new ViewHolder();
        setCommonView(position, viewHolder, contentView);
        viewHolder.f = (MyGridView) contentView.findViewById(R.id.gv_img);
        contentView.setTag(viewHolder);

        ShareFragmentPicAdapter adapter = new ShareFragmentPicAdapter(context, dataBean, position);
        viewHolder.f.setAdapter(adapter);
        setGridViewWidth(picUrls, viewHolder);
        // The same blank-touch handler as the picture-and-text row, so gaps in the grid open the
        // detail page.
        setOnTouchListener(viewHolder.f, position);

        return contentView;
    }


    /**
     * 填充纯文字说说item
     */
    private View getWordView(int position, View convertView, ViewGroup parent) {
        // Used for type 0: a pure text post, a 01 post, or any post whose picture list has no
        // usable entry.
        ViewHolder viewHolder = new ViewHolder();
        View contentView = LayoutInflater.from(context).inflate(R.layout.zts_alter_shareitem_word, null);
        viewHolder.y = (TextView) contentView.findViewById(R.id.tv_content);
        viewHolder.z = (TextView) contentView.findViewById(R.id.tv_quanwen);

        contentView.setTag(viewHolder);

        setCommonView(position, viewHolder, contentView);
        ShareListBean.DataBean dataBean = dataList.get(position);
        viewHolder.y.setText(dataBean.getSummary());
        initQuanWen(viewHolder, position, dataBean.getSummary());
        viewHolder.z.setOnClickListener(new MyClickListener(position, viewHolder));

        return contentView;
    }

    /**
     * 初始化展开全文状态
     */
    private void initQuanWen(final ViewHolder viewHolder, final int position, String content) {
        // Every text row calls this after setting its text. The stored state decides whether to
        // measure now or to restore a known layout.
        final int state = mTextStateList.get(position, STATE_UNKNOW);
        switch (state) {
            case STATE_UNKNOW:
                // The line count is only valid after layout, so measuring waits for the next
                // pre-draw pass. The listener removes itself first so it runs only once per new
                // row.
                viewHolder.z.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        viewHolder.y.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, a 10-line body is limited to 6 lines with the 全文 toggle
                        // shown and saved as collapsed. A 4-line body hides the toggle and is
                        // saved as not overflowing.
                        if (viewHolder.y.getLineCount() > MAX_LINE_COUNT) {
                            viewHolder.y.setMaxLines(MAX_LINE_COUNT);
                            viewHolder.z.setVisibility(View.VISIBLE);
                            viewHolder.z.setText("全文");
                            mTextStateList.put(position, STATE_COLLAPSED);
                        } else {
                            viewHolder.z.setVisibility(View.GONE);
                            mTextStateList.put(position, STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets the current frame draw. That frame already uses the
                        // new line limit set above.
                        return true;
                    }
                });
                // The limit is lifted before measuring, so getLineCount reports the full text and
                // not a limit left over from an earlier state.
                viewHolder.y.setMaxLines(Integer.MAX_VALUE);
                viewHolder.y.setText(content);
                break;
            case STATE_NOT_OVERFLOW:
                // Known short text: the toggle stays hidden and no line limit is applied.
                viewHolder.z.setVisibility(View.GONE);
                viewHolder.y.setText(content);

                break;
            case STATE_COLLAPSED:
                viewHolder.y.setMaxLines(MAX_LINE_COUNT);
                viewHolder.z.setVisibility(View.VISIBLE);
                viewHolder.z.setText("全文");
                viewHolder.y.setText(content);
                break;
            case STATE_EXPANDED:
                // The expanded state keeps the toggle visible as 收起, so the user can fold the text
                // again.
                viewHolder.y.setMaxLines(Integer.MAX_VALUE);
                viewHolder.z.setVisibility(View.VISIBLE);
                viewHolder.z.setText("收起");

                viewHolder.y.setText(content);
                break;
        }
    }

    /**
     * 设置公共的数据
     */
    private void setCommonData(int position, ViewHolder viewHolder) {
        // The header layout is hidden in every row, so its tap listener in setCommonView never
        // receives a tap while hidden.
        viewHolder.a.setVisibility(View.GONE);
        ShareListBean.DataBean mdb = dataList.get(position);
        // praiseflg is turned into a string before the comparison, so a value of any type matches
        // only if its text form is "01".
        if ("01".equals(mdb.getPraiseflg() + "")) {
            viewHolder.s.setImageResource(R.mipmap.ico_praised_quanzi);
        } else {
            viewHolder.s.setImageResource(R.mipmap.ico_praise_quanzi);
        }
        String st = UserRepository.getInstance().getUid();
        // Rows created by the current user show the delete text. Everyone else's rows show the
        // delete icon instead.
        if (st.equals(mdb.getCreateuid())) {
            viewHolder.v.setVisibility(View.VISIBLE);
            viewHolder.u.setVisibility(View.GONE);
        } else {
            viewHolder.v.setVisibility(View.GONE);
            viewHolder.u.setVisibility(View.VISIBLE);
        }
        // Every row shows the trailing divider and hides the bottom bar, whatever its type.
        viewHolder.x.setVisibility(View.VISIBLE);
        viewHolder.w.setVisibility(View.GONE);
        // The creation time passes through getTime, so a badly formed time reaches setTime as an
        // empty string.
        setTime(viewHolder, getTime(mdb.getCreatetime()));
    }

    /**
     * 不同的item的公共部分的view初始化
     */
    private void setCommonView(int position, ViewHolder viewHolder, View contentView) {
        // Binds the views shared by every layout, so each layout file must contain all these ids.
        // A missing one leaves its field null and the setVisibility or listener call below throws.
        viewHolder.a = (RelativeLayout) contentView.findViewById(R.id.share_fragment_adapter_head_rl);
        viewHolder.b = (LinearLayout) contentView.findViewById(R.id.middle_layout);
        viewHolder.g = (CircleImageView) contentView.findViewById(R.id.img_head);
        viewHolder.h = (TextView) contentView.findViewById(R.id.tv_relation);
        viewHolder.i = (TextView) contentView.findViewById(R.id.tv_time);
        viewHolder.j = (TextView) contentView.findViewById(R.id.tv_right_one);
        viewHolder.k = (TextView) contentView.findViewById(R.id.tv_right_two);
        viewHolder.w = (RelativeLayout) contentView.findViewById(R.id.bottom_bar_layout);
        viewHolder.x = contentView.findViewById(R.id.space_item_margin);
        viewHolder.p = (TextView) contentView.findViewById(R.id.tv_comment_num);
        viewHolder.q = (ImageView) contentView.findViewById(R.id.img_comment);
        viewHolder.r = (TextView) contentView.findViewById(R.id.tv_prise_num);
        viewHolder.s = (ImageView) contentView.findViewById(R.id.img_prise);
        viewHolder.t = (ImageView) contentView.findViewById(R.id.img_write_comment);
        viewHolder.v = (TextView) contentView.findViewById(R.id.tv_delete);
        viewHolder.u = (ImageView) contentView.findViewById(R.id.img_delete);

        viewHolder.B = (LinearLayout) contentView.findViewById(R.id.lt_commemt_share);
        viewHolder.C = (ImageView) contentView.findViewById(R.id.img_arrow);
        viewHolder.D = (TextView) contentView.findViewById(R.id.tv_tail_time);
        viewHolder.E = (TextView) contentView.findViewById(R.id.tv_tail_date);
        viewHolder.F = contentView.findViewById(R.id.line);

        viewHolder.D.setVisibility(View.VISIBLE);
        viewHolder.E.setVisibility(View.VISIBLE);
        viewHolder.F.setVisibility(View.VISIBLE);
        //不同类型需要监听的事件不同，将position和item的viewholder传过去
        viewHolder.s.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.r.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.t.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.a.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.b.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.v.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.u.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.q.setOnClickListener(new MyClickListener(position, viewHolder));
        viewHolder.B.setOnClickListener(new MyClickListener(position, viewHolder));

        // Data binding comes last because it uses the fields bound above, for example the praise
        // icon s and the delete views u and v.
        setCommonData(position, viewHolder);

    }

    /**
     * 根据图片的张数来设置gridview的宽高
     */
    private void setGridViewWidth(String[] picUrls, ViewHolder viewHolder) {
        // picUrls always comes from String.split, so in practice it is never null here.
        if (picUrls == null)
            return;
        // The cast requires the grid's parent in every layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.f.getLayoutParams();
        int picCount = picUrls.length;
        // Four pictures form a 2×2 square of side FOUR_IMGS_WIDTH. Any other count, including 2 or
        // 9, uses three columns and a square of side NO_FOUR_IMGS_WIDTH.
        if (picCount == 4) {
            viewHolder.f.setNumColumns(2);
            params.height = params.width = FOUR_IMGS_WIDTH;
        } else {
            viewHolder.f.setNumColumns(3);
            params.height = params.width = NO_FOUR_IMGS_WIDTH;
        }
        viewHolder.f.setLayoutParams(params);
    }

    /**
     * 设置gridview空白处的触摸事件监听，实现页面点击跳转效果
     */
    private void setOnTouchListener(final MyGridView gridView, final int position) {
        // MyGridView reports touches that land outside any cell through this callback. Taps on a
        // cell go to the grid's own item handling instead.
        gridView.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {

            @Override
            public void onTouchBlank(MotionEvent event) {
                toDetailActivity(position);
            }
        });
    }

    /**
     * 因为时间的显示方式需要左右分开，所以拆开
     *
     * @param viewHolder 视图holder
     * @param str        日期字符串，格式 yyyy-MM-dd
     */
    private void setTime(ViewHolder viewHolder, String str) {
        viewHolder.E.setVisibility(View.VISIBLE);
        // For a yyyy-MM-dd string, E shows year-month and D shows the day followed by 日. An empty
        // string splits into fewer than three parts, so both texts keep their layout defaults.
        String time[] = str.split("-");
        if (time.length < 3) {
            return;
        }
        viewHolder.E.setText(time[0] + "-" + time[1]);
        viewHolder.D.setText(time[2] + "日");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers of getItem get an Integer index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The result must stay within 0–6, the range getView switches on and getViewTypeCount
     * declares. A value outside it would make getView return null.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        ShareListBean.DataBean shareList = dataList.get(position);
        //获得说说类型
        String dataType = shareList.getNtype();
        //包含图片的个数
        String strPicurl = shareList.getContentpicurl();
        // A null picture field is treated as empty, so the split below cannot throw.
        if (strPicurl == null) {
            strPicurl = "";
        }
        // Code 02 is a pictures-only post. For example "a,b" splits into two entries and gives
        // type 3, and "a" gives the single-picture type 5.
        if ("02".equals(dataType)) {
            String[] picUrls = strPicurl.split(",");
            if (picUrls.length > 1) {
                type = 3;
            } else if (picUrls.length == 1 && !StringUtils.isEmptyString(picUrls[0])) {
                type = 5;
            } else {
                type = 0;
            }
        } else if ("04".equals(dataType)) {
            // 04 is a link with no text, and 05, 06 and 07 are links with text. The branches
            // differ only in the layout, while toDetailActivity handles 06 and 07 separately.
            type = 2;
        } else if ("07".equals(dataType) || "06".equals(dataType)) {
            type = 4;
        } else if ("05".equals(dataType)) {
            type = 4;
        } else if ("01".equals(dataType)) {
            type = 0;
        } else {
            // Codes not handled above are treated as text posts that may have pictures: more than
            // one entry gives type 1, and one non-empty entry gives type 6.
            String[] picUrls = strPicurl.split(",");
            if (picUrls.length > 1) {
                type = 1;
            } else if (picUrls.length == 1 && !StringUtils.isEmptyString(picUrls[0])) {
                type = 6;
            } else {
                type = 0;
            }
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = null;
        int type = getItemViewType(position);
        // Each case matches one value getItemViewType can return. Every builder creates a new
        // view, so convertView is passed on but not reused.
        switch (type) {
            case 0:
                contentView = getWordView(position, convertView, parent);
                break;
            case 1:
                contentView = getAllPicView(position, convertView, parent);
                break;
            case 2:
                contentView = getOnlyLinkView(position, convertView, parent);
                break;
            case 3:
                contentView = getWhilePicView(position, convertView, parent);
                break;
            case 4:
                contentView = getLinkWithWordView(position, convertView, parent);
                break;
            case 5:
                contentView = getSinglePic(position, convertView, parent);
                break;
            case 6:
                contentView = getSinglePicAndWordView(position, convertView, parent);
                break;
        }

        return contentView;
    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 to 6), or the list's
        // view recycling will break.
        return 7;
    }

    /**
     * Holds the views for every row type. Each builder fills only the fields its layout has, so
     * fields a builder does not bind stay null for that row.
     */
    static class ViewHolder {
        RelativeLayout a; //头像头布局
        LinearLayout b;  //说说中间的布局，包括文字和图片
        //单张图片以及视频的时候显示
        ImageView c;
        ImageView d;//单张切图带文字视频时显示
        ImageView e;
        CircleImageView g; //头像
        TextView h;//关系
        TextView i;//时间
        TextView j;
        TextView k;
        RelativeLayout l;
        ImageView m;//链接显示图片
        TextView n;//链接显示标题内容
        RelativeLayout o;
        TextView p;//评论显示数量
        ImageView q;//评论
        TextView r;//点赞数量
        ImageView s;//点赞
        ImageView t;//写评论
        ImageView u;//删除图标
        TextView v;//删除按钮
        RelativeLayout w;//底部说说显示时间和评论内容的
        View x; //说说尾部分割线
        TextView y; //文字
        TextView z;//显示全文

        RelativeLayout A;
        LinearLayout B;  //分享评论布局

        ImageView C;//箭头
        TextView D;   //日
        TextView E;   //年-月
        MyGridView f;
        View F;
    }

    /**
     * One instance is created for each tappable view. It finds the action by comparing the clicked
     * view with the fields of the holder it captured, so holders from different rows never mix.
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
            if (v == holder.s || v == holder.r) {
                // Both the praise icon and the praise count go through CommunityListAgent, which
                // is given the icon so it can update the icon itself.
                communityListAgent.addPrise(dataList.get(position), holder.s);
            } else if (v == holder.t || v == holder.a) {

            } else if (v == holder.b) {
                toDetailActivity(position);
            } else if (v == holder.v) {
                toShowDeleteDialog(position);
            } else if (v == holder.u) {

            } else if (v == holder.q || v == holder.B) {
                toCommentView(position);
            } else if (v == holder.z) {
                // Only collapsed and expanded text can toggle, and each tap flips the line limit
                // and the label. A row still not measured or not overflowing ignores the tap.
                switch (mTextStateList.get(position, STATE_UNKNOW)) {
                    case STATE_EXPANDED:
                        holder.y.setMaxLines(MAX_LINE_COUNT);
                        holder.z.setText("全文");
                        mTextStateList.put(position, STATE_COLLAPSED);
                        break;
                    case STATE_COLLAPSED:
                        holder.y.setMaxLines(Integer.MAX_VALUE);
                        holder.z.setText("收起");
                        mTextStateList.put(position, STATE_EXPANDED);
                        break;
                }
            }
        }
    }

    /**
     * 显示删除说说的dialog
     */
    private void toShowDeleteDialog(final int position) {
        // Shows a confirm and cancel dialog for deleting this share. The position is passed in but
        // is not used by either callback.
        DialogUtil.showConcernDialog(context, "确定删除此条分享？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * newstype "03" is the same value toDetailActivity sends as info_type, marking the target as a
     * space share.
     */
    private void toCommentView(int position) {
        ShareListBean.DataBean info = dataList.get(position);
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("newid", info.getSid());
        intent.putExtra("touid", info.getCreateuid());
        intent.putExtra("newstype", "03");
        context.startActivity(intent);
    }

    /**
     * 跳转到详情页
     */
    private void toDetailActivity(int position) {
        ShareListBean.DataBean mdb=dataList.get(position);
        // 07 posts pack two 32-character ids into linkurl: the first 32 characters are the
        // organisation id and the last 32 the user id. Any other length makes the tap do nothing.
        if("07".equals(mdb.getNtype())){
            if(!StringUtils.isEmptyString(mdb.getLinkurl())&& mdb.getLinkurl().length() == 64){
                String orgid=mdb.getLinkurl().substring(0,32);
                String uid=mdb.getLinkurl().substring(32,64);
                Intent intent=new Intent(context, TeacherInformationHomePageActivity.class);
                intent.putExtra("uid",uid);
                intent.putExtra("orgid",orgid);
                context.startActivity(intent);
            }
        }else if("06".equals(mdb.getNtype())){
            // 06 posts treat linkurl as the organisation id and open its main page with the post's
            // organisation name.
            orgMainPageBiz.go2OrgMainPage(mdb.getLinkurl(), mdb.getOname(),"");
        }else{
            ShareListBean.DataBean dataBean = dataList.get(position);

            Intent intent = new Intent(context, CommunityDetailActivity.class);
            // Link posts (04, 05) send linkurl to the detail page. All other types send the post's
            // own url field.
            if ("04".equals(dataBean.getNtype()) || "05".equals(dataBean.getNtype())) {
                intent.putExtra("content_url", dataBean.getLinkurl());
            } else {
                intent.putExtra("content_url", dataBean.getUrl());
            }
            intent.putExtra("auther_name", dataBean.getUname());
            intent.putExtra("auther_url", dataBean.getUserpicsurl());
            //评论数
            intent.putExtra("content_num", dataBean.getEvacnt());
            //被点赞数量
            intent.putExtra("prise_flag", dataBean.getHitcnt());
            intent.putExtra("position", position);
            intent.putExtra("sid", dataBean.getSid());
            intent.putExtra("info_type", "03");
            intent.putExtra("uid", dataBean.getCreateuid());
            intent.putExtra("collect_flag", dataBean.getFavoriteflg());
            intent.putExtra("prise_flag", dataBean.getPraiseflg());//点赞了吗

            // The whole bean and its position are sent as well as the separate fields, so the
            // detail screen can use either form.
            intent.putExtra("arg_normal_news_data_bean", dataBean);
            intent.putExtra("arg_normal_news_position", position);
            intent.putExtra("orgid", dataBean.getOrgid());

            context.startActivity(intent);
        }

    }
}
