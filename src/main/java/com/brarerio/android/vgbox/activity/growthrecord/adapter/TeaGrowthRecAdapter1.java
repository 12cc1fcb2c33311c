package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list owned by the caller. The map holds one Boolean per adapter position.
 */
public class TeaGrowthRecAdapter1 extends RecyclerView.Adapter<TeaGrowthRecAdapter1.TeaGrowthRecAdapterHolder> {

    private static final String TAG = TeaGrowthRecAdapter1.class.getName();

    private Context context;
    /**
     * The list is held by reference, not copied. addData and removeData only notify, so the caller
     * must change this list first.
     */
    private List<TeaGrowthRecordListBean.DataBean> mTeaGroDatas;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckBoxClickListener mOnCheckBoxClickListener;

    /**
     * Keys are positions 0..size-1 as of construction. Positions added later get false the first
     * time they are bound.
     */
    private Map<Integer,Boolean> map = new HashMap<>();

    public TeaGrowthRecAdapter1(Context context, List<TeaGrowthRecordListBean.DataBean> mTeaGroDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mTeaGroDatas = mTeaGroDatas;
        this.context = context;
        // Registered here and unregistered in onDetachedFromRecyclerView.
        registerAdapterDataObserver(dataObserver);
        // Runs once and needs a non-null list.
        initMap();
    }
    //创建一个观察者的对象

    final RecyclerView.AdapterDataObserver dataObserver=new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {//界面上的元素发生改变时
            super.onChanged();

        }
    };

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener mOnCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = mOnCheckBoxClickListener;
    }

    /**
     * 初始化map 默认全部默认未选中
     */
    private void initMap() {
        for (int i = 0; i < mTeaGroDatas.size(); i++) {
            map.put(i, false);
        }
    }

    @NonNull
    @Override
    public TeaGrowthRecAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TeaGrowthRecAdapterHolder(mInflater.inflate(R.layout.item_tea_growth_reocrd, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TeaGrowthRecAdapterHolder holder, final int position) {
        holder.root.setTag(position);
        TeaGrowthRecordListBean.DataBean dataBean = mTeaGroDatas.get(position);
        PicassoUtil.showImageWithDefault(context, dataBean.getPicurl(), holder.mIvHead, R.mipmap.students);
        if (!StringUtils.isEmptyString(dataBean.getStname())) {
            holder.mTvStuName.setText(dataBean.getStname());
        }
        if (!StringUtils.isEmptyString(dataBean.getShowtime())) {
            holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getShowtime()));
        } else {
            holder.mTvTime.setText("2017-09-01");
        }
        if (!StringUtils.isEmptyString(dataBean.getClaname())) {
            holder.mTvClaName.setText(dataBean.getClaname());
        }
        // Unread total, e.g. newcnt 3 + newcomcnt 9 = 12. That shows "12" on oval_nums. A total of
        // 5 is one character and uses nums.
        int count = dataBean.getNewcnt() + dataBean.getNewcomcnt();
        if (count > 0) {
            holder.mTvTotalCnt.setVisibility(View.GONE);
            holder.mTvUnReadCnt.setVisibility(View.VISIBLE);
            holder.mTvUnReadCnt.setText(count + "");
            if(holder.mTvUnReadCnt.length()>1){
                holder.mTvUnReadCnt.setBackgroundResource(R.drawable.oval_nums);
            }else{
                holder.mTvUnReadCnt.setBackgroundResource(R.drawable.nums);
            }
        } else {
            holder.mTvTotalCnt.setVisibility(View.VISIBLE);
            // A zero or negative allcnt both display as "共0条".
            if (dataBean.getAllcnt() > 0) {
                holder.mTvTotalCnt.setText("共" + dataBean.getAllcnt() + "条");
            } else {
                holder.mTvTotalCnt.setText("共0条");
            }
            holder.mTvUnReadCnt.setVisibility(View.GONE);
        }
        //如果是最后一条item就隐藏分割线
        if (position + 1 == mTeaGroDatas.size()) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    return false;
                }
            });
        }
        //点击整个条目的右下角|| 复选框也能够达到选中或不选中
        holder.view_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               holder.mCbSendMsg.toggle();
            }
        });

        //1 checkbox解决参差错乱的问题  先设置监听器把它置空（解决问题的关键所在）
        holder.mCbSendMsg.setOnCheckedChangeListener(null);

        //2 如果map的key值为空的话就设为false
        if (map.get(position) == null) {
            map.put(position, false);
        }
        //3 checkbox的值设为map权河子值
        holder.mCbSendMsg.setChecked(map.get(position));
        // The bean's flag is applied last, so it decides the state shown.
        holder.mCbSendMsg.setChecked(dataBean.isIfSelected());
        //4 如果监听器不为空的话 执行点击选择框的方法
        if (mOnCheckBoxClickListener != null) {
            // Without a checkbox listener, no change listener or enlarged touch area is installed
            // for this row.
            expandClickArea(holder.mCbSendMsg, position);

        }
    }

    @Override
    public int getItemCount() {
        return mTeaGroDatas.size();
    }

    //解除绑定观察者
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterAdapterDataObserver(dataObserver);
    }

    public void addData(int position) {
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. root is the inflated item view.
     */
    class TeaGrowthRecAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_stu_name)
        TextView mTvStuName;
        @BindView(R.id.tv_cla_name)
        TextView mTvClaName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_show_detail)
        ImageView mIvShowDetail;
        @BindView(R.id.tv_unread_count)
        TextView mTvUnReadCnt;
        @BindView(R.id.tv_total_count)
        TextView mTvTotalCnt;
        @BindView(R.id.cb_check_to_send)
        CheckBox mCbSendMsg;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.view_12)
        View view_12;



        private View root;

        public TeaGrowthRecAdapterHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    //长按和点击的回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //checkBox的回调
    public interface OnCheckBoxClickListener {
        /**
         * b is the new checked state.
         */
        void onCheckBoxClick(View view, int position, boolean b);
    }

    /**
     * The position must already be in the map. A null value would throw NullPointerException when
     * unboxed in the if.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the live map, so changes made by the caller affect this adapter.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Posted to the parent so the hit rect is read after layout. Before layout, the box's bounds
     * are not yet set.
     */
    private void expandClickArea(final CheckBox checkBox, final int position) {
        ((View) checkBox.getParent()).post(new Runnable() {
            @Override
            public void run() {
                checkBox.setEnabled(true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                        // position is the one captured when this row was bound.
                        TeaGrowthRecordListBean.DataBean dataBean = mTeaGroDatas.get(position);
                        //需要判断一下给数据是否被全局选中
                        if (dataBean.isIfSelected()) {
                            notifyDataSetChanged();
                            dataBean.setIfSelected(false);
                        } else {
                            if (!dataBean.isIfSelected()) {
                                dataBean.setIfSelected(true);
                                notifyDataSetChanged();
                            } else {
                                map.put(position, isChecked);
                                mOnCheckBoxClickListener.onCheckBoxClick(view, position, isChecked);
                            }
                        }
                    }
                });
                // Grows the hit rect by 50 px per side, e.g. a 40×40 box at (10,10) becomes a
                // 140×140 area from (-40,-40). A parent holds one TouchDelegate, so the last one
                // set wins.
                Rect r = new Rect();
                checkBox.getHitRect(r);
                r.right += 50;
                r.bottom += 50;
                r.left -= 50;
                r.top -= 50;
                TouchDelegate touchDelegate = new TouchDelegate(r, checkBox);
                if (View.class.isInstance(checkBox.getParent())) {
                    ((View) checkBox.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
