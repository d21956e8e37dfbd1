/*
 * Builds the dailyReading GraphQL query for the Apollo client and turns its JSON response into
 * typed objects. The constructor packs the paging inputs, a required child id and an optional date
 * into DailyReadingVariables, and the operation gives the client a constant minified document, an
 * operation id, a name and a request-body composer. Responses are parsed top-down: DataMapper
 * calls DailyReadingMapper, which calls NodeMapper for each list item and PageInfoMapper for the
 * cursor block. At the lowest level, fragment mappers read the shared fragment types from the same
 * JSON object as their parent. Each response class is immutable, can write itself back out through
 * a marshaller that uses the same FIELDS array its mapper reads, and lazily caches its hash code
 * and string form. Each FIELDS array has to stay aligned by index with its class's mapper and
 * marshaller, and with the selections in QUERY_DOCUMENT.
 */
package app.reading2;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import app.fragment.PageInfoFragment;
import app.fragment.DalteNixGroupBaseFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data appears twice in the type parameters because wrapData returns the parsed Data unchanged.
 * The variables are fixed when the query is constructed, so asking for another page, child or date
 * means building a new instance.
 */
public final class DailyReadingQuery implements ApolloOperation.Query<DailyReadingQuery.Data, DailyReadingQuery.Data, DailyReadingQuery.DailyReadingVariables> {
    /**
     * Minified once at class load. The document must carry every fragment it spreads, including
     * nested ones such as DalteNixVoiceBaseFragment, because the server only sees this text.
     * Response field names below must match the selections here.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query dailyReading($first: Int, $after: String, $last: Int, $before: String, $childId: ID!, $date: DateTime) {\n  dailyReading(first: $first, after: $after, last: $last, before: $before, childId: $childId, date: $date) {\n    __typename\n    nodes {\n      __typename\n      duration\n      dalteNixGroup {\n        __typename\n        ...DalteNixGroupBaseFragment\n      }\n    }\n    totalCount\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment DalteNixGroupBaseFragment on DalteNixGroup {\n  __typename\n  id\n  publishedAt\n  currentDalteNix {\n    __typename\n    ...DalteNixBaseInfoFragment\n    dalteNixModes {\n      __typename\n      ...DalteNixModeBaseFragment\n    }\n  }\n}\nfragment DalteNixBaseInfoFragment on DalteNix {\n  __typename\n  id\n  encodedBookId\n  name\n  isbn\n  coverUrl\n  pageCount\n  recommendation\n  introduction\n  status\n  isInBookshelf\n  isCollected\n  isRobotRead\n  recommendedPictureBooks {\n    __typename\n    ...RecommendedPictureBooksFragment\n  }\n  isSupportDeepReading\n  isRecordBook\n  publishedAt\n  visiblePages {\n    __typename\n    ...DalteNixPageFragment\n  }\n  currentDalteNixMode {\n    __typename\n    officialReadingVoiceId\n    currentVoice {\n      __typename\n      ...DalteNixVoiceBaseFragment\n    }\n  }\n  dalteNixGroup {\n    __typename\n    id\n  }\n  categories {\n    __typename\n    id\n    name\n  }\n  deepReadBookExtend {\n    __typename\n    readingGains\n    expandGame\n  }\n}\nfragment RecommendedPictureBooksFragment on DalteNixGroup {\n  __typename\n  id\n  publishedAt\n  currentDalteNix {\n    __typename\n    ...RecommendedPictureBooksInfoFragment\n  }\n}\nfragment RecommendedPictureBooksInfoFragment on DalteNix {\n  __typename\n  id\n  encodedBookId\n  name\n  coverUrl\n  status\n  publishedAt\n}\nfragment DalteNixPageFragment on DalteNixPage {\n  __typename\n  id\n  pageType\n  pageNumber\n  content\n  currentVoiceUrl\n  imageUrl\n  cropScale\n}\nfragment DalteNixVoiceBaseFragment on DalteNixVoice {\n  __typename\n  id\n  source\n  mode\n  modeName\n  isFollowRead\n  isPointRead\n  voiceVersion\n  voiceTag\n  isFavorite\n  contentSource\n}\nfragment DalteNixModeBaseFragment on DalteNixMode {\n  __typename\n  id\n  name\n  officialReadingVoiceId\n  currentVoice {\n    __typename\n    ...DalteNixVoiceBaseFragment\n  }\n  voices {\n    __typename\n    ...DalteNixVoiceBaseFragment\n  }\n  modeType\n}");

    /**
     * A single shared instance returned by name(). Its string matches the operation name declared
     * at the head of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "dailyReading";
        }
    };

    /**
     * Built once in the constructor and returned as-is by variables(). It holds both the typed
     * inputs and the map of values that will actually be sent.
     */
    private final DailyReadingQuery.DailyReadingVariables variables;

    /**
     * Every Input wrapper must itself be non-null. A caller who does not want to send a value
     * passes an Input that is not defined, not a null reference. childId is a plain String because
     * the document declares $childId as ID!, so it is always sent.
     */
    public DailyReadingQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before, @NotNull String childId, @NotNull Input<String> date) {
        // All six checks run before DailyReadingVariables is built, and each message names the
        // argument that was null.
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        Utils.checkNotNull(childId, "childId == null");
        Utils.checkNotNull(date, "date == null");
        this.variables = new DailyReadingQuery.DailyReadingVariables(first, after, last, before, childId, date);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns a constant identifier for this operation. It does not depend on the variables, so
     * every instance returns the same string.
     */
    @Override
    public String operationId() {
        return "4314715bb202d3740626d050462a959b57df20de1c3822605f37a451b418512a";
    }

    /**
     * Returns a fresh DataMapper on each call. Each mapper creates its child mappers in field
     * initializers, so this builds the whole mapper tree down to the fragment mappers.
     */
    @Override
    public ResponseFieldMapper<DailyReadingQuery.Data> responseFieldMapper() {
        return new DailyReadingQuery.Data.DataMapper();
    }

    /**
     * Hands this operation and both flags unchanged to the library composer, which serializes the
     * operation into the request body. The scalar adapters are used for custom-typed variables
     * such as childId (ID) and date (DATETIME).
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withDataFields, boolean withTypeNames, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, withDataFields, withTypeNames, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Identity mapping, because the parsed Data is already the result type declared in the class's
     * type parameters.
     */
    @Override
    public DailyReadingQuery.Data wrapData(DailyReadingQuery.Data data) {
        return data;
    }

    /**
     * Returns the same object on every call, so callers see one fixed set of variables per query
     * instance.
     */
    @Override
    public DailyReadingQuery.DailyReadingVariables variables() {
        return this.variables;
    }

    /**
     * Wraps the dalteNixGroup object under each node. It keeps __typename as its own field and
     * hands every other field to DalteNixGroupFragments, which reads them from the same JSON
     * object rather than from a nested one.
     */
    public static class DalteNixGroup2 {
        /**
         * The mapper and the marshaller both use only index 0, the __typename entry.
         */
        static final ResponseField[] FIELDS;
        @NotNull
        final String typename;
        @NotNull
        private final DalteNixGroup2.DalteNixGroupFragments fragments;
        /**
         * These three fields are filled lazily by toString and hashCode. transient keeps them out
         * of Java serialization, and volatile makes a stored value visible to other threads.
         */
        private volatile transient String cachedString;
        /**
         * hashCode writes cachedHashCode before it sets hashCodeComputed, and both are volatile. A
         * thread that sees the flag set therefore also sees the stored hash, never the default 0.
         */
        private volatile transient int cachedHashCode;
        private volatile transient boolean hashCodeComputed;

        /**
         * Both arguments are required, so an instance always has a typename and a fragments
         * holder. The equals, hashCode and toString methods rely on this and never check these
         * fields for null.
         */
        public DalteNixGroup2(@NotNull String typename, @NotNull DalteNixGroup2.DalteNixGroupFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public DalteNixGroup2.DalteNixGroupFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first and then lets the fragments marshaller write the fragment's
         * fields into the same writer. The result is one flat object, which is the shape
         * DalteNixGroupMapper expects to read back.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DalteNixGroup2.FIELDS[0], DalteNixGroup2.this.typename);
                    DalteNixGroup2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares exactly the two fields that hashCode combines, so equal instances also hash
         * equally. The cache fields are deliberately left out.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof DalteNixGroup2) {
                    DalteNixGroup2 that = (DalteNixGroup2) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        /**
         * Multiplication binds tighter than XOR, so each step computes (h * 1000003) ^ field. This
         * is the same fold that Node and DailyReading write out one operator per line.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built on the first call and reused afterwards. The label reads DalteNixGroup, the
         * GraphQL type name, rather than the Java class name.
         */
        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "DalteNixGroup{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedString;
        }

        static {
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Reads __typename from FIELDS[0] and then the fragment from the same reader. This is the
         * same order the marshaller writes them in.
         */
        public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup2> {
            /**
             * Created once per mapper and reused for every group this mapper reads. Each
             * NodeMapper therefore carries its own copy.
             */
            final DalteNixGroup2.DalteNixGroupFragments.DalteNixGroupFragmentsMapper dalteNixGroupFragmentsMapper = new DalteNixGroup2.DalteNixGroupFragments.DalteNixGroupFragmentsMapper();

            public DalteNixGroupMapper() {
            }

            @Override
            public DalteNixGroup2 map(ResponseReader reader) {
                String __typename = reader.readString(DalteNixGroup2.FIELDS[0]);
                DalteNixGroup2.DalteNixGroupFragments fragments = this.dalteNixGroupFragmentsMapper.map(reader);
                return new DalteNixGroup2(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into the group selection. There is only one here, and it is
         * required.
         */
        public static class DalteNixGroupFragments {
            @NotNull
            final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;
            private volatile transient String cachedToString;
            private volatile transient int cachedHashCode;
            private volatile transient boolean hashCodeComputed;

            public DalteNixGroupFragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
                this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
            }

            /**
             * writeFragment writes the fragment's fields inline at the current level instead of
             * under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(DalteNixGroupFragments.this.dalteNixGroupBaseFragment.marshaller());
                    }
                };
            }

            /**
             * Gives access to the group fields selected by DalteNixGroupBaseFragment in
             * QUERY_DOCUMENT: id, publishedAt and currentDalteNix.
             */
            @NotNull
            public DalteNixGroupBaseFragment dalteNixGroupBaseFragment() {
                return this.dalteNixGroupBaseFragment;
            }

            /**
             * Equality depends only on the wrapped fragment, so two holders wrapping equal
             * fragments are equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof DalteNixGroup2.DalteNixGroupFragments) {
                        DalteNixGroupFragments that = (DalteNixGroupFragments) o;
                        return this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment);
                    } else {
                        return false;
                    }
                }
            }

            /**
             * This uses the same fold as the outer classes, with one field. For a fragment hash F,
             * the result is 1000003 ^ F.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h = h * 1000003 ^ this.dalteNixGroupBaseFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * Cached like the outer class's string. It includes the fragment's own toString
             * output, so its cost depends on how large that fragment is.
             */
            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{dalteNixGroupBaseFragment=" + this.dalteNixGroupBaseFragment + "}";
                }

                return this.cachedToString;
            }

            /**
             * Reads the spread DalteNixGroupBaseFragment from the enclosing object's fields.
             */
            public static final class DalteNixGroupFragmentsMapper implements ResponseFieldMapper<DalteNixGroup2.DalteNixGroupFragments> {
                /**
                 * A single entry, shared by all instances of this mapper.
                 */
                static final ResponseField[] FIELDS;
                /**
                 * The fragment's own mapper, created once per fragments mapper and reused for
                 * every object it reads.
                 */
                final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

                public DalteNixGroupFragmentsMapper() {
                }

                @Override
                @NotNull
                public DalteNixGroup2.DalteNixGroupFragments map(ResponseReader reader) {
                    // readFragment is keyed on the __typename entry, and the object reader it
                    // calls works on the same JSON object. That is why
                    // DalteNixGroupBaseFragmentMapper finds id, publishedAt and currentDalteNix at
                    // this level.
                    DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(DalteNixGroupFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
                        @Override
                        public DalteNixGroupBaseFragment read(ResponseReader reader) {
                            return DalteNixGroupFragmentsMapper.this.dalteNixGroupBaseFragmentMapper.map(reader);
                        }
                    });
                    // readFragment's result goes straight into a constructor that rejects null, so
                    // a group with no fragment data fails here instead of producing an empty
                    // holder.
                    return new DalteNixGroup2.DalteNixGroupFragments(dalteNixGroupBaseFragment);
                }

                static {
                    // One fragment entry named after __typename, with an empty condition list.
                    FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }
        }
    }

    /**
     * Page cursor block for the connection. It has the same layout as DalteNixGroup2:
     * __typename plus the PageInfoFragment fields from the same object.
     */
    public static class PageInfo2 {
        /**
         * As in DalteNixGroup2, the mapper and the marshaller use only index 0.
         */
        static final ResponseField[] FIELDS;
        @NotNull
        final String typename;
        @NotNull
        private final PageInfo2.PageInfoFragments fragments;
        private volatile transient String cachedString;
        private volatile transient int cachedHashCode;
        private volatile transient boolean hashCodeComputed;

        /**
         * Both arguments are required. The pageInfo field of DailyReading is also non-null, so
         * every parsed page has a complete cursor block.
         */
        public PageInfo2(@NotNull String typename, @NotNull PageInfo2.PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PageInfo2.PageInfoFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the PageInfoFragment fields into the same writer, giving one
         * flat pageInfo object that PageInfoMapper can read back.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PageInfo2.FIELDS[0], PageInfo2.this.typename);
                    PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Compares the same two fields that hashCode combines. Instances are equal exactly when
         * their typenames and wrapped fragments are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof PageInfo2) {
                    PageInfo2 that = (PageInfo2) o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        /**
         * This uses the same (h * 1000003) ^ field fold as DalteNixGroup2, applied to typename and
         * then to fragments.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Built once and reused. The label uses the GraphQL type name, PageInfo.
         */
        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedString;
        }

        static {
            // Only index 0 is read by PageInfoMapper and written by the marshaller.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * Reads __typename and then hands the same reader to PageInfoFragmentsMapper. This matches
         * the order of the marshaller.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
            final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            public PageInfoMapper() {
            }

            @Override
            public PageInfo2 map(ResponseReader reader) {
                String __typename = reader.readString(PageInfo2.FIELDS[0]);
                PageInfo2.PageInfoFragments fragments = this.pageInfoFragmentsMapper.map(reader);
                return new PageInfo2(__typename, fragments);
            }
        }

        /**
         * Holds the one required PageInfoFragment spread into the pageInfo selection.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private volatile transient String cachedToString;
            private volatile transient int cachedHashCode;
            private volatile transient boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes the fragment's fields inline into the pageInfo object, so they
                        // sit next to __typename.
                        writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            /**
             * Gives access to the cursor fields selected by PageInfoFragment in QUERY_DOCUMENT:
             * startCursor, endCursor, hasPreviousPage and hasNextPage.
             */
            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof PageInfo2.PageInfoFragments) {
                        PageInfoFragments that = (PageInfoFragments) o;
                        return this.pageInfoFragment.equals(that.pageInfoFragment);
                    } else {
                        return false;
                    }
                }
            }

            /**
             * For a fragment hash F this yields 1000003 ^ F, computed once and then cached.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h = h * 1000003 ^ this.pageInfoFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
                }

                return this.cachedToString;
            }

            /**
             * Creates its PageInfoFragmentMapper once and reuses it for every pageInfo block it
             * reads.
             */
            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.PageInfoFragments> {
                static final ResponseField[] FIELDS;
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragmentsMapper() {
                }

                @Override
                @NotNull
                public PageInfo2.PageInfoFragments map(ResponseReader reader) {
                    // Fragment read keyed on __typename, as in DalteNixGroupFragmentsMapper.
                    PageInfoFragment pageInfoFragment = reader.readFragment(PageInfoFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return PageInfoFragmentsMapper.this.pageInfoFragmentMapper.map(reader);
                        }
                    });
                    // The constructor rejects a null fragment, so a missing cursor block fails
                    // here.
                    return new PageInfo2.PageInfoFragments(pageInfoFragment);
                }

                static {
                    FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }
        }
    }

    /**
     * One entry of the connection. It holds its typename, a required duration and an optional
     * group, read in that order.
     */
    public static class Node {
        static final ResponseField[] FIELDS;
        @NotNull
        final String typename;
        /**
         * A primitive int with no null state. NodeMapper reads it through the non-optional
         * FIELDS[1] entry.
         */
        final int duration;
        /**
         * Null when the response has no group. The marshaller, equals, hashCode and toString each
         * handle the null case explicitly.
         */
        @Nullable
        final DailyReadingQuery.DalteNixGroup2 dalteNixGroup;
        private volatile transient String cachedString;
        private volatile transient int cachedHashCode;
        private volatile transient boolean hashCodeComputed;

        /**
         * Only typename is checked. A null dalteNixGroup is allowed, and duration cannot be null.
         */
        public Node(@NotNull String typename, int duration, @Nullable DailyReadingQuery.DalteNixGroup2 dalteNixGroup) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.duration = duration;
            this.dalteNixGroup = dalteNixGroup;
        }

        public int duration() {
            return this.duration;
        }

        /**
         * Writes the fields in FIELDS order: __typename, duration, then the group object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Node.FIELDS[0], Node.this.typename);
                    writer.writeInt(Node.FIELDS[1], Node.this.duration);
                    // A missing group is written as an explicit null for the dalteNixGroup key,
                    // not left out.
                    writer.writeObject(Node.FIELDS[2], Node.this.dalteNixGroup != null ? Node.this.dalteNixGroup.marshaller() : null);
                }
            };
        }

        @Nullable
        public DailyReadingQuery.DalteNixGroup2 dalteNixGroup() {
            return this.dalteNixGroup;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Node) {
                    Node that = (Node)o;
                    // A null group is equal only to another null group. Otherwise equality falls
                    // through to DalteNixGroup2.equals.
                    return this.typename.equals(that.typename) && this.duration == that.duration && (this.dalteNixGroup == null ? that.dalteNixGroup == null : this.dalteNixGroup.equals(that.dalteNixGroup));
                } else {
                    return false;
                }
            }
        }

        /**
         * With a null group the last step XORs in 0. For typename hash T and duration 5, the
         * result is ((1000003 ^ T) * 1000003 ^ 5) * 1000003.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.duration;
                h *= 1000003;
                h ^= this.dalteNixGroup == null ? 0 : this.dalteNixGroup.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Node{__typename=" + this.typename + ", duration=" + this.duration + ", dalteNixGroup=" + this.dalteNixGroup + "}";
            }

            return this.cachedString;
        }

        static {
            // Order matters: marshaller and NodeMapper both index these positions, 0 = __typename,
            // 1 = duration, 2 = dalteNixGroup. Only dalteNixGroup is optional (true).
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()), ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())};
        }

        /**
         * Builds its DalteNixGroupMapper once and reuses it for every node in the list.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

            public NodeMapper() {
            }

            @Override
            public Node map(ResponseReader reader) {
                String __typename = reader.readString(Node.FIELDS[0]);
                int duration = reader.readInt(Node.FIELDS[1]);
                // readObject calls the nested reader on the group's own JSON object and yields
                // null when the response value is null. That matches the nullable constructor
                // parameter and the optional FIELDS[2].
                DalteNixGroup2 dalteNixGroup = reader.readObject(Node.FIELDS[2], new ResponseReader.ObjectReader<DailyReadingQuery.DalteNixGroup2>() {
                    @Override
                    public DalteNixGroup2 read(ResponseReader reader) {
                        return NodeMapper.this.dalteNixGroupMapper.map(reader);
                    }
                });
                return new Node(__typename, duration, dalteNixGroup);
            }
        }

    }

    /**
     * The connection object returned by dailyReading. It holds the nodes list, totalCount and
     * pageInfo, all of them required.
     */
    public static class DailyReading {
        static final ResponseField[] FIELDS;
        @NotNull
        final String typename;
        /**
         * Stored as passed in, and nodes() returns this same list reference.
         */
        @NotNull
        final List<Node> nodes;
        final int totalCount;
        @NotNull
        final PageInfo2 pageInfo;
        private volatile transient String cachedString;
        private volatile transient int cachedHashCode;
        private volatile transient boolean hashCodeComputed;

        /**
         * typename, nodes and pageInfo are checked, and totalCount is a primitive. A parsed page
         * therefore always has all four parts.
         */
        public DailyReading(@NotNull String typename, @NotNull List<Node> nodes, int totalCount, @NotNull PageInfo2 pageInfo) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
            this.totalCount = totalCount;
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
        }

        /**
         * Writes the fields in FIELDS order: __typename, nodes, totalCount, pageInfo.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(DailyReadingQuery.DailyReading.FIELDS[0], DailyReadingQuery.DailyReading.this.typename);
                    writer.writeList(DailyReadingQuery.DailyReading.FIELDS[1], DailyReadingQuery.DailyReading.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each node writes itself as a nested object through its own
                            // marshaller, in list order.
                            for (Node node : (List<Node>) items) {
                                listItemWriter.writeObject(node.marshaller());
                            }
                        }
                    });
                    writer.writeInt(DailyReadingQuery.DailyReading.FIELDS[2], DailyReadingQuery.DailyReading.this.totalCount);
                    // pageInfo is never null, so its marshaller is called without a null check,
                    // unlike the dalteNixGroup field in Node.
                    writer.writeObject(DailyReadingQuery.DailyReading.FIELDS[3], DailyReadingQuery.DailyReading.this.pageInfo.marshaller());
                }
            };
        }

        @NotNull
        public List<Node> nodes() {
            return this.nodes;
        }

        @NotNull
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        public int totalCount() {
            return this.totalCount;
        }


        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof DailyReading) {
                    DailyReadingQuery.DailyReading that = (DailyReadingQuery.DailyReading)o;
                    // The lists are compared with List.equals, which checks element by element in
                    // order. Two pages with the same nodes in a different order are not equal.
                    return this.typename.equals(that.typename) && this.nodes.equals(that.nodes) && this.totalCount == that.totalCount && this.pageInfo.equals(that.pageInfo);
                } else {
                    return false;
                }
            }
        }

        /**
         * nodes.hashCode follows the List contract, combining each Node's cached hash in order.
         * The result stays consistent with the order-sensitive equals.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.nodes.hashCode();
                h *= 1000003;
                h ^= this.totalCount;
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "DailyReading{__typename=" + this.typename + ", nodes=" + this.nodes + ", totalCount=" + this.totalCount + ", pageInfo=" + this.pageInfo + "}";
            }

            return this.cachedString;
        }

        static {
            // The order is 0 = __typename, 1 = nodes, 2 = totalCount, 3 = pageInfo. Every entry is
            // non-optional, and both the marshaller and the mapper index these positions.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())};
        }

        /**
         * Creates the node and page-info mappers once, and shares them across all items of one
         * response.
         */
        public static final class DailyReadingMapper implements ResponseFieldMapper<DailyReading> {
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

            public DailyReadingMapper() {
            }

            @Override
            public DailyReadingQuery.DailyReading map(ResponseReader reader) {
                String __typename = reader.readString(DailyReadingQuery.DailyReading.FIELDS[0]);
                // Each list item is read as an object through NodeMapper. The raw List result is
                // passed to the constructor, which only checks the list itself for null.
                List nodes = reader.readList(DailyReadingQuery.DailyReading.FIELDS[1], new ResponseReader.ListReader<DailyReadingQuery.Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<DailyReadingQuery.Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return DailyReadingQuery.DailyReading.DailyReadingMapper.this.nodeMapper.map(reader);
                            }
                        });
                    }
                });
                int totalCount = reader.readInt(DailyReadingQuery.DailyReading.FIELDS[2]);
                // A non-optional object read. PageInfoMapper then reads __typename and the cursor
                // fragment from this object.
                PageInfo2 pageInfo = reader.readObject(DailyReadingQuery.DailyReading.FIELDS[3], new ResponseReader.ObjectReader<DailyReadingQuery.PageInfo2>() {
                    @Override
                    public PageInfo2 read(ResponseReader reader) {
                        return DailyReadingQuery.DailyReading.DailyReadingMapper.this.pageInfoMapper.map(reader);
                    }
                });
                return new DailyReadingQuery.DailyReading(__typename, nodes, totalCount, pageInfo);
            }
        }
    }

    /**
     * The root of the parsed response. dailyReading is its only field.
     */
    public static class Data implements Operation.Data {
        /**
         * Each of the six arguments maps to {kind: Variable, variableName: X}, so the server
         * resolves it from the same-named variable. For example, the childId argument takes the
         * childId value from DailyReadingVariables. The field is optional, so dailyReading may be
         * null.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("dailyReading", "dailyReading", (new UnmodifiableMapBuilder(6)).put("first", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "before").build()).put("childId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "childId").build()).put("date", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "date").build()).build(), true, Collections.emptyList())};
        @Nullable
        final DailyReadingQuery.DailyReading dailyReading;
        private volatile transient String cachedString;
        private volatile transient int cachedHashCode;
        private volatile transient boolean hashCodeComputed;

        /**
         * Accepts null, which is how a response without a dailyReading result is represented.
         */
        public Data(@Nullable DailyReadingQuery.DailyReading dailyReading) {
            this.dailyReading = dailyReading;
        }

        @Nullable
        public DailyReadingQuery.DailyReading dailyReading() {
            return this.dailyReading;
        }

        /**
         * Writes the single dailyReading field, delegating the nested content to DailyReading's
         * marshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null dailyReading is written as an explicit null under the dailyReading
                    // key.
                    writer.writeObject(DailyReadingQuery.Data.FIELDS[0], DailyReadingQuery.Data.this.dailyReading != null ? DailyReadingQuery.Data.this.dailyReading.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof DailyReadingQuery.Data) {
                    DailyReadingQuery.Data that = (DailyReadingQuery.Data)o;
                    // Two Data objects that both lack dailyReading are equal. Otherwise equality
                    // falls through to DailyReading.equals.
                    return this.dailyReading == null ? that.dailyReading == null : this.dailyReading.equals(that.dailyReading);
                } else {
                    return false;
                }
            }
        }

        /**
         * With a null dailyReading the result is 1 * 1000003 ^ 0 = 1000003, so every empty Data
         * hashes to 1000003, consistent with equals treating such objects as equal.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.dailyReading == null ? 0 : this.dailyReading.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Data{dailyReading=" + this.dailyReading + "}";
            }

            return this.cachedString;
        }

        /**
         * The entry point returned by responseFieldMapper(). It builds the DailyReadingMapper, and
         * through it the rest of the mapper tree.
         */
        public static final class DataMapper implements ResponseFieldMapper<DailyReadingQuery.Data> {
            final DailyReadingQuery.DailyReading.DailyReadingMapper dailyReadingMapper = new DailyReadingQuery.DailyReading.DailyReadingMapper();

            public DataMapper() {
            }

            @Override
            public Data map(ResponseReader reader) {
                // The nested reader is called on the dailyReading object, and the result is null
                // when the response value is null.
                DailyReading dailyReading = reader.readObject(DailyReadingQuery.Data.FIELDS[0], new ResponseReader.ObjectReader<DailyReadingQuery.DailyReading>() {
                    @Override
                    public DailyReading read(ResponseReader reader) {
                        return DataMapper.this.dailyReadingMapper.map(reader);
                    }
                });
                return new Data(dailyReading);
            }
        }
    }

    /**
     * Holds the six inputs and the map of values to send. The map and the marshaller both skip
     * inputs whose Input is not defined, while childId is always included.
     */
    public static final class DailyReadingVariables extends Operation.Variables {
        private final Input<Integer> first;
        private final Input<String> after;
        private final Input<Integer> last;
        private final Input<String> before;
        @NotNull
        private final String childId;
        private final Input<String> date;
        /**
         * A LinkedHashMap keeps insertion order: first, after, last, before, childId, date. This
         * is the same order the marshaller writes. The field is transient, so it is left out of
         * Java serialization.
         */
        private final transient Map<String, Object> valueMap;

        /**
         * Package-private, so it is reached only through DailyReadingQuery's constructor, which
         * has already rejected null Inputs and a null childId.
         */
        DailyReadingVariables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before, @NotNull String childId, Input<String> date) {
            this.valueMap = new LinkedHashMap<>();
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            this.childId = childId;
            this.date = date;
            // only inputs that were explicitly set are sent
            if (first.defined) {
                // A defined Input whose value is null still adds the key with a null value, so an
                // explicit null is sent rather than nothing.
                this.valueMap.put("first", first.value);
            }

            if (after.defined) {
                this.valueMap.put("after", after.value);
            }

            if (last.defined) {
                this.valueMap.put("last", last.value);
            }

            if (before.defined) {
                this.valueMap.put("before", before.value);
            }

            // Added unconditionally. If only first is defined as 10 and childId is "c1", the map
            // is {first=10, childId=c1}.
            this.valueMap.put("childId", childId);
            if (date.defined) {
                this.valueMap.put("date", date.value);
            }

        }

        /**
         * Follows the same defined checks and order as valueMap. Ints and strings use the plain
         * writers, while childId and date go through the ID and DATETIME custom types so that the
         * scalar adapters format them.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (DailyReadingQuery.DailyReadingVariables.this.first.defined) {
                        writer.writeInt("first", (Integer)DailyReadingQuery.DailyReadingVariables.this.first.value);
                    }

                    if (DailyReadingQuery.DailyReadingVariables.this.after.defined) {
                        writer.writeString("after", (String)DailyReadingQuery.DailyReadingVariables.this.after.value);
                    }

                    if (DailyReadingQuery.DailyReadingVariables.this.last.defined) {
                        writer.writeInt("last", (Integer)DailyReadingQuery.DailyReadingVariables.this.last.value);
                    }

                    if (DailyReadingQuery.DailyReadingVariables.this.before.defined) {
                        writer.writeString("before", (String)DailyReadingQuery.DailyReadingVariables.this.before.value);
                    }

                    // Written on every call, with no defined check, just as valueMap always
                    // contains childId.
                    writer.writeCustom("childId", CustomType.ID, DailyReadingQuery.DailyReadingVariables.this.childId);
                    if (DailyReadingQuery.DailyReadingVariables.this.date.defined) {
                        // A defined date is passed to the DATETIME writer as it is, including when
                        // its value is null.
                        writer.writeCustom("date", CustomType.DATETIME, DailyReadingQuery.DailyReadingVariables.this.date.value != null ? DailyReadingQuery.DailyReadingVariables.this.date.value : null);
                    }

                }
            };
        }

        /**
         * Returns a read-only view of the internal map on each call, so callers cannot change what
         * is sent.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
