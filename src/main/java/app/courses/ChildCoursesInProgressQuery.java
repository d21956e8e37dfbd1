/*
 * Describes a paginated GraphQL query for a child's courses whose status is fixed to IN_PROGRESS,
 * and turns the server's reply into immutable Java objects. The constructor wraps the optional
 * first/after paging inputs in Variables, and composeRequestBody serializes those variables
 * together with QUERY_DOCUMENT and OPERATION_NAME. A reply flows down a chain of mappers:
 * DataMapper reads the root field, ChildCoursesMapper reads page info, total count and the node
 * list, and PageInfoMapper and NodeMapper hand the same reader to fragment mappers that fill the
 * shared PageInfoFragment and CourseListFragment classes. Each value class has a marshaller that
 * writes its fields back in the same order its RESPONSE_FIELDS array lists them. Each value class
 * also caches its toString and hashCode results in transient volatile fields.
 */
package app.courses;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.CourseListFragment;
import app.fragment.PageInfoFragment;

/**
 * 孩子进行中课程
 */
public final class ChildCoursesInProgressQuery implements ApolloOperation.Query<ChildCoursesInProgressQuery.Data, ChildCoursesInProgressQuery.Data, ChildCoursesInProgressQuery.Variables> {
  /**
   * Status is written into the document as the literal IN_PROGRESS, so only first and after vary
   * between requests. Both fragment definitions are appended because the selection spreads them.
   * The field and argument names here must stay in step with the RESPONSE_FIELDS arrays below,
   * because the mappers look up reply values by those names.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query childCoursesInProgress($first: Int, $after: String) {\n"
        +"  childCourses(first: $first, after: $after, status: IN_PROGRESS) {\n"
        +"    __typename\n"
        +"    pageInfo {\n"
        +"      __typename\n"
        +"      ...PageInfoFragment\n"
        +"    }\n"
        +"    totalCount\n"
        +"    nodes {\n"
        +"      __typename\n"
        +"      ...CourseListFragment\n"
        +"    }\n"
        +"  }\n"
        +"}\n"
        +"fragment PageInfoFragment on PageInfo {\n"
        +"  __typename\n"
        +"  startCursor\n"
        +"  endCursor\n"
        +"  hasPreviousPage\n"
        +"  hasNextPage\n"
        +"}\n"
        +"fragment CourseListFragment on Course {\n"
        +"  __typename\n"
        +"  id\n"
        +"  name\n"
        +"  status\n"
        +"  coverUrl\n"
        +"  unitTotal\n"
        +"  unitCompletedTotal\n"
        +"  link: youzanGoodsUrl\n"
        +"  appSupportStatus\n"
        +"  robotSupportStatus\n"
        +"  isBindCourse\n"
        +"  courseUnits {\n"
        +"    __typename\n"
        +"    status\n"
        +"  }\n"
        +"  signInRule {\n"
        +"    __typename\n"
        +"    status\n"
        +"    isTodaySignIn\n"
        +"  }\n"
        +"}"
    );

  /**
   * The name returned here must match the operation name declared in QUERY_DOCUMENT, because
   * name() hands this object to the request composer.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override public String name() {
      return "childCoursesInProgress";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final ChildCoursesInProgressQuery.Variables variables;

  /**
   * Input separates an absent variable from one explicitly set to null, and Variables relies on
   * that difference. The two checks reject only a null Input wrapper, not a null value inside one.
   * For example, first = Input.fromNullable(20) with after = Input.absent() gives a variable map
   * holding only first=20, which asks for the first page.
   */
  public ChildCoursesInProgressQuery(@NotNull com.apollographql.apollo.api.Input<Integer> first, @NotNull com.apollographql.apollo.api.Input<String> after) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
    variables = new ChildCoursesInProgressQuery.Variables(first, after);
  }

  // Operation id.
  @Override
  public String operationId() {
    // The identifier is returned exactly as stored; nothing in this class computes it from
    // QUERY_DOCUMENT, so editing the document leaves this value unchanged.
    return "f931df4f2c3b34a8d66b8d210ce85b21be09e906e831a54d700bd2f876a4b889";
  }

  // Query document.
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Wraps the parsed data; it is returned unchanged.
  @Override
  public ChildCoursesInProgressQuery.Data wrapData(ChildCoursesInProgressQuery.Data data) {
    // The raw and wrapped data types are the same class, so callers get back the exact object
    // DataMapper built.
    return data;
  }

  // Mapper that reads the response into Data.
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.Data> responseFieldMapper() {
    // Each call returns a fresh DataMapper. Because every mapper creates its child mappers as
    // fields, each call also builds a new tree of mappers.
    return new ChildCoursesInProgressQuery.Data.DataMapper();
  }

  // Request body.
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument, boolean withQueryOperationName,
                                       @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags decide whether the document text and the operation name go into the body. The
    // scalar adapters matter only for custom scalars, and this query's variables are plain Int and
    // String.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withQueryDocument, withQueryOperationName, scalarTypeAdapters);
  }

  // Variables of this query.
  @Override
  public ChildCoursesInProgressQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns the shared constant rather than a new object on each call.
   */
  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the reply. It holds only the childCourses connection, and that field may be null
   * because its ResponseField is marked optional.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The arguments map ties the first and after arguments to variables of those names, so they
     * must match the keys Variables puts in its map. Status is passed as a fixed literal. The true
     * flag makes the field nullable, which is why Data accepts null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("childCourses", "childCourses", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(3)
          .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "first")
              .build())
          .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "after")
              .build())
          .put("status", "IN_PROGRESS")
          .build()
        , true, Collections.emptyList())
    };

    /**
     * Holds null when the server returned null for the connection.
     */
    @Nullable
    final ChildCoursesInProgressQuery.ChildCourses childCourses;

    /**
     * Caches the result of the first toString call; being transient, it is not serialized.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash. It has no meaning until $hashCodeMemoized is set.
     */
    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag so that a hash that really is 0 is still cached instead of being
     * recomputed every time.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ChildCoursesInProgressQuery.ChildCourses childCourses) {
      this.childCourses = childCourses;
    }

    @Nullable
    public ChildCoursesInProgressQuery.ChildCourses childCourses() {
      return childCourses;
    }

    // Marshaller for the response data.
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null connection is written as a JSON null, which mirrors how DataMapper reads it.
          writer.writeObject(RESPONSE_FIELDS[0], childCourses != null ? childCourses.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, each builds the same string and one overwrites the other; the
      // result is unchanged.
      if ($toString == null) {
        $toString = "Data{"
          + "childCourses=" + childCourses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCoursesInProgressQuery.Data) {
        ChildCoursesInProgressQuery.Data that = (ChildCoursesInProgressQuery.Data) o;
        // Two Data objects that both hold null count as equal; otherwise ChildCourses.equals
        // decides.
        return ((this.childCourses == null) ? (that.childCourses == null) : this.childCourses.equals(that.childCourses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1, is multiplied by 1000003, then XORed with the child's hash. With a
        // null childCourses the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (childCourses == null) ? 0 : childCourses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the single root field. The nested object reader passes the sub-reader on to the
     * ChildCoursesMapper it keeps.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.Data> {
      /**
       * Created once per DataMapper and reused on every map call.
       */
      final ChildCoursesInProgressQuery.ChildCourses.ChildCoursesMapper childCoursesFieldMapper = new ChildCoursesInProgressQuery.ChildCourses.ChildCoursesMapper();

      @Override
      public ChildCoursesInProgressQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The returned value, null included, is passed straight to the Data constructor, which
        // accepts null.
        final ChildCoursesInProgressQuery.ChildCourses childCourses = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ChildCoursesInProgressQuery.ChildCourses>() {
          @Override
          public ChildCoursesInProgressQuery.ChildCourses read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return childCoursesFieldMapper.map(reader);
          }
        });
        return new ChildCoursesInProgressQuery.Data(childCourses);
      }
    }
  }

  /**
   * One page of the in-progress courses connection: paging cursors, a total count, and the course
   * nodes on this page.
   */
  public static class ChildCourses {
    /**
     * All four fields are non-null (false). The marshaller and the mapper address fields by index,
     * so reordering this array means changing both of them.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
      , ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList())
      , ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final ChildCoursesInProgressQuery.PageInfo2 pageInfo;

    /**
     * Read as a plain int from the reply; it is not derived from nodes.size().
     */
    final int totalCount;

    @NotNull
    final List<ChildCoursesInProgressQuery.Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The non-null checks turn a missing reply field into a NullPointerException whose message
     * names the field. totalCount is a primitive and needs no check.
     */
    public ChildCourses(@NotNull String typename, @NotNull ChildCoursesInProgressQuery.PageInfo2 pageInfo, int totalCount,
                        @NotNull List<ChildCoursesInProgressQuery.Node> nodes) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      // The list is stored as given, not copied.
      this.nodes = com.apollographql.apollo.api.internal.Utils.checkNotNull(nodes, "nodes == null");
    }

    @NotNull
    public List<ChildCoursesInProgressQuery.Node> nodes() {
      return nodes;
    }

    @NotNull
    public ChildCoursesInProgressQuery.PageInfo2 pageInfo() {
      return pageInfo;
    }

    /**
     * Writes the fields in array order: __typename, the nested pageInfo object, totalCount, then
     * each node through that node's own marshaller.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller());
          writer.writeInt(RESPONSE_FIELDS[2], totalCount);
          writer.writeList(RESPONSE_FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter callback receives a raw List, so the cast restores the element
              // type. This list is always this object's nodes field.
              for (ChildCoursesInProgressQuery.Node item : (List<ChildCoursesInProgressQuery.Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChildCourses{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCoursesInProgressQuery.ChildCourses) {
        ChildCoursesInProgressQuery.ChildCourses that = (ChildCoursesInProgressQuery.ChildCourses) o;
        // Every field takes part. The lists are equal only if they hold equal Node objects in the
        // same order.
        return ((this.typename.equals(that.typename)))
         && ((this.pageInfo.equals(that.pageInfo)))
         && ((this.totalCount == that.totalCount))
         && ((this.nodes.equals(that.nodes)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the fields in declaration order, multiplying by 1000003 before each XOR.
        // totalCount is XORed in directly, so two connections that differ only by count get
        // different hashes.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in array order and passes nested objects and list items to the child
     * mappers it keeps.
     */
    public static final class ChildCoursesMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.ChildCourses> {
      final ChildCoursesInProgressQuery.PageInfo2.PageInfoMapper pageInfoFieldMapper = new ChildCoursesInProgressQuery.PageInfo2.PageInfoMapper();

      final ChildCoursesInProgressQuery.Node.NodeMapper nodeFieldMapper = new ChildCoursesInProgressQuery.Node.NodeMapper();

      @Override
      public ChildCoursesInProgressQuery.ChildCourses map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // If the reply lacks __typename, this value is null and the constructor below throws.
        final String $typename = reader.readString(RESPONSE_FIELDS[0]);
        // pageInfo is a nested object, so PageInfoMapper receives a reader scoped to it.
        final ChildCoursesInProgressQuery.PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ChildCoursesInProgressQuery.PageInfo2>() {
          @Override
          public ChildCoursesInProgressQuery.PageInfo2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(RESPONSE_FIELDS[2]);
        // Each list item is first opened as an object. Only then does NodeMapper read it, so each
        // Node gets a reader scoped to its own item.
        final List<ChildCoursesInProgressQuery.Node> nodes = reader.readList(RESPONSE_FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<ChildCoursesInProgressQuery.Node>() {
          @Override
          public ChildCoursesInProgressQuery.Node read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ChildCoursesInProgressQuery.Node>() {
              @Override
              public ChildCoursesInProgressQuery.Node read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's checks enforce the non-null rules declared in RESPONSE_FIELDS.
        return new ChildCoursesInProgressQuery.ChildCourses($typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * Paging cursor holder. It keeps __typename plus a fragments object whose PageInfoFragment
   * carries the cursor fields.
   */
  public static class PageInfo2 {
    /**
     * Only the first entry is read or written by this class.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Reached only through fragments(). The PageInfoFragment inside it holds the start and end
     * cursors and the next/previous page flags.
     */
    @NotNull
    private final ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo2(@NotNull String typename,
                     @NotNull ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments fragments() {
      return fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // The fragment writes into the same writer, so its fields sit beside __typename in one
          // JSON object instead of in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label is PageInfo, not the class name, so log output will not show PageInfo2.
        $toString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCoursesInProgressQuery.PageInfo2) {
        ChildCoursesInProgressQuery.PageInfo2 that = (ChildCoursesInProgressQuery.PageInfo2) o;
        return ((this.typename.equals(that.typename)))
         && ((this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then reads the fragment fields from the same object without stepping into
     * a sub-object.
     */
    public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.PageInfo2> {
      final ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper pageInfoFragmentsFieldMapper = new ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public ChildCoursesInProgressQuery.PageInfo2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String $typename = reader.readString(RESPONSE_FIELDS[0]);
        // The same reader is passed on because a fragment spread adds fields to this object rather
        // than nesting them.
        final ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments fragments = pageInfoFragmentsFieldMapper.map(reader);
        return new ChildCoursesInProgressQuery.PageInfo2($typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread into pageInfo; equality and hashing depend only on that
     * fragment.
     */
    public static class PageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return pageInfoFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its own fields at this level.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments) {
          ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments that = (ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments) o;
          return ((this.pageInfoFragment.equals(that.pageInfoFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class PageInfoFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments> {
        /**
         * The fragment is keyed on __typename, so it is read from the same object this mapper was
         * handed.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // A null result makes the PageInfoFragments constructor throw a NullPointerException
          // naming pageInfoFragment.
          PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new ChildCoursesInProgressQuery.PageInfo2.PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One course in the current page. Its data lives in the CourseListFragment held by fragments.
   */
  public static class Node {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Reached only through fragments(). The course fields themselves belong to CourseListFragment.
     */
    @NotNull
    private final ChildCoursesInProgressQuery.Node.NodeFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String typename,
                @NotNull ChildCoursesInProgressQuery.Node.NodeFragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ChildCoursesInProgressQuery.Node.NodeFragments fragments() {
      return fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // As with PageInfo2, the fragment fields are written beside __typename in the same
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCoursesInProgressQuery.Node) {
        ChildCoursesInProgressQuery.Node that = (ChildCoursesInProgressQuery.Node) o;
        return ((this.typename.equals(that.typename)))
         && ((this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Same pattern as PageInfoMapper: read __typename, then pass the same reader to the fragment
     * mapper.
     */
    public static final class NodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.Node> {
      final ChildCoursesInProgressQuery.Node.NodeFragments.NodeFragmentsMapper nodeFragmentsFieldMapper = new ChildCoursesInProgressQuery.Node.NodeFragments.NodeFragmentsMapper();

      @Override
      public ChildCoursesInProgressQuery.Node map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String $typename = reader.readString(RESPONSE_FIELDS[0]);
        // Not a nested read; the fragment's fields belong to this node's own object.
        final ChildCoursesInProgressQuery.Node.NodeFragments fragments = nodeFragmentsFieldMapper.map(reader);
        return new ChildCoursesInProgressQuery.Node($typename, fragments);
      }
    }

    /**
     * Holder for the CourseListFragment spread into each node.
     */
    public static class NodeFragments {
      @NotNull
      final CourseListFragment courseListFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public NodeFragments(@NotNull CourseListFragment courseListFragment) {
        this.courseListFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(courseListFragment, "courseListFragment == null");
      }

      @NotNull
      public CourseListFragment courseListFragment() {
        return courseListFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(courseListFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "courseListFragment=" + courseListFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChildCoursesInProgressQuery.Node.NodeFragments) {
          ChildCoursesInProgressQuery.Node.NodeFragments that = (ChildCoursesInProgressQuery.Node.NodeFragments) o;
          return ((this.courseListFragment.equals(that.courseListFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= courseListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Turns one node object into a NodeFragments by running the shared CourseListFragment mapper
       * over it.
       */
      public static final class NodeFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildCoursesInProgressQuery.Node.NodeFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per NodeFragmentsMapper and reused for every node in the list.
         */
        final CourseListFragment.CourseListFragmentMapper courseListFragmentFieldMapper = new CourseListFragment.CourseListFragmentMapper();

        @NotNull
        @Override
        public ChildCoursesInProgressQuery.Node.NodeFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // If the fragment read gives null, the NodeFragments constructor throws a
          // NullPointerException naming courseListFragment.
          CourseListFragment courseListFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CourseListFragment>() {
            @Override
            public CourseListFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return courseListFragmentFieldMapper.map(reader);
            }
          });
          return new ChildCoursesInProgressQuery.Node.NodeFragments(courseListFragment);
        }
      }
    }
  }

  /**
   * Holds the two optional paging variables and shows them both as a name-to-value map and through
   * a writer.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final com.apollographql.apollo.api.Input<Integer> first;

    private final com.apollographql.apollo.api.Input<String> after;

    /**
     * A LinkedHashMap keeps "first" before "after". Only the constructor puts entries, so the map
     * valueMap() exposes does not change after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances come from the outer constructor. A variable goes into the map
     * only when its Input is defined; a defined Input with a null value still adds its key, so the
     * null is sent explicitly.
     */
    Variables(com.apollographql.apollo.api.Input<Integer> first, com.apollographql.apollo.api.Input<String> after) {
      this.first = first;
      this.after = after;
      // For example, first = Input.fromNullable(10) puts first=10. An absent after adds no key, so
      // valueMap() holds one entry.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
    }

    // Writes the variables that were given.
    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // These conditions must mirror the ones in the constructor, so the written variables and
          // valueMap() always list the same names.
          if (first.defined) {
            // first is declared as Int in the query document, so it is written as an int.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            // after carries the endCursor of the previous page and is declared as String, so it is
            // written as a string.
            writer.writeString("after", after.value);
          }
        }
      };
    }

    // Variables that were given, by name.
    @Override
    public Map<String, Object> valueMap() {
      // Callers receive a read-only view. Attempts to modify it throw
      // UnsupportedOperationException, which keeps the backing map as the constructor left it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
