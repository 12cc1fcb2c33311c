/*
 * Wraps the face-check upload and the per-role face-url updates as RxJava 1 Observables. checkFace
 * sends the image file as a multipart part named file and emits the server's CheckFaceResponse.
 * Each checkAndUpdate*Face method chains that check into the matching update. A successful check
 * with a non-empty url in data becomes an update request for the given id. A failed check or an
 * empty url becomes an error carrying the server message or a fixed text. Every public Observable
 * subscribes on the io scheduler and delivers on the Android main thread, so callers can touch
 * views in their callbacks.
 */
package com.brarerio.android.vgbox.activity.face_photo;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MoneyPunchCourseApi;
import com.brarerio.android.vgbox.api.UploadApi;
import com.brarerio.android.vgbox.bean.CheckFaceResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FacePhotoModel {

    /**
     * Both services are created once per model instance through RequestUtils.
     */
    private final UploadApi uploadApi;
    private final MoneyPunchCourseApi moneyPunchCourseApi;

    public FacePhotoModel() {
        uploadApi = RequestUtils.createService(UploadApi.class);
        moneyPunchCourseApi = RequestUtils.createService(MoneyPunchCourseApi.class);
    }


    /**
     * just(0) with flatMap defers building the check until subscription. Because checkFace already
     * observes on the main thread, the second flatMap runs there, and the update request it
     * returns moves its own work back onto io.
     */
    public Observable<ResponseData> checkAndUpdateStudentFace(final String uid, String path) {
        return Observable.just(0).flatMap(new Func1<Integer, Observable<CheckFaceResponse>>() {
            @Override
            public Observable<CheckFaceResponse> call(Integer integer) {
                return checkFaceForStudent(path, integer);
            }
        }).flatMap(new Func1<CheckFaceResponse, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(CheckFaceResponse checkFaceResponse) {
                return updateStudentFaceIfValid(uid, checkFaceResponse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Same chain as the student version, ending in updateTeacherFace, which also sends type 00.
     */
    public Observable<ResponseData> checkAndUpdateTeacherFace(final String uid, String path) {
        return Observable.just(0).flatMap(new Func1<Integer, Observable<CheckFaceResponse>>() {
            @Override
            public Observable<CheckFaceResponse> call(Integer integer) {
                return checkFaceForTeacher(path, integer);
            }
        }).flatMap(new Func1<CheckFaceResponse, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(CheckFaceResponse checkFaceResponse) {
                return updateTeacherFaceIfValid(uid, checkFaceResponse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Same chain as the student version, ending in updateFamilyFace.
     */
    public Observable<ResponseData> checkAndUpdateFamilyFace(final String uid, String path) {
        return Observable.just(0).flatMap(new Func1<Integer, Observable<CheckFaceResponse>>() {
            @Override
            public Observable<CheckFaceResponse> call(Integer integer) {
                return checkFaceForFamily(path, integer);
            }
        }).flatMap(new Func1<CheckFaceResponse, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(CheckFaceResponse checkFaceResponse) {
                return updateFamilyFaceIfValid(uid, checkFaceResponse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The multipart part is built as soon as this is called, but the upload starts only on
     * subscription. The body streams from the File, so the file must still exist when the request
     * runs.
     */
    public Observable<CheckFaceResponse> checkFace(String filePath) {
        File file = new File(filePath);
        MediaType MEDIA_TYPE_TEXT = MediaType.parse("file");
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_TEXT, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return Observable.just(0).flatMap(new Func1<Integer, Observable<CheckFaceResponse>>() {
            @Override
            public Observable<CheckFaceResponse> call(Integer integer) {
                return uploadFaceCheck(body, integer);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<CheckFaceResponse> checkFaceForStudent(String path, Integer integer) {
        return checkFace(path);
    }

    /**
     * Success with a non-empty data url leads to updateStudentFace. Success with empty or null
     * data, or any failure, returns an error Observable, so the subscriber's error callback
     * receives either the fixed text or the response's msg.
     */
    private Observable<ResponseData> updateStudentFaceIfValid(String uid, CheckFaceResponse checkFaceResponse) {
        if (checkFaceResponse.success) {
            String faceUrl = checkFaceResponse.data;
            if (TextUtils.isEmpty(faceUrl)) {
                return Observable.error(new Exception("图片url为空"));
            }
            return updateStudentFace(uid, faceUrl);
        } else {
            return Observable.error(new Exception(checkFaceResponse.msg));
        }
    }

    private Observable<CheckFaceResponse> checkFaceForTeacher(String path, Integer integer) {
        return checkFace(path);
    }

    /**
     * Same rule as updateStudentFaceIfValid; only the update target differs.
     */
    private Observable<ResponseData> updateTeacherFaceIfValid(String uid, CheckFaceResponse checkFaceResponse) {
        if (checkFaceResponse.success) {
            String faceUrl = checkFaceResponse.data;
            if (TextUtils.isEmpty(faceUrl)) {
                return Observable.error(new Exception("图片url为空"));
            }
            return updateTeacherFace(uid, faceUrl);
        } else {
            return Observable.error(new Exception(checkFaceResponse.msg));
        }
    }

    private Observable<CheckFaceResponse> checkFaceForFamily(String path, Integer integer) {
        return checkFace(path);
    }

    /**
     * Same rule as updateStudentFaceIfValid; only the update target differs.
     */
    private Observable<ResponseData> updateFamilyFaceIfValid(String uid, CheckFaceResponse checkFaceResponse) {
        if (checkFaceResponse.success) {
            String faceUrl = checkFaceResponse.data;
            if (TextUtils.isEmpty(faceUrl)) {
                return Observable.error(new Exception("图片url为空"));
            }
            return updateFamilyFace(uid, faceUrl);
        } else {
            return Observable.error(new Exception(checkFaceResponse.msg));
        }
    }

    /**
     * Delegates to UploadApi.checkFace with the prepared part.
     */
    private Observable<CheckFaceResponse> uploadFaceCheck(MultipartBody.Part body, Integer i) {
        return uploadApi.checkFace(body);
    }

    /**
     * 学生人脸更新
     */
    public Observable<ResponseData> updateStudentFace(String systid, String faceurl) {
        // Both values pass through StringUtils.handleString before being sent under systid and
        // faceurl. The map is built now but sent only on subscription.
        Map<String, String> params = new HashMap<>();
        params.put("systid", StringUtils.handleString(systid));
        params.put("faceurl", StringUtils.handleString(faceurl));
        return Observable.just(0).flatMap(new Func1<Integer, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(Integer integer) {
                return updateStudentFaceRequest(params, integer);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Receives the map captured above, so each subscription sends the same parameters.
     */
    private Observable<ResponseData> updateStudentFaceRequest(Map<String, String> params, Integer i) {
        return moneyPunchCourseApi.updateStudentFace(params);
    }

    /**
     * 老师人脸更新
     */
    public Observable<ResponseData> updateTeacherFace(String uid, String faceurl) {
        // The teacher variant keys the id as uid and adds the fixed type value 00.
        Map<String, String> params = new HashMap<>();
        params.put("uid", StringUtils.handleString(uid));
        params.put("faceurl", StringUtils.handleString(faceurl));
        params.put("type", "00");
        return Observable.just(0).flatMap(new Func1<Integer, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(Integer integer) {
                return updateTeacherFaceRequest(params, integer);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ResponseData> updateTeacherFaceRequest(Map<String, String> params, Integer i) {
        return moneyPunchCourseApi.updateTeacherFace(params);
    }

    /**
     * 家长人脸更新
     */
    public Observable<ResponseData> updateFamilyFace(String uid, String faceurl) {
        // The family variant sends only uid and faceurl.
        Map<String, String> params = new HashMap<>();
        params.put("uid", StringUtils.handleString(uid));
        params.put("faceurl", StringUtils.handleString(faceurl));
        return Observable.just(0).flatMap(new Func1<Integer, Observable<ResponseData>>() {
            @Override
            public Observable<ResponseData> call(Integer integer) {
                return updateFamilyFaceRequest(params, integer);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    private Observable<ResponseData> updateFamilyFaceRequest(Map<String, String> params, Integer i) {
        return moneyPunchCourseApi.updateFamilyFace(params);
    }

}
