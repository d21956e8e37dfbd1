/*
 * Finds PDF417 symbols in a binary image and returns the first one decoded. `decodeAll` runs
 * `Pdf417Detector` once. For each detected point array, it calls `PDF417ScanningDecoder` with
 * points 4 to 7 and a width range derived from all eight points, then wraps the text, raw bytes,
 * points, error-correction level and any `Pdf417ResultMetadata` in a `Result`. The reader holds no
 * state, which is why `reset` does nothing.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.DecoderResult;
import detector.Pdf417Detector;
import detector.Pdf417DetectorResult;

/**
 * <p>
 * This reader attempts to decode PDF417 barcodes from an image.
 * </p>
 */
public final class Pdf417Reader implements Reader {

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    // Decoding without hints passes null through to the detector.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image,
                             Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
      // `multiple` is false, and only the first result is used. An empty array or a null first
      // entry becomes `NotFoundException`.
      Result[] result = decodeAll(image, hints, false);
      if (result == null || result.length == 0 || result[0] == null) { 
          throw NotFoundException.getNotFoundInstance();
      }
      return result[0];
  }
  
  @Override
  public void reset() {
    // nothing needs to be reset
  }

  private static Result[] decodeAll(BinaryBitmap image,
                                              Map<DecodeHintType,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
      List<Result> results = new ArrayList<>();
      Pdf417DetectorResult detectorResult = Pdf417Detector.detect(image, hints, multiple);
      // Each point array must have at least eight entries, since indices 0 through 7 are read
      // below.
      for (ResultPoint[] points: detectorResult.getPoints()) {
          DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
                  points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
          Result result = new Result(decoderResult.getText(),
                  decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
          result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
          // `getOther` must be a `Pdf417ResultMetadata` or null; anything else throws
          // `ClassCastException`.
          Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.getOther();
          if (pdf417ResultMetadata != null) {
              result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
          }
          results.add(result);
      }
      // Results stay in the order the detector listed the point sets.
      return results.toArray(new Result[results.size()]);
  }
  private static int maxWidth(ResultPoint[] points) {
      // Takes the largest of four pairwise `c()` differences, with the second and fourth scaled by
      // 17/18 using integer division (for example 36 becomes 34). A pair with a null point gives
      // 0, so it never wins.
      return Math.max(Math.max(distanceOrZero(points[0], points[4]), distanceOrZero(points[6], points[2]) * 17 / 18),
              Math.max(distanceOrZero(points[1], points[5]), distanceOrZero(points[7], points[3]) * 17 / 18));
  }
  private static int distanceOrZero(ResultPoint a, ResultPoint b) {
      // The absolute difference is truncated toward zero when cast to int.
      if (a == null || b == null)
          return 0;
      else return (int) Math.abs(a.c() - b.c());
  }
  private static int minWidth(ResultPoint[] points) {
      // Mirrors `maxWidth`, but a null point yields `Integer.MAX_VALUE` so that pair drops out of
      // the minimum.
      return Math.min(Math.min(distanceOrMax(points[0], points[4]), distanceOrMax(points[6], points[2]) * 17 / 18),
              Math.min(distanceOrMax(points[1], points[5]), distanceOrMax(points[7], points[3]) * 17 / 18));
  }
  private static int distanceOrMax(ResultPoint a, ResultPoint b) {
      if (a == null || b == null)
          return Integer.MAX_VALUE;
      else return (int) (Math.abs(a.c() - b.c()));
  }

}
