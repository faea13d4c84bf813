package com.cjj;

/**
 * Resources of the refresh-layout library (com.cjj) that the app names: they are the app's own.
 */
public final class R {
    public static final class string {
        public static final int app_name = org.obvaren.obvimex.R.string.app_name;
    }
}
