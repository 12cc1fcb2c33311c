/*
 * Looks up how the current user relates to a chat peer and caches the answer in a local SQLite
 * table through DBFlow. findFriendRelation sends the ids to the server through the shared static
 * data source and parses the JSON reply with Gson. It passes any non-stranger relation to
 * saveUserInfo, then reports to an OnLoadRelationDataListener. The findUserInfo overloads read the
 * same table, so callers can check the cache before going to the network. Every working method is
 * static, so the lazily created singleton holds no state of its own.
 */
package com.brarerio.android.vgbox.im;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.data.datasource.IMDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo_Table;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class IMHelper {
    protected static final String logTag = IMHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call; the method is synchronized, so concurrent first calls
     * still share one instance.
     */
    private static IMHelper instance = null;
    /**
     * One data source shared by every findFriendRelation call.
     */
    static IMDataSource dataSource = new IMDataSource();

    private IMHelper(){
    }

    public static synchronized IMHelper getInstance() {
        if (instance == null)
            instance = new IMHelper();
        return instance;
    }

    public void init() {

    }


    /**
     * Network lookup: onError and a failed body read both reach onLoadFail with the exception's
     * toString. A parsed reply reaches onLoadSuccess after any caching. onCompleted does nothing,
     * so the listener hears only through those two paths.
     */
    public static void findFriendRelation(String orgid, final String touid, final String uid, String isnormal, final OnLoadRelationDataListener listener) {
        Map<String, String> map = new HashMap<>();
        final String orgid1 = orgid;
        // 64-character ids are sent to the server truncated to their first 32 characters
        final String touid1 = !TextUtils.isEmpty(touid) && touid.length() == 64 ? touid.substring(0, 32) : touid;
        // Same rule as touid: a 64-character id becomes its first 32 characters. Ids of any other
        // length, including empty or null, are sent unchanged.
        final String uid1 = !TextUtils.isEmpty(uid) && uid.length() == 64 ? uid.substring(0, 32) : uid;
        final String isnormal1 = isnormal;
        // The auth id is read when the call is made, not when the reply arrives.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid1);
        map.put("touid", touid1);
        map.put("uid", uid1);
        map.put("isnormal", isnormal1);
        dataSource.findFriendFlg(map, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error = e.toString();
                Debug.log(logTag, "onError:" + error);
                listener.onLoadFail(error);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // bytes() reads the whole body and can throw the IOException caught below; the
                    // String uses the platform default charset.
                    String data = new String(responseBody.bytes());
                    IMRelationData imRelationData = new Gson().fromJson(data, IMRelationData.class);
                    // Only a flag of exactly "00" marks a stranger. An empty or missing flag
                    // counts as a relation and is cached; an answer without a relation is not.
                    if (imRelationData.getRelation() != null && (StringUtils.isEmptyString(imRelationData.getRelation().getFlg())
                            || !"00".equals(imRelationData.getRelation().getFlg()))) {

                        // The cache row is keyed by the untruncated touid and uid, so later
                        // lookups made with full 64-character ids, as ChatActivity does, can find
                        // it.
                        saveUserInfo(orgid1, touid, uid, isnormal1, imRelationData);
                    } else {//陌生人
                        // The stranger marker is set only on the returned object; nothing is
                        // cached, so the next open queries the server again.
                        imRelationData.setStrangerRelation("陌生人");
                    }

                    listener.onLoadSuccess(imRelationData);
                } catch (IOException e) {
                    String error = e.toString();
                    Debug.log(logTag, "IOException:" + error);
                    listener.onLoadFail(error);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Matches on all four keys and returns a row only when exactly one matches. With zero or
     * several matches it returns null, and saveUserInfo then inserts another row.
     */
    public static UserRelationInfo findUserInfo(String orgid, String touid, String uid, String isnormal) {
        List<UserRelationInfo> userRelationInfoList = SQLite.select()
                .from(UserRelationInfo.class)
                .where(UserRelationInfo_Table.orgid.eq(orgid))
                .and(UserRelationInfo_Table.touid.eq(touid))
                .and(UserRelationInfo_Table.uid.eq(uid))
                .and(UserRelationInfo_Table.isnormal.eq(isnormal))
                .queryList();
        if (userRelationInfoList.size() == 1) return userRelationInfoList.get(0);
        return null;
    }

    /**
     * Ignores orgid and isnormal and returns the first of any matches, in whatever order the query
     * yields them.
     */
    public static UserRelationInfo findUserInfo(String touid, String uid) {
        List<UserRelationInfo> userRelationInfoList = SQLite.select()
                .from(UserRelationInfo.class)
                .where(UserRelationInfo_Table.touid.eq(touid))
                .and(UserRelationInfo_Table.uid.eq(uid))
                .queryList();
        if (userRelationInfoList.size() > 0) return userRelationInfoList.get(0);
        return null;
    }

    /**
     * Insert-only: when findUserInfo already finds a row, nothing is updated and the newer server
     * data is dropped. It reads relation and relationmap without null checks, so both must be
     * present; findFriendRelation calls it only when relation is non-null. Empty strings are
     * skipped, so those columns keep UserRelationInfo's defaults.
     */
    public static void saveUserInfo(String orgid, String touid, String uid, String isnormal, IMRelationData imRelationData) {
        UserRelationInfo userInfo = IMHelper.findUserInfo(orgid, touid, uid, isnormal);
        if (userInfo == null) {
            Debug.log(logTag, "数据库不存在此条记录，存储。");
            userInfo = new UserRelationInfo();
            userInfo.orgid = orgid;
            userInfo.touid = touid;
            userInfo.uid = uid;
            userInfo.isnormal = isnormal;

            if (!TextUtils.isEmpty(imRelationData.getRelationmap().getOname()))
                userInfo.oname = imRelationData.getRelationmap().getOname();
            if (!TextUtils.isEmpty(imRelationData.getRelationmap().getSname()))
                userInfo.sname = imRelationData.getRelationmap().getSname();

            if (!TextUtils.isEmpty(imRelationData.getRelation().getBirthday()))
                userInfo.birthday = imRelationData.getRelation().getBirthday();
            if (!TextUtils.isEmpty(imRelationData.getRelation().getSex()))
                userInfo.sex = imRelationData.getRelation().getSex();
            if (!TextUtils.isEmpty(imRelationData.getRelation().getPicsurl()))
                userInfo.picsurl = imRelationData.getRelation().getPicsurl();

            // The display name prefers uname and falls back to name. For example, uname "" and
            // name "A" store "A". If both are empty, uname is left unset.
            if (!TextUtils.isEmpty(imRelationData.getRelation().getUname())) {
                userInfo.uname = imRelationData.getRelation().getUname();
            } else if (!TextUtils.isEmpty(imRelationData.getRelation().getName())) {
                userInfo.uname = imRelationData.getRelation().getName();
            }
            // The outcome of save() is only logged; the caller is not told.
            if (userInfo.save()) {
                Debug.log(logTag, "存储成功");
            } else {
                Debug.log(logTag, "存储失败");
            }
        } else {
            Debug.log(logTag, "数据库已存在此条记录，不存储。");
        }


    }

    /**
     * Same insert-only rule as the overload above, taking the values as plain strings.
     */
    public static void saveUserInfo(String orgid, String touid, String uid, String isnormal, String oname, String uname, String picsurl) {
        UserRelationInfo userInfo = IMHelper.findUserInfo(orgid, touid, uid, isnormal);
        if (userInfo == null) {
            Debug.log(logTag, "数据库不存在此条记录，存储。");
            userInfo = new UserRelationInfo();
            userInfo.orgid = orgid;
            userInfo.touid = touid;
            userInfo.uid = uid;
            userInfo.isnormal = isnormal;
            if (!TextUtils.isEmpty(oname))
                userInfo.oname = oname;
            if (!TextUtils.isEmpty(uname))
                userInfo.uname = uname;
            // This runs after the uname step, so a non-empty oname also becomes uname. For
            // example, oname "X" and uname "Y" store uname "X".
            if (!TextUtils.isEmpty(oname))
                userInfo.uname = oname;
            if (!TextUtils.isEmpty(picsurl))
                userInfo.picsurl = picsurl;
            if (userInfo.save()) {
                Debug.log(logTag, "存储成功");
            } else {
                Debug.log(logTag, "存储失败");
            }
        } else {
            Debug.log(logTag, "数据库已存在此条记录，不存储。");
        }


    }

    /**
     * Gets the parsed reply, with the stranger marker set when the flag was "00", or a failure
     * message.
     */
    public interface OnLoadRelationDataListener {
        void onLoadSuccess(IMRelationData relationData);

        void onLoadFail(String msg);
    }

}
