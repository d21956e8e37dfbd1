/*
 * Holds one voice record from a GraphQL response and converts it in both directions. The nested
 * mapper reads the eleven responseFields entries from a ResponseReader and passes them to the
 * constructor. marshaller() writes the same values back through a ResponseWriter at the same
 * indexes. Every field is final, so an instance never changes after construction, which is what
 * lets toString() and hashCode() compute once and then reuse the cached result. The mode value is
 * a VoiceModeEnum in memory but a plain string on the wire: it is parsed with safeValueOf when
 * read and turned back with rawValue() when written.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.VoiceModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class DalteNixVoiceFragment {
    /**
     * Each entry gives a response key, its value kind and a non-optional flag (the false
     * argument). The mapper and marshaller address entries only by position, so reordering or
     * inserting an entry shifts every index used below. id is a custom scalar bound to
     * CustomType.ID, while mode is declared as a string because the enum conversion happens
     * separately.
     */
    static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("source", "source", null, false, Collections.emptyList()),
            ResponseField.forString("mode", "mode", null, false, Collections.emptyList()),
            ResponseField.forString("modeName", "modeName", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isFollowRead", "isFollowRead", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isPointRead", "isPointRead", null, false, Collections.emptyList()),
            ResponseField.forInt("voiceVersion", "voiceVersion", null, false, Collections.emptyList()),
            ResponseField.forString("voiceTag", "voiceTag", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isFavorite", "isFavorite", null, false, Collections.emptyList()),
            ResponseField.forString("contentSource", "contentSource", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String source;

    @NotNull
    final VoiceModeEnum mode;

    @NotNull
    final String modeName;

    final boolean isFollowRead;

    final boolean isPointRead;

    final int voiceVersion;

    @NotNull
    final String voiceTag;

    final boolean isFavorite;

    @NotNull
    final String contentSource;

    /**
     * Filled lazily by toString(). transient keeps it out of Java serialization, and volatile
     * makes a value written by one thread visible to the others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Needed because 0 is a legitimate hash result, so the cached int alone cannot tell "not yet
     * computed" apart from "computed as 0".
     */
    private transient volatile boolean hashCodeComputed;

    public DalteNixVoiceFragment(@NotNull String __typename, @NotNull String id, @NotNull String source, @NotNull VoiceModeEnum mode, @NotNull String modeName,
                                    boolean isFollowRead, boolean isPointRead, int voiceVersion, @NotNull String voiceTag, boolean isFavorite, @NotNull String contentSource) {
        // checkNotNull throws with the given message when an argument is null, so every reference
        // field is non-null from here on, and equals and hashCode can call methods on them without
        // null checks. The primitive arguments need no check.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.source = Utils.checkNotNull(source, "source == null");
        this.mode = Utils.checkNotNull(mode, "mode == null");
        this.modeName = Utils.checkNotNull(modeName, "modeName == null");
        this.isFollowRead = isFollowRead;
        this.isPointRead = isPointRead;
        this.voiceVersion = voiceVersion;
        this.voiceTag = Utils.checkNotNull(voiceTag, "voiceTag == null");
        this.isFavorite = isFavorite;
        this.contentSource = Utils.checkNotNull(contentSource, "contentSource == null");
    }

    @NotNull
    public String id() {
        return this.id;
    }

    @NotNull
    public String source() {
        return this.source;
    }

    @NotNull
    public VoiceModeEnum mode() {
        return this.mode;
    }

    @NotNull
    public String modeName() {
        return this.modeName;
    }

    public boolean isFollowRead() {
        return this.isFollowRead;
    }

    public boolean isPointRead() {
        return this.isPointRead;
    }

    /**
     * Returns a callback instead of writing immediately, so nothing is emitted until the caller
     * invokes marshal. Because the fields are final, the values written then are the ones set at
     * construction.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(DalteNixVoiceFragment.responseFields[0], DalteNixVoiceFragment.this.__typename);
                // The cast to CustomTypeField is required by writeCustom and only holds because
                // index 1 was built with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField) DalteNixVoiceFragment.responseFields[1], DalteNixVoiceFragment.this.id);
                writer.writeString(DalteNixVoiceFragment.responseFields[2], DalteNixVoiceFragment.this.source);
                // mode is written as rawValue(), the string form that matches the forString
                // declaration at index 3.
                writer.writeString(DalteNixVoiceFragment.responseFields[3], DalteNixVoiceFragment.this.mode.rawValue());
                writer.writeString(DalteNixVoiceFragment.responseFields[4], DalteNixVoiceFragment.this.modeName);
                writer.writeBoolean(DalteNixVoiceFragment.responseFields[5], DalteNixVoiceFragment.this.isFollowRead);
                writer.writeBoolean(DalteNixVoiceFragment.responseFields[6], DalteNixVoiceFragment.this.isPointRead);
                writer.writeInt(DalteNixVoiceFragment.responseFields[7], DalteNixVoiceFragment.this.voiceVersion);
                writer.writeString(DalteNixVoiceFragment.responseFields[8], DalteNixVoiceFragment.this.voiceTag);
                writer.writeBoolean(DalteNixVoiceFragment.responseFields[9], DalteNixVoiceFragment.this.isFavorite);
                writer.writeString(DalteNixVoiceFragment.responseFields[10], DalteNixVoiceFragment.this.contentSource);
            }
        };
    }

    @Override
    public String toString() {
        // Two threads may both see null and both build the string. Because the results are equal,
        // the later write only replaces an identical value.
        if (this.cachedToString == null) {
            this.cachedToString = "DalteNixVoiceBaseFragment{__typename=" + this.__typename + ", id=" + this.id + ", source=" + this.source + ", mode=" + this.mode + ", modeName=" + this.modeName + ", isFollowRead=" + this.isFollowRead + ", isPointRead=" + this.isPointRead + ", voiceVersion=" + this.voiceVersion + ", voiceTag=" + this.voiceTag + ", isFavorite=" + this.isFavorite + ", contentSource=" + this.contentSource + "}";
        }
        return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check is a shortcut. Otherwise all eleven fields are compared: references
        // with equals and primitives with ==. Any other type, including null, reaches the false at
        // the end.
        if (o == this)
            return true;
        if (o instanceof DalteNixVoiceFragment) {
            DalteNixVoiceFragment dalteNixVoiceBaseFragment = (DalteNixVoiceFragment) o;
            return (this.__typename.equals(dalteNixVoiceBaseFragment.__typename) && this.id
                    .equals(dalteNixVoiceBaseFragment.id) && this.source.equals(dalteNixVoiceBaseFragment.source) && this.mode
                    .equals(dalteNixVoiceBaseFragment.mode) && this.modeName
                    .equals(dalteNixVoiceBaseFragment.modeName) && this.isFollowRead == dalteNixVoiceBaseFragment.isFollowRead && this.isPointRead == dalteNixVoiceBaseFragment.isPointRead && this.voiceVersion == dalteNixVoiceBaseFragment.voiceVersion && this.voiceTag
                    .equals(dalteNixVoiceBaseFragment.voiceTag) && this.isFavorite == dalteNixVoiceBaseFragment.isFavorite && this.contentSource
                    .equals(dalteNixVoiceBaseFragment.contentSource));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // The hash starts from the typename hash XOR 0xF4243 (1000003 in decimal). Then, for
            // each following field in declaration order, it multiplies by 1000003 and XORs in that
            // field's hash, with int overflow wrapping. Booleans contribute Boolean.hashCode,
            // which is 1231 for true and 1237 for false, and voiceVersion contributes its own
            // value. So a voiceVersion of 1 versus 2 changes the XOR operand at that step, and the
            // difference carries through the later multiplications.
            this.cachedHashCode = ((((((((((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.source.hashCode()) * 1000003 ^ this.mode.hashCode()) * 1000003 ^ this.modeName.hashCode()) * 1000003 ^ Boolean.valueOf(this.isFollowRead).hashCode()) * 1000003 ^ Boolean.valueOf(this.isPointRead).hashCode()) * 1000003 ^ this.voiceVersion) * 1000003 ^ this.voiceTag.hashCode()) * 1000003 ^ Boolean.valueOf(this.isFavorite).hashCode()) * 1000003 ^ this.contentSource.hashCode();
            // The flag is set only after the hash is stored. Since both fields are volatile, a
            // thread that reads true also sees the stored value.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    /**
     * Stateless, so one instance can be reused for any number of reads.
     */
    public static final class DalteNixVoiceFragmentMapper implements ResponseFieldMapper<DalteNixVoiceFragment> {
        @Override
        public DalteNixVoiceFragment map(ResponseReader reader) {
            VoiceModeEnum voiceModeEnum;
            String typename = reader.readString(DalteNixVoiceFragment.responseFields[0]);
            // readCustomType returns an Object. The cast assumes the ID scalar is delivered as a
            // String, which matches the String id field.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixVoiceFragment.responseFields[1]);
            String source = reader.readString(DalteNixVoiceFragment.responseFields[2]);
            String modeRaw = reader.readString(DalteNixVoiceFragment.responseFields[3]);
            // A present string is converted with safeValueOf. A missing mode becomes null, which
            // the constructor then rejects with "mode == null".
            if (modeRaw != null) {
                voiceModeEnum = VoiceModeEnum.safeValueOf(modeRaw);
            } else {
                voiceModeEnum = null;
            }
            // The remaining fields are read inside the argument list. Java evaluates arguments
            // left to right, so the reader is still consulted in index order 4 through 10.
            return new DalteNixVoiceFragment(typename, id, source, voiceModeEnum,
                    reader.readString(DalteNixVoiceFragment.responseFields[4]), reader
                    .readBoolean(DalteNixVoiceFragment.responseFields[5]), reader
                    .readBoolean(DalteNixVoiceFragment.responseFields[6]), reader
                    .readInt(DalteNixVoiceFragment.responseFields[7]),
                    reader.readString(DalteNixVoiceFragment.responseFields[8]),
                    reader.readBoolean(DalteNixVoiceFragment.responseFields[9]),
                    reader.readString(DalteNixVoiceFragment.responseFields[10]));
        }
    }
}
