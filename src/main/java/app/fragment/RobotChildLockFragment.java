package app.fragment;

import ai.ling.api.type.RobotFunctionStatusEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable value for the child-lock fragment. Equality, hash and text cover both fields.
 */
public class RobotChildLockFragment {
    /**
     * The marshaller and Mapper address these entries by index, so the order must stay
     * "__typename" then "status".
     */
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.c_2>emptyList()),
            ResponseField.h("status", "status", null, false, Collections.<ResponseField.c_2>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final RobotFunctionStatusEnum status;

    /**
     * All fields are final, so the cached text and hash never go stale. Racing first calls only
     * build equal values twice.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public RobotChildLockFragment(@NotNull String typename, @NotNull RobotFunctionStatusEnum status) {
        this.typename = o_2.b(typename, "__typename == null");
        this.status = o_2.b(status, "status == null");
    }

    @NotNull
    public RobotFunctionStatusEnum getStatus() {
        return this.status;
    }

    public k_2 marshaller() {
        return new k_2() {
            public void a(m_2 writer) {
                writer.b(RobotChildLockFragment.FIELDS[0], RobotChildLockFragment.this.typename);
                // The enum goes out as its raw value, which Mapper turns back into an enum with
                // safeValueOf.
                writer.b(RobotChildLockFragment.FIELDS[1], RobotChildLockFragment.this.status.rawValue());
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
     * The hash is stored before the flag is set, and both are volatile. A thread that sees the
     * flag therefore also sees the hash.
     */
    public int hashCode() {
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            // Enum hashCode is identity-based, so this hash can differ between processes and
            // should not be persisted.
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

    public static final class Mapper implements j_2<RobotChildLockFragment> {
        public RobotChildLockFragment a(l_2 reader) {
            String typename = reader.h(RobotChildLockFragment.FIELDS[0]);
            String str = reader.h(RobotChildLockFragment.FIELDS[1]);
            RobotFunctionStatusEnum status = (str != null) ? RobotFunctionStatusEnum.safeValueOf(str) : null;
            return new RobotChildLockFragment(typename, status);
        }
    }
}
