/*
 * Declares a synchronous read of a cached growth-record list by type, marked to run on a worker
 * thread.
 */
package com.brarerio.android.vgbox.data.student_space;

import android.support.annotation.WorkerThread;

import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;

public interface IGetRecordDataSource {
    /**
     * 获取成长记录的缓存
     *
     * @param type 评语/成绩/课堂影像
     */
    @WorkerThread
    GrowthRecDetailListBean loadRecordInfo(String type);

}
