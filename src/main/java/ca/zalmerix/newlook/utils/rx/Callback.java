package ca.zalmerix.newlook.utils.rx;

/**
 * generic callback to decouple code. the implementer sets what to have in the run method
 */
public interface Callback {

    /**
     * Takes and returns nothing, so any state it needs must be captured by the implementer.
     */
    void run();
}
