/* Stand-in for youth Banner 1.x's OnBannerListener (a working replacement, not the real library). */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
