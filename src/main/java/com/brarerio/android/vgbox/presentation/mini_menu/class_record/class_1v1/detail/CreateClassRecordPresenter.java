/*
 * Submits a class record and uploads its images for a view that supplies every form value through
 * getters and takes results through callbacks. When type is "02", commit first rewrites the class
 * id from the server's student list; then doSubmitData builds a parameter map from the view and
 * the user repository and posts it. uploadImage sends the view's pending images. The submit and
 * upload callbacks return early once isViewFinished is true, and a successful submit broadcasts
 * three EventBus events.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.manage.classManage.stu_list.StuManageBiz;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.CreateClassImageModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.event.RefreshHomeClassRecordEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.CreateClassImageContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateClassRecordPresenter implements CreateClassImageContract.CreateClassImagePresenter {

    /**
     * Label passed to getNetErrorMessage when an upload fails.
     */
    private String TAG = CreateClassRecordPresenter.class.getSimpleName();

    private CreateClassImageContract.CreateClassImageView mView;

    /**
     * Registers itself as the view's presenter, so constructing it is enough to wire the pair.
     */
    public CreateClassRecordPresenter(CreateClassImageContract.CreateClassImageView view) {
        this.mView = view;
        view.setPresenter(this);
    }

    /**
     * For type "02" the class id is rebuilt from the student list before submitting; any other
     * type submits straight away.
     */
    @Override
    public void commit(String type) {

        if (TextUtils.equals("02", type)) {
            StuManageBiz util = new StuManageBiz();
            // The class id read here is the one that setClassId replaces below.
            util.doGetStuList(mView.getClassId(), 1, new CommonCallback<ManageStudentBean>() {
                @Override
                public void onSuccess(ManageStudentBean result) {

                    if (result.isSucceed() && result.getData() != null) {
                        List<ManageStudentBean.DataBean> lisStu = result.getData();
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder stringBuilder1 = new StringBuilder();
                        for (int i = 0; i < lisStu.size(); i++) {
                            ManageStudentBean.DataBean dataBean = lisStu.get(i);
                            // Students whose clastatus is "01" are skipped, and each other student
                            // adds one copy of the current class id. For example, with classId
                            // "c7" and statuses "02", "01", "03", the result is "c7,c7".
                            if (!"01".equals(dataBean.getClastatus())) {
                                if (stringBuilder1.length() > 0) { //排除末尾添加, 号
                                    stringBuilder.append(",");
                                    stringBuilder1.append(",");
                                }
                                stringBuilder.append(dataBean.getStid());
                                stringBuilder1.append(mView.getClassId());
                            }

                        }
                        // The class id becomes the comma-joined list built above, one entry per
                        // kept student; it must be set before doSubmitData reads getClassId.
                        mView.setClassId(stringBuilder1.toString());
                        // Student ids come from getStudentIdS and are copied into the value that
                        // doSubmitData reads through getStudentId.
                        mView.setStudentId(mView.getStudentIdS());
                        doSubmitData(type);
                    } else {
                        // Loading is hidden here only on failure; on success it stays shown until
                        // doSubmitData's callback hides it.
                        mView.showLoading(false);
                        mView.commitFail(result.errmsg);
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.showLoading(false);
                    mView.commitFail(msg);
                }
            });
        } else {
            doSubmitData(type);
        }
    }

    /**
     * 数据提交
     */
    private void doSubmitData(String type) {
        // Values are read from the view at call time, so any setClassId or setStudentId done by
        // commit is already applied.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("stids", mView.getStudentId());
        map.put("claid", mView.getClassId());
        map.put("content", mView.getContent());
        map.put("contentpicurl", mView.getPicUrls());
        map.put("contentpicsurl", mView.getPicSUrls());
        map.put("contentvideo", mView.getVideoUrls());
        map.put("title", mView.getShareTitle());
        map.put("picdescribe", mView.getDescribes());
        map.put("linkurl", mView.getLinkUrl());
        // When the view has no date, daytime is left out rather than sent blank.
        if (!StringUtils.isEmptyString(mView.getDayTime())) {
            map.put("daytime", mView.getDayTime());
        }
        // singletype is "01" whatever the type.
        map.put("singletype", "01");

        // Types "01" and "03" add uid and orgid, "05" adds ctid, and other types such as "02" add
        // neither.
        if (TextUtils.equals("01", type)) {
            map.put("uid", UserRepository.getInstance().getUid());
            map.put("orgid", mView.getOrgId());
        }

        if (TextUtils.equals("03", type)) {
            map.put("uid", UserRepository.getInstance().getUid());
            map.put("orgid", mView.getOrgId());
        }

        if (TextUtils.equals("05", type)) {
            map.put("ctid", mView.getCtId());
        }

        // 授课老师/班级
        if (!StringUtils.isEmptyString(mView.getTId())) {
            // tid is sent only when the view returns a non-empty value.
            map.put("tid", mView.getTId());
        }


        CreateClassImageModelImpl createClassImageModel = new CreateClassImageModelImpl();
        // Both callbacks return early if the view has finished, so no view method runs after it is
        // gone.
        createClassImageModel.createClassRecord(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData result) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                if (result.isSucceed()) {
                    mView.commitSuccess();
                    // The growth event carries the number of comma-separated student ids; for
                    // example, "4,9,15" gives 3.
                    EventBus.getDefault().post(new CreateGrowthEvent(mView.getStudentId().split(",").length));
                    EventBus.getDefault().post(new CreateHomeworkOrCommentEvent(2));
                    EventBus.getDefault().post(new RefreshHomeClassRecordEvent());
                } else {
                    mView.commitFail(result.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                mView.commitFail(msg);
            }
        });
    }

    /**
     * 图片上传
     */
    @Override
    public void uploadImage() {
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        // Uploads the view's pending images with the fixed arguments "14" and "05".
        uploadFileModel.uploadImage("14", "05",
                mView.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        // Returning here also skips removing the temporary directory at the end of
                        // this callback.
                        if (mView.isViewFinished()) {
                            return;
                        }
                        // When the response has no body, loading is hidden and the upload is
                        // reported as failed.
                        UploadImageBeanMap beanMap = response.body();
                        if (beanMap != null) {
                            // When a body is present, loading is not hidden in this callback,
                            // unlike the no-body and network-failure paths.
                            if (beanMap.isSucceed()) {
                                mView.uploadImageSuccess(beanMap);
                            } else {
                                mView.uploadImageFail(beanMap.errmsg);
                            }
                        } else {
                            mView.showLoading(false);
                            mView.uploadImageFail(response.message());
                        }
                        // The temporary directory is removed after each handled response, whether
                        // the upload succeeded or not.
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        mView.showLoading(false);
                        // The error message is built from TAG, the throwable and the upload
                        // endpoint.
                        mView.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.files.example/static/uploadFiles"));
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }
                });
    }
}
