/*
 * Describes a response shape with one optional user object, but no field stores that object, so
 * every instance carries the same empty state. Its marshaller writes user as null and toString
 * reports user=null. equals and hashCode treat all instances as one value.
 */
package app.quavovex;

import app.fragment.UserFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.Collections;

import org.jetbrains.annotations.Nullable;

public class UserData implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("user", "user", null, true, Collections.emptyList())};
    private transient volatile boolean hashCodeComputed;
    private transient volatile int hashCode;
    private transient volatile String string;

    // The user field is never filled, so it is always null.
    @Nullable
    public UserFragment getUser() {
        return null;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // FIELDS[0] is written with null, matching getUser, so the output never contains a
                // user object.
                writer.writeObject(UserData.FIELDS[0], null);
            }
        };
    }

    @Override
    public String toString() {
        if (this.string == null) {
            this.string = "Data{user=null}";
        }
        return this.string;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof UserData)) {
            return false;
        }
        // The class has no state that could differ, so any UserData equals any other, consistent
        // with the constant hash below.
        return true;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Every instance gets the same constant hash, 1000003, as equals requires.
            this.hashCode = 1000003;
            this.hashCodeComputed = true;
        }
        return this.hashCode;
    }
}
