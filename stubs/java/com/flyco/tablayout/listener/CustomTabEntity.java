// Stand-in for CustomTabEntity (com.flyco.tablayout): only the members this app's CommonTabLayout reads.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
