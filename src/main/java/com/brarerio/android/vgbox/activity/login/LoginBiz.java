/*
 * Logs a user in against the register service, decrypts the returned user payload, merges it with
 * the stored user, saves it, and prepares IM and push state. Login is a chain of two requests: the
 * first returns an authId, which is added to the parameters of the second. The second response's
 * encrypted data goes through saveUser, and for normal student roles the org list is fetched and
 * cached before the User reaches the subscriber. The authId, IM account and token fields are
 * seeded from UserRepository at construction and overwritten as responses arrive, and loginIm
 * reads them at call time. Other methods fetch the family list and startup-picture data and write
 * any changes back into the stored user.
 */
package com.brarerio.android.vgbox.activity.login;

import android.os.Handler;
import android.os.Message;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.AESUtil;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.event.TeamIdUpdateEvent;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.TokenBean;
import com.brarerio.android.vgbox.api.RegisterServiceApi;
import com.brarerio.android.vgbox.bean.StartupPicResponse;
import com.brarerio.android.vgbox.bean.StringLoginResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.bean.User.FamilyListBean;
import com.brarerio.android.vgbox.bean.User.ListOrgPicurlBean;
import com.brarerio.android.vgbox.bean.User.SpMapListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.user_behaviour.RecordUserBehaviourModelImpl;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.ThreadExecutor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginBiz implements LoginContact.ILoginBiz {

    public static final String TAG = "LoginBiz";
    private RegisterServiceApi api;
    /**
     * Sent with the updateUser, findFamilyList and getStartupPic requests; the first login step
     * replaces it with the authId it returns.
     */
    private String authId;
    /**
     * IM credentials read by loginIm; imLogic replaces both when the decrypted user carries IM
     * info.
     */
    private String account;
    private String token;
    private RecordUserBehaviourModelImpl mRecordUserBehaviourModel;

    /**
     * Created with the looper of the thread that constructs LoginBiz, which therefore needs a
     * looper. Every message it receives, including the empty one imLogic sends, posts a
     * TeamIdUpdateEvent; the message content is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new TeamIdUpdateEvent());
        }
    };

    public LoginBiz() {
        api = RequestUtils.createService(RegisterServiceApi.class);
        mRecordUserBehaviourModel = new RecordUserBehaviourModelImpl();
        authId = UserRepository.getInstance().getAuthId();
        account = UserRepository.getInstance().getIMAccount();
        token = UserRepository.getInstance().getIMToken();

    }

    /**
     * Order-insensitive comparison. It returns true for the same reference or both null, and false
     * when exactly one is null or the sizes differ. Otherwise each element of each list must be
     * found by equals in the other. Example: [a,b] vs [b,a] gives true; [a,a] vs [a,b] gives false
     * because b is not in the first list; [a,a,b] vs [a,b,b] gives true because counts are not
     * compared.
     */
    private boolean compareListorgpicurl(List<ListOrgPicurlBean> list1, List<ListOrgPicurlBean> list2){
        if(list1 == list2){
            return true;
        }
        if(list1 == null && list2 == null){
            return true;
        }
        if(list1 == null || list2 == null){
            return false;
        }
        if(list1.size() != list2.size()){
            return false;
        }
        for(ListOrgPicurlBean listOrgPicurlBean : list1){
            if(!list2.contains(listOrgPicurlBean)){
                return false;
            }
        }
        for(ListOrgPicurlBean listOrgPicurlBean : list2){
            if(!list1.contains(listOrgPicurlBean)){
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as compareListorgpicurl, applied to SpMapListBean lists.
     */
    private boolean compareSpMapListBean(List<SpMapListBean> list1, List<SpMapListBean> list2){
        if(list1 == list2){
            return true;
        }
        if(list1 == null && list2 == null){
            return true;
        }
        if(list1 == null || list2 == null){
            return false;
        }
        if(list1.size() != list2.size()){
            return false;
        }
        for(SpMapListBean spMapListBean : list1){
            if(!list2.contains(spMapListBean)){
                return false;
            }
        }
        for(SpMapListBean spMapListBean : list2){
            if(!list1.contains(spMapListBean)){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取学员所在机构列表，非学员角色直接返回
     */
    private Observable<User> getStuRoleOrgs(User user) {

        //只查询普通学员角色
        if (UserRepository.getInstance().isNormal()) {
            Debug.log(TAG, "普通学员身份，获取所在机构信息");
            // Only normal students fetch their org list. The response is cached as JSON under a
            // key with a per-user suffix, but the same user is emitted whether or not the server
            // reports success, so an unsuccessful lookup does not fail the login. A network error
            // still ends the chain in onError.
            return api.appGetMyOrgList(UserRepository.getInstance().getAuthId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<StuOrgListResponse, Observable<User>>() {
                        @Override
                        public Observable<User> call(StuOrgListResponse listResponse) {
                            if (listResponse.isSucceed()) {
                                Debug.log(TAG, "所在机构信息存入缓存");
                                //存入缓存
                                PreferenceUtil.put(Constants.KEY_STU_ORG_LIST + UserRepository.getInstance().getCacheKeySuffix(),
                                        new Gson().toJson(listResponse));
                            }
                            return Observable.just(user);
                        }
                    });
        } else {
            Debug.log(TAG, "非学员身份，直接登录");
            // Other roles pass the user through without a request.
            return Observable.just(user);
        }

    }

    /**
     * If the user carries IM info, account and token are replaced. The IM authId is then set, and
     * the team-id string is computed on a background executor. After that, an empty message goes
     * to the handler, which posts TeamIdUpdateEvent on the handler's thread.
     */
    private void imLogic(User user){
        if(user != null && user.getYxYqxImUserInfo() != null){
            User.YxYqxImUserInfoBean yxYqxImUserInfoBean = user.getYxYqxImUserInfo();
            account = yxYqxImUserInfoBean.getAccid();
            token = yxYqxImUserInfoBean.getToken();
            Debug.log(TAG,"更新IM account、 token");
        }
        IMClient.getInstance().setAuthId(user.getAuthId());
        ThreadExecutor.getInstance().exec(new Runnable() {
            @Override
            public void run() {
                IMClient.getInstance().setImTids(getCurrentImTids(user));
                handler.sendEmptyMessage(0);
            }
        });

    }

    /**
     * Runs three steps in sequence: login_first, then login_second with the returned authId, then
     * saveUser on the decrypted data and getStuRoleOrgs. A failure at any step ends the chain in
     * onError, and no later step runs.
     */
    private Observable<User> loginObservable(HashMap<String, String> param) {

        Observable<User> observable = api.login_first(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<StringLoginResponseData, Observable<StringResponseData>>() {
                    @Override
                    public Observable<StringResponseData> call(StringLoginResponseData
                                                                       responseData) {
                        if (responseData.isSucceed()) {
                            // The second request gets a copy of the caller's map with authId
                            // added, so the caller's param map is left unchanged.
                            HashMap<String,String> secondParams = new HashMap<>();
                            secondParams.putAll(param);
                            // The field takes the returned value even when it is null, while the
                            // repository is only updated with a non-null value.
                            authId = responseData.getAuthId();
                            secondParams.put("authId", authId);

                            if (responseData.getAuthId() != null) {
                                UserRepository.getInstance().setAuthId(responseData.getAuthId());
                            }
                            return  api.login_second(secondParams)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io());
                        }
                        // An unsuccessful first step ends the chain with the server's errmsg as
                        // the exception message.
                        return Observable.error(new Exception(responseData.errmsg));
                    }
                })
                .flatMap(new Func1<StringResponseData, Observable<User>>() {
                    @Override
                    public Observable<User> call(StringResponseData data) {
                        if (data != null && data.isSucceed()) {
                            // When data.data is null, saveUser emits a null user. For a non-normal
                            // role that null reaches login's onNext, which reports the user-info
                            // failure message.
                            return saveUser(data.data);
                        }
                        return Observable.error(new Exception(data.errmsg));
                    }
                })
                .flatMap(new Func1<User, Observable<User>>() {
                    @Override
                    public Observable<User> call(User user) {
                        return getStuRoleOrgs(user);
                    }
                });
        return observable;

    }

    /**
     * The same tail as loginObservable, but a single loginForUserInfo request replaces the
     * two-step authId exchange.
     */
    private Observable<User> refreshUserInfoObservable(HashMap<String, String> param) {

        Observable<User> observable = api.loginForUserInfo(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<StringResponseData, Observable<User>>() {
                    @Override
                    public Observable<User> call(StringResponseData data) {
                        if (data != null && data.isSucceed()) {
                            return saveUser(data.data);
                        }
                        return Observable.error(new Exception(data.errmsg));
                    }
                })
                .flatMap(new Func1<User, Observable<User>>() {
                    @Override
                    public Observable<User> call(User user) {
                        return getStuRoleOrgs(user);
                    }
                });
        return observable;

    }

    /**
     *  保存user实体类
     */
    private Observable<User> saveUser(final String encryptedData) {
        // Missing data yields a single null user rather than an error; both login and getUserInfo
        // map null to a failure message.
        if (encryptedData == null) {
            return Observable.just(null);
        }
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {

                try {
                    // The payload is decrypted with the LOGIN_KEY constant, and the resulting JSON
                    // is parsed into User.
                    String jsonUserData = String.valueOf(AESUtil.decrypt(
                            encryptedData, Constants.LOGIN_KEY));

                    User user = new Gson().fromJson(jsonUserData, User.class);
                    Debug.log(TAG, "--------------开始处理登录数据--------------------------");

                    //旧数据的listorgpicurl，spmaplist字段跟新登录请求无关，保存
                    User baseuser = UserRepository.getInstance().getUserBean();
                    // The startup-picture lists come from getStartUpPic, not from login, so the
                    // stored values are kept when the new payload lacks them. Example: stored user
                    // has 3 entries and the new list is null, so the 3 entries are copied over. If
                    // the new list is empty but non-null, it stays empty.
                    if(baseuser != null){
                        List<ListOrgPicurlBean> list = baseuser.getListorgpicurl();
                        List<SpMapListBean> list1 = baseuser.getSpMapList();
                        if(user.getListorgpicurl() == null){
                            Debug.log(TAG,"旧数据有listOrgPicurl，新数据没有");
                            user.setListorgpicurl(list);
                        }
                        if(user.getSpMapList() == null){
                            Debug.log(TAG,"旧数据有spMapListBean，新数据没有");
                            user.setSpMapList(list1);
                        }
                    }
                    // imLogic reads IM info and team ids from the new user object before it is
                    // stored. saveUserRoleid and initUPush then run after setUserBean.
                    imLogic(user);
                    UserRepository.getInstance().setUserBean(user);

                    UserRepository.getInstance().saveUserRoleid();

                    if (user.getAuthId() != null) {
                        UserRepository.getInstance().setAuthId(user.getAuthId());
                    }
                    //保存推送信息
                    UserRepository.getInstance().initUPush();
                    Debug.log(TAG,user.getAuthId());

                    // Only onNext is sent, never onCompleted, which is why saveUserData
                    // unsubscribes itself after receiving the item.
                    subscriber.onNext(user);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from decrypting, parsing or the repository calls is delivered
                    // as onError.
                    subscriber.onError(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void changeIdenty(HashMap<String, String> params, final CommonCallback callback) {

        // Writes authId into the caller's own map before sending it. A server failure passes
        // errmsg to the callback, and a network error passes a formatted message.
        params.put("authId", authId);
        Observable<StringResponseData> observable = api.updateUser(params);
        RxUtils.addSubscription(observable, new Subscriber<StringResponseData>() {
            @Override
            public void onError(Throwable e) {
                callback.onError(CommonUtil.getNetErrorMessage(TAG,e,"appUserUpdate"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if (stringResponseData.isSucceed()) {
                    callback.onSuccess("");
                } else {
                    callback.onError(stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void findFamilyList() {

        // On success, the family list replaces the stored one, the user is saved again, and
        // UpdateInfoEvent is posted so listeners can refresh. Errors are only logged.
        Observable<FamilyListBean> observable = api.findFamilyList(authId);
        RxUtils.addSubscription(observable, new Subscriber<FamilyListBean>() {
            @Override
            public void onError(Throwable e) {

                Debug.log(TAG, "查询学员、关联家长、关联兄弟列表出错：" + e.getMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(FamilyListBean familyListBean) {

                if(familyListBean.isSucceed()&&familyListBean!=null){
                    Debug.log(TAG, "查询学员、关联家长、关联兄弟列表完成");
                    User user = UserRepository.getInstance().getUserBean();
                    UserRepository.getInstance().getUserBean().getFamilyListBean();
                    user.setFamilyListBean(familyListBean);
                    UserRepository.getInstance().setUserBean(user);
                    EventBus.getDefault().post(new UpdateInfoEvent());
                }else{
                    Debug.log(TAG, "关联家长、关联兄弟列表数据无变化，不更新");
                }

            }
        });
    }
    /**
     * Returns the Retrofit Call without running it; the caller must execute or enqueue it.
     */
    public Call<TokenBean> findToken() {
        return api.findToken();
    }

    /**
     * Null user gives null. For role "01", the result joins the tids of each org once, each
     * followed by a comma. Example: (A,"t1"), (A,"t2"), (B,""), (C,"t3") gives "t1,t3,". For other
     * roles, it returns the tids of the first orguserroleKey entry matching the user's current
     * orgid, or "" when there is none.
     */
    public  String getCurrentImTids(User user){

        if(user == null){
            return null;
        }
        if("01".equals(user.getUser().getRoleid())){
            List<User.OrguserKeyBean> orguserKey = user.getOrguserKey();
            if(orguserKey != null && orguserKey.size() > 0){
                StringBuilder builder = new StringBuilder();
                Set<String> orgidSet = new HashSet<>();
                for(int i = 0; i < orguserKey.size(); i++){
                    User.OrguserKeyBean orguserKeyBean = orguserKey.get(i);
                    // An org is only marked as seen once its tids are appended, so an org whose
                    // first entry has empty tids can still use a later entry.
                    if(orgidSet.contains(orguserKeyBean.getOrgid())  || StringUtil.isEmpty(orguserKeyBean.getTids())){
                        continue;
                    }
                    builder.append(orguserKeyBean.getTids());
                    builder.append(",");
                    orgidSet.add(orguserKeyBean.getOrgid());
                }
                return builder.toString();
            }
            return "";

        }else{
            String orgid = user.getUser().getOrgid();
            List<User.OrguserroleKeyBean> orguserroleKeyList = user.getOrguserroleKey();
            if(orguserroleKeyList != null && orguserroleKeyList.size() > 0){
                for(int i = 0; i < orguserroleKeyList.size(); i++){
                    User.OrguserroleKeyBean orguserroleKeyBean = orguserroleKeyList.get(i);
                    // The current orgid must be non-null here, because equals is called on it.
                    if(orgid.equals(orguserroleKeyBean.getOrgid())){
                        return orguserroleKeyBean.getTids();
                    }
                }
                return "";

            }
            return "";
        }
    }

    @Override
    public void getStartUpPic() {
        // Sends authId plus the cached GPS and district strings; both fall back to
        // DEFAULT_GPS_INFO when nothing is stored.
        Observable<StartupPicResponse> observable = api.getStartupPic(authId,
                (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO,Constants.DEFAULT_GPS_INFO),
                (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO,Constants.DEFAULT_GPS_INFO));
        RxUtils.addSubscription(observable, new Subscriber<StartupPicResponse>() {
            @Override
            public void onError(Throwable e) {
                Debug.log(TAG,"开机图数据获取失败：" + e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
            @Override
            public void onNext(StartupPicResponse response) {
                if(response.isSucceed()){
                    User user = UserRepository.getInstance().getUserBean();
                    // Writes back only when either list differs (order ignored), and then replaces
                    // both lists together.
                    if(!compareListorgpicurl(user.getListorgpicurl(),response.getListorgpicurl())
                            || !compareSpMapListBean(user.getSpMapList(),response.getSpMapList())){
                        user.setListorgpicurl(response.getListorgpicurl());
                        user.setSpMapList(response.getSpMapList());
                        UserRepository.getInstance().setUserBean(user);
                        Debug.log(TAG,"开机图数据更新");
                    }
                }else{
                    Debug.log(TAG,"开机图数据获取失败：" + response.errmsg);
                }
            }
        });
    }

    @Override
    public void getUserInfo(HashMap<String, String> param, final LoginContact.OnLoginUserBeanResponse response) {
        // On a non-null user, it loads the family list, initializes push, logs into IM, reports
        // success and records the login time. A null user reports failure and records nothing.
        refreshUserInfoObservable(param).observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<User>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                response.onLoginFailed(CommonUtil.getNetErrorMessage(
                                                        TAG,e,"static/appNewlogin"));
                                            }

                                            @Override
                                            public void onNext(User user) {
                                                if (null != user) {
                                                    findFamilyList();
                                                    UserRepository.getInstance().initJpush();
                                                    UserRepository.getInstance().initUPush();
                                                    loginIm();
                                                    response.onLoginSucess();
                                                    mRecordUserBehaviourModel.addUserLoginTime();
                                                }else{
                                                    response.onLoginFailed("用户信息获取失败");
                                                }
                                            }
                                        });

    }

    @Override
    public void login(HashMap<String, String> param, final LoginContact.OnLoginUserBeanResponse response) {
        // A null map returns with no callback at all.
        if (param == null) {
            return;
        }
        loginObservable(param).observeOn(AndroidSchedulers.mainThread())
                              .subscribeOn(Schedulers.io())
                              .subscribe(new Subscriber<User>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                response.onLoginFailed(CommonUtil.getNetErrorMessage(
                                                        TAG,e,"static/appNewlogin"));
                                            }

                                            @Override
                                            public void onNext(User user) {
                                                if (null == user) {
                                                    response.onLoginFailed("用户信息获取失败");
                                                } else {

                                                    // A user with neither org key list filled has not
                                                    // accepted an invitation. That user is reported as
                                                    // failed, yet it was already saved by saveUser, and
                                                    // the login time is still recorded below.
                                                    if ((user.getOrguserKey() == null
                                                            || user.getOrguserKey().size() == 0) && (
                                                            user.getOrguserroleKey() == null
                                                                    || user.getOrguserroleKey().size() == 0)) {
                                                        //尚未接受邀请
                                                        Debug.log(TAG, "尚未接受邀请");
                                                        response.onLoginFailed("尚未接受邀请");
                                                    } else {
                                                        // 统计用户登录
                                                        MobclickAgent.onProfileSignIn(param.get("loginphone"));
                                                        findFamilyList();
                                                        UserRepository.getInstance().initJpush();
                                                        UserRepository.getInstance().initUPush();
                                                        loginIm();
                                                        response.onLoginSucess();
                                                    }
                                                    // Runs for both outcomes of the invitation check.
                                                    mRecordUserBehaviourModel.addUserLoginTime();
                                                }
                                            }
                                        });

    }

    /**
     * Asks IMClient for its login state and, when the callback reports success, logs in with the
     * account and token held at that moment.
     */
    public void loginIm(){
        IMClient client = IMClient.getInstance();

        client.isUserLogined(new IMClient.ImLoginCallBack() {

            @Override
            public void loginResult(boolean success, int code) {

                if (success) {
                    client.login(account, token);
                }
            }
        });
    }

    /**
     * Null data is ignored without a callback. A failure inside saveUser ends in onError, which is
     * only logged, so onSaveSucess is never called then. The subscriber unsubscribes after the
     * first item.
     */
    @Override
    public void saveUserData(String encryptedData, final LoginContact.OnSaveUserDataResponse response) {
        if (encryptedData == null) {
            return;
        }
        // saveUser already sets its own schedulers, and the item reaches onSaveSucess on the main
        // thread.
        saveUser(encryptedData).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new Subscriber<User>() {
                                            @Override
                                            public void onCompleted() {
                                                if (!isUnsubscribed()) {
                                                    unsubscribe();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Debug.log(TAG,e.getMessage());
                                            }

                                            @Override
                                            public void onNext(User user) {
                                                response.onSaveSucess(user);
                                                if (!isUnsubscribed()) {
                                                    unsubscribe();
                                                }
                                            }
                                        });
    }
}
