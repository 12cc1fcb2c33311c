/*
 * Owns the list of course rows behind a RecyclerView and answers the adapter's callbacks by adding
 * or removing beans and notifying the adapter. show makes the list visible and fills it. hide
 * empties it and returns what it held. show, hide and text edits report onChange to an optional
 * ContentChangeListener. The view stays hidden until show is called.
 */
package com.brarerio.android.vgbox.widget.add_or_delete_edittext;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或删除输入框布局
 */

public class AddOrDeleteEdittextDelegate {
    private static final String TAG = "AddOrDeleteEdittextLayout";

    /**
     * The rows shown by the adapter; getCourseDataList hands out this same list, so callers see
     * later edits.
     */
    private List<CourseModeBean> mCourseModeBeans;
    private AddOrDeleteAdapter mAdapter;
    private ViewGroup rootView;
    private RecyclerView mRv;
    private ContentChangeListener listener;
    private int type;

    /**
     * @param maxCount 最多条数
     * @param type AddOrDeleteAdapter.CourseType.TYPE_BY_CLASS_HOUR || AddOrDeleteAdapter.CourseType.TYPE_BY_TIME
     */
    public AddOrDeleteEdittextDelegate(final Activity activity, RecyclerView rv, final int maxCount, @AddOrDeleteAdapter.CourseType int type){
        mRv = rv;
        this.type = type;
        mRv.setVisibility(View.GONE);
        mCourseModeBeans = new ArrayList<>();
        CommonUtil.initVerticalRecycleView(activity, mRv, R.drawable.recycler_view_divider_bg_height_10);
        mAdapter = new AddOrDeleteAdapter(activity, mCourseModeBeans, maxCount, type);
        mAdapter.setListener(new AddOrDeleteAdapter.OnClickListener() {
            @Override
            public void onAddOrRemove(int position, boolean add) {
                KeyBoardUtils.hideInputForce(activity);
                if (add) {
                    // An add request when the list is already full is dropped without notice.
                    if (mCourseModeBeans.size() < maxCount) {
                        Debug.log(TAG, "添加第" + mCourseModeBeans.size() + "个数据");
                        CourseModeBean bean = new CourseModeBean();
                        if (type == AddOrDeleteAdapter.CourseType.TYPE_BY_TIME) {
                            // New by-time rows get a unit code from the current size: 1 row gives
                            // 22, 2 rows give 21, and 0 or 3 or more give 24. Class-hour rows
                            // always get 04.
                            if (mCourseModeBeans.size() == 1) {
                                bean.typesign = "22";
                            } else if (mCourseModeBeans.size() == 2) {
                                bean.typesign = "21";
                            } else {
                                bean.typesign = "24";
                            }
                        } else {
                            bean.typesign = "04";
                        }
                        mCourseModeBeans.add(bean);
                        // notifyDataSetChanged after the insert rebinds every row, so row 0
                        // updates its add/remove state for the new count.
                        mAdapter.notifyItemInserted(mCourseModeBeans.size() - 1);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    Debug.log(TAG, "删除第" + position + "个数据");
                    // Removes by the index the row reported; later rows shift down, and the full
                    // refresh gives each holder its new position.
                    mCourseModeBeans.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onContentChange(int position, String currentText) {
                Debug.log(TAG, "下标:" + position + "内容：" + currentText);
                // Text edits reach the outer listener only as a bare onChange, without the index
                // or the text.
                if (getListener() != null) getListener().onChange();
            }

            @Override
            public void onFocus() {

                PopUtils.popupWindowDismiss();
            }
        });
        mRv.setAdapter(mAdapter);
    }

    public List<CourseModeBean> getCourseDataList() {
        return mCourseModeBeans;
    }

    public ContentChangeListener getListener() {
        return listener;
    }

    /**
     * Returns a copy of the rows, then clears the shared list, hides the view and reports the
     * change. Hiding 2 rows returns a new list of 2 and leaves getCourseDataList empty.
     */
    public List<CourseModeBean> hide(){
        List<CourseModeBean> list = new ArrayList<>();
        list.addAll(mCourseModeBeans);
        mCourseModeBeans.clear();
        mAdapter.notifyDataSetChanged();
        mRv.setVisibility(View.GONE);
        if (getListener() != null) getListener().onChange();
        return list;
    }

    public void setListener(ContentChangeListener listener) {
        this.listener = listener;
    }

    public void show(List<CourseModeBean> list) {
        mRv.setVisibility(View.VISIBLE);
        // An empty input still yields one row: a by-time row with code 24, or a class-hour row
        // with code 04, each with hour 1.
        if (CommonUtil.isListEmpty(list)) {
            CourseModeBean bean = new CourseModeBean();
            if (type == AddOrDeleteAdapter.CourseType.TYPE_BY_TIME) {
                bean.typesign = "24";
            } else {
                bean.typesign = "04";
            }
            bean.hour = "1";
            mCourseModeBeans.add(bean);
        } else {
            // Appends to what the list already holds, so calling show twice without hide shows
            // both sets.
            mCourseModeBeans.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (getListener() != null) getListener().onChange();
    }


    public interface ContentChangeListener {
        void onChange();
    }
}
