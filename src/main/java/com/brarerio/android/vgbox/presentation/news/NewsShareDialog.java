/*
 * Shows a bottom-anchored dialog that shares the link in a ShareBean to one of several targets,
 * copies that link to the clipboard, or just closes. newInstance puts the bean into the fragment
 * arguments, and onViewCreated reads it back and creates a ShareHelper unless setShareCallBack
 * already made one. Each button click maps its view id to a nonzero flag, passes the bean and flag
 * to ShareHelper.shareH5Web, and then dismisses. onActivityResult and shareOnResumeDismissLoading
 * forward to that same helper. onActivityResult has no null check, so it relies on the helper
 * having been created first.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class NewsShareDialog extends AppCompatDialogFragment {
    private Unbinder unbinder;

    /**
     * The bean goes into the arguments bundle because that bundle is restored when the fragment is
     * recreated, which is why onViewCreated reads it from there rather than from a field set here.
     */
    public static final NewsShareDialog newInstance(ShareBean shareBean) {
        NewsShareDialog dialog = new NewsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sharebean", shareBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Created lazily by setShareCallBack or onViewCreated, whichever runs first; the other keeps
     * it, so a callback set before the dialog is shown is not lost.
     */
    private ShareHelper shareHelper;

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super so the helper sees the result of the share screen it started.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.onkeyshare_customui, container, false);
        // The returned Unbinder is an instance of NewsShareDialog_ViewBinding; it is kept so
        // onDestroyView can detach the click listeners set up here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException, so this must run exactly once for
        // each onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // The dialog window exists only from onStart on, so styling it any earlier would find no
        // window.
        Window win = getDialog().getWindow();
        // A transparent window background lets the layout's own background show; together with
        // bottom gravity, full width and wrapped height, the dialog sits along the bottom edge.
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        super.onStart();
    }

    @OnClick({R.id.wechat_moments, R.id.wechat, R.id.wechat_favorite, R.id.qq, R.id.qq_space, R.id.sina_weibo, R.id.copylink_layout, R.id.cancel})
    public void onViewClicked(View view) {
        // Copy-link and cancel leave flag at 0, so only share-target buttons reach shareH5Web; for
        // example, tapping qq_space sets flag 1 and, with a non-null bean, calls shareH5Web(bean,
        // 1).
        int flag = 0;
        switch (view.getId()) {
            case R.id.wechat_moments:
                flag = 3;
                break;
            case R.id.wechat:
                flag = 2;
                break;
            case R.id.wechat_favorite:
                flag = 6;
                break;
            case R.id.qq:
                flag = 5;
                break;
            case R.id.qq_space:
                flag = 1;
                break;
            case R.id.sina_weibo:
                flag = 4;
                break;
            case R.id.copylink_layout:
                // Copies the handled URL string from shareBean and confirms it with a centred
                // toast; no share flag is set, so the dialog just closes afterwards.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(StringUtils.handleString(shareBean.getUrl())); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastUtil.toastCenter(getContext(), "复制完成");
                break;
            case R.id.cancel:
                break;
            default:
                break;
        }
        if (flag != 0 && shareBean != null) {//分享&&不是取消
            shareHelper.shareH5Web(shareBean, flag);
        }
        // Runs for every click, so cancel, copy and each share all close the dialog.
        dismiss();
    }

    /**
     * Filled from the arguments in onViewCreated, so it is set before any button can be clicked.
     */
    private ShareBean shareBean;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getActivity());
        }
        shareBean = (ShareBean) getArguments().getSerializable("sharebean");
    }

    /**
     * May be called before the view exists; in that case the helper is built with the given
     * activity, and onViewCreated keeps it instead of creating a second one.
     */
    public void setShareCallBack(Activity activity, ShareHelperBiz.ShareCallBack cb) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
        }
        shareHelper.setShareCallBack(cb);
    }


    /**
     * Does nothing if neither setShareCallBack nor onViewCreated has created the helper yet.
     */
    public void shareOnResumeDismissLoading() {
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }

    /**
     * Display the fragment; an {@link IllegalStateException} thrown while showing is swallowed.
     *
     * @param manager The FragmentManager this fragment will be added to.
     * @param tag     The tag for this fragment.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Display the fragment; an {@link IllegalStateException} thrown while showing is swallowed.
     *
     * @param transaction The transaction to add the fragment to
     * @param tag         The tag for this fragment.
     * @return The identifier returned by the superclass, or -1 if showing failed.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {

        }
        return -1;
    }
}
