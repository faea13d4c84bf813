// Stand-in for OnBannerClickListener (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position is 1-based: the first image is 1. */
    void OnBannerClick(int position);
}
