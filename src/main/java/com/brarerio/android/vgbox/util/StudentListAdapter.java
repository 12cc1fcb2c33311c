/*
 * List adapter for a student-selection dialog. Each row is filled from a
 * User.FamilyListBean.StdListBean, preferring remark fields (note name, note picture, note sex)
 * over source fields, and hiding parts that have no data. Row views are recycled through a
 * DialogUtil.ChildViewHolder stored as the view tag. Clicking a row passes that student to the
 * callback and then dismisses the shared DialogUtil.mDialog.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;

import java.util.List;

class StudentListAdapter extends BaseAdapter {
    /**
     * A raw List, so every element must be a StdListBean, or the casts in getView and the click
     * handler fail.
     */
    final List students;
    final Context context;
    final DialogUtil.ClickCallBack callback;

    StudentListAdapter(List students, Context context, DialogUtil.ClickCallBack callback) {
        this.students=students;
        this.context=context;
        this.callback=callback;
    }
    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        User.FamilyListBean.StdListBean std = (User.FamilyListBean.StdListBean) getItem(position);
        View view = convertView;
        DialogUtil.ChildViewHolder viewHolder;
        // A view is inflated only when none is recycled. The holder is kept in the tag so that
        // reuse skips the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select_student, parent, false);
            viewHolder = new DialogUtil.ChildViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (DialogUtil.ChildViewHolder) view.getTag();
        }

        // The avatar uses notepic when present, otherwise picurl, with R.mipmap.students as the
        // default image.
        if (!StringUtils.isEmptyString(std.getNotepic())) {
            PicassoUtil.showImageWithDefault(context, std.getNotepic(), viewHolder.headImage, R.mipmap.students);
        } else {
            PicassoUtil.showImageWithDefault(context, std.getPicurl(), viewHolder.headImage, R.mipmap.students);
        }

        if (!StringUtils.isEmptyString(std.getNotename())) {//备注名
            // The remark name wins. Otherwise the source name is shown, and a null name becomes
            // empty text.
            viewHolder.nickname.setText(std.getNotename());
        } else {//名字
            viewHolder.nickname.setText(std.getName() == null ? "" : std.getName());
        }

        // rphone is preferred over phone. When both are empty, the text is cleared and the phone icon is hidden.
        viewHolder.phoneIcon.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmptyString(std.getRphone())) {
            viewHolder.lastLogin.setText(std.getRphone());
        } else if (!StringUtils.isEmptyString(std.getPhone())) {
            viewHolder.lastLogin.setText(std.getPhone());
        } else {
            viewHolder.lastLogin.setText("");
            viewHolder.phoneIcon.setVisibility(View.GONE);
        }

        // The gender text is cleared first because a recycled row may still show the previous
        // student's gender. A sex value that is neither SEX_MAN nor SEX_WOMAN leaves the label
        // visible but empty.
        viewHolder.gender.setText("");
        if (!StringUtils.isEmptyString(std.getNotesex())) {//备注性别
            viewHolder.gender.setVisibility(View.VISIBLE);
            if (Constants.SEX_MAN.equals(std.getNotesex())) {
                viewHolder.gender.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(std.getNotesex())) {
                viewHolder.gender.setText("女");
            }
        } else if (!StringUtils.isEmptyString(std.getSex())) {//备注性别为空,使用源性别
            viewHolder.gender.setVisibility(View.VISIBLE);
            if (Constants.SEX_MAN.equals(std.getSex())) {
                viewHolder.gender.setText("男");
            }
            if (Constants.SEX_WOMAN.equals(std.getSex())) {
                viewHolder.gender.setText("女");
            }
        } else {//源性别为空
            viewHolder.gender.setVisibility(View.GONE);
        }

        //计算年龄显示
        if (!StringUtils.isEmptyString(std.getAge())){
            // A stored age string wins. Otherwise the age is computed from the birthday. The age
            // label and its divider are always shown or hidden together.
            viewHolder.year.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.year.setText(std.getAge());
        }else if (!StringUtils.isEmptyString(std.getBirthday())){
            viewHolder.year.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.year.setText(CommonUtil.calculateAgeByBirth(std.getBirthday()));
        }else {
            viewHolder.year.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }

        // A null relation becomes empty text.
        viewHolder.relationship.setText(std.getRelation() != null ? std.getRelation() : "");

        //如果是本人，则亲子关系不显示并且文字为学员，其他情况文字为所说的亲子关系
        if(!"本人".equals(std.getRelation())) {
            // A null relation also counts as "not 本人", so the tip is shown for it.
            viewHolder.tip.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tip.setVisibility(View.GONE);
            viewHolder.relationship.setText("学员");
        }

        // Visibility is reset first because rows are recycled. The label reads "oname·claname"
        // when both are set, shows either one alone, and is hidden when both are empty.
        viewHolder.orgName.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmptyString(std.getOname())) {
            if (!StringUtils.isEmptyString(std.getClaname())) {
                viewHolder.orgName.setText(std.getOname() + "·" + std.getClaname());
            } else {
                viewHolder.orgName.setText(std.getOname());
            }
        } else if (!StringUtils.isEmptyString(std.getClaname())) {
            viewHolder.orgName.setText(std.getClaname());
        } else {
            viewHolder.orgName.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind. It looks the student up by the final position at
        // click time, and runs the callback before dismissing the shared static dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClicked((User.FamilyListBean.StdListBean) students.get(position));
                DialogUtil.mDialog.dismiss();
            }
        });

        return view;
    }
}
