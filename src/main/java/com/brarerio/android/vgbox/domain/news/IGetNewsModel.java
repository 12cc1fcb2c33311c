/*
 * Contract for news data access, implemented by GetSimpleNewsModelImpl. getNewsList returns a raw
 * Observable, while every other method reports through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.news;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

import rx.Observable;

public interface IGetNewsModel {

    /**
     * No callback fires for this method; the caller subscribes to the returned Observable to get
     * the page.
     */
    Observable<InformationBean> getNewsList(int pageNo,String gps);

    /**
     * In GetSimpleNewsModelImpl, searchFlag is sent as the page number.
     */
    void getOnlyDynamicNewsList(String searchFlag, String gps, boolean showDropImg, final CommonCallback<InformationBean> callback);

    void appClickNews(int pageNo,Map<String, String> map, final CommonCallback<ResponseData> callback);

    void getNewsTopNum(String topType, final CommonCallback<StringResponseData> callback);

    void setNewsTop(String newsid, String pointopnum, String pointopcorg, final CommonCallback<ResponseData> callback);

    void userClickNews(int index,Map<String, String> map, final CommonCallback<StringResponseData> callback);

    void getNewsDetails(String oid, final CommonCallback<InformationBean> callback);
}
