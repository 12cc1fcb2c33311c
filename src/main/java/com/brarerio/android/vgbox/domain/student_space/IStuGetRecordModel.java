/*
 * Contract for three asynchronous requests, each reporting through a CommonCallback: loading a
 * growth record list for a type, sharing a growth memory, and deleting a comment.
 */
package com.brarerio.android.vgbox.domain.student_space;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface IStuGetRecordModel {
    void getRecord(String type, Map<String,String>map, CommonCallback<GrowthRecDetailListBean>callback);
    void shareGrowthMemory(Map<String,String>map,CommonCallback<StringResponseData>callback);
    void deleteComment(Map<String,String>map,CommonCallback<StringResponseData>callback);
}
