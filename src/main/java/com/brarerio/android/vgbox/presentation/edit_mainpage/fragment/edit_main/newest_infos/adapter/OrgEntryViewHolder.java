/*
 * Fills one list row for an entry item: a title, the organisation and teacher names, a time or
 * read-count line, a quota text, a validity date and status images. bindItem runs the base class's
 * binding first and then sets every text from the item's fields. It then chooses which status
 * image and which parts of the quota/validity row to show from three flags: whether a quota is
 * set, whether an end time exists, and whether the viewer is the owning organisation.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgEntryOrConsultBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

public class OrgEntryViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    @BindView(R.id.tv_entry_title)
    TextView tvEntryTitle;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_processing)
    ImageView imgProcessing;
    @BindView(R.id.img_expired)
    ImageView imgExpired;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;

    public OrgEntryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindItem(OrgEntryOrConsultBean.ListBean item) {
        super.bindItem(item);

        tvEntryTitle.setText(item.title);

        // Names are shortened through CommonUtil. An empty or null name writes an empty string, so
        // the field is always overwritten on each bind.
        if (!TextUtils.isEmpty(item.rbioname))
            tvOrgName.setText(CommonUtil.getOnameByLength(item.rbioname));
        else
            tvOrgName.setText("");

        // When the item's hide flag is set, the teacher name is blanked whatever uname holds.
        if (item.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(item.uname))
                tvTeacherName.setText(CommonUtil.getUnameByLength(item.uname));
            else
                tvTeacherName.setText("");
        }

        // If the item belongs to the user's own organisation and the user has organisation
        // identity, the row shows the read count (hitcnt) instead of the publish time.
        if (item.isMyOrg() && UserRepository.getInstance().isOrgIdenty()) {
            tvTime.setText("阅读数：" + item.hitcnt);
        } else {
            tvTime.setText(TimeUtil.InformationTime(item.publishtime));
        }

        // The date is only made visible here. The visibility block below may hide it again or hide
        // its whole row.
        if (!TextUtils.isEmpty(item.endtime)) {
            tvValidityPeriod.setVisibility(View.VISIBLE);
            tvValidityPeriod.setText("有效期至：" + TimeUtil.getDateWithString(item.endtime, "yyyy-MM-dd"));
        }

        // Any non-zero studentnum counts as a quota, including 99999999, which the text below
        // shows as unlimited.
        boolean hasLimit = item.studentnum != 0;

        boolean isCanEnd = !TextUtils.isEmpty(item.endtime);

        // This is the same owner test as the time line above.
        boolean isMine = item.isMyOrg() && UserRepository.getInstance().isOrgIdenty();

        // 报名人数和最大限制的显示
        if (isMine) {
            // The owner sees the sign-up count, so an activitynum of 12 gives "12人已报名". Everyone
            // else sees the quota instead.
            tvEntryNum.setText(String.valueOf(item.activitynum).concat("人已报名"));
        } else {
            int num = item.studentnum;
            // 99999999 is shown as the unlimited label. Any other value, e.g. 30, gives
            // "名额限制：30人".
            if (num == 99999999) {
                tvEntryNum.setText("名额：不限");
            } else {
                tvEntryNum.setText("名额限制：".concat(String.valueOf(num)).concat("人"));
            }
        }

        // Out-of-date items hide the status image and the whole quota/period row. imgExpired is
        // shown on this path.
        if (item.isOutDate()) {
            imgProcessing.setVisibility(View.GONE);
            imgExpired.setVisibility(View.VISIBLE);
            rlProcessing.setVisibility(View.GONE);
        } else {
            // isFull chooses between two status images for an item that is still running.
            if (item.isFull()) {
                imgProcessing.setImageResource(R.mipmap.jxz_lable_zy);
            } else {
                imgProcessing.setImageResource(R.mipmap.jxz_lable);
            }
            imgProcessing.setVisibility(View.VISIBLE);
            imgExpired.setVisibility(View.GONE);

            // With studentnum 30 and an endtime, this first branch shows the row, the count and
            // the date. With studentnum 30 and no endtime, the second branch hides the date. With
            // studentnum 0 and an endtime, the third branch applies. With studentnum 0 and no
            // endtime, the whole row is hidden.
            if (hasLimit && isCanEnd) {
                // 有限制有期限
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
            } else if (hasLimit) {
                // 有限制无期限
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.GONE);
            } else if (isCanEnd) {
                // 无限制有期限
                rlProcessing.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                // Without a quota, a non-owner's text would state a limit of 0, so only the
                // owner's sign-up count is kept visible.
                if (isMine) {
                    tvEntryNum.setVisibility(View.VISIBLE);
                } else {
                    tvEntryNum.setVisibility(View.GONE);
                }
            } else {
                rlProcessing.setVisibility(View.GONE);
            }
        }
    }
}
