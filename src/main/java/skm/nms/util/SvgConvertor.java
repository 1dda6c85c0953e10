/*
 * Rescales a simple SVG, given as text lines, to a target width and height by rewriting attribute
 * text rather than parsing XML. convertTo walks the lines in order: it drops group-tag lines, sets
 * the svg size, and reads the viewBox into x and y scale factors. It then collects CSS class rules
 * from the style block, inlines them into polygon and rect lines, and multiplies their
 * coordinates. Because factors and styles live in fields, the viewBox and style lines must come
 * before the shapes that use them. main converts the file named by its first argument to 20 by 50
 * and writes it beside the input with a .new.svg suffix.
 */
package skm.nms.util;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SvgConvertor {

   /**
    * Maps each class name to its declaration text; parseStyles fills it and the shape parsers read
    * it.
    */
   Map<String, String> styles = new HashMap<>();

   List<String> lines = new ArrayList<>();

   /**
    * Never cleared, so a second convertTo call on the same instance appends another full copy of
    * the output.
    */
   List<String> convertedLines = new ArrayList<>();

   int currentLineIndex = 0;

   float viewPortWidth = 0;

   float viewPortHeight = 0;

   int width;

   int height;

   /**
    * Used until a viewBox line sets new factors; with no viewBox, x values are multiplied by 0.3
    * and y values stay unchanged.
    */
   float xRatio = 0.3f;

   float yRatio = 1f;

   public SvgConvertor(List<String> lines) {
      this.lines = lines;
   }

   public static void main(String[] args) throws Exception {

      List<String> lines = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);

      SvgConvertor convertor = new SvgConvertor(lines);

      Files.write(Paths.get(args[0] + ".new.svg"), convertor.convertTo(20, 50), StandardCharsets.UTF_8);

   }

   public List<String> convertTo(int width, int height) {
      boolean processStyle = false;
      this.width = width;
      this.height = height;

      for (int i = 0; i < lines.size(); i++) {
         this.currentLineIndex = i;
         String currentLine = lines.get(i);
         // Checked before anything else, so no part of a line holding a group tag reaches the
         // output.
         if (currentLine.contains("<g") || currentLine.contains("</g>")) {
            continue;
         }
         // Added as is first; each matching branch below then replaces it through remove and add.
         convertedLines.add(currentLine);
         if (currentLine.contains("<svg")) {
            convertedLines.remove(currentLine);
            // currentLine is reassigned so that the later checks remove the rewritten line when a
            // viewBox sits on the svg line itself.
            currentLine = parseSvg(currentLine);
            convertedLines.add(currentLine);
         }
         if (currentLine.contains("viewBox")) {
            convertedLines.remove(currentLine);
            convertedLines.add(parseViewBox(currentLine));
         }

         if (currentLine.contains("<style")) {
            processStyle = true;
         }
         // Only the closing tag ends the block, so a style opener and closer on the same line
         // never turns processing on.
         if (currentLine.contains("</style>")) {
            processStyle = false;
         }
         if (currentLine.contains("{") && processStyle) {
            parseStyles(currentLine);
         }
         if (currentLine.contains("<polygon")) {
            convertedLines.remove(currentLine);
            convertedLines.add(parsePolygon(currentLine));
         }
         if (currentLine.contains("<rect")) {
            convertedLines.remove(currentLine);
            convertedLines.add(parseRect(currentLine));
         }
      }
      return convertedLines;
   }

   private String parseSvg(String line) {
      String svgWidth = getValue(line, "width");
      line = line.replace("width=\"" + svgWidth + "\"", "width=\"" + width + "\"");
      String svgHeight = getValue(line, "height");
      line = line.replace("height=\"" + svgHeight + "\"", "height=\"" + height + "\"");

      return line;
   }

   private String parseViewBox(String line) {
      if (!line.contains("viewBox")) {
         return line;
      }

      // The +9 skips "viewBox" plus the equals sign and quote. For viewBox "0 0 100 200" at 20 by
      // 50, xRatio becomes 0.2 and yRatio 0.25, and the attribute is stripped from the line.
      int startIndex = line.indexOf("viewBox") + 9;
      int endIndex = line.substring(startIndex).indexOf("\"") + startIndex;
      String viewBox = line.substring(startIndex, endIndex);

      String[] viewBoxs = viewBox.split(" ");

      line = line.replace("viewBox=\"" + viewBox + "\"", "");

      viewPortWidth = Float.parseFloat(viewBoxs[2]);
      viewPortHeight = Float.parseFloat(viewBoxs[3]);

      xRatio = width / viewPortWidth;
      yRatio = height / viewPortHeight;

      return line;
   }

   private void parseStyles(String line) {
      // Expects ".name {decls}"; the name ends at the brace, with or without a space before it.
      int classNameStart = line.indexOf(".") + 1;
      int classNameEnd = line.indexOf("{");
      String name = line.substring(classNameStart, classNameEnd).trim();

      int classValueStart = line.indexOf("{") + 1;
      // The declarations must end on the same line as the opening brace.
      int classValueEnd = line.indexOf("}");
      String value = line.substring(classValueStart, classValueEnd);

      styles.put(name, value);
   }

   private String parsePolygon(String line) {

      int classStart = line.indexOf("class=");
      if (classStart > -1) {

         // The +7 skips "class=" and the opening quote.
         int classNameStart = line.indexOf("class=") + 7;
         int classNameEnd = line.substring(classNameStart).indexOf("\"") + classNameStart;
         String className = line.substring(classNameStart, classNameEnd);
         String classValue = styles.get(className);
         // The class must already be in styles. Each "name:value" becomes name="value", and the
         // empty piece after a trailing semicolon is dropped by split, so "fill:red;stroke:blue;"
         // becomes fill="red" stroke="blue".
         String[] classAttrs = classValue.split(";");
         String styleString = "";
         for (String attr : classAttrs) {
            String[] attrs = attr.split(":");
            String attrString = attrs[0] + "=\"" + attrs[1] + "\"";
            styleString = styleString + attrString + " ";
         }
         line = line.replace("class=\"" + className + "\"", styleString);
      }

      int pointsStart = line.indexOf("points=") + 8;
      int pointsEnd = line.substring(pointsStart).indexOf("\"") + pointsStart;
      String pointsString = line.substring(pointsStart, pointsEnd);

      // Points are space-separated x,y pairs, and empty pieces from repeated spaces are skipped.
      // With ratios 0.2 and 0.25, "10,20" becomes "2.0,5.0 " with a trailing space.
      String[] points = pointsString.split(" ");
      String newPoints = "";

      for (String p : points) {
         if (p.equals("")) {
            continue;
         }
         String[] cor = p.split(",");
         String x = String.valueOf((Float.parseFloat(cor[0]) * xRatio));
         String y = String.valueOf((Float.parseFloat(cor[1]) * yRatio));
         newPoints = newPoints + x + "," + y + " ";
      }

      line = line.replace("points=\"" + pointsString + "\"", "points=\"" + newPoints + "\"");

      return line;
   }

   private String parseRect(String line) {
      if (line.indexOf("class=") > -1) {
         int classNameStart = line.indexOf("class=") + 7;
         int classNameEnd = line.substring(classNameStart).indexOf("\"") + classNameStart;
         String className = line.substring(classNameStart, classNameEnd);
         String classValue = styles.get(className);

         // Only the first declaration of the class is inlined as an attribute.
         String[] classAttrs = classValue.split(";")[0].split(":");

         String attrString = classAttrs[0] + "=\"" + classAttrs[1] + "\"";
         line = line.replace("class=\"" + className + "\"", attrString);
      }
      // x and y are optional and stay as they are when absent. width and height are scaled
      // unconditionally, so a rect must carry both.
      String x = getValue(line, "x");
      if (!x.equals("")) {
         line = line.replace("x=\"" + x + "\"", "x=\"" + newXValue(x) + "\"");
      }
      String y = getValue(line, "y");
      if (!y.equals("")) {
         line = line.replace("y=\"" + y + "\"", "y=\"" + newYValue(y) + "\"");
      }
      String rectWidth = getValue(line, "width");
      line = line.replace("width=\"" + rectWidth + "\"", "width=\"" + newXValue(rectWidth) + "\"");
      String rectHeight = getValue(line, "height");
      line = line.replace("height=\"" + rectHeight + "\"", "height=\"" + newYValue(rectHeight) + "\"");
      return line;
   }

   /**
    * Returns the quoted text after the first occurrence of name followed by "=", or an empty
    * string when there is none. The +2 skips the equals sign and quote. For example, getValue on
    * width="10" returns "10".
    */
   private String getValue(String line, String name) {
      if (line.indexOf(name + "=") < 0) {
         return "";
      }
      int start = line.indexOf(name + "=") + name.length() + 2;
      int end = line.substring(start).indexOf("\"") + start;
      return line.substring(start, end);
   }

   /**
    * For example, "50" with xRatio 0.2 gives "10.0".
    */
   private String newXValue(String value) {
      return String.valueOf(Float.parseFloat(value) * xRatio);
   }

   private String newYValue(String value) {
      return String.valueOf(Float.parseFloat(value) * yRatio);
   }

   @Override
   public String toString() {
      return "SvgConvertor{" + "viewPortWidth=" + viewPortWidth + ", viewPortHeight=" + viewPortHeight + '}';
   }

}
