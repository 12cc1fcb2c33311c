/*
 * Installs AddressBook as the contacts provider, grants the contact permissions and signs in an
 * org creator through TestScreens. It then opens ImportMsgFromContactsActivity in teacher or
 * student mode with the phones of people already added. Tapping rb_import brings up
 * ImportContactsFragment, whose list is polled until it holds the two contacts. The tests check
 * the rows' order and labels, the index bar and the confirm dialog that adding a contact opens. A
 * contact whose phone is in the passed list shows 已添加, the other shows 添加.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.ImportMsgFromContactsActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new teacher from the phone's contacts: the contacts list lies on the phone screen beside its letter index,
 * one already a teacher, and adding another asks to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportContactsFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /** The phone's address book: one row per number, as the contacts provider answers. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its uri, selection or order, gets the same two rows; the cursor
         * takes the caller's projection, so the four values fill the projected columns in the
         * order the app asks for them.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            // The numbers are formatted: 138 0000 1111 matches the passed phone 13800001111 once
            // spaces go, which is why 张老师 shows as added; +86 139-0000-2222 appears in the confirm
            // text as 13900002222.
            rows.addRow(new Object[]{1, "138 0000 1111", "张老师", 0});
            rows.addRow(new Object[]{2, "+86 139-0000-2222", "李老师", 0});
            return rows;
        }
        /**
         * The write operations do nothing here; the screen is only expected to read.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void listsTheContactsAndAsksBeforeAddingOne() throws Exception {
        TestScreens.signInOrgCreator();
        // Granted up front so that the screen can read the contacts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        // Registers AddressBook under the contacts authority, so resolver queries for contacts
        // reach it.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);

        // As the teacher list's 新建教师 opens it: the phones of the org's teachers go along.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMsgFromContactsActivity.class)
                .setType(ImportMsgFromContactsActivity.TYPE_TEACHER)
                .putStringArrayListExtra("arg_import_contacts_teacher_list_bean", new ArrayList<>(Arrays.asList("13800001111")));
        ImportMsgFromContactsActivity screen = Robolectric.buildActivity(ImportMsgFromContactsActivity.class, intent).setup().get();
        // Switches the screen to the import page, which attaches the fragment searched for next.
        TestScreens.click(screen.findViewById(R.id.rb_import));

        // The last ImportContactsFragment among the manager's fragments is kept; if there is none
        // it stays null and the next line fails.
        ImportContactsFragment contacts = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof ImportContactsFragment) {
                contacts = (ImportContactsFragment) page;
            }
        }
        final RecyclerView list = contacts.getView().findViewById(R.id.rv);
        // Contacts load off the tap, so the count is polled; exactly 2 also means the adapter
        // holds no letter header rows, the index having its own bar.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Sorted by their names' first letters: 李 (L) before 张 (Z); 张老师 is a teacher already.
        View li = AppBackend.row(list, 0);
        assertEquals("李老师", ((TextView) li.findViewById(R.id.tv_name)).getText().toString());
        View zhang = AppBackend.row(list, 1);
        assertEquals("张老师", ((TextView) zhang.findViewById(R.id.tv_name)).getText().toString());
        // The letter index must be visible beside the list.
        assertEquals(View.VISIBLE, contacts.getView().findViewById(R.id.index_bar).getVisibility());

        // Row 0 is 李老师, not yet a teacher, so its add control asks for confirmation instead of
        // adding.
        TestScreens.click(AppBackend.row(list, 0).findViewById(R.id.tv_add));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && confirm.isShowing());
        // Joins all of the dialog's texts with | so that a failing check prints what the dialog
        // did show.
        String asked = String.join("|", TestScreens.texts(confirm.getWindow().getDecorView()));
        // The number in the question is the contact's phone with +86, spaces and dashes dropped.
        assertTrue(asked, asked.contains("确定要添加“李老师(13900002222)”为机构的教师/教练？"));
    }

    @Test
    public void aContactWhoIsATeacherAlreadyShowsAddedAndTheOtherShowsAdd() throws Exception {
        TestScreens.signInOrgCreator();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMsgFromContactsActivity.class)
                .setType(ImportMsgFromContactsActivity.TYPE_TEACHER)
                .putStringArrayListExtra("arg_import_contacts_teacher_list_bean", new ArrayList<>(Arrays.asList("13800001111")));
        ImportMsgFromContactsActivity screen = Robolectric.buildActivity(ImportMsgFromContactsActivity.class, intent).setup().get();
        TestScreens.click(screen.findViewById(R.id.rb_import));

        // As in the first test, but only the list is kept; it stays null if the fragment is
        // missing.
        RecyclerView list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof ImportContactsFragment) {
                list = page.getView().findViewById(R.id.rv);
            }
        }
        final RecyclerView rows = list;
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // 李老师 can be added; 张老师 is a teacher already.
        assertEquals("添加", ((TextView) AppBackend.row(rows, 0).findViewById(R.id.tv_add)).getText().toString());
        // 张老师's number matches the passed phone once its spaces go, so its control reads 已添加.
        assertEquals("已添加", ((TextView) AppBackend.row(rows, 1).findViewById(R.id.tv_add)).getText().toString());
    }

    @Test
    public void aContactWhoIsInTheClassAlreadyShowsAdded() throws Exception {
        TestScreens.signInOrgCreator();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        // As the class's student list opens it: its students go along.
        ManageStudentBean.DataBean student = new ManageStudentBean.DataBean();
        // In student mode each student's stphone is matched; 13800001111 matches 张老师 again, so row
        // 1 shows 已添加 just as in teacher mode.
        student.setStphone("13800001111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportMsgFromContactsActivity.class)
                .setType(ImportMsgFromContactsActivity.TYPE_STUDENT)
                .putExtra("arg_import_contacts_student_list_bean", new ArrayList<>(Arrays.asList(student)));
        ImportMsgFromContactsActivity screen = Robolectric.buildActivity(ImportMsgFromContactsActivity.class, intent).setup().get();
        TestScreens.click(screen.findViewById(R.id.rb_import));

        RecyclerView list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof ImportContactsFragment) {
                list = page.getView().findViewById(R.id.rv);
            }
        }
        final RecyclerView rows = list;
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // 张老师 is in the class already.
        assertEquals("已添加", ((TextView) AppBackend.row(rows, 1).findViewById(R.id.tv_add)).getText().toString());
    }
}
