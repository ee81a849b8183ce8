/*
 * Runs the drawing program's main end to end and checks its output files against values worked out
 * from the input text by separate code. inputBits and value rebuild the expected bytes, cells
 * parses a written SVG and returns the shapes after its background rectangle, and emptyFolder
 * clears a results folder first so no file left from an earlier run can pass a check. The second
 * test exercises helpers that main does not call. The four helpers are public and static, and the
 * colour-cell test imports them.
 */
package obdeTec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Runs from target/, as surefire is set up, so ../TextToDrawing/ is the project's folder.
public class TextToDrawTest {

	/** The input's bases read independently of the program: two bits a base, whole bytes only. */
	public static String inputBits(String path) throws Exception
	{
		// Bits for every whole base in the file, built the same way as the program's shift and
		// mask: G has index 2, so code / 2 gives 1 and code % 2 gives 0, making 10.
		StringBuilder bits = new StringBuilder();
		for (char base : Files.readString(Path.of(path)).toCharArray()) {
			int code = "ACGT".indexOf(base);
			if (code >= 0) {
				bits.append(code / 2).append(code % 2);
			}
		}
		// Cuts off a partial byte: five bases give 10 bits, 10 % 8 is 2, so only the first 8 are
		// kept.
		return bits.substring(0, bits.length() - bits.length() % 8);
	}

	public static int value(String bits, int index)
	{
		// Byte index 2 is read from characters 16 to 23 as a base-2 number.
		return Integer.parseInt(bits.substring(8 * index, 8 * index + 8), 2);
	}

	/** The shapes after the background rectangle, which must be the document's first. */
	public static List<Element> cells(String svgPath, int width, int height) throws Exception
	{
		// The factory is not namespace-aware, so the tag names below are matched as written.
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(svgPath)).getDocumentElement();
		assertEquals(String.valueOf(width), root.getAttribute("width"));
		assertEquals(String.valueOf(height), root.getAttribute("height"));
		// The wildcard returns every descendant element in document order, with the root left out,
		// so item 0 is the first shape written.
		NodeList shapes = root.getElementsByTagName("*");
		// The first shape must be as wide as the document, which marks it as the full-size
		// background rectangle.
		assertEquals(String.valueOf(width), ((Element) shapes.item(0)).getAttribute("width"));
		List<Element> cells = new ArrayList<>();
		for (int i = 1; i < shapes.getLength(); i++) {
			cells.add((Element) shapes.item(i));
		}
		return cells;
	}

	public static void emptyFolder(String folder)
	{
		for (File file : new File(folder).listFiles()) {
			// The .gitignore file is the only one kept.
			if (!file.getName().equals(".gitignore")) {
				file.delete();
			}
		}
	}

	@Test
	void mainDrawsEverySectionAtEveryWidth() throws Exception
	{
		String results = "../TextToDrawing/RESULTS/";
		// With the folder emptied, each file read below must have been written by this run.
		emptyFolder(results);
		// Records the frames already open, so the window that main opens can be picked out
		// afterwards.
		List<Frame> earlier = Arrays.asList(Frame.getFrames());
		TextToDraw.main(new String[0]);

		String bits = inputBits("../TextToDrawing/RESOURCES/0007Vatican-Genesis_ReconGene.txt");
		// One cell per whole byte.
		int count = bits.length() / 8;
		for (int columns = 10; columns <= 14; columns++) {
			BufferedImage jpeg = ImageIO.read(new File(results + "0007Vatican-Genesis_ReconGeneWidth" + columns + "by100.jpg"));
			assertEquals(columns * 100, jpeg.getWidth());
			// Cells are 100 pixels square and the height rounds up to whole rows: 25 bytes at 12
			// columns give (25 + 11) / 12 = 3 rows, or 300 pixels.
			assertEquals((count + columns - 1) / columns * 100, jpeg.getHeight());
		}
		List<Element> cells = cells(results + "0007Vatican-Genesis_ReconGeneWidth12by100.svg", 1200, (count + 11) / 12 * 100);
		assertEquals(count, cells.size());
		for (int i = 0; i < count; i++) {
			// A grey cell uses the byte as its red, green and blue level.
			int grey = value(bits, i);
			assertEquals("rgb(" + grey + "," + grey + "," + grey + ")", cells.get(i).getAttribute("fill"));
			// Cells fill a row before starting the next: cell 13 at 12 columns lies at x 100 and y
			// 100.
			assertEquals(String.valueOf(i % 12 * 100), cells.get(i).getAttribute("x"));
			assertEquals(String.valueOf(i / 12 * 100), cells.get(i).getAttribute("y"));
		}
		// With spaces removed, the binary text must hold exactly the bits of the input.
		assertEquals(bits, Files.readString(Path.of(results + "0007Vatican-Genesis_ReconGene_binText.txt")).replace(" ", ""));

		List<String> summary = Files.readAllLines(Path.of(results + "Vatican-Genesis_ReconGene_Summary.txt"));
		for (int section = 1; section <= 30; section++) {
			// The space after the file name stops a match on a longer name that begins the same
			// way.
			String input = String.format("../TextToDrawing/RESOURCES/%04dVatican-Genesis_ReconGene.txt ", section);
			assertEquals(5, summary.stream().filter(line -> line.contains(input)).count());
		}

		// Every drawing is shown three times in the one window, which keeps only the last panel.
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> !earlier.contains(f)).findFirst().get();
		// Only one panel is left in the content pane.
		assertEquals(1, frame.getContentPane().getComponentCount());
	}

	@Test
	void helpersThatMainDoesNotCall(@TempDir Path dir) throws Exception
	{
		LeadingZeros zeros = new LeadingZeros();
		// addZeros pads the number to four digits in front of the name, while addPostZeros pads it
		// to three digits after it.
		assertEquals("0007frame", zeros.addZeros("frame", 7, 4));
		assertEquals("frame012", zeros.addPostZeros("frame", 12, 3));

		TextToDraw draw = new TextToDraw();
		// Hex 1f is 16 + 15 = 31.
		assertEquals(31, draw.hex2decimal("1f"));

		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 2, 0xff0000);
		draw.savePNG(image, dir + "/cells.png");
		// getRGB also returns alpha bits, so the mask keeps only the colour; a red pixel must
		// survive the PNG round trip.
		assertEquals(0xff0000, draw.loadImgFile(dir + "/cells.png").getRGB(1, 2) & 0xffffff);
		// An unreadable file gives null rather than an exception.
		assertNull(draw.loadImgFile(dir + "/missing.png"));

		// The index goes before the name, so the files land in the working folder.
		TextToDraw.saveCompressedImages(image, "compressedCells");
		ImageWriteParam param = ImageIO.getImageWritersByFormatName("JPG").next().getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		// One file is expected for each compression quality the JPEG writer offers.
		int qualities = param.getCompressionQualityValues().length;
		// Makes sure the loop below checks at least one file.
		assertTrue(qualities > 0);
		for (int i = 0; i < qualities; i++) {
			assertEquals(4, ImageIO.read(new File(i + "compressedCells.jpg")).getWidth());
		}
	}

}
