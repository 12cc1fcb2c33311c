/*
 * Drives the poster detail edit screen. It loads the last saved poster info, checks the user's
 * edits, uploads chosen cover pictures when needed, then saves and closes the screen. The
 * presenter holds only the view, which it registers itself with on construction, and each request
 * creates a fresh model object. Every network callback first checks isViewFinish and returns
 * early, so a closed screen is never updated. Saving runs in a fixed order: field checks, then an
 * image upload when a new cover is required, then the save call, whose success closes the
 * activity.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster.EditPosterModelImpl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class EditPosterDetailPresenter implements EditPosterDetailContract.Presenter {
    private EditPosterDetailContract.View mView;

    public EditPosterDetailPresenter(EditPosterDetailContract.View view) {
        this.mView = view;
        // Registering here means the view can call back into this presenter as soon as the
        // constructor returns, with no other wiring step.
        this.mView.setPresenter(this);
    }

    @Override
    public void getQrcodeAndLogo(String sourceflag) {

    }

    @Override
    public void getLastSaveInfo(final int type, int nlid) {
        // The progress indicator shown here is dismissed in both callbacks. On error the view also
        // gets setErrorDefault after the toast.
        mView.showHud();
        new EditPosterModelImpl().getLastSaveInfo(type, nlid, new BaseCallback<NoticePostInfoBean>() {
            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinish()) return;
                mView.toastMsg(errMsg);
                mView.disMissHud();
                mView.setErrorDefault();
            }

            @Override
            public void onSucceed(NoticePostInfoBean result) {
                if (mView.isViewFinish()) return;
                mView.setLatInfo(result);
                mView.disMissHud();
            }
        });
    }

    /**
     * Uploads data.mListPicUrls and appends the returned URLs to the two picture fields of data
     * before handing data on to saveResult. The caller has already checked that the list is not
     * null or empty.
     */
    private void uploadImages(final AddNoticePosterInforData data) {
        mView.showHud();

        new UploadFileModelImpl().uploadImage("12", "05", data.mListPicUrls, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // Retrofit gives a null body for a non-success HTTP status. That case is reported
                // with the response's status message and stops the save, and the indicator is
                // dismissed first so it never stays up.
                UploadImageBeanMap bean = response.body();
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                if (bean == null) {
                    mView.toastMsg(response.message());
                    return;
                }

                // Existing URLs are kept and the new ones appended after a comma. For example,
                // picurl "a.jpg" plus returned urls "b.jpg,c.jpg" gives "a.jpg,b.jpg,c.jpg", while
                // a null or empty picurl simply becomes the returned value. picsurl is built the
                // same way from suourls.
                data.picurl = TextUtils.isEmpty(data.picurl) ? bean.urls : data.picurl.concat(",").concat(bean.urls);
                data.picsurl = TextUtils.isEmpty(data.picsurl) ? bean.suourls : data.picsurl.concat(",").concat(bean.suourls);

                // saveResult shows its own indicator, which is why this one was dismissed above
                // rather than kept across both requests.
                saveResult(data);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                // On failure data is left unchanged, so tapping save again does not append the
                // same URLs twice.
                mView.toastMsg(t.getMessage());
            }
        });
    }

    @Override
    public void onUserClickSaveEdit(AddNoticePosterInforData data, boolean isChecked,
                                    boolean isDefaultChecked, String defaultImgUrl) {
        // Not checked means the cover is left as is. Checked with the default image means both URL
        // fields take defaultImgUrl and no upload happens. Otherwise the chosen pictures are
        // uploaded first, and at least one is required. Empty title or content is only rejected
        // when that field is editable, before any request starts.
        if (TextUtils.isEmpty(data.title) && data.titleCanEdit) {
            mView.toastMsg("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(data.content) && data.contentCanEdit) {
            mView.toastMsg("请输入正文");
            return;
        }
        if (isChecked) {
            if (isDefaultChecked) {
                data.picsurl = defaultImgUrl;
                data.picurl = defaultImgUrl;
                saveResult(data);
            } else {
                // A null or empty list only shows a toast, and no indicator or request is started.
                List<String> picUrls = data.mListPicUrls;
                if (picUrls == null || picUrls.size() == 0)
                    mView.toastMsg("请选择封面");
                else
                    uploadImages(data);
            }
        } else {
            saveResult(data);
        }
    }

    /**
     * Final step of every save path. It sends data as it stands, so any picture fields must
     * already be filled in by the caller.
     */
    private void saveResult(final AddNoticePosterInforData data) {
        mView.showHud();

        new EditPosterModelImpl().saveEditPost(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                // On error the screen stays open with the user's edits, so another attempt is
                // possible.
                mView.toastMsg(errMsg);
            }

            @Override
            public void onSucceed(BaseResponseBean result) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("保存成功!");
                // Success is the only path in this presenter that closes the screen.
                mView.finishActivity();
            }
        });
    }

    @Override
    public void setShowOrNot(boolean isTitleVisiable, boolean isTimeVisiable, boolean isContentVisiable,
                             boolean isPicVisiable, boolean isSectitleVisiable) {
        // Each flag maps straight to View.VISIBLE or View.GONE for its section. GONE also frees
        // the section's layout space, unlike INVISIBLE.
        if (isTitleVisiable)
            mView.showOrDismissTitle(View.VISIBLE);
        else
            mView.showOrDismissTitle(View.GONE);
        if (isTimeVisiable)
            mView.showOrDismissDate(View.VISIBLE);
        else
            mView.showOrDismissDate(View.GONE);
        if (isContentVisiable)
            mView.showOrDismissContent(View.VISIBLE);
        else
            mView.showOrDismissContent(View.GONE);
        // The picture flag also switches the edit text height: the normal height when pictures are
        // shown and the other height when they are hidden. In both branches the height change
        // comes before the visibility change.
        if (isPicVisiable) {
            mView.changeEditetxtViewHeightNormal();
            mView.showOrDismissPic(View.VISIBLE);
        } else {
            mView.changeEdittextViewHeight();
            mView.showOrDismissPic(View.GONE);
        }
        if (isSectitleVisiable)
            mView.showOrDismissSubtitle(View.VISIBLE);
        else
            mView.showOrDismissSubtitle(View.GONE);
    }
}
