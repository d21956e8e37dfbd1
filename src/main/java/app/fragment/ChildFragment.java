/*
 * Holds one child record read from a GraphQL response and converts it in both directions.
 * ChildMapper pulls each value out of a ResponseReader by its position in the shared fields array
 * and builds an immutable instance. marshaller() writes the same values back through a
 * ResponseWriter in the same order. Gender is a raw string on the wire and a Sex constant in
 * memory. hashCode and toString are worked out on first use and cached, which holds up because
 * every data field is final.
 */
package app.fragment;

import ai.ling.api.type.CustomType;
import ai.ling.api.type.Sex;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.net.URI;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChildFragment {
  /**
   * Order matters: ChildMapper and marshaller address this array by index 0 to 6. Indices 1, 3 and
   * 5 are cast to ResponseField.CustomTypeField, so keep each entry's factory in step with its cast.
   */
  static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections
      .emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField
      .forString("nickname", "nickname", null, true, Collections.emptyList()), ResponseField.forCustomType("avatar", "avatar", null, true,
      CustomType.URI, Collections.emptyList()), ResponseField.forString("gender", "sex", null, true, Collections.emptyList()), ResponseField
      .forCustomType("birthday", "birthday", null, true, CustomType.DATE, Collections.emptyList()), ResponseField
      .forBoolean("isJoinRanking", "isJoinRanking", null, false, Collections.emptyList())};

  // toString 与 hashCode 的结果延迟计算并缓存
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from $hashCode because a computed hash may itself be 0, so 0 cannot mean "not yet
   * computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  @NotNull
  final String __typename;

  @NotNull
  final String id;

  @Nullable
  final String nickname;

  @Nullable
  final URI avatar;

  /**
   * Served under the response key gender but requested as the schema field sex (see fields[4]). It
   * is null when the response carried no value.
   */
  @Nullable
  final Sex gender;

  @Nullable
  final String birthday;

  final boolean isJoinRanking;

  /**
   * Only __typename and id are checked; nickname, avatar, gender and birthday are stored as given,
   * nulls included.
   */
  public ChildFragment(@NotNull String __typename, @NotNull String id,
      @Nullable String nickname, @Nullable URI avatar, @Nullable Sex gender,
      @Nullable String birthday, boolean isJoinRanking) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.nickname = nickname;
    this.avatar = avatar;
    this.gender = gender;
    this.birthday = birthday;
    this.isJoinRanking = isJoinRanking;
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
  public Sex getGender() {
    return this.gender;
  }

  @Nullable
  public String getBirthday() {
    return this.birthday;
  }

  public boolean isJoinRanking() {
    return this.isJoinRanking;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChildFragment) {
      ChildFragment that = (ChildFragment) o;
      // Compares the same seven fields that hashCode mixes, so equal instances hash alike.
      // Nullable fields count as equal when both are null. A new field has to be added to both
      // methods.
      return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname)) && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar)) && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender)) && ((this.birthday == null) ? (that.birthday == null) : this.birthday.equals(that.birthday)) && (this.isJoinRanking == that.isJoinRanking));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so threads racing through this block compute the same value. $hashCode
    // is written before the volatile flag, so a reader that sees the flag set also sees the stored
    // hash.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (nickname == null) ? 0 : nickname.hashCode();
      h *= 1000003;
      h ^= (avatar == null) ? 0 : avatar.hashCode();
      h *= 1000003;
      h ^= (gender == null) ? 0 : gender.hashCode();
      h *= 1000003;
      h ^= (birthday == null) ? 0 : birthday.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false. Two children that differ only in
      // isJoinRanking therefore end with hashes that differ by an XOR of 26 after the final
      // multiply.
      h ^= Boolean.valueOf(isJoinRanking).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ChildFragment{"
          + "__typename=" + __typename 
          + ", id=" + id 
          + ", nickname=" + nickname 
          + ", avatar=" + avatar 
          + ", gender=" + gender 
          + ", birthday=" + birthday 
          + ", isJoinRanking=" + isJoinRanking 
          + "}";
    }
    return $toString;
  }

  public static final class ChildMapper implements ResponseFieldMapper<ChildFragment> {
    @Override
	public ChildFragment map(ResponseReader responseReader) {
      final String __typename = responseReader.readString(fields[0]);
      // readCustomType is generic, so whatever the adapter for CustomType.ID produces is assigned
      // to String unchecked. An adapter yielding another type fails here with a
      // ClassCastException.
      final String id = responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String nickname = responseReader.readString(fields[2]);
      final URI avatar = responseReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
      final String gender = responseReader.readString(fields[4]);
      final String birthday = responseReader.readCustomType((ResponseField.CustomTypeField) fields[5]);
      final boolean isJoinRanking = responseReader.readBoolean(fields[6]);
      // A missing gender stays null instead of reaching Sex.safeValueOf. A missing __typename or
      // id reaches the constructor and is rejected there.
      return new ChildFragment(__typename, id, nickname, avatar, gender != null ? Sex.safeValueOf(gender) : null, birthday, isJoinRanking);
    }
  }

	public ResponseFieldMarshaller marshaller() {
		return new ResponseFieldMarshaller() {
			@Override
			public void marshal(ResponseWriter writer_2) {
				writer_2.writeString(fields[0], __typename);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[1], id);
				writer_2.writeString(fields[2], nickname);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[3], avatar);
				// Writes the Sex constant back as its raw string, the inverse of the
				// Sex.safeValueOf step in ChildMapper, or null when gender is null.
				writer_2.writeString(fields[4], gender != null ? gender.rawValue() : null);
				writer_2.writeCustom((ResponseField.CustomTypeField) fields[5], birthday);
				writer_2.writeBoolean(fields[6], isJoinRanking);
			}
		};
	}
}
