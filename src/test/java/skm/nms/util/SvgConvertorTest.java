/*
 * Tests that the SVG converter rescales a drawing to a target width and height, drops the viewBox,
 * and replaces class attributes with the fill and stroke values from the style block. Both main,
 * which writes a ".new.svg" file next to the input, and convertTo on an in-memory list of lines
 * are covered.
 */
package skm.nms.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SvgConvertorTest {

    @Test
    void scalesDrawingAndInlinesStyles(@TempDir Path dir) throws Exception {
        Path svg = dir.resolve("drawing.svg");
        Files.write(svg, Arrays.asList(
                "<svg version=\"1.1\" width=\"400\" height=\"200\"",
                " viewBox=\"0 0 400 200\">",
                "<style>",
                ".a {fill:#ff0000;}",
                ".b {fill:#0000ff;stroke:#000000;}",
                "</style>",
                "<g>",
                "<rect class=\"a\" x=\"10\" y=\"20\" width=\"100\" height=\"50\"/>",
                "<polygon class=\"b\" points=\"200,0 400,200\"/>",
                "</g>",
                "</svg>"), UTF_8);

        // main writes its output beside the input with ".new.svg" appended; the expected header
        // shows a target size of 20 by 50.
        SvgConvertor.main(new String[] { svg.toString() });

        List<String> out = Files.readAllLines(dir.resolve("drawing.svg.new.svg"), UTF_8);
        // The scale factors are the target size over the source size: x by 20/400 = 0.05 and y by
        // 50/200 = 0.25.
        assertEquals("<svg version=\"1.1\" width=\"20\" height=\"50\"", out.get(0));
        assertFalse(out.get(1).contains("viewBox"));
        // Traced: x 10*0.05 = 0.5, y 20*0.25 = 5.0, width 100*0.05 = 5.0, height 50*0.25 = 12.5,
        // and class a becomes fill="#ff0000".
        assertEquals("<rect fill=\"#ff0000\" x=\"0.5\" y=\"5.0\" width=\"5.0\" height=\"12.5\"/>", out.get(6));
        // Each point pair is scaled (200,0 to 10.0,0.0 and 400,200 to 20.0,50.0) and written with
        // a trailing space; class b expands to both fill and stroke.
        assertEquals("<polygon fill=\"#0000ff\" stroke=\"#000000\"  points=\"10.0,0.0 20.0,50.0 \"/>", out.get(7));
        assertEquals("</svg>", out.get(8));
        // Eleven lines go in and nine come out: </svg> comes straight after the polygon, so the
        // closing group tag is gone.
        assertEquals(9, out.size());

        // Here the viewBox sits on the svg line itself, and removing it leaves a space before '>'.
        // The y scale is 50/100 = 0.5, so the point's y 100 becomes 50.0 and the height 10 becomes
        // 5.0, while x 40 becomes 2.0.
        List<String> oneLine = new SvgConvertor(Arrays.asList(
                "<svg version=\"1.1\" width=\"400\" height=\"100\" viewBox=\"0 0 400 100\">",
                "<polygon points=\"200,100\"/>",
                "<rect x=\"40\" width=\"40\" height=\"10\"/>",
                "</svg>")).convertTo(20, 50);
        assertEquals(Arrays.asList("<svg version=\"1.1\" width=\"20\" height=\"50\" >",
                "<polygon points=\"10.0,50.0 \"/>", "<rect x=\"2.0\" width=\"2.0\" height=\"5.0\"/>", "</svg>"),
                oneLine);
    }
}
