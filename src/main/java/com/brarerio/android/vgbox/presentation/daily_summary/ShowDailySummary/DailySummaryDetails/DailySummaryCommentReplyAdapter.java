/*
 * Lists the replies of one comment, reading them on every count and bind straight from the bean at
 * commentPosition in the shared comment list. In-place edits made by the parent adapter therefore
 * appear once it notifies, and a null reply list counts as zero rows. Long-pressing a reply opens
 * a delete dialog; confirming sends a request through DailySummaryCommentModelImpl and, on
 * success, removes the reply from the bean's list and updates the rows. Taps go to the
 * OnItemClickListener, which must be set before any tap.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.DailySummaryCommentModelImpl;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailySummaryCommentReplyAdapter extends RecyclerView.Adapter<DailySummaryCommentReplyAdapter.ViewHolder> {
    private List<DailySummaryCommentsBean.CommentlistBean> commentlistBeanList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the owning comment in commentlistBeanList, fixed for the life of this adapter.
     */
    private int commentPosition;

    public DailySummaryCommentReplyAdapter(List<DailySummaryCommentsBean.CommentlistBean> commentlistBeans, int position) {
        this.commentlistBeanList = commentlistBeans;
        this.commentPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_summary_comment_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (commentlistBeanList.get(commentPosition).getReply() != null) {
            holder.nameLeftText.setText(commentlistBeanList.get(commentPosition).getReply().get(position).getUname());
            holder.nameRightText.setText(commentlistBeanList.get(commentPosition).getReply().get(position).getTouname());
            holder.replyText.setText(commentlistBeanList.get(commentPosition).getReply().get(position).getComment());
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The dialog's delete callback passes the position captured at this bind to
                    // deleteReply.
                    DialogUtil.showDeleteDialog(context, view, new DialogUtil.OnDeleteCallBack() {
                        @Override
                        public void onDeleteClick() {
                            deleteReply(position);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
            // This must come after setOnLongClickListener, which turns long-clicking back on at
            // every bind. Only replies whose uid matches the current user stay long-clickable, so
            // only those can open the delete dialog.
            if (!commentlistBeanList.get(commentPosition).getReply().get(position).getUid().equals(UserRepository.getInstance().getUid())) {
                holder.itemView.setLongClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return commentlistBeanList.get(commentPosition).getReply() == null ? 0 : commentlistBeanList.get(commentPosition).getReply().size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameLeftText;
        TextView nameRightText;
        TextView replyText;

        public ViewHolder(View view) {
            super(view);
            nameLeftText = (TextView) view.findViewById(R.id.tv_reply_name_left);
            nameRightText = (TextView) view.findViewById(R.id.tv_reply_name_right);
            replyText = (TextView) view.findViewById(R.id.tv_reply_text);
        }
    }

    private void deleteReply(final int position) {
        Map<String, String> map = new HashMap<>();
        // The request carries the current user's authId and the reply's numeric id as a string.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", String.valueOf(commentlistBeanList.get(commentPosition).getReply().get(position).getId()));
        new DailySummaryCommentModelImpl().deleteComment(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                commentlistBeanList.get(commentPosition).getReply().remove(position);
                // notifyItemRangeChanged rebinds the rows after the removed one so their click and
                // delete closures capture the new, shifted positions; for example, removing index
                // 1 of 4 makes the old index 2 rebind as 1.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, commentlistBeanList.get(commentPosition).getReply().size());
            }

            @Override
            public void onError(String error) {
                // Uses the context captured in onCreateViewHolder to show the error message as a
                // short toast.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
