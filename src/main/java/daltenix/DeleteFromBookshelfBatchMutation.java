/*
 * Builds the deleteFromBookshelfBatch GraphQL mutation, which sends a list of IDs and gets back a
 * list of objects, each with its id and the id of its currentDalteNix. The operation holds
 * Variables built from the caller's list, supplies the minified document, name and a fixed
 * operation identifier, and leaves request building to OperationRequestBodyComposer. DataMapper
 * reads each list element with DeleteFromBookshelfBatchMapper, which in turn uses
 * CurrentDalteNixMapper for the nested object. Marshallers write the same tree back in the same
 * order. Each value class holds final fields and caches its toString and hashCode after the first
 * call.
 */
package daltenix;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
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

@SuppressWarnings("all")
public final class DeleteFromBookshelfBatchMutation implements ApolloOperation.Mutation<DeleteFromBookshelfBatchMutation.Data, DeleteFromBookshelfBatchMutation.Data, DeleteFromBookshelfBatchMutation.Variables> {
  /**
   * $idSet is typed [ID]!, so GraphQL requires the list itself but allows null entries inside it.
   * The selection returns only __typename and ids, matching what DeleteFromBookshelfBatch and
   * CurrentDalteNix read.
   */
  public static final String document = QueryDocumentMinifier.minify("mutation deleteFromBookshelfBatch($idSet: [ID]!) {\n"
      + "  deleteFromBookshelfBatch(idSet: $idSet) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    currentDalteNix {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Returned by name(); the string matches the mutation name written in document.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "deleteFromBookshelfBatch";
    }
  };

  /**
   * Fixed at construction; variables() returns this same instance every time.
   */
  private final DeleteFromBookshelfBatchMutation.Variables variables;

  public DeleteFromBookshelfBatchMutation(@NotNull List<String> idSet) {
    // Only the list reference is checked; its entries are not inspected. The list is kept as given
    // rather than copied, so later changes by the caller show up when the request is marshalled.
    Utils.checkNotNull(idSet, "idSet == null");
    variables = new DeleteFromBookshelfBatchMutation.Variables(idSet);
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override
  public String operationId() {
    // A fixed identifier for this document's text; editing document without replacing it leaves
    // the two out of step.
    return "d55ad0046cb15ee6e887befcd2663d7681020d0af337783d97a6a2cc5b29ebae";
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates body building. The flags choose whether the document text and the persisted
    // identifier are included, and the adapters encode each ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public DeleteFromBookshelfBatchMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call; it turns the response into Data.
    return new DeleteFromBookshelfBatchMutation.Data.DataMapper();
  }

  @Override
  public Data wrapData(DeleteFromBookshelfBatchMutation.Data data) {
    // Data serves as both the raw and the wrapped result type, so it is returned unchanged.
    return data;
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<String> idSet;

    Variables(@NotNull List<String> idSet) {
      this.idSet = idSet;
      // The map holds the same list reference that the marshaller iterates.
      valueMap.put("idSet", idSet);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // An empty idSet writes an empty list. The order of ids in the request follows the
          // iteration order of idSet.
          writer.writeList("idSet", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : idSet) {
                // Each element is encoded through the ID scalar adapter rather than written as a
                // plain string.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds the idSet argument to the operation variable of the same name. The
     * true flag marks the result list as nullable.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forList("deleteFromBookshelfBatch", "deleteFromBookshelfBatch", new UnmodifiableMapBuilder(1)
        .put("idSet", new UnmodifiableMapBuilder(2)
        .put("kind", "Variable")
        .put("variableName", "idSet")
        .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * May be null, which Data's equals and hashCode handle explicitly.
     */
    @Nullable
    final List<DeleteFromBookshelfBatch> deleteFromBookshelfBatch;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<DeleteFromBookshelfBatch> deleteFromBookshelfBatch) {
      this.deleteFromBookshelfBatch = deleteFromBookshelfBatch;
    }

    @Nullable
    public List<DeleteFromBookshelfBatch> deleteFromBookshelfBatch() {
      return this.deleteFromBookshelfBatch;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // The ListWriter casts each element to DeleteFromBookshelfBatch and writes it through
          // that element's own marshaller.
          writer.writeList(fields[0], deleteFromBookshelfBatch, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DeleteFromBookshelfBatch) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "deleteFromBookshelfBatch=" + deleteFromBookshelfBatch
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
        // Null-safe: a null list equals only a null list, and two lists compare element by element
        // through List.equals.
        return (this.deleteFromBookshelfBatch == null) ? (that.deleteFromBookshelfBatch == null) : this.deleteFromBookshelfBatch.equals(that.deleteFromBookshelfBatch);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Null and empty lists hash differently. Null gives 1000003 ^ 0 = 1000003, while an empty
        // list's hashCode is 1, giving 1000003 ^ 1 = 1000002.
        h ^= (deleteFromBookshelfBatch == null) ? 0 : deleteFromBookshelfBatch.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final DeleteFromBookshelfBatch.DeleteFromBookshelfBatchMapper deleteFromBookshelfBatchMapper = new DeleteFromBookshelfBatch.DeleteFromBookshelfBatchMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and mapped with the one shared
        // DeleteFromBookshelfBatchMapper, so the result keeps the response's element order.
        final List<DeleteFromBookshelfBatch> deleteFromBookshelfBatch = reader.readList(fields[0], new ResponseReader.ListReader<DeleteFromBookshelfBatch>() {
          @Override
          public DeleteFromBookshelfBatch read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<DeleteFromBookshelfBatch>() {
                  @Override
                  public DeleteFromBookshelfBatch read(ResponseReader reader) {
                    return deleteFromBookshelfBatchMapper.map(reader);
                  }
                });
          }
        });
        return new Data(deleteFromBookshelfBatch);
      }
    }
  }

  public static class DeleteFromBookshelfBatch {
    /**
     * The marshaller and mapper index this array by position, and fields[1] is cast to
     * ResponseField.CustomTypeField. Reordering entries breaks both.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @NotNull
    final CurrentDalteNix currentDalteNix;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public DeleteFromBookshelfBatch(@NotNull String typename, @NotNull String id,
        @NotNull CurrentDalteNix currentDalteNix) {
      // All three response fields are flagged non-optional in fields, so a null from the reader
      // stops construction here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public CurrentDalteNix currentDalteNix() {
      return this.currentDalteNix;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The cast matches fields[1], which is built with forCustomType, so the id goes through
          // the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
          // currentDalteNix is never null here, so its marshaller is called without a check.
          writer.writeObject(fields[2], currentDalteNix.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DeleteFromBookshelfBatch{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "currentDalteNix=" + currentDalteNix
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteFromBookshelfBatch) {
        DeleteFromBookshelfBatch that = (DeleteFromBookshelfBatch) o;
        // All three fields take part in equality. None can be null, so equals is called on each
        // directly.
        return (this.typename.equals(that.typename))
             && (this.id.equals(that.id))
             && (this.currentDalteNix.equals(that.currentDalteNix));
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
        h ^= id.hashCode();
        h *= 1000003;
        // Example: h = (((1 * 1000003) ^ typename.hashCode()) * 1000003 ^ id.hashCode()) * 1000003
        // ^ currentDalteNix.hashCode(), with int overflow wrapping.
        h ^= currentDalteNix.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DeleteFromBookshelfBatchMapper implements ResponseFieldMapper<DeleteFromBookshelfBatch> {
      final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixMapper = new CurrentDalteNix.CurrentDalteNixMapper();

      @Override
      public DeleteFromBookshelfBatch map(ResponseReader reader) {
        // Read order follows fields: __typename, then id, then the nested currentDalteNix object.
        final String typename = reader.readString(fields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final CurrentDalteNix currentDalteNix = reader.readObject(fields[2], new ResponseReader.ObjectReader<CurrentDalteNix>() {
                  @Override
                  public CurrentDalteNix read(ResponseReader reader) {
                    return currentDalteNixMapper.map(reader);
                  }
                });
        return new DeleteFromBookshelfBatch(typename, id, currentDalteNix);
      }
    }
  }

  /**
   * Nested selection currentDalteNix { __typename id }. Only id has a getter.
   */
  public static class CurrentDalteNix {
    /**
     * Marshaller and mapper index this array by position, and both cast fields[1] to
     * ResponseField.CustomTypeField.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentDalteNix(@NotNull String typename, @NotNull String id) {
      // Both values are required, so a null from the mapper fails here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentDalteNix{"
            + "__typename=" + typename + ", "
            + "id=" + id
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        // Two instances are equal only when both __typename and id match.
        return (this.typename.equals(that.typename))
             && (this.id.equals(that.id));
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
        // For a typename hash t and an id hash i: h = ((1000003 ^ t) * 1000003) ^ i, with int
        // overflow wrapping.
        h ^= id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
      @Override
      public CurrentDalteNix map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // id is read through the ID custom type, matching how the marshaller writes it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        return new CurrentDalteNix(typename, id);
      }
    }
  }
}
