/*
 * Fills one growth-record row in a RecyclerView from a GrowthRecDetailBean each time setUpView
 * runs. The constructor reads the user's role once and builds two adapters over lists that the
 * holder owns. setUpView then clears and refills those lists, so the nested image strip and reply
 * list are reused when the row is rebound. deleteFlg, the delete view and the reply view are set
 * again on every bind. getClickView and getDeleteView return the views found in the latest
 * setUpView, so they give null before the first bind.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {

    private  Context context;
    /**
     * Set once in the constructor, from whether the user repository reports a non-normal user. A
     * holder built before a role change keeps the old value.
     */
    private boolean isOrgIdentity = false;
    /**
     * Found and set up on the first bind only, so the null checks in setUpView give each holder a
     * single layout manager and adapter.
     */
    RecyclerView replyRecycler, imgRecycler;
    TextView deleteText;
    RelativeLayout replyLayout;
    /**
     * Worked out again on every bind. Only "00" lets the delete button show, and only together
     * with isOrgIdentity.
     */
    private String deleteFlg = "00";
    /**
     * These are the same list instances handed to the adapters. They must be changed in place with
     * clear and addAll; assigning a new list would leave the adapters showing stale data.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private List<String> mImgDatas;
    private ReplyListAdapter mReplyAdapter;
    private RecordImgAdapter mImgAdapter;

    public NotificationViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        isOrgIdentity = !UserRepository.getInstance().isNormal();
        mImgDatas = new ArrayList<>();
        mReplyDatas = new ArrayList<>();
        mImgAdapter = new RecordImgAdapter(context,mImgDatas);
        mReplyAdapter = new ReplyListAdapter(context,mReplyDatas);
    }

    @Override
    public View getClickView() {
        // Null until setUpView has run once, because replyLayout is only looked up there.
        return replyLayout;
    }

    @Override
    public View getImproveView() {
        return null;
    }

    @Override
    public View getDeleteView() {
        return deleteText;
    }

    @Override
    public void setUpView(GrowthRecDetailListBean.GrowthRecDetailBean item, int position, int count, MultiTypeAdapter adapter) {
        String huijiu = "";
        // The type code picks the action phrase that is shown after the author's name. An unknown
        // code leaves the phrase empty, so only the quoted name appears. A null type throws,
        // because a switch on a String dereferences it.
        switch (item.getType()) {
            case "01":
                huijiu = "添加一条打卡记录";
                break;
            case "02":
                huijiu = "写了评语：";
                break;
            case "03":
                huijiu = "留了作业：";
                break;
            case "04":
                huijiu = "发了一条通知：";
                break;
            case "05":
                huijiu = "发了一条提醒：";
                break;
        }

        // Traced cases: the current user created a type "01" entry with typesign "00" or "01", so
        // deleteFlg is "01" and delete is hidden. The current user created a type "02" entry, so
        // it is "00". Another user's entry is always "01". A null createuid throws here.
        if (item.getCreateuid().equals(UserRepository.getInstance().getUid())) {
            if ("01".equals(item.getType()) && ("00".equals(item.getTypesign()) || "01".equals(item.getTypesign()))) {
                deleteFlg = "01";
            } else {
                deleteFlg = "00";
            }

        } else {
            deleteFlg = "01";

        }
        ImageView flagView = (ImageView) getView(R.id.iv_new_record);
        TextView readFlgTxt = (TextView) getView(R.id.tv_read_flg);
        View lineV = getView(R.id.v_vertical_line);
        TextView detailTimeTxt = (TextView) getView(R.id.tv_record_detail_time);
        TextView detailAuthTxt = (TextView) getView(R.id.tv_record_detail_course);
        TextView detailTxt = (TextView) getView(R.id.tv_record_detail);
        TextView detailRecordTxt = (TextView) getView(R.id.tv_detail_record);
        TextView linkTitleTxt = (TextView) getView(R.id.tv_link_title);
        ImageView linkImv = (ImageView) getView(R.id.img_link);
        RelativeLayout contentLay = (RelativeLayout) getView(R.id.rl_info);
        TextView imgCountTxt = (TextView) getView(R.id.tv_img_count);
        RelativeLayout imgLay = (RelativeLayout) getView(R.id.rl_img);
        LinearLayout linkLay = (LinearLayout) getView(R.id.ll_link);
        LinearLayout hintLay = (LinearLayout) getView(R.id.ll_reply_hint);
        deleteText = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
        TextView newReplyTxt = (TextView) getView(R.id.tv_new_reply);
        TextView allReplyTxt = (TextView) getView(R.id.tv_all_reply);
        if (null == replyRecycler){
            replyRecycler = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context,replyRecycler,R.drawable.recycler_view_divider_bg_height_5);
            replyRecycler.setAdapter(mReplyAdapter);
        }
        if (null == imgRecycler){
            imgRecycler = (RecyclerView) getView(R.id.rv_img);
            CommonUtil.initHorizontalRecycleView(context,imgRecycler, R.drawable.recycler_view_divider_bg_width_5);
            // Replaces the layout manager set by initHorizontalRecycleView with a one-row
            // horizontal staggered grid, and forces canScrollHorizontally to true.
            imgRecycler.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL){
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            imgRecycler.setAdapter(mImgAdapter);
        }
        // A null ifread or "01" gives the read icon and background. "00" gives the new-record icon
        // and tint. Any other non-null value runs neither branch, so the recycled row keeps the
        // icon and color from its previous bind.
        if (item.getIfread() != null) {
            if ("00".equals(item.getIfread())) {
                flagView.setImageResource(R.mipmap.tip_newrecords);
                contentLay.setBackgroundColor(Color.parseColor("#f2fbf0"));
            } else if ("01".equals(item.getIfread())) {
                flagView.setImageResource(R.mipmap.tip_oldrecords);
                contentLay.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }

        } else {
            flagView.setImageResource(R.mipmap.tip_oldrecords);
            contentLay.setBackgroundColor(Color.parseColor("#f8f8f8"));

        }

        // Unlike isOrgIdentity, the role is queried again on each bind here. The label shows only
        // for a non-normal user when readflg is "01".
        if ("01".equals(item.getReadflg()) && !UserRepository.getInstance().isNormal()) {
            readFlgTxt.setVisibility(View.VISIBLE);
        } else {
            readFlgTxt.setVisibility(View.GONE);
        }
        // Hides the connector line under the last row. For example, count 5 with position 4 gives
        // 5 == 5, so the line is hidden.
        if ((position + 1) == count) {
            lineV.setVisibility(View.GONE);
        } else {
            lineV.setVisibility(View.VISIBLE);
        }
        // An empty time clears the text, so a recycled row does not show the previous item's time.
        if (!StringUtils.isEmptyString(item.getCreatetime())) {
            detailTimeTxt.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            detailTimeTxt.setText("");
        }
        // Label fallback order is course name, then class name, then claname. If all three are
        // empty, the label is cleared.
        if (!StringUtils.isEmptyString(item.getCoursename())) {
            detailAuthTxt.setText(item.getCoursename());
        } else if (!StringUtils.isEmptyString(item.getClassname())) {
            detailAuthTxt.setText(item.getClassname());
        } else if (!StringUtils.isEmptyString(item.getClaname())) {
            detailAuthTxt.setText(item.getClaname());
        } else {
            detailAuthTxt.setText("");
        }

        // cname is preferred over name. The chosen name is wrapped in curly quotes and a colored
        // font tag through Html.fromHtml, then the action phrase is appended. If both are empty, a
        // fixed label is shown with no phrase.
        if (!StringUtils.isEmptyString(item.getCname())) {
            detailRecordTxt.setText(Html.fromHtml("<font color='#576b95'>\u201C" + item.getCname() + "\u201D</font>"
                    + huijiu));
        } else if(!StringUtils.isEmptyString(item.getName())){
            detailRecordTxt.setText(Html.fromHtml("<font color='#576b95'>\u201C" + item.getName() + "\u201D</font>"
            + huijiu));
        } else {
            detailRecordTxt.setText("通知");
        }
        // Content shows only when non-empty; otherwise the view is GONE, so it takes no space.
        if (!StringUtils.isEmptyString(item.getContent())) {
            detailTxt.setVisibility(View.VISIBLE);
            item.getTitle();

            detailTxt.setText(item.getContent());
        } else {
            detailTxt.setVisibility(View.GONE);
        }

        //是否显示删除按钮
        if ("00".equals(deleteFlg) && isOrgIdentity) {
            deleteText.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
        }
        //链接
        if (!StringUtils.isEmptyString(item.getLinkurl())
                && !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(item.getLinkurl())) {
            linkLay.setVisibility(View.VISIBLE);
            linkTitleTxt.setText(item.getTitle());
            linkLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoDetailActivity.class);
                    intent.putExtra("content_url", item.getLinkurl());
                    intent.putExtra("auther_name", item.getCname());
                    intent.putExtra("auther_url", item.getLogosurl());
                    intent.putExtra("bottom_flg", false);
                    intent.putExtra("info_type", "03");
                    intent.putExtra("uid", item.getCreateuid());
                    intent.putExtra("dataBean", item);
                    context.startActivity(intent);
                }
            });
        } else {
            linkLay.setVisibility(View.GONE);
        }
        //图片
        if (!StringUtils.isEmptyString(item.getContentpicurl())) {
            imgLay.setVisibility(View.VISIBLE);
            if (item.getContentpicurl().split(",").length > 5) {
                imgCountTxt.setVisibility(View.VISIBLE);
                imgCountTxt.setText("共" + item.getContentpicurl().split(",").length + "张");
            } else {
                imgCountTxt.setVisibility(View.GONE);
            }
            // Refills the list the image adapter already holds, then tells the adapter so the
            // strip redraws with this item's pictures.
            mImgDatas.clear();
            mImgDatas.addAll(Arrays.asList(item.getContentpicurl().split(",")));
            mImgAdapter.notifyDataSetChanged();
        } else {
            imgCountTxt.setVisibility(View.GONE);
            imgLay.setVisibility(View.GONE);
        }
        // The listener is set again on each bind, so taps use the item bound now rather than an
        // earlier one. A tap copies the raw URL string and picture descriptions into a new
        // ShareListBean.DataBean and opens the photo browser at the tapped index.
        mImgAdapter.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ShareListBean.DataBean imgBean = new ShareListBean.DataBean();
                Intent intent = new Intent(context, ActivityPhotoBrowser.class);
                intent.putExtra("photob", "00");
                intent.putExtra("imgPosition", position);
                imgBean.setContentpicurl(item.getContentpicurl());
                imgBean.setPicdescribe(item.getPicdescribe());
                intent.putExtra("bean", imgBean);
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });
        //回复
        if (item.getListcomment()!=null&&item.getListcomment().size()>0){
            hintLay.setVisibility(View.VISIBLE);
            replyRecycler.setVisibility(View.VISIBLE);
            allReplyTxt.setText("共"+item.getListcomment().size()+"条");
            if (item.getNewcount() > 0){
                newReplyTxt.setVisibility(View.VISIBLE);
                newReplyTxt.setText("有"+item.getNewcount()+"条新回复，");
            } else {
                newReplyTxt.setVisibility(View.GONE);
            }
            mReplyDatas.clear();
            mReplyDatas.addAll(item.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        } else {
            hintLay.setVisibility(View.GONE);
            replyRecycler.setVisibility(View.GONE);
        }
    }
}
