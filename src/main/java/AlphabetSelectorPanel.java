import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A scrolling panel that lets the user select code elements.  If the user clicks on one of these
 * elements, the element is added to the code that is currently being built by the user.  This panel
 * should really grow vertically when resized horizontally.
 */

public class AlphabetSelectorPanel extends ScrollPane
{
	/**
	 * One listener is shared by every element in the selector. Copies placed in the target code
	 * have it removed.
	 */
	private ElementClickListener myElementListener;
	private Panel myAlphabetPanel;	// holds elements and does the layout
	private Code myTargetCode;	// the code the user is currently building


	public AlphabetSelectorPanel( CodeAlphabet pAlphabet )
	{
		// Create the background panel that will hold each of the code elements
		super(SCROLLBARS_AS_NEEDED);
		myElementListener = new ElementClickListener(this);
		myAlphabetPanel = new Panel(new FlowLayout(FlowLayout.LEFT, getElementSpacing(), getElementSpacing()));
		// Clicks are ignored until a target code is set.
		myTargetCode = null;
		add(myAlphabetPanel);
		addAlphabet(pAlphabet);
	}


	public void setTargetCode( Code pTargetCode )
	{
		myTargetCode = pTargetCode;
	}


	/**
	 * Adds one gap before each element and one after the last, matching the FlowLayout gaps. Ten
	 * 15-wide elements give 150 + 11*4 = 194, plus insets.
	 */
	public Dimension getPreferredSize()
	{
		int lWidth = 0;
		for(int i=0; i<myAlphabetPanel.getComponentCount(); i++)
		{
			lWidth += myAlphabetPanel.getComponents()[i].getPreferredSize().width;
		}
		lWidth += ((myAlphabetPanel.getComponentCount() + 1)*getElementSpacing());

		return new Dimension(getInsets().left + getInsets().right + lWidth, calculateMinimumHeight());
	}


	public Dimension getMinimumSize()
	{
		return new Dimension(30, calculateMinimumHeight());
	}


	/**
	 * Each element is cloned so the alphabet's own components are never moved into this panel.
	 */
	protected void addAlphabet( CodeAlphabet pAlphabet )
	{
		for(int i=0; i<pAlphabet.getSize(); i++)
		{
			CodeElement lCodeElement = (CodeElement)pAlphabet.getElement(i).clone();
			lCodeElement.addMouseListener(myElementListener);
			myAlphabetPanel.add(lCodeElement);
		}
	}


	protected int getMaxElementHeight()
	{
		int lMaxHeight = 0;
		for(int i=0; i<myAlphabetPanel.getComponentCount(); i++)
		{
			lMaxHeight = Math.max(
				myAlphabetPanel.getComponents()[i].getPreferredSize().height, lMaxHeight);
		}
		return lMaxHeight;
	}


	protected int calculateMinimumHeight()
	{
		// Leaves room for a horizontal scrollbar, so the row of elements stays visible when it
		// scrolls sideways.
		return getMaxElementHeight() + (2*getElementSpacing()) + getHScrollbarHeight() +
			getInsets().top + getInsets().bottom;
	}


	protected int getElementSpacing()
	{
		return 4;
	}


	private static class ElementClickListener extends MouseAdapter
	{
		private final AlphabetSelectorPanel panel;

		private ElementClickListener( AlphabetSelectorPanel pPanel )
		{
			panel = pPanel;
		}


		public void mouseClicked( MouseEvent e )
		{
			if(panel.myTargetCode == null)
			{
				return;
			}

			// The copy must drop the selector listener, or clicking an element already in the code
			// would append another one.
			CodeElement lElement = (CodeElement)((CodeElement)(e.getComponent())).clone();
			lElement.removeMouseListener(panel.myElementListener);
			panel.myTargetCode.add(lElement);
			panel.myTargetCode.repaint();
			panel.myTargetCode.validate();
		}
	}
}
