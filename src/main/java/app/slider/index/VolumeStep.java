/*
 * Pairs the two volumes one ramp step sets, as open mutable ints.
 */
package app.slider.index;

/**
 * One step of a volume ramp: the stream volume and the player volume (0 to 100) it sets.
 */
public final class VolumeStep {
    public int streamVolume;
    public int playerVolume;
}
