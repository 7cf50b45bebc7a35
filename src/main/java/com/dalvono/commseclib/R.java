package com.dalvono.commseclib;

/** 占位的 R 类。 */
public final class R {
    private R() {}
}
