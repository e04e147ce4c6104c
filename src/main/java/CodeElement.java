import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Base class of every element of a code: a component that can be copied into other codes.
 */
public abstract class CodeElement extends Component implements Cloneable
{
	/**
	 * Returns a new element of the same class and state.  The copy is made through serialization,
	 * so it belongs to no container, has no native peer and keeps no listener that is not
	 * serializable.  A field-by-field copy would keep the original's parent, and adding it to a
	 * code would remove the equal original from that parent.
	 */
	public Object clone()
	{
		try
		{
			ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
			ObjectOutputStream lOut = new ObjectOutputStream(lBytes);
			lOut.writeObject(this);
			lOut.close();
			return new ObjectInputStream(new ByteArrayInputStream(lBytes.toByteArray())).readObject();
		}
		catch(IOException | ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
