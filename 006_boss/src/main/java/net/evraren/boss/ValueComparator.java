package net.evraren.boss;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders player names by their damage in the map, highest first; equal damage by name, so that no
 * player is lost from a sorted map.
 */
public class ValueComparator implements Comparator<String> {

	private final Map<String, Integer> base;

	public ValueComparator(Map<String, Integer> base) {
		this.base = base;
	}

	@Override
	public int compare(String a, String b) {
		int byDamage = base.get(b).compareTo(base.get(a));
		return byDamage != 0 ? byDamage : a.compareTo(b);
	}
}
