/*
 * Turns a list of message-board entries into ListView rows of two kinds, chosen per entry by its
 * type code. getView asks getItemViewType whether the entry is type "05": those go to
 * getMessageView, and all others go to getCommentView. Each builder inflates a fresh row, binds a
 * holder, fills texts, images and up to three replies, then wires click handlers. These open
 * detail, profile, organization or photo screens, or hand reply taps back to the owner through
 * ClickReplyCallBack. The list is shared by reference with the caller, and every handler captures
 * the entry it was built for.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.activity.LeaveMessageDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied. getCount reads its live size, so changes the caller makes
     * appear only once the adapter is told to refresh.
     */
    private List<MessageBoardBean.DataBean> list;
    /**
     * Must not be null, since the reply handlers of both row kinds call it directly.
     */
    private ClickReplyCallBack callBack;
    /**
     * View type ids. They must stay within 0 to getViewTypeCount() minus one, here 0 and 1.
     */
    private static final int MESSAGE = 0;
    private static final int COMMENT = 1;
    /**
     * Built once per adapter from the constructor's context and used only when a type "02" comment
     * row is tapped.
     */
    private OrgMainPageBiz orgMainPageBiz;

    /**
     * Implemented by the owning screen to start a reply. Both row kinds pass the entry's mid, its
     * creator's uid and its org id, in that order.
     */
    public interface ClickReplyCallBack{
        void onClickReply(String mid,String uid,String touid);
    }

    public LeaveMessageListAdapter(Context context,List<MessageBoardBean.DataBean> list,ClickReplyCallBack callBack){
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the entry, so code needing the data must index list
        // itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type "05" yields MESSAGE. Every other value, null included, yields COMMENT, because
        // the constant is the receiver of equals.
        return "05".equals(list.get(position).getType())?MESSAGE:COMMENT;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(getItemViewType(position) == MESSAGE){
            return getMessageView(position,convertView,parent);
        }else {
            return getCommentView(position,convertView,parent);
        }
    }

    /**
     * Builds a comment row from scratch. convertView is overwritten, so nothing from a recycled
     * row survives and each visibility change below starts from the layout's defaults.
     */
    private View getCommentView(int position,View convertView,ViewGroup parent) {
        final MessageBoardBean.DataBean data = list.get(position);

        List<String> r = new ArrayList<>();
        String[] urls = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.list_item_message_comment,null);
        ConmmentViewHolder holder = new ConmmentViewHolder(convertView);


        CommonUtil.initHorizontalRecycleView(context, holder.rv_img, R.drawable.recycler_view_divider_bg_width_5);

        // Splits the comma-separated picture URLs, so "a.jpg,b.jpg" gives two entries. An empty
        // string leaves urls null, and the image strip then gets an empty list.
        if (!StringUtils.isEmptyString(data.getContentpicurl())) {
            urls = data.getContentpicurl().split(",");
        }
        if (urls != null && urls.length > 0) {
            for (String url : urls) {
                r.add(url);
            }
        }
        holder.imgAdapter = new CommentImgAdapter(context, r);
        holder.imgAdapter.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the tapped image's index, shadowing the row position. The
                // browser gets a new ShareListBean carrying the full URL string and an empty JSON
                // description array, plus that index.
                ShareListBean.DataBean bean = new ShareListBean.DataBean();
                Intent intent = new Intent(context, ActivityPhotoBrowser.class);
                intent.putExtra("imgPosition", position);

                bean.setContentpicurl(data.getContentpicurl());
                bean.setPicdescribe("[]");
                intent.putExtra("bean", bean);
                context.startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // A single horizontal span lays the thumbnails out in one row.
        holder.rv_img.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        holder.rv_img.setAdapter(holder.imgAdapter);


        convertView.setTag(holder);

        // A count of zero or less, e.g. allcount 0, hides the whole reply block. Otherwise the
        // block shows and the preview is filled.
        if (data.getAllcount() <= 0) {
            holder.ltReply.setVisibility(View.GONE);
        } else {
            holder.ltReply.setVisibility(View.VISIBLE);
            // tvSeeMore keeps its inflated state only from four replies up: allcount 3 hides it,
            // while allcount 4 leaves it as inflated.
            if (data.getAllcount() < 4) {
                holder.tvSeeMore.setVisibility(View.GONE);
            }
            // Previews at most three replies, so a list of five keeps indices 0 to 2. When
            // allcount is positive, getListcomment must be non-null.
            List<MessageBoardBean.DataBean.ListcommentBean> r2 = data.getListcomment().size() > 3 ? data.getListcomment().subList(0, 3) : data.getListcomment();
            // The copy detaches from the subList view and also retypes the elements. This compiles
            // only because this comment bean is a subtype of the growth-record one. The creator
            // uid is passed along with it.
            ReplyListAdapter adapter = new ReplyListAdapter(context, new ArrayList<GrowthRecDetailListBean.ListcommentBean>(r2), data.getCreateuid());
            CommonUtil.initVerticalRecycleView(context, holder.rvReplyList, R.drawable.recycler_view_divider_bg_height_5);
            holder.rvReplyList.setAdapter(adapter);
            // Anonymity flag "01" is forwarded to the reply adapter; message rows never set it.
            if ("01".equals(data.getAnonymousflg())) {
                adapter.setAnonymous(true);
            } else {
                adapter.setAnonymous(false);
            }
        }

        // Set before the type branches so the anonymous cases below can overwrite the creator
        // name.
        holder.tvName.setText(data.getCreatename());
        holder.tvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        holder.tvContent.setText(data.getContent());
        // Renders the total count, e.g. allcount 7 gives "共7条". New replies show as "2条新回复," only
        // when newcount is above zero.
        holder.tvAllReply.setText("共" + data.getAllcount() + "条");
        if (data.getNewcount() > 0) {
            holder.tvNewReply.setVisibility(View.VISIBLE);
            holder.tvNewReply.setText(data.getNewcount() + "条新回复,");
        } else {
            holder.tvNewReply.setVisibility(View.GONE);
        }
        // Type "02" shows the organization icon, a level drawable from findDrawableByLevel, the
        // "点评了机构:" label and the organization name. Flag "01" swaps in "匿名用户" and the default
        // avatar.
        if ("02".equals(data.getType())) {
            holder.imgIcon.setImageResource(R.mipmap.agency_msg);
            holder.imgCommentLevel.setImageResource(CommonUtil.findDrawableByLevel(data.getLevel()));
            holder.tvCommentType.setText("点评了机构:");
            if("01".equals(data.getAnonymousflg())){
                holder.tvName.setText("匿名用户");
                holder.imgHead.setImageResource(R.mipmap.default_avatar);
            }else {
                PicassoUtil.showImage(context, data.getTopicsurl(), holder.imgHead);

            }
            holder.tvTname.setText(data.getOname());

        } else if ("04".equals(data.getType())) {
            if("01".equals(data.getAnonymousflg())){
                holder.tvName.setText("匿名用户");
                holder.imgHead.setImageResource(R.mipmap.default_avatar);
            }else {
                PicassoUtil.showImage(context, data.getTopicsurl(), holder.imgHead);
            }
            holder.tvTname.setText(data.getTname());
            holder.imgIcon.setImageResource(R.mipmap.person_msg);
            holder.imgCommentLevel.setImageResource(CommonUtil.findRemarkDrawableByLevel(data.getLevel()));
            holder.tvCommentType.setText("点评了教师:");
        } else if("01".equals(data.getType())){
            PicassoUtil.showImage(context, data.getTopicsurl(), holder.imgHead);
            holder.imgIcon.setImageResource(R.mipmap.agency_msg);
            holder.tvTname.setText(data.getOname());
            holder.tvCommentType.setText("留言给机构:");
            holder.imgCommentLevel.setVisibility(View.GONE);

            holder.ltImage.setVisibility(View.GONE);
        }else{
            PicassoUtil.showImage(context, data.getTopicsurl(), holder.imgHead);
            holder.imgIcon.setImageResource(R.mipmap.person_msg);
            holder.tvTname.setText(data.getToname());
            holder.tvCommentType.setText("留言给教师:");
            holder.imgCommentLevel.setVisibility(View.GONE);

            holder.ltImage.setVisibility(View.GONE);
        }



        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"01".equals(data.getAnonymousflg())) {
                    // Anonymous entries ignore avatar taps. Otherwise "02" is sent when orgid is
                    // non-empty and "01" when it is empty.
                    Go2SpaceUtil.goToSapce(context, data.getCreateuid(), StringUtils.isEmptyString(data.getOrgid()) == false ? "02" : "01", data.getOrgid());
                }
            }
        });
        holder.rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's orgid is what fills the callback's third argument.
                callBack.onClickReply(data.getMid(), data.getCreateuid(), data.getOrgid());
            }
        });
        // Tapping the reply block opens the detail screen with the whole entry, so DataBean must
        // be Serializable or Parcelable for putExtra.
        holder.ltReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaveMessageDetailActivity.class);
                intent.putExtra("bean", data);
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps route by type. "02" goes to the organization page using toorgid, toname
                // and topicsurl. "04" goes to the teacher home page with touid and toorgid.
                // Anything else goes to the detail screen.
                String type = data.getType();
                if ("02".equals(type)) {
                    orgMainPageBiz.go2OrgMainPage(data.getToorgid(),data.getToname(),data.getTopicsurl());
                } else if ("04".equals(type)) {
                    Intent intent = new Intent(context, TeacherInformationHomePageActivity.class);
                    intent.putExtra("uid", data.getTouid());
                    intent.putExtra("orgid", data.getToorgid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LeaveMessageDetailActivity.class);
                    intent.putExtra("bean", data);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Builds a type "05" row. Like getCommentView it always inflates a new view, and it has no
     * image strip and no type-specific header.
     */
    private View getMessageView(int position,View convertView,ViewGroup parent){
        final MessageBoardBean.DataBean data = list.get(position);
        convertView = LayoutInflater.from(context).inflate(R.layout.list_item_leave_message,null);

        MessageViewHolder holder = new MessageViewHolder(convertView);

        if (data.getAllcount() <= 0) {
            holder.ltReply.setVisibility(View.GONE);
        } else {
            holder.ltReply.setVisibility(View.VISIBLE);
            if (data.getAllcount() < 4) {
                holder.tvSeeMore.setVisibility(View.GONE);
            }
            // Same three-reply cap as comment rows, but without the anonymity flag on the reply
            // adapter.
            List<MessageBoardBean.DataBean.ListcommentBean> r1 = data.getListcomment().size() > 3 ? data.getListcomment().subList(0, 3) : data.getListcomment();
            ReplyListAdapter adapter = new ReplyListAdapter(context, new ArrayList<GrowthRecDetailListBean.ListcommentBean>(r1), data.getCreateuid());
            CommonUtil.initVerticalRecycleView(context, holder.rvReplyList, R.drawable.recycler_view_divider_bg_height_5);
            holder.rvReplyList.setAdapter(adapter);
        }
        convertView.setTag(holder);

        holder.ltReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaveMessageDetailActivity.class);
                intent.putExtra("bean", data);
                context.startActivity(intent);
            }
        });
        // The whole row and its reply block both open the detail screen with the same entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaveMessageDetailActivity.class);
                intent.putExtra("bean", data);
                context.startActivity(intent);
            }
        });
        holder.rlReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickReply(data.getMid(), data.getCreateuid(),data.getOrgid());
            }
        });
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same "01"/"02" choice as comment rows, written as the inverse test. There is no
                // anonymity check, so the avatar is always tappable.
                Go2SpaceUtil.goToSapce(context, data.getCreateuid(), StringUtils.isEmptyString(data.getOrgid()) ? "01" : "02", data.getOrgid());
            }
        });

        PicassoUtil.showImage(context, data.getTopicsurl(), holder.imgHead);
        holder.tvName.setText(data.getCreatename());
        holder.tvTime.setText(TimeUtil.InformationTime(data.getCreatetime()));
        holder.tvContent.setText(data.getContent());
        // Only visibility depends on newcount; the text is set even when the view is hidden.
        if (data.getNewcount() > 0) {
            holder.tvNewReply.setVisibility(View.VISIBLE);
        } else {
            holder.tvNewReply.setVisibility(View.GONE);
        }
        holder.tvNewReply.setText(data.getNewcount() + "条新回复,");
        holder.tvAllReply.setText("共" + data.getAllcount() + "条");
        return convertView;
    }

    static class MessageViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.tv_new_reply)
        TextView tvNewReply;
        @BindView(R.id.tv_all_reply)
        TextView tvAllReply;
        @BindView(R.id.rv_reply_list)
        RecyclerView rvReplyList;
        @BindView(R.id.lt_reply)
        LinearLayout ltReply;
        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;

        MessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ConmmentViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_tname)
        TextView tvTname;
        @BindView(R.id.img_comment_level)
        ImageView imgCommentLevel;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.lt_image)
        LinearLayout ltImage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;//图片
        CommentImgAdapter imgAdapter;//图片adapter

        @BindView(R.id.tv_comment_type)
        TextView tvCommentType;
        @BindView(R.id.tv_new_reply)
        TextView tvNewReply;
        @BindView(R.id.tv_all_reply)
        TextView tvAllReply;
        @BindView(R.id.rv_reply_list)
        RecyclerView rvReplyList;
        @BindView(R.id.lt_reply)
        LinearLayout ltReply;
        @BindView(R.id.tv_see_more)
        TextView tvSeeMore;

        ConmmentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
