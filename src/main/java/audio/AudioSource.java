/*
 * Lists the two audio capture sources, microphone and camcorder, as constants.
 */
package audio;

public enum AudioSource {
	MIC, CAMCORDER
}
