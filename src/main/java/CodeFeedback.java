/**
 * Simple class representing the feedback from a code comparison.
 */

public class CodeFeedback
{
	/**
	 * Holds the count of elements in the right position, then the count in a wrong one.
	 */
	int myElementsCorrect;
	int myElementsMisplaced;


	public CodeFeedback( int pElementsCorrect, int pElementsMisplaced )
	{
		myElementsCorrect = pElementsCorrect;
		myElementsMisplaced = pElementsMisplaced;
	}


	public int getElementsCorrect()
	{
		return myElementsCorrect;
	}


	public int getElementsMisplaced()
	{
		return myElementsMisplaced;
	}
}
