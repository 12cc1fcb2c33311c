/*
 * Fills item_collage_exist rows from CollageBean entries, each with a name, phone, picture URL and
 * a remaining count (overplus), plus a progress bar. The owner configures it through the two
 * constructor flags and through setters for group size, organisation id, progress visibility and
 * click listener. onCreateViewHolder and onBindViewHolder read these values, so a setter only
 * affects holders created or bound after it runs. Each row shows either the join text or the
 * detail text, chosen by whether places remain and by the detail flag. Clicks are reported back
 * with the row's layout position.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.ProgressView;

import java.util.List;

/**
 * 描述：可拼课列表
 */
public class CollageExistAdapter extends RecyclerView.Adapter<CollageExistAdapter.ViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.CollageBean> list;
    /**
     * Full group size, set by setGroupSize. It is the divisor of the progress percentage, so it
     * should be set to a positive value before rows are bound.
     */
    private int mSize;
    private String mOrgId;
    private boolean mShowDetailFlag;//是否查看详情
    /**
     * Starts as true, so the progress bar shows unless setShowProgressFlag(false) is called.
     */
    private boolean showProgressFlag = true;
    private boolean myCourseFlag;//是否从我的课程打开

    public void setGroupSize(int size) {
        this.mSize = size;
    }

    public interface OnItemClickListener {
        void onAttendClick(View view, int position);
        void onShowDetailClick(View view, int position);
        void onCallPhoneClick(View view, String phoneNumber);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOrgId(String orgId) {
        mOrgId = orgId;
    }

    public void setShowProgressFlag(boolean showProgressFlag) {
        this.showProgressFlag = showProgressFlag;
    }

    public CollageExistAdapter(Context context, List<InformationBean.DataBean.CollageBean> list, boolean mShowDetailFlag, boolean myCourseFlag) {
        this.context = context;
        this.list = list;
        this.mShowDetailFlag = mShowDetailFlag;
        this.myCourseFlag = myCourseFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collage_exist, parent, false));
        // The join and detail listeners are attached only here, so a listener set after a holder
        // exists never reaches that holder. setOnItemClickListener therefore has to run before the
        // RecyclerView creates its rows.
        if (mOnItemClickListener != null) {
            holder.attendText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind, so the position reported
                    // follows later inserts and moves.
                    final int position = holder.getLayoutPosition();
                    mOnItemClickListener.onAttendClick(holder.attendText, position);
                }
            });
            holder.detailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getLayoutPosition();
                    mOnItemClickListener.onShowDetailClick(holder.detailText, position);
                }
            });
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final InformationBean.DataBean.CollageBean bean = list.get(position);

        // Name and phone are passed through CommonUtil together with mOrgId; an empty value shows
        // the placeholder "暂无" instead.
        if (!StringUtils.isEmptyString(bean.getName())) {
            holder.nameText.setText(CommonUtil.getDifferentNameShow(bean.getName(), mOrgId));
        } else {
            holder.nameText.setText("暂无");
        }

        if (!StringUtils.isEmptyString(bean.getPhone())) {
            holder.phoneText.setText(CommonUtil.getDifferentPhoneShow(bean.getPhone(), mOrgId));
        } else {
            holder.phoneText.setText("暂无");
        }

        // The detail button background depends only on myCourseFlag, which is fixed in the
        // constructor.
        if (myCourseFlag){
            holder.detailText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_17_fffdec));
        }else {
            holder.detailText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_17_001));
        }

        if (bean.getOverplus() > 0) {

            if (showProgressFlag) {
                holder.progressView.setVisibility(View.VISIBLE);
                // Filled places as a whole percent: with mSize 5 and overplus 2, (5 - 2) / 5 * 100
                // = 60. The arithmetic stays in double until the int cast truncates, so 2 of 3
                // filled gives 66.
                holder.progressView.setProgress((int) ((mSize - Double.valueOf(bean.getOverplus())) / mSize * 100));
            } else {
                holder.progressView.setVisibility(View.GONE);
            }

            // The remaining count is placed inside HTML so it renders in red within the sentence.
            holder.memberSizeText.setText(Html.fromHtml(String.format("差<font color='#ff4443'>" + bean.getOverplus() + "</font>人成团")));

            // While places remain, mShowDetailFlag chooses between the join text and the detail
            // text, and exactly one of them is visible.
            if (mShowDetailFlag) {
                holder.attendText.setVisibility(View.GONE);
                holder.detailText.setVisibility(View.VISIBLE);
            } else {
                holder.attendText.setVisibility(View.VISIBLE);
                holder.detailText.setVisibility(View.GONE);
            }
        } else {

            // An overplus of zero or below counts as a full group. The bar is set to 100 whether
            // it is shown or hidden, and only the detail text stays visible.
            if (showProgressFlag) {
                holder.progressView.setVisibility(View.VISIBLE);
                holder.progressView.setProgress(100);
            } else {
                holder.progressView.setVisibility(View.GONE);
                holder.progressView.setProgress(100);
            }

            holder.memberSizeText.setText("已成团");
            holder.attendText.setVisibility(View.GONE);
            holder.detailText.setVisibility(View.VISIBLE);
        }

        // With no picture URL the default picture is shown, so a recycled holder drops the old one.
        if (!StringUtils.isEmptyString(bean.getPicurl())) {
            PicassoUtil.showImageWithDefault(context, bean.getPicurl(), holder.headImage, R.mipmap.students);
        } else {
            holder.headImage.setImageResource(R.mipmap.students);
        }

        // The phone click is wired only when a listener exists and the current user is a manager.
        // It passes the raw phone from the bean, not the text produced by getDifferentPhoneShow.
        if (mOnItemClickListener != null && UserRepository.getInstance().isManager()) {
            holder.phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onCallPhoneClick(v, bean.getPhone());
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView memberSizeText;
        TextView attendText;
        ProgressView progressView;
        TextView phoneText;
        TextView detailText;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.img_launch_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_launch_name);
            memberSizeText = (TextView) itemView.findViewById(R.id.tv_resume_member_size);
            attendText = (TextView) itemView.findViewById(R.id.tv_go_sign_group_sample);
            progressView = (ProgressView) itemView.findViewById(R.id.pv_progress);
            phoneText = (TextView) itemView.findViewById(R.id.tv_last_login);
            detailText = (TextView) itemView.findViewById(R.id.tv_show_detail);
        }
    }
}
