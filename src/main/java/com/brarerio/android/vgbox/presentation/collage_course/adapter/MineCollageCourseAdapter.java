/*
 * Lists group-buy course entries in a RecyclerView, one row per MineCollageCoursesBean.DataBean.
 * onCreateViewHolder inflates the row, and the holder fills its view and color fields through
 * ButterKnife. onBindViewHolder fills each row from its bean: update time, a status label chosen
 * from the group, cancel and group-price codes, poster, a title with a highlighted group-size
 * prefix, prices, publisher, organization and publish time. An OnItemClickListener, if set before
 * rows are bound, receives taps.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

import java.util.List;

public class MineCollageCourseAdapter extends RecyclerView.Adapter<MineCollageCourseAdapter.MineCollageCourseAdapterHolder> {

    private LayoutInflater mInflater;

    private List<MineCollageCoursesBean.DataBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public MineCollageCourseAdapter(Context context, List<MineCollageCoursesBean.DataBean> listData) {
        mInflater = LayoutInflater.from(context);
        this.mDataList = listData;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MineCollageCourseAdapterHolder holder, final int position) {
        MineCollageCoursesBean.DataBean dataBean = mDataList.get(position);
        // An empty update time sets an empty string explicitly so a recycled row does not keep the
        // previous item's time.
        if (!StringUtils.isEmptyString(dataBean.getUpdatetime())) {
            holder.mTvGroupTime.setText(dataBean.getUpdatetime());
        } else {
            holder.mTvGroupTime.setText("");
        }

        // Branches are tested top to bottom and the first match wins, so their order matters. With
        // groupstatus "01", givegroupprice "01" and cancelflg "00", the third branch sets the
        // group-price label and the in-progress branch below is never reached. TextUtils.equals
        // treats null as unequal to any code, so null fields simply fail those tests.
        if (TextUtils.equals("00", dataBean.getGroupstatus()) && TextUtils.equals("00", dataBean.getCancelflg())) {
            holder.mTvGroupStatus.setText("拼团成功");
            holder.mTvGroupStatus.setTextColor(holder.greenColor);
        } else if (TextUtils.equals("07", dataBean.getGroupstatus()) && TextUtils.equals("00", dataBean.getCancelflg())) {
            holder.mTvGroupStatus.setText("单独购买");
            holder.mTvGroupStatus.setTextColor(holder.blueColor);
        } else if (TextUtils.equals("01", dataBean.getGivegroupprice())) {
            holder.mTvGroupStatus.setText("已给予拼团价待遇");
            holder.mTvGroupStatus.setTextColor(holder.greenColor);
        } else if (TextUtils.equals("01", dataBean.getGroupstatus()) && TextUtils.equals("00", dataBean.getCancelflg())) {
            holder.mTvGroupStatus.setText("拼团中");
            holder.mTvGroupStatus.setTextColor(holder.yellowColor);
        } else if (!TextUtils.equals("00", dataBean.getGroupstatus()) && !TextUtils.equals("01", dataBean.getGroupstatus()) && !TextUtils.equals("07", dataBean.getGroupstatus())
                && TextUtils.equals("00", dataBean.getCancelflg()) && TextUtils.equals("00", dataBean.getGivegroupprice())) {
            holder.mTvGroupStatus.setText("未成团");
            holder.mTvGroupStatus.setTextColor(holder.redColor);
        } else if (TextUtils.equals("02", dataBean.getCancelflg())) {
            holder.mTvGroupStatus.setText("已取消");
            holder.mTvGroupStatus.setTextColor(holder.redColor);
        } else if ((!TextUtils.equals("00", dataBean.getGroupstatus()) && !TextUtils.equals("01", dataBean.getGroupstatus()) && !TextUtils.equals("07", dataBean.getGroupstatus()) && TextUtils.equals("01", dataBean.getCancelflg()))
                || (TextUtils.equals("07", dataBean.getGroupstatus()) && TextUtils.equals("01", dataBean.getCancelflg()))
                || (TextUtils.equals("00", dataBean.getGroupstatus()) && TextUtils.equals("01", dataBean.getCancelflg()))) {
            // The refunded label needs cancelflg "01" together with groupstatus "00", "07", or any
            // code other than "01".
            holder.mTvGroupStatus.setText("已退款");
            holder.mTvGroupStatus.setTextColor(holder.redColor);
        } else {
            // Fallback for combinations none of the tests cover, such as groupstatus "01" with
            // cancelflg "01".
            holder.mTvGroupStatus.setText("未成团");
            holder.mTvGroupStatus.setTextColor(holder.redColor);
        }

        PicassoUtil.showImageWithDefault(mContext, dataBean.getPicurl(), holder.mIvPoster, R.mipmap.pre_default_image);

        String str = dataBean.getStudentnum() + "人团 " + dataBean.getTitle();
        SpannableString span = new SpannableString(str);
        int backgroundColor = Color.parseColor("#FF9700");
        int strokeColor = Color.parseColor("#FF9700");
        RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(backgroundColor, strokeColor, 2);

        // The span covers the count digits plus the two suffix characters and stops before the
        // space. A count of 12 gives 2 + 2 = 4, so characters 0 to 3 get the rounded orange
        // background.
        span.setSpan(colorSpan, 0, (dataBean.getStudentnum() + "").length() + "人团".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTvCourseTitleGroupSize.setText(span);
        // Capped at two lines with a trailing ellipsis.
        holder.mTvCourseTitleGroupSize.setMaxLines(2);
        holder.mTvCourseTitleGroupSize.setEllipsize(TextUtils.TruncateAt.END);

        holder.mTvBenefitPrice.setText("¥" + dataBean.getMoney());
        // An original price of 0 or less hides the line; otherwise the whole text, label included,
        // is struck through.
        if (dataBean.getOrig() > 0) {
            holder.mTvOriginPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("原价：¥" + dataBean.getOrig());
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0,
                    spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTvOriginPrice.setText(spannableString);
        } else {
            holder.mTvOriginPrice.setVisibility(View.GONE);
        }

        // The nickname is shown only when hideflg is "00"; any other value, null included, hides
        // it.
        if (TextUtils.equals("00", dataBean.getHideflg())) {
            holder.mTvPublisher.setVisibility(View.VISIBLE);
            holder.mTvPublisher.setText(dataBean.getNickname());
        } else {
            holder.mTvPublisher.setVisibility(View.GONE);
        }

        holder.mTvOrgName.setText(dataBean.getOname());
        // An empty publish time gets a placeholder instead of being passed to
        // TimeUtil.InformationTime.
        if (!StringUtils.isEmptyString(dataBean.getPublishtime())) {
            holder.mTvCreateTime.setText(TimeUtil.InformationTime(dataBean.getPublishtime()));
        } else {
            holder.mTvCreateTime.setText("暂无发布时间");
        }

        // A listener is attached only if one was set before this row was bound. The reported
        // position is the one captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public MineCollageCourseAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MineCollageCourseAdapterHolder(mInflater.inflate(R.layout.item_mine_collage_course, parent, false));
    }

    class MineCollageCourseAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_time)
        TextView mTvGroupTime;
        @BindView(R.id.tv_group_status)
        TextView mTvGroupStatus;
        @BindView(R.id.iv_poster)
        ImageView mIvPoster;
        @BindView(R.id.tv_course_title_group_size)
        TextView mTvCourseTitleGroupSize;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.tv_benefit_price)
        TextView mTvBenefitPrice;
        @BindView(R.id.tv_publisher)
        TextView mTvPublisher;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindColor(R.color.weilai_color_1aac19)
        int greenColor;
        @BindColor(R.color.holo_orange_score)
        int yellowColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;
        @BindColor(R.color.weilai_color_003)
        int blueColor;

        public MineCollageCourseAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView and @BindColor fields from itemView before onBindViewHolder
            // reads them.
            ButterKnife.bind(MineCollageCourseAdapterHolder.this, itemView);
        }
    }

    /**
     * Receives the tapped row view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
