/*
 * Lists relationship names as a single-choice list in which one row is highlighted as selected.
 * getView resets each recycled row and applies the greying rules: the entry 本人 when selectflg is
 * true, or every entry other than relation when relation is given. It then picks an initial row
 * the first time no selected view is known. mSelectedPos holds the selected index and mCurrentView
 * the TextView shown as selected. A row click moves the selection between them after notifying the
 * registered OnItemClickListener.
 */
package com.brarerio.android.vgbox.activity.relationship.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class RelationshipAdapter extends BaseAdapter {
    private String TAG = RelationshipAdapter.class.getName();
    private List<String> mRelationships;
    private Context mContext;
    /**
     * The value -1 makes getView pick row 0 as the initial selection instead.
     */
    private int mRelationshipPos = -1;//要选中的关系所在的位置
    private boolean selectflg;//true表示可编辑状态，可选中
    /**
     * Last TextView marked selected; while it is null, getView may still apply the initial
     * selection.
     */
    private View mCurrentView;
    /**
     * Index of the selected row, -1 until getView or a click sets it; each bind compares against
     * it so that recycled rows get the right highlight.
     */
    private int mSelectedPos = -1;
    private String relation;//关系，进来默认选中的值

    @Override
    public int getCount() {
        return mRelationships.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // Rows are recycled through the ViewHolder stored as the view tag, so every state below is
        // written on each call, not only on inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_select_relationship, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mTvRelationship.setText(mRelationships.get(position));
        // Restoring the colors captured in the ViewHolder undoes any grey applied when this view
        // last showed a disabled row.
        mViewHolder.mTvRelationship.setTextColor(mViewHolder.mDefaultTextColors);
        mViewHolder.mTvRelationship.setEnabled(true);
        mViewHolder.mTvRelationship.setSelected(position == mSelectedPos);
        if (position == mSelectedPos) {
            mCurrentView = mViewHolder.mTvRelationship;
        }
        // For the row 本人 with selectflg true this branch is taken and the relation rule below is
        // skipped; every other row still goes through the relation rule.
        if ("本人".equals(mRelationships.get(position))
                && selectflg) {//让本人置灰
            mViewHolder.mTvRelationship.setTextColor(mContext.getResources().getColor(R.color.weilai_color_102));
            mViewHolder.mTvRelationship.setSelected(false);
            mViewHolder.mTvRelationship.setEnabled(false);
        }else if(!StringUtils.isEmptyString(relation)){ //有关系，进来默认选中相应的值
            if (mViewHolder.mTvRelationship.getText().toString().equals(relation)){
                mViewHolder.mTvRelationship.setSelected(true);
                mViewHolder.mTvRelationship.setEnabled(true);
            }else {
                mViewHolder.mTvRelationship.setTextColor(mContext.getResources().getColor(R.color.weilai_color_102));
                mViewHolder.mTvRelationship.setSelected(false);
                mViewHolder.mTvRelationship.setEnabled(false);
            }
        }
        // The initial selection applies only while mCurrentView is null, meaning no bound row has
        // matched mSelectedPos and no click has happened yet. Once it fires, mSelectedPos points
        // here and the earlier mSelectedPos check keeps the row highlighted on rebinds. Example:
        // with mRelationshipPos 3, the first bind of row 3 sets mSelectedPos to 3; with -1, row 0
        // gets it instead.
        if (mRelationshipPos != -1) {
            if (position == mRelationshipPos) {
                if (mCurrentView == null) {
                    mSelectedPos = position;
                    mViewHolder.mTvRelationship.setSelected(true);
                    mCurrentView = mViewHolder.mTvRelationship;
                }
            }
        } else {
            //默认情况先选中第一个
            if (position == 0) {
                if (mCurrentView == null) {
                    mSelectedPos = position;
                    mViewHolder.mTvRelationship.setSelected(true);
                    mCurrentView = mViewHolder.mTvRelationship;
                }
            }
        }
        // A click listener is attached only if one was registered before the row was bound.
        if (mOnItemClickListener != null) {
            mViewHolder.mTvRelationship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The external listener runs before the selection changes, so
                    // view.isSelected() there still shows the old state.
                    mOnItemClickListener.onItemClick(view, position);
                    Debug.log("isSelected:", view.isSelected() + "");
                    mSelectedPos = position;
                    // A click on an unselected row clears the previous highlight and moves it
                    // here; a click on the already selected row only re-points mCurrentView.
                    if (!view.isSelected()) {
                        if (mCurrentView != null) {
                            mCurrentView.setSelected(false);
                        }
                        view.setSelected(true);
                        mCurrentView = view;
                    } else {
                        mCurrentView = view;
                    }

                }

            });
        }
        return convertView;
    }

    /**
     * Builds a rounded rectangle from the given corner radius in pixels, fill color, stroke width
     * and stroke color.
     */
    public static GradientDrawable getDrawable(int corner, int color, int strokeWidth, int strokeColor) {
        GradientDrawable radiusDrawable = new GradientDrawable();
        radiusDrawable.setCornerRadius(corner);
        radiusDrawable.setColor(color);
        radiusDrawable.setStroke(strokeWidth, strokeColor);
        return radiusDrawable;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked TextView and its row index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps mRelationshipPos at -1, so row 0 is selected first; selectflg stays false and relation
     * stays unset.
     */
    public RelationshipAdapter(Context context, List<String> mRelationships) {
        this.mContext = context;
        this.mRelationships = mRelationships;
    }

    public RelationshipAdapter(Context context, int mRelationshipPos, List<String> mRelationships) {
        this.mContext = context;
        this.mRelationshipPos = mRelationshipPos;
        this.mRelationships = mRelationships;
    }

    public RelationshipAdapter(Context context, int mRelationshipPos, List<String> mRelationships,boolean selectflg) {
        this.mContext = context;
        this.mRelationshipPos = mRelationshipPos;
        this.mRelationships = mRelationships;
        this.selectflg = selectflg;
    }

    /**
     * The only constructor that sets relation, which turns on the rule that greys every row except
     * the matching one.
     */
    public RelationshipAdapter(Context mContext, int mRelationshipPos, List<String> mRelationships, String relation,boolean selectflg) {
        this.mContext = mContext;
        this.mRelationshipPos = mRelationshipPos;
        this.mRelationships = mRelationships;
        this.selectflg = selectflg;
        this.relation = relation;
    }

    /**
     * Captures the row's TextView and its original text colors once per inflated view, so recycled
     * rows can be returned to the normal look.
     */
    public class ViewHolder {
        private TextView mTvRelationship;
        private ColorStateList mDefaultTextColors;

        public ViewHolder(View itemView) {
            mTvRelationship = itemView.findViewById(R.id.tv_item_relationship);
            mDefaultTextColors = mTvRelationship.getTextColors();
        }
    }
}
