/*
 * Provides a text-formatting toolbar. The bold, strikethrough, underline and italic buttons toggle
 * their activated state and report it through colorSelectorCallBack. The size and color buttons
 * open popup menus; a choice there updates sizeType or colorInt and reports a code string. The
 * constructor inflates and binds the buttons, so setmBean and the click handlers can use them at
 * once. setmBean seeds toggle and size state from a bean, reading "01" as on for each flag and the
 * same "00"/"01"/"02" size codes that onTextSizeClick sends. The getters expose the current state
 * to a caller that reads it rather than listening.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.util.ViewUtils;

public class TextSelectorsView extends RelativeLayout {
    @BindView(R.id.tv_change_bold)
    TextView tvChangeBold;
    @BindView(R.id.tv_change_size)
    TextView tvChangeSize;
    @BindView(R.id.tv_hyphen_change)
    TextView tvHyphenChange;
    @BindView(R.id.tv_underline_change)
    TextView tvUnderlineChange;
    @BindView(R.id.tv_italic_change)
    TextView tvItalicChange;
    @BindView(R.id.tv_color_change)
    TextView tvColorChange;
    @BindView(R.id.ll_text_selector)
    LinearLayout llTextSelector;

    private Unbinder unbinder;
    //是否加粗
    private boolean isBolded = false;
    //大中小
    private int sizeType = NORMAL_SIZE;
    //是否删除线
    private boolean isHyphened = false;
    //是否下滑线
    private boolean isUnderline = false;
    //是否斜体
    private boolean isItalic = false;
    //选中的颜色值
    private int colorInt = 0;

    private InfoEditTypeBean mBean;
    /**
     * May stay null. Every notification checks it first, so state and button appearance still
     * change with no listener set.
     */
    public colorSelectorCallBack callBack;

    /**
     * Size codes held in sizeType. onTextSizeClick and setmBean map them to "00" for BIG_SIZE,
     * "01" for NORMAL_SIZE and "02" for SMALL_SZE.
     */
    public final static int BIG_SIZE = 1;
    public final static int NORMAL_SIZE = 2;
    public final static int SMALL_SZE = 3;
    /**
     * Hex strings sent as-is to onColorClick. BLACK and BLUETEX also serve as the normal and
     * highlighted text colors in the size popup.
     */
    public final static String RED = "#FF4443";
    public final static String BLUETEX = "#1AA1FB";
    public final static String GREY = "#808080";
    public final static String ORANFE = "#FE8A00";
    public final static String GREEN = "#39B54A";
    public final static String BLUE = "#2C72F5";
    public final static String PURPLE = "#CB4ED9";
    public final static String BLACK = "#333333";
    /**
     * Parsed once when the class loads; for example BLACK becomes opaque 0xFF333333. A malformed
     * string would make Color.parseColor throw and fail class initialization.
     */
    public final static int BLACK_COLOR = Color.parseColor(BLACK);
    public final static int GREY_COLOR = Color.parseColor(GREY);
    public final static int RED_COLOR = Color.parseColor(RED);
    public final static int ORANFE_COLOR = Color.parseColor(ORANFE);
    public final static int GREEN_COLOR = Color.parseColor(GREEN);
    public final static int BLUE_COLOR = Color.parseColor(BLUE);
    public final static int PURPLE_COLOR = Color.parseColor(PURPLE);
    public final static int BLUETEX_COLOR = Color.parseColor(BLUETEX);

    /**
     * onTextSizeClick receives "00", "01" or "02". onColorClick receives one of the seven palette
     * strings BLACK, GREY, RED, ORANFE, GREEN, BLUE or PURPLE; BLUETEX is never sent.
     */
    public interface colorSelectorCallBack {
        //是否加粗
        void onBoldClick(boolean isBole);

        //大中小
        void onTextSizeClick(String size);

        //是否删除线
        void onDelLineClick(boolean isDel);

        //是否下滑线
        void onUnderLineClick(boolean isUnderLine);

        //是否斜体
        void onItalicClick(boolean isItalic);

        //颜色，十六进制字符串
        void onColorClick(String color);

    }

    /**
     * The shorter constructors delegate down to the three-argument one, so initView runs exactly
     * once per instance.
     */
    public TextSelectorsView(Context context) {
        this(context, null);
    }

    public TextSelectorsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as parent attaches the layout's children directly to it and
        // returns this view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.text_selector_view_layout, this);
        // Fills the @BindView fields and routes clicks on the six buttons to onViewClicked. It
        // must run before setmBean or any click, since both dereference the bound views.
        unbinder = ButterKnife.bind(root, this);
    }

    /**
     * Dispatches on the clicked view's id. The four style buttons flip state immediately, while
     * size and color only open a popup; their state changes later, if the user picks an entry.
     */
    @OnClick({R.id.tv_change_bold, R.id.tv_change_size, R.id.tv_hyphen_change, R.id.tv_underline_change, R.id.tv_italic_change, R.id.tv_color_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //是否加粗
            case R.id.tv_change_bold:
                // Flips the view first and reads the flag back from it, so the field always
                // mirrors the button. Example: not activated becomes activated, isBolded becomes
                // true, and onBoldClick(true) fires.
                tvChangeBold.setActivated(!tvChangeBold.isActivated());
                isBolded = tvChangeBold.isActivated();
                if (callBack != null) {
                    callBack.onBoldClick(isBolded);
                }
                break;
            //大中小
            case R.id.tv_change_size:
                // Passes the current size so the popup can highlight it. Nothing changes unless an
                // entry is tapped.
                showTextChangePop(sizeType);
                break;
            //是否删除线
            case R.id.tv_hyphen_change:
                tvHyphenChange.setActivated(!tvHyphenChange.isActivated());
                isHyphened = tvHyphenChange.isActivated();
                if (callBack != null) {
                    callBack.onDelLineClick(isHyphened);
                }
                break;
            //是否下滑线
            case R.id.tv_underline_change:
                tvUnderlineChange.setActivated(!tvUnderlineChange.isActivated());
                isUnderline = tvUnderlineChange.isActivated();
                if (callBack != null) {
                    callBack.onUnderLineClick(isUnderline);
                }
                break;
            //斜体
            case R.id.tv_italic_change:
                tvItalicChange.setActivated(!tvItalicChange.isActivated());
                isItalic = tvItalicChange.isActivated();
                if (callBack != null) {
                    callBack.onItalicClick(isItalic);
                }
                break;
            case R.id.tv_color_change:
                showColorPop();
                break;

        }
    }

    /**
     * All three entries turn black first and the selected one then turns blue. Since from is
     * always one of to1..to3, this order matters: reversing it would leave every entry black.
     */
    private void setTextReplace(TextView to1, TextView to2, TextView to3, TextView from) {
        to1.setTextColor(BLACK_COLOR);
        to2.setTextColor(BLACK_COLOR);
        to3.setTextColor(BLACK_COLOR);
        from.setTextColor(BLUETEX_COLOR);
    }

    /**
     * Builds a fresh color popup on each call. Each swatch stores its parsed int in colorInt,
     * sends the matching hex string to the callback and closes the popup.
     */
    private void showColorPop() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.color_selector_layout, null);
        RelativeLayout relHasBg = root.findViewById(R.id.ll_selector_color);
        // Gives the color panel its background via ShadowDrawable: a white fill, a translucent
        // black shadow color and sizes from ViewUtils.dp2px.
        ShadowDrawable.setShadowDrawable(relHasBg, Color.parseColor("#ffffff"), ViewUtils.dp2px(getContext(), 100), Color.parseColor("#33000000"), ViewUtils.dp2px(getContext(), 8), 0, 0);
        // The final true makes the popup focusable, so it takes touch and key input while shown.
        // The listeners below capture this reference to dismiss it.
        final PopupWindow popupWindow = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ImageView img_black = root.findViewById(R.id.img_black);
        ImageView img_grey = root.findViewById(R.id.img_grey);
        ImageView img_red = root.findViewById(R.id.img_red);
        ImageView img_orange = root.findViewById(R.id.img_orange);
        ImageView img_green = root.findViewById(R.id.img_green);
        ImageView img_blue = root.findViewById(R.id.img_blue);
        ImageView img_purple = root.findViewById(R.id.img_purple);
        // colorInt is set before the callback runs, so a listener calling getColorInt already sees
        // the new color.
        img_black.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                colorInt = BLACK_COLOR;
                if (callBack != null)
                    callBack.onColorClick(BLACK);
                popupWindow.dismiss();
            }
        });
        img_grey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = GREY_COLOR;
                if (callBack != null)
                    callBack.onColorClick(GREY);
                popupWindow.dismiss();
            }
        });
        img_red.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = RED_COLOR;
                if (callBack != null)
                    callBack.onColorClick(RED);
                popupWindow.dismiss();
            }
        });
        img_orange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = ORANFE_COLOR;
                if (callBack != null)
                    callBack.onColorClick(ORANFE);
                popupWindow.dismiss();
            }
        });
        img_green.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = GREEN_COLOR;
                if (callBack != null)
                    callBack.onColorClick(GREEN);
                popupWindow.dismiss();
            }
        });
        img_blue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = BLUE_COLOR;
                if (callBack != null)
                    callBack.onColorClick(BLUE);
                popupWindow.dismiss();
            }
        });
        img_purple.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                colorInt = PURPLE_COLOR;
                if (callBack != null)
                    callBack.onColorClick(PURPLE);
                popupWindow.dismiss();
            }
        });
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow触摸点击外部消失
        popupWindow.setOutsideTouchable(true);
        // These repeat the width, height and content given to the constructor; they do not change
        // the popup.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(root);
        // The popup has not been laid out yet, so it is measured with unspecified specs (0) to get
        // its wrap-content size. Without this, the measured width and height below would be 0.
        root.measure(0, 0);
        int popupHeight = root.getMeasuredHeight();
        int popupWidth = root.getMeasuredWidth();
        int[] location = new int[2];
        tvColorChange.getLocationOnScreen(location);
        // Aligns the popup's right edge with ViewUtils.getPhoneWidth and sets its bottom at the
        // button's top. Example: width 1080, popup 400×120, button top at 1500 gives x=680,
        // y=1380.
        popupWindow.showAtLocation(tvColorChange, Gravity.NO_GRAVITY, ViewUtils.getPhoneWidth(getContext()) - popupWidth, location[1] - popupHeight);

    }

    /**
     * Builds a fresh size popup, highlights the entry for type, and on a tap updates sizeType,
     * sends the size code, closes the popup and swaps the size button's icon.
     */
    private void showTextChangePop(int type) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_selector_size, null);
        final PopupWindow popupWindow = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout rel_big = (RelativeLayout) root.findViewById(R.id.rel_tv_selector);
        ShadowDrawable.setShadowDrawable(rel_big, Color.parseColor("#ffffff"), ViewUtils.dp2px(getContext(), 100), Color.parseColor("#33000000"), ViewUtils.dp2px(getContext(), 8), 0, 0);
        TextView tv_big = (TextView) root.findViewById(R.id.tv_change_big);
        TextView tv_sm1 = (TextView) root.findViewById(R.id.tv_change_normal);
        TextView tv_sm2 = (TextView) root.findViewById(R.id.tv_change_small);
        // Any type other than NORMAL_SIZE or BIG_SIZE, including SMALL_SZE, highlights the small
        // entry.
        if (type == NORMAL_SIZE) {
            setTextReplace(tv_big, tv_sm1, tv_sm2, tv_sm1);
        } else if (type == BIG_SIZE) {
            setTextReplace(tv_big, tv_sm1, tv_sm2, tv_big);
        } else {
            setTextReplace(tv_big, tv_sm1, tv_sm2, tv_sm2);
        }
        tv_big.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs BIG_SIZE with the code "00", matching how setmBean reads "00" back.
                sizeType = BIG_SIZE;
                if (callBack != null)
                    callBack.onTextSizeClick("00");
                popupWindow.dismiss();
                tvChangeSize.setBackgroundResource(R.mipmap.font_size_big_ico);
            }
        });
        tv_sm1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeType = NORMAL_SIZE;
                if (callBack != null)
                    callBack.onTextSizeClick("01");
                popupWindow.dismiss();
                tvChangeSize.setBackgroundResource(R.mipmap.font_size_ico);
            }
        });
        tv_sm2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeType = SMALL_SZE;
                if (callBack != null)
                    callBack.onTextSizeClick("02");
                popupWindow.dismiss();
                tvChangeSize.setBackgroundResource(R.mipmap.font_size_small_ico);
            }
        });
//设置PopupWindow触摸点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(root);
        // Measured here for the same reason as in showColorPop, so the size can be used before
        // display.
        root.measure(0, 0);
        int popupHeight = root.getMeasuredHeight();
        int popupWidth = root.getMeasuredWidth();
        int[] location = new int[2];
        tvChangeSize.getLocationOnScreen(location);
        // Centers the popup horizontally over the size button and sits it 1 dp above the button's
        // top. Example: button at x=100, width 60, popup width 120 gives x = 100 + 30 − 60 = 70.
        popupWindow.showAtLocation(tvChangeSize, Gravity.NO_GRAVITY, location[0] + tvChangeSize.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - ViewUtils.dp2px(getContext(), 1));

    }

    //是否加粗
    public boolean getIsBolded() {
        return isBolded;
    }

    //大中小
    public int getSizeType() {
        // Returns one of BIG_SIZE, NORMAL_SIZE or SMALL_SZE, starting as NORMAL_SIZE.
        return sizeType;
    }

    //是否删除线
    public boolean getIsHyPen() {
        return isHyphened;
    }

    //是否下滑线
    public boolean getIsUnderLine() {
        return isUnderline;
    }

    //是否斜体
    public boolean getIsItalic() {
        return isItalic;
    }

    //颜色
    public int getColorInt() {
        // Stays 0 until a swatch is picked in the color popup; setmBean does not set it.
        return colorInt;
    }

    public void setCallBack(colorSelectorCallBack callBacks) {
        // Replaces any earlier listener. Passing null silences all later notifications.
        callBack = callBacks;
    }

    /**
     * bean must not be null, since its fields are read directly. Each flag counts as on only when
     * it equals "01"; null or any other value means off. Setting state here does not fire the
     * callback.
     */
    public void setmBean(InfoEditTypeBean bean) {
        mBean = bean;
        tvChangeBold.setActivated(TextUtils.equals(bean.boldFlg, "01"));
        isBolded = tvChangeBold.isActivated();
        tvHyphenChange.setActivated(TextUtils.equals(mBean.deletelineFlg, "01"));
        isHyphened = tvHyphenChange.isActivated();
        // "00" maps to big and "02" to small. Anything else, including null, falls back to normal,
        // so sizeType always holds a valid code.
        if (TextUtils.equals(mBean.textSize,"00")){
            sizeType =BIG_SIZE;
            tvChangeSize.setBackgroundResource(R.mipmap.font_size_big_ico);
        }else if (TextUtils.equals(mBean.textSize,"02")){
            sizeType = SMALL_SZE;
            tvChangeSize.setBackgroundResource(R.mipmap.font_size_small_ico);
        }else {
            tvChangeSize.setBackgroundResource(R.mipmap.font_size_ico);
            sizeType = NORMAL_SIZE;
        }
        tvUnderlineChange.setActivated(TextUtils.equals(mBean.underlineFlg, "01"));
        isUnderline = tvUnderlineChange.isActivated();
        tvItalicChange.setActivated(TextUtils.equals(mBean.italicFlg, "01"));
        isItalic = tvItalicChange.isActivated();
    }
}
