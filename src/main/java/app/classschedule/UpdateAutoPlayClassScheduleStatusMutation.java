/*
 * Sends a GraphQL mutation with a device ID, an on/off flag, a volume flag and a volume, then
 * parses the reply into value objects. The constructor checks the ID and packs all four inputs
 * into the variables object. The request composer writes those inputs through the variables
 * marshaller, alongside QUERY_DOCUMENT. On the way back, responseFieldMapper() gives the client a
 * fresh Data mapper. It reads the optional updateAutomaticListening object: first its __typename,
 * then the AutoPlayClassScheduleFragment fields from the same object level. The marshallers follow
 * the same path in reverse to write a parsed Data back out.
 */
package app.classschedule;

import ai.ling.api.ApolloOperation;
import ai.ling.api.type.CustomType;

import app.fragment.AutoPlayClassScheduleFragment;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateAutoPlayClassScheduleStatusMutation
		implements ApolloOperation.Mutation<UpdateAutoPlayClassScheduleStatusMutation.Data, UpdateAutoPlayClassScheduleStatusMutation.Data, UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables> {
	/**
	 * Minified once at class load and shared by every instance. The field names in this text must
	 * stay in step with the FIELDS arrays and mappers below, which read the response by those
	 * names.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateAutoPlayClassScheduleStatus($deviceId: ID!, $isOpen: Boolean!, $isOpenSoundVolume: Boolean!, $soundVolume: Int!) {\n  updateAutomaticListening(robotId: $deviceId, isOpen: $isOpen, isOpenSoundVolume: $isOpenSoundVolume, soundVolume: $soundVolume) {\n    __typename\n    ...AutoPlayClassScheduleFragment\n  }\n}\nfragment AutoPlayClassScheduleFragment on RobotAutomaticListening {\n  __typename\n  status\n  isOpen\n  isSupportVolumeFunction\n  isOpenSoundVolume\n  soundVolume\n}");
	/**
	 * Shared name that matches the operation name declared inside QUERY_DOCUMENT; name() returns
	 * this one instance.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "updateAutoPlayClassScheduleStatus";
		}
	};
	/**
	 * Set only by the constructor and never replaced, so each mutation instance carries exactly
	 * one set of inputs.
	 */
	private final UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables variables;

	/**
	 * deviceId is the only reference input, so it is the only one checked; the booleans and the
	 * int cannot be null. This check lets the package-private variables constructor skip a null
	 * check of its own.
	 */
	public UpdateAutoPlayClassScheduleStatusMutation(@NotNull String deviceId, boolean isOpen, boolean isOpenSoundVolume, int soundVolume) {
		Utils.checkNotNull(deviceId, "deviceId == null");
		this.variables = new UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables(deviceId, isOpen, isOpenSoundVolume, soundVolume);
	}

	@Override
	public ResponseFieldMapper<UpdateAutoPlayClassScheduleStatusMutation.Data> responseFieldMapper() {
		// Returns a new mapper on each call. It creates its nested mappers as fields, so parsing
		// one response leaves no state behind for the next.
		return new UpdateAutoPlayClassScheduleStatusMutation.Data.UpdateAutoPlayClassScheduleStatusDataMapper();
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	@NotNull
	public ByteString composeRequestBody(boolean includeDeferred, boolean includeStreamed, @NotNull ScalarTypeAdapters adapters) {
		// Passes this whole operation to the library composer, so the body is built from what
		// queryDocument(), name(), operationId() and variables() return here. The two booleans are
		// passed through unchanged.
		return OperationRequestBodyComposer.compose(this, includeDeferred, includeStreamed, adapters);
	}

	@Override
	public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables variables() {
		return this.variables;
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	@Override
	public String operationId() {
		return "45a19fd412e20c1d089b73074681b2b7b81d2ff2dd2b43dd6ded7d49c735f766";
	}

	@Override
	public UpdateAutoPlayClassScheduleStatusMutation.Data wrapData(UpdateAutoPlayClassScheduleStatusMutation.Data data) {
		// Data is both the parsed type and the wrapped type, so the value is returned without
		// conversion.
		return data;
	}

	/**
	 * Parsed form of the updateAutomaticListening object: its __typename, plus the fragment fields
	 * kept in a separate holder.
	 */
	public static class UpdateAutomaticListening {
		/**
		 * Both the mapper and the marshaller below use only FIELDS[0], the required __typename
		 * string.
		 */
		static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
		@NotNull
		final String typename;
		@NotNull
		private final UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments fragments;
		/**
		 * These three lazily filled caches are transient, so Java serialization skips them. They
		 * are volatile, so a value written by one thread is seen by others; two threads computing
		 * at the same moment just store the same result.
		 */
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		/**
		 * Both parts are required. A null fails here rather than later in equals or hashCode,
		 * which use both fields without null tests.
		 */
		public UpdateAutomaticListening(@NotNull String typename, @NotNull UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments fragments) {
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}

		@NotNull
		public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments getFragments() {
			return this.fragments;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// __typename is written first. The fragment then writes its own fields into
					// the same writer, so they appear flat inside this object rather than nested
					// under a key.
					writer.writeString(UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.FIELDS[0], UpdateAutomaticListening.this.typename);
					UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.this.fragments.getFragmentsMarshaller().marshal(writer);
				}
			};
		}

		@Override
		public boolean equals(Object o) {
			if(o == this) {
				return true;
			} else {
				if(o instanceof UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening) {
					UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening that = (UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening)o;
					// Equal only when both __typename and the fragment holder match; the
					// constructor checks make null tests unnecessary here.
					return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
				} else {
					return false;
				}
			}
		}

		@Override
		public int hashCode() {
			if(!this.hashCodeComputed) {
				// Worked example: h starts at 1 and becomes 1000003 after the first multiply. It
				// is then XORed with the typename hash, multiplied by 1000003 again and XORed with
				// the fragments hash, so both fields shape the result. Int overflow simply wraps.
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				// The hash is stored before the flag is set. Because both are volatile, a thread
				// that sees the flag as true also sees the stored hash, never a leftover 0.
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		@Override
		public String toString() {
			if(this.cachedToString == null) {
				// Built on the first call and reused after that.
				this.cachedToString = "UpdateAutomaticListening{__typename=" + this.typename + ", " + "fragments=" + this.fragments + "}";
			}

			return this.cachedToString;
		}

		/**
		 * Reads one updateAutomaticListening object: __typename first, then the fragment from the
		 * same reader.
		 */
		public static final class UpdateAutomaticListeningMapper implements ResponseFieldMapper<UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening> {
			final UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments.UpdateAutomaticListeningFragmentsMapper fragmentsMapper = new UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments.UpdateAutomaticListeningFragmentsMapper();

			@Override
			public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening map(ResponseReader reader) {
				String typename = reader.readString(UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.FIELDS[0]);
				// Uses the same reader rather than a nested one, which matches the flat layout the
				// marshaller writes.
				UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments fragments = this.fragmentsMapper.map(reader);
				return new UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening(typename, fragments);
			}
		}

		/**
		 * Holds the single fragment spread in the selection; callers reach the shared fragment
		 * type through getAutoPlayClassScheduleFragment().
		 */
		public static class UpdateAutomaticListeningFragments {
			@NotNull
			final AutoPlayClassScheduleFragment autoPlayClassScheduleFragment;
			private transient volatile String cachedToString;
			private transient volatile int cachedHashCode;
			private transient volatile boolean hashCodeComputed;

			public UpdateAutomaticListeningFragments(@NotNull AutoPlayClassScheduleFragment autoPlayClassScheduleFragment) {
				this.autoPlayClassScheduleFragment = Utils.checkNotNull(autoPlayClassScheduleFragment, "autoPlayClassScheduleFragment == null");
			}

			@NotNull
			public AutoPlayClassScheduleFragment getAutoPlayClassScheduleFragment() {
				return this.autoPlayClassScheduleFragment;
			}

			public ResponseFieldMarshaller getFragmentsMarshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						// writeFragment lets the fragment's own marshaller write its fields into
						// the current object.
						writer.writeFragment(UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments.this.autoPlayClassScheduleFragment.marshaller());
					}
				};
			}

			@Override
			public boolean equals(Object o) {
				if(o == this) {
					return true;
				} else {
					if(o instanceof UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments) {
						UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments that = (UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments)o;
						return this.autoPlayClassScheduleFragment.equals(that.autoPlayClassScheduleFragment);
					} else {
						return false;
					}
				}
			}

			@Override
			public int hashCode() {
				if(!this.hashCodeComputed) {
					int h = 1;
					h *= 1000003;
					// Worked example: 1 × 1000003 = 1000003, which is then XORed with the
					// fragment's hash.
					h ^= this.autoPlayClassScheduleFragment.hashCode();
					this.cachedHashCode = h;
					this.hashCodeComputed = true;
				}

				return this.cachedHashCode;
			}

			@Override
			public String toString() {
				if(this.cachedToString == null) {
					this.cachedToString = "Fragments{autoPlayClassScheduleFragment=" + this.autoPlayClassScheduleFragment + "}";
				}

				return this.cachedToString;
			}

			public static final class UpdateAutomaticListeningFragmentsMapper implements ResponseFieldMapper<UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments> {
				final AutoPlayClassScheduleFragment.AutoPlayClassScheduleFragmentMapper autoPlayClassScheduleFragmentMapper = new AutoPlayClassScheduleFragment.AutoPlayClassScheduleFragmentMapper();
				/**
				 * Fragment descriptor with an empty condition list; the fragment mapper reads its
				 * own fields through the reader that readFragment hands it.
				 */
				static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

				@Override
				@NotNull
				public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments map(ResponseReader reader) {
					AutoPlayClassScheduleFragment autoPlayClassScheduleFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AutoPlayClassScheduleFragment>() {
						@Override
						public AutoPlayClassScheduleFragment read(ResponseReader reader) {
							return autoPlayClassScheduleFragmentMapper.map(reader);
						}
					});
					return new UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningFragments(autoPlayClassScheduleFragment);
				}
			}
		}
	}

	/**
	 * Top-level result of the mutation. updateAutomaticListening may be absent: the field
	 * descriptor is marked optional and the constructor accepts null.
	 */
	public static class Data implements Operation.Data {
		@Nullable
		final UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening updateAutomaticListening;
		/**
		 * Each argument entry maps a schema argument to a variable of kind Variable. For example,
		 * robotId takes the value of $deviceId, while isOpen, isOpenSoundVolume and soundVolume
		 * take variables of the same names. The true flag marks the field as optional.
		 */
		static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("updateAutomaticListening", "updateAutomaticListening", (new UnmodifiableMapBuilder(4)).put("robotId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "deviceId").build()).put("isOpen", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "isOpen").build()).put("isOpenSoundVolume", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "isOpenSoundVolume").build()).put("soundVolume", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "soundVolume").build()).build(), true, Collections.emptyList())};
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Data(@Nullable UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening updateAutomaticListening) {
			this.updateAutomaticListening = updateAutomaticListening;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// A null result is written as null instead of calling marshaller() on it.
					writer.writeObject(UpdateAutoPlayClassScheduleStatusMutation.Data.FIELDS[0], Data.this.updateAutomaticListening != null?UpdateAutoPlayClassScheduleStatusMutation.Data.this.updateAutomaticListening.marshaller():null);
				}
			};
		}

		@Nullable
		public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening getUpdateAutomaticListening() {
			return this.updateAutomaticListening;
		}

		@Override
		public boolean equals(Object o) {
			if(o == this) {
				return true;
			} else {
				if(o instanceof UpdateAutoPlayClassScheduleStatusMutation.Data) {
					UpdateAutoPlayClassScheduleStatusMutation.Data that = (UpdateAutoPlayClassScheduleStatusMutation.Data)o;
					// Two Data objects that both hold null are equal; otherwise the non-null
					// side's equals decides.
					return this.updateAutomaticListening == null?that.updateAutomaticListening == null:this.updateAutomaticListening.equals(that.updateAutomaticListening);
				} else {
					return false;
				}
			}
		}

		@Override
		public int hashCode() {
			if(!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				// Null counts as 0, so a Data with no result hashes to 1000003 ^ 0 = 1000003.
				h ^= this.updateAutomaticListening == null?0:this.updateAutomaticListening.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		@Override
		public String toString() {
			if(this.cachedToString == null) {
				this.cachedToString = "Data{updateAutomaticListening=" + this.updateAutomaticListening + "}";
			}

			return this.cachedToString;
		}

		public static final class UpdateAutoPlayClassScheduleStatusDataMapper implements ResponseFieldMapper<UpdateAutoPlayClassScheduleStatusMutation.Data> {
			final UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningMapper updateAutomaticListeningMapper = new UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening.UpdateAutomaticListeningMapper();

			@Override
			public UpdateAutoPlayClassScheduleStatusMutation.Data map(ResponseReader reader) {
				// The nested mapper parses the object's own fields. The result goes straight into
				// Data and may be null, since the field is optional.
				UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening updateAutomaticListening = reader.readObject(UpdateAutoPlayClassScheduleStatusMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening>() {
					@Override
					public UpdateAutoPlayClassScheduleStatusMutation.UpdateAutomaticListening read(ResponseReader reader) {
						return updateAutomaticListeningMapper.map(reader);
					}
				});
				return new UpdateAutoPlayClassScheduleStatusMutation.Data(updateAutomaticListening);
			}
		}
	}

	/**
	 * Holds the four inputs twice: as typed fields used by the marshaller, and as boxed values in
	 * valueMap returned by valueMap().
	 */
	public static final class UpdateAutoPlayClassScheduleStatusVariables extends Operation.Variables {
		@NotNull
		private final String deviceId;
		private final boolean isOpen;
		private final boolean isOpenSoundVolume;
		private final int soundVolume;
		/**
		 * LinkedHashMap keeps insertion order, so valueMap() lists deviceId, isOpen, isOpenSoundVolume,
		 * soundVolume in that order. Being transient, it is left out of Java serialization.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap();

		/**
		 * Package-private, so only the mutation constructor calls it, after its null check;
		 * deviceId is therefore non-null here. The values are boxed into valueMap once, at
		 * construction.
		 */
		UpdateAutoPlayClassScheduleStatusVariables(@NotNull String deviceId, boolean isOpen, boolean isOpenSoundVolume, int soundVolume) {
			this.deviceId = deviceId;
			this.isOpen = isOpen;
			this.isOpenSoundVolume = isOpenSoundVolume;
			this.soundVolume = soundVolume;
			this.valueMap.put("deviceId", deviceId);
			this.valueMap.put("isOpen", Boolean.valueOf(isOpen));
			this.valueMap.put("isOpenSoundVolume", Boolean.valueOf(isOpenSoundVolume));
			this.valueMap.put("soundVolume", Integer.valueOf(soundVolume));
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// deviceId is written as the custom ID scalar, so it goes through the adapter
					// registered for that type rather than as a plain string. The write order
					// matches the variable list in QUERY_DOCUMENT.
					writer.writeCustom("deviceId", CustomType.ID, UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables.this.deviceId);
					writer.writeBoolean("isOpen", UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables.this.isOpen);
					writer.writeBoolean("isOpenSoundVolume", UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables.this.isOpenSoundVolume);
					writer.writeInt("soundVolume", UpdateAutoPlayClassScheduleStatusMutation.UpdateAutoPlayClassScheduleStatusVariables.this.soundVolume);
				}
			};
		}

		@Override
		public Map<String, Object> valueMap() {
			// Returns a read-only view over the map, so callers cannot change which variables are
			// sent.
			return Collections.unmodifiableMap(this.valueMap);
		}
	}
}
