/*
 * Holds one list of items used in one of three ways: as frames for an animation, as a single-event
 * cue list whose one event sits at time 0, or as transformer entries searched by type. Methods
 * that read the first element fail on an empty list.
 */
package media.text.cues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import animation.MusicSearchAdapter;
import animation.BaseAnimation;
import animation.ModeAnimation;

import animatable.AnimatableValue;

import subtitle.EmptyMap;

import frames.Frame;

public final class CueList implements AnimatableValue, EmptyMap {
	public final List cues;

	@Override
	public List getItems() {
		return this.cues;
	}

	@Override
	public boolean isStatic() {
		return this.cues.size() == 1 && ((Frame)this.cues.get(0)).isStatic();
	}

	@Override
	public BaseAnimation createAnimation() {
		// Only the first frame's static flag picks the animation type.
		return ((Frame)this.cues.get(0)).isStatic() ? (BaseAnimation)(new ModeAnimation(this.cues, 1))
			: (BaseAnimation)(new MusicSearchAdapter(this.cues));
	}

    public CueList(List cues) {
        this.cues = cues;
    }

    public CueList() {
        this.cues = new ArrayList<>();
    }

    public CueList(int kind) {
        if (kind != 1) {
            this.cues = new ArrayList<>();
            return;
        }
        this.cues = new ArrayList<>();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Time 0 is the only event, so any negative time points to index 0 and any later time has
        // no next event (-1).
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * If output already accepts input, it is the only answer. Otherwise each entry whose input
     * accepts the given type and whose output fits the target adds its output type once; e.g. an
     * Object-to-String entry asked for String from Integer yields [String].
     */
    public synchronized ArrayList<Class> getCompatibleClasses(Class input, Class output) {
        ArrayList<Class> compatibleClasses = new ArrayList();
        if (output.isAssignableFrom(input)) {
            // Exact Type
            compatibleClasses.add(output);
        } else {
            //Transformer
            for (TransformerEntry entry : (List<TransformerEntry>) this.cues) {
                if (entry.inputType.isAssignableFrom(input)
                    && output.isAssignableFrom(entry.outputType)) {
                    if(!compatibleClasses.contains(entry.outputType)) {
                        compatibleClasses.add(entry.outputType);
                    }
                }
            }
        }
        return compatibleClasses;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        com.bumptech.glide.AppHelpers.checkArgument(index == 0);
        return 0;
    }
}
