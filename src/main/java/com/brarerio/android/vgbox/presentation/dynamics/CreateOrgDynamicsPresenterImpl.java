/*
 * Builds and sends a new organization dynamics post, and uploads its images and video. commit
 * copies the view's fields into a string map with fixed flags and the current organization's logo,
 * name and type. It sends the map through CreateShareDataSource and reports success, after posting
 * a CreateDynamicEvent, or failure back to the view. uploadImage sends the view's image list and
 * reports progress as a percentage. uploadVideo prepares a temp video directory, uploads through
 * AliVideoModelImpl and reports through a callback the caller supplies. Every callback first
 * checks isViewFinished and does nothing once the view has finished.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.event.CreateDynamicEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.RetrofitMultipleFilesCallBack;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class CreateOrgDynamicsPresenterImpl extends BaseMvpPresenter<OrgDynamicsContact.CreateDynamicsView>
        implements OrgDynamicsContact.CreateDynamicsPresenter {

    /**
     * Passed as the tag to the network error message helper.
     */
    private String TAG = CreateOrgDynamicsPresenterImpl.class.getSimpleName();

    public CreateOrgDynamicsPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void commit() {
        Map<String, String> map = new HashMap<>();
        // The title is added only when it is not blank, but a kept title is sent untrimmed, so "
        // Hi " goes out as " Hi ".
        if (!TextUtils.isEmpty(view.getDynamicsTitle().trim())) {
            map.put("title", view.getDynamicsTitle());
        }
        map.put("activityflg", "04");
        map.put("logo", UserRepository.getInstance().getCurrentOLogo());
        map.put("summary", view.getContent());
        map.put("linkurl", "剪切板中未检测到有效链接");
        map.put("contentpicurl", view.getPicUrls());
        // The first comma-separated URL becomes picurl. For "a.jpg,b.jpg", picurl is "a.jpg" while
        // contentpicurl keeps the full list.
        if (!TextUtils.isEmpty(view.getPicUrls())) {
            String[] picArr = view.getPicUrls().split(",");
            if (picArr != null && picArr.length > 0 && !TextUtils.isEmpty(picArr[0])) {
                map.put("picurl", picArr[0]);
            }
        }
        map.put("contentpicsurl", view.getPicSUrls());
        map.put("contentvideo", view.getVideoUrls());
        map.put("picdescribe", view.getDescribes());
        map.put("orgids", view.getSelectOrgids());
        map.put("showpeople", "00");
        // A video string that contains [" gives showtype "10". Otherwise any picture list gives
        // "09", and a text-only post gives "08". A post with both video and pictures is therefore
        // sent as type "10".
        if(view.getVideoUrls().contains("[\"")){
            map.put("showtype", "10");
        }else if(!TextUtils.isEmpty(view.getPicUrls())){
            map.put("showtype", "09");
        }else{
            map.put("showtype", "08");
        }
        map.put("logo", UserRepository.getInstance().getCurrentOLogo());
        map.put("money", "0");
        map.put("studentnum", "99999999");
        map.put("money", "0");
        map.put("msgflg", "00");
        map.put("hideflg", "00");
        // issync is "00" when the view reports no sync is needed, and "01" otherwise.
        map.put("issync",view.noNeedSync() ? "00" : "01");
        // The organization name is sent only for an organization identity. otype is always sent,
        // as an empty string when the organization has none.
        if(UserRepository.getInstance().isOrgIdenty()){
            map.put("orgname",UserRepository.getInstance().getUserBean().getOrgmap().getOname());
        }
        User.OrgMapBean bean = UserRepository.getInstance().getUserBean().getOrgmap();
        if(!StringUtils.isEmptyString(bean.getOtype())){
            map.put("otype",bean.getOtype());
        }else{
            map.put("otype","");
        }
        // The loading state is cleared in onError and onNext; onCompleted does nothing.
        new CreateShareDataSource().createDynamic(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                view.commitFail(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if (view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                // The event is posted before the view is told, so CreateDynamicEvent subscribers
                // learn of the new post before the view reacts.
                if (stringResponseData.isSucceed()) {
                    EventBus.getDefault().post(new CreateDynamicEvent());
                    view.commitSuccess();
                } else {
                    view.commitFail(stringResponseData.errmsg);
                }
            }
        });

    }

    /**
     * The temp directory is deleted on failure and after any response, including failed and empty
     * bodies. An empty body is reported to the view as a failed upload.
     */
    @Override
    public void uploadImage() {
        new UploadFileModelImpl().uploadImage("39", "05", 1, view.getToUploadImageList(), new RetrofitMultipleFilesCallBack<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (view.isViewFinished()){
                    return;
                }
                view.showLoading(false);
                view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.api.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onProgress(int currentLength, int currentIndex, long writtenLength, long totalSize) {
                super.onProgress(currentLength, currentIndex, writtenLength, totalSize);
                if (view.isViewFinished()){
                    return;
                }
                // The percentage is computed in long before the cast, so large sizes don't
                // overflow. For example, 512 of 2048 bytes written gives 25.
                view.uploadImageProgress((int) (writtenLength * 100 / totalSize));
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (view.isViewFinished()){
                    return;
                }
                // When the body is empty, the HTTP response message is used as the error text.
                UploadImageBeanMap resultBean = response.body();
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        view.uploadImageSuccess(resultBean);
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    } else {
                        view.uploadImageFail(resultBean.errmsg);
                    }
                } else {
                    view.showLoading(false);
                    view.uploadImageFail(response.message());
                }
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }
    @Override
    public void uploadVideo(String filename,final OrgDynamicsContact.UploadVideoCallBack callBack) {
        String dirPath = Constants.TMPVIDEO_DIR;
        // The extension is taken from the last dot onward, so a name with no dot is rejected. For
        // example, "/sdcard/a.mp4" yields ".mp4".
        if (!filename.contains(".")) {
            callBack.showError("路径格式错误");
            return;
        }
        // newFileName is used only in this comparison: a source already named dirPath plus "mmm"
        // plus its extension is rejected.
        String newFileName =dirPath  + "mmm" + filename.substring(filename.lastIndexOf("."));
        if (newFileName.equals(filename)) {
            callBack.showError("视频格式错误，请重新选择");
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Any earlier file at the temp video path with this extension is deleted and an empty one
        // is created. A failure to create it is only logged, and the upload still starts.
        String fileNameString = Constants.TMPVIDEO_PATH + filename.substring(filename.lastIndexOf("."));
        File newFile = new File(fileNameString);
        if (newFile.exists()) {
            newFile.delete();
        }
        try {
            newFile.createNewFile();
        }catch (IOException e){
            e.printStackTrace();
        }
        // The upload reads the original filename. The temp video directory is deleted only on
        // success; onFail leaves it in place.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), filename, new BaseCallBack<String>() {
            @Override
            public void onFail(String obj) {
                if (view.isViewFinished()){
                    return;
                }
                callBack.showError(obj);
            }

            @Override
            public void onProgress(float current) {
                if (view.isViewFinished()){
                    return;
                }
                callBack.onUploadProcess(current);
            }

            @Override
            public void onSuccess(String obj) {
                if (view.isViewFinished()){
                    return;
                }
                // The uploaded address is wrapped in an UploadImageBeanMap's urls field, so video
                // success uses the same result type as image uploads.
                UploadImageBeanMap resultBean = new UploadImageBeanMap();
                resultBean.urls = obj;
                callBack.uploadSuccess(resultBean);
                FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
            }
        });
    }
}
