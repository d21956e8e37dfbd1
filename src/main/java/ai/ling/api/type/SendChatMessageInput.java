/*
 * Describes one outgoing chat message as a GraphQL input object: its receiver, its message type,
 * and an optional text or audio payload. The Builder requires receiverId and messageType at
 * build(), while text and audio start absent and are written only once a setter defines them.
 * Audio is a nested input, so marshal delegates to that object's own marshaller through
 * writeObject. Nothing here ties the payload to messageType, so any combination of text and audio
 * builds, including neither.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendChatMessageInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String receiverId;

  private final @NotNull GalnoRioMsgTypeEnum messageType;

  private final com.apollographql.apollo.api.Input<String> text;

  private final com.apollographql.apollo.api.Input<AudioInput> audio;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  SendChatMessageInput(@NotNull String receiverId, @NotNull GalnoRioMsgTypeEnum messageType,
      com.apollographql.apollo.api.Input<String> text, com.apollographql.apollo.api.Input<AudioInput> audio) {
    this.receiverId = receiverId;
    this.messageType = messageType;
    this.text = text;
    this.audio = audio;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeCustom("receiverId", CustomType.ID, receiverId);
        writer.writeString("messageType", messageType.rawValue());
        // Absent text is left out, while text(null) defines the field, so an explicit null is
        // written.
        if (text.defined) {
          writer.writeString("text", text.value);
        }
        if (audio.defined) {
          // writeObject receives the nested input's marshaller, which the writer calls to fill in
          // the audio object. A defined null audio writes null instead.
          writer.writeObject("audio", audio.value != null ? audio.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SendChatMessageInput) {
      SendChatMessageInput that = (SendChatMessageInput) o;
      return this.receiverId.equals(that.receiverId)
       && this.messageType.equals(that.messageType)
       && this.text.equals(that.text)
       && this.audio.equals(that.audio);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash follows the same cache-once mixing as the other inputs. It starts at 1, becomes
    // 1000003, XORs in receiverId's hash, then repeats the multiply and XOR for messageType, text
    // and audio.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= receiverId.hashCode();
      h *= 1000003;
      h ^= messageType.hashCode();
      h *= 1000003;
      h ^= text.hashCode();
      h *= 1000003;
      h ^= audio.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String receiverId;

    private @NotNull GalnoRioMsgTypeEnum messageType;

    private com.apollographql.apollo.api.Input<String> text = com.apollographql.apollo.api.Input.absent();

    private com.apollographql.apollo.api.Input<AudioInput> audio = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder receiverId(@NotNull String receiverId) {
      this.receiverId = receiverId;
      return this;
    }

    public Builder messageType(@NotNull GalnoRioMsgTypeEnum messageType) {
      this.messageType = messageType;
      return this;
    }

    public Builder text(@Nullable String text) {
      this.text = com.apollographql.apollo.api.Input.fromNullable(text);
      return this;
    }

    public Builder audio(@Nullable AudioInput audio) {
      this.audio = com.apollographql.apollo.api.Input.fromNullable(audio);
      return this;
    }

    /**
     * Only receiverId and messageType are checked, in that order, so a message with neither text
     * nor audio still builds.
     */
    public SendChatMessageInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(receiverId, "receiverId == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(messageType, "messageType == null");
      return new SendChatMessageInput(receiverId, messageType, text, audio);
    }
  }
}
