// Stand-in for MuPDF's com.artifex.mupdf.fitz.StructuredText, backed by PdfBox-Android: text
// blocks (paragraphs), their lines and characters as PdfBox's text stripper finds them, and
// optionally the page's images, all in page space.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.contentstream.PDFStreamEngine;
import com.tom_roush.pdfbox.contentstream.operator.DrawObject;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.contentstream.operator.state.Concatenate;
import com.tom_roush.pdfbox.contentstream.operator.state.Restore;
import com.tom_roush.pdfbox.contentstream.operator.state.Save;
import com.tom_roush.pdfbox.contentstream.operator.state.SetGraphicsStateParameters;
import com.tom_roush.pdfbox.contentstream.operator.state.SetMatrix;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class StructuredText {

    public static class TextChar {
        public int c;
        public Point origin;
        public Quad quad;
        public float size;
        public Font font;
    }

    public static class TextLine {
        public Rect bbox = new Rect();
        public TextChar[] chars;
    }

    public static class TextBlock {
        public Rect bbox = new Rect();
        public TextLine[] lines;
    }

    /** An image drawn on the page: its bounds, the matrix from the unit square to page space. */
    static class ImageBlock {
        Rect bbox;
        Matrix transform;
        PDImageXObject xobject;
        com.tom_roush.pdfbox.util.Matrix userSpaceMatrix;
    }

    private final List<Object> blocks = new ArrayList<>();

    public TextBlock[] getBlocks() {
        List<TextBlock> text = new ArrayList<>();
        for (Object b : blocks) if (b instanceof TextBlock) text.add((TextBlock) b);
        return text.toArray(new TextBlock[0]);
    }

    public void walk(StructuredTextWalker walker) {
        for (Object b : blocks) {
            if (b instanceof ImageBlock) {
                ImageBlock image = (ImageBlock) b;
                walker.onImageBlock(image.bbox, image.transform, new Image(image.xobject.getWidth(), image.xobject.getHeight()));
                continue;
            }
            TextBlock block = (TextBlock) b;
            walker.beginTextBlock(block.bbox);
            for (TextLine line : block.lines) {
                // Every line is reported as horizontal writing (wmode 0, direction (1, 0)),
                // whereas MuPDF reports each line's own writing mode and direction.
                walker.beginLine(line.bbox, 0, new Point(1, 0));
                for (TextChar ch : line.chars) walker.onChar(ch.c, ch.origin, ch.font, ch.size, ch.quad);
                walker.endLine();
            }
            walker.endTextBlock();
        }
    }

    static StructuredText extract(Page page, boolean withImages) throws IOException {
        StructuredText text = new StructuredText();
        // All image blocks come ahead of all text blocks here, whereas MuPDF keeps its blocks in
        // the order the page draws them.
        if (withImages) text.blocks.addAll(findImages(page));
        Stripper stripper = new Stripper();
        // PdfBox is told to sort glyphs by position, so the order follows the page layout rather
        // than the content-stream order MuPDF keeps by default.
        stripper.setSortByPosition(true);
        stripper.setStartPage(page.number + 1);
        stripper.setEndPage(page.number + 1);
        stripper.writeText(page.doc.pdf(), new StringWriter());
        stripper.endBlock();
        text.blocks.addAll(stripper.blocks);
        return text;
    }

    /** Paragraphs become blocks, lines become lines, each glyph a character. */
    private static class Stripper extends PDFTextStripper {
        final List<TextBlock> blocks = new ArrayList<>();
        private final List<TextLine> lines = new ArrayList<>();
        private final List<TextChar> chars = new ArrayList<>();

        Stripper() throws IOException {
        }

        @Override
        protected void writeString(String text, List<TextPosition> positions) throws IOException {
            for (TextPosition p : positions) {
                // The glyph box reaches from the baseline up by at least 80% of the font size and
                // has no part below the baseline, unlike MuPDF, which builds the quad from the
                // font's ascender and descender.
                float height = Math.max(p.getHeightDir(), p.getFontSizeInPt() * 0.8f);
                Rect box = new Rect(p.getXDirAdj(), p.getYDirAdj() - height, p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj());
                String unicode = p.getUnicode();
                TextChar ch = new TextChar();
                ch.c = unicode == null || unicode.isEmpty() ? 0xFFFD : unicode.codePointAt(0);
                ch.origin = new Point(p.getXDirAdj(), p.getYDirAdj());
                ch.quad = new Quad(box);
                ch.size = p.getFontSizeInPt();
                ch.font = new Font(p.getFont() != null ? p.getFont().getName() : "");
                chars.add(ch);
            }
            super.writeString(text, positions);
        }

        @Override
        protected void writeLineSeparator() throws IOException {
            endLine();
            super.writeLineSeparator();
        }

        @Override
        protected void writeParagraphEnd() throws IOException {
            endBlock();
            super.writeParagraphEnd();
        }

        private void endLine() {
            if (chars.isEmpty()) return;
            TextLine line = new TextLine();
            for (TextChar ch : chars) line.bbox.union(ch.quad.toRect());
            line.chars = chars.toArray(new TextChar[0]);
            chars.clear();
            lines.add(line);
        }

        void endBlock() {
            endLine();
            if (lines.isEmpty()) return;
            TextBlock block = new TextBlock();
            for (TextLine line : lines) block.bbox.union(line.bbox);
            block.lines = lines.toArray(new TextLine[0]);
            lines.clear();
            blocks.add(block);
        }
    }

    /** Every image XObject the page draws, including those inside form XObjects. */
    static List<ImageBlock> findImages(Page page) throws IOException {
        ImageFinder finder = new ImageFinder(page);
        finder.processPage(page.page);
        return finder.found;
    }

    private static class ImageFinder extends PDFStreamEngine {
        final List<ImageBlock> found = new ArrayList<>();
        private final Page page;

        ImageFinder(Page page) {
            this.page = page;
            addOperator(new Concatenate());
            addOperator(new DrawObject());
            addOperator(new SetGraphicsStateParameters());
            addOperator(new Save());
            addOperator(new Restore());
            addOperator(new SetMatrix());
        }

        @Override
        protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
            // Only named image XObjects drawn with Do are found; inline images are not, though
            // MuPDF turns those into image blocks too.
            if ("Do".equals(operator.getName()) && !operands.isEmpty() && operands.get(0) instanceof COSName) {
                PDXObject xobject = getResources().getXObject((COSName) operands.get(0));
                if (xobject instanceof PDImageXObject) {
                    com.tom_roush.pdfbox.util.Matrix ctm = getGraphicsState().getCurrentTransformationMatrix().clone();
                    PDRectangle box = page.box();
                    ImageBlock block = new ImageBlock();
                    block.xobject = (PDImageXObject) xobject;
                    block.userSpaceMatrix = ctm;
                    // unit square -> user space (ctm) -> page space (flip y about the crop box)
                    block.transform = new Matrix(ctm.getValue(0, 0), -ctm.getValue(0, 1), ctm.getValue(1, 0), -ctm.getValue(1, 1),
                            ctm.getValue(2, 0) - box.getLowerLeftX(), box.getUpperRightY() - ctm.getValue(2, 1));
                    block.bbox = new Rect(0, 0, 1, 1).transform(block.transform);
                    found.add(block);
                    return;
                } else if (xobject instanceof PDFormXObject) {
                    showForm((PDFormXObject) xobject);
                    return;
                }
            }
            super.processOperator(operator, operands);
        }
    }
}
