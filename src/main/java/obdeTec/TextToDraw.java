/*
 * Turns numbered text sections into grid drawings with one grey cell per integer, saving each
 * drawing as a JPEG and an SVG. main loads each section through TTD_TextUtils into a list of
 * binary strings and a list of integers. For several column counts it sizes a canvas and paints
 * the integers in row order onto both a BufferedImage and an SVGTools document, showing progress
 * in one shared JFrame. It then writes the section's binary strings to a text file, and saves a
 * summary of every pass at the end.
 */
package obdeTec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.JFrame;

import svgTools.SVGTools;

import ttdTextUtils.TTD_TextUtils;

public class TextToDraw {




	/**
	 * Sizes the frame to the image and puts a new MyImagePanel at the origin in place of the last
	 * one; main calls this several times per drawing with the same frame.
	 */
	public void DisplayImage(JFrame frame, BufferedImage BuffSource)throws IOException
	{
		frame.setBounds(0, 0, BuffSource.getWidth(), BuffSource.getHeight());
		MyImagePanel panel=new MyImagePanel(BuffSource, 0, 0);
		frame.getContentPane().removeAll();
		frame.add(panel);
		frame.setVisible(true);
	}


	/**
	 * Writes one JPEG per quality value the first JPG writer reports, prefixing each file name
	 * with the value's index and adding ".jpg" if absent, so "a" gives "0a.jpg", "1a.jpg" and so
	 * on. Without a JPG writer nothing is written.
	 */
	public static void saveCompressedImages(BufferedImage Buffy, String fname) throws IOException 
	{

		Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName("JPG");
		if (iter.hasNext()) {
			ImageWriter writer = iter.next();
			ImageWriteParam iwp = writer.getDefaultWriteParam();
			iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);

			float[] values = iwp.getCompressionQualityValues();

			for (int i = 0; i < values.length; ++i) {
				iwp.setCompressionQuality(values[i]);
				String newName = i + fname;
				if (!newName.endsWith(".jpg"))
				{newName = newName + ".jpg"; }
				File outFile = new File(newName);

				FileImageOutputStream output = new FileImageOutputStream(outFile);

				writer.setOutput(output);

				IIOImage image = new IIOImage(Buffy, null, null);
				writer.write(null, image, iwp);
				output.close();
			}

		} 

	}



	/**
	 * The format is "png" only for names ending in ".png" and "jpg" for all others; write errors
	 * are printed, not thrown.
	 */
	public void savePNG(BufferedImage Buffy, String fname)
	{
		try {
			String format=fname.endsWith(".png")?"png":"jpg";
			ImageIO.write(Buffy, format, new File(fname));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when reading throws, because the exception is caught and printed, so callers
	 * must check the result.
	 */
	public BufferedImage loadImgFile(String fname)
	{

		BufferedImage loadBuffy = null;

		try
		{ loadBuffy = ImageIO.read(new File(fname));
		}catch (Exception e)
		{ e.printStackTrace(); 

		}
		return loadBuffy;
	}

	/**
	 * Builds the value most significant digit first, multiplying the total by 16 before adding
	 * each digit: "1f" becomes "1F", giving 1, then 1*16+15 = 31. An empty string returns 0.
	 */
	public int hex2decimal(String hexStr) {
		String digits = "0123456789ABCDEF";
		hexStr = hexStr.toUpperCase();
		int decVal = 0;
		for (int decIndex = 0; decIndex < hexStr.length(); decIndex++) {
			char cC = hexStr.charAt(decIndex);
			int dec = digits.indexOf(cC);
			decVal = (16 * decVal) + dec;
		}
		return decVal;
	}


	public static void main(String[] args) throws FileNotFoundException 
	{
		//TEXT TO DRAW
		TextToDraw TextDrawThis = new TextToDraw();

		// Each integer becomes a square cell this many pixels on a side, so the canvas is
		// columns*100 by rows*100 pixels.
		int scaleFactor=100;
		int imageWidth=16;
		int maxSet=30;
		int minSet=1;
		// Column counts run from 10 to 14, because the inner loop stops before maxPicElementsX.
		int minPicElementsX=10;
		int maxPicElementsX=15;


		boolean CircleOrSquare=true;



		LeadingZeros leadingZ = new LeadingZeros(); 

		String apName = "IntegerCSV2Image";




		String commonTextFName = "Vatican-Genesis_ReconGene";
		String loadPath="../TextToDrawing/RESOURCES/";  	
		String savePath="../TextToDrawing/RESULTS/";


		ArrayList <String> strArraySource = new ArrayList<>();
		ArrayList <Integer> intArrayResult = new ArrayList<>();
		ArrayList <String> strBinArrayResult = new ArrayList<>();

		TTD_TextUtils textUtility = new TTD_TextUtils();

		String SummaryMessage = " ";






		JFrame frame = new JFrame(apName);	


		for (int countImage = minSet; countImage<=maxSet; countImage++)
		{
			// The three lists are shared by all sections, so they are emptied before each section
			// is loaded and each section starts from empty lists.
			strArraySource.clear();
			intArrayResult.clear();
			strBinArrayResult.clear();


			//Input and output names
			String theLoadName = leadingZ.addZeros(commonTextFName,countImage,4);
			// Load and save names are identical; section 3 gives "0003Vatican-Genesis_ReconGene",
			// which names the .txt input under loadPath and prefixes every output.
			String theSaveName = leadingZ.addZeros(commonTextFName,countImage,4);


			String saveBinString = theSaveName+"_binText.txt";

			String saveSVGfName = theSaveName+ "SVG";

			String loadFullPath = loadPath+theLoadName+".txt";

			//Load the string of genomic data
			textUtility.loadGeneData(loadFullPath,strArraySource);

			//Convert the string to a binary string array list
			textUtility.geneToBinary(strArraySource, strBinArrayResult);

			//Convert the array list of Binary strings to array of integers
	        textUtility.binStringToDecimal(strBinArrayResult,intArrayResult);

			System.out.println(" Populating the integer Array >"+intArrayResult.size()+" elements");


			frame.setTitle(apName+" processing section number"+ countImage);
			System.out.println("all array lists initialised ");




			System.out.println("END OF LOADING CSV INTEGER STRING VALUES ");
			System.out.println("Number of string Elements > "+strArraySource.size());


			// Each column count redraws the same integer list, so every section yields five
			// drawings of different aspect.
			for (int XAspect=minPicElementsX; XAspect<maxPicElementsX; XAspect++)
			{

				int numberOfColumns=XAspect; 

				SVGTools SVGTool = new SVGTools();

				//Output names similar to input
				String saveImageFName = theSaveName + "Width" + XAspect + "by" + scaleFactor;
				String saveSVGPath = savePath + saveImageFName + ".svg"; 

				int drawingWidth=XAspect;


				int minNumbOfRows=intArrayResult.size()/numberOfColumns;

	

				long estimateNumbOfRows=minNumbOfRows;

				// Rows are the quotient rounded up. With 95 integers in 10 columns the quotient is
				// 9 and the remainder is 5, giving 10 rows; with 90 integers the remainder is 0,
				// so there are 9 rows. The remainder is only used for this test.
				estimateNumbOfRows=   intArrayResult.size()%numberOfColumns ; 

				if (estimateNumbOfRows> 0) {estimateNumbOfRows=minNumbOfRows+1;} // if there are any odd elements, then add extra row
				if (estimateNumbOfRows==0) {estimateNumbOfRows=minNumbOfRows;}

				System.out.println("Final number of rows > " + estimateNumbOfRows);

				int scaledWidth=numberOfColumns*scaleFactor;		
				int scaledHeight= (int) (estimateNumbOfRows*scaleFactor);


				frame.setTitle(apName+" processing section number"+ countImage +" Width = "+ scaledWidth   +" Height ="+ scaledHeight);
				System.out.println("The Frame height " +scaledHeight+ " frame Width "+scaledWidth);



				BufferedImage textToPicture = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_RGB);



				textToPicture.createGraphics();
				Graphics2D grfx = (Graphics2D)textToPicture.getGraphics();

				
				
				Color black		= new Color(0, 	0, 0);
				Color mustard 	= new Color(210, 170,15);
				Color maroon	= new Color(145, 15 ,15);



				Color orange= new Color(215, 107, 10); 
				Color white = new Color(255, 255, 255);

				// Choose the colour scheme for the canvas
				
				
				Color backGround =  mustard;
				
				
				grfx.setColor(backGround);
				grfx.fillRect(0, 0, scaledWidth, scaledHeight);
				grfx.fillRect(0, 0, scaledWidth, scaledHeight); // just to be sure

			




				try {
					TextDrawThis.DisplayImage(frame, textToPicture);
				} catch (IOException e1) {
					e1.printStackTrace();
				}





				System.out.println("Creating new SVG document > "); 
				// The SVG document starts with the same size and background colour as the raster
				// canvas and gets a shape for each cell drawn below.
				SVGTool.makeNewSVGDocClrBG(scaledWidth,scaledHeight,backGround);

				try {
					TextDrawThis.DisplayImage(frame, textToPicture);
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				int indexPosition=0;

				for (int drawY=0; drawY<scaledHeight; drawY+=scaleFactor)
				{



					for (int drawX=0; drawX<scaledWidth; drawX+=scaleFactor)
					{


						// Cells past the end of the list keep the background; with 95 integers in
						// 10 columns, the last five cells of the bottom row stay mustard.
						if (indexPosition<intArrayResult.size())
						{ 
							// The integer becomes the red, green and blue level, so it must lie in
							// 0 to 255 or the Color constructor throws IllegalArgumentException.
							int greyValue=intArrayResult.get(indexPosition);

							Color cellColor = new Color(greyValue,greyValue,greyValue);

							grfx.setColor(cellColor);
							grfx.setPaint(cellColor);

							int correctedX1=drawX+scaleFactor;
							int correctedX2=drawX+scaleFactor;

							int correctedY2=drawY+scaleFactor;
							int correctedY3=drawY+scaleFactor;


							if (correctedX1>scaledWidth){correctedX1=scaledWidth-1;}
							if (correctedX1<1)		{correctedX1=1;}
							if (correctedX2>scaledWidth){correctedX2=scaledWidth-1;}
							if (correctedX2<1)		{correctedX2=1;}


							if (correctedY2>scaledHeight){correctedY2=scaledHeight-1;}
							if (correctedY2<1)		{correctedY2=1;}
							if (correctedY3>scaledHeight){correctedY3=scaledHeight-1;}
							if (correctedY3<1)		{correctedY3=1;}


							if (CircleOrSquare==false){grfx.fillOval(drawX, drawY, scaleFactor, scaleFactor); 
							SVGTool.addFilledCircle(drawX, drawY, scaleFactor, greyValue,greyValue,greyValue, 0, greyValue,greyValue,greyValue);
							}

							if (CircleOrSquare==true){grfx.fillRect(drawX, drawY, scaleFactor, scaleFactor);
							SVGTool.addFilledRectangle(drawX, drawY, scaleFactor, scaleFactor, greyValue,greyValue,greyValue, 3, greyValue,greyValue,greyValue);

							}

							indexPosition=indexPosition+1;
						}

					}


				} 



				try {
					TextDrawThis.DisplayImage(frame, textToPicture);
				} catch (IOException e1) {
					e1.printStackTrace();
				}



				System.out.println("Saving the image as JPG >"); 
				// The name does not end in ".png", so savePNG writes the file as JPEG.
				TextDrawThis.savePNG(textToPicture, savePath+saveImageFName + ".jpg");




				frame.setTitle(apName+" processing section number"+ countImage +" Width = "+ scaledWidth   +" Height ="+ scaledHeight + " Done!" );

				System.out.println("Saving the SVG Document > " );
				SVGTool.saveSVGDocument(saveSVGPath);
				System.out.println("SVG Document saved > " );


				// A line is added for every column count, giving five summary entries per section.
				SummaryMessage = SummaryMessage + "\nSummary of " + loadFullPath+ " The number of string elements > "+strArraySource.size()+": The number of integer elements >"+intArrayResult.size();


				grfx.dispose();





			}





			/// Saving binary data

			PrintStream outstuff = null;
			// If the results folder is missing or cannot be written, FileOutputStream throws
			// FileNotFoundException, which main declares but does not catch.
			outstuff = new PrintStream(new FileOutputStream(savePath+saveBinString));
			
			System.out.println("Saving the summary of processes > " );
			System.out.println("Saving the binary string data > " );
			// The binary strings are written in order, each followed by a single space, with no
			// line breaks.
			for(int index3=0; index3<strBinArrayResult.size(); index3++)
			{ outstuff.printf(strBinArrayResult.get(index3)+" ");	

			}   		       	

			System.out.println("Binary string data saved > " );

			outstuff.close();




			System.out.println("All Processes completed sucessfully > " );
			frame.setTitle(apName+" all processes completed sucessfully!" );






		}



		//Save the summary of all processed sections.

		textUtility.savePlainText(savePath +commonTextFName +"_Summary.txt", SummaryMessage);



	}


}
