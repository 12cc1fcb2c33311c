/*
 * Builds the organisation header strip of the home page and picks one of five item kinds for each
 * position from the list size and the entry's name. setViewType picks the kind, getLayoutId maps
 * it to a layout, and createViewHolder2 builds the matching holder. Each holder's refresh applies
 * a pixel width computed once in the constructor from the screen width. It then binds the logo,
 * name and address and sets a click that opens the org detail, the full org list or the nearby-org
 * screen. With more than four entries every item is a fifth-of-screen tile; otherwise the last
 * position is the nearby card and the rest are wide org cards.
 */
package com.brarerio.android.vgbox.presentation.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.around_org.AroundOrgActivity;
import com.brarerio.android.vgbox.activity.main.stu_org_list.StuOrgListActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgDetailActivity;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class StuOrgHeadAdapter extends  BaseRecyclerviewAdapter<StuOrgListResponse.OrgListBean,BaseViewHolder<StuOrgListResponse.OrgListBean>>{


    private static final int TYPE_FOUR_ORG_ITEM = 0;                // 少于5个
    private static final int TYPE_FIVE_ORG_ITEM = 1;                // 5个及以上
    private static final int TYPE_NEARBY_ITEM = 2;          // 充满周边机构item
    private static final int TYPE_ONE_ORG_ITEM = 3;         // 不超过2个时的单个机构item
    private static final int TYPE_NEARBY_SMALL_ITEM = 4;    // 周边机构item
    Context context;
    int singleItemWidth;    // 单个机构item宽度
    // 间距：5dp
    int itemSpacing;


    int fixedWidth;             // 除去长item占用宽度 80dp
    // 两侧留空：15dp
    int edgeMargin;


    int screenWidth;            // 屏幕宽度
    int longItemWidth;          // 正常长item宽度
    int nearbyItemWidth;        // 一行5个item时的宽度


    /**
     * All widths are in pixels and are fixed at construction from the screen width at that moment.
     */
    public StuOrgHeadAdapter(Context context, List<StuOrgListResponse.OrgListBean> list) {
        super(context, list);
        this.context = context;
        screenWidth = SizeUtil.getScreenWidth(context);
        itemSpacing = SizeUtil.dip2px(context, 5);
        edgeMargin = SizeUtil.dip2px(context, 15);
        fixedWidth = SizeUtil.dip2px(context, 80);
        // Example with a 1080 px screen where 5, 15 and 80 dp become 15, 45 and 240 px:
        // longItemWidth = (1080-240-30-45)/2 = 382 after integer division, nearbyItemWidth =
        // 1080/5 = 216, singleItemWidth = 1080-240-45-15 = 780.
        longItemWidth = (screenWidth - fixedWidth - itemSpacing * 2 - edgeMargin) / 2;
        nearbyItemWidth = screenWidth / 5;
        singleItemWidth = screenWidth - fixedWidth - edgeMargin - itemSpacing;
    }

    @Override
    protected BaseViewHolder<StuOrgListResponse.OrgListBean> createViewHolder2(View view, int viewType) {

        // TYPE_FOUR_ORG_ITEM and any unlisted type fall through to the long card holder.
        if (viewType == TYPE_FIVE_ORG_ITEM)
            return new OverFiveViewHolder(view, this);
        else if (viewType == TYPE_NEARBY_ITEM)
            return new NearbyItemViewHolder(view, this);
        else if (viewType == TYPE_NEARBY_SMALL_ITEM)
            return new NearbyShortItemViewHolder(view, this);
        else if (viewType == TYPE_ONE_ORG_ITEM) {
            return new SingleItemViewHolder(view, this);
        } else {
            return new LongItemViewHolder(view, this);
        }
    }

    /**
     * With more than four entries, the nearby entry is recognised by its name; with four or fewer,
     * it is recognised by being the last position. Six entries give tiles, plus a small nearby
     * tile where the name matches. Three entries give two long cards and then the nearby card. Two
     * entries give one single wide card and then the nearby card.
     */
    @Override
    public int setViewType(int position) {
        if (items.size() > 4) {
            if (items.get(position).oname.equals("周边机构")) {
                return TYPE_NEARBY_SMALL_ITEM;
            } else {
                return TYPE_FIVE_ORG_ITEM;
            }
        } else {
            if (position == getItemCount() - 1) {
                return TYPE_NEARBY_ITEM;
            } else if (items.size() <= 2) {
                return TYPE_ONE_ORG_ITEM;
            } else {
                return TYPE_FOUR_ORG_ITEM;
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {


        // TYPE_ONE_ORG_ITEM also falls into the last branch, so single and long cards share
        // item_long_org and differ only in the width their holder applies.
        if (viewType == TYPE_FIVE_ORG_ITEM) {
            return R.layout.item_org_menu;
        } else if (viewType == TYPE_NEARBY_ITEM) {
            return R.layout.item_org_nearby;
        } else if (viewType == TYPE_NEARBY_SMALL_ITEM) {
            return R.layout.item_org_nearby_small;
        } else {
            return R.layout.item_long_org;
        }
    }

    class LongItemViewHolder extends BaseViewHolder<StuOrgListResponse.OrgListBean> {

        RoundCornerImageView logoView;
        CBAlignTextView nameView;
        CBAlignTextView addressView;

        public LongItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            logoView = (RoundCornerImageView) itemView.findViewById(R.id.iv_org_logo);
            nameView = (CBAlignTextView) itemView.findViewById(R.id.tv_org_name);
            addressView = (CBAlignTextView) itemView.findViewById(R.id.tv_address);

        }

        @Override
        protected void refresh(List<StuOrgListResponse.OrgListBean> beanList, int position) {
            super.refresh(beanList, position);

            // The width is rewritten on every bind because holders are reused across positions.
            // The cast relies on the RecyclerView having set RecyclerView.LayoutParams on the row.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = longItemWidth;
            itemView.setLayoutParams(layoutParams);
            final StuOrgListResponse.OrgListBean org = beanList.get(position);

            Glide.with(context).load(org.logo).into(logoView);
            nameView.setText(org.oname);

            if (TextUtils.isEmpty(org.address)) {
                addressView.setText("暂无机构地址");
            } else {
                addressView.setText(org.address);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The org id is turned into text and parsed as an int before it is passed to
                    // OrgDetailActivity.start; text that is not a number makes parseInt throw
                    // NumberFormatException.
                    OrgDetailActivity.start(context, Integer.parseInt("" + org.rbiid.toString()));
                }
            });
        }
    }

    class SingleItemViewHolder extends BaseViewHolder<StuOrgListResponse.OrgListBean> {

        RoundCornerImageView logoView;
        CBAlignTextView nameView;
        CBAlignTextView addressView;

        public SingleItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            logoView = (RoundCornerImageView) itemView.findViewById(R.id.iv_org_logo);
            nameView = (CBAlignTextView) itemView.findViewById(R.id.tv_org_name);
            addressView = (CBAlignTextView) itemView.findViewById(R.id.tv_address);

        }

        @Override
        protected void refresh(List<StuOrgListResponse.OrgListBean> beanList, int position) {
            super.refresh(beanList, position);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = singleItemWidth;
            itemView.setLayoutParams(layoutParams);
            // The name view is also stretched to the card width, so that the name can use the full
            // width of the single card.
            nameView.setWidth(singleItemWidth);
            final StuOrgListResponse.OrgListBean org = beanList.get(position);

            Glide.with(context).load(org.logo).into(logoView);
            nameView.setText(org.oname);

            if (TextUtils.isEmpty(org.address)) {
                addressView.setText("暂无机构地址");
            } else {
                addressView.setText(org.address);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the long card, a click on an entry without rbiid does nothing.
                    if (org.rbiid != null) {
                        OrgDetailActivity.start(context, Integer.parseInt("" + org.rbiid.toString()));
                    }
                }
            });
        }
    }


    /**
     * Sized like the org tiles, so that the nearby entry lines up in the five-per-row layout; it
     * shows only what its layout already contains.
     */
    class NearbyShortItemViewHolder extends BaseViewHolder<StuOrgListResponse.OrgListBean> {


        public NearbyShortItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        protected void refresh(List<StuOrgListResponse.OrgListBean> beanList, int position) {
            super.refresh(beanList, position);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = nearbyItemWidth;
            itemView.setLayoutParams(layoutParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AroundOrgActivity.class));
                }
            });
        }
    }

    /**
     * Keeps the width defined by item_org_nearby and binds no data from the entry; only the click
     * is set.
     */
    class NearbyItemViewHolder extends BaseViewHolder<StuOrgListResponse.OrgListBean> {


        public NearbyItemViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        protected void refresh(List<StuOrgListResponse.OrgListBean> beanList, int position) {
            super.refresh(beanList, position);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AroundOrgActivity.class));
                }
            });
        }
    }

    class OverFiveViewHolder extends BaseViewHolder<StuOrgListResponse.OrgListBean> {

        public OverFiveViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        protected void refresh(List<StuOrgListResponse.OrgListBean> beanList, int position) {
            super.refresh(beanList, position);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = nearbyItemWidth;
            itemView.setLayoutParams(layoutParams);

            final StuOrgListResponse.OrgListBean org = beanList.get(position);
            // Views are looked up on each bind instead of being cached in the holder.
            TextView orgNameView = (TextView) itemView.findViewById(R.id.tv_org_name);
            orgNameView.setText(org.oname);
            RoundCornerImageView logoView = (RoundCornerImageView) itemView.findViewById(R.id.iv_org_logo);
            // A logosurl of "local" marks an entry whose logo is the bundled icon_home_all image
            // rather than a loaded URL.
            if (TextUtils.equals(org.logosurl, "local")) {
                Glide.with(context).load(R.mipmap.icon_home_all).into(logoView);
            } else {
                Glide.with(context).load(org.logo).into(logoView);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An entry with no rbiid and the name "全部" opens the full org list, and an
                    // entry with an id opens its detail. Any other entry without an id ignores the
                    // click.
                    if (org.rbiid == null && TextUtils.equals("全部", org.oname)) {
                        StuOrgListActivity.start(context);
                    } else if (org.rbiid != null) {
                        OrgDetailActivity.start(context, Integer.parseInt("" + org.rbiid.toString()));
                    }
                }
            });
        }
    }
}
