/*
 * Holds one country record from a GraphQL response (typename, region, name, dialling code and an
 * integer weight) as an immutable value, and converts it in both directions. CountryFragmentMapper
 * builds an instance by reading the five FIELDS entries from a ResponseReader. marshaller() writes
 * the same entries back to a ResponseWriter in the same order. Equality, hashing and the string
 * form all cover all five fields, and the hash and string are computed once and cached in
 * transient volatile fields.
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

public class CountryFragment {

    /**
     * The mapper and the marshaller both address these entries by index, so reordering them would
     * mismatch reads and writes. Slot 1 is a custom scalar, so both sides cast it to
     * ResponseField.CustomTypeField, and every entry is declared non-optional.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("region", "region", null, false, CustomType.REGION, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList()),
            ResponseField.forString("diallingCode", "diallingCode", null, false, Collections.emptyList()),
            ResponseField.forInt("weight", "weight", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String region;

    @NotNull
    final String name;

    @NotNull
    final String diallingCode;

    final int weight;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each reference argument passes through Utils.checkNotNull, which throws with the quoted
     * message on null, so later methods can dereference the fields without checks; weight is a
     * primitive and needs none.
     */
    public CountryFragment(@NotNull String typename, @NotNull String region, @NotNull String name, @NotNull String diallingCode, int weight) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.region = Utils.checkNotNull(region, "region == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.diallingCode = Utils.checkNotNull(diallingCode, "diallingCode == null");
        this.weight = weight;
    }

    @NotNull
    public String getDiallingCode() {
        return this.diallingCode;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], region);
                writer.writeString(FIELDS[2], name);
                writer.writeString(FIELDS[3], diallingCode);
                writer.writeInt(FIELDS[4], weight);
            }
        };
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public String getRegion() {
        return this.region;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the constructor rejects nulls, the field comparisons call equals directly; the
        // instanceof test also accepts subclass instances.
        if (o instanceof CountryFragment) {
            CountryFragment that = (CountryFragment) o;
            return this.typename.equals(that.typename)
                    && this.region.equals(that.region)
                    && this.name.equals(that.name)
                    && this.diallingCode.equals(that.diallingCode)
                    && this.weight == that.weight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The boolean flag marks the cache instead of a zero check, so a hash that happens to be 0
        // is still not recomputed; concurrent first calls simply compute the same value.
        if (!$hashCodeMemoized) {
            // Each field is folded in by multiplying by 1000003 and XORing its hash, with int
            // overflow wrapping; starting from 1, the first step gives 1000003 before the typename
            // hash is XORed in, and weight is XORed in as its own value.
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= region.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= diallingCode.hashCode();
            h *= 1000003;
            h ^= weight;
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        // The fields are final, so the string built on the first call never goes stale.
        if ($toString == null) {
            $toString = "CountryFragment{"
                    + "__typename=" + typename + ", "
                    + "region=" + region + ", "
                    + "name=" + name + ", "
                    + "diallingCode=" + diallingCode + ", "
                    + "weight=" + weight
                    + "}";
        }
        return $toString;
    }

    public static final class CountryFragmentMapper implements ResponseFieldMapper<CountryFragment> {

        @Override
        public CountryFragment map(ResponseReader reader) {
            // Reads use the same indices and order as marshal(); any null read here for a
            // reference field is rejected by the constructor's checks.
            final String typename = reader.readString(FIELDS[0]);
            final String region = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String name = reader.readString(FIELDS[2]);
            final String diallingCode = reader.readString(FIELDS[3]);
            final int weight = reader.readInt(FIELDS[4]);

            return new CountryFragment(typename, region, name, diallingCode, weight);
        }
    }
}
