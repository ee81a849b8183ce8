/*
 * Turns a text resource into a grid of coloured cells. main loads the chosen file through
 * TTDColor_TextUtils and converts it to integers, then groups every three integers into one RGB
 * colour. It paints one 60-pixel circle or square per colour, row by row, into both a
 * BufferedImage and an SVG document. The raster is shown in a JFrame through DisplayImage at
 * several stages and saved through savePNG, while the SVG and a summary text file go to the
 * RESULTS folder. The other helpers load and save images and convert hex strings, and main calls
 * none of them.
 */
package welveRo;

import TTDColor_svgTools.TTDColor_SVGTools;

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

import ttdColorTextUtils.TTDColor_TextUtils;

public class TextToDrawColorCell {

    /**
     * Sizes the frame to exactly the image dimensions at the screen origin, wraps the image in a
     * MyImagePanel at offset 0,0 and makes the frame visible. main calls it after the background
     * fill, after starting the SVG, and after all cells are drawn.
     */
    public void DisplayImage(JFrame frame, BufferedImage BuffSource) throws IOException {

        frame.setBounds(0, 0, BuffSource.getWidth(), BuffSource.getHeight());
        MyImagePanel panel = new MyImagePanel(BuffSource, 0, 0);
        frame.add(panel);

        frame.setVisible(true);

    }

    /**
     * Writes the image once for each compression quality that the first available JPEG writer
     * reports, so the number of files depends on that writer, and nothing is written when no JPEG
     * writer is registered. Each file name is the loop index placed before fname, with .jpg
     * appended unless already present; fname "cells" gives 0cells.jpg, 1cells.jpg and so on.
     */
    public static void saveCompressedImages(BufferedImage Buffy, String fname) throws IOException {
        Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName("JPG");

        if (iter.hasNext()) {
            ImageWriter writer = iter.next();
            ImageWriteParam iwp = writer.getDefaultWriteParam();
            // Explicit mode must be set before setCompressionQuality may be called; without it the
            // parameter object rejects the quality setting.
            iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            float[] values = iwp.getCompressionQualityValues();

            for (int i = 0; i < values.length; i++) {
                iwp.setCompressionQuality(values[i]);

                String newName = i + fname;

                if (!newName.endsWith(".jpg")) {
                    newName = newName + ".jpg";
                }
                File outFile = new File(newName);
                // The same writer is reused on every pass, so each pass points it at a fresh
                // output stream before writing.
                FileImageOutputStream output = new FileImageOutputStream(outFile);
                writer.setOutput(output);
                IIOImage image = new IIOImage(Buffy, null, null);
                writer.write(null, image, iwp);
                output.close();
            }

        }

    }

    /**
     * Chooses the format from the extension alone: only a name ending in ".png" is written as PNG,
     * and any other name is encoded as JPEG under exactly the name given. I/O failures are printed
     * rather than thrown.
     */
    public void savePNG(BufferedImage Buffy, String fname) {

        try {
            String format = (fname.endsWith(".png")) ? "png" : "jpg";
            ImageIO.write(Buffy, format, new File(fname));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when reading throws. ImageIO.read also returns null when no installed reader
     * recognises the file, so callers must check for null before use.
     */
    public BufferedImage loadImgFile(String fname) {

        BufferedImage loadBuffy = null;
        try {

            loadBuffy = ImageIO.read(new File(fname));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadBuffy;

    }

    /**
     * Builds the value from the most significant digit first, multiplying the running total by 16
     * and adding each digit's position in the digits table; the input is upper-cased first so
     * lower-case digits work. For "1f": 0*16+1 = 1, then 1*16+15 = 31. Only the characters 0-9 and
     * A-F are valid input, and an empty string yields 0.
     */
    public int hex2decimal(String hexStr) {
        String digits = "0123456789ABCDEF";
        hexStr = hexStr.toUpperCase();
        int decVal = 0;

        for (int decIndex = 0; decIndex < hexStr.length(); decIndex++) {
            char cC = hexStr.charAt(decIndex);
            int dec = digits.indexOf(cC);
            decVal = 16 * decVal + dec;
        }
        return decVal;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws FileNotFoundException {


        TextToDrawColorCell TextDrawThis = new TextToDrawColorCell();
        // Edge length in pixels of each drawn cell; it also feeds the output file names and the
        // frame title.
        int scaleFactor = 60;
        int imageWidth = 16;
        int maxSet = 30;
        int minSet = 1;
        int minPicElementsX = 10;
        // Used as the fixed number of cells per row.
        int maxPicElementsX = 200;
        // false draws circles and true draws squares in the cell loop.
        boolean CircleOrSquare = false;
        LeadingZeros leadingZ = new LeadingZeros();
        String apName = "IntegerCSV2Image";
        // Relative paths, resolved against the working directory, with / separators; the
        // input file is loadPath + loadName + ".txt".
        String loadPath = "../WelveRo/RESOURCES/"; // various text files
        String savePath = "../WelveRo/RESULTS/";
        // Selects which resource file is loaded. Values 1 to 17 each map to one base name, and any
        // other value prints a message and ends main before anything is loaded or drawn.
        Integer MODE = 2;
        String loadName = "";
        switch (MODE) {
            case 1:
                System.out.println("Loading COVID 19 biological cDNA data");
                loadName = "COVID19-morerecent_ReconGene";
                break;
            case 2:
                System.out.println("Loading STUXNET computer virus DNA data");
                loadName = "CYBSTUXNET_ReconstructedcDNA_MOD_ReconGene";
                break;
            case 3:
                System.out.println("Loading plain text data");
                loadName = "a1stBookOfMosesCalledGenesis";
                break;
            case 4:
                System.out.println("Loading DUQU Computer virus DNA");
                loadName = "CYBDuquHex_Int_Text_ReconstructedMOD_ReconGene";
                break;
            case 5:
                System.out.println("Loading FBOMB Computer virus DNA");
                loadName = "CYBFBombHex_Int_Text_ReconstructedMOD_ReconGene";
                break;
            case 6:
                System.out.println("Loading FLAME Computer virus DNA");
                loadName = "CYBTruFLAMEHex_Int_Text_ReconstructedMOD_ReconGene";
                break;
            case 7:
                System.out.println("Loading GAUSS Computer virus DNA");
                loadName = "CYBTruGAUSSHex_Int_Text_ReconstructedMOD_ReconGene";
                break;
            case 8:
                System.out.println("Loading Zaire Ebola biological cDNA");
                loadName = "NC_002549_1Zaireebolavirusisolateompletegenome.fasta-7_ReconGene"; 

                break;
            case 9:
                System.out.println("Loading Reston Ebolabiological cDNA");
                loadName = "NC_004161_1RestonebolavirusisolateRestonvirus_M.fascicularis-tc_USA_1989_Philippines89-Pennsylvaniacompletegenome.fasta-8_ReconGene";
                break;
            case 10:
                System.out.println("Loading SARS Corona virus biological cDNA");
                loadName = "NC_004718_3SARScoronaviruscompletegenome_ReconGene";
                break;
            case 11:
                System.out.println("Loading Sudanese Ebola biological cDNA");
                loadName = "NC_006432_1Sudanebolavirusisolatecompletegenome.fasta-5_ReconGene";
                break;
            case 12:
                System.out.println("Loading Avian Flu biological cDNA");
                loadName = "NC_007373_1InfluenzaAvianH3N2completesequence_ReconGene";
                break;
            case 13:
                System.out.println("Loading Bundibugyo Ebola biological cDNA");
                loadName = "NC_014373BundibugyoebolavirusH.sapiens-tc_UGA811250completegenomefasta-4_ReconGene";
                break;
            case 14:
                System.out.println("Loading Tai Forest Ebola biological cDNA");
                loadName = "NC_014372_1TaiForestebolaviruscompletegenome.fasta-6_ReconGene";
                break;
            case 15:
                System.out.println("Loading MERS Corona virus biological cDNA");
                loadName = "NC_019843_3MiddleEastrespiratorysyndromecoronaviruscompletegenome_ReconGene";
                break;
            case 16:
                System.out.println("Loading Swine Flu biological cDNA");
                loadName = "NC_025402_1Porcineparainfluenzavirus1strainS206Ncompletegenome_ReconGene";
                break;
            case 17:
                System.out.println("Loading ZIKA biological cDNA");
                loadName = "ZIKAsequencefastaED_ReconGene"; 
                break;
            default:
                System.out.println("Please correct the MODE value to either '1', '2' or '3'");
                return;

        }

        ArrayList<Color> theColorArray = new ArrayList<>(); 
        ArrayList<String> strArraySource = new ArrayList<>();
        ArrayList<Integer> intArrayResult = new ArrayList<>();
        ArrayList<String> strBinArrayResult = new ArrayList<>();
        TTDColor_TextUtils textUtility = new TTDColor_TextUtils();

        String SummaryMessage = " ";

        JFrame frame = new JFrame(apName);
        strArraySource.clear();
        intArrayResult.clear();
        strBinArrayResult.clear();

        int countImageWidth = scaleFactor;

        leadingZ.addZeros(loadName, countImageWidth, 4);
        // The returned name is the stem for the binary-text, image and SVG output names.
        String theSaveName = leadingZ.addZeros(loadName, countImageWidth, 4);
        String saveBinString = theSaveName + "_binText.txt";
        String saveSVGfName = theSaveName + "SVG";
        String loadFullPath = loadPath + loadName + ".txt";

        // The three utility calls must run in this order because each fills the list that the next
        // one reads: source strings, then binary strings, then integers in intArrayResult.
        textUtility.loadGeneData(loadFullPath, strArraySource);
        textUtility.geneToBinary(strArraySource, strBinArrayResult);
        textUtility.binStringToDecimal(strBinArrayResult, intArrayResult);

        System.out.println(" Populating the integer Array >" + intArrayResult.size() + " elements");
        frame.setTitle(apName + " processing section number" + countImageWidth);

        System.out.println("all array lists initialised ");

        System.out.println("END OF LOADING CSV INTEGER STRING VALUES ");
        System.out.println("Number of string Elements > " + strArraySource.size());

        int nextRed, nextGreen, nextBlue;

        // every three consecutive integers form one RGB cell colour
        for (int c2CIndex = 0; c2CIndex + 2 < intArrayResult.size(); c2CIndex = c2CIndex + 3) {

            // The loop condition stops once fewer than three integers remain, so a trailing one or
            // two values are dropped. For 7 integers, colours come from indices 0-2 and 3-5, and
            // index 6 is ignored.
            nextRed = intArrayResult.get(c2CIndex);

            nextGreen = intArrayResult.get(c2CIndex + 1);

            nextBlue = intArrayResult.get(c2CIndex + 2);
           
            // The Color constructor throws IllegalArgumentException unless each component is in
            // 0-255, so every integer produced by the conversion must lie in that range.
            theColorArray.add(new Color(nextRed, nextGreen, nextBlue));
 
            System.out.println("The Color Array now has " + theColorArray.size() + " Elements ");

        } 

        int numberOfColumns = maxPicElementsX;

        TTDColor_SVGTools SVGTool = new TTDColor_SVGTools();
        String saveImageFName = theSaveName + "Width" + numberOfColumns + "by" + scaleFactor;
        String saveSVGPath = savePath + saveImageFName + ".svg";
        // The row count is the ceiling of colours divided by columns. With 450 colours and 200
        // columns, 450 / 200 = 2 and 450 % 200 = 50, which is non-zero, so 3 rows are used; with
        // 400 colours the remainder is 0 and 2 rows are used.
        int minNumbOfRows = theColorArray.size() / numberOfColumns;
        long estimateNumbOfRows = minNumbOfRows; 

        estimateNumbOfRows = theColorArray.size() % numberOfColumns;

        if (estimateNumbOfRows > 0) {
            estimateNumbOfRows = minNumbOfRows + 1;
        }
        if (estimateNumbOfRows == 0) {
            estimateNumbOfRows = minNumbOfRows;
        }
        System.out.println("Final number of rows > " + estimateNumbOfRows);

        // With 200 columns, scale 60 and 3 rows the canvas is 12000 by 180 pixels. Zero colours
        // give a height of 0, which the BufferedImage constructor rejects.
        int scaledWidth = numberOfColumns * scaleFactor;
        int scaledHeight = (int) (estimateNumbOfRows * scaleFactor);

        frame.setTitle(apName + " processing image width " + countImageWidth + " Width = " + scaledWidth + " Height =" + scaledHeight);
        System.out.println("The Frame height " + scaledHeight + " frame Width " + scaledWidth);

        // TYPE_INT_RGB stores no alpha, so every pixel is opaque and starts black until the grey
        // fill below.
        BufferedImage textToPicture = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_RGB);
        textToPicture.createGraphics();

        Graphics2D grfx = (Graphics2D) textToPicture.getGraphics(); 
 
        Color TTDColourBlack = new Color(0, 0, 0);
        Color TTDColourGold = new Color(210, 170, 15);
        Color TTDColourMaroon = new Color(145, 15, 15);
        Color TTDColourOrange = new Color(215, 107, 10);
        Color TTDColourWhite = new Color(255, 255, 255);
        Color TTDColourMidGrey = new Color(127, 127, 127);
        
        // The grey background stays visible wherever no cell is drawn: in the unfilled tail of the
        // last row and, for circles, in the corners around each oval.
        Color backGround = TTDColourMidGrey;
        grfx.setColor(backGround);
        grfx.fillRect(0, 0, scaledWidth, scaledHeight);
        grfx.fillRect(0, 0, scaledWidth, scaledHeight);

        try {
            TextDrawThis.DisplayImage(frame, textToPicture);
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.out.println("Creating new SVG document > ");
        // The SVG document gets the same size and background as the raster before any shapes are
        // added, so both outputs share one coordinate system.
        SVGTool.makeNewSVGDocClrBG(scaledWidth, scaledHeight, backGround); 
        
        try {
            TextDrawThis.DisplayImage(frame, textToPicture);
        } catch (IOException e2) {
            e2.printStackTrace();
        } 
        
        // indexPosition walks theColorArray in row-major order, left to right across a row of
        // numberOfColumns cells and then down one cell height. Once it reaches the colour count,
        // the remaining positions keep the background.
        int indexPosition = 0;
        for (int drawY = 0; drawY < scaledHeight; drawY = drawY + scaleFactor) {

            for (int drawX = 0; drawX < scaledWidth; drawX = drawX + scaleFactor) {

                if (indexPosition < theColorArray.size()) {

                    Color cellColor = theColorArray.get(indexPosition);
                                        
                    grfx.setColor(cellColor);

                    grfx.setPaint(cellColor);

                    int correctedX1 = drawX + scaleFactor;
                    int correctedX2 = drawX + scaleFactor;
                    int correctedY2 = drawY + scaleFactor;
                    int correctedY3 = drawY + scaleFactor;

                    if (correctedX1 > scaledWidth) {
                        correctedX1 = scaledWidth - 1;
                    }
                    if (correctedX1 < 1) {
                        correctedX1 = 1;
                    }
                    if (correctedX2 > scaledWidth) {
                        correctedX2 = scaledWidth - 1;
                    }
                    if (correctedX2 < 1) {
                        correctedX2 = 1;
                    }
                    if (correctedY2 > scaledHeight) {
                        correctedY2 = scaledHeight - 1;
                    }
                    if (correctedY2 < 1) {
                        correctedY2 = 1;
                    }
                    if (correctedY3 > scaledHeight) {
                        correctedY3 = scaledHeight - 1;
                    }
                    if (correctedY3 < 1) {
                        correctedY3 = 1;
                    }

                    // Each colour is drawn twice, into the raster with grfx and into the SVG with
                    // the same position, size and RGB components, so the two outputs match cell
                    // for cell. A fillOval whose width and height both equal scaleFactor draws a
                    // circle inscribed in the cell's square.
                    if (CircleOrSquare == false) {
                        grfx.fillOval(drawX, drawY, scaleFactor, scaleFactor);
                        SVGTool.addFilledCircle(drawX, drawY, scaleFactor, cellColor.getRed(), 
                                cellColor.getGreen(), cellColor.getBlue(), 0, cellColor.getRed(),
                                cellColor.getGreen(), cellColor.getBlue());
                    }
                    if (CircleOrSquare == true) {
                        grfx.fillRect(drawX, drawY, scaleFactor, scaleFactor);
                        SVGTool.addFilledRectangle(drawX, drawY, scaleFactor, scaleFactor, 
                                cellColor.getRed(), cellColor.getGreen(), cellColor.getBlue(), 3, 
                                cellColor.getRed(), cellColor.getGreen(), cellColor.getBlue());
                    }
                    // Advances only when a cell is drawn, so the number of drawn cells equals the
                    // number of colours.
                    indexPosition++;

                }
            }
        }
        try {
            TextDrawThis.DisplayImage(frame, textToPicture);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        System.out.println("Saving the image as JPG >");
        // The name passed ends in ".jpg", which does not end with ".png", so savePNG writes JPEG
        // data.
        TextDrawThis.savePNG(textToPicture, savePath + saveImageFName + ".jpg");

        frame.setTitle(apName + " processing image width " + countImageWidth + " Width = " + scaledWidth + " Height =" + scaledHeight + " Done!");
        System.out.println("Saving the SVG Document > ");
        // Runs after the cell loop so the saved SVG contains every shape added above.
        SVGTool.saveSVGDocument(saveSVGPath);
        System.out.println("SVG Document saved > ");

        PrintStream outstuff;
        // Records the input path and element counts, and is written to the summary file below.
        SummaryMessage = SummaryMessage + "\nSummary of " + loadFullPath + " The number of string elements > " + strArraySource.size() + ": The number of integer elements >" + intArrayResult.size();

        // The Graphics2D is released only after all drawing and the image save are finished.
        grfx.dispose();

        outstuff = new PrintStream(new FileOutputStream(savePath + saveBinString));
        System.out.println("Saving the binary string data > ");
        for (int index3 = 0; index3 < strBinArrayResult.size(); index3++) {
            outstuff.printf(strBinArrayResult.get(index3) + " ");
        }
        System.out.println("Binary string data saved > ");
        outstuff.close();

        // The summary file is named from the plain loadName rather than theSaveName, so one MODE
        // always writes to the same summary path.
        textUtility.savePlainText(savePath + loadName + "_Summary.txt", SummaryMessage);
        System.out.println("Saving the summary of processes > ");

        System.out.println("All Processes completed sucessfully > ");
        frame.setTitle(apName + " all processes completed sucessfully!");

       
    }

}
