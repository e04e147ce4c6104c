import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class <B>StartGameListener</B> takes the settings from the OptionDialog
 * and starts a new game with them
 */
public class StartGameListener implements ActionListener {

    MasterMindOptionDialog myOptionDialog;
    MasterMind myGameWindow;

    public StartGameListener(MasterMindOptionDialog optionDialog,
            MasterMind gameWindow) {
        myOptionDialog = optionDialog;
        myGameWindow = gameWindow;
    }

    /**
     * All settings are copied to the game window before startNewGame, so the new game uses the
     * dialog's choices.
     */
    public void actionPerformed(ActionEvent e) {
        // set visibility of optionDialog off
        myOptionDialog.setVisible(false);
        // write value from dialog to object gameWindow
        myGameWindow.setMaxNumberOfGuesses(myOptionDialog
                .getSelectedNumberOfGuesses());
        myGameWindow.setCodeMaker(myOptionDialog.getSelectedCodeMakerOption());
        myGameWindow
                .setGuessMaker(myOptionDialog.getSelectedGuessMakerOption());
        // The game receives only the subset from index 0 bounded by the selected alphabet size,
        // not the whole alphabet.
        myGameWindow.setAlphabet(myOptionDialog.getSelectedAlphabet()
                .getSubset(0, myOptionDialog.getSelectedAlphabetSize()));
        myGameWindow.setCodeLength(myOptionDialog.getSelectedCodeSize());
        // start new game
        myGameWindow.startNewGame();
    }
}
