/*
 * Runs one GraphQL read operation that fetches an overall assessment report together with a
 * cursor-paged history of follow-reading stories, and converts the JSON response into Java objects
 * with final fields, and back again. The outer class holds the query text, the paging Variables
 * and the operation name, and supplies a DataMapper that the response reader drives. DataMapper
 * descends through FollowReadingHistoryMapper, NodeMapper and CurrentAssessmentReportMapper, and
 * each nested mapper builds its own class from the same ResponseReader. Each concrete response
 * class caches its toString and hashCode after first use, and its marshaller writes fields in the
 * order of its FIELDS array, so reading and writing mirror each other.
 */
package app.daltenix;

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

import app.fragment.AbilityAnalysisFragment;
import app.fragment.AssessmentFragment;
import app.fragment.FollowReadingInfoFragment;
import app.fragment.PageInfoFragment;
import app.fragment.SentenceFragment;
import app.fragment.WordFragment;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query for the overall assessment report and the paged follow-reading history
 * with each story's current assessment report.
 */
public final class EnglishFootprintsQuery implements ApolloOperation.Query<EnglishFootprintsQuery.Data, EnglishFootprintsQuery.Data, EnglishFootprintsQuery.Variables> {
  /**
   * Holds the full operation text sent to the server: the query itself followed by every fragment
   * it spreads, including ChildFragment, which is reached only through AssessmentFragment. The
   * response keys named here must match the names used in the FIELDS arrays below, or the reader
   * will look up keys the server never returns. The alias "gender: sex" makes the server return
   * the schema field sex under the key gender. The text is minified once, when the class loads,
   * and the same string is reused by every instance.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify(
      "query englishEnlightenmentFootprints($first: Int, $after: String, $last: Int, $before: String) {\n"
          + "  assessmentReport {\n"
          + "    __typename\n"
          + "    ...AssessmentFragment\n"
          + "  }\n"
          + "  followReadingHistory(first: $first, after: $after, last: $last, before: $before) {\n"
          + "    __typename\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      id\n"
          + "      encodedBookId\n"
          + "      name\n"
          + "      coverUrl\n"
          + "      currentFollowReadingInfo {\n"
          + "        __typename\n"
          + "        ...FollowReadingInfoFragment\n"
          + "      }\n"
          + "      currentAssessmentReport {\n"
          + "        __typename\n"
          + "        assessment {\n"
          + "          __typename\n"
          + "          ...AssessmentFragment\n"
          + "        }\n"
          + "        abilityAnalysis {\n"
          + "          __typename\n"
          + "          ...AbilityAnalysisFragment\n"
          + "        }\n"
          + "        words {\n"
          + "          __typename\n"
          + "          ...WordFragment\n"
          + "        }\n"
          + "        sentences {\n"
          + "          __typename\n"
          + "          ...SentenceFragment\n"
          + "        }\n"
          + "        share {\n"
          + "          __typename\n"
          + "          ... on ImageTextShare {\n"
          + "            title\n"
          + "            cover\n"
          + "            url\n"
          + "            describe\n"
          + "          }\n"
          + "        }\n"
          + "      }\n"
          + "    }\n"
          + "    pageInfo {\n"
          + "      __typename\n"
          + "      ...PageInfoFragment\n"
          + "    }\n"
          + "    totalCount\n"
          + "  }\n"
          + "}\n"
          + "fragment AssessmentFragment on Assessment {\n"
          + "  __typename\n"
          + "  child {\n"
          + "    __typename\n"
          + "    ...ChildFragment\n"
          + "  }\n"
          + "  score\n"
          + "  times\n"
          + "  duration\n"
          + "  wordsCount\n"
          + "  sentencesCount\n"
          + "  percentageComplete\n"
          + "}\n"
          + "fragment ChildFragment on Child {\n"
          + "  __typename\n"
          + "  id\n"
          + "  nickname\n"
          + "  avatar\n"
          + "  gender: sex\n"
          + "  birthday\n"
          + "  isJoinRanking\n"
          + "}\n"
          + "fragment PageInfoFragment on PageInfo {\n"
          + "  __typename\n"
          + "  startCursor\n"
          + "  endCursor\n"
          + "  hasPreviousPage\n"
          + "  hasNextPage\n"
          + "}\n"
          + "fragment FollowReadingInfoFragment on FollowReadingInfo {\n"
          + "  __typename\n"
          + "  score\n"
          + "  percentageComplete\n"
          + "  latestFollowReadingTime\n"
          + "}\n"
          + "fragment AbilityAnalysisFragment on AbilityAnalysis {\n"
          + "  __typename\n"
          + "  percentageIntegrity\n"
          + "  percentageFluency\n"
          + "  percentageAccuracy\n"
          + "  sentencesScore\n"
          + "  wordsScore\n"
          + "  analysisText\n"
          + "}\n"
          + "fragment WordFragment on Word {\n"
          + "  __typename\n"
          + "  word\n"
          + "  score\n"
          + "  level\n"
          + "  display\n"
          + "}\n"
          + "fragment SentenceFragment on Sentence {\n"
          + "  __typename\n"
          + "  sentence\n"
          + "  score\n"
          + "  playUrl\n"
          + "  display\n"
          + "  words {\n"
          + "    __typename\n"
          + "    ...WordFragment\n"
          + "  }\n"
          + "}"
  );

  /**
   * Built once in the constructor from the four paging inputs. variables() hands back this same
   * instance, so its valueMap and marshaller reflect exactly the inputs given at construction.
   */
  private final Variables variables;

  /**
   * The name returned here matches the operation name written after "query" in the document. It is
   * a single static object shared by every instance, because the name does not depend on the
   * variables.
   */
  public static final OperationName operation = new OperationName() {
    @Override
    public String name() {
      return "englishEnlightenmentFootprints";
    }
  };

  /**
   * Takes the four cursor-paging arguments that are forwarded to followReadingHistory: first with
   * after pages forward, and last with before pages backward. Every Input must itself be non-null;
   * to leave an argument out, pass an absent Input rather than null. For example, first defined as
   * 10 with the other three absent yields a valueMap holding only first=10, and only that variable
   * is sent.
   */
  public EnglishFootprintsQuery(@NotNull Input<Integer> first,
                                @NotNull Input<String> after,
                                @NotNull Input<Integer> last,
                                @NotNull Input<String> before) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // The Variables are built only after all four checks pass. A null Input therefore throws here,
    // before the query holds any state, and the checks inside Variables can read .defined without
    // guarding against null.
    this.variables = new Variables(first, after, last, before);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a fresh DataMapper, which builds fresh child mappers in turn. No mapper
    // state is shared between two parses of this operation.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    // Returns the static minified text, not a per-instance copy, so every instance of this query
    // sends identical document text.
    return queryDocument;
  }

  @NotNull @Override
  public ByteString composeRequestBody(boolean withDataFields, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, which serialises this operation's name, variables and,
    // depending on the two flags, the document text. The flags and the scalar adapters pass
    // through unchanged; scalarTypeAdapters must be able to encode the custom scalars the
    // variables use.
    return OperationRequestBodyComposer.compose(this, withDataFields, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    // Returns the instance built in the constructor; callers that read valueMap() from it get a
    // read-only view.
    return variables;
  }

  @Override
  public OperationName name() {
    return operation;
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation. It is the same for every instance and every
    // set of variables, because it is a constant and not computed from the inputs.
    return "4f086d1b17c7856a91534095c60389193574b4cd4373847b4a8c3250113df71b";
  }

  @Override
  public Data wrapData(Data data) {
    // The operation's response data type and its result type are both Data, so the parsed response
    // is returned unchanged.
    return data;
  }

  /**
   * Root of the parsed response. Either top-level field may be null when the server returns null
   * for it, and callers must check both before descending.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("assessmentReport", "assessmentReport", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("followReadingHistory", "followReadingHistory", new UnmodifiableMapBuilder<String, Object>(4)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "first")
              .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "after")
              .build())
          .put("last", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "last")
              .build())
          .put("before", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "before")
              .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AssessmentReport assessmentReport;

    @Nullable
    final FollowReadingHistory followReadingHistory;

    /**
     * Lazily built string form. It is transient so it is not serialised, and volatile so a value
     * built by one thread is visible to others.
     */
    private transient volatile String cachedToString;

    /**
     * Holds the hash once computed. It is valid only while hashCodeComputed is true; a stored zero
     * could also be a real hash, which is why a separate flag is used.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable AssessmentReport assessmentReport, @Nullable FollowReadingHistory followReadingHistory) {
      this.assessmentReport = assessmentReport;
      this.followReadingHistory = followReadingHistory;
    }

    @Nullable
    public AssessmentReport assessmentReport() {
      return assessmentReport;
    }

    @Nullable
    public FollowReadingHistory followReadingHistory() {
      return followReadingHistory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null report is written as a null object, because a null marshaller is passed instead
          // of calling marshaller() on null. FIELDS[0] and FIELDS[1] must stay in the same order
          // as the FIELDS array above.
          writer.writeObject(FIELDS[0], assessmentReport != null ? assessmentReport.marshaller() : null);
          writer.writeObject(FIELDS[1], followReadingHistory != null ? followReadingHistory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Concatenating the nested objects calls
      // their own cached toString methods, so the text reaches down through the whole response
      // tree.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "assessmentReport=" + assessmentReport + ", "
          + "followReadingHistory=" + followReadingHistory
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
        // Both fields may be null, so each comparison treats two nulls as equal and calls equals
        // only on a non-null left side.
        return ((this.assessmentReport == null) ? (that.assessmentReport == null) : this.assessmentReport.equals(that.assessmentReport))
         && ((this.followReadingHistory == null) ? (that.followReadingHistory == null) : this.followReadingHistory.equals(that.followReadingHistory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in with multiply-then-xor in a fixed order, and int overflow simply wraps
      // around. With both fields null, h becomes 1 * 1000003 = 1000003, then 1000003 * 1000003 =
      // 1000006000009, which wraps to -721379959 as an int. Reordering these steps would change
      // every hash value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (assessmentReport == null) ? 0 : assessmentReport.hashCode();
        h *= 1000003;
        h ^= (followReadingHistory == null) ? 0 : followReadingHistory.hashCode();
        cachedHashCode = h;
        // The flag is set after the value is stored. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash and never returns a stale zero.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Owns one child mapper for each root field, created when the DataMapper is created and reused
     * for every parse that goes through this instance.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final AssessmentReport.AssessmentReportMapper assessmentReportMapper = new AssessmentReport.AssessmentReportMapper();

      final FollowReadingHistory.FollowReadingHistoryMapper followReadingHistoryMapper = new FollowReadingHistory.FollowReadingHistoryMapper();

      @Override
      public Data map(ResponseReader responseReader) {
        // Reads assessmentReport and then followReadingHistory. Each ObjectReader callback runs
        // only when the field is present, and otherwise readObject yields the null that the Data
        // constructor stores.
        return new Data(
          responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<AssessmentReport>() {
            @Override
            public AssessmentReport read(ResponseReader reader) {
              return assessmentReportMapper.map(reader);
            }
          }),
          responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<FollowReadingHistory>() {
            @Override
            public FollowReadingHistory read(ResponseReader reader) {
              return followReadingHistoryMapper.map(reader);
            }
          })
        );
      }
    }
  }

  /**
   * Wraps the top-level assessmentReport object. Its only own field is __typename; all assessment
   * data lives in the Fragments holder, which reads the AssessmentFragment fields from this same
   * JSON object.
   */
  public static class AssessmentReport {
    /**
     * Only FIELDS[0] is used for reading and writing __typename. The fragment's fields are not
     * listed here; the Fragments mapper describes those.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AssessmentReport.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AssessmentReport(@NotNull String typename, @NotNull AssessmentReport.Fragments fragments) {
      // Both constructor arguments are required. A null in either fails at once with the quoted
      // message, so fragments() and the equals/hashCode code below can dereference both without
      // checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public AssessmentReport.Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment is written into the same writer, not as a nested object, so the
          // fragment's fields end up next to __typename in one flat JSON object, as the spread in
          // the document expects.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AssessmentReport{"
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
      if (o instanceof AssessmentReport) {
        AssessmentReport that = (AssessmentReport) o;
        // typename and fragments are guaranteed non-null by the constructor, so they are compared
        // directly. Two reports with equal fragment data but a different __typename are not equal.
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

    public static final class AssessmentReportMapper implements ResponseFieldMapper<AssessmentReport> {
      final AssessmentReport.Fragments.Mapper assessmentReportFragmentsMapper = new AssessmentReport.Fragments.Mapper();

      @Override
      public AssessmentReport map(ResponseReader reader) {
        // Reads __typename first and then lets the fragments mapper read the remaining keys from
        // the same reader. Both steps read from one JSON object rather than from a nested child.
        return new AssessmentReport(
          reader.readString(FIELDS[0]),
          assessmentReportFragmentsMapper.map(reader)
        );
      }
    }

    /**
     * Holds the one fragment spread on this object. Its AssessmentFragment is required and is
     * checked in the constructor.
     */
    public static class Fragments {
      @NotNull
      final AssessmentFragment assessmentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull AssessmentFragment assessmentFragment) {
        this.assessmentFragment = Utils.checkNotNull(assessmentFragment, "assessmentFragment == null");
      }

      @NotNull
      public AssessmentFragment assessmentFragment() {
        return assessmentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's own marshaller to the same writer, so the
            // fragment decides which keys it writes into the enclosing object.
            writer.writeFragment(assessmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "assessmentFragment=" + assessmentFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.assessmentFragment.equals(that.assessmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the hash is just 1000003 xor the fragment's hash. For example, a
        // fragment hash of 5 gives 1000003 ^ 5 = 1000006.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= assessmentFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment field has no type condition, so it applies whatever __typename the object
         * carries; the AssessmentFragment spread sits directly on the Assessment type in the
         * document.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AssessmentFragment.AssessmentFragmentMapper assessmentFragmentFieldMapper = new AssessmentFragment.AssessmentFragmentMapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // readFragment passes the same object to the fragment mapper. If it yields null, the
          // Fragments constructor below fails its null check instead of storing a missing
          // fragment.
          AssessmentFragment assessmentFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AssessmentFragment>() {
            @Override
            public AssessmentFragment read(ResponseReader reader) {
              return assessmentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(assessmentFragment);
        }
      }
    }
  }

  /**
   * One page of follow-reading history: the nodes on this page, the cursor data for fetching
   * neighbouring pages, and totalCount across all pages.
   */
  public static class FollowReadingHistory {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    @NotNull
    final PageInfo2 pageInfo;

    /**
     * Read with readInt and stored as a primitive, so there is no null state; the value is unboxed
     * when the constructor is called.
     */
    final int totalCount;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The nodes list is stored as passed, not copied, and nodes() returns that same list. Only the
     * list reference is null-checked, not its elements.
     */
    public FollowReadingHistory(
        @NotNull String typename,
                         @NotNull List<Node> nodes,
                         @NotNull PageInfo2 pageInfo,
                         int totalCount) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.totalCount = totalCount;
    }

    @NotNull
    public List<Node> nodes() {
      return nodes;
    }

    @NotNull
    public PageInfo2 pageInfo() {
      return pageInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the nodes in list order, each one as its own JSON object through that node's
          // marshaller. The raw List argument is cast back to List<Node>, which holds because the
          // list passed in is this.nodes.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // pageInfo is never null here, so its marshaller is called directly and no null branch
          // is needed.
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          writer.writeInt(FIELDS[3], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "FollowReadingHistory{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "pageInfo=" + pageInfo + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FollowReadingHistory) {
        FollowReadingHistory that = (FollowReadingHistory) o;
        // Equality covers all four fields, including totalCount. Two pages holding the same nodes
        // but reporting different totals are therefore not equal.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.pageInfo.equals(that.pageInfo)
         && this.totalCount == that.totalCount;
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
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // totalCount is an int, so it is xored in directly without calling hashCode;
        // Integer.hashCode of an int equals the int itself.
        h ^= totalCount;
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class FollowReadingHistoryMapper implements ResponseFieldMapper<FollowReadingHistory> {
      /**
       * Reused for every element of the nodes list during one parse, so creating a
       * FollowReadingHistoryMapper builds only one NodeMapper.
       */
      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfo2FieldMapper = new PageInfo2.PageInfoMapper();

      @Override
      public FollowReadingHistory map(ResponseReader reader) {
        return new FollowReadingHistory(
          reader.readString(FIELDS[0]),
          reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
            @Override
            public Node read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
                @Override
                public Node read(ResponseReader reader) {
                  return nodeFieldMapper.map(reader);
                }
              });
            }
          }),
          reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
            @Override
            public PageInfo2 read(ResponseReader reader) {
              return pageInfo2FieldMapper.map(reader);
            }
          }),
          reader.readInt(FIELDS[3])
        );
      }
    }
  }

  /**
   * Wraps the pageInfo object of the history page. Like the other fragment holders, it keeps
   * __typename itself and delegates the cursor fields to PageInfoFragment.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfo2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required and checked, so a page without cursor data cannot be built.
     */
    public PageInfo2(@NotNull String typename,
                     @NotNull PageInfo2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public PageInfo2.Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes PageInfoFragment's keys into the same object as __typename, so startCursor,
          // endCursor and the two has-page flags appear beside it.
          fragments.marshaller().marshal(writer);
        }
      };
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
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-xor scheme as the other classes, over typename and then fragments;
      // changing the order would change every resulting hash.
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

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.Fragments.Mapper pageInfoFragmentsMapper = new PageInfo2.Fragments.Mapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // Reads __typename and then the fragment from the same reader, in the same order the
        // marshaller writes them.
        return new PageInfo2(
          reader.readString(FIELDS[0]),
          pageInfoFragmentsMapper.map(reader)
        );
      }
    }

    /**
     * Holds the single PageInfoFragment spread on this object; the constructor rejects null.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A type-unconditional fragment field, so the fragment is read whenever the pageInfo
         * object itself is present.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // A null fragment result would make the Fragments constructor throw with
          // "pageInfoFragment == null", so a page missing its cursor fields fails while parsing
          // rather than later.
          PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One story in the history page. id and name are always present; the book id, cover, reading
   * progress and assessment report may each be null.
   */
  public static class Node {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("encodedBookId", "encodedBookId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentFollowReadingInfo", "currentFollowReadingInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentAssessmentReport", "currentAssessmentReport", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String encodedBookId;

    @NotNull
    final String name;

    @Nullable
    final URI coverUrl;

    @Nullable
    final CurrentFollowReadingInfo currentFollowReadingInfo;

    @Nullable
    final CurrentAssessmentReport currentAssessmentReport;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename,
                @NotNull String id,
                @Nullable String encodedBookId,
                @NotNull String name,
                @Nullable URI coverUrl,
                @Nullable CurrentFollowReadingInfo currentFollowReadingInfo,
                @Nullable CurrentAssessmentReport currentAssessmentReport) {
      // Only typename, id and name are null-checked. The other four fields are stored as given, so
      // a null there simply means the server returned null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.encodedBookId = encodedBookId;
      this.name = Utils.checkNotNull(name, "name == null");
      this.coverUrl = coverUrl;
      this.currentFollowReadingInfo = currentFollowReadingInfo;
      this.currentAssessmentReport = currentAssessmentReport;
    }

    @NotNull
    public String id() {
      return id;
    }

    @Nullable
    public String encodedBookId() {
      return encodedBookId;
    }

    @Nullable
    public URI coverUrl() {
      return coverUrl;
    }

    @Nullable
    public CurrentFollowReadingInfo currentFollowReadingInfo() {
      return currentFollowReadingInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast to CustomTypeField holds because FIELDS[1] was created with forCustomType,
          // and writeCustom needs that type to find the adapter for the ID scalar.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], encodedBookId);
          writer.writeString(FIELDS[3], name);
          // A null coverUrl is passed on as is, which writeCustom writes as an absent value for
          // this nullable field.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], coverUrl);
          // The two nested objects are written through their marshallers only when present;
          // otherwise a null marshaller is passed so the field is written as null.
          writer.writeObject(FIELDS[5], currentFollowReadingInfo != null ? currentFollowReadingInfo.marshaller() : null);
          writer.writeObject(FIELDS[6], currentAssessmentReport != null ? currentAssessmentReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "encodedBookId=" + encodedBookId + ", "
          + "name=" + name + ", "
          + "coverUrl=" + coverUrl + ", "
          + "currentFollowReadingInfo=" + currentFollowReadingInfo + ", "
          + "currentAssessmentReport=" + currentAssessmentReport
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Nullable fields use the null-safe comparison form, and required fields are compared
        // directly. Every one of the seven fields must match, including __typename.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.encodedBookId == null) ? (that.encodedBookId == null) : this.encodedBookId.equals(that.encodedBookId))
         && this.name.equals(that.name)
         && ((this.coverUrl == null) ? (that.coverUrl == null) : this.coverUrl.equals(that.coverUrl))
         && ((this.currentFollowReadingInfo == null) ? (that.currentFollowReadingInfo == null) : this.currentFollowReadingInfo.equals(that.currentFollowReadingInfo))
         && ((this.currentAssessmentReport == null) ? (that.currentAssessmentReport == null) : this.currentAssessmentReport.equals(that.currentAssessmentReport));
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
        // A null optional field contributes 0 to the xor, so a Node with a null encodedBookId
        // hashes the same as one whose encodedBookId string has hash 0.
        h ^= (encodedBookId == null) ? 0 : encodedBookId.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
        h *= 1000003;
        h ^= (currentFollowReadingInfo == null) ? 0 : currentFollowReadingInfo.hashCode();
        h *= 1000003;
        h ^= (currentAssessmentReport == null) ? 0 : currentAssessmentReport.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @NotNull
    public String name() {
      return name;
    }

    /**
     * Holds one mapper for each nested object a node can carry, created once per NodeMapper and
     * reused for every node in a page.
     */
    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      final CurrentFollowReadingInfo.CurrentFollowReadingInfoMapper currentFollowReadingInfoFieldMapper = new CurrentFollowReadingInfo.CurrentFollowReadingInfoMapper();

      final CurrentAssessmentReport.CurrentAssessmentReportMapper currentAssessmentReportFieldMapper = new CurrentAssessmentReport.CurrentAssessmentReportMapper();

      @Override
      public Node map(ResponseReader reader) {
        // The custom-scalar results are cast to String and URI, so the adapters registered for the
        // ID and URI scalars must yield exactly those types, or the cast throws while parsing.
        return new Node(
          reader.readString(FIELDS[0]),
          (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]),
          reader.readString(FIELDS[2]),
          reader.readString(FIELDS[3]),
          (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]),
          reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<CurrentFollowReadingInfo>() {
            @Override
            public CurrentFollowReadingInfo read(ResponseReader reader) {
              return currentFollowReadingInfoFieldMapper.map(reader);
            }
          }),
          reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<CurrentAssessmentReport>() {
            @Override
            public CurrentAssessmentReport read(ResponseReader reader) {
              return currentAssessmentReportFieldMapper.map(reader);
            }
          })
        );
      }
    }
  }

  /**
   * The latest assessment report of one story. assessment, abilityAnalysis and share are required,
   * and words and sentences may each be null as a whole list.
   */
  public static class CurrentAssessmentReport {
    /**
     * The five nested entries follow the order of the document's selection. Only words and
     * sentences are marked nullable, so a missing assessment, abilityAnalysis or share breaks the
     * constructor's null checks.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("assessment", "assessment", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("abilityAnalysis", "abilityAnalysis", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("words", "words", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sentences", "sentences", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("share", "share", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Assessment assessment;

    @NotNull
    final AbilityAnalysis abilityAnalysis;

    @Nullable
    final List<Word2> words;

    @Nullable
    final List<Sentence2> sentences;

    @NotNull
    final Share share;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentAssessmentReport(@NotNull String typename,
                                   @NotNull Assessment assessment,
                                   @NotNull AbilityAnalysis abilityAnalysis,
                                   @Nullable List<Word2> words,
                                   @Nullable List<Sentence2> sentences,
                                   @NotNull Share share) {
      // Required members are checked in declaration order, so when several are missing, the first
      // missing one named in this sequence is the one reported.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.assessment = Utils.checkNotNull(assessment, "assessment == null");
      this.abilityAnalysis = Utils.checkNotNull(abilityAnalysis, "abilityAnalysis == null");
      this.words = words;
      this.sentences = sentences;
      this.share = Utils.checkNotNull(share, "share == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], assessment.marshaller());
          writer.writeObject(FIELDS[2], abilityAnalysis.marshaller());
          // Each word is written as its own object through Word2's marshaller, in list order. The
          // cast to List<Word2> holds because the list passed in is this.words.
          writer.writeList(FIELDS[3], words, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Word2 item : (List<Word2>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Sentences are written the same way as words, one object per element, after the words
          // list and before share.
          writer.writeList(FIELDS[4], sentences, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Sentence2 item : (List<Sentence2>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // share is typed by the Share interface, so the marshaller of whichever concrete class
          // was parsed decides which keys are written.
          writer.writeObject(FIELDS[5], share.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentAssessmentReport{"
          + "__typename=" + typename + ", "
          + "assessment=" + assessment + ", "
          + "abilityAnalysis=" + abilityAnalysis + ", "
          + "words=" + words + ", "
          + "sentences=" + sentences + ", "
          + "share=" + share
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentAssessmentReport) {
        CurrentAssessmentReport that = (CurrentAssessmentReport) o;
        // The nullable lists use null-safe comparisons. An empty list and a null list are not
        // equal, because only null matches null.
        return this.typename.equals(that.typename)
         && this.assessment.equals(that.assessment)
         && this.abilityAnalysis.equals(that.abilityAnalysis)
         && ((this.words == null) ? (that.words == null) : this.words.equals(that.words))
         && ((this.sentences == null) ? (that.sentences == null) : this.sentences.equals(that.sentences))
         && this.share.equals(that.share);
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
        h ^= assessment.hashCode();
        h *= 1000003;
        h ^= abilityAnalysis.hashCode();
        h *= 1000003;
        // A null list contributes 0, and a non-null list contributes List.hashCode, which combines
        // the element hashes in order. An empty list's hash is 1, so an empty list and a null list
        // hash differently.
        h ^= (words == null) ? 0 : words.hashCode();
        h *= 1000003;
        h ^= (sentences == null) ? 0 : sentences.hashCode();
        h *= 1000003;
        h ^= share.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one mapper for each nested type of the report, and both list mappers are reused for
     * every element of their lists.
     */
    public static final class CurrentAssessmentReportMapper implements ResponseFieldMapper<CurrentAssessmentReport> {
      final Assessment.AssessmentMapper assessmentFieldMapper = new Assessment.AssessmentMapper();

      final AbilityAnalysis.AbilityAnalysisMapper abilityAnalysisFieldMapper = new AbilityAnalysis.AbilityAnalysisMapper();

      final Word2.WordMapper word2FieldMapper = new Word2.WordMapper();

      final Sentence2.SentenceMapper sentence2FieldMapper = new Sentence2.SentenceMapper();

      final Share.ShareMapper shareFieldMapper = new Share.ShareMapper();

      @Override
      public CurrentAssessmentReport map(ResponseReader reader) {
        // Arguments are read in the same order as FIELDS: typename, assessment, abilityAnalysis,
        // the words list, the sentences list, then share.
        return new CurrentAssessmentReport(
          reader.readString(FIELDS[0]),
          reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Assessment>() {
            @Override
            public Assessment read(ResponseReader reader) {
              return assessmentFieldMapper.map(reader);
            }
          }),
          reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<AbilityAnalysis>() {
            @Override
            public AbilityAnalysis read(ResponseReader reader) {
              return abilityAnalysisFieldMapper.map(reader);
            }
          }),
          reader.readList(FIELDS[3], new ResponseReader.ListReader<Word2>() {
            @Override
            public Word2 read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Word2>() {
                @Override
                public Word2 read(ResponseReader reader) {
                  return word2FieldMapper.map(reader);
                }
              });
            }
          }),
          reader.readList(FIELDS[4], new ResponseReader.ListReader<Sentence2>() {
            @Override
            public Sentence2 read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Sentence2>() {
                @Override
                public Sentence2 read(ResponseReader reader) {
                  return sentence2FieldMapper.map(reader);
                }
              });
            }
          }),
          reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Share>() {
            @Override
            public Share read(ResponseReader reader) {
              return shareFieldMapper.map(reader);
            }
          })
        );
      }
    }
  }

  /**
   * Common type for the share object, whose concrete class depends on the server's __typename.
   * Callers tell the two implementations apart with instanceof, since the interface itself exposes
   * only marshaller().
   */
  public interface Share {
    ResponseFieldMarshaller marshaller();

    final class ShareMapper implements ResponseFieldMapper<Share> {
      /**
       * The fragment field has a type condition naming ImageTextShare, so it is read only when the
       * object's __typename is ImageTextShare; this mirrors the inline "... on ImageTextShare"
       * fragment in the document.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"ImageTextShare"})})
        )
      };

      final AsImageTextShare.AsImageTextShareMapper asImageTextShareFieldMapper = new AsImageTextShare.AsImageTextShareMapper();

      final AsShare.AsShareMapper asShareFieldMapper = new AsShare.AsShareMapper();

      @Override
      public Share map(ResponseReader reader) {
        // Tries the ImageTextShare reading first. When the type condition does not match,
        // readFragment yields null, which the check below relies on.
        AsImageTextShare asImageTextShare = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsImageTextShare>() {
          @Override
          public AsImageTextShare read(ResponseReader reader) {
            return asImageTextShareFieldMapper.map(reader);
          }
        });
        // With __typename ImageTextShare this returns an AsImageTextShare holding title, cover,
        // url and describe; with any other typename it falls through.
        if (asImageTextShare != null) {
          return asImageTextShare;
        }
        // The fallback reads only __typename, since the document asks for no other fields on share
        // types other than ImageTextShare.
        return asShareFieldMapper.map(reader);
      }
    }
  }

  /**
   * The share form returned when the server's share object is an ImageTextShare. url is the only
   * required field besides __typename.
   */
  public static class AsImageTextShare implements Share {
    /**
     * cover and url use the URI custom scalar; title, cover and describe are marked nullable, and
     * url is not, matching the constructor's checks.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("cover", "cover", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("describe", "describe", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final String title;

    @Nullable
    final URI cover;

    @NotNull
    final URI url;

    @Nullable
    final String describe;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsImageTextShare(@NotNull String typename,
                            @Nullable String title,
                            @Nullable URI cover,
                            @NotNull URI url,
                            @Nullable String describe) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.cover = cover;
      // The only null check apart from typename. A share with no url fails here while parsing,
      // whereas a missing title, cover or describe is kept as null.
      this.url = Utils.checkNotNull(url, "url == null");
      this.describe = describe;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], cover);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url);
          writer.writeString(FIELDS[4], describe);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsImageTextShare{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "cover=" + cover + ", "
          + "url=" + url + ", "
          + "describe=" + describe
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsImageTextShare) {
        AsImageTextShare that = (AsImageTextShare) o;
        // url is compared directly because the constructor ensures it is non-null; the three
        // optional fields use the null-safe form.
        return this.typename.equals(that.typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
         && this.url.equals(that.url)
         && ((this.describe == null) ? (that.describe == null) : this.describe.equals(that.describe));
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (describe == null) ? 0 : describe.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsImageTextShareMapper implements ResponseFieldMapper<AsImageTextShare> {
      @Override
      public AsImageTextShare map(ResponseReader reader) {
        // The reader results are cast to URI for cover and url, so the adapter registered for the
        // URI scalar must return java.net.URI.
        return new AsImageTextShare(
          reader.readString(FIELDS[0]),
          reader.readString(FIELDS[1]),
          (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]),
          (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]),
          reader.readString(FIELDS[4])
        );
      }
    }
  }

  /**
   * Fallback share form for any typename other than ImageTextShare. It carries only __typename, so
   * two AsShare objects are equal exactly when their typenames are equal.
   */
  public static class AsShare implements Share {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AsShare(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, matching the single field that AsShareMapper reads.
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsShare{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsShare) {
        AsShare that = (AsShare) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AsShareMapper implements ResponseFieldMapper<AsShare> {
      @Override
      public AsShare map(ResponseReader reader) {
        return new AsShare(
          reader.readString(FIELDS[0])
        );
      }
    }
  }

  /**
   * One scored sentence in an assessment report. All sentence data, including its nested words,
   * comes from SentenceFragment, which is read from the same JSON object as __typename.
   */
  public static class Sentence2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Sentence2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, so a sentence element without its fragment data fails while the
     * list is being parsed.
     */
    public Sentence2(@NotNull String typename,
                            @NotNull Sentence2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its keys beside __typename in the same object, keeping the same
          // flat shape the reader expects.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Sentence{"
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
      if (o instanceof Sentence2) {
        Sentence2 that = (Sentence2) o;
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

    public static final class SentenceMapper implements ResponseFieldMapper<Sentence2> {
      final Sentence2.Fragments.Mapper sentenceFragmentsMapper = new Sentence2.Fragments.Mapper();

      @Override
      public Sentence2 map(ResponseReader reader) {
        // __typename is read first, then the fragment mapper reads the remaining keys from the
        // same reader.
        return new Sentence2(
          reader.readString(FIELDS[0]),
          sentenceFragmentsMapper.map(reader)
        );
      }
    }

    public static class Fragments {
      @NotNull
      final SentenceFragment sentenceFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull SentenceFragment sentenceFragment) {
        this.sentenceFragment = Utils.checkNotNull(sentenceFragment, "sentenceFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(sentenceFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "sentenceFragment=" + sentenceFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sentenceFragment.equals(that.sentenceFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sentenceFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final SentenceFragment.Mapper sentenceFragmentFieldMapper = new SentenceFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // A null SentenceFragment would make the Fragments constructor throw, so every sentence
          // element must carry the fragment's data.
          SentenceFragment sentenceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SentenceFragment>() {
            @Override
            public SentenceFragment read(ResponseReader reader) {
              return sentenceFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(sentenceFragment);
        }
      }
    }
  }

  /**
   * One scored word in an assessment report, holding __typename and a WordFragment read from the
   * same object.
   */
  public static class Word2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Word2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are checked, so every element of a non-null words list has its fragment data.
     */
    public Word2(@NotNull String typename,
                         @NotNull Word2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Delegates to the fragment marshaller on the same writer, after __typename, in the
          // order WordMapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Word{"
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
      if (o instanceof Word2) {
        Word2 that = (Word2) o;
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

    public static final class WordMapper implements ResponseFieldMapper<Word2> {
      final Word2.Fragments.Mapper wordFragmentsMapper = new Word2.Fragments.Mapper();

      @Override
      public Word2 map(ResponseReader reader) {
        // Reads __typename and the WordFragment from one reader, so the word's fields come from
        // the same JSON object.
        return new Word2(
          reader.readString(FIELDS[0]),
          wordFragmentsMapper.map(reader)
        );
      }
    }

    public static class Fragments {
      @NotNull
      final WordFragment wordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull WordFragment wordFragment) {
        this.wordFragment = Utils.checkNotNull(wordFragment, "wordFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(wordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "wordFragment=" + wordFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.wordFragment.equals(that.wordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= wordFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final WordFragment.WordFragmentMapper wordFragmentFieldMapper = new WordFragment.WordFragmentMapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // The mapper built alongside this Fragments.Mapper is reused for every word in the list;
          // a null result fails in the Fragments constructor.
          WordFragment wordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<WordFragment>() {
            @Override
            public WordFragment read(ResponseReader reader) {
              return wordFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(wordFragment);
        }
      }
    }
  }

  /**
   * Reading progress for one story: score, completion and latest reading time, all supplied
   * through FollowReadingInfoFragment on the same JSON object.
   */
  public static class CurrentFollowReadingInfo {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CurrentFollowReadingInfo.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required. The object itself is optional on Node, but once present it must
     * hold its fragment.
     */
    public CurrentFollowReadingInfo(@NotNull String typename,
                                    @NotNull CurrentFollowReadingInfo.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CurrentFollowReadingInfo.Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the fragment's keys into the same object after __typename, matching the order
          // CurrentFollowReadingInfoMapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentFollowReadingInfo{"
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
      if (o instanceof CurrentFollowReadingInfo) {
        CurrentFollowReadingInfo that = (CurrentFollowReadingInfo) o;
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

    public static final class CurrentFollowReadingInfoMapper implements ResponseFieldMapper<CurrentFollowReadingInfo> {
      final CurrentFollowReadingInfo.Fragments.Mapper followReadingInfoFragmentsMapper = new CurrentFollowReadingInfo.Fragments.Mapper();

      @Override
      public CurrentFollowReadingInfo map(ResponseReader reader) {
        // Reads __typename, then delegates the remaining keys of the same object to the fragments
        // mapper.
        return new CurrentFollowReadingInfo(
          reader.readString(FIELDS[0]),
          followReadingInfoFragmentsMapper.map(reader)
        );
      }
    }

    public static class Fragments {
      @NotNull
      final FollowReadingInfoFragment followReadingInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull FollowReadingInfoFragment followReadingInfoFragment) {
        this.followReadingInfoFragment = Utils.checkNotNull(followReadingInfoFragment, "followReadingInfoFragment == null");
      }

      @NotNull
      public FollowReadingInfoFragment followReadingInfoFragment() {
        return followReadingInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(followReadingInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "followReadingInfoFragment=" + followReadingInfoFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.followReadingInfoFragment.equals(that.followReadingInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= followReadingInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FollowReadingInfoFragment.Mapper followReadingInfoFragmentFieldMapper = new FollowReadingInfoFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // Reads the progress fields through the fragment mapper; a null result makes the
          // Fragments constructor throw with "followReadingInfoFragment == null".
          FollowReadingInfoFragment followReadingInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FollowReadingInfoFragment>() {
            @Override
            public FollowReadingInfoFragment read(ResponseReader reader) {
              return followReadingInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(followReadingInfoFragment);
        }
      }
    }
  }

  /**
   * Ability breakdown inside a story's report. Its percentages, scores and analysis text all live
   * in AbilityAnalysisFragment, read from the same object as __typename.
   */
  public static class AbilityAnalysis {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final AbilityAnalysis.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, matching the non-nullable abilityAnalysis entry in
     * CurrentAssessmentReport's FIELDS.
     */
    public AbilityAnalysis(@NotNull String typename,
                                   @NotNull AbilityAnalysis.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its keys into the same object after __typename; changing this to a
          // nested write would break the flat shape the reader expects.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AbilityAnalysis{"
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
      if (o instanceof AbilityAnalysis) {
        AbilityAnalysis that = (AbilityAnalysis) o;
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

    public static final class AbilityAnalysisMapper implements ResponseFieldMapper<AbilityAnalysis> {
      final AbilityAnalysis.Fragments.Mapper abilityAnalysisFragmentsMapper = new AbilityAnalysis.Fragments.Mapper();

      @Override
      public AbilityAnalysis map(ResponseReader reader) {
        // Reads __typename and then the fragment from one reader, in the marshaller's order.
        return new AbilityAnalysis(
          reader.readString(FIELDS[0]),
          abilityAnalysisFragmentsMapper.map(reader)
        );
      }
    }

    public static class Fragments {
      @NotNull
      final AbilityAnalysisFragment abilityAnalysisFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull AbilityAnalysisFragment abilityAnalysisFragment) {
        this.abilityAnalysisFragment = Utils.checkNotNull(abilityAnalysisFragment, "abilityAnalysisFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(abilityAnalysisFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "abilityAnalysisFragment=" + abilityAnalysisFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.abilityAnalysisFragment.equals(that.abilityAnalysisFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= abilityAnalysisFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AbilityAnalysisFragment.AbilityAnalysisFragmentMapper abilityAnalysisFragmentFieldMapper = new AbilityAnalysisFragment.AbilityAnalysisFragmentMapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // A null fragment result fails in the Fragments constructor, so an ability analysis
          // object must carry the fragment's fields.
          AbilityAnalysisFragment abilityAnalysisFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AbilityAnalysisFragment>() {
            @Override
            public AbilityAnalysisFragment read(ResponseReader reader) {
              return abilityAnalysisFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(abilityAnalysisFragment);
        }
      }
    }
  }

  /**
   * The assessment inside a story's report. It wraps the same AssessmentFragment as the top-level
   * AssessmentReport but is a separate class, so an Assessment never equals an AssessmentReport
   * even when their data matches.
   */
  public static class Assessment {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Assessment.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, matching the non-nullable assessment entry in
     * CurrentAssessmentReport's FIELDS.
     */
    public Assessment(@NotNull String typename,
                              @NotNull Assessment.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its keys into the same object after __typename, the order
          // AssessmentMapper reads them in.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Assessment{"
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
      if (o instanceof Assessment) {
        Assessment that = (Assessment) o;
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

    public static final class AssessmentMapper implements ResponseFieldMapper<Assessment> {
      final Assessment.Fragments.Mapper assessmentFragmentsMapper = new Assessment.Fragments.Mapper();

      @Override
      public Assessment map(ResponseReader reader) {
        // Reads __typename and then lets the fragments mapper read the AssessmentFragment keys
        // from the same reader.
        return new Assessment(
          reader.readString(FIELDS[0]),
          assessmentFragmentsMapper.map(reader)
        );
      }
    }

    public static class Fragments {
      @NotNull
      final AssessmentFragment assessmentFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull AssessmentFragment assessmentFragment) {
        this.assessmentFragment = Utils.checkNotNull(assessmentFragment, "assessmentFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(assessmentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
          + "assessmentFragment=" + assessmentFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.assessmentFragment.equals(that.assessmentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= assessmentFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AssessmentFragment.AssessmentFragmentMapper assessmentFragmentFieldMapper = new AssessmentFragment.AssessmentFragmentMapper();

        @NotNull
        @Override
        public Fragments map(
            ResponseReader reader) {
          // A null fragment result fails in the Fragments constructor, so an assessment object
          // must carry the fragment's fields.
          AssessmentFragment assessmentFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AssessmentFragment>() {
            @Override
            public AssessmentFragment read(ResponseReader reader) {
              return assessmentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(assessmentFragment);
        }
      }
    }
  }

  /**
   * The paging variables of the operation. Each is kept as an Input so that an argument left out
   * can be told apart from one set to null, and only defined inputs reach valueMap and the request
   * body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the insertion order first, after, last, before. It is transient, so it
     * is not serialised with the object; the four Input fields still are.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * Package-private, so Variables are built only through the query constructor, which has
     * already rejected null Inputs; the .defined reads below depend on that.
     */
    Variables(Input<Integer> first,
              Input<String> after,
              Input<Integer> last,
              Input<String> before) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs go into the map. An Input that is defined but holds null is stored as
      // an explicit null entry, whereas an absent one leaves no key. For example, first defined as
      // 10 and before defined as null give {first=10, before=null}.
      if (first.defined) {
        valueMap.put("first", first.value);
      }
      if (after.defined) {
        valueMap.put("after", after.value);
      }
      if (last.defined) {
        valueMap.put("last", last.value);
      }
      if (before.defined) {
        valueMap.put("before", before.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same subset of variables, in the same order, as the valueMap built in the
          // constructor, so the two views of the variables stay consistent. A defined null value
          // is written as a null for that name.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, not a copy; callers cannot change it through the
      // view.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
