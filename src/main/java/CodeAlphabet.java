import java.awt.Dimension;
import java.util.Vector;

/**
 * This class represents the set of all possible CodeElements for use by
 * a MasterMind game.  Examples of code alphabets would be all possible
 * colors that could be used to create a code.  CodeAlphabet objects are
 * passed in to CodeMaker objects to generate code elements.
 */

public class CodeAlphabet
{
	/**
	 * Stored as given, not copied; ColorAlphabet fills it through getElements.
	 */
	private Vector myElements;

	public CodeAlphabet( Vector pElementVector )
	{
		myElements = pElementVector;
	}
	

	public int getSize()
	{
		 return myElements.size();
	}

	
	/**
	 * Returns -1 when no element is equal to pElement.
	 */
	public int indexOf( CodeElement pElement )
	{
		for(int i=0; i<myElements.size(); i++)
		{
			if(myElements.elementAt(i).equals(pElement))
			{
				return i;
			}
		}
		return -1;
	}

	
	public CodeElement getElement( int pIndex )
	{
		return (CodeElement)myElements.elementAt(pIndex);
	}
	

	public CodeAlphabet getSubset( int pStartIndex, int pSize )
	{
		Vector lElementVector = new Vector();
		int i = pStartIndex;
		// Wraps around the end: with 10 elements, start 8 and size 4, it yields indices 8, 9, 0,
		// 1. Size is capped at the alphabet size, so an empty alphabet yields an empty subset.
		int lSubsetSize = Math.min(myElements.size(), pSize);
		while(lSubsetSize != 0)
		{
			lElementVector.addElement(myElements.elementAt(i));
			lSubsetSize--;
			i = (i+1) % myElements.size(); 
		}
		
		return new CodeAlphabet(lElementVector);
	}
	
	
	public Dimension getMaxElementSize()
	{
		// iterate through all of the elements in the alphabet to find the maximum dimensions
		int lMaxHeight = 0;
		int lMaxWidth = 0;
		for(int i=0; i<myElements.size(); i++)
		{
			CodeElement lCurrentElement = getElement(i);
			lMaxHeight = Math.max(lCurrentElement.getPreferredSize().height, lMaxHeight);
			lMaxWidth = Math.max(lCurrentElement.getPreferredSize().width, lMaxWidth);
		}
		
		return new Dimension(lMaxWidth, lMaxHeight);
	}


	protected Vector getElements()
	{
		 return myElements;
	}
}
