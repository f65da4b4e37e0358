package weldetro.netpoint.weldetro.beugelpassen;

/**
 * Told when the drawing moves to another step: 0 circle the lips, 1 first row, 2 second row,
 * 3 finished.
 */
public interface DrawingViewStateListener {

    void onDrawingViewStateChanged(int newState);
}
