/*
 * Holds an ordered list of Link objects along with a count and an ordered flag. Two routes are
 * equal when their link lists and flags match, while count plays no part in equality.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

final class Route {

    private final List<Link> items;
    private final int count;
    private final boolean ordered;

    Route(final List<Link> items, final int count, final boolean ordered) {
        // The constructor copies the list, so later changes to the caller's list do not reach this
        // route; getItems, however, returns the internal copy itself.
        this.items = new ArrayList<Link>(items);
        this.count = count;
        this.ordered = ordered;
    }

    List<Link> getItems() {
        return items;
    }

    int getCount() {
        return count;
    }

    /**
     * Compares only the link sequence, element by element in order, and ignores both count and the
     * ordered flag.
     */
    boolean matches(final List<Link> orderedSelectedItems) {
        return items.equals(orderedSelectedItems);
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Route)) {
            return false;
        }
        final Route that = (Route) obj;
        return
            this.items.equals(that.getItems()) &&
            this.ordered == that.ordered;
    }

    @Override
    public int hashCode() {
        // Boolean hashes are 1231 for true and 1237 for false, so two routes with the same links
        // but different flags get different hashes.
        return items.hashCode() ^ ((Boolean) ordered).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
