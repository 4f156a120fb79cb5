package app.transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's centre-crop transformation under the name the screens use. */
public class CenterCropTransform extends CenterCrop {
}
