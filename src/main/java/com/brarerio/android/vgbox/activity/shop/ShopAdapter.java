/*
 * Binds shop commodity beans to RecyclerView rows in one of two layouts: a compact table card or a
 * fuller list row. The adapter keeps a single display mode in viewType. setListViewtype changes
 * that mode and rebinds everything, and setViewType reports it for every position. getLayoutId and
 * createViewHolder2 turn the mode into a layout and a matching holder. Each holder's refresh reads
 * the bean at its position, loads the first picture, shows either the formatted price or the
 * alternative label, and forwards clicks to the adapter's item click listener with the bean and
 * position.
 */
package com.brarerio.android.vgbox.activity.shop;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShopMallResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class ShopAdapter extends BaseRecyclerviewAdapter<ShopMallResponse.CommodityBean, BaseViewHolder<ShopMallResponse.CommodityBean>>{

    /**
     * View type codes; the same value picks the layout in getLayoutId and the holder class in
     * createViewHolder2, so both mappings must stay in step.
     */
    public final static int VIEWTYPE_TABLE = 0;
    public final static int VIEWTYPE_LIST = 1;
    /**
     * Current mode shared by all rows; it stays table until setListViewtype is called.
     */
    int viewType = VIEWTYPE_TABLE;

    public ShopAdapter(Context context, List<ShopMallResponse.CommodityBean> mListData) {
        super(context, mListData);
    }

    @Override
    protected BaseViewHolder<ShopMallResponse.CommodityBean> createViewHolder2(View itemView, int viewType) {
        // Any value other than VIEWTYPE_LIST falls to the table holder, matching the default
        // branch of getLayoutId.
        if (viewType == VIEWTYPE_LIST) {
            return new ListViewHolder(itemView, this);
        } else {
            return new TableViewHolder(itemView,this);
        }
    }

    public void setListViewtype(boolean isList){
        if (isList){
            viewType = VIEWTYPE_LIST;
        }else{
            viewType = VIEWTYPE_TABLE;
        }
        // A mode change alters the layout of every existing row, so all rows are rebound rather
        // than notified one by one.
        notifyDataSetChanged();
    }

    @Override
    public int setViewType(int position) {
        return viewType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == VIEWTYPE_LIST) {
            return R.layout.list_item_shop;
        } else {
            return R.layout.list_item_shop_table;
        }
    }

    public static class TableViewHolder extends BaseViewHolder<ShopMallResponse.CommodityBean>{
        /**
         * Field initializers run after the super constructor returns, so itemView is already
         * assigned when these lookups execute.
         */
        RadiusEdgeImageView labelImage = itemView.findViewById(R.id.iv_label);
        TextView titleView = itemView.findViewById(R.id.tv_title);
        TextView priceView = itemView.findViewById(R.id.tv_price);
        ConstraintLayout priceLayout = itemView.findViewById(R.id.ll_price);
        TextView insideDiscussView = itemView.findViewById(R.id.tv_inside_discuss);
        TextView orgNameView = itemView.findViewById(R.id.tv_org_name);

        public TableViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refresh(List<ShopMallResponse.CommodityBean> dataList, int position) {
            super.refresh(dataList, position);

            ShopMallResponse.CommodityBean bean = dataList.get(position);
            // picurl may hold several URLs separated by commas, and only the first is shown:
            // "a.jpg,b.jpg" loads "a.jpg". Null, empty or single values pass through unchanged.
            String labelUrl = (TextUtils.isEmpty(bean.picurl) || !bean.picurl.contains(",")) ? bean.picurl : bean.picurl.split(",")[0];
            // Decodes as a bitmap, center-crops into the rounded image view and shows the default
            // image resource if the load fails.
            Glide.with(itemView.getContext())
                    .load(labelUrl)
                    .asBitmap()
                    .error(R.mipmap.pre_default_image)
                    .centerCrop()
                    .into(labelImage);

            titleView.setText(bean.product);
            // Starts at zero so a sellprice that fails to parse ends up on the no-price branch
            // below.
            double price = 0;
            if (!TextUtils.isEmpty(bean.sellprice)) {
                try {
                    price = Double.parseDouble(bean.sellprice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Only a positive price shows the price block. Zero, negative or unparsable values
                // such as "0" or "abc" hide it and show insideDiscussView, just as an empty
                // sellprice does. The two views are toggled as a pair so one of them is visible.
                if (price > 0) {
                    priceView.setText(CommonUtil.formatMoney(price));
                    insideDiscussView.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.VISIBLE);
                } else {
                    priceLayout.setVisibility(View.GONE);
                    insideDiscussView.setVisibility(View.VISIBLE);
                }
            } else {
                priceLayout.setVisibility(View.GONE);
                insideDiscussView.setVisibility(View.VISIBLE);
            }

            orgNameView.setText(bean.oname);

            // The listener captures this bean and position at bind time and is replaced on each
            // rebind, so it follows the latest data at this slot.
            labelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClickListener.onItemClick(bean,position);
                }
            });
        }
    }

    public static class ListViewHolder extends BaseViewHolder<ShopMallResponse.CommodityBean>{
        RadiusEdgeImageView labelImage = itemView.findViewById(R.id.iv_label);
        ShowAllTextView titleView = itemView.findViewById(R.id.tv_title);
        TextView productionSizeHint = itemView.findViewById(R.id.tv_production_size_hint);
        TextView productionSizeView = itemView.findViewById(R.id.tv_production_size);
        TextView productionPeopleHint = itemView.findViewById(R.id.tv_production_people_hint);
        TextView productionPeopleView = itemView.findViewById(R.id.tv_production_people);
        TextView priceView = itemView.findViewById(R.id.tv_price);
        ConstraintLayout priceLayout = itemView.findViewById(R.id.ll_price);
        TextView insideDiscussView = itemView.findViewById(R.id.tv_inside_discuss);
        TextView orgNameView = itemView.findViewById(R.id.tv_org_name);

        public ListViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refresh(List<ShopMallResponse.CommodityBean> dataList, int position) {
            super.refresh(dataList, position);

            ShopMallResponse.CommodityBean bean = dataList.get(position);
            String labelUrl = (TextUtils.isEmpty(bean.picurl) || !bean.picurl.contains(",")) ? bean.picurl : bean.picurl.split(",")[0];
            Glide.with(itemView.getContext())
                    .load(labelUrl)
                    .asBitmap()
                    .error(R.mipmap.pre_default_image)
                    .centerCrop()
                    .into(labelImage);

            // The title goes through ShowAllTextView's own setter rather than plain setText.
            titleView.setTextContent(bean.product, 2);
            // An empty type or usecrowd shows a fixed placeholder text instead of a blank; the two
            // fields use different emptiness helpers.
            if (TextUtils.isEmpty(bean.type)) {
                productionSizeView.setText("暂无");
            } else {
                productionSizeView.setText(bean.type);
            }
            if (StringUtils.isEmptyString(bean.usecrowd)) {
                productionPeopleView.setText("暂无");
            } else {
                productionPeopleView.setText(bean.usecrowd);
            }
            double price = 0;
            if (!TextUtils.isEmpty(bean.sellprice)) {
                try {
                    price = Double.parseDouble(bean.sellprice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (price > 0) {
                    priceView.setText(CommonUtil.formatMoney(price));
                    insideDiscussView.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.VISIBLE);
                } else {
                    priceLayout.setVisibility(View.GONE);
                    insideDiscussView.setVisibility(View.VISIBLE);
                }
            } else {
                priceLayout.setVisibility(View.GONE);
                insideDiscussView.setVisibility(View.VISIBLE);
            }

            orgNameView.setText(bean.oname);

            labelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClickListener.onItemClick(bean,position);
                }
            });
            // Unlike the table card, the title here is clickable too and reports the same bean and
            // position as the image.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClickListener.onItemClick(bean,position);
                }
            });
        }
    }
}
