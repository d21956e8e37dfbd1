/*
 * Models an assessment option whose concrete type is known only from __typename in the response.
 * AssessmentOptionsUnionMapper checks that type against two type-conditioned fragment fields and
 * builds an AsAssessmentWordOption or an AsAssessmentImageOption, each reading its data through
 * its own fragment mapper. Any other type becomes an AsAssessmentOptionsUnion holding only the
 * type name. Every variant supplies a marshaller, so a parsed option can be written back as
 * __typename plus its fragment fields on the same object. Variants compare by value through
 * typename and the wrapped fragment's own equals.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * "fragment AssessmentOptionsUnionBaseInfoFragment on AssessmentOptionsUnion": an option is either a
 * word option or an image option, each read through its own base info fragment.
 */
public interface AssessmentOptionsUnion {
  /**
   * Each implementation returns a marshaller that writes __typename and, for the two known
   * variants, the fragment's fields into the same object.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * An option whose type is neither of the two above; only its __typename is kept.
   */
  class AsAssessmentOptionsUnion implements AssessmentOptionsUnion {
    /**
     * Only __typename is read for this variant, so any other fields of the option are dropped.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    public AsAssessmentOptionsUnion(@NotNull String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    /**
     * Compares typename only: two options of the same unknown type are equal whatever else the
     * response held for them.
     */
    @Override
    public boolean equals(Object o) {
      return o == this || (o instanceof AsAssessmentOptionsUnion && typename.equals(((AsAssessmentOptionsUnion) o).typename));
    }

    /**
     * Depends only on typename, so equal objects under equals give equal hashes.
     */
    @Override
    public int hashCode() {
      return 1000003 ^ typename.hashCode();
    }

    @Override
    public String toString() {
      return "AsAssessmentOptionsUnion{__typename=" + typename + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<AsAssessmentOptionsUnion> {
      @Override
      public AsAssessmentOptionsUnion map(ResponseReader reader) {
        return new AsAssessmentOptionsUnion(reader.readString(FIELDS[0]));
      }
    }
  }

  /**
   * Word option: __typename plus every field of AssessmentWordOptionBaseInfoFragment, read from
   * the same object.
   */
  class AsAssessmentWordOption implements AssessmentOptionsUnion {
    /**
     * Entry 0 is __typename and entry 1 a fragment slot with no type condition; the type check is
     * done by AssessmentOptionsUnionMapper before this mapper runs.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public AsAssessmentWordOption(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields are written into the same object as __typename.
          writer.writeFragment(fragments.assessmentWordOptionBaseInfoFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAssessmentWordOption) {
        AsAssessmentWordOption that = (AsAssessmentWordOption) o;
        // Equal only when both the type name and the wrapped fragment are equal, using the
        // fragment's own equals.
        return typename.equals(that.typename) && fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Combines both hashes: with a typename hashing to 0, 1000003 * 1000003 overflows int to
     * -721379959, which is then XORed with the fragments' hash. Objects equal under equals give
     * equal results.
     */
    @Override
    public int hashCode() {
      return ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode();
    }

    @Override
    public String toString() {
      return "AsAssessmentWordOption{__typename=" + typename + ", fragments=" + fragments + "}";
    }

    /**
     * Non-null holder for the word fragment; the constructor fails when the fragment is null, so a
     * word option never lacks its data.
     */
    public static class Fragments {
      @NotNull
      final AssessmentWordOptionBaseInfoFragment assessmentWordOptionBaseInfoFragment;

      public Fragments(@NotNull AssessmentWordOptionBaseInfoFragment assessmentWordOptionBaseInfoFragment) {
        this.assessmentWordOptionBaseInfoFragment = Utils.checkNotNull(assessmentWordOptionBaseInfoFragment, "assessmentWordOptionBaseInfoFragment == null");
      }

      @NotNull
      public AssessmentWordOptionBaseInfoFragment assessmentWordOptionBaseInfoFragment() {
        return assessmentWordOptionBaseInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        return o == this || (o instanceof Fragments && assessmentWordOptionBaseInfoFragment.equals(((Fragments) o).assessmentWordOptionBaseInfoFragment));
      }

      @Override
      public int hashCode() {
        return 1000003 ^ assessmentWordOptionBaseInfoFragment.hashCode();
      }

      @Override
      public String toString() {
        return "Fragments{assessmentWordOptionBaseInfoFragment=" + assessmentWordOptionBaseInfoFragment + "}";
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsAssessmentWordOption> {
      /**
       * Created once per Mapper and reused for every word option it parses.
       */
      final AssessmentWordOptionBaseInfoFragment.Mapper fragmentMapper = new AssessmentWordOptionBaseInfoFragment.Mapper();

      @Override
      public AsAssessmentWordOption map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final AssessmentWordOptionBaseInfoFragment fragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AssessmentWordOptionBaseInfoFragment>() {
          @Override
          public AssessmentWordOptionBaseInfoFragment read(ResponseReader reader) {
            return fragmentMapper.map(reader);
          }
        });
        // A null fragment here makes Fragments throw rather than yield a half-built option.
        return new AsAssessmentWordOption(typename, new Fragments(fragment));
      }
    }
  }

  /**
   * Image option, built the same way as the word option but from
   * AssessmentImageOptionBaseInfoFragment.
   */
  class AsAssessmentImageOption implements AssessmentOptionsUnion {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public AsAssessmentImageOption(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeFragment(fragments.assessmentImageOptionBaseInfoFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAssessmentImageOption) {
        AsAssessmentImageOption that = (AsAssessmentImageOption) o;
        // Same rule as the word option: the type name and the wrapped fragment must both match.
        return typename.equals(that.typename) && fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same formula as the word option, so an image option and a word option with equal parts hash
     * alike; equals still tells them apart by class.
     */
    @Override
    public int hashCode() {
      return ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode();
    }

    @Override
    public String toString() {
      return "AsAssessmentImageOption{__typename=" + typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      @NotNull
      final AssessmentImageOptionBaseInfoFragment assessmentImageOptionBaseInfoFragment;

      /**
       * Rejects a null fragment, so every image option carries its data.
       */
      public Fragments(@NotNull AssessmentImageOptionBaseInfoFragment assessmentImageOptionBaseInfoFragment) {
        this.assessmentImageOptionBaseInfoFragment = Utils.checkNotNull(assessmentImageOptionBaseInfoFragment, "assessmentImageOptionBaseInfoFragment == null");
      }

      @NotNull
      public AssessmentImageOptionBaseInfoFragment assessmentImageOptionBaseInfoFragment() {
        return assessmentImageOptionBaseInfoFragment;
      }

      @Override
      public boolean equals(Object o) {
        return o == this || (o instanceof Fragments && assessmentImageOptionBaseInfoFragment.equals(((Fragments) o).assessmentImageOptionBaseInfoFragment));
      }

      @Override
      public int hashCode() {
        return 1000003 ^ assessmentImageOptionBaseInfoFragment.hashCode();
      }

      @Override
      public String toString() {
        return "Fragments{assessmentImageOptionBaseInfoFragment=" + assessmentImageOptionBaseInfoFragment + "}";
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsAssessmentImageOption> {
      final AssessmentImageOptionBaseInfoFragment.Mapper fragmentMapper = new AssessmentImageOptionBaseInfoFragment.Mapper();

      @Override
      public AsAssessmentImageOption map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final AssessmentImageOptionBaseInfoFragment fragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AssessmentImageOptionBaseInfoFragment>() {
          @Override
          public AssessmentImageOptionBaseInfoFragment read(ResponseReader reader) {
            return fragmentMapper.map(reader);
          }
        });
        // Throws through Fragments if the image fragment could not be read.
        return new AsAssessmentImageOption(typename, new Fragments(fragment));
      }
    }
  }

  /**
   * Tries the word option, then the image option, by __typename; anything else becomes an
   * AsAssessmentOptionsUnion.
   */
  final class AssessmentOptionsUnionMapper implements ResponseFieldMapper<AssessmentOptionsUnion> {
    /**
     * Each entry carries a type condition, so readFragment gives null unless __typename equals the
     * listed type. For example, "AssessmentImageOption" gives null for entry 0 and a value for
     * entry 1.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"AssessmentWordOption"}))),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"AssessmentImageOption"})))
    };

    /**
     * All three variant mappers are built once per union mapper and reused across calls.
     */
    final AsAssessmentWordOption.Mapper wordOptionMapper = new AsAssessmentWordOption.Mapper();

    final AsAssessmentImageOption.Mapper imageOptionMapper = new AsAssessmentImageOption.Mapper();

    final AsAssessmentOptionsUnion.Mapper otherMapper = new AsAssessmentOptionsUnion.Mapper();

    @Override
    public AssessmentOptionsUnion map(ResponseReader reader) {
      final AsAssessmentWordOption wordOption = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsAssessmentWordOption>() {
        @Override
        public AsAssessmentWordOption read(ResponseReader reader) {
          return wordOptionMapper.map(reader);
        }
      });
      // The word option wins when it matches; the image check runs only otherwise, so at most one
      // variant is built per option.
      if (wordOption != null) {
        return wordOption;
      }
      final AsAssessmentImageOption imageOption = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<AsAssessmentImageOption>() {
        @Override
        public AsAssessmentImageOption read(ResponseReader reader) {
          return imageOptionMapper.map(reader);
        }
      });
      if (imageOption != null) {
        return imageOption;
      }
      // Reached only when neither type matched; for example, a __typename of "Foo" becomes
      // AsAssessmentOptionsUnion("Foo").
      return otherMapper.map(reader);
    }
  }
}
