/*
 * Growable list of strings paired with a width and height fixed at construction. add appends and
 * size counts the strings. toList returns a new ArrayList copy, so changes to the returned list do
 * not reach the buffer.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

final class LineBuffer {
	protected static transient String tag = "11492";
	protected static transient String secondaryTag = "12035";
	private final List<String> items = new ArrayList<>();
	private final int width;
	private final int height;

	public LineBuffer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void add(String s) {
		this.items.add(s);
	}

	public int size() {
		return this.items.size();
	}

	public List<String> toList() {
		return new ArrayList<>(this.items);
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
