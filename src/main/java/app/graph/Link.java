/*
 * Models a connection from a start stop to an end stop along a Segment, plus an active flag.
 * Equality and hashing cover the two stops and the segment, with null allowed for each, and a null
 * end marks the link as open-ended.
 */
package app.graph;

import app.route.Segment;
import app.route.Stop;

final class Link {

    private final Stop start;
    private final Stop end;
    private final Segment route;
    /**
     * Stored, but left out of equals and hashCode, so links that differ only in this flag compare
     * equal.
     */
    private final boolean active;

    private static boolean equalsNullable(final Object o1, final Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }
    private static int hashOrZero(final Object o) {
        return o == null ? 0 : o.hashCode();
    }

    Segment getRoute() {
        return route;
    }

    Stop getStart() {
        return start;
    }

    Stop getEnd() {
        return end;
    }

    Link(final Stop start, final Stop end, final Segment route,
         final boolean active) {
        this.start  = start;
        this.end    = end;
        this.route  = route;
        this.active = active;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Link)) {
            return false;
        }
        final Link that = (Link) obj;
        return
            equalsNullable(this.start, that.start) &&
            equalsNullable(this.end,   that.end) &&
            equalsNullable(this.route, that.route);
    }

    public boolean isOpenEnded() {
        return end == null;
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes with 0 for null; if start and end have equal hashes they cancel
        // out, leaving just the route's hash.
        return
            hashOrZero(start) ^
            hashOrZero(end) ^
            hashOrZero(route);
    }

    @Override
    public String toString() {
        // Prints the segment's count() rather than the segment itself, or "null" when there is no
        // segment.
        return "[ " +
            start + 
            " , " +
            end +
            " : " +
            (route == null ? "null" : route.count()) +
            " ]";
    }
}
