// The app's selection callback: reports the position and item picked in a list popup.
package callback;

public interface SelectCallback<T> {
    void onItemSelected(int position, T item);
}
