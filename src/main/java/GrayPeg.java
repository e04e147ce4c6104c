import java.awt.Color;

/**
 * Gray peg used to give feedback about a code.
 */
public class GrayPeg extends Peg
{
	/**
	 * Feedback peg whose only distinction is its gray color.
	 */
	public GrayPeg()	{ super(Color.gray); }
}
