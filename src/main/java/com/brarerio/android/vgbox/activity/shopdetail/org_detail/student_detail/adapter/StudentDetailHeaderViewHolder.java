/*
 * Renders the header row of the student detail list and handles its clicks. bindItem fills the
 * name, picture, age, duration, introduction and like/comment counts from the item's
 * StudentListBean.ListBean, hiding each optional group when its text is empty. Picture and comment
 * taps go to the callback given by the adapter. Like taps send a like request through the model
 * and, on success, update the bean's flag and the shown count in place.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.model.StudentDetailActivityModelImp;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.util.ToastUtil;

import brarerio.android.alivideo.base.BaseResponseBean;

public class StudentDetailHeaderViewHolder extends SimpleViewHolder<StudentDetailItem> {

    /**
     * The likeflg value that marks the bean as liked. It selects the red icon in bindItem, blocks
     * further like requests, and is written to the bean after a like succeeds.
     */
    private static String LIKEFLG = "00";
    /**
     * Set on every bind; click handlers act on the bean most recently bound to this holder.
     */
    private StudentListBean.ListBean detailBean;
    /**
     * True while a like request is pending, so repeated taps send at most one request at a time.
     */
    private boolean likeRequesting;
    /**
     * Received from the adapter and not null-checked; picture and comment taps call it directly.
     */
    private StudentHeaderClickCallBack studentHeaderClickCallBack;

    public interface StudentHeaderClickCallBack {
        void imageClick(StudentListBean.ListBean detailBean, int position);
        void commentClick(StudentListBean.ListBean detailBean, int position);
    }

    @BindView(R.id.img_header_top_pic)
    ImageView imgLogoUrl;
    @BindView(R.id.tv_student_name)
    TextView studentName;
    @BindView(R.id.img_stu_age_label)
    ImageView imgStuAgeLabel;
    @BindView(R.id.tv_stu_age_label)
    TextView tvStuAgeLabel;
    @BindView(R.id.tv_student_age)
    TextView tvAge;
    @BindView(R.id.img_duration_icon)
    ImageView imgDurationIcon;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_duration_label)
    TextView tvDurationLabel;
    @BindView(R.id.tv_student_desc)
    TextView tvIntroduction;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.img_student_like_label)
    ImageView imgStudentLikeLabel;
    @BindView(R.id.img_stu_message_label)
    ImageView imgStuMessageLabel;


    public StudentDetailHeaderViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter, StudentHeaderClickCallBack studentHeaderClickCallBack) {
        super(itemView, adapter);
        this.studentHeaderClickCallBack = studentHeaderClickCallBack;
    }

    @Override
    protected void bindItem(StudentDetailItem item) {
        StudentDetailHeaderItem detailHeaderItem = (StudentDetailHeaderItem) item;
        detailBean = detailHeaderItem.listBean;
        // The name falls back first to defaultName, then to a fixed placeholder text when both are
        // empty.
        if (TextUtils.isEmpty(detailBean.name)) {
            if (TextUtils.isEmpty(detailBean.defaultName)) {
                studentName.setText("精彩瞬间");
            } else {
                studentName.setText(detailBean.defaultName);
            }
        } else {
            studentName.setText(detailBean.name);
        }
        PicassoUtil.showImageWithDefault(getContext(), detailBean.logourl, imgLogoUrl, R.mipmap.pre_default_image);
        if (TextUtils.isEmpty(detailBean.birthday)) {
            imgStuAgeLabel.setVisibility(View.GONE);
            tvStuAgeLabel.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
        } else {
            imgStuAgeLabel.setVisibility(View.VISIBLE);
            tvStuAgeLabel.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.VISIBLE);
            // Age counts whole calendar years only: the first four characters of birthday are
            // taken as the year and subtracted from the current year. For example, a birth year
            // nine below the current year shows 9岁 whatever the month. A non-empty birthday
            // shorter than four characters, or not starting with digits, throws here.
            String birthday = detailBean.birthday.substring(0, 4);
            String currentYear = TimeUtil.getCurrentYear();
            tvAge.setText(Integer.valueOf(currentYear) - Integer.valueOf(birthday) + "岁");
        }

        // The icon, value and label of each optional group are hidden or shown together, so no
        // label is left without its value.
        if (TextUtils.isEmpty(detailBean.duration)) {
            imgDurationIcon.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            tvDurationLabel.setVisibility(View.GONE);
        } else {
            imgDurationIcon.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            tvDurationLabel.setVisibility(View.VISIBLE);
            tvDuration.setText(detailBean.duration);
        }

        if (TextUtils.isEmpty(detailBean.introduction)) {
            tvIntroduction.setVisibility(View.GONE);
        } else {
            tvIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(detailBean.introduction);
        }
        // Concatenating with an empty string turns the count into its text form for setText.
        tvLikeCount.setText("" + detailBean.likenum);

        if (TextUtils.equals(LIKEFLG, detailBean.likeflg)) {
            imgStudentLikeLabel.setImageResource(R.mipmap.zan_big_r_ico);
            tvLikeCount.setTextColor(getContext().getResources().getColor(R.color.red_entrypay));
        } else {
            imgStudentLikeLabel.setImageResource(R.mipmap.zan_black_ico);
        }

        tvMessageCount.setText("" + detailBean.comnum);

    }


    @OnClick({R.id.img_header_top_pic, R.id.tv_message_count, R.id.img_stu_message_label,
            R.id.tv_like_count, R.id.img_student_like_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header_top_pic:
                // getAdapterPosition() is passed as is; it can be RecyclerView.NO_POSITION while
                // the row is being removed or adapter updates are pending.
                studentHeaderClickCallBack.imageClick(detailBean, getAdapterPosition());
                break;
            case R.id.tv_message_count:
            case R.id.img_stu_message_label:
                studentHeaderClickCallBack.commentClick(detailBean,getAdapterPosition());
                break;
            case R.id.img_student_like_label:
            case R.id.tv_like_count:
                addOnClickTeacherLike();
                break;
        }
    }

    private void addOnClickTeacherLike() {
        // Does nothing when the bean is already liked or a request is already in flight.
        if (LIKEFLG.equals(detailBean.likeflg) || likeRequesting) {
            return;
        }
        likeRequesting = true;
        StudentDetailActivityModelImp studentDetailActivityModelImp = new StudentDetailActivityModelImp();
        studentDetailActivityModelImp.addStudentDetailLike(detailBean.sid, UserRepository.getInstance().getUid(), "00",
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onError(String message) {
                        likeRequesting = false;
                        ToastUtil.toastCenter(getContext(), message);
                    }

                    @Override
                    public void onSucceed(BaseResponseBean baseResponseBean) {
                        likeRequesting = false;
                        // Setting the flag on the bean keeps the liked state if the row is rebound
                        // later.
                        detailBean.likeflg = LIKEFLG;
                        // The new count is the shown text plus one, so 12 becomes 13; because it
                        // reads the TextView, the text must hold a plain integer.
                        tvLikeCount.setText("" + (Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                        imgStudentLikeLabel.setImageResource(R.mipmap.zan_big_r_ico);
                        tvLikeCount.setTextColor(getContext().getResources().getColor(R.color.red_entrypay));
                    }
                });


    }
}
