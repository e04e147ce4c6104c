/*
 * Stacks Guess components top to bottom inside a scroll pane. Each guess takes a full
 * left-anchored row, and the list panel's children are the guesses themselves: the count, the
 * indexed access and the membership test all read them directly. Each add or remove revalidates
 * the layout and scrolls to the newest entry.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;

public class PanelGuessList extends Panel implements GuessList {
    private Panel myListPanel;
    private ScrollPane myScrollPane;
    private GridBagLayout myListPanelLayout;
    /** Create a new PanelGuessList
    @param title The title of this guess list
    */
    public PanelGuessList(String title) {
	setLayout(new BorderLayout());
	
	myListPanelLayout = new GridBagLayout();
	myListPanel = new Panel(myListPanelLayout);
	myScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	add("North", new Label(title));
	add("Center", myScrollPane);
	// Placing the list at North of a BorderLayout wrapper keeps its rows packed at the top instead
	// of stretched over the viewport.
	Panel tempPanel = new Panel(new BorderLayout());
	tempPanel.add("North", myListPanel);
	myScrollPane.add(tempPanel);
    }
    /** Adds a guess to the list of guesses
    @param newGuess The guess to be added
    @see Guess
    */
    public void addGuess(Guess newGuess) {
	GridBagConstraints c = new GridBagConstraints();
	
	c.anchor = GridBagConstraints.WEST;
	c.weightx = 1.0;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.ipady = 2;
	
	myListPanelLayout.setConstraints(newGuess, c);
	myListPanel.add(newGuess);
	// Validating first lets scrollToBottom read the list height that already includes the new row.
	validate();
	scrollToBottom();
    }

    public void removeGuess(Guess guess) {
	myListPanel.remove(guess);
	validate();
	scrollToBottom();
    }

    public Guess guessAt(int index) {
	return (Guess)myListPanel.getComponent(index);
    }

    public int getGuessCount() {
	return myListPanel.getComponentCount();
    }

    public boolean contains(Guess guess) {
	// The test matches by identity, so an equal but distinct Guess is not found.
	for (int i=0;i<getGuessCount();i++) {
	    if (guessAt(i) == guess) {
		return true;
	    }
	}
	return false;
    }

    protected void scrollToBottom() {
	// y is the list height minus the viewport height. For example, 300 - 120 gives 180. A negative
	// value from a short list is moved to the nearest legal position by ScrollPane.
	myScrollPane.setScrollPosition(myScrollPane.getScrollPosition().x, myListPanel.getSize().height - myScrollPane.getViewportSize().height);
    }
}
