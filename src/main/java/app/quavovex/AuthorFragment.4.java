package app.quavovex;

import ai.ling.api.type.CustomType;

import app.fragment.ApplyJoinFamilyFragment;
import app.fragment.NotificationFragment;

import com.apollographql.apollo.api.Operation;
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
 * Response model for this fragment. Each nested class keeps a FIELDS array, a Mapper that reads by
 * index and a marshaller that writes by index, so the order of each FIELDS array is part of the
 * mapping. Reorder an array and you must change both its reader and its writer.
 */
public final class AuthorFragment implements com.apollographql.apollo.api.n_2<AuthorFragment.Data, AuthorFragment.Data, Operation.Variables> {
  /**
   * The operation takes no variables, so this is always the shared empty set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Holds a required __typename and an optional nickname.
   */
  public static class Child1 {
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.h("nickname", "nickname", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @Nullable
    final String nickname;

    /**
     * The caches are transient, so a deserialized copy starts empty and recomputes them. Every
     * input is final, so a cached value never goes stale.
     */
    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * A null typename makes checkNotNull throw with the given message. A null nickname is
     * accepted.
     */
    public Child1(@NotNull String typename, @Nullable String nickname) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.nickname = nickname;
    }

    @Nullable
    public String getNickname() {
      return nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], nickname);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child1) {
        Child1 that = (Child1) o;
        return this.typename.equals(that.typename)
                && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash, and they get the same value because the inputs are
      // final. The cache is written before the flag is set, so a thread that sees the flag true
      // also sees the stored hash. With the two writes swapped it could return 0.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null nickname contributes 0, which matches equals treating two nulls as equal. For
        // typename hash t and a null nickname, h = ((1 * 1000003) ^ t) * 1000003. Int overflow
        // wraps, and the result stays deterministic.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Concurrent callers may each build the string, and every build gives the same text.
      if (toStringCache == null) {
        toStringCache = "Child1{"
                + "__typename=" + typename + ", "
                + "nickname=" + nickname
                + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<Child1> {
      @Override
      public Child1 map(ResponseReader reader) {
        // Fields are read in FIELDS order, matching the marshaller.
        final String __typename = reader.h(FIELDS[0]);
        final String nickname = reader.h(FIELDS[1]);
        return new Child1(__typename, nickname);
      }
    }
  }

  /**
   * Holds a required __typename and an optional child.
   */
  public static class QuavoVex1 {
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.g("child", "child", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @Nullable
    final Child1 child;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public QuavoVex1(@NotNull String typename, @Nullable Child1 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.child = child;
    }

    @Nullable
    public Child1 getChild() {
      return child;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null child is written as an explicit null object and is not left out.
          writer.writeObject(FIELDS[1], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex1) {
        QuavoVex1 that = (QuavoVex1) o;
        return this.typename.equals(that.typename)
                && (this.child == null ? that.child == null : this.child.equals(that.child));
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
        h ^= (child == null) ? 0 : child.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "QuavoVex1{"
                + "__typename=" + typename + ", "
                + "child=" + child
                + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<QuavoVex1> {
      final Child1.Mapper childFieldMapper = new Child1.Mapper();

      @Override
      public QuavoVex1 map(ResponseReader reader) {
        final String __typename = reader.h(FIELDS[0]);
        final Child1 child;
        child = reader.b(FIELDS[1], new ResponseReader.ObjectReader<Child1>() {
          @Override
          public Child1 read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new QuavoVex1(__typename, child);
      }
    }
  }

  /**
   * Holds a required __typename and a required ApplyJoinFamilyFragment read from the same response
   * object.
   */
  public static class PendingRequest {
    /**
     * Both entries are __typename, and this class reads and writes only [0]. The fragment's fields
     * come through Fragments, not through this array.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public PendingRequest(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes its fields into this same writer right after __typename. They sit
          // flat in this object and are not nested under a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingRequest) {
        PendingRequest that = (PendingRequest) o;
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "PendingRequest{"
                + "__typename=" + typename + ", "
                + "fragments=" + fragments
                + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<PendingRequest> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PendingRequest map(ResponseReader reader) {
        final String __typename = reader.h(FIELDS[0]);
        // Fragments.Mapper reads from the same reader and not from a nested object, so it sees the
        // same response object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PendingRequest(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final ApplyJoinFamilyFragment applyJoinFamilyFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull ApplyJoinFamilyFragment applyJoinFamilyFragment) {
        this.applyJoinFamilyFragment = Utils.checkNotNull(applyJoinFamilyFragment, "applyJoinFamilyFragment == null");
      }

      @NotNull
      public ApplyJoinFamilyFragment getApplyJoinFamilyFragment() {
        return applyJoinFamilyFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.c(applyJoinFamilyFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.applyJoinFamilyFragment.equals(that.applyJoinFamilyFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= applyJoinFamilyFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
                  + "applyJoinFamilyFragment=" + applyJoinFamilyFragment
                  + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * There is no type condition, so the fragment applies to every PendingRequest. If the read
         * result is null, the Fragments constructor throws.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final ApplyJoinFamilyFragment.Mapper applyJoinFamilyFragmentFieldMapper = new ApplyJoinFamilyFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          ApplyJoinFamilyFragment applyJoinFamilyFragment = reader.f(FIELDS[0], new ResponseReader.ObjectReader<ApplyJoinFamilyFragment>() {
            @Override
            public ApplyJoinFamilyFragment read(ResponseReader reader) {
              return applyJoinFamilyFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(applyJoinFamilyFragment);
        }
      }
    }
  }

  /**
   * A notification carrying a required family loop, a required processing user and an optional
   * shared notification fragment.
   */
  public static class AsQuavoVexUserRemovedNotification implements QuavoVexNotification {
    /**
     * Entry [3] is a second __typename, and map and marshal use only [0] to [2]. quavoVex and
     * processedBy are flagged non-optional, and the constructor rejects null for both.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.g("quavoVex", "quavoVex", null, false, Collections.emptyList()),
            ResponseField.g("processedBy", "processedBy", null, false, Collections.emptyList()),
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final QuavoVex2 quavoVex;
    @NotNull
    final ProcessedByUser processedBy;
    @NotNull
    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public AsQuavoVexUserRemovedNotification(@NotNull String typename, @NotNull QuavoVex2 quavoVex, @NotNull ProcessedByUser processedBy, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.quavoVex = Utils.checkNotNull(quavoVex, "quavoVex == null");
      this.processedBy = Utils.checkNotNull(processedBy, "processedBy == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public QuavoVex2 getQuavoVex() {
      return quavoVex;
    }

    @NotNull
    public Fragments getFragments() {
      return fragments;
    }

    @NotNull
    public ProcessedByUser getProcessedBy() {
      return processedBy;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], quavoVex.marshaller());
          writer.writeObject(FIELDS[2], processedBy.marshaller());
          // The fragment data follows the named fields in the same writer, merged flat into this
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsQuavoVexUserRemovedNotification) {
        AsQuavoVexUserRemovedNotification that = (AsQuavoVexUserRemovedNotification) o;
        return this.typename.equals(that.typename)
                && this.quavoVex.equals(that.quavoVex)
                && this.processedBy.equals(that.processedBy)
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
        h ^= quavoVex.hashCode();
        h *= 1000003;
        h ^= processedBy.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsQuavoVexUserRemovedNotification{"
                + "__typename=" + typename + ", "
                + "quavoVex=" + quavoVex + ", "
                + "processedBy=" + processedBy + ", "
                + "fragments=" + fragments
                + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<AsQuavoVexUserRemovedNotification> {
      final QuavoVex2.Mapper quavoVexFieldMapper = new QuavoVex2.Mapper();

      final ProcessedByUser.Mapper processedByFieldMapper = new ProcessedByUser.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AsQuavoVexUserRemovedNotification map(ResponseReader reader) {
        final String __typename = reader.h(FIELDS[0]);
        final QuavoVex2 quavoVex;
        quavoVex = reader.b(FIELDS[1], new ResponseReader.ObjectReader<QuavoVex2>() {
          @Override
          public QuavoVex2 read(ResponseReader reader) {
            return quavoVexFieldMapper.map(reader);
          }
        });
        final ProcessedByUser processedBy;
        processedBy = reader.b(FIELDS[2], new ResponseReader.ObjectReader<ProcessedByUser>() {
          @Override
          public ProcessedByUser read(ResponseReader reader) {
            return processedByFieldMapper.map(reader);
          }
        });
        // Read last, from the same reader, so the fragment sees the whole notification object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsQuavoVexUserRemovedNotification(__typename, quavoVex, processedBy, fragments);
      }
    }

    public static class Fragments {
      @Nullable
      final NotificationFragment notificationFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      /**
       * This is null when the object's __typename is outside the fragment's type condition.
       */
      public Fragments(@Nullable NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
      }

      @Nullable
      public NotificationFragment getNotificationFragment() {
        return notificationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When there is no fragment, nothing is written, and its fields are absent from the
            // output.
            if (notificationFragment != null) {
              writer.c(notificationFragment.marshaller());
            }
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.notificationFragment == null ? that.notificationFragment == null : this.notificationFragment.equals(that.notificationFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (notificationFragment == null) ? 0 : notificationFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
                  + "notificationFragment=" + notificationFragment
                  + "}";
        }
        return toStringCache;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is limited to these seven notification typenames. Whatever the read returns
         * is stored as the nullable notificationFragment.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.d("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"QuavoVexJoinRequestNotification", "QuavoVexRequestResultNotification", "QuavoVexInvitationNotification", "QuavoVexUserRemovedNotification", "QuavoVexDismissedNotification", "QuavoVexRobotRemovedNotification", "QuavoVexRobotBindNotification"})}))
        };

        final NotificationFragment.Mapper notificationFragmentFieldMapper = new NotificationFragment.Mapper();

        @NotNull
        @Override
        public Fragments map(ResponseReader reader) {
          NotificationFragment notificationFragment = reader.f(FIELDS[0], new ResponseReader.ObjectReader<NotificationFragment>() {
            @Override
            public NotificationFragment read(ResponseReader reader) {
              return notificationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(notificationFragment);
        }
      }
    }
  }

  /**
   * Holds a required __typename, a required ID and an optional child.
   */
  public static class QuavoVex2 {
    /**
     * id is a custom scalar of type ID. Map and marshal both cast entry [1] to
     * ResponseField.CustomTypeField, and that cast holds only while the entry is built with
     * forCustomType.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.g("child", "child", null, true, Collections.emptyList())
    };

    @NotNull
    final String typename;
    @NotNull
    final String id;
    @Nullable
    final Child2 child;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id must be non-null. A null child is allowed.
     */
    public QuavoVex2(@NotNull String typename, @NotNull String id, @Nullable Child2 child) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.child = child;
    }

    @Nullable
    public Child2 getChild() {
      return child;
    }

    @NotNull
    public String getId() {
      return id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeObject(FIELDS[2], child != null ? child.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QuavoVex2) {
        QuavoVex2 that = (QuavoVex2) o;
        return this.typename.equals(that.typename)
                && this.id.equals(that.id)
                && (this.child == null ? that.child == null : this.child.equals(that.child));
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
        h ^= id.hashCode();
        h *= 1000003;
        // A null child contributes 0, which keeps the hash consistent with equals on two null
        // children.
        h ^= (child == null) ? 0 : child.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "QuavoVex2{"
                + "__typename=" + typename + ", "
                + "id=" + id + ", "
                + "child=" + child
                + "}";
      }
      return toStringCache;
    }

    public static final class Mapper implements ResponseFieldMapper<QuavoVex2> {
      final Child2.Mapper childFieldMapper = new Child2.Mapper();

      @Override
      public QuavoVex2 map(ResponseReader reader) {
        final String __typename = reader.h(FIELDS[0]);
        // This cast throws ClassCastException if the custom-type read yields anything other than a
        // String. A null id fails in the constructor instead.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Child2 child;
        child = reader.b(FIELDS[2], new ResponseReader.ObjectReader<Child2>() {
          @Override
          public Child2 read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        return new QuavoVex2(__typename, id, child);
      }
    }
  }
}
