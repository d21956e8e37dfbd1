/*
 * Models one comment entry read from a GraphQL response: its id, like count, date, like flag,
 * sender and message. BaseParentsTopicCommentFragmentMapper reads the seven top-level fields by
 * their FIELDS index and hands the sender and message objects to SenderMapper and MessageMapper.
 * Each of those tries a type-conditioned fragment first and falls back to a plain variant that
 * carries only __typename. The resulting immutable object's marshaller writes the same fields
 * back, delegating the nested objects to their own marshallers. equals, hashCode and toString
 * cover every field, and the last two cache their results in transient volatile fields, since
 * nothing changes after construction.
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
import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseParentsTopicCommentFragment {
  /**
   * The marshaller and the mapper both address these entries by position 0 to 6, so inserting or
   * reordering an entry shifts every index in both places. likeCount and commentDate are response
   * keys for the schema fields likeTotal and commentTime. All seven entries are marked
   * non-optional.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("likeCount", "likeTotal", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("commentDate", "commentTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isLike", "isLike", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("sender", "sender", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Used for equality, hashing and marshalling, but the class offers no accessor for it.
   */
  @NotNull
  final String __typename;

  /**
   * An ID custom scalar held as a String. It is written back with writeCustom against
   * CustomType.ID rather than as a plain string.
   */
  @NotNull
  final String id;

  final int likeCount;

  /**
   * A DATETIME custom scalar kept as a String and never parsed into a date type here.
   */
  @NotNull
  final String commentDate;

  final boolean isLike;

  @NotNull
  final Sender sender;

  @NotNull
  final Message message;

  /**
   * Null until the first toString call. If two threads race, both build identical text, so either
   * write can stick.
   */
  private transient volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true. hashCode writes this value before it sets the
   * flag, so by volatile ordering a thread that sees the flag also sees the value.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * The first parameter is stored as __typename. Each reference argument goes through
   * Utils.checkNotNull, which rejects null with a message naming the field. likeCount and isLike
   * are primitives, so any value is accepted, including zero or a negative count.
   */
  public BaseParentsTopicCommentFragment(@NotNull String type,@NotNull String id,int likeCount,@NotNull String commentDate,boolean isLike,@NotNull Sender sender,@NotNull Message message) {
    this.__typename = Utils.checkNotNull(type, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.likeCount = likeCount;
    this.commentDate = Utils.checkNotNull(commentDate, "commentDate == null");
    this.isLike = isLike;
    this.sender = Utils.checkNotNull(sender, "sender == null");
    this.message = Utils.checkNotNull(message, "message == null");
  }

  @NotNull
  public String id() {
    return this.id;
  }

  public int likeCount() {
    return this.likeCount;
  }

  @NotNull
  public String commentDate() {
    return this.commentDate;
  }

  public boolean isLike() {
    return this.isLike;
  }

  @NotNull
  public Sender sender() {
    return this.sender;
  }

  @NotNull
  public Message message() {
    return this.message;
  }

  /**
   * Each call returns a new callback that reads the final fields only when marshal runs. Fields
   * are written in FIELDS order. The id and commentDate entries are cast to CustomTypeField
   * because the array types them as plain ResponseField.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeInt(FIELDS[2], likeCount);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], commentDate);
        writer.writeBoolean(FIELDS[4], isLike);
        // Nested objects write themselves: an AsUser writes four fields, while an AsCommentSender
        // writes only __typename.
        writer.writeObject(FIELDS[5], sender.marshaller());
        writer.writeObject(FIELDS[6], message.marshaller());
      }
    };
  }

  /**
   * The cached text embeds the nested sender and message toString output, which is cached in turn
   * by those objects.
   */
  public String toString() {
    if ($toString == null) {
      $toString = "BaseParentsTopicCommentFragment{"
        + "__typename=" + __typename + ", "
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

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseParentsTopicCommentFragment) {
      BaseParentsTopicCommentFragment that = (BaseParentsTopicCommentFragment) o;
      // Compares field by field. sender and message use their own equals, and each variant checks
      // instanceof its own class, so an AsUser never equals an AsCommentSender even when the
      // typenames match.
      return (this.__typename.equals(that.__typename))
       && (this.id.equals(that.id))
       && (this.likeCount == that.likeCount)
       && (this.commentDate.equals(that.commentDate))
       && (this.isLike == that.isLike)
       && (this.sender.equals(that.sender))
       && (this.message.equals(that.message));
    }
    return false;
  }

  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, letting int overflow
    // wrap. isLike contributes Boolean's hash, 1231 for true and 1237 for false. The fields are
    // taken in the same order and set as in equals, so equal objects produce equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= likeCount;
      h *= 1000003;
      h ^= commentDate.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isLike).hashCode();
      h *= 1000003;
      h ^= sender.hashCode();
      h *= 1000003;
      h ^= message.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Common type for the message variants. The only shared operation is producing a marshaller, so
   * a caller that needs the text must check for AsTextMessage.
   */
  public static interface Message {
    final class MessageMapper implements ResponseFieldMapper<Message> {
      /**
       * A single fragment entry whose type condition lists only TextMessage. It decides whether
       * the text-message fields are read.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(
            new String[]{"TextMessage"})))
      };

      /**
       * Both variant mappers hold no state, so one instance of each is reused for every map call.
       */
      final AsTextMessage.AsTextMessageMapper asTextMessageMapper = new AsTextMessage.AsTextMessageMapper();

      final AsMessage.AsMessageMapper asMessageMapper = new AsMessage.AsMessageMapper();

      @Override
      public Message map(ResponseReader reader) {
        // A text message is read with its content; any other type falls back to the plain message
        final AsTextMessage asTextMessage = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsTextMessage>() {
          @Override
          public AsTextMessage read(ResponseReader reader) {
            return asTextMessageMapper.map(reader);
          }
        });
        // A null from readFragment is the signal that the condition did not apply. The same reader
        // then goes to AsMessageMapper.
        if (asTextMessage != null) {
          return asTextMessage;
        }
        return asMessageMapper.map(reader);
      }
    }

    ResponseFieldMarshaller marshaller();
  }

  public static interface Sender {
    final class SenderMapper implements ResponseFieldMapper<Sender> {
      /**
       * A single fragment entry whose type condition lists only User. It decides whether the user
       * detail fields are read.
       */
      static final ResponseField[] FIELDS = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(
            new String[]{"User"})))
      };

      final AsUser.AsUserMapper asUserMapper = new AsUser.AsUserMapper();

      final AsCommentSender.AsCommentSenderMapper asCommentSenderMapper = new AsCommentSender.AsCommentSenderMapper();

      @Override
      public Sender map(ResponseReader reader) {
        // A user sender is read with its details; any other type falls back to the plain sender
        final AsUser asUser = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsUser>() {
          @Override
          public AsUser read(ResponseReader reader) {
            return asUserMapper.map(reader);
          }
        });
        // A null from readFragment means the User condition did not match, so the same reader
        // falls through to AsCommentSenderMapper.
        if (asUser != null) {
          return asUser;
        }
        return asCommentSenderMapper.map(reader);
      }
    }

    ResponseFieldMarshaller marshaller();
  }

  /**
   * The fallback message variant. It holds only __typename, so a message read through it carries
   * no content.
   */
  public static class AsMessage implements Message {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsMessage(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsMessage.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMessage{"
          + "__typename=" + __typename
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
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field the result is 1000003 XOR the typename's hash. For a typename "A"
      // (hash 65) that gives 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsMessageMapper implements ResponseFieldMapper<AsMessage> {
      @Override
      public AsMessage map(ResponseReader reader) {
        // A null from readString is passed straight to the constructor, which rejects it.
        final String __typename = reader.readString(FIELDS[0]);
        return new AsMessage(
          __typename
        );
      }
    }
  }

  /**
   * The message variant built when the TextMessage condition matches. Both of its fields are
   * required and non-null.
   */
  public static class AsTextMessage implements Message {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String content;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTextMessage(@NotNull String __typename, @NotNull String content) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsTextMessage.this.__typename);
          writer.writeString(FIELDS[1], AsTextMessage.this.content);
        }
      };
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTextMessage{"
          + "__typename=" + __typename + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTextMessage) {
        AsTextMessage that = (AsTextMessage) o;
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content);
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
        h ^= content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsTextMessageMapper implements ResponseFieldMapper<AsTextMessage> {
      @Override
      public AsTextMessage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String content = reader.readString(FIELDS[1]);
        return new AsTextMessage(
          __typename,
          content
        );
      }
    }
  }

  /**
   * The fallback sender variant, built when the User condition does not match. It holds only
   * __typename.
   */
  public static class AsCommentSender implements Sender {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCommentSender(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsCommentSender.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCommentSender{"
          + "__typename=" + __typename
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
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsCommentSenderMapper implements ResponseFieldMapper<AsCommentSender> {
      @Override
      public AsCommentSender map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        return new AsCommentSender(
          __typename
        );
      }
    }
  }

  /**
   * The sender variant with id, nickname and avatar. FIELDS marks nickname and avatar optional;
   * they are the only optional entries in this file.
   */
  public static class AsUser implements Sender {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.URI, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String nickname;

    @Nullable
    final URI avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are null-checked. nickname and avatar are stored as given, so either
     * may be null.
     */
    public AsUser(@NotNull String __typename, @NotNull String id, @Nullable String nickname,
        @Nullable URI avatar) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.nickname = nickname;
      this.avatar = avatar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], AsUser.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], AsUser.this.id);
          writer.writeString(FIELDS[2], AsUser.this.nickname);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], AsUser.this.avatar);
        }
      };
    }

    @Nullable
    public URI avatar() {
      return this.avatar;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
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
      if (o instanceof AsUser) {
        AsUser that = (AsUser) o;
        // nickname and avatar are compared null-aware: two nulls are equal, and a null never
        // equals a non-null value.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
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
        // A null nickname or avatar contributes 0 to the hash, which keeps the hash consistent
        // with the null-aware equals.
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsUserMapper implements ResponseFieldMapper<AsUser> {
      @Override
      public AsUser map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The custom-type results are cast to String and URI. If the reader returns another type
        // for either scalar, the cast throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String nickname = reader.readString(FIELDS[2]);
        final URI avatar = (URI) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        return new AsUser(
          __typename,
          id,
          nickname,
          avatar
        );
      }
    }
  }

  /**
   * Holds only the two nested mappers, so one instance can map any number of responses.
   */
  public static final class BaseParentsTopicCommentFragmentMapper implements ResponseFieldMapper<BaseParentsTopicCommentFragment> {
    final Sender.SenderMapper senderMapper = new Sender.SenderMapper();

    final Message.MessageMapper messageMapper = new Message.MessageMapper();

    public BaseParentsTopicCommentFragment map(ResponseReader reader) {
      // Reads each field by its FIELDS index. A null for any required reference field is not
      // caught here but stops construction at the constructor's null checks.
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final int likeCount = reader.readInt(FIELDS[2]);
      final String commentDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final boolean isLike = reader.readBoolean(FIELDS[4]);
      // The anonymous ObjectReader hands the nested reader to senderMapper, which chooses between
      // AsUser and AsCommentSender.
      final Sender sender = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Sender>() {
        @Override
        public Sender read(ResponseReader reader) {
          return senderMapper.map(reader);
        }
      });
      // The message object takes the same route through messageMapper, which yields either
      // AsTextMessage or AsMessage.
      final Message message = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Message>() {
        @Override
        public Message read(ResponseReader reader) {
          return messageMapper.map(reader);
        }
      });
      return new BaseParentsTopicCommentFragment(
          __typename,
          id,
          likeCount,
          commentDate,
          isLike,
          sender,
          message
      );
    }
  }
}
