/**
 * Interface for a list of Guess Objects.  This interface hides the
 * implementation details of storing the Guess Objects so that implementations can
 * vary (holding them in a list vs. array vs. just maintaining the last 5 moves, etc.).
 */

public interface GuessList
{
	/**
	 * Implementations decide how many guesses they retain and how they store them.
	 */
	public void addGuess(Guess pGameMove);
	public void removeGuess(Guess pGameMove);
	public Guess guessAt(int pIndex);
	public int getGuessCount();
	public boolean contains(Guess pGameMove);

}
