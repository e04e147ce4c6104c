/**
 * Offers a new ColorAlphabet on each request, described as Colors.
 */
public class ColorAlphabetOption implements AlphabetOption
{
	public ColorAlphabetOption()
	{}

	public String getDescription()
	{
		return "Colors";
	}

	public CodeAlphabet getAlphabet()
	{
		return new ColorAlphabet();
	}
}
