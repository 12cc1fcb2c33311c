// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full: the image loader handed to the picker. This stand-in
// hands picking on to the system's picker, which shows its own thumbnails, so it asks nothing of
// the loader.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
