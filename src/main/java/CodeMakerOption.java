/**
 * Pairs a display description with a factory for a CodeMaker of a given code length and alphabet.
 */
public interface CodeMakerOption
{
	String getDescription();
	CodeMaker getCodeMaker(int pCodeLength, CodeAlphabet pAlphabet);
}
