/*
 * A panel that paints one image at a fixed offset; DisplayImage puts a new one in the frame, in
 * place of the last, for each stage of a drawing.
 */
package obdeTec;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class MyImagePanel extends JPanel {

	private BufferedImage image;
	private int offsetX;
	private int offsetY;

	public MyImagePanel(BufferedImage image, int offsetX, int offsetY)
	{
		this.image = image;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.drawImage(image, offsetX, offsetY, this);
	}

}
