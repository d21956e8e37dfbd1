/*
 * Holds membership status from a GraphQL response: for listening and for reading, whether the
 * feature is supported, whether it is active, and an optional expiry timestamp. The fields table
 * gives the key order for both the nested mapper and marshaller. The two expiry entries are
 * DATETIME custom fields marked nullable. Expiry values are kept as Strings with null allowed, and
 * equals and hashCode handle that null. The constructor keeps no rule linking the flags to the
 * expiry values, and toString and hashCode are cached after first use.
 */
package app.fragment;

import ai.ling.api.type.CustomType;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RobotVipBaseInfoFragment {

		/**
		 * Entries 5 and 6 are the only nullable and the only custom-typed ones. They are cast to
		 * CustomTypeField in both the mapper and marshaller, which holds only while they stay
		 * forCustomType entries.
		 */
		final static ResponseField[] fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forBoolean("isSupportListenVip", "isSupportListenVip", null, false, Collections.emptyList()),
				ResponseField.forBoolean("isListenVip", "isListenVip", null, false, Collections.emptyList()),
				ResponseField.forBoolean("isSupportReadVip", "isSupportReadVip", null, false, Collections.emptyList()),
				ResponseField.forBoolean("isReadVip", "isReadVip", null, false, Collections.emptyList()),
				ResponseField.forCustomType("listenVipExpiredAt", "listenVipExpiredAt", null, true, CustomType.DATETIME, Collections.emptyList()),
				ResponseField.forCustomType("readVipExpiredAt", "readVipExpiredAt", null, true, CustomType.DATETIME, Collections.emptyList()) };

		@NotNull
		final String typename;

		final boolean isSupportListenVip;

		final boolean isListenVip;

		final boolean isSupportReadVip;

		final boolean isReadVip;

		/**
		 * Kept as a String: this class never parses or compares it as a time, so equals works on
		 * the raw text.
		 */
		@Nullable
		final String listenVipExpiredAt;

		@Nullable
		final String readVipExpiredAt;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * The flag is needed because 0 is a possible hash value.
		 */
		private transient volatile boolean $hashCodeMemoized;

		public RobotVipBaseInfoFragment(@NotNull String typename, 
		boolean isSupportListenVip, 
		boolean isListenVip, 
		boolean isSupportReadVip, 
		boolean isReadVip, 
		@Nullable String listenVipExpiredAt, 
		@Nullable String readVipExpiredAt) {
			// Only typename is null-checked; the flags are primitives and the expiry strings may
			// be null.
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.isSupportListenVip = isSupportListenVip;
			this.isListenVip = isListenVip;
			this.isSupportReadVip = isSupportReadVip;
			this.isReadVip = isReadVip;
			this.listenVipExpiredAt = listenVipExpiredAt;
			this.readVipExpiredAt = readVipExpiredAt;
		}

		public boolean isSupportListenVip() {
			return this.isSupportListenVip;
		}

		public boolean isListenVip() {
			return this.isListenVip;
		}

		public boolean isSupportReadVip() {
			return this.isSupportReadVip;
		}

		public boolean isReadVip() {
			return this.isReadVip;
		}

		@Nullable
		public String getListenVipExpiredAt() {
			return this.listenVipExpiredAt;
		}

		@Nullable
		public String getReadVipExpiredAt() {
			return this.readVipExpiredAt;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(fields[0], RobotVipBaseInfoFragment.this.typename);
					writer.writeBoolean(fields[1], RobotVipBaseInfoFragment.this.isSupportListenVip);
					writer.writeBoolean(fields[2], RobotVipBaseInfoFragment.this.isListenVip);
					writer.writeBoolean(fields[3], RobotVipBaseInfoFragment.this.isSupportReadVip);
					writer.writeBoolean(fields[4], RobotVipBaseInfoFragment.this.isReadVip);
					// A null expiry goes to writeCustom unchanged, matching the nullable flag on
					// entries 5 and 6.
					writer.writeCustom((ResponseField.CustomTypeField) fields[5], RobotVipBaseInfoFragment.this.listenVipExpiredAt);
					writer.writeCustom((ResponseField.CustomTypeField) fields[6], RobotVipBaseInfoFragment.this.readVipExpiredAt);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "RobotVipBaseInfoFragment{"
				+ "__typename=" + this.typename + ", "
				+ "isSupportListenVip=" + this.isSupportListenVip + ", "
				+ "isListenVip=" + this.isListenVip + ", "
				+ "isSupportReadVip=" + this.isSupportReadVip + ", "
				+ "isReadVip=" + this.isReadVip + ", "
				+ "listenVipExpiredAt=" + this.listenVipExpiredAt + ", "
				+ "readVipExpiredAt=" + this.readVipExpiredAt
				+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof RobotVipBaseInfoFragment) {
				RobotVipBaseInfoFragment that = (RobotVipBaseInfoFragment) o;
				// The expiry strings compare null-safely, so two instances without an expiry are
				// equal when everything else matches. Different text for the same instant makes
				// them unequal, since String.equals is used.
				return this.typename.equals(that.typename)
				&& this.isSupportListenVip == that.isSupportListenVip
				&& this.isListenVip == that.isListenVip
				&& this.isSupportReadVip == that.isSupportReadVip
				&& this.isReadVip == that.isReadVip
				&& ((this.listenVipExpiredAt == null) ? (that.listenVipExpiredAt == null) : this.listenVipExpiredAt.equals(that.listenVipExpiredAt))
				&& ((this.readVipExpiredAt == null) ? (that.readVipExpiredAt == null) : this.readVipExpiredAt.equals(that.readVipExpiredAt));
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
				// Each flag contributes 1231 for true or 1237 for false, through Boolean.hashCode.
				h ^= Boolean.valueOf(isSupportListenVip).hashCode();
				h *= 1000003;
				h ^= Boolean.valueOf(isListenVip).hashCode();
				h *= 1000003;
				h ^= Boolean.valueOf(isSupportReadVip).hashCode();
				h *= 1000003;
				h ^= Boolean.valueOf(isReadVip).hashCode();
				h *= 1000003;
				// A null expiry contributes 0, which stays consistent with equals treating two
				// nulls as equal.
				h ^= (listenVipExpiredAt == null) ? 0 : listenVipExpiredAt.hashCode();
				h *= 1000003;
				h ^= (readVipExpiredAt == null) ? 0 : readVipExpiredAt.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class RobotVipBaseInfoFragmentMapper implements ResponseFieldMapper<RobotVipBaseInfoFragment> {
			@Override
			public RobotVipBaseInfoFragment map(ResponseReader reader) {
				final String typename = reader.readString(fields[0]);
				// The flags unbox from readBoolean, so a missing one throws here.
				final boolean isSupportListenVip = reader.readBoolean(fields[1]);
				final boolean isListenVip = reader.readBoolean(fields[2]);
				final boolean isSupportReadVip = reader.readBoolean(fields[3]);
				final boolean isReadVip = reader.readBoolean(fields[4]);
				// The cast requires the DATETIME mapping to return a String; a null result passes
				// through the cast and is stored as null.
				final String listenVipExpiredAt = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[5]);
				final String readVipExpiredAt = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[6]);
				return new RobotVipBaseInfoFragment(typename, isSupportListenVip, isListenVip, isSupportReadVip, isReadVip, listenVipExpiredAt, readVipExpiredAt);
			}
		}
}
