/*
 * Shows the teacher header at the top of the teacher detail list. bindItem copies a teacher record
 * into the views and picks either an organisation row with a subjects label or a plain label,
 * based on a flag fixed at construction. The bound record is kept for the click handlers, so every
 * tap acts on the most recent bind. Comment-count and logo taps go to a caller-owned callback,
 * while a like tap sends one request and updates the count in place on success.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.model.TeacherDetailActivityModelImp;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ToastUtil;

import brarerio.android.alivideo.base.BaseResponseBean;

public class TeacherDetailHeaderViewHolder extends SimpleViewHolder<TeacherDetailItem> {
    /**
     * The likeflg value that marks a teacher as already liked; it selects the red icon in bindItem
     * and is written back after a successful like.
     */
    public static final String HAS_ZAN = "00";

    @BindView(R.id.img_teacher_logo)
    ImageView teacherLogo;
    @BindView(R.id.tv_teacher_name)
    TextView teacherName;
    @BindView(R.id.tv_teacher_likenum)
    TextView tvTeacherLikeNum;
    @BindView(R.id.tv_teacher_comnum)
    TextView tvTeacherComnum;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_teacher_little_label)
    TextView teacherLabel;
    @BindView(R.id.tv_teacher_certificate)
    TextView teacherCertificate;
    @BindView(R.id.tv_teacher_introduction)
    TextView teacherIntroduction;
    @BindView(R.id.img_teacher_likenum_label)
    ImageView imgTeacherLikeNumLabel;
    @BindView(R.id.img_teacher_comnum_label)
    ImageView imgTeacherComnumLabel;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.tv_tea_certificate_label)
    TextView cerLabel;
    @BindView(R.id.tv_tea_introduction_lable)
    TextView intLabel;


    /**
     * Set by bindItem and read by every click handler, so the org-row and like handlers assume a
     * bind has happened first.
     */
    private OrgDetailBean.TealistBean tealistBean;
    private boolean mIndexflg;
    /**
     * True while a like request is in flight, so repeat taps send nothing until either callback
     * clears it.
     */
    private boolean likeRequesting;
    /**
     * The like count's colours saved before any bind turns them red, so a recycled holder showing
     * an unliked teacher can restore them.
     */
    private final ColorStateList likeNumDefaultColor;


    private TeacherHeaderClickCallBack teacherHeaderClickCallBack;

    public TeacherDetailHeaderViewHolder(View itemView, boolean indexflg, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter, TeacherHeaderClickCallBack callBack) {
        super(itemView, adapter);
        this.teacherHeaderClickCallBack = callBack;
        this.mIndexflg = indexflg;
        this.likeNumDefaultColor = tvTeacherLikeNum.getTextColors();

        rlOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentOrgModelImpl orgModel = new IntentOrgModelImpl();
                // Parses rbiid as a decimal integer; a non-numeric value throws
                // NumberFormatException when the row is tapped.
                orgModel.judgeGoToWitchActivity(getContext(), Integer.valueOf(tealistBean.rbiid));
            }
        });

    }

    @Override
    protected void bindItem(TeacherDetailItem item) {
        tealistBean = ((TeacherDetailHeaderItem) item).tealistBean;

        // Uses the teacher's logourl when present, otherwise rbilogosurl, the same URL shown as
        // the organisation logo below.
        PicassoUtil.showImageWithDefault(getContext(),TextUtils.isEmpty(tealistBean.logourl)?tealistBean.rbilogosurl:tealistBean.logourl,teacherLogo,R.mipmap.teachers);
        if (TextUtils.isEmpty(tealistBean.tname)) {
            teacherName.setText("");
        } else {
            teacherName.setText(tealistBean.tname);
        }
        tvTeacherLikeNum.setText(String.valueOf(tealistBean.likenum));
        tvTeacherComnum.setText(String.valueOf(tealistBean.comnum));
        // Both branches set icon and colour explicitly because the holder is reused across binds.
        if (tealistBean.likeflg.equals(HAS_ZAN)) {
            imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_red_tuijian_ico);
            tvTeacherLikeNum.setTextColor(getContext().getResources().getColor(R.color.red_entrypay));
        } else {
            imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_black_ico);
            tvTeacherLikeNum.setTextColor(likeNumDefaultColor);
        }

        // Certificate, introduction and signature each hide their views when empty and show them
        // otherwise, so a reused holder never keeps a previous teacher's row.
        if (TextUtils.isEmpty(tealistBean.certificate)) {
            cerLabel.setVisibility(View.GONE);
            teacherCertificate.setVisibility(View.GONE);
        } else {
            cerLabel.setVisibility(View.VISIBLE);
            teacherCertificate.setVisibility(View.VISIBLE);
            teacherCertificate.setText(tealistBean.certificate);
        }

        if (TextUtils.isEmpty(tealistBean.introduction)) {
            intLabel.setVisibility(View.GONE);
            teacherIntroduction.setVisibility(View.GONE);
        } else {
            intLabel.setVisibility(View.VISIBLE);
            teacherIntroduction.setVisibility(View.VISIBLE);
            teacherIntroduction.setText(tealistBean.introduction);
        }

        if (TextUtils.isEmpty(tealistBean.signature)) {
            tvRank.setVisibility(View.GONE);
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(tealistBean.signature);
        }

        // With the flag on, the org row depends on rbioname and the label shows subjects. With it
        // off, the org row is hidden and the label shows tlabel. In both cases an empty source
        // shows the same fixed placeholder text.
        if (mIndexflg){
            if (TextUtils.isEmpty(tealistBean.rbioname)) {
                rlOrg.setVisibility(View.GONE);
            } else {
                rlOrg.setVisibility(View.VISIBLE);
                tvOrgName.setText(tealistBean.rbioname);
                PicassoUtil.showImageWithDefault(getContext(),tealistBean.rbilogosurl,imgOrgLogo,R.mipmap.pre_default_image);
            }
            if(TextUtils.isEmpty(tealistBean.subjects)){
                teacherLabel.setVisibility(View.VISIBLE);
                teacherLabel.setText("暂无职位");
            }else {
                teacherLabel.setVisibility(View.VISIBLE);
                teacherLabel.setText(tealistBean.subjects);
            }
        }else {
            rlOrg.setVisibility(View.GONE);
            if (TextUtils.isEmpty(tealistBean.tlabel)){
                teacherLabel.setText("暂无职位");
            }else {
                teacherLabel.setText(tealistBean.tlabel);
            }

        }
    }


    /**
     * 点赞
     */
    private void addOnClickTeacherLike() {
        // Stops when the teacher is already marked liked (this literal equals HAS_ZAN) or a
        // request is pending.
        if (tealistBean.likeflg.equals("00") || likeRequesting) {
            return;
        }
        likeRequesting = true;
        TeacherDetailActivityModelImp model = new TeacherDetailActivityModelImp();
        // Sends the teacher id and current uid; likeRequesting stays true until one of the two
        // callbacks runs.
        model.addTeacherDetailLike(String.valueOf(tealistBean.rteaid),
                UserRepository.getInstance().getUid(), "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onError(String error) {
                        likeRequesting = false;
                        ToastUtil.toastCenter(getContext(), error);
                    }

                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        likeRequesting = false;
                        // Marking the bean liked makes later taps stop at the early return and
                        // lets a rebind of this record show the red state.
                        tealistBean.likeflg = HAS_ZAN;
                        imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_red_tuijian_ico);
                        // Adds one to the number currently displayed, e.g. the text "12" becomes
                        // "13".
                        tvTeacherLikeNum.setText("" + (Integer.parseInt(tvTeacherLikeNum.getText().toString()) + 1));
                        tvTeacherLikeNum.setTextColor(getContext().getResources().getColor(R.color.red_entrypay));
                    }
                });
    }

    /**
     * Comment and like taps each cover the number and its icon. The callback is used without a
     * null check, so it must be supplied through the adapter before this holder is created.
     */
    @OnClick({R.id.tv_teacher_comnum, R.id.tv_teacher_likenum, R.id.img_teacher_comnum_label, R.id.img_teacher_likenum_label, R.id.img_teacher_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teacher_comnum:
            case R.id.img_teacher_comnum_label:
                teacherHeaderClickCallBack.commentClick(tealistBean, getAdapterPosition());
                break;
            case R.id.tv_teacher_likenum:
            case R.id.img_teacher_likenum_label:
                addOnClickTeacherLike();
                break;
            case R.id.img_teacher_logo:
                teacherHeaderClickCallBack.imageClick(tealistBean, getAdapterPosition());
                break;

        }
    }

    /**
     * Implemented by the owner of the list to react to comment-count and logo taps; both methods
     * receive the bound teacher record and the row's adapter position.
     */
    public interface TeacherHeaderClickCallBack {
        void commentClick(OrgDetailBean.TealistBean tealistBean, int adapterPosition);

        void imageClick(OrgDetailBean.TealistBean tealistBean, int adapterPosition);
    }

}
