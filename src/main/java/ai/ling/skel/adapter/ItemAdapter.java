/*
 * Subclasses adapter2.ItemAdapter under the older names: its nested interfaces only extend the
 * adapter2 ones, and its setters forward to setItemBinder or setOnItemClickListener, returning
 * this so calls chain.
 */
package ai.ling.skel.adapter;

import java.util.List;

import adapter2.ViewCreator;

/**
 * The older screens' name for {@link adapter2.ItemAdapter}, with the member names they call.
 */
public class ItemAdapter<T> extends adapter2.ItemAdapter<T> {

    public ItemAdapter(List<T> items, ViewCreator viewCreator) {
        super(items, viewCreator);
    }

    public interface ItemBinder<T> extends adapter2.ItemAdapter.ItemBinder<T> {
    }

    public interface ItemClickListener extends adapter2.ItemAdapter.OnItemClickListener {
    }

    public interface OnItemClickListener extends adapter2.ItemAdapter.OnItemClickListener {
    }

    public ItemAdapter setBinder(ItemBinder<T> itemBinder) {
        setItemBinder(itemBinder);
        return this;
    }

    /**
     * Calls setItemBinder just as setBinder does.
     */
    public ItemAdapter addItemBinder(ItemBinder<T> itemBinder) {
        setItemBinder(itemBinder);
        return this;
    }

    public ItemClickListener getItemClickListener() {
        // Yields null when the stored listener is a plain OnItemClickListener rather than an
        // ItemClickListener.
        return onItemClickListener instanceof ItemClickListener ? (ItemClickListener) onItemClickListener : null;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        setOnItemClickListener(itemClickListener);
    }
}
