/*
 * Single callback reporting two boolean flags, up and hasMore.
 */
package app.refresh.listener;

public interface OnStateChangedListener {

    void onStateChanged(boolean up, boolean hasMore);
}
