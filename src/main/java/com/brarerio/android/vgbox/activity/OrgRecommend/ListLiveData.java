/*
 * Keeps one list as the observed value and merges each new page into it, so whoever holds that
 * list sees every update.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import android.arch.lifecycle.MutableLiveData;

import java.util.List;

public class ListLiveData<T extends List> extends MutableLiveData<T> {
    /**
     * @param isLoadMore true 表示是加载更多，false表示刷新
     * @param newData    加载到的新数据
     */
    public void setData(boolean isLoadMore, T newData) {
        if (newData == null) {
            return;
        }
        // 从无到有
        if (getValue() == null) {
            setValue(newData);
        } else {
            T oldData = getValue();
            if (!isLoadMore) {
                // Refresh empties the held list in place instead of swapping it: old [a,b] with
                // new [c] gives [c].
                oldData.clear();
            }
            oldData.addAll(newData);
            setValue(oldData);
        }

    }
}
