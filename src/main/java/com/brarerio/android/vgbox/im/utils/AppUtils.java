/*
 * Opens a one-to-one or group chat screen from a calling activity, first making sure the IM
 * library holds a matching conversation. Each toChat overload asks the chat client from IMClient
 * to load the conversation by id asynchronously. When a usable conversation comes back, it starts
 * ChatActivity or GroupChatActivity with the id and any extra details as intent extras. Otherwise
 * it asks the client to create the conversation and starts the screen from that creation callback.
 * Lookup or creation failures show a short toast and are passed to the optional callback, which
 * otherwise receives onSucceed(null) after the screen is started; the type code is "01" for groups
 * and "00" for single chats.
 */
package com.brarerio.android.vgbox.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.callback.IMCallback;
import com.telvotra.imlib.chat.conversation.IMConversation;
import com.brarerio.android.vgbox.im.chat.ChatActivity;
import com.brarerio.android.vgbox.im.chat.GroupChatActivity;

/**
 * Holds only static helpers and no fields; the chat client and the logged-in user id are fetched
 * from IMClient.getInstance() at call time.
 */
public class AppUtils {

  /**
   * Shortcut for the full overload with a null callback, so the caller learns of success or
   * failure only through the toasts.
   */
  public static void toChat(final Activity activity, final String userId,
      final boolean isGroup) {
    toChat(activity, userId, isGroup, null);
  }

  public static void toChat(final Activity activity, final String userId,
      final boolean isGroup, final IMCallback<Void> callback) {
    // Rejects chatting with oneself only for single chats: if userId equals the logged-in id and
    // isGroup is false, a toast is shown, the callback gets an IllegalArgumentException and
    // nothing is loaded. A group whose id equals the user id passes through. TextUtils.equals
    // treats two nulls as equal, so a null userId also matches when the client's user id is null.
    if (TextUtils.equals(userId, IMClient.getInstance().getUserId()) && !isGroup) {
      Toast.makeText(activity, "不能与自己聊天", Toast.LENGTH_SHORT).show();
      if (callback != null) {
        callback.onError(new IllegalArgumentException("不能与自己聊天"));
      }
      return;
    }

    // Type code that an existing conversation must carry to be reused, and that a new one is
    // created with.
    final String msgType = isGroup ? "01" : "00";
    // The result arrives on the callback below, after this method has already returned, so callers
    // must not expect the screen to be open on return.
    IMClient.getInstance().chatClient().loadConversationAsync(userId, true, new IMCallback<IMConversation>() {
      @Override
      public void onSucceed(IMConversation imConversation) {
        // A conversation is reused only if it exists and its type matches the request; for
        // example, asking for a single chat with id "u1" when the stored conversation for "u1" has
        // type "01" falls to the create branch with type "00".
        if (imConversation != null && TextUtils.equals(msgType, imConversation.getMsgtype())) {
          // Group screens take the id under arg_group_id, single screens under
          // arg_conversation_id.
          if (isGroup) {
            Intent intent = new Intent(activity, GroupChatActivity.class);
            intent.putExtra("arg_group_id", userId);
            activity.startActivity(intent);
          } else {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("arg_conversation_id", userId);
            activity.startActivity(intent);

          }
          // The callback is reported only after startActivity has been called, with null as the
          // Void result.
          if (callback != null) {
            callback.onSucceed(null);
          }
        } else {
          // No usable conversation exists, so one is created with the requested type code, and the
          // screen is opened only once creation succeeds.
          IMClient.getInstance().chatClient().createNewConversationAsync(userId, msgType, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
              // Creation finishes asynchronously, so the activity may have been closed meanwhile;
              // in that case nothing is started and the callback is not invoked at all.
              if (activity == null || activity.isFinishing()) {
                return;
              }

              Intent intent = new Intent();
              if (isGroup) {
                intent.setClass(activity, GroupChatActivity.class);
                intent.putExtra("arg_group_id", userId);
              } else {
                intent.setClass(activity, ChatActivity.class);
                intent.putExtra("arg_conversation_id", userId);
              }
              // A single startActivity serves both branches, because only the target class and
              // extras differ.
              activity.startActivity(intent);
              if (callback != null) {
                callback.onSucceed(null);
              }
            }

            @Override
            public void onError(Exception e) {
              // Same guard as on success: a finishing activity gets no toast, and the callback
              // hears nothing.
              if (activity == null || activity.isFinishing()) {
                return;
              }
              Toast.makeText(activity, "创建新对话失败", Toast.LENGTH_SHORT).show();
              if (callback != null) {
                callback.onError(e);
              }
            }
          });
        }
      }

      @Override
      public void onError(Exception e) {
        // Lookup failures are reported the same way as creation failures, with a different toast
        // text; with a finishing activity the error is dropped silently.
        if (activity == null || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, "查找对话失败", Toast.LENGTH_SHORT).show();
        if (callback != null) {
          callback.onError(e);
        }
      }

    });
  }

  /**
   * 群聊天
   */

  public static void toChat(final Activity activity, final String groupId,
      final String groupName, final IMCallback<Void> callback) {

    // Group-only variant that also passes the group name. Unlike the other overloads, it has no
    // self-chat check and reuses any non-null conversation for groupId without comparing its type.
    // Only when none exists does it create one with the group code "01".
    IMClient.getInstance().chatClient().loadConversationAsync(groupId, true, new IMCallback<IMConversation>() {
      @Override
      public void onSucceed(IMConversation imConversation) {
        if(imConversation != null) {
          Intent intent = new Intent(activity, GroupChatActivity.class);
          intent.putExtra("arg_group_id", groupId);
          // The name goes under arg_group_name next to the id, both on reuse and after creation.
          intent.putExtra("arg_group_name", groupName);
          activity.startActivity(intent);
          if (callback != null) {
            callback.onSucceed(null);
          }
        }else{
          // Reached only when lookup returned null, not on a type mismatch.
          IMClient.getInstance().chatClient().createNewConversationAsync(groupId, "01", new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {

              if (activity == null || activity.isFinishing()) {
                return;
              }
              Intent intent = new Intent();
              intent.setClass(activity, GroupChatActivity.class);
              intent.putExtra("arg_group_id", groupId);
              intent.putExtra("arg_group_name", groupName);
              activity.startActivity(intent);
              if (callback != null) {
                callback.onSucceed(null);
              }
            }

            @Override
            public void onError(Exception e) {
              if (activity == null || activity.isFinishing()) {
                return;
              }
              Toast.makeText(activity, "创建新对话失败", Toast.LENGTH_SHORT).show();
              if (callback != null) {
                callback.onError(e);
              }
            }
          });

        }
      }

      @Override
      public void onError(Exception e) {
        if (activity == null || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, "查找对话失败", Toast.LENGTH_SHORT).show();
        if (callback != null) {
          callback.onError(e);
        }
      }
    });
  }
  /**
   * 单聊天
   */
  public static void toChat(final Activity activity, final String userId,
      final boolean isGroup, final String orgId, final String uid, final String isNormal, final IMCallback<Void> callback,final String friendFlg) {

    // Single-chat variant carrying organisation and account details. The self-chat check and type
    // selection match the first full overload, and the group path ignores orgId, uid, isNormal and
    // friendFlg.
    if (TextUtils.equals(userId, IMClient.getInstance().getUserId()) && !isGroup) {
      Toast.makeText(activity, "不能与自己聊天", Toast.LENGTH_SHORT).show();
      if (callback != null) {
        callback.onError(new IllegalArgumentException("不能与自己聊天"));
      }
      return;
    }

    final String msgType = isGroup ? "01" : "00";
    IMClient.getInstance().chatClient().loadConversationAsync(userId, true, new IMCallback<IMConversation>() {
      @Override
      public void onSucceed(IMConversation imConversation) {
        if (imConversation != null && TextUtils.equals(msgType, imConversation.getMsgtype())) {
          if (isGroup) {
            Intent intent = new Intent(activity, GroupChatActivity.class);
            intent.putExtra("arg_group_id", userId);
            activity.startActivity(intent);
          } else {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("arg_conversation_id", userId);
            // Extra details are copied into the single-chat intent as given, nulls included;
            // arg_conversation_ifactive is set to the fixed "00" in both branches of this
            // overload.
            intent.putExtra("arg_conversation_orgid", orgId);
            intent.putExtra("arg_conversation_uid", uid);
            intent.putExtra("arg_conversation_isnormal", isNormal);
            intent.putExtra("arg_conversation_ifactive", "00");
            intent.putExtra("arg_conversation_friendflg", friendFlg);
            activity.startActivity(intent);

          }
          if (callback != null) {
            callback.onSucceed(null);
          }
        }else {
          // The created conversation uses the same type code that the lookup compared against.
          IMClient.getInstance().chatClient().createNewConversationAsync(userId, msgType, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {

              if (activity == null || activity.isFinishing()) {
                return;
              }
              Intent intent = new Intent();
              if (isGroup) {
                intent.setClass(activity, GroupChatActivity.class);
                intent.putExtra("arg_group_id", userId);

              } else {
                intent.setClass(activity, ChatActivity.class);
                intent.putExtra("arg_conversation_id", userId);
                intent.putExtra("arg_conversation_orgid", orgId);
                intent.putExtra("arg_conversation_uid", uid);
                intent.putExtra("arg_conversation_isnormal", isNormal);
                intent.putExtra("arg_conversation_ifactive", "00");
                intent.putExtra("arg_conversation_friendflg", friendFlg);
              }
              activity.startActivity(intent);
              if (callback != null) {
                callback.onSucceed(null);
              }
            }

            @Override
            public void onError(Exception e) {
              if (activity == null || activity.isFinishing()) {
                return;
              }
              Toast.makeText(activity, "创建新对话失败", Toast.LENGTH_SHORT).show();
              if (callback != null) {
                callback.onError(e);
              }
            }

          });
        }
      }

      @Override
      public void onError(Exception e) {
        if (activity == null || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, "查找对话失败", Toast.LENGTH_SHORT).show();
        if (callback != null) {
          callback.onError(e);
        }
      }

    });
  }

  /**
   * 单聊天，带标题
   */
  public static void toChat(final Activity activity, final String userId,
      final String orgId, final String uid,  final String isNormal, final IMCallback<Void> callback,final String title,final String friendFlg) {

    // Single-chat-only variant with a screen title; it has no isGroup condition, so any userId
    // equal to the logged-in id is rejected.
    if (TextUtils.equals(userId, IMClient.getInstance().getUserId())) {
      Toast.makeText(activity, "不能与自己聊天", Toast.LENGTH_SHORT).show();
      if (callback != null) {
        callback.onError(new IllegalArgumentException("不能与自己聊天"));
      }
      return;
    }

    // Fixed single-chat code, so a stored conversation of another type for this id leads to
    // creating a "00" one.
    final String msgType = "00";
    IMClient.getInstance().chatClient().loadConversationAsync(userId, true, new IMCallback<IMConversation>() {
      @Override
      public void onSucceed(IMConversation imConversation) {
        if (imConversation != null && TextUtils.equals(msgType, imConversation.getMsgtype())) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("arg_conversation_id", userId);
            intent.putExtra("arg_conversation_orgid", orgId);
            intent.putExtra("arg_conversation_uid", uid);
            intent.putExtra("arg_conversation_isnormal", isNormal);
            // The title is passed under arg_conversation_title, the only extra this overload adds
            // over the previous one.
            intent.putExtra("arg_conversation_title",title);
            intent.putExtra("arg_conversation_ifactive", "00");
            intent.putExtra("arg_conversation_friendflg", friendFlg);
            activity.startActivity(intent);
            if (callback != null) {
              callback.onSucceed(null);
            }
        } else {
          IMClient.getInstance().chatClient().createNewConversationAsync(userId, msgType, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {

              if (activity == null || activity.isFinishing()) {
                return;
              }

              Intent intent = new Intent();
                intent.setClass(activity, ChatActivity.class);
                intent.putExtra("arg_conversation_id", userId);
                intent.putExtra("arg_conversation_orgid", orgId);
                intent.putExtra("arg_conversation_uid", uid);
                intent.putExtra("arg_conversation_isnormal", isNormal);
                intent.putExtra("arg_conversation_title",title);
                intent.putExtra("arg_conversation_ifactive", "00");
                intent.putExtra("arg_conversation_friendflg", friendFlg);

              activity.startActivity(intent);
              if (callback != null) {
                callback.onSucceed(null);
              }
            }

            @Override
            public void onError(Exception e) {
              if (activity == null || activity.isFinishing()) {
                return;
              }
              Toast.makeText(activity, "创建新对话失败", Toast.LENGTH_SHORT).show();
              if (callback != null) {
                callback.onError(e);
              }
            }

          });
        }
      }

      @Override
      public void onError(Exception e) {
        if (activity == null || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, "查找对话失败", Toast.LENGTH_SHORT).show();
        if (callback != null) {
          callback.onError(e);
        }
      }

    });
  }

  /**
   * Like the first full overload, but with a display name that only the group path uses, under
   * arg_group_name; single chats get just the conversation id.
   */
  public static void toChat(final Activity activity, final String userId,
      final boolean isGroup, final IMCallback<Void> callback, final String name) {
    if (TextUtils.equals(userId, IMClient.getInstance().getUserId()) && !isGroup) {
      Toast.makeText(activity, "不能与自己聊天", Toast.LENGTH_SHORT).show();
      if (callback != null) {
        callback.onError(new IllegalArgumentException("不能与自己聊天"));
      }
      return;
    }

    final String msgType = isGroup ? "01" : "00";
    IMClient.getInstance().chatClient().loadConversationAsync(userId, true, new IMCallback<IMConversation>() {
      @Override
      public void onSucceed(IMConversation imConversation) {
        if (imConversation != null && TextUtils.equals(msgType, imConversation.getMsgtype())) {
          if (isGroup) {
            Intent intent = new Intent(activity, GroupChatActivity.class);
            intent.putExtra("arg_group_id", userId);
            intent.putExtra("arg_group_name", name);
            activity.startActivity(intent);
          } else {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("arg_conversation_id", userId);
            activity.startActivity(intent);
          }
          if (callback != null) {
            callback.onSucceed(null);
          }
        } else {
          IMClient.getInstance().chatClient().createNewConversationAsync(userId, msgType, new IMCallback<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
              if (activity == null || activity.isFinishing()) {
                return;
              }

              Intent intent = new Intent();
              if (isGroup) {
                intent.setClass(activity, GroupChatActivity.class);
                intent.putExtra("arg_group_id", userId);
                intent.putExtra("arg_group_name", name);
              } else {
                intent.setClass(activity, ChatActivity.class);
                intent.putExtra("arg_conversation_id", userId);
              }

              // Started from the creation callback, after the isFinishing guard above.
              activity.startActivity(intent);
              if (callback != null) {
                callback.onSucceed(null);
              }
            }

            @Override
            public void onError(Exception e) {
              if (activity == null || activity.isFinishing()) {
                return;
              }
              Toast.makeText(activity, "创建新对话失败", Toast.LENGTH_SHORT).show();
              if (callback != null) {
                callback.onError(e);
              }
            }
          });
        }
      }

      @Override
      public void onError(Exception e) {
        if (activity == null || activity.isFinishing()) {
          return;
        }
        Toast.makeText(activity, "查找对话失败", Toast.LENGTH_SHORT).show();
        if (callback != null) {
          callback.onError(e);
        }
      }

    });
  }

}
