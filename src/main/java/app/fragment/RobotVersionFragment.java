/*
 * Holds version details from a GraphQL response: the current master version name and code, the
 * latest master version's name, code and description, and a ROM version name. Seven entries in the
 * fields table define the response keys in order. The nested mapper reads them into the
 * constructor, and marshaller writes them out at the same indexes. Every field is required: the
 * constructor null-checks all five strings, and the two codes are primitive ints. typename has no
 * accessor and is used only by marshaller, toString, equals and hashCode, whose results are cached
 * after the first call.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class RobotVersionFragment {

		/**
		 * Strings and ints alternate here, so indexes 2 and 4 must stay forInt entries to match
		 * the readInt and writeInt calls at those positions. Moving one entry shifts every later
		 * index in both the mapper and the marshaller.
		 */
		final static ResponseField[] fields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forString("masterVersionName", "masterVersionName", null, false, Collections.emptyList()),
				ResponseField.forInt("masterVersionCode", "masterVersionCode", null, false, Collections.emptyList()),
				ResponseField.forString("latestMasterVersionName", "latestMasterVersionName", null, false, Collections.emptyList()),
				ResponseField.forInt("latestMasterVersionCode", "latestMasterVersionCode", null, false, Collections.emptyList()),
				ResponseField.forString("latestMasterVersionDescription", "latestMasterVersionDescription", null, false, Collections.emptyList()),
				ResponseField.forString("romVersionName", "romVersionName", null, false, Collections.emptyList()) };

		@NotNull
		final String typename;

		@NotNull
		final String masterVersionName;

		/**
		 * Both version codes are plain ints with no check, and nothing in this class compares them
		 * with each other.
		 */
		final int masterVersionCode;

		@NotNull
		final String latestMasterVersionName;

		final int latestMasterVersionCode;

		@NotNull
		final String latestMasterVersionDescription;

		@NotNull
		final String romVersionName;

		private transient volatile String $toString;

		private transient volatile int $hashCode;

		/**
		 * Kept apart from $hashCode because a real hash of 0 is possible.
		 */
		private transient volatile boolean $hashCodeMemoized;

		public RobotVersionFragment(@NotNull String typename, 
		@NotNull String masterVersionName, 
		int masterVersionCode, 
		@NotNull String latestMasterVersionName, 
		int latestMasterVersionCode, 
		@NotNull String latestMasterVersionDescription, 
		@NotNull String romVersionName) {
			// The strings are checked in parameter order, so the first null one decides the
			// exception message.
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.masterVersionName = Utils.checkNotNull(masterVersionName, "masterVersionName == null");
			this.masterVersionCode = masterVersionCode;
			this.latestMasterVersionName = Utils.checkNotNull(latestMasterVersionName, "latestMasterVersionName == null");
			this.latestMasterVersionCode = latestMasterVersionCode;
			this.latestMasterVersionDescription = Utils.checkNotNull(latestMasterVersionDescription, "latestMasterVersionDescription == null");
			this.romVersionName = Utils.checkNotNull(romVersionName, "romVersionName == null");
		}

		@NotNull
		public String getMasterVersionName() {
			return this.masterVersionName;
		}

		public int getMasterVersionCode() {
			return this.masterVersionCode;
		}

		@NotNull
		public String getLatestMasterVersionName() {
			return this.latestMasterVersionName;
		}

		public int getLatestMasterVersionCode() {
			return this.latestMasterVersionCode;
		}

		@NotNull
		public String getLatestMasterVersionDescription() {
			return this.latestMasterVersionDescription;
		}

		@NotNull
		public String getRomVersionName() {
			return this.romVersionName;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString(fields[0], RobotVersionFragment.this.typename);
					writer.writeString(fields[1], RobotVersionFragment.this.masterVersionName);
					// The write calls interleave writeString and writeInt in the exact order of
					// the fields table. Each call's method must match the factory used for that
					// entry.
					writer.writeInt(fields[2], RobotVersionFragment.this.masterVersionCode);
					writer.writeString(fields[3], RobotVersionFragment.this.latestMasterVersionName);
					writer.writeInt(fields[4], RobotVersionFragment.this.latestMasterVersionCode);
					writer.writeString(fields[5], RobotVersionFragment.this.latestMasterVersionDescription);
					writer.writeString(fields[6], RobotVersionFragment.this.romVersionName);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				// Assembled once; because all seven fields are final, the cached text stays
				// accurate.
				$toString = "RobotVersionFragment{"
				+ "__typename=" + this.typename + ", "
				+ "masterVersionName=" + this.masterVersionName + ", "
				+ "masterVersionCode=" + this.masterVersionCode + ", "
				+ "latestMasterVersionName=" + this.latestMasterVersionName + ", "
				+ "latestMasterVersionCode=" + this.latestMasterVersionCode + ", "
				+ "latestMasterVersionDescription=" + this.latestMasterVersionDescription + ", "
				+ "romVersionName=" + this.romVersionName
				+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof RobotVersionFragment) {
				RobotVersionFragment that = (RobotVersionFragment) o;
				// Ints compare with == and strings with equals. No null handling is needed, since
				// the constructor forbids a null in any string field.
				return this.typename.equals(that.typename)
				&& this.masterVersionName.equals(that.masterVersionName)
				&& this.masterVersionCode == that.masterVersionCode
				&& this.latestMasterVersionName.equals(that.latestMasterVersionName)
				&& this.latestMasterVersionCode == that.latestMasterVersionCode
				&& this.latestMasterVersionDescription.equals(that.latestMasterVersionDescription)
				&& this.romVersionName.equals(that.romVersionName);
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
				h ^= masterVersionName.hashCode();
				h *= 1000003;
				// The version codes are XORed in as raw ints. For example, a code of 0 leaves h
				// equal to the product just before it.
				h ^= masterVersionCode;
				h *= 1000003;
				h ^= latestMasterVersionName.hashCode();
				h *= 1000003;
				h ^= latestMasterVersionCode;
				h *= 1000003;
				h ^= latestMasterVersionDescription.hashCode();
				h *= 1000003;
				h ^= romVersionName.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public static final class RobotVersionFragmentMapper implements ResponseFieldMapper<RobotVersionFragment> {
			@Override
			public RobotVersionFragment map(ResponseReader reader) {
				// Reads go through the table one index at a time. The two int reads unbox, so a
				// missing code throws here, while a missing string reaches the constructor and
				// fails its null check.
				final String typename = reader.readString(fields[0]);
				final String masterVersionName = reader.readString(fields[1]);
				final int masterVersionCode = reader.readInt(fields[2]);
				final String latestMasterVersionName = reader.readString(fields[3]);
				final int latestMasterVersionCode = reader.readInt(fields[4]);
				final String latestMasterVersionDescription = reader.readString(fields[5]);
				final String romVersionName = reader.readString(fields[6]);
				return new RobotVersionFragment(typename, masterVersionName, masterVersionCode, latestMasterVersionName, latestMasterVersionCode, latestMasterVersionDescription, romVersionName);
			}
		}
}
