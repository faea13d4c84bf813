// Stand-in for OnScrollChangedListener (ru.noties.scrollable): only the members this app calls.
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
