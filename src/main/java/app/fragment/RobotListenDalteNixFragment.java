/*
 * Holds one robot function entry from a GraphQL response: a typename, a deprecated support flag
 * and a status enum. RobotListenDalteNixFragmentMapper reads the three values by position in the
 * shared fields array and builds an immutable instance. marshaller() writes the values back at the
 * same positions, sending the status as its raw string. toString and hashCode are computed once
 * and cached, which relies on the fields being final.
 */
package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotListenDalteNixFragment
{
    /**
     * Built on the first toString call; every field is final, so the cached text never goes stale.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * Set after cachedHashCode is written, so any thread that sees true through this volatile flag
     * reads the stored hash.
     */
    private transient volatile boolean hashCodeCached;
    @NotNull
    final String typename;
    /**
     * Has no getter, but it is still written by the marshaller and counted in equals and hashCode.
     */
    @Deprecated
    final boolean isSupport;
    @NotNull
    final RobotFunctionStatusEnum status;
    static final ResponseField[] fields;
    
    public RobotListenDalteNixFragment(@NotNull final String typename, @Deprecated final boolean isSupport, @NotNull final RobotFunctionStatusEnum status) {
        super();
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.isSupport = isSupport;
        // typename and status are checked, while isSupport is a primitive and cannot be null.
        this.status = Utils.checkNotNull(status, "status == null");
    }
    
    @NotNull
    public RobotFunctionStatusEnum getStatus() {
        return this.status;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(RobotListenDalteNixFragment.fields[0], RobotListenDalteNixFragment.this.typename);
                // Index 1 matches the position the mapper reads the flag from.
                writer.writeBoolean(RobotListenDalteNixFragment.fields[1], RobotListenDalteNixFragment.this.isSupport);
                // The status goes out as its raw string, which is the form the mapper reads back
                // and converts.
                writer.writeString(RobotListenDalteNixFragment.fields[2], RobotListenDalteNixFragment.this.status.rawValue());
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "RobotListenDalteNixFragment{__typename=" + this.typename + ", isSupport=" + this.isSupport + ", status=" + this.status + "}";
        }
        return this.cachedToString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RobotListenDalteNixFragment) {
            final RobotListenDalteNixFragment that = (RobotListenDalteNixFragment)o;
            // Compares all three fields, including the deprecated flag.
            return this.typename.equals(that.typename) && this.isSupport == that.isSupport && this.status.equals(that.status);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (!this.hashCodeCached) {
            // Mixes typename, the flag through Boolean.hashCode, and then status, each step as h =
            // h * 1000003 ^ field.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isSupport).hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            this.cachedHashCode = h;
            this.hashCodeCached = true;
        }
        return this.cachedHashCode;
    }
    
    static {
        // Three non-optional descriptors: typename at 0, isSupport at 1 and status at 2.
        fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isSupport", "isSupport", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()) };
    }
    
    public static final class RobotListenDalteNixFragmentMapper implements ResponseFieldMapper<RobotListenDalteNixFragment>
    {
        @Override
        public RobotListenDalteNixFragment map(final ResponseReader reader) {
            final String __typename = reader.readString(RobotListenDalteNixFragment.fields[0]);
            final boolean isSupport = reader.readBoolean(RobotListenDalteNixFragment.fields[1]);
            final String status = reader.readString(RobotListenDalteNixFragment.fields[2]);
            // safeValueOf is called only on a non-null string. A missing status stays null and is
            // rejected by the constructor.
            final RobotFunctionStatusEnum status2 = (status != null) ? RobotFunctionStatusEnum.safeValueOf(status) : null;
            return new RobotListenDalteNixFragment(__typename, isSupport, status2);
        }
    }
}
