/*
 * Holds the four required fields of an after-sales request as an immutable GraphQL input object
 * and writes them out for Apollo. Callers get an instance through builder(), set each field, then
 * call build(), which rejects any field still null; the package-private constructor itself does no
 * checking. marshaller() returns a callback that writes the fields in a fixed order, with orderSn
 * as the ID custom scalar and the rest as plain strings. equals and hashCode cover all four
 * fields, and the hash is computed once and then reused.
 */
package ai.ling.api.type;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class AfterSalesInput implements com.apollographql.apollo.api.InputType {
  private final @NotNull String orderSn;

  private final @NotNull String goodsName;

  private final @NotNull String mobile;

  private final @NotNull String content;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  AfterSalesInput(@NotNull String orderSn, @NotNull String goodsName, @NotNull String mobile,
      @NotNull String content) {
    this.orderSn = orderSn;
    this.goodsName = goodsName;
    this.mobile = mobile;
    this.content = content;
  }

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeCustom("orderSn", CustomType.ID, orderSn);
        writer.writeString("goodsName", goodsName);
        writer.writeString("mobile", mobile);
        writer.writeString("content", content);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AfterSalesInput) {
      AfterSalesInput that = (AfterSalesInput) o;
      return this.orderSn.equals(that.orderSn)
       && this.goodsName.equals(that.goodsName)
       && this.mobile.equals(that.mobile)
       && this.content.equals(that.content);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so threads racing through this block compute the same value.
    // cachedHashCode is written before the volatile flag, so a reader that sees the flag set also
    // sees the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      // Each step multiplies by 1000003 with wrapping int overflow and then XORs in the next
      // field's hash. The first step turns 1 into 1000003 before orderSn is mixed in, so swapping
      // two field values changes the result.
      h *= 1000003;
      h ^= orderSn.hashCode();
      h *= 1000003;
      h ^= goodsName.hashCode();
      h *= 1000003;
      h ^= mobile.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String orderSn;

    private @NotNull String goodsName;

    private @NotNull String mobile;

    private @NotNull String content;

    Builder() {
    }

    /**
     * 订单ID
     */
    public Builder orderSn(@NotNull String orderSn) {
      this.orderSn = orderSn;
      return this;
    }

    public Builder goodsName(@NotNull String goodsName) {
      this.goodsName = goodsName;
      return this;
    }

    /**
     * 联系电话
     */
    public Builder mobile(@NotNull String mobile) {
      this.mobile = mobile;
      return this;
    }

    public Builder content(@NotNull String content) {
      this.content = content;
      return this;
    }

    /**
     * The setters accept null without complaint, and the required fields are only checked here.
     * Each check throws a NullPointerException with its message, so every setter must run before
     * build().
     */
    public AfterSalesInput build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(orderSn, "orderSn == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(goodsName, "goodsName == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(mobile, "mobile == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(content, "content == null");
      return new AfterSalesInput(orderSn, goodsName, mobile, content);
    }
  }
}
