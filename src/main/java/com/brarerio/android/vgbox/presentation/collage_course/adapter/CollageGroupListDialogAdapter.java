/*
 * Lists group members in a dialog and can end the list with a countdown row. When
 * mShowCountDownFlag is set, getItemViewType marks the last position as the countdown type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then routes each holder by its
 * class to setNormalHolder or setCountDownHolder. The countdown row takes the place of the list's
 * last entry and reads that entry's countdown bean, so with the flag on the caller's list needs a
 * trailing entry for it.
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
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class CollageGroupListDialogAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    private Context context;
    private List<OneStatusMemberListBean.DataBean> list;
    /**
     * View type ids; onCreateViewHolder treats any value other than NORMAL_VIEW_TYPE as the
     * countdown type.
     */
    private int NORMAL_VIEW_TYPE = 0;
    private int COUNT_DOWN_VIEW_TYPE = 1;
    private boolean mShowCountDownFlag;
    /**
     * Shown exactly as given in the countdown row; it is text and is not checked against the list.
     */
    private String mRemainingSize;
    private String mOrgId;

    public CollageGroupListDialogAdapter(Context context, List<OneStatusMemberListBean.DataBean> list, boolean showCountDownFlag, String remainingSize, String orgId) {
        this.context = context;
        this.list = list;
        mShowCountDownFlag = showCountDownFlag;
        mRemainingSize = remainingSize;
        mOrgId = orgId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries and the flag on, position 3 is the countdown row and positions 0 to 2 are
        // members. With the flag off all four are members, and an empty list produces no rows at
        // all.
        if (position+1 == list.size() && mShowCountDownFlag) {
            return COUNT_DOWN_VIEW_TYPE;
        }else {
            return NORMAL_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneStatusMemberListBean.DataBean bean = list.get(position);

        // The holder's class, fixed by its view type at creation, decides which setter runs; the
        // two checks never both match.
        if (holder instanceof CollageGroupListDialogAdapter.ViewHolder) {
            setNormalHolder((ViewHolder) holder, bean);
        }

        if (holder instanceof CollageGroupListDialogAdapter.CountDownViewHolder) {
            setCountDownHolder((CountDownViewHolder) holder, bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return viewType == NORMAL_VIEW_TYPE ? new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attend_collage_course_dialog_group_list, parent, false))
               : new CountDownViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attend_collage_course_dialog_count_down, parent, false));
    }

    private void setCountDownHolder(CountDownViewHolder holder, OneStatusMemberListBean.DataBean bean) {
        // mRemainingSize is placed inside HTML so the number shows in red.
        holder.remainingText.setText(Html.fromHtml(String.format("还差<font color='#ff4443'>" + mRemainingSize + "</font>人")));

        // Without a countdown bean or time the text is cleared, so a reused countdown row does not
        // keep an old time.
        if (bean.getCountDownBean() != null && !StringUtils.isEmptyString(bean.getCountDownBean().getTime())) {
            holder.timeText.setText(bean.getCountDownBean().getTime() + "后结束");
        }else {
            holder.timeText.setText("");
        }
    }

    private void setNormalHolder(ViewHolder holder, OneStatusMemberListBean.DataBean bean) {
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

        // An empty head image or create time shows the default image or an empty text, so a
        // recycled row does not keep the previous values.
        if (!StringUtils.isEmptyString(bean.getHeadimg())) {
            PicassoUtil.showImageWithDefault(context, bean.getHeadimg(), holder.headImage, R.mipmap.students);
        } else {
            PicassoUtil.showImageWithDefault(context, null, holder.headImage, R.mipmap.students);
        }

        if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            holder.createTimeText.setText(bean.getCreatetime());
        } else {
            holder.createTimeText.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText, phoneText, createTimeText;

        public ViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.img_launch_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_launch_name);
            phoneText = (TextView) itemView.findViewById(R.id.tv_last_login);
            createTimeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }


    public class CountDownViewHolder extends RecyclerView.ViewHolder {
        TextView remainingText, timeText;

        public CountDownViewHolder(View itemView) {
            super(itemView);
            remainingText = (TextView) itemView.findViewById(R.id.tv_remaining_size);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
