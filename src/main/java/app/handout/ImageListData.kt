/*
 * Pairs a list of images with the nullable index of one of them.
 */
package app.handout

data class ImageListData(
  var images: List<ImageData>,
  var selectedIndex: Int?
)
