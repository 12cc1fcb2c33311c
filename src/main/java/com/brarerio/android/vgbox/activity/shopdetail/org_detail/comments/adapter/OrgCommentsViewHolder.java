/*
 * Binds one organisation comment to its row: the name, content, relative time, avatar, like count
 * and state, a new-comment marker, a manager badge and a nested list of replies. Each bind builds
 * a fresh reply adapter for the nested RecyclerView. The inner reply holders read this outer
 * holder's isOrgManager and commentClick. A like tap flips the bean's like status and count
 * locally, refreshes the row, and then reports the comment id and row position to CommentClick.
 * Reply taps and confirmed reply deletions go to the same callback, so setCommentClick and
 * setOrgManager must run before any clicks.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.adapter;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgCommentBean;
import com.brarerio.android.vgbox.bean.OrgCommentReplyBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

import java.util.List;

public class OrgCommentsViewHolder extends SimpleViewHolder<OrgCommentBean.ListBean> {
    /**
     * These are the like-status codes checked against getLikestatus. The click listener writes
     * "01" after a like and "00" after an un-like.
     */
    public static final String COMMENT_HAVE_PRISE = "01";
    public static final String COMMENT_NOT_PRISE = "00";
    /**
     * Only this exact orgstatus value shows the manager badge.
     */
    private static final String ORG_STATUS = "01";
    @BindView(R.id.tv_pl_name)
     TextView tvCommentName;
    @BindView(R.id.img_comment_pic)
    CircleImageView imgComment;
    @BindView(R.id.img_org_manager)
    ImageView imgOrgManager;
    @BindView(R.id.tv_pl_sum)
    TextView tvCommentSum;
    @BindView(R.id.tv_pl_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_pl_time)
    TextView tvCommentTime;
    @BindView(R.id.img_pl_delete)
    ImageView imgCommentDelete;
    @BindView(R.id.img_pl_prise)
    ImageView imgCommentPrise;
    @BindView(R.id.tv_comment_reply)
    TextView tvCommentReply;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.v_comment_new)
    View commentNew;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    /**
     * Defaults to false. A holder whose flag is never set shows no reply link, and its reply rows
     * show no delete icon.
     */
    private boolean isOrgManager = false;

    private PriseClickListener mPriseClickListener;

    CommentClick commentClick;

    /**
     * Replaced on every bind. The avatar listener reads uid at click time, so it follows whichever
     * comment the row shows now.
     */
    private OrgCommentBean.ListBean data;
    private RecyclerView relReply;
    private OrgCommentReplyAdapter orgCommentReplyAdapter;

    public OrgCommentsViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgCommentBean.ListBean> adapter) {
        super(view, adapter);
        // This view is looked up by hand because it has no @BindView field.
        relReply = view.findViewById(R.id.rel_reply);
        // One listener per holder is reused across binds. Only its comment field changes.
        mPriseClickListener = new PriseClickListener();
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the space of the comment's author, passing the current user's org id from
                // UserRepository.
                Go2SpaceUtil.goToSapce(getContext(),data.getUid(), null, UserRepository.getInstance().getCurrentOId());
            }
        });
    }

    @Override
    protected void bindData(final OrgCommentBean.ListBean bean) {
        data = bean;
        List<OrgCommentReplyBean> replyBeans = bean.getReplyList();

        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // comment's replies. The layout manager is replaced each time too.
        orgCommentReplyAdapter = new OrgCommentReplyAdapter();
        orgCommentReplyAdapter.setListData(replyBeans);
        relReply.setLayoutManager(new LinearLayoutManager(getContext()));
        relReply.setAdapter(orgCommentReplyAdapter);
        // Only "01" shows the new-comment marker. Any other value, including null, hides it.
        if (TextUtils.equals(bean.getComstatus(), "01")) {
            this.commentNew.setVisibility(View.VISIBLE);
        } else {
            this.commentNew.setVisibility(View.GONE);
        }


        // A null or empty uname shows a fixed placeholder name instead.
        if (!TextUtils.isEmpty(bean.getUname())) {
            tvCommentName.setText(bean.getUname());
        } else {
            tvCommentName.setText("暂无昵称");
        }

        // An empty content or time clears the view's text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvCommentContent.setText(bean.getContent());
        } else {
            tvCommentContent.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            tvCommentTime.setText(TimeUtil.InformationTime(bean.getCreatetime()));
        } else {
            tvCommentTime.setText("");
        }
        // Loads the avatar URL into the circle view, with the touxiang_login mipmap as the default
        // image.
        PicassoUtil.showImageWithDefault(getContext(), bean.getPicsurl(),imgComment,R.mipmap.touxiang_login);

        // The int count becomes text. The like listener later rewrites this same view.
        tvCommentSum.setText(String.valueOf(bean.getLikecount()));


        // An empty org status hides the badge. The reply check below reads
        // this visibility.
        if (!TextUtils.isEmpty(bean.getOrgstatus())) {
            if (TextUtils.equals(ORG_STATUS, bean.getOrgstatus())) {
                imgOrgManager.setVisibility(View.VISIBLE);
            } else {
                imgOrgManager.setVisibility(View.GONE);
            }
        } else {
            imgOrgManager.setVisibility(View.GONE);
        }
        // The icon is set only when likestatus is non-empty. With an empty status, the icon keeps
        // whatever an earlier bind on this recycled view left.
        if (!TextUtils.isEmpty(bean.getLikestatus())) {
            if (TextUtils.equals(COMMENT_HAVE_PRISE, bean.getLikestatus())) {
                imgCommentPrise.setImageResource(R.mipmap.zan_little_r);
            } else {
                imgCommentPrise.setImageResource(R.mipmap.zan_little_g);
            }
        }

        //判断本人是不是机构管理者


        if (isOrgManager && imgOrgManager.getVisibility() == View.GONE) {
            tvCommentReply.setVisibility(View.VISIBLE);
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            // In this branch both views end up hidden, whatever replycontent holds.
            if (!TextUtils.isEmpty(bean.getReplycontent())) {
                //显示机构回复
                tvCommentReply.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            } else {
                tvCommentReply.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            }

        }
        // the like listener works on the comment bound last
        mPriseClickListener.comment = bean;
        imgCommentPrise.setOnClickListener(mPriseClickListener);
        tvCommentSum.setOnClickListener(mPriseClickListener);

        // A new listener is made on each bind and captures the final bean, so the host receives
        // the comment that this row showed when it was bound.
        tvCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentClick.addReply(bean);
            }
        });
    }

    public void setCommentClick(CommentClick commentClick) {
        this.commentClick = commentClick;
    }

    /**
     * Host callbacks for the row. The ids passed by the like calls and removeReply are the bean's
     * coid. Positions are the position of the row making the call: the comment row for likes, or
     * the reply row inside the nested list for reply deletion.
     */
    public interface CommentClick {
        void addCommentLike(int id, int position);

        void removeCommentLike(int id, int position);


        void addReply(OrgCommentBean.ListBean bean);

        void removeComment(int id, int position);

        void removeReply(int id, int position);
    }

    /**
     * Shared by the like icon and the count text. It changes the bean itself, so the new count and
     * status survive a rebind from the same list data.
     */
    class PriseClickListener implements View.OnClickListener {
        OrgCommentBean.ListBean comment;

        @Override
        public void onClick(View view) {
            // Only exactly "00" counts as not liked. Null, empty or any other status takes the
            // un-like branch.
            if (TextUtils.equals(COMMENT_NOT_PRISE, comment.getLikestatus())) {
                //没点赞的->点赞
                imgCommentPrise.setImageResource(R.mipmap.zan_little_r);
                // For example, a count of 4 with status "00" becomes 5 and "01" before the host is
                // told.
                comment.setLikecount(comment.getLikecount() + 1);
                comment.setLikestatus(COMMENT_HAVE_PRISE);
                tvCommentSum.setText(String.valueOf(comment.getLikecount()));
                commentClick.addCommentLike(comment.getCoid(), getPosition());
            } else {
                //已经点赞的->取消点赞
                imgCommentPrise.setImageResource(R.mipmap.zan_little_g);
                // The count never goes below zero: 0 stays 0, yet the status still becomes "00".
                if (comment.getLikecount() >= 1) {
                    comment.setLikecount(comment.getLikecount() - 1);
                }
                comment.setLikestatus(COMMENT_NOT_PRISE);
                tvCommentSum.setText(String.valueOf(comment.getLikecount()));
                commentClick.removeCommentLike(comment.getCoid(), getPosition());
            }

        }
    }

    public void setOrgManager(boolean orgManager) {
        this.isOrgManager = orgManager;
    }

    /**
     * Inner class, so it can read isOrgManager and commentClick.
     */
    public class OrgCommentReplyViewHolder extends SimpleViewHolder<OrgCommentReplyBean> {
        private ImageView imgReplyDelete;
        private TextView tvOrgReplyTime;
        private TextView tvOrgReplyContent;
        private RelativeLayout rlOrgReply;

        /**
         * These views are looked up by id directly rather than through a binding class.
         */
        public OrgCommentReplyViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgCommentReplyBean> adapter) {
            super(view, adapter);
            tvOrgReplyContent = view.findViewById(R.id.tv_org_reply_content);
            tvOrgReplyTime = view.findViewById(R.id.tv_org_reply_time);
            imgReplyDelete = view.findViewById(R.id.img_reply_delete);
            rlOrgReply = view.findViewById(R.id.rl_org_reply);

        }

        @Override
        protected void bindData(OrgCommentReplyBean bean) {

            String createtime = null;
            String content = null;
            final int coid;
            // The reply container is made visible for each bound reply. Nothing in this method
            // hides it.
            if (bean != null) {
                rlOrgReply.setVisibility(View.VISIBLE);
            }

            createtime = bean.getCreatetime();
            content = bean.getContent();
            // Kept final so the delete listener below can capture this reply's coid.
            coid = bean.getCoid();
            // String concatenation turns a null content into the text "null" after the fixed
            // prefix.
            tvOrgReplyContent.setText("机构回复：" + content);
            tvOrgReplyTime.setText(TimeUtil.InformationTime(createtime));
            imgReplyDelete.setVisibility(View.VISIBLE);
            // The delete icon follows the outer holder's manager flag, which it reads at bind
            // time.
            if (isOrgManager) {
                imgReplyDelete.setVisibility(View.VISIBLE);
            } else {
                imgReplyDelete.setVisibility(View.GONE);
            }

            imgReplyDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // removeReply is sent only after the user confirms in the dialog. The position
                    // is this reply row's adapter position in the nested list.
                    new IOSStyleDialog(getContext(), "您确认删除该条回复吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            commentClick.removeReply(coid, getAdapterPosition());
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * A non-static inner class, so it can create reply holders that belong to this outer comment
     * holder.
     */
    public class OrgCommentReplyAdapter extends SimpleRecyclerAdapter<OrgCommentReplyBean> {


        @Override
        public SimpleViewHolder<OrgCommentReplyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the reply item layout and passes this adapter to each reply holder.
            OrgCommentReplyViewHolder orgCommentReplyViewHolder = new OrgCommentReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_pinglunkuang, parent, false),this);
            return orgCommentReplyViewHolder;
        }
    }

}
