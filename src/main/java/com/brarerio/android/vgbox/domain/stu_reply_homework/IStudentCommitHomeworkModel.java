/*
 * Contract for a single commit request built from a parameter map, answered asynchronously with a
 * StringResponseData.
 */
package com.brarerio.android.vgbox.domain.stu_reply_homework;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface IStudentCommitHomeworkModel {
    void commit(Map<String,String> map, CommonCallback<StringResponseData>callback);
}
