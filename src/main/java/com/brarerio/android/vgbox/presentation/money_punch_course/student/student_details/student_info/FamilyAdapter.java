/*
 * Binds a list of StudentInfoBean.FalistBean entries to rows that show a head image, a label and a
 * phone, and reports taps through OnClickListener. onCreateViewHolder inflates the row and caches
 * the parent's Context, which onBindViewHolder then uses for margins, Glide and toasts. Head taps
 * go to onClick, and long presses on the head or the row go to onLongClick. Rows whose phone
 * equals the value given to setPhone get no long-press listener, and neither does a lone row when
 * that value is empty. Tapping the phone text may start a call.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {

    private List<StudentInfoBean.FalistBean> dataBeanList;

    private Context context;

    private OnClickListener listener;

    /**
     * Compared with each row's phone in onBindViewHolder to decide which rows accept long presses;
     * null and empty are treated alike by TextUtils.isEmpty.
     */
    private String mPhone;

    public FamilyAdapter(List<StudentInfoBean.FalistBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }


    private void notifyItemClick(int position, View view){
        if(listener!=null)listener.onClick(position);
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click when the
     * finger lifts; the row-level variant below follows the same rule.
     */
    private boolean notifyHeadLongClick(int position, View view){
        if(listener!=null){
            listener.onLongClick(position);
        }
        return true;
    }

    private boolean notifyItemLongClick(int position, View view){
        if(listener!=null){
            listener.onLongClick(position);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for item views
        // laid out by a RecyclerView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 12dp left inset, and every row gets 10dp on the right. Both
        // margins are set on every bind because a recycled view keeps the margins of the row it
        // showed before.
        params.leftMargin = ViewUtils.dp2px(context,position == 0 ? 12:0);
        params.rightMargin = ViewUtils.dp2px(context,10);
        holder.itemView.setLayoutParams(params);
        StudentInfoBean.FalistBean dataBean = dataBeanList.get(position);
        // Entries with the default avatar value show the bundled placeholder image instead of
        // loading picurl.
        if (!CommonUtil.isDefaultAvatar(dataBean.picurl)){
            Glide.with(context).load(dataBean.picurl).into(holder.mIvHead);
        } else {
            Glide.with(context).load(R.mipmap.uploadhead_none_ico).into(holder.mIvHead);
        }
        // Without an identity the label is built from the 1-based index. For example, position 0
        // gives the prefix plus toChinese2("1"), position 9 gives "家长十", position 12 gives "家长十"
        // plus toChinese2("3"), and position 19 or later gives "家长...".
        if (TextUtils.isEmpty(dataBean.identity)) {
            if (position < 9) {
                holder.mTvName.setText("家长" + CommonUtil.toChinese2(String.valueOf(position + 1)));
            } else if (position == 9) {
                holder.mTvName.setText("家长十");
            } else if (position < 19) {
                holder.mTvName.setText("家长十" + CommonUtil.toChinese2(String.valueOf(position - 9)));
            } else {
                holder.mTvName.setText("家长...");
            }
        } else {
            holder.mTvName.setText(dataBean.identity);
        }
        // The text shown is whatever getDifferentPhoneShow returns, while the raw phone is what
        // gets dialled.
        holder.mTvPhone.setText(CommonUtil.getDifferentPhoneShow(dataBean.phone));
        holder.mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmptyString(dataBean.phone)) {
                    ToastUtil.toastCenter(context, "电话号码无效");
                    return;
                }
                // If this check is false, the tap does nothing and shows no message.
                if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                    CommonUtil.doCallPhone(dataBean.phone, context);
                }
            }
        });
        // The lambda captures the position passed to this bind, not one looked up at tap time.
        holder.mIvHead.setOnClickListener(view -> notifyItemClick(position,view));
        // For example, with mPhone equal to this row's phone, or with mPhone empty and a single
        // row, both listeners are removed. They are set to null explicitly because a recycled
        // holder would otherwise keep the listeners from an earlier bind.
        if(TextUtils.equals(mPhone,dataBeanList.get(position).phone)||(TextUtils.isEmpty(mPhone)&&getItemCount()<=1)){
            holder.mIvHead.setOnLongClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        }else{
            holder.mIvHead.setOnLongClickListener(view -> notifyHeadLongClick(position,view));
            holder.itemView.setOnLongClickListener(view -> notifyItemLongClick(position,view));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept and reused for every later bind, so onBindViewHolder
        // depends on this running first.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_student_info_family, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which throws if the inflated row lacks any of the three
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        /**
         * Both callbacks receive the adapter position captured when the row was bound.
         */
        void onClick(int position);
        void onLongClick(int position);
    }
}
