/*
 * Describes a single GraphQL query that fetches the list of roles, and converts between the
 * response and Java objects in both directions. Data holds the nullable roles list, each Role
 * holds its __typename plus a Fragments wrapper, and Fragments holds the RoleFragment that carries
 * the role's own fields. Reading goes from responseFieldMapper through DataMapper, RoleMapper and
 * FragmentsMapper, and marshaller() walks the same tree in reverse to write a response. Each value
 * class caches its toString and hashCode on first use, so its fields must not change after
 * construction.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.RoleFragment;

public final class RoleListQuery implements ApolloOperation.Query<RoleListQuery.Data, RoleListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Holds the query text together with the RoleFragment definition it spreads, passed through
   * QueryDocumentMinifier once when the class is loaded; if the fragment's fields change,
   * RoleFragment's mapper must change with them.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query roleList {\n"
      + "  roles {\n"
      + "    __typename\n"
      + "    ...RoleFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment RoleFragment on Role {\n"
      + "  __typename\n"
      + "  name\n"
      + "  localizedName\n"
      + "}"
  );

  /**
   * Shared across instances, and its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override public String name() {
      return "roleList";
    }
  };

  /**
   * The query takes no arguments, so every instance reports the library's shared empty variables.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Constant returned as the operation's identifier; nothing here derives it from QUERY_DOCUMENT,
   * so editing the query text leaves this value unchanged.
   */
  @Override public String operationId() {
    return "610a796f0ebb195b1bba97b282b41b6add55064d2d9cc90c7744f3a6e0c3ab58";
  }

  @Override public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library composer, passing both flags and the scalar adapters through
   * unchanged.
   */
  @NotNull
  @Override public ByteString composeRequestBody(boolean prettyPrint, boolean autoPersistQueries,
      @NotNull ScalarTypeAdapters customAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, prettyPrint, autoPersistQueries, customAdapters);
  }

  /**
   * The parsed data and the wrapped data are the same type, so the parsed object is returned as
   * is.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  /**
   * Builds a fresh mapper chain on each call; the mappers hold no per-response state.
   */
  @Override public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The single roles field is marked optional, which matches the nullable roles field below.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("roles", "roles", null, true, Collections.emptyList())
    };

    @Nullable final List<Role> roles;

    /**
     * These three transient caches are filled lazily and excluded from serialization; a later
     * change to the roles list would not be seen by them.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Role> roles) {
      this.roles = roles;
    }

    public @Nullable List<Role> roles() {
      return this.roles;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Each element is written as a nested object through its own Role marshaller, which
          // emits __typename and then the fragment fields.
          writer.writeList(FIELDS[0], roles, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Role item : (List<Role>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; two threads may both build it, but they produce the same
      // text.
      if ($toString == null) {
        $toString = "Data{"
          + "roles=" + roles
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
        // Two Data objects with null roles are equal; otherwise equality falls back to
        // List.equals, which compares elements in order.
        return ((this.roles == null) ? (that.roles == null) : this.roles.equals(that.roles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For null roles, h = 1 * 1000003 = 1000003, then XOR 0 leaves 1000003. The hash is stored
      // before the volatile flag is set, so a thread that sees the flag true also sees the stored
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (roles == null) ? 0 : roles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One RoleMapper is reused for every element of the list.
       */
      final Role.RoleMapper roleMapper = new Role.RoleMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        // Each list item is read as an object and passed to RoleMapper; a null list in the
        // response yields a null roles field here.
        final List<Role> roles = responseReader.readList(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Role>() {
          @Override
          public Role read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Role>() {
              @Override
              public Role read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return roleMapper.map(reader);
              }
            });
          }
        });
        return new Data(roles);
      }
    }
  }

  /**
   * One entry of the roles list; its own fields live in the RoleFragment held by fragments.
   */
  public static class Role {
    /**
     * Index 0 describes the non-optional __typename read and written by this class.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Role(@NotNull String typename, @NotNull Fragments fragments) {
      // A response missing __typename fails here with a NullPointerException carrying this message
      // rather than producing a Role.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // __typename is written first, then the fragment writes its fields into the same object.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Role{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Role) {
        Role that = (Role) o;
        // Both fields are non-null by construction, so they are compared directly without null
        // checks.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes two fields: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
      // fragments.hashCode(), so the order of the fields affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class RoleMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Role> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Role map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        // __typename is read before the fragment from the same reader.
        final String typename = responseReader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsMapper.map(responseReader);
        return new Role(typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into a role; RoleFragment is its only member.
     */
    public static class Fragments {
      @NotNull final RoleFragment roleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull RoleFragment roleFragment) {
        // The fragment is required, so a null result from FragmentsMapper fails construction of
        // Role.
        this.roleFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(roleFragment, "roleFragment == null");
      }

      public @NotNull RoleFragment roleFragment() {
        return this.roleFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment writes into the enclosing object rather than into a nested field.
            writer.writeFragment(roleFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "roleFragment=" + roleFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.roleFragment.equals(that.roleFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 ^ roleFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= roleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * Delegates the parsing of name and localizedName to RoleFragment's own mapper.
         */
        final RoleFragment.RoleFragmentMapper roleFragmentMapper = new RoleFragment.RoleFragmentMapper();

        static final ResponseField[] $fields = {
          ResponseField.forFragment("__typename", "__typename",  Collections.emptyList())
        };

        // The fragment's fields are read from the same response object as the role itself
        @NotNull
        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The fragment field has an empty condition list and reuses __typename as its response
          // name.
          RoleFragment roleFragment = reader.readFragment($fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RoleFragment>() {
            @Override
            public RoleFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return roleFragmentMapper.map(reader);
            }
          });
          return new Fragments(roleFragment);
        }
      }
    }
  }
}
