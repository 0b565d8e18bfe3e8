/*
 * Lists seven sample rates in hertz, from 48000 down to 8000.
 */
package audio;

public enum SampleRate {
	HZ_48000, HZ_44100, HZ_32000, HZ_22050, HZ_16000, HZ_11025, HZ_8000
}
