/*
 * A ClassFactory whose type, fixed at construction, picks which of three DiPlayerLayer static
 * factories builds the object from the given DiConstructor.
 */
package app.vast.player;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerFactory implements ClassFactory {
    public final int type;

    public PlayerLayerFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (type) {
            case 0:
                return DiPlayerLayer.Ꮓ(diConstructor);
            case 1:
                return DiPlayerLayer.ᇎ(diConstructor);
            // Any type other than 0 or 1, such as 2 or -1, falls through to ռ.
            default:
                return DiPlayerLayer.ռ(diConstructor);
        }
    }
}
