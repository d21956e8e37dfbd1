/*
 * Holds a course sign-in rule: a required status, optional start and end dates, period, days,
 * reward coins and an isTodaySignIn flag. Data comes in through SignInRuleFragmentMapper, which
 * reads each descriptor in order and calls the constructor. It goes back out through marshaller(),
 * which writes the same fields in the same order. Only typename and status are checked for null;
 * the other fields stay null when absent. toString and hashCode are computed once and cached.
 */
package app.fragment;

import ai.ling.api.type.CourseSignInStatusEnum;
import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignInRuleFragment {
  /**
   * Positions here are fixed by the indexed reads and writes below. The two DATE entries go
   * through the custom type adapter, and every field after status is marked optional.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forCustomType("endDate", "endDate", null, true, CustomType.DATE, Collections.emptyList()),
      ResponseField.forInt("period", "period", null, true, Collections.emptyList()),
      ResponseField.forInt("days", "days", null, true, Collections.emptyList()),
      ResponseField.forDouble("rewardCoins", "rewardCoins", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isTodaySignIn", "isTodaySignIn", null, true, Collections.emptyList())
  };

  @NotNull
  final String typename;

  @NotNull
  final CourseSignInStatusEnum status;

  /**
   * Kept as the String returned by the DATE custom type read; null when the response has no start
   * date.
   */
  @Nullable
  final String startDate;

  @Nullable
  final String endDate;

  /**
   * Boxed, so an absent value stays null instead of defaulting to 0.
   */
  @Nullable
  final Integer period;

  @Nullable
  final Integer days;

  /**
   * Boxed Double, null when the response has no reward value.
   */
  @Nullable
  final Double rewardCoins;

  @Nullable
  final Boolean isTodaySignIn;

  /**
   * Cached by toString(); volatile makes the stored value visible to other threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so seeing true through this volatile flag guarantees the stored hash
   * is visible.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only typename and status go through checkNotNull; the six optional values are stored exactly
   * as given, nulls included.
   */
  public SignInRuleFragment(@NotNull String __typename, @NotNull CourseSignInStatusEnum status,
      @Nullable String startDate, @Nullable String endDate, @Nullable Integer period,
      @Nullable Integer days, @Nullable Double rewardCoins, @Nullable Boolean isTodaySignIn) {
    this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.status = com.apollographql.apollo.api.internal.Utils.checkNotNull(status, "status == null");
    this.startDate = startDate;
    this.endDate = endDate;
    this.period = period;
    this.days = days;
    this.rewardCoins = rewardCoins;
    this.isTodaySignIn = isTodaySignIn;
  }

  @NotNull
  public CourseSignInStatusEnum status() {
    return this.status;
  }

  @Nullable
  public String startDate() {
    return this.startDate;
  }

  @Nullable
  public String endDate() {
    return this.endDate;
  }

  @Nullable
  public Integer period() {
    return this.period;
  }

  @Nullable
  public Integer days() {
    return this.days;
  }

  @Nullable
  public Double rewardCoins() {
    return this.rewardCoins;
  }

  @Nullable
  public Boolean isTodaySignIn() {
    return this.isTodaySignIn;
  }

  /**
   * Writes each field through the writer method for its type. The dates go through writeCustom so
   * the DATE adapter handles them, and the boxed optional values are passed on as they are.
   */
  public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
        writer.writeString($responseFields[0], typename);
        writer.writeString($responseFields[1], status.rawValue());
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], startDate);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], endDate);
        writer.writeInt($responseFields[4], period);
        writer.writeInt($responseFields[5], days);
        writer.writeDouble($responseFields[6], rewardCoins);
        writer.writeBoolean($responseFields[7], isTodaySignIn);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SignInRuleFragment{"
        + "__typename=" + typename + ", "
        + "status=" + status + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "period=" + period + ", "
        + "days=" + days + ", "
        + "rewardCoins=" + rewardCoins + ", "
        + "isTodaySignIn=" + isTodaySignIn
        + "}";
    }
    return $toString;
  }

  /**
   * The two required fields are compared directly. Each optional field matches when both sides are
   * null or when equals holds.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SignInRuleFragment) {
      SignInRuleFragment that = (SignInRuleFragment) o;
      return this.typename.equals(that.typename)
       && this.status.equals(that.status)
       && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate))
       && (this.endDate == null ? that.endDate == null : this.endDate.equals(that.endDate))
       && (this.period == null ? that.period == null : this.period.equals(that.period))
       && (this.days == null ? that.days == null : this.days.equals(that.days))
       && (this.rewardCoins == null ? that.rewardCoins == null : this.rewardCoins.equals(that.rewardCoins))
       && (this.isTodaySignIn == null ? that.isTodaySignIn == null : this.isTodaySignIn.equals(that.isTodaySignIn));
    }
    return false;
  }

  /**
   * Multiply by 1000003, then XOR each field's hash in declaration order, using 0 for null. For
   * example, when all six optional fields are null, each of the last six steps only multiplies h
   * by 1000003, since XOR with 0 leaves it unchanged.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= (startDate == null) ? 0 : startDate.hashCode();
      h *= 1000003;
      h ^= (endDate == null) ? 0 : endDate.hashCode();
      h *= 1000003;
      h ^= (period == null) ? 0 : period.hashCode();
      h *= 1000003;
      h ^= (days == null) ? 0 : days.hashCode();
      h *= 1000003;
      h ^= (rewardCoins == null) ? 0 : rewardCoins.hashCode();
      h *= 1000003;
      h ^= (isTodaySignIn == null) ? 0 : isTodaySignIn.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the eight descriptors in array order and builds the fragment in a single constructor
   * call.
   */
  public static final class SignInRuleFragmentMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<SignInRuleFragment> {
    @Override
    public SignInRuleFragment map(com.apollographql.apollo.api.internal.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final CourseSignInStatusEnum status;
      String statusStr = reader.readString($responseFields[1]);
      // An absent status string becomes null and is then rejected by the constructor.
      status = statusStr != null ? CourseSignInStatusEnum.safeValueOf(statusStr) : null;
      // The DATE custom type is read into a String here; a missing date stays null.
      final String startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String endDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      // readInt and the reads after it return boxed values, so absent optional fields arrive as
      // null and are kept.
      final Integer period = reader.readInt($responseFields[4]);
      final Integer days = reader.readInt($responseFields[5]);
      final Double rewardCoins = reader.readDouble($responseFields[6]);
      final Boolean isTodaySignIn = reader.readBoolean($responseFields[7]);
      return new SignInRuleFragment(__typename, status, startDate, endDate, period, days, rewardCoins, isTodaySignIn);
    }
  }
}
