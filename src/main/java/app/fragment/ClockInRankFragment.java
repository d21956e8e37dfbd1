/*
 * Holds one ranking entry taken from a GraphQL response: a rank and three reading counters. It
 * converts the entry to and from Apollo's response format. ClockInRankFragmentMapper reads the
 * five values by position in the shared fields array and builds an immutable instance.
 * marshaller() writes the values back using the same positions, so the order of that array governs
 * both directions. toString and hashCode compute their result once and cache it, which holds only
 * because every data field is final.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class ClockInRankFragment
{
    /**
     * Built lazily by toString, and null means not built yet. Two threads may both build it, but
     * they produce equal strings.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * Set only after cachedHashCode is stored, so a thread that reads this volatile flag as true
     * also sees the stored hash.
     */
    private transient volatile boolean hashCodeCached;
    @NotNull
    final String typename;
    final int ranking;
    final int readTimes;
    final int readDurationInSec;
    final int booksCount;
    /**
     * Descriptors at index 0 to 4, in the order typename, ranking, readTimes, readDurationInSec,
     * booksCount. The marshaller and the mapper both index into this array.
     */
    static final ResponseField[] fields;
    
    public ClockInRankFragment(@NotNull final String typename, final int ranking, final int readTimes, final int readDurationInSec, final int booksCount) {
        super();
        // Only typename needs a check, because the four counters are primitive ints and cannot be
        // null.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.ranking = ranking;
        this.readTimes = readTimes;
        this.readDurationInSec = readDurationInSec;
        this.booksCount = booksCount;
    }
    
    public int getRanking() {
        return this.ranking;
    }
    
    public int getReadTimes() {
        return this.readTimes;
    }
    
    public int getReadDurationInSec() {
        return this.readDurationInSec;
    }
    
    public int getBooksCount() {
        return this.booksCount;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                // Each value is written against the descriptor at the same index the mapper reads
                // from, so the written layout matches what the mapper expects.
                writer.writeString(ClockInRankFragment.fields[0], ClockInRankFragment.this.typename);
                writer.writeInt(ClockInRankFragment.fields[1], ClockInRankFragment.this.ranking);
                writer.writeInt(ClockInRankFragment.fields[2], ClockInRankFragment.this.readTimes);
                writer.writeInt(ClockInRankFragment.fields[3], ClockInRankFragment.this.readDurationInSec);
                writer.writeInt(ClockInRankFragment.fields[4], ClockInRankFragment.this.booksCount);
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "ClockInRankFragment{__typename=" + this.typename + ", ranking=" + this.ranking + ", readTimes=" + this.readTimes + ", readDurationInSec=" + this.readDurationInSec + ", booksCount=" + this.booksCount + "}";
        }
        return this.cachedToString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClockInRankFragment) {
            final ClockInRankFragment that = (ClockInRankFragment)o;
            // Compares typename by content and the ints by value, which are the same five fields
            // that hashCode mixes in.
            return this.typename.equals(that.typename) && this.ranking == that.ranking && this.readTimes == that.readTimes && this.readDurationInSec == that.readDurationInSec && this.booksCount == that.booksCount;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (!this.hashCodeCached) {
            // Each step multiplies by 1000003 and then XORs in the next field, so field order
            // changes the result. Starting from 1, the first step gives 1000003 ^
            // typename.hashCode(). Later products pass the int range and wrap around rather than
            // fail.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.ranking;
            h *= 1000003;
            h ^= this.readTimes;
            h *= 1000003;
            h ^= this.readDurationInSec;
            h *= 1000003;
            h ^= this.booksCount;
            this.cachedHashCode = h;
            this.hashCodeCached = true;
        }
        return this.cachedHashCode;
    }
    
    static {
        // In forInt the first argument is the response key and the second is the schema field. The
        // value therefore arrives under the key readDurationInSec for the schema field
        // readDuration. All five fields are marked non-optional.
        fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("ranking", "ranking", null, false, Collections.emptyList()), ResponseField.forInt("readTimes", "readTimes", null, false, Collections.emptyList()), ResponseField.forInt("readDurationInSec", "readDuration", null, false, Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()) };
    }
    
    public static final class ClockInRankFragmentMapper implements ResponseFieldMapper<ClockInRankFragment>
    {
        @Override
        public ClockInRankFragment map(final ResponseReader reader) {
            // A null typename from the reader reaches the constructor and is rejected by its null
            // check.
            final String __typename = reader.readString(ClockInRankFragment.fields[0]);
            final int ranking = reader.readInt(ClockInRankFragment.fields[1]);
            final int readTimes = reader.readInt(ClockInRankFragment.fields[2]);
            final int readDurationInSec = reader.readInt(ClockInRankFragment.fields[3]);
            final int booksCount = reader.readInt(ClockInRankFragment.fields[4]);
            return new ClockInRankFragment(__typename, ranking, readTimes, readDurationInSec, booksCount);
        }
    }
}
