/*
 * Binds a list of dynamic-message beans to list rows. Each row shows the initiator's avatar, name
 * and time, a two-color action sentence, and a preview of the related post as either an image or
 * shortened text. getView fills a shared ViewHolder that imgOrtv then reads, so that helper must
 * only run after the holder is set for the current row. Clicks are routed by newtype and the
 * constructor's flg: types 31 and 32 open teacher or org pages directly. Other types fetch details
 * through the data source and, on success, open an info screen or the comment screen.
 */
package com.brarerio.android.vgbox.activity.exchange.dynamicmessage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.DynamicInfoBean;
import com.brarerio.android.vgbox.bean.DynamicListBean;
import com.brarerio.android.vgbox.data.datasource.DynamicListDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.Go2InfoActivityUtils;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DynamicMessageAdapter extends BaseAdapter {


    private LayoutInflater mInflate = null;
    private Context context;
    /**
     * Holder of the row currently being bound. It is reassigned on every getView call and read by
     * imgOrtv, so it is only meaningful during a bind.
     */
    ViewHolder holder = null;
    private List<DynamicListBean.DataBean> data;
    private DynamicListDataSource dynamicListDataSource;
    Map<Integer, Boolean> selectionStates;
    int lastPosition = 0;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Mode flag from the caller. "00" makes the preview image fetch details, "01" makes it open a
     * detail screen chosen by activityflg, and any other value leaves the image click doing
     * nothing.
     */
    private String flg;

    public DynamicMessageAdapter(Context context, List<DynamicListBean.DataBean> data, DynamicListDataSource dynamicListDataSource,String flg) {
        this.context = context;
        this.data = data;
        mInflate = LayoutInflater.from(context);
        this.dynamicListDataSource = dynamicListDataSource;
        this.flg = flg;
        // Created once per adapter and shared by all rows for type 32 navigation.
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the bean, so callers that need the bean must index data
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Fresh rows inflate the layout and cache their child views in the tag; recycled rows
        // reuse that cached holder.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflate.inflate(R.layout.activity_dynamic_item, viewGroup, false);
            holder.imghead = (CircleImageView) view.findViewById(R.id.img_head);
            holder.tvdynamicname = (TextView) view.findViewById(R.id.tv_dynamic_name);
            holder.tvdynamicmessage = (TextView) view.findViewById(R.id.tv_dynamic_message);
            holder.tvdynamictime = (TextView) view.findViewById(R.id.tv_dynamic_time);
            holder.tvrelevantmessage = (TextView) view.findViewById(R.id.tv_relevant_message);
            holder.imgrelevantmessage = (ImageView) view.findViewById(R.id.img_relevant_message);
            holder.imgzan = (ImageView) view.findViewById(R.id.img_zan);
            holder.rlrelevantmessage = (RelativeLayout) view.findViewById(R.id.rl_relevant_msg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final so the click listeners below capture this row's bean. The listeners are
        // reattached on every bind, so a recycled view points at its new item.
        final DynamicListBean.DataBean item = data.get(i);

        // Relies on holder having been assigned just above for this row.
        imgOrtv(item);

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.tvdynamicname.setText("" + item.getInitiatorname());
        holder.tvdynamictime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        PicassoUtil.showImage(context, item.getInitiatorpicsurl(), holder.imghead);
        // Two segments in display order: the action phrase, then the comment text.
        String[] stringArray = new String[]{
                typemessage(item),
                message(item)
        };
        // Opaque ARGB colors built in the same order as stringArray, so index 0 colors the action
        // phrase and index 1 the comment.
        int[] colorArray = new int[]{
                0xff6d7fa3,
                0xff333333

        };

        holder.imghead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty orgid opens the space with type "02" and that org; otherwise type
                // "01" is used with an empty org id.
                if(!StringUtils.isEmptyString(item.getOrgid())){
                    Go2SpaceUtil.goToSapce(context, item.getUid(), "02",item.getOrgid());
                }else {
                    Go2SpaceUtil.goToSapce(context, item.getUid(), "01","");
                }

            }
        });
        TextViewUtil.setSpanColorText(stringArray, colorArray, holder.tvdynamicmessage);

        if (!"31".equals(item.getNewtype())
                || !"32".equals(item.getNewtype())) {
            holder.imgrelevantmessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In mode "00" the details are fetched with flag "00", so a successful
                    // response opens the info screen.
                    if(TextUtils.equals("00", flg)){
                        getDynamicInfo(item, "00",item.getNewtype());
                    }else if(TextUtils.equals("01",flg )){
                        Intent intent = new Intent();
                        // activityflg "00" opens the news page and "02" the group course page.
                        // "01" opens the custom campaign page when templetflg is "01", otherwise
                        // the new template page. Any other value falls back to the news page.
                        if(TextUtils.equals("00", item.getActivityflg())){
                            intent.setClass(context, NewsDetailActivity.class);
                        }else if(TextUtils.equals("02", item.getActivityflg())){
                            intent.setClass(context, CollageCourseDetailActivity.class);
                        }else if(TextUtils.equals("01", item.getActivityflg())){
                            if(TextUtils.equals(item.getTempletflg(), "01")) {
                                intent.setClass(context, CustomCampaignDetailActivity.class);
                            }else {
                                //跳转到新的报名页
                                intent.setClass(context, NewCampaignTemplateDetailActivity.class);
                            }
                        }else if(TextUtils.equals("00", item.getActivityflg())){
                            intent.setClass(context, NewsDetailActivity.class);
                        }else {
                            intent.setClass(context, NewsDetailActivity.class);
                        }
                        // Every branch passes the same newid under "arg_nid".
                        intent.putExtra("arg_nid",item.getNewid());
                        context.startActivity(intent);
                    }

                }
            });

            RxBindingClick.clicks(holder.tvrelevantmessage, new RxAction.OnActionListener() {
                @Override
                public void onAction(View view) {
                    // Type 32 opens the org main page by toorgid and toname. Type 31 opens the
                    // teacher home page with toorgid and someuid.
                    if("32".equals(item.getNewtype())){
                        orgMainPageBiz.go2OrgMainPage(item.getToorgid(), item.getToname(), "");
                    }else if("31".equals(item.getNewtype())){
                        Intent it = new Intent(context, TeacherInformationHomePageActivity.class);
                        it.putExtra("orgid",item.getToorgid());
                        it.putExtra("uid",item.getSomeuid());
                        context.startActivity(it);
                    }else{
                        // Other types fetch with flag "01", so success opens the comment screen
                        // rather than the info screen.
                        getDynamicInfo(item, "01",item.getNewtype());
                    }
                }
            });

        }
        // The whole related-message area routes like the text, except other types fetch with flag
        // "00" and land on the info screen.
        RxBindingClick.clicks(holder.rlrelevantmessage, new RxAction.OnActionListener() {
            @Override
            public void onAction(View view) {
                if("32".equals(item.getNewtype())){
                    orgMainPageBiz.go2OrgMainPage(item.getToorgid(), item.getToname(), "");
                }else if("31".equals(item.getNewtype())){
                    Intent it = new Intent(context, TeacherInformationHomePageActivity.class);
                    it.putExtra("orgid",item.getToorgid());
                    it.putExtra("uid",item.getSomeuid());
                    context.startActivity(it);
                }else{
                    getDynamicInfo(item, "00",item.getNewtype());
                }
            }
        });

        return view;
    }

    private void Go2CommentActivity(DynamicListBean.DataBean item, DynamicInfoBean bean) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("newid", item.getNewid());
        // touid and orgid come from the fetched detail rather than the list item, so this is only
        // reached after a successful fetch.
        intent.putExtra("touid", bean.getData().getCreateuid());
        intent.putExtra("orgid", bean.getData().getOrgid());
        // Maps the list type to the comment type: "01" becomes "02", "02" becomes "03", and
        // anything else passes through, e.g. "05" stays "05".
        String newType = "01".equals(item.getNewtype())?"02": "02".equals(item.getNewtype())?"03":item.getNewtype();
        intent.putExtra("newstype", newType);
        context.startActivity(intent);
    }

    /**
     * flag picks the destination after the fetch: "00" goes to the info screen, anything else to
     * the comment screen. type is forwarded unchanged to Go2InfoActivityUtils.
     */
    private void getDynamicInfo(final DynamicListBean.DataBean item, final String flag, final String type) {
        Map<String, String> params = new HashMap<>();
        // The request carries the current user's auth id from the UserRepository singleton along
        // with the item's newid and newtype.
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("newid", item.getNewid());
        params.put("type", item.getNewtype());
        dynamicListDataSource.appfindDynamicInfo(params, new Subscriber<DynamicInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch only shows the exception message as a centered toast; no screen
                // is opened.
                ToastUtil.toastCenter(context, e.getMessage());
            }

            @Override
            public void onNext(DynamicInfoBean bean) {
                if ("00".equals(flag)) {
                    Go2InfoActivityUtils.go(context, bean, 0,item.getNewid(),type);
                } else {
                    Go2CommentActivity(item, bean);
                }
            }
        });
    }

    /**
     * 上传图片展示与占位名称
     *
     * @param item
     */
    private void imgOrtv(DynamicListBean.DataBean item) {
        // picsurl must be non-empty and longer than 10 characters to count as an image; otherwise
        // the text preview is shown and the image is hidden.
        if (!StringUtils.isEmptyString(item.getPicsurl()) && item.getPicsurl().length() > 10) {
            holder.tvrelevantmessage.setVisibility(View.GONE);
            // Only the first picture is shown. "a.jpg,b.jpg" splits on the comma to "a.jpg"; a
            // value without a comma is split on "!@" instead.
            if (item.getPicsurl().contains(",")) {
                String[] split = item.getPicsurl().split(",");
                PicassoUtil.showImage(context, split[0], holder.imgrelevantmessage);
                holder.imgrelevantmessage.setVisibility(View.VISIBLE);
            } else {
                String[] split = item.getPicsurl().split("!@");
                PicassoUtil.showImage(context, split[0], holder.imgrelevantmessage);
                holder.imgrelevantmessage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvrelevantmessage.setVisibility(View.VISIBLE);
            // Content of 15 or more characters keeps the first 15 plus "...", so a 20-character
            // text shows 15 characters and "...", and exactly 15 characters still gets "...".
            // Shorter or empty content is set as is.
            if (!StringUtils.isEmptyString(item.getContent()) && item.getContent().length() >= 15) {
                String substring = item.getContent().substring(0, 15) + "...";
                holder.tvrelevantmessage.setText(substring);
            } else {
                holder.tvrelevantmessage.setText(item.getContent());
            }
            holder.imgrelevantmessage.setVisibility(View.GONE);

        }

    }

    /**
     * 接收拼接 message
     */
    private String message(DynamicListBean.DataBean item) {
        // A null comment becomes an empty string, so the second span segment is never null.
        if (item.getComment() != null) {
            return item.getComment();
        } else {
            return "";
        }
    }

    /**
     * 类型名称
     */
    private String type(DynamicListBean.DataBean item) {
        String typeString;
        // Type "01" is labeled by activityflg: "02" gives the group activity label, "01" the
        // sign-up activity label, and anything else the article label. Type "02" gives the share
        // label, and any other type gives the review label.
        if ("01".equals(item.getNewtype())) {
            if(TextUtils.equals("02",item.getActivityflg())){
                typeString = "拼团活动";
            }else if(TextUtils.equals("01", item.getActivityflg())){
                typeString = "报名活动";
            }else{
                typeString = "资讯文章";
            }

        } else if ("02".equals(item.getNewtype())) {
            typeString = "分享";
        }else {
            typeString = "点评";
        }
        return typeString;
    }

    /**
     * 点赞 或回复
     */
    private String typemessage(DynamicListBean.DataBean item) {
        String message;
        selectionStates = new HashMap<>();
        // sfrm "02" builds a like phrase, "01" a reply or comment phrase, and anything else gives
        // an empty phrase. Each uses the "you" form when someuid equals the current user's uid,
        // and otherwise names someone.
        if (item.getSfrm().equals("02")) {
            if(UserRepository.getInstance().getUid().equals(item.getSomeuid())){
                message = "赞了你的" + type(item);
            }else {
                message = "赞了" + item.getSomename() + "的" + type(item);
            }
        } else if ("01".equals(item.getSfrm())) {
            // commenttype "01" gives a reply phrase with no type label. Other comment types
            // include the type label. Both end with a colon so the comment text reads after it.
            if (("01").equals(item.getCommenttype())) {
                if(UserRepository.getInstance().getUid().equals(item.getSomeuid())){
                    message = "回复了你:";
                }else {
                    message = "回复了" + item.getSomename() + ":";
                }
            } else {
                if(UserRepository.getInstance().getUid().equals(item.getSomeuid())){
                    message = "评论了你的" + type(item) + ":";
                }else {
                    message = "评论了" + item.getSomename() + "的" + type(item) + ":";
                }
            }
        } else {
            message = "";
        }
        return message;
    }

    /**
     * Caches a row's child views, found once per inflation and stored in the row's tag.
     */
    class ViewHolder {
        //头像
        public CircleImageView imghead;
        //动态消息
        public TextView tvdynamicmessage;
        //名字
        public TextView tvdynamicname;
        //时间
        public TextView tvdynamictime;
        //相关信息
        public TextView tvrelevantmessage;
        //赞
        public ImageView imgzan;
        // 相关图片
        public ImageView imgrelevantmessage;

        /**
         * Clickable container around the related image or text preview.
         */
        public RelativeLayout rlrelevantmessage;

    }

}
