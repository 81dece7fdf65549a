package app.ui

/**
 * Holds the href of a link.
 */
class Href(val href:String)
