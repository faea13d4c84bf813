// Stand-in for CanScrollVerticallyDelegate (ru.noties.scrollable): only the members this app calls.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    /** Whether the inner content can still scroll; direction is negative for up, positive for down. */
    boolean canScrollVertically(int direction);
}
