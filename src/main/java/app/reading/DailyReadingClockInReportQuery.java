/*
 * Builds the GraphQL request for one daily reading clock-in report, looked up by record id, and
 * turns the JSON reply back into Java objects: the report's record fields, its reading score, and
 * a cursor-paged list of picture books. The outer class holds the query text, a fixed operation
 * name and id, and a Variables object built once in the constructor; the client library asks it
 * for the request body and for a Data mapper. Decoding runs top-down: each mapper reads its own
 * fields, then passes the same reader to a Fragments mapper, which fills a shared fragment class
 * from that same JSON object. Each marshaller walks the same tree in the same order to write the
 * objects back out. The value classes hold only final fields and compute their toString and
 * hashCode once, on first use.
 */
package app.reading;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.PageInfoFragment;
import app.fragment.DalteNixListBaseFragment;
import app.fragment.ReadingClockInRecordFragment;
import app.fragment.ReadingScoreFragment;

/**
 * The three type arguments are the raw result, the wrapped result and the variables; Data fills
 * both result slots, which is why wrapData hands back its argument unchanged.
 */
public final class DailyReadingClockInReportQuery implements ApolloOperation.Query<DailyReadingClockInReportQuery.Data, DailyReadingClockInReportQuery.Data, DailyReadingClockInReportQuery.Variables> {
  /**
   * minify collapses the whitespace so the text sent over the wire is compact. Each fragment that
   * is spread, directly or through another fragment (DalteNixListBaseInfoFragment comes in through
   * DalteNixListBaseFragment, and PaymentInfoFragment through that one), has to be defined inside
   * this same string, because GraphQL validation rejects a document that spreads an undefined
   * fragment. The aliases in PaymentInfoFragment make the reply use keys such as actualPrice
   * instead of actualCoins, so any code reading that fragment must use the alias names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query dailyReadingClockInReport($clockInRecordId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n"
      + "  dayReadingClockInReport(id: $clockInRecordId) {\n"
      + "    __typename\n"
      + "    ...ReadingClockInRecordFragment\n"
      + "    readingScore {\n"
      + "      __typename\n"
      + "      ...ReadingScoreFragment\n"
      + "      pictureBooks(first: $first, after: $after, last: $last, before: $before) {\n"
      + "        __typename\n"
      + "        nodes {\n"
      + "          __typename\n"
      + "          dalteNixGroup {\n"
      + "            __typename\n"
      + "            ... DalteNixListBaseFragment\n"
      + "          }\n"
      + "          readingAt\n"
      + "        }\n"
      + "        totalCount\n"
      + "        pageInfo {\n"
      + "          __typename\n"
      + "          ...PageInfoFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment ReadingClockInRecordFragment on ReadingClockInRecord {\n"
      + "  __typename\n"
      + "  id\n"
      + "  date\n"
      + "  currentDays\n"
      + "  status\n"
      + "}\n"
      + "fragment ReadingScoreFragment on ReadingClockInScore {\n"
      + "  __typename\n"
      + "  concentration\n"
      + "  completion\n"
      + "  booksCount\n"
      + "  readTimes\n"
      + "  readDuration\n"
      + "  overPercentage\n"
      + "}\n"
      + "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  startCursor\n"
      + "  endCursor\n"
      + "  hasPreviousPage\n"
      + "  hasNextPage\n"
      + "}\n"
      + "fragment DalteNixListBaseFragment on DalteNixGroup {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publishedAt\n"
      + "  currentDalteNix {\n"
      + "    __typename\n"
      + "    ...DalteNixListBaseInfoFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment DalteNixListBaseInfoFragment on DalteNix {\n"
      + "  __typename\n"
      + "  id\n"
      + "  encodedBookId\n"
      + "  name\n"
      + "  coverUrl\n"
      + "  status\n"
      + "  publishedAt\n"
      + "  dalteNixModes {\n"
      + "    __typename\n"
      + "    officialReadingVoiceId\n"
      + "    voices {\n"
      + "      __typename\n"
      + "      ... on DalteNixVoice {\n"
      + "        id\n"
      + "        isFollowRead\n"
      + "        isPointRead\n"
      + "        mode\n"
      + "        modeName\n"
      + "        source\n"
      + "        paymentInfo {\n"
      + "          __typename\n"
      + "          ...PaymentInfoFragment\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PaymentInfoFragment on PaymentInfo {\n"
      + "  __typename\n"
      + "  actualPrice: actualCoins\n"
      + "  originPrice: originalCoins\n"
      + "  priceLabel: label\n"
      + "  listenVoicePaidStatus: listenStatus\n"
      + "  readVoicePaiedStatus: readingStatus\n"
      + "}");

  /**
   * The name has to match the word after "query" in QUERY_DOCUMENT. It is one shared constant, so
   * every instance reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "dailyReadingClockInReport";
    }
  };

  /**
   * Built once by the constructor and never replaced, so a query object always sends the arguments
   * it was created with.
   */
  private final Variables variables;

  /**
   * Only the Input wrappers are null-checked, not what they hold. To leave a page argument out,
   * pass Input.absent() instead of null. For example, ("42", Input.fromNullable(10),
   * Input.absent(), Input.absent(), Input.absent()) sends clockInRecordId and first=10 and nothing
   * else. Following the Relay cursor convention that PageInfoFragment reflects, the endCursor of
   * one reply can be passed as after to get the next page.
   */
  public DailyReadingClockInReportQuery(@NotNull String clockInRecordId,
      @NotNull Input<Integer> first,
      @NotNull Input<String> after,
      @NotNull Input<Integer> last,
      @NotNull Input<String> before) {
    // A null id fails here, before any Variables object exists, because the Variables constructor
    // does no checks of its own.
    Utils.checkNotNull(clockInRecordId, "clockInRecordId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new Variables(clockInRecordId, first, after, last, before);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call. The mapper keeps only nested mapper instances and no
    // per-reply state, so each one can decode independently.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Hands the work to the library composer. With autoPersistQueries set, the body carries
    // operationId(). withQueryDocument decides whether QUERY_DOCUMENT text goes in, and
    // scalarTypeAdapters encodes custom scalars such as the ID variable.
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

  @Override
  public String operationId() {
    // A constant, so the id is the same for every instance whatever its variables are. It is what
    // the composer sends when persisted queries are in use.
    return "1ebe0e9883061e5a40cc786627634bf3a40d6f424615c0b018353df976e9f169";
  }

  @Override
  public Data wrapData(Data data) {
    // The result type and the data type are the same class here, so no wrapping is needed.
    return data;
  }

  /**
   * Keeps the same arguments in two forms: typed fields, which marshaller() writes with their
   * GraphQL types, and an ordered map, which valueMap() returns. Both are filled from the same
   * Input objects under the same defined checks.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps insertion order, so valueMap() lists keys as clockInRecordId, first,
     * after, last, before, in that order. transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    @NotNull
    private final String clockInRecordId;

    private final Input<Integer> firstInput;

    private final Input<String> afterInput;

    private final Input<Integer> lastInput;

    private final Input<String> beforeInput;

    /**
     * Package-private and unchecked: it relies on the outer constructor having already rejected
     * null arguments.
     */
    Variables(@NotNull String clockInRecordId, Input<Integer> firstInput,
        Input<String> afterInput,
        Input<Integer> lastInput,
        Input<String> beforeInput) {
      this.clockInRecordId = clockInRecordId;
      this.firstInput = firstInput;
      this.afterInput = afterInput;
      this.lastInput = lastInput;
      this.beforeInput = beforeInput;
      // clockInRecordId is declared ID!, so it is always put, with no defined check.
      this.valueMap.put("clockInRecordId", clockInRecordId);
      // A defined Input that holds null still puts its key, with a null value, and GraphQL treats
      // that explicit null differently from an omitted argument. An undefined Input puts no key.
      // For example, with first absent and the other page arguments absent, the map holds only
      // clockInRecordId.
      if (firstInput.defined) {
        this.valueMap.put("first", firstInput.value);
      }
      if (afterInput.defined) {
        this.valueMap.put("after", afterInput.value);
      }
      if (lastInput.defined) {
        this.valueMap.put("last", lastInput.value);
      }
      if (beforeInput.defined) {
        this.valueMap.put("before", beforeInput.value);
      }
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These defined checks mirror the constructor's, so the written variables and the map
          // from valueMap() always name the same keys. The write order also matches the map's insertion
          // order.
          writer.writeCustom("clockInRecordId", CustomType.ID, clockInRecordId);
          if (firstInput.defined) {
            writer.writeInt("first", (Integer) firstInput.value);
          }
          if (afterInput.defined) {
            writer.writeString("after", (String) afterInput.value);
          }
          if (lastInput.defined) {
            writer.writeInt("last", (Integer) lastInput.value);
          }
          if (beforeInput.defined) {
            writer.writeString("before", (String) beforeInput.value);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map behind it is filled only in the constructor, so the
      // view never changes afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the reply. It holds only the dayReadingClockInReport object, which is null when the
   * server returns no report for the id.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links the field's id argument to the clockInRecordId variable rather than
     * to a fixed value, so the library can resolve it from valueMap(). The true flag marks the
     * field as nullable.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("dayReadingClockInReport", "dayReadingClockInReport", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clockInRecordId")
          .build())
        .build(), true, Collections.emptyList())
    };

    @Nullable
    final DayReadingClockInReport dayReadingClockInReport;

    /**
     * Filled on the first toString call. Two threads that race here build equal strings from the
     * same final fields, so the race only repeats work.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and can't mark "not yet computed".
     * cachedHashCode is written before this volatile flag is set, so a thread that sees true also
     * sees the stored value.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable DayReadingClockInReport dayReadingClockInReport) {
      this.dayReadingClockInReport = dayReadingClockInReport;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing report is written as a null field, not skipped, which matches how the field
          // is read back as nullable.
          writer.writeObject(FIELDS[0], dayReadingClockInReport != null ? dayReadingClockInReport.marshaller() : null);
        }
      };
    }

    @Nullable
    public DayReadingClockInReport dayReadingClockInReport() {
      return this.dayReadingClockInReport;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "dayReadingClockInReport=" + dayReadingClockInReport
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
        // Two Data objects are equal when both reports are null or the reports are equal; a null
        // report never equals a non-null one.
        return ((this.dayReadingClockInReport == null) ? (that.dayReadingClockInReport == null) : this.dayReadingClockInReport.equals(that.dayReadingClockInReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the nested classes, with one field. If the report is null, h = 1 * 1000003
      // ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (dayReadingClockInReport == null) ? 0 : dayReadingClockInReport.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call. This works because the nested
       * mapper keeps no state between calls.
       */
      final DayReadingClockInReport.DayReadingClockInReportMapper dayReadingClockInReportMapper = new DayReadingClockInReport.DayReadingClockInReportMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader placed on the nested report object and
        // hands it to the report mapper.
        final DayReadingClockInReport dayReadingClockInReport = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DayReadingClockInReport>() {
          @Override
          public DayReadingClockInReport read(ResponseReader reader) {
            return dayReadingClockInReportMapper.map(reader);
          }
        });
        return new Data(dayReadingClockInReport);
      }
    }
  }

  /**
   * One report object. Its own fields are __typename and readingScore; the record fields id, date,
   * currentDays and status come from ReadingClockInRecordFragment, which is read from the same
   * JSON object and kept in Fragments.
   */
  public static class DayReadingClockInReport {
    /**
     * __typename is required (false) and readingScore is nullable (true). readingScore takes no
     * arguments, so its argument map is null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("readingScore", "readingScore", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final ReadingScore readingScore;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public DayReadingClockInReport(@NotNull String typename, @Nullable ReadingScore readingScore, @NotNull Fragments fragments) {
      // A reply without __typename, or without a fragment, fails here at once, so a built object
      // never holds null in these two fields.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.readingScore = readingScore;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], readingScore != null ? readingScore.marshaller() : null);
          // The fragment writes its fields into the same writer after __typename and readingScore,
          // so its keys land in the same output object. This mirrors how the mapper reads the
          // fragment from the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Nullable
    public ReadingScore readingScore() {
      return this.readingScore;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DayReadingClockInReport{"
          + "__typename=" + typename + ", "
          + "readingScore=" + readingScore + ", "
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
      if (o instanceof DayReadingClockInReport) {
        DayReadingClockInReport that = (DayReadingClockInReport) o;
        // typename and fragments are compared directly because the constructor ensures they are
        // non-null; only readingScore needs a null-safe check.
        return this.typename.equals(that.typename)
         && ((this.readingScore == null) ? (that.readingScore == null) : this.readingScore.equals(that.readingScore))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003 ^ fieldHash, starting from h = 1, and int
      // overflow wraps silently. With a null readingScore, the middle step XORs in 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (readingScore == null) ? 0 : readingScore.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Builds a report from a reader placed on the dayReadingClockInReport object, using one reused
     * mapper for the score and one for the fragment.
     */
    public static final class DayReadingClockInReportMapper implements ResponseFieldMapper<DayReadingClockInReport> {
      final ReadingScore.ReadingScoreMapper readingScoreMapper = new ReadingScore.ReadingScoreMapper();

      final Fragments.DayReadingClockInReportFragmentsMapper fragmentsMapper = new Fragments.DayReadingClockInReportFragmentsMapper();

      @Override
      public DayReadingClockInReport map(ResponseReader reader) {
        // Reads __typename, then readingScore, then the fragment. All three use the same reader,
        // so the fragment mapper sees the same JSON object that the own fields came from.
        final String typename = reader.readString(FIELDS[0]);
        final ReadingScore readingScore = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ReadingScore>() {
          @Override
          public ReadingScore read(ResponseReader reader) {
            return readingScoreMapper.map(reader);
          }
        });
        final Fragments fragments = fragmentsMapper.map(reader);
        return new DayReadingClockInReport(typename, readingScore, fragments);
      }
    }

    /**
     * Wraps the record fragment so that it stays separate from the report's own fields. Equality
     * and hashing go through the wrapped fragment alone.
     */
    public static class Fragments {
      @NotNull
      final ReadingClockInRecordFragment readingClockInRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ReadingClockInRecordFragment readingClockInRecordFragment) {
        this.readingClockInRecordFragment = Utils.checkNotNull(readingClockInRecordFragment, "readingClockInRecordFragment == null");
      }

      @NotNull
      public ReadingClockInRecordFragment readingClockInRecordFragment() {
        return this.readingClockInRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // nesting them under a key.
            writer.writeFragment(readingClockInRecordFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "readingClockInRecordFragment=" + readingClockInRecordFragment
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
          return this.readingClockInRecordFragment.equals(that.readingClockInRecordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= readingClockInRecordFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class DayReadingClockInReportFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry named __typename with an empty list of type conditions, so the fragment
         * is read for any object found here.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingClockInRecordFragment.Mapper readingClockInRecordFragmentMapper = new ReadingClockInRecordFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current object's reader to the fragment mapper, which then
          // reads id, date, currentDays and status from it.
          final ReadingClockInRecordFragment readingClockInRecordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInRecordFragment>() {
            @Override
            public ReadingClockInRecordFragment read(ResponseReader reader) {
              return readingClockInRecordFragmentMapper.map(reader);
            }
          });
          return new Fragments(readingClockInRecordFragment);
        }
      }
    }
  }

  /**
   * The score object. Its own fields are __typename and the pictureBooks page; the numeric score
   * fields come from ReadingScoreFragment, held in Fragments.
   */
  public static class ReadingScore {
    /**
     * All four page arguments point to variables of the same names. Only the variables marked
     * defined in Variables reach valueMap(), so an absent one has no value there to resolve to.
     * pictureBooks itself is nullable.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("pictureBooks", "pictureBooks", new UnmodifiableMapBuilder<String, Object>(4)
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
        .build(), true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final PictureBooks pictureBooks;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ReadingScore(@NotNull String typename, @Nullable PictureBooks pictureBooks, @NotNull Fragments fragments) {
      // Same non-null rule as the report: a missing __typename or fragment fails while the reply
      // is being built.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pictureBooks = pictureBooks;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null page is written as an explicit null field, and then the fragment fields are
          // merged into the same score object.
          writer.writeObject(FIELDS[1], pictureBooks != null ? pictureBooks.marshaller() : null);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Nullable
    public PictureBooks pictureBooks() {
      return this.pictureBooks;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ReadingScore{"
          + "__typename=" + typename + ", "
          + "pictureBooks=" + pictureBooks + ", "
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
      if (o instanceof ReadingScore) {
        ReadingScore that = (ReadingScore) o;
        return this.typename.equals(that.typename)
         && ((this.pictureBooks == null) ? (that.pictureBooks == null) : this.pictureBooks.equals(that.pictureBooks))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields are folded in the usual order: typename, pictureBooks (0 if null), then
      // fragments. Reordering these steps would change every hash value but not equality.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (pictureBooks == null) ? 0 : pictureBooks.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * The page mapper and the fragment mapper are built once and reused for each score this mapper
     * reads.
     */
    public static final class ReadingScoreMapper implements ResponseFieldMapper<ReadingScore> {
      final PictureBooks.PictureBooksMapper pictureBooksMapper = new PictureBooks.PictureBooksMapper();

      final Fragments.ReadingScoreFragmentsMapper fragmentsMapper = new Fragments.ReadingScoreFragmentsMapper();

      @Override
      public ReadingScore map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PictureBooks pictureBooks = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PictureBooks>() {
          @Override
          public PictureBooks read(ResponseReader reader) {
            return pictureBooksMapper.map(reader);
          }
        });
        // Read after pictureBooks with the same reader, so ReadingScoreFragment pulls
        // concentration, completion and the other score fields from the score object itself.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingScore(typename, pictureBooks, fragments);
      }
    }

    /**
     * Holds the ReadingScoreFragment read from the score object. It is never null once built,
     * because the constructor checks it.
     */
    public static class Fragments {
      @NotNull
      final ReadingScoreFragment readingScoreFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ReadingScoreFragment readingScoreFragment) {
        this.readingScoreFragment = Utils.checkNotNull(readingScoreFragment, "readingScoreFragment == null");
      }

      @NotNull
      public ReadingScoreFragment readingScoreFragment() {
        return this.readingScoreFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the score fragment's fields into the score object that is being written.
            writer.writeFragment(readingScoreFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "readingScoreFragment=" + readingScoreFragment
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
          return this.readingScoreFragment.equals(that.readingScoreFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= readingScoreFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Reads ReadingScoreFragment from the current score object, with no type condition.
       */
      public static final class ReadingScoreFragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingScoreFragment.ReadingScoreFragmentMapper readingScoreFragmentMapper = new ReadingScoreFragment.ReadingScoreFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          final ReadingScoreFragment readingScoreFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingScoreFragment>() {
            @Override
            public ReadingScoreFragment read(ResponseReader reader) {
              return readingScoreFragmentMapper.map(reader);
            }
          });
          return new Fragments(readingScoreFragment);
        }
      }
    }
  }

  /**
   * One page of picture books: the node list, the total count and the cursor info. nodes and
   * pageInfo are non-null, and totalCount is a primitive int, so none of the three can hold null.
   */
  public static class PictureBooks {
    /**
     * The false flags mark nodes, totalCount and pageInfo as required, unlike the nullable object
     * fields higher up in the tree.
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
    final List<Node> nodes;

    final int totalCount;

    @NotNull
    final PageInfo1 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PictureBooks(@NotNull String typename, @NotNull List<Node> nodes, int totalCount,
        @NotNull PageInfo1 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // An empty page is still a non-null empty list; only a missing list fails here.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The library hands back the raw list, so it is cast to List<Node>. Items are written in
          // list order, which keeps the page order the server sent.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node nodesItem : (List<Node>) items) {
                // Each node writes its own object, so a null element in the list would fail here
                // on the marshaller call.
                listItemWriter.writeObject(nodesItem.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], totalCount);
          writer.writeObject(FIELDS[3], pageInfo.marshaller());
        }
      };
    }

    @NotNull
    public List<Node> nodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo1 pageInfo() {
      return this.pageInfo;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PictureBooks{"
          + "__typename=" + typename + ", "
          + "nodes=" + nodes + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PictureBooks) {
        PictureBooks that = (PictureBooks) o;
        // Lists are equal only with the same nodes in the same order, as defined by List.equals
        // together with Node.equals.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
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
        // The int count is XORed in directly, without a hashCode call. For example, with
        // totalCount 3 the step is h = h * 1000003 ^ 3.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PictureBooksMapper implements ResponseFieldMapper<PictureBooks> {
      /**
       * Reused for every element of the nodes list, which works because the mapper keeps no
       * per-node state.
       */
      final Node.NodeMapper nodeMapper = new Node.NodeMapper();

      final PageInfo1.PageInfoMapper pageInfoMapper = new PageInfo1.PageInfoMapper();

      @Override
      public PictureBooks map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readList calls this read method once per element, and each element is mapped as an
        // object by the node mapper.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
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
        // Read as a primitive int, matching the required flag in FIELDS.
        final int totalCount = reader.readInt(FIELDS[2]);
        final PageInfo1 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo1>() {
          @Override
          public PageInfo1 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // The constructor repeats the non-null checks on typename, nodes and pageInfo.
        return new PictureBooks(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * Wrapper for pageInfo. Its cursor and has-page flags come entirely from PageInfoFragment, which
   * is reached through fragments().
   */
  public static class PageInfo1 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageInfo1(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only __typename is written as its own field; startCursor, endCursor, hasPreviousPage
          // and hasNextPage are written by the fragment.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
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
      if (o instanceof PageInfo1) {
        PageInfo1 that = (PageInfo1) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = (1 * 1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode(), with int
      // overflow wrapping.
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

    /**
     * Reads __typename and then hands the same reader to the fragment mapper, so the cursor fields
     * come from the pageInfo object itself.
     */
    public static final class PageInfoMapper implements ResponseFieldMapper<PageInfo1> {
      final Fragments.PageInfoFragmentsMapper fragmentsMapper = new Fragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo1 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new PageInfo1(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment read from the pageInfo object. The constructor keeps it non-null.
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

      @NotNull
      public PageInfoFragment pageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the page-info fields into the pageInfo object that is being written.
            writer.writeFragment(pageInfoFragment.marshaller());
          }
        };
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

      /**
       * Reads PageInfoFragment from the current pageInfo object, with no type condition.
       */
      public static final class PageInfoFragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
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
   * One picture book entry in the page. dalteNixGroup and readingAt may both be null.
   */
  public static class Node {
    /**
     * readingAt uses the DATETIME custom scalar and is nullable, so its value goes through the
     * scalar adapters rather than being read as a plain string.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.emptyList()),
      ResponseField.forCustomType("readingAt", "readingAt", null, true, CustomType.DATETIME, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final DalteNixGroup dalteNixGroup;

    @Nullable
    final String readingAt;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Node(@NotNull String typename, @Nullable DalteNixGroup dalteNixGroup,
        @Nullable String readingAt) {
      // Only __typename is checked here; dalteNixGroup and readingAt are kept as given.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.dalteNixGroup = dalteNixGroup;
      this.readingAt = readingAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null group is written as an explicit null field, in the same position it was read
          // from.
          writer.writeObject(FIELDS[1], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
          // FIELDS is typed as plain ResponseField, so the cast is needed to reach writeCustom. It
          // holds because this entry was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], readingAt);
        }
      };
    }

    @Nullable
    public DalteNixGroup dalteNixGroup() {
      return this.dalteNixGroup;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
          + "__typename=" + typename + ", "
          + "dalteNixGroup=" + dalteNixGroup + ", "
          + "readingAt=" + readingAt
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
        return this.typename.equals(that.typename)
         && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup))
         && ((this.readingAt == null) ? (that.readingAt == null) : this.readingAt.equals(that.readingAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds typename, dalteNixGroup and readingAt in that order, using 0 for each null. A node
      // with both nullable fields null hashes as ((1000003 ^ t) * 1000003 ^ 0) * 1000003 ^ 0,
      // where t is typename.hashCode().
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        h *= 1000003;
        h ^= (readingAt == null) ? 0 : readingAt.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NodeMapper implements ResponseFieldMapper<Node> {
      /**
       * Built once per NodeMapper and shared by every node in the page.
       */
      final DalteNixGroup.DalteNixGroupMapper dalteNixGroupMapper = new DalteNixGroup.DalteNixGroupMapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixGroup dalteNixGroup = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DalteNixGroup>() {
          @Override
          public DalteNixGroup read(ResponseReader reader) {
            return dalteNixGroupMapper.map(reader);
          }
        });
        // The value comes from the DATETIME scalar adapter and is cast to String, so that adapter
        // has to produce a String, or this line throws ClassCastException.
        final String readingAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Node(typename, dalteNixGroup, readingAt);
      }
    }
  }

  /**
   * Group holding the picture book's list data through DalteNixListBaseFragment. FIELDS again
   * repeats __typename, and only index 0 is used.
   */
  public static class DalteNixGroup {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both fields are required, so a group in the reply without __typename or without the fragment
     * stops the whole read here.
     */
    public DalteNixGroup(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes __typename, then merges DalteNixListBaseFragment's fields, such as id,
          // publishedAt and currentDalteNix, into the same group object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DalteNixGroup{"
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
      if (o instanceof DalteNixGroup) {
        DalteNixGroup that = (DalteNixGroup) o;
        // Compared directly because both fields are checked non-null at construction.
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

    public static final class DalteNixGroupMapper implements ResponseFieldMapper<DalteNixGroup> {
      final Fragments.DalteNixGroupFragmentsMapper fragmentsMapper = new Fragments.DalteNixGroupFragmentsMapper();

      @Override
      public DalteNixGroup map(ResponseReader reader) {
        // Reads the group's own __typename, then gives the same reader to the fragment mapper, so
        // the fragment reads from the group object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new DalteNixGroup(typename, fragments);
      }
    }

    /**
     * Wraps the DalteNixListBaseFragment read from the group object. It is never null once
     * built.
     */
    public static class Fragments {
      @NotNull
      final DalteNixListBaseFragment dalteNixListBaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull DalteNixListBaseFragment dalteNixListBaseFragment) {
        // Fails fast if the fragment mapper produced null.
        this.dalteNixListBaseFragment = Utils.checkNotNull(dalteNixListBaseFragment, "dalteNixListBaseFragment == null");
      }

      @NotNull
      public DalteNixListBaseFragment dalteNixListBaseFragment() {
        return this.dalteNixListBaseFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current group object instead of
            // nesting them under a new key.
            writer.writeFragment(dalteNixListBaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "dalteNixListBaseFragment=" + dalteNixListBaseFragment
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
          return this.dalteNixListBaseFragment.equals(that.dalteNixListBaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field, the cached hash is 1000003 ^ dalteNixListBaseFragment.hashCode().
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixListBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class DalteNixGroupFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry with no type conditions, so the list fragment is read for any object in
         * this position.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * The fragment's own mapper, which also reads the nested currentDalteNix data that the
         * fragment pulls in.
         */
        final DalteNixListBaseFragment.Mapper dalteNixListBaseFragmentMapper = new DalteNixListBaseFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the group object's reader to the fragment mapper, and the result
          // is wrapped so that the group holds it through fragments().
          final DalteNixListBaseFragment dalteNixListBaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixListBaseFragment>() {
            @Override
            public DalteNixListBaseFragment read(ResponseReader reader) {
              return dalteNixListBaseFragmentMapper.map(reader);
            }
          });
          return new Fragments(dalteNixListBaseFragment);
        }
      }
    }
  }
}
