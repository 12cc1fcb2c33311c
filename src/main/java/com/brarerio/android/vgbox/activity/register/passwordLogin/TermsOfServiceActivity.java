/*
 * Declares an activity that has only the behaviour it inherits from BaseActivity.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class TermsOfServiceActivity extends BaseActivity {
}
