import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Specialized dialog for presenting the interface for a CodeMaker.  This class acts
 * as a proxy for the CodeMaker's original CodeProcessor and closes itself after
 * the requested number of codes have been generated and all of the codes have been
 * processed.
 */
public class CodeMakerDialog extends ParentCenteredDialog implements CodeProcessor
{
	private CodeMaker myCodeMaker;
	private CodeProcessor codeMakerCodeProcessor;	// code processor of code generator

	public CodeMakerDialog( Frame pParentFrame, String pTitle, CodeMaker pCodeMaker )
	{
		super(pParentFrame, pTitle, true);
		addWindowListener(new WindowCloseListener(this));
		myCodeMaker = pCodeMaker;
		codeMakerCodeProcessor = pCodeMaker.getCodeProcessor();
		// Must precede setVisible: the dialog is modal, so setVisible blocks until it is hidden.
		pCodeMaker.setCodeProcessor(this);
		add(pCodeMaker.getVisualInterface());
		setVisible(true);
	}

	
	// implement CodeProcessor
	public CodeFeedback processGeneratedCode( Code pCode )
	{
		// Feedback comes entirely from the processor the maker had before this dialog.
		return codeMakerCodeProcessor.processGeneratedCode(pCode);
	}

	
	/**
	 * Hides the dialog, notifies the original processor and restores it, so later generation
	 * bypasses this dialog.
	 */
	public void finishedGeneratingCodes()
	{
		setVisible(false);
		codeMakerCodeProcessor.finishedGeneratingCodes();
		myCodeMaker.setCodeProcessor(codeMakerCodeProcessor);
		dispose();
	}
	

	private static class WindowCloseListener extends WindowAdapter
	{
		private final CodeMakerDialog dialog;

		private WindowCloseListener( CodeMakerDialog pDialog )
		{
			dialog = pDialog;
		}


		public void windowClosing( WindowEvent e )
		{
			dialog.dispose();
		}
	}
}
