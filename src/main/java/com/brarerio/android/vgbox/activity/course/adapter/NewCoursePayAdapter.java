/*
 * Renders payment rows in a RecyclerView from a list of CoursePayListBean.DataBean held by
 * reference. Each row shows backupCode as detail text, the creation time, a signed amount and a
 * payment-method label. Row taps go to the listener given to setOnItemClickListener, with the
 * position from the holder's latest bind; that listener has to be set before rows can be tapped.
 * context is captured from the first parent in onCreateViewHolder and used for inflation.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class NewCoursePayAdapter extends RecyclerView.Adapter<NewCoursePayAdapter.ViewHolder> {

    private List<CoursePayListBean.DataBean> dataBeanList;
    private Context context;

    public NewCoursePayAdapter(List<CoursePayListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        String backupCode = dataBeanList.get(position).getBackupCode();

        //支付详情
        viewHolder.detailText.setText(backupCode);

        String createtime = dataBeanList.get(position).getCreatetime();

        //支付时间
        if (!StringUtils.isEmptyString(createtime)) {
            // A 19-character time is reformatted to yy-MM-dd HH:mm; other non-empty values are
            // shown as-is, and an empty one clears the text so a recycled holder does not keep an
            // old time.
            if(createtime.length() == 19){
                viewHolder.timeText.setText(TimeUtil.getDateWithString(createtime, "yy-MM-dd HH:mm"));
            }else {
                viewHolder.timeText.setText(createtime);
            }
        } else {
            viewHolder.timeText.setText("");
        }

        //支付金额
        String actualmoney = CommonUtil.formartDouble(dataBeanList.get(position).getActualmoney());
        if (!StringUtils.isEmptyString(actualmoney)) {
            viewHolder.payStyleText.setVisibility(View.VISIBLE);
            // A value containing "-" keeps its own sign and leaves the view unselected; otherwise
            // "+" is prefixed and the view is selected, e.g. "12.5" shows as "+12.5".
            if (actualmoney.contains("-")) {
                viewHolder.moneyText.setSelected(false);
                viewHolder.moneyText.setText(actualmoney);
            } else {
                viewHolder.moneyText.setSelected(true);
                viewHolder.moneyText.setText("+" + actualmoney);
            }
        } else {
            viewHolder.payStyleText.setVisibility(View.GONE);
            viewHolder.moneyText.setText("");
        }

        //支付方式
        String payStyle = "";
        String pay = dataBeanList.get(position).getPmethod();

        // "01", "02" and "03" map to their labels, and any other non-empty code falls to the last
        // label; a null or empty code leaves the label empty.
        if (pay != null && !pay.equals("")) {
            if (pay.equals("01")) {
                payStyle = "现金";
            } else if (pay.equals("02")) {
                payStyle = "刷卡";
            } else if (pay.equals("03")) {
                payStyle = "微信";
            } else {
                payStyle = "支付宝";
            }
        }

        viewHolder.payStyleText.setText(payStyle);

        //点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when this holder is bound, so it is the index from the
                // latest bind.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_pay, viewGroup, false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView detailText;
        TextView timeText;
        TextView moneyText;
        TextView payStyleText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            detailText = itemView.findViewById(R.id.tv_detail);
            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_money);
            payStyleText = itemView.findViewById(R.id.tv_pay_style);
        }
    }

    private String handleTypesign(String typesign) {
        String method = "";
        switch (typesign) {
            case "00":
                //课时
                method = "课时";
                break;
            case "21":
                //天
                method = "天";
                break;
            case "22":
                method = "月";
                break;
            case "23":
                //季度
                method = "季度";
                break;
            case "24":
                //年
                method = "年";
                break;
            case "03":
                //学期
                method = "学期";
                break;
            case "01":
                //次
                method = "次";
                break;
        }
        return method;
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it directly.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }
}
