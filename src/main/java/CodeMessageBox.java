import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * This subclass of MessageBox simply adds a Code to the MessageBox below the message string.  The
 * Code is displayed in the middle of the dialog(if there is room).
 */

public class CodeMessageBox extends MessageBox
{
	/**
	 * Constructs a new MessageBox with the specified title and message and places
	 * pMessageCode below the message text.
	 */
	public CodeMessageBox(Frame	pParentFrame, String pTitle, String pMessage, Code pMessageCode)
	{
		super(pParentFrame, pTitle, pMessage);

		// Assumes the message panel uses GridBagLayout.
		GridBagLayout lLayout = (GridBagLayout)getMessagePanel().getLayout();
		GridBagConstraints lConstraints = new GridBagConstraints();

		// Column 0 with the default relative row places the code below the message, centered by
		// the default anchor.
		lConstraints.gridx = 0;
		lLayout.setConstraints(pMessageCode, lConstraints);
		getMessagePanel().add(pMessageCode);
	}
}
