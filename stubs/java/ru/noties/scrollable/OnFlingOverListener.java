// Stand-in for OnFlingOverListener (ru.noties.scrollable): only the members this app calls.
package ru.noties.scrollable;

public interface OnFlingOverListener {
    /** A fling of this layout reached its max scroll with y pixels and duration ms left to pass on. */
    void onFlingOver(int y, long duration);
}
