/*
 * Names the two channel layouts, stereo or mono, as enum constants.
 */
package audio;

public enum ChannelMode {
	STEREO, MONO
}
