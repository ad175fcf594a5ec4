/*
 * Encodes text as an Aztec symbol and scales it into a bit matrix of the requested size. encode
 * reads optional hints for charset, error-correction percent and layer count, falling back to
 * ISO-8859-1 and the encoder defaults. encodeAztec then turns the text into bytes, builds the
 * symbol and passes it to renderMatrix.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  private static BitMatrix encodeAztec(String contents,
                                         BarcodeFormat format,
                                         int width,
                                         int height,
                                         Charset charset,
                                         int eccPercent,
                                         int layers) {
    // Only the AZTEC format is accepted; any other value, including null, gets an
    // IllegalArgumentException.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int originalWidth = matrix.getWidth();
    int originalHeight = matrix.getHeight();
    // The output is never smaller than the symbol, so the scale is at least one and each module
    // becomes a scale-by-scale square, with leftover pixels split as padding. Example: a 15x15
    // symbol at 100x80 gives a scale of min(6, 5) = 5, left padding (100 - 75) / 2 = 12 and top
    // padding (80 - 75) / 2 = 2.
    int newWidth = Math.max(width, originalWidth);
    int newHeight = Math.max(height, originalHeight);
    int scale = Math.min(newWidth / originalWidth, newHeight / originalHeight);
    int leftPadding = (newWidth - (originalWidth * scale)) / 2;
    int topPadding = (newHeight - (originalHeight * scale)) / 2;

    BitMatrix output = new BitMatrix(newWidth, newHeight);

    for (int inputY = 0, outputY = topPadding; inputY < originalHeight; inputY++, outputY += scale) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < originalWidth; inputX++, outputX += scale) {
        if (matrix.get(inputX, inputY)) {
          // Only dark modules are drawn, since a new BitMatrix starts all clear and light modules
          // stay as background.
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) {

    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = Encoder.DEFAULT_EC_PERCENT;
    int layers = Encoder.DEFAULT_AZTEC_LAYERS;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values are read through toString, so either a Charset object or a name works here.
        // An unknown charset name throws, and so does a non-numeric error-correction or layer
        // value.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

}
