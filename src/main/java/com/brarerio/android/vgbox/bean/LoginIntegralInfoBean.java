/*
 * Declares no fields, so an instance carries no state of its own.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class LoginIntegralInfoBean implements Serializable {
}
