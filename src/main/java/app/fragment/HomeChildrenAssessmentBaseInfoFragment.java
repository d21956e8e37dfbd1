/*
 * Holds a record read from a GraphQL response: a required type name, a boolean flag, two URIs and
 * an MD5 string, plus an optional list of popup entries.
 * HomeChildrenAssessmentBaseInfoFragmentMapper reads the scalar fields in FIELDS order. It maps
 * each list element through Popup2.PopupMapper, whose Fragments.Mapper hands the same reader on to
 * PopupFragment's mapper. marshaller() walks the same tree when writing, delegating each popup to
 * Popup2 and then to its PopupFragment. Each class caches its toString and hashCode results after
 * first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeChildrenAssessmentBaseInfoFragment {
  /**
   * marshaller() and the mapper both rely on this order. popup is the only nullable entry, and
   * FIELDS[5] is a list field whose elements are written and read as nested objects.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forBoolean("isAssessment", "isAssessment", null, false, Collections.emptyList()),
    ResponseField.forCustomType("firstEntryImage", "firstEntryImage", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("firstEntryImageMD5", "firstEntryImageMD5", null, false, Collections.emptyList()),
    ResponseField.forCustomType("firstEntryImageUrl", "firstEntryImageUrl", null, false, CustomType.URI, Collections.emptyList()),
    ResponseField.forList("popup", "popup", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  final boolean isAssessment;

  @NotNull
  final URI firstEntryImage;

  @NotNull
  final String firstEntryImageMd5;

  @NotNull
  final URI firstEntryImageUrl;

  /**
   * The list is stored as given, without copying. equals and hashCode use the list's own equals
   * and hashCode, which compare elements in order.
   */
  @Nullable
  final List<Popup2> popup;

  private transient volatile String stringCache;

  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeComputed;

  /**
   * isAssessment is a primitive and needs no null check. Every object argument except popup throws
   * when null.
   */
  public HomeChildrenAssessmentBaseInfoFragment(@NotNull String typename,
      boolean isAssessment, @NotNull URI firstEntryImage, @NotNull String firstEntryImageMd5,
      @NotNull URI firstEntryImageUrl, @Nullable List<Popup2> popup) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.isAssessment = isAssessment;
    this.firstEntryImage = Utils.checkNotNull(firstEntryImage, "firstEntryImage == null");
    this.firstEntryImageMd5 = Utils.checkNotNull(firstEntryImageMd5, "firstEntryImageMD5 == null");
    this.firstEntryImageUrl = Utils.checkNotNull(firstEntryImageUrl, "firstEntryImageUrl == null");
    this.popup = popup;
  }

  public boolean isAssessment() {
    return this.isAssessment;
  }

  @NotNull
  public URI firstEntryImage() {
    return this.firstEntryImage;
  }

  @NotNull
  public String firstEntryImageMd5() {
    return this.firstEntryImageMd5;
  }

  @NotNull
  public URI firstEntryImageUrl() {
    return this.firstEntryImageUrl;
  }

  @Nullable
  public List<Popup2> popup() {
    return this.popup;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], HomeChildrenAssessmentBaseInfoFragment.this.typename);
        writer.writeBoolean(FIELDS[1], HomeChildrenAssessmentBaseInfoFragment.this.isAssessment);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], HomeChildrenAssessmentBaseInfoFragment.this.firstEntryImage);
        writer.writeString(FIELDS[3], HomeChildrenAssessmentBaseInfoFragment.this.firstEntryImageMd5);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], HomeChildrenAssessmentBaseInfoFragment.this.firstEntryImageUrl);
        // Each element is cast to Popup2 and written as a nested object through its own
        // marshaller; an element of any other type throws ClassCastException.
        writer.writeList(FIELDS[5], HomeChildrenAssessmentBaseInfoFragment.this.popup, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Popup2) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // popup is rendered through List.toString, which calls Popup2.toString on each element and
      // so fills each element's own cache.
      stringCache = "HomeChildrenAssessmentBaseInfoFragment{"
        + "__typename=" + typename + ", "
        + "isAssessment=" + isAssessment + ", "
        + "firstEntryImage=" + firstEntryImage + ", "
        + "firstEntryImageMD5=" + firstEntryImageMd5 + ", "
        + "firstEntryImageUrl=" + firstEntryImageUrl + ", "
        + "popup=" + popup
        + "}";
    }
    return stringCache;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomeChildrenAssessmentBaseInfoFragment) {
      HomeChildrenAssessmentBaseInfoFragment that = (HomeChildrenAssessmentBaseInfoFragment) o;
      return this.typename.equals(that.typename)
       && this.isAssessment == that.isAssessment
       && this.firstEntryImage.equals(that.firstEntryImage)
       && this.firstEntryImageMd5.equals(that.firstEntryImageMd5)
       && this.firstEntryImageUrl.equals(that.firstEntryImageUrl)
       && (this.popup == null ? that.popup == null : this.popup.equals(that.popup));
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
      // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping the flag changes the
      // combined hash just as an object field would.
      h ^= Boolean.valueOf(isAssessment).hashCode();
      h *= 1000003;
      h ^= firstEntryImage.hashCode();
      h *= 1000003;
      h ^= firstEntryImageMd5.hashCode();
      h *= 1000003;
      h ^= firstEntryImageUrl.hashCode();
      h *= 1000003;
      h ^= (popup == null) ? 0 : popup.hashCode();
      // The value is written before the flag. A thread that sees hashCodeComputed true therefore
      // reads the computed hash, never the default 0.
      hashCodeValue = h;
      hashCodeComputed = true;
    }
    return hashCodeValue;
  }

  public static final class HomeChildrenAssessmentBaseInfoFragmentMapper implements ResponseFieldMapper<HomeChildrenAssessmentBaseInfoFragment> {
    /**
     * A single PopupMapper is created per outer mapper and reused for every list element.
     */
    final Popup2.PopupMapper popupMapper = new Popup2.PopupMapper();

    @Override
    public HomeChildrenAssessmentBaseInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final boolean isAssessment = reader.readBoolean(FIELDS[1]);
      final URI firstEntryImage = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      final String firstEntryImageMd5 = reader.readString(FIELDS[3]);
      final URI firstEntryImageUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
      // The ListReader is invoked for each element. Each element is read as a nested object and
      // mapped by popupMapper, so the resulting list keeps the response's element order.
      final List<Popup2> popup = reader.readList(FIELDS[5], new ResponseReader.ListReader<Popup2>() {
        @Override
        public Popup2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Popup2>() {
            @Override
            public Popup2 read(ResponseReader reader) {
              return popupMapper.map(reader);
            }
          });
        }
      });
      return new HomeChildrenAssessmentBaseInfoFragment(__typename, isAssessment, firstEntryImage, firstEntryImageMd5, firstEntryImageUrl, popup);
    }
  }

  /**
   * Wraps one popup list element: its type name plus a Fragments holder. The popup's remaining
   * fields come from PopupFragment, which reads and writes the same response object instead of a
   * nested one.
   */
  public static class Popup2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    private final Popup2.Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeValue;

    private transient volatile boolean hashCodeComputed;

    public Popup2(@NotNull String typename, @NotNull Popup2.Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Popup2.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Popup2.this.typename);
          // The fragment's fields are written into the same writer right after the type name, so
          // they land on this popup's object rather than under a separate key.
          Popup2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Popup{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Popup2) {
        Popup2 that = (Popup2) o;
        // Two popups are equal when their type names match and their Fragments hold equal
        // PopupFragment values.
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
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class PopupMapper implements ResponseFieldMapper<Popup2> {
      final Popup2.Fragments.Mapper fragmentsFieldMapper = new Popup2.Fragments.Mapper();

      @Override
      public Popup2 map(ResponseReader reader) {
        // The type name is read before the fragments, and both reads take their values from the
        // same response object.
        final String __typename = reader.readString(FIELDS[0]);
        final Popup2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Popup2(__typename, fragments);
      }
    }

    /**
     * Holds the PopupFragment that makes up the body of a popup. Popup2 marshals, prints, compares
     * and hashes it as one unit.
     */
    public static class Fragments {
      @NotNull
      final PopupFragment popupFragment;

      private transient volatile String stringCache;

      private transient volatile int hashCodeValue;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull PopupFragment popupFragment) {
        this.popupFragment = Utils.checkNotNull(popupFragment, "popupFragment == null");
      }

      @NotNull
      public PopupFragment popupFragment() {
        return this.popupFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment receives PopupFragment's marshaller, so the fragment's fields are
            // written at this object's level.
            writer.writeFragment(Fragments.this.popupFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "popupFragment=" + popupFragment
            + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.popupFragment.equals(that.popupFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= popupFragment.hashCode();
          hashCodeValue = h;
          hashCodeComputed = true;
        }
        return hashCodeValue;
      }

      public static final class Mapper implements ResponseFieldMapper<Popup2.Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per Mapper and reused on every map call.
         */
        final PopupFragment.PopupFragmentMapper popupFragmentFieldMapper = new PopupFragment.PopupFragmentMapper();

        @Override
        @NotNull
        public Popup2.Fragments map(ResponseReader reader) {
          // The reader passed into popupFragmentFieldMapper reads the fragment's fields from the
          // current object. If readFragment yields null, the Fragments constructor throws, because
          // popupFragment is required.
          PopupFragment popupFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PopupFragment>() {
            @Override
            public PopupFragment read(ResponseReader reader) {
              return popupFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(popupFragment);
        }
      }
    }
  }
}
