/*
 * Two QR-code flags, 00 for needed and 01 for not needed, plus the argument keys for an
 * organization's name, address, logo, rbiid, QR type, my_flg and code.
 */
package com.brarerio.android.vgbox.constant;

public @interface OrgCodeType {

    String QRCDOE_NEED = "00";

    String QRCODE_NO_NEED = "01";

    String ORG_FROMHOME = "homefrom";

    String ARG_NAME = "oname";

    String ARG_ADDRESS = "address";

    String ARG_LOGO = "logo";

    String ARG_RBIID = "rbiid";

    String ARG_QRTYPE = "qrtype";

    String ARG_MYFLG = "my_flg";

    String ARG_QRCODE = "qrcode";

}
