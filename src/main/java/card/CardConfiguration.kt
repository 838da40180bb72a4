package card

/** A card component's settings; null leaves the choice to the checkout configuration. */
class CardConfiguration(val hideCvc: Boolean? = null, val showToggle: Boolean? = null)
