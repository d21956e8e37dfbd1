/*
 * Describes a GraphQL query with no variables that fetches the list of countries, each with a
 * region, a name, a dialling code and an integer weight. The outer class gives the query text, the
 * name and the empty variables to Apollo's request composer. On the response side, Data.DataMapper
 * reads the countryList array and builds one Country per item through Country.CountryMapper.
 * Country and Data each pair a mapper with a marshaller that index the same RESPONSE_FIELDS array,
 * so the field order there must match both the reads and the writes.
 */
package app.auth;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountryListQuery implements ApolloOperation.Query<CountryListQuery.Data, CountryListQuery.Data, Operation.Variables> {
  /**
   * No arguments and no variables; the selection lists the five fields that
   * Country.RESPONSE_FIELDS reads, in the same order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query countryList {\n"
      + "  countryList {\n"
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
      return "countryList";
    }
  };

  /**
   * Library constant standing for no variables, so the request carries no variable values and no
   * constructor is needed to check them.
   */
  private final Operation.Variables variableValues = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Constant identifier the composer can send for this operation; it is not computed from
    // QUERY_DOCUMENT here, so editing the query text leaves it as is.
    return "556a3f1868e8ff0f70c03686b7b7d9a872a94605d43b353846b85c50f6bdc996";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped data share the Data type, so the parsed object is returned unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variableValues;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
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
    // The library composer collects the name, the empty variables and, when withQueryDocument is
    // set, the query text from this object.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static class Country {
    /**
     * region is a REGION custom scalar, so it is read and written through the scalar adapters
     * rather than as a plain string; no field here is optional, matching the checkNotNull calls
     * and the primitive weight.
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

    /**
     * Primitive int, so it cannot be null; equals compares it with == and hashCode xors it in
     * directly.
     */
    final int weight;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Each string is rejected when null, so a country with a missing field fails to build instead
     * of holding a null.
     */
    public Country(@NotNull String typename, @NotNull String region, @NotNull String name,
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
          // writeCustom takes a CustomTypeField, and index 1 was built with forCustomType, so this
          // cast holds as long as the array order does.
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
        // Built once and kept; every field is final, so the cached text always matches the object.
        toStringCache = "CountryList{"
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
      if (o instanceof Country) {
        Country that = (Country) o;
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
      if (!hashCodeComputed) {
        // Same multiply-and-xor fold over all five fields; int overflow wraps, which does no harm
        // to a hash. In the last step the product is xored with weight, so weight 5 flips bits 0
        // and 2 of that product.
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

    public static final class CountryMapper implements ResponseFieldMapper<Country> {
      @Override
      public Country map(ResponseReader reader) {
        String typename = reader.readString(RESPONSE_FIELDS[0]);
        // The cast matches index 1, created with forCustomType; the scalar adapter turns the
        // REGION value into the String stored in Country.
        String region = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        String name = reader.readString(RESPONSE_FIELDS[2]);
        String diallingCode = reader.readString(RESPONSE_FIELDS[3]);
        int weight = reader.readInt(RESPONSE_FIELDS[4]);
        return new Country(typename, region, name, diallingCode, weight);
      }
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forList("countryList", "countryList", null, true, Collections.emptyList())
    };

    @Nullable
    final List<Country> countries;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<Country> countries) {
      this.countries = countries;
    }

    @Nullable
    public List<Country> countries() {
      return this.countries;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList hands the list back untyped, hence the unchecked cast; each Country is
          // written as a nested object through its own marshaller, in list order.
          writer.writeList(RESPONSE_FIELDS[0], countries, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Country item : (List<Country>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "countryList=" + countries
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
        // countries is nullable, so two null lists are equal; otherwise List.equals compares the
        // lists item by item using Country.equals.
        return (this.countries == null ? that.countries == null : this.countries.equals(that.countries));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // An empty list has List.hashCode 1, so h = 1000003 ^ 1 = 1000002, while a null list
        // leaves h at 1000003, keeping the two cases apart.
        h ^= (countries == null) ? 0 : countries.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Country.CountryMapper countryFieldMapper = new Country.CountryMapper();

      @Override
      public Data map(final ResponseReader reader) {
        // Each list item is read as a nested object and mapped by the single CountryMapper held in
        // this mapper, so the countries keep their response order.
        final List<Country> countries = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<Country>() {
          @Override
          public Country read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Country>() {
              @Override
              public Country read(ResponseReader reader) {
                return countryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(countries);
      }
    }
  }
}
