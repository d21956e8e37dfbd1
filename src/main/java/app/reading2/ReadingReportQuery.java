/*
 * Builds the readingReport GraphQL query for one child and turns the JSON response into an
 * immutable tree of nested value classes. The constructor packs the five arguments into Variables,
 * which exposes them as a key/value map and also writes them into the request with their scalar
 * types. composeRequestBody then pairs those variables with QUERY_DOCUMENT or the operation id. On
 * the way back, Data.DataMapper walks the response from the top down: each mapper calls the
 * mappers of its children, and at the leaves it calls the fragment mappers from app.fragment. Each
 * node class can write itself back through a marshaller in the same field order it was read, and
 * it caches its own toString and hashCode on first use.
 */
package app.reading2;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.ChildFragment;
import app.fragment.PageInfoFragment;
import app.fragment.DalteNixGroupBaseFragment;
import app.fragment.ReadingStatisticsFragment;
import app.fragment.RecentReadingFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 阅读报告
 */

public final class ReadingReportQuery implements ApolloOperation.Query<ReadingReportQuery.Data, ReadingReportQuery.Data, ReadingReportQuery.Variables> {
  /**
   * This text is minified once, when the class loads, and is then sent unchanged. Every $variable
   * in its header must match a key written by Variables, including the spelling
   * readingTImesRecordCount, and the variableName entries in the FIELDS argument maps. Every
   * fragment spread anywhere in the tree must be defined in this same string, even those reached
   * only through DalteNixGroupBaseFragment, or the document is invalid GraphQL. ChildFragment
   * requests sex under the alias gender, so the response key is gender.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query readingReport($childId: ID!, $days: Int!, $endTime: DateTime, $readingTImesRecordCount: Int!, $readingDurationRecordCount: Int!) {\n" +
    "  readingReport(childId: $childId) {\n" +
    "    __typename\n" +
    "    child {\n" +
    "      __typename\n" +
    "      ...ChildFragment\n" +
    "    }\n" +
    "    readingStatistics {\n" +
    "      __typename\n" +
    "      ...ReadingStatisticsFragment\n" +
    "    }\n" +
    "    recentReadings(days: $days, endTime: $endTime) {\n" +
    "      __typename\n" +
    "      ...RecentReadingFragment\n" +
    "    }\n" +
    "    readingTimesRecordConnection(first: $readingTImesRecordCount) {\n" +
    "      __typename\n" +
    "      nodes {\n" +
    "        __typename\n" +
    "        times\n" +
    "        dalteNixGroup {\n" +
    "          __typename\n" +
    "          ...DalteNixGroupBaseFragment\n" +
    "        }\n" +
    "      }\n" +
    "      totalCount\n" +
    "      pageInfo {\n" +
    "        __typename\n" +
    "        ...PageInfoFragment\n" +
    "      }\n" +
    "    }\n" +
    "    readingDurationRecordConnection(first: $readingDurationRecordCount, days: $days, endTime: $endTime) {\n" +
    "      __typename\n" +
    "      nodes {\n" +
    "        __typename\n" +
    "        duration\n" +
    "        dalteNixGroup {\n" +
    "          __typename\n" +
    "          ...DalteNixGroupBaseFragment\n" +
    "        }\n" +
    "      }\n" +
    "      totalCount\n" +
    "      pageInfo {\n" +
    "        __typename\n" +
    "        ...PageInfoFragment\n" +
    "      }\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment ChildFragment on Child {\n" +
    "  __typename\n" +
    "  id\n" +
    "  nickname\n" +
    "  avatar\n" +
    "  gender: sex\n" +
    "  birthday\n" +
    "  isJoinRanking\n" +
    "}\n" +
    "fragment ReadingStatisticsFragment on ReadingStatistics {\n" +
    "  __typename\n" +
    "  totalDays\n" +
    "  totalTimes\n" +
    "  totalDuration\n" +
    "  booksCount\n" +
    "}\n" +
    "fragment RecentReadingFragment on RecentReading {\n" +
    "  __typename\n" +
    "  date\n" +
    "  times\n" +
    "}\n" +
    "fragment PageInfoFragment on PageInfo {\n" +
    "  __typename\n" +
    "  startCursor\n" +
    "  endCursor\n" +
    "  hasPreviousPage\n" +
    "  hasNextPage\n" +
    "}\n" +
    "fragment DalteNixGroupBaseFragment on DalteNixGroup {\n" +
    "  __typename\n" +
    "  id\n" +
    "  publishedAt\n" +
    "  currentDalteNix {\n" +
    "    __typename\n" +
    "    ...DalteNixBaseInfoFragment\n" +
    "    dalteNixModes {\n" +
    "      __typename\n" +
    "      ...DalteNixModeBaseFragment\n" +
    "    }\n" +
    "  }\n" +
    "}\n" +
    "fragment DalteNixBaseInfoFragment on DalteNix {\n" +
    "  __typename\n" +
    "  id\n" +
    "  encodedBookId\n" +
    "  name\n" +
    "  isbn\n" +
    "  coverUrl\n" +
    "  pageCount\n" +
    "  recommendation\n" +
    "  introduction\n" +
    "  status\n" +
    "  isInBookshelf\n" +
    "  isCollected\n" +
    "  isRobotRead\n" +
    "  recommendedPictureBooks {\n" +
    "    __typename\n" +
    "    ...RecommendedPictureBooksFragment\n" +
    "  }\n" +
    "  isSupportDeepReading\n" +
    "  isRecordBook\n" +
    "  publishedAt\n" +
    "  visiblePages {\n" +
    "    __typename\n" +
    "    ...DalteNixPageFragment\n" +
    "  }\n" +
    "  currentDalteNixMode {\n" +
    "    __typename\n" +
    "    officialReadingVoiceId\n" +
    "    currentVoice {\n" +
    "      __typename\n" +
    "      ...DalteNixVoiceBaseFragment\n" +
    "    }\n" +
    "  }\n" +
    "  dalteNixGroup {\n" +
    "    __typename\n" +
    "    id\n" +
    "  }\n" +
    "  categories {\n" +
    "    __typename\n" +
    "    id\n" +
    "    name\n" +
    "  }\n" +
    "  deepReadBookExtend {\n" +
    "    __typename\n" +
    "    readingGains\n" +
    "    expandGame\n" +
    "  }\n" +
    "}\n" +
    "fragment RecommendedPictureBooksFragment on DalteNixGroup {\n" +
    "  __typename\n" +
    "  id\n" +
    "  publishedAt\n" +
    "  currentDalteNix {\n" +
    "    __typename\n" +
    "    ...RecommendedPictureBooksInfoFragment\n" +
    "  }\n" +
    "}\n" +
    "fragment RecommendedPictureBooksInfoFragment on DalteNix {\n" +
    "  __typename\n" +
    "  id\n" +
    "  encodedBookId\n" +
    "  name\n" +
    "  coverUrl\n" +
    "  status\n" +
    "  publishedAt\n" +
    "}\n" +
    "fragment DalteNixPageFragment on DalteNixPage {\n" +
    "  __typename\n" +
    "  id\n" +
    "  pageType\n" +
    "  pageNumber\n" +
    "  content\n" +
    "  currentVoiceUrl\n" +
    "  imageUrl\n" +
    "  cropScale\n" +
    "}\n" +
    "fragment DalteNixVoiceBaseFragment on DalteNixVoice {\n" +
    "  __typename\n" +
    "  id\n" +
    "  source\n" +
    "  mode\n" +
    "  modeName\n" +
    "  isFollowRead\n" +
    "  isPointRead\n" +
    "  voiceVersion\n" +
    "  voiceTag\n" +
    "  isFavorite\n" +
    "  contentSource\n" +
    "}\n" +
    "fragment DalteNixModeBaseFragment on DalteNixMode {\n" +
    "  __typename\n" +
    "  id\n" +
    "  name\n" +
    "  officialReadingVoiceId\n" +
    "  currentVoice {\n" +
    "    __typename\n" +
    "    ...DalteNixVoiceBaseFragment\n" +
    "  }\n" +
    "  voices {\n" +
    "    __typename\n" +
    "    ...DalteNixVoiceBaseFragment\n" +
    "  }\n" +
    "  modeType\n" +
    "}"
  );

  /**
   * Returns the same name that heads the query text in QUERY_DOCUMENT, so renaming the operation
   * means changing both places. name() hands out this single shared instance for every query
   * object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "readingReport";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call and its map never changes afterwards.
   */
  private final ReadingReportQuery.Variables variables;

  /**
   * childId and endTime must not be null. A caller with no end time passes an Input whose defined
   * flag is false, not null. days and the two record counts are plain ints and reach the server
   * exactly as given, including zero or negative values.
   */
  public ReadingReportQuery(@NotNull String childId, int days, @NotNull Input<String> endTime, int readingTImesRecordCount, int readingDurationRecordCount) {
    Utils.checkNotNull(childId, "childId == null");
    // This check has to run before Variables is built, because the Variables constructor reads
    // endTime.defined and would otherwise fail with a bare NullPointerException instead of this
    // named message.
    Utils.checkNotNull(endTime, "endTime == null");
    variables = new ReadingReportQuery.Variables(childId, days, endTime, readingTImesRecordCount, readingDurationRecordCount);
  }

  @Override
  public String queryDocument() {
    // Returns the string that was minified once at class load, so every instance of this query
    // sends identical text.
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed identifier returned unchanged on every call. The request body composer can use it
    // together with the autoPersist flag it receives.
    return "0f7cb63e8bc487585a86c00175b17e7dff0b7a131fbaef5b211f0d52674aff35";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is made on each call. Each mapper builds its child mappers once, as fields, and
    // reuses them for every object and list item it reads.
    return new Data.DataMapper();
  }

  @Override
  public ReadingReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // The data type and the wrapped type are the same class here, so wrapping is the identity and
    // simply returns its argument.
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The work is left entirely to the library. The two flags decide what goes into the body, and
    // scalarTypeAdapters turn the ID and DATETIME values written by Variables.marshaller into
    // JSON.
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the five query arguments twice. The typed fields are read by marshaller when the request
   * is written, and valueMap holds the same values under their variable names. Both are filled
   * only in the constructor and never change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String childId;

    /**
     * One value feeds two places in the query: the days argument of recentReadings and the days
     * argument of readingDurationRecordConnection.
     */
    private final int days;

    /**
     * Because this is an Input wrapper it has three states: not defined (left out of both the map
     * and the request), defined with a value, and defined with null.
     */
    private final Input<String> endTime;

    private final int readingTImesRecordCount;

    private final int readingDurationRecordCount;

    /**
     * LinkedHashMap keeps keys in insertion order, from childId first to
     * readingDurationRecordCount last. The map is transient, so Java serialization does not carry
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside app.reading2 a Variables object can only come from the
     * ReadingReportQuery constructor, which has already checked childId and endTime for null.
     */
    Variables(@NotNull String childId, int days, Input<String> endTime, int readingTImesRecordCount,
        int readingDurationRecordCount) {
      this.childId = childId;
      this.days = days;
      this.endTime = endTime;
      this.readingTImesRecordCount = readingTImesRecordCount;
      this.readingDurationRecordCount = readingDurationRecordCount;
      this.valueMap.put("childId", childId);
      this.valueMap.put("days", days);
      // Only a defined endTime gets a key. Example: days 7 with an undefined endTime gives four
      // keys (childId, days, readingTImesRecordCount, readingDurationRecordCount); the same call
      // with a defined endTime gives five, with endTime third.
      if (endTime.defined) {
        this.valueMap.put("endTime", endTime.value);
      }
      this.valueMap.put("readingTImesRecordCount", readingTImesRecordCount);
      this.valueMap.put("readingDurationRecordCount", readingDurationRecordCount);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys in the same order as valueMap, but through the writer's typed
      // methods. A new marshaller is created on each call, and it reads only final fields, so
      // repeated calls write identical output.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // childId goes out as the ID custom scalar rather than a plain string, so whatever
          // adapter is registered for CustomType.ID decides its JSON form.
          writer.writeCustom("childId", CustomType.ID, childId);
          writer.writeInt("days", days);
          // Mirrors the constructor's check. An undefined endTime writes no key at all, while a
          // defined Input holding null writes an explicit null for $endTime through the DATETIME
          // adapter.
          if (endTime.defined) {
            writer.writeCustom("endTime", CustomType.DATETIME, endTime.value !=null ? endTime.value : null);
          }
          writer.writeInt("readingTImesRecordCount", readingTImesRecordCount);
          writer.writeInt("readingDurationRecordCount", readingDurationRecordCount);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, not a copy. Nothing writes to the map after
      // the constructor, so callers see a fixed set of entries, and any attempt to change the view
      // throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Data of a GraphQL query.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("readingReport", "readingReport", new UnmodifiableMapBuilder(1)
          .put("childId", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "childId")
            .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable
    final ReadingReport readingReport;

    /**
     * Cache for the string form. It is transient, so serialization drops it, and volatile, so a
     * string built by one thread is visible to others. Two threads may both build it at once; that
     * does no harm because both results come from the same final field.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode is written before this flag is set to true, and both are volatile, so a thread
     * that sees the flag as true also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, matching the nullable root field. No other check is made.
     */
    public Data(@Nullable ReadingReport readingReport) {
      this.readingReport = readingReport;
    }

    /**
     * 阅读报告
     */
    public @Nullable
    ReadingReport readingReport() {
      return readingReport;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no report, a null object is written under the readingReport key, so no
          // marshaller is called on a null reference.
          writer.writeObject(FIELDS[0], readingReport != null ? readingReport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The nested report is appended through its own toString, so the first call walks and
        // prints the whole tree; later calls return the cached result.
        $toString = new StringBuilder("Data{")
          .append("readingReport=").append(readingReport)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects with null reports are equal, and a null report
        // never equals a non-null one.
        return (this.readingReport == null) ? (that.readingReport == null) : this.readingReport.equals(that.readingReport);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts h at 1 and multiplies by 1000003 before mixing in the field. With a null report: 1
      // * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. Every Data with a null report therefore
      // hashes alike, as equals requires.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (readingReport == null) ? 0 : readingReport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created along with the DataMapper and reused for every map call on it.
       */
      final ReadingReport.ReadingReportMapper readingReportMapper = new ReadingReport.ReadingReportMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the readingReport object. When the field
        // comes back null, the result is null and Data is built with a null report.
        final ReadingReport readingReport = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ReadingReport>() {
          @Override
          public ReadingReport read(ResponseReader reader) {
            return readingReportMapper.map(reader);
          }
        });
        return new Data(readingReport);
      }
    }
  }

  /**
   * 阅读报告
   */
  public static class ReadingReport {
    /**
     * The order here is the order used by both map and marshal: __typename at index 0 through
     * readingDurationRecordConnection at index 5. The boolean in each entry is the nullable flag:
     * child and both connections may be null, while __typename, readingStatistics and
     * recentReadings may not. recentReadings and the duration connection both bind $days and
     * $endTime, so they cover the same time window.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.emptyList()),
      ResponseField.forObject("readingStatistics", "readingStatistics", null, false, Collections.emptyList()),
      ResponseField.forList("recentReadings", "recentReadings", new UnmodifiableMapBuilder(2)
          .put("days", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "days")
            .build())
          .put("endTime", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "endTime")
            .build())
        .build(), false, Collections.emptyList()),
      ResponseField.forObject("readingTimesRecordConnection", "readingTimesRecordConnection", new UnmodifiableMapBuilder(1)
          .put("first", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "readingTImesRecordCount")
            .build())
        .build(), true, Collections.emptyList()),
      ResponseField.forObject("readingDurationRecordConnection", "readingDurationRecordConnection", new UnmodifiableMapBuilder(3)
          .put("first", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "readingDurationRecordCount")
            .build())
          .put("days", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "days")
            .build())
          .put("endTime", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "endTime")
            .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * The concrete GraphQL type name sent by the server. It is required and checked in the
     * constructor.
     */
    @NotNull
    final String typename;

    @Nullable
    final Child child;

    @NotNull
    final ReadingStatistics readingStatistics;

    @NotNull
    final List<RecentReading> recentReadings;

    @Nullable
    final ReadingTimesRecordConnection readingTimesRecordConnection;

    @Nullable
    final ReadingDurationRecordConnection readingDurationRecordConnection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the same nullability as FIELDS. The three required members fail fast with a named
     * message, and the three nullable ones are stored as given. Utils.checkNotNull returns its
     * argument, so the stored list is the very list that was passed in.
     */
    public ReadingReport(@NotNull String typename, @Nullable Child child,
        @NotNull ReadingStatistics readingStatistics, @NotNull List<RecentReading> recentReadings,
        @Nullable ReadingTimesRecordConnection readingTimesRecordConnection,
        @Nullable ReadingDurationRecordConnection readingDurationRecordConnection) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
      this.readingStatistics = Utils.checkNotNull(readingStatistics, "readingStatistics == null");
      this.recentReadings = Utils.checkNotNull(recentReadings, "recentReadings == null");
      this.readingTimesRecordConnection = readingTimesRecordConnection;
      this.readingDurationRecordConnection = readingDurationRecordConnection;
    }

    /**
     * 阅读统计
     */
    public @NotNull ReadingStatistics readingStatistics() {
      return this.readingStatistics;
    }

    /**
     * 最近阅读
     */
    public @NotNull List<RecentReading> recentReadings() {
      return this.recentReadings;
    }

    public @Nullable ReadingTimesRecordConnection readingTimesRecordConnection() {
      return this.readingTimesRecordConnection;
    }

    public @Nullable ReadingDurationRecordConnection readingDurationRecordConnection() {
      return this.readingDurationRecordConnection;
    }

    /**
     * Writes the fields in FIELDS order. readingStatistics and recentReadings are marshalled
     * without null checks because the constructor guarantees they are present; the three nullable
     * members write null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
          writer.writeObject(FIELDS[2], readingStatistics.marshaller());
          // Each list entry is written as its own object through that entry's marshaller, in list
          // order; an empty list writes no items.
          writer.writeList(FIELDS[3], recentReadings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RecentReading item : (List<RecentReading>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[4], readingTimesRecordConnection != null ? readingTimesRecordConnection.marshaller() : null);
          writer.writeObject(FIELDS[5], readingDurationRecordConnection != null ? readingDurationRecordConnection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. It includes the toString of every nested member, so the first call
      // also builds the strings of every node in both connections.
      if ($toString == null) {
        $toString = new StringBuilder("ReadingReport{")
          .append("__typename=").append(typename).append(", ")
          .append("child=").append(child).append(", ")
          .append("readingStatistics=").append(readingStatistics).append(", ")
          .append("recentReadings=").append(recentReadings).append(", ")
          .append("readingTimesRecordConnection=").append(readingTimesRecordConnection).append(", ")
          .append("readingDurationRecordConnection=").append(readingDurationRecordConnection)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingReport) {
        ReadingReport that = (ReadingReport) o;
        // Compares __typename and all five members. The nullable ones use the null-safe pattern,
        // so a report with no child equals only another report with no child whose other fields
        // also match.
        return this.typename.equals(that.typename)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
         && this.readingStatistics.equals(that.readingStatistics)
         && this.recentReadings.equals(that.recentReadings)
         && ((this.readingTimesRecordConnection == null) ? (that.readingTimesRecordConnection == null) : this.readingTimesRecordConnection.equals(that.readingTimesRecordConnection))
         && ((this.readingDurationRecordConnection == null) ? (that.readingDurationRecordConnection == null) : this.readingDurationRecordConnection.equals(that.readingDurationRecordConnection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, using
      // 0 for a null member, in the same order that equals compares them. With six fields the seed
      // is multiplied six times, so the same hash in a different position changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        h *= 1000003;
        h ^= readingStatistics.hashCode();
        h *= 1000003;
        h ^= recentReadings.hashCode();
        h *= 1000003;
        h ^= (readingTimesRecordConnection == null) ? 0 : readingTimesRecordConnection.hashCode();
        h *= 1000003;
        h ^= (readingDurationRecordConnection == null) ? 0 : readingDurationRecordConnection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per nested type, all built once with this mapper. map reuses
     * recentReadingMapper for every entry of the recentReadings list.
     */
    public static final class ReadingReportMapper implements ResponseFieldMapper<ReadingReport> {
      final Child.ChildMapper childMapper = new Child.ChildMapper();

      final ReadingStatistics.ReadingStatisticsMapper readingStatisticsMapper = new ReadingStatistics.ReadingStatisticsMapper();

      final RecentReading.RecentReadingMapper recentReadingMapper = new RecentReading.RecentReadingMapper();

      final ReadingTimesRecordConnection.ReadingTimesRecordConnectionMapper readingTimesRecordConnectionMapper = new ReadingTimesRecordConnection.ReadingTimesRecordConnectionMapper();

      final ReadingDurationRecordConnection.ReadingDurationRecordConnectionMapper readingDurationRecordConnectionMapper = new ReadingDurationRecordConnection.ReadingDurationRecordConnectionMapper();

      @Override
      public ReadingReport map(ResponseReader reader) {
        // Each value is first read into a local, and the report is built only after all six are
        // read, so a failure in a nested mapper leaves no partly built ReadingReport.
        final String __typename = reader.readString(FIELDS[0]);
        final Child child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        final ReadingStatistics readingStatistics = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ReadingStatistics>() {
          @Override
          public ReadingStatistics read(ResponseReader reader) {
            return readingStatisticsMapper.map(reader);
          }
        });
        // A list field is read one element at a time: the ListItemReader passes each element to
        // readObject, which hands that element's own reader to recentReadingMapper.
        final List<RecentReading> recentReadings = reader.readList(FIELDS[3], new ResponseReader.ListReader<RecentReading>() {
          @Override
          public RecentReading read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<RecentReading>() {
              @Override
              public RecentReading read(ResponseReader reader) {
                return recentReadingMapper.map(reader);
              }
            });
          }
        });
        final ReadingTimesRecordConnection readingTimesRecordConnection = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<ReadingTimesRecordConnection>() {
          @Override
          public ReadingTimesRecordConnection read(ResponseReader reader) {
            return readingTimesRecordConnectionMapper.map(reader);
          }
        });
        final ReadingDurationRecordConnection readingDurationRecordConnection = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<ReadingDurationRecordConnection>() {
          @Override
          public ReadingDurationRecordConnection read(ResponseReader reader) {
            return readingDurationRecordConnectionMapper.map(reader);
          }
        });
        // If the reader returned null for readingStatistics or recentReadings, the constructor's
        // check fails here with its named message rather than later at first use.
        return new ReadingReport(__typename, child, readingStatistics, recentReadings, readingTimesRecordConnection, readingDurationRecordConnection);
      }
    }
  }

  /**
   * Wraps one child object: the __typename from the response plus a ChildFragment parsed from that
   * same object. It is the nullable child member of ReadingReport.
   */
  public static class Child {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Never null after construction, so equals, hashCode and the marshaller call into it without
     * checks.
     */
    @NotNull
    private final Child.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A Child can only exist when the response carried a child
     * object, because the null case never reaches this constructor.
     */
    public Child(@NotNull String typename, @NotNull Child.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into the same object as __typename, not under a
          // nested key, matching how a fragment spread merges its fields into the enclosing
          // selection.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Child{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // Two children are equal when their type names match and their ChildFragment values are
        // equal, so identical child data read from two responses compares equal.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a child, h = ((1*1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, the same two-step
      // pattern used by the other wrappers here that pair a typename with a Fragments member.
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

    public static final class ChildMapper implements ResponseFieldMapper<Child> {
      final Child.Fragments.ChildFragmentsMapper fragmentsMapper = new Child.Fragments.ChildFragmentsMapper();

      @Override
      public Child map(ResponseReader reader) {
        // Both reads use the same reader: __typename is read first, then the fragments mapper
        // reads ChildFragment's fields from that very object.
        final String __typename = reader.readString(FIELDS[0]);
        final Child.Fragments fragments = fragmentsMapper.map(reader);
        return new Child(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of a child. Here there is exactly one, ChildFragment, and it is
     * required.
     */
    public static class Fragments {
      @NotNull
      final ChildFragment childFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
            writer.writeFragment(childFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("childFragment=").append(childFragment)
            .append("}")
            .toString();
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
          return this.childFragment.equals(that.childFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single member the result is (1*1000003) ^ childFragment.hashCode(); for example,
        // a fragment hash of 0 gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= childFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ChildFragmentsMapper implements ResponseFieldMapper<Child.Fragments> {
        /**
         * The pseudo-field passed to readFragment. Its condition list is empty, so it names no
         * type condition.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ChildFragment.ChildMapper childFragmentMapper = new ChildFragment.ChildMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment gives childFragmentMapper a reader over the current child object. The
          // result goes straight into Fragments, whose constructor rejects null.
          ChildFragment childFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return childFragmentMapper.map(reader);
            }
          });
          return new Fragments(childFragment);
        }
      }
    }
  }

  /**
   * 阅读统计
   */
  public static class ReadingStatistics {
    /**
     * Index 0 is the only entry map and the marshaller read or write; the fragment supplies every
     * statistics field.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final ReadingStatistics.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, matching the non-nullable readingStatistics entry in
     * ReadingReport.FIELDS.
     */
    public ReadingStatistics(@NotNull String typename, @NotNull ReadingStatistics.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Never returns null. The statistic values themselves are reached through the fragment held
     * inside.
     */
    @NotNull
    public ReadingStatistics.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes __typename first, then hands the same writer to the Fragments marshaller, so
          // totals and counts sit beside the type name in one object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ReadingStatistics{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingStatistics) {
        ReadingStatistics that = (ReadingStatistics) o;
        // Equality rests on the type name and the statistics fragment; two reports with equal
        // totals therefore have equal statistics.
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

    public static final class ReadingStatisticsMapper implements ResponseFieldMapper<ReadingStatistics> {
      final ReadingStatistics.Fragments.ReadingStatisticsFragmentsMapper fragmentsMapper = new ReadingStatistics.Fragments.ReadingStatisticsFragmentsMapper();

      @Override
      public ReadingStatistics map(ResponseReader reader) {
        // The type name and the fragment are read from one reader scoped to the readingStatistics
        // object, not from separate nested objects.
        final String __typename = reader.readString(FIELDS[0]);
        final ReadingStatistics.Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingStatistics(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final ReadingStatisticsFragment readingStatisticsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ReadingStatisticsFragment readingStatisticsFragment) {
        // A null fragment fails here with the named message, so a Fragments instance always holds
        // statistics.
        this.readingStatisticsFragment = Utils.checkNotNull(readingStatisticsFragment, "readingStatisticsFragment == null");
      }

      /**
       * 阅读统计
       */
      @NotNull
      public ReadingStatisticsFragment readingStatisticsFragment() {
        return this.readingStatisticsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the fragment's marshaller, which writes its fields into the statistics
            // object already open in the writer.
            writer.writeFragment(readingStatisticsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("readingStatisticsFragment=").append(readingStatisticsFragment)
            .append("}")
            .toString();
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
          return this.readingStatisticsFragment.equals(that.readingStatisticsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= readingStatisticsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ReadingStatisticsFragmentsMapper implements ResponseFieldMapper<ReadingStatistics.Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingStatisticsFragment.ReadingStatisticsFragmentMapper readingStatisticsFragmentMapper = new ReadingStatisticsFragment.ReadingStatisticsFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads the same object that ReadingStatisticsMapper is reading, so
          // the statistics fields are found at the top level of that object.
          ReadingStatisticsFragment readingStatisticsFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingStatisticsFragment>() {
            @Override
            public ReadingStatisticsFragment read(ResponseReader reader) {
              return readingStatisticsFragmentMapper.map(reader);
            }
          });
          return new Fragments(readingStatisticsFragment);
        }
      }
    }
  }

  /**
   * One entry of the recentReadings list. Entries are compared by type name and fragment content,
   * so two entries with equal date and times data are equal, and two lists of them compare element
   * by element, in order.
   */
  public static class RecentReading {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final RecentReading.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A list element that came back as a JSON object always yields a
     * complete RecentReading.
     */
    public RecentReading(@NotNull String typename, @NotNull RecentReading.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Never returns null; the date and times values are reached through the RecentReadingFragment
     * inside.
     */
    @NotNull
    public RecentReading.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("RecentReading{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentReading) {
        RecentReading that = (RecentReading) o;
        // Type name and fragment must both match; because equality is by value,
        // ReadingReport.equals can compare recentReadings lists with List.equals.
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

    public static final class RecentReadingMapper implements ResponseFieldMapper<RecentReading> {
      final RecentReading.Fragments.RecentReadingFragmentsMapper fragmentsMapper = new RecentReading.Fragments.RecentReadingFragmentsMapper();

      @Override
      public RecentReading map(ResponseReader reader) {
        // Called once per list element by ReadingReportMapper, always with the element's own
        // reader.
        final String __typename = reader.readString(FIELDS[0]);
        final RecentReading.Fragments fragments = fragmentsMapper.map(reader);
        return new RecentReading(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final RecentReadingFragment recentReadingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RecentReadingFragment recentReadingFragment) {
        // Rejects a null fragment, so every RecentReading in a mapped list carries its date and
        // times data.
        this.recentReadingFragment = Utils.checkNotNull(recentReadingFragment, "recentReadingFragment == null");
      }

      /**
       * 最近阅读
       */
      @NotNull
      public RecentReadingFragment recentReadingFragment() {
        return this.recentReadingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(recentReadingFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("recentReadingFragment=").append(recentReadingFragment)
            .append("}")
            .toString();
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

      public static final class RecentReadingFragmentsMapper implements ResponseFieldMapper<RecentReading.Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final RecentReadingFragment.RecentReadingFragmentMapper recentReadingFragmentMapper = new RecentReadingFragment.RecentReadingFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment hands recentReadingFragmentMapper the reader of the current list element.
          RecentReadingFragment recentReadingFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<RecentReadingFragment>() {
            @Override
            public RecentReadingFragment read(ResponseReader reader) {
              return recentReadingFragmentMapper.map(reader);
            }
          });
          return new Fragments(recentReadingFragment);
        }
      }
    }
  }

  /**
   * One page of reading-count records, requested with first set to readingTImesRecordCount,
   * together with the server's totalCount and the page cursor info. nodes.size() and totalCount
   * are stored independently, and nothing here ties one to the other.
   */
  public static class ReadingTimesRecordConnection {
    /**
     * Unlike some of ReadingReport's entries, all four of these are non-nullable, so a connection
     * that is present always carries a list, a count and page info.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<ReadingTimesNode> nodes;

    /**
     * A primitive int, so there is no way to represent a null totalCount in this object.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The nodes list is stored as passed, and typename, nodes and pageInfo are checked for null.
     * totalCount is stored without any range check, so zero or negative values are accepted.
     */
    public ReadingTimesRecordConnection(@NotNull String typename,
        @NotNull List<ReadingTimesNode> nodes, int totalCount, @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public @NotNull List<ReadingTimesNode> nodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Nodes are written in list order, each as its own object, before totalCount and
          // pageInfo, following FIELDS indices 1 to 3.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ReadingTimesNode item : (List<ReadingTimesNode>)items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], totalCount);
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ReadingTimesRecordConnection{")
          .append("__typename=").append(typename).append(", ")
          .append("nodes=").append(nodes).append(", ")
          .append("totalCount=").append(totalCount).append(", ")
          .append("pageInfo=").append(pageInfo)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingTimesRecordConnection) {
        ReadingTimesRecordConnection that = (ReadingTimesRecordConnection) o;
        // totalCount is compared with ==, as a primitive; the list and the page info are compared
        // by value.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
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
        h ^= nodes.hashCode();
        h *= 1000003;
        // totalCount is mixed in as a raw int. With typename hash t, nodes hash n and totalCount
        // 5, this step yields ((((1*1000003)^t)*1000003)^n)*1000003 ^ 5.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ReadingTimesRecordConnectionMapper implements ResponseFieldMapper<ReadingTimesRecordConnection> {
      /**
       * The node and page-info mappers are built once and reused for every node of every
       * connection this mapper reads.
       */
      final ReadingTimesNode.ReadingTimesNodeMapper nodeMapper = new ReadingTimesNode.ReadingTimesNodeMapper();

      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      @Override
      public ReadingTimesRecordConnection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each element of nodes is read through its own object reader and turned into a
        // ReadingTimesNode by nodeMapper.
        final List<ReadingTimesNode> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<ReadingTimesNode>() {
          @Override
          public ReadingTimesNode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ReadingTimesNode>() {
              @Override
              public ReadingTimesNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // The value from readInt is unboxed into this int local, so a null totalCount would throw
        // at this line, before the constructor runs.
        final int totalCount = reader.readInt(FIELDS[2]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // All four values are passed together; the constructor's null checks on typename, nodes
        // and pageInfo run here.
        return new ReadingTimesRecordConnection(__typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * This is one entry of the reading-times page: a count and the picture-book group it belongs to.
   * The group is optional, so a node can carry a count with dalteNixGroup null.
   */
  public static class ReadingTimesNode {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("times", "times", null, false, Collections.emptyList()),
      ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive int, read with readInt and unboxed in the mapper.
     */
    final int times;

    @Nullable
    final DalteNixGroup2 dalteNixGroup;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReadingTimesNode(@NotNull String typename, int times,
        @Nullable DalteNixGroup2 dalteNixGroup) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.times = times;
      this.dalteNixGroup = dalteNixGroup;
    }

    /**
     * 阅读次数
     */
    public int times() {
      return this.times;
    }

    /**
     * 绘本组
     */
    public @Nullable
    DalteNixGroup2 dalteNixGroup() {
      return this.dalteNixGroup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], times);
          // Writes a null object when the node has no group; otherwise the group writes its type
          // name and fragment fields.
          writer.writeObject(FIELDS[2], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label Node rather than the class name, while the duration node prints
        // as Node1; these labels are what appear in logs.
        $toString = new StringBuilder("Node{")
          .append("__typename=").append(typename).append(", ")
          .append("times=").append(times).append(", ")
          .append("dalteNixGroup=").append(dalteNixGroup)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingTimesNode) {
        ReadingTimesNode that = (ReadingTimesNode) o;
        // Equal only when type name, times and group all match, with two null groups counting as a
        // match.
        return this.typename.equals(that.typename)
         && this.times == that.times
         && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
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
        // times goes into the hash unchanged; for times 3 this step computes (previous * 1000003)
        // ^ 3.
        h ^= times;
        h *= 1000003;
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ReadingTimesNodeMapper implements ResponseFieldMapper<ReadingTimesNode> {
      /**
       * Built once per ReadingTimesNodeMapper, so all nodes of one connection share it.
       */
      final DalteNixGroup2.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup2.DalteNixGroupMapper();

      @Override
      public ReadingTimesNode map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int times = reader.readInt(FIELDS[1]);
        // When the group field is null the result is null and the node keeps only its count.
        final DalteNixGroup2 dalteNixGroup = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<DalteNixGroup2>() {
          @Override
          public DalteNixGroup2 read(ResponseReader reader) {
            return dalteNixGroupMapper.map(reader);
          }
        });
        return new ReadingTimesNode(__typename, times, dalteNixGroup);
      }
    }
  }

  /**
   * This type is separate from DalteNixGroupRef even though both wrap a
   * DalteNixGroupBaseFragment. equals uses instanceof, so an instance of one never equals an
   * instance of the other.
   */
  public static class DalteNixGroup2 {
    /**
     * Only index 0 is used here, to read the type name; everything else comes from the fragment.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixGroup2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a DalteNixGroup2 exists only when the node carried a group
     * object.
     */
    public DalteNixGroup2(@NotNull String typename,
        @NotNull DalteNixGroup2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Never returns null; callers get the group's data through dalteNixGroupBaseFragment() on the
     * returned value.
     */
    @NotNull
    public DalteNixGroup2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the type name, then lets the Fragments marshaller add the fragment's fields to
          // the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label DalteNixGroup, while DalteNixGroupRef prints as DalteNixGroup1;
        // these labels are what appear in logs.
        $toString = new StringBuilder("DalteNixGroup{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixGroup2) {
        DalteNixGroup2 that = (DalteNixGroup2) o;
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

    public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup2> {
      final DalteNixGroup2.Fragments.DalteNixGroupFragmentsMapper fragmentsMapper = new DalteNixGroup2.Fragments.DalteNixGroupFragmentsMapper();

      @Override
      public DalteNixGroup2 map(ResponseReader reader) {
        // The type name and the fragment come from one reader scoped to the group object.
        final String __typename = reader.readString(FIELDS[0]);
        final DalteNixGroup2.Fragments fragments = fragmentsMapper.map(reader);
        return new DalteNixGroup2(__typename, fragments);
      }
    }

    /**
     * This wraps the required DalteNixGroupBaseFragment of a group reached from a reading-times
     * node.
     */
    public static class Fragments {
      @NotNull
      final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
        // A null fragment fails here with the named message, so a group always carries its base
        // fragment data.
        this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
      }

      /**
       * 绘本组
       */
      @NotNull
      public DalteNixGroupBaseFragment dalteNixGroupBaseFragment() {
        return this.dalteNixGroupBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The base fragment's marshaller writes its fields, including any nested objects it
            // holds, into the open group object.
            writer.writeFragment(dalteNixGroupBaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("dalteNixGroupBaseFragment=").append(dalteNixGroupBaseFragment)
            .append("}")
            .toString();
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
          return this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one member the hash is (1*1000003) ^ fragmentHash, so equal base fragments give
          // equal hashes.
          h ^= dalteNixGroupBaseFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixGroupFragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * DalteNixGroupRef uses the same fragment mapper type, so groups from both connections
         * are parsed the same way.
         */
        final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment gives the shared fragment mapper a reader over the current group object.
          DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
            @Override
            public DalteNixGroupBaseFragment read(ResponseReader reader) {
              return dalteNixGroupBaseFragmentMapper.map(reader);
            }
          });
          return new Fragments(dalteNixGroupBaseFragment);
        }
      }
    }
  }

  /**
   * Page cursor info for the reading-times connection. It is a separate class from PageInfoRef
   * even though both wrap a PageInfoFragment, and equals uses instanceof, so an instance of one
   * never equals an instance of the other.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfo2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, matching the non-nullable pageInfo entry in
     * ReadingTimesRecordConnection.FIELDS.
     */
    public PageInfo2(@NotNull String typename, @NotNull PageInfo2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cursor fields of the fragment are written into the same pageInfo object as
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label PageInfo, while PageInfoRef prints as PageInfo1.
        $toString = new StringBuilder("PageInfo{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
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

    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo2> {
      final PageInfo2.Fragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfo2.Fragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        // Reads the type name, then passes the same reader to the fragments mapper for the cursor
        // fields.
        final String __typename = reader.readString(FIELDS[0]);
        final PageInfo2.Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        // Rejects a null fragment, so the page info always holds its cursors and the previous-page
        // and next-page flags.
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

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("pageInfoFragment=").append(pageInfoFragment)
            .append("}")
            .toString();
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

      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<PageInfo2.Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the current pageInfo object rather than from a nested
          // key.
          PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One page of reading-duration records. The request binds first to readingDurationRecordCount
   * and also passes $days and $endTime, so the page follows the same time window as
   * recentReadings. Its page info is held in PageInfoRef, not PageInfo2.
   */
  public static class ReadingDurationRecordConnection {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<ReadingDurationNode> nodes;

    /**
     * A primitive int, read with readInt and unboxed in the mapper.
     */
    final int totalCount;

    @NotNull
    final PageInfoRef pageInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same checks as the reading-times connection: typename, nodes and pageInfo must be non-null,
     * and totalCount may be any int.
     */
    public ReadingDurationRecordConnection(@NotNull String typename,
        @NotNull List<ReadingDurationNode> nodes, int totalCount, @NotNull PageInfoRef pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public @NotNull List<ReadingDurationNode> nodes() {
      return this.nodes;
    }

    /**
     * Returns the count as the server reported it, which is separate from nodes().size().
     */
    public int totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each duration node is written as its own object in list order, then totalCount and
          // pageInfo follow.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ReadingDurationNode item : (List<ReadingDurationNode>)items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], totalCount);
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ReadingDurationRecordConnection{")
          .append("__typename=").append(typename).append(", ")
          .append("nodes=").append(nodes).append(", ")
          .append("totalCount=").append(totalCount).append(", ")
          .append("pageInfo=").append(pageInfo)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingDurationRecordConnection) {
        ReadingDurationRecordConnection that = (ReadingDurationRecordConnection) o;
        // totalCount is compared as a primitive; nodes and pageInfo are compared by value.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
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
        h ^= nodes.hashCode();
        h *= 1000003;
        // Mixed in as a raw int; a totalCount of 0 leaves the previous product unchanged at this
        // step.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ReadingDurationRecordConnectionMapper implements ResponseFieldMapper<ReadingDurationRecordConnection> {
      /**
       * Both mappers are built once and reused for every node and page of every connection this
       * mapper reads.
       */
      final ReadingDurationNode.ReadingDurationNodeMapper nodeMapper = new ReadingDurationNode.ReadingDurationNodeMapper();

      final PageInfoRef.PageInfoRefMapper pageInfoRefMapper = new PageInfoRef.PageInfoRefMapper();

      @Override
      public ReadingDurationRecordConnection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each element of nodes goes through its own object reader to nodeMapper.
        final List<ReadingDurationNode> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<ReadingDurationNode>() {
          @Override
          public ReadingDurationNode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ReadingDurationNode>() {
              @Override
              public ReadingDurationNode read(ResponseReader reader) {
                return nodeMapper.map(reader);
              }
            });
          }
        });
        // The value from readInt is unboxed into this int, so a null count would throw here.
        final int totalCount = reader.readInt(FIELDS[2]);
        final PageInfoRef pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfoRef>() {
          @Override
          public PageInfoRef read(ResponseReader reader) {
            return pageInfoRefMapper.map(reader);
          }
        });
        return new ReadingDurationRecordConnection(__typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * One entry of the reading-duration page: a required duration and an optional group, wrapped in
   * DalteNixGroupRef rather than DalteNixGroup2.
   */
  public static class ReadingDurationNode {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, false, Collections.emptyList()),
      ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Primitive int, so every duration node carries a number.
     */
    final int duration;

    @Nullable
    final DalteNixGroupRef dalteNixGroup;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename is checked; duration is taken as given, and the group may be null.
     */
    public ReadingDurationNode(@NotNull String typename, int duration,
        @Nullable DalteNixGroupRef dalteNixGroup) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.duration = duration;
      this.dalteNixGroup = dalteNixGroup;
    }

    /**
     * 阅读时长
     */
    public int duration() {
      return this.duration;
    }

    /**
     * 绘本组
     */
    public @Nullable DalteNixGroupRef dalteNixGroup() {
      return this.dalteNixGroup;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], duration);
          // Writes a null object when the node has no group, matching the nullable flag at FIELDS
          // index 2.
          writer.writeObject(FIELDS[2], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label Node1, which is how duration nodes differ from reading-times
        // nodes (Node) in logs.
        $toString = new StringBuilder("Node1{")
          .append("__typename=").append(typename).append(", ")
          .append("duration=").append(duration).append(", ")
          .append("dalteNixGroup=").append(dalteNixGroup)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingDurationNode) {
        ReadingDurationNode that = (ReadingDurationNode) o;
        // Equal only when type name, duration and group all match, with two null groups counting
        // as a match.
        return this.typename.equals(that.typename)
         && this.duration == that.duration
         && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup));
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
        // duration goes into the hash unchanged; for duration 120 this step computes (previous *
        // 1000003) ^ 120.
        h ^= duration;
        h *= 1000003;
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ReadingDurationNodeMapper implements ResponseFieldMapper<ReadingDurationNode> {
      final DalteNixGroupRef.DalteNixGroupRefMapper dalteNixGroupRefMapper = new DalteNixGroupRef.DalteNixGroupRefMapper();

      @Override
      public ReadingDurationNode map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final int duration = reader.readInt(FIELDS[1]);
        // When the group field is null the result is null and the node keeps only its duration.
        final DalteNixGroupRef dalteNixGroup = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<DalteNixGroupRef>() {
          @Override
          public DalteNixGroupRef read(ResponseReader reader) {
            return dalteNixGroupRefMapper.map(reader);
          }
        });
        return new ReadingDurationNode(__typename, duration, dalteNixGroup);
      }
    }
  }

  /**
   * This is the group wrapper for reading-duration nodes, holding the same fragment type as
   * DalteNixGroup2. It is still a distinct class, so equals never matches across the two.
   */
  public static class DalteNixGroupRef {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final DalteNixGroupRef.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so a DalteNixGroupRef exists only when the duration node
     * carried a group.
     */
    public DalteNixGroupRef(@NotNull String typename,
        @NotNull DalteNixGroupRef.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Never returns null; callers reach the group data through dalteNixGroupBaseFragment() on the
     * returned value.
     */
    @NotNull
    public DalteNixGroupRef.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the type name, then the base fragment's fields into the same group object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label DalteNixGroup1, while DalteNixGroup2 prints as DalteNixGroup.
        $toString = new StringBuilder("DalteNixGroup1{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixGroupRef) {
        DalteNixGroupRef that = (DalteNixGroupRef) o;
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

    public static final class DalteNixGroupRefMapper implements ResponseFieldMapper<DalteNixGroupRef> {
      final DalteNixGroupRef.Fragments.DalteNixGroupRefFragmentsMapper fragmentsMapper = new DalteNixGroupRef.Fragments.DalteNixGroupRefFragmentsMapper();

      @Override
      public DalteNixGroupRef map(ResponseReader reader) {
        // The type name and the fragment are both read from the group object's reader.
        final String __typename = reader.readString(FIELDS[0]);
        final DalteNixGroupRef.Fragments fragments = fragmentsMapper.map(reader);
        return new DalteNixGroupRef(__typename, fragments);
      }
    }

    /**
     * This wraps the required DalteNixGroupBaseFragment of a group reached from a
     * reading-duration node.
     */
    public static class Fragments {
      @NotNull
      final DalteNixGroupBaseFragment dalteNixGroupBaseFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DalteNixGroupBaseFragment dalteNixGroupBaseFragment) {
        // A null fragment fails here with the named message.
        this.dalteNixGroupBaseFragment = Utils.checkNotNull(dalteNixGroupBaseFragment, "dalteNixGroupBaseFragment == null");
      }

      /**
       * 绘本组
       */
      @NotNull
      public DalteNixGroupBaseFragment dalteNixGroupBaseFragment() {
        return this.dalteNixGroupBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(dalteNixGroupBaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("dalteNixGroupBaseFragment=").append(dalteNixGroupBaseFragment)
            .append("}")
            .toString();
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
          return this.dalteNixGroupBaseFragment.equals(that.dalteNixGroupBaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixGroupBaseFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class DalteNixGroupRefFragmentsMapper implements ResponseFieldMapper<DalteNixGroupRef.Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * A separate instance from the one in DalteNixGroup2's mapper; neither instance is shared
         * with the other.
         */
        final DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper dalteNixGroupBaseFragmentMapper = new DalteNixGroupBaseFragment.DalteNixGroupBaseFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment hands the current group object's reader to the base fragment mapper.
          DalteNixGroupBaseFragment dalteNixGroupBaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixGroupBaseFragment>() {
            @Override
            public DalteNixGroupBaseFragment read(ResponseReader reader) {
              return dalteNixGroupBaseFragmentMapper.map(reader);
            }
          });
          return new Fragments(dalteNixGroupBaseFragment);
        }
      }
    }
  }

  /**
   * Page cursor info for the reading-duration connection. It holds the same PageInfoFragment as
   * PageInfo2 but is a distinct class.
   */
  public static class PageInfoRef {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoRef.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, matching the non-nullable pageInfo entry in
     * ReadingDurationRecordConnection.FIELDS.
     */
    public PageInfoRef(@NotNull String typename, @NotNull PageInfoRef.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cursor fields of the fragment are written beside __typename in the pageInfo
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints under the label PageInfo1, while PageInfo2 prints as PageInfo.
        $toString = new StringBuilder("PageInfo1{")
          .append("__typename=").append(typename).append(", ")
          .append("fragments=").append(fragments)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfoRef) {
        PageInfoRef that = (PageInfoRef) o;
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

    public static final class PageInfoRefMapper implements ResponseFieldMapper<PageInfoRef> {
      final PageInfoRef.Fragments.PageInfoRefFragmentsMapper fragmentsMapper = new PageInfoRef.Fragments.PageInfoRefFragmentsMapper();

      @Override
      public PageInfoRef map(ResponseReader reader) {
        // Reads the type name, then hands the same reader to the fragments mapper for the cursors.
        final String __typename = reader.readString(FIELDS[0]);
        final PageInfoRef.Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfoRef(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        // Rejects a null fragment, so this page info always carries its cursor data.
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

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{")
            .append("pageInfoFragment=").append(pageInfoFragment)
            .append("}")
            .toString();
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

      public static final class PageInfoRefFragmentsMapper implements ResponseFieldMapper<PageInfoRef.Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads from the current pageInfo object, the same way PageInfo2's
          // mapper does.
          PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }
  }
}
