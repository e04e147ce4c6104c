/**
 * Offers a ComputerCodeMaker that builds random codes, described as Computer (Random).
 */
public class ComputerCodeMakerOption implements CodeMakerOption
{
	public String getDescription()
	{
		return "Computer (Random)";
	}

	public CodeMaker getCodeMaker(int pCodeLength, CodeAlphabet pAlphabet)
	{
		return new ComputerCodeMaker(pCodeLength, pAlphabet);
	}
}
