/*
 * Keeps the signed-in user as one shared instance, backed by a serialized copy in preferences,
 * with the auth id, per-account notice counts and an auto-login flag under their own preference
 * keys. Reads go through getUserBean, which reloads from preferences whenever the in-memory user
 * is null. Writes go through setUserBean, which replaces the field and re-serializes it. The login
 * paths (login, loginWithCode, loadUserBean) pass the server's encrypted payload to handleData,
 * which decrypts it off the main thread, stores the user, then fills in roleid, auth id, family
 * list and push alias. The query methods derive role flags, org details, student lists and display
 * strings from the stored user, mostly by comparing the roleid and child-role codes.
 */
package com.brarerio.android.vgbox.data.repository;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.common.android.applib.components.util.AESUtil;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.login.LoginBiz;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.TokenBean;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.bean.OrgNewNoticeBean;
import com.brarerio.android.vgbox.bean.SchoolCircleNewNoticeBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.domain.user_behaviour.RecordUserBehaviourModelImpl;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.GetMsgAsyncEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.VersionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import brarerio.android.ushare.push.PushClient;

public class UserRepository {

    /**
     * Preference key for the serialized user string; saveObject writes it, getObject reads it and
     * deleteObject removes it.
     */
    private static final String CACHE_USER_KEY = "user_data";
    /**
     * Only a prefix: setAutoLogin and isNeedAutoLogin append getIMUserName, so the flag is kept
     * per account, and per org when the user has an org identity.
     */
    private static final String CACHE_USER_AUTOLOGIN = "cache_user_autologin_";
    /**
     * Created lazily by getInstance with a check, a lock and a second check.
     */
    private static UserRepository manager;
    private String TAG = UserRepository.class.getName();
    /**
     * Set by loadUserBean to the subscription of its user-info request.
     */
    private Subscription subscription;
    /**
     * Created on first use by findFamilyList, login and loginWithCode; the other request methods
     * build their own RegisterDataSource each time.
     */
    private RegisterDataSource registerDataSource;
    /**
     * Null before any login and after deleteObject. getUserBean reloads it from disk when null,
     * but methods that read the field directly (getCurrentOId, getRbiid, getTeacherInfo,
     * isUserLogined and others) see the null as it is.
     */
    @Nullable
    private User user;
    /**
     * Kept apart from the user so that handleData can copy it onto a freshly decrypted user, which
     * keeps the family list across a re-login until findFamilyList returns a new one.
     */
    private User.FamilyListBean familyListBean;
    /**
     * Records the last identity and login times; changeIdenty, login and loginWithCode call it
     * around their requests.
     */
    private RecordUserBehaviourModelImpl mRecordUserBehaviourModel = new RecordUserBehaviourModelImpl();

    /**
     * Loads any cached user at construction, so the first getInstance call already reflects what
     * is on disk.
     */
    private UserRepository() {
        initUserFromDisk();
    }

    private static void cacheUserInfo(User user) {
        if (user == null) return;
        User local = UserRepository.getInstance().getUserBean();
        if (local != null) {
            if (user.getUser().getUid() == local.getUser().getUid()) {
                return;
            }
        }
        Debug.log("UserRepository", "1");
    }

    /**
     * 将user序列化缓存到本地后重新从本地读取
     */
    private void cacheUserToDisk() {
        // Writes the serialized user under CACHE_USER_KEY, then getUserFromDisk reads it back and
        // reassigns user and familyListBean from the read copy. After every setUserBean the field
        // therefore holds what came back from the cache, not necessarily the object that was
        // passed in.
        saveObject(CommonUtil.serialize(user));
        if (getUserFromDisk().getFamilyListBean() == null) {}
    }

    /**
     * 获取单例
     */
    public static UserRepository getInstance() {
        // The unlocked check skips locking once the instance exists; the check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (manager == null) {
            synchronized (UserRepository.class) {
                if (manager == null) {
                    manager = new UserRepository();
                }
            }
        }
        return manager;
    }

    /**
     * 从本地缓存中初始化user和familyListBean
     */
    private User getUserFromDisk() {
        long start1 = System.currentTimeMillis();
        // Overwrites the field with whatever was deserialized, including null when nothing usable
        // is stored.
        user = CommonUtil.deSerialization(getObject());
        if (user != null) {
            // familyListBean is only refreshed for a non-null user, so a failed read leaves the
            // previous family list in place.
            familyListBean = user.getFamilyListBean();
        }
        Debug.log("启动测试----->", "初始化本地用户耗时：" + (System.currentTimeMillis() - start1));
        return user;
    }

    /**
     * 将逗号分隔的图片地址和json格式的图片描述转换为图片列表
     *
     * @param introductionpicurl
     * @param rbiintroductionpicurldesc
     * @return
     */
    private List<MultipleInputBean.ImgBean> handle2SelectImgBean(String introductionpicurl
            , String rbiintroductionpicurldesc) {
        // Pairs the i-th comma-separated URL with the i-th description from the JSON array. For
        // example, "a.jpg,b.jpg,c.jpg" with ["x","y"] gives three beans whose alts are x, y and
        // unset. Callers only pass a non-empty URL string.
        List<MultipleInputBean.ImgBean> imgBeanList = new ArrayList<>();
        String[] split1 = introductionpicurl.split(",");
        Gson gson1 = new Gson();
        String[] split2 =
                gson1.fromJson(rbiintroductionpicurldesc, String[].class);
        // Keeps indices 0 to 8, so twelve URLs yield nine beans, and descriptions past the ninth
        // are never read.
        if (split1.length > 9) {//最多取9张
            split1 = Arrays.copyOfRange(split1, 0, 9);
        }
        for (int j = 0; j < split1.length; j++) {
            MultipleInputBean.ImgBean imgBean = new MultipleInputBean.ImgBean();
            imgBean.setSrc(split1[j]);
            // Lets the description array be null (Gson returns null for null JSON) or shorter than
            // the URL list.
            if (split2 != null && split2.length > j) {
                imgBean.setAlt(split2[j]);
            }
            imgBeanList.add(imgBean);
        }
        return imgBeanList;
    }

    private void initUserFromDisk() {
        user = getUserFromDisk();
    }

    /**
     * 设置roleid并上传到服务器
     */
    private void setRoieid(final String roleid) {
        // Changes the roleid on the held user and persists it before sending anything. The server
        // request then sends roleid with the auth id, and its result is only logged, so the local
        // value stays even if the upload fails. Needs a held user.
        Map<String, String> map = new HashMap<>();
        getUserBean().getUser().setRoleid(roleid);
        setUserBean(getUserBean());
        map.put("roleid", roleid);
        map.put("authId", getAuthId());
        new RegisterDataSource().updateUserInfo(map,new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log("setRoleid", "上传roleid失败");
            }

            @Override
            public void onNext(StringResponseData response) {
                if (response.isSucceed()) {
                    Debug.log("setRoleid", "上传roleid成功");
                } else {
                    Debug.log("setRoleid", response.errmsg + "");
                }
            }
        });
    }

    /**
     * 自动登录
     */
    public void autoLogin(Subscriber<StringResponseData> subscriber) {
        // With no user held, it returns without calling the subscriber, so the caller gets no
        // callback at all. Otherwise it logs in again with the stored phone number.
        User user = getInstance().getUserBean();
        if (user == null) return;
        String phone = user.getUser().getPhone();
        login(phone, subscriber);
    }

    /**
     * 更新服务器身份
     */
    public void changeIdenty(final String roleid, final String orgId) {
        // The identity switch is sent as orgid, roleid and authId. The last identity and the login
        // time are recorded before the request, so they are updated even when the switch fails.
        Map<String, String> map = new HashMap<>();
        map.put("orgid", orgId);
        map.put("roleid", roleid);
        map.put("authId", getAuthId());

        mRecordUserBehaviourModel.saveLastIdInfo();
        mRecordUserBehaviourModel.updateUserLoginTime();

        new RegisterDataSource().updateUserInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure is reported through ChangeIdentyEvent(false) and a toast; the
                // identity held locally is left as it was.
                EventBus.getDefault().post(new ChangeIdentyEvent(false));
                ToastUtil.toastCenter(MyApplication.getContext(), CommonUtil
                        .getNetErrorMessage(TAG, e, "appUserUpdate"));
            }

            @Override
            public void onNext(StringResponseData response) {
                loginOut();
                if (response.isSucceed()) {
                    mRecordUserBehaviourModel.addUserLoginTime();
                    // On success, reLogin fetches the user again for the new identity;
                    // ChangeIdentyEvent(true) is posted only from reLogin's subscriber, after that
                    // login answers.
                    reLogin();
                } else {
                    Debug.log("changeIdenty", response.toString());
                    EventBus.getDefault().post(new ChangeIdentyEvent(false));
                    ToastUtil.toastCenter(MyApplication.getContext(), response.errmsg);
                }
            }
        });
    }

    /**
     * 不同身份之间相互切换，自动登录版
     */
    public void changeIdentyAndReLogin(String roleid, String orgId, Subscriber<StringResponseData> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("orgid", orgId);
        map.put("roleid", roleid);
        map.put("authId", getAuthId());

        // Unlike changeIdenty, this records no behaviour and posts no events; the re-login and all
        // results are left to the data source and the caller's callback.
        new RegisterDataSource().updateUserInfoAndRelogin(map, callback);
    }

    public String currentOrgid() {
        // Needs a held user; returns "" when there is no org map.
        User.OrgMapBean orgmap = getUserBean().getOrgmap();
        return orgmap != null ? orgmap.getOrgid() : "";
    }

    public void deleteObject() {
        // The key is built before the user is cleared, because getIMUserName returns "" without a
        // user and would then miss the stored count.
        String noticeCountKey = getIMUserName() + "_new_notice_count";
        user = null;
        familyListBean  = null;
        // Removes the serialized user, the auth id and the general notice count. The org and
        // school notice counts and the auto-login flag stay in preferences.
        PreferenceUtil.remove(CACHE_USER_KEY);
        PreferenceUtil.remove("authId");
        PreferenceUtil.remove(noticeCountKey);
    }

    /**
     * 查询家属列表，并将其缓存到user中
     */
    public void findFamilyList() {
        if (registerDataSource == null) registerDataSource = new RegisterDataSource();
        registerDataSource.findFamilyList(getAuthId(), new Subscriber<User.FamilyListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log("UserRepository findFamilyList", e.getMessage());
            }

            @Override
            public void onNext(User.FamilyListBean bean) {
                // Applies the list only if the user still exists. It then stores the list in the
                // field and on the user, persists it through setUserBean, and posts
                // UpdateInfoEvent so that listeners can refresh.
                if (bean.isSucceed() && user != null && bean != null) {
                    getUserBean().setFamilyListBean(bean);
                    familyListBean = bean;
                    user.setFamilyListBean(bean);
                    setUserBean(user);

                    EventBus.getDefault().post(new UpdateInfoEvent());
                }
            }
        });
    }

    public String getAuthId() {
        // Returns "" when no auth id has been saved by setAuthId.
        String authId = (String) PreferenceUtil.get("authId", "");

        Debug.log("authId", authId+"");
        return authId;
    }

    public String getCacheKeySuffix() {
        // Plain concatenation: uid "u1" and roleid "03" give "u103". A null roleid is appended as
        // the text "null".
        return getUid() + getRoleid();
    }

    public int getCurOrgPosterCnt() {
        // Returns 1000 when the current org entry has no limit. Otherwise it returns 70 minus the
        // number already used, so 25 used gives 45. It returns 0 when no entry matches the current
        // org id. Needs a held user with a non-null org-role list.
        String oid = getCurrentOId();
        List<User.OrguserroleKeyBean> orguserroleKey = user.getOrguserroleKey();
        for (User.OrguserroleKeyBean key : orguserroleKey) {
            if (key.getOrgid().equals(oid)) {
                return key.noLimitedUse() ? 1000 : 70 - key.getSharefesnum();
            }
        }
        return 0;
    }

    public String getCurrentOAdress() {
        User userBean = UserRepository.getInstance().getUserBean();
        String address = "";
        // Returns "" when there is no user, no org map or an empty address.
        if (userBean != null && userBean.getOrgmap() != null && !StringUtils.isEmptyString(userBean.getOrgmap().getAddress())) {
            address = userBean.getOrgmap().getAddress();
        }

        return address;
    }

    public String getCurrentOAds() {
        // Needs a held user; only the missing org map is guarded.
        if (UserRepository.getInstance().getUserBean().getOrgmap() == null) return "";
        String advertisingwallurl = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallurl();
        String advertisingwallsurl = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallsurl();
        // Falls back to the second URL field when the first is null or empty.
        if (StringUtils.isEmptyString(advertisingwallurl)) advertisingwallurl = advertisingwallsurl;
        // Only the first of a comma-separated list is returned: "a.png,b.png" gives "a.png".
        if (advertisingwallurl == null) advertisingwallurl = "";
        else if (advertisingwallurl.contains(","))
            advertisingwallurl = advertisingwallurl.split(",")[0];
        return advertisingwallurl;
    }

    public String getCurrentOGps() {
        User userBean = UserRepository.getInstance().getUserBean();
        String address = "";
        // Unlike getCurrentOAdress, this does not check for a null user.
        if (userBean.getOrgmap() != null && !StringUtils.isEmptyString(userBean.getOrgmap().getGps())) {
            address = userBean.getOrgmap().getGps();
        }
        return address;
    }

    public String getCurrentOId() {
        // Reads the field directly, so a user that is only on disk counts as absent here.
        if (null == user) {
            return "";
        }
        User.OrgMapBean orgmap = user.getOrgmap();
        if (null != orgmap) {
            return orgmap.getOrgid();
        }
        return "";
    }

    public String getCurrentOLogo() {
        User user = UserRepository.getInstance().getUserBean();
        if (user == null) return "";
        List<User.OrguserroleKeyBean> orguserroleKey = UserRepository.getInstance().getUserBean().getOrguserroleKey();
        if (orguserroleKey == null) return "";
        int size = orguserroleKey.size();
        if (size == 0) return "";
        // With one entry, its logo is returned whatever the current org is. With several, the
        // entry whose orgid matches the org map is chosen, the last match wins, and index 0 is
        // used when none match.
        if (size == 1) return orguserroleKey.get(0).getLogosurl();
        else {
            List<User.OrguserroleKeyBean> currentbeans = new ArrayList<>();
            currentbeans.addAll(orguserroleKey);
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            int currentposition = 0;
            for (int i = 0; i < currentbeans.size(); i++) {
                if (orgmap != null && orgmap.getOrgid().equals(currentbeans.get(i).getOrgid()))
                    currentposition = i;
            }
            return currentbeans.get(currentposition).getLogosurl();

        }
    }

    public String getCurrentOName() {
        String oName = "";
        User userBean = UserRepository.getInstance().getUserBean();
        if(userBean != null && userBean.getOrgmap() != null)oName = userBean.getOrgmap().getOname();
        if (StringUtils.isEmptyString(oName)) return "暂未接受机构邀请";
        return oName;
    }

    public String getCurrentOPhone() {
        User userBean = UserRepository.getInstance().getUserBean();
        String phone;
        // Needs a held user; the user's own phone is used when the org has no contact phone.
        if (userBean.getOrgmap() != null && !StringUtils.isEmptyString(userBean.getOrgmap().getContphone())) {
            phone = userBean.getOrgmap().getContphone();
        } else phone = userBean.getUser().getPhone();
        return phone;
    }

    public MultipleInputBean getCurrentOrgIntro() {
        MultipleInputBean dataBean = new MultipleInputBean();
        User userBean = UserRepository.getInstance().getUserBean();
        if (userBean.getOrgmap() != null) {
            User.OrgMapBean orgMapBean = userBean.getOrgmap();
            if (!StringUtils.isEmptyString(orgMapBean.getIntroduction())) {
                dataBean.setText(orgMapBean.getIntroduction());
            }
            String introductionpicurl = UserRepository.getInstance().getUserBean().getOrgmap().getRbiintroductionpicurl();
            String rbiintroductionpicurldesc = UserRepository.getInstance().getUserBean().getOrgmap().getRbiintroductionpicurldesc();
            if (!StringUtils.isEmptyString(introductionpicurl)) {
                dataBean.setImg(handle2SelectImgBean(introductionpicurl, rbiintroductionpicurldesc));
            }
        }
        List<MultipleInputBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBean);
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so "[{}]" means neither text nor images were
        // set, and null is returned instead of an empty bean.
        if ("[{}]".equals(gson.toJson(dataBeanList))) return null;
        return dataBean;
    }

    public String getCurrentOrgLabel(String delimiter) {
        String ret;
        User user = UserRepository.getInstance().getUserBean();
        User.OrgMapBean orgMap = user.getOrgmap();
        if (orgMap == null) return "";
        String otypenames = orgMap.getOtypenames();
        // The otypenames string is used as it is when present. Otherwise each comma-separated
        // otype code is mapped through CategoryUtil, codes without a name are skipped, and the
        // names are joined with the delimiter.
        if (StringUtils.isEmptyString(otypenames)) {
            StringBuilder sb = new StringBuilder();
            String otype = orgMap.getOtype();
            String[] split = otype.split(",");
            for (String index : split) {
                if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(index))) {
                    sb.append(CategoryUtil.getCategoryName(index)).append(delimiter);
                }
            }
            if (sb.length() > 0) {
                // Drops the final character, which is the trailing delimiter when it is one
                // character long. For example, codes mapping to A and B with "," go from "A,B," to
                // "A,B".
                ret = sb.substring(0, sb.length() - 1);
            } else ret = sb.toString();
        } else {
            ret = otypenames;
        }
        return ret;
    }

    /**
     * 获取完整的级别
     */
    public int getCurrentRoleLevel() {
        // Both codes are passed to CommonUtil, and either may be null when no user is held.
        return CommonUtil.getRoleLevel(getRoleid(), getRoleidChildren());
    }

    public String getGps() {
        // Returns the default GPS constant when no location has been cached.
        return (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
    }

    /**
     * 获取头部栏的学员列表，有头像的排在前面
     */
    public List<User.FamilyListBean.StdListBean> getHomeTopBarStuList() {

        List<User.FamilyListBean.StdListBean> newstdList = new ArrayList<>();
        if (getUserBean() == null) {
            return newstdList;
        }
        User.FamilyListBean userfamilylists = UserRepository.getInstance().getUserBean().getFamilyListBean();
        if (userfamilylists == null) {
            return newstdList;
        }
        List<User.FamilyListBean.StdListBean> stdList = null;
        // isStudent is true unless the user's guanlian value equals "关联学员". In that case only the
        // family student list is used; otherwise it is copied and the student-family list is
        // appended, so the cached lists are not changed.
        if (UserRepository.getInstance().isStudent()) {
            stdList = userfamilylists.getFamilyStdList();
        } else {
            stdList = userfamilylists.getFamilyStdList() == null ? null
                    : new ArrayList<User.FamilyListBean.StdListBean>(userfamilylists.getFamilyStdList());
            List<User.FamilyListBean.StdListBean> stdFamilyList = userfamilylists.getStdFamilyList();
            // If the family student list is null, the student-family list is ignored, even when it
            // has entries.
            if (stdFamilyList != null && stdFamilyList.size() > 0) {
                if (stdList != null) {
                    for (User.FamilyListBean.StdListBean std : stdFamilyList) {
                        stdList.add(std);
                    }
                }
            }
        }

        if (stdList == null) {
            return newstdList;
        }
        int count = 0;
        // Entries with a picture are inserted at position count, ahead of those without, and keep
        // their relative order. For example, A (no picture), B, C (pictures), D (no picture)
        // becomes B, C, A, D.
        for (int j = 0; j < stdList.size(); j++) {
            User.FamilyListBean.StdListBean toHandlebean = stdList.get(j);
            String picurlv;
            // The picture source is chosen in the order notepic, picsurl, picurl. The winner is
            // written into picsurl on the cached bean itself, without persisting it.
            if (!StringUtils.isEmptyString(toHandlebean.getNotepic())) {
                picurlv = toHandlebean.getNotepic();
            } else if (!StringUtils.isEmptyString(toHandlebean.getPicsurl())) {
                picurlv = toHandlebean.getPicsurl();
            } else if (!StringUtils.isEmptyString(toHandlebean.getPicurl())) {
                picurlv = toHandlebean.getPicurl();
            } else picurlv = "";
            if (!TextUtils.isEmpty(picurlv)) {
                toHandlebean.setPicsurl(picurlv);
                newstdList.add(count, toHandlebean);
                count++;
            } else newstdList.add(toHandlebean);
        }
        return newstdList;
    }

    public String getIMAccount() {
        // Null when there is no user or no IM info.
        if (getUserBean() != null && getUserBean().getYxYqxImUserInfo() != null) {
            return getInstance().getUserBean().getYxYqxImUserInfo().getAccid();
        } else return null;
    }

    public String getIMToken() {
        // Null when there is no user or no IM info, the same rule as getIMAccount.
        if (getUserBean() != null && getUserBean().getYxYqxImUserInfo() != null) {
            return getInstance().getUserBean().getYxYqxImUserInfo().getToken();
        } else return null;
    }

    /**
     * 如果身份包括商家则为uid+orgid
     * @return
     */
    public String getIMUserName() {
        if (getUserBean() == null) return "";
        // For an org identity, the orgid is appended: uid "u1" and orgid "o9" give "u1o9". This
        // value prefixes the notice-count and auto-login keys, so switching org changes which
        // cached values are seen.
        String accounId = getUid();
        if (getInstance().isOrgIdenty()) {
            User.OrgMapBean orgmap = getUserBean().getOrgmap();

            if (orgmap == null) return accounId;
            accounId += orgmap.getOrgid();
        }
        return accounId;
    }

    public NewNoticeBean getNewNoticeCount() {
        // Reads the count saved by saveNewNoticeCount under the same per-account key, or returns
        // null when nothing is stored.
        String cache = (String) PreferenceUtil.get(getIMUserName() + "_new_notice_count", "");
        if (!TextUtils.isEmpty(cache)) {
            Gson gson = new Gson();
            NewNoticeBean noticeBean = gson.fromJson(cache, new TypeToken<NewNoticeBean>() {
            }.getType());
            return noticeBean;
        } else return null;
    }

    public String getNickName() {
        if(user == null || user.getUser() == null) {
            return "";
        }
        String name = user.getUser().getUname();

        String relativeString = "";
        // Reads the family list from the user, not from the familyListBean field.
        User.FamilyListBean familyListBean = user.getFamilyListBean();
        List<User.FamilyListBean.StdListBean> stdList = null;
        if (familyListBean != null) {
            stdList = familyListBean.getFamilyStdList();
        }
        if (stdList != null && stdList.size() > 0) {
            relativeString = stdList.get(0).getRelation();
        }
        // Used only when uname is empty. The first family student gives the name: relation "本人"
        // yields just the student's name, while any other relation R yields the name followed by
        // "的" and R.
        if ((name == null || name.isEmpty())) {
            if (stdList != null && stdList.size() > 0) {
                if ("本人".equals(relativeString)) {
                    name = stdList.get(0).getName();
                } else name = stdList.get(0).getName() + "的" + relativeString;
            }
        }
        if (StringUtils.isEmptyString(name)) name = "暂未设置昵称";
        return name;
    }

    public String getNormalPicUrl() {
        // Needs a held user; the default image URL is used when picsurl is empty.
        String picurl = getUserBean().getUser().getPicsurl();
        if (StringUtils.isEmptyString(picurl)) {
            picurl = "http://static.assets.example/matter/students.png";
        }
        return picurl;
    }

    public String getObject() {

        // Returns "" when no user has been cached.
        return (String) PreferenceUtil.get(CACHE_USER_KEY, "");
    }

    /**
     * 机构缓存key除了uid之外还需要orgid+身份来确定唯一性
     *
     * @return uid + roleid + orgid
     */
    public String getOrgCacheKeySuffix() {
        // Example: uid "u1", roleid "05" and orgid "o9" give "u105o9". A missing org adds "", and
        // a missing roleid adds "null".
        return getUid() + getRoleid() + getCurrentOId();
    }

    /**
     * 将单个的介绍信息转为MultipleInputBean
     *
     * @param content                   文字
     * @param introductionpicurl        图片url
     * @param rbiintroductionpicurldesc 图片描述
     * @return
     */
    public MultipleInputBean getOrgIntro(String content, String introductionpicurl
            , String rbiintroductionpicurldesc) {
        // The same rules as getCurrentOrgIntro, applied to the given values: null comes back when
        // both text and images are empty.
        MultipleInputBean dataBean = new MultipleInputBean();
        if (!StringUtils.isEmptyString(content)) {
            dataBean.setText(content);
        }
        if (!StringUtils.isEmptyString(introductionpicurl)) {
            dataBean.setImg(handle2SelectImgBean(introductionpicurl, rbiintroductionpicurldesc));
        }
        List<MultipleInputBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(dataBean);
        Gson gson = new Gson();
        if ("[{}]".equals(gson.toJson(dataBeanList))) return null;
        return dataBean;
    }

    public OrgNewNoticeBean getOrgNewNoticeCount() {
        // Reads the count saved by saveOrgNewNoticeCount under the same per-account key.
        String cache = (String) PreferenceUtil.get(getIMUserName() + "_org_new_notice_count", "");
        Debug.log(TAG, "从缓存获取关联机构 机构师资页面红点数目 cacheJson:" + cache);
        if (!TextUtils.isEmpty(cache)) {
            Gson gson = new Gson();
            OrgNewNoticeBean noticeBean = gson.fromJson(cache, new TypeToken<OrgNewNoticeBean>() {
            }.getType());
            return noticeBean;
        } else return null;
    }

    public String getOrgPicUrl() {
        // Reads picurl, where getNormalPicUrl reads picsurl; it needs a held user.
        String picurl = getUserBean().getUser().getPicurl();
        if (StringUtils.isEmptyString(picurl)) {
            picurl = "http://static.assets.example/matter/teachers.png";
        }
        return picurl;
    }

    public String getRbiid() {
        String rbiid = null;
        // Reads the field directly and needs a held user; null comes back when there is no org
        // map.
        if (user.getOrgmap() != null) {
            rbiid = user.getOrgmap().getRbiid();
        }
        return rbiid;
    }

    public int getRelationStuCount() {
        // Counts with the same merge rules as getHomeTopBarStuList; it needs a held user, and a
        // missing family list counts as 0.
        User.FamilyListBean userfamilylists = UserRepository.getInstance().getUserBean().getFamilyListBean();
        if (userfamilylists == null) {
            return 0;
        }
        List<User.FamilyListBean.StdListBean> stdList = new ArrayList<>();
        if (UserRepository.getInstance().isStudent()) {
            stdList = userfamilylists.getFamilyStdList();
        } else {
            stdList = userfamilylists.getFamilyStdList() == null ? null
                    : new ArrayList<User.FamilyListBean.StdListBean>(userfamilylists.getFamilyStdList());
            List<User.FamilyListBean.StdListBean> stdFamilyList = userfamilylists.getStdFamilyList();
            if (stdFamilyList != null && stdFamilyList.size() > 0) {
                if (stdList != null) {
                    for (User.FamilyListBean.StdListBean std : stdFamilyList) {
                        stdList.add(std);
                    }
                }
            }
        }
        return stdList == null ? 0 : stdList.size();
    }

    public String getRelativeStuInfo() {
        User user1 = getUserBean();
        if (user1 == null) return "暂无关联学员信息";
        User.FamilyListBean userfamilylists = UserRepository.getInstance().getUserBean().getFamilyListBean();
        if (userfamilylists == null) return "暂无关联学员信息";
        List<User.FamilyListBean.StdListBean> stdList = new ArrayList<>();
        if (UserRepository.getInstance().isStudent()) {
            stdList = userfamilylists.getFamilyStdList();
        } else {
            stdList = userfamilylists.getFamilyStdList() == null ? null
                    : new ArrayList<User.FamilyListBean.StdListBean>(userfamilylists.getFamilyStdList());
            List<User.FamilyListBean.StdListBean> stdFamilyList = userfamilylists.getStdFamilyList();
            if (stdFamilyList != null && stdFamilyList.size() > 0) {
                if (stdList != null) {
                    for (User.FamilyListBean.StdListBean std : stdFamilyList) {
                        stdList.add(std);
                    }
                }
            }
        }
        if (stdList != null) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean f = false;
            // Names are deduplicated through a HashSet, with notename preferred over name. The
            // output therefore follows the set's iteration order, not the list order.
            Set<String> list = new HashSet<>();
            for (int i = 0; i < stdList.size(); i++) {
                if (!StringUtils.isEmptyString(stdList.get(i).getNotename())) {
                    list.add(stdList.get(i).getNotename());
                } else if (!StringUtils.isEmptyString(stdList.get(i).getName())) {
                    list.add(stdList.get(i).getName());
                }
            }
            Object[] strings = list.toArray();
            // The first name is written bare and every later one is prefixed with "、", so {A, B,
            // C} gives "A、B、C" in set order.
            for (int j = 0; j < strings.length; j++) {
                if (stringBuilder.toString().contains("、"))
                    stringBuilder.append("、" + strings[j]);
                else if (!f) {
                    f = true;
                    stringBuilder.append(strings[j]);
                } else
                    stringBuilder.append("、" + strings[j]);
            }
            // The placeholder text is returned when no student had a name.
            if (!StringUtils.isEmptyString(stringBuilder.toString()))
                return stringBuilder.toString();
            return "暂无关联学员信息";
        }
        return "暂无关联学员信息";
    }

    public List<User.OrguserKeyBean> getRoleList() {
        // Needs a held user; the list itself may be null.
        return getUserBean().getOrguserKey();
    }

    @Nullable
    public String getRoleid() {
        // Null when there is no user or no inner user record.
        if (getUserBean() != null) {
            if (getUserBean().getUser() != null) {
                return getUserBean().getUser().getRoleid();
            }
        }
        return null;
    }

    @Nullable
    public String getRoleidChildren() {
        // Null when there is no user or no inner user record.
        if (getUserBean() != null) {
            if (getUserBean().getUser() != null) {
                return getUserBean().getUser().getRidchildren();
            }
        }
        return null;
    }

    public SchoolCircleNewNoticeBean getSchoolCircleNewNoticeCount() {
        // Reads the count saved by saveSchoolCircleNewNoticeCount under the same per-account key.
        String cache = (String) PreferenceUtil.get(getIMUserName() + "_school_new_notice_count", "");
        Debug.log(TAG, "从缓存获取家校圈子页面红点数目 cacheJson:" + cache);
        if (!TextUtils.isEmpty(cache)) {
            Gson gson = new Gson();
            SchoolCircleNewNoticeBean noticeBean = gson.fromJson(cache, new TypeToken<SchoolCircleNewNoticeBean>() {
            }.getType());
            return noticeBean;
        } else return null;
    }

    @Nullable
    public User.TeacherBean getTeacherInfo() {
        // Reads the field directly, without reloading from disk.
        if (user == null) {
            return null;
        }
        return user.getTeacher();
    }

    public void getToken(Callback<TokenBean> callback) {
        // Enqueues the call asynchronously; the result goes only to the caller's Retrofit
        // callback.
        new LoginBiz().findToken().enqueue(callback);
    }
    public String getUPushAlias(){
        // For an org identity where both ids have at least 16 characters, the alias is the first
        // 16 of each (32 characters in all); otherwise it is the uid. isOrgIdenty is false without
        // a user, so currentOrgid is not reached then.
        return isOrgIdenty() && getUid().length() >= 16 && currentOrgid().length() >= 16 ? getUid().substring(0, 16) + currentOrgid().substring(0, 16) : getUid();
    }

    public String getUid(){
        // Returns "" rather than null when there is no user or no inner user record.
        if(getUserBean()==null)return "";
        else if(getUserBean().getUser()==null)return "";
        return getUserBean().getUser().getUid();
    }

    @Nullable
    public User getUserBean() {
        // A null field triggers a reload from disk, so this still returns null when nothing is
        // cached.
        if (user == null) initUserFromDisk();
        return user;
    }

    /**
     * 获取退出登录时的type类型
     */
    public String getUserType() {
        // Returns the multi-org type only when the user has both kinds of key and more than one
        // org-role entry, the single-org type when both kinds exist but only one org-role entry,
        // and the normal type otherwise.
        if (getInstance().isHasMultiIdenty()) {
            if (getInstance().isHasMutiOrgIdenty()) {
                return "type_quit_muti_org";
            } else {
                return "type_quit_org";
            }
        } else {
            return "type_quit_nomal";
        }
    }

    /**
     * 登录时或者切换身份后处理得到的user：解密后缓存user，并更新roleid、authId、家属列表和推送别名
     *
     * @param encryptionData
     */
    public void handleData(String encryptionData) {
        // Returns at once. The decoding runs on an io thread, so the user may not be stored yet
        // when a login subscriber receives its response.
        if (encryptionData == null) return;
        Observable<Boolean> booleanObservable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Decrypts with the shared login key from Constants and parses the text as a
                    // User.
                    String s = String.valueOf(AESUtil.decrypt(encryptionData, Constants.LOGIN_KEY));
                    Gson gson = new Gson();
                    User user = gson.fromJson(s, User.class);
                    Debug.log("UserRepository","--------------开始处理登录数据--------------------------");
                    // Copies the previous family list onto the new user, so screens have it before
                    // findFamilyList answers.
                    if (familyListBean != null) user.setFamilyListBean(familyListBean);
                    // Must run before the steps below, because saveUserRoleid, getIMUserName and
                    // the push aliases all read the stored user.
                    setUserBean(user);

                    saveUserRoleid();
                    updateNoticeCnt();
                    // The auth id is saved before findFamilyList, which sends getAuthId with its
                    // request.
                    if (user.getAuthId() != null) setAuthId(user.getAuthId());

                    //登录后立即初始化家属列表
                    findFamilyList();

                    initJpush();
                    //设置推送别名
                    initUPush();
                    Debug.log("authId", getAuthId());
                    // onCompleted is never emitted, so the subscriber unsubscribes itself in
                    // onNext.
                    subscriber.onNext(new Boolean(true));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        Subscriber<Boolean> localSubscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                if (!isUnsubscribed()) {
                    unsubscribe();
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) Debug.log(TAG, "登录成功");
                if (!isUnsubscribed()) {
                    unsubscribe();
                }

            }
        };
        // Work is done on an io thread and results are delivered on the main thread.
        booleanObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localSubscriber);
    }

    public void initJpush() {
        // Only logs an alias: "box_" followed by the same value that getUPushAlias builds.
        Debug.log("JpushAlias", isOrgIdenty() && getUid().length() >= 16 && currentOrgid().length() >= 16 ? "box_".concat(getUid().substring(0, 16) + currentOrgid().substring(0, 16)) : "box_".concat(getUid()));
    }

    public void initUPush() {
        String alias = getUPushAlias();
        Debug.log("UPushAlias", alias);
        // Registers the alias computed from the current identity with the push client.
        PushClient.getInstance().setAlias(alias,"ZTS");
    }

    /**
     * 机构状态为00且为管理员或创建者时返回true
     */
    public boolean isAddVShop() {
        boolean vWebpageType = false;
        // Needs a held user. It returns true only when the org status is "00" and isManager or
        // isCreater holds; it is false without an org map.
        User.OrgMapBean orgmap = getUserBean().getOrgmap();
        if (orgmap != null) {
            boolean addVshop = ("00".equals(orgmap.getOstatus()) && (isManager() || isCreater()));
            vWebpageType = addVshop;
        }
        return vWebpageType;
    }

    public boolean isBoss() {
        if(getUserBean() ==null || getUserBean().getUser() == null) {
            return false;
        }
        // Same test as isCreater: roleid "05" with child code "09".
        if ("05".equals(getRoleid()) && "09".equals(getRoleidChildren()))
            return true;
        else return false;
    }

    public boolean isClassHeaderTeacher() {
        // Teacher per isTeacher, plus child code "03".
        if (isTeacher() && "03".equals(getRoleidChildren())) return true;
        else {
            return false;
        }
    }

    public boolean isCommonManager() {
        // Roleid "05" with child code "04"; isTeacher also counts this case.
        if ("05".equals(getRoleid()) && "04".equals(getRoleidChildren())) return true;
        return false;
    }

    public boolean isCreater() {
        // Roleid "05" with child code "09". isManager is also true for this pair.
        if ("09".equals(getRoleidChildren()) && "05".equals(getRoleid())) return true;
        return false;
    }

    public boolean isFiveLevOrg(){
        if(user!=null){
            if(user.getOrgmap()!=null){
                // True when remarklev is 5 or more; false without a user or org map.
                return !(user.getOrgmap().getRemarklev() < 5.0);
            }
        }
        return false;
    }

    public boolean isHasMultiIdenty() {
        User userBean = getUserBean();
        if (userBean == null) return false;
        // True only when both key lists exist and each has at least one entry.
        List<User.OrguserKeyBean> orguserKey = getUserBean().getOrguserKey();
        List<User.OrguserroleKeyBean> orguserroleKey = getUserBean().getOrguserroleKey();
        if (orguserKey == null || orguserroleKey == null) {
            return false;
        } else if (orguserKey.size() > 0 && orguserroleKey.size() > 0) {
            return true;
        } else return false;
    }

    /**
     * 是否有2个以上的机构身份
     */
    public boolean isHasMutiOrgIdenty() {
        User userBean = getUserBean();
        if (userBean == null) return false;
        // True only with two or more org-role entries.
        List<User.OrguserroleKeyBean> orguserroleKey = getUserBean().getOrguserroleKey();
        if (orguserroleKey == null) {
            return false;
        } else if (orguserroleKey.size() > 1) {
            return true;
        } else return false;
    }

    public boolean isHaveAddress() {
        User user = getUserBean();
        // Needs getUserzone to be non-null whenever a user is held.
        if (user == null
                || (StringUtils.isEmptyString(user.getUserzone().getGps()))) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isHaveCommunity() {
        // Needs a held user; true when both key lists are missing or empty.
        User userBean = getUserBean();
        if (((userBean.getOrguserKey() == null || userBean.getOrguserKey().size() == 0)
                && (userBean.getOrguserroleKey() == null || userBean.getOrguserroleKey().size() == 0))) {
            return true;
        } else return false;
    }

    /**
     * roleid为05且子角色不是04
     */
    public boolean isManager() {
        // Any child code other than "04" counts, including "09" and null.
        return "05".equals(getRoleid()) && !TextUtils.equals("04", getRoleidChildren());
    }

    public boolean isNeedAutoLogin(User user) {
        // The flag is looked up under the current account's key, with true passed as the default.
        if(user == null) return false;
        return PreferenceUtil.getAgingCache(CACHE_USER_AUTOLOGIN + getIMUserName(),true);
    }

    public boolean isNormal() {
        // True only for roleid "01".
        if ("01".equals(getRoleid())) return true;
        return false;
    }

    public boolean isOnlyTeacher() {
        // Teacher per isTeacher without child code "03", so a "05"/"04" user also counts.
        if (isTeacher() && !"03".equals(getRoleidChildren())) return true;
        else return false;
    }

    public boolean isOrgIdenty() {
        // True without a user is impossible, since every role check then compares against null.
        return (isCreater() || isTeacher() || isManager());
    }

    public boolean isOrgManager() {
        return isCreater() || isManager();
    }

    public boolean isOverClassHeaderTeacher() {
        // True for roleid "05" with any child code except "04", or for a teacher with child code
        // "03".
        if (isManager() || isClassHeaderTeacher()) return true;
        return false;
    }

    public boolean isShopownerAndHigher() {
        // Roleid "05" with child code "07", "08" or "09".
        if ("05".equals(getRoleid()) && (("07".equals(getRoleidChildren()) || "08".equals(getRoleidChildren())
                || "09".equals(getRoleidChildren()))))
            return true;
        else return false;
    }

    public boolean isStudent() {
        // With no user held, this reports a student.
        if (getUserBean() == null) return true;
        if ("关联学员".equals(getUserBean().getGuanlian())) return false;
        return true;

    }

    public boolean isSuperAdmin() {
        // Checks the field directly first, then applies isCreater.
        if(user == null || user.getUser() == null) return false;
        return isCreater();
    }

    public boolean isTeacher() {
        if ("03".equals(getRoleid()) || isCommonManager()) return true;

        return false;
    }

    /**
     * Whether a sign-in has succeeded: a user with its uid is held.
     */
    public boolean isloginSucess() {
        // Goes through getUid and getUserBean, so a user cached on disk counts even while the
        // field is null.
        return !StringUtils.isEmptyString(getUid());
    }

    /**
     * 判断用户是否登录
     */
    public boolean isUserLogined() {
        // Checks only the field; it stays false after deleteObject until something calls
        // getUserBean.
        return user != null;
    }

    /**
     * 是否是企业主
     */
    public boolean isWe17SuperAdmin() {
        if(getUserBean() != null) {
            if(getUserBean().getUser() != null) {
                // Roleid "05" with child code "08".
                if ("05".equals(getRoleid()) && "08".equals(getRoleidChildren())) {
                    return true;
                }

            }
        }

        return false;
    }

    public boolean isWlPublic() {
        // Compares against the roleid constant in Constants.
        if (Constants.VG_PUBLIC_NUM_RID.equals(getRoleid())) {
            return true;
        } else return false;
    }

    public void loadUserBean() {
        // Needs a held user for the login name. The request carries app version, cached GPS and
        // district, os type "02", device id, login name and auth id.
        Map<String, String> map = new HashMap<>();
        map.put("appversion", String.valueOf(VersionUtil.getVersion()));
        map.put("gps", (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO));
        map.put("ostype", "02");
        map.put("clientid", MyApplication.getImei());
        map.put("loginphone", getInstance().getUserBean().getLoginname());
        map.put("authId", getInstance().getAuthId());
        map.put("district", (String) PreferenceUtil.get(Constants.KEY_NORMAL_DISTRICT_INFO, Constants.DEFAULT_GPS_INFO));
        Debug.log(TAG, "-------正在更新User信息：");
        subscription = new RegisterDataSource().getUserBean(map,
                new Subscriber<StringResponseData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Debug.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(StringResponseData response) {
                        // A successful response goes through handleData, like a fresh login;
                        // failures and errors are only logged, and the held user is left
                        // unchanged.
                        if (response.isSucceed()) {
                            //如果返回成功，则交给handleData 单独处理
                            loginOut();
                            handleData(response.data);
                            Debug.log(TAG, "------正在更新User信息成功");
                        }else {
                            Debug.log(TAG, "------正在更新User信息失败");
                        }
                    }
                });
    }
    public Subscription login(String phone,Subscriber<StringResponseData> subscriber){
        if(registerDataSource == null) registerDataSource = new RegisterDataSource();

        // doOnNext runs before the caller's onNext. The auto-login flag is set whether or not the
        // response succeeded, and the subscription is returned so the caller can cancel.
        Subscription subscription = registerDataSource.login2(phone)
                .doOnNext((Action1<StringResponseData>) response -> {
                    Debug.log("UserRepository","设置需要自动登录");
                    if (response.isSucceed()) {
                        mRecordUserBehaviourModel.addUserLoginTime();
                        Debug.log("UserRepository", "默默登录成功");
                        handleData(response.data);
                    } else {
                        Debug.log("UserRepository", "默默登录失败");
                    }
                    setAutoLogin(true);
                })
                .subscribe(subscriber);
        return subscription;
    }
    /**
     * IM登录
     */
    public void loginIm() {
        Debug.log(TAG, "hxuid:"+getIMUserName());
        // The sticky post also reaches subscribers that register after this call; ReLoginEvent
        // goes only to current ones.
        EventBus.getDefault().postSticky(new GetMsgAsyncEvent());
        EventBus.getDefault().post(new ReLoginEvent());
    }

    /**
     * 验证码登录
     */
    public void loginWithCode(String phone, String code, Subscriber<StringResponseData> subscriber) {
        if(registerDataSource == null) registerDataSource = new RegisterDataSource();

        // Unlike login, the payload is passed on without checking isSucceed; a null payload makes
        // handleData return at once.
        registerDataSource.loginWithCode(phone, code, null)
                .doOnNext((Action1<StringResponseData>) response -> {
                    handleData(response.data);
                    setAutoLogin(true);
                    mRecordUserBehaviourModel.addUserLoginTime();
                })
                .subscribe(subscriber);
    }

    /**
     * 切换身份后重新登录
     */
    public void reLogin() {
        Debug.log("changeIdenty", "切换身份后重登------------------------");
        // Reads the field directly, so a user must be held. The result is reported through
        // ChangeIdentyEvent and, on failure, a toast.
        login(user.getLoginname(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log("relogin", e.getMessage());
                EventBus.getDefault().post(new ChangeIdentyEvent(false));
                ToastUtil.toastCenter(MyApplication.getContext(), CommonUtil
                        .getNetErrorMessage(TAG, e, "static/apploginAfterCount"));
            }

            @Override
            public void onNext(StringResponseData response) {
                if (response.isSucceed()) {
                    EventBus.getDefault().post(new ChangeIdentyEvent(true));
                    Debug.log("changeIdenty", "切换身份后重登成功------------------------");
                } else {
                    Debug.log("relogin2", response.toString());
                    EventBus.getDefault().post(new ChangeIdentyEvent(false));
                    ToastUtil.toastCenter(MyApplication.getContext(), response.errmsg);
                }
            }
        });
    }

    public void loginOut() {
    }

    /**
     * 缓存红点数目
     *
     * @param bean
     */
    public void saveNewNoticeCount(NewNoticeBean bean) {
        // Stored under the account key from getIMUserName, so it must be read back under the same
        // identity and org.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Debug.log(TAG, "缓存红点数目 cacheJson：" + json);
        PreferenceUtil.put(getIMUserName() + "_new_notice_count", json);
    }

    public void saveObject(String json) {
        PreferenceUtil.put(CACHE_USER_KEY, json);

    }
    /**
     * Stored under the same account key, with an org-specific suffix.
     */
    public void saveOrgNewNoticeCount(OrgNewNoticeBean bean) {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Debug.log(TAG, "关联机构 机构师资 缓存红点数目 cacheJson：" + json);
        PreferenceUtil.put(getIMUserName() + "_org_new_notice_count", json);
    }
    /**
     * 缓存家校圈子页面的红点数目
     *
     * @param bean
     */
    public void saveSchoolCircleNewNoticeCount(SchoolCircleNewNoticeBean bean) {
        // Stored under the same account key, with a school-circle suffix.
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Debug.log(TAG, "保存家校圈子页面缓存红点数目 cacheJson：" + json);
        PreferenceUtil.put(getIMUserName() + "_school_new_notice_count", json);
    }

    /**
     * roleid为空时，从角色列表中取roleid进行设置
     */
    public void saveUserRoleid() {
        Debug.log(TAG, "设置当前 roid："+getInstance().getRoleid());
        // Acts only when roleid is empty. Each non-empty rid is set in turn until a "05" or "03"
        // is found: [01, 02] ends on 02, and [01, 03, 05] stops at 03. Every setRoieid call also
        // sends a server request.
        if ((getRoleid() == null || getRoleid().isEmpty()) && getRoleList() != null
                && getRoleList().size() > 0) {
            for (int i = 0; i < getRoleList().size(); i++) {
                String roleid = getRoleList().get(i).getRid();
                if (roleid != null && !roleid.isEmpty()) {
                    if ("05".equals(roleid) || "05".equals(roleid) || "03".equals(roleid)) {
                        setRoieid(roleid);
                        break;
                    } else setRoieid(roleid);
                }
            }

        }
    }

    /**
     * 将authId进行缓存
     *
     * @param authId
     */
    public void setAuthId(String authId) {
        // getAuthId reads this key back, and deleteObject removes it.
        PreferenceUtil.put("authId", authId);
    }

    /**
     * 设置自动登录
     *
     * @param isAutoLogin
     */
    public void setAutoLogin(boolean isAutoLogin) {
        Debug.log(TAG, "设置自动登录" + isAutoLogin);
        // The flag is stored per account, with 180 * 1000L = 180000 passed as its lifetime.
        PreferenceUtil.putAsingCache(CACHE_USER_AUTOLOGIN + getIMUserName(),isAutoLogin,180 * 1000L);
    }

    /**
     * 将当前机构的smsfristbuyfree设置为01并缓存
     */
    public void setHasUseSmsfristbuyfree() {
        User userBean = getUserBean();
        // Needs a held user with an org map; the change is persisted at once.
        userBean.getOrgmap().setSmsfristbuyfree("01");
        setUserBean(userBean);
    }

    public void setUserBean(User bean) {
        // Any change to the held user must end here, or it is lost when the field is reloaded from
        // disk.
        user = bean;
        cacheUserToDisk();
    }

    /**
     * 每次生成海报，更新额度
     */
    public void updateLimitCnt() {
        // Adds one to the used count of the current org entry unless it is unlimited, then
        // persists it. For example, 25 used becomes 26, and getCurOrgPosterCnt drops from 45 to
        // 44.
        String oid = getCurrentOId();
        List<User.OrguserroleKeyBean> orguserroleKey = user.getOrguserroleKey();
        for (User.OrguserroleKeyBean key : orguserroleKey) {
            if (key.getOrgid().equals(oid)) {
                if (key.noLimitedUse()) return;
                key.setSharefesnum(key.getSharefesnum() + 1);
                setUserBean(user);
                break;
            }
        }
    }

    public void updateNoticeCnt() {
        Debug.log(TAG,"updateNoticeCnt-------------------------  更新消息数----------------------------------");
    }

    /**
     * 更新当前机构信息并缓存
     *
     * @param orgInfoBean
     */
    public void updateOrgInfo(OrgInfoBean.InfoBean orgInfoBean) {
        if(orgInfoBean == null) return;
        // Returns when there is no org-role list; after that, the org map must be non-null.
        if (user.getOrguserroleKey() == null) {
            return;
        }
        //更新orgmap
        user.getOrgmap().setLogo(orgInfoBean.logourl);
        user.getOrgmap().setLogosurl(orgInfoBean.logosurl);
        user.getOrgmap().setOname(orgInfoBean.oname);
        user.getOrgmap().setOtype(orgInfoBean.otype);
        //更新缓存对象
        for (User.OrguserroleKeyBean key : user.getOrguserroleKey()) {

            // Only the entry with the same orgid gets the new logo, small logo and name. The otype
            // is written only to the org map.
            if (TextUtils.equals(orgInfoBean.orgid, key.getOrgid())) {

                key.setLogo(orgInfoBean.logourl);
                key.setLogosurl(orgInfoBean.logosurl);
                key.setOname(orgInfoBean.oname);
                break;
            }
        }
        setUserBean(user);
    }

    public boolean hasSmsfristbuyfree() {
        return true;
    }
    public boolean isSaleIdenty() {
        return false;
    }

    public void updateIntegral() {

    }
}
