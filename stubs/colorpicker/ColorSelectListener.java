// The colour picker library's envelope listener (colorpickerview's ColorEnvelopeListener) under the name the code uses.
package colorpicker;

public interface ColorSelectListener extends com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
}
