/*
 * Shows one student row of the income list: avatar, name, age with a sex-marked state, total paid,
 * amount remaining and earliest end time. The fields are bound in the constructor. refresh fills
 * them from the bean at the given position each time the adapter binds the row. For a non-null
 * bean every text view is set, so a recycled row does not keep the previous student's text. A null
 * bean leaves the row as it was.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class IncomeStuListViewHolder
        extends BaseViewHolder<IncomeStuList.DataBean> {
    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_last_money)
    TextView mTvLastMoney;

    public IncomeStuListViewHolder(View view , BaseRecyclerviewAdapter adapter) {
        super(view , adapter);
        // Fills the @BindView fields from view. They stay null until this call, so it must come
        // before any refresh.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void refresh(List<IncomeStuList.DataBean> list,int position) {

        IncomeStuList.DataBean bean = list.get(position);
        // Returns before any view is touched, so a recycled row keeps the content of whatever
        // student it last showed.
        if(bean == null){
            return;
        }

        // sex is only used below to set mTvAge's selected state. It is compared with the two
        // constants, and any other value clears the state.
        String stname = bean.getStname();
        String sex = bean.getSex();

        //显示学员姓名
        mTvName.setText(stname);

        //显示学员头像
        PicassoUtil
                .showImageWithDefault(getConvertView().getContext(),
                        bean.getPicurl(),
                        mIvHead,
                        R.mipmap.students);

        // 显示年龄
        mTvAge.setText(StringUtil.isEmpty(bean.getAge()) ? "-" : bean.getAge());
        // The selected state marks the woman value. Any other sex value clears the state.
        if (TextUtils.equals(sex, Constants.SEX_MAN)) {
            mTvAge.setSelected(false);
        } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
            mTvAge.setSelected(true);
        } else {
            mTvAge.setSelected(false);
        }



        // The total is formatted as it stands, while a negative remaining amount is first raised
        // to 0. For example, -12.5 is shown as ¥ with the formatted 0.
        String payMoney = CommonUtil.formartDouble(bean.getTotalPay());
        double surplus = bean.getSurplus();
        if (surplus < 0) {
            surplus = 0;
        }
        String lastMoney = CommonUtil.formartDouble(surplus);
        String endTime = bean.getMinEndtime();

        mTvPayMoney.setText("¥" + payMoney);
        mTvLastMoney.setText("¥" + lastMoney);
        // A null or empty end time clears the text, so a recycled row does not show another
        // student's expiry date.
        if (!TextUtils.isEmpty(endTime)) {
            mTvEndTime.setText(endTime + "到期");
        }else {
            mTvEndTime.setText("");
        }
    }

}
