/**
 * Feedback may be null; GeneratedCodeProcessor returns none for a target code.
 */
public interface CodeProcessor
{
	// returns the feedback after examining the code
	CodeFeedback processGeneratedCode(Code pCode);
	void finishedGeneratingCodes();
}
