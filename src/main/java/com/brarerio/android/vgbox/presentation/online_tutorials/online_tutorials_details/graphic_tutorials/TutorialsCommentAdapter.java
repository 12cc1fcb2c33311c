/*
 * Shows the comments of a graphic tutorial in a RecyclerView, one row per comment with avatar,
 * name, time, text, praise count and state, reply count, up to two inline reply previews and a
 * list of images parsed from picJson. The ViewHolder is an inner class, so its click handlers read
 * the adapter's listener and context directly and report the row's bound position through
 * ClickListener. A partial bind with payloads refreshes only the praise count and icon, while a
 * full refresh rebuilds everything, including a fresh ImgAdapter for the images. Tapping an image
 * opens PhotoVideoBrowserActivity with the whole image list and the tapped index.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.TutorialsCommentModel;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TutorialsCommentAdapter extends BaseRecyclerviewAdapter<TutorialsCommentModel.ListBean, TutorialsCommentAdapter.ViewHolder> {

    /**
     * Tag for the log line written when picJson cannot be parsed.
     */
    private static final String TAG = "TutorialsCommentAdapter";
    /**
     * Used by the ViewHolder to convert the reply text sizes from dp to px.
     */
    Context context;
    /**
     * Stays null until setListener; every click handler checks it, so rows are inert without a
     * listener.
     */
    private ClickListener listener;

    public TutorialsCommentAdapter(Context context, List<TutorialsCommentModel.ListBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        // Passes this adapter so the holder is tied to the adapter that owns the items.
        return new ViewHolder(view, this);
    }

    @Override
    protected void bindViewHolderPartial(ViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolderPartial(holder, position, payloads);
        holder.mTvZanNum.setText(items.get(position).praiseCount + "");
        // Status "01" marks the comment as praised; any other value, including null, which
        // TextUtils.equals handles, shows the unpraised icon.
        if (TextUtils.equals(items.get(position).praiseStatus, "01")) {
            //已点赞
            holder.mIvZanNum.setSelected(true);
        } else {
            //未点赞
            holder.mIvZanNum.setSelected(false);
        }
    }

    /**
     * Handlers read this field when clicked rather than at bind time, so setting or replacing the
     * listener affects rows already on screen.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same row layout is used whatever the viewType.
        return R.layout.list_item_tutorials_comment;
    }

    /**
     * Non-static so its handlers can reach the adapter's listener and context.
     */
    public class ViewHolder extends BaseViewHolder<TutorialsCommentModel.ListBean> {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.rel_userinfo)
        RelativeLayout mRelUserinfo;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_img_video)
        RecyclerView mRvImgVideo;
        @BindView(R.id.tv_more_reply)
        TextView mTvMoreReply;
        @BindView(R.id.tv_replay1)
        TextView mTvReplay1;
        @BindView(R.id.tv_replay2)
        TextView mTvReplay2;
        @BindView(R.id.ll_reply)
        LinearLayout mLlReply;
        @BindView(R.id.tv_zan_num)
        TextView mTvZanNum;
        @BindView(R.id.iv_praise)
        ImageView mIvZanNum;
        @BindView(R.id.ll_zan)
        LinearLayout mLlZan;
        @BindView(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @BindView(R.id.ll_comment)
        LinearLayout mLlComment;
        /**
         * Replaced by a new instance on every refresh whose picJson yields images.
         */
        private ImgAdapter mAdapter;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through the matching ViewBinding class; must run before
            // refresh touches any view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TutorialsCommentModel.ListBean> items, int position) {
            super.refresh(items, position);
            TutorialsCommentModel.ListBean listBean = items.get(position);
            PicassoUtil.showImage(itemView.getContext(), listBean.usersLogo, mIvHead);
            mTvName.setText(listBean.userName);
            mTvCreateTime.setText(TimeUtil.InformationTime(listBean.createTime));
            mTvContent.setText(listBean.content);
            // Null or empty content hides the text view instead of leaving a blank line.
            if (TextUtils.isEmpty(listBean.content)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
            }
            mTvZanNum.setText(String.valueOf(listBean.praiseCount));
            if (TextUtils.equals(listBean.praiseStatus, "01")) {
                //已点赞
                mIvZanNum.setSelected(true);
            } else {
                //未点赞
                mIvZanNum.setSelected(false);
            }
            // A reply count of zero or less shows the fixed label instead of a number.
            mTvCommentNum.setText(listBean.replyCount > 0 ? String.valueOf(listBean.replyCount) : "回复");
            if (!CommonUtil.isListEmpty(listBean.replyList)) {
                mLlReply.setVisibility(View.VISIBLE);
                // Two replies are shown inline, so the link counts only the rest: with replyCount
                // 5 it reads "更多3条回复".
                if (listBean.replyCount > 2) {
                    mTvMoreReply.setVisibility(View.VISIBLE);
                    mTvMoreReply.setText("更多" + (listBean.replyCount - 2) + "条回复");
                } else {
                    mTvMoreReply.setVisibility(View.GONE);
                }
                TutorialsCommentModel.ListBean.ReplyListBean reply = listBean.replyList.get(0);
                // Builds three styled segments: name, then the content prefixed with " 回复 " and
                // the target name when toUid differs from uid, then the time. For name X replying
                // to Y with "hi" the segments are "X", " 回复 Y：hi" and "   " plus the time; when
                // toUid equals uid the middle one is just "：hi". Sizes are 13, 13 and 11 dp
                // converted to px.
                TextViewUtil.setSpanColorSizeText(new String[]{
                                reply.name,
                                (TextUtils.equals(reply.toUid, reply.uid) ? "" : " 回复 " + reply.toName) + "：" + reply.content,
                                "   " + TimeUtil.InformationTime(reply.createTime)
                        },
                        new int[]{0xff576b95, 0xff333333, 0xff91999f},
                        new int[]{SizeUtil.dip2px(context, 13), SizeUtil.dip2px(context, 13), SizeUtil.dip2px(context, 11)},
                        mTvReplay1);
                mTvReplay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the reply's commentId and uid; the name is passed only when
                            // the reply is addressed to someone else, otherwise an empty string.
                            // position is the one captured at bind time.
                            listener.onClickReplay(reply.commentId, reply.uid, TextUtils.equals(reply.toUid, reply.uid) ? "" : reply.name, position);
                        }
                    }
                });
                // Gated on the list size, not on replyCount, since replyCount can exceed the
                // number of entries in replyList.
                if (listBean.replyList.size() > 1) {
                    TutorialsCommentModel.ListBean.ReplyListBean reply2 = listBean.replyList.get(1);
                    mTvReplay2.setVisibility(View.VISIBLE);
                    TextViewUtil.setSpanColorSizeText(new String[]{
                                    reply2.name,
                                    (TextUtils.equals(reply2.toUid, reply2.uid) ? "" : " 回复 " + reply2.toName) + "：" + reply2.content,
                                    "   " + TimeUtil.InformationTime(reply2.createTime)
                            },
                            new int[]{0xff576b95, 0xff333333, 0xff91999f},
                            new int[]{SizeUtil.dip2px(context, 13), SizeUtil.dip2px(context, 13), SizeUtil.dip2px(context, 11)},
                            mTvReplay2);
                    mTvReplay2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClickReplay(reply2.commentId, reply2.uid, TextUtils.equals(reply2.toUid, reply2.uid) ? "" : reply2.name, position);
                            }
                        }
                    });
                } else {
                    // Hidden when there is only one reply so a recycled holder does not keep a
                    // previous second reply.
                    mTvReplay2.setVisibility(View.GONE);
                }
            } else {
                // With no replies the whole reply block is hidden, including the "more replies"
                // link.
                mLlReply.setVisibility(View.GONE);
            }
            mLlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Comment button: the author's name is passed as the reply target unless
                        // the author is the signed-in user, whose uid comes from UserRepository,
                        // in which case it is an empty string.
                        listener.onClickReplay(listBean.commentId, listBean.userUid, TextUtils.equals(listBean.userUid, UserRepository.getInstance().getUid()) ? "" : listBean.userName, position);
                    }
                }
            });
            mLlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the position is reported; the listener decides how to change and
                        // redisplay the praise state.
                        listener.onClickPraise(position);
                    }
                }
            });

            // Everything else in the row is already bound, so a parse failure below affects only
            // the image list.
            if (!TextUtils.isEmpty(listBean.picJson)) {
                try {
                    List<String> imgs;
                    //picJson 可能是含 picUrl 的对象数组，也可能是地址字符串数组
                    if (listBean.picJson.contains("{")) {
                        // Raw Map entries are read as they come from Gson; only a string picUrl is
                        // kept.
                        List<Map> maps = new Gson().fromJson(listBean.picJson, new TypeToken<List<Map>>() {
                        }.getType());
                        imgs = new ArrayList<>();
                        // imgs is assigned in both branches and so cannot be captured by the
                        // anonymous Observer; this alias is final in effect and points at the same
                        // list.
                        List<String> urls = imgs;
                        // No scheduler is used, so the stream runs synchronously and urls is
                        // filled before the emptiness check below. A missing or non-string picUrl
                        // maps to an empty string, which onNext skips.
                        Observable.fromIterable(maps).map(new Function<Map, String>() {
                            @Override
                            public String apply(Map map) throws Exception {
                                Object picUrl = map.get("picUrl");
                                return picUrl instanceof String ? (String) picUrl : "";
                            }
                        }).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String url) {
                                if (!StringUtil.isEmpty(url)) {
                                    urls.add(url);
                                }
                            }

                            // An error ends the stream; urls keeps whatever entries were added
                            // before it.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });


                    } else {
                        // Plain array form, where each element is already a URL.
                        imgs = new Gson().fromJson(listBean.picJson, new TypeToken<List<String>>() {
                        }.getType());
                    }

                    // The images stack vertically; a new adapter and layout manager are set on
                    // each refresh so the nested list shows only this comment's images.
                    if (!CommonUtil.isListEmpty(imgs)) {
                        mRvImgVideo.setVisibility(View.VISIBLE);
                        mAdapter = new ImgAdapter(itemView.getContext(), imgs);
                        mRvImgVideo.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                        mRvImgVideo.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRvImgVideo.setVisibility(View.GONE);
                    }
                } catch (JsonParseException e) {
                    // Malformed JSON is only logged; the rest of the row stays bound.
                    Debug.log(TAG, e.getMessage());
                }
            } else {
                // No picJson at all hides the image list.
                mRvImgVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for the reply and praise actions of a row; toName is an empty string when the
     * reply would have no named target.
     */
    public interface ClickListener {
        void onClickReplay(String id, String uid, String toName, int position);

        void onClickPraise(int position);
    }

    /**
     * Static so it can be built with any Context; it owns nothing but the URL list it is given.
     */
    public static class ImgAdapter extends RecyclerView.Adapter {

        Context context;
        List<String> images;

        public ImgAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getItemCount() {
            // Counts zero for a null or empty list.
            return CommonUtil.isListEmpty(images) ? 0 : images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ImgAdapter.ImgViewHolder viewHolder = (ImgAdapter.ImgViewHolder) holder;
            // Each image is shown at screen width minus 50 dp; for example, if dip2px gives 150 px
            // for 50 dp, a 1080 px screen shows images 930 px wide.
            SizeUtil.showSpecifiedWidthImage(context, images.get(position), SizeUtil.getPhoneWidth(context) - SizeUtil.dip2px(context, 50), viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One empty entry per image, so the video list has the same length as the
                    // image list passed to the browser.
                    ArrayList<String> videoList = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        videoList.add("");
                    }
                    StringBuffer sb = new StringBuffer();
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                    // position is the tapped image's index, so the browser opens at that image.
                    intent.putExtra("position", position);
                    // The cast needs images to be an ArrayList at runtime; both parsing branches
                    // in the ViewHolder produce one.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) images);
                    intent.putExtra("describe", sb.toString());
                    intent.putStringArrayListExtra("video", videoList);
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is passed only for layout parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
            ImgAdapter.ImgViewHolder viewHolder = new ImgAdapter.ImgViewHolder(view);
            return viewHolder;
        }

        public class ImgViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ImgViewHolder(View view) {
                super(view);
                // The single image view of the row, looked up once per holder and reused on each
                // bind.
                imageView = (ImageView) view.findViewById(R.id.iv);
            }
        }
    }
}
