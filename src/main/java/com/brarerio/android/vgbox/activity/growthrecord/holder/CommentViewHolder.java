/*
 * Fills one list row from a record bean of type GrowthRecDetailBean. It maps the record's type
 * code to an action label and decides whether the delete button shows. It then fills the time,
 * course, body text, link card, image strip and reply list, and wires taps that open a detail
 * screen or a photo/video browser. The holder owns two backing lists that feed its image and reply
 * adapters, and every bind clears and refills them before notifying the adapter. The two nested
 * RecyclerViews are looked up and configured on the first bind only, and later binds reuse them.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordImgAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {

    private String TAG = CommentViewHolder.class.getName();
    private Context context;
    /**
     * Holds "00" when the delete button should show and "01" when it should be hidden; every call
     * to setUpView recomputes it before use.
     */
    private String deleteFlg = "00";
    /**
     * Backing data for mImgAdapter and mReplyAdapter; the holder never reassigns these lists, it
     * only clears and refills them and then calls notifyDataSetChanged.
     */
    private List<String> mImgDatas;
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private RecordImgAdapter mImgAdapter;
    private ReplyListAdapter mReplyAdapter;

    /**
     * Both stay null until the first setUpView call, which looks them up and sets their layout and
     * adapter once.
     */
    RecyclerView imageListView, replyListView;
    TextView    deleteView;
    RelativeLayout replyLayout;

    public CommentViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        mImgDatas = new ArrayList<>();
        mReplyDatas = new ArrayList<>();
        mImgAdapter = new RecordImgAdapter(context, mImgDatas);
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);
    }


    /**
     * Returns the reply layout stored by setUpView, so it is null if the row has not been bound
     * yet.
     */
    @Override
    public View getClickView() {
        return replyLayout;
    }

    @Override
    public View getImproveView() {
        // This row type offers no improve view, so it always returns null.
        return null;
    }

    @Override
    public View getDeleteView() {
        // Like getClickView, this is null until setUpView has assigned deleteView.
        return deleteView;
    }

    @Override
    public void setUpView(final GrowthRecDetailListBean.GrowthRecDetailBean record, int position, int size, MultiTypeAdapter adapter) {
        // The label stays empty for any code not matched below, for example "06", and the header
        // then shows only the quoted name.
        String type = "";
        switch (record.getType()) {
            case "01"://如果是打卡记录
                type = "添加一条打卡记录";
                break;
            case "02":
            case "09"://如果是评语或影像
                // Codes "02" and "09" share one case, and this check picks the label between them.
                if (TextUtils.equals("09", record.getType())) {
                    type = "上传了影像：";
                } else {
                    type = "写了评语：";
                }
                break;
            case "03"://如果类型是作业
                type = "留了作业：";
                break;
            case "04"://如果类型是通知
                type = "发了一条通知：";
                break;
            case "05"://如果类型是提醒
                type = "发了一条提醒：";
                break;
        }

        // 创建人或结束班级班主任可删除；typesign 为 00/01 的打卡记录不可删除
        if (record.getCreateuid().equals(UserRepository.getInstance().getUid()) || UserRepository.getInstance().isOverClassHeaderTeacher()) {
            if ("01".equals(record.getType()) && ("00".equals(record.getTypesign()) || "01".equals(record.getTypesign()))) {
                deleteFlg = "01";
            } else {
                deleteFlg = "00";
            }
        } else {
            deleteFlg = "01";
        }
        ImageView iv_record = (ImageView) getView(R.id.iv_new_record);
        TextView tv_readflg = (TextView) getView(R.id.tv_read_flg);
        View v_vertical_line = getView(R.id.v_vertical_line);
        TextView tv_record_time = (TextView) getView(R.id.tv_record_detail_time);
        TextView tv_record_class = (TextView) getView(R.id.tv_record_detail_course);
        TextView tv_record_content = (TextView) getView(R.id.tv_detail_record);
        TextView tv_record_detail = (TextView) getView(R.id.tv_record_detail);
        TextView tv_link_title = (TextView) getView(R.id.tv_link_title);
        ImageView img_link = (ImageView) getView(R.id.img_link);
        RelativeLayout rl_info = (RelativeLayout) getView(R.id.rl_info);
        TextView tv_im_count = (TextView) getView(R.id.tv_img_count);
        RelativeLayout rl_img = (RelativeLayout) getView(R.id.rl_img);
        LinearLayout ll_link = (LinearLayout) getView(R.id.ll_link);
        // These are reassigned on every bind so the getters above return this row's views.
        deleteView = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
        LinearLayout ll_reply_hint = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView tv_new_reply = (TextView) getView(R.id.tv_new_reply);
        TextView tv_all_reply = (TextView) getView(R.id.tv_all_reply);
        if (replyListView == null){
            replyListView = (RecyclerView) getView(R.id.rv_reply_list);
            CommonUtil.initVerticalRecycleView(context, replyListView, R.drawable.recycler_view_divider_bg_height_5);
            replyListView.setAdapter(mReplyAdapter);
        }

        if (imageListView == null) {
            imageListView = (RecyclerView) getView(R.id.rv_img);
            CommonUtil.initHorizontalRecycleView(context, imageListView, R.drawable.recycler_view_divider_bg_width_5);
            // This replaces the layout manager set by initHorizontalRecycleView with a one-row
            // horizontal staggered grid whose horizontal scrolling is forced on.
            imageListView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });
            imageListView.setAdapter(mImgAdapter);
        }

        // "00" gets the new-record icon and a warm background, while "01" or null gets the
        // old-record look. Any other non-null value changes neither, so the views keep whatever an
        // earlier bind set.
        if (record.getIfread() != null) {
            if ("00".equals(record.getIfread())) {
                iv_record.setImageResource(R.mipmap.tip_newrecords);
                rl_info.setBackgroundColor(Color.parseColor("#fff7eb"));
            } else if ("01".equals(record.getIfread())) {
                iv_record.setImageResource(R.mipmap.tip_oldrecords);
                rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        } else {
            iv_record.setImageResource(R.mipmap.tip_oldrecords);
            rl_info.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
        // The read flag shows only when readflg is "01" and the current user is not one for whom
        // isNormal is true.
        if ("01".equals(record.getReadflg()) && !UserRepository.getInstance().isNormal()) {
            tv_readflg.setVisibility(View.VISIBLE);
        } else {
            tv_readflg.setVisibility(View.GONE);
        }

        // Example: with size 5, position 4 is the last item, so its connecting line is hidden.
        if (position + 1 == size) {
            //最后一个item不显示竖线
            v_vertical_line.setVisibility(View.GONE);
        } else {
            v_vertical_line.setVisibility(View.VISIBLE);
        }

        // The time comes from pubdate first, then createtime, and falls back to a fixed
        // placeholder when both are empty.
        if (!StringUtils.isEmptyString(record.getPubdate())) {
            tv_record_time.setText(TimeUtil.InformationTime(record.getPubdate()));
        } else {
            if (!StringUtils.isEmptyString(record.getCreatetime())) {
                tv_record_time.setText(TimeUtil.InformationTime(record.getCreatetime()));
            } else {
                tv_record_time.setText("暂无时间");
            }
        }
        // The course label falls back in the order coursename, classname, claname, and is cleared
        // when all three are empty.
        if (!StringUtils.isEmptyString(record.getCoursename())) {     //课程
            tv_record_class.setText(record.getCoursename());
        } else {
            if (!StringUtils.isEmptyString(record.getClassname())) {
                tv_record_class.setText(record.getClassname());
            } else {
                if (!StringUtils.isEmptyString(record.getClaname())) {
                    tv_record_class.setText(record.getClaname());
                } else {
                    tv_record_class.setText("");
                }
            }
        }

        // The content is shown as plain text, and the row is hidden when the content is empty.
        if (!StringUtils.isEmptyString(record.getContent())) {
            tv_record_detail.setVisibility(View.VISIBLE);
            String htmlTitle = record.getTitle();
            tv_record_detail.setText(record.getContent());
        } else {
            tv_record_detail.setVisibility(View.GONE);
        }

        //有删除权限才显示删除按钮
        if ("00".equals(deleteFlg)) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // Type "09" takes its name from stname, then sfsname; all other types use cname, then
        // name. Html.fromHtml renders the name in quotes in a blue font, followed by the label.
        // For example, name A with type "03" shows the quoted A followed by the homework label.
        if (TextUtils.equals("09", record.getType())) {
            if (!StringUtils.isEmptyString(record.getStname())) {
                tv_record_content.setText(Html.fromHtml(
                        "<font color='#576b95'>“" + record.getStname() + "”</font>" + type));
            } else {
                if (!StringUtils.isEmptyString(record.getSfsname())) {
                    tv_record_content.setText(Html.fromHtml(
                            "<font color='#576b95'>“" + record.getSfsname() + "”</font>" + type));

                } else {
                    tv_record_content.setText("上传了影像");
                }
            }
        } else {
            if (!StringUtils.isEmptyString(record.getCname())) {
                tv_record_content.setText(Html.fromHtml(
                        "<font color='#576b95'>“" + record.getCname() + "”</font>" + type));
            } else {
                if (!StringUtils.isEmptyString(record.getName())) {
                    tv_record_content.setText(Html.fromHtml(
                            "<font color='#576b95'>“" + record.getName() + "”</font>" + type));
                } else {
                    tv_record_content.setText("评语");
                }
            }
        }

        // The link card shows only when linkurl is non-empty and is not a substring of the fixed
        // escaped text. Because contains tests for a substring, any URL that appears inside that
        // text counts as having no link.
        if (!StringUtils.isEmptyString(record.getLinkurl()) &&
                !"\u526a\u5207\u677f\u4e2d\u672a\u68c0\u6d4b\u5230\u6709\u6548\u94fe\u63a5\uff0c\u518d\u6b21\u70b9\u51fb\u63d2\u5165\u94fe\u63a5\u53ef\u91cd\u65b0\u7f16\u8f91".contains(record.getLinkurl())) {    //设置链接内容
            ll_link.setVisibility(View.VISIBLE);
            tv_link_title.setText(record.getTitle());
            // The listener captures this bind's final record, so a tap opens the link of the
            // record currently shown in the row.
            ll_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            context, InfoDetailActivity.class);
                    intent.putExtra("content_url", record.getLinkurl());
                    intent.putExtra("auther_name", record.getCname());
                    intent.putExtra("auther_url", record.getLogosurl());
                    intent.putExtra("bottom_flg", false);
                    intent.putExtra("info_type", "03");
                    intent.putExtra("uid", record.getCreateuid());
                    intent.putExtra("dataBean", record);
                    context.startActivity(intent);
                }
            });
        } else {
            ll_link.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(record.getContentpicurl())) {
            rl_img.setVisibility(View.VISIBLE);
            // The picture field is a comma-separated list of URLs. Example: "a,b,c,d,e,f" splits
            // into 6 pieces, which is above 5, so the count label reads 共6张. With 5 or fewer
            // pictures the label is hidden.
            if (record.getContentpicurl().split(",").length > 5) {
                tv_im_count.setVisibility(View.VISIBLE);
                tv_im_count.setText("共" + record.getContentpicurl().split(",").length + "张");
            } else {
                tv_im_count.setVisibility(View.GONE);
            }
            // The same list object is refilled so the adapter sees the new URLs after
            // notifyDataSetChanged.
            mImgDatas.clear();
            mImgDatas.addAll(Arrays.asList(record.getContentpicurl().split(",")));
            // Passing null clears any video URLs left over from a record this recycled row showed
            // before.
            if (!StringUtils.isEmptyString(record.getContentvideo())) {
                mImgAdapter.setVideoUrls(record.getContentvideo());
            } else {
                mImgAdapter.setVideoUrls(null);
            }
            mImgAdapter.notifyDataSetChanged();
        } else {
            tv_im_count.setVisibility(View.GONE);
            rl_img.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so it closes over the current record rather than
        // an earlier one.
        mImgAdapter.setOnItemClickListener(new RecordImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent picIntent =
                        new Intent(context, PhotoVideoBrowserActivity.class);

                String[] imgs = new String[]{};
                if (!StringUtils.isEmptyString(record.getContentpicurl())) {
                    imgs = record.getContentpicurl().split(",");
                }

                // Video URLs are parsed with Gson as a JSON string array. Without videos, an array
                // of nulls as long as the image list is built so that indexes line up. Example: 3
                // images and no video give [null, null, null].
                String[] videos =!StringUtils.isEmptyString(record.getContentvideo()) ?   // 若有视频
                        new Gson().fromJson(record.getContentvideo(), String[].class) :
                        // 没有视频
                        (imgs != null && imgs.length > 0 ? new String[imgs.length] : new String[]{}); // 有图片则按图片数量占位

                ArrayList<String> picList = new ArrayList<>();
                ArrayList<String> videoList = new ArrayList<>();

                // The browser receives the image list, the tapped index, the picture description
                // and the matching video list.
                picIntent.putStringArrayListExtra("list", CommonUtil.arraytolist(imgs, picList));
                picIntent.putExtra("position", position);
                picIntent.putExtra("describe", record.getPicdescribe());
                picIntent.putStringArrayListExtra("video", CommonUtil.arraytolist(videos, videoList));
                context.startActivity(picIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        //评论
        if (record.getListcomment() != null && record.getListcomment().size() > 0) {
            ll_reply_hint.setVisibility(View.VISIBLE);
            replyListView.setVisibility(View.VISIBLE);
            tv_all_reply.setText("共" + record.getListcomment().size() + "条");
            if (record.getNewcount() > 0) {
                tv_new_reply.setVisibility(View.VISIBLE);
                tv_new_reply.setText("有" + record.getNewcount() + "条新回复，");
            } else {
                tv_new_reply.setVisibility(View.GONE);
            }
            // The reply data is refilled in place, then the adapter is notified so the nested list
            // redraws for this record.
            mReplyDatas.clear();
            mReplyDatas.addAll(record.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        } else {
            ll_reply_hint.setVisibility(View.GONE);
            replyListView.setVisibility(View.GONE);
        }
    }

}
