/*
 * Tests the festival poster's detail editor end to end. The openEditor helpers register canned
 * backend answers first. They then open the poster page, fire its "customEdit" bridge call, and
 * build the editor from the Intent that call starts. The helpers return only once the title from
 * the appListFestivalposter answer is shown. From that loaded state the tests save edits and check
 * the fields of the exempt/appSaveFesposdiy request. They also pick and crop pictures into the
 * 自定义图片 row, edit org details through the 更多信息 screens, confirm the date picker, and check that an
 * empty title or a refused save keeps the editor open.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.intelligent_poster.IntelligentPosterActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.EditMoreSelActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPosterPicCoverActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    /**
     * TemporaryFolder hands out a fresh file for each picked picture and deletes it after the
     * test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The poster with picflg 00; openOwnPictures passes 01 instead to get the 自定义图片 row.
     */
    private EditPosterPicCoverActivity openEditor() throws Exception {
        return openEditor("\"picflg\":\"00\"");
    }

    /** Opens the poster page as the poster list does, and its "customEdit" call as the page's script makes it. */
    private EditPosterPicCoverActivity openEditor(String pictures) throws Exception {
        // timeflg defaults to 00 here; only the date-picker test passes 01.
        return openEditor(pictures, "00");
    }

    private EditPosterPicCoverActivity openEditor(String pictures, String timeflg) throws Exception {
        // This auth id is the value the save request must carry as authId.
        UserRepository.getInstance().setAuthId("auth-1");
        // The pictures fragment is spliced into the JSON raw, so callers pass key-value pairs with
        // their own quotes and no outer commas. For example, "\"picflg\":\"00\"" yields
        // ..."contflg":"01","picflg":"00","timeflg":"00"}.
        backend.answer("appListFestivalposter", "{\"status\":\"0\",\"list\":[{\"id\":7,\"title\":\"国庆快乐\","
                + "\"content\":\"举国同庆\",\"titleflg\":\"01\",\"contflg\":\"01\"," + pictures + ",\"timeflg\":\"" + timeflg + "\"}]}");
        // The org details answer provides the name, phone, address and type. The save tests later
        // find these in the request, and the type row shows the otype.
        backend.answer("code/appMapGetFesposdiy", "{\"status\":\"0\",\"list\":[{\"oname\":\"演示机构\","
                + "\"rbiphone\":\"0571-1234\",\"rbiaddress\":\"人民路1号\",\"otype\":\"美术\"}]}");
        // The default save answer is a success; aRefusedSave overrides it after the editor is
        // open.
        backend.answer("exempt/appSaveFesposdiy", "{\"status\":\"0\",\"msg\":\"成功\"}");

        Intent page = new Intent(RuntimeEnvironment.getApplication(), IntelligentPosterActivity.class)
                .putExtra("url", "https://www.map8.com/jsp/webh5/poster.jsp?id=7")
                .putExtra("title", "国庆海报");
        IntelligentPosterActivity poster = Robolectric.buildActivity(IntelligentPosterActivity.class, page).setup().get();
        // The X5 view stand-in hands the page to the system web view it holds.
        WebView web = (WebView) ((ViewGroup) poster.findViewById(R.id.webView)).getChildAt(0);
        Object script = shadowOf(web).getJavascriptInterface("android");
        // The query string mirrors the page script's call. timeflg goes into both this call and
        // the list answer so the two agree, and poster_fid becomes the fid checked below.
        script.getClass().getMethod("customEdit", String.class)
                .invoke(script, "id=7&rbiid=3&poster_fid=f1&titleflg=01&contflg=01&picflg=00&timeflg=" + timeflg);
        // customEdit only queues the editor's Intent; Robolectric does not start it, so the test
        // builds the editor from that Intent itself.
        Intent next = shadowOf(poster).getNextStartedActivity();
        EditPosterPicCoverActivity editor = Robolectric.buildActivity(EditPosterPicCoverActivity.class, next).setup().get();

        // The poster_fid passed to customEdit is sent as fid in the list request.
        assertEquals("f1", backend.fieldsOf("appListFestivalposter").get("fid"));
        final EditText title = editor.findViewById(R.id.et_title);
        // The title arrives with the list answer after the request completes, so the helper waits
        // until the field shows it.
        AppBackend.waitFor(() -> "国庆快乐".contentEquals(title.getText()));
        return editor;
    }

    @Test
    public void savesTheEditedPoster() throws Exception {
        EditPosterPicCoverActivity editor = openEditor();
        assertEquals("举国同庆", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());

        ((EditText) editor.findViewById(R.id.et_title)).setText("中秋快乐");
        // The top bar's right text is the save action.
        TestScreens.click(editor.topBar.getRightTextView());

        // fpid comes from id=7 and rbiid from rbiid=3, and oname comes from the org details
        // answer. The title is the edited one, while content keeps the loaded text. type is 01
        // from this editor, and 00 when saved from 更多信息 below.
        Map<String, String> fields = backend.fieldsOf("exempt/appSaveFesposdiy");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("7", fields.get("fpid"));
        assertEquals("3", fields.get("rbiid"));
        assertEquals("中秋快乐", fields.get("title"));
        assertEquals("举国同庆", fields.get("content"));
        assertEquals("演示机构", fields.get("oname"));
        assertEquals("01", fields.get("type"));
        // The editor finishes only once the success answer is back, and the toast that follows is
        // checked after it.
        AppBackend.waitFor(editor::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoOwnPicturesShowInTheirCells() throws Exception {
        EditPosterPicCoverActivity editor = openOwnPictures();
        // Both cells are picked and cropped before any check, so the second pick runs while the
        // first picture may still be loading.
        for (int cell = 0; cell < 2; cell++) {
            pickAndCrop(editor, cell);
        }
        for (int cell = 0; cell < 2; cell++) {
            final int at = cell;
            // A cell counts as filled once it has a drawable and a laid-out height, and Glide
            // loads off the main thread, hence the polling.
            AppBackend.waitFor(() -> ownCell(editor, at).getDrawable() != null && ownCell(editor, at).getHeight() > 0);
        }
    }

    @Test
    public void aCroppedPicturesCellIsNoTallerThanWideWithItsDeleteMarkInTheRow() throws Exception {
        EditPosterPicCoverActivity editor = openOwnPictures();
        pickAndCrop(editor, 0);
        AppBackend.waitFor(() -> ownCell(editor, 0).getDrawable() != null && ownCell(editor, 0).getHeight() > 0);
        ImageView picture = ownCell(editor, 0);
        // An 800x600 crop must not make the cell taller than wide.
        assertTrue("the cell is " + picture.getWidth() + "x" + picture.getHeight() + " px", picture.getHeight() <= picture.getWidth());
        Rect row = new Rect();
        Rect mark = new Rect();
        // row(…, 3) brings the fourth row, 自定义图片, onto the screen; getGlobalVisibleRect returns
        // false if none of it shows.
        assertTrue(AppBackend.row((RecyclerView) editor.findViewById(R.id.recyclerview), 3).getGlobalVisibleRect(row));
        View delete = ((View) ownCell(editor, 0).getParent()).findViewById(R.id.img_del);
        // The delete mark must show whole: its visible rectangle has its full size and lies inside
        // the row's rectangle.
        assertTrue("the delete mark is not shown whole within the row", delete.getGlobalVisibleRect(mark)
                && mark.width() == delete.getWidth() && mark.height() == delete.getHeight() && row.contains(mark));
    }

    /** The editor of a poster that takes pictures of its own (picflg 01), its 自定义图片 row (the fourth) shown. */
    private EditPosterPicCoverActivity openOwnPictures() throws Exception {
        // Three default picture URLs, separated by commas, under the key defautpic.
        EditPosterPicCoverActivity editor = openEditor("\"picflg\":\"01\",\"defautpic\":"
                + "\"http://files.example/1.jpg,http://files.example/2.jpg,http://files.example/3.jpg\"");
        RecyclerView rows = editor.findViewById(R.id.recyclerview);
        AppBackend.waitFor(() -> {
            // Glide puts the add mark into 自定义图片's empty cell from its own thread.
            AppBackend.frame(rows.getRootView());
            RecyclerView.ViewHolder own = rows.findViewHolderForAdapterPosition(3);
            // The own-pictures row holds its own RecyclerView, also with id recyclerview; its
            // first child is the empty cell that opens the album.
            View cell = own == null ? null : ((RecyclerView) own.itemView.findViewById(R.id.recyclerview)).getChildAt(0);
            return cell != null && cell.getHeight() > 0;
        });
        return editor;
    }

    /** 自定义图片's empty cell → the album answers with an 800x600 picture → the crop screen's 完成. */
    private void pickAndCrop(EditPosterPicCoverActivity editor, int cell) throws Exception {
        // Tapping the cell starts the album for a result; albumPicksAndCrops then answers the
        // album and then the crop screen.
        TestScreens.click(ownCell(editor, cell));
        // A new temporary file per pick, so two picks never share a file.
        TestScreens.albumPicksAndCrops(editor, folder.newFile());
    }

    /** The picture of a cell of the first 自定义图片 row, brought onto the screen. */
    private static ImageView ownCell(EditPosterPicCoverActivity editor, int cell) {
        RecyclerView rows = editor.findViewById(R.id.recyclerview);
        // The id recyclerview is looked up twice: on the editor for the outer list, then inside
        // row 3 for the inner list of pictures.
        RecyclerView own = AppBackend.row(rows, 3).findViewById(R.id.recyclerview);
        // AppBackend.row brings the cell onto the screen before its picture view is taken.
        return AppBackend.row(own, cell).findViewById(R.id.img_publish);
    }

    @Test
    public void moreInfosEditsAreSaved() throws Exception {
        EditPosterPicCoverActivity editor = openEditor();
        // rel_gomore opens the 更多信息 screen; its Intent is taken from the editor's queue to build
        // it.
        TestScreens.click(editor.findViewById(R.id.rel_gomore));
        EditMorePosterDetailActivity more = Robolectric.buildActivity(EditMorePosterDetailActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();

        enter(more, R.id.tsm_orgname, "新星美术");
        enter(more, R.id.tsm_orgPhone, "0571-5678");
        // Saving on 更多信息 sends the same exempt/appSaveFesposdiy request; the address, which was
        // not edited, keeps the value loaded from the org details answer.
        TestScreens.click(((TopBar) more.findViewById(R.id.topbar)).getRightTextView());

        Map<String, String> fields = backend.fieldsOf("exempt/appSaveFesposdiy");
        assertEquals("新星美术", fields.get("oname"));
        assertEquals("0571-5678", fields.get("rbiphone"));
        assertEquals("人民路1号", fields.get("rbiaddress"));
        assertEquals("00", fields.get("type"));
    }

    @Test
    public void theTypeRowOfMoreInfosShowsTheOrgsType() throws Exception {
        EditPosterPicCoverActivity editor = openEditor();
        TestScreens.click(editor.findViewById(R.id.rel_gomore));
        EditMorePosterDetailActivity more = Robolectric.buildActivity(EditMorePosterDetailActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();

        TestScreens.click(more.findViewById(R.id.tsm_orgType));

        // The org-type row hands the loaded otype, 美术, to the screen it opens as the tv_content
        // extra.
        assertEquals("美术", shadowOf(more).getNextStartedActivity().getStringExtra("tv_content"));
    }

    /** Taps a row of 更多信息, types the value on the screen it opens and saves it there. */
    private static void enter(EditMorePosterDetailActivity more, int row, String value) {
        TestScreens.click(more.findViewById(row));
        Intent toEdit = shadowOf(more).getNextStartedActivity();
        EditMoreSelActivity edit = Robolectric.buildActivity(EditMoreSelActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_info)).setText(value);
        TestScreens.click(((TopBar) edit.findViewById(R.id.topBar)).getRightTextView());
        ShadowActivity shown = shadowOf(edit);
        // The edit screen's result is fed back by hand into the 更多信息 screen, since Robolectric
        // does not deliver results between separately built activities.
        shadowOf(more).receiveResult(toEdit, shown.getResultCode(), shown.getResultIntent());
    }

    @Test
    public void theDatePickerOpensOnTodayAndConfirmsIt() throws Exception {
        // Passing timeflg 01 gives the poster a date row, tv_edittime.
        EditPosterPicCoverActivity editor = openEditor("\"picflg\":\"00\"", "01");
        TestScreens.click(editor.findViewById(R.id.tv_edittime));
        // The picker is the latest dialog; confirming it without scrolling keeps its initial date.
        Dialog picker = ShadowDialog.getLatestDialog();
        TestScreens.click(picker.findViewById(R.id.tx_finish));

        // Today is formatted as yyyy-MM-dd, the form the row is expected to show.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) editor.findViewById(R.id.tv_edittime)).getText().toString());
    }

    @Test
    public void anEmptyTitleIsRefusedAndNothingIsSent() throws Exception {
        EditPosterPicCoverActivity editor = openEditor();

        ((EditText) editor.findViewById(R.id.et_title)).setText("");
        TestScreens.click(editor.topBar.getRightTextView());

        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // No save request was recorded at all, so the check happened before sending.
        assertNull(backend.server.lastRequest("exempt/appSaveFesposdiy"));
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndKeepsTheEdit() throws Exception {
        EditPosterPicCoverActivity editor = openEditor();
        // Replaces the success answer with status 1 and an errmsg, which the toast must show as
        // is.
        backend.answer("exempt/appSaveFesposdiy", "{\"status\":\"1\",\"errmsg\":\"海报次数已用完\"}");

        TestScreens.click(editor.topBar.getRightTextView());

        backend.fieldsOf("exempt/appSaveFesposdiy");
        // The failure toast comes after the request returns, so the test polls for it.
        AppBackend.waitFor(() -> "海报次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!editor.isFinishing());
    }
}
