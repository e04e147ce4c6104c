/**
 *  CodeProcessor that is to be used when the user's guess is the target code
 *  that must be analyzed and is the code used by the second code generated.
 */
public class GuessProcessor implements CodeProcessor
{
	private MasterMind myGameWindow;
	private CodeMaker myGuessMaker;
	private Code codeToBreak;
	private Code lastGuess;

	public GuessProcessor( MasterMind pGameWindow, CodeMaker pGuessMaker, Code pCodeToBreak )
	{
		myGameWindow = pGameWindow;
		myGuessMaker = pGuessMaker;
		codeToBreak = pCodeToBreak;
		lastGuess = null;
	}


	public CodeFeedback processGeneratedCode( Code pCode )
	{
		CodeFeedback lGuessFeedback = pCode.compareTo(codeToBreak);
		lastGuess = pCode;

		// check for a winning condition
		if(lGuessFeedback.getElementsCorrect() == codeToBreak.getMaxLength())
		{
			// A correct count equal to the target's maximum length means every position matched.
			// Stopping then triggers finishedGeneratingCodes, which reports the win.
			myGuessMaker.stopGeneratingCodes();
		}

		return lGuessFeedback;
	}


	/**
	 * lastGuess is null if no guess arrived, and equals then returns false, so that counts as a
	 * loss.
	 */
	public void finishedGeneratingCodes()
	{
		// game is over, stop the presses!
		if(codeToBreak.equals(lastGuess))
		{
			// we have a winner!
			new MessageBox(myGameWindow, myGameWindow.getTitle(), "You won!").setVisible(true);
		}
		else
		{
			new CodeMessageBox(
				myGameWindow, myGameWindow.getTitle(), "You're out of guesses!  The correct code was:",
				codeToBreak).setVisible(true);
		}
	}
}
