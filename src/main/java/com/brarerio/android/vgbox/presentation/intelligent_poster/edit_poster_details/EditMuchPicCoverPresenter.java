/*
 * Drives a poster-editing screen where the user keeps default images or picks local ones. It turns
 * a poster detail bean into view settings, loads saved or default info from the server, and on
 * save uploads any local images before saving. setPostInfoBean should run first: it fills the
 * default image list, copies the edit flags into the shared upload data and stores the bean that
 * getDefaultTime reads. On save, onUserClickSaveEdit passes the image list and that same upload
 * data object to uploadImages, which fills in the picture URLs and then calls saveResult. Every
 * network callback checks isViewFinish before it touches the view.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster.EditPosterModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterListBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditMuchPicCoverPresenter implements EditMuchPicCoverContract.Presenter {

    /** 这个界面的 布局adapter 显示内容*/
    private List<DefaultImageData.ListBean> mAdapterList = new ArrayList<>();

    /**
     * Default images split from the detail bean's defautpic and rebuilt each time setPostInfoBean
     * sees a non-empty value; getDefaultList returns this live list, not a copy.
     */
    private List<DefaultImageData.ListBean> mDefaultList = new ArrayList<>();

    private EditMuchPicCoverContract.View mView;

    /**
     * Upload payload shared by the whole screen: setPostInfoBean copies four edit flags into it,
     * getUploadData hands out this same instance, and uploadImages writes picurl and picsurl into
     * it just before saving.
     */
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();

    /**
     * Detail bean from the last setPostInfoBean call; it is null until then, and in that case
     * getDefaultTime returns an empty string.
     */
    private PosterDetailBean postInfoBean;

    public EditMuchPicCoverPresenter(EditMuchPicCoverContract.View view){
        mView = view;
        // Registers with the view at once, so the view can call back into this presenter as soon
        // as construction ends.
        mView.setPresenter(this);
    }

    @Override
    public List<DefaultImageData.ListBean> getAdapterList() {
        // Returns the live list, so changes the caller makes are visible here too.
        return mAdapterList;
    }


    @Override
    public void setPostInfoBean(PosterDetailBean posterDetailBean) {
        this.postInfoBean = posterDetailBean;
        // Only the title, subtitle, time and content flags are copied; picCanEdit is read only by
        // setShowOrNot.
        mAddData.contentCanEdit = posterDetailBean.contentCanEdit;
        mAddData.titleCanEdit = posterDetailBean.titleCanEdit;
        mAddData.sectitleCanEdit = posterDetailBean.sectitleCanEdit;
        mAddData.timeCanEdit = posterDetailBean.timeCanEdit;

        String defaultImages = posterDetailBean.defautpic;  //获取默认图片
        if (!TextUtils.isEmpty(defaultImages)) {
            // Each comma-separated entry becomes one item whose two paths both equal that entry
            // and whose two flags start false; for example "a,b" yields items a and b. The list is
            // cleared only when the value is non-empty, so an empty defautpic keeps the earlier
            // items and sends no refresh to the view.
            List<String> list = Arrays.asList(this.postInfoBean.defautpic.split(","));
            mDefaultList.clear();
            for (int i = 0; i < list.size(); i++) {
                mDefaultList.add(new DefaultImageData.ListBean(list.get(i),list.get(i),false,false));
            }
            mView.defatltAdapterChange();
        }

        // Title, subtitle and content sizes follow one rule: a missing value or "0" falls back to
        // a default (9 for both titles, 150 for content), and any other value is parsed with
        // Integer.valueOf, so it must be numeric or a NumberFormatException is thrown. For example
        // titlesize "20" gives titleSetting(20), while "" or "0" gives titleSetting(9).
        String titlesize = posterDetailBean.titlesize;
        if (!TextUtils.isEmpty(titlesize)) {
            if (TextUtils.equals(titlesize, "0")) {
                mView.titleSetting(9);
            } else {
                mView.titleSetting(Integer.valueOf(titlesize));
            }
        } else {
            mView.titleSetting(9);
        }

        String sectitlesize = posterDetailBean.sectitlesize;
        if (!TextUtils.isEmpty(sectitlesize)) {
            if (TextUtils.equals(sectitlesize, "0")) {
                mView.sectitleSetting(9);
            } else {
                mView.sectitleSetting(Integer.valueOf(sectitlesize));
            }
        } else {
            mView.sectitleSetting(9);
        }

        String contsize = posterDetailBean.contsize;
        if (!TextUtils.isEmpty(contsize)) {
            if (TextUtils.equals(contsize, "0")) {
                mView.contentSetting(150);
            } else {
                mView.contentSetting(Integer.valueOf(contsize));
            }
        } else {
            mView.contentSetting(150);
        }

        // Runs last, after postInfoBean has been stored, so the time shown comes from this bean.
        mView.timeSetting(getDefaultTime());
    }

    @Override
    public String getDefaultTime() {
        String time = "";
        if(postInfoBean == null) return time;
        String ntime = postInfoBean.createtime;
        if (!TextUtils.isEmpty(ntime)) {
            if (ntime.length() > 10) {
                time = ntime.substring(0,10);
            } else {
                time = ntime;
            }
        }
        return time;
    }

    @Override
    public void getDefaultInfo(String oid) {
        mView.showHud("正在加载");
        BaseCallback callback = new BaseCallback<PosterListBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinish()) return;
                mView.toastMsg(msg);
                mView.disMissHud();
                mView.setErrorInfo();
            }

            @Override
            public void onSucceed(PosterListBean posterListBean) {
                if(mView.isViewFinish()) return;
                NoticePostInfoBean bean = new NoticePostInfoBean();

                mView.disMissHud();
            }
        };

        new EditPosterModelImpl().getDefaultInfo(oid,callback);
    }

    @Override
    public void setShowOrNot(PosterDetailBean posterDetailBean) {
        mView.setViewShowOrHide(posterDetailBean.titleCanEdit? View.VISIBLE:View.GONE,
                posterDetailBean.timeCanEdit? View.VISIBLE:View.GONE,
                posterDetailBean.contentCanEdit? View.VISIBLE:View.GONE,
                posterDetailBean.sectitleCanEdit? View.VISIBLE:View.GONE,
                posterDetailBean.picCanEdit? View.VISIBLE:View.GONE);
    }

    @Override
    public void getLastSaveInfo(int uid,int position) {
        mView.showHud("正在加载");
        BaseCallback<NoticePostInfoBean> callback = new BaseCallback<NoticePostInfoBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinish()) return;
                mView.toastMsg(msg);
                mView.disMissHud();
                mView.setErrorInfo();
            }

            @Override
            public void onSucceed(NoticePostInfoBean noticePostInfoBean) {
                if(mView.isViewFinish()) return;
                mView.setLastInfo(noticePostInfoBean);
                mView.disMissHud();
            }
        };
        new EditPosterModelImpl().getLastSaveInfo(uid,position,callback);
    }

    @Override
    public AddNoticePosterInforData getUploadData() {
        return mAddData;
    }

    @Override
    public List<DefaultImageData.ListBean> getDefaultList() {
        return mDefaultList;
    }

    /**
     * 保存或修改
     * @param addNoticePosterInforData
     */
    private void saveResult(AddNoticePosterInforData addNoticePosterInforData){
        mView.showHud("正在保存");
        new EditPosterModelImpl().saveEditPost(addNoticePosterInforData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean baseReseponseBean) {
                if(mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("保存成功!");
                mView.finishActivity();
            }
        });
    }

    /**
     * 上传图片
     * @param listBean
     * @param addNoticePosterData
     */
    private void uploadImages(List<DefaultImageData.ListBean> listBean, AddNoticePosterInforData addNoticePosterData){
        mView.showHud("正在上传");
        List<String> pickList = new ArrayList<>(); //上传的图片集合
        // urlList and subUrlList start as each item's two paths, one entry per item, so their
        // positions line up with listBean and only the local entries are replaced later.
        List<String> urlList = new ArrayList<>();
        List<String> subUrlList = new ArrayList<>();

        for(int i=0;i<listBean.size();i++) {
            DefaultImageData.ListBean data =listBean.get(i);
            urlList.add(data.defaulPath);
            subUrlList.add(data.defaultPaths);
        }

        if(listBean.size()>0){
            for(int i = 0;i<listBean.size();i++) {
                DefaultImageData.ListBean data =listBean.get(i);
                String url = data.defaulPath;
                // Only defaulPath decides whether an item is local; the check is case sensitive,
                // and "https" paths also pass it.
                if (!url.startsWith("http")){
                    pickList.add(url);
                }
            }

            // When every path already starts with "http", nothing is uploaded and the existing
            // paths are saved directly.
            if (pickList.size() > 0) {
                Callback<UploadImageBeanMap> imageCallback = new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if(mView.isViewFinish()) return;
                        UploadImageBeanMap uploadImageBean = response.body();
                        // Retrofit gives a null body for an unsuccessful response; the HTTP
                        // message is shown here and nothing is saved.
                        if (uploadImageBean == null) {
                            mView.disMissHud();
                            mView.toastMsg(response.message());
                            return;
                        }
                        String urlsString = uploadImageBean.urls;
                        String suoUrlsString = uploadImageBean.suourls;

                        List<String> urlList2 = Arrays.asList(urlsString.split(","));
                        List<String> surlList2 = Arrays.asList(suoUrlsString.split(","));

                        int index =0;
                        int index2 = 0;
                        for (int i=0;i<listBean.size();i++){
                            DefaultImageData.ListBean data1 = listBean.get(i);
                            String path = data1.defaulPath;
                            if(!path.startsWith("http")){
                                urlList.set(i,urlList2.get(index));  //替换网址
                                subUrlList.set(i,surlList2.get(index2));
                                index++;
                                index2++;
                            }
                        }

                        // The rebuilt lists go into picurl and picsurl through
                        // CommonUtil.listToString. The save starts from inside this callback, so
                        // saving always follows a finished upload.
                        addNoticePosterData.picurl = CommonUtil.listToString(urlList);
                        addNoticePosterData.picsurl = CommonUtil.listToString(subUrlList);

                        saveResult(addNoticePosterData);
                    }

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if(mView.isViewFinish()) return;
                        mView.disMissHud();
                        mView.toastMsg(t.getMessage());
                    }
                };
                    new UploadFileModelImpl().uploadImage("12", "01", pickList, imageCallback);
            } else {
                addNoticePosterData.picurl = CommonUtil.listToString(urlList);
                addNoticePosterData.picsurl = CommonUtil.listToString(subUrlList);
                saveResult(addNoticePosterData);
            }
        } else {
            // With no items, the indicator is hidden and nothing is uploaded or saved.
            mView.disMissHud();
        }

    }



    @Override
    public void onUserClickSaveEdit(List<DefaultImageData.ListBean> data) {
        // Uses the shared mAddData, so the flags copied by setPostInfoBean and the fields filled
        // through getUploadData all go out with the save.
        uploadImages(data,mAddData);
    }

}
