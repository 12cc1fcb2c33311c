/*
 * Fills each row of a guarantee list with an organization's name, remark-level icon, follower
 * count, category, a shortened address with optional distance, logo and a mutual-credit marker.
 * The one descriptive line depends on two flags fixed at construction. Credit lists show a
 * guarantee date to managers and the recommender to others, while non-credit lists show the
 * recommender's name and phone. Rows are reused through a holder in the view tag and resized to a
 * square logo side. Tapping one opens the organization's main page through OrgMainPageBiz.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.GuranteeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class OrgGuaranteeAdapter extends BaseAdapter {
    private Context context;
    private List<GuranteeBean.DataBean> list;
    /**
     * Stays false with the two-argument constructor, which gives the recommender-and-phone line.
     */
    private boolean isCredit;
    /**
     * Read once from UserRepository, and only in the three-argument constructor, so a later role
     * change does not reach an existing adapter.
     */
    private boolean isManager;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Static and reset by each constructor call, so all instances share the latest computed side.
     */
    private static int SMALL_IMG_WIDTH;

    public OrgGuaranteeAdapter(Context context, List<GuranteeBean.DataBean> list) {
        this.context = context;
        this.list = list;
        orgMainPageBiz = new OrgMainPageBiz(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    public OrgGuaranteeAdapter(Context context, List<GuranteeBean.DataBean> list, boolean isCredit) {
        this.context = context;
        this.list = list;
        this.isCredit = isCredit;
        isManager = UserRepository.getInstance().isManager();
        orgMainPageBiz = new OrgMainPageBiz(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Both casts assume a RelativeLayout parent. The middle block gets the logo's side as its
     * height.
     */
    private void setLayoutParams(ViewHolder holder) {
        //设置固定图片高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgDiagram.getLayoutParams();
        layoutParams.width = SMALL_IMG_WIDTH;
        layoutParams.height = SMALL_IMG_WIDTH;
        holder.imgDiagram.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.layoutMiddle.getLayoutParams();
        param.height = SMALL_IMG_WIDTH;
        holder.layoutMiddle.setLayoutParams(param);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view has no holder yet, so the row is inflated and its holder stored in the tag
        // for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_guarantee, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setLayoutParams(holder);
        final GuranteeBean.DataBean dataBean = list.get(i);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // them.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvName.setText(dataBean.getOname());
        holder.tvName.setCompoundDrawables(null, null, drawable, null);

        String creflg = dataBean.getCreflg();
        // Only creflg "3" shows the credit marker. Visibility is set both ways because a reused
        // row may still show it.
        if ("3".equals(creflg)) {
            holder.imgEachCredit.setVisibility(View.VISIBLE);
        } else {
            holder.imgEachCredit.setVisibility(View.GONE);
        }

        if (isCredit) {
            if (isManager) {
                // The credit time is trimmed to its first ten characters; empty or null clears the
                // line.
                String createTime = dataBean.getCredittime();
                if (!StringUtils.isEmptyString(createTime)) {
                    if (createTime.length() > 10)
                        createTime = createTime.substring(0, 10);
                    holder.tvStudying.setText("担保日期：" + createTime);
                } else {
                    holder.tvStudying.setText("");
                }
            } else {
                // Org X and person Y give "X Y 推荐". The org alone gives "X  推荐" with two spaces,
                // the person alone "Y 推荐", and neither an empty line.
                String recomorgName = "";
                if (!StringUtils.isEmptyString(dataBean.getRecomorgname())) {
                    recomorgName = recomorgName.concat(dataBean.getRecomorgname() + " ");
                }
                if (!StringUtils.isEmptyString(dataBean.getRecomname())) {
                    recomorgName = recomorgName.concat(dataBean.getRecomname() + " 推荐");
                } else if (!StringUtils.isEmptyString(dataBean.getRecomorgname())) {
                    recomorgName = recomorgName.concat(" 推荐");
                }
                holder.tvStudying.setText(recomorgName);
            }
        } else {
            // Shown only when a recommender name exists. The phone passes through handleString, is
            // joined after two spaces, and the whole string passes through handleString again.
            if (!StringUtils.isEmptyString(dataBean.getRecomname())) {
                holder.tvStudying.setText(StringUtils.handleString(dataBean.getRecomname() + "  " + StringUtils.handleString(dataBean.getPhone())));
            } else {
                holder.tvStudying.setText("");
            }
        }

        holder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(dataBean.getRemarklev()));
        holder.tvCommentNum.setText(String.valueOf(dataBean.getConcerncnt()) + "粉丝");


        String classifyBig = null;
        // A null or empty otype clears the category text. Otherwise the mapped category is shown
        // and the small category view hidden.
        if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
            classifyBig = CategoryUtil.findCategoryByOtype(dataBean.getOtype());
            holder.tvClassifyBig.setText(classifyBig);
            holder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            holder.tvClassifyBig.setText("");
        }

        String address = null;
        // A distance is added only when location name and juli are set and the user is
        // org-identified or has an address, and juli must parse as a double. "2500" goes through
        // mToKm with "km", while "850" gives "Name 850m".
        if (!StringUtils.isEmptyString(dataBean.getLocationname()) && !StringUtils.isEmptyString(dataBean.getJuli())) {
            if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isHaveAddress()) {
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
        } else {
            address = dataBean.getLocationname();
        }
        // Over 13 characters keeps the first 12 plus "...". An empty result falls back to the
        // bean's full address, unshortened.
        if (address != null && address.length() > 13) {
            address = address.substring(0, 12) + "...";
        } else if (StringUtils.isEmptyString(address)) {
            if (!StringUtils.isEmptyString(dataBean.getAddress())) {
                address = dataBean.getAddress();
            }
        }
        holder.tvAddress.setText(address);
        PicassoUtil.showImage(context, dataBean.getLogosurl(), holder.imgDiagram);

        // Only the first row's divider is INVISIBLE, which still takes its space.
        if (i == 0)
            holder.lineDivider.setVisibility(View.INVISIBLE);
        else
            holder.lineDivider.setVisibility(View.VISIBLE);


        // The listener is replaced on every bind and captures this position's bean, so a reused
        // row opens the organization it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), "", "");
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_org_logo)
        ImageView imgDiagram;
        @BindView(R.id.tv_relation)
        TextView tvName;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.tv_studying)
        TextView tvStudying;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.img_chain)
        ImageView imgChain;
        @BindView(R.id.iv_each_credit)
        ImageView imgEachCredit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
