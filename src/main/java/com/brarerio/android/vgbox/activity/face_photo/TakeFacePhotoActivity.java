/*
 * Runs the face-photo flow: pick or shoot an image, crop it square in FaceCropViewActivity, then
 * either only check the face on the server or check it and store it for a student, family member
 * or teacher. A caller starts with inviteOrTakePhoto, takePhoto or editPhoto, which record the
 * Flag, the id and a ResultListener in fields. Those fields decide what happens when the crop
 * result returns to onActivityResult. Photo results arrive through takeSuccess, takeFail and
 * takeCancel and lead on to the crop screen. Network results close the loading dialog and report
 * through the listener, and a successful update also posts UpdateFacePhotoSuccessEvent on the
 * default EventBus.
 */
package com.brarerio.android.vgbox.activity.face_photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.android.applib.components.util.TakePhotoHelper;
import com.jph.takephoto.model.TResult;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.bean.CheckFaceResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.event.UpdateFacePhotoSuccessEvent;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class TakeFacePhotoActivity extends TakePhotoActivity {

    /**
     * Created in onCreate around the TakePhoto instance from getTakePhoto.
     */
    private TakePhotoHelper takePhotoHelper;
    /**
     * Set by each entry method and replaced by the next call; every callback checks it for null.
     */
    private ResultListener resultListener;
    /**
     * Read in onActivityResult to choose between checking only and checking then storing; defaults
     * to STUDENT_CHECK.
     */
    private Flag flag = Flag.STUDENT_CHECK;
    /**
     * Each flow keeps its own subscription, so a repeat call can cancel the previous one and
     * onDestroy can cancel all of them.
     */
    private Subscription checkFaceSubscription;
    /**
     * Sent as uid or systid in update requests; check-only flows do not use it.
     */
    private String id;
    private Subscription checkAndUpdateStudentSubscription;
    private Subscription checkAndUpdateFamilySubscription;
    private Subscription checkAndUpdateTeacherSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog cannot be cancelled, so the user waits until the request answers.
        loadingDialog.setCancellable(false);
        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto(), false);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks into this activity after it is destroyed.
        if (checkFaceSubscription != null) {
            checkFaceSubscription.unsubscribe();
        }
        if (checkAndUpdateStudentSubscription != null) {
            checkAndUpdateStudentSubscription.unsubscribe();
        }
        if (checkAndUpdateFamilySubscription != null) {
            checkAndUpdateFamilySubscription.unsubscribe();
        }
        if (checkAndUpdateTeacherSubscription != null) {
            checkAndUpdateTeacherSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Positions 0, 1 and 2 of this list map to invite, camera and gallery in
     * onInviteDialogItemClick, so reordering the list must be matched there.
     */
    public void inviteOrTakePhoto(Flag flag, String id, InviteResultListener resultListener) {
        this.flag = flag;
        this.id = id;
        this.resultListener = resultListener;
        List<String> list = new ArrayList<>(3);
        list.add("邀请人脸入库");
        list.add("拍照");
        list.add("从相册选择");
        DropUpListDialog dropUpListDialog = new DropUpListDialog(this, R.style.transdialog);
        dropUpListDialog.addViews(list, 50);
        dropUpListDialog.setTvTitleVisibility(View.GONE);
        dropUpListDialog.setCancelLayoutHeight(50);
        // The lambda passes the listener argument rather than the field; here both hold the same
        // object.
        dropUpListDialog.setDialogItemClickListener((i, stId) -> onInviteDialogItemClick(resultListener, dropUpListDialog, i, stId));
        dropUpListDialog.show();
    }

    /**
     * Skips picking and goes straight to cropping the existing image at path.
     */
    public void editPhoto(Flag flag, String id, String path, ResultListener resultListener) {
        this.flag = flag;
        this.id = id;
        this.resultListener = resultListener;
        FaceCropViewActivity.startForResult(this, path, RequestCode.CROP_VIEW_CODE);
    }

    public void takePhoto(Flag flag, String id, ResultListener resultListener) {
        this.flag = flag;
        this.id = id;
        this.resultListener = resultListener;
        takePhotoHelper.show("拍照", "从相册选择");
    }

    @Override
    public void takeSuccess(TResult result) {
        if (result != null) {
            // Uses the original path; the crop screen compresses the image itself.
            String imagePath = result.getImage().getOriginalPath();
            if (!TextUtils.isEmpty(imagePath)) {
                FaceCropViewActivity.startForResult(this, imagePath, RequestCode.CROP_VIEW_CODE);
            } else {
                if (resultListener != null) {
                    resultListener.onFail("imagePath is null");
                }
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail("TResult is null");
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        if (resultListener != null) {
            resultListener.onFail(msg);
        }
    }

    @Override
    public void takeCancel() {
        if (resultListener != null) {
            resultListener.onCancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the flag recorded by the entry method; the three check-only flags share
        // checkOnly, which does not use id.
        if (resultCode == RESULT_OK && requestCode == RequestCode.CROP_VIEW_CODE) {
            String imagePath = data.getStringExtra("arg_crop_view_uri");
            switch (flag) {
                case STUDENT_CHECK:
                case FAMILY_CHECK:
                case TEACHER_CHECK:
                    checkOnly(imagePath);
                    break;
                case STUDENT_CHECK_UPDATE:
                    checkAndUpdateStudent(imagePath);
                    break;
                case FAMILY_CHECK_UPDATE:
                    checkAndUpdateFamily(imagePath);
                    break;
                case TEACHER_CHECK_UPDATE:
                    checkAndUpdateTeacher(imagePath);
                    break;
                default:
                    break;
            }
        }

        // A cancelled crop reaches the listener as onCancel; other result codes for this request
        // are not passed on.
        if (resultCode == RESULT_CANCELED && requestCode == RequestCode.CROP_VIEW_CODE) {
            if (resultListener != null) {
                resultListener.onCancel();
            }
        }
    }

    /**
     * Any check still running is cancelled first, so only the latest result reaches onCheckResult.
     */
    private void checkOnly(String path) {
        showLoading();
        if (checkFaceSubscription != null) {
            checkFaceSubscription.unsubscribe();
        }
        checkFaceSubscription = new FacePhotoModel().checkFace(path)
                .subscribe(this::onCheckResult, this::onCheckError);
    }

    private void checkAndUpdateStudent(String path) {
        showLoading();
        if (checkAndUpdateStudentSubscription != null) {
            checkAndUpdateStudentSubscription.unsubscribe();
        }
        // path is captured so the success callback can report the local cropped file rather than
        // the server url.
        checkAndUpdateStudentSubscription = new FacePhotoModel().checkAndUpdateStudentFace(id, path)
                .subscribe(responseData -> onStudentUpdateResult(path, responseData), this::onStudentUpdateError);
    }

    private void checkAndUpdateFamily(String path) {
        showLoading();
        if (checkAndUpdateFamilySubscription != null) {
            checkAndUpdateFamilySubscription.unsubscribe();
        }
        checkAndUpdateFamilySubscription = new FacePhotoModel().checkAndUpdateFamilyFace(id, path)
                .subscribe(responseData -> onFamilyUpdateResult(path, responseData), this::onFamilyUpdateError);
    }

    private void checkAndUpdateTeacher(String path) {
        showLoading();
        if (checkAndUpdateTeacherSubscription != null) {
            checkAndUpdateTeacherSubscription.unsubscribe();
        }
        checkAndUpdateTeacherSubscription = new FacePhotoModel().checkAndUpdateTeacherFace(id, path)
                .subscribe(responseData -> onTeacherUpdateResult(path, responseData), this::onTeacherUpdateError);
    }

    /**
     * A check counts as successful only when success is true and data is non-empty; data is then
     * passed on as the face url.
     */
    private void onCheckResult(CheckFaceResponse checkFaceResponse) {
        dismissLoading();
        if (checkFaceResponse.success && !TextUtils.isEmpty(checkFaceResponse.data)) {
            if (resultListener != null) {
                resultListener.onCheckSuccess(checkFaceResponse.data);
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(checkFaceResponse.msg);
            }
        }
    }

    private void onCheckError(Throwable e) {
        dismissLoading();
        if (resultListener != null) {
            resultListener.onFail(e.getMessage());
        }
    }

    /**
     * A reply that is not isSucceed reports its errmsg; on success the event and
     * onCheckAndUpdateSuccess both carry the local cropped path.
     */
    private void onStudentUpdateResult(String path, ResponseData responseData) {
        dismissLoading();
        if (responseData.isSucceed()) {
            EventBus.getDefault().post(new UpdateFacePhotoSuccessEvent(path));
            if (resultListener != null) {
                resultListener.onCheckAndUpdateSuccess(path);
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(responseData.errmsg);
            }
        }
    }

    /**
     * Also receives the check failure and empty-url errors raised in FacePhotoModel, whose message
     * is the server's msg or the fixed text.
     */
    private void onStudentUpdateError(Throwable e) {
        dismissLoading();
        if (resultListener != null) {
            resultListener.onFail(e.getMessage());
        }
    }

    /**
     * Same handling as onStudentUpdateResult.
     */
    private void onFamilyUpdateResult(String path, ResponseData responseData) {
        dismissLoading();
        if (responseData.isSucceed()) {
            EventBus.getDefault().post(new UpdateFacePhotoSuccessEvent(path));
            if (resultListener != null) {
                resultListener.onCheckAndUpdateSuccess(path);
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(responseData.errmsg);
            }
        }
    }

    private void onFamilyUpdateError(Throwable e) {
        dismissLoading();
        if (resultListener != null) {
            resultListener.onFail(e.getMessage());
        }
    }

    /**
     * Same handling as onStudentUpdateResult.
     */
    private void onTeacherUpdateResult(String path, ResponseData responseData) {
        dismissLoading();
        if (responseData.isSucceed()) {
            EventBus.getDefault().post(new UpdateFacePhotoSuccessEvent(path));
            if (resultListener != null) {
                resultListener.onCheckAndUpdateSuccess(path);
            }
        } else {
            if (resultListener != null) {
                resultListener.onFail(responseData.errmsg);
            }
        }
    }

    private void onTeacherUpdateError(Throwable e) {
        dismissLoading();
        if (resultListener != null) {
            resultListener.onFail(e.getMessage());
        }
    }


    /**
     * The sheet is dismissed after any choice, including positions with no action.
     */
    private void onInviteDialogItemClick(InviteResultListener resultListener, DropUpListDialog dropUpListDialog, int i, String stId) {
        switch (i) {
            case 0:
                if (resultListener != null) {
                    resultListener.onInviteClick();
                }
                break;
            case 1:
                takePhotoHelper.onCameraClick();
                break;
            case 2:
                takePhotoHelper.onGalleryClick();
                break;
            default:
                break;
        }
        dropUpListDialog.dismiss();
    }

    /**
     * Adds the invite choice, which only inviteOrTakePhoto offers.
     */
    public interface InviteResultListener extends ResultListener {

        void onInviteClick();
    }

    /**
     * onCheckSuccess gets the server face url from a check-only flow; onCheckAndUpdateSuccess gets
     * the local cropped path after an update.
     */
    public interface ResultListener {

        void onCheckSuccess(String faceUrl);

        void onCheckAndUpdateSuccess(String path);

        void onCancel();

        void onFail(String msg);
    }

    /**
     * Each role has a check-only value and a check-and-update value; onActivityResult maps them to
     * the request that runs.
     */
    public enum Flag {

        STUDENT_CHECK,//学生人脸检测

        STUDENT_CHECK_UPDATE,//学生人脸检测并更新

        FAMILY_CHECK,//家长人脸检测

        FAMILY_CHECK_UPDATE,//家长人脸检测并更新

        TEACHER_CHECK,//老师人脸检测

        TEACHER_CHECK_UPDATE//老师人脸检测并更新

    }
}
