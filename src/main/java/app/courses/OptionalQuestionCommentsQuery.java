/*
 * Builds and decodes one paged GraphQL query that fetches the comments on a single resource, given
 * its ID, a sort order and an optional page size and cursor. The constructor checks its four
 * arguments and stores them in Variables, whose marshaller sends only the optional inputs that are
 * marked defined. On reply, Data.DataMapper reads the comments object, and Comments.CommentsMapper
 * reads its typename, pageInfo, totalCount and node list. PageInfo2 and Node then pass the rest of
 * their objects to fragment mappers from app.fragment. Each response class can write itself back
 * out through a marshaller, compares by value, and caches its hash code and string after first
 * use.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CommentOrderTypeEnum;
import ai.ling.api.type.CustomType;

import app.fragment.OptionalQuestionCommentFragment;
import app.fragment.PageInfoFragment;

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

public final class OptionalQuestionCommentsQuery implements ApolloOperation.Query<OptionalQuestionCommentsQuery.Data, OptionalQuestionCommentsQuery.Data, OptionalQuestionCommentsQuery.Variables> {
  /**
   * The GraphQL query document template.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query optionalQuestionComments($optionalQuestionID: ID!, $orderType: CommentOrderTypeEnum!, $first: Int, $after: String) {\n"
          + "  comments(resourceId: $optionalQuestionID, orderType: $orderType, first: $first, after: $after) {\n"
          + "    __typename\n"
          + "    pageInfo {\n"
          + "      __typename\n"
          + "      ...PageInfoFragment\n"
          + "    }\n"
          + "    totalCount\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      ...OptionalQuestionCommentFragment\n"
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
          + "fragment OptionalQuestionCommentFragment on Comment {\n"
          + "  __typename\n"
          + "  id\n"
          + "  likeCount: likeTotal\n"
          + "  commentDate: commentTime\n"
          + "  isLike\n"
          + "  sender {\n"
          + "    __typename\n"
          + "    ... on Child {\n"
          + "      id\n"
          + "      nickname\n"
          + "      gender: sex\n"
          + "      avatar\n"
          + "    }\n"
          + "  }\n"
          + "  message {\n"
          + "    __typename\n"
          + "    ... on AudioMessage {\n"
          + "      url\n"
          + "      recordDuration\n"
          + "    }\n"
          + "  }\n"
          + "}");

  /**
   * Anonymous OperationName whose name() returns the same name as the query declared in
   * QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "optionalQuestionComments";
    }
  };

  /**
   * Set once in the constructor and returned by variables(), so a query object always sends the
   * same inputs.
   */
  private final Variables variables;

  /**
   * first and after are Input wrappers, and the wrapper itself must not be null even when the
   * caller means to leave the value out. An undefined Input leaves the argument out of the
   * request. For example, a first page can pass an undefined after, and the next page can pass the
   * previous pageInfo endCursor.
   */
  public OptionalQuestionCommentsQuery(@NotNull String optionalQuestionID,
      @NotNull CommentOrderTypeEnum orderType, @NotNull com.apollographql.apollo.api.Input<Integer> first,
      @NotNull com.apollographql.apollo.api.Input<String> after) {
    // These checks make a null argument fail here, at construction, instead of later while the
    // request is being marshalled.
    Utils.checkNotNull(optionalQuestionID, "optionalQuestionID == null");
    Utils.checkNotNull(orderType, "orderType == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new Variables(optionalQuestionID, orderType, first, after);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is made on each call. It builds its nested Comments, PageInfo and Node mappers
    // as fields, so one mapper serves the whole response tree.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean withoutAutoPersistQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer with this operation and the two flags passed through
    // unchanged. The composer reads the query document, name, operation id and variables through
    // this class's own accessors.
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withoutAutoPersistQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed constant that does not depend on the variables, so every instance reports
    // the same id.
    return "58f898b27b9e9db56a9a38a23e590738dc08efed887fb1260e51db797a7a16b8";
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped type in the generic parameters, so no conversion
    // is needed and the same object is returned.
    return data;
  }

  /**
   * Holds the four query inputs and exposes them two ways: as a map for valueMap() and through a
   * marshaller that writes them into the request body.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists optionalQuestionID, orderType, first,
     * after in that order. The map is transient and is rebuilt only by this constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String optionalQuestionID;

    @NotNull
    private final CommentOrderTypeEnum orderType;

    private final com.apollographql.apollo.api.Input<Integer> first;

    private final com.apollographql.apollo.api.Input<String> after;

    /**
     * Package-private, and in this document only the query's constructor calls it, after
     * null-checking every argument. first and after go into the map only when defined. For
     * example, first defined as 20 with after undefined gives a map of optionalQuestionID,
     * orderType and first=20, with no after key.
     */
    Variables(@NotNull String optionalQuestionID, @NotNull CommentOrderTypeEnum orderType,
        com.apollographql.apollo.api.Input<Integer> first, com.apollographql.apollo.api.Input<String> after) {
      this.optionalQuestionID = optionalQuestionID;
      this.orderType = orderType;
      this.first = first;
      this.after = after;
      this.valueMap.put("optionalQuestionID", optionalQuestionID);
      this.valueMap.put("orderType", orderType);
      // A defined Input whose value is null still puts the key in the map, with null as its value.
      // This differs from an undefined Input, which adds no key.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A fresh marshaller is returned on each call. It reads the final fields, so repeated calls
      // write the same inputs.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID is written as a custom scalar, so the ScalarTypeAdapters given to
          // composeRequestBody decide how it is encoded.
          writer.writeCustom("optionalQuestionID", CustomType.ID, optionalQuestionID);
          // The map holds the enum constant itself, but the writer sends its rawValue string. Code
          // reading valueMap() sees the enum, not the wire text.
          writer.writeString("orderType", orderType.rawValue());
          // The same defined rule as in the constructor applies here, so the map and the written
          // body list the same optional inputs.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map, so callers cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response tree. It holds only the comments object, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Describes the single comments field. Each of its four arguments refers to a query variable
     * by name, so these variableName strings must match the keys used in Variables. The true flag
     * marks the field as optional, which matches comments being nullable.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("comments", "comments", new UnmodifiableMapBuilder<String, Object>(4)
        .put("resourceId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "optionalQuestionID")
          .build())
        .put("orderType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderType")
          .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
          .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
          .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable
    final Comments comments;

    /**
     * The three cache fields are transient and volatile, so they are not serialized and a value
     * cached on one thread is seen by others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is used instead of testing cachedHashCode against zero, so a hash that
     * happens to be zero is still cached and not recomputed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Comments comments) {
      this.comments = comments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null comments field is written as a null object instead of calling a marshaller on
          // null.
          writer.writeObject(RESPONSE_FIELDS[0], comments != null ? comments.marshaller() : null);
        }
      };
    }

    @Nullable
    public Comments comments() {
      return comments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects with null comments are equal, and null never equals a
        // non-null comments.
        return ((this.comments == null) ? (that.comments == null) : this.comments.equals(that.comments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once, but they store the same value.
      // cachedHashCode is written before the volatile flag, so a thread that sees the flag set
      // also sees the stored hash.
      if (!hashCodeComputed) {
        int h = 1;
        // With null comments this gives 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (comments == null) ? 0 : comments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The string is built once and then reused. This is valid because every field it prints is
        // final.
        cachedToString = "Data{"
          + "comments=" + comments
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for each map call.
       */
      final Comments.CommentsMapper commentsMapper = new Comments.CommentsMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is read through RESPONSE_FIELDS[0], so its name and arguments come from the
        // same descriptor the marshaller uses.
        final Comments comments = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Comments>() {
          @Override
          public Comments read(ResponseReader reader) {
            return commentsMapper.map(reader);
          }
        });
        return new Data(comments);
      }
    }
  }

  /**
   * One page of comments: the page's cursor info, the total count and the list of comment nodes.
   */
  public static class Comments {
    /**
     * The order here is relied on by index in both the marshaller and CommentsMapper, so
     * reordering entries would make them read and write the wrong fields. All four are marked not
     * optional.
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

    final int totalCount;

    @NotNull
    final List<Node> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Comments(@NotNull String typename, @NotNull PageInfo2 pageInfo, int totalCount,
        @NotNull List<Node> nodes) {
      // Every @NotNull field is passed through Utils.checkNotNull with a message naming it. totalCount is a
      // primitive and has no such step.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller());
          writer.writeInt(RESPONSE_FIELDS[2], totalCount);
          // Each node is written as a nested object through its own marshaller, in list order.
          writer.writeList(RESPONSE_FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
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
    public PageInfo2 pageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Comments) {
        Comments that = (Comments) o;
        // Fields are compared in declaration order, and totalCount is compared with == because it
        // is a primitive.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.totalCount == that.totalCount
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in the next field. With typename hash t, h
        // becomes (1000003 ^ t) * 1000003 before pageInfo is added. totalCount is XORed in
        // directly as its int value.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Comments{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    public static final class CommentsMapper implements ResponseFieldMapper<Comments> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Comments map(ResponseReader reader) {
        // Fields are read in the same index order as RESPONSE_FIELDS, and each nested object is
        // handed to its cached mapper.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(RESPONSE_FIELDS[2]);
        // Each list item is read as a nested object and passed to the shared nodeMapper, so the
        // result list follows the order of the response.
        final List<Node> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Node>() {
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
        // The constructor's null checks reject a response missing __typename, pageInfo or nodes
        // instead of building a partial Comments.
        return new Comments(typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * Page cursor data: the object's typename plus the fields supplied by PageInfoFragment, held in
   * PageInfoFragments.
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename is written first. The fragment's fields are then written into this same
          // object, not under a nested key, matching how the query spreads the fragment inline.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The fragments mapper reads from the same reader, so it sees this pageInfo object's own
        // fields rather than a child object.
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Wrapper around the one fragment spread on PageInfo. It is kept as its own object so equality
     * and hashing cover the fragment as a unit.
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
            // The fragment is written through writeFragment, so its fields merge into the
            // enclosing object.
            writer.writeFragment(pageInfoFragment.marshaller());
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
        if (o instanceof PageInfoFragments) {
          PageInfoFragments that = (PageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfoFragments> {
        /**
         * A fragment descriptor with no conditions, used only to tell readFragment to read the
         * fragment from the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The fragment mapper builds the PageInfoFragment from the enclosing object's fields.
          // The constructor then rejects a null result.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One comment in the list: its typename plus the fields supplied by
   * OptionalQuestionCommentFragment, held in NodeFragments.
   */
  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required, so a node without a typename or fragment data fails here.
     */
    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // As with PageInfo2, the typename comes first and the fragment's fields follow in the
          // same object.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final NodeFragments.NodeFragmentsMapper nodeFragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Reads the comment fragment from this node's own fields through the shared
        // nodeFragmentsMapper.
        final NodeFragments fragments = nodeFragmentsMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Wrapper around the one fragment spread on each comment node. Value equality here lets two
     * Nodes compare equal when their fragment data matches.
     */
    public static class NodeFragments {
      @NotNull
      final OptionalQuestionCommentFragment optionalQuestionCommentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(
          @NotNull OptionalQuestionCommentFragment optionalQuestionCommentFragment) {
        this.optionalQuestionCommentFragment = Utils.checkNotNull(optionalQuestionCommentFragment, "optionalQuestionCommentFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writing through writeFragment places the fragment fields, such as id, sender and
            // message, directly in the node object.
            writer.writeFragment(optionalQuestionCommentFragment.marshaller());
          }
        };
      }

      @NotNull
      public OptionalQuestionCommentFragment optionalQuestionCommentFragment() {
        return optionalQuestionCommentFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.optionalQuestionCommentFragment.equals(that.optionalQuestionCommentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= optionalQuestionCommentFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "optionalQuestionCommentFragment=" + optionalQuestionCommentFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final OptionalQuestionCommentFragment.OptionalQuestionCommentFragmentMapper optionalQuestionCommentFragmentMapper = new OptionalQuestionCommentFragment.OptionalQuestionCommentFragmentMapper();

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // The shared fragment mapper builds the comment from this node's fields, and its mapper
          // instance is reused for every node in the list.
          final OptionalQuestionCommentFragment optionalQuestionCommentFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<OptionalQuestionCommentFragment>() {
            @Override
            public OptionalQuestionCommentFragment read(ResponseReader reader) {
              return optionalQuestionCommentFragmentMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment, so a node that yields no comment data fails
          // here rather than leaving a null inside NodeFragments.
          return new NodeFragments(optionalQuestionCommentFragment);
        }
      }
    }
  }
}
