/*
 * Shows one student entry as a square thumbnail with a caption. The constructor sizes the image
 * once per holder from the screen width. bindData then loads the logo and picks the caption,
 * trying name first, then defaultName, then a fixed label. The file also declares the click
 * callback interface that the adapter passes to each holder.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.student_mienlist.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.util.ViewUtils;

public class StudentMienListViewHolder extends SimpleViewHolder<StudentListBean.ListBean> {
    private StudentDetailClickCallBack studnetCallBack;
    private int width , height ;//图片宽高，
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    @BindView(R.id.tv_student_detail)
    TextView mTvStudentDetail;
    private StudentListBean.ListBean mData ;

    public StudentMienListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentListBean.ListBean> listener, StudentDetailClickCallBack studnetCallBack) {
        super(itemView, listener);
        this.studnetCallBack = studnetCallBack;
        // mImgLogo is read right after super(), so it must already be bound by then. The cast also
        // requires the image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLogo.getLayoutParams();
        // Three equal columns share the screen width minus 44dp (12*2 + 10*2). For example, a
        // 1080px screen at density 3 gives (1080 - 132) / 3 = 316px. Integer division drops any
        // remainder.
        width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 12 * 2 + 10 * 2)) / 3;
        height = width;
        layoutParams.width = width;
        layoutParams.height = height;
        mImgLogo.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(StudentListBean.ListBean mData) {
        super.bindData(mData);
        this.mData = mData ;
        PicassoUtil.showImageWithDefault(getContext(), mData.logourl, mImgLogo, R.mipmap.pre_default_image);
        // TextUtils.isEmpty treats null and "" alike, so a null or empty name falls through to
        // defaultName, and then to the fixed label.
        if(TextUtils.isEmpty(mData.name)){
            if(TextUtils.isEmpty(mData.defaultName)){
                mTvStudentDetail.setText("学员风采");
            }else{
                mTvStudentDetail.setText(mData.defaultName);
            }
        }else{
            mTvStudentDetail.setText(mData.name);
        }
    }

    /**
     * Both methods receive the row's entry and its position.
     */
    public interface StudentDetailClickCallBack{
        void imageClick(StudentListBean.ListBean item, int position);
        void descClick(StudentListBean.ListBean item, int position);
    }
}
