/*
 * Fills each list row from a GuranteeBean.DataBean: logo, name with a trailing icon, follower
 * count, category, a location line that may include distance, and a line whose text depends on the
 * credit and manager flags. getView inflates the row layout only when no recycled view is passed,
 * and otherwise reuses the ViewHolder kept in the view's tag. Because rows are reused, each branch
 * sets the text or visibility it owns again for every item. Tapping a row opens the organisation's
 * main page through OrgMainPageBiz with the item's orgid.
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

public class OrgGuranteeAdapter extends BaseAdapter {
    private List<GuranteeBean.DataBean> list;
    private Context context;
    /**
     * Selects which text tvStudying shows. It stays false when the two-argument constructor is
     * used.
     */
    private boolean isCredit;
    /**
     * Read from UserRepository once, in the three-argument constructor only; otherwise it stays
     * false.
     */
    private boolean isManager;
    /**
     * Static, so all adapter instances share it, and each construction overwrites it from the
     * current context. It is used both as the logo's side length and as the middle column's
     * height.
     */
    private static int SMALL_IMG_WIDTH;
    private OrgMainPageBiz orgMainPageBiz;

    /**
     * Leaves isCredit and isManager false, so every row takes the recommender-and-phone branch for
     * tvStudying.
     */
    public OrgGuranteeAdapter(Context context, List<GuranteeBean.DataBean> list) {
        this.context = context;
        this.list = list;
        orgMainPageBiz = new OrgMainPageBiz(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    public OrgGuranteeAdapter(Context context, List<GuranteeBean.DataBean> list, boolean isCredit) {
        this.context = context;
        this.list = list;
        this.isCredit = isCredit;
        this.isManager = UserRepository.getInstance().isManager();
        orgMainPageBiz = new OrgMainPageBiz(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Makes the logo a square of SMALL_IMG_WIDTH and gives the middle column the same height. The
     * casts require both views to sit inside a RelativeLayout, or a ClassCastException is thrown.
     */
    private void setLayoutParams(ViewHolder vh) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.imgDiagram.getLayoutParams();
        layoutParams.height = layoutParams.width = SMALL_IMG_WIDTH;
        vh.imgDiagram.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsMiddle = (RelativeLayout.LayoutParams) vh.layoutMiddle.getLayoutParams();
        layoutParamsMiddle.height = SMALL_IMG_WIDTH;
        vh.layoutMiddle.setLayoutParams(layoutParamsMiddle);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Passing parent with false takes layout params from the parent without attaching the
            // view; the ListView attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_gurantee, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, including for recycled views.
        setLayoutParams(vh);
        final GuranteeBean.DataBean item = list.get(position);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        // Bounds must be set here, because setCompoundDrawables draws nothing for a drawable with
        // empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        vh.tvName.setText(item.getOname());
        vh.tvName.setCompoundDrawables(null, null, drawable, null);

        // The badge is shown when creflg is "3" and hidden otherwise.
        if ("3".equals(item.getCreflg())) {
            vh.imgEachCredit.setVisibility(View.VISIBLE);
        } else {
            vh.imgEachCredit.setVisibility(View.GONE);
        }
        // Three cases: a credit list seen by a manager shows the guarantee date; a credit list
        // seen by a non-manager shows the recommender; a non-credit list shows the recommender
        // name and phone.
        if (isCredit) {
            if (isManager) {
                String credittime = item.getCredittime();
                if (!StringUtils.isEmptyString(credittime)) {
                    // Keeps at most the first 10 characters, so a 19-character time string is cut
                    // to its first 10.
                    if (credittime.length() > 10) {
                        credittime = credittime.substring(0, 10);
                    }
                    vh.tvStudying.setText("担保日期："+credittime);
                } else {
                    vh.tvStudying.setText("");
                }
            } else {
                // Examples with org "A" and name "B": both set gives "A B 推荐"; only org gives "A
                // 推荐" with two spaces; only name gives "B 推荐"; neither gives "".
                String recom = "";
                if (!StringUtils.isEmptyString(item.getRecomorgname())) {
                    recom += item.getRecomorgname() + " ";
                }
                if (!StringUtils.isEmptyString(item.getRecomname())) {
                    recom += item.getRecomname() + " 推荐";
                } else if (!StringUtils.isEmptyString(item.getRecomorgname())) {
                    recom += " 推荐";
                }
                vh.tvStudying.setText(recom);
            }
        } else {
            if (!StringUtils.isEmptyString(item.getRecomname())) {
                // Shows the name, two spaces, then the phone, each passed through
                // StringUtils.handleString. The row is blank when there is no recommender name.
                vh.tvStudying.setText(StringUtils.handleString(item.getRecomname() + "  " + StringUtils.handleString(item.getPhone())));
            } else {
                vh.tvStudying.setText("");
            }
        }

        // CommonUtil maps the comment level to a drawable resource.
        vh.imgComment.setImageResource(CommonUtil.findDrawableByLevel(item.getRemarklev()));
        vh.tvCommentNum.setText(String.valueOf(item.getConcerncnt()) + "粉丝");

        // A non-empty otype is turned into a category label by CategoryUtil, and the small label
        // is hidden.
        if (item.getOtype() != null && item.getOtype().length() > 0) {
            String otype = item.getOtype();
            String categoryByOtype = CategoryUtil.findCategoryByOtype(otype);
            vh.tvClassifyBig.setText(categoryByOtype);
            vh.tvClassifySmall.setVisibility(View.GONE);
        } else {
            vh.tvClassifyBig.setText("");
        }

        //增加距离
        String location = null;
        // Distance is added only when both the location name and juli are non-empty and the user
        // has org identity or an address. juli is parsed as metres and throws
        // NumberFormatException if it is not numeric. For example, "1500" gives name plus
        // mToKm(1500) plus "km", "800" gives name plus " 800m", and exactly 1000 takes the metre
        // branch.
        if (!StringUtils.isEmptyString(item.getLocationname()) && !StringUtils.isEmptyString(item.getJuli())) {
            if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isHaveAddress()) {
                if (Double.parseDouble(item.getJuli()) > 1000) {
                    location = item.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(item.getJuli())) + "km";
                } else {
                    location = item.getLocationname() + " " + item.getJuli() + "m";
                }
            } else {
                location = item.getLocationname();
            }
        } else {
            location = item.getLocationname();
        }

        // A location longer than 13 characters becomes its first 12 plus "...", so 20 characters
        // become 15, while exactly 13 stays whole. An empty location falls back to the address,
        // which is not shortened.
        if (location != null && location.length() > 13) {
            location = location.substring(0, 12) + "...";
        } else if (StringUtils.isEmptyString(location) && !StringUtils.isEmptyString(item.getAddress())) {
            location = item.getAddress();
        }

        vh.tvAddress.setText(location);

        // PicassoUtil loads the logo URL into the logo view.
        PicassoUtil.showImage(context, item.getLogosurl(), vh.imgDiagram);

        // The first row hides its divider with INVISIBLE, so the divider's space is still kept.
        if (position == 0) {
            vh.lineDivider.setVisibility(View.INVISIBLE);
        } else {
            vh.lineDivider.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, replacing the recycled view's old one. It captures
        // this row's final item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgMainPageBiz.go2OrgMainPage(item.getOrgid(), "", "");
            }
        });

        return convertView;
    }

    /**
     * list view holder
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
        @BindView(R.id.iv_each_credit)
        ImageView imgEachCredit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
