/*
 * Shows a modal, non-resizable dialog with a message label above an OK button that disposes it.
 * Both sit in column 0 of a GridBagLayout, and subclasses can reshape the message area through
 * makeMessagePanel and getMessagePanel.
 */
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MessageBox extends ParentCenteredDialog {
    private Panel myMessagePanel;

    public MessageBox(Frame parent, String title, String message) {
	super(parent, title, true);

	setResizable(false);
	// layout panel
	GridBagLayout mainLayout = new GridBagLayout();
	// layout constraints for panel
	GridBagConstraints mainConstraints = new GridBagConstraints();
	// stack components in the first column
	mainConstraints.gridx = 0;
	// setup the message panel and add it
	setLayout(mainLayout);
	// Leaves a 4-pixel gap under the message. setConstraints copies the constraints, so the reset
	// to 0 below affects only the button.
	mainConstraints.insets.bottom = 4;
	myMessagePanel = makeMessagePanel(message);
	mainLayout.setConstraints(myMessagePanel, mainConstraints);
	add(myMessagePanel);
	// setup the OK button and add it
	Button OKButton = new Button("OK");
	OKButton.addActionListener(new OKAction());
	mainConstraints.insets.bottom = 0;
	mainLayout.setConstraints(OKButton, mainConstraints);
	add(OKButton);
    }
    /**
     * The message sits in its own panel, so an overriding subclass can add more content beside the
     * label.
     */
    protected Panel makeMessagePanel(String message) {
	GridBagLayout messageLayout = new GridBagLayout();
	GridBagConstraints messageConstraints = new GridBagConstraints();

	Panel ret = new Panel(messageLayout);

	Label messageLabel = new Label(message);
	messageConstraints.gridx = 0;
	messageLayout.setConstraints(messageLabel, messageConstraints);
	ret.add(messageLabel);

	return ret;
    }
    protected Panel getMessagePanel() {
	return myMessagePanel;
    }

    private class OKAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    // Disposing frees the dialog's native resources rather than just hiding it, so each box is
	    // shown once.
	    MessageBox.this.dispose();
	}
    }
}
