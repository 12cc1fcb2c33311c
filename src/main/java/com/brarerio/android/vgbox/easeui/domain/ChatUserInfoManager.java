/*
 * Caches chat peers' nickname and avatar URL in a static in-memory Vector and in the default
 * SharedPreferences, under the keys NICK_<uid> and NIPICURL_<uid>. saveInfo writes to both stores.
 * getInfo reads memory first, then preferences, and builds the signed-in user's own entry from the
 * account bean. Every method is synchronized on the class, and both public methods do nothing
 * useful while no user is signed in.
 */
package com.brarerio.android.vgbox.easeui.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.Iterator;
import java.util.Vector;

/**
 * 缓存用户的聊天信息
 * 缓存到内存加快速度
 * 缓存到sp突破内存限制
 * 缓存到对象精简数据
 */

public class ChatUserInfoManager {

    //内存缓存大小无限制,
    private static Vector<ChatUserInfo> memoryCache = new Vector<>();

    /**
     * Returns early for null info, a null or empty nick or avatar URL, or an entry whose avatar
     * URL or uid matches the signed-in user, so the current user's own data is never stored here.
     */
    public synchronized static void saveInfo(ChatUserInfo info, Context context){
        User user = UserRepository.getInstance().getUserBean();
        if (user == null || info == null){
            return;
        }

        if (info.nick == null || info.nipicurl == null){
            return;
        }

        if (info.nick.isEmpty() || info.nipicurl.isEmpty()){
            return;
        }

        if (info.nipicurl.equals(user.getUser().getPicsurl()) || info.uid.equals(user.getUser().getUid())){
            return;
        }
        //先添加到内存,防止多次请求用户信息
        cacheInfoToMemory(info);

        String nickKey = "NICK_"+info.uid;
        String nipicurlKey = "NIPICURL_"+info.uid;

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(nickKey,info.nick);
        editor.putString(nipicurlKey,info.nipicurl);
        editor.commit();
    }

    /**
     * On a miss for another uid, preferences default to "", so an unknown uid yields an object
     * with empty nick and picture rather than nulls. That object is appended to memory, but
     * getInfoFromCache skips entries with empty fields, so a later call reads preferences again.
     */
    public synchronized static ChatUserInfo getInfo(Context context, String uid){
        User user = UserRepository.getInstance().getUserBean();
        if (user == null){
            return null;
        }

        ChatUserInfo info = new ChatUserInfo();
        //先尝试从内存获取
        ChatUserInfo cached = getInfoFromCache(uid);
        if (cached != null){
            return cached;
        }

        // The signed-in user's entry is rebuilt from the account bean on each call and is never
        // added to memory.
        if (uid.equals(user.getUser().getUid())){
            info = getUserInfo(user);
        }else{
            String nickKey = "NICK_"+uid;
            String nipicurlKey = "NIPICURL_"+uid;

            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
            info.uid = uid;
            info.nick = preference.getString(nickKey,"");
            info.nipicurl = preference.getString(nipicurlKey,"");

            //添加到内存
            memoryCache.add(info);
        }
        return info;

    }

    private synchronized static ChatUserInfo getUserInfo(User user){
        ChatUserInfo info = new ChatUserInfo();
        info.nick = user.getUser().getUname();
        info.nipicurl = user.getUser().getPicsurl();
        info.uid = user.getUser().getUid();
        return info;
    }

    /**
     * 缓存到内存，如果有就会替换
     * @param chatUserInfo
     */
    private synchronized static void cacheInfoToMemory(ChatUserInfo chatUserInfo){
        // The first entry with a matching uid is overwritten in place. For example, saving uid "7"
        // twice leaves that entry holding the second save's nick and picture.
        boolean isInCache = false;
        for (int i = 0 ; i < memoryCache.size(); i++){
            if (memoryCache.get(i).uid.equals(chatUserInfo.uid)){
                memoryCache.set(i,chatUserInfo);
                isInCache = true;
                break;//找到了替换的位置就跳出循环
            }
        }

        if (!isInCache){
            memoryCache.add(chatUserInfo);
        }
    }

    /**
     * 从缓存中获取用户信息
     * @param uid
     * @return
     */
    private synchronized static ChatUserInfo getInfoFromCache(String uid){
        ChatUserInfo info = null;
        Iterator<ChatUserInfo> iterator = memoryCache.iterator();
        while (iterator.hasNext()){
            info = iterator.next();
            if (info.uid.equals(uid) && !info.nick.isEmpty() && !info.nipicurl.isEmpty()){//如果为空就代表没有缓存过
                return info;
            }
        }
        info = null;
        return info;
    }

}
