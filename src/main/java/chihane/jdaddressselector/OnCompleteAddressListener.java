/*
 * A callback taking no arguments, so implementers receive no data with the notification.
 */
package chihane.jdaddressselector;

public interface OnCompleteAddressListener {
    void onCompleteAddress();
}
