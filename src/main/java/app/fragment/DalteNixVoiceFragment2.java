/*
 * Holds one voice item read from a GraphQL response and can write it back out.
 * DalteNixVoiceFragmentMapper reads the entries of fields in index order, turns the mode and
 * status strings into enums, and passes paymentInfo down a chain of mappers: PaymentInfoMapper,
 * then FragmentsMapper, then PaymentInfoFragment's own mapper. The marshaller walks the same
 * entries in the same order, and the nested types do the same for their own parts. All fields are
 * final, and the constructors reject null references. equals compares every field; hashCode and
 * toString are computed on first use and cached in transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.VoiceModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DalteNixVoiceFragment2 {
    /**
     * The mapper and the marshaller both read this array by index, so positions 0 to 13 must stay
     * in step with them. Inserting or reordering an entry shifts every later field in both
     * directions. Every entry passes false for nullability. mode and status are declared as plain
     * strings here and converted to enums only in Java.
     */
    static final ResponseField[] fields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
            , ResponseField.forString("source", "source", null, false, Collections.emptyList())
            , ResponseField.forList("previewVoiceUrls", "previewVoiceUrls", null, false, Collections.emptyList())
            , ResponseField.forString("mode", "mode", null, false, Collections.emptyList())
            , ResponseField.forString("modeName", "modeName", null, false, Collections.emptyList())
            , ResponseField.forBoolean("isFollowRead", "isFollowRead", null, false, Collections.emptyList())
            , ResponseField.forBoolean("isPointRead", "isPointRead", null, false, Collections.emptyList())
            , ResponseField.forInt("voiceVersion", "voiceVersion", null, false, Collections.emptyList())
            , ResponseField.forString("voiceTag", "voiceTag", null, false, Collections.emptyList())
            , ResponseField.forBoolean("isFavorite", "isFavorite", null, false, Collections.emptyList())
            , ResponseField.forString("contentSource", "contentSource", null, false, Collections.emptyList())
            , ResponseField.forString("status", "status", null, false, Collections.emptyList())
            , ResponseField.forObject("paymentInfo", "paymentInfo", null, false, Collections.emptyList())
    };

    /**
     * The GraphQL __typename value. It is written back at fields[0].
     */
    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String source;

    /**
     * The constructor keeps the list reference it is given. Elements are read and written as
     * CustomType.URI values.
     */
    @NotNull
    final List<URI> previewVoiceUrls;

    /**
     * Sent over the wire as mode.rawValue(), not as the Java enum name.
     */
    @NotNull
    final VoiceModeEnum mode;

    @NotNull
    final String modeName;

    final boolean isFollowRead;

    final boolean isPointRead;

    /**
     * Read with readInt and written with writeInt at fields[8]. hashCode folds it in directly as
     * an int.
     */
    final int voiceVersion;

    @NotNull
    final String voiceTag;

    final boolean isFavorite;

    @NotNull
    final String contentSource;

    /**
     * Written as status.rawValue() at fields[12]. The mapper builds it with
     * ShelfStatusEnum.safeValueOf.
     */
    @NotNull
    final ShelfStatusEnum status;

    @NotNull
    final PaymentInfo paymentInfo;

    /**
     * Null until the first toString call. There is no lock, so two threads may both build the
     * string, but both build it from the same final fields.
     */
    private transient volatile String cachedToString;

    /**
     * Only meaningful once hashCodeComputed is true. A computed hash can itself be 0, so this
     * value alone cannot show whether the hash has been computed.
     */
    private transient volatile int cachedHashCode;

    /**
     * hashCode writes this flag after cachedHashCode. Because both are volatile, a thread that
     * reads true here also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Each reference argument goes through Utils.checkNotNull, which throws NullPointerException
     * with the given message, for example "mode == null". A required value the mapper could not
     * produce therefore fails here rather than later. The boolean and int parameters are
     * primitives and need no check.
     */
    public DalteNixVoiceFragment2(@NotNull String typename, @NotNull String id, @NotNull String source, @NotNull List<URI> previewVoiceUrls, @NotNull VoiceModeEnum mode, @NotNull String modeName, boolean isFollowRead, boolean isPointRead, int voiceVersion, @NotNull String voiceTag, boolean isFavorite, @NotNull String contentSource, @NotNull ShelfStatusEnum status, @NotNull PaymentInfo paymentInfo) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.source = Utils.checkNotNull(source, "source == null");
        this.previewVoiceUrls = Utils.checkNotNull(previewVoiceUrls, "previewVoiceUrls == null");
        this.mode = Utils.checkNotNull(mode, "mode == null");
        this.modeName = Utils.checkNotNull(modeName, "modeName == null");
        this.isFollowRead = isFollowRead;
        this.isPointRead = isPointRead;
        this.voiceVersion = voiceVersion;
        this.voiceTag = Utils.checkNotNull(voiceTag, "voiceTag == null");
        this.isFavorite = isFavorite;
        this.contentSource = Utils.checkNotNull(contentSource, "contentSource == null");
        this.status = Utils.checkNotNull(status, "status == null");
        this.paymentInfo = Utils.checkNotNull(paymentInfo, "paymentInfo == null");
    }

    @NotNull
    public String getContentSource() {
        return this.contentSource;
    }

    @NotNull
    public String id() {
        return this.id;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isFollowRead() {
        return this.isFollowRead;
    }

    public boolean isPointRead() {
        return this.isPointRead;
    }

    /**
     * Compares all fourteen fields, and && stops at the first mismatch. Because the check uses
     * instanceof, a subclass instance with equal fields also counts as equal. The list is compared
     * with List.equals, so order and elements both matter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DalteNixVoiceFragment2)) {
            return false;
        } else {
            DalteNixVoiceFragment2 that = (DalteNixVoiceFragment2) o;
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && this.source.equals(that.source)
                    && this.previewVoiceUrls.equals(that.previewVoiceUrls)
                    && this.mode.equals(that.mode)
                    && this.modeName.equals(that.modeName)
                    && this.isFollowRead == that.isFollowRead
                    && this.isPointRead == that.isPointRead
                    && this.voiceVersion == that.voiceVersion
                    && this.voiceTag.equals(that.voiceTag)
                    && this.isFavorite == that.isFavorite
                    && this.contentSource.equals(that.contentSource)
                    && this.status.equals(that.status)
                    && this.paymentInfo.equals(that.paymentInfo);
        }
    }

    /**
     * Each call returns a new marshaller that reads this instance's fields when marshal runs.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(fields[0], DalteNixVoiceFragment2.this.typename);
                // The cast holds because fields[1] was built with forCustomType. The id goes out
                // as a CustomType.ID value.
                writer.writeCustom((ResponseField.CustomTypeField) fields[1], DalteNixVoiceFragment2.this.id);
                writer.writeString(fields[2], DalteNixVoiceFragment2.this.source);
                // Each element is written as a CustomType.URI item, in list order. An empty list
                // produces a list with no items.
                writer.writeList(fields[3], DalteNixVoiceFragment2.this.previewVoiceUrls, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object item : list) {
                            listItemWriter.writeCustom(CustomType.URI, item);
                        }
                    }
                });
                // Writes the enum's rawValue, so the mapper's safeValueOf can read the same string
                // back.
                writer.writeString(fields[4], DalteNixVoiceFragment2.this.mode.rawValue());
                writer.writeString(fields[5], DalteNixVoiceFragment2.this.modeName);
                writer.writeBoolean(fields[6], DalteNixVoiceFragment2.this.isFollowRead);
                writer.writeBoolean(fields[7], DalteNixVoiceFragment2.this.isPointRead);
                writer.writeInt(fields[8], DalteNixVoiceFragment2.this.voiceVersion);
                writer.writeString(fields[9], DalteNixVoiceFragment2.this.voiceTag);
                writer.writeBoolean(fields[10], DalteNixVoiceFragment2.this.isFavorite);
                writer.writeString(fields[11], DalteNixVoiceFragment2.this.contentSource);
                writer.writeString(fields[12], DalteNixVoiceFragment2.this.status.rawValue());
                // The nested object's fields are written by PaymentInfo's own marshaller inside
                // this object field.
                writer.writeObject(fields[13], DalteNixVoiceFragment2.this.paymentInfo.marshaller());
            }
        };
    }

    @NotNull
    public VoiceModeEnum mode() {
        return this.mode;
    }

    @NotNull
    public String modeName() {
        return this.modeName;
    }

    /**
     * Starts from h = 1, then for each field multiplies by 1000003 and XORs in that field's hash.
     * The first step gives 1 * 1000003 = 1000003, which is then XORed with typename.hashCode().
     * Later multiplications overflow int and wrap modulo 2^32. Booleans contribute
     * Boolean.hashCode, which is 1231 for true and 1237 for false. Fields are folded in the same
     * order that equals compares them.
     */
    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.source.hashCode();
            h *= 1000003;
            h ^= this.previewVoiceUrls.hashCode();
            h *= 1000003;
            h ^= this.mode.hashCode();
            h *= 1000003;
            h ^= this.modeName.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isFollowRead).hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isPointRead).hashCode();
            h *= 1000003;
            // The int is XORed in as it is. For example, a voiceVersion of 3 flips the two lowest
            // bits of h.
            h ^= this.voiceVersion;
            h *= 1000003;
            h ^= this.voiceTag.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isFavorite).hashCode();
            h *= 1000003;
            h ^= this.contentSource.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            h ^= this.paymentInfo.hashCode();
            // The hash is stored before the flag is set. A reader that sees hashCodeComputed as
            // true therefore never reads a stale cachedHashCode.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }

        return this.cachedHashCode;
    }

    @NotNull
    public PaymentInfo paymentInfo() {
        return this.paymentInfo;
    }

    @NotNull
    public List<URI> previewVoiceUrls() {
        return this.previewVoiceUrls;
    }

    @NotNull
    public String source() {
        return this.source;
    }

    @NotNull
    public ShelfStatusEnum status() {
        return this.status;
    }

    @NotNull
    public String voiceTag() {
        return this.voiceTag;
    }

    public int voiceVersion() {
        return this.voiceVersion;
    }

    /**
     * Built once by string concatenation of every field. The nested paymentInfo calls its own
     * toString, which is cached inside that object. The text begins with "DalteNixVoiceFragment{".
     */
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            this.cachedToString = "DalteNixVoiceFragment{__typename=" + this.typename + ", id=" + this.id
                    + ", source=" + this.source + ", previewVoiceUrls=" + this.previewVoiceUrls
                    + ", mode=" + this.mode + ", modeName=" + this.modeName + ", isFollowRead=" + this.isFollowRead
                    + ", isPointRead=" + this.isPointRead + ", voiceVersion=" + this.voiceVersion
                    + ", voiceTag=" + this.voiceTag + ", isFavorite=" + this.isFavorite
                    + ", contentSource=" + this.contentSource + ", status=" + this.status
                    + ", paymentInfo=" + this.paymentInfo + "}";
        }

        return this.cachedToString;
    }

    /**
     * Rebuilds a DalteNixVoiceFragment2 from a response, reading fields[] in index order. One
     * paymentInfoMapper is created per mapper instance and reused for every map call.
     */
    public static final class DalteNixVoiceFragmentMapper implements ResponseFieldMapper<DalteNixVoiceFragment2> {
        /**
         * Creating this mapper builds the full chain at once: PaymentInfoMapper creates a
         * FragmentsMapper, which creates a PaymentInfoFragmentMapper.
         */
        final PaymentInfo.PaymentInfoMapper paymentInfoMapper = new PaymentInfo.PaymentInfoMapper();

        public DalteNixVoiceFragmentMapper() {
        }

        @Override
        public DalteNixVoiceFragment2 map(ResponseReader reader) {
            String typename = reader.readString(DalteNixVoiceFragment2.fields[0]);
            // The value read at fields[1] is cast to String to match the id field.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixVoiceFragment2.fields[1]);
            String source = reader.readString(DalteNixVoiceFragment2.fields[2]);
            // Each list item is read as CustomType.URI and cast to URI. Whatever readList returns
            // goes straight to the constructor, whose null check rejects a null list.
            List<URI> previewVoiceUrls = reader.readList(DalteNixVoiceFragment2.fields[3], new ResponseReader.ListReader<URI>() {
                @Override
                public URI read(ResponseReader.ListItemReader listItemReader) {
                    return (URI) listItemReader.readCustomType(CustomType.URI);
                }
            });
            String modeRaw = reader.readString(DalteNixVoiceFragment2.fields[4]);
            // A missing raw string becomes a null mode, which the constructor rejects with "mode
            // == null". Only a non-null string reaches safeValueOf.
            VoiceModeEnum mode = modeRaw != null ? VoiceModeEnum.safeValueOf(modeRaw) : null;
            String modeName = reader.readString(DalteNixVoiceFragment2.fields[5]);
            boolean isFollowRead = reader.readBoolean(DalteNixVoiceFragment2.fields[6]);
            boolean isPointRead = reader.readBoolean(DalteNixVoiceFragment2.fields[7]);
            int voiceVersion = reader.readInt(DalteNixVoiceFragment2.fields[8]);
            String voiceTag = reader.readString(DalteNixVoiceFragment2.fields[9]);
            boolean isFavorite = reader.readBoolean(DalteNixVoiceFragment2.fields[10]);
            String contentSource = reader.readString(DalteNixVoiceFragment2.fields[11]);
            String statusRaw = reader.readString(DalteNixVoiceFragment2.fields[12]);
            // Same pattern as mode: a null raw value leads to a constructor failure with "status
            // == null".
            ShelfStatusEnum status = statusRaw != null ? ShelfStatusEnum.safeValueOf(statusRaw) : null;
            // The object reader hands the nested reader to the shared paymentInfoMapper, so no new
            // mapper is created per item.
            PaymentInfo paymentInfo = reader.readObject(DalteNixVoiceFragment2.fields[13], new ResponseReader.ObjectReader<PaymentInfo>() {
                @Override
                public PaymentInfo read(ResponseReader reader) {
                    return DalteNixVoiceFragmentMapper.this.paymentInfoMapper.map(reader);
                }
            });
            // The arguments are passed in constructor order, which matches the field order of the
            // array: typename through paymentInfo.
            return new DalteNixVoiceFragment2(typename, id, source, previewVoiceUrls, mode, modeName, isFollowRead, isPointRead, voiceVersion, voiceTag, isFavorite, contentSource, status, paymentInfo);
        }
    }

    /**
     * Wraps the payment object's __typename together with a Fragments holder for its fragment
     * data.
     */
    public static class PaymentInfo {
        /**
         * FIELDS[0] supplies the __typename field that both PaymentInfoMapper.map and the
         * marshaller use.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename","__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename","__typename", null, false, Collections.emptyList())};

        @NotNull
        final String typename;

        @NotNull
        private final PaymentInfo.Fragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Both arguments are null-checked, so a PaymentInfo always has a typename and a Fragments.
         */
        public PaymentInfo(@NotNull String typename, @NotNull PaymentInfo.Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PaymentInfo.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then lets Fragments write into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixVoiceFragment2.PaymentInfo.FIELDS[0], PaymentInfo.this.typename);
                    // The same writer is passed straight through, so the fragment's output lands
                    // at this object's level rather than inside a nested field.
                    DalteNixVoiceFragment2.PaymentInfo.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof DalteNixVoiceFragment2.PaymentInfo)) {
                return false;
            } else {
                DalteNixVoiceFragment2.PaymentInfo that = (DalteNixVoiceFragment2.PaymentInfo)o;
                // Equal only when both the typename and the Fragments holder are equal.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        /**
         * Uses the same multiply-by-1000003 and XOR scheme as the outer class. With two fields, h
         * = ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode().
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PaymentInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class PaymentInfoMapper implements ResponseFieldMapper<DalteNixVoiceFragment2.PaymentInfo> {
            final DalteNixVoiceFragment2.PaymentInfo.Fragments.FragmentsMapper fragmentsMapper = new DalteNixVoiceFragment2.PaymentInfo.Fragments.FragmentsMapper();

            public PaymentInfoMapper() {
            }

            /**
             * The typename is read before the fragments, and both come from the same reader. The
             * fragment fields therefore sit beside __typename in the response object.
             */
            @Override
            public PaymentInfo map(ResponseReader reader) {
                String typename = reader.readString(DalteNixVoiceFragment2.PaymentInfo.FIELDS[0]);
                DalteNixVoiceFragment2.PaymentInfo.Fragments fragments = this.fragmentsMapper.map(reader);
                return new DalteNixVoiceFragment2.PaymentInfo(typename, fragments);
            }
        }

        /**
         * Holds the PaymentInfoFragment spread into the payment object. The constructor rejects a
         * null fragment.
         */
        public static class Fragments {
            @NotNull
            final PaymentInfoFragment paymentInfoFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public Fragments(@NotNull PaymentInfoFragment paymentInfoFragment) {
                this.paymentInfoFragment = Utils.checkNotNull(paymentInfoFragment, "paymentInfoFragment == null");
            }

            /**
             * writeFragment hands the writer to the fragment's own marshaller, which writes the
             * fragment's fields into the current object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(DalteNixVoiceFragment2.PaymentInfo.Fragments.this.paymentInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PaymentInfoFragment paymentInfoFragment() {
                return this.paymentInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof DalteNixVoiceFragment2.PaymentInfo.Fragments)) {
                    return false;
                } else {
                    DalteNixVoiceFragment2.PaymentInfo.Fragments that = (DalteNixVoiceFragment2.PaymentInfo.Fragments)o;
                    // Equality depends only on the wrapped fragment.
                    return this.paymentInfoFragment.equals(that.paymentInfoFragment);
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the result is (1 * 1000003) ^
                    // paymentInfoFragment.hashCode().
                    h ^= this.paymentInfoFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{paymentInfoFragment=" + this.paymentInfoFragment + "}";
                }

                return this.cachedToString;
            }

            public static final class FragmentsMapper implements ResponseFieldMapper<DalteNixVoiceFragment2.PaymentInfo.Fragments> {
                /**
                 * A fragment field keyed on __typename. readFragment uses it to read the fragment
                 * from the current object.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Created once per FragmentsMapper and reused by every map call through the object
                 * reader below.
                 */
                final PaymentInfoFragment.PaymentInfoFragmentMapper paymentInfoFragmentMapper = new PaymentInfoFragment.PaymentInfoFragmentMapper();

                public FragmentsMapper() {
                }

                @Override
                @NotNull
                public DalteNixVoiceFragment2.PaymentInfo.Fragments map(ResponseReader reader) {
                    // The object reader delegates to the shared paymentInfoFragmentMapper.
                    // Whatever readFragment returns is passed to the Fragments constructor, which
                    // rejects null with "paymentInfoFragment == null".
                    PaymentInfoFragment paymentInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PaymentInfoFragment>() {
                        @Override
                        public PaymentInfoFragment read(ResponseReader reader) {
                            return FragmentsMapper.this.paymentInfoFragmentMapper.map(reader);
                        }
                    });
                    return new DalteNixVoiceFragment2.PaymentInfo.Fragments(paymentInfoFragment);
                }
            }
        }
    }
}
