/*
 * Builds one GraphQL query that fetches a paged home feed fixed to type STORY, plus four summaries
 * guarded by hasChild and a class schedule guarded by needClassSchedule, and turns the JSON reply
 * into immutable value objects. The outer class holds the query text, its name, a fixed identifier
 * and a Variables object built once in the constructor, and exposes them through the
 * ApolloOperation.Query interface. Parsing runs top-down: Data.DataMapper reads each root field
 * through a nested Mapper, and Home.Mapper in turn reads PageInfo and a list of Node whose
 * fragment payloads go to mappers from app.fragment. Each response type also writes its fields
 * back through marshaller() in FIELDS order, and has equals plus cached hashCode and toString.
 */
package app.hometab;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.BaiduDiskStatusEnum;
import ai.ling.api.type.CustomType;

import app.fragment.ClassScheduleFragment;
import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;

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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert. All
 * per-request input lives in the Variables instance made by the constructor; the other state is
 * static and shared by every instance.
 */
@SuppressWarnings({"WeakerAccess","unused","CanBeFinal"})
public final class ListenHomepageQuery implements ApolloOperation.Query<ListenHomepageQuery.Data, ListenHomepageQuery.Data, ListenHomepageQuery.Variables> {
    // The document and every fragment it spreads travel together in one string, so each "...Name"
    // spread needs a matching "fragment Name on ..." block below it, or the server rejects the
    // query. Aliases such as "courses: content", "name: title", "routerUrl: link" and
    // "originalCash: originalPrice" make the reply carry the alias as the key, so any code that
    // reads these fields has to use the alias names. The hard-coded "type: STORY" argument is
    // repeated in Data.FIELDS, and the two must agree.
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query listenHomepageQuery($hasChild: Boolean!, $deviceId: ID!, $needClassSchedule: Boolean!, $first: Int, $after: String, $last: Int, $before: String) {\n"
                    + "  home(first: $first, after: $after, last: $last, before: $before, type: STORY) {\n"
                    + "    __typename\n"
                    + "    totalCount\n"
                    + "    pageInfo {\n"
                    + "      __typename\n"
                    + "      ...PageInfoFragment\n"
                    + "    }\n"
                    + "    nodes {\n"
                    + "      __typename\n"
                    + "      ... FeedTemplateFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "  homeFavorite @include(if: $hasChild) {\n"
                    + "    __typename\n"
                    + "    favoriteCount\n"
                    + "    favoriteCapacity\n"
                    + "  }\n"
                    + "  homeCloudDisk @include(if: $hasChild) {\n"
                    + "    __typename\n"
                    + "    voiceCount\n"
                    + "  }\n"
                    + "  homeBaiduDisk @include(if: $hasChild) {\n"
                    + "    __typename\n"
                    + "    status\n"
                    + "    baiduName\n"
                    + "  }\n"
                    + "  homeBoundAlbum @include(if: $hasChild) {\n"
                    + "    __typename\n"
                    + "    boundAlbumCount\n"
                    + "    boundAlbumCapacity\n"
                    + "  }\n"
                    + "  classSchedule(robotId: $deviceId) @include(if: $needClassSchedule) {\n"
                    + "    __typename\n"
                    + "    ... ClassScheduleFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ClassScheduleFragment on ClassSchedule {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  status\n"
                    + "  courses: content {\n"
                    + "    __typename\n"
                    + "    startTime\n"
                    + "    endTime\n"
                    + "    week\n"
                    + "    resource {\n"
                    + "      __typename\n"
                    + "      ... on Album {\n"
                    + "        id\n"
                    + "        name: title\n"
                    + "        status\n"
                    + "        isKsMemberRes: isKaishuPay\n"
                    + "        coverUrl\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment PageInfoFragment on PageInfo {\n"
                    + "  __typename\n"
                    + "  startCursor\n"
                    + "  endCursor\n"
                    + "  hasPreviousPage\n"
                    + "  hasNextPage\n"
                    + "}\n"
                    + "fragment FeedTemplateFragment on Container {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  templateNo\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  more\n"
                    + "  blocks {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    type\n"
                    + "    title\n"
                    + "    subtitle\n"
                    + "    coverUrl\n"
                    + "    status\n"
                    + "    sourceFrom\n"
                    + "    subscript\n"
                    + "    routerUrl: link\n"
                    + "    ... on LargeImageWithTextBelowBlock {\n"
                    + "      badge {\n"
                    + "        __typename\n"
                    + "        ...BadgeFragment\n"
                    + "      }\n"
                    + "      content\n"
                    + "      authors {\n"
                    + "        __typename\n"
                    + "        ...AuthorFragment\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on TopBannerBlock {\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    ... on TrackBlock {\n"
                    + "      voiceUrl\n"
                    + "      authors {\n"
                    + "        __typename\n"
                    + "        ...AuthorFragment\n"
                    + "      }\n"
                    + "      albums {\n"
                    + "        __typename\n"
                    + "        id\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on FunctionalAreaBlock {\n"
                    + "      category\n"
                    + "    }\n"
                    + "    ... on MiddleImageBlock {\n"
                    + "      content\n"
                    + "      authors {\n"
                    + "        __typename\n"
                    + "        ...AuthorFragment\n"
                    + "      }\n"
                    + "      tags {\n"
                    + "        __typename\n"
                    + "        ...TagFragment\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on PlainTextBlock {\n"
                    + "      button {\n"
                    + "        __typename\n"
                    + "        ...ButtonFragment\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on SmallImageBlock {\n"
                    + "      button {\n"
                    + "        __typename\n"
                    + "        ...ButtonFragment\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on SkillBlock {\n"
                    + "      badge {\n"
                    + "        __typename\n"
                    + "        ...BadgeFragment\n"
                    + "      }\n"
                    + "    }\n"
                    + "    ... on CourseLargeImageBlock {\n"
                    + "      ...CourseLargeImageBlockFragment\n"
                    + "    }\n"
                    + "    ... on CourseMiddleImageBlock {\n"
                    + "      ...CourseMiddleImageBlockFragment\n"
                    + "    }\n"
                    + "    ... on GoodsImageBlock {\n"
                    + "      originalCoins\n"
                    + "      discountCoins\n"
                    + "      originalPrice\n"
                    + "      discountPrice\n"
                    + "      paymentLabel\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment BadgeFragment on Badge {\n"
                    + "  __typename\n"
                    + "  badgeShape\n"
                    + "  text\n"
                    + "  textColor\n"
                    + "  textSize\n"
                    + "  backgroundColors\n"
                    + "  shadow\n"
                    + "}\n"
                    + "fragment AuthorFragment on Author {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  coverUrl\n"
                    + "  intro\n"
                    + "}\n"
                    + "fragment TagFragment on Tag {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  value\n"
                    + "}\n"
                    + "fragment ButtonFragment on Button {\n"
                    + "  __typename\n"
                    + "  type\n"
                    + "  title\n"
                    + "  link\n"
                    + "  isDisable\n"
                    + "}\n"
                    + "fragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  type\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  coverUrl\n"
                    + "  link\n"
                    + "  status\n"
                    + "  sourceFrom\n"
                    + "  originalCoins\n"
                    + "  originalCash: originalPrice\n"
                    + "  discountCoins\n"
                    + "  discountCash: discountPrice\n"
                    + "}\n"
                    + "fragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  type\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  coverUrl\n"
                    + "  link\n"
                    + "  status\n"
                    + "  sourceFrom\n"
                    + "  originalCoins\n"
                    + "  originalCash: originalPrice\n"
                    + "  discountCoins\n"
                    + "  discountCash: discountPrice\n"
                    + "}");
    // The returned name has to match the operation name written after "query" in QUERY_DOCUMENT.
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "listenHomepageQuery";
        }
    };
    // The booleans are primitives and cannot be null. The four paging values come wrapped in
    // Input, so a caller leaves one out by passing an undefined Input rather than null. Passing
    // null for the wrapper itself fails the checks below.
    public ListenHomepageQuery(boolean hasChild, @NotNull String deviceId,
            boolean needClassSchedule, @NotNull Input<Integer> first,
            @NotNull Input<String> after, @NotNull Input<Integer> last,
            @NotNull Input<String> before) {
        // Fails fast at construction, before Variables reads fields such as first.defined, which
        // would otherwise throw a less clear NullPointerException later.
        Utils.checkNotNull(deviceId, "deviceId == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        // Variables are fixed for the life of the query object. Running the same query with
        // another cursor means building a new ListenHomepageQuery.
        variables = new ListenHomepageQuery.Variables(hasChild, deviceId, needClassSchedule, first, after, last, before);
    }
    // Holds the optional classSchedule root field: its __typename and a Fragments wrapper whose
    // only payload is a ClassScheduleFragment. The schedule's own fields are read by that
    // fragment's mapper, not here.
    public static class ClassSchedule2 {
        /**
         * Only FIELDS[0] is read and written by this class. The fragment payload is read from the
         * same JSON object through the Fragments mapper instead of through an entry here.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        /**
         * Never null once the object is built. equals, hashCode and toString all dereference it
         * without a check.
         */
        @NotNull
        private final Fragments fragments;
        /**
         * These three lazily computed caches are skipped by serialization. volatile lets one
         * thread's finished value be seen by other threads. A race can only compute the same value
         * twice, because every input field is final.
         */
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        public ClassSchedule2(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments getFragments() {
            return fragments;
        }

        /**
         * Writes __typename and then lets the fragment write its own keys into the same writer.
         * The schedule's fields therefore land flat beside __typename, not inside a nested object,
         * which mirrors how the mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    ClassSchedule2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Two schedules are equal when the typename and the wrapped fragment are equal. The cached
         * hash fields are left out because they only derive from these.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ClassSchedule2) {
                ClassSchedule2 that = (ClassSchedule2) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Mixes each field by multiplying the running value by 1000003 and xoring in the field's
         * hash. Products overflow and wrap silently in int arithmetic, which is fine for hashing.
         * The field order must stay the same as in equals so that equal objects hash equally.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                // The hash is stored before the flag is set. Because both fields are volatile, any
                // thread that sees hashCalculated as true also sees the finished cachedHashCode.
                // Swapping these two lines could let another thread return the default 0.
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        /**
         * The string is built on the first call and reused afterwards. It embeds the toString of
         * fragments, which is cached there as well.
         */
        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "ClassSchedule{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads __typename first and then hands the same reader to the fragments mapper, so both
         * come from the one classSchedule JSON object. The fragments mapper is created once per
         * ClassScheduleMapper and reused on every map call.
         */
        public static final class ClassScheduleMapper implements ResponseFieldMapper<ClassSchedule2> {
            final Fragments.ClassScheduleFragmentsMapper fragmentsMapper = new Fragments.ClassScheduleFragmentsMapper();

            @Override
            public ClassSchedule2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new ClassSchedule2(typename, fragments);
            }
        }
        /**
         * Groups the fragment payloads spread into classSchedule. Here there is exactly one,
         * ClassScheduleFragment, and it must not be null.
         */
        public static class Fragments {
            @NotNull
            final ClassScheduleFragment classScheduleFragment;
            private transient volatile String cachedString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCalculated;

            public Fragments(@NotNull ClassScheduleFragment classScheduleFragment) {
                this.classScheduleFragment = Utils.checkNotNull(classScheduleFragment, "classScheduleFragment == null");
            }

            @NotNull
            public ClassScheduleFragment classScheduleFragment() {
                return classScheduleFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's marshaller write its fields into the
                        // current object rather than under a new key.
                        writer.writeFragment(Fragments.this.classScheduleFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.classScheduleFragment.equals(that.classScheduleFragment);
                }
                return false;
            }

            /**
             * Has a single mixing step: 1 times 1000003, xored with the fragment's hash. For
             * example, a fragment hash of 5 gives 1000003 ^ 5 = 1000006.
             */
            @Override
            public int hashCode() {
                if (!hashCalculated) {
                    int h = 1;
                    h *= 1000003;
                    h ^= classScheduleFragment.hashCode();
                    cachedHashCode = h;
                    hashCalculated = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = "Fragments{"
                            + "classScheduleFragment=" + classScheduleFragment
                            + "}";
                }
                return cachedString;
            }

            /**
             * Turns the current classSchedule object into a Fragments value by reading the
             * ClassScheduleFragment spread from it.
             */
            public static final class ClassScheduleFragmentsMapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment entry keyed on __typename, which tells readFragment how to handle the
                 * spread's type condition. Its response name is not a separate JSON key holding
                 * the payload.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                /**
                 * One ClassScheduleFragmentMapper is made per ClassScheduleFragmentsMapper and
                 * reused for every read.
                 */
                final ClassScheduleFragment.ClassScheduleFragmentMapper classScheduleFragmentFieldMapper = new ClassScheduleFragment.ClassScheduleFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // readFragment calls the anonymous reader with a reader over the same object,
                    // and the fragment mapper pulls id, name, status and courses from it.
                    final ClassScheduleFragment classScheduleFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ClassScheduleFragment>() {
                        @Override
                        public ClassScheduleFragment read(ResponseReader reader) {
                            return classScheduleFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(classScheduleFragment);
                }
            }
        }
    }
    // Gives the runtime a new DataMapper on every call. Its child mappers are set up in field
    // initializers, so a call costs a few small allocations and nothing is shared between parses.
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    // Returns the minified text made once when the class loads, not a fresh copy per call.
    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    // Delegates to Apollo's OperationRequestBodyComposer, which puts this operation's name,
    // identifier, variables and, when withQueryDocument is true, the document into the request
    // body. The two flags are passed through unchanged.
    @Override @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    // Set once by the constructor and never replaced, so variables() always returns the same
    // instance for this query.
    private final Variables variables;

    @Override public Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    // Returns a fixed identifier string. It is the same for every instance and does not depend on
    // the variables.
    @Override
    public String operationId() {
        return "55137f94cf3947a88e48433b3e51ba9fa36ef8eeee6c8fb4f5c8643f445cb3a8";
    }

    // Returns the parsed Data unchanged, because the operation's data and wrapped types are both
    // Data.
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    // Holds the homeBoundAlbum root field, which the query only asks for when hasChild is true.
    // Both counts are required ints in the reply.
    public static class HomeBoundAlbum {
        /**
         * Every entry is non-optional, so the reply has to supply __typename and both counts
         * whenever the object itself is present.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("boundAlbumCount", "boundAlbumCount", null, false, Collections.emptyList()),
                ResponseField.forInt("boundAlbumCapacity", "boundAlbumCapacity", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        final int boundAlbumCount;
        final int boundAlbumCapacity;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        /**
         * Only typename is checked. The two ints are primitives and are stored as given, with no
         * range or count-versus-capacity check.
         */
        public HomeBoundAlbum(@NotNull String typename, int boundAlbumCount, int boundAlbumCapacity) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.boundAlbumCount = boundAlbumCount;
            this.boundAlbumCapacity = boundAlbumCapacity;
        }

        public int boundAlbumCapacity() {
            return boundAlbumCapacity;
        }

        public int boundAlbumCount() {
            return boundAlbumCount;
        }

        /**
         * Writes the fields in FIELDS order and under the same ResponseField keys the mapper
         * reads, so marshalling and then mapping again gives an equal object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], boundAlbumCount);
                    writer.writeInt(FIELDS[2], boundAlbumCapacity);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HomeBoundAlbum) {
                HomeBoundAlbum that = (HomeBoundAlbum) o;
                return this.typename.equals(that.typename)
                        && this.boundAlbumCount == that.boundAlbumCount
                        && this.boundAlbumCapacity == that.boundAlbumCapacity;
            }
            return false;
        }

        /**
         * For example, with typename hash T, a count of 3 and a capacity of 10: h = ((((1000003 ^
         * T) * 1000003) ^ 3) * 1000003) ^ 10. Each step wraps in 32 bits, and the ints go in
         * directly rather than through Integer.hashCode, which gives the same value.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= boundAlbumCount;
                h *= 1000003;
                h ^= boundAlbumCapacity;
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "HomeBoundAlbum{"
                        + "__typename=" + typename + ", "
                        + "boundAlbumCount=" + boundAlbumCount + ", "
                        + "boundAlbumCapacity=" + boundAlbumCapacity
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads the three fields in FIELDS order. The two counts are kept in primitive ints, so a
         * null from the reader could not be held here. FIELDS marks both as non-optional.
         */
        public static final class Mapper implements ResponseFieldMapper<HomeBoundAlbum> {
            @Override
            public HomeBoundAlbum map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final int boundAlbumCount = reader.readInt(FIELDS[1]);
                final int boundAlbumCapacity = reader.readInt(FIELDS[2]);
                return new HomeBoundAlbum(typename, boundAlbumCount, boundAlbumCapacity);
            }
        }
    }

    // Holds the homeBaiduDisk root field, which the query only asks for when hasChild is true: a
    // required status enum and an optional baiduName.
    public static class HomeBaiduDisk {
        /**
         * status is declared as a string field because an enum travels as its raw string in JSON.
         * The mapper and marshaller convert between that string and BaiduDiskStatusEnum. baiduName
         * is the only optional entry.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.emptyList()),
                ResponseField.forString("baiduName", "baiduName", null, true, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        final BaiduDiskStatusEnum status;
        @Nullable
        final String baiduName;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        /**
         * status goes through the null check and baiduName does not. A HomeBaiduDisk therefore can
         * exist with no name, but not with no status.
         */
        public HomeBaiduDisk(@NotNull String typename, @NotNull BaiduDiskStatusEnum status, @Nullable String baiduName) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.status = Utils.checkNotNull(status, "status == null");
            this.baiduName = baiduName;
        }

        @Nullable
        public String baiduName() {
            return baiduName;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // Writes the enum's rawValue() string, the form the mapper reads back with
                    // safeValueOf.
                    writer.writeString(FIELDS[1], status.rawValue());
                    writer.writeString(FIELDS[2], baiduName);
                }
            };
        }

        @NotNull
        public BaiduDiskStatusEnum status() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HomeBaiduDisk) {
                HomeBaiduDisk that = (HomeBaiduDisk) o;
                // baiduName is compared null-safely. Two objects that both lack a name count as
                // equal on that field.
                return this.typename.equals(that.typename)
                        && this.status.equals(that.status)
                        && ((this.baiduName == null) ? (that.baiduName == null) : this.baiduName.equals(that.baiduName));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= status.hashCode();
                h *= 1000003;
                // A missing baiduName adds 0 to the mix. That matches the null-equals-null rule in
                // equals, so equal objects still hash equally.
                h ^= (baiduName == null) ? 0 : baiduName.hashCode();
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "HomeBaiduDisk{"
                        + "__typename=" + typename + ", "
                        + "status=" + status + ", "
                        + "baiduName=" + baiduName
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads the typename, the raw status string and the optional name in FIELDS order, then
         * builds the value through the constructor's checks.
         */
        public static final class Mapper implements ResponseFieldMapper<HomeBaiduDisk> {
            @Override
            public HomeBaiduDisk map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String statusStr = reader.readString(FIELDS[1]);
                // A non-null raw string is turned into the enum through
                // BaiduDiskStatusEnum.safeValueOf. A null string stays null, and the constructor's
                // null check on status would then reject it.
                final BaiduDiskStatusEnum status = statusStr != null ? BaiduDiskStatusEnum.safeValueOf(statusStr) : null;
                final String baiduName = reader.readString(FIELDS[2]);
                return new HomeBaiduDisk(typename, status, baiduName);
            }
        }
    }

    // Holds the homeCloudDisk root field, which the query only asks for when hasChild is true. It
    // carries a single required voiceCount.
    public static class HomeCloudDisk {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("voiceCount", "voiceCount", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        final int voiceCount;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        public HomeCloudDisk(@NotNull String typename, int voiceCount) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.voiceCount = voiceCount;
        }

        /**
         * Writes __typename and then voiceCount, in the same order and under the same keys that
         * Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], voiceCount);
                }
            };
        }

        public int voiceCount() {
            return voiceCount;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HomeCloudDisk) {
                HomeCloudDisk that = (HomeCloudDisk) o;
                return this.typename.equals(that.typename)
                        && this.voiceCount == that.voiceCount;
            }
            return false;
        }

        /**
         * With typename hash T and voiceCount v, the result is ((1000003 ^ T) * 1000003) ^ v in
         * wrapping int arithmetic.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= voiceCount;
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "HomeCloudDisk{"
                        + "__typename=" + typename + ", "
                        + "voiceCount=" + voiceCount
                        + "}";
            }
            return cachedString;
        }

        /**
         * voiceCount is kept in a primitive int, so the reply must supply it. FIELDS declares it
         * non-optional.
         */
        public static final class Mapper implements ResponseFieldMapper<HomeCloudDisk> {
            @Override
            public HomeCloudDisk map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final int voiceCount = reader.readInt(FIELDS[1]);
                return new HomeCloudDisk(typename, voiceCount);
            }
        }
    }

    // Holds the homeFavorite root field, which the query only asks for when hasChild is true. It
    // carries the required favorite count and capacity as ints, with no check that count stays
    // within capacity.
    public static class HomeFavorite {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("favoriteCount", "favoriteCount", null, false, Collections.emptyList()),
                ResponseField.forInt("favoriteCapacity", "favoriteCapacity", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        final int favoriteCount;
        final int favoriteCapacity;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        public HomeFavorite(@NotNull String typename, int favoriteCount, int favoriteCapacity) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.favoriteCount = favoriteCount;
            this.favoriteCapacity = favoriteCapacity;
        }

        public int favoriteCapacity() {
            return favoriteCapacity;
        }

        public int favoriteCount() {
            return favoriteCount;
        }

        /**
         * Writes the three fields in FIELDS order so they match Mapper's reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], favoriteCount);
                    writer.writeInt(FIELDS[2], favoriteCapacity);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HomeFavorite) {
                HomeFavorite that = (HomeFavorite) o;
                return this.typename.equals(that.typename)
                        && this.favoriteCount == that.favoriteCount
                        && this.favoriteCapacity == that.favoriteCapacity;
            }
            return false;
        }

        /**
         * Mixes the fields in the order typename, favoriteCount, favoriteCapacity, the same order
         * equals compares them.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= favoriteCount;
                h *= 1000003;
                h ^= favoriteCapacity;
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "HomeFavorite{"
                        + "__typename=" + typename + ", "
                        + "favoriteCount=" + favoriteCount + ", "
                        + "favoriteCapacity=" + favoriteCapacity
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads typename and then the two counts in FIELDS order. The counts go into primitive
         * ints, so neither may be missing.
         */
        public static final class Mapper implements ResponseFieldMapper<HomeFavorite> {
            @Override
            public HomeFavorite map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final int favoriteCount = reader.readInt(FIELDS[1]);
                final int favoriteCapacity = reader.readInt(FIELDS[2]);
                return new HomeFavorite(typename, favoriteCount, favoriteCapacity);
            }
        }
    }

    // One entry of home.nodes: its __typename plus a Fragments wrapper holding the feed-template
    // payload for that node.
    public static class Node {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final Fragments fragments;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        public Node(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return fragments;
        }

        /**
         * Writes __typename and then lets the fragment write its keys into the same node object,
         * the reverse of how Mapper reads a node.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Node) {
                Node that = (Node) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Node{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads __typename and then passes the same reader to the fragments mapper. That mapper is
         * created once per Node.Mapper and shared by every node in the list.
         */
        public static final class Mapper implements ResponseFieldMapper<Node> {
            final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public Node map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new Node(typename, fragments);
            }
        }

        /**
         * Wraps the FeedTemplateFragment spread from the query. Its payload is stored as a
         * FeedSection under the field name feedTemplateFragment, and it must not be null.
         */
        public static class Fragments {
            @NotNull
            final FeedSection feedTemplateFragment;
            private transient volatile String cachedString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCalculated;

            public Fragments(@NotNull FeedSection feedTemplateFragment) {
                this.feedTemplateFragment = Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
            }

            @NotNull
            public FeedSection feedTemplateFragment() {
                return feedTemplateFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Writes the FeedSection's fields flat into the current node object
                        // through writeFragment.
                        writer.writeFragment(Fragments.this.feedTemplateFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedTemplateFragment.equals(that.feedTemplateFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Has a single mixing step, so the result is 1000003 ^
                // feedTemplateFragment.hashCode().
                if (!hashCalculated) {
                    int h = 1;
                    h *= 1000003;
                    h ^= feedTemplateFragment.hashCode();
                    cachedHashCode = h;
                    hashCalculated = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = "Fragments{"
                            + "feedTemplateFragment=" + feedTemplateFragment
                            + "}";
                }
                return cachedString;
            }

            /**
             * Reads the FeedTemplateFragment spread of the current node as a FeedSection, using
             * one shared FeedSection.FeedSectionMapper.
             */
            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                final FeedSection.FeedSectionMapper feedTemplateFragmentFieldMapper = new FeedSection.FeedSectionMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // The anonymous reader gets a reader over the same node object, and
                    // FeedSectionMapper parses the template's id, title, blocks and so on from it.
                    final FeedSection feedTemplateFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FeedSection>() {
                        @Override
                        public FeedSection read(ResponseReader reader) {
                            return feedTemplateFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(feedTemplateFragment);
                }
            }
        }
    }

    // Holds home.pageInfo: its __typename plus a Fragments wrapper holding a PageInfoFragment with
    // the cursors and the has-page flags.
    public static class PageInfo {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        @NotNull
        private final Fragments fragments;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        public PageInfo(@NotNull String typename, @NotNull Fragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public Fragments fragments() {
            return fragments;
        }

        /**
         * Writes __typename and then the fragment's cursor fields flat into the same pageInfo
         * object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    PageInfo.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo) {
                PageInfo that = (PageInfo) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        /**
         * Reads __typename and then lets the fragments mapper read the PageInfoFragment from the
         * same object.
         */
        public static final class Mapper implements ResponseFieldMapper<PageInfo> {
            final Fragments.Mapper fragmentsMapper = new Fragments.Mapper();

            @Override
            public PageInfo map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Fragments fragments = fragmentsMapper.map(reader);
                return new PageInfo(typename, fragments);
            }
        }

        /**
         * Wraps the single PageInfoFragment spread. The fragment carries startCursor, endCursor
         * and the two has-page flags that a caller needs to ask for the next or previous page.
         */
        public static class Fragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String cachedString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCalculated;

            public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(Fragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return pageInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // For example, a pageInfoFragment hash of 5 gives 1000003 ^ 5 = 1000006.
                if (!hashCalculated) {
                    int h = 1;
                    h *= 1000003;
                    h ^= pageInfoFragment.hashCode();
                    cachedHashCode = h;
                    hashCalculated = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = "Fragments{"
                            + "pageInfoFragment=" + pageInfoFragment
                            + "}";
                }
                return cachedString;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @Override
                @NotNull
                public Fragments map(ResponseReader reader) {
                    // PageInfoFragmentMapper reads the fragment from the same pageInfo object that
                    // readFragment passes back in.
                    final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return pageInfoFragmentFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(pageInfoFragment);
                }
            }
        }
    }

    // Holds the home root field, the paged STORY feed: totalCount, the pageInfo cursors and the
    // list of nodes. All four are required once home itself is present.
    public static class Home {
        /**
         * Entry order matters: FIELDS[2] is read as an object with PageInfo.Mapper, and FIELDS[3]
         * as a list of objects with Node.Mapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
        };
        @NotNull
        final String typename;
        final int totalCount;
        @NotNull
        final PageInfo pageInfo;
        @NotNull
        final List<Node> nodes;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        /**
         * typename, pageInfo and nodes are checked for null. The list is stored as passed in, so
         * it is whatever the mapper or caller built.
         */
        public Home(@NotNull String typename, int totalCount, @NotNull PageInfo pageInfo, @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        /**
         * Writes the scalars, then pageInfo as a nested object, then each node as a nested object
         * in list order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], totalCount);
                    writer.writeObject(FIELDS[2], pageInfo.marshaller());
                    // The loop writes the nodes in their list order, so the marshalled list keeps
                    // the server's ordering.
                    writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Node item : (List<Node>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @NotNull
        public List<Node> nodes() {
            return nodes;
        }

        @NotNull
        public PageInfo pageInfo() {
            return pageInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Home) {
                Home that = (Home) o;
                return this.typename.equals(that.typename)
                        && this.totalCount == that.totalCount
                        && this.pageInfo.equals(that.pageInfo)
                        && this.nodes.equals(that.nodes);
            }
            return false;
        }

        /**
         * nodes.hashCode() uses List's rule, which combines each Node's hash in order. Each Node
         * caches its own hash, so later calls on a fresh Home stay cheap.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= totalCount;
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                h ^= nodes.hashCode();
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Home{"
                        + "__typename=" + typename + ", "
                        + "totalCount=" + totalCount + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "nodes=" + nodes
                        + "}";
            }
            return cachedString;
        }

        /**
         * Builds a Home by reading the scalars first, then pageInfo through a nested object
         * reader, then nodes through a list reader. Both child mappers are made once per
         * Home.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Home> {
            final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();
            final Node.Mapper nodeFieldMapper = new Node.Mapper();

            @Override
            public Home map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final int totalCount = reader.readInt(FIELDS[1]);
                // readObject hands the anonymous reader a reader over the nested pageInfo object,
                // and PageInfo.Mapper parses it.
                final PageInfo pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo>() {
                    @Override
                    public PageInfo read(ResponseReader reader) {
                        return pageInfoFieldMapper.map(reader);
                    }
                });
                // For each list element, listItemReader.readObject gives a reader over that
                // element, and the shared Node.Mapper turns it into a Node. The list comes back in
                // reply order.
                final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return nodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Home(typename, totalCount, pageInfo, nodes);
            }
        }
    }

    // The root of the reply. Each of the six root fields may be null: home when the server sends
    // null, the four summaries when hasChild is false, and classSchedule when needClassSchedule is
    // false or the server sends none.
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("home", "home", new UnmodifiableMapBuilder<String, Object>(5)
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "first")
                                .build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "after")
                                .build())
                        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "last")
                                .build())
                        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "before")
                                .build())
                        .put("type", "STORY")
                        .build(), true, Collections.emptyList()),
                ResponseField.forObject("homeFavorite", "homeFavorite", null, true,
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.booleanCondition("hasChild", false)})),
                ResponseField.forObject("homeCloudDisk", "homeCloudDisk", null, true,
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.booleanCondition("hasChild", false)})),
                ResponseField.forObject("homeBaiduDisk", "homeBaiduDisk", null, true,
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.booleanCondition("hasChild", false)})),
                ResponseField.forObject("homeBoundAlbum", "homeBoundAlbum", null, true,
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.booleanCondition("hasChild", false)})),
                ResponseField.forObject("classSchedule", "classSchedule", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("robotId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "deviceId")
                                .build())
                        .build(), true,
                        Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.booleanCondition("needClassSchedule", false)}))
        };
        /**
         * All six fields are nullable, and every method of Data checks them before use.
         */
        @Nullable
        final Home home;
        @Nullable
        final HomeFavorite homeFavorite;
        @Nullable
        final HomeCloudDisk homeCloudDisk;
        @Nullable
        final HomeBaiduDisk homeBaiduDisk;
        @Nullable
        final HomeBoundAlbum homeBoundAlbum;
        @Nullable
        final ClassSchedule2 classSchedule;
        private transient volatile String cachedString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCalculated;

        /**
         * No null checks here, unlike the nested types. Any mix of absent root fields is accepted.
         */
        public Data(@Nullable Home home, @Nullable HomeFavorite homeFavorite, @Nullable HomeCloudDisk homeCloudDisk,
                @Nullable HomeBaiduDisk homeBaiduDisk, @Nullable HomeBoundAlbum homeBoundAlbum,
                @Nullable ClassSchedule2 classSchedule) {
            this.home = home;
            this.homeFavorite = homeFavorite;
            this.homeCloudDisk = homeCloudDisk;
            this.homeBaiduDisk = homeBaiduDisk;
            this.homeBoundAlbum = homeBoundAlbum;
            this.classSchedule = classSchedule;
        }

        /**
         * A null field is written as a null object under its FIELDS key rather than skipped, and
         * entries are written in FIELDS order.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], home != null ? home.marshaller() : null);
                    writer.writeObject(FIELDS[1], homeFavorite != null ? homeFavorite.marshaller() : null);
                    writer.writeObject(FIELDS[2], homeCloudDisk != null ? homeCloudDisk.marshaller() : null);
                    writer.writeObject(FIELDS[3], homeBaiduDisk != null ? homeBaiduDisk.marshaller() : null);
                    writer.writeObject(FIELDS[4], homeBoundAlbum != null ? homeBoundAlbum.marshaller() : null);
                    writer.writeObject(FIELDS[5], classSchedule != null ? classSchedule.marshaller() : null);
                }
            };
        }

        @Nullable
        public ClassSchedule2 classSchedule() {
            return classSchedule;
        }

        @Nullable
        public Home home() {
            return home;
        }

        @Nullable
        public HomeBaiduDisk homeBaiduDisk() {
            return homeBaiduDisk;
        }

        @Nullable
        public HomeBoundAlbum homeBoundAlbum() {
            return homeBoundAlbum;
        }

        /**
         * Each field is compared null-safely, so two replies that both lack, say, classSchedule
         * can still be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.home == null) ? (that.home == null) : this.home.equals(that.home))
                        && ((this.homeFavorite == null) ? (that.homeFavorite == null) : this.homeFavorite.equals(that.homeFavorite))
                        && ((this.homeCloudDisk == null) ? (that.homeCloudDisk == null) : this.homeCloudDisk.equals(that.homeCloudDisk))
                        && ((this.homeBaiduDisk == null) ? (that.homeBaiduDisk == null) : this.homeBaiduDisk.equals(that.homeBaiduDisk))
                        && ((this.homeBoundAlbum == null) ? (that.homeBoundAlbum == null) : this.homeBoundAlbum.equals(that.homeBoundAlbum))
                        && ((this.classSchedule == null) ? (that.classSchedule == null) : this.classSchedule.equals(that.classSchedule));
            }
            return false;
        }

        @Nullable
        public HomeCloudDisk homeCloudDisk() {
            return homeCloudDisk;
        }

        @Nullable
        public HomeFavorite homeFavorite() {
            return homeFavorite;
        }

        /**
         * Each absent field adds 0, so a Data with all six fields null hashes to 1000003
         * multiplied by itself six times, wrapped to 32 bits.
         */
        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= (home == null) ? 0 : home.hashCode();
                h *= 1000003;
                h ^= (homeFavorite == null) ? 0 : homeFavorite.hashCode();
                h *= 1000003;
                h ^= (homeCloudDisk == null) ? 0 : homeCloudDisk.hashCode();
                h *= 1000003;
                h ^= (homeBaiduDisk == null) ? 0 : homeBaiduDisk.hashCode();
                h *= 1000003;
                h ^= (homeBoundAlbum == null) ? 0 : homeBoundAlbum.hashCode();
                h *= 1000003;
                h ^= (classSchedule == null) ? 0 : classSchedule.hashCode();
                cachedHashCode = h;
                hashCalculated = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "home=" + home + ", "
                        + "homeFavorite=" + homeFavorite + ", "
                        + "homeCloudDisk=" + homeCloudDisk + ", "
                        + "homeBaiduDisk=" + homeBaiduDisk + ", "
                        + "homeBoundAlbum=" + homeBoundAlbum + ", "
                        + "classSchedule=" + classSchedule
                        + "}";
            }
            return cachedString;
        }

        /**
         * Holds one child mapper per root field, made once per DataMapper. map reads the fields in
         * the FIELDS index order from 0 to 5.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Home.Mapper homeFieldMapper = new Home.Mapper();
            final HomeFavorite.Mapper homeFavoriteFieldMapper = new HomeFavorite.Mapper();
            final HomeCloudDisk.Mapper homeCloudDiskFieldMapper = new HomeCloudDisk.Mapper();
            final HomeBaiduDisk.Mapper homeBaiduDiskFieldMapper = new HomeBaiduDisk.Mapper();
            final HomeBoundAlbum.Mapper homeBoundAlbumFieldMapper = new HomeBoundAlbum.Mapper();
            final ClassSchedule2.ClassScheduleMapper classScheduleFieldMapper = new ClassSchedule2.ClassScheduleMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject only calls the anonymous reader when the reply has a non-null home
                // object; otherwise home stays null.
                final Home home = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Home>() {
                    @Override
                    public Home read(ResponseReader reader) {
                        return homeFieldMapper.map(reader);
                    }
                });
                // The four summary fields are read the same way. When hasChild is false the query
                // never asks for them, so each comes back null and the matching Mapper is not
                // invoked.
                final HomeFavorite homeFavorite = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<HomeFavorite>() {
                    @Override
                    public HomeFavorite read(ResponseReader reader) {
                        return homeFavoriteFieldMapper.map(reader);
                    }
                });
                final HomeCloudDisk homeCloudDisk = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<HomeCloudDisk>() {
                    @Override
                    public HomeCloudDisk read(ResponseReader reader) {
                        return homeCloudDiskFieldMapper.map(reader);
                    }
                });
                final HomeBaiduDisk homeBaiduDisk = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<HomeBaiduDisk>() {
                    @Override
                    public HomeBaiduDisk read(ResponseReader reader) {
                        return homeBaiduDiskFieldMapper.map(reader);
                    }
                });
                final HomeBoundAlbum homeBoundAlbum = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<HomeBoundAlbum>() {
                    @Override
                    public HomeBoundAlbum read(ResponseReader reader) {
                        return homeBoundAlbumFieldMapper.map(reader);
                    }
                });
                // classSchedule depends on needClassSchedule instead of hasChild, so it can be
                // present while the four summaries are null, and the other way round.
                final ClassSchedule2 classSchedule = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<ClassSchedule2>() {
                    @Override
                    public ClassSchedule2 read(ResponseReader reader) {
                        return classScheduleFieldMapper.map(reader);
                    }
                });
                // Puts the six parts together without checks, because Data accepts null for any of
                // them.
                return new Data(home, homeFavorite, homeCloudDisk, homeBaiduDisk, homeBoundAlbum, classSchedule);
            }
        }
    }

    // Carries the seven query variables in two forms: valueMap for lookups by name, and
    // marshaller() for writing them into the request body. Both forms skip the same undefined
    // paging inputs.
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps the variables in insertion order. transient keeps the map out of
         * serialization; it can be rebuilt from the other fields.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final boolean hasChild;
        @NotNull
        private final String deviceId;
        private final boolean needClassSchedule;
        private final Input<Integer> first;
        private final Input<String> after;
        private final Input<Integer> last;
        private final Input<String> before;

        /**
         * Package-private, so the variables are only built through the ListenHomepageQuery
         * constructor, which has already checked the arguments for null.
         */
        Variables(boolean hasChild, @NotNull String deviceId, boolean needClassSchedule, Input<Integer> first,
                Input<String> after, Input<Integer> last, Input<String> before) {
            this.hasChild = hasChild;
            this.deviceId = deviceId;
            this.needClassSchedule = needClassSchedule;
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // The three required variables always appear in valueMap, whatever their values.
            this.valueMap.put("hasChild", hasChild);
            this.valueMap.put("deviceId", deviceId);
            this.valueMap.put("needClassSchedule", needClassSchedule);
            // Each paging input is added only when defined. For example, first defined as 20 with
            // the other three undefined gives a map with just hasChild, deviceId,
            // needClassSchedule and first.
            if (first.defined) {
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
        }

        /**
         * Follows the same rules as valueMap: the three required variables are always written, and
         * each paging input only when defined, so an undefined one is omitted rather than sent as
         * null.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeBoolean("hasChild", hasChild);
                    // deviceId is written through the ID custom type, so whatever adapter the
                    // ScalarTypeAdapters register for CustomType.ID decides how it is encoded.
                    writer.writeCustom("deviceId", CustomType.ID, deviceId);
                    writer.writeBoolean("needClassSchedule", needClassSchedule);
                    if (first.defined) {
                        writer.writeInt("first", first.value);
                    }
                    if (after.defined) {
                        writer.writeString("after", after.value);
                    }
                    if (last.defined) {
                        writer.writeInt("last", last.value);
                    }
                    if (before.defined) {
                        writer.writeString("before", before.value);
                    }
                }
            };
        }

        /**
         * Returns a read-only view over the live map, so callers cannot add or remove variables
         * through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
