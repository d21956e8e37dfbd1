package app.quavovex;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.UserInfoInput;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.internal.e_2;
import com.apollographql.apollo.api.internal.f_2;
import com.apollographql.apollo.api.internal.g_2;
import com.apollographql.apollo.api.internal.h_2;
import com.apollographql.apollo.api.internal.j_2;
import com.apollographql.apollo.api.internal.k_2;
import com.apollographql.apollo.api.internal.m_2;
import com.apollographql.apollo.api.internal.n_2;
import com.apollographql.apollo.api.internal.o_2;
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

/**
 * Wires the createOrUpdateUserInfo mutation: its text, its one variable, and the mappers that turn
 * the response into Data, UpdateUserProfile and Sns. Each field name lives in three places that
 * must agree: the document text, a responseFields entry, and the reader or writer line that uses
 * that entry by index.
 */
public final class CreateOrUpdateUserInfoMutation implements com.apollographql.apollo.api.k_2<CreateOrUpdateUserInfoMutation.Data, CreateOrUpdateUserInfoMutation.Data, CreateOrUpdateUserInfoMutation.Variables> {
  /**
   * The selection set must stay in step with UpdateUserProfile.responseFields. A field added to
   * the text without a matching entry and reader line is never read into an object.
   */
  public static final String document = h_2.a(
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

  public static final com.apollographql.apollo.api.m_2 operationName = new com.apollographql.apollo.api.m_2() {
    @Override public String name() {
      return "createOrUpdateUserInfo";
    }
  };

  private final Variables variables;

  public CreateOrUpdateUserInfoMutation(@NotNull UserInfoInput userInfoInput) {
    o_2.b(userInfoInput, "userInfoInput == null");
    variables = new Variables(userInfoInput);
  }

  @Override
  public j_2<Data> a() {
    return new Data.DataMapper();
  }

  @Override
  public String b() {
    return document;
  }

  @Override
  @NotNull
  public ByteString c(boolean autoPersist, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters customTypeAdapters) {
    return g_2.a(this, autoPersist, withQueryDocument, customTypeAdapters);
  }

  @Override
  public Variables f() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.m_2 name() {
    return operationName;
  }

  @Override
  public String d() {
    return "207856e182b2235a103c4f6e254448abd343b30717c603ad5a945b9727e54d04";
  }

  @Override
  public Data e(Data data) {
    return data;
  }

  public static final class Variables extends l_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists variables in the order the constructor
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
    public e_2 b() {
      return new e_2() {
        @Override
        public void a(f_2 writer) throws IOException {

          // This name must equal the valueMap key and the variable declared in the document;
          // otherwise the input goes out under a name the document does not declare.
          writer.g("userInfoInput", userInfoInput.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view; the map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements l_2.b_2 {
    /**
     * The argument map binds the field argument userInfo to the variable userInfoInput by name,
     * not by value, so this static entry serves every instance.
     */
    static final ResponseField[] responseFields = {
      ResponseField.g("updateUserProfile", "updateUserProfile", new n_2<String, Object>(1)
        .b("userInfo", new n_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "userInfoInput")
        .a()).a(), true, Collections.emptyList())
    };

    @Nullable final UpdateUserProfile updateUserProfile;

    /**
     * The cached string and hash are correct only because every field they read is final. Making a
     * field mutable would leave both caches stale.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(@Nullable UpdateUserProfile updateUserProfile) {
      this.updateUserProfile = updateUserProfile;
    }

    @Override
    public k_2 a() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.e(responseFields[0], updateUserProfile != null ? updateUserProfile.marshaller() : null);
        }
      };
    }

    @Nullable
    public UpdateUserProfile getUpdateUserProfile() {
      return this.updateUserProfile;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateUserProfile == null) ? (that.updateUserProfile == null) : this.updateUserProfile.equals(that.updateUserProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateUserProfile == null) ? 0 : updateUserProfile.hashCode();
        // cachedHashCode is written before the volatile flag, so a thread that sees
        // hashCodeComputed true also sees the hash. Two threads may both compute it and get the
        // same number. With a null updateUserProfile the result is 1 * 1000003 ^ 0 = 1000003.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "updateUserProfile=" + updateUserProfile
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements j_2<Data> {
      final UpdateUserProfile.UpdateUserProfileMapper updateUserProfileMapper = new UpdateUserProfile.UpdateUserProfileMapper();

      @Override
      public Data a(com.apollographql.apollo.api.internal.l_2 reader) {
        final UpdateUserProfile updateUserProfile = reader.b(responseFields[0], new com.apollographql.apollo.api.internal.l_2.c_2<UpdateUserProfile>() {
          @Override
          public UpdateUserProfile a(com.apollographql.apollo.api.internal.l_2 reader) {
            return updateUserProfileMapper.a(reader);
          }
        });
        return new Data(updateUserProfile);
      }
    }
  }

  public static class UpdateUserProfile {
    static final ResponseField[] responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.h("nickname", "nickname", null, true, Collections.emptyList()),
      ResponseField.b("avatar", "avatar", null, true, CustomType.URI, Collections.emptyList()),
      ResponseField.f("sns", "sns", null, true, Collections.emptyList())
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
     * typename and id pass through o_2.b with a "== null" message. nickname, avatar and sns are
     * stored as given, null included.
     */
    public UpdateUserProfile(@NotNull String typename, @NotNull String id,
        @Nullable String nickname, @Nullable URI avatar, @Nullable List<Sns> sns) {
      this.typename = o_2.b(typename, "__typename == null");
      this.id = o_2.b(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
      this.sns = sns;
    }

    @NotNull
    public String getId() {
      return this.id;
    }

    @Nullable
    public String getNickname() {
      return this.nickname;
    }

    @Nullable
    public URI getAvatar() {
      return this.avatar;
    }

    @Nullable
    public List<Sns> getSns() {
      return this.sns;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(final m_2 writer) {
          writer.b(responseFields[0], typename);
          writer.a((ResponseField.d_2) responseFields[1], id);
          writer.b(responseFields[2], nickname);
          writer.a((ResponseField.d_2) responseFields[3], avatar);
          // The list writer casts items to List<Sns>. That holds because only the sns field is
          // passed here.
          writer.h(responseFields[4], sns, new m_2.b_2() {
            @Override
            public void a(List items, m_2.a_2 listItemWriter) {
              for (Sns item : (List<Sns>) items) {
                listItemWriter.a(item.marshaller());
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
      // Uses the same fields as equals, so equal profiles hash equally. Each step multiplies by
      // 1000003 and then XORs the next field's hash, with null counting as 0. Int overflow wraps,
      // as Java defines.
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

    public static final class UpdateUserProfileMapper implements j_2<UpdateUserProfile> {
      final Sns.SnsMapper snsMapper = new Sns.SnsMapper();

      @Override
      public UpdateUserProfile a(com.apollographql.apollo.api.internal.l_2 reader) {
        // Each read uses the entry at the same index as in responseFields. The casts on 1 and 3
        // match the ID and URI custom-type entries.
        final String __typename = reader.h(responseFields[0]);
        final String id = (String) reader.e((ResponseField.d_2) responseFields[1]);
        final String nickname = reader.h(responseFields[2]);
        final URI avatar = (URI) reader.e((ResponseField.d_2) responseFields[3]);
        final List<Sns> sns = reader.d(responseFields[4], new com.apollographql.apollo.api.internal.l_2.b_2<Sns>() {
          @Override
          public Sns a(com.apollographql.apollo.api.internal.l_2.a_2 listItemReader) {
            return listItemReader.b(new com.apollographql.apollo.api.internal.l_2.c_2<Sns>() {
              @Override
              public Sns a(com.apollographql.apollo.api.internal.l_2 reader) {
                return snsMapper.a(reader);
              }
            });
          }
        });
        return new UpdateUserProfile(__typename, id, nickname, avatar, sns);
      }
    }
  }

  public static class Sns {
    /**
     * Sns itself reads and writes only index 0.
     */
    static final ResponseField[] responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull final String typename;

    @NotNull private final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Sns(@NotNull String typename, @NotNull Fragments fragments) {
      this.typename = o_2.b(typename, "__typename == null");
      this.fragments = o_2.b(fragments, "fragments == null");
    }

    @NotNull
    public Fragments getFragments() {
      return this.fragments;
    }

    public k_2 marshaller() {
      return new k_2() {
        @Override
        public void a(m_2 writer) {
          writer.b(responseFields[0], typename);
          // Fragment output goes through the same writer, right after __typename.
          fragments.marshaller().a(writer);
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

    public static final class SnsMapper implements j_2<Sns> {
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Sns a(com.apollographql.apollo.api.internal.l_2 reader) {
        // The same reader is then handed to fragmentsMapper, so the fragment is parsed from this
        // Sns entry.
        final String __typename = reader.h(responseFields[0]);
        final Fragments fragments = fragmentsMapper.a(reader);
        return new Sns(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull final SnsFragment snsFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(@NotNull SnsFragment snsFragment) {
        this.snsFragment = o_2.b(snsFragment, "snsFragment == null");
      }

      public k_2 marshaller() {
        return new k_2() {
          @Override
          public void a(m_2 writer) {
            final m_2 $writer = writer;
            $writer.c(snsFragment.marshaller());
          }
        };
      }

      @NotNull
      public SnsFragment getSnsFragment() {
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

      public static final class FragmentsMapper implements j_2<Fragments> {
        static final ResponseField[] responseFields = {
          ResponseField.d("__typename", "__typename", Collections.emptyList())
        };

        final SnsFragment.Mapper snsFragmentMapper = new SnsFragment.Mapper();

        @Override
        @NotNull
        public Fragments a(com.apollographql.apollo.api.internal.l_2 reader) {
          // A null result from this read reaches the Fragments constructor, where o_2.b receives
          // it with the message "snsFragment == null".
          SnsFragment snsFragment = reader.f(responseFields[0], new com.apollographql.apollo.api.internal.l_2.c_2<SnsFragment>() {
            @Override
            public SnsFragment a(com.apollographql.apollo.api.internal.l_2 reader) {
              return snsFragmentMapper.a(reader);
            }
          });
          return new Fragments(snsFragment);
        }
      }
    }
  }
}
