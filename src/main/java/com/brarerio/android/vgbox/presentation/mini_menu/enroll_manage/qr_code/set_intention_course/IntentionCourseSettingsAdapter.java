/*
 * Shows intention course options in a RecyclerView, each row either a course card or an add
 * button, chosen per item by the bean's isButton flag. Each row is labelled 选项 followed by
 * CommonUtil.toChinese2 applied to its one-based position. Clicks on a card, its close icon or the
 * add area go to the registered OnClickListener with the row position. At most maxCount rows
 * appear, so setMaxCount needs a positive value and setOnClickListener must be called before rows
 * are bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class IntentionCourseSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int BUTTON_VIEW_TYPE = 1;
    private static final int COMMON_VIEW_TYPE = 2;

    private List<IntentionCourseBean> dataBeanList;
    private OnClickListener listener;
    private Context context;
    /**
     * Starts at 0, which makes getItemCount return 0 even for a non-empty list.
     */
    private int maxCount;//最多显示item条数

    public IntentionCourseSettingsAdapter(List<IntentionCourseBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, otherwise the smaller of list size and maxCount; with 5 beans and
        // maxCount 3, 3 rows show and the last two beans are never bound.
        return dataBeanList == null ? 0 : dataBeanList.size() > maxCount ? maxCount : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataBeanList.get(position).isButton ? BUTTON_VIEW_TYPE : COMMON_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ButtonViewHolder){
            ButtonViewHolder valueHolder = (ButtonViewHolder) holder;
            // Position 0 is passed as "1", so options are numbered from one.
            valueHolder.mTvOptionNum.setText("选项" + CommonUtil.toChinese2(String.valueOf(position + 1)));
            // Handlers are attached only if a listener was set before this bind; rows bound
            // earlier have none until they are rebound.
            if(listener != null){
                valueHolder.mRlAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time, so the callback gets the index
                        // this row had when it was last bound.
                        listener.onButtonClick(position);
                    }
                });
            }
        }else if(holder instanceof ViewHolder){
            IntentionCourseBean bean = dataBeanList.get(position);
            ViewHolder valueHolder = (ViewHolder) holder;
            valueHolder.mTvOptionNum.setText("选项" + CommonUtil.toChinese2(String.valueOf(position + 1)));
            // Example rows show the example image and hide the close icon, so they offer no delete
            // click.
            valueHolder.mIvExample.setVisibility(bean.exampleFlg ? View.VISIBLE : View.GONE);
            valueHolder.mIvClose.setVisibility(bean.exampleFlg ? View.GONE : View.VISIBLE);
            valueHolder.mTvCourseName.setText(bean.courseName);
            valueHolder.mTvContent.setText(bean.courseIntro);
            // A null money hides both the label and the amount, and the text is cleared so a
            // reused row keeps no old figure.
            valueHolder.mTvMoneyLabel.setVisibility(bean.money == null ? View.GONE : View.VISIBLE);
            valueHolder.mTvMoney.setVisibility(bean.money == null ? View.GONE : View.VISIBLE);
            valueHolder.mTvMoney.setText(bean.money == null ? "" : String.valueOf(bean.money));
            // Null or empty extra content shows as an empty string.
            valueHolder.mTvOtherContent.setText(!TextUtils.isEmpty(bean.otherContent) ? bean.otherContent : "");
            if(listener != null){
                valueHolder.mRlItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                });
                valueHolder.mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent and is reused for every later inflation.
        if(context == null){
            context = parent.getContext();
        }
        if(viewType == BUTTON_VIEW_TYPE){
            // Inflated with attachToRoot false, because RecyclerView adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_intention_course_settings_button, parent, false);
            return new ButtonViewHolder(view);
        }else if(viewType == COMMON_VIEW_TYPE){
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_intention_course_settings, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_option_num)
        TextView mTvOptionNum;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_money_label)
        TextView mTvMoneyLabel;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_other_content)
        TextView mTvOtherContent;
        @BindView(R.id.iv_close)
        ImageView mIvClose;
        @BindView(R.id.iv_example)
        ImageView mIvExample;
        @BindView(R.id.rl_item_view)
        RelativeLayout mRlItemView;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // IntentionCourseSettingsAdapter$ViewHolder_ViewBinding, which assigns them directly,
            // so they must not be private.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_option_num)
        TextView mTvOptionNum;
        @BindView(R.id.rl_add)
        RelativeLayout mRlAdd;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only later counts change; nothing here notifies the RecyclerView, so the adapter must be
     * refreshed after calling this.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Each callback gets the row's adapter position: onButtonClick from the add area,
     * onDeleteClick from a card's close icon, onItemClick from the card itself.
     */
    public interface OnClickListener{
        void onItemClick(int position);

        void onButtonClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
