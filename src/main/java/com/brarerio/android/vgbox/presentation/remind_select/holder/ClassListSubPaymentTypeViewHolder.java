/*
 * Binds one student row with payment details in a selectable list. Selection, name, avatar, age,
 * sex and phone are handled as in the plain student row: positions are kept in the adapter's
 * select set and each toggle goes to the adapter's add/remove listener. The row also shows the
 * course alias and a remaining balance whose unit and color depend on a payment type code. That
 * balance is either a count of hours or visits, red when used up, or the days left until the end
 * time. Views and two colors are bound from resources when the holder is built.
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
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListSubListAdapter;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class ClassListSubPaymentTypeViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean>{
    /**
     * Taken from the adapter. When null, clicks only update the adapter's selection set.
     */
    ClassListAdapter.OnStuAddOrRemoveListener stuAddOrRemoveListener;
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
    @BindView(R.id.tv_last_hour)
    TextView mTvLastHour;

    /**
     * Color for a count-based balance that contains a minus sign or equals 0.0.
     */
    @BindColor(R.color.weilai_color_112)
    int color_red;
    /**
     * Color for other count-based balances and for every day-based balance.
     */
    @BindColor(R.color.weilai_color_104)
    int color_grey;
    public ClassListSubPaymentTypeViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
        ButterKnife.bind(this,convertView);
        // Requires a ClassListSubListAdapter; any other adapter makes this cast throw.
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
        // Restore the check state from the adapter's set, because holders are reused for other
        // positions.
        mCheckbox.setSelected(data.contains(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the checkbox is disabled, clicks on the row are ignored.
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
                    // Tells the adapter this row changed, passing its position as payload text.
                    adapter.notifyItemChanged(position,""+position);
                }
            }
        });

        String name = item.getStname();
        String sex = item.getSex();
        item.getClaname();
        String phone = item.getSendphone();
        mTvName.setText(name);
        PicassoUtil.showImageWithDefault(getConvertView().getContext(), item.getPicurl(), mIvHead, R.mipmap.students);
        // An empty age shows "-". Below it, only the woman constant selects the age label; every
        // other sex value leaves it unselected.
        mTvAge.setText(StringUtil.isEmpty(item.getAge())?"-":item.getAge());
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }
        // An empty phone or one that is exactly "-" shows the text meaning no phone number yet.
        if(StringUtil.isEmpty(phone)||"-".equals(phone)){
            mTvPhone.setText("暂无手机号");
        }else {
            mTvPhone.setText(phone);
        }
        String alianame = item.getAliasname();
        // Without an alias name, the row shows the text meaning no course yet.
        if(StringUtil.isEmpty(alianame)){
            mTvClassName.setText("暂无课程");
        }else {
            mTvClassName.setText(alianame);
        }

        String typesign = item.getTypesign();
        String remaininghours = item.getRemaininghours();//剩余课时

        String endTime = item.getEndtime();//结束时间
        //剩余的是课时
        if("00".equals(typesign)||"01".equals(typesign)||"05".equals(typesign)){
            if(remaininghours.contains("-")||"0.0".equals(remaininghours)){
                mTvLastHour.setTextColor(color_red);
            }else{
                mTvLastHour.setTextColor(color_grey);
            }
            mTvLastHour.setText("（剩余"+remaininghours+typesignTxt(typesign)+"）");
        }else{
            //记录剩余天数
            mTvLastHour.setTextColor(color_grey);

            // With no end time the row shows unpaid instead of a day count.
            if(TextUtils.isEmpty(endTime)){
                mTvLastHour.setText("（未缴费）");
            }else{
                // A negative day count from getOutOfDateDays is shown as 0.
                long days = TimeUtil.getOutOfDateDays(endTime);
                mTvLastHour.setText("（剩余"+(days<0?"0":days)+ typesignTxt(typesign)+"）");
            }
        }

    }

    /**
     * 获取收费类型描述
     */
    private String  typesignTxt(String typsign){
        // 00 and 05 give hours, 01 gives times, and any other code, null included, gives days.
        if("00".equals(typsign)||"05".equals(typsign)){//按课时
            return "课时";
        }else if("01".equals(typsign)){
            return "次";
        }else {
            return"天";
        }
    }
}
