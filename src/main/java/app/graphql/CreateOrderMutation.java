/*
 * Builds the createOrder GraphQL mutation request and turns its JSON response into typed objects.
 * The constructor checks the goods list, payment channel and optional robot id and stores them in
 * CreateOrderVariables, whose marshaller writes them as request variables, while queryDocument(),
 * operationId() and composeRequestBody() supply the rest of the request. On the response side,
 * responseFieldMapper() starts a chain of mappers: CreateOrderDataMapper reads the createOrder
 * object, CreateOrderMapper reads its __typename, and CreateOrderFragmentsMapper hands the same
 * reader on to PaymentOrderFragment's mapper. The resulting Data, CreateOrder and
 * CreateOrderFragments objects keep final fields, write themselves back through marshallers in the
 * same field order, and cache their toString and hashCode results.
 */
package app.graphql;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.GoodsResourceInput;
import ai.ling.api.type.PaymentChannelEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Input;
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

import app.fragment.PaymentOrderFragment;

/**
 * The first two type arguments are both Data, so wrapData() below hands its argument back as
 * is.
 */
public final class CreateOrderMutation implements ApolloOperation.Mutation<CreateOrderMutation.Data, CreateOrderMutation.Data, CreateOrderMutation.CreateOrderVariables> {
  /**
   * The document declares goodsInput as a non-null list of nullable GoodsInput items,
   * paymentChannel as required and robotId as nullable. CreateOrderVariables and
   * Data.RESPONSE_FIELDS use these exact variable names, so renaming one here means
   * renaming it in both places. Aliases such as goodsExtraInfo: goodsSubname, orderId: orderSn and
   * prepayId: prepayid make the response carry the alias as the key, not the schema field name.
   * Only one of the three inline fragments under paymentParams applies, chosen by that object's
   * __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation createOrder($goodsInput: [GoodsInput]!, $paymentChannel: PaymentChannelEnum!, $robotId: ID) {\n"
      + "  createOrder(goods: $goodsInput, paymentChannel: $paymentChannel, robotId: $robotId) {\n"
      + "    __typename\n"
      + "    ... PaymentOrderFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment PaymentOrderFragment on OrderDetail {\n"
      + "  __typename\n"
      + "  goodsName\n"
      + "  goodsExtraInfo: goodsSubname\n"
      + "  goodsImageUrl: goodsIcon\n"
      + "  goodsCount\n"
      + "  orderId: orderSn\n"
      + "  orderStatus\n"
      + "  actualCash\n"
      + "  actualCoins\n"
      + "  originalCash\n"
      + "  originalCoins\n"
      + "  isFeedback\n"
      + "  payDateTime: payTime\n"
      + "  paymentType\n"
      + "  paymentChannel\n"
      + "  paymentParams {\n"
      + "    __typename\n"
      + "    ... on AliPayParams {\n"
      + "      isSandbox\n"
      + "      orderInfo\n"
      + "    }\n"
      + "    ... on WechatPayParams {\n"
      + "      isSandbox\n"
      + "      nonceStr\n"
      + "      prepayId: prepayid\n"
      + "      sign\n"
      + "      timeStamp\n"
      + "      partnerId\n"
      + "      packageValue\n"
      + "    }\n"
      + "    ... on IpaParams {\n"
      + "      isSandbox\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * A single shared OperationName whose name() returns the same string as the operation name
   * declared after the mutation keyword in QUERY_DOCUMENT; name() below returns this instance on
   * every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createOrder";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so every request composed
   * from one instance of this mutation sends the same values.
   */
  private final CreateOrderMutation.CreateOrderVariables variables;

  /**
   * All three arguments must be non-null references; an omitted robot id is expressed through the
   * Input wrapper, for example Input.absent(), rather than through a null argument, which the
   * checks below reject with the given messages.
   */
  public CreateOrderMutation(@NotNull List<GoodsResourceInput> goodsInput, @NotNull PaymentChannelEnum paymentChannel, @NotNull Input<String> robotId) {
    Utils.checkNotNull(goodsInput, "goodsInput == null");
    Utils.checkNotNull(paymentChannel, "paymentChannel == null");
    Utils.checkNotNull(robotId, "robotId == null");
    // The goods list reference is stored as given, both in the field and in valueMap, so later
    // changes to the caller's list would show up in the written variables and in valueMap().
    variables = new CreateOrderMutation.CreateOrderVariables(goodsInput, paymentChannel, robotId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation to the library composer, which reads name(), queryDocument(),
    // operationId() and variables() from it; withQueryDocument decides whether the document text
    // goes into the body and autoPersistQueries whether the persisted-query data does.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CreateOrderMutation.CreateOrderVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed constant on every call; nothing here computes it from QUERY_DOCUMENT, so
    // editing the document text leaves this value as it is.
    return "72ca0499aa1f6f676fa4f15025b5ef0548da50f7d5470c99fcec2b843e54d906";
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper chain is built on each call; the mappers hold only their child mappers and no
    // per-response state, so a chain could also be reused.
    return new Data.CreateOrderDataMapper();
  }

  /**
   * Keeps the three variables twice: as fields for the writer in marshaller(), and in valueMap for valueMap().
   * Both paths gate robotId on robotId.b, so they always list the same keys.
   */
  public static final class CreateOrderVariables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields goodsInput, paymentChannel and then
     * robotId. Because the map is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<GoodsResourceInput> goodsInput;

    @NotNull
    private final PaymentChannelEnum paymentChannel;

    private final Input<String> robotId;

    CreateOrderVariables(@NotNull List<GoodsResourceInput> goodsInput, @NotNull PaymentChannelEnum paymentChannel,
        Input<String> robotId) {
      this.goodsInput = goodsInput;
      this.paymentChannel = paymentChannel;
      this.robotId = robotId;
      // The map receives the same references as the fields, so valueMap() and marshaller() report
      // the same objects for goodsInput and paymentChannel.
      this.valueMap.put("goodsInput", goodsInput);
      this.valueMap.put("paymentChannel", paymentChannel);
      // robotId is optional and only sent when it was set
      if (robotId.defined) {
        // Example: Input.absent() leaves the map with two keys, goodsInput and paymentChannel;
        // Input.fromNullable(null) adds a third key, robotId, mapped to null, so an explicit null
        // differs from an omitted variable.
        this.valueMap.put("robotId", robotId.value);
      }
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      // A new marshaller is returned on each call; it reads the final fields only when marshal()
      // runs and writes goodsInput, then paymentChannel, then robotId when defined.
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
          writer.writeList("goodsInput", new com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.internal.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (GoodsResourceInput $item : goodsInput) {
                // Elements are written in list order; a null element becomes a null list entry,
                // which the document's [GoodsInput] type allows, while a present element writes
                // its own fields through its own marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
          // The enum goes out as its raw string value, so that value, not the Java constant name,
          // is what must match the schema's PaymentChannelEnum.
          writer.writeString("paymentChannel", paymentChannel.rawValue());
          // This uses the same gate as the constructor, so the written variables and valueMap() agree.
          // When b is set and a is null, robotId is still written, with a null value.
          if (robotId.defined) {
            // ID is a custom scalar here, so the value is written with CustomType.ID and converted
            // through the scalar type adapters handed to composeRequestBody.
            writer.writeCustom("robotId", CustomType.ID, robotId.value != null ? robotId.value : null);
          }
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the backing map is written only in the constructor, so the
      // view stays the same for the life of the object.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Holds the createOrder result object: its __typename plus the PaymentOrderFragment fields,
   * which are read from and written into the same JSON object rather than a nested one.
   */
  public static class CreateOrder {
    /**
     * Index 0 describes the non-null __typename string that CreateOrderMapper reads and
     * marshaller() writes.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final CreateOrder.CreateOrderFragments fragments;

    /**
     * Caches for toString() and hashCode(); transient so Java serialization skips them, volatile
     * so a value stored by one thread is visible to others.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is stored, so a thread that sees this flag true also sees the
     * stored hash; if two threads race, both compute the same value from the final fields.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * The mapper passes whatever the reader returned, so a null __typename or fragments result
     * from a response fails here through Utils.checkNotNull.
     */
    public CreateOrder(@NotNull String typename, @NotNull CreateOrder.CreateOrderFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public CreateOrder.CreateOrderFragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written first and the fragment then writes its fields into this same
          // writer, the same order in which CreateOrderMapper reads them.
          writer.writeString(RESPONSE_FIELDS[0], CreateOrder.this.typename);
          CreateOrder.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; both fields are final, so the cached text never goes
      // stale, and a race only builds the same string twice.
      if (this.cachedToString == null) {
        this.cachedToString = "CreateOrder{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than a class comparison, so an instance of a subclass with equal
      // fields also compares equal.
      if (o instanceof CreateOrder) {
        CreateOrder that = (CreateOrder) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // h starts at 1, is multiplied by 1000003 and XORed with the typename hash, then
        // multiplied again and XORed with the fragments hash, with int overflow wrapping. Example:
        // both hashes 0 give 1000003 × 1000003 = 1000006000009, which wraps to the int -721379959.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateOrderMapper implements ResponseFieldMapper<CreateOrder> {
      /**
       * Created once per CreateOrderMapper and reused for every object that mapper reads.
       */
      final CreateOrderFragments.CreateOrderFragmentsMapper fragmentsMapper = new CreateOrderFragments.CreateOrderFragmentsMapper();

      @Override
      public CreateOrder map(ResponseReader reader) {
        // Both reads use the same reader on the same object: __typename first, then the fragment
        // mapper reads the remaining PaymentOrderFragment fields.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final CreateOrderFragments fragments = fragmentsMapper.map(reader);
        return new CreateOrder(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on createOrder; equality and hashing depend only on the
     * PaymentOrderFragment value.
     */
    public static class CreateOrderFragments {
      @NotNull
      final PaymentOrderFragment paymentOrderFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CreateOrderFragments(@NotNull PaymentOrderFragment paymentOrderFragment) {
        this.paymentOrderFragment = Utils.checkNotNull(paymentOrderFragment, "paymentOrderFragment == null");
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller add its fields to the enclosing
            // object instead of under a new key.
            writer.writeFragment(paymentOrderFragment.marshaller());
          }
        };
      }

      @NotNull
      public PaymentOrderFragment paymentOrderFragment() {
        return this.paymentOrderFragment;
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
          + "paymentOrderFragment=" + paymentOrderFragment
          + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CreateOrderFragments) {
          CreateOrderFragments that = (CreateOrderFragments) o;
          return this.paymentOrderFragment.equals(that.paymentOrderFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 XOR the fragment's hash; a fragment hash of 0 gives
        // 1000003.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.paymentOrderFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class CreateOrderFragmentsMapper implements ResponseFieldMapper<CreateOrderFragments> {
        /**
         * A fragment entry keyed by __typename with an empty condition list; map() passes it to
         * readFragment, which runs the callback against the current object.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final PaymentOrderFragment.PaymentOrderFragmentMapper paymentOrderFragmentMapper = new PaymentOrderFragment.PaymentOrderFragmentMapper();

        @Override
        @NotNull
        public CreateOrderFragments map(ResponseReader reader) {
          // The callback passes the reader on to PaymentOrderFragmentMapper. Its result then goes
          // through Utils.checkNotNull in the constructor below.
          final PaymentOrderFragment paymentOrderFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<PaymentOrderFragment>() {
            @Override
            public PaymentOrderFragment read(ResponseReader reader) {
              return paymentOrderFragmentMapper.map(reader);
            }
          });
          return new CreateOrderFragments(paymentOrderFragment);
        }
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Describes the createOrder field with three arguments, each bound to the query variable of
     * the same name. The numbers given to UnmodifiableMapBuilder (3, then 2) match the entries added to each.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("createOrder", "createOrder", new UnmodifiableMapBuilder(3)
        .put("goods", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "goodsInput")
        .build())
        .put("paymentChannel", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "paymentChannel")
        .build())
        .put("robotId", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "robotId")
        .build())
      .build(), false, Collections.emptyList())
    };

    /**
     * Non-null: the constructor rejects a null createOrder, in line with RESPONSE_FIELDS[0]
     * marking the field as not optional.
     */
    @NotNull
    final CreateOrderMutation.CreateOrder createOrder;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull CreateOrderMutation.CreateOrder createOrder) {
      this.createOrder = Utils.checkNotNull(createOrder, "createOrder == null");
    }

    @NotNull
    public CreateOrderMutation.CreateOrder createOrder() {
      return this.createOrder;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // createOrder is written as a nested object under its response name, and CreateOrder's
          // marshaller fills in its contents.
          writer.writeObject(RESPONSE_FIELDS[0], createOrder.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "createOrder=" + createOrder
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two results are equal when their createOrder objects are equal, which in turn compares
      // __typename and the fragment.
      if (o instanceof CreateOrderMutation.Data) {
        CreateOrderMutation.Data that = (CreateOrderMutation.Data) o;
        return this.createOrder.equals(that.createOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With one field the hash is 1000003 XOR createOrder's hash; a createOrder hash of 0 gives
        // 1000003.
        h ^= createOrder.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateOrderDataMapper implements ResponseFieldMapper<Data> {
      /**
       * Reused across map() calls; it holds no per-response state.
       */
      final CreateOrderMutation.CreateOrder.CreateOrderMapper createOrderMapper = new CreateOrderMutation.CreateOrder.CreateOrderMapper();

      @Override
      public CreateOrderMutation.Data map(ResponseReader reader) {
        // The nested createOrder object is read through CreateOrderMapper. The result goes
        // straight to the constructor, which passes it through Utils.checkNotNull.
        final CreateOrderMutation.CreateOrder createOrder = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<CreateOrderMutation.CreateOrder>() {
          @Override
          public CreateOrderMutation.CreateOrder read(ResponseReader reader) {
            return createOrderMapper.map(reader);
          }
        });
        return new Data(createOrder);
      }
    }
  }
}
