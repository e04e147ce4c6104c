import java.awt.Panel;

/**
 * Subclasses of CodeMaker are used to generate codes that may then be
 * compared with other codes.  This class provides a template for different
 * methods of generating codes.  It also handles two commonly used options
 * during code generation:  an optional CodeProcessor that can be notified
 * of new codes being generated, and an optional GuessList that will
 * hold all of the generated codes (potential guesses by the user).
 */

public abstract class CodeMaker
{
	private CodeProcessor myCodeProcessor;
	private GuessList myGuessList;
	private int numberOfCodesToGenerate;
	private boolean processingCodes;


	public CodeMaker()
	{
		// intialize instance vars
		numberOfCodesToGenerate = 0;
		processingCodes = false;
		myCodeProcessor = null;
		myGuessList = null;
	}

	
	/**
	 * Requests add to any still outstanding; subclasses do the actual generation and return a
	 * count.
	 */
	public int generateCodes( int pCodeCount )
	{
		processingCodes = true;
		numberOfCodesToGenerate += pCodeCount;
		return 0;
	}

	
	public void stopGeneratingCodes()
	{
		// A processor may already have stopped generation inside processCode, so this flag blocks
		// a second finish notification.
		if(processingCodes == false)
		{
			return;
		}

		processingCodes = false;
		numberOfCodesToGenerate = 0;
		doneGeneratingCodes();
	}

	
	public Panel getVisualInterface()
	{
		return null;
	}
	
	public CodeProcessor getCodeProcessor()
	{
		return myCodeProcessor;
	}	
	
	public void setCodeProcessor(CodeProcessor pCodeProcessor)
	{
		myCodeProcessor = pCodeProcessor;
	}	
	
	public void setGuessList(GuessList pGuessList)
	{
		myGuessList = pGuessList;
	}

	
	protected CodeFeedback processCode(Code pCode)
	{
		CodeFeedback lCodeFeedback = null;

		// verify that we haven't been interrupted
		if(!processingCodes)
		{
			return lCodeFeedback;
		}

		numberOfCodesToGenerate--;
		if(myCodeProcessor != null)
		{
			lCodeFeedback = myCodeProcessor.processGeneratedCode(pCode);
		}
		// The guess is recorded after the processor runs, so a guess that ends the game still
		// appears, with null feedback if no processor is set.
		if(myGuessList != null)
		{
			myGuessList.addGuess(new Guess(pCode, lCodeFeedback));
		}

		// verify that we've generated all that we should have
		if(numberOfCodesToGenerate == 0)
		{
			stopGeneratingCodes();
		}

		return lCodeFeedback;
	}

	
	protected void doneGeneratingCodes()
	{
		if(myCodeProcessor != null)
		{
			myCodeProcessor.finishedGeneratingCodes();
		}
	}

	
	protected GuessList getGuessList()
	{
		return myGuessList;
	}

	
	protected int codesLeftToGenerate()
	{
		return numberOfCodesToGenerate;
	}
}
