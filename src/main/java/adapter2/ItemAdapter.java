/*
 * Shows a list of items in a RecyclerView. Rows come from one of two sources: a ViewCreator when
 * all rows share one view type, or a TypedViewCreator that also picks each item's view type. An
 * ItemBinder then fills each created view with its item. Optional click and long-click listeners
 * are told the view type and the current position. The adapter holds the caller's list by
 * reference, so addItems and the callers of getItems/getData work on that same list object.
 */
package adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and getItem returns null. Once it is non-empty,
     * addItems appends to this very list, so the caller's original list grows too.
     */
    private List<T> itemList;

    /**
     * Set only by the single-type constructor. It is used in onCreateViewHolder whenever
     * typedViewCreator is null.
     */
    private ViewCreator viewCreator; // Single view type

    /**
     * When non-null, it decides both the view type of each position and the view built for that
     * type.
     */
    protected TypedViewCreator<T> typedViewCreator; // Multiple view types

    /**
     * Null until setItemBinder is called. It must be set before the RecyclerView binds rows,
     * because onBindViewHolder calls it without a check.
     */
    private ItemBinder<T> itemBinder;

    public ItemAdapter(List<T> items, TypedViewCreator<T> typedViewCreator ) {
        this.itemList = items;
        this.typedViewCreator = typedViewCreator;
    }

    /**
     * With no TypedViewCreator, getItemViewType falls back to RecyclerView.Adapter's default of 0.
     * The ViewCreator therefore always receives viewType 0.
     */
    public ItemAdapter(List<T> items, ViewCreator viewCreator) {
        this.itemList = items;
        this.viewCreator = viewCreator;

    }

    public void addItems(List<T> items) {
        // A null or empty argument changes nothing and sends no notification.
        if(items != null && !items.isEmpty()) {

            // An empty current list is replaced by the caller's list itself. Later additions then
            // append to that list. A null current list is treated the same way.
            if(this.itemList == null || this.itemList.isEmpty()) {
                this.itemList = items;
            } else {
                this.itemList.addAll(items);
            }

            // Signals a full refresh instead of an insert range, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if(itemList == null ) {
            return 0;
        } else if(itemList instanceof ArrayList ){
            return itemList.size();
        } else {
            // For lists that are not ArrayList, the count comes from a copied array, whose length
            // equals size().
            return itemList.toArray().length;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(typedViewCreator != null ) {
            // The item at the position is handed over with it, so the type can depend on the data.
            return typedViewCreator.getViewType( position , itemList.get(position));
        } else {
            return super.getItemViewType(position);
        }
    }

    public List<T> getItems() {
        return itemList;
    }

    public T getItem(int position) {

        if(itemList == null ) {
            return null;
        }

        // Out-of-range positions return null instead of throwing. With 3 items, position 3 fails 3
        // > 2 and position -1 fails the first test.
        if(position < 0 || position > itemList.size()-1 ) {
            return null;
        }

        return itemList.get(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The view type is recomputed here rather than taken from the holder. This matches
        // onCreateViewHolder as long as the list has not changed in between.
        itemBinder.bind( holder, getItemViewType(position), position, itemList.get(position) );
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // The parent is not passed to either creator, so views are built without reference to the
        // RecyclerView.
        final ItemViewHolder holder = typedViewCreator == null ? new ItemViewHolder( viewCreator.createView(viewType)) : new ItemViewHolder(typedViewCreator.createView(viewType));

        holder.itemView.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, so it follows later moves of
                    // the row. viewType is fixed at the value the holder was created for.
                    onItemClickListener.onItemClick(holder.itemView, viewType, holder.getLayoutPosition());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true only when a listener exists, consuming the long click. Otherwise
                // false lets the view handle it as a normal press.
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(view, viewType, holder.getLayoutPosition());
                    return true;
                } else {
                    return false;
                }
            }
        });

        return holder;
    }

    /**
     * The same list as getItems; the layouts read and replace it as data.
     */
    public List<T> getData() {
        return itemList;
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    /**
     * Replaces the reference rather than copying, and null is accepted as an empty list.
     */
    public void setItems(List<T> items) {
        this.itemList = items;
        notifyDataSetChanged();
    }

    /**
     * Returns this so that setters can be chained.
     */
    public ItemAdapter setItemBinder( ItemBinder<T> itemBinder ) {
        this.itemBinder = itemBinder;
        return this;
    }

    //
    // OnItemClick
    //
    protected OnItemClickListener onItemClickListener;
    /**
     * Listeners are read at event time, so they can be set after holders already exist.
     */
    public ItemAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int viewType, int position);
    }

    //
    // OnItemLongClick
    //
    protected OnItemLongClickListener onItemLongClickListener;
    public ItemAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int viewType, int position);
    }

    /**
     * Called for each bound row with the holder, its view type, its position and the item at that
     * position.
     */
    public interface ItemBinder<T> {
        void bind(ItemViewHolder holder, int viewType, int position, T data);
    }

}
