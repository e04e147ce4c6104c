/*
 * Checks the game's rules directly, without starting the program: how a guess is scored against a
 * secret, how alphabet subsets are taken, how a ComputerCodeMaker counts codes and reports
 * finishing, and when a HumanCodeMakerPanel enables Undo and OK. The panel test builds and drives
 * the panel on the event thread, reusing the search helpers of MasterMindJobsTest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The rules the jobs rest on: feedback, alphabet subsets, code counting and the entry buttons.
 */
public class MasterMindRulesTest
{
	@Rule
	public Timeout myTimeout = Timeout.seconds(60);


	@Test
	public void feedbackCountsExactMatchesFirstAndEachPartnerOnce()
	{
		Color r = Color.red, g = Color.green, b = Color.blue, y = Color.yellow;
		// r is in place; of the rest, guess g matches secret g and one guess b matches secret b,
		// giving 1 correct and 2 misplaced.
		assertFeedback(1, 2, code(r, g, b, b), code(r, b, g, y));
		// The blue in place is not counted again as misplaced for the other two blues.
		assertFeedback(1, 1, code(b, b, b, r), code(r, b, y, y));
		assertFeedback(4, 0, code(r, g, r, g), code(r, g, r, g));
		// No position matches, but both reds and both greens pair up elsewhere, giving 0 correct
		// and 4 misplaced.
		assertFeedback(0, 4, code(r, g, r, g), code(g, r, g, r));
	}


	@Test
	public void subsetsWrapAtTheEndAndAreCappedAtTheAlphabetSize()
	{
		CodeAlphabet lAlphabet = new ColorAlphabet();
		// A subset of 4 starting at index 8 of a 10-colour alphabet takes 8 and 9, then wraps to 0
		// and 1.
		CodeAlphabet lSubset = lAlphabet.getSubset(8, 4);
		List<Integer> lIndexes = new ArrayList<>();
		for(int i=0; i<lSubset.getSize(); i++)
		{
			lIndexes.add(lAlphabet.indexOf(lSubset.getElement(i)));
		}
		assertEquals(Arrays.asList(8, 9, 0, 1), lIndexes);
		// A request for 20 elements returns only the alphabet's 10.
		assertEquals(10, lAlphabet.getSubset(3, 20).getSize());
	}


	@Test
	public void aCodeMakerCountsItsCodesAndFinishesOncePerRequest() throws Exception
	{
		ComputerCodeMaker lMaker = new ComputerCodeMaker(2, new ColorAlphabet());
		int[] lCounts = new int[2];	// codes processed, finish notifications
		lMaker.setCodeProcessor(new CodeProcessor()
		{
			public CodeFeedback processGeneratedCode( Code pCode )
			{
				if(++lCounts[0] == 3)
				{
					lMaker.stopGeneratingCodes();
				}
				// Scoring a code against itself marks every element correct.
				return pCode.compareTo(pCode);
			}

			public void finishedGeneratingCodes()
			{
				lCounts[1]++;
			}
		});
		PanelGuessList lGuesses = new PanelGuessList("Guesses:");
		lMaker.setGuessList(lGuesses);

		// Stopped by its processor after the third of five codes.
		assertEquals(3, lMaker.generateCodes(5));
		// The three codes made before the stop are each added to the guess list, and finishing is
		// reported once.
		assertEquals(Arrays.asList(3, 1, 3), Arrays.asList(lCounts[0], lCounts[1], lGuesses.getGuessCount()));
		// Runs out of codes to make, and a late stop makes no second notification.
		assertEquals(2, lMaker.generateCodes(2));
		lMaker.stopGeneratingCodes();
		// The second request adds 2 codes, giving 5 in total, and its finish makes 2
		// notifications; the stop after it adds none.
		assertEquals(Arrays.asList(5, 2, 5), Arrays.asList(lCounts[0], lCounts[1], lGuesses.getGuessCount()));
		// The code processor is optional: a maker without one still finishes.
		assertEquals(2, new ComputerCodeMaker(2, new ColorAlphabet()).generateCodes(2));
	}


	@Test
	public void okNeedsAFullCodeAndUndoAnElement() throws Exception
	{
		// The panel is built and driven on the event thread, so events are dispatched directly,
		// with no queueing.
		EventQueue.invokeAndWait(() -> {
			// The panel takes codes of length 2 from the full colour alphabet.
			HumanCodeMakerPanel lPanel = new HumanCodeMakerPanel(2, new ColorAlphabet(), null);
			Button lUndo = MasterMindJobsTest.button(lPanel, "Undo");
			Button lOk = MasterMindJobsTest.button(lPanel, "OK");
			List<ColorElement> lSelector = MasterMindJobsTest.selector(lPanel);
			// An empty code enables neither button. One element enables Undo, and a full code also
			// enables OK.
			assertButtons(false, false, lUndo, lOk);
			click(lSelector.get(0));
			assertButtons(true, false, lUndo, lOk);
			click(lSelector.get(1));
			click(lSelector.get(2));	// past the code's length: dropped
			assertButtons(true, true, lUndo, lOk);
			assertEquals(2, MasterMindJobsTest.find(lPanel, Code.class).get(0).getComponentCount());
			press(lUndo);
			assertButtons(true, false, lUndo, lOk);
			press(lUndo);
			assertButtons(false, false, lUndo, lOk);

			click(lSelector.get(3));
			click(lSelector.get(4));
			press(lOk);
			// After OK, the panel starts a new empty code, so both buttons are disabled again.
			assertButtons(false, false, lUndo, lOk);
			// A disabled panel has no code to add to.
			lPanel.setEnabled(false);
			click(lSelector.get(0));
			assertButtons(false, false, lUndo, lOk);
		});
	}


	static void click( ColorElement pElement )
	{
		// The click is dispatched directly because the caller is already on the event thread.
		pElement.dispatchEvent(new MouseEvent(pElement, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}


	static void press( Button pButton )
	{
		pButton.dispatchEvent(new ActionEvent(pButton, ActionEvent.ACTION_PERFORMED, ""));
	}


	static void assertButtons( boolean pUndo, boolean pOk, Button pUndoButton, Button pOkButton )
	{
		assertEquals(Arrays.asList(pUndo, pOk), Arrays.asList(pUndoButton.isEnabled(), pOkButton.isEnabled()));
	}


	static void assertFeedback( int pCorrect, int pMisplaced, Code pGuess, Code pSecret )
	{
		// The guess is compared to the secret; correct counts elements in place and misplaced
		// counts the others with a match.
		CodeFeedback lFeedback = pGuess.compareTo(pSecret);
		assertEquals(Arrays.asList(pCorrect, pMisplaced),
			Arrays.asList(lFeedback.getElementsCorrect(), lFeedback.getElementsMisplaced()));
	}


	static Code code( Color... pColors )
	{
		// A raw Vector is built because that is the element list Code's constructor takes.
		Vector lElements = new Vector();
		for(Color lColor : pColors)
		{
			lElements.addElement(new ColorElement(lColor));
		}
		return new Code(lElements);
	}
}
