/*
 * Binds one row of a follower list in which every row shows the rbioname line and none shows the
 * new-follower hint. bindData copies an OrgFansWithTypeBean.ListBean onto views injected by
 * HelpFansViewHolder_ViewBinding: it shows the header block only at position 0, masks numeric
 * names through hideName, prefixes the follow time and styles the gender badge. Unlike
 * FansTypesViewHolder, it has no type label and no isAll flag.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fragments.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpFansViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean>{


    private static final String NEW_FANS = "01";

    /**
     * sex code matched against data.sex; any value other than this and WOMANS_STATUS leaves the
     * badge cleared.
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
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_top_tex)
    RelativeLayout relTopTex;



    private OrgFansWithTypeBean.ListBean data;


    /**
     * HelpFansAdapter passes itself here, so rows it creates always get a non-null adapter.
     */
    public HelpFansViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(OrgFansWithTypeBean.ListBean data) {

        this.data=data;
        super.bindData(data);

        // The header block shows only at position 0; this holder does not set the title text
        // itself.
        if (getAdapterPosition()==0){
            relTopTex.setVisibility(View.VISIBLE);
        }else {
            relTopTex.setVisibility(View.GONE);
        }

        // A null or empty uname sets empty text so a recycled row does not keep the previous name.
        if (!TextUtils.isEmpty(data.uname)){
            tvFansName.setText(hideName(data.uname));
        }else {
            tvFansName.setText("");
        }



        String createtime = data.createtime;
        // An empty createtime clears the text rather than leaving the previous row's time.
        if (!TextUtils.isEmpty(createtime)){
            tvCreatedTime.setText("关注时间: "+TimeUtil.InformationTime(createtime));
        }else {
            tvCreatedTime.setText("");
        }

        // An empty or unknown sex clears the gender icon and background and logs nothing.
        llFansGender.setBackgroundResource(0);
        ivFansGender.setImageDrawable(null);
        // Only 01 and 02 overwrite the reset above, so a recycled row never keeps the previous
        // user's badge.
        if (!TextUtils.isEmpty(data.sex)) {
            if (TextUtils.equals(data.sex,MANS_STATUS)){  //男性
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff); //背景
                ivFansGender.setImageResource(R.mipmap.male); //资源
            }else if (TextUtils.equals(data.sex,WOMANS_STATUS)){
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd); //背景
                ivFansGender.setImageResource(R.mipmap.female); //资源
            }
        }

        // Hidden for every row regardless of funsta, and GONE also removes the space it would
        // take.
        vFanHint.setVisibility(View.GONE);


        PicassoUtil.showImageWithDefault(getContext(),data.picsurl,civFansHead,R.mipmap.pre_default_image);

        // Concatenating with an empty string makes setText receive a String rather than an int
        // that would be read as a resource id.
        tvFansAge.setText(""+data.age);
        // Set for every row with no empty check; a null rbioname shows as empty text.
        tvRbioname.setText(data.rbioname);

    }

    /**
     * Same masking as FansTypesViewHolder.hideName: 11 characters that are digits apart from
     * asterisks become the first three, then ****, then the characters at indexes 7 and 8, then
     * **. For example, 13712345678 gives 137****5678, cut to 137****56, then 137****56**. Other
     * names pass through unchanged.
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
