/*
 * Loads an SVG file from the app's assets and flattens it into a list of path shapes and a list of
 * text labels. The constructor parses the asset with the standard DOM parser; parseDocument reads
 * the root's size, then parseGroup walks g elements recursively and collects path and text
 * elements in document order. Elements of any other kind, and everything nested inside them, are
 * skipped. Results live in public mutable fields filled during construction.
 */
package com.selvivex.clickablesvg.model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SvgObject {

    /**
     * Stay 0 unless the root has both width and height.
     */
    public int width = 0;
    public int height = 0;
    public List<Path> paths = new ArrayList<>();
    public List<Text> texts = new ArrayList<>();

    public SvgObject(Context context, String filename) throws IOException, ParserConfigurationException, SAXException {
        InputStream inputStream = null;
        // Opened before the try, so a failed open throws with nothing to close; after that, the
        // finally closes the stream even when parsing fails.
        inputStream = context.getAssets().open(filename);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            parseDocument(doc);
        } finally {
            inputStream.close();
        }
    }

    private void parseDocument (Document doc) {
        // Merges adjacent text nodes so text content reads as one piece.
        doc.getDocumentElement().normalize();
        NamedNodeMap attributes = doc.getDocumentElement().getAttributes();
        Node n;
        Node n2;
        n = attributes.getNamedItem("width");
        n2 = attributes.getNamedItem("height");
        // Both must be present and plain integers; a value such as "100px" or "10.5" makes
        // parseInt throw out of the constructor.
        if (n != null && n2 != null) {
            this.width = Integer.parseInt(n.getTextContent());
            this.height = Integer.parseInt(n2.getTextContent());
        }
        parseGroup(doc.getDocumentElement().getChildNodes());
    }

    private void parseGroup(NodeList nodeList) {
        for (int i = 0; i <nodeList.getLength(); i++) {
            NamedNodeMap attribs;
            String t;

            Node n = nodeList.item(i);
            // Names are compared exactly, so a prefixed name such as svg:path does not match.
            if ("path".equals(n.getNodeName())) {
                attribs = n.getAttributes();
                Node id = attribs.getNamedItem("id");
                Node fill = attribs.getNamedItem("fill");
                Node d = attribs.getNamedItem("d");
                // A path missing any of id, fill or d is dropped without notice.
                if (fill != null && id != null && d != null) {
                    paths.add(new Path(id.getTextContent(), fill.getTextContent(), d.getTextContent()));
                }
            } else if ("text".equals(n.getNodeName())) {
                attribs = n.getAttributes();
                Node fontFamily = attribs.getNamedItem("font-family");
                Node fontSize = attribs.getNamedItem("font-size");
                Node x = attribs.getNamedItem("x");
                Node y = attribs.getNamedItem("y");
                Node strokeWidth = attribs.getNamedItem("stroke-width");
                Node stroke = attribs.getNamedItem("stroke");
                Node fill = attribs.getNamedItem("fill");
                // Gathers the text of all descendants, so text in nested tspan elements is
                // included.
                t = n.getTextContent();
                // Only x, y and the content are required; absent style attributes become null.
                if (t != null && x != null & y != null) {
                    texts.add(new Text(
                            fontFamily != null ? fontFamily.getTextContent() : null,
                            fontSize != null ? fontSize.getTextContent() : null,
                            x.getTextContent(),
                            y.getTextContent(),
                            strokeWidth != null ? strokeWidth.getTextContent() : null,
                            stroke != null ? stroke.getTextContent() : null,
                            fill != null ? fill.getTextContent() : null,
                            t));
                }
            } else if ("g".equals(n.getNodeName())) {
                // Nested groups feed the same two lists, with no record of which group an item
                // came from.
                parseGroup(n.getChildNodes());
            }
        }
    }

    /**
     * Inner class, so each instance is tied to an SvgObject; d keeps the raw, unparsed path data.
     */
    public class Path {

        public String id;
        public String fill;
        public String d;

        public Path(String id, String fill, String d) {
            this.id = id;
            this.fill = fill;
            this.d = d;
        }

        @Override
        public String toString() {
            // Debug form, for example Path{id=a,fill=red,d=M0 0Z}.
            StringBuilder sb = new StringBuilder().append("Path{").append("id=").append(id).append(",fill=").append(fill).append(",d=").append(d).append("}");
            return sb.toString();
        }
    }

    public class Text {

        public String fontFamily;
        public String fontSize;
        public double x;
        public double y;
        public String strokeWidth;
        public String stroke;
        public String fill;
        public String text;

        public Text(String fontFamily, String fontSize, String x, String y, String strokeWidth, String stroke, String fill, String text) {
            this.fontFamily = fontFamily;
            this.fontSize = fontSize;
            // Each must be a single number; a list such as "10 20" makes parseDouble throw.
            this.x = Double.parseDouble(x);
            this.y = Double.parseDouble(y);
            this.strokeWidth = strokeWidth;
            this.stroke = stroke;
            this.fill = fill;
            this.text = text;
        }

        @Override
        public String toString() {
            // Shows only text and position, for example Text{text=Hi,position[1.0,2.0]}.
            StringBuilder sb = new StringBuilder().append("Text{").append("text=").append(text).append(",position[").append(x).append(",").append(y).append("]}");
            return sb.toString();
        }
    }
}
