/*
 * Defines a GraphQL query that fetches one page of the comments attached to the id passed as
 * commentID, ordered by time, and maps the JSON reply into immutable value objects. A caller
 * supplies that id plus an optional page size and cursor, which Variables keeps both as a
 * name-to-value map and as a marshaller for the request body. On reply, Data.DataMapper reads the
 * top-level comments object and hands it to Comments.CommentsMapper, which delegates the page info
 * and each node to the PageInfo2 and Node mappers. Those mappers pass the same reader on to their
 * fragment mappers, so the fragment fields come from the enclosing JSON object. Each read step has
 * a matching marshaller that writes the same fields back in the same order.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.BaseParentsTopicCommentFragment;
import app.fragment.PageInfoFragment;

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

public final class ParentsTopicReplyDetailCommentsQuery implements ApolloOperation.Query<ParentsTopicReplyDetailCommentsQuery.Data, ParentsTopicReplyDetailCommentsQuery.Data, ParentsTopicReplyDetailCommentsQuery.Variables> {
    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT, so a
     * rename has to change both.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "parentsTopicReplyDetailComments";
        }
    };

    /**
     * Minified once, when the class loads, and sent as the query text. Both fragments that the
     * query spreads are appended to the same document, because a GraphQL document must define
     * every fragment it uses. The aliases likeCount and commentDate rename likeTotal and
     * commentTime in the reply. The fields requested here must match the RESPONSE_FIELDS arrays
     * that the mappers below read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query parentsTopicReplyDetailComments($commentID: ID!, $first: Int, $after: String) {\n"
            + "  comments(resourceId: $commentID, orderType: TIME, first: $first, after: $after) {\n"
            + "    __typename\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      ...PageInfoFragment\n"
            + "    }\n"
            + "    totalCount\n"
            + "    nodes {\n"
            + "      __typename\n"
            + "      ...BaseParentsTopicCommentFragment\n"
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
            + "fragment BaseParentsTopicCommentFragment on Comment {\n"
            + "  __typename\n"
            + "  id\n"
            + "  likeCount: likeTotal\n"
            + "  commentDate: commentTime\n"
            + "  isLike\n"
            + "  sender {\n"
            + "    __typename\n"
            + "    ... on User {\n"
            + "      id\n"
            + "      nickname\n"
            + "      avatar\n"
            + "    }\n"
            + "  }\n"
            + "  message {\n"
            + "    __typename\n"
            + "    ... on TextMessage {\n"
            + "      content\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * Built once in the constructor and handed out unchanged by variables().
     */
    @NotNull
    private final ParentsTopicReplyDetailCommentsQuery.Variables variables;

    /**
     * Each argument is checked up front, so a null fails here and not later during marshalling.
     * first and after are wrapped in Input so that a caller can leave them out: an undefined Input
     * is skipped entirely, while a defined one is sent even when its value is null.
     */
    public ParentsTopicReplyDetailCommentsQuery(@NotNull String commentID, @NotNull Input<Integer> first, @NotNull Input<String> after) {
        Utils.checkNotNull(commentID, "commentID == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        this.variables = new ParentsTopicReplyDetailCommentsQuery.Variables(commentID, first, after);
    }

    /**
     * Returns the shared static text; it is not rebuilt per instance.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Hands this operation, both flags and the scalar adapters to the library composer, which
     * builds the request body; the adapters supply the encoding for custom scalars such as the ID
     * written by the variables marshaller.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * A new mapper is returned on each call; it holds only nested mapper instances and no
     * per-response state.
     */
    @Override
    public ResponseFieldMapper<ParentsTopicReplyDetailCommentsQuery.Data> responseFieldMapper() {
        return new ParentsTopicReplyDetailCommentsQuery.Data.DataMapper();
    }

    @Override
    @NotNull
    public ParentsTopicReplyDetailCommentsQuery.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Identifier of this operation.
     */
    @Override
    public String operationId() {
        return "d85992b0aa6047b225f76f6768fb6a85faaf0992967562362cfce9d29ce6c8a7";
    }

    /**
     * Holds the three query variables in two forms that must agree: valueMap for lookups by name,
     * and marshaller() for writing the request JSON.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final String commentID;

        private final Input<Integer> first;

        private final Input<String> after;

        /**
         * transient keeps the map out of Java serialization; LinkedHashMap keeps the insertion
         * order commentID, first, after.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String commentID, Input<Integer> first,  Input<String> after) {
            this.commentID = commentID;
            this.first = first;
            this.after = after;
            // commentID is required, so its key is always present.
            this.valueMap.put("commentID", commentID);
            // Optional variables get a key only when defined. For example, passing Input.absent()
            // for after leaves the map holding only commentID and first.
            if (first.defined) {
                this.valueMap.put("first", first.value);
            }

            if (after.defined) {
                this.valueMap.put("after", after.value);
            }

        }


        /**
         * A fresh marshaller is built on each call from the final fields, so repeated marshalling
         * writes the same output.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the custom ID scalar, so the adapters passed to
                    // composeRequestBody decide how the string is encoded.
                    writer.writeCustom("commentID", CustomType.ID, commentID);

                    // These guards must match the ones in the constructor, so the marshalled
                    // variables carry exactly the keys that valueMap() exposes.
                    if (first.defined) {
                        writer.writeInt("first", first.value);
                    }
                    if (after.defined) {
                        writer.writeString("after", after.value);
                    }
                }
            };
        }

        /**
         * Callers get a read-only view, so adding or removing keys through it throws
         * UnsupportedOperationException.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Data serves as both the raw and the wrapped result type in this class's generic parameters,
     * so no conversion is done.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * 负责接受返回值的类
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("comments", "comments", new UnmodifiableMapBuilder<String, Object>(4)
                        .put("resourceId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "commentID")
                                .build())
                        .put("orderType", "TIME")
                        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "first")
                                .build())
                        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "after")
                                .build())
                        .build(), true, Collections.emptyList()),
        };

        /**
         * Null when the reply carries no comments object, so callers must check it before use.
         */
        @Nullable
        final Comments comments;

        /**
         * These three transient fields cache toString and hashCode; filling them lazily works
         * because the fields they are built from are final.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        /**
         * A separate flag is needed instead of testing cachedHashCode for zero, because zero is a
         * valid hash value.
         */
        private transient volatile boolean hashComputed;

        public Data(@Nullable Comments comments) {
            this.comments = comments;
        }

        /**
         * Writes either the comments object or an explicit null, so a Data read with null comments
         * is written back the same way.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(RESPONSE_FIELDS[0], comments != null ? comments.marshaller() : null);
                }
            };
        }

        @Nullable
        public Comments comments() {
            return this.comments;
        }

        /**
         * Built on first use; two threads may both build it, but each builds an equal string, so
         * the race only costs extra work.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "comments=" + comments
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Equality depends only on comments, and two nulls count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return (this.comments == null) ? (that.comments == null) : this.comments.equals(that.comments);
            }
            return false;
        }

        /**
         * Uses the same mixing scheme as the nested classes: start at 1, then for each field
         * multiply by 1000003 and XOR in its hash. With null comments the result is 1 * 1000003 ^
         * 0 = 1000003.
         */
        @Override
        public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (comments == null) ? 0 : comments.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Entry point for reading a reply: it reads the single top-level field and delegates that
         * field's contents to one shared CommentsMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Comments.CommentsMapper commentsMapper = new Comments.CommentsMapper();

            @NotNull
            @Override
            public Data map(ResponseReader reader) {
                // readObject locates the comments field through its descriptor, then lets the
                // nested reader build a Comments from that object's fields.
                return new Data(reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Comments>() {
                    @NotNull
                    @Override
                    public Comments read(ResponseReader reader) {
                        return commentsMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * One page of results for the comments field, holding the cursors in pageInfo, the reported
     * totalCount, and the nodes.
     */
    public static class Comments {
        /**
         * Index order matters, because the marshaller writes and CommentsMapper reads by these
         * same indices, so adding a field means updating both. All four fields are marked
         * non-optional (false), which matches the checkNotNull calls in the constructor.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
                ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
                ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @NotNull
        final PageInfo2 pageInfo;

        /**
         * Stored as a primitive int, so unlike the other fields it has no null state.
         */
        final int totalCount;

        @NotNull
        final List<Node> nodes;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashComputed;

        /**
         * Rejects a null typename, pageInfo or nodes at construction; the list reference is stored
         * as given.
         */
        public Comments(@NotNull String typename, @NotNull PageInfo2 pageInfo, int totalCount, @NotNull List<Node> nodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
            this.totalCount = totalCount;
            this.nodes = Utils.checkNotNull(nodes, "nodes == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Comments.this.typename);
                    writer.writeObject(RESPONSE_FIELDS[1], Comments.this.pageInfo.marshaller());
                    writer.writeInt(RESPONSE_FIELDS[2], Comments.this.totalCount);
                    // Each node is written as a nested object through its own marshaller. The raw
                    // List the writer passes in is cast back to List<Node>, because this
                    // ListWriter callback is not generic.
                    writer.writeList(RESPONSE_FIELDS[3], Comments.this.nodes, new ResponseWriter.ListWriter() {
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
            return this.nodes;
        }

        @NotNull
        public PageInfo2 pageInfo() {
            return this.pageInfo;
        }


        /**
         * Compares all four fields. nodes uses List.equals, so both element order and each Node's
         * equality count.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ParentsTopicReplyDetailCommentsQuery.Comments) {
                ParentsTopicReplyDetailCommentsQuery.Comments that = (ParentsTopicReplyDetailCommentsQuery.Comments) o;
                return this.typename.equals(that.typename)
                        && this.pageInfo.equals(that.pageInfo)
                        && this.totalCount == that.totalCount
                        && this.nodes.equals(that.nodes);
            }
            return false;
        }

        /**
         * After typename and pageInfo, the int totalCount is XORed in directly, and then
         * nodes.hashCode() is mixed in; for a List that hash depends on element order.
         */
        @Override
        public int hashCode() {
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= pageInfo.hashCode();
                h *= 1000003;
                h ^= totalCount;
                h *= 1000003;
                h ^= nodes.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Comments{"
                        + "__typename=" + typename + ", "
                        + "pageInfo=" + pageInfo + ", "
                        + "totalCount=" + totalCount + ", "
                        + "nodes=" + nodes
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Holds one PageInfoMapper and one NodeMapper, which are reused for the page info and for
         * every node in the list.
         */
        public static final class CommentsMapper implements ResponseFieldMapper<Comments> {
            final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

            final Node.NodeMapper nodeMapper = new Node.NodeMapper();
            
            @NotNull
            @Override
            public Comments map(ResponseReader reader) {
                // Java evaluates the arguments left to right, so the reader consumes the fields in
                // RESPONSE_FIELDS order: typename, pageInfo, totalCount, nodes.
                return new Comments(
                        reader.readString(RESPONSE_FIELDS[0]),
                        reader.readObject(RESPONSE_FIELDS[1],new ResponseReader.ObjectReader<PageInfo2>() {
                            @Override
                            public PageInfo2 read(ResponseReader reader) {
                                return pageInfoMapper.map(reader);
                            }
                        }),
                        reader.readInt(RESPONSE_FIELDS[2]),
                        reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
                            @Override
                            public Node read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<Node>() {
                                    @Override
                                    public Node read(ResponseReader reader) {
                                        return nodeMapper.map(reader);
                                    }
                                });
                            }
                        })
                );
            }
        }
    }

    /**
     * One comment in the list. It carries its __typename plus the fields of
     * BaseParentsTopicCommentFragment; these share one JSON object, but the fragment fields are
     * kept apart in NodeFragments.
     */
    public static class Node {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        };

        @NotNull
        final String typename;

        /**
         * Private and reached through fragments(); it holds the fields of the spread fragment.
         */
        @NotNull
        private final NodeFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashComputed;


        public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");

        }

        /**
         * Writes __typename and then lets the fragments write their fields into the same writer,
         * so the output is one flat object, as in the reply.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Node.this.typename);
                    Node.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public NodeFragments fragments() {
            return this.fragments;
        }

        /**
         * Two nodes are equal only when both the typename and the fragment contents match.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ParentsTopicReplyDetailCommentsQuery.Node) {
                ParentsTopicReplyDetailCommentsQuery.Node that = (ParentsTopicReplyDetailCommentsQuery.Node) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes typename and then fragments, as in the other hashCode methods; the result is
            // cached after the first call.
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Node{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Reads __typename first, then passes the same reader to the fragments mapper. No nested
         * object is opened, so the fragment reads its fields from the node's own object.
         */
        public static final class NodeMapper implements ResponseFieldMapper<Node> {
            final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

            @NotNull
            @Override
            public Node map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // This must come after the typename read, using the same reader; the fragment
                // mapper sees the fields of the current node only.
                NodeFragments fragments = fragmentsMapper.map(reader);
                return new Node(typename, fragments);
            }
        }

        /**
         * Wraps the one fragment spread on each comment node; Node.fragments() gives callers
         * access to it.
         */
        public static class NodeFragments {
            @NotNull
            final BaseParentsTopicCommentFragment baseParentsTopicCommentFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashComputed;

            public NodeFragments(@NotNull BaseParentsTopicCommentFragment baseParentsTopicCommentFragment) {
                this.baseParentsTopicCommentFragment = Utils.checkNotNull(baseParentsTopicCommentFragment, "baseParentsTopicCommentFragment == null");
            }

            @NotNull
            public BaseParentsTopicCommentFragment baseParentsTopicCommentFragment() {
                return this.baseParentsTopicCommentFragment;
            }

            /**
             * writeFragment merges the fragment's fields into the current object instead of
             * nesting them under a key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller basePostCommentFragment$ = NodeFragments.this.baseParentsTopicCommentFragment.marshaller();
                        writer.writeFragment(basePostCommentFragment$);
                    }
                };
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Equality rests only on the wrapped fragment, which must implement equals for
                // this comparison to mean anything.
                if (o instanceof ParentsTopicReplyDetailCommentsQuery.Node.NodeFragments) {
                    ParentsTopicReplyDetailCommentsQuery.Node.NodeFragments that = (ParentsTopicReplyDetailCommentsQuery.Node.NodeFragments) o;
                    return this.baseParentsTopicCommentFragment.equals(that.baseParentsTopicCommentFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= baseParentsTopicCommentFragment.hashCode();
                    cachedHashCode = h;
                    hashComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "baseParentsTopicCommentFragment=" + baseParentsTopicCommentFragment
                            + "}";
                }

                return this.cachedToString;
            }

            /**
             * Keeps one reusable fragment mapper and a single fragment descriptor keyed on
             * __typename with an empty condition list.
             */
            public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper baseParentsTopicCommentFragmentMapper = new BaseParentsTopicCommentFragment.BaseParentsTopicCommentFragmentMapper();

                @NotNull
                @Override
                public NodeFragments map(ResponseReader reader) {
                    // readFragment must yield a non-null fragment here, because the NodeFragments
                    // constructor rejects null.
                    return new NodeFragments(
                            reader.readFragment(RESPONSE_FIELDS[0],new ResponseReader.ObjectReader<BaseParentsTopicCommentFragment>(){
                                @Override
                                public BaseParentsTopicCommentFragment read(ResponseReader reader){
                                    return baseParentsTopicCommentFragmentMapper.map(reader);
                                }
                    })
                    );
                }
            }
        }



    }

    /**
     * Wraps the pageInfo object in the same way Node wraps a comment: its __typename plus the
     * PageInfoFragment fields, held in PageInfoFragments.
     */
    public static class PageInfo2 {
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        };

        @NotNull
        final String typename;

        @NotNull
        private final PageInfoFragments fragments;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashComputed;


        public PageInfo2(@NotNull String typename, @NotNull PageInfo2.PageInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");

        }

        /**
         * Performs the same flat write as Node: __typename first, then the fragment's cursors and
         * page flags into the same object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], PageInfo2.this.typename);
                    PageInfo2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @NotNull
        public PageInfo2.PageInfoFragments fragments() {
            return this.fragments;
        }

        /**
         * Equal when both the typename and the wrapped PageInfoFragment match.
         */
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
            if (!hashComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PageInfo{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Reads PageInfo2's own __typename entry, then hands the same reader to the fragments
         * mapper, so the cursor fields come from the pageInfo object itself.
         */
        public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
            final PageInfo2.PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

            @NotNull
            @Override
            public PageInfo2 map(ResponseReader reader) {
                String typename = reader.readString(PageInfo2.RESPONSE_FIELDS[0]);
                // Must run after the typename read on the same reader, mirroring NodeMapper.
                PageInfo2.PageInfoFragments fragments = fragmentsMapper.map(reader);
                return new PageInfo2(typename, fragments);
            }
        }

        /**
         * Holds the PageInfoFragment, whose startCursor, endCursor and two page flags come from
         * the same pageInfo object.
         */
        public static class PageInfoFragments {
            @NotNull
            final PageInfoFragment pageInfoFragment;

            private transient volatile String cachedToString;

            private transient volatile int cachedHashCode;

            private transient volatile boolean hashComputed;

            public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
                this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
            }

            /**
             * As in NodeFragments, writeFragment puts the fragment's four fields beside __typename
             * rather than under a key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller pageInfoFragment$ = PageInfoFragments.this.pageInfoFragment.marshaller();
                        writer.writeFragment(pageInfoFragment$);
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
                }
                if (o instanceof PageInfo2.PageInfoFragments) {
                    PageInfoFragments that = (PageInfoFragments) o;
                    return this.pageInfoFragment.equals(that.pageInfoFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= pageInfoFragment.hashCode();
                    cachedHashCode = h;
                    hashComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "pageInfoFragment=" + pageInfoFragment
                            + "}";
                }
                return this.cachedToString;
            }

            /**
             * Mirrors NodeFragmentsMapper, with one fragment descriptor on __typename and one
             * reusable PageInfoFragmentMapper.
             */
            public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
                static final ResponseField[] RESPONSE_FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

                @NotNull
                @Override
                public PageInfo2.PageInfoFragments map(ResponseReader reader) {
                    // PageInfoFragments rejects null, so readFragment must yield a fragment here
                    // or construction fails.
                    return new PageInfoFragments(
                            reader.readFragment(RESPONSE_FIELDS[0],new ResponseReader.ObjectReader<PageInfoFragment>(){
                                @Override
                                public PageInfoFragment read(ResponseReader reader){
                                    return pageInfoFragmentMapper.map(reader);
                                }
                            })
                    );
                }
            }

        }
    }

}
