/*
 * Declares an empty package-private subclass of BaseHolder with no members of its own.
 */
package welsara;

class NamedHolder extends BaseHolder {
}
