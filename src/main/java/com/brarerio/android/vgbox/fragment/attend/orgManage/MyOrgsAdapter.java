/*
 * Backs a list of organisations with MyOrgsBean.DataBean items, one row each, and reuses row views
 * through a ViewHolder kept in each view's tag. getView fills a row according to the current
 * user's role read from UserRepository. Normal users see enrolled students and distance. Managers,
 * creators and teachers see their own name with a role and a selection mark. User actions go to
 * the OrgsContract.IMyOrgs callback: a body click opens the organisation page, a long press
 * reports the item for normal users, and the right-side area asks for confirmation before
 * switching to a certified organisation.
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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class MyOrgsAdapter extends BaseAdapter {
    /**
     * Static, so the most recently built adapter sets it for all instances; used as both sides of
     * the logo and as the middle column's height.
     */
    private static int SMALL_IMG_WIDTH;//缩略图宽
    /**
     * Kept by reference, so later changes by the caller show on the next getCount or getView.
     */
    List<MyOrgsBean.DataBean> dataBeans;
    Context context;
    private OrgsContract.IMyOrgs iMyOrgs;
    /**
     * True hides distance for non-normal users and skips the right-side switch listener; it is
     * also forwarded to changeSelectOrg.
     */
    boolean canSwitch;

    public MyOrgsAdapter(Context context, List<MyOrgsBean.DataBean> dataBeans,
                         OrgsContract.IMyOrgs iMyOrgs, boolean canSwitch){
        this.context = context;
        this.dataBeans = dataBeans;
        this.iMyOrgs = iMyOrgs;
        this.canSwitch = canSwitch;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Only the confirm (right) button triggers the switch; the left button just closes the dialog
     * with no callback.
     */
    private void showDialog(final int position, boolean canSwitchOrg) {
        DialogUtil.showConcernDialog(context, "确认切换到当前机构?",
                "确认", "取消", new DialogUtil.CommonHintCallBack() {

                    @Override
                    public void onRightClick() {
                        iMyOrgs.changeSelectOrg(position, canSwitchOrg);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is recycled; otherwise the tagged holder is reused, so
        // any field not reset below keeps the previous row's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_manage, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured by the body click listener, which reads the texts displayed at click time.
        final ViewHolder finalHolder = holder;
        setLayoutParams(holder);//设置缩略图宽度
        holder.line.setVisibility(View.INVISIBLE);
        holder.imgSelect.setImageResource(R.mipmap.selected);
        final MyOrgsBean.DataBean dataBean = (MyOrgsBean.DataBean) getItem(position);
        PicassoUtil.showImage(context, dataBean.getLogosurl(), holder.imgDiagram);//头像
        Drawable drawable;
        // Only ostatus "00" counts as certified; any other value, null included, shows the
        // uncertified mark. The same test gates switching below.
        if ("00".equals(dataBean.getOstatus())) {//认证标志
            drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.identify_no);
        }
        holder.tvRelation.setText(dataBean.getOname());//机构名
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  //必须设置图片大小，否则不显示
        holder.tvRelation.setCompoundDrawables(null, null, drawable, null);
        // Enrolled names come from stname with commas turned into 、 and colored through HTML, e.g.
        // "A,B" shows A、B followed by 在读.
        if (UserRepository.getInstance().isNormal()) {//普通用户
            /*普通用户显示在读学员*/
            if (dataBean.getStname() != null && !dataBean.getStname().isEmpty()) {
                String studyingText = "<font color='#1797ce'>" + dataBean.getStname().replace(",", "、") + "</font>在读";
                holder.tvStudying.setText(Html.fromHtml(studyingText));
            } else {
                holder.tvStudying.setText("");
            }
        }
        /*展示及设置是否选中*/
        if (UserRepository.getInstance().isManager()
                || UserRepository.getInstance().isCreater()
                || UserRepository.getInstance().isTeacher()) {
            String tname = "";
            if (!StringUtils.isEmptyString(dataBean.getTname())) {
                tname = dataBean.getTname();
            } else {
                tname = "";
            }
            if (StringUtils.isEmptyString(tname) || StringUtils.isEmptyString(dataBean.getRid())) {
                holder.tvStudying.setText("");
            } else {
                // 按角色显示：03教师/教练，05管理员
                switch (dataBean.getRid()) {
                    case "03":
                        holder.tvStudying.setText(tname + "：教师/教练");
                        break;
                    case "05":
                        holder.tvStudying.setText(tname + "：管理员");
                        break;
                }
            }

            // The selection icon reflects isSelected; for normal users it is removed from the
            // layout.
            holder.imgSelect.setVisibility(View.VISIBLE);
            if (dataBean.isSelected()) {
                holder.imgSelect.setImageResource(R.mipmap.selected);
            } else {
                holder.imgSelect.setImageResource(R.mipmap.select_default);
            }
        } else {
            holder.imgSelect.setVisibility(View.GONE);
        }

        /*展示评论图标及数量*/
        int resId = CommonUtil.findDrawableByLevel(dataBean.getRemarklev());
        holder.imgComment.setImageResource(resId);
        holder.tvCommentNum.setText(String.valueOf(dataBean.getAdconcnt()) + "粉丝");

        /*展示机构地址*/
        String address ;
        // juli is in metres and must parse as a double. Values above 1000 go through mToKm with a
        // km suffix; exactly 1000 stays "1000m", and "250" gives "name 250m".
        if(UserRepository.getInstance().isNormal()){//普通用户
            if(!UserRepository.getInstance().isHaveAddress() || StringUtils.isEmptyString(dataBean.getJuli())){
                address = dataBean.getLocationname();
            }else if (Double.parseDouble(dataBean.getJuli()) > 1000) {//1000m=1km
                address = dataBean.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
            } else {
                address = dataBean.getLocationname() + " " + dataBean.getJuli() + "m";
            }
        }else {//管理员、老师，创始人
            // In switch mode, or with no juli, only the location name is shown.
            if(canSwitch || StringUtils.isEmptyString(dataBean.getJuli())){
                address = dataBean.getLocationname();
            }else if (Double.parseDouble(dataBean.getJuli()) > 1000){//1000m=1km
                address = dataBean.getLocationname() + " " + CommonUtil.mToKm(Double.parseDouble(dataBean.getJuli())) + "km";
            } else {
                address = dataBean.getLocationname() + " " + dataBean.getJuli() + "m";
            }
        }

        // Long text keeps its first 12 characters plus "...", so a 20-character address shows as
        // 15 characters.
        if (address != null && address.length() > 13) {
            address = address.substring(0,
                    12) + "...";
        }
        holder.tvAddress.setText(address);

        /*展示机构分类*/
        if (dataBean.getOtype() != null && dataBean.getOtype().length() > 0) {
            holder.tvClassifyBig.setText(CategoryUtil.findCategoryByOtype(dataBean.getOtype()));
            holder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            holder.tvClassifyBig.setText("");
        }
        /*上下两item间的分割线移除*/
        if (position == 0) {
            holder.lineDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDivider.setVisibility(View.VISIBLE);
        }
        //是创始人或老师并且不是可切换模式，才设置右边的点击事件
        if (!UserRepository.getInstance().isNormal() && !canSwitch) {
            holder.viewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("00".equals(dataBean.getOstatus())) {
                        showDialog(position, canSwitch);
                    } else {
                        ToastUtil.toastCenter(context, "该机构未认证，无法切换");
                    }

                }
            });
        }
        // Passes the address, enrolment and category text as currently shown along with the bean.
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyOrgs.toOrgHomePage(dataBean,
                        finalHolder.tvAddress.getText().toString(),
                        finalHolder.tvStudying.getText().toString(),
                        finalHolder.tvClassifyBig.getText().toString());
            }
        });
        holder.body.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(UserRepository.getInstance().isNormal()){
                    iMyOrgs.onItemLongClick(dataBean);
                }

                // Returning false leaves the press unconsumed, so the body click can still fire on
                // release.
                return false;
            }
        });
        return convertView;
    }

    /**
     * The casts require both views to sit in a RelativeLayout. The logo becomes a SMALL_IMG_WIDTH
     * square and the middle column takes the same height.
     */
    public void setLayoutParams(ViewHolder viewHolder) {
        RelativeLayout.LayoutParams params
                = (RelativeLayout.LayoutParams) viewHolder.imgDiagram.getLayoutParams();
        params.height = SMALL_IMG_WIDTH;
        params.width = SMALL_IMG_WIDTH;
        viewHolder.imgDiagram.setLayoutParams(params);

        RelativeLayout.LayoutParams midParams =
                (RelativeLayout.LayoutParams) viewHolder.layoutMiddle.getLayoutParams();
        midParams.height = SMALL_IMG_WIDTH;
        viewHolder.layoutMiddle.setLayoutParams(midParams);
    }

    class ViewHolder {
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_studying)
        TextView tvStudying;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_cancel_concern)
        TextView tvCancelConcern;
        @BindView(R.id.body)
        RelativeLayout body;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.view_right)
        View viewRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
