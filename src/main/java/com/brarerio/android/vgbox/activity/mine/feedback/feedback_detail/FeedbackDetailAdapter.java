/*
 * Shows one feedback thread as a list. Position 0 is the original feedback from adviseDetails, and
 * each later position is one entry of replyList. The screen passes a whole FeedbackDetailResponse
 * to refresh, which stores it and redraws. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then choose the row kind by position and fill it from that shared response. The
 * flg string given at construction only changes how reply backgrounds are tinted. Tapping an image
 * opens a photo browser at that image, and tapping the phone icon dials the contact number.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ImageRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int TYPE_CONTENT = 101;

    public final int TYPE_REPLY = 102;
    /**
     * Null until refresh receives a successful response; every bind reads from it.
     */
    private FeedbackDetailResponse response;
    /**
     * Compared with "00" and "01" in onBindReplyViewHolder, together with each reply's type and
     * readflg.
     */
    private String flg;

    public FeedbackDetailAdapter(String flg) {
        this.flg = flg;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the feedback itself; every other row is a reply.
        return position == 0 ? TYPE_CONTENT : TYPE_REPLY;
    }

    @Override
    public int getItemCount() {
        // With no response yet, or no feedback details, the list stays empty, so no bind ever
        // reads a null response.
        if (response == null || response.adviseDetails == null) {
            return 0;
        } else if (CommonUtil.isListEmpty(response.replyList)) {
            return 1;
        } else {
            // One feedback row plus one row per reply, e.g. 3 replies give 4 rows.
            return 1 + response.replyList.size();
        }
    }

    public FeedbackDetailResponse getResponse() {
        return response;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            onBindContentViewHolder((ContentViewHolder) holder, position);
        } else if (holder instanceof ReplyViewHolder) {
            // Subtracts 1 for the feedback row so the index points into replyList: adapter
            // position 1 is reply 0.
            onBindReplyViewHolder((ReplyViewHolder) holder, position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_detail_content, parent, false));
        } else if (viewType == TYPE_REPLY) {
            return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_detail_reply, parent, false));
        }
        return null;
    }

    public void refresh(FeedbackDetailResponse response) {
        // A null or unsuccessful response is ignored, so the rows already shown stay as they were.
        if (response == null || !response.isSucceed()) {
            return;
        }
        this.response = response;
        notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.imageRecyclerView)
        ImageRecyclerView imageRecyclerView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.imageRecyclerView)
        ImageRecyclerView imageRecyclerView;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_divider)
        View viewDivider;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onBindContentViewHolder(ContentViewHolder holder, int position) {
        FeedbackDetailResponse.AdviseDetails adviseDetails = response.adviseDetails;
        holder.tvName.setText(adviseDetails.name);
        // The phone icon shows only when callflg is "01" and is hidden otherwise.
        holder.ivPhone.setVisibility("01".equals(adviseDetails.callflg) ? View.VISIBLE : View.GONE);
        holder.ivPhone.setOnClickListener(v -> callContactPhone(holder, adviseDetails, v));
        holder.tvTime.setText(TimeUtil.InformationTime(adviseDetails.createtime));
        holder.tvContent.setText(adviseDetails.content);

        // The image grid is set up only while getAdapter() returns null; once the grid has an
        // adapter, later binds of this holder skip this block.
        if (holder.imageRecyclerView.getAdapter() == null) {
            List<String> images = parseImageList(adviseDetails.picurl);
            if (CommonUtil.isListEmpty(images)) {
                holder.imageRecyclerView.setVisibility(View.GONE);
            } else {
                holder.imageRecyclerView.setVisibility(View.VISIBLE);
                holder.imageRecyclerView.setImage(1, images);
                // The listener passes the tapped index on, so the browser opens at that image.
                holder.imageRecyclerView.setListener((position1, content) -> openContentImage(holder, images, position1, content));
            }
        }
    }

    private void onBindReplyViewHolder(ReplyViewHolder holder, int position) {
        FeedbackDetailResponse.ReplyData reply = response.replyList.get(position);
        // Replies of type "01" show a fixed staff name in blue; any other type shows the feedback
        // author's name in dark grey.
        if ("01".equals(reply.type)) {
            holder.tvName.setText("示例客服");
            holder.tvName.setTextColor(Color.parseColor("#1797CE"));
        } else {
            holder.tvName.setText(response.adviseDetails.name);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
        }

        holder.tvContent.setText(reply.content);

        // Reply images are reset on every bind, so a reused holder never keeps the previous
        // reply's pictures.
        List<String> images = parseImageList(reply.picurl);
        if (CommonUtil.isListEmpty(images)) {
            holder.imageRecyclerView.setVisibility(View.GONE);
        } else {
            holder.imageRecyclerView.setVisibility(View.VISIBLE);
            holder.imageRecyclerView.setImage(3, images);
            holder.imageRecyclerView.setListener((position1, content) -> openReplyImage(holder, images, position1, content));
        }

        holder.tvTime.setText(TimeUtil.InformationTime(reply.createtime));

        //对方未读的回复背景色：#FFF4F4，其余：#ffffff
        if ("00".equals(flg) && "01".equals(reply.type) && "00".equals(reply.readflg)) {
            // Both tinted cases need readflg "00". They differ only in pairing flg "00" with reply
            // type "01", or flg "01" with type "00".
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF4F4"));
        } else if ("01".equals(flg) && "00".equals(reply.type) && "00".equals(reply.readflg)) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF4F4"));
        } else {
            // Every other reply is set back to white, which matters because a reused holder may
            // still carry the tint.
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }

        // Hides the divider under the last reply. With n replies getItemCount() is n + 1 and the
        // last reply index is n - 1; for example, 3 replies give a count of 4 and index 2 = 4 - 2.
        if (position == getItemCount() - 2) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder only supplies a Context; the tapped content string is not used.
     */
    private void openContentImage(ContentViewHolder holder, List<String> images, int position1, String content1) {
        toBigImage(holder.itemView.getContext(), position1, images);
    }

    private void openReplyImage(ReplyViewHolder holder, List<String> images, int position1, String content1) {
        toBigImage(holder.itemView.getContext(), position1, images);
    }

    private void callContactPhone(ContentViewHolder holder, FeedbackDetailResponse.AdviseDetails adviseDetails, View v) {
        callPhone(holder.itemView.getContext(), adviseDetails.contphone);
    }

    private void callPhone(Context context, String phone) {
        // An empty or null phone number does nothing instead of dialing.
        if (!TextUtils.isEmpty(phone)) {
            CommonUtil.doCallPhone(phone, context);
        }
    }

    /**
     * Splits a comma-separated URL string into a fixed-size list, e.g. "a.jpg,b.jpg" gives two
     * entries. Null or empty input returns null, which callers check with isListEmpty.
     */
    private List<String> parseImageList(String commImgs) {
        if (!TextUtils.isEmpty(commImgs)) {
            String[] images = commImgs.split(",");
            return Arrays.asList(images);
        } else {
            return null;
        }
    }

    private void showBgColorAnim(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofArgb(v, "backgroundColor", Color.WHITE,
                    Color.parseColor("#FFF4F4"), Color.WHITE, Color.parseColor("#FFF4F4"));
            objectAnimator.setDuration(2000).start();
        }
    }

    private void toBigImage(Context context, int position, List<String> images) {
        // Starts the browser with the start index under "position" and the URLs under "list".
        Intent intent = new Intent(context, PhotoVideoBrowserWithIndicatorActivity.class);
        intent.putExtra("position", position);
        // Copies into an ArrayList because putStringArrayListExtra accepts only that type, while
        // parseImageList returns an Arrays.asList view.
        intent.putStringArrayListExtra("list", new ArrayList<>(images));
        context.startActivity(intent);
    }
}
