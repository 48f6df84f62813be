// Stand-in for the SVGA player (not served by Maven Central): only the members the app calls.
// The movie is kept as the downloaded bytes; it is not decoded, and plays as a plain timeline of FRAMES at FPS.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public static final int FPS = 20;
    public static final int FRAMES = 20;

    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
