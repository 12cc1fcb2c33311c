/*
 * Sends each online tutorials operation through an OnlineTutorialsApi service and passes the
 * outcome to the caller's CommonCallback. Every method first stores a key in the shared
 * apiManageKey field; the key is a fixed action name plus the user's cache suffix. It then passes
 * the API observable and a BaseSubscriber holding that key to RxUtils.addSubscription. Failures
 * reach onError with the subscriber's message. Results reach onSuccess unchanged, except in
 * doDeleteComment and getCommentAndReplayDetail, which turn a null result into an error.
 */
package com.brarerio.android.vgbox.domain.online_tutorials;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.OnlineTutorialsApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CommentDetailModel;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class OnlineTutorialsModelImpl implements OnlineTutorialsModel {

    /**
     * Service created once in the constructor; all thirteen methods send their requests through
     * it.
     */
    private OnlineTutorialsApi api;
    /**
     * Overwritten by every method. Each BaseSubscriber receives the string's current value when it
     * is constructed, so a later call reassigning the field does not change the key of an earlier
     * request that is still running.
     */
    private String apiManageKey;

    /**
     * The service is created eagerly, so RequestUtils must be able to build services before this
     * model is constructed.
     */
    public OnlineTutorialsModelImpl() {
        api = RequestUtils.createService(OnlineTutorialsApi.class);
    }

    /**
     * Likes a comment. It uses the appGoodLessonComLike endpoint and a key of the same name. The
     * key differs from addPraise's key only by "Com", so the two likes get separate keys.
     */
    @Override
    public void addCommentPraise(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appGoodLessonComLike" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGoodLessonComLike(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData subscription) {
                callback.onSuccess(subscription);
            }

            // Left empty in every method here, so completion triggers nothing; callers learn the
            // outcome only through onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Likes a tutorial itself through appGoodLessonLike. The response is forwarded without
     * inspection, so the caller must read ResponseData to learn whether the like took effect.
     */
    @Override
    public void addPraise(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appGoodLessonLike" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGoodLessonLike(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Publishes a tutorial. The key prefix appReleaseGoodCourse differs from the API method name,
     * createOnlineTutorials, so search by the key string when matching it elsewhere.
     */
    @Override
    public void createOnlineTutorials(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appReleaseGoodCourse" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createOnlineTutorials(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Removes a tutorial under the key appRemoveGoodLesson. The parameter map selects which
     * tutorial, and it is not validated here.
     */
    @Override
    public void deleteOnlineTutorials(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appRemoveGoodLesson" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.deleteOnlineTutorials(map), new BaseSubscriber<ResponseData>(apiManageKey){
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Collects a single video through the appGoodLessonChoice endpoint. The API method and the key
     * share that name, although the interface calls the action doCollect.
     */
    @Override
    public void doCollect(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appGoodLessonChoice" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGoodLessonChoice(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts a comment through appSaveGoodLessonComment. The callback receives only a ResponseData,
     * so the new comment is not returned; a caller that wants it shown must call getCommentList
     * again.
     */
    @Override
    public void doComment(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appSaveGoodLessonComment" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSaveGoodLessonComment(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Takes just the id string instead of a map. The key word order, GoodLessonDeleteComment,
     * differs from the API method appDeleteGoodLessonComment, so the two names cannot be matched
     * by simple substitution.
     */
    @Override
    public void doDeleteComment(String goodlessid, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appGoodLessonDeleteComment" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appDeleteGoodLessonComment(goodlessid),
                new BaseSubscriber<ResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData rd) {
                        // A null body is turned into onError with a fixed message, so onSuccess
                        // here never receives null. Most other methods in this class pass results
                        // through without this check.
                        if (rd == null) {
                            callback.onError("后台出错");
                        } else {
                            callback.onSuccess(rd);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads a graphic (image and text) tutorial under the key appGetPostTypeCourse. The parsed
     * GraphicTutorialsDetailsBean goes to the listener as-is.
     */
    @Override
    public void findGraphicTutorialsDetails(Map<String, String> map,
                                            final CommonCallback<OnlineTutorialsBean.GraphicTutorialsDetailsBean> listener) {
        apiManageKey = "appGetPostTypeCourse" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findGraphicTutorialsDetails(map),
                new BaseSubscriber<OnlineTutorialsBean.GraphicTutorialsDetailsBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void onSuccess(OnlineTutorialsBean.GraphicTutorialsDetailsBean graphicTutorialsDetailsBean) {
                        listener.onSuccess(graphicTutorialsDetailsBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads a page of the tutorial list under appNewGoodLessonList. Any paging or filter
     * parameters come entirely from the map.
     */
    @Override
    public void findOnlineTutorialsList(Map<String, String> map,
                                        final CommonCallback<OnlineTutorialsBean.TutorialsListBean> listener) {
        apiManageKey = "appNewGoodLessonList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findOnlineTutorialsList(map),
                new BaseSubscriber<OnlineTutorialsBean.TutorialsListBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void onSuccess(OnlineTutorialsBean.TutorialsListBean tutorialsListBean) {
                        listener.onSuccess(tutorialsListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Its key, appGoodLessonIntroAndRecommend, names both an introduction and recommendations. The
     * response arrives as one VideoRecommendBean.
     */
    @Override
    public void findVideoRecommend(Map<String, String> map,
                                   final CommonCallback<OnlineTutorialsBean.VideoRecommendBean> listener) {
        apiManageKey = "appGoodLessonIntroAndRecommend" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findVideoRecommend(map),
                new BaseSubscriber<OnlineTutorialsBean.VideoRecommendBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        listener.onError(msg);
                    }
                    @Override
                    public void onSuccess(OnlineTutorialsBean.VideoRecommendBean videoRecommendBean) {
                        listener.onSuccess(videoRecommendBean);
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads a video tutorial under appGetVideoTypeCourse. It mirrors findGraphicTutorialsDetails
     * but returns the video details bean.
     */
    @Override
    public void findVideoTutorialsDetails(Map<String, String> map,
                                          final CommonCallback<OnlineTutorialsBean.VideoTutorialsDetailsBean> listener) {
        apiManageKey = "appGetVideoTypeCourse" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findVideoTutorialsDetails(map),
                new BaseSubscriber<OnlineTutorialsBean.VideoTutorialsDetailsBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        listener.onError(msg);
                    }
                    @Override
                    public void onSuccess(OnlineTutorialsBean.VideoTutorialsDetailsBean videoTutorialsDetailsBean) {
                        listener.onSuccess(videoTutorialsDetailsBean);
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }



    /**
     * Fetches one comment with its replies by comment id under appGoodLessonCommentDetail.
     */
    @Override
    public void getCommentAndReplayDetail(String comId, final CommonCallback<CommentDetailModel> callback) {
        apiManageKey = "appGoodLessonCommentDetail" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGoodLessonCommentDetail(comId),
                new BaseSubscriber<CommentDetailModel>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(CommentDetailModel commentModel) {
                        // As in doDeleteComment, a null body becomes onError with a fixed message
                        // instead of reaching onSuccess as null.
                        if (commentModel == null) {
                            callback.onError("后台出错");
                        } else {
                            callback.onSuccess(commentModel);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads a tutorial's comments under appGoodLessonCommentList. Unlike the detail call, a null
     * model is forwarded to onSuccess without a check.
     */
    @Override
    public void getCommentList(Map<String, String> map, final CommonCallback<TutorialsCommentModel> callback) {
        apiManageKey = "appGoodLessonCommentList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appGoodLessonCommentList(map),
                new BaseSubscriber<TutorialsCommentModel>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(TutorialsCommentModel model) {
                        callback.onSuccess(model);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
