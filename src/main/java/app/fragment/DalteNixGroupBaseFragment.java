/*
 * Models one group object of a GraphQL response as nested value types: the group, its current
 * DalteNix, each DalteNixMode in that DalteNix's list, and two holders that wrap fragment objects.
 * Reading runs top down. DalteNixGroupBaseFragmentMapper reads the group's fields in
 * responseFields order and hands the currentDalteNix object to CurrentDalteNixMapper. That mapper
 * reads the modes list item by item through DalteNixModeMapper, then reads the fragment holder
 * from the same reader. Writing mirrors this: each marshaller() writes its own fields by the same
 * responseFields indices and then delegates to the nested marshaller, while every type caches its
 * toString and hashCode from its final fields.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable model of a picture book group with its id, optional publish time and current picture
 * book. It can be read with DalteNixGroupBaseFragmentMapper and written back with marshaller().
 */
public class DalteNixGroupBaseFragment {
  /**
   * Field descriptors used by position: the mapper reads and the marshaller writes slots 0 to 3 as
   * __typename, id, publishedAt and currentDalteNix, so reordering this array changes which value
   * each index reaches. Only publishedAt is marked optional, and id and publishedAt are read as
   * the ID and DATETIME custom types but held as String.
   */
  static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.emptyList())
  };

  /**
   * Response type name, used by equals, hashCode, toString and the marshaller; it has no public
   * accessor.
   */
  @NotNull
  final String typename;

  @NotNull
  final String id;

  /**
   * Raw DATETIME value as a String; it may be null, and null is carried as is through equals,
   * hashCode and marshal.
   */
  @Nullable
  final String publishedAt;

  @NotNull
  final CurrentDalteNix currentDalteNix;

  /**
   * Built lazily by toString; transient so Java serialization skips it, volatile so a string
   * stored by one thread is seen by others. Every field it reads is final, so a cached string
   * cannot drift from them.
   */
  private transient volatile String toStringCache;

  public DalteNixGroupBaseFragment(@NotNull String typename, @NotNull String id, @Nullable String publishedAt,
      @NotNull CurrentDalteNix currentDalteNix) {
    // typename, id and currentDalteNix are required, and a null one is rejected here with the
    // given message. publishedAt may be null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.publishedAt = publishedAt;
    this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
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

  /**
   * Returns a new writer on each call; it is bound to this instance and writes the four fields in
   * responseFields order, with currentDalteNix written as a nested object through its own
   * marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], DalteNixGroupBaseFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], DalteNixGroupBaseFragment.this.id);
        // publishedAt may be null here and is passed to writeCustom unchanged.
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[2], DalteNixGroupBaseFragment.this.publishedAt);
        writer.writeObject(responseFields[3], DalteNixGroupBaseFragment.this.currentDalteNix.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // A null cache means not built yet; two threads may both build it, but they produce equal
    // strings from the same final fields.
    if (this.toStringCache == null) {
      this.toStringCache = "DalteNixGroupBaseFragment{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "publishedAt=" + this.publishedAt + ", "
          + "currentDalteNix=" + this.currentDalteNix
          + "}";
    }
    return this.toStringCache;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuit; anything that is not a DalteNixGroupBaseFragment, null included, is
    // unequal.
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixGroupBaseFragment) {
      DalteNixGroupBaseFragment that = (DalteNixGroupBaseFragment) o;
      // publishedAt matches only when both are null or both are equal, and the currentDalteNix
      // comparison recurses into the nested types' equals.
      return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
          && this.currentDalteNix.equals(that.currentDalteNix);
    }
    return false;
  }

  /**
   * Cached result of hashCode, excluded from serialization like the string cache.
   */
  private transient volatile int hashCode;

  /**
   * A separate flag lets a computed hash of 0 still count as cached, which a check on hashCode ==
   * 0 could not.
   */
  private transient volatile boolean hashCodeMemoized;

  @Override
  public int hashCode() {
    // Combines fields as h = (h * 1000003) ^ fieldHash in field order, with int overflow wrapping.
    // Starting from 1, the first multiply gives 1000003, which is then XORed with the typename
    // hash; a null publishedAt XORs in 0, so that step is a bare multiply.
    if (!this.hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.publishedAt == null) ? 0 : this.publishedAt.hashCode();
      h *= 1000003;
      h ^= this.currentDalteNix.hashCode();
      this.hashCode = h;
      this.hashCodeMemoized = true;
    }
    return this.hashCode;
  }

  /**
   * Builds its nested mapper once and reuses it on every map call.
   */
  public static final class DalteNixGroupBaseFragmentMapper implements ResponseFieldMapper<DalteNixGroupBaseFragment> {
    final CurrentDalteNix.CurrentDalteNixMapper currentDalteNixFieldMapper = new CurrentDalteNix.CurrentDalteNixMapper();

    @Override
    public DalteNixGroupBaseFragment map(ResponseReader reader) {
      // Reads in responseFields order; any null the reader returns for typename, id or
      // currentDalteNix is rejected by the constructor.
      final String typename = reader.readString(responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
      final String publishedAt = reader.readCustomType((ResponseField.CustomTypeField) responseFields[2]);
      // readObject hands the callback a reader for the nested currentDalteNix object, and the
      // callback passes it to the nested mapper.
      final CurrentDalteNix currentDalteNix = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<CurrentDalteNix>() {
        @Override
        public CurrentDalteNix read(ResponseReader reader) {
          return currentDalteNixFieldMapper.map(reader);
        }
      });
      // The group is built only after every field has been read, so an exception in a nested read
      // yields no partial object.
      return new DalteNixGroupBaseFragment(typename, id, publishedAt, currentDalteNix);
    }
  }

  /**
   * The current picture book of a group: its __typename, an optional list of modes, and the fields
   * of DalteNixBaseInfoFragment merged into the same object.
   */
  public static class CurrentDalteNix {
    /**
     * The mapper and marshaller use slot 0 as __typename and slot 1 as the optional dalteNixModes
     * list.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("dalteNixModes", "dalteNixModes", null, true, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * May be null; when present it is held as given, so its order and contents are what equals and
     * hashCode compare.
     */
    @Nullable
    final List<DalteNixMode> dalteNixModes;

    /**
     * Carries the DalteNixBaseInfoFragment whose fields sit on this same object rather than under
     * a field of their own.
     */
    @NotNull
    private final CurrentDalteNixFragments fragments;

    private transient volatile String toStringCache;

    public CurrentDalteNix(@NotNull String typename, @Nullable List<DalteNixMode> dalteNixModes,
        @NotNull CurrentDalteNixFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.dalteNixModes = dalteNixModes;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nullable
    public List<DalteNixMode> dalteNixModes() {
      return this.dalteNixModes;
    }

    @NotNull
    public CurrentDalteNixFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], CurrentDalteNix.this.typename);
          // writeList receives the whole list; the callback writes each element as a nested object
          // through that mode's marshaller, in list order.
          writer.writeList(responseFields[1], CurrentDalteNix.this.dalteNixModes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter writer) {
              // Every list item must be a DalteNixMode, or this cast fails while writing.
              for (Object item : list) {
                writer.writeObject(((DalteNixMode) item).marshaller());
              }
            }
          });
          // The fragment part is written to this same writer rather than under a field of its own,
          // so its fields land in this object beside __typename and dalteNixModes.
          CurrentDalteNix.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        // The modes list prints through List.toString, so the text includes each DalteNixMode's
        // own toString.
        this.toStringCache = "CurrentDalteNix{"
            + "__typename=" + this.typename + ", "
            + "dalteNixModes=" + this.dalteNixModes + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentDalteNix) {
        CurrentDalteNix that = (CurrentDalteNix) o;
        // dalteNixModes is compared with List.equals, so both element order and element
        // equality matter.
        return this.typename.equals(that.typename)
            && ((this.dalteNixModes == null) ? (that.dalteNixModes == null) : this.dalteNixModes.equals(that.dalteNixModes))
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    @Override
    public int hashCode() {
      // Same scheme as the outer hashCode. A null modes list contributes 0 but an empty list
      // contributes List.hashCode of an empty list, which is 1, so null and empty hash
      // differently.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (this.dalteNixModes == null) ? 0 : this.dalteNixModes.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    /**
     * Builds its two nested mappers once; map reads typename, then the list, then the fragment
     * holder from the same reader, in that order.
     */
    public static final class CurrentDalteNixMapper implements ResponseFieldMapper<CurrentDalteNix> {
      final DalteNixMode.DalteNixModeMapper dalteNixModeFieldMapper = new DalteNixMode.DalteNixModeMapper();

      final CurrentDalteNixFragments.CurrentDalteNixFragmentsMapper currentDalteNixFragmentsFieldMapper = new CurrentDalteNixFragments.CurrentDalteNixFragmentsMapper();

      @Override
      public CurrentDalteNix map(ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        // Each list item is read as an object and mapped by the shared mode mapper, so the result
        // holds DalteNixMode instances in response order.
        final List<DalteNixMode> dalteNixModes = reader.readList(responseFields[1], new ResponseReader.ListReader<DalteNixMode>() {
          @Override
          public DalteNixMode read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<DalteNixMode>() {
              @Override
              public DalteNixMode read(ResponseReader reader) {
                return dalteNixModeFieldMapper.map(reader);
              }
            });
          }
        });
        // The holder's mapper gets this object's reader, not a nested one, so the fragment is
        // built from the fields of this same object.
        final CurrentDalteNixFragments currentDalteNixFragments = currentDalteNixFragmentsFieldMapper.map(reader);
        return new CurrentDalteNix(typename, dalteNixModes, currentDalteNixFragments);
      }
    }

    /**
     * Holds the DalteNixBaseInfoFragment that is read from, and written back into, the
     * enclosing CurrentDalteNix object.
     */
    public static class CurrentDalteNixFragments {
      @NotNull
      final DalteNixBaseInfoFragment dalteNixBaseInfoFragment;

      private transient volatile String toStringCache;

      public CurrentDalteNixFragments(@NotNull DalteNixBaseInfoFragment dalteNixBaseInfoFragment) {
        this.dalteNixBaseInfoFragment = Utils.checkNotNull(dalteNixBaseInfoFragment, "dalteNixBaseInfoFragment == null");
      }

      @NotNull
      public DalteNixBaseInfoFragment dalteNixBaseInfoFragment() {
        return this.dalteNixBaseInfoFragment;
      }

      /**
       * Writes the wrapped fragment through writeFragment on the caller's writer, which
       * CurrentDalteNix's marshaller passes straight through.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(CurrentDalteNixFragments.this.dalteNixBaseInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toStringCache == null) {
          // Prints under the label Fragments rather than the class name.
          this.toStringCache = "Fragments{"
              + "dalteNixBaseInfoFragment=" + this.dalteNixBaseInfoFragment
              + "}";
        }
        return this.toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CurrentDalteNixFragments) {
          CurrentDalteNixFragments that = (CurrentDalteNixFragments) o;
          return this.dalteNixBaseInfoFragment.equals(that.dalteNixBaseInfoFragment);
        }
        return false;
      }

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 XOR the fragment's hash; for example, a
        // fragment hash of 0 gives 1000003.
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dalteNixBaseInfoFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class CurrentDalteNixFragmentsMapper implements ResponseFieldMapper<CurrentDalteNixFragments> {
        /**
         * One fragment descriptor keyed on __typename, used only by readFragment in map.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper dalteNixBaseInfoFragmentFieldMapper = new DalteNixBaseInfoFragment.DalteNixBaseInfoFragmentMapper();

        @Override
        @NotNull
        public CurrentDalteNixFragments map(ResponseReader reader) {
          // The callback's reader goes to the DalteNixBaseInfoFragment mapper, and a null result
          // is rejected by the constructor.
          final DalteNixBaseInfoFragment dalteNixBaseInfoFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<DalteNixBaseInfoFragment>() {
            @Override
            public DalteNixBaseInfoFragment read(ResponseReader reader) {
              return dalteNixBaseInfoFragmentFieldMapper.map(reader);
            }
          });
          return new CurrentDalteNixFragments(dalteNixBaseInfoFragment);
        }
      }
    }
  }

  /**
   * One picture book mode: its __typename plus the fields of DalteNixModeFragment2, kept in
   * fragments.
   */
  public static class DalteNixMode {
    /**
     * Slot 0 is the one the mapper and marshaller use, as __typename.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    /**
     * Holds the DalteNixModeFragment2 built from this mode object's own fields.
     */
    @NotNull
    private final DalteNixModeFragments fragments;

    private transient volatile String toStringCache;

    /**
     * Both arguments are required, and a null one is rejected with the given message.
     */
    public DalteNixMode(@NotNull String typename, @NotNull DalteNixModeFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public DalteNixModeFragments fragments() {
      return this.fragments;
    }

    /**
     * Returns a new writer on each call, bound to this mode.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], DalteNixMode.this.typename);
          // As in CurrentDalteNix, the fragment's fields go onto this writer after __typename,
          // inside the same object.
          DalteNixMode.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "DalteNixMode{"
            + "__typename=" + this.typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DalteNixMode) {
        DalteNixMode that = (DalteNixMode) o;
        // Two modes are equal only when both the type name and the wrapped fragment match.
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over typename and then fragments; swapping the two steps
      // would change the value without changing equals.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCode = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCode;
    }

    /**
     * CurrentDalteNixMapper reuses one instance of this for every list item, and this mapper in
     * turn builds its fragments mapper once.
     */
    public static final class DalteNixModeMapper implements ResponseFieldMapper<DalteNixMode> {
      final DalteNixModeFragments.DalteNixModeFragmentsMapper dalteNixModeFragmentsFieldMapper = new DalteNixModeFragments.DalteNixModeFragmentsMapper();

      @Override
      public DalteNixMode map(ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        // As with CurrentDalteNix, the fragment is read from this object's own fields through
        // the same reader.
        final DalteNixModeFragments dalteNixModeFragments = dalteNixModeFragmentsFieldMapper.map(reader);
        return new DalteNixMode(typename, dalteNixModeFragments);
      }
    }

    /**
     * Holds the DalteNixModeFragment2 that shares its fields with the enclosing DalteNixMode
     * object.
     */
    public static class DalteNixModeFragments {
      /**
       * Required; built by the mapper below from the enclosing mode's fields.
       */
      @NotNull
      final DalteNixModeFragment2 dalteNixModeBaseFragment;

      private transient volatile String toStringCache;

      public DalteNixModeFragments(@NotNull DalteNixModeFragment2 dalteNixModeBaseFragment) {
        this.dalteNixModeBaseFragment = Utils.checkNotNull(dalteNixModeBaseFragment, "dalteNixModeBaseFragment == null");
      }

      @NotNull
      public DalteNixModeFragment2 dalteNixModeBaseFragment() {
        return this.dalteNixModeBaseFragment;
      }

      /**
       * Writes the wrapped fragment onto whatever writer DalteNixMode's marshaller passes in.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(DalteNixModeFragments.this.dalteNixModeBaseFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.toStringCache == null) {
          this.toStringCache = "Fragments{"
              + "dalteNixModeBaseFragment=" + this.dalteNixModeBaseFragment
              + "}";
        }
        return this.toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DalteNixModeFragments) {
          DalteNixModeFragments that = (DalteNixModeFragments) o;
          return this.dalteNixModeBaseFragment.equals(that.dalteNixModeBaseFragment);
        }
        return false;
      }

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      @Override
      public int hashCode() {
        // Yields 1000003 XOR the fragment's hash, as in CurrentDalteNixFragments.
        if (!this.hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.dalteNixModeBaseFragment.hashCode();
          this.hashCode = h;
          this.hashCodeMemoized = true;
        }
        return this.hashCode;
      }

      public static final class DalteNixModeFragmentsMapper implements ResponseFieldMapper<DalteNixModeFragments> {
        /**
         * Fragment descriptor keyed on __typename, used only by readFragment in map.
         */
        static final ResponseField[] responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * This is DalteNixModeFragment2.DalteNixModeMapper, a different class from
         * DalteNixMode.DalteNixModeMapper in this file despite the shared simple name.
         */
        final DalteNixModeFragment2.DalteNixModeMapper dalteNixModeBaseFragmentFieldMapper = new DalteNixModeFragment2.DalteNixModeMapper();

        @Override
        @NotNull
        public DalteNixModeFragments map(ResponseReader reader) {
          // Reads the DalteNixModeFragment2 through the mode object's reader and wraps it; a null
          // result fails in the constructor.
          final DalteNixModeFragment2 dalteNixModeBaseFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<DalteNixModeFragment2>() {
            @Override
            public DalteNixModeFragment2 read(ResponseReader reader) {
              return dalteNixModeBaseFragmentFieldMapper.map(reader);
            }
          });
          return new DalteNixModeFragments(dalteNixModeBaseFragment);
        }
      }
    }
  }
}
