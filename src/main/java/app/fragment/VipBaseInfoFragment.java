/*
 * Holds a VIP plan's basic info (typename, a nested price object, id, a type enum, name,
 * description and link URI) as an immutable value read from and written back to a GraphQL
 * response. VipBaseInfoFragmentMapper reads the top-level FIELDS in order and delegates the nested
 * object to PriceInfo.PriceInfoMapper. That mapper reads its own typename, then hands the same
 * reader to Fragments.FragmentsMapper to build the PriceFragment. marshaller() walks the same
 * chain, writing the nested object through PriceInfo.marshaller() and the fragment through
 * Fragments.marshaller(). Each class caches its hash and string form in transient volatile fields
 * after first use.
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

public class VipBaseInfoFragment {

    // "priceInfo" is read from the "cashInfo" field of the response
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("priceInfo", "cashInfo", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList()),
            ResponseField.forString("describe", "describe", null, false, Collections.emptyList()),
            ResponseField.forCustomType("link", "link", null, false, CustomType.URI, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final PriceInfo priceInfo;

    @NotNull
    final String id;

    @NotNull
    final VipTypeEnum type;

    @NotNull
    final String name;

    @NotNull
    final String describe;

    @NotNull
    final URI link;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * With all seven arguments null-checked here, equals, hashCode and toString can dereference
     * every field freely.
     */
    public VipBaseInfoFragment(@NotNull String typename, @NotNull PriceInfo priceInfo, @NotNull String id, @NotNull VipTypeEnum type, @NotNull String name, @NotNull String describe, @NotNull URI link) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.priceInfo = Utils.checkNotNull(priceInfo, "priceInfo == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.type = Utils.checkNotNull(type, "type == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.describe = Utils.checkNotNull(describe, "describe == null");
        this.link = Utils.checkNotNull(link, "link == null");
    }

    @NotNull
    public String describe() {
        return this.describe;
    }

    @NotNull
    public String id() {
        return this.id;
    }

    @NotNull
    public URI link() {
        return this.link;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], typename);
                // The nested object goes through PriceInfo's own marshaller, which fills the
                // sub-object written for FIELDS[1].
                writer.writeObject(FIELDS[1], priceInfo.marshaller());
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], id);
                // rawValue() turns the enum back into the string form that the mapper reads from
                // the same slot.
                writer.writeString(FIELDS[3], type.rawValue());
                writer.writeString(FIELDS[4], name);
                writer.writeString(FIELDS[5], describe);
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], link);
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
        }
        if (o instanceof VipBaseInfoFragment) {
            VipBaseInfoFragment that = (VipBaseInfoFragment) o;
            // priceInfo is compared with PriceInfo.equals, which compares typename and fragments,
            // so equality reaches down to PriceFragment.equals.
            return this.typename.equals(that.typename)
                    && this.priceInfo.equals(that.priceInfo)
                    && this.id.equals(that.id)
                    && this.type.equals(that.type)
                    && this.name.equals(that.name)
                    && this.describe.equals(that.describe)
                    && this.link.equals(that.link);
        }
        return false;
    }

    @NotNull
    public PriceInfo priceInfo() {
        return this.priceInfo;
    }

    @NotNull
    public VipTypeEnum type() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other classes here: a boolean flag guards the cache and each field's
        // hash is XORed in after multiplying by 1000003; priceInfo contributes its own cached
        // hash, so the nested chain is not rehashed on every call.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= typename.hashCode();
            h *= 1000003;
            h ^= priceInfo.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= describe.hashCode();
            h *= 1000003;
            h ^= link.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        if ($toString == null) {
            // The cached string embeds priceInfo.toString(), which in turn embeds the Fragments
            // and PriceFragment strings.
            $toString = "VipBaseInfoFragment{"
                    + "__typename=" + typename + ", "
                    + "priceInfo=" + priceInfo + ", "
                    + "id=" + id + ", "
                    + "type=" + type + ", "
                    + "name=" + name + ", "
                    + "describe=" + describe + ", "
                    + "link=" + link
                    + "}";
        }
        return $toString;
    }

    public static final class VipBaseInfoFragmentMapper implements ResponseFieldMapper<VipBaseInfoFragment> {
        /**
         * One PriceInfoMapper instance is kept and reused for every map call.
         */
        final PriceInfo.PriceInfoMapper priceInfoMapper = new PriceInfo.PriceInfoMapper();

        @Override
        public VipBaseInfoFragment map(ResponseReader reader) {
            final String typename = reader.readString(FIELDS[0]);
            // readObject steps into the nested object and passes the callback a reader scoped to
            // it.
            final PriceInfo priceInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PriceInfo>() {
                @Override
                public PriceInfo read(ResponseReader reader) {
                    return priceInfoMapper.map(reader);
                }
            });
            final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
            final String typeStr = reader.readString(FIELDS[3]);
            // A null typeStr skips safeValueOf and leaves type null, which the constructor's check
            // then rejects; any non-null string goes through VipTypeEnum.safeValueOf.
            final VipTypeEnum type = typeStr != null ? VipTypeEnum.safeValueOf(typeStr) : null;
            final String name = reader.readString(FIELDS[4]);
            final String describe = reader.readString(FIELDS[5]);
            final URI link = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
            return new VipBaseInfoFragment(typename, priceInfo, id, type, name, describe, link);
        }
    }

    /**
     * Wraps the nested price object: its typename plus a Fragments holder with the PriceFragment
     * spread into it, whose fields come from the same object rather than a further sub-object.
     */
    public static class PriceInfo {

        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PriceInfo(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The fragment's marshaller receives this same writer, so its fields land
                    // alongside typename inside the nested object.
                    final ResponseFieldMarshaller fragmentsMarshaller = fragments.marshaller();
                    fragmentsMarshaller.marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PriceInfo) {
                PriceInfo that = (PriceInfo) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PriceInfo{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public static final class PriceInfoMapper implements ResponseFieldMapper<PriceInfo> {
            final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public PriceInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // fragmentsMapper gets the same reader, so the fragment's fields are read from the
                // same object as typename.
                final Fragments fragments = fragmentsMapper.map(reader);
                return new PriceInfo(typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into the price object; here only one, a PriceFragment.
         */
        public static class Fragments {

            @NotNull
            final PriceFragment priceFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull PriceFragment priceFragment) {
                this.priceFragment = Utils.checkNotNull(priceFragment, "priceFrament == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller priceFragmentMarshaller = priceFragment.marshaller();
                        // writeFragment hands the writer to the fragment's marshaller so its
                        // fields join the enclosing object instead of a new one.
                        writer.writeFragment(priceFragmentMarshaller);
                    }
                };
            }

            @NotNull
            public PriceFragment priceFragment() {
                return this.priceFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.priceFragment.equals(that.priceFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= priceFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "priceFrament=" + priceFragment
                            + "}";
                }
                return $toString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The single fragment entry has no conditions and is used only to drive
                 * readFragment below.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final PriceFragment.PriceFragmentMapper priceFragmentMapper = new PriceFragment.PriceFragmentMapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // The callback receives a reader over the current object and returns what
                    // PriceFragmentMapper builds; a null result is rejected by the Fragments
                    // constructor.
                    final PriceFragment priceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PriceFragment>() {
                        @Override
                        public PriceFragment read(ResponseReader reader) {
                            return priceFragmentMapper.map(reader);
                        }
                    });

                    return new Fragments(priceFragment);
                }
            }
        }
    }
}
