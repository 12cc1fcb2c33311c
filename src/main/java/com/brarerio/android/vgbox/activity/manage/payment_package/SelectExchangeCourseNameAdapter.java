/*
 * Lists an organization's course packages for choosing one class, matching the selection by class
 * ID rather than by name. The selected ID starts from the constructor argument, but the selected
 * name stays null until a tap, even when a preselected ID matches a row. A tap updates both
 * values, redraws the list so only rows with that ID show as selected, and then tells an optional
 * listener the chosen name. A null list becomes an empty one.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgPkgResponse;

import java.util.ArrayList;

/**
 * 选择兑换的班级
 */

public class SelectExchangeCourseNameAdapter extends BaseAdapter {

    private ArrayList<OrgPkgResponse.PackageDetailsBean> data;
    private LayoutInflater mInflater;
    private String selectId;
    private String selectName;
    /**
     * This listener is optional and set through setOnClickListener. When it is null, taps only
     * change the selection.
     */
    OnItemClickListener itemClickListener;

    public SelectExchangeCourseNameAdapter(Context context, ArrayList<OrgPkgResponse.PackageDetailsBean> data, String selectCilId) {
        mInflater = LayoutInflater.from(context);
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }

        this.selectId = selectCilId;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSelectId(){
        return selectId;
    }
    public String getSelectName() {
        return selectName;
    }


    public static class ViewHolder {
        public TextView tv_name;
        public LinearLayout root_view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        OrgPkgResponse.PackageDetailsBean bean = data.get(position);
        final String courseName = bean.getCilname();
        final String courseId = bean.getCilid();
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_list_select_course, parent, false);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_course_name);
            holder.root_view = (LinearLayout) view.findViewById(R.id.ll_root);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // TextUtils.equals treats two nulls as equal, so with no preselected ID, any package whose
        // cilid is null shows as selected.
        if (TextUtils.equals(courseId, selectId)) {
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_name.setSelected(false);
        }
        // The listener goes on the root layout and is replaced on every bind, so a recycled row
        // reports the package it now shows.
        holder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectId = courseId;
                selectName = courseName;
                // Both fields are set before the listener is called, so it can already read the
                // new values through the getters.
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClickItem(courseName);
                }
            }
        });
        holder.tv_name.setText(courseName);
        return view;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClickItem(String course);
    }
}
