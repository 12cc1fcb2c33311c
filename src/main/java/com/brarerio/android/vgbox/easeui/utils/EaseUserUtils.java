/*
 * Resolves chat user ids into display data: a nickname, an avatar loaded with Glide, and the
 * signed-in account's own chat id. Every lookup goes through getUserInfo, which asks the profile
 * provider taken from EaseUI once, when the class is first loaded. The message-aware avatar
 * overload first merges cached ChatUserInfo into the EaseUser before loading the image. If the
 * cache lacks a nickname or picture, it uses info read from the message and saves it.
 */
package com.brarerio.android.vgbox.easeui.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMMessage;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.easeui.EaseUI;
import com.brarerio.android.vgbox.easeui.domain.ChatUserInfo;
import com.brarerio.android.vgbox.easeui.domain.ChatUserInfoManager;
import com.brarerio.android.vgbox.easeui.domain.EaseUser;
import com.brarerio.android.vgbox.em.DemoHelper;
import com.brarerio.android.vgbox.util.StringUtils;

public class EaseUserUtils {
    
    /**
     * Read once in the static initializer. If EaseUI has no provider set at that moment, this
     * stays null and every lookup returns null.
     */
    static EaseUI.EaseUserProfileProvider userProvider;
    
    static {
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }
    
    /**
     * 根据username获取相应user,由应用域提供user的详细信息
     */
    public static EaseUser getUserInfo(String username){
        // Stays null when no provider is registered or the provider has no match. Callers then
        // fall back to the raw username or the default avatar.
        EaseUser user = null;
        if(userProvider != null){
            Log.e("EaseUserUtils","1");
            userProvider.getUser(username);
            user = userProvider.getUser(username);
        } else {
            Log.e("EaseUserUtils","2");
        }
        
        return user;
    }

    /**
     * 根据username获取环信昵称
     */
    public static String getNickName(String username) {
        EaseUser user = getUserInfo(username);
        if (user != null) {
            return user.getNickname();
        }
        // With no matching user, the username itself serves as the display name.
        return username;
    }
    
    /**
     * 设置用户头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView){
        EaseUser user = getUserInfo(username);
        if(user != null && user.getAvatar() != null){
            try {
                // An avatar string that parses as an int is treated as a local drawable resource
                // id. Anything else, such as a URL, throws NumberFormatException and is handled in
                // the catch branch.
                int avatarResId = Integer.parseInt(user.getAvatar());
                Glide.with(context).load(avatarResId).into(imageView);
            } catch (Exception e) {
                // Non-numeric avatar strings are loaded as paths or URLs. They are cached on disk
                // with DiskCacheStrategy.ALL, and the default head shows while loading.
                Glide.with(context)
                        .load(user.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.chat_head_default)
                        .into(imageView);
            }
        }else{
            Glide.with(context).load(R.mipmap.chat_head_default).into(imageView);
        }
    }

    /**
     * 设置用户头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView, EMMessage message){
        EaseUser user =getUserInfo(username);
        ChatUserInfo info = ChatUserInfoManager.getInfo(context, username);

        // The merge runs only when both the stored user and a cached ChatUserInfo exist. Otherwise
        // the avatar already on the user, or the default, is shown.
        if(info!=null && user!=null){
           if (info.nick!=null&&(!info.nick.isEmpty())&&(info.nipicurl!=null)&&(!info.nipicurl.isEmpty())){

               // For the signed-in account, the profile held by UserRepository overrides the
               // cached chat info, so the user's own current picture and name are shown.
               if(UserRepository.getInstance().getUid().equals(user.getUsername())){
                   user.setAvatar(UserRepository.getInstance().getUserBean().getUser().getPicurl());
                   user.setNick(UserRepository.getInstance().getUserBean().getUser().getUname());
               }else {
                   user.setAvatar(info.nipicurl);
                   user.setNick(info.nick);
               }

           }else{
               // Cached info missing a nickname or picture is replaced by info carried on the
               // message, which is persisted so later calls can read it from the cache.
               info=getChatUserInfoFromMessage(message);
               if(info!=null){
                   ChatUserInfoManager.saveInfo(info,context);
                   user.setAvatar(info.nipicurl);
                   user.setNick(info.nick);
               }

           }
        }
        if(user != null && user.getAvatar() != null){
            try {
                int avatarResId = Integer.parseInt(user.getAvatar());
                Glide.with(context).load(avatarResId).into(imageView);
            } catch (Exception e) {
                Glide.with(context)
                        .load(user.getAvatar())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.chat_head_default)
                        .into(imageView);
            }
        }else{
            Glide.with(context).load(R.mipmap.chat_head_default).into(imageView);
        }
    }
    /**
     * 设置用户昵称
     */
    public static void setUserNick(String username,String oname,TextView textView){
        if(textView != null){
            EaseUser user = getUserInfo(username);
            // Preference order is the provider's nick, then oname, then the username itself.
            if(user != null && !StringUtils.isEmptyString(user.getNick())){
                textView.setText(user.getNick());
                Log.e("EaseUserUtils","getNickname1:" + user.getNick());
            }else{
                Log.e("EaseUserUtils","username1:"+username);
                if(StringUtils.isEmptyString(oname)){
                    textView.setText(username);
                }else {
                    textView.setText(oname);
                }

            }
        }
    }

    private static ChatUserInfo getChatUserInfoFromMessage(EMMessage message){
        ChatUserInfo info= DemoHelper.getInfoFromMessage(message);

        return info;

    }
    //自己的环信Id
    public static String getEmUserName(){

        String anotherId="";
        // Without a signed-in user bean there is no id, so an empty string is returned.
        if(UserRepository.getInstance().getUserBean()==null){
            return "";
        }else {
            String userId=UserRepository.getInstance().getUid();
            if(UserRepository.getInstance().isOrgIdenty()){
                User.OrgMapBean orgMapBean=UserRepository.getInstance().getUserBean().getOrgmap();
                if(orgMapBean!=null){
                    // For an org identity, the chat id is the user id followed by the org id, e.g.
                    // uid "12" and org id 7 give "127". Without an org map it is the plain uid.
                    anotherId=userId+orgMapBean.getOrgid();
                }else {
                    anotherId=userId;
                }

            }else {
                anotherId=userId;
            }
        }
        return anotherId;
    }
}
