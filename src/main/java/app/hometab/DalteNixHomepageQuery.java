/*
 * Builds and parses one GraphQL home-screen query. It fetches a paged feed of PICTURE_BOOK
 * containers, plus a reading report and bookshelf counts requested only when hasChild is true and
 * an assessment report requested only when hasDevice is true. The outer constructor checks its
 * arguments and packs them into Variables, which lists them in valueMap() and writes them through
 * an InputFieldWriter. A response is read top-down: Data.Mapper hands each root field to a nested
 * Mapper, and the fragment wrappers pass their spreads to mappers from app.fragment. Each response
 * class is immutable, can write itself back out, and caches toString and hashCode.
 */
package app.hometab;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.AssessmentFragment;
import app.fragment.FeedSection;
import app.fragment.PageInfoFragment;
import app.fragment.RecentReadingFragment;

/**
 * Implements the query contract with Data as both the raw and the wrapped result type, which is
 * why wrapData hands its argument back unchanged. The query text, the FIELDS arrays and the
 * mappers must describe the same fields. The mappers only read what the FIELDS arrays name, so a
 * field added to QUERY_DOCUMENT is not parsed until a matching FIELDS entry and mapper read are
 * added.
 */
public final class DalteNixHomepageQuery implements ApolloOperation.Query<DalteNixHomepageQuery.Data, DalteNixHomepageQuery.Data, DalteNixHomepageQuery.Variables> {
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query dalteNixHomepageQuery($hasChild: Boolean!, $childId: ID!, $hasDevice: Boolean!, $reportEndDate: DateTime, $first: Int, $after: String, $last: Int, $before: String) {\n"
        + "  home(first: $first, after: $after, last: $last, before: $before, type: PICTURE_BOOK) {\n"
        + "    __typename\n"
        + "    totalCount\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      ...PageInfoFragment\n"
        + "    }\n"
        + "    nodes {\n"
        + "      __typename\n"
        + "      ... FeedTemplateFragment\n"
        + "    }\n"
        + "  }\n"
        + "  readingReport(childId: $childId) @include(if: $hasChild) {\n"
        + "    __typename\n"
        + "    recentReadings(days: 6, endTime: $reportEndDate) {\n"
        + "      __typename\n"
        + "      ...RecentReadingFragment\n"
        + "    }\n"
        + "  }\n"
        + "  assessmentReport @include(if: $hasDevice) {\n"
        + "    __typename\n"
        + "    ...AssessmentFragment\n"
        + "  }\n"
        + "  homeBookshelf @include(if: $hasChild) {\n"
        + "    __typename\n"
        + "    bookshelfCount\n"
        + "    recordBookCount\n"
        + "    recordVoiceCount\n"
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
        + "fragment FeedTemplateFragment on Container {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  templateNo\n"
        + "  title\n"
        + "  subtitle\n"
        + "  more\n"
        + "  blocks {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    title\n"
        + "    subtitle\n"
        + "    coverUrl\n"
        + "    status\n"
        + "    sourceFrom\n"
        + "    subscript\n"
        + "    routerUrl: link\n"
        + "    ... on LargeImageWithTextBelowBlock {\n"
        + "      badge {\n"
        + "        __typename\n"
        + "        ...BadgeFragment\n"
        + "      }\n"
        + "      content\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on TopBannerBlock {\n"
        + "      __typename\n"
        + "    }\n"
        + "    ... on TrackBlock {\n"
        + "      voiceUrl\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "      albums {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "    ... on FunctionalAreaBlock {\n"
        + "      category\n"
        + "    }\n"
        + "    ... on MiddleImageBlock {\n"
        + "      content\n"
        + "      authors {\n"
        + "        __typename\n"
        + "        ...AuthorFragment\n"
        + "      }\n"
        + "      tags {\n"
        + "        __typename\n"
        + "        ...TagFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on PlainTextBlock {\n"
        + "      button {\n"
        + "        __typename\n"
        + "        ...ButtonFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on SmallImageBlock {\n"
        + "      button {\n"
        + "        __typename\n"
        + "        ...ButtonFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on SkillBlock {\n"
        + "      badge {\n"
        + "        __typename\n"
        + "        ...BadgeFragment\n"
        + "      }\n"
        + "    }\n"
        + "    ... on CourseLargeImageBlock {\n"
        + "      ...CourseLargeImageBlockFragment\n"
        + "    }\n"
        + "    ... on CourseMiddleImageBlock {\n"
        + "      ...CourseMiddleImageBlockFragment\n"
        + "    }\n"
        + "    ... on GoodsImageBlock {\n"
        + "      originalCoins\n"
        + "      discountCoins\n"
        + "      originalPrice\n"
        + "      discountPrice\n"
        + "      paymentLabel\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BadgeFragment on Badge {\n"
        + "  __typename\n"
        + "  badgeShape\n"
        + "  text\n"
        + "  textColor\n"
        + "  textSize\n"
        + "  backgroundColors\n"
        + "  shadow\n"
        + "}\n"
        + "fragment AuthorFragment on Author {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  coverUrl\n"
        + "  intro\n"
        + "}\n"
        + "fragment TagFragment on Tag {\n"
        + "  __typename\n"
        + "  id\n"
        + "  value\n"
        + "}\n"
        + "fragment ButtonFragment on Button {\n"
        + "  __typename\n"
        + "  type\n"
        + "  title\n"
        + "  link\n"
        + "  isDisable\n"
        + "}\n"
        + "fragment CourseLargeImageBlockFragment on CourseLargeImageBlock {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  title\n"
        + "  subtitle\n"
        + "  coverUrl\n"
        + "  link\n"
        + "  status\n"
        + "  sourceFrom\n"
        + "  originalCoins\n"
        + "  originalCash: originalPrice\n"
        + "  discountCoins\n"
        + "  discountCash: discountPrice\n"
        + "}\n"
        + "fragment CourseMiddleImageBlockFragment on CourseMiddleImageBlock {\n"
        + "  __typename\n"
        + "  id\n"
        + "  type\n"
        + "  title\n"
        + "  subtitle\n"
        + "  coverUrl\n"
        + "  link\n"
        + "  status\n"
        + "  sourceFrom\n"
        + "  originalCoins\n"
        + "  originalCash: originalPrice\n"
        + "  discountCoins\n"
        + "  discountCash: discountPrice\n"
        + "}\n"
        + "fragment RecentReadingFragment on RecentReading {\n"
        + "  __typename\n"
        + "  date\n"
        + "  times\n"
        + "}"
  );

  /**
   * The returned name must equal the operation name in QUERY_DOCUMENT, "dalteNixHomepageQuery".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "dalteNixHomepageQuery";
    }
  };

  /**
   * Built once in the constructor and returned by variables(). The same instance also reaches
   * composeRequestBody through its marshaller.
   */
  private final Variables variables;

  /**
   * hasChild gates readingReport and homeBookshelf, and hasDevice gates assessmentReport. childId
   * is declared ID! in the document, so it must be given even when hasChild is false and the
   * report is not requested. Each Input wrapper must itself be non-null. To leave a paging or date
   * variable out of the request, pass an Input whose defined flag is unset rather than passing
   * null.
   */
  public DalteNixHomepageQuery(boolean hasChild, @NotNull String childId, boolean hasDevice,
      @NotNull Input<String> reportEndDate, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last,
      @NotNull Input<String> before) {
    // All six reference arguments are checked before Variables is built, so Variables does no null
    // checks of its own. A null here stops construction with the quoted message.
    Utils.checkNotNull(childId, "childId == null");
    Utils.checkNotNull(reportEndDate, "reportEndDate == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(hasChild, childId, hasDevice, reportEndDate, first, after, last, before);
  }

  @Override
  public String queryDocument() {
    // Returned whether or not a given request body includes the text; composeRequestBody leaves
    // that choice to the composer through withQueryDocument.
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Hands out a fresh mapper tree on each call, because Data.Mapper creates its child mappers in
    // field initialisers.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    // Returns the instance built by the constructor, not a copy.
    return variables;
  }

  @Override
  public OperationName name() {
    // Returns the shared OPERATION_NAME object, so every instance of this query reports the same
    // name.
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed identifier string. Nothing here derives it from QUERY_DOCUMENT, so editing the
    // document leaves it unchanged, and the two have to be kept in step by hand.
    return "8f7e83dd6848e7e7b17525e3dc253516b8394e3a757450c9eaa18b7c9490a1cf";
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All body assembly is delegated. The composer receives this operation, including its
    // variables marshaller, and the two flags. It also receives the scalarTypeAdapters, which
    // encode the ID and DATETIME custom scalars that Variables.marshaller() writes.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the eight declared query variables. The three required ones are stored unconditionally.
   * The five Input-wrapped ones are optional and appear in valueMap() and in the written variables
   * only when defined.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final boolean hasChild;

    private final @NotNull String childId;

    private final boolean hasDevice;

    /**
     * Sent as the DATETIME custom scalar and used only as the endTime argument of recentReadings.
     */
    private final Input<String> reportEndDate;

    /**
     * first with after, and last with before, are passed straight to home as paging arguments. How
     * the four combine is left to the server.
     */
    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * Insertion order is kept, so valueMap() lists hasChild, childId and hasDevice first. The optional
     * variables that were set follow in declaration order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so only the outer constructor builds it, and that constructor runs its null
     * checks first. Arguments are therefore stored exactly as given.
     */
    Variables(boolean hasChild, @NotNull String childId, boolean hasDevice,
        Input<String> reportEndDate, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.hasChild = hasChild;
      this.childId = childId;
      this.hasDevice = hasDevice;
      this.reportEndDate = reportEndDate;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // The required variables are put first and without conditions. With hasChild false, the
      // childId value is still put and later sent.
      this.valueMap.put("hasChild", hasChild);
      this.valueMap.put("childId", childId);
      this.valueMap.put("hasDevice", hasDevice);
      // An optional variable is put into the map only when its b flag is set. Otherwise the key is
      // left out entirely, not mapped to null. The writer in marshaller() repeats the same five checks, so
      // the map and the written variables agree; change them together.
      if (reportEndDate.defined) {
        // A defined Input that carries a null value still puts the key, mapped to null. An
        // undefined Input leaves the key missing altogether.
        this.valueMap.put("reportEndDate", reportEndDate.value);
      }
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map rather than a copy. The map is filled only in
      // the constructor, so the view does not change afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller on each call. It reads only the final fields, so running it again
      // writes the same output.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the required variables in the same order as valueMap(): hasChild, childId,
          // hasDevice.
          writer.writeBoolean("hasChild", hasChild);
          // childId goes through the ID custom scalar, so its encoding depends on the adapters
          // behind the writer.
          writer.writeCustom("childId", CustomType.ID, childId);
          writer.writeBoolean("hasDevice", hasDevice);
          if (reportEndDate.defined) {
            // The held String is passed to the DATETIME adapter. A defined Input whose value is
            // null writes an explicit null.
            writer.writeCustom("reportEndDate", CustomType.DATETIME, reportEndDate.value != null ? reportEndDate.value : null);
          }
          if (first.defined) {
            // writeInt takes the boxed value, so a defined Input holding null is written as null
            // here.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            // The cursor strings are written as plain strings, under the same defined-flag rule as
            // the other optional variables.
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
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("home", "home", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(5)
        .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("last", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("before", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
        .put("type", "PICTURE_BOOK")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("readingReport", "readingReport", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("childId", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "childId")
        .build())
      .build(), true, Arrays.<ResponseField.Condition>asList(ResponseField.Condition.booleanCondition("hasChild", false))),
      ResponseField.forObject("assessmentReport", "assessmentReport", null, true, Arrays.<ResponseField.Condition>asList(ResponseField.Condition.booleanCondition("hasDevice", false))),
      ResponseField.forObject("homeBookshelf", "homeBookshelf", null, true, Arrays.<ResponseField.Condition>asList(ResponseField.Condition.booleanCondition("hasChild", false)))
    };

    @Nullable
    final Home home;

    @Nullable
    final ReadingReport2 readingReport;

    @Nullable
    final AssessmentReport assessmentReport;

    @Nullable
    final HomeBookshelf homeBookshelf;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. They are transient, so they
     * are not serialised, and volatile, so a value computed on one thread is seen by others. Two
     * threads may compute the same value at once, which does no harm because the inputs are final
     * fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Both fields are volatile, so a thread that reads
     * true also sees the stored hash. The separate flag also lets a real hash of 0 be cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Home home, @Nullable ReadingReport2 readingReport,
        @Nullable AssessmentReport assessmentReport, @Nullable HomeBookshelf homeBookshelf) {
      this.home = home;
      this.readingReport = readingReport;
      this.assessmentReport = assessmentReport;
      this.homeBookshelf = homeBookshelf;
    }

    public @Nullable Home getHome() {
      return this.home;
    }

    /**
     * 阅读报告
     */
    public @Nullable ReadingReport2 getReadingReport() {
      return this.readingReport;
    }

    public @Nullable AssessmentReport getAssessmentReport() {
      return this.assessmentReport;
    }

    public @Nullable HomeBookshelf getHomeBookshelf() {
      return this.homeBookshelf;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the four root fields in FIELDS order. A null child is passed on as a null
      // marshaller instead of being skipped.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeObject(FIELDS[0], home != null ? home.marshaller() : null);
          writer.writeObject(FIELDS[1], readingReport != null ? readingReport.marshaller() : null);
          writer.writeObject(FIELDS[2], assessmentReport != null ? assessmentReport.marshaller() : null);
          writer.writeObject(FIELDS[3], homeBookshelf != null ? homeBookshelf.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Concurrent first calls may each build the
      // same text.
      if ($toString == null) {
        $toString = "Data{"
          + "home=" + home + ", "
          + "readingReport=" + readingReport + ", "
          + "assessmentReport=" + assessmentReport + ", "
          + "homeBookshelf=" + homeBookshelf
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since Data is not final. Each field is compared
      // null-safely, and two nulls count as equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.home == null) ? (that.home == null) : this.home.equals(that.home))
         && ((this.readingReport == null) ? (that.readingReport == null) : this.readingReport.equals(that.readingReport))
         && ((this.assessmentReport == null) ? (that.assessmentReport == null) : this.assessmentReport.equals(that.assessmentReport))
         && ((this.homeBookshelf == null) ? (that.homeBookshelf == null) : this.homeBookshelf.equals(that.homeBookshelf));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in turn: multiply the running value by 1000003, then XOR in the field's
      // hash, with null contributing 0. With all four fields null, the result is 1000003 to the
      // fourth power, wrapped to int. It must stay consistent with equals, which compares the same
      // four fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (home == null) ? 0 : home.hashCode();
        h *= 1000003;
        h ^= (readingReport == null) ? 0 : readingReport.hashCode();
        h *= 1000003;
        h ^= (assessmentReport == null) ? 0 : assessmentReport.hashCode();
        h *= 1000003;
        h ^= (homeBookshelf == null) ? 0 : homeBookshelf.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper per root field and reuses them on each map call. None of these
     * mappers holds state between responses.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Home.Mapper homeFieldMapper = new Home.Mapper();

      final ReadingReport2.Mapper readingReportFieldMapper = new ReadingReport2.Mapper();

      final AssessmentReport.Mapper assessmentReportFieldMapper = new AssessmentReport.Mapper();

      final HomeBookshelf.Mapper homeBookshelfFieldMapper = new HomeBookshelf.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each root field is read through its FIELDS entry, which gives the reader the field's
        // arguments and condition. The callback only turns the nested object into a Home.
        final Home home = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Home>() {
          @Override
          public Home read(ResponseReader reader) {
            return homeFieldMapper.map(reader);
          }
        });
        final ReadingReport2 readingReport = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ReadingReport2>() {
          @Override
          public ReadingReport2 read(ResponseReader reader) {
            return readingReportFieldMapper.map(reader);
          }
        });
        final AssessmentReport assessmentReport = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<AssessmentReport>() {
          @Override
          public AssessmentReport read(ResponseReader reader) {
            return assessmentReportFieldMapper.map(reader);
          }
        });
        final HomeBookshelf homeBookshelf = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<HomeBookshelf>() {
          @Override
          public HomeBookshelf read(ResponseReader reader) {
            return homeBookshelfFieldMapper.map(reader);
          }
        });
        // The reads follow FIELDS order, and the constructor takes the results as they are, nulls
        // included.
        return new Data(home, readingReport, assessmentReport, homeBookshelf);
      }
    }
  }

  /**
   * The paged feed under home. All four fields are declared non-optional, and the constructor
   * rejects a null typename, pageInfo or nodes list. An empty nodes list is accepted.
   */
  public static class Home {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * A primitive read from the response's own totalCount field, kept apart from the size of
     * nodes.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Home(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo,
        @NotNull List<Node> nodes) {
      // checkNotNull returns its argument, so each required field is checked and assigned in one
      // step.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public @NotNull PageInfo2 getPageInfo() {
      return this.pageInfo;
    }

    public @NotNull List<Node> getNodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], totalCount);
          // pageInfo is non-null by construction, so its marshaller is called without the null
          // test used for Data's optional fields.
          writer.writeObject(FIELDS[2], pageInfo.marshaller());
          writer.writeList(FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The raw items list is the nodes list passed to writeList just above, which is why
              // the cast to Node holds. Each element writes itself through its own marshaller, in
              // list order.
              for (Node _item : (List<Node>) items) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Home{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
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
      if (o instanceof Home) {
        Home that = (Home) o;
        // Compares by value. List.equals compares nodes element by element in order. typename
        // takes part, so the same data under another __typename is not equal.
        return this.typename.equals(that.typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && this.nodes.equals(that.nodes);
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
        // The int count is XORed in directly as its own hash.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Home> {
      /**
       * One PageInfo2 mapper and one Node mapper are shared by all map calls. The Node mapper is
       * reused for each element of the list.
       */
      final PageInfo2.Mapper pageInfoFieldMapper = new PageInfo2.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Home map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final int totalCount = reader.readInt(FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and handed to the shared Node mapper. The
        // resulting order follows the response.
        final List<Node> nodes = reader.readList(FIELDS[3], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null typename, pageInfo or nodes returned by the reads above.
        return new Home(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Wraps the pageInfo selection: its own __typename plus the PageInfoFragment spread. Only
   * FIELDS[0] is read and written here. The fragment goes through Fragments, which reads from the
   * same object.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes into the same writer, so its fields land beside __typename in one
          // object rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
      if (o instanceof PageInfo2) {
        PageInfo2 that = (PageInfo2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements ResponseFieldMapper<PageInfo2> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Passes on the same reader, not a sub-reader, because a fragment spread's fields sit at
        // the same level as __typename in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // The constructor rejects a null typename or fragments value.
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Holds the parsed spread. Its equals and hashCode use only that fragment, and the wrapping
     * class adds its typename on top.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller add its fields to the object being
            // written.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
      }

      public @NotNull PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.pageInfoFragment.equals(that.pageInfoFragment);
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry keyed on __typename, with no conditions. readFragment uses it
         * when it hands the current object to the fragment mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives the reader for the current object and returns the parsed
          // PageInfoFragment. The Fragments constructor then requires that result to be non-null.
          final PageInfoFragment pageInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One container in home.nodes. The document spreads FeedTemplateFragment here, and that
   * selection is parsed into the FeedSection type held in Fragments. The container's __typename is
   * kept alongside it.
   */
  public static class Node {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into the same object as typename, as in PageInfo2.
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads typename first, then hands the same reader to the fragment mapper, as
        // PageInfo2.Mapper does.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Named after the spread in the document, while its type is FeedSection.
       * getFeedTemplateFragment returns this same object.
       */
      @NotNull
      final FeedSection feedTemplateFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull FeedSection feedTemplateFragment) {
        this.feedTemplateFragment = Utils.checkNotNull(feedTemplateFragment, "feedTemplateFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The FeedSection marshaller writes the container's fields into the current object.
            writer.writeFragment(feedTemplateFragment.marshaller());
          }
        };
      }

      public @NotNull FeedSection getFeedTemplateFragment() {
        return this.feedTemplateFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "feedTemplateFragment=" + feedTemplateFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.feedTemplateFragment.equals(that.feedTemplateFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= feedTemplateFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Uses FeedSection's own mapper. The block-level selections in the document, such as
         * badges, authors, buttons, course and goods prices, are parsed there rather than in this
         * file.
         */
        final FeedSection.FeedSectionMapper feedTemplateFragmentFieldMapper = new FeedSection.FeedSectionMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The parsed FeedSection must be non-null, or the Fragments constructor rejects it.
          final FeedSection feedTemplateFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FeedSection>() {
            @Override
            public FeedSection read(ResponseReader reader) {
              return feedTemplateFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(feedTemplateFragment);
        }
      }
    }
  }

  /**
   * Present only when hasChild is true. It holds the typename and the list of recent readings,
   * each parsed by RecentReading2.
   */
  public static class ReadingReport2 {
    /**
     * FIELDS[1] fixes days at 6 and maps the endTime argument to the reportEndDate variable, so
     * the argument name and the variable name differ, as in the document. When reportEndDate is
     * undefined, that variable is not sent.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("recentReadings", "recentReadings", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
        .put("days", 6)
        .put("endTime", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "reportEndDate")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Non-null: the constructor rejects null, and an empty list is kept as is.
     */
    @NotNull
    final List<RecentReading2> recentReadings;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReadingReport2(@NotNull String typename, @NotNull List<RecentReading2> recentReadings) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.recentReadings = Utils.checkNotNull(recentReadings, "recentReadings == null");
    }

    public @NotNull List<RecentReading2> getRecentReadings() {
      return this.recentReadings;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeList(FIELDS[1], recentReadings, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // Each reading writes itself through its own marshaller, in list order.
              for (RecentReading2 _item : (List<RecentReading2>) items) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label reads ReadingReport, without the 2 of the class name. PageInfo2 and
        // RecentReading2 label themselves the same way.
        $toString = "ReadingReport{"
          + "__typename=" + typename + ", "
          + "recentReadings=" + recentReadings
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingReport2) {
        ReadingReport2 that = (ReadingReport2) o;
        return this.typename.equals(that.typename)
         && this.recentReadings.equals(that.recentReadings);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as Data over typename and the list. List.hashCode already depends on element
      // order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= recentReadings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReadingReport2> {
      final RecentReading2.Mapper recentReadingFieldMapper = new RecentReading2.Mapper();

      @Override
      public ReadingReport2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each element is read as an object and parsed by the one shared RecentReading2 mapper.
        final List<RecentReading2> recentReadings = reader.readList(FIELDS[1], new ResponseReader.ListReader<RecentReading2>() {
          @Override
          public RecentReading2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<RecentReading2>() {
              @Override
              public RecentReading2 read(ResponseReader reader) {
                return recentReadingFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null typename or list.
        return new ReadingReport2(typename, recentReadings);
      }
    }
  }

  /**
   * One entry of recentReadings, holding its __typename and the RecentReadingFragment spread. The
   * date and times values selected in the document live in that fragment.
   */
  public static class RecentReading2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RecentReading2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentReading{"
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
      if (o instanceof RecentReading2) {
        RecentReading2 that = (RecentReading2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements ResponseFieldMapper<RecentReading2> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RecentReading2 map(ResponseReader reader) {
        // The typename is read first, then the fragment from the same reader.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RecentReading2(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RecentReadingFragment recentReadingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RecentReadingFragment recentReadingFragment) {
        this.recentReadingFragment = Utils.checkNotNull(recentReadingFragment, "recentReadingFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's date and times fields are written into the current object.
            writer.writeFragment(recentReadingFragment.marshaller());
          }
        };
      }

      public @NotNull RecentReadingFragment getRecentReadingFragment() {
        return this.recentReadingFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "recentReadingFragment=" + recentReadingFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.recentReadingFragment.equals(that.recentReadingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= recentReadingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One instance per Fragments.Mapper. RecentReading2.Mapper keeps a single
         * Fragments.Mapper, so this mapper is reused for each reading in the list.
         */
        final RecentReadingFragment.RecentReadingFragmentMapper recentReadingFragmentFieldMapper = new RecentReadingFragment.RecentReadingFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final RecentReadingFragment recentReadingFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RecentReadingFragment>() {
            @Override
            public RecentReadingFragment read(ResponseReader reader) {
              return recentReadingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(recentReadingFragment);
        }
      }
    }
  }

  /**
   * Present only when hasDevice is true. It carries just its __typename and the AssessmentFragment
   * spread. In the document, that spread selects the child's details, score, times, duration, word
   * and sentence counts, and completion percentage.
   */
  public static class AssessmentReport {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AssessmentReport(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AssessmentReport{"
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
      if (o instanceof AssessmentReport) {
        AssessmentReport that = (AssessmentReport) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements ResponseFieldMapper<AssessmentReport> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AssessmentReport map(ResponseReader reader) {
        // Same two-step read as the other fragment wrappers: typename first, then the fragment
        // from the same reader.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AssessmentReport(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final AssessmentFragment assessmentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AssessmentFragment assessmentFragment) {
        this.assessmentFragment = Utils.checkNotNull(assessmentFragment, "assessmentFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's marshaller adds the assessment fields, including the nested child, to
            // the current object.
            writer.writeFragment(assessmentFragment.marshaller());
          }
        };
      }

      public @NotNull AssessmentFragment getAssessmentFragment() {
        return this.assessmentFragment;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "assessmentFragment=" + assessmentFragment
            + "}";
        }
        return $toString;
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= assessmentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AssessmentFragment.AssessmentFragmentMapper assessmentFragmentFieldMapper = new AssessmentFragment.AssessmentFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The parsed AssessmentFragment must be non-null, or the Fragments constructor rejects
          // it.
          final AssessmentFragment assessmentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AssessmentFragment>() {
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
   * Bookshelf counts, requested only when hasChild is true. Unlike the other nested types it has
   * no fragment: the three counts are read and written directly as ints, in FIELDS order.
   */
  public static class HomeBookshelf {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bookshelfCount", "bookshelfCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("recordBookCount", "recordBookCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("recordVoiceCount", "recordVoiceCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    /**
     * The three counts are primitives, matching their non-optional FIELDS entries, so each must
     * come back as a number.
     */
    final int bookshelfCount;

    final int recordBookCount;

    final int recordVoiceCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HomeBookshelf(@NotNull String typename, int bookshelfCount, int recordBookCount,
        int recordVoiceCount) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.bookshelfCount = bookshelfCount;
      this.recordBookCount = recordBookCount;
      this.recordVoiceCount = recordVoiceCount;
    }

    public int getBookshelfCount() {
      return this.bookshelfCount;
    }

    public int getRecordBookCount() {
      return this.recordBookCount;
    }

    public int getRecordVoiceCount() {
      return this.recordVoiceCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The counts are written in the same order the Mapper reads them.
          writer.writeInt(FIELDS[1], bookshelfCount);
          writer.writeInt(FIELDS[2], recordBookCount);
          writer.writeInt(FIELDS[3], recordVoiceCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HomeBookshelf{"
          + "__typename=" + typename + ", "
          + "bookshelfCount=" + bookshelfCount + ", "
          + "recordBookCount=" + recordBookCount + ", "
          + "recordVoiceCount=" + recordVoiceCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomeBookshelf) {
        HomeBookshelf that = (HomeBookshelf) o;
        // Equal only when typename and all three counts match.
        return this.typename.equals(that.typename)
         && this.bookshelfCount == that.bookshelfCount
         && this.recordBookCount == that.recordBookCount
         && this.recordVoiceCount == that.recordVoiceCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same fold as Data, with each count XORed in directly. For a typename hash t and counts
        // a, b and c, the result is ((((((1000003 ^ t) * 1000003) ^ a) * 1000003) ^ b) * 1000003)
        // ^ c, wrapped to int.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= bookshelfCount;
        h *= 1000003;
        h ^= recordBookCount;
        h *= 1000003;
        h ^= recordVoiceCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HomeBookshelf> {
      @Override
      public HomeBookshelf map(ResponseReader reader) {
        // Reads the four fields in FIELDS order and passes them to the constructor, which checks
        // only the typename.
        final String typename = reader.readString(FIELDS[0]);
        final int bookshelfCount = reader.readInt(FIELDS[1]);
        final int recordBookCount = reader.readInt(FIELDS[2]);
        final int recordVoiceCount = reader.readInt(FIELDS[3]);
        return new HomeBookshelf(typename, bookshelfCount, recordBookCount, recordVoiceCount);
      }
    }
  }
}
