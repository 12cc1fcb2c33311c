/*
 * RecyclerView adapter that shows one row per class bean, reading from a list the caller passes
 * in. The list is read again on every count and bind, so the caller changes the list and then
 * notifies the adapter. onCreateViewHolder inflates the row layout and wraps it in a holder whose
 * fields Butter Knife binds. onBindViewHolder casts the holder and fills its text through
 * loadView. If a click listener is set at that moment, it also attaches a click handler that
 * reports the row's position.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InstructionsClassBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class InstructionClassListAdapter extends RecyclerView.Adapter {

    /**
     * The activity holds this same list object and clears or appends to it, and the adapter keeps
     * no copy of its own.
     */
    private List<InstructionsClassBean> instructionsClassBeans;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public InstructionClassListAdapter(Context context, @NonNull List<InstructionsClassBean> instructionsClassBeans){

        this.context = context;
        this.instructionsClassBeans = instructionsClassBeans;
        inflater = LayoutInflater.from(context);
    }

    private void loadView(InstructionClassListViewHolder instructionClassListViewHolder,
                          final int position) {

        InstructionsClassBean bean = instructionsClassBeans.get(position);
        // Appending an empty string turns a null class name into the text "null" rather than
        // passing null to setText.
        String classNameStr = bean.getClaname() + "";
        String stename = bean.getStname() != null ? bean.getStname() + "" : "";
        int countstu = bean.getCountstu();
        int invitestatus = bean.getInvitestatus();
        // Builds HTML with a bold label followed by the student names in a colored font, which
        // Html.fromHtml renders. A fixed placeholder is used when StringUtils reports the name as
        // empty, and a null name was already turned into an empty string above.
        stename = "<b style=\"text-size:24px\">学员：</b><font color='#333' style=\"font-size:24px\" >" +
                (StringUtils.isEmptyString(stename) ? "暂无学员" : stename) + "</font>";
        // Shown as invite status over student count; for example, 3 and 10 give "3/10".
        String activeStr = invitestatus + "/" + countstu;

        instructionClassListViewHolder.mTvClassName.setText(classNameStr);
        instructionClassListViewHolder.mTvStu.setText(Html.fromHtml(stename));
        // Cleared on every bind so a recycled row never keeps old label text.
        instructionClassListViewHolder.mTvClassLabel.setText("");
        instructionClassListViewHolder.mTvActiveCount.setText(activeStr);

    }

    @Override
    public int getItemCount() {
        return instructionsClassBeans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        InstructionClassListViewHolder instructionClassListViewHolder = (InstructionClassListViewHolder) holder;
        loadView(instructionClassListViewHolder,position);

        // A listener set after a row is bound only reaches rows bound later, and the position
        // captured here is the one passed at bind time.
        if (onItemClickListener != null) {
            instructionClassListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_instruction_class_list, parent, false);
        return new InstructionClassListViewHolder(inflate);
    }

    static class InstructionClassListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_class_label)
        TextView mTvClassLabel;
        @BindView(R.id.tv_active_count)
        TextView mTvActiveCount;
        @BindView(R.id.tv_stu)
        TextView mTvStu;

        InstructionClassListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
