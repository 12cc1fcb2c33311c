/*
 * Lists group class entries by class name in the order given. The entry whose name equals
 * selectedTitle gets the highlight colour and tick image. Tapping a row passes its bean to a
 * CuuresSelectAdapter.SelectCallBack, then redraws the list. Unlike CuuresSelectAdapter, it
 * neither moves the selected entry to the top nor shows remaining time.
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

public class CuuresSelectGroupAdapter extends BaseAdapter {
    Context context;
    List<ManageStudentBean.DataBean.ListpayBean> items;
    /**
     * Null means no row is highlighted.
     */
    String selectedTitle;
    CuuresSelectAdapter.SelectCallBack callBack;
    private KProgressHUD hud;


    /**
     * Takes CuuresSelectAdapter's callback type rather than the nested SelectCallBack, so one
     * handler type serves both pickers.
     */
    public CuuresSelectGroupAdapter(Context context, String selectedTitle, List<ManageStudentBean.DataBean.ListpayBean> items, CuuresSelectAdapter.SelectCallBack callBack) {
        this.context = context;
        this.items = items;
        this.selectedTitle = selectedTitle;
        this.callBack = callBack;
        hud = HUDUtils.create(context);
    }

    private String getTitle(ManageStudentBean.DataBean.ListpayBean bean) {
        return bean.getClaname();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_group_class, null);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_group_class_item);
            holder.groupClassName = (TextView) view.findViewById(R.id.tv_group_class);
            holder.selectImage = (ImageView) view.findViewById(R.id.img_select);
            // Looks up the same id as itemLayout, so the click handler covers the whole row.
            holder.clickLayout = (RelativeLayout) view.findViewById(R.id.rl_group_class_item);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rows map to list items one to one, with no reordering.
        final ManageStudentBean.DataBean.ListpayBean bean = items.get(i);
        holder.groupClassName.setText(getTitle(bean));

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onItemClick(bean);
                notifyDataSetChanged();
            }
        });


        // The match is exact and case-sensitive. Every row whose name equals the title is marked,
        // so duplicate names are all highlighted.
        if (selectedTitle != null && selectedTitle.equals(getTitle(bean))) {
            holder.groupClassName.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
            holder.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.groupClassName.setTextColor(0xFF333333);
            holder.selectImage.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {

        TextView groupClassName;
        ImageView selectImage;
        RelativeLayout itemLayout,clickLayout;
    }

    public interface SelectCallBack {

        void onItemClick(ManageStudentBean.DataBean.ListpayBean bean);
    }
}
