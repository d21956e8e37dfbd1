/*
 * Builds the GraphQL mutation that sends a list of IDs in one request and turns the server's reply
 * into immutable value objects. The mutation object keeps its variables and gives the library the
 * query text, operation name, request-body composer and a root mapper. On a reply, Data's mapper
 * reads the collectToBookshelfBatch list and passes each element to CollectToBookshelfBatch's
 * mapper, which calls CurrentDalteNix's mapper for the nested object. The marshallers walk the
 * same tree in the other direction. In each type the mapper and the marshaller share one
 * RESPONSE_FIELDS array, so both must index it the same way.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

public final class CollectToBookshelfBatchMutation implements ApolloOperation.Mutation<CollectToBookshelfBatchMutation.Data, CollectToBookshelfBatchMutation.Data, CollectToBookshelfBatchMutation.CollectToBookshelfBatchVariables> {
  /**
   * Built once when the class loads. The variable name $idSet and the field name
   * collectToBookshelfBatch here must match the keys in the variables map and in Data's argument
   * map, because those maps refer to the values by these names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation collectToBookshelfBatch($idSet: [ID]!) {\n"
      + "  collectToBookshelfBatch(idSet: $idSet) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    currentDalteNix {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Returns the name written after the mutation keyword in QUERY_DOCUMENT, so change the two
   * together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "collectToBookshelfBatch";
    }
  };

  /**
   * Set once in the constructor and returned by variables() on every call; the mutation object
   * holds no other state.
   */
  private final CollectToBookshelfBatchVariables variables;

  /**
   * The null check happens only here, because the variables constructor is package-private and
   * does not check. An empty list passes the check, and the marshaller then writes a list with no
   * items.
   */
  public CollectToBookshelfBatchMutation(@NotNull List<String> idSet) {
    Utils.checkNotNull(idSet, "idSet == null");
    variables = new CollectToBookshelfBatchVariables(idSet);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public String operationId() {
    // A fixed identifier passed to the library along with the query text; the same value is
    // returned on every call.
    return "29a93859c0ee04d88188d33aa4d17c418e68422879fe8b5410e0de8d0543f92f";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call, and that mapper creates its own nested element mapper.
    return new Data.CollectToBookshelfBatchDataMapper();
  }

  @Override
  public CollectToBookshelfBatchVariables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean withDataFieldName, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
     // Delegates to the library composer and passes this operation, so the composer can read the
     // name and variables, and the query text when withQueryDocument is true.
     return OperationRequestBodyComposer.compose(this, withDataFieldName, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the idSet input in two forms: a map entry for valueMap() and a field that the marshaller
   * writes out.
   */
  public static final class CollectToBookshelfBatchVariables extends Operation.Variables {
    /**
     * Keeps insertion order and is filled only in the constructor; it is transient, so Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull List<String> idSet;

    CollectToBookshelfBatchVariables(@NotNull List<String> idSet) {
      this.idSet = idSet;
      // The key must equal the variable name "idSet" in the document and in
      // Data's argument map.
      this.valueMap.put("idSet", idSet);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes idSet as a list whose items are tagged with the ID scalar type, in the list's
          // iteration order. For an idSet of two entries, the loop makes two writeCustom calls,
          // first for the first entry and then for the second.
          writer.writeList("idSet", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : idSet) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on every call, so callers cannot add or change variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Only the book id is selected under currentDalteNix, so this type holds just __typename and
   * id.
   */
  public static class CurrentDalteNix {
    /**
     * Both fields are non-optional. The marshaller and the mapper below read them by position: 0
     * for __typename and 1 for id.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    /**
     * The cached toString and hash fields are transient, so serialization does not carry the
     * cached values.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not be told apart from the
     * unset default value.
     */
    private transient volatile boolean hashCodeMemoized;

    public CurrentDalteNix(@NotNull String typename, @NotNull String id) {
      // Both values are required, so a null from the reply throws here with the given message
      // instead of producing a half-filled object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);

          // The cast is needed because writeCustom takes a CustomTypeField, and forCustomType
          // built the entry at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields it reads are final, so the
      // cached text stays correct.
      if (toString == null) {
        toString = "CurrentDalteNix{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectToBookshelfBatchMutation.CurrentDalteNix) {
        CollectToBookshelfBatchMutation.CurrentDalteNix that = (CollectToBookshelfBatchMutation.CurrentDalteNix) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1 and becomes 1000003 after the first multiply. It is then xored with
      // typename's hash, multiplied by 1000003 again and xored with id's hash. The result is
      // stored once and returned on every later call.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Reads the fields in array order and passes them to the constructor, so a missing __typename
     * or id shows up as the constructor's exception.
     */
    public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
      @Override
      public CurrentDalteNix map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        return new CollectToBookshelfBatchMutation.CurrentDalteNix(typename, id);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map tells the library that the idSet argument takes its value from the variable
     * named idSet. The true flag marks the list field as optional, which is why Data accepts null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forList("collectToBookshelfBatch", "collectToBookshelfBatch", new UnmodifiableMapBuilder(1)
      .put("idSet", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "idSet")
      .build())
    .build(), true, Collections.emptyList())
    };

    final @Nullable List<CollectToBookshelfBatchMutation.CollectToBookshelfBatch> collectToBookshelfBatch;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public Data(@Nullable List<CollectToBookshelfBatchMutation.CollectToBookshelfBatch> collectToBookshelfBatch) {
      this.collectToBookshelfBatch = collectToBookshelfBatch;
    }

    public @Nullable List<CollectToBookshelfBatchMutation.CollectToBookshelfBatch> collectToBookshelfBatch(
        ) {
      return this.collectToBookshelfBatch;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(RESPONSE_FIELDS[0], collectToBookshelfBatch, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast back to CollectToBookshelfBatch and written through its own
              // marshaller, which also writes the nested currentDalteNix.
              for (Object $item : items) {
                listItemWriter.writeObject(((CollectToBookshelfBatchMutation.CollectToBookshelfBatch) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectToBookshelfBatchMutation.Data) {
        CollectToBookshelfBatchMutation.Data that = (CollectToBookshelfBatchMutation.Data) o;
        // The comparison handles null: two Data objects whose lists are both null are equal, and a
        // null list never equals a non-null one, even an empty one.
        return ((this.collectToBookshelfBatch == null) ? (that.collectToBookshelfBatch == null) : this.collectToBookshelfBatch.equals(that.collectToBookshelfBatch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null list contributes 0, so a Data built with null hashes to 1 * 1000003 ^ 0 =
        // 1000003.
        h ^= (collectToBookshelfBatch == null) ? 0 : collectToBookshelfBatch.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "collectToBookshelfBatch=" + collectToBookshelfBatch
          + "}";
      }
      return toString;
    }

    public static final class CollectToBookshelfBatchDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper and reused for every element of the list.
       */
      final CollectToBookshelfBatchMutation.CollectToBookshelfBatch.CollectToBookshelfBatchMapper collectToBookshelfBatchFieldMapper = new CollectToBookshelfBatchMutation.CollectToBookshelfBatch.CollectToBookshelfBatchMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList visits each element, and readObject enters that element's fields before calling
        // the element mapper. The element mapper therefore sees field names relative to a single
        // list entry.
        final List<CollectToBookshelfBatchMutation.CollectToBookshelfBatch> collectToBookshelfBatch = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<CollectToBookshelfBatchMutation.CollectToBookshelfBatch>() {
          @Override
          public CollectToBookshelfBatchMutation.CollectToBookshelfBatch read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<CollectToBookshelfBatchMutation.CollectToBookshelfBatch>() {
              @Override
              public CollectToBookshelfBatchMutation.CollectToBookshelfBatch read(ResponseReader reader) {
                return collectToBookshelfBatchFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(collectToBookshelfBatch);
      }
    }
  }

  public static class CollectToBookshelfBatch {
    /**
     * Positions matter: 0 is __typename, 1 is id and 2 is currentDalteNix. Both marshaller and
     * mapper use these indexes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @NotNull CollectToBookshelfBatchMutation.CurrentDalteNix currentDalteNix;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public CollectToBookshelfBatch(@NotNull String typename, @NotNull String id,
        @NotNull CollectToBookshelfBatchMutation.CurrentDalteNix currentDalteNix) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // currentDalteNix is non-optional in RESPONSE_FIELDS, so a reply that lacks it fails here.
      this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull CollectToBookshelfBatchMutation.CurrentDalteNix currentDalteNix(
        ) {
      return this.currentDalteNix;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);

          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], id);

          // The nested object is written through its own marshaller, so the field layout of
          // CurrentDalteNix is defined in one place.
          writer.writeObject(RESPONSE_FIELDS[2], currentDalteNix.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "CollectToBookshelfBatch{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "currentDalteNix=" + currentDalteNix
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CollectToBookshelfBatchMutation.CollectToBookshelfBatch) {
        CollectToBookshelfBatchMutation.CollectToBookshelfBatch that = (CollectToBookshelfBatchMutation.CollectToBookshelfBatch) o;
        // Equality is deep: it also compares the nested CurrentDalteNix using that type's own
        // equals.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.currentDalteNix.equals(that.currentDalteNix);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same mix extends to three terms: after the typename and id steps, h is multiplied by
      // 1000003 once more and xored with the nested object's hash.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= currentDalteNix.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    public static final class CollectToBookshelfBatchMapper implements ResponseFieldMapper<CollectToBookshelfBatch> {
      /**
       * One nested mapper per element mapper, reused for every list element that this mapper
       * reads.
       */
      final CollectToBookshelfBatchMutation.CurrentDalteNix.CurrentDalteNixMapper currentDalteNixFieldMapper = new CollectToBookshelfBatchMutation.CurrentDalteNix.CurrentDalteNixMapper();

      @Override
      public CollectToBookshelfBatch map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        // The result goes straight into the constructor, which throws if currentDalteNix is
        // null.
        final CollectToBookshelfBatchMutation.CurrentDalteNix currentDalteNix = reader.readObject(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<CollectToBookshelfBatchMutation.CurrentDalteNix>() {
          @Override
          public CollectToBookshelfBatchMutation.CurrentDalteNix read(ResponseReader reader) {
            return currentDalteNixFieldMapper.map(reader);
          }
        });
        return new CollectToBookshelfBatchMutation.CollectToBookshelfBatch(typename, id, currentDalteNix);
      }
    }
  }
}
