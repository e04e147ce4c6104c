import java.awt.Button;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
Abstract class specifying an API for all MasterMind option dialogs.
@see MasterMind
*/
public abstract class MasterMindOptionDialog extends ParentCenteredDialog {
    private MasterMind myGameWindow;
    /**
     * Each vector runs parallel to its Choice: item i of the Choice is element i of the vector.
     * Every add and remove must change both.
     */
    private Vector myCodeMakerOptions;
    private Vector myGuessMakerOptions;
    private Vector myAlphabetOptions;
    
    private Choice myCodeMakerSelector;
    private Choice myGuessMakerSelector;
    private Choice myAlphabetSelector;
    private Scrollbar myGuessSelector;
    private Scrollbar myAlphabetSizeSelector;
    private Scrollbar myCodeSizeSelector;
    
    /**
    @param owner Parent frame for this dialog
    */
    public MasterMindOptionDialog(MasterMind owner) {
	// Modal, so showing it blocks the caller until the dialog is hidden.
	super(owner, "Options", true);
	setLayout(new GridBagLayout());
	addWindowListener(new WindowCloseListener(this));
	
	myGameWindow = owner;
	myCodeMakerOptions = new Vector();
	myGuessMakerOptions = new Vector();
	myAlphabetOptions = new Vector();
	
	myCodeMakerSelector = makeSelector("Code Generator:");
	myGuessMakerSelector = makeSelector("Code Breaker:");
	myAlphabetSelector = makeSelector("Alphabet:");
	// Only the alphabet selector is listened to. Changing the alphabet re-bounds the alphabet size
	// scrollbar.
	myAlphabetSelector.addItemListener(new AlphabetSelectorListener());
	myGuessSelector = makeScrollbar("Guesses:", defaultGuesses(), minGuesses(), maxGuesses(), guessSelectorBlockSize());
	// Starts at 10 with a top of 10 until the first alphabet is added. addAlphabetOption then fits
	// the range to that alphabet.
	myAlphabetSizeSelector = makeScrollbar("Alphabet size:", 10, minAlphabetSize(), 10, alphabetSizeSelectorBlockSize());
	myCodeSizeSelector = makeScrollbar("Code size:", defaultCodeSize(), minCodeSize(), maxCodeSize(), codeSizeSelectorBlockSize());

	makeStartGameButton();
    }
    /** Method for retrieving the CodeMakerOption instance the user
    selected as the code generator.
    @return The selected code generator CodeMakerOption
    @see CodeMakerOption#getCodeMaker(int,CodeAlphabet)
    */
    public CodeMakerOption getSelectedCodeMakerOption() {
	// An empty Choice returns index -1, so elementAt throws unless at least one option was added.
	// The same holds for the other two getters.
	return (CodeMakerOption) myCodeMakerOptions.elementAt(myCodeMakerSelector.getSelectedIndex());
    }
    /** Method for retrieving the CodeMakerOption instance the user
    selected as the guess maker.
    @return The selected guess maker CodeMakerOption
    @see CodeMakerOption#getCodeMaker(int,CodeAlphabet)
    */
    public CodeMakerOption getSelectedGuessMakerOption() {
	return (CodeMakerOption) myGuessMakerOptions.elementAt(myGuessMakerSelector.getSelectedIndex());
    }
    /** Gets the user-specified CodeAlphabet
    @return The selected CodeAlphabet
    */
    public CodeAlphabet getSelectedAlphabet() {
	return (((AlphabetOption) myAlphabetOptions.elementAt(myAlphabetSelector.getSelectedIndex())).getAlphabet());
    }
    /** Gets the user-specified number of guesses for this game
    @return The number of guesses
    */
    public int getSelectedNumberOfGuesses() {
	return myGuessSelector.getValue();
    }
    /** Gets the user-specified alphabet size for this game
    @return The alphabet size
    */
    public int getSelectedAlphabetSize() {
	return myAlphabetSizeSelector.getValue();
    }
    /** Gets the user-specified code length for this game
    @return The code length
    */
    public int getSelectedCodeSize() {
	return myCodeSizeSelector.getValue();
    }

    ////////////////////////////////////////////////////////////
    //                   GUI Handling Methods                 //
    ////////////////////////////////////////////////////////////

    /** GUI aux. method */
    protected void addSelectorLabel(String text) {
	GridBagLayout layout = (GridBagLayout) getLayout();
	GridBagConstraints c = new GridBagConstraints();

	Label tempLabel = new Label(text);
	c.anchor = GridBagConstraints.WEST;
	layout.setConstraints(tempLabel, c);
	add(tempLabel);

    }
    /** GUI aux. method */
    protected Choice makeSelector(String prompt) {
	GridBagLayout layout = (GridBagLayout) getLayout();
	GridBagConstraints c = new GridBagConstraints();

	addSelectorLabel(prompt);

	Choice ret = new Choice();
	// The Choice takes the rest of the row after its label and stretches across it.
	c.gridx = GridBagConstraints.RELATIVE;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.HORIZONTAL;
	layout.setConstraints(ret, c);
	add(ret);

	return ret;
    }
    /** GUI aux. method */
    protected Scrollbar makeScrollbar(String prompt, int initialValue, int minVal, int maxVal, int pageSize) {
	GridBagLayout layout = (GridBagLayout) getLayout();
	GridBagConstraints c = new GridBagConstraints();

	addSelectorLabel(prompt);

	// An AWT Scrollbar can only reach maximum minus visible, so pageSize is added to make maxVal
	// reachable. Guesses: max 100+5 = 105, visible 5, top value 100.
	Scrollbar ret = new Scrollbar(Scrollbar.HORIZONTAL, initialValue, pageSize, minVal, maxVal + pageSize);
	// A page jump equals the thumb size.
	ret.setBlockIncrement(pageSize);
	c.gridx = GridBagConstraints.RELATIVE;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 1.0;
	layout.setConstraints(ret, c);
	add(ret);

	// The label starts with the initial value, and LabelAdjuster updates it on each user
	// adjustment.
	Label tempLabel = new Label(Integer.toString(ret.getValue()));
	ret.addAdjustmentListener(new LabelAdjuster(tempLabel));
	// The same constraints are reused. The label ends the row and takes no extra width, leaving
	// the slack to the scrollbar.
	c.anchor = GridBagConstraints.EAST;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 0.0;
	layout.setConstraints(tempLabel, c);
	add(tempLabel);
		
	return ret;
    }
    /** GUI aux. method */
    protected void makeStartGameButton() {
	GridBagLayout layout = (GridBagLayout) getLayout();
	GridBagConstraints c = new GridBagConstraints();

	Button startGameButton = new Button("Start Game");

	startGameButton.addActionListener(new StartGameListener(this, myGameWindow));

	c.anchor = GridBagConstraints.CENTER;
	c.gridx = GridBagConstraints.RELATIVE;
	c.gridwidth = GridBagConstraints.REMAINDER;
	layout.setConstraints(startGameButton, c);
	add(startGameButton);
    }
    protected void adjustAlphabetSizeScrollbar() {
	CodeAlphabet alphabet = getSelectedAlphabet();

	int newValue = myAlphabetSizeSelector.getValue();
	// Clamp the current value to the new alphabet's size, e.g. value 10 with a 6-element alphabet
	// becomes 6.
	if (newValue > alphabet.getSize()) {
	    newValue = alphabet.getSize();
	}

	// The same +block offset as in makeScrollbar, so the full alphabet size is reachable.
	myAlphabetSizeSelector.setValues(newValue, alphabetSizeSelectorBlockSize(), minAlphabetSize(), alphabet.getSize() + alphabetSizeSelectorBlockSize());
	// setValues notifies no listener, so the value label is handed the new value here.
	myAlphabetSizeSelector.dispatchEvent(new AdjustmentEvent(myAlphabetSizeSelector, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, myAlphabetSizeSelector.getValue()));
    }
    /** GUI aux. method.
    @param option The option to be added
    */
    protected void addCodeMakerOption(CodeMakerOption option) {
	myCodeMakerOptions.addElement(option);
	myCodeMakerSelector.add(option.getDescription());
    }
    /** GUI aux. method.
    @param option The option to be removed
    */
    protected void removeCodeMakerOption(CodeMakerOption option) {
	myCodeMakerOptions.removeElement(option);
	// Both removals drop the first match only. The two lists stay aligned only if descriptions are
	// unique.
	myCodeMakerSelector.remove(option.getDescription());
    }
    /** GUI aux. method.
    @param option The option to be added
    */
    protected void addGuessMakerOption(CodeMakerOption option) {
	myGuessMakerOptions.addElement(option);
	myGuessMakerSelector.add(option.getDescription());
    }
    /** GUI aux. method.
    @param option The option to be removed
    */
    protected void removeGuessMakerOption(CodeMakerOption option) {
	myGuessMakerOptions.removeElement(option);
	myGuessMakerSelector.remove(option.getDescription());
    }
    /** GUI aux. method.
    @param option The option to be added
    */
    protected void addAlphabetOption(AlphabetOption option) {
	myAlphabetOptions.addElement(option);
	myAlphabetSelector.add(option.getDescription());
	// Only the first alphabet added becomes selected, so only then must the size scrollbar be
	// fitted. Later additions leave the selection as it is.
	if (myAlphabetSelector.getItemCount() == 1) {
	    adjustAlphabetSizeScrollbar();
	}
    }
    /** GUI aux. method.
    @param option The option to be removed
    */
    protected void removeAlphabetOption(AlphabetOption option) {
	myAlphabetOptions.removeElement(option);
	myAlphabetSelector.remove(option.getDescription());
    }

    /**
     * Overridable ranges: guesses 1–100 (default 10, page 5), code size 2–12 (default 4, page 2),
     * alphabet size from 2 (page 2).
     */
    protected int defaultGuesses() {
	return 10;
    }
    protected int minGuesses() {
	return 1;
    }
    protected int maxGuesses() {
	return 100;
    }
    protected int guessSelectorBlockSize() {
	return 5;
    }
    protected int defaultCodeSize() {
	return 4;
    }
    protected int minCodeSize() {
	return 2;
    }
    protected int maxCodeSize() {
	return 12;
    }
    protected int codeSizeSelectorBlockSize() {
	return 2;
    }
    protected int minAlphabetSize() {
	return 2;
    }
    protected int alphabetSizeSelectorBlockSize() {
	return 2;
    }

    private static class WindowCloseListener extends WindowAdapter {
        private final MasterMindOptionDialog dialog;
    
        private WindowCloseListener(MasterMindOptionDialog dialog) {
            this.dialog = dialog;
        }
    
        public void windowClosing(WindowEvent e) {
            // The dialog is hidden rather than disposed, so the New Game menu can show it again.
            dialog.setVisible(false);
        }
    }
    private class AlphabetSelectorListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
    	    adjustAlphabetSizeScrollbar();
    	}
    }
}
