// Stand-in for SafeDK's logger, part of an ad SDK toolchain that no registry here serves. It writes
// to android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
