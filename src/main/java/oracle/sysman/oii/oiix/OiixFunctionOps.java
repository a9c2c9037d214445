/*
 * Helpers for splitting strings and loading properties files.
 */
package oracle.sysman.oii.oiix;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public class OiixFunctionOps {

    /**
     * An empty string, or one made only of delimiters, gives an empty array.
     */
    public static String[] explodeString(String s, String delim) {
        // Every delimiter character splits and runs of them make no empty tokens, so "a,,b" yields
        // a and b.
        StringTokenizer tokenizer = new StringTokenizer(s, delim);
        String tokens[] = new String[tokenizer.countTokens()];
        for (int i = 0; i < tokens.length; i++)
            tokens[i] = tokenizer.nextToken();
        return tokens;
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static Properties readProperties(String sFileName) {
        Properties props = new Properties();
        try {
            FileInputStream in = new FileInputStream(sFileName);
            props.load(in);
            in.close();
        } catch (IOException e) {
            return null;
        }
        return props;
    }
}
