/*
 * Maps one robot-information object from an Apollo GraphQL response into an immutable Java value,
 * and writes such a value back out. RobotInfoFragmentMapper.map reads the seventeen top-level
 * fields in FIELDS order and hands each nested object or list element to a nested mapper. Most
 * nested types are a __typename string plus a Fragments holder that reads a named fragment from
 * that same reader. marshaller() walks the same indexes in the same order, so FIELDS, the mapper
 * and the marshaller must change together. Every class computes hashCode and toString once and
 * caches them in volatile fields, which assumes its contents never change after construction.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.SkuEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level value for the fragment. The constructor checks eight fields for null; the other nine
 * may be null. The nested classes further down supply the object-typed members. Instances come
 * either from RobotInfoFragmentMapper or from the public constructor, and nothing in the class
 * changes a field afterwards.
 */
public class RobotInfoFragment {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("udid", "udid", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("modelName", "modelName", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("sku", "sku", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("region", "region", null, false, CustomType.REGION, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("netease", "netease", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("mqtt", "mqtt", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("attachment", "attachment", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("nightMode", "nightMode", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("timezone", "timezone", null, false, CustomType.TIMEZONE, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("currentLanguage", "currentLanguage", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("supportedLanguages", "supportedLanguages", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("version", "version", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("ksMembership", "kaishuUser", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("robotVip", "robotVip", null, false, Collections.<ResponseField.Condition>emptyList()),
            // extend functions
            ResponseField.forList("extendFunctions", "extendFunctions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL __typename of the object. It is required, so the constructor rejects null. It is the
     * first value compared in equals and the first hashed in hashCode.
     */
    @NotNull
    final String typename;

    /**
     * Required ID scalar. map() reads it through the CustomType.ID adapter and casts it to String,
     * so the adapter must produce a String or the cast throws ClassCastException.
     */
    @NotNull
    final String id;

    /**
     * Optional string, written back unchanged. When null, equals requires the other side's udid to
     * be null too, and hashCode mixes in 0 for it.
     */
    @Nullable
    final String udid;

    /**
     * Optional string with no conversion in either direction; it is read from FIELDS[3] and
     * written to the same entry.
     */
    @Nullable
    final String modelName;

    /**
     * Enum form of the raw sku string. The mapper converts the text with SkuEnum.safeValueOf and
     * the marshaller writes rawValue() back. A round trip therefore yields whatever string the
     * enum constant reports, which is not necessarily the exact text that was read.
     */
    @Nullable
    final SkuEnum sku;

    /**
     * Required custom scalar (CustomType.REGION), held as a String after the cast in map().
     */
    @NotNull
    final String region;

    /**
     * Optional nested object for FIELDS[6]. When it is null, the marshaller hands the writer a
     * null marshaller instead of calling netease.marshaller().
     */
    @Nullable
    final Netease netease;

    /**
     * Optional, like netease. The marshaller, equals and hashCode each check it for null in the
     * same way.
     */
    @Nullable
    final Mqtt mqtt;

    /**
     * Optional because FIELDS[8] is declared nullable. Its holder carries an AttachmentFragment.
     */
    @Nullable
    final Attachment attachment;

    /**
     * Required object. The marshaller calls nightMode.marshaller() with no null check and relies
     * on the constructor's check.
     */
    @NotNull
    final NightMode2 nightMode;

    /**
     * Required custom scalar (CustomType.TIMEZONE) held as a String. No getter is declared for it,
     * so outside toString only code in package app.fragment can read it.
     */
    @NotNull
    final String timezone;

    /**
     * Required. Its holder wraps the same LanguageFragment type that each SupportedLanguage
     * element uses.
     */
    @NotNull
    final CurrentLanguage currentLanguage;

    /**
     * Optional list, stored by reference rather than copied. A null list and an empty list are
     * different values: equals tells them apart, and hashCode mixes in 0 for null but 1 for an
     * empty list, because List.hashCode of no elements is 1.
     */
    @Nullable
    final List<SupportedLanguage> supportedLanguages;

    /**
     * Required. Its holder carries a RobotVersionFragment.
     */
    @NotNull
    final Version version;

    /**
     * Optional. Its FIELDS[14] entry has a schema field name that differs from the response name,
     * and the response name ksMembership is the key the value is read from and written to.
     */
    @Nullable
    final KsMembership2 ksMembership;

    /**
     * Required. Its holder carries a RobotVipBaseInfoFragment.
     */
    @NotNull
    final RobotVip robotVip;

    /**
     * Optional list. Each element can carry up to 23 type-conditioned fragments. Like
     * supportedLanguages, it is stored by reference.
     */
    @Nullable
    final List<ExtendFunction> extendFunctions;

    /**
     * Lazily built toString text; null means it has not been built yet. All fields are final, so
     * two threads racing here build the same string, and no lock is needed.
     */
    private transient volatile String toStringCache;

    /**
     * Holds the hash once hashCodeComputed is true. Before then it is 0, which is also a possible
     * real hash, so a separate flag marks whether it is valid.
     */
    private transient volatile int hashCodeCache;

    /**
     * Set to true only after hashCodeCache has been written. Because both fields are volatile, a
     * thread that reads true also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Stores all seventeen values. The eight required ones go through Utils.checkNotNull in the
     * order typename, id, region, nightMode, timezone, currentLanguage, version, robotVip, and the
     * first null among them stops construction with a message naming it. Nullable values,
     * including both lists, are kept by reference. The parameter order is FIELDS order, which is
     * also the order map() passes its locals in.
     */
    public RobotInfoFragment(@NotNull String __typename, @NotNull String id, @Nullable String udid, @Nullable String modelName, @Nullable SkuEnum sku, @NotNull String region, @Nullable Netease netease, @Nullable Mqtt mqtt, @Nullable Attachment attachment, @NotNull NightMode2 nightMode, @NotNull String timezone, @NotNull CurrentLanguage currentLanguage, @Nullable List<SupportedLanguage> supportedLanguages, @NotNull Version version, @Nullable KsMembership2 ksMembership, @NotNull RobotVip robotVip, @Nullable List<ExtendFunction> extendFunctions) {
        // checkNotNull returns its argument, so validation and assignment happen in one step.
        this.typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.udid = udid;
        this.modelName = modelName;
        this.sku = sku;
        this.region = Utils.checkNotNull(region, "region == null");
        this.netease = netease;
        this.mqtt = mqtt;
        this.attachment = attachment;
        this.nightMode = Utils.checkNotNull(nightMode, "nightMode == null");
        this.timezone = Utils.checkNotNull(timezone, "timezone == null");
        this.currentLanguage = Utils.checkNotNull(currentLanguage, "currentLanguage == null");
        // The list is kept as given. Changing it later would change what equals reports while a
        // hash already cached in hashCodeCache kept its old value, so callers must treat it as
        // read-only.
        this.supportedLanguages = supportedLanguages;
        this.version = Utils.checkNotNull(version, "version == null");
        this.ksMembership = ksMembership;
        this.robotVip = Utils.checkNotNull(robotVip, "robotVip == null");
        this.extendFunctions = extendFunctions;
    }

    @NotNull
    public String getId() {
        return this.id;
    }

    @Nullable
    public String getUdid() {
        return this.udid;
    }

    @Nullable
    public String getModelName() {
        return this.modelName;
    }

    /**
     * Returns the converted enum, or null when the response had no sku. The raw string is not kept
     * anywhere on the object.
     */
    @Nullable
    public SkuEnum getSku() {
        return this.sku;
    }

    @NotNull
    public String getRegion() {
        return this.region;
    }

    @Nullable
    public Netease getNetease() {
        return this.netease;
    }

    @Nullable
    public Mqtt getMqtt() {
        return this.mqtt;
    }

    @Nullable
    public Attachment getAttachment() {
        return this.attachment;
    }

    @NotNull
    public NightMode2 getNightMode() {
        return this.nightMode;
    }

    @NotNull
    public CurrentLanguage getCurrentLanguage() {
        return this.currentLanguage;
    }

    /**
     * Returns the stored list itself, so a caller who modifies it also changes this object's
     * equality and leaves the cached hash and text stale.
     */
    @Nullable
    public List<SupportedLanguage> getSupportedLanguages() {
        return this.supportedLanguages;
    }

    @NotNull
    public Version getVersion() {
        return this.version;
    }

    @Nullable
    public KsMembership2 getKsMembership() {
        return this.ksMembership;
    }

    @NotNull
    public RobotVip getRobotVip() {
        return this.robotVip;
    }

    /**
     * Shares the stored list in the same way as getSupportedLanguages. Each element's
     * getFragments() exposes its per-type fragments, and any of them may be null.
     */
    @Nullable
    public List<ExtendFunction> getExtendFunctions() {
        return this.extendFunctions;
    }

    /**
     * Returns a callback instead of writing immediately; Apollo invokes marshal with a
     * ResponseWriter. The callback writes all seventeen fields in FIELDS order: it turns sku back
     * into its raw string, gives each nested object its own marshaller, and streams the two lists
     * element by element. Nullable members are passed as null rather than dereferenced. Required
     * members are used directly, because the constructor has already rejected null for them.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Index 0 is __typename, written first just as map() reads it first.
                writer.writeString(RobotInfoFragment.FIELDS[0], RobotInfoFragment.this.typename);
                // writeCustom takes the CustomTypeField subtype, hence the cast. It holds because
                // FIELDS[1] was built with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[1], RobotInfoFragment.this.id);
                writer.writeString(RobotInfoFragment.FIELDS[2], RobotInfoFragment.this.udid);
                writer.writeString(RobotInfoFragment.FIELDS[3], RobotInfoFragment.this.modelName);
                // A null sku becomes a null string here, so rawValue() is never called on null.
                writer.writeString(RobotInfoFragment.FIELDS[4], RobotInfoFragment.this.sku != null ? RobotInfoFragment.this.sku.rawValue() : null);
                writer.writeCustom((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[5], RobotInfoFragment.this.region);
                // A nested object is passed as a marshaller that the writer calls in turn, so the
                // child's own marshal method produces the nested output.
                writer.writeObject(RobotInfoFragment.FIELDS[6], RobotInfoFragment.this.netease != null ? RobotInfoFragment.this.netease.marshaller() : null);
                writer.writeObject(RobotInfoFragment.FIELDS[7], RobotInfoFragment.this.mqtt != null ? RobotInfoFragment.this.mqtt.marshaller() : null);
                writer.writeObject(RobotInfoFragment.FIELDS[8], RobotInfoFragment.this.attachment != null ? RobotInfoFragment.this.attachment.marshaller() : null);
                // nightMode has no null guard; the constructor's check is what makes this line
                // safe to call.
                writer.writeObject(RobotInfoFragment.FIELDS[9], RobotInfoFragment.this.nightMode.marshaller());
                writer.writeCustom((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[10], RobotInfoFragment.this.timezone);
                writer.writeObject(RobotInfoFragment.FIELDS[11], RobotInfoFragment.this.currentLanguage.marshaller());
                // The ListWriter callback is given the list passed here. It writes each element as
                // an object through that element's own marshaller, in list order. A null element
                // inside the list would make $item.marshaller() throw NullPointerException.
                writer.writeList(RobotInfoFragment.FIELDS[12], RobotInfoFragment.this.supportedLanguages, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The raw List parameter needs this unchecked cast; items is the
                        // supportedLanguages list handed to writeList above.
                        for (SupportedLanguage $item : (List<SupportedLanguage>) items) {
                            listItemWriter.writeObject($item.marshaller());
                        }

                    }
                });
                // Required, so there is no null check, unlike the ksMembership line that follows.
                writer.writeObject(RobotInfoFragment.FIELDS[13], RobotInfoFragment.this.version.marshaller());
                writer.writeObject(RobotInfoFragment.FIELDS[14], RobotInfoFragment.this.ksMembership != null ? RobotInfoFragment.this.ksMembership.marshaller() : null);
                writer.writeObject(RobotInfoFragment.FIELDS[15], RobotInfoFragment.this.robotVip.marshaller());
                // Same element-by-element pattern for extendFunctions. Each ExtendFunction writes
                // its __typename and then whichever fragments it holds, merged into the same
                // element.
                writer.writeList(RobotInfoFragment.FIELDS[16], RobotInfoFragment.this.extendFunctions, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (ExtendFunction $item : (List<ExtendFunction>) items) {
                            listItemWriter.writeObject($item.marshaller());
                        }

                    }
                });
            }
        };
    }

    /**
     * Builds the full description once and returns the cached string afterwards. Nested values
     * contribute their own cached toString text, and null members print as null.
     */
    @Override
    public String toString() {
        if (this.toStringCache == null) {
            this.toStringCache = "RobotInfoFragment{__typename=" + this.typename + ", id=" + this.id + ", udid=" + this.udid + ", modelName=" + this.modelName + ", sku=" + this.sku + ", region=" + this.region + ", netease=" + this.netease + ", mqtt=" + this.mqtt + ", attachment=" + this.attachment + ", nightMode=" + this.nightMode + ", timezone=" + this.timezone + ", currentLanguage=" + this.currentLanguage + ", supportedLanguages=" + this.supportedLanguages + ", version=" + this.version + ", ksMembership=" + this.ksMembership + ", robotVip=" + this.robotVip + ", extendFunctions=" + this.extendFunctions + "}";
        }
        return this.toStringCache;
    }

    /**
     * Value equality over all seventeen fields in declaration order; the cache fields take no
     * part. Required fields are compared directly. For nullable ones, two nulls count as equal and
     * null against non-null as different. Lists compare element by element in order, so the same
     * languages in a different order make two objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof RobotInfoFragment)) {
            return false;
        } else {
            RobotInfoFragment that = (RobotInfoFragment)o;
            // && short-circuits, so the first differing field ends the comparison. Required fields
            // need no null check because the constructor guarantees them, and each nested
            // wrapper's equals compares its __typename and its holder.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && (this.udid == null?that.udid == null:this.udid.equals(that.udid)) && (this.modelName == null?that.modelName == null:this.modelName.equals(that.modelName)) && (this.sku == null?that.sku == null:this.sku.equals(that.sku)) && this.region.equals(that.region) && (this.netease == null?that.netease == null:this.netease.equals(that.netease)) && (this.mqtt == null?that.mqtt == null:this.mqtt.equals(that.mqtt)) && (this.attachment == null?that.attachment == null:this.attachment.equals(that.attachment)) && this.nightMode.equals(that.nightMode) && this.timezone.equals(that.timezone) && this.currentLanguage.equals(that.currentLanguage) && (this.supportedLanguages == null?that.supportedLanguages == null:this.supportedLanguages.equals(that.supportedLanguages)) && this.version.equals(that.version) && (this.ksMembership == null?that.ksMembership == null:this.ksMembership.equals(that.ksMembership)) && this.robotVip.equals(that.robotVip) && (this.extendFunctions == null?that.extendFunctions == null:this.extendFunctions.equals(that.extendFunctions));
        }
    }

    /**
     * Computes the hash once and caches it. Starting from 1, each field multiplies the running
     * value by 1000003 and XORs in the field's hash, or 0 for a null field, in the same order that
     * equals checks the fields. All arithmetic wraps in 32-bit int, so overflow is normal here and
     * not an error.
     */
    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Worked start: h becomes 1 × 1000003 = 1000003 and is then XORed with typename's
            // hash. The next multiplication already overflows. If typename's hash were 0, 1000003
            // × 1000003 = 1000006000009 would wrap to -721379959 before id is mixed in.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            // Nullable members XOR in 0 when null, so a null field and a present field whose hash
            // is 0 leave the same mark on h. equals still tells them apart, which is all the hash
            // contract requires.
            h ^= this.udid == null ? 0 : this.udid.hashCode();
            h *= 1000003;
            h ^= this.modelName == null ? 0 : this.modelName.hashCode();
            h *= 1000003;
            h ^= this.sku == null ? 0 : this.sku.hashCode();
            h *= 1000003;
            h ^= this.region.hashCode();
            h *= 1000003;
            h ^= this.netease == null ? 0 : this.netease.hashCode();
            h *= 1000003;
            h ^= this.mqtt == null ? 0 : this.mqtt.hashCode();
            h *= 1000003;
            h ^= this.attachment == null ? 0 : this.attachment.hashCode();
            h *= 1000003;
            h ^= this.nightMode.hashCode();
            h *= 1000003;
            h ^= this.timezone.hashCode();
            h *= 1000003;
            h ^= this.currentLanguage.hashCode();
            h *= 1000003;
            // A null list mixes in 0 while an empty list mixes in 1, so the two hash differently
            // as well as comparing unequal.
            h ^= this.supportedLanguages == null ? 0 : this.supportedLanguages.hashCode();
            h *= 1000003;
            h ^= this.version.hashCode();
            h *= 1000003;
            h ^= this.ksMembership == null ? 0 : this.ksMembership.hashCode();
            h *= 1000003;
            h ^= this.robotVip.hashCode();
            h *= 1000003;
            h ^= this.extendFunctions == null ? 0 : this.extendFunctions.hashCode();
            // The value is stored before the flag is set. In the reverse order, a concurrent
            // caller could see hashCodeComputed as true and return the still-unset 0.
            this.hashCodeCache = h;
            this.hashCodeComputed = true;
        }

        return this.hashCodeCache;
    }

    /**
     * Builds a RobotInfoFragment from a ResponseReader. It holds one instance of each child
     * mapper, created together with this mapper and reused by every map call. Apart from those
     * child mappers, map keeps no state between calls.
     */
    public static final class RobotInfoFragmentMapper implements ResponseFieldMapper<RobotInfoFragment> {
        /**
         * Child mapper for FIELDS[6]. Each child mapper field below backs one response field in
         * the same way, but the two list mappers are called once per list element.
         */
        final Netease.NeteaseMapper neteaseMapper = new Netease.NeteaseMapper();

        final Mqtt.MqttMapper mqttMapper = new Mqtt.MqttMapper();

        final Attachment.AttachmentMapper attachmentMapper = new Attachment.AttachmentMapper();

        final NightMode2.NightModeMapper nightModeMapper = new NightMode2.NightModeMapper();

        final CurrentLanguage.CurrentLanguageMapper currentLanguageMapper = new CurrentLanguage.CurrentLanguageMapper();

        /**
         * Used once for each element of supportedLanguages, from inside the nested ObjectReader in
         * map().
         */
        final SupportedLanguage.SupportedLanguageMapper supportedLanguageMapper = new SupportedLanguage.SupportedLanguageMapper();

        final Version.VersionMapper versionMapper = new Version.VersionMapper();

        final KsMembership2.KsMembershipMapper ksMembershipMapper = new KsMembership2.KsMembershipMapper();

        final RobotVip.RobotVipMapper robotVipMapper = new RobotVip.RobotVipMapper();

        /**
         * Used once for each element of extendFunctions. Each of those calls in turn reads all 23
         * type-conditioned fragments.
         */
        final ExtendFunction.ExtendFunctionMapper extendFunctionMapper = new ExtendFunction.ExtendFunctionMapper();

        public RobotInfoFragmentMapper() {
        }

        /**
         * Reads every field in FIELDS order and passes the values to the constructor in that same
         * order. Nested objects are read through ObjectReader callbacks that hand the nested
         * reader to a child mapper. Lists use ListReader callbacks that read each item as an
         * object. A missing required value, such as a null nightMode, does not fail here; it
         * surfaces as a NullPointerException from the constructor at the end.
         */
        @Override
        public RobotInfoFragment map(ResponseReader reader) {
            String __typename = reader.readString(RobotInfoFragment.FIELDS[0]);
            // readCustomType returns Object. The cast assumes the ID adapter produced a String.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[1]);
            String udid = reader.readString(RobotInfoFragment.FIELDS[2]);
            String modelName = reader.readString(RobotInfoFragment.FIELDS[3]);
            // FIELDS[4] was built with forString, so sku arrives as plain text and is converted
            // here rather than by the reader.
            String skuValue = reader.readString(RobotInfoFragment.FIELDS[4]);
            // A null raw value skips safeValueOf entirely. What a non-null string outside SkuEnum
            // turns into is decided by safeValueOf alone.
            SkuEnum sku = skuValue != null ? SkuEnum.safeValueOf(skuValue) : null;
            String region = (String) reader.readCustomType((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[5]);
            // Apollo calls this callback with a reader positioned on the nested netease object.
            // The mapping itself is delegated to neteaseMapper, which reads __typename and then
            // the fragment.
            Netease netease = reader.readObject(RobotInfoFragment.FIELDS[6], new ResponseReader.ObjectReader<Netease>() {
                @Override
                public RobotInfoFragment.Netease read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.neteaseMapper.map(reader);
                }
            });
            Mqtt mqtt = reader.readObject(RobotInfoFragment.FIELDS[7], new ResponseReader.ObjectReader<Mqtt>() {
                @Override
                public RobotInfoFragment.Mqtt read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.mqttMapper.map(reader);
                }
            });
            Attachment attachment = reader.readObject(RobotInfoFragment.FIELDS[8], new ResponseReader.ObjectReader<Attachment>() {
                @Override
                public RobotInfoFragment.Attachment read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.attachmentMapper.map(reader);
                }
            });
            // nightMode is read just like the optional objects; only the constructor enforces that
            // it is present.
            NightMode2 nightMode = reader.readObject(RobotInfoFragment.FIELDS[9], new ResponseReader.ObjectReader<NightMode2>() {
                @Override
                public RobotInfoFragment.NightMode2 read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.nightModeMapper.map(reader);
                }
            });
            // Same cast pattern as id and region, this time for the TIMEZONE adapter.
            String timezone = (String) reader.readCustomType((ResponseField.CustomTypeField) RobotInfoFragment.FIELDS[10]);
            CurrentLanguage currentLanguage = reader.readObject(RobotInfoFragment.FIELDS[11], new ResponseReader.ObjectReader<CurrentLanguage>() {
                @Override
                public RobotInfoFragment.CurrentLanguage read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.currentLanguageMapper.map(reader);
                }
            });
            // Reading a list takes two levels: the ListReader is called once per item, and it asks
            // the item reader for an object, which supportedLanguageMapper then maps. The
            // resulting list keeps the order of the response.
            List<SupportedLanguage> supportedLanguages = reader.readList(RobotInfoFragment.FIELDS[12], new ResponseReader.ListReader<SupportedLanguage>() {
                @Override
                public RobotInfoFragment.SupportedLanguage read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<SupportedLanguage>() {
                        @Override
                        public RobotInfoFragment.SupportedLanguage read(ResponseReader reader) {
                            return RobotInfoFragmentMapper.this.supportedLanguageMapper.map(reader);
                        }
                    });
                }
            });
            // Required like nightMode; map() reads it the same way as an optional object and
            // leaves the null check to the constructor.
            Version version = reader.readObject(RobotInfoFragment.FIELDS[13], new ResponseReader.ObjectReader<Version>() {
                @Override
                public RobotInfoFragment.Version read(ResponseReader reader) {
                    return RobotInfoFragmentMapper.this.versionMapper.map(reader);
                }
            });
            // Reads FIELDS[14], keyed by its response name ksMembership.
            KsMembership2 ksMembership = reader.readObject(RobotInfoFragment.FIELDS[14], new ResponseReader.ObjectReader<KsMembership2>() {
                @Override
                public RobotInfoFragment.KsMembership2 read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.ksMembershipMapper.map(reader);
                }
            });
            RobotVip robotVip = reader.readObject(RobotInfoFragment.FIELDS[15], new ResponseReader.ObjectReader<RobotVip>() {
                @Override
                public RobotInfoFragment.RobotVip read(ResponseReader reader) {
                    return RobotInfoFragment.RobotInfoFragmentMapper.this.robotVipMapper.map(reader);
                }
            });
            // Each ExtendFunction element is read as an object. Its mapper then reads __typename
            // and all 23 conditional fragments from that element.
            List<ExtendFunction> extendFunctions = reader.readList(RobotInfoFragment.FIELDS[16], new ResponseReader.ListReader<ExtendFunction>() {
                @Override
                public RobotInfoFragment.ExtendFunction read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<ExtendFunction>() {
                        @Override
                        public RobotInfoFragment.ExtendFunction read(ResponseReader reader) {
                            return RobotInfoFragment.RobotInfoFragmentMapper.this.extendFunctionMapper.map(reader);
                        }
                    });
                }
            });
            // The argument order must match the constructor's parameter list exactly. Several
            // neighbouring parameters share the String type (__typename, id, udid, modelName,
            // region), so swapping two of them would still compile and silently misplace values.
            return new RobotInfoFragment(__typename, id, udid, modelName, sku, region, netease, mqtt, attachment, nightMode, timezone, currentLanguage, supportedLanguages, version, ksMembership, robotVip, extendFunctions);
        }
    }

    /**
     * One element of extendFunctions: its __typename plus an ExtendFunctionFragments holding
     * whichever of the 23 known fragment types were read for it. Reading and writing both pass the
     * element's own reader or writer straight to the holder, so the fragment fields sit alongside
     * __typename in one object instead of under a nested key.
     */
    public static class ExtendFunction {
        /**
         * Required __typename of the element, read through FIELDS[0].
         */
        @NotNull
        final String typename;

        /**
         * Never null. It can still hold only null fragments when none of the 23 were read for this
         * element.
         */
        @NotNull
        private final RobotInfoFragment.ExtendFunction.ExtendFunctionFragments fragments;

        /**
         * Same lazy toString and hash caching as the outer class; cachedHashCode is valid only
         * once hashCodeComputed is true.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Describes __typename as a non-optional string. map() and the marshaller read and write
         * __typename through FIELDS[0].
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        /**
         * Both arguments are required. A null holder is rejected even though the holder itself
         * allows every one of its fragments to be null.
         */
        public ExtendFunction(@NotNull String __typename, @NotNull RobotInfoFragment.ExtendFunction.ExtendFunctionFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.ExtendFunction.ExtendFunctionFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then runs the holder's marshaller against the same writer instead of
         * calling writeObject. The fragment fields are therefore merged into this element rather
         * than nested under a new key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.ExtendFunction.FIELDS[0], RobotInfoFragment.ExtendFunction.this.typename);
                    ExtendFunction.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when both __typename and the holder are equal. Two elements with identical
         * fragments but different type names are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof RobotInfoFragment.ExtendFunction)) {
                return false;
            } else {
                RobotInfoFragment.ExtendFunction that = (RobotInfoFragment.ExtendFunction)o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        /**
         * Two-step version of the outer scheme: 1000003 XOR the typename hash, multiplied by
         * 1000003, then XOR the holder's hash. If both hashes were 0, the result would be
         * -721379959.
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

        /**
         * Labels the text ExtendFunction and embeds the holder's own cached description, so the
         * holder's fragments are built into the string only once.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "ExtendFunction{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Reads __typename first and then gives the same reader to the fragments mapper, so both
         * reads target the one JSON object for this element.
         */
        public static final class ExtendFunctionMapper implements ResponseFieldMapper<RobotInfoFragment.ExtendFunction> {
            /**
             * Created once per ExtendFunctionMapper, so every element in a list reuses it and its
             * 23 child mappers.
             */
            final RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.ExtendFunctionFragmentsMapper fragmentsMapper = new RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.ExtendFunctionFragmentsMapper();

            public ExtendFunctionMapper() {
            }

            @Override
            public RobotInfoFragment.ExtendFunction map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.ExtendFunction.FIELDS[0]);
                RobotInfoFragment.ExtendFunction.ExtendFunctionFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.ExtendFunction(__typename, fragments);
            }
        }

        /**
         * Holds one optional fragment per supported extend-function type. The mapper fills slot k
         * from FIELDS[k], whose type condition names one GraphQL type, and any slot whose fragment
         * was not read stays null. No field is null-checked, so an instance with every slot null
         * is valid.
         */
        public static class ExtendFunctionFragments {
            /**
             * Slot 0. The order of these 23 fields is repeated in the constructor, marshaller,
             * equals, hashCode, toString, the FIELDS array and the mapper's argument list.
             */
            @Nullable
            final RobotFingerReadingFragment robotFingerReadingFragment;

            @Nullable
            final RobotLightFragment robotLightFragment;

            @Nullable
            final RobotPlayerControlFragment robotPlayerControlFragment;

            @Nullable
            final RobotRemoteShutDownFragment robotRemoteShutDownFragment;

            @Nullable
            final RobotListenDalteNixFragment robotListenDalteNixFragment;

            /**
             * Slot 5. Its FIELDS[5] condition names RobotEye, which differs from this field's
             * name.
             */
            @Nullable
            final RobotEyesSettingFragment robotEyesSettingFragment;

            @Nullable
            final RobotBoundAlbumFragment robotBoundAlbumFragment;

            @Nullable
            final RobotPushAlbumAllFragment robotPushAlbumAllFragment;

            /**
             * Slot 8. FIELDS[8] conditions this slot on RobotPlayerResource, a name unlike this
             * class's, so the link between a GraphQL type and a slot rests on the index alone.
             */
            @Nullable
            final RobotSupportListTypePlayFragment robotSupportListTypePlayFragment;

            /**
             * Slot 9, paired by index with the RobotAutomaticListening condition in FIELDS[9].
             */
            @Nullable
            final AutoPlayClassScheduleFragment autoPlayClassScheduleFragment;

            @Nullable
            final IsDeviceSupportFollowReadFragment isDeviceSupportFollowReadFragment;

            @Nullable
            final IsDeviceSupportPointReadFragment isDeviceSupportPointReadFragment;

            @Nullable
            final RobotBaiduDiskFragment robotBaiduDiskFragment;

            @Nullable
            final RobotPushCourseVoiceFragment robotPushCourseVoiceFragment;

            /**
             * Slot 14. Its Java type, SupportStatusFragment, does not follow the naming of the
             * other slots, and its mapper is SupportStatusFragment.SupportStatusMapper.
             */
            @Nullable
            final SupportStatusFragment ksResSupportStatusFragment;

            @Nullable
            final RobotBluetoothListeningFragment robotBluetoothListeningFragment;

            @Nullable
            final RobotChildLockFragment robotChildLockFragment;

            /**
             * Slot 17, paired with the RobotPlaySpeed condition in FIELDS[17].
             */
            @Nullable
            final RobotReadingSpeedFragment robotReadingSpeedFragment;

            @Nullable
            final RobotAutomaticShutdownFragment robotAutomaticShutdownFragment;

            @Nullable
            final RobotChildSecurityAlarmFragment robotChildSecurityAlarmFragment;

            @Nullable
            final RobotNotDisturbFragment robotNotDisturbFragment;

            @Nullable
            final RobotSilenceChatFragment robotSilenceChatFragment;

            /**
             * Slot 22, the last one. A new slot would go after it everywhere the order is
             * repeated.
             */
            @Nullable
            final RobotDeepReadingFragment robotDeepReadingFragment;

            /**
             * Lazy toString and hash caches, set in the same order and with the same flag rule as
             * in the outer class.
             */
            private transient volatile String toStringCache;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            /**
             * Takes all 23 slots positionally and stores them without checks. Every parameter has
             * a distinct type, so unlike the top-level constructor, a swapped argument is a
             * compile error rather than a silent mix-up.
             */
            public ExtendFunctionFragments(@Nullable RobotFingerReadingFragment robotFingerReadingFragment,
                                           @Nullable RobotLightFragment robotLightFragment,
                                           @Nullable RobotPlayerControlFragment robotPlayerControlFragment,
                                           @Nullable RobotRemoteShutDownFragment robotRemoteShutDownFragment,
                                           @Nullable RobotListenDalteNixFragment robotListenDalteNixFragment,
                                           @Nullable RobotEyesSettingFragment robotEyesSettingFragment,
                                           @Nullable RobotBoundAlbumFragment robotBoundAlbumFragment,
                                           @Nullable RobotPushAlbumAllFragment robotPushAlbumAllFragment,
                                           @Nullable RobotSupportListTypePlayFragment robotSupportListTypePlayFragment,
                                           @Nullable AutoPlayClassScheduleFragment autoPlayClassScheduleFragment,
                                           @Nullable IsDeviceSupportFollowReadFragment isDeviceSupportFollowReadFragment,
                                           @Nullable IsDeviceSupportPointReadFragment isDeviceSupportPointReadFragment,
                                           @Nullable RobotBaiduDiskFragment robotBaiduDiskFragment,
                                           @Nullable RobotPushCourseVoiceFragment robotPushCourseVoiceFragment,
                                           @Nullable SupportStatusFragment ksResSupportStatusFragment,
                                           @Nullable RobotBluetoothListeningFragment robotBluetoothListeningFragment,
                                           @Nullable RobotChildLockFragment robotChildLockFragment,
                                           @Nullable RobotReadingSpeedFragment robotReadingSpeedFragment,
                                           @Nullable RobotAutomaticShutdownFragment robotAutomaticShutdownFragment,
                                           @Nullable RobotChildSecurityAlarmFragment robotChildSecurityAlarmFragment,
                                           @Nullable RobotNotDisturbFragment robotNotDisturbFragment,
                                           @Nullable RobotSilenceChatFragment robotSilenceChatFragment,
                                           @Nullable RobotDeepReadingFragment robotDeepReadingFragment) {
                this.robotFingerReadingFragment = robotFingerReadingFragment;
                this.robotLightFragment = robotLightFragment;
                this.robotPlayerControlFragment = robotPlayerControlFragment;
                this.robotRemoteShutDownFragment = robotRemoteShutDownFragment;
                this.robotListenDalteNixFragment = robotListenDalteNixFragment;
                this.robotEyesSettingFragment = robotEyesSettingFragment;
                this.robotBoundAlbumFragment = robotBoundAlbumFragment;
                this.robotPushAlbumAllFragment = robotPushAlbumAllFragment;
                this.robotSupportListTypePlayFragment = robotSupportListTypePlayFragment;
                this.autoPlayClassScheduleFragment = autoPlayClassScheduleFragment;
                this.isDeviceSupportFollowReadFragment = isDeviceSupportFollowReadFragment;
                this.isDeviceSupportPointReadFragment = isDeviceSupportPointReadFragment;
                this.robotBaiduDiskFragment = robotBaiduDiskFragment;
                this.robotPushCourseVoiceFragment = robotPushCourseVoiceFragment;
                this.ksResSupportStatusFragment = ksResSupportStatusFragment;
                this.robotBluetoothListeningFragment = robotBluetoothListeningFragment;
                this.robotChildLockFragment = robotChildLockFragment;
                this.robotReadingSpeedFragment = robotReadingSpeedFragment;
                this.robotAutomaticShutdownFragment = robotAutomaticShutdownFragment;
                this.robotChildSecurityAlarmFragment = robotChildSecurityAlarmFragment;
                this.robotNotDisturbFragment = robotNotDisturbFragment;
                this.robotSilenceChatFragment = robotSilenceChatFragment;
                this.robotDeepReadingFragment = robotDeepReadingFragment;
            }

            /**
             * Null when this element had no fragment for this slot. The same holds for every
             * getter below.
             */
            @Nullable
            public RobotFingerReadingFragment getRobotFingerReadingFragment() {
                return this.robotFingerReadingFragment;
            }

            @Nullable
            public RobotLightFragment getRobotLightFragment() {
                return this.robotLightFragment;
            }

            @Nullable
            public RobotPlayerControlFragment getRobotPlayerControlFragment() {
                return this.robotPlayerControlFragment;
            }

            @Nullable
            public RobotRemoteShutDownFragment getRobotRemoteShutDownFragment() {
                return this.robotRemoteShutDownFragment;
            }

            @Nullable
            public RobotListenDalteNixFragment getRobotListenDalteNixFragment() {
                return this.robotListenDalteNixFragment;
            }

            @Nullable
            public RobotEyesSettingFragment getRobotEyesSettingFragment() {
                return this.robotEyesSettingFragment;
            }

            @Nullable
            public RobotBoundAlbumFragment getRobotBoundAlbumFragment() {
                return this.robotBoundAlbumFragment;
            }

            @Nullable
            public RobotPushAlbumAllFragment getRobotPushAlbumAllFragment() {
                return this.robotPushAlbumAllFragment;
            }

            @Nullable
            public RobotSupportListTypePlayFragment getRobotSupportListTypePlayFragment() {
                return this.robotSupportListTypePlayFragment;
            }

            @Nullable
            public AutoPlayClassScheduleFragment getAutoPlayClassScheduleFragment() {
                return this.autoPlayClassScheduleFragment;
            }

            @Nullable
            public IsDeviceSupportFollowReadFragment getIsDeviceSupportFollowReadFragment() {
                return this.isDeviceSupportFollowReadFragment;
            }

            @Nullable
            public IsDeviceSupportPointReadFragment getIsDeviceSupportPointReadFragment() {
                return this.isDeviceSupportPointReadFragment;
            }

            @Nullable
            public RobotBaiduDiskFragment getRobotBaiduDiskFragment() {
                return this.robotBaiduDiskFragment;
            }

            @Nullable
            public RobotPushCourseVoiceFragment getRobotPushCourseVoiceFragment() {
                return this.robotPushCourseVoiceFragment;
            }

            /**
             * Returns slot 14, typed SupportStatusFragment.
             */
            @Nullable
            public SupportStatusFragment getKsResSupportStatusFragment() {
                return this.ksResSupportStatusFragment;
            }

            @Nullable
            public RobotBluetoothListeningFragment getRobotBluetoothListeningFragment() {
                return this.robotBluetoothListeningFragment;
            }

            @Nullable
            public RobotChildLockFragment getRobotChildLockFragment() {
                return this.robotChildLockFragment;
            }

            @Nullable
            public RobotReadingSpeedFragment getRobotReadingSpeedFragment() {
                return this.robotReadingSpeedFragment;
            }

            @Nullable
            public RobotAutomaticShutdownFragment getRobotAutomaticShutdownFragment() {
                return this.robotAutomaticShutdownFragment;
            }

            @Nullable
            public RobotChildSecurityAlarmFragment getRobotChildSecurityAlarmFragment() {
                return this.robotChildSecurityAlarmFragment;
            }

            @Nullable
            public RobotNotDisturbFragment getRobotNotDisturbFragment() {
                return this.robotNotDisturbFragment;
            }

            @Nullable
            public RobotSilenceChatFragment getRobotSilenceChatFragment() {
                return this.robotSilenceChatFragment;
            }

            @Nullable
            public RobotDeepReadingFragment getRobotDeepReadingFragment() {
                return this.robotDeepReadingFragment;
            }

            /**
             * Writes each present fragment with writeFragment, in slot order, and skips null
             * slots. Nothing is written for __typename here, because ExtendFunction's marshaller
             * writes it just before calling this one.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The null check keeps .marshaller() from being called on an absent
                        // fragment. It also means only slots that were read end up in the output.
                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotFingerReadingFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotFingerReadingFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotLightFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotLightFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPlayerControlFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPlayerControlFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotRemoteShutDownFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotRemoteShutDownFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotListenDalteNixFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotListenDalteNixFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotEyesSettingFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotEyesSettingFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBoundAlbumFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBoundAlbumFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPushAlbumAllFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPushAlbumAllFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotSupportListTypePlayFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotSupportListTypePlayFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.autoPlayClassScheduleFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.autoPlayClassScheduleFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.isDeviceSupportFollowReadFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.isDeviceSupportFollowReadFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.isDeviceSupportPointReadFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.isDeviceSupportPointReadFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBaiduDiskFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBaiduDiskFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPushCourseVoiceFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotPushCourseVoiceFragment.marshaller());
                        }

                        // Slot 14 is written through the same SupportStatusFragment it was read
                        // into.
                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.ksResSupportStatusFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.ksResSupportStatusFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBluetoothListeningFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotBluetoothListeningFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotChildLockFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotChildLockFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotReadingSpeedFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotReadingSpeedFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotAutomaticShutdownFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotAutomaticShutdownFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotChildSecurityAlarmFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotChildSecurityAlarmFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotNotDisturbFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotNotDisturbFragment.marshaller());
                        }

                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotSilenceChatFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotSilenceChatFragment.marshaller());
                        }

                        // Slot 22 is written last, matching its last position in FIELDS.
                        if (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotDeepReadingFragment != null) {
                            writer.writeFragment(RobotInfoFragment.ExtendFunction.ExtendFunctionFragments.this.robotDeepReadingFragment.marshaller());
                        }
                    }
                };
            }

            /**
             * Lists all 23 slots by field name, null ones included, under the label Fragments. The
             * text is built once and cached.
             */
            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    this.toStringCache = "Fragments{" + "robotFingerReadingFragment=" + robotFingerReadingFragment + ", "
                            + "robotLightFragment=" + robotLightFragment + ", "
                            + "robotPlayerControlFragment=" + robotPlayerControlFragment + ", "
                            + "robotRemoteShutDownFragment=" + robotRemoteShutDownFragment + ", "
                            + "robotListenDalteNixFragment=" + robotListenDalteNixFragment + ", "
                            + "robotEyesSettingFragment=" + robotEyesSettingFragment + ", "
                            + "robotBoundAlbumFragment=" + robotBoundAlbumFragment + ", "
                            + "robotPushAlbumAllFragment=" + robotPushAlbumAllFragment + ", "
                            + "robotSupportListTypePlayFragment=" + robotSupportListTypePlayFragment + ", "
                            + "autoPlayClassScheduleFragment=" + autoPlayClassScheduleFragment + ", "
                            + "isDeviceSupportFollowReadFragment=" + isDeviceSupportFollowReadFragment + ", "
                            + "isDeviceSupportPointReadFragment=" + isDeviceSupportPointReadFragment + ", "
                            + "robotBaiduDiskFragment=" + robotBaiduDiskFragment + ", "
                            + "robotPushCourseVoiceFragment=" + robotPushCourseVoiceFragment + ", "
                            + "ksResSupportStatusFragment=" + ksResSupportStatusFragment + ", "
                            + "robotBluetoothListeningFragment=" + robotBluetoothListeningFragment + ", "
                            + "robotChildLockFragment=" + robotChildLockFragment + ", "
                            + "robotReadingSpeedFragment=" + robotReadingSpeedFragment + ", "
                            + "robotAutomaticShutdownFragment=" + robotAutomaticShutdownFragment + ", "
                            + "robotChildSecurityAlarmFragment=" + robotChildSecurityAlarmFragment + ", "
                            + "robotNotDisturbFragment=" + robotNotDisturbFragment + ", "
                            + "robotSilenceChatFragment=" + robotSilenceChatFragment + ", "
                            + "robotDeepReadingFragment=" + robotDeepReadingFragment + "}";
                }

                return this.toStringCache;
            }

            /**
             * Compares the 23 fragments slot by slot, treating two nulls as equal, and stops at
             * the first mismatch.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof RobotInfoFragment.ExtendFunction.ExtendFunctionFragments) {
                    RobotInfoFragment.ExtendFunction.ExtendFunctionFragments that = (RobotInfoFragment.ExtendFunction.ExtendFunctionFragments) o;
                    return (this.robotFingerReadingFragment == null ? that.robotFingerReadingFragment == null : this.robotFingerReadingFragment.equals(that.robotFingerReadingFragment))
                            && (this.robotLightFragment == null ? that.robotLightFragment == null : this.robotLightFragment.equals(that.robotLightFragment))
                            && (this.robotPlayerControlFragment == null ? that.robotPlayerControlFragment == null : this.robotPlayerControlFragment.equals(that.robotPlayerControlFragment))
                            && (this.robotRemoteShutDownFragment == null ? that.robotRemoteShutDownFragment == null : this.robotRemoteShutDownFragment.equals(that.robotRemoteShutDownFragment))
                            && (this.robotListenDalteNixFragment == null ? that.robotListenDalteNixFragment == null : this.robotListenDalteNixFragment.equals(that.robotListenDalteNixFragment))
                            && (this.robotEyesSettingFragment == null ? that.robotEyesSettingFragment == null : this.robotEyesSettingFragment.equals(that.robotEyesSettingFragment))
                            && (this.robotBoundAlbumFragment == null ? that.robotBoundAlbumFragment == null : this.robotBoundAlbumFragment.equals(that.robotBoundAlbumFragment))
                            && (this.robotPushAlbumAllFragment == null ? that.robotPushAlbumAllFragment == null : this.robotPushAlbumAllFragment.equals(that.robotPushAlbumAllFragment))
                            && (this.robotSupportListTypePlayFragment == null ? that.robotSupportListTypePlayFragment == null : this.robotSupportListTypePlayFragment.equals(that.robotSupportListTypePlayFragment))
                            && (this.autoPlayClassScheduleFragment == null ? that.autoPlayClassScheduleFragment == null : this.autoPlayClassScheduleFragment.equals(that.autoPlayClassScheduleFragment))
                            && (this.isDeviceSupportFollowReadFragment == null ? that.isDeviceSupportFollowReadFragment == null : this.isDeviceSupportFollowReadFragment.equals(that.isDeviceSupportFollowReadFragment))
                            && (this.isDeviceSupportPointReadFragment == null ? that.isDeviceSupportPointReadFragment == null : this.isDeviceSupportPointReadFragment.equals(that.isDeviceSupportPointReadFragment))
                            && (this.robotBaiduDiskFragment == null ? that.robotBaiduDiskFragment == null : this.robotBaiduDiskFragment.equals(that.robotBaiduDiskFragment))
                            && (this.robotPushCourseVoiceFragment == null ? that.robotPushCourseVoiceFragment == null : this.robotPushCourseVoiceFragment.equals(that.robotPushCourseVoiceFragment))
                            && (this.ksResSupportStatusFragment == null ? that.ksResSupportStatusFragment == null : this.ksResSupportStatusFragment.equals(that.ksResSupportStatusFragment))
                            && (this.robotBluetoothListeningFragment == null ? that.robotBluetoothListeningFragment == null : this.robotBluetoothListeningFragment.equals(that.robotBluetoothListeningFragment))
                            && (this.robotChildLockFragment == null ? that.robotChildLockFragment == null : this.robotChildLockFragment.equals(that.robotChildLockFragment))
                            && (this.robotReadingSpeedFragment == null ? that.robotReadingSpeedFragment == null : this.robotReadingSpeedFragment.equals(that.robotReadingSpeedFragment))
                            && (this.robotAutomaticShutdownFragment == null ? that.robotAutomaticShutdownFragment == null : this.robotAutomaticShutdownFragment.equals(that.robotAutomaticShutdownFragment))
                            && (this.robotChildSecurityAlarmFragment == null ? that.robotChildSecurityAlarmFragment == null : this.robotChildSecurityAlarmFragment.equals(that.robotChildSecurityAlarmFragment))
                            && (this.robotNotDisturbFragment == null ? that.robotNotDisturbFragment == null : this.robotNotDisturbFragment.equals(that.robotNotDisturbFragment))
                            && (this.robotSilenceChatFragment == null ? that.robotSilenceChatFragment == null : this.robotSilenceChatFragment.equals(that.robotSilenceChatFragment))
                            && (this.robotDeepReadingFragment == null ? that.robotDeepReadingFragment == null : this.robotDeepReadingFragment.equals(that.robotDeepReadingFragment));
                } else {
                    return false;
                }
            }

            /**
             * Same multiply-by-1000003-then-XOR scheme over the 23 slots in order. An all-null
             * holder still gets a non-zero hash: each null slot adds nothing after a
             * multiplication, so the result is 1000003 to the 23rd power modulo 2^32, which is odd
             * because 1000003 is odd.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.robotFingerReadingFragment == null ? 0 : this.robotFingerReadingFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotLightFragment == null ? 0 : this.robotLightFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotPlayerControlFragment == null ? 0 : this.robotPlayerControlFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotRemoteShutDownFragment == null ? 0 : this.robotRemoteShutDownFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotListenDalteNixFragment == null ? 0 : this.robotListenDalteNixFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotEyesSettingFragment == null ? 0: this.robotEyesSettingFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotBoundAlbumFragment == null ? 0: this.robotBoundAlbumFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotPushAlbumAllFragment == null ? 0: this.robotPushAlbumAllFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotSupportListTypePlayFragment == null ? 0: this.robotSupportListTypePlayFragment.hashCode();
                    h *= 1000003;
                    h ^= this.autoPlayClassScheduleFragment == null ? 0 : this.autoPlayClassScheduleFragment.hashCode();
                    h *= 1000003;
                    h ^= this.isDeviceSupportFollowReadFragment == null ? 0 : this.isDeviceSupportFollowReadFragment.hashCode();
                    h *= 1000003;
                    h ^= this.isDeviceSupportPointReadFragment == null ? 0 : this.isDeviceSupportPointReadFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotBaiduDiskFragment == null ? 0 : this.robotBaiduDiskFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotPushCourseVoiceFragment == null ? 0 : this.robotPushCourseVoiceFragment.hashCode();
                    h *= 1000003;
                    h ^= this.ksResSupportStatusFragment == null ? 0 : this.ksResSupportStatusFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotBluetoothListeningFragment == null ? 0 : this.robotBluetoothListeningFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotChildLockFragment == null ? 0 : this.robotChildLockFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotReadingSpeedFragment == null ? 0 : this.robotReadingSpeedFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotAutomaticShutdownFragment == null ? 0 : this.robotAutomaticShutdownFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotChildSecurityAlarmFragment == null ? 0 : this.robotChildSecurityAlarmFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotNotDisturbFragment == null ? 0 : this.robotNotDisturbFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotSilenceChatFragment == null ? 0 : this.robotSilenceChatFragment.hashCode();
                    h *= 1000003;
                    h ^= this.robotDeepReadingFragment == null ? 0 : this.robotDeepReadingFragment.hashCode();
                    // As in the outer class, the value is stored before the flag is set, so a
                    // reader that sees true never gets an unset hash.
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Reads all 23 slots from the same reader with one readFragment call per FIELDS entry,
             * and passes the results straight to the constructor in slot order.
             */
            public static final class ExtendFunctionFragmentsMapper implements ResponseFieldMapper<ExtendFunctionFragments> {
                /**
                 * Child mappers, one per slot. Their class names vary, and some are plain Mapper,
                 * so match each one to a slot by the field it is used for rather than by its class
                 * name.
                 */
                final RobotFingerReadingFragment.RobotFingerReadingFragmentMapper robotFingerReadingFragmentMapper = new RobotFingerReadingFragment.RobotFingerReadingFragmentMapper();

                final RobotLightFragment.RobotLightFragmentMapper robotLightFragmentMapper = new RobotLightFragment.RobotLightFragmentMapper();

                final RobotPlayerControlFragment.RobotPlayerControlFragmentMapper robotPlayerControlFragmentMapper = new RobotPlayerControlFragment.RobotPlayerControlFragmentMapper();

                final RobotRemoteShutDownFragment.Mapper robotRemoteShutDownFragmentMapper = new RobotRemoteShutDownFragment.Mapper();

                final RobotListenDalteNixFragment.RobotListenDalteNixFragmentMapper robotListenDalteNixFragmentMapper = new RobotListenDalteNixFragment.RobotListenDalteNixFragmentMapper();

                final RobotEyesSettingFragment.RobotEyesSettingMapper robotEyesSettingFragmentMapper = new RobotEyesSettingFragment.RobotEyesSettingMapper();

                final RobotBoundAlbumFragment.Mapper robotBoundAlbumFragmentMapper = new RobotBoundAlbumFragment.Mapper();

                final RobotPushAlbumAllFragment.RobotPushAlbumAllFragmentMapper robotPushAlbumAllFragmentMapper = new RobotPushAlbumAllFragment.RobotPushAlbumAllFragmentMapper();

                final RobotSupportListTypePlayFragment.RobotSupportListTypePlayFragmentMapper robotSupportListTypePlayFragmentMapper = new RobotSupportListTypePlayFragment.RobotSupportListTypePlayFragmentMapper();

                final AutoPlayClassScheduleFragment.AutoPlayClassScheduleFragmentMapper autoPlayClassScheduleFragmentMapper = new AutoPlayClassScheduleFragment.AutoPlayClassScheduleFragmentMapper();

                final IsDeviceSupportFollowReadFragment.Mapper isDeviceSupportFollowReadFragmentMapper = new IsDeviceSupportFollowReadFragment.Mapper();

                final IsDeviceSupportPointReadFragment.Mapper isDeviceSupportPointReadFragmentMapper = new IsDeviceSupportPointReadFragment.Mapper();

                final RobotBaiduDiskFragment.Mapper robotBaiduDiskFragmentMapper = new RobotBaiduDiskFragment.Mapper();

                final RobotPushCourseVoiceFragment.Mapper robotPushCourseVoiceFragmentMapper = new RobotPushCourseVoiceFragment.Mapper();

                final SupportStatusFragment.SupportStatusMapper ksResSupportStatusFragmentMapper = new SupportStatusFragment.SupportStatusMapper();

                final RobotBluetoothListeningFragment.RobotBluetoothListeningFragmentMapper robotBluetoothListeningFragmentMapper = new RobotBluetoothListeningFragment.RobotBluetoothListeningFragmentMapper();

                final RobotChildLockFragment.Mapper robotChildLockFragmentMapper = new RobotChildLockFragment.Mapper();

                final RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper robotReadingSpeedFragmentMapper = new RobotReadingSpeedFragment.RobotReadingSpeedFragmentMapper();

                final RobotAutomaticShutdownFragment.RobotAutomaticShutdownFragmentMapper robotAutomaticShutdownFragmentMapper = new RobotAutomaticShutdownFragment.RobotAutomaticShutdownFragmentMapper();

                final RobotChildSecurityAlarmFragment.RobotChildSecurityAlarmMapper robotChildSecurityAlarmFragmentMapper = new RobotChildSecurityAlarmFragment.RobotChildSecurityAlarmMapper();

                final RobotNotDisturbFragment.Mapper robotNotDisturbFragmentMapper = new RobotNotDisturbFragment.Mapper();

                final RobotSilenceChatFragment.Mapper robotSilenceChatFragmentMapper = new RobotSilenceChatFragment.Mapper();

                final RobotDeepReadingFragment.RobotDeepReadingFragmentMapper robotDeepReadingFragmentMapper = new RobotDeepReadingFragment.RobotDeepReadingFragmentMapper();

                /**
                 * One fragment entry per slot. Each uses __typename as its key and carries a type
                 * condition listing a single GraphQL type, which the reader compares with the
                 * object's __typename before reading that slot's fragment. The condition's type
                 * name is not always the Java class name. Adding a slot means appending an entry
                 * here and, at the same index, a field, a constructor parameter, a child mapper
                 * and a readFragment call.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotFingerReading"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotLight"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPlayerControl"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotRemoteShutdown"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotListenDalteNix"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotEye"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotBoundAlbum"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPushAlbumAll"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPlayerResource"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotAutomaticListening"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotFollowReading"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPointReading"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotBaiduDisk"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPushCourseVoice"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotKaishuCategory"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotBluetoothListening"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotChildLock"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotPlaySpeed"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotAutomaticShutdown"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotChildSecurityAlarm"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotNotDisturb"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotSilenceChat"}))),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"RobotDeepReading"})))
                };

                public ExtendFunctionFragmentsMapper() {
                }

                /**
                 * Builds the 23 constructor arguments from readFragment calls. Java evaluates
                 * arguments left to right, so the fragments are read in slot order.
                 */
                @Override
                @NotNull
                public RobotInfoFragment.ExtendFunction.ExtendFunctionFragments map(ResponseReader reader) {
                    return new RobotInfoFragment.ExtendFunction.ExtendFunctionFragments(
                            reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RobotFingerReadingFragment>() {
                                @Override
                                public RobotFingerReadingFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotFingerReadingFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<RobotLightFragment>() {
                                @Override
                                public RobotLightFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotLightFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<RobotPlayerControlFragment>() {
                                @Override
                                public RobotPlayerControlFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotPlayerControlFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<RobotRemoteShutDownFragment>() {
                                @Override
                                public RobotRemoteShutDownFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotRemoteShutDownFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<RobotListenDalteNixFragment>() {
                                @Override
                                public RobotListenDalteNixFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotListenDalteNixFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<RobotEyesSettingFragment>() {
                                @Override
                                public RobotEyesSettingFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotEyesSettingFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[6], new ResponseReader.ObjectReader<RobotBoundAlbumFragment>() {
                                @Override
                                public RobotBoundAlbumFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotBoundAlbumFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[7], new ResponseReader.ObjectReader<RobotPushAlbumAllFragment>() {
                                @Override
                                public RobotPushAlbumAllFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotPushAlbumAllFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[8], new ResponseReader.ObjectReader<RobotSupportListTypePlayFragment>() {
                                @Override
                                public RobotSupportListTypePlayFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotSupportListTypePlayFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[9], new ResponseReader.ObjectReader<AutoPlayClassScheduleFragment>() {
                                @Override
                                public AutoPlayClassScheduleFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.autoPlayClassScheduleFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[10], new ResponseReader.ObjectReader<IsDeviceSupportFollowReadFragment>() {
                                @Override
                                public IsDeviceSupportFollowReadFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.isDeviceSupportFollowReadFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[11], new ResponseReader.ObjectReader<IsDeviceSupportPointReadFragment>() {
                                @Override
                                public IsDeviceSupportPointReadFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.isDeviceSupportPointReadFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[12], new ResponseReader.ObjectReader<RobotBaiduDiskFragment>() {
                                @Override
                                public RobotBaiduDiskFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotBaiduDiskFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[13], new ResponseReader.ObjectReader<RobotPushCourseVoiceFragment>() {
                                @Override
                                public RobotPushCourseVoiceFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotPushCourseVoiceFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[14], new ResponseReader.ObjectReader<SupportStatusFragment>() {
                                @Override
                                public SupportStatusFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.ksResSupportStatusFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[15], new ResponseReader.ObjectReader<RobotBluetoothListeningFragment>() {
                                @Override
                                public RobotBluetoothListeningFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotBluetoothListeningFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[16], new ResponseReader.ObjectReader<RobotChildLockFragment>() {
                                @Override
                                public RobotChildLockFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotChildLockFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[17], new ResponseReader.ObjectReader<RobotReadingSpeedFragment>() {
                                @Override
                                public RobotReadingSpeedFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotReadingSpeedFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[18], new ResponseReader.ObjectReader<RobotAutomaticShutdownFragment>() {
                                @Override
                                public RobotAutomaticShutdownFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotAutomaticShutdownFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[19], new ResponseReader.ObjectReader<RobotChildSecurityAlarmFragment>() {
                                @Override
                                public RobotChildSecurityAlarmFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotChildSecurityAlarmFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[20], new ResponseReader.ObjectReader<RobotNotDisturbFragment>() {
                                @Override
                                public RobotNotDisturbFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotNotDisturbFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[21], new ResponseReader.ObjectReader<RobotSilenceChatFragment>() {
                                @Override
                                public RobotSilenceChatFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotSilenceChatFragmentMapper.map(reader);
                                }
                            }),
                            reader.readFragment(FIELDS[22], new ResponseReader.ObjectReader<RobotDeepReadingFragment>() {
                                @Override
                                public RobotDeepReadingFragment read(ResponseReader reader) {
                                    return ExtendFunctionFragmentsMapper.this.robotDeepReadingFragmentMapper.map(reader);
                                }
                            })
                    );
                }
            }
        }
    }

    /**
     * One element of supportedLanguages: __typename plus a holder with a single required
     * LanguageFragment. It has the same shape as CurrentLanguage, which wraps the same fragment
     * type, but the two are separate classes, so their instances never compare equal to each
     * other.
     */
    public static class SupportedLanguage {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * __typename is declared non-optional. map() reads it through FIELDS[0], and the
         * constructor then rejects null.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        /**
         * Both values are required. A null from either read aborts the mapping of the whole
         * enclosing RobotInfoFragment.
         */
        public SupportedLanguage(@NotNull String __typename, @NotNull RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes the typename first and then runs the holder's marshaller against the same writer,
         * which gives a flat element: __typename and the language fragment's fields side by side.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SupportedLanguage.FIELDS[0], SupportedLanguage.this.typename);
                    SupportedLanguage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares type name first, then the holder. A SupportedLanguage compared with a
         * CurrentLanguage of equal content fails the instanceof test and returns false.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.SupportedLanguage)) {
                return false;
            } else {
                RobotInfoFragment.SupportedLanguage that = (RobotInfoFragment.SupportedLanguage) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

        /**
         * For a typename hash t and a holder hash f, the result is ((1000003 ^ t) × 1000003) ^ f
         * in wrapping int arithmetic.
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
                this.cachedToString = "SupportedLanguage{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Called once per list element by RobotInfoFragmentMapper. One fragments mapper instance
         * serves every element.
         */
        public static final class SupportedLanguageMapper implements ResponseFieldMapper<RobotInfoFragment.SupportedLanguage> {
            final RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments.SupportedLanguageFragmentsMapper fragmentsMapper = new RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments.SupportedLanguageFragmentsMapper();

            public SupportedLanguageMapper() {
            }

            @Override
            public RobotInfoFragment.SupportedLanguage map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.SupportedLanguage.FIELDS[0]);
                RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.SupportedLanguage(__typename, fragments);
            }
        }

        /**
         * Holds exactly one LanguageFragment, which must be present. Unlike the ExtendFunction
         * holder, it has no type condition, so the fragment is read for every element.
         */
        public static class SupportedLanguageFragments {
            @NotNull
            final LanguageFragment languageFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public SupportedLanguageFragments(@NotNull LanguageFragment languageFragment) {
                this.languageFragment = Utils.checkNotNull(languageFragment, "languageFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public LanguageFragment getLanguageFragment() {
                return this.languageFragment;
            }

            /**
             * writeFragment merges the fragment's fields into the current object rather than
             * nesting them under their own key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments.this.languageFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "languageFragment=" + languageFragment + "}"; //$NON-NLS-1$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments) {
                    RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments that = (RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments)object;
                    return this.languageFragment.equals(that.languageFragment);
                } else {
                    return false;
                }
            }

            /**
             * The single-field case is 1000003 XOR the fragment's hash. For a fragment hash of 5
             * that gives 1000006.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.languageFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Reads the fragment unconditionally through FIELDS[0], whose condition list is empty.
             */
            public static final class SupportedLanguageFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments> {
                final LanguageFragment.LanguageFragmentMapper languageFragmentMapper = new LanguageFragment.LanguageFragmentMapper();

                /**
                 * A fragment entry with no conditions, keyed by __typename; the fragment is read
                 * whatever the object's type is.
                 */
                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public SupportedLanguageFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments map(ResponseReader reader) {
                    // A null result from readFragment would make the holder's constructor throw,
                    // which fails the parse of the enclosing element.
                    return new RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<LanguageFragment>() {
                        @Override
                        public LanguageFragment read(ResponseReader reader) {
                            return RobotInfoFragment.SupportedLanguage.SupportedLanguageFragments.SupportedLanguageFragmentsMapper.this.languageFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wraps the required currentLanguage object. It has the same shape as SupportedLanguage but is
     * used for the single FIELDS[11] object rather than for list elements.
     */
    public static class CurrentLanguage {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        /**
         * CurrentLanguageMapper.map never passes a null holder: fragmentsMapper.map either returns
         * a new holder or throws from the holder's own constructor.
         */
        public CurrentLanguage(@NotNull String __typename, @NotNull RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then the language fragment into the same object, in the order
         * CurrentLanguageMapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.CurrentLanguage.FIELDS[0], RobotInfoFragment.CurrentLanguage.this.typename);
                    RobotInfoFragment.CurrentLanguage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.CurrentLanguage)) {
                return false;
            } else {
                RobotInfoFragment.CurrentLanguage that = (RobotInfoFragment.CurrentLanguage) object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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

        /**
         * The label here matches the class name. NightMode2 and KsMembership2 drop the digit in
         * their labels, so search logs by label, not by class name.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CurrentLanguage{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Reads __typename and then the holder from the reader positioned on the currentLanguage
         * object.
         */
        public static final class CurrentLanguageMapper implements ResponseFieldMapper<RobotInfoFragment.CurrentLanguage> {
            final RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments.CurrentLanguageFragmentsMapper fragmentsMapper = new RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments.CurrentLanguageFragmentsMapper();

            public CurrentLanguageMapper() {
            }

            @Override
            public RobotInfoFragment.CurrentLanguage map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.CurrentLanguage.FIELDS[0]);
                RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.CurrentLanguage(__typename, fragments);
            }
        }

        /**
         * Holder for the single required LanguageFragment of the current language; its structure
         * is identical to SupportedLanguageFragments.
         */
        public static class CurrentLanguageFragments {
            @NotNull
            final LanguageFragment languageFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public CurrentLanguageFragments(@NotNull LanguageFragment languageFragment) {
                this.languageFragment = Utils.checkNotNull(languageFragment, "languageFragment == null");
            }

            @NotNull
            public LanguageFragment getLanguageFragment() {
                return this.languageFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments.this.languageFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "languageFragment=" + languageFragment + "}";
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments) {
                    RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments that = (RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments)object;
                    return this.languageFragment.equals(that.languageFragment);
                } else {
                    return false;
                }
            }

            /**
             * One step of the scheme: 1000003 XOR the fragment's hash, computed once.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.languageFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Keeps its own LanguageFragmentMapper, separate from the one in
             * SupportedLanguageFragmentsMapper.
             */
            public static final class CurrentLanguageFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments> {
                final LanguageFragment.LanguageFragmentMapper languageFragmentMapper = new LanguageFragment.LanguageFragmentMapper();
                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public CurrentLanguageFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments map(ResponseReader reader) {
                    // Reads the LanguageFragment unconditionally and wraps it. A null fragment
                    // makes the holder constructor throw.
                    return new RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<LanguageFragment>() {
                        @Override
                        public LanguageFragment read(ResponseReader reader) {
                            return RobotInfoFragment.CurrentLanguage.CurrentLanguageFragments.CurrentLanguageFragmentsMapper.this.languageFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the optional FIELDS[14] object, whose response key differs from its schema field
     * name. It carries a KsMembershipOfDeviceFragment.
     */
    public static class KsMembership2 {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.KsMembership2.KsMembershipFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public KsMembership2(@NotNull String __typename, @NotNull RobotInfoFragment.KsMembership2.KsMembershipFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.KsMembership2.KsMembershipFragments getFragments() {
            return this.fragments;
        }

        /**
         * __typename first, then the fragment's fields merged into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.KsMembership2.FIELDS[0], RobotInfoFragment.KsMembership2.this.typename);
                    RobotInfoFragment.KsMembership2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.KsMembership2)) {
                return false;
            } else {
                RobotInfoFragment.KsMembership2 that = (RobotInfoFragment.KsMembership2)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                // The label is KsMembership, without the digit that the class name has.
                this.cachedToString = "KsMembership{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Reads the wrapper from the object found under the ksMembership response key.
         */
        public static final class KsMembershipMapper implements ResponseFieldMapper<RobotInfoFragment.KsMembership2> {
            final RobotInfoFragment.KsMembership2.KsMembershipFragments.KsMembershipFragmentsMapper fragmentsMapper = new RobotInfoFragment.KsMembership2.KsMembershipFragments.KsMembershipFragmentsMapper();

            public KsMembershipMapper() {
            }

            @Override
            public RobotInfoFragment.KsMembership2 map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.KsMembership2.FIELDS[0]);
                RobotInfoFragment.KsMembership2.KsMembershipFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.KsMembership2(__typename, fragments);
            }
        }

        /**
         * Holds the one required KsMembershipOfDeviceFragment for this wrapper.
         */
        public static class KsMembershipFragments {
            @NotNull
            final KsMembershipOfDeviceFragment ksMembershipOfDeviceFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            /**
             * The fragment is required inside the holder even though the enclosing ksMembership
             * field is optional. An absent membership shows up as a null KsMembership2 on the
             * outer object, not as an empty holder.
             */
            public KsMembershipFragments(@NotNull KsMembershipOfDeviceFragment ksMembershipOfDeviceFragment) {
                this.ksMembershipOfDeviceFragment = Utils.checkNotNull(ksMembershipOfDeviceFragment, "ksMembershipOfDeviceFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public KsMembershipOfDeviceFragment getKsMembershipOfDeviceFragment() {
                return this.ksMembershipOfDeviceFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.KsMembership2.KsMembershipFragments.this.ksMembershipOfDeviceFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "ksMembershipOfDeviceFragment=" + ksMembershipOfDeviceFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.KsMembership2.KsMembershipFragments) {
                    RobotInfoFragment.KsMembership2.KsMembershipFragments that = (RobotInfoFragment.KsMembership2.KsMembershipFragments)object;
                    return this.ksMembershipOfDeviceFragment.equals(that.ksMembershipOfDeviceFragment);
                } else {
                    return false;
                }
            }

            /**
             * Hash of the single fragment, combined with 1000003 once and cached.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.ksMembershipOfDeviceFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Reads the membership fragment with no type condition, so a missing fragment fails
             * through the holder's null check.
             */
            public static final class KsMembershipFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.KsMembership2.KsMembershipFragments> {
                final KsMembershipOfDeviceFragment.KsMembershipOfDeviceFragmentMapper ksMembershipOfDeviceFragmentMapper = new KsMembershipOfDeviceFragment.KsMembershipOfDeviceFragmentMapper();
                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public KsMembershipFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.KsMembership2.KsMembershipFragments map(ResponseReader reader) {
                    return new RobotInfoFragment.KsMembership2.KsMembershipFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<KsMembershipOfDeviceFragment>() {
                        @Override
                        public KsMembershipOfDeviceFragment read(ResponseReader reader) {
                            return RobotInfoFragment.KsMembership2.KsMembershipFragments.KsMembershipFragmentsMapper.this.ksMembershipOfDeviceFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the required version object. Its holder carries a RobotVersionFragment.
     */
    public static class Version {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.Version.VersionFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public Version(@NotNull String __typename, @NotNull RobotInfoFragment.Version.VersionFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.Version.VersionFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the version fragment's fields into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.Version.FIELDS[0], RobotInfoFragment.Version.this.typename);
                    RobotInfoFragment.Version.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.Version)) {
                return false;
            } else {
                RobotInfoFragment.Version that = (RobotInfoFragment.Version)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                this.cachedToString = "Version{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Reads __typename from FIELDS[0], then the version fragment from the same reader.
         */
        public static final class VersionMapper implements ResponseFieldMapper<RobotInfoFragment.Version> {
            final RobotInfoFragment.Version.VersionFragments.VersionFragmentsMapper fragmentsMapper = new RobotInfoFragment.Version.VersionFragments.VersionFragmentsMapper();

            public VersionMapper() {
            }

            @Override
            public RobotInfoFragment.Version map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.Version.FIELDS[0]);
                RobotInfoFragment.Version.VersionFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.Version(__typename, fragments);
            }
        }

        /**
         * Holds the single required RobotVersionFragment.
         */
        public static class VersionFragments {
            @NotNull
            final RobotVersionFragment robotVersionFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public VersionFragments(@NotNull RobotVersionFragment robotVersionFragment) {
                this.robotVersionFragment = Utils.checkNotNull(robotVersionFragment, "robotVersionFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public RobotVersionFragment getRobotVersionFragment() {
                return this.robotVersionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.Version.VersionFragments.this.robotVersionFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "robotVersionFragment=" + robotVersionFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.Version.VersionFragments) {
                    RobotInfoFragment.Version.VersionFragments that = (RobotInfoFragment.Version.VersionFragments)object;
                    return this.robotVersionFragment.equals(that.robotVersionFragment);
                } else {
                    return false;
                }
            }

            /**
             * For a fragment hash of 0 the result is just 1000003.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.robotVersionFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Keeps one RobotVersionFragmentMapper for the lifetime of this mapper.
             */
            public static final class VersionFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.Version.VersionFragments> {
                final RobotVersionFragment.RobotVersionFragmentMapper robotVersionFragmentMapper = new RobotVersionFragment.RobotVersionFragmentMapper();
                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public VersionFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.Version.VersionFragments map(ResponseReader reader) {
                    // The fragment is read unconditionally and must be present.
                    return new RobotInfoFragment.Version.VersionFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RobotVersionFragment>() {
                        @Override
                        public RobotVersionFragment read(ResponseReader reader) {
                            return RobotInfoFragment.Version.VersionFragments.VersionFragmentsMapper.this.robotVersionFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the required robotVip object, holding a RobotVipBaseInfoFragment.
     */
    public static class RobotVip {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.RobotVip.RobotVipFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public RobotVip(@NotNull String __typename, @NotNull RobotInfoFragment.RobotVip.RobotVipFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.RobotVip.RobotVipFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename followed by the base-info fragment's fields in the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.RobotVip.FIELDS[0], RobotInfoFragment.RobotVip.this.typename);
                    RobotInfoFragment.RobotVip.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.RobotVip)) {
                return false;
            } else {
                RobotInfoFragment.RobotVip that = (RobotInfoFragment.RobotVip)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                this.cachedToString = "RobotVip{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Maps the robotVip object read through FIELDS[15] of the outer class.
         */
        public static final class RobotVipMapper implements ResponseFieldMapper<RobotInfoFragment.RobotVip> {
            final RobotInfoFragment.RobotVip.RobotVipFragments.RobotVipFragmentsMapper fragmentsMapper = new RobotInfoFragment.RobotVip.RobotVipFragments.RobotVipFragmentsMapper();

            public RobotVipMapper() {
            }

            @Override
            public RobotInfoFragment.RobotVip map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.RobotVip.FIELDS[0]);
                RobotInfoFragment.RobotVip.RobotVipFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.RobotVip(__typename, fragments);
            }
        }

        /**
         * Holds the single required RobotVipBaseInfoFragment.
         */
        public static class RobotVipFragments {
            @NotNull
            final RobotVipBaseInfoFragment robotVipBaseInfoFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public RobotVipFragments(@NotNull RobotVipBaseInfoFragment robotVipBaseInfoFragment) {
                this.robotVipBaseInfoFragment = Utils.checkNotNull(robotVipBaseInfoFragment, "robotVipBaseInfoFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public RobotVipBaseInfoFragment getRobotVipBaseInfoFragment() {
                return this.robotVipBaseInfoFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.RobotVip.RobotVipFragments.this.robotVipBaseInfoFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "robotVipBaseInfoFragment=" + robotVipBaseInfoFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.RobotVip.RobotVipFragments) {
                    RobotInfoFragment.RobotVip.RobotVipFragments that = (RobotInfoFragment.RobotVip.RobotVipFragments)object;
                    return this.robotVipBaseInfoFragment.equals(that.robotVipBaseInfoFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.robotVipBaseInfoFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Reads the base-info fragment through an unconditional entry. A null result stops
             * construction of the holder.
             */
            public static final class RobotVipFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.RobotVip.RobotVipFragments> {
                final RobotVipBaseInfoFragment.RobotVipBaseInfoFragmentMapper robotVipBaseInfoFragmentMapper = new RobotVipBaseInfoFragment.RobotVipBaseInfoFragmentMapper();
                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public RobotVipFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.RobotVip.RobotVipFragments map(ResponseReader reader) {
                    return new RobotInfoFragment.RobotVip.RobotVipFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RobotVipBaseInfoFragment>() {
                        @Override
                        public RobotVipBaseInfoFragment read(ResponseReader reader) {
                            return RobotInfoFragment.RobotVip.RobotVipFragments.RobotVipFragmentsMapper.this.robotVipBaseInfoFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the required nightMode object. Its holder carries a NightModeFragment2.
     */
    public static class NightMode2 {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.NightMode2.NightModeFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public NightMode2(@NotNull String __typename, @NotNull RobotInfoFragment.NightMode2.NightModeFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.NightMode2.NightModeFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the night-mode fragment's fields into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.NightMode2.FIELDS[0], RobotInfoFragment.NightMode2.this.typename);
                    RobotInfoFragment.NightMode2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.NightMode2)) {
                return false;
            } else {
                RobotInfoFragment.NightMode2 that = (RobotInfoFragment.NightMode2)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                // The label is NightMode, without the digit in the class name.
                this.cachedToString = "NightMode{" + "__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Named NightModeMapper although the wrapper is NightMode2; RobotInfoFragmentMapper
         * reaches it as NightMode2.NightModeMapper.
         */
        public static final class NightModeMapper implements ResponseFieldMapper<RobotInfoFragment.NightMode2> {
            final RobotInfoFragment.NightMode2.NightModeFragments.NightModeFragmentsMapper fragmentsMapper = new RobotInfoFragment.NightMode2.NightModeFragments.NightModeFragmentsMapper();

            public NightModeMapper() {
            }

            @Override
            public RobotInfoFragment.NightMode2 map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.NightMode2.FIELDS[0]);
                RobotInfoFragment.NightMode2.NightModeFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.NightMode2(__typename, fragments);
            }
        }

        /**
         * Holds the single required NightModeFragment2.
         */
        public static class NightModeFragments {
            @NotNull
            final NightModeFragment2 nightModeFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public NightModeFragments(@NotNull NightModeFragment2 nightModeFragment) {
                this.nightModeFragment = Utils.checkNotNull(nightModeFragment, "nightModeFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public NightModeFragment2 getNightModeFragment() {
                return this.nightModeFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.NightMode2.NightModeFragments.this.nightModeFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "nightModeFragment=" + nightModeFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.NightMode2.NightModeFragments) {
                    RobotInfoFragment.NightMode2.NightModeFragments that = (RobotInfoFragment.NightMode2.NightModeFragments)object;
                    return this.nightModeFragment.equals(that.nightModeFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.nightModeFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            public static final class NightModeFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.NightMode2.NightModeFragments> {
                /**
                 * NightModeFragment2's mapper class is named plain Mapper.
                 */
                final NightModeFragment2.Mapper nightModeFragmentMapper = new NightModeFragment2.Mapper();

                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public NightModeFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.NightMode2.NightModeFragments map(ResponseReader reader) {
                    // Reads the fragment unconditionally. A null here makes the holder's
                    // constructor throw, and because nightMode is required, the outer parse fails.
                    return new RobotInfoFragment.NightMode2.NightModeFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NightModeFragment2>() {
                        @Override
                        public NightModeFragment2 read(ResponseReader reader) {
                            return NightModeFragmentsMapper.this.nightModeFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the optional attachment object, holding an AttachmentFragment.
     */
    public static class Attachment {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.Attachment.AttachmentFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public Attachment(@NotNull String __typename, @NotNull RobotInfoFragment.Attachment.AttachmentFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.Attachment.AttachmentFragments getFragments() {
            return this.fragments;
        }

        /**
         * __typename, then the attachment fragment's fields merged into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.Attachment.FIELDS[0], RobotInfoFragment.Attachment.this.typename);
                    RobotInfoFragment.Attachment.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.Attachment)) {
                return false;
            } else {
                RobotInfoFragment.Attachment that = (RobotInfoFragment.Attachment)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                this.cachedToString = "Attachment{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Maps the attachment object read through FIELDS[8] of the outer class.
         */
        public static final class AttachmentMapper implements ResponseFieldMapper<RobotInfoFragment.Attachment> {
            final RobotInfoFragment.Attachment.AttachmentFragments.AttachmentFragmentsMapper fragmentsMapper = new RobotInfoFragment.Attachment.AttachmentFragments.AttachmentFragmentsMapper();

            public AttachmentMapper() {
            }

            @Override
            public RobotInfoFragment.Attachment map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.Attachment.FIELDS[0]);
                // Reads the fragment holder from the same reader right after __typename.
                RobotInfoFragment.Attachment.AttachmentFragments fragments = fragmentsMapper.map(reader);
                return new RobotInfoFragment.Attachment(__typename, fragments);
            }
        }

        /**
         * Holds the single required AttachmentFragment. Its hash cache field is named
         * cachedHashCode rather than hashCodeCache, but it works the same way.
         */
        public static class AttachmentFragments {
            @NotNull
            final AttachmentFragment attachmentFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public AttachmentFragments(@NotNull AttachmentFragment attachmentFragment) {
                this.attachmentFragment = Utils.checkNotNull(attachmentFragment, "attachmentFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public AttachmentFragment getAttachmentFragment() {
                return this.attachmentFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.Attachment.AttachmentFragments.this.attachmentFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "attachmentFragment=" + attachmentFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.Attachment.AttachmentFragments) {
                    RobotInfoFragment.Attachment.AttachmentFragments that = (RobotInfoFragment.Attachment.AttachmentFragments)object;
                    return this.attachmentFragment.equals(that.attachmentFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.attachmentFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * Uses AttachmentFragment's mapper, which is named plain Mapper.
             */
            public static final class AttachmentFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.Attachment.AttachmentFragments> {
                final AttachmentFragment.Mapper attachmentFragmentMapper = new AttachmentFragment.Mapper();

                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public AttachmentFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.Attachment.AttachmentFragments map(ResponseReader reader) {
                    // Reads the fragment with no type condition and wraps it. A null fragment
                    // fails in the holder's constructor.
                    return new AttachmentFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AttachmentFragment>() {
                        @Override
                        public AttachmentFragment read(ResponseReader reader) {
                            return AttachmentFragmentsMapper.this.attachmentFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the optional mqtt object, holding an MqttFragment.
     */
    public static class Mqtt {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.Mqtt.MqttFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public Mqtt(@NotNull String __typename, @NotNull RobotInfoFragment.Mqtt.MqttFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.Mqtt.MqttFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the mqtt fragment's fields into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.Mqtt.FIELDS[0], RobotInfoFragment.Mqtt.this.typename);
                    RobotInfoFragment.Mqtt.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.Mqtt)) {
                return false;
            } else {
                RobotInfoFragment.Mqtt that = (RobotInfoFragment.Mqtt)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                this.cachedToString = "Mqtt{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Maps the mqtt object read through FIELDS[7] of the outer class.
         */
        public static final class MqttMapper implements ResponseFieldMapper<RobotInfoFragment.Mqtt> {
            final RobotInfoFragment.Mqtt.MqttFragments.MqttFragmentsMapper fragmentsMapper = new RobotInfoFragment.Mqtt.MqttFragments.MqttFragmentsMapper();

            public MqttMapper() {
            }

            @Override
            public RobotInfoFragment.Mqtt map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.Mqtt.FIELDS[0]);
                RobotInfoFragment.Mqtt.MqttFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.Mqtt(__typename, fragments);
            }
        }

        /**
         * Holds the single required MqttFragment.
         */
        public static class MqttFragments {
            @NotNull
            final MqttFragment mqttFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public MqttFragments(@NotNull MqttFragment mqttFragment) {
                this.mqttFragment = Utils.checkNotNull(mqttFragment, "mqttFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public MqttFragment getMqttFragment() {
                return this.mqttFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.Mqtt.MqttFragments.this.mqttFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "mqttFragment=" + mqttFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.Mqtt.MqttFragments) {
                    RobotInfoFragment.Mqtt.MqttFragments that = (RobotInfoFragment.Mqtt.MqttFragments)object;
                    return this.mqttFragment.equals(that.mqttFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.mqttFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Keeps one MqttFragmentMapper for all reads made by this mapper.
             */
            public static final class MqttFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.Mqtt.MqttFragments> {
                final MqttFragment.MqttFragmentMapper mqttFragmentMapper = new MqttFragment.MqttFragmentMapper();

                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public MqttFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.Mqtt.MqttFragments map(ResponseReader reader) {
                    // Unconditional fragment read, wrapped in a new holder. A null result fails in
                    // the holder's constructor.
                    return new MqttFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<MqttFragment>() {
                        @Override
                        public MqttFragment read(ResponseReader reader) {
                            return MqttFragmentsMapper.this.mqttFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Wrapper for the optional netease object, holding a NeteaseFragment.
     */
    public static class Netease {
        @NotNull
        final String typename;

        @NotNull
        private final RobotInfoFragment.Netease.NeteaseFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        public Netease(@NotNull String __typename, @NotNull RobotInfoFragment.Netease.NeteaseFragments fragments) {
            this.typename = Utils.checkNotNull(__typename, "__typename == null"); //$NON-NLS-1$
            this.fragments = Utils.checkNotNull(fragments, "fragments == null"); //$NON-NLS-1$
        }

        @NotNull
        public RobotInfoFragment.Netease.NeteaseFragments getFragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the netease fragment's fields into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RobotInfoFragment.Netease.FIELDS[0], RobotInfoFragment.Netease.this.typename);
                    RobotInfoFragment.Netease.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof RobotInfoFragment.Netease)) {
                return false;
            } else {
                RobotInfoFragment.Netease that = (RobotInfoFragment.Netease)object;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
        }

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
                this.cachedToString = "Netease{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; //$NON-NLS-1$
            }

            return this.cachedToString;
        }

        /**
         * Maps the netease object read through FIELDS[6] of the outer class.
         */
        public static final class NeteaseMapper implements ResponseFieldMapper<RobotInfoFragment.Netease> {
            final RobotInfoFragment.Netease.NeteaseFragments.NeteaseFragmentsMapper fragmentsMapper = new RobotInfoFragment.Netease.NeteaseFragments.NeteaseFragmentsMapper();

            public NeteaseMapper() {
            }

            @Override
            public RobotInfoFragment.Netease map(ResponseReader reader) {
                String __typename = reader.readString(RobotInfoFragment.Netease.FIELDS[0]);
                RobotInfoFragment.Netease.NeteaseFragments fragments = this.fragmentsMapper.map(reader);
                return new RobotInfoFragment.Netease(__typename, fragments);
            }
        }

        /**
         * Holds the single required NeteaseFragment.
         */
        public static class NeteaseFragments {
            @NotNull
            final NeteaseFragment neteaseFragment;

            private transient volatile String cachedToString;

            private transient volatile int hashCodeCache;

            private transient volatile boolean hashCodeComputed;

            public NeteaseFragments(@NotNull NeteaseFragment neteaseFragment) {
                this.neteaseFragment = Utils.checkNotNull(neteaseFragment, "neteaseFragment == null"); //$NON-NLS-1$
            }

            @NotNull
            public NeteaseFragment getNeteaseFragment() {
                return this.neteaseFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(RobotInfoFragment.Netease.NeteaseFragments.this.neteaseFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{" + "neteaseFragment=" + neteaseFragment + "}"; //$NON-NLS-1$ //$NON-NLS-2$
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                } else if (object instanceof RobotInfoFragment.Netease.NeteaseFragments) {
                    RobotInfoFragment.Netease.NeteaseFragments that = (RobotInfoFragment.Netease.NeteaseFragments)object;
                    return this.neteaseFragment.equals(that.neteaseFragment);
                } else {
                    return false;
                }
            }

            /**
             * Single-field hash: 1000003 XOR the fragment's hash, stored before the flag is set.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.neteaseFragment.hashCode();
                    this.hashCodeCache = h;
                    this.hashCodeComputed = true;
                }

                return this.hashCodeCache;
            }

            /**
             * Uses NeteaseFragment's mapper, which is named plain Mapper.
             */
            public static final class NeteaseFragmentsMapper implements ResponseFieldMapper<RobotInfoFragment.Netease.NeteaseFragments> {
                final NeteaseFragment.Mapper neteaseFragmentMapper = new NeteaseFragment.Mapper();

                final static ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                public NeteaseFragmentsMapper() {
                }

                @Override
                @NotNull
                public RobotInfoFragment.Netease.NeteaseFragments map(ResponseReader reader) {
                    // Unconditional fragment read, wrapped in a new holder. A null result fails in
                    // the holder's constructor.
                    return new NeteaseFragments(reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<NeteaseFragment>() {
                        @Override
                        public NeteaseFragment read(ResponseReader reader) {
                            return NeteaseFragmentsMapper.this.neteaseFragmentMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

}
