/*
 * Fills each row of a list of followed organizations with its name, a remark-level icon, follower
 * count, category, a shortened address with optional distance, the logo, and one line showing
 * either the recommender or the follow date. getView reuses rows through a holder kept in the
 * view's tag and sizes the logo and middle block to one square side. It then writes every field
 * from the bean at that position. Tapping a row opens the organization's main page through
 * OrgMainPageBiz. The list is kept by reference, so changes to it show only after the adapter is
 * notified.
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
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class NomalAttendAdapter extends BaseAdapter {
    private Context context;
    private List<AttendListBean.DataBean> list;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Static, so the side computed by the most recently constructed adapter applies to every
     * instance of this class.
     */
    private static int SMALL_IMG_WIDTH;


    public NomalAttendAdapter(Context context, List<AttendListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        orgMainPageBiz = new OrgMainPageBiz(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Both casts assume the two views sit in a RelativeLayout; another parent type throws
     * ClassCastException. The middle block is made as tall as the square logo.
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view has no holder yet, so the row is inflated and its holder stored in the tag
        // for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_guarantee, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setLayoutParams(holder);
        final AttendListBean.DataBean dataBean = list.get(i);
        holder.tvName.setText(dataBean.getOname());
        Drawable drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvName.setCompoundDrawables(null, null, drawable, null);


        String creflg = dataBean.getCreflg();
        // Only creflg values "1", "2" and "3" count here; null or any other value takes the
        // follow-date branch.
        boolean isPartner = "1".equals(creflg) || "2".equals(creflg) || "3".equals(creflg);


        if (isPartner) {
            // Builds "X Y 推荐" from org X and person Y. With only the org it gives "X  推荐" with two
            // spaces, with only the person "Y 推荐", and with neither an empty string.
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
            holder.tvStudying.setText(recomorgName);


        } else {
            String followtime = dataBean.getCreatetime();
            if (!StringUtils.isEmptyString(followtime)) {
                // Keeps only the first ten characters of the creation time; shorter values are
                // shown whole.
                if (followtime.length() > 10)
                    followtime = followtime.substring(0, 10);
                holder.tvStudying.setText("关注日期：" + followtime);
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
        // A distance is appended only when both location name and juli are non-empty and the user
        // is org-identified or has an address. juli must parse as a number, or parseDouble throws.
        // Above 1000 it goes through mToKm with "km"; otherwise the raw string gets "m", so "850"
        // gives "Name 850m".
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
        // Strings longer than 13 characters keep 12 plus "...", so a 20-character address shows as
        // 15; exactly 13 stays whole. An empty result falls back to the bean's full address, which
        // is not shortened.
        if (address != null && address.length() > 13) {
            address = address.substring(0, 12) + "...";
        } else if (StringUtils.isEmptyString(address)) {
            if (!StringUtils.isEmptyString(dataBean.getAddress())) {
                address = dataBean.getAddress();
            }
        }
        holder.tvAddress.setText(address);
        PicassoUtil.showImage(context, dataBean.getLogosurl(), holder.imgDiagram);

        // Only the first row hides its divider, and INVISIBLE keeps the divider's space.
        if (i == 0)
            holder.lineDivider.setVisibility(View.INVISIBLE);
        else
            holder.lineDivider.setVisibility(View.VISIBLE);


        // A new listener is attached on every bind and captures this position's bean, so a reused
        // row opens the organization it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), "", "");
            }
        });

        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind through NomalAttendAdapter$ViewHolder_ViewBinding.
     */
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
