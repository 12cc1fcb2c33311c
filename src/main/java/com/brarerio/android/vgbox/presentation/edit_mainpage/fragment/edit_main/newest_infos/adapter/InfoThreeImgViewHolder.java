/*
 * Binds one list item that shows three images in a row, plus a title, an organization name, a
 * publisher name and either a relative time or a read count. The constructor works out one image
 * size from the screen width. Each bindData call then loads the first three comma-separated URLs
 * into the image views and gives all three views that size. The text fields are rewritten on every
 * bind, with empty text where data is missing, so a recycled holder does not keep the previous
 * item's values.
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

/**
 * 机构详情三张图ViewHolder
 */
public class InfoThreeImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    //动态计算一张图片的宽度
    private int imgWidth;
    //动态计算图片的高度
    private int imgHeight;


    public InfoThreeImgViewHolder(View itemView, OrgInformationAdapter adapter) {
        super(itemView, adapter);

        // Three images share the screen width minus 56dp, and the int cast truncates. Example: a
        // 1080px screen at density 3 makes 56dp = 168px, so (1080 − 168) × 0.33 = 300.96, which
        // becomes 300.
        imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 56)) * 0.33);
        // The height keeps a fixed 0.64 ratio, so the 300px width from the example above gives
        // 192px.
        imgHeight = (int) (imgWidth * 0.64);
    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean data) {
        super.bindData(data);

        //设置图片的宽高及图片本身
        if (!TextUtils.isEmpty(data.picurl)) {
            // picurl holds URLs separated by commas; anything after the third entry is ignored.
            String[] split = data.picurl.split(",");
            // If there are fewer than three entries, no image is loaded. The sizes below are still
            // applied, because they depend only on picurl being non-empty.
            if (split.length >= 3) {
                String picUrl1st = split[0];
                String picUrl2nd = split[1];
                String picUrl3rd = split[2];
                Glide.with(getContext()).load(picUrl1st)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(imgOne);
                Glide.with(getContext()).load(picUrl2nd)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(imgTwo);
                Glide.with(getContext()).load(picUrl3rd)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image).into(imgThree);
            }

            //设置图片的宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
            // One LayoutParams object is taken from imgOne, changed, and set on all three views,
            // so they end up sharing it. The cast throws if imgOne's parent does not supply
            // LinearLayout params.
            params.width = imgWidth;
            params.height = imgHeight;
            imgOne.setLayoutParams(params);
            imgTwo.setLayoutParams(params);
            imgThree.setLayoutParams(params);
        }

        //设置标题
        tvTitle.setText(data.title);
        //设置机构名称
        if (!TextUtils.isEmpty(data.rbioname))
            tvOname.setText(CommonUtil.getOnameByLength(data.rbioname));
        else
            tvOname.setText("");
        //设置发布人的名字
        if (data.isHideFlg()) {
            // When the hide flag is set, the name is blanked rather than hidden, so the view keeps
            // its space.
            tvName.setText("");
        } else {
            if (!TextUtils.isEmpty(data.uname))
                tvName.setText(CommonUtil.getUnameByLength(data.uname));
            else
                tvName.setText("");
        }

        //根据时间计算，信息显示几天前还是几月前
        String publishtime = data.publishtime;
        // A member of the owning organization sees the read count (hitcnt) in place of the
        // relative publish time.
        if (data.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            tvTime.setText("阅读数:" + data.hitcnt);
        } else {
            tvTime.setText(TimeUtil.InformationTime(publishtime));
        }
    }
}
