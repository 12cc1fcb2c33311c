/*
 * Shows follow-up records in a RecyclerView, one row per
 * EnrollMangeCommunicationRecordBean.ListBean, with a marker and connector line per row.
 * onCreateViewHolder inflates the row and keeps the parent's Context on first use, which
 * onBindViewHolder and addFollowMethod later reuse for inflating method chips and loading images;
 * each holder's fields are filled by ButterKnife as it is built. onBindViewHolder rewrites or
 * hides the views of each section in every branch, since holders are recycled and would otherwise
 * keep content from an earlier row. Image taps are passed with the row position to the
 * OnClickListener set through setOnClickListener; taps on the text call setShowAll on that row's
 * text view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollMangeCommunicationRecordBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.AllocateFillRecordCommitBean;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class FollowUpRecordAdapter extends RecyclerView.Adapter<FollowUpRecordAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder; binding always follows creation of a holder, so
     * onBindViewHolder and addFollowMethod see it set.
     */
    private Context context;

    /**
     * Stored as given rather than copied; getItemCount treats null as empty, so no bind is asked
     * for in that case.
     */
    private List<EnrollMangeCommunicationRecordBean.ListBean> dataBeanList;

    /**
     * Optional; while null, image taps are ignored.
     */
    private OnClickListener listener;

    public FollowUpRecordAdapter(List<EnrollMangeCommunicationRecordBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_follow_up_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        EnrollMangeCommunicationRecordBean.ListBean dataBean = dataBeanList.get(position);
        // Only the first row's marker is selected; with three rows, position 0 is selected and
        // positions 1 and 2 are not.
        holder.ivLittleCircle.setSelected(position == 0);
        // The connector line is hidden only on the last row; with three rows, position 2 hides it
        // and positions 0 and 1 show it.
        holder.viewLine.setVisibility(position == dataBeanList.size() - 1 ? View.GONE : View.VISIBLE);
        // The operator shown prefers the creator name, then the follower name; the separator
        // viewLine1 is visible only when one of them is shown.
        if (!TextUtils.isEmpty(dataBean.getCreatename())) {
            holder.viewLine1.setVisibility(View.VISIBLE);
            holder.tvOperator.setText(dataBean.getCreatename());
        } else if (!TextUtils.isEmpty(dataBean.getFollowname())) {
            holder.viewLine1.setVisibility(View.VISIBLE);
            holder.tvOperator.setText(dataBean.getFollowname());
        } else {
            holder.viewLine1.setVisibility(View.GONE);
            holder.tvOperator.setText("");
        }
        holder.tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
        holder.tvCommunity.setVisibility(View.GONE);
        //跟进方式
        if (!TextUtils.isEmpty(dataBean.getFollowmode())) {
            holder.llFollowMethod.setVisibility(View.VISIBLE);
            // Chips left from a recycled row are removed first, otherwise every rebind would
            // append another set.
            holder.llFollowMethod.removeAllViews();
            // Follow modes arrive as one comma-separated string, one chip per item: "A,B" gives
            // two chips, "A," gives one because split drops trailing empty items, and "A,,B" gives
            // three with an empty middle chip.
            String[] methods = dataBean.getFollowmode().split(",");
            for (int i = 0; i < methods.length; i++) {
                addFollowMethod(holder.llFollowMethod, methods[i]);
            }
        } else {
            holder.llFollowMethod.setVisibility(View.GONE);
            holder.llFollowMethod.removeAllViews();
        }
        //内容
        holder.tvComeFromAllocate.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            // The content field holds JSON that is parsed into
            // AllocateFillRecordCommitBean.ContentBean on every bind; Gson throws a
            // JsonSyntaxException for malformed JSON.
            AllocateFillRecordCommitBean.ContentBean contentBean = new Gson().fromJson(dataBean.getContent(), new TypeToken<AllocateFillRecordCommitBean.ContentBean>() {
            }.getType());
            if (!TextUtils.isEmpty(contentBean.getTextContent())) {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setTextContent(contentBean.getTextContent(), 3);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(contentBean.getImageUrl())) {
                // Image URLs are comma-separated and only the first is loaded; the count label
                // shows only for more than one, so "a,b,c" loads a and shows 3, while "a" loads a
                // and hides the count.
                String[] urls = contentBean.getImageUrl().split(",");
                PicassoUtil.showImage(context, urls[0], holder.ivImage);
                holder.tvImgCount.setText(String.valueOf(urls.length));
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.tvImgCount.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.ivImage.setVisibility(View.GONE);
                holder.tvImgCount.setVisibility(View.GONE);
            }
        } else {
            holder.tvContent.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.GONE);
            holder.tvImgCount.setVisibility(View.GONE);
        }
        //tips
        if (!TextUtils.isEmpty(dataBean.getTips()) && !TextUtils.equals(dataBean.getTips(), "定时跟进提醒") && !(dataBean.getTips().contains("分配") || dataBean.getTips().contains("转让"))) {
            // Tips appear here only when non-empty, not equal to the fixed
            // scheduled-follow-up-reminder text, and free of the words for allocation and
            // transfer; tips containing either word go to tvComeFromAllocate below instead.
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(dataBean.getTips());
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }
        // Allocation is checked before transfer, so tips containing both words are cut at the
        // allocation keyword; the text shown starts at that keyword's first occurrence, so "X分配给Y"
        // becomes "分配给Y".
        if (!TextUtils.isEmpty(dataBean.getTips()) && dataBean.getTips().contains("分配")) {
            holder.tvComeFromAllocate.setVisibility(View.VISIBLE);
            // substring up to length() keeps everything from the keyword to the end, the same as
            // substring with a single start index.
            String allocateTips = dataBean.getTips().substring(dataBean.getTips().indexOf("分配"), dataBean.getTips().length());
            holder.tvComeFromAllocate.setText(allocateTips);
        } else if (!TextUtils.isEmpty(dataBean.getTips()) && dataBean.getTips().contains("转让")) {
            holder.tvComeFromAllocate.setVisibility(View.VISIBLE);
            String allocateTips = dataBean.getTips().substring(dataBean.getTips().indexOf("转让"), dataBean.getTips().length());
            holder.tvComeFromAllocate.setText(allocateTips);
        } else {
            holder.tvComeFromAllocate.setVisibility(View.GONE);
        }
        //跟进时间
        if (!TextUtils.isEmpty(dataBean.getFollowtime())) {
            holder.llFollowTime.setVisibility(View.VISIBLE);
            // The follow time is shown as received, with no reformatting.
            holder.tvFollowTime.setText(dataBean.getFollowtime());
        } else {
            holder.llFollowTime.setVisibility(View.GONE);
        }
        //报名日期，试听时间 先判断报名时间 有报名时间就取报名时间，如果没有则取试听时间
        if (!TextUtils.isEmpty(dataBean.getSignuptime())) {
            // A sign-up date wins over a trial time; the hint label is switched along with the
            // value so the label always matches the value shown.
            holder.llSignUpTime.setVisibility(View.VISIBLE);
            holder.tvSignUpTimeHint.setText("报名日期：");
            holder.tvSignUpTime.setText(dataBean.getSignuptime());
        } else if (!TextUtils.isEmpty(dataBean.getTrytime())) {
            holder.llSignUpTime.setVisibility(View.VISIBLE);
            holder.tvSignUpTimeHint.setText("试听时间：");
            // Only the trial time is reformatted, from the yyyy-MM-dd pattern to the yyyy年MM月dd日
            // pattern; the sign-up date above is shown as received.
            holder.tvSignUpTime.setText(TimeUtil.changeTimePattern(dataBean.getTrytime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
        } else {
            holder.llSignUpTime.setVisibility(View.GONE);
        }
        //报名课程或者试听课程，报名优先试听
        if (!TextUtils.isEmpty(dataBean.getSignupclaname())) {
            // As with the dates, a sign-up course wins over a trial course and the hint label
            // changes with it.
            holder.llSignUpCourse.setVisibility(View.VISIBLE);
            holder.tvSignUpCourseHint.setText("报名课程：");
            holder.tvSignUpCourse.setText(dataBean.getSignupclaname());
        } else if (!TextUtils.isEmpty(dataBean.getTryclaname())) {
            holder.llSignUpCourse.setVisibility(View.VISIBLE);
            holder.tvSignUpCourseHint.setText("试听课程：");
            holder.tvSignUpCourse.setText(dataBean.getTryclaname());
        } else {
            holder.llSignUpCourse.setVisibility(View.GONE);
        }
        //报名缴费金额
        holder.llSignUpMoney.setVisibility(dataBean.getSignupmoney() == 0 ? View.GONE : View.VISIBLE);
        holder.tvSignUpMoney.setText("\uffe5" + dataBean.getSignupmoney());

        // A new listener replaces the previous one on each bind and reports the position captured
        // at that bind.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImgClick(v, position);
                }
            }
        });

        // Each tap calls setShowAll on this row's ShowAllTextView.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvContent.setShowAll();
            }
        });
    }

    /**
     * Inflates one chip with no parent, so layout_ attributes on the chip's root are not applied;
     * its text_view receives the method string and the chip is appended after any chips already in
     * layout.
     */
    private void addFollowMethod(LinearLayout layout, String method) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enroll_manage_follow_method, null);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(method);
        layout.addView(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Replaces any earlier listener; passing null stops image-tap callbacks.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on a row's image, given the tapped view and the row position.
     */
    public interface OnClickListener {
        void onImgClick(View v, int position);
    }

    /**
     * Fields are package-private so the matching binding class can assign them; ButterKnife.bind
     * in the constructor fills them all when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_little_circle)
        ImageView ivLittleCircle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_operator)
        TextView tvOperator;
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_community)
        TextView tvCommunity;
        @BindView(R.id.ll_follow_method)
        LinearLayout llFollowMethod;
        @BindView(R.id.tv_come_from_allocate)
        TextView tvComeFromAllocate;
        @BindView(R.id.tv_follow_time)
        TextView tvFollowTime;
        @BindView(R.id.ll_follow_time)
        LinearLayout llFollowTime;
        @BindView(R.id.tv_sign_up_time_hint)
        TextView tvSignUpTimeHint;
        @BindView(R.id.tv_sign_up_time)
        TextView tvSignUpTime;
        @BindView(R.id.ll_sign_up_time)
        LinearLayout llSignUpTime;
        @BindView(R.id.tv_sign_up_course_hint)
        TextView tvSignUpCourseHint;
        @BindView(R.id.tv_sign_up_course)
        TextView tvSignUpCourse;
        @BindView(R.id.ll_sign_up_course)
        LinearLayout llSignUpCourse;
        @BindView(R.id.tv_sign_up_money_hint)
        TextView tvSignUpMoneyHint;
        @BindView(R.id.tv_sign_up_money)
        TextView tvSignUpMoney;
        @BindView(R.id.ll_sign_up_money)
        LinearLayout llSignUpMoney;
        @BindView(R.id.tv_content)
        ShowAllTextView tvContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_img_count)
        TextView tvImgCount;
        @BindView(R.id.rl_all_content)
        RelativeLayout rlAllContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
