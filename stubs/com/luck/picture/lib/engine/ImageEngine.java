// Stand-in for the media picker library's thumbnail engine. The system picker draws its own
// thumbnails, so the engine handed to PictureSelectionModel.setImageEngine(...) is kept and not called.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
