/*
 * Contract for two checks that decide whether a ShareInformationBean may be committed or saved as
 * a draft, and one call that builds preview HTML from the article fields.
 */
package com.brarerio.android.vgbox.domain.publisher_new;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface PublisherModel {
    void checkCanCommit(ShareInformationBean bean, CommonCallback<ResponseData> callback);

    void checkCanSaveDraft(ShareInformationBean bean, CommonCallback<ResponseData> callback);

    void createPreviewHtml(String activityFlag, String title, String summary, String picDescribe, String htmlText,
                           CommonCallback<StringResponseData> callback);
}
