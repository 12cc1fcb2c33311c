/*
 * Turns a list of followed or searched organizations into list rows inflated from
 * list_item_orgs_concern_new. getView reuses a row through the holder kept in its tag and resizes
 * the logo and the middle block. It then fills the name with a certification icon, the fan count,
 * the address with an optional distance, the rating image, a status line and the category, and
 * loads the logo. The isSearch flag, fixed at construction, picks how the status line is built and
 * hides the branch icon. A row click passes the item and the texts shown in that row to the
 * IConcernOrgs callback, so the callback sees whatever getView last wrote there.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class ConcernOrgsAdapter extends BaseAdapter {
    /**
     * Stored as given, not copied; getCount and getView read it directly.
     */
    private List<ConcernOrgBean.DataBean> list;
    private Context context;
    private OrgsContract.IConcernOrgs iConcernOrgs;
    private boolean isSearch;
    /**
     * Static, so it is shared by every instance, and each new adapter overwrites it using its own
     * context.
     */
    private static int SMALL_IMG_WIDTH;

    private ManageDataSource dataSource;

    public ConcernOrgsAdapter(Context context,
                              List<ConcernOrgBean.DataBean> list,
                              OrgsContract.IConcernOrgs iConcernOrgs, boolean isSearch) {
        this.context = context;
        this.list = list;
        this.iConcernOrgs = iConcernOrgs;
        // Used by setLayoutParams as the logo's width and height and as the middle block's height.
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
        this.isSearch = isSearch;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list yields no rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; getView takes beans straight from list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored in the tag. Otherwise the tag already holds the holder created when that row was
        // first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_concern_new, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Runs on every bind, including for recycled rows.
        setLayoutParams(viewHolder);

        //不显示机构上方的细线
        viewHolder.line.setVisibility(View.INVISIBLE);
        //在机构查询页面时,去掉机构各分馆
        if (isSearch){
            // isSearch does not change for the adapter's life, so in search mode every row hides
            // imgChain.
            viewHolder.imgChain.setVisibility(View.GONE);
        }

        final ConcernOrgBean.DataBean data = list.get(i);

        //机构是否已被认证
        Drawable identify;
        // Only an ostatus of "00" picks identify_normal; any other value, null included, picks
        // identify_no. Putting the constant first keeps a null ostatus from throwing.
        if ("00".equals(data.getOstatus())) {
            identify = context.getResources().getDrawable(R.mipmap.identify_normal);
        }else {
            identify = context.getResources().getDrawable(R.mipmap.identify_no);
        }

        viewHolder.tvName.setText(data.getOname());
        // 这一步必须要做,否则不会显示.
        identify.setBounds(0, 0, identify.getMinimumWidth(), identify.getMinimumHeight());
        // setCompoundDrawables draws using the bounds set just above, with the icon placed to the
        // right of the name.
        viewHolder.tvName.setCompoundDrawables(null,null,identify,null);

        //粉丝数量
        viewHolder.tvCommentNum.setText(data.getAdconcnt() + "粉丝");

        //地址和距离显示
        String address;
        // A distance is added only when both locationname and juli are non-empty and the user is
        // an org identity or has an address. In every other case the location name alone is used,
        // and it may be null or empty.
        if (!StringUtils.isEmptyString(data.getLocationname())
                && !StringUtils.isEmptyString(data.getJuli())) {
            if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isHaveAddress()){
                // juli is parsed as a number, and a non-numeric value throws
                // NumberFormatException. For example, "1500" is over 1000, so the km figure comes
                // from CommonUtil.mToKm, while "800" gives "<locationname> 800m" using the raw
                // string.
                if (Double.parseDouble(data.getJuli()) > 1000){
                    address = data.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(data.getJuli())) + "km";
                }else {
                    address = data.getLocationname() + " " + data.getJuli() + "m";
                }
            }else {
                address = data.getLocationname();
            }
        }else {
            address = data.getLocationname();
        }

        // Text longer than 13 characters is cut to its first 12 plus "...": a 20-character address
        // shows as 15 characters, and one of exactly 13 is kept whole. A null or empty result
        // falls back to the address field when that is non-empty, and that fallback is not
        // shortened.
        if (address != null && address.length() > 13){
            address = address.substring(0,12) + "...";
        }else if (StringUtils.isEmptyString(address)){
            if (!StringUtils.isEmptyString(data.getAddress())){
                address = data.getAddress();
            }
        }


        // The rating level is turned into an image resource by CommonUtil.
        viewHolder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(data.getRemarklev()));
        viewHolder.tvAddress.setText(address);
        // The cancel-follow block is hidden on every bind.
        viewHolder.mRlCancelConcern.setVisibility(View.INVISIBLE);

        if (!isSearch) {
            // Outside search, creators and managers see the createtime formatted as yyyy-MM-dd.
            // Other users see "<recomorgname> <recomname>推荐" when recomorgname is set and either
            // orgflg is "1" or the user is a teacher; otherwise the line is blank.
            if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                String time = TimeUtil.getDateWithString(data.getCreatetime(), "yyyy-MM-dd");
                viewHolder.tvStudying.setText("关注日期："
                        .concat(time));
            } else {
                if (!StringUtils.isEmptyString(data.getRecomorgname())
                        && ("1".equals(data.getOrgflg())
                        || UserRepository.getInstance().isTeacher())) {
                    viewHolder.tvStudying.setText(data.getRecomorgname() +
                            " " + data.getRecomname() + "推荐");
                } else {
                    viewHolder.tvStudying.setText("");
                }

            }
        } else {
            String tvStudyingStr = null;
            if (UserRepository.getInstance().isOrgIdenty()) {
                if (UserRepository.getInstance().getUserBean().getOrgmap()
                        .getOrgid().equals(data.getOrgid())
                        && !StringUtils.isEmptyString(data.getTname())) {
                    // Applies when the user's own org id matches this row and tname is set. The
                    // role label is teacher/coach for teachers and admin for everyone else.
                    viewHolder.tvStudying.setText(data.getTname() + "："
                            + (UserRepository.getInstance().isTeacher() ? "教师/教练" : "管理员"));
                } else if ("01".equals(data.getInflg())
                        && !StringUtils.isEmptyString(data.getStname())) {//本机构在读同学
                    // Commas in the name list become "、", so "a,b" shows as "a、b".
                    tvStudyingStr = "在读同学：" + data.getStname().replace(",", "、");
                    viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
                } else {
                    viewHolder.tvStudying.setText("");
                }
                if ("01".equals(data.getZflg())
                        && !StringUtils.isEmptyString(data.getStname())) {
                    tvStudyingStr = "在读同学：" + data.getStname().replace(",", "、");
                    viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
                } else {
                    viewHolder.tvStudying.setText("");
                }

            }
            // The instname list gets the same comma replacement and is wrapped in a font color
            // tag, which Html.fromHtml renders as colored text followed by "在读".
            if ("01".equals(data.getInflg())
                    && !StringUtils.isEmptyString(data.getInstname())) {//本机构在读同学
                tvStudyingStr = "<font color='#1797ce'>"
                        + data.getInstname().replace(",", "、")
                        + "</font>在读";
                viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
            } else {
                viewHolder.tvStudying.setText("");
            }
            if ("01".equals(data.getZflg())
                    && !StringUtils.isEmptyString(data.getZstname())) {
                tvStudyingStr = "在读同学：" + data.getZstname().replace(",", "、");
                viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
            } else {
                viewHolder.tvStudying.setText("");
            }
        }

        // A non-empty otype is mapped to a category name by CategoryUtil, and the small category
        // is hidden. A null or empty otype only clears the big category text and leaves the small
        // one's visibility as it was.
        if (data.getOtype() != null && data.getOtype().length() > 0) {
            String bigClassification = CategoryUtil.findCategoryByOtype(data.getOtype());
            viewHolder.tvClassifyBig.setText(bigClassification);
            viewHolder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            viewHolder.tvClassifyBig.setText("");
        }

        //机构logo
        PicassoUtil.showImage(context,data.getLogosurl(), viewHolder.imgDiagram);

        //第一行机构之上的分割行显示
        if (i == 0){
            // Position 0 hides the divider and every other row shows it. Both cases are set
            // because recycled rows keep their old visibility.
            viewHolder.lineDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lineDivider.setVisibility(View.VISIBLE);
        }

        // A fresh listener replaces the old one on every bind, so a recycled row reports its
        // current item through the captured data and viewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is false only when relation is "00" or "01" and selfflg is
                // not "2". For example, relation "01" with selfflg "2" gives true, and relation
                // "02" gives true. The three texts are read from the views at click time.
                iConcernOrgs.toOrgHomePage(data,
                        ("00".equals(data.getRelation()) || "01".equals(data.getRelation()))
                                && !"2".equals(data.getSelfflg())
                                ? false : true,
                        viewHolder.tvAddress.getText().toString(),
                        viewHolder.tvStudying.getText().toString(),
                        viewHolder.tvClassifyBig.getText().toString());
            }
        });

        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which needs every
     * one of these ids to exist in the row layout.
     */
    class ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        @BindView(R.id.iv_follow_status)
        ImageView imgfollow;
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
        @BindView(R.id.tv_cancel_concern)
        TextView tvCancelConcern;
        @BindView(R.id.rl_cancel_concern)
        RelativeLayout mRlCancelConcern;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //显示在读同学
    private void getStname(ViewHolder viewHolder, ConcernOrgBean.DataBean data) {
        // A non-empty stname is shown as "在读同学：" followed by the highlighted list. Otherwise a
        // non-empty sfname is shown highlighted and followed by "在读", and with neither set the
        // line is cleared.
        if (data.getSfname() != null && !data.getSfname().isEmpty()) {
            if (!StringUtils.isEmptyString(data.getStname())) {
                String tvStudyingStr = "在读同学：<font color='#1797ce'>"
                        + data.getStname().replace(",", "、") + "</font>";
                viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
            } else {
                String tvStudyingStr = "<font color='#1797ce'>"
                        + data.getSfname().replace(",", "、") + "</font>在读";
                viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
            }
        } else if (data.getStname() != null && !data.getStname().isEmpty()) {
            String tvStudyingStr = "在读同学：<font color='#1797ce'>"
                    + data.getStname().replace(",", "、") + "</font>";
            viewHolder.tvStudying.setText(Html.fromHtml(tvStudyingStr));
        } else {
            viewHolder.tvStudying.setText("");
        }
    }

    //重置图片大小
    private void setLayoutParams(ViewHolder viewHolder) {
        //设置头像大小
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder
                .imgDiagram
                .getLayoutParams();
        // The logo becomes a SMALL_IMG_WIDTH square. The cast needs imgDiagram's parent to be a
        // RelativeLayout, or it throws ClassCastException.
        params.height = SMALL_IMG_WIDTH;
        params.width = SMALL_IMG_WIDTH;
        viewHolder.imgDiagram.setLayoutParams(params);

        // The middle block gets the same height as the logo, and its cast needs a RelativeLayout
        // parent as well.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder
                .layoutMiddle
                .getLayoutParams();
        layoutParams.height = SMALL_IMG_WIDTH;

        viewHolder.layoutMiddle.setLayoutParams(layoutParams);
    }
}
