package chihane.jdaddressselector;

import java.util.List;

/**
 * Supplies the options of one level: currentDeep counts from 0, preId is the id picked one level up
 * (0 for the top level). The options are handed back, possibly later, through the receiver.
 */
public interface DataProvider {
    void provideData(int currentDeep, int preId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
