/*
 * Shows one selectable student with an avatar, name, age, a phone line and a class name, plus a
 * tag for one-to-one students. Selection follows the adapter's id set: refresh mirrors it into the
 * checkbox, and a row tap toggles both, calls the add or remove callback and redraws the row with
 * the position as payload. When oneforone is "01" the tag appears and cilname replaces the class
 * name.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.StuListAdapter;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class StuListViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean> {


    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    /**
     * Shown only when oneforone is "01" and hidden otherwise.
     */
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;

    /**
     * May be null; the tap still toggles selection without it.
     */
    StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener;

    public StuListViewHolder(View convertView, BaseRecyclerviewAdapter adapter, StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
        this.itemAddOrRemoveListener = itemAddOrRemoveListener;
    }

    @Override
    protected void refresh(List<SelectRemindStuList.DataBean> list, final int position) {
        final SelectRemindStuList.DataBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        // Casting requires a BaseSelectIdRecyclerviewAdapter; any other adapter throws here.
        final BaseSelectIdRecyclerviewAdapter selectAdapter = (BaseSelectIdRecyclerviewAdapter) adapter;
        final LinkedHashSet selectIds = selectAdapter.getSelectIds();
        final String stid = list.get(position).getStid();
        mCheckbox.setSelected(selectIds.contains(stid));
        itemView.setOnClickListener(v -> {
            if (mCheckbox.isEnabled()) {
                // The toggle goes by the checkbox's selected state, which refresh set from the id
                // set.
                if (mCheckbox.isSelected()) {
                    mCheckbox.setSelected(false);
                    selectAdapter.removeSelectId(stid);
                    if (itemAddOrRemoveListener != null) {
                        itemAddOrRemoveListener.onRemove(position, bean);
                    }
                } else {
                    mCheckbox.setSelected(true);
                    selectAdapter.setSelcetedId(stid);
                    if (itemAddOrRemoveListener != null) {
                        itemAddOrRemoveListener.onAdd(position, bean);
                    }
                }
                // The payload is the position as text, e.g. "2" for position 2.
                adapter.notifyItemChanged(position, position + "");
            }

        });
        String stname = bean.getStname();
        String sex = bean.getSex();
        String className = bean.getClaname();
        String phone = bean.getSendphone();
        // A null or empty sendphone falls back to stphone.
        if (TextUtils.isEmpty(phone)) {
            phone = bean.getStphone();
        }
        mTvName.setText(stname);
        PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead,
                R.mipmap.students);
        mTvAge.setText(StringUtil.isEmpty(bean.getAge()) ? "-" : bean.getAge());
        // The age view's selected state carries the sex styling; an unknown or null sex clears it,
        // the same as SEX_MAN.
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }
        // A middle dot follows the phone in both cases, e.g. "暂无手机号·" when no phone is known or
        // the value is "-".
        if (StringUtil.isEmpty(phone) || "-".equals(phone)) {
            mTvPhone.setText("暂无手机号" + "·");
        } else {
            mTvPhone.setText(phone + "·");
        }
        if (StringUtil.isEmpty(className)) {
            mTvClassName.setText("暂无班级");
        } else {
            mTvClassName.setText(className);
        }
        // This runs after the class-name branch, so for one-to-one students cilname, or the
        // placeholder, overwrites claname.
        if (TextUtils.equals(bean.oneforone, "01")) {
            mTvSingleTag.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.cilname)) {
                mTvClassName.setText("暂无班级");
            } else {
                mTvClassName.setText(bean.cilname);
            }
        } else {
            // Hiding is needed because a recycled row may still show the tag from a one-to-one
            // student.
            mTvSingleTag.setVisibility(View.GONE);
        }
    }

}
