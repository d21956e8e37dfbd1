/*
 * Holds one status value from a GraphQL response, mapping the response's status string to
 * RobotFunctionStatusEnum and back. Mapper reads __typename and status in FIELDS order and builds
 * the immutable object; marshaller writes both as strings. equals compares both fields. hashCode
 * and toString are computed once and cached in transient volatile fields, which is possible
 * because both fields are final.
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

public class RobotChildLockFragment {
    /**
     * Both entries are required string fields. The marshaller and Mapper refer to them by index 0
     * and 1.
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
     * Null until toString first runs. A race between threads only rebuilds the same text.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * hashCode sets cachedHashCode before this flag, so by volatile ordering any thread that reads
     * true also reads the stored value.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are null-checked; the messages use the response field names, not the Java
     * field names.
     */
    public RobotChildLockFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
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
                writer.writeString(RobotChildLockFragment.FIELDS[0], RobotChildLockFragment.this.typename);
                // Writes the enum as its rawValue() string, which is the string form Mapper reads
                // back.
                writer.writeString(RobotChildLockFragment.FIELDS[1], RobotChildLockFragment.this.status.rawValue());
            }
        };
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof RobotChildLockFragment) {
            RobotChildLockFragment that = (RobotChildLockFragment)o;
            return (this.typename.equals(that.typename) && this.status.equals(that.status));
        }
        return false;
    }

    /**
     * Start at 1, then for each field multiply by 1000003 and XOR in its hash, letting int
     * overflow wrap. Equal objects therefore hash alike.
     */
    public int hashCode() {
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
        if (this.cachedString == null)
            this.cachedString = "RobotChildLockFragment{__typename=" + this.typename + ", status=" + this.status + "}";
        return this.cachedString;
    }

    public static final class Mapper implements ResponseFieldMapper<RobotChildLockFragment> {
        public RobotChildLockFragment map(ResponseReader reader) {
            String typename = reader.readString(RobotChildLockFragment.FIELDS[0]);
            String statusString = reader.readString(RobotChildLockFragment.FIELDS[1]);
            // A null status string becomes a null enum, and the constructor then throws "status ==
            // null". Non-null strings are converted by safeValueOf.
            RobotFunctionStatusEnum status = (statusString != null) ? RobotFunctionStatusEnum.safeValueOf(statusString) : null;
            return new RobotChildLockFragment(typename, status);
        }
    }
}
