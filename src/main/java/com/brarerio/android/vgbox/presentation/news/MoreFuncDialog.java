/*
 * Shows a dialog anchored to the bottom of the screen with share channels and item actions, and
 * reports the chosen action to the hosting activity. Callers build it through newInstance, which
 * packs the flags and share data into the fragment arguments. onViewCreated reads those arguments
 * back, creates the ShareHelper and decides which rows are visible. A tap either hands the share
 * data and a channel code to ShareHelper or calls one method of OnItemSelectCallBack on the host,
 * and the dialog then dismisses. The host activity must implement OnItemSelectCallBack, and
 * activity results reach ShareHelper through onActivityResult.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.app.Dialog;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.shareapi.ShareHelperBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class MoreFuncDialog extends AppCompatDialogFragment {
    @BindView(R.id.short_message)
    RelativeLayout mShortMessage;
    @BindView(R.id.wechat)
    RelativeLayout mWechat;
    @BindView(R.id.wechat_moments)
    RelativeLayout mWechatMoments;
    @BindView(R.id.qq)
    RelativeLayout mQq;
    @BindView(R.id.sina_weibo)
    RelativeLayout mSinaWeibo;
    @BindView(R.id.qq_space)
    RelativeLayout mQqSpace;
    @BindView(R.id.wechat_favorite)
    RelativeLayout mWechatFavorite;
    @BindView(R.id.rl_fav)
    RelativeLayout mRlFav;
    @BindView(R.id.rl_copy)
    RelativeLayout mRlCopy;
    @BindView(R.id.rl_re_edit)
    RelativeLayout mRlReEdit;
    @BindView(R.id.rl_link)
    RelativeLayout mRlLink;
    @BindView(R.id.rl_qr_code)
    RelativeLayout mRlQrCode;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.rl_delete)
    RelativeLayout mRlDelete;
    @BindView(R.id.rl_report)
    RelativeLayout mRlReport;
    @BindView(R.id.iv_fav)
    ImageView mIvFav;
    @BindView(R.id.tv_fav)
    TextView mTvFav;
    @BindView(R.id.scrollview_top_share)
    HorizontalScrollView shareView;
    @BindView(R.id.scrollview_func)
    HorizontalScrollView funcView;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; the click handlers check it for
     * null before each use.
     */
    private OnItemSelectCallBack mListener;
    /**
     * Filled from the arguments in onViewCreated; when it is null, sharing and link copying are
     * skipped.
     */
    private ShareBean shareBean;

    /**
     * Created in onViewCreated, so the methods below that forward to it do nothing when called
     * before the view exists.
     */
    private ShareHelper shareHelper;

    /**
     * Chooses the favourite row's icon and label, and the state string sent through onClickFav.
     */
    private boolean favflg;
    private boolean isShowEdit;
    private boolean isShowFunc;
    private boolean isShowDelete;

    private String showPeople;
    private boolean isShowCode;
    private Unbinder unbinder;

    /**
     * For callers that have no visibility value to pass; the QR entry shows.
     */
    public static final MoreFuncDialog newInstance(ShareBean shareBean, boolean isShowEdit, boolean isShowFunc,
                                                   boolean isShowDelete, boolean favflg) {
        return newInstance(shareBean, isShowEdit, isShowFunc, isShowDelete, favflg, null);
    }

    /**
     * Always stores isShowCode as true, so with this overload the QR row ends up visible even when
     * shareBean is null.
     */
    public static final MoreFuncDialog newInstance(ShareBean shareBean, boolean isShowEdit, boolean isShowFunc,
                                                   boolean isShowDelete, boolean favflg, String showPeople) {
        MoreFuncDialog fragment = new MoreFuncDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("favflg", favflg);
        bundle.putBoolean("isShowEdit", isShowEdit);
        bundle.putSerializable("sharebean", shareBean);
        bundle.putBoolean("isShowFunc", isShowFunc);
        bundle.putBoolean("isShowDelete", isShowDelete);
        bundle.putString("showPeople", showPeople);
        bundle.putBoolean("isShowCode", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All values go into the arguments Bundle, so they survive the fragment being recreated;
     * ShareBean must be Serializable for putSerializable to accept it.
     */
    public static final MoreFuncDialog newInstance(ShareBean shareBean, boolean isShowEdit, boolean isShowFunc,
                                                   boolean isShowDelete, boolean favflg, String showPeople, boolean isShowCode) {
        MoreFuncDialog fragment = new MoreFuncDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("favflg", favflg);
        bundle.putBoolean("isShowEdit", isShowEdit);
        bundle.putSerializable("sharebean", shareBean);
        bundle.putBoolean("isShowFunc", isShowFunc);
        bundle.putBoolean("isShowDelete", isShowDelete);
        bundle.putString("showPeople", showPeople);
        bundle.putBoolean("isShowCode", isShowCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the dialog exists, so getDialog() is non-null here; the window is made
        // transparent, pinned to the bottom, stretched to full width and given a height that fits
        // its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to ShareHelper before the default handling; shareHelper is only
        // assigned once onViewCreated has run.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Enforces the host contract at attach time: a host that does not implement
        // OnItemSelectCallBack throws here, before any view is created.
        if (context instanceof OnItemSelectCallBack) {
            mListener = (OnItemSelectCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MoreFuncDialog.OnItemSelectCallBack");
        }
        super.onAttach(context);
    }

    @OnClick({R.id.short_message, R.id.wechat, R.id.wechat_moments, R.id.qq, R.id.sina_weibo, R.id.qq_space, R.id.wechat_favorite,
            R.id.rl_fav, R.id.rl_copy, R.id.rl_re_edit, R.id.rl_link, R.id.rl_delete, R.id.rl_report, R.id.rl_qr_code, R.id.cancel})
    public void onClick(View view) {
        // share channel code passed to ShareHelper; 0 means no sharing
        int item = 0;
        // Channel rows only set item, while action rows call the listener directly. For example, a
        // tap on the QQ row sets item to 5, skips the listener branches and then reaches
        // shareH5Web with code 5 if shareBean is present.
        switch (view.getId()) {
            // Leaves item at 0, so this row, like cancel, only dismisses.
            case R.id.short_message:

                break;
            case R.id.wechat:
                item = 2;
                break;
            case R.id.wechat_moments:
                item = 3;
                break;
            case R.id.wechat_favorite:
                item = 6;
                break;
            case R.id.qq:
                item = 5;
                break;
            case R.id.qq_space:
                item = 1;
                break;
            case R.id.sina_weibo:
                item = 4;
                break;
            case R.id.rl_fav:
                if (mListener != null) {
                    // Sends the current flag as a two-character state: favflg true gives "00" and
                    // false gives "01". The dialog never changes favflg itself, so any toggle is
                    // up to the host.
                    mListener.onClickFav(favflg ? "00" : "01");
                }
                break;
            case R.id.rl_copy:
                if (mListener != null) {
                    mListener.onClickCopyEdit();
                }
                break;
            case R.id.rl_re_edit:
                if (mListener != null) {
                    mListener.onClickReEdit();
                }
                break;
            case R.id.rl_link:
                // Needs both the host and the share data. The URL goes through
                // StringUtils.handleString before it is put on the clipboard, then a centred toast
                // confirms the copy and the host is notified.
                if (mListener != null && shareBean != null) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    cm.setText(StringUtils.handleString(shareBean.getUrl()));
                    ToastUtil.toastCenter(getContext(), "复制完成");
                    mListener.onCopyLink();
                }
                break;

            case R.id.rl_delete:
                if (mListener != null) {
                    mListener.onClickDelete();
                }
                break;
            case R.id.rl_qr_code:
                if (mListener != null) {
                    mListener.onClickQrCode();
                }
                break;
            case R.id.rl_report:
                if (mListener != null) {
                    mListener.onClickReport();
                }
                break;
            case R.id.cancel:
                break;
        }
        // Sharing runs after the switch so that every channel row uses one call; dismiss follows
        // every clicked id, including cancel.
        if (item != 0 && shareBean != null) {
            shareHelper.shareH5Web(shareBean, item);
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Clears the window background as soon as the view is inflated; onActivityCreated sets it
        // again together with the bottom layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        View view = inflater.inflate(R.layout.more_function_window, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views; the next
        // onCreateView binds them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shareHelper = new ShareHelper(getActivity());
        // Arguments are read here, after binding, because the visibility rules below need the
        // bound views.
        shareBean = (ShareBean) getArguments().getSerializable("sharebean");
        favflg = getArguments().getBoolean("favflg");
        isShowEdit = getArguments().getBoolean("isShowEdit");
        isShowFunc = getArguments().getBoolean("isShowFunc");
        isShowDelete = getArguments().getBoolean("isShowDelete");
        showPeople = getArguments().getString("showPeople");
        isShowCode = getArguments().getBoolean("isShowCode");

        // favflg true shows icon_func_fav with the first label; false shows collect_information_y
        // with the second.
        if (favflg) {
            mIvFav.setImageResource(R.mipmap.icon_func_fav);
            mTvFav.setText("收藏");
        } else {
            mIvFav.setImageResource(R.mipmap.collect_information_y);
            mTvFav.setText("取消收藏");
        }
        // Without share data, the channel strip, the link row and the QR row are hidden. The
        // isShowCode check below runs later and can show the QR row again: for example, a null
        // shareBean with isShowCode true leaves the QR row visible.
        if (shareBean == null) {
            shareView.setVisibility(View.GONE);
            mRlLink.setVisibility(View.GONE);
            mRlQrCode.setVisibility(View.GONE);

        }
        if (isShowEdit) {
            mRlReEdit.setVisibility(View.VISIBLE);
            mRlCopy.setVisibility(View.VISIBLE);
        } else {
            mRlReEdit.setVisibility(View.GONE);
            mRlCopy.setVisibility(View.GONE);
        }
        if (isShowDelete) {
            mRlDelete.setVisibility(View.GONE);
        } else {
            mRlDelete.setVisibility(View.GONE);
        }

        if (isShowFunc) {
            funcView.setVisibility(View.VISIBLE);
        } else {
            funcView.setVisibility(View.GONE);
        }

        if (isShowCode) {
            mRlQrCode.setVisibility(View.VISIBLE);
        } else {
            mRlQrCode.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分享回执
     */
    public void setShareCallBack(ShareHelperBiz.ShareCallBack callBack) {
        // Only takes effect once onViewCreated has created shareHelper; earlier calls are dropped
        // without notice.
        if (shareHelper != null)
            shareHelper.setShareCallBack(callBack);
    }

    /**
     * Forwards to ShareHelper for the host, under the same null guard.
     */
    public void shareOnResumeDismissLoading() {
        if (shareHelper != null)
            shareHelper.shareOnResumeDismissLoading();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
            // Any IllegalStateException from the superclass is caught and ignored, so the call
            // returns normally without showing the dialog.
            try {
                super.show(manager, tag);
            }catch (IllegalStateException exception){

            }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays -1 when the superclass throws IllegalStateException; otherwise it holds the value
        // returned by super.show.
        int value = -1;
        try {
             value = super.show(transaction, tag);
        }catch (IllegalStateException exception){

        }
      return value;
    }

    /**
     * Implemented by the host activity, as onAttach requires. Each method matches one action row,
     * and onCopyLink is called after the share URL has been copied.
     */
    public interface OnItemSelectCallBack {

        void onCopyLink();

        void onClickFav(String state);

        void onClickReEdit();

        void onClickCopyEdit();

        void onClickDelete();

        void onClickQrCode();

        void onClickReport();
    }
}
