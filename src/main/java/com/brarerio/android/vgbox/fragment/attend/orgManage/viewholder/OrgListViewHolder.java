/*
 * Fills one nearby-organization row with its logo, name and status icon, studying line, rating
 * icon, fan count, location and category, and wires tap and long-press actions. refresh takes the
 * list and position, applies fixed sizes and visibilities, then fills the views from the item. A
 * tap hands the item and the texts then shown in three views to the INearbyOrgs view. A long press
 * asks for confirmation, sends a block request through CreateShareDataSource, and on success
 * refreshes the adapter.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgsContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class OrgListViewHolder extends BaseViewHolder<NearbyOrgsBean.DataBean> {

    private Context context;
    /**
     * Receives the row tap that opens an organization's home page.
     */
    OrgsContract.INearbyOrgs nearbyOrgsView;
    CreateShareDataSource shareDataSource;
    @BindView(R.id.img_diagram)
    RadiusEdgeImageView imgDiagram;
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

    /**
     * When true, the studying line is hidden on every row this holder binds.
     */
    private boolean isSpace;
    /**
     * Static, so all holders share one value; each constructor recomputes it from its own context.
     */
    private static int SMALL_IMG_WIDTH;

    public OrgListViewHolder(View itemView, BaseRecyclerviewAdapter adapter, OrgsContract.INearbyOrgs nearbyOrgsView, boolean isSpace) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        this.isSpace = isSpace;
        this.nearbyOrgsView = nearbyOrgsView;
        this.shareDataSource = new CreateShareDataSource();
        this.SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
    }

    /**
     * Makes the logo a square with side SMALL_IMG_WIDTH and gives the middle column the same
     * height. Both casts need the views to sit directly in a RelativeLayout, otherwise a
     * ClassCastException is thrown.
     */
    private void setLayoutParams(){
        ViewGroup.LayoutParams params1 = imgDiagram.getLayoutParams();
        ViewGroup.LayoutParams params2 = layoutMiddle.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)params1;
        params.height = params.width = SMALL_IMG_WIDTH;
        imgDiagram.setLayoutParams(params);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams)params2;
        params3.height = SMALL_IMG_WIDTH;
        layoutMiddle.setLayoutParams(params3);
    }

    /**
     * The left button only dismisses the dialog. The right one sends the block request with the
     * user's auth id, the org id as newid and flag "03".
     */
    private void shield(NearbyOrgsBean.DataBean org){
        DialogUtil.showConcernDialog(context, "确认屏蔽此机构?", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dissmiss();
            }
            @Override
            public void onRightClick() {
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("newid", org.getOrgid());
                params.put("flg", "03");
                shareDataSource.shieldNewsOrShare(params, new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a toast whose text CommonUtil builds from the
                        // given tag and method name.
                        ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("NearbyOrgsAdapter", e, "appUserUnlikeNews"));
                    }
                    @Override
                    public void onNext(StringResponseData data) {
                        // On success, posts UpdateUserUnLikeEvent on the default EventBus and
                        // makes the adapter rebind every row; otherwise the server's errmsg is
                        // shown.
                        if(data.isSucceed()){
                            ToastUtil.toastCenter(context, "屏蔽成功");
                            EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.toastCenter(context, data.errmsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void refresh(List<NearbyOrgsBean.DataBean> list, int position) {

        setLayoutParams();
        if (isSpace) {
            tvStudying.setVisibility(View.GONE);
        } else {
            tvStudying.setVisibility(View.VISIBLE);
        }

        line.setVisibility(View.INVISIBLE);
        imgSelect.setVisibility(View.GONE);
        final NearbyOrgsBean.DataBean item = list.get(position);

        PicassoUtil.showImage(context, item.getLogosurl(), imgDiagram);

        Drawable drawable1 = null;
        if ("00".equals(item.getOstatus())) {
            drawable1 = context.getResources().getDrawable(R.mipmap.identify_normal);
        } else {
            drawable1 = context.getResources().getDrawable(R.mipmap.identify_no);
        }
        tvRelation.setText(item.getOname());
        // setCompoundDrawables draws nothing unless bounds are set, so the icon gets its minimum
        // size as bounds.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvRelation.setCompoundDrawables(null, null, drawable1, null);

        // Classmate names win: when stname is present the line reads 在读同学： followed by the names,
        // with commas turned into 、, so "A,B" becomes "在读同学：A、B". The sfname list, in blue and
        // followed by 在读, shows only when stname is empty. When both are empty the line is
        // cleared.
        if (item.getSfname() != null && !item.getSfname().isEmpty()) {
            if (!StringUtils.isEmptyString(item.getStname())) {
                String text = "在读同学：" + item.getStname().replace(",", "、");
                tvStudying.setText(Html.fromHtml(text));
            } else {
                String text = "<font color='#1797ce'>" + item.getSfname().replace(",", "、") +"</font>" + "在读";
                tvStudying.setText(Html.fromHtml(text));
            }
        } else if (item.getStname() != null && !item.getStname().isEmpty()) {
            String text = "在读同学：" + item.getStname().replace(",", "、");
            tvStudying.setText(Html.fromHtml(text));
        } else {
            tvStudying.setText("");
        }

        //机构评论等级
        imgComment.setImageResource(CommonUtil.findDrawableByLevel(item.getRemarklev()));

        //机构粉丝数
        tvCommentNum.setText(String.valueOf(item.getAdconcnt()) + "粉丝");

        String address;
        String locationName = item.getLocationname();
        // Above 1000, juli goes through CommonUtil.mToKm and gets "km"; otherwise it is shown as
        // given plus "m", e.g. "850" gives "850m". A non-empty location name is put in front with
        // a space. Without a user address, the distance appears only next to a name. A name alone
        // is shown as is, and with neither the placeholder is used. A non-numeric juli makes
        // parseDouble throw NumberFormatException.
        if (UserRepository.getInstance().isHaveAddress() && !StringUtils.isEmptyString(item.getJuli())) {
            if (Double.parseDouble(item.getJuli()) > 1000) {
                if (!StringUtils.isEmptyString(locationName))
                    address = locationName + " " + String.valueOf(CommonUtil.mToKm(Double.parseDouble(item.getJuli()))) + "km";
                else
                    address = String.valueOf(CommonUtil.mToKm(Double.parseDouble(item.getJuli()))) + "km";
            } else {
                if (!StringUtils.isEmptyString(locationName))
                    address = locationName + " " + item.getJuli() + "m";
                else
                    address = item.getJuli() + "m";
            }
        } else if (!StringUtils.isEmptyString(locationName) && !StringUtils.isEmptyString(item.getJuli())) {
            if (Double.parseDouble(item.getJuli()) > 1000) {
                address = locationName + " " + String.valueOf(CommonUtil.mToKm(Double.parseDouble(item.getJuli()))) + "km";
            } else {
                address = locationName + " " + item.getJuli() + "m";
            }
        } else if (!StringUtils.isEmptyString(item.getLocationname())) {
            address = item.getLocationname();
        } else {
            address = "暂无位置信息";
        }
        // An address longer than 13 characters keeps its first 12 plus "...", so 20 characters
        // become 15.
        if (address != null && address.length() > 13) {
            address = address.substring(0, 12) + "...";
        }
        tvAddress.setText(address);

        //机构类型
        if (item.getOtype() != null && item.getOtype().length() > 0) {
            // A non-empty otype is mapped to a name by CategoryUtil, and the small label is
            // hidden.
            String s = CategoryUtil.findCategoryByOtype(item.getOtype());
            tvClassifyBig.setText(s);
            tvClassifySmall.setVisibility(View.GONE);
        } else {
            tvClassifyBig.setText("");
        }

        // The divider is hidden on the first row only.
        if(position == 0){
            lineDivider.setVisibility(View.INVISIBLE);
        }else {
            lineDivider.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read from the views at tap time. They carry what this refresh set,
                // including the shortened address and the studying line as plain text without its
                // color.
                nearbyOrgsView.toOrgHomePage(item, tvAddress.getText().toString(), tvStudying.getText().toString(), tvClassifyBig.getText().toString());
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shield(item);
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }

        });

    }
}
