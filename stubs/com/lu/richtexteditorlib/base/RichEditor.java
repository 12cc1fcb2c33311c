// Stand-in for the rich-text editor library (com.lu.richtexteditorlib), which Maven Central does
// not serve. The library edits an HTML page in a WebView; this stand-in edits the same document
// as native views: a title field and a column of blocks (text paragraphs, pictures with their
// upload state and hint, videos and links). getHtml() writes the blocks as HTML, and
// setDraftsData() with load() reads such HTML back. The listeners hear of each change as the
// library's do.
package com.lu.richtexteditorlib.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichEditor extends LinearLayout {

    public interface OnTextLengthChangeListener {
        void onTextLengthChange(long length);
    }

    public interface OnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    public interface OnImageHintFocusChangeListener {
        void onImageHintFocusChange(boolean hasFocus);
    }

    public interface OnTitleAndContentChangeListener {
        void onTitleAndContent(String title, String content);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnImageCacheChangeListener {
        void onImageCacheChange(ArrayList imagesCache);
    }

    public interface OnImageHintsChangeListener {
        void onImageHintsChange(String hints);
    }

    public interface TextSelectListener {
        void onGetSelectionText(String selectionText);
    }

    private static final Pattern MEDIA = Pattern.compile(
            "<img[^>]*>|<video[^>]*>.*?</video>|<a [^>]*>.*?</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final EditText titleView;
    private final LinearLayout blocksView;
    private final List<Block> blocks = new ArrayList<>();
    private TextBlock currentText;
    private LinkBlock currentLink;
    private String draftHtml;
    private String draftTitle;
    private boolean initialLoadTold;
    private boolean draftPending;

    private OnTextLengthChangeListener textLengthChangeListener;
    private OnFocusChangeListener focusChangeListener;
    private OnImageHintFocusChangeListener imageHintFocusChangeListener;
    private OnTitleAndContentChangeListener titleAndContentChangeListener;
    private AfterInitialLoadListener initialLoadListener;
    private OnImageCacheChangeListener imageCacheChangeListener;
    private OnImageHintsChangeListener imageHintsChangeListener;
    private TextSelectListener textSelectListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new EditText(context);
        titleView.setHint("请输入标题");
        titleView.addTextChangedListener(new Watcher());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        blocksView = new LinearLayout(context);
        blocksView.setOrientation(VERTICAL);
        addView(blocksView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addBlock(new TextBlock(null), blocks.size());
    }

    // ---- listeners ---------------------------------------------------------------------------

    public void setOnTextLengthChangeListener(OnTextLengthChangeListener listener) {
        textLengthChangeListener = listener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setImageHintFocusChangeListener(OnImageHintFocusChangeListener listener) {
        imageHintFocusChangeListener = listener;
    }

    public void setTitleAndContentChangeListener(OnTitleAndContentChangeListener listener) {
        titleAndContentChangeListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setImageCacheChangeListener(OnImageCacheChangeListener listener) {
        imageCacheChangeListener = listener;
    }

    public void setOnImageHintsChangeListener(OnImageHintsChangeListener listener) {
        imageHintsChangeListener = listener;
    }

    public void setTextSelectListener(TextSelectListener listener) {
        textSelectListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialLoadTold) {
            initialLoadTold = true;
            post(new Runnable() {
                @Override
                public void run() {
                    // A document given before the first load (a reopened draft, which the editor
                    // screens hand over without calling load()) is shown now.
                    if (draftPending) {
                        load();
                    }
                    if (initialLoadListener != null) {
                        initialLoadListener.onAfterInitialLoad(true);
                    }
                }
            });
        }
    }

    // ---- document ----------------------------------------------------------------------------

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getHtml() {
        StringBuilder html = new StringBuilder();
        for (Block block : blocks) {
            html.append(block.toHtml());
        }
        return html.toString();
    }

    /** Keeps a document to show on the next load(), or on the first load if it comes before. */
    public void setDraftsData(String html, String title) {
        draftHtml = html;
        draftTitle = title;
        draftPending = true;
    }

    /** Shows the document given to setDraftsData. */
    public void load() {
        draftPending = false;
        blocksView.removeAllViews();
        blocks.clear();
        currentText = null;
        titleView.setText(draftTitle == null ? "" : draftTitle);
        String html = draftHtml == null ? "" : draftHtml;
        Matcher m = MEDIA.matcher(html);
        int last = 0;
        while (m.find()) {
            addTextIfAny(html.substring(last, m.start()));
            String tag = m.group();
            String lower = tag.toLowerCase();
            if (lower.startsWith("<img")) {
                ImageBlock image = new ImageBlock(idOf(tag), attr(tag, "src"));
                image.url = image.path;
                image.setState(100, false);
                addBlock(image, blocks.size());
            } else if (lower.startsWith("<video")) {
                VideoBlock video = new VideoBlock(idOf(tag), attr(tag, "src"), attr(tag, "poster"));
                video.frameUrl = video.framePath;
                addBlock(video, blocks.size());
            } else {
                String title = Html.fromHtml(tag).toString();
                addBlock(new LinkBlock(attr(tag, "href"), title), blocks.size());
            }
            last = m.end();
        }
        addTextIfAny(html.substring(last));
        if (blocks.isEmpty() || !(blocks.get(blocks.size() - 1) instanceof TextBlock)) {
            addBlock(new TextBlock(null), blocks.size());
        }
        imagesChanged();
        contentChanged();
    }

    private void addTextIfAny(String html) {
        if (TextUtils.isEmpty(html.trim())) {
            return;
        }
        CharSequence text = Html.fromHtml(html);
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        addBlock(new TextBlock(text.subSequence(0, end)), blocks.size());
    }

    private static long idOf(String tag) {
        String id = attr(tag, "data-id");
        try {
            return id == null ? System.nanoTime() : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return System.nanoTime();
        }
    }

    private static String attr(String tag, String name) {
        Matcher m = Pattern.compile(name + "\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    // ---- focus -------------------------------------------------------------------------------

    public void focusEditor() {
        titleView.requestFocus();
    }

    public void focusContent() {
        if (currentText == null) {
            currentText = lastText();
        }
        currentText.edit.requestFocus();
    }

    private TextBlock lastText() {
        for (int i = blocks.size() - 1; i >= 0; i--) {
            if (blocks.get(i) instanceof TextBlock) {
                return (TextBlock) blocks.get(i);
            }
        }
        TextBlock text = new TextBlock(null);
        addBlock(text, blocks.size());
        return text;
    }

    // ---- pictures, videos and links ----------------------------------------------------------

    public void insertImage(String path, long id, long width, long height, boolean isLast) {
        ImageBlock image = new ImageBlock(id, path);
        image.width = (int) width;
        image.height = (int) height;
        image.setState(0, false);
        insertMedia(image, isLast);
        imagesChanged();
    }

    public void insertVideo(String videoUrl, String framePath, long id, long width, long height, boolean isLast) {
        VideoBlock video = new VideoBlock(id, videoUrl, framePath);
        video.width = (int) width;
        video.height = (int) height;
        insertMedia(video, isLast);
    }

    public void insertLink(String url, String title) {
        LinkBlock link = new LinkBlock(url, title);
        insertMedia(link, true);
        currentLink = link;
    }

    /** Changes the link last inserted or clicked. */
    public void changeLink(String url, String title) {
        if (currentLink == null) {
            insertLink(url, title);
            return;
        }
        currentLink.url = url;
        currentLink.title = title;
        currentLink.show();
        contentChanged();
    }

    private void insertMedia(Block media, boolean isLast) {
        TextBlock at = currentText == null ? lastText() : currentText;
        int index = blocks.indexOf(at) + 1;
        addBlock(media, index);
        TextBlock after;
        if (index + 1 < blocks.size() && blocks.get(index + 1) instanceof TextBlock) {
            after = (TextBlock) blocks.get(index + 1);
        } else {
            after = new TextBlock(null);
            addBlock(after, index + 1);
        }
        currentText = after;
        if (isLast) {
            after.edit.requestFocus();
        }
        contentChanged();
    }

    public void setImageUploadProcess(long id, int progress, String url) {
        ImageBlock image = findImage(id);
        if (image != null) {
            if (!TextUtils.isEmpty(url)) {
                image.url = url;
            }
            image.setState(progress, false);
            contentChanged();
        }
    }

    public void setVideoFrameUploadProcess(long id, int progress, String url) {
        for (Block block : blocks) {
            if (block instanceof VideoBlock && ((VideoBlock) block).id == id) {
                VideoBlock video = (VideoBlock) block;
                if (!TextUtils.isEmpty(url)) {
                    video.frameUrl = url;
                }
                video.status.setText(progress >= 100 ? "" : "上传中 " + progress + "%");
                contentChanged();
            }
        }
    }

    public void setImageFailed(long id) {
        ImageBlock image = findImage(id);
        if (image != null) {
            image.setState(image.progress, true);
        }
    }

    public void setImageReload(long id) {
        ImageBlock image = findImage(id);
        if (image != null) {
            image.setState(image.progress, false);
        }
    }

    public void deleteImageById(long id) {
        for (int i = 0; i < blocks.size(); i++) {
            Block block = blocks.get(i);
            if ((block instanceof ImageBlock && ((ImageBlock) block).id == id)
                    || (block instanceof VideoBlock && ((VideoBlock) block).id == id)) {
                blocks.remove(i);
                blocksView.removeView(block.view);
                break;
            }
        }
        imagesChanged();
        contentChanged();
    }

    /** Removes the upload-state labels from the pictures, as before a commit. */
    public void deleteImageLabel() {
        for (Block block : blocks) {
            if (block instanceof ImageBlock) {
                ((ImageBlock) block).status.setVisibility(GONE);
            } else if (block instanceof VideoBlock) {
                ((VideoBlock) block).status.setVisibility(GONE);
            }
        }
    }

    private ImageBlock findImage(long id) {
        for (Block block : blocks) {
            if (block instanceof ImageBlock && ((ImageBlock) block).id == id) {
                return (ImageBlock) block;
            }
        }
        return null;
    }

    // ---- text style --------------------------------------------------------------------------

    /** Gives the selected text of the current paragraph a style (a StyleSpan or UnderlineSpan). */
    protected void applyToSelection(Object span) {
        if (currentText == null) {
            return;
        }
        EditText edit = currentText.edit;
        int start = edit.getSelectionStart();
        int end = edit.getSelectionEnd();
        if (start >= 0 && end > start) {
            edit.getText().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            contentChanged();
        }
    }

    /** Puts the selected text of the current paragraph back to the normal size. */
    public void recoverTextSize() {
        if (currentText == null) {
            return;
        }
        Editable text = currentText.edit.getText();
        int start = Math.max(0, currentText.edit.getSelectionStart());
        int end = Math.max(start, currentText.edit.getSelectionEnd());
        for (RelativeSizeSpan span : text.getSpans(start, end, RelativeSizeSpan.class)) {
            text.removeSpan(span);
        }
    }

    /** With false, the styles given to the selected text of the current paragraph are taken off. */
    public void setFontSizeAndProperty(boolean keep) {
        if (keep || currentText == null) {
            return;
        }
        Editable text = currentText.edit.getText();
        int start = Math.max(0, currentText.edit.getSelectionStart());
        int end = Math.max(start, currentText.edit.getSelectionEnd());
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (span instanceof StyleSpan || span instanceof UnderlineSpan || span instanceof RelativeSizeSpan) {
                text.removeSpan(span);
            }
        }
    }

    // ---- clicks, handled by SimpleRichEditor -------------------------------------------------

    protected void onImageClicked(long id, String src) {
    }

    protected void onLinkClicked(String url, String title) {
    }

    // ---- changes -----------------------------------------------------------------------------

    private void addBlock(Block block, int index) {
        blocks.add(index, block);
        blocksView.addView(block.view, index,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (block instanceof TextBlock && currentText == null) {
            currentText = (TextBlock) block;
        }
    }

    private void contentChanged() {
        if (textLengthChangeListener != null) {
            long length = 0;
            for (Block block : blocks) {
                if (block instanceof TextBlock) {
                    length += ((TextBlock) block).edit.length();
                }
            }
            textLengthChangeListener.onTextLengthChange(length);
        }
        if (titleAndContentChangeListener != null) {
            titleAndContentChangeListener.onTitleAndContent(getTitle(), getHtml());
        }
    }

    private void imagesChanged() {
        if (imageCacheChangeListener != null) {
            ArrayList<String> ids = new ArrayList<>();
            for (Block block : blocks) {
                if (block instanceof ImageBlock) {
                    ids.add(String.valueOf(((ImageBlock) block).id));
                }
            }
            imageCacheChangeListener.onImageCacheChange(ids);
        }
    }

    private void hintsChanged() {
        if (imageHintsChangeListener == null) {
            return;
        }
        JSONObject hints = new JSONObject();
        try {
            for (Block block : blocks) {
                if (block instanceof ImageBlock) {
                    ImageBlock image = (ImageBlock) block;
                    hints.put(String.valueOf(image.id), image.hint.getText().toString());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        imageHintsChangeListener.onImageHintsChange(hints.toString());
    }

    private static String escape(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    private class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            contentChanged();
        }
    }

    // ---- blocks ------------------------------------------------------------------------------

    private abstract static class Block {
        View view;

        abstract String toHtml();
    }

    private class TextBlock extends Block {
        final EditText edit;

        TextBlock(CharSequence text) {
            edit = new EditText(getContext()) {
                @Override
                protected void onSelectionChanged(int selStart, int selEnd) {
                    super.onSelectionChanged(selStart, selEnd);
                    if (textSelectListener != null && selEnd > selStart) {
                        textSelectListener.onGetSelectionText(getText().subSequence(selStart, selEnd).toString());
                    }
                }
            };
            edit.setBackground(null);
            edit.setHint(blocks.isEmpty() ? "请输入正文" : "");
            if (text != null) {
                edit.setText(text);
            }
            edit.addTextChangedListener(new Watcher());
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentText = TextBlock.this;
                    }
                    if (focusChangeListener != null) {
                        focusChangeListener.onFocusChange(hasFocus);
                    }
                }
            });
            view = edit;
        }

        @Override
        String toHtml() {
            return edit.length() == 0 ? "" : Html.toHtml(edit.getText());
        }
    }

    private class ImageBlock extends Block {
        final long id;
        final String path;
        String url;
        int width;
        int height;
        int progress;
        boolean failed;
        final TextView status;
        final EditText hint;

        ImageBlock(long id, String path) {
            this.id = id;
            this.path = path;
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(VERTICAL);
            FrameLayout frame = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            if (path != null && !path.startsWith("http")) {
                image.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClicked(ImageBlock.this.id, url != null ? url : ImageBlock.this.path);
                }
            });
            frame.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            status = new TextView(getContext());
            frame.addView(status, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            box.addView(frame);
            hint = new EditText(getContext());
            hint.setHint("图片描述（选填）");
            hint.setTextSize(12);
            hint.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    hintsChanged();
                    contentChanged();
                }
            });
            hint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (imageHintFocusChangeListener != null) {
                        imageHintFocusChangeListener.onImageHintFocusChange(hasFocus);
                    }
                }
            });
            box.addView(hint);
            view = box;
        }

        void setState(int progress, boolean failed) {
            this.progress = progress;
            this.failed = failed;
            if (failed) {
                status.setText("上传失败");
            } else {
                status.setText(progress >= 100 ? "" : "上传中 " + progress + "%");
            }
        }

        @Override
        String toHtml() {
            StringBuilder html = new StringBuilder("<img src=\"").append(escape(url != null ? url : path))
                    .append("\" data-id=\"").append(id).append('"');
            if (width > 0 && height > 0) {
                html.append(" width=\"").append(width).append("\" height=\"").append(height).append('"');
            }
            html.append(">");
            if (hint.length() > 0) {
                html.append("<p class=\"image-hint\">").append(escape(hint.getText().toString())).append("</p>");
            }
            return html.toString();
        }
    }

    private class VideoBlock extends Block {
        final long id;
        final String videoUrl;
        final String framePath;
        String frameUrl;
        int width;
        int height;
        final TextView status;

        VideoBlock(long id, String videoUrl, String framePath) {
            this.id = id;
            this.videoUrl = videoUrl;
            this.framePath = framePath;
            FrameLayout frame = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            if (framePath != null && !framePath.startsWith("http")) {
                image.setImageBitmap(BitmapFactory.decodeFile(framePath));
            }
            frame.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            status = new TextView(getContext());
            frame.addView(status, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view = frame;
        }

        @Override
        String toHtml() {
            StringBuilder html = new StringBuilder("<video src=\"").append(escape(videoUrl))
                    .append("\" poster=\"").append(escape(frameUrl != null ? frameUrl : framePath))
                    .append("\" data-id=\"").append(id).append('"');
            if (width > 0 && height > 0) {
                html.append(" width=\"").append(width).append("\" height=\"").append(height).append('"');
            }
            return html.append(" controls></video>").toString();
        }
    }

    private class LinkBlock extends Block {
        String url;
        String title;
        final TextView text;

        LinkBlock(String url, String title) {
            this.url = url;
            this.title = title;
            text = new TextView(getContext());
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentLink = LinkBlock.this;
                    onLinkClicked(LinkBlock.this.url, LinkBlock.this.title);
                }
            });
            view = text;
            show();
        }

        void show() {
            text.setText(TextUtils.isEmpty(title) ? url : title);
        }

        @Override
        String toHtml() {
            return "<a href=\"" + escape(url) + "\">" + escape(title) + "</a>";
        }
    }
}
