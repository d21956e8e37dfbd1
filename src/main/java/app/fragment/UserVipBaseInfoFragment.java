/*
 * Holds a user's VIP summary from a GraphQL response: a VIP type enum, a number and a link URI.
 * UserVipBaseInfoFragmentMapper reads the four values by position in the shared fields array,
 * converting the type string to the enum and the link through the URI custom type. marshaller()
 * writes them back at the same positions in the reverse form, a raw enum string and a custom
 * value. Results of toString and hashCode are cached, which relies on the final fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.VipTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class UserVipBaseInfoFragment
{
    /**
     * Built by the first toString call and then reused; valid because no field changes.
     */
    private transient volatile String cachedToString;
    private transient volatile int cachedHashCode;
    /**
     * Written after cachedHashCode, so a thread that sees true through this volatile flag also
     * sees the hash.
     */
    private transient volatile boolean hashCodeCached;
    @NotNull
    final String typename;
    @NotNull
    final VipTypeEnum type;
    final int number;
    /**
     * Arrives through the URI custom type, so the reader's adapter produces this object.
     */
    @NotNull
    final URI link;
    static final ResponseField[] fields;
    
    public UserVipBaseInfoFragment(@NotNull final String typename, @NotNull final VipTypeEnum type, final int number, @NotNull final URI link) {
        super();
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        // type and link are checked for null, while number is a primitive int.
        this.type = Utils.checkNotNull(type, "type == null");
        this.number = number;
        this.link = Utils.checkNotNull(link, "link == null");
    }
    
    @NotNull
    public VipTypeEnum getType() {
        return this.type;
    }
    
    public int getNumber() {
        return this.number;
    }
    
    @NotNull
    public URI getLink() {
        return this.link;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(UserVipBaseInfoFragment.fields[0], UserVipBaseInfoFragment.this.typename);
                // The enum goes out as its raw string, matching the string that the mapper reads
                // at index 1.
                writer.writeString(UserVipBaseInfoFragment.fields[1], UserVipBaseInfoFragment.this.type.rawValue());
                writer.writeInt(UserVipBaseInfoFragment.fields[2], UserVipBaseInfoFragment.this.number);
                // The URI is written through writeCustom with the descriptor cast to
                // CustomTypeField, which matches its construction with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField)UserVipBaseInfoFragment.fields[3], UserVipBaseInfoFragment.this.link);
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "UserVipBaseInfoFragment{__typename=" + this.typename + ", type=" + this.type + ", number=" + this.number + ", link=" + this.link + "}";
        }
        return this.cachedToString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserVipBaseInfoFragment) {
            final UserVipBaseInfoFragment that = (UserVipBaseInfoFragment)o;
            // The link is compared with URI.equals, and the number is compared by value.
            return this.typename.equals(that.typename) && this.type.equals(that.type) && this.number == that.number && this.link.equals(that.link);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (!this.hashCodeCached) {
            // Mixes typename, type, number and link in that order as h = h * 1000003 ^ field. For
            // example, the first step gives 1000003 ^ typename.hashCode(), and products past the
            // int range wrap around.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= this.number;
            h *= 1000003;
            h ^= this.link.hashCode();
            this.cachedHashCode = h;
            this.hashCodeCached = true;
        }
        return this.cachedHashCode;
    }
    
    static {
        // Four non-optional descriptors. The link at index 3 is bound to CustomType.URI, so it
        // goes through the custom adapter rather than being read as a plain string.
        fields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forInt("number", "number", null, false, Collections.emptyList()), ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.emptyList()) };
    }
    
    public static final class UserVipBaseInfoFragmentMapper implements ResponseFieldMapper<UserVipBaseInfoFragment>
    {
        @Override
        public UserVipBaseInfoFragment map(final ResponseReader reader) {
            final String __typename = reader.readString(UserVipBaseInfoFragment.fields[0]);
            final String type = reader.readString(UserVipBaseInfoFragment.fields[1]);
            // Converts only a non-null string. A missing type stays null and is rejected by the
            // constructor.
            final VipTypeEnum type2 = (type != null) ? VipTypeEnum.safeValueOf(type) : null;
            final int number = reader.readInt(UserVipBaseInfoFragment.fields[2]);
            // readCustomType returns Object, and the cast assumes the URI adapter yields a
            // java.net.URI.
            final URI link = (URI)reader.readCustomType((ResponseField.CustomTypeField)UserVipBaseInfoFragment.fields[3]);
            return new UserVipBaseInfoFragment(__typename, type2, number, link);
        }
    }
}
