/*
 * Shows a list of teachers as checkable rows and tracks which ones are ticked for import. The
 * constructor seeds a uid-to-boolean map from the already-selected list. Each bind draws the row
 * and attaches a checkbox listener that writes the new state into that map and into the row's
 * bean, then sets the box from the map. getSelectedList walks the data list in order and returns
 * the beans whose uid maps to true, while clicks, long clicks and checkbox changes go out to
 * listeners the owner sets.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.TeaGrowthRecAdapter;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportTeacherAdapter extends RecyclerView.Adapter<ImportTeacherAdapter.AvailableTeacherAdapterHolder> {

    private static final String TAG = ImportTeacherAdapter.class.getName();
    private List<TeacherMsgBean.DataBean> mDataList;
    private List<TeacherMsgBean.DataBean> mSelectedList;
    private LayoutInflater mInflater;
    private Context context;
    TeaGrowthRecAdapter.OnCheckBoxClickListener mOnCheckBoxClickListener;

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public ImportTeacherAdapter(Context context, List<TeacherMsgBean.DataBean> datas, List<TeacherMsgBean.DataBean> mSelectedList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = datas;
        this.mSelectedList = mSelectedList;
        this.context = context;
        // The map field is initialized before this body runs, though it is declared further down.
        // An empty selection leaves the map empty, so every box starts unticked; a duplicate uid
        // just overwrites the same key.
        if (mSelectedList.size() < 1) {
            return;
        } else {
            for (int i = 0; i < this.mSelectedList.size(); i++) {
                map.put(mSelectedList.get(i).getUid(), true);
            }
        }
    }


    /**
     * The result follows mDataList order, not tick order. A uid absent from the map counts as
     * unticked, and one ticked then unticked maps to false and is left out; for example, data
     * [A,B,C] with map {A:true, C:false} gives [A].
     */
    public List<TeacherMsgBean.DataBean> getSelectedList() {
        List<TeacherMsgBean.DataBean> lists = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (map.containsKey(mDataList.get(i).getUid())) {
                if (map.get(mDataList.get(i).getUid())) {
                    lists.add(mDataList.get(i));
                }
            }
        }
        return lists;
    }

    public void setOnCheckBoxClickListener(TeaGrowthRecAdapter.OnCheckBoxClickListener onCheckBoxClickListener) {
        mOnCheckBoxClickListener = onCheckBoxClickListener;
    }


    private OnItemClickListener mOnItemClickListener;
    /**
     * Selection state keyed by teacher uid; it survives view recycling, so binding reads ticks
     * from here rather than from the reused CheckBox.
     */
    Map<String, Boolean> map = new HashMap<String, Boolean>();
    /**
     * Set once binding has begun; while it is true the checkbox listener skips the full-list
     * refresh.
     */
    boolean onBind;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ImportTeacherAdapter.AvailableTeacherAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_available_teacher, parent, false);
        return new ImportTeacherAdapter.AvailableTeacherAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final AvailableTeacherAdapterHolder holder, final int position) {
        final TeacherMsgBean.DataBean item = mDataList.get(position);
        PicassoUtil.showImageWithDefault(context, item.getNapicurl(), holder.mIvTeaAvatar, R.mipmap.teachers);
        if (StringUtils.isEmptyString(item.getName())){
            holder.mTvTeaName.setText("机构管理员");
        }else {
            holder.mTvTeaName.setText(item.getName());
        }
        //处理教师标签
        if (StringUtils.isEmptyString(item.getLabel())) {
            holder.mTvTeaLabel.setVisibility(View.GONE);
        } else {
            holder.mTvTeaLabel.setText(item.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        }

        //判断是否为管理员
        if ("05".equals(item.getRid()) || "05".equals(item.getRid())) {
            holder.mTvTeaTag.setVisibility(View.VISIBLE);
            holder.mTvTeaTag.setText("管理员");
        } else {
            holder.mTvTeaTag.setVisibility(View.GONE);
        }
        holder.mTvTeaPhone.setText(item.getTecphone());
        // The listener is replaced before setChecked below because a recycled box still holds the
        // previous row's listener. Setting the state first would write this row's tick under that
        // other row's uid.
        holder.mCbImport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                if (holder.mCbImport.isChecked()) {
                    map.put(item.getUid(), true);
                } else {
                    map.put(item.getUid(), false);
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }

                mDataList.get(position).setIfSelected(isChecked);
                // The outward callback and row refresh are posted to the current thread's queue,
                // so they run after the CheckBox finishes dispatching this change.
                new Handler().post(new Runnable() {
                    public void run() {
                        mOnCheckBoxClickListener.onCheckBoxClick(button, position, isChecked);
                        notifyItemChanged(position + 1, 1);
                    }
                });
            }
        });

        onBind = true;

        // A uid missing from the map shows unticked, and the box is always set explicitly so a
        // recycled row does not keep the previous teacher's tick.
        if (map != null && (map.containsKey(item.getUid()))) {
            if (map.get(item.getUid())) {
                holder.mCbImport.setChecked(true);
            } else {
                holder.mCbImport.setChecked(false);
            }
        } else {
            holder.mCbImport.setChecked(false);
        }

        // Click handlers are attached only if a listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }));
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    class AvailableTeacherAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_check_to_import)
        CheckBox mCbImport;
        @BindView(R.id.img_head)
        RoundCornerImageView mIvTeaAvatar;
        @BindView(R.id.tv_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_last_login)
        TextView mTvTeaPhone;
        @BindView(R.id.tv_lable)
        TextView mTvTeaLabel;
        @BindView(R.id.tv_tag_manager)
        TextView mTvTeaTag;

        public AvailableTeacherAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public interface OnCheckBoxClickListener {
        void onCheckBoxClick(View v, int position, boolean isChecked);
    }
}
