/*
 * Extends ConfigNode with no behaviour of its own, only two static text fields.
 */
package welsara;

class ConfigBase extends ConfigNode {
	protected static transient String emptyText = "";
	protected static transient String blankText = "";
}
