/*
 * Holds a latitude and longitude pair that marshaller() writes as two GraphQL doubles. Equality
 * and the cached hash are based on the exact bit patterns of both values.
 */
package ai.ling.api.type;

import java.io.IOException;

public final class LocationInput implements com.apollographql.apollo.api.InputType {
  private double latitude;

  private double longitude;

  private volatile transient int cachedHashCode;

  private volatile transient boolean hashCodeComputed;

  @Override
  public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
        writer.writeDouble("latitude", latitude);
        writer.writeDouble("longitude", longitude);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationInput) {
      LocationInput that = (LocationInput) o;
      // Comparing doubleToLongBits makes NaN equal to NaN and treats 0.0 and -0.0 as different.
      // This matches Double.equals and the Double hash used below, so equal objects hash alike.
      return Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude)
       && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= Double.valueOf(latitude).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(longitude).hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }
}
