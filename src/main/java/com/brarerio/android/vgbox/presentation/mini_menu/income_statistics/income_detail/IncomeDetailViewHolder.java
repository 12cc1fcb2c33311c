/*
 * Fills one row of the income detail list from an IncomeListResponse.DataBean: student name, tag,
 * signed amount, category, class name, payment method, time, an optional handler, and a source
 * label. The row's type code drives most of this output. refresh turns it into a red flag, setTag
 * turns it into a tag label, getIncomeTypeString into a category, and setIncomeResourceTxt into a
 * source label and colour. A transfer ctype replaces the tag with text built from ctype, and it
 * also forces the red flag. ButterKnife binds the views in the constructor, and this must happen
 * before refresh runs.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * desc : 收入明细item
 */
public class IncomeDetailViewHolder extends BaseViewHolder<IncomeListResponse.DataBean> {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_income_tag)
    TextView mTvIncomeTag;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.tv_income_name)
    TextView mTvIncomeName;
    @BindView(R.id.tv_income_content)
    TextView mTvIncomeContent;
    @BindView(R.id.tv_income_type)
    TextView mTvIncomeType;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_income_way)
    TextView mTvIncomeWay;

    /**
     * The source label's colours: orange for the account label, grey for the manual-entry label.
     * setIncomeResourceTxt picks between them.
     */
    @BindColor(R.color.holo_orange)
    int orange;

    @BindColor(R.color.weilai_color_104)
    int grey;

    public IncomeDetailViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void refresh(List<IncomeListResponse.DataBean> data, int position) {
        IncomeListResponse.DataBean bean = data.get(position);
        // A null entry returns early and leaves the row showing whatever the reused view last
        // displayed.
        if(bean == null){
            return;
        }
        String type = bean.getType();
        // Transfer rows are found by their ctype text, not by the type code, so they are flagged
        // red whatever their type is.
        boolean transfer = "转课费用".equals(bean.getCtype()) || "转课退费".equals(bean.getCtype());
        // Types 02, 03, 07, 08, 09 and 10 count as outgoing, and so do transfers. Their tags name
        // refunds, fees or a withdrawal. The flag selects the tag and chooses the minus sign.
        boolean setRed = "02".equals(type)||"03".equals(type)||"07".equals(type)||"08".equals(type)||"09".equals(type)||"10".equals(type)||transfer;

        mTvName.setText(bean.getStname());

        if(transfer){
            mTvIncomeTag.setText("学员"+bean.getCtype());
        }else{
            setTag(type);
        }

        // The tag's look for outgoing rows comes from its selected state; no colour is set on it
        // here.
        mTvIncomeTag.setSelected(setRed);

        double actualmoney = bean.getActualmoney();
        String s = CommonUtil.formartDouble(actualmoney);
        // A zero or negative amount shows the formatted value with no sign added. A positive
        // amount gets a sign: 12.5 with type 09 shows a minus before the formatted 12.5, and with
        // type 00 it shows a plus.
        if(actualmoney<=0){
            mTvIncomeMoney.setText(""+s);
        }else {
            mTvIncomeMoney.setText((setRed?"-":"+")+s);
        }

        mTvIncomeName.setText(getIncomeTypeString(type));

        mTvIncomeContent.setText(bean.getClaname());

        mTvIncomeType.setText(getPmethodString(bean.getPmethod()));

        mTvCreateTime.setText(TimeUtil.InformationTime(bean.getTime()));

        // The handler text and its divider are hidden or shown together, and both branches set
        // visibility, because a reused row may still carry the previous row's state.
        if(TextUtils.isEmpty(bean.getName())){
            mTvAgent.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }else{
            mTvAgent.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTvAgent.setText(bean.getName() + "经办");
        }

        setIncomeResourceTxt(type);

    }

    private void setTag(String type) {
        String tag;
        // Adding "" turns a null type into the text "null", which falls to the default case
        // instead of throwing in the switch. Unknown codes and null both show the same tag as 00.
        switch ("" + type){
            case "00":
                tag = "学员缴费";
                break;
            case "01":
                tag = "学员续费";
                break;
            case "02":
                tag = "拼团活动-退费";
                break;
            case "03":
                tag = "学员缴费-退费";
                break;
            case "05":
                tag = "拼团活动";
                break;
            case "06":
                tag = "招生报名";
                break;
            case "07":
                tag = "招生报名-支付手续费";
                break;
            case "08":
                tag = "拼团活动-支付手续费";
                break;
            case "09":
                tag = "提现";
                break;
            case "10":
                tag = "学员转课-退费";
                break;
            default:
                tag = "学员缴费";
                break;
        }
        mTvIncomeTag.setText(tag);
    }

    /**
     * 收入类型对应的分类名称
     */
    private String getIncomeTypeString(String type) {
        // Null is handled the same way as in setTag. Code 11 maps to the course category here,
        // while setTag shows it with the default tag. Unknown codes give an empty category.
        switch ("" + type) {
            case "00":  //学员缴费
            case "01":  //学员续费
            case "03":  //学员缴费-退费
            case "10":  //学员转课-退费
            case "11":
                return "课程";
            case "02": //拼团活动-退费
            case "05": //拼团活动
            case "08": //拼团活动-支付手续费
                return "拼团";
            case "06": //招生报名
            case "07": //招生报名-支付手续费
                return "报名";
            default:
                return "";
        }
    }



    private void setIncomeResourceTxt(String type) {
        // Each known type is given an index, but the label depends only on whether the index is 0
        // to 4, which covers types 02, 05, 06, 07 and 08. Every other type, null included, gets
        // the grey manual-entry label.
        int index = -1;
        switch ("" + type) {
            case "05": //拼团活动
                index = 1;
                break;
            case "07": //招生报名-支付手续费
                index = 4;
                break;
            case "02": //拼团活动-退费
                index = 0;
                break;
            case "08": //拼团活动-支付手续费
                index = 3;
                break;
            case "06": //招生报名
                index = 2;
                break;
            case "00": //学员缴费
                index = 5;
                break;
            case "01": //学员续费
                index = 6;
                break;
            case "03": //学员缴费-退费
                index = 7;
                break;

            default: //手动录入
                index = -1;
                break;
        }

        // Both branches set the text and the colour, so a reused row never keeps the previous
        // row's styling.
        if (index == 0 || index == 1 || index == 2 || index == 3|| index == 4) {
            mTvIncomeWay.setTextColor(orange);
            mTvIncomeWay.setText("蔚来账户");
        } else {
            mTvIncomeWay.setTextColor(grey);
            mTvIncomeWay.setText("手动录入");

        }
    }



    /**
     * 支付方式
     */
    private String getPmethodString(String type) {
        String typeStr;
        // Payment codes 01 to 04 map to four named payment labels. Any other code, null included,
        // shows the no-payment-method text.
        switch ("" + type){
            case "01":
                typeStr = "现金支付";
                break;
            case "02":
                typeStr = "刷卡支付";
                break;
            case "03":
                typeStr = "微信支付";
                break;
            case "04":
                typeStr = "支付宝支付";
                break;
            default:
                typeStr = "暂无支付方式";
                break;
        }
        return typeStr;
    }

}
