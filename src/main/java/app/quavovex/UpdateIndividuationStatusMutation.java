package app.quavovex;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.ByteString;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wires the updateIndividuationStatus mutation: it sends one Boolean and reads back a typename and
 * a nullable result.
 */
public final class UpdateIndividuationStatusMutation implements com.apollographql.apollo.api.k_2<UpdateIndividuationStatusMutation.Data, UpdateIndividuationStatusMutation.Data, UpdateIndividuationStatusMutation.Variables> {
  public static final String document = h_2.a(
      "mutation updateIndividuationStatus($status: Boolean!) {\n"
          + "  updateIndividuationStatus(status: $status) {\n"
          + "    __typename\n"
          + "    result\n"
          + "  }\n"
          + "}"
  );

  public static final com.apollographql.apollo.api.m_2 operationName = new com.apollographql.apollo.api.m_2() {
    @Override public String name() {
      return "updateIndividuationStatus";
    }
  };

  private final Variables variables;

  /**
   * status is a primitive, so it can never be null and needs no check. It is boxed to Boolean when
   * it goes into valueMap.
   */
  public UpdateIndividuationStatusMutation(boolean status) {
    variables = new Variables(status);
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public String b() {
    return document;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters customTypeAdapters) {
    return g_2.a(this, autoPersist, withQueryDocument, customTypeAdapters);
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return operationName;
  }

  @Override
  public String d() {
    return "5d31d5df2a4393cfb72663f248942c14ece005412f64f3a7c469eaa061260d49";
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  public static final class Variables extends l_2.c_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final boolean status;

    Variables(boolean status) {
      this.status = status;
      // The key "status" must match $status in the document, the name written in b(), and
      // variableName in Data.responseFields.
      this.valueMap.put("status", status);
    }

    @Override
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {

          writer.e("status", status);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements l_2.b_2 {
    /**
     * Binds the field argument status to the variable status by name, so this static entry serves
     * every instance.
     */
    static final ResponseField[] responseFields = {
      ResponseField.g("updateIndividuationStatus", "updateIndividuationStatus", new n_2<String, Object>(1)
        .b("status", new n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "status")
        .a()).a(), true, Collections.emptyList())
    };

    @Nullable final UpdateIndividuationStatus updateIndividuationStatus;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateIndividuationStatus updateIndividuationStatus) {
      this.updateIndividuationStatus = updateIndividuationStatus;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          // A null updateIndividuationStatus is passed to the writer as null; it is not skipped.
          writer.e(responseFields[0], updateIndividuationStatus != null ? updateIndividuationStatus.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateIndividuationStatus getUpdateIndividuationStatus() {
      return this.updateIndividuationStatus;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateIndividuationStatus == null) ? (that.updateIndividuationStatus == null) : this.updateIndividuationStatus.equals(that.updateIndividuationStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateIndividuationStatus == null) ? 0 : updateIndividuationStatus.hashCode();
        // With a null updateIndividuationStatus the result is 1 * 1000003 ^ 0 = 1000003. The flag
        // is set after the hash, so a reader that sees it true sees the value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateIndividuationStatus=" + updateIndividuationStatus
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements j_2<Data> {
      final UpdateIndividuationStatus.UpdateIndividuationStatusMapper updateIndividuationStatusMapper = new UpdateIndividuationStatus.UpdateIndividuationStatusMapper();

      @Override
      public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        final UpdateIndividuationStatus updateIndividuationStatus = reader.b(responseFields[0], new com.apollographql.apollo.api.internal.l_2.c_2<UpdateIndividuationStatus>() {
          @Override
          public UpdateIndividuationStatus a(com.apollographql.apollo.api.internal.l_2 reader) {
            return updateIndividuationStatusMapper.a(reader);
          }
        });
        return new Data(updateIndividuationStatus);
      }
    }
  }

  public static class UpdateIndividuationStatus {
    static final ResponseField[] responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.a("result", "result", null, true, Collections.emptyList())
    };

    @NotNull final String typename;

    /**
     * result has three states: true, false and null. Unboxing a null result into a boolean throws
     * NullPointerException.
     */
    @Nullable final Boolean result;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateIndividuationStatus(@NotNull String typename, @Nullable Boolean result) {
      this.typename = o_2.b(typename, "__typename == null");
      this.result = result;
    }

    @Nullable
    public Boolean getResult() {
      return this.result;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(responseFields[0], typename);
          writer.f(responseFields[1], result);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateIndividuationStatus) {
        UpdateIndividuationStatus that = (UpdateIndividuationStatus) o;
        return this.typename.equals(that.typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null counts as 0. For true:
        // h = ((1000003 ^ typename.hashCode()) * 1000003) ^ 1231.
        h ^= (result == null) ? 0 : result.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateIndividuationStatus{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateIndividuationStatusMapper implements j_2<UpdateIndividuationStatus> {

      @Override
      public UpdateIndividuationStatus a(com.apollographql.apollo.api.internal.l_2 reader) {
        final String __typename = reader.h(responseFields[0]);
        // Read into a Boolean object, so null stays distinct from false.
        final Boolean result = reader.c(responseFields[1]);
        return new UpdateIndividuationStatus(__typename, result);
      }
    }
  }
}
