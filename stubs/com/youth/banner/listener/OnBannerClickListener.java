// Stand-in for banner 1.x's OnBannerClickListener (no registry serves it): told of a click on a page, counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
