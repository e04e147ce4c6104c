/*
 * Defines a Dialog that keeps its parent frame and, on every show, packs itself and centres itself
 * over that parent. Hiding skips the layout work.
 */
import java.awt.Dialog;
import java.awt.Frame;

public class ParentCenteredDialog extends Dialog {
    private Frame myParent;

    public ParentCenteredDialog(Frame parent) {
	super(parent);
	myParent = parent;
    }
    public ParentCenteredDialog(Frame parent, boolean modal) {
	super(parent, modal);
	myParent = parent;
    }
    public ParentCenteredDialog(Frame parent, String title) {
	super(parent, title);
	myParent = parent;
    }
    public ParentCenteredDialog(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	myParent = parent;
    }
    
    public void setVisible(boolean b) {
	if (b) {
	    // Packing comes before the centring, so the dialog's own size is final. For example, a
	    // parent at (100,50) sized 300x250 with a 200x100 dialog gives (150,125).
	    pack();
	    setLocation(myParent.getLocation().x + ((myParent.getSize().width - this.getSize().width) / 2),
			myParent.getLocation().y + ((myParent.getSize().height - this.getSize().height) / 2));
	}
	super.setVisible(b);
    }
}
