/*
 * Apollo GraphQL query operation that fetches the readingClockInRules list, each entry carrying
 * the fields of ReadingRuleFragment. It gives the Apollo client its minified document, name,
 * identifier and empty variables. DataMapper turns a response into Data by reading the list and
 * mapping each entry with ReadingClockInRuleMapper, which passes the fragment fields on to
 * FragmentsMapper and ReadingRuleFragmentMapper. Each response class can be written back through
 * its marshaller and keeps final fields, with hashCode and toString cached lazily.
 */
package app.reading;

import ai.ling.api.ApolloOperation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.ReadingRuleFragment;

public final class ReadingRulesQuery implements ApolloOperation.Query<ReadingRulesQuery.Data, ReadingRulesQuery.Data, Operation.Variables> {
  /**
   * Minified once at class load; the document holds both the query and the fragment definition,
   * because each list element is read through ReadingRuleFragmentMapper.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      "query readingClockInRules {\n"
          + "  readingClockInRules {\n"
          + "    __typename\n"
          + "    ...ReadingRuleFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment ReadingRuleFragment on ReadingClockInRule {\n"
          + "  __typename\n"
          + "  id\n"
          + "  name\n"
          + "  ruleDesc\n"
          + "  days\n"
          + "  booksCount\n"
          + "}"
  );

  /**
   * The returned string matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "readingClockInRules";
    }
  };

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Each call returns a new mapper, which Apollo uses to build Data from the response.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Hands request body building to Apollo's composer, passing this operation and the caller's
   * flags and scalar adapters unchanged.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean withDataFields, boolean withHasCacheHeaders, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, withDataFields, withHasCacheHeaders, scalarTypeAdapters);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixed identifier string for this operation, returned unchanged.
   */
  @Override
  public String operationId() {
    return "b900c916ac28e1c32fd367d6072526415e0a6e3190e3a572e9105a00abab960f";
  }

  /**
   * Data is already the wrapped type, so it is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list field with no arguments or conditions; the marshaller and DataMapper both
     * use index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forList("readingClockInRules", "readingClockInRules", null, true, Collections.emptyList())
    };

    @Nullable
    final List<ReadingRulesQuery.ReadingClockInRule2> readingClockInRules;

    /**
     * Caches filled by the first toString or hashCode call and reused afterwards; transient keeps
     * them out of Java serialization.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable List<ReadingRulesQuery.ReadingClockInRule2> readingClockInRules) {
      this.readingClockInRules = readingClockInRules;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the list under FIELDS[0], each element as a nested object through that element's
      // own marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeList(FIELDS[0], readingClockInRules, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, so its elements are cast back to
              // ReadingClockInRule2.
              for (ReadingRulesQuery.ReadingClockInRule2 $item : (List<ReadingRulesQuery.ReadingClockInRule2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Nullable
    public List<ReadingRulesQuery.ReadingClockInRule2> readingClockInRules() {
      return readingClockInRules;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lists are null or List.equals holds, which compares
        // the elements with ReadingClockInRule2.equals.
        return (this.readingClockInRules == null) ? (that.readingClockInRules == null) : this.readingClockInRules.equals(that.readingClockInRules);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeComputed is written after cachedHashCode, so a thread that sees it true through
      // the volatile read also sees the stored hash; racing threads at worst compute the same
      // value twice. With a null list the result is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (readingClockInRules == null) ? 0 : readingClockInRules.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // The string is built once and reused, so it shows the list's contents as they were at the
      // first call.
      if (cachedString == null) {
        cachedString = "Data{"
          + "readingClockInRules=" + readingClockInRules
          + "}";
      }
      return cachedString;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One element mapper is created per DataMapper and reused for every list item.
       */
      final ReadingRulesQuery.ReadingClockInRule2.ReadingClockInRuleMapper readingClockInRuleMapper = new ReadingRulesQuery.ReadingClockInRule2.ReadingClockInRuleMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Each list item is read as an object and handed to ReadingClockInRuleMapper, and the
        // resulting list is stored in a new Data.
        final List<ReadingRulesQuery.ReadingClockInRule2> readingClockInRules = reader.readList(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<ReadingRulesQuery.ReadingClockInRule2>() {
          @Override
          public ReadingRulesQuery.ReadingClockInRule2 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReadingRulesQuery.ReadingClockInRule2>() {
              @Override
              public ReadingRulesQuery.ReadingClockInRule2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return readingClockInRuleMapper.map(reader);
              }
            });
          }
        });
        return new Data(readingClockInRules);
      }
    }
  }

  /**
   * One rule entry: its __typename plus the fragment fields held in Fragments.
   */
  public static class ReadingClockInRule2 {
    /**
     * Both entries describe __typename; the marshaller and ReadingClockInRuleMapper use only
     * FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final ReadingRulesQuery.ReadingClockInRule2.Fragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ReadingClockInRule2(@NotNull String typename,
        @NotNull ReadingRulesQuery.ReadingClockInRule2.Fragments fragments) {
      // Utils.checkNotNull throws with the given message when either argument is null, so every
      // instance holds both values.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public ReadingRulesQuery.ReadingClockInRule2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // The typename is written first, then the fragment's fields are written into the same
          // object rather than nested.
          writer.writeString(FIELDS[0], ReadingClockInRule2.this.typename);
          ReadingClockInRule2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadingRulesQuery.ReadingClockInRule2) {
        ReadingRulesQuery.ReadingClockInRule2 that = (ReadingRulesQuery.ReadingClockInRule2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Combines the fields in declaration order: h = ((1 * 1000003) ^ typename hash) * 1000003
        // ^ fragments hash, with int overflow wrapping silently.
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
      if (cachedString == null) {
        cachedString = "ReadingClockInRule{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedString;
    }

    public static final class ReadingClockInRuleMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingRulesQuery.ReadingClockInRule2> {
      final ReadingRulesQuery.ReadingClockInRule2.Fragments.FragmentsMapper fragmentsMapper = new ReadingRulesQuery.ReadingClockInRule2.Fragments.FragmentsMapper();

      @Override
      public ReadingRulesQuery.ReadingClockInRule2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The typename and the fragment are read from the same reader, because the fragment's
        // fields sit in the same response object as __typename.
        String __typename = reader.readString(FIELDS[0]);
        ReadingRulesQuery.ReadingClockInRule2.Fragments fragments = fragmentsMapper.map(reader);
        return new ReadingRulesQuery.ReadingClockInRule2(__typename, fragments);
      }
    }

    /**
     * Wraps the single ReadingRuleFragment that each rule entry spreads.
     */
    public static class Fragments {
      @NotNull
      final ReadingRuleFragment readingRuleFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ReadingRuleFragment readingRuleFragment) {
        this.readingRuleFragment = Utils.checkNotNull(readingRuleFragment, "readingRuleFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object written by
            // ReadingClockInRule2.
            writer.writeFragment(readingRuleFragment.marshaller());
          }
        };
      }

      @NotNull
      public ReadingRuleFragment readingRuleFragment() {
        return this.readingRuleFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ReadingRulesQuery.ReadingClockInRule2.Fragments) {
          ReadingRulesQuery.ReadingClockInRule2.Fragments that = (ReadingRulesQuery.ReadingClockInRule2.Fragments) o;
          // Equality and hashing defer to ReadingRuleFragment, whose own implementations decide
          // the result.
          return this.readingRuleFragment.equals(that.readingRuleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= readingRuleFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "readingRuleFragment=" + readingRuleFragment
            + "}";
        }
        return cachedString;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ReadingRulesQuery.ReadingClockInRule2.Fragments> {
        /**
         * A fragment field keyed on __typename with no conditions, passed to readFragment.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ReadingRuleFragment.ReadingRuleFragmentMapper readingRuleFragmentMapper = new ReadingRuleFragment.ReadingRuleFragmentMapper();

        @Override
        @NotNull
        public ReadingRulesQuery.ReadingClockInRule2.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // readFragment gives the reader for the current object to ReadingRuleFragmentMapper,
          // which reads the fragment's fields from it; the Fragments constructor then rejects a
          // null result.
          ReadingRuleFragment readingRuleFragment = reader.readFragment(FIELDS[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ReadingRuleFragment>() {
            @Override
            public ReadingRuleFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return readingRuleFragmentMapper.map(reader);
            }
          });
          return new ReadingRulesQuery.ReadingClockInRule2.Fragments(readingRuleFragment);
        }
      }
    }
  }
}
