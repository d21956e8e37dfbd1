/*
 * Turns one response object into one of two result types and writes either back out.
 * VoiceStsResultMapper first tries a fragment read limited to AppUserRecordVoiceStsType. On a
 * match, VoiceStsSuccessMapper reads the type name, recordVoicePath and an StsFragment from that
 * same object; otherwise only __typename goes into VoiceStsOther. Each result's marshaller()
 * writes through the same RESPONSE_FIELDS indices its mapper reads, so the two must change
 * together.
 */
package app.bookimage;

import app.fragment.StsFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The upload credentials for a user's recorded voice, as bookimage.VoiceStsQuery reads them: an
 * AppUserRecordVoiceStsType carries the StsFragment and the path to upload to, any other type only
 * its __typename.
 */
public final class VoiceStsSource {
  /**
   * Only a holder for the nested types, so it is never instantiated.
   */
  private VoiceStsSource() {
  }

  /**
   * Both result classes implement it, so a caller can write back whichever one the mapper returned
   * without knowing its class.
   */
  public interface VoiceStsResult {
    ResponseFieldMarshaller marshaller();

    final class VoiceStsResultMapper implements ResponseFieldMapper<VoiceStsResult> {
      /**
       * The type condition names only AppUserRecordVoiceStsType, so readFragment returns a value
       * for that __typename and null for any other.
       */
      static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"AppUserRecordVoiceStsType"})
        }))
      };

      final VoiceStsSuccess.VoiceStsSuccessMapper successMapper = new VoiceStsSuccess.VoiceStsSuccessMapper();

      @Override
      public VoiceStsResult map(ResponseReader reader) {
        VoiceStsSuccess success = reader.readFragment(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<VoiceStsSuccess>() {
          @Override
          public VoiceStsSuccess read(ResponseReader reader) {
            return successMapper.map(reader);
          }
        });
        // Order matters: the fallback accepts any __typename, so a matched type must return here
        // before reaching it.
        if (success != null) {
          return success;
        }
        return new VoiceStsOther(reader.readString(VoiceStsOther.RESPONSE_FIELDS[0]));
      }
    }
  }

  public static class VoiceStsSuccess implements VoiceStsResult {
    /**
     * Index 2 reuses the __typename key as a fragment field, so the StsFragment is read from this
     * same object rather than a nested one. The mapper and the marshaller both index into this
     * array.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recordVoicePath", "recordVoicePath", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String recordVoicePath;

    @NotNull
    final Fragments fragments;

    public VoiceStsSuccess(@NotNull String typename, @NotNull String recordVoicePath, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.recordVoicePath = Utils.checkNotNull(recordVoicePath, "recordVoicePath == null");
      // All three are required; a response missing __typename or recordVoicePath fails here rather
      // than producing a partial result.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String recordVoicePath() {
      return this.recordVoicePath;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
          writer.writeString(RESPONSE_FIELDS[1], recordVoicePath);
          // stsFragment may be null, and then its fields are left out of the output instead of
          // being written as null.
          if (fragments.stsFragment != null) {
            writer.writeFragment(fragments.stsFragment.marshaller());
          }
        }
      };
    }

    @Override
    public String toString() {
      return "VoiceStsSuccess{__typename=" + typename + ", recordVoicePath=" + recordVoicePath + ", stsFragment=" + fragments.stsFragment + "}";
    }

    public static class Fragments {
      /**
       * Nullable, unlike the other fields, because readFragment may return null; marshaller()
       * checks for it.
       */
      @Nullable
      final StsFragment stsFragment;

      public Fragments(@Nullable StsFragment stsFragment) {
        this.stsFragment = stsFragment;
      }

      @Nullable
      public StsFragment stsFragment() {
        return this.stsFragment;
      }
    }

    public static final class VoiceStsSuccessMapper implements ResponseFieldMapper<VoiceStsSuccess> {
      final StsFragment.Mapper stsFragmentMapper = new StsFragment.Mapper();

      @Override
      public VoiceStsSuccess map(ResponseReader reader) {
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final String recordVoicePath = reader.readString(RESPONSE_FIELDS[1]);
        // No condition is attached because the outer mapper already matched the type; the
        // fragment's fields come from this same reader.
        final StsFragment stsFragment = reader.readFragment(RESPONSE_FIELDS[2], new ResponseReader.ObjectReader<StsFragment>() {
          @Override
          public StsFragment read(ResponseReader reader) {
            return stsFragmentMapper.map(reader);
          }
        });
        return new VoiceStsSuccess(typename, recordVoicePath, new Fragments(stsFragment));
      }
    }
  }

  /**
   * Any other concrete type; it carries only its __typename.
   */
  public static class VoiceStsOther implements VoiceStsResult {
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    public VoiceStsOther(@NotNull String typename) {
      // Only __typename is kept; the object's other fields are not read.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], typename);
        }
      };
    }

    @Override
    public String toString() {
      return "VoiceStsOther{__typename=" + typename + "}";
    }
  }
}
