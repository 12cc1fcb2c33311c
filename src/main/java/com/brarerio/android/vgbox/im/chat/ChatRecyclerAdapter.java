/*
 * Binds a list of IMMessage objects into a chat RecyclerView. Each row is split into the current
 * user's messages or everyone else's by comparing the message's sender with the IMClient user id.
 * setMessages must be called before rows are requested, because getItemViewType and
 * onBindViewHolder read the list directly, while getItemCount treats a null list as empty. For
 * other users' rows, onBindViewHolder first looks for cached UserRelationInfo through IMHelper. If
 * none is found, it shows the adapter's HUD and fetches the sender's relation data through
 * IMHelper.findFriendRelation, writing the name and picture only if the holder still shows the
 * same message.
 */
package com.brarerio.android.vgbox.im.chat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.utils.MessageUtils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.IMHelper;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;
import com.brarerio.android.vgbox.im.utils.DateUtils;
import com.brarerio.android.vgbox.im.utils.VersionUtil;
import com.brarerio.android.vgbox.im.widgets.ImImageView;
import com.brarerio.android.vgbox.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.ChatViewHolder> {
    /**
     * View types returned by getItemViewType. onCreateViewHolder inflates item_chat_me only for
     * TYPE_ME and item_chat for any other value.
     */
    public static final int TYPE_ME=1;
    public static final int TYPE_THEIRS=2;
    /**
     * Returned only when IMClient has no user id. onCreateViewHolder inflates the layout for other
     * users' messages for this type.
     */
    public static final int TYPE_UNKNOW=-1;

    /**
     * The caller's list is kept by reference, so later changes to it reach the rows only after the
     * caller notifies the adapter.
     */
    private List<IMMessage> messages;
    protected UserAvatarClickListener avatarClickListener;
    private String TAG = ChatRecyclerAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * When true, the org id for the sender lookup is read from the version JSON of the first
     * message in the list rather than from the message being bound.
     */
    private boolean mIfStranger;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
    /**
     * Each adapter shows and dismisses its own HUD.
     */
    private KProgressHUD kProgressHUD;

    public ChatRecyclerAdapter(Context context, boolean ifstranger){
        mContext = context;
        mIfStranger = ifstranger;
        // Created once here and shared by every cache miss that onBindViewHolder starts, so
        // overlapping lookups all show and dismiss this same HUD.
        kProgressHUD = HUDUtils.create(mContext);
    }

    public void setMessages(List<IMMessage> messages) {
        this.messages = messages;
    }

    public void setUserAvatarClickListener(UserAvatarClickListener listener) {
        this.avatarClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage entity = messages.get(position);
        String userId=IMClient.getInstance().getUserId();
        if (userId!=null){
            // userId is known to be non-null here, so a message with a null sender compares
            // unequal and is TYPE_THEIRS.
            return TextUtils.equals(userId,entity.getFrom())?TYPE_ME:TYPE_THEIRS;
        }
        return TYPE_UNKNOW;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        if (TYPE_ME == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_me, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        }
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChatViewHolder holder, final int position) {
        final IMMessage message = messages.get(position);
        // The tag records which message the holder currently shows; the async callback below
        // compares against it before writing into a recycled row.
        holder.itemView.setTag(message);

        // This value never stays on screen: the branch below either replaces it with the DateUtils
        // string or hides the view.
        holder.timestamp.setText(dateFormat.format(new Date(message.getTimestamp())));

        // show time stamp for the first message and whenever it is not close enough to the previous one
        if(position == 0){
            holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getTimestamp())));
            holder.timestamp.setVisibility(View.VISIBLE);
        }else{
            // position is at least 1 here, so position - 1 is a valid index; a null previous entry
            // counts as not close enough and shows the time.
            IMMessage prevMessage = messages.get(position - 1);
            if (prevMessage == null || !DateUtils.isCloseEnough(message.getTimestamp(), prevMessage.getTimestamp())) {
                holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getTimestamp())));
                holder.timestamp.setVisibility(View.VISIBLE);
            } else {
                holder.timestamp.setVisibility(View.GONE);
            }
        }

        // Every carriage return becomes a newline, so "a\r\nb" becomes "a\n\nb" and shows an empty
        // line between a and b.
        holder.content.setText(MessageUtils.getMsgFromJson(message).replace("\r", "\n"));
        Debug.log(TAG, "tvMessage:" + holder.content.getText().toString());

        // holder.getItemViewType() is the type the holder was created with, so this branch always
        // matches the layout inflated in onCreateViewHolder.
        if(TYPE_ME == holder.getItemViewType()){
            // Own messages use the logged-in user's picture from UserRepository; no lookup or HUD
            // is involved.
            PicassoUtil.showImageWithDefault(mContext, UserRepository.getInstance().getUserBean().getUser().getPicsurl(),
                    holder.avatar, R.mipmap.chat_head_default);
        }else {
            holder.userName.setVisibility(View.VISIBLE);
            UserRelationInfo userRelationInfo;

            final String orgId;
            // Each branch derives orgId from a version JSON, falling back to
            // UserRepository.currentOrgid() when the JSON gives an empty org id. Each passes "00"
            // as the last lookup argument when the sender id is 64 characters long, and "01"
            // otherwise.
            if (mIfStranger) {
                // The first message of the list is used for every row, not the message at
                // position.
                IMMessage message1 = messages.get(0);
                orgId = StringUtils.isEmptyString(MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message1)))
                                ? UserRepository.getInstance().currentOrgid() :
                                MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message1));
                userRelationInfo = IMHelper.findUserInfo(orgId, message.getFrom(),
                        UserRepository.getInstance().getIMUserName(),
                        64 == message.getFrom().length() ? "00" : "01");
                Debug.log(TAG, "-1 orgId:" + orgId + "\n touid:" + message.getFrom() + "\n uid:" + UserRepository.getInstance().getIMUserName()
                + "\n isnormal:" + (64 == message.getFrom().length() ? "00" : "01"));
            } else if ("01".equals(message.getMsgType()) || 32 == UserRepository.getInstance().getIMUserName().length()) {
                orgId = StringUtils.isEmptyString(MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message)))
                        ? UserRepository.getInstance().currentOrgid() :
                        MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message));
                userRelationInfo = IMHelper.findUserInfo(orgId, message.getFrom(),
                        UserRepository.getInstance().getIMUserName(),
                        64 == message.getFrom().length() ? "00" : "01");
                Debug.log(TAG, "0 orgId:" + orgId + "\n touid:" + message.getFrom() + "\n uid:" + UserRepository.getInstance().getIMUserName()
                        + "\n isnormal:" + (64 == message.getFrom().length() ? "00" : "01"));
            } else {
                orgId = StringUtils.isEmptyString(MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message)))
                        ? UserRepository.getInstance().currentOrgid() :
                        MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message));
                userRelationInfo = IMHelper.findUserInfo(orgId, message.getFrom(),
                        UserRepository.getInstance().getIMUserName(),
                        64 == message.getFrom().length() ? "00" : "01");
                Debug.log(TAG, "1 orgId:" + orgId + "\n touid:" + message.getFrom() + "\n uid:" + UserRepository.getInstance().getIMUserName()
                        + "\n isnormal:" + (64 == message.getFrom().length() ? "00" : "01"));
            }

            // Cache miss: the name is cleared at once so a recycled row shows no earlier sender,
            // then the relation is fetched asynchronously.
            if (userRelationInfo == null) {
                final String versionJson = VersionUtil.getVersionJson(message);
                holder.userName.setText("");
                // Both callbacks dismiss the HUD, so each show here is paired with one dismiss.
                kProgressHUD.show();

                // Unlike orgId, relationOrgId is always the current org id outside the
                // "01"/32-character case; saveUserInfo below still stores the entry under orgId.
                final String relationOrgId;
                if ("01".equals(message.getMsgType()) || 32 == UserRepository.getInstance().getIMUserName().length()) {
                    relationOrgId = StringUtils.isEmptyString(MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message)))
                            ? UserRepository.getInstance().currentOrgid() :
                            MessageUtils.getOrgIdFromJson(VersionUtil.getVersionJson(message));
                } else {
                    relationOrgId = UserRepository.getInstance().currentOrgid();
                }

                IMHelper.findFriendRelation(relationOrgId, message.getFrom(), UserRepository.getInstance().getIMUserName(),
                        64 == message.getFrom().length() ? "00" : "01", new IMHelper.OnLoadRelationDataListener() {
                            @Override
                            public void onLoadSuccess(IMRelationData imRelationData) {
                                String userName = "";
                                String picsUrl;
                                // With no relation, or one whose flag is "00", the name and
                                // picture come from the message's version JSON and are stored with
                                // IMHelper.saveUserInfo under orgId and the sender id, with an
                                // empty fourth-to-last argument.
                                if (imRelationData.getRelation() == null || "00".equals(imRelationData.getRelation().getFlg())) {
                                    userName = MessageUtils.getUNameFromJson(versionJson);
                                    picsUrl = MessageUtils.getPicurlFromJson(versionJson);
                                    String touid = message.getFrom();
                                    IMHelper.saveUserInfo(orgId, touid, UserRepository.getInstance().getIMUserName(),
                                            64 == touid.length() ? "00" : "01", "", userName, picsUrl);
                                    Debug.log(TAG, "2 orgId:" + relationOrgId + "\n touid:" + touid + "\n uid:" + UserRepository.getInstance().getIMUserName()
                                            + "\n isnormal:" + (64 == message.getFrom().length() ? "00" : "01"));
                                } else {
                                    // Otherwise uname is preferred, then name; if both are empty,
                                    // userName stays "" while the relation's picture is still
                                    // used.
                                    picsUrl = imRelationData.getRelation().getPicsurl();
                                    if (!TextUtils.isEmpty(imRelationData.getRelation().getUname())) {
                                        userName = imRelationData.getRelation().getUname();
                                    } else if (!TextUtils.isEmpty(imRelationData.getRelation().getName())) {
                                        userName = imRelationData.getRelation().getName();
                                    }
                                }
                                // Reference comparison with the tag set at bind time; if the
                                // holder has since been rebound to another message, the result is
                                // dropped but the HUD is still dismissed.
                                if (holder.itemView.getTag() == message) {
                                    holder.userName.setText("" + userName);
                                    PicassoUtil.showImageWithDefault(mContext, picsUrl,
                                            holder.avatar, R.mipmap.chat_head_default);
                                }
                                kProgressHUD.dismiss();
                            }

                            @Override
                            public void onLoadFail(String error) {
                                // On failure the name set earlier stays empty and nothing is
                                // cached.
                                kProgressHUD.dismiss();
                                Debug.log(TAG, "onLoadFail:" + error);
                            }
                        });
            } else {
                holder.userName.setText(userRelationInfo.uname);
                PicassoUtil.showImageWithDefault(mContext, userRelationInfo.picsurl,
                        holder.avatar, R.mipmap.chat_head_default);

            }
        }


        // The click reports the sender id of this row's message, captured when the row is bound.
        if(avatarClickListener != null){
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    avatarClickListener.onUserAvatarClick(message.getFrom());
                }
            });
        }

        // These views are optional in the layouts (@Nullable in the holder), so send status is
        // shown only in rows whose layout contains both.
        if(holder.progressBar != null && holder.sendErrorIcon != null){
            int sendStatus = message.getSendStatus();
            // 1: sending, 2: send failed
            if(1 == sendStatus){
                holder.sendErrorIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            }else if(2 == sendStatus){
                holder.progressBar.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.VISIBLE);
            }else {
                holder.progressBar.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMessages is
        // called.
        return null == messages ? 0 : messages.size();
    }

    class ChatViewHolder extends RecyclerView.ViewHolder{
        TextView timestamp;
        ImImageView avatar;
        TextView userName;
        TextView content;

        @Nullable
        ProgressBar progressBar;
        @Nullable
        ImageView sendErrorIcon;

        public ChatViewHolder(View itemView) {
            super(itemView);

            if(itemView!=null) {
                // findViewById returns null for ids absent from the inflated layout; only
                // progressBar and sendErrorIcon are treated as possibly missing.
                userName = (TextView) itemView.findViewById(R.id.tv_userid);
                avatar = (ImImageView) itemView.findViewById(R.id.iv_userhead);
                timestamp = (TextView) itemView.findViewById(R.id.timestamp);
                content = (TextView) itemView.findViewById(R.id.tvContent);

                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                sendErrorIcon = (ImageView) itemView.findViewById(R.id.ivSendError);
            }
        }
    }

    public interface UserAvatarClickListener{
        /**
         * Receives the sender id of the tapped row, not a display name.
         */
        void onUserAvatarClick(String username);
    }
}
