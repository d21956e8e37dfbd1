/*
 * Holds a robot's finger-reading settings from a GraphQL response: a typename, support and on/off
 * flags, two reading-mode enums and a function-status enum. The nested mapper reads the nine
 * responseFields entries by index and passes them to the constructor. marshaller() writes them
 * back at the same indexes, turning each enum into its raw string. Instances are immutable, so
 * toString() and hashCode() are computed once and cached. equals() and hashCode() cover all nine
 * fields, including the deprecated isSupport, which is still read, written and compared like the
 * rest.
 */
package app.fragment;

import ai.ling.api.type.ChineseFingerReadingModeEnum;
import ai.ling.api.type.RobotFunctionStatusEnum;
import ai.ling.api.type.WordFingerReadingModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotFingerReadingFragment {
    /**
     * This is a positional schema: index 0 is the typename, 1 and 2 are booleans, 3 to 5 are
     * enum-backed strings, and 6 to 8 are booleans. All entries are marked non-optional. The
     * mapper and marshaller refer to entries only by these indexes, so the order here must not
     * change without updating both.
     */
    static final ResponseField[] responseFields = {
            ResponseField.forString("__typename", "__typename", null, false,
                    Collections.emptyList()), ResponseField.forBoolean("isSupport", "isSupport", null, false,
            Collections.emptyList()), ResponseField.forBoolean("openWordFingerReading", "openWordFingerReading", null, false,
            Collections.emptyList()), ResponseField.forString("wordFingerReadingMode", "wordFingerReadingMode", null, false,
            Collections.emptyList()), ResponseField.forString("chineseFingerReadingMode", "chineseFingerReadingMode", null, false,
            Collections.emptyList()), ResponseField.forString("status", "status", null, false,
            Collections.emptyList()), ResponseField.forBoolean("isSupportEnglishFollowMode", "isSupportEnglishFollowMode", null, false,
            Collections.emptyList()), ResponseField.forBoolean("isSupportEnglishSentenceMode", "isSupportEnglishSentenceMode", null, false,
            Collections.emptyList()), ResponseField.forBoolean("isSupportChineseSentenceMode", "isSupportChineseSentenceMode", null, false,
            Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Deprecated
    final boolean isSupport;

    final boolean openWordFingerReading;

    /**
     * The three enum fields are typed in memory, but each is a plain string on the wire. They are
     * converted with safeValueOf when read and with rawValue() when written.
     */
    @NotNull
    final WordFingerReadingModeEnum wordFingerReadingMode;

    @NotNull
    final ChineseFingerReadingModeEnum chineseFingerReadingMode;

    @NotNull
    final RobotFunctionStatusEnum status;

    final boolean isSupportEnglishFollowMode;

    final boolean isSupportEnglishSentenceMode;

    final boolean isSupportChineseSentenceMode;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a possible hash value, so the cached int alone cannot
     * show whether hashCode() has run.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Only the typename and the three enums are reference types, so only those four are
     * null-checked. A null enum from the mapper throws here with the matching message, for example
     * "status == null". After construction, equals, hashCode and marshal can rely on all four
     * being non-null.
     */
    public RobotFingerReadingFragment(@NotNull String __typename, @Deprecated boolean isSupport, boolean openWordFingerReading, @NotNull WordFingerReadingModeEnum wordFingerReadingMode,
                                      @NotNull ChineseFingerReadingModeEnum chineseFingerReadingMode, @NotNull RobotFunctionStatusEnum status, boolean isSupportEnglishFollowMode,
                                      boolean isSupportEnglishSentenceMode, boolean isSupportChineseSentenceMode) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.isSupport = isSupport;
        this.openWordFingerReading = openWordFingerReading;
        this.wordFingerReadingMode = Utils.checkNotNull(wordFingerReadingMode, "wordFingerReadingMode == null");
        this.chineseFingerReadingMode = Utils.checkNotNull(chineseFingerReadingMode, "chineseFingerReadingMode == null");
        this.status = Utils.checkNotNull(status, "status == null");
        this.isSupportEnglishFollowMode = isSupportEnglishFollowMode;
        this.isSupportEnglishSentenceMode = isSupportEnglishSentenceMode;
        this.isSupportChineseSentenceMode = isSupportChineseSentenceMode;
    }

    public boolean openWordFingerReading() {
        return this.openWordFingerReading;
    }

    @NotNull
    public WordFingerReadingModeEnum wordFingerReadingMode() {
        return this.wordFingerReadingMode;
    }

    @NotNull
    public ChineseFingerReadingModeEnum chineseFingerReadingMode() {
        return this.chineseFingerReadingMode;
    }

    @NotNull
    public RobotFunctionStatusEnum getStatus() {
        return this.status;
    }

    public boolean isSupportEnglishFollowMode() {
        return this.isSupportEnglishFollowMode;
    }

    public boolean isSupportEnglishSentenceMode() {
        return this.isSupportEnglishSentenceMode;
    }

    public boolean isSupportChineseSentenceMode() {
        return this.isSupportChineseSentenceMode;
    }

    /**
     * Returns a callback that writes all nine fields only when marshal is called. The writer
     * method used at each index must match the kind declared at that index. For example, status at
     * index 5 was declared with forString, so it is written as a string through rawValue().
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(RobotFingerReadingFragment.responseFields[0], RobotFingerReadingFragment.this.__typename);
                writer.writeBoolean(RobotFingerReadingFragment.responseFields[1], RobotFingerReadingFragment.this.isSupport);
                writer.writeBoolean(RobotFingerReadingFragment.responseFields[2], RobotFingerReadingFragment.this.openWordFingerReading);
                // The three enum fields are guaranteed non-null by the constructor, so calling
                // rawValue() on them cannot fail on a null field.
                writer.writeString(RobotFingerReadingFragment.responseFields[3], RobotFingerReadingFragment.this.wordFingerReadingMode.rawValue());
                writer.writeString(RobotFingerReadingFragment.responseFields[4], RobotFingerReadingFragment.this.chineseFingerReadingMode.rawValue());
                writer.writeString(RobotFingerReadingFragment.responseFields[5], RobotFingerReadingFragment.this.status.rawValue());
                writer.writeBoolean(RobotFingerReadingFragment.responseFields[6], RobotFingerReadingFragment.this.isSupportEnglishFollowMode);
                writer.writeBoolean(RobotFingerReadingFragment.responseFields[7], RobotFingerReadingFragment.this.isSupportEnglishSentenceMode);
                writer.writeBoolean(RobotFingerReadingFragment.responseFields[8], RobotFingerReadingFragment.this.isSupportChineseSentenceMode);
            }
        };
    }

    @Override
    public String toString() {
        // If two threads race past this check, each builds an equal string, and the later
        // assignment only overwrites an identical value.
        if (this.cachedToString == null) {
            this.cachedToString = "RobotFingerReadingFragment{__typename=" + this.__typename + ", isSupport=" + this.isSupport + ", openWordFingerReading=" + this.openWordFingerReading + ", wordFingerReadingMode=" + this.wordFingerReadingMode + ", chineseFingerReadingMode=" + this.chineseFingerReadingMode + ", status=" + this.status + ", isSupportEnglishFollowMode=" + this.isSupportEnglishFollowMode + ", isSupportEnglishSentenceMode=" + this.isSupportEnglishSentenceMode + ", isSupportChineseSentenceMode=" + this.isSupportChineseSentenceMode + "}";
        }
        return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof RobotFingerReadingFragment) {
            RobotFingerReadingFragment robotFingerReadingFragment = (RobotFingerReadingFragment) o;
            // Booleans are compared with == and the typename and enums with equals. The
            // constructor's null checks make the left-hand calls valid. Objects of any other type,
            // including null, skip to the false below.
            return (this.__typename.equals(robotFingerReadingFragment.__typename) && this.isSupport == robotFingerReadingFragment.isSupport && this.openWordFingerReading == robotFingerReadingFragment.openWordFingerReading && this.wordFingerReadingMode
                    .equals(robotFingerReadingFragment.wordFingerReadingMode) && this.chineseFingerReadingMode
                    .equals(robotFingerReadingFragment.chineseFingerReadingMode) && this.status
                    .equals(robotFingerReadingFragment.status) && this.isSupportEnglishFollowMode == robotFingerReadingFragment.isSupportEnglishFollowMode && this.isSupportEnglishSentenceMode == robotFingerReadingFragment.isSupportEnglishSentenceMode && this.isSupportChineseSentenceMode == robotFingerReadingFragment.isSupportChineseSentenceMode);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // The hash starts from the typename hash XOR 0xF4243 (1000003), then folds in each of
            // the other eight fields in declaration order: multiply by 1000003, then XOR in the
            // field's hash. Booleans use Boolean.hashCode, which is 1231 for true and 1237 for
            // false. So flipping only isSupport swaps the operand of the second XOR between 1231
            // and 1237, and the seven later multiplications spread that change through the result.
            this.cachedHashCode = ((((((((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ Boolean.valueOf(this.isSupport).hashCode()) * 1000003 ^ Boolean.valueOf(this.openWordFingerReading).hashCode()) * 1000003 ^ this.wordFingerReadingMode.hashCode()) * 1000003 ^ this.chineseFingerReadingMode.hashCode()) * 1000003 ^ this.status.hashCode()) * 1000003 ^ Boolean.valueOf(this.isSupportEnglishFollowMode).hashCode()) * 1000003 ^ Boolean.valueOf(this.isSupportEnglishSentenceMode).hashCode()) * 1000003 ^ Boolean.valueOf(this.isSupportChineseSentenceMode).hashCode();
            // Set after the hash is stored. Because both fields are volatile, any thread that sees
            // true also sees the finished value.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    public static final class RobotFingerReadingFragmentMapper implements ResponseFieldMapper<RobotFingerReadingFragment> {
        @Override
        public RobotFingerReadingFragment map(ResponseReader reader) {
            WordFingerReadingModeEnum wordFingerReadingModeEnum;
            ChineseFingerReadingModeEnum chineseFingerReadingModeEnum;
            RobotFunctionStatusEnum robotFunctionStatusEnum;
            // The fields are read in the order of the responseFields indexes, starting with the
            // typename and the two leading booleans.
            String typename = reader.readString(RobotFingerReadingFragment.responseFields[0]);
            boolean isSupport = reader.readBoolean(RobotFingerReadingFragment.responseFields[1]);
            boolean openWordFingerReading = reader.readBoolean(RobotFingerReadingFragment.responseFields[2]);
            String wordModeRaw = reader.readString(RobotFingerReadingFragment.responseFields[3]);
            // Each enum field follows the same pattern: a present string goes through safeValueOf,
            // while a missing one becomes null. A null is passed on to the constructor, whose
            // checkNotNull then throws.
            if (wordModeRaw != null) {
                wordFingerReadingModeEnum = WordFingerReadingModeEnum.safeValueOf(wordModeRaw);
            } else {
                wordFingerReadingModeEnum = null;
            }
            String chineseModeRaw = reader.readString(RobotFingerReadingFragment.responseFields[4]);
            if (chineseModeRaw != null) {
                chineseFingerReadingModeEnum = ChineseFingerReadingModeEnum.safeValueOf(chineseModeRaw);
            } else {
                chineseFingerReadingModeEnum = null;
            }
            String statusRaw = reader.readString(RobotFingerReadingFragment.responseFields[5]);
            if (statusRaw != null) {
                robotFunctionStatusEnum = RobotFunctionStatusEnum.safeValueOf(statusRaw);
            } else {
                robotFunctionStatusEnum = null;
            }
            // Indexes 6 to 8 are read inside the argument list. Java evaluates arguments left to
            // right, so the reader is still consulted in index order after the three enum
            // conversions above.
            return new RobotFingerReadingFragment(typename, isSupport, openWordFingerReading, wordFingerReadingModeEnum, chineseFingerReadingModeEnum, robotFunctionStatusEnum, reader
                    .readBoolean(RobotFingerReadingFragment.responseFields[6]), reader
                    .readBoolean(RobotFingerReadingFragment.responseFields[7]), reader.readBoolean(RobotFingerReadingFragment.responseFields[8]));
        }
    }
}
