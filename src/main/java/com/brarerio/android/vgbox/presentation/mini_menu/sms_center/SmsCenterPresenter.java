/*
 * Drives the message screens: it asks model classes for message lists, a message detail and a
 * waiting-send count, and passes the results or errors back to a view. Each constructor binds one
 * view and registers itself with it through setPresenter. Only the request method for that view
 * can be used, because the other view fields stay null. The two list methods each keep a one-based
 * page counter. They move it forward before a load-more request and move it back when the request
 * fails. Callbacks check isViewFinished before most view calls, so results that arrive after the
 * screen is gone are dropped.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.GetMsgDetailModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.GetMsgListByTypeModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.GetMsgListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.msg_center.SmsCenterModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

public class SmsCenterPresenter implements SmsCenterContract.GetMsgListPresenter, SmsCenterContract.GetMsgDetailPresenter,
        SmsCenterContract.GetMsgListByTypePresenter, SmsCenterContract.SmsCenterPresenter {
    /**
     * Only one of these four view fields is set, by whichever constructor built the instance.
     */
    private SmsCenterContract.GetMsgListView mMsgListView;
    private SmsCenterContract.GetMsgDetailView mMsgDetailView;
    private SmsCenterContract.GetMsgListByTypeView mMsgListByTypeView;

    private SmsCenterContract.SmsCenterView mSmsCenterView;

    /**
     * One-based page last requested for the plain list. Load-more adds one before the request, and
     * a failure moves it back.
     */
    private int msgListPage = 1;
    /**
     * Same kind of counter for the typed list, shared by all three request variants in
     * getMsgListByType.
     */
    private int msgListByTypePage = 1;

    /**
     * 消息中心-获取消息列表接口
     */
    public SmsCenterPresenter(SmsCenterContract.GetMsgListView msgListView) {
        mMsgListView = msgListView;
        msgListView.setPresenter(this);
    }

    /**
     * 根据类别查询消息列表
     */
    public SmsCenterPresenter(SmsCenterContract.GetMsgListByTypeView msgListByTypeView) {
        mMsgListByTypeView = msgListByTypeView;
        msgListByTypeView.setPresenter(this);
    }

    /**
     * 获取消息详情
     */
    public SmsCenterPresenter(SmsCenterContract.GetMsgDetailView msgDetailView) {
        mMsgDetailView = msgDetailView;
        msgDetailView.setPresenter(this);
    }

    /**
     * Binds the screen that shows the waiting-send count; only getWaitingSendNum reads this field.
     */
    public SmsCenterPresenter(SmsCenterContract.SmsCenterView smsCenterView) {
        mSmsCenterView = smsCenterView;
        smsCenterView.setPresenter(this);
    }

    /**
     * Picks the empty state from the page. On page 1 nothing has been shown, so the view gets
     * noData. On a later page the rows already shown stay, and the view gets noMoreData. It does
     * not check isViewFinished itself.
     */
    private void setViewStatus(int page, BaseListView listView) {
        if (page == 1) {
            listView.noData();
        } else {
            listView.noMoreData();
        }

    }


    @Override
    public void getMsgDetail() {
        // The id to fetch is read from the view when the request starts.
        new GetMsgDetailModelImpl().getMsgList(mMsgDetailView.getMsgId(), new CommonCallback<MsgDetailBean>() {
            @Override
            public void onError(String error) {
                mMsgDetailView.getMsgDetailFail(error);
            }

            @Override
            public void onSuccess(MsgDetailBean response) {
                if (mMsgDetailView.isViewFinished()) {
                    return;
                }
                // An unsuccessful response passes the server errmsg to the same failure call used
                // for transport errors.
                if (response.isSucceed()) {
                    mMsgDetailView.getMsgDetailSuccess(response.getData());
                } else {
                    mMsgDetailView.getMsgDetailFail(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getMsgList(final boolean isLoadMore) {

        // The key joins a fixed prefix, the view's flag and the user's cache suffix, so each flag
        // and user gets its own key.
        String cacheKey = "appQuerySmallMenuSms" +
                mMsgListView.getFlag() + UserRepository.getInstance().getCacheKeySuffix();
        // If RxApiManager already holds this key, the method returns before touching msgListPage,
        // so no request is made and the counter stays as it was.
        if (RxApiManager.get().ifHasKey(cacheKey)) {
            return;
        }

        // Saved so onError can restore the exact prior page, whether this call is a refresh or a
        // load-more. For example, a refresh from page 5 that fails puts the counter back at 5.
        final int previousPage = msgListPage;
        if (isLoadMore) {
            msgListPage++;
        } else {
            msgListPage = 1;
        }

        // The page goes to the model as a string, for example "2" for the first load-more after a
        // refresh.
        new GetMsgListModelImpl().getMsgList(mMsgListView.getFlag(), String.valueOf(msgListPage), new CommonCallback<MsgListBean>() {
            @Override
            public void onError(String error) {
                if (!mMsgListView.isViewFinished()) {
                    mMsgListView.getListDataFail(error);
                }
                // This restores the page held before the request, so the next load-more asks for
                // the page after the rows still shown. For example, page 3 was shown, load-more asks
                // for 4, the request fails, and the counter is back at 3. It runs even when the view
                // has finished.
                msgListPage = previousPage;
            }

            @Override
            public void onSuccess(MsgListBean response) {
                if (response.isSucceed()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (!mMsgListView.isViewFinished()) {
                            mMsgListView.getListDataSuccess(response.getData(), isLoadMore);
                            // Besides the rows, the response carries two counts that the view
                            // shows.
                            mMsgListView.getResumeCountSuccess(response.getOrgmsgcnt());
                            mMsgListView.getSendCountSuccess(response.getSentNum());
                        }

                        // The last-page check runs after the rows are delivered. With totalPages 3
                        // and pageSize 20, page 3 returning 8 rows shows them and then calls
                        // noMoreData. Earlier pages leave load-more open.
                        if (msgListPage == response.getPager().getTotalPages() && response.getData().size() <= response.getPager().getPageSize()) {
                            if (!mMsgListView.isViewFinished()) {
                                mMsgListView.noMoreData();
                            }

                        }
                    } else {
                        // A successful but empty page keeps the counter. A refresh shows noData,
                        // and a load-more to page 4 that returns nothing calls noMoreData with the
                        // counter left at 4.
                        setViewStatus(msgListPage, mMsgListView);

                    }
                } else {

                    // A failed refresh on page 1 shows no data; a failed later page is rolled back
                    // and can be loaded again.
                    if (msgListPage == 1) {
                        setViewStatus(msgListPage, mMsgListView);
                    }

                    if (!mMsgListView.isViewFinished()) {
                        mMsgListView.getListDataFail(response.errmsg);
                    }
                    // Here the counter is decremented rather than restored. A load-more for page 4
                    // falls back to 3, and a failed refresh leaves 0, so the next load-more
                    // requests page 1.
                    msgListPage--;

                }

            }
        });
    }

    @Override
    public void getMsgListByType(final boolean isLoadMore) {
        // Unlike the plain list, this key has no flag part, so one key covers every type and flag
        // for the user.
        String cacheKey = "appQuerySmsCategoryList" + UserRepository.getInstance().getCacheKeySuffix();
        if (RxApiManager.get().ifHasKey(cacheKey)) {
            return;
        }

        // Read back by the three onError handlers below.
        final int previousTypePage = msgListByTypePage;
        if (isLoadMore) {
            msgListByTypePage++;
        } else {
            msgListByTypePage = 1;
        }

        // The flag picks one of three request shapes. "00" queries by message type. Other flags
        // query by phone, and add the student and teacher ids when at least one of them is
        // non-empty.
        if (TextUtils.equals("00", mMsgListByTypeView.getFlag())) {
            // This overload takes the message type first and the page second, while the two calls
            // below take the page first.
            new GetMsgListByTypeModelImpl().getMsgListByType(mMsgListByTypeView.getMsgType(), String.valueOf(msgListByTypePage), new CommonCallback<MsgListBean>() {
                @Override
                public void onError(String error) {
                    if (!mMsgListByTypeView.isViewFinished()) {
                        mMsgListByTypeView.getListDataFail(error);
                    }
                    // This restores the page held before the request so a retried load-more
                    // requests the same page.
                    msgListByTypePage = previousTypePage;
                }

                @Override
                public void onSuccess(MsgListBean response) {
                    if (response.isSucceed()) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            if (!mMsgListByTypeView.isViewFinished()) {
                                // The pager's total row count is passed before the rows
                                // themselves.
                                mMsgListByTypeView.getTotalCount(response.getPager().getTotalRows());
                                mMsgListByTypeView.getListDataSuccess(response.getData(), isLoadMore);
                            }

                            // Same last-page test as getMsgList, checked against this list's own
                            // counter.
                            if (msgListByTypePage == response.getPager().getTotalPages() && response.getData().size() <= response.getPager().getPageSize()) {
                                if (!mMsgListByTypeView.isViewFinished()) {
                                    mMsgListByTypeView.noMoreData();
                                }
                            }
                        } else {
                            setViewStatus(msgListByTypePage, mMsgListByTypeView);

                        }
                    } else {
                        if (msgListByTypePage == 1) {
                            setViewStatus(msgListByTypePage, mMsgListByTypeView);
                        }

                        if (!mMsgListByTypeView.isViewFinished()) {
                            mMsgListByTypeView.getListDataFail(response.errmsg);
                        }
                        // Decrements like the failure branch in getMsgList, so a failed refresh
                        // leaves the counter at 0.
                        msgListByTypePage--;

                    }

                }
            });
        } else {
            // Both ids must be empty for the phone-only request. If either is set, both are sent,
            // even when one of them is empty.
            if (StringUtils.isEmptyString(mMsgListByTypeView.getStudentId()) && StringUtils.isEmptyString(mMsgListByTypeView.getTeacherId())) {
                // Only the page, flag and phone are sent here.
                new GetMsgListByTypeModelImpl().getMsgListByType(String.valueOf(msgListByTypePage), mMsgListByTypeView.getFlag(),
                        mMsgListByTypeView.getPhone(), new CommonCallback<MsgListBean>() {
                            @Override
                            public void onError(String error) {
                                if (!mMsgListByTypeView.isViewFinished()) {
                                    mMsgListByTypeView.getListDataFail(error);
                                }
                                msgListByTypePage = previousTypePage;
                            }

                            // Handles the response the same way as the type-based callback above.
                            // A change to the paging rules has to be made in all three copies.
                            @Override
                            public void onSuccess(MsgListBean response) {
                                if (response.isSucceed()) {
                                    if (response.getData() != null && response.getData().size() > 0) {
                                        if (!mMsgListByTypeView.isViewFinished()) {
                                            mMsgListByTypeView.getTotalCount(response.getPager().getTotalRows());
                                            mMsgListByTypeView.getListDataSuccess(response.getData(), isLoadMore);
                                        }
                                        if (msgListByTypePage == response.getPager().getTotalPages() && response.getData().size() <= response.getPager().getPageSize()) {
                                            if (!mMsgListByTypeView.isViewFinished()) {
                                                mMsgListByTypeView.noMoreData();
                                            }

                                        }
                                    } else {
                                        setViewStatus(msgListByTypePage, mMsgListByTypeView);

                                    }
                                } else {
                                    if (msgListByTypePage == 1) {
                                        setViewStatus(msgListByTypePage, mMsgListByTypeView);
                                    }

                                    if (!mMsgListByTypeView.isViewFinished()) {
                                        mMsgListByTypeView.getListDataFail(response.errmsg);
                                    }
                                    msgListByTypePage--;

                                }

                            }
                        });
            } else {
                // Passes the page, flag, phone and both ids.
                new GetMsgListByTypeModelImpl().getMsgListByType(String.valueOf(msgListByTypePage), mMsgListByTypeView.getFlag(),
                        mMsgListByTypeView.getPhone(), mMsgListByTypeView.getStudentId(), mMsgListByTypeView.getTeacherId(),
                        new CommonCallback<MsgListBean>() {
                            @Override
                            public void onError(String error) {
                                if (!mMsgListByTypeView.isViewFinished()) {
                                    mMsgListByTypeView.getListDataFail(error);
                                }
                                msgListByTypePage = previousTypePage;
                            }

                            // Same handling as the two callbacks above, including the decrement on
                            // an unsuccessful response.
                            @Override
                            public void onSuccess(MsgListBean response) {
                                if (response.isSucceed()) {
                                    if (response.getData() != null && response.getData().size() > 0) {
                                        if (!mMsgListByTypeView.isViewFinished()) {
                                            mMsgListByTypeView.getTotalCount(response.getPager().getTotalRows());
                                            mMsgListByTypeView.getListDataSuccess(response.getData(), isLoadMore);
                                        }
                                        if (msgListByTypePage == response.getPager().getTotalPages() && response.getData().size() <= response.getPager().getPageSize()) {
                                            if (!mMsgListByTypeView.isViewFinished()) {
                                                mMsgListByTypeView.noMoreData();

                                            }
                                        }
                                    } else {
                                        setViewStatus(msgListByTypePage, mMsgListByTypeView);

                                    }
                                } else {
                                    if (msgListByTypePage == 1) {
                                        setViewStatus(msgListByTypePage, mMsgListByTypeView);
                                    }

                                    if (!mMsgListByTypeView.isViewFinished()) {
                                        mMsgListByTypeView.getListDataFail(response.errmsg);
                                    }
                                    msgListByTypePage--;

                                }

                            }
                        });
            }
        }
    }

    @Override
    public void getWaitingSendNum() {
        // Any failure, whether a transport error or an unsuccessful response, shows a count of 0
        // rather than an error. The view always gets a number unless it has finished.
        new SmsCenterModelImpl().findWaitingSendCount(new CommonCallback<WaitingSendMessageBean.CountData>() {
            @Override
            public void onError(String error) {
                if (mSmsCenterView.isViewFinished()) {
                    return;
                }
                mSmsCenterView.setWaitingSendNum(0);
            }

            @Override
            public void onSuccess(WaitingSendMessageBean.CountData response) {
                if (mSmsCenterView.isViewFinished()) {
                    return;
                }
                // Only a successful response's data reaches the view; anything else is shown as 0.
                if (response.isSucceed()) {
                    mSmsCenterView.setWaitingSendNum(response.data);
                } else {
                    mSmsCenterView.setWaitingSendNum(0);
                }
            }
        });
    }
}
