/*
 * Binds one student row in a selectable list: it shows name, avatar, age, sex style and phone, and
 * toggles the row's selection on click. Selection is kept as positions in the adapter's select
 * set, so the check mark is restored from that set each time the row is bound. Each toggle is also
 * passed, with the student item, to the add/remove listener that the adapter supplies. Views are
 * looked up by id when the holder is built.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListSubListAdapter;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class ClassListSubListViewHolder  extends BaseViewHolder<SelectRemindStuList.DataBean>{
    /**
     * Taken from the adapter in the constructor. When null, a toggle changes only the adapter's
     * selection set.
     */
    ClassListAdapter.OnStuAddOrRemoveListener stuAddOrRemoveListener;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;

    public ClassListSubListViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
        ButterKnife.bind(this,convertView);
        // The adapter passed in must be a ClassListSubListAdapter, or this cast throws.
        stuAddOrRemoveListener=((ClassListSubListAdapter) adapter).getOnItemAddOrRemoveListener();
        setClickItemView(convertView);
    }

    @Override
    protected void refresh(List<SelectRemindStuList.DataBean> datas, final int position) {
        final SelectRemindStuList.DataBean item = datas.get(position);
        if(item==null){
            return;
        }
        ((ClassListSubListAdapter)adapter).getParentIndex();
        LinkedHashSet<Integer> data = adapter.getSelectData();
        // Restore the check state from the adapter's set, since a holder is reused for other
        // positions.
        mCheckbox.setSelected(data.contains(position));
        // A new listener is set on each bind so that it captures this bind's item and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the checkbox is disabled, clicks on the whole row are ignored.
                if(mCheckbox.isEnabled()){
                    if(mCheckbox.isSelected()){
                        mCheckbox.setSelected(false);
                        adapter.removeSelect(position);
                        if(stuAddOrRemoveListener!=null){
                            stuAddOrRemoveListener.onChildRemove(item);
                        }
                    }else{
                        mCheckbox.setSelected(true);
                        adapter.setSelceted(position);
                        if(stuAddOrRemoveListener!=null){
                            stuAddOrRemoveListener.onChildAdd(item);
                        }
                    }
                    // Tells the adapter this row changed, passing its position as text for the
                    // payload.
                    adapter.notifyItemChanged(position,""+position);
                }
            }
        });

        String name = item.getStname();
        String sex = item.getSex();
        String phone = item.getSendphone();
        mTvName.setText(name);
        PicassoUtil.showImageWithDefault(getConvertView().getContext(), item.getPicurl(), mIvHead, R.mipmap.students);
        // An empty age shows "-".
        mTvAge.setText(StringUtil.isEmpty(item.getAge())?"-":item.getAge());
        // Only the woman constant selects the age label. Man, any other value and a missing sex
        // all leave it unselected, so the label's selected state is what marks the sex.
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }
        // A phone that is empty or exactly "-" shows the text meaning no phone number yet.
        if(StringUtil.isEmpty(phone)||"-".equals(phone)){
            mTvPhone.setText("暂无手机号");
        }else {
            mTvPhone.setText(phone);
        }
    }
}
