/*
 * Comment input dialog that combines text with images, taken from a gallery picker or the camera,
 * and shows the attached image paths in a horizontal strip through ImgAdapter. imgFiles is the
 * single list shared with the adapter, and each change made here (add, addAll or remove) is
 * followed by notifyDataSetChanged and checkSave. checkSave enables save when there is text or at
 * least one image. Camera results arrive through the TakePhoto listener methods, with permission
 * checks going through invoke, and addImgItem appends paths supplied by the caller. The Context
 * must be an Activity, because it is cast to one for the picker, the camera and the permission
 * calls.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.comment_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TakePhotoImpl;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TutorialsCommentDialog extends Dialog implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = "TutorialsCommentDialog";
    private Context context;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    private TakePhoto takePhoto;

    public interface OnCommentDialogCallback {
        void onCommit(String content, List<String> filePath);
    }

    OnCommentDialogCallback callback;

    private ImgAdapter mImgAdapter;

    private List<String> imgFiles;

    public TutorialsCommentDialog(@NonNull Context context, String hint) {
        super(context, R.style.transdialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tutorials_comment, null, false);
        ButterKnife.bind(this, view);
        // initData creates the TakePhoto instance, which casts context to Activity, so a
        // non-Activity context fails here. initView must run before initListener, which registers
        // on mImgAdapter, and before any checkSave, which reads imgFiles.
        initData();
        initView();
        initListener();
        mEtContent.setHint(hint);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    private void checkSave() {
        // Save is enabled when the trimmed text is non-empty or at least one image is attached: "
        // " with 1 image enables it, and "  " with 0 images disables it.
        mTvSave.setSelected((!TextUtils.isEmpty(mEtContent.getText().toString().trim())) || imgFiles.size() > 0);
        mTvSave.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()) || imgFiles.size() > 0);
    }

    private void initData() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        getTakePhoto().setTakePhotoOptions(builder.create());
    }

    private void initListener() {
        CommonUtil.setMaxInputFilter(context, mEtContent, 5000, "不能超过5000字");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
        mImgAdapter.setOnClickListener(new ImgAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                // The cast holds because initView creates imgFiles as an ArrayList; the browser
                // receives every attached path and the index of the tapped one.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imgFiles);
                context.startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                // remove(int) drops the entry at that index, and the full refresh rebinds every
                // remaining row, so each delete icon captures its current position again.
                imgFiles.remove(position);
                mImgAdapter.notifyDataSetChanged();
                checkSave();
            }
        });
    }

    private void initView() {
        // Save starts disabled and unselected because the list is empty and no text has been typed
        // yet.
        mTvSave.setEnabled(false);
        mTvSave.setSelected(false);
        imgFiles = new ArrayList<>();
        mImgAdapter = new ImgAdapter(imgFiles);
        // The adapter holds this same imgFiles list, so every later change to it only needs a
        // notify call to appear in the horizontal strip.
        mRvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvImg.setAdapter(mImgAdapter);
    }

    public void addImgItem(List<String> filePath) {
        // Paths are added only while the dialog is showing; otherwise the call is ignored and the
        // list stays unchanged. While showing, a null argument throws in addAll.
        if (isShowing()) {
            imgFiles.addAll(filePath);
            mImgAdapter.notifyDataSetChanged();
            checkSave();
        }
    }

    @OnClick({R.id.iv_add_img, R.id.tv_save, R.id.tv_cancel, R.id.iv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_img: {
                // The picker receives the number of remaining slots: for example, with three
                // images attached it gets 9 - 3 = 6.
                MatissePhotoHelper.selectPhoto((Activity) context, 9 - imgFiles.size(), MimeType.ofImage());
                break;
            }
            case R.id.tv_save: {
                if (callback != null) {
                    // The callback receives the live imgFiles list rather than a copy, and the
                    // dialog stays open after the commit.
                    callback.onCommit(mEtContent.getText().toString().trim(), imgFiles);
                }
                break;
            }
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
            case R.id.iv_take_photo: {
                // at most 9 images per comment
                if (9 - imgFiles.size() > 0) {
                    TakePhotoHelper takePhotoHelper = new TakePhotoHelper((Activity) context, getTakePhoto(), false);
                    takePhotoHelper.selectByCamera();
                } else {
                    ToastUtil.toastCenter(context, "最多选择9张图");
                }
                break;
            }
        }
    }

    public void setDialogCallback(OnCommentDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates one TakePhoto on the first call and reuses it afterwards. The instance is wrapped by
     * TakePhotoInvocationHandler with this dialog passed as the InvokeListener, whose invoke
     * method returns the permission state.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl((Activity) context, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of((android.app.Activity) context), invokeParam.getMethod());
        // The call is stored in invokeParam only when the check returns WAIT; for any other type
        // the field is left as it was, and the type is returned in every case.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private InvokeParam invokeParam;


    @Override
    public void takeCancel() {
        // Only logs; the image list and the save state stay unchanged.
        Debug.log(TAG, "取消拍摄");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Debug.log(TAG, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each successful capture appends one path, the image's original path, and then refreshes
        // the strip and the save state, as the other list changes do.
        if (result != null) {
            String imgPath = result.getImage().getOriginalPath();
            imgFiles.add(imgPath);
            mImgAdapter.notifyDataSetChanged();
            checkSave();
        }
    }
}
