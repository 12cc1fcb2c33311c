/*
 * Shows a list of comment records as RecyclerView rows of two kinds, followed by one footer row.
 * getItemViewType picks footer, template or plain for each position, using the record's template
 * field. getLayoutId and createViewHolder2 then map that type to its layout and holder, and the
 * holder's refresh fills the row from the record at that position. Clicks in a row are passed by
 * position to the one ItemClickListener set on the adapter. With no listener set, clicks are
 * ignored.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.presentation.mini_menu.BaseFooterViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class CommentRecordHistoryAdapter extends BaseRecyclerviewAdapter<CommentRecordHistoryData.DataBean,BaseViewHolder<CommentRecordHistoryData.DataBean>> {

    /**
     * The three type values must stay distinct, because getLayoutId and createViewHolder2 compare
     * against them with plain equality.
     */
    private final int TYPE_MOUDLE = 0;
    private final int TYPE_COMMOM = 1;

    private static final int TYPE_FOOTER = 2;

    /**
     * Read again at every click through getListener, so a listener set after rows are bound still
     * receives their clicks.
     */
    private ItemClickListener listener;

    public CommentRecordHistoryAdapter(Context context, List<CommentRecordHistoryData.DataBean> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        // Any type other than footer or template falls through to the plain holder.
        if(TYPE_FOOTER==viewType){
            return new BaseFooterViewHolder(view,this);
        }else if(TYPE_MOUDLE==viewType){
            return new MoudleViewHolder(view,this);
        }else{
            return new CommomViewHolder(view,this);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // One extra slot is added for the footer only when there is data. For example, 3 records
        // give 4 rows, with the footer at position 3, while 0 records give 0 rows and no footer.
        return count>0?count+1:0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With data the count is at least 2, so position 0 is
        // always a record and items.get is never reached for the footer slot.
        if(position==getItemCount()-1&&position!=0){
            return TYPE_FOOTER;
        }else{
            // TextUtils.equals accepts null, so a record with no template value is shown as a
            // plain row.
            if(TextUtils.equals(items.get(position).template,"00")){//模板显示
                return TYPE_MOUDLE;
            }else{//普通显示
                return TYPE_COMMOM;
            }
        }
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        // Layout per type; the footer uses an empty footer layout.
        if(TYPE_FOOTER==type){
            return R.layout.footerview_empty;
        }else if(type==TYPE_MOUDLE){//模板
            return R.layout.item_comment_record_history_moudle;
        }else{//普通点评记录
            return R.layout.item_comment_record_history_common;
        }
    }

    /**
     * Row holder for records whose template is "00". It shows content, a first picture with a
     * count, and three click actions.
     */
    public class MoudleViewHolder extends BaseViewHolder<CommentRecordHistoryData.DataBean>{

        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.fl_img)
        FrameLayout mFlImg;
        @BindView(R.id.iv_label_moudle)
        ImageView mIvLabelMoudle;
        @BindView(R.id.tv_go_detail)
        TextView mTvGoDetail;

        public MoudleViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<CommentRecordHistoryData.DataBean> itemData, int position) {
            CommentRecordHistoryData.DataBean dataBean = itemData.get(position);
            String content = dataBean.content;

            mTvContent.setText(content);

            String[] pics;
            // contentpicsurl holds comma-separated picture URLs. For example, "a,b,c" gives three
            // entries, and Java's split drops trailing empty pieces, so "a," gives one.
            if(!StringUtils.isEmptyString(dataBean.contentpicsurl)){
                pics = dataBean.contentpicsurl.split(",");
            }else if(!StringUtils.isEmptyString(dataBean.contentpicsurl)){
                pics = dataBean.contentpicsurl.split(",");
            }else{
                pics = new String[0];
            }

            //显示第一张照片
            if(pics.length>0){
                // The picture frame shows the first URL. The count text appears only for two or
                // more pictures, so "a,b,c" shows "3", while a single picture hides the count.
                mFlImg.setVisibility(View.VISIBLE);
                PicassoUtil.showImage(itemView.getContext(),pics[0],mIvImg);
                //如果有多张，显示第一张，并且显示张数
                if(pics.length>1){
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pics.length+"");
                }else{
                    mTvNum.setVisibility(View.GONE);
                }
            }else{
                mFlImg.setVisibility(View.GONE);
            }

            // Listeners are replaced on every refresh, so each one captures the position of the
            // record now bound to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onClick(position);
                    }
                }
            });
            // A long press reports the position together with mCardView, so the listener has a
            // view to anchor a delete action to.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onDeleteClick(position,mCardView);
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    return true;
                }
            });
            mTvGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onContentClick(position);
                    }
                }
            });
        }
    }

    /**
     * Row holder for records without the "00" template. It adds a class/student label, a date and
     * a save-to-template action to the template row's content and picture display.
     */
    public class CommomViewHolder extends BaseViewHolder<CommentRecordHistoryData.DataBean>{

        @BindView(R.id.tv_class_name_and_stname)
        TextView mTvClassNameAndStname;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.fl_img)
        FrameLayout mFlImg;
        @BindView(R.id.tv_go_detail)
        TextView mTvGoDetail;
        @BindView(R.id.tv_save_to_moudle)
        TextView mTvSaveToMoudle;

        public CommomViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<CommentRecordHistoryData.DataBean> itemData, int position) {
            CommentRecordHistoryData.DataBean dataBean = itemData.get(position);

            String className = dataBean.className;
            String stname = dataBean.stdName;

            // A null singletype fails the "00" test and takes this first branch. Only the class
            // name, or a fixed placeholder text, is shown.
            if(!"00".equals(dataBean.singletype)){
                if(TextUtils.isEmpty(className)){
                    mTvClassNameAndStname.setText("暂无班级");
                }else {
                    mTvClassNameAndStname.setText(""+className);
                }
            }else {
                if(!TextUtils.isEmpty(className)){
                    // For "00" records, the student name is appended after a "·" when present. For
                    // example, class "A" and student "B" give "A·B", and class "A" with no student
                    // gives "A".
                    mTvClassNameAndStname.setText(""+className+(TextUtils.isEmpty(stname)?"":"·"+stname));
                }else {
                    mTvClassNameAndStname.setText("暂无班级");
                }
            }

            // createtime is passed to TimeUtil with a day-level pattern, so only the date is
            // shown.
            mTvTime.setText(TimeUtil.getDateWithString(dataBean.createtime,"yyyy-MM-dd"));

            String content = dataBean.content;

            mTvContent.setText(content);

            String[] pics;

            // Same picture handling as the template row: comma split, first URL displayed, count
            // only for two or more.
            if(!StringUtils.isEmptyString(dataBean.contentpicsurl)){
                pics = dataBean.contentpicsurl.split(",");
            }else if(!StringUtils.isEmptyString(dataBean.contentpicsurl)){
                pics = dataBean.contentpicsurl.split(",");
            }else{
                pics = new String[0];
            }

            if(pics.length>0){
                mFlImg.setVisibility(View.VISIBLE);
                if(pics.length>1){
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(pics.length+"");
                }else{
                    mTvNum.setVisibility(View.GONE);
                }
                PicassoUtil.showImage(itemView.getContext(),pics[0],mIvImg);
            }else{
                mFlImg.setVisibility(View.GONE);
            }

            mTvGoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onContentClick(position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onClick(position);
                    }
                }
            });
            // Only plain rows offer saving to a template. Template rows have no such view.
            mTvSaveToMoudle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(((CommentRecordHistoryAdapter)adapter).getListener()!=null){
                        ((CommentRecordHistoryAdapter)adapter).getListener().onSaveToMoudle(position);
                    }
                }
            });
        }
    }

    /**
     * Callbacks the adapter reports to. Each one receives the adapter position of the row that was
     * clicked.
     */
    public interface ItemClickListener{
        void onClick(int position);
        void onDeleteClick(int position,View v);
        void onContentClick(int position);
        void onSaveToMoudle(int position);
    }
}
