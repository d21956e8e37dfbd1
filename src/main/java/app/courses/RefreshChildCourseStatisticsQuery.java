/*
 * Runs a GraphQL query with no variables through the Apollo runtime. The query walks from user to
 * currentQuavoVex to child to childCourseStatistics and reads totalTime and encourageText at the
 * bottom. There is one immutable class per selection level, each with a FIELDS array, a marshaller
 * that writes its fields in FIELDS order and a Mapper that reads them in the same order.
 * Data.Mapper starts the read, and each Mapper passes its nested object to the next level's
 * Mapper, so objects are built from ChildCourseStatistics upward. Every object level is optional,
 * while __typename, id and the statistics values are required and checked in constructors.
 */
package app.courses;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// type: query
public final class RefreshChildCourseStatisticsQuery implements ApolloOperation.Query<RefreshChildCourseStatisticsQuery.Data, RefreshChildCourseStatisticsQuery.Data, Operation.Variables> {
  /**
   * The query declares no variables and takes no arguments, which is why the constructor uses
   * Operation.EMPTY_VARIABLES. Every selection asks for __typename, and each class below stores it
   * as typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query refreshChildCourseStatistics {\n" +
      "  user {\n" +
      "    __typename\n" +
      "    currentQuavoVex {\n" +
      "      __typename\n" +
      "      child {\n" +
      "        __typename\n" +
      "        id\n" +
      "        childCourseStatistics {\n" +
      "          __typename\n" +
      "          totalTime\n" +
      "          encourageText\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "refreshChildCourseStatistics";
    }
  };

  private final Operation.Variables variables;

  public RefreshChildCourseStatisticsQuery() {
    // The shared empty variables object is used, so the request carries no variable values and no
    // Variables subclass is needed.
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation. Depending on the flags given to composeRequestBody, the
    // composer can send it instead of QUERY_DOCUMENT or next to it.
    return "82d52148b1b24fd2097ced7a65285bf865c863950a230ac2118703356c10996d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RefreshChildCourseStatisticsQuery.Data wrapData(
      RefreshChildCourseStatisticsQuery.Data data) {
    // Data and wrapped data are the same type here, so the response passes through unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RefreshChildCourseStatisticsQuery.Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, together with the nested mappers it creates.
    return new RefreshChildCourseStatisticsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags and adapters go unchanged to OperationRequestBodyComposer, which reads this
    // operation's id, document and empty variables.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Root of the response. It holds only user, which may be null, and follows the same caching and
   * equality pattern as each nested class.
   */
  public static class Data implements Operation.Data {
    /**
     * The true flag marks user optional, so a response without it still maps to a Data whose user
     * is null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("user", "user", null, true, Collections.emptyList())
    };

    final @Nullable RefreshChildCourseStatisticsQuery.User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike the nested classes, this constructor runs no checks and accepts null, because its
     * only field is optional.
     */
    public Data(@Nullable RefreshChildCourseStatisticsQuery.User user) {
      this.user = user;
    }

    /**
     * To reach totalTime, a caller walks user(), currentQuavoVex(), child() and
     * childCourseStatistics(), and must check each one for null, because any level may be missing.
     */
    public @Nullable RefreshChildCourseStatisticsQuery.User user() {
      return this.user;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When user is null, null is passed instead of a marshaller. Otherwise the User
          // marshaller writes its own subtree.
          writer.writeObject(FIELDS[0], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The concatenation calls user.toString(), so the first call also builds and caches the
      // strings of every non-null level below.
      if ($toString == null) {
        $toString = "Data{"
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality is deep. user.equals compares typename and then recurses down to
        // ChildCourseStatistics, treating two nulls at the same level as equal.
        return ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null user the result is 1 * 1000003 ^ 0 = 1000003. Otherwise user.hashCode() is
        // computed, and cached, down the whole chain first.
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshChildCourseStatisticsQuery.Data> {
      /**
       * Creating this field creates the whole mapper chain at once: User.Mapper builds
       * CurrentQuavoVex.Mapper, which builds Child.Mapper, which builds
       * ChildCourseStatistics.Mapper.
       */
      final RefreshChildCourseStatisticsQuery.User.Mapper userFieldMapper = new RefreshChildCourseStatisticsQuery.User.Mapper();

      @Override
      public RefreshChildCourseStatisticsQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The ObjectReader passes the nested object to userFieldMapper, the single User.Mapper
        // owned by this Data.Mapper.
        final RefreshChildCourseStatisticsQuery.User user = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RefreshChildCourseStatisticsQuery.User>() {
          @Override
          public RefreshChildCourseStatisticsQuery.User read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new RefreshChildCourseStatisticsQuery.Data(user);
      }
    }
  }

  /**
   * First nested level, holding a required __typename and an optional currentQuavoVex.
   */
  public static class User {
    /**
     * Order matters here: map reads FIELDS[0] as a string and FIELDS[1] as an object, and
     * marshaller writes them at the same indexes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("currentQuavoVex", "currentQuavoVex", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @Nullable RefreshChildCourseStatisticsQuery.CurrentQuavoVex currentQuavoVex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String typename,
        @Nullable RefreshChildCourseStatisticsQuery.CurrentQuavoVex currentQuavoVex) {
      // typename is required, so a null from the response fails here. currentQuavoVex is stored as
      // given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentQuavoVex = currentQuavoVex;
    }

    public @Nullable RefreshChildCourseStatisticsQuery.CurrentQuavoVex currentQuavoVex() {
      return this.currentQuavoVex;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], currentQuavoVex != null ? currentQuavoVex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + typename + ", "
          + "currentQuavoVex=" + currentQuavoVex
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // typename is compared first. The nested comparison runs only when the typenames match,
        // because && stops at the first false.
        return (this.typename.equals(that.typename))
         && ((this.currentQuavoVex == null) ? (that.currentQuavoVex == null) : this.currentQuavoVex.equals(that.currentQuavoVex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Worked case: with a null currentQuavoVex this step XORs 0, so the hash is (1000003 ^
        // typename.hashCode()) * 1000003, with int overflow wrapping.
        h ^= (currentQuavoVex == null) ? 0 : currentQuavoVex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshChildCourseStatisticsQuery.User> {
      /**
       * One CurrentQuavoVex mapper is created per User mapper and reused across reads.
       */
      final RefreshChildCourseStatisticsQuery.CurrentQuavoVex.Mapper currentQuavoVexFieldMapper = new RefreshChildCourseStatisticsQuery.CurrentQuavoVex.Mapper();

      @Override
      public RefreshChildCourseStatisticsQuery.User map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The nested object is mapped by the reused currentQuavoVexFieldMapper. When the response
        // holds null for this field, currentQuavoVex stays null.
        final RefreshChildCourseStatisticsQuery.CurrentQuavoVex currentQuavoVex = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RefreshChildCourseStatisticsQuery.CurrentQuavoVex>() {
          @Override
          public RefreshChildCourseStatisticsQuery.CurrentQuavoVex read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return currentQuavoVexFieldMapper.map(reader);
          }
        });
        return new RefreshChildCourseStatisticsQuery.User(typename, currentQuavoVex);
      }
    }
  }

  /**
   * Second level, between User and Child, holding a required __typename and an optional child.
   */
  public static class CurrentQuavoVex {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("child", "child", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @Nullable RefreshChildCourseStatisticsQuery.Child child;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentQuavoVex(@NotNull String typename,
        @Nullable RefreshChildCourseStatisticsQuery.Child child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // child may be null, and in that case the chain ends at this level for marshalling, equality
      // and hashing alike.
      this.child = child;
    }

    public @Nullable RefreshChildCourseStatisticsQuery.Child child() {
      return this.child;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The concatenation calls child.toString(), which builds and caches the Child string as
        // well.
        $toString = "CurrentQuavoVex{"
          + "__typename=" + typename + ", "
          + "child=" + child
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentQuavoVex) {
        CurrentQuavoVex that = (CurrentQuavoVex) o;
        return (this.typename.equals(that.typename))
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null child contributes 0, so a CurrentQuavoVex with no child hashes from its typename
        // alone.
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshChildCourseStatisticsQuery.CurrentQuavoVex> {
      final RefreshChildCourseStatisticsQuery.Child.Mapper childFieldMapper = new RefreshChildCourseStatisticsQuery.Child.Mapper();

      @Override
      public RefreshChildCourseStatisticsQuery.CurrentQuavoVex map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ObjectReader passes the nested child object to the single Child.Mapper held by this
        // mapper.
        final RefreshChildCourseStatisticsQuery.Child child = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RefreshChildCourseStatisticsQuery.Child>() {
          @Override
          public RefreshChildCourseStatisticsQuery.Child read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new RefreshChildCourseStatisticsQuery.CurrentQuavoVex(typename, child);
      }
    }
  }

  /**
   * Third level, holding a required __typename and id, plus an optional childCourseStatistics that
   * carries totalTime and encourageText.
   */
  public static class Child {
    /**
     * FIELDS[1] must remain the CustomType.ID entry, because the Mapper and marshaller cast it to
     * ResponseField.CustomTypeField.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("childCourseStatistics", "childCourseStatistics", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @Nullable RefreshChildCourseStatisticsQuery.ChildCourseStatistics childCourseStatistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String typename, @NotNull String id,
        @Nullable RefreshChildCourseStatisticsQuery.ChildCourseStatistics childCourseStatistics) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // id is an ID custom scalar but is stored as a String. It is required, so a null id from the
      // response fails here.
      this.id = Utils.checkNotNull(id, "id == null");
      this.childCourseStatistics = childCourseStatistics;
    }

    public @Nullable RefreshChildCourseStatisticsQuery.ChildCourseStatistics childCourseStatistics(
        ) {
      return this.childCourseStatistics;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The id is written through the ID custom-type path, matching how Mapper reads it with
          // readCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeObject(FIELDS[2], childCourseStatistics != null ? childCourseStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "childCourseStatistics=" + childCourseStatistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.childCourseStatistics == null) ? (that.childCourseStatistics == null) : this.childCourseStatistics.equals(that.childCourseStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields are folded in, in the order typename, id, childCourseStatistics. A null
      // statistics object adds 0 in the last step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (childCourseStatistics == null) ? 0 : childCourseStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshChildCourseStatisticsQuery.Child> {
      final RefreshChildCourseStatisticsQuery.ChildCourseStatistics.Mapper childCourseStatisticsFieldMapper = new RefreshChildCourseStatisticsQuery.ChildCourseStatistics.Mapper();

      @Override
      public RefreshChildCourseStatisticsQuery.Child map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID is read through the custom-type path, so the value passes through whatever
        // adapter is registered for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // For a null statistics object in the response, childCourseStatistics stays null and
        // ChildCourseStatistics.Mapper is not called.
        final RefreshChildCourseStatisticsQuery.ChildCourseStatistics childCourseStatistics = reader.readObject(FIELDS[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RefreshChildCourseStatisticsQuery.ChildCourseStatistics>() {
          @Override
          public RefreshChildCourseStatisticsQuery.ChildCourseStatistics read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return childCourseStatisticsFieldMapper.map(reader);
          }
        });
        return new RefreshChildCourseStatisticsQuery.Child(typename, id, childCourseStatistics);
      }
    }
  }

  /**
   * Leaf level of the query: a required __typename, an int totalTime and a required encourageText.
   * It has no nested objects, so its Mapper needs no child mapper.
   */
  public static class ChildCourseStatistics {
    /**
     * All three fields are declared non-optional (false), which fits the primitive int and the
     * null checks in the constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalTime", "totalTime", null, false, Collections.emptyList()),
      ResponseField.forString("encourageText", "encourageText", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    final int totalTime;

    final @NotNull String encourageText;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChildCourseStatistics(@NotNull String typename, int totalTime,
        @NotNull String encourageText) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // totalTime is a primitive, so it needs no null check. Any int, including 0 and negative
      // values, is stored as it is.
      this.totalTime = totalTime;
      this.encourageText = Utils.checkNotNull(encourageText, "encourageText == null");
    }

    public int totalTime() {
      return this.totalTime;
    }

    public @NotNull String encourageText() {
      return this.encourageText;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller(){
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Unlike the optional object fields above, the int always has a value to write.
          writer.writeInt(FIELDS[1], totalTime);
          writer.writeString(FIELDS[2], encourageText);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChildCourseStatistics{"
          + "__typename=" + typename + ", "
          + "totalTime=" + totalTime + ", "
          + "encourageText=" + encourageText
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChildCourseStatistics) {
        ChildCourseStatistics that = (ChildCourseStatistics) o;
        // totalTime is compared with == because it is a primitive, while the strings use equals.
        return (this.typename.equals(that.typename))
         && (this.totalTime == that.totalTime)
         && (this.encourageText.equals(that.encourageText));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as in the other classes, applied to typename, totalTime and encourageText in
      // FIELDS order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // The int is XORed in directly, which equals Integer.hashCode for the same value. For
        // example, a totalTime of 30 folds in 30.
        h ^= totalTime;
        h *= 1000003;
        h ^= encourageText.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RefreshChildCourseStatisticsQuery.ChildCourseStatistics> {
      @Override
      public RefreshChildCourseStatisticsQuery.ChildCourseStatistics map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readInt yields an Integer that is unboxed into the primitive here, so a null value would
        // throw NullPointerException before the constructor runs.
        final int totalTime = reader.readInt(FIELDS[1]);
        final String encourageText = reader.readString(FIELDS[2]);
        return new RefreshChildCourseStatisticsQuery.ChildCourseStatistics(typename, totalTime, encourageText);
      }
    }
  }
}
