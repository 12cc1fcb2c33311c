/*
 * Shows a student's classes as rows with a single-choice check icon. Tapping a row stores its
 * index, reports it through GetPositionCallBack, and redraws the list so only that row shows the
 * selected icon.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentClassListBean;

import java.util.List;

public class StudentClassListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<StudentClassListBean.DataBean> databean;
    /**
     * Index of the selected row; -1 means no row is selected, so every icon starts unselected.
     */
    private int position = -1;
    GetPositionCallBack positionCallBack;

    public static class ViewHolder {
        public TextView tvclassname;
        public ImageView ckclassname;
        public LinearLayout ll_class;
    }

    public StudentClassListAdapter(Context context, List<StudentClassListBean.DataBean> databean, GetPositionCallBack positionCallBack) {
        this.context = context;
        this.databean = databean;
        mInflater = LayoutInflater.from(context);
        this.positionCallBack = positionCallBack;
    }

    @Override
    public int getCount() {
        return databean.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the DataBean; callers must look rows up in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches the child views only for new rows; recycled rows reuse the
        // ViewHolder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dialog_student_class_list_item, parent, false);
            holder.tvclassname = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.ckclassname = (ImageView) convertView.findViewById(R.id.ck_class_name);
            holder.ll_class = (LinearLayout) convertView.findViewById(R.id.lt_class_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StudentClassListBean.DataBean dataBean = databean.get(position);
        holder.tvclassname.setText(dataBean.getClaname());
        // The listener is replaced on each bind so a recycled row reports its current position,
        // not an earlier one.
        holder.ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(position);
                positionCallBack.onPosition(StudentClassListAdapter.this.position);
                notifyDataSetChanged();
            }
        });
        // Every bind sets the icon explicitly, so a recycled row never keeps an old selected mark.
        if (StudentClassListAdapter.this.position == position) {
            holder.ckclassname.setImageResource(R.mipmap.select_report);
        } else {
            holder.ckclassname.setImageResource(R.mipmap.notselect_report);
        }
        return convertView;
    }

    /**
     * Does not redraw; callers must call notifyDataSetChanged, as the row click does.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public interface GetPositionCallBack {
        void onPosition(int position);
    }
}
