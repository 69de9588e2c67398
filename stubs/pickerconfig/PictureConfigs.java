// Stand-in: the media picker's choose modes under another name (picker.PictureConfigs).
package pickerconfig;

public class PictureConfigs extends picker.PictureConfigs {
}
