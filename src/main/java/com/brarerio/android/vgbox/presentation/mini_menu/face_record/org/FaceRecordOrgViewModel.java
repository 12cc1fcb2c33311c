/*
 * Holds the paging state for one face-record list and fetches its pages through
 * FaceRecordRepository. Every outcome is posted to a LiveData that the fragment observes.
 * firstEntryRefresh and refreshPageOne restart at page 1, loadMore advances one page while pages
 * remain, and the shared callback records the total page count or rolls the page number back on
 * failure. The class list is fetched only when no successful value is cached; otherwise the cached
 * one is reposted.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.org;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.base.ResultCallback;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;

public class FaceRecordOrgViewModel extends ViewModel {

    private final int pageSize = 20;

    /**
     * The page last requested. It starts at 1, moves before each request, and is rolled back if
     * that request fails.
     */
    private int currentPageNo = 1;

    /**
     * Zero until a successful response arrives, so loadMore does nothing before then.
     */
    private int totalPage = 0;

    private MutableLiveData<BaseResult<FaceRecordOrgResponse>> faceRecordOrgResponse = new MutableLiveData<>();
    private MutableLiveData<BaseResult<OrgClassSimpleData>> classListData = new MutableLiveData<>();
    private FaceRecordRepository repository = new FaceRecordRepository();
    private ClassManageModelImpl classManageModel = new ClassManageModelImpl();


    /**
     * One callback is shared by every list request, so all pages land in the same LiveData.
     */
    private ResultCallback<BaseResult<FaceRecordOrgResponse>> resultResultCallback = result -> onResultReceived(result);

    private void onResultReceived(BaseResult result) {
        // A success without data is downgraded to a failure. For example, loadMore moves the page
        // from 2 to 3 and the call fails, so the page returns to 2 and the next loadMore asks for
        // page 3 again.
        if (result.isSuccess && result.data != null) {
            totalPage = ((FaceRecordOrgResponse) result.data).pager.totalPages;
        } else {
            result.isSuccess = false;
            currentPageNo--;
        }
        // postValue lets this callback run off the main thread.
        faceRecordOrgResponse.postValue(result);
    }

    public FaceRecordOrgViewModel() {
    }

    private void requestData(int flag, int pageNum, int pageSize, String originDate, String pageType, String claid, String tuid, String order) {
        // Only the punch request takes order, since the no-punch call has no order argument. Any
        // other flag sends no request.
        if (flag == FaceRecordOrgFragment.FLAG_PUNCH)
            repository.getFaceRecordOrg(pageNum, pageSize, originDate, pageType, null, claid, tuid, order, resultResultCallback);
        else if (flag == FaceRecordOrgFragment.FLAG_NO_PUNCH) {
            repository.getNoFaceUserList(pageNum, pageSize, originDate, pageType, null, claid, tuid, resultResultCallback);
        }
    }

    public void firstEntryRefresh(int flag,String claid, String tuid, String order) {
        currentPageNo = 1;
        // The first entry sends no date and page type "00". Load-more and refresh send the
        // caller's date with "01".
        requestData(flag,currentPageNo, pageSize, null, "00", claid, tuid, order);
    }

    public void getClassList() {
        // A cached successful class list is reposted as a new success instead of being fetched
        // again. With no value, or a failed one, a fetch is made.
        if (classListData.getValue() != null && classListData.getValue().isSuccess) {
            classListData.postValue(BaseResult.success(classListData.getValue().data));
            return;
        }
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String s) {
                classListData.postValue(BaseResult.fail(s));
            }

            @Override
            public void onSuccess(OrgClassSimpleData orgClassSimpleData) {
                classListData.postValue(BaseResult.success(orgClassSimpleData));
            }
        });
    }

    public MutableLiveData<BaseResult<FaceRecordOrgResponse>> getLiveData() {
        return faceRecordOrgResponse;
    }

    public MutableLiveData<BaseResult<OrgClassSimpleData>> getClassListData() {
        return classListData;
    }

    public void loadMore(int flag, String originDate, String claid, String tuid, String order) {
        // For example, totalPage 3 with currentPageNo 2 requests page 3, and at page 3 the call
        // does nothing.
        if (totalPage > currentPageNo) {
            currentPageNo += 1;
            requestData(flag, currentPageNo, pageSize, originDate, "01", claid, tuid, order);
        }
    }

    public void refreshPageOne(int flag, String originDate, String claid, String tuid, String order) {
        currentPageNo = 1;
        requestData(flag,currentPageNo, pageSize, originDate, "01", claid, tuid, order);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Hands cleanup to the repository once the view model is cleared.
        repository.releaseAll();
    }
}
