/*
 * Names the two animation file formats, each with the extension that toString returns.
 */
package app.core;

public enum AnimationFormat {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  private AnimationFormat(String extension) {
    this.extension = extension;
  }

  @Override public final String toString() {
    return extension;
  }
}
