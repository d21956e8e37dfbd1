/*
 * Defines one GraphQL search query for tracks: the query text with its fragment definitions, the
 * keyword and paging variables, and a tree of immutable classes that the response is mapped into.
 * A caller builds the query from a keyword and four paging inputs, and Variables records which of
 * those are defined and sends only those. When a response arrives, DataMapper reads the root
 * trackSearch object and hands it to TrackSearchMapper, which uses PageInfoMapper and NodeMapper;
 * each of those reads __typename and then a shared fragment from the same object. Every response
 * class can write itself back out through a marshaller that visits the same FIELDS entries in the
 * same order. Each response class caches its string form and hash code after first use.
 */
package app.graphql.search;

import ai.ling.api.ApolloOperation;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.Block;
import app.fragment.PageInfoFragment;

/**
 * The operation object is immutable: its only per-instance state is the Variables built in the
 * constructor, while the query text, name and identifier are shared constants.
 */
public final class TrackSearchQuery implements ApolloOperation.Query<TrackSearchQuery.Data, TrackSearchQuery.Data, TrackSearchQuery.Variables> {
    /**
     * The full query text, compacted by the minifier once when the class loads. It must carry
     * every fragment it spreads, directly or through other fragments, or the server cannot resolve
     * the spreads. The keyword variable is passed as the argument named value. originalCash and
     * discountCash are aliases, so those response keys differ from the schema fields originalPrice
     * and discountPrice.
     */
    public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "query trackSearch($keyword: String!, $first: Int, $after: String, $last: Int, $before: String) {\n" +
                    "  trackSearch(first: $first, after: $after, last: $last, before: $before, value: $keyword) {\n" +
                    "    __typename\n" +
                    "    totalCount\n" +
                    "    pageInfo {\n" +
                    "      __typename\n" +
                    "      ...PageInfoFragment\n" +
                    "    }\n" +
                    "    nodes {\n" +
                    "      __typename\n" +
                    "      ...BlockFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment PageInfoFragment on PageInfo {\n" +
                    "  __typename\n" +
                    "  startCursor\n" +
                    "  endCursor\n" +
                    "  hasPreviousPage\n" +
                    "  hasNextPage\n" +
                    "}\n" +
                    "fragment BlockFragment on Block {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  type\n" +
                    "  title\n" +
                    "  subtitle\n" +
                    "  coverUrl\n" +
                    "  link\n" +
                    "  status\n" +
                    "  sourceFrom\n" +
                    "  subscript\n" +
                    "  ... on LargeImageWithTextBelowBlock {\n" +
                    "    badge {\n" +
                    "      __typename\n" +
                    "      ...BadgeFragment\n" +
                    "    }\n" +
                    "    content\n" +
                    "    authors {\n" +
                    "      __typename\n" +
                    "      ...AuthorFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on TrackBlock {\n" +
                    "    authors {\n" +
                    "      __typename\n" +
                    "      ...AuthorFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on FunctionalAreaBlock {\n" +
                    "    category\n" +
                    "  }\n" +
                    "  ... on MiddleImageBlock {\n" +
                    "    content\n" +
                    "    authors {\n" +
                    "      __typename\n" +
                    "      ...AuthorFragment\n" +
                    "    }\n" +
                    "    tags {\n" +
                    "      __typename\n" +
                    "      ...TagFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on PlainTextBlock {\n" +
                    "    button {\n" +
                    "      __typename\n" +
                    "      ...ButtonFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on SmallImageBlock {\n" +
                    "    button {\n" +
                    "      __typename\n" +
                    "      ...ButtonFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on SkillBlock {\n" +
                    "    badge {\n" +
                    "      __typename\n" +
                    "      ...BadgeFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  ... on CourseLargeImageBlock {\n" +
                    "    ...CourseLargeImageBlockFragment\n" +
                    "  }\n" +
                    "  ... on CourseMiddleImageBlock {\n" +
                    "    ...CourseMiddleImageBlockFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BadgeFragment on Badge {\n" +
                    "  __typename\n" +
                    "  badgeShape\n" +
                    "  text\n" +
                    "  textColor\n" +
                    "  textSize\n" +
                    "  backgroundColors\n" +
                    "  shadow\n" +
                    "}\n" +
                    "fragment AuthorFragment on Author {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  coverUrl\n" +
                    "  intro\n" +
                    "}\n" +
                    "fragment TagFragment on Tag {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  value\n" +
                    "}\n" +
                    "fragment ButtonFragment on Button {\n" +
                    "  __typename\n" +
                    "  type\n" +
                    "  title\n" +
                    "  link\n" +
                    "  isDisable\n" +
                    "}\n" +
                    "fragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  type\n" +
                    "  title\n" +
                    "  subtitle\n" +
                    "  coverUrl\n" +
                    "  link\n" +
                    "  status\n" +
                    "  sourceFrom\n" +
                    "  originalCoins\n" +
                    "  originalCash: originalPrice\n" +
                    "  discountCoins\n" +
                    "  discountCash: discountPrice\n" +
                    "}\n" +
                    "fragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  type\n" +
                    "  title\n" +
                    "  subtitle\n" +
                    "  coverUrl\n" +
                    "  link\n" +
                    "  status\n" +
                    "  sourceFrom\n" +
                    "  originalCoins\n" +
                    "  originalCash: originalPrice\n" +
                    "  discountCoins\n" +
                    "  discountCash: discountPrice\n" +
                    "}");

    /**
     * A single name object shared by all instances; the name it returns matches the operation name
     * declared in the query text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "trackSearch";
        }
    };

    /**
     * Built once in the constructor and never replaced, so every call to variables() and every
     * composed request body sees the same values.
     */
    private final Variables variables;

    /**
     * Takes the search keyword and four paging inputs, first with after for paging forward and
     * last with before for paging backward. Each Input must itself be non-null even when its value
     * is to be left out. An Input whose defined flag is false is how a variable is dropped from
     * the request.
     */
    public TrackSearchQuery(@NotNull String keyword, @NotNull Input<Integer> first,
                            @NotNull Input<String> after, @NotNull Input<Integer> last,
                            @NotNull Input<String> before) {
        // Each check throws at once with the given message when an argument is null, so no
        // Variables object is built from a null input.
        Utils.checkNotNull(keyword, "keyword == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        this.variables = new Variables(keyword, first, after, last, before);
    }

    @Override
    public String queryDocument() {
        // Returns the shared minified text rather than the multi-line source above.
        return OPERATION_DOCUMENT;
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string as a literal; nothing here derives it from the query
        // text, so editing the text leaves this value unchanged.
        return "6f8d2644a6bbdaed7ffcd5f16bce3b43779338e3a270d9be533cb859688dfc5e";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean withOperationName, boolean withQueryDocument,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer. The two flags choose whether the operation name and
        // the query text go into the body, and the composer takes the variables from this
        // operation.
        return OperationRequestBodyComposer.compose(this, withOperationName, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        // Always the same Variables instance that the constructor built.
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call; that mapper builds its child mappers for the nested
        // objects, and the library calls its map method to build a Data.
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the parsed type and the wrapped type here, so the mapped data is returned
        // unchanged.
        return data;
    }

    /**
     * Holds the query variables in two forms: typed fields read by the marshaller, and an ordered
     * map returned by valueMap(). Both forms skip the same undefined inputs, so they always list
     * the same variable names.
     */
    public final static class Variables extends Operation.Variables {
        /**
         * Insertion-ordered, so keyword comes first and the defined paging names follow in the
         * order first, after, last, before. Marked transient so it is left out when the object is
         * serialized.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        @NotNull
        private final String keyword;
        private final Input<Integer> first;
        private final Input<String> after;
        private final Input<Integer> last;
        private final Input<String> before;

        /**
         * Package-private, so only the enclosing query's constructor builds Variables, after its
         * null checks have run.
         */
        Variables(@NotNull final String keyword, final Input<Integer> first,
                  final Input<String> after, final Input<Integer> last,
                  final Input<String> before) {
            this.keyword = keyword;
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // keyword is put unconditionally because the query declares it as required (String!).
            this.variablesMap.put("keyword", keyword);
            // The defined flag separates a variable that is left out from one that is set, and a
            // set input's value is put even when it is null. For example, with first defined as 10
            // and the other three undefined, the map ends as {keyword=..., first=10}, and after,
            // last and before are not sent at all.
            if (first.defined) {
                this.variablesMap.put("first", first.value);
            }
            if (after.defined) {
                this.variablesMap.put("after", after.value);
            }
            if (last.defined) {
                this.variablesMap.put("last", last.value);
            }
            if (before.defined) {
                this.variablesMap.put("before", before.value);
            }
        }

        /**
         * Writes the same variables as the map, in the same order and under the same defined
         * checks, through the writer the library supplies.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("keyword", keyword);
                    if (first.defined) {
                        // The cast relies on the Input<Integer> field type, so value is an Integer
                        // or null.
                        writer.writeInt("first", (Integer) first.value);
                    }
                    if (after.defined) {
                        writer.writeString("after", (String) after.value);
                    }
                    if (last.defined) {
                        writer.writeInt("last", (Integer) last.value);
                    }
                    if (before.defined) {
                        writer.writeString("before", (String) before.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Hands out a read-only view of the map, so callers cannot add or drop variables after
            // construction.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    /**
     * Root of the response: it wraps the single top-level trackSearch object, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one root field. Its argument map ties each query argument to a variable
         * reference: first, after, last and before to the variables of the same name, and the
         * argument value to the variable keyword. The true flag marks the field as optional, which
         * matches the nullable trackSearch field below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("trackSearch", "trackSearch", new UnmodifiableMapBuilder<String, Object>(5).put("first",
                        new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after")
                                .build())
                        .put("last", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "last")
                                .build())
                        .put("before", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "before")
                                .build())
                        .put("value", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                                .put("variableName", "keyword").build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final TrackSearch trackSearch;

        /**
         * Lazily built string form. It is transient, so it is dropped on serialization, and
         * volatile, so a value written by one thread is visible to others.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is needed because 0 can be a real hash value and so cannot stand for
         * "not yet computed".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable TrackSearch trackSearch) {
            this.trackSearch = trackSearch;
        }

        public @Nullable TrackSearch trackSearch() {
            return this.trackSearch;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes a null marshaller when trackSearch is null; otherwise that object's
                    // own marshaller writes its fields.
                    writer.writeObject(FIELDS[0], trackSearch != null ? trackSearch.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built only on the first call. The fields are final, so the cached text stays
            // accurate; two threads racing here each build the same string.
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "trackSearch=" + trackSearch + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both trackSearch values are null, or when they
                // are equal by TrackSearch.equals.
                return ((this.trackSearch == null) ? (that.trackSearch == null) : this.trackSearch.equals(that.trackSearch));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and then cached. With a null trackSearch, h = 1 * 1000003 = 1000003,
            // then 1000003 ^ 0 = 1000003, which every later call returns.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (trackSearch == null) ? 0 : trackSearch.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created together with the mapper and reused on every call to map.
             */
            final TrackSearch.TrackSearchMapper trackSearchMapper = new TrackSearch.TrackSearchMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The callback receives a reader for the trackSearch object and passes it to
                // TrackSearchMapper. The result, which may be null, becomes the Data's only field.
                final TrackSearch trackSearch = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<TrackSearch>() {
                    @Override
                    public TrackSearch read(ResponseReader reader) {
                        return trackSearchMapper.map(reader);
                    }
                });
                return new Data(trackSearch);
            }
        }
    }

    /**
     * The trackSearch object: a total result count, the page cursors and the list of result nodes.
     * None of these may be null once the object is built.
     */
    public static class TrackSearch {
        /**
         * Order matters: the mapper reads and the marshaller writes by index FIELDS[0] to
         * FIELDS[3], so an entry moved here must be moved in both. All four are marked not
         * optional (false).
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        /**
         * A primitive int, so the count cannot be absent once an instance exists.
         */
        final int totalCount;

        @NotNull
        final PageInfo2 pageInfo;

        @NotNull
        final List<Node> nodes;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Throws with a message naming the field if typename, pageInfo or nodes is null.
         * totalCount needs no check because it is a primitive.
         */
        public TrackSearch(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
                           @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        public @NotNull PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        public @NotNull List<Node> nodes() {
            return this.nodes;
        }

        /**
         * Warnings are suppressed for the list writer below, which gets the list back as a raw
         * List and casts it.
         */
        @SuppressWarnings("unchecked")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], totalCount);
                    writer.writeObject(FIELDS[2], pageInfo.marshaller());
                    // Writes each node through its own marshaller in list order, so the written
                    // list matches nodes one to one.
                    writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Node nodesItem : (List<Node>) list) {
                                listItemWriter.writeObject(nodesItem.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // The string embeds the nested objects' toString output, so it is built on first call
            // and reused afterwards.
            if (this.cachedToString == null) {
                this.cachedToString = "TrackSearch{"
                        + "__typename=" + typename + ", "
                        + "totalCount=" + totalCount + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "nodes=" + nodes + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TrackSearch) {
                TrackSearch that = (TrackSearch) o;
                // Compares every field. nodes is compared with List.equals, so both the order of
                // nodes and each Node's equality count.
                return this.typename.equals(that.typename)
                        && this.totalCount == that.totalCount
                        && this.pageInfo.equals(that.pageInfo)
                        && this.nodes.equals(that.nodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds in each field with the same multiply-then-xor step, in field order. Int
            // overflow wraps silently, which is harmless for a hash, and the result is cached
            // behind the flag.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // totalCount is xored in directly as its int value, with no separate hashing step.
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
         * Holds one mapper for pageInfo and one for nodes; the node mapper is reused for every
         * element of the list.
         */
        public static final class TrackSearchMapper implements ResponseFieldMapper<TrackSearch> {
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            @Override
            public TrackSearch map(ResponseReader responseReader) {
                // Reads follow the order of FIELDS. Each value is passed to the constructor, which
                // throws if the response left typename, pageInfo or nodes null.
                final String typename = responseReader.readString(FIELDS[0]);
                final int totalCount = responseReader.readInt(FIELDS[1]);
                final PageInfo2 pageInfo = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
                    @Override
                    public PageInfo2 read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // The list reader is called once per element. Each element is read as an object
                // and mapped by the one shared NodeMapper, in the same order as the response list.
                final List<Node> nodes = responseReader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return nodeMapper.map(reader);
                            }
                        });
                    }
                });
                return new TrackSearch(typename, totalCount, pageInfo, nodes);
            }
        }
    }

    /**
     * The pageInfo object: its own __typename plus the PageInfoFragment fields, held together in a
     * PageInfoFragments wrapper.
     */
    public static class PageInfo2 {
        /**
         * Only FIELDS[0] is read or written here; the cursor and page flags are handled by the
         * fragment mapper instead.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final PageInfoFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Throws with a message naming the field if typename or fragments is null.
         */
        public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull PageInfoFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The fragment fields are written into the same writer right after __typename,
                    // so they land in the pageInfo object itself rather than in a nested object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PageInfo2) {
                PageInfo2 that = (PageInfo2) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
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

        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
            /**
             * Created once per PageInfoMapper and reused on each call to map.
             */
            final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

            @Override
            public PageInfo2 map(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                // The same reader is passed on, so the fragment's fields come from this pageInfo
                // object, which mirrors how the marshaller writes them.
                final PageInfoFragments fragments = fragmentsMapper.map(responseReader);
                return new PageInfo2(typename, fragments);
            }
        }

        /**
         * Holds the parsed PageInfoFragment for one pageInfo; equality and hash code depend on
         * that fragment alone.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                // Throws with the given message if the fragment is null, so a response without the
                // fragment cannot produce an instance.
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment emits the fragment's fields into the current object,
                        // matching the flat layout that the mapper reads.
                        writer.writeFragment(pageInfoFragment.marshaller());
                    }
                };
            }

            public @NotNull PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "pageInfoFragment=" + pageInfoFragment + "}";
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof PageInfoFragments) {
                    PageInfoFragments that = (PageInfoFragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // One multiply-then-xor step over the fragment's hash, cached after the first
                // call.
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.pageInfoFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
                /**
                 * A fragment entry with an empty condition list, so the fragment is requested for
                 * every pageInfo, whatever its type.
                 */
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @Override
                public @NotNull PageInfoFragments map(ResponseReader responseReader) {
                    // Reads the fragment from the current object; the result goes to the
                    // constructor, which throws if it came back null.
                    final PageInfoFragment pageInfoFragment = responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return pageInfoFragmentMapper.map(reader);
                        }
                    });
                    return new PageInfoFragments(pageInfoFragment);
                }
            }
        }
    }

    /**
     * One search result: __typename plus a Block fragment wrapper, read and written in the same
     * flat way as PageInfo2.
     */
    public static class Node {
        /**
         * Only FIELDS[0] is read or written; the Block's own fields are handled by the fragment
         * mapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        private final NodeFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Throws with a message naming the field if typename or fragments is null.
         */
        public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @NotNull NodeFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The Block fields go into the same writer after __typename, keeping one flat
                    // object per node.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments + "}";
            }
            return this.cachedToString;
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
            // Same multiply-then-xor fold as the other classes, over typename and then fragments,
            // cached after the first call.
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

        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            /**
             * Created once per NodeMapper; NodeMapper itself is shared across every element of the
             * nodes list.
             */
            final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

            @Override
            public Node map(ResponseReader responseReader) {
                final String typename = responseReader.readString(FIELDS[0]);
                // Uses this node's own reader, so the Block fragment and __typename come from the
                // same response object.
                final NodeFragments fragments = fragmentsMapper.map(responseReader);
                return new Node(typename, fragments);
            }
        }

        /**
         * Wraps the Block parsed from one node; block() gives callers the fragment data.
         */
        public static class NodeFragments {
            @NotNull
            final Block blockFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashCodeComputed;

            public NodeFragments(@NotNull Block blockFragment) {
                // Throws with the given message if the Block is null, so every built node carries
                // its fragment.
                this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
            }

            public @NotNull Block block() {
                return this.blockFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Emits the Block's fields into the node's own object, mirroring the flat
                        // read in the mapper.
                        writer.writeFragment(blockFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "blockFragment=" + blockFragment + "}";
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof NodeFragments) {
                    NodeFragments that = (NodeFragments) o;
                    return this.blockFragment.equals(that.blockFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.blockFragment.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
                /**
                 * An empty condition list here too, so the Block fragment is requested for every
                 * node regardless of its __typename.
                 */
                static final ResponseField[] FIELDS = new ResponseField[] {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                final Block.BlockMapper blockFragmentMapper = new Block.BlockMapper();

                @Override
                public @NotNull NodeFragments map(ResponseReader responseReader) {
                    // Each call reads one node's Block through the shared BlockMapper; the
                    // constructor then throws if it came back null.
                    final Block blockFragment = responseReader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<Block>() {
                        @Override
                        public Block read(ResponseReader reader) {
                            return blockFragmentMapper.map(reader);
                        }
                    });
                    return new NodeFragments(blockFragment);
                }
            }
        }
    }
}
