/*
 * Defines a GraphQL query that fetches one page of the VIP home feed, plus the model classes that
 * turn its JSON response into Java objects and write them back out. The caller builds the query
 * from four paging inputs. Variables keeps only the inputs marked defined and writes them into the
 * request body, which is composed from QUERY_DOCUMENT. On the response side, Data.DataMapper reads
 * "home" and hands it to Home.HomeMapper, which uses PageInfoMapper and NodeMapper. Those two read
 * __typename and then parse fragment data from the same JSON object through PageInfoFragment and
 * FeedSection. Each model class has a marshaller() that writes the same shape back, and each
 * caches its toString and hashCode lazily because its data fields are final.
 */
package app.assessment;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the app's ApolloOperation.Query with Data as both the parsed type and the result
 * type, so wrapData can return its argument unchanged; Variables carries the four paging
 * arguments.
 */
public final class VipHomepageQuery implements ApolloOperation.Query<VipHomepageQuery.Data, VipHomepageQuery.Data, VipHomepageQuery.Variables> {
    /**
     * The full GraphQL text, minified once when the class loads. The home selection passes the
     * four paging variables and a fixed VIP type. Every fragment the document spreads, including
     * nested ones such as BadgeFragment and AuthorFragment, is defined in the same string, so the
     * document is complete. Aliases change the JSON keys: routerUrl carries link, and originalCash
     * and discountCash carry originalPrice and discountPrice.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query vipHomepageQuery($first: Int, $after: String, $last: Int, $before: String) {\n"
                    + "  home(first: $first, after: $after, last: $last, before: $before, type: VIP) {\n"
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

    /**
     * The name given to the client runtime; it matches the operation name written after "query" in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "vipHomepageQuery";
        }
    };

    private final Variables variables;

    /**
     * Each argument is an Input wrapper, not a plain value. Input.absent() leaves a variable out
     * of the request, while a defined Input holding null is still sent as a null value. The
     * wrappers themselves must not be null: checkNotNull throws with the given message before
     * Variables is built. Example: Input.fromNullable(20) for first and absent for the rest sends
     * only first=20.
     */
    public VipHomepageQuery(@NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        variables = new Variables(first, after, last, before);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call; the mapper tree holds only child mappers and keeps no
        // data between responses.
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean enableOperationIds, boolean autoPersistQueries, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer, which builds the request body from this operation's
        // name, the variables written by Variables.marshaller(), and the query document or
        // operation id as the two flags select; scalarTypeAdapters handles custom scalar
        // conversion.
        return OperationRequestBodyComposer.compose(this, enableOperationIds, autoPersistQueries, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed identifier that can stand in for the full document when operation ids or
        // persisted queries are enabled. It must be kept consistent with QUERY_DOCUMENT whenever
        // the query text changes.
        return "e487bf73211138fb969e06cb4c01bfe5ffab2cc365bc14637593e73058e19750";
    }

    @Override
    public Data wrapData(final Data data) {
        // Data is already the result type, so no conversion is needed.
        return data;
    }
    /**
     * Holds the four paging inputs and exposes them two ways: valueMap for lookups and marshaller
     * for writing JSON. Both skip inputs whose defined flag is false, so an absent variable never
     * appears as a key. Both also use the same order: first, after, last, before.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps it out of Java serialization, and LinkedHashMap preserves the insertion
         * order set in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final Input<Integer> first;
        private final Input<String> after;
        private final Input<Integer> last;
        private final Input<String> before;

        Variables(Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // Only defined inputs get a key. A defined input whose value is null still gets a key
            // mapped to null, which is not the same as having no key. Example:
            // first=Input.fromNullable(10) with the other three absent gives {first=10}.
            if (first.defined) {
                this.valueMap.put("first", this.first.value);
            }

            if (after.defined) {
                this.valueMap.put("after", this.after.value);
            }

            if (last.defined) {
                this.valueMap.put("last", this.last.value);
            }

            if (before.defined) {
                this.valueMap.put("before", this.before.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same set of defined inputs that the constructor put into
                    // valueMap, reading the wrappers directly rather than the map. The casts
                    // restore the element types the wrappers were declared with.
                    if (Variables.this.first.defined) {
                        writer.writeInt("first", (Integer)Variables.this.first.value);
                    }

                    if (Variables.this.after.defined) {
                        writer.writeString("after", (String)Variables.this.after.value);
                    }

                    if (Variables.this.last.defined) {
                        writer.writeInt("last", (Integer)Variables.this.last.value);
                    }

                    if (Variables.this.before.defined) {
                        writer.writeString("before", (String)Variables.this.before.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view so callers cannot add or remove variables after
            // construction.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
    /**
     * The root of the parsed response. home may be null because RESPONSE_FIELDS declares that
     * field optional.
     */
    public static class Data implements Operation.Data {
        /**
         * The single field description for "home". Its argument map refers to the four operation
         * variables by name (kind Variable) and fixes type to the literal VIP, mirroring
         * QUERY_DOCUMENT. The true flag marks the field as optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forObject("home", "home", (new UnmodifiableMapBuilder(5)).put("first", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "before").build()).put(
                "type", "VIP").build(), true, Collections.emptyList())};
        @Nullable
        final VipHomepageQuery.Home home;
        /**
         * Lazy caches for toString and hashCode. volatile makes a value stored by one thread
         * visible to others. If two threads race, both compute the same result from the final
         * field.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable VipHomepageQuery.Home home) {
            this.home = home;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null home is written as an explicit null object, not skipped.
                    writer.writeObject(RESPONSE_FIELDS[0], Data.this.home != null ? Data.this.home.marshaller() : null);
                }
            };
        }

        @Nullable
        public VipHomepageQuery.Home getHome() {
            return this.home;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{home=" + this.home + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof VipHomepageQuery.Data) {
                    VipHomepageQuery.Data that = (VipHomepageQuery.Data)o;
                    // A null-safe comparison: two Data values with null home are equal, and a null
                    // home never equals a present one.
                    return this.home == null ? that.home == null : this.home.equals(that.home);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Computed once and then reused. With home null, h = 1 * 1000003 ^ 0 = 1000003;
            // otherwise home's hash is XORed into 1000003. The flag is stored after
            // cachedHashCode, so a thread that sees the flag also sees the stored hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.home == null ? 0 : this.home.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<VipHomepageQuery.Data> {
            /**
             * One HomeMapper is created per DataMapper and reused for every response it parses.
             */
            final VipHomepageQuery.Home.HomeMapper homeFieldMapper = new VipHomepageQuery.Home.HomeMapper();

            public DataMapper() {
            }

            @Override
            public VipHomepageQuery.Data map(ResponseReader reader) {
                // The anonymous reader runs only when the home value is present in the JSON; a
                // null value yields a null home without calling HomeMapper.
                VipHomepageQuery.Home home = reader.readObject(VipHomepageQuery.Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<VipHomepageQuery.Home>() {
                    @Override
                    public VipHomepageQuery.Home read(ResponseReader reader) {
                        return DataMapper.this.homeFieldMapper.map(reader);
                    }
                });
                return new VipHomepageQuery.Data(home);
            }
        }
    }

    /**
     * One page of the home feed: the total count, the paging info and the list of section nodes.
     * Unlike Data.home, all four fields are required, and the constructor throws if any object
     * field is null.
     */
    public static class Home {
        /**
         * Positions 0 to 3 match the order in which HomeMapper reads and the marshaller writes.
         * Both use fixed indexes, so adding or moving a field means updating both. The false flags
         * mark every field as non-optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        /**
         * A primitive int, so it cannot be null; a missing value has to fail during reading rather
         * than produce a default.
         */
        final int totalCount;
        @NotNull
        final VipHomepageQuery.PageInfo2 pageInfo;
        @NotNull
        final List<VipHomepageQuery.Node> nodes;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Home(@NotNull String typename, int totalCount, @NotNull VipHomepageQuery.PageInfo2 pageInfo, @NotNull List<VipHomepageQuery.Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.pageInfo = (VipHomepageQuery.PageInfo2)Utils.checkNotNull(pageInfo, "pageInfo == null");
            // The list reference is kept as passed in; no copy is made here.
            this.nodes = (List)Utils.checkNotNull(nodes, "nodes == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(VipHomepageQuery.Home.RESPONSE_FIELDS[0], VipHomepageQuery.Home.this.typename);
                    writer.writeInt(VipHomepageQuery.Home.RESPONSE_FIELDS[1], VipHomepageQuery.Home.this.totalCount);
                    writer.writeObject(VipHomepageQuery.Home.RESPONSE_FIELDS[2], VipHomepageQuery.Home.this.pageInfo.marshaller());
                    // Each node is written as a nested object through its own marshaller, in list
                    // order, so the output keeps the order in which the nodes were parsed.
                    writer.writeList(VipHomepageQuery.Home.RESPONSE_FIELDS[3], VipHomepageQuery.Home.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                VipHomepageQuery.Node node = (VipHomepageQuery.Node)iterator.next();
                                listItemWriter.writeObject(node.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @NotNull
        public List<VipHomepageQuery.Node> getNodes() {
            return this.nodes;
        }

        @NotNull
        public VipHomepageQuery.PageInfo2 getPageInfo() {
            return this.pageInfo;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Home{__typename=" + this.typename + ", totalCount=" + this.totalCount + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof VipHomepageQuery.Home) {
                    VipHomepageQuery.Home that = (VipHomepageQuery.Home)o;
                    // Compares every field, with the cheap typename and totalCount checks first so
                    // that most mismatches stop before the list comparison.
                    return this.typename.equals(that.typename) && this.totalCount == that.totalCount && this.pageInfo.equals(that.pageInfo) && this.nodes.equals(that.nodes);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the four fields in declaration order. h starts at 1, and for each field it is
            // multiplied by 1000003 and then XORed with that field's hash; int overflow wraps
            // silently. Example: for typename hash t and totalCount 5, after two steps h =
            // ((1000003 ^ t) * 1000003) ^ 5.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.totalCount;
                h *= 1000003;
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                h ^= this.nodes.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        /**
         * Reads the four fields in RESPONSE_FIELDS order and builds a Home. The child mappers are
         * created once per HomeMapper and reused for every object and list item.
         */
        public static final class HomeMapper implements ResponseFieldMapper<VipHomepageQuery.Home> {
            final VipHomepageQuery.PageInfo2.PageInfoMapper pageInfoFieldMapper = new VipHomepageQuery.PageInfo2.PageInfoMapper();
            final VipHomepageQuery.Node.NodeMapper nodeFieldMapper = new VipHomepageQuery.Node.NodeMapper();

            public HomeMapper() {
            }

            @Override
            public VipHomepageQuery.Home map(ResponseReader reader) {
                String typename = reader.readString(VipHomepageQuery.Home.RESPONSE_FIELDS[0]);
                int totalCount = reader.readInt(VipHomepageQuery.Home.RESPONSE_FIELDS[1]);
                // pageInfo is a nested JSON object, so it gets its own reader, which
                // PageInfoMapper consumes.
                VipHomepageQuery.PageInfo2 pageInfo = (VipHomepageQuery.PageInfo2)reader.readObject(VipHomepageQuery.Home.RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<VipHomepageQuery.PageInfo2>() {
                    @Override
                    public VipHomepageQuery.PageInfo2 read(ResponseReader reader) {
                        return HomeMapper.this.pageInfoFieldMapper.map(reader);
                    }
                });
                // The inner reader runs once per array element. Each element is a nested object
                // parsed by NodeMapper, so the resulting list follows the order of the server's
                // array.
                List<VipHomepageQuery.Node> nodes = reader.readList(VipHomepageQuery.Home.RESPONSE_FIELDS[3], new ResponseReader.ListReader<VipHomepageQuery.Node>() {
                    @Override
                    public VipHomepageQuery.Node read(ResponseReader.ListItemReader listItemReader) {
                        return (VipHomepageQuery.Node)listItemReader.readObject(new ResponseReader.ObjectReader<VipHomepageQuery.Node>() {
                            @Override
                            public VipHomepageQuery.Node read(ResponseReader reader) {
                                return HomeMapper.this.nodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If the server sent null for pageInfo or nodes, the constructor's checkNotNull
                // throws here, failing the whole parse instead of returning a partial Home.
                return new VipHomepageQuery.Home(typename, totalCount, pageInfo, nodes);
            }
        }
    }
    /**
     * Wraps the pageInfo object. It keeps the object's __typename and a PageInfoFragments holder;
     * the cursor and page flags belong to PageInfoFragment, which is parsed from the same JSON
     * object.
     */
    public static class PageInfo2 {
        /**
         * Only index 0 is read and written in this class.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final VipHomepageQuery.PageInfo2.PageInfoFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull VipHomepageQuery.PageInfo2.PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (VipHomepageQuery.PageInfo2.PageInfoFragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public VipHomepageQuery.PageInfo2.PageInfoFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(VipHomepageQuery.PageInfo2.RESPONSE_FIELDS[0], PageInfo2.this.typename);
                    // Fragment fields go to the same writer, so they land in the same JSON object
                    // as __typename rather than in a nested object.
                    PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof VipHomepageQuery.PageInfo2) {
                    VipHomepageQuery.PageInfo2 that = (VipHomepageQuery.PageInfo2)o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-and-XOR folding as Home: first typename, then fragments.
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
         * Holds one fragments mapper that is reused for each pageInfo it reads.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<VipHomepageQuery.PageInfo2> {
            final VipHomepageQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsFieldMapper = new VipHomepageQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            public PageInfoMapper() {
            }

            @Override
            public VipHomepageQuery.PageInfo2 map(ResponseReader reader) {
                // Reads __typename first, then passes the same reader to the fragments mapper,
                // because a fragment spread adds fields to the current object instead of opening a
                // new one.
                String typename = reader.readString(VipHomepageQuery.PageInfo2.RESPONSE_FIELDS[0]);
                VipHomepageQuery.PageInfo2.PageInfoFragments fragments = this.pageInfoFragmentsFieldMapper.map(reader);
                return new VipHomepageQuery.PageInfo2(typename, fragments);
            }
        }

        /**
         * Holds the fragments spread on pageInfo. The query spreads only PageInfoFragment, so this
         * holder has exactly one member, and that member is required.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = (PageInfoFragment)Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment merges the fragment's own fields into the enclosing object
                        // written by PageInfo2.
                        writer.writeFragment(PageInfoFragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment getPageInfoFragment() {
                return this.pageInfoFragment;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{pageInfoFragment=" + this.pageInfoFragment + "}";
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof VipHomepageQuery.PageInfo2.PageInfoFragments) {
                        VipHomepageQuery.PageInfo2.PageInfoFragments that = (VipHomepageQuery.PageInfo2.PageInfoFragments)o;
                        return this.pageInfoFragment.equals(that.pageInfoFragment);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                // Hashes the single fragment with one multiply-and-XOR step: 1000003 ^
                // fragmentHash.
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.pageInfoFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<VipHomepageQuery.PageInfo2.PageInfoFragments> {
                /**
                 * A fragment field keyed on __typename with an empty condition list; readFragment
                 * uses it to read the fragment from the current object.
                 */
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragmentsMapper() {
                }

                @Override
                @NotNull
                public VipHomepageQuery.PageInfo2.PageInfoFragments map(ResponseReader reader) {
                    // The callback hands the current reader to PageInfoFragment's mapper, which
                    // reads the cursor fields named in the query's PageInfoFragment.
                    PageInfoFragment pageInfoFragment = (PageInfoFragment)reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return PageInfoFragmentsMapper.this.pageInfoFragmentFieldMapper.map(reader);
                        }
                    });
                    // A null result from readFragment makes the constructor throw, so a parsed
                    // PageInfoFragments always has its fragment.
                    return new VipHomepageQuery.PageInfo2.PageInfoFragments(pageInfoFragment);
                }
            }
        }
    }

    /**
     * One entry of home.nodes: a feed section whose fields come from the FeedTemplateFragment
     * spread and are parsed into FeedSection.
     */
    public static class Node {
        /**
         * As in PageInfo2, only index 0 is read and written in this class.
         */
        static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final VipHomepageQuery.Node.NodeFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Node(@NotNull String typename, @NotNull VipHomepageQuery.Node.NodeFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = (VipHomepageQuery.Node.NodeFragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public VipHomepageQuery.Node.NodeFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(VipHomepageQuery.Node.RESPONSE_FIELDS[0], VipHomepageQuery.Node.this.typename);
                    // Writes __typename and then lets the fragment write its fields into the same
                    // object, mirroring how NodeMapper reads them.
                    VipHomepageQuery.Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof VipHomepageQuery.Node) {
                    VipHomepageQuery.Node that = (VipHomepageQuery.Node)o;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-and-XOR folding as the other model classes: first typename,
            // then fragments.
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

        public static final class NodeMapper implements ResponseFieldMapper<VipHomepageQuery.Node> {
            final VipHomepageQuery.Node.NodeFragments.NodeFragmentsMapper nodeFragmentsFieldMapper = new VipHomepageQuery.Node.NodeFragments.NodeFragmentsMapper();

            public NodeMapper() {
            }

            @Override
            public VipHomepageQuery.Node map(ResponseReader reader) {
                // Reads __typename, then parses the fragment from the same reader, because the
                // node's section fields sit in the node object itself.
                String typename = reader.readString(VipHomepageQuery.Node.RESPONSE_FIELDS[0]);
                VipHomepageQuery.Node.NodeFragments fragments = this.nodeFragmentsFieldMapper.map(reader);
                return new VipHomepageQuery.Node(typename, fragments);
            }
        }

        /**
         * Stores the query's FeedTemplateFragment spread as a FeedSection. The field and getter
         * keep the fragment's name, while the type is the class that parses it.
         */
        public static class NodeFragments {
            @NotNull
            final FeedSection feedTemplateFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public NodeFragments(@NotNull FeedSection feedTemplateFragment) {
                this.feedTemplateFragment = (FeedSection)Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
            }

            @NotNull
            public FeedSection getFeedTemplateFragment() {
                return this.feedTemplateFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Delegates to FeedSection's marshaller, so the section fields, including
                        // any block-specific ones, are written into the node's own object.
                        writer.writeFragment(NodeFragments.this.feedTemplateFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{feedTemplateFragment=" + this.feedTemplateFragment + "}";
                }

                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof VipHomepageQuery.Node.NodeFragments) {
                        VipHomepageQuery.Node.NodeFragments that = (VipHomepageQuery.Node.NodeFragments)o;
                        return this.feedTemplateFragment.equals(that.feedTemplateFragment);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                // A single multiply-and-XOR step over the fragment's hash, computed once and
                // cached.
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.feedTemplateFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            /**
             * Parses the FeedTemplateFragment spread for one node. Its own only job is to call
             * readFragment; all field parsing belongs to FeedSection.
             */
            public static final class NodeFragmentsMapper implements ResponseFieldMapper<VipHomepageQuery.Node.NodeFragments> {
                static final ResponseField[] RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * FeedSection's mapper reads the Container fields and the block subtypes selected
                 * in FeedTemplateFragment, including the aliased routerUrl and price fields.
                 */
                final FeedSection.FeedSectionMapper feedTemplateFragmentFieldMapper = new FeedSection.FeedSectionMapper();

                public NodeFragmentsMapper() {
                }

                @Override
                @NotNull
                public VipHomepageQuery.Node.NodeFragments map(ResponseReader reader) {
                    // The callback passes the current reader, so FeedSection reads from the same
                    // JSON object as the node's __typename.
                    FeedSection feedTemplateFragment = (FeedSection)reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<FeedSection>() {
                        @Override
                        public FeedSection read(ResponseReader reader) {
                            return NodeFragmentsMapper.this.feedTemplateFragmentFieldMapper.map(reader);
                        }
                    });
                    // A null result from readFragment makes the constructor throw, so every Node
                    // in a parsed list carries a FeedSection.
                    return new VipHomepageQuery.Node.NodeFragments(feedTemplateFragment);
                }
            }
        }
    }
}
