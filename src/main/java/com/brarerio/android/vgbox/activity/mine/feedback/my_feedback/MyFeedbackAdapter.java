package com.brarerio.android.vgbox.activity.mine.feedback.my_feedback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail.FeedbackDetailActivity;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.MyFeedbackResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ImageRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds every page loaded so far in one list. pagerBean is the pager of the most recent accepted
 * page.
 */
public class MyFeedbackAdapter extends RecyclerView.Adapter<MyFeedbackAdapter.ViewHolder> {

    private final List<MyFeedbackResponse.Data> list = new ArrayList<>();
    private ListResponseData.PagerBean pagerBean;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_receive_reply)
        LinearLayout llReceiveReply;
        @BindView(R.id.tv_receive_reply_num)
        TextView tvReceiveReplyNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.imageRecyclerView)
        ImageRecyclerView imageRecyclerView;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns 0 until a page with a positive currentPage has been accepted.
     */
    public int getCurPage() {
        int curPage = 0;
        if (pagerBean != null && pagerBean.currentPage > 0) {
            curPage = pagerBean.currentPage;
        }
        return curPage;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live backing list, so changes made by a caller show after a notify.
     */
    public List<MyFeedbackResponse.Data> getListData() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_my_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyFeedbackResponse.Data data = list.get(position);
        if (data.newReplyCnt > 0) {
            holder.llReceiveReply.setVisibility(View.VISIBLE);
            holder.tvReceiveReplyNum.setText(String.valueOf(data.newReplyCnt));
        } else {
            holder.llReceiveReply.setVisibility(View.GONE);

        }
        holder.tvContent.setText(data.content);

        // picurl is comma-separated. For example, "a.jpg,b.jpg" gives two images, and null or
        // empty gives none.
        List<String> image = parseImageList(data.picurl);
        if (CommonUtil.isListEmpty(image)) {
            holder.imageRecyclerView.setVisibility(View.GONE);
        } else {
            // Shows at most three images per row.
            int maxImageCount = 3;
            holder.imageRecyclerView.setMaxCount(maxImageCount);
            holder.imageRecyclerView.setImage(maxImageCount, image);
            holder.imageRecyclerView.setVisibility(View.VISIBLE);
        }

        holder.tvTime.setText(TimeUtil.InformationTime(data.createtime));

        // The listener is set on every bind, and the position is read only at click time.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));

        holder.imageRecyclerView.setOnTouchListener((v, event) -> {
            // A tap that ends on the image grid also clicks the row, so it opens the detail
            // screen. Returning false still lets the grid handle the touch.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewHolder h = holder;
                h.itemView.performClick();
            }
            return false;
        });
    }

    private List<String> parseImageList(String list) {
        if (!TextUtils.isEmpty(list)) {
            return Arrays.asList(list.split(","));
        }
        return null;
    }

    private void onItemClick(ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        MyFeedbackResponse.Data data = list.get(position);
        // The last argument tells the detail screen whether this entry has new replies.
        FeedbackDetailActivity.start(holder.itemView.getContext(), data.adviseid, "00", data.newReplyCnt > 0);
    }

    public void refresh(MyFeedbackResponse data) {
        // Failed or pager-less responses leave the list and pagerBean unchanged.
        if (data == null || data.pager == null || !data.isSucceed()) {
            return;
        }
        this.pagerBean = data.pager;
        // Page 1 replaces the list and other pages are appended as is, so receiving the same page
        // twice adds duplicate rows.
        if (data.pager.currentPage == 1) {
            list.clear();
        }
        if (!CommonUtil.isListEmpty(data.data)) {
            list.addAll(data.data);
        }
        notifyDataSetChanged();
    }
}
