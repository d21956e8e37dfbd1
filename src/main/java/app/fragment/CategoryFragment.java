/*
 * Models one category record from a GraphQL response, with an optional parent category, an
 * optional list of subcategories and an optional resource count, each held in its own nested
 * class. Every class pairs a FIELDS table with a mapper and a marshaller. The mapper reads values
 * from a ResponseReader in table order. The marshaller writes the same values back to a
 * ResponseWriter in the same order. CategoryFragmentMapper builds the nested objects first through
 * its own nested mappers, then passes everything to the constructor, which rejects nulls for
 * required values. Instances are immutable, so equality, hash code and text form come from field
 * values, and the hash and text are cached after first use.
 */
package app.fragment;

import ai.ling.api.type.CategoryTypeEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CategoryFragment {
  /**
   * Each response key sits at the index the mapper and marshaller use as FIELDS[n], so moving or
   * inserting an entry means updating every index below. The boolean argument marks whether a key
   * may be absent or null, and it is true only for coverUrl, backgroundColor, parent,
   * subCategories and resources.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
    ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.URI, Collections.emptyList()),
    ResponseField.forString("ctype", "ctype", null, false, Collections.emptyList()),
    ResponseField.forList("backgroundColor", "backgroundColor", null, true, Collections.emptyList()),
    ResponseField.forObject("parent", "parent", null, true, Collections.emptyList()),
    ResponseField.forList("subCategories", "subCategories", null, true, Collections.emptyList()),
    ResponseField.forObject("resources", "resources", null, true, Collections.emptyList())
  };

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @NotNull
  final String name;

  /**
   * The mapper casts the URI custom scalar result to java.net.URI, so the adapter registered for
   * that scalar must return a URI or mapping fails with ClassCastException.
   */
  @Nullable
  final URI coverUrl;

  /**
   * Held as an enum but carried on the wire as a string: the marshaller writes rawValue() and the
   * mapper turns the string back into an enum with safeValueOf.
   */
  @NotNull
  final CategoryTypeEnum ctype;

  /**
   * Every element is read and written with the COLOR custom scalar type. A null list and an empty
   * list compare unequal in equals.
   */
  @Nullable
  final List<String> backgroundColor;

  @Nullable
  final Parent parent;

  @Nullable
  final List<SubCategory> subCategories;

  @Nullable
  final Resources resources;

  /**
   * Holds the text built by the first toString call, which is then reused. It is volatile so that
   * a value stored by one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This separate flag is needed because a computed hash of 0 could not otherwise be told apart
   * from "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Required arguments go through checkNotNull, which throws with the given message on null.
   * Nullable arguments, lists included, are stored as passed, so later changes to a passed list
   * would not match the cached hash or text.
   */
  public CategoryFragment(@NotNull String __typename, @NotNull String id, @NotNull String name, @Nullable URI coverUrl, @NotNull CategoryTypeEnum ctype, @Nullable List<String> backgroundColor, @Nullable Parent parent, @Nullable List<SubCategory> subCategories, @Nullable Resources resources) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
    this.coverUrl = coverUrl;
    this.ctype = com.apollographql.apollo.api.internal.Utils.checkNotNull(ctype, "ctype == null");
    this.backgroundColor = backgroundColor;
    this.parent = parent;
    this.subCategories = subCategories;
    this.resources = resources;
  }

  @Nullable
  public Parent parent() {
    return this.parent;
  }

  /**
   * Returns a new marshaller that reads this instance's fields. Its marshal call writes all nine
   * keys in FIELDS order, which is the order the mapper reads them.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], name);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], coverUrl);
        // The enum goes out as its raw string, the same form the mapper reads back.
        writer.writeString(FIELDS[4], ctype.rawValue());
        // FIELDS[5] is a plain list field, so the scalar type for each element is supplied item by
        // item as COLOR.
        writer.writeList(FIELDS[5], backgroundColor, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
            for (Object item : items) {
              itemWriter.writeCustom(CustomType.COLOR, item);
            }
          }
        });
        // A null parent is written as a null object. Otherwise Parent's own marshaller writes its
        // four keys inside this object.
        writer.writeObject(FIELDS[6], parent != null ? parent.marshaller() : null);
        writer.writeList(FIELDS[7], subCategories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
            for (Object item : items) {
              // Each element is cast to SubCategory, so the list must hold only SubCategory
              // instances.
              itemWriter.writeObject(((SubCategory) item).marshaller());
            }
          }
        });
        writer.writeObject(FIELDS[8], resources != null ? resources.marshaller() : null);
      }
    };
  }

  /**
   * Compares all nine fields. A nullable field matches only when both sides are null or the values
   * are equal. Lists compare element by element in order, so the nested classes' equals decide
   * whether parents, subcategories and resources match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryFragment) {
      CategoryFragment that = (CategoryFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && (this.coverUrl == null ? that.coverUrl == null : this.coverUrl.equals(that.coverUrl))
       && this.ctype.equals(that.ctype)
       && (this.backgroundColor == null ? that.backgroundColor == null : this.backgroundColor.equals(that.backgroundColor))
       && (this.parent == null ? that.parent == null : this.parent.equals(that.parent))
       && (this.subCategories == null ? that.subCategories == null : this.subCategories.equals(that.subCategories))
       && (this.resources == null ? that.resources == null : this.resources.equals(that.resources));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The first call computes and stores the hash. Two threads racing here compute the same value
    // from the final fields, so the extra work changes nothing.
    if (!$hashCodeMemoized) {
      // For each field in declaration order, multiplies h by 1000003 and XORs in that field's
      // hash, with null counting as 0. Int overflow wraps silently. Position matters, so equal
      // values in different fields yield different hashes, and the hash agrees with equals because
      // both use the same fields.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= (coverUrl == null) ? 0 : coverUrl.hashCode();
      h *= 1000003;
      h ^= ctype.hashCode();
      h *= 1000003;
      h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
      h *= 1000003;
      h ^= (parent == null) ? 0 : parent.hashCode();
      h *= 1000003;
      h ^= (subCategories == null) ? 0 : subCategories.hashCode();
      h *= 1000003;
      h ^= (resources == null) ? 0 : resources.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // Built once. Nested objects appear through their own toString, for example
    // parent=Parent{__typename=..., id=..., name=..., ctype=...}.
    if ($toString == null) {
      $toString = "CategoryFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "coverUrl=" + coverUrl + ", "
        + "ctype=" + ctype + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "parent=" + parent + ", "
        + "subCategories=" + subCategories + ", "
        + "resources=" + resources
        + "}";
    }
    return $toString;
  }

  /**
   * Creates one instance of each nested mapper along with this mapper and reuses it for every
   * parent, subcategory and resources object it reads.
   */
  public static final class CategoryFragmentMapper implements ResponseFieldMapper<CategoryFragment> {
    final Parent.ParentMapper parentFieldMapper = new Parent.ParentMapper();

    final SubCategory.SubCategoryMapper subCategoryFieldMapper = new SubCategory.SubCategoryMapper();

    final Resources.ResourcesMapper resourcesFieldMapper = new Resources.ResourcesMapper();

    @Override
    public CategoryFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The ID scalar comes back as an Object and is cast to String, so the adapter for ID must
      // produce a String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final URI coverUrl = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String ctypeStr = reader.readString(FIELDS[4]);
      // If the raw string is null, ctype becomes null, and the constructor's checkNotNull then
      // throws instead of building an object.
      final CategoryTypeEnum ctype = ctypeStr != null ? CategoryTypeEnum.safeValueOf(ctypeStr) : null;
      // The callback runs once per element, decoding each element as a COLOR scalar and casting it
      // to String.
      final List<String> backgroundColor = reader.readList(FIELDS[5], new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader reader) {
              return (String)reader.readCustomType(CustomType.COLOR);
            }
          });
          // Decoding of the nested object is handed to the shared parentFieldMapper.
          final Parent parent = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Parent>() {
            @Override
            public Parent read(ResponseReader reader) {
              return parentFieldMapper.map(reader);
            }
          });
          // Uses two levels of callback: the list reader visits each element, and readObject opens
          // that element as an object for SubCategoryMapper.
          final List<SubCategory> subCategories = reader.readList(FIELDS[7], new ResponseReader.ListReader<SubCategory>() {
            @Override
            public SubCategory read(ResponseReader.ListItemReader reader) {
              return reader.readObject(new ResponseReader.ObjectReader<SubCategory>() {
                @Override
                public SubCategory read(ResponseReader reader) {
                  return subCategoryFieldMapper.map(reader);
                }
              });
            }
          });
          final Resources resources = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Resources>() {
            @Override
            public Resources read(ResponseReader reader) {
              return resourcesFieldMapper.map(reader);
            }
          });
          // Construction happens last, after all nested values are read, so any null check failure
          // surfaces only once the whole object has been consumed.
          return new CategoryFragment(__typename, id, name, coverUrl, ctype, backgroundColor, parent, subCategories, resources);
        }
      }

      /**
       * Holds only a type name and an int count for the category's resources. totalCount is a
       * required key and is stored as a primitive.
       */
      public static class Resources {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forInt("totalCount", "totalCount", null, false, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        /**
         * A primitive int is used, so there is no null state for the count.
         */
        final int totalCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Resources(@NotNull String __typename, int totalCount) {
          this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
          this.totalCount = totalCount;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
          return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(FIELDS[0], __typename);
              writer.writeInt(FIELDS[1], totalCount);
            }
          };
        }

        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof Resources) {
            Resources that = (Resources) o;
            return this.__typename.equals(that.__typename)
             && this.totalCount == that.totalCount;
          }
          return false;
        }

        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            // The int is XORed in directly because an int serves as its own hash. Worked steps: h
            // starts at 1, times 1000003 gives 1000003, XOR the type name's hash, times 1000003
            // again, then XOR 5 for a count of 5.
            h ^= totalCount;
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "Resources{"
              + "__typename=" + __typename + ", "
              + "totalCount=" + totalCount
              + "}";
          }
          return $toString;
        }

        /**
         * Reads the two keys in FIELDS order and builds a Resources object. A null __typename
         * fails in the constructor.
         */
        public static final class ResourcesMapper implements ResponseFieldMapper<Resources> {
          @Override
          public Resources map(ResponseReader reader) {
            final String __typename = reader.readString(FIELDS[0]);
            final int totalCount = reader.readInt(FIELDS[1]);
            return new Resources(__typename, totalCount);
          }
        }
      }

      /**
       * Has the same four keys and logic as Parent, but a SubCategory never equals a Parent with
       * identical values, because equals checks instanceof against its own class.
       */
      public static class SubCategory {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forString("name", "name", null, false, Collections.emptyList()),
          ResponseField.forString("ctype", "ctype", null, false, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @NotNull
        final String name;

        @NotNull
        final CategoryTypeEnum ctype;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All four arguments are required, and each null triggers checkNotNull with the field's
         * name in the message.
         */
        public SubCategory(@NotNull String __typename, @NotNull String id, @NotNull String name, @NotNull CategoryTypeEnum ctype) {
          this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
          this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
          this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
          this.ctype = com.apollographql.apollo.api.internal.Utils.checkNotNull(ctype, "ctype == null");
        }

        /**
         * Writes ctype as its raw string so that SubCategoryMapper can turn it back into the enum.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
          return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(FIELDS[0], __typename);
              writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
              writer.writeString(FIELDS[2], name);
              writer.writeString(FIELDS[3], ctype.rawValue());
            }
          };
        }

        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof SubCategory) {
            SubCategory that = (SubCategory) o;
            return this.__typename.equals(that.__typename)
             && this.id.equals(that.id)
             && this.name.equals(that.name)
             && this.ctype.equals(that.ctype);
          }
          return false;
        }

        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= ctype.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "SubCategory{"
              + "__typename=" + __typename + ", "
              + "id=" + id + ", "
              + "name=" + name + ", "
              + "ctype=" + ctype
              + "}";
          }
          return $toString;
        }

        public static final class SubCategoryMapper implements ResponseFieldMapper<SubCategory> {
          @Override
          public SubCategory map(ResponseReader reader) {
            final String __typename = reader.readString(FIELDS[0]);
            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String name = reader.readString(FIELDS[2]);
            final String ctypeStr = reader.readString(FIELDS[3]);
            // The same null-ctype rule as the outer mapper applies: a null raw value reaches the
            // constructor and is rejected there.
            final CategoryTypeEnum ctype = ctypeStr != null ? CategoryTypeEnum.safeValueOf(ctypeStr) : null;
            return new SubCategory(__typename, id, name, ctype);
          }
        }
      }

      /**
       * A short reference to the parent category: type name, id, name and type only, with
       * accessors for id and name.
       */
      public static class Parent {
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forString("name", "name", null, false, Collections.emptyList()),
          ResponseField.forString("ctype", "ctype", null, false, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @NotNull
        final String name;

        @NotNull
        final CategoryTypeEnum ctype;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Parent(@NotNull String __typename, @NotNull String id, @NotNull String name, @NotNull CategoryTypeEnum ctype) {
          this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
          this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
          this.name = com.apollographql.apollo.api.internal.Utils.checkNotNull(name, "name == null");
          this.ctype = com.apollographql.apollo.api.internal.Utils.checkNotNull(ctype, "ctype == null");
        }

        @NotNull
        public String id() {
          return this.id;
        }

        @NotNull
        public String name() {
          return this.name;
        }

        /**
         * Writes keys in the order of this class's own FIELDS, which differs from the outer table,
         * so its indices refer only to the four entries above.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
          return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString(FIELDS[0], __typename);
              writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
              writer.writeString(FIELDS[2], name);
              writer.writeString(FIELDS[3], ctype.rawValue());
            }
          };
        }

        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof Parent) {
            Parent that = (Parent) o;
            return this.__typename.equals(that.__typename)
             && this.id.equals(that.id)
             && this.name.equals(that.name)
             && this.ctype.equals(that.ctype);
          }
          return false;
        }

        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= name.hashCode();
            h *= 1000003;
            h ^= ctype.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "Parent{"
              + "__typename=" + __typename + ", "
              + "id=" + id + ", "
              + "name=" + name + ", "
              + "ctype=" + ctype
              + "}";
          }
          return $toString;
        }

        public static final class ParentMapper implements ResponseFieldMapper<Parent> {
          @Override
          public Parent map(ResponseReader reader) {
            final String __typename = reader.readString(FIELDS[0]);
            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final String name = reader.readString(FIELDS[2]);
            final String ctypeStr = reader.readString(FIELDS[3]);
            // A null raw string gives a null ctype, which the constructor rejects.
            final CategoryTypeEnum ctype = ctypeStr != null ? CategoryTypeEnum.safeValueOf(ctypeStr) : null;
            return new Parent(__typename, id, name, ctype);
          }
        }
      }
    }
