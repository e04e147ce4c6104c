/*
 * Generates codes synchronously by picking each element at random from the alphabet and passing
 * every code through CodeMaker.processCode. The loop runs until the requested count is used up or
 * stopGeneratingCodes clears the run flag.
 */
import java.util.Vector;

/**
 * This implementation of CodeMaker generates codes by selecting random elements
 * from the alphabet provided.
 */

public class ComputerCodeMaker extends CodeMaker
{
	private int myCodeLength;
	private CodeAlphabet myAlphabet;
	private boolean generateCodes;


	public ComputerCodeMaker( int pCodeLength, CodeAlphabet pAlphabet )
	{
		myCodeLength = pCodeLength;
		myAlphabet = pAlphabet;
		generateCodes = false;
	}


	public synchronized int generateCodes( int pCodeCount )
	{
		super.generateCodes(pCodeCount);
		int lGeneratedCodes = 0;

		generateCodes = true;

		// processCode lowers the remaining count and calls stopGeneratingCodes at zero; a
		// processor can also call it early, for example on a win, which clears generateCodes and
		// ends the loop.
		while(codesLeftToGenerate() != 0 && generateCodes)
		{
			super.processCode(getGeneratedCode());
			lGeneratedCodes++;
		}

		return lGeneratedCodes;
	}


	public void stopGeneratingCodes()
	{
		generateCodes = false;
		super.stopGeneratingCodes();
	}


	protected Code getGeneratedCode()
	{
		Vector lCodeVector = new Vector();
		for(int i=0; i<myCodeLength; i++)
		{
			// Math.random lies in [0,1), so with ten elements the index runs from 0 to 9; for
			// example, 0.37 gives 3.
			int lCodeElementIndex = (int)Math.floor(Math.random()*myAlphabet.getSize());
			lCodeVector.addElement(myAlphabet.getElement(lCodeElementIndex).clone());
		}

		return new Code(lCodeVector);
	}
}
