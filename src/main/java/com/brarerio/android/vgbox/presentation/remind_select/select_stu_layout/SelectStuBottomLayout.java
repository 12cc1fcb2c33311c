/*
 * Keeps the selected students in a horizontal strip at the bottom of a screen, plus a set of their
 * index keys that guards against adding the same index twice. Add, update and remove methods
 * change the list and the set, then call updateData. updateData refreshes the count text, redraws
 * the adapter, shows or hides the container, and tells the SelectBottomChangeCallBack whether
 * anything is selected. Removals made inside the strip are passed on to the callback as index
 * lists, and a tap on the more area asks it to open a detail view. The callback must be set before
 * any data changes or any tap.
 */
package com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.SelectedStuAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.holder.HasSelectedStuViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 已选学生底部布局
 */
public class SelectStuBottomLayout {

    ViewGroup container;
    TextView selectInfoView;
    RecyclerView recyclerView;
    TextView moreText;
    FrameLayout moreLayout;
    /**
     * SelectRemindStuList.DataBean values are added to this list directly, so DataBean is a
     * subtype of StuListBean. Each entry's getPos value is its index key.
     */
    ArrayList<RemindPostBean.StuListBean> stuList;
    private SelectedStuAdapter mSelectedStuAdapter;
    private SelectBottomChangeCallBack onItemRemoveListener;

    Activity activity;
    private boolean isShowing = false;
    /**
     * Holds the index keys of the students in stuList; addData and batchAddByIndex use it to
     * replace or skip an index that is already present.
     */
    private HashSet<String> mStuListIndexes;

    public SelectStuBottomLayout(Activity activity, ViewGroup container) {
        // With a null container nothing is inflated and every field stays null, so later calls
        // that touch the views or lists throw NullPointerException.
        if (container == null) return;
        this.activity = activity;
        this.container = container;
        View.inflate(activity, R.layout.layout_remind_select_stu, container);
        selectInfoView = (TextView) container.findViewById(R.id.tv_select_stu_info);
        moreText = (TextView) container.findViewById(R.id.tv_more);
        moreLayout = (FrameLayout) container.findViewById(R.id.fl_more);
        recyclerView = (RecyclerView) container.findViewById(R.id.rv_select_stu);
        initRecyclerView(activity);
        container.setVisibility(View.GONE);
        mStuListIndexes = new HashSet<>();
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemRemoveListener.onGoDetailActivity();
            }
        });
    }

    public void initRecyclerView(Activity activity) {
        stuList = new ArrayList<>();
        mSelectedStuAdapter = new SelectedStuAdapter(activity, stuList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation lays the selected students out in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mSelectedStuAdapter);
        mSelectedStuAdapter.setOnItemRemoveListener(new HasSelectedStuViewHolder.ItemRemoveListener() {
            @Override
            public void onItemRemoved(List<String> pos) {
                for (String index : pos) {
                    remove(index);
                }
                updateData();
                onItemRemoveListener.onItemRemoved(pos);

            }
        });
        mSelectedStuAdapter.notifyDataSetChanged();
    }

    /**
     * 删除学生
     */
    public void remove(String index) {
        // The index leaves the set even when no list entry matches it.
        if (mStuListIndexes != null) {
            mStuListIndexes.remove(index);
        }
        if (stuList == null || stuList.size() == 0) {
            return;
        }
        // Only the first entry whose pos equals index is removed, and updateData runs for that
        // removal.
        for (int i = 0; i < stuList.size(); i++) {
            if (TextUtils.equals(index, stuList.get(i).getPos())) {
                if(i>stuList.size()){//集合越界校验
                    return;
                }
                stuList.remove(i);
                updateData();
                break;
            }
        }
    }

    /**
     * 添加学生到列表（按照学生index添加）
     */
    public void addData(String index, SelectRemindStuList.DataBean info) {
        if (stuList == null) {
            stuList = new ArrayList<>();
        }
        if (index == null || info == null) return;
        // Example: if "3" is already in the set, updataStuInfo replaces the entry whose pos is "3"
        // and the list size stays the same. Otherwise "3" is recorded and info is appended at the
        // end.
        if (mStuListIndexes.contains(index)) {
            updataStuInfo(index, info);
        } else {
            mStuListIndexes.add(index);
            stuList.add(info);
        }
        updateData();
    }

    /**
     * 更新学生信息(按index更新)
     */
    public void updataStuInfo(String index, RemindPostBean.StuListBean info) {
        // Replaces only the first entry whose pos matches; with no match the list is unchanged.
        for (int i = 0; i < stuList.size(); i++) {
            if (TextUtils.equals(stuList.get(i).getPos(), index)) {
                stuList.set(i, info);
                return;
            }
        }
    }

    /**
     * 更新学生点名index(按stid更新)
     */
    public void updataStuIndexByStid(String stid, String index) {
        // Re-keys the first student with the given stid: its old pos leaves the set and the new
        // index joins it, keeping set and list in step. Entries with a null stid are skipped.
        for (RemindPostBean.StuListBean stuListBean : stuList) {
            if (stuListBean.getStid() != null) {
                if (stuListBean.getStid().equals(stid)) {
                    mStuListIndexes.remove(stuListBean.getPos());
                    stuListBean.setPos(index);
                    mStuListIndexes.add(index);
                    break;
                }
            }
        }
    }

    /**
     * 数据更改后要执行的方法
     */
    public void updateData() {
        // The empty case hides the strip and reports false; otherwise the callback gets true, the
        // strip is shown and the rows are redrawn.
        selectInfoView.setText(stuList.size() + "");
        if (stuList == null || stuList.size() == 0) {//如果学生为空
            onItemRemoveListener.onHasSelectedStu(false);
            dismiss();
        } else {
            onItemRemoveListener.onHasSelectedStu(true);
            show();
            mSelectedStuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示动画
     */
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // isShowing stops a visible strip from restarting the fade-in on every data change.
        if (isShowing) return;
        isShowing = true;
        // Animates translationY to 0 and alpha from 0 to 1 over 100 ms. The container is made
        // visible, at alpha 0, only when the animation starts.
        container.animate().translationY(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                container.setAlpha(0);
                container.setVisibility(View.VISIBLE);
            }
        }).alpha(1).start();
    }

    /**
     * 隐藏界面
     */
    public void dismiss() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Hides at once with no animation and resets isShowing, so the next show fades in again.
        isShowing = false;
        container.setVisibility(View.GONE);
    }

    /**
     * 批量添加数据（按照学生index 添加）
     */
    public void batchAddByIndex(LinkedHashMap<String, SelectRemindStuList.DataBean> map) {
        if (stuList == null) {
            stuList = new ArrayList<>();
        }
        // Entries are appended in the map's insertion order, and keys already in the set are
        // skipped, so passing the same map twice adds each student once. updateData runs even for
        // a null or empty map.
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, SelectRemindStuList.DataBean> stringDataBeanEntry : map.entrySet()) {
                if (stringDataBeanEntry == null) {
                    break;
                }
                SelectRemindStuList.DataBean dataBean = stringDataBeanEntry.getValue();
                String index = stringDataBeanEntry.getKey();
                if (mStuListIndexes.contains(index)) {
                    continue;
                }
                mStuListIndexes.add(index);
                stuList.add(dataBean);
            }
        }
        updateData();
    }

    /**
     * 批量添加数据（按照学生stid 添加）
     */
    public void batchAddByStid(LinkedHashMap<String, SelectRemindStuList.DataBean> map) {
        if (stuList == null) {
            stuList = new ArrayList<>();
        }
        if (map != null && map.size() > 0) {
            // Appends each value in insertion order; the stid keys are neither checked against nor
            // added to the index set.
            for (Map.Entry<String, SelectRemindStuList.DataBean> stringDataBeanEntry : map.entrySet()) {
                if (stringDataBeanEntry == null) {
                    break;
                }
                SelectRemindStuList.DataBean dataBean = stringDataBeanEntry.getValue();
                String stid = stringDataBeanEntry.getKey();
                stuList.add(dataBean);
            }
        }
        updateData();
    }

    /**
     * 清空所有
     */
    public void removeAll() {
        stuList.clear();
        mStuListIndexes.clear();
        // With both collections empty, updateData hides the strip and reports that nothing is
        // selected.
        updateData();
    }

    public void setOnItemRemoveListener(SelectBottomChangeCallBack onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }


    /**
     * 将该学生移除(按stid移除)
     */
    public void clickRemoveByStid(String stid) {
        if (stuList == null || stuList.size() == 0) {
            return;
        }
        for (int i = 0; i < stuList.size(); i++) {
            // stid must not be null, because equals is called on it. Only the first match is
            // removed, and its pos, when present, also leaves the index set.
            if (stid.equals(stuList.get(i).getStid())) {
                if (stuList.get(i).getPos() != null) {
                    mStuListIndexes.remove(stuList.get(i).getPos());
                }
                stuList.remove(i);
                updateData();
                break;
            }
        }
    }

    /**
     * 将该学生移除(按index移除)
     */
    public void clickRemoveByIndex(String index) {
        remove(index);//底部移除学生
        List<String> indexs = new ArrayList<>();
        indexs.add(index);
        // Sends the callback a one-item list, for example ["5"] for index "5".
        onItemRemoveListener.onItemRemoved(indexs);//通知监听者学生已移除
    }

    public interface SelectBottomChangeCallBack {
        void onItemRemoved(List<String> pos);

        void onHasSelectedStu(boolean b);

        void onGoDetailActivity();
    }

    /**
     * Returns the live list, not a copy; changes made through it skip updateData.
     */
    public ArrayList<RemindPostBean.StuListBean> getmStuList() {
        return stuList;
    }

    public void setmStuList(ArrayList<RemindPostBean.StuListBean> mStuList) {
        this.stuList = mStuList;
    }

    public HashSet<String> getmStuListIndexes() {
        return mStuListIndexes;
    }

    public void setmStuListIndexes(HashSet<String> mStuListIndexes) {
        this.mStuListIndexes = mStuListIndexes;
    }
}
