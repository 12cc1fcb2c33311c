/*
 * Shows one selectable student with an avatar, name, age, phone, course alias and a
 * remaining-balance note. Selection follows the adapter's id set: refresh mirrors it into the
 * checkbox, and a row tap toggles both, calls the add or remove callback and redraws the row. The
 * balance note depends on typesign. The values "00", "01" and "05" show the remaining amount with
 * its unit, colored red when used up. Other types count days from endtime, or show an unpaid note
 * when endtime is empty.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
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

public class StuListPaymentTypeViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean> {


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
    /**
     * The view with id tv_last_login shows the phone number in this row.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_last_hour)
    TextView mTvLastHour;

    /**
     * Resolved from resources when the views are bound; red marks a used-up balance, grey any
     * other count.
     */
    @BindColor(R.color.weilai_color_112)
    int color_red;
    @BindColor(R.color.weilai_color_104)
    int color_grey;

    StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener;

    public StuListPaymentTypeViewHolder(View convertView, BaseRecyclerviewAdapter adapter, StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
        this.itemAddOrRemoveListener = itemAddOrRemoveListener;
    }

    /**
     * Maps typesign to the unit word: "00" or "05" give 课时, "01" gives 次, and anything else, null
     * included, gives 天.
     */
    private String typesignTxt(String sign) {
        return TextUtils.equals("00", sign) || TextUtils.equals("05", sign) ? "课时" : TextUtils.equals("01", sign) ? "次" : "天";
    }

    @Override
    protected void refresh(List<SelectRemindStuList.DataBean> list, final int position) {
        final SelectRemindStuList.DataBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        // The adapter must be a BaseSelectIdRecyclerviewAdapter, or this cast throws.
        final BaseSelectIdRecyclerviewAdapter selectAdapter = (BaseSelectIdRecyclerviewAdapter) adapter;
        final LinkedHashSet selectIds = selectAdapter.getSelectIds();
        final String stid = bean.getStid();
        mCheckbox.setSelected(selectIds.contains(stid));
        itemView.setOnClickListener(v -> {
            // Taps are ignored while the checkbox is disabled; the toggle reads its current
            // selected state, which refresh has just synced with the id set.
            if (mCheckbox.isEnabled()) {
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
                adapter.notifyItemChanged(position, position + "");
            }

        });
        String stname = bean.getStname();
        String sex = bean.getSex();
        String className = bean.getClaname();
        String phone = bean.getSendphone();


        mTvName.setText(stname);
        PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead,
                R.mipmap.students);
        // An empty or null age shows "-".
        mTvAge.setText(StringUtil.isEmpty(bean.getAge()) ? "-" : bean.getAge());
        // The selected state styles the age text by sex. A value matching neither constant clears
        // it.
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }
        // Both an empty value and the literal "-" count as no phone and show placeholder text.
        if (StringUtil.isEmpty(phone) || "-".equals(phone)) {
            mTvPhone.setText("暂无手机号");
        } else {
            mTvPhone.setText(phone);
        }
        String aliasname = bean.getAliasname();
        if (StringUtil.isEmpty(aliasname)) {
            mTvClassName.setText("暂无课程");
        } else {
            mTvClassName.setText(aliasname);
        }
        String typesign = bean.getTypesign();
        String remaininghours = bean.getRemaininghours();
        String endtime = bean.getEndtime();
        if (TextUtils.equals("00", typesign) || TextUtils.equals("01", typesign)
                || TextUtils.equals("05", typesign)) {
            // Red when the amount contains a minus sign or equals exactly "0.0". So "-1.5" and
            // "0.0" turn red and "2.0" stays grey; "0" also stays grey, since only the exact
            // string matches.
            int color = remaininghours.contains("-") || "0.0".equals(remaininghours) ? color_red : color_grey;
            mTvLastHour.setTextColor(color);
            // E.g. typesign "01" with remaininghours "3.0" reads （剩余3.0次）.
            mTvLastHour.setText("（剩余" + remaininghours + typesignTxt(typesign) + "）");
        } else {
            if (TextUtils.isEmpty(endtime)) {
                mTvLastHour.setText("（未缴费）");
            } else {
                // Negative day counts display as 0, so -4 shows （剩余0天） and 12 shows （剩余12天）. The
                // unit here is always 天, because typesign matched none of the three count types.
                long day = TimeUtil.getOutOfDateDays(endtime);
                mTvLastHour.setText("（剩余" +
                        (day < 0 ? "0" : day) +
                        typesignTxt(typesign) + "）");
            }
        }
    }

}
