/*
 * Defines a GraphQL mutation that sends one readingInfo input value and maps the reply into a tree
 * of immutable value classes. The constructor wraps the input in Variables, and the Apollo runtime
 * serializes Variables through its marshaller when composeRequestBody builds the request. The
 * response is read top-down. DataMapper calls CreateReadingClockInMapper, which calls
 * CurrentReadingClockInMapper, and that reads the activity object, the record list and the
 * fragment data through their own nested mappers. Each response class can also write itself back
 * out through marshaller(), in the order it is read, and caches hashCode and toString on first use
 * because its data fields are final.
 */
package app.reading;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.RuleDateInput;

import app.fragment.ReadingClockInFragment;
import app.fragment.ReadingClockInRecordFragment;

import com.apollographql.apollo.api.Mutation;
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
 * The first two type arguments are the raw data type and the wrapped result type. Both are Data
 * here, which lets wrapData return its argument unchanged.
 */
public final class CreateReadingClockInMutation implements ApolloOperation.Mutation<CreateReadingClockInMutation.Data, CreateReadingClockInMutation.Data, CreateReadingClockInMutation.Variables> {
  /**
   * Minified once, when the class loads. The two fragment definitions are appended after the
   * mutation because its selection spreads them. The fields they list must match what
   * ReadingClockInFragment.Mapper and ReadingClockInRecordFragment.Mapper read. Every selection
   * asks for __typename, which each mapper below reads first.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createReadingClockIn($readingInfo: ReadingClockInInput!) {\n"
        + "  createReadingClockIn(readingInfo: $readingInfo) {\n"
        + "    __typename\n"
        + "    currentReadingClockIn {\n"
        + "      __typename\n"
        + "      ...ReadingClockInFragment\n"
        + "      readingActivity {\n"
        + "        __typename\n"
        + "        id\n"
        + "      }\n"
        + "      readingRecords {\n"
        + "        __typename\n"
        + "        ...ReadingClockInRecordFragment\n"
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
        + "fragment ReadingClockInRecordFragment on ReadingClockInRecord {\n"
        + "  __typename\n"
        + "  id\n"
        + "  date\n"
        + "  currentDays\n"
        + "  status\n"
        + "}"
  );

  /**
   * A single anonymous constant, so name() returns the same instance on every call. Its string
   * matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createReadingClockIn";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null input before any Variables object exists, so variables is never null on a
   * constructed mutation.
   */
  public CreateReadingClockInMutation(@NotNull RuleDateInput readingInfo) {
    Utils.checkNotNull(readingInfo, "readingInfo == null");
    variables = new Variables(readingInfo);
  }

  @Override
  public String operationId() {
    // A constant literal identifier that is not computed from QUERY_DOCUMENT at runtime. It is
    // returned as-is whenever the operation id is requested.
    return "e47325283890986f78dbd11eb44e8dc290dafa29cd9cf9f27f2f530bbafe3f91";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped results share one type, so no wrapping is needed and the same object is
    // returned.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a new mapper, and with it a fresh chain of nested mappers, on every call. The mappers
    // hold only their child mappers and no response data.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                                @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates the whole request body to the Apollo composer. The two flags and the scalar
    // adapters are passed through unchanged, and this class adds nothing to the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the single readingInfo argument in two forms. The typed field is what marshaller()
   * writes into the request. valueMap lets the runtime look up variable values by name, for
   * example when resolving the argument recorded in Data.RESPONSE_FIELDS.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull RuleDateInput readingInfo;

    /**
     * Insertion-ordered and transient. It is filled only in the constructor, so its key set is
     * exactly readingInfo.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull RuleDateInput readingInfo) {
      this.readingInfo = readingInfo;
      this.valueMap.put("readingInfo", readingInfo);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes readingInfo as a nested input object using the value's own marshaller. The key
          // must match $readingInfo in QUERY_DOCUMENT.
          writer.writeObject("readingInfo", readingInfo.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than a copy, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that the readingInfo argument of createReadingClockIn comes from
     * the variable named readingInfo, not from a literal. The runtime resolves it against
     * Variables.valueMap. The true flag marks the field as optional, which matches the nullable
     * field below.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("createReadingClockIn", "createReadingClockIn", new UnmodifiableMapBuilder(1)
        .put("readingInfo", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "readingInfo")
        .build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the reply carries no payload for the mutation field, so every reader of this value
     * must check for null.
     */
    final @Nullable CreateReadingClockIn createReadingClockIn;

    /**
     * Lazily filled caches for toString and hashCode. They are transient, so they stay out of
     * serialized state. They are volatile, so a value written by one thread is visible to others.
     * Because the data field is final, a cached result never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateReadingClockIn createReadingClockIn) {
      this.createReadingClockIn = createReadingClockIn;
    }

    public @Nullable CreateReadingClockIn createReadingClockIn() {
      return this.createReadingClockIn;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a child marshaller when the payload is absent, because there is
          // nothing to write beneath the field.
          writer.writeObject(RESPONSE_FIELDS[0], createReadingClockIn != null ? createReadingClockIn.marshaller() : null);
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
        // Null-safe comparison: two Data objects are equal when both children are null or the
        // children are equal. The cache fields take no part.
        return (this.createReadingClockIn == null) ? (that.createReadingClockIn == null) : this.createReadingClockIn.equals(that.createReadingClockIn);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. With a null child the trace is: h = 1, multiplied by
      // 1000003 gives 1000003, and XOR with 0 leaves 1000003. $hashCode is written before the
      // volatile flag, so a thread that sees the flag as true also sees the hash. Two threads that
      // race past the check both compute the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createReadingClockIn == null) ? 0 : createReadingClockIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built on the first call. A race only builds the same string twice.
      if ($toString == null) {
        $toString = "Data{"
          + "createReadingClockIn=" + createReadingClockIn
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created along with the mapper and reused for every map call. It carries no response data,
       * so reuse is harmless.
       */
      final CreateReadingClockIn.CreateReadingClockInMapper createReadingClockInMapper = new CreateReadingClockIn.CreateReadingClockInMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested JSON object is handed to the inner reader. The field is declared optional, so
        // the result may be null, and the Data constructor accepts null.
        final CreateReadingClockIn createReadingClockIn = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreateReadingClockIn>() {
          @Override
          public CreateReadingClockIn read(ResponseReader reader) {
            return createReadingClockInMapper.map(reader);
          }
        });
        return new Data(createReadingClockIn);
      }
    }
  }

  /**
   * The payload object returned by the mutation: its concrete GraphQL type name and the optional
   * current clock-in.
   */
  public static class CreateReadingClockIn {
    /**
     * Order matters because the marshaller and the mapper address these entries by index: 0 is
     * __typename and 1 is currentReadingClockIn.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("currentReadingClockIn", "currentReadingClockIn", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable CurrentReadingClockIn currentReadingClockIn;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateReadingClockIn(@NotNull String __typename, @Nullable CurrentReadingClockIn currentReadingClockIn) {
      // The response field marks __typename as required (optional false), and the constructor
      // rejects null. A reply object without a type name therefore fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.currentReadingClockIn = currentReadingClockIn;
    }

    public @Nullable CurrentReadingClockIn currentReadingClockIn() {
      return this.currentReadingClockIn;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeObject(RESPONSE_FIELDS[1], currentReadingClockIn != null ? currentReadingClockIn.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateReadingClockIn) {
        CreateReadingClockIn that = (CreateReadingClockIn) o;
        return this.__typename.equals(that.__typename)
         && ((this.currentReadingClockIn == null) ? (that.currentReadingClockIn == null) : this.currentReadingClockIn.equals(that.currentReadingClockIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Two fields give h = ((1 * 1000003) ^ typeHash) * 1000003 ^ childHash. Int overflow wraps
        // silently, and a null child contributes 0.
        h ^= (currentReadingClockIn == null) ? 0 : currentReadingClockIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateReadingClockIn{"
          + "__typename=" + __typename + ", "
          + "currentReadingClockIn=" + currentReadingClockIn
          + "}";
      }
      return $toString;
    }

    public static final class CreateReadingClockInMapper implements ResponseFieldMapper<CreateReadingClockIn> {
      final CurrentReadingClockIn.CurrentReadingClockInMapper currentReadingClockInMapper = new CurrentReadingClockIn.CurrentReadingClockInMapper();

      @Override
      public CreateReadingClockIn map(ResponseReader reader) {
        // Fields are read in RESPONSE_FIELDS order: the type name first, then the nested object
        // through the child mapper.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final CurrentReadingClockIn currentReadingClockIn = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<CurrentReadingClockIn>() {
          @Override
          public CurrentReadingClockIn read(ResponseReader reader) {
            return currentReadingClockInMapper.map(reader);
          }
        });
        return new CreateReadingClockIn(__typename, currentReadingClockIn);
      }
    }
  }

  /**
   * The clock-in returned by the mutation. The activity and the record list are selected directly
   * in the query and are kept as plain fields. The data from the ReadingClockInFragment spread is
   * kept apart in Fragments.
   */
  public static class CurrentReadingClockIn {
    /**
     * Index 0 is the type name, 1 the optional activity object, and 2 the required record list.
     * The marshaller and the mapper rely on these positions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("readingActivity", "readingActivity", null, true, Collections.emptyList()),
      ResponseField.forList("readingRecords", "readingRecords", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable ReadingActivity readingActivity;

    /**
     * Required: the constructor rejects a null list, so a reply without readingRecords fails
     * mapping. An empty list is accepted.
     */
    final @NotNull List<ReadingRecord> readingRecords;

    /**
     * Holds the fragment fields, which sit on the same JSON object as the direct fields above
     * rather than under a key of their own.
     */
    private final @NotNull CurrentReadingClockIn.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentReadingClockIn(@NotNull String __typename, @Nullable ReadingActivity readingActivity, @NotNull List<ReadingRecord> readingRecords,
        @NotNull CurrentReadingClockIn.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.readingActivity = readingActivity;
      this.readingRecords = Utils.checkNotNull(readingRecords, "readingRecords == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull List<ReadingRecord> readingRecords() {
      return this.readingRecords;
    }

    public @NotNull CurrentReadingClockIn.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeObject(RESPONSE_FIELDS[1], readingActivity != null ? readingActivity.marshaller() : null);
          // Each list item is cast back to ReadingRecord and written with its own marshaller,
          // keeping the list order.
          writer.writeList(RESPONSE_FIELDS[2], readingRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ReadingRecord) item).marshaller());
              }
            }
          });
          // The fragment fields are written into the same writer after the direct fields. This
          // flattens them into this object instead of nesting them under a key.
          fragments.marshaller().marshal(writer);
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
        // The nullable activity is compared null-safely. The list comparison uses List.equals, so
        // record order matters.
        return this.__typename.equals(that.__typename)
         && ((this.readingActivity == null) ? (that.readingActivity == null) : this.readingActivity.equals(that.readingActivity))
         && this.readingRecords.equals(that.readingRecords)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (readingActivity == null) ? 0 : readingActivity.hashCode();
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in the next field's hash. The list hash
        // depends on every record, so the list must not change after construction for the cached
        // value to stay right.
        h ^= readingRecords.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentReadingClockIn{"
          + "__typename=" + __typename + ", "
          + "readingActivity=" + readingActivity + ", "
          + "readingRecords=" + readingRecords + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class CurrentReadingClockInMapper implements ResponseFieldMapper<CurrentReadingClockIn> {
      final ReadingActivity.ReadingActivityMapper readingActivityMapper = new ReadingActivity.ReadingActivityMapper();

      final ReadingRecord.ReadingRecordMapper readingRecordMapper = new ReadingRecord.ReadingRecordMapper();

      final CurrentReadingClockIn.Fragments.Mapper fragmentsMapper = new CurrentReadingClockIn.Fragments.Mapper();

      @Override
      public CurrentReadingClockIn map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final ReadingActivity readingActivity = reader.readObject(RESPONSE_FIELDS[1], new ResponseReader.ObjectReader<ReadingActivity>() {
          @Override
          public ReadingActivity read(ResponseReader reader) {
            return readingActivityMapper.map(reader);
          }
        });
        // The list reader is called once per element. Each element is an object, so the item
        // reader opens it and hands it to readingRecordMapper.
        final List<ReadingRecord> readingRecords = reader.readList(RESPONSE_FIELDS[2], new ResponseReader.ListReader<ReadingRecord>() {
          @Override
          public ReadingRecord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ReadingRecord>() {
              @Override
              public ReadingRecord read(ResponseReader reader) {
                return readingRecordMapper.map(reader);
              }
            });
          }
        });
        // Called with the same reader, not a nested one, because the fragment's fields live on
        // this same object. It runs after the direct fields have been read.
        final CurrentReadingClockIn.Fragments fragments = fragmentsMapper.map(reader);
        return new CurrentReadingClockIn(__typename, readingActivity, readingRecords, fragments);
      }
    }

    /**
     * Wraps the ReadingClockInFragment data spread into the clock-in. It is required, so a
     * CurrentReadingClockIn cannot be built without it.
     */
    public static class Fragments {
      final @NotNull ReadingClockInFragment readingClockInFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ReadingClockInFragment readingClockInFragment) {
        // If the fragment reader yields null, construction fails here instead of leaving a
        // Fragments with no data.
        this.readingClockInFragment = Utils.checkNotNull(readingClockInFragment, "readingClockInFragment == null");
      }

      public @NotNull ReadingClockInFragment readingClockInFragment() {
        return this.readingClockInFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment marshaller write its own fields directly into the
            // enclosing object.
            writer.writeFragment(readingClockInFragment.marshaller());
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
          return this.readingClockInFragment.equals(that.readingClockInFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= readingClockInFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "readingClockInFragment=" + readingClockInFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<CurrentReadingClockIn.Fragments> {
        /**
         * A fragment field keyed on __typename with an empty list of conditions. readFragment uses
         * it to read the fragment's fields from the current object.
         */
        final static ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingClockInFragment.Mapper readingClockInFragmentMapper = new ReadingClockInFragment.Mapper();

        @Override
        public CurrentReadingClockIn.Fragments map(ResponseReader reader) {
          // The fragment mapper reads the same object the outer mapper is reading. This lets it
          // pick up id, startDate and the other fields listed in the ReadingClockInFragment
          // definition.
          final ReadingClockInFragment readingClockInFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInFragment>() {
            @Override
            public ReadingClockInFragment read(ResponseReader reader) {
              return readingClockInFragmentMapper.map(reader);
            }
          });
          return new CurrentReadingClockIn.Fragments(readingClockInFragment);
        }
      }
    }
  }

  /**
   * Only the type name and id of the activity linked to the clock-in, as selected directly in the
   * query.
   */
  public static class ReadingActivity {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReadingActivity(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          // id is written through the custom-scalar path, so the adapter registered for
          // CustomType.ID serializes it.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingActivity) {
        ReadingActivity that = (ReadingActivity) o;
        // Two activities are equal only when both the type name and the id match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReadingActivity{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class ReadingActivityMapper implements ResponseFieldMapper<ReadingActivity> {
      @Override
      public ReadingActivity map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The cast assumes the adapter registered for CustomType.ID yields a String; any other
        // type throws ClassCastException here. A null id is then rejected by the constructor.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new ReadingActivity(__typename, id);
      }
    }
  }

  /**
   * One entry of readingRecords: its type name plus the ReadingClockInRecordFragment data, which
   * holds the record's id, date, currentDays and status.
   */
  public static class ReadingRecord {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull ReadingRecord.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReadingRecord(@NotNull String __typename, @NotNull ReadingRecord.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull ReadingRecord.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first and the fragment fields after it, flattened into the
          // same list element.
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReadingRecord{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class ReadingRecordMapper implements ResponseFieldMapper<ReadingRecord> {
      final ReadingRecord.Fragments.Mapper fragmentsMapper = new ReadingRecord.Fragments.Mapper();

      @Override
      public ReadingRecord map(ResponseReader reader) {
        // Reads the type name, then lets the fragment mapper read the remaining fields of the same
        // list element.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final ReadingRecord.Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingRecord(__typename, fragments);
      }
    }

    /**
     * Wraps the ReadingClockInRecordFragment data of one record. It is required, so a record
     * cannot be built without it.
     */
    public static class Fragments {
      final @NotNull ReadingClockInRecordFragment readingClockInRecordFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ReadingClockInRecordFragment readingClockInRecordFragment) {
        // A null result from the fragment reader fails here, and that failure aborts mapping of
        // the whole record list.
        this.readingClockInRecordFragment = Utils.checkNotNull(readingClockInRecordFragment, "readingClockInRecordFragment == null");
      }

      public @NotNull ReadingClockInRecordFragment readingClockInRecordFragment() {
        return this.readingClockInRecordFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(readingClockInRecordFragment.marshaller());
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= readingClockInRecordFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "readingClockInRecordFragment=" + readingClockInRecordFragment
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<ReadingRecord.Fragments> {
        /**
         * Same scheme as the clock-in fragment: a __typename-keyed fragment field with no
         * conditions, read from the current record object.
         */
        final static ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingClockInRecordFragment.Mapper readingClockInRecordFragmentMapper = new ReadingClockInRecordFragment.Mapper();

        @Override
        public ReadingRecord.Fragments map(ResponseReader reader) {
          // The fragment mapper sees the record object itself, so its field list must stay in step
          // with the ReadingClockInRecordFragment definition in QUERY_DOCUMENT.
          final ReadingClockInRecordFragment readingClockInRecordFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ReadingClockInRecordFragment>() {
            @Override
            public ReadingClockInRecordFragment read(ResponseReader reader) {
              return readingClockInRecordFragmentMapper.map(reader);
            }
          });
          return new ReadingRecord.Fragments(readingClockInRecordFragment);
        }
      }
    }
  }
}
