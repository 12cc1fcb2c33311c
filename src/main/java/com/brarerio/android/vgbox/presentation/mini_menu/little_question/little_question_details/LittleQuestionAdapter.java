/*
 * Renders question cards in a RecyclerView from LittleQuestionListBean.DataBean entries: title,
 * text and content images, plus the analysis text and images, with an answer area behind browse
 * and close buttons. Entries of type "01" also get a choice list parsed from JSON and one
 * correct-answer row per correct option. onCreateViewHolder captures the parent's Context, and
 * onBindViewHolder and addTrueAnswer both use it, so binding depends on a holder having been
 * created first. The nested image and option adapters are rebuilt on every bind. Whether an
 * OnClickListener has been set decides if the browse and close toggles and the option image clicks
 * get wired at all.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class LittleQuestionAdapter extends RecyclerView.Adapter<LittleQuestionAdapter.ViewHolder> {

    /**
     * Kept by reference; a null list shows as zero items.
     */
    private List<LittleQuestionListBean.DataBean> dataBeanList;
    /**
     * Filled lazily from the first parent in onCreateViewHolder.
     */
    private Context context;

    public LittleQuestionAdapter(List<LittleQuestionListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }




    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * While this is null, binds attach no click handlers to the browse and close buttons or to
     * option images.
     */
    private OnClickListener listener;

    public interface OnClickListener {

        void onBrowseAnswerClick(int position);

        void onCloseAnswerClick(int position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every part of the card is set again on each bind, so a recycled holder carries no state
        // over from its previous item.
        final LittleQuestionListBean.DataBean data = dataBeanList.get(position);
        // An empty or null title shows a fixed placeholder string.
        holder.mTvTitle.setText(TextUtils.isEmpty(data.title) ? "暂无标题" : data.title);

        //题目内容
        holder.mTvContent.setVisibility(TextUtils.isEmpty(data.content) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setText(data.content);
        //题目图片
        holder.mRvContentImage.setVisibility(TextUtils.isEmpty(data.contentpic) ? View.GONE : View.VISIBLE);
        // contentpic holds comma-separated entries; for example "a.jpg,b.jpg" splits into two.
        // With no pictures, an adapter over the empty list replaces whatever a recycled holder
        // showed before.
        ArrayList<String> contentImages = new ArrayList();
        PreviewSingleImageAdapter previewSingleImageAdapter;
        if(!TextUtils.isEmpty(data.contentpic)){
            String[] images =  data.contentpic.split(",");
            previewSingleImageAdapter = new PreviewSingleImageAdapter(CommonUtil.arraytolist(images,contentImages),data.contentcaption);
        }else{
            previewSingleImageAdapter = new PreviewSingleImageAdapter(contentImages,"");
        }
        CommonUtil.initVerticalRecycleView(context,holder.mRvContentImage, R.drawable.recycler_view_divider_bg_height_10);
        holder.mRvContentImage.setAdapter(previewSingleImageAdapter);

        //选项
        holder.mRvOptions.setVisibility(TextUtils.equals(data.type,"01") ? View.VISIBLE : View.GONE);
        ((SimpleItemAnimator) holder.mRvOptions.getItemAnimator()).setSupportsChangeAnimations(false);

        //正确答案
        holder.mLlOptionsTrueAnswer.setVisibility(TextUtils.equals(data.type,"01") ? View.VISIBLE : View.GONE);
        //清空答案列表
        holder.mLlTrueAnswer.removeAllViews();

        // Only type "01" entries have options JSON, a correct-answer section and a multi-choice
        // setting.
        if (TextUtils.equals(data.type,"01")) {
            // The TypeToken keeps the generic element type, so Gson builds a List of Option
            // objects.
            List<QuestionCommitBean.Option> options = new Gson().fromJson(data.options, new TypeToken<List<QuestionCommitBean.Option>>() {}.getType());
            final LittleQuestionOptionsAdapter littleQuestionOptionsAdapter = new LittleQuestionOptionsAdapter(options);
            CommonUtil.initVerticalRecycleView(context,holder.mRvOptions, R.drawable.recycler_view_divider_bg_height_15);
            holder.mRvOptions.setAdapter(littleQuestionOptionsAdapter);

            //答案解析
            holder.mTvAnswer.setVisibility(TextUtils.isEmpty(data.analysis) && TextUtils.isEmpty(data.analysispic) ? View.GONE : View.VISIBLE);
            // Only the label is wrapped in strong tags; the analysis text is appended as is, so
            // any HTML inside it is rendered too.
            holder.mTvAnswer.setText(Html.fromHtml("<strong>" + "答案解析：" + "</strong>" + (TextUtils.isEmpty(data.analysis) ? "" : data.analysis)));

            // The correct options are counted first so that each row added below knows the total,
            // which decides whether the rows are numbered.
            int trueAnswerNum = 0;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isTrue) trueAnswerNum++;
            }
            // num advances only on correct options; for options A true, B false, C true, the total
            // is 2 and A and C get rows 1 and 2.
            for (int i = 0,num = 0; i < options.size(); i++) {
                if (options.get(i).isTrue) {
                    num++;
                    addTrueAnswer(holder.mLlTrueAnswer, options.get(i), num, trueAnswerNum);
                }
            }


            // More than one correct option switches the options list to multi-choice.
            littleQuestionOptionsAdapter.setMultiChoice(trueAnswerNum > 1 ? true : false);
            if (listener != null) {
                // Item clicks do nothing here; an image click opens the photo browser.
                littleQuestionOptionsAdapter.setOnClickListener(new LittleQuestionOptionsAdapter.OnClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                    }

                    @Override
                    public void onBrowseImgClick(String url) {
                        //预览图片
                        Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                        // The clicked url string is split on commas into the list passed under the
                        // "list" extra.
                        intent.putStringArrayListExtra("list", CommonUtil.stringToList(url, ","));
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // For other types the card shows only the plain analysis text and hides the
            // correct-answer section.
            holder.mTvAnswer.setVisibility(TextUtils.isEmpty(data.analysis)  ? View.GONE : View.VISIBLE);
            holder.mTvAnswer.setText(TextUtils.isEmpty(data.analysis) ? "暂无答案解析" : data.analysis);
            holder.mLlOptionsTrueAnswer.setVisibility(View.GONE);
        }

        //解析图片
        PreviewSingleImageAdapter previewSingleImageAdapter1 ;
        // The analysis images follow the same comma-split pattern as the content images, with
        // captions at text size 12.
        ArrayList<String> analysisImages = new ArrayList<>();
        if(!TextUtils.isEmpty(data.analysispic)){
            String[] analysis =  data.analysispic.split(",");
            previewSingleImageAdapter1 = new PreviewSingleImageAdapter(CommonUtil.arraytolist(analysis,analysisImages),data.analysiscaption);
        }else{
            previewSingleImageAdapter1 = new PreviewSingleImageAdapter(analysisImages,"");
        }
        previewSingleImageAdapter1.setDesTextSize(12);
        CommonUtil.initVerticalRecycleView(context,holder.mRvAnswerImage, R.drawable.recycler_view_divider_bg_height_10);
        holder.mRvAnswerImage.setAdapter(previewSingleImageAdapter1);

        // Each bind starts collapsed (answer hidden, browse button shown), so an expanded recycled
        // holder is reset.
        holder.mRlCloseAnswer.setVisibility(View.GONE);
        holder.mRlBrowseAnswer.setVisibility(View.VISIBLE);
        holder.mRlAnswer.setVisibility(View.GONE);

        if (listener != null) {
            holder.mRlBrowseAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mRlCloseAnswer.setVisibility(View.VISIBLE);
                    holder.mRlBrowseAnswer.setVisibility(View.GONE);
                    // The answer area follows the close button, which was just made visible, so
                    // here it is always shown.
                    holder.mRlAnswer.setVisibility(holder.mRlCloseAnswer.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            });

            holder.mRlCloseAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.mRlCloseAnswer.setVisibility(View.GONE);
                    holder.mRlBrowseAnswer.setVisibility(View.VISIBLE);
                    // The close button was just hidden, so the answer area becomes GONE.
                    holder.mRlAnswer.setVisibility(holder.mRlCloseAnswer.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's Context is kept and reused by every later bind and by addTrueAnswer.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_little_question_card, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_content_image)
        RecyclerView mRvContentImage;
        @BindView(R.id.rv_options)
        RecyclerView mRvOptions;
        @BindView(R.id.rl_answer)
        RelativeLayout mRlAnswer;
        @BindView(R.id.ll_true_answer)
        LinearLayout mLlTrueAnswer;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;
        @BindView(R.id.rv_answer_image)
        RecyclerView mRvAnswerImage;
        @BindView(R.id.ll_options_true_answer)
        LinearLayout mLlOptionsTrueAnswer;
        @BindView(R.id.rl_browse_answer)
        RelativeLayout mRlBrowseAnswer;
        @BindView(R.id.rl_close_answer)
        RelativeLayout mRlCloseAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates one correct-answer row for the given option and appends it to contentLayout.
     */
    private void addTrueAnswer(LinearLayout contentLayout, QuestionCommitBean.Option option, int num,int totalNum) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the row's root layout attributes are not applied;
        // addView gives it default parameters.
        View item = inflater.inflate(R.layout.list_item_question_card_true_answer, null, false);

        TextView numText = (TextView) item.findViewById(R.id.tv_num);
        TextView contentText = (TextView) item.findViewById(R.id.tv_content);
        ImageView contentImage = (ImageView) item.findViewById(R.id.iv_image);
        final TextView desText = (TextView) item.findViewById(R.id.tv_description);

        // Numbered labels appear only when there are several correct answers; for example num 2 of
        // totalNum 2 gets the numeral from toChinese2.
        if(totalNum > 1){
            numText.setText("正确答案" + CommonUtil.toChinese2(String.valueOf(num)) + "：");
        }else{
            numText.setText("正确答案" + "：");
        }
        contentText.setVisibility(TextUtils.isEmpty(option.content) ? View.GONE : View.VISIBLE);
        contentText.setText(option.content);
        // The image view is hidden when there is no URL, but PicassoUtil.showImage is still called
        // with that URL.
        contentImage.setVisibility(TextUtils.isEmpty(option.imgUrl) ? View.GONE : View.VISIBLE);
        PicassoUtil.showImage(context,option.imgUrl,contentImage);
        // The description shows only when both the description and the image URL are present.
        desText.setVisibility(TextUtils.isEmpty(option.description) || TextUtils.isEmpty(option.imgUrl) ? View.GONE : View.VISIBLE);
        desText.setText(option.description);
        contentLayout.addView(item);

        // The line count is only known after layout, so gravity is chosen just before the first
        // draw.
        final ViewTreeObserver observer = desText.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (desText.getViewTreeObserver().isAlive()) {
                    // The listener removes itself, so it runs once per row.
                    desText.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // A description that wraps is left-aligned; one that fits on a single line is
                // centered.
                desText.setGravity(desText.getLineCount() > 1 ? Gravity.LEFT : Gravity.CENTER);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

}
