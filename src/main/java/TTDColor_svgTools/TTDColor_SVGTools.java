/*
 * The colour-cell program's SVG builder; it builds documents as svgTools.SVGTools does.
 */
package TTDColor_svgTools;

import svgTools.SVGTools;

public class TTDColor_SVGTools extends SVGTools {
}
