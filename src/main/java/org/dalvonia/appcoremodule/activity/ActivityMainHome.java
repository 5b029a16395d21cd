package org.dalvonia.appcoremodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fyp.routeannotation.Route;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityMainHomeBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;

/**
 * The main home. A "target" extra (a canonical class name, from an advert, a push or the sign-in
 * screen) opens that screen on top of it, with the same extras.
 */
@Route("ACTIVITY_MAIN_HOME")
public class ActivityMainHome extends BaseActivity {

    private ActivityMainHomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("target") != null) {
            try {
                startActivity(Class.forName(extras.getString("target")), extras);
            } catch (ClassNotFoundException e) {
                Log(e);
            }
        }
    }
}
