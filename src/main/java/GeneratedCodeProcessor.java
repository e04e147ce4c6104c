/**
 *  CodeProcessor that is to be used when the code maker generates the target code.
 *  This class handles the task of asking the user for their guesses and checking
 *  for winner conditions.
 */

public class GeneratedCodeProcessor implements CodeProcessor
{
	MasterMind myGameWindow;
	CodeMaker guessMaker;

	public GeneratedCodeProcessor(MasterMind pGameWindow, CodeMaker pGuessMaker)
	{
		myGameWindow = pGameWindow;
		guessMaker = pGuessMaker;
	}

	
	public CodeFeedback processGeneratedCode(Code pCode)
	{
		// The generated code becomes the target; a later generated code would replace it.
		guessMaker.setCodeProcessor(new GuessProcessor(myGameWindow, guessMaker, pCode));
		// No feedback exists for the target itself.
		return null;
	}

	
	public void finishedGeneratingCodes()
	{
		// generate guesses
		guessMaker.generateCodes(myGameWindow.getMaxNumberOfGuesses());
	}
}
