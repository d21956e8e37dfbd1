/*
 * Defines a GraphQL query with no variables that fetches a single optional "about" object, and
 * maps the response into immutable value classes. Reading starts at responseFieldMapper:
 * DataMapper reads "about" through AboutMapper. AboutMapper reads scalar and URI fields and a list
 * of Sns through SnsMapper, which reads the type name and then hands the same reader to
 * FragmentsMapper to build the embedded SnsFragment. Each marshaller walks the same tree in the
 * same field order to write it back out. Every value class lazily caches its toString and hashCode
 * in transient volatile fields.
 */
package app.about;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.SnsFragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AboutQuery implements ApolloOperation.Query<AboutQuery.Data, AboutQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * The query and the SnsFragment definition sit in one string because the sns selection spreads
   * that fragment. Any field added or removed here must also be mirrored in the matching fields
   * arrays, mappers and marshallers, which address fields by array index.
   */
  public static final String queryDocument = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query About {\n"
      + "  about {\n"
      + "    __typename\n"
      + "    officialWebsite\n"
      + "    customerServicePhone\n"
      + "    sns {\n"
      + "      __typename\n"
      + "      ...SnsFragment\n"
      + "    }\n"
      + "    serviceAgreement\n"
      + "    privacyPolicy\n"
      + "  }\n"
      + "}\n"
      + "fragment SnsFragment on Sns {\n"
      + "  __typename\n"
      + "  type\n"
      + "  account\n"
      + "}");

  /**
   * A single shared instance, so name() returns the same object on every call.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "About";
    }
  };

  /**
   * The query declares no variables, so the library's shared empty Variables object is returned as
   * is.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags and the adapters are passed through unchanged to the library composer, which
    // builds the body from this operation's document, id and variables.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh DataMapper is built on each call, and with it a new chain of child mappers (About,
    // Sns, Fragments, SnsFragment).
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The operation's data type and wrapped type are the same class, so the parsed Data is
    // returned untouched.
    return data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A constant; nothing in this class derives it from queryDocument, so editing the query text
    // does not change it.
    return "7a8a5b5ebac04063fc4f9ebfcedf966c20980a011247423f37eb29de6697f171";
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Index 0 is shared by the marshaller and DataMapper; the true flag marks "about" as optional,
     * so a null value is allowed.
     */
    static final ResponseField[] fields = {
      ResponseField.forObject("about", "about", null, true, Collections.emptyList())
    };

    @Nullable
    final About about;

    /**
     * Transient keeps the caches out of serialized form, and volatile lets other threads see them
     * once written. Two threads racing may both compute the value, but since every field is final,
     * they produce the same result.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot serve as a "not yet computed"
     * marker.
     */
    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable About about) {
      this.about = about;
    }

    public @Nullable About about() {
      return this.about;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // When about is null, a null marshaller is still written for the field rather than the
          // field being skipped.
          writer.writeObject(fields[0], about != null ? about.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; all fields are final, so the cached text cannot go stale.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "about=" + about
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects with null about are equal.
        return ((this.about == null) ? (that.about == null) : this.about.equals(that.about));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Example: with about null, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (about == null) ? 0 : about.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees
        // hashCodeComputed true also sees the stored value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One AboutMapper is reused for every map call on this DataMapper.
       */
      final About.AboutMapper aboutMapper = new About.AboutMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The nested ObjectReader is what drives AboutMapper for the "about" object; Data accepts
        // whatever comes back, including null.
        final About about = reader.readObject(fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<About>() {
          @Override
          public About read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return aboutMapper.map(reader);
          }
        });

        return new Data(about);
      }
    }
  }

  public static class About {
    /**
     * The order here fixes the indexes 0 to 5 used by the marshaller and AboutMapper. The URI
     * fields are typed CustomType.URI so the scalar adapters convert them, and the false flags
     * make __typename, officialWebsite and customerServicePhone required.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("officialWebsite", "officialWebsite", null, false, CustomType.URI, Collections.emptyList()),
      ResponseField.forString("customerServicePhone", "customerServicePhone", null, false, Collections.emptyList()),
      ResponseField.forList("sns", "sns", null, true, Collections.emptyList()),
      ResponseField.forCustomType("serviceAgreement", "serviceAgreement", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forCustomType("privacyPolicy", "privacyPolicy", null, true, CustomType.URI, Collections.emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final URI officialWebsite;

    @NotNull
    final String customerServicePhone;

    @Nullable
    final List<Sns> sns;

    @Nullable
    final URI serviceAgreement;

    @Nullable
    final URI privacyPolicy;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public About(@NotNull String typename, @NotNull URI officialWebsite,
        @NotNull String customerServicePhone, @Nullable List<Sns> sns,
        @Nullable URI serviceAgreement, @Nullable URI privacyPolicy) {
      // The three required fields are rejected here if null, with the given message, so equals and
      // hashCode can dereference them without checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.officialWebsite = Utils.checkNotNull(officialWebsite, "officialWebsite == null");
      this.customerServicePhone = Utils.checkNotNull(customerServicePhone, "customerServicePhone == null");
      this.sns = sns;
      this.serviceAgreement = serviceAgreement;
      this.privacyPolicy = privacyPolicy;
    }

    public @NotNull URI officialWebsite() {
      return this.officialWebsite;
    }

    public @NotNull String customerServicePhone() {
      return this.customerServicePhone;
    }

    public @Nullable List<Sns> sns() {
      return this.sns;
    }

    public @Nullable URI serviceAgreement() {
      return this.serviceAgreement;
    }

    public @Nullable URI privacyPolicy() {
      return this.privacyPolicy;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], officialWebsite);
          writer.writeString(fields[2], customerServicePhone);
          // The nested ListWriter is what writes the sns list; each element is written as an
          // object through its own marshaller.
          writer.writeList(fields[3], sns, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is dereferenced to get its marshaller, so elements of a non-null list
              // must themselves be non-null.
              for (Sns sns : (List<Sns>) list) {
                listItemWriter.writeObject(sns.marshaller());
              }
            }
          });
          writer.writeCustom((ResponseField.CustomTypeField) fields[4], serviceAgreement);
          writer.writeCustom((ResponseField.CustomTypeField) fields[5], privacyPolicy);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // Example: the result reads like About{__typename=..., officialWebsite=..., ...,
        // privacyPolicy=null} when the privacy URI is absent.
        this.cachedToString = "About{"
          + "__typename=" + typename + ", "
          + "officialWebsite=" + officialWebsite + ", "
          + "customerServicePhone=" + customerServicePhone + ", "
          + "sns=" + sns + ", "
          + "serviceAgreement=" + serviceAgreement + ", "
          + "privacyPolicy=" + privacyPolicy
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof About) {
        About that = (About) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null; the three optional fields use null-safe comparison. The list comparison
        // depends on List.equals, so element order matters.
        return this.typename.equals(that.typename)
         && this.officialWebsite.equals(that.officialWebsite)
         && this.customerServicePhone.equals(that.customerServicePhone)
         && ((this.sns == null) ? (that.sns == null) : this.sns.equals(that.sns))
         && ((this.serviceAgreement == null) ? (that.serviceAgreement == null) : this.serviceAgreement.equals(that.serviceAgreement))
         && ((this.privacyPolicy == null) ? (that.privacyPolicy == null) : this.privacyPolicy.equals(that.privacyPolicy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field in declaration order is mixed in by multiplying by 1000003 and then XORing
        // its hash; a null optional field contributes 0, so only its position affects the result.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= officialWebsite.hashCode();
        h *= 1000003;
        h ^= customerServicePhone.hashCode();
        h *= 1000003;
        h ^= (sns == null) ? 0 : sns.hashCode();
        h *= 1000003;
        h ^= (serviceAgreement == null) ? 0 : serviceAgreement.hashCode();
        h *= 1000003;
        h ^= (privacyPolicy == null) ? 0 : privacyPolicy.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class AboutMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<About> {
      final Sns.SnsMapper snsMapper = new Sns.SnsMapper();

      @Override
      public About map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in the same index order as the fields array. The URI casts depend on the
        // adapter registered for CustomType.URI returning java.net.URI.
        final String typename = reader.readString(fields[0]);
        final URI officialWebsite = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String customerServicePhone = reader.readString(fields[2]);
        // Each list item is read as a nested object and handed to the shared snsMapper.
        final List<Sns> sns = reader.readList(fields[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Sns>() {
          @Override
          public Sns read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Sns>() {
              @Override
              public Sns read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return snsMapper.map(reader);
              }
            });
          }
        });
        final URI serviceAgreement = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[4]);
        final URI privacyPolicy = (URI) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
        return new About(typename, officialWebsite, customerServicePhone, sns, serviceAgreement, privacyPolicy);
      }
    }
  }

  public static class Sns {
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Holds only the type name and the fragment wrapper; the fragment's own fields live inside
     * Fragments.
     */
    @NotNull
    final String typename;

    @NotNull
    final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required and rejected when null.
     */
    public Sns(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragment's fields are written into the same writer right after __typename, not as
          // a nested object, matching how SnsMapper reads them from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Sn{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sns) {
        Sns that = (Sns) o;
        // Both fields are non-null by construction, so they are compared directly.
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
        // Example: h = (1 * 1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode().
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class SnsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Sns> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Sns map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The type name is read first, then FragmentsMapper reads the fragment from this same
        // reader, because the fragment's fields sit in the same response object.
        final String typename = reader.readString(fields[0]);
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Sns(typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on Sns so that fragment data stays separate from the
     * selection's own fields.
     */
    public static class Fragments {
      @NotNull
      final SnsFragment snsFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull SnsFragment snsFragment) {
        this.snsFragment = Utils.checkNotNull(snsFragment, "snsFragment == null");
      }

      public @NotNull SnsFragment snsFragment() {
        return this.snsFragment;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // The fragment's own marshaller is handed to writeFragment, which writes its fields at
            // the current level.
            final com.apollographql.apollo.api.internal.ResponseFieldMarshaller $writer = snsFragment.marshaller();
            writer.writeFragment($writer);
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null) {
          this.cachedToString = "Fragments{"
            + "snsFragment=" + snsFragment
            + "}";
        }
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.snsFragment.equals(that.snsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Example: h = 1 * 1000003 ^ snsFragment.hashCode().
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= snsFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class FragmentsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        final SnsFragment.Mapper snsFragmentMapper = new SnsFragment.Mapper();

        /**
         * Kept separate from Sns.fields: this entry is a fragment field keyed on __typename, which
         * readFragment takes to locate the fragment data.
         */
        final static ResponseField[] fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        public @NotNull Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The result of readFragment goes straight to the Fragments constructor, which fails if
          // it is null.
          final SnsFragment snsFragment = reader.readFragment(fields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SnsFragment>() {
            @Override
            public SnsFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return snsFragmentMapper.map(reader);
            }
          });
          return new Fragments(snsFragment);
        }
      }
    }
  }
}
