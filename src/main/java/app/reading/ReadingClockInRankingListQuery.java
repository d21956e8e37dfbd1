/*
 * Sends one GraphQL query that fetches a ranking list object by an optional id argument, with its
 * start and end dates and a cursor-paged connection of ranking entries, and turns the response
 * into immutable Java objects. The outer class is the request side: it holds the minified query
 * text, the operation name and id, and a Variables object built once in the constructor from five
 * optional inputs. Data, ReadingClockInRankingList, ReadingRankings, Node, Child and PageInfo2
 * form the response tree from top to bottom. Each type has a mapper that reads its fields from a
 * ResponseReader and a marshaller that writes the same fields back in the same order. Node, Child
 * and PageInfo2 keep their fragment data in Fragments wrappers, which read from the parent's
 * reader rather than from a nested object. Response objects cache toString and hashCode after
 * first use, so their fields must never change after construction.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.ChildFragment;
import app.fragment.ClockInRankFragment;
import app.fragment.PageInfoFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadingClockInRankingListQuery implements ApolloOperation.Query<ReadingClockInRankingListQuery.Data, ReadingClockInRankingListQuery.Data, ReadingClockInRankingListQuery.Variables> {
  /**
   * The query text declares five variables. Only id is passed at the top level; the four paging
   * variables go to the readingRankings field. The three fragments are appended after the
   * operation so that each spread resolves within the same document. Inside them,
   * readDurationInSec and gender are aliases, so responses carry those names in place of
   * readDuration and sex. Minifying runs once, when the class is loaded, and the result is shared
   * by every instance.
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query readingClockInRankingList($id: ID, $first: Int, $after: String, $last: Int, $before: String) {\n"
        + "  readingClockInRankingList(id: $id) {\n"
        + "    __typename\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    readingRankings(first: $first, after: $after, last: $last, before: $before) {\n"
        + "      __typename\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        ...ClockInRankFragment\n"
        + "        child {\n"
        + "          __typename\n"
        + "          ...ChildFragment\n"
        + "        }\n"
        + "      }\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        ...PageInfoFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ClockInRankFragment on ReadingClockInRanking {\n"
        + "  __typename\n"
        + "  ranking\n"
        + "  readTimes\n"
        + "  readDurationInSec: readDuration\n"
        + "  booksCount\n"
        + "}\n"
        + "fragment PageInfoFragment on PageInfo {\n"
        + "  __typename\n"
        + "  startCursor\n"
        + "  endCursor\n"
        + "  hasPreviousPage\n"
        + "  hasNextPage\n"
        + "}\n"
        + "fragment ChildFragment on Child {\n"
        + "  __typename\n"
        + "  id\n"
        + "  nickname\n"
        + "  avatar\n"
        + "  gender: sex\n"
        + "  birthday\n"
        + "  isJoinRanking\n"
        + "}"
  );

  /**
   * Returns the same name that follows the query keyword in queryDocument, so the name sent with a
   * request matches the operation in the text.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "readingClockInRankingList";
    }
  };

  /**
   * Built once by the constructor and never replaced, so each query instance always sends the same
   * variable values.
   */
  private final ReadingClockInRankingListQuery.Variables variables;

  /**
   * Each argument must be a non-null Input wrapper. An absent value is expressed by an Input that
   * is not defined, not by passing null.
   */
  public ReadingClockInRankingListQuery(@NotNull com.apollographql.apollo.api.Input<String> id,
      @NotNull com.apollographql.apollo.api.Input<Integer> first,
      @NotNull com.apollographql.apollo.api.Input<String> after,
      @NotNull com.apollographql.apollo.api.Input<Integer> last,
      @NotNull com.apollographql.apollo.api.Input<String> before) {
    // These checks run before Variables is built, so a null wrapper fails here with its own named
    // message instead of failing later inside Variables, where the defined flag is read.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    this.variables = new ReadingClockInRankingListQuery.Variables(id, first, after, last, before);
  }

  /**
   * Returns a new DataMapper on each call. The mapper's only state is its fixed child mappers, so
   * it holds nothing from one parse to the next.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new ReadingClockInRankingListQuery.Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  /**
   * Delegates to the library's body composer, passing this operation so the composer can use its
   * name, id, variables and query text. The two flags choose whether the full query text and the
   * persisted-query form are included.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(
      boolean withQueryDocument, boolean autoPersistQuery,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters);
  }

  @Override
  public ReadingClockInRankingListQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * A fixed identifier for this exact query text. It must be replaced whenever queryDocument
   * changes, or servers that look queries up by id will not match it.
   */
  @Override
  public String operationId() {
    return "d7d7705fdab21c8c390e193513bd3022b1212a5b0b862e3a7e50d9f691cb772a";
  }

  /**
   * Data is both the raw and the wrapped type argument of this operation, so the parsed value is
   * returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Root of the response. It holds only the one top-level field, which may be null because its
   * ResponseField is marked optional.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds the field argument id to the operation variable named id. The library
     * resolves that reference from variables() when it needs the argument values. The true flag
     * makes the field optional, so a null in the response is accepted.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("readingClockInRankingList", "readingClockInRankingList", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final ReadingClockInRankingList readingClockInRankingList;

    /**
     * Holds the string built on the first toString call. The object never changes, so the cached
     * text stays correct. If two threads race, each builds an equal string and either one is kept.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Separate flag because a computed hash can legitimately be 0, which could not be told apart
     * from the default value of cachedHashCode.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable ReadingClockInRankingList readingClockInRankingList) {
      this.readingClockInRankingList = readingClockInRankingList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When the field is null, a null marshaller is passed so the writer records the field as
          // null rather than skipping it.
          writer.writeObject(fields[0], readingClockInRankingList != null ? readingClockInRankingList.marshaller() : null);
        }
      };
    }

    @Nullable
    public ReadingClockInRankingList readingClockInRankingList() {
      return this.readingClockInRankingList;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "readingClockInRankingList=" + readingClockInRankingList
            + "}";
      }
      return cachedToString;
    }

    /**
     * Two Data objects are equal only when both have a null list or their lists are equal, which
     * compares the whole nested tree.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.readingClockInRankingList == null) ? (that.readingClockInRankingList == null) : this.readingClockInRankingList.equals(that.readingClockInRankingList));
      }
      return false;
    }

    /**
     * Starts at 1 and multiplies by 1000003 before each field is mixed in with xor. With a null
     * list this gives 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (readingClockInRankingList == null) ? 0 : readingClockInRankingList.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds one shared child mapper, so parsing many responses with the same DataMapper does not
     * create a new ReadingClockInRankingListMapper each time.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final ReadingClockInRankingList.ReadingClockInRankingListMapper readingClockInRankingListFieldMapper = new ReadingClockInRankingList.ReadingClockInRankingListMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the field is present and non-null. Otherwise
        // the local stays null, and Data is built with a null list.
        final ReadingClockInRankingList readingClockInRankingList = reader.readObject(fields[0], new ResponseReader.ObjectReader<ReadingClockInRankingList>() {
          @Override
          public ReadingClockInRankingList read(ResponseReader reader) {
            return readingClockInRankingListFieldMapper.map(reader);
          }
        });
        return new Data(readingClockInRankingList);
      }
    }
  }

  /**
   * The object returned by the top-level field. Its type name and two dates are required, and its
   * paged rankings may be null.
   */
  public static class ReadingClockInRankingList {
    /**
     * The order of this array is the order in which the mapper reads and the marshaller writes.
     * Index 3 binds all four paging arguments to the variables of the same names, so the page
     * requested here always follows the values held in Variables.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forObject("readingRankings", "readingRankings", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(4)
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
      .build(), true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Declared as a DATETIME custom scalar but stored as the String that the scalar adapter
     * produced for it.
     */
    @NotNull
    final String startDate;

    @NotNull
    final String endDate;

    /**
     * Nullable because fields[3] is marked optional. Callers must check for null before reading
     * rankings from it.
     */
    @Nullable
    final ReadingRankings readingRankings;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null type name or date with the given message. That means a response missing
     * either date cannot be mapped into this type.
     */
    public ReadingClockInRankingList(@NotNull String typename, @NotNull String startDate,
        @NotNull String endDate, @Nullable ReadingRankings readingRankings) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.readingRankings = readingRankings;
    }

    /**
     * Writes the four fields in the same order as the fields array. The dates go through
     * writeCustom so the DATETIME adapter can encode them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], endDate);
          writer.writeObject(fields[3], readingRankings != null ? readingRankings.marshaller() : null);
        }
      };
    }

    @NotNull
    public String startDate() {
      return this.startDate;
    }

    @NotNull
    public String endDate() {
      return this.endDate;
    }

    @Nullable
    public ReadingRankings readingRankings() {
      return this.readingRankings;
    }

    /**
     * Builds its text once and reuses it. Nested objects print through their own cached toString.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ReadingClockInRankingList{"
            + "__typename=" + typename + ", "
            + "startDate=" + startDate + ", "
            + "endDate=" + endDate + ", "
            + "readingRankings=" + readingRankings
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingClockInRankingList) {
        ReadingClockInRankingList that = (ReadingClockInRankingList) o;
        // The required fields are compared directly; only readingRankings needs the null-aware
        // branch because it alone may be null.
        return this.typename.equals(that.typename)
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && ((this.readingRankings == null) ? (that.readingRankings == null) : this.readingRankings.equals(that.readingRankings));
      }
      return false;
    }

    /**
     * Mixes four fields in declaration order. A null readingRankings contributes 0 at the last
     * step.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (readingRankings == null) ? 0 : readingRankings.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads one list object from a reader positioned on it. It keeps one rankings mapper to reuse
     * for every call.
     */
    public static final class ReadingClockInRankingListMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingClockInRankingList> {
      final ReadingRankings.ReadingRankingsMapper readingRankingsFieldMapper = new ReadingRankings.ReadingRankingsMapper();

      @Override
      public ReadingClockInRankingList map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The cast requires the DATETIME adapter to produce a String. If an adapter mapped the
        // scalar to another type, this line would throw a ClassCastException.
        final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String endDate = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        final ReadingRankings readingRankings = reader.readObject(fields[3], new ResponseReader.ObjectReader<ReadingRankings>() {
          @Override
          public ReadingRankings read(ResponseReader reader) {
            return readingRankingsFieldMapper.map(reader);
          }
        });
        // The constructor's null checks apply here, so a response that lacks __typename or either
        // date makes mapping fail at this point.
        return new ReadingClockInRankingList(typename, startDate, endDate, readingRankings);
      }
    }
  }

  /**
   * One page of ranking entries, with the total count and the cursors needed to ask for the next
   * or previous page.
   */
  public static class ReadingRankings {
    /**
     * Every entry here is marked non-optional. nodes is read as a list, totalCount as an int, and
     * pageInfo as a nested object, in this order.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final List<Node> nodes;

    /**
     * A primitive int, so the response must carry a number here. A null count cannot be stored.
     */
    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * The nodes list is kept as given, not copied, so whoever builds this object should not change
     * the list afterwards.
     */
    public ReadingRankings(@NotNull String typename, @NotNull List<Node> nodes, int totalCount,
        @NotNull PageInfo2 pageInfo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
    }

    /**
     * Each node is written as a nested object through its own marshaller, inside the list writer,
     * so the output keeps the node order of the list.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeList(fields[1], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The list writer hands over a raw List, so it is cast back to List<Node>. Only Node
              // items are ever written here.
              for (Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt(fields[2], totalCount);
          writer.writeObject(fields[3], pageInfo.marshaller());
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
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "ReadingRankings{"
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
      if (o instanceof ReadingRankings) {
        ReadingRankings that = (ReadingRankings) o;
        // totalCount is compared with == because it is a primitive. The other fields use equals,
        // which for nodes compares the lists item by item.
        return this.typename.equals(that.typename)
         && this.nodes.equals(that.nodes)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A primitive int is mixed in as its own value, with no hashCode call. For totalCount 5 the
      // third step xors the running value with 5.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Keeps one mapper for all nodes and one for pageInfo, so a page of many nodes reuses the same
     * NodeMapper for each item.
     */
    public static final class ReadingRankingsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingRankings> {
      final Node.NodeMapper nodeFieldMapper = new Node.NodeMapper();

      final PageInfo2.PageInfoMapper pageInfoFieldMapper = new PageInfo2.PageInfoMapper();

      @Override
      public ReadingRankings map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The list reader calls this callback once per element. Each element is read as an object
        // and passed to nodeFieldMapper, so the result keeps the response's order. An empty nodes
        // array gives an empty list.
        final List<Node> nodes = reader.readList(fields[1], new ResponseReader.ListReader<Node>() {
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
        // readInt returns a boxed value that is unboxed into the primitive here. A null totalCount
        // in the response would fail during that unboxing.
        final int totalCount = reader.readInt(fields[2]);
        final PageInfo2 pageInfo = reader.readObject(fields[3], new ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        return new ReadingRankings(typename, nodes, totalCount, pageInfo);
      }
    }
  }

  /**
   * Holds the page cursors and flags. These come only from the PageInfoFragment spread, so apart
   * from __typename this object stores nothing but its fragment wrapper.
   */
  public static class PageInfo2 {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final PageInfo2.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both parts are required. The fragment data arrives through fragments rather than as separate
     * fields.
     */
    public PageInfo2(@NotNull String typename, @NotNull PageInfo2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragment's fields are written into the same writer as __typename, because a spread
          // fragment adds fields to this object rather than a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public PageInfo2.Fragments fragments() {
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

    /**
     * Wraps the one fragment spread on the page info object, so callers reach the cursors through
     * fragments().pageInfoFragment().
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

      /**
       * writeFragment merges the fragment's own fields into the current object, so no extra
       * nesting level appears in the output.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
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
       * The single forFragment entry is keyed on __typename, which the reader uses to decide
       * whether the fragment applies to the current object.
       */
      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentFieldMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // readFragment gives the callback the same reader, positioned on the enclosing object.
          // The fragment mapper therefore reads startCursor and the other fields as siblings of
          // __typename.
          PageInfoFragment pageInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(ResponseReader reader) {
              return pageInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(pageInfoFragment);
        }
      }
    }

    /**
     * Reads the type name first and then the fragment from the same reader. Both belong to one
     * pageInfo object in the response.
     */
    public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PageInfo2> {
      final PageInfo2.Fragments.Mapper fragmentsFieldMapper = new PageInfo2.Fragments.Mapper();

      @Override
      public PageInfo2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // Called directly, not through readObject, because the fragment fields sit on the current
        // object and not under a separate key.
        final PageInfo2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }
  }

  /**
   * One ranking entry. The ranking figures come through the ClockInRankFragment spread, and the
   * entry's child object is read as a real nested field.
   */
  public static class Node {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Required, so every entry must carry its child. A node whose child is null in the response
     * cannot be built.
     */
    @NotNull
    final Child child;

    @NotNull
    private final Node.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Each argument is checked in turn, so a failure names the first missing part: the type name,
     * then the child, then the fragments.
     */
    public Node(@NotNull String typename, @NotNull Child child, @NotNull Node.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = Utils.checkNotNull(child, "child == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // The order matches the mapper: type name, then the nested child object, then the
          // fragment fields merged into this same node.
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], child.marshaller());
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Child child() {
      return this.child;
    }

    @NotNull
    public Node.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Node{"
            + "__typename=" + typename + ", "
            + "child=" + child + ", "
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.typename.equals(that.typename)
         && this.child.equals(that.child)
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
        h ^= child.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Wraps the ranking fragment read from the node itself. It holds ranking, readTimes, the
     * aliased duration and booksCount.
     */
    public static class Fragments {
      @NotNull
      final ClockInRankFragment clockInRankFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ClockInRankFragment clockInRankFragment) {
        this.clockInRankFragment = Utils.checkNotNull(clockInRankFragment, "clockInRankFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(clockInRankFragment.marshaller());
          }
        };
      }

      @NotNull
      public ClockInRankFragment clockInRankFragment() {
        return this.clockInRankFragment;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "clockInRankFragment=" + clockInRankFragment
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
          return this.clockInRankFragment.equals(that.clockInRankFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= clockInRankFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Uses the same pattern as the page info wrapper. The __typename-keyed fragment entry
       * decides whether the node fragment is read from the current object.
       */
      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ClockInRankFragment.ClockInRankFragmentMapper clockInRankFragmentFieldMapper = new ClockInRankFragment.ClockInRankFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The callback gets the node's own reader, so the fragment mapper sees ranking and the
          // other fragment fields alongside child and __typename.
          ClockInRankFragment clockInRankFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClockInRankFragment>() {
            @Override
            public ClockInRankFragment read(ResponseReader reader) {
              return clockInRankFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(clockInRankFragment);
        }
      }
    }

    /**
     * Keeps one child mapper and one fragments mapper, reused for every node in a page.
     */
    public static final class NodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Node> {
      final Child.ChildMapper childFieldMapper = new Child.ChildMapper();

      final Node.Fragments.Mapper fragmentsFieldMapper = new Node.Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final Child child = reader.readObject(fields[1], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        // Runs after the child has been read, on the node's own reader rather than a nested one,
        // because the fragment fields sit directly on the node.
        final Node.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(typename, child, fragments);
      }
    }
  }

  /**
   * The child attached to a ranking entry. Like PageInfo2, its data comes only from a fragment
   * spread, here ChildFragment, next to __typename.
   */
  public static class Child {
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Child.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both values are required. A child missing either its type name or its fragment data cannot
     * be built.
     */
    public Child(@NotNull String typename, @NotNull Child.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public Child.Fragments fragments() {
      return this.fragments;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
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

    /**
     * Wraps the child fragment with id, nickname, avatar, the aliased gender, birthday and
     * isJoinRanking. Callers reach these through fragments().childFragment().
     */
    public static class Fragments {
      @NotNull
      final ChildFragment childFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ChildFragment childFragment) {
        this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(childFragment.marshaller());
          }
        };
      }

      @NotNull
      public ChildFragment childFragment() {
        return this.childFragment;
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= childFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Reads the child fragment from the child object's own reader. Like the other wrappers, it
       * keys the check on __typename.
       */
      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ChildFragment.ChildMapper childFragmentFieldMapper = new ChildFragment.ChildMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // The fragment mapper is given the reader for the child object itself, so it reads the
          // fragment fields next to the child's __typename.
          ChildFragment childFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ChildFragment>() {
            @Override
            public ChildFragment read(ResponseReader reader) {
              return childFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(childFragment);
        }
      }
    }

    /**
     * Invoked from NodeMapper through readObject, so the reader it receives is already positioned
     * inside the child object.
     */
    public static final class ChildMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Child> {
      final Child.Fragments.Mapper fragmentsFieldMapper = new Child.Fragments.Mapper();

      @Override
      public Child map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // Read from the same reader as the type name, since the fragment fields belong to this
        // child object and not to a deeper one.
        final Child.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Child(typename, fragments);
      }
    }
  }

  /**
   * Holds the five optional inputs and exposes them in two ways: as a map through valueMap() and,
   * through marshaller(), as typed writes into the request body. Both include only the inputs that
   * are defined.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final com.apollographql.apollo.api.Input<String> id;

    private final com.apollographql.apollo.api.Input<Integer> first;

    private final com.apollographql.apollo.api.Input<String> after;

    private final com.apollographql.apollo.api.Input<Integer> last;

    private final com.apollographql.apollo.api.Input<String> before;

    /**
     * Ordered, so entries keep the order id, first, after, last, before in which the constructor
     * adds them. It is transient, so it is not part of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private, so instances come only from the query constructor, which has already
     * rejected null wrappers.
     */
    Variables(com.apollographql.apollo.api.Input<String> id,
        com.apollographql.apollo.api.Input<Integer> first,
        com.apollographql.apollo.api.Input<String> after,
        com.apollographql.apollo.api.Input<Integer> last,
        com.apollographql.apollo.api.Input<String> before) {
      this.id = id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs are added. For example, if only first is defined with 10, the map
      // holds just first=10. A defined input that carries null still adds its key with a null
      // value.
      if (id.defined) {
        valueMap.put("id", id.value);
      }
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

    /**
     * Each marshal call writes only the defined inputs, in the same order as valueMap, choosing
     * the writer method by variable type.
     */
    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          // id is declared as the ID scalar in the query, so it is written through the ID custom
          // type rather than as a plain string.
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          if (first.defined) {
            // first and last are Integer values. A defined input holding null passes null to
            // writeInt rather than omitting the key.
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

    /**
     * Returns a read-only view of the map. Callers can read the values but cannot add or remove
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
