/*
 * Displays one commodity header row followed by one row per stock change record, all read from a
 * single InventoryChangeBean. That bean is shared with the activity, which fills it and calls
 * notifyDataSetChanged. Position 0 is always the header, and position i above 0 shows record i-1.
 * getItemViewType picks the row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the header the product and each record row its entry.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class InventoryChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Row type of the header at position 0, showing the product.
     */
    private static final int COMMODITY_TYPE = 1;
    /**
     * Row type of every position above 0, each showing one stock change record.
     */
    private static final int RECORDS_TYPE = 2;

    /**
     * The same object the activity mutates. Its data list may be null until the first successful
     * load.
     */
    private EShopBean.InventoryChangeBean dataBean;
    /**
     * Captured from the parent on the first view creation. CommodityViewHolder reads it for pixel
     * conversion and image loading, which is possible because onCreateViewHolder always runs
     * before onBindViewHolder.
     */
    private Context context;
    public InventoryChangeAdapter(EShopBean.InventoryChangeBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        // Before any data arrives only the header row exists, and it shows nothing while product
        // is null.
        if(dataBean.data==null){
            return 1;
        }else {
            // For example, three records give four rows: the header plus three record rows.
            return 1 + dataBean.data.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof CommodityViewHolder){
            CommodityViewHolder commodityViewHolder = (CommodityViewHolder)viewHolder;
            commodityViewHolder.refreshData(commodityViewHolder,dataBean.product);
        }else if(viewHolder instanceof RecordsViewHolder){
            RecordsViewHolder recordsViewHolder = (RecordsViewHolder)viewHolder;
            // The offset skips the header, for example position 2 shows data.get(1).
            recordsViewHolder.refreshData(recordsViewHolder,i,dataBean.data.get(i-1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if(context==null){
            context = viewGroup.getContext();
        }
        // The type comes from getItemViewType, so only COMMODITY_TYPE and RECORDS_TYPE occur.
        if(type==COMMODITY_TYPE){
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_inventory_change_commodity,viewGroup,false);
            return new CommodityViewHolder(itemView);
        }else if(type ==RECORDS_TYPE){
            View itemView  = LayoutInflater.from(context).inflate(R.layout.list_item_inventory_change_records,viewGroup,false);
            return new RecordsViewHolder(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if(position ==0){
            return COMMODITY_TYPE;
        }else {
            return RECORDS_TYPE;
        }
    }


    public class RecordsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_change_type)
        TextView mTvChangeType;
        @BindView(R.id.tv_teacher_time)
        TextView mTvTeacherTime;
        @BindView(R.id.tv_change_num)
        TextView mTvChangeNum;
        @BindView(R.id.tv_inventory_num)
        TextView mTvInventoryNum;
        @BindView(R.id.tv_content)
        ShowAllTextView mTvContent;

        public RecordsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void refreshData(RecordsViewHolder holder, int position, EShopBean.InventoryChangeBean.DataBean dataBean) {
            // Type "01" selects the outbound/sold wording, and any other value, including null,
            // selects the inbound wording. TextUtils.equals tolerates null.
            holder.mTvChangeType.setText(TextUtils.equals(dataBean.type,"01") ? "出库/售出":"入库/进货");
            // The selected state lets the layout style outbound rows differently from inbound
            // ones.
            holder.mTvChangeType.setSelected(TextUtils.equals(dataBean.type,"01"));
            // An empty name drops the name and the separator, leaving only the formatted time.
            // Otherwise the text reads name·time.
            holder.mTvTeacherTime.setText((TextUtils.isEmpty(dataBean.name)?"":dataBean.name+"·")+ TimeUtil.InformationTime(dataBean.ptime));
            // The label before the number follows the same "01" rule as the change type above.
            holder.mTvChangeNum.setText((TextUtils.equals(dataBean.type,"01") ? "售出数：":"入库数：")+dataBean.number);
            holder.mTvInventoryNum.setText("库存数量："+dataBean.repertory);
            holder.mTvContent.setHideOpenHint("...展开"," 收起");
            // Rows with no remark hide the remark view entirely.
            holder.mTvContent.setVisibility(TextUtils.isEmpty(dataBean.remark)? View.GONE : View.VISIBLE);
            holder.mTvContent.setTextContent(dataBean.remark,2);
            // The listener is set again on each bind, so a recycled row always expands its own
            // remark view.
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mTvContent.setShowAll();
                }
            });
        }
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_browse_sale)
        TextView mTvBrowseSale;
        @BindView(R.id.tv_inventory)
        TextView mTvInventory;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void refreshData(CommodityViewHolder holder, EShopBean.CommodityDetailsBean.DataBean data) {
            // The header is bound before the first response, when product is still null, so this
            // early return leaves the row empty.
            if(data==null){
                return;
            }
            // Both radii are 10dp converted to pixels with the captured context.
            holder.mIvCover.setRadius(ViewUtils.dp2px(context,10),ViewUtils.dp2px(context,10));
            if (!TextUtils.isEmpty(data.picurl)){
                // picurl can hold several comma-separated URLs, and only the first is shown. For
                // example "a.jpg,b.jpg" loads a.jpg.
                PicassoUtil.showImage(context,data.picurl.split(",")[0],holder.mIvCover);
            }else {
                holder.mIvCover.setImageResource(R.mipmap.pre_default_image);
            }
            holder.mTvCommodityName.setText(data.product);
            holder.mTvProductSpecification.setText(data.type);
            holder.mTvSuitableCrowd.setText(data.usecrowd);

            // A price of zero means no fixed price: the currency label is hidden, the text "价格面议"
            // is shown at 15sp, and the price is otherwise formatted and shown at 24sp.
            holder.mIvMoneyLabel.setVisibility(data.sellprice == 0 ? View.GONE : View.VISIBLE);
            holder.mTvMoney.setText(data.sellprice == 0 ? "价格面议" : CommonUtil.formartDouble(data.sellprice));
            holder.mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.sellprice == 0 ? 15 : 24);
            holder.mTvBrowseSale.setText("浏览"+data.browsenum+"·销量"+data.sellnum);
            holder.mTvInventory.setText("库存"+data.repertory);
        }
    }



}
