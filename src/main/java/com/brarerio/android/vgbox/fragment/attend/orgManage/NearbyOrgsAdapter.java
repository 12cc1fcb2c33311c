/*
 * Builds the rows of an adapter-backed list of organizations, one DataBean per row, showing a
 * logo, a name with a status icon, a students line, a rating icon, a fan count, an address with
 * distance, and a category. getView inflates a row once and reuses it through a ViewHolder kept in
 * the view's tag, then rebinds every field for the current position. A tap hands the organization
 * and the row's displayed texts to listener.toOrgHomePage. A long press runs shield, which asks
 * for confirmation and sends a request through CreateShareDataSource. On success, shield posts
 * UpdateUserUnLikeEvent and calls notifyDataSetChanged.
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
import com.brarerio.android.vgbox.bean.NearbyOrgsBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class NearbyOrgsAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, so getCount and getView always read the caller's current list contents.
     */
    List<NearbyOrgsBean.DataBean> dataList;
    OrgsContract.INearbyOrgs listener;
    /**
     * When true, the students line is hidden on every row regardless of the data.
     */
    boolean hideStudying = false;
    /**
     * Static, so every constructor call overwrites it and all instances share the last value
     * computed from a Context.
     */
    private static int SMALL_IMG_WIDTH;
    CreateShareDataSource shareDataSource;

    public NearbyOrgsAdapter(Context context, List<NearbyOrgsBean.DataBean> dataList, OrgsContract.INearbyOrgs listener, boolean hideStudying) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
        this.hideStudying = hideStudying;
        shareDataSource = new CreateShareDataSource();
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Makes the logo a square of side SMALL_IMG_WIDTH and gives the middle column the same height,
     * so the text column lines up with the image. The casts require both views to sit directly in
     * a RelativeLayout.
     */
    private void setLayoutParams(ViewHolder holder) {
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) holder.imgDiagram.getLayoutParams();
        param1.width = param1.height = SMALL_IMG_WIDTH;
        holder.imgDiagram.setLayoutParams(param1);

        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) holder.layoutMiddle.getLayoutParams();
        param2.height = SMALL_IMG_WIDTH;
        holder.layoutMiddle.setLayoutParams(param2);
    }

    /**
     * The left dialog button only dismisses the dialog. The right button sends authId, the
     * organization id under the key newid, and the flag 03. The dataList is not changed here.
     */
    private void shield(final NearbyOrgsBean.DataBean org) {
        DialogUtil.showConcernDialog(context, "确认屏蔽此机构?", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }

            @Override
            public void onRightClick() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                map.put("newid", org.getOrgid());
                map.put("flg", "03");

                shareDataSource.shieldNewsOrShare(map, new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are turned into a message by CommonUtil and shown as a
                        // centered toast.
                        ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("NearbyOrgsAdapter",e,"appUserUnlikeNews"));
                    }

                    @Override
                    public void onNext(StringResponseData data) {
                        // On success the event is posted and the list is redrawn. An unsuccessful
                        // response shows the server's errmsg.
                        if(data.isSucceed()){
                            ToastUtil.toastCenter(context,"屏蔽成功");
                            EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                            notifyDataSetChanged();
                        }else{
                            ToastUtil.toastCenter(context,data.errmsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_orgs_manage, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Sizes are reapplied on every bind, so reused rows get the current SMALL_IMG_WIDTH.
        setLayoutParams(holder);
        if (hideStudying) {
            holder.tvStudying.setVisibility(View.GONE);
        } else {
            holder.tvStudying.setVisibility(View.VISIBLE);
        }
        // The divider line and selection image are hidden on every row in this list.
        holder.line.setVisibility(View.INVISIBLE);
        holder.imgSelect.setVisibility(View.GONE);
        final NearbyOrgsBean.DataBean org = (NearbyOrgsBean.DataBean) getItem(i);
        PicassoUtil.showImage(context, org.getLogosurl(), holder.imgDiagram);

        Drawable drawable;
        // Only status 00 gets the identify_normal icon; any other value, including null, gets
        // identify_no.
        if ("00".equals(org.getOstatus())){
            drawable = context.getResources().getDrawable(R.mipmap.identify_normal);
        }else{
            drawable = context.getResources().getDrawable(R.mipmap.identify_no);
        }
        holder.tvRelation.setText(org.getOname());
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvRelation.setCompoundDrawables(null, null, drawable, null);
        // Classmate names win over sfname when both are present. With only sfname, the names are
        // shown colored and followed by 在读. Commas become 、, so stname "A,B" gives "在读同学：A、B".
        // With neither present, the line is cleared so a reused row shows no stale text.
        if (org.getSfname() != null && !org.getSfname().isEmpty()) {
            if (!StringUtils.isEmptyString(org.getStname())) {
                String str = "在读同学：" + org.getStname().replace(",", "、");
                holder.tvStudying.setText(Html.fromHtml(str));
            } else {
                String str = "<font color='#1797ce'>" + org.getSfname().replace(",", "、") + "</font>在读";
                holder.tvStudying.setText(Html.fromHtml(str));
            }
        } else if (org.getStname() != null && !org.getStname().isEmpty()) {
            String str = "在读同学：" + org.getStname().replace(",", "、");
            holder.tvStudying.setText(Html.fromHtml(str));
        } else {
            holder.tvStudying.setText("");
        }
        // The remark level is mapped to a rating drawable by CommonUtil.
        holder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(org.getRemarklev()));
        holder.tvCommentNum.setText(String.valueOf(org.getAdconcnt()) + "粉丝");

        String address = org.getLocationname();
        // When the user has an address and a distance is present, the distance is always shown.
        // Above 1000 it is converted with mToKm and given "km". Otherwise the raw string gets "m",
        // so location "X" with juli "800" gives "X 800m". A non-numeric juli makes parseDouble
        // throw.
        if (UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(org.getJuli())) {
            //算距离
            if (Double.parseDouble(org.getJuli()) > 1000) {
                if (!StringUtils.isEmptyString(address)) {
                    address += (" " + CommonUtil.mToKm(Double.parseDouble(org.getJuli())) + "km");
                } else {
                    address = CommonUtil.mToKm(Double.parseDouble(org.getJuli())) + "km";
                }
            } else {
                if (!StringUtils.isEmptyString(address)) {
                    address += (" " + org.getJuli() + "m");
                } else {
                    address = org.getJuli() + "m";
                }
            }
        } else {
            // Without a user address, the distance is appended only if both the location name and
            // the distance exist. Otherwise the location name alone is used, and the placeholder
            // only when that is empty too.
            if (!StringUtils.isEmptyString(address) && !StringUtils.isEmptyString(org.getJuli())) {
                if (Double.parseDouble(org.getJuli()) > 1000) {
                    address += (" " + CommonUtil.mToKm(Double.parseDouble(org.getJuli())) + "km");
                } else {
                    address += (" " + org.getJuli() + "m");
                }
            } else if (!StringUtils.isEmptyString(org.getLocationname())) {
                address = org.getLocationname();
            } else {
                address = "暂无位置信息";
            }
        }
        // Text over 13 characters keeps its first 12 and gets "...", so a 14-character address
        // becomes 15 characters.
        if (address != null && address.length() > 13){
            address = address.substring(0,12) + "...";
        }
        holder.tvAddress.setText(address);

        // The small category view is hidden only in this branch. In the else branch its visibility
        // is left as the layout or an earlier binding set it.
        if (org.getOtype()!=null && org.getOtype().length() > 0) {
            holder.tvClassifyBig.setText(CategoryUtil.findCategoryByOtype(org.getOtype()));
            holder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            holder.tvClassifyBig.setText("");
        }

        // The first row hides its divider so no line appears above the top item.
        if(i==0){
            holder.lineDivider.setVisibility(View.INVISIBLE);
        }else{
            holder.lineDivider.setVisibility(View.VISIBLE);
        }

        // A final copy lets the anonymous listener read this row's holder. Listeners are set on
        // every bind, so a reused row always acts on its current organization.
        final ViewHolder boundHolder = holder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the texts as displayed, after the address truncation and studying
                // formatting above.
                listener.toOrgHomePage(org, boundHolder.tvAddress.getText().toString(), boundHolder.tvStudying.getText().toString(), boundHolder.tvClassifyBig.getText().toString());
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shield(org);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
        return view;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class, using the ids
     * in the annotations.
     */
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

        @BindView(R.id.view_left)
        View viewLeft;
        @BindView(R.id.view_right)
        View viewRight;
        @BindView(R.id.line_divider)
        View lineDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
