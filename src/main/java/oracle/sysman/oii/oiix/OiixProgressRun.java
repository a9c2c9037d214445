/*
 * Runs on its own thread and ticks the listener while holding the object's lock; another thread
 * stops it through setUpdateProgress.
 */
package oracle.sysman.oii.oiix;

/**
 * Moves the listener one step on every interval, never past the maximum, until updating is
 * switched off.
 */
public class OiixProgressRun implements Runnable {

    public OiixProgressRun(OiixProgressListener listener, int iMax, int iIntervalMillis) {
        m_listener = listener;
        m_iMax = iMax;
        m_iIntervalMillis = iIntervalMillis;
    }

    public synchronized void setUpdateProgress(boolean bUpdate) {
        m_bUpdate = bUpdate;
        // notifyAll wakes the waiting run at once, so stopping does not wait out the interval.
        notifyAll();
    }

    public synchronized void run() {
        int iStep = 0;
        try {
            while (m_bUpdate) {
                // wait releases the lock so setUpdateProgress can enter; the flag is checked again
                // after waking, so no tick follows a stop.
                wait(m_iIntervalMillis);
                if (m_bUpdate && iStep < m_iMax)
                    m_listener.setCompletedBytes(++iStep);
            }
        } catch (InterruptedException e) {
        }
    }

    private OiixProgressListener m_listener;
    private int m_iMax;
    private int m_iIntervalMillis;
    private boolean m_bUpdate = true;
}
