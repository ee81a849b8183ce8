/*
 * Checks that a circle written from fillOval's corner and diameter ends up with the centre and
 * radius that fit that square, and that the root is in the SVG namespace.
 */
package svgTools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

public class SVGToolsTest {

	@Test
	void circleFitsTheSquareThatFillOvalFills(@TempDir Path dir) throws Exception
	{
		SVGTools svg = new SVGTools();
		svg.makeNewSVGDocClrBG(40, 30, new Color(1, 2, 3));
		svg.addFilledCircle(10, 20, 7, 4, 5, 6, 0, 4, 5, 6);
		svg.saveSVGDocument(dir + "/circle.svg");

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getNamespaceURI and getElementsByTagNameNS would not see
		// the SVG namespace.
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(dir.resolve("circle.svg").toFile()).getDocumentElement();
		assertEquals(SVGTools.SVG_NS, root.getNamespaceURI());
		Element circle = (Element) root.getElementsByTagNameNS(SVGTools.SVG_NS, "circle").item(0);
		// The centre is the corner plus the radius: 10 + 3.5 = 13.5, and 20 + 3.5 = 23.5 for cy;
		// an odd diameter shows the half is kept.
		assertEquals(13.5, Double.parseDouble(circle.getAttribute("cx")));
		assertEquals(23.5, Double.parseDouble(circle.getAttribute("cy")));
		assertEquals(3.5, Double.parseDouble(circle.getAttribute("r")));
		assertEquals("rgb(4,5,6)", circle.getAttribute("fill"));
	}

}
