/*
 * Renders one info item as a wide picture with its title, organization name, author name and
 * either a read count or a publish time. The picture size is computed once per holder from the
 * screen width and applied on every bind. bindItem sets every text view on each call and blanks a
 * view when its source is missing, so recycled rows keep no old text.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class InfoBigImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Width is the screen width minus 48 dp, and height is 0.5625 of that width (9:16). Example: a
     * 1080 px screen where 48 dp converts to 144 px gives 936 px wide, and 0.5625 × 936 = 526.5,
     * truncated to 526 px high.
     */
    private int imgWidth;
    private int imgHeight;

    public InfoBigImgViewHolder(View itemView, OrgInformationAdapter mAdapter) {
        super(itemView, mAdapter);
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),48.0F);
        imgHeight = (int) (0.5625 * imgWidth);
    }

    @Override
    protected void bindItem(OrgEntryOrConsultBean.ListBean listBean) {
        super.bindItem(listBean);
        // The image's parent must be a LinearLayout, or this cast throws ClassCastException. The
        // size set here overrides the layout file.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgBig.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgBig.setLayoutParams(params);

        String url = listBean.picurl;
        if (!TextUtils.isEmpty(url)) {
            // Every comma is removed from picurl before loading. A null or empty url shows the
            // default image.
            url = url.replace(",", "");
        }
        Glide.with(getContext()).load(url)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image).into(imgBig);
        tvTitle.setText(listBean.title);
        if(!TextUtils.isEmpty(listBean.rbioname)){
            tvOname.setText(CommonUtil.getOnameByLength(listBean.rbioname));
        }else{
            tvOname.setText("");
        }
        // When the item's hide flag is set, the author name stays blank even if uname is present.
        if(listBean.isHideFlg()){
            tvName.setText("");
        }else{
            if(!TextUtils.isEmpty(listBean.uname)){
                tvName.setText(CommonUtil.getUnameByLength(listBean.uname));
            }else{
                tvName.setText("");
            }
        }

        // The read count replaces the time only when the item belongs to the user's organization
        // and the user has organization identity. Otherwise publishtime is formatted by TimeUtil.
        if (listBean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            tvTime.setText("阅读数:" + listBean.hitcnt);
        }else {
            tvTime.setText(TimeUtil.InformationTime(listBean.publishtime));
        }
    }
}
