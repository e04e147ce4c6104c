/**
 *  Class for creating a MasterMindOptionDialog with default options.
 */
public class DefaultOptionDialog extends MasterMindOptionDialog
{
	public DefaultOptionDialog( MasterMind pParentFrame )
	{
		super(pParentFrame);
		// Registers the built-in options: both code maker kinds with the computer first, both
		// guess maker kinds with the human first, and the color alphabet.
		addCodeMakerOption(new ComputerCodeMakerOption());
		addCodeMakerOption(new HumanCodeMakerOption());
		addGuessMakerOption(new HumanCodeMakerOption());
		addGuessMakerOption(new ComputerCodeMakerOption());
		addAlphabetOption(new ColorAlphabetOption());
	}
}
