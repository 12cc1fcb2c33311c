/*
 * Builds request parameters for each notification query and hands them to
 * OrgNotificationModelImpl. Each reply goes to one of three views registered through the setView
 * overloads. Every callback uses its view field without a null check, so the matching setView must
 * be called before the reply arrives. The three paged queries share the single pageNo field: a
 * refresh sets it to 1, load-more advances it, and a failed load-more steps it back. Page state
 * therefore follows whichever paged request this instance made last.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CreateDraftBean;
import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgNotificationPresenter implements OrgNotificationContract.Presenter {

    private Context context;
    private OrgNotificationModel model;
    private OrgNotificationContract.TemplateView templateView;
    private OrgNotificationContract.DraftsView draftsView;
    private OrgNotificationContract.NotificationRecordsView recordsView;
    /**
     * Holds the 1-based page of the last paged request. It stays 0 until the first one.
     */
    private int pageNo;

    public OrgNotificationPresenter(Context context) {
        this.context = context;
        this.model = new OrgNotificationModelImpl();
    }

    @Override
    public void getNotificationTemplate() {
        // The template query sends only authId and no paging. On success, the list and the pager's
        // total row count both go to the template view.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        model.findNoticeTemplate(params, new CommonCallback<NoticeTemplateBean>() {
            @Override
            public void onError(String msg) {
                templateView.onError(msg);
            }

            @Override
            public void onSuccess(NoticeTemplateBean noticeTemplateBean) {
                // A reply whose isSucceed is false sends errmsg to onError. A transport failure
                // reaches onError through the callback's own onError.
                if (noticeTemplateBean.isSucceed()) {
                    templateView.onTemplateSuccess(noticeTemplateBean.getData());
                    templateView.setTemplateNum(noticeTemplateBean.getPager().getTotalRows());
                } else
                    templateView.onError(noticeTemplateBean.errmsg);
            }
        });
    }

    @Override
    public void getNotificationDrafts(String type, String timeFlg, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Each page holds 20 rows. The page count reported by the server depends on this size.
        params.put("pageSize", "20");
        // The counter changes before the request is sent and is stepped back when a load-more
        // request reports an error.
        if (isLoadMore)
            pageNo++;
        else
            pageNo = 1;
        params.put("pageNo", String.valueOf(pageNo));
        // A null or empty type is left out, so no type filter is sent. timeFlg is always put, even
        // when it is null.
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        params.put("timeFlg", timeFlg);
        model.findNoticeDrafts(params, new CommonCallback<NotificationBean>() {
            @Override
            public void onError(String msg) {
                // For example, with pageNo at 2, a load-more sends page 3; on error it returns to
                // 2, so a retry asks for page 3 again. An unsuccessful reply handled in onSuccess
                // does not step back.
                if (isLoadMore)
                    pageNo--;
                draftsView.onError(msg);
            }

            @Override
            public void onSuccess(NotificationBean result) {
                if (result.isSucceed()) {
                    // The count is set before the list, so the header shows the total even when
                    // the list is empty.
                    draftsView.setDraftsNum(result.getPager().getTotalRows());
                    // A null or empty data list goes to noData, whether or not this was a
                    // load-more.
                    if (result.getData() != null && result.getData().size() > 0)
                        draftsView.onDraftsSuccess(result.getData(), isLoadMore);
                    else
                        draftsView.noData();
                    // For example, currentPage 3 with totalPages 3 gives true. currentPage 1 with
                    // totalPages 0 also gives true.
                    draftsView.setNoMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                } else
                    draftsView.onError(result.errmsg);
            }
        });
    }

    /**
     * Deletion is sent as an update with delflg "01". The row position is passed back so the view
     * can remove that entry.
     */
    @Override
    public void deleteNotificationDraft(int position, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("delflg", "01");
        params.put("id", id);
        model.updateNoticeDraft(params, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String msg) {
                draftsView.onFailDelete(msg);
            }

            @Override
            public void onSuccess(CreateDraftBean createDraftBean) {
                if (createDraftBean.isSucceed()) {
                    draftsView.onSuccessDelete(position);
                } else
                    draftsView.onFailDelete(createDraftBean.errmsg);
            }
        });
    }

    /**
     * Sends the same delete update, but reports success without a position, through
     * onSuccessDeleteAfterCommit.
     */
    @Override
    public void deleteNotificationDraft(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("delflg", "01");
        params.put("id", id);
        model.updateNoticeDraft(params, new CommonCallback<CreateDraftBean>() {
            @Override
            public void onError(String msg) {
                draftsView.onFailDelete(msg);
            }

            @Override
            public void onSuccess(CreateDraftBean createDraftBean) {
                if (createDraftBean.isSucceed()) {
                    draftsView.onSuccessDeleteAfterCommit();
                } else
                    draftsView.onFailDelete(createDraftBean.errmsg);
            }
        });
    }

    @Override
    public void getNotificationWaitingSend(String type, String timeFlg, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageSize", "20");
        if (isLoadMore)
            pageNo++;
        else
            pageNo = 1;
        params.put("pageNo", String.valueOf(pageNo));
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        // sendStatus "01" is sent here, and "02" is sent by getNotificationRecords. Both replies
        // go to the same records view.
        params.put("sendStatus", "01");
        params.put("timeFlg", timeFlg);
        model.findNoticeWaitingSend(params, new CommonCallback<NotificationBean>() {
            @Override
            public void onError(String msg) {
                if (isLoadMore)
                    pageNo--;
                recordsView.onError(msg);
            }

            @Override
            public void onSuccess(NotificationBean result) {
                if (result.isSucceed()) {
                    recordsView.setRecordsNum(result.getPager().getTotalRows());
                    if (result.getData() != null && result.getData().size() > 0)
                        recordsView.onRecordsSuccess(result.getData(), isLoadMore);
                    else
                        recordsView.noData();
                    recordsView.setNoMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                } else
                    recordsView.onError(result.errmsg);
            }
        });
    }

    @Override
    public void getNotificationRecords(String type, String timeFlg, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageSize", "20");
        if (isLoadMore)
            pageNo++;
        else
            pageNo = 1;
        params.put("pageNo", String.valueOf(pageNo));
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        params.put("sendStatus", "02");
        params.put("timeFlg", timeFlg);
        // This query otherwise follows the waiting-send method, apart from the model call and the
        // sendStatus value.
        model.findNoticeRecords(params, new CommonCallback<NotificationBean>() {
            @Override
            public void onError(String msg) {
                if (isLoadMore)
                    pageNo--;
                recordsView.onError(msg);
            }

            @Override
            public void onSuccess(NotificationBean result) {
                if (result.isSucceed()) {
                    recordsView.setRecordsNum(result.getPager().getTotalRows());
                    if (result.getData() != null && result.getData().size() > 0)
                        recordsView.onRecordsSuccess(result.getData(), isLoadMore);
                    else
                        recordsView.noData();
                    recordsView.setNoMoreData(result.getPager().getCurrentPage() >= result.getPager().getTotalPages());
                } else
                    recordsView.onError(result.errmsg);
            }
        });
    }

    /**
     * Each overload fills only the field for its interface type. A view that implements two of
     * these interfaces must be passed once through each.
     */
    public void setView(OrgNotificationContract.TemplateView templateView) {
        this.templateView = templateView;
    }

    public void setView(OrgNotificationContract.DraftsView draftsView) {
        this.draftsView = draftsView;
    }

    public void setView(OrgNotificationContract.NotificationRecordsView recordsView) {
        this.recordsView = recordsView;
    }
}
