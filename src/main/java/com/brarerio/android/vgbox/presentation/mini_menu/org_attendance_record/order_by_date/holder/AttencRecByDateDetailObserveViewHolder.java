/*
 * Fills one student row in a per-date attendance detail list from a DataBean: the name, the head
 * image, the age, and a class name that may be hidden. ButterKnife binds the four views in the
 * constructor, and refresh then writes the bean at the given position into them each time the
 * adapter binds the row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class AttencRecByDateDetailObserveViewHolder extends BaseViewHolder<AttendanceDataByDateDetail.DataBean>{


    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;

    public AttencRecByDateDetailObserveViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
        // Must run before the first refresh, because it fills the four view fields through the
        // generated binding class.
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void refresh(List<AttendanceDataByDateDetail.DataBean> list, int position) {
        // A null list leaves every view as it was, so a recycled row keeps its previous content.
        if (list != null){
            // The position must be inside the list, or list.get throws IndexOutOfBoundsException.
            AttendanceDataByDateDetail.DataBean bean = list.get(position);
            String stname = bean.getStname();
            String sex = bean.getSex();
            String claname = bean.getClaname();
            mTvName.setText(stname);
            // Loads picurl into the round head view, with the students mipmap as the default
            // image.
            PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead, R.mipmap.students);
            // An empty age shows "-". The age view's selected state marks the sex: selected for
            // woman, not selected for man or any other value.
            mTvAge.setText(StringUtil.isEmpty(bean.getAge()) ? "-" : bean.getAge());
            if (TextUtils.equals(sex, Constants.SEX_MAN)) {
                mTvAge.setSelected(false);
            } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
                mTvAge.setSelected(true);
            } else {
                mTvAge.setSelected(false);
            }

            // Both checks are needed: a missing stdid or a null or empty claname hides the
            // class-name view entirely.
            if (bean.getStdid() == null || StringUtil.isEmpty(claname)) {
                mTvClassName.setVisibility(View.GONE);
            } else {
                mTvClassName.setVisibility(View.VISIBLE);
                mTvClassName.setText(claname);
            }
        }
    }
}
