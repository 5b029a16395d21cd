/*
 * Hosts the shopping-cart fragment full screen, passing it a single "flag" argument of "activity".
 */
package org.dalvonia.orderprocessmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.databinding.ActivityShoppingCarBinding;
import org.dalvonia.orderprocessmodule.fragment.FragmentShoppingCart;
import org.dalvonia.utilslibrary.base.BaseActivity;

public class ActivityShoppingCar extends BaseActivity {

    private ActivityShoppingCarBinding binding;
    String flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);
        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        Bundle bundle=new Bundle();
        // The fragment receives this one key as its only argument.
        bundle.putString("flag","activity");
        FragmentShoppingCart fragmentShoppingCart=new FragmentShoppingCart();
        fragmentShoppingCart.setArguments(bundle);
        // replace clears whatever fragment the container holds and puts this one in, so each
        // onCreate leaves exactly one cart fragment in R.id.lin.
        transaction.replace(R.id.lin,fragmentShoppingCart);
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
