/*
 * Told when a home-carousel content card is tapped: the card's url and its adapter position.
 * The carousel fragment implements it; the short news card view calls it.
 */
package callback

interface FactoryHolderFragment {
    fun onCarouselItemSelected(url: String, pageNumber: Int)
}
