/*
 * Binds a large-image list item with a title, organization, publisher, a time or read count, a
 * sign-up line and a status badge. The image width is computed when the field is initialized and
 * the height in the constructor, and bindData applies both on each bind. The sign-up text and the
 * status area depend on three things: whether the viewer belongs to the owning organization,
 * whether a quota (studentnum) is set, and whether an end time is set.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

/**
 * 机构详情招生的ViewHolder
 */
public class OrgEntryBigViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    /**
     * This field initializer runs after super(itemView, adapter) returns and before the
     * constructor body. Example: a 1080px screen at density 3 gives 1080 − 72 = 1008px.
     */
    private int imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
    private int imgHeight;

    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.img_entry_status)
    ImageView imgEntryStatus;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.rel_bigimages)
    RelativeLayout relBigimages;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_count)
    TextView mTvSignCount;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;

    public OrgEntryBigViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);

        //动态计算图片的高度
        imgHeight = (int) (imgWidth * 0.56);

    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean data) {
        super.bindData(data);

        //设置图片的宽高及图片本身
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBig.getLayoutParams();
        // The cast requires imgBig's parent to supply RelativeLayout params. The size is reapplied
        // on every bind.
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        imgBig.setLayoutParams(layoutParams);
        // The image comes from the background field, not from picurl.
        String picurl = data.background;
        if (!TextUtils.isEmpty(picurl)) {
            // Every comma is stripped before loading, so the value is treated as one URL. An empty
            // background shows the default image.
            picurl = picurl.replace(",", "");
            Glide.with(getContext()).load(picurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image).into(imgBig);
        } else {
            // The default image is loaded directly, so the view does not keep a previous item's
            // picture.
            Glide.with(getContext()).load(R.mipmap.pre_default_image).into(imgBig);
        }
        //设置标题
        if (TextUtils.isEmpty(data.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(data.title);
        }
        //设置机构名称
        if (!TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setText(CommonUtil.getOnameByLength(data.rbioname));
        } else {
            tvOrgName.setText("");
        }
        //设置发布人的名字
        if (data.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(data.uname))
                tvTeacherName.setText(CommonUtil.getUnameByLength(data.uname));
            else
                tvTeacherName.setText("");
        }

        //根据时间计算，信息显示几天前还是几月前
        String publishtime = data.publishtime;
        if (data.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            // This is the same condition as isOrgInstitutionUser below: members of the owning
            // organization see hitcnt instead of a relative time.
            tvTime.setText("阅读数：" + data.hitcnt);
        } else {
            tvTime.setText(TimeUtil.InformationTime(publishtime));
        }

        // A studentnum of 0 counts as no quota, and an empty endtime counts as no deadline. Both
        // flags are used only in the branch for items that are not out of date.
        boolean hasLimitNum = data.studentnum != 0;
        boolean hasEndTime = !TextUtils.isEmpty(data.endtime);
        boolean isOrgInstitutionUser = data.isMyOrg() && UserRepository.getInstance().isOrgIdenty();

        if(isOrgInstitutionUser) {
            // Organization members see activitynum followed by "人已报名". Everyone else sees the
            // quota.
            mTvSignCount.setText(String.valueOf(data.activitynum).concat("人已报名"));
        }else {
            // The value 99999999 is shown as an unlimited quota. Any other value is printed, so
            // studentnum 30 gives "名额限制：30人".
            if(data.studentnum == 99999999) {
                mTvSignCount.setText("名额：不限");
            }else {
                mTvSignCount.setText("名额限制："
                                             .concat(String.valueOf(data.studentnum))
                                             .concat("人"));
            }
        }

        //设置招生的状态（进行中，已结束，报名中，已满）
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgEntryStatus.getLayoutParams();
        // The area is reset to VISIBLE on every bind because only one branch below hides it.
        // Without this reset, a recycled holder could stay hidden.
        rlProcessing.setVisibility(View.VISIBLE);
        // Out-of-date items set only the badge and its margins. mTvSignCount's visibility is left
        // as it was.
        if (data.isOutDate()) {
            //已过期
            imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
            // The badge margins are changed on the existing params object, with 10dp on top and
            // 7dp at the bottom.
            imgParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, ViewUtils.dp2px(getContext(), 7));

        } else {
            //未过期
            if (data.isFull()) {
                //已满员
                imgEntryStatus.setImageResource(R.mipmap.jxz_lable_zy);
                // A full item gets the same 10dp and 7dp margins as an out-of-date one.
                imgParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, ViewUtils.dp2px(getContext(), 7));

            } else {
                //未满员
                imgParams.setMargins(0, ViewUtils.dp2px(getContext(), 10), 0, 0);
                imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
            }

            // With a quota the sign-up line is visible. With only an end time it is visible to
            // organization members and GONE for others. With neither, the whole rlProcessing area
            // is hidden. The first two branches have the same effect.
            if(hasLimitNum && hasEndTime) {
                mTvSignCount.setVisibility(View.VISIBLE);

            } else if (hasLimitNum) {
                mTvSignCount.setVisibility(View.VISIBLE);

            } else if (hasEndTime) {
                if(isOrgInstitutionUser) {
                    mTvSignCount.setVisibility(View.VISIBLE);
                }else {
                    mTvSignCount.setVisibility(View.GONE);

                }
            } else {
                rlProcessing.setVisibility(View.GONE);
            }
        }
    }
}
