/*
 * Builds a CodeAlphabet of ten ColorElements, one per standard AWT color, in a fixed order that
 * sets each color's index for getElement and indexOf.
 */
import java.awt.Color;
import java.util.Vector;

/**
 * This class provides a set of all the possible colors available for creating
 * codes.
 */

public class ColorAlphabet extends CodeAlphabet
{
	public ColorAlphabet()
	{
		// The superclass keeps this very Vector, so the adds below, made through getElements, fill
		// the alphabet itself.
		super(new Vector());

		getElements().addElement(new ColorElement(Color.red));
		getElements().addElement(new ColorElement(Color.orange));
		getElements().addElement(new ColorElement(Color.yellow));
		getElements().addElement(new ColorElement(Color.green));
		getElements().addElement(new ColorElement(Color.cyan));
		getElements().addElement(new ColorElement(Color.blue));
		getElements().addElement(new ColorElement(Color.magenta));
		getElements().addElement(new ColorElement(Color.black));
		getElements().addElement(new ColorElement(Color.gray));
		getElements().addElement(new ColorElement(Color.white));
	}
}
