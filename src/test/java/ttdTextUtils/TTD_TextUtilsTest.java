/*
 * Checks the base-to-byte conversion on a small input and that a missing gene file raises an error
 * naming its path.
 */
package ttdTextUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class TTD_TextUtilsTest {

	@Test
	void basesBecomeBytesAcrossLinesSkippingOtherCharacters()
	{
		TTD_TextUtils utils = new TTD_TextUtils();
		ArrayList<String> binaries = new ArrayList<>();
		// ACGT, then T on the first line and GCA on the second; the last TTT is dropped.
		utils.geneToBinary(new ArrayList<>(List.of("ACgt xT", "GCA", "TTT")), binaries);
		// A, C, G and T give 00, 01, 10 and 11, so ACGT is 00011011 and TGCA is 11100100.
		assertEquals(List.of("00011011", "11100100"), binaries);

		ArrayList<Integer> values = new ArrayList<>();
		utils.binStringToDecimal(binaries, values);
		// 00011011 is 16 + 8 + 2 + 1 = 27, and 11100100 is 128 + 64 + 32 + 4 = 228.
		assertEquals(List.of(27, 228), values);
	}

	@Test
	void missingInputNamesThePath()
	{
		FileNotFoundException missing = assertThrows(FileNotFoundException.class,
				() -> new TTD_TextUtils().loadGeneData("no/such/section.txt", new ArrayList<>()));
		// The exception that Scanner's File constructor throws passes through loadGeneData with
		// the path in its message.
		assertTrue(missing.getMessage().contains("no/such/section.txt"));
	}

}
