/*
 * Draws one row per organization in a shared list, marking the row at position as selected and
 * showing a label on rows whose flag is "01". Each row has three tap targets: the left area opens
 * the organization's main page, the right area asks to switch to it, and the more icon opens a
 * popup to shield or unshield it. All three are forwarded to the OnClickListener, which must be
 * set before any tap.
 */
package com.brarerio.android.vgbox.activity.mine.selectorg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class SelectOrgAdapter extends BaseAdapter {

    /**
     * Index of the selected row; -1 means none is selected.
     */
    private int position = -1;
    Context context;
    private List<User.OrguserroleKeyBean> list;
    private String rid;
    private String orgid;
    OnClickListener onClickListener;

    public SelectOrgAdapter(Context context, int position,List<User.OrguserroleKeyBean> list) {
        this.context = context;
        this.position = position;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list held by reference, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row gets a ViewHolder stored in its tag, and a reused row takes
        // its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_select_orgs, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Selection styling is set in both branches because a recycled row may still carry the
        // other state.
        if(position == index){
            holder.imgSelect.setImageResource(R.mipmap.select_report);
            holder.tvIndentity.setTextColor(holder.blueColor);
        }else{
            holder.imgSelect.setImageResource(R.mipmap.notselect_report);
            holder.tvIndentity.setTextColor(holder.grayColor);
        }
        final User.OrguserroleKeyBean bean = list.get(index);
        PicassoUtil.showImage(context, bean.getLogo(), holder.imgLogo);
        holder.tvIndentity.setText("权限：" + CommonUtil.getManagerRoleName(bean.getRid(), bean.getRidchildren()));
        holder.tvOrgName.setText(bean.getOname());

        // 被屏蔽机构备注
        holder.mTvShieldLabel.setVisibility(TextUtils.equals(bean.flg, "01") ? View.VISIBLE : View.GONE);

        // Listeners are set on every bind, not only on inflation, so a recycled row reports its
        // new index rather than the one it was first made for.
        holder.rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInOrgMainPage(index);
            }
        });
        holder.rlRitht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeOrg(index);
            }
        });
        final ImageView ivMore = holder.ivMore;
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read when the icon is tapped, so the popup text follows the current
                // flag; for example, flag "01" gives the unshield label.
                String txt = "屏蔽该机构";
                if (TextUtils.equals(bean.flg, "01")) {
                    // 若当前是屏蔽状态，则显示 解除屏蔽
                    txt = "解除屏蔽";
                }
                DialogUtil.showFloatPopwindow(context, ivMore, txt, new DialogUtil.OnSelectItemCallback() {
                    @Override
                    public void onSelectValue(String value) {
                        // isShield tells the listener the row's state before the change, not the
                        // state being requested.
                        onClickListener.onShield(index, TextUtils
                                .equals(bean.flg, "01"));
                    }
                });
            }
        });
        return convertView;
    }

    private void onChangeOrg(int position) {
        // Tapping the row that is already selected sends -1 instead of its index.
        if(this.position == position){
            onClickListener.onChangeOrg(-1);
        }else{
            onClickListener.onChangeOrg(position);
        }
    }

    private void onInOrgMainPage(int position) {
        onClickListener.onInOrgMainPage(position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged to redraw.
     */
    public void setPosition(int postion) {
        this.position = postion;
    }

    class ViewHolder {
        @BindView(R.id.img_logo)
        RoundCornerImageView imgLogo;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_indentity)
        TextView tvIndentity;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.rl_right)
        RelativeLayout rlRitht;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_shield_label)
        TextView mTvShieldLabel;
        @BindColor(R.color.weilai_color_003)
        int blueColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        void onChangeOrg(int position);
        void onInOrgMainPage(int position);
        void onShield(int position, boolean isShield);
    }
}
