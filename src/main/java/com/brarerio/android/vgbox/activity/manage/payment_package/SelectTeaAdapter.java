/*
 * Shows teachers in a list with each one's name, phone and avatar, one row per
 * TeacherMsgBean.DataBean. Rows are recycled through a holder kept in the view's tag. Every bind
 * resets all three views, so nothing from a previous teacher carries over. The list is kept as
 * given and read on each count and bind.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

/**
 * Function: adapter for selecting a teacher
 */

public class SelectTeaAdapter extends BaseAdapter {

    private List<TeacherMsgBean.DataBean> data;
    private LayoutInflater mInflater;
    private Context context;

    public SelectTeaAdapter(Context context, List<TeacherMsgBean.DataBean> data) {
        this.context = context;
        mInflater= LayoutInflater.from(context);
        this.data=data;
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

    public static class ViewHolder{
        public ImageView iv_header;
        public TextView tv_name;
        public TextView tv_phone;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        TeacherMsgBean.DataBean bean=data.get(position);
        if(convertView==null){

            // A new row view is inflated only when no view is offered for reuse.
            holder=new ViewHolder();

            view=mInflater.inflate(R.layout.dialog_list_select_tea,parent,false);
            holder.tv_name=(TextView)view.findViewById(R.id.tv_tea_name);
            holder.tv_phone=(TextView)view.findViewById(R.id.tv_last_login);
            holder.iv_header=(ImageView)view.findViewById(R.id.iv_tea_avatar);
            view.setTag(holder);
        }else{
            view=convertView;
            holder=(ViewHolder)view.getTag();
        }
        // Concatenating with "" turns a null name or phone into the visible text "null" rather
        // than an empty label.
        holder.tv_name.setText(bean.getName()+"");
        holder.tv_phone.setText(bean.getTecphone()+"");

        // The avatar URL passes through StringUtils.handleString first, and R.mipmap.teachers is
        // the default image handed to PicassoUtil.
        PicassoUtil.showImageWithDefault(context, StringUtils.handleString(bean.getNapicurl()),
                holder.iv_header, R.mipmap.teachers);
        return view;
    }


}
