/*
 * Fills a ListView of organization search results, with one recycled row per
 * ConcernOrgBean.DataBean. getView inflates or reuses a row and sizes its logo and middle column.
 * It then writes the name with an identification icon, the follower count, a rating icon, the
 * location with distance, a relation line and a category. It also wires a click that hands the
 * bean and the texts now shown to the IConcernOrgs callback. The isSearch flag picks which rules
 * build the relation line and hides the chain icon.
 */
package com.brarerio.android.vgbox.activity.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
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
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<ConcernOrgBean.DataBean> list;
    private ManageDataSource dataSource;
    private OrgsContract.IConcernOrgs iConcernOrgs;
    /**
     * Static, so every adapter shares it, and each new adapter overwrites it with the size
     * SizeUtil gives for its context.
     */
    private static int SMALL_IMG_WIDTH;
    /**
     * True for the plain search list; false switches the relation line to the recommendation and
     * student rules below.
     */
    private boolean isSearch;//判断是搜索还是搜索附件机构
    public SearchResultAdapter(Context context, List<ConcernOrgBean.DataBean> list, OrgsContract.IConcernOrgs iConcernOrgs,boolean isSearch) {
        this.context = context;
        this.list = list;
        this.iConcernOrgs = iConcernOrgs;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
        this.isSearch = isSearch;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer; getView reads the bean from list by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no view is offered for reuse; the holder rides in the view's
        // tag, so a reused row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_search_result, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        setLayoutParams(viewHolder);
        viewHolder.line.setVisibility(View.INVISIBLE);
        if(isSearch){
            // The chain icon is only hidden, never shown again, because the flag does not change
            // after construction.
            viewHolder.imgChain.setVisibility(View.GONE);
        }
        final ConcernOrgBean.DataBean bean = list.get(position);
        final ViewHolder finalViewHolder = viewHolder;
        Spanned tvOname;
        // getOname must not return null, since its length is read at once.
        String value = bean.getOname();

        // Names over 15 characters are cut to 15 plus "...", so a 20-character name shows as 18
        // characters. Both branches then build the same markup, with the icon after a space.
        if (value.length() > 15) {
            value = value.substring(0, 15) + "...";
            tvOname = Html.fromHtml("<font>" + value + " " + "</font>"
                    + "<img src=‘imgIdentify’>", new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    Drawable drawable = null;
                    Log.d("source", s);
                    // The getter answers only for the src text written in the markup, quote
                    // characters included; any other source gets null and no image. An ostatus of
                    // "00" picks identify_normal and any other value picks notidentify_default,
                    // drawn at its intrinsic size.
                    if (s.equals("‘imgIdentify’")) {
                        if ("00".equals(bean.getOstatus())) {
                            drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        } else {
                            drawable = context.getResources().getDrawable(R.mipmap.notidentify_default);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                    }
                    return drawable;
                }
            }, null);
        } else {
            tvOname = Html.fromHtml("<font>" + value + " " + "</font>"
                    + "<img src=‘imgIdentify’>", new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    Drawable drawable = null;
                    Log.d("source", s);
                    if (s.equals("‘imgIdentify’")) {
                        if ("00".equals(bean.getOstatus())) {
                            drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        } else {
                            drawable = context.getResources().getDrawable(R.mipmap.notidentify_default);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                    }
                    return drawable;
                }
            }, null);
        }

        viewHolder.tvName.setText(tvOname);


        // The count is shown as the number followed by a fixed label.
        viewHolder.tvCommentNum.setText(String.valueOf(bean.getAdconcnt()) + "粉丝");

        String str = "";
        // Distance is added only when the location name and juli are both non-empty and the user
        // has an address; otherwise the bare location name is used, which may be null.
        if (!StringUtils.isEmptyString(bean.getLocationname()) && !StringUtils.isEmptyString(bean.getJuli())&&UserRepository.getInstance().isHaveAddress()) {
            // Above 1000 the value goes through mToKm with a "km" suffix, so "1500" is shown as
            // mToKm(1500.0) plus "km", while "800" is shown as "800m".
            if (Double.parseDouble(bean.getJuli()) > 1000) {
                str = bean.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(bean.getJuli())) + "km";
            }else{
                str = bean.getLocationname() + " " + bean.getJuli() + "m";
            }
        }else{
            str = bean.getLocationname();
        }

        // Texts over 13 characters are cut to 12 plus "...", so a 20-character address shows as 15
        // characters.
        if (str != null && str.length() > 13) {
            str = str.substring(0, 12) + "...";
        }


        viewHolder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(bean.getRemarklev()));
        viewHolder.tvAddress.setText(str);

        // Cleared first so a reused row never keeps the previous bean's relation text; the
        // branches below may overwrite it, and the last check that matches wins.
        viewHolder.tvStudying.setText("");
        if(isSearch){
            // For org-identified users, a bean whose orgid matches the user's own, and that has a
            // tname, shows that name and the user's role; otherwise an inflg of "01" lists stname.
            // A zflg of "01" with a non-empty stname then replaces either text.
            if (UserRepository.getInstance().isOrgIdenty()) {
                if (UserRepository.getInstance().getUserBean().getOrgmap().getOrgid().equals(bean.getOrgid())&&!StringUtils.isEmptyString(bean.getTname())) {
                    viewHolder.tvStudying.setText(bean.getTname() + "：" + (UserRepository.getInstance().isTeacher() ? "教师/教练" : "管理员"));
                } else if ("01".equals(bean.getInflg())&&!StringUtils.isEmptyString(bean.getStname())) {
                    String stName = "在读同学：<font color='#1797ce'>" + bean.getStname().replace(",","、") + "</font>";
                    viewHolder.tvStudying.setText(Html.fromHtml(stName));
                }
                if("01".equals(bean.getZflg())&&!StringUtils.isEmptyString(bean.getStname())){
                    String stName = "在读同学：<font color='#1797ce'>" + bean.getStname().replace(",","、") + "</font>";
                    viewHolder.tvStudying.setText(Html.fromHtml(stName));
                }
            }
            // These two checks run for every user in search mode and override anything set above:
            // instname is shown when inflg is "01", then zstname when zflg is "01".
            if ("01".equals(bean.getInflg())&&!StringUtils.isEmptyString(bean.getInstname())) {
                String stName = "<font color='#1797ce'>" + bean.getInstname().replace(",","、") + "</font>在读" ;
                viewHolder.tvStudying.setText(Html.fromHtml(stName));
            }
            if("01".equals(bean.getZflg())&&!StringUtils.isEmptyString(bean.getZstname())){
                String stName = "在读同学：<font color='#1797ce'>" + bean.getZstname().replace(",","、") + "</font>";
                viewHolder.tvStudying.setText(Html.fromHtml(stName));
            }
        }else{
            // Creators and managers get the student text from getStname. A teacher gets the
            // recommendation line when recomorgname is set. Other users get getStname when selfflg
            // is "1", and the recommendation line otherwise.
            if (!(UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager())) {
                if (UserRepository.getInstance().isTeacher()) {
                    if (!StringUtils.isEmptyString(bean.getRecomorgname()))
                        viewHolder.tvStudying.setText(bean.getRecomorgname() + bean.getRecomname() + "推荐");
                } else {
                    if ("1".equals(bean.getSelfflg()) ) {
                        getStname(viewHolder, bean);
                    } else {
                        if (!StringUtils.isEmptyString(bean.getRecomorgname()))
                            viewHolder.tvStudying.setText(bean.getRecomorgname() + bean.getRecomname() + "推荐");
                    }
                }
            } else {
                getStname(viewHolder, bean);
            }
        }


        // The category is set only when otype is not empty, and cleared otherwise.
        if (bean.getOtype()  != null && bean.getOtype().length() > 0) {
            String type = CategoryUtil.findCategoryByOtype(bean.getOtype());
            viewHolder.tvClassifyBig.setText(type);
            viewHolder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            viewHolder.tvClassifyBig.setText("");
        }

        // Requested on every call, so a reused row asks for this bean's logo.
        PicassoUtil.showImage(context, bean.getLogo(), viewHolder.imgDiagram);

        // The divider is hidden on the first row only; both states are set because a recycled row
        // may have held either.
        if (position == 0) {
            viewHolder.lineDivider.setVisibility(View.INVISIBLE);
        } else viewHolder.lineDivider.setVisibility(View.VISIBLE);

        // A new listener is set on each call so it captures this position's bean and holder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is true when relation is neither "00" nor "01", or when
                // selfflg is "2". For example, relation "01" with selfflg "1" gives false, and
                // relation "02" gives true. Address, relation and category are passed as the text
                // shown in the row, including any "..." cut.
                iConcernOrgs.toOrgHomePage(bean, !("00".equals(bean.getRelation()) || "01".equals(bean.getRelation())) || "2".equals(bean.getSelfflg()), finalViewHolder.tvAddress.getText().toString(), finalViewHolder.tvStudying.getText().toString(), finalViewHolder.tvClassifyBig.getText().toString());
            }
        });

        return convertView;
    }

    /**
     * A non-empty stname always wins: it follows a fixed prefix, in blue, with commas turned into
     * "、", so "A,B" becomes "A、B". A non-empty sfname is shown, followed by a fixed suffix, only
     * when stname is empty. When both are empty the text is cleared.
     */
    private void getStname(ViewHolder viewHolder, ConcernOrgBean.DataBean bean) {
        if (bean.getSfname() == null || bean.getSfname().isEmpty()) {
            if (bean.getStname() != null && !bean.getStname().isEmpty()) {
                String stName = "在读同学：<font color='#1797ce'>" + bean.getStname().replace(",","、") + "</font>";
                viewHolder.tvStudying.setText(Html.fromHtml(stName));
            } else {
                viewHolder.tvStudying.setText("");
            }
        } else {
            if (!StringUtils.isEmptyString(bean.getStname())) {
                String stName = "在读同学：<font color='#1797ce'>" + bean.getStname().replace(",","、") + "</font>";
                viewHolder.tvStudying.setText(Html.fromHtml(stName));
            } else {
                String sf = "<font color='#1797ce'>" + bean.getSfname().replace(",","、") + "</font>" + "在读";
                viewHolder.tvStudying.setText(Html.fromHtml(sf));
            }

        }
    }

    /**
     * Makes the logo square with side SMALL_IMG_WIDTH and gives the middle column the same height.
     * The casts require both views to sit in a RelativeLayout.
     */
    private void setLayoutParams(ViewHolder viewHolder) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.imgDiagram.getLayoutParams();
        lp.height = SMALL_IMG_WIDTH;
        lp.width = SMALL_IMG_WIDTH;
        viewHolder.imgDiagram.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) viewHolder.layoutMiddle.getLayoutParams();
        lp.height = SMALL_IMG_WIDTH;
        viewHolder.layoutMiddle.setLayoutParams(lp);
    }

    /**
     * Holds the row's views; the fields stay package-private because the binding class assigns
     * them directly.
     */
    class ViewHolder {
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;//机构头像
        @BindView(R.id.tv_relation)
        TextView tvName;//名称
        @BindView(R.id.img_comment)
        ImageView imgComment;//评价等级图标
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;//粉丝数量
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;//分类
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;//分类
        @BindView(R.id.tv_address)
        TextView tvAddress;//地址信息
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.tv_studying)
        TextView tvStudying;//关系
        @BindView(R.id.line)
        View line;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.iv_follow_status)
        ImageView imgfollow;
        @BindView(R.id.img_chain)
        ImageView imgChain;
        @BindView(R.id.tv_cancel_concern)
        TextView tvCancelConcern;
        @BindView(R.id.rl_cancel_concern)
        RelativeLayout mRlCancelConcern;
        ViewHolder(View view) {
            // Fills the fields through the SearchResultAdapter$ViewHolder_ViewBinding constructor,
            // which throws if a required view is missing from the row.
            ButterKnife.bind(this, view);

        }

    }
}
