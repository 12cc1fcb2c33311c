/*
 * Saves an edited teacher profile and uploads profile pictures. upLoadData runs handleData to copy
 * the bean's fields into a params map kept on the presenter, then posts them with the school and
 * experience text through EditTeacherDataSource. When the save succeeds, it refreshes the cached
 * name of the logged-in teacher, and if the record is the user's own it reloads the user bean
 * before telling the view. upLoadHeader sends image files as a separate multipart upload and
 * reports through its own listener.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TeacherClassManageBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.EditTeacherDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.mine.teachersManger.TeacherMsgContact;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class EditTeacherInfoPresenter implements TeacherMsgContact.ITeacherPresenter {
    TeacherMsgContact.ITeacherView view;
    /**
     * The map is never cleared. Keys that are added only when a value is present keep their value
     * from an earlier save if a later bean has none.
     */
    Map<String, String> params = new HashMap<>();
    EditTeacherDataSource dataSource;
    UserRepository userRepository;
    List<TeacherClassManageBean.DataBean> teacherClassList;

    public EditTeacherInfoPresenter(TeacherMsgContact.ITeacherView view, Context context) {
        this.view = view;
        dataSource = new EditTeacherDataSource();
        userRepository = UserRepository.getInstance();
    }

    /**
     * Most fields are added only when non-empty. label and description are always sent, with an
     * empty string as the fallback. A null uid falls back to the uid of the logged-in user.
     */
    private void handleData(TeacherMsgBean.DataBean dataBean) {
        if (!StringUtils.isEmptyString(dataBean.getSeniority())) {
            String seniority = dataBean.getSeniority() + "";
            params.put("seniority", seniority);
        }
        if (!StringUtils.isEmptyString(dataBean.getOrgid())) {
            params.put("orgid", dataBean.getOrgid());
        }
        if (dataBean.getUid() == null) {
            params.put("uid", userRepository.getUid());
        } else {
            params.put("uid", dataBean.getUid());
        }
        if (!StringUtils.isEmptyString(dataBean.getTecphone())) {
            params.put("tecphone", dataBean.getTecphone());
        }
        if (!StringUtils.isEmptyString(dataBean.getName())) {
            params.put("name", dataBean.getName() + "");
        }
        // number is sent whenever it is non-null, even if it is empty.
        if (!(dataBean.getNumber() == null)) {
            params.put("number", dataBean.getNumber() + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getIntroduction())) {
            params.put("introduction", dataBean.getIntroduction() + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getLabel())) {
            params.put("label", dataBean.getLabel() + "");
        } else {
            params.put("label", "");
        }
        if (!StringUtils.isEmptyString(dataBean.getDescribe())) {
            params.put("description", dataBean.getDescribe() + "");
        } else {
            params.put("description", "");
        }
        if (!StringUtils.isEmptyString(dataBean.getTecstyle())) {
            // The teaching style is sent with one space on each side. For example, "abc" becomes "
            // abc ".
            params.put("tecstyle", " " + dataBean.getTecstyle() + " ");
        }
        params.put("authId", userRepository.getAuthId());

        if (!StringUtils.isEmptyString(dataBean.getSex())) {
            params.put("sex", dataBean.getSex() + "");
        }
        //type不传
        if (!StringUtils.isEmptyString(dataBean.getPlaceCode())) {
            params.put("district", dataBean.getPlaceCode() + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getBirthday())) {
            params.put("birthday", dataBean.getBirthday() + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getNapicurl())) {
            params.put("picurl", dataBean.getNapicurl() + "");
        }

        if (!StringUtils.isEmptyString(dataBean.getTeachqualification())) {
            params.put("qualification", " " + dataBean.getTeachqualification());
        }

        //班级信息
        params.put("delclassteacherid", "" + dataBean.getDelclassteacherid());
        // The class-change and group keys are sent on every save, built by string concatenation of
        // the bean's values.
        params.put("addclassteacherid", "" + dataBean.getAddclassteacherid());
        params.put("groupids", "" + dataBean.getGroupid());
        params.put("visible", dataBean.getVisible());
        if (!StringUtils.isEmptyString(dataBean.getInviteflg())) {
            params.put("invitestatus", dataBean.getInviteflg());
        }
        // oldridchildren is always sent as an empty string.
        params.put("oldridchildren", "");


    }

    @Override
    public void upLoadData(final Context context, final TeacherMsgBean.DataBean dataBean, final boolean isBack) {
        // A null bean returns with no callback to the view.
        if (dataBean == null) {
            return;
        }
        handleData(dataBean);
        // School and experience text are passed to the data source as separate arguments, with an
        // empty string when they are missing.
        StringBuffer experienceStb = new StringBuffer();
        if (!StringUtils.isEmptyString(dataBean.getExperiences())) {
            experienceStb.append(dataBean.getExperiences());
        }
        StringBuffer schoolStb = new StringBuffer();
        if (!StringUtils.isEmptyString(dataBean.getTecschool())) {
            schoolStb.append(dataBean.getTecschool());
        }
        dataSource.appTeacherUpdate(params,schoolStb.toString(),experienceStb.toString() , new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure with an exception both notifies the view and shows the message as a
                // toast.
                view.saveFailed(e.getMessage());
                ToastUtil.toastCenter(context, e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    // The cached teacher name is updated in memory only when a cached teacher with
                    // a non-empty name exists and has the same uid as the saved record.
                    if (UserRepository.getInstance().getUserBean().getTeacher() == null) {
                        //老师类型不处理
                    } else if(!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getTeacher().getName())&&UserRepository.getInstance().getUserBean().getTeacher().getUid().equals(dataBean.getUid())){
                        UserRepository.getInstance().getUserBean().getTeacher().setName(dataBean.getName());
                    }

                    // An empty uid in the bean means the logged-in user's own profile, because
                    // handleData sends the user's uid in that case. Only then is the whole user
                    // bean reloaded.
                    if(TextUtils.isEmpty(dataBean.getUid()) ||
                            TextUtils.equals(dataBean.getUid(),UserRepository.getInstance().getUid())){
                        UserRepository.getInstance().loadUserBean();
                    }

                    view.saveSucess(isBack);
                } else {
                    view.saveFailed(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * Uploads the image files in one multipart request, with savetype, comefrom and mldid fixed.
     * If a file cannot be opened, the stack trace is printed, the listener is told of the
     * failure and nothing is posted.
     */
    @Override
    public void upLoadHeader(final TeacherMsgContact.IUploadPictureListener listener, File[] imageFiles, final boolean isEdit) {
        RequestParams params = new RequestParams();
        params.put("savetype", "00");
        // Putting the files can throw FileNotFoundException. The remaining keys are inside the
        // same try, so a missing file stops the upload before any request is made.
        try {
            params.put("files", imageFiles);
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
            params.put("mldid", "21");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listener.loadPicFailed(e.getMessage());
            return;
        }
        AsyncRequestClient.post("https://www.upload-service.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                listener.loadPicSuccess(uploadImageBean, isEdit);
                // The temporary image directory is deleted only after a successful upload. On
                // failure the files stay and a fixed toast is shown.
                FileUtils.deleteDir(Constants.TMP_IMG_PATH);
            }

            @Override
            public void onUpLoadFail(String msg) {
                listener.loadPicFailed(msg);
                ToastUtil.toastCenter(PreferenceUtil.context, "上传图片失败!");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }
}
