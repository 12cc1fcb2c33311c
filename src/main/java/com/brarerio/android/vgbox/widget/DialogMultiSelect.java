/*
 * Builds a dialog listing choices: each constructor stores its options in fields and ends by
 * calling initView, directly or through another constructor. initView inflates the layout, shows
 * or hides the title and cancel row, and wires the shared adapter and the caller's click listener
 * to the list. The adapter draws each choice as a centred TextView and takes its colour from
 * rowColor, where per-item colours take precedence over the warning, highlight and default
 * colours. setFormat is a separate call that places the window.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.Map;
import java.util.Set;

/**
 * Dialog listing text choices with a cancel row. A tap on a choice is handed to the caller's
 * OnItemClickListener with the choice's index; the caller dismisses the dialog.
 * Each choice may carry a colour resource (colors), be highlighted (highlights), be drawn as a
 * warning (warnItems, matched by text) or carry a note after its text (notes, by index).
 */
public class DialogMultiSelect extends Dialog {

    /** Format that pins the dialog to the bottom of the screen at full width. */
    public static final int FORMAT_BOTTOM = 1;

    /**
     * These must be set before initView runs, because the title row and adapter read them; each
     * constructor assigns them first.
     */
    private Context context;
    private String title;
    private String[] items;
    /**
     * Colour resource ids by index; 0 or an index past the end means the row has no colour of its
     * own.
     */
    private int[] colors;
    private boolean[] highlights;
    /**
     * Rows whose exact text is in this set take the warning colour unless colors gives them one.
     */
    private Set<String> warnItems;
    /**
     * Keyed by row index and shown only when showNotes is true.
     */
    private Map<Integer, String> notes;
    /**
     * Defaults to true, so constructors without a showCancel argument keep the cancel row.
     */
    private boolean showCancel = true;
    private boolean showNotes;
    private AdapterView.OnItemClickListener onItemClickListener;

    public DialogMultiSelect(Context context, String[] items, AdapterView.OnItemClickListener onItemClickListener) {
        this(context, true, null, items, onItemClickListener);
    }

    public DialogMultiSelect(Context context, String title, String[] items,
                             AdapterView.OnItemClickListener onItemClickListener) {
        this(context, true, title, items, onItemClickListener);
    }

    public DialogMultiSelect(Context context, boolean showCancel, String title, String[] items,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.showCancel = showCancel;
        this.title = title;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    public DialogMultiSelect(Context context, String[] items, int[] colors,
                             AdapterView.OnItemClickListener onItemClickListener) {
        this(context, items, colors, true, onItemClickListener);
    }

    public DialogMultiSelect(Context context, String[] items, int[] colors, boolean showCancel,
                             AdapterView.OnItemClickListener onItemClickListener) {
        this(context, items, colors, showCancel, false, null, onItemClickListener);
    }

    /**
     * This form sets no title, so the title row is hidden.
     */
    public DialogMultiSelect(Context context, String[] items, int[] colors, boolean showCancel, boolean showNotes,
                             Map<Integer, String> notes, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.items = items;
        this.colors = colors;
        this.showCancel = showCancel;
        this.showNotes = showNotes;
        this.notes = notes;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    /**
     * Highlighted rows come out bold and in the highlight colour, since colors and warnItems stay
     * null here.
     */
    public DialogMultiSelect(Context context, String[] items, boolean[] highlights,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.items = items;
        this.highlights = highlights;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    public DialogMultiSelect(Context context, String[] items, Set<String> warnItems, boolean showCancel,
                             AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.items = items;
        this.warnItems = warnItems;
        this.showCancel = showCancel;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    /**
     * Field initializers run before each constructor body, so the adapter exists by the time
     * initView attaches it; it reads the fields when rows are drawn.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // A null item array gives an empty list.
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView row is reused; a new row is built only when there is none.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : newRow();
            String text = items[position];
            if (showNotes && notes != null && notes.containsKey(position)) {
                // The note follows the text with no separator: item "Delete" with note "(3)" shows
                // "Delete(3)".
                text = text + notes.get(position);
            }
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(context, rowColor(position)));
            // Reset first because a recycled row may still be bold from a highlighted item.
            textView.setTypeface(Typeface.DEFAULT);
            if (highlights != null && position < highlights.length && highlights[position]) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return textView;
        }
    };

    /**
     * Returns a colour resource id, checked in order: a non-zero explicit colour, then warnItems
     * membership, then the highlight flag, else the default. With colors {0, c} and highlights
     * {true, true}, row 0 gets the highlight colour and row 1 gets c.
     */
    private int rowColor(int position) {
        if (colors != null && position < colors.length && colors[position] != 0) {
            return colors[position];
        }
        if (warnItems != null && warnItems.contains(items[position])) {
            return R.color.weilai_color_116;
        }
        if (highlights != null && position < highlights.length && highlights[position]) {
            return R.color.weilai_color_003;
        }
        return R.color.weilai_color_101;
    }

    private TextView newRow() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 50 dp minimum height keeps short labels a full tap target.
        textView.setMinHeight(SizeUtil.dip2px(context, 50));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.weilai_color_001));
        return textView;
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_multi_select, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        ListView list = (ListView) inflate.findViewById(R.id.listview);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Cancel only dismisses; the item listener is not called.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.setAdapter(adapter);
        // The caller's listener gets the clicked row's position as the item index; dismissing is
        // left to it.
        list.setOnItemClickListener(onItemClickListener);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);
    }

    /**
     * FORMAT_BOTTOM pins the dialog to the bottom at full width with no decor padding; any other
     * value leaves it centred at its content's size.
     */
    public void setFormat(int format) {
        Window window = getWindow();
        // Without a window there is nothing to place, so the call does nothing.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (format == FORMAT_BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Clearing the decor view's padding lets the content reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
        } else {
            window.setGravity(Gravity.CENTER);
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
