/*
 * Supplies a list of class names to a ListView and tracks which rows the user has picked, either
 * several row indexes in selectList or one index in selectedPosition, depending on the flag given
 * at construction. Tapping a row toggles its selection and redraws the list, and getView marks
 * each row selected from whichever store is active. Callers read the result with getSelectList or
 * getSelectPosition and can preset it with the setters.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.add_wishes_student;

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
 * 班级选择列表
 */
public class SelectClassAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> classList;
    private boolean isMultipleChoice;
    private List<Integer> selectList;

    /**
     * -1 means no row is chosen in single-choice mode; this field is ignored in multiple-choice
     * mode.
     */
    private int selectedPosition = -1;

    public SelectClassAdapter(Context context, List<String> classList, boolean isMultipleChoice) {
        mInflater = LayoutInflater.from(context);
        this.classList = classList;
        this.isMultipleChoice = isMultipleChoice;
        selectList = new ArrayList<>();
    }

    /**
     * In multiple-choice mode a tap adds or removes the index; with [3, 7] selected, tapping 7
     * leaves [3]. The Integer cast makes remove delete by value, because remove(7) would be taken
     * as an index and fail on a two-element list. In single-choice mode, tapping the chosen row
     * clears it: with 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
     */
    private void addSelected(int position) {
        if (isMultipleChoice) {
            if (selectList.contains(position))
                selectList.remove((Integer) position);
            else
                selectList.add(position);
        }else{
            selectedPosition = selectedPosition==position?-1:position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return classList == null ? 0 : classList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the class name; callers get names from their own list.
        return position;
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it alter the selection
     * directly.
     */
    public List<Integer> getSelectList(){
        return selectList;
    }

    public Integer getSelectPosition(){
        return selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获得ViewHolder对象
        ViewHolder holder;
        // A recycled row keeps its holder in the tag, so the three child lookups run only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            // 导入布局并赋值给convertview
            convertView = mInflater.inflate(R.layout.dialog_class_list_select_teacher, parent, false);
            holder.tvclassname = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.ckclassname = (ImageView) convertView.findViewById(R.id.ck_class_name);
            holder.ll_class = (LinearLayout) convertView.findViewById(R.id.lt_class_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is reset on every bind because a recycled row must capture its current
        // position, not the one it had before.
        holder.ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSelected(position);
            }
        });


        // 设置list中TextView的显示
        holder.tvclassname.setText(classList.get(position));

        // setSelected is also set to false explicitly, or a recycled row would keep the selected
        // state of its earlier position.
        if(!isMultipleChoice && selectedPosition == position){
            holder.ll_class.setSelected(true);
        }else if(isMultipleChoice && selectList.contains(position)){
            holder.ll_class.setSelected(true);
        }else {
            holder.ll_class.setSelected(false);
        }

        return convertView;
    }

    // 放置在ViewHolder中控件复用
    public static class ViewHolder {
        public TextView tvclassname;
        public ImageView ckclassname;
        public LinearLayout ll_class;
    }

    /**
     * Copies the given indexes into the adapter's own list; it does not call notifyDataSetChanged,
     * so it should run before the list is shown.
     */
    public void setSelectList(List<Integer> selectList){
        this.selectList.clear();
        this.selectList.addAll(selectList);
    }

    /**
     * 设置选中的那个班级
     */
    public void setSelectPosition(int position){
        // Like setSelectList, it does not redraw rows that are already visible.
        selectedPosition = position;
    }
}
