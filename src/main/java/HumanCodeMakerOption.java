/**
 * Offers a HumanCodeMaker for the given length and alphabet, described as Human.
 */
public class HumanCodeMakerOption implements CodeMakerOption
{
	public String getDescription()
	{
		return "Human";
	}

	public CodeMaker getCodeMaker(int pCodeLength, CodeAlphabet pAlphabet)
	{
		return new HumanCodeMaker(pCodeLength, pAlphabet);
	}
}
