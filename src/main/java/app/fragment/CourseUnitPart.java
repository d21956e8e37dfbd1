/*
 * Reads and writes a GraphQL object that can be one of several course-unit part types, and holds
 * each type as an immutable value class. Every class carries the common __typename, id, name and
 * status, and each concrete type adds its own fields. Reading goes through CourseUnitPartMapper,
 * which tries one type-conditioned fragment per concrete type and otherwise builds the generic
 * AsCourseUnitPart. Each variant mapper reads the positions of its own static FIELDS array and
 * passes the values to a constructor that rejects nulls in required fields. Writing runs the other
 * way through marshaller(), which walks the same FIELDS positions in the same order. Video parts
 * nest VideoResource objects, which pass their fields to a VideoResourceFragment through a
 * Fragments holder, and every value class caches its toString text and hash code on first use.
 */
package app.fragment;

import ai.ling.api.type.CourseUnitStatusEnum;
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
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common view of a part, implemented by each of the seven As* classes so callers can read id, name
 * and status without knowing the variant. To reach type-specific fields, callers must downcast to
 * the concrete class. VideoResource does not implement it.
 */
public interface CourseUnitPart {
   /**
    * Returns a writer that emits this part's fields through a ResponseWriter, in the order of the
    * implementing class's FIELDS array. Each call creates a new marshaller bound to this instance.
    */
   ResponseFieldMarshaller marshaller();

   /**
    * Converted from the plain status string of the response into the enum. Every implementing
    * constructor null-checks it.
    */
   @NotNull
   CourseUnitStatusEnum status();

   /**
    * Read through the CustomType.ID custom scalar and held as a String.
    */
   @NotNull
   String id();

   /**
    * Required in every variant; constructors throw when it is null.
    */
   @NotNull
   String name();

   /**
    * Generic variant with only the common fields. CourseUnitPartMapper builds it when none of the
    * six concrete type conditions matches the object's __typename.
    */
   class AsCourseUnitPart implements app.fragment.CourseUnitPart {
      /**
       * Positions form a contract: marshaller and mapper index this array as 0 __typename, 1 id, 2
       * name, 3 status, and cast position 1 to CustomTypeField. Reordering entries, or building id
       * with a factory other than forCustomType, breaks both. The false argument marks all four as
       * non-optional, and status is declared as a string and turned into the enum in code.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList())};
      /**
       * The concrete GraphQL type name sent by the server. equals compares it, so two parts with
       * otherwise equal data but different type names differ.
       */
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      /**
       * Set by the first toString call. It is transient, so it stays out of any serialized form,
       * and volatile, so text built on one thread is visible to the others.
       */
      private transient volatile String cachedString;
      /**
       * Meaningful only once hashCodeComputed is true. It defaults to 0 until then.
       */
      private transient volatile int cachedHashCode;
      /**
       * Raised only after cachedHashCode has been written. Both are volatile, so a thread that
       * sees true here also sees the stored hash.
       */
      private transient volatile boolean hashCodeComputed;

      /**
       * Each argument passes through Utils.checkNotNull, which throws NullPointerException with
       * the given message when the value is null. A mapper that hands over a missing value
       * therefore fails here instead of producing a half-filled object.
       */
      public AsCourseUnitPart(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         // The anonymous marshaller reads the enclosing instance's final fields, so it writes
         // exactly the values the object was built with, however late it runs.
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // Goes first at position 0, so the reading side can tell which variant to build
               // from this object.
               writer.writeString(AsCourseUnitPart.FIELDS[0], AsCourseUnitPart.this.typename);
               // The cast works only because position 1 was built with forCustomType. The id
               // String is handed to the client's adapter for CustomType.ID.
               writer.writeCustom((ResponseField.CustomTypeField)AsCourseUnitPart.FIELDS[1], AsCourseUnitPart.this.id);
               writer.writeString(AsCourseUnitPart.FIELDS[2], AsCourseUnitPart.this.name);
               // The enum is written as its raw string because FIELDS[3] is a plain string field.
               // toString, by contrast, prints the enum constant itself.
               writer.writeString(AsCourseUnitPart.FIELDS[3], AsCourseUnitPart.this.status.rawValue());
            }
         };
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      public String toString() {
         // The text is built on the first call, and later calls return the same String. Two
         // threads racing here may each build it, but all inputs are final, so both produce equal
         // text and either may be kept.
         if (this.cachedString == null) {
            this.cachedString = "AsCourseUnitPart{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         // Identity first, then an instanceof test, then every field including typename. A part of
         // another As* class never equals this one, even with equal id, name and status.
         if (o == this) {
            return true;
         } else if (o instanceof AsCourseUnitPart) {
            AsCourseUnitPart that = (AsCourseUnitPart)o;
            // The fields are compared in the same order hashCode mixes them, which keeps equal
            // objects on equal hashes.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Computed once and reused. The object is immutable, so the cached value never goes
         // stale.
         if (!this.hashCodeComputed) {
            // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's
            // hash. Int overflow simply wraps. The first multiply gives 1000003, and after a few
            // rounds the product wraps past the int range as intended.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            // The hash is stored before the flag is raised. In the reverse order, another thread
            // could see the flag set and read a hash of 0.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      /**
       * Builds the generic variant from a reader positioned on the part object. It keeps no state,
       * so one instance can serve any number of reads.
       */
      public static final class AsCourseUnitPartMapper implements ResponseFieldMapper<AsCourseUnitPart> {
         @Override
         public AsCourseUnitPart map(ResponseReader reader) {
            String __typename = reader.readString(AsCourseUnitPart.FIELDS[0]);
            // The cast assumes the client's adapter for CustomType.ID yields a String. Any other
            // type fails here with ClassCastException.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsCourseUnitPart.FIELDS[1]);
            String name = reader.readString(AsCourseUnitPart.FIELDS[2]);
            String status = reader.readString(AsCourseUnitPart.FIELDS[3]);
            // Status becomes an enum only when the string is present. Otherwise null is passed,
            // and the constructor's check throws NullPointerException with "status == null".
            return new AsCourseUnitPart(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null);
         }
      }
   }

   /**
    * Variant for objects whose type is PartParentZone. Beside the common fields it carries one
    * integer.
    */
   class AsPartParentZone implements app.fragment.CourseUnitPart {
      /**
       * The first four positions match the generic variant. Position 4 is an Int whose first two
       * forInt arguments are the response name popularityValue and the schema field hotTotal, so
       * the value is stored under popularityValue in the response.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forInt("popularityValue", "hotTotal", null, false, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      /**
       * A primitive, so an instance has no null case for it, and toString prints the plain number.
       */
      final int popularityValue;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartParentZone(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, int popularityValue) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         // Not null-checked, since a primitive cannot be null.
         this.popularityValue = popularityValue;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartParentZone.FIELDS[0], AsPartParentZone.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartParentZone.FIELDS[1], AsPartParentZone.this.id);
               writer.writeString(AsPartParentZone.FIELDS[2], AsPartParentZone.this.name);
               writer.writeString(AsPartParentZone.FIELDS[3], AsPartParentZone.this.status.rawValue());
               // Written last at position 4, under the response name popularityValue.
               writer.writeInt(AsPartParentZone.FIELDS[4], AsPartParentZone.this.popularityValue);
            }
         };
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      /**
       * Only this variant has the value, so a caller holding a CourseUnitPart has to downcast
       * before calling it.
       */
      public int popularityValue() {
         return this.popularityValue;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            this.cachedString = "AsPartParentZone{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", popularityValue=" + this.popularityValue + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartParentZone) {
            AsPartParentZone that = (AsPartParentZone)o;
            // popularityValue is compared with == because it is a primitive int.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && this.popularityValue == that.popularityValue;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            // The int is XORed in as is. For popularityValue 7, the low three bits of the
            // multiplied h flip.
            h ^= this.popularityValue;
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartParentZoneMapper implements ResponseFieldMapper<AsPartParentZone> {
         @Override
         public AsPartParentZone map(ResponseReader reader) {
            String __typename = reader.readString(AsPartParentZone.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartParentZone.FIELDS[1]);
            String name = reader.readString(AsPartParentZone.FIELDS[2]);
            String status = reader.readString(AsPartParentZone.FIELDS[3]);
            // The reader's result is stored straight into a primitive int, matching the
            // non-optional declaration at position 4.
            int popularityValue = reader.readInt(AsPartParentZone.FIELDS[4]);
            // Status goes through the same null guard as in the other mappers. popularityValue
            // needs none.
            return new AsPartParentZone(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, popularityValue);
         }
      }
   }

   /**
    * Variant for PartInteractionTraining: an optional starScore plus required content text and a
    * required audioUrl URI.
    */
   class AsPartInteractionTraining implements app.fragment.CourseUnitPart {
      /**
       * Position 4, starScore, is the only entry declared optional (true). Position 6, audioUrl,
       * must stay a forCustomType entry with CustomType.URI, because both the marshaller and the
       * mapper cast it to CustomTypeField.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forDouble("starScore", "starScore", null, true, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList()), ResponseField.forCustomType("audioUrl", "audioUrl", null, false, CustomType.URI, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      /**
       * A boxed Double, so a score that is missing from the response stays null instead of
       * becoming 0.0.
       */
      @Nullable
      final Double starScore;
      @NotNull
      final String content;
      @NotNull
      final URI audioUrl;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartInteractionTraining(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, @Nullable Double starScore, @NotNull String content, @NotNull URI audioUrl) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         // Stored without a null check, unlike the fields around it, because starScore may be
         // null.
         this.starScore = starScore;
         this.content = Utils.checkNotNull(content, "content == null");
         this.audioUrl = Utils.checkNotNull(audioUrl, "audioUrl == null");
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartInteractionTraining.FIELDS[0], AsPartInteractionTraining.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartInteractionTraining.FIELDS[1], AsPartInteractionTraining.this.id);
               writer.writeString(AsPartInteractionTraining.FIELDS[2], AsPartInteractionTraining.this.name);
               writer.writeString(AsPartInteractionTraining.FIELDS[3], AsPartInteractionTraining.this.status.rawValue());
               // starScore is passed to writeDouble as is, null included, for the optional field
               // at position 4.
               writer.writeDouble(AsPartInteractionTraining.FIELDS[4], AsPartInteractionTraining.this.starScore);
               writer.writeString(AsPartInteractionTraining.FIELDS[5], AsPartInteractionTraining.this.content);
               // The URI is handed to the client's adapter for CustomType.URI through the cast
               // field at position 6.
               writer.writeCustom((ResponseField.CustomTypeField)AsPartInteractionTraining.FIELDS[6], AsPartInteractionTraining.this.audioUrl);
            }
         };
      }

      @NotNull
      public URI audioUrl() {
         return this.audioUrl;
      }

      @NotNull
      public String content() {
         return this.content;
      }

      /**
       * May return null when the server sent no score.
       */
      @Nullable
      public Double starScore() {
         return this.starScore;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            // String concatenation prints a null starScore as the text null, so the cached text
            // still builds.
            this.cachedString = "AsPartInteractionTraining{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", starScore=" + this.starScore + ", content=" + this.content + ", audioUrl=" + this.audioUrl + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartInteractionTraining) {
            AsPartInteractionTraining that = (AsPartInteractionTraining)o;
            // starScore is compared null-safely: two nulls count as equal, and null against a
            // value as unequal. Double.equals treats two NaN values as equal, and 0.0 and -0.0 as
            // different.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && (this.starScore == null ? that.starScore == null : this.starScore.equals(that.starScore)) && this.content.equals(that.content) && this.audioUrl.equals(that.audioUrl);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            // A null starScore adds 0, which keeps hashCode in step with the null-safe comparison
            // in equals.
            h ^= this.starScore == null ? 0 : this.starScore.hashCode();
            h *= 1000003;
            h ^= this.content.hashCode();
            h *= 1000003;
            h ^= this.audioUrl.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartInteractionTrainingMapper implements ResponseFieldMapper<AsPartInteractionTraining> {
         @Override
         public AsPartInteractionTraining map(ResponseReader reader) {
            String __typename = reader.readString(AsPartInteractionTraining.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartInteractionTraining.FIELDS[1]);
            String name = reader.readString(AsPartInteractionTraining.FIELDS[2]);
            String status = reader.readString(AsPartInteractionTraining.FIELDS[3]);
            // readDouble's result goes into a Double, so a missing optional value arrives as null
            // and is kept.
            Double starScore = reader.readDouble(AsPartInteractionTraining.FIELDS[4]);
            String content = reader.readString(AsPartInteractionTraining.FIELDS[5]);
            // The cast assumes the client's adapter for CustomType.URI produces a java.net.URI.
            URI audioUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)AsPartInteractionTraining.FIELDS[6]);
            // starScore goes through unchanged. content and audioUrl are checked by the
            // constructor, which throws if either is missing.
            return new AsPartInteractionTraining(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, starScore, content, audioUrl);
         }
      }
   }

   /**
    * Variant for PartAudio: a required audio URI and a required isProgressBarDrag flag.
    */
   class AsPartAudio implements app.fragment.CourseUnitPart {
      /**
       * Position 4 is a URI custom scalar and position 5 a Boolean. Both are non-optional, and
       * position 4 must stay a forCustomType entry for the cast in the marshaller and mapper.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forCustomType("audioUrl", "audioUrl", null, false, CustomType.URI, Collections.emptyList()), ResponseField.forBoolean("isProgressBarDrag", "isProgressBarDrag", null, false, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      @NotNull
      final URI audioUrl;
      /**
       * A primitive boolean, so the object always holds true or false.
       */
      final boolean isProgressBarDrag;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartAudio(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, @NotNull URI audioUrl, boolean isProgressBarDrag) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         this.audioUrl = Utils.checkNotNull(audioUrl, "audioUrl == null");
         this.isProgressBarDrag = isProgressBarDrag;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartAudio.FIELDS[0], AsPartAudio.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartAudio.FIELDS[1], AsPartAudio.this.id);
               writer.writeString(AsPartAudio.FIELDS[2], AsPartAudio.this.name);
               writer.writeString(AsPartAudio.FIELDS[3], AsPartAudio.this.status.rawValue());
               // Written through the cast custom-type field so the client's URI adapter turns the
               // URI into its wire form.
               writer.writeCustom((ResponseField.CustomTypeField)AsPartAudio.FIELDS[4], AsPartAudio.this.audioUrl);
               // The primitive is boxed for writeBoolean at position 5.
               writer.writeBoolean(AsPartAudio.FIELDS[5], AsPartAudio.this.isProgressBarDrag);
            }
         };
      }

      @NotNull
      public URI audioUrl() {
         return this.audioUrl;
      }

      /**
       * Only the audio and video variants have this flag, so callers reach it after downcasting.
       */
      public boolean isProgressBarDrag() {
         return this.isProgressBarDrag;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            this.cachedString = "AsPartAudio{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", audioUrl=" + this.audioUrl + ", isProgressBarDrag=" + this.isProgressBarDrag + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartAudio) {
            AsPartAudio that = (AsPartAudio)o;
            // The flag is compared with ==, and the URI with URI.equals.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && this.audioUrl.equals(that.audioUrl) && this.isProgressBarDrag == that.isProgressBarDrag;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            h ^= this.audioUrl.hashCode();
            h *= 1000003;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the low
            // bits of h in a different way for each value.
            h ^= Boolean.valueOf(this.isProgressBarDrag).hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartAudioMapper implements ResponseFieldMapper<AsPartAudio> {
         @Override
         public AsPartAudio map(ResponseReader reader) {
            String __typename = reader.readString(AsPartAudio.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartAudio.FIELDS[1]);
            String name = reader.readString(AsPartAudio.FIELDS[2]);
            String status = reader.readString(AsPartAudio.FIELDS[3]);
            URI audioUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)AsPartAudio.FIELDS[4]);
            // Stored into a primitive boolean, matching the non-optional declaration at position
            // 5.
            boolean isProgressBarDrag = reader.readBoolean(AsPartAudio.FIELDS[5]);
            return new AsPartAudio(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, audioUrl, isProgressBarDrag);
         }
      }
   }

   /**
    * One element of AsPartVideo.videoResources. It holds a __typename plus a Fragments holder,
    * whose VideoResourceFragment carries the resource's actual fields. It is not a CourseUnitPart.
    */
   public static class VideoResource {
      /**
       * The marshaller and mapper of this class use position 0 for __typename. The fragment's own
       * fields are described by the FIELDS array of Fragments.FragmentsMapper.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
      @NotNull
      final String typename;
      /**
       * Required: the constructor rejects null, and marshaller, equals and hashCode all
       * dereference it.
       */
      @NotNull
      private final app.fragment.CourseUnitPart.VideoResource.Fragments fragments;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public VideoResource(@NotNull String typename, @NotNull app.fragment.CourseUnitPart.VideoResource.Fragments fragments) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      @NotNull
      public app.fragment.CourseUnitPart.VideoResource.Fragments fragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(VideoResource.FIELDS[0], VideoResource.this.typename);
               // The fragment's fields are written into the same writer right after __typename,
               // not nested under a key of their own.
               VideoResource.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            this.cachedString = "VideoResource{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof app.fragment.CourseUnitPart.VideoResource) {
            app.fragment.CourseUnitPart.VideoResource that = (app.fragment.CourseUnitPart.VideoResource)o;
            // Equality depends on the typename and on Fragments.equals, which in turn compares the
            // VideoResourceFragment objects.
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            // Uses the cached hash of the Fragments holder, so the whole nested chain is hashed
            // only once per object.
            h ^= this.fragments.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class VideoResourceMapper implements ResponseFieldMapper<app.fragment.CourseUnitPart.VideoResource> {
         /**
          * Created once per VideoResourceMapper and reused for every element this mapper reads.
          */
         final app.fragment.CourseUnitPart.VideoResource.Fragments.FragmentsMapper fragmentsMapper = new app.fragment.CourseUnitPart.VideoResource.Fragments.FragmentsMapper();

         @Override
         public app.fragment.CourseUnitPart.VideoResource map(ResponseReader reader) {
            // Reads __typename first, then passes the same reader on, so the fragment fields come
            // from this same object.
            String __typename = reader.readString(VideoResource.FIELDS[0]);
            app.fragment.CourseUnitPart.VideoResource.Fragments fragments = this.fragmentsMapper.map(reader);
            return new app.fragment.CourseUnitPart.VideoResource(__typename, fragments);
         }
      }

      /**
       * Holds the named fragments spread into a VideoResource. Here that is only
       * VideoResourceFragment, and it is required.
       */
      public static class Fragments {
         @NotNull
         final VideoResourceFragment videoResourceFragment;
         private transient volatile String cachedString;
         private transient volatile int cachedHashCode;
         private transient volatile boolean hashCodeComputed;

         public Fragments(@NotNull VideoResourceFragment videoResourceFragment) {
            this.videoResourceFragment = Utils.checkNotNull(videoResourceFragment, "videoResourceFragment == null");
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               @Override
               public void marshal(ResponseWriter writer) {
                  // writeFragment lets the fragment's own marshaller write its fields into the
                  // current object.
                  writer.writeFragment(Fragments.this.videoResourceFragment.marshaller());
               }
            };
         }

         @NotNull
         public VideoResourceFragment videoResourceFragment() {
            return this.videoResourceFragment;
         }

         @Override
         public String toString() {
            if (this.cachedString == null) {
               // Relies on VideoResourceFragment's toString for the nested text, and caches the
               // result like the outer classes do.
               this.cachedString = "Fragments{videoResourceFragment=" + this.videoResourceFragment + "}";
            }

            return this.cachedString;
         }

         @Override
         public boolean equals(Object o) {
            if (o == this) {
               return true;
            } else if (o instanceof Fragments) {
               Fragments that = (Fragments)o;
               // Equality rests only on the one fragment object, since that is the only field.
               return this.videoResourceFragment.equals(that.videoResourceFragment);
            } else {
               return false;
            }
         }

         @Override
         public int hashCode() {
            if (!this.hashCodeComputed) {
               int h = 1;
               h *= 1000003;
               h ^= this.videoResourceFragment.hashCode();
               this.cachedHashCode = h;
               this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
         }

         public static final class FragmentsMapper implements ResponseFieldMapper<app.fragment.CourseUnitPart.VideoResource.Fragments> {
            /**
             * One fragment entry keyed on __typename with no type conditions, unlike the six
             * entries in CourseUnitPartMapper.FIELDS.
             */
            static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            /**
             * The mapper for the fragment's fields, created once per FragmentsMapper and reused.
             */
            final VideoResourceFragment.Mapper videoResourceFragmentMapper = new VideoResourceFragment.Mapper();

            public FragmentsMapper() {
            }

            @Override
            @NotNull
            public app.fragment.CourseUnitPart.VideoResource.Fragments map(ResponseReader reader) {
               // readFragment calls the anonymous ObjectReader, which passes the work to
               // videoResourceFragmentMapper. Its result goes straight to the Fragments
               // constructor, which throws if it is null.
               VideoResourceFragment videoResourceFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<VideoResourceFragment>() {
                  @Override
                  public VideoResourceFragment read(ResponseReader reader) {
                     return FragmentsMapper.this.videoResourceFragmentMapper.map(reader);
                  }
               });
               return new app.fragment.CourseUnitPart.VideoResource.Fragments(videoResourceFragment);
            }
         }
      }
   }

   /**
    * Variant for PartVideo: an optional list of VideoResource entries, an optional videoUrl marked
    * deprecated, and a required isProgressBarDrag flag.
    */
   class AsPartVideo implements app.fragment.CourseUnitPart {
      /**
       * Position 4 is a list of objects and position 5 a URI custom scalar, and both are declared
       * optional. Position 6 is a required Boolean. Position 5 must stay a forCustomType entry for
       * the casts below.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forList("videoResources", "videoResources", null, true, Collections.emptyList()), ResponseField.forCustomType("videoUrl", "videoUrl", null, true, CustomType.URI, Collections.emptyList()), ResponseField.forBoolean("isProgressBarDrag", "isProgressBarDrag", null, false, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      /**
       * May be null when the response leaves out the list. The constructor keeps the reference it
       * was given.
       */
      @Nullable
      final List<app.fragment.CourseUnitPart.VideoResource> videoResources;
      /**
       * Deprecated both here and on its accessor, yet it is still read, written, compared and
       * hashed like the other fields.
       */
      @Deprecated
      @Nullable
      final URI videoUrl;
      final boolean isProgressBarDrag;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartVideo(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, @Nullable List<app.fragment.CourseUnitPart.VideoResource> videoResources, @Deprecated @Nullable URI videoUrl, boolean isProgressBarDrag) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         this.videoResources = videoResources;
         // Neither videoResources nor videoUrl is null-checked, since both are optional.
         this.videoUrl = videoUrl;
         this.isProgressBarDrag = isProgressBarDrag;
      }

      @Deprecated
      public @Nullable URI videoUrl() {
         return this.videoUrl;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartVideo.FIELDS[0], AsPartVideo.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartVideo.FIELDS[1], AsPartVideo.this.id);
               writer.writeString(AsPartVideo.FIELDS[2], AsPartVideo.this.name);
               writer.writeString(AsPartVideo.FIELDS[3], AsPartVideo.this.status.rawValue());
               // writeList hands the list to the anonymous ListWriter below, which writes each
               // element as a nested object.
               writer.writeList(AsPartVideo.FIELDS[4], AsPartVideo.this.videoResources, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                     // ListWriter receives a raw List, so each element is cast back to
                     // VideoResource before its own marshaller is used. Elements are written in
                     // list order.
                     Iterator iterator = items.iterator();

                     while(iterator.hasNext()) {
                        app.fragment.CourseUnitPart.VideoResource item = (app.fragment.CourseUnitPart.VideoResource)iterator.next();
                        listItemWriter.writeObject(item.marshaller());
                     }

                  }
               });
               // Sits after the list at position 5 and may be null, as the field is declared
               // optional.
               writer.writeCustom((ResponseField.CustomTypeField)AsPartVideo.FIELDS[5], AsPartVideo.this.videoUrl);
               writer.writeBoolean(AsPartVideo.FIELDS[6], AsPartVideo.this.isProgressBarDrag);
            }
         };
      }

      public boolean isProgressBarDrag() {
         return this.isProgressBarDrag;
      }

      @Nullable
      public List<app.fragment.CourseUnitPart.VideoResource> videoResources() {
         return this.videoResources;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            // The list is printed through its own toString, which in turn uses each
            // VideoResource's cached text.
            this.cachedString = "AsPartVideo{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", videoResources=" + this.videoResources + ", videoUrl=" + this.videoUrl + ", isProgressBarDrag=" + this.isProgressBarDrag + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartVideo) {
            AsPartVideo that = (AsPartVideo)o;
            // The list and videoUrl are compared null-safely. List.equals matches elements
            // pairwise in order through VideoResource.equals, so the same resources in a different
            // order are unequal.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && (this.videoResources == null ? that.videoResources == null : this.videoResources.equals(that.videoResources)) && (this.videoUrl == null ? that.videoUrl == null : this.videoUrl.equals(that.videoUrl)) && this.isProgressBarDrag == that.isProgressBarDrag;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            // List.hashCode combines the element hash codes in order, drawing on each
            // VideoResource's cached hash. A null list adds 0.
            h ^= this.videoResources == null ? 0 : this.videoResources.hashCode();
            h *= 1000003;
            h ^= this.videoUrl == null ? 0 : this.videoUrl.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isProgressBarDrag).hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartVideoMapper implements ResponseFieldMapper<AsPartVideo> {
         /**
          * A single VideoResourceMapper is reused for every list element on every call. Its only
          * field is its fragments mapper.
          */
         final app.fragment.CourseUnitPart.VideoResource.VideoResourceMapper videoResourcesMapper = new app.fragment.CourseUnitPart.VideoResource.VideoResourceMapper();

         @Override
         public AsPartVideo map(ResponseReader reader) {
            String __typename = reader.readString(AsPartVideo.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartVideo.FIELDS[1]);
            String name = reader.readString(AsPartVideo.FIELDS[2]);
            String status = reader.readString(AsPartVideo.FIELDS[3]);
            // readList calls the ListReader once per element. Each element is read as a nested
            // object and handed to videoResourcesMapper, and the resulting list keeps the response
            // order.
            List<app.fragment.CourseUnitPart.VideoResource> videoResources = reader.readList(AsPartVideo.FIELDS[4], new ResponseReader.ListReader<app.fragment.CourseUnitPart.VideoResource>() {
               @Override
               public app.fragment.CourseUnitPart.VideoResource read(ResponseReader.ListItemReader reader) {
                  return reader.readObject(new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.VideoResource>() {
                     @Override
                     public app.fragment.CourseUnitPart.VideoResource read(ResponseReader reader) {
                        return AsPartVideo.AsPartVideoMapper.this.videoResourcesMapper.map(reader);
                     }
                  });
               }
            });
            // The cast assumes the URI adapter. A missing optional value comes back as null and is
            // kept.
            URI videoUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)AsPartVideo.FIELDS[5]);
            boolean isProgressBarDrag = reader.readBoolean(AsPartVideo.FIELDS[6]);
            // The list and videoUrl go through unchanged, and only the common fields face the
            // constructor's null checks.
            return new AsPartVideo(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, videoResources, videoUrl, isProgressBarDrag);
         }
      }
   }

   /**
    * Variant for PartCourseUnitReport: an optional starScore and an optional reportUrl. Only the
    * four common fields are null-checked.
    */
   class AsPartCourseUnitReport implements app.fragment.CourseUnitPart {
      /**
       * Positions 4 and 5 are both declared optional. Position 5 is a URI custom scalar that the
       * marshaller and mapper cast to CustomTypeField.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forDouble("starScore", "starScore", null, true, Collections.emptyList()), ResponseField.forCustomType("reportUrl", "reportUrl", null, true, CustomType.URI, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      @Nullable
      final Double starScore;
      @Nullable
      final URI reportUrl;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartCourseUnitReport(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, @Nullable Double starScore, @Nullable URI reportUrl) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         // Both extra fields are stored as given, null included.
         this.starScore = starScore;
         this.reportUrl = reportUrl;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartCourseUnitReport.FIELDS[0], AsPartCourseUnitReport.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartCourseUnitReport.FIELDS[1], AsPartCourseUnitReport.this.id);
               writer.writeString(AsPartCourseUnitReport.FIELDS[2], AsPartCourseUnitReport.this.name);
               writer.writeString(AsPartCourseUnitReport.FIELDS[3], AsPartCourseUnitReport.this.status.rawValue());
               // Null values are passed on for both optional fields, at positions 4 and 5.
               writer.writeDouble(AsPartCourseUnitReport.FIELDS[4], AsPartCourseUnitReport.this.starScore);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartCourseUnitReport.FIELDS[5], AsPartCourseUnitReport.this.reportUrl);
            }
         };
      }

      /**
       * May return null when the server sent no report link.
       */
      @Nullable
      public URI reportUrl() {
         return this.reportUrl;
      }

      @Nullable
      public Double starScore() {
         return this.starScore;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            this.cachedString = "AsPartCourseUnitReport{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", starScore=" + this.starScore + ", reportUrl=" + this.reportUrl + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartCourseUnitReport) {
            AsPartCourseUnitReport that = (AsPartCourseUnitReport)o;
            // Both optional fields are compared null-safely: two nulls are equal, and a null
            // against a value is not.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && (this.starScore == null ? that.starScore == null : this.starScore.equals(that.starScore)) && (this.reportUrl == null ? that.reportUrl == null : this.reportUrl.equals(that.reportUrl));
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            // Each optional field adds 0 when null, which keeps hashCode consistent with equals.
            h ^= this.starScore == null ? 0 : this.starScore.hashCode();
            h *= 1000003;
            h ^= this.reportUrl == null ? 0 : this.reportUrl.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartCourseUnitReportMapper implements ResponseFieldMapper<AsPartCourseUnitReport> {
         @Override
         public AsPartCourseUnitReport map(ResponseReader reader) {
            String __typename = reader.readString(AsPartCourseUnitReport.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartCourseUnitReport.FIELDS[1]);
            String name = reader.readString(AsPartCourseUnitReport.FIELDS[2]);
            String status = reader.readString(AsPartCourseUnitReport.FIELDS[3]);
            Double starScore = reader.readDouble(AsPartCourseUnitReport.FIELDS[4]);
            // The cast assumes the client's URI adapter and lets a missing value through as null.
            URI reportUrl = (URI)reader.readCustomType((ResponseField.CustomTypeField)AsPartCourseUnitReport.FIELDS[5]);
            // Apart from the status guard, the values reach the constructor exactly as read.
            return new AsPartCourseUnitReport(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, starScore, reportUrl);
         }
      }
   }

   /**
    * Variant for PartParentReading: adds a required content text.
    */
   class AsPartParentReading implements app.fragment.CourseUnitPart {
      /**
       * The first four positions match the generic variant. Position 4 is a non-optional string
       * holding the content.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList())};
      @NotNull
      final String typename;
      @NotNull
      final String id;
      @NotNull
      final String name;
      @NotNull
      final CourseUnitStatusEnum status;
      @NotNull
      final String content;
      private transient volatile String cachedString;
      private transient volatile int cachedHashCode;
      private transient volatile boolean hashCodeComputed;

      public AsPartParentReading(@NotNull String typename, @NotNull String id, @NotNull String name, @NotNull CourseUnitStatusEnum status, @NotNull String content) {
         this.typename = Utils.checkNotNull(typename, "__typename == null");
         this.id = Utils.checkNotNull(id, "id == null");
         this.name = Utils.checkNotNull(name, "name == null");
         this.status = Utils.checkNotNull(status, "status == null");
         // content is required, so a response without it fails here with "content == null".
         this.content = Utils.checkNotNull(content, "content == null");
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString(AsPartParentReading.FIELDS[0], AsPartParentReading.this.typename);
               writer.writeCustom((ResponseField.CustomTypeField)AsPartParentReading.FIELDS[1], AsPartParentReading.this.id);
               writer.writeString(AsPartParentReading.FIELDS[2], AsPartParentReading.this.name);
               writer.writeString(AsPartParentReading.FIELDS[3], AsPartParentReading.this.status.rawValue());
               // Written last at position 4, after the common fields.
               writer.writeString(AsPartParentReading.FIELDS[4], AsPartParentReading.this.content);
            }
         };
      }

      @NotNull
      public String content() {
         return this.content;
      }

      @Override
      @NotNull
      public CourseUnitStatusEnum status() {
         return this.status;
      }

      @Override
      @NotNull
      public String id() {
         return this.id;
      }

      @Override
      @NotNull
      public String name() {
         return this.name;
      }

      @Override
      public String toString() {
         if (this.cachedString == null) {
            this.cachedString = "AsPartParentReading{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", content=" + this.content + "}";
         }

         return this.cachedString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof AsPartParentReading) {
            AsPartParentReading that = (AsPartParentReading)o;
            // content is compared with String.equals after the four common fields.
            return this.typename.equals(that.typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.status.equals(that.status) && this.content.equals(that.content);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.name.hashCode();
            h *= 1000003;
            h ^= this.status.hashCode();
            h *= 1000003;
            // The content text's hash goes in last, matching the field order of equals.
            h ^= this.content.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public static final class AsPartParentReadingMapper implements ResponseFieldMapper<AsPartParentReading> {
         @Override
         public AsPartParentReading map(ResponseReader reader) {
            String __typename = reader.readString(AsPartParentReading.FIELDS[0]);
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField)AsPartParentReading.FIELDS[1]);
            String name = reader.readString(AsPartParentReading.FIELDS[2]);
            String status = reader.readString(AsPartParentReading.FIELDS[3]);
            // Read as a plain string, then passed to the constructor, which rejects null.
            String content = reader.readString(AsPartParentReading.FIELDS[4]);
            return new AsPartParentReading(__typename, id, name, status != null ? CourseUnitStatusEnum.safeValueOf(status) : null, content);
         }
      }
   }

   /**
    * Entry point for reading a CourseUnitPart. It holds one mapper per variant, built when this
    * mapper is created and reused on every call.
    */
   public static final class CourseUnitPartMapper implements ResponseFieldMapper<app.fragment.CourseUnitPart> {
      /**
       * Six fragment entries, each keyed on __typename with a type condition naming one concrete
       * type. readFragment returns null without running the nested reader when the object's
       * __typename is not in the condition. map tries the entries in this array's order, from
       * index 0 to 5.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartParentReading"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartCourseUnitReport"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartVideo"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartAudio"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartInteractionTraining"}))), ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"PartParentZone"})))};
      final app.fragment.CourseUnitPart.AsPartParentReading.AsPartParentReadingMapper parentReadingMapper = new app.fragment.CourseUnitPart.AsPartParentReading.AsPartParentReadingMapper();
      final app.fragment.CourseUnitPart.AsPartCourseUnitReport.AsPartCourseUnitReportMapper courseUnitReportMapper = new app.fragment.CourseUnitPart.AsPartCourseUnitReport.AsPartCourseUnitReportMapper();
      final app.fragment.CourseUnitPart.AsPartVideo.AsPartVideoMapper videoMapper = new app.fragment.CourseUnitPart.AsPartVideo.AsPartVideoMapper();
      final app.fragment.CourseUnitPart.AsPartAudio.AsPartAudioMapper audioMapper = new app.fragment.CourseUnitPart.AsPartAudio.AsPartAudioMapper();
      final app.fragment.CourseUnitPart.AsPartInteractionTraining.AsPartInteractionTrainingMapper interactionTrainingMapper = new app.fragment.CourseUnitPart.AsPartInteractionTraining.AsPartInteractionTrainingMapper();
      final app.fragment.CourseUnitPart.AsPartParentZone.AsPartParentZoneMapper parentZoneMapper = new app.fragment.CourseUnitPart.AsPartParentZone.AsPartParentZoneMapper();
      /**
       * The generic mapper used when none of the six type conditions matches.
       */
      final app.fragment.CourseUnitPart.AsCourseUnitPart.AsCourseUnitPartMapper courseUnitPartMapper = new app.fragment.CourseUnitPart.AsCourseUnitPart.AsCourseUnitPartMapper();

      public CourseUnitPartMapper() {
      }

      // Tries each concrete part type in turn and falls back to the generic part.
      @Override
      public app.fragment.CourseUnitPart map(ResponseReader reader) {
         // Every attempt reads from the same reader. The conditions name six distinct types, so at
         // most one attempt yields an object, and the first non-null one is returned at once.
         app.fragment.CourseUnitPart.AsPartParentReading asPartParentReading = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartParentReading>() {
            @Override
            public app.fragment.CourseUnitPart.AsPartParentReading read(ResponseReader reader) {
               return CourseUnitPartMapper.this.parentReadingMapper.map(reader);
            }
         });
         // A non-null result means __typename was PartParentReading, so there is no need to try
         // the other types.
         if (asPartParentReading != null) {
            return asPartParentReading;
         } else {
            // Reached only when __typename is not PartParentReading. The next candidate is
            // PartCourseUnitReport at FIELDS[1].
            app.fragment.CourseUnitPart.AsPartCourseUnitReport asPartCourseUnitReport = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartCourseUnitReport>() {
               @Override
               public app.fragment.CourseUnitPart.AsPartCourseUnitReport read(ResponseReader reader) {
                  return CourseUnitPartMapper.this.courseUnitReportMapper.map(reader);
               }
            });
            if (asPartCourseUnitReport != null) {
               return asPartCourseUnitReport;
            } else {
               // Third candidate, PartVideo. Its mapper also reads the nested videoResources list.
               app.fragment.CourseUnitPart.AsPartVideo asPartVideo = reader.readFragment(FIELDS[2], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartVideo>() {
                  @Override
                  public app.fragment.CourseUnitPart.AsPartVideo read(ResponseReader reader) {
                     return CourseUnitPartMapper.this.videoMapper.map(reader);
                  }
               });
               if (asPartVideo != null) {
                  return asPartVideo;
               } else {
                  // Fourth candidate, PartAudio, at FIELDS[3].
                  app.fragment.CourseUnitPart.AsPartAudio asPartAudio = reader.readFragment(FIELDS[3], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartAudio>() {
                     @Override
                     public app.fragment.CourseUnitPart.AsPartAudio read(ResponseReader reader) {
                        return CourseUnitPartMapper.this.audioMapper.map(reader);
                     }
                  });
                  if (asPartAudio != null) {
                     return asPartAudio;
                  } else {
                     // Fifth candidate, PartInteractionTraining, at FIELDS[4].
                     app.fragment.CourseUnitPart.AsPartInteractionTraining asPartInteractionTraining = reader.readFragment(FIELDS[4], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartInteractionTraining>() {
                        @Override
                        public app.fragment.CourseUnitPart.AsPartInteractionTraining read(ResponseReader reader) {
                           return CourseUnitPartMapper.this.interactionTrainingMapper.map(reader);
                        }
                     });
                     if (asPartInteractionTraining != null) {
                        return asPartInteractionTraining;
                     } else {
                        // Last conditioned candidate, PartParentZone, at FIELDS[5].
                        app.fragment.CourseUnitPart.AsPartParentZone asPartParentZone = reader.readFragment(FIELDS[5], new ResponseReader.ObjectReader<app.fragment.CourseUnitPart.AsPartParentZone>() {
                           @Override
                           public app.fragment.CourseUnitPart.AsPartParentZone read(ResponseReader reader) {
                              return CourseUnitPartMapper.this.parentZoneMapper.map(reader);
                           }
                        });
                        if (asPartParentZone != null) {
                           return asPartParentZone;
                        }
                        // None of the six types matched, for example a __typename outside that
                        // set. The generic mapper then reads the four common fields straight from
                        // the reader with no type condition, so the result is an AsCourseUnitPart.
                        return this.courseUnitPartMapper.map(reader);
                     }
                  }
               }
            }
         }
      }
   }
}
