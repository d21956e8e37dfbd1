/*
 * Holds one fragment object read from a GraphQL response and can write it back out. The mapper
 * reads the five entries of responseFields in order. It builds a DalteNix for currentDalteNix and
 * for each pictureBooks item, using one shared DalteNixMapper, then hands everything to the
 * constructor, which rejects null for every field except publishedAt. marshaller() writes the same
 * entries in the same index order and delegates each DalteNix to its own marshaller, which writes
 * __typename and then the nested detail-info fragment into that same object. equals and hashCode
 * cover all five fields.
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
 * "fragment DalteNixGroupDetailFragment on DalteNixGroup": the group's id and publish time, its
 * current picture book and all picture books of the group, each with DalteNixDetailInfoFragment.
 */
public class DalteNixGroupDetailFragment {
  /**
   * The marshaller and the mapper address these entries by index 0 to 4, so reordering them
   * changes which field each call reads or writes. Only publishedAt is marked optional. The casts
   * to CustomTypeField at indexes 1 and 2 depend on those entries being built with forCustomType.
   */
  static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("publishedAt", "publishedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentDalteNix", "currentDalteNix", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pictureBooks", "pictureBooks", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  @Nullable
  final String publishedAt;

  @NotNull
  final DalteNix currentDalteNix;

  @NotNull
  final List<DalteNix> pictureBooks;

  /**
   * Utils.checkNotNull throws NullPointerException with the given message or returns its argument.
   * A response missing any required field therefore fails here instead of producing a half-filled
   * object. publishedAt alone may be null.
   */
  public DalteNixGroupDetailFragment(@NotNull String typename, @NotNull String id, @Nullable String publishedAt,
      @NotNull DalteNix currentDalteNix, @NotNull List<DalteNix> pictureBooks) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.publishedAt = publishedAt;
    this.currentDalteNix = Utils.checkNotNull(currentDalteNix, "currentDalteNix == null");
    this.pictureBooks = Utils.checkNotNull(pictureBooks, "pictureBooks == null");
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
  public DalteNix currentDalteNix() {
    return this.currentDalteNix;
  }

  @NotNull
  public List<DalteNix> pictureBooks() {
    return this.pictureBooks;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(responseFields[0], typename);
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
        // publishedAt may be null here, which the optional field allows.
        writer.writeCustom((ResponseField.CustomTypeField) responseFields[2], publishedAt);
        writer.writeObject(responseFields[3], currentDalteNix.marshaller());
        // Each item is written as a nested object through its own marshaller, in list order.
        writer.writeList(responseFields[4], pictureBooks, new ResponseWriter.ListWriter<DalteNix>() {
          @Override
          public void write(List<? extends DalteNix> items, ResponseWriter.ListItemWriter listItemWriter) {
            for (DalteNix item : items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DalteNixGroupDetailFragment) {
      DalteNixGroupDetailFragment that = (DalteNixGroupDetailFragment) o;
      // publishedAt is the only field compared null-safely, because it is the only one the
      // constructor lets through as null.
      return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt))
          && this.currentDalteNix.equals(that.currentDalteNix)
          && this.pictureBooks.equals(that.pictureBooks);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping silently,
    // so the order of steps is part of the value. A null publishedAt contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= typename.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
    h *= 1000003;
    h ^= currentDalteNix.hashCode();
    h *= 1000003;
    h ^= pictureBooks.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DalteNixGroupDetailFragment{__typename=" + typename + ", id=" + id + ", publishedAt=" + publishedAt
        + ", currentDalteNix=" + currentDalteNix + ", pictureBooks=" + pictureBooks + "}";
  }

  public static final class DalteNixGroupDetailFragmentMapper implements ResponseFieldMapper<DalteNixGroupDetailFragment> {
    /**
     * Created once per mapper and reused for currentDalteNix and for every list item, so no mapper
     * is built per element.
     */
    final DalteNix.DalteNixMapper dalteNixMapper = new DalteNix.DalteNixMapper();

    @Override
    public DalteNixGroupDetailFragment map(ResponseReader reader) {
      // A null read for a required field is not checked here. It reaches the constructor, whose
      // checks throw.
      final String typename = reader.readString(responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
      final String publishedAt = reader.readCustomType((ResponseField.CustomTypeField) responseFields[2]);
      final DalteNix currentDalteNix = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<DalteNix>() {
        @Override
        public DalteNix read(ResponseReader reader) {
          return dalteNixMapper.map(reader);
        }
      });
      // Each element is read as an object and mapped by the same dalteNixMapper, keeping the
      // response's order.
      final List<DalteNix> pictureBooks = reader.readList(responseFields[4], new ResponseReader.ListReader<DalteNix>() {
        @Override
        public DalteNix read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<DalteNix>() {
            @Override
            public DalteNix read(ResponseReader reader) {
              return dalteNixMapper.map(reader);
            }
          });
        }
      });
      return new DalteNixGroupDetailFragment(typename, id, publishedAt, currentDalteNix, pictureBooks);
    }
  }

  /**
   * currentDalteNix and each entry of pictureBooks: __typename plus DalteNixDetailInfoFragment.
   */
  public static class DalteNix {
    /**
     * Both entries use the key __typename. Index 0 reads it as a string. Index 1 is a fragment
     * entry with no type conditions, through which the detail-info fragment is read from this same
     * object.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    public DalteNix(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // writeFragment puts the fragment's fields into this object beside __typename rather
          // than under their own key. This mirrors how DalteNixMapper reads them.
          writer.writeFragment(fragments.dalteNixDetailInfoFragment.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      // Compares typename and the one fragment directly, reaching through fragments instead of
      // comparing the Fragments holders.
      return o == this || (o instanceof DalteNix && typename.equals(((DalteNix) o).typename)
          && fragments.dalteNixDetailInfoFragment.equals(((DalteNix) o).fragments.dalteNixDetailInfoFragment));
    }

    @Override
    public int hashCode() {
      // Same folding as the outer class. Starting from h = 1, 1 * 1000003 gives 1000003, which is
      // XORed with typename's hash, multiplied by 1000003 and XORed with the fragment's hash.
      return ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.dalteNixDetailInfoFragment.hashCode();
    }

    @Override
    public String toString() {
      return "DalteNix{__typename=" + typename + ", dalteNixDetailInfoFragment=" + fragments.dalteNixDetailInfoFragment + "}";
    }

    public static class Fragments {
      @NotNull
      final DalteNixDetailInfoFragment dalteNixDetailInfoFragment;

      public Fragments(@NotNull DalteNixDetailInfoFragment dalteNixDetailInfoFragment) {
        this.dalteNixDetailInfoFragment = Utils.checkNotNull(dalteNixDetailInfoFragment, "dalteNixDetailInfoFragment == null");
      }

      @NotNull
      public DalteNixDetailInfoFragment dalteNixDetailInfoFragment() {
        return this.dalteNixDetailInfoFragment;
      }
    }

    public static final class DalteNixMapper implements ResponseFieldMapper<DalteNix> {
      final DalteNixDetailInfoFragment.DalteNixDetailInfoMapper detailInfoMapper = new DalteNixDetailInfoFragment.DalteNixDetailInfoMapper();

      @Override
      public DalteNix map(ResponseReader reader) {
        final String typename = reader.readString(responseFields[0]);
        // The fragment is read from the reader that just gave __typename, so its fields come from
        // this object, not from a nested one.
        final DalteNixDetailInfoFragment detailInfo = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<DalteNixDetailInfoFragment>() {
          @Override
          public DalteNixDetailInfoFragment read(ResponseReader reader) {
            return detailInfoMapper.map(reader);
          }
        });
        return new DalteNix(typename, new Fragments(detailInfo));
      }
    }
  }
}
