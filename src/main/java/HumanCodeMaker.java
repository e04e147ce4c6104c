import java.awt.Panel;

/** 
 * Class that lets a human user generate codes.  The visual interface panel
 * defines how the human user is allowed to generate the codes.  The panel
 * is activated whenever generateCodes() is called.
 */
public class HumanCodeMaker extends CodeMaker implements CodeProcessor
{
	// length of each user guess
	private int myGuessLength;
	private HumanCodeMakerPanel myInterfacePanel;


	public HumanCodeMaker( int pGuessLength, CodeAlphabet pAlphabet )
	{
		myGuessLength = pGuessLength;
		myInterfacePanel = new HumanCodeMakerPanel(myGuessLength, pAlphabet, this);
		// Disabled until generateCodes asks for codes, and disabled again when generation
		// finishes.
		myInterfacePanel.setEnabled(false);
	}


	public int generateCodes( int pCodeCount )
	{
		super.generateCodes(pCodeCount);
		if(codesLeftToGenerate() > 0)
		{
			myInterfacePanel.setEnabled(true);
		}

		// Returns at once; the codes arrive later as the user submits them.
		return 0;
	}


	public Panel getVisualInterface()
	{
		return myInterfacePanel;
	}
	
	
	public CodeFeedback processGeneratedCode(Code pCode)
	{
		// Routes through processCode so counting, feedback and the guess list all apply.
		return super.processCode(pCode);
	}
	
	
	public void finishedGeneratingCodes()
	{
		// don't do anything
	}
	

	protected void doneGeneratingCodes()
	{
		super.doneGeneratingCodes();
		myInterfacePanel.setEnabled(false);
	}
}
