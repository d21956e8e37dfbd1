/*
 * Builds and decodes one GraphQL mutation that sends a UserInfoInput and gets back the updated
 * profile: id, nickname, avatar and a list of Sns entries. The constructor wraps the input in
 * Variables, whose marshaller and valueMap feed the request body that OperationRequestBodyComposer
 * builds together with the minified document and the operation name. On the way back,
 * responseFieldMapper hands a new DataMapper to the client. That mapper reads updateUserProfile
 * with UpdateUserProfileMapper, each Sns with SnsMapper and each fragment with FragmentsMapper, in
 * that nesting. Every response class can also marshal itself back through the same responseFields
 * arrays, so mappers and marshallers must stay index-aligned with those arrays.
 */
package app.quavovex;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;
import ai.ling.api.type.UserInfoInput;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import app.fragment.SnsFragment;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateOrUpdateUserInfoMutation implements ApolloOperation.Mutation<CreateOrUpdateUserInfoMutation.Data, CreateOrUpdateUserInfoMutation.Data, CreateOrUpdateUserInfoMutation.Variables> {
  /**
   * Minified once when the class loads. The selection set must stay in step with
   * UpdateUserProfile.responseFields and the SnsFragment spread, because the mappers read exactly
   * those names.
   */
  public static final String document = QueryDocumentMinifier.minify(
      "mutation createOrUpdateUserInfo($userInfoInput: UserInfoInput!) {\n"
          + "  updateUserProfile(userInfo: $userInfoInput) {\n"
          + "    __typename\n"
          + "    id\n"
          + "    nickname\n"
          + "    avatar\n"
          + "    sns {\n"
          + "      __typename\n"
          + "      ...SnsFragment\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment SnsFragment on Sns {\n"
          + "  __typename\n"
          + "  type\n"
          + "  account\n"
          + "}"
  );

  /**
   * One shared instance; its name() must equal the operation name declared in document.
   */
  public static final com.apollographql.apollo.api.OperationName operationName = new com.apollographql.apollo.api.OperationName() {
    @Override public String name() {
      return "createOrUpdateUserInfo";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null input up front, so Variables and its marshaller can dereference userInfoInput
   * without a check of their own.
   */
  public CreateOrUpdateUserInfoMutation(@NotNull UserInfoInput userInfoInput) {
    Utils.checkNotNull(userInfoInput, "userInfoInput == null");
    variables = new Variables(userInfoInput);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new DataMapper on every call. Each DataMapper creates its nested
    // UpdateUserProfileMapper, SnsMapper and FragmentsMapper once and reuses them for every object
    // it reads.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return document;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters customTypeAdapters) {
    // Passes this operation itself, so the composer can take the document, name, id and variables
    // from the methods here; autoPersist and withQueryDocument are forwarded unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, customTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    // A fixed identifier, identical for every instance whatever the variables hold.
    return "207856e182b2235a103c4f6e254448abd343b30717c603ad5a945b9727e54d04";
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the response type and the wrapped type in the class's type parameters, so no
    // conversion is needed.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order the constructor
     * adds them. The key "userInfoInput" must match $userInfoInput in the document and the
     * variableName in Data.responseFields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final UserInfoInput userInfoInput;

    Variables(@NotNull UserInfoInput userInfoInput) {
      this.userInfoInput = userInfoInput;
      this.valueMap.put("userInfoInput", userInfoInput);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {

          // Uses the same key as valueMap; the nested input fields come from UserInfoInput's own
          // marshaller.
          writer.writeObject("userInfoInput", userInfoInput.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, not a copy, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry: the nullable object field updateUserProfile, whose argument userInfo is
     * bound to the variable userInfoInput rather than to a literal value.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("updateUserProfile", "updateUserProfile", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userInfoInput")
        .build()).build(), true, Collections.emptyList())
    };

    @Nullable final UpdateUserProfile updateUserProfile;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateUserProfile updateUserProfile) {
      this.updateUserProfile = updateUserProfile;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null profile is written as a null object instead of calling marshaller() on it.
          writer.writeObject(responseFields[0], updateUserProfile != null ? updateUserProfile.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateUserProfile updateUserProfile() {
      return this.updateUserProfile;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data objects with null profiles are equal, which agrees with
        // hashCode mapping null to 0.
        return ((this.updateUserProfile == null) ? (that.updateUserProfile == null) : this.updateUserProfile.equals(that.updateUserProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and then cached. cachedHashCode is written before the volatile
      // flag, so a thread that sees hashCodeComputed as true also sees the hash; two threads may
      // both compute it and get the same value. With a null profile: h = 1 * 1000003 = 1000003,
      // and XOR with 0 leaves 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateUserProfile == null) ? 0 : updateUserProfile.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Built once and cached, so later changes to objects reachable from the profile do not show
      // up in the string.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateUserProfile=" + updateUserProfile
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every profile object it maps.
       */
      final UpdateUserProfile.UpdateUserProfileMapper updateUserProfileMapper = new UpdateUserProfile.UpdateUserProfileMapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject gets the field descriptor and a callback, and the callback hands the nested
        // object to updateUserProfileMapper.
        final UpdateUserProfile updateUserProfile = reader.readObject(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<UpdateUserProfile>() {
          @Override
          public UpdateUserProfile read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return updateUserProfileMapper.map(reader);
          }
        });
        return new Data(updateUserProfile);
      }
    }
  }

  public static class UpdateUserProfile {
    /**
     * Both marshaller() and UpdateUserProfileMapper rely on this index order: 0 __typename, 1 id,
     * 2 nickname, 3 avatar, 4 sns. The false flags on __typename and id match the constructor's
     * null checks.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.forList("sns", "sns", null, true, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull final String id;

    @Nullable final String nickname;

    @Nullable final URI avatar;

    @Nullable final List<Sns> sns;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * typename and id pass through Utils.checkNotNull with a "== null" message. nickname, avatar and sns are
     * stored as given, null included.
     */
    public UpdateUserProfile(@NotNull String typename, @NotNull String id,
        @Nullable String nickname, @Nullable URI avatar, @Nullable List<Sns> sns) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
      this.sns = sns;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    @Nullable
    public URI avatar() {
      return this.avatar;
    }

    @Nullable
    public List<Sns> sns() {
      return this.sns;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(responseFields[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because
          // entries 1 and 3 were built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
          writer.writeString(responseFields[2], nickname);
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[3], avatar);
          // Each Sns is written as a nested object through its own marshaller, in list order.
          writer.writeList(responseFields[4], sns, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to List<Sns>, which matches because
              // the list handed to writeList is sns.
              for (Sns item : (List<Sns>) items) {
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
      if (o instanceof UpdateUserProfile) {
        UpdateUserProfile that = (UpdateUserProfile) o;
        // typename and id are compared directly because the constructor forbids null. The three
        // optional fields use null-aware comparisons, which agrees with hashCode mapping each null
        // to 0.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && ((this.sns == null) ? (that.sns == null) : this.sns.equals(that.sns));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, in field order, so
      // swapping two field values usually changes the hash; int overflow wraps silently. The value
      // is cached like Data.hashCode, so a later change to the sns list would not be reflected.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (sns == null) ? 0 : sns.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "UpdateUserProfile{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "avatar=" + avatar + ", "
          + "sns=" + sns
          + "}";
      }
      return cachedToString;
    }

    public static final class UpdateUserProfileMapper implements ResponseFieldMapper<UpdateUserProfile> {
      /**
       * Created once per UpdateUserProfileMapper and reused for every Sns list item.
       */
      final Sns.SnsMapper snsMapper = new Sns.SnsMapper();

      @Override
      public UpdateUserProfile map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // readCustomType returns an Object produced by the adapter for CustomType.ID. The cast
        // expects a String, and the avatar read below expects a URI; any other type throws
        // ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String nickname = reader.readString(responseFields[2]);
        final URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) responseFields[3]);
        // Each list item is read as an object, and its reader is passed to snsMapper.
        final List<Sns> sns = reader.readList(responseFields[4], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Sns>() {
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
        // A null __typename or id fails here, in the constructor's null checks.
        return new UpdateUserProfile(__typename, id, nickname, avatar, sns);
      }
    }
  }

  public static class Sns {
    /**
     * Only entry 0 is read or written by this class; the fragment's fields go through Fragments.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, and a null in either one fails checkNotNull.
     */
    public Sns(@NotNull String typename, @NotNull Fragments fragments) {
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
          // The fragment writes into the same writer, so SnsFragment's fields sit at the same
          // level as __typename, matching the ...SnsFragment spread in document.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sns) {
        Sns that = (Sns) o;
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Sn{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class SnsMapper implements ResponseFieldMapper<Sns> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Sns map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The same reader is passed on because the spread fragment's fields belong to this Sns
        // object, not to a nested one.
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Sns(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread on Sns. It is required, so every Sns carries an SnsFragment.
     */
    public static class Fragments {
      @NotNull final SnsFragment snsFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull SnsFragment snsFragment) {
        this.snsFragment = Utils.checkNotNull(snsFragment, "snsFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseWriter $writer = writer;
            // writeFragment lets the fragment's marshaller write its fields into the enclosing
            // object.
            $writer.writeFragment(snsFragment.marshaller());
          }
        };
      }

      @NotNull
      public SnsFragment snsFragment() {
        return this.snsFragment;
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= snsFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "snsFragment=" + snsFragment
            + "}";
        }
        return cachedToString;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor keyed on __typename, used by readFragment below.
         */
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for each Sns.
         */
        final SnsFragment.Mapper snsFragmentMapper = new SnsFragment.Mapper();

        @Override
        @NotNull
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // A null result from this read reaches the Fragments constructor, where Utils.checkNotNull receives
          // it with the message "snsFragment == null".
          SnsFragment snsFragment = reader.readFragment(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SnsFragment>() {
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
