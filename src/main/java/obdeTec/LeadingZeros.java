/*
 * Builds file names from a base name and a frame number zero-padded to a given width, placed
 * before the name or after it.
 */
package obdeTec;

public class LeadingZeros {

	private String outputZeros = null;
	private String formatFrameCount;
	private String outputFName = null;

	public LeadingZeros() {
		formatFrameCount = null;
	}

	public String addZeros(String filename, int frameCount, int leading) {
		// With leading 4 this pattern is "%04d", so frame 7 becomes "0007" and addZeros returns
		// "0007" plus the name.
		outputZeros = String.format("%%0%dd", leading);
		formatFrameCount = String.format(outputZeros, frameCount);
		outputFName = formatFrameCount + filename;
		return outputFName;
	}

	public String addPostZeros(String filename, int frameCount, int leading) {
		outputZeros = String.format("%%0%dd", leading);
		formatFrameCount = String.format(outputZeros, frameCount);
		outputFName = filename + formatFrameCount;
		return outputFName;
	}

}
