/*
 * Defines a paged GraphQL query for a list of income coin records and the immutable objects its
 * response is read into. A caller builds the query with optional `first` and `after` inputs, which
 * `Variables` turns into both a value map and a JSON writer for the request. The Apollo runtime
 * sends `QUERY` through `composeRequestBody`, then walks the response with `Data.DataMapper`,
 * which hands down to `IncomeRecords`, `PageInfo2` and, per list item,
 * `IncomeNode.IncomeNodeMapper`. Each response class caches its hash code and string after first
 * use and can write itself back out through its `marshaller()`, in the same field order the
 * mappers read.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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

import app.fragment.CoinIncomeRecordFragment;
import app.fragment.PageInfoFragment;

/**
 * 露可金币收益记录
 */
public final class LukaCoinIncomeRecordsQuery implements ApolloOperation.Query<LukaCoinIncomeRecordsQuery.Data, LukaCoinIncomeRecordsQuery.Data, LukaCoinIncomeRecordsQuery.Variables> {
  /**
   * The minified text is the request document: it fixes `type: INCOME` on `coinsDetails`, aliases
   * it as `incomeRecords`, and appends both fragment definitions so the server can resolve the
   * `...` spreads inside the same request.
   */
  public static final String QUERY = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query lukaCoinIncomeRecords($first: Int, $after: String) {\n"
      + "  incomeRecords: coinsDetails(first: $first, after: $after, type: INCOME) {\n"
      + "    __typename\n"
      + "    totalCount\n"
      + "    pageInfo {\n"
      + "      __typename\n"
      + "      ... PageInfoFragment\n"
      + "    }\n"
      + "    nodes {\n"
      + "      __typename\n"
      + "      ... on CoinsIncomeInfo {\n"
      + "        ... LukaCoinIncomeRecordFragment\n"
      + "      }\n"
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
      + "fragment LukaCoinIncomeRecordFragment on CoinsIncomeInfo {\n"
      + "  __typename\n"
      + "  cash\n"
      + "  coins\n"
      + "  url\n"
      + "  incomeDateTime: incomeTime\n"
      + "  incomeSourceName: name\n"
      + "  incomeSourceExtraInfo: subname\n"
      + "}"
  );

  /**
   * Returned by `name()` on every instance, so all instances of this query share one operation
   * name regardless of their variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "lukaCoinIncomeRecords";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a query object always sends the same
   * variables; a new page needs a new query instance.
   */
  private final Variables variables;

  /**
   * Both Input wrappers must be non-null objects even when a variable is not wanted, because
   * `Variables` reads their `defined` flag directly. To leave `after` out for the first page, pass
   * an absent Input rather than null.
   */
  public LukaCoinIncomeRecordsQuery(@NotNull com.apollographql.apollo.api.Input<Integer> firstInput, @NotNull com.apollographql.apollo.api.Input<String> afterInput) {
    Utils.checkNotNull(firstInput, "first == null");
    Utils.checkNotNull(afterInput, "after == null");
    variables = new Variables(firstInput, afterInput);
  }

  /**
   * A fixed hash of the query document. Apollo can send it in place of the full text when
   * persisted queries are in use, so it must change whenever `QUERY` changes.
   */
  @Override
  public String operationId() {
    return "43fe1697ef3344b8e05b3e5e69134a12bfa10e949939fca520ff428e10f296d8";
  }

  @Override
  public String queryDocument() {
    return QUERY;
  }

  /**
   * Data is both the parsed type and the wrapped type in this operation's generics, so the parsed
   * object is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * A fresh mapper per call; the nested mappers it holds are created with it and carry no response
   * state between reads.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Delegates to Apollo's composer, which uses the two flags to decide whether the body carries
   * the operation id, the full `QUERY` text, or both, along with the serialized variables.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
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
   * Holds the two optional inputs and exposes them twice: as a read-only map for caching and
   * logging, and as a marshaller for the JSON body. Both views include exactly the inputs whose
   * `defined` flag is set.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps first ahead of after when the map is read through valueMap(). Being transient,
     * the map stays out of serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final com.apollographql.apollo.api.Input<Integer> firstInput;

    private final com.apollographql.apollo.api.Input<String> afterInput;

    /**
     * Only defined inputs enter the map, so a query built with `first` defined as 20 and `after`
     * absent yields the map {first=20} with no `after` key at all.
     */
    Variables(com.apollographql.apollo.api.Input<Integer> firstInput, com.apollographql.apollo.api.Input<String> afterInput) {
      this.firstInput = firstInput;
      this.afterInput = afterInput;
      if (firstInput.defined) {
        valueMap.put("first", firstInput.value);
      }
      if (afterInput.defined) {
        valueMap.put("after", afterInput.value);
      }
    }

    /**
     * Reads the Input fields rather than the map, applying the same `defined` checks, so the JSON
     * body and `valueMap()` agree. A defined input whose value is null is still written, which
     * sends an explicit null rather than omitting the key.
     */
    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          if (firstInput.defined) {
            writer.writeInt("first", (Integer) firstInput.value);
          }
          if (afterInput.defined) {
            writer.writeString("after", (String) afterInput.value);
          }
        }
      };
    }

    /**
     * Callers get a read-only view of the live map; since the map is filled only in the
     * constructor, the view's contents never change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response. It holds only the aliased `incomeRecords` object, which may be null when
   * the server returns null for that field.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The single descriptor maps the alias `incomeRecords` to the server field `coinsDetails`,
     * records that `first` and `after` are bound to the operation variables and that `type` is the
     * literal `INCOME`, and marks the field as optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("incomeRecords", "coinsDetails", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3)
        .put("first", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "first").build())
        .put("after", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build())
        .put("type", "INCOME").build(), true, Collections.emptyList())
    };

    /**
     * This field and the two below are transient memo slots for `toString` and `hashCode`. They
     * are excluded from serialization and from `equals`, and are valid because every data field is
     * final.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @Nullable
    final IncomeRecords incomeRecords;

    public Data(@Nullable IncomeRecords incomeRecords) {
      this.incomeRecords = incomeRecords;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When there is no `incomeRecords`, a null marshaller is passed, so the writer records a
          // null for the field.
          writer.writeObject(RESPONSE_FIELDS[0], incomeRecords != null ? incomeRecords.marshaller() : null);
        }
      };
    }

    @Nullable
    public IncomeRecords incomeRecords() {
      return this.incomeRecords;
    }

    /**
     * Two roots are equal when both hold null or both hold equal `IncomeRecords`; the cached hash
     * and string play no part.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.incomeRecords == null) ? (that.incomeRecords == null) : this.incomeRecords.equals(that.incomeRecords));
      }
      return false;
    }

    /**
     * The flag guards the cache so a computed value of 0 is not recomputed. With a null
     * `incomeRecords`, h goes 1 → 1 × 1000003 = 1000003 → 1000003 ^ 0 = 1000003. Two threads may
     * both compute it, but they store the same number.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (incomeRecords == null) ? 0 : incomeRecords.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Built once and reused; the nested objects' own `toString` results are cached too, so
     * repeated logging of a large page does not rebuild the whole string.
     */
    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "incomeRecords=" + incomeRecords
          + "}";
      }
      return cachedString;
    }

    /**
     * Entry point of response parsing. The one `IncomeRecords` mapper it holds is reused for the
     * root object.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final IncomeRecords.IncomeRecordsMapper incomeRecordsMapper = new IncomeRecords.IncomeRecordsMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The nested mapper runs only when the reader finds an object under the `incomeRecords`
        // response key; a null there leaves `incomeRecords` null in the result.
        final IncomeRecords incomeRecords = reader.readObject(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<IncomeRecords>() {
          @Override
          public IncomeRecords read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return incomeRecordsMapper.map(reader);
          }
        });
        return new Data(incomeRecords);
      }
    }
  }

  /**
   * One page of the connection: the total record count, the cursor info and the list of nodes. All
   * four fields are required, and the constructor rejects nulls for the object fields.
   */
  public static class IncomeRecords {
    /**
     * Indexes 0 to 3 are used positionally by both the mapper and the marshaller, so reordering
     * this array changes which value is read or written under which key.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @NotNull
    final String typename;

    final int totalCount;

    @NotNull
    final PageInfo2 pageInfo;

    @NotNull
    final List<IncomeNode> nodes;

    /**
     * `Utils.checkNotNull` throws with the given message, so a response missing `__typename`,
     * `pageInfo` or `nodes` fails here instead of producing a half-filled page.
     */
    public IncomeRecords(@NotNull String typename, int totalCount, @NotNull PageInfo2 pageInfo, @NotNull List<IncomeNode> nodes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    /**
     * Writes fields in descriptor order and recurses into `pageInfo` and each node, producing the
     * same shape the mapper reads.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeInt(RESPONSE_FIELDS[1], totalCount);
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
          // Items arrive as a raw `List`, so each is cast back to `IncomeNode`; both node kinds
          // implement it and supply their own marshaller.
          writer.writeList(RESPONSE_FIELDS[3], nodes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter itemWriter) {
              for (Object item : items) {
                itemWriter.writeObject(((IncomeNode) item).marshaller());
              }
            }
          });
        }
      };
    }

    @NotNull
    public List<IncomeNode> nodes() {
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
      if (o instanceof IncomeRecords) {
        IncomeRecords that = (IncomeRecords) o;
        // List equality is order-sensitive, so the same records in a different order make two
        // pages unequal even with equal counts and cursors.
        return this.typename.equals(that.typename)
          && this.totalCount == that.totalCount
          && this.pageInfo.equals(that.pageInfo)
          && this.nodes.equals(that.nodes);
      }
      return false;
    }

    /**
     * Mixes the four fields in declaration order, multiplying by 1000003 before each XOR, so
     * swapping two values changes the result; `totalCount` is mixed in as its raw int value.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= nodes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "IncomeRecords{"
          + "__typename=" + typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return cachedString;
    }

    /**
     * Holds one mapper for page info and one for nodes; the node mapper is reused for every list
     * item in the page.
     */
    public static final class IncomeRecordsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<IncomeRecords> {
      final PageInfo2.PageInfoMapper pageInfoMapper = new PageInfo2.PageInfoMapper();

      final IncomeNode.IncomeNodeMapper incomeNodeMapper = new IncomeNode.IncomeNodeMapper();

      @Override
      public IncomeRecords map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        // `readInt` yields a boxed value that is unboxed into a primitive int here, so a null
        // `totalCount` in the response throws at this line.
        final int totalCount = reader.readInt(RESPONSE_FIELDS[1]);
        final PageInfo2 pageInfo = reader.readObject(RESPONSE_FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfo2>() {
          @Override
          public PageInfo2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return pageInfoMapper.map(reader);
          }
        });
        // Each list entry is read as its own object and passed to the shared node mapper, which
        // picks its concrete type per entry.
        final List<IncomeNode> nodes = reader.readList(RESPONSE_FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<IncomeNode>() {
          @Override
          public IncomeNode read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<IncomeNode>() {
              @Override
              public IncomeNode read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return incomeNodeMapper.map(reader);
              }
            });
          }
        });
        return new IncomeRecords(typename, totalCount, pageInfo, nodes);
      }
    }
  }

  /**
   * Common type for list entries: either a full income record or a bare typename, so callers must
   * check the concrete class before reading record fields.
   */
  public interface IncomeNode {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    /**
     * Chooses the concrete node type for each list entry from its `__typename`.
     */
    final class IncomeNodeMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<IncomeNode> {
      /**
       * The type condition limits the fragment read to objects whose typename is
       * `CoinsIncomeInfo`; for any other typename `readFragment` returns null.
       */
      static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[]{"CoinsIncomeInfo"})
        ))
      };

      final AsCoinsIncomeInfo.AsCoinsIncomeInfoMapper asCoinsIncomeInfoMapper = new AsCoinsIncomeInfo.AsCoinsIncomeInfoMapper();

      final AsCoinsInfoUnion.AsCoinsInfoUnionMapper asCoinsInfoUnionMapper = new AsCoinsInfoUnion.AsCoinsInfoUnionMapper();

      /**
       * Tries the income-record shape first and returns it only if the type condition matched.
       */
      @Override
      public IncomeNode map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        AsCoinsIncomeInfo asCoinsIncomeInfo = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsCoinsIncomeInfo>() {
          @Override
          public AsCoinsIncomeInfo read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asCoinsIncomeInfoMapper.map(reader);
          }
        });
        if (asCoinsIncomeInfo != null) {
          return asCoinsIncomeInfo;
        }
        // Any entry that is not a `CoinsIncomeInfo` becomes an `AsCoinsInfoUnion` holding only its
        // typename, so unknown node types are kept in the list rather than dropped.
        return asCoinsInfoUnionMapper.map(reader);
      }
    }
  }

  /**
   * A list entry whose typename matched `CoinsIncomeInfo`; its record fields live in the nested
   * fragment object, not on this class.
   */
  public static class AsCoinsIncomeInfo implements IncomeNode {
    /**
     * Only the first entry is read or written by this class, for the typename.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @NotNull
    final String typename;

    @NotNull
    private final IncomeFragments fragments;

    public AsCoinsIncomeInfo(@NotNull String typename, @NotNull IncomeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Writes the typename and then lets the fragment write its fields into the same object, so the
     * record's fields sit beside `__typename` rather than under a nested key.
     */
    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @NotNull
    public IncomeFragments fragments() {
      return this.fragments;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCoinsIncomeInfo) {
        AsCoinsIncomeInfo that = (AsCoinsIncomeInfo) o;
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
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

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsCoinsIncomeInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads the typename and then passes the same reader to the fragment mapper, because the
     * fragment's fields belong to this same JSON object.
     */
    public static final class AsCoinsIncomeInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCoinsIncomeInfo> {
      final IncomeFragments.IncomeFragmentsMapper fragmentsMapper = new IncomeFragments.IncomeFragmentsMapper();

      @Override
      public AsCoinsIncomeInfo map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final IncomeFragments fragments = fragmentsMapper.map(reader);
        return new AsCoinsIncomeInfo(typename, fragments);
      }
    }

    /**
     * Wraps the shared `CoinIncomeRecordFragment` so the fields from the query's record fragment
     * spread are reached through `fragments()` instead of being copied here.
     */
    public static class IncomeFragments {
      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      @NotNull
      final CoinIncomeRecordFragment lukaCoinIncomeRecordFragment;

      public IncomeFragments(@NotNull CoinIncomeRecordFragment lukaCoinIncomeRecordFragment) {
        this.lukaCoinIncomeRecordFragment = Utils.checkNotNull(lukaCoinIncomeRecordFragment, "lukaCoinIncomeRecordFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(lukaCoinIncomeRecordFragment.marshaller());
          }
        };
      }

      @NotNull
      public CoinIncomeRecordFragment coinIncomeRecordFragment() {
        return this.lukaCoinIncomeRecordFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof IncomeFragments) {
          IncomeFragments that = (IncomeFragments) o;
          return this.lukaCoinIncomeRecordFragment.equals(that.lukaCoinIncomeRecordFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= lukaCoinIncomeRecordFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * The label reads "Fragments", not the class name, which matters when searching logs for
       * this type.
       */
      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "lukaCoinIncomeRecordFragment=" + lukaCoinIncomeRecordFragment
            + "}";
        }
        return cachedString;
      }

      /**
       * Its descriptor carries no type condition, unlike `IncomeNodeMapper`'s, so nothing here
       * filters by typename; the filtering has already happened one level up.
       */
      public static final class IncomeFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<IncomeFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CoinIncomeRecordFragment.Mapper lukaCoinIncomeRecordFragmentMapper = new CoinIncomeRecordFragment.Mapper();

        @NotNull
        @Override
        public IncomeFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment mapper reads the record fields from the current object; a null result is
          // then rejected by the `IncomeFragments` constructor.
          final CoinIncomeRecordFragment lukaCoinIncomeRecordFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CoinIncomeRecordFragment>() {
            @Override
            public CoinIncomeRecordFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return lukaCoinIncomeRecordFragmentMapper.map(reader);
            }
          });
          return new IncomeFragments(lukaCoinIncomeRecordFragment);
        }
      }
    }
  }

  /**
   * Fallback node for any typename other than `CoinsIncomeInfo`; it carries nothing but that
   * typename.
   */
  public static class AsCoinsInfoUnion implements IncomeNode {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @NotNull
    final String typename;

    public AsCoinsInfoUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCoinsInfoUnion) {
        AsCoinsInfoUnion that = (AsCoinsInfoUnion) o;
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

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "AsCoinsInfoUnion{"
          + "__typename=" + typename
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads only `__typename`; every other field the server may have sent for the entry is
     * ignored.
     */
    public static final class AsCoinsInfoUnionMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCoinsInfoUnion> {
      @Override
      public AsCoinsInfoUnion map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        return new AsCoinsInfoUnion(typename);
      }
    }
  }

  /**
   * Page cursor data for the connection, reached through the page-info fragment object rather than
   * direct fields. The `toString` label below reads "PageInfo".
   */
  public static class PageInfo2 {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    @NotNull
    final String typename;

    @NotNull
    private final PageInfoFragments fragments;

    public PageInfo2(@NotNull String typename, @NotNull PageInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * As with income nodes, the typename is written first and the fragment then adds its fields to
     * the same object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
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
        return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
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

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "PageInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    /**
     * Same two-step read as the income node: the typename first, then the fragment fields from the
     * same reader.
     */
    public static final class PageInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PageInfo2> {
      final PageInfoFragments.PageInfoFragmentsMapper fragmentsMapper = new PageInfoFragments.PageInfoFragmentsMapper();

      @Override
      public PageInfo2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final PageInfoFragments fragments = fragmentsMapper.map(reader);
        return new PageInfo2(typename, fragments);
      }
    }

    /**
     * Wraps the shared `PageInfoFragment`, which holds the start and end cursors and the
     * previous/next page flags requested in `QUERY`.
     */
    public static class PageInfoFragments {
      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      @NotNull
      final PageInfoFragment pageInfoFragment;

      public PageInfoFragments(@NotNull PageInfoFragment pageInfoFragment) {
        this.pageInfoFragment = Utils.checkNotNull(pageInfoFragment, "pageInfoFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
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
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "pageInfoFragment=" + pageInfoFragment
            + "}";
        }
        return cachedString;
      }

      /**
       * Its descriptor has no type condition, so the page-info fragment is always read for the
       * current object.
       */
      public static final class PageInfoFragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PageInfoFragments> {
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PageInfoFragment.PageInfoFragmentMapper pageInfoFragmentMapper = new PageInfoFragment.PageInfoFragmentMapper();

        @NotNull
        @Override
        public PageInfoFragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // A missing fragment result is not tolerated: the `PageInfoFragments` constructor
          // rejects null, ending the parse of the page.
          final PageInfoFragment pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PageInfoFragment>() {
            @Override
            public PageInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return pageInfoFragmentMapper.map(reader);
            }
          });
          return new PageInfoFragments(pageInfoFragment);
        }
      }
    }
  }
}
