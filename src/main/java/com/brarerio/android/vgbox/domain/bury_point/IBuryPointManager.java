package com.brarerio.android.vgbox.domain.bury_point;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.bean.BuryPointData;

/**
 * 埋点管理器
 */

public interface IBuryPointManager {

    /**
     * 添加新的埋点数据
     */
    @MainThread
    void insertNewData(@NonNull BuryPointData data);

    /**
     * 上传本地存放的埋点数据到服务器
     */
    @MainThread
    void upload();
}
