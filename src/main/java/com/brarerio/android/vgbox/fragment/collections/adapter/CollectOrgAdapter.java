/*
 * Shows a user's collected organisations in a RecyclerView whose rows can slide open a delete
 * menu. The constructor stores the data list and computes a shared image size. onCreateViewHolder
 * inflates a row and the holder binds its views. onBindViewHolder then fills the row from mBeans
 * at that position and wires click, long-click and delete actions to the registered listeners. The
 * adapter remembers the menu reported open through holdOpenMenu, and the delete action closes it
 * before notifying the menu listener.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.SlidingMenu;

import java.util.List;

public class CollectOrgAdapter extends SlidingMenuAdapter<NearbyOrgsBean.DataBean, CollectOrgAdapter.CollectOrgAdapterHolder> {

    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Assigned from the constructor argument without copying; getItemCount and onBindViewHolder
     * read it directly, so rows show the caller's later changes to this list.
     */
    List<CollectOrgBean.DataBean> mBeans;
    //左边图片的边长
    private static int SMALL_IMG_WIDTH;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnMenuClickListener mOnMenuClickListener;

    /**
     * The last sliding menu reported through holdOpenMenu; null until one is reported.
     */
    private SlidingMenu mOpenMenu;

    public CollectOrgAdapter(Context context, List<CollectOrgBean.DataBean> beans) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mBeans = beans;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Makes the left image a square of SMALL_IMG_WIDTH and gives the middle column the same
     * height. Both casts require these views to sit directly inside a RelativeLayout in the row
     * layout.
     */
    private void setLayoutParams(CollectOrgAdapterHolder collectOrgAdapterHolder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) collectOrgAdapterHolder.imgDiagram.getLayoutParams();
        layoutParams.width = SMALL_IMG_WIDTH;
        layoutParams.height = SMALL_IMG_WIDTH;
        collectOrgAdapterHolder.imgDiagram.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) collectOrgAdapterHolder.layoutMiddle.getLayoutParams();
        layoutParams1.height=SMALL_IMG_WIDTH;
        collectOrgAdapterHolder.layoutMiddle.setLayoutParams(layoutParams1);
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching binding
     * class, which assigns them by these names.
     */
    class CollectOrgAdapterHolder extends SlidingHolder<NearbyOrgsBean.DataBean> {
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.img_identify)
        ImageView imgIdentify;
        @BindView(R.id.tv_studying)
        TextView tvStudying;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;
        @BindView(R.id.tv_line)
        TextView tvLine;
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.body)
        RelativeLayout body;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.view_right)
        View viewRight;
        @BindView(R.id.tv_collect_delete)
        TextView mTvDelete;

        CollectOrgAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public CollectOrgAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.list_item_collect_org, parent, false);
        return new CollectOrgAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectOrgAdapterHolder holder, final int position) {
        // Sizes and visibility are set again on every bind, because a recycled holder keeps
        // whatever an earlier row set.
        setLayoutParams(holder);
        holder.line.setVisibility(View.INVISIBLE);
        // Row data comes from mBeans at this position, not from the holder's type argument.
        final CollectOrgBean.DataBean dataBean = mBeans.get(position);
        PicassoUtil.showImage(mContext, dataBean.getLogosurl(), holder.imgDiagram);
        holder.tvRelation.setText(dataBean.getOname());  // 机构名称
        // Only "00" counts as verified; any other value, including null, shows the unverified
        // badge.
        if ("00".equals(dataBean.getOstatus())) {   // 是否认证  00 认证 ； 01 ： 未认证
            holder.imgIdentify.setImageResource(R.mipmap.identify_normal);
        } else {
            holder.imgIdentify.setImageResource(R.mipmap.identify_no);
        }

        // Cleared first because holders are recycled. Any flag pair the branches below do not
        // cover, such as both flags "01", leaves it empty.
        holder.tvStudying.setText("");
        if ("00".equals(dataBean.getInflg()) && "00".equals(dataBean.getZflg())) {  //00: 无 01：有
            holder.tvStudying.setText("");
        } else if ("01".equals(dataBean.getInflg()) && "00".equals(dataBean.getZflg())) {
            if (!StringUtils.isEmptyString(dataBean.getStname())) {
                if (UserRepository.getInstance().isNormal()) {
                    // Example: stname "A,B" becomes "A、B" inside a blue font tag, followed by the
                    // fixed suffix, and is rendered through Html.fromHtml.
                    String desStartName = "<font color='#1797ce'>" + dataBean.getStname().replace(",", "、") + "</font>";
                    String desEndName = "在读";
                    String desString = desStartName + desEndName;
                    holder.tvStudying.setText(Html.fromHtml(desString));
                }

            } else {
                holder.tvStudying.setText("在读同学：暂无同学");
            }
        } else if ("00".equals(dataBean.getInflg()) && "01".equals(dataBean.getZflg())) {
            // Only zflg is "01". Both user branches build the same blue markup from getZstname;
            // with no names the text stays empty.
            if (!StringUtils.isEmptyString(dataBean.getZstname())) {
                String desStartName = "";
                String desEndName = "";

                if (UserRepository.getInstance().isNormal()) {
                    desStartName = "<font color='#1797ce'>" + dataBean.getZstname().replace(",", "、") + "</font>";
                    desEndName = "在读";
                } else {
                    desStartName = "<font color='#1797ce'>" + dataBean.getZstname().replace(",", "、") + "</font>";
                    desEndName = "在读";
                }
                String desString = desStartName + desEndName;
                holder.tvStudying.setText(Html.fromHtml(desString));

            } else {
                holder.tvStudying.setText("");
            }

        }


        // CommonUtil picks the rating icon from the remark level; the review count is shown with a
        // fixed suffix.
        holder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(dataBean.getRemarklev()));
        holder.tvCommentNum.setText(String.valueOf(dataBean.getRecount())
                + "点评");
        String address;
        // A distance is appended only when the user has an address and juli is non-empty, and juli
        // must then parse as a double. Example: "1500" is over 1000, so it goes through mToKm with
        // a km suffix. "800" or exactly "1000" gives "name 800m".
        if (UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(dataBean.getJuli())) {
            if (Double.parseDouble(dataBean.getJuli()) > 1000) {
                address = dataBean.getLocationname() + " "
                        + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
            } else {
                address = dataBean.getLocationname() + " "
                        + dataBean.getJuli() + "m";
            }

        } else {
            address = dataBean.getLocationname();
        }

        holder.tvAddress.setText(address);


        // A null or empty otype shows no category; otherwise CategoryUtil maps it to a label.
        if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
            holder.tvClassifyBig.setText(CategoryUtil.findCategoryByOtype(dataBean.getOtype()));
        } else {
            holder.tvClassifyBig.setText("");
        }

        //不在第一项仅显示分割线
        if (position == 0) {
            holder.lineDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDivider.setVisibility(View.VISIBLE);
        }

        // All three actions are wired only when an item listener is set at bind time. Setting one
        // later affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
           // Reports the position captured at bind time, together with the address, studying and
           // category text this method just set.
           RxBindingClick.clicks(holder.mLlContent, new RxAction.OnActionListener() {
               @Override
               public void onAction(View v) {
                   mOnItemClickListener.onItemClick(holder.itemView, position,
                           holder.tvAddress.getText().toString(),
                           holder.tvStudying.getText().toString(),
                           holder.tvClassifyBig.getText().toString());
               }
           });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reads the layout position when the long click happens, not the captured one.
                    // Returning false leaves the event unconsumed.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    return false;
                }
            });

            // Closes the open menu first, then passes the bind-time position to the menu listener
            // if one is set.
            RxBindingClick.clicks(holder.mTvDelete, new RxAction.OnActionListener() {
                @Override
                public void onAction(View v) {
                    closeOpenMenu();
                    if(mOnMenuClickListener != null){
                        mOnMenuClickListener.onClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // Each id is the position itself, so ids follow the row index rather than the item.
        return position;
    }

    /**
     * 收藏机构的item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String address, String studying, String classifyBig);

        void onItemLongClick(View view, int position);
    }

    /**
     * 菜单点击回调
     */
    public interface OnMenuClickListener{
        void onClick(int position);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener){
        this.mOnMenuClickListener = onMenuClickListener;
    }


    @Override
    public void holdOpenMenu(SlidingMenu slidingMenu) {
        this.mOpenMenu = slidingMenu;
    }

    @Override
    public void closeOpenMenu() {
        // Does nothing when no menu has been held or the held one is already closed.
        if (mOpenMenu != null && mOpenMenu.isOpen()){
            mOpenMenu.closeMenu();
        }
    }
}
