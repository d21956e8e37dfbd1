/*
 * Defines one GraphQL query that fetches the top-level user's child profile and course statistics,
 * plus two pages of the child's courses, one filtered to IN_PROGRESS and one to COMPLETED. The
 * response is mapped into immutable nested value classes. The caller builds the query with a
 * page-size Input, and the runtime sends QUERY_DOCUMENT together with Variables. DataMapper then
 * walks the response top-down, each mapper handing its nested objects to a child mapper it holds,
 * until only scalars are left. Every response class also has a marshaller that writes it back in
 * the order it was read, and each class caches its toString and hashCode the same way.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import app.fragment.CourseListFragment;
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
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChildCoursesQuery implements ApolloOperation.Query<ChildCoursesQuery.Data, ChildCoursesQuery.Data, ChildCoursesQuery.Variables> {
  /**
   * The single $first variable limits both childCourses selections, so the in-progress and
   * completed lists are each capped by the same number. Aliases let childCourses appear twice with
   * different status arguments, and gender and link are aliases too, so those response keys differ
   * from the schema field names. The two fragment definitions are appended after the operation so
   * the document is complete on its own. Every field selected here needs a matching
   * RESPONSE_FIELDS entry and a mapper step, or it is fetched but never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier
      .minify("query childCoursesCompositeAPI($first: Int) {\n"
      + "  user {\n"
      + "    __typename\n"
      + "    currentQuavoVex {\n"
      + "      __typename\n"
      + "      child {\n"
      + "        __typename\n"
      + "        id\n"
      + "        nickname\n"
      + "        avatar\n"
      + "        gender: sex\n"
      + "        childCourseStatistics {\n"
      + "          __typename\n"
      + "          totalTime\n"
      + "          encourageText\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  inProgressCourses: childCourses(first: $first, status: IN_PROGRESS) {\n"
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
      + "  completedCourses: childCourses(first: $first, status: COMPLETED) {\n"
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
   * Returns the same string as the operation name written at the top of QUERY_DOCUMENT, so the two
   * stay in step only if both are edited together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "childCoursesCompositeAPI";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so the query carries no other
   * per-instance state.
   */
  private final Variables variables;

  /**
   * The Input wrapper itself must not be null, and checkNotNull throws with the given message if
   * it is. Leaving out $first is done with an absent Input rather than null, and Variables then
   * omits the key entirely.
   */
  public ChildCoursesQuery(@NotNull Input<Integer> first) {
    Utils.checkNotNull(first, "first == null");
    variables = new Variables(first);
  }

  /**
   * Returns a fixed string that does not depend on the variables, so every instance of this query
   * reports the same id.
   */
  @Override
  public String operationId() {
    return "ed776e06b328a7366efb13c68c3f428a1f04221f58ba58c9293767f82450ef05";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Each call builds a new DataMapper, and mappers hold only other mappers as fields, so two
   * parses never share mapping state.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Hands this operation, the caller's two flags and the scalar adapters to the library composer,
   * and nothing in this class changes the body it builds.
   */
  @Override
  public @NotNull
  ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The data type and the wrapped type are the same Data class in this query's type parameters, so
   * the instance is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Page info for the in-progress list. It keeps __typename itself and puts the cursors and page
   * flags in a fragments holder, because the query selects them only through the PageInfoFragment
   * spread. CompletedPageInfo has the same shape for the completed list.
   */
  public static class InProgressPageInfo {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final InProgressPageInfoFragments fragments;

    /**
     * Filled on the first toString call. The fields it prints are final, so later calls return the
     * stored string. Two threads racing on the first call each build an equal string, and either
     * write may win.
     */
    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public InProgressPageInfo(@NotNull String typename,
        @NotNull InProgressPageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public InProgressPageInfoFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragments holder write the PageInfoFragment fields into
     * the same writer. The output is therefore one flat object, with __typename and the cursor
     * fields side by side, matching the spread in the query.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], InProgressPageInfo.this.typename);
          InProgressPageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * The label is "PageInfo", not the class name, which matters when searching logs.
     */
    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InProgressPageInfo) {
        InProgressPageInfo that = (InProgressPageInfo) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1. For each field it multiplies by 1000003 and then XORs in that
      // field's hash, and int overflow wraps silently. For example, a typename hash of 7 gives
      // 1000003 ^ 7 = 1000004 after the first field.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The value is stored before the flag. Because both are volatile, a thread that reads
        // hashCodeComputed as true also sees the stored hashCodeValue. A racing first call may
        // compute twice, and both runs produce the same number from the same final fields.
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class InProgressPageInfoMapper implements ResponseFieldMapper<InProgressPageInfo> {
      /**
       * Created with the mapper and reused for every page info object this mapper reads.
       */
      final InProgressPageInfoFragments.InProgressPageInfoFragmentsMapper fragmentsMapper = new InProgressPageInfoFragments.InProgressPageInfoFragmentsMapper();

      @Override
      public InProgressPageInfo map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final InProgressPageInfoFragments fragments = fragmentsMapper.map(reader);
        return new InProgressPageInfo(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spreads of the page info selection. Only PageInfoFragment is spread
     * there, so there is exactly one field.
     */
    public static class InProgressPageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public InProgressPageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      /**
       * writeFragment takes the fragment's own marshaller, and the fragment's fields end up at the
       * level of the enclosing page info object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof InProgressPageInfoFragments) {
          InProgressPageInfoFragments that = (InProgressPageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 XOR that field's hash. For a pageInfoFragment
        // hash of 5 this gives 1000006.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class InProgressPageInfoFragmentsMapper implements ResponseFieldMapper<InProgressPageInfoFragments> {
        /**
         * A fragment field keyed on __typename, which readFragment uses to read the spread out of
         * the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public InProgressPageInfoFragments map(ResponseReader reader) {
          // The nested reader sees the same object as the outer mapper. If readFragment yields
          // null, the constructor's checkNotNull throws, and mapping of the enclosing page info
          // stops there.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new InProgressPageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * The completedCourses alias of childCourses, holding page info, a total count and the nodes of
   * this page. totalCount is stored as received and is never compared with nodes.size().
   */
  public static class CompletedCourses {
    /**
     * The index order is the order in which the marshaller writes and the mapper reads. All four
     * entries are marked non-null, matching the checkNotNull calls in the constructor.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final CompletedPageInfo pageInfo;

    /**
     * A plain int, so this class has no null state for the count.
     */
    final int totalCount;

    @NotNull
    final List<CompletedCourseNode> nodes;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public CompletedCourses(@NotNull String typename, @NotNull CompletedPageInfo pageInfo,
        int totalCount, @NotNull List<CompletedCourseNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      // The list reference is stored as given, so a caller holding the same list sees the same
      // elements.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    /**
     * Writes the four fields in RESPONSE_FIELDS order. pageInfo is always present here, so it is
     * written without a null branch.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], CompletedCourses.this.typename);
          writer.writeObject(RESPONSE_FIELDS[1], CompletedCourses.this.pageInfo.marshaller());
          writer.writeInt(RESPONSE_FIELDS[2], CompletedCourses.this.totalCount);
          writer.writeList(RESPONSE_FIELDS[3], CompletedCourses.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to the element type before each node is asked
              // for its own marshaller, so every item must be a CompletedCourseNode.
              for (CompletedCourseNode item : (List<CompletedCourseNode>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<CompletedCourseNode> nodes() {
      return this.nodes;
    }

    @Override
    public String toString() {
      // Includes every node's own toString, so the first call builds text for the whole page.
      // Later calls reuse the stored string.
      if (toStringValue == null) {
        toStringValue = "CompletedCourses{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompletedCourses) {
        CompletedCourses that = (CompletedCourses) o;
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
        // totalCount is XORed in directly rather than through a hash call. A count of 3, for
        // instance, flips the two lowest bits of the running value.
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class CompletedCoursesMapper implements ResponseFieldMapper<CompletedCourses> {
      /**
       * Both child mappers are built once per CompletedCoursesMapper and reused for every node in
       * the list.
       */
      final CompletedPageInfo.CompletedPageInfoMapper pageInfoMapper = new CompletedPageInfo.CompletedPageInfoMapper();

      final CompletedCourseNode.CompletedCourseNodeMapper nodeMapper = new CompletedCourseNode.CompletedCourseNodeMapper();

      @Override
      public CompletedCourses map(ResponseReader reader) {
        // Reads in RESPONSE_FIELDS order. pageInfo and each list element are handed to the reused
        // child mappers through small ObjectReader adapters.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final CompletedPageInfo pageInfo = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<CompletedPageInfo>() {
          @Override
          public CompletedPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(RESPONSE_FIELDS[2]);
        // For each element of the nodes array the ListReader reads it as an object and maps it
        // with nodeMapper, so the resulting list keeps the response order.
        final List<CompletedCourseNode> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<CompletedCourseNode>() {
          @Override
          public CompletedCourseNode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CompletedCourseNode>() {
              @Override
              public CompletedCourseNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        return new CompletedCourses(__typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * Leaf object under Child, made of an int total and a non-null text with no nested objects,
   * which is why its mapper holds no child mappers.
   */
  public static class ChildCourseStatistics {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalTime", "totalTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("encourageText", "encourageText", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * 总听课时长
     */
    final int totalTime;

    /**
     * 鼓励文字
     */
    @NotNull
    final String encourageText;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and encourageText must be non-null or checkNotNull throws. totalTime accepts any
     * int, including zero or a negative value, unchanged.
     */
    public ChildCourseStatistics(@NotNull String typename, int totalTime,
        @NotNull String encourageText) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalTime = totalTime;
      this.encourageText = Utils.checkNotNull(encourageText, "encourageText == null");
    }

    /**
     * 鼓励文字
     */
    @NotNull
    public String encourageText() {
      return this.encourageText;
    }

    /**
     * Writes typename, totalTime and encourageText in RESPONSE_FIELDS order, the same order the
     * mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], ChildCourseStatistics.this.typename);
          writer.writeInt(RESPONSE_FIELDS[1], ChildCourseStatistics.this.totalTime);
          writer.writeString(RESPONSE_FIELDS[2], ChildCourseStatistics.this.encourageText);
        }
      };
    }

    /**
     * 总听课时长
     */
    public int totalTime() {
      return this.totalTime;
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "ChildCourseStatistics{"
          + "__typename=" + typename + ", "
          + "totalTime=" + totalTime + ", "
          + "encourageText=" + encourageText
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCourseStatistics) {
        ChildCourseStatistics that = (ChildCourseStatistics) o;
        return this.typename.equals(that.typename)
         && this.totalTime == that.totalTime
         && this.encourageText.equals(that.encourageText);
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
        // Like totalCount elsewhere, the int field is XORed in directly, so a totalTime of 0
        // leaves the running value unchanged at that step.
        h ^= totalTime;
        h *= 1000003;
        h ^= encourageText.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ChildCourseStatisticsMapper implements ResponseFieldMapper<ChildCourseStatistics> {
      @Override
      public ChildCourseStatistics map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final int totalTime = reader.readInt(RESPONSE_FIELDS[1]);
        final String encourageText = reader.readString(RESPONSE_FIELDS[2]);
        return new ChildCourseStatistics(__typename, totalTime, encourageText);
      }
    }
  }

  /**
   * This is the top-level user. currentQuavoVex is declared nullable, so a user without a
   * current family loop maps with that field null.
   */
  public static class User {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final CurrentQuavoVex currentQuavoVex;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public User(@NotNull String typename, @Nullable CurrentQuavoVex currentQuavoVex) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentQuavoVex = currentQuavoVex;
    }

    @Nullable
    public CurrentQuavoVex currentQuavoVex() {
      return this.currentQuavoVex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], User.this.typename);
          // A null currentQuavoVex is written as a null object, keeping the key present in the
          // output.
          writer.writeObject(RESPONSE_FIELDS[1], User.this.currentQuavoVex != null ? User.this.currentQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "User{"
          + "__typename=" + typename + ", "
          + "currentQuavoVex=" + currentQuavoVex
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // Compares the nullable field null-safely, so two users that both lack the object are
        // equal when their typenames match.
        return this.typename.equals(that.typename)
         && (this.currentQuavoVex == null ? that.currentQuavoVex == null : this.currentQuavoVex.equals(that.currentQuavoVex));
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
        // A null field contributes 0. A null and an object whose hash is 0 therefore hash alike,
        // but equals still tells them apart.
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class UserMapper implements ResponseFieldMapper<User> {
      /**
       * Reused for each user this mapper reads.
       */
      final CurrentQuavoVex.CurrentQuavoVexMapper currentQuavoVexMapper = new CurrentQuavoVex.CurrentQuavoVexMapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The nested object is mapped by the reused currentQuavoVexMapper. Because its
        // RESPONSE_FIELDS entry is marked nullable, the result may be null and is passed through
        // unchecked.
        final CurrentQuavoVex currentQuavoVex = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<CurrentQuavoVex>() {
          @Override
          public CurrentQuavoVex read(ResponseReader reader) {
            return currentQuavoVexMapper.map(reader);
          }
        });
        return new User(__typename, currentQuavoVex);
      }
    }
  }

  /**
   * valueMap and the marshaller both test firstInput.defined, so the map view and the written
   * variables always agree. For example, a defined first of 10 gives the map {first=10} and a
   * writeInt of first with 10. An absent Input leaves both empty.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled once in the constructor. LinkedHashMap keeps insertion order, which only matters if
     * more variables are added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> firstInput;

    /**
     * Package-private so only the query builds it. The Input is not null-checked here because
     * ChildCoursesQuery checks it before calling this.
     */
    Variables(Input<Integer> first) {
      this.firstInput = first;
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (firstInput.defined) {
            // The cast restores Integer from the Input's value type, so the stored value must be
            // an Integer for this write.
            writer.writeInt("first", (Integer) firstInput.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on each call. Callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The inProgressCourses alias of childCourses, with the same layout as CompletedCourses. It also
   * exposes pageInfo(), which gives callers this list's cursors and page flags.
   */
  public static class InProgressCourses {
    /**
     * These entries mirror CompletedCourses entry for entry, so both aliases are read the same
     * way, and only the node and page info types differ.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final InProgressPageInfo pageInfo;

    final int totalCount;

    @NotNull
    final List<InProgressCourseNode> nodes;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public InProgressCourses(@NotNull String typename, @NotNull InProgressPageInfo pageInfo,
        int totalCount, @NotNull List<InProgressCourseNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
      // nodes is kept by reference, and the cached hashCode and toString are computed from it on
      // first use.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    /**
     * Writes typename, pageInfo, totalCount and then the node list, each node through its own
     * marshaller. This flattens course fields into each node object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], InProgressCourses.this.typename);
          writer.writeObject(RESPONSE_FIELDS[1], InProgressCourses.this.pageInfo.marshaller());
          writer.writeInt(RESPONSE_FIELDS[2], InProgressCourses.this.totalCount);
          writer.writeList(RESPONSE_FIELDS[3], InProgressCourses.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to InProgressCourseNode before its marshaller is taken, so
              // the list must hold only that type.
              for (InProgressCourseNode item : (List<InProgressCourseNode>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<InProgressCourseNode> nodes() {
      return this.nodes;
    }

    @NotNull
    public InProgressPageInfo pageInfo() {
      return this.pageInfo;
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The first call stringifies pageInfo and every node, and the result is kept for all later
        // calls.
        toStringValue = "InProgressCourses{"
          + "__typename=" + typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount + ", "
          + "nodes=" + nodes
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InProgressCourses) {
        InProgressCourses that = (InProgressCourses) o;
        return this.typename.equals(that.typename)
         && this.pageInfo.equals(that.pageInfo)
         && this.totalCount == that.totalCount
         && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as CompletedCourses, so an in-progress and a completed list with equal parts
      // hash alike. equals still separates them by type.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= nodes.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class InProgressCoursesMapper implements ResponseFieldMapper<InProgressCourses> {
      /**
       * Both child mappers are created with this mapper and reused across the whole list.
       */
      final InProgressPageInfo.InProgressPageInfoMapper pageInfoMapper = new InProgressPageInfo.InProgressPageInfoMapper();

      final InProgressCourseNode.InProgressCourseNodeMapper nodeMapper = new InProgressCourseNode.InProgressCourseNodeMapper();

      @Override
      public InProgressCourses map(ResponseReader reader) {
        // The four reads follow RESPONSE_FIELDS order, and the constructor then rejects any null
        // non-null field.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final InProgressPageInfo pageInfo = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<InProgressPageInfo>() {
          @Override
          public InProgressPageInfo read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        final int totalCount = reader.readInt(RESPONSE_FIELDS[2]);
        // Each array element is read as an object and passed to nodeMapper, so one
        // InProgressCourseNode is built per element in response order.
        final List<InProgressCourseNode> nodes = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<InProgressCourseNode>() {
          @Override
          public InProgressCourseNode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<InProgressCourseNode>() {
              @Override
              public InProgressCourseNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        return new InProgressCourses(__typename, pageInfo, totalCount, nodes);
      }
    }
  }

  /**
   * One course in the in-progress list. The course fields live in the CourseListFragment held by
   * the fragments holder, and this object itself keeps only __typename.
   */
  public static class InProgressCourseNode {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final InProgressCourseNodeFragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public InProgressCourseNode(@NotNull String typename,
        @NotNull InProgressCourseNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both parts are required, so a node whose fragment could not be read cannot be constructed.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public InProgressCourseNodeFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then the fragment's fields into the same writer, giving one flat
     * course object as selected by the spread.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], InProgressCourseNode.this.typename);
          InProgressCourseNode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The label is "Node", not the class name.
        toStringValue = "Node{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InProgressCourseNode) {
        InProgressCourseNode that = (InProgressCourseNode) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class InProgressCourseNodeMapper implements ResponseFieldMapper<InProgressCourseNode> {
      /**
       * Reused for every node this mapper reads.
       */
      final InProgressCourseNodeFragments.InProgressCourseNodeFragmentsMapper fragmentsMapper = new InProgressCourseNodeFragments.InProgressCourseNodeFragmentsMapper();

      @Override
      public InProgressCourseNode map(ResponseReader reader) {
        // Reads __typename first, then reads the fragment fields from the same object through the
        // fragments mapper.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final InProgressCourseNodeFragments fragments = fragmentsMapper.map(reader);
        return new InProgressCourseNode(__typename, fragments);
      }
    }

    /**
     * Holds the spreads of a course node. Only CourseListFragment is spread there, so there is one
     * field.
     */
    public static class InProgressCourseNodeFragments {
      @NotNull
      final CourseListFragment courseListFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public InProgressCourseNodeFragments(@NotNull CourseListFragment courseListFragment) {
        this.courseListFragment = Utils.checkNotNull(courseListFragment, "courseListFragment == null");
      }

      @NotNull
      public CourseListFragment courseListFragment() {
        return this.courseListFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its own fields at the node's level, not as a nested object.
            writer.writeFragment(courseListFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "courseListFragment=" + courseListFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof InProgressCourseNodeFragments) {
          InProgressCourseNodeFragments that = (InProgressCourseNodeFragments) o;
          return this.courseListFragment.equals(that.courseListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 XOR the fragment's hash. A fragment hash of 2, for
        // example, gives 1000001.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= courseListFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class InProgressCourseNodeFragmentsMapper implements ResponseFieldMapper<InProgressCourseNodeFragments> {
        /**
         * A fragment field keyed on __typename, used by readFragment to pull the spread out of the
         * node object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CourseListFragment.CourseListFragmentMapper courseListFragmentMapper = new CourseListFragment.CourseListFragmentMapper();

        @Override
        @NotNull
        public InProgressCourseNodeFragments map(ResponseReader reader) {
          // If readFragment yields null, the constructor's checkNotNull throws, and the whole node
          // fails to map.
          final CourseListFragment courseListFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CourseListFragment>() {
            @Override
            public CourseListFragment read(ResponseReader reader) {
              return courseListFragmentMapper.map(reader);
            }
          });
          return new InProgressCourseNodeFragments(courseListFragment);
        }
      }
    }
  }

  /**
   * One course in the completed list, built exactly like InProgressCourseNode. The two types are
   * kept separate so each list has its own element type.
   */
  public static class CompletedCourseNode {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CompletedCourseNodeFragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public CompletedCourseNode(@NotNull String typename,
        @NotNull CompletedCourseNodeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CompletedCourseNodeFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same flat write as the in-progress node: __typename, then the fragment fields in the
          // same writer.
          writer.writeString(RESPONSE_FIELDS[0], CompletedCourseNode.this.typename);
          CompletedCourseNode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The label is "Node1", not the class name, so completed nodes appear under that prefix in
        // logs.
        toStringValue = "Node1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompletedCourseNode) {
        CompletedCourseNode that = (CompletedCourseNode) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class CompletedCourseNodeMapper implements ResponseFieldMapper<CompletedCourseNode> {
      /**
       * Reused for every completed node this mapper reads.
       */
      final CompletedCourseNodeFragments.CompletedCourseNodeFragmentsMapper fragmentsMapper = new CompletedCourseNodeFragments.CompletedCourseNodeFragmentsMapper();

      @Override
      public CompletedCourseNode map(ResponseReader reader) {
        // Reads __typename, then the fragment fields from the same object.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final CompletedCourseNodeFragments fragments = fragmentsMapper.map(reader);
        return new CompletedCourseNode(__typename, fragments);
      }
    }

    /**
     * Single-spread holder mirroring InProgressCourseNodeFragments, for completed nodes.
     */
    public static class CompletedCourseNodeFragments {
      @NotNull
      final CourseListFragment courseListFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public CompletedCourseNodeFragments(@NotNull CourseListFragment courseListFragment) {
        this.courseListFragment = Utils.checkNotNull(courseListFragment, "courseListFragment == null");
      }

      @NotNull
      public CourseListFragment courseListFragment() {
        return this.courseListFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written into the node's own object.
            writer.writeFragment(courseListFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "courseListFragment=" + courseListFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CompletedCourseNodeFragments) {
          CompletedCourseNodeFragments that = (CompletedCourseNodeFragments) o;
          return this.courseListFragment.equals(that.courseListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same one-field scheme, so this holder and the in-progress holder hash alike for equal
        // fragments.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= courseListFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class CompletedCourseNodeFragmentsMapper implements ResponseFieldMapper<CompletedCourseNodeFragments> {
        /**
         * Keyed on __typename for readFragment, as in the other fragment mappers.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CourseListFragment.CourseListFragmentMapper courseListFragmentMapper = new CourseListFragment.CourseListFragmentMapper();

        @Override
        @NotNull
        public CompletedCourseNodeFragments map(ResponseReader reader) {
          // A null fragment result makes the constructor throw, so a completed node is never built
          // without its course fields.
          final CourseListFragment courseListFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CourseListFragment>() {
            @Override
            public CourseListFragment read(ResponseReader reader) {
              return courseListFragmentMapper.map(reader);
            }
          });
          return new CompletedCourseNodeFragments(courseListFragment);
        }
      }
    }
  }

  /**
   * Intermediate object between User and Child that carries only __typename and the nullable
   * child.
   */
  public static class CurrentQuavoVex {
    /**
     * child is marked nullable, so a response without it still maps, and the field is left null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final Child child;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public CurrentQuavoVex(@NotNull String typename, @Nullable Child child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child child() {
      return this.child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], CurrentQuavoVex.this.typename);
          // A null child is written as a null object, so the child key is still present in the
          // output.
          writer.writeObject(RESPONSE_FIELDS[1], CurrentQuavoVex.this.child != null ? CurrentQuavoVex.this.child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "CurrentQuavoVex{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        // The null-safe compare makes two objects without a child equal when their typenames
        // match.
        return this.typename.equals(that.typename)
         && (this.child == null ? that.child == null : this.child.equals(that.child));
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
        // A missing child adds 0 at this step, so the hash then depends only on typename.
        h ^= (child == null) ? 0 : child.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class CurrentQuavoVexMapper implements ResponseFieldMapper<CurrentQuavoVex> {
      /**
       * Reused for each object this mapper reads.
       */
      final Child.ChildMapper childMapper = new Child.ChildMapper();

      @Override
      public CurrentQuavoVex map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The child is mapped by the reused ChildMapper and may come back null because the field
        // is marked nullable.
        final Child child = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new CurrentQuavoVex(__typename, child);
      }
    }
  }

  /**
   * Root of the response tree, holding the three top-level selections. All other classes are
   * reached from here.
   */
  public static class Data implements Operation.Data {
    /**
     * The first argument of each entry is the response key and the second is the schema field.
     * Entries 1 and 2 therefore read two different keys that both come from childCourses. The
     * argument maps record first as a reference to the $first variable and status as a literal.
     * They match the query text and must change with it.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("inProgressCourses", "childCourses", new UnmodifiableMapBuilder(2)
        .put("first", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
      .put("status", "IN_PROGRESS")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("completedCourses", "childCourses", new UnmodifiableMapBuilder(2)
        .put("first", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
      .put("status", "COMPLETED")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final User user;

    @Nullable
    final InProgressCourses inProgressCourses;

    @Nullable
    final CompletedCourses completedCourses;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    /**
     * All three fields may be null, because the top-level fields are declared nullable. Callers
     * must check each one, and then each level of user, currentQuavoVex, child and
     * childCourseStatistics, before reading deeper.
     */
    public Data(@Nullable User user, @Nullable InProgressCourses inProgressCourses,
        @Nullable CompletedCourses completedCourses) {
      this.user = user;
      this.inProgressCourses = inProgressCourses;
      this.completedCourses = completedCourses;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each top-level field is written even when null, as a null object, so all three keys
          // appear in the output.
          writer.writeObject(RESPONSE_FIELDS[0], Data.this.user != null ? Data.this.user.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[1], Data.this.inProgressCourses != null ? Data.this.inProgressCourses.marshaller() : null);
          writer.writeObject(RESPONSE_FIELDS[2], Data.this.completedCourses != null ? Data.this.completedCourses.marshaller() : null);
        }
      };
    }

    @Nullable
    public CompletedCourses completedCourses() {
      return this.completedCourses;
    }

    @Nullable
    public InProgressCourses inProgressCourses() {
      return this.inProgressCourses;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Override
    public String toString() {
      // The first call builds the text of the whole tree, including every course node in both
      // lists. Later calls reuse it.
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "user=" + user + ", "
          + "inProgressCourses=" + inProgressCourses + ", "
          + "completedCourses=" + completedCourses
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares all three fields deeply and null-safely, so two responses are equal only if
        // every nested value matches.
        return (this.user == null ? that.user == null : this.user.equals(that.user))
         && (this.inProgressCourses == null ? that.inProgressCourses == null : this.inProgressCourses.equals(that.inProgressCourses))
         && (this.completedCourses == null ? that.completedCourses == null : this.completedCourses.equals(that.completedCourses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With all three fields null, each XOR adds 0 and only the multiplications remain. Two
        // empty Data objects therefore hash alike and also compare equal.
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (inProgressCourses == null) ? 0 : inProgressCourses.hashCode();
        h *= 1000003;
        h ^= (completedCourses == null) ? 0 : completedCourses.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * The three child mappers are built once with DataMapper and reused for each response it
       * maps.
       */
      final User.UserMapper userMapper = new User.UserMapper();

      final InProgressCourses.InProgressCoursesMapper inProgressCoursesMapper = new InProgressCourses.InProgressCoursesMapper();

      final CompletedCourses.CompletedCoursesMapper completedCoursesMapper = new CompletedCourses.CompletedCoursesMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Unlike every nested mapper, this one reads no __typename, because the root selection in
        // QUERY_DOCUMENT does not ask for one. The order is user, then in-progress, then
        // completed, matching RESPONSE_FIELDS.
        final User user = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        // Read under the inProgressCourses response key. The schema field childCourses is shared
        // with the next read.
        final InProgressCourses inProgressCourses = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<InProgressCourses>() {
          @Override
          public InProgressCourses read(ResponseReader reader) {
            return inProgressCoursesMapper.map(reader);
          }
        });
        // Read under the completedCourses key from the same schema field, using the COMPLETED
        // argument recorded in RESPONSE_FIELDS.
        final CompletedCourses completedCourses = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<CompletedCourses>() {
          @Override
          public CompletedCourses read(ResponseReader reader) {
            return completedCoursesMapper.map(reader);
          }
        });
        // Passes whatever the reads returned, nulls included, because the constructor does no
        // checks.
        return new Data(user, inProgressCourses, completedCourses);
      }
    }
  }

  /**
   * Page info for the completed list, with the same shape and mapping as InProgressPageInfo.
   */
  public static class CompletedPageInfo {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CompletedPageInfoFragments fragments;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public CompletedPageInfo(@NotNull String typename,
        @NotNull CompletedPageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both parts are required, so page info without its fragment cannot be built.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then the PageInfoFragment fields into the same flat object.
          writer.writeString(RESPONSE_FIELDS[0], CompletedPageInfo.this.typename);
          CompletedPageInfo.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        // The label is "PageInfo1", not the class name.
        toStringValue = "PageInfo1{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompletedPageInfo) {
        CompletedPageInfo that = (CompletedPageInfo) o;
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class CompletedPageInfoMapper implements ResponseFieldMapper<CompletedPageInfo> {
      /**
       * Reused for each completed page info this mapper reads.
       */
      final CompletedPageInfoFragments.CompletedPageInfoFragmentsMapper fragmentsMapper = new CompletedPageInfoFragments.CompletedPageInfoFragmentsMapper();

      @Override
      public CompletedPageInfo map(ResponseReader reader) {
        // Reads __typename first, then the fragment fields from the same object.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final CompletedPageInfoFragments fragments = fragmentsMapper.map(reader);
        return new CompletedPageInfo(__typename, fragments);
      }
    }

    /**
     * Holder for the single PageInfoFragment spread of the completed list.
     */
    public static class CompletedPageInfoFragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String toStringValue;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public CompletedPageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its cursor and page flag fields at the page info level.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (toStringValue == null) {
          toStringValue = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return toStringValue;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CompletedPageInfoFragments) {
          CompletedPageInfoFragments that = (CompletedPageInfoFragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One-field scheme: 1000003 XOR the fragment's hash. A fragment hash of 1, for example,
        // gives 1000002.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= pageInfoFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class CompletedPageInfoFragmentsMapper implements ResponseFieldMapper<CompletedPageInfoFragments> {
        /**
         * Keyed on __typename for readFragment, as in the other fragment mappers.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public CompletedPageInfoFragments map(ResponseReader reader) {
          // A null fragment result makes the constructor throw.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new CompletedPageInfoFragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * The child profile under CurrentQuavoVex. Only typename and id are required, and the other four
   * fields may be null independently.
   */
  public static class Child {
    /**
     * id and avatar are custom scalars read through CustomType.ID and CustomType.URI. Entry 4
     * reads the response key gender, which is the alias for the schema field sex. Indexes 1 and 3
     * must stay on the forCustomType entries, because the marshaller and mapper cast them to
     * CustomTypeField.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "sex", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("childCourseStatistics", "childCourseStatistics", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required. The constructor throws if the id is null.
     */
    @NotNull
    final String id;

    /**
     * 昵称
     */
    @Nullable
    final String nickname;

    /**
     * 头像
     */
    @Nullable
    final URI avatar;

    /**
     * 性别
     */
    @Nullable
    final Sex gender;

    /**
     * Nullable. When present it holds the course statistics; when absent callers get null from the
     * accessor.
     */
    @Nullable
    final ChildCourseStatistics childCourseStatistics;

    private transient volatile String toStringValue;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Child(@NotNull String typename, @NotNull String id, @Nullable String nickname,
        @Nullable URI avatar, @Nullable Sex gender,
        @Nullable ChildCourseStatistics childCourseStatistics) {
      // Only typename and id are checked. The remaining four are stored as given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
      this.gender = gender;
      this.childCourseStatistics = childCourseStatistics;
    }

    /**
     * 头像
     */
    @Nullable
    public URI avatar() {
      return this.avatar;
    }

    @Nullable
    public ChildCourseStatistics childCourseStatistics() {
      return this.childCourseStatistics;
    }

    /**
     * 性别
     */
    @Nullable
    public Sex gender() {
      return this.gender;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], Child.this.typename);
          // The cast is needed because the array is typed as ResponseField. It fails at run time
          // if index 1 is ever moved off its forCustomType entry.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], Child.this.id);
          writer.writeString(RESPONSE_FIELDS[2], Child.this.nickname);
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], Child.this.avatar);
          // Writes the Sex value back as its raw string, reversing the mapper's conversion. A null
          // gender is written as null.
          writer.writeString(RESPONSE_FIELDS[4], Child.this.gender != null ? Child.this.gender.rawValue() : null);
          // A null statistics object is written as a null object, so the key stays present.
          writer.writeObject(RESPONSE_FIELDS[5], Child.this.childCourseStatistics != null ? Child.this.childCourseStatistics.marshaller() : null);
        }
      };
    }

    /**
     * 昵称
     */
    @Nullable
    public String nickname() {
      return this.nickname;
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Child{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar + ", "
          + "gender=" + gender + ", "
          + "childCourseStatistics=" + childCourseStatistics
          + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname))
         && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
         && (this.gender == null ? that.gender == null : this.gender.equals(that.gender))
         && (this.childCourseStatistics == null ? that.childCourseStatistics == null : this.childCourseStatistics.equals(that.childCourseStatistics));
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
        h ^= id.hashCode();
        h *= 1000003;
        // Each nullable field contributes 0 when absent. A child with only typename and id set
        // therefore hashes from those two alone.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (childCourseStatistics == null) ? 0 : childCourseStatistics.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class ChildMapper implements ResponseFieldMapper<Child> {
      /**
       * Reused for every child this mapper reads.
       */
      final ChildCourseStatistics.ChildCourseStatisticsMapper childCourseStatisticsMapper = new ChildCourseStatistics.ChildCourseStatisticsMapper();

      @Override
      public Child map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The result type of readCustomType follows the assignment: a String for id here and a URI
        // for avatar below. The conversion is done by whichever adapter the runtime holds for that
        // custom type.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String nickname = reader.readString(RESPONSE_FIELDS[2]);
        final URI avatar = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String genderStr = reader.readString(RESPONSE_FIELDS[4]);
        // A null string skips safeValueOf and gives a null gender. Any other string is converted
        // by Sex.safeValueOf.
        final Sex gender = genderStr != null ? Sex.safeValueOf(genderStr) : null;
        // The statistics are mapped by the reused mapper and may be null because the field is
        // marked nullable.
        final ChildCourseStatistics childCourseStatistics = reader.readObject(RESPONSE_FIELDS[5], new ResponseReader.ObjectReader<ChildCourseStatistics>() {
          @Override
          public ChildCourseStatistics read(ResponseReader reader) {
            return childCourseStatisticsMapper.map(reader);
          }
        });
        // The constructor throws if typename or id came back null, so a child is never built
        // without them.
        return new Child(__typename, id, nickname, avatar, gender, childCourseStatistics);
      }
    }
  }
}
