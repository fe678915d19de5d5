/*
 * Pairs each kind of video source with a fixed integer code and converts between the two.
 * fromValue scans the constants for a matching code, and allSources lists every constant in a new
 * array.
 */
package video;

public enum VideoSourceType {
  /** Video captured by the primary camera. */
  VIDEO_SOURCE_CAMERA_PRIMARY(0),
  /** Video captured by the secondary camera. */
  VIDEO_SOURCE_CAMERA_SECONDARY(1),
  /** Video captured by the primary screen. */
  VIDEO_SOURCE_SCREEN_PRIMARY(2),
  /** Video captured by the secondary screen. */
  VIDEO_SOURCE_SCREEN_SECONDARY(3),
  /** Video for Custom stream */
  VIDEO_SOURCE_CUSTOM(4),
  /** Video for MediaPlayer stream */
  VIDEO_SOURCE_MEDIA_PLAYER(5),
  /** Video for PNG image */
  VIDEO_SOURCE_RTC_IMAGE_PNG(6),
  /** Video for JPEG image */
  VIDEO_SOURCE_RTC_IMAGE_JPEG(7),
  /** Video for GIF image */
  VIDEO_SOURCE_RTC_IMAGE_GIF(8),
  /** Video for remote stream */
  VIDEO_SOURCE_REMOTE(9),
  /** Video for transcoded stream */
  VIDEO_SOURCE_TRANSCODED(10),
  /** Video unknown type  */
  VIDEO_SOURCE_UNKNOWN(100);

  /**
   * Integer code for each constant: 0 to 10 run without gaps, while VIDEO_SOURCE_UNKNOWN uses 100.
   */
  private final int value;

  public static VideoSourceType[] allSources() {
    // Builds a new array on each call, so callers may change it freely; a newly added constant
    // must also be added here by hand.
    return new VideoSourceType[]{
            VIDEO_SOURCE_CAMERA_PRIMARY, VIDEO_SOURCE_CAMERA_SECONDARY,
            VIDEO_SOURCE_SCREEN_PRIMARY,
            VIDEO_SOURCE_SCREEN_SECONDARY,
            VIDEO_SOURCE_CUSTOM,
            VIDEO_SOURCE_MEDIA_PLAYER,
            VIDEO_SOURCE_RTC_IMAGE_PNG,
            VIDEO_SOURCE_RTC_IMAGE_JPEG,
            VIDEO_SOURCE_RTC_IMAGE_GIF,
            VIDEO_SOURCE_REMOTE,
            VIDEO_SOURCE_TRANSCODED,
            VIDEO_SOURCE_UNKNOWN
    };
  }

  VideoSourceType(int value) {
    this.value = value;
  }

  public static VideoSourceType fromValue(int value) {
    // Linear scan in declaration order; the first constant whose code matches wins, so codes must
    // stay unique.
    for (VideoSourceType type : VideoSourceType.values()) {
      if (type.getValue() == value) {
        return type;
      }
    }
    // Any unmatched code, such as 11 or -1, falls back here, so the result is never null.
    return VIDEO_SOURCE_UNKNOWN;
  }

  public int getValue() {
    return this.value;
  }
}
