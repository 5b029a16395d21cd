/*
 * Takes the crash library's three error-screen events (launch, restart and close) and does nothing
 * for any of them; MyApplication registers it in configCrash.
 */
package org.obvaren.huisousyzh;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public class ErrorListener implements CustomActivityOnCrash.EventListener {

    @Override
    public void onLaunchErrorActivity() {

    }

    @Override
    public void onRestartAppFromErrorActivity() {

    }

    @Override
    public void onCloseAppFromErrorActivity() {

    }
}
