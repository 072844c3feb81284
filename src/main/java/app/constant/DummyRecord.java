package app.constant;

// Stub: both methods always throw.
public class DummyRecord {

    /**
     * throw null raises a NullPointerException.
     */
    public String getLabel() {
        throw null;
    }

    public void setDuration(long duration) {
        throw null;
    }
}
