/*
 * Shows an adjustable's value in a label: each adjustment event writes the new integer value as
 * the label's text.
 */
import java.awt.Label;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class LabelAdjuster implements AdjustmentListener {

    private Label myValueLabel;

    public LabelAdjuster(Label valueLabel) {
	myValueLabel = valueLabel;
    }
    public void adjustmentValueChanged(AdjustmentEvent e) {
	myValueLabel.setText(Integer.toString(e.getValue()));
    }

}
