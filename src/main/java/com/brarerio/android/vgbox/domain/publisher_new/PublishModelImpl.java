/*
 * Validates a ShareInformationBean before it is committed or saved as a draft, and asks the server
 * to render a preview page. The two check methods answer synchronously through the callback and
 * call onSuccess with null when the bean passes. checkHasContent is the shared rule for whether
 * any entry holds real content. createPreviewHtml posts the fields as a map through RxUtils and
 * forwards the result.
 */
package com.brarerio.android.vgbox.domain.publisher_new;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.PublishPreviewApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishModelImpl implements PublisherModel{
    private PublishPreviewApi apiStores = RequestUtils.createService(PublishPreviewApi.class);

    @Override
    public void checkCanCommit(ShareInformationBean bean, CommonCallback<ResponseData> callback) {
        // Committing is stricter than saving a draft, because it needs both a title and at least
        // one entry with content. The title is checked first, so a missing title is the error
        // reported.
        if(bean == null){
            callback.onError("数据为空");
            return;
        }
        if(TextUtils.isEmpty(bean.title)){
            callback.onError("亲，先填写一个响亮的标题吧~");
            return;
        }
        if(!checkHasContent(bean.list)){
            callback.onError("亲，至少添加一个条目哦~");
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public void checkCanSaveDraft(ShareInformationBean bean, CommonCallback<ResponseData> callback) {
        if(bean == null){
            callback.onError("数据为空");
            return;
        }
        //为空则提示不能保存草稿
        if(TextUtils.isEmpty(bean.title) && !checkHasContent(bean.list)){
            callback.onError("亲，您还没有添加任何内容哦~");
            return;
        }
        callback.onSuccess(null);
    }

    /**
     * Returns true as soon as any entry has a non-empty field for its type. Type "00" uses
     * content, "02" uses imgurl and "03" uses videourl. Every other type, including a null type,
     * counts either htmlContent or content. A null or empty list gives false. For example, an
     * entry of type "02" with an empty imgurl followed by a "00" entry with content "hi" gives
     * true on the second entry.
     */
    public boolean checkHasContent(List<InfoEditTypeBean> list){
        boolean hasContent = false;
        if(list == null || list.isEmpty()){
            return false;
        }
        for(int i =0 ;i<list.size();i++){
            InfoEditTypeBean bean = list.get(i);
            if(TextUtils.equals(bean.type,"00")){
                if(!TextUtils.isEmpty(bean.content)){
                    hasContent = true;
                    break;
                }
            }else if(TextUtils.equals(bean.type,"02")){
                if(!TextUtils.isEmpty(bean.imgurl)){
                    hasContent = true;
                    break;
                }
            }else if(TextUtils.equals(bean.type,"03")){
                if(!TextUtils.isEmpty(bean.videourl)){
                    hasContent = true;
                    break;
                }
            }else{
                if(!TextUtils.isEmpty(bean.htmlContent)
                        || !TextUtils.isEmpty(bean.content)){
                    hasContent = true;
                    break;
                }
            }
        }
        return hasContent;
    }

    @Override
    public void createPreviewHtml(String activityFlag, String title, String summary, String picDescribe, String htmlText,
                                  final CommonCallback<StringResponseData> callback) {
        Map<String, String> parms = new HashMap<>();
        parms.put("activityflg", activityFlag);
        parms.put("title", title);
        parms.put("summary", summary);
        parms.put("picdescribe", picDescribe);
        parms.put("htmltext", htmlText);
        parms.put("authId", UserRepository.getInstance().getAuthId());
        // The BaseSubscriber cache key is a fixed prefix joined to the suffix UserRepository gives
        // for the current user.
        String cacheKey = "appNewsHtmlPre" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                apiStores.getPublishInfoPreviewHtml(parms),
                new BaseSubscriber<StringResponseData>(cacheKey) {
                    @Override
                    public void onFailure(String errorMsg) {
                        callback.onError(errorMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData responseData) {
                        // A delivered response can still be a server-side failure, so isSucceed
                        // decides between onSuccess and passing errmsg to onError.
                        if(responseData.isSucceed()){
                            callback.onSuccess(responseData);
                        }else{
                            callback.onError(responseData.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
