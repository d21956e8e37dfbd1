/*
 * Holds broker connection settings from a GraphQL response: broker URI, topic, client id, user
 * name and password. MqttFragmentMapper reads the six entries of $responseFields by index and
 * passes them to the constructor, which rejects null for every one of them. marshaller() writes
 * the values back in the same index order. The fields are final, and the hash code and string form
 * are cached on first use.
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

import org.jetbrains.annotations.NotNull;

public class MqttFragment {
  /**
   * All six entries are required. brokerUrl is a URI custom type and clientId an ID custom type
   * held in a String. The marshaller and mapper address the entries by index, so their order here
   * must not change.
   */
  static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("brokerUrl", "brokerUrl", null, false, CustomType.URI, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("topic", "topic", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("clientId", "clientId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("userName", "userName", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("password", "password", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final URI brokerUrl;

  @NotNull
  final String topic;

  @NotNull
  final String clientId;

  @NotNull
  final String userName;

  @NotNull
  final String password;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every argument goes through Utils.checkNotNull, so any field missing from the response makes
   * construction throw.
   */
  public MqttFragment(@NotNull String __typename, @NotNull URI brokerUrl, @NotNull String topic,
      @NotNull String clientId, @NotNull String userName, @NotNull String password) {
    this.typename = Utils.checkNotNull(__typename, "__typename == null");
    this.brokerUrl = Utils.checkNotNull(brokerUrl, "brokerUrl == null");
    this.topic = Utils.checkNotNull(topic, "topic == null");
    this.clientId = Utils.checkNotNull(clientId, "clientId == null");
    this.userName = Utils.checkNotNull(userName, "userName == null");
    this.password = Utils.checkNotNull(password, "password == null");
  }

  @NotNull
  public URI getBrokerUrl() {
    return this.brokerUrl;
  }

  @NotNull
  public String getTopic() {
    return this.topic;
  }

  @NotNull
  public String getClientId() {
    return this.clientId;
  }

  @NotNull
  public String getUserName() {
    return this.userName;
  }

  @NotNull
  public String getPassword() {
    return this.password;
  }

  /**
   * Returns a new marshaller that reads the fields when marshal runs; the custom-type entries need
   * the CustomTypeField cast for writeCustom.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], MqttFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], MqttFragment.this.brokerUrl);
        writer.writeString($responseFields[2], MqttFragment.this.topic);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], MqttFragment.this.clientId);
        writer.writeString($responseFields[4], MqttFragment.this.userName);
        writer.writeString($responseFields[5], MqttFragment.this.password);
      }
    };
  }

  /**
   * Compares all six fields with plain equals, which the constructor's checks keep null-free.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MqttFragment) {
      MqttFragment that = (MqttFragment) o;
      return this.typename.equals(that.typename)
       && this.brokerUrl.equals(that.brokerUrl)
       && this.topic.equals(that.topic)
       && this.clientId.equals(that.clientId)
       && this.userName.equals(that.userName)
       && this.password.equals(that.password);
    }
    return false;
  }

  /**
   * For each field, multiplies by 1000003 and XORs in its hash, starting from 1; no null guard is
   * needed because every field is non-null. The result is computed once and cached.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= brokerUrl.hashCode();
      h *= 1000003;
      h ^= topic.hashCode();
      h *= 1000003;
      h ^= clientId.hashCode();
      h *= 1000003;
      h ^= userName.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // Built once and cached; it lists every field under its response key.
    if ($toString == null) {
      $toString = "MqttFragment{"
        + "__typename=" + typename + ", "
        + "brokerUrl=" + brokerUrl + ", "
        + "topic=" + topic + ", "
        + "clientId=" + clientId + ", "
        + "userName=" + userName + ", "
        + "password=" + password
        + "}";
    }
    return $toString;
  }

  /**
   * Turns a response into an MqttFragment.
   */
  public static final class MqttFragmentMapper implements ResponseFieldMapper<MqttFragment> {
    @Override
    public MqttFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final URI brokerUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String topic = reader.readString($responseFields[2]);
      // The ID custom type is read into a String, matching the field's declared type.
      final String clientId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String userName = reader.readString($responseFields[4]);
      final String password = reader.readString($responseFields[5]);
      return new MqttFragment(__typename, brokerUrl, topic, clientId, userName, password);
    }
  }
}
