/*
 * Shows a user's integral history as a RecyclerView list. onCreateViewHolder inflates a row and
 * binds its views through ButterKnife. onBindViewHolder then fills the row from the entry at that
 * position: a title chosen from the message-type code, the part of the create time before the
 * first space, a signed point change, and a divider that is hidden on the last row. Click and
 * long-click events go to one optional listener with the row's current position.
 */
package com.brarerio.android.vgbox.activity.integral;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class IntegralHistoryAdapter
        extends RecyclerView.Adapter<IntegralHistoryAdapter.IntegralHistoryAdapterHolder> {
    private static final String TAG = IntegralHistoryAdapter.class.getName();
    private LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list reference, so the adapter reads whatever the caller
     * later adds or removes; a null list makes getItemCount throw.
     */
    private List<IntegralInfoBean.DataBean.DetailsBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public IntegralHistoryAdapter(Context context, List<IntegralInfoBean.DataBean.DetailsBean> iMessageEntities) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = iMessageEntities;
        this.context = context;
    }

    /**
     * Only notifies RecyclerView; the caller must already have inserted the item into the shared
     * list at this position, and removeData below likewise expects the item to be gone already.
     */
    public void addData(int position) {
        // 向集合中插入了一条数据，然后调用该方法就OK了
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final IntegralHistoryAdapterHolder holder, final int position) {
        IntegralInfoBean.DataBean.DetailsBean detailsBean = mDataList.get(position);
        // Kept when msgtype is empty or is a code that no case matches.
        String title = "暂无标题";
        if (!StringUtils.isEmptyString(detailsBean.getMsgtype())) {
            switch (detailsBean.getMsgtype()) {
                case "00":
                    title = "机构注册";
                    break;
                case "01":
                    title = "加V认证";
                    break;
                case "02":
                    title = "机构注册";
                    break;
                case "03":
                    title = "新（身份）用户登录";
                    break;
                case "04":
                    title = "机构认领";
                    break;
                case "10":
                    title = "登录";
                    break;
                case "11":
                    title = "连续登录三天";
                    break;
                case "12":
                    title = "连续登录十天";
                    break;
                case "13":
                    title = "发圈子分享";
                    break;
                case "14":
                    title = "分享机构资讯到朋友圈";
                    break;
                case "15":
                    title = "分享机构主页到第三方";
                    break;
                case "16":
                    title = "成功邀请家长";
                    break;
                case "17":
                    title = "推荐机构";
                    break;
                case "18":
                    // Codes 18, 19, 32 and 33 put the user name before the action; with no name
                    // they use a fixed placeholder prefix instead.
                    if (!StringUtils.isEmptyString(detailsBean.getUname())) {
                        title = detailsBean.getUname() + "分享机构资讯到朋友圈";
                    } else {
                        title = "XXX分享机构资讯到朋友圈";
                    }
                    break;
                case "19":
                    if (!StringUtils.isEmptyString(detailsBean.getUname())) {
                        title = detailsBean.getUname() + "分享机构主页到第三方";
                    } else {
                        title = "XXX分享机构主页到第三方";
                    }
                    break;
                case "20":
                    title = "单图资讯";
                    break;
                case "21":
                    title = "三图资讯";
                    break;
                case "22":
                    title = "大图资讯";
                    break;
                case "23":
                    title = "短信邀请";
                    break;
                case "24":
                    title = "其他机构用到短信";
                    break;
                case "25":
                    title = "设置开机画面";
                    break;
                case "26":
                    title = "更换开机画面";
                    break;
                case "27":
                    title = "购买并更换开机画面";
                    break;
                case "30":
                    title = "点评机构";
                    break;
                case "31":
                    title = "点评教师";
                    break;
                case "32":
                    if (!StringUtils.isEmptyString(detailsBean.getUname())) {
                        title = detailsBean.getUname() + "点评机构";
                    } else {
                        title = "XXX点评机构";
                    }
                    break;
                case "33":
                    if (!StringUtils.isEmptyString(detailsBean.getUname())) {
                        title = detailsBean.getUname() + "点评教师";
                    } else {
                        title = "XXX点评教师";
                    }
                    break;
                default:
                    break;
            }
        }
        holder.mTitle.setText(title);
        if (!StringUtils.isEmptyString(detailsBean.getCreatetime())) {
            // split(" ")[0] keeps the text before the first space, so a value "A B" shows "A", and
            // a value with no space is shown whole; an empty createtime leaves the view's text
            // unchanged.
            holder.mTvTime.setText(detailsBean.getCreatetime().split(" ")[0]);
        }
        // Only type "00" counts as a gain: it sets the view's selected state and adds a plus sign,
        // so integralcnt 5 shows "+5". Any other type, null included, shows "-5" unselected.
        if ("00".equals(detailsBean.getType())) {
            holder.mTvChangeIntegral.setSelected(true);
            holder.mTvChangeIntegral.setText("+" + detailsBean.getIntegralcnt());
        } else {
            holder.mTvChangeIntegral.setSelected(false);
            holder.mTvChangeIntegral.setText("-" + detailsBean.getIntegralcnt());
        }

        // With three entries, only position 2 satisfies 2 + 1 == 3, so only the last row hides its
        // divider.
        if ((position + 1) == mDataList.size()) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        // Listeners are attached only if one was set before this row was bound. The position
        // passed on is read from the holder when the row is tapped.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not taken from the bound
                    // position, so it stays correct after rows shift without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // also fire when the finger is lifted.
                    return false;
                }
            });
        }
    }


    @Override
    public IntegralHistoryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params from item_integral are kept.
        return new IntegralHistoryAdapterHolder(mInflater.inflate(
                R.layout.item_integral, parent, false));
    }

    public interface OnItemClickListener {
        /**
         * Both callbacks receive the row's root view and its layout position at the time of the
         * event.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * 填充到RecyclerView布局中的item
     */
    class IntegralHistoryAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.ll_lines)
        LinearLayout mLlLines;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_change_integral)
        TextView mTvChangeIntegral;
        @BindView(R.id.rl_content)
        RelativeLayout mRlContent;

        public IntegralHistoryAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
