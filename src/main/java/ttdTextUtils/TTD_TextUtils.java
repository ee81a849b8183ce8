/*
 * The text conversions that main runs in order: the lines of a gene file, then one 8-character
 * binary string for every four bases, then one integer from 0 to 255 for each binary string.
 * Each base gives two bits, A 00, C 01, G 10 and T 11, in either case.
 */
package ttdTextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Scanner;

public class TTD_TextUtils {

	private static final String BASES = "ACGT";

	public void loadGeneData(String path, ArrayList<String> lines) throws FileNotFoundException
	{
		try (Scanner in = new Scanner(new File(path))) {
			while (in.hasNextLine()) {
				lines.add(in.nextLine());
			}
		}
	}

	/**
	 * Reads the bases of all lines as one sequence, so a byte may start on one line and end on
	 * the next. Any other character is skipped, and one to three bases left at the end are
	 * dropped.
	 */
	public void geneToBinary(ArrayList<String> genes, ArrayList<String> binaries)
	{
		StringBuilder bits = new StringBuilder();
		for (String line : genes) {
			for (char base : line.toUpperCase().toCharArray()) {
				int code = BASES.indexOf(base);
				if (code < 0) {
					continue;
				}
				bits.append(code >> 1).append(code & 1);
				if (bits.length() == 8) {
					binaries.add(bits.toString());
					bits.setLength(0);
				}
			}
		}
	}

	public void binStringToDecimal(ArrayList<String> binaries, ArrayList<Integer> values)
	{
		for (String binary : binaries) {
			values.add(Integer.parseInt(binary, 2));
		}
	}

	/**
	 * Write errors, such as a missing folder, are printed, not thrown.
	 */
	public void savePlainText(String path, String text)
	{
		try (PrintStream out = new PrintStream(path)) {
			out.print(text);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
