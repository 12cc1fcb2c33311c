/*
 * Shows a list of CommentBean.DataBean items as comment rows in a RecyclerView on top of
 * BaseRecyclerviewAdapter, which asks getLayoutId and createViewHolder2 for each row and calls the
 * holder's refresh to fill it. refresh shows the avatar, name, formatted time and text. It also
 * wires an avatar tap to open that user's space through Go2SpaceUtil. Long-press reporting is
 * enabled only on comments whose uid differs from the signed-in user's. A long press opens a
 * one-entry DropUpListDialog, and choosing that entry opens a ReportDialog for the comment's
 * newid.
 */
package com.brarerio.android.vgbox.presentation.dynamics.comment;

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
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ReportDialog;

import java.util.Arrays;
import java.util.List;

public class CommentListAdapter extends BaseRecyclerviewAdapter<CommentBean.DataBean,CommentListAdapter.CommentListViewHolder> {

    private static final String TAG = "CommentListAdapter";

    public CommentListAdapter(Context context, List<CommentBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Callback for tapping a comment and for tapping "more comments"; each receives the item and
     * its position.
     */
    public interface CommentClickListener{
        //评论点击事件
        void onCommentClick(CommentBean.DataBean bean, int pos);
        //点击更多评论事件
        void onClickMoreComments(CommentBean.DataBean bean, int pos);
    }
    private CommentClickListener listener;

    public CommentClickListener getListener() {
        return listener;
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int position) {
        // Every row uses the same layout whatever its position.
        return R.layout.item_comment;
    }

    @Override
    protected CommentListViewHolder createViewHolder2(View rootView, int position) {
        // All rows share one holder type, so position plays no part in choosing it.
        return new CommentListViewHolder(rootView,this);
    }


    class CommentListViewHolder extends BaseViewHolder<CommentBean.DataBean> {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_replay)
        TextView mTvReplay;
        @BindView(R.id.line_replay_list)
        View mLineReplayList;
        @BindView(R.id.tv_replay1)
        TextView mTvReplay1;
        @BindView(R.id.tv_replay2)
        TextView mTvReplay2;
        @BindView(R.id.tv_replay_more)
        TextView mTvReplayMore;
        @BindView(R.id.container)
        LinearLayout mContainer;
        @BindView(R.id.ll_reply)
        LinearLayout mLlReply;

        public CommentListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through
            // CommentListAdapter$CommentListViewHolder_ViewBinding; this must happen before
            // refresh touches any of them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<CommentBean.DataBean> datas, int position) {
            // dataBean is captured by the listeners set below, so each listener acts on the item
            // this row was last bound to, and rebinding replaces them.
            CommentBean.DataBean dataBean = datas.get(position);
            String napicurl = dataBean.napicurl;
            // pre_default_image is passed as the default image for the avatar.
            PicassoUtil.showImageWithDefault(itemView.getContext(),napicurl,mIvHead,R.mipmap.pre_default_image);

            mTvName.setText(dataBean.uname);
            mTvTime.setText(TimeUtil.homeNewsInformationTime(dataBean.createtime));
            mTvContent.setText(dataBean.comment);
            //跳转空间
            mIvHead.setOnClickListener((v) -> {
                    // The space type passed is "01" when orgid is empty and "02" otherwise; orgid
                    // itself is passed in both cases.
                    Go2SpaceUtil.goToSapce(itemView.getContext(), dataBean.uid,
                            StringUtils.isEmptyString(dataBean.orgid) ? "01":"02", dataBean.orgid);

            });
            //长按评论举报,自己的评论不能举报
            if (!TextUtils.equals(UserRepository.getInstance().getUid(),dataBean.uid)){
                // The listener is set only when the signed-in uid and the comment's uid differ, so
                // users cannot report their own comments.
                itemView.setOnLongClickListener(v -> {
                    // showMoreMenu returns true, which consumes the long press so no click follows
                    // it.
                    return showMoreMenu(dataBean,v);
                });
            } else {
                // Rows are recycled, so this branch must clear a listener left from an earlier
                // bind of someone else's comment. It must also turn off long-clickable, which
                // setting the earlier listener had turned on and which passing null does not undo.
                itemView.setOnLongClickListener(null);
                itemView.setLongClickable(false);
            }
        }

        private boolean showMoreMenu(CommentBean.DataBean bean,View v) {
            // The menu has a single entry, and onReportSelected compares the chosen text with the
            // same literal, so both must stay identical.
            String[] datas1 = new String[]{
                    "\u4e3e\u62a5",
            };

            DropUpListDialog dialog = new DropUpListDialog(itemView.getContext(), R.style.transdialog);

            dialog.addViews(Arrays.asList(datas1), 45);
            dialog.setTvTitleVisibility(View.GONE);

            // pos is the chosen index and obj its text; only obj decides the action.
            dialog.setDialogItemClickListener((pos, obj) -> {
                onReportSelected(dialog,bean,pos,obj);
            });
            dialog.show();

            return true;
        }

        private void onReportSelected(DropUpListDialog dialog,CommentBean.DataBean bean,int pos,String obj) {
            // The menu is dismissed first for any choice, whether or not a report follows.
            dialog.dismiss();
            if ("\u4e3e\u62a5".equals(obj)){
                ReportDialog reportDialog = new ReportDialog(itemView.getContext());
                // The report is keyed by the comment's newid, not by the author's uid.
                reportDialog.setReportId(bean.newid);
                reportDialog.show();
            }
        }
    }
}
