/*
 * Converts a GraphQL response object whose concrete type varies into one of three Java shapes, and
 * writes each shape back out. ResourceMapper reads type-conditioned fragments in a fixed order and
 * returns AsTrack, AsDalteNixVoice or the AsResourceUnion fallback. Each shape's mapper reads its
 * fields by index from a static FIELDS array and hands them to a constructor that null-checks the
 * required ones, while its marshaller writes the same fields back. AsDalteNixVoice nests
 * DalteNixMode2 and DalteNix2, and DalteNix2 nests DalteNixGroup2, each with its own mapper and
 * marshaller. Every value type keeps its data in final fields and lazily caches its hash code and
 * string form in volatile fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common type of the three shapes; marshaller() is the only operation they share, so code that
 * needs a shape's own fields must first test which class it holds.
 */
public interface Resource {
    /**
     * Returns a callback that serializes this shape into a ResponseWriter; each implementation
     * below writes __typename first.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Fallback shape for any type that neither condition in ResourceMapper matches; it carries
     * nothing but the type name, so two fallbacks are equal exactly when their type names are.
     */
    class AsResourceUnion implements Resource {
        /**
         * Single required string descriptor (the false flag marks it non-nullable); the mapper and
         * the marshaller both address it by index 0.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        /**
         * Built on the first toString call; the fields it reads are final, so the cached text
         * never goes stale.
         */
        private transient volatile String $toString;

        /**
         * Holds the computed hash only once $hashCodeMemoized is true; on its own it could not
         * tell "not computed yet" from a real hash of 0.
         */
        private transient volatile int $hashCode;

        /**
         * Separate flag so that a hash that happens to be 0 is still cached; it is written after
         * $hashCode, so a thread that sees it true through the volatile read also sees the stored
         * hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public AsResourceUnion(@NotNull String __typename) {
            // checkNotNull fails with the given message on null, so a mapped response lacking
            // __typename throws here instead of yielding a half-built object.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // A new anonymous marshaller is made on each call; it reads the enclosing instance's
            // field when marshal runs, not when it is created.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsResourceUnion.FIELDS[0], AsResourceUnion.this.__typename);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsResourceUnion) {
                AsResourceUnion that = (AsResourceUnion) o;
                // __typename can never be null after construction, so equals calls it directly
                // with no null guard.
                return (this.__typename.equals(that.__typename));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as every hashCode here: start at 1, then for each field multiply by
            // 1000003 and XOR in that field's hash. With __typename "A" (hash 65): 1 * 1000003 =
            // 1000003, and 1000003 ^ 65 = 999938. Two threads may both compute before the flag is
            // set; they derive the same value from final fields, so the second write stores an
            // identical number.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The concatenation runs once; later calls return the same String instance.
                $toString = "AsResourceUnion{"
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        public static final class AsResourceUnionMapper implements ResponseFieldMapper<AsResourceUnion> {
            @Override
            public AsResourceUnion map(ResponseReader reader) {
                // Reads through FIELDS[0], the same descriptor the marshaller writes with, so a
                // write followed by a read keeps the key.
                final String __typename = reader.readString(AsResourceUnion.FIELDS[0]);
                return new AsResourceUnion(__typename);
            }
        }
    }

    /**
     * Shape returned when the Track condition matches; besides __typename it carries a Fragments
     * wrapper with the TrackFragment view of the same response object.
     */
    class AsTrack implements Resource {
        /**
         * Index 0 is the required __typename descriptor that both the mapper and the marshaller
         * address.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        /**
         * Private, unlike __typename, and reachable from outside only through fragments().
         */
        @NotNull
        private final AsTrack.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsTrack(@NotNull String __typename, @NotNull AsTrack.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // fragments is required as well; together with the check in Fragments' constructor, an
            // AsTrack can never hold an absent TrackFragment.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsTrack.FIELDS[0], AsTrack.this.__typename);
                    // The fragment's fields are written after __typename into the same writer, in
                    // the same order AsTrackMapper reads them.
                    AsTrack.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public AsTrack.Fragments fragments() {
            return this.fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsTrack) {
                AsTrack that = (AsTrack) o;
                // Both fields are non-null by construction, so neither side needs a null guard;
                // comparing fragments defers to Fragments.equals and from there to
                // TrackFragment.equals.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With two fields the step repeats: ((1 * 1000003) ^ h(__typename)) * 1000003 ^
                // h(fragments); the multiply between steps makes field order matter, and int
                // overflow simply wraps.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "AsTrack{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public static final class AsTrackMapper implements ResponseFieldMapper<AsTrack> {
            /**
             * Created once per AsTrackMapper and reused for every map call.
             */
            final AsTrack.Fragments.TrackFragmentsMapper trackFragmentsMapper = new AsTrack.Fragments.TrackFragmentsMapper();

            @Override
            public AsTrack map(ResponseReader reader) {
                final String __typename = reader.readString(AsTrack.FIELDS[0]);
                // The fragment is read from this same reader, not from a child reader, because its
                // fields belong to the current object.
                final AsTrack.Fragments fragments = trackFragmentsMapper.map(reader);
                return new AsTrack(__typename, fragments);
            }
        }

        /**
         * Holds the TrackFragment view of the AsTrack object; its equality, hash and string form
         * come from that fragment alone.
         */
        public static class Fragments {
            @NotNull
            final TrackFragment trackFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull TrackFragment trackFragment) {
                this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
            }

            @NotNull
            public TrackFragment trackFragment() {
                return this.trackFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment puts the fragment's fields into the current object rather
                        // than nesting them under a key of their own.
                        writer.writeFragment(trackFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof AsTrack.Fragments) {
                    // Inside AsTrack the simple name Fragments resolves to AsTrack.Fragments, so
                    // this cast matches the instanceof test above it.
                    AsTrack.Fragments that = (Fragments) o;
                    return (this.trackFragment.equals(that.trackFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.trackFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "trackFragment=" + trackFragment
                            + "}";
                }
                return $toString;
            }

            public static final class TrackFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Fragment descriptor with an empty condition list, so no type-name test applies
                 * and the fragment is read whenever this mapper runs.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per TrackFragmentsMapper and reused for every map call.
                 */
                final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // The callback runs TrackFragmentMapper against the current object; whatever
                    // comes back goes straight to the Fragments constructor, which rejects null,
                    // so a missing fragment fails the whole AsTrack mapping.
                    TrackFragment trackFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
                        @Override
                        public TrackFragment read(ResponseReader reader) {
                            return trackFragmentMapper.map(reader);
                        }
                    });

                    return new Fragments(trackFragment);
                }
            }
        }
    }

    /**
     * DalteNixVoice shape. It holds a required mode, an optional picture book, and the
     * DalteNixVoiceFragment2 view.
     */
    class AsDalteNixVoice implements Resource {
        /**
         * Indexes 0 to 2 feed the mapper and the marshaller in that order; the true flag on index
         * 2 marks dalteNix as nullable, while dalteNixMode at index 1 is required.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("dalteNixMode", "dalteNixMode", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("dalteNix", "dalteNix", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final DalteNixMode2 dalteNixMode;

        /**
         * Null when the response has no such object; equals, hashCode, toString and the marshaller
         * each handle that case.
         */
        @Nullable
        final DalteNix2 dalteNix;

        @NotNull
        private final AsDalteNixVoice.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AsDalteNixVoice(@NotNull String __typename, @NotNull DalteNixMode2 dalteNixMode, @Nullable DalteNix2 dalteNix,
                                  @NotNull AsDalteNixVoice.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.dalteNixMode = Utils.checkNotNull(dalteNixMode, "dalteNixMode == null");
            this.dalteNix = dalteNix;
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public DalteNixMode2 dalteNixMode() {
            return this.dalteNixMode;
        }

        @Nullable
        public DalteNix2 dalteNix() {
            return this.dalteNix;
        }

        @NotNull
        public AsDalteNixVoice.Fragments fragments() {
            return this.fragments;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AsDalteNixVoice.FIELDS[0], AsDalteNixVoice.this.__typename);
                    writer.writeObject(AsDalteNixVoice.FIELDS[1], AsDalteNixVoice.this.dalteNixMode.marshaller());
                    // The ternary avoids calling marshaller() on a null dalteNix; writeObject then
                    // receives null for the missing object.
                    writer.writeObject(AsDalteNixVoice.FIELDS[2], AsDalteNixVoice.this.dalteNix != null ? AsDalteNixVoice.this.dalteNix.marshaller() : null);
                    // Fragment fields come last, after the object's own fields, matching the order
                    // in AsDalteNixVoiceMapper.
                    AsDalteNixVoice.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsDalteNixVoice) {
                AsDalteNixVoice that = (AsDalteNixVoice) o;
                // dalteNix uses a null-aware compare: two nulls are equal, while a null and a
                // non-null are not.
                return (this.__typename.equals(that.__typename))
                        && (this.dalteNixMode.equals(that.dalteNixMode))
                        && ((this.dalteNix == null) ? (that.dalteNix == null) : this.dalteNix.equals(that.dalteNix))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.dalteNixMode.hashCode();
                h *= 1000003;
                // A null dalteNix contributes 0, leaving the running value unchanged at this step;
                // the next multiply still carries it into the fragments step.
                h ^= (this.dalteNix == null) ? 0 : this.dalteNix.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Nested objects print through their own cached toString, and a null dalteNix
                // prints as the text null.
                $toString = "AsDalteNixVoice{"
                        + "__typename=" + __typename + ", "
                        + "dalteNixMode=" + dalteNixMode + ", "
                        + "dalteNix=" + dalteNix + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public static final class AsDalteNixVoiceMapper implements ResponseFieldMapper<AsDalteNixVoice> {
            /**
             * The child mappers are created with this mapper and reused for every map call.
             */
            final DalteNixMode2.DalteNixModeMapper dalteNixModeMapper = new DalteNixMode2.DalteNixModeMapper();

            final DalteNix2.DalteNixMapper dalteNixMapper = new DalteNix2.DalteNixMapper();

            final AsDalteNixVoice.Fragments.AsDalteNixVoiceFragmentsMapper asDalteNixVoiceFragmentsMapper = new AsDalteNixVoice.Fragments.AsDalteNixVoiceFragmentsMapper();

            @Override
            public AsDalteNixVoice map(ResponseReader reader) {
                final String __typename = reader.readString(AsDalteNixVoice.FIELDS[0]);
                // Each child object is read through the nested reader passed to the callback;
                // dalteNixMode is required, so a null result here makes the constructor's check
                // throw.
                final DalteNixMode2 dalteNixMode = reader.readObject(AsDalteNixVoice.FIELDS[1], new ResponseReader.ObjectReader<DalteNixMode2>() {
                    @Override
                    public DalteNixMode2 read(ResponseReader reader) {
                        return dalteNixModeMapper.map(reader);
                    }
                });
                // The result may be null. It goes to the constructor unchecked, unlike
                // dalteNixMode.
                final DalteNix2 dalteNix = reader.readObject(AsDalteNixVoice.FIELDS[2], new ResponseReader.ObjectReader<DalteNix2>() {
                    @Override
                    public DalteNix2 read(ResponseReader reader) {
                        return dalteNixMapper.map(reader);
                    }
                });
                // The fragment is read from this same object after its own three fields.
                final AsDalteNixVoice.Fragments fragments = asDalteNixVoiceFragmentsMapper.map(reader);
                return new AsDalteNixVoice(__typename, dalteNixMode, dalteNix, fragments);
            }
        }

        /**
         * Wraps the DalteNixVoiceFragment2 view of the same response object. Its equality and
         * hash come from that fragment alone.
         */
        public static class Fragments {
            @NotNull
            final DalteNixVoiceFragment2 dalteNixVoiceFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull DalteNixVoiceFragment2 dalteNixVoiceFragment) {
                this.dalteNixVoiceFragment = Utils.checkNotNull(dalteNixVoiceFragment, "dalteNixVoiceFragment == null");
            }

            @NotNull
            public DalteNixVoiceFragment2 dalteNixVoiceFragment() {
                return this.dalteNixVoiceFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // As in AsTrack.Fragments, the fragment's fields are written into the
                        // enclosing object, not under a nested key.
                        writer.writeFragment(dalteNixVoiceFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof AsDalteNixVoice.Fragments) {
                    AsDalteNixVoice.Fragments that = (Fragments) o;
                    return (this.dalteNixVoiceFragment.equals(that.dalteNixVoiceFragment));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.dalteNixVoiceFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "dalteNixVoiceFragment=" + dalteNixVoiceFragment
                            + "}";
                }
                return $toString;
            }

            public static final class AsDalteNixVoiceFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * No type condition, because this mapper is only reached from the DalteNixVoice
                 * branch.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                /**
                 * Created once per fragments mapper and reused for every map call.
                 */
                final DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper dalteNixVoiceFragmentMapper = new DalteNixVoiceFragment2.DalteNixVoiceFragmentMapper();

                @NotNull
                @Override
                public Fragments map(ResponseReader reader) {
                    // Reads through this mapper's own FIELDS[0], which has no type condition, not
                    // through AsDalteNixVoice.FIELDS.
                    DalteNixVoiceFragment2 dalteNixVoiceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixVoiceFragment2>() {
                        @Override
                        public DalteNixVoiceFragment2 read(ResponseReader reader) {
                            return dalteNixVoiceFragmentMapper.map(reader);
                        }
                    });

                    // A null fragment is rejected by the constructor, so a missing fragment fails
                    // the whole AsDalteNixVoice mapping.
                    return new Fragments(dalteNixVoiceFragment);
                }
            }
        }
    }

    /**
     * Dispatcher that picks the shape from the response object's type; it holds one mapper per
     * shape, all created with the dispatcher and reused across map calls.
     */
    final class ResourceMapper implements ResponseFieldMapper<Resource> {
        /**
         * Each entry pairs the __typename key with a one-name type condition. Index 0 is used for
         * Track and index 1 for DalteNixVoice, so reordering this array swaps which mapper runs
         * for which type.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Track"}))),
                ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"DalteNixVoice"})))
        };

        final AsTrack.AsTrackMapper asTrackMapper = new AsTrack.AsTrackMapper();

        final AsDalteNixVoice.AsDalteNixVoiceMapper asDalteNixVoiceMapper = new AsDalteNixVoice.AsDalteNixVoiceMapper();

        /**
         * The fallback reads only __typename, so it needs no fields specific to any type.
         */
        final AsResourceUnion.AsResourceUnionMapper asResourceUnionMapper = new AsResourceUnion.AsResourceUnionMapper();

        /**
         * The order is fixed: Track is tried first, then DalteNixVoice, then the plain union
         * fallback. The first non-null result wins, so a typename listed in both conditions would
         * always come out as AsTrack.
         */
        @Override
        public Resource map(ResponseReader reader) {
            // readFragment yields null when the type name fails FIELDS[0]'s Track condition, and
            // that null is what lets the chain fall through to the next step.
            AsTrack asTrack = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsTrack>() {
                @Override
                public AsTrack read(ResponseReader reader) {
                    return asTrackMapper.map(reader);
                }
            });
            // The early return stops the later reads, so a Track object is never also read as
            // DalteNixVoice or as the fallback.
            if (asTrack != null) {
                return asTrack;
            }
            // Example: a type name of DalteNixVoice fails the Track condition, gives null in the
            // first step, matches FIELDS[1] here, and is returned as AsDalteNixVoice.
            AsDalteNixVoice asDalteNixVoice = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsDalteNixVoice>() {
                @Override
                public AsDalteNixVoice read(ResponseReader reader) {
                    return asDalteNixVoiceMapper.map(reader);
                }
            });
            if (asDalteNixVoice != null) {
                return asDalteNixVoice;
            }
            // Any other type keeps only its type name.
            return asResourceUnionMapper.map(reader);
        }
    }

    /**
     * Required mode object inside AsDalteNixVoice: the type name, a nullable ID-typed
     * officialReadingVoiceId, and a required name.
     */
    class DalteNixMode2 {
        /**
         * Index 1 is a nullable custom ID scalar (true flag, CustomType.ID); indexes 0 and 2 are
         * required strings.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("officialReadingVoiceId", "officialReadingVoiceId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String officialReadingVoiceId;

        @NotNull
        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public DalteNixMode2(@NotNull String __typename, @Nullable String officialReadingVoiceId, @NotNull String name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Stored without a check because it may be null, unlike the other two fields.
            this.officialReadingVoiceId = officialReadingVoiceId;
            this.name = Utils.checkNotNull(name, "name == null");
        }

        @Nullable
        public String officialReadingVoiceId() {
            return this.officialReadingVoiceId;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixMode2.FIELDS[0], DalteNixMode2.this.__typename);
                    // The cast holds because FIELDS[1] was built with forCustomType; a null ID is
                    // passed on to the writer as is.
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1], DalteNixMode2.this.officialReadingVoiceId);
                    writer.writeString(DalteNixMode2.FIELDS[2], DalteNixMode2.this.name);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixMode2) {
                DalteNixMode2 that = (DalteNixMode2) o;
                // The two required strings compare directly; the nullable ID uses a null-aware
                // compare.
                return (this.__typename.equals(that.__typename))
                        && ((this.officialReadingVoiceId == null) ? (that.officialReadingVoiceId == null) : this.officialReadingVoiceId.equals(that.officialReadingVoiceId))
                        && (this.name.equals(that.name));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null ID contributes 0, so a mode without an ID hashes as if that field's own
                // hash were 0.
                h ^= (this.officialReadingVoiceId == null) ? 0 : this.officialReadingVoiceId.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DalteNixMode{"
                        + "__typename=" + __typename + ", "
                        + "officialReadingVoiceId=" + officialReadingVoiceId + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixMode2> {
            @Override
            public DalteNixMode2 map(ResponseReader reader) {
                final String __typename = reader.readString(DalteNixMode2.FIELDS[0]);
                // The (String) cast means any non-String value returned for this ID field fails
                // here with a ClassCastException; null passes through the cast.
                final String officialReadingVoiceId = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixMode2.FIELDS[1]);
                final String name = reader.readString(DalteNixMode2.FIELDS[2]);
                return new DalteNixMode2(__typename, officialReadingVoiceId, name);
            }
        }
    }

    /**
     * Nullable object inside AsDalteNixVoice with a required id and name, a nullable
     * encodedBookId, and a nullable nested DalteNixGroup2.
     */
    class DalteNix2 {
        /**
         * Two entries are nullable: index 2 (encodedBookId) and index 4 (dalteNixGroup); the
         * mapper reads and the marshaller writes all five in index order.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String encodedBookId;

        @NotNull
        final String name;

        @Nullable
        final DalteNixGroup2 dalteNixGroup;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public DalteNix2(@NotNull String __typename, @NotNull String id, @Nullable String encodedBookId, @NotNull String name,
                            @Nullable DalteNixGroup2 dalteNixGroup) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            // Both nullable fields, this one and dalteNixGroup below, are stored without checks;
            // only __typename, id and name are enforced.
            this.encodedBookId = encodedBookId;
            this.name = Utils.checkNotNull(name, "name == null");
            this.dalteNixGroup = dalteNixGroup;
        }

        @Nullable
        public String encodedBookId() {
            return this.encodedBookId;
        }

        @NotNull
        public String name() {
            return this.name;
        }

        @Nullable
        public DalteNixGroup2 dalteNixGroup() {
            return this.dalteNixGroup;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNix2.FIELDS[0], DalteNix2.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNix2.FIELDS[1], DalteNix2.this.id);
                    // encodedBookId goes to writeString even when it is null.
                    writer.writeString(DalteNix2.FIELDS[2], DalteNix2.this.encodedBookId);
                    writer.writeString(DalteNix2.FIELDS[3], DalteNix2.this.name);
                    // Same guard as for dalteNix in AsDalteNixVoice: marshaller() is only called
                    // on a present group.
                    writer.writeObject(DalteNix2.FIELDS[4], DalteNix2.this.dalteNixGroup != null ? DalteNix2.this.dalteNixGroup.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNix2) {
                DalteNix2 that = (DalteNix2) o;
                // Required fields compare directly; the two nullable ones, encodedBookId and
                // dalteNixGroup, use null-aware comparisons.
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
                        && (this.name.equals(that.name))
                        && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // A null encodedBookId contributes 0 at this step, as a null dalteNixGroup does
                // further down.
                h ^= (this.encodedBookId == null) ? 0 : this.encodedBookId.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (this.dalteNixGroup == null) ? 0 : this.dalteNixGroup.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DalteNix{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "encodedBookId=" + encodedBookId + ", "
                        + "name=" + name + ", "
                        + "dalteNixGroup=" + dalteNixGroup
                        + "}";
            }
            return $toString;
        }

        public static final class DalteNixMapper implements ResponseFieldMapper<DalteNix2> {
            final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

            @Override
            public DalteNix2 map(ResponseReader reader) {
                final String __typename = reader.readString(DalteNix2.FIELDS[0]);
                // id is a custom ID scalar read with a String cast; unlike officialReadingVoiceId
                // it is required, so a null here fails checkNotNull in the constructor.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNix2.FIELDS[1]);
                final String encodedBookId = reader.readString(DalteNix2.FIELDS[2]);
                final String name = reader.readString(DalteNix2.FIELDS[3]);
                // A null result for the group goes to the constructor unchecked, because
                // dalteNixGroup is nullable.
                final DalteNixGroup2 dalteNixGroup = reader.readObject(DalteNix2.FIELDS[4], new ResponseReader.ObjectReader<DalteNixGroup2>() {
                    @Override
                    public DalteNixGroup2 read(ResponseReader reader) {
                        return dalteNixGroupMapper.map(reader);
                    }
                });
                return new DalteNix2(__typename, id, encodedBookId, name, dalteNixGroup);
            }
        }
    }

    /**
     * Smallest nested object: just a type name and a required ID, both enforced by the
     * constructor.
     */
    class DalteNixGroup2 {
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public DalteNixGroup2(@NotNull String __typename, @NotNull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // A missing id fails construction, and with it the DalteNix2 mapping that contains
            // this group.
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixGroup2.FIELDS[0], DalteNixGroup2.this.__typename);
                    // The cast holds because FIELDS[1] was built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[1], DalteNixGroup2.this.id);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DalteNixGroup2) {
                DalteNixGroup2 that = (DalteNixGroup2) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Two-field result: ((1000003 ^ h(__typename)) * 1000003) ^ h(id), where the
                // multiply may overflow and wrap silently.
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "DalteNixGroup{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id
                        + "}";
            }
            return $toString;
        }

        public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup2> {
            @Override
            public DalteNixGroup2 map(ResponseReader reader) {
                final String __typename = reader.readString(DalteNixGroup2.FIELDS[0]);
                // Same String cast as in the other ID fields; the constructor then rejects a null
                // id.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) DalteNixGroup2.FIELDS[1]);
                return new DalteNixGroup2(__typename, id);
            }
        }
    }
}
