/*
 * Binds one row for a user who follows the institution: each bindData call copies an
 * OrgFansWithTypeBean.ListBean onto the views that FansTypesViewHolder_ViewBinding injected. Along
 * the way it masks numeric names, styles the gender badge, flags new followers and gives funtype
 * 01 and 02 rows a colored label. The isAll flag passed at construction decides, for every row
 * this holder binds, whether the bottom rbioname line is shown. RecyclerView reuses holders, so
 * each branch sets a view's state both ways and nothing from the previous row survives.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgFansWithTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FansTypesViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean>{

    /**
     * funtype code for a row that gets no label; bindData hides the label for it, as it does for
     * any code other than 01 and 02.
     */
    public static final String NORMAL_FANS = "00";

    public static final String ADVER_FANS = "01";

    public static final String HELF_FANS = "02";

    /**
     * Compared against funsta, not funtype, so sharing the string 01 with ADVER_FANS causes no
     * clash.
     */
    private static final String NEW_FANS = "01";

    /**
     * sex codes matched only against data.sex, so sharing 01 with the other constants is harmless.
     */
    private static final String MANS_STATUS = "01";

    private static final String WOMANS_STATUS = "02";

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

    /**
     * Filled by the binding class through ContextCompat.getColor; used as the text color of the
     * funtype 01 label.
     */
    @BindColor(R.color.colorAccent)
    int adverColor;

    /**
     * Text color of the funtype 02 label, resolved the same way as adverColor.
     */
    @BindColor(R.color.course_status_03_ff9700)
    int helpColor;

    private OrgFansWithTypeBean.ListBean data;
    /**
     * Fixed for the holder's life; only the exact string 01 shows the rbioname line, and null or
     * any other value hides it.
     */
    private String isAll;


    public FansTypesViewHolder(View itemView, @NonNull SimpleRecyclerAdapter adapter,String isAll) {
        super(itemView,adapter);

        this.isAll=isAll;

    }

    @Override
    protected void bindData(OrgFansWithTypeBean.ListBean data) {

        this.data=data;

        super.bindData(data);

        if (TextUtils.equals(isAll,"01")){
            llBottomRbioname.setVisibility(View.VISIBLE);
            tvRbioname.setText(data.rbioname);
        }else {
            llBottomRbioname.setVisibility(View.GONE);
        }

        // A null or empty uname sets empty text so a recycled row does not keep the previous
        // user's name.
        if (!TextUtils.isEmpty(data.uname)){
            tvFansName.setText(hideName(data.uname));
        }else {
            tvFansName.setText("");
        }

        // Only the row at adapter position 0 carries the header title; while an update is pending,
        // getAdapterPosition returns NO_POSITION (-1), which hides the header.
        if (getAdapterPosition()==0){
            relTopTex.setVisibility(View.VISIBLE);
            tvAttentionTitle.setText("关注您机构的用户");
        }else {
            relTopTex.setVisibility(View.GONE);
        }

        String createtime = data.createtime;
        if (!TextUtils.isEmpty(createtime)){
            tvCreatedTime.setText("关注时间: "+TimeUtil.InformationTime(createtime));
        }else {
            tvCreatedTime.setText("");
        }


        // An empty sex falls back to the male style; an unknown non-empty value logs and clears
        // the gender icon and background.
        if (!TextUtils.isEmpty(data.sex)) {
            if (TextUtils.equals(data.sex,MANS_STATUS)){  //男性
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff); //背景
                ivFansGender.setImageResource(R.mipmap.male); //资源
            }else if (TextUtils.equals(data.sex,WOMANS_STATUS)){
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd); //背景
                ivFansGender.setImageResource(R.mipmap.female); //资源
            }else {
                llFansGender.setBackgroundResource(0);
                ivFansGender.setImageDrawable(null);
                Log.e("Error "+String.valueOf(getClass()),"Wrong Data.");
            }
        }else {
            llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff); //背景
            ivFansGender.setImageResource(R.mipmap.male); //资源
        }

        // The hint shows only when funsta is exactly 01; INVISIBLE rather than GONE keeps its
        // space, so the layout does not shift between rows.
        if (!TextUtils.isEmpty(data.funsta) && TextUtils.equals(data.funsta,NEW_FANS)){
            vFanHint.setVisibility(View.VISIBLE);
        }else {
            vFanHint.setVisibility(View.INVISIBLE);
        }

        // Null or empty funtype hides the label; the 01 and 02 branches each set visibility, text
        // and color together because a recycled TextView keeps the last color it was given.
        if (TextUtils.isEmpty(data.funtype)){
            tvFansType.setVisibility(View.GONE);
        }else {
            if (TextUtils.equals(data.funtype,ADVER_FANS)){
                tvFansType.setVisibility(View.VISIBLE);
                tvFansType.setText("广告粉丝");
                tvFansType.setTextColor(adverColor);
            }else if (TextUtils.equals(data.funtype,HELF_FANS)){
                tvFansType.setVisibility(View.VISIBLE);
                tvFansType.setText("互保粉丝");
                tvFansType.setTextColor(helpColor);
            }else {
                tvFansType.setVisibility(View.GONE);
            }
        }


        PicassoUtil.showImageWithDefault(getContext(),data.picsurl,civFansHead,R.mipmap.pre_default_image);

        // Concatenating with an empty string makes setText receive a String; an int passed
        // directly would be read as a string resource id.
        tvFansAge.setText(""+data.age);

    }

    /**
     * Masks an 11-character name that is all digits once asterisks are removed, which a
     * phone-number shape also satisfies. For example, 13812345678 becomes 138****5678, is cut to
     * its first 9 characters 138****56, then gets ** appended to give 138****56**. An already
     * masked 138****5678 qualifies too and comes out as 138****56**. Any other length, or a name
     * with other characters, is returned unchanged. name.replace would throw on null, which
     * bindData avoids by checking uname first.
     */
    public String hideName(String name) { //11位手机号或纯数字名时隐藏部分数字
        Pattern p1 = Pattern.compile("1(3|5|7|8)[0-9]{9}");//手机号
        Pattern p2 = Pattern.compile("[0-9]+");//数字姓名
        Matcher m1 = p1.matcher(name);
        Matcher m2 = p2.matcher(name.replace("*",""));
        boolean b = name.length() == 11 && (m1.matches() | m2.matches());
        if (b) {
            name=name.substring(0, 3) + "****" + name.substring(7);
            name=name.substring(0,9);
            name+="**";
            return name;
        } else {
            return name;
        }
    }


}
