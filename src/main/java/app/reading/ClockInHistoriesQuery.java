/*
 * Builds a GraphQL query that asks for the current reading clock-in and a cursor-paged list of
 * past clock-ins, and turns the JSON reply into a tree of immutable value objects. The constructor
 * wraps the five arguments in Variables, which writes only the optional inputs the caller defined
 * and always writes isFirstPage. Parsing starts at Data.DataMapper and passes the shared
 * ResponseReader down through CurrentReadingClockIn.Mapper into the details, page, node and
 * fragment mappers. Each marshaller walks the same tree in the other direction to write it back
 * out. Each response class caches its hash code and string on first use.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ReadingClockInStatusEnum;

import app.fragment.PageInfoFragment;
import app.fragment.ReadingActivityFragment;
import app.fragment.ReadingClockInFragment;
import app.fragment.ReadingClockInRecordFragment;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The operation's data type and its wrapped data type are both Data, so no separate wrapper object
 * exists and wrapData can hand back its argument unchanged.
 */
public final class ClockInHistoriesQuery implements ApolloOperation.Query<ClockInHistoriesQuery.Data, ClockInHistoriesQuery.Data, ClockInHistoriesQuery.Variables> {
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query clockInHistories($first: Int, $after: String, $last: Int, $before: String, $isFirstPage: Boolean!) {\n" +
    "  currentReadingClockIn {\n" +
    "    __typename\n" +
    "    currentReadingClockIn @include(if: $isFirstPage) {\n" +
    "      __typename\n" +
    "      ...ReadingClockInFragment\n" +
    "      readingActivity {\n" +
    "        __typename\n" +
    "        ...ReadingActivityFragment\n" +
    "      }\n" +
    "      readingRecords {\n" +
    "        __typename\n" +
    "        ...ReadingClockInRecordFragment\n" +
    "      }\n" +
    "    }\n" +
    "    readingClockIns(first: $first, after: $after, last: $last, before: $before) {\n" +
    "      __typename\n" +
    "      nodes {\n" +
    "        __typename\n" +
    "        id\n" +
    "        startDate\n" +
    "        endDate\n" +
    "        totalDays\n" +
    "        status\n" +
    "        readingActivity {\n" +
    "          __typename\n" +
    "          id\n" +
    "          name\n" +
    "        }\n" +
    "        readingRule {\n" +
    "          __typename\n" +
    "          id\n" +
    "          name\n" +
    "          days\n" +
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
    "fragment ReadingClockInFragment on ReadingClockIn {\n" +
    "  __typename\n" +
    "  id\n" +
    "  startDate\n" +
    "  endDate\n" +
    "  usedPatchCount\n" +
    "  totalPatchCount\n" +
    "  remainingDays\n" +
    "  currentDays\n" +
    "  totalDays\n" +
    "  status\n" +
    "}\n" +
    "fragment ReadingActivityFragment on ReadingClockInActivity {\n" +
    "  __typename\n" +
    "  id\n" +
    "  isShow\n" +
    "  imageUrl\n" +
    "  linkUrl\n" +
    "  name\n" +
    "}\n" +
    "fragment ReadingClockInRecordFragment on ReadingClockInRecord {\n" +
    "  __typename\n" +
    "  id\n" +
    "  date\n" +
    "  currentDays\n" +
    "  status\n" +
    "}\n" +
    "fragment PageInfoFragment on PageInfo {\n" +
    "  __typename\n" +
    "  startCursor\n" +
    "  endCursor\n" +
    "  hasPreviousPage\n" +
    "  hasNextPage\n" +
    "}"
  );

  /**
   * The name returned here matches the operation name in the query document ("query
   * clockInHistories"), and every instance shares this one object through name().
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "clockInHistories";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated calls to variables() return the
   * same object.
   */
  private final Variables variables;

  /**
   * Each optional argument is an Input wrapper, so a caller can tell "leave it out"
   * (Input.absent()) apart from "send null" (Input.fromNullable(null)). The wrappers themselves
   * must be non-null, but the values inside may be null. isFirstPage is a primitive because the
   * document declares it Boolean!, which means it is required. For example, new
   * ClockInHistoriesQuery(Input.fromNullable(20), Input.absent(), Input.absent(), Input.absent(),
   * true) asks for the first 20 entries plus the current clock-in details.
   */
  public ClockInHistoriesQuery(@NotNull Input<Integer> first,
                               @NotNull Input<String> after, @NotNull Input<Integer> last,
                               @NotNull Input<String> before, boolean isFirstPage) {
    // Only the wrappers are checked here; a defined wrapper holding null passes these checks and
    // is sent as an explicit null.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    // The constructor does all of its validation before building Variables, so a Variables object
    // is never created from a null wrapper.
    this.variables = new Variables(first, after, last, before, isFirstPage);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * A fresh DataMapper is made on each call. Each mapper builds its child mappers in its own
   * fields, so two mappers share no state.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * This method only passes its flags and scalar adapters through to Apollo's
   * OperationRequestBodyComposer, together with this operation. That composer reads
   * queryDocument(), operationId(), name() and variables() from this object.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                       @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Because Data is also the wrapped type, this returns its argument unchanged, so a null argument
   * comes back as null.
   */
  @Override
  public ClockInHistoriesQuery.Data wrapData(ClockInHistoriesQuery.Data data) {
    return data;
  }

  @Override
  public ClockInHistoriesQuery.Variables variables() {
    // Returns the object built in the constructor, so its map and marshaller always reflect the
    // constructor arguments.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  @Override
  public String operationId() {
    // The same fixed identifier string is returned for every instance and for any combination of
    // variables.
    return "aef82a820ddbcd22e35d088d9e8a774280ac0b6a9f6a8145fbb1e66fd7133f1c";
  }

  /**
   * Holds the query arguments in two views that must stay in step: valueMap() for lookups by name,
   * and marshaller() for writing the request. Both apply the same rule: an optional key is present
   * only when its Input is defined, and isFirstPage is present every time.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so entries appear as first, after, last, before and
     * then isFirstPage. It is marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final boolean isFirstPage;

    Variables(Input<Integer> first, Input<String> after,
              Input<Integer> last, Input<String> before, boolean isFirstPage) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.isFirstPage = isFirstPage;
      // Optional inputs are only included when they were explicitly defined.
      if (first.defined) {
        // An Input made with fromNullable(null) counts as defined, so its key is stored with a
        // null value; an absent Input leaves the key out.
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
      // Stored without a check because the argument is required. With first defined as 20 and the
      // other three absent, the finished map is {first=20, isFirstPage=true}.
      this.valueMap.put("isFirstPage", isFirstPage);
    }

    /**
     * Each call returns a new marshaller that reads the final fields, so marshalling twice writes
     * the same keys and values. The defined checks mirror those in the constructor; if one side
     * changes without the other, the map and the request body disagree.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            // writeInt takes the boxed value, so a defined Input holding null is passed through as
            // null rather than being skipped.
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            // The cast reads the Input's value as a String before writing it; a defined Input
            // holding null is passed through as null.
            writer.writeString("after", (String) after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", (String) before.value);
          }
          // Written last and unconditionally, matching the order of the map built in the
          // constructor.
          writer.writeBoolean("isFirstPage", isFirstPage);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map. Nothing writes to the map after the constructor, so
      // the view stays fixed.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Wraps the activity block of the current clock-in details: the object's __typename plus the
   * ReadingActivityFragment fields, which are read from the same JSON object.
   */
  public static class ReadingActivity {
    /**
     * The mapper and marshaller use only index 0; the fragment's fields are located through
     * Fragments.Mapper's own FIELDS array.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    /**
     * The string is built lazily by toString and reused afterwards; this is safe to cache only
     * because every field it prints is final.
     */
    private transient volatile String cachedToString;

    /**
     * Holds a meaningful value only once hashCodeCalculated is true. If two threads race, both
     * compute the same number from the same final fields, so the last write does no harm.
     */
    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Both arguments must be non-null; checkNotNull rejects null with the given message before any
     * field is set.
     */
    public ReadingActivity(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment write its fields into the same writer, so the
     * output is one flat object, not a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(ReadingActivity.FIELDS[0], ReadingActivity.this.typename);
          ReadingActivity.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Needs no null checks because the constructor guarantees that both fields are non-null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingActivity) {
        ReadingActivity that = (ReadingActivity) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Mixes each field in a fixed order. Starting from h = 1, the first multiply gives 1000003,
     * which is XORed with typename's hash, multiplied again (int overflow wraps), and XORed with
     * the fragments' hash. Swapping the order of the steps changes the result, so keep it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      // Build the string once and reuse it; a null cache means toString has not run yet.
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingActivity{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    /**
     * Reads __typename, then hands the same reader to the fragment mapper, so the fragment fields
     * come from the same JSON object and not from a child object.
     */
    public static final class Mapper implements ResponseFieldMapper<ReadingActivity> {
      /**
       * Created once per Mapper and reused on every call to map.
       */
      final ReadingActivity.Fragments.Mapper fragmentsFieldMapper = new ReadingActivity.Fragments.Mapper();

      @Override
      public ReadingActivity map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final ReadingActivity.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ReadingActivity(typename, fragments);
      }
    }

    /**
     * Holds the single ReadingActivityFragment spread into the activity selection; a maintainer
     * adding another fragment spread would add a field here and a read in its Mapper.
     */
    public static class Fragments {
      @NotNull
      final ReadingActivityFragment readingActivityFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(@NotNull ReadingActivityFragment readingActivityFragment) {
        this.readingActivityFragment = Utils.checkNotNull(readingActivityFragment, "readingActivityFragment == null");
      }

      @NotNull
      public ReadingActivityFragment getReadingActivityFragment() {
        return this.readingActivityFragment;
      }

      /**
       * writeFragment merges the fragment's own marshaller output into the current object instead
       * of nesting it under a key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(Fragments.this.readingActivityFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Compares only against the same nested Fragments type; an object of any other class,
        // including null, gives false.
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.readingActivityFragment.equals(that.readingActivityFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same lazy pattern as the outer class; with one field the result is 1000003 XOR the
        // fragment's hash.
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= this.readingActivityFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "readingActivityFragment=" + this.readingActivityFragment
            + "}";
        }
        return this.cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final ReadingActivityFragment.ReadingActivityFragmentMapper readingActivityFragmentFieldMapper = new ReadingActivityFragment.ReadingActivityFragmentMapper();

        /**
         * A fragment entry keyed on __typename with no type conditions attached, so this reader
         * does not filter the fragment by type name.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The reader calls the anonymous ObjectReader, which passes the reader it is given
          // straight to the fragment's own mapper.
          final ReadingActivityFragment readingActivityFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingActivityFragment>() {
            @Override
            public ReadingActivityFragment read(ResponseReader reader) {
              return Mapper.this.readingActivityFragmentFieldMapper.map(reader);
            }
          });

          // The Fragments constructor rejects a null fragment, so a read that yields null fails
          // here.
          return new Fragments(readingActivityFragment);
        }
      }
    }
  }

  /**
   * One page of clock-in history. Inside the page, the nodes, totalCount and pageInfo are all
   * required, but the whole page is optional on the parent.
   */
  public static class ReadingClockIns {
    /**
     * The marshaller and mapper refer to these entries by position (0 typename, 1 nodes, 2
     * totalCount, 3 pageInfo), so reordering this array means updating both.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    /**
     * Stored as a primitive, so it has no null state and takes part in equals and hashCode
     * directly by value.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * totalCount is not checked because an int cannot be null; the other three arguments are
     * rejected if they are null.
     */
    public ReadingClockIns(@NotNull String typename, @NotNull List<Node> nodes,
                           int totalCount, @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    /**
     * Writes the four fields in array order. The nodes list goes through a ListWriter that writes
     * each element with that Node's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], ReadingClockIns.this.typename);
          writer.writeList(FIELDS[1], ReadingClockIns.this.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              // The raw List handed in is this.nodes, passed to writeList above, so the unchecked
              // cast to List<Node> matches what was given.
              for (Node nodes : (List<Node>) items) {
                itemWriter.writeObject(nodes.marshaller());
              }
            }
          });
          writer.writeInt(FIELDS[2], ReadingClockIns.this.totalCount);
          writer.writeObject(FIELDS[3], ReadingClockIns.this.pageInfo.marshaller());
        }
      };
    }

    @NotNull
    public List<Node> getNodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo2 getPageInfo() {
      return this.pageInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingClockIns) {
        ReadingClockIns that = (ReadingClockIns) o;
        // List equality compares elements pairwise in order, so the same nodes in a different
        // order count as a different page.
        return this.typename.equals(that.typename)
          && this.nodes.equals(that.nodes)
          && this.totalCount == that.totalCount
          && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.nodes.hashCode();
        h *= 1000003;
        // The int is XORed in as-is; for example, a totalCount of 0 leaves h unchanged at this
        // step.
        h ^= this.totalCount;
        h *= 1000003;
        h ^= this.pageInfo.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingClockIns{"
          + "__typename=" + this.typename + ", "
          + "nodes=" + this.nodes + ", "
          + "totalCount=" + this.totalCount + ", "
          + "pageInfo=" + this.pageInfo
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<ReadingClockIns> {
      /**
       * Built once per Mapper and reused for every list element, so a long list creates no extra
       * mappers.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      final PageInfo2.Mapper pageInfoFieldMapper = new PageInfo2.Mapper();

      @Override
      public ReadingClockIns map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Each element is read as an object and mapped by nodeFieldMapper. The list keeps the
        // order of the response array.
        final List<Node> nodes = reader.readList(FIELDS[1], new ResponseReader.ListReader<Node>() {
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
        // Read after the list to follow the FIELDS order, which matches the order of the
        // document's selection.
        final int totalCount = reader.readInt(FIELDS[2]);
        final PageInfo2 pageInfo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The constructor rejects a null typename, nodes list or pageInfo, so a page missing any
        // of them fails here.
        return new ReadingClockIns(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * The page's cursor block: __typename plus the PageInfoFragment fields, which are read from the
   * same JSON object.
   */
  public static class PageInfo2 {
    /**
     * As in ReadingActivity, only index 0 is used; the fragment's fields come through
     * Fragments.Mapper.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public PageInfo2(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename and then merges the fragment's fields into the same object.
          writer.writeString(FIELDS[0], PageInfo2.this.typename);
          PageInfo2.this.fragments.marshaller().marshal(writer);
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
        // Needs no null checks because the constructor guarantees that both fields are non-null.
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once from the two final fields in a fixed order and then reused.
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is "PageInfo{", not the class name, so searching logs for "PageInfo2"
        // finds nothing.
        this.cachedToString = "PageInfo{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo2> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Passes the same reader to the fragment mapper so that the cursor fields are read from
        // this object.
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Holds the single PageInfoFragment spread into the pageInfo selection.
     */
    public static class Fragments {
      @NotNull
      final PageInfoFragment pageInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(@NotNull PageInfoFragment pageInfoFragment) {
        // Rejects null, so the read in Mapper must produce a fragment for the page to be built.
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      @NotNull
      public PageInfoFragment getPageInfoFragment() {
        return this.pageInfoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's fields into the writer's current object.
            writer.writeFragment(Fragments.this.pageInfoFragment.marshaller());
          }
        };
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
        // One field, so the cached value is 1000003 XOR the fragment's hash.
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= this.pageInfoFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "pageInfoFragment=" + this.pageInfoFragment
            + "}";
        }
        return this.cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        /**
         * A fragment entry with no type conditions, as in the other fragment mappers in this file.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback passes the reader straight to PageInfoFragmentMapper, which reads
          // startCursor, endCursor and the two has-page flags named in the document.
          final PageInfoFragment pageInfoFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return Mapper.this.pageInfoFragmentFieldMapper.map(reader);
            }
          });

          return new Fragments(pageInfoFragment);
        }
      }
    }
  }

  /**
   * One past clock-in in the page: its id, start and end dates, total days and status, plus
   * optional summaries of its activity and rule.
   */
  public static class Node {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalDays", "totalDays", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("readingActivity", "readingActivity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("readingRule", "readingRule", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    /**
     * Kept as a String, so its meaning depends on the scalar adapter registered for DATETIME; the
     * mapper casts the adapter's result to String.
     */
    @NotNull
    final String startDate;

    @NotNull
    final String endDate;

    final int totalDays;

    /**
     * The server's status string is converted to the enum in the mapper and turned back into its
     * raw value when marshalled.
     */
    @NotNull
    final ReadingClockInStatusEnum status;

    @Nullable
    final NodeActivity readingActivity;

    @Nullable
    final ReadingRule readingRule;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * The four strings and the status are rejected if null; readingActivity and readingRule are
     * stored as given, and null is allowed.
     */
    public Node(@NotNull String typename, @NotNull String id,
                @NotNull String startDate, @NotNull String endDate, int totalDays,
                @NotNull ReadingClockInStatusEnum status, @Nullable NodeActivity readingActivity,
                @Nullable ReadingRule readingRule) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.totalDays = totalDays;
      this.status = Utils.checkNotNull(status, "status == null");
      this.readingActivity = readingActivity;
      this.readingRule = readingRule;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public String getStartDate() {
      return this.startDate;
    }

    @NotNull
    public String getEndDate() {
      return this.endDate;
    }

    public int getTotalDays() {
      return this.totalDays;
    }

    @NotNull
    public ReadingClockInStatusEnum getStatus() {
      return this.status;
    }

    @Nullable
    public NodeActivity getReadingActivity() {
      return this.readingActivity;
    }

    @Nullable
    public ReadingRule getReadingRule() {
      return this.readingRule;
    }

    /**
     * Writes the fields in FIELDS order. Custom scalars go through writeCustom, status is written
     * as its raw string, and a missing optional object is written as a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Node.this.typename);
          // The cast holds because FIELDS[1] was built with forCustomType, which produces a
          // CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Node.this.id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], Node.this.startDate);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], Node.this.endDate);
          writer.writeInt(FIELDS[4], Node.this.totalDays);
          // rawValue() turns the enum back into the string form that the mapper read.
          writer.writeString(FIELDS[5], Node.this.status.rawValue());
          writer.writeObject(FIELDS[6], Node.this.readingActivity != null ? Node.this.readingActivity.marshaller() : null);
          writer.writeObject(FIELDS[7], Node.this.readingRule != null ? Node.this.readingRule.marshaller() : null);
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
        // The optional fields use a null-safe check, so two nodes that both lack an activity or a
        // rule compare equal on that field.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.startDate.equals(that.startDate)
          && this.endDate.equals(that.endDate)
          && this.totalDays == that.totalDays
          && this.status.equals(that.status)
          && (this.readingActivity == null ? that.readingActivity == null : this.readingActivity.equals(that.readingActivity))
          && (this.readingRule == null ? that.readingRule == null : this.readingRule.equals(that.readingRule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        // totalDays is XORed in as an int value, just as totalCount is in ReadingClockIns.
        h ^= this.totalDays;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // A missing activity contributes 0, which matches equals treating two nulls as equal.
        h ^= (this.readingActivity == null) ? 0 : this.readingActivity.hashCode();
        h *= 1000003;
        h ^= (this.readingRule == null) ? 0 : this.readingRule.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Node{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "startDate=" + this.startDate + ", "
          + "endDate=" + this.endDate + ", "
          + "totalDays=" + this.totalDays + ", "
          + "status=" + this.status + ", "
          + "readingActivity=" + this.readingActivity + ", "
          + "readingRule=" + this.readingRule
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * The two nested mappers are created once per Node.Mapper and reused for every node in the
       * list.
       */
      final NodeActivity.Mapper readingActivityFieldMapper = new NodeActivity.Mapper();

      final ReadingRule.Mapper readingRuleFieldMapper = new ReadingRule.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The cast assumes the adapter registered for the ID scalar produces a String; if it
        // produces another type, this line throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // The same precondition applies to both date fields, through the adapter registered for
        // DATETIME.
        final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String endDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final int totalDays = reader.readInt(FIELDS[4]);
        final String status = reader.readString(FIELDS[5]);
        // A null readingActivity in the response gives null here, and the constructor accepts
        // that.
        final NodeActivity readingActivity = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<NodeActivity>() {
          @Override
          public NodeActivity read(ResponseReader reader) {
            return readingActivityFieldMapper.map(reader);
          }
        });
        final ReadingRule readingRule = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<ReadingRule>() {
          @Override
          public ReadingRule read(ResponseReader reader) {
            return readingRuleFieldMapper.map(reader);
          }
        });
        // The status string is converted to the enum here. A null status is passed as null, and
        // the constructor's checkNotNull then rejects it, so a node without a status cannot be
        // built.
        return new Node(typename, id, startDate, endDate, totalDays, status != null ? ReadingClockInStatusEnum.safeValueOf(status) : null, readingActivity, readingRule);
      }
    }
  }

  /**
   * A short activity summary inside each history node, holding only id and name. It is separate
   * from ReadingActivity, which carries the full ReadingActivityFragment for the current clock-in.
   */
  public static class NodeActivity {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * All three fields are required; checkNotNull rejects a null before the object exists.
     */
    public NodeActivity(@NotNull String typename, @NotNull String id, @NotNull String name) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], NodeActivity.this.typename);
          // The id goes through writeCustom with the ID scalar field, mirroring readCustomType in
          // the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], NodeActivity.this.id);
          writer.writeString(FIELDS[2], NodeActivity.this.name);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NodeActivity) {
        NodeActivity that = (NodeActivity) o;
        // Compares every field and needs no null checks, since the constructor rejects null
        // values.
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        // Mixes typename, id and name in that order, with a multiply by 1000003 before each XOR.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is "ReadingActivity1{", not NodeActivity, which matters when matching
        // log output to this class.
        this.cachedToString = "ReadingActivity1{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<NodeActivity> {
      @Override
      public NodeActivity map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Relies on the ID scalar adapter producing a String, as in Node.Mapper.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        return new NodeActivity(typename, id, name);
      }
    }
  }

  /**
   * The rule attached to a history node: id, name and a day count.
   */
  public static class ReadingRule {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("days", "days", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final String name;

    /**
     * A primitive, read with readInt and compared by value in equals.
     */
    final int days;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public ReadingRule(@NotNull String typename, @NotNull String id,
                       @NotNull String name, int days) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      // days is stored without a check because an int cannot be null.
      this.days = days;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @NotNull
    public String getName() {
      return this.name;
    }

    public int getDays() {
      return this.days;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], ReadingRule.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], ReadingRule.this.id);
          writer.writeString(FIELDS[2], ReadingRule.this.name);
          // Written last, matching index 3 in FIELDS.
          writer.writeInt(FIELDS[3], ReadingRule.this.days);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingRule) {
        ReadingRule that = (ReadingRule) o;
        return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.name.equals(that.name)
          && this.days == that.days;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // XORed in last, after the third multiply, so this rule's hash depends on the field order.
        h ^= this.days;
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingRule{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name + ", "
          + "days=" + this.days
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<ReadingRule> {
      @Override
      public ReadingRule map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The same String cast precondition on the ID adapter applies here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final int days = reader.readInt(FIELDS[3]);
        // The constructor rejects a null typename, id or name, so a rule missing any of them fails
        // here.
        return new ReadingRule(typename, id, name, days);
      }
    }
  }

  /**
   * Root of the response tree, holding the single top-level field of the query.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry is marked optional, so a response without currentReadingClockIn yields a
     * Data whose getter returns null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("currentReadingClockIn", "currentReadingClockIn", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CurrentReadingClockIn currentReadingClockIn;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    /**
     * No check here, since the only field is optional.
     */
    public Data(@Nullable CurrentReadingClockIn currentReadingClockIn) {
      this.currentReadingClockIn = currentReadingClockIn;
    }

    @Nullable
    public CurrentReadingClockIn getCurrentReadingClockIn() {
      return this.currentReadingClockIn;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing child is written as a null object instead of being skipped.
          writer.writeObject(FIELDS[0], Data.this.currentReadingClockIn != null ? Data.this.currentReadingClockIn.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe, so two Data objects that both lack the field compare equal.
        return (this.currentReadingClockIn == null ? that.currentReadingClockIn == null : this.currentReadingClockIn.equals(that.currentReadingClockIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        // With a null child the result is 1000003 XOR 0, which is 1000003.
        h ^= (this.currentReadingClockIn == null) ? 0 : this.currentReadingClockIn.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "currentReadingClockIn=" + this.currentReadingClockIn
          + "}";
      }
      return this.cachedToString;
    }

    /**
     * The mapper that responseFieldMapper() hands to Apollo; parsing of the whole tree starts
     * here.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final CurrentReadingClockIn.Mapper currentReadingClockInFieldMapper = new CurrentReadingClockIn.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only for a present object; the result is passed
        // straight into Data, which accepts null.
        final CurrentReadingClockIn currentReadingClockIn = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CurrentReadingClockIn>() {
          @Override
          public CurrentReadingClockIn read(ResponseReader reader) {
            return currentReadingClockInFieldMapper.map(reader);
          }
        });
        return new Data(currentReadingClockIn);
      }
    }
  }

  /**
   * The top-level object. It holds the optional current clock-in details, present only when
   * isFirstPage is true, and the optional page of past clock-ins.
   */
  public static class CurrentReadingClockIn {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentReadingClockIn", "currentReadingClockIn", null, true, Arrays.asList(ResponseField.Condition.booleanCondition("isFirstPage", false))),
      ResponseField.forObject("readingClockIns", "readingClockIns", new UnmodifiableMapBuilder<String, Object>(4)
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

    @NotNull
    final String typename;

    /**
     * Shares its name with the enclosing class's field, but it holds CurrentClockInDetails. It
     * stays null when isFirstPage was false, because the document then leaves it out of the
     * request.
     */
    @Nullable
    final CurrentClockInDetails currentReadingClockIn;

    /**
     * Optional per FIELDS[2], so callers must handle a null page before reading nodes or pageInfo.
     */
    @Nullable
    final ReadingClockIns readingClockIns;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public CurrentReadingClockIn(@NotNull String typename,
                                 @Nullable CurrentClockInDetails currentReadingClockIn,
                                 @Nullable ReadingClockIns readingClockIns) {
      // Only typename is required; both child objects may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentReadingClockIn = currentReadingClockIn;
      this.readingClockIns = readingClockIns;
    }

    @Nullable
    public CurrentClockInDetails getCurrentReadingClockIn() {
      return this.currentReadingClockIn;
    }

    @Nullable
    public ReadingClockIns getReadingClockIns() {
      return this.readingClockIns;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], CurrentReadingClockIn.this.typename);
          // Written through the conditional field FIELDS[1]; a null child is written as a null
          // object.
          writer.writeObject(FIELDS[1], CurrentReadingClockIn.this.currentReadingClockIn != null ? CurrentReadingClockIn.this.currentReadingClockIn.marshaller() : null);
          writer.writeObject(FIELDS[2], CurrentReadingClockIn.this.readingClockIns != null ? CurrentReadingClockIn.this.readingClockIns.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentReadingClockIn) {
        CurrentReadingClockIn that = (CurrentReadingClockIn) o;
        // Both children are compared null-safely, so a first-page result and a later-page result
        // differ whenever one has details and the other does not.
        return this.typename.equals(that.typename)
          && (this.currentReadingClockIn == null ? that.currentReadingClockIn == null : this.currentReadingClockIn.equals(that.currentReadingClockIn))
          && (this.readingClockIns == null ? that.readingClockIns == null : this.readingClockIns.equals(that.readingClockIns));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // A missing details object contributes 0 at this step, which matches the null-safe equals.
        h ^= (this.currentReadingClockIn == null) ? 0 : this.currentReadingClockIn.hashCode();
        h *= 1000003;
        h ^= (this.readingClockIns == null) ? 0 : this.readingClockIns.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CurrentReadingClockIn{"
          + "__typename=" + this.typename + ", "
          + "currentReadingClockIn=" + this.currentReadingClockIn + ", "
          + "readingClockIns=" + this.readingClockIns
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentReadingClockIn> {
      final CurrentClockInDetails.Mapper currentReadingClockInFieldMapper = new CurrentClockInDetails.Mapper();

      final ReadingClockIns.Mapper readingClockInsFieldMapper = new ReadingClockIns.Mapper();

      @Override
      public CurrentReadingClockIn map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Reading through FIELDS[1] applies the isFirstPage condition, so this returns null when
        // the variable is false.
        final CurrentClockInDetails currentReadingClockIn = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<CurrentClockInDetails>() {
          @Override
          public CurrentClockInDetails read(ResponseReader reader) {
            return currentReadingClockInFieldMapper.map(reader);
          }
        });
        // The page is read through FIELDS[2], whose argument map is described on the FIELDS array.
        final ReadingClockIns readingClockIns = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<ReadingClockIns>() {
          @Override
          public ReadingClockIns read(ResponseReader reader) {
            return readingClockInsFieldMapper.map(reader);
          }
        });
        return new CurrentReadingClockIn(typename, currentReadingClockIn, readingClockIns);
      }
    }
  }

  /**
   * The current clock-in details: __typename, an optional activity, a required list of reading
   * records, and the ReadingClockInFragment fields, which are read from the same JSON object.
   */
  public static class CurrentClockInDetails {
    /**
     * The mapper and marshaller use indices 0 to 2; the fragment's fields are located through
     * CurrentClockInFragments.Mapper's own array.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("readingActivity", "readingActivity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("readingRecords", "readingRecords", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @Nullable
    final ReadingActivity readingActivity;

    /**
     * Required, so the response must supply a list, though an empty list passes the constructor's
     * check.
     */
    @NotNull
    final List<ReadingRecord> readingRecords;

    @NotNull
    private final CurrentClockInFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public CurrentClockInDetails(@NotNull String typename, @Nullable ReadingActivity readingActivity,
                                 @NotNull List<ReadingRecord> readingRecords,
                                 @NotNull CurrentClockInFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.readingActivity = readingActivity;
      this.readingRecords = Utils.checkNotNull(readingRecords, "readingRecords == null");
      // The fragment holder is required, so the fragment read in the mapper must succeed for the
      // details to be built.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nullable
    public ReadingActivity getReadingActivity() {
      return this.readingActivity;
    }

    @NotNull
    public List<ReadingRecord> getReadingRecords() {
      return this.readingRecords;
    }

    @NotNull
    public CurrentClockInFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order the mapper reads them, so the two stay aligned.
          writer.writeString(FIELDS[0], CurrentClockInDetails.this.typename);
          writer.writeObject(FIELDS[1], CurrentClockInDetails.this.readingActivity != null ? CurrentClockInDetails.this.readingActivity.marshaller() : null);
          writer.writeList(FIELDS[2], CurrentClockInDetails.this.readingRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              // The raw List here is this.readingRecords, passed to writeList above, so the cast
              // to List<ReadingRecord> matches what was given.
              for (ReadingRecord readingRecords : (List<ReadingRecord>) items) {
                itemWriter.writeObject(readingRecords.marshaller());
              }
            }
          });
          // The fragment fields are written last, into the same writer, so they sit beside the
          // explicit fields in one object.
          CurrentClockInDetails.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentClockInDetails) {
        CurrentClockInDetails that = (CurrentClockInDetails) o;
        // Records are compared in list order; the activity is compared null-safely.
        return this.typename.equals(that.typename)
          && (this.readingActivity == null ? that.readingActivity == null : this.readingActivity.equals(that.readingActivity))
          && this.readingRecords.equals(that.readingRecords)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.readingActivity == null) ? 0 : this.readingActivity.hashCode();
        h *= 1000003;
        h ^= this.readingRecords.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // The printed label is "CurrentReadingClockIn1{", not CurrentClockInDetails, which matters
        // when matching log output.
        this.cachedToString = "CurrentReadingClockIn1{"
          + "__typename=" + this.typename + ", "
          + "readingActivity=" + this.readingActivity + ", "
          + "readingRecords=" + this.readingRecords + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentClockInDetails> {
      /**
       * All three nested mappers are built once per Mapper instance and reused on every call.
       */
      final ReadingActivity.Mapper readingActivityFieldMapper = new ReadingActivity.Mapper();

      final ReadingRecord.Mapper readingRecordFieldMapper = new ReadingRecord.Mapper();

      final CurrentClockInFragments.Mapper fragmentsFieldMapper = new CurrentClockInFragments.Mapper();

      @Override
      public CurrentClockInDetails map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final ReadingActivity readingActivity = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ReadingActivity>() {
          @Override
          public ReadingActivity read(ResponseReader reader) {
            return readingActivityFieldMapper.map(reader);
          }
        });
        // Each record is read as an object by readingRecordFieldMapper, keeping the order of the
        // response array.
        final List<ReadingRecord> readingRecords = reader.readList(FIELDS[2], new ResponseReader.ListReader<ReadingRecord>() {
          @Override
          public ReadingRecord read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ReadingRecord>() {
              @Override
              public ReadingRecord read(ResponseReader reader) {
                return readingRecordFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads the ReadingClockInFragment fields from this same object after the explicit fields,
        // using the same reader.
        final CurrentClockInFragments fragments = this.fragmentsFieldMapper.map(reader);
        return new CurrentClockInDetails(typename, readingActivity, readingRecords, fragments);
      }
    }

    /**
     * Holds the ReadingClockInFragment whose fields (dates, patch counts, day counts, status) are
     * spread directly into the current clock-in selection.
     */
    public static class CurrentClockInFragments {
      @NotNull
      final ReadingClockInFragment readingClockInFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public CurrentClockInFragments(@NotNull ReadingClockInFragment readingClockInFragment) {
        // Rejects a null fragment, so CurrentClockInDetails cannot exist without one.
        this.readingClockInFragment = Utils.checkNotNull(readingClockInFragment, "readingClockInFragment == null");
      }

      @NotNull
      public ReadingClockInFragment getReadingClockInFragment() {
        return this.readingClockInFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's fields into the current object rather than nesting them.
            writer.writeFragment(CurrentClockInFragments.this.readingClockInFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CurrentClockInFragments) {
          CurrentClockInFragments that = (CurrentClockInFragments) o;
          return this.readingClockInFragment.equals(that.readingClockInFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          // One field, so the cached value is 1000003 XOR the fragment's hash.
          h ^= this.readingClockInFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          // The label is the generic "Fragments{", the same as the other fragment holders, so only
          // the field name inside it tells them apart.
          this.cachedToString = "Fragments{"
            + "readingClockInFragment=" + this.readingClockInFragment
            + "}";
        }
        return this.cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<CurrentClockInFragments> {
        /**
         * Uses the fragment's nested Mapper class; its name differs from ReadingActivityFragment's
         * and PageInfoFragment's mapper classes, so check the fragment class before renaming
         * anything.
         */
        final ReadingClockInFragment.Mapper readingClockInFragmentFieldMapper = new ReadingClockInFragment.Mapper();

        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        @NotNull
        public CurrentClockInFragments map(ResponseReader reader) {
          // A fragment entry with no type conditions; the callback passes the reader straight to
          // the fragment's mapper.
          final ReadingClockInFragment readingClockInFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInFragment>() {
            @Override
            public ReadingClockInFragment read(ResponseReader reader) {
              return Mapper.this.readingClockInFragmentFieldMapper.map(reader);
            }
          });

          return new CurrentClockInFragments(readingClockInFragment);
        }
      }
    }
  }

  /**
   * One element of the current clock-in's readingRecords list: the object's __typename plus the
   * ReadingClockInRecordFragment fields, which are read from the same JSON object.
   */
  public static class ReadingRecord {
    /**
     * Only index 0 is used here; the fragment is located through Fragments.Mapper's own FIELDS
     * array.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    public ReadingRecord(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both fields are required; the list mapper passes each record's fragments through here.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], ReadingRecord.this.typename);
          // Writes __typename and then merges the record fragment's fields into the same list
          // item.
          ReadingRecord.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingRecord) {
        ReadingRecord that = (ReadingRecord) o;
        // Compares typename and fragment; both are non-null by the constructor's checks.
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // Computed once, from the two final fields in a fixed order.
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeCalculated = true;
      }
      return this.cachedHashCode;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "ReadingRecord{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<ReadingRecord> {
      /**
       * Created once per Mapper and reused for every record in the list.
       */
      final ReadingRecord.Fragments.Mapper fragmentsFieldMapper = new ReadingRecord.Fragments.Mapper();

      @Override
      public ReadingRecord map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Passes the same reader on, so the record's id, date, day count and status come from this
        // list item's object.
        final ReadingRecord.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ReadingRecord(typename, fragments);
      }
    }

    /**
     * Holds the single ReadingClockInRecordFragment spread into each reading record.
     */
    public static class Fragments {
      @NotNull
      final ReadingClockInRecordFragment readingClockInRecordFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(@NotNull ReadingClockInRecordFragment readingClockInRecordFragment) {
        // Rejects null, so each record in the list must carry its fragment.
        this.readingClockInRecordFragment = Utils.checkNotNull(readingClockInRecordFragment, "readingClockInRecordFragment == null");
      }

      @NotNull
      public ReadingClockInRecordFragment getReadingClockInRecordFragment() {
        return this.readingClockInRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Merges the fragment's fields into the list item being written.
            writer.writeFragment(Fragments.this.readingClockInRecordFragment.marshaller());
          }
        };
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
        if (!this.hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          // With one field, the cached value is 1000003 XOR the fragment's hash.
          h ^= this.readingClockInRecordFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeCalculated = true;
        }
        return this.cachedHashCode;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "readingClockInRecordFragment=" + this.readingClockInRecordFragment
            + "}";
        }
        return this.cachedToString;
      }

      public static final class Mapper implements ResponseFieldMapper<ReadingRecord.Fragments> {
        final ReadingClockInRecordFragment.Mapper readingClockInRecordFragmentFieldMapper = new ReadingClockInRecordFragment.Mapper();

        /**
         * A fragment entry with no type conditions, matching the other fragment mappers in this
         * file.
         */
        static final ResponseField[] FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        @NotNull
        public ReadingRecord.Fragments map(ResponseReader reader) {
          // The callback passes the list item's reader to the fragment's Mapper, so the fragment
          // is read from the record's own object.
          final ReadingClockInRecordFragment readingClockInRecordFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInRecordFragment>() {
            @Override
            public ReadingClockInRecordFragment read(ResponseReader reader) {
              return Mapper.this.readingClockInRecordFragmentFieldMapper.map(reader);
            }
          });

          // Builds the holder, whose constructor rejects a null fragment.
          return new ReadingRecord.Fragments(readingClockInRecordFragment);
        }
      }
    }
  }
}
