/*
 * Backs a teacher detail screen. The constructor hands itself to the view, then builds a paged
 * comment list source that reads its endpoint and parameters from the view each time a request is
 * built. Load-status events and comment-post results reach the view only while it reports it is
 * not finished. A successful post refreshes that same list source so the new comment shows after
 * reload.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.model.TeacherDetailActivityModelImp;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

import brarerio.android.alivideo.base.BaseResponseBean;

public class TeacherDetailPresenter implements TeacherDetailContract.Presenter {
    private TeacherDetailContract.View mView;
    /**
     * Built in initData and returned through getListLiveDataSource; it stays null until the
     * constructor reaches initData.
     */
    private BaseListLiveDataSource<TeacherDetailListBean> teacherListLiveDataSource;

    public TeacherDetailPresenter(TeacherDetailContract.View view) {
        mView = view;

        // Runs before initData, so the view must not ask for the list source inside setPresenter,
        // where it would still get null.
        mView.setPresenter(this);

        initData();
    }

    private void initData() {
        (teacherListLiveDataSource = new BaseListLiveDataSource<TeacherDetailListBean>() {
            @Override
            protected String getUrl() {
                // Checked on every request rather than once, so the endpoint follows the view's
                // flag at the moment of loading.
                if (mView.getFromIndexFlg()) {
                    return "code/appMapTeacherStarDetail";
                } else {
                    return "code/appletGetTeacherByRteaid";
                }
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Both values are looked up per request: the teacher id from the view, the uid
                // from the shared user repository.
                params.put("rteaid", mView.getRteaid());
                params.put("uid", UserRepository.getInstance().getUid());
                return params;
            }

            @Override
            protected boolean isAutoLoad() {
                // Switches off the source's auto-load option, so loads depend on calls such as the
                // onPullToRefresh made after a comment is posted.
                return false;
            }
        }).setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Results can arrive after the screen closes, and the finished check keeps them
                // away from a dead view.
                if (mView.isViewFinish()) {
                    return;
                }
                mView.onTeacherCommentListNoMoreData();
            }

            @Override
            public void onLoadError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.onTeacherCommentListOnLoadError();
            }
        });
    }

    @Override
    public void addTeacherDetailComment() {
        // Both callbacks dismiss this HUD, but only if the view is still alive when the reply
        // comes back.
        mView.showHud();
        TeacherDetailActivityModelImp model = new TeacherDetailActivityModelImp();
        model.addTeacherDetailComment(mView.getRteaid(),
                UserRepository.getInstance().getUid(),
                mView.getEditCommentContent(), "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onError(String error) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        mView.dismissHud();
                        mView.toToastMessage(error);
                    }

                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        // Reloads the comment list from the start so the posted comment is
                        // included before the view scrolls to the bottom.
                        teacherListLiveDataSource.onPullToRefresh();
                        mView.dismissHud();
                        mView.toToastMessage("评论成功！");
                        mView.hideCommentLayout();
                        mView.recyclerToBottom();
                    }
                });
    }

    @Override
    public BaseListLiveDataSource<TeacherDetailListBean> getListLiveDataSource() {
        return teacherListLiveDataSource;
    }

    @Override
    public void deleteComment(String cid) {
        mView.showHud();

    }

    @Override
    public String getFirstDesc(String strIntroduction) {
        try {
            // Expects a JSON array of strings, e.g. [" ", " Math ", "x"] skips the blank entry and
            // returns "Math". A null parse result, malformed JSON, a null element or an all-blank
            // array ends at the final empty return.
            String[] strings = new Gson().fromJson(strIntroduction, String[].class);
            if (strings == null) {
                return "";
            }
            for (int i = 0; i < strings.length; i++) {
                if (!TextUtils.isEmpty(strings[i].trim())) {
                    return strings[i].trim();
                }
            }
        } catch (Exception e) {

        }
        return "";
    }


}
