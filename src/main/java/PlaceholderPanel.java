import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Class <B>PlaceholderPanel</B> is a simple class to get a defined size for a panel.
 */
public class PlaceholderPanel extends Panel {
    private Dimension mySize;

    public PlaceholderPanel(LayoutManager layout, Dimension size) {
        super(layout);
        mySize = size;
    }

    public PlaceholderPanel(Dimension size) {
        super();
        mySize = size;
    }

    /**
     * Both size getters return the stored Dimension itself, so changing that object later changes
     * the panel's size.
     */
    public Dimension getPreferredSize() {
        return mySize;
    }

    public Dimension getMinimumSize() {
        return mySize;
    }
}
