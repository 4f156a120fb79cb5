package app.media.subtitle;

import com.facebook.internal.u5ea_2;

public interface BufferPoolHolder {
    /**
     * One instance shared by all implementers, because interface fields are implicitly static and
     * final.
     */
    u5ea_2 BUFFER_POOL = new u5ea_2(25);
}
