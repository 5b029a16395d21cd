/*
 * Adds nine activity classes from the extra module, covering about, feedback, information,
 * collection, wallet and personal-settings screens, to the caller's map under string keys. The
 * classes are imported rather than written fully qualified, which has no effect on the entries.
 */
package com.fyp.generate_route.appExtraModule;

import com.fyp.routeapi.IRouteLoad;

import java.util.Map;

import org.dalvonia.appextramodule.activity.ActivityAboutApp;
import org.dalvonia.appextramodule.activity.ActivityFeedBack;
import org.dalvonia.appextramodule.activity.ActivityInformationDetails;
import org.dalvonia.appextramodule.activity.ActivityInformations;
import org.dalvonia.appextramodule.activity.ActivityMyCollect;
import org.dalvonia.appextramodule.activity.ActivityMyWallet;
import org.dalvonia.appextramodule.activity.ChargeWalletActivity;
import org.dalvonia.appextramodule.activity.PersonDataSettingActivity;
import org.dalvonia.appextramodule.activity.WalletDetailActivity;

public class AppRoute implements IRouteLoad {
    @Override
    public void load(Map<String, Class<?>> router) {
        router.put("ACTIVITY_ABOUT_APP", ActivityAboutApp.class);
        router.put("ACTIVITY_FEED_BACK", ActivityFeedBack.class);
        // The detail and list screens use near-identical keys, ACTIVITY_INFORMATION_DETAIL and
        // ACTIVITY_INFORMATION; each key is a separate exact match, not a prefix.
        router.put("ACTIVITY_INFORMATION_DETAIL", ActivityInformationDetails.class);
        router.put("ACTIVITY_INFORMATION", ActivityInformations.class);
        router.put("ACTIVITY_MY_COLLECT", ActivityMyCollect.class);
        router.put("ACTIVITY_MY_WALLET", ActivityMyWallet.class);
        router.put("CHARGE_WALLET_ACTIVITY", ChargeWalletActivity.class);
        router.put("PERSON_DATA_SETTING_ACTIVITY", PersonDataSettingActivity.class);
        router.put("WALLET_DETAIL_ACTIVITY", WalletDetailActivity.class);
    }
}
