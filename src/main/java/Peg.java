import java.awt.Color;
import java.awt.Dimension;

public abstract class Peg extends ColorElement {
    public Peg(Color theColor) {
	super(theColor);
    }
    /**
    @param other The object to test for equality
    @return true iff <code>other</code> is a <code>Peg</code>, and
    their colors are equal
    */
    public boolean equals(Object other) {
	// Non-Peg objects are never equal, whatever their color. For pegs, the comparison is left to
	// ColorElement.
	if (other instanceof Peg) {
	    return super.equals(other);
	} else {
	    return false;
	}
    }
    /**
    @return The preferred size of this <code>Peg</code>
    @see #getMinimumSize
    */
    public Dimension getPreferredSize() {
	// Preferred and minimum sizes are the same square.
	return getMinimumSize();
    }
    /** For both width and height, the peg returns its default size
    (8 points).
    @return The minimum size of this <code>Peg</code>
    @see #getPegSize
    */
    public Dimension getMinimumSize() {
	return new Dimension(getPegSize(), getPegSize());
    }
    /**
    @return The size in points of a peg
    */
    protected int getPegSize() {
	// Overriding this changes both preferred and minimum size.
	return 8;
    }
}
