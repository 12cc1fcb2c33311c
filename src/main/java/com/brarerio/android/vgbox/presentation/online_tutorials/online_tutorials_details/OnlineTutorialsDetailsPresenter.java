/*
 * Presenter behind the tutorial detail screens, serving three separately attached views: the
 * graphic view (comments, comment praise, comment deletion, graphic detail), the video view and
 * the video introduction view. Each public method builds a string map, sends it through
 * OnlineTutorialsModel and reports the CommonCallback result to one view, so that view must be
 * attached with setView first. doComment uploads local pictures with UploadFileModelImpl, merges
 * the returned URLs with pictures already on the server, and hands the picture JSON to
 * commitComment. The pageNo field carries paging state between successive getCommentList calls.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.OnlineTutorialsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one reference per view kind; each method only reports to the view it names.
 */
public class OnlineTutorialsDetailsPresenter implements OnlineTutorialsDetailsContract.Presenter {

    /**
     * Takes results of commenting, comment listing, praising, deletion and graphic detail, plus
     * the loading indicator for posting and deleting.
     */
    private OnlineTutorialsDetailsContract.GraphicView mGraphicView;
    private OnlineTutorialsDetailsContract.VideoIntroductionView mVideoIntroductionView;
    private OnlineTutorialsDetailsContract.VideoView mVideoView;
    private Context context;
    /**
     * Created in the constructor; every request in this class except the picture upload goes
     * through it.
     */
    private OnlineTutorialsModel model;

    /**
     * Attaches no view; callers must use the setView overloads before any request is made.
     */
    public OnlineTutorialsDetailsPresenter(Context context) {
        this.context = context;
        model = new OnlineTutorialsModelImpl();
    }

    @Override
    public void doComment(String glid, String objUid, String toUid, String content, List<String> picList, String stuid) {

        if (!CommonUtil.isListEmpty(picList)) {
            mGraphicView.showLoading(true);
            //先上传本地图片，再获取图片在服务器的地址
            List<String> path = new ArrayList<>();
            // path holds the non-empty entries that CommonUtil.isServerImg rejects, and fps their
            // indexes in picList; for example [s, l1, "", l2], with s a server picture and l1 and
            // l2 local files, gives path [l1, l2] and fps [1, 3].
            List<Integer> fps = new ArrayList<>();
            for (int i = 0; i < picList.size(); i++) {
                if (!TextUtils.isEmpty(picList.get(i)) && !CommonUtil.isServerImg(picList.get(i))) {
                    path.add(picList.get(i));
                    fps.add(i);
                }
            }
            // If nothing local is left to upload, the loading state is cleared and the comment is
            // posted with the pictures already on the server.
            if (path.size() == 0) {
                mGraphicView.showLoading(false);
                List<Map<String, String>> serverPics = new ArrayList<>();
                for (String pic : picList) {
                    if (!TextUtils.isEmpty(pic)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("picUrl", pic);
                        serverPics.add(map);
                    }
                }
                // serverPics is empty only when every entry is empty, and then picjson is sent as
                // "".
                commitComment(glid, objUid, toUid, content, serverPics.isEmpty() ? "" : new Gson().toJson(serverPics), stuid);
                return;
            }

            // One request uploads all the local paths together; the comment is posted only from
            // this callback, after the URLs are known.
            new UploadFileModelImpl().uploadImage("13", "01",
                    1, path, new Callback<UploadImageBeanMap>() {
                        @Override
                        public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                            UploadImageBeanMap bean = response.body();
                            if (bean != null && bean.isSucceed()) {
                                List<Map<String, String>> mapList = new ArrayList<>();
                                // The server returns the uploaded URLs as one comma-separated
                                // string, and each takes the place of its local path in picList;
                                // server pictures are kept as they are. Every picture becomes its
                                // own {"picUrl": url} entry. For
                                // example "a,b" gives [{"picUrl":"a"},{"picUrl":"b"}].
                                String[] urlList = bean.urls.split(",");
                                for (int i = 0; i < picList.size(); i++) {
                                    // k is the entry's position among the uploads, or -1 for a
                                    // picture left out of the upload. With fps [1, 3] and urls
                                    // "u1,u2", index 0 keeps s, 1 becomes u1, 2 is empty and
                                    // skipped, and 3 becomes u2. When fewer URLs come back than
                                    // were uploaded, the missing ones turn into "" and are
                                    // dropped.
                                    int k = fps.indexOf(i);
                                    String url = k < 0 ? picList.get(i) : (k < urlList.length ? urlList[k] : "");
                                    if (TextUtils.isEmpty(url)) continue;
                                    Map<String, String> map = new HashMap<>();
                                    map.put("picUrl", url);
                                    mapList.add(map);
                                }
                                // If no usable URL is left, the comment still goes out, with an
                                // empty picjson.
                                if (!CommonUtil.isListEmpty(mapList)) {
                                    commitComment(glid, objUid, toUid, content, new Gson().toJson(mapList), stuid);
                                } else {
                                    commitComment(glid, objUid, toUid, content, "", stuid);
                                }
                            } else {
                                // On a failed upload the comment is not posted; only the graphic
                                // view's onFail is called.
                                mGraphicView.onFail("上传图片失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                            mGraphicView.onFail("上传图片失败");
                        }
                    });
        } else {
            commitComment(glid, objUid, toUid, content, "", stuid);
        }
    }

    /**
     * picJson is either "" or a JSON array of {"picUrl": url} objects built by doComment.
     */
    private void commitComment(String glid, String objUid, String toUid, String content, String picJson, String stuid) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        map.put("commentId", objUid);
        map.put("userUid", toUid);
        map.put("content", content);
        map.put("picjson", picJson);
        map.put("type", stuid);
        // Loading is switched on again here, because the no-upload paths reach this point without
        // it; both callbacks clear it unless the view has finished.
        mGraphicView.showLoading(true);
        model.doComment(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                // After the screen has finished, the reply is dropped, so the view never sees the
                // result.
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.showLoading(false);
                if (data.isSucceed()) {
                    mGraphicView.onCommentSuccess();
                } else {
                    mGraphicView.onCommentFailed("评论失败");
                }
            }

            @Override
            public void onError(String message) {
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.showLoading(false);
                mGraphicView.onCommentFailed(message);
            }
        });
    }

    @Override
    public void getCommentList(boolean isLoadmore) {
        // A refresh resets pageNo to 1, and load-more increments it before the request. pageNo
        // therefore holds the page last requested; a load-more that fails on a network error
        // steps it back so the same page is requested again.
        if (isLoadmore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        Map<String, String> map = new HashMap<>();
        // glid and sortType are read from the graphic view at request time, so a change of sort
        // followed by a refresh uses the new order from page 1.
        map.put("glid", mGraphicView.getGlid());
        map.put("sortType", mGraphicView.getSortType());
        map.put("pageNo", pageNo + "");
        // Inside this callback the parameter model is the response and hides the presenter's model
        // field.
        model.getCommentList(map, new CommonCallback<TutorialsCommentModel>() {
            @Override
            public void onSuccess(TutorialsCommentModel model) {
                if (mGraphicView.isViewFinished()) return;
                ListResponseData.PagerBean pager = model.pager;
                // The end of the list is reported before the success check, whenever currentPage
                // has reached totalPages; for example page 3 of 3 calls noMoreData and still
                // delivers that page.
                if (pager != null && pager.currentPage >= pager.totalPages) {
                    mGraphicView.noMoreData();
                }
                if (model.isSucceed()) {
                    mGraphicView.getListDataSuccess(model.list, isLoadmore);
                } else {
                    mGraphicView.getListDataFail(model.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                // pageNo is stepped back before the finished check, so the counter is restored
                // even when the view is gone.
                if (isLoadmore) {
                    pageNo--;
                }
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.getListDataFail(message);
            }
        });
    }

    @Override
    public void doPraise(String praiseid, String delflg, String toUid, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", praiseid);
        map.put("delflg", delflg);
        map.put("toUid", toUid);
        model.addCommentPraise(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (mGraphicView.isViewFinished()) return;
                if (data.isSucceed()) {
                    mGraphicView.onCommentPraiseSuccess(delflg, position);
                } else {
                    mGraphicView.onCommentPraiseFailed(data.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.onCommentPraiseFailed(message);
            }
        });
    }

    @Override
    public void deleteComment(String dataid) {
        mGraphicView.showLoading(true);
        model.doDeleteComment(dataid, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.showLoading(false);
                mGraphicView.onDeleteComment(data.isSucceed());
            }

            @Override
            public void onError(String message) {
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.showLoading(false);
                mGraphicView.onDeleteComment(false);
            }
        });
    }

    @Override
    public void getGraphicTutorials(String glid) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        // These fixed "00" values are sent regardless of the sort type that getCommentList reads
        // from the view.
        map.put("sortType", "00");
        map.put("readType", "00");
        model.findGraphicTutorialsDetails(map, new CommonCallback<OnlineTutorialsBean.GraphicTutorialsDetailsBean>() {
            @Override
            public void onSuccess(OnlineTutorialsBean.GraphicTutorialsDetailsBean bean) {
                if (mGraphicView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    // Only postInfo from the reply reaches the view.
                    mGraphicView.onSuccess(bean.postInfo);
                } else {
                    mGraphicView.onFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (mGraphicView.isViewFinished()) return;
                mGraphicView.onFail(message);
            }
        });
    }

    @Override
    public void getVideoTutorials(String glid) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        map.put("readType", "00");
        model.findVideoTutorialsDetails(map, new CommonCallback<OnlineTutorialsBean.VideoTutorialsDetailsBean>() {
            @Override
            public void onSuccess(OnlineTutorialsBean.VideoTutorialsDetailsBean bean) {
                if (mVideoView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    mVideoView.onSuccess(bean.map);
                } else {
                    mVideoView.onFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                if (mVideoView.isViewFinished()) return;
                mVideoView.onFail(message);
            }
        });
    }

    @Override
    public void getVideoIntroduction(String glid) {
        Map<String, String> map = new HashMap<>();
        map.put("glid", glid);
        model.findVideoRecommend(map, new CommonCallback<OnlineTutorialsBean.VideoRecommendBean>() {
            @Override
            public void onSuccess(OnlineTutorialsBean.VideoRecommendBean bean) {
                if (bean.isSucceed()) {
                    mVideoIntroductionView.onSuccess(bean.introduce, bean.list);
                } else {
                    mVideoIntroductionView.onFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String message) {
                mVideoIntroductionView.onFail(message);
            }
        });
    }

    /**
     * Starts at 0, so the first request sets it to 1 whether it is a refresh or a load-more.
     */
    private int pageNo;

    /**
     * The overload is picked by the argument's compile-time type, and each one replaces only its
     * own view reference, leaving the other two as they were.
     */
    public void setView(OnlineTutorialsDetailsContract.GraphicView view) {
        mGraphicView = view;
    }

    public void setView(OnlineTutorialsDetailsContract.VideoView view) {
        mVideoView = view;
    }

    public void setView(OnlineTutorialsDetailsContract.VideoIntroductionView view) {
        mVideoIntroductionView = view;
    }

}
