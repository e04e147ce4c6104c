/*
 * Lets a player build a code by picking alphabet elements into the current Code, and hands the
 * finished code to a CodeProcessor. The AlphabetSelectorPanel is pointed at the current Code, and
 * a ContainerListener on that Code switches the buttons as elements come and go: Undo is on while
 * the Code has elements, and OK only when it holds exactly myGuessLength of them. OK detaches the
 * listener, passes the Code to the processor and starts a fresh Code. The button panel, alphabet
 * panel and placeholder must all exist before makeNewGuessCode runs, because it uses every one of
 * them.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

public class HumanCodeMakerPanel extends Panel {
    private CodeAlphabet myAlphabet;
    private int myGuessLength;
    private CodeProcessor codeReceiver;

    private Button myUndoButton;
    private Button myGuessButton;

    private Panel myGuessPlaceholderPanel;
    private Code myGuessCode;
    private AlphabetSelectorPanel myAlphabetPanel;
    private Label myEnterCodeLabel;

    private ContainerListener myGuessCodeListener;

    public HumanCodeMakerPanel(int codeLength, CodeAlphabet alphabet, CodeProcessor proc) {
	codeReceiver = proc;

	// Built first so that the listener created in makeNewGuessCode can disable buttons that
	// already exist.
	Panel buttonPanel = makeButtonPanel();

    	myAlphabet = alphabet;
    	myGuessLength = codeLength;

	myAlphabetPanel = new AlphabetSelectorPanel(myAlphabet);

	Panel topPanel = new Panel(new BorderLayout());
	myEnterCodeLabel = new Label("Enter code:");
	// The placeholder is given the size of a full-length code, so the row has room for the
	// finished code.
	myGuessPlaceholderPanel = new PlaceholderPanel(new BorderLayout(), getMaxCodeSize());
	topPanel.add("Center", myEnterCodeLabel);
	topPanel.add("South", myGuessPlaceholderPanel);
	topPanel.add("East", buttonPanel);

	// Runs after the alphabet panel and placeholder exist, because makeNewGuessCode targets the
	// first and adds the Code to the second.
	myGuessCode = makeNewGuessCode();

	setLayout(new BorderLayout());
	add("North", topPanel);
	add("Center", myAlphabetPanel);
    }
    public void setEnabled(boolean b) {
    	super.setEnabled(b);

        if (b) {
    	    myGuessCode = makeNewGuessCode();
    	    myEnterCodeLabel.setForeground(Color.black);
    	} else {
    	    // Clearing the target means clicks on the alphabet reach no code while the panel is
    	    // disabled.
    	    myAlphabetPanel.setTargetCode(null);
    	    myEnterCodeLabel.setForeground(Color.gray);
    	    myGuessPlaceholderPanel.remove(myGuessCode);
    	}

    	repaint();
    }

    protected Code makeNewGuessCode() {
    	Code ret = new Code(myGuessLength);

        // The listener's constructor disables both buttons, which matches the new Code being
        // empty.
        myGuessCodeListener = new AddComponentListener();
        ret.addContainerListener(myGuessCodeListener);

        myAlphabetPanel.setTargetCode(ret);

        myGuessPlaceholderPanel.add("West", ret);
        myGuessPlaceholderPanel.invalidate();

        return ret;
    }
    protected Panel makeButtonPanel() {
    	Panel ret;

        ret = new Panel(new GridLayout(1, 2, 0, 2));

        myUndoButton = new Button("Undo");
        myUndoButton.addActionListener(new UndoButtonListener());

        myGuessButton = new Button("OK");
        myGuessButton.addActionListener(new GuessButtonListener());

        ret.add(myUndoButton);
        ret.add(myGuessButton);

        return ret;
    }
    protected Dimension getMaxCodeSize() {
    	Code tempCode = new Code(0);
    	int pegSpacing = tempCode.getPreferredSize().width;
    	Dimension alphaSize = myAlphabet.getMaxElementSize();

    	// The empty Code's preferred width serves as the gap between pegs. For example, a length
    	// of 4, an element width of 20 and a gap of 4 give 4*(20+4)+4 = 100 wide, and an element
    	// height of 20 gives 20+2*4 = 28 tall.
    	return new Dimension(myGuessLength * (alphaSize.width + pegSpacing) + pegSpacing, alphaSize.height + pegSpacing * 2);
    }

    private class AddComponentListener implements ContainerListener {
    	public AddComponentListener() {
    	    myGuessButton.setEnabled(false);
    	    myUndoButton.setEnabled(false);
    	}
    	public void componentAdded(ContainerEvent e) {
    	    myUndoButton.setEnabled(true);
    	    // OK is enabled only when the code is exactly full. For example, with a length of 4,
    	    // the fourth added element turns it on.
    	    if (myGuessCode.getComponentCount() == myGuessLength) {
        		myGuessButton.setEnabled(true);
    	    }
    	    myGuessPlaceholderPanel.validate();
    	}
    	public void componentRemoved(ContainerEvent e) {
    	    myGuessButton.setEnabled(false);
    	    // Any removal leaves the code short of full, so OK goes off; Undo goes off only once
    	    // nothing remains.
    	    if (myGuessCode.getComponentCount() == 0) {
        		myUndoButton.setEnabled(false);
    	    }
    	}
    }
    private class UndoButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    	    // The guard keeps an index of -1 from ever being removed.
    	    if (myGuessCode.getComponentCount() != 0) {
        		myGuessCode.remove(myGuessCode.getComponentCount() - 1);
        		myGuessCode.repaint();
    	    }
    	}
    }
    private class GuessButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    	    // Detached first, so the submitted Code no longer drives this panel's buttons once it
    	    // has been handed over.
    	    myGuessCode.removeContainerListener(myGuessCodeListener);
    	    if (codeReceiver != null) {
        		codeReceiver.processGeneratedCode(myGuessCode);
    	    }
    	    myGuessCode = makeNewGuessCode();
    	}
    }
}
