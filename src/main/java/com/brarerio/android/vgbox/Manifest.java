package com.brarerio.android.vgbox;

/**
 * Permission definitions go here.
 */
public final class Manifest {

  /**
   * String constants naming the app's custom push permissions; each is prefixed with the app
   * package name.
   */
  public static final class permission {
    /**
     * Special permission for sending push.
     */
    public static final String C2D_MESSAGE = "com.brarerio.android.vgbox.permission.C2D_MESSAGE";

    /**
     * Special permission for MiPush Receiving from third parties.
     */
    public static final String MIPUSH_RECEIVE = "com.brarerio.android.vgbox.permission.MIPUSH_RECEIVE";

    /**
     * Special permission for Jpush Receiving from third parties.
     */
    public static final String JPUSH_MESSAGE = "com.brarerio.android.vgbox.permission.JPUSH_MESSAGE";

  }
}
