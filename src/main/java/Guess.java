import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;

/**
 * The Guess class associates a particular code with its feedback.
 */

public class Guess extends Panel
{
	// the code that should be compared with the target code
	Code myGuess;
	// the feedback for that code
	PegFeedback myFeedbackPanel;


	/**
	 * Creates a guess using the specified pGuess as the right hand side of the comparison and
	 * pFeedback as the feedback about the guess.
	 */
	public Guess( Code pGuess, CodeFeedback pFeedback )
	{
		myGuess = pGuess;

		setLayout(new BorderLayout());
		add("Center", pGuess);
		if(pFeedback != null)
		{
			myFeedbackPanel = new PegFeedback(pFeedback);
			add("East", myFeedbackPanel);
		}
		else
		{
			// A blank placeholder keeps the layout; myFeedbackPanel stays null.
			add("East", new Panel());
		}
	}


	public Code getGuess()	{ return myGuess; }


	/**
	 * Only valid for guesses built with feedback; otherwise myFeedbackPanel is null and this
	 * throws.
	 */
	public CodeFeedback getFeedback()	{ return myFeedbackPanel.getFeedback(); }


	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}


	public Dimension getMinimumSize()
	{
		Dimension lFeedbackPanelDimensions = new Dimension(0, 0);

		if(myFeedbackPanel != null)
		{
			lFeedbackPanelDimensions = myFeedbackPanel.getMinimumSize();
		}

		// Code and feedback sit side by side: their widths add, and the height is the taller of
		// the two.
		return new Dimension(myGuess.getMinimumSize().width + lFeedbackPanelDimensions.width,
			Math.max(myGuess.getMinimumSize().height, lFeedbackPanelDimensions.height));
	}
}
