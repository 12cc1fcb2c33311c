/*
 * Shows a titled screen for a file whose URL arrives in the intent. Tapping the download area
 * hands that URL to a DownloadFilePresenter, but only when both storage permissions are granted.
 * The presenter reports back through the IDownloadFileView callbacks, which toggle the shared
 * progress HUD and show a toast. Each callback returns early if the activity is finishing.
 * initView sets mUrl and mHud, so onCreate must run it before initListener wires up the click that
 * uses them.
 */
package com.brarerio.android.vgbox.activity.we_account;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.util.ToastUtil;

public class PdfPreviewActivity extends BaseActivity implements DownloadFileContact.IDownloadFileView {

    /**
     * Created once in initView, then shown and dismissed by the download click, showPbLoading and
     * the result callbacks.
     */
    private KProgressHUD mHud;
    /**
     * Taken from the "common_load_url" extra and passed unchanged to downloadFile; it is null when
     * the extra is absent.
     */
    private String mUrl;

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_pdf_root)
    RelativeLayout mRlPdfRoot;
    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;

    private void initView() {
        String title = getIntent().getStringExtra("common_title");
        mUrl = getIntent().getStringExtra("common_load_url");

        // A missing or empty "common_title" extra falls back to a fixed default title.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setText("文件预览");
        } else {
            mTvTitle.setText(title);
        }

        mHud = HUDUtils.create(this);
    }

    @Override
    public void downloadFail(String message) {
        // Results can arrive after the user has left the screen; returning here keeps the HUD and
        // toast off a closing activity.
        if (isFinishing()) {
            return;
        }
        mHud.dismiss();
        Debug.log(TAG, "downloadFail:" + message);
        ToastUtil.toastCenter(this, "下载失败，请重试！");
    }

    @Override
    public void downloadSuccess() {
        if (isFinishing()) {
            return;
        }
        mHud.dismiss();
        ToastUtil.toastCenter(this, "文件已成功下载到蔚来一起学文件夹中");
    }

    protected void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLlDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both read and write storage permissions must be granted; if either is missing,
                // both are requested together and no download starts on this tap.
                if (ContextCompat.checkSelfPermission(PdfPreviewActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(PdfPreviewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // A new presenter is built on each tap, with this activity as both the context
                    // and the view that receives the results.
                    DownloadFilePresenter downloadFilePresenter =
                            new DownloadFilePresenter(PdfPreviewActivity.this,
                                    PdfPreviewActivity.this, (Application)
                                    MyApplication.getContext());
                    downloadFilePresenter.downloadFile(mUrl, "02",
                            "蔚来一起学老板号授权证明书.pdf");
                    // The HUD shown here is dismissed by downloadSuccess or downloadFail.
                    mHud.show();
                } else {
                    // Request code 1 identifies this permission request in the result callback.
                    ActivityCompat.requestPermissions(PdfPreviewActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);
        // Binding must come before initView and initListener, because it fills the @BindView
        // fields they use; the returned handle is kept in unbinder.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showPbLoading(boolean isShow) {
        if (isFinishing()) {
            return;
        }

        // The presenter can toggle the same HUD that the download click shows.
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void update(long current, long total) {
        if (isFinishing()) {
            return;
        }

        Debug.log(TAG, "total:" + current + ", loaded:" + total);
    }
}
