/**
 * Declares an empty package-private class with no fields or methods.
 */
class AlphabetSelectorPanel$1
{
}
