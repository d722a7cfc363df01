package com.telvator.backyardbashgoog;

/**
 * Permission name strings, each scoped under the application package name.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission required to receive messages on the device
     */
    public static final String C2D_MESSAGE="com.telvator.backyardbashgoog.permission.C2D_MESSAGE";
  }
}
