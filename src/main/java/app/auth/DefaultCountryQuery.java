/*
 * Describes a GraphQL query that asks for one default country, optionally for a given location,
 * and reads back the same five country fields as the country list. The caller wraps the location
 * in an Input, and Variables checks it both when filling valueMap and when marshalling, so an
 * undefined location is left out while a defined null is sent as null. Requests are built through
 * composeRequestBody. Responses go through Data.DataMapper, which reads the defaultCountry object
 * and hands its fields to DefaultCountry.DefaultCountryMapper. Mappers and marshallers address
 * each RESPONSE_FIELDS array by index, so its order binds both directions.
 */
package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.LocationInput;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultCountryQuery implements ApolloOperation.Query<DefaultCountryQuery.Data, DefaultCountryQuery.Data, DefaultCountryQuery.Variables> {
  /**
   * $location has no !, so the argument is nullable, which is why the constructor takes an Input
   * that may hold no value.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query defaultCountry($location: Location) {\n"
      + "  defaultCountry(location: $location) {\n"
      + "    __typename\n"
      + "    region\n"
      + "    name\n"
      + "    diallingCode\n"
      + "    weight\n"
      + "  }\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "defaultCountry";
    }
  };

  private final Variables variableValues;

  /**
   * Only the Input wrapper must be non-null; it may be undefined or hold a null value, and
   * Variables treats those two cases differently.
   */
  public DefaultCountryQuery(@NotNull Input<LocationInput> location) {
    Utils.checkNotNull(location, "location == null");
    variableValues = new Variables(location);
  }

  @Override
  public String operationId() {
    // Constant identifier the composer can send for this operation; it is not recomputed from
    // QUERY_DOCUMENT here.
    return "045e63900f4716ea7171e9c09b513c741dbfe630b99d8eb55e2c68daec136032";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped data are the same Data type, so nothing is converted.
    return data;
  }

  @Override
  public Variables variables() {
    return variableValues;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call, each owning its own stateless DefaultCountryMapper.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer takes the name, the location variable and, when withQueryDocument is
    // set, the query text from this object.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Kept so the marshaller can check defined again at write time; this Input is the single
     * source for both valueMap and the written fields.
     */
    private final Input<LocationInput> location;

    Variables(Input<LocationInput> location) {
      this.location = location;
      // an undefined location is left out of the request
      if (location.defined) {
        // A defined Input with a null value still puts the key, so valueMap then maps location to
        // null.
        valueMap.put("location", location.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (location.defined) {
            // Same defined check as the constructor, so the written fields agree with valueMap; a
            // defined null is written as an explicit null object, and otherwise LocationInput
            // supplies its own marshaller.
            writer.writeObject("location", location.value != null ? location.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static class DefaultCountry {
    /**
     * Same five fields in the same order as in the country list, with region as a REGION custom
     * scalar; none is optional.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("region", "region", null, false, CustomType.REGION, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("diallingCode", "diallingCode", null, false, Collections.emptyList()),
      ResponseField.forInt("weight", "weight", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String region;

    @NotNull
    final String name;

    @NotNull
    final String diallingCode;

    final int weight;

    /**
     * Lazy caches; all fields are final, so racing threads fill them with the same value, and
     * volatile publishes it.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Each string field is rejected when null, so a partial default country fails to build instead
     * of holding nulls.
     */
    public DefaultCountry(@NotNull String typename, @NotNull String region, @NotNull String name,
        @NotNull String diallingCode, int weight) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.region = Utils.checkNotNull(region, "region == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.diallingCode = Utils.checkNotNull(diallingCode, "diallingCode == null");
      this.weight = weight;
    }

    @NotNull
    public String region() {
      return this.region;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public String diallingCode() {
      return this.diallingCode;
    }

    public int weight() {
      return this.weight;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          // writeCustom needs a CustomTypeField, and index 1 was created with forCustomType, so
          // this cast depends on the array order.
          writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], region);
          writer.writeString(RESPONSE_FIELDS[2], name);
          writer.writeString(RESPONSE_FIELDS[3], diallingCode);
          writer.writeInt(RESPONSE_FIELDS[4], weight);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "DefaultCountry{"
          + "__typename=" + typename + ", "
          + "region=" + region + ", "
          + "name=" + name + ", "
          + "diallingCode=" + diallingCode + ", "
          + "weight=" + weight
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DefaultCountry) {
        DefaultCountry that = (DefaultCountry) o;
        return this.typename.equals(that.typename)
         && this.region.equals(that.region)
         && this.name.equals(that.name)
         && this.diallingCode.equals(that.diallingCode)
         && this.weight == that.weight;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds five fields by multiplying by 1000003 and xoring each in; overflow wraps, and equal
      // objects give equal hashes because equals compares the same five fields.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= region.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= diallingCode.hashCode();
        h *= 1000003;
        h ^= weight;
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DefaultCountryMapper implements ResponseFieldMapper<DefaultCountry> {
      @Override
      public DefaultCountry map(ResponseReader reader) {
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        // Same cast as in the marshaller; the scalar adapter turns the REGION value into the
        // stored String.
        String region = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        String name = reader.readString(RESPONSE_FIELDS[2]);
        String diallingCode = reader.readString(RESPONSE_FIELDS[3]);
        int weight = reader.readInt(RESPONSE_FIELDS[4]);
        return new DefaultCountry(typename, region, name, diallingCode, weight);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One argument, location, bound to the variable of the same name; the field is optional, so a
     * null defaultCountry is accepted and Data then holds null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("defaultCountry", "defaultCountry", new UnmodifiableMapBuilder<String, Object>(1)
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
          .build())
       .build(), true, Collections.emptyList())
    };

    @Nullable
    final DefaultCountry defaultCountry;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable DefaultCountry defaultCountry) {
      this.defaultCountry = defaultCountry;
    }

    @Nullable
    public DefaultCountry defaultCountry() {
      return this.defaultCountry;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null defaultCountry is written as a null object instead of asking a null reference
          // for its marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], defaultCountry != null ? defaultCountry.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "defaultCountry=" + defaultCountry
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two null countries are equal, and DefaultCountry.equals is only called on a
        // non-null value.
        return (this.defaultCountry == null ? that.defaultCountry == null : this.defaultCountry.equals(that.defaultCountry));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With defaultCountry null the result is 1 × 1000003 xor 0 = 1000003.
        h ^= (defaultCountry == null) ? 0 : defaultCountry.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final DefaultCountry.DefaultCountryMapper defaultCountryFieldMapper = new DefaultCountry.DefaultCountryMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader for the defaultCountry object is passed to the mapper this DataMapper
        // owns, which reads the five fields in array order.
        final DefaultCountry defaultCountry = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<DefaultCountry>() {
          @Override
          public DefaultCountry read(ResponseReader reader) {
            return defaultCountryFieldMapper.map(reader);
          }
        });
        return new Data(defaultCountry);
      }
    }
  }
}
