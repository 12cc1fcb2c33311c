/*
 * Binds one student entry into a list cell: a logo, then either a named header with age, study
 * duration and an introduction line, or, for an entry with no name, a single detail line over a
 * shadow overlay. The introduction line takes the introduction field first. Without one, it uses
 * the first non-empty caption from picviddesc, which may hold a JSON string array. Each branch
 * sets visibility on the views it uses, so a recycled holder is re-shown or hidden to match the
 * new entry.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;

public class StudentListGlideViewHolder extends SimpleViewHolder<StudentListBean.ListBean> {
    @BindView(R.id.img_student_logo)
    ImageView mImgStudentLogo;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_student_age)
    TextView mTvStudentAge;
    @BindView(R.id.tv_cen)
    TextView mTvCen;
    @BindView(R.id.tv_student_long)
    TextView mTvStudentLong;
    @BindView(R.id.tv_student_detail)
    TextView mTvStudentDetail;
    @BindView(R.id.tv_student_introduce)
    TextView mTvStudentIntroduce;
    @BindView(R.id.ll_student_names)
    LinearLayout mLlStudentNames;
    @BindView(R.id.rel_shadow)
    RelativeLayout mRelShadow;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;

    public StudentListGlideViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bind(StudentListBean.ListBean listBean) {
        super.bind(listBean);

        PicassoUtil.showImageWithDefault(mImgStudentLogo.getContext(), listBean.logourl, mImgStudentLogo, R.mipmap.pre_default_image);
        boolean isBirth = TextUtils.isEmpty(listBean.birthday);
        boolean isDuration = TextUtils.isEmpty(listBean.duration);
        // An entry counts as unnamed only when both name and defaultName are empty.
        boolean isName = TextUtils.isEmpty(listBean.name) && TextUtils.isEmpty(listBean.defaultName);
        boolean isIntroduction = TextUtils.isEmpty(listBean.introduction);
        boolean isDesc = TextUtils.isEmpty(listBean.picviddesc);
        String[] descs = null;
        String desc = listBean.picviddesc;
        // Only text that starts with [ and ends with ] is parsed. Malformed JSON leaves descs
        // null, and plain text in this field is never shown as a caption.
        if (!isDesc && desc.startsWith("[") && desc.endsWith("]")) {
            try {
                Gson gson = new Gson();
                descs = gson.fromJson(desc, String[].class);
            } catch (JsonSyntaxException ee) {
                // not a valid JSON array; descriptions stay null
            }
        }
        // Without a name, the header row is hidden and mTvStudentDetail shows the introduction, or
        // else the first non-empty caption. With neither, the detail line and its shadow are
        // hidden.
        if (isName) {
            mLlStudentNames.setVisibility(View.GONE);


            if (isIntroduction && TextUtils.isEmpty(listBean.picviddesc)) {
                mTvStudentDetail.setVisibility(View.GONE);
                mRelShadow.setVisibility(View.GONE);
            } else if (isIntroduction && !TextUtils.isEmpty(listBean.picviddesc)) {//风采介绍为空，描述有值
                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                if (descs != null) {
                    mRelShadow.setVisibility(View.VISIBLE);

                    // Picks the first non-empty caption, so ["", "Dance", "Art"] shows "Dance". If
                    // every entry is empty the text stays "" and the check below hides the line.
                    for (int i = 0; i < descs.length; i++) {
                        if (!TextUtils.isEmpty(descs[i])) {
                            mTvStudentDetail.setText(descs[i]);

                            break;
                        } else {
                            mTvStudentDetail.setText("");
                        }

                    }

                    if (TextUtils.isEmpty(mTvStudentDetail.getText().toString())) {
                        mTvStudentDetail.setVisibility(View.GONE);
                        mRelShadow.setVisibility(View.GONE);
                    } else {
                        mRelShadow.setVisibility(View.VISIBLE);
                        mTvStudentDetail.setVisibility(View.VISIBLE);
                    }

                } else {
                    mRelShadow.setVisibility(View.GONE);
                    mTvStudentDetail.setText("");
                    mTvStudentDetail.setVisibility(View.GONE);
                }
            } else if (!isIntroduction && TextUtils.isEmpty(listBean.picviddesc)) {

                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                mTvStudentDetail.setText(listBean.introduction);
            } else {
                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                mTvStudentDetail.setText(listBean.introduction);
            }
        } else {
            mTvStudentDetail.setVisibility(View.GONE);
            mRelShadow.setVisibility(View.VISIBLE);
            mLlStudentNames.setVisibility(View.VISIBLE);
            mLlName.setVisibility(View.VISIBLE);
            // Names fall back in order: name, then defaultName, then a fixed label.
            if (TextUtils.isEmpty(listBean.name)) {
                if (TextUtils.isEmpty(listBean.defaultName)) {
                    mTvStudentName.setText("学员风采");
                } else {
                    mTvStudentName.setText(listBean.defaultName);
                }
            } else {
                mTvStudentName.setText(listBean.name);
            }

            // The three text views together form one parenthesised line. mTvCen, the piece between
            // age and duration, shows only when both are present. With only a duration of "3", the
            // line reads "(" followed by "学习3)".
            if (isBirth && isDuration) {
                mTvStudentAge.setText("");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText("");
            } else if (isBirth && !isDuration) {
                mTvStudentAge.setText("(");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText("学习" + listBean.duration + ")");
            } else if (!isBirth && isDuration) {
                // Age is the current year minus the first four characters of birthday. birthday
                // must therefore start with a four-digit year, or substring or Integer.valueOf
                // throws.
                mTvStudentAge.setText("(" + (Integer.valueOf(TimeUtil.getCurrentYear()) - Integer.valueOf(listBean.birthday.substring(0, 4))) + "岁");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText(")");
            } else {
                mTvStudentAge.setText("(" + (Integer.valueOf(TimeUtil.getCurrentYear()) - Integer.valueOf(listBean.birthday.substring(0, 4))) + "岁");
                mTvCen.setVisibility(View.VISIBLE);
                mTvStudentLong.setText("学习" + listBean.duration + ")");
            }


            // Uses the same priority as the unnamed case: the introduction first, then the first
            // non-empty caption, and otherwise the line is hidden.
            if (isIntroduction && TextUtils.isEmpty(listBean.picviddesc)) {
                mTvStudentIntroduce.setVisibility(View.GONE);
            } else if (isIntroduction && !TextUtils.isEmpty(listBean.picviddesc)) {
                // Unlike the unnamed branch, an empty parsed array is handled like a missing one.
                if (descs != null && descs.length != 0) {
                    mTvStudentIntroduce.setText("");
                    for (int i = 0; i < descs.length; i++) {
                        if (!TextUtils.isEmpty(descs[i])) {
                            mTvStudentIntroduce.setText(descs[i]);
                            break;
                        }

                    }

                    if (TextUtils.isEmpty(mTvStudentIntroduce.getText().toString())) {
                        mTvStudentIntroduce.setVisibility(View.GONE);
                    } else {
                        mTvStudentIntroduce.setVisibility(View.VISIBLE);
                    }

                } else {
                    mTvStudentIntroduce.setText("");
                    mTvStudentIntroduce.setVisibility(View.GONE);
                }
            } else if (!isIntroduction && TextUtils.isEmpty(listBean.picviddesc)) {
                mTvStudentIntroduce.setVisibility(View.VISIBLE);
                mTvStudentIntroduce.setText(listBean.introduction);
            } else {
                mTvStudentIntroduce.setVisibility(View.VISIBLE);
                mTvStudentIntroduce.setText(listBean.introduction);
            }


        }
    }
}
