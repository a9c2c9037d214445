/*
 * Callbacks for status text and for byte-based progress totals and counts.
 */
package oracle.sysman.oii.oiix;

/**
 * Implemented by the library's caller to follow a long operation.
 */
public interface OiixProgressListener {

    void setStatus(String sStatus);

    void setTotalBytes(long lTotal);

    void setCompletedBytes(long lCompleted);
}
