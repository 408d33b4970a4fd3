/*
 * Merges OnFooterListener and OnHeaderListener into a single type that adds no methods of its own.
 */
package app.refresh.listener;

public interface OnHeaderFooterListener extends OnFooterListener, OnHeaderListener {
}
