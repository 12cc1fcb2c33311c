/*
 * Presenter for posting a class-image entry. It collects the form values from the view into a
 * request map, sends it through CreateClassImageModelImpl, and reports success or failure back to
 * the view. commit is the entry point: for type "02" it first loads the class roster and rewrites
 * the view's class and student ids before the same submission runs, and for other types it submits
 * directly. uploadImage is a separate step that sends the view's pending images and hands the
 * result to the view. The submission and upload callbacks return early once the view reports
 * itself finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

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

public class CreateClassImagePresenter implements CreateClassImageContract.CreateClassImagePresenter{
    private CreateClassImageContract.CreateClassImageView mView;
    private String TAG = CreateClassImagePresenter.class.getSimpleName();

    /**
     * Registers itself with the view on construction, so the view can call commit and uploadImage
     * with no further wiring.
     */
    public CreateClassImagePresenter(CreateClassImageContract.CreateClassImageView view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Builds the request from whatever the view holds at call time, so for type "02" it must run
     * after commit has replaced the class and student ids. The common fields are sent even when
     * empty. daytime and tid are added only when non-empty. The type adds extra keys: "02" adds
     * singletype "01", "01" and "03" add uid and orgid, and "05" adds ctid.
     */
    private void doSubmitData(final String type) {
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("stids", mView.getStudentId());
        params.put("claid", mView.getClassId());
        params.put("content", mView.getContent());
        params.put("contentpicurl", mView.getPicUrls());
        params.put("contentpicsurl", mView.getPicSUrls());
        params.put("contentvideo", mView.getVideoUrls());
        params.put("title", mView.getShareTitle());
        params.put("picdescribe", mView.getDescribes());
        params.put("linkurl", mView.getLinkUrl());
        if (!StringUtils.isEmptyString(mView.getDayTime())){
            params.put("daytime", mView.getDayTime());
        }

        if (TextUtils.equals("02", type)){
            params.put("singletype", "01");
        }
        if (TextUtils.equals("01", type)){
            params.put("uid", UserRepository.getInstance().getUid());
            params.put("orgid", mView.getOrgId());
        }
        if (TextUtils.equals("03", type)){
            params.put("uid", UserRepository.getInstance().getUid());
            params.put("orgid", mView.getOrgId());
        }
        if (TextUtils.equals("05", type)) {
            params.put("ctid", mView.getCtId());
        }
        if (!StringUtils.isEmptyString(mView.getTId()))
            params.put("tid",mView.getTId());
        new CreateClassImageModelImpl().createClassImage(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData bean) {
                // The view may have closed while the request ran, and in that case it is not
                // touched.
                if (mView.isViewFinished()) return;
                mView.showLoading(false);
                if (bean.isSucceed()){
                    mView.commitSuccess();
                    // The growth event carries the number of comma-separated student ids, so
                    // "s1,s2,s3" gives 3. A CreateHomeworkOrCommentEvent with code 2 is posted as
                    // well.
                    EventBus.getDefault().post(new CreateGrowthEvent(mView.getStudentId().split(",").length));
                    EventBus.getDefault().post(new CreateHomeworkOrCommentEvent(2));
                }else {
                    // On a server-side failure the response's errmsg is shown by the view.
                    mView.commitFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String response) {
                if (mView.isViewFinished()) return;
                mView.showLoading(false);
                mView.commitFail(response);
            }
        });
    }

    @Override
    public void commit(final String type) {
        if (TextUtils.equals("02",type)){
            StuManageBiz stuManageBiz = new StuManageBiz();
            // Loads the student list for the view's class id. Submission continues only from this
            // callback, so a failed lookup means nothing is posted.
            stuManageBiz.doGetStuList(mView.getClassId(), 1, new CommonCallback<ManageStudentBean>() {
                @Override
                public void onSuccess(ManageStudentBean bean) {
                    if(bean.isSucceed() && bean.getData()!=null){
                        List<ManageStudentBean.DataBean> studentList = bean.getData();
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder studentsBuilder = new StringBuilder();
                        for(int i=0;i<studentList.size();i++){
                            ManageStudentBean.DataBean stuBean = studentList.get(i);
                            // Students whose clastatus is "01" are skipped. For each other student
                            // the class id is appended once, comma-separated, so three remaining
                            // students in class c1 give "c1,c1,c1".
                            if(!"01".equals(stuBean.getClastatus())){
                                if(studentsBuilder.length() > 0){
                                    stringBuilder.append(",");
                                    studentsBuilder.append(",");
                                }
                                stringBuilder.append(stuBean.getStid());
                                studentsBuilder.append(mView.getClassId());
                            }
                        }
                        // The repeated class-id list replaces the view's class id, and the student
                        // id is reset from getStudentIdS, both before doSubmitData reads them.
                        mView.setClassId(studentsBuilder.toString());
                        mView.setStudentId(mView.getStudentIdS());
                        doSubmitData(type);
                    }else{
                        // The loader must be hidden here because doSubmitData, which would
                        // otherwise hide it, never runs on this path.
                        mView.showLoading(false);
                        mView.commitFail(bean.errmsg);
                    }
                }

                @Override
                public void onError(String response) {
                    mView.showLoading(false);
                    mView.commitFail(response);
                }
            });
        }else {
            doSubmitData(type);
        }
    }

    @Override
    public void uploadImage() {
        // The two string codes are passed unchanged to the upload model, together with the view's
        // pending image list.
        new UploadFileModelImpl().uploadImage("14", "05", mView.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (mView.isViewFinished()) return;
                mView.showLoading(false);
                mView.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.upload-server.example/static/uploadFiles"));
                // Temporary files are removed after a network failure as well as after a response.
                // They are not removed when the view has already finished, since both callbacks
                // return before reaching the delete.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (mView.isViewFinished()) return;
                // A null body, as Retrofit returns for a non-2xx reply, falls back to the HTTP
                // status message.
                UploadImageBeanMap bean = response.body();
                if(bean!=null){
                    if (bean.isSucceed()){
                        // On success the loading state is left as it is, and the view decides what
                        // follows from the result.
                        mView.uploadImageSuccess(bean);
                    }else{
                        mView.showLoading(false);
                        mView.uploadImageFail(bean.errmsg);
                    }
                }else{
                    mView.showLoading(false);
                    mView.uploadImageFail(response.message());
                }
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);    //清理文件

            }
        });
    }
}
