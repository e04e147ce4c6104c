import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Main game frame. It holds the current options and builds each new game from them.
 */
public class MasterMind extends Frame {
    private MasterMindOptionDialog optionsDialog;
    private CodeAlphabet alphabet;
    private CodeMakerOption codeMakerOption;
    private CodeMakerOption guessMakerOption;
    private int maxNumberOfGuesses;
    private int codeLength;

    public MasterMind() {
	setLayout(new BorderLayout());
	setTitle("MasterMind");
	setSize(300, 250);
	setMenuBar(makeMenuBar());
	addWindowListener(new WindowCloseListener(this));
	// Defaults are loaded so that startNewGame works even when no options dialog is ever set.
	loadDefaultOptions();
    }
    /**
    @see #setOptions
    @see CodeMaker#setCodeProcessor
    @see GeneratedCodeProcessor
    */
    public void startNewGame() {
	CodeMaker guessMaker;
	CodeMaker codeMaker;
	PanelGuessList guessList;
	
	// create guess maker
	guessMaker = guessMakerOption.getCodeMaker(codeLength, alphabet);
	// create guess panel
	guessList = new PanelGuessList("Guesses:");
	// attach the guess list to the guess maker
	guessMaker.setGuessList(guessList);
	// create generated code maker
	codeMaker = codeMakerOption.getCodeMaker(codeLength, alphabet);
	// set guess maker as the generated code processor
	codeMaker.setCodeProcessor(new GeneratedCodeProcessor(this, guessMaker));
	// put up main interface window
	removeAll();
	// removeAll above clears the previous game, so each new game replaces the window contents.
	add("Center", guessList);
	// getVisualInterface may return null, in which case only the guess list is shown.
	if (guessMaker.getVisualInterface() != null) {
	    add("South", guessMaker.getVisualInterface());
	}
	show();
	// pop up interface window and start game
	codeMaker.generateCodes(1);
	// Codes are requested before the code maker's dialog opens. The dialog is created only when
	// the maker has an interface.
	if (codeMaker.getVisualInterface() != null) {
	    new CodeMakerDialog(this, this.getTitle(), codeMaker);
	}
	
    }
    public void setOptions() {
	// Without a dialog this only resets to defaults. It neither shows anything nor starts a game.
	if (optionsDialog == null) {
	    loadDefaultOptions();
	} else {
	    // The frame is shown first so the dialog, which centers on its parent, has a real location
	    // and size.
	    show();
	    optionsDialog.setVisible(true);
	}
    }
    /** Sets the maximum number of allowable guesses in a game
    @param numberOfGuesses The maximum number of allowable guesses in a game
    */
    public void setMaxNumberOfGuesses(int numberOfGuesses) {
	maxNumberOfGuesses = numberOfGuesses;
    }
    public int getMaxNumberOfGuesses() {
	return maxNumberOfGuesses;
    }
    public void setGuessMaker(CodeMakerOption option) {
	guessMakerOption = option;
    }
    public void setCodeMaker(CodeMakerOption option) {
	codeMakerOption = option;
    }
    public void setAlphabet(CodeAlphabet alpha) {
	alphabet = alpha;
    }
    public void setCodeLength(int length) {
	codeLength = length;
    }
    /** Sets the options dialog box.<br>
    The options dialog box has to implement a different set of
    options, but it must implement the MasterMindOptionDialog API.
    @param dialog A MasterMindOptionDialog subclass
    */
    public void setOptionsDialog(MasterMindOptionDialog dialog) {
	optionsDialog = dialog;
    }
    
    /**
     * Overridable defaults: code length 4, 10 guesses, ColorAlphabet, ComputerCodeMakerOption as
     * code maker, HumanCodeMakerOption as guess maker.
     */
    protected void loadDefaultOptions() {
	alphabet = getDefaultCodeAlphabet();
	codeMakerOption = getDefaultCodeGeneratorOption();
	guessMakerOption = getDefaultGuessGeneratorOption();
	maxNumberOfGuesses = getDefaultNumberOfGuesses();
	codeLength = getDefaultCodeLength();
    }
    protected MenuBar makeMenuBar() {
	Menu gameMenu;
	MenuBar ret = new MenuBar();
	
	gameMenu = new Menu("Game");
	MenuItem newGame = new MenuItem("New Game...");
	MenuItem exitGame= new MenuItem("Exit");
	newGame.addActionListener(new NewGameAction());
	exitGame.addActionListener(new QuitGameAction());
	gameMenu.add(newGame);
	gameMenu.add(exitGame);
	ret.add(gameMenu);
	return ret;
    }
    protected int getDefaultCodeLength() {
	return 4;
    }
    protected int getDefaultNumberOfGuesses() {
	return 10;
    }
    protected CodeAlphabet getDefaultCodeAlphabet() {
	return new ColorAlphabet();
    }
    protected CodeMakerOption getDefaultCodeGeneratorOption() {
	return new ComputerCodeMakerOption();
    }
    protected CodeMakerOption getDefaultGuessGeneratorOption() {
	return new HumanCodeMakerOption();
    }

    private class NewGameAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    setOptions();
	}
    }
    private class QuitGameAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    System.exit(0);
	}
    }
    private static class WindowCloseListener extends WindowAdapter {
        private final MasterMind mind;
    
        private WindowCloseListener(MasterMind mind) {
            this.mind = mind;
        }
    
        /**
         * Closing the frame ends the whole program.
         */
        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }
    }
}
