/*
 * Renders one info item as a small thumbnail with its title, organization name, author name and
 * either a read count or a publish time. Names are shortened with the Length8 and Length6 variants
 * of the CommonUtil helpers. The thumbnail size is computed once per holder and applied on every
 * bind, and every text view is set on each bind so recycled rows keep no old text.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

public class InfoSingleImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Width is 0.33 of the screen width minus 56 dp, and height is 0.64 of that width. Example: a
     * 1080 px screen where 56 dp converts to 168 px gives 0.33 × 912 = 300.96, truncated to 300 px
     * wide, then 0.64 × 300 = 192 px high.
     */
    private int imgWidth;
    private int imgHeight;

    public InfoSingleImgViewHolder(View itemView, OrgInformationAdapter mAdapter) {
        super(itemView, mAdapter);

        double imgWidth1 = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),56.0F);
        imgWidth = (int) (0.33D * imgWidth1);
        imgHeight = (int) (0.64D * imgWidth);
    }

    @Override
    protected void bindItem(OrgEntryOrConsultBean.ListBean listBean) {
        super.bindItem(listBean);
        // The thumbnail's parent must be a RelativeLayout, or this cast throws ClassCastException.
        // The computed size overrides the layout file on each bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgSmall.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgSmall.setLayoutParams(params);

        String url = listBean.picurl;
        if (!TextUtils.isEmpty(url)) {
            // Every comma is removed from picurl before loading. A null or empty url shows the
            // default image.
            url = url.replace(",", "");
        }
        Glide.with(getContext()).load(url)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image).into(imgSmall);
        tvTitle.setText(listBean.title);
        if(!TextUtils.isEmpty(listBean.rbioname)){
            tvOname.setText(CommonUtil.getOnameByLength8(listBean.rbioname));
        }else{
            tvOname.setText("");
        }
        // A set hide flag blanks the author name regardless of uname.
        if(listBean.isHideFlg()){
            tvName.setText("");
        }else{
            if(!TextUtils.isEmpty(listBean.uname)){
                tvName.setText(CommonUtil.getUnameByLength6(listBean.uname));
            }else{
                tvName.setText("");
            }
        }

        // The read count is shown only for the user's own organization's item when the user has
        // organization identity. Any other case shows the formatted publishtime.
        if (listBean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            tvTime.setText("阅读数:" + listBean.hitcnt);
        }else {
            tvTime.setText(TimeUtil.InformationTime(listBean.publishtime));
        }
    }
}
