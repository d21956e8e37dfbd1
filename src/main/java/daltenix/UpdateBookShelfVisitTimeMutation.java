package daltenix;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.o_2;
import com.apollographql.apollo.api.m_2;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutation with no arguments. It uses the plain variables type because the document declares none.
 */
public final class UpdateBookShelfVisitTimeMutation implements com.apollographql.apollo.api.k_2<UpdateBookShelfVisitTimeMutation.UpdateBookShelfVisitTimeData, UpdateBookShelfVisitTimeMutation.UpdateBookShelfVisitTimeData, com.apollographql.apollo.api.l_2.c_2> {
  /**
   * Selects only __typename and the Boolean result of updateBookshelfVisitTime.
   */
  public static final String QUERY_DOCUMENT = h_2.a("mutation updateBookShelfVisitTime {\n"
      + "  updateBookshelfVisitTime {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}");

  /**
   * Must stay equal to the operation name in QUERY_DOCUMENT.
   */
  public static final m_2 OPERATION = new m_2() {
    @Override
    public String name() {
      return "updateBookShelfVisitTime";
    }
  };

  /**
   * A shared instance. This operation never carries variables.
   */
  private final com.apollographql.apollo.api.l_2.c_2 variables = com.apollographql.apollo.api.l_2.b;

  @Override
  public j_2<UpdateBookShelfVisitTimeData> a() {
    return new UpdateBookShelfVisitTimeData.UpdateBookShelfVisitTimeDataMapper();
  }

  @Override
  public String b() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString c(final boolean autoPersistQueries, final boolean withQueryDocument,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.l_2.c_2 f() {
    return variables;
  }

  @Override
  public m_2 name() {
    return OPERATION;
  }

  @Override
  public String d() {
    return "d67de70bdccccec26e63bbea5e5b879c2a275f6e2ff5f20293d6c209ffd3c4c1";
  }

  @Override
  public UpdateBookShelfVisitTimeData e(UpdateBookShelfVisitTimeData data) {
    return data;
  }

  public static class UpdateBookShelfVisitTimeData implements com.apollographql.apollo.api.l_2.b_2 {
    /**
     * The response key is updateBookshelfVisitTime, with a lowercase s in "shelf", unlike the
     * operation name. It is nullable, so the whole object may be absent.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.g("updateBookshelfVisitTime", "updateBookshelfVisitTime", null, true, Collections.emptyList())
    };

    @Nullable
    final UpdateBookshelfVisitTime updateBookshelfVisitTime;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateBookShelfVisitTimeData(@Nullable UpdateBookshelfVisitTime updateBookshelfVisitTime) {
      this.updateBookshelfVisitTime = updateBookshelfVisitTime;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          // When the object is absent, null is passed instead of a marshaller.
          writer.e(RESPONSE_FIELDS[0], updateBookshelfVisitTime != null ? updateBookshelfVisitTime.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateBookshelfVisitTime getUpdateBookshelfVisitTime() {
      return updateBookshelfVisitTime;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateBookShelfVisitTimeData) {
        UpdateBookShelfVisitTimeData that = (UpdateBookShelfVisitTimeData) o;
        return (this.updateBookshelfVisitTime == null) ? (that.updateBookshelfVisitTime == null) : this.updateBookshelfVisitTime.equals(that.updateBookshelfVisitTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Worked example: with a null field the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (updateBookshelfVisitTime == null) ? 0 : updateBookshelfVisitTime.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateBookshelfVisitTime=" + updateBookshelfVisitTime
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateBookShelfVisitTimeDataMapper implements j_2<UpdateBookShelfVisitTimeData> {
      final UpdateBookshelfVisitTime.UpdateBookshelfVisitTimeMapper updateBookshelfVisitTimeMapper = new UpdateBookshelfVisitTime.UpdateBookshelfVisitTimeMapper();

      @Override
      public UpdateBookShelfVisitTimeData a(l_2 reader) {
        final UpdateBookshelfVisitTime updateBookshelfVisitTime = reader.b(RESPONSE_FIELDS[0], new l_2.c_2<UpdateBookshelfVisitTime>() {
          @Override
          public UpdateBookshelfVisitTime a(l_2 reader) {
            return updateBookshelfVisitTimeMapper.a(reader);
          }
        });
        return new UpdateBookShelfVisitTimeData(updateBookshelfVisitTime);
      }
    }
  }

  public static class UpdateBookshelfVisitTime {
    /**
     * The index order here is the order the mapper reads and the marshaller writes: __typename,
     * then result.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.a("result", "result", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Nullable Boolean: null, meaning no result, is kept distinct from false.
     */
    @Nullable
    final Boolean result;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public UpdateBookshelfVisitTime(@NotNull String typename, @Nullable Boolean result) {
      this.typename = o_2.b(typename, "__typename == null");
      this.result = result;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(com.apollographql.apollo.api.internal.m_2 writer) {
          writer.b(RESPONSE_FIELDS[0], typename);
          writer.f(RESPONSE_FIELDS[1], result);
        }
      };
    }

    @Nullable
    public Boolean getResult() {
      return result;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateBookshelfVisitTime) {
        UpdateBookshelfVisitTime that = (UpdateBookshelfVisitTime) o;
        return (this.typename.equals(that.typename)) 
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
        // A null result contributes 0, so it hashes differently from Boolean.FALSE.
        h ^= (result == null) ? 0 : result.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateBookshelfVisitTime{"
          + "__typename=" + typename + ", "
          + "result=" + result
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateBookshelfVisitTimeMapper implements j_2<UpdateBookshelfVisitTime> {
      @Override
      public UpdateBookshelfVisitTime a(l_2 reader) {
        final String typename = reader.h(RESPONSE_FIELDS[0]);
        // Stays null when the response has no value, rather than defaulting to false.
        final Boolean result = reader.c(RESPONSE_FIELDS[1]);
        return new UpdateBookshelfVisitTime(typename, result);
      }
    }
  }
}
