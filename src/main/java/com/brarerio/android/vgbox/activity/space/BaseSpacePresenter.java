/*
 * Fetches a user's space profile, shared-item pages and praise actions through MySpaceDataSource
 * and passes results to whichever view or listener it was given. Each of the three constructors
 * sets up the data source, auth id, context and progress HUD, but sets at most one of the two
 * views. Request parameters are built into maps kept on the instance and sent with an RxJava
 * Subscriber whose onNext and onError report back. Profile loads show the HUD until a result or
 * error arrives, and when a load listener is set, a successful load also starts BaseSpaceActivity
 * with the result.
 */
package com.brarerio.android.vgbox.activity.space;

import android.content.Context;
import android.content.Intent;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.BaseSpaceBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BaseSpacePresenter implements BaseSpaceContact.ISpacePresenter {

    private MySpaceDataSource mySpaceDataSource;
    private UserRepository userRepository;
    /**
     * Read once in the constructor; addPraise instead asks the repository again on each call.
     */
    private String authid;
    private BaseSpaceContact.ISpaceView iSpaceView;
    private BaseSpaceContact.IShareSpaceView iShareSpaceView;

    /**
     * Replaced by a new map on every profile load, so earlier parameters never carry over.
     */
    private HashMap<String, String> mInfoparms;
    /**
     * Created only by the share-view constructor and reused across loads, so keys from one call
     * stay until overwritten.
     */
    private HashMap<String, String> mShareparms;
    private KProgressHUD kProgressHUD;
    private Context context;
    private OnLoadSpaceListener onLoadSpaceListener;

    /**
     * Sets neither view, so profile results reach only onLoadSpaceListener when one is registered.
     */
    public BaseSpacePresenter(Context context) {
        mySpaceDataSource = new MySpaceDataSource();
        userRepository = UserRepository.getInstance();
        authid = userRepository.getAuthId();
        kProgressHUD = HUDUtils.create(context);
        this.context = context;
    }

    public BaseSpacePresenter(BaseSpaceContact.ISpaceView iSpaceView, Context context) {
        mySpaceDataSource = new MySpaceDataSource();
        userRepository = UserRepository.getInstance();
        authid = userRepository.getAuthId();
        this.iSpaceView = iSpaceView;
        this.context = context;
        kProgressHUD = HUDUtils.create(context);
    }

    public BaseSpacePresenter(BaseSpaceContact.IShareSpaceView iShareSpaceView, Context context) {
        mySpaceDataSource = new MySpaceDataSource();
        userRepository = UserRepository.getInstance();
        authid = userRepository.getAuthId();
        this.iShareSpaceView = iShareSpaceView;
        this.context = context;
        mShareparms = new HashMap<>();
        kProgressHUD = HUDUtils.create(context);
    }


    /**
     * frienflg must not be null, since equals is called on it. With "01" no orgid is put, so an
     * orgid from an earlier call on this presenter is still sent; any other value sets orgid.
     */
    private void handleShareInfo(String frienflg, int pageno, String usId, String orgid) {
        Debug.log("BaseSpacePresenter", "dev--handlemInfoparms()-参数  uId=" + usId + "page=" + pageno);
        if (frienflg.equals("01")) {
            mShareparms.put("pageNo", pageno + "");
            mShareparms.put("uid", usId);
            mShareparms.put("authId", authid);
        } else {
            mShareparms.put("pageNo", pageno + "");
            mShareparms.put("uid", usId);
            mShareparms.put("authId", authid);
            mShareparms.put("orgid", orgid);

        }

    }

    /**
     * type must not be null. For "01" orgid is sent as an empty string whatever mOrgid is;
     * otherwise a null mOrgid also becomes an empty string.
     */
    private void handlemInfoparms(String usId, String type, String mOrgid) {
        Debug.log("BaseSpacePresenter", "dev--handlemInfoparms()-参数  uId=" + usId + "type=" + type + "orgid=" + mOrgid);
        mInfoparms = new HashMap<>();
        if (type.equals("01")) {
            mInfoparms.put("uid", usId);
            mInfoparms.put("type", type);
            mInfoparms.put("authId", authid);
            mInfoparms.put("orgid", "");
        } else {
            mInfoparms.put("uid", usId);
            mInfoparms.put("type", type);
            mInfoparms.put("authId", authid);
            mInfoparms.put("orgid", mOrgid == null ? "" : mOrgid);

        }
    }

    @Override
    public void addPraise(final String orgid, final String reciid, final String uid, final String priseflg) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid);
        map.put("toid", reciid);
        map.put("touid", uid);
        map.put("ptype", "05");
        map.put("praiseflg", priseflg);
        new MySpaceDataSource().addPraise(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, e.getMessage());
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    iSpaceView.praiseSuccess();
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    /**
     * pageno is ignored; this only forwards to the three-argument loadInfoData.
     */
    public void loadData(String usId, int pageno, String type, String mOrgid) {
        loadInfoData(usId, type, mOrgid);

    }


    @Override
    public void loadInfoData(final String usId, final String type, final String mOrgid) {
        // The HUD is dismissed in onError and onNext only, since onCompleted does nothing.
        kProgressHUD.show();
        handlemInfoparms(usId, type, mOrgid);
        mySpaceDataSource.getUserSpaceInfo(mInfoparms, new Subscriber<BaseSpaceBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                if (iSpaceView != null) {
                    iSpaceView.loadDatafailed(e.getMessage());
                }
                // The listener gets failures even when a view is also set.
                if (onLoadSpaceListener != null) onLoadSpaceListener.loadfailed(e.getMessage());
            }

            @Override
            public void onNext(BaseSpaceBean baseSpaceBean) {
                kProgressHUD.dismiss();
                if (iSpaceView != null) {
                    // The view gets the bean whether or not isSucceed is true, so it must check
                    // that itself.
                    iSpaceView.loadDataSucess(baseSpaceBean);
                }
                // Only with a listener set does success open a new BaseSpaceActivity. The string
                // concatenations turn a null mOrgid or usId into the text "null", and friendflg is
                // always "01".
                if (baseSpaceBean.isSucceed() && onLoadSpaceListener != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, BaseSpaceActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("SpaceBean", baseSpaceBean);
                    intent.putExtra("orgid", "" + mOrgid);
                    intent.putExtra("uid", "" + usId);
                    intent.putExtra("friendflg", "01");
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public void loadShareData(String frienflg, String usId, int pageno, final String orgid) {
        handleShareInfo(frienflg, pageno, usId, orgid);
        mySpaceDataSource.getUserSpaceShare(frienflg, mShareparms, new Subscriber<ShareListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iShareSpaceView.loadDatafailed(e.getMessage());
            }

            @Override
            public void onNext(ShareListBean mShareList) {
                iShareSpaceView.loadDataSucess(mShareList);
            }
        });

    }

    /**
     * Setting this makes each successful profile load start BaseSpaceActivity, as well as
     * reporting failures.
     */
    public void setOnLoadSpaceListener(OnLoadSpaceListener onLoadSpaceListener) {
        this.onLoadSpaceListener = onLoadSpaceListener;
    }

    public interface OnLoadSpaceListener {
        void loadfailed(String message);
    }

    @Override
    public void loadInfoData(final String usId, final String type, final String mOrgid, final boolean hideBottomMenu) {
        kProgressHUD.show();
        handlemInfoparms(usId, type, mOrgid);
        mySpaceDataSource.getUserSpaceInfo(mInfoparms, new Subscriber<BaseSpaceBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                if (iSpaceView != null) {
                    iSpaceView.loadDatafailed(e.getMessage());
                }
                if (onLoadSpaceListener != null) onLoadSpaceListener.loadfailed(e.getMessage());
            }

            @Override
            public void onNext(BaseSpaceBean baseSpaceBean) {
                kProgressHUD.dismiss();
                if (iSpaceView != null) {
                    iSpaceView.loadDataSucess(baseSpaceBean);
                }
                if (baseSpaceBean.isSucceed() && onLoadSpaceListener != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, BaseSpaceActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("SpaceBean", baseSpaceBean);
                    intent.putExtra("orgid", "" + mOrgid);
                    intent.putExtra("uid", "" + usId);
                    intent.putExtra("friendflg", "01");
                    intent.putExtra("hideBottomMenu", hideBottomMenu);
                    context.startActivity(intent);
                }
            }
        });
    }
}
