/*
 * Maps one comment record from a GraphQL response into immutable value objects and can write it
 * back out. OptionalQuestionCommentFragmentMapper reads the top-level fields by position from
 * $responseFields. It then hands the nested sender and message to CommentSenderMapper and
 * MessageContentMapper. Each of those picks a concrete class by asking the reader for a typed
 * fragment, and falls back to a class holding only the typename when no fragment is returned.
 * marshaller() walks the same descriptors in the same order and delegates nested objects to their
 * own marshallers. Each class builds its toString and hashCode once and caches them, which works
 * because every data field is final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import com.apollographql.apollo.api.ResponseField;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OptionalQuestionCommentFragment {
  /**
   * Field descriptors shared by the mapper and the marshaller, which both address them by index,
   * so reordering this array means updating both index lists. The first argument is the key in the
   * response and the second the schema field. For example, likeCount is read from a response key
   * that aliases likeTotal, and commentDate from one that aliases commentTime. All seven entries
   * are marked non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("likeCount", "likeTotal", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("commentDate", "commentTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isLike", "isLike", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String id;

  final int likeCount;

  @NotNull
  final String commentDate;

  final boolean isLike;

  @NotNull
  final CommentSender sender;

  @NotNull
  final MessageContent message;

  /**
   * Built lazily by toString. Transient keeps it out of serialized form, and volatile lets other
   * threads see a finished string. Two racing threads may each build it, but they produce equal
   * text because every field is final.
   */
  private transient volatile String $toString;

  /**
   * Only read after $hashCodeMemoized is true. Both fields are volatile and the hash is stored
   * first, so a thread that sees the flag also sees the stored hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Each reference argument passes through checkNotNull, which rejects null with the given message
   * instead of storing it. The primitives likeCount and isLike need no check.
   */
  public OptionalQuestionCommentFragment(@NotNull String typename, @NotNull String id,
      int likeCount, @NotNull String commentDate, boolean isLike, @NotNull CommentSender sender,
      @NotNull MessageContent message) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.likeCount = likeCount;
    this.commentDate = com.apollographql.apollo.api.internal.Utils.checkNotNull(commentDate, "commentDate == null");
    this.isLike = isLike;
    this.sender = com.apollographql.apollo.api.internal.Utils.checkNotNull(sender, "sender == null");
    this.message = com.apollographql.apollo.api.internal.Utils.checkNotNull(message, "message == null");
  }

  @NotNull
  public String commentDate() {
    return this.commentDate;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  public boolean isLike() {
    return this.isLike;
  }

  public int likeCount() {
    return this.likeCount;
  }

  /**
   * Returns a new marshaller that reads this instance's fields when marshal runs. Writes follow
   * $responseFields order. id and commentDate go through writeCustom with the CustomTypeField
   * casts, matching how the mapper reads them.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], OptionalQuestionCommentFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], OptionalQuestionCommentFragment.this.id);
        writer.writeInt($responseFields[2], OptionalQuestionCommentFragment.this.likeCount);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], OptionalQuestionCommentFragment.this.commentDate);
        writer.writeBoolean($responseFields[4], OptionalQuestionCommentFragment.this.isLike);
        // Nested objects are written through their own marshaller, so the concrete sender class
        // (AsChild or AsCommentSender) decides which fields appear under sender.
        writer.writeObject($responseFields[5], OptionalQuestionCommentFragment.this.sender.marshaller());
        writer.writeObject($responseFields[6], OptionalQuestionCommentFragment.this.message.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // A null check is enough here because once set, the cached string is never cleared.
    if ($toString == null) {
      $toString = "OptionalQuestionCommentFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "likeCount=" + likeCount + ", "
        + "commentDate=" + commentDate + ", "
        + "isLike=" + isLike + ", "
        + "sender=" + sender + ", "
        + "message=" + message
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OptionalQuestionCommentFragment) {
      OptionalQuestionCommentFragment that = (OptionalQuestionCommentFragment) o;
      // Compares every field. sender and message use their own equals, so two comments with the
      // same id but different concrete sender classes are unequal.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.likeCount == that.likeCount
       && this.commentDate.equals(that.commentDate)
       && this.isLike == that.isLike
       && this.sender.equals(that.sender)
       && this.message.equals(that.message);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor fold with 1000003 over every field in equals order, so equal objects hash
    // alike. Example: h starts at 1, becomes 1000003 after the first multiply, then is xored with
    // typename.hashCode(). Later multiplications wrap on int overflow, which only mixes the bits
    // further.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= likeCount;
      h *= 1000003;
      h ^= commentDate.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so isLike flips several bits
      // rather than one.
      h ^= Boolean.valueOf(isLike).hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= message.hashCode();
      // The hash is stored before the flag is raised. Other callers test the flag, so the opposite
      // order could let them return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public @NotNull MessageContent message() {
    return this.message;
  }

  public @NotNull CommentSender sender() {
    return this.sender;
  }

  /**
   * Turns a reader positioned on one comment into an OptionalQuestionCommentFragment. The two
   * sub-mappers are created once per mapper instance and reused for every map call.
   */
  public static final class OptionalQuestionCommentFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<OptionalQuestionCommentFragment> {
    final CommentSender.CommentSenderMapper senderMapper = new CommentSender.CommentSenderMapper();

    final MessageContent.MessageContentMapper contentMapper = new MessageContent.MessageContentMapper();

    @Override
    public OptionalQuestionCommentFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      // Arguments are read in array order. The casts assume the ID and DATETIME adapters yield
      // String; otherwise a ClassCastException is thrown. readInt and readBoolean return boxed
      // values that are unboxed into the int and boolean parameters, so a null there throws
      // NullPointerException before the constructor runs. A null string or object is instead
      // rejected by checkNotNull.
      return new OptionalQuestionCommentFragment(reader.readString($responseFields[0]), (String)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readInt($responseFields[2]), (String)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]), reader.readBoolean($responseFields[4]), reader.readObject($responseFields[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CommentSender>() {
        @Override
        public CommentSender read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return senderMapper.map(reader);
        }
      }), reader.readObject($responseFields[6], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<MessageContent>() {
        @Override
        public MessageContent read(com.apollographql.apollo.api.internal.ResponseReader reader) {
          return contentMapper.map(reader);
        }
      }));
    }
  }

  /**
   * Common type for the message payload. Only marshaller() is shared, so callers must test for
   * AsAudioMessage to reach its url and duration.
   */
  public interface MessageContent {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    final class MessageContentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<MessageContent> {
      /**
       * A single fragment descriptor whose type condition names only AudioMessage. readFragment
       * uses it to decide whether the audio mapper runs.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"AudioMessage"})))
      };

      final AsAudioMessage.AsAudioMessageMapper audioMessageMapper = new AsAudioMessage.AsAudioMessageMapper();

      final AsMessage.AsMessageMapper messageMapper = new AsMessage.AsMessageMapper();

      @Override
      public MessageContent map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // A null result means the AudioMessage condition did not match, which is what lets the
        // code below fall through to the plain message.
        AsAudioMessage asAudioMessage = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsAudioMessage>() {
          @Override
          public AsAudioMessage read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return audioMessageMapper.map(reader);
          }
        });
        if (asAudioMessage != null) {
          return asAudioMessage;
        }
        // Any type other than AudioMessage falls back to the plain message
        return messageMapper.map(reader);
      }
    }
  }

  /**
   * Sender variant for the Child type, carrying an id plus three optional profile values. The
   * response key gender aliases the schema field sex. nickname, gender and avatar are marked
   * optional and may be null everywhere in this class.
   */
  public static class AsChild implements CommentSender {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "sex", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    @Nullable
    final Sex gender;

    @Nullable
    final URI avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename and id are null-checked. The nullable profile values are stored as given.
     */
    public AsChild(@NotNull String typename, @NotNull String id, @Nullable String nickname,
        @Nullable Sex gender, @Nullable URI avatar) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.gender = gender;
      this.avatar = avatar;
    }

    public @Nullable URI avatar() {
      return this.avatar;
    }

    public @Nullable Sex gender() {
      return this.gender;
    }

    public @Nullable String nickname() {
      return this.nickname;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsChild.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsChild.this.id);
          writer.writeString($responseFields[2], AsChild.this.nickname);
          // Sex is written back as its raw string, the reverse of the mapper's Sex.safeValueOf
          // conversion. A null gender writes null rather than calling rawValue().
          writer.writeString($responseFields[3], AsChild.this.gender != null ? AsChild.this.gender.rawValue() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], AsChild.this.avatar);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsChild{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
          + "gender=" + gender + ", "
          + "avatar=" + avatar
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsChild) {
        AsChild that = (AsChild) o;
        // Each nullable field counts as equal when both sides are null or when equals holds, so a
        // missing nickname or avatar never causes a NullPointerException.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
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
        h ^= id.hashCode();
        h *= 1000003;
        // Null optional values contribute 0, which keeps the hash consistent with the null-aware
        // equals.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsChildMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsChild> {
      @Override
      public AsChild map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        String typename = reader.readString($responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String nickname = reader.readString($responseFields[2]);
        // Gender arrives as a string and is converted only when present, so a missing value stays
        // null instead of being passed to Sex.safeValueOf.
        String genderRaw = reader.readString($responseFields[3]);
        Sex gender = genderRaw != null ? Sex.safeValueOf(genderRaw) : null;
        // The cast assumes the URI scalar adapter yields java.net.URI.
        URI avatar = (URI)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new AsChild(typename, id, nickname, gender, avatar);
      }
    }
  }

  /**
   * Fallback sender used when the response typename is anything other than Child. It keeps only
   * the typename, so marshalling it writes just that one field.
   */
  public static class AsCommentSender implements CommentSender {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCommentSender(@NotNull String typename) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsCommentSender.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCommentSender{"
          + "__typename=" + typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCommentSender) {
        AsCommentSender that = (AsCommentSender) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: for typename "A", whose String hash is 65, h becomes 1 * 1000003 = 1000003, and
        // then 1000003 ^ 65 = 999938.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsCommentSenderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsCommentSender> {
      @Override
      public AsCommentSender map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        return new AsCommentSender(reader.readString($responseFields[0]));
      }
    }
  }

  public interface CommentSender {
    com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller();

    final class CommentSenderMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CommentSender> {
      /**
       * Fragment descriptor with a type condition on Child. When it does not match, the fallback
       * mapper reads only __typename from the same reader.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Child"})))
      };

      final AsChild.AsChildMapper childMapper = new AsChild.AsChildMapper();

      final AsCommentSender.AsCommentSenderMapper senderMapper = new AsCommentSender.AsCommentSenderMapper();

      @Override
      public CommentSender map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        AsChild asChild = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsChild>() {
          @Override
          public AsChild read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return childMapper.map(reader);
          }
        });
        if (asChild != null) {
          return asChild;
        }
        // Any type other than Child falls back to the plain sender
        return senderMapper.map(reader);
      }
    }
  }

  /**
   * Audio variant of the message: url is required and recordDuration is optional.
   */
  public static class AsAudioMessage implements MessageContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("url", "url", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("recordDuration", "recordDuration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    @NotNull
    final URI url;

    @Nullable
    final Integer recordDuration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * url is null-checked like typename, matching its non-optional descriptor. recordDuration is
     * kept as a possibly null Integer.
     */
    public AsAudioMessage(@NotNull String typename, @NotNull URI url,
        @Nullable Integer recordDuration) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.url = com.apollographql.apollo.api.internal.Utils.checkNotNull(url, "url == null");
      this.recordDuration = recordDuration;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAudioMessage.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], AsAudioMessage.this.url);
          // writeInt takes the boxed Integer, so a null duration is written as null without
          // unboxing.
          writer.writeInt($responseFields[2], AsAudioMessage.this.recordDuration);
        }
      };
    }

    public @Nullable Integer recordDuration() {
      return this.recordDuration;
    }

    public @NotNull URI url() {
      return this.url;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAudioMessage{"
          + "__typename=" + typename + ", "
          + "url=" + url + ", "
          + "recordDuration=" + recordDuration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAudioMessage) {
        AsAudioMessage that = (AsAudioMessage) o;
        return this.typename.equals(that.typename)
         && this.url.equals(that.url)
         && ((this.recordDuration == null) ? (that.recordDuration == null) : this.recordDuration.equals(that.recordDuration));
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
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (recordDuration == null) ? 0 : recordDuration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsAudioMessageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsAudioMessage> {
      @Override
      public AsAudioMessage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // recordDuration stays boxed, so unlike the top-level likeCount, a missing value does not
        // throw here. The URI cast assumes the URI adapter's output type.
        return new AsAudioMessage(reader.readString($responseFields[0]), (URI)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), reader.readInt($responseFields[2]));
      }
    }
  }

  /**
   * Fallback message for any typename other than AudioMessage. It keeps only the typename.
   */
  public static class AsMessage implements MessageContent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsMessage(@NotNull String typename) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsMessage.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMessage{"
          + "__typename=" + typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMessage) {
        AsMessage that = (AsMessage) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same single-field fold as AsCommentSender, so an AsMessage and an AsCommentSender with the
      // same typename hash alike but stay unequal because of the instanceof checks.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsMessageMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsMessage> {
      @Override
      public AsMessage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        return new AsMessage(reader.readString($responseFields[0]));
      }
    }
  }
}
