/*
 * Builds file names from a base name and a frame number zero-padded to a given width, placed
 * before the name or after it.
 */
package welveRo;

public class LeadingZeros {

	private String outputZeros = null;
	private String formatFrameCount;
	private String outputFName = null;

	public LeadingZeros() {
		formatFrameCount = null;
	}

	public String addZeros(String filename, int frameCount, int leading) {
		outputZeros = String.format("%%0%dd", leading);
		formatFrameCount = String.format(outputZeros, frameCount);
		outputFName = formatFrameCount + filename;
		return outputFName;
	}

	public String addPostZeros(String filename, int frameCount, int leading) {
		// For leading 3 the pattern is "%03d", so addPostZeros("frame", 12, 3) returns "frame012".
		outputZeros = String.format("%%0%dd", leading);
		formatFrameCount = String.format(outputZeros, frameCount);
		outputFName = filename + formatFrameCount;
		return outputFName;
	}

}
