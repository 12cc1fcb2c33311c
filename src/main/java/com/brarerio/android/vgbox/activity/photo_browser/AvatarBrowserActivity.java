/*
 * Shows a contact's avatar from the URL passed in the intent and lets the user edit or replace it.
 * Modify requests storage permission first. It then downloads the newest image, either the last
 * saved result or the original URL, on an io thread with a 20-second timeout. On the main thread,
 * the downloaded file is handed to editPhoto with the flag chosen by type. Replace goes straight
 * to takePhoto. Both routes report through resultListener, which on success stores the new URL and
 * reloads the PhotoView. loadingDialog, Flag, editPhoto and takePhoto come from
 * TakeFacePhotoActivity.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

public class AvatarBrowserActivity extends TakeFacePhotoActivity {
    /**
     * These are the accepted values of the "type" extra, which getFlag maps to update flags.
     */
    public static final String STUDENT = "STUDENT";
    public static final String FAMILY = "FAMILY";
    public static final String TEACHER = "TEACHER";
    @BindView(R.id.pv_avatar_browser)
    PhotoView photoView;
    @BindView(R.id.tv_avatar_browser_modify)
    TextView tvModify;
    @BindView(R.id.tv_avatar_browser_replace)
    TextView tvReplace;
    private String type;
    private String id;
    private String avatarUrl;

    /**
     * Holds the URL from the last successful update; later edits prefer it over avatarUrl.
     */
    private String resultImage;
    /**
     * The download in flight. It is disposed when a new download starts and in onDestroy, so an
     * old result cannot reach the callbacks.
     */
    private Disposable imageDisposable;

    /**
     * Shared by editPhoto and takePhoto; only success and failure change anything here.
     */
    private final ResultListener resultListener = new ResultListener() {
        @Override
        public void onCheckAndUpdateSuccess(String avator) {
            ToastUtil.toastCenter(AvatarBrowserActivity.this, "修改成功");
            // Kept so that the next Modify edits the updated image instead of the original.
            resultImage = avator;

            Glide.with(AvatarBrowserActivity.this).load(avator)
                    .fitCenter().placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(photoView);
        }

        @Override
        public void onFail(String tip) {
            ToastUtil.toastCenter(AvatarBrowserActivity.this, "修改失败：\n" + tip);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onCheckSuccess(String avator) {

        }
    };

    /**
     * Blocks on the Glide download, so it must run off the main thread. On ExecutionException or
     * InterruptedException the error is passed on, unless the emitter is already disposed.
     */
    private void downloadImage(String url, ObservableEmitter emitter) throws Exception {
        try {
            File image = Glide.with(this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            emitter.onNext(image);
            emitter.onComplete();
        } catch (ExecutionException | InterruptedException e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private void onImageDownloaded(File file) throws Exception {
        // The download can finish after the activity starts closing, so no dialog or editor work
        // is done in that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is dismissed before the click check, so it does not stay on screen when
        // CommonUtil.isFastClick reports true and the file is discarded.
        loadingDialog.dismiss();
        if (CommonUtil.isFastClick()) {
            return;
        }
        Flag flag = getFlag();
        if (flag != null) {
            editPhoto(flag, id, file.getPath(), resultListener);
        }
    }

    private void onImageDownloadError(Throwable e) throws Exception {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        ToastUtil.toastCenter(this, "加载出错：\n" + e.toString());
    }

    /**
     * Returns null for a missing or unknown type; both Modify and Replace then do nothing.
     */
    private Flag getFlag() {
        if (STUDENT.equals(type)) {
            return Flag.STUDENT_CHECK_UPDATE;
        } else if (FAMILY.equals(type)) {
            return Flag.FAMILY_CHECK_UPDATE;
        } else if (TEACHER.equals(type)) {
            return Flag.TEACHER_CHECK_UPDATE;
        }
        return null;
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        avatarUrl = getIntent().getStringExtra("avatarUrl");

        Glide.with(this).load(avatarUrl)
                .fitCenter().placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(photoView);

        // Not cancellable, so the loadingDialog stays until a download callback dismisses it.
        loadingDialog.setCancellable(false);
    }

    /**
     * The extra keys here must match the ones init reads.
     */
    public static void start(Context context, String type, String id, String avatorUrl) {
        Intent intent = new Intent(context, AvatarBrowserActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("avatarUrl", avatorUrl);

        context.startActivity(intent);
    }

    private void toEditPhoto(String url) {
        loadingDialog.show();
        if (imageDisposable != null) {
            imageDisposable.dispose();
        }
        // If no file arrives within 20 seconds, timeout raises an error that goes to
        // onImageDownloadError like any other download failure.
        imageDisposable = Observable.<File>create(emitter -> downloadImage(url, emitter))
                .timeout(20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onImageDownloaded(file), e -> onImageDownloadError(e));
    }

    private void onStoragePermissionResult(Boolean isOk) {
        if (isOk) {
            // The edit uses the last saved result if there is one; for example, after a successful
            // update, resultImage is non-empty and is downloaded instead of avatarUrl.
            toEditPhoto(TextUtils.isEmpty(resultImage) ? avatarUrl : resultImage);
        } else {
            ToastUtil.toastCenter(this, "没有使用SD卡的权限，请在权限管理中开启");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avatar_browser);
        // Binding must happen before init, because init loads the avatar into photoView.
        unbinder = ButterKnife.bind(this);

        initWindowStyle();

        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending download from calling back into a
        // destroyed activity.
        if (imageDisposable != null) {
            imageDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_avatar_browser_back, R.id.tv_avatar_browser_modify, R.id.tv_avatar_browser_replace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar_browser_back:
                onBackPressed();
                break;
            case R.id.tv_avatar_browser_modify:
                // Each tap sends a new permission request; the download starts only if permission
                // is granted.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(isOk -> onStoragePermissionResult(isOk));
                break;
            case R.id.tv_avatar_browser_replace:
                Flag flag = getFlag();
                if (flag != null) {
                    takePhoto(flag, id, resultListener);
                }
                break;
        }
    }
}
