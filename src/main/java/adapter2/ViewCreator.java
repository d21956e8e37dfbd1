/*
 * Builds ItemAdapter rows when all rows share one view type.
 */
package adapter2;

import android.view.View;

public interface ViewCreator {
    View createView(int viewType );
}
