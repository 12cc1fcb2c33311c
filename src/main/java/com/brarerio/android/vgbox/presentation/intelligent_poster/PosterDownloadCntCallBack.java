/*
 * Handles the answer to a request for the organisation's share/download count and decides whether
 * a poster download may go ahead. It calls getCurOrgPosterCnt on the activity to get the remaining
 * uses, then downloads directly, asks for confirmation first, or shows a notice with no download.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.content.DialogInterface;

import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

/**
 * 根据机构剩余次数判断能否继续下载
 */
class PosterDownloadCntCallBack implements OnceRequestBiz.GetFesPosterSharedCntCallBack {
    final IntelligentPosterActivity activity;

    PosterDownloadCntCallBack(IntelligentPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // The HUD is dismissed on both error and success.
        activity.hud.dismiss();
        ToastUtil.toastCenter(activity, msg);
    }

    @Override
    public void onSuccess(String orgLevel, int customeSize, int sharedAndDownCount) {
        activity.hud.dismiss();
        // For example, level "02", 3 fans and 55 uses gives 15 remaining, which leads to the
        // confirmation dialog.
        int curCanSharedCount = activity.getCurOrgPosterCnt(orgLevel,customeSize, sharedAndDownCount);  //剩余可用广告牌次数

        if (curCanSharedCount > 0 ) {
            // A remaining count from 1 to 19 warns the user before downloading; 20 or more,
            // including the 1000 for unlimited orgs, downloads straight away.
            if (curCanSharedCount < 20) {
                new IOSStyleDialog(activity, "友情提示", "您所在的机构广告粉丝不足10人，目前仅剩余" + curCanSharedCount + "次分享/下载机会，10粉丝很容易，快快建立您的粉丝团吧，详情咨询400-000-0000。",
                        "去下载", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same steps as doDownLoadPoster, so getImgUrl later
                                // re-enables the button.
                                activity.mWebView.loadUrl("javascript:downloadImg()");
                                activity.mTvDownload.setClickable(false);
                            }
                        }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).show();
            } else {
                activity.mWebView.loadUrl("javascript:downloadImg()");
                activity.mTvDownload.setClickable(false);
            }
        }else {
            // Zero or a negative count shows a notice whose only button closes the dialog, and
            // nothing is downloaded.
            DialogUtil.showIKnowWithIconDialog(activity,"您所在的机构广告粉丝不足10人，目前剩余0次分享/下载机会，10粉丝很容易，快快建立您的粉丝团吧，详情咨询400-000-0000。","提示", 0, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
        }
    }
}
