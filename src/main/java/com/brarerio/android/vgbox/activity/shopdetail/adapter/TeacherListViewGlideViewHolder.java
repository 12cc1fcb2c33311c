/*
 * Shows one teacher in a recycler row, sizing the image in the constructor and filling image and
 * text in bindItem. The isFromPage flag chosen by the adapter picks one of two layouts. On the
 * list page the image is half of the screen width less 32dp, and the first two positions get a top
 * margin. On the main page it is half the phone width less 56dp, and the outer margins are zeroed.
 * In both cases the image is square. The constructor reads layout params of mImgTeacherLogo and
 * mRelOutsideAll right after its super call, so those fields must be filled by then.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.ChangeGasStationImageView;

public class TeacherListViewGlideViewHolder extends SimpleViewHolder<OrgDetailBean.TealistBean> {
    @BindView(R.id.img_teacher_logo)
    ChangeGasStationImageView mImgTeacherLogo;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.ll_teacherInfo)
    LinearLayout mLlTeacherInfo;
    @BindView(R.id.tv_teacher_detail)
    TextView mTvTeacherDetail;
    @BindView(R.id.tv_teacher_certificate)
    TextView mTvTeacherCertificate;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    @BindView(R.id.rel_outside_all)
    RelativeLayout mRelOutsideAll;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Set once in the constructor; true selects main-page sizing and skips the per-bind margin.
     */
    private boolean isFromPage;
    /**
     * Image side in pixels; height copies it so the image stays square.
     */
    private int width;
    private int height;

    public TeacherListViewGlideViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgDetailBean.TealistBean> adapter, boolean isFromPage) {
        super(itemView, adapter);

        this.isFromPage=isFromPage;
        // The casts assume the image's params are RelativeLayout params and the outer view has
        // margin params; otherwise a ClassCastException is thrown here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mImgTeacherLogo.getLayoutParams();

        ViewGroup.MarginLayoutParams linearLayout = ( ViewGroup.MarginLayoutParams)mRelOutsideAll.getLayoutParams();

        if (!this.isFromPage){
            //当前列表页
            //获取屏幕宽度

            int screenWidth = SizeUtil.getScreenWidth(getContext());

            // Example: a 1080px screen where 32dp comes to 96px gives (1080 - 96) / 2 = 492px for
            // both sides.
            this.width=(screenWidth-SizeUtil.dip2px(getContext(),32))/2;
            this.height =width;
            linearParams.width = width;
            linearParams.height = height;
            mImgTeacherLogo.setLayoutParams(linearParams); //使设置好的布局参数应用到头像控件上

        }else{
            //主页
            linearLayout.setMargins(SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0));
            // The main page uses getPhoneWidth and a 56dp deduction instead, halving the result
            // the same way.
            int phoneWidth = SizeUtil.getPhoneWidth(getContext());
            this.width=(phoneWidth-SizeUtil.dip2px(getContext(),56))/2;
            this.height =width;
            linearParams.width = width;
            linearParams.height = height;
            mImgTeacherLogo.setLayoutParams(linearParams); //使设置好的布局参数应用到头像控件上

        }

    }

    @Override
    protected void bindItem(OrgDetailBean.TealistBean teamessagelist) {
        super.bindItem(teamessagelist);
        // Holders are recycled, so the top margin is recomputed on every bind; a holder moved away
        // from positions 0 or 1 drops its 10dp gap again.
        if (!this.isFromPage){
            //当前列表页
            ViewGroup.MarginLayoutParams outsideParams = (ViewGroup.MarginLayoutParams)mRelOutsideAll.getLayoutParams();
            // While a layout is pending, getAdapterPosition can return NO_POSITION (-1), which
            // takes the zero-margin branch.
            int position = getAdapterPosition();
            int topMargin = (position==0||position==1)?SizeUtil.dip2px(getContext(),10):SizeUtil.dip2px(getContext(),0);
            outsideParams.setMargins(SizeUtil.dip2px(getContext(),0),topMargin,SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0));
            mRelOutsideAll.setLayoutParams(outsideParams);
        }
        // The teachers mipmap is passed as the default image for the logo URL.
        PicassoUtil.showImageWithDefault(mImgTeacherLogo.getContext(),teamessagelist.rbilogosurl,mImgTeacherLogo,R.mipmap.teachers);
        // A null or empty name falls back to the fixed label 老师.
        mTvTeacherName.setText(TextUtils.isEmpty(teamessagelist.tname)?"老师":teamessagelist.tname);
        mTvTeacherCertificate.setText(TextUtils.isEmpty(teamessagelist.tlabel)?"":teamessagelist.tlabel);
        // An empty label hides the certificate view entirely rather than leaving a blank gap.
        mTvTeacherCertificate.setVisibility(TextUtils.isEmpty(teamessagelist. tlabel)?View.GONE:View.VISIBLE);
        // An empty introduction sets empty text, so a recycled row never keeps the previous
        // teacher's text.
        mTvTeacherDetail.setText(!TextUtils.isEmpty(teamessagelist.introduction)?teamessagelist.introduction:"");
    }
}
