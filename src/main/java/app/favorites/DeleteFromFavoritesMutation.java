/*
 * Describes one GraphQL mutation that sends a single input object as the variable deleteItems and
 * reads back a deleteFromFavorite object holding a type name and a nullable list of IDs. The
 * constructor stores the input in Variables, which supplies both the JSON marshaller and the
 * name-to-value map used when the request body is composed. On the response side, Data.DataMapper
 * hands the nested object to DeleteFromFavoriteMapper, and the marshallers reverse that path to
 * write the same shape back out. Both result classes lazily cache toString and hashCode.
 */
package app.favorites;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.ResourceListInput;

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

public final class DeleteFromFavoritesMutation implements ApolloOperation.Mutation<DeleteFromFavoritesMutation.Data, DeleteFromFavoritesMutation.Data, DeleteFromFavoritesMutation.Variables> {
  /**
   * Minified once when the class loads, so queryDocument returns the same string on every call.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation deleteFromFavorites($deleteItems: FavoriteInput!) {\n"
      + "  deleteFromFavorite(deleteList: $deleteItems) {\n"
      + "    __typename\n"
      + "    ids\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteFromFavorites";
    }
  };

  private final DeleteFromFavoritesMutation.Variables variables;

  /**
   * Rejects a null input at once, so Variables can rely on deleteItems being present when it
   * marshals.
   */
  public DeleteFromFavoritesMutation(@NotNull ResourceListInput deleteItems) {
    Utils.checkNotNull(deleteItems, "deleteItems == null");
    variables = new DeleteFromFavoritesMutation.Variables(deleteItems);
  }

  @Override
  public String operationId() {
    // Fixed identifier returned for this operation, kept as an opaque constant that can be sent in
    // place of the full document.
    return "23e4b43b7ca0226534d7d72f4cdf67ed712c9dc3f5bb594c4438fb4e4db7c925";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteFromFavoritesMutation.Data wrapData(DeleteFromFavoritesMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<DeleteFromFavoritesMutation.Data> responseFieldMapper() {
    return new DeleteFromFavoritesMutation.Data.DataMapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DeleteFromFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one nullable object field whose deleteList argument is bound to the deleteItems
     * variable instead of a literal value.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("deleteFromFavorite", "deleteFromFavorite", new UnmodifiableMapBuilder<String, Object>(1)
        .put("deleteList", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deleteItems")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable final DeleteFromFavorite deleteFromFavorite;

    public Data(@Nullable DeleteFromFavorite deleteFromFavorite) {
      this.deleteFromFavorite = deleteFromFavorite;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          final ResponseField $field = FIELDS[0];
          // A null result is written as an explicit null rather than skipped, so the output keeps
          // the field.
          writer.writeObject($field, deleteFromFavorite != null ? deleteFromFavorite.marshaller() : null);
        }
      };
    }

    public @Nullable DeleteFromFavorite getDeleteFromFavorite() {
      return this.deleteFromFavorite;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteFromFavorite=" + deleteFromFavorite
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof matches subclasses too, because Data is not final; the comparison is null-safe
      // on the single field.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.deleteFromFavorite == null) ? (that.deleteFromFavorite == null) : this.deleteFromFavorite.equals(that.deleteFromFavorite));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed at most once per instance; with a null field the result is 1 * 1000003 ^ 0 =
      // 1000003. Two threads racing here compute the same value, so the volatile flag only
      // prevents repeated work.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteFromFavorite == null) ? 0 : deleteFromFavorite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Transient volatile caches: they are not serialized, and their writes are visible to other
     * threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is built with this mapper and reused for every response it maps.
       */
      final DeleteFromFavorite.DeleteFromFavoriteMapper deleteFromFavoriteMapper = new DeleteFromFavorite.DeleteFromFavoriteMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only when the response holds an object for this field;
        // otherwise deleteFromFavorite stays null.
        final DeleteFromFavorite deleteFromFavorite = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<DeleteFromFavorite>() {
          @Override
          public DeleteFromFavorite read(ResponseReader reader) {
            return deleteFromFavoriteMapper.map(reader);
          }
        });
        return new Data(deleteFromFavorite);
      }
    }
  }

  /**
   *  Result of the deleteFromFavorite field.
   */
  public static class DeleteFromFavorite {
    /**
     * __typename is declared non-null, while ids may be absent or null in the response.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("ids", "ids", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<String> ids;

    public DeleteFromFavorite(@NotNull String __typename, @Nullable List<String> ids) {
      // The type name is mandatory, and construction fails at once when it is null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ids = ids;
    }

    public @Nullable List<String> getIds() {
      return this.ids;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Each ID is written through the ID custom-scalar adapter, not as a plain string, so the
          // configured ScalarTypeAdapters decide its JSON form.
          writer.writeList(FIELDS[1], ids, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeCustom(CustomType.ID, item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteFromFavorite{"
          + "__typename=" + __typename + ", "
          + "ids=" + ids
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteFromFavorite) {
        DeleteFromFavorite that = (DeleteFromFavorite) o;
        // The type name is compared directly because the constructor guarantees it is non-null;
        // ids may be null on either side.
        return this.__typename.equals(that.__typename)
         && ((this.ids == null) ? (that.ids == null) : this.ids.equals(that.ids));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the two fields in order: h = ((1 * 1000003) ^ typeHash) * 1000003 ^ idsHash, with
      // idsHash taken as 0 when ids is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ids == null) ? 0 : ids.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Fields are read in FIELDS order, matching the order the marshaller writes them.
     */
    public static final class DeleteFromFavoriteMapper implements ResponseFieldMapper<DeleteFromFavorite> {
      @Override
      public DeleteFromFavorite map(ResponseReader reader) {
        final String __typename = reader.readString(DeleteFromFavorite.FIELDS[0]);
        final List<String> ids = reader.readList(DeleteFromFavorite.FIELDS[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            // The cast assumes the ID adapter yields a String; an adapter that returns another
            // type makes this read throw.
            return (String) reader.readCustomType(CustomType.ID);
          }
        });
        return new DeleteFromFavorite(__typename, ids);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion ordered and transient; its only entry is the name used in the document,
     * deleteItems.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    private final @NotNull ResourceListInput deleteItems;

    Variables(@NotNull ResourceListInput deleteItems) {
      this.deleteItems = deleteItems;
      this.valueMap.put("deleteItems", deleteItems);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input through its own marshaller under the same variable name the document
          // declares.
          writer.writeObject("deleteItems", deleteItems.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
