/*
 * Binds a list of course payment records into RecyclerView rows, each showing a title code, an
 * agent name, a payment-method label, a formatted creation time and a signed amount, and marking
 * refunded payments. onCreateViewHolder inflates one row layout per holder, ViewHolder caches that
 * row's child views, and onBindViewHolder fills them from the record at the given position. Text
 * colors are resolved once in the constructor and shared by every row. Row taps go to the listener
 * given to setOnItemClickListener, which must be set before any row is tapped because the click
 * handler calls it without a null check.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CoursePaytwoAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list reference, so getItemCount
     * and onBindViewHolder always read the caller's list directly.
     */
    private List<CoursePayListBean.DataBean> list=new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * color_nomal is the title color for ordinary rows; color_refund is used only for income rows
     * whose refund status is "03".
     */
    private int color_nomal, color_refund;
    private Drawable bluePoint,greyPoint;

    /**
     * Takes a raw List that is read back as DataBean elements. Colors and drawables are looked up
     * here once so binding does not query resources for every row.
     */
    public CoursePaytwoAdapter(List list, Context context){
        this.list=list;
        this.context=context;
        color_nomal = ContextCompat.getColor(context, R.color.weilai_color_1010);
        color_refund = ContextCompat.getColor(context,R.color.weilai_color_102);
        bluePoint= ContextCompat.getDrawable(context,R.drawable.shape_circle_blue);
        greyPoint= ContextCompat.getDrawable(context,R.drawable.shape_circle_10_10);
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows, so onBindViewHolder is never asked for a position.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewholder = (ViewHolder) holder;
        CoursePayListBean.DataBean bean = list.get(position);
        String typeSign = bean.getTypesign();
        String oname = bean.getName();
        String pMethod = bean.getPmethod();
        String refundStatus = bean.getRefundStatus();
        String orderName = bean.getBackupCode();
        String payStyle;
        // Null or empty method codes get the placeholder label, "01", "02" and "03" each get their
        // own label, and any other non-empty code, for example "04" or "99", falls through to the
        // fourth label.
        if (pMethod == null || pMethod.equals("")) {
            payStyle = "暂无";
        } else {
            if (pMethod.equals("01")) {
                payStyle="现金";
            } else if(pMethod.equals("02")){
                payStyle="刷卡";
            }else if(pMethod.equals("03")){
                payStyle="微信";
            } else {
                payStyle="支付宝";
            }
        }
        viewholder.title.setText(StringUtils.handleString(orderName));
        viewholder.payStyleTv.setText(payStyle);
        // The agent name is followed by a separator dot so it reads in front of the pay style; the
        // view is hidden when the name is empty so no lone dot appears.
        if(!StringUtils.isEmptyString(oname)){
            viewholder.agentTv.setText(oname+"·");
            viewholder.agentTv.setVisibility(View.VISIBLE);
        }else{
            viewholder.agentTv.setVisibility(View.GONE);
        }
        viewholder.timeTv.setText(TimeUtil.formartTime(bean.getCreatetime()));
        // An empty formatted amount hides the amount and the refund flag and resets the title
        // color.
        String moneyStr = CommonUtil.formartDouble(bean.getActualmoney());
        if (!StringUtils.isEmptyString(moneyStr)) {
            viewholder.changeMoneyTv.setVisibility(View.VISIBLE);
            // Status flag "03" marks an outgoing payment, shown with a minus sign, unselected and
            // never flagged as refunded. Any other flag shows a plus sign and the selected state,
            // and the refund flag appears only when refundStatus is "03". For example, statusflg
            // "01", refundStatus "03" and amount "100.00" give "+100.00", a visible refund flag
            // and the refund title color. Every branch sets visibility and color explicitly
            // because recycled holders would otherwise keep the previous row's state.
            if ("03".equals(bean.getStatusflg()))
            {
                viewholder.changeMoneyTv.setSelected(false);
                viewholder.changeMoneyTv.setText("-" + moneyStr);
                viewholder.refundFlagTv.setVisibility(View.GONE);
                viewholder.title.setTextColor(color_nomal);
            } else {
                viewholder.changeMoneyTv.setSelected(true);
                viewholder.changeMoneyTv.setText("+" + moneyStr);
                if ("03".equals(refundStatus)) {
                    viewholder.refundFlagTv.setVisibility(View.VISIBLE);
                    viewholder.title.setTextColor(color_refund);
                } else {
                    viewholder.refundFlagTv.setVisibility(View.GONE);
                    viewholder.title.setTextColor(color_nomal);
                }
            }
        } else {
            viewholder.changeMoneyTv.setVisibility(View.GONE);
            viewholder.refundFlagTv.setVisibility(View.GONE);
            viewholder.title.setTextColor(color_nomal);
        }
        // A new listener is attached on every bind and reports the position this row had when it
        // was bound.
        viewholder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
        // The last row hides both foot lines and the first row uses the head line layout instead
        // of the normal one. With a single item, position 0 is both first and last, so it shows
        // the head layout with no foot line.
        if(position==list.size()-1){
            viewholder.normalFootLine.setVisibility(View.GONE);
            viewholder.headFootLine.setVisibility(View.GONE);
        }else{
            viewholder.normalFootLine.setVisibility(View.VISIBLE);
            viewholder.headFootLine.setVisibility(View.VISIBLE);
        }
        if(position==0){
            viewholder.headLineLayout.setVisibility(View.VISIBLE);
            viewholder.normalLineLayout.setVisibility(View.GONE);
        }else{
            viewholder.headLineLayout.setVisibility(View.GONE);
            viewholder.normalLineLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, and each call produces a fresh ViewHolder.
        View view= LayoutInflater.from(context).inflate(R.layout.item_course_paytwo,null);
        return new ViewHolder(view);
    }

    /**
     * Looks up a row's child views once when the holder is created so rebinding never searches the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        TextView title;
        TextView agentTv;
        TextView payStyleTv;
        TextView refundFlagTv;
        TextView timeTv;
        TextView changeMoneyTv;
        View rootView;
        View headFootLine;
        LinearLayout headLineLayout;
        View normalFootLine;
        LinearLayout normalLineLayout;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            title = (TextView) view.findViewById(R.id.title);
            agentTv = (TextView) view.findViewById(R.id.tv_agent);
            payStyleTv = (TextView) view.findViewById(R.id.tv_paystyle);
            timeTv = (TextView) view.findViewById(R.id.tv_time);
            changeMoneyTv = (TextView) view.findViewById(R.id.tv_change_money);
            contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
            refundFlagTv = (TextView) view.findViewById(R.id.tv_refund_flag);
            headFootLine=view.findViewById(R.id.line_head_foot);
            headLineLayout=(LinearLayout)view.findViewById(R.id.ll_line_head);
            normalFootLine=view.findViewById(R.id.line_normal_foot);
            normalLineLayout=(LinearLayout)view.findViewById(R.id.ll_line_normal);

        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    /**
     * Callback for row taps; position is the adapter position captured when the row was last
     * bound.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
}
