package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the items it shows, in the order they were given. Subclasses create and bind
 * the rows; sticky headers are taken from the shown items by position.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> displayedItems = new ArrayList<>();

    public T getItem(int position) {
        return displayedItems.get(position);
    }

    /**
     * Shows items after those already shown, so their headers follow in the same order.
     */
    public void addDisplayedItems(List<T> items) {
        displayedItems.addAll(items);
    }

    public void clearDisplayedItems() {
        displayedItems.clear();
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
