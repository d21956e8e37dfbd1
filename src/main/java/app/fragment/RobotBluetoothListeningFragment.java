/*
 * Holds a __typename and a status enum read from a GraphQL response and can write them back. The
 * mapper reads both as strings and converts status to RobotFunctionStatusEnum. The constructor
 * rejects null for either field, and the marshaller writes the enum's raw string value. toString
 * and hashCode are each computed once and then served from cached fields.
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

/**
 * Immutable value for "fragment RobotBluetoothListeningFragment on RobotBluetoothListening".
 */
public class RobotBluetoothListeningFragment {
    /**
     * status is declared as a plain string field. The mapper and the marshaller convert between
     * that string and the enum.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final RobotFunctionStatusEnum status;

    /**
     * The cache fields are transient, so Java serialization skips them, and volatile, so a value
     * one thread stores is visible to others.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode so that a hash which happens to be 0 is still cached.
     */
    private transient volatile boolean hashCodeComputed;

    public RobotBluetoothListeningFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.status = Utils.checkNotNull(status, "status == null");
    }

    @NotNull
    public RobotFunctionStatusEnum getStatus() {
        return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(RobotBluetoothListeningFragment.FIELDS[0], RobotBluetoothListeningFragment.this.typename);
                writer.writeString(RobotBluetoothListeningFragment.FIELDS[1], RobotBluetoothListeningFragment.this.status.rawValue());
            }
        };
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof RobotBluetoothListeningFragment) {
            RobotBluetoothListeningFragment that = (RobotBluetoothListeningFragment)o;
            return (this.typename.equals(that.typename) && this.status.equals(that.status));
        }
        return false;
    }

    public int hashCode() {
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag true also sees the stored hash. Racing first calls compute the same value
        // because both fields read are final.
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    public String toString() {
        // Racing first calls may each build the string, and they get equal results.
        if (this.cachedString == null)
            this.cachedString = "RobotBluetoothListeningFragment{__typename=" + this.typename + ", status=" + this.status + "}";
        return this.cachedString;
    }

    public static final class RobotBluetoothListeningFragmentMapper implements ResponseFieldMapper<RobotBluetoothListeningFragment> {
        public RobotBluetoothListeningFragment map(ResponseReader reader) {
            String typename = reader.readString(RobotBluetoothListeningFragment.FIELDS[0]);
            String statusString = reader.readString(RobotBluetoothListeningFragment.FIELDS[1]);
            // A missing status yields null here, and the constructor then rejects it with
            // NullPointerException.
            RobotFunctionStatusEnum status = (statusString != null) ? RobotFunctionStatusEnum.safeValueOf(statusString) : null;
            return new RobotBluetoothListeningFragment(typename, status);
        }
    }
}
