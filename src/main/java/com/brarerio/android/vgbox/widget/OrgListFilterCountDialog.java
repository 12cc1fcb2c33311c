/*
 * Shows a full-window dialog with a RecyclerView list of organisation rows for one sort type, and
 * highlights the row at a given index. The main constructor stores its arguments and calls
 * initView, which sizes the list, wires the cancel taps and builds a DialogItemAdapter.
 * getViewTypeByType maps the sort type to one of three row layouts, and the adapter gives that
 * same layout to every row. Each holder reads the adapter's type and selectedIndex to choose its
 * texts and its highlight, and item clicks go to the caller's listener through the adapter.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.constant.OrgListCountFilterType;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * @desc:机构列表根据条件进行排序
 */

public class OrgListFilterCountDialog extends Dialog{

    private Context mContext;

    /**
     * Sort type chosen by the caller; it picks the row layout through getViewTypeByType and the
     * count texts shown in the holders.
     */
    private @OrgListCountFilterType int mType;
    /**
     * Adapter position whose row is drawn as selected; a value outside 0..size-1 highlights no
     * row.
     */
    private int mSelectedIndex;
    private List<NewConcrenMarketListBeans.ListBean> mList;
    private CancelListener mCancelListener;

    private DialogItemAdapter mAdapter;
    private SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean> mItemClickListener;

    /**
     * View type ids returned by getViewTypeByType and tested in onCreateViewHolder; they only need
     * to differ from each other.
     */
    public static final int NO = 9;
    public static final int ONE = 10;
    public static final int TWO = 11;

    public OrgListFilterCountDialog(@NonNull Context context, @OrgListCountFilterType int type, int selectedIndex,
                                    @NonNull List<NewConcrenMarketListBeans.ListBean> list,
                                    @NonNull SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean> itemClickListener,
                                    @NonNull CancelListener cancelListener) {
        super(context, R.style.transdialog);

        mContext = context;
        mType = type;
        mSelectedIndex = selectedIndex;
        mList = list;
        mItemClickListener = itemClickListener;
        mCancelListener = cancelListener;

        // Only this constructor builds the content; the three plain constructors below skip
        // initView, so a dialog made with them has no list, no adapter and no content view.
        initView();
    }

    private void initView(){
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_org_list_filter_count,null);

        RecyclerView rv = rootView.findViewById(R.id.recyclerview);
        TextView textView = rootView.findViewById(R.id.tv_cancel);
        LinearLayout ll = rootView.findViewById(R.id.ll_main);

        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();

        // Lists of more than ten rows get a fixed height so they scroll inside the dialog: for
        // example, 12 rows with type 8 map to NO and get 420dp, and other types get 400dp. Ten
        // rows or fewer wrap their content.
        if(mList.size() > 10){
            if(getViewTypeByType(mType) == NO){
                layoutParams.height = ViewUtils.dp2px(mContext,420);
            }else if(getViewTypeByType(mType) == ONE){
                layoutParams.height = ViewUtils.dp2px(mContext,400);
            }else if(getViewTypeByType(mType) == TWO){
                layoutParams.height = ViewUtils.dp2px(mContext,400);
            }
        }else{
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // tv_cancel and ll_main both dismiss and then notify mCancelListener; a back press or an
        // outside touch cancels through Dialog itself and never reaches mCancelListener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null != mCancelListener){
                    mCancelListener.onCancel();
                }
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(null != mCancelListener){
                    mCancelListener.onCancel();
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter copies type and index when it is created, so it keeps the values it was
        // given here.
        mAdapter = new DialogItemAdapter(mType,mSelectedIndex);

        mAdapter.setListData(mList);
        rv.setAdapter(mAdapter);
        // Nothing in this class dismisses on an item click; the caller's listener decides what
        // happens.
        mAdapter.setOnItemClickListener(mItemClickListener);

        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The window fills the screen in both directions, and dimAmount 0 leaves whatever is
        // behind it undimmed.
        Window window = getWindow();   //得到当前窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        wl.dimAmount = 0f;
        window.setAttributes(wl);
    }

    /**
     * Adapter whose rows all share one layout chosen by the sort type; holders read type and
     * selectedIndex from it.
     */
    class DialogItemAdapter extends SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean>{

        int type;
        int selectedIndex;

        public DialogItemAdapter(@OrgListCountFilterType int type, int selectedIndex) {
            this.type = type;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemViewType(int position) {
            // Position is ignored, so every row gets the same view type and the list never mixes
            // holder kinds.
            return getViewTypeByType(type);
        }

        @Override
        public SimpleViewHolder<NewConcrenMarketListBeans.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

            if(viewType == NO){
                return new NoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_org_list_filter_count_no, parent, false),this);
            }else if(viewType == ONE){
                return new OneViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_org_list_filter_count_one, parent, false),this);
            }else if(viewType == TWO){
                return new TwoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_org_list_filter_count_two, parent, false),this);
            }

            // Reached only for a view type other than NO, ONE or TWO, which getItemViewType never
            // produces.
            return null;
        }
    }

    class NoViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean>{

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        @BindView(R.id.img_selected)
        ImageView mImgSelected;

        @BindView(R.id.view_line)
        View mViewLine;

        private DialogItemAdapter mAdapter;

        public NoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter) {
            super(itemView, adapter);

            // The cast holds because DialogItemAdapter passes itself when it creates this holder;
            // it gives the holder access to selectedIndex and type.
            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindItem(NewConcrenMarketListBeans.ListBean data) {

            // The selected row puts the name in the activated state and shows img_selected. Every
            // other row resets both, which matters because a recycled holder still carries the
            // previous row's state.
            if(getAdapterPosition() == mAdapter.selectedIndex){
                mTvOrgName.setActivated(true);
                mImgSelected.setVisibility(View.VISIBLE);
            }else{
                mTvOrgName.setActivated(false);
                mImgSelected.setVisibility(View.GONE);
            }
            mTvOrgName.setText(data.rbioname);

            // isNoNeedGrayLine hides the divider, and otherwise it is shown; it is set on every
            // bind for the same recycling reason.
            mViewLine.setVisibility(data.isNoNeedGrayLine?View.GONE:View.VISIBLE);
        }
    }

    class OneViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean>{

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        @BindView(R.id.tv_count)
        TextView mTvCount;

        @BindView(R.id.view_line)
        View mViewLine;

        private DialogItemAdapter mAdapter;

        public OneViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter) {
            super(itemView, adapter);

            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindItem(NewConcrenMarketListBeans.ListBean data) {

            if(getAdapterPosition() == mAdapter.selectedIndex){
                mTvOrgName.setActivated(true);
                mTvCount.setActivated(true);
            }else{
                mTvOrgName.setActivated(false);
                mTvCount.setActivated(false);
            }
            mTvOrgName.setText(data.rbioname);

            // content stays empty for types other than 2, 5, 6 and 7, so such rows show no count,
            // or only the prefix on the first row.
            String content = "";
            switch (mAdapter.type){
                case 2://粉丝
                    content = data.allfanscnt + "粉丝";
                    break;
                case 7://点赞
                    content = data.likcnt + "个赞";
                    break;
                case 6://同事
                    content = data.worcnt + "同事";
                    break;
                case 5://打call
                    content = data.callnum + "条打call";
                    break;
            }
            String result = "";
            // Only the first row gets the leading prefix: with type 7 and likcnt 35, position 0
            // reads prefix + "35" + the like suffix, while position 1 reads just "35" + suffix.
            if(getAdapterPosition() == 0){
                result = "共"+ content;
            }else{
                result = content;
            }
            mTvCount.setText(result);

            mViewLine.setVisibility(data.isNoNeedGrayLine?View.GONE:View.VISIBLE);
        }


    }

    class TwoViewHolder extends SimpleViewHolder<NewConcrenMarketListBeans.ListBean>{

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        @BindView(R.id.tv_left_count)
        TextView mTvLeftCount;

        @BindView(R.id.tv_right_count)
        TextView mTvRightCount;

        @BindView(R.id.img_selected)
        ImageView mImgSelected;

        @BindView(R.id.view_line)
        View mViewLine;

        @BindView(R.id.ll_count)
        LinearLayout llCount;

        private DialogItemAdapter mAdapter;

        public TwoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewConcrenMarketListBeans.ListBean> adapter) {
            super(itemView, adapter);

            mAdapter = (DialogItemAdapter) adapter;
        }

        @Override
        protected void bindItem(NewConcrenMarketListBeans.ListBean data) {

            // The three texts all take the activated state on the selected row, and img_selected
            // is shown only there.
            if(getAdapterPosition() == mAdapter.selectedIndex){
                mTvOrgName.setActivated(true);
                mTvLeftCount.setActivated(true);
                mTvRightCount.setActivated(true);
                mImgSelected.setVisibility(View.VISIBLE);
            }else{
                mTvOrgName.setActivated(false);
                mTvLeftCount.setActivated(false);
                mTvRightCount.setActivated(false);
                mImgSelected.setVisibility(View.GONE);
            }
            mTvOrgName.setText(data.rbioname);

            // Cases 1, 3 and 4 are exactly the types that getViewTypeByType sends to TWO, so every
            // row reaching here sets both counts, each one a label followed by the number.
            switch (mAdapter.type){
                case 1://总访问
                    mTvLeftCount.setText("主页访客："+data.orgviscnt);
                    mTvRightCount.setText("资讯访客："+data.newviscnt);
                    break;
                case 3://预约/提问
                    mTvLeftCount.setText("预约咨询："+data.rescnt);
                    mTvRightCount.setText("公开问答："+data.comcnt);
                    break;
                case 4://收到担保
                    mTvLeftCount.setText("收到担保："+data.creditnum);
                    mTvRightCount.setText("发起担保："+data.tocreditnum);
                    break;
            }

            mViewLine.setVisibility(data.isNoNeedGrayLine?View.GONE:View.VISIBLE);

        }
    }

    /**
     * Maps a sort type to a row layout: 8 gives NO; 1, 3 and 4 give TWO; every other value,
     * including 2, 5, 6, 7 and unknown ones, falls through to ONE.
     */
    public int getViewTypeByType(int type){
        switch (type){
            case 8:
                return NO;
            case 1://总访问
            case 3://预约/提问
            case 4://收到担保
                return TWO;
        }
        return ONE;
    }


    public OrgListFilterCountDialog(@NonNull Context context) {
        super(context);
    }

    public OrgListFilterCountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrgListFilterCountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Called after the dialog has been dismissed by a tap on tv_cancel or ll_main.
     */
    public interface CancelListener{
        void onCancel();
    }
}
