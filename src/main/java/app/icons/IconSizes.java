/*
 * Size codes of icon images. The size code stands for the size id until the row's own encoded id
 * is set (IconImage2.setSizeCode), which is what SqlDiagnosisRepository does for every icon.
 */
package app.icons;

public final class IconSizes {

  private IconSizes() {
  }

  /** The size code for a size id: the id itself; null stays null. */
  public static Integer toSizeCode(Integer sizeId) {
    return sizeId;
  }
}
