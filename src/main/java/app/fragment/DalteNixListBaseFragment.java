/*
 * Models a list entry whose currentDalteNix object carries a nested fragment, and moves it between
 * a response reader, these objects and a response writer. The outer Mapper reads __typename, id
 * and publishedAt by FIELDS index, then reads currentDalteNix through CurrentDalteNix.Mapper. That
 * mapper calls Fragments.Mapper on the same reader to pick up the DalteNixListBaseInfoFragment
 * spread. marshaller() follows the same path in reverse: it writes the scalars, opens
 * currentDalteNix as an object, and that object writes its typename and lets Fragments write the
 * spread into the same writer. Each level caches its toString and hashCode after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable holder for one picture book list entry. typename, id and currentDalteNix are
 * required, and publishedAt may be null.
 */
public class DalteNixListBaseFragment  {
  /**
   * Indexes 1 and 2 are custom types (ID and DATETIME) and are cast to CustomTypeField in
   * marshaller and Mapper; index 3 is the nested object. Only publishedAt is marked nullable.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @Nullable
  final String publishedAt;

  @NotNull
  final CurrentDalteNix currentDalteNix;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This flag is kept apart from $hashCode because 0 is a possible hash value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public DalteNixListBaseFragment(@NotNull String typename, @NotNull String id,
      @Nullable String publishedAt, @NotNull CurrentDalteNix currentDalteNix) {
    // Required fields are checked here. A Mapper that meets a null typename, id or
    // currentDalteNix therefore fails at construction, with the given message.
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.publishedAt = publishedAt;
    this.currentDalteNix = com.apollographql.apollo.api.internal.Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @Nullable
  public String publishedAt() {
    return this.publishedAt;
  }

  @NotNull
  public CurrentDalteNix currentDalteNix() {
    return this.currentDalteNix;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], DalteNixListBaseFragment.this.typename);
        // id and publishedAt are both written as custom scalars; publishedAt may be null at this
        // point.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], DalteNixListBaseFragment.this.id);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], DalteNixListBaseFragment.this.publishedAt);
        // The nested object supplies its own marshaller, so its fields are written inside
        // currentDalteNix, not at this level.
        writer.writeObject(FIELDS[3], DalteNixListBaseFragment.this.currentDalteNix.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "DalteNixListBaseFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "publishedAt=" + publishedAt + ", "
        + "currentDalteNix=" + currentDalteNix
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixListBaseFragment) {
      DalteNixListBaseFragment that = (DalteNixListBaseFragment) o;
      // typename, id and currentDalteNix can never be null after construction, so they are
      // compared directly. Only publishedAt needs the null-aware test.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
       && this.currentDalteNix.equals(that.currentDalteNix);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The hash is ((((1000003 ^ typename) * 1000003 ^ id) * 1000003 ^ p) * 1000003) ^
      // currentDalteNix, where p is 0 when publishedAt is null. Every multiply wraps on int
      // overflow.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
      h *= 1000003;
      h ^= currentDalteNix.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DalteNixListBaseFragment> {
    /**
     * One child mapper is created per Mapper and reused for every currentDalteNix read.
     */
    final CurrentDalteNix.Mapper currentDalteNixFieldMapper = new CurrentDalteNix.Mapper();

    @Override
    public DalteNixListBaseFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String publishedAt = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      // The anonymous ObjectReader receives a reader scoped to the currentDalteNix object and
      // hands it to the shared child mapper.
      final CurrentDalteNix currentDalteNix = reader.readObject(FIELDS[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CurrentDalteNix>() {
        @Override
        public CurrentDalteNix read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return currentDalteNixFieldMapper.map(reader);
        }
      });
      return new DalteNixListBaseFragment(__typename, id, publishedAt, currentDalteNix);
    }
  }

  public static class CurrentDalteNix  {
    /**
     * Both entries describe the same __typename field; the code below only reads or writes index
     * 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Wraps the fragment spread, which is read from the same object level as typename.
     */
    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and a null for either fails here with the named message.
     */
    public CurrentDalteNix(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(FIELDS[0], CurrentDalteNix.this.typename);
          // The fragment marshaller writes into this same writer, so the spread's fields sit
          // beside __typename in one object instead of in a child object.
          CurrentDalteNix.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentDalteNix{"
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
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CurrentDalteNix> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CurrentDalteNix map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The reader is passed on directly, not through readObject, so Fragments reads from the
        // currentDalteNix object itself, after __typename has been read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CurrentDalteNix(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread onto currentDalteNix. That fragment is required.
     */
    public static class Fragments  {
      @NotNull
      final DalteNixListBaseInfoFragment dalteNixListBaseInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DalteNixListBaseInfoFragment dalteNixListBaseInfoFragment) {
        this.dalteNixListBaseInfoFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(dalteNixListBaseInfoFragment, "dalteNixListBaseInfoFragment == null");
      }

      @NotNull
      public DalteNixListBaseInfoFragment dalteNixListBaseInfoFragment() {
        return this.dalteNixListBaseInfoFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment takes the spread's marshaller directly, so no FIELDS entry is involved
            // in writing it.
            writer.writeFragment(Fragments.this.dalteNixListBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "dalteNixListBaseInfoFragment=" + dalteNixListBaseInfoFragment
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
          // Equality and the hash below depend entirely on DalteNixListBaseInfoFragment's own
          // equals and hashCode.
          return this.dalteNixListBaseInfoFragment.equals(that.dalteNixListBaseInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= dalteNixListBaseInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * Holds the single fragment field that map passes to readFragment. It is named __typename
         * and has an empty condition list.
         */
        static final ResponseField[] $responseFields = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused across map calls, like the other child
         * mappers in this file.
         */
        final DalteNixListBaseInfoFragment.DalteNixListBaseInfoFragmentMapper dalteNixListBaseInfoFragmentFieldMapper = new DalteNixListBaseInfoFragment.DalteNixListBaseInfoFragmentMapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // If the reader returns null for the spread, the Fragments constructor below rejects it
          // with "dalteNixListBaseInfoFragment == null".
          DalteNixListBaseInfoFragment dalteNixListBaseInfoFragment = reader.readFragment(Fragments.Mapper.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<DalteNixListBaseInfoFragment>() {
            @Override
            public DalteNixListBaseInfoFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return dalteNixListBaseInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(dalteNixListBaseInfoFragment);
        }
      }
    }
  }
}
