/*
 * Defines the GraphQL query that fetches one page of blocks for a container and turns the JSON
 * response into immutable value objects. A caller builds BlocksQuery with a container id and
 * optional cursor inputs, and Variables records which inputs were set so that only those are sent.
 * The library sends queryDocument with those variables, then calls responseFieldMapper(). The
 * mapper that returns walks the response in nesting order through BlocksMapper, PageInfoMapper and
 * NodeMapper. Each level keeps a static responseFields array that its mapper reads from and its
 * marshaller writes back to, so reading and writing mirror each other.
 */
package app.hometab;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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
 * blocks(containerId: $containerId, first: $first, after: $after, last: $last, before: $before) {
 * __typename
 * totalCount
 * pageInfo {
 * __typename
 * ...PageInfoFragment
 * }
 * nodes {
 * __typename
 * ...BlockFragment
 * }
 * }
 */
public final class BlocksQuery implements ApolloOperation.Query<BlocksQuery.Data, BlocksQuery.Data, BlocksQuery.Variables> {
    /**
     * Whitespace is collapsed once, at class load, so every request carries the compact text. The
     * selection set and the fragment definitions after it must stay in step with the
     * responseFields arrays and mappers below and in the fragment classes. A field selected here
     * but never read is dropped, and a field read but not selected comes back missing. Every
     * fragment that is spread, directly or through another fragment, is defined in this one
     * document because the server resolves spreads only within the document it receives.
     */
    public static final String queryDocument = QueryDocumentMinifier.minify("query blocks($containerId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n  blocks(containerId: $containerId, first: $first, after: $after, last: $last, before: $before) {\n    __typename\n    totalCount\n    pageInfo {\n      __typename\n      ...PageInfoFragment\n    }\n    nodes {\n      __typename\n      ...BlockFragment\n    }\n  }\n}\nfragment PageInfoFragment on PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasPreviousPage\n  hasNextPage\n}\nfragment BlockFragment on Block {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  subscript\n  ... on LargeImageWithTextBelowBlock {\n    badge {\n      __typename\n      ...BadgeFragment\n    }\n    content\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n  }\n  ... on TrackBlock {\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n  }\n  ... on FunctionalAreaBlock {\n    category\n  }\n  ... on MiddleImageBlock {\n    content\n    authors {\n      __typename\n      ...AuthorFragment\n    }\n    tags {\n      __typename\n      ...TagFragment\n    }\n  }\n  ... on PlainTextBlock {\n    button {\n      __typename\n      ...ButtonFragment\n    }\n  }\n  ... on SmallImageBlock {\n    button {\n      __typename\n      ...ButtonFragment\n    }\n  }\n  ... on SkillBlock {\n    badge {\n      __typename\n      ...BadgeFragment\n    }\n  }\n  ... on CourseLargeImageBlock {\n    ...CourseLargeImageBlockFragment\n  }\n  ... on CourseMiddleImageBlock {\n    ...CourseMiddleImageBlockFragment\n  }\n}\nfragment BadgeFragment on Badge {\n  __typename\n  badgeShape\n  text\n  textColor\n  textSize\n  backgroundColors\n  shadow\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  name\n  coverUrl\n  intro\n}\nfragment TagFragment on Tag {\n  __typename\n  id\n  value\n}\nfragment ButtonFragment on Button {\n  __typename\n  type\n  title\n  link\n  isDisable\n}\nfragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}\nfragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n  __typename\n  id\n  type\n  title\n  subtitle\n  coverUrl\n  link\n  status\n  sourceFrom\n  originalCoins\n  originalCash: originalPrice\n  discountCoins\n  discountCash: discountPrice\n}");

    /**
     * Static, so every instance returns the same object from name(). The string equals the
     * operation name declared in queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "blocks";
        }
    };


    /**
     * Built once in the constructor and returned unchanged by variables(). Besides the static
     * constants, it is the only state an instance holds.
     */
    private final BlocksQuery.Variables variables;

    /**
     * containerId is required because the query declares it ID!. The four paging inputs use Input,
     * so a caller can leave one out with Input.absent() or send an explicit null with
     * Input.fromNullable(null). Each argument, including each Input wrapper, is checked first, so
     * a null argument throws NullPointerException before any Variables object exists.
     */
    public BlocksQuery(@NotNull String containerId, @NotNull Input<Integer> first, @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
        Utils.checkNotNull(containerId, "containerId == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        Utils.checkNotNull(last, "last == null");
        Utils.checkNotNull(before, "before == null");
        this.variables = new BlocksQuery.Variables(containerId, first, after, last, before);
    }

    // Operation id (hash of the query document)
    @Override
    public String operationId() {
        // If queryDocument is edited, this value must be recomputed from the new text. Otherwise
        // the id and the query text sent for this operation no longer describe the same document.
        return "cf12096578e6baf6f96709bb1b125eac990d33b774b25a7ab314e2a3c149aca7";
    }

    // Query document
    @Override
    public String queryDocument() {
        return queryDocument;
    }

    /**
     * Data is already the type handed back to callers, so no conversion is needed and the parsed
     * object is returned as is.
     */
    @Override
    public BlocksQuery.Data wrapData(BlocksQuery.Data data) {
        return data;
    }

    // Variables of this query
    @Override
    public BlocksQuery.Variables variables() {
        return this.variables;
    }

    // Mapper for the response data
    @Override
    public ResponseFieldMapper<BlocksQuery.Data> responseFieldMapper() {
        // A new mapper tree is built on each call. Its fields hold only child mappers, never
        // response data.
        return new BlocksQuery.Data.DataMapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to the library composer, which builds the JSON body from this operation's
        // name, its variables marshaller, its operation id and its query text. The two flags
        // decide whether the persisted-query id and the full query text go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Immutable holder of the query arguments. For containerId "c1", first =
     * Input.fromNullable(10) and the other three absent, valueMap() yields {containerId=c1,
     * first=10}, and the request body carries the same two keys.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String containerId;
        private final Input<Integer> first;
        private final Input<String> after;
        private final Input<Integer> last;
        private final Input<String> before;
        /**
         * LinkedHashMap keeps the keys in the order containerId, first, after, last, before, for
         * whichever of them are present.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and called only from the BlocksQuery constructor, after every argument
         * has passed its null check. That is why the Input objects read here can be dereferenced
         * without checks.
         */
        Variables(@NotNull String containerId, Input<Integer> first, Input<String> after, Input<Integer> last, Input<String> before) {
            this.containerId = containerId;
            this.first = first;
            this.after = after;
            this.last = last;
            this.before = before;
            // Stored unconditionally because the query declares containerId non-null.
            this.valueMap.put("containerId", containerId);
            // A defined Input that holds null is still stored, mapping the key to null. Only an
            // undefined Input leaves its key out. The same rule applies to after, last and before
            // below.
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

        // Writes the variables to the request
        @Override
        public InputFieldMarshaller marshaller() {
            // This writer must emit exactly the variables that the constructor put into valueMap.
            // If one side gains a variable the other lacks, the request body and valueMap() no longer
            // agree on what was sent.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as a custom scalar, so the value goes through the adapter that the
                    // ScalarTypeAdapters given to composeRequestBody register for CustomType.ID.
                    writer.writeCustom("containerId", CustomType.ID, Variables.this.containerId);
                    // A defined Input whose value is null writes an explicit JSON null for its
                    // key. The server sees that differently from a key that is omitted, which is
                    // what happens when the Input is undefined.
                    if (Variables.this.first.defined) {
                        writer.writeInt("first", (Integer) Variables.this.first.value);
                    }

                    if (Variables.this.after.defined) {
                        writer.writeString("after", (String) Variables.this.after.value);
                    }

                    if (Variables.this.last.defined) {
                        writer.writeInt("last", (Integer) Variables.this.last.value);
                    }

                    if (Variables.this.before.defined) {
                        writer.writeString("before", (String) Variables.this.before.value);
                    }

                }
            };
        }

        // Defined variables by name
        @Override
        public Map<String, Object> valueMap() {
            // Read-only view of the live map, so callers cannot add or remove variables through
            // it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Root of the response. It holds the single top-level blocks field of the query.
     */
    public static class Data implements Operation.Data {

        /**
         * One object field marked optional, whose five arguments are all variable references. Each
         * entry names the operation variable to substitute instead of a literal, so a reader can
         * resolve the real argument values from the current Variables. A normalized cache, for
         * example, uses them to build the key for this field.
         */
        static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forObject("blocks", "blocks", new UnmodifiableMapBuilder<String, Object>(5).put("containerId", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "containerId").build()).put("first", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "after").build()).put("last", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "last").build()).put("before", (new UnmodifiableMapBuilder<String, Object>(2)).put("kind", "Variable").put("variableName", "before").build()).build(), true, Collections.emptyList())};
        @Nullable
        final BlocksQuery.Blocks blocks;
        /**
         * Lazily filled caches for toString and hashCode. transient keeps them out of Java
         * serialization, and volatile makes a value written by one thread visible to others.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Data(@Nullable BlocksQuery.Blocks blocks) {
            this.blocks = blocks;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes an explicit null for blocks when the field is null. This mirrors the
                    // null that DataMapper accepts.
                    writer.writeObject(BlocksQuery.Data.responseFields[0], BlocksQuery.Data.this.blocks != null ? BlocksQuery.Data.this.blocks.marshaller() : null);
                }
            };
        }

        @Nullable
        public BlocksQuery.Blocks blocks2() {
            return this.blocks;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BlocksQuery.Data) {
                BlocksQuery.Data that = (BlocksQuery.Data) o;
                // Two Data objects whose blocks are both null are equal. Otherwise equality defers
                // to Blocks.equals.
                return this.blocks == null ? that.blocks == null : this.blocks.equals(that.blocks);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Two threads racing on first use may both compute the hash, but they get the same
            // number. The flag is written after the value, so a thread that sees it as true also
            // sees the stored hash. With blocks == null the result is (1 * 1000003) ^ 0 = 1000003.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.blocks == null ? 0 : this.blocks.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Built on first call and reused, so later calls return the same string object.
                this.cachedToString = "Data{blocks=" + this.blocks + "}";
            }

            return this.cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<BlocksQuery.Data> {
            /**
             * Created once per DataMapper and reused for every blocks object it reads.
             */
            final Blocks.BlocksMapper blocksFieldMapper = new Blocks.BlocksMapper();

            public DataMapper() {
            }

            @Override
            public BlocksQuery.Data map(ResponseReader responseReader) {
                // readObject calls the inner reader only when blocks is a non-null object in the
                // response. Otherwise blocks is null and Data is built with null.
                BlocksQuery.Blocks blocks = responseReader.readObject(BlocksQuery.Data.responseFields[0], new ResponseReader.ObjectReader<BlocksQuery.Blocks>() {
                    @Override
                    public BlocksQuery.Blocks read(ResponseReader reader) {
                        return blocksFieldMapper.map(reader);
                    }
                });
                return new BlocksQuery.Data(blocks);
            }
        }
    }

    /**
     * One page of results: the total count, the cursor information for this page, and the block
     * nodes on it.
     */
    public static class Blocks {

        /**
         * Order matters. marshaller() and BlocksMapper both index this array by position: 0 is
         * __typename, 1 totalCount, 2 pageInfo and 3 nodes. All four are declared non-optional,
         * which matches the non-null checks in the constructor.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())};
        @NotNull
        final String typename;

        /**
         * Primitive, so it cannot hold a missing value. It is the only field the constructor does
         * not null-check.
         */
        final int totalCount;

        @NotNull
        final BlocksQuery.PageInfo2 pageInfo;

        @NotNull
        final List<Node> nodes;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * A null typename, pageInfo or nodes throws NullPointerException with a message naming the
         * field. totalCount needs no check because it is an int.
         */
        public Blocks(@NotNull String typename, int totalCount, @NotNull BlocksQuery.PageInfo2 pageInfo, @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.totalCount = totalCount;
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BlocksQuery.Blocks.responseFields[0], BlocksQuery.Blocks.this.typename);
                    writer.writeInt(BlocksQuery.Blocks.responseFields[1], BlocksQuery.Blocks.this.totalCount);
                    writer.writeObject(BlocksQuery.Blocks.responseFields[2], BlocksQuery.Blocks.this.pageInfo.marshaller());
                    // Each node writes its own object through its marshaller, so the output list
                    // keeps the order of nodes.
                    writer.writeList(BlocksQuery.Blocks.responseFields[3], BlocksQuery.Blocks.this.nodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List parameter is the nodes list passed just above, so the
                            // cast back to List<Node> matches its real element type.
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
            return this.nodes;
        }

        @NotNull
        public BlocksQuery.PageInfo2 pageInfo() {
            return this.pageInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BlocksQuery.Blocks) {
                BlocksQuery.Blocks that = (BlocksQuery.Blocks) o;
                // Order-sensitive, because nodes are compared with List.equals. The same blocks in
                // a different order make two pages unequal.
                return this.typename.equals(that.typename) && this.totalCount == that.totalCount && this.pageInfo.equals(that.pageInfo) && this.nodes.equals(that.nodes);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Folds the four fields in order by multiplying by 1000003 and then xor-ing in the
                // next field. int overflow wraps, which only scrambles the bits further. The first
                // round gives 1000003 ^ typename.hashCode().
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

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Blocks{__typename=" + this.typename + ", totalCount=" + this.totalCount + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }

            return this.cachedToString;
        }

        public static final class BlocksMapper implements ResponseFieldMapper<BlocksQuery.Blocks> {
            /**
             * Child mappers are kept in fields so that every nested object and list item reuses
             * them instead of allocating new ones on each read.
             */
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();
            final Node.NodeMapper nodeMapper = new Node.NodeMapper();

            public BlocksMapper() {
            }

            @Override
            public BlocksQuery.Blocks map(ResponseReader responseReader) {
                // Reads in the same positional order that marshaller() writes.
                ResponseField[] responseFields1 = BlocksQuery.Blocks.responseFields;

                String typename = responseReader.readString(responseFields1[0]);
                // readInt returns a boxed value that is unboxed into an int here, so a null
                // totalCount in the response would throw NullPointerException on this line.
                int totalCount = responseReader.readInt(responseFields1[1]);
                PageInfo2 pageInfo = responseReader.readObject(responseFields1[2], new ResponseReader.ObjectReader<PageInfo2>() {
                    @Override
                    public PageInfo2 read(ResponseReader reader) {
                        return pageInfoMapper.map(reader);
                    }
                });
                // Each list item is read as an object and handed to the shared NodeMapper, which
                // produces the nodes in response order.
                List<Node> nodes = responseReader.readList(responseFields1[3], new ResponseReader.ListReader<Node>() {
                    @Override
                    public Node read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Node>() {
                            @Override
                            public Node read(ResponseReader reader) {
                                return nodeMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor's null checks reject a response that lacks __typename, pageInfo
                // or nodes.
                return new BlocksQuery.Blocks(typename, totalCount, pageInfo, nodes);
            }
        }
    }

    /**
     * Holds the page's cursor data through the PageInfoFragment spread. Its only own field is
     * typename, and everything else is reached through fragments().pageInfoFragment().
     */
    public static class PageInfo2 {

        /**
         * marshaller() and PageInfoMapper read only index 0, for __typename. The fragment's own
         * fields are described by PageInfoFragment.
         */
        static final ResponseField[] responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        @NotNull
        private final BlocksQuery.PageInfo2.PageInfoFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public PageInfo2(@NotNull String typename, @NotNull BlocksQuery.PageInfo2.PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public BlocksQuery.PageInfo2.PageInfoFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BlocksQuery.PageInfo2.responseFields[0], BlocksQuery.PageInfo2.this.typename);
                    // The fragment writes its fields into the same writer, so they end up in the
                    // same JSON object as __typename, flat, just as the query spreads them.
                    BlocksQuery.PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BlocksQuery.PageInfo2) {
                BlocksQuery.PageInfo2 that = (BlocksQuery.PageInfo2) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same cached multiply-and-xor scheme as Blocks.hashCode, folding typename and then
            // fragments.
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
                this.cachedToString = "PageInfo{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class PageInfoMapper implements ResponseFieldMapper<BlocksQuery.PageInfo2> {
            final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            public PageInfoMapper() {
            }

            @Override
            public BlocksQuery.PageInfo2 map(ResponseReader responseReader) {
                // The typename and the fragment are both read from this one reader, because a
                // spread adds fields to the current object rather than nesting a new one.
                String __typename = responseReader.readString(BlocksQuery.PageInfo2.responseFields[0]);
                BlocksQuery.PageInfo2.PageInfoFragments fragments = pageInfoFragmentsMapper.map(responseReader);
                return new BlocksQuery.PageInfo2(__typename, fragments);
            }
        }

        /**
         * Wraps the fragments spread on the page-info object. Here there is just one, and it is
         * required.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's marshaller emit its fields into the
                        // enclosing object.
                        writer.writeFragment(BlocksQuery.PageInfo2.PageInfoFragments.this.pageInfoFragment.marshaller());
                    }
                };
            }

            @NotNull
            public PageInfoFragment pageInfoFragment() {
                return this.pageInfoFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BlocksQuery.PageInfo2.PageInfoFragments) {
                    BlocksQuery.PageInfo2.PageInfoFragments that = (BlocksQuery.PageInfo2.PageInfoFragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // The result is 1000003 ^ pageInfoFragment.hashCode(), computed once and reused.
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.pageInfoFragment.hashCode();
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

            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<BlocksQuery.PageInfo2.PageInfoFragments> {
                /**
                 * A fragment field with no type conditions, so readFragment reads PageInfoFragment
                 * from the current object whatever its __typename.
                 */
                static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                public PageInfoFragmentsMapper() {
                }

                @Override
                @NotNull
                public BlocksQuery.PageInfo2.PageInfoFragments map(ResponseReader responseReader) {
                    // The reader is the same object PageInfoMapper was reading, and the fragment
                    // mapper picks its own fields out of it. The PageInfoFragments constructor
                    // still rejects a null result.
                    PageInfoFragment pageInfoFragment = responseReader.readFragment(responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
                        @Override
                        public PageInfoFragment read(ResponseReader reader) {
                            return pageInfoFragmentMapper.map(reader);
                        }
                    });
                    return new BlocksQuery.PageInfo2.PageInfoFragments(pageInfoFragment);
                }
            }
        }
    }

    /**
     * One block on the page, held through BlockFragment in the same way PageInfo2 holds its
     * fragment.
     */
    public static class Node {

        /**
         * marshaller() and NodeMapper use only index 0, for __typename.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        @NotNull
        final String typename;
        /**
         * Holds every block field that BlockFragment selects. Fields are reached through
         * fragments().blockFragment().
         */
        @NotNull
        private final BlocksQuery.Node.NodeFragments fragments;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        public Node(@NotNull String typename, @NotNull BlocksQuery.Node.NodeFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public BlocksQuery.Node.NodeFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BlocksQuery.Node.responseFields[0], BlocksQuery.Node.this.typename);
                    // The fragment's fields are written into the same object as __typename,
                    // matching how NodeMapper reads them.
                    BlocksQuery.Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof BlocksQuery.Node) {
                BlocksQuery.Node that = (BlocksQuery.Node) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Folds typename and then fragments with the same cached multiply-and-xor scheme used
            // elsewhere in this class.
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
                this.cachedToString = "Node{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }

            return this.cachedToString;
        }

        public static final class NodeMapper implements ResponseFieldMapper<BlocksQuery.Node> {
            /**
             * Despite its name, this field maps only the fragments part of a node. map() reads the
             * typename separately.
             */
            final NodeFragments.NodeFragmentsMapper nodeMapper = new NodeFragments.NodeFragmentsMapper();

            public NodeMapper() {
            }

            @Override
            public BlocksQuery.Node map(ResponseReader responseReader) {
                // __typename is read first, and the same reader is then passed on, so Block's
                // mapper sees the whole node object.
                String __typename = responseReader.readString(BlocksQuery.Node.responseFields[0]);
                BlocksQuery.Node.NodeFragments fragments = nodeMapper.map(responseReader);
                return new BlocksQuery.Node(__typename, fragments);
            }
        }

        /**
         * Wraps the single Block fragment spread on each node. It is required.
         */
        public static class NodeFragments {
            @NotNull
            final Block blockFragment;
            private transient volatile String cachedToString;
            private transient volatile int cachedHashCode;
            private transient volatile boolean hashCodeComputed;

            public NodeFragments(@NotNull Block blockFragment) {
                this.blockFragment = Utils.checkNotNull(blockFragment, "blockFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment hands the writer to Block's marshaller, which emits the
                        // block fields flat into this node's object.
                        writer.writeFragment(BlocksQuery.Node.NodeFragments.this.blockFragment.marshaller());
                    }
                };
            }

            @NotNull
            public Block blockFragment() {
                return this.blockFragment;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof BlocksQuery.Node.NodeFragments) {
                    BlocksQuery.Node.NodeFragments that = (BlocksQuery.Node.NodeFragments) o;
                    // Equality depends only on the block, so two wrappers around equal Block
                    // values are equal.
                    return this.blockFragment.equals(that.blockFragment);
                } else {
                    return false;
                }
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

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{blockFragment=" + this.blockFragment + "}";
                }

                return this.cachedToString;
            }

            public static final class NodeFragmentsMapper implements ResponseFieldMapper<BlocksQuery.Node.NodeFragments> {
                /**
                 * Like PageInfoFragmentsMapper, an unconditional fragment field: Block is read
                 * from the current node object regardless of its __typename.
                 */
                static final ResponseField[] responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final Block.BlockMapper blockFragmentMapper = new Block.BlockMapper();

                public NodeFragmentsMapper() {
                }

                @Override
                @NotNull
                public BlocksQuery.Node.NodeFragments map(ResponseReader responseReader) {
                    // Block.BlockMapper does the actual field reading. This method only wraps its
                    // result.
                    Block blockFragment = responseReader.readFragment(responseFields[0], new ResponseReader.ObjectReader<Block>() {
                        @Override
                        public Block read(ResponseReader reader) {
                            return blockFragmentMapper.map(reader);
                        }
                    });
                    // A null Block from the reader is rejected here by the constructor's null
                    // check.
                    return new BlocksQuery.Node.NodeFragments(blockFragment);
                }
            }
        }
    }
}
