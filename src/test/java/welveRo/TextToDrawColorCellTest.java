/*
 * Runs the colour-cell program's main on one input and checks its width-200 drawing, its binary
 * text and its summary. Each circle takes three consecutive bytes as its red, green and blue
 * levels, and the expected values come from the shared helpers in obdeTec.TextToDrawTest.
 */
package welveRo;

import static obdeTec.TextToDrawTest.cells;
import static obdeTec.TextToDrawTest.emptyFolder;
import static obdeTec.TextToDrawTest.inputBits;
import static obdeTec.TextToDrawTest.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

public class TextToDrawColorCellTest {

    @Test
    void mainDrawsOneCircleForEveryThreeIntegers() throws Exception {
        String input = "../WelveRo/RESOURCES/CYBSTUXNET_ReconstructedcDNA_MOD_ReconGene.txt";
        String results = "../WelveRo/RESULTS/";
        String stem = results + "0060CYBSTUXNET_ReconstructedcDNA_MOD_ReconGene";
        emptyFolder(results);
        TextToDrawColorCell.main(new String[0]);

        String bits = inputBits(input);
        // Three bytes per circle; one or two bytes left at the end give no circle.
        int colours = bits.length() / 8 / 3;
        // 200 circles per row, rounded up, so 201 circles need 2 rows.
        int rows = (colours + 199) / 200;
        // Needs more than one row, so that wrapping onto the next row is actually checked.
        assertTrue(rows > 1);

        BufferedImage jpeg = ImageIO.read(new File(stem + "Width200by60.jpg"));
        // 200 cells of 60 pixels each make 12000.
        assertEquals(12000, jpeg.getWidth());
        assertEquals(60 * rows, jpeg.getHeight());

        List<Element> circles = cells(stem + "Width200by60.svg", 12000, 60 * rows);
        assertEquals(colours, circles.size());
        for (int i = 0; i < colours; i++) {
            Element circle = circles.get(i);
            // Each centre sits half a cell inside its square: circle 201 is in column 1, row 1, so
            // cx and cy are both 90.
            assertEquals(i % 200 * 60 + 30, Double.parseDouble(circle.getAttribute("cx")));
            assertEquals(i / 200 * 60 + 30, Double.parseDouble(circle.getAttribute("cy")));
            assertEquals(30, Double.parseDouble(circle.getAttribute("r")));
            // Bytes 3i, 3i + 1 and 3i + 2 give the red, green and blue levels of circle i.
            assertEquals("rgb(" + value(bits, 3 * i) + "," + value(bits, 3 * i + 1) + "," + value(bits, 3 * i + 2) + ")",
                    circle.getAttribute("fill"));
        }

        assertEquals(bits, Files.readString(Path.of(stem + "_binText.txt")).replace(" ", ""));
        // The space after the path stops a match on a longer file name.
        assertTrue(Files.readString(Path.of(results + "CYBSTUXNET_ReconstructedcDNA_MOD_ReconGene_Summary.txt"))
                .contains("Summary of " + input + " "));
    }

}
