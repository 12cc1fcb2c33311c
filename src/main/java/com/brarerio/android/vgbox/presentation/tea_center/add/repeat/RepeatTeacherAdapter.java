/*
 * Feeds a list of TeacherRepeatInfoResponse.DataBean into rows of list_item_repeat_teacher. The
 * adapter gives BaseRecyclerviewAdapter the row layout and a ViewHolder factory. Each ViewHolder
 * binds its views with ButterKnife. In refresh it fills the avatar, name, phone, label and role
 * from the bean at the given position.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class RepeatTeacherAdapter extends BaseRecyclerviewAdapter<TeacherRepeatInfoResponse.DataBean,RepeatTeacherAdapter.ViewHolder>{

    public RepeatTeacherAdapter(Context context, List<TeacherRepeatInfoResponse.DataBean> list) {
        super(context,list);
    }

    @Override
    protected ViewHolder createViewHolder2(View v, int viewType) {
        return new ViewHolder(v,this);
    }

    @Override
    protected int getLayoutId(int layoutType) {
        // Every viewType gets the same row layout.
        return R.layout.list_item_repeat_teacher;
    }

    class ViewHolder extends BaseViewHolder<TeacherRepeatInfoResponse.DataBean> {
        @BindView(R.id.iv_head)
       RoundCornerImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_role)
        TextView mTvRole;
        @BindView(R.id.tv_lable)
        TextView mTvLable;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        ViewHolder(View view, BaseRecyclerviewAdapter adapter){
            super(view,adapter);
            // Binding runs after the base constructor, so the fields are ready before the first
            // refresh.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void refresh(List<TeacherRepeatInfoResponse.DataBean> list, int position) {
            super.refresh(list, position);
            TeacherRepeatInfoResponse.DataBean bean = list.get(position);

            // Picasso shows pre_default_image while loading and the teachers image if the load
            // fails.
            Picasso.get()
                    .load(bean.picurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.teachers)
                    .into(mIvHead);
            // The notes name goes in full-width parentheses: name "A" with notesname "B" gives
            // "A（B）", and an empty notesname gives just "A".
            mTvName.setText(bean.name + (TextUtils.isEmpty(bean.notesname)?"":"（"+bean.notesname+"）"));
            mTvPhone.setText(bean.tecphone);
            // Both branches set visibility explicitly, so a recycled row that hid the label shows
            // it again when the next bean has one.
            if (TextUtils.isEmpty(bean.label)){
                mTvLable.setVisibility(View.GONE);
            }else {
                mTvLable.setVisibility(View.VISIBLE);
                mTvLable.setText(bean.label);
            }
            // An empty ridchildren shows "教师/教练" and "03" shows "班主任". Any other value is looked
            // up with CommonUtil.getManagerRoleName, using "05" as the first argument.
            mTvRole.setText(TextUtils.isEmpty(bean.ridchildren)?"教师/教练":
                    (bean.ridchildren.equals("03")?"班主任":
                            CommonUtil.getManagerRoleName("05",bean.ridchildren)));
        }
    }
}
