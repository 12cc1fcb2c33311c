/*
 * Drives student creation for two views: a single-student form and a contacts batch import.
 * addStudent uploads the head photo first when one exists. commitStu then checks the required
 * class id, name and phone, adds the optional fields and sends them through StudentManageBiz.
 * batchImportStu turns the chosen phones and names into JSON and sends them in one call. Results
 * come back through the view's progress, toast and success or failure methods. Each constructor
 * sets only one of the two view fields, so a presenter has to be built with the view whose action
 * it runs.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.studentsManage;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StuManagePresenter implements StudentManageContract.IStudentManagePresenter {

    private StudentManageContract.IAddStudentView iAddStudentView;
    private StudentManageContract.IImportStuView iImportStuView;

    private StudentManageBiz studentManageBiz;

    /**
     * Read once at construction, so a later change of auth id in UserRepository is not seen by
     * this presenter.
     */
    private String authId;

    public StuManagePresenter(StudentManageContract.IImportStuView iImportStuView) {
        this.iImportStuView = iImportStuView;
        studentManageBiz = new StudentManageBiz();
        authId = UserRepository.getInstance().getAuthId();
    }

    public StuManagePresenter(StudentManageContract.IAddStudentView iAddStudentView) {
        this.iAddStudentView = iAddStudentView;
        studentManageBiz = new StudentManageBiz();
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void addStudent() {
        // Progress covers only the upload and is dismissed in each upload callback; commitStu
        // shows it again for the save request.
        iAddStudentView.onProgressShow();
        if (iAddStudentView.getHeadFile() != null) {
            studentManageBiz.upLoadFile(iAddStudentView.getHeadFile(), new AsyncRequestClient.IUploadImageListener() {
                @Override
                public void onUpLoadSuccess(UploadImageBean veBean) {
                    iAddStudentView.onProgressDismiss();
                    // Status 0 with non-null urls counts as a good upload, and the urls string
                    // becomes the picture url.
                    if (veBean.getStatus() == 0 && veBean.getUrls() != null) {
                        commitStu(veBean.getUrls());
                    } else {
                        iAddStudentView.showToast("上传图片失败");
                    }
                }

                @Override
                public void onUpLoadFail(String msg) {
                    iAddStudentView.onProgressDismiss();
                    iAddStudentView.showToast("上传图片失败");
                }

                @Override
                public void onProgress(int prog) {

                }
            });
        } else {
            // Without a photo the spinner is dismissed at once and the save goes ahead with no
            // picurl.
            iAddStudentView.onProgressDismiss();
            commitStu(null);
        }
    }

    private void commitStu(String urls) {
        // A missing required key stops the save with a message naming the empty field; optional
        // keys are left out when empty instead of being sent blank.
        Map<String, Object> stringRequestBody = new HashMap<>();
        stringRequestBody.put("authId", authId);
        if (!StringUtils.isEmptyString(urls)) {
            stringRequestBody.put("picurl", urls);
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getClaid())) {
            stringRequestBody.put("claid", iAddStudentView.getClaid());
        } else {
            iAddStudentView.addStuFailed("claid==null");
            return;
        }

        if (!StringUtils.isEmptyString(iAddStudentView.getName())) {
            stringRequestBody.put("stname", iAddStudentView.getName());
        } else {
            iAddStudentView.addStuFailed("name==null");
            return;
        }

        if (!StringUtils.isEmptyString(iAddStudentView.getPhone())) {
            String phone = iAddStudentView.getPhone();
            // Longer input keeps its first 11 characters; a 13-character entry loses its last two.
            if (phone.length() > 11) {
                phone = phone.substring(0, 11);
            }
            stringRequestBody.put("phone", phone);
        } else {
            iAddStudentView.addStuFailed("phone==null");
            return;
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getSex())) {
            stringRequestBody.put("sex", iAddStudentView.getSex());
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getBirthday())) {
            stringRequestBody.put("birthday", iAddStudentView.getBirthday());
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getStcode())) {
            stringRequestBody.put("stcode", iAddStudentView.getStcode());
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getParentFlag())) {
            stringRequestBody.put("flg", iAddStudentView.getParentFlag());
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getBackUp())) {
            stringRequestBody.put("backup", iAddStudentView.getBackUp());
        }
        if (!StringUtils.isEmptyString(iAddStudentView.getGroupId())) {
            stringRequestBody.put("groupid", iAddStudentView.getGroupId());
        }
        // For an organisation identity the org name is added; the "" + concatenation sends the
        // text null if getOname() returns null.
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean org = UserRepository.getInstance().getUserBean().getOrgmap();
            if (org != null) {
                stringRequestBody.put("oname", "" + org.getOname());
            }
        }

        iAddStudentView.onProgressShow();
        studentManageBiz.addStudent(stringRequestBody, new StudentManageContract.AddstudentCallBack() {
            @Override
            public void addStuSucess() {
                iAddStudentView.onProgressDismiss();
                iAddStudentView.addStuSucess();
            }

            @Override
            public void addStuFailed(String msg) {
                iAddStudentView.onProgressDismiss();
                iAddStudentView.addStuFailed(msg);
            }
        });
    }

    @Override
    public void batchImportStu() {
        // Names are not checked here; an empty phone list or a null class id fails with size -1
        // before any request is made.
        if (iImportStuView.getPhones() == null || iImportStuView.getPhones().size() == 0 || iImportStuView.getClaid() == null) {
            iImportStuView.addStuFailed(-1, "数据异常");
            return;
        }
        Gson gson = new Gson();
        // Gson writes each list as a JSON array string, such as ["a","b"].
        String phones = gson.toJson(iImportStuView.getPhones());
        String names = gson.toJson(iImportStuView.getNames());
        iImportStuView.onProgressShow();
        studentManageBiz.batchImportStudent(authId, iImportStuView.getClaid(), phones, names, iImportStuView.getGroupId(), new StudentManageContract.batchImportStudentCallBack() {
            @Override
            public void addStuSucess(int size) {
                iImportStuView.onProgressDismiss();
                iImportStuView.addStuSucess(size);
            }

            @Override
            public void addStuFailed(int size, String msg) {
                iImportStuView.onProgressDismiss();
                iImportStuView.addStuFailed(size, msg);
            }
        });
    }
}
