/*
 * Loads a student's comment and homework growth records page by page for a view, caches the first
 * page of each as JSON, and also serves share counts and comment deletion. Each load method guards
 * against overlapping requests with its own flag, advances or resets its page counter and sends
 * the request through model. On success it filters and marks items with getDataList before handing
 * them to the view. Which fields are set depends on the constructor: the View one sets mView and
 * model, the ShareView one sets only mShareView, and the no-argument one sets only model.
 */
package com.brarerio.android.vgbox.presentation.student_space;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean.GrowthRecDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageQueryAndUpdateModelImpl;
import com.brarerio.android.vgbox.domain.student_space.IStuGetRecordModel;
import com.brarerio.android.vgbox.domain.student_space.StuGetRecordModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentSpacePresenter implements StudentSpaceContract.Presenter,
        StudentSpaceContract.SharePresenter {

    /**
     * Set while a request of that kind is outstanding and cleared in both callbacks. A second call
     * in between returns without sending a request.
     */
    private boolean            mCommentDataLoading;
    private boolean            mHomeworkDataLoading;

    private StudentSpaceContract.View mView;
    private StudentSpaceContract.ShareView mShareView;
    private IStuGetRecordModel        model;

    private String TAG = StudentSpacePresenter.class.getSimpleName();

    /**
     * Page last requested, starting at 1. It is package-private.
     */
    int commentPage = 1;
    int homeworkPage = 1;

    private String commentCacheKey;
    private String homeworkCacheKey;
    /**
     * False until the first page of the current refresh has been cached. It is reset when page 1
     * returns data, so later pages never overwrite the cached first page.
     */
    private boolean commentCacheUpdated = false;
    private boolean homeworkCacheUpdated = false;

    /**
     * Builds the list shown for the record types in type, matched by substring, so "02,09" accepts
     * items of type "02" or "09". When newdata is non-empty, its matching items come first, marked
     * "00". The data items follow, with ifread set from newcount, entries sharing a matching new
     * item's recid removed, and no type check. Otherwise only matching data items are kept. The
     * bean is changed in place, so the JSON cached afterwards reflects these edits.
     */
    private List<GrowthRecDetailBean> getDataList(GrowthRecDetailListBean bean, String type) {
        List<GrowthRecDetailBean> beanList = new ArrayList<>();
        if (bean.getNewdata() != null && bean.getNewdata().size() > 0) {
            for (int i = 0; i < bean.getNewdata().size(); i++) {
                if (type.contains(bean.getNewdata().get(i).getType())) {
                    bean.getNewdata().get(i).setIfread("00");
                    beanList.add(bean.getNewdata().get(i));
                }
            }
            for (int i = 0; i < bean.getNewdata().size(); i++) {
                if (type.contains(bean.getNewdata().get(i).getType())) {
                    for (int j = 0; j < bean.getData().size(); j++) {
                        if (bean.getData().get(j).getNewcount() > 0) {
                            bean.getData().get(j).setIfread("00");
                        } else {
                            bean.getData().get(j).setIfread("01");
                        }
                        // Removing the entry from bean.getData() also drops it from the list
                        // appended below, so a record already listed as new is not shown twice.
                        if (bean.getNewdata().get(i).getRecid().equals(bean.getData().get(j).getRecid())) {
                            bean.getData().remove(j);
                        }
                    }
                }
            }
            beanList.addAll(bean.getData());
        } else {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (type.contains(bean.getData().get(i).getType())) {
                    // ifread becomes "00" when the record has new entries (newcount above 0) and
                    // "01" otherwise.
                    if (bean.getData().get(i).getNewcount() > 0) {
                        bean.getData().get(i).setIfread("00");
                    } else {
                        bean.getData().get(i).setIfread("01");
                    }
                    beanList.add(bean.getData().get(i));
                }
            }
        }
        return beanList;
    }

    public StudentSpacePresenter(StudentSpaceContract.View view) {
        mView = view;
        mView.setPresenter(this);
        model = new StuGetRecordModelImpl();
    }

    @Override
    public void loadCommentRecordInfo(final boolean loadMore) {
        // The key is rebuilt on every call, before the busy check, so it follows the current
        // user's cache suffix.
        commentCacheKey = "appfindSomeGrowthrecordList type:02" + UserRepository.getInstance().getCacheKeySuffix();
        if (mCommentDataLoading) {
            Debug.log(TAG, "正在加载评论数据，忽略此次加载");
            return;
        }
        mCommentDataLoading = true;
        mView.showLoading(true);
        // loadMore asks for the next page. Otherwise the list restarts at page 1.
        if ( loadMore) {
            commentPage++;
        } else {
            commentPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(commentPage));
        map.put("claid", mView.getClassId());
        map.put("orgid", mView.getOrgId());
        map.put("stid", mView.getStudentId());
        map.put("type", mView.getType());
        map.put("flg", "00");
        map.put("comefrom", "00");

        // "02" selects the comment record kind in the model. The callback reuses loadMore to tell
        // the view whether to replace (true) or append (false).
        model.getRecord("02", map, new CommonCallback<GrowthRecDetailListBean>() {
            @Override
            public void onError(String msg) {
                mCommentDataLoading = false;
                mView.getRecordFail(msg);
            }

            @Override
            public void onSuccess(GrowthRecDetailListBean bean) {
                mCommentDataLoading = false;
                if (bean.isSucceed()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mView.loadComplete();
                        if (commentPage == 1)
                            commentCacheUpdated = false;
                        if (!loadMore) {
                            mView.getRecordSuccess(getDataList(bean, "02,09"), true);
                        } else {
                            mView.getRecordSuccess(getDataList(bean, "02,09"), false);
                        }
                        // End of list is signalled only on the last page and only when that page
                        // held at most 10 items. For example, page 3 of 3 with 7 items calls
                        // noMoreData, while page 3 of 3 with 12 items does not.
                        if (commentPage == bean.getPager().getTotalPages()) {
                            if (bean.getData().size() <= 10) {
                                mView.noMoreData();
                            }
                        }
                        if (!commentCacheUpdated) {
                            commentCacheUpdated = true;
                            PreferenceUtil.put(commentCacheKey, new Gson().toJson(bean));
                        }
                    } else {
                        mView.loadComplete();
                        // An empty first page clears the list and drops the cached copy. An empty
                        // later page just ends paging.
                        if (commentPage == 1) {
                            mView.getRecordSuccess(new ArrayList<GrowthRecDetailBean>(), true);
                            PreferenceUtil.remove(commentCacheKey);
                        } else {
                            mView.noMoreData();
                        }
                    }
                } else {
                    // A non-success reply shows the empty state on page 1 and otherwise stops
                    // paging.
                    mView.loadComplete();
                    if (commentPage == 1) {
                        mView.noData();
                    } else {
                        mView.noMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void loadHomeworkRecordInfo(final boolean loadMore) {
        // Same flow as loadCommentRecordInfo for kind "03", except that orgid comes from the
        // current user rather than the view and no comefrom parameter is sent.
        homeworkCacheKey = "appfindSomeGrowthrecordList type:03" + UserRepository.getInstance().getCacheKeySuffix();
        if (mHomeworkDataLoading) {
            Debug.log(TAG, "正在加载作业数据，忽略此次加载");
            return;
        }
        mHomeworkDataLoading = true;
        mView.showLoading(true);
        if ( loadMore) {
            homeworkPage++;
        } else {
            homeworkPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", String.valueOf(homeworkPage));
        map.put("claid", mView.getClassId());
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        map.put("stid", mView.getStudentId());
        map.put("type", mView.getType());
        map.put("flg", "00");
        model.getRecord("03", map, new CommonCallback<GrowthRecDetailListBean>() {
            @Override
            public void onError(String msg) {
                mHomeworkDataLoading = false;
                mView.getRecordFail(msg);
            }

            @Override
            public void onSuccess(GrowthRecDetailListBean bean) {
                mHomeworkDataLoading = false;
                if (bean.isSucceed()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mView.loadComplete();
                        if (homeworkPage == 1)
                            homeworkCacheUpdated = false;
                        if (!loadMore) {
                            // Only items whose type is contained in "03" are matched here.
                            mView.getRecordSuccess(getDataList(bean, "03"), true);
                        } else {
                            mView.getRecordSuccess(getDataList(bean, "03"), false);
                        }
                        if (homeworkPage == bean.getPager().getTotalPages()) {
                            if (bean.getData().size() <= 10) {
                                mView.noMoreData();
                            }
                        }
                        if (!homeworkCacheUpdated) {
                            homeworkCacheUpdated = true;
                            PreferenceUtil.put(homeworkCacheKey, new Gson().toJson(bean));
                        }
                    } else {
                        mView.loadComplete();
                        if (homeworkPage == 1) {
                            mView.getRecordSuccess(new ArrayList<GrowthRecDetailBean>(), true);
                            PreferenceUtil.remove(homeworkCacheKey);
                        } else {
                            mView.noMoreData();
                        }
                    }
                } else {
                    mView.loadComplete();
                    if (homeworkPage == 1) {
                        mView.noData();
                    } else {
                        mView.noMoreData();
                    }
                }
            }
        });
    }

    /**
     * Leaves both views unset. Of the methods below, shareGrowthMemory is the one that touches
     * neither view.
     */
    public StudentSpacePresenter() {
        model = new StuGetRecordModelImpl();
    }

    /**
     * Binds a share view only. getShareCount and updateShareCount build their own model objects
     * rather than using model.
     */
    public StudentSpacePresenter(StudentSpaceContract.ShareView view) {
        mShareView = view;
        view.setPresenter(this);
    }

    @Override
    public void updateShareCount() {
        // Fire-and-forget: neither callback does anything with the result.
        new OrgClassImageQueryAndUpdateModelImpl().updateCount(new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(StringResponseData bean) {

            }
        });
    }

    @Override
    public void shareGrowthMemory() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // type "01" is sent with the auth id, and the outcome is only logged.
        map.put("type", "01");
        model.shareGrowthMemory(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                Debug.log(TAG, msg);
            }

            @Override
            public void onSuccess(StringResponseData bean) {
                if (bean.isSucceed()) {
                    Debug.log(TAG, "统计分享成长记忆成功");
                }
            }
        });
    }

    @Override
    public void getShareCount() {
        new OrgClassImageQueryAndUpdateModelImpl().queryCount(new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                mShareView.getShareCountFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData bean) {
                if (bean.isSucceed()) {
                    // bean.data must be a decimal integer string. Anything else makes
                    // Integer.parseInt throw NumberFormatException inside the callback.
                    mShareView.getShareCountSuccess(Integer.parseInt(bean.data));
                } else {
                    mShareView.getShareCountFail(bean.errmsg);
                }
            }
        });
    }


    @Override
    public void deleteComment(final String id, String newId) {
        mView.showLoading(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("newstype", "04");
        map.put("newid", newId);
        map.put("lid", id);
        model.deleteComment(map, new CommonCallback<StringResponseData>() {

            @Override
            public void onError(String msg) {
                mView.showLoading(false);
                mView.deleteCommentFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData bean) {
                // The loading indicator is hidden on both paths before the outcome is reported.
                mView.showLoading(false);
                if (bean.isSucceed()) {
                    mView.deleteCommentSuccess(id);
                } else {
                    mView.deleteCommentFail(bean.errmsg);
                }
            }
        });
    }
}
