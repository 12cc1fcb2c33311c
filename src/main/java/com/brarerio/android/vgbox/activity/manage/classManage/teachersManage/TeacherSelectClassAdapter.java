/*
 * Backs a list of classes a teacher can pick, tracks which rows the user has ticked, and reports
 * the picks when clickOk is called. The constructor copies the cached classes into its own list.
 * Tapping a row flips that bean's new-selection flag, adds or removes the bean in a map keyed by
 * class ID, works out whether any row is ticked and tells the onSelectChangeListener. Rows whose
 * isSelect is already true are shown disabled. setonSelectChangeListener has to be called before
 * the first row tap, because the tap handler calls that listener directly.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherSelectClassAdapter extends BaseAdapter {

    private static final String TAG = "TeaSelctClaAdapter";
    private LayoutInflater mInflater;
    private onSelectChangeLister onSelectChangeLister;
    private List<TeacherMsgBean.ClassBean> resultData;
    private HashMap<String, TeacherMsgBean.ClassBean> resultDataMap;

    private onSelectChangeListener listener;
    private boolean hasSelect=false;
    private List<TeacherMsgBean.ClassBean> data = new ArrayList<>();
    private List<TeacherMsgBean.ClassBean> olddata = new ArrayList<>();

    public TeacherSelectClassAdapter(Context context, onSelectChangeLister onSelectChangeLister
            , List<TeacherMsgBean.ClassBean> cachedata
    ) {
        // The lists are new, but the ClassBean objects are shared with cachedata, so flag changes
        // made here are visible in the caller's beans.
        this.olddata.addAll(cachedata);
        this.data.addAll(olddata);
        this.mInflater = LayoutInflater.from(context);
        this.onSelectChangeLister = onSelectChangeLister;
        resultData = new ArrayList<>();
        resultDataMap = new HashMap<>();
    }
    /**
     * Hands over the ticked beans from resultDataMap, in the map's iteration order, together with
     * the full row list carrying each bean's current flag.
     */
    public void clickOk(){
        List<TeacherMsgBean.ClassBean> resultData = new ArrayList<>();
        List<String> newkeys = new ArrayList<>();
        for (Map.Entry<String,TeacherMsgBean.ClassBean> entry : resultDataMap.entrySet()) {
            resultData.add(entry.getValue());
        }
        onSelectChangeLister.onSelectCallback(resultData,data);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.dialog_class_list_select_teacher, parent, false);
            holder.tvclassname = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.ckclassname = (ImageView) convertView.findViewById(R.id.ck_class_name);
            holder.ll_class = (LinearLayout) convertView.findViewById(R.id.lt_class_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind so that a recycled row acts on the position it
        // now shows, not the one it was inflated for.
        holder.ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean newIsselect = !(data.get(position).getNewSelect());
                data.get(position).setNewSelect(newIsselect);
                int i =0;
                // The loop stops at the first ticked row, so i equals data.size() only when no row
                // is ticked. With three rows all unticked, i reaches 3 and hasSelect becomes
                // false.
                for (i = 0; i < data.size(); i++) {
                    if(data.get(i).getNewSelect()){
                        hasSelect = true;
                        break;
                    }

                }
                if(i ==data.size())hasSelect =false;
                // The map is keyed by class ID, so two beans sharing an ID leave only the last
                // ticked one in the map, and unticking either of them removes the entry.
                if(newIsselect)
                    resultDataMap.put(data.get(position).getmClassID(),data.get(position));
                else {
                    resultDataMap.remove(data.get(position).getmClassID());
                }

                listener.onSelectChange(hasSelect);
                notifyDataSetChanged();
            }
        });
        // Already-selected classes are shown disabled; for the other rows the tick image follows
        // the bean's new-selection flag.
        if (data.get(position).isSelect()) {
            holder.ll_class.setEnabled(false);
            holder.ckclassname.setEnabled(false);
        }else {
            holder.ll_class.setEnabled(true);
            holder.ckclassname.setEnabled(true);
            holder.ckclassname.setSelected(data.get(position).getNewSelect());
        }
        holder.tvclassname.setText(data.get(position).getmClassName());
        return convertView;
    }
    public void setonSelectChangeListener(onSelectChangeListener listener){
        this.listener =listener;
    }

    public interface onSelectChangeListener{
        void onSelectChange(boolean hasSelect);
    }

    public interface onSelectChangeLister{
        void onSelectCallback(List<TeacherMsgBean.ClassBean> resultData, List<TeacherMsgBean.ClassBean> oldResultData);
    }

    public static class ViewHolder {
        public TextView tvclassname;
        public ImageView ckclassname;
        public LinearLayout ll_class;
    }
}
