/*
 * Declares a package-private class with no fields or methods.
 */
package app.syrivel.com.pokemonwallpaper.Model;

class EmptyModel {
}
