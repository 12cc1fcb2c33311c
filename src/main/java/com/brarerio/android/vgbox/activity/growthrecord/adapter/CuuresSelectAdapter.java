/*
 * Lists a student's paid class entries for selection. Each row shows the class name and either the
 * remaining class hours or an end date. The entry whose name equals selectedTitle is highlighted,
 * ticked and moved to the first row. Tapping a row passes its bean to the SelectCallBack and
 * redraws the list. This adapter never changes selectedTitle after construction, so the highlight
 * stays on the constructor's title.
 */
package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;

import java.util.List;

public class CuuresSelectAdapter extends BaseAdapter {

    Context context;
    List<ManageStudentBean.DataBean.ListpayBean> items;
    /**
     * Class name to highlight and move to the top. Null means nothing is highlighted and the list
     * keeps its order.
     */
    String selectedTitle;
    SelectCallBack callBack;
    ViewHolder holder;
    private KProgressHUD hud;

    public CuuresSelectAdapter(Context context, String selectedTitle, List<ManageStudentBean.DataBean.ListpayBean> items, SelectCallBack callBack) {
        this.context = context;
        this.items = items;
        this.selectedTitle = selectedTitle;
        this.callBack = callBack;
        hud = HUDUtils.create(context);
    }

    private String getTitle(ManageStudentBean.DataBean.ListpayBean bean) {
        return bean.getClaname();
    }

    /**
     * Maps display row i to a list item by swapping the first entry whose claname equals
     * selectedTitle with index 0. For example, titles [A, B, C] with "C" selected give s = 2: row
     * 0 shows C, row 2 shows A and row 1 stays B. No match (s = -1) or a match already at index 0
     * leaves the order unchanged. The search repeats on every call.
     */
    private ManageStudentBean.DataBean.ListpayBean beanAt(int i) {
        int s = -1;
        if (selectedTitle != null) {
            for (int k = 0; k < items.size(); k++) {
                if (selectedTitle.equals(getTitle(items.get(k)))) {
                    s = k;
                    break;
                }
            }
        }
        if (s > 0 && i == 0) return items.get(s);
        if (s > 0 && i == s) return items.get(0);
        return items.get(i);
    }

    private String surplusTime(ManageStudentBean.DataBean.ListpayBean bean) {
        String temp = "";
        // A typesign of "00" or "01" shows the remaining class hours from alllasthour. Any other
        // value, including null, shows endtime as the deadline instead.
        if ("00".equals(bean.getStdpay().getStdpay().getTypesign()) || "01".equals(bean.getStdpay().getStdpay().getTypesign())) {
            temp = "剩余课时:" + bean.getAlllasthour();
        } else {
            temp = "截止日期:" + bean.getEndtime();
        }
        return temp;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row inflates its views and stores the holder in the tag; a recycled row takes
        // the holder back from its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_class, null);
            holder.className = (TextView) view.findViewById(R.id.tv_class_name);
            holder.surplusTime = (TextView) view.findViewById(R.id.tv_sur_time);
            holder.selectImage = (ImageView) view.findViewById(R.id.img_select);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_select_item);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Goes through beanAt, so the selected entry appears in row 0.
        final ManageStudentBean.DataBean.ListpayBean bean = beanAt(i);
        holder.className.setText(getTitle(bean));
        holder.surplusTime.setText(surplusTime(bean));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs first and the list is then redrawn. selectedTitle is not
                // changed here, so the highlight does not move.
                callBack.onItemClick(bean);
                notifyDataSetChanged();
            }
        });

        // The selected row is shown in place of index 0 (see beanAt); the caller's list is not
        // reordered.
        if (selectedTitle!=null&&selectedTitle.equals(getTitle(bean))) {
            holder.className.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.className.setTextColor(0xFF333333);
            holder.selectImage.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {

        TextView className;
        TextView surplusTime;
        ImageView selectImage;
        RelativeLayout itemLayout;
    }

    public interface SelectCallBack {

        void onItemClick(ManageStudentBean.DataBean.ListpayBean bean);
    }
}
