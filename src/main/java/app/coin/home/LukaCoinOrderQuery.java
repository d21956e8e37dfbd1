/*
 * Defines a GraphQL query that fetches one order's details by its order ID and maps the reply into
 * immutable objects. The caller builds the query with an ID, which Variables holds and writes as
 * the ID-typed orderId variable. The request body is composed from the query document, the
 * operation ID and those variables. On the reply, DataMapper reads goodsOrder, GoodsOrderMapper
 * reads its __typename, and FragmentsMapper reads the rest of that same object through
 * LukaCoinOrderFragment's mapper. The marshallers walk the same nesting back out, and each value
 * class caches its hash code and string form after the first call.
 */
package app.coin.home;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.LukaCoinOrderFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class LukaCoinOrderQuery implements ApolloOperation.Query<LukaCoinOrderQuery.Data, LukaCoinOrderQuery.Data, LukaCoinOrderQuery.Variables> {
  /**
   * Minified once when the class loads. The query's $orderId is passed as the orderSn argument.
   * Aliases such as goodsExtraInfo: goodsSubname rename server fields, so the reply uses the alias
   * names as its keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query lukaCoinOrderDetail($orderId: ID!) {\n"
          + "  goodsOrder(orderSn: $orderId) {\n"
          + "    __typename\n"
          + "    ... LukaCoinOrderFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment LukaCoinOrderFragment on OrderDetail {\n"
          + "  __typename\n"
          + "  goodsName\n"
          + "  goodsExtraInfo: goodsSubname\n"
          + "  goodsImageUrl: goodsIcon\n"
          + "  goodsCount\n"
          + "  orderId: orderSn\n"
          + "  actualCash\n"
          + "  actualCoins\n"
          + "  originalCash\n"
          + "  originalCoins\n"
          + "  isFeedback\n"
          + "  payDateTime: payTime\n"
          + "  paymentType\n"
          + "}");

  /**
   * Shared by every instance through name(). Its name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "lukaCoinOrderDetail";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables().
   */
  private final LukaCoinOrderQuery.Variables variables;

  /**
   * The ID is checked here because the Variables constructor stores it without a null check, so a
   * null ID fails at construction rather than when the request is written.
   */
  public LukaCoinOrderQuery(@NotNull String orderId) {
    Utils.checkNotNull(orderId, "orderId == null");
    variables = new LukaCoinOrderQuery.Variables(orderId);
  }

  @Override
  public String operationId() {
    // Fixed identifier that the request composer can send with the query text, or in its place,
    // when automatic persisted queries are on.
    return "ed4cbd4c2d51ae8eb08e12064ac481a986cf2a71e8dd3527f9b1a0fa442644f7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The query's wrapped data type is Data itself, so the parsed result passes through unchanged.
   */
  @Override
  public LukaCoinOrderQuery.Data wrapData(LukaCoinOrderQuery.Data data) {
    return data;
  }

  /**
   * Returns a new mapper on each call. Reading starts at the root Data and descends through the
   * nested mappers.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new LukaCoinOrderQuery.Data.DataMapper();
  }

  /**
   * Delegates to the library composer. autoPersistQueries and withQueryDocument decide whether the
   * operation ID, the query text or both go into the body, and scalarTypeAdapters encodes the ID
   * variable.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public LukaCoinOrderQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements Operation.Data {
    /**
     * One root field, goodsOrder, whose orderSn argument is bound to the operation variable
     * orderId rather than to a literal. The false flag marks it non-optional, which matches the
     * Data constructor's null check.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("goodsOrder", "goodsOrder", new UnmodifiableMapBuilder<String, Object>(1)
        .put("orderSn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
        .build()).build(), false, Collections.emptyList())
    };

    @NotNull
    final LukaCoinOrderQuery.GoodsOrder goodsOrder;

    /**
     * Lazily filled caches, marked transient. Their results depend only on the final fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@NotNull LukaCoinOrderQuery.GoodsOrder goodsOrder) {
      this.goodsOrder = Utils.checkNotNull(goodsOrder, "goodsOrder == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(RESPONSE_FIELDS[0], goodsOrder.marshaller());
        }
      };
    }

    @NotNull
    public LukaCoinOrderQuery.GoodsOrder goodsOrder() {
      return this.goodsOrder;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LukaCoinOrderQuery.Data) {
        LukaCoinOrderQuery.Data that = (LukaCoinOrderQuery.Data) o;
        return this.goodsOrder.equals(that.goodsOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Both fields are volatile and the flag is written after cachedHashCode, so a thread that
      // sees the flag true also sees the stored hash. Concurrent first calls may both compute it.
      // Example: if goodsOrder.hashCode() is 5, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 5
      // = 1000006.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= goodsOrder.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // A null check works here in place of a flag because the built string is never null. Racing
      // threads may each build it once.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "goodsOrder=" + goodsOrder
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every goodsOrder that this mapper reads.
       */
      final LukaCoinOrderQuery.GoodsOrder.GoodsOrderMapper goodsOrderMapper = new LukaCoinOrderQuery.GoodsOrder.GoodsOrderMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested goodsOrder object to the callback, which builds a GoodsOrder
        // from that inner reader.
        final LukaCoinOrderQuery.GoodsOrder goodsOrder = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<GoodsOrder>() {
          @Override
          public GoodsOrder read(ResponseReader reader) {
            return goodsOrderMapper.map(reader);
          }
        });
        return new Data(goodsOrder);
      }
    }
  }

  public static class GoodsOrder {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final LukaCoinOrderQuery.GoodsOrder.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public GoodsOrder(@NotNull String typename,
        @NotNull LukaCoinOrderQuery.GoodsOrder.Fragments fragments) {
      // The message names the reply key __typename rather than the Java field.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public LukaCoinOrderQuery.GoodsOrder.Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first. The fragment's fields then go into the same writer,
          // which flattens them into the goodsOrder object just as the query's spread does.
          writer.writeString(RESPONSE_FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LukaCoinOrderQuery.GoodsOrder) {
        LukaCoinOrderQuery.GoodsOrder that = (LukaCoinOrderQuery.GoodsOrder) o;
        // Two orders are equal only when both the type name and the fragment data match.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // The same multiply-then-xor step is applied to each field in field order. Swapping that
        // order would change the hash values but not equality.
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
      if (cachedToString == null) {
        cachedToString = "GoodsOrder{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class GoodsOrderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<GoodsOrder> {
      final LukaCoinOrderQuery.GoodsOrder.Fragments.FragmentsMapper fragmentsMapper = new LukaCoinOrderQuery.GoodsOrder.Fragments.FragmentsMapper();

      @Override
      public GoodsOrder map(ResponseReader reader) {
        // __typename is read first, and then the same reader goes to the fragments mapper, because
        // the fragment's fields sit in this object rather than under a nested key.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final LukaCoinOrderQuery.GoodsOrder.Fragments fragments = fragmentsMapper.map(reader);
        return new GoodsOrder(typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final LukaCoinOrderFragment lukaCoinOrderFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull LukaCoinOrderFragment lukaCoinOrderFragment) {
        this.lukaCoinOrderFragment = Utils.checkNotNull(lukaCoinOrderFragment, "lukaCoinOrderFragment == null");
      }

      @NotNull
      public LukaCoinOrderFragment lukaCoinOrderFragment() {
        return this.lukaCoinOrderFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current object instead of
            // opening a nested one.
            writer.writeFragment(lukaCoinOrderFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof LukaCoinOrderQuery.GoodsOrder.Fragments) {
          LukaCoinOrderQuery.GoodsOrder.Fragments that = (LukaCoinOrderQuery.GoodsOrder.Fragments) o;
          return this.lukaCoinOrderFragment.equals(that.lukaCoinOrderFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= lukaCoinOrderFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "lukaCoinOrderFragment=" + lukaCoinOrderFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename. Its empty condition list places no type condition
         * on reading the fragment.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final LukaCoinOrderFragment.LukaCoinOrderFragmentMapper lukaCoinOrderFragmentMapper = new LukaCoinOrderFragment.LukaCoinOrderFragmentMapper();

        @Override
        @NotNull
        public Fragments map(ResponseReader reader) {
          // Whatever readFragment returns goes to the Fragments constructor, which throws on null.
          final LukaCoinOrderFragment lukaCoinOrderFragment = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<LukaCoinOrderFragment>() {
            @Override
            public LukaCoinOrderFragment read(ResponseReader reader) {
              return lukaCoinOrderFragmentMapper.map(reader);
            }
          });
          return new Fragments(lukaCoinOrderFragment);
        }
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String orderId;

    /**
     * Insertion-ordered copy of the variables for valueMap(). It is filled once in the constructor
     * and not changed after.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String orderId) {
      this.orderId = orderId;
      // This key, and the name written in marshaller(), must match the $orderId variable declared
      // in QUERY_DOCUMENT.
      this.valueMap.put("orderId", orderId);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type, so its encoding goes through the adapter that
          // scalarTypeAdapters supplies for ID when the body is composed.
          writer.writeCustom("orderId", CustomType.ID, orderId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
