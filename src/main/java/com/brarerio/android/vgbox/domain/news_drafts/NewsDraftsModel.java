/*
 * Declares the news-draft operations: create, delete, list, read one and update. Each method takes
 * its request parameters as a string map and reports either the parsed response or an error
 * message later, through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.news_drafts;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CreateNewsDraftsBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.Map;

public interface NewsDraftsModel {

    void createDraft(Map<String,String> map, CommonCallback<CreateNewsDraftsBean> callback);

    void deleteDraft(Map<String,String> map,CommonCallback<ResponseData> callback);

    void getDraftsList(Map<String,String> map,CommonCallback<NewsDraftsListBean> callback);

    void readDraft(Map<String,String> map,CommonCallback<NewsDraftBean> callback);

    void updateDraft(Map<String,String> map,CommonCallback<ResponseData> callback);
}
