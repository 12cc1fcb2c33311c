/*
 * Shows a list of shop items in a RecyclerView, one row per bean. It also forwards row taps and
 * taps on the visibility icon to a caller-supplied listener by adapter position. Rows are inflated
 * from one layout, and their holder gets its views through ButterKnife. The Context is taken from
 * the first parent seen in onCreateViewHolder, and onBindViewHolder uses it for dp conversion,
 * image loading and toasts. Example items render like real ones, but taps on them only raise a
 * toast or are ignored.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class EShopAdapter extends RecyclerView.Adapter<EShopAdapter.ViewHolder> {

    /**
     * Filled lazily from the parent in onCreateViewHolder. RecyclerView creates a holder before it
     * binds one, so it is set by the time onBindViewHolder runs.
     */
    private Context context;

    private OnClickListener listener;

    /**
     * Held as passed in, with no copy made. A null list counts as zero items.
     */
    private List<EShopBean.CommodityListBean.DataBean> dataBeanList;

    public EShopAdapter(List<EShopBean.CommodityListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 10dp top margin. Other rows are set back to 0 explicitly,
        // because a recycled holder may still carry the margin from an earlier first-row bind.
        lp.topMargin = position == 0 ? ViewUtils.dp2px(context, 10) : 0;
        holder.itemView.setLayoutParams(lp);
        final EShopBean.CommodityListBean.DataBean bean = dataBeanList.get(position);
        holder.mTvOrgName.setText(bean.oname);
        // An empty or null publisher name shows a fixed placeholder text instead.
        holder.mTvTeacherName.setText(TextUtils.isEmpty(bean.name) ? "暂无发布人" : bean.name);
        holder.mTvTime.setText(TimeUtil.InformationTime(bean.createtime));
        holder.mIvCover.setRadius(ViewUtils.dp2px(context, 10), ViewUtils.dp2px(context, 10));
        if (!TextUtils.isEmpty(bean.picurl)) {
            // picurl may list several URLs separated by commas, and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads "a.jpg".
            PicassoUtil.showImage(context, bean.picurl.split(",")[0], holder.mIvCover);
        } else {
            // With no picture, example items get a sample image and real items get the default
            // placeholder image.
            if (bean.isExampleFlg) {
                holder.mIvCover.setImageResource(R.mipmap.example_shopping_mall);
            } else {
                holder.mIvCover.setImageResource(R.mipmap.pre_default_image);
            }
        }
        holder.mTvCommodityName.setText(bean.product);
        holder.mTvProductSpecification.setText(TextUtils.isEmpty(bean.type) ? "暂无" : bean.type);
        holder.mTvSuitableCrowd.setText(TextUtils.isEmpty(bean.usecrowd) ? "暂无" : bean.usecrowd);
        // A price of exactly 0 means the price is negotiable. The money label is hidden and a
        // fixed text is shown at 15sp. Any other price is formatted and shown at 24sp.
        holder.mIvMoneyLabel.setVisibility(bean.sellprice == 0.0D ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setText(bean.sellprice == 0.0D ? "价格面议" : CommonUtil.formatMoney(bean.sellprice));
        holder.mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.sellprice == 0.0D ? 15 : 24);
        // For users whose repository reports isNormal, the visibility icon, the browse/sales line
        // and the inventory text are all hidden. Otherwise all three are shown.
        holder.mIvVisibility.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        // The icon is drawn as selected only when showtype is exactly "01".
        holder.mIvVisibility.setSelected(TextUtils.equals(bean.showtype, "01"));
        holder.mTvBrowseSale.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        holder.mTvBrowseSale.setText("浏览" + bean.browsenum + "次·销量" + bean.sellnum);
        holder.mTvInventory.setVisibility(UserRepository.getInstance().isNormal() ? View.GONE : View.VISIBLE);
        holder.mTvInventory.setText("库存" + bean.repertory);
        // Handlers are attached only if a listener was set before this bind. Each bind replaces
        // the handlers, so the captured position and bean match the row's current data.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an example row shows a toast and never reaches the listener.
                    if (bean.isExampleFlg) {
                        ToastUtil.toastCenter(context, "样例无法点击查看");
                    } else {
                        listener.onItemClick(position);
                    }
                }
            });
            holder.mIvVisibility.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example items cannot change visibility
                    if (!bean.isExampleFlg) {
                        listener.onVisibilityClick(position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_e_shop, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Field values are injected by ButterKnife.bind in the constructor from the row view's ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_cover)
        RoundCornerImageView mIvCover;
        @BindView(R.id.tv_commodity_name)
        TextView mTvCommodityName;
        @BindView(R.id.tv_product_specification)
        TextView mTvProductSpecification;
        @BindView(R.id.tv_suitable_crowd)
        TextView mTvSuitableCrowd;
        @BindView(R.id.iv_money_label)
        ImageView mIvMoneyLabel;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.iv_visibility)
        ImageView mIvVisibility;
        @BindView(R.id.tv_browse_sale)
        TextView mTvBrowseSale;
        @BindView(R.id.tv_inventory)
        TextView mTvInventory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position that was bound to the tapped row.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onVisibilityClick(int position);
    }

}
