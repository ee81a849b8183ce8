/*
 * Builds one SVG document per drawing: makeNewSVGDocClrBG starts it with a full-size background
 * rectangle, the add methods append one shape per cell in the same pixel coordinates that the
 * raster drawing uses, and saveSVGDocument writes it out. Colours are given as red, green and
 * blue levels from 0 to 255, the fill first and then the stroke width and colour.
 */
package svgTools;

import java.awt.Color;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGTools {

	public static final String SVG_NS = "http://www.w3.org/2000/svg";

	private Document svgDoc;

	public void makeNewSVGDocClrBG(int width, int height, Color background)
	{
		try {
			svgDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		Element root = svgDoc.createElementNS(SVG_NS, "svg");
		root.setAttribute("width", String.valueOf(width));
		root.setAttribute("height", String.valueOf(height));
		svgDoc.appendChild(root);
		int r = background.getRed(), g = background.getGreen(), b = background.getBlue();
		addFilledRectangle(0, 0, width, height, r, g, b, 0, r, g, b);
	}

	public void addFilledRectangle(int x, int y, int width, int height, int fillR, int fillG, int fillB,
			int strokeWidth, int strokeR, int strokeG, int strokeB)
	{
		Element rect = addShape("rect", fillR, fillG, fillB, strokeWidth, strokeR, strokeG, strokeB);
		rect.setAttribute("x", String.valueOf(x));
		rect.setAttribute("y", String.valueOf(y));
		rect.setAttribute("width", String.valueOf(width));
		rect.setAttribute("height", String.valueOf(height));
	}

	/**
	 * Draws the circle that Graphics.fillOval(x, y, diameter, diameter) draws: it fits the square
	 * whose top left corner is x, y.
	 */
	public void addFilledCircle(int x, int y, int diameter, int fillR, int fillG, int fillB,
			int strokeWidth, int strokeR, int strokeG, int strokeB)
	{
		Element circle = addShape("circle", fillR, fillG, fillB, strokeWidth, strokeR, strokeG, strokeB);
		double radius = diameter / 2.0;
		circle.setAttribute("cx", String.valueOf(x + radius));
		circle.setAttribute("cy", String.valueOf(y + radius));
		circle.setAttribute("r", String.valueOf(radius));
	}

	private Element addShape(String name, int fillR, int fillG, int fillB,
			int strokeWidth, int strokeR, int strokeG, int strokeB)
	{
		Element shape = svgDoc.createElementNS(SVG_NS, name);
		shape.setAttribute("fill", "rgb(" + fillR + "," + fillG + "," + fillB + ")");
		shape.setAttribute("stroke", "rgb(" + strokeR + "," + strokeG + "," + strokeB + ")");
		shape.setAttribute("stroke-width", String.valueOf(strokeWidth));
		svgDoc.getDocumentElement().appendChild(shape);
		return shape;
	}

	/**
	 * Write errors, such as a missing folder, are printed, not thrown.
	 */
	public void saveSVGDocument(String path)
	{
		try {
			Transformer writer = TransformerFactory.newInstance().newTransformer();
			writer.setOutputProperty(OutputKeys.INDENT, "yes");
			writer.transform(new DOMSource(svgDoc), new StreamResult(new File(path)));
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

}
