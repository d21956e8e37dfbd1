/*
 * Holds one assessment subject from a GraphQL response: its prompt text, click and image type
 * enums, optional image and audio URIs, answer options and answer analysis. The nested mapper
 * reads the response through an Apollo ResponseReader, field by field in the order of the
 * descriptor array. It turns enum strings into enum values and each list entry into a URI or an
 * Option, then passes everything to the constructor, which rejects nulls in required fields.
 * marshaller() writes the same fields back in the same order. Option wraps a fragment that the
 * union mapper resolves, and every class here computes its string form and hash once and caches
 * them.
 */
package app.fragment;

import ai.ling.api.type.AssessmentClickTypeEnum;
import ai.ling.api.type.AssessmentImageTypeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AssessmentSubjectBaseInfoFragment {
  /**
   * Field descriptors, indexed by position in both marshaller() and the mapper: index 1 is id, 5
   * the image list, 8 the options list and 10 the last field. Inserting or reordering an entry
   * shifts every later index in both places, so they must change together. The fourth argument
   * marks whether a field may be absent from a response.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("subjectType", "subjectType", null, false, Collections.emptyList()),
      ResponseField.forString("subjectContent", "subjectContent", null, false, Collections.emptyList()),
      ResponseField.forString("clickType", "clickType", null, false, Collections.emptyList()),
      ResponseField.forList("subjectImagesUrl", "subjectImagesUrl", null, true, Collections.emptyList()),
      ResponseField.forCustomType("subjectAudioUrl", "subjectAudioUrl", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("optionsType", "optionsType", null, false, Collections.emptyList()),
      ResponseField.forList("options", "options", null, true, Collections.emptyList()),
      ResponseField.forString("answerAnalysis", "answerAnalysis", null, false, Collections.emptyList()),
      ResponseField.forString("assessmentResultCheckOptionNo", "assessmentResultCheckOptionNo", null, true, Collections.emptyList())
  };

  /**
   * GraphQL __typename of the object; it is required and is written first when marshalling.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  @NotNull
  final AssessmentImageTypeEnum subjectType;

  @NotNull
  final String subjectContent;

  @NotNull
  final AssessmentClickTypeEnum clickType;

  /**
   * Null when the response has no list; otherwise holds one URI per entry, converted through the
   * URI custom type adapter.
   */
  @Nullable
  final List<URI> subjectImagesUrl;

  @Nullable
  final URI subjectAudioUrl;

  @NotNull
  final AssessmentImageTypeEnum optionsType;

  /**
   * Null when the response has no options; each entry keeps its content inside Option.Fragments.
   */
  @Nullable
  final List<Option> options;

  @NotNull
  final String answerAnalysis;

  /**
   * Optional, so an absent value stays null instead of failing construction.
   */
  @Nullable
  final String assessmentResultCheckOptionNo;

  /**
   * Built lazily by toString() and reused after that. Transient keeps it out of the serialized
   * form, and volatile lets other threads see it once it is set.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so a thread that reads true through this volatile flag
   * also sees the stored hash. A real hash of 0 is not mistaken for "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public AssessmentSubjectBaseInfoFragment(@NotNull String __typename, @NotNull String id,
      @NotNull AssessmentImageTypeEnum subjectType, @NotNull String subjectContent,
      @NotNull AssessmentClickTypeEnum clickType, @Nullable List<URI> subjectImagesUrl,
      @Nullable URI subjectAudioUrl, @NotNull AssessmentImageTypeEnum optionsType,
      @Nullable List<Option> options, @NotNull String answerAnalysis,
      @Nullable String assessmentResultCheckOptionNo) {
    // Required fields go through checkNotNull, which throws with the given message on null.
    // Nullable fields below are stored as passed. A mapper that yields null for a required enum
    // therefore fails here.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.subjectType = com.apollographql.apollo.api.internal.Utils.checkNotNull(subjectType, "subjectType == null");
    this.subjectContent = com.apollographql.apollo.api.internal.Utils.checkNotNull(subjectContent, "subjectContent == null");
    this.clickType = com.apollographql.apollo.api.internal.Utils.checkNotNull(clickType, "clickType == null");
    this.subjectImagesUrl = subjectImagesUrl;
    this.subjectAudioUrl = subjectAudioUrl;
    this.optionsType = com.apollographql.apollo.api.internal.Utils.checkNotNull(optionsType, "optionsType == null");
    this.options = options;
    this.answerAnalysis = com.apollographql.apollo.api.internal.Utils.checkNotNull(answerAnalysis, "answerAnalysis == null");
    this.assessmentResultCheckOptionNo = assessmentResultCheckOptionNo;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public AssessmentImageTypeEnum subjectType() {
    return this.subjectType;
  }

  @NotNull
  public String subjectContent() {
    return this.subjectContent;
  }

  @NotNull
  public AssessmentClickTypeEnum clickType() {
    return this.clickType;
  }

  @Nullable
  public List<URI> subjectImagesUrl() {
    return this.subjectImagesUrl;
  }

  @Nullable
  public URI subjectAudioUrl() {
    return this.subjectAudioUrl;
  }

  @NotNull
  public AssessmentImageTypeEnum optionsType() {
    return this.optionsType;
  }

  @Nullable
  public List<Option> options() {
    return this.options;
  }

  @NotNull
  public String answerAnalysis() {
    return this.answerAnalysis;
  }

  @Nullable
  public String assessmentResultCheckOptionNo() {
    return this.assessmentResultCheckOptionNo;
  }

  /**
   * Returns a marshaller that writes this object's fields through a ResponseWriter. Enums go out
   * as their rawValue() strings, and custom-typed fields go through writeCustom so the registered
   * adapter converts them.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], subjectType.rawValue());
        writer.writeString($responseFields[3], subjectContent);
        writer.writeString($responseFields[4], clickType.rawValue());
        // Each image URI is written through the URI custom type, mirroring how the mapper reads
        // it.
        writer.writeList($responseFields[5], subjectImagesUrl, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeCustom(CustomType.URI, item);
            }
          }
        });
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], subjectAudioUrl);
        writer.writeString($responseFields[7], optionsType.rawValue());
        // Each option writes itself through its own marshaller, which writes its typename and then
        // its union fragment.
        writer.writeList($responseFields[8], options, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Option) item).marshaller());
            }
          }
        });
        writer.writeString($responseFields[9], answerAnalysis);
        writer.writeString($responseFields[10], assessmentResultCheckOptionNo);
      }
    };
  }

  /**
   * Builds the description on the first call and returns the cached string afterwards; the data
   * fields are final, so nothing is recomputed.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "AssessmentSubjectBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "subjectType=" + subjectType + ", "
        + "subjectContent=" + subjectContent + ", "
        + "clickType=" + clickType + ", "
        + "subjectImagesUrl=" + subjectImagesUrl + ", "
        + "subjectAudioUrl=" + subjectAudioUrl + ", "
        + "optionsType=" + optionsType + ", "
        + "options=" + options + ", "
        + "answerAnalysis=" + answerAnalysis + ", "
        + "assessmentResultCheckOptionNo=" + assessmentResultCheckOptionNo
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field. A nullable field counts as equal when both sides are null. Required
   * fields are dereferenced directly, because the constructor guarantees they are set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentSubjectBaseInfoFragment) {
      AssessmentSubjectBaseInfoFragment that = (AssessmentSubjectBaseInfoFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.subjectType.equals(that.subjectType)
       && this.subjectContent.equals(that.subjectContent)
       && this.clickType.equals(that.clickType)
       && (this.subjectImagesUrl == null ? that.subjectImagesUrl == null : this.subjectImagesUrl.equals(that.subjectImagesUrl))
       && (this.subjectAudioUrl == null ? that.subjectAudioUrl == null : this.subjectAudioUrl.equals(that.subjectAudioUrl))
       && this.optionsType.equals(that.optionsType)
       && (this.options == null ? that.options == null : this.options.equals(that.options))
       && this.answerAnalysis.equals(that.answerAnalysis)
       && (this.assessmentResultCheckOptionNo == null ? that.assessmentResultCheckOptionNo == null : this.assessmentResultCheckOptionNo.equals(that.assessmentResultCheckOptionNo));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * next field's hash, using 0 for a null field. Starting from h = 1, the first step gives 1000003
   * before the typename hash is mixed in. Int overflow wraps silently, which does no harm to a
   * hash. The result covers the same fields as equals, so equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= subjectType.hashCode();
      h *= 1000003;
      h ^= subjectContent.hashCode();
      h *= 1000003;
      h ^= clickType.hashCode();
      h *= 1000003;
      h ^= (subjectImagesUrl == null) ? 0 : subjectImagesUrl.hashCode();
      h *= 1000003;
      h ^= (subjectAudioUrl == null) ? 0 : subjectAudioUrl.hashCode();
      h *= 1000003;
      h ^= optionsType.hashCode();
      h *= 1000003;
      h ^= (options == null) ? 0 : options.hashCode();
      h *= 1000003;
      h ^= answerAnalysis.hashCode();
      h *= 1000003;
      h ^= (assessmentResultCheckOptionNo == null) ? 0 : assessmentResultCheckOptionNo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One answer option: a typename plus a Fragments holder whose content is the union value
   * resolved for that typename.
   */
  public static class Option {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; the mapper always supplies a Fragments, even when the typename
     * read back as null.
     */
    public Option(@NotNull String __typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the typename first, then lets the fragments write their fields into the same writer
     * rather than into a nested object.
     */
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Option{"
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
      if (o instanceof Option) {
        Option that = (Option) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as the outer class, over the two fields that equals compares.
     */
    @Override
    public int hashCode() {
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

    /**
     * Reads the typename, then hands the same reader to the fragments mapper, so both values come
     * from one response object.
     */
    public static final class OptionMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Option> {
      /**
       * A single instance is created with this mapper and reused for every option it maps.
       */
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Option map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Option(__typename, fragments);
      }
    }

    /**
     * Holder for the union fragment spread into an option; its equality and hash depend only on
     * that one value.
     */
    public static class Fragments {
      @NotNull
      final AssessmentOptionsUnion assessmentOptionsUnionBaseInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AssessmentOptionsUnion assessmentOptionsUnionBaseInfoFragment) {
        this.assessmentOptionsUnionBaseInfoFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(assessmentOptionsUnionBaseInfoFragment, "assessmentOptionsUnionBaseInfoFragment == null");
      }

      @NotNull
      public AssessmentOptionsUnion assessmentOptionsUnionBaseInfoFragment() {
        return this.assessmentOptionsUnionBaseInfoFragment;
      }

      /**
       * writeFragment lets the union value write its own fields at the current level of the
       * writer.
       */
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeFragment(assessmentOptionsUnionBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "assessmentOptionsUnionBaseInfoFragment=" + assessmentOptionsUnionBaseInfoFragment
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
          return this.assessmentOptionsUnionBaseInfoFragment.equals(that.assessmentOptionsUnionBaseInfoFragment);
        }
        return false;
      }

      /**
       * With one field the hash is (1 * 1000003) XOR the union value's hash, cached after the
       * first call.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= assessmentOptionsUnionBaseInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * The single descriptor is a fragment field keyed on __typename. readFragment passes the
       * reader to the callback, which delegates to the union mapper to build the value.
       */
      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AssessmentOptionsUnion.AssessmentOptionsUnionMapper assessmentOptionsUnionBaseInfoFragmentFieldMapper = new AssessmentOptionsUnion.AssessmentOptionsUnionMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          AssessmentOptionsUnion assessmentOptionsUnionBaseInfoFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AssessmentOptionsUnion>() {
            @Override
            public AssessmentOptionsUnion read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return assessmentOptionsUnionBaseInfoFragmentFieldMapper.map(reader);
            }
          });

          // If the callback produced null, the Fragments constructor's null check throws.
          return new Fragments(assessmentOptionsUnionBaseInfoFragment);
        }
      }
    }
  }

  /**
   * Builds the fragment from a response by reading each descriptor in array order and then calling
   * the constructor once.
   */
  public static final class AssessmentSubjectBaseInfoFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AssessmentSubjectBaseInfoFragment> {
    /**
     * Shared across every list entry this mapper reads, so options are mapped by one OptionMapper
     * instance.
     */
    final Option.OptionMapper optionFieldMapper = new Option.OptionMapper();

    @Override
    public AssessmentSubjectBaseInfoFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final AssessmentImageTypeEnum subjectType;
      String subjectTypeStr = reader.readString($responseFields[2]);
      // An absent string maps to null instead of being passed to safeValueOf. Because subjectType
      // is required, that null then makes the constructor throw.
      subjectType = subjectTypeStr != null ? AssessmentImageTypeEnum.safeValueOf(subjectTypeStr) : null;
      final String subjectContent = reader.readString($responseFields[3]);
      final AssessmentClickTypeEnum clickType;
      String clickTypeStr = reader.readString($responseFields[4]);
      clickType = clickTypeStr != null ? AssessmentClickTypeEnum.safeValueOf(clickTypeStr) : null;
      // readList calls the callback once per entry, and each value from the URI adapter is cast to
      // URI.
      final List<URI> subjectImagesUrl = reader.readList($responseFields[5], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<URI>() {
        @Override
        public URI read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
          return (URI) listItemReader.readCustomType(CustomType.URI);
        }
      });
      final URI subjectAudioUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final AssessmentImageTypeEnum optionsType;
      String optionsTypeStr = reader.readString($responseFields[7]);
      optionsType = optionsTypeStr != null ? AssessmentImageTypeEnum.safeValueOf(optionsTypeStr) : null;
      // Each entry is a nested object, so readObject opens it and the shared optionFieldMapper
      // builds the Option from it.
      final List<Option> options = reader.readList($responseFields[8], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Option>() {
        @Override
        public Option read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Option>() {
            @Override
            public Option read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return optionFieldMapper.map(reader);
            }
          });
        }
      });
      // Plain strings; answerAnalysis is required and fails the constructor if absent, while the
      // last field may stay null.
      final String answerAnalysis = reader.readString($responseFields[9]);
      final String assessmentResultCheckOptionNo = reader.readString($responseFields[10]);
      // Arguments must follow the constructor's parameter order. The three enum values may be null
      // here and are rejected there.
      return new AssessmentSubjectBaseInfoFragment(__typename, id, subjectType, subjectContent, clickType, subjectImagesUrl, subjectAudioUrl, optionsType, options, answerAnalysis, assessmentResultCheckOptionNo);
    }
  }
}
