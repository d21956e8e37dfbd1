/*
 * Builds and parses the GraphQL mutation updateDeviceLanguage, which sends a RobotLanguageInput as
 * $language to updateRobotLanguage and reads back the robot's current language. The outer class
 * keeps an immutable Variables object, supplies the query text, name and constant id, and hands
 * itself to OperationRequestBodyComposer to build the request body. Parsing runs top-down:
 * DataMapper reads updateRobotLanguage, UpdateRobotLanguageMapper reads __typename and
 * currentLanguage, and CurrentLanguageMapper reads __typename before FragmentsMapper builds a
 * LanguageFragment from the same object. Each response class has a marshaller that writes the same
 * fields in the same order, and caches its toString and hashCode after first use.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.RobotLanguageInput;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.LanguageFragment;

public final class UpdateDeviceLanguageMutation implements ApolloOperation.Mutation<UpdateDeviceLanguageMutation.Data, UpdateDeviceLanguageMutation.Data, UpdateDeviceLanguageMutation.Variables> {
  /**
   * The query spreads LanguageFragment into currentLanguage and declares that fragment after the
   * mutation; the classes here read only __typename themselves and leave the fragment's fields to
   * LanguageFragment. queryDocument returns this minified text, so a change here needs matching
   * changes to the field arrays and mappers below.
   */
  public static final String OPERATION_TEXT = QueryDocumentMinifier.minify("mutation updateDeviceLanguage($language: RobotLanguageInput!) {\n"
      + "  updateRobotLanguage(languageInfo: $language) {\n"
      + "    __typename\n"
      + "    currentLanguage {\n"
      + "      __typename\n"
      + "      ...LanguageFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment LanguageFragment on Language {\n"
      + "  __typename\n"
      + "  id\n"
      + "  locale\n"
      + "  name\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateDeviceLanguage";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null language up front, so Variables and its marshaller, which call
   * language.marshaller() without a check, always hold a non-null input.
   */
  public UpdateDeviceLanguageMutation(@NotNull RobotLanguageInput language) {
    Utils.checkNotNull(language, "language == null");
    variables = new Variables(language);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new DataMapper on each call; it builds its own chain of nested mappers down to
    // LanguageFragment.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_TEXT;
  }

  @Override
  @NotNull
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags unchanged to OperationRequestBodyComposer, which reads
    // what it needs from the getters of this class.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }


  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A literal rather than a value computed from OPERATION_TEXT, so editing the document does not
    // change it.
    return "31cb4e42476f3f74bba32afb44556ae195ecf45a6412cd4c54175943e00ca47a";
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type in the Mutation type arguments, so the parsed
    // value is returned unchanged.
    return data;
  }

  /**
   * Holds the single $language variable in two forms: valueMap for lookup by name, and a
   * marshaller that writes it as a JSON object. The key "language" must agree with the $language
   * declaration in OPERATION_TEXT and with variableName in Data.fields.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; valueMap() hands out only a read-only view, so the map
     * cannot change after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final RobotLanguageInput language;

    Variables(@NotNull RobotLanguageInput language) {
      this.language = language;
      this.valueMap.put("language", language);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input's own fields are written by RobotLanguageInput's marshaller under the key
          // language.
          writer.writeObject("language", language.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Payload of updateRobotLanguage. Both members are required: the constructor throws
   * NullPointerException on a null typename or currentLanguage, so a built instance always carries
   * a current language.
   */
  public static class UpdateRobotLanguage {
    /**
     * Order is fixed: the mapper and marshaller use fields[0] for __typename and fields[1] for
     * currentLanguage. The false argument marks both as non-optional, unlike the optional
     * top-level field in Data.fields.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("currentLanguage", "currentLanguage", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final app.about.UpdateDeviceLanguageMutation.CurrentLanguage currentLanguage;

    /**
     * The three cache fields start empty and are filled on first use. volatile makes a stored
     * value visible to other threads; if two threads race, both compute the same result from the
     * final fields.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. It is set after cachedHashCode, so a
     * thread that reads true from this volatile field also sees the stored hash.
     */
    private transient volatile boolean hashCodeComputed;

    public UpdateRobotLanguage(@NotNull String typename,
        @NotNull app.about.UpdateDeviceLanguageMutation.CurrentLanguage currentLanguage) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.currentLanguage = Utils.checkNotNull(currentLanguage, "currentLanguage == null");
    }

    @NotNull
    public app.about.UpdateDeviceLanguageMutation.CurrentLanguage getCurrentLanguage() {
      return this.currentLanguage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeObject(fields[1], currentLanguage.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateRobotLanguage{"
          + "__typename=" + this.typename + ", "
          + "currentLanguage=" + this.currentLanguage
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateRobotLanguage) {
        UpdateRobotLanguage that = (UpdateRobotLanguage) o;
        return this.typename.equals(that.typename)
         && this.currentLanguage.equals(that.currentLanguage);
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
        h ^= currentLanguage.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class UpdateRobotLanguageMapper implements ResponseFieldMapper<UpdateRobotLanguage> {
      final app.about.UpdateDeviceLanguageMutation.CurrentLanguage.CurrentLanguageMapper currentLanguageFieldMapper = new app.about.UpdateDeviceLanguageMutation.CurrentLanguage.CurrentLanguageMapper();

      @Override
      public UpdateDeviceLanguageMutation.UpdateRobotLanguage map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final app.about.UpdateDeviceLanguageMutation.CurrentLanguage currentLanguage = reader.readObject(fields[1], new ResponseReader.ObjectReader<app.about.UpdateDeviceLanguageMutation.CurrentLanguage>() {
          @Override
          public app.about.UpdateDeviceLanguageMutation.CurrentLanguage read(ResponseReader reader) {
            return currentLanguageFieldMapper.map(reader);
          }
        });
        return new UpdateDeviceLanguageMutation.UpdateRobotLanguage(typename, currentLanguage);
      }
    }
  }

  /**
   * Root of the parsed response; its single field updateRobotLanguage may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] fields = {
      ResponseField.forObject("updateRobotLanguage", "updateRobotLanguage", new UnmodifiableMapBuilder(1)
        .put("languageInfo", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
      .build(), true, Collections.emptyList())
    };

    @Nullable
    final UpdateRobotLanguage updateRobotLanguage;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateRobotLanguage updateRobotLanguage) {
      this.updateRobotLanguage = updateRobotLanguage;
    }

    @Nullable
    public UpdateRobotLanguage getUpdateRobotLanguage() {
      return this.updateRobotLanguage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // A null payload is written as a null object instead of calling marshaller() on null.
          writer.writeObject(fields[0], updateRobotLanguage != null ? updateRobotLanguage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateRobotLanguage=" + updateRobotLanguage
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both payloads are null, or both are non-null and equal.
        return ((this.updateRobotLanguage == null) ? (that.updateRobotLanguage == null) : this.updateRobotLanguage.equals(that.updateRobotLanguage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null payload the hash is 1 * 1000003 XOR 0 = 1000003.
        h ^= (updateRobotLanguage == null) ? 0 : updateRobotLanguage.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final UpdateDeviceLanguageMutation.UpdateRobotLanguage.UpdateRobotLanguageMapper updateRobotLanguageFieldMapper = new UpdateDeviceLanguageMutation.UpdateRobotLanguage.UpdateRobotLanguageMapper();

      @Override
      public UpdateDeviceLanguageMutation.Data map(ResponseReader reader) {
        // Whatever readObject returns, null included, goes straight into Data, which accepts null.
        final UpdateRobotLanguage updateRobotLanguage = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdateRobotLanguage>() {
          @Override
          public UpdateRobotLanguage read(ResponseReader reader) {
            return updateRobotLanguageFieldMapper.map(reader);
          }
        });
        return new Data(updateRobotLanguage);
      }
    }
  }

  /**
   * The language object inside the payload: its own __typename plus the LanguageFragment fields,
   * kept together in Fragments.
   */
  public static class CurrentLanguage {
    /**
     * The mapper and marshaller use fields[0] for __typename.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentLanguage(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public app.about.UpdateDeviceLanguageMutation.CurrentLanguage.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // Fragment fields are written into this same writer right after __typename, not into a
          // nested object, mirroring how the mapper reads them from one level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentLanguage{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentLanguage) {
        CurrentLanguage that = (CurrentLanguage) o;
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
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CurrentLanguageMapper implements ResponseFieldMapper<CurrentLanguage> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public CurrentLanguage map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // Passes its own reader rather than a nested one, because the spread fragment's fields sit
        // in the currentLanguage object next to __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CurrentLanguage(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment this selection spreads; the constructor rejects null, so
     * getLanguageFragment never returns null.
     */
    public static class Fragments {
      @NotNull
      final LanguageFragment languageFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull LanguageFragment languageFragment) {
        this.languageFragment = Utils.checkNotNull(languageFragment, "languageFragment == null");
      }

      @NotNull
      public LanguageFragment getLanguageFragment() {
        return this.languageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(languageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "languageFragment=" + this.languageFragment
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.languageFragment.equals(that.languageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= languageFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The forFragment entry keyed on __typename is what readFragment takes to hand the current
         * object to the fragment mapper.
         */
        static final ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final LanguageFragment.LanguageFragmentMapper languageFragmentFieldMapper = new LanguageFragment.LanguageFragmentMapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight into the Fragments constructor, which throws
          // NullPointerException if it is null.
          final LanguageFragment languageFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<LanguageFragment>() {
            @Override
            public LanguageFragment read(ResponseReader reader) {
              return languageFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(languageFragment);
        }
      }
    }
  }
}
