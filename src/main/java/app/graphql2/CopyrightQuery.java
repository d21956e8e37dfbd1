package app.graphql2;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CopywritingTypeEnum;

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
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CopyrightQuery implements ApolloOperation.Query<CopyrightQuery.Data, CopyrightQuery.Data, CopyrightQuery.CopyrightVariables> {
  public static final String queryDocument = QueryDocumentMinifier.minify("query copyright($type: CopywritingTypeEnum!) {\n"
      + "  copywriting(type: $type) {\n"
      + "    __typename\n"
      + "    content\n"
      + "  }\n"
      + "}");

  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "copyright";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() hands out the same object for
   * the life of the query.
   */
  private final CopyrightVariables variables;

  public CopyrightQuery(@NotNull CopywritingTypeEnum type) {
    Utils.checkNotNull(type, "type == null");
    variables = new CopyrightVariables(type);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.CopyrightDataMapper();
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public CopyrightVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation, returned as is; it stands alongside queryDocument and
    // is not derived from it at run time.
    return "f7463077e29d2c4d250b1d8e5b3f894579576d7059b76ef036e01f348c1dfc7c";
  }

  @Override
  public Data wrapData(Data data) {
    // The raw and wrapped data types are both Data, so no conversion is needed.
    return data;
  }

  /**
   * Holds the single required argument in two forms: the enum itself for marshalling, and an
   * insertion-ordered map for callers that inspect the variables.
   */
  public static final class CopyrightVariables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it; the map is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final CopywritingTypeEnum type;

    CopyrightVariables(@NotNull CopywritingTypeEnum type) {
      this.type = type;
      // The key must match the $type variable name used in queryDocument and in the Data.fields
      // argument map.
      this.valueMap.put("type", type);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the enum as its raw string value rather than its Java constant name.
          writer.writeString("type", type.rawValue());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the copywriting field's type argument to the $type variable; the true
     * flag marks the field nullable, so a null copywriting is allowed in Data.
     */
    static final ResponseField[] fields = {ResponseField.forObject("copywriting", "copywriting", new UnmodifiableMapBuilder<String, Object>(1).put("type", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "type").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};

    @Nullable
    final Copywriting copywriting;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable Copywriting copywriting) {
      this.copywriting = copywriting;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null copywriting is written as a null object instead of calling into a missing
          // marshaller.
          writer.writeObject(Data.fields[0], copywriting != null ? copywriting.marshaller() : null);
        }
      };
    }

    @Nullable
    public Copywriting getCopywriting() {
      return this.copywriting;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.copywriting == null) ? (that.copywriting == null) : this.copywriting.equals(that.copywriting));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fields are final, so the hash never changes; if two threads race here, both compute
      // the same value. Worked case: with copywriting null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (copywriting == null) ? 0 : copywriting.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards; it embeds copywriting's own toString.
      if (cachedString == null) {
        cachedString = "Data{"
          + "copywriting=" + copywriting
          + "}";
      }
      return cachedString;
    }

    public static final class CopyrightDataMapper implements ResponseFieldMapper<Data> {
      /**
       * One CopywritingMapper per data mapper, reused for every object this mapper reads.
       */
      final Copywriting.CopywritingMapper copywritingMapper = new Copywriting.CopywritingMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is scoped to the copywriting object, so CopywritingMapper sees only
        // that object's fields.
        final Copywriting copywriting = reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<Copywriting>() {
          @Override
          public Copywriting read(ResponseReader reader) {
            return copywritingMapper.map(reader);
          }
        });
        return new Data(copywriting);
      }
    }
  }

  public static class Copywriting {
    /**
     * Both fields are marked non-null (the false flag), and the constructor enforces that for any
     * response read through CopywritingMapper.
     */
    static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String typename;

    @NotNull
    final String content;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Copywriting(@NotNull String typename, @NotNull String content) {
      // A missing __typename or content makes construction throw instead of producing a
      // half-filled object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
    }

    @NotNull
    public String getContent() {
      return this.content;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The writer expects __typename before content, matching the order of the fields array
          // and of the mapper's reads.
          writer.writeString(Copywriting.fields[0], typename);
          writer.writeString(Copywriting.fields[1], content);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Copywriting) {
        Copywriting that = (Copywriting) o;
        return this.typename.equals(that.typename) && this.content.equals(that.content);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // The multiply-then-XOR steps overflow and wrap as int arithmetic. With typename hash T
        // and content hash C, the result is ((1000003 ^ T) * 1000003) ^ C.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Copywriting{"
          + "__typename=" + typename + ", "
          + "content=" + content
          + "}";
      }
      return cachedString;
    }

    public static final class CopywritingMapper implements ResponseFieldMapper<Copywriting> {
      @Override
      public Copywriting map(ResponseReader reader) {
        // Reads by index into fields, so both fields and this mapper must keep the same order if a
        // field is added.
        final String typename = reader.readString(Copywriting.fields[0]);
        final String content = reader.readString(Copywriting.fields[1]);
        return new Copywriting(typename, content);
      }
    }
  }
}
