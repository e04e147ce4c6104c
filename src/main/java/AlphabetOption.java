/**
 * Pairs a display description with a CodeAlphabet that can be offered as a choice.
 */
public interface AlphabetOption
{
	String getDescription();
	CodeAlphabet getAlphabet();
}
