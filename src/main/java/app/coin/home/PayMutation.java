/*
 * Defines the GraphQL pay mutation, which sends a list of goods inputs and reads back a list of
 * orders, each with an id and a status. The constructor wraps the list in PayVariables, whose
 * marshaller writes each item through its own marshaller into the body built by
 * composeRequestBody. Replies go through PayMutationDataMapper, which reads the pay list and hands
 * each element's object to PayItemMapper. PayItem turns the status string into
 * GoodsOrderStatusEnum. The value classes cache their hash code and string form, and their
 * marshallers write data back in the same shape the mappers read.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.GoodsOrderStatusEnum;
import ai.ling.api.type.GoodsResourceInput;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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

/**
 * Apollo operation for the pay mutation. Response data and wrapped data are the same type because
 * wrapData() returns the data unchanged.
 */
public final class PayMutation implements ApolloOperation.Mutation<PayMutation.Data, PayMutation.Data, PayMutation.PayVariables> {
  /**
   * The list variable is required, but its elements may be null, which is why PayVariables writes
   * null items as null. orderId is an alias for orderSn, so the response carries the value under
   * the name orderId.
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("mutation pay($goodsInput: [GoodsInput]!) {\n"
      + "  pay(goods: $goodsInput) {\n"
      + "    __typename\n"
      + "    orderId: orderSn\n"
      + "    orderStatus\n"
      + "  }\n"
      + "}");

  /**
   * This string has to match the mutation name in queryDocument, because the server uses it to
   * select the operation to run.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "pay";
    }
  };

  private final PayVariables variables;

  /**
   * Only the list itself is checked for null; its elements are passed on unchecked.
   */
  public PayMutation(@NotNull List<GoodsResourceInput> goodsInput) {
    Utils.checkNotNull(goodsInput, "goodsInput == null");
    this.variables = new PayVariables(goodsInput);
  }

  /**
   * Returns the mapper that builds {@link Data} from the response.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.PayMutationDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Adds the query text or the persisted-query extension with operationId() depending on the two
    // flags, together with the marshalled goodsInput variable.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public PayVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // Identifier sent for automatic persisted queries; it must be replaced together with any
    // change to queryDocument.
    return "eb9e14db87a3d106d67a8701b25907ad5ec86753e49bffb5bf831fe7c994bbd4";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class PayItem {
    /**
     * Order matters, because the mapper and marshaller address these fields by index: 0 is
     * __typename, 1 is orderId and 2 is orderStatus. orderId is declared as the ID custom type,
     * with response name orderId and server field orderSn.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("orderId", "orderSn", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("orderStatus", "orderStatus", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String orderId;

    final @NotNull GoodsOrderStatusEnum orderStatus;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PayItem(@NotNull String typename, @NotNull String orderId,
        @NotNull GoodsOrderStatusEnum orderStatus) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.orderId = Utils.checkNotNull(orderId, "orderId == null");
      this.orderStatus = Utils.checkNotNull(orderStatus, "orderStatus == null");
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType produced. The status is written as its rawValue string so that the
          // mapper can parse it back.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], orderId);
          writer.writeString(responseFields[2], orderStatus.rawValue());
        }
      };
    }

    public @NotNull GoodsOrderStatusEnum orderStatus() {
      return this.orderStatus;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PayItem) {
        PayItem that = (PayItem) o;
        return this.typename.equals(that.typename)
         && this.orderId.equals(that.orderId)
         && this.orderStatus.equals(that.orderStatus);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiplying by 1000003 and then XORing fold in typename, orderId and
      // orderStatus, in that order. Changing the field order would change the hash, and int
      // overflow just wraps.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= orderId.hashCode();
        h *= 1000003;
        h ^= orderStatus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Pay{"
          + "__typename=" + typename + ", "
          + "orderId=" + orderId + ", "
          + "orderStatus=" + orderStatus
          + "}";
      }
      return cachedString;
    }

    public static final class PayItemMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PayItem> {
      @Override
      public PayItem map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        final String orderId = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        // A missing orderStatus stays null and reaches the constructor's null check. Otherwise
        // safeValueOf maps the raw string to a GoodsOrderStatusEnum value.
        final String orderStatus = reader.readString(responseFields[2]);
        return new PayItem(
          typename,
          orderId,
          orderStatus != null ? GoodsOrderStatusEnum.safeValueOf(orderStatus) : null
        );
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The goods argument points to the goodsInput variable, so Apollo resolves it from
     * PayVariables, for instance when keying this list field in the normalized cache.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forList("pay", "pay", new UnmodifiableMapBuilder(1)
        .put("goods", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "goodsInput")
        .build())
      .build(), false, Collections.emptyList())
    };

    final @NotNull List<PayItem> pay;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull List<PayItem> pay) {
      this.pay = Utils.checkNotNull(pay, "pay == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Each PayItem is written as a nested object through its own marshaller, which matches
          // the per-element readObject in the mapper. The cast is needed because ListWriter
          // receives an untyped List.
          writer.writeList(responseFields[0], pay, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (PayItem $item : (List<PayItem>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public @NotNull List<PayItem> pay() {
      return this.pay;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.pay.equals(that.pay);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= pay.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "pay=" + pay
          + "}";
      }
      return cachedString;
    }

    public static final class PayMutationDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final PayItem.PayItemMapper payItemMapper = new PayItem.PayItemMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readList calls this once per element; each element is a JSON object, read by
        // PayItemMapper through a reader scoped to that object.
        final List<PayItem> pay = reader.readList(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<PayItem>() {
          @Override
          public PayItem read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PayItem>() {
              @Override
              public PayItem read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return payItemMapper.map(reader);
              }
            });
          }
        });
        return new Data(pay);
      }
    }
  }

  public static final class PayVariables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Holds the single goodsInput entry for valueMap(); the marshaller writes from the goodsInput
     * field instead.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<String, Object>();

    private final @NotNull List<GoodsResourceInput> goodsInput;

    PayVariables(@NotNull List<GoodsResourceInput> goodsInput) {
      this.goodsInput = goodsInput;
      this.variableValues.put("goodsInput", goodsInput);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(final com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          writer.writeList("goodsInput", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Items are written in list order, and a null element becomes a JSON null, which the
              // element type [GoodsInput] in queryDocument permits.
              for (GoodsResourceInput $item : goodsInput) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the goodsInput entry cannot be replaced through it.
      return Collections.unmodifiableMap(variableValues);
    }
  }
}
