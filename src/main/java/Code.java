import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.util.Vector;

/**
 * Simple class used to represent codes to break or the user's guesses.
 */

public class Code extends Panel
{
	// used to determine the maximum number of code elements for generic Code panels
	private int myMaxLength;


	/**
	 * Creates an empty code that can hold up to pMaxLength elements.
	 */
	public Code( int pMaxLength )
	{
		// Sets the horizontal gap to elementSpacing and the vertical gap to zero, which the size
		// calculations below assume.
		setLayout(new FlowLayout(FlowLayout.LEFT, elementSpacing(), 0));
		myMaxLength = pMaxLength;
	}


	/**
	 * Creates a code and initializes it with the code element objects in pCodeElementVector.
	 */
	public Code( Vector pCodeElementVector )
	{
		// The maximum length becomes the vector's size, so every element fits.
		this(pCodeElementVector.size());
		for(int i=0; i<myMaxLength; i++)
		{
			add((Component)pCodeElementVector.elementAt(i));
		}
	}


	public int getMaxLength()	{ return myMaxLength; }

	// Overridden from Container
	public void addImpl( Component pComponent, Object pConstraints, int pIndex )
	{
		// Components beyond the maximum length are dropped silently, with no exception.
		if(getComponentCount() < myMaxLength)
		{
			super.addImpl(pComponent, pConstraints, pIndex);
		}
	}


	public boolean equals( Object pCode )
	{
		if(!(pCode instanceof Code))
		{
			return false;
		}

		Code lCodeToCompare = (Code)pCode;

		if(lCodeToCompare.getComponentCount() != getComponentCount())
		{
			return false;
		}

		for(int i=0; i<getComponentCount(); i++)
		{
			// Order matters: equal elements in different positions make the codes unequal.
			if(!(lCodeToCompare.getComponents()[i]).equals(getComponents()[i]))
			{
				return false;
			}
		}

		return true;
	}


	/**
	 * This method compares the receiver against pCode.  The return value is a
	 * CodeFeedback object that contains the feedback as to how well the receiver
	 * matches the pCode being compared.
	 */
	public CodeFeedback compareTo( Code pCode )
	{
		// Make copies of each array to prevent multiple checks
		Component[] lComponents = getComponents();
		// getComponents returns fresh arrays, so nulling their entries below never removes
		// components from either code.
		Component[] lComparisonComponents = pCode.getComponents();

		// Exact matches are removed first so they cannot also count as misplaced. Receiver
		// [R,G,B,B] against [R,B,G,Y] gives 1 correct and 2 misplaced, because the second B finds
		// no partner.
		int lElementsCorrect = removeCorrectElements(lComponents, lComparisonComponents);
		int lElementsMisplaced = removeMisplacedElements(lComponents, lComparisonComponents);

		return new CodeFeedback(lElementsCorrect, lElementsMisplaced);
	}


	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}


	public Dimension getMinimumSize()
	{
		// add up the widths of the elements and the spacing around them
		int lWidth = 0;
		for(int i=0; i<getComponentCount(); i++)
		{
			lWidth += getComponents()[i].getPreferredSize().width;
		}
		// One gap on each side plus one between neighbours: four 15-wide elements give 60 + 5*4 =
		// 80.
		lWidth += ((getComponentCount() + 1)*elementSpacing());

		// return dimensions
		return new Dimension(lWidth, getMaxElementHeight());
	}


	protected int getMaxElementHeight()
	{
		// calculate the maximum height of the components
		int lMaxHeight = 0;
		for(int i=0; i<getComponentCount(); i++)
		{
			lMaxHeight = Math.max(
				getComponents()[i].getPreferredSize().height, lMaxHeight);
		}
		return lMaxHeight;
	}


	/**
	 * Compares pCode1Elements and pCode2Elements and removes any elements in the same positions
	 * that are equal between the two codes.  This method returns the number of elements removed.
	 */
	protected int removeCorrectElements( Component[] pCode1Elements, Component[] pCode2Elements )
	{
		// remove elements that in the same positions (and that are equal)
		int lElementsCorrect = 0;
		// Only positions present in both arrays are compared, so extra elements never match.
		int lLastIndex = Math.min(pCode1Elements.length, pCode2Elements.length) - 1;
		for(int i=0; i<=lLastIndex; i++)
		{
			if(pCode1Elements[i] != null && pCode2Elements[i] != null && pCode1Elements[i].equals(pCode2Elements[i]))
			{
				// found an element that is correct
				lElementsCorrect++;
				pCode1Elements[i] = null;	// signify that we've got it
				pCode2Elements[i] = null;	// signify that we've got it
			}
		}

		return lElementsCorrect;
	}


	/**
	 * Compares pCode1Elements and pCode2Elements and removes any elements that are equal between the
	 * two codes.  The elements are identical but in different positions.  The number of misplaced
	 * elements is returned.
	 */
	protected int removeMisplacedElements( Component[] pCode1Elements, Component[] pCode2Elements )
	{
		// remove elements that are equal but in different locations
		int lElementsMisplaced = 0;
		int lLastIndex = Math.min(pCode1Elements.length, pCode2Elements.length) - 1;
		for(int i=0; i<=lLastIndex; i++)
		{
			if(pCode1Elements[i] == null)
			{
				// claimed as "correct", so we can't do anything with it
				continue;
			}

			// Each partner in the other code is used at most once, so duplicates are not
			// overcounted.
			for(int j=0; j<=lLastIndex; j++)
			{
				if(i != j && pCode2Elements[j] != null &&
					pCode1Elements[i].equals(pCode2Elements[j]))
				{
					// found an element that is misplaced
					lElementsMisplaced++;
					pCode1Elements[i] = null;	// signify that we've got it
					pCode2Elements[j] = null;	// signify that we've got it
					break;
				}
			}
		}

		return lElementsMisplaced;
	}


	protected int elementSpacing()
	{
		return 4;
	}
}
