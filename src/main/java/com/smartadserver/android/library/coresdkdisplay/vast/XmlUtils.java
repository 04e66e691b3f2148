package com.smartadserver.android.library.coresdkdisplay.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static XML helpers that share one XPath and one Transformer.
 */
abstract public class XmlUtils {

    @NonNull
    public static final XPath xPath = XPathFactory.newInstance().newXPath();

    @Nullable
    public static Transformer transformer;
    static {
        try {
            // Left null if the factory cannot build a transformer. In that case nodeToString
            // returns an empty string.
            transformer = TransformerFactory.newInstance().newTransformer();
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Evaluates the XPath expression on the given node and returns the matching nodes.
     */
    @NonNull
    public static synchronized NodeList evaluateNodeList(
        @NonNull Node doc,
        @NonNull String expression
    ) throws XPathExpressionException {
        // Compiled on every call; the expression is not cached.
        XPathExpression expr = xPath.compile(expression);

        return (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
    }

    /**
     * Returns the value of the given attribute, or null if the node has no such attribute.
     */
    @Nullable
    public static String getAttribute(@NonNull Node node, @NonNull String attributeName) {
        // Element nodes are expected. For other node types getAttributes returns null, and this
        // line throws NullPointerException.
        NamedNodeMap map = node.getAttributes();
        Node att = map.getNamedItem(attributeName);

        return (att != null) ? att.getNodeValue() : null;
    }

    /**
     *
     * @param node The source node.
     * @param attributeName    The name of the attribute.
     * @param defaultValue    The default value to return if the attribute is null.
     *
     * @return    The float contained in the parameter attribute.
     */
    public static float getFloat(@NonNull Node node, @NonNull String attributeName, float defaultValue) {
        // A missing or unparsable attribute yields defaultValue. For example, "1.5" gives 1.5f,
        // but "abc" gives the default.
        float result = defaultValue;
        String value = getAttribute(node, attributeName);

        if (value != null) {
            try {
                result = Float.parseFloat(value);
            } catch (NumberFormatException ignored) { }
        }

        return result;
    }
    /**
     *
     * @param node    The source node.
     * @param attributeName    The name of the attribute.
     * @param defaultValue    The default value to return if the attribute is null.
     * @return    The boolean contained in the parameter attribute.
     */
    public static boolean getBoolean(@NonNull Node node, @NonNull String attributeName, boolean defaultValue) {
        boolean result = defaultValue;
        String value = getAttribute(node, attributeName);
        if (value != null) {
            try {
                // Only "true", in any case, gives true. Any other present value, such as "yes" or
                // "1", gives false rather than defaultValue.
                result = Boolean.parseBoolean(value);
            } catch (NumberFormatException ignored) { }
        }

        return result;
    }

    /**
     * Returns the first value matching the XPath expression among all descendants, or null.
     */
    @Nullable
    public static String getString(@NonNull Node doc, @NonNull String expression) throws XPathExpressionException {
        String[] arr = getStrings(doc, expression);

        // Null when nothing matches; otherwise the first match in document order.
        return arr.length > 0 ? arr[0] : null;
    }

    /**
     * Returns all the values matching the XPath expression among all descendants.
     */
    @NonNull
    public static String[] getStrings(@NonNull Node doc, @NonNull String expression) throws XPathExpressionException {
        return getStrings(doc, expression, false);
    }

    /**
     * Gets all the values matching the XPath expression as a String array. Element values returned in an array
     * are all trimmed to remove surrounding spaces and newlines.
     *
     * @param doc The node containing the data to extract.
     * @param expression The XPath expression to apply.
     * @param limitToDirectChildren true if we should look for direct children only, false otherwise.
     *
     * @return All the values corresponding the XPath expression in a trimmed String array.
     *
     * @throws XPathExpressionException if there's a problem parsing the provided String to compile
     * the XPath expression into grammatically correct rules for navigation.
     */
    @NonNull
    public static String[] getStrings(
        @NonNull Node doc,
        @NonNull String expression,
        boolean limitToDirectChildren
    ) throws XPathExpressionException {
        // The expression must be a relative path. For example, "Impression" becomes "./Impression"
        // for direct children only, or ".//Impression" for any depth.
        String selector = (limitToDirectChildren ? "./" : ".//") + expression;
        NodeList nl = evaluateNodeList(doc, selector);

        String[] arr = new String[nl.getLength()];
        for (int i = 0; i < arr.length; i++) {
            // getTextContent joins the text of all descendants, so a matched element with children
            // yields their combined text.
            arr[i] = nl.item(i).getTextContent().trim();
        }

        return arr;
    }

    /**
     * Transforms the provided Node into a String.
     *
     * @param node    The Node to transform.
     *
     * @return    Serialized String.
     */
    @NonNull
    public static String nodeToString(@NonNull Node node) {
        StringWriter sw = new StringWriter();
        try {
            // Set on each call because the transformer is shared. The output has no leading XML
            // declaration.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), new StreamResult(sw));
        } catch (Throwable te) {
            System.out.println("nodeToString Transformer Exception");
        }
        return sw.toString();
    }

}
