/*
 * Holds a reading record from an Apollo GraphQL response: a typename, a required date of the
 * DATETIME custom type and a required times count. The mapper reads these through the descriptor
 * array and the marshaller writes them back through the same indexes. equals, hashCode and
 * toString cover all three values, and the hash and string are cached after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RecentReadingFragment {
    static final ResponseField[] fields = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("date", "date", null, false, CustomType.DATETIME, Collections.emptyList()),
            ResponseField.forInt("times", "times", null, false, Collections.emptyList())};
    @NotNull
    final String typename;
    @NotNull
    final String date;
    final int times;
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    /**
     * typename and date are checked for null with the quoted messages. times is stored as given.
     */
    public RecentReadingFragment(@NotNull String typename, @NotNull String date, int times) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.date = Utils.checkNotNull(date, "date == null");
        this.times = times;
    }

    @NotNull
    public String date() {
        return this.date;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                // The date descriptor is cast to CustomTypeField because custom-type values go
                // through writeCustom. The value written is the string held here.
                writer.writeCustom((ResponseField.CustomTypeField) fields[1], date);
                writer.writeInt(fields[2], times);
            }
        };
    }

    public int times() {
        return this.times;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof RecentReadingFragment) {
                RecentReadingFragment other = (RecentReadingFragment) o;
                return this.typename.equals(other.typename) && this.date.equals(other.date) && this.times == other.times;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Hash fold: the typename hash XOR 1000003, times 1000003 XOR the date hash, times
            // 1000003 XOR times, with int overflow wrapping. Computed once, then cached behind the
            // flag.
            int hash = this.typename.hashCode() ^ 1000003;
            hash = hash * 1000003 ^ this.date.hashCode();
            hash = hash * 1000003 ^ this.times;
            this.hashCodeCache = hash;
            this.hashCodeComputed = true;
        }

        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        if (this.toStringCache == null) {
            this.toStringCache = "RecentReadingFragment{__typename=" + this.typename + ", date=" + this.date + ", times=" + this.times + "}";
        }

        return this.toStringCache;
    }

    public static final class RecentReadingFragmentMapper implements ResponseFieldMapper<RecentReadingFragment> {
        public RecentReadingFragmentMapper() {
        }

        @Override
        public RecentReadingFragment map(ResponseReader reader) {
            ResponseField[] fields = RecentReadingFragment.fields;
            String typename = reader.readString(fields[0]);
            // The custom-type read returns Object and is cast to String. Whatever adapter handles
            // DATETIME must therefore produce a String, or this line throws ClassCastException. A
            // null date then fails in the constructor.
            String date = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
            int times = reader.readInt(fields[2]);
            return new RecentReadingFragment(typename, date, times);
        }
    }
}
