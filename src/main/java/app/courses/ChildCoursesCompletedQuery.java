/*
 * Sends a GraphQL query for one page of a child's completed courses and turns the JSON reply into
 * immutable value objects. The courses are filtered by the fixed argument status COMPLETED, and
 * paging uses the optional first/after cursor variables. The query object holds the variables, and
 * composeRequestBody serialises them through the Variables marshaller. On the way back, DataMapper
 * reads the aliased root object and hands off to CompletedCoursesMapper, which reads the page info
 * and the course list. PageInfoMapper and NodeMapper pass the same reader on to fragment mappers
 * that build PageInfoFragment and CourseListFragment. Each value class can write itself back in
 * the same field order and lazily caches its hashCode and toString.
 */
package app.courses;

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

public final class ChildCoursesCompletedQuery implements ApolloOperation.Query<ChildCoursesCompletedQuery.Data, ChildCoursesCompletedQuery.Data, ChildCoursesCompletedQuery.Variables> {
  /**
   * The operation text is minified once at class load. Both fragment definitions are included
   * because the selections spread them, and the alias completedCourses is the response key that
   * Data.fields reads. Any field added here also needs a matching ResponseField entry and mapper
   * step, since parsing walks those arrays rather than this text.
   */
  public static final String document = QueryDocumentMinifier.minify(
      "query childCoursesCompleted($first: Int, $after: String) {\n"
          + "  completedCourses: childCourses(first: $first, after: $after, status: COMPLETED) {\n"
          + "    __typename\n"
          + "    pageInfo {\n"
          + "      __typename\n"
          + "      ...PageInfoFragment\n"
          + "    }\n"
          + "    totalCount\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      ...CourseListFragment\n"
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
          + "fragment CourseListFragment on Course {\n"
          + "  __typename\n"
          + "  id\n"
          + "  name\n"
          + "  status\n"
          + "  coverUrl\n"
          + "  unitTotal\n"
          + "  unitCompletedTotal\n"
          + "  link: youzanGoodsUrl\n"
          + "  appSupportStatus\n"
          + "  robotSupportStatus\n"
          + "  isBindCourse\n"
          + "  courseUnits {\n"
          + "    __typename\n"
          + "    status\n"
          + "  }\n"
          + "  signInRule {\n"
          + "    __typename\n"
          + "    status\n"
          + "    isTodaySignIn\n"
          + "  }\n"
          + "}");

  /**
   * Must equal the name after the query keyword in the document above; it is the name the
   * operation is reported under.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "childCoursesCompleted";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request made with this instance
   * sends the same variables.
   */
  private final Variables variables;

  /**
   * Both wrappers must be non-null, though each may be absent. For example, passing
   * Input.fromNullable(10) and Input.absent() sends only first=10, and no after key appears in the
   * request at all.
   */
  public ChildCoursesCompletedQuery(@NotNull Input<Integer> first,
      @NotNull Input<String> after) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new Variables(first, after);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper tree is built on each call; each mapper holds only its child mappers and
    // keeps no parsed state between responses.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library assembles the body from this operation's name, the variables written by
    // Variables.marshaller, and, depending on the two flags, the document text and the id from
    // operationId.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this exact operation; it is handed to the request composer alongside
    // the document.
    return "c9774bb82577a5589c58ca4886eae21f9efdd5591413dd6dec4a17d2f91b246e";
  }

  @Override
  public Data wrapData(Data data) {
    // Data is used as both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and rebuilt only in the constructor. Being a LinkedHashMap, it keeps first before
     * after. It holds only the inputs marked defined, so an explicit null
     * (Input.fromNullable(null)) appears as a key with a null value, while Input.absent() leaves
     * the key out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    Variables(Input<Integer> first,
        Input<String> after) {
      this.first = first;
      this.after = after;
      // Checking defined, not the value, is what lets a deliberate null still reach the server
      // while an absent input is omitted.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These checks must match the ones in the constructor, so the variables written here and
          // the map returned by valueMap() always name the same keys.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", (String) after.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One root field: the response key is the alias completedCourses and the server field is
     * childCourses. Its arguments are the two variable references, filled from Variables at
     * request time, plus the literal COMPLETED. The true flag marks it nullable, which is why
     * Data.completedCourses may be null.
     */
    static final ResponseField[] fields = {
      ResponseField.forObject("completedCourses", "childCourses", new UnmodifiableMapBuilder(3)
        .put("first", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build()).put("after", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build()).put("status", "COMPLETED")
      .build(), true, Collections.emptyList())
    };

    @Nullable
     final CompletedCourses completedCourses;

     /**
      * The toString and hashCode caches are transient so they are never serialised, and volatile
      * so other threads see them once set; two threads racing may just compute the same value
      * twice.
      */
     private transient volatile String cachedToString;

     private transient volatile int cachedHashCode;

     /**
      * A separate flag is needed because 0 is a legitimate hash result and cannot double as "not
      * yet computed".
      */
     private transient volatile boolean hashCodeComputed;

    public Data(@Nullable CompletedCourses completedCourses) {
       this.completedCourses = completedCourses;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          ResponseField field = fields[0];
          // A null completedCourses is written as a null object, with no marshaller, mirroring the
          // nullable field.
          writer.writeObject(field, completedCourses != null ? completedCourses.marshaller() : null);
        }
      };
    }

    /**
     * 当前孩子已完成课程列表
     */
    @Nullable
    public CompletedCourses completedCourses() {
      return this.completedCourses;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two nulls count as equal; otherwise equality is delegated to CompletedCourses.equals.
        return ((this.completedCourses == null) ? (that.completedCourses == null) : this.completedCourses.equals(that.completedCourses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Hashing uses the same scheme in every class here: start at 1, then for each field
        // multiply by 1000003 and XOR in the field's hash. With a null completedCourses the result
        // is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (completedCourses == null) ? 0 : completedCourses.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Built on first call and reused after that; nested values are stringified through their
        // own cached toString.
        cachedToString = "Data{"
          + "completedCourses=" + completedCourses
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every response this mapper parses.
       */
      final CompletedCourses.CompletedCoursesMapper completedCoursesMapper = new CompletedCourses.CompletedCoursesMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Whatever readObject yields is passed straight to the constructor, which accepts null
        // here because the root field is nullable.
        final CompletedCourses completedCourses = reader.readObject(fields[0], new ResponseReader.ObjectReader<CompletedCourses>() {
          @Override
          public CompletedCourses read(ResponseReader reader) {
            return completedCoursesMapper.map(reader);
          }
        });
        return new Data(completedCourses);
      }
    }
  }

  public static class CompletedCourses {
    /**
     * The marshaller and the mapper both index this array by position, so the order __typename,
     * pageInfo, totalCount, nodes must stay in step with them. All four entries are marked
     * non-null.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    @NotNull
     final String __typename;

    @NotNull
     final PageInfo2 pageInfo;

     final int totalCount;

    @NotNull
     final List<Node> nodes;

     private transient volatile String cachedToString;

     private transient volatile int cachedHashCode;

     private transient volatile boolean hashCodeComputed;

    public CompletedCourses(@NotNull String __typename, @NotNull PageInfo2 pageInfo, int totalCount,
        @NotNull List<Node> nodes) {
      // Each object field is checked at construction, so a reply missing a required value fails
      // here instead of surfacing later as a null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], __typename);
          // pageInfo writes itself as a nested object through its own marshaller.
          writer.writeObject(fields[1], pageInfo.marshaller());
          writer.writeInt(fields[2], totalCount);
          // The ListWriter callback receives a raw List, hence the cast back to List<Node> below.
          writer.writeList(fields[3], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : (List<Node>) items) {
                // Items are written in list order, each as an object through the node's own
                // marshaller.
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * 当前孩子已完成课程列表
     */
    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    /**
     * 分页状态
     */
    @NotNull
    public PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompletedCourses) {
        CompletedCourses that = (CompletedCourses) o;
        // All four fields must match. The list comparison is element-wise and order-sensitive, so
        // the same courses in a different order are not equal.
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // The primitive count is XORed in directly. For example, 5 flips only the low bits of the
        // running value.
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
        cachedToString = "CompletedCourses{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedToString;
    }

    public static final class CompletedCoursesMapper implements ResponseFieldMapper<CompletedCourses> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      @Override
      public CompletedCourses map(ResponseReader reader) {
        // Reads happen in the same order as the fields array, one typed read per entry.
        final String __typename = reader.readString(fields[0]);
        final PageInfo2 pageInfo = reader.readObject(fields[1], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(fields[2]);
        // The list reader is invoked per element, and each element is read as an object and mapped
        // by the shared nodeMapper.
        final List<Node> nodes = reader.readList(fields[3], new ResponseReader.ListReader<Node>() {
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
        return new CompletedCourses(__typename, pageInfo, totalCount, nodes);
      }
    }
  }

  public static class PageInfo2 {
    /**
     * The marshaller and mapper below only use fields[0] to read and write __typename.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
     final String __typename;

    @NotNull
     private final PageInfoFragments fragments;

     private transient volatile String cachedToString;

     private transient volatile int cachedHashCode;

     private transient volatile boolean hashCodeComputed;

    public PageInfo2(@NotNull String __typename, @NotNull PageInfoFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], __typename);
          final PageInfoFragments $fragments = fragments;
          // The fragment writes into this same writer, so its fields sit beside __typename at the
          // same level rather than nested, matching the ...PageInfoFragment spread.
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public PageInfoFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        // The fragment mapper reads from the same reader as __typename, so it parses the fields of
        // this very pageInfo object.
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on PageInfo; the constructor makes the fragment mandatory.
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
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // adding a new key.
            writer.writeFragment(pageInfoFragment.marshaller());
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
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        /**
         * Descriptor passed to readFragment; it is keyed on __typename like the fragment spread in
         * the document.
         */
        static final ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public PageInfoFragments map(ResponseReader reader) {
          // The fragment is parsed from the reader positioned on the enclosing pageInfo object.
          final PageInfoFragment pageInfoFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          // If the fragment read yields null, the constructor's null check throws, so a reply
          // without the fragment cannot produce a PageInfoFragments.
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One course entry in the nodes list. It is structured exactly like PageInfo2: a __typename plus
   * a fragment holder, here for CourseListFragment.
   */
  public static class Node {
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
     final String __typename;

    @NotNull
     private final NodeFragments fragments;

     private transient volatile String cachedToString;

     private transient volatile int cachedHashCode;

     private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String __typename, @NotNull NodeFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], __typename);
          final NodeFragments $fragments = fragments;
          // As with the page info, the course fragment's fields are written flat into this node's
          // object.
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public NodeFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * One fragments mapper per NodeMapper, reused for every element of the nodes list.
       */
      final NodeFragments.NodeFragmentsMapper fragmentsMapper = new NodeFragments.NodeFragmentsMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        // Reads the course fragment from the same reader, so it sees this node's fields.
        final NodeFragments fragments = fragmentsMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the course data for one node; the fragment is required.
     */
    public static class NodeFragments {
      @NotNull
       final CourseListFragment courseListFragment;

       private transient volatile String cachedToString;

       private transient volatile int cachedHashCode;

       private transient volatile boolean hashCodeComputed;

      public NodeFragments(@NotNull CourseListFragment courseListFragment) {
        this.courseListFragment = Utils.checkNotNull(courseListFragment, "courseListFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the course fragment's fields into the enclosing node object rather than
            // nesting them.
            writer.writeFragment(courseListFragment.marshaller());
          }
        };
      }

      @NotNull
      public CourseListFragment courseListFragment() {
        return this.courseListFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NodeFragments) {
          NodeFragments that = (NodeFragments) o;
          return this.courseListFragment.equals(that.courseListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= courseListFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "courseListFragment=" + courseListFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class NodeFragmentsMapper implements ResponseFieldMapper<NodeFragments> {
        final CourseListFragment.CourseListFragmentMapper courseListFragmentMapper = new CourseListFragment.CourseListFragmentMapper();

        /**
         * Fragment descriptor keyed on __typename, matching the ...CourseListFragment spread in
         * the document.
         */
        static final ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        @NotNull
        public NodeFragments map(ResponseReader reader) {
          // Parsed from the reader positioned on the current node, once per list element.
          final CourseListFragment courseListFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<CourseListFragment>() {
            @Override
            public CourseListFragment read(ResponseReader reader) {
              return courseListFragmentMapper.map(reader);
            }
          });
          // A null fragment is rejected by the constructor's null check, so every node in a parsed
          // list carries course data.
          return new NodeFragments(courseListFragment);
        }
      }
    }
  }
}
