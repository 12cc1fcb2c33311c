/*
 * Shows the detail rows of a payment package in a RecyclerView, with one row per DetailsListBean.
 * Each bound row takes its title from the bean's backup code, and its border, marker and title
 * color from the usage flag. Its detail text comes from the charge type: either a remaining count
 * of class hours or sessions with any bonus amount, or otherwise an expiry date. The list is held
 * by reference and read on each count and bind, so the caller must notify the adapter after
 * changing it.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PaymentPkgDetailResponse;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * package details
 */

public class PaymentPkgDetailAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    Context context;
    private List<PaymentPkgDetailResponse.DetailsListBean> data;
    /**
     * The border drawable is loaded once in the constructor and set on every highlighted row.
     */
    private Drawable drawableSelect;
    public PaymentPkgDetailAdapter(Context context, List<PaymentPkgDetailResponse.DetailsListBean> data) {
        this.data = data;
        inflater=LayoutInflater.from(context);
        this.context=context;
        drawableSelect = ContextCompat.getDrawable(context, R.drawable.bg_003_empty_stoke);
    }
    private String chargeMode(StuCoursePkgResponse.CoursePkgBean bean) {
        String typesign = bean.getTypesign();
        //收费类型，00:上课课时  01:上课次数  03:按学期 22：按月  23：按季度 24:按年，其余都表示按天
        if("00".equals(typesign)){//上课课时
            return "课时";
        }else if("01".equals(typesign)){//上课次数
            return "次数";
        }else if("03".equals(typesign)){//按学期
            return "按学期";
        }else if("22".equals(typesign)){//按月
            return "按月";
        }else if("23".equals(typesign)){//按季度
            return "按季度";
        }else if("24".equals(typesign)){//按年
            return "按年";
        }else{//按天
            return "按天";
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        PaymentPkgDetailResponse.DetailsListBean bean = data.get(position);
        viewHolder.mTvCourseName.setText(bean.getBackupCode());

        String useflg = bean.getUseflg();
        // Only useflg "00" gets the border and the visible marker, and every other value,
        // including null, clears both. Setting both branches matters because recycled rows keep
        // the previous row's background and visibility.
        if ("00".equals(useflg)) {
            viewHolder.mRlRootView.setBackground(drawableSelect);
            viewHolder.mIvBlueTrig.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mRlRootView.setBackground(null);
            viewHolder.mIvBlueTrig.setVisibility(View.INVISIBLE);
        }
        // Flags "00" and "02" share the first title color, and all other values get the second.
        if("00".equals(useflg)||"02".equals(useflg)){
            viewHolder.mTvCourseName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
            viewHolder.mTvCourseName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
        }else{
            viewHolder.mTvCourseName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
            viewHolder.mTvCourseName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
        }

        double lasthour = bean.getLasthour();
        String typesign = bean.getTypesign();
        StringBuilder sb = new StringBuilder();
        // Types "00" and "05" count class hours and "01" counts sessions. For example, lasthour
        // 10.0 with largess 2.0 reads "10.0课时(含赠送2.0课时)". Doubles are appended as they are, so
        // whole numbers keep their ".0", and a largess of zero or below adds no bonus part.
        if ("00".equals(typesign) ||
                "05".equals(typesign)) {
            sb.append(lasthour).append("课时");
            double largess = bean.getLargess();
            if (largess > 0) {
                sb.append("(含赠送" + largess + "课时)");
            }

        } else if ("01".equals(typesign)) {
            sb.append(lasthour).append("次");
            double largess = bean.getLargess();
            if (largess > 0) {
                sb.append("(含赠送" + largess + "次)");
            }
        } else {
            // Any other type, including null, shows the end time after the "有效期至" label, passed
            // through StringUtils.handleString.
            sb.append("有效期至 ").append(StringUtils.handleString(bean.getEndtime()));
        }
        viewHolder.mTvDetail.setText(sb.toString());
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.item_payment_pkg_detail, parent,false);
        return new ViewHolder(view);
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_blue_trig)
        ImageView mIvBlueTrig;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.rl_root_view)
        RelativeLayout mRlRootView;


        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this view through the matching
            // ViewBinding class.
            ButterKnife.bind(this,view);

        }
    }
}
