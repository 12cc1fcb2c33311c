/*
 * Performs the network calls behind student management. A single-student save goes through
 * ManageDataSource, a batch import goes through ManageServiceApi subscribed with RxUtils, and a
 * photo upload goes through AsyncRequestClient as form data. Both save calls handle the reply in a
 * BaseSubscriber keyed by a cache key that includes the user's suffix, and turn each outcome into
 * the callback's success or failure method.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import com.common.android.applib.components.util.RequestUtils;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.BatchStuResult;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public class StudentManageBiz implements StudentManageContract.IStudentManageBiz {

    /**
     * Built once per instance, and StuManagePresenter makes one StudentManageBiz per presenter.
     */
    private ManageServiceApi api = RequestUtils.createService(ManageServiceApi.class);
    private ManageDataSource manageDataSource=new ManageDataSource();

    @Override
    public void addStudent(Map<String, Object> requestBody, StudentManageContract.AddstudentCallBack callBack) {
        String cacheKey="appAddStudent"+ UserRepository.getInstance().getCacheKeySuffix();
        manageDataSource.addStudent((Map) requestBody, new BaseSubscriber<StringResponseData>(cacheKey) {
            @Override
            public void onSuccess(StringResponseData response) {
                // A reply with isSucceed false is a failure carrying errmsg; a null errmsg becomes
                // the text null through the "" + concatenation.
                if(response.isSucceed()){
                    callBack.addStuSucess();
                }else {
                    callBack.addStuFailed(""+response.errmsg);
                }
            }

            @Override
            public void onFailure(String error) {
                callBack.addStuFailed(error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void batchImportStudent(String authId, String claid, String phones, String names,String groupId, StudentManageContract.batchImportStudentCallBack callBack) {
        String cacheKey="appAddStudentDirectory"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.batchStuRequest(authId,phones,names,claid, StringUtils.handleString(groupId)), new BaseSubscriber<BatchStuResult>(cacheKey) {
            @Override
            public void onSuccess(BatchStuResult response) {
                if(response.isSucceed()){
                    // The student count from the reply is passed on in both the success and the
                    // failure case.
                    callBack.addStuSucess(response.getStuSize());
                }else {
                    callBack.addStuFailed(response.getStuSize(),""+response.errmsg);
                }
            }

            @Override
            public void onFailure(String error) {
                // A request that fails without a reply has no count and reports -1.
                callBack.addStuFailed(-1,error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the file under the files field, together with fixed form values and the user's auth
     * and org ids; the listener gets the upload result or failure.
     */
    public void upLoadFile(File file, AsyncRequestClient.IUploadImageListener uploadImageListener) {
        String url = "https://www.upload.example/static/uploadFiles";
        RequestParams params = new RequestParams();
        File[] files = {file};
        try {
            params.put("files", files);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("savetype", "00");
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("comefrom", "01");
        params.put("orgid", UserRepository.getInstance().getCurrentOId());
        params.put("mldid", "21");
        AsyncRequestClient.post(url, params, uploadImageListener);
    }
}
