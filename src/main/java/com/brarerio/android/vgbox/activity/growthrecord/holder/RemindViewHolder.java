/*
 * Binds one growth-record detail item into a list row: header label, read state, time, course or
 * class name, author line, body text, an optional link, an image strip and a reply list. The
 * constructor builds the two adapters over list instances the holder owns; setUpView looks up the
 * row's views, attaches those adapters to their RecyclerViews on the first bind only, and on every
 * bind refills the same lists and notifies the adapters. setUpView also assigns deleteView and
 * replyLayout, so getDeleteView and getClickView return null until it has run once.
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

/**
 * Row holder for growth-record detail items whose delete and reply views are handed to the caller
 * through the getter overrides.
 */
public class RemindViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean>{
    private Context context;
    private String TAG = RemindViewHolder.class.getName();
    /**
     * Read once in the constructor, so the holder keeps the identity the user had when it was
     * created; true means UserRepository reports a non-normal user.
     */
    private boolean isOrgIdentity = false;
    // "00": the delete button may be shown, "01": it stays hidden
    private String deleteFlg = "00";
    /**
     * The image and reply adapters are created once per holder; setUpView refills the lists they
     * were built over instead of creating new adapters.
     */
    private RecordImgAdapter mImgAdapter;
    private List<String> mImgDatas;
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private ReplyListAdapter mReplyAdapter;

    /**
     * These four views are assigned inside setUpView, not in the constructor.
     */
    RecyclerView imgRecyclerView;
    TextView deleteView;
    RelativeLayout replyLayout;
    RecyclerView replyRecyclerView;

    public RemindViewHolder(Context context, View view) {
        super(view);
        this.context = context;

        isOrgIdentity = !UserRepository.getInstance().isNormal();

        mImgDatas = new ArrayList<>();
        mReplyDatas = new ArrayList<>();
        mImgAdapter = new RecordImgAdapter(context, mImgDatas);
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);
    }

    @Override
    public View getClickView() {
        // Returns the reply area found during the last setUpView, or null before the first bind.
        return replyLayout;
    }

    @Override
    public View getDeleteView() {
        return deleteView;
    }

    @Override
    public void setUpView(final GrowthRecDetailListBean.GrowthRecDetailBean item, final int position, int itemCount, MultiTypeAdapter adapter) {
        // A type outside "01" to "05" leaves the label empty, so the author line then shows only
        // the quoted name.
        String typeText = "";
        switch (item.getType()) {
            case "01":
                typeText = "添加一条打卡记录";
                break;
            case "02":
                typeText = "写了评语：";
                break;
            case "03":
                typeText = "留了作业：";
                break;
            case "04":
                typeText = "发了一条通知：";
                break;
            case "05":
                typeText = "发了一条提醒：";
                break;
        }
        // deleteFlg is a field reused across binds, so each branch sets it. Worked cases: own item
        // of type "01" with typesign "00" or "01" gives "01" (hidden); own item of type "01" with
        // any other typesign, or own item of any other type, gives "00"; an item created by
        // someone else gives "01".
        if (item.getCreateuid().equals(UserRepository.getInstance().getUid())) {
            if ("01".equals(item.getType())) {
                if ("00".equals(item.getTypesign())||
                        "01".equals(item.getTypesign())) {
                    deleteFlg = "01";
                } else {
                    deleteFlg = "00";
                }
            } else {
                deleteFlg = "00";
            }
        } else {
            deleteFlg = "01";
        }
        final ImageView ivNewRecord = (ImageView) getView(R.id.iv_new_record);
        TextView tvReadFlg = (TextView) getView(R.id.tv_read_flg);
        View vVerticalLine = getView(R.id.v_vertical_line);
        TextView tvRecordDetailTime = (TextView) getView(R.id.tv_record_detail_time);
        TextView tvRecordDetailCourse = (TextView) getView(R.id.tv_record_detail_course);
        TextView tvDetailRecord = (TextView) getView(R.id.tv_detail_record);
        TextView tvRecordDetail = (TextView) getView(R.id.tv_record_detail);
        TextView tvLinkTitle = (TextView) getView(R.id.tv_link_title);
        ImageView imgLink = (ImageView) getView(R.id.img_link);
        final RelativeLayout rlInfo = (RelativeLayout) getView(R.id.rl_info);
        TextView tvImgCount = (TextView) getView(R.id.tv_img_count);
        final RelativeLayout rlImg = (RelativeLayout) getView(R.id.rl_img);
        LinearLayout llLink = (LinearLayout) getView(R.id.ll_link);
        deleteView = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
        LinearLayout llReplyHint = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView tvNewReply = (TextView) getView(R.id.tv_new_reply);
        TextView tvAllReply = (TextView) getView(R.id.tv_all_reply);
        // One-time setup: the divider and adapter are attached only on the first bind, so later
        // binds do not stack extra dividers.
        if (replyRecyclerView == null){
            replyRecyclerView = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context, replyRecyclerView, R.drawable.recycler_view_divider_bg_height_5);
            replyRecyclerView.setAdapter(mReplyAdapter);
        }
        if (imgRecyclerView == null){
             imgRecyclerView = (RecyclerView) getView(R.id.rv_img);
            CommonUtil.initHorizontalRecycleView(context,
                    imgRecyclerView, R.drawable.recycler_view_divider_bg_width_5);
            // Replaces the layout manager set just above with a single-row horizontal staggered
            // grid whose horizontal scrolling is forced on.
            imgRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            imgRecyclerView.setAdapter(mImgAdapter);
        }

        // A null ifread is shown like "01", with the old-record icon and the grey background; "00"
        // gets the new-record icon and the warm background.
        if (item.getIfread() != null) {
            if ("00".equals(item.getIfread())) {
                ivNewRecord.setImageResource(R.mipmap.tip_newrecords);
                rlInfo.setBackgroundColor(Color.parseColor("#fff7eb"));
            } else if ("01".equals(item.getIfread())) {
                ivNewRecord.setImageResource(R.mipmap.tip_oldrecords);
                rlInfo.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            ivNewRecord.setImageResource(R.mipmap.tip_oldrecords);
            rlInfo.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        // The read marker needs readflg "01" and a non-normal user; both are checked on every
        // bind.
        if ("01".equals(item.getReadflg()) && !UserRepository.getInstance().isNormal()) {
            tvReadFlg.setVisibility(View.VISIBLE);
        } else {
            tvReadFlg.setVisibility(View.GONE);
        }

        // The connecting line is dropped only for the last row, e.g. itemCount 5 and position 4.
        if (position + 1 == itemCount) {
            vVerticalLine.setVisibility(View.GONE);
        } else {
            vVerticalLine.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmptyString(item.getCreatetime())) {
            tvRecordDetailTime.setText(TimeUtil.InformationTime(item.getCreatetime()));
        } else {
            tvRecordDetailTime.setText("");
        }
        // Falls back from coursename to classname to claname, and clears the text when all three
        // are empty.
        if (!StringUtils.isEmptyString(item.getCoursename())) {
            tvRecordDetailCourse.setText(item.getCoursename());
        } else if (!StringUtils.isEmptyString(item.getClassname())) {
            tvRecordDetailCourse.setText(item.getClassname());
        } else if (!StringUtils.isEmptyString(item.getClaname())) {
            tvRecordDetailCourse.setText(item.getClaname());
        } else {
            tvRecordDetailCourse.setText("");
        }
        // cname is preferred over name; the chosen name is wrapped in quotes inside a coloured
        // font span, followed by the type label. When both names are empty, a fixed label replaces
        // the whole line.
        if (!StringUtils.isEmptyString(item.getCname())) {
            tvDetailRecord.setText(Html.fromHtml("<font color='#576b95'>“" + item.getCname() + "”</font>" + typeText));
        } else if (!StringUtils.isEmptyString(item.getName())) {
            tvDetailRecord.setText(Html.fromHtml("<font color='#576b95'>“" + item.getName() + "”</font>" + typeText));
        } else {
            tvDetailRecord.setText("提醒");
        }

        // The body text view is hidden entirely when content is empty rather than showing blank
        // space.
        if (!StringUtils.isEmptyString(item.getContent())) {
            tvRecordDetail.setVisibility(View.VISIBLE);
            item.getTitle();
            tvRecordDetail.setText(item.getContent());
        } else {
            tvRecordDetail.setVisibility(View.GONE);
        }
        // Delete is offered only when the flag computed above is "00" and the holder was created
        // for a non-normal user.
        if ("00".equals(deleteFlg) && isOrgIdentity) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        // The link row is hidden when linkurl is empty or occurs anywhere inside the fixed prompt
        // text, e.g. a linkurl equal to that whole prompt.
        if (StringUtils.isEmptyString(item.getLinkurl())
                || "剪切板中未检测到有效链接，再次点击插入链接可重新编辑"
                .contains(item.getLinkurl())) {
            llLink.setVisibility(View.GONE);
        } else {
            llLink.setVisibility(View.VISIBLE);
            tvLinkTitle.setText(item.getTitle());
            // Set on every bind so the listener captures the current item. It opens
            // InfoDetailActivity with the link, author fields, creator uid and the item itself.
            llLink.setOnClickListener(new View.OnClickListener() {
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
        }

        if (!StringUtils.isEmptyString(item.getContentpicurl())) {
            rlImg.setVisibility(View.VISIBLE);
            // Image URLs are comma-separated; the count label appears only above five, e.g.
            // "a,b,c,d,e,f" splits into 6 and shows a count of 6.
            if (item.getContentpicurl().split(",").length > 5) {
                tvImgCount.setVisibility(View.VISIBLE);
                tvImgCount.setText("共" + item.getContentpicurl().split(",").length + "张");
            } else {
                tvImgCount.setVisibility(View.GONE);
            }

            // The list is cleared before addAll so a recycled row does not keep the previous
            // item's images.
            mImgDatas.clear();
            mImgDatas.addAll(Arrays.asList(item.getContentpicurl().split(",")));
            mImgAdapter.notifyDataSetChanged();
        } else {
            tvImgCount.setVisibility(View.GONE);
            rlImg.setVisibility(View.GONE);
        }
        // Re-registered on every bind so the click uses this item's URL string and picture
        // descriptions, copied into a ShareListBean.DataBean, with the tapped index as the
        // starting position.
        mImgAdapter.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int imgPosition) {
                ShareListBean.DataBean bean = new ShareListBean.DataBean();
                Intent intent = new Intent(context, ActivityPhotoBrowser.class);
                intent.putExtra("photob", "00");
                intent.putExtra("imgPosition", imgPosition);
                bean.setContentpicurl(item.getContentpicurl());
                bean.setPicdescribe(item.getPicdescribe());
                intent.putExtra("bean", bean);
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        // Both a null comment list and an empty one hide the reply hint and the reply list; the
        // total count label is set only when comments exist.
        if (item.getListcomment() != null && item.getListcomment().size() > 0) {
            llReplyHint.setVisibility(View.VISIBLE);
            replyRecyclerView.setVisibility(View.VISIBLE);
            tvAllReply.setText("共" + item.getListcomment().size() + "条");
            // The new-reply prefix is shown only for a positive newcount, e.g. 3 gives a line
            // stating three new replies ahead of the total.
            if (item.getNewcount() > 0) {
                tvNewReply.setVisibility(View.VISIBLE);
                tvNewReply.setText("有" + item.getNewcount() + "条新回复，");
            } else {
                tvNewReply.setVisibility(View.GONE);
            }
            // Clearing before addAll keeps the reply list in step with this item's comments.
            mReplyDatas.clear();
            mReplyDatas.addAll(item.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        } else {
            llReplyHint.setVisibility(View.GONE);
            replyRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getImproveView() {
        // This row type supplies no such view, so it returns null.
        return null;
    }
}
