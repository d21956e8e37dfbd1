package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.ShelfStatusEnum;
import ai.ling.api.type.SourceFromTypeEnum;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.l_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.o_2;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable view of one track as listed in an album. Equality covers all nine fields, while the
 * text form and hash are computed once and then cached.
 */
public class TrackFragmentForAlbumList {
  /**
   * Order matters: the marshaller and TrackFragmentMapper address these entries by index 0 to 8,
   * so inserting or reordering an entry means updating both. Only the isKsMemberRes entry carries
   * two different names, and the Java field follows the first one.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.h("title", "title", null, false, Collections.emptyList()),
    ResponseField.h("status", "status", null, false, Collections.emptyList()),
    ResponseField.a("isFavorite", "isFavorite", null, false, Collections.emptyList()),
    ResponseField.b("downloadUrl", "downloadUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.h("sourceFromType", "sourceFromType", null, false, Collections.emptyList()),
    ResponseField.a("isKsMemberRes", "isKaishuPay", null, false, Collections.emptyList()),
    ResponseField.f("authors", "authors", null, true, Collections.emptyList())
  };

  @NotNull
  final String typeName;

  @NotNull
  final String id;

  @NotNull
  final String title;

  @NotNull
  final ShelfStatusEnum status;

  final boolean isFavorite;

  @Nullable
  final URI downloadUrl;

  @NotNull
  final SourceFromTypeEnum sourceFromType;

  final boolean isKsMemberRes;

  @Nullable
  final List<Author> authors;

  /**
   * All fields are final, so two threads racing to fill this cache build equal strings and either
   * result may win.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public TrackFragmentForAlbumList(@NotNull String typeName, @NotNull String id,
      @NotNull String title, @NotNull ShelfStatusEnum status, boolean isFavorite,
      @Nullable URI downloadUrl, @NotNull SourceFromTypeEnum sourceFromType, boolean isKsMemberRes,
      @Nullable List<Author> authors) {
    // Every field not marked nullable goes through the same check, with a message naming the
    // response field. downloadUrl and authors are stored as given, possibly null.
    this.typeName = o_2.b(typeName, "__typename == null");
    this.id = o_2.b(id, "id == null");
    this.title = o_2.b(title, "title == null");
    this.status = o_2.b(status, "status == null");
    this.isFavorite = isFavorite;
    this.downloadUrl = downloadUrl;
    this.sourceFromType = o_2.b(sourceFromType, "sourceFromType == null");
    this.isKsMemberRes = isKsMemberRes;
    this.authors = authors;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String title() {
    return this.title;
  }

  @NotNull
  public ShelfStatusEnum status() {
    return this.status;
  }

  public boolean isFavorite() {
    return this.isFavorite;
  }

  @Nullable
  public URI downloadUrl() {
    return this.downloadUrl;
  }

  @NotNull
  public SourceFromTypeEnum sourceFromType() {
    return this.sourceFromType;
  }

  public boolean isKsMemberRes() {
    return this.isKsMemberRes;
  }

  @Nullable
  public List<Author> authors() {
    return this.authors;
  }

  /**
   * Marshaller for object graph.
   */
  public k_2 marshaller() {
    return new k_2() {
      @Override
      public void a(m_2 writer) {
        writer.b($responseFields[0], typeName);
        writer.a((ResponseField.d_2) $responseFields[1], id);
        writer.b($responseFields[2], title);
        // Enums are written as their raw string, the same form the mapper turns back into an enum.
        writer.b($responseFields[3], status.rawValue());
        writer.f($responseFields[4], isFavorite);
        writer.a((ResponseField.d_2) $responseFields[5], downloadUrl);
        writer.b($responseFields[6], sourceFromType.rawValue());
        writer.f($responseFields[7], isKsMemberRes);
        // Each author is written through its own marshaller. The list cast below is unchecked and
        // holds only while authors contains nothing but Author items.
        writer.h($responseFields[8], authors, new m_2.b_2() {
          @Override
          public void a(List value, m_2.a_2 listItemWriter) {
            for (Author $item : (List<Author>) value) {
              listItemWriter.a($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TrackFragmentForAlbumList{"
        + "__typename=" + typeName + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "status=" + status + ", "
        + "isFavorite=" + isFavorite + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "sourceFromType=" + sourceFromType + ", "
        + "isKsMemberRes=" + isKsMemberRes + ", "
        + "authors=" + authors
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackFragmentForAlbumList) {
      TrackFragmentForAlbumList that = (TrackFragmentForAlbumList) o;
      // Nullable fields compare equal when both are null. This must cover exactly the fields
      // hashCode mixes in, or equal objects could hash differently.
      return ((this.typeName.equals(that.typeName)) && (this.id.equals(that.id)) && (this.title.equals(that.title)) && (this.status.equals(that.status)) && (this.isFavorite == that.isFavorite) && ((this.downloadUrl == null) ? (that.downloadUrl == null) : this.downloadUrl.equals(that.downloadUrl)) && (this.sourceFromType.equals(that.sourceFromType)) && (this.isKsMemberRes == that.isKsMemberRes) && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field, with int overflow
      // wrapping silently. A boolean adds 1231 for true or 1237 for false, and a null nullable
      // field adds 0. For a single field f, h = 1000003 ^ f.hashCode().
      int h = 1;
      h *= 1000003;
      h ^= typeName.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isFavorite).hashCode();
      h *= 1000003;
      h ^= (downloadUrl == null) ? 0 : downloadUrl.hashCode();
      h *= 1000003;
      h ^= sourceFromType.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isKsMemberRes).hashCode();
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      // The hash is stored before the flag, and both are volatile, so a thread that sees the flag
      // set also sees the finished hash. Swapping these two lines could let another thread return
      // 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class TrackFragmentMapper implements j_2<TrackFragmentForAlbumList> {
    /**
     * One author mapper per TrackFragmentMapper, reused for every author in every response it
     * reads.
     */
    final Author.AuthorMapper authorMapper = new Author.AuthorMapper();

    @Override
    public TrackFragmentForAlbumList a(l_2 reader) {
      final String __typename = reader.h($responseFields[0]);
      // The cast requires the ID adapter to yield a String; downloadUrl below likewise needs a
      // URI. Any other type throws ClassCastException.
      final String id = (String) reader.e((ResponseField.d_2) $responseFields[1]);
      final String title = reader.h($responseFields[2]);
      final ShelfStatusEnum status;
      String statusStr = reader.h($responseFields[3]);
      // A missing raw string yields a null status, which the constructor then checks like any
      // other required field; sourceFromType below is handled the same way.
      status = statusStr != null ? ShelfStatusEnum.safeValueOf(statusStr) : null;
      final boolean isFavorite = reader.c($responseFields[4]);
      final URI downloadUrl = (URI) reader.e((ResponseField.d_2) $responseFields[5]);
      final SourceFromTypeEnum sourceFromType;
      String sourceFromTypeStr = reader.h($responseFields[6]);
      sourceFromType = sourceFromTypeStr != null ? SourceFromTypeEnum.safeValueOf(sourceFromTypeStr) : null;
      final boolean isKsMemberRes = reader.c($responseFields[7]);
      final List<Author> authors = reader.d($responseFields[8], new l_2.b_2<Author>() {
        @Override
        public Author a(l_2.a_2 reader) {
          return reader.b(new l_2.c_2<Author>() {
            @Override
            public Author a(l_2 reader) {
              return authorMapper.a(reader);
            }
          });
        }
      });
      return new TrackFragmentForAlbumList(__typename, id, title, status, isFavorite, downloadUrl, sourceFromType, isKsMemberRes, authors);
    }
  }

  /**
   * One author entry: its __typename plus fragment data read from and written to that same entry.
   */
  public static class Author {
    /**
     * Only index 0 is ever read or written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String typeName;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author(@NotNull String typeName, @NotNull Fragments fragments) {
      this.typeName = o_2.b(typeName, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Marshaller for object graph.
     */
    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b($responseFields[0], typeName);
          // The fragment writes into the same writer, so its fields land beside __typename in the
          // author entry.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + typeName + ", "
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
      if (o instanceof Author) {
        Author that = (Author) o;
        return ((this.typeName.equals(that.typeName)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typeName.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AuthorMapper implements j_2<Author> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Author a(l_2 reader) {
        final String __typename = reader.h($responseFields[0]);
        // The same reader is passed on, so the fragment is read from the author entry itself.
        final Fragments fragments = fragmentsMapper.a(reader);
        return new Author(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull
      final AuthorFragment authorFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull AuthorFragment authorFragment) {
        this.authorFragment = o_2.b(authorFragment, "authorFragment == null");
      }

      @NotNull
      public AuthorFragment authorFragment() {
        return this.authorFragment;
      }

      /**
       * Marshaller for object graph.
       */
      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            writer.c(authorFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authorFragment=" + authorFragment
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
          return (this.authorFragment.equals(that.authorFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements j_2<Fragments> {
        /**
         * This array shadows Author.$responseFields inside the mapper, so index 0 here refers to
         * this single entry.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final AuthorFragment.AuthorFragmentMapper authorFragmentMapper = new AuthorFragment.AuthorFragmentMapper();

        @Override
        @NotNull
        public Fragments a(l_2 reader) {
          final AuthorFragment authorFragment = reader.f($responseFields[0], new l_2.c_2<AuthorFragment>() {
            @Override
            public AuthorFragment a(l_2 reader) {
              return authorFragmentMapper.a(reader);
            }
          });
          return new Fragments(authorFragment);
        }
      }
    }
  }
}
