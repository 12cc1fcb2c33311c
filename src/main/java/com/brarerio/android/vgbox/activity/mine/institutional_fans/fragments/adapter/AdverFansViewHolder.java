/*
 * Binds one fan record to a list row: an optional rbioname footer, a title banner over the first
 * row, a masked name, the follow time, a gender badge, the avatar and the age. bindData stores the
 * record, lets the base class bind it, and then sets each view. hideName masks names of 11
 * characters that either look like a phone number or are all digits once asterisks are removed.
 * isAll comes from the adapter when the holder is created and stays fixed for the holder's life.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgFansWithTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.regex.Pattern;

public class AdverFansViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean> {
    /**
     * Codes compared against data.sex in bindData; NEW_FANS is not read in this class.
     */
    private static final String MANS_STATUS = "01";
    private static final String WOMANS_STATUS = "02";
    private static final String NEW_FANS = "01";
    @BindView(R.id.civ_fans_head)
    CircleImageView civFansHead;
    @BindView(R.id.v_fan_hint)
    View vFanHint;
    @BindView(R.id.rl_fans_head)
    RelativeLayout rlFansHead;
    @BindView(R.id.tv_fans_name)
    TextView tvFansName;
    @BindView(R.id.iv_fans_gender)
    ImageView ivFansGender;
    @BindView(R.id.tv_fans_age)
    TextView tvFansAge;
    @BindView(R.id.ll_fans_gender)
    LinearLayout llFansGender;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.tv_fans_type)
    TextView tvFansType;
    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_top_tex)
    RelativeLayout relTopTex;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.ll_bottom_rbioname)
    LinearLayout llBottomRbioname;
    private OrgFansWithTypeBean.ListBean data;
    private String isAll;

    public AdverFansViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> adapter, String isAll) {
        super(itemView, adapter);
        this.isAll = isAll;
    }

        @Override protected void bindData (OrgFansWithTypeBean.ListBean data){
            this.data = data;
            super.bindData(data);

            // The rbioname footer is shown only when isAll equals "01"; any other value, including
            // null, hides it.
            if (TextUtils.equals(isAll, "01")){
                llBottomRbioname.setVisibility(View.VISIBLE);
                tvRbioname.setText(data.rbioname);
            } else {
                llBottomRbioname.setVisibility(View.GONE);
            }

            // The position is checked on every bind, because a recycled holder can move to or from
            // the top; every other row hides the banner.
            if (getAdapterPosition() == 0) {
                relTopTex.setVisibility(View.VISIBLE);
                tvAttentionTitle.setText("用户第一个关注您的机构，打开APP看您的开机广告");
            } else {
                relTopTex.setVisibility(View.GONE);
            }

            // The type label is always hidden in this row.
            tvFansType.setVisibility(View.GONE);

            // hideName is called only for non-empty names; a null or empty name gives blank text.
            if (!TextUtils.isEmpty(data.uname)) {
                tvFansName.setText(hideName(data.uname));
            } else {
                tvFansName.setText("");
            }
            String createtime = data.createtime;
            if (!TextUtils.isEmpty(createtime)) {
                // Shows a fixed prefix followed by the createtime value as formatted by
                // TimeUtil.InformationTime.
                tvCreatedTime.setText("关注时间：" + TimeUtil.InformationTime(createtime));
            } else {
                tvCreatedTime.setText("");
            }
            // An empty sex falls back to the male style. An unknown code is logged and clears the
            // gender icon and background.
            if (!TextUtils.isEmpty(data.sex)) {
                if (TextUtils.equals(data.sex, MANS_STATUS)) {
                    llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                    ivFansGender.setImageResource(R.mipmap.male);
                } else if (TextUtils.equals(data.sex, WOMANS_STATUS)) {
                    llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd);
                    ivFansGender.setImageResource(R.mipmap.female);
                } else {
                    llFansGender.setBackgroundResource(0);
                    ivFansGender.setImageDrawable(null);
                    Log.e("Error " + getClass(), "Wrong Data.");
                }
            } else {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                ivFansGender.setImageResource(R.mipmap.male);
            }
            vFanHint.setVisibility(View.GONE);
            PicassoUtil.showImageWithDefault(getContext(),data.picsurl,civFansHead,R.mipmap.pre_default_image);
            // Appending an empty string turns the age into text before setText.
            tvFansAge.setText(data.age + "");
        }

        /**
         * 隐藏名称
         *
         * @param name
         * @return
         */
        public String hideName (String name){
            // True for exactly 11 digits that start with 1 followed by 3, 5, 7 or 8.
            boolean phone = Pattern.matches("1(3|5|7|8)[0-9]{9}", name);
            // Asterisks are removed before the digit check, so a name that is already partly
            // masked still counts as numeric.
            String replace = name.replace("*", "");
            boolean number = Pattern.matches("[0-9]+", replace);
            // Either test, together with a length of 11, triggers masking, so an 11-digit string
            // that does not look like a phone number is masked too; names of any other length are
            // returned unchanged.
            boolean flag = phone | number;
            if (name.length() == 11 && flag) {
                String concat = name.substring(0, 3).concat("****").concat(name.substring(7));
                // Example: "13500001111" becomes "135****1111", and its first nine characters plus
                // "**" give "135****11**", which leaves only characters 1–3 and 8–9 visible.
                String substring = concat.substring(0, 9);
                String concat1 = substring.concat("**");
                return concat1;
            } else {
                return name;
            }
        }
    }
