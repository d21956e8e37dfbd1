/*
 * Holds a role from an Apollo GraphQL response as three required strings: a typename, a name and a
 * localized name. The mapper reads them by index from the descriptor array, and the constructor
 * rejects any null. The marshaller writes the same three strings back in the same order. equals
 * compares all three, while hashCode and toString are computed once and cached.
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

public class RoleFragment {
    static final ResponseField[] fields = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList()),
            ResponseField.forString("localizedName", "localizedName", null, false, Collections.emptyList())};
    @NotNull
    final String typename;
    @NotNull
    final String name;
    @NotNull
    final String localizedName;
    private transient volatile String toStringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    /**
     * Each of the three strings is checked for null with its own message. An empty string is
     * accepted.
     */
    public RoleFragment(@NotNull String typename, @NotNull String name, @NotNull String localizedName) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.localizedName = Utils.checkNotNull(localizedName, "localizedName == null");
    }

    @NotNull
    public String localizedName() {
        return this.localizedName;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], typename);
                writer.writeString(fields[1], name);
                writer.writeString(fields[2], localizedName);
            }
        };
    }

    @NotNull
    public String name() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof RoleFragment) {
                RoleFragment other = (RoleFragment) o;
                return this.typename.equals(other.typename) && this.name.equals(other.name) && this.localizedName.equals(other.localizedName);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Fold: the typename hash XOR 1000003, then for name and localizedName in turn, hash *
            // 1000003 XOR that string's hash, with overflow wrapping.
            int hash = this.typename.hashCode() ^ 1000003;
            hash = hash * 1000003 ^ this.name.hashCode();
            hash = hash * 1000003 ^ this.localizedName.hashCode();
            this.hashCodeCache = hash;
            this.hashCodeComputed = true;
        }

        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        if (this.toStringCache == null) {
            this.toStringCache = "RoleFragment{__typename=" + this.typename + ", name=" + this.name + ", localizedName=" + this.localizedName + "}";
        }

        return this.toStringCache;
    }

    public static final class RoleFragmentMapper implements ResponseFieldMapper<RoleFragment> {
        public RoleFragmentMapper() {
        }

        @Override
        public RoleFragment map(ResponseReader reader) {
            ResponseField[] fields = RoleFragment.fields;
            // Reads in descriptor order. A field that the reader returns as null makes the
            // constructor throw with that field's message.
            String typename = reader.readString(fields[0]);
            String name = reader.readString(fields[1]);
            String localizedName = reader.readString(fields[2]);
            return new RoleFragment(typename, name, localizedName);
        }
    }
}
