/**
@see CodeFeedback
*/
public class PegFeedback extends Code {
    private CodeFeedback myFeedback;
    public PegFeedback(CodeFeedback f) {
	// Capacity is one slot per peg. For example, 2 correct and 1 misplaced give 3.
	super(f.getElementsCorrect() + f.getElementsMisplaced());
	myFeedback = f;
	if (myFeedback != null) {
	    addPegs();
	}
    }
    /** Retrieves the underlying <code>CodeFeedback</code> instance
    used to create this PegFeedback instance.
    */
    public CodeFeedback getFeedback() {
	return myFeedback;
    }
    protected void addPegs() {
	// Black pegs for exact matches are added first, then gray pegs for misplaced elements, so all
	// black pegs show before any gray ones.
	for (int i = 0;i < myFeedback.getElementsCorrect();i++) {
	    add(new BlackPeg());
	}
	for (int i = 0;i < myFeedback.getElementsMisplaced();i++) {
	    add(new GrayPeg());
	}
    }
    protected int elementSpacing() {
	return 1;
    }
}
