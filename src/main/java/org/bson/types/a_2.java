/*
 * Presents the strings "0" up to size - 1 as a Set without storing them; only the count is kept,
 * and each element is produced on demand from its index. Strings for indices below 1024 come from
 * a static table filled once when the class loads, while larger indices get a new string each
 * time. Every mutating method throws UnsupportedOperationException.
 */
package org.bson.types;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

// Read-only set of the decimal strings "0" up to size - 1.
class a_2 implements Set<String> {

    /**
     * Element count, set once in the constructor; elements are the indices 0 to a - 1.
     */
    private final int a;

    /**
     * Shared table where b[i] is String.valueOf(i), so most lookups reuse one String instance per
     * index.
     */
    private static final String[] b = new String[1024];

    static {
        for (int i = 0; i < b.length; i++) {
            b[i] = String.valueOf(i);
        }
    }

    a_2(int capacity) {
        checks.Preconditions.checkArgument("size >= 0", capacity >= 0);
        this.a = capacity;
    }

    /**
     * Maps an index to its element: d(5) returns the cached "5", while d(2000) lies past the table
     * and gets a fresh "2000".
     */
    private String d(int i) {
        if (i < b.length) {
            return b[i];
        } else {
            return Integer.toString(i);
        }
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(String e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object o) {
        if (!(o instanceof String)) {
            return false;
        } else {
            try {
                // Membership is decided arithmetically: with size 3, "2" is in the set, "3" is out
                // of range, and "x" fails to parse, so both return false.
                int value = Integer.parseInt((String) o);
                return value >= 0 && value < size();
            } catch (NumberFormatException ignored) {
                return false;
            }
        }
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        for (final Object o : c) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {

            // Next index to return; hasNext compares it against the outer set's count.
            private int a = 0;

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return d(a++);
            }

            @Override
            public boolean hasNext() {
                return a < a_2.this.a;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return a;
    }

    @Override
    public Object[] toArray() {
        final Object[] result = new Object[size()];
        for (int i = 0; i < size(); i++) {
            result[i] = d(i);
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        final T[] result;
        // A given array that is big enough is reused, otherwise a new one of the same component
        // type is allocated.
        if (array.length >= size()) {
            result = array;
        } else {
            //noinspection unchecked
            result = (T[]) Array.newInstance(array.getClass().getComponentType(), a);
        }

        for (int i = 0; i < size(); i++) {
            //noinspection unchecked
            result[i] = (T) d(i);
        }

        // With size 3 and a passed array of length 5, indices 0 to 2 are filled and index 3 is set
        // to null to mark the end.
        if (array.length > size()) {
            array[a] = null;
        }
        return result;
    }

}
