/*
 * Lists course names for a single choice and marks each entry that equals the current selection.
 * Tapping a row makes its name the selection and redraws the list, so the check mark moves to
 * matching rows; the owner reads the result through getSelectName. A null list is replaced by an
 * empty one, and the initial selection may be null or match no entry.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: adapter for selecting a course name
 */

public class SelectCourseNameAdapter extends BaseAdapter {

    private List<String> data;
    private LayoutInflater mInflater;
    private String selectName;

    public SelectCourseNameAdapter(Context context,List<String> data,String selectName) {
        mInflater= LayoutInflater.from(context);
        if(data!=null){
            this.data=data;
        }else{
            this.data=new ArrayList<>();
        }

        this.selectName=selectName;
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

    public String getSelectName(){
        return this.selectName;
    }


    public static class ViewHolder{
        public TextView tv_name;
        public ImageView ck;
        public LinearLayout root_view;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        final String courseName=data.get(position);
        // A new row view is inflated only when none is offered for reuse, and its holder is stored
        // as the view's tag so recycled views skip the lookups.
        if(convertView==null){

            holder=new ViewHolder();

            view=mInflater.inflate(R.layout.dialog_list_select_course,parent,false);
            holder.tv_name=(TextView)view.findViewById(R.id.tv_class_name);
            holder.ck=(ImageView)view.findViewById(R.id.ck_class_name);
            view.setTag(holder);
        }else{
            view=convertView;
            holder=(ViewHolder)view.getTag();
        }
        // The match is by text and not by position, so duplicate names are checked together.
        if(courseName.equals(selectName)){
            holder.ck.setSelected(true);
        }else{
            holder.ck.setSelected(false);
        }
        // A fresh listener is set on every bind so that a recycled view selects the name of the
        // row it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName=courseName;
                notifyDataSetChanged();
            }
        });
        holder.tv_name.setText(courseName+"");
        return view;
    }


}
