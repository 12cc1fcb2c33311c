/*
 * Lists classes whose students can be picked, and tracks which student rows are chosen inside each
 * class. mSelectData maps a class position to the positions of its chosen students, while the base
 * adapter keeps the class-level selection. The methods keep the two in step: a class is selected
 * when its students fill up and deselected when one student is removed. View holders receive this
 * adapter, the view type and the add/remove listener when they are created. All keys are list
 * positions, so they stay valid only while items keeps its order.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.holder.ClassListViewHolder;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassListAdapter extends BaseRecyclerviewAdapter<OrgClassSimpleData.DataBean, ClassListViewHolder> {
    private static final String TAG = "ClassListAdapter";
    /**
     * Positions of classes whose student list has been expanded; here only addExpandIndex adds to
     * it.
     */
    private HashSet<Integer> mExpandedItemIndexes;
    //key为父条目index，value为选中的子条目index集合
    private LinkedHashMap<Integer, LinkedHashSet<Integer>> mSelectData;
    private OnStuAddOrRemoveListener onItemAddOrRemoveListener;

    /**
     * Every row shares this single view type, which is also handed to each holder.
     */
    public   int type;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PAYMENT = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * 移除班级点击
     *
     * @param parentIndex 班级index
     */
    public void removeClassSelect(int parentIndex) {
        stuListClearSelectAll(parentIndex);
        removeSelect(parentIndex);
    }

    /**
     * 设置班级点击
     *
     * @param parentIndex 班级index
     */
    public void setClassSelect(int parentIndex) {
        setSelceted(parentIndex);
        stuListSelectAll(parentIndex);
    }

    public interface OnStuAddOrRemoveListener {
        void onAdd(int position);
        void onRemove(int position);
        void onChildAdd(SelectRemindStuList.DataBean data);
        void onChildRemove(SelectRemindStuList.DataBean data);
        void onStuListExpand(int position);
    }

    public void setOnItemAddOrRemoveListener(OnStuAddOrRemoveListener l) {
        onItemAddOrRemoveListener = l;
    }

    public ClassListAdapter(Context context, List<OrgClassSimpleData.DataBean> items) {
        super(context, items);
        mExpandedItemIndexes = new HashSet<>();
        mSelectData = new LinkedHashMap<>();
    }

    /**
     * 存储展开的index
     */
    public void addExpandIndex(int index) {
        mExpandedItemIndexes.add(index);
    }

    /**
     * 获得展开的item的index的集合
     */
    public HashSet<Integer> getmExpandedItemIndexes() {
        return mExpandedItemIndexes;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_remind_select_class;
    }

    @Override
    protected ClassListViewHolder createViewHolder2(View view, int viewType) {
        return new ClassListViewHolder(view, this,viewType,onItemAddOrRemoveListener);
    }

    /**
     * 获得所有学员选中信息
     */
    public LinkedHashMap<Integer, LinkedHashSet<Integer>> getSelectStuData() {
        return mSelectData;
    }

    public void setSelectStuData(LinkedHashMap<Integer, LinkedHashSet<Integer>> selectData) {
        mSelectData = selectData;
    }

    /**
     * 班级内学员点击
     * @param parentPos 父条目index
     * @param pos 子条目index
     */
    public void stuListAdd(int parentPos, int pos) {
        LinkedHashSet<Integer> integers;
        if (mSelectData.containsKey(parentPos)) {
            integers = mSelectData.get(parentPos);
        } else {
            integers = new LinkedHashSet<>();
        }
        integers.add(pos);
        mSelectData.put(parentPos, integers);

        //当子条目数量达上限时设置父条目为选中
        if (integers.size() >= items.get(parentPos).getSize()) {
            setSelceted(parentPos);
        }

        //刷新
        notifyItemChanged(parentPos);
    }

    /**
     * 班级内学员取消点击
     * @param parentPos 父条目index
     * @param pos 子条目index
     */
    public void stuListRemove(int parentPos, int pos) {
        if (!mSelectData.containsKey(parentPos)) {
            return;
        }
        LinkedHashSet<Integer> integers = mSelectData.get(parentPos);
        // Set.remove takes an Object, so pos is boxed and the element equal to it is removed.
        integers.remove(pos);
        mSelectData.put(parentPos, integers);

        //取消父条目选中
        removeSelect(parentPos);

        //刷新
        notifyItemChanged(parentPos);
    }

    /**
     * 班级内学员全选
     * @param parentPos 父条目index
     */
    public void stuListSelectAll(int parentPos) {
        LinkedHashSet<Integer> hashSet = new LinkedHashSet<>();

        if(items.size() > parentPos){
            if (items.get(parentPos).getData() != null && items.get(parentPos).getData().size() >
                    0) {
                Debug.log(TAG, "将第" + parentPos + "个班的内部学员设为全选");

                for (int i = 0; i < items.get(parentPos).getData().size(); i++) {
                    hashSet.add(i);
                }
            }
        }


        mSelectData.put(parentPos, hashSet);

        // The position is also passed as a payload, which reaches onBindViewHolder's payload list.
        notifyItemChanged(parentPos, parentPos);
    }

    /**
     * 班级内学员取消全选
     */
    public void stuListClearSelectAll(int parentPos) {
        if (mSelectData.containsKey(parentPos)) {
            // Clears the existing set in place, so anyone holding it from getSelectStuData sees it
            // empty.
            mSelectData.get(parentPos).clear();
            notifyItemChanged(parentPos, parentPos);
            Debug.log(TAG, "将第" + parentPos + "个班的内部学员取消全选");
        }
    }

    /**
     * 取消所有选中
     */
    @Override
    public void removeAllSelected() {
        //取消子条目选中
        for (int i = 0; i < items.size(); i++) {
            if (mSelectData.get(i) != null) {
                mSelectData.get(i).clear();
                if (onItemAddOrRemoveListener != null) {
                    onItemAddOrRemoveListener.onRemove(i);
                }
            }
        }

        //取消父条目选中
        super.removeAllSelected();
    }

    /**
     * 设置所有选中
     */
    @Override
    public void setSelectAll() {
        if(items == null || items.size() == 0){return;}
        for (int i = 0; i < items.size(); i++) {

            if(items.size() > i){
                if (items.get(i).getData() == null || items.get(i).getData().size() <= 0) {
                    continue;
                }
                Debug.log(TAG, "将第" + i + "个班的内部学员设为全选");

                LinkedHashSet<Integer> objects = new LinkedHashSet<>();
                if(items.get(i).getData() != null){
                    for (int j = 0; j < items.get(i).getData().size(); j++) {
                        objects.add(j);
                    }
                    mSelectData.put(i, objects);
                    if (onItemAddOrRemoveListener != null) {
                        onItemAddOrRemoveListener.onAdd(i);
                    }
                }

            }
        }

        //设置所有父条目选中效果
        super.setSelectAll();
    }
}
