/*
 * Drives the MasterMind program end to end through AWT, as a user would. startApp runs
 * MasterMindApp.main on its own thread and waits for the Options dialog; choose fills that dialog
 * and presses Start Game; enter clicks selector elements and then OK. Every event is queued onto
 * the event thread with later. sync and waitFor make the test thread wait until those events are
 * handled, or until a window appears, because the modal dialogs block the code that opens them.
 * Components are found by type in container order, so the tests depend on the order in which each
 * panel adds its children.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Scrollbar;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * One test for each job of ../shared/jobs.md, with the program started as a user starts it.  Events
 * go through the AWT event thread, and the modal dialogs it opens are found and closed from the
 * test thread with bounded waits.
 */
public class MasterMindJobsTest
{
	/**
	 * Indexes into ColorAlphabet's elements, used both to pick selector elements to click and,
	 * through colours(int...), to get the colours expected back.
	 */
	static final int RED = 0, ORANGE = 1, YELLOW = 2, GREEN = 3, BLUE = 5;

	/**
	 * A modal dialog left open would block the event thread, so each test fails after a bounded
	 * time instead of hanging.
	 */
	@Rule
	public Timeout myTimeout = Timeout.seconds(60);


	@After
	public void disposeWindows() throws Exception
	{
		// Disposing every window, frames included, hides them, so visibleWindow in the next test
		// cannot return a dialog left over from this one.
		EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}


	@Test
	public void startShowsTheFrameAndTheModalOptionsDialog() throws Exception
	{
		Dialog lOptions = startApp();
		MasterMind lFrame = (MasterMind)lOptions.getOwner();
		assertTrue(lFrame.isVisible());
		assertEquals("MasterMind", lFrame.getTitle());
		assertEquals("Game", lFrame.getMenuBar().getMenu(0).getLabel());
		assertEquals("Options", lOptions.getTitle());
		assertTrue(lOptions.isModal());

		// The dialog is closed by a window-closing event queued on the event thread; the following
		// sync waits until that event is handled before visibility is checked.
		later(() -> lOptions.dispatchEvent(new WindowEvent(lOptions, WindowEvent.WINDOW_CLOSING)));
		sync();
		assertFalse(lOptions.isVisible());
	}


	@Test
	public void optionsOfferTheChoicesAndStartGameCopiesThem() throws Exception
	{
		Dialog lOptions = startApp();
		// The three Choices come in dialog order: code maker, code breaker, alphabet; the
		// scrollbars are number of guesses, alphabet size and code size.
		List<Choice> lChoices = find(lOptions, Choice.class);
		assertEquals(Arrays.asList("Computer (Random)", "Human"), items(lChoices.get(0)));
		assertEquals(Arrays.asList("Human", "Computer (Random)"), items(lChoices.get(1)));
		assertEquals(Arrays.asList("Colors"), items(lChoices.get(2)));
		List<Scrollbar> lBars = find(lOptions, Scrollbar.class);
		assertRange(lBars.get(0), 10, 1, 100);
		assertRange(lBars.get(1), 10, 2, 10);
		assertRange(lBars.get(2), 4, 2, 12);

		MasterMind lFrame = choose(lOptions, "Computer (Random)", "Human", 7, 6, 5);
		// The labels at indexes 4, 6 and 8 are the ones showing the three scrollbar values, so
		// this check depends on the dialog's label order.
		List<Label> lLabels = find(lOptions, Label.class);
		assertEquals(Arrays.asList("7", "6", "5"),
			Arrays.asList(lLabels.get(4).getText(), lLabels.get(6).getText(), lLabels.get(8).getText()));
		assertFalse(lOptions.isVisible());
		assertEquals(7, lFrame.getMaxNumberOfGuesses());
		HumanCodeMakerPanel lPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		assertTrue(lPanel.isEnabled());
		// The selector offers as many elements as the chosen alphabet size (6), and the code's
		// maximum length is the chosen code size (5).
		assertEquals(6, selector(lPanel).size());
		assertEquals(5, find(lPanel, Code.class).get(0).getMaxLength());
	}


	@Test
	public void aGuessIsBuiltFromTheSelectorAndListedWithItsPegs() throws Exception
	{
		// The secret entered in the code maker's dialog is RED, GREEN, BLUE, YELLOW.
		MasterMind lFrame = startWithSecret("Human", 10, 4, RED, GREEN, BLUE, YELLOW);
		HumanCodeMakerPanel lPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		List<ColorElement> lSelector = selector(lPanel);
		for(int lIndex : new int[] {RED, BLUE, GREEN, YELLOW})
		{
			click(lSelector.get(lIndex));
		}
		sync();
		Code lCode = find(lPanel, Code.class).get(0);
		assertEquals(colours(RED, BLUE, GREEN, YELLOW), colours(lCode));
		// After four clicks the selector still has all 10 elements, so a click puts a new element
		// into the code instead of moving the selector's own element.
		assertEquals(10, selector(lPanel).size());

		// Undo removes the last element (YELLOW), so the guess becomes RED, BLUE, GREEN, ORANGE.
		press(button(lPanel, "Undo"));
		click(lSelector.get(ORANGE));
		sync();
		press(button(lPanel, "OK"));
		sync();

		PanelGuessList lGuesses = find(lFrame, PanelGuessList.class).get(0);
		assertEquals(1, lGuesses.getGuessCount());
		Guess lGuess = lGuesses.guessAt(0);
		// Against the secret RED, GREEN, BLUE, YELLOW: RED is in place (one black peg), BLUE and
		// GREEN are present but misplaced (two gray pegs), and ORANGE has no match.
		assertEquals(colours(RED, BLUE, GREEN, ORANGE), colours(lGuess.getGuess()));
		List<Class<?>> lPegs = new ArrayList<>();
		find(lGuess, Peg.class).forEach(p -> lPegs.add(p.getClass()));
		assertEquals(Arrays.asList(BlackPeg.class, GrayPeg.class, GrayPeg.class), lPegs);
		Code lNewCode = find(lPanel, Code.class).get(0);
		// OK replaces the panel's code with a new, empty one.
		assertNotSame(lCode, lNewCode);
		assertEquals(0, lNewCode.getComponentCount());
	}


	@Test
	public void guessingTheSecretWinsAndDisablesTheEntryPanel() throws Exception
	{
		MasterMind lFrame = choose(startApp(), "Computer (Random)", "Human", 10, 2, 2);
		HumanCodeMakerPanel lPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		// Two colours in two places give four codes; one of them is the secret.
		for(int lCode = 0; visibleWindow(MessageBox.class) == null; lCode++)
		{
			// The loop enters (0,0), (0,1), (1,0) and (1,1) as lCode runs from 0 to 3. With 10
			// guesses allowed, one of these four must win before a fifth try.
			assertTrue(lCode < 4);
			enter(lPanel, lCode / 2, lCode % 2);
		}
		closeMessageBox(MessageBox.class, "You won!");
		assertFalse(lPanel.isEnabled());
	}


	@Test
	public void runningOutOfGuessesShowsTheSecretCode() throws Exception
	{
		MasterMind lFrame = startWithSecret("Human", 2, 4, RED, GREEN, BLUE, YELLOW);
		HumanCodeMakerPanel lPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		enter(lPanel, GREEN, GREEN, GREEN, GREEN);
		// One wrong guess of two leaves no message box; visibleWindow matches the exact class
		// only.
		assertEquals(null, visibleWindow(CodeMessageBox.class));
		enter(lPanel, RED, GREEN, BLUE, ORANGE);
		// The second wrong guess uses up both allowed guesses, so the box showing the secret
		// appears.
		CodeMessageBox lBox = waitFor(() -> visibleWindow(CodeMessageBox.class));
		assertEquals(colours(RED, GREEN, BLUE, YELLOW), colours(find(lBox, Code.class).get(0)));
		closeMessageBox(CodeMessageBox.class, "You're out of guesses!  The correct code was:");
	}


	@Test
	public void aHumanCodeMakerEntersTheSecretInAModalDialog() throws Exception
	{
		MasterMind lFrame = choose(startApp(), "Human", "Human", 10, 10, 4);
		CodeMakerDialog lDialog = waitFor(() -> visibleWindow(CodeMakerDialog.class));
		assertTrue(lDialog.isModal());
		HumanCodeMakerPanel lBreakerPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		// The breaker's panel stays disabled until the secret has been entered in the modal
		// dialog.
		assertFalse(lBreakerPanel.isEnabled());

		enter(find(lDialog, HumanCodeMakerPanel.class).get(0), BLUE, BLUE, RED, ORANGE);
		assertFalse(lDialog.isVisible());
		assertTrue(lBreakerPanel.isEnabled());
		enter(lBreakerPanel, BLUE, BLUE, RED, ORANGE);
		closeMessageBox(MessageBox.class, "You won!");
	}


	@Test
	public void theComputerCodeBreakerGuessesUntilItWins() throws Exception
	{
		// With 2 colours in 2 places there are 4 possible codes, well under the 100 allowed
		// guesses, so the computer breaker must win without any clicks.
		MasterMind lFrame = choose(startApp(), "Computer (Random)", "Computer (Random)", 100, 2, 2);
		closeMessageBox(MessageBox.class, "You won!");
		assertTrue(find(lFrame, HumanCodeMakerPanel.class).isEmpty());
		PanelGuessList lGuesses = find(lFrame, PanelGuessList.class).get(0);
		int lLast = lGuesses.getGuessCount() - 1;
		for(int i=0; i<=lLast; i++)
		{
			// Only the last guess has both elements correct, so guessing stops at the first win.
			assertEquals(i == lLast, lGuesses.guessAt(i).getFeedback().getElementsCorrect() == 2);
		}
	}


	@Test
	public void newGameShowsTheOptionsAgainAndReplacesTheGame() throws Exception
	{
		MasterMind lFrame = choose(startApp(), "Computer (Random)", "Human", 10, 10, 4);
		PanelGuessList lOldGuesses = find(lFrame, PanelGuessList.class).get(0);

		MenuItem lNewGame = lFrame.getMenuBar().getMenu(0).getItem(0);
		assertEquals("New Game...", lNewGame.getLabel());
		later(() -> lNewGame.dispatchEvent(new ActionEvent(lNewGame, ActionEvent.ACTION_PERFORMED, "")));
		// Choosing again in the reopened dialog leaves exactly one guess list, and it is a new
		// one.
		choose(waitFor(() -> visibleWindow(DefaultOptionDialog.class)), "Computer (Random)", "Human", 10, 10, 4);
		List<PanelGuessList> lGuesses = find(lFrame, PanelGuessList.class);
		assertEquals(1, lGuesses.size());
		assertNotSame(lOldGuesses, lGuesses.get(0));
	}


	@Test
	public void exitAndClosingTheFrameEndTheProgram() throws Exception
	{
		for(String lWay : new String[] {"Exit", "close"})
		{
			// Each way runs this class's main in a separate JVM with the same class path, so the
			// program ending does not end the test runner.
			Process lChild = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), MasterMindJobsTest.class.getName(), lWay).inheritIO().start();
			// The 25-second wait is longer than the child's 20-second sleep. A child the program
			// does not end exits with status 3, which fails the exit-value check rather than this
			// wait.
			assertTrue(lChild.waitFor(25, TimeUnit.SECONDS));
			assertEquals(lWay, 0, lChild.exitValue());
		}
	}


	/**
	 * Child program of the test above: starts a game and leaves it by the Exit menu item or by
	 * closing the frame.  It ends with status 3 if neither ends it.
	 */
	public static void main( String[] pArgs ) throws Exception
	{
		MasterMind lFrame = new MasterMind();
		// startNewGame runs on the event thread without MasterMindApp, and invokeAndWait returns
		// only after it has run.
		EventQueue.invokeAndWait(lFrame::startNewGame);
		MenuItem lExit = lFrame.getMenuBar().getMenu(0).getItem(1);
		// Item 1 of the Game menu is Exit. The argument "Exit" chooses that menu item; any other
		// argument closes the frame instead.
		if(pArgs[0].equals(lExit.getLabel()))
		{
			later(() -> lExit.dispatchEvent(new ActionEvent(lExit, ActionEvent.ACTION_PERFORMED, "")));
		}
		else
		{
			later(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_CLOSING)));
		}
		// The sleep gives the program time to end the JVM itself; only if it does not does status
		// 3 end it.
		Thread.sleep(20000);
		System.exit(3);
	}


	@Test
	public void withoutADialogTheDefaultsAreUsed() throws Exception
	{
		MasterMind lFrame = new MasterMind();
		// The value 3 set here is expected to be replaced by the default of 10 when setOptions
		// runs without the dialog.
		lFrame.setMaxNumberOfGuesses(3);
		EventQueue.invokeAndWait(() -> {
			lFrame.setOptions();
			// The frame was never shown, so it is still hidden.
			assertFalse(lFrame.isVisible());
			lFrame.startNewGame();
		});
		assertEquals(10, lFrame.getMaxNumberOfGuesses());
		// No CodeMakerDialog is shown with the defaults, and the breaker's panel uses 10 colours
		// and a code size of 4.
		assertEquals(null, visibleWindow(CodeMakerDialog.class));
		HumanCodeMakerPanel lPanel = find(lFrame, HumanCodeMakerPanel.class).get(0);
		assertTrue(lPanel.isEnabled());
		assertEquals(10, selector(lPanel).size());
		assertEquals(4, find(lPanel, Code.class).get(0).getMaxLength());
	}


	/** Runs MasterMindApp.main as a user starts it and returns its Options dialog. */
	static Dialog startApp() throws Exception
	{
		Thread lMain = new Thread(() -> MasterMindApp.main(new String[0]));
		// main can block in a modal dialog, so a daemon thread keeps it from holding the JVM open
		// after the tests.
		lMain.setDaemon(true);
		lMain.start();
		return waitFor(() -> visibleWindow(DefaultOptionDialog.class));
	}


	/** Makes the given choices in the Options dialog, presses Start Game and returns the frame. */
	static MasterMind choose( Dialog pOptions, String pMaker, String pBreaker, int pGuesses,
		int pAlphabetSize, int pCodeSize ) throws Exception
	{
		List<Choice> lChoices = find(pOptions, Choice.class);
		List<Scrollbar> lBars = find(pOptions, Scrollbar.class);
		int[] lValues = {pGuesses, pAlphabetSize, pCodeSize};
		// Choosing and scrolling run on the event thread, queued before the press below, so they
		// are handled first.
		later(() -> {
			lChoices.get(0).select(pMaker);
			lChoices.get(1).select(pBreaker);
			for(int i=0; i<lValues.length; i++)
			{
				// Scrollbar.setValue fires no AdjustmentEvent, so one is dispatched by hand to let
				// the dialog's listeners see the new value.
				lBars.get(i).setValue(lValues[i]);
				lBars.get(i).dispatchEvent(new AdjustmentEvent(lBars.get(i),
					AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, lValues[i]));
			}
		});
		press(button(pOptions, "Start Game"));
		sync();
		// The Options dialog's owner is the game frame.
		return (MasterMind)pOptions.getOwner();
	}


	/** Starts a game with a Human code maker whose dialog enters the secret pSecret. */
	static MasterMind startWithSecret( String pBreaker, int pGuesses, int pCodeSize, int... pSecret )
		throws Exception
	{
		// Alphabet size 10 makes every colour index constant above available for the secret.
		MasterMind lFrame = choose(startApp(), "Human", pBreaker, pGuesses, 10, pCodeSize);
		CodeMakerDialog lDialog = waitFor(() -> visibleWindow(CodeMakerDialog.class));
		enter(find(lDialog, HumanCodeMakerPanel.class).get(0), pSecret);
		return lFrame;
	}


	/** Clicks the alphabet elements at pIndexes in the panel's selector, then OK. */
	static void enter( Container pPanel, int... pIndexes ) throws Exception
	{
		List<ColorElement> lSelector = selector(pPanel);
		for(int lIndex : pIndexes)
		{
			click(lSelector.get(lIndex));
		}
		// press checks whether OK is enabled on the test thread, so the queued clicks must be
		// handled before it.
		sync();
		press(button(pPanel, "OK"));
		sync();
	}


	static void closeMessageBox( Class<? extends MessageBox> pType, String pMessage ) throws Exception
	{
		// Only a window of exactly pType counts, so a MessageBox request does not match a
		// CodeMessageBox.
		MessageBox lBox = waitFor(() -> visibleWindow(pType));
		// The first label in the box holds its message.
		assertEquals(pMessage, find(lBox, Label.class).get(0).getText());
		press(button(lBox, "OK"));
		sync();
	}


	static List<ColorElement> selector( Container pPanel )
	{
		// The first AlphabetSelectorPanel inside pPanel holds the clickable elements, in alphabet
		// order.
		return find(find(pPanel, AlphabetSelectorPanel.class).get(0), ColorElement.class);
	}


	static List<Color> colours( Container pCode )
	{
		List<Color> lColours = new ArrayList<>();
		// Colours are read in component order, which is the order of the code's elements.
		find(pCode, ColorElement.class).forEach(e -> lColours.add(e.getColor()));
		return lColours;
	}


	static List<Color> colours( int... pIndexes )
	{
		// A new ColorAlphabet maps each index to its element, the same order the selector shows
		// with a full alphabet.
		CodeAlphabet lAlphabet = new ColorAlphabet();
		List<Color> lColours = new ArrayList<>();
		for(int lIndex : pIndexes)
		{
			lColours.add(((ColorElement)lAlphabet.getElement(lIndex)).getColor());
		}
		return lColours;
	}


	static List<String> items( Choice pChoice )
	{
		List<String> lItems = new ArrayList<>();
		for(int i=0; i<pChoice.getItemCount(); i++)
		{
			lItems.add(pChoice.getItem(i));
		}
		return lItems;
	}


	/** Checks the value and the lowest and highest values a user can reach. */
	static void assertRange( Scrollbar pBar, int pValue, int pLowest, int pHighest )
	{
		// In AWT the highest value a user can reach is the maximum minus the visible amount, so
		// that difference is compared instead of getMaximum.
		assertEquals(Arrays.asList(pValue, pLowest, pHighest), Arrays.asList(pBar.getValue(),
			pBar.getMinimum(), pBar.getMaximum() - pBar.getVisibleAmount()));
	}


	/**
	 * The search is depth first and keeps container order. A matching container comes before its
	 * own descendants, and it is searched as well.
	 */
	static <T> List<T> find( Container pRoot, Class<T> pType )
	{
		List<T> lFound = new ArrayList<>();
		for(Component lChild : pRoot.getComponents())
		{
			if(pType.isInstance(lChild))
			{
				lFound.add(pType.cast(lChild));
			}
			if(lChild instanceof Container)
			{
				lFound.addAll(find((Container)lChild, pType));
			}
		}
		return lFound;
	}


	static Button button( Container pRoot, String pLabel )
	{
		// Fails with NoSuchElementException if no button has that label.
		return find(pRoot, Button.class).stream().filter(b -> b.getLabel().equals(pLabel)).findFirst().get();
	}


	static <T extends Window> T visibleWindow( Class<T> pType )
	{
		for(Window lWindow : Window.getWindows())
		{
			// The exact-class check leaves out subclasses; if several windows match, the first in
			// Window.getWindows order wins.
			if(lWindow.getClass() == pType && lWindow.isVisible())
			{
				return pType.cast(lWindow);
			}
		}
		return null;
	}


	/** A user can press only an enabled button. */
	static void press( Button pButton )
	{
		// The check runs on the test thread before the event is queued, so callers sync first to
		// let pending events settle the button's state.
		assertTrue(pButton.getLabel(), pButton.isEnabled());
		later(() -> pButton.dispatchEvent(new ActionEvent(pButton, ActionEvent.ACTION_PERFORMED, pButton.getLabel())));
	}


	static void click( Component pComponent )
	{
		// A single click at (1,1) with no modifiers.
		later(() -> pComponent.dispatchEvent(new MouseEvent(pComponent, MouseEvent.MOUSE_CLICKED,
			System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}


	static void later( Runnable pRunnable )
	{
		EventQueue.invokeLater(pRunnable);
	}


	/** Waits until the event thread, or the modal dialog it shows, has handled all earlier events. */
	static void sync() throws Exception
	{
		// invokeAndWait returns once this empty task has run after everything queued before it. A
		// modal dialog keeps dispatching events, so this also returns while one is open.
		EventQueue.invokeAndWait(() -> {});
	}


	static <T> T waitFor( Supplier<T> pCondition ) throws Exception
	{
		// Up to 200 tries with a 50 ms sleep each gives a wait of about 10 seconds plus the sync
		// time.
		for(int i=0; i<200; i++)
		{
			sync();
			T lResult = pCondition.get();
			if(lResult != null)
			{
				return lResult;
			}
			Thread.sleep(50);
		}
		fail("timed out");
		// Unreachable, because fail throws; it only satisfies the compiler.
		return null;
	}
}
