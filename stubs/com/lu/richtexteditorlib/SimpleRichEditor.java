// Stand-in for the rich-text editor library (com.lu.richtexteditorlib), which Maven Central does
// not serve: the editor with its bottom menu. setBottomMenu fills the menu with the items the app
// reads by id: 0 next step, 1 insert picture, 2 text style (its children 3 bold, 4 italic,
// 5 underline, 6 larger text), 17 link; their clicks, and clicks on pictures and links in the
// text, go to the OnEditorClickListener.
package com.lu.richtexteditorlib;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import com.lu.lubottommenu.LuBottomMenu;
import com.lu.lubottommenu.logiccollection.MenuItem;
import com.lu.lubottommenu.menuitem.BottomMenuItem;
import com.lu.lubottommenu.menuitem.ImageTextItem;
import com.lu.lubottommenu.menuitem.TextViewItem;
import com.lu.richtexteditorlib.base.RichEditor;

public class SimpleRichEditor extends RichEditor {

    public interface OnEditorClickListener {
        void onTypeAButtonClick();

        void onLinkButtonClick();

        void onInsertImageButtonClick();

        void onLinkClick(String url, String title);

        void onImageClick(Long id, String src);

        void onNextStepClick();
    }

    private OnEditorClickListener editorClickListener;

    public SimpleRichEditor(Context context) {
        super(context);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEditorClickListener(OnEditorClickListener listener) {
        editorClickListener = listener;
    }

    public void setBottomMenu(LuBottomMenu menu) {
        Context context = getContext();
        MenuItem root = menu.getRootMenuItem();

        MenuItem image = new MenuItem(1, root);
        add(menu, new ImageTextItem(context, image, android.R.drawable.ic_menu_gallery, "图片"), new Runnable() {
            @Override
            public void run() {
                if (editorClickListener != null) {
                    editorClickListener.onInsertImageButtonClick();
                }
            }
        });

        MenuItem typeA = new MenuItem(2, root);
        add(menu, new ImageTextItem(context, typeA, android.R.drawable.ic_menu_edit, "文字"), new Runnable() {
            @Override
            public void run() {
                if (editorClickListener != null) {
                    editorClickListener.onTypeAButtonClick();
                }
            }
        });
        addStyle(menu, new MenuItem(3, typeA), "加粗", new StyleSpan(Typeface.BOLD));
        addStyle(menu, new MenuItem(4, typeA), "斜体", new StyleSpan(Typeface.ITALIC));
        addStyle(menu, new MenuItem(5, typeA), "下划线", new UnderlineSpan());
        addStyle(menu, new MenuItem(6, typeA), "大字", new RelativeSizeSpan(1.3f));

        MenuItem link = new MenuItem(17, root);
        add(menu, new ImageTextItem(context, link, android.R.drawable.ic_menu_share, "链接"), new Runnable() {
            @Override
            public void run() {
                if (editorClickListener != null) {
                    editorClickListener.onLinkButtonClick();
                }
            }
        });

        MenuItem next = new MenuItem(0, root);
        add(menu, new TextViewItem(context, next, "下一步"), new Runnable() {
            @Override
            public void run() {
                if (editorClickListener != null) {
                    editorClickListener.onNextStepClick();
                }
            }
        });
    }

    private void addStyle(LuBottomMenu menu, MenuItem item, String label, final Object span) {
        add(menu, new TextViewItem(getContext(), item, label), new Runnable() {
            @Override
            public void run() {
                // A span object marks one range only, so each use takes a fresh copy.
                Object copy = span;
                if (span instanceof StyleSpan) {
                    copy = new StyleSpan(((StyleSpan) span).getStyle());
                } else if (span instanceof UnderlineSpan) {
                    copy = new UnderlineSpan();
                } else if (span instanceof RelativeSizeSpan) {
                    copy = new RelativeSizeSpan(((RelativeSizeSpan) span).getSizeChange());
                }
                applyToSelection(copy);
            }
        });
    }

    private void add(LuBottomMenu menu, BottomMenuItem item, final Runnable action) {
        item.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        menu.addItem(item);
    }

    @Override
    protected void onImageClicked(long id, String src) {
        if (editorClickListener != null) {
            editorClickListener.onImageClick(id, src);
        }
    }

    @Override
    protected void onLinkClicked(String url, String title) {
        if (editorClickListener != null) {
            editorClickListener.onLinkClick(url, title);
        }
    }
}
