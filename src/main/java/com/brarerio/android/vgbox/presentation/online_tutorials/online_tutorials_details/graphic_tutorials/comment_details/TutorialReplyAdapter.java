/*
 * Lists the replies under a tutorial comment. Every row uses one layout regardless of view type;
 * each ViewHolder binds its views in its constructor and, in refresh, fills them from the reply at
 * the given position: avatar, name, text, formatted time, an optional reply-to label, and a reply
 * control that is hidden on the current user's own replies.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class TutorialReplyAdapter extends BaseRecyclerviewAdapter<CommentDetailModel.ReplyListBean, TutorialReplyAdapter.ViewHolder> {

    public TutorialReplyAdapter(Context context, List<CommentDetailModel.ReplyListBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int viewType) {
        return new ViewHolder(itemView, this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_tutorials_reply;
    }

    public class ViewHolder extends BaseViewHolder<CommentDetailModel.ReplyListBean> {

        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_to_name)
        TextView mTvToName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.ll_replay)
        LinearLayout mLlReplay;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Views are bound here, so they are ready from the first refresh onward.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CommentDetailModel.ReplyListBean> list, int position) {
            super.refresh(list, position);
            CommentDetailModel.ReplyListBean data = list.get(position);
            PicassoUtil.showImage(itemView.getContext(), data.sLogo, mIvHead);
            mTvName.setText(data.name);
            mTvContent.setText(data.content);
            mTvTime.setText(TimeUtil.InformationTime(data.createTime));
            // The reply-to label appears only when toUid is set and differs from the author, e.g.
            // uid and toUid holding the same id give an empty label; both branches set the text,
            // so a recycled row's old label is always overwritten.
            if (TextUtils.isEmpty(data.toUid) || TextUtils.equals(data.toUid, data.uid)) {
                mTvToName.setText("");
            } else {
                mTvToName.setText("回复 " + data.toName);
            }
            // Users cannot reply to their own replies
            if (TextUtils.equals(data.uid, UserRepository.getInstance().getUid())) {
                mLlReplay.setVisibility(View.GONE);
            } else {
                mLlReplay.setVisibility(View.VISIBLE);
            }
        }
    }
}
