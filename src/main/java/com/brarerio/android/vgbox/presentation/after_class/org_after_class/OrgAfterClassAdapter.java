/*
 * Shows a mixed list of after-class entries in a RecyclerView, choosing one of five row layouts
 * per entry from its type and sendflg strings. getItemViewType maps each entry to a view-type
 * constant, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * passes the holder its position, and the holder's refreshData fills the views from dataBeanList.
 * All holders are inner classes that share the adapter's list, the context cached on first
 * creation, and the optional listener that receives row taps.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

/**
 * Typed on the base RecyclerView.ViewHolder because five unrelated holder classes share one
 * adapter; the bind step tells them apart with instanceof.
 */
public class OrgAfterClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to be distinct, and each maps to one layout and one holder class.
     */
    private static final int NEW_NOTICE_BAR_TYPE = 0;
    private static final int NOTICE_SEND_TYPE = 1;
    private static final int NOTICE_RECEIVER_TYPE = 2;
    private static final int QUESTION_TYPE = 3;
    private static final int HOMEWORK_TYPE = 4;

    /**
     * The caller's list, held by reference. Each holder reads entries from it by position, so
     * changes to it appear once the adapter is notified.
     */
    private List<AfterClassListBean.DataBean> dataBeanList;
    /**
     * Null until the first onCreateViewHolder takes it from the parent. Margin conversion, image
     * loading and avatar inflation all use it, which works because RecyclerView creates a holder
     * before binding it.
     */
    private Context context;

    /**
     * Optional; when it is null at bind time, the bind step sets no click handler on the row.
     */
    private OnClickListener listener;

    public OrgAfterClassAdapter(List<AfterClassListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list-indexing methods are never asked for a
        // position.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Checks run in order and use TextUtils.equals, which accepts null. Type "10" gives the
        // bar, and type "00" splits on sendflg "00" (send) or "01" (receive). Types "01" and "02"
        // give question and homework. Anything else falls back to the sent-notice row, including
        // type "00" with another sendflg or a null type.
        if (TextUtils.equals(dataBeanList.get(position).type, "10"))//最新提醒
            return NEW_NOTICE_BAR_TYPE;
        else if (TextUtils.equals(dataBeanList.get(position).type, "00") &&
                TextUtils.equals(dataBeanList.get(position).sendflg, "00"))//通知--发送
            return NOTICE_SEND_TYPE;
        else if (TextUtils.equals(dataBeanList.get(position).type, "00") &&
                TextUtils.equals(dataBeanList.get(position).sendflg, "01"))//通知--接收
            return NOTICE_RECEIVER_TYPE;
        else if (TextUtils.equals(dataBeanList.get(position).type, "01"))//精准题
            return QUESTION_TYPE;
        else if (TextUtils.equals(dataBeanList.get(position).type, "02"))//作业
            return HOMEWORK_TYPE;
        else return NOTICE_SEND_TYPE;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Kept in a local because the margin step after the dispatch applies to every row except
        // the bar.
        boolean isNewNoticeBar = holder instanceof NewNoticeBarViewHolder;
        if (isNewNoticeBar) {
            // Each holder is passed to its own refreshData, so inside refreshData the holder
            // argument and this are the same object.
            NewNoticeBarViewHolder newNoticeBarViewHolder = (NewNoticeBarViewHolder) holder;
            newNoticeBarViewHolder.refreshData(newNoticeBarViewHolder, position);
        } else if (holder instanceof NoticeSendViewHolder) {
            NoticeSendViewHolder noticeSendViewHolder = (NoticeSendViewHolder) holder;
            noticeSendViewHolder.refreshData(noticeSendViewHolder, position);
        } else if (holder instanceof NoticeReceiverViewHolder) {
            NoticeReceiverViewHolder noticeReceiverViewHolder = (NoticeReceiverViewHolder) holder;
            noticeReceiverViewHolder.refreshData(noticeReceiverViewHolder, position);
        } else if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            questionViewHolder.refreshData(questionViewHolder, position);
        } else if (holder instanceof HomeworkViewHolder) {
            HomeworkViewHolder homeworkViewHolder = (HomeworkViewHolder) holder;
            homeworkViewHolder.refreshData(homeworkViewHolder, position);
        }
        // Margins are rewritten on every bind because holders are recycled: a row first bound at
        // position 0 and later rebound at 5 must lose its 8dp top margin. Position 0 gets 8dp top
        // and 8dp bottom; any other position gets 0 top and 8dp bottom.
        if (!isNewNoticeBar) {
            // The cast holds because inflating with the RecyclerView as parent yields
            // RecyclerView.LayoutParams, which extends MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.topMargin = ViewUtils.dp2px(context,position==0?8f:0f);
            layoutParams.bottomMargin = ViewUtils.dp2px(context,8f);
            // Setting the params again requests a layout pass, so the changed margins take effect.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept; later calls reuse it.
        if (context == null) {
            context = parent.getContext();
        }
        // Each view type inflates its own layout with attachToRoot false, since RecyclerView
        // attaches the row itself.
        if (viewType == NEW_NOTICE_BAR_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_new_notice_bar_after_class, parent, false);
            return new NewNoticeBarViewHolder(view);
        } else if (viewType == NOTICE_SEND_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_org_notice_after_class, parent, false);
            return new NoticeSendViewHolder(view);
        } else if (viewType == NOTICE_RECEIVER_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_notice_after_class, parent, false);
            return new NoticeReceiverViewHolder(view);
        } else if (viewType == QUESTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_org_question_after_class, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == HOMEWORK_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_org_homework_after_class, parent, false);
            return new HomeworkViewHolder(view);
        }
        // Reached only for a viewType outside 0 to 4, which getItemViewType never returns.
        return null;
    }

    /**
     * Header-style row showing a notice count; onBindViewHolder leaves its margins untouched.
     */
    class NewNoticeBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notice_count)
        TextView mTvNoticeCount;

        public NewNoticeBarViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView and throws if a required
            // id is missing, so the fields are set once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(NewNoticeBarViewHolder holder, final int position) {
            // Counts above 99 are capped in the text: 150 shows "99+", 99 shows "99", and 0 shows
            // "0".
            holder.mTvNoticeCount.setText(((dataBeanList.get(position).mTopNoticeNum > 99) ? "99+" : String.valueOf(dataBeanList.get(position).mTopNoticeNum)));
            // The handler is attached only if a listener exists at bind time; a listener set later
            // reaches rows that are already bound only after they are bound again.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNewNoticeBarClick();
                    }
                });
            }
        }
    }

    /**
     * Row for a notice whose sendflg is "00", and also for any entry whose type matches no other
     * case.
     */
    class NoticeSendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notice_title)
        TextView mTvNoticeTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.image_view)
        RoundCornerImageView mImageView;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_send_read)
        TextView mTvSendRead;

        public NoticeSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(NoticeSendViewHolder holder, final int position) {
            AfterClassListBean.DataBean info = dataBeanList.get(position);
            holder.mTvNoticeTitle.setText(info.title);
            // content holds ContentBean JSON. Gson returns null for null or empty input, and then
            // the content text is cleared and the image hidden.
            ContentBean contentBean = new Gson().fromJson(info.content, new TypeToken<ContentBean>() {
            }.getType());
            if (contentBean != null) {
                holder.mTvContent.setText(TextUtils.isEmpty(contentBean.textContent) ? "" : contentBean.textContent);
                holder.mImageView.setVisibility(TextUtils.isEmpty(contentBean.imageUrl) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(contentBean.imageUrl)) {
                    // imageUrl may list several comma-separated URLs, and only the first is
                    // loaded; for example, "a.jpg,b.jpg" loads a.jpg.
                    String[] strings = contentBean.imageUrl.split(",");
                    PicassoUtil.showImage(context, strings[0], holder.mImageView);
                }
            } else {
                holder.mTvContent.setText("");
                holder.mImageView.setVisibility(View.GONE);
            }
            // The example label follows the boolean isExampleFlg here and in homework rows, while
            // question rows decide it from orgid being "-1".
            holder.mIvExampleLabel.setVisibility(info.isExampleFlg ? View.VISIBLE : View.GONE);

            holder.mTvTeacher.setText(info.name);
            holder.mTvTime.setText(TimeUtil.InformationTime(info.createtime));
            // For example, tonum 30 and readnum 12 give "发送30人·已读12人".
            holder.mTvSendRead.setText("发送" + info.tonum + "人·已读" + info.readnum + "人");
            if (listener != null) {
                // position is captured at bind time, so the callback reports the index the row had
                // when it was last bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onNoticeItemClick(position);
                    }
                });
                // Taps on the image are forwarded to the row's own handler, so they also reach
                // onNoticeItemClick with the same position.
                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.itemView.performClick();
                    }
                });
            }
        }
    }

    /**
     * Row for a notice with type "00" and sendflg "01".
     */
    class NoticeReceiverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_head_portrait)
        LinearLayout mLlHeadPortrait;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        public NoticeReceiverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(NoticeReceiverViewHolder holder, final int position) {
            AfterClassListBean.DataBean info = dataBeanList.get(position);
            // readflg "00" marks the entry as unread, showing the red dot and a bold title. Any
            // other value, null included, hides the dot and uses the normal face.
            holder.mViewRedPoint.setVisibility(TextUtils.equals(info.readflg, "00") ? View.VISIBLE : View.GONE);
            holder.mTvTitle.setTypeface(Typeface.defaultFromStyle(TextUtils.equals(info.readflg, "00") ? Typeface.BOLD : Typeface.NORMAL));
            holder.mTvTitle.setText(info.title);
            // Empty content skips Gson and uses a fresh ContentBean, so the text falls back to an
            // empty string; non-empty content is parsed as ContentBean JSON.
            ContentBean contentBean = !TextUtils.isEmpty(info.content) ?
                    new Gson().fromJson(info.content, new TypeToken<ContentBean>() {
                    }.getType())
                    : new ContentBean();
            holder.mTvContent.setText(TextUtils.isEmpty(contentBean.textContent) ? "" : contentBean.textContent);

            // Avatars left from an earlier binding of this recycled row are removed before new
            // ones are added.
            holder.mLlHeadPortrait.removeAllViews();
            if (!TextUtils.isEmpty(info.picurl)) {
                String[] strings = info.picurl.split(",");
                // Adds one avatar view per comma-separated URL, so picurl "u1,u2,u3" adds three
                // heads in that order.
                for (int i = 0; i < strings.length; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.list_item_iv_head, null);
                    CircleImageView headView = (CircleImageView) view.findViewById(R.id.iv_head);
                    PicassoUtil.showImage(context, strings[i], headView);
                    holder.mLlHeadPortrait.addView(view);
                }
            }
            holder.mTvTeacher.setText(info.name);
            holder.mTvTime.setText(TimeUtil.InformationTime(info.createtime));
            holder.mTvOrgName.setText(info.oname);
            // Unlike sent notices, only the whole row is clickable here; both notice kinds report
            // through onNoticeItemClick.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onNoticeItemClick(position);
                    }
                });
            }
        }

    }

    /**
     * Row for entries of type "01".
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qb_title)
        TextView mTvQbTitle;
        @BindView(R.id.tv_question_num)
        TextView mTvQuestionNum;
        @BindView(R.id.image_view)
        RoundCornerImageView mImageView;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_browse_note)
        TextView mTvBrowseNote;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(QuestionViewHolder holder, final int position) {
            AfterClassListBean.DataBean info = dataBeanList.get(position);
            holder.mIvExampleLabel.setVisibility(TextUtils.equals(info.orgid, "-1") ? View.VISIBLE : View.GONE);
            holder.mTvQbTitle.setText(info.title);
            // Text is built around the raw counts: questions 12 gives "共12题", and the time line
            // gets "更新" appended. With hitcnt 120 and evacnt 5, the browse line reads "浏览120·评论5".
            holder.mTvQuestionNum.setText("共" + info.questions + "题");
            holder.mTvTeacher.setText(info.name);
            holder.mTvTime.setText(TimeUtil.InformationTime(info.createtime) + "更新");
            holder.mTvTeacher.setText(info.name);
            holder.mTvBrowseNote.setText("浏览" + info.hitcnt + "·评论" + info.evacnt);
            // Picks the first non-empty entry of the comma-separated picurl: ",b.jpg,c.jpg" splits
            // to "", "b.jpg", "c.jpg" and yields b.jpg. If picurl is empty or has only empty
            // entries, imgUrl stays "" and the image is hidden.
            String imgUrl = "";
            if (!TextUtils.isEmpty(info.picurl)) {
                String[] woker = info.picurl.split(",");
                for (int i = 0; i < woker.length; i++) {
                    if (!TextUtils.isEmpty(woker[i])) {
                        imgUrl = woker[i];
                        break;
                    }
                }
            }
            holder.mImageView.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
            // showImage runs even when imgUrl is empty; the image view is already hidden in that
            // case.
            PicassoUtil.showImage(context, imgUrl, holder.mImageView);
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onQbItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row for entries of type "02".
     */
    class HomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_homework_title)
        TextView mTvHomeworkTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.image_view)
        RoundCornerImageView mImageView;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_homework_type)
        TextView mTvHomeworkType;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_send_read)
        TextView mTvSendRead;
        @BindView(R.id.view_divider_2)
        View mViewDivider2;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.ll_read_reply)
        LinearLayout mLlReadReply;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(HomeworkViewHolder holder, final int position) {
            AfterClassListBean.DataBean info = dataBeanList.get(position);
            holder.mIvExampleLabel.setVisibility(info.isExampleFlg ? View.VISIBLE : View.GONE);
            // Here content is shown as plain text rather than parsed as JSON as in notice rows. An
            // empty title or content falls back to fixed placeholder strings.
            holder.mTvHomeworkTitle.setText(TextUtils.isEmpty(info.title) ? "暂无标题" : info.title);
            holder.mTvContent.setText(TextUtils.isEmpty(info.content) ? "点击查看详情" : info.content);

            // Uses the same first-non-empty-URL choice as question rows.
            String imgUrl = "";
            if (!TextUtils.isEmpty(info.picurl)) {
                String[] woker = info.picurl.split(",");
                for (int i = 0; i < woker.length; i++) {
                    if (!TextUtils.isEmpty(woker[i])) {
                        imgUrl = woker[i];
                        break;
                    }
                }
            }
            holder.mImageView.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
            PicassoUtil.showImage(context, imgUrl, holder.mImageView);

            holder.mTvTeacher.setText(info.name);
            holder.mTvTime.setText(TimeUtil.InformationTime(info.createtime));
            holder.mTvSendRead.setText("发送" + info.tonum + "人·已读" + info.readnum + "人");
            // The divider and reply count appear only when replycnt is above 0: 3 shows "3回复",
            // while 0 hides both even though the text is still set to "0回复".
            holder.mViewDivider2.setVisibility(info.replycnt > 0 ? View.VISIBLE : View.GONE);
            holder.mTvReply.setVisibility(info.replycnt > 0 ? View.VISIBLE : View.GONE);
            holder.mTvReply.setText(info.replycnt + "回复");
            // Only the whole row gets a handler, and it reports the bind-time position to
            // onHomeworkItemClick.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onHomeworkItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row-tap callbacks, set through setOnClickListener. Sent and received notice rows share
     * onNoticeItemClick, and each position argument is the adapter position captured when the row
     * was bound.
     */
    public interface OnClickListener {
        void onNewNoticeBarClick();

        void onNoticeItemClick(int position);

        void onQbItemClick(int position);

        void onHomeworkItemClick(int position);

        void onHomeworkReadReplyItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null stops later binds from attaching new click
     * handlers.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
