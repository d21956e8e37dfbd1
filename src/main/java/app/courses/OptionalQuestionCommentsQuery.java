package app.courses;

import ai.ling.api.type.CommentOrderTypeEnum;
import ai.ling.api.type.CustomType;

import app.fragment.OptionalQuestionCommentFragment;
import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The GraphQL query that loads one page of comments for an optional question. It takes the
 * question id, the sort order and optional page size and cursor.
 */
public final class OptionalQuestionCommentsQuery implements com.apollographql.apollo.api.n_2<OptionalQuestionCommentsQuery.Data, OptionalQuestionCommentsQuery.Data, OptionalQuestionCommentsQuery.Variables> {
  /**
   * The GraphQL query document template.
   */
  public static final String QUERY_DOCUMENT = h_2.a(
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
   * This matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.m_2 OPERATION_NAME = new com.apollographql.apollo.api.m_2() {
    @Override
    public String name() {
      return "optionalQuestionComments";
    }
  };

  private final Variables variables;

  /**
   * All four arguments must be non-null, including the optional ones. Whether first or after is
   * actually sent is carried by the wrapper's own flag, not by passing null.
   */
  public OptionalQuestionCommentsQuery(@NotNull String optionalQuestionID,
      @NotNull CommentOrderTypeEnum orderType, @NotNull com.apollographql.apollo.api.i_2<Integer> first,
      @NotNull com.apollographql.apollo.api.i_2<String> after) {
    o_2.b(optionalQuestionID, "optionalQuestionID == null");
    o_2.b(orderType, "orderType == null");
    o_2.b(first, "first == null");
    o_2.b(after, "after == null");
    variables = new Variables(optionalQuestionID, orderType, first, after);
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString c(boolean withQueryDocument,
      boolean withoutAutoPersistQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, withQueryDocument, withoutAutoPersistQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String d() {
    return "58f898b27b9e9db56a9a38a23e590738dc08efed887fb1260e51db797a7a16b8";
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  /**
   * The variables of one query, held both as typed fields and as a name-to-value map.
   */
  public static final class Variables extends com.apollographql.apollo.api.l_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists optionalQuestionID, orderType, first,
     * after in that order. The map is transient and is rebuilt only by this constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String optionalQuestionID;

    @NotNull
    private final CommentOrderTypeEnum orderType;

    private final com.apollographql.apollo.api.i_2<Integer> first;

    private final com.apollographql.apollo.api.i_2<String> after;

    Variables(@NotNull String optionalQuestionID, @NotNull CommentOrderTypeEnum orderType,
        com.apollographql.apollo.api.i_2<Integer> first, com.apollographql.apollo.api.i_2<String> after) {
      this.optionalQuestionID = optionalQuestionID;
      this.orderType = orderType;
      this.first = first;
      this.after = after;
      this.valueMap.put("optionalQuestionID", optionalQuestionID);
      this.valueMap.put("orderType", orderType);
      // first and after are put in the map only when their b flag is set. An unset one leaves no
      // key at all, which is different from a key holding a null value.
      if (first.b) {
        this.valueMap.put("first", first.a);
      }
      if (after.b) {
        this.valueMap.put("after", after.a);
      }
    }

    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {
          writer.b("optionalQuestionID", CustomType.ID, optionalQuestionID);
          // The map holds the enum constant itself, but the writer sends its rawValue string. Code
          // reading c() sees the enum, not the wire text.
          writer.a("orderType", orderType.rawValue());
          // This mirrors the map rules above: the two optional variables are written only when
          // flagged. The two required ones are always written.
          if (first.b) {
            writer.f("first", first.a);
          }
          if (after.b) {
            writer.a("after", after.a);
          }
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // This is a read-only view over valueMap, not a copy, and callers cannot change it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The root of the response. comments is nullable and is the only field.
   */
  public static class Data implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * Each argument names a query variable. The variableName values match the $-names in
     * QUERY_DOCUMENT and the keys written by Variables.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("comments", "comments", new n_2<>(4)
        .b("resourceId", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "optionalQuestionID")
          .a())
        .b("orderType", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "orderType")
          .a())
        .b("first", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "first")
          .a())
        .b("after", new n_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "after")
          .a())
        .a(), true, Collections.emptyList())
    };

    @Nullable
    final Comments comments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Comments comments) {
      this.comments = comments;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // When comments is null, null is handed over in place of a marshaller.
          writer.e(RESPONSE_FIELDS[0], comments != null ? comments.marshaller() : null);
        }
      };
    }

    @Nullable
    public Comments getComments() {
      return comments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null comments field equals only another null one. comments.equals is never called on
        // null.
        return ((this.comments == null) ? (that.comments == null) : this.comments.equals(that.comments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // cachedHashCode is written before hashCodeComputed and both are volatile. A thread that
      // sees the flag set therefore also sees the stored hash. Two threads racing here may both
      // compute it.
      if (!hashCodeComputed) {
        int h = 1;
        // With comments null this gives 1 * 1000003 ^ 0 = 1000003. Products past the int range
        // wrap silently.
        h *= 1000003;
        h ^= (comments == null) ? 0 : comments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Building the string twice under a race gives the same text. The volatile field makes a
      // finished string visible to other threads.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "comments=" + comments
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements j_2<Data> {
      final Comments.CommentsMapper commentsMapper = new Comments.CommentsMapper();

      @Override
      public Data a(l_2 reader) {
        final Comments comments = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<Comments>() {
          @Override
          public Comments a(l_2 reader) {
            return commentsMapper.a(reader);
          }
        });
        return new Data(comments);
      }
    }
  }

  /**
   * One page of comments: page info, the total count and the nodes of this page. Equality and
   * hashing cover all four fields.
   */
  public static class Comments {
    /**
     * The marshaller and the mapper use these entries by index 0 to 3. Reordering or inserting an
     * entry shifts every index below it.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.e("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.f("nodes", "nodes", null, false, Collections.emptyList())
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
      // Every @NotNull field is passed through o_2.b with a message naming it. totalCount is a
      // primitive and has no such step.
      this.typename = o_2.b(typename, "__typename == null");
      this.pageInfo = o_2.b(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.nodes = o_2.b(nodes, "nodes == null");
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.e(RESPONSE_FIELDS[1], pageInfo.marshaller());
          writer.d(RESPONSE_FIELDS[2], totalCount);
          writer.h(RESPONSE_FIELDS[3], nodes, new m_2.b_2() {
            @Override
            public void a(List items, m_2.a_2 listItemWriter) {
              for (Node $item : (List<Node>) items) {
                listItemWriter.a($item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<Node> getNodes() {
      return nodes;
    }

    @NotNull
    public PageInfo2 getPageInfo() {
      return pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Comments) {
        Comments that = (Comments) o;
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
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // totalCount is an int, so it is mixed in directly without a hashCode() call.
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

    public static final class CommentsMapper implements j_2<Comments> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      /**
       * The mappers hold only other mappers and no per-call state. One instance therefore serves
       * every node in the list and every call.
       */
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public Comments a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        final PageInfo2 pageInfo = reader.b(RESPONSE_FIELDS[1], new l_2.c_2<PageInfo2>() {
          @Override
          public PageInfo2 a(l_2 reader) {
            return pageInfoMapper.a(reader);
          }
        });
        final int totalCount = reader.a(RESPONSE_FIELDS[2]);
        // An empty nodes array gives an empty list, not null, so the constructor accepts it.
        final List<Node> nodes = reader.d(RESPONSE_FIELDS[3], new l_2.b_2<Node>() {
          @Override
          public Node a(l_2.a_2 reader) {
            return reader.b(new l_2.c_2<Node>() {
              @Override
              public Node a(l_2 reader) {
                return nodeMapper.a(reader);
              }
            });
          }
        });
        return new Comments(typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * The pageInfo object: its __typename plus the fields of PageInfoFragment.
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public PageInfoFragments getFragments() {
      return fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          // The fragment's fields go into the same writer for the same reason the mapper reads
          // them from the same reader: they are spread into this object.
          fragments.marshaller().a(writer);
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
        // The label is the GraphQL type name PageInfo, not the Java class name.
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements j_2<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        // The fragment is read from the same reader as __typename, not from a nested object. The
        // query spreads PageInfoFragment inline, so its fields sit beside __typename in one JSON
        // object.
        final PageInfoFragments fragments = fragmentsMapper.a(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment read from the same object as the enclosing PageInfo2.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = o_2.b(pageInfoFragment, "pageInfoFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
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

      public static final class PageInfoFragmentsMapper implements j_2<PageInfoFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public PageInfoFragments a(l_2 reader) {
          final PageInfoFragment pageInfoFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<PageInfoFragment>() {
            @Override
            public PageInfoFragment a(l_2 reader) {
              return pageInfoFragmentMapper.a(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One comment node: its __typename plus the fields of OptionalQuestionCommentFragment.
   */
  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final NodeFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @NotNull NodeFragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public NodeFragments getFragments() {
      return fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().a(writer);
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

    public static final class NodeMapper implements j_2<Node> {
      final NodeFragments.NodeFragmentsMapper nodeFragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        // OptionalQuestionCommentFragment is spread inline into each node, so it is mapped from
        // the node's own reader.
        final NodeFragments fragments = nodeFragmentsMapper.a(reader);
        return new Node(typename, fragments);
      }
    }

    /**
     * Holds the OptionalQuestionCommentFragment read from the same object as the enclosing Node.
     */
    public static class NodeFragments {
      @NotNull
      final OptionalQuestionCommentFragment optionalQuestionCommentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public NodeFragments(
          @NotNull OptionalQuestionCommentFragment optionalQuestionCommentFragment) {
        this.optionalQuestionCommentFragment = o_2.b(optionalQuestionCommentFragment, "optionalQuestionCommentFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(optionalQuestionCommentFragment.marshaller());
          }
        };
      }

      @NotNull
      public OptionalQuestionCommentFragment getOptionalQuestionCommentFragment() {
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

      public static final class NodeFragmentsMapper implements j_2<NodeFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final OptionalQuestionCommentFragment.OptionalQuestionCommentFragmentMapper optionalQuestionCommentFragmentMapper = new OptionalQuestionCommentFragment.OptionalQuestionCommentFragmentMapper();

        @Override
        @NotNull
        public NodeFragments a(l_2 reader) {
          final OptionalQuestionCommentFragment optionalQuestionCommentFragment = reader.f(RESPONSE_FIELDS[0], new l_2.c_2<OptionalQuestionCommentFragment>() {
            @Override
            public OptionalQuestionCommentFragment a(l_2 reader) {
              return optionalQuestionCommentFragmentMapper.a(reader);
            }
          });
          return new NodeFragments(optionalQuestionCommentFragment);
        }
      }
    }
  }
}
