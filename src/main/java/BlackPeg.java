import java.awt.Color;

/** 
 * Black peg used to give feedback about a code.
 */

public class BlackPeg extends Peg
{
	/**
	 * Feedback peg whose only distinction is its black color.
	 */
	public BlackPeg()	{ super(Color.black); }
}
