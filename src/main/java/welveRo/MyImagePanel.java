/*
 * The colour-cell program's image panel; it paints as obdeTec.MyImagePanel does.
 */
package welveRo;

import java.awt.image.BufferedImage;

public class MyImagePanel extends obdeTec.MyImagePanel {

    public MyImagePanel(BufferedImage image, int offsetX, int offsetY) {
        super(image, offsetX, offsetY);
    }

}
