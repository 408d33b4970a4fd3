package chihane.jdaddressselector;

import java.util.ArrayList;

/**
 * Receives the items picked on every level, top level first, once the last level is picked.
 */
public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
