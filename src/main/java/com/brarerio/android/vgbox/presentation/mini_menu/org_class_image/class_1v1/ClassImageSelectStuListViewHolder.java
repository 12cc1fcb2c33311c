/*
 * Binds one student row: it shows the name, avatar, age and phone, and drives the row's checkbox
 * from the adapter's set of selected ids. A tap flips the checkbox, adds or removes the student's
 * stid in the adapter, tells the optional add/remove listener, and then asks the adapter to redraw
 * that row with a payload. The checked state is read from the set on every refresh, so a recycled
 * row shows the current student's selection, not the previous one's.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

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
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class ClassImageSelectStuListViewHolder extends BaseViewHolder<ClassDetailStuListBean.DataBean> {
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;//年龄处
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;//电话处
    ClassImageSelectStuListAdapter.OnItemAddOrRemoveListener onItemAddOrRemoveListener;

    public ClassImageSelectStuListViewHolder(View convertView, BaseRecyclerviewAdapter adapter, ClassImageSelectStuListAdapter.OnItemAddOrRemoveListener onItemAddOrRemoveListener) {
        super(convertView, adapter);
        // Fills the @BindView fields from the row view; refresh uses them without null checks.
        ButterKnife.bind(this, convertView);
        this.onItemAddOrRemoveListener = onItemAddOrRemoveListener;
    }

    @Override
    protected void refresh(List<ClassDetailStuListBean.DataBean> items, final int position) {
        final ClassDetailStuListBean.DataBean item = items.get(position);
        // A null item leaves the row's old content and click handler in place.
        if (item == null) {
            return;
        }
        //多选
        final BaseSelectIdRecyclerviewAdapter selectAdapter = (BaseSelectIdRecyclerviewAdapter) adapter;
        LinkedHashSet selectIds = selectAdapter.getSelectIds();
        final String stid = items.get(position).stid;
        // Selection is keyed by stid, so two items with the same stid always show the same checked
        // state.
        mCheckbox.setSelected(selectIds.contains(stid));

        // The click handler is replaced on every refresh so that it captures this item, its stid
        // and the position passed in.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling mCheckbox makes the whole row ignore taps.
                if (!mCheckbox.isEnabled()) {
                    return;
                }
                if (mCheckbox.isSelected()) {
                    mCheckbox.setSelected(false);
                    selectAdapter.removeSelectId(stid);
                    if (onItemAddOrRemoveListener != null) {
                        onItemAddOrRemoveListener.onRemove(position, item);
                    }
                } else {
                    mCheckbox.setSelected(true);
                    selectAdapter.setSelcetedId(stid);
                    if (onItemAddOrRemoveListener != null) {
                        onItemAddOrRemoveListener.onAdd(position, item);
                    }
                }
                // The position, turned into a string, is sent as the payload for a partial redraw;
                // the checkbox has already been updated above.
                adapter.notifyItemChanged(position, position + "");
            }
        });

        String stname = item.stname;
        String sex = item.sex;
        mTvName.setText(stname);
        PicassoUtil.showImageWithDefault( getConvertView().getContext(),item.stpicurl, mIvHead,R.mipmap.students);
        mTvAge.setText(StringUtil.isEmpty(item.age) ? "-" : item.age);
        // Any other sex value clears the selected state, as for a view that was never bound.
        if (TextUtils.equals(sex, Constants.SEX_MAN)){
            mTvAge.setSelected(false);
        }else if(TextUtils.equals(sex, Constants.SEX_WOMAN)){
            mTvAge.setSelected(true);
        }else{
            mTvAge.setSelected(false);
        }
        // phone takes priority over stphone; when both are empty the row shows a fixed placeholder
        // saying there is no phone number.
        if(!StringUtils.isEmptyString(item.phone)){
            mTvPhone.setText(item.phone);
        }else if(!StringUtils.isEmptyString(item.stphone)){
            mTvPhone.setText(item.stphone);
        }else{
            mTvPhone.setText("暂无手机号");
        }

    }
}
