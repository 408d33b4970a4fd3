package app.binding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Common type for layout bindings, giving access to the layout root view.
 */
public interface ViewBinding {
  /**
   * Direct reference to the root view of the layout.
   */
  @NonNull
  View getRoot();
}
