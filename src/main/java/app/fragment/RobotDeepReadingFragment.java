/*
 * Holds a response object made of a __typename and a status enum, converting it from a
 * ResponseReader through the nested mapper and back through marshaller(). Both directions use
 * FIELDS by index, and hashCode and toString are cached on first use.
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

public class RobotDeepReadingFragment {
    /**
     * Index 0 is __typename and index 1 is status. Both the marshaller and the mapper depend on
     * this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };
    @NotNull
    final String typename;
    @NotNull
    final RobotFunctionStatusEnum status;
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, and a null for either is rejected by Utils.checkNotNull.
     */
    public RobotDeepReadingFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status){
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.status = Utils.checkNotNull(status, "status == null");
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(RobotDeepReadingFragment.FIELDS[0], RobotDeepReadingFragment.this.typename);
                // The status is written as its raw string, which the mapper turns back into the
                // enum with safeValueOf.
                writer.writeString(RobotDeepReadingFragment.FIELDS[1], RobotDeepReadingFragment.this.status.rawValue());
            }
        };
    }

    @NotNull
    public RobotFunctionStatusEnum getStatus() {
        return this.status;
    }

    /**
     * result's initial true is overwritten on every path. The same instance returns true, a
     * RobotDeepReadingFragment compares typename and status, and anything else returns false.
     */
    public boolean equals(Object o) {
        boolean result = true;

        if (o == this) {
            result = true;
        }
        else if (o instanceof RobotDeepReadingFragment) {
            RobotDeepReadingFragment other = (RobotDeepReadingFragment)o;
            result = this.typename.equals(other.typename) && this.status.equals(other.status);
        }
        else{
            result = false;
        }

        return result;
    }

    /**
     * The hash starts at 1 and is multiplied by 1000003 before each field is XORed in. The result
     * is stored before the flag is set.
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
        if (this.cachedToString == null) {
            this.cachedToString = "RobotDeepReadingFragment{__typename=" + this.typename + ", status=" + this.status + "}";
        }

        return this.cachedToString;
    }

    public static final class RobotDeepReadingFragmentMapper implements ResponseFieldMapper<RobotDeepReadingFragment> {
        public RobotDeepReadingFragmentMapper() {
        }

        public RobotDeepReadingFragment map(ResponseReader reader) {
            String typename = reader.readString(RobotDeepReadingFragment.FIELDS[0]);
            // An absent status gives null, and the constructor then rejects the null status.
            String statusString = reader.readString(FIELDS[1]);
            RobotFunctionStatusEnum status = statusString == null ? null : RobotFunctionStatusEnum.safeValueOf(statusString);
            return new RobotDeepReadingFragment(typename, status);
        }
    }
}
