package com.brarerio.android.vgbox.domain.bury_point;

import android.support.annotation.WorkerThread;

import com.brarerio.android.vgbox.bean.BuryPointData;

import java.util.List;

/**
 * 埋点数据源
 */

public interface IBuryPointDataSource {

    /**
     * 清空所有已存在的埋点数据
     */
    @WorkerThread
    void deleteAllDataInDB();

    /**
     * 添加一条新的埋点数据
     */
    @WorkerThread
    void insertData(BuryPointData data);

    /**
     * 批量添加埋点数据
     */
    @WorkerThread
    void insertDatas(List<BuryPointData> datas);

    /**
     * 从本地数据库（sqlite）中查找所有埋点数据
     */
    @WorkerThread
    List<BuryPointData> loadAllDataFromDB();
}
