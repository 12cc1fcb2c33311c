/*
 * Opens the text-block editor with an empty intent and checks that a single click on the bold
 * control changes that control's text colour, comparing the colour read before the click with the
 * colour read after it.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.edit_text;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotEquals;

/** The editor of one text block and its style (加粗, 字号, 删除线, 下划线, 斜体, 颜色). */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTextActivityTest {

    @Test
    public void turningBoldOnChangesTheBoldButtonsLook() {
        EditInfoTextActivity activity = Robolectric.buildActivity(EditInfoTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditInfoTextActivity.class)).setup().get();
        TextView bold = activity.findViewById(R.id.tv_change_bold);
        // Only a change of colour is asserted, not any particular colour, so any restyle of the
        // bold button on click satisfies the test.
        int before = bold.getCurrentTextColor();
        TestScreens.click(bold);
        assertNotEquals(before, bold.getCurrentTextColor());
    }
}
