/*
 * Ten views are exposed, among them btnRelease, imgLogo, an rvImage list, a toolbar and six text
 * views such as tvTitle and tvPrice. The constructor assigns each field once from its matching
 * argument, and the final fields cannot be reassigned. The subclass supplies the views by
 * position.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Typed holder for the views of activity_release: one public field for each view with an id.
 */
public abstract class ActivityReleaseBinding extends ViewDataBinding {
    /**
     * Six parameters share the TextView type, so only their order separates tvBusiness,
     * tvCompanyName, tvFtitle, tvNum, tvPrice and tvTitle; the subclass passes slots 4, 3, 7, 9, 8
     * and 6 for them.
     */
    protected ActivityReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,final android.widget.Button btnRelease ,final android.widget.ImageView imgLogo ,final android.support.v7.widget.RecyclerView rvImage ,final android.support.v7.widget.Toolbar toolbar ,final android.widget.TextView tvBusiness ,final android.widget.TextView tvCompanyName ,final android.widget.TextView tvFtitle ,final android.widget.TextView tvNum ,final android.widget.TextView tvPrice ,final android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRelease = btnRelease;
        this.imgLogo = imgLogo;
        this.rvImage = rvImage;
        this.toolbar = toolbar;
        this.tvBusiness = tvBusiness;
        this.tvCompanyName = tvCompanyName;
        this.tvFtitle = tvFtitle;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
    public final android.widget.Button btnRelease;
    public final android.widget.ImageView imgLogo;
    public final android.support.v7.widget.RecyclerView rvImage;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvBusiness;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvFtitle;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTitle;
}
