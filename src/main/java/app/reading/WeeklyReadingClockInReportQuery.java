/*
 * Builds a GraphQL query for one reading clock-in report by id and parses its JSON response into
 * immutable nested objects: the report, its child, its daily records, its score and a page of
 * picture books. The constructor wraps the id and four paging inputs in Variables, which supplies
 * the variable map and writes those values into the request. The client sends QUERY_DOCUMENT or
 * operationId and passes the response reader to a fresh Data.Mapper. Each nested class pairs a
 * FIELDS array with a Mapper that reads by those indexes and a marshaller that writes the same
 * fields back. Spread fragments live in Fragments holders, which are read from the same JSON
 * object as their parent.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.ChildFragment;
import app.fragment.PageInfoFragment;
import app.fragment.DalteNixListBaseFragment;
import app.fragment.ReadingClockInFragment;
import app.fragment.ReadingClockInRecordFragment;
import app.fragment.ReadingScoreFragment;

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
 * The three type arguments name Data as the parsed result, Data again as the wrapped result, and
 * Variables as the input, which is why wrapData can return its argument unchanged. Each instance
 * holds only its Variables, while the document, name and id are static or constant. Two queries of
 * this class therefore differ only by their inputs.
 */
public final class WeeklyReadingClockInReportQuery implements ApolloOperation.Query<WeeklyReadingClockInReportQuery.Data, WeeklyReadingClockInReportQuery.Data, WeeklyReadingClockInReportQuery.Variables> {
  /**
   * The selections here must line up with the FIELDS arrays and mappers below. Every field a
   * mapper reads must be selected under the response name it reads. An alias such as gender: sex
   * or actualPrice: actualCoins reaches the mapped class under the alias, not the schema name.
   * Every fragment that is spread must have its definition appended. That includes fragments
   * spread only inside other fragments, such as DalteNixListBaseInfoFragment and
   * PaymentInfoFragment. The string is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query weeklyReadingClockInReport($clockInId: ID!, $first: Int, $after: String, $last: Int, $before: String) {\n"
      + "  readingClockInReport(id: $clockInId) {\n"
      + "    __typename\n"
      + "    ...ReadingClockInFragment\n"
      + "    child {\n"
      + "      __typename\n"
      + "      ...ChildFragment\n"
      + "    }\n"
      + "    readingRecords {\n"
      + "      __typename\n"
      + "      ...ReadingClockInRecordFragment\n"
      + "    }\n"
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
      + "fragment ReadingClockInFragment on ReadingClockIn {\n"
      + "  __typename\n"
      + "  id\n"
      + "  startDate\n"
      + "  endDate\n"
      + "  usedPatchCount\n"
      + "  totalPatchCount\n"
      + "  remainingDays\n"
      + "  currentDays\n"
      + "  totalDays\n"
      + "  status\n"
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
   * One shared instance. The returned text matches the operation name written after the word query
   * in QUERY_DOCUMENT, so the two have to be changed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "weeklyReadingClockInReport";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final WeeklyReadingClockInReportQuery.Variables variables;

  /**
   * Every argument must be a non-null object, but a paging value can still be left out. An
   * undefined Input, such as Input.absent(), is skipped by Variables, while a defined one is kept
   * even when its value is null. For example, passing Input.fromNullable(10) as first and
   * Input.absent() for the other three sends only clockInId and first.
   */
  public WeeklyReadingClockInReportQuery(@NotNull String clockInId, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<Integer> last, @NotNull Input<String> before) {
    // Each check throws a NullPointerException carrying the quoted message. All five run before
    // Variables is built, so a null argument fails before the query holds any state.
    Utils.checkNotNull(clockInId, "clockInId == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // Variables copies the five references and fills its value map at once, so the map reflects
    // the inputs as they were at construction.
    variables = new WeeklyReadingClockInReportQuery.Variables(clockInId, first, after, last, before);
  }

  @Override
  public ResponseFieldMapper<WeeklyReadingClockInReportQuery.Data> responseFieldMapper() {
    // A new mapper is created on each call. Its nested mapper fields form a tree that mirrors the
    // selection, from Data down to the fragment mappers.
    return new WeeklyReadingClockInReportQuery.Data.Mapper();
  }

  @Override
  public String queryDocument() {
    // Returns the string minified when the class loaded, so every call yields the same instance.
    return QUERY_DOCUMENT;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags and the scalar adapters through to the library composer unchanged.
    // autoPersistQueries lets the composer use operationId, and withQueryDocument decides whether
    // QUERY_DOCUMENT goes into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public WeeklyReadingClockInReportQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed identifier that the request composer reads as this operation's id. It is a literal,
    // not computed from QUERY_DOCUMENT at run time, so editing the document does not change it.
    return "37ce906341b714205f88acc49ae0c71426a24f5bd735859a0bc7a7201a15f8e7";
  }

  @Override
  public WeeklyReadingClockInReportQuery.Data wrapData(
      WeeklyReadingClockInReportQuery.Data data) {
    // Data is both the parsed and the wrapped type, so the parsed object is returned as it is.
    return data;
  }

  /**
   * Root of the parsed response, holding the single top-level field. Data.Mapper builds it, and
   * its marshaller writes the report back under the same response name.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links the id argument to the clockInId variable by name rather than by
     * value, so the value comes from the operation's variables. The true flag marks the field
     * optional, which is why readingClockInReport can be null.
     */
    final static ResponseField[] FIELDS = {
        ResponseField.forObject("readingClockInReport", "readingClockInReport", new UnmodifiableMapBuilder<String, Object>(1)
            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "clockInId")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the report; equals, hashCode and the marshaller each
     * test for that case before touching it.
     */
    @Nullable final ReadingClockInReport readingClockInReport;

    /**
     * Cache fields for toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode so that a hash whose real value is 0 is not mistaken for an
     * empty cache.
     */
    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable
        ReadingClockInReport readingClockInReport) {
      this.readingClockInReport = readingClockInReport;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing report instead of calling its marshaller, mirroring the
          // optional FIELDS entry.
          writer.writeObject(FIELDS[0], readingClockInReport != null ? readingClockInReport.marshaller() : null);
        }
      };
    }

    @Nullable
    public ReadingClockInReport readingClockInReport() {
      return this.readingClockInReport;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.Data) {
        WeeklyReadingClockInReportQuery.Data that = (WeeklyReadingClockInReportQuery.Data) o;
        // Two Data objects are equal when both reports are null or when the reports are equal.
        return ((this.readingClockInReport == null) ? (that.readingClockInReport == null) : this.readingClockInReport.equals(that.readingClockInReport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed only once: h starts at 1 and is multiplied by 1000003 before the
      // field hash is XORed in. With a null report that gives 1 × 1000003 = 1000003, and XOR 0
      // leaves 1000003.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (readingClockInReport == null) ? 0 : readingClockInReport.hashCode();
        cachedHashCode = h;
        // cachedHashCode is written before the volatile flag is set, so a thread that sees the
        // flag also sees the stored hash. Two threads racing here both compute from the same final
        // field.
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The text nests each child object's own
      // toString, so it can be long for a full report.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "readingClockInReport=" + readingClockInReport
          + "}";
      }
      return cachedToString;
    }

    /**
     * Holds one report mapper and reuses it on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.Data> {
      final WeeklyReadingClockInReportQuery.ReadingClockInReport.Mapper readingClockInReportMapper = new WeeklyReadingClockInReportQuery.ReadingClockInReport.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.Data map(ResponseReader reader) {
        // readObject hands the nested mapper a reader positioned inside the report object; the
        // anonymous ObjectReader only adapts the mapper to that callback.
        final ReadingClockInReport readingClockInReport = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInReport>() {
          @Override
          public ReadingClockInReport read(ResponseReader reader) {
            return readingClockInReportMapper.map(reader);
          }
        });
        return new WeeklyReadingClockInReportQuery.Data(readingClockInReport);
      }
    }
  }

  /**
   * One report object. It holds a required child, a required list of records and an optional
   * score, plus the clock-in fragment's fields read from this same object.
   */
  public static class ReadingClockInReport {
    /**
     * The mapper and marshaller below use indexes 0 to 3, so an entry cannot be moved without
     * updating both. child and readingRecords are marked non-optional and readingScore optional,
     * matching the constructor's null checks.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("child", "child", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("readingRecords", "readingRecords", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("readingScore", "readingScore", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The object's __typename as sent in the response; equals, hashCode and the marshaller all
     * include it.
     */
    @NotNull final String typename;

    @NotNull final Child child;

    @NotNull final List<ReadingRecord> readingRecords;

    @Nullable final ReadingScore readingScore;

    @NotNull
    private final ReadingClockInReport.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public ReadingClockInReport(@NotNull
        String typename, @NotNull
        Child child, @NotNull
        List<ReadingRecord> readingRecords, @Nullable
        ReadingScore readingScore, @NotNull
        ReadingClockInReport.Fragments fragments) {
      // Required values are checked in declaration order, so a missing child fails before
      // readingRecords is examined. Each failure throws a NullPointerException with the quoted
      // message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = Utils.checkNotNull(child, "child == null");
      this.readingRecords = Utils.checkNotNull(readingRecords, "readingRecords == null");
      // The score is not checked because its FIELDS entry is optional.
      this.readingScore = readingScore;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Returns a new marshaller on each call. It writes typename, child, records and score under
     * FIELDS 0 to 3, then lets the fragment write its own fields into the same writer, so they
     * land on the report object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], child.marshaller());
          writer.writeList(FIELDS[2], readingRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list handed back here is readingRecords itself, so the unchecked cast to
              // List<ReadingRecord> holds. Each record writes itself as one list item, in list
              // order.
              for (ReadingRecord it : (List<ReadingRecord>) items) {
                listItemWriter.writeObject(it.marshaller());
              }
            }
          });
          // A null score is written as null, matching its optional FIELDS entry.
          writer.writeObject(FIELDS[3], readingScore != null ? readingScore.marshaller() : null);
          // The fragment marshaller receives the parent writer, so the fragment's fields share the
          // report's level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Child child() {
      return this.child;
    }

    @NotNull
    public List<ReadingRecord> readingRecords() {
      return this.readingRecords;
    }

    @Nullable
    public ReadingScore readingScore() {
      return this.readingScore;
    }

    @NotNull
    public ReadingClockInReport.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.ReadingClockInReport) {
        WeeklyReadingClockInReportQuery.ReadingClockInReport that = (WeeklyReadingClockInReportQuery.ReadingClockInReport) o;
        // Equality covers typename, child, records, score and fragments. The records are compared
        // with List.equals, so both the order and each element must match.
        return this.typename.equals(that.typename)
         && this.child.equals(that.child)
         && this.readingRecords.equals(that.readingRecords)
         && ((this.readingScore == null) ? (that.readingScore == null) : this.readingScore.equals(that.readingScore))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // There are five multiply-then-XOR steps over the fields in declaration order, and int
        // overflow wraps silently. If the first XOR left 1000003 unchanged, the second multiply
        // would give 1000003 × 1000003 = 1000006000009, which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= child.hashCode();
        h *= 1000003;
        h ^= readingRecords.hashCode();
        h *= 1000003;
        h ^= (readingScore == null) ? 0 : readingScore.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Cached on the first call; each record prints through its own toString.
        cachedToString = "ReadingClockInReport{"
          + "__typename=" + typename + ", "
          + "child=" + child + ", "
          + "readingRecords=" + readingRecords + ", "
          + "readingScore=" + readingScore + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Keeps one mapper per nested type and reuses them for each report it maps, including every
     * element of readingRecords.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.ReadingClockInReport> {
      final WeeklyReadingClockInReportQuery.Child.Mapper childMapper = new WeeklyReadingClockInReportQuery.Child.Mapper();

      final WeeklyReadingClockInReportQuery.ReadingRecord.Mapper readingRecordMapper = new WeeklyReadingClockInReportQuery.ReadingRecord.Mapper();

      final WeeklyReadingClockInReportQuery.ReadingScore.Mapper readingScoreMapper = new WeeklyReadingClockInReportQuery.ReadingScore.Mapper();

      final WeeklyReadingClockInReportQuery.ReadingClockInReport.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.ReadingClockInReport.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.ReadingClockInReport map(ResponseReader reader) {
        // Reads the typename first, then the child, the records, the score and finally the
        // fragment, following the FIELDS order.
        final String typename = reader.readString(FIELDS[0]);
        final Child child = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element. Each element is itself an object, so the
        // inner readObject hands its reader to the record mapper.
        final List<ReadingRecord> readingRecords = reader.readList(FIELDS[2], new ResponseReader.ListReader<ReadingRecord>() {
          @Override
          public ReadingRecord read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ReadingRecord>() {
              @Override
              public ReadingRecord read(ResponseReader reader) {
                return readingRecordMapper.map(reader);
              }
            });
          }
        });
        // The score field is optional, so readingScore may come back null and is passed to the
        // constructor as it is.
        final ReadingScore readingScore = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ReadingScore>() {
          @Override
          public ReadingScore read(ResponseReader reader) {
            return readingScoreMapper.map(reader);
          }
        });
        // The fragment is read from this same reader, not from a nested field, because the
        // ReadingClockInFragment fields sit on the report object itself.
        final ReadingClockInReport.Fragments fragments = fragmentsMapper.map(reader);
        // The constructor throws if the typename, child, records list or fragments came back null.
        return new WeeklyReadingClockInReportQuery.ReadingClockInReport(typename, child, readingRecords, readingScore, fragments);
      }
    }

    /**
     * Wraps the ReadingClockInFragment parsed from the report object, so the report can hand it
     * out whole through fragments().
     */
    public static class Fragments {
      @NotNull final ReadingClockInFragment readingClockInFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          ReadingClockInFragment readingClockInFragment) {
        this.readingClockInFragment = Utils.checkNotNull(readingClockInFragment, "readingClockInFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields into the current
            // object rather than under a new key.
            writer.writeFragment(readingClockInFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingClockInFragment readingClockInFragment() {
        return this.readingClockInFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingClockInReport.Fragments) {
          ReadingClockInReport.Fragments that = (ReadingClockInReport.Fragments) o;
          return this.readingClockInFragment.equals(that.readingClockInFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          // With one field the hash is 1000003 XOR the fragment's hash. For example, a fragment
          // hash of 5 gives 1000003 ^ 5 = 1000006.
          int h = 1;
          h *= 1000003;
          h ^= readingClockInFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "readingClockInFragment=" + readingClockInFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<ReadingClockInReport.Fragments> {
        /**
         * A fragment entry keyed on __typename; readFragment uses it to give the fragment mapper a
         * reader over the enclosing object.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reused on every call; it reads the fields listed in ReadingClockInFragment from the
         * report object.
         */
        final ReadingClockInFragment.Mapper mapper = new ReadingClockInFragment.Mapper();

        @Override
        @NotNull
        public ReadingClockInReport.Fragments map(ResponseReader reader) {
          // The reader passed to the ObjectReader covers the report object, so the fragment mapper
          // sees id, the dates, the patch and day counts, and status at this level.
          final ReadingClockInFragment readingClockInFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInFragment>() {
            @Override
            public ReadingClockInFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          // A null fragment makes this constructor throw, since Fragments requires one.
          return new ReadingClockInReport.Fragments(readingClockInFragment);
        }
      }
    }
  }

  /**
   * The score object: an optional pictureBooks page plus the score fragment's fields, read from
   * the same object.
   */
  public static class ReadingScore {
    /**
     * pictureBooks takes four arguments, each linked by name to the variable of the same name. A
     * variable left undefined is missing from the map that valueMap() returns. The field is marked
     * optional, so the page can be null.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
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
            .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @Nullable final PictureBooks pictureBooks;

    @NotNull
    private final ReadingScore.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public ReadingScore(@NotNull
        String typename, @Nullable
        PictureBooks pictureBooks, @NotNull
        ReadingScore.Fragments fragments) {
      // Only typename and fragments are checked; a null pictureBooks is allowed.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pictureBooks = pictureBooks;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes typename and the page under FIELDS 0 and 1, then lets the fragment write the score
     * fields into the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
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
    public ReadingScore.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.ReadingScore) {
        WeeklyReadingClockInReportQuery.ReadingScore that = (WeeklyReadingClockInReportQuery.ReadingScore) o;
        return this.typename.equals(that.typename)
         && ((this.pictureBooks == null) ? (that.pictureBooks == null) : this.pictureBooks.equals(that.pictureBooks))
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
        // A null page adds 0 to the hash, and in equals it matches only another null page.
        h ^= (pictureBooks == null) ? 0 : pictureBooks.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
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

    /**
     * One page mapper and one fragment mapper, both reused for every score mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.ReadingScore> {
      final WeeklyReadingClockInReportQuery.PictureBooks.Mapper pictureBooksMapper = new WeeklyReadingClockInReportQuery.PictureBooks.Mapper();

      final WeeklyReadingClockInReportQuery.ReadingScore.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.ReadingScore.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.ReadingScore map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reads the page through PictureBooks.Mapper, which in turn reads nodes, totalCount and
        // pageInfo.
        final PictureBooks pictureBooks = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PictureBooks>() {
          @Override
          public PictureBooks read(ResponseReader reader) {
            return pictureBooksMapper.map(reader);
          }
        });
        // The fragment is read last, from the score object itself.
        final ReadingScore.Fragments fragments = fragmentsMapper.map(reader);
        return new WeeklyReadingClockInReportQuery.ReadingScore(typename, pictureBooks, fragments);
      }
    }

    /**
     * Holds the ReadingScoreFragment parsed from the score object.
     */
    public static class Fragments {
      @NotNull final ReadingScoreFragment readingScoreFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          ReadingScoreFragment readingScoreFragment) {
        this.readingScoreFragment = Utils.checkNotNull(readingScoreFragment, "readingScoreFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(readingScoreFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingScoreFragment readingScoreFragment() {
        return this.readingScoreFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingScore.Fragments) {
          ReadingScore.Fragments that = (ReadingScore.Fragments) o;
          return this.readingScoreFragment.equals(that.readingScoreFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= readingScoreFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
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

      public static final class Mapper implements ResponseFieldMapper<ReadingScore.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Fragment mapper class names differ from one fragment class to the next, as here, in
         * ChildFragment.ChildMapper and in PageInfoFragment.PageInfoFragmentMapper. Each must be
         * referenced by the name that its fragment class declares.
         */
        final ReadingScoreFragment.ReadingScoreFragmentMapper mapper = new ReadingScoreFragment.ReadingScoreFragmentMapper();

        @Override
        @NotNull
        public ReadingScore.Fragments map(ResponseReader reader) {
          // readFragment gives this mapper a reader over the score object, where concentration,
          // completion and the other score fields sit.
          final ReadingScoreFragment readingScoreFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingScoreFragment>() {
            @Override
            public ReadingScoreFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          return new ReadingScore.Fragments(readingScoreFragment);
        }
      }
    }
  }

  /**
   * The child object. Only its typename is held directly; every other child field comes from
   * ChildFragment.
   */
  public static class Child {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull
    private final Child.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Child(@NotNull
        String typename, @NotNull
        Child.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes typename, then lets the fragment write the child's fields into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Child.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.Child) {
        WeeklyReadingClockInReportQuery.Child that = (WeeklyReadingClockInReportQuery.Child) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Child{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads the typename and then the fragment, both from the child object's reader.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.Child> {
      final WeeklyReadingClockInReportQuery.Child.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.Child.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.Child map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Uses the same child-object reader as the typename line above, not a nested one.
        final Child.Fragments fragments = fragmentsMapper.map(reader);
        return new WeeklyReadingClockInReportQuery.Child(typename, fragments);
      }
    }

    /**
     * Holds the ChildFragment parsed from the child object.
     */
    public static class Fragments {
      @NotNull final ChildFragment childFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(childFragment.marshaller());
          }
        };
      }

      @NotNull
      public ChildFragment childFragment() {
        return this.childFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Child.Fragments) {
          Child.Fragments that = (Child.Fragments) o;
          return this.childFragment.equals(that.childFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= childFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "childFragment=" + childFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.Child.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reads the fields that the ChildFragment selection lists, including the aliased gender.
         */
        final ChildFragment.ChildMapper mapper = new ChildFragment.ChildMapper();

        @Override
        @NotNull
        public WeeklyReadingClockInReportQuery.Child.Fragments map(ResponseReader reader) {
          final ChildFragment childFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          return new WeeklyReadingClockInReportQuery.Child.Fragments(childFragment);
        }
      }
    }
  }

  /**
   * One element of readingRecords; all of its fields except the typename come from
   * ReadingClockInRecordFragment.
   */
  public static class ReadingRecord {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull
    private final ReadingRecord.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public ReadingRecord(@NotNull
        String typename, @NotNull
        ReadingRecord.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * The report's list writer calls this once per element; it writes typename and then the record
     * fragment's fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public ReadingRecord.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.ReadingRecord) {
        WeeklyReadingClockInReportQuery.ReadingRecord that = (WeeklyReadingClockInReportQuery.ReadingRecord) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ReadingRecord{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * The report mapper's ListReader uses a single instance of this mapper for every element of
     * the list.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.ReadingRecord> {
      final WeeklyReadingClockInReportQuery.ReadingRecord.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.ReadingRecord.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.ReadingRecord map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final ReadingRecord.Fragments fragments = fragmentsMapper.map(reader);
        return new WeeklyReadingClockInReportQuery.ReadingRecord(typename, fragments);
      }
    }

    /**
     * Holds the ReadingClockInRecordFragment parsed from one record object.
     */
    public static class Fragments {
      @NotNull final ReadingClockInRecordFragment readingClockInRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          ReadingClockInRecordFragment readingClockInRecordFragment) {
        this.readingClockInRecordFragment = Utils.checkNotNull(readingClockInRecordFragment, "readingClockInRecordFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(readingClockInRecordFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingClockInRecordFragment readingClockInRecordFragment() {
        return this.readingClockInRecordFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingRecord.Fragments) {
          ReadingRecord.Fragments that = (ReadingRecord.Fragments) o;
          return this.readingClockInRecordFragment.equals(that.readingClockInRecordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= readingClockInRecordFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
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

      public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.ReadingRecord.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ReadingClockInRecordFragment.Mapper mapper = new ReadingClockInRecordFragment.Mapper();

        @Override
        @NotNull
        public WeeklyReadingClockInReportQuery.ReadingRecord.Fragments map(ResponseReader reader) {
          // The reader covers one record object, where id, date, currentDays and status sit.
          final ReadingClockInRecordFragment readingClockInRecordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInRecordFragment>() {
            @Override
            public ReadingClockInRecordFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          return new WeeklyReadingClockInReportQuery.ReadingRecord.Fragments(readingClockInRecordFragment);
        }
      }
    }
  }

  /**
   * One page of picture books, with its nodes, total count and page info. It spreads no fragment,
   * so its fields are read directly.
   */
  public static class PictureBooks {
    /**
     * All four entries are non-optional; the constructor checks the typename and the two object
     * values, and totalCount is a primitive.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull final List<Node> nodes;

    /**
     * Stored as a primitive int; the mapper unboxes the Integer that readInt returns into it.
     */
    final int totalCount;

    @NotNull final PageInfo2 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public PictureBooks(@NotNull
        String typename, @NotNull
        List<Node> nodes, int totalCount, @NotNull
        PageInfo2 pageInfo) {
      // nodes and pageInfo are checked; totalCount, being an int, needs no check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The unchecked cast holds because items is the nodes list. Each node writes itself as
          // one list item, in list order.
          writer.writeList(FIELDS[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node it : (List<Node>) items) {
                listItemWriter.writeObject(it.marshaller());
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
    public PageInfo2 pageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.PictureBooks) {
        WeeklyReadingClockInReportQuery.PictureBooks that = (WeeklyReadingClockInReportQuery.PictureBooks) o;
        // totalCount is compared with == as a primitive, while nodes are compared element by
        // element in order.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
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
        h ^= nodes.hashCode();
        h *= 1000003;
        // The int is XORed in directly, with no hash call. For example, a totalCount of 3 flips
        // the two lowest bits of h.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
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

    /**
     * Reuses one node mapper for every element and one page-info mapper for the page.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.PictureBooks> {
      final WeeklyReadingClockInReportQuery.Node.Mapper nodeMapper = new WeeklyReadingClockInReportQuery.Node.Mapper();

      final WeeklyReadingClockInReportQuery.PageInfo2.Mapper pageInfoMapper = new WeeklyReadingClockInReportQuery.PageInfo2.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.PictureBooks map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each list element is an object, read through the node mapper, so nodes keeps the
        // response order.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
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
        // Read as an Integer and unboxed into the int local.
        final int totalCount = reader.readInt(FIELDS[2]);
        // pageInfo is non-optional; if it came back null, the constructor would throw.
        final PageInfo2 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        return new WeeklyReadingClockInReportQuery.PictureBooks(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * Page info for the picture-book page. The cursor values and the previous-page and next-page
   * flags all come from PageInfoFragment.
   */
  public static class PageInfo2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull
    private final PageInfo2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public PageInfo2(@NotNull
        String typename, @NotNull
        PageInfo2.Fragments fragments) {
      // Both values are required; a null typename or fragments throws with the quoted message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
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

    @NotNull
    public PageInfo2.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.PageInfo2) {
        WeeklyReadingClockInReportQuery.PageInfo2 that = (WeeklyReadingClockInReportQuery.PageInfo2) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label prints PageInfo rather than the class name PageInfo2.
        cachedToString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Reads typename and then the fragment, both from the page-info object's reader.
     */
    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.PageInfo2> {
      final WeeklyReadingClockInReportQuery.PageInfo2.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.PageInfo2.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final PageInfo2.Fragments fragments = fragmentsMapper.map(reader);
        return new WeeklyReadingClockInReportQuery.PageInfo2(typename, fragments);
      }
    }

    /**
     * Holds the PageInfoFragment parsed from the page-info object.
     */
    public static class Fragments {
      @NotNull final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          PageInfoFragment pageInfoFragment) {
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
        return this.pageInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PageInfo2.Fragments) {
          PageInfo2.Fragments that = (PageInfo2.Fragments) o;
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

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.PageInfo2.Fragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper mapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public WeeklyReadingClockInReportQuery.PageInfo2.Fragments map(ResponseReader reader) {
          // The reader covers the page-info object, where startCursor, endCursor, hasPreviousPage
          // and hasNextPage sit.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          return new WeeklyReadingClockInReportQuery.PageInfo2.Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * The query's input values, kept in two forms: a map of defined values for valueMap(), and a
   * marshaller that writes the same defined values into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so entries appear as clockInId, first, after, last,
     * before, with undefined ones left out. transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Not null-checked in this class; the query constructor checks it before calling in.
     */
    @NotNull private final String clockInId;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    /**
     * Package-private, so code outside this package can obtain Variables only through the query
     * constructor.
     */
    Variables(@NotNull String clockInId, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before) {
      this.clockInId = clockInId;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // clockInId is added unconditionally, since the document declares it as a required ID!.
      this.valueMap.put("clockInId", clockInId);
      // Only defined inputs enter the map. For example, first defined as 10 with the other three
      // absent gives the id under clockInId plus first=10. A defined input whose value is null
      // adds a key mapped to null.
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
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The id is written with CustomType.ID, so the ID scalar handling applies rather than a
          // plain string write.
          writer.writeCustom("clockInId", CustomType.ID, clockInId);
          // These are the same defined checks as in the constructor, so the request carries the
          // same keys as valueMap.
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
      // An unmodifiable view of the map. Callers cannot change it, and nothing here changes it
      // after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * One picture-book entry in the page, with an optional group and an optional reading time.
   */
  public static class Node {
    /**
     * readingAt is a DATETIME custom scalar, so its entry is built with forCustomType and is cast
     * to CustomTypeField wherever it is read or written.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("dalteNixGroup", "dalteNixGroup", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("readingAt", "readingAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @Nullable final DalteNixGroup2 dalteNixGroup;

    /**
     * The raw DATETIME value as a String, null when the response omits it or sends null.
     */
    @Nullable final String readingAt;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public Node(@NotNull
        String typename, @Nullable
        DalteNixGroup2 dalteNixGroup, @Nullable
        String readingAt) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both dalteNixGroup and readingAt are nullable, so a node may carry neither.
      this.dalteNixGroup = dalteNixGroup;
      this.readingAt = readingAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A missing group is written as null, matching its optional FIELDS entry.
          writer.writeObject(FIELDS[1], dalteNixGroup != null ? dalteNixGroup.marshaller() : null);
          // The cast is valid because FIELDS[2] was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], readingAt);
        }
      };
    }

    @Nullable
    public DalteNixGroup2 dalteNixGroup() {
      return this.dalteNixGroup;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.Node) {
        WeeklyReadingClockInReportQuery.Node that = (WeeklyReadingClockInReportQuery.Node) o;
        // Both optional fields are compared null-safely, so two nodes with the same typename and
        // no group and no time are equal.
        return this.typename.equals(that.typename)
         && ((this.dalteNixGroup == null) ? (that.dalteNixGroup == null) : this.dalteNixGroup.equals(that.dalteNixGroup))
         && ((this.readingAt == null) ? (that.readingAt == null) : this.readingAt.equals(that.readingAt));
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
        // Absent values add 0. With both absent, the hash depends only on typename.
        h ^= (dalteNixGroup == null) ? 0 : dalteNixGroup.hashCode();
        h *= 1000003;
        h ^= (readingAt == null) ? 0 : readingAt.hashCode();
        cachedHashCode = h;
        hashCodeMemoized = true;
      }
      return cachedHashCode;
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

    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.Node> {
      /**
       * One group mapper, reused for each node in the list.
       */
      final WeeklyReadingClockInReportQuery.DalteNixGroup2.Mapper dalteNixGroupMapper = new WeeklyReadingClockInReportQuery.DalteNixGroup2.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixGroup2 dalteNixGroup = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<DalteNixGroup2>() {
          @Override
          public DalteNixGroup2 read(ResponseReader reader) {
            return dalteNixGroupMapper.map(reader);
          }
        });
        // The custom-scalar value is cast to String, so whatever handles DATETIME on read must
        // yield a String, or the cast throws a ClassCastException.
        final String readingAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        // Only typename is checked by the constructor, so the group and the time may both be null.
        return new WeeklyReadingClockInReportQuery.Node(typename, dalteNixGroup, readingAt);
      }
    }
  }

  /**
   * The group of a node. Its fields come from DalteNixListBaseFragment, read from this same
   * object.
   */
  public static class DalteNixGroup2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull
    private final DalteNixGroup2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeMemoized;

    public DalteNixGroup2(@NotNull
        String typename, @NotNull
        DalteNixGroup2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes typename, then lets the list-base fragment write its fields into the same group
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public DalteNixGroup2.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeeklyReadingClockInReportQuery.DalteNixGroup2) {
        WeeklyReadingClockInReportQuery.DalteNixGroup2 that = (WeeklyReadingClockInReportQuery.DalteNixGroup2) o;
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The label prints DalteNixGroup rather than the class name DalteNixGroup2.
        cachedToString = "DalteNixGroup{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.DalteNixGroup2> {
      final WeeklyReadingClockInReportQuery.DalteNixGroup2.Fragments.Mapper fragmentsMapper = new WeeklyReadingClockInReportQuery.DalteNixGroup2.Fragments.Mapper();

      @Override
      public WeeklyReadingClockInReportQuery.DalteNixGroup2 map(ResponseReader reader) {
        // Reads typename and then the fragment, both from the group object's reader.
        final String typename = reader.readString(FIELDS[0]);
        final DalteNixGroup2.Fragments fragments = fragmentsMapper.map(reader);
        return new WeeklyReadingClockInReportQuery.DalteNixGroup2(typename, fragments);
      }
    }

    /**
     * Holds the DalteNixListBaseFragment parsed from the group object.
     */
    public static class Fragments {
      @NotNull final DalteNixListBaseFragment dalteNixListBaseFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(@NotNull
          DalteNixListBaseFragment dalteNixListBaseFragment) {
        this.dalteNixListBaseFragment = Utils.checkNotNull(dalteNixListBaseFragment, "dalteNixListBaseFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the group object rather than under a
            // new key.
            writer.writeFragment(dalteNixListBaseFragment.marshaller());
          }
        };
      }

      @NotNull
      public DalteNixListBaseFragment dalteNixListBaseFragment() {
        return this.dalteNixListBaseFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixGroup2.Fragments) {
          DalteNixGroup2.Fragments that = (DalteNixGroup2.Fragments) o;
          return this.dalteNixListBaseFragment.equals(that.dalteNixListBaseFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixListBaseFragment.hashCode();
          cachedHashCode = h;
          hashCodeMemoized = true;
        }
        return cachedHashCode;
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

      public static final class Mapper implements ResponseFieldMapper<WeeklyReadingClockInReportQuery.DalteNixGroup2.Fragments> {
        /**
         * A fragment entry on __typename, used only to hand the mapper a reader over the group
         * object.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * DalteNixListBaseFragment is read from the group object itself, including its nested
         * currentDalteNix selection.
         */
        final DalteNixListBaseFragment.Mapper mapper = new DalteNixListBaseFragment.Mapper();

        @Override
        @NotNull
        public WeeklyReadingClockInReportQuery.DalteNixGroup2.Fragments map(ResponseReader reader) {
          final DalteNixListBaseFragment dalteNixListBaseFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<DalteNixListBaseFragment>() {
            @Override
            public DalteNixListBaseFragment read(ResponseReader reader) {
              return mapper.map(reader);
            }
          });
          // A null fragment result would make the Fragments constructor throw, since the fragment
          // is required.
          return new WeeklyReadingClockInReportQuery.DalteNixGroup2.Fragments(dalteNixListBaseFragment);
        }
      }
    }
  }
}
