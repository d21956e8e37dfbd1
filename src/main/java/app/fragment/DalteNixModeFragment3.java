/*
 * Holds one response object with seven fields and converts it both ways between that object and an
 * Apollo response. DalteNixModeFragmentMapper reads the fields from a ResponseReader in FIELDS
 * order and builds the immutable value. marshaller() writes the fields back to a ResponseWriter in
 * the same order. The nested CurrentVoice and Voice types each pair a __typename with a holder of
 * two optional sub-fragments, and each has its own mapper and marshaller. equals compares field by
 * field, while hashCode and toString are computed lazily and cached in transient volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.DalteNixModeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DalteNixModeFragment3 {
    /**
     * Both the marshaller and the mapper address these entries by index, from 0 to 6, so
     * reordering or inserting an entry shifts every field that is read or written. Only
     * officialReadingVoiceId, currentVoice and voices are declared nullable, through the fourth
     * argument.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.emptyList()),
            ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.emptyList()),
            ResponseField.forObject("currentVoice", "currentVoice", null, true, Collections.emptyList()),
            ResponseField.forList("voices", "voices", null, true, Collections.emptyList()),
            ResponseField.forString("modeType", "modeType", null, false, Collections.emptyList())
    };
    @NotNull
    final String typename;
    @NotNull
    final String dalteNixId;
    @NotNull
    final String name;
    @Nullable
    final String officialReadingVoiceId;
    @Nullable
    final CurrentVoice currentVoice;
    @Nullable final List<Voice> voices ;
    @NotNull
    final DalteNixModeEnum modeType;
    /**
     * The three transient fields are caches for toString and hashCode only, so they are not
     * serialized and carry no state of their own.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor rejects a null __typename, id, name or modeType through Utils.checkNotNull,
     * and stores the three nullable values unchecked. The voices list reference is kept as passed,
     * so later changes to that list show through voices(), equals and hashCode.
     */
    public DalteNixModeFragment3(@NotNull String __typename, @NotNull String id, @NotNull String name, @Nullable String officialReadingVoiceId, @Nullable CurrentVoice currentVoice, @Nullable List<Voice> voices, @NotNull DalteNixModeEnum modeType) {
        this.typename = Utils.checkNotNull(__typename, "__typename == null");
        this.dalteNixId = Utils.checkNotNull(id, "id == null");
        this.name = Utils.checkNotNull(name, "name == null");
        this.officialReadingVoiceId = officialReadingVoiceId;
        this.currentVoice = currentVoice;
        this.voices = voices;
        this.modeType = Utils.checkNotNull(modeType, "modeType == null");
    }

    @NotNull
    public String id() {
        return this.dalteNixId;
    }

    @NotNull
    public String name() {
        return this.name;
    }

    @Nullable
    public String officialReadingVoiceId() {
        return this.officialReadingVoiceId;
    }

    @Nullable
    public CurrentVoice currentVoice() {
        return this.currentVoice;
    }

    @Nullable
    public List<Voice> voices()
    {
        return this.voices;
    }

    @NotNull
    public DalteNixModeEnum modeType() {
        return this.modeType;
    }

    /**
     * A new marshaller is created on each call and reads this object's final fields when marshal
     * runs. It writes them in the same order as FIELDS, which is also the order the mapper reads
     * them in.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(DalteNixModeFragment3.FIELDS[0], DalteNixModeFragment3.this.typename);
                // The cast holds only because FIELDS[1] and FIELDS[3] were built with
                // forCustomType; changing either to forString would make this cast fail at run
                // time.
                writer.writeCustom((ResponseField.CustomTypeField) DalteNixModeFragment3.FIELDS[1], DalteNixModeFragment3.this.dalteNixId);
                writer.writeString(DalteNixModeFragment3.FIELDS[2], DalteNixModeFragment3.this.name);
                writer.writeCustom((ResponseField.CustomTypeField) DalteNixModeFragment3.FIELDS[3], DalteNixModeFragment3.this.officialReadingVoiceId);
                ResponseField currentVoiceField = DalteNixModeFragment3.FIELDS[4];
                // A null currentVoice is written as a null object and not skipped, so the key is
                // still present in the output.
                writer.writeObject(currentVoiceField, DalteNixModeFragment3.this.currentVoice != null ? DalteNixModeFragment3.this.currentVoice.marshaller() : null);
                // Each list element is cast to Voice and written as a nested object through its
                // own marshaller, which writes its __typename and then its fragments.
                writer.writeList(DalteNixModeFragment3.FIELDS[5], DalteNixModeFragment3.this.voices, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                        Iterator iterator = list.iterator();

                        while (iterator.hasNext()) {
                            Voice voice = (Voice) iterator.next();
                            itemWriter.writeObject(voice.marshaller());
                        }

                    }
                });

                // The enum is written as its raw string, and the mapper turns this string back
                // into the enum with safeValueOf.
                writer.writeString(DalteNixModeFragment3.FIELDS[6], DalteNixModeFragment3.this.modeType.rawValue());
            }
        };
    }

    /**
     * The seven fields are compared in declaration order. The three nullable ones are treated as
     * equal when both sides are null, and voices is compared with List.equals, so element order
     * matters.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DalteNixModeFragment3) {
            DalteNixModeFragment3 that = (DalteNixModeFragment3) o;
            return this.typename.equals(that.typename)
                    && this.dalteNixId.equals(that.dalteNixId)
                    && this.name.equals(that.name)
                    && (this.officialReadingVoiceId == null ? that.officialReadingVoiceId == null : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
                    && (this.currentVoice == null ? that.currentVoice == null : this.currentVoice.equals(that.currentVoice))
                    && (this.voices == null ? that.voices == null : this.voices.equals(that.voices))
                    && this.modeType.equals(that.modeType);
        } else {
            return false;
        }
    }

    /**
     * Each step multiplies by 1000003 and then XORs in the next field hash, and a null field
     * counts as 0. Trace: h starts at 1 and becomes 1000003 before the first XOR with the typename
     * hash, then it is multiplied again for the id. Int overflow wraps silently and has no effect
     * on correctness.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.dalteNixId.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.officialReadingVoiceId == null ? 0 : this.officialReadingVoiceId.hashCode();
            h *= 1000003;
            h ^= this.currentVoice == null ? 0 : this.currentVoice.hashCode();
            h *= 1000003;
            h ^= this.voices == null ? 0 : this.voices.hashCode();
            h *= 1000003;
            h ^= this.modeType.hashCode();
            // The hash is stored before the flag is set, so with both fields volatile a thread
            // that sees the flag as true also sees the stored hash. Concurrent first callers may
            // each compute the hash, and they get the same value.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * Built once and then reused. The text starts with "DalteNixModeFragment" and not the Java
     * class name.
     */
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "DalteNixModeFragment{__typename=" + this.typename + ", id=" + this.dalteNixId + ", name=" + this.name + ", officialReadingVoiceId=" + this.officialReadingVoiceId + ", currentVoice=" + this.currentVoice + ", voices=" + this.voices + ", modeType=" + this.modeType + "}";
        }

        return this.$toString;
    }

    /**
     * Wraps the nullable currentVoice object. It is a __typename plus a Fragments holder that
     * carries whichever of the two voice fragments the response matched.
     */
    public static class CurrentVoice {
        /**
         * Only index 0 is used, by both the marshaller and the mapper. The second entry is never
         * read here.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final CurrentVoice.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. Fragments itself may hold two null fragments, so a non-null
         * holder does not mean any fragment is present.
         */
        public CurrentVoice(@NotNull String __typename, @NotNull CurrentVoice.Fragments fragments) {
            this.typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (CurrentVoice.Fragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public CurrentVoice.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixModeFragment3.CurrentVoice.FIELDS[0], DalteNixModeFragment3.CurrentVoice.this.typename);
                    // The fragments are written into the same writer and not as a nested object,
                    // so their fields sit alongside __typename in one object.
                    DalteNixModeFragment3.CurrentVoice.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            // Two instances are equal only when both the typename and the Fragments holder are
            // equal, and the holder's equals handles its null members.
            return this == o || o instanceof CurrentVoice && this.typename.equals(((CurrentVoice)o).typename) && this.fragments.equals(((CurrentVoice)o).fragments);
        }

        /**
         * The hash uses the same multiply-by-1000003 and XOR scheme as the outer class, over
         * typename and fragments.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CurrentVoice{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Either fragment may be null. Which one is filled depends on the type condition the
         * mapper's reader matched.
         */
        public static class Fragments {
            @Nullable
            final DalteNixVoiceFragment2 dalteNixVoiceFragment;
            @Nullable
            final UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment, @Nullable UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment) {
                this.dalteNixVoiceFragment = dalteNixVoiceFragment;
                this.userGenerateBookVoiceFragment = userGenerateBookVoiceFragment;
            }

            @Nullable
            public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
                return this.dalteNixVoiceFragment;
            }

            @Nullable
            public UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment() {
                return this.userGenerateBookVoiceFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Only the non-null fragments are written, each through writeFragment, so
                        // an empty holder writes nothing.
                        if (DalteNixModeFragment3.CurrentVoice.Fragments.this.dalteNixVoiceFragment != null) {
                            writer.writeFragment(DalteNixModeFragment3.CurrentVoice.Fragments.this.dalteNixVoiceFragment.marshaller());
                        }

                        if (DalteNixModeFragment3.CurrentVoice.Fragments.this.userGenerateBookVoiceFragment != null) {
                            writer.writeFragment(DalteNixModeFragment3.CurrentVoice.Fragments.this.userGenerateBookVoiceFragment.marshaller());
                        }

                    }
                };
            }

            /**
             * result starts false and is set to true only for the same instance. Any mismatch
             * leaves the labeled block early, and a full match returns true from inside it.
             */
            public boolean equals(Object o) {
                boolean result = false;
                if (o == this) {
                    result = true;
                } else {
                    // A break out of this block skips the remaining checks and lands on result =
                    // false.
                    compare: {
                        if (o instanceof Fragments) {
                            Fragments that = (Fragments)o;
                            if (this.dalteNixVoiceFragment == null) {
                                if (that.dalteNixVoiceFragment != null) {
                                    break compare;
                                }
                            } else if (!this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment)) {
                                break compare;
                            }

                            // This point is reached only when the first fragment pair matched. The
                            // second pair then decides: both null, or equal values, return true,
                            // and anything else falls through to false.
                            if (this.userGenerateBookVoiceFragment == null) {
                                if (that.userGenerateBookVoiceFragment == null) {
                                    return true;
                                }
                            } else if (this.userGenerateBookVoiceFragment.equals(that.userGenerateBookVoiceFragment)) {
                                return true;
                            }
                        }

                        result = false;
                    }
                }

                return result;
            }

            /**
             * A null fragment counts as 0. For example, with both fragments null, h becomes
             * 1000003 and is then multiplied again by 1000003 as an int, wrapping.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dalteNixVoiceFragment == null ? 0 : this.dalteNixVoiceFragment.hashCode();
                    h *= 1000003;
                    h ^= this.userGenerateBookVoiceFragment == null ? 0 : this.userGenerateBookVoiceFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{dalteNixVoiceFragment=" + this.dalteNixVoiceFragment + ", userGenerateBookVoiceFragment=" + this.userGenerateBookVoiceFragment + "}";
                }

                return this.$toString;
            }

            /**
             * Splits one voice object into its possible fragments by checking the object's
             * __typename against a type condition for each fragment.
             */
            public static final class CurrentVoiceFragmentsMapper implements ResponseFieldMapper<Fragments> {
                // One fragment field per possible concrete voice type
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"UserRecordVoice"})}))
                };
                /**
                 * Each sub-mapper is created once per CurrentVoiceFragmentsMapper and reused for
                 * every map call.
                 */
                final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();
                final UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper userGenerateBookVoiceFragmentMapper = new UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper();

                public CurrentVoiceFragmentsMapper() {
                }

                /**
                 * Both lookups run against the same reader. The type condition on FIELDS[0] names
                 * DalteNixVoice and the one on FIELDS[1] names UserRecordVoice.
                 */
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // readFragment runs the nested mapper only when the type condition matches,
                    // and returns null otherwise, which leaves that slot of Fragments empty.
                    DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
                        public DalteNixVoiceFragment2 read(ResponseReader reader) {
                            return CurrentVoiceFragmentsMapper.this.dalteNixVoiceFragmentMapper.map(reader);
                        }
                    });


                    UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<UserGenerateBookVoiceFragment2>() {
                        public UserGenerateBookVoiceFragment2 read(ResponseReader reader) {
                            return CurrentVoiceFragmentsMapper.this.userGenerateBookVoiceFragmentMapper.map(reader);
                        }
                    });
                    return new Fragments(dalteNixVoiceFragment, userGenerateBookVoiceFragment);
                }
            }
        }

        /**
         * Reads a CurrentVoice from the reader positioned on the currentVoice object.
         */
        public static final class CurrentVoiceMapper implements ResponseFieldMapper<CurrentVoice> {
            final CurrentVoice.Fragments.CurrentVoiceFragmentsMapper fragmentsMapper = new CurrentVoice.Fragments.CurrentVoiceFragmentsMapper();

            public CurrentVoiceMapper() {
            }

            public CurrentVoice map(ResponseReader reader) {
                // __typename is read first, and then the fragments are read from the same reader.
                // This matches the marshaller, which writes the fragments into the same object.
                String __typename = reader.readString(CurrentVoice.FIELDS[0]);
                CurrentVoice.Fragments fragments = this.fragmentsMapper.map(reader);
                return new CurrentVoice(__typename, fragments);
            }
        }
    }

    /**
     * Has the same shape as CurrentVoice, but is used for each element of the voices list and has
     * its own mapper classes.
     */
    public static class Voice {
        /**
         * Only FIELDS[0] is read or written. The second entry is present but never used.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final VoiceFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments go through Utils.checkNotNull, so a Voice always has a typename and a
         * holder.
         */
        public Voice(@NotNull String __typename, @NotNull VoiceFragments fragments)
        {
            this.typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (VoiceFragments)Utils.checkNotNull(fragments, "fragments == null");
        }


        @NotNull
        public VoiceFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Voice.FIELDS[0], Voice.this.typename);
                    // The fragment fields go into this same writer, next to __typename, and not
                    // into a nested object.
                    Voice.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Voice) {
                Voice that = (Voice)o;
                // Both typename and fragments must match, and VoiceFragments.equals handles the
                // nulls inside the holder.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * The hash is built from typename then fragments with the 1000003 multiply-and-XOR scheme,
         * and is cached after the first call.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Voice{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * Holds the same pair of optional fragments as CurrentVoice.Fragments, but is a separate
         * type, so instances of the two never compare equal to each other.
         */
        public static class VoiceFragments {
            @Nullable
            final DalteNixVoiceFragment2 dalteNixVoiceFragment;

            @Nullable
            final UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public VoiceFragments(
                    @Nullable DalteNixVoiceFragment2 dalteNixVoiceFragment,
                    @Nullable UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment
                    )
            {
                this.dalteNixVoiceFragment = dalteNixVoiceFragment;
                this.userGenerateBookVoiceFragment = userGenerateBookVoiceFragment;
            }


            @Nullable
            public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
                return this.dalteNixVoiceFragment;
            }

            @Nullable
            public UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment() {
                return this.userGenerateBookVoiceFragment;
            }

            /**
             * Writes only the fragments that are present. With both null, nothing beyond the
             * Voice's __typename is written.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (VoiceFragments.this.dalteNixVoiceFragment != null) {
                            writer.writeFragment(VoiceFragments.this.dalteNixVoiceFragment.marshaller());
                        }

                        if (VoiceFragments.this.userGenerateBookVoiceFragment != null) {
                            writer.writeFragment(VoiceFragments.this.userGenerateBookVoiceFragment.marshaller());
                        }

                    }
                };
            }

            /**
             * Works like CurrentVoice.Fragments.equals: a mismatch in the first pair breaks to
             * false, and the second pair decides the result only when the first pair matched.
             */
            public boolean equals(Object o) {
                boolean result = false;
                if (o == this) {
                    result = true;
                } else {
                    compare: {
                        if (o instanceof VoiceFragments) {
                            VoiceFragments that = (VoiceFragments)o;
                            if (this.dalteNixVoiceFragment == null) {
                                if (that.dalteNixVoiceFragment != null) {
                                    break compare;
                                }
                            } else if (!this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment)) {
                                break compare;
                            }

                            if (this.userGenerateBookVoiceFragment == null) {
                                if (that.userGenerateBookVoiceFragment == null) {
                                    return true;
                                }
                            } else if (this.userGenerateBookVoiceFragment.equals(that.userGenerateBookVoiceFragment)) {
                                return true;
                            }
                        }

                        result = false;
                    }
                }

                return result;
            }

            /**
             * A null fragment contributes 0 to the hash, so a holder with both fragments null
             * always hashes the same.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dalteNixVoiceFragment == null ? 0 : this.dalteNixVoiceFragment.hashCode();
                    h *= 1000003;

                    h ^= this.userGenerateBookVoiceFragment == null ? 0 : this.userGenerateBookVoiceFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * The text begins with "Fragments{", the same prefix CurrentVoice.Fragments uses, so
             * the string alone does not show which holder produced it.
             */
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{dalteNixVoiceFragment=" + this.dalteNixVoiceFragment + ", userGenerateBookVoiceFragment=" + this.userGenerateBookVoiceFragment + "}";
                }

                return this.$toString;
            }
            /**
             * Reads each voice list element's fragments. It evaluates the same two type conditions
             * as CurrentVoiceFragmentsMapper, against the element's __typename.
             */
            public static final class VoiceFragmentsMapper implements ResponseFieldMapper<VoiceFragments> {
                // One fragment field per possible concrete voice type
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"DalteNixVoice"})})),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"UserRecordVoice"})}))
                };

                /**
                 * These sub-mappers are created once per VoiceFragmentsMapper. VoiceMapper keeps
                 * one instance of this mapper, so they are reused for every element of the list.
                 */
                final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();
                final UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper userGenerateBookVoiceFragmentMapper = new UserGenerateBookVoiceFragment2.UserGenerateBookVoiceFragmentMapper();

                public VoiceFragmentsMapper() {
                }

                @NotNull
                public VoiceFragments map(ResponseReader reader) {
                    // Returns null when the element's __typename does not satisfy the type
                    // condition on FIELDS[0].
                    DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
                        public DalteNixVoiceFragment2 read(ResponseReader reader) {
                            return VoiceFragmentsMapper.this.dalteNixVoiceFragmentMapper.map(reader);
                        }
                    });
                    // The second lookup uses the same reader as the first, so an element can fill
                    // neither slot, one slot, or both.
                    UserGenerateBookVoiceFragment2 userGenerateBookVoiceFragment = (UserGenerateBookVoiceFragment2)reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<UserGenerateBookVoiceFragment2>() {
                        public UserGenerateBookVoiceFragment2 read(ResponseReader reader) {
                            return VoiceFragmentsMapper.this.userGenerateBookVoiceFragmentMapper.map(reader);
                        }
                    });
                    return new VoiceFragments(dalteNixVoiceFragment, userGenerateBookVoiceFragment);
                }
            }
        }

        /**
         * Builds one Voice per list element. The outer mapper calls it once for each item.
         */
        public static final class VoiceMapper implements ResponseFieldMapper<Voice> {
            final VoiceFragments.VoiceFragmentsMapper fragmentsMapper = new VoiceFragments.VoiceFragmentsMapper();

            public VoiceMapper() {
            }

            public Voice map(ResponseReader reader) {
                // __typename is read before the fragments, on the same reader, in the order the
                // marshaller writes them.
                String __typename = reader.readString(Voice.FIELDS[0]);
                VoiceFragments fragments = this.fragmentsMapper.map(reader);
                return new Voice(__typename, fragments);
            }
        }
    }

    /**
     * Rebuilds a DalteNixModeFragment3 from a response, reading fields in FIELDS order.
     */
    public static final class DalteNixModeFragmentMapper implements ResponseFieldMapper<DalteNixModeFragment3> {
        /**
         * Both sub-mappers are created once per DalteNixModeFragmentMapper and shared by every map
         * call, including every element of the voices list.
         */
        final CurrentVoice.CurrentVoiceMapper currentVoiceMapper = new CurrentVoice.CurrentVoiceMapper();
        final Voice.VoiceMapper voiceMapper = new Voice.VoiceMapper();

        public DalteNixModeFragmentMapper() {
        }

        /**
         * Reads the seven entries of FIELDS in order and passes them to the constructor. A missing
         * required value therefore fails there and not here.
         */
        public DalteNixModeFragment3 map(ResponseReader reader) {
            String __typename = reader.readString(DalteNixModeFragment3.FIELDS[0]);

            // The custom ID value is cast to String, which assumes the reader hands back ID values
            // as strings.
            String dalteNixId = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixModeFragment3.FIELDS[1]);
            String name = reader.readString(DalteNixModeFragment3.FIELDS[2]);
            String officialReadingVoiceId = (String)reader.readCustomType((ResponseField.CustomTypeField)DalteNixModeFragment3.FIELDS[3]);

            // currentVoice is declared nullable in FIELDS, so this can be null, and the
            // constructor accepts that.
            DalteNixModeFragment3.CurrentVoice currentVoice = reader.readObject(DalteNixModeFragment3.FIELDS[4], new ResponseReader.ObjectReader<DalteNixModeFragment3.CurrentVoice>() {
                public DalteNixModeFragment3.CurrentVoice read(ResponseReader reader) {
                    return DalteNixModeFragmentMapper.this.currentVoiceMapper.map(reader);
                }
            });

            // FIELDS here resolves to the outer class's array. Each list item is read as an object
            // and mapped through voiceMapper.
            List<Voice> voices = reader.readList(FIELDS[5], new ResponseReader.ListReader<Voice>() {
                public Voice read(ResponseReader.ListItemReader itemReader) {
                    return itemReader.readObject(new ResponseReader.ObjectReader<Voice>() {
                        public Voice read(ResponseReader reader) {
                            return voiceMapper.map(reader);
                        }
                    });
                }
            });

            String modeTypeString = reader.readString(FIELDS[6]);

            // An absent modeType gives null here, and the constructor's null check then rejects
            // it. Any present string is passed to safeValueOf.
            DalteNixModeEnum modeType =   modeTypeString == null ? null : DalteNixModeEnum.safeValueOf(modeTypeString);

            // Arguments are passed in FIELDS order, and the constructor enforces the non-null
            // rules for __typename, id, name and modeType.
            return new DalteNixModeFragment3(__typename, dalteNixId,name,officialReadingVoiceId,currentVoice,voices,modeType);
        }
    }
}
