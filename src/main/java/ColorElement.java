import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Graphical representation of a color for use as a code element.
 */
public class ColorElement extends CodeElement
{
	// The color that this element is currently set to.
	private Color myColor;


	public ColorElement( Color pColor )
	{
		myColor = pColor;
	}


	/**
	 * Equality depends only on color, which Code comparison relies on.
	 */
	public boolean equals( Object pObject )
	{
		if(!(pObject instanceof ColorElement))
		{
			return false;
		}

		return ((ColorElement)pObject).getColor().equals(myColor);
	}


	// overridden from Component
	public void paint( Graphics pG )
	{
		super.paint(pG);
		int lMinDimension = Math.min(getSize().width, getSize().height);

		// A color equal to the background is outlined in black so it stays visible.
		if(myColor.equals(getBackground()))
		{
			// draw a hollow oval
			pG.setColor(Color.black);
			// Subtracting 1 keeps the outline inside, since drawOval covers width + 1 pixels.
			pG.drawOval(0, 0, lMinDimension - 1, lMinDimension - 1);
		}
		else
		{
			pG.setColor(myColor);
			pG.fillOval(0, 0, lMinDimension, lMinDimension);
		}
	}


	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}


	// overrides Component method
	public Dimension getMinimumSize()
	{
		return new Dimension(15, 15);
	}


	public Object clone()
	{
		return super.clone();
	}


	protected void setColor( Color pColor )
	{
		myColor = pColor;
	}


	protected Color getColor()
	{
		return myColor;
	}
}
