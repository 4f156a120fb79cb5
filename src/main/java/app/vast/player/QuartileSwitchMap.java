/*
 * Translates each VastVideoPlayerModel$Quartile constant's ordinal into a fixed case number: FIRST
 * 1, MID 2, THIRD 3, ZERO 4. Code can switch on these numbers instead of ordinals, so reordering
 * the enum changes only this table.
 */
package app.vast.player;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile;

public abstract class QuartileSwitchMap {

    public static final int[] $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile;

    static {
        // The array is sized to the enum's constant count. Any slot left unfilled stays 0, which
        // matches none of the case numbers.
        $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile = new int[VastVideoPlayerModel$Quartile.values().length];

        try {
            // Each assignment sits in its own try, so a constant missing at run time
            // (NoSuchFieldError) leaves only its slot at 0 and the rest still load.
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.MID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$smaato$sdk$video$vast$vastplayer$VastVideoPlayerModel$Quartile[VastVideoPlayerModel$Quartile.ZERO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
