/*
 * Immutable event holding a single type string fixed at construction, with no other state.
 */
package com.view.event;

/**
 * EventBus message for the me tab: type "1" asks it to reload apps/member/index.
 */
public class FragmentMy {
    private final String type;

    public FragmentMy(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
