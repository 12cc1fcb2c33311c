/*
 * Holds two int result codes, 18001 and 18002, kept in a range apart from the 17xxx request codes.
 */
package com.brarerio.android.vgbox.constant;

public @interface ResultCode {

    int RESULT_CODE_NEXT_SAY = 18001;

    int RESULT_CODE_COMMIT = 18002;

}
