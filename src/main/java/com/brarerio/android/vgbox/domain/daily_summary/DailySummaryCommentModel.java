/*
 * Model contract for daily-summary comments with three operations: write, list and delete. Each
 * one takes a parameter map and reports through a typed callback.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface DailySummaryCommentModel {
    /**
     * Writing and deleting return only the base ResponseData; listing returns a
     * DailySummaryCommentsBean.
     */
    void writeComment(Map<String,String> map, CommonCallback<ResponseData> callback);

    void showComment(Map<String, String> map, CommonCallback<DailySummaryCommentsBean> callback);

    void deleteComment(Map<String, String> map, CommonCallback<ResponseData> callback);
}
