/*
 * Runs one search as two repository requests for the same keyword, date and page: punch-in records
 * and users without a punch-in. It joins them into a single list. Each request is wrapped in an
 * Observable that emits the repository's callback result once and then completes, and
 * Observable.zip pairs the two emissions. The joined result, or a failure built from an error,
 * goes to the caller's callback. A new search or destroy disposes the subscription held in
 * disposable, so only the latest search can deliver.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.search;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.base.ResultCallback;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;
import com.brarerio.android.vgbox.util.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchFaceRecordModel {
    private FaceRecordRepository repository;
    /**
     * Subscription of the most recent search; replaced on every call to search.
     */
    private Disposable disposable;

    public SearchFaceRecordModel() {
        this.repository = new FaceRecordRepository();
    }

    private Observable<BaseResult<FaceRecordOrgResponse>>
    getNoPunchInList(String keyword, String date, int curPageNum, int curPageSize) {
        // Observable.create defers the request until subscription, which zip triggers for both
        // sources.
        return Observable.create(it -> fetchNoPunchInUsers(curPageNum, curPageSize, date, keyword, it));
    }

    private Observable<BaseResult<FaceRecordOrgResponse>>
    getPunchInList(String keyword, String date, int curPageNum, int curPageSize) {
        return Observable.create(it -> fetchPunchInRecords(curPageNum, curPageSize, date, keyword, it));
    }

    private void fetchPunchInRecords(int curPageNum, int curPageSize,
                                     String date, String keyword, ObservableEmitter<? super BaseResult<FaceRecordOrgResponse>> e) throws Exception {
        repository.getFaceRecordOrg(curPageNum, curPageSize ,date, "01", keyword,
                null, null, null,
                result -> {
            // Emitting once and then completing makes each source yield exactly one item, so zip
            // produces exactly one combined result.
            e.onNext(result);
            e.onComplete();
        });
    }

    private void fetchNoPunchInUsers(int curPageNum, int curPageSize,
                                                 String date, String keyword,
                                                 ObservableEmitter<? super BaseResult<FaceRecordOrgResponse>> e) throws Exception {
        repository.getNoFaceUserList(curPageNum, curPageSize, date, "01", keyword,
                null, null, result -> {
            e.onNext(result);
            e.onComplete();
        });
    }

    public void destroy() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void search(String name, String date, int curPageNum, int curPageSize,
                       ResultCallback<BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>>> callback) {
        // Disposing the previous subscription stops an earlier, slower search from reaching the
        // callback after a newer one has started.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = Observable.zip(getPunchInList(name, date, curPageNum, curPageSize),
                getNoPunchInList(name, date, curPageNum, curPageSize), (punchInRes, noPunchInRes) -> {
                    // Punch-in records come first, then users without a punch-in. For example, 3
                    // punched-in records and 2 other users give a 5-item list whose first 3 items
                    // are punched in.
                    List<FaceRecordOrgResponse.FaceRecordOrgBean> joinedList = new ArrayList<>();
                    if (punchInRes.isSuccess && punchInRes.data != null
                            && !CommonUtil.isListEmpty(punchInRes.data.data)) {
                        joinedList.addAll(punchInRes.data.data);
                    }
                    if (noPunchInRes.isSuccess && noPunchInRes.data != null
                            && !CommonUtil.isListEmpty(noPunchInRes.data.data)) {
                        joinedList.addAll(noPunchInRes.data.data);
                    }
                    BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>>
                            joinedRes = BaseResult.success(joinedList);
                    // A failure in only one source still counts as success, carrying the other
                    // source's items. Only when both fail is the result a failure, and it carries
                    // the punch-in message.
                    if (!punchInRes.isSuccess && !noPunchInRes.isSuccess) {
                        joinedRes.isSuccess = false;
                        joinedRes.message = punchInRes.message;
                    }
                    return joinedRes;
                }).subscribe(res -> {
                    if (callback != null) {
                        callback.onResult(res);
                    }
        }, err -> {
            if (callback != null) {
                callback.onResult(BaseResult.<List<FaceRecordOrgResponse.FaceRecordOrgBean>>fail(err.getMessage()));
            }
        });
    }
}
