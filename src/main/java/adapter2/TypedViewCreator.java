/*
 * Lets ItemAdapter choose each item's view type and build its view.
 */
package adapter2;

import android.view.View;

public interface TypedViewCreator<T> {

    View createView(int viewType);

    int getViewType(int position, T item);

}
