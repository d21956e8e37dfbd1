/*
 * A mutable holder for a symbol's segment index, file ID, last-segment flag and optional data
 * array. `Pdf417Reader` attaches it to a `Result` as extra metadata.
 */
package pdf417;

public final class Pdf417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private boolean lastSegment;
  private int[] optionalData;

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  public void setOptionalData(int[] optionalData) {
    // Stores the array reference as given, so later changes by the caller show through.
    this.optionalData = optionalData;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }
}
