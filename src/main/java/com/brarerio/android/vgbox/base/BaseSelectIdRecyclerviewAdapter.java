/*
 * Base RecyclerView adapter that tracks selected items by an id of type E, kept in an
 * insertion-ordered set. Each method that changes the selection reports the new count to
 * dateChangeListener when one is set. Clearing and select-all also redraw the whole list, while
 * adding or removing a single id leaves redrawing to the caller. Subclasses choose single or
 * multiple selection through isMultiSelect.
 */
package com.brarerio.android.vgbox.base;

import android.content.Context;

import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 勾选用，记录item选中情况的recyclerview adapter
 * E为用来记录哪些项被选中 的字段类型
 * T 为recyclerview绑定的数据类型
 * K 为recyclerview的 ViewHodler
 */
public abstract class BaseSelectIdRecyclerviewAdapter<E,T,K extends BaseViewHolder<T>>  extends BaseRecyclerviewAdapter<T,K>{

    /**
     * 选中情况
     */
    protected LinkedHashSet<E> selectIds = new LinkedHashSet<>();



    public BaseSelectIdRecyclerviewAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * 获取选中情况
     * @return
     */
    public LinkedHashSet<E> getSelectIds(){
        // Returns the live set, so changes made through it reach neither the listener nor the
        // view.
        return selectIds ;
    }

    /**
     * 清空选中情况
     */
    public void removeAllSelectId(){
        selectIds.clear();
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(0);
        }
        // Reports a count of 0 before redrawing every row.
        notifyDataSetChanged();
    }

    /**
     * 某个项的选中情况被改变（通常是被取消选中了）
     * @param id 取消选中的项
     */
    public void removeSelectId(E id){
        // Removing an id that is not selected leaves the set as it was, but the current count is
        // still reported.
        selectIds.remove(id);

        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 某个项的选中情况被改变（通常是被选中了）
     * @param id 选中的项
     */
    public void setSelcetedId(E id){
        // In single-select mode the set is cleared first, so it holds at most one id; re-adding an
        // id already selected keeps the size unchanged.
        if(!isMultiSelect()){
            selectIds.clear();

        }
        selectIds.add(id);
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 是否多选
     * @return true 多选
     */
    protected abstract boolean isMultiSelect();


    /**
     * Reads the property named idString from each item through CommonUtil.getObjectValue and casts
     * it unchecked to E. Null values are skipped, existing selections are kept and duplicates
     * collapse. A null or empty item list returns without notifying anyone.
     */
    @SuppressWarnings("unchecked")
    public void setSelectAllIds(String idString){

        if(items==null||items.size()==0){
            return;
        }
        for(int i=0;i<items.size();i++){
            Object value = CommonUtil.getObjectValue(items.get(i), idString);
            if(value!=null) {
                selectIds.add((E) value);
            }
        }
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
        notifyDataSetChanged();
    }

}
