/*
 * Holds seven required strings read from a GraphQL response (typename, two access-key values, an
 * expiration datetime, a security token, an endpoint and a bucket) and writes them back out. The
 * Mapper reads each value by FIELDS index, and marshaller() writes them in the same order. The
 * constructor rejects null for every one of them, so a response that lacks any field fails at
 * construction. toString and hashCode are built once and cached.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class StsFragment  {
  /**
   * All seven entries are non-null on the wire. Only index 3 is a custom type (DATETIME), and it
   * is the only one cast to CustomTypeField in marshaller and Mapper.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("accessKeySecret", "accessKeySecret", null, false, Collections.emptyList()),
      ResponseField.forString("accessKeyId", "accessKeyId", null, false, Collections.emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, false, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forString("securityToken", "securityToken", null, false, Collections.emptyList()),
      ResponseField.forString("endpoint", "endpoint", null, false, Collections.emptyList()),
      ResponseField.forString("bucket", "bucket", null, false, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final String accessKeySecret;

  @NotNull
  final String accessKeyId;

  @NotNull
  final String expiration;

  @NotNull
  final String securityToken;

  @NotNull
  final String endpoint;

  @NotNull
  final String bucket;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * This flag is kept apart from $hashCode because 0 is a valid hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public StsFragment(@NotNull String typename, @NotNull String accessKeySecret,
      @NotNull String accessKeyId, @NotNull String expiration, @NotNull String securityToken,
      @NotNull String endpoint, @NotNull String bucket) {
    // The checks run in field order, so when several values are null the message names the first
    // one. For example, if accessKeyId and bucket are both null, the failure reports "accessKeyId
    // == null".
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    this.accessKeySecret = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeySecret, "accessKeySecret == null");
    this.accessKeyId = com.apollographql.apollo.api.internal.Utils.checkNotNull(accessKeyId, "accessKeyId == null");
    this.expiration = com.apollographql.apollo.api.internal.Utils.checkNotNull(expiration, "expiration == null");
    this.securityToken = com.apollographql.apollo.api.internal.Utils.checkNotNull(securityToken, "securityToken == null");
    this.endpoint = com.apollographql.apollo.api.internal.Utils.checkNotNull(endpoint, "endpoint == null");
    this.bucket = com.apollographql.apollo.api.internal.Utils.checkNotNull(bucket, "bucket == null");
  }

  /**
   * 访问密钥
   */
  @NotNull
  public String accessKeySecret() {
    return this.accessKeySecret;
  }

  /**
   * 访问密钥ID
   */
  @NotNull
  public String accessKeyId() {
    return this.accessKeyId;
  }

  /**
   * 过期时间
   */
  @NotNull
  public String expiration() {
    return this.expiration;
  }

  /**
   * 安全令牌
   */
  @NotNull
  public String securityToken() {
    return this.securityToken;
  }

  @NotNull
  public String endpoint() {
    return this.endpoint;
  }

  /**
   * 存储空间
   */
  @NotNull
  public String bucket() {
    return this.bucket;
  }

  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString(FIELDS[0], StsFragment.this.typename);
        writer.writeString(FIELDS[1], StsFragment.this.accessKeySecret);
        writer.writeString(FIELDS[2], StsFragment.this.accessKeyId);
        // expiration is written through writeCustom as a DATETIME value, held as the String it was
        // read as.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], StsFragment.this.expiration);
        writer.writeString(FIELDS[4], StsFragment.this.securityToken);
        writer.writeString(FIELDS[5], StsFragment.this.endpoint);
        writer.writeString(FIELDS[6], StsFragment.this.bucket);
      }
    };
  }

  @Override
  public String toString() {
    // If two threads race here, each builds an equal string from final fields, and either one may
    // be kept.
    if ($toString == null) {
      $toString = "StsFragment{"
        + "__typename=" + typename + ", "
        + "accessKeySecret=" + accessKeySecret + ", "
        + "accessKeyId=" + accessKeyId + ", "
        + "expiration=" + expiration + ", "
        + "securityToken=" + securityToken + ", "
        + "endpoint=" + endpoint + ", "
        + "bucket=" + bucket
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StsFragment) {
      StsFragment that = (StsFragment) o;
      // The constructor guarantees that no field is null, so every field is compared with a direct
      // equals.
      return this.typename.equals(that.typename)
       && this.accessKeySecret.equals(that.accessKeySecret)
       && this.accessKeyId.equals(that.accessKeyId)
       && this.expiration.equals(that.expiration)
       && this.securityToken.equals(that.securityToken)
       && this.endpoint.equals(that.endpoint)
       && this.bucket.equals(that.bucket);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Seven multiply-then-XOR steps, one for each field in FIELDS order, with int overflow
      // wrapping. Because each XOR is followed by a multiply, a field's position affects the
      // result, not just its hash.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= accessKeySecret.hashCode();
      h *= 1000003;
      h ^= accessKeyId.hashCode();
      h *= 1000003;
      h ^= expiration.hashCode();
      h *= 1000003;
      h ^= securityToken.hashCode();
      h *= 1000003;
      h ^= endpoint.hashCode();
      h *= 1000003;
      h ^= bucket.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<StsFragment> {
    @Override
    public StsFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String accessKeySecret = reader.readString(FIELDS[1]);
      final String accessKeyId = reader.readString(FIELDS[2]);
      // The custom reader returns Object, so the value is cast to String here.
      final String expiration = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
      final String securityToken = reader.readString(FIELDS[4]);
      final String endpoint = reader.readString(FIELDS[5]);
      final String bucket = reader.readString(FIELDS[6]);
      // A null from any of the reads above makes this constructor throw with that field's message.
      return new StsFragment(__typename, accessKeySecret, accessKeyId, expiration, securityToken, endpoint, bucket);
    }
  }
}
