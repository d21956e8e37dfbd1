/*
 * Describes one GraphQL read that fetches a single VIP entry by its ID and turns the response into
 * immutable value objects. The constructor wraps the id in VipInfoVariables, and the Apollo
 * runtime asks this object for its document, name, operation id and variables to compose the
 * request. On the way back, VipInfoDataMapper reads the optional vipInfo object and VipInfoMapper
 * reads its __typename. VipInfoFragmentsMapper then hands the same reader to the shared VIP
 * fragment mapper. Each marshaller walks the same tree in reverse to write the data back out.
 */
package app.assessment;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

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

import app.fragment.VipBaseInfoFragment;

public final class VipInfoQuery implements ApolloOperation.Query<VipInfoQuery.VipInfoData, VipInfoQuery.VipInfoData, VipInfoQuery.VipInfoVariables> {

  /**
   * Holds one operation plus the two fragments it spreads in. The aliases priceInfo: cashInfo and
   * currencyType: currency mean the response carries those values under the alias names, not the
   * schema field names. The string is minified once, when the class loads, and every request
   * shares it.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query vipInfo($id: ID!) {\n"
      + "  vipInfo(id: $id) {\n"
      + "    __typename\n"
      + "    ... VipBaseInfoFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment VipBaseInfoFragment on Vip {\n"
      + "  __typename\n"
      + "  priceInfo: cashInfo {\n"
      + "    __typename\n"
      + "    ... PriceFrament\n"
      + "  }\n"
      + "  id\n"
      + "  type\n"
      + "  name\n"
      + "  describe\n"
      + "  link\n"
      + "}\n"
      + "fragment PriceFrament on CashInfo {\n"
      + "  __typename\n"
      + "  price\n"
      + "  originPrice\n"
      + "  currencyType: currency\n"
      + "  timeUnit\n"
      + "  timeCount\n"
      + "}");

  /**
   * A single shared instance that name() returns instead of building a new one; its value matches
   * the operation name in the document above.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "vipInfo";
    }
  };

  private final VipInfoVariables variables;

  /**
   * The id is checked here because VipInfoVariables stores it without a check of its own, so a
   * null id fails with "id == null" before any variables object exists.
   */
  public VipInfoQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new VipInfoVariables(id);
  }

  @Override
  public ResponseFieldMapper<VipInfoData> responseFieldMapper() {
    // A fresh mapper is made on each call, and each one builds its own chain of child mappers down
    // to the fragment mapper.
    return new VipInfoData.VipInfoDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The library composer reads back this operation's document, name, id and variables; the two
    // flags choose whether the persisted-query id and the full document text go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public VipInfoVariables variables() {
    return variables;
  }

  @Override public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A constant identifier for this operation, which the composer can send with the document text
    // or in place of it.
    return "11966b292361c74c3b4c1f199d0b50e0f3b3e66ebaad9d21b1f498ac3e1d7bdd";
  }

  @Override
  public VipInfoData wrapData(VipInfoData data) {
    // The data type and the wrapped type are the same class, so the parsed data is returned
    // unchanged.
    return data;
  }

  /**
   * Value object for the vipInfo field, made of the __typename string and the fragment holder. All
   * of its fields are final, so the cached hash and string below are computed once and then
   * reused.
   */
  public static class VipInfo {
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String typename;

    @NotNull private final VipInfo.VipInfoFragments fragments;

    /**
     * Filled lazily by toString(); null means the string has not been built yet.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is kept because a computed hash can be zero, and cachedHashCode alone could
     * not tell that apart from a hash that was never computed.
     */
    private transient volatile boolean hashCodeComputed;

    public VipInfo(@NotNull String typename,
        @NotNull VipInfo.VipInfoFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public VipInfo.VipInfoFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes __typename first and then lets the fragment holder write into the same writer, so
      // the fragment's fields sit flat in this object instead of under a key of their own.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VipInfo) {
        VipInfo that = (VipInfo) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Multiply-then-xor mixing with silent int overflow. If both input hashes are 0, h becomes
        // 1000003 and then 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the volatile flag, so any thread that sees hashCodeComputed as
        // true also sees the finished hash. Threads racing here at most compute the same value
        // twice.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Built on the first call only; the fragments part comes from VipInfoFragments.toString(),
        // which is cached as well.
        cachedToString = "VipInfo{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class VipInfoMapper implements ResponseFieldMapper<VipInfo> {
      final VipInfoFragments.VipInfoFragmentsMapper fragmentsMapper = new VipInfoFragments.VipInfoFragmentsMapper();

      @Override
      public VipInfo map(ResponseReader reader) {
        // __typename and the fragment are both read from this one object's reader. A missing
        // typename reaches the constructor as null and fails its "__typename == null" check.
        String typename = reader.readString(fields[0]);
        VipInfo.VipInfoFragments fragments = fragmentsMapper.map(reader);
        return new VipInfo(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into vipInfo; the shared VIP fragment is the only one, and it is
     * required.
     */
    public static class VipInfoFragments {
      @NotNull final VipBaseInfoFragment vipBaseInfoFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public VipInfoFragments(@NotNull VipBaseInfoFragment vipBaseInfoFragment) {
        this.vipBaseInfoFragment = Utils.checkNotNull(vipBaseInfoFragment, "vipBaseInfoFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller put its fields into the enclosing
            // object's writer.
            writer.writeFragment(vipBaseInfoFragment.marshaller());
          }
        };
      }

      @NotNull
      public VipBaseInfoFragment vipBaseInfoFragment() {
        return vipBaseInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof VipInfoFragments) {
          VipInfoFragments that = (VipInfoFragments) o;
          return this.vipBaseInfoFragment.equals(that.vipBaseInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // Uses the same caching scheme as VipInfo; with one input, the result is 1000003 ^
          // vipBaseInfoFragment.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= vipBaseInfoFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "vipBaseInfoFragment=" + vipBaseInfoFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class VipInfoFragmentsMapper implements ResponseFieldMapper<VipInfoFragments> {
        /**
         * This fragment key carries an empty condition list, so no typename condition is attached
         * to the fragment read.
         */
        static final ResponseField[] fields = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VipBaseInfoFragment.VipBaseInfoFragmentMapper fragmentMapper = new VipBaseInfoFragment.VipBaseInfoFragmentMapper();

        @Override
        @NotNull
        public VipInfoFragments map(ResponseReader reader) {
          // The object reader passes work to the one reused fragment mapper. If the read yields
          // null, the constructor below rejects it with "vipBaseInfoFragment == null".
          VipBaseInfoFragment vipBaseInfoFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<VipBaseInfoFragment>() {
            @Override
            public VipBaseInfoFragment read(ResponseReader reader) {
              return fragmentMapper.map(reader);
            }
          });
          return new VipInfoFragments(vipBaseInfoFragment);
        }
      }
    }
  }

  /**
   * Root of the response. It holds the optional vipInfo object, which the constructor accepts as
   * null.
   */
  public static class VipInfoData implements Operation.Data {
    /**
     * The argument map binds the field's id argument to the operation variable named id rather
     * than to a literal value. The true flag marks the field as optional.
     */
    static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forObject("vipInfo", "vipInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final VipInfoQuery.VipInfo vipInfo;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public VipInfoData(@Nullable VipInfoQuery.VipInfo vipInfo) {
      this.vipInfo = vipInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null vipInfo is written as a null object, with no marshaller called.
          writer.writeObject(fields[0], vipInfo != null ? vipInfo.marshaller() : null);
        }
      };
    }

    @Nullable public VipInfoQuery.VipInfo vipInfo() {
      return vipInfo;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VipInfoData) {
        VipInfoData that = (VipInfoData) o;
        // Two data objects whose vipInfo is null are equal to each other; a null and a non-null
        // vipInfo are never equal.
        return ((this.vipInfo == null) ? (that.vipInfo == null) : this.vipInfo.equals(that.vipInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null vipInfo the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (vipInfo == null) ? 0 : vipInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "vipInfo=" + vipInfo
          + "}";
      }
      return cachedToString;
    }

    public static final class VipInfoDataMapper implements ResponseFieldMapper<VipInfoData> {
      final VipInfo.VipInfoMapper vipInfoMapper = new VipInfo.VipInfoMapper();

      @Override
      public VipInfoData map(ResponseReader reader) {
        // The object reader maps the vipInfo sub-object through VipInfoMapper. The result may
        // still be null, because the field is optional and VipInfoData accepts null.
        VipInfoQuery.VipInfo vipInfo = reader.readObject(fields[0], new ResponseReader.ObjectReader<VipInfoQuery.VipInfo>() {
          @Override
          public VipInfoQuery.VipInfo read(ResponseReader reader) {
            return vipInfoMapper.map(reader);
          }
        });
        return new VipInfoData(vipInfo);
      }
    }
  }

  /**
   * Keeps the one id variable in two places: a field that the marshaller writes, and valueMap for
   * lookups by name.
   */
  public static final class VipInfoVariables extends Operation.Variables {
    @NotNull private final String id;

    /**
     * Insertion-ordered and transient. It is filled once in the constructor and never changed
     * afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and has no null check; the query constructor checks the id before it calls
     * this.
     */
    VipInfoVariables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar rather than as a plain string, so it passes through
          // the scalar type adapters supplied when the body is composed.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
