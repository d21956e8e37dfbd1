/*
 * Builds a GraphQL query that fetches one page of comments for a topic, and maps the JSON response
 * into immutable value objects. The root Data holds an optional CommentsConnection. That
 * connection holds a CommentsPageInfo, a total count and a list of CommentNode, and each node or
 * page-info wraps a shared fragment class that carries the actual fields. Mappers are chained
 * top-down: Data's mapper calls the connection mapper, which calls the page-info and node mappers,
 * and those call the fragment mappers. Each marshaller writes the same fields back in the same
 * order. Variables are fixed once in the constructor and handed to the request composer together
 * with the document or its identifier.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CommentOrderTypeEnum;
import ai.ling.api.type.CustomType;

import app.fragment.PageInfoFragment;
import app.fragment.ParentsTopicCommentFragment;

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

/**
 * Data serves as both the raw and the wrapped result type, since wrapData hands back what it
 * receives unchanged.
 */
public final class ParentsTopicCommentsQuery implements ApolloOperation.Query<ParentsTopicCommentsQuery.Data, ParentsTopicCommentsQuery.Data, ParentsTopicCommentsQuery.ParentsTopicCommentsVariables> {
  /**
   * The fragment definitions are appended after the operation so the server receives a
   * self-contained document. The aliases likeCount and commentDate rename server fields, and the
   * fragment mappers must read those aliases, not the server names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query parentsTopicComments($topicID: ID!, $orderType: CommentOrderTypeEnum!, $first: Int, $after: String) {\n"
      + "  comments(resourceId: $topicID, orderType: $orderType, first: $first, after: $after) {\n"
      + "    __typename\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ...PageInfoFragment\n"
      + "    }\n"
      + "    totalCount\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ...ParentsTopicCommentFragment\n"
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
      + "fragment ParentsTopicCommentFragment on Comment {\n"
      + "  __typename\n"
      + "  ...BaseParentsTopicCommentFragment\n"
      + "  commentTotal\n"
      + "  replyComments {\n"
      + "    __typename\n"
      + "    ...BaseParentsTopicCommentFragment\n"
      + "  }\n"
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
   * Must match the operation name inside QUERY_DOCUMENT, because both are sent together in the
   * request body.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "parentsTopicComments";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated calls to variables() all see the
   * same values.
   */
  private final ParentsTopicCommentsVariables variables;

  /**
   * first and after are Input wrappers so a caller can leave them out of the request entirely (an
   * undefined Input) rather than sending null; topicID and orderType are always sent.
   */
  public ParentsTopicCommentsQuery(@NotNull String topicID, @NotNull CommentOrderTypeEnum orderType,
      @NotNull Input<Integer> first, @NotNull Input<String> after) {
    // These checks fail fast before the variables object is built, so the value map and marshaller
    // never meet a null wrapper or a null required value.
    Utils.checkNotNull(topicID, "topicID == null");
    Utils.checkNotNull(orderType, "orderType == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new ParentsTopicCommentsVariables(topicID, orderType, first, after);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this exact document, used by the request composer when the document
    // itself is not sent; it has to stay in step with QUERY_DOCUMENT.
    return "f303db04d4ed00685fb48cf1c6060a6ae6d0a274fc2574eed4cc750a4e4366e5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper per call is cheap; each mapper holds only its child mappers and keeps no
    // state between responses.
    return new Data.ParentsTopicCommentsDataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags decide whether the body carries the identifier, the full document, or both;
    // this class only supplies itself and its variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ParentsTopicCommentsVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * One element of the nodes list. Only the typename lives here; every comment field (id, sender,
   * message, replies) is reached through fragments().
   */
  public static class CommentNode {
    /**
     * Only FIELDS[0] is read or written below.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CommentNode.CommentNodeFragments fragments;

    /**
     * Caches are transient and volatile. Two threads racing on an empty cache just compute the
     * same string twice, which is harmless because every field is final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public CommentNode(@NotNull String typename, @NotNull CommentNode.CommentNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Typename goes first, and the fragment then writes its fields into this same object
          // level rather than under a nested key, matching how the document spreads the fragment.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public CommentNode.CommentNodeFragments fragments() {
      return fragments;
    }

    @Override
    public String toString() {
      // A null cache means not yet built; the string is built once, and later calls return the
      // same instance.
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentNode) {
        CommentNode that = (CommentNode) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Standard multiply-xor mix. With h starting at 1, the first multiply gives 1000003, which
      // is then xored with the typename hash; overflow wraps silently in int arithmetic, which is
      // acceptable for hashing.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        // The flag is written after the value, so any thread that reads the volatile flag as true
        // is guaranteed to see the stored hash rather than the default 0.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class CommentNodeMapper implements ResponseFieldMapper<CommentNode> {
      final CommentNode.CommentNodeFragments.CommentNodeFragmentsMapper fragmentsFieldMapper = new CommentNode.CommentNodeFragments.CommentNodeFragmentsMapper();

      @Override
      public CommentNode map(ResponseReader reader) {
        // The typename and the fragment are read from the same reader, because the fragment's
        // fields sit at the same level as __typename in the JSON.
        String typename = reader.readString(FIELDS[0]);
        CommentNode.CommentNodeFragments fragments = fragmentsFieldMapper.map(reader);
        return new CommentNode(typename, fragments);
      }
    }

    public static class CommentNodeFragments {
      @NotNull
      final ParentsTopicCommentFragment parentsTopicCommentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      /**
       * The fragment is required; a response that could not produce it fails here instead of
       * leaving a half-built node.
       */
      public CommentNodeFragments(@NotNull ParentsTopicCommentFragment parentsTopicCommentFragment) {
        this.parentsTopicCommentFragment = Utils.checkNotNull(parentsTopicCommentFragment, "parentsTopicCommentFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current object, so the
            // output has the same flat shape as the response that was read.
            writer.writeFragment(parentsTopicCommentFragment.marshaller());
          }
        };
      }

      @NotNull
      public ParentsTopicCommentFragment parentsTopicCommentFragment() {
        return parentsTopicCommentFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "parentsTopicCommentFragment=" + parentsTopicCommentFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CommentNodeFragments) {
          CommentNodeFragments that = (CommentNodeFragments) o;
          return this.parentsTopicCommentFragment.equals(that.parentsTopicCommentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= parentsTopicCommentFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class CommentNodeFragmentsMapper implements ResponseFieldMapper<CommentNode.CommentNodeFragments> {
        /**
         * A fragment pseudo-field keyed on __typename, with an empty condition list, so the
         * fragment is read whatever concrete type the node reports.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ParentsTopicCommentFragment.ParentsTopicCommentFragmentMapper parentsTopicCommentFragmentFieldMapper = new ParentsTopicCommentFragment.ParentsTopicCommentFragmentMapper();

        @Override
        @NotNull
        public CommentNode.CommentNodeFragments map(ResponseReader reader) {
          // The fragment mapper reads from the same object as the enclosing node. Its result feeds
          // a constructor that rejects null, so a fragment that yields nothing aborts mapping of
          // this node.
          ParentsTopicCommentFragment parentsTopicCommentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ParentsTopicCommentFragment>() {
            @Override
            public ParentsTopicCommentFragment read(ResponseReader reader) {
              return parentsTopicCommentFragmentFieldMapper.map(reader);
            }
          });
          return new CommentNodeFragments(parentsTopicCommentFragment);
        }
      }
    }
  }

  /**
   * One page of comments: page cursors, a count and the nodes, in the same field order as the
   * document requests them.
   */
  public static class CommentsConnection {
    /**
     * The index positions here are relied on by both the marshaller and the mapper, so the order
     * must not change independently of them.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final CommentsPageInfo pageInfo;

    /**
     * Stored as a primitive because its field is declared non-optional in FIELDS.
     */
    final int totalCount;

    @NotNull
    final List<CommentNode> nodes;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public CommentsConnection(@NotNull String typename, @NotNull CommentsPageInfo pageInfo,
        int totalCount, @NotNull List<CommentNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], pageInfo.marshaller());
          writer.writeInt(FIELDS[2], totalCount);
          // Each node is written as a nested object through its own marshaller, in list order, so
          // a round trip keeps the same order.
          writer.writeList(FIELDS[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CommentNode $item : (List<CommentNode>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<CommentNode> nodes() {
      return nodes;
    }

    @NotNull
    public CommentsPageInfo pageInfo() {
      return pageInfo;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentsConnection) {
        CommentsConnection that = (CommentsConnection) o;
        // List.equals makes node order significant: the same comments in a different order are not
        // equal.
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.totalCount == that.totalCount
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // The int is xored in directly, with no boxing; for example a count of 5 flips the low
        // bits of the running hash before the next multiply.
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class CommentsConnectionMapper implements ResponseFieldMapper<CommentsConnection> {
      /**
       * Child mappers are created once per connection mapper and reused for every node in the
       * list.
       */
      final CommentsPageInfo.CommentsPageInfoMapper pageInfoFieldMapper = new CommentsPageInfo.CommentsPageInfoMapper();

      final CommentNode.CommentNodeMapper commentNodeFieldMapper = new CommentNode.CommentNodeMapper();

      @Override
      public CommentsConnection map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CommentsPageInfo pageInfo = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<CommentsPageInfo>() {
          @Override
          public CommentsPageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The value is read as a non-optional field and then unboxed into the primitive field.
        final int totalCount = reader.readInt(FIELDS[2]);
        // Two levels are needed: the ListReader visits each array element, and the inner
        // ObjectReader opens that element as an object for the node mapper.
        final List<CommentNode> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<CommentNode>() {
          @Override
          public CommentNode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CommentNode>() {
              @Override
              public CommentNode read(ResponseReader reader) {
                return commentNodeFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's null checks reject a response that is missing typename, pageInfo or
        // nodes.
        return new CommentsConnection(typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * Holds the paging cursors and has-more flags for this page; like CommentNode, it keeps only the
   * typename and delegates all real fields to a fragment.
   */
  public static class CommentsPageInfo {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CommentsPageInfo.CommentsPageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public CommentsPageInfo(@NotNull String typename, @NotNull CommentsPageInfo.CommentsPageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The page-info fragment fields are written flat beside __typename, mirroring how they
          // were read.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public CommentsPageInfo.CommentsPageInfoFragments fragments() {
      return fragments;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentsPageInfo) {
        CommentsPageInfo that = (CommentsPageInfo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class CommentsPageInfoMapper implements ResponseFieldMapper<CommentsPageInfo> {
      final CommentsPageInfo.CommentsPageInfoFragments.CommentsPageInfoFragmentsMapper fragmentsFieldMapper = new CommentsPageInfo.CommentsPageInfoFragments.CommentsPageInfoFragmentsMapper();

      @Override
      public CommentsPageInfo map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same reader right after the typename, because both live in
        // the same JSON object.
        CommentsPageInfo.CommentsPageInfoFragments fragments = fragmentsFieldMapper.map(reader);
        return new CommentsPageInfo(typename, fragments);
      }
    }

    /**
     * Wraps the page-info fragment so the parent exposes it through fragments() rather than
     * copying its fields.
     */
    public static class CommentsPageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public CommentsPageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's cursor and flag fields into the enclosing pageInfo object.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return pageInfoFragment;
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

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CommentsPageInfoFragments) {
          CommentsPageInfoFragments that = (CommentsPageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      public static final class CommentsPageInfoFragmentsMapper implements ResponseFieldMapper<CommentsPageInfo.CommentsPageInfoFragments> {
        /**
         * Same pattern as the comment-node fragment: a __typename-keyed fragment with no type
         * conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public CommentsPageInfo.CommentsPageInfoFragments map(ResponseReader reader) {
          // The result must be non-null, or the CommentsPageInfoFragments constructor below
          // rejects it.
          PageInfoFragment pageInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new CommentsPageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the response. It contains the single comments field, which is nullable, so a response
   * without comments still maps.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument refers to an operation variable by name, not to a literal value, so these
     * names must match the keys placed in valueMap. Note that the server argument resourceId is
     * fed from the variable topicID.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("comments", "comments", new UnmodifiableMapBuilder(4)
      .put("resourceId", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "topicID")
      .build())
      .put("orderType", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "orderType")
      .build())
      .put("first", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "first")
      .build())
      .put("after", new UnmodifiableMapBuilder(2)
      .put("kind", "Variable")
      .put("variableName", "after")
      .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Null when the response has no comments object; the optional flag set in FIELDS permits this.
     */
    @Nullable
    final CommentsConnection comments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable CommentsConnection comments) {
      this.comments = comments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing connection is written back as an explicit null rather than skipped, keeping
          // the field present in the output.
          writer.writeObject(FIELDS[0], comments != null ? comments.marshaller() : null);
        }
      };
    }

    @Nullable
    public CommentsConnection comments() {
      return comments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "comments=" + comments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The null check avoids calling equals on a null connection: two Data objects with no
        // comments are equal.
        return (this.comments == null) ? (that.comments == null) : this.comments.equals(that.comments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null connection contributes 0, so every empty Data shares the same hash.
        h ^= (comments == null) ? 0 : comments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    public static final class ParentsTopicCommentsDataMapper implements ResponseFieldMapper<Data> {
      final CommentsConnection.CommentsConnectionMapper commentsConnectionFieldMapper = new CommentsConnection.CommentsConnectionMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject invokes the connection mapper only when the field is present, and otherwise
        // yields null, which Data accepts.
        final CommentsConnection comments = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CommentsConnection>() {
          @Override
          public CommentsConnection read(ResponseReader reader) {
            return commentsConnectionFieldMapper.map(reader);
          }
        });
        return new Data(comments);
      }
    }
  }

  /**
   * Holds the four query variables and exposes them two ways: as a name-to-value map and as a
   * marshaller that writes them into the request.
   */
  public static final class ParentsTopicCommentsVariables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so the variables appear as topicID, orderType, then
     * any defined first and after. It is transient and is rebuilt only through this constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String topicID;

    @NotNull
    private final CommentOrderTypeEnum orderType;

    private final Input<Integer> firstInput;

    private final Input<String> afterInput;

    /**
     * The constructor is package-private, so callers go through the query constructor, which has
     * already null-checked every argument.
     */
    ParentsTopicCommentsVariables(@NotNull String topicID, @NotNull CommentOrderTypeEnum orderType,
        Input<Integer> firstInput, Input<String> afterInput) {
      this.topicID = topicID;
      this.orderType = orderType;
      this.firstInput = firstInput;
      this.afterInput = afterInput;
      this.valueMap.put("topicID", topicID);
      this.valueMap.put("orderType", orderType);
      // Only defined Inputs get a key. For example, with first defined as 20 and after left
      // undefined, the map holds topicID, orderType and first=20, and has no after entry. A
      // defined Input whose value is null still adds a key, with a null value.
      if (firstInput.defined) {
        this.valueMap.put("first", firstInput.value);
      }
      if (afterInput.defined) {
        this.valueMap.put("after", afterInput.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // topicID is written as the ID custom scalar, so it passes through the scalar adapters
          // given to composeRequestBody. orderType is sent as its enum raw string.
          writer.writeCustom("topicID", CustomType.ID, topicID);
          writer.writeString("orderType", orderType.rawValue());
          // The marshaller applies the same defined checks as the value map, so the map and the
          // written request always agree on which optional variables are present.
          if (firstInput.defined) {
            writer.writeInt("first", firstInput.value);
          }
          if (afterInput.defined) {
            writer.writeString("after", afterInput.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
