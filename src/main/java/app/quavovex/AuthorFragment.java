package app.quavovex;

import ai.ling.api.type.CustomType;

import app.fragment.ApplyJoinFamilyFragment2;
import app.fragment.FamilyMemberFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthorFragment
    implements com.apollographql.apollo.api.n_2<AuthorFragment.Data, AuthorFragment.Data, Operation.Variables> {
  // The operation takes no variables.
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Immutable pair of __typename and a Fragments holder. Equality and hashing use both fields.
   */
  public static class PendingRequest2 {
    // The second entry repeats __typename.
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PendingRequest2(@NotNull String typename, @NotNull Fragments fragments) {
      // A null typename is rejected at construction, so equals and hashCode can call it without
      // null checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // Fragment fields are written into the same writer right after __typename, so they sit
          // beside it rather than under a separate field.
          final Fragments $fields = fragments;
          $fields.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is valid because typename and fragments are final. A racing thread may build the
      // string twice, but both builds are equal.
      if ($toString == null) {
        $toString = "PendingRequest1{"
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
      if (o instanceof PendingRequest2) {
        PendingRequest2 that = (PendingRequest2) o;
        // Compares the same two fields that hashCode mixes, so equal objects hash equally.
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in as h = h * 1000003 ^ fieldHash, and int overflow simply wraps.
        // The first step gives 1 * 1000003 = 1000003. Because of this, the result depends on field
        // order, so equal objects must list the fields the same way.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash. Swapping these two lines could let another thread return
        // 0. If two threads race here, both compute the same value because the fields are final.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class PendingRequestMapper implements ResponseFieldMapper<PendingRequest2> {
      /**
       * Created once per outer mapper and reused for every map call.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public PendingRequest2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // Fragments are read from the same reader that just gave __typename; no extra field of
        // this object is used for them.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new PendingRequest2(__typename, fragments);
      }
    }

    /**
     * Holds the ApplyJoinFamilyFragment2 data that is read from the same object as the enclosing
     * __typename.
     */
    public static class Fragments {
      final @NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment) {
        this.applyJoinFamilyFragment = Utils.checkNotNull(applyJoinFamilyFragment, "applyJoinFamilyFragment == null");
      }

      public @NotNull ApplyJoinFamilyFragment2 applyJoinFamilyFragment() {
        return this.applyJoinFamilyFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ApplyJoinFamilyFragment2 $applyJoinFamilyFragment = applyJoinFamilyFragment;
            writer.writeFragment($applyJoinFamilyFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "applyJoinFamilyFragment=" + applyJoinFamilyFragment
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
          return (this.applyJoinFamilyFragment.equals(that.applyJoinFamilyFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // With one field the result is 1000003 ^ applyJoinFamilyFragment.hashCode(); a fragment
          // hash of 0 gives 1000003.
          int h = 1;
          h *= 1000003;
          h ^= applyJoinFamilyFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper applyJoinFamilyMapper = new ApplyJoinFamilyFragment2.ApplyJoinFamilyMapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The callback only delegates to the shared mapper. If the call yields null, the
          // Fragments constructor rejects it with a NullPointerException.
          final ApplyJoinFamilyFragment2 applyJoinFamilyFragment = reader.f($responseFields[0], new ResponseReader.ObjectReader<ApplyJoinFamilyFragment2>() {
            @Override
            public ApplyJoinFamilyFragment2 read(ResponseReader reader) {
              return applyJoinFamilyMapper.map(reader);
            }
          });
          return new Fragments(applyJoinFamilyFragment);
        }
      }
    }
  }

  /**
   * Same shape as PendingRequest2, but its fragments wrap a FamilyMemberFragment.
   */
  public static class ProcessedBy2 {
    // The second entry repeats __typename.
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final @NotNull String typename;

    private final @NotNull ProcessedByFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProcessedBy2(@NotNull String typename, @NotNull ProcessedByFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull ProcessedByFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          final ProcessedByFragments $fields = fragments;
          $fields.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProcessedBy3{"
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
      if (o instanceof ProcessedBy2) {
        ProcessedBy2 that = (ProcessedBy2) o;
        return (this.typename.equals(that.typename))
         && (this.fragments.equals(that.fragments));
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ProcessedByMapper implements ResponseFieldMapper<ProcessedBy2> {
      final ProcessedByFragments.ProcessedByFragmentsMapper processedByFragmentsMapper = new ProcessedByFragments.ProcessedByFragmentsMapper();

      @Override
      public ProcessedBy2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final ProcessedByFragments fragments = processedByFragmentsMapper.map(reader);
        return new ProcessedBy2(__typename, fragments);
      }
    }

    /**
     * Holder for the FamilyMemberFragment data read from the same object as the enclosing
     * __typename.
     */
    public static class ProcessedByFragments {
      final @NotNull FamilyMemberFragment familyMemberFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ProcessedByFragments(@NotNull FamilyMemberFragment familyMemberFragment) {
        this.familyMemberFragment = Utils.checkNotNull(familyMemberFragment, "familyMemberFragment == null");
      }

      public @NotNull FamilyMemberFragment familyMemberFragment() {
        return this.familyMemberFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final FamilyMemberFragment $familyMemberFragment = familyMemberFragment;
            writer.writeFragment($familyMemberFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "familyMemberFragment=" + familyMemberFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ProcessedByFragments) {
          ProcessedByFragments that = (ProcessedByFragments) o;
          return (this.familyMemberFragment.equals(that.familyMemberFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= familyMemberFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ProcessedByFragmentsMapper implements ResponseFieldMapper<ProcessedByFragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final FamilyMemberFragment.FamilyMemberFragmentMapper familyMemberFragmentMapper = new FamilyMemberFragment.FamilyMemberFragmentMapper();

        @Override
        public @NotNull ProcessedByFragments map(ResponseReader reader) {
          // A null result here is rejected by the ProcessedByFragments constructor.
          final FamilyMemberFragment familyMemberFragment = reader.f($responseFields[0], new ResponseReader.ObjectReader<FamilyMemberFragment>() {
            @Override
            public FamilyMemberFragment read(ResponseReader reader) {
              return familyMemberFragmentMapper.map(reader);
            }
          });
          return new ProcessedByFragments(familyMemberFragment);
        }
      }
    }
  }

  /**
   * Immutable value with a required typename and an optional nickname.
   */
  public static class Child4 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("nickname", "nickname", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @Nullable String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child4(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Nickname is stored unchecked; null is a valid value.
      this.nickname = nickname;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child4{"
          + "__typename=" + typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child4) {
        Child4 that = (Child4) o;
        // Typename must match, and nickname is compared null-safely: null equals only null.
        return (this.typename.equals(that.typename))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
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
        // A null nickname contributes 0, which keeps this consistent with equals, where two null
        // nicknames are equal.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ChildMapper implements ResponseFieldMapper<Child4> {
      @Override
      public Child4 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String nickname = reader.h($responseFields[1]);
        return new Child4(__typename, nickname);
      }
    }
  }

  /**
   * Immutable value with a required typename and ID plus an optional child. The order of the
   * entries below is relied on by index in both the marshaller and the mapper.
   */
  public static class QuavoVex4 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.g("child", "child", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    final @Nullable Child4 child;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public QuavoVex4(@NotNull String typename, @NotNull String id, @Nullable Child4 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Child may be null; equals, hashCode and the marshaller all handle that case.
      this.child = child;
    }

    public @Nullable Child4 child() {
      return this.child;
    }

    /**
     * Type: ID
     */
    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // This cast works only because entry 1 is built with forCustomType; reordering the array
          // so another entry lands at index 1 makes it fail with a ClassCastException. The mapper
          // makes the same cast when reading.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // An absent child is written as an explicit null, not skipped.
          writer.writeObject($responseFields[2], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuavoVex4{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof QuavoVex4) {
        QuavoVex4 that = (QuavoVex4) o;
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class QuavoVexMapper implements ResponseFieldMapper<QuavoVex4> {
      /**
       * Shared across map calls, as with the other nested mappers.
       */
      final Child4.ChildMapper childMapper = new Child4.ChildMapper();

      @Override
      public QuavoVex4 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // Reads the ID through the custom-type path, matching writeCustom in the marshaller.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // A null child is accepted, since QuavoVex4 allows child to be null.
        final Child4 child = reader.b($responseFields[2], new ResponseReader.ObjectReader<Child4>() {
          @Override
          public Child4 read(ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        return new QuavoVex4(__typename, id, child);
      }
    }
  }

}
