// Stand-in for JPush's JPushInterface (no registry serves it; no push service here): a registration id made once per process and the alias kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "");
    private static String sAlias;

    public static String getRegistrationID(Context context) {
        return REGISTRATION_ID;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
