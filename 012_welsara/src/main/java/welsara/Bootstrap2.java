/*
 * Marker interface that adds nothing to what it inherits from Startable.
 */
package welsara;

interface Bootstrap2 extends Startable {
}
