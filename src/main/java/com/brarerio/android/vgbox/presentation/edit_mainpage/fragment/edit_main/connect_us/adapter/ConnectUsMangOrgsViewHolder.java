/*
 * Binds one organisation row: its name, its address and four icons that switch between edited and
 * not-edited images depending on whether each contact field is empty. It also decides whether the
 * row shows a group header. Only the first row gets the main-organisation label, and the first
 * non-main row that directly follows a main one gets the branch label. The header check reads the
 * neighbouring entry from the list passed in at construction, so that list must match the
 * adapter's items in the same order. The header rule also assumes that main organisations come
 * before branches.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

import java.util.List;

public class ConnectUsMangOrgsViewHolder extends SimpleViewHolder<ConnectOrgBean.ListBean>{

    /**
     * Value of mainsta that marks a main organisation.
     */
    private static final String MAIN_ORG = "01";//总部

    @BindView(R.id.tv_mainOrgName)
    TextView tvMainOrgName;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_vx)
    ImageView imgVx;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_dimen)
    ImageView imgDimen;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    /**
     * Chooses the label wording: headquarters and branch company when true, head store and chain
     * organisation when false.
     */
    private boolean isCompany;
    /**
     * Read by index to look at the previous row, so its order must match the adapter's positions.
     */
    List<ConnectOrgBean.ListBean> orgList;
    public ConnectUsMangOrgsViewHolder(View view, @Nullable SimpleRecyclerAdapter<ConnectOrgBean.ListBean> adapter, List<ConnectOrgBean.ListBean> orgList, boolean isCompany) {
        super(view, adapter);
        this.orgList = orgList;
        this.isCompany = isCompany;
    }

    @Override
    protected void bindItem(ConnectOrgBean.ListBean listBean) {
        super.bindItem(listBean);

        // Can be RecyclerView.NO_POSITION (-1), which matches neither header branch, so the label
        // is hidden.
        int itemPosition = getAdapterPosition();

        // Example with mainsta values [01, 01, 02, 02]: row 0 shows the main label, row 1 is
        // hidden because it is main but not first, row 2 shows the branch label because row 1 is
        // main, and row 3 is hidden.
        if(itemPosition == 0 && TextUtils.equals(listBean.mainsta,MAIN_ORG)){
            tvOrgType.setVisibility(View.VISIBLE);
            if(isCompany){
                tvOrgType.setText("总部");
            }else{
                tvOrgType.setText("总店");
            }
        }else if(itemPosition > 0 && !TextUtils.equals(listBean.mainsta,MAIN_ORG) && TextUtils.equals(orgList.get(itemPosition-1).mainsta,MAIN_ORG)){
            tvOrgType.setVisibility(View.VISIBLE);
            if(isCompany){
                tvOrgType.setText("分公司");
            }else{
                tvOrgType.setText("连锁机构");
            }
        }else{
            // Must be hidden explicitly, because recycled holders may still show a label from an
            // earlier row.
            tvOrgType.setVisibility(View.GONE);
        }

        tvAddress.setText(listBean.rbiaddress);
        tvMainOrgName.setText(listBean.rbioname);
        // TextUtils.isEmpty treats null and "" alike, so a missing value shows the not-edited
        // icon. The QR-code image follows wechat, while the weixin icon follows wsid.
        if(TextUtils.isEmpty(listBean.wechat)){
            imgDimen.setImageResource(R.mipmap.erweima_noedit);
        }else{
            imgDimen.setImageResource(R.mipmap.erweima_edited);
        }
        if(TextUtils.isEmpty(listBean.qqid)){
            imgQq.setImageResource(R.mipmap.qq_notedit);
        }else{
            imgQq.setImageResource(R.mipmap.qq_edited);
        }
        if(TextUtils.isEmpty(listBean.wsid)){
            imgVx.setImageResource(R.mipmap.weixin_notedit);
        }else{
            imgVx.setImageResource(R.mipmap.weixin_edited);
        }
        if(TextUtils.isEmpty(listBean.rbicontphone)){
            imgPhone.setImageResource(R.mipmap.call_notedit);
        }else{
            imgPhone.setImageResource(R.mipmap.call_edited);
        }
    }
}
