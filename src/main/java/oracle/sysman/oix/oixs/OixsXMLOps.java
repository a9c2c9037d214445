/*
 * Makes a SAX1 Parser from the default JAXP factory and turns configuration failures into
 * SAXException, so callers handle a single exception type.
 */
package oracle.sysman.oix.oixs;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OixsXMLOps {

    public static Parser createSAXParser() throws SAXException {
        try {
            return SAXParserFactory.newInstance().newSAXParser().getParser();
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
